/*
 * Binds the activity_pair_qr layout into typed, final view references, including a nested binding
 * for an included toolbar layout. inflate builds the view tree and delegates to bind. bind looks
 * up each required child by id in a fixed order; at the first one absent, it throws a
 * NullPointerException carrying that id's resource name. When every lookup succeeds, the root is
 * cast to LinearLayout and all references go to the private constructor, so a binding exists only
 * with every view present.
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

public final class ActivityPairQrBinding implements ViewBinding {
  /**
   * Exposed through getRoot; unlike the child fields it is never searched for by id, only cast
   * from the view handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardPageInfo;

  @NonNull
  public final LinearLayout llCorporateDepartments;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llNewPayment;

  @NonNull
  public final LinearLayout llNoOrders;

  @NonNull
  public final LinearLayout llPageInfo;

  @NonNull
  public final LinearLayout llRetailQRGenerate;

  @NonNull
  public final LinearLayout llShimmerData;

  @NonNull
  public final LinearLayout llSpinnerCorporateDepartments;

  @NonNull
  public final RecyclerView reclCategories;

  @NonNull
  public final RecyclerView reclCorpRequests;

  @NonNull
  public final MaterialBetterSpinner spnDepartment;

  /**
   * A nested binding rather than a View: its own fields give access to the views inside the
   * included toolbar layout.
   */
  @NonNull
  public final LayoutKingToolbarBinding toolbarPayments;

  @NonNull
  public final TextView txtApprovedTicketsMessage;

  @NonNull
  public final TextView txtCorporate;

  @NonNull
  public final TextView txtIndividual;

  @NonNull
  public final TextView txtNoOrders;

  /**
   * Private so the only way in is bind, which checks every view argument for null first.
   */
  private ActivityPairQrBinding(@NonNull LinearLayout rootView, @NonNull CardView cardPageInfo,
      @NonNull LinearLayout llCorporateDepartments, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llNewPayment, @NonNull LinearLayout llNoOrders,
      @NonNull LinearLayout llPageInfo, @NonNull LinearLayout llRetailQRGenerate,
      @NonNull LinearLayout llShimmerData, @NonNull LinearLayout llSpinnerCorporateDepartments,
      @NonNull RecyclerView reclCategories, @NonNull RecyclerView reclCorpRequests,
      @NonNull MaterialBetterSpinner spnDepartment, @NonNull LayoutKingToolbarBinding toolbarPayments,
      @NonNull TextView txtApprovedTicketsMessage, @NonNull TextView txtCorporate,
      @NonNull TextView txtIndividual, @NonNull TextView txtNoOrders) {
    this.rootView = rootView;
    this.cardPageInfo = cardPageInfo;
    this.llCorporateDepartments = llCorporateDepartments;
    this.llFooter = llFooter;
    this.llNewPayment = llNewPayment;
    this.llNoOrders = llNoOrders;
    this.llPageInfo = llPageInfo;
    this.llRetailQRGenerate = llRetailQRGenerate;
    this.llShimmerData = llShimmerData;
    this.llSpinnerCorporateDepartments = llSpinnerCorporateDepartments;
    this.reclCategories = reclCategories;
    this.reclCorpRequests = reclCorpRequests;
    this.spnDepartment = spnDepartment;
    this.toolbarPayments = toolbarPayments;
    this.txtApprovedTicketsMessage = txtApprovedTicketsMessage;
    this.txtCorporate = txtCorporate;
    this.txtIndividual = txtIndividual;
    this.txtNoOrders = txtNoOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the tree is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ActivityPairQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, which is what bind needs. Attaching is done by addView below. If attachToParent is
    // true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_pair_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairQrBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // No cast of the root happens before these lookups, so a missing view is reported even if
      // the root has the wrong type; the cast to LinearLayout only runs at construction.
      id = R.id.cardPageInfo;
      CardView cardPageInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardPageInfo == null) {
        break missingId;
      }

      id = R.id.llCorporateDepartments;
      LinearLayout llCorporateDepartments = ViewBindings.findChildViewById(rootView, id);
      if (llCorporateDepartments == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llNewPayment;
      LinearLayout llNewPayment = ViewBindings.findChildViewById(rootView, id);
      if (llNewPayment == null) {
        break missingId;
      }

      id = R.id.llNoOrders;
      LinearLayout llNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (llNoOrders == null) {
        break missingId;
      }

      id = R.id.llPageInfo;
      LinearLayout llPageInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPageInfo == null) {
        break missingId;
      }

      id = R.id.llRetailQRGenerate;
      LinearLayout llRetailQRGenerate = ViewBindings.findChildViewById(rootView, id);
      if (llRetailQRGenerate == null) {
        break missingId;
      }

      id = R.id.llShimmerData;
      LinearLayout llShimmerData = ViewBindings.findChildViewById(rootView, id);
      if (llShimmerData == null) {
        break missingId;
      }

      id = R.id.llSpinnerCorporateDepartments;
      LinearLayout llSpinnerCorporateDepartments = ViewBindings.findChildViewById(rootView, id);
      if (llSpinnerCorporateDepartments == null) {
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

      id = R.id.toolbar_payments;
      // Found first as a plain View, so a missing include ends the block here like any other view,
      // before any nested binding is attempted.
      View toolbar_payments = ViewBindings.findChildViewById(rootView, id);
      if (toolbar_payments == null) {
        break missingId;
      }
      // Wraps the included root in its own binding, which is what the toolbarPayments field holds;
      // this method looks up none of the include's inner views itself.
      LayoutKingToolbarBinding toolbarPayments = LayoutKingToolbarBinding.bind(toolbar_payments);

      id = R.id.txtApprovedTicketsMessage;
      TextView txtApprovedTicketsMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtApprovedTicketsMessage == null) {
        break missingId;
      }

      id = R.id.txtCorporate;
      TextView txtCorporate = ViewBindings.findChildViewById(rootView, id);
      if (txtCorporate == null) {
        break missingId;
      }

      id = R.id.txtIndividual;
      TextView txtIndividual = ViewBindings.findChildViewById(rootView, id);
      if (txtIndividual == null) {
        break missingId;
      }

      id = R.id.txtNoOrders;
      TextView txtNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOrders == null) {
        break missingId;
      }

      // Reached only when all 17 lookups found a view. The root must be a LinearLayout here, or
      // the cast throws a ClassCastException.
      return new ActivityPairQrBinding((LinearLayout) rootView, cardPageInfo,
          llCorporateDepartments, llFooter, llNewPayment, llNoOrders, llPageInfo,
          llRetailQRGenerate, llShimmerData, llSpinnerCorporateDepartments, reclCategories,
          reclCorpRequests, spnDepartment, toolbarPayments, txtApprovedTicketsMessage, txtCorporate,
          txtIndividual, txtNoOrders);
    }
    // id still holds the value set just before the failed check, e.g. R.id.toolbar_payments when
    // the include is absent, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
