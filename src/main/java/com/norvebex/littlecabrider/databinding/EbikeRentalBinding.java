/*
 * Binds the views of the ebike_rental layout to typed, final fields, so callers can reach each
 * widget without doing their own id lookups. Callers either call one of the inflate overloads or
 * pass an already inflated tree to bind; both paths end in bind. bind looks up every required
 * child by id and calls the private constructor only when all of them are present. If any child is
 * missing, the whole binding fails with a NullPointerException that names that id, so a returned
 * instance always has every field set. The binding only holds references and never changes the
 * views it finds.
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
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/**
 * A view binding class for the 'R.layout.ebike_rental' layout file.
 */
public final class EbikeRentalBinding implements ViewBinding {
  /**
   * This is the view handed to bind, not a child found by id, and getRoot returns it. bind casts
   * it to LinearLayout, so it can never be another view type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewCardImage;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final EditText edtPromoCode;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView imgCardPhoto;

  @NonNull
  public final ImageView imgDropOff;

  @NonNull
  public final ImageView imgEndDateCalendar;

  @NonNull
  public final ImageView imgPickUp;

  @NonNull
  public final ImageView imgRefreshBalance;

  @NonNull
  public final ImageView imgStartDateCalendar;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final LinearLayout llCorporates;

  @NonNull
  public final LinearLayout llDeliveryAmount;

  @NonNull
  public final LinearLayout llDeliveryMode;

  @NonNull
  public final LinearLayout llEndDate;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llFrom;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMyBookings;

  /**
   * This field is typed as RelativeLayout, unlike its LinearLayout neighbours. The layout entry
   * for this id must therefore be a RelativeLayout or a subclass, or the typed lookup in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llPromo;

  @NonNull
  public final LinearLayout llRefreshBalance;

  @NonNull
  public final LinearLayout llRequiredDocuments;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final LinearLayout llTo;

  /**
   * This spinner type comes from an outside library, so the layout must declare that same widget
   * class under this id. A plain Spinner there would fail the typed lookup in bind.
   */
  @NonNull
  public final MaterialBetterSpinner materialDeliveryMode;

  @NonNull
  public final MaterialBetterSpinner materialPaymentMode;

  /**
   * The five RecyclerViews are bound here but get no adapter or layout manager in this class.
   * Callers must set both before any rows appear.
   */
  @NonNull
  public final RecyclerView reclCorporates;

  @NonNull
  public final RecyclerView reclDevices;

  @NonNull
  public final RecyclerView reclDocumentsRequired;

  @NonNull
  public final RecyclerView reclMyBookings;

  @NonNull
  public final RecyclerView reclPlans;

  @NonNull
  public final TextView txtAddDevice;

  @NonNull
  public final TextView txtCaptureText;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtDeliveryFee;

  @NonNull
  public final TextView txtDeliveryFeeTitle;

  @NonNull
  public final TextView txtDeviceCount;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtEndDate;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtGrandTotal;

  @NonNull
  public final TextView txtLoadWallet;

  @NonNull
  public final TextView txtMinusDevice;

  @NonNull
  public final TextView txtProductAmount;

  @NonNull
  public final TextView txtProductTotal;

  @NonNull
  public final TextView txtPromoCode;

  @NonNull
  public final TextView txtPromoCodeValue;

  @NonNull
  public final TextView txtRefreshBalance;

  @NonNull
  public final TextView txtStartDate;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleDropOff;

  @NonNull
  public final TextView txtTitlePickup;

  @NonNull
  public final TextView txtTo;

