/*
 * Holds typed references to the views of a restaurant list item whose root is a LinearLayout. Both
 * inflate overloads build the view tree from the layout resource and pass its root to bind. bind
 * looks up five required children by id in a fixed order. The first child not found stops the
 * lookup and is named in a NullPointerException, so a binding exists only when every field is
 * non-null.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ItemRestaurantVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView restaurantName;

  private ItemRestaurantVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull ImageView imageView, @NonNull ImageView imgFav,
      @NonNull TextView rating, @NonNull TextView restaurantName) {
    this.rootView = rootView;
    this.address = address;
    this.imageView = imageView;
    this.imgFav = imgFav;
    this.rating = rating;
    this.restaurantName = restaurantName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters have no container to be resolved against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestaurantVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and the root is added by hand below, so the returned view is
    // always the item itself; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_restaurant_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestaurantVerticalBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break skips the constructor and lands at the throw with id still set to the failed lookup;
    // e.g. if address is found but imageView is not, the message names the imageView id.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgFav;
      ImageView imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.restaurantName;
      TextView restaurantName = ViewBindings.findChildViewById(rootView, id);
      if (restaurantName == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this throws ClassCastException instead, even when every
      // child was found.
      return new ItemRestaurantVerticalBinding((LinearLayout) rootView, address, imageView, imgFav,
          rating, restaurantName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
