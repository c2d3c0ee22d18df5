/*
 * Binds the layout_supervise_item_starboy layout, whose root is a RelativeLayout, to final typed
 * references for its required descendants. Both inflate overloads inflate without attaching, add
 * the root to the parent themselves when asked, and finish in bind. bind searches each id in a
 * fixed order and hands the results to the private constructor. A missing id ends the search and
 * is thrown as a NullPointerException naming that resource, so an instance exists only when every
 * lookup succeeded.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

/**
 * All fields are final and set once in the constructor, so each instance stays tied to the single
 * inflation it was bound from.
 */
public final class LayoutSuperviseItemStarboyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardUseTicket;

  @NonNull
  public final CardView cardView;

  /**
   * Declared as TextView, so any TextView subclass under these ids satisfies the lookup in bind,
   * and callers reach these views only through TextView's methods.
   */
  @NonNull
  public final TextView edtNewDropOff;

  @NonNull
  public final TextView edtNewPickUp;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgCorpGift;

  @NonNull
  public final ImageView imgMyLocation;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llEstimate;

  @NonNull
  public final LinearLayout llExpiry;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llNewMyLocation;

  @NonNull
  public final TextView txtApprove;

  @NonNull
  public final TextView txtCorporate;

  /**
   * The only field typed as Txt here; the view under this id must be a Txt or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Txt txtEstimate;

  @NonNull
  public final TextView txtExpiryDate;

  @NonNull
  public final TextView txtExpiryTitle;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtReason;

  @NonNull
  public final TextView txtVehicle;

  /**
   * Private, so bind is the only way in. Parameters follow the alphabetical field order, and many
   * share a type (ImageView, TextView), so swapped arguments of the same type would compile and
   * bind the wrong view.
   */
  private LayoutSuperviseItemStarboyBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardUseTicket, @NonNull CardView cardView, @NonNull TextView edtNewDropOff,
      @NonNull TextView edtNewPickUp, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView imgCall, @NonNull ImageView imgCorpGift, @NonNull ImageView imgMyLocation,
      @NonNull LinearLayout llCall, @NonNull LinearLayout llEstimate, @NonNull LinearLayout llExpiry,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llNewMyLocation,
      @NonNull TextView txtApprove, @NonNull TextView txtCorporate, @NonNull Txt txtEstimate,
      @NonNull TextView txtExpiryDate, @NonNull TextView txtExpiryTitle, @NonNull TextView txtName,
      @NonNull TextView txtPhone, @NonNull TextView txtReason, @NonNull TextView txtVehicle) {
    this.rootView = rootView;
    this.cardUseTicket = cardUseTicket;
    this.cardView = cardView;
    this.edtNewDropOff = edtNewDropOff;
    this.edtNewPickUp = edtNewPickUp;
    this.image1 = image1;
    this.image2 = image2;
    this.imgCall = imgCall;
    this.imgCorpGift = imgCorpGift;
    this.imgMyLocation = imgMyLocation;
    this.llCall = llCall;
    this.llEstimate = llEstimate;
    this.llExpiry = llExpiry;
    this.llMain = llMain;
    this.llNewMyLocation = llNewMyLocation;
    this.txtApprove = txtApprove;
    this.txtCorporate = txtCorporate;
    this.txtEstimate = txtEstimate;
    this.txtExpiryDate = txtExpiryDate;
    this.txtExpiryTitle = txtExpiryTitle;
    this.txtName = txtName;
    this.txtPhone = txtPhone;
    this.txtReason = txtReason;
    this.txtVehicle = txtVehicle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows ViewBinding's View to RelativeLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static LayoutSuperviseItemStarboyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuperviseItemStarboyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than the parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.layout_supervise_item_starboy, parent, false);
    // Asking to attach with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuperviseItemStarboyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // id is set before every search, so a break leaves it holding the failing id. Example: with
    // image1 and txtPhone both absent, the search stops at image1 and only image1 is reported.
    missingId: {
      id = R.id.cardUseTicket;
      // The generic lookup's result is cast on assignment; a view of another class under this id
      // throws ClassCastException rather than breaking out.
      CardView cardUseTicket = ViewBindings.findChildViewById(rootView, id);
      if (cardUseTicket == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      id = R.id.imgCall;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.imgCorpGift;
      ImageView imgCorpGift = ViewBindings.findChildViewById(rootView, id);
      if (imgCorpGift == null) {
        break missingId;
      }

      id = R.id.imgMyLocation;
      ImageView imgMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgMyLocation == null) {
        break missingId;
      }

      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.llEstimate;
      LinearLayout llEstimate = ViewBindings.findChildViewById(rootView, id);
      if (llEstimate == null) {
        break missingId;
      }

      id = R.id.llExpiry;
      LinearLayout llExpiry = ViewBindings.findChildViewById(rootView, id);
      if (llExpiry == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llNewMyLocation;
      LinearLayout llNewMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (llNewMyLocation == null) {
        break missingId;
      }

      id = R.id.txtApprove;
      TextView txtApprove = ViewBindings.findChildViewById(rootView, id);
      if (txtApprove == null) {
        break missingId;
      }

      id = R.id.txtCorporate;
      TextView txtCorporate = ViewBindings.findChildViewById(rootView, id);
      if (txtCorporate == null) {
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

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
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

      id = R.id.txtVehicle;
      TextView txtVehicle = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a non-RelativeLayout root fails here
      // with ClassCastException.
      return new LayoutSuperviseItemStarboyBinding((RelativeLayout) rootView, cardUseTicket,
          cardView, edtNewDropOff, edtNewPickUp, image1, image2, imgCall, imgCorpGift,
          imgMyLocation, llCall, llEstimate, llExpiry, llMain, llNewMyLocation, txtApprove,
          txtCorporate, txtEstimate, txtExpiryDate, txtExpiryTitle, txtName, txtPhone, txtReason,
          txtVehicle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
