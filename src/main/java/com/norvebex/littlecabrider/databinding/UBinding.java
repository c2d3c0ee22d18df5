/*
 * Binds a LinearLayout-rooted layout with one ImageView and four Txt views found by id. It also
 * has layoutVehicleItem, which is the root itself rather than a child. Both inflate methods end in
 * bind, which throws a NullPointerException naming the first child it cannot find.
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

public final class UBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVehicleType;

  @NonNull
  public final LinearLayout layoutVehicleItem;

  @NonNull
  public final Txt txtCurrency;

  @NonNull
  public final Txt txtVFareEst;

  @NonNull
  public final Txt txtVName;

  @NonNull
  public final Txt txtVTime;

  private UBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgVehicleType,
      @NonNull LinearLayout layoutVehicleItem, @NonNull Txt txtCurrency, @NonNull Txt txtVFareEst,
      @NonNull Txt txtVName, @NonNull Txt txtVTime) {
    this.rootView = rootView;
    this.imgVehicleType = imgVehicleType;
    this.layoutVehicleItem = layoutVehicleItem;
    this.txtCurrency = txtCurrency;
    this.txtVFareEst = txtVFareEst;
    this.txtVName = txtVName;
    this.txtVTime = txtVTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches here, so bind receives the inflated root and not the parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.u, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the five looked-up children in field order, searching below the root only. id always
   * holds the entry that failed when the block is left early.
   */
  @NonNull
  public static UBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imgVehicleType;
      ImageView imgVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicleType == null) {
        break missingId;
      }

      // Not looked up: the root is cast and reused, so layoutVehicleItem and getRoot return the
      // same object. This cast comes after the imgVehicleType check, so a missing image is
      // reported before a non-LinearLayout root fails here with ClassCastException.
      LinearLayout layoutVehicleItem = (LinearLayout) rootView;

      id = R.id.txtCurrency;
      // The assignment is a checked cast to Txt, so a view with this id of another class fails
      // with ClassCastException, not the missing-view path.
      Txt txtCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrency == null) {
        break missingId;
      }

      id = R.id.txtVFareEst;
      Txt txtVFareEst = ViewBindings.findChildViewById(rootView, id);
      if (txtVFareEst == null) {
        break missingId;
      }

      id = R.id.txtVName;
      Txt txtVName = ViewBindings.findChildViewById(rootView, id);
      if (txtVName == null) {
        break missingId;
      }

      id = R.id.txtVTime;
      Txt txtVTime = ViewBindings.findChildViewById(rootView, id);
      if (txtVTime == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new UBinding((LinearLayout) rootView, imgVehicleType, layoutVehicleItem, txtCurrency,
          txtVFareEst, txtVName, txtVTime);
    }
    // The message names the failed id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
