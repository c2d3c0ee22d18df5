/*
 * Binds the lssi layout, whose root is a LinearLayout holding four Txt views, into final fields.
 * inflate builds the tree and hands the root to bind. bind resolves the four ids in order and
 * either returns a complete binding or throws for the first id it cannot find.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class LssiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Txt textAmount;

  @NonNull
  public final Txt textDate;

  @NonNull
  public final Txt textDescription;

  @NonNull
  public final Txt textSerialNumber;

  /**
   * Private so the only path to an instance goes through the null checks in bind.
   */
  private LssiBinding(@NonNull LinearLayout rootView, @NonNull Txt textAmount, @NonNull Txt textDate,
      @NonNull Txt textDescription, @NonNull Txt textSerialNumber) {
    this.rootView = rootView;
    this.textAmount = textAmount;
    this.textDate = textDate;
    this.textDescription = textDescription;
    this.textSerialNumber = textSerialNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LssiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LssiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here so that the root is returned itself rather than the parent. The
    // parent still sets its layout params, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.lssi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LssiBinding bind(@NonNull View rootView) {
    int id;
    // Falling out of this labeled block means a lookup returned null. For example, if only
    // textDescription were missing, textAmount and textDate would resolve, id would be left at
    // R.id.textDescription, and textSerialNumber would never be looked up.
    missingId: {
      id = R.id.textAmount;
      Txt textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.textDate;
      Txt textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textDescription;
      Txt textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textSerialNumber;
      Txt textSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (textSerialNumber == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new LssiBinding((LinearLayout) rootView, textAmount, textDate, textDescription,
          textSerialNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
