/*
 * Gives typed, non-null references to every required view of the high-value approval layout, so
 * callers skip repeated findViewById calls and casts. Both inflate overloads inflate the layout
 * resource and pass its root to bind. bind resolves each required child by ID, stopping at the
 * first one that is absent, and hands the results to the private constructor. bind can also be
 * called directly on a view already inflated from this layout. The finished binding only holds
 * references and does no later lookups, so its fields stay tied to the one hierarchy it was built
 * from.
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
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The constructor is private, so instances come only from bind, and every field is final and set
 * once.
 */
public final class LayoutHighvalueApprovalBinding implements ViewBinding {
  /**
   * Always the view passed to bind, cast to RelativeLayout, so the layout's top element must be of
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView aviApprove;

  @NonNull
  public final AVLoadingIndicatorView aviDismiss;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgMyLocation;

  @NonNull
  public final LinearLayout llApprove;

  @NonNull
  public final LinearLayout llEstimate;

  @NonNull
  public final LinearLayout llNewMyLocation;

  @NonNull
  public final LinearLayout llPaymentMode;

  @NonNull
  public final LinearLayout llPickupDateTime;

  @NonNull
  public final LinearLayout llReject;

  @NonNull
  public final LinearLayout llSupervise;

  /**
   * The same object as rootView, not a separate child: bind takes the root itself for this field
   * instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rlKingMain;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtApprove;

  @NonNull
  public final TextView txtDropOff;

  @NonNull
  public final Txt txtEstimate;

  @NonNull
  public final TextView txtNotificationTitle;

  @NonNull
  public final TextView txtPaymentMode;

  @NonNull
  public final TextView txtPickup;

  @NonNull
  public final TextView txtPickupDateTime;

  @NonNull
  public final TextView txtReject;

  @NonNull
  public final TextView txtVehicle;

  /**
   * Only assigns; bind has already stopped on any null lookup before calling this, so the non-null
   * annotations hold for all arguments.
   */
  private LayoutHighvalueApprovalBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView aviApprove, @NonNull AVLoadingIndicatorView aviDismiss,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView imgClose, @NonNull ImageView imgMyLocation,
      @NonNull LinearLayout llApprove, @NonNull LinearLayout llEstimate,
      @NonNull LinearLayout llNewMyLocation, @NonNull LinearLayout llPaymentMode,
      @NonNull LinearLayout llPickupDateTime, @NonNull LinearLayout llReject,
      @NonNull LinearLayout llSupervise, @NonNull RelativeLayout rlKingMain,
      @NonNull TextView txtAmount, @NonNull TextView txtApprove, @NonNull TextView txtDropOff,
      @NonNull Txt txtEstimate, @NonNull TextView txtNotificationTitle,
      @NonNull TextView txtPaymentMode, @NonNull TextView txtPickup,
      @NonNull TextView txtPickupDateTime, @NonNull TextView txtReject, @NonNull TextView txtVehicle) {
    this.rootView = rootView;
    this.aviApprove = aviApprove;
    this.aviDismiss = aviDismiss;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imgClose = imgClose;
    this.imgMyLocation = imgMyLocation;
    this.llApprove = llApprove;
    this.llEstimate = llEstimate;
    this.llNewMyLocation = llNewMyLocation;
    this.llPaymentMode = llPaymentMode;
    this.llPickupDateTime = llPickupDateTime;
    this.llReject = llReject;
    this.llSupervise = llSupervise;
    this.rlKingMain = rlKingMain;
    this.txtAmount = txtAmount;
    this.txtApprove = txtApprove;
    this.txtDropOff = txtDropOff;
    this.txtEstimate = txtEstimate;
    this.txtNotificationTitle = txtNotificationTitle;
    this.txtPaymentMode = txtPaymentMode;
    this.txtPickup = txtPickup;
    this.txtPickupDateTime = txtPickupDateTime;
    this.txtReject = txtReject;
    this.txtVehicle = txtVehicle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received; a caller that did not ask inflate to attach must add this
    // view to its container itself.
    return rootView;
  }

  @NonNull
  public static LayoutHighvalueApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHighvalueApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted, because inflating with
    // true returns the parent instead of the layout's root, and bind needs the root; the parent is
    // still passed so the root gets layout parameters for it.
    View root = inflater.inflate(R.layout.layout_highvalue_approval, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException; the view is added before bind runs, so if bind then throws, the root
    // is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHighvalueApprovalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before searching, so a break leaves id holding the ID that
    // failed; lookups run in this fixed order, so when several views are missing only the first
    // one in this order is reported.
    missingId: {
      id = R.id.aviApprove;
      AVLoadingIndicatorView aviApprove = ViewBindings.findChildViewById(rootView, id);
      if (aviApprove == null) {
        break missingId;
      }

      id = R.id.aviDismiss;
      AVLoadingIndicatorView aviDismiss = ViewBindings.findChildViewById(rootView, id);
      if (aviDismiss == null) {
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

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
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

      id = R.id.llReject;
      LinearLayout llReject = ViewBindings.findChildViewById(rootView, id);
      if (llReject == null) {
        break missingId;
      }

      id = R.id.llSupervise;
      LinearLayout llSupervise = ViewBindings.findChildViewById(rootView, id);
      if (llSupervise == null) {
        break missingId;
      }

      // The root cannot be missing, so no null check is needed; the cast throws ClassCastException
      // if the root is not a RelativeLayout, and it happens before the text views are looked up.
      RelativeLayout rlKingMain = (RelativeLayout) rootView;

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtApprove;
      TextView txtApprove = ViewBindings.findChildViewById(rootView, id);
      if (txtApprove == null) {
        break missingId;
      }

      id = R.id.txtDropOff;
      TextView txtDropOff = ViewBindings.findChildViewById(rootView, id);
      if (txtDropOff == null) {
        break missingId;
      }

      id = R.id.txtEstimate;
      Txt txtEstimate = ViewBindings.findChildViewById(rootView, id);
      if (txtEstimate == null) {
        break missingId;
      }

      id = R.id.txtNotificationTitle;
      TextView txtNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationTitle == null) {
        break missingId;
      }

      id = R.id.txtPaymentMode;
      TextView txtPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMode == null) {
        break missingId;
      }

      id = R.id.txtPickup;
      TextView txtPickup = ViewBindings.findChildViewById(rootView, id);
      if (txtPickup == null) {
        break missingId;
      }

      id = R.id.txtPickupDateTime;
      TextView txtPickupDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupDateTime == null) {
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

      // Reached only when every lookup has succeeded; the arguments must follow the constructor's
      // parameter order, since many share a type and a swap would still compile.
      return new LayoutHighvalueApprovalBinding((RelativeLayout) rootView, aviApprove, aviDismiss,
          image1, image2, image3, imgClose, imgMyLocation, llApprove, llEstimate, llNewMyLocation,
          llPaymentMode, llPickupDateTime, llReject, llSupervise, rlKingMain, txtAmount, txtApprove,
          txtDropOff, txtEstimate, txtNotificationTitle, txtPaymentMode, txtPickup,
          txtPickupDateTime, txtReject, txtVehicle);
    }
    // Turns the numeric ID into its full resource name so the message says which view is absent,
    // not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with an unchecked exception means a layout that lacks a required view breaks at
    // bind time, not later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
