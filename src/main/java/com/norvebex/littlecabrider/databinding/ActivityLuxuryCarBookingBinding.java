/*
 * Binds the views of the activity_luxury_car_booking layout to typed final fields, so callers
 * reach them without doing their own lookups. A caller either uses inflate, which inflates the
 * layout and hands its root to bind, or calls bind directly on a root that is already inflated.
 * bind looks up every required child id in a fixed order, and the first one that is absent ends
 * construction with a NullPointerException naming that id, so a binding object exists only when
 * all its views were found. The root must be a ConstraintLayout and is exposed both by getRoot and
 * by the main field; the object holds nothing beyond these view references.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/**
 * Each field is assigned once by the private constructor, which only bind calls here, so every
 * instance a caller receives has all of its fields non-null.
 */
public final class ActivityLuxuryCarBookingBinding implements ViewBinding {
  /**
   * The layout root exactly as bind received it, returned by getRoot; bind passes this same object
   * again for main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The cl-prefixed fields are ConstraintLayout children found by id under the root; the generic
   * lookup result is cast to the declared type at assignment, so a view of another class under the
   * same id throws ClassCastException rather than taking the missing-view path.
   */
  @NonNull
  public final ConstraintLayout clCarBookingDriverOptions;

  @NonNull
  public final ConstraintLayout clCarBookingEndDate;

  @NonNull
  public final ConstraintLayout clCarBookingRentalOptions;

  @NonNull
  public final ConstraintLayout clCarBookingStartDate;

  @NonNull
  public final ConstraintLayout clCarEngine;

  @NonNull
  public final ConstraintLayout clCarFuel;

  @NonNull
  public final ConstraintLayout clCarSeats;

  @NonNull
  public final ConstraintLayout clCarTransmission;

  @NonNull
  public final ConstraintLayout clCorporateDepartments;

  @NonNull
  public final ConstraintLayout clLuxuryCarBooking;

  @NonNull
  public final ConstraintLayout clShowCarImages;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imgCarBookingBack;

  @NonNull
  public final ImageView imgCarEngine;

  @NonNull
  public final ImageView imgCarFuel;

  @NonNull
  public final ImageView imgCarSeats;

  @NonNull
  public final ImageView imgCarTransmission;

  @NonNull
  public final ImageView imgLuxuryCar;

  /**
   * Not found by a child lookup: bind casts the root itself and stores it here, so main and
   * getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar pbCharges;

  @NonNull
  public final RecyclerView rvCarImages;

  /**
   * The three MaterialBetterSpinner fields come from the betterspinner library; like every other
   * field they are required, and bind fails if any is absent.
   */
  @NonNull
  public final MaterialBetterSpinner spCarBookingDriverOptions;

  @NonNull
  public final MaterialBetterSpinner spCarBookingRentalOptions;

  @NonNull
  public final MaterialBetterSpinner spCorporateDepartments;

  /**
   * The numbered TextView fields are bound by id exactly like the named ones and use the layout's
   * ids as they stand.
   */
  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView txtCarBookingEndDate;

  @NonNull
  public final TextView txtCarBookingStartDate;

  @NonNull
  public final TextView txtCarEngine;

  @NonNull
  public final TextView txtCarFuel;

  @NonNull
  public final TextView txtCarSeats;

  @NonNull
  public final TextView txtCarTransmission;

  @NonNull
  public final TextView txtLuxuryCarBooking;

  @NonNull
  public final TextView txtLuxuryCarNumberPlate;

  @NonNull
  public final TextView txtLuxuryCarPrice;

