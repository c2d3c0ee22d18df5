/*
 * Exposes the views of the item_universal_badge_side layout as typed fields under a LinearLayout
 * root. inflate creates the layout and calls bind. bind finds the badge card, icon and two text
 * views by ID and rejects the layout on the first one missing. llItem is not found by ID: it is
 * the root itself, so it and getRoot() return the same LinearLayout.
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

public final class ItemUniversalBadgeSideBinding implements ViewBinding {
  /**
   * Returned by getRoot() and identical to llItem.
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

  private ItemUniversalBadgeSideBinding(@NonNull LinearLayout rootView,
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
  public static ItemUniversalBadgeSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUniversalBadgeSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never attaches there; a true flag triggers
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_universal_badge_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUniversalBadgeSideBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Recording the ID before the search lets the failure message name the absent view; for
      // example, with no badge card the message names cardViewBadge.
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

      // The root stands in for llItem without any search or ID update. A root of another type
      // throws ClassCastException instead of the missing-view error.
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

      // The root is passed twice, as rootView and as llItem, so both fields hold the same view.
      return new ItemUniversalBadgeSideBinding((LinearLayout) rootView, cardViewBadge, imgIcon,
          llItem, txtBadge, txtTitle);
    }
    // Only reached by a break, so id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
