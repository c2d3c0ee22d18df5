/*
 * Gives typed access to eight child views of R.layout.activity_notification, whose root is a
 * ConstraintLayout. Some of the views use app types, RecyclerViewEmptySupport and Txt, and the
 * rest are framework and AppCompat types. inflate builds the hierarchy without letting the
 * inflater attach it, adds it to a parent on request, and delegates to bind. bind looks up each
 * child in a fixed order and either returns a fully populated instance or throws, naming the first
 * absent ID. Every field is final and set only in the private constructor, so no instance can
 * exist with a missing view.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.customview.RecyclerViewEmptySupport;
import com.norvebex.littlecabrider.utils.Txt;

@SuppressWarnings("all")
public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consHeader;

  @NonNull
  public final ConstraintLayout consNoNotification;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgNoItem;

  /**
   * The view with this ID in the layout must be a RecyclerViewEmptySupport or a subclass of it;
   * otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RecyclerViewEmptySupport rcvNotification;

  @NonNull
  public final AppCompatTextView txtMarkAllAsRead;

  /**
   * Like txtTitle, this is typed as the app's Txt class, so the layout element under this ID must
   * be assignable to it.
   */
  @NonNull
  public final Txt txtNoItem;

  @NonNull
  public final Txt txtTitle;

  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consHeader, @NonNull ConstraintLayout consNoNotification,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgNoItem,
      @NonNull RecyclerViewEmptySupport rcvNotification,
      @NonNull AppCompatTextView txtMarkAllAsRead, @NonNull Txt txtNoItem, @NonNull Txt txtTitle) {
    this.rootView = rootView;
    this.consHeader = consHeader;
    this.consNoNotification = consNoNotification;
    this.imgBack = imgBack;
    this.imgNoItem = imgNoItem;
    this.rcvNotification = rcvNotification;
    this.txtMarkAllAsRead = txtMarkAllAsRead;
    this.txtNoItem = txtNoItem;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent; a given parent is still used to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    // If consHeader and consNoNotification are found but imgBack is not, id equals R.id.imgBack
    // when the break leaves the block, so the exception names imgBack even if later views are
    // missing as well.
    missingId: {
      id = R.id.consHeader;
      ConstraintLayout consHeader = ViewBindings.findChildViewById(rootView, id);
      if (consHeader == null) {
        break missingId;
      }

      id = R.id.consNoNotification;
      ConstraintLayout consNoNotification = ViewBindings.findChildViewById(rootView, id);
      if (consNoNotification == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgNoItem;
      AppCompatImageView imgNoItem = ViewBindings.findChildViewById(rootView, id);
      if (imgNoItem == null) {
        break missingId;
      }

      id = R.id.rcvNotification;
      RecyclerViewEmptySupport rcvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rcvNotification == null) {
        break missingId;
      }

      id = R.id.txtMarkAllAsRead;
      AppCompatTextView txtMarkAllAsRead = ViewBindings.findChildViewById(rootView, id);
      if (txtMarkAllAsRead == null) {
        break missingId;
      }

      id = R.id.txtNoItem;
      Txt txtNoItem = ViewBindings.findChildViewById(rootView, id);
      if (txtNoItem == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      Txt txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a ConstraintLayout; any other root
      // throws ClassCastException even though every child was found.
      return new ActivityNotificationBinding((ConstraintLayout) rootView, consHeader,
          consNoNotification, imgBack, imgNoItem, rcvNotification, txtMarkAllAsRead, txtNoItem,
          txtTitle);
    }
    // bind never returns a partial object; a missing view ends in this exception, whose message
    // carries the full resource name, such as com.norvebex.littlecabrider:id/imgBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
