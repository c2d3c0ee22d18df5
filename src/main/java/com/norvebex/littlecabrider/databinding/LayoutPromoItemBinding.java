/*
 * Binds the layout_promo_item layout to public final fields. Its LinearLayout root carries three
 * ImageView and six Txt descendants. inflate creates the tree and passes its root to bind. bind
 * resolves each descendant by id and throws a NullPointerException naming the first missing one;
 * otherwise it builds the binding through the private constructor. The root is exposed twice,
 * through getRoot and through predictedRow, which bind takes from the root instead of looking it
 * up.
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

public final class LayoutPromoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFavourite;

  @NonNull
  public final ImageView imgPlaceType;

  @NonNull
  public final ImageView imgWorkHome;

  /**
   * This refers to the same view as rootView.
   */
  @NonNull
  public final LinearLayout predictedRow;

  @NonNull
  public final Txt subtitle;

  @NonNull
  public final Txt title;

  @NonNull
  public final Txt txtIsFav;

  @NonNull
  public final Txt txtLat;

  @NonNull
  public final Txt txtLong;

  @NonNull
  public final Txt txtPlaceId;

  private LayoutPromoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFavourite,
      @NonNull ImageView imgPlaceType, @NonNull ImageView imgWorkHome,
      @NonNull LinearLayout predictedRow, @NonNull Txt subtitle, @NonNull Txt title,
      @NonNull Txt txtIsFav, @NonNull Txt txtLat, @NonNull Txt txtLong, @NonNull Txt txtPlaceId) {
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
  public static LayoutPromoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to create layout params. The root is added to it afterwards
    // when attachToParent is true, so bind receives the row itself.
    View root = inflater.inflate(R.layout.layout_promo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPromoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id before searching. When a search fails, the break leaves id at
    // that view, and the lines after the block turn it into the exception message.
    missingId: {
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

      // findChildViewById skips the root itself, so the root is cast directly. This throws a
      // ClassCastException when the layout root is not a LinearLayout. id is left unchanged here
      // because no break can occur on this step.
      LinearLayout predictedRow = (LinearLayout) rootView;

      id = R.id.subtitle;
      Txt subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      Txt title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtIsFav;
      Txt txtIsFav = ViewBindings.findChildViewById(rootView, id);
      if (txtIsFav == null) {
        break missingId;
      }

      id = R.id.txtLat;
      Txt txtLat = ViewBindings.findChildViewById(rootView, id);
      if (txtLat == null) {
        break missingId;
      }

      id = R.id.txtLong;
      Txt txtLong = ViewBindings.findChildViewById(rootView, id);
      if (txtLong == null) {
        break missingId;
      }

      id = R.id.txtPlaceId;
      Txt txtPlaceId = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceId == null) {
        break missingId;
      }

      // The earlier predictedRow cast has already established that the root is a LinearLayout, so
      // this cast cannot fail.
      return new LayoutPromoItemBinding((LinearLayout) rootView, imgFavourite, imgPlaceType,
          imgWorkHome, predictedRow, subtitle, title, txtIsFav, txtLat, txtLong, txtPlaceId);
    }
    // Example: if only txtPlaceId is missing, the nine lookups before it succeed and id equals
    // R.id.txtPlaceId. The message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
