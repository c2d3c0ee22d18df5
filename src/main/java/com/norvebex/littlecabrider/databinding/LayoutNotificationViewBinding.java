/*
 * Binds the notification layout. inflate builds R.layout.layout_notification_view and hands its
 * root to bind, which finds each child by ID in a fixed order and gives them to the private
 * constructor. rlNotification is not looked up: it is the root itself, so the same RelativeLayout
 * is reachable through both getRoot and that field. Views from two external libraries, a
 * ScratchImageView and a MaterialBetterSpinner, are found the same way as the platform views. The
 * first absent child makes bind throw a NullPointerException naming its ID.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.ScratchImageView;
import com.norvebex.littlecabrider.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public final class LayoutNotificationViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnProceed;

    @NonNull
    public final ImageView imgNotification;

    @NonNull
    public final ImageView imgQR;

    @NonNull
    public final ImageView imgShare;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llFooter;

    @NonNull
    public final LinearLayout llLoadSpecificWallet;

    /**
     * Assigned the root view in bind rather than found by ID, so it always equals getRoot().
     */
    @NonNull
    public final RelativeLayout rlNotification;

    /**
     * Found like the platform views; if the layout declares a different class at this ID, the
     * assignment in bind throws ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final ScratchImageView scratchImgNotification;

    @NonNull
    public final ScrollView scrllNotification;

    @NonNull
    public final MaterialBetterSpinner spnToWallet;

    @NonNull
    public final TextView txtNotificationMessage;

    @NonNull
    public final TextView txtNotificationTitle;

    private LayoutNotificationViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnProceed, @NonNull ImageView imgNotification, @NonNull ImageView imgQR,
            @NonNull ImageView imgShare, @NonNull LinearLayout llContent, @NonNull LinearLayout llFooter,
            @NonNull LinearLayout llLoadSpecificWallet, @NonNull RelativeLayout rlNotification,
            @NonNull ScratchImageView scratchImgNotification, @NonNull ScrollView scrllNotification,
            @NonNull MaterialBetterSpinner spnToWallet, @NonNull TextView txtNotificationMessage,
            @NonNull TextView txtNotificationTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnProceed = btnProceed;
        this.imgNotification = imgNotification;
        this.imgQR = imgQR;
        this.imgShare = imgShare;
        this.llContent = llContent;
        this.llFooter = llFooter;
        this.llLoadSpecificWallet = llLoadSpecificWallet;
        this.rlNotification = rlNotification;
        this.scratchImgNotification = scratchImgNotification;
        this.scrllNotification = scrllNotification;
        this.spnToWallet = spnToWallet;
        this.txtNotificationMessage = txtNotificationMessage;
        this.txtNotificationTitle = txtNotificationTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created without parent layout params and left unattached for
        // the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNotificationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so inflate returns the layout's own root rather than the parent,
        // which is the view bind expects to receive.
        View root = inflater.inflate(R.layout.layout_notification_view, parent, false);
        // attachToParent true needs a non-null parent; with null, parent.addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNotificationViewBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block and reports its ID below.
        int id;
        // Each lookup first stores its ID in id and breaks out if the view is absent, so id names
        // the first missing child. For example, if btnCancel and btnProceed are found but
        // imgNotification is not, id holds R.id.imgNotification when the throw below runs.
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnProceed;
            TextView btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.imgNotification;
            ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
            if (imgNotification == null) {
                break missingId;
            }

            id = R.id.imgQR;
            ImageView imgQR = ViewBindings.findChildViewById(rootView, id);
            if (imgQR == null) {
                break missingId;
            }

            id = R.id.imgShare;
            ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.llFooter;
            LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
            if (llFooter == null) {
                break missingId;
            }

            id = R.id.llLoadSpecificWallet;
            LinearLayout llLoadSpecificWallet = ViewBindings.findChildViewById(rootView, id);
            if (llLoadSpecificWallet == null) {
                break missingId;
            }

            // The root itself is used instead of a lookup, so this step has no ID and cannot break
            // out; a root that is not a RelativeLayout throws ClassCastException here, before the
            // remaining lookups run.
            RelativeLayout rlNotification = (RelativeLayout) rootView;

            id = R.id.scratchImgNotification;
            ScratchImageView scratchImgNotification = ViewBindings.findChildViewById(rootView, id);
            if (scratchImgNotification == null) {
                break missingId;
            }

            id = R.id.scrllNotification;
            ScrollView scrllNotification = ViewBindings.findChildViewById(rootView, id);
            if (scrllNotification == null) {
                break missingId;
            }

            id = R.id.spnToWallet;
            MaterialBetterSpinner spnToWallet = ViewBindings.findChildViewById(rootView, id);
            if (spnToWallet == null) {
                break missingId;
            }

            id = R.id.txtNotificationMessage;
            TextView txtNotificationMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtNotificationMessage == null) {
                break missingId;
            }

            id = R.id.txtNotificationTitle;
            TextView txtNotificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtNotificationTitle == null) {
                break missingId;
            }

            // The root is passed both as rootView and as rlNotification, so the two fields point
            // to one view.
            return new LayoutNotificationViewBinding((RelativeLayout) rootView, btnCancel, btnProceed, imgNotification,
                    imgQR, imgShare, llContent, llFooter, llLoadSpecificWallet, rlNotification,
                    scratchImgNotification, scrllNotification, spnToWallet, txtNotificationMessage,
                    txtNotificationTitle);
        }
        // getResourceName gives the ID's full name, such as <package>:id/imgNotification, which is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
