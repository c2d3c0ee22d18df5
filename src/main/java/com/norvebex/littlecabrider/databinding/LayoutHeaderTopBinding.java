/*
 * Binds layout_header_top, a CardView-rooted toolbar with a back image, a title container and a
 * title text. inflate builds the tree and calls bind, which looks up the three children in turn
 * and builds the binding only when all are present; otherwise it throws a NullPointerException
 * naming the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class LayoutHeaderTopBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to CardView, so the layout's root element must
   * be a card.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llToolbarTitle;

  @NonNull
  public final TextView txtToolbarTitle;

  private LayoutHeaderTopBinding(@NonNull CardView rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout llToolbarTitle, @NonNull TextView txtToolbarTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.llToolbarTitle = llToolbarTitle;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching; addView below attaches
    // only when asked, so the root is never added twice.
    View root = inflater.inflate(R.layout.layout_header_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderTopBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out to throw with that view's id.
    int id;
    // The order imgBack, llToolbarTitle, txtToolbarTitle decides which id the error reports when
    // several views are missing.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      // The cast runs last, after all lookups succeed, so a root of the wrong type shows up as a
      // ClassCastException only when every child exists.
      return new LayoutHeaderTopBinding((CardView) rootView, imgBack, llToolbarTitle,
          txtToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
