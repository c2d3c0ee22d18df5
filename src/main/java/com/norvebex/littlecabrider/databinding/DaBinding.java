/*
 * Inflates R.layout.da_ or wraps a view that is already inflated, and keeps that view as the
 * binding's only reference; both inflate overloads end in bind, the one place a DaBinding is
 * built.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvebex.littlecabrider.R;

/**
 * Binding for da_ (the card details form included by activity_payments) with no child fields, so bind() accepts any non-null View as the
 * root.
 */
public final class DaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DaBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, because inflate with true
    // would return the parent, not the layout's own root.
    View root = inflater.inflate(R.layout.da_, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DaBinding(rootView);
  }
}
