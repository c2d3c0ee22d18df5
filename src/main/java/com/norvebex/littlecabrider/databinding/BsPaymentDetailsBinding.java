/*
 * Gives typed access to the views of the bs_payment_details layout: a button, three EditText
 * inputs, two labels, a nested LinearLayout and a title, all under a LinearLayout root. Both
 * inflate overloads create the view tree and hand its root to bind, which also serves trees
 * inflated elsewhere. bind resolves each child by id in a fixed order and either builds the
 * binding from all of them or throws, so a constructed instance never holds a null view. The
 * fields are final and set once, so one instance stays tied to one view tree.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class BsPaymentDetailsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same view bind searched, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBsSave;

  @NonNull
  public final EditText edtBsAccount;

  @NonNull
  public final EditText edtBsAmount;

  @NonNull
  public final EditText edtBsCode;

  @NonNull
  public final TextView lblBsAccount;

  @NonNull
  public final TextView lblBsCode;

  @NonNull
  public final LinearLayout llFieldsContainer;

  @NonNull
  public final TextView txtBsTitle;

  private BsPaymentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBsSave, @NonNull EditText edtBsAccount,
      @NonNull EditText edtBsAmount, @NonNull EditText edtBsCode, @NonNull TextView lblBsAccount,
      @NonNull TextView lblBsCode, @NonNull LinearLayout llFieldsContainer,
      @NonNull TextView txtBsTitle) {
    this.rootView = rootView;
    this.btnBsSave = btnBsSave;
    this.edtBsAccount = edtBsAccount;
    this.edtBsAmount = edtBsAmount;
    this.edtBsCode = edtBsCode;
    this.lblBsAccount = lblBsAccount;
    this.lblBsCode = lblBsCode;
    this.llFieldsContainer = llFieldsContainer;
    this.txtBsTitle = txtBsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's layout_
    // attributes in the XML are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root itself rather than the
    // parent, which is the view bind expects; the parent, when given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.bs_payment_details, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsPaymentDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Example: if edtBsCode cannot be found, the three lookups before it succeed, id is left at
    // R.id.edtBsCode, and the break skips the return and lands on the throw.
    missingId: {
      id = R.id.btnBsSave;
      AppCompatButton btnBsSave = ViewBindings.findChildViewById(rootView, id);
      if (btnBsSave == null) {
        break missingId;
      }

      id = R.id.edtBsAccount;
      EditText edtBsAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtBsAccount == null) {
        break missingId;
      }

      id = R.id.edtBsAmount;
      EditText edtBsAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtBsAmount == null) {
        break missingId;
      }

      id = R.id.edtBsCode;
      EditText edtBsCode = ViewBindings.findChildViewById(rootView, id);
      if (edtBsCode == null) {
        break missingId;
      }

      id = R.id.lblBsAccount;
      TextView lblBsAccount = ViewBindings.findChildViewById(rootView, id);
      if (lblBsAccount == null) {
        break missingId;
      }

      id = R.id.lblBsCode;
      TextView lblBsCode = ViewBindings.findChildViewById(rootView, id);
      if (lblBsCode == null) {
        break missingId;
      }

      id = R.id.llFieldsContainer;
      LinearLayout llFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFieldsContainer == null) {
        break missingId;
      }

      id = R.id.txtBsTitle;
      TextView txtBsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBsTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class fails here
      // with ClassCastException even after every child was found.
      return new BsPaymentDetailsBinding((LinearLayout) rootView, btnBsSave, edtBsAccount,
          edtBsAmount, edtBsCode, lblBsAccount, lblBsCode, llFieldsContainer, txtBsTitle);
    }
    // getResourceName gives package:type/entry, for example
    // "com.norvebex.littlecabrider:id/btnBsSave".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor inflate declares it; the message is the fixed
    // prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
