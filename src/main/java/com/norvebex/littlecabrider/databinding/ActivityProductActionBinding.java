/*
 * Wraps the inflated activity_product_action layout in an object holding typed references to its
 * root LinearLayout, the llFooter view and a nested toolbar binding. Both inflate methods end in
 * bind, and bind can also be given a view that was inflated elsewhere. bind looks up each required
 * child by id and throws if one is absent, so each public field is non-null once an instance
 * exists.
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

public final class ActivityProductActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LayoutKingToolbarBinding toolbarPayments;

  private ActivityProductActionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFooter, @NonNull LayoutKingToolbarBinding toolbarPayments) {
    this.rootView = rootView;
    this.llFooter = llFooter;
    this.toolbarPayments = toolbarPayments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductActionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no parent to build layout params from for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root is added by hand instead, so root stays the
    // inflated layout rather than the parent; attachToParent true needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_product_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.toolbar_payments;
      View toolbarPayments = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayments == null) {
        break missingId;
      }
      // The found view is handed to the toolbar layout's own binding so its views are reached
      // through toolbarPayments.
      LayoutKingToolbarBinding binding_toolbarPayments = LayoutKingToolbarBinding.bind(toolbarPayments);

      // The layout's root must be a LinearLayout; any other root class makes this cast throw
      // ClassCastException.
      return new ActivityProductActionBinding((LinearLayout) rootView, llFooter,
          binding_toolbarPayments);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
