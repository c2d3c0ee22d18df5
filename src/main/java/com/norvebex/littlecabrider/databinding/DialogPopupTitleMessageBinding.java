/*
 * Wraps the dialog_popup_title_message layout, keeping its CardView root and twelve views found by
 * id in public final fields. Calls run inflate, then bind, then the private constructor, and bind
 * also accepts a view inflated elsewhere. All twelve lookups must succeed before an instance
 * exists. The first failure, in the order bind tries them, becomes a NullPointerException naming
 * that id.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/**
 * Field names such as imgPopup, llMain and txtTitle recur in the other popup bindings, but each
 * class holds views from its own layout only.
 */
public final class DialogPopupTitleMessageBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgPopup;

    @NonNull
    public final LinearLayout llAction;

    @NonNull
    public final LinearLayout llLoadSpecificWallet;

    /**
     * Declared as RelativeLayout, unlike llMainOne and llTopClose; the view under this id must be
     * a RelativeLayout or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout llMain;

    @NonNull
    public final LinearLayout llMainOne;

    @NonNull
    public final LinearLayout llTopClose;

    @NonNull
    public final MaterialBetterSpinner spnToWallet;

    @NonNull
    public final TextView txtAction;

    @NonNull
    public final TextView txtClose;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtTitle;

    /**
     * Only assigns. The parameter order must match the call in bind: with four LinearLayouts and
     * four TextViews, a swap would compile and bind the wrong views without any error.
     */
    private DialogPopupTitleMessageBinding(@NonNull CardView rootView, @NonNull ImageView imgClose,
            @NonNull ImageView imgPopup, @NonNull LinearLayout llAction, @NonNull LinearLayout llLoadSpecificWallet,
            @NonNull RelativeLayout llMain, @NonNull LinearLayout llMainOne, @NonNull LinearLayout llTopClose,
            @NonNull MaterialBetterSpinner spnToWallet, @NonNull TextView txtAction, @NonNull TextView txtClose,
            @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.imgPopup = imgPopup;
        this.llAction = llAction;
        this.llLoadSpecificWallet = llLoadSpecificWallet;
        this.llMain = llMain;
        this.llMainOne = llMainOne;
        this.llTopClose = llTopClose;
        this.spnToWallet = spnToWallet;
        this.txtAction = txtAction;
        this.txtClose = txtClose;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPopupTitleMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and no attach: the root is returned unattached and gets no
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPopupTitleMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root, not parent; bind
        // searches that root. Adding it to parent happens by hand and needs parent to be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_popup_title_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPopupTitleMessageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups stop at the first failure: if imgClose is found but imgPopup and txtTitle are
        // both absent, the break happens at imgPopup and txtTitle is never tried.
        missingId: {
            id = R.id.imgClose;
            // Searches the root's descendants, not the root itself, and casts the match to
            // ImageView; a view of another class under this id throws ClassCastException rather
            // than reaching the missing-view message.
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.imgPopup;
            ImageView imgPopup = ViewBindings.findChildViewById(rootView, id);
            if (imgPopup == null) {
                break missingId;
            }

            id = R.id.llAction;
            LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
            if (llAction == null) {
                break missingId;
            }

            id = R.id.llLoadSpecificWallet;
            LinearLayout llLoadSpecificWallet = ViewBindings.findChildViewById(rootView, id);
            if (llLoadSpecificWallet == null) {
                break missingId;
            }

            id = R.id.llMain;
            RelativeLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.llMainOne;
            LinearLayout llMainOne = ViewBindings.findChildViewById(rootView, id);
            if (llMainOne == null) {
                break missingId;
            }

            id = R.id.llTopClose;
            LinearLayout llTopClose = ViewBindings.findChildViewById(rootView, id);
            if (llTopClose == null) {
                break missingId;
            }

            id = R.id.spnToWallet;
            MaterialBetterSpinner spnToWallet = ViewBindings.findChildViewById(rootView, id);
            if (spnToWallet == null) {
                break missingId;
            }

            id = R.id.txtAction;
            TextView txtAction = ViewBindings.findChildViewById(rootView, id);
            if (txtAction == null) {
                break missingId;
            }

            id = R.id.txtClose;
            TextView txtClose = ViewBindings.findChildViewById(rootView, id);
            if (txtClose == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root itself is cast to CardView only after all twelve children are found, so the
            // wrong root class fails here.
            return new DialogPopupTitleMessageBinding((CardView) rootView, imgClose, imgPopup, llAction,
                    llLoadSpecificWallet, llMain, llMainOne, llTopClose, spnToWallet, txtAction, txtClose, txtMessage,
                    txtTitle);
        }
        // Converts the numeric id held at the break into its resource name, so the message names
        // the absent view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
