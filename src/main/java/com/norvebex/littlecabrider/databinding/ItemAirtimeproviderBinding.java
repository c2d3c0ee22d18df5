/*
 * Wraps one inflated copy of the item_airtimeprovider layout and keeps direct references to its
 * root LinearLayout and six views below it, so callers can reach them without looking them up
 * again. Both inflate overloads end in bind. bind finds each required view by id in a fixed order
 * and builds the object only when every one is present. Otherwise it throws, naming the first id
 * it could not find. The fields never change after construction.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class ItemAirtimeproviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final LinearLayout layoutVehicleItem;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final Txt txtInfo;

  @NonNull
  public final Txt txtSubTitle;

  @NonNull
  public final Txt txtTitle;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private ItemAirtimeproviderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull ImageView imgSelected, @NonNull LinearLayout layoutVehicleItem,
      @NonNull LinearLayout llMain, @NonNull Txt txtInfo, @NonNull Txt txtSubTitle,
      @NonNull Txt txtTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgSelected = imgSelected;
    this.layoutVehicleItem = layoutVehicleItem;
    this.llMain = llMain;
    this.txtInfo = txtInfo;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirtimeproviderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirtimeproviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params, and the explicit
    // addView does the attaching; passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_airtimeprovider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirtimeproviderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, but only after
      // imgIcon and imgSelected were found.
      LinearLayout layoutVehicleItem = (LinearLayout) rootView;

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      Txt txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      Txt txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      Txt txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemAirtimeproviderBinding((LinearLayout) rootView, imgIcon, imgSelected,
          layoutVehicleItem, llMain, txtInfo, txtSubTitle, txtTitle);
    }
    // Reached only through a break, with id holding the first missing view; if imgIcon is found
    // but imgSelected is absent, the message carries imgSelected's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
