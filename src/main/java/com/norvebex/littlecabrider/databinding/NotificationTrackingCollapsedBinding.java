/*
 * Wraps the notification_tracking_collapsed layout in an object whose final fields point at its
 * three images, its progress views and its three text lines. inflate builds the tree and hands its
 * root to bind. bind looks up each child by id and constructs the binding only if all are found;
 * otherwise it throws naming the first missing id. The layout's root is exposed twice: as rootView
 * through getRoot, and as the public root field.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class NotificationTrackingCollapsedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBrand;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final ImageView imgDriver;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout progressWrap;

  /**
   * bind fills this with a cast of the view it was given, not a lookup, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView txtFooter;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private NotificationTrackingCollapsedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBrand, @NonNull ImageView imgCar, @NonNull ImageView imgDriver,
      @NonNull ProgressBar progress, @NonNull FrameLayout progressWrap,
      @NonNull RelativeLayout root, @NonNull TextView txtFooter, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgBrand = imgBrand;
    this.imgCar = imgCar;
    this.imgDriver = imgDriver;
    this.progress = progress;
    this.progressWrap = progressWrap;
    this.root = root;
    this.txtFooter = txtFooter;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTrackingCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationTrackingCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's LayoutParams come from its layout_ attributes, while false
    // keeps the root detached until the addView below.
    View root = inflater.inflate(R.layout.notification_tracking_collapsed, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTrackingCollapsedBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with id set to the first view that isn't found.
    int id;
    missingId: {
      // imgBrand is checked first, so it is the name reported when it is missing, whatever else is
      // also absent.
      id = R.id.imgBrand;
      ImageView imgBrand = ViewBindings.findChildViewById(rootView, id);
      if (imgBrand == null) {
        break missingId;
      }

      id = R.id.imgCar;
      ImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.imgDriver;
      ImageView imgDriver = ViewBindings.findChildViewById(rootView, id);
      if (imgDriver == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressWrap;
      FrameLayout progressWrap = ViewBindings.findChildViewById(rootView, id);
      if (progressWrap == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it can never break to missingId; if rootView is not a
      // RelativeLayout it throws ClassCastException. Because it sits after the progressWrap check,
      // a missing imgBrand is still reported first.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.txtFooter;
      TextView txtFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as root, so both fields hold the same
      // view.
      return new NotificationTrackingCollapsedBinding((RelativeLayout) rootView, imgBrand, imgCar,
          imgDriver, progress, progressWrap, root, txtFooter, txtSubtitle, txtTitle);
    }
    // id still holds the last id assigned before the break; for example, a missing txtSubtitle
    // gives a message ending in id/txtSubtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
