/*
 * Binds the month-title layout, whose only view is a `TextView` root, so `bind` does no child
 * lookups and just checks and casts the given view.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvebex.littlecabrider.R;

public final class LayoutEventsMonthTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutEventsMonthTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventsMonthTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventsMonthTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_events_month_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No ids are looked up, so the only failures are a null root or a root that is not a `TextView`.
   */
  @NonNull
  public static LayoutEventsMonthTitleBinding bind(@NonNull View rootView) {
    // Explicit check so a null argument fails with the message "rootView" instead of later at the
    // cast or in `getRoot`.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws `ClassCastException` when the view passed in is not a `TextView`.
    return new LayoutEventsMonthTitleBinding((TextView) rootView);
  }
}
