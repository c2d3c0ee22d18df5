/*
 * Gives typed access to the views of the activity_search_demo layout, so callers avoid repeated
 * findViewById lookups. A caller gets an instance from inflate, which creates the layout and then
 * calls bind, or by calling bind on a root view it already has. bind looks up each required child
 * by ID in a fixed order and throws as soon as one is missing, so a constructed instance always
 * has every field set. The root must be a LinearLayout, and it is stored twice, as rootView and as
 * parent.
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

public final class ActivitySearchDemoBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as the public parent field, because bind passes the
   * cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearPickup;

  @NonNull
  public final Txt edtPickUp;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFavourite1;

  @NonNull
  public final ImageView imgMyLocation;

  @NonNull
  public final ImageView imgPlaceType;

  @NonNull
  public final ImageView imgWorkHome1;

  @NonNull
  public final LinearLayout llMyLocation;

  @NonNull
  public final LinearLayout parent;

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
  public final Txt txtPickup;

  @NonNull
  public final Txt txtPlaceId;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * was found.
   */
  private ActivitySearchDemoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearPickup, @NonNull Txt edtPickUp, @NonNull ImageView imgBack,
      @NonNull ImageView imgFavourite1, @NonNull ImageView imgMyLocation,
      @NonNull ImageView imgPlaceType, @NonNull ImageView imgWorkHome1,
      @NonNull LinearLayout llMyLocation, @NonNull LinearLayout parent, @NonNull Txt subtitle,
      @NonNull Txt title, @NonNull Txt txtIsFav, @NonNull Txt txtLat, @NonNull Txt txtLong,
      @NonNull Txt txtPickup, @NonNull Txt txtPlaceId) {
    this.rootView = rootView;
    this.clearPickup = clearPickup;
    this.edtPickUp = edtPickUp;
    this.imgBack = imgBack;
    this.imgFavourite1 = imgFavourite1;
    this.imgMyLocation = imgMyLocation;
    this.imgPlaceType = imgPlaceType;
    this.imgWorkHome1 = imgWorkHome1;
    this.llMyLocation = llMyLocation;
    this.parent = parent;
    this.subtitle = subtitle;
    this.title = title;
    this.txtIsFav = txtIsFav;
    this.txtLat = txtLat;
    this.txtLong = txtLong;
    this.txtPickup = txtPickup;
    this.txtPlaceId = txtPlaceId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, because inflating with attach
    // true would return the container instead of the layout root, and bind would then run on the
    // wrong view; the container still supplies layout params here.
    View root = inflater.inflate(R.layout.activity_search_demo, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDemoBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so on a break out of the labelled block it still holds the
    // ID of the view that was not found.
    int id;
    // Each failed lookup breaks out of this block to the error path that follows it; reaching the
    // return means every lookup succeeded.
    missingId: {
      id = R.id.clearPickup;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // descendant has the ID.
      ImageView clearPickup = ViewBindings.findChildViewById(rootView, id);
      if (clearPickup == null) {
        break missingId;
      }

      id = R.id.edtPickUp;
      Txt edtPickUp = ViewBindings.findChildViewById(rootView, id);
      if (edtPickUp == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgFavourite1;
      ImageView imgFavourite1 = ViewBindings.findChildViewById(rootView, id);
      if (imgFavourite1 == null) {
        break missingId;
      }

      id = R.id.imgMyLocation;
      ImageView imgMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgMyLocation == null) {
        break missingId;
      }

      id = R.id.imgPlaceType;
      ImageView imgPlaceType = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceType == null) {
        break missingId;
      }

      id = R.id.imgWorkHome1;
      ImageView imgWorkHome1 = ViewBindings.findChildViewById(rootView, id);
      if (imgWorkHome1 == null) {
        break missingId;
      }

      id = R.id.llMyLocation;
      LinearLayout llMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (llMyLocation == null) {
        break missingId;
      }

      // The root is taken by cast instead of looked up, because findChildViewById would not match
      // the root's own ID; a root that is not a LinearLayout fails with ClassCastException rather
      // than the missing-view message.
      LinearLayout parent = (LinearLayout) rootView;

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

      id = R.id.txtPickup;
      Txt txtPickup = ViewBindings.findChildViewById(rootView, id);
      if (txtPickup == null) {
        break missingId;
      }

      id = R.id.txtPlaceId;
      Txt txtPlaceId = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaceId == null) {
        break missingId;
      }

      return new ActivitySearchDemoBinding((LinearLayout) rootView, clearPickup, edtPickUp, imgBack,
          imgFavourite1, imgMyLocation, imgPlaceType, imgWorkHome1, llMyLocation, parent, subtitle,
          title, txtIsFav, txtLat, txtLong, txtPickup, txtPlaceId);
    }
    // Example: if the layout lacks txtLat, id still holds R.id.txtLat and the message ends with
    // its full resource name in the form package:id/txtLat. Checks run in field order, so when
    // several views are missing only the first one in that order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
