/*
 * Captures only a StudentCoursesActivity and passes each received string, together with it, to a
 * static activity method.
 */
package com.norvebex.littlecabrider._app.features.smartattendance.ui;

import java.util.function.Consumer;

// Forwards the received string to a handler in StudentCoursesActivity.
public final class StudentCoursesActivityConsumer14 implements Consumer {
    public final StudentCoursesActivity activity;

    public StudentCoursesActivityConsumer14(StudentCoursesActivity studentCoursesActivity) {
        this.activity = studentCoursesActivity;
    }

    @Override
    public final void accept(Object obj) {
        // The received value must be a String; anything else throws ClassCastException.
        StudentCoursesActivity.$r8$lambda$zGiXsNLKDMseVmmwKap9GwTdpKo(this.activity, (String) obj);
    }

    /**
     * Chains as the Consumer default does, with this accept first.
     */
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
