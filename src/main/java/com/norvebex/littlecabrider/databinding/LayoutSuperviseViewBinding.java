/*
 * Binds the views of the layout_supervise_view layout to typed final fields, so callers reach each
 * child without their own findViewById calls. Both inflate methods inflate that layout and end in
 * bind, and bind can also take a root that was inflated elsewhere. bind looks up every required
 * child by id in a fixed order and builds the holder only when all are present. Otherwise it
 * throws a NullPointerException naming the first absent id. The root must be a RelativeLayout, and
 * that same object is exposed both through getRoot and through the rlKingMain field.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.norvebex.littlecabrider.utils.TxtBold;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds only view references, each set once in the constructor, so a binding always points at the
 * views of a single inflated tree.
 */
public final class LayoutSuperviseViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to RelativeLayout, so any other root type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView aviApprove;

  @NonNull
  public final AVLoadingIndicatorView aviDismiss;

  @NonNull
  public final TextView edtNewDropOff;

  @NonNull
  public final TextView edtNewPickUp;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgMyLocation;

  @NonNull
  public final LinearLayout llApprove;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llDismiss;

  @NonNull
  public final LinearLayout llEstimate;

  @NonNull
  public final LinearLayout llNewMyLocation;

  @NonNull
  public final LinearLayout llPaymentMode;

  @NonNull
  public final LinearLayout llPickupDateTime;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final LinearLayout llSupervise;

  @NonNull
  public final LinearLayout llSupervisorDetails;

  /**
   * Same object as rootView, because bind casts the root itself into this field instead of
   * searching the children for it.
   */
  @NonNull
  public final RelativeLayout rlKingMain;

  @NonNull
  public final TextView txtApprove;

  @NonNull
  public final Txt txtEstimate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TxtBold txtNotificationTitle;

  @NonNull
  public final TextView txtPaymentMode;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtPickupDateTime;

  @NonNull
  public final TextView txtReason;

  @NonNull
  public final TextView txtReject;

  @NonNull
  public final TextView txtVehicle;

  /**
   * Private, so instances come only from bind, which has already checked every view; the
   * constructor does no checks of its own.
   */
  private LayoutSuperviseViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView aviApprove, @NonNull AVLoadingIndicatorView aviDismiss,
      @NonNull TextView edtNewDropOff, @NonNull TextView edtNewPickUp, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView imgCall,
      @NonNull ImageView imgMyLocation, @NonNull LinearLayout llApprove,
      @NonNull LinearLayout llCall, @NonNull LinearLayout llDismiss,
      @NonNull LinearLayout llEstimate, @NonNull LinearLayout llNewMyLocation,
      @NonNull LinearLayout llPaymentMode, @NonNull LinearLayout llPickupDateTime,
      @NonNull LinearLayout llReason, @NonNull LinearLayout llSupervise,
      @NonNull LinearLayout llSupervisorDetails, @NonNull RelativeLayout rlKingMain,
      @NonNull TextView txtApprove, @NonNull Txt txtEstimate, @NonNull TextView txtName,
      @NonNull TxtBold txtNotificationTitle, @NonNull TextView txtPaymentMode,
      @NonNull TextView txtPhone, @NonNull TextView txtPickupDateTime, @NonNull TextView txtReason,
      @NonNull TextView txtReject, @NonNull TextView txtVehicle) {
    this.rootView = rootView;
    this.aviApprove = aviApprove;
    this.aviDismiss = aviDismiss;
    this.edtNewDropOff = edtNewDropOff;
    this.edtNewPickUp = edtNewPickUp;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imgCall = imgCall;
    this.imgMyLocation = imgMyLocation;
    this.llApprove = llApprove;
    this.llCall = llCall;
    this.llDismiss = llDismiss;
    this.llEstimate = llEstimate;
    this.llNewMyLocation = llNewMyLocation;
    this.llPaymentMode = llPaymentMode;
    this.llPickupDateTime = llPickupDateTime;
    this.llReason = llReason;
    this.llSupervise = llSupervise;
    this.llSupervisorDetails = llSupervisorDetails;
    this.rlKingMain = rlKingMain;
    this.txtApprove = txtApprove;
    this.txtEstimate = txtEstimate;
    this.txtName = txtName;
    this.txtNotificationTitle = txtNotificationTitle;
    this.txtPaymentMode = txtPaymentMode;
    this.txtPhone = txtPhone;
    this.txtPickupDateTime = txtPickupDateTime;
    this.txtReason = txtReason;
    this.txtReject = txtReject;
    this.txtVehicle = txtVehicle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuperviseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuperviseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so LayoutInflater
    // returns the layout root rather than the parent. The parent here only supplies layout params,
    // and the root is added by hand on the next lines.
    View root = inflater.inflate(R.layout.layout_supervise_view, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuperviseViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id naming exactly the view that
    // failed. Lookups run in field order: if both llReason and txtVehicle were absent, the message
    // would name llReason only, and the later lookups never run.
    missingId: {
      id = R.id.aviApprove;
      // findChildViewById searches the children of the root, not the root itself, and returns null
      // if the root is not a ViewGroup. The result is assigned to the declared type, so a view
      // with this id but a different class fails with a ClassCastException rather than reaching
      // the null check.
      AVLoadingIndicatorView aviApprove = ViewBindings.findChildViewById(rootView, id);
      if (aviApprove == null) {
        break missingId;
      }

      id = R.id.aviDismiss;
      AVLoadingIndicatorView aviDismiss = ViewBindings.findChildViewById(rootView, id);
      if (aviDismiss == null) {
        break missingId;
      }

      id = R.id.edtNewDropOff;
      TextView edtNewDropOff = ViewBindings.findChildViewById(rootView, id);
      if (edtNewDropOff == null) {
        break missingId;
      }

      id = R.id.edtNewPickUp;
      TextView edtNewPickUp = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPickUp == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.imgCall;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.imgMyLocation;
      ImageView imgMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgMyLocation == null) {
        break missingId;
      }

      id = R.id.llApprove;
      LinearLayout llApprove = ViewBindings.findChildViewById(rootView, id);
      if (llApprove == null) {
        break missingId;
      }

      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.llDismiss;
      LinearLayout llDismiss = ViewBindings.findChildViewById(rootView, id);
      if (llDismiss == null) {
        break missingId;
      }

      id = R.id.llEstimate;
      LinearLayout llEstimate = ViewBindings.findChildViewById(rootView, id);
      if (llEstimate == null) {
        break missingId;
      }

      id = R.id.llNewMyLocation;
      LinearLayout llNewMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (llNewMyLocation == null) {
        break missingId;
      }

      id = R.id.llPaymentMode;
      LinearLayout llPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMode == null) {
        break missingId;
      }

      id = R.id.llPickupDateTime;
      LinearLayout llPickupDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llPickupDateTime == null) {
        break missingId;
      }

      id = R.id.llReason;
      LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.llSupervise;
      LinearLayout llSupervise = ViewBindings.findChildViewById(rootView, id);
      if (llSupervise == null) {
        break missingId;
      }

      id = R.id.llSupervisorDetails;
      LinearLayout llSupervisorDetails = ViewBindings.findChildViewById(rootView, id);
      if (llSupervisorDetails == null) {
        break missingId;
      }

      // No lookup is done for this field because it is the root itself. The cast throws a
      // ClassCastException if the root is not a RelativeLayout, and it does so before any of the
      // later views are checked.
      RelativeLayout rlKingMain = (RelativeLayout) rootView;

      id = R.id.txtApprove;
      TextView txtApprove = ViewBindings.findChildViewById(rootView, id);
      if (txtApprove == null) {
        break missingId;
      }

      id = R.id.txtEstimate;
      // The view found must be a Txt, not just any TextView, or this assignment throws a
      // ClassCastException.
      Txt txtEstimate = ViewBindings.findChildViewById(rootView, id);
      if (txtEstimate == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNotificationTitle;
      TxtBold txtNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationTitle == null) {
        break missingId;
      }

      id = R.id.txtPaymentMode;
      TextView txtPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMode == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtPickupDateTime;
      TextView txtPickupDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupDateTime == null) {
        break missingId;
      }

      id = R.id.txtReason;
      TextView txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txtReject;
      TextView txtReject = ViewBindings.findChildViewById(rootView, id);
      if (txtReject == null) {
        break missingId;
      }

      id = R.id.txtVehicle;
      TextView txtVehicle = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again and passed both as
      // rootView and, through rlKingMain, as the same object.
      return new LayoutSuperviseViewBinding((RelativeLayout) rootView, aviApprove, aviDismiss,
          edtNewDropOff, edtNewPickUp, image1, image2, image3, imgCall, imgMyLocation, llApprove,
          llCall, llDismiss, llEstimate, llNewMyLocation, llPaymentMode, llPickupDateTime,
          llReason, llSupervise, llSupervisorDetails, rlKingMain, txtApprove, txtEstimate, txtName,
          txtNotificationTitle, txtPaymentMode, txtPhone, txtPickupDateTime, txtReason, txtReject,
          txtVehicle);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never get a partial binding; the layout and this class must declare the same views
    // with the same ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
