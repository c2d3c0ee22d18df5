/*
 * Binds the R.layout.dialog_add_code_reason tree to typed fields for a loading indicator, two
 * EditTexts, a Spinner, a LinearLayout, and several Txt and TxtSemiBold views. The two inflate
 * overloads create the tree and pass it to bind. bind searches twelve ids in field order, stops at
 * the first one that is absent and throws a NullPointerException carrying its resource name. If
 * all are found, it creates the object with the root cast to RelativeLayout. Every field is final
 * and set once in the private constructor, so the references never change after binding.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.norvebex.littlecabrider.utils.TxtSemiBold;
import com.wang.avi.AVLoadingIndicatorView;

public final class DialogAddCodeReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avSubmitting;

  @NonNull
  public final EditText edtCorpCode;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final Spinner spinnerCorporateReason;

  @NonNull
  public final TxtSemiBold txtAddNewCode;

  @NonNull
  public final Txt txtDismiss;

  @NonNull
  public final Txt txtReturn;

  @NonNull
  public final Txt txtReturnTitle;

  @NonNull
  public final Txt txtSubmit;

  @NonNull
  public final Txt txtSubmitting;

  @NonNull
  public final Txt txtTitle;

  /**
   * Reached only from bind, once all twelve child views and the root have been found.
   */
  private DialogAddCodeReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView avSubmitting, @NonNull EditText edtCorpCode,
      @NonNull EditText edtReason, @NonNull LinearLayout llReturn,
      @NonNull Spinner spinnerCorporateReason, @NonNull TxtSemiBold txtAddNewCode,
      @NonNull Txt txtDismiss, @NonNull Txt txtReturn, @NonNull Txt txtReturnTitle,
      @NonNull Txt txtSubmit, @NonNull Txt txtSubmitting, @NonNull Txt txtTitle) {
    this.rootView = rootView;
    this.avSubmitting = avSubmitting;
    this.edtCorpCode = edtCorpCode;
    this.edtReason = edtReason;
    this.llReturn = llReturn;
    this.spinnerCorporateReason = spinnerCorporateReason;
    this.txtAddNewCode = txtAddNewCode;
    this.txtDismiss = txtDismiss;
    this.txtReturn = txtReturn;
    this.txtReturnTitle = txtReturnTitle;
    this.txtSubmit = txtSubmit;
    this.txtSubmitting = txtSubmitting;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCodeReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCodeReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params, and false defers attaching. A
    // true attachToParent with a null parent fails on the addView call.
    View root = inflater.inflate(R.layout.dialog_add_code_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCodeReasonBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. Example: if spinnerCorporateReason is missing, the four
    // views before it were found, id holds R.id.spinnerCorporateReason at the break, and the
    // remaining seven lookups are skipped.
    missingId: {
      id = R.id.avSubmitting;
      AVLoadingIndicatorView avSubmitting = ViewBindings.findChildViewById(rootView, R.id.avSubmitting);
      if (avSubmitting == null) {
        break missingId;
      }

      id = R.id.edtCorpCode;
      EditText edtCorpCode = ViewBindings.findChildViewById(rootView, R.id.edtCorpCode);
      if (edtCorpCode == null) {
        break missingId;
      }

      id = R.id.edtReason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, R.id.edtReason);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.llReturn;
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, R.id.llReturn);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.spinnerCorporateReason;
      Spinner spinnerCorporateReason = ViewBindings.findChildViewById(rootView, R.id.spinnerCorporateReason);
      if (spinnerCorporateReason == null) {
        break missingId;
      }

      id = R.id.txtAddNewCode;
      TxtSemiBold txtAddNewCode = ViewBindings.findChildViewById(rootView, R.id.txtAddNewCode);
      if (txtAddNewCode == null) {
        break missingId;
      }

      id = R.id.txtDismiss;
      Txt txtDismiss = ViewBindings.findChildViewById(rootView, R.id.txtDismiss);
      if (txtDismiss == null) {
        break missingId;
      }

      id = R.id.txtReturn;
      Txt txtReturn = ViewBindings.findChildViewById(rootView, R.id.txtReturn);
      if (txtReturn == null) {
        break missingId;
      }

      id = R.id.txtReturnTitle;
      Txt txtReturnTitle = ViewBindings.findChildViewById(rootView, R.id.txtReturnTitle);
      if (txtReturnTitle == null) {
        break missingId;
      }

      id = R.id.txtSubmit;
      Txt txtSubmit = ViewBindings.findChildViewById(rootView, R.id.txtSubmit);
      if (txtSubmit == null) {
        break missingId;
      }

      id = R.id.txtSubmitting;
      Txt txtSubmitting = ViewBindings.findChildViewById(rootView, R.id.txtSubmitting);
      if (txtSubmitting == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      Txt txtTitle = ViewBindings.findChildViewById(rootView, R.id.txtTitle);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. If the root is not a RelativeLayout,
      // this throws ClassCastException instead of the missing-view exception.
      return new DialogAddCodeReasonBinding((RelativeLayout) rootView, avSubmitting, edtCorpCode,
          edtReason, llReturn, spinnerCorporateReason, txtAddNewCode, txtDismiss, txtReturn,
          txtReturnTitle, txtSubmit, txtSubmitting, txtTitle);
    }
    // Turns the failed id into its full resource name so the message identifies the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