  /**
   * Only bind calls this private constructor, so no instance can exist with a missing view.
   * Arguments are positional, and many share the type TextView or ImageView. Swapping two of them
   * in bind's call would still compile but would wire the wrong widget to a field, so keep this
   * list and that call in the same order.
   */
  private EbikeRentalBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewCardImage,
      @NonNull CircularProgressBar circularProgressBar, @NonNull EditText edtPromoCode,
      @NonNull ImageView image3, @NonNull ImageView imgCardPhoto, @NonNull ImageView imgDropOff,
      @NonNull ImageView imgEndDateCalendar, @NonNull ImageView imgPickUp,
      @NonNull ImageView imgRefreshBalance, @NonNull ImageView imgStartDateCalendar,
      @NonNull ImageView imgTick, @NonNull LinearLayout llCorporates,
      @NonNull LinearLayout llDeliveryAmount, @NonNull LinearLayout llDeliveryMode,
      @NonNull LinearLayout llEndDate, @NonNull LinearLayout llFooter, @NonNull LinearLayout llFrom,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llMyBookings,
      @NonNull RelativeLayout llPromo, @NonNull LinearLayout llRefreshBalance,
      @NonNull LinearLayout llRequiredDocuments, @NonNull LinearLayout llStartDate,
      @NonNull LinearLayout llTo, @NonNull MaterialBetterSpinner materialDeliveryMode,
      @NonNull MaterialBetterSpinner materialPaymentMode, @NonNull RecyclerView reclCorporates,
      @NonNull RecyclerView reclDevices, @NonNull RecyclerView reclDocumentsRequired,
      @NonNull RecyclerView reclMyBookings, @NonNull RecyclerView reclPlans,
      @NonNull TextView txtAddDevice, @NonNull TextView txtCaptureText, @NonNull TextView txtConfirm,
      @NonNull TextView txtCount, @NonNull TextView txtDeliveryFee,
      @NonNull TextView txtDeliveryFeeTitle, @NonNull TextView txtDeviceCount,
      @NonNull TextView txtDuration, @NonNull TextView txtEndDate, @NonNull TextView txtFrom,
      @NonNull TextView txtGrandTotal, @NonNull TextView txtLoadWallet,
      @NonNull TextView txtMinusDevice, @NonNull TextView txtProductAmount,
      @NonNull TextView txtProductTotal, @NonNull TextView txtPromoCode,
      @NonNull TextView txtPromoCodeValue, @NonNull TextView txtRefreshBalance,
      @NonNull TextView txtStartDate, @NonNull TextView txtTitle,
      @NonNull TextView txtTitleDropOff, @NonNull TextView txtTitlePickup, @NonNull TextView txtTo) {
    // These are plain assignments with no checks; the null checks have already happened in bind.
    this.rootView = rootView;
    this.cardViewCardImage = cardViewCardImage;
    this.circularProgressBar = circularProgressBar;
    this.edtPromoCode = edtPromoCode;
    this.image3 = image3;
    this.imgCardPhoto = imgCardPhoto;
    this.imgDropOff = imgDropOff;
    this.imgEndDateCalendar = imgEndDateCalendar;
    this.imgPickUp = imgPickUp;
    this.imgRefreshBalance = imgRefreshBalance;
    this.imgStartDateCalendar = imgStartDateCalendar;
    this.imgTick = imgTick;
    this.llCorporates = llCorporates;
    this.llDeliveryAmount = llDeliveryAmount;
    this.llDeliveryMode = llDeliveryMode;
    this.llEndDate = llEndDate;
    this.llFooter = llFooter;
    this.llFrom = llFrom;
    this.llMain = llMain;
    this.llMyBookings = llMyBookings;
    this.llPromo = llPromo;
    this.llRefreshBalance = llRefreshBalance;
    this.llRequiredDocuments = llRequiredDocuments;
    this.llStartDate = llStartDate;
    this.llTo = llTo;
    this.materialDeliveryMode = materialDeliveryMode;
    this.materialPaymentMode = materialPaymentMode;
    this.reclCorporates = reclCorporates;
    this.reclDevices = reclDevices;
    this.reclDocumentsRequired = reclDocumentsRequired;
    this.reclMyBookings = reclMyBookings;
    this.reclPlans = reclPlans;
    this.txtAddDevice = txtAddDevice;
    this.txtCaptureText = txtCaptureText;
    this.txtConfirm = txtConfirm;
    this.txtCount = txtCount;
    this.txtDeliveryFee = txtDeliveryFee;
    this.txtDeliveryFeeTitle = txtDeliveryFeeTitle;
    this.txtDeviceCount = txtDeviceCount;
    this.txtDuration = txtDuration;
    this.txtEndDate = txtEndDate;
    this.txtFrom = txtFrom;
    this.txtGrandTotal = txtGrandTotal;
    this.txtLoadWallet = txtLoadWallet;
    this.txtMinusDevice = txtMinusDevice;
    this.txtProductAmount = txtProductAmount;
    this.txtProductTotal = txtProductTotal;
    this.txtPromoCode = txtPromoCode;
    this.txtPromoCodeValue = txtPromoCodeValue;
    this.txtRefreshBalance = txtRefreshBalance;
    this.txtStartDate = txtStartDate;
    this.txtTitle = txtTitle;
    this.txtTitleDropOff = txtTitleDropOff;
    this.txtTitlePickup = txtTitlePickup;
    this.txtTo = txtTo;
  }

  /**
   * This override narrows ViewBinding's View return type to LinearLayout, so callers get the
   * root's real type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams for the root. The root's
   * layout_ attributes therefore have no effect until a caller adds it to a container with its own
   * params.
   */
  @NonNull
  public static EbikeRentalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   * If attachToParent is false, parent may be null; when it is given, it only supplies
   * LayoutParams.
   */
  @NonNull
  public static EbikeRentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false here. The root is returned unattached and
    // added by hand below, so root stays the inflated layout itself rather than the parent, and
    // bind gets the right view.
    View root = inflater.inflate(R.layout.ebike_rental, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing-view failure is thrown after the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static EbikeRentalBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    // A break from this block skips the return and falls through to the throw below. Each lookup
    // therefore needs only a one-line null check, with no nested ifs.
    missingId: {
      // id is set before each lookup, never after it. This order is what lets the message name the
      // view that was not found.
      id = R.id.cardViewCardImage;
      // findChildViewById is generic, so assigning its result to a CardView is an implicit cast. A
      // view of another class under this id throws ClassCastException here instead of returning
      // null.
      CardView cardViewCardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCardImage == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.edtPromoCode;
      EditText edtPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPromoCode == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.imgCardPhoto;
      ImageView imgCardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgCardPhoto == null) {
        break missingId;
      }

      id = R.id.imgDropOff;
      ImageView imgDropOff = ViewBindings.findChildViewById(rootView, id);
      if (imgDropOff == null) {
        break missingId;
      }

      id = R.id.imgEndDateCalendar;
      ImageView imgEndDateCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgEndDateCalendar == null) {
        break missingId;
      }

      id = R.id.imgPickUp;
      ImageView imgPickUp = ViewBindings.findChildViewById(rootView, id);
      if (imgPickUp == null) {
        break missingId;
      }

      id = R.id.imgRefreshBalance;
      ImageView imgRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (imgRefreshBalance == null) {
        break missingId;
      }

      id = R.id.imgStartDateCalendar;
      ImageView imgStartDateCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgStartDateCalendar == null) {
        break missingId;
      }

      id = R.id.imgTick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field names. When several views are missing, only the
      // first one is reported. For example, if both llTo and txtTo were missing, id would stop at
      // R.id.llTo, and txtTo would only surface after llTo is fixed.
      id = R.id.llCorporates;
      LinearLayout llCorporates = ViewBindings.findChildViewById(rootView, id);
      if (llCorporates == null) {
        break missingId;
      }

      id = R.id.llDeliveryAmount;
      LinearLayout llDeliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryAmount == null) {
        break missingId;
      }

      id = R.id.llDeliveryMode;
      LinearLayout llDeliveryMode = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryMode == null) {
        break missingId;
      }

      id = R.id.llEndDate;
      LinearLayout llEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llEndDate == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llFrom;
      LinearLayout llFrom = ViewBindings.findChildViewById(rootView, id);
      if (llFrom == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llMyBookings;
      LinearLayout llMyBookings = ViewBindings.findChildViewById(rootView, id);
      if (llMyBookings == null) {
        break missingId;
      }

      // For example, if the layout lacked llPromo, id would stay R.id.llPromo when the block
      // breaks. The exception would then read "Missing required view with ID: " followed by that
      // id's package:id/llPromo name.
      id = R.id.llPromo;
      RelativeLayout llPromo = ViewBindings.findChildViewById(rootView, id);
      if (llPromo == null) {
        break missingId;
      }

      id = R.id.llRefreshBalance;
      LinearLayout llRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (llRefreshBalance == null) {
        break missingId;
      }

      id = R.id.llRequiredDocuments;
      LinearLayout llRequiredDocuments = ViewBindings.findChildViewById(rootView, id);
      if (llRequiredDocuments == null) {
        break missingId;
      }

      id = R.id.llStartDate;
      LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llStartDate == null) {
        break missingId;
      }

      id = R.id.llTo;
      LinearLayout llTo = ViewBindings.findChildViewById(rootView, id);
      if (llTo == null) {
        break missingId;
      }

      id = R.id.materialDeliveryMode;
      MaterialBetterSpinner materialDeliveryMode = ViewBindings.findChildViewById(rootView, id);
      if (materialDeliveryMode == null) {
        break missingId;
      }

      id = R.id.materialPaymentMode;
      MaterialBetterSpinner materialPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (materialPaymentMode == null) {
        break missingId;
      }

      id = R.id.reclCorporates;
      RecyclerView reclCorporates = ViewBindings.findChildViewById(rootView, id);
      if (reclCorporates == null) {
        break missingId;
      }

      id = R.id.reclDevices;
      RecyclerView reclDevices = ViewBindings.findChildViewById(rootView, id);
      if (reclDevices == null) {
        break missingId;
      }

      id = R.id.reclDocumentsRequired;
      RecyclerView reclDocumentsRequired = ViewBindings.findChildViewById(rootView, id);
      if (reclDocumentsRequired == null) {
        break missingId;
      }

      id = R.id.reclMyBookings;
      RecyclerView reclMyBookings = ViewBindings.findChildViewById(rootView, id);
      if (reclMyBookings == null) {
        break missingId;
      }

      // Every later lookup follows the same pattern; adding a view to the layout means adding a
      // field, a constructor parameter, a lookup here and an argument in the call below.
      id = R.id.reclPlans;
      RecyclerView reclPlans = ViewBindings.findChildViewById(rootView, id);
      if (reclPlans == null) {
        break missingId;
      }

      id = R.id.txtAddDevice;
      TextView txtAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtAddDevice == null) {
        break missingId;
      }

      id = R.id.txtCaptureText;
      TextView txtCaptureText = ViewBindings.findChildViewById(rootView, id);
      if (txtCaptureText == null) {
        break missingId;
      }

      id = R.id.txtConfirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtDeliveryFee;
      TextView txtDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryFee == null) {
        break missingId;
      }

      id = R.id.txtDeliveryFeeTitle;
      TextView txtDeliveryFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryFeeTitle == null) {
        break missingId;
      }

      id = R.id.txtDeviceCount;
      TextView txtDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceCount == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtEndDate;
      TextView txtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDate == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtGrandTotal;
      TextView txtGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtGrandTotal == null) {
        break missingId;
      }

      id = R.id.txtLoadWallet;
      TextView txtLoadWallet = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadWallet == null) {
        break missingId;
      }

      id = R.id.txtMinusDevice;
      TextView txtMinusDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtMinusDevice == null) {
        break missingId;
      }

      id = R.id.txtProductAmount;
      TextView txtProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtProductAmount == null) {
        break missingId;
      }

      id = R.id.txtProductTotal;
      TextView txtProductTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtProductTotal == null) {
        break missingId;
      }

      id = R.id.txtPromoCode;
      TextView txtPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoCode == null) {
        break missingId;
      }

      id = R.id.txtPromoCodeValue;
      TextView txtPromoCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoCodeValue == null) {
        break missingId;
      }

      id = R.id.txtRefreshBalance;
      TextView txtRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtRefreshBalance == null) {
        break missingId;
      }

      id = R.id.txtStartDate;
      TextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTitleDropOff;
      TextView txtTitleDropOff = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDropOff == null) {
        break missingId;
      }

      id = R.id.txtTitlePickup;
      TextView txtTitlePickup = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePickup == null) {
        break missingId;
      }

      id = R.id.txtTo;
      TextView txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all the child lookups have already succeeded.
      return new EbikeRentalBinding((LinearLayout) rootView, cardViewCardImage, circularProgressBar,
          edtPromoCode, image3, imgCardPhoto, imgDropOff, imgEndDateCalendar, imgPickUp,
          imgRefreshBalance, imgStartDateCalendar, imgTick, llCorporates, llDeliveryAmount,
          llDeliveryMode, llEndDate, llFooter, llFrom, llMain, llMyBookings, llPromo,
          llRefreshBalance, llRequiredDocuments, llStartDate, llTo, materialDeliveryMode,
          materialPaymentMode, reclCorporates, reclDevices, reclDocumentsRequired, reclMyBookings,
          reclPlans, txtAddDevice, txtCaptureText, txtConfirm, txtCount, txtDeliveryFee,
          txtDeliveryFeeTitle, txtDeviceCount, txtDuration, txtEndDate, txtFrom, txtGrandTotal,
          txtLoadWallet, txtMinusDevice, txtProductAmount, txtProductTotal, txtPromoCode,
          txtPromoCodeValue, txtRefreshBalance, txtStartDate, txtTitle, txtTitleDropOff,
          txtTitlePickup, txtTo);
    }
    // getResourceName gives the full name in package:type/entry form, for example
    // "com.norvebex.littlecabrider:id/txtTo", so the message points straight at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never have to check the result
    // of bind, inflate or any field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
