/*
 * Captures a StudentCoursesActivity, a UnitsListAdapter, a LinearLayout and a ListView, so that a
 * later string result is handed, together with those objects, to a static StudentCoursesActivity
 * method.
 */
package com.norvebex.littlecabrider._app.features.smartattendance.ui;

import android.widget.LinearLayout;
import android.widget.ListView;

import com.norvebex.littlecabrider._app.features.smartattendance.presentation.UnitsListAdapter;

import java.util.function.Consumer;

// Forwards the received string to a handler in StudentCoursesActivity.
public final class StudentCoursesActivityConsumer22 implements Consumer {
    public final StudentCoursesActivity activity;
    public final UnitsListAdapter adapter;
    public final LinearLayout layout;
    public final ListView listView;

    /**
     * All fields are final, so one instance always targets the same adapter and views.
     */
    public StudentCoursesActivityConsumer22(StudentCoursesActivity studentCoursesActivity, UnitsListAdapter unitsListAdapter, LinearLayout linearLayout, ListView listView) {
        this.activity = studentCoursesActivity;
        this.adapter = unitsListAdapter;
        this.layout = linearLayout;
        this.listView = listView;
    }

    @Override
    public final void accept(Object obj) {
        // The layout goes before the list view, unlike StudentCoursesActivityConsumer11. A
        // non-String value throws ClassCastException.
        StudentCoursesActivity.$r8$lambda$GpFV3J6Lu9YS_Okg35ZJGI4aTOA(this.activity, this.adapter, this.layout, this.listView, (String) obj);
    }

    /**
     * Runs this accept, then the given consumer, which must be non-null.
     */
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
