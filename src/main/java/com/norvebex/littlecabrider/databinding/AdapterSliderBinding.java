/*
 * Gives typed access to the slider item layout: a LinearLayout root holding an image view and a
 * title text view. The inflate methods build the layout and pass its root to bind, which finds
 * both children by id and throws if either is absent. llSlider is the root itself, so it and
 * getRoot return the same object.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class AdapterSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAutoImageSlider;

  @NonNull
  public final LinearLayout llSlider;

  @NonNull
  public final TextView txtTitle;

  private AdapterSliderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAutoImageSlider, @NonNull LinearLayout llSlider,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ivAutoImageSlider = ivAutoImageSlider;
    this.llSlider = llSlider;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the view is added only by the branch below when the caller asks for
    // it.
    View root = inflater.inflate(R.layout.adapter_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_auto_image_slider;
      ImageView ivAutoImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoImageSlider == null) {
        break missingId;
      }

      // The root is cast instead of searched for; a root that is not a LinearLayout fails with a
      // ClassCastException at this point.
      LinearLayout llSlider = (LinearLayout) rootView;

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new AdapterSliderBinding((LinearLayout) rootView, ivAutoImageSlider, llSlider,
          txtTitle);
    }
    // getResourceName turns the numeric id into its package:id/name form for a readable exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
