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
 * A view binding for the {@code R.layout.dialog_addtripid} layout.
 * It guarantees null-safety for views with ids and avoiding view type casting errors.
 */
public final class DialogAddtripidBinding implements ViewBinding {
  /**
   * Private, and getRoot returns it typed as RelativeLayout, the type bind casts the root to.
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
   * @hide
   * An Txt view with id {@code R.id.txtTitle}.
   */
  @NonNull
  public final Txt txtTitle;

  /**
   * Reachable only from bind once all six views are found, so every public field holds a view.
   */
  private DialogAddtripidBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView avSubmitting, @NonNull EditText edtReason,
      @NonNull Txt txtDismiss, @NonNull Txt txtSubmit, @NonNull Txt txtSubmitting,
      @NonNull Txt txtTitle) {
    this.rootView = rootView;
    this.avSubmitting = avSubmitting;
    this.edtReason = edtReason;
    this.txtDismiss = txtDismiss;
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
   * Inflates {@link DialogAddtripidBinding} by calling `inflate` with {@code R.layout.dialog_addtripid}.
   */
  @NonNull
  public static DialogAddtripidBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is detached and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link DialogAddtripidBinding} for the layout with options to
   * 1. Inflate the layout with {@link LayoutInflater} `inflater`
   * 2. Optionally, specify the parent {@link ViewGroup} `root` the layout is inflated into.
   * 3. Whether or not the layout is added to the {@link ViewGroup} `root`.
   */
  @NonNull
  public static DialogAddtripidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Always inflates detached. Root, when present, only shapes the layout params of the inflated
    // view.
    View rootView = inflater.inflate(R.layout.dialog_addtripid, root, false);
    // Attaching needs a parent. A null root with true here throws at addView.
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
  public static DialogAddtripidBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order. On the first miss, id still holds that id and the exception
    // reports it.
    missingId: {
      id = R.id.avSubmitting;
      // The view under avSubmitting must be an AVLoadingIndicatorView, or the typed assignment
      // throws ClassCastException.
      AVLoadingIndicatorView avSubmitting = ViewBindings.findChildViewById(rootView, id);
      if (avSubmitting == null) {
        break missingId;
      }

      id = R.id.edtReason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.txtDismiss;
      // Must be a Txt, not just any TextView, for the assignment to succeed.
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

      id = R.id.txtTitle;
      Txt txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Passing a child view of the layout throws
      // ClassCastException.
      return new DialogAddtripidBinding((RelativeLayout) rootView, avSubmitting, edtReason,
          txtDismiss, txtSubmit, txtSubmitting, txtTitle);
    }
    // Resolves the missing id to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
