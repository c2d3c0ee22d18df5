/*
 * Binds the starboy_spinner layout, a LinearLayout root holding one TextView with id text1. Either
 * inflate overload passes the new tree to bind, which returns the holder or throws a
 * NullPointerException naming text1 if that view is absent.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class StarboySpinnerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the app's own text1 id, not android.R.id.text1, because bind resolves it through the
     * app R class.
     */
    @NonNull
    public final TextView text1;

    private StarboySpinnerBinding(@NonNull LinearLayout rootView, @NonNull TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StarboySpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StarboySpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false and attaches by hand, so bind gets the layout root.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.starboy_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StarboySpinnerBinding bind(@NonNull View rootView) {
        // Leaving the block early reports the id of the missing view.
        int id;
        missingId: {
            id = R.id.text1;
            // The search covers descendants only. A text1 that is not a TextView fails with
            // ClassCastException here, not with the missing-view error.
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new StarboySpinnerBinding((LinearLayout) rootView, text1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
