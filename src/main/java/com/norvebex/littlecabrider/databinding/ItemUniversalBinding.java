/*
 * Binds the item_universal layout to eight typed view fields, one of them a Lottie animation view,
 * under a LinearLayout root. The inflate overloads inflate the layout and pass the result to bind.
 * bind searches for seven descendants by ID in field-name order and throws on the first missing
 * one. llItem is the root itself, not a child, so changing llItem's attributes also changes what
 * getRoot() returns.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvebex.littlecabrider.R;

public final class ItemUniversalBinding implements ViewBinding {
  /**
   * Backs getRoot(); the same object as llItem.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewBadge;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgHide;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llItem;

  /**
   * The LottieAnimationView class comes from the Lottie library, so the layout must use that class
   * at this ID for the lookup's assignment to succeed.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView txtBadge;

  @NonNull
  public final TextView txtTitle;

  private ItemUniversalBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewBadge,
      @NonNull ImageView imgFav, @NonNull ImageView imgHide, @NonNull ImageView imgIcon,
      @NonNull LinearLayout llItem, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull TextView txtBadge, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardViewBadge = cardViewBadge;
    this.imgFav = imgFav;
    this.imgHide = imgHide;
    this.imgIcon = imgIcon;
    this.llItem = llItem;
    this.lottieAnimationView = lottieAnimationView;
    this.txtBadge = txtBadge;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUniversalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUniversalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root correct layout params; attaching happens below when
    // the flag is set, and then a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_universal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUniversalBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id always holds the ID of the lookup in progress, so after a break it names the first view
      // that was not found.
      id = R.id.cardViewBadge;
      CardView cardViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBadge == null) {
        break missingId;
      }

      id = R.id.imgFav;
      ImageView imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.imgHide;
      ImageView imgHide = ViewBindings.findChildViewById(rootView, id);
      if (imgHide == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // No search and no id update: the cast reuses the root as llItem and throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.lottieAnimationView;
      // If this lookup fails, a missing imgFav or imgHide would already have been reported,
      // because those checks run first.
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.txtBadge;
      TextView txtBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtBadge == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The root and llItem are passed as the same
      // object.
      return new ItemUniversalBinding((LinearLayout) rootView, cardViewBadge, imgFav, imgHide,
          imgIcon, llItem, lottieAnimationView, txtBadge, txtTitle);
    }
    // Converts the ID to a readable package:id/entry name, for example
    // com.norvebex.littlecabrider:id/lottieAnimationView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
