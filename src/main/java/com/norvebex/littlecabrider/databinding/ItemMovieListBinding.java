/*
 * Holds references to the views of the item_movie_list layout, a CardView root that contains
 * nested cards, images, a RelativeLayout, two LinearLayouts and nine text views. inflate creates
 * the root and hands it to bind. bind first casts the root and then fetches every other child by
 * id in a fixed order, throwing NullPointerException that names the first id not found. An
 * instance therefore exists only with all fields non-null, and cardRestaurants and rootView refer
 * to the same CardView.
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

public final class ItemMovieListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the passed view here after casting it, so that view must be a
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, taken from the root by a cast rather than by an id lookup.
   */
  @NonNull
  public final CardView cardRestaurants;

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
  public final LinearLayout llRideCost;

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
  public final TextView txtTitle;

  /**
   * Private: only bind creates instances, after it has checked each argument, so the constructor
   * stores them without further checks.
   */
  private ItemMovieListBinding(@NonNull CardView rootView, @NonNull CardView cardRestaurants,
      @NonNull CardView cardViewCategories, @NonNull CardView cardViewOfferText,
      @NonNull CardView cardViewPrepTime, @NonNull ImageView imgDestination,
      @NonNull ImageView imgFav, @NonNull ImageView imgIcon, @NonNull ImageView imgStar,
      @NonNull RelativeLayout llMain, @NonNull LinearLayout llRestaurant,
      @NonNull LinearLayout llRideCost, @NonNull TextView txtCategories,
      @NonNull TextView txtClose, @NonNull TextView txtDeliveryFee,
      @NonNull TextView txtDescription, @NonNull TextView txtDistanceAway,
      @NonNull TextView txtOfferText, @NonNull TextView txtPrepTime,
      @NonNull TextView txtRating, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardRestaurants = cardRestaurants;
    this.cardViewCategories = cardViewCategories;
    this.cardViewOfferText = cardViewOfferText;
    this.cardViewPrepTime = cardViewPrepTime;
    this.imgDestination = imgDestination;
    this.imgFav = imgFav;
    this.imgIcon = imgIcon;
    this.imgStar = imgStar;
    this.llMain = llMain;
    this.llRestaurant = llRestaurant;
    this.llRideCost = llRideCost;
    this.txtCategories = txtCategories;
    this.txtClose = txtClose;
    this.txtDeliveryFee = txtDeliveryFee;
    this.txtDescription = txtDescription;
    this.txtDistanceAway = txtDistanceAway;
    this.txtOfferText = txtOfferText;
    this.txtPrepTime = txtPrepTime;
    this.txtRating = txtRating;
    this.txtTitle = txtTitle;
  }

  /**
   * Exposes the stored root typed as CardView, so callers can use card-specific methods without
   * casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied against any container, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout parameters but never attaches during inflation, since that would
    // return the parent instead of the new CardView that bind expects.
    View root = inflater.inflate(R.layout.item_movie_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a CardView fails with ClassCastException
      // before any lookup runs, not with the missing-view exception below.
      CardView cardRestaurants = (CardView) rootView;
      id = R.id.cardViewCategories;
      // findChildViewById searches below the root, not the root itself, and returns null for a
      // root that is not a ViewGroup, a case the cast above has already ruled out.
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
      // The field is typed RelativeLayout, so the view with this id must be one; the lookup's
      // generic result is cast on assignment, and a view of another type throws
      // ClassCastException.
      RelativeLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llRestaurant;
      LinearLayout llRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (llRestaurant == null) {
        break missingId;
      }

      id = R.id.llRideCost;
      LinearLayout llRideCost = ViewBindings.findChildViewById(rootView, id);
      if (llRideCost == null) {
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

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; rootView is cast again here and is
      // identical to cardRestaurants.
      return new ItemMovieListBinding((CardView) rootView, cardRestaurants, cardViewCategories,
          cardViewOfferText, cardViewPrepTime, imgDestination, imgFav, imgIcon, imgStar, llMain,
          llRestaurant, llRideCost, txtCategories, txtClose, txtDeliveryFee, txtDescription,
          txtDistanceAway, txtOfferText, txtPrepTime, txtRating, txtTitle);
    }
    // Reached only through a break, so id is the id whose lookup returned null. For example, a
    // missing rating view yields "Missing required view with ID:
    // com.norvebex.littlecabrider:id/txtRating".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a caller sees either a fully populated binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
