/*
 * Binds the lif layout, a LinearLayout root holding five Txt views, to typed final fields. Both
 * inflate overloads inflate without attaching, optionally add the root to parent, and then hand it
 * to bind. bind looks up the five ids and throws a NullPointerException naming the first absent
 * one before any instance is built. A returned binding therefore always has all five fields set.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class LifBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Txt labelLittleReferralCode;

  @NonNull
  public final Txt labelShareAndEarn;

  @NonNull
  public final Txt textOne;

  @NonNull
  public final Txt textReferralCode;

  @NonNull
  public final Txt textTwo;

  /**
   * Private, so it is reached only from bind after all five lookups have succeeded.
   */
  private LifBinding(@NonNull LinearLayout rootView, @NonNull Txt labelLittleReferralCode,
      @NonNull Txt labelShareAndEarn, @NonNull Txt textOne, @NonNull Txt textReferralCode,
      @NonNull Txt textTwo) {
    this.rootView = rootView;
    this.labelLittleReferralCode = labelLittleReferralCode;
    this.labelShareAndEarn = labelShareAndEarn;
    this.textOne = textOne;
    this.textReferralCode = textReferralCode;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.lif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Ids are checked in alphabetical order of field name. If both textOne and textTwo are
    // missing, the exception names textOne.
    missingId: {
      id = R.id.labelLittleReferralCode;
      Txt labelLittleReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (labelLittleReferralCode == null) {
        break missingId;
      }

      id = R.id.labelShareAndEarn;
      Txt labelShareAndEarn = ViewBindings.findChildViewById(rootView, id);
      if (labelShareAndEarn == null) {
        break missingId;
      }

      id = R.id.textOne;
      Txt textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textReferralCode;
      Txt textReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (textReferralCode == null) {
        break missingId;
      }

      id = R.id.textTwo;
      Txt textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type throws ClassCastException only
      // after all five ids were found.
      return new LifBinding((LinearLayout) rootView, labelLittleReferralCode, labelShareAndEarn,
          textOne, textReferralCode, textTwo);
    }
    // getResourceName turns the numeric id into its package:id/name form so that the message
    // identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
