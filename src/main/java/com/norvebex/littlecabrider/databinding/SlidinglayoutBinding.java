/*
 * Binds the slidinglayout layout: a LinearLayout root holding a LinearLayout with ID
 * sliding_layout and a view with ID snowfall. inflate creates the tree and passes it to bind,
 * which returns the holder when both IDs are found. Otherwise it throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class SlidinglayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout slidingLayout;

  /**
   * Declared as plain View, so the layout may put any view class under the snowfall ID without
   * breaking the lookup or cast.
   */
  @NonNull
  public final View snowfall;

  private SlidinglayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout slidingLayout, @NonNull View snowfall) {
    this.rootView = rootView;
    this.slidingLayout = slidingLayout;
    this.snowfall = snowfall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidinglayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidinglayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here; when attachToParent is true parent must not be
    // null, because the add on the next line calls it directly.
    View root = inflater.inflate(R.layout.slidinglayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidinglayoutBinding bind(@NonNull View rootView) {
    int id;
    // sliding_layout is checked before snowfall, so when both are missing the message names
    // sliding_layout.
    missingId: {
      id = R.id.sliding_layout;
      LinearLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.snowfall;
      View snowfall = ViewBindings.findChildViewById(rootView, id);
      if (snowfall == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast needs the layout's top element to be a
      // LinearLayout.
      return new SlidinglayoutBinding((LinearLayout) rootView, slidingLayout, snowfall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
