/*
 * Binds the u_starboy layout: a CardView root with eleven required children found by id, namely an
 * ImageView, two LinearLayouts, a RelativeLayout and seven TextViews. Both inflate methods end in
 * bind, which checks the children in field order and throws on the first one it cannot find.
 * Unlike UBinding, layoutVehicleItem is looked up here as a child, so it is a different view from
 * the root.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class UStarboyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgVehicleType;

  @NonNull
  public final LinearLayout layoutVehicleItem;

  @NonNull
  public final LinearLayout llStroke;

  @NonNull
  public final RelativeLayout rlOldPrice;

  @NonNull
  public final TextView txtCapacity;

  @NonNull
  public final TextView txtCurrency;

  @NonNull
  public final TextView txtNew;

  @NonNull
  public final TextView txtOldPrice;

  @NonNull
  public final TextView txtVFareEst;

  @NonNull
  public final TextView txtVName;

  @NonNull
  public final TextView txtVTime;

  private UStarboyBinding(@NonNull CardView rootView, @NonNull ImageView imgVehicleType,
      @NonNull LinearLayout layoutVehicleItem, @NonNull LinearLayout llStroke,
      @NonNull RelativeLayout rlOldPrice, @NonNull TextView txtCapacity,
      @NonNull TextView txtCurrency, @NonNull TextView txtNew, @NonNull TextView txtOldPrice,
      @NonNull TextView txtVFareEst, @NonNull TextView txtVName, @NonNull TextView txtVTime) {
    this.rootView = rootView;
    this.imgVehicleType = imgVehicleType;
    this.layoutVehicleItem = layoutVehicleItem;
    this.llStroke = llStroke;
    this.rlOldPrice = rlOldPrice;
    this.txtCapacity = txtCapacity;
    this.txtCurrency = txtCurrency;
    this.txtNew = txtNew;
    this.txtOldPrice = txtOldPrice;
    this.txtVFareEst = txtVFareEst;
    this.txtVName = txtVName;
    this.txtVTime = txtVTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UStarboyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UStarboyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so the returned view is the card itself; a true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.u_starboy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search the whole subtree below the card but never the card itself. The root cast
   * to CardView runs only after all eleven children were found.
   */
  @NonNull
  public static UStarboyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it on the failing entry; for example,
      // a missing llStroke leaves id equal to R.id.llStroke.
      id = R.id.imgVehicleType;
      ImageView imgVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicleType == null) {
        break missingId;
      }

      // The same id is used by UBinding, where it belongs to the root; here it must be found below
      // the card and has the LinearLayout type.
      id = R.id.layoutVehicleItem;
      LinearLayout layoutVehicleItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutVehicleItem == null) {
        break missingId;
      }

      id = R.id.llStroke;
      LinearLayout llStroke = ViewBindings.findChildViewById(rootView, id);
      if (llStroke == null) {
        break missingId;
      }

      id = R.id.rlOldPrice;
      RelativeLayout rlOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlOldPrice == null) {
        break missingId;
      }

      id = R.id.txtCapacity;
      TextView txtCapacity = ViewBindings.findChildViewById(rootView, id);
      if (txtCapacity == null) {
        break missingId;
      }

      id = R.id.txtCurrency;
      // This id is typed TextView here, while UBinding types it as Txt. Each binding checks the
      // type only against its own layout.
      TextView txtCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrency == null) {
        break missingId;
      }

      id = R.id.txtNew;
      TextView txtNew = ViewBindings.findChildViewById(rootView, id);
      if (txtNew == null) {
        break missingId;
      }

      id = R.id.txtOldPrice;
      TextView txtOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPrice == null) {
        break missingId;
      }

      id = R.id.txtVFareEst;
      TextView txtVFareEst = ViewBindings.findChildViewById(rootView, id);
      if (txtVFareEst == null) {
        break missingId;
      }

      id = R.id.txtVName;
      TextView txtVName = ViewBindings.findChildViewById(rootView, id);
      if (txtVName == null) {
        break missingId;
      }

      id = R.id.txtVTime;
      TextView txtVTime = ViewBindings.findChildViewById(rootView, id);
      if (txtVTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a CardView fails this cast
      // with ClassCastException.
      return new UStarboyBinding((CardView) rootView, imgVehicleType, layoutVehicleItem, llStroke,
          rlOldPrice, txtCapacity, txtCurrency, txtNew, txtOldPrice, txtVFareEst, txtVName,
          txtVTime);
    }
    // The failed id is turned into its full resource name, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
