package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

/**
 * A view binding for the {@code R.layout.dialog_add_virtualcards} layout.
 * It guarantees null-safety for views with ids and avoiding view type casting errors.
 */
public final class DialogAddVirtualcardsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ScrollView so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * @hide
   * An EditText view with id {@code R.id.etCardNumber}.
   */
  @NonNull
  public final EditText etCardNumber;

  /**
   * @hide
   * An EditText view with id {@code R.id.etCvv}.
   */
  @NonNull
  public final EditText etCvv;

  /**
   * @hide
   * An EditText view with id {@code R.id.etExpiry}.
   */
  @NonNull
  public final EditText etExpiry;

  /**
   * @hide
   * An EditText view with id {@code R.id.etHolder}.
   */
  @NonNull
  public final EditText etHolder;

  /**
   * Private, so bind is the only way to build one. Every field is therefore a view that bind
   * actually found, and none is null.
   */
  private DialogAddVirtualcardsBinding(@NonNull ScrollView rootView, @NonNull EditText etCardNumber,
      @NonNull EditText etCvv, @NonNull EditText etExpiry, @NonNull EditText etHolder) {
    this.rootView = rootView;
    this.etCardNumber = etCardNumber;
    this.etCvv = etCvv;
    this.etExpiry = etExpiry;
    this.etHolder = etHolder;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link DialogAddVirtualcardsBinding} by calling `inflate` with {@code R.layout.dialog_add_virtualcards}.
   */
  @NonNull
  public static DialogAddVirtualcardsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link DialogAddVirtualcardsBinding} for the layout with options to
   * 1. Inflate the layout with {@link LayoutInflater} `inflater`
   * 2. Optionally, specify the parent {@link ViewGroup} `root` the layout is inflated into.
   * 3. Whether or not the layout is added to the {@link ViewGroup} `root`.
   */
  @NonNull
  public static DialogAddVirtualcardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Always passes false here and attaches by hand below. A non-null root only supplies layout
    // params for the inflated ScrollView.
    View rootView = inflater.inflate(R.layout.dialog_add_virtualcards, root, false);
    // A true attachToRoot needs a non-null root, because addView is called on it directly.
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
  public static DialogAddVirtualcardsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, and id keeps the last id tried. If several views are missing,
    // the error names only the first in this order.
    missingId: {
      id = R.id.etCardNumber;
      EditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.etCvv;
      EditText etCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCvv == null) {
        break missingId;
      }

      id = R.id.etExpiry;
      EditText etExpiry = ViewBindings.findChildViewById(rootView, id);
      if (etExpiry == null) {
        break missingId;
      }

      id = R.id.etHolder;
      EditText etHolder = ViewBindings.findChildViewById(rootView, id);
      if (etHolder == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ScrollView, so pass the layout's own root,
      // not a child or wrapper.
      return new DialogAddVirtualcardsBinding((ScrollView) rootView, etCardNumber, etCvv,
          etExpiry, etHolder);
    }
    // Turns the numeric id into its "package:type/entry" name so the message reads, for example,
    // "...:id/etCvv" instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
