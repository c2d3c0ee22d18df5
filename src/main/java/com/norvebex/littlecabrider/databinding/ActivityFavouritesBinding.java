/*
 * Gives typed, non-null access to the views of the activity_favourites layout. Either inflate
 * overload builds the view tree and passes it to bind. bind finds each required child by ID and
 * stops at the first one that is absent. Otherwise it calls the private constructor, so every
 * public field is set exactly once. Callers keep the returned object and read its fields or
 * getRoot; nothing in it changes after construction.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ActivityFavouritesBinding implements ViewBinding {
  /**
   * The top-level view of the layout. bind casts the view it is given to RelativeLayout, so a
   * layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and assigned only by the constructor. bind calls the
   * constructor only after checking every lookup for null, so no field of a returned binding is
   * null.
   */
  @NonNull
  public final EditText edtToolbarSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgToolbarDelete;

  @NonNull
  public final ImageView imgToolbarDown;

  @NonNull
  public final LinearLayout llMyMovieTickets;

  @NonNull
  public final LinearLayout llShimmerProducts;

  @NonNull
  public final LinearLayout llThemes;

  @NonNull
  public final LinearLayout llToolbarSearch;

  @NonNull
  public final LinearLayout llToolbarTitle;

  @NonNull
  public final NestedScrollView nestedScrollMain;

  @NonNull
  public final RecyclerView reclCategories;

  @NonNull
  public final RecyclerView reclItems;

  @NonNull
  public final RecyclerView reclLanguages;

  @NonNull
  public final RecyclerView reclLightMode;

  @NonNull
  public final TextView txtToolbarTitle;

  @NonNull
  public final TextView txtTransactionFrom;

  @NonNull
  public final TextView txtTransactionTo;

  @NonNull
  public final TextView txtTransactionsTitle;

  /**
   * Private, so bind is the only way to build an instance. It stores its arguments without checks
   * and relies on bind to have rejected nulls.
   */
  private ActivityFavouritesBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtToolbarSearch, @NonNull ImageView imgBack,
      @NonNull ImageView imgToolbarDelete, @NonNull ImageView imgToolbarDown,
      @NonNull LinearLayout llMyMovieTickets, @NonNull LinearLayout llShimmerProducts,
      @NonNull LinearLayout llThemes, @NonNull LinearLayout llToolbarSearch,
      @NonNull LinearLayout llToolbarTitle, @NonNull NestedScrollView nestedScrollMain,
      @NonNull RecyclerView reclCategories, @NonNull RecyclerView reclItems,
      @NonNull RecyclerView reclLanguages, @NonNull RecyclerView reclLightMode,
      @NonNull TextView txtToolbarTitle, @NonNull TextView txtTransactionFrom,
      @NonNull TextView txtTransactionTo, @NonNull TextView txtTransactionsTitle) {
    this.rootView = rootView;
    this.edtToolbarSearch = edtToolbarSearch;
    this.imgBack = imgBack;
    this.imgToolbarDelete = imgToolbarDelete;
    this.imgToolbarDown = imgToolbarDown;
    this.llMyMovieTickets = llMyMovieTickets;
    this.llShimmerProducts = llShimmerProducts;
    this.llThemes = llThemes;
    this.llToolbarSearch = llToolbarSearch;
    this.llToolbarTitle = llToolbarTitle;
    this.nestedScrollMain = nestedScrollMain;
    this.reclCategories = reclCategories;
    this.reclItems = reclItems;
    this.reclLanguages = reclLanguages;
    this.reclLightMode = reclLightMode;
    this.txtToolbarTitle = txtToolbarTitle;
    this.txtTransactionFrom = txtTransactionFrom;
    this.txtTransactionTo = txtTransactionTo;
    this.txtTransactionsTitle = txtTransactionsTitle;
  }

  /**
   * Returns the same RelativeLayout that was given to bind, typed narrower than View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With a null parent, the
   * inflater resolves no layout params for the root against any container.
   */
  @NonNull
  public static ActivityFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout attributes are resolved against it. It always passes
    // false for attaching, so the root is added to the parent only below, under the caller's flag.
    View root = inflater.inflate(R.layout.activity_favourites, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in field order, and the first absent one ends the search. A layout missing
   * both imgBack and llThemes therefore reports only imgBack.
   */
  @NonNull
  public static ActivityFavouritesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.edtToolbarSearch;
      // The result is cast to the declared type on assignment. A view with this ID but of another
      // class throws ClassCastException instead of breaking out.
      EditText edtToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtToolbarSearch == null) {
        // At this point id still holds R.id.edtToolbarSearch, and that is the ID the code after
        // the block reports.
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      id = R.id.llMyMovieTickets;
      LinearLayout llMyMovieTickets = ViewBindings.findChildViewById(rootView, id);
      if (llMyMovieTickets == null) {
        break missingId;
      }

      id = R.id.llShimmerProducts;
      LinearLayout llShimmerProducts = ViewBindings.findChildViewById(rootView, id);
      if (llShimmerProducts == null) {
        break missingId;
      }

      id = R.id.llThemes;
      LinearLayout llThemes = ViewBindings.findChildViewById(rootView, id);
      if (llThemes == null) {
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

      id = R.id.nestedScrollMain;
      NestedScrollView nestedScrollMain = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollMain == null) {
        break missingId;
      }

      id = R.id.reclCategories;
      RecyclerView reclCategories = ViewBindings.findChildViewById(rootView, id);
      if (reclCategories == null) {
        break missingId;
      }

      id = R.id.reclItems;
      RecyclerView reclItems = ViewBindings.findChildViewById(rootView, id);
      if (reclItems == null) {
        break missingId;
      }

      id = R.id.reclLanguages;
      RecyclerView reclLanguages = ViewBindings.findChildViewById(rootView, id);
      if (reclLanguages == null) {
        break missingId;
      }

      id = R.id.reclLightMode;
      RecyclerView reclLightMode = ViewBindings.findChildViewById(rootView, id);
      if (reclLightMode == null) {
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

      id = R.id.txtTransactionsTitle;
      TextView txtTransactionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionsTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The RelativeLayout cast of rootView happens
      // here, after all the lookups.
      return new ActivityFavouritesBinding((RelativeLayout) rootView, edtToolbarSearch, imgBack,
          imgToolbarDelete, imgToolbarDown, llMyMovieTickets, llShimmerProducts, llThemes,
          llToolbarSearch, llToolbarTitle, nestedScrollMain, reclCategories, reclItems, reclLanguages,
          reclLightMode, txtToolbarTitle, txtTransactionFrom, txtTransactionTo, txtTransactionsTitle);
    }
    // getResourceName turns the numeric ID into a package:type/entry string. For example, when
    // imgBack was absent, the name ends in id/imgBack.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
