/*
 * Turns the item_merchants_services layout into an object holding typed references to its views,
 * including a nested CardView and a RecyclerView, so code that fills the item uses fields instead
 * of ID lookups. Either inflate overload inflates the layout and hands its root to bind, and bind
 * alone can wrap an already inflated view. bind checks every child and throws a
 * NullPointerException naming the first absent one, so a built instance has no null field. The
 * root must be a CardView and is stored both as the root and as cardRestaurants.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

/**
 * One instance per inflated item view; its final fields are assigned once in the private
 * constructor, which is reached only through bind.
 */
public final class ItemMerchantsServicesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A CardView found by ID inside the item, distinct from the root CardView.
   */
  @NonNull
  public final CardView cardPercentageOffer;

  /**
   * Not looked up: this is the root CardView, the same object getRoot returns.
   */
  @NonNull
  public final CardView cardRestaurants;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final LinearLayout llChangeSeats;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Only the RecyclerView reference is bound here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView reclExtraItemsDetails;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtPercentageOffer;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtSpecialPrice;

  @NonNull
  public final TextView txtTitle;

  private ItemMerchantsServicesBinding(@NonNull CardView rootView,
      @NonNull CardView cardPercentageOffer, @NonNull CardView cardRestaurants,
      @NonNull ImageView imgAdd, @NonNull ImageView imgIcon, @NonNull ImageView imgMinus,
      @NonNull LinearLayout llChangeSeats, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llItem, @NonNull RecyclerView reclExtraItemsDetails,
      @NonNull TextView txtDescription, @NonNull TextView txtPercentageOffer,
      @NonNull TextView txtPrice, @NonNull TextView txtQuantity, @NonNull TextView txtSpecialPrice,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardPercentageOffer = cardPercentageOffer;
    this.cardRestaurants = cardRestaurants;
    this.imgAdd = imgAdd;
    this.imgIcon = imgIcon;
    this.imgMinus = imgMinus;
    this.llChangeSeats = llChangeSeats;
    this.llContent = llContent;
    this.llItem = llItem;
    this.reclExtraItemsDetails = reclExtraItemsDetails;
    this.txtDescription = txtDescription;
    this.txtPercentageOffer = txtPercentageOffer;
    this.txtPrice = txtPrice;
    this.txtQuantity = txtQuantity;
    this.txtSpecialPrice = txtSpecialPrice;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent without attaching, so the root has no parent-based LayoutParams.
   */
  @NonNull
  public static ItemMerchantsServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantsServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item's root, and the parent, if one is given, only
    // supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.item_merchants_services, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order; if both imgAdd and txtSpecialPrice are absent, only imgAdd is
   * reported, since the first break ends the block.
   */
  @NonNull
  public static ItemMerchantsServicesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is updated before every lookup, so the value left after a break is the one that failed.
      id = R.id.cardPercentageOffer;
      // cardPercentageOffer is checked first, so an absent nested card is reported even when the
      // root is not a CardView, because the root's cast only runs afterward.
      CardView cardPercentageOffer = ViewBindings.findChildViewById(rootView, id);
      if (cardPercentageOffer == null) {
        break missingId;
      }

      CardView cardRestaurants = (CardView) rootView;

      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.llChangeSeats;
      LinearLayout llChangeSeats = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSeats == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.reclExtraItemsDetails;
      // The view under this ID must be a RecyclerView or a subclass; another class makes this
      // assignment throw ClassCastException.
      RecyclerView reclExtraItemsDetails = ViewBindings.findChildViewById(rootView, id);
      if (reclExtraItemsDetails == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtPercentageOffer;
      TextView txtPercentageOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentageOffer == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtQuantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txtSpecialPrice;
      TextView txtSpecialPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialPrice == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast once more for the root field, so the rootView and cardRestaurants
      // arguments refer to the same CardView.
      return new ItemMerchantsServicesBinding((CardView) rootView, cardPercentageOffer,
          cardRestaurants, imgAdd, imgIcon, imgMinus, llChangeSeats, llContent, llItem,
          reclExtraItemsDetails, txtDescription, txtPercentageOffer, txtPrice, txtQuantity,
          txtSpecialPrice, txtTitle);
    }
    // getResourceName returns the package:type/entry name, so the message ends in, for example,
    // id/txtSpecialPrice instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
