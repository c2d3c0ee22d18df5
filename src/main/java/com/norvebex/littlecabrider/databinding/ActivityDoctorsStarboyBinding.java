/*
 * Binds the activity_doctors_starboy layout, whose root is a SwipeRefreshLayout, to typed
 * references for two LinearLayouts, two RecyclerViews and a NestedScrollView. inflate creates the
 * view tree and hands it to bind, which checks five child ids in order and throws on the first one
 * missing. The root is exposed twice, once through getRoot and once through the public
 * swipeRefreshLayout field.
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

public final class ActivityDoctorsStarboyBinding implements ViewBinding {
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

  /**
   * Refers to the same object as rootView, not to a descendant, so setting a listener here affects
   * the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityDoctorsStarboyBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static ActivityDoctorsStarboyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorsStarboyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams only; attaching happens below when attachToParent is true, and
    // a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_doctors_starboy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorsStarboyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id naming the lookup that failed. Only a complete run returns
    // from inside it.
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
      NestedScrollView scrollMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollMain == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so this view is obtained by casting the root
      // instead. The cast throws ClassCastException if the root is some other class.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ActivityDoctorsStarboyBinding((SwipeRefreshLayout) rootView, llHistory,
          llShimmerProducts, reclCategories, reclProductList, scrollMain, swipeRefreshLayout);
    }
    // The failing id is turned into a name ending in id/ and its entry name, which becomes the
    // message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
