/*
 * Gives typed access to the views of the shuttle bookings row layout, so callers reach each child
 * without looking it up again. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which finds each
 * required child by resource id and hands them all to the private constructor. The root must be a
 * ConstraintLayout, and consMain is that same root, not a separate child. If a required child is
 * absent, bind throws instead of returning a partly filled object.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

/**
 * All fields are final and set only in the private constructor, and only bind calls that
 * constructor, so an instance exists only after every lookup has succeeded.
 */
public final class AdapterShuttleBookingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as consMain because bind casts the root into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout condDriverDetails;

  @NonNull
  public final ConstraintLayout consActions;

  @NonNull
  public final ConstraintLayout consDate;

  @NonNull
  public final ConstraintLayout consExpanded;

  /**
   * Refers to the root view itself: bind casts the root into this field instead of searching below
   * it by id.
   */
  @NonNull
  public final ConstraintLayout consMain;

  @NonNull
  public final AppCompatImageView imgCall;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final AppCompatImageView imgCollapse;

  @NonNull
  public final AppCompatImageView imgDriverPhoto;

  @NonNull
  public final AppCompatImageView imgDrop;

  @NonNull
  public final AppCompatImageView imgPickup;

  @NonNull
  public final AppCompatTextView txvCall;

  @NonNull
  public final AppCompatTextView txvCancel;

  @NonNull
  public final AppCompatTextView txvDate;

  @NonNull
  public final AppCompatTextView txvDriverName;

  @NonNull
  public final AppCompatTextView txvDropOffAddress;

  @NonNull
  public final AppCompatTextView txvMonth;

  @NonNull
  public final AppCompatTextView txvPickupAddress;

  @NonNull
  public final AppCompatTextView txvRouteName;

  @NonNull
  public final AppCompatTextView txvTime;

  @NonNull
  public final AppCompatTextView txvVehicleModel;

  @NonNull
  public final AppCompatTextView txvVehicleNumber;

  /**
   * Only bind calls this, and only after each null check has passed, so the non-null annotations
   * on the parameters hold for every instance built here.
   */
  private AdapterShuttleBookingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout condDriverDetails, @NonNull ConstraintLayout consActions,
      @NonNull ConstraintLayout consDate, @NonNull ConstraintLayout consExpanded,
      @NonNull ConstraintLayout consMain, @NonNull AppCompatImageView imgCall,
      @NonNull AppCompatImageView imgCancel, @NonNull AppCompatImageView imgCollapse,
      @NonNull AppCompatImageView imgDriverPhoto, @NonNull AppCompatImageView imgDrop,
      @NonNull AppCompatImageView imgPickup, @NonNull AppCompatTextView txvCall,
      @NonNull AppCompatTextView txvCancel, @NonNull AppCompatTextView txvDate,
      @NonNull AppCompatTextView txvDriverName, @NonNull AppCompatTextView txvDropOffAddress,
      @NonNull AppCompatTextView txvMonth, @NonNull AppCompatTextView txvPickupAddress,
      @NonNull AppCompatTextView txvRouteName, @NonNull AppCompatTextView txvTime,
      @NonNull AppCompatTextView txvVehicleModel, @NonNull AppCompatTextView txvVehicleNumber) {
    this.rootView = rootView;
    this.condDriverDetails = condDriverDetails;
    this.consActions = consActions;
    this.consDate = consDate;
    this.consExpanded = consExpanded;
    this.consMain = consMain;
    this.imgCall = imgCall;
    this.imgCancel = imgCancel;
    this.imgCollapse = imgCollapse;
    this.imgDriverPhoto = imgDriverPhoto;
    this.imgDrop = imgDrop;
    this.imgPickup = imgPickup;
    this.txvCall = txvCall;
    this.txvCancel = txvCancel;
    this.txvDate = txvDate;
    this.txvDriverName = txvDriverName;
    this.txvDropOffAddress = txvDropOffAddress;
    this.txvMonth = txvMonth;
    this.txvPickupAddress = txvPickupAddress;
    this.txvRouteName = txvRouteName;
    this.txvTime = txvTime;
    this.txvVehicleModel = txvVehicleModel;
    this.txvVehicleNumber = txvVehicleNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout attributes have no parent to turn them into
   * layout params; whoever adds the view later must supply them.
   */
  @NonNull
  public static AdapterShuttleBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShuttleBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attach is false, so adding the view stays with the step below.
    View root = inflater.inflate(R.layout.adapter_shuttle_bookings, parent, false);
    // The view is added before bind runs, so bind walks the same tree whether or not it was
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order inside the labeled block; the first lookup that returns
   * null breaks out, and id still holds that child's resource id for the message built after the
   * block. For example, if txvDate is absent, the lookups through txvCancel succeed, id becomes
   * R.id.txvDate, the break skips the remaining lookups, and the exception names txvDate.
   */
  @NonNull
  public static AdapterShuttleBookingsBinding bind(@NonNull View rootView) {
    // Declared before the block so its last value survives the break and identifies the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.condDriverDetails;
      // ViewBindings.findChildViewById searches among the root's descendants and returns null when
      // no view has that id, which is the case each null check handles.
      ConstraintLayout condDriverDetails = ViewBindings.findChildViewById(rootView, id);
      if (condDriverDetails == null) {
        break missingId;
      }

      id = R.id.consActions;
      ConstraintLayout consActions = ViewBindings.findChildViewById(rootView, id);
      if (consActions == null) {
        break missingId;
      }

      id = R.id.consDate;
      ConstraintLayout consDate = ViewBindings.findChildViewById(rootView, id);
      if (consDate == null) {
        break missingId;
      }

      id = R.id.consExpanded;
      ConstraintLayout consExpanded = ViewBindings.findChildViewById(rootView, id);
      if (consExpanded == null) {
        break missingId;
      }

      // No lookup or null check here: a root of another type fails with a ClassCastException, not
      // with the missing-view exception below.
      ConstraintLayout consMain = (ConstraintLayout) rootView;

      id = R.id.imgCall;
      AppCompatImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      AppCompatImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgCollapse;
      AppCompatImageView imgCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imgCollapse == null) {
        break missingId;
      }

      id = R.id.imgDriverPhoto;
      AppCompatImageView imgDriverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgDriverPhoto == null) {
        break missingId;
      }

      id = R.id.imgDrop;
      AppCompatImageView imgDrop = ViewBindings.findChildViewById(rootView, id);
      if (imgDrop == null) {
        break missingId;
      }

      id = R.id.imgPickup;
      AppCompatImageView imgPickup = ViewBindings.findChildViewById(rootView, id);
      if (imgPickup == null) {
        break missingId;
      }

      id = R.id.txvCall;
      AppCompatTextView txvCall = ViewBindings.findChildViewById(rootView, id);
      if (txvCall == null) {
        break missingId;
      }

      id = R.id.txvCancel;
      AppCompatTextView txvCancel = ViewBindings.findChildViewById(rootView, id);
      if (txvCancel == null) {
        break missingId;
      }

      id = R.id.txvDate;
      AppCompatTextView txvDate = ViewBindings.findChildViewById(rootView, id);
      if (txvDate == null) {
        break missingId;
      }

      id = R.id.txvDriverName;
      AppCompatTextView txvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (txvDriverName == null) {
        break missingId;
      }

      id = R.id.txvDropOffAddress;
      AppCompatTextView txvDropOffAddress = ViewBindings.findChildViewById(rootView, id);
      if (txvDropOffAddress == null) {
        break missingId;
      }

      id = R.id.txvMonth;
      AppCompatTextView txvMonth = ViewBindings.findChildViewById(rootView, id);
      if (txvMonth == null) {
        break missingId;
      }

      id = R.id.txvPickupAddress;
      AppCompatTextView txvPickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (txvPickupAddress == null) {
        break missingId;
      }

      id = R.id.txvRouteName;
      AppCompatTextView txvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (txvRouteName == null) {
        break missingId;
      }

      id = R.id.txvTime;
      AppCompatTextView txvTime = ViewBindings.findChildViewById(rootView, id);
      if (txvTime == null) {
        break missingId;
      }

      id = R.id.txvVehicleModel;
      AppCompatTextView txvVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (txvVehicleModel == null) {
        break missingId;
      }

      id = R.id.txvVehicleNumber;
      AppCompatTextView txvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvVehicleNumber == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root is cast again to fill the
      // private rootView field.
      return new AdapterShuttleBookingsBinding((ConstraintLayout) rootView, condDriverDetails,
          consActions, consDate, consExpanded, consMain, imgCall, imgCancel, imgCollapse,
          imgDriverPhoto, imgDrop, imgPickup, txvCall, txvCancel, txvDate, txvDriverName,
          txvDropOffAddress, txvMonth, txvPickupAddress, txvRouteName, txvTime, txvVehicleModel,
          txvVehicleNumber);
    }
    // Turns the numeric id into its resource name for the message, in package:id/name form, for
    // example com.norvebex.littlecabrider:id/txvTime.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with a message naming the absent view, instead of a null surfacing later
    // when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
