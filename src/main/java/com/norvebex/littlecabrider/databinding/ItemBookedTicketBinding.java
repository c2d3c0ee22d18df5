/*
 * Binds the item_booked_ticket layout, a CardView root holding twelve required views, and also
 * exposes the root as cardRestaurants. Both inflate methods hand the new root to bind. bind
 * resolves the ids in a fixed sequence, and either returns a binding with every final field filled
 * or throws NullPointerException for the first id that finds nothing. getRoot returns the card so
 * a list or container can host the whole item.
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
import com.wang.avi.AVLoadingIndicatorView;

public final class ItemBookedTicketBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AVLoadingIndicatorView avActivate;

  @NonNull
  public final AVLoadingIndicatorView avDeleting;

  /**
   * Same reference as rootView; bind sets it from the cast root, not from an id.
   */
  @NonNull
  public final CardView cardRestaurants;

  @NonNull
  public final ImageView imgActivate;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llVerify;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private constructor; bind is its only caller and checks every view argument for null first.
   */
  private ItemBookedTicketBinding(@NonNull CardView rootView,
      @NonNull AVLoadingIndicatorView avActivate, @NonNull AVLoadingIndicatorView avDeleting,
      @NonNull CardView cardRestaurants, @NonNull ImageView imgActivate,
      @NonNull ImageView imgDelete, @NonNull ImageView imgIcon, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llVerify, @NonNull TextView txtDate, @NonNull TextView txtDescription,
      @NonNull TextView txtPrice, @NonNull TextView txtRate, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.avActivate = avActivate;
    this.avDeleting = avDeleting;
    this.cardRestaurants = cardRestaurants;
    this.imgActivate = imgActivate;
    this.imgDelete = imgDelete;
    this.imgIcon = imgIcon;
    this.llItem = llItem;
    this.llVerify = llVerify;
    this.txtDate = txtDate;
    this.txtDescription = txtDescription;
    this.txtPrice = txtPrice;
    this.txtRate = txtRate;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookedTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: layout params from a container are not applied, and the caller
    // adds the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookedTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached whatever the flag; the attaching is left to addView, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_booked_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookedTicketBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.avActivate;
      AVLoadingIndicatorView avActivate = ViewBindings.findChildViewById(rootView, id);
      if (avActivate == null) {
        break missingId;
      }

      id = R.id.avDeleting;
      AVLoadingIndicatorView avDeleting = ViewBindings.findChildViewById(rootView, id);
      if (avDeleting == null) {
        break missingId;
      }

      // A non-CardView root throws ClassCastException at this cast, after avActivate and
      // avDeleting are found; a miss on either of those throws NullPointerException first.
      CardView cardRestaurants = (CardView) rootView;

      id = R.id.imgActivate;
      ImageView imgActivate = ViewBindings.findChildViewById(rootView, id);
      if (imgActivate == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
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

      id = R.id.llVerify;
      LinearLayout llVerify = ViewBindings.findChildViewById(rootView, id);
      if (llVerify == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // id is set before each search, so if this lookup fails, id names txtPrice.
      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtRate;
      TextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so it and cardRestaurants refer to one
      // object.
      return new ItemBookedTicketBinding((CardView) rootView, avActivate, avDeleting, cardRestaurants,
          imgActivate, imgDelete, imgIcon, llItem, llVerify, txtDate, txtDescription, txtPrice, txtRate,
          txtTitle);
    }
    // Reached only by a break; with every view found through txtPrice but txtRate absent, id is
    // R.id.txtRate and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
