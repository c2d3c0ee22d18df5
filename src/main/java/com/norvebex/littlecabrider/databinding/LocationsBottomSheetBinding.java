/*
 * Wraps the locations_bottom_sheet layout, whose root ConstraintLayout is itself the only exposed
 * view. bind needs no child lookups, so it only checks for null and casts.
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

public final class LocationsBottomSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final ConstraintLayout locationsLayout;

    private LocationsBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout locationsLayout) {
        this.rootView = rootView;
        this.locationsLayout = locationsLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.locations_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationsBottomSheetBinding bind(@NonNull View rootView) {
        // The check runs even though the parameter is marked @NonNull, since the annotation is not
        // enforced at run time; a null root fails here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself serves as locationsLayout; a root of any other type throws
        // ClassCastException.
        ConstraintLayout locationsLayout = (ConstraintLayout) rootView;

        return new LocationsBottomSheetBinding((ConstraintLayout) rootView, locationsLayout);
    }
}
