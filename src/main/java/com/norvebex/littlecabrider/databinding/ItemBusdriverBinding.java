/*
 * Binds the item_busdriver layout, whose root is a LinearLayout with no views kept by id. The
 * binding holds only that root. inflate creates the layout and hands it to bind, which checks for
 * null and wraps the root.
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

public final class ItemBusdriverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemBusdriverBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusdriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusdriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here; a true attachToParent leads to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_busdriver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusdriverBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; an empty reference fails fast
    // with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ItemBusdriverBinding((LinearLayout) rootView);
  }
}
