/*
 * Binds the bus_arrived layout: a LinearLayout root holding the LinearLayout groups llDriverETA
 * and llDriverInfo and three Txt views, txtDriverCar, txtDriverETA and txtDriverNameLogistics.
 * Both inflate overloads create the tree and pass its root to bind. bind resolves the five
 * children in declaration order and either constructs the binding or throws with the resource name
 * of the first id not found.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class BusArrivedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDriverETA;

  @NonNull
  public final LinearLayout llDriverInfo;

  /**
   * Typed as Txt, so the view under R.id.txtDriverCar must be a Txt or a subclass of it.
   */
  @NonNull
  public final Txt txtDriverCar;

  @NonNull
  public final Txt txtDriverETA;

  @NonNull
  public final Txt txtDriverNameLogistics;

  private BusArrivedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDriverETA,
      @NonNull LinearLayout llDriverInfo, @NonNull Txt txtDriverCar, @NonNull Txt txtDriverETA,
      @NonNull Txt txtDriverNameLogistics) {
    this.rootView = rootView;
    this.llDriverETA = llDriverETA;
    this.llDriverInfo = llDriverInfo;
    this.txtDriverCar = txtDriverCar;
    this.txtDriverETA = txtDriverETA;
    this.txtDriverNameLogistics = txtDriverNameLogistics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusArrivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is returned unattached and without
    // parent-built LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusArrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bus_arrived, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusArrivedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.llDriverETA;
      LinearLayout llDriverETA = ViewBindings.findChildViewById(rootView, id);
      if (llDriverETA == null) {
        break missingId;
      }

      id = R.id.llDriverInfo;
      LinearLayout llDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDriverInfo == null) {
        break missingId;
      }

      id = R.id.txtDriverCar;
      // findChildViewById is generic, so its result is cast to Txt at this assignment; a view of
      // another class under this id throws ClassCastException rather than taking the missing-id
      // break.
      Txt txtDriverCar = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverCar == null) {
        break missingId;
      }

      id = R.id.txtDriverETA;
      Txt txtDriverETA = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverETA == null) {
        break missingId;
      }

      id = R.id.txtDriverNameLogistics;
      Txt txtDriverNameLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverNameLogistics == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what lets every field be
      // @NonNull.
      return new BusArrivedBinding((LinearLayout) rootView, llDriverETA, llDriverInfo, txtDriverCar,
          txtDriverETA, txtDriverNameLogistics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
