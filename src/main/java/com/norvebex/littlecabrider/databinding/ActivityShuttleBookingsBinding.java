/*
 * Wraps the shuttle-bookings layout in typed fields: a LinearLayout root holding an events
 * calendar, a no-data include, a RecyclerView and a toolbar include. Both inflate overloads end in
 * bind. bind looks up each required child by id in a fixed order, then either builds the binding
 * or throws, naming the first id it could not find. The two include slots are kept as their own
 * binding objects, so their inner views are reached through incNoData and toolbarHistory.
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
import com.norvebex.littlecabrider.events.calendar.views.EventsCalendar;

public final class ActivityShuttleBookingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityHistory;

  @NonNull
  public final EventsCalendar eventsCalendar;

  @NonNull
  public final LayoutNoDataBinding incNoData;

  @NonNull
  public final RecyclerView rcvHistory;

  @NonNull
  public final LayoutKingToolbarBinding toolbarHistory;

  private ActivityShuttleBookingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityHistory, @NonNull EventsCalendar eventsCalendar,
      @NonNull LayoutNoDataBinding incNoData, @NonNull RecyclerView rcvHistory,
      @NonNull LayoutKingToolbarBinding toolbarHistory) {
    this.rootView = rootView;
    this.activityHistory = activityHistory;
    this.eventsCalendar = eventsCalendar;
    this.incNoData = incNoData;
    this.rcvHistory = rcvHistory;
    this.toolbarHistory = toolbarHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShuttleBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShuttleBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params without attaching,
    // so the returned View is always the layout's own root. If attachToParent is true, parent must
    // be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_shuttle_bookings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShuttleBookingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a null result can break out of this block and
    // leave the failing id for the code below.
    missingId: {
      // Throws ClassCastException if the inflated root is not a LinearLayout.
      LinearLayout activityHistory = (LinearLayout) rootView;

      id = R.id.eventsCalendar;
      EventsCalendar eventsCalendar = ViewBindings.findChildViewById(rootView, id);
      if (eventsCalendar == null) {
        break missingId;
      }

      id = R.id.incNoData;
      View incNoData = ViewBindings.findChildViewById(rootView, id);
      if (incNoData == null) {
        break missingId;
      }
      // Binding the include here can throw on its own if the included layout lacks a view that its
      // binding requires.
      LayoutNoDataBinding binding_incNoData = LayoutNoDataBinding.bind(incNoData);

      id = R.id.rcvHistory;
      RecyclerView rcvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistory == null) {
        break missingId;
      }

      id = R.id.toolbarHistory;
      View toolbarHistory = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHistory == null) {
        break missingId;
      }
      LayoutKingToolbarBinding binding_toolbarHistory = LayoutKingToolbarBinding.bind(toolbarHistory);

      return new ActivityShuttleBookingsBinding((LinearLayout) rootView, activityHistory,
          eventsCalendar, binding_incNoData, rcvHistory, binding_toolbarHistory);
    }
    // Turns the failing id into a name of the form "package:id/rcvHistory", so the exception says
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
