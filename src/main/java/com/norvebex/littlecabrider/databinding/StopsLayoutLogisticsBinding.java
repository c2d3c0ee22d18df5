/*
 * Binds the stops_layout_logistics layout: a ConstraintLayout root with a RecyclerView and a
 * TextView. The inflate overloads pass the new tree to bind. bind looks up the two children in
 * order and throws a NullPointerException naming the first missing id.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class StopsLayoutLogisticsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only located here; nothing in this binding sets its adapter or layout manager.
     */
    @NonNull
    public final RecyclerView rvStopsLogistics;

    @NonNull
    public final TextView textView7;

    private StopsLayoutLogisticsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvStopsLogistics,
            @NonNull TextView textView7) {
        this.rootView = rootView;
        this.rvStopsLogistics = rvStopsLogistics;
        this.textView7 = textView7;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StopsLayoutLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StopsLayoutLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false and attaches by hand, so bind gets the layout root and
        // not the parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.stops_layout_logistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StopsLayoutLogisticsBinding bind(@NonNull View rootView) {
        // Leaving the block early reports the id of the first missing view.
        int id;
        // id is set before each search, so a break leaves it holding the failed id. For example,
        // with rvStopsLogistics present but textView7 absent, the error names textView7.
        missingId: {
            id = R.id.rvStopsLogistics;
            RecyclerView rvStopsLogistics = ViewBindings.findChildViewById(rootView, id);
            if (rvStopsLogistics == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; this cast throws ClassCastException otherwise,
            // even when both children were found.
            return new StopsLayoutLogisticsBinding((ConstraintLayout) rootView, rvStopsLogistics, textView7);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
