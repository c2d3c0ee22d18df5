/*
 * Wraps a promo step layout rooted in a LinearLayout that holds three EditText inputs and three
 * Txt views. Callers get it from inflate, which inflates the layout and delegates to bind, or from
 * bind on a root they already have. bind checks the six children by id in field order and throws a
 * NullPointerException naming the first one not found. It calls the private constructor only when
 * all six exist.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class PromoStepfourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPromoAmountLimit;

  @NonNull
  public final EditText edtPromoMaximumTimes;

  @NonNull
  public final EditText edtPromoValue;

  @NonNull
  public final Txt promoAmount;

  @NonNull
  public final Txt promoTotal;

  @NonNull
  public final Txt promoValue;

  /**
   * Reachable only from bind, which guarantees every argument is non-null.
   */
  private PromoStepfourBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtPromoAmountLimit, @NonNull EditText edtPromoMaximumTimes,
      @NonNull EditText edtPromoValue, @NonNull Txt promoAmount, @NonNull Txt promoTotal,
      @NonNull Txt promoValue) {
    this.rootView = rootView;
    this.edtPromoAmountLimit = edtPromoAmountLimit;
    this.edtPromoMaximumTimes = edtPromoMaximumTimes;
    this.edtPromoValue = edtPromoValue;
    this.promoAmount = promoAmount;
    this.promoTotal = promoTotal;
    this.promoValue = promoValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoStepfourBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root has no layout parameters from a parent and is
    // left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoStepfourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. Attachment is done by addView below, which needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.promo_stepfour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoStepfourBinding bind(@NonNull View rootView) {
    int id;
    // The break-on-null pattern keeps the failing id in id. For example, if edtPromoValue is
    // missing, promoAmount, promoTotal and promoValue are not searched and the message ends in
    // ":id/edtPromoValue".
    missingId: {
      id = R.id.edtPromoAmountLimit;
      EditText edtPromoAmountLimit = ViewBindings.findChildViewById(rootView, id);
      if (edtPromoAmountLimit == null) {
        break missingId;
      }

      id = R.id.edtPromoMaximumTimes;
      EditText edtPromoMaximumTimes = ViewBindings.findChildViewById(rootView, id);
      if (edtPromoMaximumTimes == null) {
        break missingId;
      }

      id = R.id.edtPromoValue;
      EditText edtPromoValue = ViewBindings.findChildViewById(rootView, id);
      if (edtPromoValue == null) {
        break missingId;
      }

      id = R.id.promoAmount;
      Txt promoAmount = ViewBindings.findChildViewById(rootView, id);
      if (promoAmount == null) {
        break missingId;
      }

      id = R.id.promoTotal;
      Txt promoTotal = ViewBindings.findChildViewById(rootView, id);
      if (promoTotal == null) {
        break missingId;
      }

      id = R.id.promoValue;
      Txt promoValue = ViewBindings.findChildViewById(rootView, id);
      if (promoValue == null) {
        break missingId;
      }

      return new PromoStepfourBinding((LinearLayout) rootView, edtPromoAmountLimit,
          edtPromoMaximumTimes, edtPromoValue, promoAmount, promoTotal, promoValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
