/*
 * Wraps the root ConstraintLayout of the exisiting_advances_layout layout. No child views are
 * bound here, so bind only checks the root for null and casts it.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvebex.littlecabrider.R;

/**
 * A view binding class for the 'R.layout.exisiting_advances_layout' layout file.
 */
public final class ExisitingAdvancesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ExisitingAdvancesLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExisitingAdvancesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExisitingAdvancesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is false, and the root is added by hand below. A
    // non-null parent must be given whenever attachToParent is true.
    View root = inflater.inflate(R.layout.exisiting_advances_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExisitingAdvancesLayoutBinding bind(@NonNull View rootView) {
    // No child lookup takes place here that could fail, so this explicit check is the only guard
    // against a null root. It throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new ExisitingAdvancesLayoutBinding((ConstraintLayout) rootView);
  }
}
