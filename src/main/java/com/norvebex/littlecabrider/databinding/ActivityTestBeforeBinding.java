/*
 * Gives typed access to every view in the activity_test_before layout, which holds vehicle arrows,
 * fare estimate text with loading indicators, a driver image, payment choices and a corporate
 * switch. Callers either inflate the layout or pass an existing root to bind, and both paths end
 * in bind. It resolves twenty-eight children by id in a fixed order and only then builds the
 * instance. The first child not found stops the lookups and raises a NullPointerException naming
 * that resource, so no instance is ever built with a null field.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances hold only references to views that already exist, and getRoot returns the LinearLayout
 * at the top of the layout.
 */
public final class ActivityTestBeforeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, and every public field below is a child found
   * under this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCreateCorporateRide;

  @NonNull
  public final ImageView imageViewNavigateLeft;

  @NonNull
  public final ImageView imageViewNavigateRight;

  /**
   * Typed as CircleImageView, so the view carrying this id must be that class or the lookup in
   * bind fails with a cast error.
   */
  @NonNull
  public final CircleImageView imgDriverLogistics;

  @NonNull
  public final ImageView imgNextVehicle;

  @NonNull
  public final ImageView imgPrevVehicle;

  @NonNull
  public final ImageView imgVehicleType;

  @NonNull
  public final Txt labelPayBy;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final RelativeLayout layoutTwo;

  @NonNull
  public final LinearLayout layoutVehicleTypeDetails;

  @NonNull
  public final LinearLayout llChoosePayment;

  @NonNull
  public final LinearLayout llCorporatePayment;

  @NonNull
  public final LinearLayout llFares;

  @NonNull
  public final LinearLayout llIndividualPayment;

  @NonNull
  public final LinearLayout llNextVehicle;

  @NonNull
  public final LinearLayout llPrevVehicle;

  @NonNull
  public final LinearLayout llVehicleTypes;

  @NonNull
  public final LinearLayout llVehicles;

  /**
   * Both loading indicators use the AVLoadingIndicatorView class from the com.wang.avi library and
   * are required like every other field.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingDriverImage;

  @NonNull
  public final AVLoadingIndicatorView loadingFareEstimate;

  @NonNull
  public final RelativeLayout rlDriverImage;

  @NonNull
  public final SwitchCompat switchCorporate;

  @NonNull
  public final Txt textViewCorporateName;

  @NonNull
  public final Txt textViewRideType;

  @NonNull
  public final Txt txtFareEstimate;

  @NonNull
  public final Txt txtTitleFareEstimate;

  @NonNull
  public final Txt txtVehicleName;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * Many parameters share a type, so a swapped argument in the call from bind would still compile
   * and would silently bind the wrong view.
   */
  private ActivityTestBeforeBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCreateCorporateRide, @NonNull ImageView imageViewNavigateLeft,
      @NonNull ImageView imageViewNavigateRight, @NonNull CircleImageView imgDriverLogistics,
      @NonNull ImageView imgNextVehicle, @NonNull ImageView imgPrevVehicle,
      @NonNull ImageView imgVehicleType, @NonNull Txt labelPayBy, @NonNull LinearLayout layoutOne,
      @NonNull RelativeLayout layoutTwo, @NonNull LinearLayout layoutVehicleTypeDetails,
      @NonNull LinearLayout llChoosePayment, @NonNull LinearLayout llCorporatePayment,
      @NonNull LinearLayout llFares, @NonNull LinearLayout llIndividualPayment,
      @NonNull LinearLayout llNextVehicle, @NonNull LinearLayout llPrevVehicle,
      @NonNull LinearLayout llVehicleTypes, @NonNull LinearLayout llVehicles,
      @NonNull AVLoadingIndicatorView loadingDriverImage,
      @NonNull AVLoadingIndicatorView loadingFareEstimate, @NonNull RelativeLayout rlDriverImage,
      @NonNull SwitchCompat switchCorporate, @NonNull Txt textViewCorporateName,
      @NonNull Txt textViewRideType, @NonNull Txt txtFareEstimate, @NonNull Txt txtTitleFareEstimate,
      @NonNull Txt txtVehicleName) {
    this.rootView = rootView;
    this.buttonCreateCorporateRide = buttonCreateCorporateRide;
    this.imageViewNavigateLeft = imageViewNavigateLeft;
    this.imageViewNavigateRight = imageViewNavigateRight;
    this.imgDriverLogistics = imgDriverLogistics;
    this.imgNextVehicle = imgNextVehicle;
    this.imgPrevVehicle = imgPrevVehicle;
    this.imgVehicleType = imgVehicleType;
    this.labelPayBy = labelPayBy;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutVehicleTypeDetails = layoutVehicleTypeDetails;
    this.llChoosePayment = llChoosePayment;
    this.llCorporatePayment = llCorporatePayment;
    this.llFares = llFares;
    this.llIndividualPayment = llIndividualPayment;
    this.llNextVehicle = llNextVehicle;
    this.llPrevVehicle = llPrevVehicle;
    this.llVehicleTypes = llVehicleTypes;
    this.llVehicles = llVehicles;
    this.loadingDriverImage = loadingDriverImage;
    this.loadingFareEstimate = loadingFareEstimate;
    this.rlDriverImage = rlDriverImage;
    this.switchCorporate = switchCorporate;
    this.textViewCorporateName = textViewCorporateName;
    this.textViewRideType = textViewRideType;
    this.txtFareEstimate = txtFareEstimate;
    this.txtTitleFareEstimate = txtTitleFareEstimate;
    this.txtVehicleName = txtVehicleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent creates the root detached, so the layout params declared on the root
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand when asked, so the binding is
    // built the same way in both cases. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_test_before, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBeforeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup a single exit to the error path at the end of
    // bind, and only the return inside the block skips that path.
    missingId: {
      // The order of these lookups decides which id is reported. If both labelPayBy and
      // txtVehicleName are absent, only labelPayBy appears in the message, because the search
      // stops at the first miss.
      id = R.id.buttonCreateCorporateRide;
      // The result type is inferred from the declared local type, so a view that has this id but a
      // different class raises ClassCastException here rather than the missing-view error.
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

      id = R.id.imgNextVehicle;
      ImageView imgNextVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imgNextVehicle == null) {
        break missingId;
      }

      id = R.id.imgPrevVehicle;
      ImageView imgPrevVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevVehicle == null) {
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

      id = R.id.llChoosePayment;
      LinearLayout llChoosePayment = ViewBindings.findChildViewById(rootView, id);
      if (llChoosePayment == null) {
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

      id = R.id.llNextVehicle;
      LinearLayout llNextVehicle = ViewBindings.findChildViewById(rootView, id);
      if (llNextVehicle == null) {
        break missingId;
      }

      id = R.id.llPrevVehicle;
      LinearLayout llPrevVehicle = ViewBindings.findChildViewById(rootView, id);
      if (llPrevVehicle == null) {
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

      id = R.id.rlDriverImage;
      RelativeLayout rlDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (rlDriverImage == null) {
        break missingId;
      }

      // SwitchCompat comes from AppCompat, so a plain Switch with this id would fail the cast on
      // assignment.
      id = R.id.switchCorporate;
      SwitchCompat switchCorporate = ViewBindings.findChildViewById(rootView, id);
      if (switchCorporate == null) {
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

      id = R.id.txtTitleFareEstimate;
      Txt txtTitleFareEstimate = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleFareEstimate == null) {
        break missingId;
      }

      id = R.id.txtVehicleName;
      Txt txtVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleName == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout is made only here, so a root of the wrong type is
      // reported only after all twenty-eight children have been found.
      return new ActivityTestBeforeBinding((LinearLayout) rootView, buttonCreateCorporateRide,
          imageViewNavigateLeft, imageViewNavigateRight, imgDriverLogistics, imgNextVehicle,
          imgPrevVehicle, imgVehicleType, labelPayBy, layoutOne, layoutTwo,
          layoutVehicleTypeDetails, llChoosePayment, llCorporatePayment, llFares,
          llIndividualPayment, llNextVehicle, llPrevVehicle, llVehicleTypes, llVehicles,
          loadingDriverImage, loadingFareEstimate, rlDriverImage, switchCorporate,
          textViewCorporateName, textViewRideType, txtFareEstimate, txtTitleFareEstimate,
          txtVehicleName);
    }
    // Reached only by a break, and at that point id holds the last id assigned, which is the one
    // whose lookup returned null. For example, a missing switchCorporate yields a message ending
    // in that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
