/*
 * Binds R.layout.activity_notification_list, whose only required child is the RecyclerView
 * reclNotifications under a ConstraintLayout root. inflate creates the hierarchy and calls bind,
 * which checks that the list exists before building the object. A missing list produces a
 * NullPointerException naming its ID.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

@SuppressWarnings("all")
public final class ActivityNotificationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView reclNotifications;

  private ActivityNotificationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView reclNotifications) {
    this.rootView = rootView;
    this.reclNotifications = reclNotifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent, so bind receives the layout's own root;
    // attaching happens below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationListBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block has two outcomes: the list is found and the binding
    // is returned, or control falls through to the error below with id set to
    // R.id.reclNotifications.
    missingId: {
      id = R.id.reclNotifications;
      RecyclerView reclNotifications = ViewBindings.findChildViewById(rootView, id);
      if (reclNotifications == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityNotificationListBinding((ConstraintLayout) rootView, reclNotifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
