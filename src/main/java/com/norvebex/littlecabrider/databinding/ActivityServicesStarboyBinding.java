/*
 * Gives typed access to the views of the activity_services_starboy layout, whose root is a
 * SwipeRefreshLayout. As in the other bindings, inflate creates the layout and delegates to bind,
 * which resolves each required child by ID and throws on the first one missing. getRoot and the
 * swipeRefreshLayout field refer to the same root view.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ActivityServicesStarboyBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llShimmerProducts;

  @NonNull
  public final RecyclerView reclCategories;

  @NonNull
  public final RecyclerView reclProductList;

  @NonNull
  public final NestedScrollView scrollMain;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityServicesStarboyBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout llHistory, @NonNull LinearLayout llShimmerProducts,
      @NonNull RecyclerView reclCategories, @NonNull RecyclerView reclProductList,
      @NonNull NestedScrollView scrollMain, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.llHistory = llHistory;
    this.llShimmerProducts = llShimmerProducts;
    this.reclCategories = reclCategories;
    this.reclProductList = reclProductList;
    this.scrollMain = scrollMain;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServicesStarboyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicesStarboyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root itself, not the container, for
    // bind to search.
    View root = inflater.inflate(R.layout.activity_services_starboy, parent, false);
    // A true attachToParent with a null parent fails here, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServicesStarboyBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that after a break the message below can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.llHistory;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.llShimmerProducts;
      LinearLayout llShimmerProducts = ViewBindings.findChildViewById(rootView, id);
      if (llShimmerProducts == null) {
        break missingId;
      }

      id = R.id.reclCategories;
      RecyclerView reclCategories = ViewBindings.findChildViewById(rootView, id);
      if (reclCategories == null) {
        break missingId;
      }

      id = R.id.reclProductList;
      RecyclerView reclProductList = ViewBindings.findChildViewById(rootView, id);
      if (reclProductList == null) {
        break missingId;
      }

      id = R.id.scrollMain;
      // The lookup searches descendants of the root, not just its direct children, so views nested
      // inside other containers are still found.
      NestedScrollView scrollMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollMain == null) {
        break missingId;
      }

      // Unlike the LinearLayout roots in the other bindings, this cast comes after the lookups, so
      // a root of the wrong type with all children present fails here with ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ActivityServicesStarboyBinding((SwipeRefreshLayout) rootView, llHistory,
          llShimmerProducts, reclCategories, reclProductList, scrollMain, swipeRefreshLayout);
    }
    // Example: if reclCategories is absent, id holds R.id.reclCategories, and the thrown message
    // ends with that ID's resource name; views later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
