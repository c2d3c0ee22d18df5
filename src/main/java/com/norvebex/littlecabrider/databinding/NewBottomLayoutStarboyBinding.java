/*
 * Wraps the view tree of the new_bottom_layout_starboy layout in an object with one typed,
 * non-null field for each required child view, so callers reach each view without their own
 * lookups. Either inflate overload builds the tree with a LayoutInflater and hands its root to
 * bind, or a caller passes an existing root straight to bind. bind looks up thirty-three ids in a
 * fixed order and constructs the object only when every one resolves. The first missing id aborts
 * with a NullPointerException that names it. Every field is final and set once in the private
 * constructor, so the references can't be reassigned.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

/**
 * Implementing ViewBinding lets generic code use the object through getRoot alone, while the
 * narrower RelativeLayout return type spares callers of this class a cast.
 */
public final class NewBottomLayoutStarboyBinding implements ViewBinding {
  /**
   * The layout's top-level view, the same object given to bind, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Callers can use each public field without a null check, because bind refuses to build the
   * object if any lookup returns null.
   */
  @NonNull
  public final ImageView clearDropOff;

  @NonNull
  public final ImageView clearPickup;

  @NonNull
  public final Txt edtNewDropOff;

  @NonNull
  public final Txt edtNewPickUp;

  @NonNull
  public final ImageView fabPromo;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView imgAirportTransfer;

  @NonNull
  public final ImageView imgDrop;

  @NonNull
  public final ImageView imgMyLocation;

  @NonNull
  public final ImageView imgRequestRideLater;

  @NonNull
  public final ImageView imgShuttle;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutPaymentLabels;

  @NonNull
  public final RelativeLayout layoutPaymentModes;

  @NonNull
  public final LinearLayout layoutRideTypeAndPayment;

  @NonNull
  public final LinearLayout llAirportTransfer;

  @NonNull
  public final LinearLayout llNewMyLocation;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final RelativeLayout rlCorporate;

  @NonNull
  public final Spinner spinnerPaymentModes;

  @NonNull
  public final SwitchCompat switchNewCorporate;

  /**
   * Declared as ImageView, and bind assigns the looked-up view to an ImageView local, so the view
   * with this id must be an ImageView or a subclass or binding fails with a ClassCastException.
   */
  @NonNull
  public final ImageView textViewRideType;

  @NonNull
  public final Txt txtAddCorporateCode;

  @NonNull
  public final Txt txtPayBy;

  @NonNull
  public final Txt txtPickup;

  @NonNull
  public final Txt txtReason;

  @NonNull
  public final Txt txtRemoveReason;

  @NonNull
  public final Txt txtRequestRide;

  @NonNull
  public final Txt txtSubmitToApprover;

  @NonNull
  public final Txt txtTripTimeEstimate;

  @NonNull
  public final Txt txtViewApproved;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View viewCorporate;

