/*
 * Binds the activity_rests layout to typed, final view fields, with a RelativeLayout as root and
 * the toolbar_payments child wrapped in a nested LayoutKingToolbarBinding. Both inflate methods
 * inflate the layout and pass the root to bind. bind finds each required child by id in a fixed
 * order and stops at the first one that is absent, throwing an exception that names it. On success
 * it builds the one immutable binding the activity then reads from.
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
 * All view fields are final and set once by the private constructor, which only bind calls, so
 * every field of a returned binding refers to a view that was found.
 */
public final class ActivityRestsBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; typed RelativeLayout, so bind casts the inflated root
   * to that class.
   */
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
  public final LinearLayout llNext;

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
   * A nested binding rather than a View, built from the toolbar_payments child; the toolbar's own
   * widgets are read through its fields.
   */
  @NonNull
  public final LayoutKingToolbarBinding toolbarPayments;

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
   * Assigns without checking; it relies on bind having confirmed every view is present and passing
   * them in parameter order.
   */
  private ActivityRestsBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardMyOrders,
      @NonNull ImageView imgHistoryIcon, @NonNull ImageView imgIconNorestaurant,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llMyOrders, @NonNull LinearLayout llNext,
      @NonNull LinearLayout llNoOrders, @NonNull LinearLayout llNoRestaurants,
      @NonNull LinearLayout llShimmerProducts, @NonNull LinearLayout llShimmerRestaurants,
      @NonNull LinearLayout llSpecialOffers, @NonNull RecyclerView reclOrderHistory,
      @NonNull RecyclerView reclRestaurantCategories, @NonNull RecyclerView reclRestaurants,
      @NonNull RecyclerView reclRestaurantsOffers, @NonNull LayoutKingToolbarBinding toolbarPayments,
      @NonNull TextView txtAllShops, @NonNull TextView txtNoOrders, @NonNull TextView txtNoRestaurants,
      @NonNull TxtSemiBold txtRestaurantName, @NonNull TextView txtSpecialOffers) {
    this.rootView = rootView;
    this.cardMyOrders = cardMyOrders;
    this.imgHistoryIcon = imgHistoryIcon;
    this.imgIconNorestaurant = imgIconNorestaurant;
    this.llMain = llMain;
    this.llMyOrders = llMyOrders;
    this.llNext = llNext;
    this.llNoOrders = llNoOrders;
    this.llNoRestaurants = llNoRestaurants;
    this.llShimmerProducts = llShimmerProducts;
    this.llShimmerRestaurants = llShimmerRestaurants;
    this.llSpecialOffers = llSpecialOffers;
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
   * Returns the stored root and never inflates again, so each call yields the same instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the returned root belongs to no view group yet.
   */
  @NonNull
  public static ActivityRestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent = true needs a non-null parent, or parent.addView throws a NullPointerException
   * after inflation.
   */
  @NonNull
  public static ActivityRestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout's own root rather than parent;
    // parent, if given, supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_rests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing; given an already inflated tree, it either returns a full binding or throws
   * at the first absent view.
   */
  @NonNull
  public static ActivityRestsBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies exactly the view that was
    // not found.
    int id;
    // Each null result breaks to the throw after this block; falling off its end cannot happen
    // because the block ends in a return.
    missingId: {
      id = R.id.cardMyOrders;
      // The lookup searches below rootView, and the cast to CardView happens at this assignment,
      // so a wrongly typed view with this id throws ClassCastException, not the missing-view
      // error.
      CardView cardMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (cardMyOrders == null) {
        break missingId;
      }

      id = R.id.imgHistoryIcon;
      ImageView imgHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgHistoryIcon == null) {
        break missingId;
      }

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

      // Order decides what is reported: with both llNext and txtAllShops absent, only llNext
      // appears in the message, since it is checked first.
      id = R.id.llNext;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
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

      id = R.id.toolbar_payments;
      // Fetched as a plain View; the only use is to seed the nested toolbar binding.
      View toolbarPayments = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayments == null) {
        break missingId;
      }
      // Built only after the null check above, so LayoutKingToolbarBinding.bind never receives
      // null from here.
      LayoutKingToolbarBinding binding_toolbarPayments = LayoutKingToolbarBinding.bind(toolbarPayments);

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

      // Runs only when all lookups succeeded. The cast throws ClassCastException if the layout
      // root is not a RelativeLayout. Arguments must match the constructor's order, since
      // same-typed parameters could be swapped without a compile error.
      return new ActivityRestsBinding((RelativeLayout) rootView, cardMyOrders, imgHistoryIcon,
          imgIconNorestaurant, llMain, llMyOrders, llNext, llNoOrders, llNoRestaurants,
          llShimmerProducts, llShimmerRestaurants, llSpecialOffers, reclOrderHistory,
          reclRestaurantCategories, reclRestaurants, reclRestaurantsOffers, binding_toolbarPayments,
          txtAllShops, txtNoOrders, txtNoRestaurants, txtRestaurantName, txtSpecialOffers);
    }
    // Reached only through a break. The message carries the full resource name, e.g.
    // "com.norvebex.littlecabrider:id/llNext" when llNext is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException thrown from bind, so the failure shows up
    // at binding time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
