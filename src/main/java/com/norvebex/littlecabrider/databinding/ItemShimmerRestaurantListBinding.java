/*
 * Binds the item_shimmer_restaurant_list layout, whose CardView root doubles as the
 * cardRestaurants field, together with a shimmer container looked up below it. bind returns only
 * when that container is found.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemShimmerRestaurantListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardRestaurants;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private ItemShimmerRestaurantListBinding(@NonNull CardView rootView,
      @NonNull CardView cardRestaurants, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.cardRestaurants = cardRestaurants;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerRestaurantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerRestaurantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attaching is done next, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_shimmer_restaurant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerRestaurantListBinding bind(@NonNull View rootView) {
    // The root is cast, not searched for, so cardRestaurants and getRoot return the same CardView,
    // and any other root type throws ClassCastException.
    CardView cardRestaurants = (CardView) rootView;

    // The container is searched under rootView. If it is absent, getResourceName turns the id into
    // a full name such as com.norvebex.littlecabrider:id/shimmer_view_container for the exception
    // message.
    ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, R.id.shimmer_view_container);
    if (shimmerViewContainer == null) {
        String missingId = rootView.getResources().getResourceName(R.id.shimmer_view_container);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemShimmerRestaurantListBinding((CardView) rootView, cardRestaurants,
        shimmerViewContainer);
  }
}
