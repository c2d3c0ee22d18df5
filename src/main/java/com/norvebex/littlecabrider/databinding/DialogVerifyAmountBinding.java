/*
 * Binds the dialog_verify_amount layout, exposing its loading indicator, the edtAmount EditText
 * and three Txt views. inflate reads the layout, adds it to a parent if asked, then calls bind.
 * bind resolves each child by id in field order and throws on the first one it can't find. Only
 * bind creates instances, because the constructor is private.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.wang.avi.AVLoadingIndicatorView;

public final class DialogVerifyAmountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avSubmitting;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final Txt txtDismiss;

  @NonNull
  public final Txt txtSubmit;

  @NonNull
  public final Txt txtSubmitting;

  /**
   * Private, so every instance comes from bind with all five views already found.
   */
  private DialogVerifyAmountBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView avSubmitting, @NonNull EditText edtAmount,
      @NonNull Txt txtDismiss, @NonNull Txt txtSubmit, @NonNull Txt txtSubmitting) {
    this.rootView = rootView;
    this.avSubmitting = avSubmitting;
    this.edtAmount = edtAmount;
    this.txtDismiss = txtDismiss;
    this.txtSubmit = txtSubmit;
    this.txtSubmitting = txtSubmitting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent only shapes the root's layout params, and the addView below
    // attaches it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_verify_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyAmountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avSubmitting;
      AVLoadingIndicatorView avSubmitting = ViewBindings.findChildViewById(rootView, id);
      if (avSubmitting == null) {
        break missingId;
      }

      // If avSubmitting is found but edtAmount is not, binding stops here and the message names
      // edtAmount.
      id = R.id.edtAmount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.txtDismiss;
      Txt txtDismiss = ViewBindings.findChildViewById(rootView, id);
      if (txtDismiss == null) {
        break missingId;
      }

      id = R.id.txtSubmit;
      Txt txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      id = R.id.txtSubmitting;
      Txt txtSubmitting = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmitting == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws if the given root is not a
      // RelativeLayout.
      return new DialogVerifyAmountBinding((RelativeLayout) rootView, avSubmitting, edtAmount,
          txtDismiss, txtSubmit, txtSubmitting);
    }
    // Only a break reaches here, so id is the failed lookup's id and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
