/*
 * Binds the hair-dressing units layout to six typed view fields. inflate creates the tree from the
 * layout resource and hands its root to bind. bind resolves every required child by id and throws
 * if any is absent, so a returned instance always has all fields set. bind also works on a root
 * that was inflated elsewhere.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ActivityHairDressingUnitsBinding implements ViewBinding {
  /**
   * This is the root passed to bind; getRoot hands it back as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAddUnit;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llNoUnits;

  @NonNull
  public final LinearLayout llToolbarTitle;

  @NonNull
  public final RecyclerView recyclerViewUnits;

  @NonNull
  public final TextView txtToolbarTitle;

  /**
   * The constructor is reachable only through bind, which guarantees that none of its arguments is
   * null.
   */
  private ActivityHairDressingUnitsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAddUnit, @NonNull ImageView imgBack, @NonNull LinearLayout llNoUnits,
      @NonNull LinearLayout llToolbarTitle, @NonNull RecyclerView recyclerViewUnits,
      @NonNull TextView txtToolbarTitle) {
    this.rootView = rootView;
    this.imgAddUnit = imgAddUnit;
    this.imgBack = imgBack;
    this.llNoUnits = llNoUnits;
    this.llToolbarTitle = llToolbarTitle;
    this.recyclerViewUnits = recyclerViewUnits;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHairDressingUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches the view; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHairDressingUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed on purpose: the parent is used only for layout params, and the optional
    // attach follows as a separate step.
    View root = inflater.inflate(R.layout.activity_hair_dressing_units, parent, false);
    if (attachToParent) {
      // This needs a non-null parent; passing null together with true throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHairDressingUnitsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step records the id it is about to look up before calling findChildViewById. Breaking
    // out therefore leaves id pointing at the absent view, checked in the order imgAddUnit,
    // imgBack, llNoUnits, llToolbarTitle, recyclerViewUnits, txtToolbarTitle.
    missingId: {
      id = R.id.imgAddUnit;
      ImageView imgAddUnit = ViewBindings.findChildViewById(rootView, id);
      if (imgAddUnit == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llNoUnits;
      LinearLayout llNoUnits = ViewBindings.findChildViewById(rootView, id);
      if (llNoUnits == null) {
        break missingId;
      }

      id = R.id.llToolbarTitle;
      LinearLayout llToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewUnits;
      RecyclerView recyclerViewUnits = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUnits == null) {
        break missingId;
      }

      id = R.id.txtToolbarTitle;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      // This reached only when all six lookups succeeded. It throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityHairDressingUnitsBinding((RelativeLayout) rootView, imgAddUnit, imgBack,
          llNoUnits, llToolbarTitle, recyclerViewUnits, txtToolbarTitle);
    }
    // The resource name gives a readable message. With llNoUnits absent, it ends in id/llNoUnits
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
