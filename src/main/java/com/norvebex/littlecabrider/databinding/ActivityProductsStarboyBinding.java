/*
 * Wraps the inflated activity_products_starboy layout in an object whose public final fields give
 * typed access to its RelativeLayout root and its sixteen required children: images, linear
 * containers, a sort spinner, two RecyclerViews, text views and a nested toolbar binding. A caller
 * gets an instance from either inflate method or from bind, and inflate always finishes by calling
 * bind. bind resolves every child once, by id, in a fixed order, and either returns a fully
 * populated instance or throws naming the first absent view. Callers can therefore read the fields
 * directly without null checks or repeated view lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/**
 * Instances only come from bind, because the constructor is private.
 */
public final class ActivityProductsStarboyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNoRestaurant;

  @NonNull
  public final LinearLayout llAddFilter;

  @NonNull
  public final LinearLayout llFilters;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llNoRestaurants;

  @NonNull
  public final LinearLayout llShimmerProducts;

  @NonNull
  public final LinearLayout llSortAscending;

  @NonNull
  public final LinearLayout llViewOrderSummary;

  /**
   * The spinner class comes from an external library, so the layout must declare exactly that
   * widget class for the typed lookup in bind to succeed.
   */
  @NonNull
  public final MaterialBetterSpinner materialSortBy;

  @NonNull
  public final RecyclerView reclActivatedOptions;

  @NonNull
  public final RecyclerView reclCategories;

  /**
   * Holds a binding object for the included toolbar layout rather than a plain View.
   */
  @NonNull
  public final LayoutKingToolbarBinding toolbarPayments;

  @NonNull
  public final TextView txtFilter;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtNoRestaurants;

  @NonNull
  public final TextView txtTitle;

  /**
   * Receives views that bind has already found and checked; no lookup happens here.
   */
  private ActivityProductsStarboyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNoRestaurant, @NonNull LinearLayout llAddFilter,
      @NonNull LinearLayout llFilters, @NonNull LinearLayout llNext,
      @NonNull LinearLayout llNoRestaurants, @NonNull LinearLayout llShimmerProducts,
      @NonNull LinearLayout llSortAscending, @NonNull LinearLayout llViewOrderSummary,
      @NonNull MaterialBetterSpinner materialSortBy, @NonNull RecyclerView reclActivatedOptions,
      @NonNull RecyclerView reclCategories,
      @NonNull LayoutKingToolbarBinding toolbarPayments, @NonNull TextView txtFilter,
      @NonNull TextView txtMessage, @NonNull TextView txtNoRestaurants,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgNoRestaurant = imgNoRestaurant;
    this.llAddFilter = llAddFilter;
    this.llFilters = llFilters;
    this.llNext = llNext;
    this.llNoRestaurants = llNoRestaurants;
    this.llShimmerProducts = llShimmerProducts;
    this.llSortAscending = llSortAscending;
    this.llViewOrderSummary = llViewOrderSummary;
    this.materialSortBy = materialSortBy;
    this.reclActivatedOptions = reclActivatedOptions;
    this.reclCategories = reclCategories;
    this.toolbarPayments = toolbarPayments;
    this.txtFilter = txtFilter;
    this.txtMessage = txtMessage;
    this.txtNoRestaurants = txtNoRestaurants;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductsStarboyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false, so the root is returned detached
    // with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductsStarboyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the returned binding always wraps root
    // itself; a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_products_starboy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductsStarboyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Views are checked in field order, and only the first absent one is reported; if both llNext
    // and txtTitle were missing, the message names llNext because it is checked earlier.
    missingId: {
      id = R.id.imgNoRestaurant;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // the declared type, so a view of the wrong class under this id throws ClassCastException
      // instead of taking the missing-view path.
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

      id = R.id.llNext;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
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

      id = R.id.llViewOrderSummary;
      LinearLayout llViewOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (llViewOrderSummary == null) {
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

      // The toolbar is found as a plain View because only its own binding needs it, not this
      // class.
      id = R.id.toolbar_payments;
      View toolbarPayments = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayments == null) {
        break missingId;
      }
      // This nested binding is built before the remaining checks, so a later missing view throws
      // after this work was already done and discards it.
      LayoutKingToolbarBinding binding_toolbarPayments = LayoutKingToolbarBinding.bind(toolbarPayments);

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

      // The layout's root must be a RelativeLayout for this cast to succeed; the nested toolbar
      // binding is stored in place of the raw toolbar view.
      return new ActivityProductsStarboyBinding((RelativeLayout) rootView, imgNoRestaurant,
          llAddFilter, llFilters, llNext, llNoRestaurants, llShimmerProducts, llSortAscending,
          llViewOrderSummary, materialSortBy, reclActivatedOptions, reclCategories,
          binding_toolbarPayments, txtFilter, txtMessage, txtNoRestaurants, txtTitle);
    }
    // By this point id holds the value last assigned before the break, which is the absent view;
    // getResourceName turns it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
