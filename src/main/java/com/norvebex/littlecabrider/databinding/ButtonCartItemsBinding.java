/*
 * Binds the button_cart_items layout: a LinearLayout root with two CardViews, a nested
 * LinearLayout and four TextViews, txtNext, txtPercentageOffer, txtProductDiscount and
 * txtTotalCartPrice. Both inflate overloads build the tree and pass its root to bind, which
 * resolves all seven children or throws. A returned instance therefore has every field set and
 * non-null, and its getRoot is the same view bind received.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ButtonCartItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardConfirm;

  /**
   * Required like every field: a layout lacking R.id.cardPercentageOffer makes bind throw, so the
   * view has to stay in the XML even when it is not shown.
   */
  @NonNull
  public final CardView cardPercentageOffer;

  @NonNull
  public final LinearLayout llProductDiscount;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtPercentageOffer;

  @NonNull
  public final TextView txtProductDiscount;

  @NonNull
  public final TextView txtTotalCartPrice;

  private ButtonCartItemsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardConfirm,
      @NonNull CardView cardPercentageOffer, @NonNull LinearLayout llProductDiscount,
      @NonNull TextView txtNext, @NonNull TextView txtPercentageOffer,
      @NonNull TextView txtProductDiscount, @NonNull TextView txtTotalCartPrice) {
    this.rootView = rootView;
    this.cardConfirm = cardConfirm;
    this.cardPercentageOffer = cardPercentageOffer;
    this.llProductDiscount = llProductDiscount;
    this.txtNext = txtNext;
    this.txtPercentageOffer = txtPercentageOffer;
    this.txtProductDiscount = txtProductDiscount;
    this.txtTotalCartPrice = txtTotalCartPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonCartItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no parent-built
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonCartItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root; attaching is done separately
    // below when requested.
    View root = inflater.inflate(R.layout.button_cart_items, parent, false);
    // A true flag needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonCartItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Checked in field order, cardConfirm first. The exception names only the first missing id,
    // for example "com.norvebex.littlecabrider:id/cardConfirm".
    missingId: {
      id = R.id.cardConfirm;
      CardView cardConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardConfirm == null) {
        break missingId;
      }

      id = R.id.cardPercentageOffer;
      CardView cardPercentageOffer = ViewBindings.findChildViewById(rootView, id);
      if (cardPercentageOffer == null) {
        break missingId;
      }

      id = R.id.llProductDiscount;
      LinearLayout llProductDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llProductDiscount == null) {
        break missingId;
      }

      id = R.id.txtNext;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txtPercentageOffer;
      TextView txtPercentageOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentageOffer == null) {
        break missingId;
      }

      id = R.id.txtProductDiscount;
      TextView txtProductDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtProductDiscount == null) {
        break missingId;
      }

      id = R.id.txtTotalCartPrice;
      TextView txtTotalCartPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCartPrice == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast further requires the root to be a
      // LinearLayout, otherwise ClassCastException is thrown instead of the missing-view
      // exception.
      return new ButtonCartItemsBinding((LinearLayout) rootView, cardConfirm, cardPercentageOffer,
          llProductDiscount, txtNext, txtPercentageOffer, txtProductDiscount, txtTotalCartPrice);
    }
    // getResources comes from rootView's context; id is always the failed lookup's identifier,
    // because every break follows an assignment to id.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate need no throws clause or catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
