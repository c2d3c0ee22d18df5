/*
 * Inflates or wraps the item_parcel_subcategory layout and keeps typed references to its root
 * card, two image views and three text views. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order, then either builds the immutable holder or throws, naming the
 * first id it could not find. The root card is stored twice, as rootView and cdvMain, so both
 * fields refer to the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ItemParcelSubcategoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the cast root for both this field and cdvMain, so they are
   * one instance.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cdvMain;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView imgVehicleType;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTitle;

  private ItemParcelSubcategoryBinding(@NonNull CardView rootView, @NonNull CardView cdvMain,
      @NonNull ImageView imgSelected, @NonNull ImageView imgVehicleType,
      @NonNull TextView txtDescription, @NonNull TextView txtPrice, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cdvMain = cdvMain;
    this.imgSelected = imgSelected;
    this.imgVehicleType = imgVehicleType;
    this.txtDescription = txtDescription;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParcelSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout parameters
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParcelSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching happens separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_parcel_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParcelSubcategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself serves as cdvMain, so no lookup is made; a root that is not a CardView
      // fails here with a ClassCastException.
      CardView cdvMain = (CardView) rootView;

      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was missing.
      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.imgVehicleType;
      ImageView imgVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicleType == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemParcelSubcategoryBinding((CardView) rootView, cdvMain, imgSelected,
          imgVehicleType, txtDescription, txtPrice, txtTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:id/name, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
