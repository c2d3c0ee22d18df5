/*
 * Binds the layout_supervise_item layout to typed, final references for its required descendants
 * under a LinearLayout root. Both inflate overloads inflate the layout without attaching it, add
 * the root to the parent themselves when asked, and then call bind, so inflating and binding an
 * existing view share one lookup path. bind searches each id in a fixed order and, only when every
 * search succeeds, passes the results to the private constructor. The first id that is not found
 * ends the search and is thrown as a NullPointerException naming that resource, so a caller gets
 * either a complete binding or an exception, never a partial one.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.norvebex.littlecabrider.utils.TxtBold;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and assigned once in the constructor, so an instance keeps pointing at the
 * same view objects for its whole life; binding a fresh inflation yields a new instance rather
 * than updating this one.
 */
public final class LayoutSuperviseItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, where it is typed as the LinearLayout that bind
   * cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView aviApprove;

  @NonNull
  public final AVLoadingIndicatorView aviDismiss;

  @NonNull
  public final CardView cardApprove;

  @NonNull
  public final CardView cardReject;

  @NonNull
  public final CircleImageView imageViewTripHistoryDriverImage;

  @NonNull
  public final CircleImageView imageViewTripMap;

  @NonNull
  public final LinearLayout llApprove;

  @NonNull
  public final LinearLayout llDismiss;

  @NonNull
  public final LinearLayout llDropOff;

  @NonNull
  public final LinearLayout llEstimate;

  @NonNull
  public final LinearLayout llPickUp;

  @NonNull
  public final LinearLayout llSupervise;

  @NonNull
  public final LinearLayout llSuperviseItem;

  @NonNull
  public final LinearLayout llUserDetails;

  @NonNull
  public final LinearLayout llVerdict;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final RelativeLayout rlExpiry;

  @NonNull
  public final Txt textViewTripHistoryDriverName;

  @NonNull
  public final Txt textViewTripHistoryDropOffLocation;

  @NonNull
  public final Txt textViewTripHistoryStartLocation;

  @NonNull
  public final TxtBold txtApprove;

  @NonNull
  public final TxtBold txtDismiss;

  @NonNull
  public final Txt txtEstimate;

  /**
   * These two are declared as plain TextView while most text fields here use Txt or TxtBold, so
   * callers reach them only through TextView's methods; any TextView subclass under these ids
   * satisfies the lookup in bind.
   */
  @NonNull
  public final TextView txtExpiryDate;

  @NonNull
  public final TextView txtExpiryTitle;

  @NonNull
  public final Txt txtLblEstimate;

  @NonNull
  public final Txt txtMobileNumber;

  @NonNull
  public final Txt txtReason;

  @NonNull
  public final Txt txtUsername;

  @NonNull
  public final Txt txtVehicleName;

  @NonNull
  public final Txt txtVerdict;

  /**
   * Private, so bind is the only way to build an instance. Parameters follow the field order,
   * which is alphabetical by name; many share a type (LinearLayout, Txt), so two swapped arguments
   * of the same type would still compile and would bind the wrong view to a field.
   */
  private LayoutSuperviseItemBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView aviApprove, @NonNull AVLoadingIndicatorView aviDismiss,
      @NonNull CardView cardApprove, @NonNull CardView cardReject,
      @NonNull CircleImageView imageViewTripHistoryDriverImage,
      @NonNull CircleImageView imageViewTripMap, @NonNull LinearLayout llApprove,
      @NonNull LinearLayout llDismiss, @NonNull LinearLayout llDropOff,
      @NonNull LinearLayout llEstimate, @NonNull LinearLayout llPickUp,
      @NonNull LinearLayout llSupervise, @NonNull LinearLayout llSuperviseItem,
      @NonNull LinearLayout llUserDetails, @NonNull LinearLayout llVerdict,
      @NonNull LinearLayout llView, @NonNull RelativeLayout rlExpiry,
      @NonNull Txt textViewTripHistoryDriverName, @NonNull Txt textViewTripHistoryDropOffLocation,
      @NonNull Txt textViewTripHistoryStartLocation, @NonNull TxtBold txtApprove,
      @NonNull TxtBold txtDismiss, @NonNull Txt txtEstimate, @NonNull TextView txtExpiryDate,
      @NonNull TextView txtExpiryTitle, @NonNull Txt txtLblEstimate, @NonNull Txt txtMobileNumber,
      @NonNull Txt txtReason, @NonNull Txt txtUsername, @NonNull Txt txtVehicleName,
      @NonNull Txt txtVerdict) {
    this.rootView = rootView;
    this.aviApprove = aviApprove;
    this.aviDismiss = aviDismiss;
    this.cardApprove = cardApprove;
    this.cardReject = cardReject;
    this.imageViewTripHistoryDriverImage = imageViewTripHistoryDriverImage;
    this.imageViewTripMap = imageViewTripMap;
    this.llApprove = llApprove;
    this.llDismiss = llDismiss;
    this.llDropOff = llDropOff;
    this.llEstimate = llEstimate;
    this.llPickUp = llPickUp;
    this.llSupervise = llSupervise;
    this.llSuperviseItem = llSuperviseItem;
    this.llUserDetails = llUserDetails;
    this.llVerdict = llVerdict;
    this.llView = llView;
    this.rlExpiry = rlExpiry;
    this.textViewTripHistoryDriverName = textViewTripHistoryDriverName;
    this.textViewTripHistoryDropOffLocation = textViewTripHistoryDropOffLocation;
    this.textViewTripHistoryStartLocation = textViewTripHistoryStartLocation;
    this.txtApprove = txtApprove;
    this.txtDismiss = txtDismiss;
    this.txtEstimate = txtEstimate;
    this.txtExpiryDate = txtExpiryDate;
    this.txtExpiryTitle = txtExpiryTitle;
    this.txtLblEstimate = txtLblEstimate;
    this.txtMobileNumber = txtMobileNumber;
    this.txtReason = txtReason;
    this.txtUsername = txtUsername;
    this.txtVehicleName = txtVehicleName;
    this.txtVerdict = txtVerdict;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type narrows ViewBinding's View to LinearLayout, so callers can use
    // layout-specific methods on the root without casting.
    return rootView;
  }

  @NonNull
  public static LayoutSuperviseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent; use the
    // three-argument overload when the view will live inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuperviseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here: LayoutInflater returns the parent instead of the inflated view
    // when asked to attach, and bind needs the layout's own root. A non-null parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.layout_supervise_item, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so a parent is
    // required whenever attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: each required id is searched among its descendants,
   * and the root itself is cast to LinearLayout at the end.
   */
  @NonNull
  public static LayoutSuperviseItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Each step assigns id before searching, so after a break id holds exactly the id that failed.
    // Example: if llDropOff and txtReason are both absent, the search stops at llDropOff, later
    // lookups never run, and only llDropOff is reported.
    missingId: {
      id = R.id.aviApprove;
      // findChildViewById is generic, so the assignment casts the found view to the declared type;
      // a view of another class under this id throws ClassCastException instead of breaking out
      // with null.
      AVLoadingIndicatorView aviApprove = ViewBindings.findChildViewById(rootView, id);
      if (aviApprove == null) {
        break missingId;
      }

      id = R.id.aviDismiss;
      AVLoadingIndicatorView aviDismiss = ViewBindings.findChildViewById(rootView, id);
      if (aviDismiss == null) {
        break missingId;
      }

      id = R.id.cardApprove;
      CardView cardApprove = ViewBindings.findChildViewById(rootView, id);
      if (cardApprove == null) {
        break missingId;
      }

      id = R.id.cardReject;
      CardView cardReject = ViewBindings.findChildViewById(rootView, id);
      if (cardReject == null) {
        break missingId;
      }

      id = R.id.imageViewTripHistoryDriverImage;
      CircleImageView imageViewTripHistoryDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTripHistoryDriverImage == null) {
        break missingId;
      }

      id = R.id.imageViewTripMap;
      CircleImageView imageViewTripMap = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTripMap == null) {
        break missingId;
      }

      id = R.id.llApprove;
      LinearLayout llApprove = ViewBindings.findChildViewById(rootView, id);
      if (llApprove == null) {
        break missingId;
      }

      id = R.id.llDismiss;
      LinearLayout llDismiss = ViewBindings.findChildViewById(rootView, id);
      if (llDismiss == null) {
        break missingId;
      }

      id = R.id.llDropOff;
      LinearLayout llDropOff = ViewBindings.findChildViewById(rootView, id);
      if (llDropOff == null) {
        break missingId;
      }

      id = R.id.llEstimate;
      LinearLayout llEstimate = ViewBindings.findChildViewById(rootView, id);
      if (llEstimate == null) {
        break missingId;
      }

      id = R.id.llPickUp;
      LinearLayout llPickUp = ViewBindings.findChildViewById(rootView, id);
      if (llPickUp == null) {
        break missingId;
      }

      id = R.id.llSupervise;
      LinearLayout llSupervise = ViewBindings.findChildViewById(rootView, id);
      if (llSupervise == null) {
        break missingId;
      }

      id = R.id.llSuperviseItem;
      LinearLayout llSuperviseItem = ViewBindings.findChildViewById(rootView, id);
      if (llSuperviseItem == null) {
        break missingId;
      }

      id = R.id.llUserDetails;
      LinearLayout llUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (llUserDetails == null) {
        break missingId;
      }

      id = R.id.llVerdict;
      LinearLayout llVerdict = ViewBindings.findChildViewById(rootView, id);
      if (llVerdict == null) {
        break missingId;
      }

      id = R.id.llView;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.rlExpiry;
      RelativeLayout rlExpiry = ViewBindings.findChildViewById(rootView, id);
      if (rlExpiry == null) {
        break missingId;
      }

      id = R.id.textViewTripHistoryDriverName;
      Txt textViewTripHistoryDriverName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTripHistoryDriverName == null) {
        break missingId;
      }

      id = R.id.textViewTripHistoryDropOffLocation;
      Txt textViewTripHistoryDropOffLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewTripHistoryDropOffLocation == null) {
        break missingId;
      }

      id = R.id.textViewTripHistoryStartLocation;
      Txt textViewTripHistoryStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewTripHistoryStartLocation == null) {
        break missingId;
      }

      id = R.id.txtApprove;
      TxtBold txtApprove = ViewBindings.findChildViewById(rootView, id);
      if (txtApprove == null) {
        break missingId;
      }

      id = R.id.txtDismiss;
      TxtBold txtDismiss = ViewBindings.findChildViewById(rootView, id);
      if (txtDismiss == null) {
        break missingId;
      }

      id = R.id.txtEstimate;
      Txt txtEstimate = ViewBindings.findChildViewById(rootView, id);
      if (txtEstimate == null) {
        break missingId;
      }

      id = R.id.txtExpiryDate;
      TextView txtExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiryDate == null) {
        break missingId;
      }

      id = R.id.txtExpiryTitle;
      TextView txtExpiryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiryTitle == null) {
        break missingId;
      }

      id = R.id.txtLblEstimate;
      Txt txtLblEstimate = ViewBindings.findChildViewById(rootView, id);
      if (txtLblEstimate == null) {
        break missingId;
      }

      id = R.id.txtMobileNumber;
      Txt txtMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileNumber == null) {
        break missingId;
      }

      id = R.id.txtReason;
      Txt txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      Txt txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      id = R.id.txtVehicleName;
      Txt txtVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleName == null) {
        break missingId;
      }

      id = R.id.txtVerdict;
      Txt txtVerdict = ViewBindings.findChildViewById(rootView, id);
      if (txtVerdict == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast of rootView happens only here, so a
      // root that is not a LinearLayout fails with ClassCastException after all children were
      // already found.
      return new LayoutSuperviseItemBinding((LinearLayout) rootView, aviApprove, aviDismiss,
          cardApprove, cardReject, imageViewTripHistoryDriverImage, imageViewTripMap, llApprove,
          llDismiss, llDropOff, llEstimate, llPickUp, llSupervise, llSuperviseItem, llUserDetails,
          llVerdict, llView, rlExpiry, textViewTripHistoryDriverName,
          textViewTripHistoryDropOffLocation, textViewTripHistoryStartLocation, txtApprove,
          txtDismiss, txtEstimate, txtExpiryDate, txtExpiryTitle, txtLblEstimate, txtMobileNumber,
          txtReason, txtUsername, txtVehicleName, txtVerdict);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry form, so the message ends with the readable id name, such as id/llDropOff
    // after the package.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means a layout lacking a required id is caught at once rather
    // than later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
