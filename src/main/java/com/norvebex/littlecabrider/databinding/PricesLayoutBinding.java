/*
 * Binds prices_layout, a ConstraintLayout root with three TextViews looked up by ID; the root is
 * also exposed as customPricesLayout. bind returns a binding only when all three lookups succeed
 * and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class PricesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout customPricesLayout;

  @NonNull
  public final TextView discountPriceText;

  @NonNull
  public final TextView previousPriceText;

  @NonNull
  public final TextView priceTypeText;

  private PricesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customPricesLayout, @NonNull TextView discountPriceText,
      @NonNull TextView previousPriceText, @NonNull TextView priceTypeText) {
    this.rootView = rootView;
    this.customPricesLayout = customPricesLayout;
    this.discountPriceText = discountPriceText;
    this.previousPriceText = previousPriceText;
    this.priceTypeText = priceTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PricesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PricesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching, so bind always receives this
    // layout's own root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.prices_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PricesLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException at once. id is
      // still unassigned here, which is allowed because no break can happen before the first
      // lookup sets it.
      ConstraintLayout customPricesLayout = (ConstraintLayout) rootView;

      // Lookups run in field order: with both discount_price_text and price_type_text absent, the
      // error names discount_price_text.
      id = R.id.discount_price_text;
      TextView discountPriceText = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceText == null) {
        break missingId;
      }

      id = R.id.previous_price_text;
      TextView previousPriceText = ViewBindings.findChildViewById(rootView, id);
      if (previousPriceText == null) {
        break missingId;
      }

      id = R.id.price_type_text;
      TextView priceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (priceTypeText == null) {
        break missingId;
      }

      return new PricesLayoutBinding((ConstraintLayout) rootView, customPricesLayout,
          discountPriceText, previousPriceText, priceTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
