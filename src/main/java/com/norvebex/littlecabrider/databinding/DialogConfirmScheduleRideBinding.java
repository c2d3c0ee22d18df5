/*
 * Binds the dialog_confirm_schedule_ride layout to an object whose fields are the layout's
 * required views, each already cast to its widget type. inflate creates the view tree and
 * delegates to bind, and bind can also wrap a tree that already exists. bind finds 17 children by
 * id, one after another. It succeeds only if each is present, and otherwise throws on the first
 * absent id. The LinearLayout root is reachable through getRoot and through llMain.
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

public final class DialogConfirmScheduleRideBinding implements ViewBinding {
  /**
   * Private root that getRoot returns. bind sets it from the same cast as llMain, so the two never
   * differ.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardProceed;

  @NonNull
  public final CardView cardProgressBar;

  @NonNull
  public final ImageView imgClose;

  /**
   * This is the root view itself, cast in bind, and not a child found by id.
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
  public final TextView txtDropOff;

  @NonNull
  public final TextView txtLeaveDuration;

  @NonNull
  public final TextView txtLeaveStatus;

  @NonNull
  public final TextView txtOkay;

  @NonNull
  public final TextView txtPaymentDate;

  @NonNull
  public final TextView txtPaymentMode;

  @NonNull
  public final TextView txtPickUp;

  @NonNull
  public final TextView txtReasonReference;

  @NonNull
  public final TextView txtReasonReferenceLabel;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVehicleType;

  /**
   * Only bind calls this private constructor. It runs after every lookup has succeeded, so no
   * field can be null.
   */
  private DialogConfirmScheduleRideBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardProceed, @NonNull CardView cardProgressBar,
      @NonNull ImageView imgClose, @NonNull LinearLayout llMain, @NonNull ScrollView scrollMain,
      @NonNull TextView txtAmount, @NonNull TextView txtAmountLabel, @NonNull TextView txtDropOff,
      @NonNull TextView txtLeaveDuration, @NonNull TextView txtLeaveStatus,
      @NonNull TextView txtOkay, @NonNull TextView txtPaymentDate,
      @NonNull TextView txtPaymentMode, @NonNull TextView txtPickUp,
      @NonNull TextView txtReasonReference, @NonNull TextView txtReasonReferenceLabel,
      @NonNull TextView txtTitle, @NonNull TextView txtVehicleType) {
    this.rootView = rootView;
    this.cardProceed = cardProceed;
    this.cardProgressBar = cardProgressBar;
    this.imgClose = imgClose;
    this.llMain = llMain;
    this.scrollMain = scrollMain;
    this.txtAmount = txtAmount;
    this.txtAmountLabel = txtAmountLabel;
    this.txtDropOff = txtDropOff;
    this.txtLeaveDuration = txtLeaveDuration;
    this.txtLeaveStatus = txtLeaveStatus;
    this.txtOkay = txtOkay;
    this.txtPaymentDate = txtPaymentDate;
    this.txtPaymentMode = txtPaymentMode;
    this.txtPickUp = txtPickUp;
    this.txtReasonReference = txtReasonReference;
    this.txtReasonReferenceLabel = txtReasonReferenceLabel;
    this.txtTitle = txtTitle;
    this.txtVehicleType = txtVehicleType;
  }

  /**
   * Returns the LinearLayout that inflate produced or bind was given. Callers pass it to whatever
   * window or container shows the layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a tree with no container and no attachment. The root then has no layout params
   * from a parent.
   */
  @NonNull
  public static DialogConfirmScheduleRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Here parent only shapes the root's layout params during inflation. Adding the root to it
   * happens separately, when attachToParent asks for it.
   */
  @NonNull
  public static DialogConfirmScheduleRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root rather than parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.dialog_confirm_schedule_ride, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported when several are missing: only the earliest
   * missing one is named. Nothing after the first null is searched.
   */
  @NonNull
  public static DialogConfirmScheduleRideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cardProceed;
      // Only descendants of rootView are searched. A missing id gives null, which triggers the
      // break below.
      CardView cardProceed = ViewBindings.findChildViewById(rootView, id);
      if (cardProceed == null) {
        break missingId;
      }

      id = R.id.cardProgressBar;
      CardView cardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressBar == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException. That escapes the
      // labeled block and does not produce the missing-id message.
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

      id = R.id.txtDropOff;
      TextView txtDropOff = ViewBindings.findChildViewById(rootView, id);
      if (txtDropOff == null) {
        break missingId;
      }

      id = R.id.txtLeaveDuration;
      TextView txtLeaveDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtLeaveDuration == null) {
        break missingId;
      }

      id = R.id.txtLeaveStatus;
      TextView txtLeaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtLeaveStatus == null) {
        break missingId;
      }

      id = R.id.txtOkay;
      TextView txtOkay = ViewBindings.findChildViewById(rootView, id);
      if (txtOkay == null) {
        break missingId;
      }

      id = R.id.txtPaymentDate;
      TextView txtPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentDate == null) {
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

      // This line runs only when none of the 17 lookups broke out. The root is cast once more for
      // the private rootView field.
      return new DialogConfirmScheduleRideBinding((LinearLayout) rootView, cardProceed,
          cardProgressBar, imgClose, llMain, scrollMain, txtAmount, txtAmountLabel, txtDropOff,
          txtLeaveDuration, txtLeaveStatus, txtOkay, txtPaymentDate, txtPaymentMode, txtPickUp,
          txtReasonReference, txtReasonReferenceLabel, txtTitle, txtVehicleType);
    }
    // Control arrives here only through break missingId. Example: cardProceed, cardProgressBar,
    // imgClose and scrollMain are found but txtAmount is not. Then id equals R.id.txtAmount, and
    // getResourceName turns it into its package:id/txtAmount name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends the bind, so no object with a missing view is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
