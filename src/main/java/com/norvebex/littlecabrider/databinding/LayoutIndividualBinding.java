/*
 * Gives typed access to the views of layout layout_individual. inflate inflates the layout,
 * optionally adds it to a parent, and then calls bind. bind looks up each required child by id, in
 * field order, and returns a binding only when all of them are present. The first absent view
 * stops the lookups and raises a NullPointerException naming it. Two of the field types are
 * classes outside the platform, Txt and AVLoadingIndicatorView, so the layout must declare
 * compatible classes under those ids.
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
 * Every field is final and is assigned once by the private constructor, so a binding refers only
 * to views found in a single bind call.
 */
public final class LayoutIndividualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNextPaymentOption;

  @NonNull
  public final ImageView imgPaymentOption;

  @NonNull
  public final ImageView imgPrevPaymentOption;

  @NonNull
  public final ImageView imgPromo;

  @NonNull
  public final LinearLayout llChangeFromIndividual;

  @NonNull
  public final LinearLayout llNextPaymentOption;

  @NonNull
  public final LinearLayout llPaymentOptions;

  @NonNull
  public final LinearLayout llPrevPaymentOption;

  @NonNull
  public final LinearLayout llPromo;

  /**
   * The field is typed as the AVLoadingIndicatorView library class. The view under this id must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingPromo;

  @NonNull
  public final RelativeLayout rlPromo;

  /**
   * Both Txt fields require the layout to declare a Txt, or a subclass, under their ids, for the
   * same reason.
   */
  @NonNull
  public final Txt txtPaymentOption;

  @NonNull
  public final Txt txtPaymentOptionTitle;

  /**
   * The constructor is private, so instances are created only by bind once every lookup has
   * passed. It stores its arguments without checking them.
   */
  private LayoutIndividualBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgNextPaymentOption, @NonNull ImageView imgPaymentOption,
      @NonNull ImageView imgPrevPaymentOption, @NonNull ImageView imgPromo,
      @NonNull LinearLayout llChangeFromIndividual, @NonNull LinearLayout llNextPaymentOption,
      @NonNull LinearLayout llPaymentOptions, @NonNull LinearLayout llPrevPaymentOption,
      @NonNull LinearLayout llPromo, @NonNull AVLoadingIndicatorView loadingPromo,
      @NonNull RelativeLayout rlPromo, @NonNull Txt txtPaymentOption,
      @NonNull Txt txtPaymentOptionTitle) {
    this.rootView = rootView;
    this.imgNextPaymentOption = imgNextPaymentOption;
    this.imgPaymentOption = imgPaymentOption;
    this.imgPrevPaymentOption = imgPrevPaymentOption;
    this.imgPromo = imgPromo;
    this.llChangeFromIndividual = llChangeFromIndividual;
    this.llNextPaymentOption = llNextPaymentOption;
    this.llPaymentOptions = llPaymentOptions;
    this.llPrevPaymentOption = llPrevPaymentOption;
    this.llPromo = llPromo;
    this.loadingPromo = loadingPromo;
    this.rlPromo = rlPromo;
    this.txtPaymentOption = txtPaymentOption;
    this.txtPaymentOptionTitle = txtPaymentOptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndividualBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndividualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here. Attaching is done below, and only when
    // asked for.
    View root = inflater.inflate(R.layout.layout_individual, parent, false);
    // attachToParent set to true with a null parent makes addView throw NullPointerException. The
    // view is added before bind, so it stays in parent even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndividualBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any failed lookup jumps past the return to the throw that follows this block, so a binding
    // exists only when every view was found.
    missingId: {
      id = R.id.imgNextPaymentOption;
      // The lookups run in this fixed order, so only the first absent id is reported. For example,
      // if both imgPromo and rlPromo are missing, the message names imgPromo.
      ImageView imgNextPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (imgNextPaymentOption == null) {
        break missingId;
      }

      id = R.id.imgPaymentOption;
      ImageView imgPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentOption == null) {
        break missingId;
      }

      id = R.id.imgPrevPaymentOption;
      ImageView imgPrevPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevPaymentOption == null) {
        break missingId;
      }

      id = R.id.imgPromo;
      ImageView imgPromo = ViewBindings.findChildViewById(rootView, id);
      if (imgPromo == null) {
        break missingId;
      }

      id = R.id.llChangeFromIndividual;
      LinearLayout llChangeFromIndividual = ViewBindings.findChildViewById(rootView, id);
      if (llChangeFromIndividual == null) {
        break missingId;
      }

      id = R.id.llNextPaymentOption;
      LinearLayout llNextPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (llNextPaymentOption == null) {
        break missingId;
      }

      id = R.id.llPaymentOptions;
      LinearLayout llPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentOptions == null) {
        break missingId;
      }

      id = R.id.llPrevPaymentOption;
      LinearLayout llPrevPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (llPrevPaymentOption == null) {
        break missingId;
      }

      id = R.id.llPromo;
      LinearLayout llPromo = ViewBindings.findChildViewById(rootView, id);
      if (llPromo == null) {
        break missingId;
      }

      id = R.id.loadingPromo;
      AVLoadingIndicatorView loadingPromo = ViewBindings.findChildViewById(rootView, id);
      if (loadingPromo == null) {
        break missingId;
      }

      id = R.id.rlPromo;
      RelativeLayout rlPromo = ViewBindings.findChildViewById(rootView, id);
      if (rlPromo == null) {
        break missingId;
      }

      id = R.id.txtPaymentOption;
      Txt txtPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentOption == null) {
        break missingId;
      }

      id = R.id.txtPaymentOptionTitle;
      Txt txtPaymentOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentOptionTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException. The arguments
      // follow the constructor's order; several of them share a type, so a swapped pair would
      // compile and bind the wrong views.
      return new LayoutIndividualBinding((LinearLayout) rootView, imgNextPaymentOption,
          imgPaymentOption, imgPrevPaymentOption, imgPromo, llChangeFromIndividual,
          llNextPaymentOption, llPaymentOptions, llPrevPaymentOption, llPromo, loadingPromo,
          rlPromo, txtPaymentOption, txtPaymentOptionTitle);
    }
    // id holds the failed lookup. A missing loadingPromo gives "Missing required view with ID:
    // com.norvebex.littlecabrider:id/loadingPromo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
