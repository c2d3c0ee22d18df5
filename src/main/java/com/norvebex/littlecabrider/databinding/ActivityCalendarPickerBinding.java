/*
 * Binds the calendar picker screen, whose single required child is a rangedatepicker
 * CalendarPickerView under a LinearLayout root. inflate builds the tree from
 * R.layout.activity_calendar_picker and passes it to bind. bind either returns a binding or
 * throws, naming the missing id.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.savvi.rangedatepicker.CalendarPickerView;

public final class ActivityCalendarPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CalendarPickerView calendarView;

    private ActivityCalendarPickerBinding(@NonNull LinearLayout rootView,
                                          @NonNull CalendarPickerView calendarView) {
        this.rootView = rootView;
        this.calendarView = calendarView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCalendarPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCalendarPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches directly. When attachToParent is true, the root is added
        // afterwards, and a null parent then causes a NullPointerException.
        View root = inflater.inflate(R.layout.activity_calendar_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCalendarPickerBinding bind(@NonNull View rootView) {
        String missingId;
        int id;

        // With only one view to find, a miss throws immediately instead of breaking out of a
        // labeled block. missingId is declared above but assigned only on this failure path.
        id = R.id.calendar_view;
        CalendarPickerView calendarView = ViewBindings.findChildViewById(rootView, id);
        if (calendarView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only when the calendar view exists. A root that is not a LinearLayout throws
        // ClassCastException here.
        return new ActivityCalendarPickerBinding((LinearLayout) rootView, calendarView);
    }
}
