/*
 * Binds the two RecyclerView children of the activity_universal_search layout to fields under a
 * LinearLayout root. inflate builds the tree and passes its root to bind, which looks up
 * reclCategories and then reclList and builds the binding only when both exist.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ActivityUniversalSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView reclCategories;

  @NonNull
  public final RecyclerView reclList;

  private ActivityUniversalSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView reclCategories, @NonNull RecyclerView reclList) {
    this.rootView = rootView;
    this.reclCategories = reclCategories;
    this.reclList = reclList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUniversalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniversalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is a separate addView call that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_universal_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniversalSearchBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // If reclCategories is missing, id keeps its ID, reclList is never searched, and the message
    // names reclCategories alone.
    missingId: {
      id = R.id.reclCategories;
      RecyclerView reclCategories = ViewBindings.findChildViewById(rootView, id);
      if (reclCategories == null) {
        break missingId;
      }

      id = R.id.reclList;
      RecyclerView reclList = ViewBindings.findChildViewById(rootView, id);
      if (reclList == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes this cast throw after both lookups
      // pass.
      return new ActivityUniversalSearchBinding((LinearLayout) rootView, reclCategories, reclList);
    }
    // Only reached through a break, with id holding whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
