/*
 * Wraps the promo screen layout rooted in a LinearLayout and exposes its frame, bottom navigation,
 * image, four LinearLayout sections and three Txt views. Instances are created through inflate,
 * which passes the inflated root to bind, or through bind on an existing root. bind resolves each
 * required child by id in a fixed order and throws a NullPointerException naming the first absent
 * one. container is not looked up: it is the root itself, so container and getRoot() return the
 * same object.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class PromoMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout activityMain;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Same object as rootView, because bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llFour;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final Txt txtNextScreen;

  @NonNull
  public final Txt txtStep;

  @NonNull
  public final Txt txtTitle;

  private PromoMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout activityMain,
      @NonNull BottomNavigationView bottomNavigation, @NonNull LinearLayout container,
      @NonNull ImageView img, @NonNull LinearLayout llFour, @NonNull LinearLayout llOne,
      @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo, @NonNull Txt txtNextScreen,
      @NonNull Txt txtStep, @NonNull Txt txtTitle) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.img = img;
    this.llFour = llFour;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.txtNextScreen = txtNextScreen;
    this.txtStep = txtStep;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent only supplies layout parameters. Attachment happens explicitly below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.promo_main_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break the error path reports exactly
    // the view that failed. For example, if img is missing, llFour through txtTitle are never
    // searched and the message names img.
    missingId: {
      id = R.id.activity_main;
      FrameLayout activityMain = ViewBindings.findChildViewById(rootView, id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it can never be missing. The cast happens
      // before the remaining lookups, so a root that is not a LinearLayout fails with
      // ClassCastException even when later views are also absent.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.llFour;
      LinearLayout llFour = ViewBindings.findChildViewById(rootView, id);
      if (llFour == null) {
        break missingId;
      }

      id = R.id.llOne;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.llThree;
      LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.llTwo;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.txtNextScreen;
      Txt txtNextScreen = ViewBindings.findChildViewById(rootView, id);
      if (txtNextScreen == null) {
        break missingId;
      }

      id = R.id.txtStep;
      Txt txtStep = ViewBindings.findChildViewById(rootView, id);
      if (txtStep == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      Txt txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is cast again here, and it is the same LinearLayout already assigned to
      // container.
      return new PromoMainBinding((LinearLayout) rootView, activityMain, bottomNavigation,
          container, img, llFour, llOne, llThree, llTwo, txtNextScreen, txtStep, txtTitle);
    }
    // Builds the message from the full resource name of the failed id, such as a name ending in
    // ":id/bottom_navigation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
