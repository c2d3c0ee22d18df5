/*
 * Binds layout_header_top_wallet_balance, a CardView-rooted toolbar exposing a back image, a title
 * container and a title text with the same ids as the other header-top bindings. inflate builds
 * the tree and calls bind, which looks the three children up by id in order and constructs the
 * binding only when all are found; a missing one ends binding with a NullPointerException naming
 * it.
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

import com.norvebex.littlecabrider.R;

public final class LayoutHeaderTopWalletBalanceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to CardView, so the layout's root element must
   * be a card.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llToolbarTitle;

  @NonNull
  public final TextView txtToolbarTitle;

  private LayoutHeaderTopWalletBalanceBinding(@NonNull CardView rootView,
      @NonNull ImageView imgBack, @NonNull LinearLayout llToolbarTitle,
      @NonNull TextView txtToolbarTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.llToolbarTitle = llToolbarTitle;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderTopWalletBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderTopWalletBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_header_top_wallet_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderTopWalletBalanceBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out to throw with that view's id.
    int id;
    // The lookup order fixes which id is reported: with imgBack missing, the error names imgBack
    // even if the title views are also absent.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llToolbarTitle;
      LinearLayout llToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtToolbarTitle;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null, so every field of the new binding is
      // set.
      return new LayoutHeaderTopWalletBalanceBinding((CardView) rootView, imgBack, llToolbarTitle,
          txtToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
