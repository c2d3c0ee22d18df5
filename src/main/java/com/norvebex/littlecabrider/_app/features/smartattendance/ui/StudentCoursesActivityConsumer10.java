/*
 * Captures a StudentCoursesActivity, a SweetAlertDialog and a string, so that a later
 * single-string callback can reach a static activity method with all four values.
 */
package com.norvebex.littlecabrider._app.features.smartattendance.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.function.Consumer;

// Forwards the received string to a handler in StudentCoursesActivity.
public final class StudentCoursesActivityConsumer10 implements Consumer {
    public final StudentCoursesActivity activity;
    public final SweetAlertDialog dialog;
    public final String text;

    public StudentCoursesActivityConsumer10(StudentCoursesActivity studentCoursesActivity, SweetAlertDialog sweetAlertDialog, String str) {
        this.activity = studentCoursesActivity;
        this.dialog = sweetAlertDialog;
        this.text = str;
    }

    @Override
    public final void accept(Object obj) {
        // Arguments go as activity, dialog, captured text, then the received value; a non-String
        // value throws ClassCastException here.
        StudentCoursesActivity.$r8$lambda$7Ob_ea8qdYxg_NCwCRuUOqOC30w(this.activity, this.dialog, this.text, (String) obj);
    }

    /**
     * Same as the Consumer default: runs this accept first, then the given consumer.
     */
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
