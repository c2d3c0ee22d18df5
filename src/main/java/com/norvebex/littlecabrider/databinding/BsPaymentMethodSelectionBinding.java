/*
 * Binds the bs_payment_method_selection layout, a LinearLayout root with three LinearLayout
 * children: llOptionMerchant, llOptionPaybill and llOptionTill. Both inflate overloads end in
 * bind, which resolves the three children in that order and returns a binding only when all of
 * them exist; otherwise it throws, naming the first id not found.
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

public final class BsPaymentMethodSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOptionMerchant;

  @NonNull
  public final LinearLayout llOptionPaybill;

  @NonNull
  public final LinearLayout llOptionTill;

  private BsPaymentMethodSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOptionMerchant, @NonNull LinearLayout llOptionPaybill,
      @NonNull LinearLayout llOptionTill) {
    this.rootView = rootView;
    this.llOptionMerchant = llOptionMerchant;
    this.llOptionPaybill = llOptionPaybill;
    this.llOptionTill = llOptionTill;
  }

  /**
   * Returns the view bind was given, so this is the root of the inflated tree, not a parent it may
   * have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsPaymentMethodSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsPaymentMethodSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so that inflate returns the new root instead of the
    // parent.
    View root = inflater.inflate(R.layout.bs_payment_method_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsPaymentMethodSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Example: with llOptionPaybill absent, id ends at R.id.llOptionPaybill and llOptionTill is
    // never looked up.
    missingId: {
      id = R.id.llOptionMerchant;
      LinearLayout llOptionMerchant = ViewBindings.findChildViewById(rootView, id);
      if (llOptionMerchant == null) {
        break missingId;
      }

      id = R.id.llOptionPaybill;
      LinearLayout llOptionPaybill = ViewBindings.findChildViewById(rootView, id);
      if (llOptionPaybill == null) {
        break missingId;
      }

      id = R.id.llOptionTill;
      LinearLayout llOptionTill = ViewBindings.findChildViewById(rootView, id);
      if (llOptionTill == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new BsPaymentMethodSelectionBinding((LinearLayout) rootView, llOptionMerchant,
          llOptionPaybill, llOptionTill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
