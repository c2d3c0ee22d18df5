/*
 * Wraps layout layout_invoice_tips_textview, whose RelativeLayout root holds one required Txt
 * child. inflate inflates the layout and optionally adds it to a parent. bind then finds that
 * child or throws.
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

public final class LayoutInvoiceTipsTextviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Txt textViewTips;

  private LayoutInvoiceTipsTextviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Txt textViewTips) {
    this.rootView = rootView;
    this.textViewTips = textViewTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoiceTipsTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoiceTipsTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_invoice_tips_textview, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoiceTipsTextviewBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block. The constant id is used directly for the
    // lookup and, on failure, for the message "Missing required view with ID:
    // com.norvebex.littlecabrider:id/textViewTips".
    Txt textViewTips = ViewBindings.findChildViewById(rootView, R.id.textViewTips);
    if (textViewTips == null) {
      String missingId = rootView.getResources().getResourceName(R.id.textViewTips);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This cast throws ClassCastException if the layout's root is not a RelativeLayout.
    return new LayoutInvoiceTipsTextviewBinding((RelativeLayout) rootView, textViewTips);
  }
}
