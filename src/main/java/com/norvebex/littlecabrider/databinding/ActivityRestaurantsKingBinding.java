/*
 * Wraps the inflated restaurants layout, whose root is a RelativeLayout, in an object exposing its
 * 19 child views as typed final fields. Control runs from inflate, which creates the view tree, to
 * bind, which looks up each child by id in declaration order. bind then passes the results to the
 * private constructor. A lookup that returns null ends the sequence at once and throws a
 * NullPointerException naming that id. So a caller either gets a binding with every field set or
 * an exception, never a partly filled object. The fields are set once and never change, so a
 * binding stays tied to the one view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.TxtSemiBold;

/**
 * Instances are immutable: all view references are final and set once in the constructor.
 */
public final class ActivityRestaurantsKingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardMyOrders;

  @NonNull
  public final ImageView imgHistoryIcon;

  @NonNull
  public final ImageView imgIconNorestaurant;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMyOrders;

  @NonNull
  public final LinearLayout llNoOrders;

  @NonNull
  public final LinearLayout llNoRestaurants;

  @NonNull
  public final LinearLayout llShimmerProducts;

  @NonNull
  public final LinearLayout llShimmerRestaurants;

  @NonNull
  public final LinearLayout llSpecialOffers;

  @NonNull
  public final RecyclerView reclOrderHistory;

  @NonNull
  public final RecyclerView reclRestaurantCategories;

  @NonNull
  public final RecyclerView reclRestaurants;

  @NonNull
  public final RecyclerView reclRestaurantsOffers;

  @NonNull
  public final TextView txtAllShops;

  @NonNull
  public final TextView txtNoOrders;

  @NonNull
  public final TextView txtNoRestaurants;

  /**
   * Unlike the other text fields, this one is typed as the app's TxtSemiBold, so bind needs that
   * exact class at txtRestaurantName.
   */
  @NonNull
  public final TxtSemiBold txtRestaurantName;

  @NonNull
  public final TextView txtSpecialOffers;

  private ActivityRestaurantsKingBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardMyOrders, @NonNull ImageView imgHistoryIcon,
      @NonNull ImageView imgIconNorestaurant, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llMyOrders, @NonNull LinearLayout llNoOrders,
      @NonNull LinearLayout llNoRestaurants, @NonNull LinearLayout llShimmerProducts,
      @NonNull LinearLayout llShimmerRestaurants, @NonNull LinearLayout llSpecialOffers,
      @NonNull RecyclerView reclOrderHistory, @NonNull RecyclerView reclRestaurantCategories,
      @NonNull RecyclerView reclRestaurants, @NonNull RecyclerView reclRestaurantsOffers,
      @NonNull TextView txtAllShops, @NonNull TextView txtNoOrders, @NonNull TextView txtNoRestaurants,
      @NonNull TxtSemiBold txtRestaurantName, @NonNull TextView txtSpecialOffers) {
    this.rootView = rootView;
    this.cardMyOrders = cardMyOrders;
    this.imgHistoryIcon = imgHistoryIcon;
    this.imgIconNorestaurant = imgIconNorestaurant;
    this.llMain = llMain;
    this.llMyOrders = llMyOrders;
    this.llNoOrders = llNoOrders;
    this.llNoRestaurants = llNoRestaurants;
    this.llShimmerProducts = llShimmerProducts;
    this.llShimmerRestaurants = llShimmerRestaurants;
    this.llSpecialOffers = llSpecialOffers;
    this.reclOrderHistory = reclOrderHistory;
    this.reclRestaurantCategories = reclRestaurantCategories;
    this.reclRestaurants = reclRestaurants;
    this.reclRestaurantsOffers = reclRestaurantsOffers;
    this.txtAllShops = txtAllShops;
    this.txtNoOrders = txtNoOrders;
    this.txtNoRestaurants = txtNoRestaurants;
    this.txtRestaurantName = txtRestaurantName;
    this.txtSpecialOffers = txtSpecialOffers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestaurantsKingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a
    // container and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestaurantsKingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here because attachToRoot is false;
    // attaching happens in the next step so that both paths end in bind.
    View root = inflater.inflate(R.layout.activity_restaurants_king, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must supply a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestaurantsKingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break skips the return and lands on the error path below, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.cardMyOrders;
      // The generic return type is inferred from this CardView variable; if a view of another
      // class carries this id, the implicit cast throws ClassCastException instead of yielding
      // null.
      CardView cardMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (cardMyOrders == null) {
        break missingId;
      }

      id = R.id.imgHistoryIcon;
      ImageView imgHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgHistoryIcon == null) {
        break missingId;
      }

      // The resource id is img_icon_norestaurant while the field is imgIconNorestaurant, so an
      // error message for this view shows the snake_case resource name.
      id = R.id.img_icon_norestaurant;
      ImageView imgIconNorestaurant = ViewBindings.findChildViewById(rootView, id);
      if (imgIconNorestaurant == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llMyOrders;
      LinearLayout llMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (llMyOrders == null) {
        break missingId;
      }

      id = R.id.llNoOrders;
      LinearLayout llNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (llNoOrders == null) {
        break missingId;
      }

      id = R.id.llNoRestaurants;
      LinearLayout llNoRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (llNoRestaurants == null) {
        break missingId;
      }

      id = R.id.llShimmerProducts;
      LinearLayout llShimmerProducts = ViewBindings.findChildViewById(rootView, id);
      if (llShimmerProducts == null) {
        break missingId;
      }

      id = R.id.llShimmerRestaurants;
      LinearLayout llShimmerRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (llShimmerRestaurants == null) {
        break missingId;
      }

      id = R.id.llSpecialOffers;
      LinearLayout llSpecialOffers = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialOffers == null) {
        break missingId;
      }

      // Lookups keep the field order, so when several views are missing the message names the
      // earliest one; with both reclOrderHistory and txtSpecialOffers absent, only
      // reclOrderHistory is reported.
      id = R.id.reclOrderHistory;
      RecyclerView reclOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (reclOrderHistory == null) {
        break missingId;
      }

      id = R.id.reclRestaurantCategories;
      RecyclerView reclRestaurantCategories = ViewBindings.findChildViewById(rootView, id);
      if (reclRestaurantCategories == null) {
        break missingId;
      }

      id = R.id.reclRestaurants;
      RecyclerView reclRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (reclRestaurants == null) {
        break missingId;
      }

      id = R.id.reclRestaurantsOffers;
      RecyclerView reclRestaurantsOffers = ViewBindings.findChildViewById(rootView, id);
      if (reclRestaurantsOffers == null) {
        break missingId;
      }

      id = R.id.txtAllShops;
      TextView txtAllShops = ViewBindings.findChildViewById(rootView, id);
      if (txtAllShops == null) {
        break missingId;
      }

      id = R.id.txtNoOrders;
      TextView txtNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOrders == null) {
        break missingId;
      }

      id = R.id.txtNoRestaurants;
      TextView txtNoRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (txtNoRestaurants == null) {
        break missingId;
      }

      id = R.id.txtRestaurantName;
      TxtSemiBold txtRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (txtRestaurantName == null) {
        break missingId;
      }

      id = R.id.txtSpecialOffers;
      TextView txtSpecialOffers = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialOffers == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be the layout's RelativeLayout root; binding
      // any other view type throws ClassCastException even though all children were found.
      return new ActivityRestaurantsKingBinding((RelativeLayout) rootView, cardMyOrders,
          imgHistoryIcon, imgIconNorestaurant, llMain, llMyOrders, llNoOrders, llNoRestaurants,
          llShimmerProducts, llShimmerRestaurants, llSpecialOffers, reclOrderHistory,
          reclRestaurantCategories, reclRestaurants, reclRestaurantsOffers, txtAllShops, txtNoOrders,
          txtNoRestaurants, txtRestaurantName, txtSpecialOffers);
    }
    // Example message: "Missing required view with ID:
    // com.norvebex.littlecabrider:id/txtAllShops" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
