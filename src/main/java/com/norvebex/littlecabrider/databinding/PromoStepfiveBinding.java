/*
 * Wraps a promo step layout rooted in a LinearLayout with an image and two LinearLayout sections.
 * inflate passes the inflated root to bind, which finds imgForPromo, llGallery and llPhoto by id
 * in that order. It throws a NullPointerException naming the first missing one, so a binding never
 * holds a null view.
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

public final class PromoStepfiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgForPromo;

  @NonNull
  public final LinearLayout llGallery;

  @NonNull
  public final LinearLayout llPhoto;

  private PromoStepfiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgForPromo,
      @NonNull LinearLayout llGallery, @NonNull LinearLayout llPhoto) {
    this.rootView = rootView;
    this.imgForPromo = imgForPromo;
    this.llGallery = llGallery;
    this.llPhoto = llPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoStepfiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoStepfiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, letting a non-null parent supply layout parameters. When
    // attachToParent is true the root is added here, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.promo_stepfive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoStepfiveBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was not found.
    // For example, a layout lacking llPhoto passes the first two checks and fails with a message
    // naming llPhoto.
    missingId: {
      id = R.id.imgForPromo;
      ImageView imgForPromo = ViewBindings.findChildViewById(rootView, id);
      if (imgForPromo == null) {
        break missingId;
      }

      id = R.id.llGallery;
      LinearLayout llGallery = ViewBindings.findChildViewById(rootView, id);
      if (llGallery == null) {
        break missingId;
      }

      id = R.id.llPhoto;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new PromoStepfiveBinding((LinearLayout) rootView, imgForPromo, llGallery, llPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
