/*
 * Binds the parcels layout, which has no child views to look up. bind only checks the root for
 * null and wraps it as a LinearLayout.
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

public final class LayoutStarboyParcelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutStarboyParcelsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStarboyParcelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStarboyParcelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout's own root for bind; the parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_starboy_parcels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStarboyParcelsBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only thing that rejects a null root,
    // throwing NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutStarboyParcelsBinding((LinearLayout) rootView);
  }
}
