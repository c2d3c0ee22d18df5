/*
 * Binds the activity_moneymarket layout. inflate creates the tree, and bind finds three
 * LinearLayout children and the toolbar by id; it stops at the first one that is absent and throws
 * a NullPointerException naming it. The toolbar is kept as a LayoutKingToolbarBinding made from
 * the found child view, so its inner views are reached through that object. Every field is final
 * and set once by the private constructor, which only bind calls.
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

public final class ActivityMoneymarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCheckBalance;

  @NonNull
  public final LinearLayout llInvest;

  @NonNull
  public final LinearLayout llWithdraw;

  /**
   * Wraps the child found under toolbar_payments; callers get this binding, not the raw view.
   */
  @NonNull
  public final LayoutKingToolbarBinding toolbarPayments;

  private ActivityMoneymarketBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCheckBalance, @NonNull LinearLayout llInvest,
      @NonNull LinearLayout llWithdraw, @NonNull LayoutKingToolbarBinding toolbarPayments) {
    this.rootView = rootView;
    this.llCheckBalance = llCheckBalance;
    this.llInvest = llInvest;
    this.llWithdraw = llWithdraw;
    this.toolbarPayments = toolbarPayments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoneymarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneymarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the returned view is the layout root that bind needs;
    // attaching, if asked for, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_moneymarket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoneymarketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order llCheckBalance, llInvest, llWithdraw, toolbar_payments. A layout
    // that lacks both llInvest and the toolbar fails on llInvest, and the nested toolbar bind is
    // never reached.
    missingId: {
      id = R.id.llCheckBalance;
      LinearLayout llCheckBalance = ViewBindings.findChildViewById(rootView, id);
      if (llCheckBalance == null) {
        break missingId;
      }

      id = R.id.llInvest;
      LinearLayout llInvest = ViewBindings.findChildViewById(rootView, id);
      if (llInvest == null) {
        break missingId;
      }

      id = R.id.llWithdraw;
      LinearLayout llWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (llWithdraw == null) {
        break missingId;
      }

      id = R.id.toolbar_payments;
      View toolbarPayments = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayments == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found, so the nested bind never receives null from
      // this method.
      LayoutKingToolbarBinding binding_toolbarPayments = LayoutKingToolbarBinding.bind(toolbarPayments);

      return new ActivityMoneymarketBinding((LinearLayout) rootView, llCheckBalance, llInvest,
          llWithdraw, binding_toolbarPayments);
    }
    // id is whichever lookup broke out of the block, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
