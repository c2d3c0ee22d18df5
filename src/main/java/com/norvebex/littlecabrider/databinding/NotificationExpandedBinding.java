/*
 * Wraps the notification_expanded layout's tree, whose root is a LinearLayout, in an object with
 * five required child views as final fields. inflate builds the tree and passes the root to bind.
 * bind finds each id in order and only then constructs the object. Otherwise it throws a
 * NullPointerException naming the first id it couldn't find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class NotificationExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtNotificationProceed;

  @NonNull
  public final TextView txtNotificationView;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; instances come only from bind, which passes views already checked for null.
   */
  private NotificationExpandedBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgImage,
      @NonNull TextView txtMessage, @NonNull TextView txtNotificationProceed,
      @NonNull TextView txtNotificationView, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgImage = imgImage;
    this.txtMessage = txtMessage;
    this.txtNotificationProceed = txtNotificationProceed;
    this.txtNotificationView = txtNotificationView;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns LinearLayout, a narrower type than ViewBinding declares, matching the cast done in
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.notification_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationExpandedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // Example: if txtNotificationProceed is missing, id equals R.id.txtNotificationProceed at the
    // break, the two later ids are skipped, and the message names that entry.
    missingId: {
      id = R.id.imgImage;
      ImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtNotificationProceed;
      TextView txtNotificationProceed = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationProceed == null) {
        break missingId;
      }

      id = R.id.txtNotificationView;
      TextView txtNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another class passes the lookups and then fails
      // here with a ClassCastException.
      return new NotificationExpandedBinding((LinearLayout) rootView, imgImage, txtMessage,
          txtNotificationProceed, txtNotificationView, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
