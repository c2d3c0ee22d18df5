/*
 * Inflates R.layout.vehicle_type_layout or binds an already inflated copy, finds its inner
 * ConstraintLayout, image and text by ID, and holds them with the CardView root. Both inflate
 * overloads go through bind, which either returns a binding with every field set or throws naming
 * the first view it could not find.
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

/**
 * Binding for R.layout.vehicle_type_layout, one row of the logistics vehicle types
 * (VehicleTypeAdapter). The CardView root is exposed twice, through getRoot and through
 * cvVehicleType.
 */
public final class VehicleTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clVehicleType;

  @NonNull
  public final CardView cvVehicleType;

  @NonNull
  public final ImageView imgVehicleType;

  @NonNull
  public final TextView txtVehicleType;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private VehicleTypeLayoutBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clVehicleType, @NonNull CardView cvVehicleType,
      @NonNull ImageView imgVehicleType, @NonNull TextView txtVehicleType) {
    this.rootView = rootView;
    this.clVehicleType = clVehicleType;
    this.cvVehicleType = cvVehicleType;
    this.imgVehicleType = imgVehicleType;
    this.txtVehicleType = txtVehicleType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent afterwards, so root stays the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.vehicle_type_layout, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleTypeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Any break jumps past the return to the throw, with id still holding the ID that failed; if
    // the image is missing, id is R.id.imgVehicleType and the message names it.
    missingId: {
      id = R.id.clVehicleType;
      ConstraintLayout clVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (clVehicleType == null) {
        break missingId;
      }

      // cvVehicleType is the root itself, so there is no lookup and no null check.
      CardView cvVehicleType = (CardView) rootView;

      id = R.id.imgVehicleType;
      ImageView imgVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicleType == null) {
        break missingId;
      }

      id = R.id.txtVehicleType;
      TextView txtVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleType == null) {
        break missingId;
      }

      // The root must be a CardView; otherwise the earlier cast throws ClassCastException instead
      // of the missing-view exception.
      return new VehicleTypeLayoutBinding((CardView) rootView, clVehicleType, cvVehicleType,
          imgVehicleType, txtVehicleType);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
