/*
 * Binds the withdraw layout, whose LinearLayout root holds fourteen views: text buttons and
 * labels, a card, three images, a country-code row, amount and phone-number edit fields, and a
 * plain View. Inflation goes through the inflate overloads into bind, or a caller passes an
 * existing tree straight to bind. bind looks up each id in turn, stops at the first miss and
 * reports it, and otherwise passes all fourteen views to the private constructor. The public final
 * fields then give null-free access for the life of the binding, with no further lookups.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ActivityBritamWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPolicies;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final ImageView imgViewDownPayment;

  /**
   * A LinearLayout found by id inside the tree, separate from the root LinearLayout held in
   * rootView.
   */
  @NonNull
  public final LinearLayout llCountryCodePayment;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView txtActualBalance;

  /**
   * Here the amount field is a plain EditText, so any EditText subclass in the layout satisfies
   * the cast in bind.
   */
  @NonNull
  public final EditText txtAmount;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtDisclaimer;

  @NonNull
  public final TextView txtFunctionName;

  @NonNull
  public final EditText txtPhoneNumber;

  /**
   * Typed only as View, so whatever widget carries this id is accepted, and its lookup can fail
   * only by being absent, never by type.
   */
  @NonNull
  public final View view;

  /**
   * Argument order must match the call at the end of bind; several arguments share a type
   * (TextView, ImageView, EditText), so a swap would still compile but bind the wrong views.
   */
  private ActivityBritamWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPolicies, @NonNull CardView cardView, @NonNull ImageView imgBack,
      @NonNull ImageView imgFlag, @NonNull ImageView imgViewDownPayment,
      @NonNull LinearLayout llCountryCodePayment, @NonNull TextView text,
      @NonNull TextView txtActualBalance, @NonNull EditText txtAmount, @NonNull TextView txtCode,
      @NonNull TextView txtDisclaimer, @NonNull TextView txtFunctionName,
      @NonNull EditText txtPhoneNumber, @NonNull View view) {
    this.rootView = rootView;
    this.btnPolicies = btnPolicies;
    this.cardView = cardView;
    this.imgBack = imgBack;
    this.imgFlag = imgFlag;
    this.imgViewDownPayment = imgViewDownPayment;
    this.llCountryCodePayment = llCountryCodePayment;
    this.text = text;
    this.txtActualBalance = txtActualBalance;
    this.txtAmount = txtAmount;
    this.txtCode = txtCode;
    this.txtDisclaimer = txtDisclaimer;
    this.txtFunctionName = txtFunctionName;
    this.txtPhoneNumber = txtPhoneNumber;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBritamWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBritamWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_britam_withdraw, parent, false);
    // Needs a non-null parent; the inflate call above already received the same parent, but only
    // for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBritamWithdrawBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out with its id for the error below.
    int id;
    // Fourteen checks run in sequence, and each assigns id before searching, so the error path
    // always reports the id that actually failed.
    missingId: {
      id = R.id.btnPolicies;
      TextView btnPolicies = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicies == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgFlag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      // The resource ids imgViewDown_Payment and llCountryCode_Payment contain underscores, which
      // the matching field names drop.
      id = R.id.imgViewDown_Payment;
      ImageView imgViewDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (imgViewDownPayment == null) {
        break missingId;
      }

      id = R.id.llCountryCode_Payment;
      LinearLayout llCountryCodePayment = ViewBindings.findChildViewById(rootView, id);
      if (llCountryCodePayment == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.txtActualBalance;
      TextView txtActualBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtActualBalance == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      EditText txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtCode;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtDisclaimer;
      TextView txtDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (txtDisclaimer == null) {
        break missingId;
      }

      id = R.id.txtFunctionName;
      TextView txtFunctionName = ViewBindings.findChildViewById(rootView, id);
      if (txtFunctionName == null) {
        break missingId;
      }

      id = R.id.txtPhoneNumber;
      EditText txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      // The search covers rootView's descendants, so the root's own id never counts as a match
      // here.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null; the root cast assumes a
      // LinearLayout root and throws ClassCastException for any other root type.
      return new ActivityBritamWithdrawBinding((LinearLayout) rootView, btnPolicies, cardView,
          imgBack, imgFlag, imgViewDownPayment, llCountryCodePayment, text, txtActualBalance,
          txtAmount, txtCode, txtDisclaimer, txtFunctionName, txtPhoneNumber, view);
    }
    // For example, if txtPhoneNumber is the only view absent, the thirteen earlier checks pass and
    // the message carries txtPhoneNumber's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
