/*
 * Binds the activity_busscan layout, whose required views include a ScannerOverlay along with
 * header, message and footer rows. Both inflate overloads inflate the layout and hand its root to
 * bind. bind finds seven required children in order and throws a NullPointerException naming the
 * first missing id. Otherwise it builds an instance through the private constructor, so every
 * field is non-null once an instance exists.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

import info.androidhive.barcode.ScannerOverlay;

public final class ActivityBusscanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llMessage;

  /**
   * Typed as ScannerOverlay, so the layout must place that class or a subclass under
   * scannerOverlay; any other view type there fails the implicit cast in bind.
   */
  @NonNull
  public final ScannerOverlay scannerOverlay;

  @NonNull
  public final TextView txtFooter;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtMessage;

  private ActivityBusscanBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llMessage,
      @NonNull ScannerOverlay scannerOverlay, @NonNull TextView txtFooter,
      @NonNull TextView txtHeader, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.llFooter = llFooter;
    this.llHeader = llHeader;
    this.llMessage = llMessage;
    this.scannerOverlay = scannerOverlay;
    this.txtFooter = txtFooter;
    this.txtHeader = txtHeader;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusscanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches explicitly below, so root stays the inflated
    // RelativeLayout. A true flag needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_busscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusscanBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // The first null lookup ends the block with id still set to that view's id, and later views
    // are not looked up. For example, with llMessage absent the error names llMessage even if
    // scannerOverlay is also absent.
    missingId: {
      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.scannerOverlay;
      ScannerOverlay scannerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (scannerOverlay == null) {
        break missingId;
      }

      id = R.id.txtFooter;
      TextView txtFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; casting rootView here means a root that is
      // not a RelativeLayout throws ClassCastException.
      return new ActivityBusscanBinding((RelativeLayout) rootView, llFooter, llHeader, llMessage,
          scannerOverlay, txtFooter, txtHeader, txtMessage);
    }
    // getResourceName gives the readable resource name of the failing id, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
