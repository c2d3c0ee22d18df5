/*
 * Binds the dialog_v_p layout: a RelativeLayout root holding an AVLoadingIndicatorView, an
 * EditText, a TextView and three Txt views. inflate builds the layout and calls bind, or callers
 * call bind on a view they already have. bind finds the six children in field order and throws,
 * naming the first missing id, before any instance is made. This ensures every public field of a
 * constructed binding is non-null.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.wang.avi.AVLoadingIndicatorView;

public final class DialogVPBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avSubmitting;

  @NonNull
  public final EditText edtPIN;

  @NonNull
  public final Txt txtDismiss;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final Txt txtSubmit;

  @NonNull
  public final Txt txtSubmitting;

  /**
   * Private, so the only way to obtain an instance is through bind.
   */
  private DialogVPBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView avSubmitting, @NonNull EditText edtPIN,
      @NonNull Txt txtDismiss, @NonNull TextView txtMessage, @NonNull Txt txtSubmit,
      @NonNull Txt txtSubmitting) {
    this.rootView = rootView;
    this.avSubmitting = avSubmitting;
    this.edtPIN = edtPIN;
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
  public static DialogVPBinding inflate(@NonNull LayoutInflater inflater) {
    // No container and no attachment, so the root keeps only the layout params declared in its own
    // layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives the root parent-based layout params, while
    // inflate still returns the root itself for bind.
    View root = inflater.inflate(R.layout.dialog_v_p, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVPBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the lookup in progress, so a break leaves it holding the id of the first missing
    // view. If both edtPIN and txtSubmit are absent, edtPIN is reported because it is checked
    // earlier.
    missingId: {
      id = R.id.avSubmitting;
      AVLoadingIndicatorView avSubmitting = ViewBindings.findChildViewById(rootView, id);
      if (avSubmitting == null) {
        break missingId;
      }

      id = R.id.edtPIN;
      EditText edtPIN = ViewBindings.findChildViewById(rootView, id);
      if (edtPIN == null) {
        break missingId;
      }

      id = R.id.txtDismiss;
      Txt txtDismiss = ViewBindings.findChildViewById(rootView, id);
      if (txtDismiss == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      // txtMessage is the only plain TextView here, unlike the Txt-typed fields; the assignment
      // casts to TextView.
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

      // Reached only after all six lookups succeed. The cast requires the root element to be a
      // RelativeLayout.
      return new DialogVPBinding((RelativeLayout) rootView, avSubmitting, edtPIN, txtDismiss,
          txtMessage, txtSubmit, txtSubmitting);
    }
    // Builds the exception message from the missing view's resource name rather than its numeric
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
