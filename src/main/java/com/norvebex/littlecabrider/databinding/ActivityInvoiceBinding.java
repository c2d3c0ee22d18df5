/*
 * Wraps the invoice screen layout so callers get typed, non-null references to its views instead
 * of repeating ID lookups. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated root to bind. Both routes end in bind, which looks up
 * each required child by ID in a fixed order and, when all are present, hands them to the private
 * constructor. The resulting object holds only final fields, so after construction its references
 * never change. A missing child stops binding with a NullPointerException that names that view's
 * resource, so a layout that drops or renames a required ID fails when bound rather than later,
 * when the view is first used.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityInvoiceBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; kept private so callers reach it only
   * through that method.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself to RelativeLayout for this field instead
   * of searching for it, so it never takes the missing-view path and needs no null check.
   */
  @NonNull
  public final RelativeLayout activityInvoice;

  @NonNull
  public final CardView cardViewInvoiceDetails;

  @NonNull
  public final LinearLayout dash;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  /**
   * The imageAdd fields carry the numeric suffixes of their layout IDs, gaps included, because
   * each field name must match an R.id entry of the same name that bind passes to the lookup.
   */
  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView imageAdd1;

  @NonNull
  public final ImageView imageAdd11;

  @NonNull
  public final ImageView imageAdd14;

  @NonNull
  public final ImageView imageAdd15;

  @NonNull
  public final ImageView imageAdd16;

  @NonNull
  public final ImageView imageAdd3;

  @NonNull
  public final ImageView imageAdd4;

  @NonNull
  public final ImageView imageAdd5;

  @NonNull
  public final ImageView imageAdd8;

  @NonNull
  public final ImageView imageAdd9;

  @NonNull
  public final ImageView imageMinus;

  @NonNull
  public final ImageView imageViewEditPaymentMode;

  @NonNull
  public final ImageView imageViewInvoiceInfo;

  @NonNull
  public final ImageView imageViewPaymentMode;

  @NonNull
  public final ImageView imgNextPaymentOption;

  @NonNull
  public final ImageView imgPaymentOption;

  @NonNull
  public final ImageView imgPrevPaymentOption;

  @NonNull
  public final ImageView imgPromo;

  /**
   * Fields typed Txt are found with the same generic lookup as the platform widgets, and the type
   * comes from the declared local in bind, so the view under this ID must be a Txt or a subclass,
   * or the assignment there throws ClassCastException.
   */
  @NonNull
  public final Txt labelDistanceCost;

  @NonNull
  public final Txt labelMpesaAmount;

  @NonNull
  public final Txt labelMpesaPayAccount;

  @NonNull
  public final Txt labelPayBy;

  @NonNull
  public final Txt labelPaymentCode;

  @NonNull
  public final Txt labelPaymentMode;

  @NonNull
  public final Txt labelTimeCost;

  @NonNull
  public final Txt labelTimeCost2;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutCorporatePaymentOption;

  @NonNull
  public final LinearLayout layoutIndividualPaymentOptions;

  @NonNull
  public final LinearLayout layoutInvoiceAmountHeader;

  @NonNull
  public final LinearLayout layoutInvoiceLocations;

  @NonNull
  public final RelativeLayout layoutInvoiceMessage;

  @NonNull
  public final RelativeLayout layoutLocationIndicators;

  /**
   * CardView is the androidx.cardview class, so the view under this ID, and under the other IDs
   * bound to CardView fields, must be that class or a subclass for the inferred cast in bind to
   * succeed.
   */
  @NonNull
  public final CardView layoutMVisa;

  @NonNull
  public final RelativeLayout layoutMainOne;

  @NonNull
  public final RelativeLayout layoutMoreDetails;

  @NonNull
  public final CardView layoutMpesaInstructions;

  @NonNull
  public final CardView layoutPaymentMode;

  @NonNull
  public final LinearLayout llNextPaymentOption;

  @NonNull
  public final LinearLayout llOtherPayments;

  @NonNull
  public final LinearLayout llPaymentOptions;

  @NonNull
  public final LinearLayout llPrevPaymentOption;

  @NonNull
  public final LinearLayout llPromo;

  /**
   * Typed as the third-party AVLoadingIndicatorView, so the layout must declare that widget under
   * the loadingPromo ID; bind only fetches it and does not start or stop it.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingPromo;

  @NonNull
  public final RelativeLayout rlPromo;

  /**
   * A platform Spinner that bind only fetches, so adapters and selection listeners have to be
   * attached by the caller after binding.
   */
  @NonNull
  public final Spinner spinnerTips;

  @NonNull
  public final Txt textViewCurrency;

  @NonNull
  public final Txt textViewDropOffLocation;

  @NonNull
  public final Txt textViewDuma1;

  @NonNull
  public final Txt textViewInvoiceBaseFare;

  @NonNull
  public final Txt textViewInvoiceBaseFare2;

  @NonNull
  public final Txt textViewInvoiceDistanceCost;

  @NonNull
  public final Txt textViewInvoiceInfo;

  @NonNull
  public final Txt textViewInvoiceMinimumCost;

  @NonNull
  public final Txt textViewInvoiceMinimumCost1;

  @NonNull
  public final Txt textViewInvoiceTimeCost;

  @NonNull
  public final Txt textViewInvoiceTimeCost2;

  @NonNull
  public final Txt textViewMakePayment;

  @NonNull
  public final Txt textViewPaymentOptionMessage;

  @NonNull
  public final Txt textViewPickUpLocation;

  @NonNull
  public final Txt textViewTotalAmount;

  @NonNull
  public final Txt textViewTotalDriverTip;

  @NonNull
  public final Txt textViewTotalDriverTip1;

  @NonNull
  public final Txt textViewTotalDriverTip2;

  @NonNull
  public final Txt textViewTotalDriverTip3;

  @NonNull
  public final Txt textViewTotalLittleCoins;

  /**
   * Unlike the other fields this holds a nested binding rather than a view; bind builds it from
   * the view found under R.id.toolbar_invoice, whose underscore spelling differs from this field's
   * name.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarInvoice;

  @NonNull
  public final Txt txtPaymentOption;

  @NonNull
  public final Txt txtPaymentOptionTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so the constructor does no checks of
   * its own. Many parameters share a type, so swapping two ImageView or Txt arguments still
   * compiles yet wires a field to the wrong view; the call in bind must list them in exactly this
   * order.
   */
  private ActivityInvoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityInvoice, @NonNull CardView cardViewInvoiceDetails,
      @NonNull LinearLayout dash, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView imageAdd, @NonNull ImageView imageAdd1, @NonNull ImageView imageAdd11,
      @NonNull ImageView imageAdd14, @NonNull ImageView imageAdd15, @NonNull ImageView imageAdd16,
      @NonNull ImageView imageAdd3, @NonNull ImageView imageAdd4, @NonNull ImageView imageAdd5,
      @NonNull ImageView imageAdd8, @NonNull ImageView imageAdd9, @NonNull ImageView imageMinus,
      @NonNull ImageView imageViewEditPaymentMode, @NonNull ImageView imageViewInvoiceInfo,
      @NonNull ImageView imageViewPaymentMode, @NonNull ImageView imgNextPaymentOption,
      @NonNull ImageView imgPaymentOption, @NonNull ImageView imgPrevPaymentOption,
      @NonNull ImageView imgPromo, @NonNull Txt labelDistanceCost, @NonNull Txt labelMpesaAmount,
      @NonNull Txt labelMpesaPayAccount, @NonNull Txt labelPayBy, @NonNull Txt labelPaymentCode,
      @NonNull Txt labelPaymentMode, @NonNull Txt labelTimeCost, @NonNull Txt labelTimeCost2,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutCorporatePaymentOption,
      @NonNull LinearLayout layoutIndividualPaymentOptions,
      @NonNull LinearLayout layoutInvoiceAmountHeader, @NonNull LinearLayout layoutInvoiceLocations,
      @NonNull RelativeLayout layoutInvoiceMessage, @NonNull RelativeLayout layoutLocationIndicators,
      @NonNull CardView layoutMVisa, @NonNull RelativeLayout layoutMainOne,
      @NonNull RelativeLayout layoutMoreDetails, @NonNull CardView layoutMpesaInstructions,
      @NonNull CardView layoutPaymentMode, @NonNull LinearLayout llNextPaymentOption,
      @NonNull LinearLayout llOtherPayments, @NonNull LinearLayout llPaymentOptions,
      @NonNull LinearLayout llPrevPaymentOption, @NonNull LinearLayout llPromo,
      @NonNull AVLoadingIndicatorView loadingPromo, @NonNull RelativeLayout rlPromo,
      @NonNull Spinner spinnerTips, @NonNull Txt textViewCurrency,
      @NonNull Txt textViewDropOffLocation, @NonNull Txt textViewDuma1,
      @NonNull Txt textViewInvoiceBaseFare, @NonNull Txt textViewInvoiceBaseFare2,
      @NonNull Txt textViewInvoiceDistanceCost, @NonNull Txt textViewInvoiceInfo,
      @NonNull Txt textViewInvoiceMinimumCost, @NonNull Txt textViewInvoiceMinimumCost1,
      @NonNull Txt textViewInvoiceTimeCost, @NonNull Txt textViewInvoiceTimeCost2,
      @NonNull Txt textViewMakePayment, @NonNull Txt textViewPaymentOptionMessage,
      @NonNull Txt textViewPickUpLocation, @NonNull Txt textViewTotalAmount,
      @NonNull Txt textViewTotalDriverTip, @NonNull Txt textViewTotalDriverTip1,
      @NonNull Txt textViewTotalDriverTip2, @NonNull Txt textViewTotalDriverTip3,
      @NonNull Txt textViewTotalLittleCoins, @NonNull LayoutToolbarBinding toolbarInvoice,
      @NonNull Txt txtPaymentOption, @NonNull Txt txtPaymentOptionTitle) {
    // Plain reference copies: the views stay part of the hierarchy under rootView, and this object
    // keeps them reachable for as long as it is itself referenced.
    this.rootView = rootView;
    this.activityInvoice = activityInvoice;
    this.cardViewInvoiceDetails = cardViewInvoiceDetails;
    this.dash = dash;
    this.image1 = image1;
    this.image2 = image2;
    this.imageAdd = imageAdd;
    this.imageAdd1 = imageAdd1;
    this.imageAdd11 = imageAdd11;
    this.imageAdd14 = imageAdd14;
    this.imageAdd15 = imageAdd15;
    this.imageAdd16 = imageAdd16;
    this.imageAdd3 = imageAdd3;
    this.imageAdd4 = imageAdd4;
    this.imageAdd5 = imageAdd5;
    this.imageAdd8 = imageAdd8;
    this.imageAdd9 = imageAdd9;
    this.imageMinus = imageMinus;
    this.imageViewEditPaymentMode = imageViewEditPaymentMode;
    this.imageViewInvoiceInfo = imageViewInvoiceInfo;
    this.imageViewPaymentMode = imageViewPaymentMode;
    this.imgNextPaymentOption = imgNextPaymentOption;
    this.imgPaymentOption = imgPaymentOption;
    this.imgPrevPaymentOption = imgPrevPaymentOption;
    this.imgPromo = imgPromo;
    this.labelDistanceCost = labelDistanceCost;
    this.labelMpesaAmount = labelMpesaAmount;
    this.labelMpesaPayAccount = labelMpesaPayAccount;
    this.labelPayBy = labelPayBy;
    this.labelPaymentCode = labelPaymentCode;
    this.labelPaymentMode = labelPaymentMode;
    this.labelTimeCost = labelTimeCost;
    this.labelTimeCost2 = labelTimeCost2;
    this.layoutBottom = layoutBottom;
    this.layoutCorporatePaymentOption = layoutCorporatePaymentOption;
    this.layoutIndividualPaymentOptions = layoutIndividualPaymentOptions;
    this.layoutInvoiceAmountHeader = layoutInvoiceAmountHeader;
    this.layoutInvoiceLocations = layoutInvoiceLocations;
    this.layoutInvoiceMessage = layoutInvoiceMessage;
    this.layoutLocationIndicators = layoutLocationIndicators;
    this.layoutMVisa = layoutMVisa;
    this.layoutMainOne = layoutMainOne;
    this.layoutMoreDetails = layoutMoreDetails;
    this.layoutMpesaInstructions = layoutMpesaInstructions;
    this.layoutPaymentMode = layoutPaymentMode;
    this.llNextPaymentOption = llNextPaymentOption;
    this.llOtherPayments = llOtherPayments;
    this.llPaymentOptions = llPaymentOptions;
    this.llPrevPaymentOption = llPrevPaymentOption;
    this.llPromo = llPromo;
    this.loadingPromo = loadingPromo;
    this.rlPromo = rlPromo;
    this.spinnerTips = spinnerTips;
    this.textViewCurrency = textViewCurrency;
    this.textViewDropOffLocation = textViewDropOffLocation;
    this.textViewDuma1 = textViewDuma1;
    this.textViewInvoiceBaseFare = textViewInvoiceBaseFare;
    this.textViewInvoiceBaseFare2 = textViewInvoiceBaseFare2;
    this.textViewInvoiceDistanceCost = textViewInvoiceDistanceCost;
    this.textViewInvoiceInfo = textViewInvoiceInfo;
    this.textViewInvoiceMinimumCost = textViewInvoiceMinimumCost;
    this.textViewInvoiceMinimumCost1 = textViewInvoiceMinimumCost1;
    this.textViewInvoiceTimeCost = textViewInvoiceTimeCost;
    this.textViewInvoiceTimeCost2 = textViewInvoiceTimeCost2;
    this.textViewMakePayment = textViewMakePayment;
    this.textViewPaymentOptionMessage = textViewPaymentOptionMessage;
    this.textViewPickUpLocation = textViewPickUpLocation;
    this.textViewTotalAmount = textViewTotalAmount;
    this.textViewTotalDriverTip = textViewTotalDriverTip;
    this.textViewTotalDriverTip1 = textViewTotalDriverTip1;
    this.textViewTotalDriverTip2 = textViewTotalDriverTip2;
    this.textViewTotalDriverTip3 = textViewTotalDriverTip3;
    this.textViewTotalLittleCoins = textViewTotalLittleCoins;
    // Stores the nested binding built in bind, so toolbar children are reached through
    // toolbarInvoice rather than through fields of this class.
    this.toolbarInvoice = toolbarInvoice;
    this.txtPaymentOption = txtPaymentOption;
    this.txtPaymentOptionTitle = txtPaymentOptionTitle;
  }

  /**
   * Returns the root as a RelativeLayout rather than a plain View; the ViewBinding interface
   * allows this through a covariant return type, so callers get the narrower type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, the root's layout attributes
    // that need a container are not turned into layout parameters until the caller adds the root
    // somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, even when attachToParent is true. A
   * non-null parent still supplies layout parameters for the root, and attaching is done
   * separately with addView so that the value passed to bind is the layout's own root, not the
   * parent that inflate would return when attaching.
   */
  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invoice, parent, false);
    // attachToParent true requires a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so inflated and separately supplied roots go through the
    // same missing-view checks.
    return bind(root);
  }

  /**
   * Works on any root of this layout, whether it came from inflate or was inflated elsewhere. The
   * root must be a RelativeLayout; otherwise the cast at the start of the block throws
   * ClassCastException before any child lookup runs.
   */
  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // Labeled block: each break leaves it, skips the return and falls through to the exception
    // below. The label and the later String both use the name missingId without conflict, because
    // Java keeps labels in a namespace of their own.
    missingId: {
      // The root doubles as the activityInvoice view; no lookup or null check is needed because
      // rootView is the @NonNull argument itself.
      RelativeLayout activityInvoice = (RelativeLayout) rootView;

      // Lookups run in the same order as the constructor parameters, so the first null decides the
      // error. Example: if both dash and image2 are absent, the dash lookup fails first, the block
      // is left there, and the message names dash while image2 is never searched.
      id = R.id.cardViewInvoiceDetails;
      // findChildViewById returns null when no view under the root carries the ID. The result type
      // is inferred from the local variable, so a view of another class fails with
      // ClassCastException at this assignment instead of taking the missing-view path.
      CardView cardViewInvoiceDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInvoiceDetails == null) {
        break missingId;
      }

      id = R.id.dash;
      LinearLayout dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.imageAdd;
      ImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.imageAdd1;
      ImageView imageAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd1 == null) {
        break missingId;
      }

      id = R.id.imageAdd11;
      ImageView imageAdd11 = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd11 == null) {
        break missingId;
      }

      id = R.id.imageAdd14;
      ImageView imageAdd14 = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd14 == null) {
        break missingId;
      }

      id = R.id.imageAdd15;
      ImageView imageAdd15 = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd15 == null) {
        break missingId;
      }

      id = R.id.imageAdd16;
      ImageView imageAdd16 = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd16 == null) {
        break missingId;
      }

      id = R.id.imageAdd3;
      ImageView imageAdd3 = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd3 == null) {
        break missingId;
      }

      id = R.id.imageAdd4;
      ImageView imageAdd4 = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd4 == null) {
        break missingId;
      }

      id = R.id.imageAdd5;
      ImageView imageAdd5 = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd5 == null) {
        break missingId;
      }

      id = R.id.imageAdd8;
      ImageView imageAdd8 = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd8 == null) {
        break missingId;
      }

      id = R.id.imageAdd9;
      ImageView imageAdd9 = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd9 == null) {
        break missingId;
      }

      id = R.id.imageMinus;
      ImageView imageMinus = ViewBindings.findChildViewById(rootView, id);
      if (imageMinus == null) {
        break missingId;
      }

      id = R.id.imageViewEditPaymentMode;
      ImageView imageViewEditPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditPaymentMode == null) {
        break missingId;
      }

      id = R.id.imageViewInvoiceInfo;
      ImageView imageViewInvoiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInvoiceInfo == null) {
        break missingId;
      }

      id = R.id.imageViewPaymentMode;
      ImageView imageViewPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPaymentMode == null) {
        break missingId;
      }

      id = R.id.imgNextPaymentOption;
      ImageView imgNextPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (imgNextPaymentOption == null) {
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

      id = R.id.imgPromo;
      ImageView imgPromo = ViewBindings.findChildViewById(rootView, id);
      if (imgPromo == null) {
        break missingId;
      }

      // First lookup typed as Txt; from here the same pattern holds for every Txt field, and the
      // layout element under each of these IDs must be that class.
      id = R.id.labelDistanceCost;
      Txt labelDistanceCost = ViewBindings.findChildViewById(rootView, id);
      if (labelDistanceCost == null) {
        break missingId;
      }

      id = R.id.labelMpesaAmount;
      Txt labelMpesaAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelMpesaAmount == null) {
        break missingId;
      }

      id = R.id.labelMpesaPayAccount;
      Txt labelMpesaPayAccount = ViewBindings.findChildViewById(rootView, id);
      if (labelMpesaPayAccount == null) {
        break missingId;
      }

      id = R.id.labelPayBy;
      Txt labelPayBy = ViewBindings.findChildViewById(rootView, id);
      if (labelPayBy == null) {
        break missingId;
      }

      id = R.id.labelPaymentCode;
      Txt labelPaymentCode = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentCode == null) {
        break missingId;
      }

      id = R.id.labelPaymentMode;
      Txt labelPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (labelPaymentMode == null) {
        break missingId;
      }

      id = R.id.labelTimeCost;
      Txt labelTimeCost = ViewBindings.findChildViewById(rootView, id);
      if (labelTimeCost == null) {
        break missingId;
      }

      id = R.id.labelTimeCost2;
      Txt labelTimeCost2 = ViewBindings.findChildViewById(rootView, id);
      if (labelTimeCost2 == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // The type on this local and the type of the field must match the container declared in the
      // layout; changing one without the others makes the inferred cast fail at bind time.
      id = R.id.layoutCorporatePaymentOption;
      RelativeLayout layoutCorporatePaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutCorporatePaymentOption == null) {
        break missingId;
      }

      id = R.id.layoutIndividualPaymentOptions;
      LinearLayout layoutIndividualPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndividualPaymentOptions == null) {
        break missingId;
      }

      id = R.id.layoutInvoiceAmountHeader;
      LinearLayout layoutInvoiceAmountHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoiceAmountHeader == null) {
        break missingId;
      }

      id = R.id.layoutInvoiceLocations;
      LinearLayout layoutInvoiceLocations = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoiceLocations == null) {
        break missingId;
      }

      id = R.id.layoutInvoiceMessage;
      RelativeLayout layoutInvoiceMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoiceMessage == null) {
        break missingId;
      }

      id = R.id.layoutLocationIndicators;
      RelativeLayout layoutLocationIndicators = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocationIndicators == null) {
        break missingId;
      }

      id = R.id.layoutMVisa;
      CardView layoutMVisa = ViewBindings.findChildViewById(rootView, id);
      if (layoutMVisa == null) {
        break missingId;
      }

      id = R.id.layoutMainOne;
      RelativeLayout layoutMainOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainOne == null) {
        break missingId;
      }

      id = R.id.layoutMoreDetails;
      RelativeLayout layoutMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreDetails == null) {
        break missingId;
      }

      id = R.id.layoutMpesaInstructions;
      CardView layoutMpesaInstructions = ViewBindings.findChildViewById(rootView, id);
      if (layoutMpesaInstructions == null) {
        break missingId;
      }

      id = R.id.layoutPaymentMode;
      CardView layoutPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentMode == null) {
        break missingId;
      }

      id = R.id.llNextPaymentOption;
      LinearLayout llNextPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (llNextPaymentOption == null) {
        break missingId;
      }

      id = R.id.llOtherPayments;
      LinearLayout llOtherPayments = ViewBindings.findChildViewById(rootView, id);
      if (llOtherPayments == null) {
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

      id = R.id.llPromo;
      LinearLayout llPromo = ViewBindings.findChildViewById(rootView, id);
      if (llPromo == null) {
        break missingId;
      }

      // The third-party widget is found the same way as platform views; only the ID and the
      // declared class tie it to the layout.
      id = R.id.loadingPromo;
      AVLoadingIndicatorView loadingPromo = ViewBindings.findChildViewById(rootView, id);
      if (loadingPromo == null) {
        break missingId;
      }

      id = R.id.rlPromo;
      RelativeLayout rlPromo = ViewBindings.findChildViewById(rootView, id);
      if (rlPromo == null) {
        break missingId;
      }

      id = R.id.spinnerTips;
      Spinner spinnerTips = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTips == null) {
        break missingId;
      }

      id = R.id.textViewCurrency;
      Txt textViewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrency == null) {
        break missingId;
      }

      id = R.id.textViewDropOffLocation;
      Txt textViewDropOffLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewDropOffLocation == null) {
        break missingId;
      }

      id = R.id.textViewDuma1;
      Txt textViewDuma1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuma1 == null) {
        break missingId;
      }

      id = R.id.textViewInvoiceBaseFare;
      Txt textViewInvoiceBaseFare = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoiceBaseFare == null) {
        break missingId;
      }

      id = R.id.textViewInvoiceBaseFare2;
      Txt textViewInvoiceBaseFare2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoiceBaseFare2 == null) {
        break missingId;
      }

      id = R.id.textViewInvoiceDistanceCost;
      Txt textViewInvoiceDistanceCost = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoiceDistanceCost == null) {
        break missingId;
      }

      id = R.id.textViewInvoiceInfo;
      Txt textViewInvoiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoiceInfo == null) {
        break missingId;
      }

      id = R.id.textViewInvoiceMinimumCost;
      Txt textViewInvoiceMinimumCost = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoiceMinimumCost == null) {
        break missingId;
      }

      id = R.id.textViewInvoiceMinimumCost1;
      Txt textViewInvoiceMinimumCost1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoiceMinimumCost1 == null) {
        break missingId;
      }

      id = R.id.textViewInvoiceTimeCost;
      Txt textViewInvoiceTimeCost = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoiceTimeCost == null) {
        break missingId;
      }

      id = R.id.textViewInvoiceTimeCost2;
      Txt textViewInvoiceTimeCost2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoiceTimeCost2 == null) {
        break missingId;
      }

      id = R.id.textViewMakePayment;
      Txt textViewMakePayment = ViewBindings.findChildViewById(rootView, id);
      if (textViewMakePayment == null) {
        break missingId;
      }

      id = R.id.textViewPaymentOptionMessage;
      Txt textViewPaymentOptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentOptionMessage == null) {
        break missingId;
      }

      id = R.id.textViewPickUpLocation;
      Txt textViewPickUpLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewPickUpLocation == null) {
        break missingId;
      }

      id = R.id.textViewTotalAmount;
      Txt textViewTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalAmount == null) {
        break missingId;
      }

      // The four driver-tip text fields each have their own ID, and each is required, so removing
      // any one from the layout makes bind throw even if no code reads that field.
      id = R.id.textViewTotalDriverTip;
      Txt textViewTotalDriverTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalDriverTip == null) {
        break missingId;
      }

      id = R.id.textViewTotalDriverTip1;
      Txt textViewTotalDriverTip1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalDriverTip1 == null) {
        break missingId;
      }

      id = R.id.textViewTotalDriverTip2;
      Txt textViewTotalDriverTip2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalDriverTip2 == null) {
        break missingId;
      }

      id = R.id.textViewTotalDriverTip3;
      Txt textViewTotalDriverTip3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalDriverTip3 == null) {
        break missingId;
      }

      id = R.id.textViewTotalLittleCoins;
      Txt textViewTotalLittleCoins = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalLittleCoins == null) {
        break missingId;
      }

      // The include's ID uses underscore spelling, so the constant is R.id.toolbar_invoice;
      // renaming the ID in the layout changes the generated constant and this line stops
      // compiling.
      id = R.id.toolbar_invoice;
      // Fetched as a plain View because only the included layout's root is needed here; its
      // children are resolved by the nested bind call below.
      View toolbarInvoice = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInvoice == null) {
        break missingId;
      }
      // The nested bind receives the included root and builds the toolbar binding. It runs before
      // the two remaining lookups, so any exception it raises surfaces ahead of the checks for
      // txtPaymentOption and txtPaymentOptionTitle.
      LayoutToolbarBinding binding_toolbarInvoice = LayoutToolbarBinding.bind(toolbarInvoice);

      id = R.id.txtPaymentOption;
      Txt txtPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentOption == null) {
        break missingId;
      }

      // Last required view; once it is found, every lookup in the block has returned a non-null
      // view and construction can go ahead.
      id = R.id.txtPaymentOptionTitle;
      Txt txtPaymentOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentOptionTitle == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null as the field annotations
      // promise. The root is cast again for the rootView parameter, and this cast cannot fail
      // because the same cast already succeeded at the top of the block.
      return new ActivityInvoiceBinding((RelativeLayout) rootView, activityInvoice,
          cardViewInvoiceDetails, dash, image1, image2, imageAdd, imageAdd1, imageAdd11,
          imageAdd14, imageAdd15, imageAdd16, imageAdd3, imageAdd4, imageAdd5, imageAdd8, imageAdd9,
          imageMinus, imageViewEditPaymentMode, imageViewInvoiceInfo, imageViewPaymentMode,
          imgNextPaymentOption, imgPaymentOption, imgPrevPaymentOption, imgPromo, labelDistanceCost,
          labelMpesaAmount, labelMpesaPayAccount, labelPayBy, labelPaymentCode, labelPaymentMode,
          labelTimeCost, labelTimeCost2, layoutBottom, layoutCorporatePaymentOption,
          layoutIndividualPaymentOptions, layoutInvoiceAmountHeader, layoutInvoiceLocations,
          layoutInvoiceMessage, layoutLocationIndicators, layoutMVisa, layoutMainOne,
          layoutMoreDetails, layoutMpesaInstructions, layoutPaymentMode, llNextPaymentOption,
          llOtherPayments, llPaymentOptions, llPrevPaymentOption, llPromo, loadingPromo, rlPromo,
          spinnerTips, textViewCurrency, textViewDropOffLocation, textViewDuma1,
          textViewInvoiceBaseFare, textViewInvoiceBaseFare2, textViewInvoiceDistanceCost,
          textViewInvoiceInfo, textViewInvoiceMinimumCost, textViewInvoiceMinimumCost1,
          textViewInvoiceTimeCost, textViewInvoiceTimeCost2, textViewMakePayment,
          textViewPaymentOptionMessage, textViewPickUpLocation, textViewTotalAmount,
          textViewTotalDriverTip, textViewTotalDriverTip1, textViewTotalDriverTip2,
          textViewTotalDriverTip3, textViewTotalLittleCoins, binding_toolbarInvoice, txtPaymentOption,
          txtPaymentOptionTitle);
    }
    // The id variable still holds the ID assigned just before the failed lookup, so the message
    // names the first missing view, not a later one. The resource name has the package:type/entry
    // form, for example "com.norvebex.littlecabrider:id/dash".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown although rootView itself was non-null, since the problem is a layout lacking a
    // required child. The resource name is resolved from an R.id constant, so it refers to an ID
    // that exists in the app's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
