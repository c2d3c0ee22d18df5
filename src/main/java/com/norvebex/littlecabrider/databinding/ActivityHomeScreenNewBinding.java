/*
 * Binds the activity_home_screen_new layout to typed references: its DrawerLayout root, a
 * NavigationView and a SwitchCompat. Both inflate overloads create the tree from that resource and
 * call bind. bind verifies the two children in order and fails with the name of the first absent
 * id. A returned binding always has all three fields set.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityHomeScreenNewBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * drawerLayout and rootView point to the same DrawerLayout instance.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final SwitchCompat switchPanicButton;

  /**
   * bind is the sole caller, passing the cast root and two children that are already non-null.
   */
  private ActivityHomeScreenNewBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView,
      @NonNull SwitchCompat switchPanicButton) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.switchPanicButton = switchPanicButton;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeScreenNewBinding inflate(@NonNull LayoutInflater inflater) {
    // This creates the view without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeScreenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from adding the view; the parent, if given, only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.activity_home_screen_new, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeScreenNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves the missing id in it. nav_view is checked
    // before switchPanicButton.
    missingId: {
      // This needs the root to be a DrawerLayout; any other type throws ClassCastException, not
      // the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.switchPanicButton;
      SwitchCompat switchPanicButton = ViewBindings.findChildViewById(rootView, id);
      if (switchPanicButton == null) {
        break missingId;
      }

      return new ActivityHomeScreenNewBinding((DrawerLayout) rootView, drawerLayout, navView,
          switchPanicButton);
    }
    // For example, with nav_view absent, the resource name ends in id/nav_view and appears in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
