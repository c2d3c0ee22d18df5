/*
 * Binds the item_universal_wallet_type layout, whose root is a CardView, to typed fields. inflate
 * builds the tree, attaches it only when asked, and hands it to bind. bind casts the root as
 * cardUniversal, then looks up seven children in a fixed order. It creates the holder only if all
 * are present. Otherwise it throws NullPointerException naming the first absent child.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ItemUniversalWalletTypeBinding implements ViewBinding {
  /**
   * Holds the same root as cardUniversal, because bind passes one cast view for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardUniversal;

  @NonNull
  public final CardView cardViewBadge;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ProgressBar progressRiderLimit;

  @NonNull
  public final TextView txtBadge;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind with every view already checked non-null.
   */
  private ItemUniversalWalletTypeBinding(@NonNull CardView rootView,
      @NonNull CardView cardUniversal, @NonNull CardView cardViewBadge, @NonNull ImageView imgFav,
      @NonNull ImageView imgIcon, @NonNull LinearLayout llItem,
      @NonNull ProgressBar progressRiderLimit, @NonNull TextView txtBadge,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardUniversal = cardUniversal;
    this.cardViewBadge = cardViewBadge;
    this.imgFav = imgFav;
    this.imgIcon = imgIcon;
    this.llItem = llItem;
    this.progressRiderLimit = progressRiderLimit;
    this.txtBadge = txtBadge;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUniversalWalletTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUniversalWalletTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the parent's layout params on the root and leaves attachment to the
    // explicit addView.
    View root = inflater.inflate(R.layout.item_universal_wallet_type, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUniversalWalletTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The root cast runs before any id is stored, so a wrong root type throws ClassCastException.
    // After that, id is set before every lookup, so a break carries the failing id out. For
    // example, without progressRiderLimit the block exits holding R.id.progressRiderLimit, and
    // txtBadge and txtTitle are never searched.
    missingId: {
      CardView cardUniversal = (CardView) rootView;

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

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.progressRiderLimit;
      ProgressBar progressRiderLimit = ViewBindings.findChildViewById(rootView, id);
      if (progressRiderLimit == null) {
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

      // Reached only after all seven lookups succeed. The root is passed as both rootView and
      // cardUniversal.
      return new ItemUniversalWalletTypeBinding((CardView) rootView, cardUniversal, cardViewBadge,
          imgFav, imgIcon, llItem, progressRiderLimit, txtBadge, txtTitle);
    }
    // Turns the stored id into its "package:id/name" resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
