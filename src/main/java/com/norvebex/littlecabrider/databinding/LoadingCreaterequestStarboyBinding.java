/*
 * Exposes the RelativeLayout root and eight child views of the loading_createrequest_starboy
 * layout: a loading indicator, a circular image, a request row, a circular progress bar, the Txt
 * driver name and four TextViews. inflate creates the tree and delegates to bind, which resolves
 * the eight children one after another. It constructs the instance only if all of them exist. A
 * missing child ends binding with a NullPointerException naming that child, and a root that is not
 * a RelativeLayout ends it with a ClassCastException.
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
import com.norvebex.littlecabrider.utils.Txt;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LoadingCreaterequestStarboyBinding implements ViewBinding {
    /**
     * Private; callers get it through getRoot, typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AVLoadingIndicatorView avi;

    @NonNull
    public final CircleImageView imgCreateRequestDriverImage;

    @NonNull
    public final LinearLayout llRequest;

    @NonNull
    public final CircularProgressBar prgBarCreateRequest;

    @NonNull
    public final TextView txtCreateRequestCancel;

    @NonNull
    public final Txt txtCreateRequestDriverName;

    @NonNull
    public final TextView txtCreateRequestMessage;

    @NonNull
    public final TextView txtCreateRequestTitle;

    /**
     * Private, so instances come only from bind, which ensures every argument was found in the
     * tree.
     */
    private LoadingCreaterequestStarboyBinding(@NonNull RelativeLayout rootView,
            @NonNull AVLoadingIndicatorView avi,
            @NonNull CircleImageView imgCreateRequestDriverImage,
            @NonNull LinearLayout llRequest,
            @NonNull CircularProgressBar prgBarCreateRequest,
            @NonNull TextView txtCreateRequestCancel,
            @NonNull Txt txtCreateRequestDriverName,
            @NonNull TextView txtCreateRequestMessage,
            @NonNull TextView txtCreateRequestTitle) {
        this.rootView = rootView;
        this.avi = avi;
        this.imgCreateRequestDriverImage = imgCreateRequestDriverImage;
        this.llRequest = llRequest;
        this.prgBarCreateRequest = prgBarCreateRequest;
        this.txtCreateRequestCancel = txtCreateRequestCancel;
        this.txtCreateRequestDriverName = txtCreateRequestDriverName;
        this.txtCreateRequestMessage = txtCreateRequestMessage;
        this.txtCreateRequestTitle = txtCreateRequestTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingCreaterequestStarboyBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: with no parent, the root gets no parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingCreaterequestStarboyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here regardless of the flag, so root is always the inflated
        // layout's top view and not the parent.
        View root = inflater.inflate(R.layout.loading_createrequest_starboy, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingCreaterequestStarboyBinding bind(@NonNull View rootView) {
        // On a missing child view, break out and report its resource name.
        int id;
        // Lookups run avi, imgCreateRequestDriverImage, llRequest, prgBarCreateRequest, then the
        // four text views. Only the first missing one is reported, so with both the driver image
        // and the progress bar absent, the message names only R.id.imgCreateRequestDriverImage.
        missingId: {
            id = R.id.avi;
            AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
            if (avi == null) {
                break missingId;
            }

            id = R.id.imgCreateRequestDriverImage;
            CircleImageView imgCreateRequestDriverImage = ViewBindings.findChildViewById(rootView, id);
            if (imgCreateRequestDriverImage == null) {
                break missingId;
            }

            id = R.id.llRequest;
            LinearLayout llRequest = ViewBindings.findChildViewById(rootView, id);
            if (llRequest == null) {
                break missingId;
            }

            id = R.id.prgBarCreateRequest;
            CircularProgressBar prgBarCreateRequest = ViewBindings.findChildViewById(rootView, id);
            if (prgBarCreateRequest == null) {
                break missingId;
            }

            id = R.id.txtCreateRequestCancel;
            TextView txtCreateRequestCancel = ViewBindings.findChildViewById(rootView, id);
            if (txtCreateRequestCancel == null) {
                break missingId;
            }

            id = R.id.txtCreateRequestDriverName;
            // The assignment casts the generic result to Txt, so a view with this id of another
            // class fails with ClassCastException.
            Txt txtCreateRequestDriverName = ViewBindings.findChildViewById(rootView, id);
            if (txtCreateRequestDriverName == null) {
                break missingId;
            }

            id = R.id.txtCreateRequestMessage;
            TextView txtCreateRequestMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtCreateRequestMessage == null) {
                break missingId;
            }

            id = R.id.txtCreateRequestTitle;
            TextView txtCreateRequestTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtCreateRequestTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the root cast still throws
            // ClassCastException if the root is not a RelativeLayout.
            return new LoadingCreaterequestStarboyBinding((RelativeLayout) rootView, avi,
                    imgCreateRequestDriverImage, llRequest, prgBarCreateRequest,
                    txtCreateRequestCancel, txtCreateRequestDriverName, txtCreateRequestMessage,
                    txtCreateRequestTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
