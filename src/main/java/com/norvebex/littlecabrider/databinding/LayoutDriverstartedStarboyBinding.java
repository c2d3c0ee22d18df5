/*
 * Wraps one inflated driver-trip layout: the two `inflate` overloads build the view tree from
 * `R.layout.layout_driverstarted_starboy` and pass its root to `bind`, which looks up 27 child
 * views by id and stores them in final fields. `bind` looks the ids up in a fixed order and stops
 * at the first that does not resolve, naming that id in the thrown exception, so a binding is only
 * ever built with every field non-null. Callers then reach the cards, rows and text views through
 * the public fields and attach the root through `getRoot`.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

/**
 * Holds references to the views of one inflated layout instance; it never re-queries the tree, so
 * the references stay valid only while that same view hierarchy is in use.
 */
public final class LayoutDriverstartedStarboyBinding implements ViewBinding {
  /**
   * The layout's top view, typed as `LinearLayout` because `bind` casts the passed root to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardEndTripOTP;

  @NonNull
  public final CardView cardParkingOTP;

  @NonNull
  public final CardView cardTollOTP;

  /**
   * Typed as plain `View` rather than a layout class, so callers can only use base `View` members
   * such as visibility or layout params on it.
   */
  @NonNull
  public final View llBlueProgressLine2;

  @NonNull
  public final LinearLayout llDistanceCostDuration;

  @NonNull
  public final LinearLayout llEndTripOTP;

  @NonNull
  public final View llGreyProgressLine2;

  @NonNull
  public final LinearLayout llLiveFare;

  @NonNull
  public final LinearLayout llParkingFeeOTP;

  @NonNull
  public final LinearLayout llPinText;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llRideInfo;

  @NonNull
  public final LinearLayout llTollChargeOTP;

  @NonNull
  public final LinearLayout llTripCodes;

  @NonNull
  public final LinearLayout llTripCost;

  @NonNull
  public final LinearLayout llTripProgress;

  @NonNull
  public final TextView txtCurrency;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtETA;

  @NonNull
  public final TextView txtEndTripOTP;

  @NonNull
  public final TextView txtLiveFareAfter;

  /**
   * Unlike the other text fields this one has the app's own `Txt` type, so the lookup in `bind`
   * must find a view of that type under this id.
   */
  @NonNull
  public final Txt txtLiveFareBefore;

  @NonNull
  public final TextView txtParkingFeeOTP;

  @NonNull
  public final TextView txtPinText;

  @NonNull
  public final TextView txtShowTripCode;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTollChargeOTP;

