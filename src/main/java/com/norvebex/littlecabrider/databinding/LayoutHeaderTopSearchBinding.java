/*
 * Binds layout_header_top_search, a LinearLayout-rooted toolbar holding a search EditText, back,
 * delete and down images, search and title containers, and a title text. inflate produces the tree
 * and calls bind, which resolves the seven children by id in field order and builds the binding
 * only if none is missing. It shares the imgBack, llToolbarTitle and txtToolbarTitle ids with the
 * CardView toolbar bindings, but its root is a LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class LayoutHeaderTopSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.edtToolbarSearch and cast to EditText in bind; a view of another type under that
   * id throws ClassCastException.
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
  public final LinearLayout llToolbarSearch;

  @NonNull
  public final LinearLayout llToolbarTitle;

  @NonNull
  public final TextView txtToolbarTitle;

  private LayoutHeaderTopSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtToolbarSearch, @NonNull ImageView imgBack,
      @NonNull ImageView imgToolbarDelete, @NonNull ImageView imgToolbarDown,
      @NonNull LinearLayout llToolbarSearch, @NonNull LinearLayout llToolbarTitle,
      @NonNull TextView txtToolbarTitle) {
    this.rootView = rootView;
    this.edtToolbarSearch = edtToolbarSearch;
    this.imgBack = imgBack;
    this.imgToolbarDelete = imgToolbarDelete;
    this.imgToolbarDown = imgToolbarDown;
    this.llToolbarSearch = llToolbarSearch;
    this.llToolbarTitle = llToolbarTitle;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderTopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderTopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, while the false flag leaves attaching to the
    // addView below, so the root is added once at most.
    View root = inflater.inflate(R.layout.layout_header_top_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderTopSearchBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out to throw with that view's id.
    int id;
    // Seven lookups in field order; with both imgToolbarDelete and llToolbarSearch missing, only
    // imgToolbarDelete is reported, since lookup stops at the first null.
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

      id = R.id.txtToolbarTitle;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; types alone would not catch a
      // swap of the two LinearLayouts or the three ImageViews.
      return new LayoutHeaderTopSearchBinding((LinearLayout) rootView, edtToolbarSearch, imgBack,
          imgToolbarDelete, imgToolbarDown, llToolbarSearch, llToolbarTitle, txtToolbarTitle);
    }
    // The message gives the resource name, for example
    // com.norvebex.littlecabrider:id/edtToolbarSearch when that field is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
