package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

/**
 * A view binding for the {@code R.layout.dialog_addinstructions} layout.
 * It guarantees null-safety for views with ids and avoiding view type casting errors.
 */
public final class DialogAddinstructionsBinding implements ViewBinding {
  /**
   * Private, and exposed by getRoot typed as CardView, which is the type bind casts the root to.
   */
  @NonNull
  private final CardView rootView;

  /**
   * @hide
   * An EditText view with id {@code R.id.edtContact}.
   */
  @NonNull
  public final EditText edtContact;

  /**
   * @hide
   * An EditText view with id {@code R.id.edtInstructions}.
   */
  @NonNull
  public final EditText edtInstructions;

  /**
   * @hide
   * An ImageView view with id {@code R.id.imgContact}.
   */
  @NonNull
  public final ImageView imgContact;

  /**
   * @hide
   * An ImageView view with id {@code R.id.imgPopup}.
   */
  @NonNull
  public final ImageView imgPopup;

  /**
   * @hide
   * An RelativeLayout view with id {@code R.id.llMain}.
   */
  @NonNull
  public final RelativeLayout llMain;

  /**
   * @hide
   * An LinearLayout view with id {@code R.id.llPickup}.
   */
  @NonNull
  public final LinearLayout llPickup;

  /**
   * @hide
   * An TextView view with id {@code R.id.txtAction}.
   */
  @NonNull
  public final TextView txtAction;

  /**
   * @hide
   * An TextView view with id {@code R.id.txtClose}.
   */
  @NonNull
  public final TextView txtClose;

  /**
   * @hide
   * An TextView view with id {@code R.id.txtName}.
   */
  @NonNull
  public final TextView txtName;

  /**
   * @hide
   * An TextView view with id {@code R.id.txtTitle}.
   */
  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, after all ten lookups succeed, so no field can hold null.
   */
  private DialogAddinstructionsBinding(@NonNull CardView rootView, @NonNull EditText edtContact,
      @NonNull EditText edtInstructions, @NonNull ImageView imgContact, @NonNull ImageView imgPopup,
      @NonNull RelativeLayout llMain, @NonNull LinearLayout llPickup, @NonNull TextView txtAction,
      @NonNull TextView txtClose, @NonNull TextView txtName, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.edtContact = edtContact;
    this.edtInstructions = edtInstructions;
    this.imgContact = imgContact;
    this.imgPopup = imgPopup;
    this.llMain = llMain;
    this.llPickup = llPickup;
    this.txtAction = txtAction;
    this.txtClose = txtClose;
    this.txtName = txtName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link DialogAddinstructionsBinding} by calling `inflate` with {@code R.layout.dialog_addinstructions}.
   */
  @NonNull
  public static DialogAddinstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, any layout params of the CardView root in the layout file are not applied
    // by a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link DialogAddinstructionsBinding} for the layout with options to
   * 1. Inflate the layout with {@link LayoutInflater} `inflater`
   * 2. Optionally, specify the parent {@link ViewGroup} `root` the layout is inflated into.
   * 3. Whether or not the layout is added to the {@link ViewGroup} `root`.
   */
  @NonNull
  public static DialogAddinstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates detached whatever attachToRoot says. Root, if given, is used only to build suitable
    // layout params.
    View rootView = inflater.inflate(R.layout.dialog_addinstructions, root, false);
    // Passing true with a null root fails at addView, so a parent is required whenever attaching.
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * A bind method that is used when we have the rootView of an inflated layout at hand and
   * want to bind views to it.
   */
  @NonNull
  public static DialogAddinstructionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ten lookups run in field order and stop at the first null. id then still holds that
    // view's id for the error below.
    missingId: {
      id = R.id.edtContact;
      // The lookup is generic. A view with this id that is not an EditText fails the assignment
      // with ClassCastException instead of yielding null.
      EditText edtContact = ViewBindings.findChildViewById(rootView, id);
      if (edtContact == null) {
        break missingId;
      }

      id = R.id.edtInstructions;
      EditText edtInstructions = ViewBindings.findChildViewById(rootView, id);
      if (edtInstructions == null) {
        break missingId;
      }

      id = R.id.imgContact;
      ImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.imgPopup;
      ImageView imgPopup = ViewBindings.findChildViewById(rootView, id);
      if (imgPopup == null) {
        break missingId;
      }

      id = R.id.llMain;
      // The layout must hold a RelativeLayout under R.id.llMain. Any other view type there throws
      // on assignment.
      RelativeLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llPickup;
      // Likewise must be a LinearLayout. Swapping the container type in the layout requires this
      // field's type to change too.
      LinearLayout llPickup = ViewBindings.findChildViewById(rootView, id);
      if (llPickup == null) {
        break missingId;
      }

      id = R.id.txtAction;
      TextView txtAction = ViewBindings.findChildViewById(rootView, id);
      if (txtAction == null) {
        break missingId;
      }

      id = R.id.txtClose;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a CardView, the root of
      // dialog_addinstructions.
      return new DialogAddinstructionsBinding((CardView) rootView, edtContact, edtInstructions,
          imgContact, imgPopup, llMain, llPickup, txtAction, txtClose, txtName, txtTitle);
    }
    // Resolves the failing id to its resource name for the message. Only the first missing view is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
