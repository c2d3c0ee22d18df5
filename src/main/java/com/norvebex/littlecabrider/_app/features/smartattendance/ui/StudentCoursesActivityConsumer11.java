/*
 * Captures a StudentCoursesActivity, a UnitsListAdapter, a ListView and a LinearLayout when built,
 * so that a later string result is handed, together with those objects, to a static
 * StudentCoursesActivity method.
 */
package com.norvebex.littlecabrider._app.features.smartattendance.ui;

import android.widget.LinearLayout;
import android.widget.ListView;

import com.norvebex.littlecabrider._app.features.smartattendance.presentation.UnitsListAdapter;

import java.util.function.Consumer;

// Forwards the received string to a handler in StudentCoursesActivity.
public final class StudentCoursesActivityConsumer11 implements Consumer {
    public final StudentCoursesActivity activity;
    public final UnitsListAdapter adapter;
    public final ListView listView;
    public final LinearLayout layout;

    /**
     * All fields are final, so one instance always targets the same adapter and views.
     */
    public StudentCoursesActivityConsumer11(StudentCoursesActivity studentCoursesActivity, UnitsListAdapter unitsListAdapter, ListView listView, LinearLayout linearLayout) {
        this.activity = studentCoursesActivity;
        this.adapter = unitsListAdapter;
        this.listView = listView;
        this.layout = linearLayout;
    }

    @Override
    public final void accept(Object obj) {
        // The list view goes before the layout, the reverse of StudentCoursesActivityConsumer22.
        // The received value must be a String, or the cast throws.
        StudentCoursesActivity.$r8$lambda$Q6xmjfu8qqHkehLdBRLEQ_VJQZ8(this.activity, this.adapter, this.listView, this.layout, (String) obj);
    }

    /**
     * Runs this accept, then the given consumer, which must be non-null.
     */
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
