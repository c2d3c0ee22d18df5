/*
 * Wraps an inflated profile layout whose root is a ScrollView, exposing its three MaterialEditText
 * fields, QR image, radio station spinner and three text views as final fields. Instances come
 * from the static inflate overloads, which inflate the layout and pass its root to bind, or from
 * bind on a root that is already inflated. bind looks up each required child by id in a fixed
 * order and throws a NullPointerException naming the first one not found, so a constructed binding
 * holds non-null references for all of them.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public final class ProfileMainBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so callers reach the whole layout through the
   * ViewBinding contract.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialEditText edtEmail;

  @NonNull
  public final MaterialEditText edtFirstName;

  @NonNull
  public final MaterialEditText edtLastName;

  @NonNull
  public final ImageView imgQR;

  @NonNull
  public final MaterialBetterSpinner spnRadioStation;

  @NonNull
  public final TextView txtLogout;

  @NonNull
  public final TextView txtRadioStation;

  @NonNull
  public final TextView txtVersion;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * every argument.
   */
  private ProfileMainBinding(@NonNull ScrollView rootView, @NonNull MaterialEditText edtEmail,
      @NonNull MaterialEditText edtFirstName, @NonNull MaterialEditText edtLastName,
      @NonNull ImageView imgQR, @NonNull MaterialBetterSpinner spnRadioStation,
      @NonNull TextView txtLogout, @NonNull TextView txtRadioStation, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.imgQR = imgQR;
    this.spnRadioStation = spnRadioStation;
    this.txtLogout = txtLogout;
    this.txtRadioStation = txtRadioStation;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout parameters from a parent and
    // is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the view is added below instead. A non-null parent
    // still supplies the root's layout parameters, and attachToParent true requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.profile_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared error path while id still
    // holds the id being searched for.
    missingId: {
      id = R.id.edtEmail;
      MaterialEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        // For example, if edtEmail is found but edtFirstName is not, id is R.id.edtFirstName at
        // the break, the later lookups are skipped, and the message ends in ":id/edtFirstName".
        break missingId;
      }

      id = R.id.edtFirstName;
      MaterialEditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edtLastName;
      MaterialEditText edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.imgQR;
      ImageView imgQR = ViewBindings.findChildViewById(rootView, id);
      if (imgQR == null) {
        break missingId;
      }

      id = R.id.spnRadioStation;
      MaterialBetterSpinner spnRadioStation = ViewBindings.findChildViewById(rootView, id);
      if (spnRadioStation == null) {
        break missingId;
      }

      id = R.id.txtLogout;
      TextView txtLogout = ViewBindings.findChildViewById(rootView, id);
      if (txtLogout == null) {
        break missingId;
      }

      id = R.id.txtRadioStation;
      TextView txtRadioStation = ViewBindings.findChildViewById(rootView, id);
      if (txtRadioStation == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ScrollView.
      return new ProfileMainBinding((ScrollView) rootView, edtEmail, edtFirstName, edtLastName,
          imgQR, spnRadioStation, txtLogout, txtRadioStation, txtVersion);
    }
    // getResourceName yields the full package:type/entry name, which is appended to the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
