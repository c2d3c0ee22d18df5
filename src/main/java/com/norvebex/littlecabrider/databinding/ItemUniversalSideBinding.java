/*
 * Binds the item_universal_side layout, whose root is a LinearLayout, to typed fields. inflate
 * creates and optionally attaches the tree, then calls bind. bind casts the root to serve as
 * llItem and finds four children by id. If any is missing, it throws before a holder is built.
 * rootView and llItem are the same view object.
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

public final class ItemUniversalSideBinding implements ViewBinding {
  /**
   * Identical to llItem, because bind casts the single root into both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewBadge;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView txtBadge;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances exist only after bind has found all four looked-up views.
   */
  private ItemUniversalSideBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewBadge, @NonNull ImageView imgIcon, @NonNull LinearLayout llItem,
      @NonNull TextView txtBadge, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardViewBadge = cardViewBadge;
    this.imgIcon = imgIcon;
    this.llItem = llItem;
    this.txtBadge = txtBadge;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUniversalSideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUniversalSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params but defers attaching to the check
    // below.
    View root = inflater.inflate(R.layout.item_universal_side, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUniversalSideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned just before each lookup, so a break leaves the id of the missing view. For
    // example, if txtBadge is absent, the message names txtBadge and txtTitle is never searched.
    missingId: {
      id = R.id.cardViewBadge;
      CardView cardViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBadge == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // llItem is the root itself, taken by cast without changing id. A root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout llItem = (LinearLayout) rootView;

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

      return new ItemUniversalSideBinding((LinearLayout) rootView, cardViewBadge, imgIcon, llItem,
          txtBadge, txtTitle);
    }
    // getResourceName yields "package:id/name", which is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
