/*
 * Binds credit_info_faq_layout, a ConstraintLayout root holding a toggle image, a question text
 * and an answer text. inflate creates the tree and calls bind. bind requires all three children
 * and throws, naming the first missing id, if one is absent. The object only holds the references
 * for callers to use.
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

public final class CreditInfoFaqLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCreditInfoToggle;

  @NonNull
  public final TextView txtCreditInfoFaqAnswer;

  @NonNull
  public final TextView txtCreditInfoFaqQuestion;

  private CreditInfoFaqLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCreditInfoToggle, @NonNull TextView txtCreditInfoFaqAnswer,
      @NonNull TextView txtCreditInfoFaqQuestion) {
    this.rootView = rootView;
    this.imgCreditInfoToggle = imgCreditInfoToggle;
    this.txtCreditInfoFaqAnswer = txtCreditInfoFaqAnswer;
    this.txtCreditInfoFaqQuestion = txtCreditInfoFaqQuestion;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditInfoFaqLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditInfoFaqLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.credit_info_faq_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditInfoFaqLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The toggle image is searched first, then the answer, then the question. If the answer text
    // is absent, id keeps R.id.txtCreditInfoFaqAnswer and the question is never searched.
    missingId: {
      id = R.id.imgCreditInfoToggle;
      ImageView imgCreditInfoToggle = ViewBindings.findChildViewById(rootView, id);
      if (imgCreditInfoToggle == null) {
        break missingId;
      }

      id = R.id.txtCreditInfoFaqAnswer;
      TextView txtCreditInfoFaqAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditInfoFaqAnswer == null) {
        break missingId;
      }

      id = R.id.txtCreditInfoFaqQuestion;
      TextView txtCreditInfoFaqQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditInfoFaqQuestion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CreditInfoFaqLayoutBinding((ConstraintLayout) rootView, imgCreditInfoToggle,
          txtCreditInfoFaqAnswer, txtCreditInfoFaqQuestion);
    }
    // The numeric id left by the failing lookup becomes its resource name, for example ending in
    // id/txtCreditInfoFaqAnswer, so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
