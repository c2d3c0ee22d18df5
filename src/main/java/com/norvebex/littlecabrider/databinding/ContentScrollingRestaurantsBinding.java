/*
 * Binds the content_scrolling_restaurants layout and exposes eighteen typed views under a
 * NestedScrollView root. Seventeen of them are found by id, while idNestedSV is simply the root
 * itself. inflate creates the tree and hands it to bind, which fails on the first required view it
 * cannot find. Otherwise bind passes every reference to the private constructor. Afterwards the
 * instance is a fixed set of references with no behaviour of its own.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.TxtSemiBold;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ContentScrollingRestaurantsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This field is not found by id: bind assigns the root view here, so idNestedSV and getRoot()
   * return the same NestedScrollView instance.
   */
  @NonNull
  public final NestedScrollView idNestedSV;

  @NonNull
  public final ImageView imgIconNorestaurant;

  @NonNull
  public final LinearLayout llMain;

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

  /**
   * This is a ShimmerFrameLayout from the shimmer library. The generic lookup result is cast to
   * this type on assignment, so a view of another type under this id would throw
   * ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerRest;

  @NonNull
  public final TextView txtAllShops;

  @NonNull
  public final TextView txtNoOrders;

  @NonNull
  public final TextView txtNoRestaurants;

  /**
   * TxtSemiBold is an app class. bind only requires that the view under R.id.txtRestaurantName be
   * assignable to it, otherwise the assignment throws ClassCastException.
   */
  @NonNull
  public final TxtSemiBold txtRestaurantName;

  @NonNull
  public final TextView txtSpecialOffers;

  private ContentScrollingRestaurantsBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView idNestedSV, @NonNull ImageView imgIconNorestaurant,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llNoOrders,
      @NonNull LinearLayout llNoRestaurants, @NonNull LinearLayout llShimmerProducts,
      @NonNull LinearLayout llShimmerRestaurants, @NonNull LinearLayout llSpecialOffers,
      @NonNull RecyclerView reclOrderHistory, @NonNull RecyclerView reclRestaurantCategories,
      @NonNull RecyclerView reclRestaurants, @NonNull RecyclerView reclRestaurantsOffers,
      @NonNull ShimmerFrameLayout shimmerRest, @NonNull TextView txtAllShops,
      @NonNull TextView txtNoOrders, @NonNull TextView txtNoRestaurants,
      @NonNull TxtSemiBold txtRestaurantName, @NonNull TextView txtSpecialOffers) {
    this.rootView = rootView;
    this.idNestedSV = idNestedSV;
    this.imgIconNorestaurant = imgIconNorestaurant;
    this.llMain = llMain;
    this.llNoOrders = llNoOrders;
    this.llNoRestaurants = llNoRestaurants;
    this.llShimmerProducts = llShimmerProducts;
    this.llShimmerRestaurants = llShimmerRestaurants;
    this.llSpecialOffers = llSpecialOffers;
    this.reclOrderHistory = reclOrderHistory;
    this.reclRestaurantCategories = reclRestaurantCategories;
    this.reclRestaurants = reclRestaurants;
    this.reclRestaurantsOffers = reclRestaurantsOffers;
    this.shimmerRest = shimmerRest;
    this.txtAllShops = txtAllShops;
    this.txtNoOrders = txtNoOrders;
    this.txtNoRestaurants = txtNoRestaurants;
    this.txtRestaurantName = txtRestaurantName;
    this.txtSpecialOffers = txtSpecialOffers;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentScrollingRestaurantsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against any
    // parent and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentScrollingRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does that instead. With attachToParent
    // true, parent must be non-null or a NullPointerException is thrown.
    View root = inflater.inflate(R.layout.content_scrolling_restaurants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentScrollingRestaurantsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast rather than searched for, so idNestedSV can never be the reported missing
      // view. A root of another type throws ClassCastException before any id lookup runs.
      NestedScrollView idNestedSV = (NestedScrollView) rootView;

      // Lookups run in declaration order and stop at the first null. For example, if shimmerRest
      // is absent, eleven lookups succeed and then the block is left with id = R.id.shimmerRest.
      // txtAllShops and the views after it are never searched.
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

      id = R.id.shimmerRest;
      ShimmerFrameLayout shimmerRest = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRest == null) {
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

      // rootView is passed twice, once as the private root and once as idNestedSV, so both refer
      // to one object.
      return new ContentScrollingRestaurantsBinding((NestedScrollView) rootView, idNestedSV,
          imgIconNorestaurant, llMain, llNoOrders, llNoRestaurants, llShimmerProducts,
          llShimmerRestaurants, llSpecialOffers, reclOrderHistory, reclRestaurantCategories,
          reclRestaurants, reclRestaurantsOffers, shimmerRest, txtAllShops, txtNoOrders,
          txtNoRestaurants, txtRestaurantName, txtSpecialOffers);
    }
    // This line is reached only from a break. The id left by the failing lookup is turned into its
    // package:type/entry name, for example ending in id/shimmerRest, and placed in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
