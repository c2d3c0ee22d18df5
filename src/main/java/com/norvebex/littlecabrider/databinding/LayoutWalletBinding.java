/*
 * Binds the wallet screen layout, a ConstraintLayout root that holds a balance label and value,
 * and texts for loading cash and sending money. It also holds three RecyclerViews, for wallets,
 * categories and recent transactions, and a SwipeRefreshLayout. inflate builds the layout and
 * hands it to bind. bind looks up all twelve children by id in constructor order. It either
 * returns a holder with every field set or throws for the first missing view. Nothing is cached,
 * so each bind call repeats every lookup.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class LayoutWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelAvailabelBal;

  @NonNull
  public final RecyclerView listRecentTransactions;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final RecyclerView reclCategories;

  @NonNull
  public final RecyclerView reclWallets;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtLoadCash;

  @NonNull
  public final TextView txtMoreTransactions;

  @NonNull
  public final TextView txtSendMoney;

  @NonNull
  public final TextView txtTransactionsTitle;

  @NonNull
  public final TextView txtWallets;

  private LayoutWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelAvailabelBal, @NonNull RecyclerView listRecentTransactions,
      @NonNull LinearLayout llWallet, @NonNull RecyclerView reclCategories,
      @NonNull RecyclerView reclWallets, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txtBalance, @NonNull TextView txtLoadCash,
      @NonNull TextView txtMoreTransactions, @NonNull TextView txtSendMoney,
      @NonNull TextView txtTransactionsTitle, @NonNull TextView txtWallets) {
    this.rootView = rootView;
    this.labelAvailabelBal = labelAvailabelBal;
    this.listRecentTransactions = listRecentTransactions;
    this.llWallet = llWallet;
    this.reclCategories = reclCategories;
    this.reclWallets = reclWallets;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtBalance = txtBalance;
    this.txtLoadCash = txtLoadCash;
    this.txtMoreTransactions = txtMoreTransactions;
    this.txtSendMoney = txtSendMoney;
    this.txtTransactionsTitle = txtTransactionsTitle;
    this.txtWallets = txtWallets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to the constructor, the same view that was given to
    // bind.
    return rootView;
  }

  @NonNull
  public static LayoutWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is built on its own and the caller must add it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the root still gets layout params from parent. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Lookups run in the constructor's argument order. When several views are missing, the
      // exception names the first in this order, for example labelAvailabelBal before txtWallets.
      id = R.id.labelAvailabelBal;
      TextView labelAvailabelBal = ViewBindings.findChildViewById(rootView, id);
      if (labelAvailabelBal == null) {
        break missingId;
      }

      id = R.id.listRecentTransactions;
      // A view under this id that is not a RecyclerView throws ClassCastException at this
      // assignment instead of the missing-view exception.
      RecyclerView listRecentTransactions = ViewBindings.findChildViewById(rootView, id);
      if (listRecentTransactions == null) {
        break missingId;
      }

      id = R.id.llWallet;
      LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.reclCategories;
      RecyclerView reclCategories = ViewBindings.findChildViewById(rootView, id);
      if (reclCategories == null) {
        break missingId;
      }

      id = R.id.reclWallets;
      RecyclerView reclWallets = ViewBindings.findChildViewById(rootView, id);
      if (reclWallets == null) {
        break missingId;
      }

      // This id uses the underscore name swipe_refresh_layout, unlike the field and the camel-case
      // ids around it. Renaming it in the layout means updating this line.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtLoadCash;
      TextView txtLoadCash = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadCash == null) {
        break missingId;
      }

      id = R.id.txtMoreTransactions;
      TextView txtMoreTransactions = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreTransactions == null) {
        break missingId;
      }

      id = R.id.txtSendMoney;
      TextView txtSendMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtSendMoney == null) {
        break missingId;
      }

      id = R.id.txtTransactionsTitle;
      TextView txtTransactionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionsTitle == null) {
        break missingId;
      }

      id = R.id.txtWallets;
      TextView txtWallets = ViewBindings.findChildViewById(rootView, id);
      if (txtWallets == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all twelve lookups succeed. So a root of
      // another type shows up as ClassCastException rather than a missing-view message.
      return new LayoutWalletBinding((ConstraintLayout) rootView, labelAvailabelBal,
          listRecentTransactions, llWallet, reclCategories, reclWallets, swipeRefreshLayout,
          txtBalance, txtLoadCash, txtMoreTransactions, txtSendMoney, txtTransactionsTitle,
          txtWallets);
    }
    // getResourceName returns the full "package:type/entry" form. For example, a missing
    // txtWallets is reported as "com.norvebex.littlecabrider:id/txtWallets".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
