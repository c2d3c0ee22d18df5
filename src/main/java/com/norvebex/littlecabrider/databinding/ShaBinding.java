/*
 * Binds the sha layout, a RelativeLayout root holding one image view. inflate builds the tree and
 * bind checks that the shareImageSlide child is present. The root is exposed both by getRoot and
 * as the public RelativeLayout1 field.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ShaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, assigned in bind, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final ImageView shareImageSlide;

  private ShaBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout RelativeLayout1,
      @NonNull ImageView shareImageSlide) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.shareImageSlide = shareImageSlide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false; when attachToParent is true, a non-null parent is required for
    // the addView below.
    View root = inflater.inflate(R.layout.sha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before id is ever read.
      RelativeLayout RelativeLayout1 = (RelativeLayout) rootView;

      id = R.id.shareImageSlide;
      ImageView shareImageSlide = ViewBindings.findChildViewById(rootView, id);
      if (shareImageSlide == null) {
        break missingId;
      }

      return new ShaBinding((RelativeLayout) rootView, RelativeLayout1, shareImageSlide);
    }
    // The only way to get here is a missing shareImageSlide, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
