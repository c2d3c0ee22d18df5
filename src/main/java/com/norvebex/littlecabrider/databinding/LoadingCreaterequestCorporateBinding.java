/*
 * Binds the loading_createrequest_corporate layout, exposing a loading indicator, a request row
 * and a plain TextView label beside the RelativeLayout root. Callers either inflate, which funnels
 * into bind, or call bind on an existing tree. bind checks each child before the private
 * constructor runs.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class LoadingCreaterequestCorporateBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, whose return type narrows ViewBinding's View to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AVLoadingIndicatorView avi;

    @NonNull
    public final LinearLayout llRequest;

    @NonNull
    public final TextView txtRequest;

    private LoadingCreaterequestCorporateBinding(@NonNull RelativeLayout rootView,
            @NonNull AVLoadingIndicatorView avi, @NonNull LinearLayout llRequest,
            @NonNull TextView txtRequest) {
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
    public static LoadingCreaterequestCorporateBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached: null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingCreaterequestCorporateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching means root is the layout's top view; attaching is left to
        // the check below.
        View root = inflater.inflate(R.layout.loading_createrequest_corporate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingCreaterequestCorporateBinding bind(@NonNull View rootView) {
        // On a missing child view, break out and report its resource name.
        int id;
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
            // findChildViewById is generic, so assigning its result to a TextView casts it. A
            // child with this id of an incompatible type throws ClassCastException here instead of
            // yielding null.
            TextView txtRequest = ViewBindings.findChildViewById(rootView, id);
            if (txtRequest == null) {
                break missingId;
            }

            return new LoadingCreaterequestCorporateBinding((RelativeLayout) rootView, avi,
                    llRequest, txtRequest);
        }
        // Reached only through a break, with id set to the first child that was missing, for
        // example R.id.txtRequest when the first two were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
