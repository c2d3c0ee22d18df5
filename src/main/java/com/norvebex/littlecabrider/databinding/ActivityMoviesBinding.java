/*
 * Binds the activity_movies layout, whose root is a SwipeRefreshLayout, to sixteen public view
 * fields, one of which is the root itself. inflate creates the view tree and passes its root to
 * bind. bind looks up each other field by id in a fixed order and returns a binding only when all
 * of them are present; otherwise it throws a NullPointerException naming the first id that was
 * absent. rootView and swipeRefreshLayout refer to the same object. Every field is final, so a
 * binding keeps the views it was built with for as long as it lives.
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

public final class ActivityMoviesBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshLayout; getRoot returns this reference.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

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
  public final LinearLayout llToolbarSearch;

  @NonNull
  public final LinearLayout llToolbarTitle;

  @NonNull
  public final NestedScrollView nestedScrollMain;

  @NonNull
  public final RecyclerView reclCategories;

  @NonNull
  public final RecyclerView reclItems;

  /**
   * Not found by an id lookup: bind takes it by casting the root, so it is always the same object
   * as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtToolbarTitle;

  @NonNull
  public final TextView txtTransactionFrom;

  @NonNull
  public final TextView txtTransactionTo;

  @NonNull
  public final TextView txtTransactionsTitle;

  private ActivityMoviesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EditText edtToolbarSearch, @NonNull ImageView imgBack,
      @NonNull ImageView imgToolbarDelete, @NonNull ImageView imgToolbarDown,
      @NonNull LinearLayout llMyMovieTickets, @NonNull LinearLayout llShimmerProducts,
      @NonNull LinearLayout llToolbarSearch, @NonNull LinearLayout llToolbarTitle,
      @NonNull NestedScrollView nestedScrollMain, @NonNull RecyclerView reclCategories,
      @NonNull RecyclerView reclItems, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txtToolbarTitle, @NonNull TextView txtTransactionFrom,
      @NonNull TextView txtTransactionTo, @NonNull TextView txtTransactionsTitle) {
    this.rootView = rootView;
    this.edtToolbarSearch = edtToolbarSearch;
    this.imgBack = imgBack;
    this.imgToolbarDelete = imgToolbarDelete;
    this.imgToolbarDown = imgToolbarDown;
    this.llMyMovieTickets = llMyMovieTickets;
    this.llShimmerProducts = llShimmerProducts;
    this.llToolbarSearch = llToolbarSearch;
    this.llToolbarTitle = llToolbarTitle;
    this.nestedScrollMain = nestedScrollMain;
    this.reclCategories = reclCategories;
    this.reclItems = reclItems;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtToolbarTitle = txtToolbarTitle;
    this.txtTransactionFrom = txtTransactionFrom;
    this.txtTransactionTo = txtTransactionTo;
    this.txtTransactionsTitle = txtTransactionsTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree; with a null parent, the attach branch in the overload below is never
   * taken.
   */
  @NonNull
  public static ActivityMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the call returns the layout root and bind receives the
    // SwipeRefreshLayout itself rather than a parent container. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_movies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but it succeeds only when the view is a SwipeRefreshLayout whose descendants
   * carry all fifteen ids looked up below.
   */
  @NonNull
  public static ActivityMoviesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it names the view that was missing.
    // Order matters for the message: if imgBack and reclItems are both absent, imgBack is
    // reported, because it is checked first.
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

      // Taken by casting the root rather than by lookup, because findChildViewById searches only
      // the root's descendants and never matches the root itself. A root of another class throws
      // ClassCastException here, after the first eleven lookups have passed.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // The remaining four lookups run only after the root cast succeeded, so a missing
      // txtToolbarTitle is reported only for a SwipeRefreshLayout root.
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

      // The root goes in twice: once as rootView and once as swipeRefreshLayout.
      return new ActivityMoviesBinding((SwipeRefreshLayout) rootView, edtToolbarSearch, imgBack,
          imgToolbarDelete, imgToolbarDown, llMyMovieTickets, llShimmerProducts, llToolbarSearch,
          llToolbarTitle, nestedScrollMain, reclCategories, reclItems, swipeRefreshLayout,
          txtToolbarTitle, txtTransactionFrom, txtTransactionTo, txtTransactionsTitle);
    }
    // Reached only via a break. getResourceName gives the full name, for example
    // "com.norvebex.littlecabrider:id/txtTransactionTo", which goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
