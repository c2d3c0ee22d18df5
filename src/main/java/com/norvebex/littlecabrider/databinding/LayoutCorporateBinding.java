/*
 * Binds the views of the layout_corporate layout, whose root is a LinearLayout, to 13 typed final
 * fields. inflate builds the tree from the layout resource and passes it to bind, or a caller may
 * pass an existing tree to bind directly. bind checks each child ID in a fixed order and throws at
 * the first one missing, naming that ID. The app's Txt class and an AVLoadingIndicatorView are
 * among the bound types, so the layout must declare those views with matching types.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Every field is final and set only by the private constructor, which runs only after bind has
 * found every child, so no field is ever null.
 */
public final class LayoutCorporateBinding implements ViewBinding {
  /**
   * The layout's top view, cast from the view given to bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNextPaymentOptionCorporate;

  @NonNull
  public final ImageView imgPaymentOption;

  @NonNull
  public final ImageView imgPrevPaymentOptionCorporate;

  @NonNull
  public final ImageView imgPromoCorporate;

  @NonNull
  public final LinearLayout llChangeFromCorporate;

  @NonNull
  public final LinearLayout llNextPaymentOptionCorporate;

  @NonNull
  public final LinearLayout llPaymentOptionsCorporate;

  @NonNull
  public final LinearLayout llPrevPaymentOptionCorporate;

  @NonNull
  public final LinearLayout llPromoCorporate;

  @NonNull
  public final AVLoadingIndicatorView loadingPromoCorporate;

  @NonNull
  public final RelativeLayout rlPromoCorporate;

  /**
   * Typed as the app's Txt class. The lookup in bind assigns to this type, so a plain TextView
   * under this ID fails with a ClassCastException.
   */
  @NonNull
  public final Txt txtPaymentOptionCorporate;

  @NonNull
  public final Txt txtPaymentOptionTitleCorporate;

  private LayoutCorporateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgNextPaymentOptionCorporate, @NonNull ImageView imgPaymentOption,
      @NonNull ImageView imgPrevPaymentOptionCorporate, @NonNull ImageView imgPromoCorporate,
      @NonNull LinearLayout llChangeFromCorporate,
      @NonNull LinearLayout llNextPaymentOptionCorporate,
      @NonNull LinearLayout llPaymentOptionsCorporate,
      @NonNull LinearLayout llPrevPaymentOptionCorporate, @NonNull LinearLayout llPromoCorporate,
      @NonNull AVLoadingIndicatorView loadingPromoCorporate,
      @NonNull RelativeLayout rlPromoCorporate, @NonNull Txt txtPaymentOptionCorporate,
      @NonNull Txt txtPaymentOptionTitleCorporate) {
    this.rootView = rootView;
    this.imgNextPaymentOptionCorporate = imgNextPaymentOptionCorporate;
    this.imgPaymentOption = imgPaymentOption;
    this.imgPrevPaymentOptionCorporate = imgPrevPaymentOptionCorporate;
    this.imgPromoCorporate = imgPromoCorporate;
    this.llChangeFromCorporate = llChangeFromCorporate;
    this.llNextPaymentOptionCorporate = llNextPaymentOptionCorporate;
    this.llPaymentOptionsCorporate = llPaymentOptionsCorporate;
    this.llPrevPaymentOptionCorporate = llPrevPaymentOptionCorporate;
    this.llPromoCorporate = llPromoCorporate;
    this.loadingPromoCorporate = loadingPromoCorporate;
    this.rlPromoCorporate = rlPromoCorporate;
    this.txtPaymentOptionCorporate = txtPaymentOptionCorporate;
    this.txtPaymentOptionTitleCorporate = txtPaymentOptionTitleCorporate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCorporateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is called on it. The
   * inflater is always told not to attach, so it returns the inflated root for bind.
   */
  @NonNull
  public static LayoutCorporateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_corporate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCorporateBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to the ID that was not found.
    // No partial binding is returned.
    missingId: {
      // The ID is set before each lookup so the exception below names exactly the child that was
      // absent.
      id = R.id.imgNextPaymentOptionCorporate;
      ImageView imgNextPaymentOptionCorporate = ViewBindings.findChildViewById(rootView, id);
      if (imgNextPaymentOptionCorporate == null) {
        break missingId;
      }

      id = R.id.imgPaymentOption;
      ImageView imgPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentOption == null) {
        break missingId;
      }

      id = R.id.imgPrevPaymentOptionCorporate;
      ImageView imgPrevPaymentOptionCorporate = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevPaymentOptionCorporate == null) {
        break missingId;
      }

      id = R.id.imgPromoCorporate;
      ImageView imgPromoCorporate = ViewBindings.findChildViewById(rootView, id);
      if (imgPromoCorporate == null) {
        break missingId;
      }

      id = R.id.llChangeFromCorporate;
      LinearLayout llChangeFromCorporate = ViewBindings.findChildViewById(rootView, id);
      if (llChangeFromCorporate == null) {
        break missingId;
      }

      id = R.id.llNextPaymentOptionCorporate;
      LinearLayout llNextPaymentOptionCorporate = ViewBindings.findChildViewById(rootView, id);
      if (llNextPaymentOptionCorporate == null) {
        break missingId;
      }

      id = R.id.llPaymentOptionsCorporate;
      LinearLayout llPaymentOptionsCorporate = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentOptionsCorporate == null) {
        break missingId;
      }

      id = R.id.llPrevPaymentOptionCorporate;
      LinearLayout llPrevPaymentOptionCorporate = ViewBindings.findChildViewById(rootView, id);
      if (llPrevPaymentOptionCorporate == null) {
        break missingId;
      }

      id = R.id.llPromoCorporate;
      LinearLayout llPromoCorporate = ViewBindings.findChildViewById(rootView, id);
      if (llPromoCorporate == null) {
        break missingId;
      }

      id = R.id.loadingPromoCorporate;
      AVLoadingIndicatorView loadingPromoCorporate = ViewBindings.findChildViewById(rootView, id);
      if (loadingPromoCorporate == null) {
        break missingId;
      }

      id = R.id.rlPromoCorporate;
      RelativeLayout rlPromoCorporate = ViewBindings.findChildViewById(rootView, id);
      if (rlPromoCorporate == null) {
        break missingId;
      }

      id = R.id.txtPaymentOptionCorporate;
      Txt txtPaymentOptionCorporate = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentOptionCorporate == null) {
        break missingId;
      }

      id = R.id.txtPaymentOptionTitleCorporate;
      Txt txtPaymentOptionTitleCorporate = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentOptionTitleCorporate == null) {
        break missingId;
      }

      // Reached only when all 13 lookups succeeded. The cast throws a ClassCastException if the
      // root passed in is not a LinearLayout.
      return new LayoutCorporateBinding((LinearLayout) rootView, imgNextPaymentOptionCorporate,
          imgPaymentOption, imgPrevPaymentOptionCorporate, imgPromoCorporate, llChangeFromCorporate,
          llNextPaymentOptionCorporate, llPaymentOptionsCorporate, llPrevPaymentOptionCorporate,
          llPromoCorporate, loadingPromoCorporate, rlPromoCorporate, txtPaymentOptionCorporate,
          txtPaymentOptionTitleCorporate);
    }
    // getResourceName turns the failed ID into its package:type/entry name for the message. A
    // missing rlPromoCorporate, for example, is reported as
    // com.norvebex.littlecabrider:id/rlPromoCorporate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
