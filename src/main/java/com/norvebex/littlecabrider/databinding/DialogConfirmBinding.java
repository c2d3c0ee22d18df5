/*
 * Wraps an inflated R.layout.dialog_confirm tree rooted at a RelativeLayout and exposes its five
 * required children as final fields. The inflate overloads inflate the layout and delegate to
 * bind. bind looks up each child by id before calling the private constructor, so any missing
 * child throws instead of producing a binding with a null field.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.wang.avi.AVLoadingIndicatorView;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the child found under the R.id of the same name and is non-null once
   * constructed.
   */
  @NonNull
  public final AVLoadingIndicatorView avSubmitting;

  /**
   * Typed as Txt, so the views under txtDismiss, txtSubmit and txtSubmitting must be Txt
   * instances, while txtMessage only has to be a TextView.
   */
  @NonNull
  public final Txt txtDismiss;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final Txt txtSubmit;

  @NonNull
  public final Txt txtSubmitting;

  private DialogConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView avSubmitting, @NonNull Txt txtDismiss,
      @NonNull TextView txtMessage, @NonNull Txt txtSubmit, @NonNull Txt txtSubmitting) {
    this.rootView = rootView;
    this.avSubmitting = avSubmitting;
    this.txtDismiss = txtDismiss;
    this.txtMessage = txtMessage;
    this.txtSubmit = txtSubmit;
    this.txtSubmitting = txtSubmitting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind to cast; attaching
    // happens through addView only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id with no matching view. If avSubmitting, txtDismiss and txtMessage are
   * found but txtSubmit is not, id stays R.id.txtSubmit and txtSubmitting is never searched.
   */
  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.avSubmitting;
      AVLoadingIndicatorView avSubmitting = ViewBindings.findChildViewById(rootView, id);
      if (avSubmitting == null) {
        break missingId;
      }

      id = R.id.txtDismiss;
      Txt txtDismiss = ViewBindings.findChildViewById(rootView, id);
      if (txtDismiss == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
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

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even after all
      // five lookups succeed.
      return new DialogConfirmBinding((RelativeLayout) rootView, avSubmitting, txtDismiss,
          txtMessage, txtSubmit, txtSubmitting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null so the @NonNull results of bind and both inflate overloads
    // always hold.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
