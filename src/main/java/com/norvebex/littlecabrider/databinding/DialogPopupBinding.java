/*
 * Binds the dialog_popup layout, exposing its RelativeLayout root and two required image views.
 * The inflate overloads feed bind, which looks up both images and reuses the root itself as
 * llMain, so a missing image is the only lookup failure bind reports.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class DialogPopupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgPopup;

    /**
     * Same object as rootView: bind assigns the root directly, so llMain and getRoot() always
     * refer to one view.
     */
    @NonNull
    public final RelativeLayout llMain;

    private DialogPopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
            @NonNull ImageView imgPopup, @NonNull RelativeLayout llMain) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.imgPopup = imgPopup;
        this.llMain = llMain;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag defers attachment to addView below, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPopupBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.imgPopup;
            ImageView imgPopup = ViewBindings.findChildViewById(rootView, id);
            if (imgPopup == null) {
                break missingId;
            }

            // No lookup is done for the root: it cannot be absent, and findChildViewById searches
            // only the root's children, so it would not return the root even if the id matched.
            RelativeLayout llMain = (RelativeLayout) rootView;

            return new DialogPopupBinding((RelativeLayout) rootView, imgClose, imgPopup, llMain);
        }
        // Only imgClose or imgPopup can reach this point; the id left from the failed lookup is
        // turned into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
