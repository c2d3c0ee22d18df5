/*
 * Binds the dialog_popup_confirm_number layout, whose root is a CardView, and exposes nine
 * required descendants as typed final fields. Either inflate overload passes the inflated root to
 * bind, which resolves each id in a fixed order and calls the private constructor only after all
 * are found. The first absent view stops the sequence and produces a NullPointerException carrying
 * its resource name, so callers never receive a binding with unset fields. A view whose class
 * differs from its field's type fails with a ClassCastException when the lookup result is
 * assigned.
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

public final class DialogPopupConfirmNumberBinding implements ViewBinding {
    /**
     * getRoot returns this CardView; bind casts the incoming root to that class, so changing the
     * layout's root element breaks binding.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imgPopup;

    @NonNull
    public final LinearLayout llEdit;

    @NonNull
    public final LinearLayout llLoadSpecificWallet;

    /**
     * A RelativeLayout found below the CardView root, so it is a separate view from getRoot()
     * despite the shared name pattern.
     */
    @NonNull
    public final RelativeLayout llMain;

    /**
     * Typed with a third-party spinner class; the lookup result is cast to it on assignment, so
     * the layout must declare this exact class under spnToWallet.
     */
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

    private DialogPopupConfirmNumberBinding(@NonNull CardView rootView,
            @NonNull ImageView imgPopup, @NonNull LinearLayout llEdit,
            @NonNull LinearLayout llLoadSpecificWallet, @NonNull RelativeLayout llMain,
            @NonNull MaterialBetterSpinner spnToWallet, @NonNull TextView txtAction,
            @NonNull TextView txtClose, @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.imgPopup = imgPopup;
        this.llEdit = llEdit;
        this.llLoadSpecificWallet = llLoadSpecificWallet;
        this.llMain = llMain;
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
    public static DialogPopupConfirmNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment; the caller adds getRoot() to its dialog or
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPopupConfirmNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only informs layout params here, since false is always passed; attaching is done
        // by addView, which throws on a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_popup_confirm_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPopupConfirmNumberBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in field order and id is set before each one, so when a view is absent, id
        // still names it after the break.
        missingId: {
            id = R.id.imgPopup;
            ImageView imgPopup = ViewBindings.findChildViewById(rootView, id);
            if (imgPopup == null) {
                break missingId;
            }

            id = R.id.llEdit;
            LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
            if (llEdit == null) {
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

            // Order must match the constructor: two LinearLayouts sit side by side and the last
            // four arguments are all TextViews, so a swap would compile and silently misassign
            // views.
            return new DialogPopupConfirmNumberBinding((CardView) rootView, imgPopup, llEdit,
                    llLoadSpecificWallet, llMain, spnToWallet, txtAction, txtClose, txtMessage,
                    txtTitle);
        }
        // Only a break reaches here; the stored id is converted to its resource name so the
        // exception names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
