/*
 * Binds the dialog_corporate_limits layout to typed fields, so callers reach each child view
 * without doing their own id lookups. Both inflate methods build the view tree and pass its root
 * to bind, and bind also serves callers that already hold an inflated tree. bind finds every
 * required child by id in a fixed order and only then calls the private constructor, so an
 * instance exists only when all children were found. The fields are final, which ties one instance
 * to one tree for its whole life.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.wang.avi.AVLoadingIndicatorView;

public final class DialogCorporateLimitsBinding implements ViewBinding {
  /**
   * Kept private and typed as CardView because bind casts the inflated root to that class before
   * storing it.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Like every public field here, this is never null once bind returns, because a failed lookup
   * stops binding before the constructor runs.
   */
  @NonNull
  public final AVLoadingIndicatorView avSubmitting;

  @NonNull
  public final LinearLayout llMainOne;

  @NonNull
  public final LinearLayout llViewExplanation;

  @NonNull
  public final ProgressBar progressCorporateLimit;

  @NonNull
  public final ProgressBar progressDepartmentLimit;

  @NonNull
  public final ProgressBar progressRiderDailyLimit;

  @NonNull
  public final ProgressBar progressRiderLimit;

  @NonNull
  public final TextView txtCorporateLimit;

  @NonNull
  public final TextView txtDepartmentLimit;

  @NonNull
  public final TextView txtDismiss;

  @NonNull
  public final TextView txtExplanation;

  @NonNull
  public final TextView txtRiderDailyLimit;

  @NonNull
  public final TextView txtRiderLimit;

  /**
   * Declared with the app's Txt type, so the view under this id must be a Txt, or binding fails
   * with a ClassCastException.
   */
  @NonNull
  public final Txt txtSubmit;

  @NonNull
  public final Txt txtSubmitting;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleCorp;

  @NonNull
  public final TextView txtViewExplanation;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check.
   */
  private DialogCorporateLimitsBinding(@NonNull CardView rootView,
      @NonNull AVLoadingIndicatorView avSubmitting, @NonNull LinearLayout llMainOne,
      @NonNull LinearLayout llViewExplanation, @NonNull ProgressBar progressCorporateLimit,
      @NonNull ProgressBar progressDepartmentLimit, @NonNull ProgressBar progressRiderDailyLimit,
      @NonNull ProgressBar progressRiderLimit, @NonNull TextView txtCorporateLimit,
      @NonNull TextView txtDepartmentLimit, @NonNull TextView txtDismiss,
      @NonNull TextView txtExplanation, @NonNull TextView txtRiderDailyLimit,
      @NonNull TextView txtRiderLimit, @NonNull Txt txtSubmit, @NonNull Txt txtSubmitting,
      @NonNull TextView txtTitle, @NonNull TextView txtTitleCorp, @NonNull TextView txtViewExplanation) {
    this.rootView = rootView;
    this.avSubmitting = avSubmitting;
    this.llMainOne = llMainOne;
    this.llViewExplanation = llViewExplanation;
    this.progressCorporateLimit = progressCorporateLimit;
    this.progressDepartmentLimit = progressDepartmentLimit;
    this.progressRiderDailyLimit = progressRiderDailyLimit;
    this.progressRiderLimit = progressRiderLimit;
    this.txtCorporateLimit = txtCorporateLimit;
    this.txtDepartmentLimit = txtDepartmentLimit;
    this.txtDismiss = txtDismiss;
    this.txtExplanation = txtExplanation;
    this.txtRiderDailyLimit = txtRiderDailyLimit;
    this.txtRiderLimit = txtRiderLimit;
    this.txtSubmit = txtSubmit;
    this.txtSubmitting = txtSubmitting;
    this.txtTitle = txtTitle;
    this.txtTitleCorp = txtTitleCorp;
    this.txtViewExplanation = txtViewExplanation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same card that bind received, already narrowed to CardView so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static DialogCorporateLimitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and comes back
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCorporateLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit the
    // parent. It still returns the inflated root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.dialog_corporate_limits, parent, false);
    if (attachToParent) {
      // The view is attached by hand after inflation. With attachToParent true, a null parent
      // throws a NullPointerException here, so that case needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field order and stops at the first child that findChildViewById cannot find
   * under the root. For example, if avSubmitting exists but llMainOne does not, the exception
   * names llMainOne and none of the later ids is looked up.
   */
  @NonNull
  public static DialogCorporateLimitsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.avSubmitting;
      // The found view is cast to the declared type on assignment, so a view with the right id but
      // a different class throws a ClassCastException instead of breaking out.
      AVLoadingIndicatorView avSubmitting = ViewBindings.findChildViewById(rootView, id);
      if (avSubmitting == null) {
        break missingId;
      }

      id = R.id.llMainOne;
      LinearLayout llMainOne = ViewBindings.findChildViewById(rootView, id);
      if (llMainOne == null) {
        break missingId;
      }

      id = R.id.llViewExplanation;
      LinearLayout llViewExplanation = ViewBindings.findChildViewById(rootView, id);
      if (llViewExplanation == null) {
        break missingId;
      }

      id = R.id.progressCorporateLimit;
      ProgressBar progressCorporateLimit = ViewBindings.findChildViewById(rootView, id);
      if (progressCorporateLimit == null) {
        break missingId;
      }

      id = R.id.progressDepartmentLimit;
      ProgressBar progressDepartmentLimit = ViewBindings.findChildViewById(rootView, id);
      if (progressDepartmentLimit == null) {
        break missingId;
      }

      id = R.id.progressRiderDailyLimit;
      ProgressBar progressRiderDailyLimit = ViewBindings.findChildViewById(rootView, id);
      if (progressRiderDailyLimit == null) {
        break missingId;
      }

      id = R.id.progressRiderLimit;
      ProgressBar progressRiderLimit = ViewBindings.findChildViewById(rootView, id);
      if (progressRiderLimit == null) {
        break missingId;
      }

      id = R.id.txtCorporateLimit;
      TextView txtCorporateLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtCorporateLimit == null) {
        break missingId;
      }

      id = R.id.txtDepartmentLimit;
      TextView txtDepartmentLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartmentLimit == null) {
        break missingId;
      }

      id = R.id.txtDismiss;
      TextView txtDismiss = ViewBindings.findChildViewById(rootView, id);
      if (txtDismiss == null) {
        break missingId;
      }

      id = R.id.txtExplanation;
      TextView txtExplanation = ViewBindings.findChildViewById(rootView, id);
      if (txtExplanation == null) {
        break missingId;
      }

      id = R.id.txtRiderDailyLimit;
      TextView txtRiderDailyLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtRiderDailyLimit == null) {
        break missingId;
      }

      id = R.id.txtRiderLimit;
      TextView txtRiderLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtRiderLimit == null) {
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

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTitleCorp;
      TextView txtTitleCorp = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleCorp == null) {
        break missingId;
      }

      id = R.id.txtViewExplanation;
      TextView txtViewExplanation = ViewBindings.findChildViewById(rootView, id);
      if (txtViewExplanation == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the layout's root to be a
      // CardView, or a ClassCastException is thrown even with every child present.
      return new DialogCorporateLimitsBinding((CardView) rootView, avSubmitting, llMainOne,
          llViewExplanation, progressCorporateLimit, progressDepartmentLimit,
          progressRiderDailyLimit, progressRiderLimit, txtCorporateLimit, txtDepartmentLimit,
          txtDismiss, txtExplanation, txtRiderDailyLimit, txtRiderLimit, txtSubmit, txtSubmitting,
          txtTitle, txtTitleCorp, txtViewExplanation);
    }
    // Turns the numeric id left by the break into its full resource name, such as
    // com.norvebex.littlecabrider:id/llMainOne, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, catches a layout that lacks a required child before any field
    // could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
