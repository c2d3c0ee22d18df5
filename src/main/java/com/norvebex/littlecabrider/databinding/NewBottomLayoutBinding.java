/*
 * Connects the views of the layout R.layout.new_bottom_layout_ to typed, final fields, so callers
 * can use each child view directly instead of searching by id. Callers either call inflate, which
 * inflates the layout and hands its root to bind, or call bind on a root they already have. bind
 * looks up all 33 required children by id, and only if every one is found does it call the private
 * constructor. Once built, the instance never changes and holds only view references. It shares no
 * state with other instances.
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
import com.norvebex.littlecabrider.utils.TxtBold;

/**
 * An instance exists only after every child view has been found, so no public field is ever null
 * for the binding's lifetime.
 */
public final class NewBottomLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same RelativeLayout object that bind
   * received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearDropOff;

  /**
   * Bound as TxtBold, while the pick-up field below is bound as Txt, so the view at this id in the
   * layout must really be a TxtBold or bind fails with a cast error.
   */
  @NonNull
  public final TxtBold edtNewDropOff;

  @NonNull
  public final Txt edtNewPickUp;

  @NonNull
  public final ImageView fabPromo;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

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
   * Bound as an ImageView, so the layout must place an ImageView, or a subclass of it, at this id.
   */
  @NonNull
  public final ImageView textViewRideType;

  @NonNull
  public final Txt txtAddCorporateCode;

  @NonNull
  public final Txt txtPayBy;

  @NonNull
  public final Txt txtReason;

  @NonNull
  public final Txt txtRemoveReason;

  @NonNull
  public final Txt txtRequestRide;

  @NonNull
  public final Txt txtSubmitToApprover;

  @NonNull
  public final Txt txtTitleDropOff;

  @NonNull
  public final Txt txtTitlePickup;

  @NonNull
  public final Txt txtViewApproved;

  /**
   * Typed as a plain View, so any view class at this id satisfies bind.
   */
  @NonNull
  public final View viewCorporate;

  /**
   * Private, so bind is the only way in, and it passes only references it has already checked for
   * null.
   */
  private NewBottomLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clearDropOff,
      @NonNull TxtBold edtNewDropOff, @NonNull Txt edtNewPickUp, @NonNull ImageView fabPromo,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView imgAirportTransfer, @NonNull ImageView imgDrop,
      @NonNull ImageView imgMyLocation, @NonNull ImageView imgRequestRideLater,
      @NonNull ImageView imgShuttle, @NonNull LinearLayout layoutOne,
      @NonNull LinearLayout layoutPaymentLabels, @NonNull RelativeLayout layoutPaymentModes,
      @NonNull LinearLayout layoutRideTypeAndPayment, @NonNull LinearLayout llAirportTransfer,
      @NonNull LinearLayout llNewMyLocation, @NonNull LinearLayout llReason,
      @NonNull RelativeLayout rlCorporate, @NonNull Spinner spinnerPaymentModes,
      @NonNull SwitchCompat switchNewCorporate, @NonNull ImageView textViewRideType,
      @NonNull Txt txtAddCorporateCode, @NonNull Txt txtPayBy, @NonNull Txt txtReason,
      @NonNull Txt txtRemoveReason, @NonNull Txt txtRequestRide, @NonNull Txt txtSubmitToApprover,
      @NonNull Txt txtTitleDropOff, @NonNull Txt txtTitlePickup, @NonNull Txt txtViewApproved,
      @NonNull View viewCorporate) {
    this.rootView = rootView;
    this.clearDropOff = clearDropOff;
    this.edtNewDropOff = edtNewDropOff;
    this.edtNewPickUp = edtNewPickUp;
    this.fabPromo = fabPromo;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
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
    this.txtReason = txtReason;
    this.txtRemoveReason = txtRemoveReason;
    this.txtRequestRide = txtRequestRide;
    this.txtSubmitToApprover = txtSubmitToApprover;
    this.txtTitleDropOff = txtTitleDropOff;
    this.txtTitlePickup = txtTitlePickup;
    this.txtViewApproved = txtViewApproved;
    this.viewCorporate = viewCorporate;
  }

  /**
   * Meets the ViewBinding contract by returning the stored RelativeLayout rather than a generic
   * View, so callers can use it without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attach, so the root is not added
   * anywhere and gets no layout params from a parent.
   */
  @NonNull
  public static NewBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false still lets the inflater build the root's layout
   * params from that parent, while leaving the root detached for the caller to place.
   */
  @NonNull
  public static NewBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed to false and attaches by hand below, so the value handed to bind
    // is always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.new_bottom_layout_, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing child still throws even though the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and must be a RelativeLayout; a different root type
   * passes every lookup and then fails at the cast in the final return.
   */
  @NonNull
  public static NewBottomLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends the search
    // and its id is reported below.
    int id;
    // A labeled block with no loop: each break skips the rest of the block, including the return,
    // and lands on the error path after it.
    missingId: {
      // id is set before each lookup, so after a break it names the view that failed. For example,
      // if clearDropOff is found but edtNewDropOff is not, id equals R.id.edtNewDropOff when the
      // block ends.
      id = R.id.clearDropOff;
      // findChildViewById searches the views below rootView and returns null when nothing has this
      // id. Its generic result is cast to the declared type, so a view of the wrong class throws
      // ClassCastException instead of being reported as missing.
      ImageView clearDropOff = ViewBindings.findChildViewById(rootView, id);
      if (clearDropOff == null) {
        break missingId;
      }

      id = R.id.edtNewDropOff;
      TxtBold edtNewDropOff = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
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

      // Containers are looked up like any other view; their own children are reached through their
      // own fields, not through these containers.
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

      // Only the Spinner view is bound here; its adapter and items are not set anywhere in this
      // class.
      id = R.id.spinnerPaymentModes;
      Spinner spinnerPaymentModes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaymentModes == null) {
        break missingId;
      }

      // Declared as SwitchCompat, so a platform Switch at this id would fail the cast even though
      // it looks the same on screen.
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

      id = R.id.txtTitleDropOff;
      Txt txtTitleDropOff = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDropOff == null) {
        break missingId;
      }

      id = R.id.txtTitlePickup;
      Txt txtTitlePickup = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePickup == null) {
        break missingId;
      }

      id = R.id.txtViewApproved;
      Txt txtViewApproved = ViewBindings.findChildViewById(rootView, id);
      if (txtViewApproved == null) {
        break missingId;
      }

      id = R.id.viewCorporate;
      // This is the last of the 33 checks; reaching the return below means every field argument is
      // non-null.
      View viewCorporate = ViewBindings.findChildViewById(rootView, id);
      if (viewCorporate == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Neighbours of the
      // same type, such as image1 and image2, would compile if swapped but would bind the wrong
      // views.
      return new NewBottomLayoutBinding((RelativeLayout) rootView, clearDropOff, edtNewDropOff,
          edtNewPickUp, fabPromo, image1, image2, image3, imgAirportTransfer, imgDrop, imgMyLocation,
          imgRequestRideLater, imgShuttle, layoutOne, layoutPaymentLabels, layoutPaymentModes,
          layoutRideTypeAndPayment, llAirportTransfer, llNewMyLocation, llReason, rlCorporate,
          spinnerPaymentModes, switchNewCorporate, textViewRideType, txtAddCorporateCode, txtPayBy,
          txtReason, txtRemoveReason, txtRequestRide, txtSubmitToApprover, txtTitleDropOff,
          txtTitlePickup, txtViewApproved, viewCorporate);
    }
    // Turns the numeric id that failed into its resource name, in the form package:type/entry, so
    // the message shows a readable id name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never gets a partly filled binding. The
    // exception carries the name of the first missing view only.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
