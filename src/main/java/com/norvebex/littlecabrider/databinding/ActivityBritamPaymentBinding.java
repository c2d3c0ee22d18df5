/*
 * Binds the activity_britam_payment layout to nine typed, final child fields: text views, two
 * EditTexts, an ImageView, a MaterialBetterSpinner and a plain View. inflate creates the tree and
 * calls bind, and bind finds every child by ID and either returns a complete binding or throws
 * naming the first absent one. The root is a LinearLayout that is reached only through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public final class ActivityBritamPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView imgBack;

  /**
   * Stored as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View scrollIndicatorUp;

  @NonNull
  public final MaterialBetterSpinner spnDuration;

  @NonNull
  public final TextView tvTargetDate;

  @NonNull
  public final TextView tvWalletName;

  @NonNull
  public final EditText txtAmount;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final EditText txtWalletName;

  /**
   * Called only from bind after all nine lookups succeed, so every field is non-null.
   */
  private ActivityBritamPaymentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull ImageView imgBack, @NonNull View scrollIndicatorUp,
      @NonNull MaterialBetterSpinner spnDuration, @NonNull TextView tvTargetDate,
      @NonNull TextView tvWalletName, @NonNull EditText txtAmount, @NonNull TextView txtProductName,
      @NonNull EditText txtWalletName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imgBack = imgBack;
    this.scrollIndicatorUp = scrollIndicatorUp;
    this.spnDuration = spnDuration;
    this.tvTargetDate = tvTargetDate;
    this.tvWalletName = tvWalletName;
    this.txtAmount = txtAmount;
    this.txtProductName = txtProductName;
    this.txtWalletName = txtWalletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBritamPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the view is added to parent after inflation; parent must then be
   * non-null or addView throws.
   */
  @NonNull
  public static ActivityBritamPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_britam_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBritamPaymentBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.scrollIndicatorUp;
      // The target type is just View, so any view with this ID is accepted.
      View scrollIndicatorUp = ViewBindings.findChildViewById(rootView, id);
      if (scrollIndicatorUp == null) {
        break missingId;
      }

      id = R.id.spnDuration;
      MaterialBetterSpinner spnDuration = ViewBindings.findChildViewById(rootView, id);
      if (spnDuration == null) {
        break missingId;
      }

      id = R.id.tvTargetDate;
      TextView tvTargetDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetDate == null) {
        break missingId;
      }

      id = R.id.tvWalletName;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      EditText txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txtWalletName;
      EditText txtWalletName = ViewBindings.findChildViewById(rootView, id);
      if (txtWalletName == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass; a non-LinearLayout root throws
      // ClassCastException rather than the missing-view error.
      return new ActivityBritamPaymentBinding((LinearLayout) rootView, btnSubmit, imgBack,
          scrollIndicatorUp, spnDuration, tvTargetDate, tvWalletName, txtAmount, txtProductName,
          txtWalletName);
    }
    // Runs only after a break. It resolves the saved ID, for example to
    // com.norvebex.littlecabrider:id/btnSubmit, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
