/*
 * Wraps a border_green tree whose LinearLayout root is the only view it references, so bind just
 * checks the root and casts it.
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

/**
 * A view binding for {@link android.view.View} instances inflated from {@link R.layout
 * border_green}.
 */
public final class BorderGreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BorderGreenBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BorderGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BorderGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below means the inflated view is returned, not the parent.
    // With attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.border_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BorderGreenBinding bind(@NonNull View rootView) {
    // The check is explicit because @NonNull does not stop a null at runtime; the exception
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new BorderGreenBinding((LinearLayout) rootView);
  }
}
