/*
 * Gives typed access to the views of overlay_popup_dialog_layout: two ImageViews, a
 * CircleImageView, a TextView and nested ConstraintLayouts. bind takes an inflated tree, treats
 * its root as clOverlayPopup, and looks up the other six views by id. If any of them is absent, it
 * throws with the name of the first missing id. The inflate overloads create the tree and then
 * call bind, so both entry points end in the same checks.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class OverlayPopupDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns it by casting the root rather than
   * by a lookup.
   */
  @NonNull
  public final ConstraintLayout clOverlayPopup;

  @NonNull
  public final ConstraintLayout clinfoOverlay;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView imgCancelOverlay;

  /**
   * Typed as CircleImageView from the de.hdodenhof library; a view of another class under this id
   * fails with ClassCastException inside bind.
   */
  @NonNull
  public final CircleImageView imgDriverImageOverlay;

  @NonNull
  public final ImageView imgLittleLogoOverlay;

  @NonNull
  public final TextView txtRequestMessageOverlay;

  private OverlayPopupDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOverlayPopup, @NonNull ConstraintLayout clinfoOverlay,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ImageView imgCancelOverlay,
      @NonNull CircleImageView imgDriverImageOverlay, @NonNull ImageView imgLittleLogoOverlay,
      @NonNull TextView txtRequestMessageOverlay) {
    this.rootView = rootView;
    this.clOverlayPopup = clOverlayPopup;
    this.clinfoOverlay = clinfoOverlay;
    this.constraintLayout6 = constraintLayout6;
    this.imgCancelOverlay = imgCancelOverlay;
    this.imgDriverImageOverlay = imgDriverImageOverlay;
    this.imgLittleLogoOverlay = imgLittleLogoOverlay;
    this.txtRequestMessageOverlay = txtRequestMessageOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayPopupDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without container-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayPopupDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's LayoutParams; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.overlay_popup_dialog_layout, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayPopupDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with id set to the first view that isn't found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even when children are also missing, and it never reaches missingId.
      ConstraintLayout clOverlayPopup = (ConstraintLayout) rootView;

      // This is the first id searched, so a layout lacking both clinfoOverlay and imgCancelOverlay
      // reports only clinfoOverlay.
      id = R.id.clinfoOverlay;
      ConstraintLayout clinfoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (clinfoOverlay == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.imgCancelOverlay;
      ImageView imgCancelOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelOverlay == null) {
        break missingId;
      }

      id = R.id.imgDriverImageOverlay;
      CircleImageView imgDriverImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imgDriverImageOverlay == null) {
        break missingId;
      }

      id = R.id.imgLittleLogoOverlay;
      ImageView imgLittleLogoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imgLittleLogoOverlay == null) {
        break missingId;
      }

      id = R.id.txtRequestMessageOverlay;
      TextView txtRequestMessageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestMessageOverlay == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside clOverlayPopup, so getRoot and clOverlayPopup
      // return the same view.
      return new OverlayPopupDialogLayoutBinding((ConstraintLayout) rootView, clOverlayPopup,
          clinfoOverlay, constraintLayout6, imgCancelOverlay, imgDriverImageOverlay,
          imgLittleLogoOverlay, txtRequestMessageOverlay);
    }
    // id is the one set just before the break, so the message names exactly the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
