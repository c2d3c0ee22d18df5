/*
 * Gives typed access to the drawer, navigation view and panic switch of the food trip layout. A
 * caller gets an instance from inflate, which inflates this layout's own resource, or from bind on
 * a root inflated elsewhere. bind walks the two required ids in order and stops at the first one
 * it cannot find. The holder keeps the root as its own drawer field, so both getters lead to the
 * same view.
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

public final class ActivityTripStarboyFoodBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This field refers to the same view as rootView, because the root element is the drawer.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final SwitchCompat switchPanicButton;

  private ActivityTripStarboyFoodBinding(@NonNull DrawerLayout rootView,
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
  public static ActivityTripStarboyFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripStarboyFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. If attachToParent is true the root is added to
    // parent afterwards, which fails with a NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.activity_trip_starboy_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripStarboyFoodBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, control breaks here to the code after the block, carrying the last id
    // assigned. With both views absent, only nav_view is reported, because the search for
    // switchPanicButton never runs.
    missingId: {
      // The root must be a DrawerLayout, otherwise this cast throws ClassCastException rather than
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

      return new ActivityTripStarboyFoodBinding((DrawerLayout) rootView, drawerLayout, navView,
          switchPanicButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
