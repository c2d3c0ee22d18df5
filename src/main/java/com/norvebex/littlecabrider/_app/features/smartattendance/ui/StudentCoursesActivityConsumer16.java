/*
 * Pairs a StudentCoursesActivity with a SweetAlertDialog, so a string callback can reach a static
 * activity method along with that dialog.
 */
package com.norvebex.littlecabrider._app.features.smartattendance.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.function.Consumer;

// Forwards the received string to a handler in StudentCoursesActivity.
public final class StudentCoursesActivityConsumer16 implements Consumer {
    public final StudentCoursesActivity activity;
    public final SweetAlertDialog dialog;

    public StudentCoursesActivityConsumer16(StudentCoursesActivity studentCoursesActivity, SweetAlertDialog sweetAlertDialog) {
        this.activity = studentCoursesActivity;
        this.dialog = sweetAlertDialog;
    }

    @Override
    public final void accept(Object obj) {
        // A non-String argument throws ClassCastException before the activity method is reached.
        StudentCoursesActivity.$r8$lambda$T17TDgUVBMxDywK4nQ3B4_1hj1E(this.activity, this.dialog, (String) obj);
    }

    /**
     * Default Consumer chaining: this accept runs first, then the given one.
     */
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
