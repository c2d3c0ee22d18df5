/*
 * Binds the activity_movies_starboy layout, rooted at a SwipeRefreshLayout, to twenty-five public
 * view fields, one of them a MaterialBetterSpinner from the betterspinner library. inflate creates
 * the view tree and passes its root to bind. bind makes twenty-four id lookups in a fixed order
 * and casts the root for the last field; it returns a binding only when every lookup finds its
 * view, and otherwise it throws a NullPointerException naming the first id it missed. rootView and
 * swipeRefreshLayout refer to the same object. Every field is final and set only through the
 * private constructor.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public final class ActivityMoviesStarboyBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshLayout; getRoot hands out this reference.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EditText edtToolbarSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgNoRestaurant;

  @NonNull
  public final ImageView imgToolbarDelete;

  @NonNull
  public final ImageView imgToolbarDown;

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

  @NonNull
  public final LinearLayout llToolbarSearch;

  @NonNull
  public final LinearLayout llToolbarTitle;

  @NonNull
  public final LinearLayout llViewOrderSummary;

  /**
   * The view found under materialSortBy is assigned to this type through the generic return of
   * findChildViewById. A layout view of an unrelated class would fail with ClassCastException in
   * bind, not with the missing-view exception.
   */
  @NonNull
  public final MaterialBetterSpinner materialSortBy;

  @NonNull
  public final NestedScrollView nestedScrollMain;

  @NonNull
  public final RecyclerView reclActivatedOptions;

  @NonNull
  public final RecyclerView reclCategories;

  /**
   * Never looked up by id: bind takes it by casting the root, so it always equals rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtFilter;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtNoRestaurants;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtToolbarTitle;

  @NonNull
  public final TextView txtTransactionFrom;

  @NonNull
  public final TextView txtTransactionTo;

  private ActivityMoviesStarboyBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EditText edtToolbarSearch, @NonNull ImageView imgBack,
      @NonNull ImageView imgNoRestaurant, @NonNull ImageView imgToolbarDelete,
      @NonNull ImageView imgToolbarDown, @NonNull LinearLayout llAddFilter,
      @NonNull LinearLayout llFilters, @NonNull LinearLayout llNoRestaurants,
      @NonNull LinearLayout llShimmerProducts, @NonNull LinearLayout llSortAscending,
      @NonNull LinearLayout llToolbarSearch, @NonNull LinearLayout llToolbarTitle,
      @NonNull LinearLayout llViewOrderSummary, @NonNull MaterialBetterSpinner materialSortBy,
      @NonNull NestedScrollView nestedScrollMain, @NonNull RecyclerView reclActivatedOptions,
      @NonNull RecyclerView reclCategories, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txtFilter, @NonNull TextView txtMessage,
      @NonNull TextView txtNoRestaurants, @NonNull TextView txtTitle,
      @NonNull TextView txtToolbarTitle, @NonNull TextView txtTransactionFrom,
      @NonNull TextView txtTransactionTo) {
    this.rootView = rootView;
    this.edtToolbarSearch = edtToolbarSearch;
    this.imgBack = imgBack;
    this.imgNoRestaurant = imgNoRestaurant;
    this.imgToolbarDelete = imgToolbarDelete;
    this.imgToolbarDown = imgToolbarDown;
    this.llAddFilter = llAddFilter;
    this.llFilters = llFilters;
    this.llNoRestaurants = llNoRestaurants;
    this.llShimmerProducts = llShimmerProducts;
    this.llSortAscending = llSortAscending;
    this.llToolbarSearch = llToolbarSearch;
    this.llToolbarTitle = llToolbarTitle;
    this.llViewOrderSummary = llViewOrderSummary;
    this.materialSortBy = materialSortBy;
    this.nestedScrollMain = nestedScrollMain;
    this.reclActivatedOptions = reclActivatedOptions;
    this.reclCategories = reclCategories;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtFilter = txtFilter;
    this.txtMessage = txtMessage;
    this.txtNoRestaurants = txtNoRestaurants;
    this.txtTitle = txtTitle;
    this.txtToolbarTitle = txtToolbarTitle;
    this.txtTransactionFrom = txtTransactionFrom;
    this.txtTransactionTo = txtTransactionTo;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached tree with no parent, so the attach branch below is skipped.
   */
  @NonNull
  public static ActivityMoviesStarboyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoviesStarboyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the return value is the layout root itself, which is what bind
    // casts to SwipeRefreshLayout. The manual addView that follows needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_movies_starboy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but it succeeds only if the view is a SwipeRefreshLayout whose descendants
   * hold all twenty-four ids looked up below.
   */
  @NonNull
  public static ActivityMoviesStarboyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the failing view. Lookups
    // follow field order: with both llFilters and txtTitle absent, the message names llFilters,
    // because it is checked first.
    missingId: {
      id = R.id.edtToolbarSearch;
      EditText edtToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtToolbarSearch == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgNoRestaurant;
      ImageView imgNoRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (imgNoRestaurant == null) {
        break missingId;
      }

      id = R.id.imgToolbarDelete;
      ImageView imgToolbarDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarDelete == null) {
        break missingId;
      }

      id = R.id.imgToolbarDown;
      ImageView imgToolbarDown = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarDown == null) {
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

      id = R.id.llToolbarSearch;
      LinearLayout llToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarSearch == null) {
        break missingId;
      }

      id = R.id.llToolbarTitle;
      LinearLayout llToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarTitle == null) {
        break missingId;
      }

      id = R.id.llViewOrderSummary;
      LinearLayout llViewOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (llViewOrderSummary == null) {
        break missingId;
      }

      id = R.id.materialSortBy;
      // If this lookup finds nothing, it breaks out like any other, and materialSortBy is named in
      // the message.
      MaterialBetterSpinner materialSortBy = ViewBindings.findChildViewById(rootView, id);
      if (materialSortBy == null) {
        break missingId;
      }

      id = R.id.nestedScrollMain;
      NestedScrollView nestedScrollMain = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollMain == null) {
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

      // The root cannot be found through findChildViewById, which only searches descendants, so it
      // is cast directly. A root of another class throws ClassCastException here, once the
      // seventeen lookups above have passed.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // The seven lookups from here on run only after the root cast succeeded, so a missing
      // txtFilter is reported only for a SwipeRefreshLayout root.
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

      id = R.id.txtToolbarTitle;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtTransactionFrom;
      TextView txtTransactionFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionFrom == null) {
        break missingId;
      }

      id = R.id.txtTransactionTo;
      TextView txtTransactionTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionTo == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as swipeRefreshLayout, and every other argument
      // has already been checked non-null.
      return new ActivityMoviesStarboyBinding((SwipeRefreshLayout) rootView, edtToolbarSearch,
          imgBack, imgNoRestaurant, imgToolbarDelete, imgToolbarDown, llAddFilter, llFilters,
          llNoRestaurants, llShimmerProducts, llSortAscending, llToolbarSearch, llToolbarTitle,
          llViewOrderSummary, materialSortBy, nestedScrollMain, reclActivatedOptions, reclCategories,
          swipeRefreshLayout, txtFilter, txtMessage, txtNoRestaurants, txtTitle, txtToolbarTitle,
          txtTransactionFrom, txtTransactionTo);
    }
    // Only reached through a break, so id names a view that was not found. The message carries the
    // full resource name, for example "com.norvebex.littlecabrider:id/txtFilter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
