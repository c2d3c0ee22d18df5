/*
 * Exposes typed views for the activity_select_country layout, including a nested binding for an
 * included toolbar layout. bind first takes the root as a LinearLayout, then resolves the list and
 * the toolbar view, and builds a LayoutHeaderTopSearchBinding on the toolbar so that its children
 * are reached through that object.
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

public final class ActivitySelectCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activitySelectCountry;

  @NonNull
  public final ListView listViewCountries;

  @NonNull
  public final LayoutHeaderTopSearchBinding toolbarGetStarted;

  private ActivitySelectCountryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitySelectCountry, @NonNull ListView listViewCountries,
      @NonNull LayoutHeaderTopSearchBinding toolbarGetStarted) {
    this.rootView = rootView;
    this.activitySelectCountry = activitySelectCountry;
    this.listViewCountries = listViewCountries;
    this.toolbarGetStarted = toolbarGetStarted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as activitySelectCountry, taken by cast because findChildViewById skips
      // the root; this runs before id is set, so a wrong root type surfaces as ClassCastException
      // rather than the missing-view message.
      LinearLayout activitySelectCountry = (LinearLayout) rootView;

      id = R.id.listViewCountries;
      ListView listViewCountries = ViewBindings.findChildViewById(rootView, id);
      if (listViewCountries == null) {
        break missingId;
      }

      id = R.id.toolbar_get_started;
      // Looked up as a plain View, because its children are resolved by the nested binding's own
      // bind call.
      View toolbarGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGetStarted == null) {
        break missingId;
      }
      LayoutHeaderTopSearchBinding binding_toolbarGetStarted = LayoutHeaderTopSearchBinding.bind(toolbarGetStarted);

      return new ActivitySelectCountryBinding((LinearLayout) rootView, activitySelectCountry,
          listViewCountries, binding_toolbarGetStarted);
    }
    // Reached only through a break, with id naming the list or the toolbar, whichever was missing
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
