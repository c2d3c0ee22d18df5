/*
 * Holds typed references to the RelativeLayout root, the loading indicator, the row container and
 * the Txt request label of the loading_canceling layout. Both inflate overloads create the view
 * tree and pass it to bind, which looks up each child and then calls the private constructor. bind
 * also works on a tree inflated elsewhere.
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

public final class LoadingCancelingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AVLoadingIndicatorView avi;

    @NonNull
    public final LinearLayout llRequest;

    @NonNull
    public final Txt txtRequest;

    private LoadingCancelingBinding(@NonNull RelativeLayout rootView,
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
    public static LoadingCancelingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout parameters from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingCancelingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated root rather than the parent. The
        // parent only supplies layout parameters, and attachment is done by hand below.
        View root = inflater.inflate(R.layout.loading_canceling, parent, false);
        if (attachToParent) {
            // If attachToParent is true while parent is null, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingCancelingBinding bind(@NonNull View rootView) {
        // On a missing child view, break out and report its resource name.
        int id;
        // id holds the identifier last tried, so after a break it names the first absent child;
        // with avi present but llRequest absent, the exception text carries the resource name of
        // R.id.llRequest.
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

            return new LoadingCancelingBinding((RelativeLayout) rootView, avi, llRequest,
                    txtRequest);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
