/*
 * Binds the layout_header tree, a RelativeLayout root with gift and hamburger images and two Txt
 * labels, exposing each as a typed field. inflate builds the tree and calls bind, which finds four
 * children by id and takes llMyNavigation directly from the root view instead of looking it up.
 * Any missing child stops binding with a NullPointerException naming its id.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class LayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageGift;

  @NonNull
  public final ImageView imageHamburger;

  /**
   * Same object as rootView: bind assigns it by casting the root, so it is never looked up and can
   * never cause a missing-view failure.
   */
  @NonNull
  public final RelativeLayout llMyNavigation;

  /**
   * findChildViewById returns a generic type, so the found view is cast to Txt here; a view of
   * another type under this id throws ClassCastException.
   */
  @NonNull
  public final Txt txtAppLabel;

  @NonNull
  public final Txt txtGiftProgress;

  private LayoutHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageGift,
      @NonNull ImageView imageHamburger, @NonNull RelativeLayout llMyNavigation,
      @NonNull Txt txtAppLabel, @NonNull Txt txtGiftProgress) {
    this.rootView = rootView;
    this.imageGift = imageGift;
    this.imageHamburger = imageHamburger;
    this.llMyNavigation = llMyNavigation;
    this.txtAppLabel = txtAppLabel;
    this.txtGiftProgress = txtGiftProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out to throw with that view's id.
    int id;
    missingId: {
      id = R.id.imageGift;
      ImageView imageGift = ViewBindings.findChildViewById(rootView, id);
      if (imageGift == null) {
        break missingId;
      }

      id = R.id.imageHamburger;
      ImageView imageHamburger = ViewBindings.findChildViewById(rootView, id);
      if (imageHamburger == null) {
        break missingId;
      }

      // Taken from the root rather than by id, so the root of layout_header must be a
      // RelativeLayout, or this cast throws ClassCastException before the remaining lookups run.
      RelativeLayout llMyNavigation = (RelativeLayout) rootView;

      id = R.id.txtAppLabel;
      Txt txtAppLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtAppLabel == null) {
        break missingId;
      }

      id = R.id.txtGiftProgress;
      Txt txtGiftProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftProgress == null) {
        break missingId;
      }

      return new LayoutHeaderBinding((RelativeLayout) rootView, imageGift, imageHamburger,
          llMyNavigation, txtAppLabel, txtGiftProgress);
    }
    // The message carries the full resource name, for example
    // com.norvebex.littlecabrider:id/txtGiftProgress when that label is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