  /**
   * Private, so instances come only through bind, directly or via inflate, which has already
   * checked every argument for null.
   */
  private NewBottomLayoutStarboyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearDropOff, @NonNull ImageView clearPickup, @NonNull Txt edtNewDropOff,
      @NonNull Txt edtNewPickUp, @NonNull ImageView fabPromo, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView imgAirportTransfer,
      @NonNull ImageView imgDrop, @NonNull ImageView imgMyLocation,
      @NonNull ImageView imgRequestRideLater, @NonNull ImageView imgShuttle,
      @NonNull LinearLayout layoutOne, @NonNull LinearLayout layoutPaymentLabels,
      @NonNull RelativeLayout layoutPaymentModes, @NonNull LinearLayout layoutRideTypeAndPayment,
      @NonNull LinearLayout llAirportTransfer, @NonNull LinearLayout llNewMyLocation,
      @NonNull LinearLayout llReason, @NonNull RelativeLayout rlCorporate,
      @NonNull Spinner spinnerPaymentModes, @NonNull SwitchCompat switchNewCorporate,
      @NonNull ImageView textViewRideType, @NonNull Txt txtAddCorporateCode, @NonNull Txt txtPayBy,
      @NonNull Txt txtPickup, @NonNull Txt txtReason, @NonNull Txt txtRemoveReason,
      @NonNull Txt txtRequestRide, @NonNull Txt txtSubmitToApprover, @NonNull Txt txtTripTimeEstimate,
      @NonNull Txt txtViewApproved, @NonNull View viewCorporate) {
    this.rootView = rootView;
    this.clearDropOff = clearDropOff;
    this.clearPickup = clearPickup;
    this.edtNewDropOff = edtNewDropOff;
    this.edtNewPickUp = edtNewPickUp;
    this.fabPromo = fabPromo;
    this.image1 = image1;
    this.image2 = image2;
    this.imgAirportTransfer = imgAirportTransfer;
    this.imgDrop = imgDrop;
    this.imgMyLocation = imgMyLocation;
    this.imgRequestRideLater = imgRequestRideLater;
    this.imgShuttle = imgShuttle;
    this.layoutOne = layoutOne;
    this.layoutPaymentLabels = layoutPaymentLabels;
    this.layoutPaymentModes = layoutPaymentModes;
    this.layoutRideTypeAndPayment = layoutRideTypeAndPayment;
    this.llAirportTransfer = llAirportTransfer;
    this.llNewMyLocation = llNewMyLocation;
    this.llReason = llReason;
    this.rlCorporate = rlCorporate;
    this.spinnerPaymentModes = spinnerPaymentModes;
    this.switchNewCorporate = switchNewCorporate;
    this.textViewRideType = textViewRideType;
    this.txtAddCorporateCode = txtAddCorporateCode;
    this.txtPayBy = txtPayBy;
    this.txtPickup = txtPickup;
    this.txtReason = txtReason;
    this.txtRemoveReason = txtRemoveReason;
    this.txtRequestRide = txtRequestRide;
    this.txtSubmitToApprover = txtSubmitToApprover;
    this.txtTripTimeEstimate = txtTripTimeEstimate;
    this.txtViewApproved = txtViewApproved;
    this.viewCorporate = viewCorporate;
  }

  /**
   * Returns the stored root unchanged; adding it to a window or container is the caller's job
   * unless inflate already attached it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static NewBottomLayoutStarboyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static NewBottomLayoutStarboyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets LayoutInflater build the root's layout
    // params from the parent's type without adding it, and makes the call return the layout root
    // rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.new_bottom_layout_starboy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing the exception is thrown while the
    // inflated view is already inside parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing every id looked up below; otherwise this throws
   * rather than returning a partial binding.
   */
  @NonNull
  public static NewBottomLayoutStarboyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // Reaching the return at the end of this block means all thirty-three lookups succeeded; any
    // break skips straight to the error path with id still set to the id of the failed lookup.
    missingId: {
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself,
      // and returns null when none matches; the generic result is cast to the declared local type
      // at assignment.
      id = R.id.clearDropOff;
      ImageView clearDropOff = ViewBindings.findChildViewById(rootView, id);
      if (clearDropOff == null) {
        break missingId;
      }

      // Example: if clearDropOff is found but clearPickup is not, id is R.id.clearPickup when the
      // break runs, and none of the later ids is looked up.
      id = R.id.clearPickup;
      ImageView clearPickup = ViewBindings.findChildViewById(rootView, id);
      if (clearPickup == null) {
        break missingId;
      }

      id = R.id.edtNewDropOff;
      Txt edtNewDropOff = ViewBindings.findChildViewById(rootView, id);
      if (edtNewDropOff == null) {
        break missingId;
      }

      id = R.id.edtNewPickUp;
      Txt edtNewPickUp = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPickUp == null) {
        break missingId;
      }

      id = R.id.fabPromo;
      ImageView fabPromo = ViewBindings.findChildViewById(rootView, id);
      if (fabPromo == null) {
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

      id = R.id.imgAirportTransfer;
      ImageView imgAirportTransfer = ViewBindings.findChildViewById(rootView, id);
      if (imgAirportTransfer == null) {
        break missingId;
      }

      id = R.id.imgDrop;
      ImageView imgDrop = ViewBindings.findChildViewById(rootView, id);
      if (imgDrop == null) {
        break missingId;
      }

      id = R.id.imgMyLocation;
      ImageView imgMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgMyLocation == null) {
        break missingId;
      }

      id = R.id.imgRequestRideLater;
      ImageView imgRequestRideLater = ViewBindings.findChildViewById(rootView, id);
      if (imgRequestRideLater == null) {
        break missingId;
      }

      id = R.id.imgShuttle;
      ImageView imgShuttle = ViewBindings.findChildViewById(rootView, id);
      if (imgShuttle == null) {
        break missingId;
      }

      id = R.id.layoutOne;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layoutPaymentLabels;
      LinearLayout layoutPaymentLabels = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentLabels == null) {
        break missingId;
      }

      id = R.id.layoutPaymentModes;
      RelativeLayout layoutPaymentModes = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentModes == null) {
        break missingId;
      }

      id = R.id.layoutRideTypeAndPayment;
      LinearLayout layoutRideTypeAndPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutRideTypeAndPayment == null) {
        break missingId;
      }

      id = R.id.llAirportTransfer;
      LinearLayout llAirportTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llAirportTransfer == null) {
        break missingId;
      }

      id = R.id.llNewMyLocation;
      LinearLayout llNewMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (llNewMyLocation == null) {
        break missingId;
      }

      id = R.id.llReason;
      LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.rlCorporate;
      RelativeLayout rlCorporate = ViewBindings.findChildViewById(rootView, id);
      if (rlCorporate == null) {
        break missingId;
      }

      id = R.id.spinnerPaymentModes;
      Spinner spinnerPaymentModes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaymentModes == null) {
        break missingId;
      }

      id = R.id.switchNewCorporate;
      SwitchCompat switchNewCorporate = ViewBindings.findChildViewById(rootView, id);
      if (switchNewCorporate == null) {
        break missingId;
      }

      id = R.id.textViewRideType;
      ImageView textViewRideType = ViewBindings.findChildViewById(rootView, id);
      if (textViewRideType == null) {
        break missingId;
      }

      id = R.id.txtAddCorporateCode;
      Txt txtAddCorporateCode = ViewBindings.findChildViewById(rootView, id);
      if (txtAddCorporateCode == null) {
        break missingId;
      }

      id = R.id.txtPayBy;
      Txt txtPayBy = ViewBindings.findChildViewById(rootView, id);
      if (txtPayBy == null) {
        break missingId;
      }

      id = R.id.txtPickup;
      Txt txtPickup = ViewBindings.findChildViewById(rootView, id);
      if (txtPickup == null) {
        break missingId;
      }

      id = R.id.txtReason;
      Txt txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txtRemoveReason;
      Txt txtRemoveReason = ViewBindings.findChildViewById(rootView, id);
      if (txtRemoveReason == null) {
        break missingId;
      }

      id = R.id.txtRequestRide;
      Txt txtRequestRide = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestRide == null) {
        break missingId;
      }

      id = R.id.txtSubmitToApprover;
      Txt txtSubmitToApprover = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmitToApprover == null) {
        break missingId;
      }

      id = R.id.txtTripTimeEstimate;
      Txt txtTripTimeEstimate = ViewBindings.findChildViewById(rootView, id);
      if (txtTripTimeEstimate == null) {
        break missingId;
      }

      id = R.id.txtViewApproved;
      Txt txtViewApproved = ViewBindings.findChildViewById(rootView, id);
      if (txtViewApproved == null) {
        break missingId;
      }

      id = R.id.viewCorporate;
      View viewCorporate = ViewBindings.findChildViewById(rootView, id);
      if (viewCorporate == null) {
        break missingId;
      }

      // The id checks above say nothing about the root's class, so a root of another type passes
      // them all and then fails here with a ClassCastException.
      return new NewBottomLayoutStarboyBinding((RelativeLayout) rootView, clearDropOff, clearPickup,
          edtNewDropOff, edtNewPickUp, fabPromo, image1, image2, imgAirportTransfer, imgDrop,
          imgMyLocation, imgRequestRideLater, imgShuttle, layoutOne, layoutPaymentLabels,
          layoutPaymentModes, layoutRideTypeAndPayment, llAirportTransfer, llNewMyLocation,
          llReason, rlCorporate, spinnerPaymentModes, switchNewCorporate, textViewRideType,
          txtAddCorporateCode, txtPayBy, txtPickup, txtReason, txtRemoveReason, txtRequestRide,
          txtSubmitToApprover, txtTripTimeEstimate, txtViewApproved, viewCorporate);
    }
    // getResourceName turns the int id into its full name of the form package:id/entry, which for
    // the earlier example ends in :id/clearPickup.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying that name, so the crash points at the layout
    // entry lacking the view instead of at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
