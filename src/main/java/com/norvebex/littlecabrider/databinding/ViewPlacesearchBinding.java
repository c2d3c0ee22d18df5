/*
 * Holds typed references to the views of the view_placesearch layout, whose root is a
 * LinearLayout. Both inflate methods inflate the layout and pass its root to bind, which looks up
 * ten child views by id in a fixed order. bind throws a NullPointerException naming the first
 * missing view. Otherwise it builds the binding through the private constructor, so all eleven
 * public fields are non-null once an instance exists.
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

public final class ViewPlacesearchBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the received view to LinearLayout, so
   * any other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardRestaurants;

  @NonNull
  public final ImageView imgFavourite;

  @NonNull
  public final ImageView imgPlaceType;

  @NonNull
  public final ImageView imgWorkHome;

  /**
   * The same object as rootView. bind sets it by casting the root rather than by an id lookup, so
   * settings applied through this field affect the whole layout.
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

  /**
   * Private, so within this class bind is the only caller, and it runs only after all ten lookups
   * have returned non-null.
   */
  private ViewPlacesearchBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardRestaurants, @NonNull ImageView imgFavourite,
      @NonNull ImageView imgPlaceType, @NonNull ImageView imgWorkHome,
      @NonNull LinearLayout predictedRow, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull TextView txtIsFav, @NonNull TextView txtLat, @NonNull TextView txtLong,
      @NonNull TextView txtPlaceId) {
    this.rootView = rootView;
    this.cardRestaurants = cardRestaurants;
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

  /**
   * Inflates with no parent, so the root's layout_ attributes are ignored and the view stays
   * unattached until the caller adds it.
   */
  @NonNull
  public static ViewPlacesearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false always goes to the inflater, so it returns the layout's own root and uses parent only
   * for layout params. Attaching is a separate addView, which needs parent to be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static ViewPlacesearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_placesearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlacesearchBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view is named in the exception.
    int id;
    missingId: {
      // The lookup order decides which id is reported. For example, with cardRestaurants and
      // imgFavourite present but imgPlaceType absent, id holds R.id.imgPlaceType at the break, and
      // that name appears in the exception.
      id = R.id.cardRestaurants;
      CardView cardRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (cardRestaurants == null) {
        break missingId;
      }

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

      // The root is cast here, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException at this step, after the first four lookups have passed.
      LinearLayout predictedRow = (LinearLayout) rootView;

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

      return new ViewPlacesearchBinding((LinearLayout) rootView, cardRestaurants, imgFavourite,
          imgPlaceType, imgWorkHome, predictedRow, subtitle, title, txtIsFav, txtLat, txtLong,
          txtPlaceId);
    }
    // Reached only through a break. getResourceName converts the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
