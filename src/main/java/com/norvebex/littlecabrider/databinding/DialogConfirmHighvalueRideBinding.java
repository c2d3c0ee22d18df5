/*
 * Gives typed, non-null references to the views of the dialog_confirm_highvalue_ride layout, so
 * callers do not repeat id lookups. Callers either call inflate, which builds the layout and
 * passes its root to bind, or call bind on a view tree they already have. bind looks up each
 * required child by id in a fixed order and builds an instance only when all of them are found.
 * The first missing id stops the lookups and throws an exception that names it. The root must be a
 * LinearLayout, and it is exposed both by getRoot and as llMain.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class DialogConfirmHighvalueRideBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the same object as llMain, because bind casts one
   * root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardProceed;

  @NonNull
  public final CardView cardProgressBar;

  @NonNull
  public final CardView cardReject;

  @NonNull
  public final ImageView imgClose;

  /**
   * This is not looked up by id. bind assigns the root view itself here, so this field and getRoot
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ScrollView scrollMain;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtAmountLabel;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtDropOff;

  @NonNull
  public final TextView txtOkay;

  @NonNull
  public final TextView txtPaymentMode;

  @NonNull
  public final TextView txtPickUp;

  @NonNull
  public final TextView txtReasonReference;

  @NonNull
  public final TextView txtReasonReferenceLabel;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVehicleType;

  /**
   * Private, so bind is the only way to create an instance. That means every field holds a view
   * that was actually found in the tree.
   */
  private DialogConfirmHighvalueRideBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardProceed, @NonNull CardView cardProgressBar,
      @NonNull CardView cardReject, @NonNull ImageView imgClose, @NonNull LinearLayout llMain,
      @NonNull ScrollView scrollMain, @NonNull TextView txtAmount,
      @NonNull TextView txtAmountLabel, @NonNull TextView txtDistance, @NonNull TextView txtDropOff,
      @NonNull TextView txtOkay, @NonNull TextView txtPaymentMode, @NonNull TextView txtPickUp,
      @NonNull TextView txtReasonReference, @NonNull TextView txtReasonReferenceLabel,
      @NonNull TextView txtTime, @NonNull TextView txtTitle, @NonNull TextView txtVehicleType) {
    this.rootView = rootView;
    this.cardProceed = cardProceed;
    this.cardProgressBar = cardProgressBar;
    this.cardReject = cardReject;
    this.imgClose = imgClose;
    this.llMain = llMain;
    this.scrollMain = scrollMain;
    this.txtAmount = txtAmount;
    this.txtAmountLabel = txtAmountLabel;
    this.txtDistance = txtDistance;
    this.txtDropOff = txtDropOff;
    this.txtOkay = txtOkay;
    this.txtPaymentMode = txtPaymentMode;
    this.txtPickUp = txtPickUp;
    this.txtReasonReference = txtReasonReference;
    this.txtReasonReferenceLabel = txtReasonReferenceLabel;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.txtVehicleType = txtVehicleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. No parent is given, so the inflater cannot take layout params from a
   * container, and nothing is attached.
   */
  @NonNull
  public static DialogConfirmHighvalueRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflated root get layout params that suit that container.
   * Attachment is still decided by attachToParent.
   */
  @NonNull
  public static DialogConfirmHighvalueRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater.inflate return the layout's own root. With true it would
    // return parent, and bind needs the root.
    View root = inflater.inflate(R.layout.dialog_confirm_highvalue_ride, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, whether or not inflate built it. Lookups run top to
   * bottom, and the first null ends the search, so later ids are never checked.
   */
  @NonNull
  public static DialogConfirmHighvalueRideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cardProceed;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when no view has the id.
      CardView cardProceed = ViewBindings.findChildViewById(rootView, id);
      if (cardProceed == null) {
        break missingId;
      }

      id = R.id.cardProgressBar;
      CardView cardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressBar == null) {
        break missingId;
      }

      id = R.id.cardReject;
      CardView cardReject = ViewBindings.findChildViewById(rootView, id);
      if (cardReject == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a LinearLayout. No id is recorded for
      // this step, so this failure never reaches the missing-id message.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.scrollMain;
      ScrollView scrollMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollMain == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtAmountLabel;
      TextView txtAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountLabel == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txtDropOff;
      TextView txtDropOff = ViewBindings.findChildViewById(rootView, id);
      if (txtDropOff == null) {
        break missingId;
      }

      id = R.id.txtOkay;
      TextView txtOkay = ViewBindings.findChildViewById(rootView, id);
      if (txtOkay == null) {
        break missingId;
      }

      id = R.id.txtPaymentMode;
      TextView txtPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMode == null) {
        break missingId;
      }

      id = R.id.txtPickUp;
      TextView txtPickUp = ViewBindings.findChildViewById(rootView, id);
      if (txtPickUp == null) {
        break missingId;
      }

      id = R.id.txtReasonReference;
      TextView txtReasonReference = ViewBindings.findChildViewById(rootView, id);
      if (txtReasonReference == null) {
        break missingId;
      }

      id = R.id.txtReasonReferenceLabel;
      TextView txtReasonReferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtReasonReferenceLabel == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtVehicleType;
      TextView txtVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleType == null) {
        break missingId;
      }

      // Reached only after all 17 lookups return non-null. rootView is cast again here to fill the
      // private root field.
      return new DialogConfirmHighvalueRideBinding((LinearLayout) rootView, cardProceed,
          cardProgressBar, cardReject, imgClose, llMain, scrollMain, txtAmount, txtAmountLabel,
          txtDistance, txtDropOff, txtOkay, txtPaymentMode, txtPickUp, txtReasonReference,
          txtReasonReferenceLabel, txtTime, txtTitle, txtVehicleType);
    }
    // Reached only through a break, so id still holds the lookup that failed. Example: cardProceed
    // through txtAmount are found but txtAmountLabel is not. Then id is R.id.txtAmountLabel, and
    // the message ends with its full resource name in package:id/txtAmountLabel form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
