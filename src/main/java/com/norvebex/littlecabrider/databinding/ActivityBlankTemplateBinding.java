/*
 * Binds the activity_blank_template layout: its LinearLayout root, two LinearLayout containers and
 * a RecyclerView. inflate creates the tree and passes the root to bind. bind finds the three
 * children by ID and builds the binding, or throws if any of them is absent.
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

public final class ActivityBlankTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llShimmerProducts;

  @NonNull
  public final RecyclerView reclContent;

  private ActivityBlankTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llShimmerProducts,
      @NonNull RecyclerView reclContent) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llShimmerProducts = llShimmerProducts;
    this.reclContent = reclContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlankTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlankTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_blank_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlankTemplateBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llShimmerProducts;
      LinearLayout llShimmerProducts = ViewBindings.findChildViewById(rootView, id);
      if (llShimmerProducts == null) {
        break missingId;
      }

      id = R.id.reclContent;
      RecyclerView reclContent = ViewBindings.findChildViewById(rootView, id);
      if (reclContent == null) {
        break missingId;
      }

      // Reached only when all three lookups are non-null. A root that is not a LinearLayout throws
      // ClassCastException here, after the children were found.
      return new ActivityBlankTemplateBinding((LinearLayout) rootView, llContent, llShimmerProducts,
          reclContent);
    }
    // Converts the ID held when the break happened into its package-qualified resource name for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
