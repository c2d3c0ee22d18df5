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
import com.wang.avi.AVLoadingIndicatorView;

/**
 * A view binding for the {@code R.layout.dialog_addreason_} layout.
 * It guarantees null-safety for views with ids and avoiding view type casting errors.
 */
public final class DialogAddreasonBinding implements ViewBinding {
  /**
   * Private, and exposed by getRoot as the RelativeLayout root of dialog_addreason_.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * @hide
   * An AVLoadingIndicatorView view with id {@code R.id.avSubmitting}.
   */
  @NonNull
  public final AVLoadingIndicatorView avSubmitting;

  /**
   * @hide
   * An EditText view with id {@code R.id.edtReason}.
   */
  @NonNull
  public final EditText edtReason;

  /**
   * @hide
   * An LinearLayout view with id {@code R.id.llReturn}.
   */
  @NonNull
  public final LinearLayout llReturn;

  /**
   * @hide
   * An Spinner view with id {@code R.id.spinnerCorporateReason}.
   */
  @NonNull
  public final Spinner spinnerCorporateReason;

  /**
   * @hide
   * An Txt view with id {@code R.id.txtDismiss}.
   */
  @NonNull
  public final Txt txtDismiss;

  /**
   * @hide
   * An Txt view with id {@code R.id.txtReturn}.
   */
  @NonNull
  public final Txt txtReturn;

  /**
   * @hide
   * An Txt view with id {@code R.id.txtReturnTitle}.
   */
  @NonNull
  public final Txt txtReturnTitle;

  /**
   * @hide
   * An Txt view with id {@code R.id.txtSubmit}.
   */
  @NonNull
  public final Txt txtSubmit;

  /**
   * @hide
   * An Txt view with id {@code R.id.txtSubmitting}.
   */
  @NonNull
  public final Txt txtSubmitting;

  /**
   * @hide
   * An Txt view with id {@code R.id.txtTitle}.
   */
  @NonNull
  public final Txt txtTitle;

  /**
   * Only bind constructs this, after all ten views are found, so none of the fields is null.
   */
  private DialogAddreasonBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView avSubmitting, @NonNull EditText edtReason,
      @NonNull LinearLayout llReturn, @NonNull Spinner spinnerCorporateReason,
      @NonNull Txt txtDismiss, @NonNull Txt txtReturn, @NonNull Txt txtReturnTitle,
      @NonNull Txt txtSubmit, @NonNull Txt txtSubmitting, @NonNull Txt txtTitle) {
    this.rootView = rootView;
    this.avSubmitting = avSubmitting;
    this.edtReason = edtReason;
    this.llReturn = llReturn;
    this.spinnerCorporateReason = spinnerCorporateReason;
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

  /**
   * Inflates {@link DialogAddreasonBinding} by calling `inflate` with {@code R.layout.dialog_addreason_}.
   */
  @NonNull
  public static DialogAddreasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root then has no layout params supplied by a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link DialogAddreasonBinding} for the layout with options to
   * 1. Inflate the layout with {@link LayoutInflater} `inflater`
   * 2. Optionally, specify the parent {@link ViewGroup} `root` the layout is inflated into.
   * 3. Whether or not the layout is added to the {@link ViewGroup} `root`.
   */
  @NonNull
  public static DialogAddreasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout resource is dialog_addreason_, with a trailing underscore that the class name
    // leaves out.
    View rootView = inflater.inflate(R.layout.dialog_addreason_, root, false);
    // attachToRoot true needs a non-null root. Otherwise addView throws NullPointerException.
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * A bind method that is used when we have the rootView of an inflated layout at hand and
   * want to bind views to it.
   */
  @NonNull
  public static DialogAddreasonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ten lookups run in field order and stop at the first null. The exception then names only
    // that view, even if later ones are missing too.
    missingId: {
      id = R.id.avSubmitting;
      // Each lookup assigns to a typed local. A view of another class under the same id throws
      // ClassCastException here instead of breaking out.
      AVLoadingIndicatorView avSubmitting = ViewBindings.findChildViewById(rootView, id);
      if (avSubmitting == null) {
        break missingId;
      }

      id = R.id.edtReason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.llReturn;
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.spinnerCorporateReason;
      // Must be a Spinner or a subclass of it under spinnerCorporateReason.
      Spinner spinnerCorporateReason = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCorporateReason == null) {
        break missingId;
      }

      id = R.id.txtDismiss;
      // The Txt fields require Txt views in the layout. A plain TextView with the same id fails
      // the assignment.
      Txt txtDismiss = ViewBindings.findChildViewById(rootView, id);
      if (txtDismiss == null) {
        break missingId;
      }

      id = R.id.txtReturn;
      Txt txtReturn = ViewBindings.findChildViewById(rootView, id);
      if (txtReturn == null) {
        break missingId;
      }

      id = R.id.txtReturnTitle;
      Txt txtReturnTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtReturnTitle == null) {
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

      // Throws ClassCastException if the root handed to bind is not a RelativeLayout.
      return new DialogAddreasonBinding((RelativeLayout) rootView, avSubmitting, edtReason,
          llReturn, spinnerCorporateReason, txtDismiss, txtReturn, txtReturnTitle, txtSubmit,
          txtSubmitting, txtTitle);
    }
    // Maps the id that failed to its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
