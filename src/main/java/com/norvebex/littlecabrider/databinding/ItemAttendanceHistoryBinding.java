/*
 * Binds the item_attendance_history layout, whose root is a CardView, and keeps typed references
 * to six views below that root. inflate creates the views and hands the root to bind. bind checks
 * each id in declaration order and either returns a fully filled, immutable binding or throws
 * NullPointerException naming the first missing id. getRoot returns the card itself, for adding to
 * a list or container.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ItemAttendanceHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTaskTitle;

  @NonNull
  public final TextView txtTimeRange;

  /**
   * Typed only as View, so any widget class with the viewStatusBar id passes the lookup in bind.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Reachable only through bind, so every reference stored here has been found non-null.
   */
  private ItemAttendanceHistoryBinding(@NonNull CardView rootView, @NonNull ImageView imgMenu,
      @NonNull TextView txtDate, @NonNull TextView txtStatus, @NonNull TextView txtTaskTitle,
      @NonNull TextView txtTimeRange, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.imgMenu = imgMenu;
    this.txtDate = txtDate;
    this.txtStatus = txtStatus;
    this.txtTaskTitle = txtTaskTitle;
    this.txtTimeRange = txtTimeRange;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here; when attachToParent is true the root is added by addView below,
    // which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_attendance_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendanceHistoryBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.imgMenu;
      // The lookups run in this order and each sets id first, so id always names the view that
      // failed.
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTaskTitle;
      TextView txtTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskTitle == null) {
        break missingId;
      }

      id = R.id.txtTimeRange;
      TextView txtTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeRange == null) {
        break missingId;
      }

      id = R.id.viewStatusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException if the layout root is some other
      // class; this happens only after all six lookups succeed.
      return new ItemAttendanceHistoryBinding((CardView) rootView, imgMenu, txtDate, txtStatus,
          txtTaskTitle, txtTimeRange, viewStatusBar);
    }
    // Reached only by a break; if txtDate and txtStatus are found but txtTaskTitle is not, id is
    // R.id.txtTaskTitle and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
