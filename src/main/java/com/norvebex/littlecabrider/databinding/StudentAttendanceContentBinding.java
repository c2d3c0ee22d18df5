/*
 * Wraps the student_attendance_content layout, whose ConstraintLayout root is the only view this
 * binding holds. The inflate overloads pass the new tree to bind, which checks it for null and
 * casts it.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvebex.littlecabrider.R;

public final class StudentAttendanceContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private StudentAttendanceContentBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudentAttendanceContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudentAttendanceContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false and attaches by hand, so bind gets the layout root.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.student_attendance_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudentAttendanceContentBinding bind(@NonNull View rootView) {
        // With no child lookups that could fail, this null check is the only validation. A
        // non-null root of another type fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new StudentAttendanceContentBinding((ConstraintLayout) rootView);
    }
}
