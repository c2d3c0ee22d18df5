/*
 * Gives typed access to an item_radio_station tree whose root is a CardView, plus its station
 * image and name text. inflate creates the tree and defers to bind, which looks each required
 * child up once and throws naming the first one absent.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvebex.littlecabrider.R;

/**
 * Binds item_radio_station (root CardView), with cardView, imageStation, textStationName.
 */
public final class ItemRadioStationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageStation;

  @NonNull
  public final TextView textStationName;

  private ItemRadioStationBinding(@NonNull CardView rootView, @NonNull CardView cardView, @NonNull ImageView imageStation, @NonNull TextView textStationName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageStation = imageStation;
    this.textStationName = textStationName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_radio_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioStationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cardView field is the root view itself, not a child, so it needs no lookup and no null
      // check. A root that is not a CardView throws ClassCastException here before any child is
      // searched.
      CardView cardView = (CardView) rootView;

      id = R.id.imageStation;
      ImageView imageStation = ViewBindings.findChildViewById(rootView, id);
      if (imageStation == null) {
        break missingId;
      }

      id = R.id.textStationName;
      TextView textStationName = ViewBindings.findChildViewById(rootView, id);
      if (textStationName == null) {
        break missingId;
      }

      // The same root object fills both rootView and cardView, so getRoot() and cardView refer to
      // one view.
      return new ItemRadioStationBinding((CardView) rootView, cardView, imageStation, textStationName);
    }
    // id still holds whichever of imageStation or textStationName was searched last, and
    // getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
