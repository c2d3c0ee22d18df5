/*
 * Holds typed references to thirteen named views from content_scrolling_menu, under a
 * NestedScrollView root. inflate builds the view tree and passes it to bind. bind looks up every
 * required child by id, in a fixed order, and throws on the first one it cannot find. The
 * resulting object only hands out those references and does no work of its own, so callers read
 * the public fields after construction.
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
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public final class ContentScrollingMenuBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to NestedScrollView, and it is reachable only
   * through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imgNoRestaurant;

  @NonNull
  public final LinearLayout llAddFilter;

  @NonNull
  public final LinearLayout llFilters;

  @NonNull
  public final LinearLayout llNoRestaurants;

  @NonNull
  public final LinearLayout llShimmerProducts;

  @NonNull
  public final LinearLayout llSortAscending;

  /**
   * This spinner comes from the betterspinner library. bind finds it with the same id search as
   * the platform widgets, and the result is cast to this type on assignment.
   */
  @NonNull
  public final MaterialBetterSpinner materialSortBy;

  @NonNull
  public final RecyclerView reclActivatedOptions;

  @NonNull
  public final RecyclerView reclCategories;

  @NonNull
  public final TextView txtFilter;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtNoRestaurants;

  @NonNull
  public final TextView txtTitle;

  private ContentScrollingMenuBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imgNoRestaurant, @NonNull LinearLayout llAddFilter,
      @NonNull LinearLayout llFilters, @NonNull LinearLayout llNoRestaurants,
      @NonNull LinearLayout llShimmerProducts, @NonNull LinearLayout llSortAscending,
      @NonNull MaterialBetterSpinner materialSortBy, @NonNull RecyclerView reclActivatedOptions,
      @NonNull RecyclerView reclCategories, @NonNull TextView txtFilter,
      @NonNull TextView txtMessage, @NonNull TextView txtNoRestaurants,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgNoRestaurant = imgNoRestaurant;
    this.llAddFilter = llAddFilter;
    this.llFilters = llFilters;
    this.llNoRestaurants = llNoRestaurants;
    this.llShimmerProducts = llShimmerProducts;
    this.llSortAscending = llSortAscending;
    this.materialSortBy = materialSortBy;
    this.reclActivatedOptions = reclActivatedOptions;
    this.reclCategories = reclCategories;
    this.txtFilter = txtFilter;
    this.txtMessage = txtMessage;
    this.txtNoRestaurants = txtNoRestaurants;
    this.txtTitle = txtTitle;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentScrollingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no parent to resolve against
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentScrollingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and attachment happens below with addView instead.
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.content_scrolling_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentScrollingMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block early skips the return, so control falls through to the error path. For
    // example, if llFilters is absent, id still holds R.id.llFilters and the block is left.
    // llNoRestaurants and every later view are then never searched, so only that single id is
    // reported.
    missingId: {
      id = R.id.imgNoRestaurant;
      ImageView imgNoRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (imgNoRestaurant == null) {
        break missingId;
      }

      id = R.id.llAddFilter;
      LinearLayout llAddFilter = ViewBindings.findChildViewById(rootView, id);
      if (llAddFilter == null) {
        break missingId;
      }

      id = R.id.llFilters;
      LinearLayout llFilters = ViewBindings.findChildViewById(rootView, id);
      if (llFilters == null) {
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

      id = R.id.llSortAscending;
      LinearLayout llSortAscending = ViewBindings.findChildViewById(rootView, id);
      if (llSortAscending == null) {
        break missingId;
      }

      id = R.id.materialSortBy;
      MaterialBetterSpinner materialSortBy = ViewBindings.findChildViewById(rootView, id);
      if (materialSortBy == null) {
        break missingId;
      }

      id = R.id.reclActivatedOptions;
      RecyclerView reclActivatedOptions = ViewBindings.findChildViewById(rootView, id);
      if (reclActivatedOptions == null) {
        break missingId;
      }

      id = R.id.reclCategories;
      RecyclerView reclCategories = ViewBindings.findChildViewById(rootView, id);
      if (reclCategories == null) {
        break missingId;
      }

      id = R.id.txtFilter;
      TextView txtFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtFilter == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtNoRestaurants;
      TextView txtNoRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (txtNoRestaurants == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups found a view. The cast throws
      // ClassCastException if the root is not a NestedScrollView.
      return new ContentScrollingMenuBinding((NestedScrollView) rootView, imgNoRestaurant,
          llAddFilter, llFilters, llNoRestaurants, llShimmerProducts, llSortAscending,
          materialSortBy, reclActivatedOptions, reclCategories, txtFilter, txtMessage,
          txtNoRestaurants, txtTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the llFilters
    // example yields a message ending in id/llFilters. If the id is not a known resource, this
    // call throws Resources.NotFoundException instead of reaching the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
