/*
 * Wraps an inflated R.layout.dialog_bottomsheet_test view tree and exposes its twenty-one required
 * children as typed final fields. Both inflate overloads inflate the layout and pass its root to
 * bind. Callers can also call bind directly on a view they inflated themselves. bind looks up
 * every child by id and only then calls the private constructor, so an instance never has a null
 * field. A missing child makes bind throw instead of returning a partial object, and getRoot hands
 * back the NestedScrollView the children were searched under.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public final class DialogBottomsheetTestBinding implements ViewBinding {
  /**
   * The view bind received, kept with its NestedScrollView type so getRoot can return it without a
   * cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field holds the child bind found for the R.id of the same name; construction
   * happens only after every lookup succeeded, so none is null.
   */
  @NonNull
  public final CardView cardConfirmRide;

  @NonNull
  public final CheckBox checkboxTerms;

  @NonNull
  public final EditText edtEbikePromoCode;

  @NonNull
  public final ImageView imgRefreshBalance;

  @NonNull
  public final RelativeLayout llPromo;

  @NonNull
  public final LinearLayout llRefreshBalance;

  @NonNull
  public final RecyclerView reclDevices;

  @NonNull
  public final RecyclerView reclOptions;

  @NonNull
  public final LinearLayout rlTerms;

  /**
   * Typed as MaterialBetterSpinner, so the view under this id must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialBetterSpinner spnPayment;

  @NonNull
  public final TextView textViewTermsConditions;

  @NonNull
  public final TextView txtEbikeConfirmPromo;

  @NonNull
  public final TextView txtGrandTotal;

  @NonNull
  public final TextView txtLoadWallet;

  @NonNull
  public final TextView txtMessage;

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
  public final TextView txtTitle;

  /**
   * Private, so bind is the only way to build an instance; it stores the references unchecked and
   * relies on bind having rejected missing views first.
   */
  private DialogBottomsheetTestBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardConfirmRide, @NonNull CheckBox checkboxTerms,
      @NonNull EditText edtEbikePromoCode, @NonNull ImageView imgRefreshBalance,
      @NonNull RelativeLayout llPromo, @NonNull LinearLayout llRefreshBalance,
      @NonNull RecyclerView reclDevices, @NonNull RecyclerView reclOptions,
      @NonNull LinearLayout rlTerms, @NonNull MaterialBetterSpinner spnPayment,
      @NonNull TextView textViewTermsConditions, @NonNull TextView txtEbikeConfirmPromo,
      @NonNull TextView txtGrandTotal, @NonNull TextView txtLoadWallet, @NonNull TextView txtMessage,
      @NonNull TextView txtProductAmount, @NonNull TextView txtProductTotal,
      @NonNull TextView txtPromoCode, @NonNull TextView txtPromoCodeValue,
      @NonNull TextView txtRefreshBalance, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardConfirmRide = cardConfirmRide;
    this.checkboxTerms = checkboxTerms;
    this.edtEbikePromoCode = edtEbikePromoCode;
    this.imgRefreshBalance = imgRefreshBalance;
    this.llPromo = llPromo;
    this.llRefreshBalance = llRefreshBalance;
    this.reclDevices = reclDevices;
    this.reclOptions = reclOptions;
    this.rlTerms = rlTerms;
    this.spnPayment = spnPayment;
    this.textViewTermsConditions = textViewTermsConditions;
    this.txtEbikeConfirmPromo = txtEbikeConfirmPromo;
    this.txtGrandTotal = txtGrandTotal;
    this.txtLoadWallet = txtLoadWallet;
    this.txtMessage = txtMessage;
    this.txtProductAmount = txtProductAmount;
    this.txtProductTotal = txtProductTotal;
    this.txtPromoCode = txtPromoCode;
    this.txtPromoCodeValue = txtPromoCodeValue;
    this.txtRefreshBalance = txtRefreshBalance;
    this.txtTitle = txtTitle;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView so callers get scroll-view methods
   * without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root gets no layout params from a container and
   * stays detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static DialogBottomsheetTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only to build the root's layout params; attaching is a separate
   * addView step, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static DialogBottomsheetTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent, which is
    // the view bind must search and cast.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after it may already have been added to parent, so a missing child still
    // throws with the view left in the hierarchy.
    return bind(root);
  }

  /**
   * Looks up each required id beneath rootView in a fixed order and stops at the first miss, so
   * later ids are never searched. For example, if cardConfirmRide and checkboxTerms are found but
   * edtEbikePromoCode is not, id is left at R.id.edtEbikePromoCode and only that view is named in
   * the exception.
   */
  @NonNull
  public static DialogBottomsheetTestBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.cardConfirmRide;
      CardView cardConfirmRide = ViewBindings.findChildViewById(rootView, id);
      if (cardConfirmRide == null) {
        break missingId;
      }

      id = R.id.checkboxTerms;
      CheckBox checkboxTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTerms == null) {
        break missingId;
      }

      id = R.id.edtEbikePromoCode;
      EditText edtEbikePromoCode = ViewBindings.findChildViewById(rootView, id);
      if (edtEbikePromoCode == null) {
        break missingId;
      }

      id = R.id.imgRefreshBalance;
      ImageView imgRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (imgRefreshBalance == null) {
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

      id = R.id.reclDevices;
      RecyclerView reclDevices = ViewBindings.findChildViewById(rootView, id);
      if (reclDevices == null) {
        break missingId;
      }

      id = R.id.reclOptions;
      RecyclerView reclOptions = ViewBindings.findChildViewById(rootView, id);
      if (reclOptions == null) {
        break missingId;
      }

      id = R.id.rlTerms;
      LinearLayout rlTerms = ViewBindings.findChildViewById(rootView, id);
      if (rlTerms == null) {
        break missingId;
      }

      id = R.id.spnPayment;
      MaterialBetterSpinner spnPayment = ViewBindings.findChildViewById(rootView, id);
      if (spnPayment == null) {
        break missingId;
      }

      id = R.id.textViewTermsConditions;
      TextView textViewTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (textViewTermsConditions == null) {
        break missingId;
      }

      id = R.id.txtEbikeConfirmPromo;
      TextView txtEbikeConfirmPromo = ViewBindings.findChildViewById(rootView, id);
      if (txtEbikeConfirmPromo == null) {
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

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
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

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned non-null; the cast still throws
      // ClassCastException if rootView is not a NestedScrollView.
      return new DialogBottomsheetTestBinding((NestedScrollView) rootView, cardConfirmRide,
          checkboxTerms, edtEbikePromoCode, imgRefreshBalance, llPromo, llRefreshBalance,
          reclDevices, reclOptions, rlTerms, spnPayment, textViewTermsConditions,
          txtEbikeConfirmPromo, txtGrandTotal, txtLoadWallet, txtMessage, txtProductAmount,
          txtProductTotal, txtPromoCode, txtPromoCodeValue, txtRefreshBalance, txtTitle);
    }
    // getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: com.norvebex.littlecabrider:id/edtEbikePromoCode" instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
