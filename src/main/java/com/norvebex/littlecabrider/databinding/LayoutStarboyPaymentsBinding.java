/*
 * Wraps the views of the layout_starboy_payments layout so callers reach them as typed fields
 * instead of repeated lookups. Both inflate overloads build the view tree from that layout and
 * pass it to bind. bind finds each required child by id, in a fixed order, and hands them all to
 * the private constructor, which is the only way an instance is made. A layout missing any of the
 * nine ids makes bind throw instead of returning a partial binding. Once built, a binding holds
 * fixed references to one tree and nothing else.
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
import com.norvebex.littlecabrider.utils.Txt;

public final class LayoutStarboyPaymentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPaymentsSearch;

  @NonNull
  public final LinearLayout llNewPayment;

  @NonNull
  public final LinearLayout llSearchDepartments;

  @NonNull
  public final RecyclerView reclCorporatePayments;

  @NonNull
  public final RecyclerView reclIndividualPayments;

  @NonNull
  public final TextView txtCorporate;

  @NonNull
  public final TextView txtIndividual;

  /**
   * The field's type, not its name, decides what the lookup needs: the view under txtPaymentsTitle
   * must be a Txt, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Txt txtPaymentsTitle;

  @NonNull
  public final TextView txtViewAllDepartments;

  private LayoutStarboyPaymentsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPaymentsSearch, @NonNull LinearLayout llNewPayment,
      @NonNull LinearLayout llSearchDepartments, @NonNull RecyclerView reclCorporatePayments,
      @NonNull RecyclerView reclIndividualPayments, @NonNull TextView txtCorporate,
      @NonNull TextView txtIndividual, @NonNull Txt txtPaymentsTitle,
      @NonNull TextView txtViewAllDepartments) {
    this.rootView = rootView;
    this.imgPaymentsSearch = imgPaymentsSearch;
    this.llNewPayment = llNewPayment;
    this.llSearchDepartments = llSearchDepartments;
    this.reclCorporatePayments = reclCorporatePayments;
    this.reclIndividualPayments = reclIndividualPayments;
    this.txtCorporate = txtCorporate;
    this.txtIndividual = txtIndividual;
    this.txtPaymentsTitle = txtPaymentsTitle;
    this.txtViewAllDepartments = txtViewAllDepartments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStarboyPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no LayoutParams from a parent and the
    // caller has to add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStarboyPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, but parent is still passed so the inflater can build
    // LayoutParams that suit it; attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_starboy_payments, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps bind working on the layout's own root rather than on the parent. A
      // true flag with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStarboyPaymentsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every break jumps past the return to the error code, and id still holds the lookup that
    // failed. Example: with llNewPayment absent, the first lookup succeeds, the second breaks, and
    // id equals R.id.llNewPayment.
    missingId: {
      id = R.id.imgPaymentsSearch;
      // findChildViewById searches the children of rootView, not rootView itself, and its result
      // is cast to the declared local type.
      ImageView imgPaymentsSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentsSearch == null) {
        break missingId;
      }

      id = R.id.llNewPayment;
      LinearLayout llNewPayment = ViewBindings.findChildViewById(rootView, id);
      if (llNewPayment == null) {
        break missingId;
      }

      id = R.id.llSearchDepartments;
      LinearLayout llSearchDepartments = ViewBindings.findChildViewById(rootView, id);
      if (llSearchDepartments == null) {
        break missingId;
      }

      id = R.id.reclCorporatePayments;
      RecyclerView reclCorporatePayments = ViewBindings.findChildViewById(rootView, id);
      if (reclCorporatePayments == null) {
        break missingId;
      }

      id = R.id.reclIndividualPayments;
      RecyclerView reclIndividualPayments = ViewBindings.findChildViewById(rootView, id);
      if (reclIndividualPayments == null) {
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

      id = R.id.txtPaymentsTitle;
      Txt txtPaymentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentsTitle == null) {
        break missingId;
      }

      id = R.id.txtViewAllDepartments;
      TextView txtViewAllDepartments = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAllDepartments == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new LayoutStarboyPaymentsBinding((LinearLayout) rootView, imgPaymentsSearch,
          llNewPayment, llSearchDepartments, reclCorporatePayments, reclIndividualPayments,
          txtCorporate, txtIndividual, txtPaymentsTitle, txtViewAllDepartments);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
