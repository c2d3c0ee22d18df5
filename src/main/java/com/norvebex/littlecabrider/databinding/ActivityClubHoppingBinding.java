/*
 * Binds the activity_club_hopping layout to a holder with one typed, final field per bound view,
 * spanning cards, a search edit text, icons, LinearLayout sections, a MaterialBetterSpinner, two
 * RecyclerViews, a RelativeLayout and text views. Inflate creates the view tree and hands its root
 * to bind, which resolves all thirty-six views in a fixed order and stops at the first one that is
 * absent. Only bind calls the private constructor, so every public field of a returned binding is
 * non-null and points into the same tree that getRoot returns.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/**
 * Final, so the holder cannot be subclassed; instances come only from bind, directly or through
 * inflate.
 */
public final class ActivityClubHoppingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardDropOff;

  @NonNull
  public final CardView cardKingToolbar;

  @NonNull
  public final EditText edtToolbarSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClubIcon;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgKingIcon;

  @NonNull
  public final ImageView imgToolbarDelete;

  @NonNull
  public final ImageView imgToolbarDown;

  @NonNull
  public final ImageView imgVal1;

  @NonNull
  public final ImageView imgVal2;

  @NonNull
  public final ImageView imgVal3;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFare;

  @NonNull
  public final LinearLayout llPickup;

  @NonNull
  public final LinearLayout llRequestRide;

  @NonNull
  public final LinearLayout llShimmerProducts;

  @NonNull
  public final LinearLayout llToolbarMain;

  @NonNull
  public final LinearLayout llToolbarSearch;

  @NonNull
  public final LinearLayout llToolbarTitle;

  /**
   * Typed with a class from the betterspinner library, so the layout must use that widget, or a
   * subclass of it, for this ID, or the lookup's cast fails.
   */
  @NonNull
  public final MaterialBetterSpinner materialPaymentMode;

  @NonNull
  public final RecyclerView reclCategories;

  @NonNull
  public final RecyclerView reclClubs;

  @NonNull
  public final RelativeLayout rlKingMain;

  @NonNull
  public final TextView txtDropOff;

  @NonNull
  public final TextView txtDropOffTitle;

  @NonNull
  public final TextView txtFare;

  @NonNull
  public final TextView txtFareTitle;

  @NonNull
  public final TextView txtImageTitle;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtPickup;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtToolbarTitle;

  @NonNull
  public final TextView txtTransactionFrom;

  @NonNull
  public final TextView txtTransactionTo;

  /**
   * Stores the found views without checking them; bind has already rejected every null, which is
   * why the constructor is private.
   */
  private ActivityClubHoppingBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardDropOff, @NonNull CardView cardKingToolbar,
      @NonNull EditText edtToolbarSearch, @NonNull ImageView imgBack,
      @NonNull ImageView imgClubIcon, @NonNull ImageView imgIcon, @NonNull ImageView imgKingIcon,
      @NonNull ImageView imgToolbarDelete, @NonNull ImageView imgToolbarDown,
      @NonNull ImageView imgVal1, @NonNull ImageView imgVal2, @NonNull ImageView imgVal3,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llFare, @NonNull LinearLayout llPickup,
      @NonNull LinearLayout llRequestRide, @NonNull LinearLayout llShimmerProducts,
      @NonNull LinearLayout llToolbarMain, @NonNull LinearLayout llToolbarSearch,
      @NonNull LinearLayout llToolbarTitle,
      @NonNull MaterialBetterSpinner materialPaymentMode, @NonNull RecyclerView reclCategories,
      @NonNull RecyclerView reclClubs, @NonNull RelativeLayout rlKingMain, @NonNull TextView txtDropOff,
      @NonNull TextView txtDropOffTitle, @NonNull TextView txtFare, @NonNull TextView txtFareTitle,
      @NonNull TextView txtImageTitle, @NonNull TextView txtLocation, @NonNull TextView txtPickup,
      @NonNull TextView txtSubTitle, @NonNull TextView txtTitle, @NonNull TextView txtToolbarTitle,
      @NonNull TextView txtTransactionFrom, @NonNull TextView txtTransactionTo) {
    // Assignments only; no listeners, text or adapters are set here, so all view state comes from
    // the layout until other code changes it.
    this.rootView = rootView;
    this.cardDropOff = cardDropOff;
    this.cardKingToolbar = cardKingToolbar;
    this.edtToolbarSearch = edtToolbarSearch;
    this.imgBack = imgBack;
    this.imgClubIcon = imgClubIcon;
    this.imgIcon = imgIcon;
    this.imgKingIcon = imgKingIcon;
    this.imgToolbarDelete = imgToolbarDelete;
    this.imgToolbarDown = imgToolbarDown;
    this.imgVal1 = imgVal1;
    this.imgVal2 = imgVal2;
    this.imgVal3 = imgVal3;
    this.llContent = llContent;
    this.llFare = llFare;
    this.llPickup = llPickup;
    this.llRequestRide = llRequestRide;
    this.llShimmerProducts = llShimmerProducts;
    this.llToolbarMain = llToolbarMain;
    this.llToolbarSearch = llToolbarSearch;
    this.llToolbarTitle = llToolbarTitle;
    this.materialPaymentMode = materialPaymentMode;
    this.reclCategories = reclCategories;
    this.reclClubs = reclClubs;
    this.rlKingMain = rlKingMain;
    this.txtDropOff = txtDropOff;
    this.txtDropOffTitle = txtDropOffTitle;
    this.txtFare = txtFare;
    this.txtFareTitle = txtFareTitle;
    this.txtImageTitle = txtImageTitle;
    this.txtLocation = txtLocation;
    this.txtPickup = txtPickup;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
    this.txtToolbarTitle = txtToolbarTitle;
    this.txtTransactionFrom = txtTransactionFrom;
    this.txtTransactionTo = txtTransactionTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, so adding it to a window or parent
    // shows every view these fields refer to.
    return rootView;
  }

  @NonNull
  public static ActivityClubHoppingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, giving a detached tree whose root has no layout params from a
    // container; it stays detached until getRoot is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubHoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater returns the layout's own root rather than
    // the parent, which is the view bind expects; the parent still lends its layout params.
    View root = inflater.inflate(R.layout.activity_club_hopping, parent, false);
    // Attaching is done by hand instead, which requires a non-null parent whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubHoppingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below breaks out of this labelled block on null and skips the constructor call;
    // because id is assigned just before each lookup, it still holds the ID of the view that was
    // not found when control reaches the exception.
    missingId: {
      // Lookups run grouped by view class and then by name, in the same order as the fields and
      // constructor parameters; a new view must be added to the fields, the constructor and this
      // sequence in matching positions.
      id = R.id.cardDropOff;
      // findChildViewById searches the descendants of rootView, not rootView itself, and its
      // result is cast to the declared type on assignment, so a view with this ID but another
      // class raises ClassCastException rather than yielding null.
      CardView cardDropOff = ViewBindings.findChildViewById(rootView, id);
      // Only the first missing view in this order is reported; with both cardDropOff and txtFare
      // absent, the message names cardDropOff.
      if (cardDropOff == null) {
        break missingId;
      }

      id = R.id.cardKingToolbar;
      CardView cardKingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cardKingToolbar == null) {
        break missingId;
      }

      id = R.id.edtToolbarSearch;
      EditText edtToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtToolbarSearch == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgClubIcon;
      ImageView imgClubIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgClubIcon == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgKingIcon;
      ImageView imgKingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgKingIcon == null) {
        break missingId;
      }

      id = R.id.imgToolbarDelete;
      ImageView imgToolbarDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarDelete == null) {
        break missingId;
      }

      id = R.id.imgToolbarDown;
      ImageView imgToolbarDown = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarDown == null) {
        break missingId;
      }

      id = R.id.imgVal1;
      ImageView imgVal1 = ViewBindings.findChildViewById(rootView, id);
      if (imgVal1 == null) {
        break missingId;
      }

      id = R.id.imgVal2;
      ImageView imgVal2 = ViewBindings.findChildViewById(rootView, id);
      if (imgVal2 == null) {
        break missingId;
      }

      id = R.id.imgVal3;
      ImageView imgVal3 = ViewBindings.findChildViewById(rootView, id);
      if (imgVal3 == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llFare;
      LinearLayout llFare = ViewBindings.findChildViewById(rootView, id);
      if (llFare == null) {
        break missingId;
      }

      id = R.id.llPickup;
      LinearLayout llPickup = ViewBindings.findChildViewById(rootView, id);
      if (llPickup == null) {
        break missingId;
      }

      id = R.id.llRequestRide;
      LinearLayout llRequestRide = ViewBindings.findChildViewById(rootView, id);
      if (llRequestRide == null) {
        break missingId;
      }

      id = R.id.llShimmerProducts;
      LinearLayout llShimmerProducts = ViewBindings.findChildViewById(rootView, id);
      if (llShimmerProducts == null) {
        break missingId;
      }

      id = R.id.llToolbarMain;
      LinearLayout llToolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarMain == null) {
        break missingId;
      }

      id = R.id.llToolbarSearch;
      LinearLayout llToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarSearch == null) {
        break missingId;
      }

      id = R.id.llToolbarTitle;
      LinearLayout llToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarTitle == null) {
        break missingId;
      }

      id = R.id.materialPaymentMode;
      MaterialBetterSpinner materialPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (materialPaymentMode == null) {
        break missingId;
      }

      // reclCategories and reclClubs are only located here; the binding sets no adapter or layout
      // manager on them.
      id = R.id.reclCategories;
      RecyclerView reclCategories = ViewBindings.findChildViewById(rootView, id);
      if (reclCategories == null) {
        break missingId;
      }

      id = R.id.reclClubs;
      RecyclerView reclClubs = ViewBindings.findChildViewById(rootView, id);
      if (reclClubs == null) {
        break missingId;
      }

      id = R.id.rlKingMain;
      RelativeLayout rlKingMain = ViewBindings.findChildViewById(rootView, id);
      if (rlKingMain == null) {
        break missingId;
      }

      id = R.id.txtDropOff;
      TextView txtDropOff = ViewBindings.findChildViewById(rootView, id);
      if (txtDropOff == null) {
        break missingId;
      }

      id = R.id.txtDropOffTitle;
      TextView txtDropOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDropOffTitle == null) {
        break missingId;
      }

      id = R.id.txtFare;
      TextView txtFare = ViewBindings.findChildViewById(rootView, id);
      if (txtFare == null) {
        break missingId;
      }

      id = R.id.txtFareTitle;
      TextView txtFareTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFareTitle == null) {
        break missingId;
      }

      id = R.id.txtImageTitle;
      TextView txtImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtImageTitle == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtPickup;
      TextView txtPickup = ViewBindings.findChildViewById(rootView, id);
      if (txtPickup == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtToolbarTitle;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtTransactionFrom;
      TextView txtTransactionFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionFrom == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all thirty-six views were found.
      id = R.id.txtTransactionTo;
      TextView txtTransactionTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionTo == null) {
        break missingId;
      }

      // The arguments must stay in the same order as the constructor parameters; since many share
      // a type, a swap such as imgVal1 with imgVal2 would still compile and quietly bind the wrong
      // views.
      return new ActivityClubHoppingBinding((LinearLayout) rootView, cardDropOff, cardKingToolbar,
          edtToolbarSearch, imgBack, imgClubIcon, imgIcon, imgKingIcon, imgToolbarDelete,
          imgToolbarDown, imgVal1, imgVal2, imgVal3, llContent, llFare, llPickup, llRequestRide,
          llShimmerProducts, llToolbarMain, llToolbarSearch, llToolbarTitle, materialPaymentMode,
          reclCategories, reclClubs, rlKingMain, txtDropOff, txtDropOffTitle, txtFare, txtFareTitle,
          txtImageTitle, txtLocation, txtPickup, txtSubTitle, txtTitle, txtToolbarTitle,
          txtTransactionFrom, txtTransactionTo);
    }
    // getResourceName turns the int ID back into its package:type/entry name, for example
    // com.norvebex.littlecabrider:id/txtTransactionTo when that is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result of bind true, so a layout
    // mismatch fails at bind time rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
