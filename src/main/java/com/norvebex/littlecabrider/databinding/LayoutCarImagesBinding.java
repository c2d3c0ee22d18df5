/*
 * Binds layout_car_images, whose root ConstraintLayout holds an ImageView and a
 * ShimmerFrameLayout. inflate builds the layout and hands its root to bind, which checks both
 * children by id and either throws naming the first absent one or builds the immutable binding.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutCarImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, not a child: bind fills it by casting rootView, so clImgCar and
   * getRoot() always return one view.
   */
  @NonNull
  public final ConstraintLayout clImgCar;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final ShimmerFrameLayout shimmerLuxuryCarImage;

  private LayoutCarImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImgCar, @NonNull ImageView imgCar,
      @NonNull ShimmerFrameLayout shimmerLuxuryCarImage) {
    this.rootView = rootView;
    this.clImgCar = clImgCar;
    this.imgCar = imgCar;
    this.shimmerLuxuryCarImage = shimmerLuxuryCarImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_car_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarImagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another class fails with ClassCastException
      // before a missing child could be reported.
      ConstraintLayout clImgCar = (ConstraintLayout) rootView;

      id = R.id.imgCar;
      ImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.shimmerLuxuryCarImage;
      // The found view must be a ShimmerFrameLayout from the Facebook Shimmer library; another
      // class with this id fails with ClassCastException here.
      ShimmerFrameLayout shimmerLuxuryCarImage = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLuxuryCarImage == null) {
        break missingId;
      }

      return new LayoutCarImagesBinding((ConstraintLayout) rootView, clImgCar, imgCar,
          shimmerLuxuryCarImage);
    }
    // If imgCar and shimmerLuxuryCarImage are both absent, only imgCar is named, since its check
    // comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
