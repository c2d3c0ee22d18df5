/*
 * Wraps the inflated corporate-voucher-request layout in an object holding a typed reference to
 * each of its 13 child views, including a nested toolbar binding. inflate builds the view tree and
 * hands its root to bind. bind looks up every required child by id in a fixed order and feeds the
 * results to the private constructor. The first view that is not found stops the lookups and
 * raises a NullPointerException. So any instance that is returned has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public final class ActivityRequestCorporateVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardSupervisor;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llNoOrders;

  @NonNull
  public final LinearLayout llRequest;

  @NonNull
  public final LinearLayout llShimmerProducts;

  @NonNull
  public final LinearLayout llSupervisor;

  @NonNull
  public final RecyclerView reclCategories;

  @NonNull
  public final RecyclerView reclCorpRequests;

  @NonNull
  public final MaterialBetterSpinner spnDepartment;

  @NonNull
  public final MaterialBetterSpinner spnStatus;

  /**
   * Unlike the other fields, this holds a binding object rather than a View; the toolbar's own
   * children are reached through it.
   */
  @NonNull
  public final LayoutKingToolbarBinding toolbarPayments;

  @NonNull
  public final TextView txtNoOrders;

  @NonNull
  public final TextView txtSupervisorTitle;

  /**
   * Private, so bind is the only way in; it calls this only after every lookup has returned a
   * non-null view.
   */
  private ActivityRequestCorporateVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardSupervisor, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llNoOrders, @NonNull LinearLayout llRequest,
      @NonNull LinearLayout llShimmerProducts, @NonNull LinearLayout llSupervisor,
      @NonNull RecyclerView reclCategories, @NonNull RecyclerView reclCorpRequests,
      @NonNull MaterialBetterSpinner spnDepartment, @NonNull MaterialBetterSpinner spnStatus,
      @NonNull LayoutKingToolbarBinding toolbarPayments, @NonNull TextView txtNoOrders,
      @NonNull TextView txtSupervisorTitle) {
    this.rootView = rootView;
    this.cardSupervisor = cardSupervisor;
    this.llFooter = llFooter;
    this.llNoOrders = llNoOrders;
    this.llRequest = llRequest;
    this.llShimmerProducts = llShimmerProducts;
    this.llSupervisor = llSupervisor;
    this.reclCategories = reclCategories;
    this.reclCorpRequests = reclCorpRequests;
    this.spnDepartment = spnDepartment;
    this.spnStatus = spnStatus;
    this.toolbarPayments = toolbarPayments;
    this.txtNoOrders = txtNoOrders;
    this.txtSupervisorTitle = txtSupervisorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestCorporateVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and has no parent layout params;
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestCorporateVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here with false lets the inflater build layout params from the parent
    // without attaching; the attach, if wanted, is done separately just below.
    View root = inflater.inflate(R.layout.activity_request_corporate_voucher, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestCorporateVoucherBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so a break leaves id holding the view that was
    // not found. Because the checks run in this order, if both llFooter and spnStatus are absent,
    // only llFooter is reported.
    missingId: {
      id = R.id.cardSupervisor;
      // findChildViewById's return type is inferred from the variable, so a view of another class
      // under this id fails with ClassCastException at the assignment rather than returning null.
      CardView cardSupervisor = ViewBindings.findChildViewById(rootView, id);
      if (cardSupervisor == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llNoOrders;
      LinearLayout llNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (llNoOrders == null) {
        break missingId;
      }

      id = R.id.llRequest;
      LinearLayout llRequest = ViewBindings.findChildViewById(rootView, id);
      if (llRequest == null) {
        break missingId;
      }

      id = R.id.llShimmerProducts;
      LinearLayout llShimmerProducts = ViewBindings.findChildViewById(rootView, id);
      if (llShimmerProducts == null) {
        break missingId;
      }

      id = R.id.llSupervisor;
      LinearLayout llSupervisor = ViewBindings.findChildViewById(rootView, id);
      if (llSupervisor == null) {
        break missingId;
      }

      id = R.id.reclCategories;
      RecyclerView reclCategories = ViewBindings.findChildViewById(rootView, id);
      if (reclCategories == null) {
        break missingId;
      }

      id = R.id.reclCorpRequests;
      RecyclerView reclCorpRequests = ViewBindings.findChildViewById(rootView, id);
      if (reclCorpRequests == null) {
        break missingId;
      }

      id = R.id.spnDepartment;
      MaterialBetterSpinner spnDepartment = ViewBindings.findChildViewById(rootView, id);
      if (spnDepartment == null) {
        break missingId;
      }

      id = R.id.spnStatus;
      MaterialBetterSpinner spnStatus = ViewBindings.findChildViewById(rootView, id);
      if (spnStatus == null) {
        break missingId;
      }

      id = R.id.toolbar_payments;
      // Fetched as a plain View and wrapped by the toolbar binding's own bind; an error message
      // would name the resource as toolbar_payments, not toolbarPayments.
      View toolbarPayments = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayments == null) {
        break missingId;
      }
      LayoutKingToolbarBinding binding_toolbarPayments = LayoutKingToolbarBinding.bind(toolbarPayments);

      id = R.id.txtNoOrders;
      TextView txtNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOrders == null) {
        break missingId;
      }

      id = R.id.txtSupervisorTitle;
      TextView txtSupervisorTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSupervisorTitle == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be the layout's LinearLayout root; any other
      // root type throws ClassCastException here, after all the lookups have succeeded.
      return new ActivityRequestCorporateVoucherBinding((LinearLayout) rootView, cardSupervisor,
          llFooter, llNoOrders, llRequest, llShimmerProducts, llSupervisor, reclCategories,
          reclCorpRequests, spnDepartment, spnStatus, binding_toolbarPayments, txtNoOrders,
          txtSupervisorTitle);
    }
    // Reached only through a break. getResourceName gives "package:type/entry", e.g.
    // "com.norvebex.littlecabrider:id/llFooter" when llFooter is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
