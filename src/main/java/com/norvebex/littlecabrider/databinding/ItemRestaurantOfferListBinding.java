/*
 * Wraps one inflated item_restaurant_offer_list row, whose top view is a CardView, and exposes its
 * child views as final fields. It carries the same views as ItemRestaurantListBinding except for
 * the two price-range text views. Inflation always ends in bind, which looks up each child by id
 * in a fixed order and passes the results to the private constructor. The first absent id aborts
 * with a NullPointerException naming it. The object holds nothing beyond these references into one
 * view tree.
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

public final class ItemRestaurantOfferListBinding implements ViewBinding {
  /**
   * The CardView at the top of the row, also stored as cardRestaurants, because bind uses the root
   * for both.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Taken from the root by a cast and not by an id search, so it can never be the view that bind
   * reports as missing.
   */
  @NonNull
  public final CardView cardRestaurants;

  @NonNull
  public final CardView cardSpecialDeliveryFee;

  @NonNull
  public final CardView cardViewCategories;

  @NonNull
  public final CardView cardViewOfferText;

  @NonNull
  public final CardView cardViewPrepTime;

  @NonNull
  public final ImageView imgDestination;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout llRestaurant;

  @NonNull
  public final TextView txtCategories;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtDeliveryFee;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDistanceAway;

  @NonNull
  public final TextView txtOfferText;

  @NonNull
  public final TextView txtPrepTime;

  @NonNull
  public final TextView txtRating;

  @NonNull
  public final TextView txtSpecialDeliveryFee;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, after every child was found. Argument order must match the call in bind
   * exactly, because most neighbouring parameters share a type and a swap would still compile.
   */
  private ItemRestaurantOfferListBinding(@NonNull CardView rootView,
      @NonNull CardView cardRestaurants, @NonNull CardView cardSpecialDeliveryFee,
      @NonNull CardView cardViewCategories, @NonNull CardView cardViewOfferText,
      @NonNull CardView cardViewPrepTime, @NonNull ImageView imgDestination,
      @NonNull ImageView imgFav, @NonNull ImageView imgIcon, @NonNull ImageView imgStar,
      @NonNull RelativeLayout llMain, @NonNull LinearLayout llRestaurant,
      @NonNull TextView txtCategories, @NonNull TextView txtClose, @NonNull TextView txtDeliveryFee,
      @NonNull TextView txtDescription, @NonNull TextView txtDistanceAway,
      @NonNull TextView txtOfferText, @NonNull TextView txtPrepTime, @NonNull TextView txtRating,
      @NonNull TextView txtSpecialDeliveryFee, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardRestaurants = cardRestaurants;
    this.cardSpecialDeliveryFee = cardSpecialDeliveryFee;
    this.cardViewCategories = cardViewCategories;
    this.cardViewOfferText = cardViewOfferText;
    this.cardViewPrepTime = cardViewPrepTime;
    this.imgDestination = imgDestination;
    this.imgFav = imgFav;
    this.imgIcon = imgIcon;
    this.imgStar = imgStar;
    this.llMain = llMain;
    this.llRestaurant = llRestaurant;
    this.txtCategories = txtCategories;
    this.txtClose = txtClose;
    this.txtDeliveryFee = txtDeliveryFee;
    this.txtDescription = txtDescription;
    this.txtDistanceAway = txtDistanceAway;
    this.txtOfferText = txtOfferText;
    this.txtPrepTime = txtPrepTime;
    this.txtRating = txtRating;
    this.txtSpecialDeliveryFee = txtSpecialDeliveryFee;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the row's top-level layout_ attributes yield no layout params until it
   * is placed in a container.
   */
  @NonNull
  public static ItemRestaurantOfferListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so it can build matching layout params, and the actual
   * attach happens through addView. The result's root is therefore always the row. A true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static ItemRestaurantOfferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_restaurant_offer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all validation, so a row from either inflate path meets the same requirements.
    return bind(root);
  }

  /**
   * Accepts a tree inflated from this layout. A root that is not a CardView fails the cast with
   * ClassCastException before any child is searched.
   */
  @NonNull
  public static ItemRestaurantOfferListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view leaves the block with its id for the error.
    int id;
    missingId: {
      CardView cardRestaurants = (CardView) rootView;

      // Children are checked in field order, and only the first absent one is reported. For
      // example, with both cardViewOfferText and txtRating absent, the message names
      // cardViewOfferText.
      id = R.id.cardSpecialDeliveryFee;
      // A view found under this id but of another class fails the assignment with
      // ClassCastException, not with the missing-view error.
      CardView cardSpecialDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (cardSpecialDeliveryFee == null) {
        break missingId;
      }

      id = R.id.cardViewCategories;
      CardView cardViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCategories == null) {
        break missingId;
      }

      id = R.id.cardViewOfferText;
      CardView cardViewOfferText = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOfferText == null) {
        break missingId;
      }

      id = R.id.cardViewPrepTime;
      CardView cardViewPrepTime = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPrepTime == null) {
        break missingId;
      }

      id = R.id.imgDestination;
      ImageView imgDestination = ViewBindings.findChildViewById(rootView, id);
      if (imgDestination == null) {
        break missingId;
      }

      id = R.id.imgFav;
      ImageView imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgStar;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.llMain;
      RelativeLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llRestaurant;
      LinearLayout llRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (llRestaurant == null) {
        break missingId;
      }

      id = R.id.txtCategories;
      TextView txtCategories = ViewBindings.findChildViewById(rootView, id);
      if (txtCategories == null) {
        break missingId;
      }

      id = R.id.txtClose;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txtDeliveryFee;
      TextView txtDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryFee == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtDistanceAway;
      TextView txtDistanceAway = ViewBindings.findChildViewById(rootView, id);
      if (txtDistanceAway == null) {
        break missingId;
      }

      id = R.id.txtOfferText;
      TextView txtOfferText = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferText == null) {
        break missingId;
      }

      id = R.id.txtPrepTime;
      TextView txtPrepTime = ViewBindings.findChildViewById(rootView, id);
      if (txtPrepTime == null) {
        break missingId;
      }

      id = R.id.txtRating;
      TextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      id = R.id.txtSpecialDeliveryFee;
      TextView txtSpecialDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialDeliveryFee == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Only reached after all twenty lookups returned non-null. The root fills both the root slot
      // and cardRestaurants.
      return new ItemRestaurantOfferListBinding((CardView) rootView, cardRestaurants,
          cardSpecialDeliveryFee, cardViewCategories, cardViewOfferText, cardViewPrepTime,
          imgDestination, imgFav, imgIcon, imgStar, llMain, llRestaurant, txtCategories, txtClose,
          txtDeliveryFee, txtDescription, txtDistanceAway, txtOfferText, txtPrepTime, txtRating,
          txtSpecialDeliveryFee, txtTitle);
    }
    // id keeps the value of the lookup that broke out of the block, and getResourceName renders it
    // as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name instead of the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
