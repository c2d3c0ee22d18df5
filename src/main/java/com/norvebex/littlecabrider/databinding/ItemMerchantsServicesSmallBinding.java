/*
 * Keeps direct references to the views of the item_merchants_services_small layout, whose root is
 * a LinearLayout. The inflate overloads inflate that layout and pass the new root to bind. bind
 * resolves each child by id in order and throws NullPointerException on the first one missing, so
 * a returned instance has every field set. The root is stored both as rootView and as llItem.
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

public final class ItemMerchantsServicesSmallBinding implements ViewBinding {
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
   * The same object as rootView: bind assigns the cast root here instead of searching, because the
   * id lookup only covers views below the root.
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
  public final TextView txtSpecialPrice;

  @NonNull
  public final TextView txtTitle;

  private ItemMerchantsServicesSmallBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAdd,
      @NonNull ImageView imgIcon, @NonNull ImageView imgMinus, @NonNull LinearLayout llChangeSeats,
      @NonNull LinearLayout llItem, @NonNull TextView txtDescription, @NonNull TextView txtPrice,
      @NonNull TextView txtQuantity, @NonNull TextView txtSpecialPrice,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgIcon = imgIcon;
    this.imgMinus = imgMinus;
    this.llChangeSeats = llChangeSeats;
    this.llItem = llItem;
    this.txtDescription = txtDescription;
    this.txtPrice = txtPrice;
    this.txtQuantity = txtQuantity;
    this.txtSpecialPrice = txtSpecialPrice;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantsServicesSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not resolved against a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantsServicesSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, because inflating with attachment
    // returns the parent rather than the new root, which bind needs.
    View root = inflater.inflate(R.layout.item_merchants_services_small, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantsServicesSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgAdd;
      // This returns null when rootView is not a ViewGroup as well as when no child has the id, so
      // binding a plain View reports imgAdd as the missing view.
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

      // A root that is not a LinearLayout throws ClassCastException here, after the four lookups
      // above have succeeded.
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

      id = R.id.txtSpecialPrice;
      TextView txtSpecialPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialPrice == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All nine lookups passed, so no argument here can be null.
      return new ItemMerchantsServicesSmallBinding((LinearLayout) rootView, imgAdd, imgIcon,
          imgMinus, llChangeSeats, llItem, txtDescription, txtPrice, txtQuantity, txtSpecialPrice,
          txtTitle);
    }
    // id holds the id that failed, turned into a name like
    // "com.norvebex.littlecabrider:id/txtPrice" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
