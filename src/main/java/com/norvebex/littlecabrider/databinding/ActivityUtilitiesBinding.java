/*
 * Wraps the activity_utilities layout, a ListView and an included toolbar under a LinearLayout
 * root. bind finds listUtilities, then the toolbarUtilities include, turns the include's View into
 * a LayoutToolbarBinding, and passes both with the cast root to the private constructor. The
 * inflate methods only build the tree and call bind.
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

public final class ActivityUtilitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listUtilities;

  /**
   * A nested binding rather than the include's View; the raw View itself is not kept.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarUtilities;

  private ActivityUtilitiesBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listUtilities, @NonNull LayoutToolbarBinding toolbarUtilities) {
    this.rootView = rootView;
    this.listUtilities = listUtilities;
    this.toolbarUtilities = toolbarUtilities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUtilitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUtilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; parent, if given, only supplies layout params, and a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_utilities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUtilitiesBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.listUtilities;
      ListView listUtilities = ViewBindings.findChildViewById(rootView, id);
      if (listUtilities == null) {
        break missingId;
      }

      // The include is null-checked like any other child before LayoutToolbarBinding.bind sees it,
      // so a missing include is reported here by its own ID.
      id = R.id.toolbarUtilities;
      View toolbarUtilities = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUtilities == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarUtilities = LayoutToolbarBinding.bind(toolbarUtilities);

      return new ActivityUtilitiesBinding((LinearLayout) rootView, listUtilities,
          binding_toolbarUtilities);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
