/*
 * Wraps an inflated bottom-panel layout and exposes its widgets as typed, non-null fields. Both
 * inflate overloads inflate the layout resource and then pass its root to bind, which is also the
 * direct entry point for a view that already exists. bind looks up each child by its resource id
 * in a fixed order and stops at the first id it cannot find, reporting that id in a
 * NullPointerException. Only when every lookup succeeds does it call the private constructor, so a
 * built instance never holds a null widget.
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

public final class NewBottomLayoutNewBinding implements ViewBinding {
  /**
   * Root of the layout, kept as the RelativeLayout that bind cast it to; getRoot returns this same
   * instance and no other member reassigns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public widget field is final and is set once by the constructor from a lookup that bind
   * has already checked for null. Each field keeps the widget class declared for its id, so the
   * Txt fields hold Txt instances and textViewRideType holds an ImageView.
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
   * Typed as a plain View, so callers get only View methods unless they cast it.
   */
  @NonNull
  public final View viewCorporate;

  /**
   * Private, so bind is the only way to build an instance. The parameters are positional and
   * several share a type, so bind's argument list must follow this order exactly; swapping two
   * ImageView arguments would compile but bind the wrong widgets.
   */
  private NewBottomLayoutNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearDropOff, @NonNull ImageView clearPickup,
      @NonNull Txt edtNewDropOff, @NonNull Txt edtNewPickUp, @NonNull ImageView fabPromo,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView imgAirportTransfer,
      @NonNull ImageView imgDrop, @NonNull ImageView imgMyLocation,
      @NonNull ImageView imgRequestRideLater, @NonNull ImageView imgShuttle,
      @NonNull LinearLayout layoutOne, @NonNull LinearLayout layoutPaymentLabels,
      @NonNull RelativeLayout layoutPaymentModes, @NonNull LinearLayout layoutRideTypeAndPayment,
      @NonNull LinearLayout llAirportTransfer, @NonNull LinearLayout llNewMyLocation,
      @NonNull LinearLayout llReason, @NonNull RelativeLayout rlCorporate,
      @NonNull Spinner spinnerPaymentModes, @NonNull SwitchCompat switchNewCorporate,
      @NonNull ImageView textViewRideType, @NonNull Txt txtAddCorporateCode,
      @NonNull Txt txtPayBy, @NonNull Txt txtPickup, @NonNull Txt txtReason,
      @NonNull Txt txtRemoveReason, @NonNull Txt txtRequestRide, @NonNull Txt txtSubmitToApprover,
      @NonNull Txt txtTripTimeEstimate, @NonNull Txt txtViewApproved, @NonNull View viewCorporate) {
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
   * Meets the ViewBinding contract by returning the stored root rather than inflating or looking
   * anything up again.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach request, so the root gets no layout params from a parent and is
   * not placed in any view tree; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static NewBottomLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   * When it is false, parent may be null and serves only to shape the root's layout params.
   */
  @NonNull
  public static NewBottomLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to LayoutInflater with attachToRoot set to false, so the root takes
    // layout params generated by that parent without being added to it. As a result, inflate
    // returns the layout's own root instead of the parent, and that root is what bind expects to
    // receive.
    View root = inflater.inflate(R.layout.new_bottom_layout_new, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation and before bind, gives the same view tree that an
      // attaching inflate would build, while root still refers to the layout's root.
      parent.addView(root);
    }
    // Any missing child id makes bind throw, so a failed lookup surfaces from inflate as well,
    // after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by id and returns a binding only when all of them
   * are found; a partial binding is never returned. rootView must be a RelativeLayout, or the cast
   * before construction fails with a ClassCastException.
   */
  @NonNull
  public static NewBottomLayoutNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labelled block lets any failed lookup jump straight to the throw that follows it. Because
    // id is assigned before each lookup, it still holds the id that failed when control leaves the
    // block.
    missingId: {
      // Lookups run in field order and stop at the first null. For example, if clearPickup and
      // txtPayBy were both absent, the break at clearPickup fires first, so only clearPickup is
      // reported and no later ids are checked.
      id = R.id.clearDropOff;
      // ViewBindings.findChildViewById searches the views under rootView for the id; a null result
      // means the layout given to bind has no view with that id.
      ImageView clearDropOff = ViewBindings.findChildViewById(rootView, id);
      if (clearDropOff == null) {
        break missingId;
      }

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
      // This is the last required lookup. Reaching the return below means all thirty-three child
      // lookups returned non-null.
      View viewCorporate = ViewBindings.findChildViewById(rootView, id);
      if (viewCorporate == null) {
        break missingId;
      }

      // rootView is cast here rather than at the start, so a missing id is reported before a wrong
      // root type would be. The arguments repeat the constructor's positional order.
      return new NewBottomLayoutNewBinding((RelativeLayout) rootView, clearDropOff, clearPickup,
          edtNewDropOff, edtNewPickUp, fabPromo, image1, image2, imgAirportTransfer, imgDrop,
          imgMyLocation, imgRequestRideLater, imgShuttle, layoutOne, layoutPaymentLabels,
          layoutPaymentModes, layoutRideTypeAndPayment, llAirportTransfer, llNewMyLocation,
          llReason, rlCorporate, spinnerPaymentModes, switchNewCorporate, textViewRideType,
          txtAddCorporateCode, txtPayBy, txtPickup, txtReason, txtRemoveReason, txtRequestRide,
          txtSubmitToApprover, txtTripTimeEstimate, txtViewApproved, viewCorporate);
    }
    // This line is reached only through a break, with id holding the failed id. getResourceName
    // turns it into the full package:type/entry name, such as the entry txtPayBy under type id, so
    // the message names the widget rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind and inflate
    // never receive a binding that is missing any widget.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
