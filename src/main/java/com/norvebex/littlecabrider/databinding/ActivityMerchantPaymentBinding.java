/*
 * Wraps the merchant payment layout, whose root must be a CoordinatorLayout. `inflate` loads
 * `R.layout.activity_merchant_payment` and passes the root to `bind`. `bind` looks up six views in
 * a fixed order and builds the binding only if all are present. Otherwise it throws a
 * NullPointerException with the resource name of the first ID not found. After construction the
 * fields do not change.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ActivityMerchantPaymentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout actionMerchant;

  @NonNull
  public final LinearLayout actionPaybill;

  @NonNull
  public final LinearLayout actionScan;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnHeaderAction;

  @NonNull
  public final TextView txtHeaderTitle;

  /**
   * Three LinearLayout parameters come first, followed by two TextViews. Swapping two of the same
   * type would compile but attach the wrong view to a field, so this order must match the call in
   * `bind`.
   */
  private ActivityMerchantPaymentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout actionMerchant, @NonNull LinearLayout actionPaybill,
      @NonNull LinearLayout actionScan, @NonNull ImageView btnBack,
      @NonNull TextView btnHeaderAction, @NonNull TextView txtHeaderTitle) {
    this.rootView = rootView;
    this.actionMerchant = actionMerchant;
    this.actionPaybill = actionPaybill;
    this.actionScan = actionScan;
    this.btnBack = btnBack;
    this.btnHeaderAction = btnHeaderAction;
    this.txtHeaderTitle = txtHeaderTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` with `attachToRoot` false gives the root layout params from the parent
    // while still returning the root itself, which `bind` requires.
    View root = inflater.inflate(R.layout.activity_merchant_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up `actionMerchant`, `actionPaybill`, `actionScan`, `btnBack`, `btnHeaderAction` and
   * `txtHeaderTitle` in that order. For example, if `btnBack` is absent, the first three lookups
   * succeed and the fourth breaks out with `id` equal to `R.id.btnBack`. The last two are then
   * never searched.
   */
  @NonNull
  public static ActivityMerchantPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.actionMerchant;
      LinearLayout actionMerchant = ViewBindings.findChildViewById(rootView, id);
      if (actionMerchant == null) {
        break missingId;
      }

      id = R.id.actionPaybill;
      LinearLayout actionPaybill = ViewBindings.findChildViewById(rootView, id);
      if (actionPaybill == null) {
        break missingId;
      }

      id = R.id.actionScan;
      LinearLayout actionScan = ViewBindings.findChildViewById(rootView, id);
      if (actionScan == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHeaderAction;
      // Typed as TextView, so any TextView subclass at this ID, Button included, satisfies the
      // lookup.
      TextView btnHeaderAction = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderAction == null) {
        break missingId;
      }

      id = R.id.txtHeaderTitle;
      TextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTitle == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed. A root of any class other than
      // CoordinatorLayout throws ClassCastException here.
      return new ActivityMerchantPaymentBinding((CoordinatorLayout) rootView, actionMerchant,
          actionPaybill, actionScan, btnBack, btnHeaderAction, txtHeaderTitle);
    }
    // `id` still holds the ID whose lookup failed, so the exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
