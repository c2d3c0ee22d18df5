/*
 * Holds direct references to the views of the item_merchants_services_gifts layout, so callers can
 * reach its loading indicators, images, inner layouts, list and text views without repeated
 * lookups. Callers get an instance from either inflate overload, which inflates the layout and
 * hands the new root to bind, or by calling bind on a view they already have. bind looks up each
 * required child by id in a fixed order, stops at the first one missing and throws
 * NullPointerException naming it, so a returned instance has every field filled. The root CardView
 * is stored twice, as rootView and as cardRestaurants.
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
import com.wang.avi.AVLoadingIndicatorView;

public final class ItemMerchantsServicesGiftsBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the passed view to CardView and stores
   * it here, so this is the same object as cardRestaurants.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AVLoadingIndicatorView avActivate;

  @NonNull
  public final AVLoadingIndicatorView avDeleting;

  @NonNull
  public final CardView cardPercentageOffer;

  /**
   * bind fills this with the root view itself rather than with an id lookup, so it refers to the
   * same CardView as rootView.
   */
  @NonNull
  public final CardView cardRestaurants;

  @NonNull
  public final ImageView imgActivate;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgDelete;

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

  @NonNull
  public final LinearLayout llVerify;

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

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor just stores them.
   */
  private ItemMerchantsServicesGiftsBinding(@NonNull CardView rootView,
      @NonNull AVLoadingIndicatorView avActivate, @NonNull AVLoadingIndicatorView avDeleting,
      @NonNull CardView cardPercentageOffer, @NonNull CardView cardRestaurants,
      @NonNull ImageView imgActivate, @NonNull ImageView imgAdd, @NonNull ImageView imgDelete,
      @NonNull ImageView imgIcon, @NonNull ImageView imgMinus, @NonNull LinearLayout llChangeSeats,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llItem, @NonNull LinearLayout llVerify,
      @NonNull RecyclerView reclExtraItemsDetails, @NonNull TextView txtDescription,
      @NonNull TextView txtPercentageOffer, @NonNull TextView txtPrice,
      @NonNull TextView txtQuantity, @NonNull TextView txtSpecialPrice,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.avActivate = avActivate;
    this.avDeleting = avDeleting;
    this.cardPercentageOffer = cardPercentageOffer;
    this.cardRestaurants = cardRestaurants;
    this.imgActivate = imgActivate;
    this.imgAdd = imgAdd;
    this.imgDelete = imgDelete;
    this.imgIcon = imgIcon;
    this.imgMinus = imgMinus;
    this.llChangeSeats = llChangeSeats;
    this.llContent = llContent;
    this.llItem = llItem;
    this.llVerify = llVerify;
    this.reclExtraItemsDetails = reclExtraItemsDetails;
    this.txtDescription = txtDescription;
    this.txtPercentageOffer = txtPercentageOffer;
    this.txtPrice = txtPrice;
    this.txtQuantity = txtQuantity;
    this.txtSpecialPrice = txtSpecialPrice;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the CardView that was passed to bind, typed as CardView rather than View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container and the view comes back unattached.
   */
  @NonNull
  public static ItemMerchantsServicesGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantsServicesGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout parameters built for that container, but passes false
    // for attachment, because attaching during inflation would return the parent instead of the
    // new root that bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_merchants_services_gifts, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantsServicesGiftsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avActivate;
      // findChildViewById searches below rootView and returns null both when no descendant has the
      // id and when rootView is not a ViewGroup, so a plain leaf view passed in fails on this
      // first lookup.
      AVLoadingIndicatorView avActivate = ViewBindings.findChildViewById(rootView, id);
      if (avActivate == null) {
        break missingId;
      }

      id = R.id.avDeleting;
      AVLoadingIndicatorView avDeleting = ViewBindings.findChildViewById(rootView, id);
      if (avDeleting == null) {
        break missingId;
      }

      id = R.id.cardPercentageOffer;
      CardView cardPercentageOffer = ViewBindings.findChildViewById(rootView, id);
      if (cardPercentageOffer == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a CardView throws ClassCastException
      // here, but only after the three lookups above have succeeded, so a missing indicator or
      // card is reported first.
      CardView cardRestaurants = (CardView) rootView;

      id = R.id.imgActivate;
      ImageView imgActivate = ViewBindings.findChildViewById(rootView, id);
      if (imgActivate == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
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

      id = R.id.llVerify;
      LinearLayout llVerify = ViewBindings.findChildViewById(rootView, id);
      if (llVerify == null) {
        break missingId;
      }

      id = R.id.reclExtraItemsDetails;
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

      // Reached only when all nineteen lookups succeeded; the second cast of rootView yields the
      // same object as cardRestaurants, so getRoot and that field refer to one view.
      return new ItemMerchantsServicesGiftsBinding((CardView) rootView, avActivate, avDeleting,
          cardPercentageOffer, cardRestaurants, imgActivate, imgAdd, imgDelete, imgIcon, imgMinus,
          llChangeSeats, llContent, llItem, llVerify, reclExtraItemsDetails, txtDescription,
          txtPercentageOffer, txtPrice, txtQuantity, txtSpecialPrice, txtTitle);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. getResourceName
    // turns it into a readable name such as "com.norvebex.littlecabrider:id/txtTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported only by exception: bind never returns null, so callers need no null
    // check on its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
