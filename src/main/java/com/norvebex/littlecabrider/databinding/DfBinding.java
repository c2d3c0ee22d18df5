/*
 * Binds the R.layout.df tree, whose root is a LinearLayout, to a loading indicator and a Txt view.
 * inflate builds the tree, and bind checks both ids before creating the object.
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
import com.wang.avi.AVLoadingIndicatorView;

public final class DfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView loadingPromo;

  @NonNull
  public final Txt txt;

  private DfBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView loadingPromo, @NonNull Txt txt) {
    this.rootView = rootView;
    this.loadingPromo = loadingPromo;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params. The root is added to parent on the next line when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.df, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfBinding bind(@NonNull View rootView) {
    int id;
    // loadingPromo is checked first, so when both views are missing the message names
    // loadingPromo.
    missingId: {
      id = R.id.loadingPromo;
      AVLoadingIndicatorView loadingPromo = ViewBindings.findChildViewById(rootView, R.id.loadingPromo);
      if (loadingPromo == null) {
        break missingId;
      }

      id = R.id.txt;
      Txt txt = ViewBindings.findChildViewById(rootView, R.id.txt);
      if (txt == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after both
      // lookups have succeeded.
      return new DfBinding((LinearLayout) rootView, loadingPromo, txt);
    }
    // Reached only through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
