/*
 * Binds the item_universal_rectangle_badge_side layout, whose root is a CardView, to typed fields.
 * inflate creates the tree, optionally attaches it, and passes it to bind. bind casts the root,
 * then looks up four children in order. If one is absent, it throws NullPointerException naming
 * that child. cardUniversal and rootView hold the same root card, while cardViewBadge is a
 * separate card found under it.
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

public final class ItemUniversalRectangleBadgeSideBinding implements ViewBinding {
  /**
   * The same object as cardUniversal, because bind uses one cast root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardUniversal;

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
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemUniversalRectangleBadgeSideBinding(@NonNull CardView rootView,
      @NonNull CardView cardUniversal, @NonNull CardView cardViewBadge, @NonNull ImageView imgIcon,
      @NonNull LinearLayout llItem, @NonNull TextView txtBadge, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardUniversal = cardUniversal;
    this.cardViewBadge = cardViewBadge;
    this.imgIcon = imgIcon;
    this.llItem = llItem;
    this.txtBadge = txtBadge;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUniversalRectangleBadgeSideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a root without container layout params that is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUniversalRectangleBadgeSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToParent is handled below, so the root is
    // added at most once.
    View root = inflater.inflate(R.layout.item_universal_rectangle_badge_side, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUniversalRectangleBadgeSideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The root cast comes first and sets no id. A wrong root type therefore throws
    // ClassCastException before any id is read. Each later lookup sets id before searching, so a
    // break carries the missing view's id out. For example, a layout without txtTitle leaves id as
    // R.id.txtTitle.
    missingId: {
      CardView cardUniversal = (CardView) rootView;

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

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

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

      // Every field is non-null at this point, because each null result broke out of the block
      // above.
      return new ItemUniversalRectangleBadgeSideBinding((CardView) rootView, cardUniversal,
          cardViewBadge, imgIcon, llItem, txtBadge, txtTitle);
    }
    // Turns the stored id into its "package:id/name" resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
