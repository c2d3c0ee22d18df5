/*
 * Inflates or wraps the item_places_starboy layout and keeps its LinearLayout root plus ten child
 * views: three image views, one LinearLayout and six text views. The child fields match those of
 * ItemPlacesCardBinding, but the root is a LinearLayout and is not repeated in a public field.
 * bind looks up all ten children by id in declaration order and builds the holder only if every
 * one exists. It throws NullPointerException with the name of the first missing id otherwise.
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

public final class ItemPlacesStarboyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; no public field refers to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFavourite;

  @NonNull
  public final ImageView imgPlaceType;

  @NonNull
  public final ImageView imgWorkHome;

  /**
   * Found by id below the root, so it is a different view from rootView.
   */
  @NonNull
  public final LinearLayout predictedRow;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtIsFav;

  @NonNull
  public final TextView txtLat;

  @NonNull
  public final TextView txtLong;

  @NonNull
  public final TextView txtPlaceId;

  private ItemPlacesStarboyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFavourite, @NonNull ImageView imgPlaceType,
      @NonNull ImageView imgWorkHome, @NonNull LinearLayout predictedRow,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView txtIsFav,
      @NonNull TextView txtLat, @NonNull TextView txtLong, @NonNull TextView txtPlaceId) {
    this.rootView = rootView;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlacesStarboyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlacesStarboyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the addView below does it and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_places_starboy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlacesStarboyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is overwritten before each of the ten lookups, so a break leaves it pointing at the
      // view that was not found.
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

      // Reached only after the nine earlier lookups succeeded; a missing txtPlaceId is the last
      // possible failure.
      id = R.id.txtPlaceId;
      TextView txtPlaceId = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceId == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a wrong root type throws ClassCastException
      // after all lookups pass.
      return new ItemPlacesStarboyBinding((LinearLayout) rootView, imgFavourite, imgPlaceType,
          imgWorkHome, predictedRow, subtitle, title, txtIsFav, txtLat, txtLong, txtPlaceId);
    }
    // Converts the failing id into its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
