/*
 * Holds typed references to the views of the activity_umi_starboy layout, so callers reach them
 * without repeated lookups. Either inflate method builds the view tree and ends in bind, and bind
 * can also be called on a root inflated elsewhere. bind finds each required child by ID, wraps the
 * toolbar_payments include in its own MyToolbarBinding, and passes everything to the private
 * constructor. All fields are final and set only there, so a binding either holds every reference
 * or is never created.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityUmiStarboyBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private; getRoot returns it as a LinearLayout, the same object
   * bind cast from its argument.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFooter;

  @NonNull
  public final TextView labelAvailabelBal;

  @NonNull
  public final RecyclerView listMoreTransactions;

  @NonNull
  public final RecyclerView listRecentTransactions;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llMoreTransactions;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final RecyclerView reclCategories;

  @NonNull
  public final RecyclerView reclMoreCategories;

  @NonNull
  public final RecyclerView reclWallets;

  /**
   * A nested binding built from the toolbar_payments include rather than the include's raw View,
   * which is not kept; parts of that toolbar are reached through MyToolbarBinding.
   */
  @NonNull
  public final MyToolbarBinding toolbarPayments;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtFooter;

  @NonNull
  public final TextView txtLoadCash;

  @NonNull
  public final TextView txtMoreTransactions;

  @NonNull
  public final TextView txtMoreTransactionsTitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTransactionFrom;

  @NonNull
  public final TextView txtTransactionTo;

  @NonNull
  public final TextView txtTransactionsTitle;

  @NonNull
  public final TextView txtWallets;

  @NonNull
  public final TextView txtWithdrawCash;

  /**
   * Private, so instances come only from bind, which has already null-checked every view; the
   * constructor stores each reference without checking again.
   */
  private ActivityUmiStarboyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFooter,
      @NonNull TextView labelAvailabelBal, @NonNull RecyclerView listMoreTransactions,
      @NonNull RecyclerView listRecentTransactions, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llMoreTransactions, @NonNull LinearLayout llWallet,
      @NonNull BottomNavigationView navigation, @NonNull RecyclerView reclCategories,
      @NonNull RecyclerView reclMoreCategories, @NonNull RecyclerView reclWallets,
      @NonNull MyToolbarBinding toolbarPayments, @NonNull TextView txtBalance,
      @NonNull TextView txtFooter, @NonNull TextView txtLoadCash,
      @NonNull TextView txtMoreTransactions, @NonNull TextView txtMoreTransactionsTitle,
      @NonNull TextView txtTitle, @NonNull TextView txtTransactionFrom,
      @NonNull TextView txtTransactionTo, @NonNull TextView txtTransactionsTitle,
      @NonNull TextView txtWallets, @NonNull TextView txtWithdrawCash) {
    this.rootView = rootView;
    this.imgFooter = imgFooter;
    this.labelAvailabelBal = labelAvailabelBal;
    this.listMoreTransactions = listMoreTransactions;
    this.listRecentTransactions = listRecentTransactions;
    this.llFooter = llFooter;
    this.llMoreTransactions = llMoreTransactions;
    this.llWallet = llWallet;
    this.navigation = navigation;
    this.reclCategories = reclCategories;
    this.reclMoreCategories = reclMoreCategories;
    this.reclWallets = reclWallets;
    this.toolbarPayments = toolbarPayments;
    this.txtBalance = txtBalance;
    this.txtFooter = txtFooter;
    this.txtLoadCash = txtLoadCash;
    this.txtMoreTransactions = txtMoreTransactions;
    this.txtMoreTransactionsTitle = txtMoreTransactionsTitle;
    this.txtTitle = txtTitle;
    this.txtTransactionFrom = txtTransactionFrom;
    this.txtTransactionTo = txtTransactionTo;
    this.txtTransactionsTitle = txtTransactionsTitle;
    this.txtWallets = txtWallets;
    this.txtWithdrawCash = txtWithdrawCash;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): with no parent, the root gets no layout params
   * from one and stays detached.
   */
  @NonNull
  public static ActivityUmiStarboyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUmiStarboyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root's layout params
    // can be built from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_umi_starboy, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it;
    // inflate(inflater, null, true) fails here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // When the root was attached first, a missing view makes bind throw while the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding every ID below; a different root type passes all
   * lookups and then fails at the cast in the constructor call with a ClassCastException.
   */
  @NonNull
  public static ActivityUmiStarboyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, skipping
    // the constructor call.
    missingId: {
      // id is set before each lookup, so when a break happens it still holds the ID that was being
      // searched; the order here decides which view is named if several are missing, with
      // imgFooter checked first.
      id = R.id.imgFooter;
      ImageView imgFooter = ViewBindings.findChildViewById(rootView, id);
      if (imgFooter == null) {
        break missingId;
      }

      id = R.id.labelAvailabelBal;
      TextView labelAvailabelBal = ViewBindings.findChildViewById(rootView, id);
      if (labelAvailabelBal == null) {
        break missingId;
      }

      id = R.id.listMoreTransactions;
      RecyclerView listMoreTransactions = ViewBindings.findChildViewById(rootView, id);
      if (listMoreTransactions == null) {
        break missingId;
      }

      id = R.id.listRecentTransactions;
      RecyclerView listRecentTransactions = ViewBindings.findChildViewById(rootView, id);
      if (listRecentTransactions == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llMoreTransactions;
      LinearLayout llMoreTransactions = ViewBindings.findChildViewById(rootView, id);
      if (llMoreTransactions == null) {
        break missingId;
      }

      id = R.id.llWallet;
      LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.reclCategories;
      RecyclerView reclCategories = ViewBindings.findChildViewById(rootView, id);
      if (reclCategories == null) {
        break missingId;
      }

      id = R.id.reclMoreCategories;
      RecyclerView reclMoreCategories = ViewBindings.findChildViewById(rootView, id);
      if (reclMoreCategories == null) {
        break missingId;
      }

      id = R.id.reclWallets;
      RecyclerView reclWallets = ViewBindings.findChildViewById(rootView, id);
      if (reclWallets == null) {
        break missingId;
      }

      // The include is found as a plain View and only null-checked here; it is then handed to
      // MyToolbarBinding.bind, and that binding, not the View, goes to the constructor.
      id = R.id.toolbar_payments;
      View toolbarPayments = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayments == null) {
        break missingId;
      }
      MyToolbarBinding binding_toolbarPayments = MyToolbarBinding.bind(toolbarPayments);

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtFooter;
      TextView txtFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter == null) {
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

      id = R.id.txtMoreTransactionsTitle;
      TextView txtMoreTransactionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreTransactionsTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTransactionFrom;
      TextView txtTransactionFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionFrom == null) {
        break missingId;
      }

      id = R.id.txtTransactionTo;
      TextView txtTransactionTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionTo == null) {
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

      id = R.id.txtWithdrawCash;
      TextView txtWithdrawCash = ViewBindings.findChildViewById(rootView, id);
      if (txtWithdrawCash == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new ActivityUmiStarboyBinding((LinearLayout) rootView, imgFooter, labelAvailabelBal,
          listMoreTransactions, listRecentTransactions, llFooter, llMoreTransactions, llWallet,
          navigation, reclCategories, reclMoreCategories, reclWallets, binding_toolbarPayments,
          txtBalance, txtFooter, txtLoadCash, txtMoreTransactions, txtMoreTransactionsTitle,
          txtTitle, txtTransactionFrom, txtTransactionTo, txtTransactionsTitle, txtWallets,
          txtWithdrawCash);
    }
    // getResourceName turns the numeric ID into its full name, for example
    // com.norvebex.littlecabrider:id/txtBalance if txtBalance was missing, so the message names
    // the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
