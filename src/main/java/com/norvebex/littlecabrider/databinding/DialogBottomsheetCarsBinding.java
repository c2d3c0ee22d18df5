/*
 * Binds the dialog_bottomsheet_cars layout, whose root is a RelativeLayout, to eight typed fields:
 * a CardView, an ImageView, two LinearLayouts, a RecyclerView and three TextViews. The inflate
 * overloads create the tree and pass it to bind; bind resolves each id in order and either builds
 * the binding or throws a NullPointerException for the first one missing. The binding stores
 * references only and configures none of the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class DialogBottomsheetCarsBinding implements ViewBinding {
  /**
   * Root is a RelativeLayout; bind casts to that type and getRoot returns it as such.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardProceed;

  @NonNull
  public final ImageView imgBackToLocations;

  /**
   * This class sets the visibility of neither llCars nor llShimmerCars; the holder of the binding
   * decides which one shows.
   */
  @NonNull
  public final LinearLayout llCars;

  @NonNull
  public final LinearLayout llShimmerCars;

  /**
   * No adapter or layout manager is set on reclCars by this class.
   */
  @NonNull
  public final RecyclerView reclCars;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtOkay;

  private DialogBottomsheetCarsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardProceed, @NonNull ImageView imgBackToLocations,
      @NonNull LinearLayout llCars, @NonNull LinearLayout llShimmerCars,
      @NonNull RecyclerView reclCars, @NonNull TextView txtCancel, @NonNull TextView txtMessage,
      @NonNull TextView txtOkay) {
    this.rootView = rootView;
    this.cardProceed = cardProceed;
    this.imgBackToLocations = imgBackToLocations;
    this.llCars = llCars;
    this.llShimmerCars = llShimmerCars;
    this.reclCars = reclCars;
    this.txtCancel = txtCancel;
    this.txtMessage = txtMessage;
    this.txtOkay = txtOkay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomsheetCarsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams; the caller
    // supplies sizing when it adds root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomsheetCarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the RelativeLayout root rather than parent, while parent still
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_cars, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true fails with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomsheetCarsBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.cardProceed;
      CardView cardProceed = ViewBindings.findChildViewById(rootView, id);
      if (cardProceed == null) {
        break missingId;
      }

      id = R.id.imgBackToLocations;
      ImageView imgBackToLocations = ViewBindings.findChildViewById(rootView, id);
      if (imgBackToLocations == null) {
        break missingId;
      }

      id = R.id.llCars;
      LinearLayout llCars = ViewBindings.findChildViewById(rootView, id);
      if (llCars == null) {
        break missingId;
      }

      id = R.id.llShimmerCars;
      LinearLayout llShimmerCars = ViewBindings.findChildViewById(rootView, id);
      if (llShimmerCars == null) {
        break missingId;
      }

      id = R.id.reclCars;
      RecyclerView reclCars = ViewBindings.findChildViewById(rootView, id);
      if (reclCars == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtOkay;
      TextView txtOkay = ViewBindings.findChildViewById(rootView, id);
      if (txtOkay == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes every lookup yet fails this cast with
      // ClassCastException.
      return new DialogBottomsheetCarsBinding((RelativeLayout) rootView, cardProceed,
          imgBackToLocations, llCars, llShimmerCars, reclCars, txtCancel, txtMessage, txtOkay);
    }
    // id holds the failing lookup and is turned into a name, such as
    // com.norvebex.littlecabrider:id/reclCars, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with cardProceed and imgBackToLocations present but llCars absent, the third lookup
    // breaks out and the message ends in id/llCars.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
