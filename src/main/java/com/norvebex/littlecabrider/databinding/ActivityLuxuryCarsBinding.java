/*
 * Binds the views of the activity_luxury_cars layout to typed fields, either through inflate,
 * which inflates the layout and passes its root to bind, or through bind called on an existing
 * root. bind requires each id'd child and throws a NullPointerException naming the first one
 * missing, so any instance has all of its fields set. The root must be a ConstraintLayout and is
 * exposed both as getRoot and as main.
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

public final class ActivityLuxuryCarsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ImageView imgLuxuryCarsBack;

  /**
   * Holds the same object as rootView, because bind casts the root into it instead of looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvCars;

  @NonNull
  public final TextView txtLuxuryCarName;

  private ActivityLuxuryCarsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout13, @NonNull ImageView imgLuxuryCarsBack,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rvCars,
      @NonNull TextView txtLuxuryCarName) {
    this.rootView = rootView;
    this.constraintLayout13 = constraintLayout13;
    this.imgLuxuryCarsBack = imgLuxuryCarsBack;
    this.main = main;
    this.rvCars = rvCars;
    this.txtLuxuryCarName = txtLuxuryCarName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLuxuryCarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuxuryCarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the layout root rather than parent is
    // returned; if attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_luxury_cars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuxuryCarsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in field order, so the first absent id among constraintLayout13,
    // imgLuxuryCarsBack, rvCars and txtLuxuryCarName is the one reported.
    missingId: {
      id = R.id.constraintLayout13;
      ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = R.id.imgLuxuryCarsBack;
      ImageView imgLuxuryCarsBack = ViewBindings.findChildViewById(rootView, id);
      if (imgLuxuryCarsBack == null) {
        break missingId;
      }

      // The root is cast rather than looked up, leaving id unchanged; a root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rvCars;
      RecyclerView rvCars = ViewBindings.findChildViewById(rootView, id);
      if (rvCars == null) {
        break missingId;
      }

      id = R.id.txtLuxuryCarName;
      TextView txtLuxuryCarName = ViewBindings.findChildViewById(rootView, id);
      if (txtLuxuryCarName == null) {
        break missingId;
      }

      return new ActivityLuxuryCarsBinding((ConstraintLayout) rootView, constraintLayout13,
          imgLuxuryCarsBack, main, rvCars, txtLuxuryCarName);
    }
    // Reached only by a break; getResourceName turns the last id tried into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
