/*
 * Binds the starboy scanner layout. Its FrameLayout root holds a content frame, cancel and llTorch
 * images, a retry layout, a toolbar include and two text views. Both inflate overloads feed bind.
 * bind resolves seven ids in a fixed order and stops at the first absent one, throwing with its
 * resource name. Otherwise it builds the binding, with the toolbar held as a nested
 * MyToolbarBinding.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ActivitySimpleScannerStarboyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final LinearLayout llRetry;

  /**
   * Typed as an ImageView, so bind casts the view at R.id.llTorch to ImageView.
   */
  @NonNull
  public final ImageView llTorch;

  /**
   * A nested binding for the included toolbar, whose own views are reached through it rather than
   * through fields here.
   */
  @NonNull
  public final MyToolbarBinding toolbarPayments;

  @NonNull
  public final TextView txtABC;

  @NonNull
  public final TextView txtScannerTitle;

  private ActivitySimpleScannerStarboyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull ImageView imgCancel,
      @NonNull LinearLayout llRetry, @NonNull ImageView llTorch,
      @NonNull MyToolbarBinding toolbarPayments, @NonNull TextView txtABC,
      @NonNull TextView txtScannerTitle) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.imgCancel = imgCancel;
    this.llRetry = llRetry;
    this.llTorch = llTorch;
    this.toolbarPayments = toolbarPayments;
    this.txtABC = txtABC;
    this.txtScannerTitle = txtScannerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleScannerStarboyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleScannerStarboyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_simple_scanner_starboy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleScannerStarboyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so leaving this block early keeps the id of the view that was
    // not found.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.llRetry;
      LinearLayout llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }

      id = R.id.llTorch;
      ImageView llTorch = ViewBindings.findChildViewById(rootView, id);
      if (llTorch == null) {
        break missingId;
      }

      // The resource id is toolbar_payments, while the field is toolbarPayments. The include is
      // fetched as a plain View and then bound below.
      id = R.id.toolbar_payments;
      View toolbarPayments = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayments == null) {
        break missingId;
      }
      // MyToolbarBinding.bind can throw for a view missing inside the toolbar, before txtABC and
      // txtScannerTitle are checked.
      MyToolbarBinding binding_toolbarPayments = MyToolbarBinding.bind(toolbarPayments);

      id = R.id.txtABC;
      TextView txtABC = ViewBindings.findChildViewById(rootView, id);
      if (txtABC == null) {
        break missingId;
      }

      id = R.id.txtScannerTitle;
      TextView txtScannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtScannerTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every child lookup has succeeded, so a
      // wrong root type shows up as ClassCastException at this point.
      return new ActivitySimpleScannerStarboyBinding((FrameLayout) rootView, contentFrame,
          imgCancel, llRetry, llTorch, binding_toolbarPayments, txtABC, txtScannerTitle);
    }
    // Produces a name like "package:id/txtABC" for the first missing id, which becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
