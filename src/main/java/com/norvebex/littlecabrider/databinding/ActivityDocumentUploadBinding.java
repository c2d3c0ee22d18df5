/*
 * Binds the activity_document_upload layout, whose root is a RelativeLayout, to its
 * FloatingActionButton and its footer LinearLayout. Both inflate overloads lead to bind, which
 * requires both ids to be present or throws.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityDocumentUploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from R.id.add_fab. The field name is the id written in camel case.
   */
  @NonNull
  public final FloatingActionButton addFab;

  @NonNull
  public final LinearLayout llFooter;

  private ActivityDocumentUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addFab, @NonNull LinearLayout llFooter) {
    this.rootView = rootView;
    this.addFab = addFab;
    this.llFooter = llFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_document_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentUploadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so when both views are missing the error names add_fab.
      id = R.id.add_fab;
      FloatingActionButton addFab = ViewBindings.findChildViewById(rootView, id);
      if (addFab == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after both lookups have succeeded. A root of another
      // class fails here with ClassCastException.
      return new ActivityDocumentUploadBinding((RelativeLayout) rootView, addFab, llFooter);
    }
    // Reached only after a break. id still holds the id that failed, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
