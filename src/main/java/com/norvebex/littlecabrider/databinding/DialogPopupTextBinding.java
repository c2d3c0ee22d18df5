/*
 * Inflates or wraps the dialog_popup_text layout, whose root is a LinearLayout, and keeps two
 * image views and that root in final fields. Calls run inflate, then bind, then the private
 * constructor. bind throws a NullPointerException naming whichever of the two ids it fails to find
 * first.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class DialogPopupTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgPopup;

    /**
     * Refers to the same object as getRoot(), not to a separate child view.
     */
    @NonNull
    public final LinearLayout llMain;

    private DialogPopupTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
            @NonNull ImageView imgPopup, @NonNull LinearLayout llMain) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.imgPopup = imgPopup;
        this.llMain = llMain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPopupTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPopupTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attached by the inflater, so the layout's own root comes back; attaching, when
        // asked, is done by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_popup_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPopupTextBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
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

            // The root is taken by cast rather than by lookup because findChildViewById only
            // searches below the root; a root that is not a LinearLayout fails with
            // ClassCastException.
            LinearLayout llMain = (LinearLayout) rootView;

            return new DialogPopupTextBinding((LinearLayout) rootView, imgClose, imgPopup, llMain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
