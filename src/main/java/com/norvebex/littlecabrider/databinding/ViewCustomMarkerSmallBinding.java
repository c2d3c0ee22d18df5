/*
 * Binds the view_custom_marker_small layout, a RelativeLayout root holding one CircleImageView
 * reached through markerImgProfile. The inflate overloads inflate the layout and pass its root to
 * bind. bind either returns a binding with both fields set or throws a NullPointerException naming
 * the missing id.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewCustomMarkerSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Guaranteed non-null because bind builds an instance only after finding this view.
   */
  @NonNull
  public final CircleImageView markerImgProfile;

  private ViewCustomMarkerSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView markerImgProfile) {
    this.rootView = rootView;
    this.markerImgProfile = markerImgProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomMarkerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false, so the inflater returns the layout root and uses parent only
   * for layout params. When attachToParent is true, the method attaches the root itself, which
   * fails if parent is null.
   */
  @NonNull
  public static ViewCustomMarkerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_marker_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomMarkerSmallBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.markerImgProfile;
      CircleImageView markerImgProfile = ViewBindings.findChildViewById(rootView, id);
      if (markerImgProfile == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a non-RelativeLayout root passes the id check and
      // then throws ClassCastException.
      return new ViewCustomMarkerSmallBinding((RelativeLayout) rootView, markerImgProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
