/*
 * Holds typed references to all 26 views of the activity_pininput layout: three ImageViews, two
 * LinearLayouts and twenty-one TextViews, including ten digit-named ones, txt0 through txt9. The
 * inflate overloads build the tree from the layout and delegate to bind. bind fetches every view
 * by id in one fixed sequence and builds the object through the private constructor only when none
 * is missing. Otherwise it throws a NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

/**
 * Every field is final and non-null once constructed, so code using an instance never needs null
 * checks on these views.
 */
public final class ActivityPininputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClosePINMenu;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgFingerPrint;

  @NonNull
  public final LinearLayout llOTP;

  @NonNull
  public final LinearLayout llP;

  /**
   * txt0 through txt9 are ten separate fields, not an array. Code that handles them as a group has
   * to list each one, and a new view with a similar name would need its own field, constructor
   * parameter and lookup.
   */
  @NonNull
  public final TextView txt0;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txt7;

  @NonNull
  public final TextView txt8;

  @NonNull
  public final TextView txt9;

  @NonNull
  public final TextView txtForgotPIN;

  @NonNull
  public final TextView txtOTP;

  /**
   * txtP1 to txtP4 are also separate fields, bound in the same way as the others with no shared
   * container.
   */
  @NonNull
  public final TextView txtP1;

  @NonNull
  public final TextView txtP2;

  @NonNull
  public final TextView txtP3;

  @NonNull
  public final TextView txtP4;

  @NonNull
  public final TextView txtProceedPIN;

  @NonNull
  public final TextView txtResendOTP;

  @NonNull
  public final TextView txtResendSMS;

  @NonNull
  public final TextView txtStepTitle;

  /**
   * Parameters are positional, and most share the TextView type. Swapping two arguments in the
   * call inside bind would still compile but wire the fields to the wrong views, so the order here
   * and in that call must match exactly.
   */
  private ActivityPininputBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClosePINMenu, @NonNull ImageView imgDelete,
      @NonNull ImageView imgFingerPrint, @NonNull LinearLayout llOTP, @NonNull LinearLayout llP,
      @NonNull TextView txt0, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView txt3, @NonNull TextView txt4, @NonNull TextView txt5,
      @NonNull TextView txt6, @NonNull TextView txt7, @NonNull TextView txt8,
      @NonNull TextView txt9, @NonNull TextView txtForgotPIN, @NonNull TextView txtOTP,
      @NonNull TextView txtP1, @NonNull TextView txtP2, @NonNull TextView txtP3,
      @NonNull TextView txtP4, @NonNull TextView txtProceedPIN, @NonNull TextView txtResendOTP,
      @NonNull TextView txtResendSMS, @NonNull TextView txtStepTitle) {
    this.rootView = rootView;
    this.imgClosePINMenu = imgClosePINMenu;
    this.imgDelete = imgDelete;
    this.imgFingerPrint = imgFingerPrint;
    this.llOTP = llOTP;
    this.llP = llP;
    this.txt0 = txt0;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.txt8 = txt8;
    this.txt9 = txt9;
    this.txtForgotPIN = txtForgotPIN;
    this.txtOTP = txtOTP;
    this.txtP1 = txtP1;
    this.txtP2 = txtP2;
    this.txtP3 = txtP3;
    this.txtP4 = txtP4;
    this.txtProceedPIN = txtProceedPIN;
    this.txtResendOTP = txtResendOTP;
    this.txtResendSMS = txtResendSMS;
    this.txtStepTitle = txtStepTitle;
  }

  /**
   * Returns the LinearLayout root cast in bind, which is the view to pass to setContentView or add
   * to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPininputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPininputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself, not the
    // parent. That root is what bind must cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_pininput, parent, false);
    // Attaching happens only after inflation, and it dereferences parent; a true flag with a null
    // parent cannot succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPininputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // 26 lookups run in this order. For example, if txtP3 is missing, the first 19 succeed, the
      // 20th breaks, and the message names txtP3 even if later views such as txtStepTitle are
      // missing too.
      id = R.id.imgClosePINMenu;
      ImageView imgClosePINMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgClosePINMenu == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgFingerPrint;
      ImageView imgFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgFingerPrint == null) {
        break missingId;
      }

      id = R.id.llOTP;
      LinearLayout llOTP = ViewBindings.findChildViewById(rootView, id);
      if (llOTP == null) {
        break missingId;
      }

      id = R.id.llP;
      LinearLayout llP = ViewBindings.findChildViewById(rootView, id);
      if (llP == null) {
        break missingId;
      }

      // The ten digit TextViews are checked in ascending order, so a missing txt4 is reported
      // ahead of a missing txt9.
      id = R.id.txt0;
      TextView txt0 = ViewBindings.findChildViewById(rootView, id);
      if (txt0 == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt6;
      TextView txt6 = ViewBindings.findChildViewById(rootView, id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txt7;
      TextView txt7 = ViewBindings.findChildViewById(rootView, id);
      if (txt7 == null) {
        break missingId;
      }

      id = R.id.txt8;
      TextView txt8 = ViewBindings.findChildViewById(rootView, id);
      if (txt8 == null) {
        break missingId;
      }

      id = R.id.txt9;
      TextView txt9 = ViewBindings.findChildViewById(rootView, id);
      if (txt9 == null) {
        break missingId;
      }

      id = R.id.txtForgotPIN;
      TextView txtForgotPIN = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPIN == null) {
        break missingId;
      }

      id = R.id.txtOTP;
      TextView txtOTP = ViewBindings.findChildViewById(rootView, id);
      if (txtOTP == null) {
        break missingId;
      }

      id = R.id.txtP1;
      TextView txtP1 = ViewBindings.findChildViewById(rootView, id);
      if (txtP1 == null) {
        break missingId;
      }

      id = R.id.txtP2;
      TextView txtP2 = ViewBindings.findChildViewById(rootView, id);
      if (txtP2 == null) {
        break missingId;
      }

      id = R.id.txtP3;
      TextView txtP3 = ViewBindings.findChildViewById(rootView, id);
      if (txtP3 == null) {
        break missingId;
      }

      id = R.id.txtP4;
      TextView txtP4 = ViewBindings.findChildViewById(rootView, id);
      if (txtP4 == null) {
        break missingId;
      }

      id = R.id.txtProceedPIN;
      TextView txtProceedPIN = ViewBindings.findChildViewById(rootView, id);
      if (txtProceedPIN == null) {
        break missingId;
      }

      id = R.id.txtResendOTP;
      TextView txtResendOTP = ViewBindings.findChildViewById(rootView, id);
      if (txtResendOTP == null) {
        break missingId;
      }

      id = R.id.txtResendSMS;
      TextView txtResendSMS = ViewBindings.findChildViewById(rootView, id);
      if (txtResendSMS == null) {
        break missingId;
      }

      id = R.id.txtStepTitle;
      TextView txtStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStepTitle == null) {
        break missingId;
      }

      // Reached only after all 26 lookups have returned non-null views. The root cast requires the
      // layout's top element to be a LinearLayout.
      return new ActivityPininputBinding((LinearLayout) rootView, imgClosePINMenu, imgDelete,
          imgFingerPrint, llOTP, llP, txt0, txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txt9,
          txtForgotPIN, txtOTP, txtP1, txtP2, txtP3, txtP4, txtProceedPIN, txtResendOTP,
          txtResendSMS, txtStepTitle);
    }
    // Converts the id left over from the failed step into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
