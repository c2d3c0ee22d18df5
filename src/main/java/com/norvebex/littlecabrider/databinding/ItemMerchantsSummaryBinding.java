/*
 * Binds the item_merchants_summary layout, a LinearLayout root holding three images, an inner
 * LinearLayout and four text views. inflate produces the root and passes it to bind, which fetches
 * each child by id in a fixed order and throws NullPointerException naming the first one missing.
 * The root itself fills both rootView and llItem.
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

public final class ItemMerchantsSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final LinearLayout llChangeSeats;

  /**
   * Not searched for: it holds the root LinearLayout, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtTitle;

  private ItemMerchantsSummaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAdd,
      @NonNull ImageView imgIcon, @NonNull ImageView imgMinus, @NonNull LinearLayout llChangeSeats,
      @NonNull LinearLayout llItem, @NonNull TextView txtDescription, @NonNull TextView txtPrice,
      @NonNull TextView txtQuantity, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgIcon = imgIcon;
    this.imgMinus = imgMinus;
    this.llChangeSeats = llChangeSeats;
    this.llItem = llItem;
    this.txtDescription = txtDescription;
    this.txtPrice = txtPrice;
    this.txtQuantity = txtQuantity;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so that the returned view is always the new root; parent
    // still supplies its layout parameters.
    View root = inflater.inflate(R.layout.item_merchants_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantsSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgAdd;
      // The first lookup also catches a root that is not a ViewGroup, since findChildViewById
      // returns null for it and imgAdd is then reported missing.
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.llChangeSeats;
      LinearLayout llChangeSeats = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSeats == null) {
        break missingId;
      }

      // Cast rather than lookup; a root that is not a LinearLayout throws ClassCastException at
      // this point instead of a missing-view error.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtQuantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Eight lookups succeeded, so every argument is non-null.
      return new ItemMerchantsSummaryBinding((LinearLayout) rootView, imgAdd, imgIcon, imgMinus,
          llChangeSeats, llItem, txtDescription, txtPrice, txtQuantity, txtTitle);
    }
    // Only a break reaches here, with id set to the lookup that failed; getResourceName turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
