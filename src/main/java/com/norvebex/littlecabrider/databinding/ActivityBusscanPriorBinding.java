/*
 * Binds the activity_busscan_prior layout, which holds header, message and footer rows, each a
 * LinearLayout with a TextView. It follows the same path as the scan binding but has no
 * ScannerOverlay. inflate inflates the layout without letting the inflater attach it, then bind
 * checks six ids in order and either builds the instance or throws, naming the first missing one.
 * Only bind reaches the private constructor, so every field is non-null once an instance exists.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ActivityBusscanPriorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final TextView txtFooter;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtMessage;

  private ActivityBusscanPriorBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llFooter, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llMessage, @NonNull TextView txtFooter, @NonNull TextView txtHeader,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.llFooter = llFooter;
    this.llHeader = llHeader;
    this.llMessage = llMessage;
    this.txtFooter = txtFooter;
    this.txtHeader = txtHeader;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusscanPriorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not turned into LayoutParams and the
    // view is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusscanPriorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_busscan_prior, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusscanPriorBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Lookups run in field order and the first missing id wins. For example, with both txtHeader
    // and txtMessage absent, the error names txtHeader because the block breaks before txtMessage
    // is looked up.
    missingId: {
      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.txtFooter;
      TextView txtFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new ActivityBusscanPriorBinding((RelativeLayout) rootView, llFooter, llHeader,
          llMessage, txtFooter, txtHeader, txtMessage);
    }
    // Converts the id kept from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
