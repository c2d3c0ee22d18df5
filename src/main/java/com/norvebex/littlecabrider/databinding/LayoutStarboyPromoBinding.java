/*
 * Gives typed access to the views of layout_starboy_promo, whose LinearLayout root holds an
 * EditText, two LinearLayouts, a RelativeLayout and three TextViews. Callers either inflate the
 * layout through one of the two inflate overloads or hand an existing root to bind. Both paths end
 * in bind, which resolves all seven ids and builds the binding through the private constructor. No
 * field changes after construction, and a layout lacking any of the ids yields an exception
 * instead of a binding.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class LayoutStarboyPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPromo2;

  @NonNull
  public final LinearLayout llAddPromo;

  /**
   * Typed as RelativeLayout whatever its name suggests: the view under llPromo must be a
   * RelativeLayout, or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llPromo;

  @NonNull
  public final LinearLayout llPromoAdded;

  @NonNull
  public final TextView txtPromoAdded;

  @NonNull
  public final TextView txtPromoTitle;

  @NonNull
  public final TextView txtValidatePromo;

  private LayoutStarboyPromoBinding(@NonNull LinearLayout rootView, @NonNull EditText edtPromo2,
      @NonNull LinearLayout llAddPromo, @NonNull RelativeLayout llPromo,
      @NonNull LinearLayout llPromoAdded, @NonNull TextView txtPromoAdded,
      @NonNull TextView txtPromoTitle, @NonNull TextView txtValidatePromo) {
    this.rootView = rootView;
    this.edtPromo2 = edtPromo2;
    this.llAddPromo = llAddPromo;
    this.llPromo = llPromo;
    this.llPromoAdded = llPromoAdded;
    this.txtPromoAdded = txtPromoAdded;
    this.txtPromoTitle = txtPromoTitle;
    this.txtValidatePromo = txtValidatePromo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStarboyPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to inflate(inflater, null, false): no parent is used, so the root gets no LayoutParams
    // from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStarboyPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent without attaching
    // it, so the returned view is the layout root bind expects.
    View root = inflater.inflate(R.layout.layout_starboy_promo, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStarboyPromoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field order and stop at the first gap. Example: if only txtValidatePromo is
    // missing, six views are found, the seventh check breaks, and id is R.id.txtValidatePromo when
    // the error code runs.
    missingId: {
      id = R.id.edtPromo2;
      EditText edtPromo2 = ViewBindings.findChildViewById(rootView, id);
      if (edtPromo2 == null) {
        break missingId;
      }

      id = R.id.llAddPromo;
      LinearLayout llAddPromo = ViewBindings.findChildViewById(rootView, id);
      if (llAddPromo == null) {
        break missingId;
      }

      id = R.id.llPromo;
      RelativeLayout llPromo = ViewBindings.findChildViewById(rootView, id);
      if (llPromo == null) {
        break missingId;
      }

      id = R.id.llPromoAdded;
      LinearLayout llPromoAdded = ViewBindings.findChildViewById(rootView, id);
      if (llPromoAdded == null) {
        break missingId;
      }

      id = R.id.txtPromoAdded;
      TextView txtPromoAdded = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoAdded == null) {
        break missingId;
      }

      id = R.id.txtPromoTitle;
      TextView txtPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoTitle == null) {
        break missingId;
      }

      id = R.id.txtValidatePromo;
      TextView txtValidatePromo = ViewBindings.findChildViewById(rootView, id);
      if (txtValidatePromo == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned a view; the cast needs a LinearLayout root.
      return new LayoutStarboyPromoBinding((LinearLayout) rootView, edtPromo2, llAddPromo, llPromo,
          llPromoAdded, txtPromoAdded, txtPromoTitle, txtValidatePromo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, whose message ends in the full resource
    // name of the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
