/*
 * Binds layout_chooseindividual, a LinearLayout root with two child LinearLayouts and one Txt.
 * bind checks the three children by id in field order and throws a NullPointerException with the
 * resource name of the first absent one. The inflate overloads inflate the layout and then call
 * bind, adding the root to parent only when asked.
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

public final class LayoutChooseindividualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChooseCorporate;

  @NonNull
  public final LinearLayout llChooseIndividual;

  @NonNull
  public final Txt txtPaymentOptionTitleCorporate;

  private LayoutChooseindividualBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChooseCorporate, @NonNull LinearLayout llChooseIndividual,
      @NonNull Txt txtPaymentOptionTitleCorporate) {
    this.rootView = rootView;
    this.llChooseCorporate = llChooseCorporate;
    this.llChooseIndividual = llChooseIndividual;
    this.txtPaymentOptionTitleCorporate = txtPaymentOptionTitleCorporate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseindividualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, as addView is called on it after inflation.
   */
  @NonNull
  public static LayoutChooseindividualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chooseindividual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseindividualBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found.
    missingId: {
      // Lookups search the views below rootView, not rootView itself, so the root cannot satisfy
      // one of these ids.
      id = R.id.llChooseCorporate;
      LinearLayout llChooseCorporate = ViewBindings.findChildViewById(rootView, id);
      if (llChooseCorporate == null) {
        break missingId;
      }

      id = R.id.llChooseIndividual;
      LinearLayout llChooseIndividual = ViewBindings.findChildViewById(rootView, id);
      if (llChooseIndividual == null) {
        break missingId;
      }

      id = R.id.txtPaymentOptionTitleCorporate;
      Txt txtPaymentOptionTitleCorporate = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentOptionTitleCorporate == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root cast here fails with
      // ClassCastException if the root is not a LinearLayout.
      return new LayoutChooseindividualBinding((LinearLayout) rootView, llChooseCorporate,
          llChooseIndividual, txtPaymentOptionTitleCorporate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
