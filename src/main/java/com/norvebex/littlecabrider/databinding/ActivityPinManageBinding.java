/*
 * Binds the activity_pin_manage layout to an object with final references to three CardViews, two
 * LinearLayouts, a SwitchCompat and a TextView. The inflate overloads create the view tree from
 * that layout and pass its root to bind. bind resolves the seven children by id in declaration
 * order and constructs the binding only when all of them exist. If one is absent, the walk stops
 * there and a NullPointerException carrying that id's resource name is thrown, so no half-filled
 * binding is ever returned.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

/**
 * Instances come only from bind, since the constructor is private. Every field is assigned once
 * and never changes afterwards.
 */
public final class ActivityPinManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardChangePIN;

  @NonNull
  public final CardView cardDisablePIN;

  @NonNull
  public final CardView cardForgotPIN;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCreatePIN;

  @NonNull
  public final SwitchCompat switchUseBiomteric;

  @NonNull
  public final TextView txtCreatePIN;

  private ActivityPinManageBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardChangePIN, @NonNull CardView cardDisablePIN,
      @NonNull CardView cardForgotPIN, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llCreatePIN, @NonNull SwitchCompat switchUseBiomteric,
      @NonNull TextView txtCreatePIN) {
    this.rootView = rootView;
    this.cardChangePIN = cardChangePIN;
    this.cardDisablePIN = cardDisablePIN;
    this.cardForgotPIN = cardForgotPIN;
    this.llContent = llContent;
    this.llCreatePIN = llCreatePIN;
    this.switchUseBiomteric = switchUseBiomteric;
    this.txtCreatePIN = txtCreatePIN;
  }

  /**
   * Returns the LinearLayout that bind received and cast, the same object the inflate overloads
   * created.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and no attaching; the caller must add the returned root to a
    // window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for the cast in bind. The parent,
    // if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_pin_manage, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The order of these checks decides which id the exception reports. If a layout lacks both
      // cardChangePIN and txtCreatePIN, the first check breaks and only cardChangePIN is named.
      id = R.id.cardChangePIN;
      CardView cardChangePIN = ViewBindings.findChildViewById(rootView, id);
      if (cardChangePIN == null) {
        break missingId;
      }

      id = R.id.cardDisablePIN;
      CardView cardDisablePIN = ViewBindings.findChildViewById(rootView, id);
      if (cardDisablePIN == null) {
        break missingId;
      }

      id = R.id.cardForgotPIN;
      CardView cardForgotPIN = ViewBindings.findChildViewById(rootView, id);
      if (cardForgotPIN == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llCreatePIN;
      LinearLayout llCreatePIN = ViewBindings.findChildViewById(rootView, id);
      if (llCreatePIN == null) {
        break missingId;
      }

      id = R.id.switchUseBiomteric;
      SwitchCompat switchUseBiomteric = ViewBindings.findChildViewById(rootView, id);
      if (switchUseBiomteric == null) {
        break missingId;
      }

      id = R.id.txtCreatePIN;
      TextView txtCreatePIN = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatePIN == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other type raises
      // ClassCastException instead of the missing-view error.
      return new ActivityPinManageBinding((LinearLayout) rootView, cardChangePIN, cardDisablePIN,
          cardForgotPIN, llContent, llCreatePIN, switchUseBiomteric, txtCreatePIN);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable without looking up R values.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
