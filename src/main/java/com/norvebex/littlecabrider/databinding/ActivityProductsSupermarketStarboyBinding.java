/*
 * Gives typed access to the views of the activity_products_supermarket_starboy layout. Both
 * inflate overloads inflate it, attach it to a parent when asked and pass the root to bind, the
 * only caller of the private constructor. bind checks each required id under the root in field
 * order and wraps the toolbar_payments subtree in a LayoutKingSupermarketToolbarBinding. It then
 * casts the root to RelativeLayout and returns the binding; a missing id ends in a
 * NullPointerException that names it.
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

public final class ActivityProductsSupermarketStarboyBinding implements ViewBinding {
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

  @NonNull
  public final MaterialBetterSpinner materialSortBy;

  @NonNull
  public final RecyclerView reclActivatedOptions;

  @NonNull
  public final RecyclerView reclCategories;

  /**
   * Holds the nested binding for the toolbar_payments subtree rather than the view itself; the
   * toolbar's own views are reached through this object.
   */
  @NonNull
  public final LayoutKingSupermarketToolbarBinding toolbarPayments;

  @NonNull
  public final TextView txtFilter;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtNoRestaurants;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so only bind creates instances; arguments are stored in the order bind passes them,
   * and swapping two of the same type there would compile yet wire the wrong views.
   */
  private ActivityProductsSupermarketStarboyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNoRestaurant, @NonNull LinearLayout llAddFilter,
      @NonNull LinearLayout llFilters, @NonNull LinearLayout llNext,
      @NonNull LinearLayout llNoRestaurants, @NonNull LinearLayout llShimmerProducts,
      @NonNull LinearLayout llSortAscending, @NonNull LinearLayout llViewOrderSummary,
      @NonNull MaterialBetterSpinner materialSortBy,
      @NonNull RecyclerView reclActivatedOptions, @NonNull RecyclerView reclCategories,
      @NonNull LayoutKingSupermarketToolbarBinding toolbarPayments, @NonNull TextView txtFilter,
      @NonNull TextView txtMessage, @NonNull TextView txtNoRestaurants, @NonNull TextView txtTitle) {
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
  public static ActivityProductsSupermarketStarboyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductsSupermarketStarboyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies parent only so the root's layout parameters suit that container; attaching happens
    // below, after inflation and before bind.
    View root = inflater.inflate(R.layout.activity_products_supermarket_starboy, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException; once added, the root stays attached even if bind then fails.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view with a matching id but a different class than the local variable makes that assignment
   * throw ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public static ActivityProductsSupermarketStarboyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed check breaks out of this block with id still holding the id just looked up, which
    // the code after the block reports.
    missingId: {
      // Lookups run top to bottom, so only the first absent id is reported; with both llNext and
      // txtTitle missing, the message names llNext.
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

      id = R.id.toolbar_payments;
      // Kept as a plain View because it is only handed to the nested bind below; the null check
      // first makes an absent toolbar report toolbar_payments.
      View toolbarPayments = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayments == null) {
        break missingId;
      }
      LayoutKingSupermarketToolbarBinding binding_toolbarPayments = LayoutKingSupermarketToolbarBinding.bind(toolbarPayments);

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

      // The RelativeLayout cast runs last, so a root of another class throws ClassCastException
      // even after every child id was found.
      return new ActivityProductsSupermarketStarboyBinding((RelativeLayout) rootView,
          imgNoRestaurant, llAddFilter, llFilters, llNext, llNoRestaurants, llShimmerProducts,
          llSortAscending, llViewOrderSummary, materialSortBy, reclActivatedOptions,
          reclCategories, binding_toolbarPayments, txtFilter, txtMessage, txtNoRestaurants,
          txtTitle);
    }
    // The message carries the qualified name, for example
    // "com.norvebex.littlecabrider:id/txtTitle" when txtTitle is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a fully built binding or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
