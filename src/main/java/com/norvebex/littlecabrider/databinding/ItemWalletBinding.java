/*
 * Binds the item_wallet layout, whose LinearLayout root holds two images, two text views and two
 * nested LinearLayouts, to typed public fields. Callers either inflate through one of the inflate
 * overloads or hand an existing view to bind. Both paths end in bind, which resolves each view
 * once and then either returns a fully populated binding or throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ItemWalletBinding implements ViewBinding {
  /**
   * Same object as llMain; bind sets both from the view passed to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Names the root layout itself rather than a child found by ID.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llSubMain;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores references only; bind has already ensured that none of them is null.
   */
  private ItemWalletBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFav,
      @NonNull ImageView imgIcon, @NonNull LinearLayout llItem, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llSubMain, @NonNull TextView txtDescription,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgFav = imgFav;
    this.imgIcon = imgIcon;
    this.llItem = llItem;
    this.llMain = llMain;
    this.llSubMain = llSubMain;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root for bind;
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Checks follow this order, so if imgFav and txtTitle are both missing, the error names
      // imgFav.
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

      // llMain gets no lookup: the root is cast and reused, and the cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.llSubMain;
      LinearLayout llSubMain = ViewBindings.findChildViewById(rootView, id);
      if (llSubMain == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemWalletBinding((LinearLayout) rootView, imgFav, imgIcon, llItem, llMain,
          llSubMain, txtDescription, txtTitle);
    }
    // id still holds the ID of the failed lookup, because each assignment comes before its null
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
