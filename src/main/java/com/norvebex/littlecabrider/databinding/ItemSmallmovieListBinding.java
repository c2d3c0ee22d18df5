/*
 * Gives typed access to the 20 public views of one inflated item_smallmovie_list layout. Either
 * inflate overload creates the view tree and passes it on to bind, which looks each child up once,
 * in a fixed order, and feeds the results to the private constructor. A tree built elsewhere can
 * go straight to bind. The root CardView is stored both as rootView and as cardRestaurants, and
 * all fields are final after construction.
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

public final class ItemSmallmovieListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Filled by casting the root rather than by an ID lookup, so it is identical to rootView.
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
   * Reached only from bind with every view already found, so none is null; keep the parameter
   * order in step with that call, since adjacent parameters of equal type could be swapped without
   * a compile error.
   */
  private ItemSmallmovieListBinding(@NonNull CardView rootView, @NonNull CardView cardRestaurants,
      @NonNull CardView cardViewCategories, @NonNull CardView cardViewOfferText,
      @NonNull CardView cardViewPrepTime, @NonNull ImageView imgDestination,
      @NonNull ImageView imgFav, @NonNull ImageView imgIcon, @NonNull ImageView imgStar,
      @NonNull RelativeLayout llMain, @NonNull LinearLayout llRestaurant,
      @NonNull LinearLayout llRideCost, @NonNull TextView txtCategories,
      @NonNull TextView txtClose, @NonNull TextView txtDeliveryFee, @NonNull TextView txtDescription,
      @NonNull TextView txtDistanceAway, @NonNull TextView txtOfferText,
      @NonNull TextView txtPrepTime, @NonNull TextView txtRating, @NonNull TextView txtTitle) {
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

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no container LayoutParams are applied and the view is left
   * unattached.
   */
  @NonNull
  public static ItemSmallmovieListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallmovieListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; if it were
    // true the inflater would return parent instead. parent still provides LayoutParams, and any
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.item_smallmovie_list, parent, false);
    // When attachToParent is true, parent must not be null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException for the first required ID that is absent, or with
   * ClassCastException when rootView is not a CardView or a found view does not match its field's
   * class, since findChildViewById's generic result is cast where it is assigned.
   */
  @NonNull
  public static ItemSmallmovieListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // No ID has been stored yet, so a root of another type fails here with ClassCastException
      // rather than the missing-view message.
      CardView cardRestaurants = (CardView) rootView;

      // id is assigned before every lookup so it names the failing view at the break; e.g. with
      // cardViewCategories present but cardViewOfferText absent, id holds R.id.cardViewOfferText
      // and no later view is checked.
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

      // llMain has to be found among the root's descendants, unlike cardRestaurants, which is the
      // root.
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

      // Only reached when each of the 19 lookups returned a view; the root is cast again for the
      // private field.
      return new ItemSmallmovieListBinding((CardView) rootView, cardRestaurants, cardViewCategories,
          cardViewOfferText, cardViewPrepTime, imgDestination, imgFav, imgIcon, imgStar, llMain,
          llRestaurant, llRideCost, txtCategories, txtClose, txtDeliveryFee, txtDescription,
          txtDistanceAway, txtOfferText, txtPrepTime, txtRating, txtTitle);
    }
    // Converts the numeric ID to its package:type/entry resource name for the message; an ID
    // unknown to these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
