/*
 * Binds the dialog_credit_score layout, a ConstraintLayout root with one image and four text
 * views, to typed fields. inflate builds the tree and hands its root to bind, which finds each
 * child by id in order and builds the instance only when all of them were found. A missing child
 * ends in an exception that names its id.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class DialogCreditScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCanceCreditScoreDialog;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView txtCreditStatus;

  private DialogCreditScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCanceCreditScoreDialog, @NonNull TextView textView39,
      @NonNull TextView textView42, @NonNull TextView textView43, @NonNull TextView txtCreditStatus) {
    this.rootView = rootView;
    this.imgCanceCreditScoreDialog = imgCanceCreditScoreDialog;
    this.textView39 = textView39;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.txtCreditStatus = txtCreditStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done below, so the returned view is
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.dialog_credit_score, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditScoreBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.imgCanceCreditScoreDialog;
      ImageView imgCanceCreditScoreDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCanceCreditScoreDialog == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.txtCreditStatus;
      TextView txtCreditStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class fails this cast even when all
      // five children were found.
      return new DialogCreditScoreBinding((ConstraintLayout) rootView, imgCanceCreditScoreDialog,
          textView39, textView42, textView43, txtCreditStatus);
    }
    // The id still holds the lookup that failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
