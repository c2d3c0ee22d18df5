/*
 * Binds the item_shimmer_merchant_services layout, whose root is a CardView, to six child views:
 * two loading indicators, two images, a LinearLayout and a shimmer container. inflate creates the
 * tree and passes it to bind. bind resolves each child by id in a fixed order and either returns a
 * fully populated instance or throws, so no field of an instance is null.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.wang.avi.AVLoadingIndicatorView;

public final class ItemShimmerMerchantServicesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AVLoadingIndicatorView avActivate;

  @NonNull
  public final AVLoadingIndicatorView avDeleting;

  @NonNull
  public final ImageView imgActivate;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout llVerify;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private ItemShimmerMerchantServicesBinding(@NonNull CardView rootView,
      @NonNull AVLoadingIndicatorView avActivate, @NonNull AVLoadingIndicatorView avDeleting,
      @NonNull ImageView imgActivate, @NonNull ImageView imgDelete,
      @NonNull LinearLayout llVerify, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.avActivate = avActivate;
    this.avDeleting = avDeleting;
    this.imgActivate = imgActivate;
    this.imgDelete = imgDelete;
    this.llVerify = llVerify;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerMerchantServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerMerchantServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater never adds the view even when parent is given, and
    // parent only shapes the layout params. The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_shimmer_merchant_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerMerchantServicesBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every lookup, a break leaves it holding the failing id. For
    // example, if avActivate and avDeleting are found but imgActivate is not, the message names
    // imgActivate and the later views are not checked.
    missingId: {
      id = R.id.avActivate;
      AVLoadingIndicatorView avActivate = ViewBindings.findChildViewById(rootView, id);
      if (avActivate == null) {
        break missingId;
      }

      id = R.id.avDeleting;
      AVLoadingIndicatorView avDeleting = ViewBindings.findChildViewById(rootView, id);
      if (avDeleting == null) {
        break missingId;
      }

      id = R.id.imgActivate;
      ImageView imgActivate = ViewBindings.findChildViewById(rootView, id);
      if (imgActivate == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.llVerify;
      LinearLayout llVerify = ViewBindings.findChildViewById(rootView, id);
      if (llVerify == null) {
        break missingId;
      }

      // The lookup uses the snake_case resource id, while the field is camelCase.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a tree whose root is not a CardView throws
      // ClassCastException only after every child was found.
      return new ItemShimmerMerchantServicesBinding((CardView) rootView, avActivate, avDeleting,
          imgActivate, imgDelete, llVerify, shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