  /**
   * Private so that instances come only from `bind`, after every lookup has succeeded; the
   * argument order must match the call at the end of `bind`.
   */
  private LayoutDriverstartedStarboyBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardEndTripOTP, @NonNull CardView cardParkingOTP,
      @NonNull CardView cardTollOTP, @NonNull View llBlueProgressLine2,
      @NonNull LinearLayout llDistanceCostDuration, @NonNull LinearLayout llEndTripOTP,
      @NonNull View llGreyProgressLine2, @NonNull LinearLayout llLiveFare,
      @NonNull LinearLayout llParkingFeeOTP, @NonNull LinearLayout llPinText,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llRideInfo,
      @NonNull LinearLayout llTollChargeOTP, @NonNull LinearLayout llTripCodes,
      @NonNull LinearLayout llTripCost, @NonNull LinearLayout llTripProgress,
      @NonNull TextView txtCurrency, @NonNull TextView txtDistance, @NonNull TextView txtETA,
      @NonNull TextView txtEndTripOTP, @NonNull TextView txtLiveFareAfter,
      @NonNull Txt txtLiveFareBefore, @NonNull TextView txtParkingFeeOTP,
      @NonNull TextView txtPinText, @NonNull TextView txtShowTripCode, @NonNull TextView txtTime,
      @NonNull TextView txtTollChargeOTP) {
    this.rootView = rootView;
    this.cardEndTripOTP = cardEndTripOTP;
    this.cardParkingOTP = cardParkingOTP;
    this.cardTollOTP = cardTollOTP;
    this.llBlueProgressLine2 = llBlueProgressLine2;
    this.llDistanceCostDuration = llDistanceCostDuration;
    this.llEndTripOTP = llEndTripOTP;
    this.llGreyProgressLine2 = llGreyProgressLine2;
    this.llLiveFare = llLiveFare;
    this.llParkingFeeOTP = llParkingFeeOTP;
    this.llPinText = llPinText;
    this.llProgress = llProgress;
    this.llRideInfo = llRideInfo;
    this.llTollChargeOTP = llTollChargeOTP;
    this.llTripCodes = llTripCodes;
    this.llTripCost = llTripCost;
    this.llTripProgress = llTripProgress;
    this.txtCurrency = txtCurrency;
    this.txtDistance = txtDistance;
    this.txtETA = txtETA;
    this.txtEndTripOTP = txtEndTripOTP;
    this.txtLiveFareAfter = txtLiveFareAfter;
    this.txtLiveFareBefore = txtLiveFareBefore;
    this.txtParkingFeeOTP = txtParkingFeeOTP;
    this.txtPinText = txtPinText;
    this.txtShowTripCode = txtShowTripCode;
    this.txtTime = txtTime;
    this.txtTollChargeOTP = txtTollChargeOTP;
  }

  /**
   * Returns the same root that `bind` received, for use with `setContentView` or adding to a
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is inflated without parent layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutDriverstartedStarboyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When `attachToParent` is true, `parent` must be non-null, since it is dereferenced for
   * `addView`.
   */
  @NonNull
  public static LayoutDriverstartedStarboyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards, so `root` is always
    // the layout's own top view and not the parent, which is what `bind` expects.
    View root = inflater.inflate(R.layout.layout_driverstarted_starboy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view of this layout, for example one from a list row or an
   * `<include>`, and fails fast if any required child is absent.
   */
  @NonNull
  public static LayoutDriverstartedStarboyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id in `id` before searching, so after a `break` the variable holds
    // exactly the id that failed; later lookups are skipped.
    missingId: {
      // `findChildViewById` searches the views below `rootView`, not `rootView` itself, so each of
      // these ids must belong to a descendant.
      id = R.id.cardEndTripOTP;
      CardView cardEndTripOTP = ViewBindings.findChildViewById(rootView, id);
      if (cardEndTripOTP == null) {
        break missingId;
      }

      id = R.id.cardParkingOTP;
      CardView cardParkingOTP = ViewBindings.findChildViewById(rootView, id);
      if (cardParkingOTP == null) {
        break missingId;
      }

      id = R.id.cardTollOTP;
      CardView cardTollOTP = ViewBindings.findChildViewById(rootView, id);
      if (cardTollOTP == null) {
        break missingId;
      }

      id = R.id.llBlueProgressLine2;
      View llBlueProgressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (llBlueProgressLine2 == null) {
        break missingId;
      }

      id = R.id.llDistanceCostDuration;
      LinearLayout llDistanceCostDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDistanceCostDuration == null) {
        break missingId;
      }

      id = R.id.llEndTripOTP;
      LinearLayout llEndTripOTP = ViewBindings.findChildViewById(rootView, id);
      if (llEndTripOTP == null) {
        break missingId;
      }

      id = R.id.llGreyProgressLine2;
      View llGreyProgressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (llGreyProgressLine2 == null) {
        break missingId;
      }

      id = R.id.llLiveFare;
      LinearLayout llLiveFare = ViewBindings.findChildViewById(rootView, id);
      if (llLiveFare == null) {
        break missingId;
      }

      id = R.id.llParkingFeeOTP;
      LinearLayout llParkingFeeOTP = ViewBindings.findChildViewById(rootView, id);
      if (llParkingFeeOTP == null) {
        break missingId;
      }

      id = R.id.llPinText;
      LinearLayout llPinText = ViewBindings.findChildViewById(rootView, id);
      if (llPinText == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.llRideInfo;
      LinearLayout llRideInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRideInfo == null) {
        break missingId;
      }

      id = R.id.llTollChargeOTP;
      LinearLayout llTollChargeOTP = ViewBindings.findChildViewById(rootView, id);
      if (llTollChargeOTP == null) {
        break missingId;
      }

      id = R.id.llTripCodes;
      LinearLayout llTripCodes = ViewBindings.findChildViewById(rootView, id);
      if (llTripCodes == null) {
        break missingId;
      }

      id = R.id.llTripCost;
      LinearLayout llTripCost = ViewBindings.findChildViewById(rootView, id);
      if (llTripCost == null) {
        break missingId;
      }

      id = R.id.llTripProgress;
      LinearLayout llTripProgress = ViewBindings.findChildViewById(rootView, id);
      if (llTripProgress == null) {
        break missingId;
      }

      id = R.id.txtCurrency;
      TextView txtCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrency == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txtETA;
      TextView txtETA = ViewBindings.findChildViewById(rootView, id);
      if (txtETA == null) {
        break missingId;
      }

      id = R.id.txtEndTripOTP;
      TextView txtEndTripOTP = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTripOTP == null) {
        break missingId;
      }

      id = R.id.txtLiveFareAfter;
      TextView txtLiveFareAfter = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveFareAfter == null) {
        break missingId;
      }

      id = R.id.txtLiveFareBefore;
      // The lookup's result type is inferred from the local variable, so a view with this id but
      // of another class would fail with a cast error, not with the missing-view exception.
      Txt txtLiveFareBefore = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveFareBefore == null) {
        break missingId;
      }

      id = R.id.txtParkingFeeOTP;
      TextView txtParkingFeeOTP = ViewBindings.findChildViewById(rootView, id);
      if (txtParkingFeeOTP == null) {
        break missingId;
      }

      id = R.id.txtPinText;
      TextView txtPinText = ViewBindings.findChildViewById(rootView, id);
      if (txtPinText == null) {
        break missingId;
      }

      id = R.id.txtShowTripCode;
      TextView txtShowTripCode = ViewBindings.findChildViewById(rootView, id);
      if (txtShowTripCode == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTollChargeOTP;
      TextView txtTollChargeOTP = ViewBindings.findChildViewById(rootView, id);
      if (txtTollChargeOTP == null) {
        break missingId;
      }

      // Only reached when all 27 lookups returned a view; the cast throws `ClassCastException` if
      // the root passed in is not a `LinearLayout`.
      return new LayoutDriverstartedStarboyBinding((LinearLayout) rootView, cardEndTripOTP,
          cardParkingOTP, cardTollOTP, llBlueProgressLine2, llDistanceCostDuration, llEndTripOTP,
          llGreyProgressLine2, llLiveFare, llParkingFeeOTP, llPinText, llProgress, llRideInfo,
          llTollChargeOTP, llTripCodes, llTripCost, llTripProgress, txtCurrency, txtDistance, txtETA,
          txtEndTripOTP, txtLiveFareAfter, txtLiveFareBefore, txtParkingFeeOTP, txtPinText,
          txtShowTripCode, txtTime, txtTollChargeOTP);
    }
    // Turns the numeric id into its resource name, for example a missing `cardParkingOTP` is
    // reported by name even though `cardEndTripOTP` was found first.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as `NullPointerException` with the resource name appended, so the message points at
    // the layout file rather than at a later null access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
