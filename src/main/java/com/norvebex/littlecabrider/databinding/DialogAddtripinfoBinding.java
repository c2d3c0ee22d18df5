package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * A view binding for the {@code R.layout.dialog_addtripinfo} layout.
 * It guarantees null-safety for views with ids and avoiding view type casting errors.
 */
public final class DialogAddtripinfoBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot as the RelativeLayout root of dialog_addtripinfo.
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
   * Only bind calls this, after all nine views are found, so none of the fields is null.
   */
  private DialogAddtripinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView avSubmitting, @NonNull EditText edtReason,
      @NonNull LinearLayout llReturn, @NonNull Txt txtDismiss, @NonNull Txt txtReturn,
      @NonNull Txt txtReturnTitle, @NonNull Txt txtSubmit, @NonNull Txt txtSubmitting,
      @NonNull Txt txtTitle) {
    this.rootView = rootView;
    this.avSubmitting = avSubmitting;
    this.edtReason = edtReason;
    this.llReturn = llReturn;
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
   * Inflates {@link DialogAddtripinfoBinding} by calling `inflate` with {@code R.layout.dialog_addtripinfo}.
   */
  @NonNull
  public static DialogAddtripinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link DialogAddtripinfoBinding} for the layout with options to
   * 1. Inflate the layout with {@link LayoutInflater} `inflater`
   * 2. Optionally, specify the parent {@link ViewGroup} `root` the layout is inflated into.
   * 3. Whether or not the layout is added to the {@link ViewGroup} `root`.
   */
  @NonNull
  public static DialogAddtripinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes false whatever the caller asks. Root, when given, is used only to build layout params
    // for the inflated root.
    View rootView = inflater.inflate(R.layout.dialog_addtripinfo, root, false);
    // If attachToRoot is true, root must not be null, since addView is called on it without a
    // check.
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
  public static DialogAddtripinfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The nine lookups run in field order and stop at the first null. Only that view appears in
    // the exception, even if later ones are also missing.
    missingId: {
      id = R.id.avSubmitting;
      // A view of the wrong class under this id throws ClassCastException on assignment instead of
      // reaching the null check.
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
      // The layout must hold a LinearLayout under R.id.llReturn. Another container type there
      // throws on assignment.
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.txtDismiss;
      // The Txt fields need Txt views in the layout. A plain TextView with the same id fails the
      // assignment.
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

      // Throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new DialogAddtripinfoBinding((RelativeLayout) rootView, avSubmitting, edtReason,
          llReturn, txtDismiss, txtReturn, txtReturnTitle, txtSubmit, txtSubmitting, txtTitle);
    }
    // Looks up the failing id's resource name, e.g. "...:id/txtReturn", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
