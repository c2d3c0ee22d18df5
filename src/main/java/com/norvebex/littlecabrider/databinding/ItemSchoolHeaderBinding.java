/*
 * Binds a header row layout, rooted in a LinearLayout, to typed fields for one image and two text
 * views. inflate creates the layout and hands it to bind. bind finds the three children by id in
 * order and throws a NullPointerException naming the first one that is missing. The fields are
 * final, so a binding keeps pointing at the views of the layout it was built from.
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

public final class ItemSchoolHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgExpandCollapse;

  @NonNull
  public final TextView txtCourseCount;

  @NonNull
  public final TextView txtSchoolName;

  private ItemSchoolHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgExpandCollapse, @NonNull TextView txtCourseCount,
      @NonNull TextView txtSchoolName) {
    this.rootView = rootView;
    this.imgExpandCollapse = imgExpandCollapse;
    this.txtCourseCount = txtCourseCount;
    this.txtSchoolName = txtSchoolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; with attachToParent set to true, the root is added
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_school_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked first, so its id is the one reported when it and a later view are both missing.
      id = R.id.imgExpandCollapse;
      ImageView imgExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandCollapse == null) {
        break missingId;
      }

      id = R.id.txtCourseCount;
      TextView txtCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseCount == null) {
        break missingId;
      }

      id = R.id.txtSchoolName;
      TextView txtSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (txtSchoolName == null) {
        break missingId;
      }

      // The LinearLayout cast is made only after all three lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view message.
      return new ItemSchoolHeaderBinding((LinearLayout) rootView, imgExpandCollapse,
          txtCourseCount, txtSchoolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
