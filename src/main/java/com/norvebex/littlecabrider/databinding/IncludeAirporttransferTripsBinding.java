/*
 * Binds the include_airporttransfer_trips layout to typed fields so callers can reach its child
 * views without repeated ID lookups. Either inflate overload inflates the layout and hands the new
 * root to bind. bind looks up all 32 required children (16 LinearLayout, 16 TextView) before it
 * calls the private constructor. A caller that already holds an inflated view of this layout can
 * call bind directly. Once built, a binding keeps fixed references into one view tree and never
 * looks them up again, so it stays tied to that tree for as long as it is kept.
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

/**
 * Instances exist only through bind, since the constructor is private; getRoot meets the
 * ViewBinding contract by exposing the root the children were found under.
 */
public final class IncludeAirporttransferTripsBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast from the view passed to bind; kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and assigned once by the constructor; because bind constructs only
   * after each lookup returns non-null, no field of a built binding is null.
   */
  @NonNull
  public final LinearLayout cardTrip1;

  @NonNull
  public final LinearLayout cardTrip2;

  @NonNull
  public final LinearLayout llItem1From;

  @NonNull
  public final LinearLayout llItem1To;

  @NonNull
  public final LinearLayout llItem2From;

  @NonNull
  public final LinearLayout llItem2To;

  @NonNull
  public final LinearLayout llItemCountry;

  @NonNull
  public final LinearLayout llTrip1DropOff;

  @NonNull
  public final LinearLayout llTrip1FlightNo;

  @NonNull
  public final LinearLayout llTrip1Notes;

  @NonNull
  public final LinearLayout llTrip1PickTime;

  @NonNull
  public final LinearLayout llTrip1Pickup;

  @NonNull
  public final LinearLayout llTrip2DropOff;

  @NonNull
  public final LinearLayout llTrip2FlightNo;

  @NonNull
  public final LinearLayout llTrip2Notes;

  @NonNull
  public final LinearLayout llTrip2PickTime;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtItem1From;

  @NonNull
  public final TextView txtItem1To;

  @NonNull
  public final TextView txtItem2From;

  @NonNull
  public final TextView txtItem2To;

  @NonNull
  public final TextView txtTitleAirportFrom;

  @NonNull
  public final TextView txtTitleAirportPickup;

  @NonNull
  public final TextView txtTitleDropOff;

  @NonNull
  public final TextView txtTitleFlight1No;

  @NonNull
  public final TextView txtTitleFlight2No;

  @NonNull
  public final TextView txtTrip1FlightNo;

  @NonNull
  public final TextView txtTrip1Notes;

  @NonNull
  public final TextView txtTrip1PickTime;

  @NonNull
  public final TextView txtTrip2FlightNo;

  @NonNull
  public final TextView txtTrip2Notes;

  @NonNull
  public final TextView txtTrip2PickTime;

  /**
   * Stores the views exactly as bind found them, with no checks of its own; all 32 arguments share
   * two types, so swapping two same-typed arguments would still compile while pointing fields at
   * the wrong views.
   */
  private IncludeAirporttransferTripsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardTrip1, @NonNull LinearLayout cardTrip2,
      @NonNull LinearLayout llItem1From, @NonNull LinearLayout llItem1To,
      @NonNull LinearLayout llItem2From, @NonNull LinearLayout llItem2To,
      @NonNull LinearLayout llItemCountry, @NonNull LinearLayout llTrip1DropOff,
      @NonNull LinearLayout llTrip1FlightNo, @NonNull LinearLayout llTrip1Notes,
      @NonNull LinearLayout llTrip1PickTime, @NonNull LinearLayout llTrip1Pickup,
      @NonNull LinearLayout llTrip2DropOff, @NonNull LinearLayout llTrip2FlightNo,
      @NonNull LinearLayout llTrip2Notes, @NonNull LinearLayout llTrip2PickTime,
      @NonNull TextView txtCountry, @NonNull TextView txtItem1From, @NonNull TextView txtItem1To,
      @NonNull TextView txtItem2From, @NonNull TextView txtItem2To,
      @NonNull TextView txtTitleAirportFrom, @NonNull TextView txtTitleAirportPickup,
      @NonNull TextView txtTitleDropOff, @NonNull TextView txtTitleFlight1No,
      @NonNull TextView txtTitleFlight2No, @NonNull TextView txtTrip1FlightNo,
      @NonNull TextView txtTrip1Notes, @NonNull TextView txtTrip1PickTime,
      @NonNull TextView txtTrip2FlightNo, @NonNull TextView txtTrip2Notes,
      @NonNull TextView txtTrip2PickTime) {
    this.rootView = rootView;
    this.cardTrip1 = cardTrip1;
    this.cardTrip2 = cardTrip2;
    this.llItem1From = llItem1From;
    this.llItem1To = llItem1To;
    this.llItem2From = llItem2From;
    this.llItem2To = llItem2To;
    this.llItemCountry = llItemCountry;
    this.llTrip1DropOff = llTrip1DropOff;
    this.llTrip1FlightNo = llTrip1FlightNo;
    this.llTrip1Notes = llTrip1Notes;
    this.llTrip1PickTime = llTrip1PickTime;
    this.llTrip1Pickup = llTrip1Pickup;
    this.llTrip2DropOff = llTrip2DropOff;
    this.llTrip2FlightNo = llTrip2FlightNo;
    this.llTrip2Notes = llTrip2Notes;
    this.llTrip2PickTime = llTrip2PickTime;
    this.txtCountry = txtCountry;
    this.txtItem1From = txtItem1From;
    this.txtItem1To = txtItem1To;
    this.txtItem2From = txtItem2From;
    this.txtItem2To = txtItem2To;
    this.txtTitleAirportFrom = txtTitleAirportFrom;
    this.txtTitleAirportPickup = txtTitleAirportPickup;
    this.txtTitleDropOff = txtTitleDropOff;
    this.txtTitleFlight1No = txtTitleFlight1No;
    this.txtTitleFlight2No = txtTitleFlight2No;
    this.txtTrip1FlightNo = txtTrip1FlightNo;
    this.txtTrip1Notes = txtTrip1Notes;
    this.txtTrip1PickTime = txtTrip1PickTime;
    this.txtTrip2FlightNo = txtTrip2FlightNo;
    this.txtTrip2Notes = txtTrip2Notes;
    this.txtTrip2PickTime = txtTrip2PickTime;
  }

  /**
   * Returns the same root on every call; it is the view passed to bind, not any parent it may have
   * been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; without a parent the inflater builds
   * no layout params for the root, so the caller must supply them when adding it somewhere.
   */
  @NonNull
  public static IncludeAirporttransferTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when
   * false, parent may be null and the root comes back detached.
   */
  @NonNull
  public static IncludeAirporttransferTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent generate layout params from
    // the root's layout attributes, and it makes inflate return the new root rather than parent,
    // which is the view bind must search under.
    View root = inflater.inflate(R.layout.include_airporttransfer_trips, parent, false);
    // Attaching here, after inflation, keeps the returned view as the layout root in both cases;
    // passing attachToParent through to inflate instead would hand bind the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws; when attachToParent was true, the root has already been
    // added to parent by then and stays there.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains the required IDs; rootView itself must be a
   * LinearLayout, or the cast at construction throws ClassCastException after every lookup has
   * already succeeded.
   */
  @NonNull
  public static IncludeAirporttransferTripsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Break leaves the labeled block on the first null lookup and skips the return, so falling out
    // of it always means a view was missing and id still holds that ID; e.g. with both cardTrip2
    // and txtCountry absent, id stays R.id.cardTrip2 and only that one is reported.
    missingId: {
      id = R.id.cardTrip1;
      // The generic return type is fixed by the variable, so a view with this ID but of an
      // unrelated type fails with ClassCastException here rather than being reported as missing.
      LinearLayout cardTrip1 = ViewBindings.findChildViewById(rootView, id);
      if (cardTrip1 == null) {
        break missingId;
      }

      id = R.id.cardTrip2;
      LinearLayout cardTrip2 = ViewBindings.findChildViewById(rootView, id);
      if (cardTrip2 == null) {
        break missingId;
      }

      id = R.id.llItem1From;
      LinearLayout llItem1From = ViewBindings.findChildViewById(rootView, id);
      if (llItem1From == null) {
        break missingId;
      }

      id = R.id.llItem1To;
      LinearLayout llItem1To = ViewBindings.findChildViewById(rootView, id);
      if (llItem1To == null) {
        break missingId;
      }

      id = R.id.llItem2From;
      LinearLayout llItem2From = ViewBindings.findChildViewById(rootView, id);
      if (llItem2From == null) {
        break missingId;
      }

      id = R.id.llItem2To;
      LinearLayout llItem2To = ViewBindings.findChildViewById(rootView, id);
      if (llItem2To == null) {
        break missingId;
      }

      id = R.id.llItemCountry;
      LinearLayout llItemCountry = ViewBindings.findChildViewById(rootView, id);
      if (llItemCountry == null) {
        break missingId;
      }

      id = R.id.llTrip1DropOff;
      LinearLayout llTrip1DropOff = ViewBindings.findChildViewById(rootView, id);
      if (llTrip1DropOff == null) {
        break missingId;
      }

      id = R.id.llTrip1FlightNo;
      LinearLayout llTrip1FlightNo = ViewBindings.findChildViewById(rootView, id);
      if (llTrip1FlightNo == null) {
        break missingId;
      }

      id = R.id.llTrip1Notes;
      LinearLayout llTrip1Notes = ViewBindings.findChildViewById(rootView, id);
      if (llTrip1Notes == null) {
        break missingId;
      }

      id = R.id.llTrip1PickTime;
      LinearLayout llTrip1PickTime = ViewBindings.findChildViewById(rootView, id);
      if (llTrip1PickTime == null) {
        break missingId;
      }

      id = R.id.llTrip1Pickup;
      LinearLayout llTrip1Pickup = ViewBindings.findChildViewById(rootView, id);
      if (llTrip1Pickup == null) {
        break missingId;
      }

      id = R.id.llTrip2DropOff;
      LinearLayout llTrip2DropOff = ViewBindings.findChildViewById(rootView, id);
      if (llTrip2DropOff == null) {
        break missingId;
      }

      id = R.id.llTrip2FlightNo;
      LinearLayout llTrip2FlightNo = ViewBindings.findChildViewById(rootView, id);
      if (llTrip2FlightNo == null) {
        break missingId;
      }

      id = R.id.llTrip2Notes;
      LinearLayout llTrip2Notes = ViewBindings.findChildViewById(rootView, id);
      if (llTrip2Notes == null) {
        break missingId;
      }

      id = R.id.llTrip2PickTime;
      LinearLayout llTrip2PickTime = ViewBindings.findChildViewById(rootView, id);
      if (llTrip2PickTime == null) {
        break missingId;
      }

      // From here on the targets are TextView fields; any TextView subclass under these IDs passes
      // the implicit cast.
      id = R.id.txtCountry;
      TextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txtItem1From;
      TextView txtItem1From = ViewBindings.findChildViewById(rootView, id);
      if (txtItem1From == null) {
        break missingId;
      }

      id = R.id.txtItem1To;
      TextView txtItem1To = ViewBindings.findChildViewById(rootView, id);
      if (txtItem1To == null) {
        break missingId;
      }

      id = R.id.txtItem2From;
      TextView txtItem2From = ViewBindings.findChildViewById(rootView, id);
      if (txtItem2From == null) {
        break missingId;
      }

      id = R.id.txtItem2To;
      TextView txtItem2To = ViewBindings.findChildViewById(rootView, id);
      if (txtItem2To == null) {
        break missingId;
      }

      id = R.id.txtTitleAirportFrom;
      TextView txtTitleAirportFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleAirportFrom == null) {
        break missingId;
      }

      id = R.id.txtTitleAirportPickup;
      TextView txtTitleAirportPickup = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleAirportPickup == null) {
        break missingId;
      }

      id = R.id.txtTitleDropOff;
      TextView txtTitleDropOff = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDropOff == null) {
        break missingId;
      }

      id = R.id.txtTitleFlight1No;
      TextView txtTitleFlight1No = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleFlight1No == null) {
        break missingId;
      }

      id = R.id.txtTitleFlight2No;
      TextView txtTitleFlight2No = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleFlight2No == null) {
        break missingId;
      }

      id = R.id.txtTrip1FlightNo;
      TextView txtTrip1FlightNo = ViewBindings.findChildViewById(rootView, id);
      if (txtTrip1FlightNo == null) {
        break missingId;
      }

      id = R.id.txtTrip1Notes;
      TextView txtTrip1Notes = ViewBindings.findChildViewById(rootView, id);
      if (txtTrip1Notes == null) {
        break missingId;
      }

      id = R.id.txtTrip1PickTime;
      TextView txtTrip1PickTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTrip1PickTime == null) {
        break missingId;
      }

      id = R.id.txtTrip2FlightNo;
      TextView txtTrip2FlightNo = ViewBindings.findChildViewById(rootView, id);
      if (txtTrip2FlightNo == null) {
        break missingId;
      }

      id = R.id.txtTrip2Notes;
      TextView txtTrip2Notes = ViewBindings.findChildViewById(rootView, id);
      if (txtTrip2Notes == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 32 were found.
      id = R.id.txtTrip2PickTime;
      TextView txtTrip2PickTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTrip2PickTime == null) {
        break missingId;
      }

      // The same rootView object that was searched becomes the binding's root, so getRoot and
      // every field come from one tree.
      return new IncludeAirporttransferTripsBinding((LinearLayout) rootView, cardTrip1, cardTrip2,
          llItem1From, llItem1To, llItem2From, llItem2To, llItemCountry, llTrip1DropOff,
          llTrip1FlightNo, llTrip1Notes, llTrip1PickTime, llTrip1Pickup, llTrip2DropOff,
          llTrip2FlightNo, llTrip2Notes, llTrip2PickTime, txtCountry, txtItem1From, txtItem1To,
          txtItem2From, txtItem2To, txtTitleAirportFrom, txtTitleAirportPickup, txtTitleDropOff,
          txtTitleFlight1No, txtTitleFlight2No, txtTrip1FlightNo, txtTrip1Notes, txtTrip1PickTime,
          txtTrip2FlightNo, txtTrip2Notes, txtTrip2PickTime);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object; the
    // message carries the name resolved just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
