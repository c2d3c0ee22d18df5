/*
 * Binds the views of the item_universal_wallet_vouchers layout to typed fields, so callers can
 * reach them without repeated ID lookups. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an already inflated view straight to bind.
 * bind casts the root to CardView and resolves each listed descendant, then hands all of them to
 * the private constructor, so a returned binding never holds a null field. If any descendant is
 * absent, construction stops with a NullPointerException naming that view's resource.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

/**
 * Instances come only from bind, because the constructor is private; each public field refers to a
 * view inside the inflated tree.
 */
public final class ItemUniversalWalletVouchersBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as cardUniversal, since bind passes the root view
   * for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardApprove;

  @NonNull
  public final CardView cardProgressBar;

  @NonNull
  public final CardView cardReject;

  /**
   * Holds the root CardView itself rather than a descendant, which is why bind never looks it up
   * by ID.
   */
  @NonNull
  public final CardView cardUniversal;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llSupervise;

  @NonNull
  public final LinearLayout llUserDetails;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtApplicationDate;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtMobileNumber;

  @NonNull
  public final TextView txtReason;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only stores references; every null check has already happened in bind before this runs.
   */
  private ItemUniversalWalletVouchersBinding(@NonNull CardView rootView,
      @NonNull CardView cardApprove, @NonNull CardView cardProgressBar,
      @NonNull CardView cardReject, @NonNull CardView cardUniversal, @NonNull ImageView imgFav,
      @NonNull ImageView imgIcon, @NonNull LinearLayout llItem, @NonNull LinearLayout llSupervise,
      @NonNull LinearLayout llUserDetails, @NonNull TextView txtAmount,
      @NonNull TextView txtApplicationDate, @NonNull TextView txtDescription,
      @NonNull TextView txtMobileNumber, @NonNull TextView txtReason, @NonNull TextView txtStatus,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardApprove = cardApprove;
    this.cardProgressBar = cardProgressBar;
    this.cardReject = cardReject;
    this.cardUniversal = cardUniversal;
    this.imgFav = imgFav;
    this.imgIcon = imgIcon;
    this.llItem = llItem;
    this.llSupervise = llSupervise;
    this.llUserDetails = llUserDetails;
    this.txtAmount = txtAmount;
    this.txtApplicationDate = txtApplicationDate;
    this.txtDescription = txtDescription;
    this.txtMobileNumber = txtMobileNumber;
    this.txtReason = txtReason;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies LayoutParams for the root element,
   * and nothing is attached.
   */
  @NonNull
  public static ItemUniversalWalletVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUniversalWalletVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent still supplies LayoutParams but inflate returns the
    // layout's own root; with true it would return parent, and bind would then search the wrong
    // view.
    View root = inflater.inflate(R.layout.item_universal_wallet_vouchers, parent, false);
    // Attaching is done by hand, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUniversalWalletVouchersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the first one
      // checked, e.g. cardApprove rather than txtTitle.
      id = R.id.cardApprove;
      CardView cardApprove = ViewBindings.findChildViewById(rootView, id);
      if (cardApprove == null) {
        break missingId;
      }

      id = R.id.cardProgressBar;
      CardView cardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressBar == null) {
        break missingId;
      }

      id = R.id.cardReject;
      CardView cardReject = ViewBindings.findChildViewById(rootView, id);
      if (cardReject == null) {
        break missingId;
      }

      // The root itself serves as cardUniversal; if the layout root is not a CardView, this cast
      // throws ClassCastException instead of the missing-view error.
      CardView cardUniversal = (CardView) rootView;

      id = R.id.imgFav;
      ImageView imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.llSupervise;
      LinearLayout llSupervise = ViewBindings.findChildViewById(rootView, id);
      if (llSupervise == null) {
        break missingId;
      }

      id = R.id.llUserDetails;
      LinearLayout llUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (llUserDetails == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtApplicationDate;
      TextView txtApplicationDate = ViewBindings.findChildViewById(rootView, id);
      if (txtApplicationDate == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtMobileNumber;
      TextView txtMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileNumber == null) {
        break missingId;
      }

      id = R.id.txtReason;
      TextView txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field.
      return new ItemUniversalWalletVouchersBinding((CardView) rootView, cardApprove,
          cardProgressBar, cardReject, cardUniversal, imgFav, imgIcon, llItem, llSupervise,
          llUserDetails, txtAmount, txtApplicationDate, txtDescription, txtMobileNumber, txtReason,
          txtStatus, txtTitle);
    }
    // id still holds the ID whose lookup failed. getResourceName renders it as package:type/entry,
    // e.g. "com.norvebex.littlecabrider:id/txtTitle" for a missing txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means the caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
