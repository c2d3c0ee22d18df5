/*
 * Wraps an inflated content_pscroll layout whose root is a NestedScrollView and exposes no child
 * views. Both inflate overloads end in bind, and bind can also be given an existing view directly.
 * getRoot then returns that same view.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.norvebex.littlecabrider.R;

public final class ContentPscrollBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private ContentPscrollBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPscrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPscrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params here. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.content_pscroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPscrollBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is any other view type.
    return new ContentPscrollBinding((NestedScrollView) rootView);
  }
}
