/*
 * Inflates or wraps the item_places_card layout and keeps its root card plus ten child views:
 * three image views, one LinearLayout and six text views. bind takes the root card as
 * cardViewBadge and then finds the ten children by id in declaration order. It returns the holder
 * only when all are found, and otherwise throws NullPointerException naming the first missing id.
 * Inflation always passes through bind, so every field of a returned holder is non-null.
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

public final class ItemPlacesCardBinding implements ViewBinding {
  /**
   * Same object as cardViewBadge, since bind passes the cast root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewBadge;

  @NonNull
  public final ImageView imgFavourite;

  @NonNull
  public final ImageView imgPlaceType;

  @NonNull
  public final ImageView imgWorkHome;

  /**
   * A LinearLayout found below the card root, not the root itself.
   */
  @NonNull
  public final LinearLayout predictedRow;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtIsFav;

  /**
   * Only the TextView references are held; any text in txtLat, txtLong, txtPlaceId or txtIsFav is
   * set and read by callers, not by this holder.
   */
  @NonNull
  public final TextView txtLat;

  @NonNull
  public final TextView txtLong;

  @NonNull
  public final TextView txtPlaceId;

  private ItemPlacesCardBinding(@NonNull CardView rootView, @NonNull CardView cardViewBadge,
      @NonNull ImageView imgFavourite, @NonNull ImageView imgPlaceType,
      @NonNull ImageView imgWorkHome, @NonNull LinearLayout predictedRow,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView txtIsFav,
      @NonNull TextView txtLat, @NonNull TextView txtLong, @NonNull TextView txtPlaceId) {
    this.rootView = rootView;
    this.cardViewBadge = cardViewBadge;
    this.imgFavourite = imgFavourite;
    this.imgPlaceType = imgPlaceType;
    this.imgWorkHome = imgWorkHome;
    this.predictedRow = predictedRow;
    this.subtitle = subtitle;
    this.title = title;
    this.txtIsFav = txtIsFav;
    this.txtLat = txtLat;
    this.txtLong = txtLong;
    this.txtPlaceId = txtPlaceId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlacesCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the card is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlacesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters at inflation; addView below attaches it when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_places_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlacesCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is done for the badge card; it is the root cast to CardView, and a non-card root
      // throws ClassCastException here.
      CardView cardViewBadge = (CardView) rootView;

      // Ten lookups follow, each overwriting id first. If imgFavourite and txtLat are both
      // missing, only imgFavourite is reported, because the first null ends the block.
      id = R.id.imgFavourite;
      ImageView imgFavourite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavourite == null) {
        break missingId;
      }

      id = R.id.imgPlaceType;
      ImageView imgPlaceType = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceType == null) {
        break missingId;
      }

      id = R.id.imgWorkHome;
      ImageView imgWorkHome = ViewBindings.findChildViewById(rootView, id);
      if (imgWorkHome == null) {
        break missingId;
      }

      id = R.id.predictedRow;
      LinearLayout predictedRow = ViewBindings.findChildViewById(rootView, id);
      if (predictedRow == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtIsFav;
      TextView txtIsFav = ViewBindings.findChildViewById(rootView, id);
      if (txtIsFav == null) {
        break missingId;
      }

      id = R.id.txtLat;
      TextView txtLat = ViewBindings.findChildViewById(rootView, id);
      if (txtLat == null) {
        break missingId;
      }

      id = R.id.txtLong;
      TextView txtLong = ViewBindings.findChildViewById(rootView, id);
      if (txtLong == null) {
        break missingId;
      }

      id = R.id.txtPlaceId;
      TextView txtPlaceId = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceId == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardViewBadge.
      return new ItemPlacesCardBinding((CardView) rootView, cardViewBadge, imgFavourite,
          imgPlaceType, imgWorkHome, predictedRow, subtitle, title, txtIsFav, txtLat, txtLong,
          txtPlaceId);
    }
    // The resource name of the last id assigned, the one whose lookup returned null, goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
