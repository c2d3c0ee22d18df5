/*
 * Gives typed access to a loading indicator, a request row and a Txt label under the
 * RelativeLayout root of the loading_supervisehistory layout. inflate creates the tree and passes
 * it to bind. bind finds the three children in order and only then calls the private constructor,
 * so a partly found tree yields no binding.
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

public final class LoadingSupervisehistoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AVLoadingIndicatorView avi;

    @NonNull
    public final LinearLayout llRequest;

    @NonNull
    public final Txt txtRequest;

    /**
     * Only bind calls this, after every argument has been looked up and null-checked.
     */
    private LoadingSupervisehistoryBinding(@NonNull RelativeLayout rootView,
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
    public static LoadingSupervisehistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is detached and gets no parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingSupervisehistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here keeps root equal to the layout's top view, whatever parent is.
        View root = inflater.inflate(R.layout.loading_supervisehistory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingSupervisehistoryBinding bind(@NonNull View rootView) {
        // On a missing child view, break out and report its resource name.
        int id;
        // The block exits either by the return below or by a break with id set to the missing
        // child's identifier; for example, a tree lacking txtRequest reports R.id.txtRequest.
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
            // The generic lookup casts to Txt at this assignment, so a view with this id of an
            // incompatible class throws ClassCastException.
            Txt txtRequest = ViewBindings.findChildViewById(rootView, id);
            if (txtRequest == null) {
                break missingId;
            }

            return new LoadingSupervisehistoryBinding((RelativeLayout) rootView, avi, llRequest,
                    txtRequest);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
