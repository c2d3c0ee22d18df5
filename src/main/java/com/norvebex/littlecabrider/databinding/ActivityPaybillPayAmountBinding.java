/*
 * Holds typed references to the views of the activity_paybill_pay_amount layout, so callers can
 * reach each view without repeating id lookups. Callers get an instance from inflate, which builds
 * the layout and then binds it, or from bind on a view that is already inflated. Both paths end in
 * bind, the only caller of the private constructor. bind checks every required view in a fixed
 * order and throws on the first missing id, so a returned instance never holds a null field. The
 * toolbar is stored as a nested binding, made by passing its included root to
 * MyToolbarBinding.bind.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.TxtSemiBold;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public final class ActivityPaybillPayAmountBinding implements ViewBinding {
  /**
   * The layout's outermost view is kept private and exposed through getRoot. bind casts it to
   * LinearLayout, so the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText edtAccountNumber;

  @NonNull
  public final MaterialEditText edtAmount;

  @NonNull
  public final LinearLayout llAccountName;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llExtraFields;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llOutstandingBalance;

  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final LinearLayout llRecentTransactions;

  @NonNull
  public final MaterialBetterSpinner materialPaymentMode;

  @NonNull
  public final RecyclerView reclRecentMerchants;

  @NonNull
  public final RecyclerView reclRecentTransactions;

  /**
   * This is a binding object for the included toolbar, not a View.
   */
  @NonNull
  public final MyToolbarBinding toolbarPayments;

  @NonNull
  public final TextView txtAccountName;

  @NonNull
  public final TextView txtBalance;

  /**
   * This field is typed as the app's TxtSemiBold, so the view under this id must be that class or
   * a subclass. Otherwise assigning the lookup result in bind fails with a ClassCastException.
   */
  @NonNull
  public final TxtSemiBold txtLblAccountNumber;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtNearbyMerchants;

  @NonNull
  public final TextView txtOutstandingBalanceTitle;

  @NonNull
  public final TextView txtOutstandingBalanceValue;

  @NonNull
  public final TextView txtQuery;

  @NonNull
  public final TextView txtRecentTransactions;

  @NonNull
  public final TextView txtSubmit;

  /**
   * Only bind calls this, after it has checked every argument, so no null check is repeated here.
   */
  private ActivityPaybillPayAmountBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText edtAccountNumber, @NonNull MaterialEditText edtAmount,
      @NonNull LinearLayout llAccountName, @NonNull LinearLayout llAmount,
      @NonNull LinearLayout llExtraFields, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llOutstandingBalance, @NonNull LinearLayout llPayment,
      @NonNull LinearLayout llRecentTransactions,
      @NonNull MaterialBetterSpinner materialPaymentMode,
      @NonNull RecyclerView reclRecentMerchants, @NonNull RecyclerView reclRecentTransactions,
      @NonNull MyToolbarBinding toolbarPayments, @NonNull TextView txtAccountName,
      @NonNull TextView txtBalance, @NonNull TxtSemiBold txtLblAccountNumber,
      @NonNull TextView txtMessage, @NonNull TextView txtNearbyMerchants,
      @NonNull TextView txtOutstandingBalanceTitle, @NonNull TextView txtOutstandingBalanceValue,
      @NonNull TextView txtQuery, @NonNull TextView txtRecentTransactions,
      @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.edtAccountNumber = edtAccountNumber;
    this.edtAmount = edtAmount;
    this.llAccountName = llAccountName;
    this.llAmount = llAmount;
    this.llExtraFields = llExtraFields;
    this.llFooter = llFooter;
    this.llOutstandingBalance = llOutstandingBalance;
    this.llPayment = llPayment;
    this.llRecentTransactions = llRecentTransactions;
    this.materialPaymentMode = materialPaymentMode;
    this.reclRecentMerchants = reclRecentMerchants;
    this.reclRecentTransactions = reclRecentTransactions;
    this.toolbarPayments = toolbarPayments;
    this.txtAccountName = txtAccountName;
    this.txtBalance = txtBalance;
    this.txtLblAccountNumber = txtLblAccountNumber;
    this.txtMessage = txtMessage;
    this.txtNearbyMerchants = txtNearbyMerchants;
    this.txtOutstandingBalanceTitle = txtOutstandingBalanceTitle;
    this.txtOutstandingBalanceValue = txtOutstandingBalanceValue;
    this.txtQuery = txtQuery;
    this.txtRecentTransactions = txtRecentTransactions;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, so the caller can display or attach
    // the whole layout through it.
    return rootView;
  }

  @NonNull
  public static ActivityPaybillPayAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root are not resolved against any
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaybillPayAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build layout parameters suited to
    // parent. Attachment is left to the explicit addView below, so the same root View is returned
    // either way.
    View root = inflater.inflate(R.layout.activity_paybill_pay_amount, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding always runs on the freshly inflated root, so a layout that lacks a required id fails
    // here rather than later.
    return bind(root);
  }

  @NonNull
  public static ActivityPaybillPayAmountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup that finds nothing jumps past the constructor call to the throw below. The order
    // of the checks decides which id is reported: if both edtAmount and txtSubmit are missing, id
    // still holds edtAmount's value when the break happens.
    missingId: {
      id = R.id.edtAccountNumber;
      // findChildViewById searches only the descendants of rootView, not rootView itself. Its
      // result is cast to the declared type, so a view of another class under this id throws a
      // ClassCastException.
      MaterialEditText edtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtAccountNumber == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      MaterialEditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.llAccountName;
      LinearLayout llAccountName = ViewBindings.findChildViewById(rootView, id);
      if (llAccountName == null) {
        break missingId;
      }

      id = R.id.llAmount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.llExtraFields;
      LinearLayout llExtraFields = ViewBindings.findChildViewById(rootView, id);
      if (llExtraFields == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llOutstandingBalance;
      LinearLayout llOutstandingBalance = ViewBindings.findChildViewById(rootView, id);
      if (llOutstandingBalance == null) {
        break missingId;
      }

      id = R.id.llPayment;
      LinearLayout llPayment = ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      id = R.id.llRecentTransactions;
      LinearLayout llRecentTransactions = ViewBindings.findChildViewById(rootView, id);
      if (llRecentTransactions == null) {
        break missingId;
      }

      id = R.id.materialPaymentMode;
      MaterialBetterSpinner materialPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (materialPaymentMode == null) {
        break missingId;
      }

      id = R.id.reclRecentMerchants;
      RecyclerView reclRecentMerchants = ViewBindings.findChildViewById(rootView, id);
      if (reclRecentMerchants == null) {
        break missingId;
      }

      id = R.id.reclRecentTransactions;
      RecyclerView reclRecentTransactions = ViewBindings.findChildViewById(rootView, id);
      if (reclRecentTransactions == null) {
        break missingId;
      }

      id = R.id.toolbar_payments;
      // The include's root is looked up as a plain View, because it is wrapped in a binding below
      // rather than stored directly.
      View toolbar_payments = ViewBindings.findChildViewById(rootView, id);
      if (toolbar_payments == null) {
        break missingId;
      }
      // This runs only after the null check, so MyToolbarBinding.bind always receives a non-null
      // view.
      MyToolbarBinding toolbarPayments = MyToolbarBinding.bind(toolbar_payments);

      id = R.id.txtAccountName;
      TextView txtAccountName = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountName == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtLblAccountNumber;
      TxtSemiBold txtLblAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtLblAccountNumber == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtNearbyMerchants;
      TextView txtNearbyMerchants = ViewBindings.findChildViewById(rootView, id);
      if (txtNearbyMerchants == null) {
        break missingId;
      }

      id = R.id.txtOutstandingBalanceTitle;
      TextView txtOutstandingBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOutstandingBalanceTitle == null) {
        break missingId;
      }

      id = R.id.txtOutstandingBalanceValue;
      TextView txtOutstandingBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (txtOutstandingBalanceValue == null) {
        break missingId;
      }

      id = R.id.txtQuery;
      TextView txtQuery = ViewBindings.findChildViewById(rootView, id);
      if (txtQuery == null) {
        break missingId;
      }

      id = R.id.txtRecentTransactions;
      TextView txtRecentTransactions = ViewBindings.findChildViewById(rootView, id);
      if (txtRecentTransactions == null) {
        break missingId;
      }

      id = R.id.txtSubmit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityPaybillPayAmountBinding((LinearLayout) rootView, edtAccountNumber,
          edtAmount, llAccountName, llAmount, llExtraFields, llFooter, llOutstandingBalance,
          llPayment, llRecentTransactions, materialPaymentMode, reclRecentMerchants,
          reclRecentTransactions, toolbarPayments, txtAccountName, txtBalance, txtLblAccountNumber,
          txtMessage, txtNearbyMerchants, txtOutstandingBalanceTitle, txtOutstandingBalanceValue,
          txtQuery, txtRecentTransactions, txtSubmit);
    }
    // Turns the numeric id into its full resource name for the message, for example
    // "com.norvebex.littlecabrider:id/txtSubmit".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers need no try block, and a layout that lacks
    // one of these ids crashes at bind time instead of yielding a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
