/*
 * Wraps the credit_score_reason_layout view tree in an object whose fields point straight at its
 * image and text child views. Both inflate overloads build the tree and hand its root to bind.
 * bind does the child lookups once and fails fast when a required view is absent, so a built
 * binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.norvebex.littlecabrider.R;

/**
 * Holds the views of credit_score_reason_layout: imgCreditScoreReasonCancel, txtCreditScoreReason.
 */
public final class CreditScoreReasonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCreditScoreReasonCancel;

  @NonNull
  public final TextView txtCreditScoreReason;

  private CreditScoreReasonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCreditScoreReasonCancel,
      @NonNull TextView txtCreditScoreReason) {
    this.rootView = rootView;
    this.imgCreditScoreReasonCancel = imgCreditScoreReasonCancel;
    this.txtCreditScoreReason = txtCreditScoreReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditScoreReasonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditScoreReasonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce matching layout parameters. Attaching
    // is done separately, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.credit_score_reason_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditScoreReasonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // searched for, so the exception names the first missing view.
    missingId: {
      id = R.id.imgCreditScoreReasonCancel;
      ImageView imgCreditScoreReasonCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCreditScoreReasonCancel == null) {
        break missingId;
      }

      id = R.id.txtCreditScoreReason;
      TextView txtCreditScoreReason = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditScoreReason == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a LinearLayout throws ClassCastException
      // here rather than the missing-view error.
      return new CreditScoreReasonLayoutBinding((LinearLayout) rootView, imgCreditScoreReasonCancel, txtCreditScoreReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
