/*
 * Binds the loading_history layout to typed fields for its loading indicator, request row and Txt
 * label under a RelativeLayout root. Both inflate paths end in bind, and bind can be used alone on
 * a tree that already exists.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.wang.avi.AVLoadingIndicatorView;

public final class LoadingHistoryBinding implements ViewBinding {
    /**
     * Returned by getRoot rather than exposed as a public field like the children.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AVLoadingIndicatorView avi;

    @NonNull
    public final LinearLayout llRequest;

    @NonNull
    public final Txt txtRequest;

    private LoadingHistoryBinding(@NonNull RelativeLayout rootView,
            @NonNull AVLoadingIndicatorView avi, @NonNull LinearLayout llRequest,
            @NonNull Txt txtRequest) {
        this.rootView = rootView;
        this.avi = avi;
        this.llRequest = llRequest;
        this.txtRequest = txtRequest;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is the inflated top view; parent at most informs
        // the root's layout parameters.
        View root = inflater.inflate(R.layout.loading_history, parent, false);
        if (attachToParent) {
            // Attaches by hand after inflation; this fails with NullPointerException if parent is
            // null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingHistoryBinding bind(@NonNull View rootView) {
        // On a missing child view, break out and report its resource name.
        int id;
        // Each lookup stores its id first, so a break leaves id pointing at the child that was not
        // found; with all three missing, only R.id.avi is reported.
        missingId: {
            id = R.id.avi;
            AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
            if (avi == null) {
                break missingId;
            }

            id = R.id.llRequest;
            LinearLayout llRequest = ViewBindings.findChildViewById(rootView, id);
            if (llRequest == null) {
                break missingId;
            }

            id = R.id.txtRequest;
            Txt txtRequest = ViewBindings.findChildViewById(rootView, id);
            if (txtRequest == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new LoadingHistoryBinding((RelativeLayout) rootView, avi, llRequest, txtRequest);
        }
        // Runs only after a break; resolving the name needs the root's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
