/*
 * Wraps the final promo step layout rooted in a LinearLayout, exposing a plain image, a circular
 * image, one TxtBold and five TxtSemiBold views. inflate inflates the layout and passes its root
 * to bind, and bind can also be called on a root the caller inflated. bind searches the eight
 * children by id in field order, storing each id before its lookup. On the first null it throws a
 * NullPointerException with that id's resource name, so a constructed binding holds only non-null
 * views.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.TxtBold;
import com.norvebex.littlecabrider.utils.TxtSemiBold;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PromoStepsixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFinal;

  @NonNull
  public final CircleImageView imgUsers2;

  @NonNull
  public final TxtSemiBold txtUsers;

  @NonNull
  public final TxtSemiBold txtfinalAmount;

  @NonNull
  public final TxtSemiBold txtfinalDates;

  @NonNull
  public final TxtSemiBold txtfinalDatesTo;

  /**
   * The only TxtBold among the text views. If the view under this id is of another type, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TxtBold txtfinalName;

  @NonNull
  public final TxtSemiBold txtfinalOccasion;

  /**
   * Private, because bind is the only caller and has null-checked each argument.
   */
  private PromoStepsixBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFinal,
      @NonNull CircleImageView imgUsers2, @NonNull TxtSemiBold txtUsers,
      @NonNull TxtSemiBold txtfinalAmount, @NonNull TxtSemiBold txtfinalDates,
      @NonNull TxtSemiBold txtfinalDatesTo, @NonNull TxtBold txtfinalName,
      @NonNull TxtSemiBold txtfinalOccasion) {
    this.rootView = rootView;
    this.imgFinal = imgFinal;
    this.imgUsers2 = imgUsers2;
    this.txtUsers = txtUsers;
    this.txtfinalAmount = txtfinalAmount;
    this.txtfinalDates = txtfinalDates;
    this.txtfinalDatesTo = txtfinalDatesTo;
    this.txtfinalName = txtfinalName;
    this.txtfinalOccasion = txtfinalOccasion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoStepsixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoStepsixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and a non-null parent only supplies layout parameters. Attaching
    // is done with addView below, which requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.promo_stepsix_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoStepsixBinding bind(@NonNull View rootView) {
    int id;
    // For example, if txtfinalDates is missing, the first four lookups succeed and id holds
    // R.id.txtfinalDates at the break. txtfinalDatesTo, txtfinalName and txtfinalOccasion are then
    // never searched.
    missingId: {
      id = R.id.imgFinal;
      ImageView imgFinal = ViewBindings.findChildViewById(rootView, id);
      if (imgFinal == null) {
        break missingId;
      }

      id = R.id.imgUsers2;
      CircleImageView imgUsers2 = ViewBindings.findChildViewById(rootView, id);
      if (imgUsers2 == null) {
        break missingId;
      }

      id = R.id.txtUsers;
      TxtSemiBold txtUsers = ViewBindings.findChildViewById(rootView, id);
      if (txtUsers == null) {
        break missingId;
      }

      id = R.id.txtfinalAmount;
      TxtSemiBold txtfinalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtfinalAmount == null) {
        break missingId;
      }

      id = R.id.txtfinalDates;
      TxtSemiBold txtfinalDates = ViewBindings.findChildViewById(rootView, id);
      if (txtfinalDates == null) {
        break missingId;
      }

      id = R.id.txtfinalDatesTo;
      TxtSemiBold txtfinalDatesTo = ViewBindings.findChildViewById(rootView, id);
      if (txtfinalDatesTo == null) {
        break missingId;
      }

      id = R.id.txtfinalName;
      TxtBold txtfinalName = ViewBindings.findChildViewById(rootView, id);
      if (txtfinalName == null) {
        break missingId;
      }

      id = R.id.txtfinalOccasion;
      TxtSemiBold txtfinalOccasion = ViewBindings.findChildViewById(rootView, id);
      if (txtfinalOccasion == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new PromoStepsixBinding((LinearLayout) rootView, imgFinal, imgUsers2, txtUsers,
          txtfinalAmount, txtfinalDates, txtfinalDatesTo, txtfinalName, txtfinalOccasion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
