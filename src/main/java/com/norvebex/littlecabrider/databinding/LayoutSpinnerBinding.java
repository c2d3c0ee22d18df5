/*
 * Binds the spinner layout, whose RelativeLayout root holds one required view, textViewTips.
 * inflate passes the root to bind, which returns the binding or throws naming textViewTips when
 * that view is absent.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class LayoutSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Txt textViewTips;

  private LayoutSpinnerBinding(@NonNull RelativeLayout rootView, @NonNull Txt textViewTips) {
    this.rootView = rootView;
    this.textViewTips = textViewTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout's own root for bind; the attach below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // With one child there is only one break, so when it fires, id is always R.id.textViewTips.
    missingId: {
      id = R.id.textViewTips;
      Txt textViewTips = ViewBindings.findChildViewById(rootView, id);
      if (textViewTips == null) {
        break missingId;
      }

      // This is the only binding here whose root is cast to RelativeLayout; a root of any other
      // type throws ClassCastException.
      return new LayoutSpinnerBinding((RelativeLayout) rootView, textViewTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
