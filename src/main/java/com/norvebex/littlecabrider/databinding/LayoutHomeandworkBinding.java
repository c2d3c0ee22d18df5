/*
 * Gives typed access to the three required children of layout layout_homeandwork. inflate inflates
 * the layout and hands its root to bind. bind finds the two LinearLayouts and the Txt by id, in
 * that order, and throws a NullPointerException naming the first one that is absent. Otherwise it
 * wraps them together with the root, which must be a LinearLayout.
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

public final class LayoutHomeandworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChooseCorporate;

  @NonNull
  public final LinearLayout llChooseIndividual;

  @NonNull
  public final Txt txt2;

  private LayoutHomeandworkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChooseCorporate, @NonNull LinearLayout llChooseIndividual,
      @NonNull Txt txt2) {
    this.rootView = rootView;
    this.llChooseCorporate = llChooseCorporate;
    this.llChooseIndividual = llChooseIndividual;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeandworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeandworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so when attachment is requested it happens through
    // addView below. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_homeandwork, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeandworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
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

      id = R.id.txt2;
      Txt txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a LinearLayout. If it is not, ClassCastException
      // is thrown here, after all three lookups have succeeded.
      return new LayoutHomeandworkBinding((LinearLayout) rootView, llChooseCorporate,
          llChooseIndividual, txt2);
    }
    // id still holds the failed lookup. A missing txt2 gives "Missing required view with ID:
    // com.norvebex.littlecabrider:id/txt2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
