/*
 * Holds typed references to the views of the dialog_starboy_input layout: a CardView root, one
 * EditText, a Spinner, two ImageViews, five LinearLayouts, a RelativeLayout and eight TextViews.
 * The two inflate overloads inflate the layout and hand the root to bind, and bind can also wrap a
 * view inflated elsewhere. bind resolves the eighteen required children one by one and stops at
 * the first one it cannot find, throwing with that view's resource name. Once constructed, the
 * object only exposes the views it was given. It keeps no other state, and its fields are final.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class DialogStarboyInputBinding implements ViewBinding {
  /**
   * Private root reference, returned by getRoot with the CardView type so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final ImageView imgPopup;

  @NonNull
  public final ImageView imgSelfie;

  @NonNull
  public final LinearLayout llDeliveryDetails;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout llPickup;

  @NonNull
  public final LinearLayout llProjects;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llSelfie;

  /**
   * The only Spinner in this binding; like every other field here, it is guaranteed non-null once
   * the object exists.
   */
  @NonNull
  public final Spinner spnSelect;

  @NonNull
  public final TextView txtAction;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtItem;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtProjects;

  @NonNull
  public final TextView txtReason;

  @NonNull
  public final TextView txtTitle;

  private DialogStarboyInputBinding(@NonNull CardView rootView, @NonNull EditText edtReason,
      @NonNull ImageView imgPopup, @NonNull ImageView imgSelfie,
      @NonNull LinearLayout llDeliveryDetails, @NonNull RelativeLayout llMain,
      @NonNull LinearLayout llPickup, @NonNull LinearLayout llProjects,
      @NonNull LinearLayout llSelect, @NonNull LinearLayout llSelfie, @NonNull Spinner spnSelect,
      @NonNull TextView txtAction, @NonNull TextView txtClose, @NonNull TextView txtError,
      @NonNull TextView txtItem, @NonNull TextView txtMessage, @NonNull TextView txtProjects,
      @NonNull TextView txtReason, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.edtReason = edtReason;
    this.imgPopup = imgPopup;
    this.imgSelfie = imgSelfie;
    this.llDeliveryDetails = llDeliveryDetails;
    this.llMain = llMain;
    this.llPickup = llPickup;
    this.llProjects = llProjects;
    this.llSelect = llSelect;
    this.llSelfie = llSelfie;
    this.spnSelect = spnSelect;
    this.txtAction = txtAction;
    this.txtClose = txtClose;
    this.txtError = txtError;
    this.txtItem = txtItem;
    this.txtMessage = txtMessage;
    this.txtProjects = txtProjects;
    this.txtReason = txtReason;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView that bind received, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static DialogStarboyInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the root's layout params then come
    // only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStarboyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given: parent only supplies layout params
    // here. Attaching with true would make inflate return parent, which bind could not use as the
    // root.
    View root = inflater.inflate(R.layout.dialog_starboy_input, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStarboyInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets a single exit path report whichever lookup failed. id always holds
    // the id of the lookup in progress, so after a break it is the first missing view. For
    // example, if only spnSelect is absent, the nine views checked before it are found, the
    // Spinner check breaks, and the error names spnSelect.
    missingId: {
      id = R.id.edtReason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.imgPopup;
      ImageView imgPopup = ViewBindings.findChildViewById(rootView, id);
      if (imgPopup == null) {
        break missingId;
      }

      id = R.id.imgSelfie;
      ImageView imgSelfie = ViewBindings.findChildViewById(rootView, id);
      if (imgSelfie == null) {
        break missingId;
      }

      id = R.id.llDeliveryDetails;
      LinearLayout llDeliveryDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryDetails == null) {
        break missingId;
      }

      id = R.id.llMain;
      RelativeLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llPickup;
      LinearLayout llPickup = ViewBindings.findChildViewById(rootView, id);
      if (llPickup == null) {
        break missingId;
      }

      id = R.id.llProjects;
      LinearLayout llProjects = ViewBindings.findChildViewById(rootView, id);
      if (llProjects == null) {
        break missingId;
      }

      id = R.id.llSelect;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.llSelfie;
      LinearLayout llSelfie = ViewBindings.findChildViewById(rootView, id);
      if (llSelfie == null) {
        break missingId;
      }

      id = R.id.spnSelect;
      // The result is cast to Spinner at this assignment, so a different view type under this id
      // throws ClassCastException instead of breaking out.
      Spinner spnSelect = ViewBindings.findChildViewById(rootView, id);
      if (spnSelect == null) {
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

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtItem;
      TextView txtItem = ViewBindings.findChildViewById(rootView, id);
      if (txtItem == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtProjects;
      TextView txtProjects = ViewBindings.findChildViewById(rootView, id);
      if (txtProjects == null) {
        break missingId;
      }

      id = R.id.txtReason;
      TextView txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups returned views. The cast requires the layout's root
      // element to be a CardView.
      return new DialogStarboyInputBinding((CardView) rootView, edtReason, imgPopup, imgSelfie,
          llDeliveryDetails, llMain, llPickup, llProjects, llSelect, llSelfie, spnSelect, txtAction,
          txtClose, txtError, txtItem, txtMessage, txtProjects, txtReason, txtTitle);
    }
    // Produces the full resource name of the missing id for the exception message. The error is
    // thrown as NullPointerException, not as a checked exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
