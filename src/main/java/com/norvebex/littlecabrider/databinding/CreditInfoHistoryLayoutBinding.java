/*
 * Binds credit_info_history_layout and exposes twelve typed child views under a ConstraintLayout
 * root. inflate builds the tree and passes it to bind. bind searches for each child by id in a
 * fixed order and aborts with an exception naming the first one missing. Only when all twelve are
 * found does it construct the object, which then just holds the references for callers.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class CreditInfoHistoryLayoutBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to ConstraintLayout. It is separate from
   * clCreditInfoHistoryView, which is a descendant found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is found by id under the root, so it is a different object from the private
   * rootView even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clCreditInfoHistoryView;

  /**
   * This is a CardView from androidx cardview. Like the other fields, it is cast from the generic
   * lookup result on assignment.
   */
  @NonNull
  public final CardView cvCreditInfoHistory;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView txtCreditInfoHistoryDocumentNumber;

  @NonNull
  public final TextView txtCreditInfoHistoryDocumentType;

  @NonNull
  public final TextView txtCreditInfoHistoryRequestDate;

  @NonNull
  public final TextView txtCreditInfoHistoryStatus;

  @NonNull
  public final TextView txtCreditInfoHistoryTitle;

  @NonNull
  public final TextView txtCreditInfoHistoryView;

  /**
   * The constructor is private so that creation goes through bind, which guarantees all twelve
   * references are non-null before any field is set.
   */
  private CreditInfoHistoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCreditInfoHistoryView, @NonNull CardView cvCreditInfoHistory,
      @NonNull ImageView imageView32, @NonNull TextView textView50, @NonNull TextView textView51,
      @NonNull TextView textView52, @NonNull TextView txtCreditInfoHistoryDocumentNumber,
      @NonNull TextView txtCreditInfoHistoryDocumentType,
      @NonNull TextView txtCreditInfoHistoryRequestDate,
      @NonNull TextView txtCreditInfoHistoryStatus, @NonNull TextView txtCreditInfoHistoryTitle,
      @NonNull TextView txtCreditInfoHistoryView) {
    this.rootView = rootView;
    this.clCreditInfoHistoryView = clCreditInfoHistoryView;
    this.cvCreditInfoHistory = cvCreditInfoHistory;
    this.imageView32 = imageView32;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.txtCreditInfoHistoryDocumentNumber = txtCreditInfoHistoryDocumentNumber;
    this.txtCreditInfoHistoryDocumentType = txtCreditInfoHistoryDocumentType;
    this.txtCreditInfoHistoryRequestDate = txtCreditInfoHistoryRequestDate;
    this.txtCreditInfoHistoryStatus = txtCreditInfoHistoryStatus;
    this.txtCreditInfoHistoryTitle = txtCreditInfoHistoryTitle;
    this.txtCreditInfoHistoryView = txtCreditInfoHistoryView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditInfoHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes go unresolved and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditInfoHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.credit_info_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditInfoHistoryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups stop at the first null. For example, if txtCreditInfoHistoryStatus is absent,
    // nine views have been found, id holds R.id.txtCreditInfoHistoryStatus, and the title and view
    // texts are never searched.
    missingId: {
      id = R.id.clCreditInfoHistoryView;
      ConstraintLayout clCreditInfoHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (clCreditInfoHistoryView == null) {
        break missingId;
      }

      id = R.id.cvCreditInfoHistory;
      CardView cvCreditInfoHistory = ViewBindings.findChildViewById(rootView, id);
      if (cvCreditInfoHistory == null) {
        break missingId;
      }

      id = R.id.imageView32;
      ImageView imageView32 = ViewBindings.findChildViewById(rootView, id);
      if (imageView32 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.txtCreditInfoHistoryDocumentNumber;
      TextView txtCreditInfoHistoryDocumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditInfoHistoryDocumentNumber == null) {
        break missingId;
      }

      id = R.id.txtCreditInfoHistoryDocumentType;
      TextView txtCreditInfoHistoryDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditInfoHistoryDocumentType == null) {
        break missingId;
      }

      id = R.id.txtCreditInfoHistoryRequestDate;
      TextView txtCreditInfoHistoryRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditInfoHistoryRequestDate == null) {
        break missingId;
      }

      id = R.id.txtCreditInfoHistoryStatus;
      TextView txtCreditInfoHistoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditInfoHistoryStatus == null) {
        break missingId;
      }

      id = R.id.txtCreditInfoHistoryTitle;
      TextView txtCreditInfoHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditInfoHistoryTitle == null) {
        break missingId;
      }

      id = R.id.txtCreditInfoHistoryView;
      TextView txtCreditInfoHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditInfoHistoryView == null) {
        break missingId;
      }

      // This is reached only after all twelve lookups succeed. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new CreditInfoHistoryLayoutBinding((ConstraintLayout) rootView,
          clCreditInfoHistoryView, cvCreditInfoHistory, imageView32, textView50, textView51,
          textView52, txtCreditInfoHistoryDocumentNumber, txtCreditInfoHistoryDocumentType,
          txtCreditInfoHistoryRequestDate, txtCreditInfoHistoryStatus, txtCreditInfoHistoryTitle,
          txtCreditInfoHistoryView);
    }
    // getResourceName converts the id of the failed lookup into its package:type/entry name, for
    // example ending in id/txtCreditInfoHistoryStatus, which becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
