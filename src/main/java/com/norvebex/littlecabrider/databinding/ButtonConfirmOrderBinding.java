/*
 * Gives typed, non-null access to the thirteen child views of the button_confirm_order layout,
 * whose root must be a LinearLayout. Either inflate overload inflates the layout and hands the new
 * root to bind. bind looks up every child by id in a fixed order and builds the object only when
 * all are found; otherwise it throws, naming the first missing id. Callers then read the public
 * final view fields, and add getRoot() to their hierarchy when it was not attached during
 * inflation.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * The constructor is private, so instances come only from bind, and each field is set once to a
 * view found under the same root.
 */
public final class ButtonConfirmOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardConfirm;

  @NonNull
  public final CardView cardHistory;

  @NonNull
  public final CardView cardPercentageOffer;

  @NonNull
  public final CheckBox checkboxTerms;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final LinearLayout llProductDiscount;

  @NonNull
  public final LinearLayout rlTerms;

  @NonNull
  public final TextView textViewTermsConditions;

  @NonNull
  public final TextView txtDismiss;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtOkay;

  @NonNull
  public final TextView txtPercentageOffer;

  @NonNull
  public final TextView txtProductDiscount;

  /**
   * Only stores references; every lookup and null check has already happened in bind.
   */
  private ButtonConfirmOrderBinding(@NonNull LinearLayout rootView, @NonNull CardView cardConfirm,
      @NonNull CardView cardHistory, @NonNull CardView cardPercentageOffer,
      @NonNull CheckBox checkboxTerms, @NonNull ImageView imgHistory,
      @NonNull LinearLayout llProductDiscount, @NonNull LinearLayout rlTerms,
      @NonNull TextView textViewTermsConditions, @NonNull TextView txtDismiss,
      @NonNull TextView txtMessage, @NonNull TextView txtOkay, @NonNull TextView txtPercentageOffer,
      @NonNull TextView txtProductDiscount) {
    this.rootView = rootView;
    this.cardConfirm = cardConfirm;
    this.cardHistory = cardHistory;
    this.cardPercentageOffer = cardPercentageOffer;
    this.checkboxTerms = checkboxTerms;
    this.imgHistory = imgHistory;
    this.llProductDiscount = llProductDiscount;
    this.rlTerms = rlTerms;
    this.textViewTermsConditions = textViewTermsConditions;
    this.txtDismiss = txtDismiss;
    this.txtMessage = txtMessage;
    this.txtOkay = txtOkay;
    this.txtPercentageOffer = txtPercentageOffer;
    this.txtProductDiscount = txtProductDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached; the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root itself and
    // not the parent; passing parent still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.button_confirm_order, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonConfirmOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Each lookup first writes its id to id, so after a break the variable names the view that was
    // not found. With several missing, the earliest in this order is reported: if both txtOkay and
    // txtDismiss are absent, txtDismiss is named.
    missingId: {
      id = R.id.cardConfirm;
      // findChildViewById searches the descendants of rootView, not rootView itself, so an id set
      // on the root does not satisfy this check.
      CardView cardConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardConfirm == null) {
        break missingId;
      }

      id = R.id.cardHistory;
      CardView cardHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardHistory == null) {
        break missingId;
      }

      id = R.id.cardPercentageOffer;
      CardView cardPercentageOffer = ViewBindings.findChildViewById(rootView, id);
      if (cardPercentageOffer == null) {
        break missingId;
      }

      id = R.id.checkboxTerms;
      CheckBox checkboxTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTerms == null) {
        break missingId;
      }

      id = R.id.imgHistory;
      ImageView imgHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.llProductDiscount;
      LinearLayout llProductDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llProductDiscount == null) {
        break missingId;
      }

      id = R.id.rlTerms;
      LinearLayout rlTerms = ViewBindings.findChildViewById(rootView, id);
      if (rlTerms == null) {
        break missingId;
      }

      id = R.id.textViewTermsConditions;
      TextView textViewTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (textViewTermsConditions == null) {
        break missingId;
      }

      id = R.id.txtDismiss;
      TextView txtDismiss = ViewBindings.findChildViewById(rootView, id);
      if (txtDismiss == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtOkay;
      TextView txtOkay = ViewBindings.findChildViewById(rootView, id);
      if (txtOkay == null) {
        break missingId;
      }

      id = R.id.txtPercentageOffer;
      TextView txtPercentageOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentageOffer == null) {
        break missingId;
      }

      id = R.id.txtProductDiscount;
      TextView txtProductDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtProductDiscount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout; it runs only
      // after all thirteen views are found.
      return new ButtonConfirmOrderBinding((LinearLayout) rootView, cardConfirm, cardHistory,
          cardPercentageOffer, checkboxTerms, imgHistory, llProductDiscount, rlTerms,
          textViewTermsConditions, txtDismiss, txtMessage, txtOkay, txtPercentageOffer,
          txtProductDiscount);
    }
    // Reached only through a break; getResourceName turns the int id into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
