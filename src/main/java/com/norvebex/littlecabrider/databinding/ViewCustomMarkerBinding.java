/*
 * Binds the view_custom_marker layout, whose RelativeLayout root contains a CircleImageView
 * reached through markerImgProfile. Either inflate method inflates the layout and passes its root
 * to bind. bind finds the image by id, or throws a NullPointerException naming
 * R.id.markerImgProfile if it is absent.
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

public final class ViewCustomMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null once constructed, because bind refuses to build an instance without it.
   */
  @NonNull
  public final CircleImageView markerImgProfile;

  private ViewCustomMarkerBinding(@NonNull RelativeLayout rootView,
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
  public static ViewCustomMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, so parent supplies only layout params. The root
   * is added by hand afterwards, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ViewCustomMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomMarkerBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.markerImgProfile;
      CircleImageView markerImgProfile = ViewBindings.findChildViewById(rootView, id);
      if (markerImgProfile == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after the lookup, so a root of another type passes the id
      // check and then throws ClassCastException.
      return new ViewCustomMarkerBinding((RelativeLayout) rootView, markerImgProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
