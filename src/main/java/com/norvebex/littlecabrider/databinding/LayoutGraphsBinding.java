/*
 * Wraps the layout_graphs tree, whose LinearLayout root is the only view it exposes; inflate
 * builds the tree and bind just wraps the root, with no child lookups.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvebex.littlecabrider.R;

public final class LayoutGraphsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutGraphsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGraphsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGraphsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so the root is not
    // added twice.
    View root = inflater.inflate(R.layout.layout_graphs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGraphsBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException whose message is rootView; a non-null root that is
    // not a LinearLayout fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutGraphsBinding((LinearLayout) rootView);
  }
}
