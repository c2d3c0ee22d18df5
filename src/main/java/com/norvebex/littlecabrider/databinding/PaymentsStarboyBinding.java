/*
 * Binds the payments_starboy layout, a LinearLayout root holding an ImageView, a LinearLayout, a
 * RecyclerView, a TextView and a plain View, each found by ID. Both inflate overloads end in bind,
 * which also reuses the root as layoutVehicleItem. It either returns a complete binding or throws
 * a NullPointerException naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class PaymentsStarboyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout layoutVehicleItem;

  @NonNull
  public final LinearLayout llIndividualPayments;

  /**
   * No adapter is set here, so callers must attach one before the list shows items.
   */
  @NonNull
  public final RecyclerView reclAllPaymentz;

  @NonNull
  public final TextView txtTitle;

  /**
   * Declared as a plain View, so any widget carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private PaymentsStarboyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull LinearLayout layoutVehicleItem, @NonNull LinearLayout llIndividualPayments,
      @NonNull RecyclerView reclAllPaymentz, @NonNull TextView txtTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.layoutVehicleItem = layoutVehicleItem;
    this.llIndividualPayments = llIndividualPayments;
    this.reclAllPaymentz = reclAllPaymentz;
    this.txtTitle = txtTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsStarboyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsStarboyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. Attaching happens below, so bind always
    // receives this layout's own root, not parent.
    View root = inflater.inflate(R.layout.payments_starboy, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsStarboyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups fail fast in this order. id always holds the ID being tried, so the message after
    // the block names the first view that was absent.
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // The root itself serves as layoutVehicleItem. A root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      LinearLayout layoutVehicleItem = (LinearLayout) rootView;

      id = R.id.llIndividualPayments;
      LinearLayout llIndividualPayments = ViewBindings.findChildViewById(rootView, id);
      if (llIndividualPayments == null) {
        break missingId;
      }

      id = R.id.reclAllPaymentz;
      RecyclerView reclAllPaymentz = ViewBindings.findChildViewById(rootView, id);
      if (reclAllPaymentz == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new PaymentsStarboyBinding((LinearLayout) rootView, imgIcon, layoutVehicleItem,
          llIndividualPayments, reclAllPaymentz, txtTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
