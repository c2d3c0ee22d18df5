/*
 * Binds the activity_restaurants_starboy layout to typed, final view fields, so callers can reach
 * each widget without doing their own lookups. An instance comes from one of the inflate methods
 * or from bind on a root that is already inflated, and both inflate paths end in bind. bind looks
 * up every required child by id in a fixed order. The first one it cannot find aborts the whole
 * binding with a NullPointerException that names that id. After construction the object only holds
 * references and does no further lookups.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.TxtSemiBold;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Every field is final and is set once by the private constructor, and in this class only bind
 * calls that constructor, so no instance can exist with a view left unset.
 */
public final class ActivityRestaurantsStarboyBinding implements ViewBinding {
  /**
   * The inflated root, kept private and handed out through getRoot; its declared type is
   * LinearLayout, which is why bind casts the root before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardMyLocation;

  @NonNull
  public final ImageView imgIconNorestaurant;

  @NonNull
  public final LinearLayout llAllShops;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llNewOrder;

  @NonNull
  public final LinearLayout llNoOrders;

  @NonNull
  public final LinearLayout llNoRestaurants;

  @NonNull
  public final LinearLayout llOrderHistory;

  @NonNull
  public final LinearLayout llPickup;

  @NonNull
  public final LinearLayout llShimmerProducts;

  @NonNull
  public final LinearLayout llShimmerRestaurants;

  @NonNull
  public final LinearLayout llSpecialOffers;

  @NonNull
  public final TextView materialCurrentLocation;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final NestedScrollView nestedScrollMain;

  @NonNull
  public final RecyclerView reclAllPaymentz;

  @NonNull
  public final RecyclerView reclOrderHistory;

  @NonNull
  public final RecyclerView reclRestaurantCategories;

  @NonNull
  public final RecyclerView reclRestaurants;

  @NonNull
  public final RecyclerView reclRestaurantsOffers;

  /**
   * Not a plain View: the toolbar_payments child is wrapped in its own MyToolbarSearchBinding, so
   * widgets inside the toolbar are reached through this nested binding's fields.
   */
  @NonNull
  public final MyToolbarSearchBinding toolbarPayments;

  @NonNull
  public final TextView txtAllShops;

  @NonNull
  public final TextView txtNoOrders;

  @NonNull
  public final TextView txtNoRestaurants;

  @NonNull
  public final TxtSemiBold txtRestaurantName;

  @NonNull
  public final TextView txtSpecialOffers;

