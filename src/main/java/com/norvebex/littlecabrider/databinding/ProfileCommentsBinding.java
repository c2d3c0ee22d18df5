/*
 * Binds profile_comments, a LinearLayout root whose only looked-up child is the ListView
 * listUtilities. bind either returns both references or throws naming that ID.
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

public final class ProfileCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listUtilities;

  private ProfileCommentsBinding(@NonNull LinearLayout rootView, @NonNull ListView listUtilities) {
    this.rootView = rootView;
    this.listUtilities = listUtilities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching, so bind always receives this
    // layout's root. Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.profile_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCommentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required child. If no view under the root carries this ID, the block is left
      // and the exception names listUtilities.
      id = R.id.listUtilities;
      ListView listUtilities = ViewBindings.findChildViewById(rootView, id);
      if (listUtilities == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even though the lookup
      // succeeded.
      return new ProfileCommentsBinding((LinearLayout) rootView, listUtilities);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
