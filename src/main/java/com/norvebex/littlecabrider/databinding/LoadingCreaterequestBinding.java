/*
 * Gives typed access to the loading_createrequest layout: its RelativeLayout root, the loading
 * indicator, the request row and the Txt label. inflate builds the tree and always ends in bind,
 * which finds the three children in a fixed order. bind builds the instance only after every child
 * has been found.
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

public final class LoadingCreaterequestBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AVLoadingIndicatorView avi;

    @NonNull
    public final LinearLayout llRequest;

    @NonNull
    public final Txt txtRequest;

    private LoadingCreaterequestBinding(@NonNull RelativeLayout rootView,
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
    public static LoadingCreaterequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingCreaterequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because the inflater is told not to attach, root is the layout's own top view; the
        // parent, when given, only shapes its layout parameters.
        View root = inflater.inflate(R.layout.loading_createrequest, parent, false);
        if (attachToParent) {
            // addView appends the root as the parent's last child.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingCreaterequestBinding bind(@NonNull View rootView) {
        // On a missing child view, break out and report its resource name.
        int id;
        // Lookups run avi, then llRequest, then txtRequest. The first null stops the search and
        // leaves id set to that child's identifier for the message below.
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

            // The root is cast to RelativeLayout here, so a tree with another root type fails with
            // ClassCastException after all children were found.
            return new LoadingCreaterequestBinding((RelativeLayout) rootView, avi, llRequest,
                    txtRequest);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
