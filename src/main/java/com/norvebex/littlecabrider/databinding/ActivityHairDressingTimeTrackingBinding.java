/*
 * Holds typed references to the six required child views of the hair-dressing time-tracking
 * layout, so callers use fields instead of repeated id lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds each child by id in a fixed order and stops at
 * the first one that is missing. Apart from these view references, an instance keeps no state.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ActivityHairDressingTimeTrackingBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to RelativeLayout, and getRoot returns
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final LinearLayout llNoServices;

  @NonNull
  public final LinearLayout llToolbarTitle;

  @NonNull
  public final RecyclerView recyclerViewServices;

  @NonNull
  public final TextView txtToolbarTitle;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind passes in
   * only views it has already checked for null.
   */
  private ActivityHairDressingTimeTrackingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgHistory, @NonNull LinearLayout llNoServices,
      @NonNull LinearLayout llToolbarTitle, @NonNull RecyclerView recyclerViewServices,
      @NonNull TextView txtToolbarTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgHistory = imgHistory;
    this.llNoServices = llNoServices;
    this.llToolbarTitle = llToolbarTitle;
    this.recyclerViewServices = recyclerViewServices;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHairDressingTimeTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a container and the view is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHairDressingTimeTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params. False stops the
    // inflater from attaching, because attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_hair_dressing_time_tracking, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHairDressingTimeTrackingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found. The
    // first missing view in this order is the one reported.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgHistory;
      ImageView imgHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.llNoServices;
      LinearLayout llNoServices = ViewBindings.findChildViewById(rootView, id);
      if (llNoServices == null) {
        break missingId;
      }

      id = R.id.llToolbarTitle;
      LinearLayout llToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewServices;
      RecyclerView recyclerViewServices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewServices == null) {
        break missingId;
      }

      id = R.id.txtToolbarTitle;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityHairDressingTimeTrackingBinding((RelativeLayout) rootView, imgBack,
          imgHistory, llNoServices, llToolbarTitle, recyclerViewServices, txtToolbarTitle);
    }
    // This turns the numeric id into its full resource name. For example, if only imgHistory were
    // absent, id holds R.id.imgHistory here and the message ends with id/imgHistory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
