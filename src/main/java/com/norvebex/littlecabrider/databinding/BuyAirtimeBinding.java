/*
 * Gives typed, non-null access to the twenty-three child views of the buy_airtime layout: a
 * button, two text fields, three images, three LinearLayout groups, two MaterialBetterSpinner
 * pickers, four RecyclerViews, a toolbar, a Txt and six TextViews. The inflate overloads inflate
 * the layout and pass the root to bind. bind looks up each id in a fixed order, stops at the first
 * that is missing and throws, naming it. The toolbar is handled differently: it is found as a
 * plain View and handed to LayoutToolbarBinding.bind, so callers get a nested binding for it
 * instead of a view. Once built, the object never changes and exposes everything as public final
 * fields.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so bind is the only way to build one, and each view field holds a
 * non-null view found under the same root.
 */
public final class BuyAirtimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBuyAirtime;

  @NonNull
  public final EditText edtAirtimeAmt;

  @NonNull
  public final EditText edtPhonenumber;

  @NonNull
  public final CircleImageView imgContact;

  @NonNull
  public final CircleImageView imgProvidersCountry;

  @NonNull
  public final ImageView imgSmileyAmount;

  @NonNull
  public final LinearLayout llCountries;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llPaymentMode;

  @NonNull
  public final MaterialBetterSpinner materialCountries;

  @NonNull
  public final MaterialBetterSpinner materialPaymentMode;

  @NonNull
  public final RecyclerView reclAmounts;

  @NonNull
  public final RecyclerView reclHistory;

  @NonNull
  public final RecyclerView reclPrevPhones;

  @NonNull
  public final RecyclerView reclProviders;

  /**
   * Holds a LayoutToolbarBinding rather than a View, so code reaches the toolbar through that
   * binding.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarBuyAirtime;

  @NonNull
  public final Txt txtBalance;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtDiscountLabel;

  @NonNull
  public final TextView txtHistoryLogistics;

  @NonNull
  public final TextView txtProvider;

  @NonNull
  public final TextView txtRecent;

  @NonNull
  public final TextView txtSendTo;

  /**
   * Plain assignment only; bind has already checked every view and built the toolbar binding.
   */
  private BuyAirtimeBinding(@NonNull LinearLayout rootView, @NonNull Button buttonBuyAirtime,
      @NonNull EditText edtAirtimeAmt, @NonNull EditText edtPhonenumber,
      @NonNull CircleImageView imgContact, @NonNull CircleImageView imgProvidersCountry,
      @NonNull ImageView imgSmileyAmount, @NonNull LinearLayout llCountries,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llPaymentMode,
      @NonNull MaterialBetterSpinner materialCountries,
      @NonNull MaterialBetterSpinner materialPaymentMode, @NonNull RecyclerView reclAmounts,
      @NonNull RecyclerView reclHistory, @NonNull RecyclerView reclPrevPhones,
      @NonNull RecyclerView reclProviders, @NonNull LayoutToolbarBinding toolbarBuyAirtime,
      @NonNull Txt txtBalance, @NonNull TextView txtDiscount, @NonNull TextView txtDiscountLabel,
      @NonNull TextView txtHistoryLogistics, @NonNull TextView txtProvider,
      @NonNull TextView txtRecent, @NonNull TextView txtSendTo) {
    this.rootView = rootView;
    this.buttonBuyAirtime = buttonBuyAirtime;
    this.edtAirtimeAmt = edtAirtimeAmt;
    this.edtPhonenumber = edtPhonenumber;
    this.imgContact = imgContact;
    this.imgProvidersCountry = imgProvidersCountry;
    this.imgSmileyAmount = imgSmileyAmount;
    this.llCountries = llCountries;
    this.llDiscount = llDiscount;
    this.llPaymentMode = llPaymentMode;
    this.materialCountries = materialCountries;
    this.materialPaymentMode = materialPaymentMode;
    this.reclAmounts = reclAmounts;
    this.reclHistory = reclHistory;
    this.reclPrevPhones = reclPrevPhones;
    this.reclProviders = reclProviders;
    this.toolbarBuyAirtime = toolbarBuyAirtime;
    this.txtBalance = txtBalance;
    this.txtDiscount = txtDiscount;
    this.txtDiscountLabel = txtDiscountLabel;
    this.txtHistoryLogistics = txtHistoryLogistics;
    this.txtProvider = txtProvider;
    this.txtRecent = txtRecent;
    this.txtSendTo = txtSendTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyAirtimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params; the caller adds
    // getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyAirtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the layout's own root; any attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.buy_airtime, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyAirtimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // id is overwritten before every lookup, so when a lookup fails and breaks out, id still holds
    // the failing view's id for the message below. With several absent, the first in this order
    // wins: if reclHistory and txtRecent are both missing, reclHistory is reported.
    missingId: {
      id = R.id.buttonBuyAirtime;
      // findChildViewById is generic, so this assignment casts the found view to Button. A view of
      // another class at this id fails with ClassCastException, not with the missing-view error.
      Button buttonBuyAirtime = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyAirtime == null) {
        break missingId;
      }

      id = R.id.edtAirtimeAmt;
      EditText edtAirtimeAmt = ViewBindings.findChildViewById(rootView, id);
      if (edtAirtimeAmt == null) {
        break missingId;
      }

      id = R.id.edtPhonenumber;
      EditText edtPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhonenumber == null) {
        break missingId;
      }

      id = R.id.imgContact;
      CircleImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.imgProvidersCountry;
      CircleImageView imgProvidersCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgProvidersCountry == null) {
        break missingId;
      }

      id = R.id.imgSmileyAmount;
      ImageView imgSmileyAmount = ViewBindings.findChildViewById(rootView, id);
      if (imgSmileyAmount == null) {
        break missingId;
      }

      id = R.id.llCountries;
      LinearLayout llCountries = ViewBindings.findChildViewById(rootView, id);
      if (llCountries == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.llPaymentMode;
      LinearLayout llPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMode == null) {
        break missingId;
      }

      id = R.id.materialCountries;
      MaterialBetterSpinner materialCountries = ViewBindings.findChildViewById(rootView, id);
      if (materialCountries == null) {
        break missingId;
      }

      id = R.id.materialPaymentMode;
      MaterialBetterSpinner materialPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (materialPaymentMode == null) {
        break missingId;
      }

      id = R.id.reclAmounts;
      RecyclerView reclAmounts = ViewBindings.findChildViewById(rootView, id);
      if (reclAmounts == null) {
        break missingId;
      }

      id = R.id.reclHistory;
      RecyclerView reclHistory = ViewBindings.findChildViewById(rootView, id);
      if (reclHistory == null) {
        break missingId;
      }

      id = R.id.reclPrevPhones;
      RecyclerView reclPrevPhones = ViewBindings.findChildViewById(rootView, id);
      if (reclPrevPhones == null) {
        break missingId;
      }

      id = R.id.reclProviders;
      RecyclerView reclProviders = ViewBindings.findChildViewById(rootView, id);
      if (reclProviders == null) {
        break missingId;
      }

      // This id is spelled with underscores, unlike the field name; the view is held as a plain
      // View because it is wrapped next rather than stored directly.
      id = R.id.toolbar_buy_airtime;
      View toolbarBuyAirtime = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBuyAirtime == null) {
        break missingId;
      }
      // Anything this call throws leaves bind directly, bypassing the missing-id message below. It
      // runs before the remaining lookups, so the toolbar binding is built even when a later view
      // such as txtBalance is missing and the call then throws.
      LayoutToolbarBinding binding_toolbarBuyAirtime = LayoutToolbarBinding.bind(toolbarBuyAirtime);

      id = R.id.txtBalance;
      // The generic lookup casts to the project's Txt type, so the layout must place a Txt at this
      // id, or the assignment throws ClassCastException.
      Txt txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtDiscount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtDiscountLabel;
      TextView txtDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountLabel == null) {
        break missingId;
      }

      id = R.id.txtHistoryLogistics;
      TextView txtHistoryLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryLogistics == null) {
        break missingId;
      }

      id = R.id.txtProvider;
      TextView txtProvider = ViewBindings.findChildViewById(rootView, id);
      if (txtProvider == null) {
        break missingId;
      }

      id = R.id.txtRecent;
      TextView txtRecent = ViewBindings.findChildViewById(rootView, id);
      if (txtRecent == null) {
        break missingId;
      }

      id = R.id.txtSendTo;
      TextView txtSendTo = ViewBindings.findChildViewById(rootView, id);
      if (txtSendTo == null) {
        break missingId;
      }

      // Runs only once all twenty-three children are found; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new BuyAirtimeBinding((LinearLayout) rootView, buttonBuyAirtime, edtAirtimeAmt,
          edtPhonenumber, imgContact, imgProvidersCountry, imgSmileyAmount, llCountries, llDiscount,
          llPaymentMode, materialCountries, materialPaymentMode, reclAmounts, reclHistory,
          reclPrevPhones, reclProviders, binding_toolbarBuyAirtime, txtBalance, txtDiscount,
          txtDiscountLabel, txtHistoryLogistics, txtProvider, txtRecent, txtSendTo);
    }
    // Reached only by a break; getResourceName turns the int id into its package:type/entry name
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
