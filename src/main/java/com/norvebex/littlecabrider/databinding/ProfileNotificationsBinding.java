/*
 * Wraps an inflated notifications layout with a LinearLayout root and one ListView. The inflate
 * overloads inflate the layout and hand its root to bind, which looks the list up by id and throws
 * a NullPointerException naming the id if it is absent, so a built binding always holds a non-null
 * list.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ProfileNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listUtilities;

  private ProfileNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listUtilities) {
    this.rootView = rootView;
    this.listUtilities = listUtilities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout parameters here. Attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listUtilities;
      ListView listUtilities = ViewBindings.findChildViewById(rootView, id);
      if (listUtilities == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ProfileNotificationsBinding((LinearLayout) rootView, listUtilities);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
