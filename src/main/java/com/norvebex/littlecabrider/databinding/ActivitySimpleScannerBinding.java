/*
 * Binds the simple-scanner layout, whose FrameLayout root holds a content frame, a cancel image
 * and a retry layout. Both inflate overloads end in bind, which finds the three children in order
 * and either builds the binding or throws, naming the first missing id.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ActivitySimpleScannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final LinearLayout llRetry;

  private ActivitySimpleScannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull ImageView imgCancel,
      @NonNull LinearLayout llRetry) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.imgCancel = imgCancel;
    this.llRetry = llRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params while the root is returned.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_simple_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The resource id is content_frame, while the field is contentFrame, so renaming one does
      // not rename the other.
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

      // The cast throws ClassCastException if the inflated root is not a FrameLayout. That check
      // comes after the children have been found.
      return new ActivitySimpleScannerBinding((FrameLayout) rootView, contentFrame, imgCancel,
          llRetry);
    }
    // If both imgCancel and llRetry are absent, id still holds R.id.imgCancel, because the first
    // failed lookup breaks out immediately.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
