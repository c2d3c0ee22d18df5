/*
 * Binds the activity_trip_multiple layout, whose LinearLayout root also serves as the llStops
 * field, plus an ImageView and a RecyclerView found by id. inflate builds the tree and calls bind,
 * which returns a complete binding or throws naming the first missing view.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ActivityTripMultipleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llStops;

  @NonNull
  public final RecyclerView reclDestinations;

  /**
   * Private, so only bind creates instances. The rootView and llStops fields always refer to the
   * same LinearLayout.
   */
  private ActivityTripMultipleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout llStops, @NonNull RecyclerView reclDestinations) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.llStops = llStops;
    this.reclDestinations = reclDestinations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root itself; attaching, when asked for, is
    // done below, and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_trip_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripMultipleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed check breaks here to the error path with id naming the missing view. imgBack is
    // checked before reclDestinations.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails with
      // ClassCastException.
      LinearLayout llStops = (LinearLayout) rootView;

      id = R.id.reclDestinations;
      RecyclerView reclDestinations = ViewBindings.findChildViewById(rootView, id);
      if (reclDestinations == null) {
        break missingId;
      }

      return new ActivityTripMultipleBinding((LinearLayout) rootView, imgBack, llStops,
          reclDestinations);
    }
    // Produces a qualified name such as com.norvebex.littlecabrider:id/reclDestinations for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
