/*
 * Gives typed access to the credit_info_report layout. inflate loads the layout and sends its root
 * to bind, which finds shimmerProduct and txtProduct and throws on the first one it cannot find.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.norvebex.littlecabrider.R;

/**
 * Holds the views of credit_info_report: shimmerProduct, txtProduct.
 */
public final class CreditInfoReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerProduct;

  @NonNull
  public final TextView txtProduct;

  private CreditInfoReportBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout shimmerProduct,
      @NonNull TextView txtProduct) {
    this.rootView = rootView;
    this.shimmerProduct = shimmerProduct;
    this.txtProduct = txtProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditInfoReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditInfoReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView applies the parent's layout params; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.credit_info_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditInfoReportBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves it on the first missing view, which the
    // error message then reports.
    missingId: {
      id = R.id.shimmerProduct;
      // The shimmer view is a ShimmerFrameLayout from the Facebook Shimmer library.
      ShimmerFrameLayout shimmerProduct = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProduct == null) {
        break missingId;
      }

      id = R.id.txtProduct;
      TextView txtProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtProduct == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CreditInfoReportBinding((LinearLayout) rootView, shimmerProduct, txtProduct);
    }
    // The numeric id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
