/*
 * Binds a small layout, a constraint layout root with a bottom navigation bar, and returns both as
 * typed fields. Both inflate overloads inflate this layout resource and delegate to bind, which
 * makes a single required lookup. If that lookup finds nothing, bind throws with the view's
 * resource name.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityUmiMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The id nav_view is shared with the drawer layouts, where it marks a different navigation
   * class. The type here follows this layout only, so a view of another class under that id would
   * make bind throw ClassCastException.
   */
  @NonNull
  public final BottomNavigationView navView;

  private ActivityUmiMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.container = container;
    this.navView = navView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUmiMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUmiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, and the root is added to parent afterwards only when attachToParent
    // is true. A null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.activity_umi_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUmiMainBinding bind(@NonNull View rootView) {
    int id;
    // Only one child is required, so a break can only come from nav_view, and the exception then
    // names that id.
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityUmiMainBinding((ConstraintLayout) rootView, container, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
