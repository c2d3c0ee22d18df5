/*
 * Binds the item_universal_two layout, whose root is a LinearLayout, to typed fields, including a
 * LottieAnimationView from the Lottie library. The two inflate overloads build the tree and pass
 * it to bind. bind checks seven children by id and uses the root itself as llItem. It builds the
 * holder only when all of them exist. The first missing child ends bind with a
 * NullPointerException naming it.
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

public final class ItemUniversalTwoBinding implements ViewBinding {
  /**
   * The same object as llItem, since bind casts one root into both.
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

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView txtBadge;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so construction happens only in bind, after every required view has been found.
   */
  private ItemUniversalTwoBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewBadge, @NonNull ImageView imgFav, @NonNull ImageView imgHide,
      @NonNull ImageView imgIcon, @NonNull LinearLayout llItem,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView txtBadge,
      @NonNull TextView txtTitle) {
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
  public static ItemUniversalTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUniversalTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets proper layout params. Attaching happens below, so
    // the root is never added twice.
    View root = inflater.inflate(R.layout.item_universal_two, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUniversalTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so leaving by break tells the code after the
    // block which view failed. For example, a layout lacking lottieAnimationView exits with id
    // equal to R.id.lottieAnimationView, after the four image and badge lookups succeeded.
    missingId: {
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

      // llItem comes from casting the root, not from a lookup, so id keeps the previous value. A
      // non-LinearLayout root throws ClassCastException.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.lottieAnimationView;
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

      // Reached only when all seven lookups returned views, so every @NonNull field is satisfied.
      return new ItemUniversalTwoBinding((LinearLayout) rootView, cardViewBadge, imgFav, imgHide,
          imgIcon, llItem, lottieAnimationView, txtBadge, txtTitle);
    }
    // The message carries the "package:id/name" form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
