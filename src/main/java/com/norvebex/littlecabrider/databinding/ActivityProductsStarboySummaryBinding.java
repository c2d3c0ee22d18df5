/*
 * Holds typed references to the views of the activity_products_starboy_summary layout, so callers
 * reach them as fields instead of looking each id up. Both inflate overloads inflate that layout,
 * attach it to a parent when asked, and pass the root to bind. bind is the only path to an
 * instance because the constructor is private. bind looks up every required id under the root,
 * wraps the toolbar_payments subtree in a LayoutKingToolbarBinding, and only then casts the root
 * to RelativeLayout and builds the object. If any id is absent it throws a NullPointerException
 * naming that id, so every view field of a returned binding is non-null.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.TxtSemiBold;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/**
 * Every view field is public and final, so callers can read and change the views directly, but no
 * field can be pointed at another view after bind has set it.
 */
public final class ActivityProductsStarboySummaryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out through getRoot; bind casts it to
   * RelativeLayout only after all child lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtDeliveryDetails;

  @NonNull
  public final EditText edtDeliveryNotes;

  @NonNull
  public final EditText edtPromoCode;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final ImageView imgLandMark;

  @NonNull
  public final ImageView imgRefreshBalance;

  @NonNull
  public final LinearLayout llCardMessage;

  @NonNull
  public final LinearLayout llDeliveryAmount;

  @NonNull
  public final LinearLayout llDeliveryDate;

  @NonNull
  public final LinearLayout llDeliveryDetails;

  @NonNull
  public final LinearLayout llDeliveryMode;

  @NonNull
  public final LinearLayout llDeliveryNotes;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llPaymentMode;

  @NonNull
  public final LinearLayout llPickup;

  /**
   * Typed as RelativeLayout, and bind looks llPromo up with that same type, so the view carrying
   * this id in the layout must be a RelativeLayout or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llPromo;

  @NonNull
  public final LinearLayout llRefreshBalance;

  /**
   * A TextView, unlike the two MaterialBetterSpinner fields below it; bind's lookup uses TextView,
   * so a view of class TextView or any subclass with this id binds.
   */
  @NonNull
  public final TextView materialCurrentLocation;

  @NonNull
  public final MaterialBetterSpinner materialDeliveryMode;

  @NonNull
  public final MaterialBetterSpinner materialPaymentMode;

  @NonNull
  public final RecyclerView reclActivatedOptions;

  @NonNull
  public final NestedScrollView scrollMain;

  @NonNull
  public final LayoutKingToolbarBinding toolbarPayments;

  @NonNull
  public final TextView txtCardMessage;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDeliveryFee;

  @NonNull
  public final TextView txtDeliveryFeeTitle;

  @NonNull
  public final TextView txtDetails;

  @NonNull
  public final TextView txtGrandTotal;

  @NonNull
  public final TextView txtLoadWallet;

  @NonNull
  public final TextView txtPreferredDeliveryDate;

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

  /**
   * Typed as TxtSemiBold, so bind accepts the txtRestaurantName view only if it is that class or a
   * subclass of it.
   */
  @NonNull
  public final TxtSemiBold txtRestaurantName;

  /**
   * Private, so bind is the only way an instance is made; it stores each argument as given and
   * runs no checks of its own, relying on bind having rejected null lookups.
   */
  private ActivityProductsStarboySummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtDeliveryDetails, @NonNull EditText edtDeliveryNotes,
      @NonNull EditText edtPromoCode, @NonNull ImageView imgCalendar, @NonNull ImageView imgLandMark,
      @NonNull ImageView imgRefreshBalance, @NonNull LinearLayout llCardMessage,
      @NonNull LinearLayout llDeliveryAmount, @NonNull LinearLayout llDeliveryDate,
      @NonNull LinearLayout llDeliveryDetails, @NonNull LinearLayout llDeliveryMode,
      @NonNull LinearLayout llDeliveryNotes, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llPaymentMode,
      @NonNull LinearLayout llPickup, @NonNull RelativeLayout llPromo,
      @NonNull LinearLayout llRefreshBalance, @NonNull TextView materialCurrentLocation,
      @NonNull MaterialBetterSpinner materialDeliveryMode,
      @NonNull MaterialBetterSpinner materialPaymentMode,
      @NonNull RecyclerView reclActivatedOptions, @NonNull NestedScrollView scrollMain,
      @NonNull LayoutKingToolbarBinding toolbarPayments, @NonNull TextView txtCardMessage,
      @NonNull TextView txtConfirm, @NonNull TextView txtDeliveryFee,
      @NonNull TextView txtDeliveryFeeTitle, @NonNull TextView txtDetails,
      @NonNull TextView txtGrandTotal, @NonNull TextView txtLoadWallet,
      @NonNull TextView txtPreferredDeliveryDate, @NonNull TextView txtProductAmount,
      @NonNull TextView txtProductTotal, @NonNull TextView txtPromoCode,
      @NonNull TextView txtPromoCodeValue, @NonNull TextView txtRefreshBalance,
      @NonNull TxtSemiBold txtRestaurantName) {
    // Parameters are assigned in the same order as the argument list in bind's return statement;
    // swapping two arguments of the same type there would still compile but would wire fields to
    // the wrong views.
    this.rootView = rootView;
    this.edtDeliveryDetails = edtDeliveryDetails;
    this.edtDeliveryNotes = edtDeliveryNotes;
    this.edtPromoCode = edtPromoCode;
    this.imgCalendar = imgCalendar;
    this.imgLandMark = imgLandMark;
    this.imgRefreshBalance = imgRefreshBalance;
    this.llCardMessage = llCardMessage;
    this.llDeliveryAmount = llDeliveryAmount;
    this.llDeliveryDate = llDeliveryDate;
    this.llDeliveryDetails = llDeliveryDetails;
    this.llDeliveryMode = llDeliveryMode;
    this.llDeliveryNotes = llDeliveryNotes;
    this.llFooter = llFooter;
    this.llLocation = llLocation;
    this.llPaymentMode = llPaymentMode;
    this.llPickup = llPickup;
    this.llPromo = llPromo;
    this.llRefreshBalance = llRefreshBalance;
    this.materialCurrentLocation = materialCurrentLocation;
    this.materialDeliveryMode = materialDeliveryMode;
    this.materialPaymentMode = materialPaymentMode;
    this.reclActivatedOptions = reclActivatedOptions;
    this.scrollMain = scrollMain;
    this.toolbarPayments = toolbarPayments;
    this.txtCardMessage = txtCardMessage;
    this.txtConfirm = txtConfirm;
    this.txtDeliveryFee = txtDeliveryFee;
    this.txtDeliveryFeeTitle = txtDeliveryFeeTitle;
    this.txtDetails = txtDetails;
    this.txtGrandTotal = txtGrandTotal;
    this.txtLoadWallet = txtLoadWallet;
    this.txtPreferredDeliveryDate = txtPreferredDeliveryDate;
    this.txtProductAmount = txtProductAmount;
    this.txtProductTotal = txtProductTotal;
    this.txtPromoCode = txtPromoCode;
    this.txtPromoCodeValue = txtPromoCodeValue;
    this.txtRefreshBalance = txtRefreshBalance;
    this.txtRestaurantName = txtRestaurantName;
  }

  /**
   * Declared as RelativeLayout rather than View, which Java allows as a narrower return type for
   * the ViewBinding method, so callers get RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching; with a null parent
   * LayoutInflater has no container to build the root's layout parameters for, so they must be
   * supplied when the root is added somewhere later.
   */
  @NonNull
  public static ActivityProductsStarboySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductsStarboySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout parameters are made for that container type, but always
    // passes false for attaching; attaching, when asked for, happens on the next lines, after
    // inflation and before bind.
    View root = inflater.inflate(R.layout.activity_products_starboy_summary, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, because this call
      // dereferences it; a null parent with true throws NullPointerException before any view is
      // bound.
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a layout missing a required id
    // fails here even after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, not only one from inflate. Each lookup's result
   * type comes from the declared local variable, so a view with the right id but the wrong class
   * makes the assignment throw ClassCastException rather than reach the missing-id path.
   */
  @NonNull
  public static ActivityProductsStarboySummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed check jumps past the return to the code after this block, where id still holds
    // the id that was looked up last, which is the missing one.
    missingId: {
      // Writing id before each lookup is what lets the error name the right view. Lookups run in
      // field order, so when several ids are absent only the first is reported; with both llFooter
      // and txtConfirm missing, the message names llFooter.
      id = R.id.edtDeliveryDetails;
      EditText edtDeliveryDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtDeliveryDetails == null) {
        break missingId;
      }

      id = R.id.edtDeliveryNotes;
      EditText edtDeliveryNotes = ViewBindings.findChildViewById(rootView, id);
      if (edtDeliveryNotes == null) {
        break missingId;
      }

      id = R.id.edtPromoCode;
      EditText edtPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPromoCode == null) {
        break missingId;
      }

      id = R.id.imgCalendar;
      ImageView imgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.imgLandMark;
      ImageView imgLandMark = ViewBindings.findChildViewById(rootView, id);
      if (imgLandMark == null) {
        break missingId;
      }

      id = R.id.imgRefreshBalance;
      ImageView imgRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (imgRefreshBalance == null) {
        break missingId;
      }

      id = R.id.llCardMessage;
      LinearLayout llCardMessage = ViewBindings.findChildViewById(rootView, id);
      if (llCardMessage == null) {
        break missingId;
      }

      id = R.id.llDeliveryAmount;
      LinearLayout llDeliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryAmount == null) {
        break missingId;
      }

      id = R.id.llDeliveryDate;
      LinearLayout llDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryDate == null) {
        break missingId;
      }

      id = R.id.llDeliveryDetails;
      LinearLayout llDeliveryDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryDetails == null) {
        break missingId;
      }

      id = R.id.llDeliveryMode;
      LinearLayout llDeliveryMode = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryMode == null) {
        break missingId;
      }

      id = R.id.llDeliveryNotes;
      LinearLayout llDeliveryNotes = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryNotes == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.llPaymentMode;
      LinearLayout llPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMode == null) {
        break missingId;
      }

      id = R.id.llPickup;
      LinearLayout llPickup = ViewBindings.findChildViewById(rootView, id);
      if (llPickup == null) {
        break missingId;
      }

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

      id = R.id.materialCurrentLocation;
      TextView materialCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (materialCurrentLocation == null) {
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

      id = R.id.reclActivatedOptions;
      RecyclerView reclActivatedOptions = ViewBindings.findChildViewById(rootView, id);
      if (reclActivatedOptions == null) {
        break missingId;
      }

      // Looked up by scroll_main although it is stored as scrollMain, so searching the layout for
      // the field name will not find this view.
      id = R.id.scroll_main;
      NestedScrollView scrollMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollMain == null) {
        break missingId;
      }

      id = R.id.toolbar_payments;
      // Fetched as a plain View because it is passed whole to LayoutKingToolbarBinding.bind rather
      // than stored; this null check runs before that call, so a missing toolbar is reported under
      // toolbar_payments.
      View toolbarPayments = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayments == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method before the remaining
      // txt lookups run.
      LayoutKingToolbarBinding binding_toolbarPayments = LayoutKingToolbarBinding.bind(toolbarPayments);

      id = R.id.txtCardMessage;
      TextView txtCardMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtCardMessage == null) {
        break missingId;
      }

      id = R.id.txtConfirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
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

      id = R.id.txtDetails;
      TextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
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

      id = R.id.txtPreferredDeliveryDate;
      TextView txtPreferredDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPreferredDeliveryDate == null) {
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

      id = R.id.txtRestaurantName;
      TxtSemiBold txtRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (txtRestaurantName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast to RelativeLayout is the last check, so
      // a root of another class throws ClassCastException even though all child ids were found.
      return new ActivityProductsStarboySummaryBinding((RelativeLayout) rootView, edtDeliveryDetails,
          edtDeliveryNotes, edtPromoCode, imgCalendar, imgLandMark, imgRefreshBalance, llCardMessage,
          llDeliveryAmount, llDeliveryDate, llDeliveryDetails, llDeliveryMode, llDeliveryNotes,
          llFooter, llLocation, llPaymentMode, llPickup, llPromo, llRefreshBalance,
          materialCurrentLocation, materialDeliveryMode, materialPaymentMode, reclActivatedOptions,
          scrollMain, binding_toolbarPayments, txtCardMessage, txtConfirm, txtDeliveryFee,
          txtDeliveryFeeTitle, txtDetails, txtGrandTotal, txtLoadWallet, txtPreferredDeliveryDate,
          txtProductAmount, txtProductTotal, txtPromoCode, txtPromoCodeValue, txtRefreshBalance,
          txtRestaurantName);
    }
    // getResourceName returns the qualified name. For a missing txtConfirm the message reads
    // "Missing required view with ID: com.norvebex.littlecabrider:id/txtConfirm".
    String missingId = rootView.getResources().getResourceName(id);
    // Despite its type, this exception signals a layout that lacks a required id rather than a
    // null argument; bind never returns null, it either builds the binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
