/*
 * Inflates R.layout.item_extras, or wraps an existing view of it, and exposes fifteen views
 * through final fields: two loading indicators, four images, three LinearLayouts, five TextViews
 * and the CardView root. inflate hands the new root to bind, which searches beneath it for each
 * required id in a fixed order and calls the private constructor only when all are found.
 * cardRestaurants is the root itself, while llItem here is a separate view found by id, unlike the
 * bindings whose llItem is their root.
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

public final class ItemExtrasBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AVLoadingIndicatorView avActivate;

  @NonNull
  public final AVLoadingIndicatorView avDeleting;

  /**
   * Not looked up: bind fills it by casting the root.
   */
  @NonNull
  public final CardView cardRestaurants;

  @NonNull
  public final ImageView imgActivate;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final LinearLayout llChangeSeats;

  /**
   * Found beneath the root by id, so it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llVerify;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtSpecialPrice;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameters are positional and many share a type, such as the four ImageViews and five
   * TextViews, so a swapped pair in bind compiles but binds the wrong views.
   */
  private ItemExtrasBinding(@NonNull CardView rootView, @NonNull AVLoadingIndicatorView avActivate,
      @NonNull AVLoadingIndicatorView avDeleting, @NonNull CardView cardRestaurants,
      @NonNull ImageView imgActivate, @NonNull ImageView imgAdd, @NonNull ImageView imgDelete,
      @NonNull ImageView imgMinus, @NonNull LinearLayout llChangeSeats,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llVerify, @NonNull TextView txtDesc,
      @NonNull TextView txtPrice, @NonNull TextView txtQuantity,
      @NonNull TextView txtSpecialPrice, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.avActivate = avActivate;
    this.avDeleting = avDeleting;
    this.cardRestaurants = cardRestaurants;
    this.imgActivate = imgActivate;
    this.imgAdd = imgAdd;
    this.imgDelete = imgDelete;
    this.imgMinus = imgMinus;
    this.llChangeSeats = llChangeSeats;
    this.llItem = llItem;
    this.llVerify = llVerify;
    this.txtDesc = txtDesc;
    this.txtPrice = txtPrice;
    this.txtQuantity = txtQuantity;
    this.txtSpecialPrice = txtSpecialPrice;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root for bind, while a given parent
    // still yields matching LayoutParams.
    View root = inflater.inflate(R.layout.item_extras, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtrasBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to the missing view's id; the return inside
    // the block needs all fourteen lookups to succeed.
    missingId: {
      id = R.id.avActivate;
      // The found view is cast to AVLoadingIndicatorView on assignment, so another view class
      // under this id throws a ClassCastException.
      AVLoadingIndicatorView avActivate = ViewBindings.findChildViewById(rootView, id);
      if (avActivate == null) {
        break missingId;
      }

      id = R.id.avDeleting;
      AVLoadingIndicatorView avDeleting = ViewBindings.findChildViewById(rootView, id);
      if (avDeleting == null) {
        break missingId;
      }

      // The root is cast instead of searched for and id is left unchanged; a root that is not a
      // CardView throws a ClassCastException here.
      CardView cardRestaurants = (CardView) rootView;

      id = R.id.imgActivate;
      ImageView imgActivate = ViewBindings.findChildViewById(rootView, id);
      if (imgActivate == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.llChangeSeats;
      LinearLayout llChangeSeats = ViewBindings.findChildViewById(rootView, id);
      if (llChangeSeats == null) {
        break missingId;
      }

      id = R.id.llItem;
      // Unlike cardRestaurants, this id must exist beneath the root, or bind fails reporting
      // llItem.
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.llVerify;
      LinearLayout llVerify = ViewBindings.findChildViewById(rootView, id);
      if (llVerify == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtQuantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txtSpecialPrice;
      TextView txtSpecialPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialPrice == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast repeats the one made for cardRestaurants, so rootView and cardRestaurants
      // refer to the same view.
      return new ItemExtrasBinding((CardView) rootView, avActivate, avDeleting, cardRestaurants,
          imgActivate, imgAdd, imgDelete, imgMinus, llChangeSeats, llItem, llVerify, txtDesc,
          txtPrice, txtQuantity, txtSpecialPrice, txtTitle);
    }
    // Turns the last assigned id into its resource name, so an absent txtSpecialPrice is reported
    // only after the twelve earlier lookups pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
