/*
 * Binds the dialog_verifiycard layout, giving typed access to its loading indicator, an EditText
 * named edtAmount and five Txt views. inflate reads the layout, adds it to a parent if asked, and
 * hands it to bind. bind looks up each child by id before the private constructor stores them. Any
 * missing child stops binding with an exception rather than leaving a null field.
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

public final class DialogVerifiycardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avSubmitting;

  /**
   * Typed as EditText; if the view carrying this id is some other type, the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final Txt txtDismiss;

  @NonNull
  public final Txt txtInfo;

  @NonNull
  public final Txt txtSubmit;

  @NonNull
  public final Txt txtSubmitting;

  @NonNull
  public final Txt txtTitle;

  private DialogVerifiycardBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView avSubmitting, @NonNull EditText edtAmount,
      @NonNull Txt txtDismiss, @NonNull Txt txtInfo, @NonNull Txt txtSubmit,
      @NonNull Txt txtSubmitting, @NonNull Txt txtTitle) {
    this.rootView = rootView;
    this.avSubmitting = avSubmitting;
    this.edtAmount = edtAmount;
    this.txtDismiss = txtDismiss;
    this.txtInfo = txtInfo;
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
  public static DialogVerifiycardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not turned into params and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifiycardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout params, and
    // attaching is done by the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_verifiycard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifiycardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avSubmitting;
      AVLoadingIndicatorView avSubmitting = ViewBindings.findChildViewById(rootView, id);
      if (avSubmitting == null) {
        break missingId;
      }

      // Checks follow field order. If avSubmitting is present but edtAmount is missing, this check
      // breaks out and the message names edtAmount, even if views checked later are also absent.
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

      id = R.id.txtInfo;
      Txt txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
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
      Txt txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new DialogVerifiycardBinding((RelativeLayout) rootView, avSubmitting, edtAmount,
          txtDismiss, txtInfo, txtSubmit, txtSubmitting, txtTitle);
    }
    // Reached only by a break, with id left at the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
