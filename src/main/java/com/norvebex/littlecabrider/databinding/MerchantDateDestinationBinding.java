/*
 * Binds the merchant_date_destination layout into sixteen typed fields on a LinearLayout root.
 * These are two AVLoadingIndicatorView instances from the com.wang.avi library, five LinearLayout
 * rows, TextViews, a Txt and a TxtBold. inflate turns R.layout.merchant_date_destination into a
 * tree and hands its root to bind. bind resolves the sixteen ids one by one in the order the
 * fields are declared. It passes them to the private constructor only when none is null. Otherwise
 * it stops at the first missing id and throws a NullPointerException carrying that id's resource
 * name.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.norvebex.littlecabrider.utils.TxtBold;
import com.wang.avi.AVLoadingIndicatorView;

public final class MerchantDateDestinationBinding implements ViewBinding {
  /**
   * Returned by getRoot. Typed LinearLayout because bind casts the incoming view to that class
   * before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView aviApprove;

  @NonNull
  public final AVLoadingIndicatorView aviDismiss;

  /**
   * Declared as TextView, so code using this binding sees only TextView methods on edtNewDropOff
   * and edtNewPickUp whatever their names suggest.
   */
  @NonNull
  public final TextView edtNewDropOff;

  @NonNull
  public final TextView edtNewPickUp;

  @NonNull
  public final LinearLayout llApprove;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llDismiss;

  @NonNull
  public final LinearLayout llEstimate;

  @NonNull
  public final LinearLayout llSupervise;

  @NonNull
  public final TextView txtApprove;

  @NonNull
  public final Txt txtEstimate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TxtBold txtNotificationTitle;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtReason;

  @NonNull
  public final TextView txtReject;

  /**
   * Private, with parameters in the same order as the lookups in bind. Adding a view means
   * extending the fields, this list and the call in bind together.
   */
  private MerchantDateDestinationBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView aviApprove, @NonNull AVLoadingIndicatorView aviDismiss,
      @NonNull TextView edtNewDropOff, @NonNull TextView edtNewPickUp,
      @NonNull LinearLayout llApprove, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llDismiss, @NonNull LinearLayout llEstimate,
      @NonNull LinearLayout llSupervise, @NonNull TextView txtApprove, @NonNull Txt txtEstimate,
      @NonNull TextView txtName, @NonNull TxtBold txtNotificationTitle, @NonNull TextView txtPhone,
      @NonNull TextView txtReason, @NonNull TextView txtReject) {
    this.rootView = rootView;
    this.aviApprove = aviApprove;
    this.aviDismiss = aviDismiss;
    this.edtNewDropOff = edtNewDropOff;
    this.edtNewPickUp = edtNewPickUp;
    this.llApprove = llApprove;
    this.llCall = llCall;
    this.llDismiss = llDismiss;
    this.llEstimate = llEstimate;
    this.llSupervise = llSupervise;
    this.txtApprove = txtApprove;
    this.txtEstimate = txtEstimate;
    this.txtName = txtName;
    this.txtNotificationTitle = txtNotificationTitle;
    this.txtPhone = txtPhone;
    this.txtReason = txtReason;
    this.txtReject = txtReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root is detached and has no container layout params until the
   * caller adds it somewhere.
   */
  @NonNull
  public static MerchantDateDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantDateDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's own root for bind. The parent,
    // when given, only supplies layout params here and is attached to below.
    View root = inflater.inflate(R.layout.merchant_date_destination, parent, false);
    if (attachToParent) {
      // Dereferences parent directly, so attachToParent may be true only when a non-null parent
      // was passed.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree containing these ids, not only one built by inflate. Every id must
   * resolve, or no binding is returned.
   */
  @NonNull
  public static MerchantDateDestinationBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds exactly the id that failed.
    int id;
    // Lookups stop at the first null. For example, if llEstimate were missing, the seven lookups
    // before it would succeed, id would hold R.id.llEstimate, and the eight after it would not
    // run. So fixing one missing view can reveal the next.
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

      id = R.id.llSupervise;
      LinearLayout llSupervise = ViewBindings.findChildViewById(rootView, id);
      if (llSupervise == null) {
        break missingId;
      }

      id = R.id.txtApprove;
      TextView txtApprove = ViewBindings.findChildViewById(rootView, id);
      if (txtApprove == null) {
        break missingId;
      }

      id = R.id.txtEstimate;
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

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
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

      // Runs only after all sixteen views resolved. A root of any class other than LinearLayout
      // fails this cast with ClassCastException.
      return new MerchantDateDestinationBinding((LinearLayout) rootView, aviApprove, aviDismiss,
          edtNewDropOff, edtNewPickUp, llApprove, llCall, llDismiss, llEstimate, llSupervise,
          txtApprove, txtEstimate, txtName, txtNotificationTitle, txtPhone, txtReason, txtReject);
    }
    // getResourceName converts the failed numeric id into its readable package:type/name form, so
    // the exception names the layout view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
