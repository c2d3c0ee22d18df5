/*
 * Wraps one inflated bottom_sheet_request_corporate_voucher view tree, whose root is a ScrollView,
 * and holds direct references to nineteen of its child views so callers reach them as fields
 * instead of repeating id lookups. Either inflate overload builds the tree and hands its root to
 * bind. bind looks up every required id in a fixed order and passes all results to the private
 * constructor. If any lookup returns null, bind throws instead of returning a partly filled
 * object, so every public field of a returned instance is non-null and never changes afterwards.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public final class BottomsheetRequestCorporateVoucherBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView so getRoot can return the concrete type; bind fills it by
   * casting the view it was given.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardProceed;

  @NonNull
  public final CardView cardProgressBar;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final ProgressBar progressCorporateLimit;

  @NonNull
  public final ProgressBar progressDepartmentLimit;

  @NonNull
  public final ProgressBar progressRiderLimit;

  @NonNull
  public final RecyclerView reclCorpWallets;

  @NonNull
  public final MaterialBetterSpinner spnDepartment;

  @NonNull
  public final TextView txtCorporateLimit;

  @NonNull
  public final TextView txtDepartment;

  @NonNull
  public final TextView txtDepartmentLimit;

  @NonNull
  public final TextView txtDismiss;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtOkay;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUsage;

  /**
   * Private, so instances come only from bind once all nineteen lookups have found a view; each
   * argument is stored unchanged.
   */
  private BottomsheetRequestCorporateVoucherBinding(@NonNull ScrollView rootView,
      @NonNull CardView cardProceed, @NonNull CardView cardProgressBar,
      @NonNull EditText edtAmount, @NonNull EditText edtReason, @NonNull LinearLayout llActions,
      @NonNull ProgressBar progressCorporateLimit, @NonNull ProgressBar progressDepartmentLimit,
      @NonNull ProgressBar progressRiderLimit, @NonNull RecyclerView reclCorpWallets,
      @NonNull MaterialBetterSpinner spnDepartment, @NonNull TextView txtCorporateLimit,
      @NonNull TextView txtDepartment, @NonNull TextView txtDepartmentLimit,
      @NonNull TextView txtDismiss, @NonNull TextView txtError, @NonNull TextView txtMessage,
      @NonNull TextView txtOkay, @NonNull TextView txtTitle, @NonNull TextView txtUsage) {
    this.rootView = rootView;
    this.cardProceed = cardProceed;
    this.cardProgressBar = cardProgressBar;
    this.edtAmount = edtAmount;
    this.edtReason = edtReason;
    this.llActions = llActions;
    this.progressCorporateLimit = progressCorporateLimit;
    this.progressDepartmentLimit = progressDepartmentLimit;
    this.progressRiderLimit = progressRiderLimit;
    this.reclCorpWallets = reclCorpWallets;
    this.spnDepartment = spnDepartment;
    this.txtCorporateLimit = txtCorporateLimit;
    this.txtDepartment = txtDepartment;
    this.txtDepartmentLimit = txtDepartmentLimit;
    this.txtDismiss = txtDismiss;
    this.txtError = txtError;
    this.txtMessage = txtMessage;
    this.txtOkay = txtOkay;
    this.txtTitle = txtTitle;
    this.txtUsage = txtUsage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are not resolved against
   * any container; use the three-argument form when the future parent is known.
   */
  @NonNull
  public static BottomsheetRequestCorporateVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false still lets the inflater build the root's layout
   * params from that parent without adding the root to it.
   */
  @NonNull
  public static BottomsheetRequestCorporateVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater.inflate returns the parent rather
    // than the new root when it attaches, and bind needs the root itself.
    View root = inflater.inflate(R.layout.bottomsheet_request_corporate_voucher, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; the root goes in as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as it carries all of this layout's ids.
   */
  @NonNull
  public static BottomsheetRequestCorporateVoucherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so with several views absent only
      // the earliest is reported: if edtAmount and txtUsage are both missing, the message names
      // edtAmount.
      id = R.id.cardProceed;
      CardView cardProceed = ViewBindings.findChildViewById(rootView, id);
      if (cardProceed == null) {
        break missingId;
      }

      id = R.id.cardProgressBar;
      CardView cardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressBar == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edtReason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.progressCorporateLimit;
      ProgressBar progressCorporateLimit = ViewBindings.findChildViewById(rootView, id);
      if (progressCorporateLimit == null) {
        break missingId;
      }

      id = R.id.progressDepartmentLimit;
      ProgressBar progressDepartmentLimit = ViewBindings.findChildViewById(rootView, id);
      if (progressDepartmentLimit == null) {
        break missingId;
      }

      id = R.id.progressRiderLimit;
      ProgressBar progressRiderLimit = ViewBindings.findChildViewById(rootView, id);
      if (progressRiderLimit == null) {
        break missingId;
      }

      id = R.id.reclCorpWallets;
      RecyclerView reclCorpWallets = ViewBindings.findChildViewById(rootView, id);
      if (reclCorpWallets == null) {
        break missingId;
      }

      id = R.id.spnDepartment;
      // The lookup's result type comes from the variable it is assigned to, so if the layout holds
      // another widget class under this id, this line throws ClassCastException rather than
      // reaching the null check.
      MaterialBetterSpinner spnDepartment = ViewBindings.findChildViewById(rootView, id);
      if (spnDepartment == null) {
        break missingId;
      }

      id = R.id.txtCorporateLimit;
      TextView txtCorporateLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtCorporateLimit == null) {
        break missingId;
      }

      id = R.id.txtDepartment;
      TextView txtDepartment = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartment == null) {
        break missingId;
      }

      id = R.id.txtDepartmentLimit;
      TextView txtDepartmentLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartmentLimit == null) {
        break missingId;
      }

      id = R.id.txtDismiss;
      TextView txtDismiss = ViewBindings.findChildViewById(rootView, id);
      if (txtDismiss == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtOkay;
      TextView txtOkay = ViewBindings.findChildViewById(rootView, id);
      if (txtOkay == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUsage;
      TextView txtUsage = ViewBindings.findChildViewById(rootView, id);
      if (txtUsage == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root's own type is not checked
      // earlier, so a root that is not a ScrollView fails with ClassCastException at this cast.
      return new BottomsheetRequestCorporateVoucherBinding((ScrollView) rootView, cardProceed,
          cardProgressBar, edtAmount, edtReason, llActions, progressCorporateLimit,
          progressDepartmentLimit, progressRiderLimit, reclCorpWallets, spnDepartment,
          txtCorporateLimit, txtDepartment, txtDepartmentLimit, txtDismiss, txtError, txtMessage,
          txtOkay, txtTitle, txtUsage);
    }
    // Turns the numeric id left by the block into its full resource name in the form
    // package:id/entry, for example com.norvebex.littlecabrider:id/txtUsage.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with that name appended, so no binding is
    // ever returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
