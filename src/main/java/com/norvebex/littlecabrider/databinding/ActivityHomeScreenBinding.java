/*
 * Binds the home screen layout, whose root is a DrawerLayout, to a navigation view and a
 * panic-button switch. inflate builds the tree from the layout resource and delegates to bind.
 * bind checks both children by id and throws NullPointerException naming the first one missing.
 * The root is exposed both as rootView and as drawerLayout.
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

public final class ActivityHomeScreenBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This field refers to the same object as rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final SwitchCompat switchPanicButton;

  /**
   * This is only called from bind, once navView and switchPanicButton have been found.
   */
  private ActivityHomeScreenBinding(@NonNull DrawerLayout rootView,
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
  public static ActivityHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attach is false. Attaching is done
    // below when requested.
    View root = inflater.inflate(R.layout.activity_home_screen, parent, false);
    if (attachToParent) {
      // This requires a non-null parent; null with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast directly instead of being looked up, so a root that is not a DrawerLayout
      // throws ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The resource id is nav_view while the field is navView. Renaming the id in the layout
      // changes this constant, not the field name.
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

      return new ActivityHomeScreenBinding((DrawerLayout) rootView, drawerLayout, navView,
          switchPanicButton);
    }
    // For example, if switchPanicButton is missing, the message ends with id/switchPanicButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