  /**
   * Takes the views in the order the fields are declared; bind passes the root twice, once as
   * rootView and once as main.
   */
  private ActivityLuxuryCarBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCarBookingDriverOptions,
      @NonNull ConstraintLayout clCarBookingEndDate,
      @NonNull ConstraintLayout clCarBookingRentalOptions,
      @NonNull ConstraintLayout clCarBookingStartDate, @NonNull ConstraintLayout clCarEngine,
      @NonNull ConstraintLayout clCarFuel, @NonNull ConstraintLayout clCarSeats,
      @NonNull ConstraintLayout clCarTransmission,
      @NonNull ConstraintLayout clCorporateDepartments,
      @NonNull ConstraintLayout clLuxuryCarBooking, @NonNull ConstraintLayout clShowCarImages,
      @NonNull ConstraintLayout constraintLayout10, @NonNull ConstraintLayout constraintLayout11,
      @NonNull ConstraintLayout constraintLayout12, @NonNull ImageView imageView20,
      @NonNull ImageView imgCarBookingBack, @NonNull ImageView imgCarEngine,
      @NonNull ImageView imgCarFuel, @NonNull ImageView imgCarSeats,
      @NonNull ImageView imgCarTransmission, @NonNull ImageView imgLuxuryCar,
      @NonNull ConstraintLayout main, @NonNull ProgressBar pbCharges,
      @NonNull RecyclerView rvCarImages,
      @NonNull MaterialBetterSpinner spCarBookingDriverOptions,
      @NonNull MaterialBetterSpinner spCarBookingRentalOptions,
      @NonNull MaterialBetterSpinner spCorporateDepartments, @NonNull TextView textView54,
      @NonNull TextView textView55, @NonNull TextView textView57, @NonNull TextView textView58,
      @NonNull TextView textView59, @NonNull TextView textView60, @NonNull TextView textView61,
      @NonNull TextView textView70, @NonNull TextView txtCarBookingEndDate,
      @NonNull TextView txtCarBookingStartDate, @NonNull TextView txtCarEngine,
      @NonNull TextView txtCarFuel, @NonNull TextView txtCarSeats,
      @NonNull TextView txtCarTransmission, @NonNull TextView txtLuxuryCarBooking,
      @NonNull TextView txtLuxuryCarNumberPlate, @NonNull TextView txtLuxuryCarPrice) {
    this.rootView = rootView;
    this.clCarBookingDriverOptions = clCarBookingDriverOptions;
    this.clCarBookingEndDate = clCarBookingEndDate;
    this.clCarBookingRentalOptions = clCarBookingRentalOptions;
    this.clCarBookingStartDate = clCarBookingStartDate;
    this.clCarEngine = clCarEngine;
    this.clCarFuel = clCarFuel;
    this.clCarSeats = clCarSeats;
    this.clCarTransmission = clCarTransmission;
    this.clCorporateDepartments = clCorporateDepartments;
    this.clLuxuryCarBooking = clLuxuryCarBooking;
    this.clShowCarImages = clShowCarImages;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout12 = constraintLayout12;
    this.imageView20 = imageView20;
    this.imgCarBookingBack = imgCarBookingBack;
    this.imgCarEngine = imgCarEngine;
    this.imgCarFuel = imgCarFuel;
    this.imgCarSeats = imgCarSeats;
    this.imgCarTransmission = imgCarTransmission;
    this.imgLuxuryCar = imgLuxuryCar;
    this.main = main;
    this.pbCharges = pbCharges;
    this.rvCarImages = rvCarImages;
    this.spCarBookingDriverOptions = spCarBookingDriverOptions;
    this.spCarBookingRentalOptions = spCarBookingRentalOptions;
    this.spCorporateDepartments = spCorporateDepartments;
    this.textView54 = textView54;
    this.textView55 = textView55;
    this.textView57 = textView57;
    this.textView58 = textView58;
    this.textView59 = textView59;
    this.textView60 = textView60;
    this.textView61 = textView61;
    this.textView70 = textView70;
    this.txtCarBookingEndDate = txtCarBookingEndDate;
    this.txtCarBookingStartDate = txtCarBookingStartDate;
    this.txtCarEngine = txtCarEngine;
    this.txtCarFuel = txtCarFuel;
    this.txtCarSeats = txtCarSeats;
    this.txtCarTransmission = txtCarTransmission;
    this.txtLuxuryCarBooking = txtLuxuryCarBooking;
    this.txtLuxuryCarNumberPlate = txtLuxuryCarNumberPlate;
    this.txtLuxuryCarPrice = txtLuxuryCarPrice;
  }

  /**
   * Satisfies ViewBinding by returning the view bind was given, not any parent it may later have
   * been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * stays detached until the caller places it.
   */
  @NonNull
  public static ActivityLuxuryCarBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached and is only then added to parent if requested, so bind
   * always receives the layout's own root.
   */
  @NonNull
  public static ActivityLuxuryCarBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root instead of parent, while a
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_luxury_car_booking, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown after the root
    // has already been attached to parent.
    return bind(root);
  }

  /**
   * Sets the local id before each lookup, so when a lookup returns null and the block is left, id
   * still holds the id that failed, ready for the error message.
   */
  @NonNull
  public static ActivityLuxuryCarBookingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Every path inside the block either returns a finished binding or breaks out, so reaching the
    // code after the block always means a view was missing.
    missingId: {
      // Lookup order decides which id is reported: if both clCarBookingEndDate and
      // txtLuxuryCarPrice are absent, the checks stop at the first null and id holds
      // R.id.clCarBookingEndDate.
      id = R.id.clCarBookingDriverOptions;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // id; the null check turns that into a break.
      ConstraintLayout clCarBookingDriverOptions = ViewBindings.findChildViewById(rootView, id);
      if (clCarBookingDriverOptions == null) {
        break missingId;
      }

      id = R.id.clCarBookingEndDate;
      ConstraintLayout clCarBookingEndDate = ViewBindings.findChildViewById(rootView, id);
      if (clCarBookingEndDate == null) {
        break missingId;
      }

      id = R.id.clCarBookingRentalOptions;
      ConstraintLayout clCarBookingRentalOptions = ViewBindings.findChildViewById(rootView, id);
      if (clCarBookingRentalOptions == null) {
        break missingId;
      }

      id = R.id.clCarBookingStartDate;
      ConstraintLayout clCarBookingStartDate = ViewBindings.findChildViewById(rootView, id);
      if (clCarBookingStartDate == null) {
        break missingId;
      }

      id = R.id.clCarEngine;
      ConstraintLayout clCarEngine = ViewBindings.findChildViewById(rootView, id);
      if (clCarEngine == null) {
        break missingId;
      }

      id = R.id.clCarFuel;
      ConstraintLayout clCarFuel = ViewBindings.findChildViewById(rootView, id);
      if (clCarFuel == null) {
        break missingId;
      }

      id = R.id.clCarSeats;
      ConstraintLayout clCarSeats = ViewBindings.findChildViewById(rootView, id);
      if (clCarSeats == null) {
        break missingId;
      }

      id = R.id.clCarTransmission;
      ConstraintLayout clCarTransmission = ViewBindings.findChildViewById(rootView, id);
      if (clCarTransmission == null) {
        break missingId;
      }

      id = R.id.clCorporateDepartments;
      ConstraintLayout clCorporateDepartments = ViewBindings.findChildViewById(rootView, id);
      if (clCorporateDepartments == null) {
        break missingId;
      }

      id = R.id.clLuxuryCarBooking;
      ConstraintLayout clLuxuryCarBooking = ViewBindings.findChildViewById(rootView, id);
      if (clLuxuryCarBooking == null) {
        break missingId;
      }

      id = R.id.clShowCarImages;
      ConstraintLayout clShowCarImages = ViewBindings.findChildViewById(rootView, id);
      if (clShowCarImages == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.constraintLayout12;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imgCarBookingBack;
      ImageView imgCarBookingBack = ViewBindings.findChildViewById(rootView, id);
      if (imgCarBookingBack == null) {
        break missingId;
      }

      id = R.id.imgCarEngine;
      ImageView imgCarEngine = ViewBindings.findChildViewById(rootView, id);
      if (imgCarEngine == null) {
        break missingId;
      }

      id = R.id.imgCarFuel;
      ImageView imgCarFuel = ViewBindings.findChildViewById(rootView, id);
      if (imgCarFuel == null) {
        break missingId;
      }

      id = R.id.imgCarSeats;
      ImageView imgCarSeats = ViewBindings.findChildViewById(rootView, id);
      if (imgCarSeats == null) {
        break missingId;
      }

      id = R.id.imgCarTransmission;
      ImageView imgCarTransmission = ViewBindings.findChildViewById(rootView, id);
      if (imgCarTransmission == null) {
        break missingId;
      }

      id = R.id.imgLuxuryCar;
      ImageView imgLuxuryCar = ViewBindings.findChildViewById(rootView, id);
      if (imgLuxuryCar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and id is left unchanged; a root of another type
      // throws ClassCastException here instead of the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // pbCharges is the first lookup after the root cast, so its failure reports R.id.pbCharges,
      // not the root.
      id = R.id.pbCharges;
      ProgressBar pbCharges = ViewBindings.findChildViewById(rootView, id);
      if (pbCharges == null) {
        break missingId;
      }

      id = R.id.rvCarImages;
      RecyclerView rvCarImages = ViewBindings.findChildViewById(rootView, id);
      if (rvCarImages == null) {
        break missingId;
      }

      id = R.id.spCarBookingDriverOptions;
      MaterialBetterSpinner spCarBookingDriverOptions = ViewBindings.findChildViewById(rootView, id);
      if (spCarBookingDriverOptions == null) {
        break missingId;
      }

      id = R.id.spCarBookingRentalOptions;
      MaterialBetterSpinner spCarBookingRentalOptions = ViewBindings.findChildViewById(rootView, id);
      if (spCarBookingRentalOptions == null) {
        break missingId;
      }

      id = R.id.spCorporateDepartments;
      MaterialBetterSpinner spCorporateDepartments = ViewBindings.findChildViewById(rootView, id);
      if (spCorporateDepartments == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = ViewBindings.findChildViewById(rootView, id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView textView59 = ViewBindings.findChildViewById(rootView, id);
      if (textView59 == null) {
        break missingId;
      }

      id = R.id.textView60;
      TextView textView60 = ViewBindings.findChildViewById(rootView, id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      // The date TextViews follow the same pattern; a missing one stops the lookups before any
      // later fields are searched.
      id = R.id.txtCarBookingEndDate;
      TextView txtCarBookingEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCarBookingEndDate == null) {
        break missingId;
      }

      id = R.id.txtCarBookingStartDate;
      TextView txtCarBookingStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCarBookingStartDate == null) {
        break missingId;
      }

      id = R.id.txtCarEngine;
      TextView txtCarEngine = ViewBindings.findChildViewById(rootView, id);
      if (txtCarEngine == null) {
        break missingId;
      }

      id = R.id.txtCarFuel;
      TextView txtCarFuel = ViewBindings.findChildViewById(rootView, id);
      if (txtCarFuel == null) {
        break missingId;
      }

      id = R.id.txtCarSeats;
      TextView txtCarSeats = ViewBindings.findChildViewById(rootView, id);
      if (txtCarSeats == null) {
        break missingId;
      }

      id = R.id.txtCarTransmission;
      TextView txtCarTransmission = ViewBindings.findChildViewById(rootView, id);
      if (txtCarTransmission == null) {
        break missingId;
      }

      id = R.id.txtLuxuryCarBooking;
      TextView txtLuxuryCarBooking = ViewBindings.findChildViewById(rootView, id);
      if (txtLuxuryCarBooking == null) {
        break missingId;
      }

      id = R.id.txtLuxuryCarNumberPlate;
      TextView txtLuxuryCarNumberPlate = ViewBindings.findChildViewById(rootView, id);
      if (txtLuxuryCarNumberPlate == null) {
        break missingId;
      }

      // Last lookup; passing it means every required id was found, and execution falls through to
      // the return.
      id = R.id.txtLuxuryCarPrice;
      TextView txtLuxuryCarPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtLuxuryCarPrice == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object already cast into
      // main.
      return new ActivityLuxuryCarBookingBinding((ConstraintLayout) rootView,
          clCarBookingDriverOptions, clCarBookingEndDate, clCarBookingRentalOptions,
          clCarBookingStartDate, clCarEngine, clCarFuel, clCarSeats, clCarTransmission,
          clCorporateDepartments, clLuxuryCarBooking, clShowCarImages, constraintLayout10,
          constraintLayout11, constraintLayout12, imageView20, imgCarBookingBack, imgCarEngine,
          imgCarFuel, imgCarSeats, imgCarTransmission, imgLuxuryCar, main, pbCharges, rvCarImages,
          spCarBookingDriverOptions, spCarBookingRentalOptions, spCorporateDepartments, textView54,
          textView55, textView57, textView58, textView59, textView60, textView61, textView70,
          txtCarBookingEndDate, txtCarBookingStartDate, txtCarEngine, txtCarFuel, txtCarSeats,
          txtCarTransmission, txtLuxuryCarBooking, txtLuxuryCarNumberPlate, txtLuxuryCarPrice);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // form, which ends in id/pbCharges when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with only some of
    // its fields filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
