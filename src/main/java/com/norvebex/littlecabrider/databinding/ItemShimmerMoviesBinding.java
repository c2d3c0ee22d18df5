/*
 * Binds the item_shimmer_movies layout. The LinearLayout root is exposed both through getRoot and
 * as cardRestaurants, and a shimmer container is found below it. bind throws if the shimmer view
 * is absent, so both public fields are non-null in any instance.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemShimmerMoviesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardRestaurants;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private ItemShimmerMoviesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardRestaurants, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.cardRestaurants = cardRestaurants;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container to derive layout params from and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attachToRoot is false, so attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_shimmer_movies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerMoviesBinding bind(@NonNull View rootView) {
    // cardRestaurants is the root itself rather than a child found by id, so it and rootView are
    // one object. A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout cardRestaurants = (LinearLayout) rootView;

    // Searched under rootView. If it is absent, the exception carries the full resource name, e.g.
    // "com.norvebex.littlecabrider:id/shimmer_view_container".
    ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, R.id.shimmer_view_container);
    if (shimmerViewContainer == null) {
        String missingId = rootView.getResources().getResourceName(R.id.shimmer_view_container);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemShimmerMoviesBinding((LinearLayout) rootView, cardRestaurants,
        shimmerViewContainer);
  }
}
