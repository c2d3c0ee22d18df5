/*
 * Binds the activity_pre_registration layout, a LinearLayout root with one required FrameLayout
 * child. The inflate overloads build the tree and pass its root to bind. bind returns the binding
 * if the FrameLayout is found, and otherwise throws a NullPointerException with that id's resource
 * name.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ActivityPreRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view the binding exposes.
   */
  @NonNull
  public final FrameLayout frameLayout;

  private ActivityPreRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root itself is returned for bind to cast. A true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pre_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreRegistrationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The single lookup decides the outcome: if the id is absent the block breaks at once and
      // the exception names frameLayout.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; another type fails with ClassCastException.
      return new ActivityPreRegistrationBinding((LinearLayout) rootView, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
