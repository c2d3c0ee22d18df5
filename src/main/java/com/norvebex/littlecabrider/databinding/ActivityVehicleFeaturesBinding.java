/*
 * Exposes the children of the activity_vehicle_features layout, whose root is a ConstraintLayout,
 * as typed fields. inflate builds the tree and calls bind, which searches each child by ID and
 * breaks out at the first one missing; the constructor runs only after every lookup succeeds. One
 * field, clVehicleFeature, is not searched at all: it is the root itself, so getRoot and
 * clVehicleFeature return the same object.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityVehicleFeaturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView acTxtVehicleFeaturesLogistics;

  /**
   * Same object as rootView; bind fills it by casting the root instead of searching, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout clVehicleFeature;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imgVehicleFeaturesImage;

  @NonNull
  public final ProgressBar pbVehicleFeaturesLogistics;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView txtVehicleFeaturesBackLogistics;

  @NonNull
  public final TextView txtVehicleFeaturesProceedLogistics;

  /**
   * Found under the ID vehicle_features_dropdown_layout; the field name is the camel-case form of
   * that ID.
   */
  @NonNull
  public final TextInputLayout vehicleFeaturesDropdownLayout;

  /**
   * Private; only bind calls it, after all searched views are found, and it receives the root
   * twice, once as rootView and once as clVehicleFeature.
   */
  private ActivityVehicleFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView acTxtVehicleFeaturesLogistics,
      @NonNull ConstraintLayout clVehicleFeature, @NonNull ImageView imageView6,
      @NonNull ImageView imgVehicleFeaturesImage, @NonNull ProgressBar pbVehicleFeaturesLogistics,
      @NonNull TextView textView23, @NonNull TextView textView24,
      @NonNull TextView txtVehicleFeaturesBackLogistics,
      @NonNull TextView txtVehicleFeaturesProceedLogistics,
      @NonNull TextInputLayout vehicleFeaturesDropdownLayout) {
    this.rootView = rootView;
    this.acTxtVehicleFeaturesLogistics = acTxtVehicleFeaturesLogistics;
    this.clVehicleFeature = clVehicleFeature;
    this.imageView6 = imageView6;
    this.imgVehicleFeaturesImage = imgVehicleFeaturesImage;
    this.pbVehicleFeaturesLogistics = pbVehicleFeaturesLogistics;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.txtVehicleFeaturesBackLogistics = txtVehicleFeaturesBackLogistics;
    this.txtVehicleFeaturesProceedLogistics = txtVehicleFeaturesProceedLogistics;
    this.vehicleFeaturesDropdownLayout = vehicleFeaturesDropdownLayout;
  }

  /**
   * Returns the ConstraintLayout root, the same reference as clVehicleFeature.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout params, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_vehicle_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout fails at the first cast, right after
   * acTxtVehicleFeaturesLogistics is found and before any other child is searched.
   */
  @NonNull
  public static ActivityVehicleFeaturesBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.acTxtVehicleFeaturesLogistics;
      AutoCompleteTextView acTxtVehicleFeaturesLogistics = ViewBindings.findChildViewById(rootView, id);
      if (acTxtVehicleFeaturesLogistics == null) {
        break missingId;
      }

      // No id update and no null check: a cast of the non-null root cannot be null, so id keeps
      // the previous ID until the next lookup sets it.
      ConstraintLayout clVehicleFeature = (ConstraintLayout) rootView;

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imgVehicleFeaturesImage;
      ImageView imgVehicleFeaturesImage = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicleFeaturesImage == null) {
        break missingId;
      }

      id = R.id.pbVehicleFeaturesLogistics;
      ProgressBar pbVehicleFeaturesLogistics = ViewBindings.findChildViewById(rootView, id);
      if (pbVehicleFeaturesLogistics == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.txtVehicleFeaturesBackLogistics;
      TextView txtVehicleFeaturesBackLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleFeaturesBackLogistics == null) {
        break missingId;
      }

      id = R.id.txtVehicleFeaturesProceedLogistics;
      TextView txtVehicleFeaturesProceedLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleFeaturesProceedLogistics == null) {
        break missingId;
      }

      // The ID is snake_case here, so a missing view is reported as
      // id/vehicle_features_dropdown_layout, not by the field name.
      id = R.id.vehicle_features_dropdown_layout;
      TextInputLayout vehicleFeaturesDropdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFeaturesDropdownLayout == null) {
        break missingId;
      }

      // Reached only when every lookup passed; the root goes in twice, as rootView and as
      // clVehicleFeature.
      return new ActivityVehicleFeaturesBinding((ConstraintLayout) rootView,
          acTxtVehicleFeaturesLogistics, clVehicleFeature, imageView6, imgVehicleFeaturesImage,
          pbVehicleFeaturesLogistics, textView23, textView24, txtVehicleFeaturesBackLogistics,
          txtVehicleFeaturesProceedLogistics, vehicleFeaturesDropdownLayout);
    }
    // The ID that broke the block becomes a full resource name for the NullPointerException
    // message, for example com.norvebex.littlecabrider:id/textView23 if textView23 was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
