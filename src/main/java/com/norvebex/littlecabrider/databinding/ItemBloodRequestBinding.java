/*
 * Binds the item_blood_request layout: a CardView root with twelve required views inside it, plus
 * the root itself exposed as cardRestaurants. inflate builds the views and passes the root to
 * bind. bind looks up each id in turn and returns a binding only when every view is found.
 * Otherwise it throws NullPointerException with the resource name of the first id that failed. All
 * fields are final, so a binding always refers to the views of the one inflated root it was built
 * from.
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

public final class ItemBloodRequestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AVLoadingIndicatorView avActivate;

  @NonNull
  public final AVLoadingIndicatorView avDeleting;

  /**
   * Holds the root view rather than a child; bind assigns it from the cast of rootView without any
   * id lookup.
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

  /**
   * Found by id like the other TextViews; bind requires it, so it is never null here.
   */
  @NonNull
  public final TextView txtAcceptRequest;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtOther;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, after confirming each view argument is present.
   */
  private ItemBloodRequestBinding(@NonNull CardView rootView,
      @NonNull AVLoadingIndicatorView avActivate, @NonNull AVLoadingIndicatorView avDeleting,
      @NonNull CardView cardRestaurants, @NonNull ImageView imgActivate,
      @NonNull ImageView imgDelete, @NonNull ImageView imgIcon, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llVerify, @NonNull TextView txtAcceptRequest, @NonNull TextView txtDate,
      @NonNull TextView txtDescription, @NonNull TextView txtOther, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.avActivate = avActivate;
    this.avDeleting = avDeleting;
    this.cardRestaurants = cardRestaurants;
    this.imgActivate = imgActivate;
    this.imgDelete = imgDelete;
    this.imgIcon = imgIcon;
    this.llItem = llItem;
    this.llVerify = llVerify;
    this.txtAcceptRequest = txtAcceptRequest;
    this.txtDate = txtDate;
    this.txtDescription = txtDescription;
    this.txtOther = txtOther;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so a non-null parent only supplies layout params; a true
    // attachToParent leads to the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_blood_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodRequestBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    // Any failed lookup breaks out of this block; falling out of it without returning always means
    // a missing view.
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

      // The root must be a CardView: another class throws ClassCastException here, once avActivate
      // and avDeleting have been found.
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

      // Like every lookup here, id is set before the search, so on a miss the break carries this
      // exact id.
      id = R.id.txtAcceptRequest;
      TextView txtAcceptRequest = ViewBindings.findChildViewById(rootView, id);
      if (txtAcceptRequest == null) {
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

      id = R.id.txtOther;
      TextView txtOther = ViewBindings.findChildViewById(rootView, id);
      if (txtOther == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The same root reference is passed twice, as rootView and as cardRestaurants.
      return new ItemBloodRequestBinding((CardView) rootView, avActivate, avDeleting, cardRestaurants,
          imgActivate, imgDelete, imgIcon, llItem, llVerify, txtAcceptRequest, txtDate, txtDescription,
          txtOther, txtTitle);
    }
    // Only reached through a break; with all views found up to txtAcceptRequest but txtDate
    // absent, id is R.id.txtDate and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
