/*
 * Wraps a promo step layout rooted in a RelativeLayout with a text input and a Spinner. inflate
 * inflates the layout and hands its root to bind. bind finds edtPromo and then spnPromoOccasion by
 * id, and throws a NullPointerException with the resource name of the first missing id.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class PromoSteponeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtPromo;

  @NonNull
  public final Spinner spnPromoOccasion;

  private PromoSteponeBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtPromo,
      @NonNull Spinner spnPromoOccasion) {
    this.rootView = rootView;
    this.edtPromo = edtPromo;
    this.spnPromoOccasion = spnPromoOccasion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoSteponeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoSteponeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters. With attachToParent true the root is
    // added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.promo_stepone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoSteponeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edtPromo;
      EditText edtPromo = ViewBindings.findChildViewById(rootView, id);
      if (edtPromo == null) {
        break missingId;
      }

      // Reached only if edtPromo was found. A missing spinner leaves id set to
      // R.id.spnPromoOccasion for the error message.
      id = R.id.spnPromoOccasion;
      Spinner spnPromoOccasion = ViewBindings.findChildViewById(rootView, id);
      if (spnPromoOccasion == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new PromoSteponeBinding((RelativeLayout) rootView, edtPromo, spnPromoOccasion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
