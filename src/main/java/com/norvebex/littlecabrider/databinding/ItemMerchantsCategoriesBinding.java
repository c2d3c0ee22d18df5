/*
 * Turns the item_merchants_categories layout into an object holding typed references to its views,
 * so code that fills the item reads fields instead of searching by ID. Either inflate overload
 * inflates the layout and hands its root to bind, and bind can also wrap a view inflated
 * elsewhere. bind resolves every child by ID and throws a NullPointerException naming the first
 * absent one, so a built instance never holds a null field. The root must be a CardView, and it is
 * stored both as the root and as cardRestaurants.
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

/**
 * Holds one inflated item view and direct references to its children; every field is final and set
 * once by the private constructor, so a binding stays tied to the same view tree for its whole
 * life.
 */
public final class ItemMerchantsCategoriesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AVLoadingIndicatorView avActivate;

  @NonNull
  public final AVLoadingIndicatorView avDeleting;

  /**
   * Not a child view: this is the root CardView itself, so it and getRoot() refer to one object.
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
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final LinearLayout llChangeSeats;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llVerify;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that bind, which checks every view first, is the only way to build an instance.
   */
  private ItemMerchantsCategoriesBinding(@NonNull CardView rootView,
      @NonNull AVLoadingIndicatorView avActivate, @NonNull AVLoadingIndicatorView avDeleting,
      @NonNull CardView cardRestaurants, @NonNull ImageView imgActivate,
      @NonNull ImageView imgAdd, @NonNull ImageView imgDelete, @NonNull ImageView imgIcon,
      @NonNull ImageView imgMinus, @NonNull LinearLayout llChangeSeats,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llVerify,
      @NonNull TextView txtDescription, @NonNull TextView txtPrice, @NonNull TextView txtQuantity,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.avActivate = avActivate;
    this.avDeleting = avDeleting;
    this.cardRestaurants = cardRestaurants;
    this.imgActivate = imgActivate;
    this.imgAdd = imgAdd;
    this.imgDelete = imgDelete;
    this.imgIcon = imgIcon;
    this.imgMinus = imgMinus;
    this.llChangeSeats = llChangeSeats;
    this.llItem = llItem;
    this.llVerify = llVerify;
    this.txtDescription = txtDescription;
    this.txtPrice = txtPrice;
    this.txtQuantity = txtQuantity;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived LayoutParams; suits callers that
   * attach the view themselves later.
   */
  @NonNull
  public static ItemMerchantsCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantsCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the item root instead of the parent, while the
    // parent still lets the root's layout attributes become matching LayoutParams.
    View root = inflater.inflate(R.layout.item_merchants_categories, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null when attachToParent is
    // true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child under rootView in field order, and the first absent ID ends the search: a
   * layout lacking both avActivate and txtTitle reports avActivate.
   */
  @NonNull
  public static ItemMerchantsCategoriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that failed.
      id = R.id.avActivate;
      // The result is cast to the declared type, so a view of another class under this ID fails
      // with ClassCastException rather than the absent-view error.
      AVLoadingIndicatorView avActivate = ViewBindings.findChildViewById(rootView, id);
      if (avActivate == null) {
        break missingId;
      }

      id = R.id.avDeleting;
      AVLoadingIndicatorView avDeleting = ViewBindings.findChildViewById(rootView, id);
      if (avDeleting == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so bind needs a CardView root and throws
      // ClassCastException otherwise, but only after both loading indicators were found.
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

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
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
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.llVerify;
      LinearLayout llVerify = ViewBindings.findChildViewById(rootView, id);
      if (llVerify == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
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

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the first and fourth arguments are the same
      // CardView.
      return new ItemMerchantsCategoriesBinding((CardView) rootView, avActivate, avDeleting,
          cardRestaurants, imgActivate, imgAdd, imgDelete, imgIcon, imgMinus, llChangeSeats, llItem,
          llVerify, txtDescription, txtPrice, txtQuantity, txtTitle);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends in, for
    // example, id/txtTitle rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
