/*
 * Binds layout_header_top_date_range, a CardView-rooted toolbar whose fields and child ids are the
 * same as LayoutHeaderTopBinding's: a back image, a title container and a title text. inflate
 * builds the tree and passes it to bind, which resolves the three children by id and constructs
 * the binding only if none is missing; the first missing one ends binding with a
 * NullPointerException.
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

public final class LayoutHeaderTopDateRangeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by R.id.imgBack, the same id the other toolbar bindings use, so each binding's lookup is
   * limited to its own rootView.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llToolbarTitle;

  @NonNull
  public final TextView txtToolbarTitle;

  private LayoutHeaderTopDateRangeBinding(@NonNull CardView rootView, @NonNull ImageView imgBack,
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
  public static LayoutHeaderTopDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderTopDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is a separate addView step taken when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_header_top_date_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderTopDateRangeBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out to throw with that view's id.
    int id;
    // Three lookups in field order; if llToolbarTitle and txtToolbarTitle are both absent, the
    // error names llToolbarTitle, because the first null breaks out.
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

      return new LayoutHeaderTopDateRangeBinding((CardView) rootView, imgBack, llToolbarTitle,
          txtToolbarTitle);
    }
    // getResourceName turns the int id back into a readable name such as
    // com.norvebex.littlecabrider:id/imgBack for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
