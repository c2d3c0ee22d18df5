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

/**
 * A view binding for the {@code R.layout.dialog_addpromo} layout.
 * It guarantees null-safety for views with ids and avoiding view type casting errors.
 */
public final class DialogAddpromoBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as RelativeLayout, matching the cast in bind.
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
   * An EditText view with id {@code R.id.edtPromo}.
   */
  @NonNull
  public final EditText edtPromo;

  /**
   * @hide
   * An Txt view with id {@code R.id.txtDismiss}.
   */
  @NonNull
  public final Txt txtDismiss;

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
   * Reached only from bind with all five views found, so every public field is non-null.
   */
  private DialogAddpromoBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView avSubmitting, @NonNull EditText edtPromo,
      @NonNull Txt txtDismiss, @NonNull Txt txtSubmit, @NonNull Txt txtSubmitting) {
    this.rootView = rootView;
    this.avSubmitting = avSubmitting;
    this.edtPromo = edtPromo;
    this.txtDismiss = txtDismiss;
    this.txtSubmit = txtSubmit;
    this.txtSubmitting = txtSubmitting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link DialogAddpromoBinding} by calling `inflate` with {@code R.layout.dialog_addpromo}.
   */
  @NonNull
  public static DialogAddpromoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the RelativeLayout root is inflated detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link DialogAddpromoBinding} for the layout with options to
   * 1. Inflate the layout with {@link LayoutInflater} `inflater`
   * 2. Optionally, specify the parent {@link ViewGroup} `root` the layout is inflated into.
   * 3. Whether or not the layout is added to the {@link ViewGroup} `root`.
   */
  @NonNull
  public static DialogAddpromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The false is fixed. Attaching, if asked for, happens after inflation so the inflated root
    // itself is what gets bound.
    View rootView = inflater.inflate(R.layout.dialog_addpromo, root, false);
    // A null root with attachToRoot true makes root.addView throw NullPointerException.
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
  public static DialogAddpromoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks go in field order. id is left at the first id whose view is absent, and that id is
    // reported.
    missingId: {
      id = R.id.avSubmitting;
      // The view under this id must be an AVLoadingIndicatorView or a subclass, or the assignment
      // throws ClassCastException.
      AVLoadingIndicatorView avSubmitting = ViewBindings.findChildViewById(rootView, id);
      if (avSubmitting == null) {
        break missingId;
      }

      id = R.id.edtPromo;
      EditText edtPromo = ViewBindings.findChildViewById(rootView, id);
      if (edtPromo == null) {
        break missingId;
      }

      id = R.id.txtDismiss;
      // Must be a Txt. A plain TextView with this id passes the lookup but fails the assignment.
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

      // The cast requires the layout root to be a RelativeLayout.
      return new DialogAddpromoBinding((RelativeLayout) rootView, avSubmitting, edtPromo,
          txtDismiss, txtSubmit, txtSubmitting);
    }
    // Names the missing view in the exception text, e.g. "...:id/txtSubmit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
