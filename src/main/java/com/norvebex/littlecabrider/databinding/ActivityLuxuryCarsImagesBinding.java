/*
 * Holds typed references to the views of the activity_luxury_cars_images layout, so callers reach
 * them without repeated id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. Bind looks up each required child by id in a fixed order, and the first one that
 * is absent stops the lookup and raises an exception naming that id. A successful bind casts the
 * root to ConstraintLayout and stores it both as the private root returned by getRoot and as the
 * public main field, so the two always refer to the same view.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityLuxuryCarsImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCarImagesBack;

  @NonNull
  public final ImageView imgCarImage;

  @NonNull
  public final ImageView imgCarImagesBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvAllCarImages;

  @NonNull
  public final ShimmerFrameLayout shimmerLuxuryLargeCarImage;

  @NonNull
  public final TextView textView53;

  private ActivityLuxuryCarsImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCarImagesBack, @NonNull ImageView imgCarImage,
      @NonNull ImageView imgCarImagesBack, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvAllCarImages,
      @NonNull ShimmerFrameLayout shimmerLuxuryLargeCarImage, @NonNull TextView textView53) {
    this.rootView = rootView;
    this.clCarImagesBack = clCarImagesBack;
    this.imgCarImage = imgCarImage;
    this.imgCarImagesBack = imgCarImagesBack;
    this.main = main;
    this.rvAllCarImages = rvAllCarImages;
    this.shimmerLuxuryLargeCarImage = shimmerLuxuryLargeCarImage;
    this.textView53 = textView53;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLuxuryCarsImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuxuryCarsImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the root gets layout parameters suited to
    // it; attaching is left to the explicit addView below, which runs only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_luxury_cars_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuxuryCarsImagesBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // The labelled block acts as an early exit. Each lookup first stores its id, so a break leaves
    // id naming the view that was not found. For example, if rvAllCarImages is absent, id is
    // R.id.rvAllCarImages when control reaches the throw.
    missingId: {
      id = R.id.clCarImagesBack;
      ConstraintLayout clCarImagesBack = ViewBindings.findChildViewById(rootView, id);
      if (clCarImagesBack == null) {
        break missingId;
      }

      id = R.id.imgCarImage;
      // The result is assigned to a typed local, so a view with this id but of another class fails
      // with ClassCastException here rather than returning null.
      ImageView imgCarImage = ViewBindings.findChildViewById(rootView, id);
      if (imgCarImage == null) {
        break missingId;
      }

      id = R.id.imgCarImagesBack;
      ImageView imgCarImagesBack = ViewBindings.findChildViewById(rootView, id);
      if (imgCarImagesBack == null) {
        break missingId;
      }

      // The root itself serves as main, so it needs no lookup or null check; the cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rvAllCarImages;
      RecyclerView rvAllCarImages = ViewBindings.findChildViewById(rootView, id);
      if (rvAllCarImages == null) {
        break missingId;
      }

      id = R.id.shimmerLuxuryLargeCarImage;
      ShimmerFrameLayout shimmerLuxuryLargeCarImage = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLuxuryLargeCarImage == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      return new ActivityLuxuryCarsImagesBinding((ConstraintLayout) rootView, clCarImagesBack,
          imgCarImage, imgCarImagesBack, main, rvAllCarImages, shimmerLuxuryLargeCarImage,
          textView53);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message points
    // at the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
