/*
 * Gives typed access to the views of the activity_hsstarboy layout, whose root is a DrawerLayout.
 * inflate builds the view tree and passes its root to bind. bind looks up the navigation view and
 * the panic switch by id. It stops at the first one that is absent and throws a
 * NullPointerException naming it. A successful bind returns one holder whose fields all point into
 * that tree, with the root exposed both through getRoot and as drawerLayout.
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

public final class ActivityHsstarboyBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final SwitchCompat switchPanicButton;

  private ActivityHsstarboyBinding(@NonNull DrawerLayout rootView,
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
  public static ActivityHsstarboyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHsstarboyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only lets the inflater build layout params for the root. Attaching is
    // done separately below, so bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_hsstarboy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to DrawerLayout before any lookup, so a root of another type fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static ActivityHsstarboyBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    int id;
    // Each lookup sets id first, and a null result breaks out of the block with id still naming
    // the missing view. Example: with nav_view present and switchPanicButton absent, id holds
    // R.id.switchPanicButton when the block exits.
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

      return new ActivityHsstarboyBinding((DrawerLayout) rootView, drawerLayout, navView,
          switchPanicButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
