/*
 * Wraps the views of the activity_test layout in one object, so callers reach each child through a
 * typed public field instead of repeated findViewById calls. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an already inflated root
 * to bind directly. bind looks up every required child by id in a fixed order and only then calls
 * the private constructor, so every child field of a returned instance holds a non-null view. If
 * any child is missing, no instance is built and bind throws a NullPointerException naming the
 * first absent id.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Meets the ViewBinding contract by returning the LinearLayout root from getRoot; the class is
 * final and its constructor private, so instances come only from bind.
 */
public final class ActivityTestBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed only through getRoot; typed
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and assigned once in the constructor to a view found under
   * rootView. Because bind rejects any missing view, callers can read these fields without null
   * checks.
   */
  @NonNull
  public final Button buttonCreateCorporateRide;

  @NonNull
  public final ImageView imageViewNavigateLeft;

  @NonNull
  public final ImageView imageViewNavigateRight;

  /**
   * Typed with CircleImageView from the de.hdodenhof library, so the view with this id must be
   * that class or a subclass, or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView imgDriverLogistics;

  @NonNull
  public final ImageView imgNextPaymentOption;

  @NonNull
  public final ImageView imgNextVehicle;

  @NonNull
  public final ImageView imgPaymentOption;

  @NonNull
  public final ImageView imgPrevPaymentOption;

  @NonNull
  public final ImageView imgPrevVehicle;

  @NonNull
  public final ImageView imgPromo;

  @NonNull
  public final ImageView imgVehicleType;

  /**
   * Txt comes from the app's utils package; the view with this id in the layout must be a Txt or a
   * subclass for the typed lookup in bind to succeed.
   */
  @NonNull
  public final Txt labelPayBy;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final RelativeLayout layoutTwo;

  @NonNull
  public final LinearLayout layoutVehicleTypeDetails;

  @NonNull
  public final LinearLayout llCorporatePayment;

  @NonNull
  public final LinearLayout llFares;

  @NonNull
  public final LinearLayout llIndividualPayment;

  @NonNull
  public final LinearLayout llNextPaymentOption;

  @NonNull
  public final LinearLayout llNextVehicle;

  @NonNull
  public final LinearLayout llPaymentOptions;

  @NonNull
  public final LinearLayout llPrevPaymentOption;

  @NonNull
  public final LinearLayout llPrevVehicle;

  @NonNull
  public final LinearLayout llPromo;

  @NonNull
  public final LinearLayout llVehicleTypes;

  @NonNull
  public final LinearLayout llVehicles;

  @NonNull
  public final AVLoadingIndicatorView loadingDriverImage;

  @NonNull
  public final AVLoadingIndicatorView loadingFareEstimate;

  @NonNull
  public final AVLoadingIndicatorView loadingPromo;

  @NonNull
  public final RelativeLayout rlDriverImage;

  @NonNull
  public final RelativeLayout rlPromo;

  @NonNull
  public final Txt textViewCorporateName;

  @NonNull
  public final Txt textViewRideType;

  @NonNull
  public final Txt txtFareEstimate;

  @NonNull
  public final Txt txtPaymentOption;

  @NonNull
  public final Txt txtPaymentOptionTitle;

  @NonNull
  public final Txt txtTitleFareEstimate;

  @NonNull
  public final Txt txtVehicleName;

  /**
   * Called only from bind, after all 38 lookups succeed. Parameters are positional, so adding or
   * reordering a field means changing this list and the call in bind together; many parameters
   * share a type (LinearLayout, ImageView, Txt), so a misordered argument would compile and
   * silently swap views.
   */
  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCreateCorporateRide,
      @NonNull ImageView imageViewNavigateLeft, @NonNull ImageView imageViewNavigateRight,
      @NonNull CircleImageView imgDriverLogistics, @NonNull ImageView imgNextPaymentOption,
      @NonNull ImageView imgNextVehicle, @NonNull ImageView imgPaymentOption,
      @NonNull ImageView imgPrevPaymentOption, @NonNull ImageView imgPrevVehicle,
      @NonNull ImageView imgPromo, @NonNull ImageView imgVehicleType, @NonNull Txt labelPayBy,
      @NonNull LinearLayout layoutOne, @NonNull RelativeLayout layoutTwo,
      @NonNull LinearLayout layoutVehicleTypeDetails, @NonNull LinearLayout llCorporatePayment,
      @NonNull LinearLayout llFares, @NonNull LinearLayout llIndividualPayment,
      @NonNull LinearLayout llNextPaymentOption, @NonNull LinearLayout llNextVehicle,
      @NonNull LinearLayout llPaymentOptions, @NonNull LinearLayout llPrevPaymentOption,
      @NonNull LinearLayout llPrevVehicle, @NonNull LinearLayout llPromo,
      @NonNull LinearLayout llVehicleTypes, @NonNull LinearLayout llVehicles,
      @NonNull AVLoadingIndicatorView loadingDriverImage,
      @NonNull AVLoadingIndicatorView loadingFareEstimate,
      @NonNull AVLoadingIndicatorView loadingPromo, @NonNull RelativeLayout rlDriverImage,
      @NonNull RelativeLayout rlPromo, @NonNull Txt textViewCorporateName,
      @NonNull Txt textViewRideType, @NonNull Txt txtFareEstimate, @NonNull Txt txtPaymentOption,
      @NonNull Txt txtPaymentOptionTitle, @NonNull Txt txtTitleFareEstimate,
      @NonNull Txt txtVehicleName) {
    // Plain field copies; nothing is validated here because bind has already rejected every null.
    this.rootView = rootView;
    this.buttonCreateCorporateRide = buttonCreateCorporateRide;
    this.imageViewNavigateLeft = imageViewNavigateLeft;
    this.imageViewNavigateRight = imageViewNavigateRight;
    this.imgDriverLogistics = imgDriverLogistics;
    this.imgNextPaymentOption = imgNextPaymentOption;
    this.imgNextVehicle = imgNextVehicle;
    this.imgPaymentOption = imgPaymentOption;
    this.imgPrevPaymentOption = imgPrevPaymentOption;
    this.imgPrevVehicle = imgPrevVehicle;
    this.imgPromo = imgPromo;
    this.imgVehicleType = imgVehicleType;
    this.labelPayBy = labelPayBy;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutVehicleTypeDetails = layoutVehicleTypeDetails;
    this.llCorporatePayment = llCorporatePayment;
    this.llFares = llFares;
    this.llIndividualPayment = llIndividualPayment;
    this.llNextPaymentOption = llNextPaymentOption;
    this.llNextVehicle = llNextVehicle;
    this.llPaymentOptions = llPaymentOptions;
    this.llPrevPaymentOption = llPrevPaymentOption;
    this.llPrevVehicle = llPrevVehicle;
    this.llPromo = llPromo;
    this.llVehicleTypes = llVehicleTypes;
    this.llVehicles = llVehicles;
    this.loadingDriverImage = loadingDriverImage;
    this.loadingFareEstimate = loadingFareEstimate;
    this.loadingPromo = loadingPromo;
    this.rlDriverImage = rlDriverImage;
    this.rlPromo = rlPromo;
    this.textViewCorporateName = textViewCorporateName;
    this.textViewRideType = textViewRideType;
    this.txtFareEstimate = txtFareEstimate;
    this.txtPaymentOption = txtPaymentOption;
    this.txtPaymentOptionTitle = txtPaymentOptionTitle;
    this.txtTitleFareEstimate = txtTitleFareEstimate;
    this.txtVehicleName = txtVehicleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received as rootView, cast to LinearLayout; no new view is
    // created.
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attachment, so the inflated root is
   * not placed in any container and the caller must add it somewhere itself.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching: parent, if given, only supplies layout
    // parameters for the root. Attaching is done explicitly below so that root stays the layout's
    // own root view; with true, inflate would return parent instead, and bind would cast and
    // search from the wrong view.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the add, so a missing child still throws even though the root has
    // already been placed in parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated view whose hierarchy contains every required id; rootView itself
   * must be a LinearLayout, since the final step casts it.
   */
  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // Lookups run in field order, and the first failure ends the block, so when several views
      // are missing only the earliest in this sequence is reported. For example, if both imgPromo
      // and llFares were absent, the nine lookups before imgPromo succeed, id holds R.id.imgPromo
      // at the break, and llFares is never checked.
      id = R.id.buttonCreateCorporateRide;
      // findChildViewById is generic, so assigning its result to a Button local inserts a cast: a
      // view with this id but of another type throws ClassCastException here instead of yielding
      // null.
      Button buttonCreateCorporateRide = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateCorporateRide == null) {
        break missingId;
      }

      id = R.id.imageViewNavigateLeft;
      ImageView imageViewNavigateLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNavigateLeft == null) {
        break missingId;
      }

      id = R.id.imageViewNavigateRight;
      ImageView imageViewNavigateRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNavigateRight == null) {
        break missingId;
      }

      id = R.id.imgDriverLogistics;
      CircleImageView imgDriverLogistics = ViewBindings.findChildViewById(rootView, id);
      if (imgDriverLogistics == null) {
        break missingId;
      }

      id = R.id.imgNextPaymentOption;
      ImageView imgNextPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (imgNextPaymentOption == null) {
        break missingId;
      }

      id = R.id.imgNextVehicle;
      ImageView imgNextVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imgNextVehicle == null) {
        break missingId;
      }

      id = R.id.imgPaymentOption;
      ImageView imgPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentOption == null) {
        break missingId;
      }

      id = R.id.imgPrevPaymentOption;
      ImageView imgPrevPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevPaymentOption == null) {
        break missingId;
      }

      id = R.id.imgPrevVehicle;
      ImageView imgPrevVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevVehicle == null) {
        break missingId;
      }

      id = R.id.imgPromo;
      ImageView imgPromo = ViewBindings.findChildViewById(rootView, id);
      if (imgPromo == null) {
        break missingId;
      }

      id = R.id.imgVehicleType;
      ImageView imgVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicleType == null) {
        break missingId;
      }

      id = R.id.labelPayBy;
      Txt labelPayBy = ViewBindings.findChildViewById(rootView, id);
      if (labelPayBy == null) {
        break missingId;
      }

      id = R.id.layoutOne;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      // Unlike layoutOne just above, this id must resolve to a RelativeLayout for the typed lookup
      // to pass.
      id = R.id.layoutTwo;
      RelativeLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.layoutVehicleTypeDetails;
      LinearLayout layoutVehicleTypeDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutVehicleTypeDetails == null) {
        break missingId;
      }

      id = R.id.llCorporatePayment;
      LinearLayout llCorporatePayment = ViewBindings.findChildViewById(rootView, id);
      if (llCorporatePayment == null) {
        break missingId;
      }

      id = R.id.llFares;
      LinearLayout llFares = ViewBindings.findChildViewById(rootView, id);
      if (llFares == null) {
        break missingId;
      }

      id = R.id.llIndividualPayment;
      LinearLayout llIndividualPayment = ViewBindings.findChildViewById(rootView, id);
      if (llIndividualPayment == null) {
        break missingId;
      }

      id = R.id.llNextPaymentOption;
      LinearLayout llNextPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (llNextPaymentOption == null) {
        break missingId;
      }

      id = R.id.llNextVehicle;
      LinearLayout llNextVehicle = ViewBindings.findChildViewById(rootView, id);
      if (llNextVehicle == null) {
        break missingId;
      }

      id = R.id.llPaymentOptions;
      LinearLayout llPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentOptions == null) {
        break missingId;
      }

      id = R.id.llPrevPaymentOption;
      LinearLayout llPrevPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (llPrevPaymentOption == null) {
        break missingId;
      }

      id = R.id.llPrevVehicle;
      LinearLayout llPrevVehicle = ViewBindings.findChildViewById(rootView, id);
      if (llPrevVehicle == null) {
        break missingId;
      }

      id = R.id.llPromo;
      LinearLayout llPromo = ViewBindings.findChildViewById(rootView, id);
      if (llPromo == null) {
        break missingId;
      }

      id = R.id.llVehicleTypes;
      LinearLayout llVehicleTypes = ViewBindings.findChildViewById(rootView, id);
      if (llVehicleTypes == null) {
        break missingId;
      }

      id = R.id.llVehicles;
      LinearLayout llVehicles = ViewBindings.findChildViewById(rootView, id);
      if (llVehicles == null) {
        break missingId;
      }

      id = R.id.loadingDriverImage;
      AVLoadingIndicatorView loadingDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingDriverImage == null) {
        break missingId;
      }

      id = R.id.loadingFareEstimate;
      AVLoadingIndicatorView loadingFareEstimate = ViewBindings.findChildViewById(rootView, id);
      if (loadingFareEstimate == null) {
        break missingId;
      }

      id = R.id.loadingPromo;
      AVLoadingIndicatorView loadingPromo = ViewBindings.findChildViewById(rootView, id);
      if (loadingPromo == null) {
        break missingId;
      }

      id = R.id.rlDriverImage;
      RelativeLayout rlDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (rlDriverImage == null) {
        break missingId;
      }

      id = R.id.rlPromo;
      RelativeLayout rlPromo = ViewBindings.findChildViewById(rootView, id);
      if (rlPromo == null) {
        break missingId;
      }

      id = R.id.textViewCorporateName;
      Txt textViewCorporateName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCorporateName == null) {
        break missingId;
      }

      id = R.id.textViewRideType;
      Txt textViewRideType = ViewBindings.findChildViewById(rootView, id);
      if (textViewRideType == null) {
        break missingId;
      }

      id = R.id.txtFareEstimate;
      Txt txtFareEstimate = ViewBindings.findChildViewById(rootView, id);
      if (txtFareEstimate == null) {
        break missingId;
      }

      id = R.id.txtPaymentOption;
      Txt txtPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentOption == null) {
        break missingId;
      }

      id = R.id.txtPaymentOptionTitle;
      Txt txtPaymentOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentOptionTitle == null) {
        break missingId;
      }

      id = R.id.txtTitleFareEstimate;
      Txt txtTitleFareEstimate = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleFareEstimate == null) {
        break missingId;
      }

      // Last required lookup; once it passes, every local declared in this block is non-null,
      // which is what lets the constructor call below go ahead without further checks.
      id = R.id.txtVehicleName;
      Txt txtVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it is never null-checked here, and a root of
      // another type throws ClassCastException at this point, after every child lookup has already
      // succeeded.
      return new ActivityTestBinding((LinearLayout) rootView, buttonCreateCorporateRide,
          imageViewNavigateLeft, imageViewNavigateRight, imgDriverLogistics, imgNextPaymentOption,
          imgNextVehicle, imgPaymentOption, imgPrevPaymentOption, imgPrevVehicle, imgPromo,
          imgVehicleType, labelPayBy, layoutOne, layoutTwo, layoutVehicleTypeDetails,
          llCorporatePayment, llFares, llIndividualPayment, llNextPaymentOption, llNextVehicle,
          llPaymentOptions, llPrevPaymentOption, llPrevVehicle, llPromo, llVehicleTypes, llVehicles,
          loadingDriverImage, loadingFareEstimate, loadingPromo, rlDriverImage, rlPromo,
          textViewCorporateName, textViewRideType, txtFareEstimate, txtPaymentOption,
          txtPaymentOptionTitle, txtTitleFareEstimate, txtVehicleName);
    }
    // Reached only through a break; getResourceName turns the numeric id back into its
    // package:type/entry name, so the message names the view rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
