/*
 * Binds the item_blood_accepted layout, which has a CardView root, and keeps references to twelve
 * views below that root plus the root under a second name. Calls go from inflate to bind, which
 * walks the ids in a fixed order. A successful walk returns an immutable binding. If a lookup
 * fails, id still holds that lookup's value, and the method throws with its resource name. Callers
 * get the card through getRoot or cardRestaurants; both are the same object.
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

public final class ItemBloodAcceptedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AVLoadingIndicatorView avActivate;

  @NonNull
  public final AVLoadingIndicatorView avDeleting;

  /**
   * Not found by id: bind fills it with the root view cast to CardView, so it is identical to
   * rootView.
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
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llVerify;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtOrderRide;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind is the only caller, so no argument reaches here null.
   */
  private ItemBloodAcceptedBinding(@NonNull CardView rootView,
      @NonNull AVLoadingIndicatorView avActivate, @NonNull AVLoadingIndicatorView avDeleting,
      @NonNull CardView cardRestaurants, @NonNull ImageView imgActivate,
      @NonNull ImageView imgDelete, @NonNull ImageView imgIcon, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llVerify, @NonNull TextView txtDate,
      @NonNull TextView txtDescription, @NonNull TextView txtOrderRide, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.avActivate = avActivate;
    this.avDeleting = avDeleting;
    this.cardRestaurants = cardRestaurants;
    this.imgActivate = imgActivate;
    this.imgDelete = imgDelete;
    this.imgIcon = imgIcon;
    this.llCall = llCall;
    this.llItem = llItem;
    this.llVerify = llVerify;
    this.txtDate = txtDate;
    this.txtDescription = txtDescription;
    this.txtOrderRide = txtOrderRide;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodAcceptedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params from a container are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodAcceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a true attachToParent is handled by addView
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_blood_accepted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodAcceptedBinding bind(@NonNull View rootView) {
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

      // Cast before the remaining lookups: a root that is not a CardView throws ClassCastException
      // here, but only after avActivate and avDeleting were found; an earlier miss throws
      // NullPointerException instead.
      CardView cardRestaurants = (CardView) rootView;

      // Each lookup sets id before searching, so a break leaves id equal to the view that was not
      // found.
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

      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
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

      id = R.id.txtOrderRide;
      TextView txtOrderRide = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderRide == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field, so that field and cardRestaurants
      // hold the same reference.
      return new ItemBloodAcceptedBinding((CardView) rootView, avActivate, avDeleting, cardRestaurants,
          imgActivate, imgDelete, imgIcon, llCall, llItem, llVerify, txtDate, txtDescription,
          txtOrderRide, txtTitle);
    }
    // Only reached by a break; with every view found up to llItem but llVerify absent, id is
    // R.id.llVerify and the exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
