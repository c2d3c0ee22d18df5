/*
 * Wraps an inflated R.layout.dialog_cancel_order tree whose root is a CardView and exposes its ten
 * required children as final fields. Both inflate overloads inflate the layout and delegate to
 * bind. bind finds each child by id and builds the instance only once all are present. If any
 * child is absent it throws a NullPointerException naming that id, so callers never see a null
 * field.
 */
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

public final class DialogCancelOrderBinding implements ViewBinding {
  /**
   * The CardView that bind searched beneath; getRoot returns it typed as CardView so callers need
   * no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final ImageView imgPopup;

  @NonNull
  public final LinearLayout llDeliveryDetails;

  /**
   * Typed as RelativeLayout, so the view under this id must be a RelativeLayout or subclass for
   * bind's assignment to succeed.
   */
  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout llPickup;

  @NonNull
  public final TextView txtAction;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private and unchecked; only bind calls it, after confirming every argument is non-null.
   */
  private DialogCancelOrderBinding(@NonNull CardView rootView, @NonNull EditText edtReason,
      @NonNull ImageView imgPopup, @NonNull LinearLayout llDeliveryDetails,
      @NonNull RelativeLayout llMain, @NonNull LinearLayout llPickup, @NonNull TextView txtAction,
      @NonNull TextView txtClose, @NonNull TextView txtError, @NonNull TextView txtMessage,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.edtReason = edtReason;
    this.imgPopup = imgPopup;
    this.llDeliveryDetails = llDeliveryDetails;
    this.llMain = llMain;
    this.llPickup = llPickup;
    this.txtAction = txtAction;
    this.txtClose = txtClose;
    this.txtError = txtError;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the CardView root itself, not parent; when
    // attachToParent is true, addView attaches it and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for the ten ids in a fixed order and reports only the first miss. If both llMain and
   * txtError are missing, llMain is checked first, so id stays R.id.llMain and txtError is never
   * looked up.
   */
  @NonNull
  public static DialogCancelOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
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

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a CardView.
      return new DialogCancelOrderBinding((CardView) rootView, edtReason, imgPopup,
          llDeliveryDetails, llMain, llPickup, txtAction, txtClose, txtError, txtMessage, txtTitle);
    }
    // Converts the id to its package:type/entry name so the message identifies the view rather
    // than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
