/*
 * Wraps the dialog_farebreakdown layout, whose root is a LinearLayout with no child fields, so the
 * binding holds only that root.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvebex.littlecabrider.R;

public final class DialogFarebreakdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogFarebreakdownBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFarebreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFarebreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_farebreakdown, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFarebreakdownBinding bind(@NonNull View rootView) {
    // Checks for null at runtime despite the annotation, so a null root fails with the message
    // rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to find, this cast is the only other failure: a root that is not a
    // LinearLayout throws a ClassCastException.
    return new DialogFarebreakdownBinding((LinearLayout) rootView);
  }
}
