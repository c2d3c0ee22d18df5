/*
 * Binds the item_shimmer_tasks layout, whose CardView root is exposed both through getRoot and as
 * cardViewShimmerTasks, plus a shimmer container below it. inflate feeds the new tree to bind, and
 * bind fails with an exception instead of returning an instance with a missing view.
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

public final class ItemShimmerTasksBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewShimmerTasks;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private ItemShimmerTasksBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewShimmerTasks, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.cardViewShimmerTasks = cardViewShimmerTasks;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params to the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows parent for layout params; addView below
    // does the attaching, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shimmer_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerTasksBinding bind(@NonNull View rootView) {
    // This is the root cast to CardView, not a lookup, so a root of another type throws
    // ClassCastException before the shimmer search runs.
    CardView cardViewShimmerTasks = (CardView) rootView;

    // Required: if it is absent, the exception carries the full resource name, e.g.
    // "com.norvebex.littlecabrider:id/shimmer_view_container".
    ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, R.id.shimmer_view_container);
    if (shimmerViewContainer == null) {
        String missingId = rootView.getResources().getResourceName(R.id.shimmer_view_container);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The first two arguments are the same CardView, stored once privately as the root and once as
    // cardViewShimmerTasks.
    return new ItemShimmerTasksBinding((CardView) rootView, cardViewShimmerTasks,
        shimmerViewContainer);
  }
}
