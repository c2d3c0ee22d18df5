/*
 * Gives typed access to the add-stop row layout: a ConstraintLayout root with a circle image, a
 * cancel image, a dash-line image and a stop-location text view. Both inflate methods inflate
 * without letting the inflater attach the view, optionally add it to the parent, and then call
 * bind. bind casts the root into clAddLocationLayoutLogistics, finds the other four children by id
 * in order, and throws naming the first one it cannot find. A returned instance therefore has all
 * five public fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

/**
 * Instances come only from bind through the private constructor, so holders of this type never see
 * a half-filled set of views.
 */
public final class AddStopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root returned by getRoot, not a separate nested layout.
   */
  @NonNull
  public final ConstraintLayout clAddLocationLayoutLogistics;

  @NonNull
  public final ImageView hollowCircleImageView;

  @NonNull
  public final ImageView imgCancelLogistics;

  @NonNull
  public final ImageView imgDashLineLogistics;

  @NonNull
  public final TextView txtAddStopLocationLogistics;

  private AddStopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddLocationLayoutLogistics,
      @NonNull ImageView hollowCircleImageView, @NonNull ImageView imgCancelLogistics,
      @NonNull ImageView imgDashLineLogistics, @NonNull TextView txtAddStopLocationLogistics) {
    this.rootView = rootView;
    this.clAddLocationLayoutLogistics = clAddLocationLayoutLogistics;
    this.hollowCircleImageView = hollowCircleImageView;
    this.imgCancelLogistics = imgCancelLogistics;
    this.imgDashLineLogistics = imgDashLineLogistics;
    this.txtAddStopLocationLogistics = txtAddStopLocationLogistics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddStopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddStopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_stop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no lookup before the cast, id is first assigned at the circle image lookup, and each
   * break happens only after id holds the current lookup's value.
   */
  @NonNull
  public static AddStopLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of another type fails here with a ClassCastException before any child lookup runs.
      ConstraintLayout clAddLocationLayoutLogistics = (ConstraintLayout) rootView;

      id = R.id.hollow_circle_image_view;
      ImageView hollowCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (hollowCircleImageView == null) {
        break missingId;
      }

      id = R.id.imgCancelLogistics;
      ImageView imgCancelLogistics = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelLogistics == null) {
        break missingId;
      }

      id = R.id.imgDashLineLogistics;
      ImageView imgDashLineLogistics = ViewBindings.findChildViewById(rootView, id);
      if (imgDashLineLogistics == null) {
        break missingId;
      }

      id = R.id.txtAddStopLocationLogistics;
      // If this last lookup finds nothing, id is R.id.txtAddStopLocationLogistics and the message
      // names it.
      TextView txtAddStopLocationLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtAddStopLocationLogistics == null) {
        break missingId;
      }

      return new AddStopLayoutBinding((ConstraintLayout) rootView, clAddLocationLayoutLogistics,
          hollowCircleImageView, imgCancelLogistics, imgDashLineLogistics,
          txtAddStopLocationLogistics);
    }
    // Runs only after a break; the normal path has already returned inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
