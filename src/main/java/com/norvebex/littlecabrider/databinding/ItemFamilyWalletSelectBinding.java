/*
 * Binds the item_family_wallet_select layout, a row with a check box, an image and two text views,
 * to typed final fields. It matches the progress-bar variant of the wallet row except that it has
 * no progress bar. The one-argument inflate delegates to the three-argument one, which inflates
 * the row and hands it to bind. bind checks each required child in a fixed order and either
 * returns a fully populated instance or throws. llMain and the private root are the same view.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ItemFamilyWalletSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkSelected;

  @NonNull
  public final ImageView imgWallet;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtWalletAccountName;

  private ItemFamilyWalletSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkSelected, @NonNull ImageView imgWallet, @NonNull LinearLayout llMain,
      @NonNull TextView txtDescription, @NonNull TextView txtWalletAccountName) {
    this.rootView = rootView;
    this.chkSelected = chkSelected;
    this.imgWallet = imgWallet;
    this.llMain = llMain;
    this.txtDescription = txtDescription;
    this.txtWalletAccountName = txtWalletAccountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyWalletSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's own layout params from XML are dropped by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyWalletSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the row, not the parent. The manual
    // addView below then attaches it only on request, and it requires a non-null parent in that
    // case.
    View root = inflater.inflate(R.layout.item_family_wallet_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyWalletSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.chkSelected;
      CheckBox chkSelected = ViewBindings.findChildViewById(rootView, id);
      if (chkSelected == null) {
        break missingId;
      }

      id = R.id.imgWallet;
      ImageView imgWallet = ViewBindings.findChildViewById(rootView, id);
      if (imgWallet == null) {
        break missingId;
      }

      // llMain is taken from the root instead of from a search, because the search used for the
      // other fields looks only below the root.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtWalletAccountName;
      TextView txtWalletAccountName = ViewBindings.findChildViewById(rootView, id);
      if (txtWalletAccountName == null) {
        break missingId;
      }

      return new ItemFamilyWalletSelectBinding((LinearLayout) rootView, chkSelected, imgWallet,
          llMain, txtDescription, txtWalletAccountName);
    }
    // The lookup order decides which id is reported when several are absent: with both text views
    // missing, only txtDescription appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
