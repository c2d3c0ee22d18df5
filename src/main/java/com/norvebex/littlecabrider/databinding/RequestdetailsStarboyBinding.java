/*
 * Gives typed access to the requestdetails_starboy layout, whose LinearLayout root holds
 * thirty-one required child views: image views, loading indicators, a card, linear layouts and
 * text views. Both inflate overloads produce the root and delegate to bind. bind fetches the
 * children one after another by ID and constructs the holder only when every lookup returns a
 * view. The first absent ID aborts binding with a NullPointerException carrying its resource name,
 * so removing or renaming any of these IDs in the layout surfaces as soon as the layout is bound.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RequestdetailsStarboyBinding implements ViewBinding {
  /**
   * The root LinearLayout. getRoot returns it, and it is the same object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of two AVLoadingIndicatorView fields from the com.wang.avi library; the other is
   * loadingDriverImage.
   */
  @NonNull
  public final AVLoadingIndicatorView aviAirportPickup;

  @NonNull
  public final CardView cardViewAirportPickup;

  @NonNull
  public final ImageView imgBackToVehicles;

  @NonNull
  public final ImageView imgDriverDropDown;

  /**
   * Typed as CircleImageView from the de.hdodenhof library rather than as ImageView. A view with
   * this ID of another class makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView imgDriverLogistics;

  @NonNull
  public final ImageView imgQR;

  @NonNull
  public final ImageView imgSelectedVehicle;

  @NonNull
  public final LinearLayout layoutVehicleItem;

  @NonNull
  public final LinearLayout llAirportCancelling;

  @NonNull
  public final LinearLayout llAirportPickup;

  @NonNull
  public final LinearLayout llAirportPickupCancel;

  @NonNull
  public final LinearLayout llMoreInfoPayments;

  @NonNull
  public final LinearLayout llMoreInfoPreferred;

  @NonNull
  public final LinearLayout llMoreInfoPromo;

  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final LinearLayout llPreferred;

  @NonNull
  public final LinearLayout llPromo;

  @NonNull
  public final LinearLayout llRequestDetails;

  @NonNull
  public final LinearLayout llTripOptions;

  @NonNull
  public final AVLoadingIndicatorView loadingDriverImage;

  @NonNull
  public final TextView txtPaymentTitle;

  @NonNull
  public final TextView txtPreferredMessage;

  @NonNull
  public final TextView txtPreferredTitle;

  @NonNull
  public final TextView txtPromoCodeTitle;

  @NonNull
  public final TextView txtReasonRef;

  @NonNull
  public final TextView txtSelectedFare;

  /**
   * The only Txt field in this holder. The other ten text fields are plain TextView, so swapping
   * the type in either direction requires matching the layout.
   */
  @NonNull
  public final Txt txtSelectedLabel;

  @NonNull
  public final TextView txtSelectedName;

  @NonNull
  public final TextView txtSelectedPaymentMode;

  @NonNull
  public final TextView txtTripCode;

  @NonNull
  public final TextView txtTripCodeText;

  /**
   * Private and reached only from bind. It takes thirty-two parameters: the root first, then the
   * thirty-one children in the same order as the lookups in bind.
   */
  private RequestdetailsStarboyBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView aviAirportPickup, @NonNull CardView cardViewAirportPickup,
      @NonNull ImageView imgBackToVehicles, @NonNull ImageView imgDriverDropDown,
      @NonNull CircleImageView imgDriverLogistics, @NonNull ImageView imgQR,
      @NonNull ImageView imgSelectedVehicle, @NonNull LinearLayout layoutVehicleItem,
      @NonNull LinearLayout llAirportCancelling, @NonNull LinearLayout llAirportPickup,
      @NonNull LinearLayout llAirportPickupCancel, @NonNull LinearLayout llMoreInfoPayments,
      @NonNull LinearLayout llMoreInfoPreferred, @NonNull LinearLayout llMoreInfoPromo,
      @NonNull LinearLayout llPayment, @NonNull LinearLayout llPreferred,
      @NonNull LinearLayout llPromo, @NonNull LinearLayout llRequestDetails,
      @NonNull LinearLayout llTripOptions, @NonNull AVLoadingIndicatorView loadingDriverImage,
      @NonNull TextView txtPaymentTitle, @NonNull TextView txtPreferredMessage,
      @NonNull TextView txtPreferredTitle, @NonNull TextView txtPromoCodeTitle,
      @NonNull TextView txtReasonRef, @NonNull TextView txtSelectedFare,
      @NonNull Txt txtSelectedLabel, @NonNull TextView txtSelectedName,
      @NonNull TextView txtSelectedPaymentMode, @NonNull TextView txtTripCode,
      @NonNull TextView txtTripCodeText) {
    this.rootView = rootView;
    this.aviAirportPickup = aviAirportPickup;
    this.cardViewAirportPickup = cardViewAirportPickup;
    this.imgBackToVehicles = imgBackToVehicles;
    this.imgDriverDropDown = imgDriverDropDown;
    this.imgDriverLogistics = imgDriverLogistics;
    this.imgQR = imgQR;
    this.imgSelectedVehicle = imgSelectedVehicle;
    this.layoutVehicleItem = layoutVehicleItem;
    this.llAirportCancelling = llAirportCancelling;
    this.llAirportPickup = llAirportPickup;
    this.llAirportPickupCancel = llAirportPickupCancel;
    this.llMoreInfoPayments = llMoreInfoPayments;
    this.llMoreInfoPreferred = llMoreInfoPreferred;
    this.llMoreInfoPromo = llMoreInfoPromo;
    this.llPayment = llPayment;
    this.llPreferred = llPreferred;
    this.llPromo = llPromo;
    this.llRequestDetails = llRequestDetails;
    this.llTripOptions = llTripOptions;
    this.loadingDriverImage = loadingDriverImage;
    this.txtPaymentTitle = txtPaymentTitle;
    this.txtPreferredMessage = txtPreferredMessage;
    this.txtPreferredTitle = txtPreferredTitle;
    this.txtPromoCodeTitle = txtPromoCodeTitle;
    this.txtReasonRef = txtReasonRef;
    this.txtSelectedFare = txtSelectedFare;
    this.txtSelectedLabel = txtSelectedLabel;
    this.txtSelectedName = txtSelectedName;
    this.txtSelectedPaymentMode = txtSelectedPaymentMode;
    this.txtTripCode = txtTripCode;
    this.txtTripCodeText = txtTripCodeText;
  }

  /**
   * Covariant return: callers get a LinearLayout without casting, while the interface only
   * promises a View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestdetailsStarboyBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: with no parent, no parent layout parameters are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestdetailsStarboyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use the parent's layout parameters and still
    // return the inflated root, not the parent. Attaching is then done separately.
    View root = inflater.inflate(R.layout.requestdetails_starboy, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestdetailsStarboyBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // Each lookup first stores its ID in id, so when a null result breaks out of this labeled
    // block, id names the culprit. For example, if imgQR is absent, the first five lookups pass,
    // the sixth breaks out, and the exception below reports imgQR's resource name. Only the first
    // missing ID is ever reported, even when several are missing.
    missingId: {
      id = R.id.aviAirportPickup;
      // findChildViewById returns null when the ID is not found beneath the root, which the null
      // check after each lookup relies on. The declared type of the local fixes the cast applied
      // to the result.
      AVLoadingIndicatorView aviAirportPickup = ViewBindings.findChildViewById(rootView, id);
      if (aviAirportPickup == null) {
        break missingId;
      }

      id = R.id.cardViewAirportPickup;
      CardView cardViewAirportPickup = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAirportPickup == null) {
        break missingId;
      }

      id = R.id.imgBackToVehicles;
      ImageView imgBackToVehicles = ViewBindings.findChildViewById(rootView, id);
      if (imgBackToVehicles == null) {
        break missingId;
      }

      id = R.id.imgDriverDropDown;
      ImageView imgDriverDropDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDriverDropDown == null) {
        break missingId;
      }

      id = R.id.imgDriverLogistics;
      CircleImageView imgDriverLogistics = ViewBindings.findChildViewById(rootView, id);
      if (imgDriverLogistics == null) {
        break missingId;
      }

      id = R.id.imgQR;
      ImageView imgQR = ViewBindings.findChildViewById(rootView, id);
      if (imgQR == null) {
        break missingId;
      }

      id = R.id.imgSelectedVehicle;
      ImageView imgSelectedVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedVehicle == null) {
        break missingId;
      }

      id = R.id.layoutVehicleItem;
      LinearLayout layoutVehicleItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutVehicleItem == null) {
        break missingId;
      }

      id = R.id.llAirportCancelling;
      LinearLayout llAirportCancelling = ViewBindings.findChildViewById(rootView, id);
      if (llAirportCancelling == null) {
        break missingId;
      }

      id = R.id.llAirportPickup;
      LinearLayout llAirportPickup = ViewBindings.findChildViewById(rootView, id);
      if (llAirportPickup == null) {
        break missingId;
      }

      id = R.id.llAirportPickupCancel;
      LinearLayout llAirportPickupCancel = ViewBindings.findChildViewById(rootView, id);
      if (llAirportPickupCancel == null) {
        break missingId;
      }

      id = R.id.llMoreInfoPayments;
      LinearLayout llMoreInfoPayments = ViewBindings.findChildViewById(rootView, id);
      if (llMoreInfoPayments == null) {
        break missingId;
      }

      id = R.id.llMoreInfoPreferred;
      LinearLayout llMoreInfoPreferred = ViewBindings.findChildViewById(rootView, id);
      if (llMoreInfoPreferred == null) {
        break missingId;
      }

      id = R.id.llMoreInfoPromo;
      LinearLayout llMoreInfoPromo = ViewBindings.findChildViewById(rootView, id);
      if (llMoreInfoPromo == null) {
        break missingId;
      }

      id = R.id.llPayment;
      LinearLayout llPayment = ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      id = R.id.llPreferred;
      LinearLayout llPreferred = ViewBindings.findChildViewById(rootView, id);
      if (llPreferred == null) {
        break missingId;
      }

      id = R.id.llPromo;
      LinearLayout llPromo = ViewBindings.findChildViewById(rootView, id);
      if (llPromo == null) {
        break missingId;
      }

      id = R.id.llRequestDetails;
      LinearLayout llRequestDetails = ViewBindings.findChildViewById(rootView, id);
      if (llRequestDetails == null) {
        break missingId;
      }

      id = R.id.llTripOptions;
      LinearLayout llTripOptions = ViewBindings.findChildViewById(rootView, id);
      if (llTripOptions == null) {
        break missingId;
      }

      // The second loading indicator. Like every lookup here, it is checked only for presence, not
      // for visibility or state.
      id = R.id.loadingDriverImage;
      AVLoadingIndicatorView loadingDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingDriverImage == null) {
        break missingId;
      }

      id = R.id.txtPaymentTitle;
      TextView txtPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentTitle == null) {
        break missingId;
      }

      id = R.id.txtPreferredMessage;
      TextView txtPreferredMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtPreferredMessage == null) {
        break missingId;
      }

      id = R.id.txtPreferredTitle;
      TextView txtPreferredTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPreferredTitle == null) {
        break missingId;
      }

      id = R.id.txtPromoCodeTitle;
      TextView txtPromoCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoCodeTitle == null) {
        break missingId;
      }

      id = R.id.txtReasonRef;
      TextView txtReasonRef = ViewBindings.findChildViewById(rootView, id);
      if (txtReasonRef == null) {
        break missingId;
      }

      id = R.id.txtSelectedFare;
      TextView txtSelectedFare = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedFare == null) {
        break missingId;
      }

      id = R.id.txtSelectedLabel;
      // The only lookup typed as Txt. The layout must declare this ID with that class, or the
      // implicit cast at this assignment fails before the null check runs.
      Txt txtSelectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedLabel == null) {
        break missingId;
      }

      id = R.id.txtSelectedName;
      TextView txtSelectedName = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedName == null) {
        break missingId;
      }

      id = R.id.txtSelectedPaymentMode;
      TextView txtSelectedPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedPaymentMode == null) {
        break missingId;
      }

      id = R.id.txtTripCode;
      TextView txtTripCode = ViewBindings.findChildViewById(rootView, id);
      if (txtTripCode == null) {
        break missingId;
      }

      // The last lookup. If it passes, all thirty-one locals are non-null for the construction
      // that follows.
      id = R.id.txtTripCodeText;
      TextView txtTripCodeText = ViewBindings.findChildViewById(rootView, id);
      if (txtTripCodeText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is handed a view that is not a
      // LinearLayout, even after every child lookup has succeeded.
      return new RequestdetailsStarboyBinding((LinearLayout) rootView, aviAirportPickup,
          cardViewAirportPickup, imgBackToVehicles, imgDriverDropDown, imgDriverLogistics, imgQR,
          imgSelectedVehicle, layoutVehicleItem, llAirportCancelling, llAirportPickup,
          llAirportPickupCancel, llMoreInfoPayments, llMoreInfoPreferred, llMoreInfoPromo,
          llPayment, llPreferred, llPromo, llRequestDetails, llTripOptions, loadingDriverImage,
          txtPaymentTitle, txtPreferredMessage, txtPreferredTitle, txtPromoCodeTitle, txtReasonRef,
          txtSelectedFare, txtSelectedLabel, txtSelectedName, txtSelectedPaymentMode, txtTripCode,
          txtTripCodeText);
    }
    // Reached only through a break, with id still set to the failing lookup. getResourceName
    // yields a name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
