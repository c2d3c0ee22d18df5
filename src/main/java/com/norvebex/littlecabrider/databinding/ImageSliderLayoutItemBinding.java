/*
 * Gives typed access to an item layout whose root is a FrameLayout holding a nested FrameLayout,
 * two ImageViews and a TextView. Both inflate overloads pass the inflated view to bind, which
 * finds all four children under the root in order and throws a NullPointerException naming the
 * first ID it cannot find, so a built instance never has an empty field.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ImageSliderLayoutItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout nested under the root, distinct from rootView and found by its own ID.
   */
  @NonNull
  public final FrameLayout flShadowContainer;

  @NonNull
  public final ImageView ivAutoImageSlider;

  @NonNull
  public final ImageView ivGifContainer;

  @NonNull
  public final TextView tvAutoImageSlider;

  private ImageSliderLayoutItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flShadowContainer, @NonNull ImageView ivAutoImageSlider,
      @NonNull ImageView ivGifContainer, @NonNull TextView tvAutoImageSlider) {
    this.rootView = rootView;
    this.flShadowContainer = flShadowContainer;
    this.ivAutoImageSlider = ivAutoImageSlider;
    this.ivGifContainer = ivGifContainer;
    this.tvAutoImageSlider = tvAutoImageSlider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSliderLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSliderLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; it is added to parent afterwards only when
    // attachToParent is true, so parent may be null unless that flag is set.
    View root = inflater.inflate(R.layout.image_slider_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSliderLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If fl_shadow_container is missing, the break fires at once and the three image and text
      // IDs after it are never searched.
      id = R.id.fl_shadow_container;
      FrameLayout flShadowContainer = ViewBindings.findChildViewById(rootView, id);
      if (flShadowContainer == null) {
        break missingId;
      }

      id = R.id.iv_auto_image_slider;
      ImageView ivAutoImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoImageSlider == null) {
        break missingId;
      }

      id = R.id.iv_gif_container;
      ImageView ivGifContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivGifContainer == null) {
        break missingId;
      }

      id = R.id.tv_auto_image_slider;
      TextView tvAutoImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoImageSlider == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout runs after all four lookups, so a root of another type
      // throws ClassCastException.
      return new ImageSliderLayoutItemBinding((FrameLayout) rootView, flShadowContainer,
          ivAutoImageSlider, ivGifContainer, tvAutoImageSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
