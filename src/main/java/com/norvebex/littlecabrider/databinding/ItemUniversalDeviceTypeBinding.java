/*
 * Binds the views of the item_universal_device_type layout, whose root is a RelativeLayout, to
 * typed fields. The inflate overloads build the view tree and both end in bind. bind checks nine
 * required children one by one and builds the holder only when all of them exist. The first
 * missing one stops it with an exception that names that view. rlMain and rootView are the same
 * root object, so getRoot and rlMain return one view.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ItemUniversalDeviceTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to rlMain, because bind casts the same root into both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewBadge;

  @NonNull
  public final ImageView imgBigIcon;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ProgressBar progressRiderLimit;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView txtBadge;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so an instance exists only after bind has found all nine looked-up views non-null.
   */
  private ItemUniversalDeviceTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewBadge, @NonNull ImageView imgBigIcon, @NonNull ImageView imgFav,
      @NonNull ImageView imgIcon, @NonNull LinearLayout llItem,
      @NonNull ProgressBar progressRiderLimit, @NonNull RelativeLayout rlMain,
      @NonNull TextView txtBadge, @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardViewBadge = cardViewBadge;
    this.imgBigIcon = imgBigIcon;
    this.imgFav = imgFav;
    this.imgIcon = imgIcon;
    this.llItem = llItem;
    this.progressRiderLimit = progressRiderLimit;
    this.rlMain = rlMain;
    this.txtBadge = txtBadge;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUniversalDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params reach the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUniversalDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params on the root while leaving attachment
    // to the explicit addView below. This avoids the root being added twice.
    View root = inflater.inflate(R.layout.item_universal_device_type, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUniversalDeviceTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so breaking out hands the failing id to
    // the code after the block. For example, with every view present except txtBadge, the block
    // exits holding R.id.txtBadge and the message names txtBadge.
    missingId: {
      id = R.id.cardViewBadge;
      CardView cardViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBadge == null) {
        break missingId;
      }

      id = R.id.imgBigIcon;
      ImageView imgBigIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBigIcon == null) {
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

      // rlMain is taken from the root by cast rather than by lookup, so id is not changed. A root
      // of another type throws ClassCastException instead of the missing-view error.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.txtBadge;
      TextView txtBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtBadge == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views, which matches the @NonNull
      // promise on every field.
      return new ItemUniversalDeviceTypeBinding((RelativeLayout) rootView, cardViewBadge, imgBigIcon,
          imgFav, imgIcon, llItem, progressRiderLimit, rlMain, txtBadge, txtSubTitle, txtTitle);
    }
    // The resource name is in "package:id/name" form, so the exception names the missing view, not
    // just its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