  /**
   * Stores views that bind has already found and null-checked, with no checks of its own, so any
   * new caller must give the same guarantee.
   */
  private ActivityRestaurantsStarboyBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardMyLocation, @NonNull ImageView imgIconNorestaurant,
      @NonNull LinearLayout llAllShops, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llNewOrder, @NonNull LinearLayout llNoOrders,
      @NonNull LinearLayout llNoRestaurants, @NonNull LinearLayout llOrderHistory,
      @NonNull LinearLayout llPickup, @NonNull LinearLayout llShimmerProducts,
      @NonNull LinearLayout llShimmerRestaurants, @NonNull LinearLayout llSpecialOffers,
      @NonNull TextView materialCurrentLocation, @NonNull BottomNavigationView navigation,
      @NonNull NestedScrollView nestedScrollMain, @NonNull RecyclerView reclAllPaymentz,
      @NonNull RecyclerView reclOrderHistory, @NonNull RecyclerView reclRestaurantCategories,
      @NonNull RecyclerView reclRestaurants, @NonNull RecyclerView reclRestaurantsOffers,
      @NonNull MyToolbarSearchBinding toolbarPayments, @NonNull TextView txtAllShops,
      @NonNull TextView txtNoOrders, @NonNull TextView txtNoRestaurants,
      @NonNull TxtSemiBold txtRestaurantName, @NonNull TextView txtSpecialOffers) {
    this.rootView = rootView;
    this.cardMyLocation = cardMyLocation;
    this.imgIconNorestaurant = imgIconNorestaurant;
    this.llAllShops = llAllShops;
    this.llLocation = llLocation;
    this.llNewOrder = llNewOrder;
    this.llNoOrders = llNoOrders;
    this.llNoRestaurants = llNoRestaurants;
    this.llOrderHistory = llOrderHistory;
    this.llPickup = llPickup;
    this.llShimmerProducts = llShimmerProducts;
    this.llShimmerRestaurants = llShimmerRestaurants;
    this.llSpecialOffers = llSpecialOffers;
    this.materialCurrentLocation = materialCurrentLocation;
    this.navigation = navigation;
    this.nestedScrollMain = nestedScrollMain;
    this.reclAllPaymentz = reclAllPaymentz;
    this.reclOrderHistory = reclOrderHistory;
    this.reclRestaurantCategories = reclRestaurantCategories;
    this.reclRestaurants = reclRestaurants;
    this.reclRestaurantsOffers = reclRestaurantsOffers;
    this.toolbarPayments = toolbarPayments;
    this.txtAllShops = txtAllShops;
    this.txtNoOrders = txtNoOrders;
    this.txtNoRestaurants = txtNoRestaurants;
    this.txtRestaurantName = txtRestaurantName;
    this.txtSpecialOffers = txtSpecialOffers;
  }

  /**
   * Returns the stored root rather than inflating again, so repeated calls give the same view
   * instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the returned root is not added to any
   * view group here.
   */
  @NonNull
  public static ActivityRestaurantsStarboyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ActivityRestaurantsStarboyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true: the inflater then only uses
    // parent for layout params and returns the layout's own root, not parent, which is the view
    // bind needs. The add is done explicitly below.
    View root = inflater.inflate(R.layout.activity_restaurants_starboy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated and inflates nothing itself; it either returns a
   * full binding or throws, never a partial one.
   */
  @NonNull
  public static ActivityRestaurantsStarboyBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so on a break it still holds the id of the view that was not
    // found, and the message after the block names that view.
    int id;
    // Labeled block used as a forward jump: each failed lookup breaks out to the shared throw
    // after the block, and the only normal exit is the return at its end.
    missingId: {
      id = R.id.cardMyLocation;
      // findChildViewById searches the views below rootView, and its generic result is cast at
      // this assignment, so a view with this id but a different class throws ClassCastException
      // instead of being reported as missing.
      CardView cardMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardMyLocation == null) {
        break missingId;
      }

      id = R.id.img_icon_norestaurant;
      ImageView imgIconNorestaurant = ViewBindings.findChildViewById(rootView, id);
      if (imgIconNorestaurant == null) {
        break missingId;
      }

      id = R.id.llAllShops;
      LinearLayout llAllShops = ViewBindings.findChildViewById(rootView, id);
      if (llAllShops == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      // Checks run top to bottom and stop at the first miss, so if both llNewOrder and llPickup
      // are absent the exception names only llNewOrder; llPickup is reported only once llNewOrder
      // is present.
      id = R.id.llNewOrder;
      LinearLayout llNewOrder = ViewBindings.findChildViewById(rootView, id);
      if (llNewOrder == null) {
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

      id = R.id.llOrderHistory;
      LinearLayout llOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (llOrderHistory == null) {
        break missingId;
      }

      id = R.id.llPickup;
      LinearLayout llPickup = ViewBindings.findChildViewById(rootView, id);
      if (llPickup == null) {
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

      id = R.id.materialCurrentLocation;
      TextView materialCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (materialCurrentLocation == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.nestedScrollMain;
      NestedScrollView nestedScrollMain = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollMain == null) {
        break missingId;
      }

      id = R.id.reclAllPaymentz;
      RecyclerView reclAllPaymentz = ViewBindings.findChildViewById(rootView, id);
      if (reclAllPaymentz == null) {
        break missingId;
      }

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

      id = R.id.toolbar_payments;
      // Looked up as a plain View because it is used only to start the nested binding on the next
      // line.
      View toolbarPayments = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayments == null) {
        break missingId;
      }
      // Created only after the null check, so MyToolbarSearchBinding.bind always receives the
      // toolbar view that was found; the remaining lookups then continue in the same order.
      MyToolbarSearchBinding binding_toolbarPayments = MyToolbarSearchBinding.bind(toolbarPayments);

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

      // Reached only when every lookup above has succeeded. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayout. The arguments must follow
      // the constructor's parameter order, because many parameters share a type and a swap would
      // still compile.
      return new ActivityRestaurantsStarboyBinding((LinearLayout) rootView, cardMyLocation,
          imgIconNorestaurant, llAllShops, llLocation, llNewOrder, llNoOrders, llNoRestaurants,
          llOrderHistory, llPickup, llShimmerProducts, llShimmerRestaurants, llSpecialOffers,
          materialCurrentLocation, navigation, nestedScrollMain, reclAllPaymentz, reclOrderHistory,
          reclRestaurantCategories, reclRestaurants, reclRestaurantsOffers,
          binding_toolbarPayments, txtAllShops, txtNoOrders, txtNoRestaurants, txtRestaurantName,
          txtSpecialOffers);
    }
    // Reached only through a break. getResourceName gives the full "package:type/entry" form, e.g.
    // "com.norvebex.littlecabrider:id/llPickup" when llPickup is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore fails loudly inside bind, before any caller could read a field as
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
