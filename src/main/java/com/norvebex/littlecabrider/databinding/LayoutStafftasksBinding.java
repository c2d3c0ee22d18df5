/*
 * Binds the staff-tasks layout, holding three ImageViews, three LinearLayouts found by id, and the
 * root itself. inflate passes the inflated root to bind. bind checks the six children in field
 * order, throws on the first missing id, and otherwise builds the binding. llStaffTasksIcons is
 * taken from the root rather than looked up.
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

public final class LayoutStafftasksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgApprove;

  @NonNull
  public final ImageView imgLeaveHistory;

  @NonNull
  public final ImageView imgTaskHistory;

  @NonNull
  public final LinearLayout llApprove;

  @NonNull
  public final LinearLayout llLeaveHistory;

  @NonNull
  public final LinearLayout llStaffTaskHistory;

  /**
   * This field is the same object as the private root returned by getRoot, not a separate child
   * view.
   */
  @NonNull
  public final LinearLayout llStaffTasksIcons;

  /**
   * Called only from bind once all six lookups succeed, so every field is non-null.
   */
  private LayoutStafftasksBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgApprove,
      @NonNull ImageView imgLeaveHistory, @NonNull ImageView imgTaskHistory,
      @NonNull LinearLayout llApprove, @NonNull LinearLayout llLeaveHistory,
      @NonNull LinearLayout llStaffTaskHistory, @NonNull LinearLayout llStaffTasksIcons) {
    this.rootView = rootView;
    this.imgApprove = imgApprove;
    this.imgLeaveHistory = imgLeaveHistory;
    this.imgTaskHistory = imgTaskHistory;
    this.llApprove = llApprove;
    this.llLeaveHistory = llLeaveHistory;
    this.llStaffTaskHistory = llStaffTaskHistory;
    this.llStaffTasksIcons = llStaffTasksIcons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStafftasksBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: nothing is attached, and the root's layout attributes have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStafftasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's own root, which bind reuses as
    // llStaffTasksIcons. Attaching is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_stafftasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStafftasksBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // The order of checks only decides which id is reported. For example, if imgApprove and
    // llApprove are both absent, the message names imgApprove because it is checked first.
    missingId: {
      id = R.id.imgApprove;
      ImageView imgApprove = ViewBindings.findChildViewById(rootView, id);
      if (imgApprove == null) {
        break missingId;
      }

      id = R.id.imgLeaveHistory;
      ImageView imgLeaveHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgLeaveHistory == null) {
        break missingId;
      }

      id = R.id.imgTaskHistory;
      ImageView imgTaskHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgTaskHistory == null) {
        break missingId;
      }

      id = R.id.llApprove;
      LinearLayout llApprove = ViewBindings.findChildViewById(rootView, id);
      if (llApprove == null) {
        break missingId;
      }

      id = R.id.llLeaveHistory;
      LinearLayout llLeaveHistory = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveHistory == null) {
        break missingId;
      }

      id = R.id.llStaffTaskHistory;
      LinearLayout llStaffTaskHistory = ViewBindings.findChildViewById(rootView, id);
      if (llStaffTaskHistory == null) {
        break missingId;
      }

      // No lookup and no null check: the root is reused, and the cast throws ClassCastException if
      // it is not a LinearLayout.
      LinearLayout llStaffTasksIcons = (LinearLayout) rootView;

      return new LayoutStafftasksBinding((LinearLayout) rootView, imgApprove, imgLeaveHistory,
          imgTaskHistory, llApprove, llLeaveHistory, llStaffTaskHistory, llStaffTasksIcons);
    }
    // Reached only through a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
