/*
 * Binds the weekday header layout `R.layout.layout_events_weekday_header`, a `LinearLayout` row
 * holding seven day-label `TextView`s. `inflate` produces the root and `bind` resolves each label
 * by id, stopping at the first one not found with an exception that names it. Callers set the
 * labels' text through the public fields.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

/**
 * Fields, constructor parameters and lookups are all in alphabetical order of name, not in weekday
 * order, so positional arguments must be matched by name when changing them.
 */
public final class LayoutEventsWeekdayHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the id `fifth_day`; each field maps a snake_case id to a camelCase name.
   */
  @NonNull
  public final TextView fifthDay;

  @NonNull
  public final TextView firstDay;

  @NonNull
  public final TextView fourthDay;

  @NonNull
  public final TextView secondDay;

  @NonNull
  public final TextView seventhDay;

  @NonNull
  public final TextView sixthDay;

  @NonNull
  public final TextView thirdDay;

  /**
   * The argument order here must stay identical to the call at the end of `bind`; since all seven
   * are `TextView`s, a swap would still compile but label the wrong days.
   */
  private LayoutEventsWeekdayHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fifthDay, @NonNull TextView firstDay, @NonNull TextView fourthDay,
      @NonNull TextView secondDay, @NonNull TextView seventhDay, @NonNull TextView sixthDay,
      @NonNull TextView thirdDay) {
    this.rootView = rootView;
    this.fifthDay = fifthDay;
    this.firstDay = firstDay;
    this.fourthDay = fourthDay;
    this.secondDay = secondDay;
    this.seventhDay = seventhDay;
    this.sixthDay = sixthDay;
    this.thirdDay = thirdDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventsWeekdayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventsWeekdayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_events_weekday_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails if any of the seven labels is absent, so the layout must declare all seven ids under the
   * root.
   */
  @NonNull
  public static LayoutEventsWeekdayHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first: with both `first_day` and `fifth_day` absent, the exception names
      // `fifth_day` because it comes first alphabetically.
      id = R.id.fifth_day;
      TextView fifthDay = ViewBindings.findChildViewById(rootView, id);
      if (fifthDay == null) {
        break missingId;
      }

      id = R.id.first_day;
      TextView firstDay = ViewBindings.findChildViewById(rootView, id);
      if (firstDay == null) {
        break missingId;
      }

      id = R.id.fourth_day;
      TextView fourthDay = ViewBindings.findChildViewById(rootView, id);
      if (fourthDay == null) {
        break missingId;
      }

      id = R.id.second_day;
      TextView secondDay = ViewBindings.findChildViewById(rootView, id);
      if (secondDay == null) {
        break missingId;
      }

      id = R.id.seventh_day;
      TextView seventhDay = ViewBindings.findChildViewById(rootView, id);
      if (seventhDay == null) {
        break missingId;
      }

      id = R.id.sixth_day;
      TextView sixthDay = ViewBindings.findChildViewById(rootView, id);
      if (sixthDay == null) {
        break missingId;
      }

      id = R.id.third_day;
      TextView thirdDay = ViewBindings.findChildViewById(rootView, id);
      if (thirdDay == null) {
        break missingId;
      }

      // Reached only after all seven labels resolved; the root must be a `LinearLayout` or the
      // cast throws.
      return new LayoutEventsWeekdayHeaderBinding((LinearLayout) rootView, fifthDay, firstDay,
          fourthDay, secondDay, seventhDay, sixthDay, thirdDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
