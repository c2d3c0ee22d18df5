/*
 * Binds the multiple_items_activity_stops layout: a LinearLayout root with a submit button, two
 * image views and two RecyclerViews. The inflate methods delegate to bind, which looks up the five
 * children in a fixed order inside a labeled block. On the first absent child it leaves the block
 * with that id held in a local, so one shared throw can name it.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class MultipleItemsActivityStopsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitStops;

  @NonNull
  public final ImageView imgAddStop;

  @NonNull
  public final ImageView imgBackToLocations;

  @NonNull
  public final RecyclerView recyclerPlaces;

  @NonNull
  public final RecyclerView recyclerViewStops;

  /**
   * Private, and bind is its only caller, passing only non-null views.
   */
  private MultipleItemsActivityStopsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitStops, @NonNull ImageView imgAddStop,
      @NonNull ImageView imgBackToLocations, @NonNull RecyclerView recyclerPlaces,
      @NonNull RecyclerView recyclerViewStops) {
    this.rootView = rootView;
    this.btnSubmitStops = btnSubmitStops;
    this.imgAddStop = imgAddStop;
    this.imgBackToLocations = imgBackToLocations;
    this.recyclerPlaces = recyclerPlaces;
    this.recyclerViewStops = recyclerViewStops;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleItemsActivityStopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleItemsActivityStopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added manually afterward, so parent layout
    // params still apply. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.multiple_items_activity_stops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleItemsActivityStopsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id, reported below.
    int id;
    // id is reassigned before each lookup, so at a break it holds exactly the id that failed. For
    // example, if imgAddStop is absent, the break happens with id equal to R.id.imgAddStop, and
    // the three later views are never searched, even if they are also missing.
    missingId: {
      id = R.id.btnSubmitStops;
      Button btnSubmitStops = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitStops == null) {
        break missingId;
      }

      id = R.id.imgAddStop;
      ImageView imgAddStop = ViewBindings.findChildViewById(rootView, id);
      if (imgAddStop == null) {
        break missingId;
      }

      id = R.id.imgBackToLocations;
      ImageView imgBackToLocations = ViewBindings.findChildViewById(rootView, id);
      if (imgBackToLocations == null) {
        break missingId;
      }

      id = R.id.recyclerPlaces;
      RecyclerView recyclerPlaces = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlaces == null) {
        break missingId;
      }

      id = R.id.recyclerViewStops;
      RecyclerView recyclerViewStops = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStops == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeed. The root must be a LinearLayout,
      // or the cast throws ClassCastException.
      return new MultipleItemsActivityStopsBinding((LinearLayout) rootView, btnSubmitStops,
          imgAddStop, imgBackToLocations, recyclerPlaces, recyclerViewStops);
    }
    // This line is reached only through a break. It converts the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
