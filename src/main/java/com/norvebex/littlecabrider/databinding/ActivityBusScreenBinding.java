/*
 * Binds the bus screen layout, whose root is a DrawerLayout holding a NavigationView and a panic
 * switch. The inflate overloads inflate the layout and hand the root to bind, which takes the
 * drawer from the root itself and finds the other two views by id. If either is missing, bind
 * throws with that view's resource name.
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

public final class ActivityBusScreenBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Always the same object as rootView, so drawerLayout and getRoot() can be used interchangeably.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final SwitchCompat switchPanicButton;

  private ActivityBusScreenBinding(@NonNull DrawerLayout rootView,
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
  public static ActivityBusScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bus_screen, parent, false);
    // A true attachToParent with a null parent fails at addView; inflation itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusScreenBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error below.
    int id;
    missingId: {
      // The drawer is the root itself, so it needs no lookup and can never be reported missing; a
      // root that is not a DrawerLayout throws ClassCastException here, before any id is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The id nav_view becomes the field navView; renaming it in the layout renames the field.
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

      // The root is passed twice, as rootView and as drawerLayout, matching the constructor's
      // first two parameters.
      return new ActivityBusScreenBinding((DrawerLayout) rootView, drawerLayout, navView,
          switchPanicButton);
    }
    // Only nav_view or switchPanicButton can reach this point, whichever is missing first in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
