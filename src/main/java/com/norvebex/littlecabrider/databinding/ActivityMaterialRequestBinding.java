/*
 * Holds only the root of `R.layout.activity_material_request`, with no fields for child views.
 * `inflate` loads the layout, and `bind` wraps whatever view class the root is.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvebex.littlecabrider.R;

public final class ActivityMaterialRequestBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityMaterialRequestBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_material_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialRequestBinding bind(@NonNull View rootView) {
    // Since nothing is looked up under the root, this is the single check that rejects null before
    // the constructor stores it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMaterialRequestBinding(rootView);
  }
}
