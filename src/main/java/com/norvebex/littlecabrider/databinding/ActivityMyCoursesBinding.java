/*
 * Holds typed references to the six child views of R.layout.activity_my_courses, whose root is a
 * RelativeLayout, so callers need no lookups of their own. inflate builds the layout and hands its
 * root to bind; callers that already have the hierarchy can call bind directly. bind finds every
 * child before it calls the private constructor, so an instance never holds a null view. If any
 * view is missing, bind throws a NullPointerException that names the first missing ID.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

@SuppressWarnings("all")
public final class ActivityMyCoursesBinding implements ViewBinding {
  /**
   * Root of the hierarchy, returned by getRoot; it is private, so callers reach it only through
   * that method.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAddCourse;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llNoCourses;

  @NonNull
  public final LinearLayout llToolbarTitle;

  @NonNull
  public final RecyclerView recyclerViewCourses;

  @NonNull
  public final TextView txtToolbarTitle;

  private ActivityMyCoursesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAddCourse, @NonNull ImageView imgBack,
      @NonNull LinearLayout llNoCourses, @NonNull LinearLayout llToolbarTitle,
      @NonNull RecyclerView recyclerViewCourses, @NonNull TextView txtToolbarTitle) {
    this.rootView = rootView;
    this.imgAddCourse = imgAddCourse;
    this.imgBack = imgBack;
    this.llNoCourses = llNoCourses;
    this.llToolbarTitle = llToolbarTitle;
    this.recyclerViewCourses = recyclerViewCourses;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return the parent
    // instead of the layout's own root, and bind would search the wrong view; attaching is done by
    // hand below. When attachToParent is true, parent must be non-null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_my_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCoursesBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so a failed check leaves the labeled block with id still
    // holding that view's ID. The code after the block uses it for the message. Checks run in
    // alphabetical order of the field names.
    missingId: {
      id = R.id.imgAddCourse;
      ImageView imgAddCourse = ViewBindings.findChildViewById(rootView, id);
      if (imgAddCourse == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llNoCourses;
      LinearLayout llNoCourses = ViewBindings.findChildViewById(rootView, id);
      if (llNoCourses == null) {
        break missingId;
      }

      id = R.id.llToolbarTitle;
      LinearLayout llToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewCourses;
      RecyclerView recyclerViewCourses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCourses == null) {
        break missingId;
      }

      id = R.id.txtToolbarTitle;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here even when all six children were found.
      return new ActivityMyCoursesBinding((RelativeLayout) rootView, imgAddCourse, imgBack,
          llNoCourses, llToolbarTitle, recyclerViewCourses, txtToolbarTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, for example
    // com.norvebex.littlecabrider:id/imgBack, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
