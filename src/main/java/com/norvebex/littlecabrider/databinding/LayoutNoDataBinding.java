/*
 * Binds the no-data layout. inflate builds R.layout.layout_no_data and passes its root to bind,
 * which looks up the image and text children by ID and returns a binding holding them with the
 * ConstraintLayout root. If either child is absent, bind throws a NullPointerException naming the
 * first missing ID, with imgNoData checked before txtNoData.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class LayoutNoDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgNoData;

    @NonNull
    public final AppCompatTextView txtNoData;

    private LayoutNoDataBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgNoData,
            @NonNull AppCompatTextView txtNoData) {
        this.rootView = rootView;
        this.imgNoData = imgNoData;
        this.txtNoData = txtNoData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is fixed at false so inflate returns the layout's own root rather than the
        // parent; the add follows only when asked for, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNoDataBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block and reports its ID below.
        int id;
        // id is set before each lookup, so on a break it still holds the ID of the view that was
        // not found.
        missingId: {
            id = R.id.imgNoData;
            AppCompatImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
            if (imgNoData == null) {
                break missingId;
            }

            id = R.id.txtNoData;
            AppCompatTextView txtNoData = ViewBindings.findChildViewById(rootView, id);
            if (txtNoData == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new LayoutNoDataBinding((ConstraintLayout) rootView, imgNoData, txtNoData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
