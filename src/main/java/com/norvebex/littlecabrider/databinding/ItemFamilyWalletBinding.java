/*
 * Holds typed references to the views of the item_family_wallet layout: a check box, an image, a
 * progress bar and two text views. Both inflate overloads end in bind, which resolves each child
 * by id and builds the instance through the private constructor. Callers that already have the
 * inflated view, such as a recycled list row, can call bind directly. The root is kept privately
 * for getRoot, and llMain points to that same root object rather than to a separate child.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ItemFamilyWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkSelected;

  @NonNull
  public final ImageView imgWallet;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ProgressBar progressRiderLimit;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtWalletAccountName;

  private ItemFamilyWalletBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chkSelected,
      @NonNull ImageView imgWallet, @NonNull LinearLayout llMain,
      @NonNull ProgressBar progressRiderLimit, @NonNull TextView txtDescription,
      @NonNull TextView txtWalletAccountName) {
    this.rootView = rootView;
    this.chkSelected = chkSelected;
    this.imgWallet = imgWallet;
    this.llMain = llMain;
    this.progressRiderLimit = progressRiderLimit;
    this.txtDescription = txtDescription;
    this.txtWalletAccountName = txtWalletAccountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not resolved against any container; use
    // the three-argument overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attach is forced false so that inflate returns the
    // row itself rather than the parent, which is what bind needs. When attachToParent is true the
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_family_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyWalletBinding bind(@NonNull View rootView) {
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

      // This view is not looked up: the root itself plays this role, so passing a root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.progressRiderLimit;
      ProgressBar progressRiderLimit = ViewBindings.findChildViewById(rootView, id);
      if (progressRiderLimit == null) {
        break missingId;
      }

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

      return new ItemFamilyWalletBinding((LinearLayout) rootView, chkSelected, imgWallet, llMain,
          progressRiderLimit, txtDescription, txtWalletAccountName);
    }
    // id still holds the last id tried, so the message names the first missing child, e.g. a name
    // ending in id/progressRiderLimit when only the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
