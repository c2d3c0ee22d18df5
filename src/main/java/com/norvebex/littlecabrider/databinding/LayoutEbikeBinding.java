/*
 * Binds the e-bike layout `R.layout.layout_ebike`: `inflate` builds it and `bind` returns a
 * binding whose `llEBike` field is the root itself and whose `llRideEBike` is a required child. A
 * missing child stops `bind` with a `NullPointerException` that names the id.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

/**
 * Both `rootView` and `llEBike` refer to the same `RelativeLayout` object.
 */
public final class LayoutEbikeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llEBike;

  @NonNull
  public final LinearLayout llRideEBike;

  private LayoutEbikeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout llEBike,
      @NonNull LinearLayout llRideEBike) {
    this.rootView = rootView;
    this.llEBike = llEBike;
    this.llRideEBike = llRideEBike;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEbikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEbikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ebike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEbikeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root carries the `llEBike` id itself, so it is cast directly instead of searched for;
      // a child lookup would never find it.
      RelativeLayout llEBike = (RelativeLayout) rootView;

      id = R.id.llRideEBike;
      LinearLayout llRideEBike = ViewBindings.findChildViewById(rootView, id);
      if (llRideEBike == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as the public `llEBike` field.
      return new LayoutEbikeBinding((RelativeLayout) rootView, llEBike, llRideEBike);
    }
    // Reached only when `llRideEBike` is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
