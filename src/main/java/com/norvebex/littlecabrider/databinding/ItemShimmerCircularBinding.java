/*
 * Wraps the item_shimmer_circular layout, whose root is the only exposed view: getRoot and
 * shimmerViewContainer return one ShimmerFrameLayout object.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvebex.littlecabrider.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemShimmerCircularBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private ItemShimmerCircularBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerCircularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerCircularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shimmer_circular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerCircularBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is rootView, before any
    // cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here; the root itself is cast, so a root of another type fails with
    // ClassCastException.
    ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView;

    return new ItemShimmerCircularBinding((ShimmerFrameLayout) rootView, shimmerViewContainer);
  }
}
