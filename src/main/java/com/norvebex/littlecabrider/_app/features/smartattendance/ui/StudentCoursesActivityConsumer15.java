/*
 * Captures an activity, a SweetAlertDialog, a UnitsListAdapter and a JSONObject, so that a later
 * string result reaches a static StudentCoursesActivity method together with all of them.
 */
package com.norvebex.littlecabrider._app.features.smartattendance.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvebex.littlecabrider._app.features.smartattendance.presentation.UnitsListAdapter;

import java.util.function.Consumer;

import org.json.JSONObject;

// Forwards the received string to a handler in StudentCoursesActivity.
public final class StudentCoursesActivityConsumer15 implements Consumer {
    public final StudentCoursesActivity activity;
    public final SweetAlertDialog dialog;
    public final UnitsListAdapter adapter;
    /**
     * Stored by reference, so any change made to this JSONObject before accept runs is what the
     * handler receives.
     */
    public final JSONObject json;

    public StudentCoursesActivityConsumer15(StudentCoursesActivity studentCoursesActivity, SweetAlertDialog sweetAlertDialog, UnitsListAdapter unitsListAdapter, JSONObject jSONObject) {
        this.activity = studentCoursesActivity;
        this.dialog = sweetAlertDialog;
        this.adapter = unitsListAdapter;
        this.json = jSONObject;
    }

    @Override
    public final void accept(Object obj) {
        // Arguments follow the field order, with the received string last; a non-String value
        // throws ClassCastException.
        StudentCoursesActivity.$r8$lambda$u_zgegoDx4mipcTQzfKQG7xqq3M(this.activity, this.dialog, this.adapter, this.json, (String) obj);
    }

    /**
     * Runs this accept, then the given consumer.
     */
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
