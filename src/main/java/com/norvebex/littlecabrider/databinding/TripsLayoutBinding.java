/*
 * Binds the trips_layout layout: a ConstraintLayout root with eleven required children, made up of
 * four ImageViews, one CardView and six TextViews. Both inflate methods end in bind, which finds
 * each child by id in field order and builds the binding only when all of them exist. The first
 * absent id stops the search and is reported by its resource name in a NullPointerException.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class TripsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final CardView tripsCardView;

  @NonNull
  public final TextView txtCorporateCheck;

  @NonNull
  public final TextView txtDeliveriesDateTime;

  @NonNull
  public final TextView txtDeliveriesDropOff;

  @NonNull
  public final TextView txtDeliveriesPickUp;

  @NonNull
  public final TextView txtDeliveriesTonnes;

  /**
   * Typed ImageView even though the name begins with txt; bind looks it up as an ImageView, so a
   * TextView with this id would fail its assignment with ClassCastException.
   */
  @NonNull
  public final ImageView txtDeliveriesVehicleImage;

  @NonNull
  public final TextView txtStatusLogistics;

  /**
   * Called only from bind, once all eleven lookups have returned a view, so every field is
   * non-null.
   */
  private TripsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView10,
      @NonNull ImageView imageView8, @NonNull ImageView imageView9, @NonNull CardView tripsCardView,
      @NonNull TextView txtCorporateCheck, @NonNull TextView txtDeliveriesDateTime,
      @NonNull TextView txtDeliveriesDropOff, @NonNull TextView txtDeliveriesPickUp,
      @NonNull TextView txtDeliveriesTonnes, @NonNull ImageView txtDeliveriesVehicleImage,
      @NonNull TextView txtStatusLogistics) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.tripsCardView = tripsCardView;
    this.txtCorporateCheck = txtCorporateCheck;
    this.txtDeliveriesDateTime = txtDeliveriesDateTime;
    this.txtDeliveriesDropOff = txtDeliveriesDropOff;
    this.txtDeliveriesPickUp = txtDeliveriesPickUp;
    this.txtDeliveriesTonnes = txtDeliveriesTonnes;
    this.txtDeliveriesVehicleImage = txtDeliveriesVehicleImage;
    this.txtStatusLogistics = txtStatusLogistics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated ConstraintLayout rather
    // than the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.trips_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search covers the whole subtree below rootView but never rootView itself, so none of these
   * ids may sit on the root. The ConstraintLayout cast runs last and fails with ClassCastException
   * only after every child was found.
   */
  @NonNull
  public static TripsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it on the failing entry. For
      // example, if trips_card_view is absent, the three images pass and the message names
      // trips_card_view.
      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      // The resource id is trips_card_view while the field is tripsCardView; the field name is
      // derived from the resource name.
      id = R.id.trips_card_view;
      CardView tripsCardView = ViewBindings.findChildViewById(rootView, id);
      if (tripsCardView == null) {
        break missingId;
      }

      id = R.id.txtCorporateCheck;
      TextView txtCorporateCheck = ViewBindings.findChildViewById(rootView, id);
      if (txtCorporateCheck == null) {
        break missingId;
      }

      id = R.id.txtDeliveriesDateTime;
      TextView txtDeliveriesDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveriesDateTime == null) {
        break missingId;
      }

      id = R.id.txtDeliveriesDropOff;
      TextView txtDeliveriesDropOff = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveriesDropOff == null) {
        break missingId;
      }

      id = R.id.txtDeliveriesPickUp;
      TextView txtDeliveriesPickUp = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveriesPickUp == null) {
        break missingId;
      }

      id = R.id.txtDeliveriesTonnes;
      TextView txtDeliveriesTonnes = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveriesTonnes == null) {
        break missingId;
      }

      id = R.id.txtDeliveriesVehicleImage;
      ImageView txtDeliveriesVehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveriesVehicleImage == null) {
        break missingId;
      }

      id = R.id.txtStatusLogistics;
      TextView txtStatusLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusLogistics == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root must be a ConstraintLayout for
      // this cast.
      return new TripsLayoutBinding((ConstraintLayout) rootView, imageView10, imageView8,
          imageView9, tripsCardView, txtCorporateCheck, txtDeliveriesDateTime,
          txtDeliveriesDropOff, txtDeliveriesPickUp, txtDeliveriesTonnes, txtDeliveriesVehicleImage,
          txtStatusLogistics);
    }
    // getResourceName gives the failed id's full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
