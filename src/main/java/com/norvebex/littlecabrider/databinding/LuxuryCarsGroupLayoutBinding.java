/*
 * Binds the luxury_cars_group_layout tree, rooted at a ConstraintLayout, into six typed fields.
 * These are a card, an inner ConstraintLayout, an image, a ShimmerFrameLayout from the Facebook
 * shimmer library and two TextViews. inflate builds the tree and calls bind. bind resolves the ids
 * in declaration order and constructs the binding only when every one of them is found. The first
 * missing id stops the lookups and is reported by name in a NullPointerException.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LuxuryCarsGroupLayoutBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts its argument to that class. The root is distinct
   * from clLuxuryVehicle, which is a separate ConstraintLayout found by id below the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView8;

  @NonNull
  public final ConstraintLayout clLuxuryVehicle;

  @NonNull
  public final ImageView imgLuxuryVehicleGroup;

  @NonNull
  public final ShimmerFrameLayout shimmerLuxuryVehicleGroup;

  @NonNull
  public final TextView txtLuxuryVehicleGroupName;

  @NonNull
  public final TextView txtLuxuryVehicleGroupPrice;

  /**
   * Private so that a binding cannot be built with views that were never checked. bind is the only
   * caller.
   */
  private LuxuryCarsGroupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView8, @NonNull ConstraintLayout clLuxuryVehicle,
      @NonNull ImageView imgLuxuryVehicleGroup,
      @NonNull ShimmerFrameLayout shimmerLuxuryVehicleGroup,
      @NonNull TextView txtLuxuryVehicleGroupName, @NonNull TextView txtLuxuryVehicleGroupPrice) {
    this.rootView = rootView;
    this.cardView8 = cardView8;
    this.clLuxuryVehicle = clLuxuryVehicle;
    this.imgLuxuryVehicleGroup = imgLuxuryVehicleGroup;
    this.shimmerLuxuryVehicleGroup = shimmerLuxuryVehicleGroup;
    this.txtLuxuryVehicleGroupName = txtLuxuryVehicleGroupName;
    this.txtLuxuryVehicleGroupPrice = txtLuxuryVehicleGroupPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached. Any layout params the root needs must
   * then be supplied when the caller adds getRoot to a container.
   */
  @NonNull
  public static LuxuryCarsGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuxuryCarsGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. attachToRoot stays false so
    // that inflate returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.luxury_cars_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuxuryCarsGroupLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so at the error it identifies the lookup that failed.
    int id;
    // A null from any lookup breaks out of this block. For example, if imgLuxuryVehicleGroup were
    // missing, cardView8 and clLuxuryVehicle would resolve, id would end at
    // R.id.imgLuxuryVehicleGroup, and the shimmer and text lookups would be skipped.
    missingId: {
      id = R.id.cardView8;
      CardView cardView8 = ViewBindings.findChildViewById(rootView, id);
      if (cardView8 == null) {
        break missingId;
      }

      id = R.id.clLuxuryVehicle;
      ConstraintLayout clLuxuryVehicle = ViewBindings.findChildViewById(rootView, id);
      if (clLuxuryVehicle == null) {
        break missingId;
      }

      id = R.id.imgLuxuryVehicleGroup;
      ImageView imgLuxuryVehicleGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgLuxuryVehicleGroup == null) {
        break missingId;
      }

      // The declared type must match the class inflated for this id. A different view class there
      // fails at this assignment with a ClassCastException, not a null.
      id = R.id.shimmerLuxuryVehicleGroup;
      ShimmerFrameLayout shimmerLuxuryVehicleGroup = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLuxuryVehicleGroup == null) {
        break missingId;
      }

      id = R.id.txtLuxuryVehicleGroupName;
      TextView txtLuxuryVehicleGroupName = ViewBindings.findChildViewById(rootView, id);
      if (txtLuxuryVehicleGroupName == null) {
        break missingId;
      }

      id = R.id.txtLuxuryVehicleGroupPrice;
      TextView txtLuxuryVehicleGroupPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtLuxuryVehicleGroupPrice == null) {
        break missingId;
      }

      // Reached only when all six views were found. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LuxuryCarsGroupLayoutBinding((ConstraintLayout) rootView, cardView8,
          clLuxuryVehicle, imgLuxuryVehicleGroup, shimmerLuxuryVehicleGroup,
          txtLuxuryVehicleGroupName, txtLuxuryVehicleGroupPrice);
    }
    // getResourceName expands the numeric id into its package:type/name form, which the message
    // then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
