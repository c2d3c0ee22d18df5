/*
 * Wraps one inflated item_restaurant_list row, whose top view is a CardView, and exposes its
 * cards, images, layouts and text views as final fields so callers reach them without repeated
 * lookups. Both inflate methods build the view tree from the layout resource and then call bind,
 * which can also be given a tree inflated elsewhere. bind finds each child by id and hands them
 * all to the private constructor. No view is optional: the first id not found stops bind with a
 * NullPointerException naming that id. Once built, the object keeps no other state, and each field
 * points into the same view tree.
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

public final class ItemRestaurantListBinding implements ViewBinding {
  /**
   * The row's top view, returned by getRoot. bind stores this same object in cardRestaurants as
   * well.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not found by id: bind casts the root itself to CardView, so this field and getRoot return one
   * object.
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
  public final TextView txtPriceRange;

  @NonNull
  public final TextView txtRating;

  @NonNull
  public final TextView txtSpecialDeliveryFee;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitlePriceRange;

  /**
   * Private, so each instance comes from bind, which has already checked every child argument
   * against null. The constructor only stores them.
   */
  private ItemRestaurantListBinding(@NonNull CardView rootView,
      @NonNull CardView cardRestaurants, @NonNull CardView cardSpecialDeliveryFee,
      @NonNull CardView cardViewCategories, @NonNull CardView cardViewOfferText,
      @NonNull CardView cardViewPrepTime, @NonNull ImageView imgDestination,
      @NonNull ImageView imgFav, @NonNull ImageView imgIcon, @NonNull ImageView imgStar,
      @NonNull RelativeLayout llMain, @NonNull LinearLayout llRestaurant,
      @NonNull TextView txtCategories, @NonNull TextView txtClose, @NonNull TextView txtDeliveryFee,
      @NonNull TextView txtDescription, @NonNull TextView txtDistanceAway,
      @NonNull TextView txtOfferText, @NonNull TextView txtPrepTime,
      @NonNull TextView txtPriceRange, @NonNull TextView txtRating,
      @NonNull TextView txtSpecialDeliveryFee, @NonNull TextView txtTitle,
      @NonNull TextView txtTitlePriceRange) {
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
    this.txtPriceRange = txtPriceRange;
    this.txtRating = txtRating;
    this.txtSpecialDeliveryFee = txtSpecialDeliveryFee;
    this.txtTitle = txtTitle;
    this.txtTitlePriceRange = txtTitlePriceRange;
  }

  /**
   * Satisfies ViewBinding by returning the view bind received, already cast to CardView.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's top element are not turned into
   * layout params until the row is added to some container.
   */
  @NonNull
  public static ItemRestaurantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params suited to it, while attaching is done
   * afterwards by addView. That way the returned root is the row itself and not the parent. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ItemRestaurantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_restaurant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every child lookup happens in bind, so inflate and bind reject exactly the same incomplete
    // layouts.
    return bind(root);
  }

  /**
   * Builds the binding from a view tree already inflated from this layout. rootView must be a
   * CardView, or the cast throws ClassCastException before any lookup runs.
   */
  @NonNull
  public static ItemRestaurantListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view leaves the block with its id for the error.
    int id;
    missingId: {
      CardView cardRestaurants = (CardView) rootView;

      // Lookups run in field order and stop at the first failure. For example, if imgFav and
      // txtTitle were both absent, the error names imgFav, whose check comes earlier, and txtTitle
      // is never searched.
      id = R.id.cardSpecialDeliveryFee;
      // The result is assigned to the declared type, so a view of another class under this id
      // throws ClassCastException here instead of the missing-view error.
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

      id = R.id.txtPriceRange;
      TextView txtPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceRange == null) {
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

      id = R.id.txtTitlePriceRange;
      TextView txtTitlePriceRange = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePriceRange == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The root is passed twice, once as the
      // root and once as cardRestaurants.
      return new ItemRestaurantListBinding((CardView) rootView, cardRestaurants,
          cardSpecialDeliveryFee, cardViewCategories, cardViewOfferText, cardViewPrepTime,
          imgDestination, imgFav, imgIcon, imgStar, llMain, llRestaurant, txtCategories, txtClose,
          txtDeliveryFee, txtDescription, txtDistanceAway, txtOfferText, txtPrepTime, txtPriceRange,
          txtRating, txtSpecialDeliveryFee, txtTitle, txtTitlePriceRange);
    }
    // Reached only through a break, so id still holds the id that failed. getResourceName turns it
    // into a readable name in the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to survive an incomplete layout must catch NullPointerException, since
    // that is the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
