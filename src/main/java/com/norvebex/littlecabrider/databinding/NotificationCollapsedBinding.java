/*
 * Wraps the notification_collapsed layout's tree, whose root is a RelativeLayout, in an object
 * with five required child views as final fields. inflate creates the tree and delegates to bind.
 * bind checks the ids in order and throws a NullPointerException naming the first one it can't
 * find.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class NotificationCollapsedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All five fields are non-null once an instance exists, since bind calls the constructor only
   * after every lookup has succeeded.
   */
  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final LinearLayout imgLayout;

  @NonNull
  public final LinearLayout txtLayout;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  private NotificationCollapsedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgImage,
      @NonNull LinearLayout imgLayout, @NonNull LinearLayout txtLayout,
      @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgImage = imgImage;
    this.imgLayout = imgLayout;
    this.txtLayout = txtLayout;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null because addView is called on it; when
   * false, parent only shapes the root's layout params.
   */
  @NonNull
  public static NotificationCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCollapsedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // Example: with txtLayout absent, id equals R.id.txtLayout at the break, txtMessage and
    // txtTitle are never searched, and the message names txtLayout.
    missingId: {
      id = R.id.imgImage;
      ImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.imgLayout;
      LinearLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.txtLayout;
      LinearLayout txtLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtLayout == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout; a root of any other class passes every lookup
      // and then fails here with a ClassCastException.
      return new NotificationCollapsedBinding((RelativeLayout) rootView, imgImage, imgLayout,
          txtLayout, txtMessage, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
