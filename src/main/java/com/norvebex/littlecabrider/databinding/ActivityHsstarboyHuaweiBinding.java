/*
 * Gives typed access to the views of the activity_hsstarboy_huawei layout, rooted at a
 * DrawerLayout, with the same three fields as the plain variant. inflate builds the tree and hands
 * its root to bind. bind finds the navigation view and then the panic switch by id, and returns a
 * holder only when both exist. Otherwise it throws a NullPointerException naming the first absent
 * one. The root is reachable through getRoot and also as drawerLayout, and both refer to the same
 * object.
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

public final class ActivityHsstarboyHuaweiBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself, cast to DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final SwitchCompat switchPanicButton;

  private ActivityHsstarboyHuaweiBinding(@NonNull DrawerLayout rootView,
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
  public static ActivityHsstarboyHuaweiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHsstarboyHuaweiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater create the root's layout params. Attaching happens in the
    // next step, so bind gets the layout root whether or not a parent is given.
    View root = inflater.inflate(R.layout.activity_hsstarboy_huawei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHsstarboyHuaweiBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    int id;
    // A break skips the return and falls through to the throw with id set to the failed lookup.
    // For example, a missing nav_view leaves id as R.id.nav_view, and the switch is then never
    // searched.
    missingId: {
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

      return new ActivityHsstarboyHuaweiBinding((DrawerLayout) rootView, drawerLayout, navView,
          switchPanicButton);
    }
    // getResourceName gives the failed id in package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
