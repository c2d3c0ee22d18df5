/*
 * Binds the layout_umi view tree, rooted at a LinearLayout, to twenty-nine required child views:
 * text inputs, images, ten nested containers, a MaterialBetterSpinner, a RecyclerView and text
 * labels. The inflate overloads build the tree and pass its root to bind, which looks up each id
 * in a fixed order. The private constructor only stores the results, so a returned binding never
 * holds a null field. A missing id stops binding at the first gap with a NullPointerException
 * naming that id, and a view of the wrong type fails with a ClassCastException at its lookup.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/**
 * Holds direct references into one inflated tree, so a binding belongs to the root that getRoot
 * returns; each call to inflate produces a separate tree and a separate set of references.
 */
public final class LayoutUmiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The EditText fields are fixed references only; this class stores no text, so values must be
   * read from the views themselves.
   */
  @NonNull
  public final EditText edtMerchantAmount;

  @NonNull
  public final EditText edtMerchantCode;

  @NonNull
  public final EditText edtMerchantReference;

  @NonNull
  public final EditText edtPromoCode;

  @NonNull
  public final ImageView imgMerchantLogo;

  @NonNull
  public final ImageView imgMerchantQR;

  @NonNull
  public final ImageView imgRefreshBalance;

  @NonNull
  public final ImageView imgSplitBill;

  @NonNull
  public final ImageView imgUmi;

  @NonNull
  public final LinearLayout llExtraFields;

  @NonNull
  public final LinearLayout llMerchantAmount;

  /**
   * Typed RelativeLayout despite the ll prefix it shares with the LinearLayout fields; the layout
   * element with this id must be a RelativeLayout for bind to succeed.
   */
  @NonNull
  public final RelativeLayout llMerchantCode;

  @NonNull
  public final LinearLayout llMerchantDetails;

  @NonNull
  public final LinearLayout llMerchantReference;

  @NonNull
  public final LinearLayout llPaymentMode;

  @NonNull
  public final LinearLayout llRefreshBalance;

  @NonNull
  public final LinearLayout llSplitBill;

  @NonNull
  public final LinearLayout llUmi;

  /**
   * Typed as MaterialBetterSpinner from the betterspinner library, so the element with the id
   * materialPaymentMode must be that class or a subclass. This class only locates it and sets
   * nothing on it.
   */
  @NonNull
  public final MaterialBetterSpinner materialPaymentMode;

  /**
   * Only located here; this class sets no adapter or layout manager on the RecyclerView.
   */
  @NonNull
  public final RecyclerView reclNearbyMerchants;

  @NonNull
  public final RelativeLayout rlPromo;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtLoadWallet;

  @NonNull
  public final TextView txtMerchantName;

  @NonNull
  public final TextView txtMerchantPayment;

  @NonNull
  public final TextView txtNearbyMerchants;

  @NonNull
  public final TextView txtRefreshBalance;

  @NonNull
  public final TextView txtSplitBill;

  @NonNull
  public final TextView txtValidateMerchant;

  /**
   * Parameters follow the order of the field declarations, and bind passes them by position.
   * Reordering either list needs the matching change in the call in bind, where swapping two views
   * of the same type would still compile and put a view into the wrong field.
   */
  private LayoutUmiBinding(@NonNull LinearLayout rootView, @NonNull EditText edtMerchantAmount,
      @NonNull EditText edtMerchantCode, @NonNull EditText edtMerchantReference,
      @NonNull EditText edtPromoCode, @NonNull ImageView imgMerchantLogo,
      @NonNull ImageView imgMerchantQR, @NonNull ImageView imgRefreshBalance,
      @NonNull ImageView imgSplitBill, @NonNull ImageView imgUmi, @NonNull LinearLayout llExtraFields,
      @NonNull LinearLayout llMerchantAmount, @NonNull RelativeLayout llMerchantCode,
      @NonNull LinearLayout llMerchantDetails, @NonNull LinearLayout llMerchantReference,
      @NonNull LinearLayout llPaymentMode, @NonNull LinearLayout llRefreshBalance,
      @NonNull LinearLayout llSplitBill, @NonNull LinearLayout llUmi,
      @NonNull MaterialBetterSpinner materialPaymentMode, @NonNull RecyclerView reclNearbyMerchants,
      @NonNull RelativeLayout rlPromo, @NonNull TextView txtConfirm,
      @NonNull TextView txtLoadWallet, @NonNull TextView txtMerchantName,
      @NonNull TextView txtMerchantPayment, @NonNull TextView txtNearbyMerchants,
      @NonNull TextView txtRefreshBalance, @NonNull TextView txtSplitBill,
      @NonNull TextView txtValidateMerchant) {
    this.rootView = rootView;
    this.edtMerchantAmount = edtMerchantAmount;
    this.edtMerchantCode = edtMerchantCode;
    this.edtMerchantReference = edtMerchantReference;
    this.edtPromoCode = edtPromoCode;
    this.imgMerchantLogo = imgMerchantLogo;
    this.imgMerchantQR = imgMerchantQR;
    this.imgRefreshBalance = imgRefreshBalance;
    this.imgSplitBill = imgSplitBill;
    this.imgUmi = imgUmi;
    this.llExtraFields = llExtraFields;
    this.llMerchantAmount = llMerchantAmount;
    this.llMerchantCode = llMerchantCode;
    this.llMerchantDetails = llMerchantDetails;
    this.llMerchantReference = llMerchantReference;
    this.llPaymentMode = llPaymentMode;
    this.llRefreshBalance = llRefreshBalance;
    this.llSplitBill = llSplitBill;
    this.llUmi = llUmi;
    this.materialPaymentMode = materialPaymentMode;
    this.reclNearbyMerchants = reclNearbyMerchants;
    this.rlPromo = rlPromo;
    this.txtConfirm = txtConfirm;
    this.txtLoadWallet = txtLoadWallet;
    this.txtMerchantName = txtMerchantName;
    this.txtMerchantPayment = txtMerchantPayment;
    this.txtNearbyMerchants = txtNearbyMerchants;
    this.txtRefreshBalance = txtRefreshBalance;
    this.txtSplitBill = txtSplitBill;
    this.txtValidateMerchant = txtValidateMerchant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUmiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which gives a detached root whose root-element layout
    // attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's root View itself, which bind needs.
    // Attaching, when requested, happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_umi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already in the parent before bind runs, so a
    // missing view throws after the parent has gained the new child.
    return bind(root);
  }

  @NonNull
  public static LayoutUmiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup first writes its id into id, so a break leaves the failing id behind for the
    // error message; the order below is the order in which missing views are reported.
    missingId: {
      id = R.id.edtMerchantAmount;
      // ViewBindings.findChildViewById searches below rootView and yields null when no descendant
      // has the id. Assigning its generic result to the declared type throws a ClassCastException
      // if the view is of another class.
      EditText edtMerchantAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtMerchantAmount == null) {
        break missingId;
      }

      id = R.id.edtMerchantCode;
      EditText edtMerchantCode = ViewBindings.findChildViewById(rootView, id);
      if (edtMerchantCode == null) {
        break missingId;
      }

      id = R.id.edtMerchantReference;
      EditText edtMerchantReference = ViewBindings.findChildViewById(rootView, id);
      if (edtMerchantReference == null) {
        break missingId;
      }

      id = R.id.edtPromoCode;
      EditText edtPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPromoCode == null) {
        break missingId;
      }

      id = R.id.imgMerchantLogo;
      ImageView imgMerchantLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgMerchantLogo == null) {
        break missingId;
      }

      id = R.id.imgMerchantQR;
      ImageView imgMerchantQR = ViewBindings.findChildViewById(rootView, id);
      if (imgMerchantQR == null) {
        break missingId;
      }

      id = R.id.imgRefreshBalance;
      ImageView imgRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (imgRefreshBalance == null) {
        break missingId;
      }

      id = R.id.imgSplitBill;
      ImageView imgSplitBill = ViewBindings.findChildViewById(rootView, id);
      if (imgSplitBill == null) {
        break missingId;
      }

      id = R.id.imgUmi;
      ImageView imgUmi = ViewBindings.findChildViewById(rootView, id);
      if (imgUmi == null) {
        break missingId;
      }

      id = R.id.llExtraFields;
      LinearLayout llExtraFields = ViewBindings.findChildViewById(rootView, id);
      if (llExtraFields == null) {
        break missingId;
      }

      id = R.id.llMerchantAmount;
      LinearLayout llMerchantAmount = ViewBindings.findChildViewById(rootView, id);
      if (llMerchantAmount == null) {
        break missingId;
      }

      id = R.id.llMerchantCode;
      RelativeLayout llMerchantCode = ViewBindings.findChildViewById(rootView, id);
      if (llMerchantCode == null) {
        break missingId;
      }

      id = R.id.llMerchantDetails;
      LinearLayout llMerchantDetails = ViewBindings.findChildViewById(rootView, id);
      if (llMerchantDetails == null) {
        break missingId;
      }

      id = R.id.llMerchantReference;
      LinearLayout llMerchantReference = ViewBindings.findChildViewById(rootView, id);
      if (llMerchantReference == null) {
        break missingId;
      }

      id = R.id.llPaymentMode;
      LinearLayout llPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMode == null) {
        break missingId;
      }

      id = R.id.llRefreshBalance;
      LinearLayout llRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (llRefreshBalance == null) {
        break missingId;
      }

      id = R.id.llSplitBill;
      LinearLayout llSplitBill = ViewBindings.findChildViewById(rootView, id);
      if (llSplitBill == null) {
        break missingId;
      }

      id = R.id.llUmi;
      LinearLayout llUmi = ViewBindings.findChildViewById(rootView, id);
      if (llUmi == null) {
        break missingId;
      }

      id = R.id.materialPaymentMode;
      MaterialBetterSpinner materialPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (materialPaymentMode == null) {
        break missingId;
      }

      id = R.id.reclNearbyMerchants;
      // The lookup matches only by id and type; the RecyclerView's items, adapter and scrolling
      // are left entirely to the caller.
      RecyclerView reclNearbyMerchants = ViewBindings.findChildViewById(rootView, id);
      if (reclNearbyMerchants == null) {
        break missingId;
      }

      id = R.id.rlPromo;
      RelativeLayout rlPromo = ViewBindings.findChildViewById(rootView, id);
      if (rlPromo == null) {
        break missingId;
      }

      id = R.id.txtConfirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txtLoadWallet;
      TextView txtLoadWallet = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadWallet == null) {
        break missingId;
      }

      id = R.id.txtMerchantName;
      TextView txtMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (txtMerchantName == null) {
        break missingId;
      }

      id = R.id.txtMerchantPayment;
      TextView txtMerchantPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtMerchantPayment == null) {
        break missingId;
      }

      id = R.id.txtNearbyMerchants;
      TextView txtNearbyMerchants = ViewBindings.findChildViewById(rootView, id);
      if (txtNearbyMerchants == null) {
        break missingId;
      }

      id = R.id.txtRefreshBalance;
      TextView txtRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtRefreshBalance == null) {
        break missingId;
      }

      id = R.id.txtSplitBill;
      TextView txtSplitBill = ViewBindings.findChildViewById(rootView, id);
      if (txtSplitBill == null) {
        break missingId;
      }

      id = R.id.txtValidateMerchant;
      TextView txtValidateMerchant = ViewBindings.findChildViewById(rootView, id);
      if (txtValidateMerchant == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups found a view; the cast of rootView throws a
      // ClassCastException if bind is given a root that is not a LinearLayout.
      return new LayoutUmiBinding((LinearLayout) rootView, edtMerchantAmount, edtMerchantCode,
          edtMerchantReference, edtPromoCode, imgMerchantLogo, imgMerchantQR, imgRefreshBalance,
          imgSplitBill, imgUmi, llExtraFields, llMerchantAmount, llMerchantCode, llMerchantDetails,
          llMerchantReference, llPaymentMode, llRefreshBalance, llSplitBill, llUmi,
          materialPaymentMode, reclNearbyMerchants, rlPromo, txtConfirm, txtLoadWallet,
          txtMerchantName, txtMerchantPayment, txtNearbyMerchants, txtRefreshBalance, txtSplitBill,
          txtValidateMerchant);
    }
    // Example: with edtMerchantAmount present and edtMerchantCode absent, the block exits after
    // the second lookup with id set to the edtMerchantCode id. getResourceName turns that id into
    // its full resource name, with package, type and entry, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means inflate and bind never hand back a binding
    // with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
