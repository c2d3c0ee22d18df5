/*
 * Wraps the inflated request-locations layout and holds typed references to its views, so callers
 * avoid repeated id lookups. Both inflate overloads pass the layout's root to bind. bind looks up
 * each required child in a fixed order and builds the instance only when all of them are present;
 * otherwise it throws with the first missing id. The root stays private behind getRoot, while the
 * child views are public final fields set once in the private constructor.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class LayoutRequestLocationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearDropOff;

  @NonNull
  public final ImageView clearPickup;

  @NonNull
  public final Txt edtDropOff;

  @NonNull
  public final Txt edtPickUp;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView imgMyLocation;

  @NonNull
  public final LinearLayout llMyLocation;

  /**
   * llThePickup is not looked up by id; bind assigns it the root view itself, so it and getRoot
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llThePickup;

  @NonNull
  public final Txt txtPickup;

  /**
   * Only bind calls this constructor, and only after every child has been found, so no field is
   * ever null.
   */
  private LayoutRequestLocationsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearDropOff, @NonNull ImageView clearPickup, @NonNull Txt edtDropOff,
      @NonNull Txt edtPickUp, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView imgMyLocation, @NonNull LinearLayout llMyLocation,
      @NonNull LinearLayout llThePickup, @NonNull Txt txtPickup) {
    this.rootView = rootView;
    this.clearDropOff = clearDropOff;
    this.clearPickup = clearPickup;
    this.edtDropOff = edtDropOff;
    this.edtPickUp = edtPickUp;
    this.image1 = image1;
    this.image2 = image2;
    this.imgMyLocation = imgMyLocation;
    this.llMyLocation = llMyLocation;
    this.llThePickup = llThePickup;
    this.txtPickup = txtPickup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRequestLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout attributes have no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRequestLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs; the parent still supplies layout params. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_request_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRequestLocationsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Each step stores its id before searching, so after a break the id names the child that was
    // not found. For example, if clearDropOff is found but clearPickup is not, id holds
    // R.id.clearPickup and the message reports that resource name.
    missingId: {
      id = R.id.clearDropOff;
      ImageView clearDropOff = ViewBindings.findChildViewById(rootView, id);
      if (clearDropOff == null) {
        break missingId;
      }

      id = R.id.clearPickup;
      ImageView clearPickup = ViewBindings.findChildViewById(rootView, id);
      if (clearPickup == null) {
        break missingId;
      }

      id = R.id.edtDropOff;
      Txt edtDropOff = ViewBindings.findChildViewById(rootView, id);
      if (edtDropOff == null) {
        break missingId;
      }

      id = R.id.edtPickUp;
      Txt edtPickUp = ViewBindings.findChildViewById(rootView, id);
      if (edtPickUp == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.imgMyLocation;
      ImageView imgMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgMyLocation == null) {
        break missingId;
      }

      id = R.id.llMyLocation;
      LinearLayout llMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (llMyLocation == null) {
        break missingId;
      }

      // The root doubles as llThePickup; this cast throws ClassCastException if the inflated root
      // is not a LinearLayout.
      LinearLayout llThePickup = (LinearLayout) rootView;

      id = R.id.txtPickup;
      Txt txtPickup = ViewBindings.findChildViewById(rootView, id);
      if (txtPickup == null) {
        break missingId;
      }

      return new LayoutRequestLocationsBinding((LinearLayout) rootView, clearDropOff, clearPickup,
          edtDropOff, edtPickUp, image1, image2, imgMyLocation, llMyLocation, llThePickup,
          txtPickup);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
