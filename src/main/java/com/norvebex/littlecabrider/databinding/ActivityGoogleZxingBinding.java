/*
 * Wraps the activity_google_zxing layout, a RelativeLayout root holding one DecoratedBarcodeView
 * from the journeyapps barcodescanner library, in a binding with a single barcodeScanner field.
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
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityGoogleZxingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  private ActivityGoogleZxingBinding(@NonNull RelativeLayout rootView,
      @NonNull DecoratedBarcodeView barcodeScanner) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoogleZxingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoogleZxingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_google_zxing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoogleZxingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ID is barcode_scanner while the field is barcodeScanner; only the ID matters to
      // the lookup, and the found view must be a DecoratedBarcodeView or the implicit cast throws.
      id = R.id.barcode_scanner;
      DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      // Built only when the scanner view is found; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new ActivityGoogleZxingBinding((RelativeLayout) rootView, barcodeScanner);
    }
    // With a single lookup, id here is always R.id.barcode_scanner, so the message always names
    // that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
