/*
 * Inflates or wraps the dialog_popup_preauth layout and keeps ten of its views, plus the CardView
 * root, in final fields so dialog code can reach them without repeated id lookups. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor, so every instance
 * has passed all ten lookups. bind also accepts a view inflated elsewhere, provided it is a
 * CardView holding every id. A lookup that finds nothing stops construction with a
 * NullPointerException naming the first absent id, in the order bind checks them.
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

public final class DialogPopupPreauthBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it as a CardView because bind casts
     * the root to that class.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imgPopup;

    @NonNull
    public final LinearLayout llLoadSpecificWallet;

    @NonNull
    public final RelativeLayout llMain;

    @NonNull
    public final MaterialBetterSpinner spn1;

    @NonNull
    public final MaterialBetterSpinner spn2;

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

    private DialogPopupPreauthBinding(@NonNull CardView rootView, @NonNull ImageView imgPopup,
            @NonNull LinearLayout llLoadSpecificWallet, @NonNull RelativeLayout llMain,
            @NonNull MaterialBetterSpinner spn1, @NonNull MaterialBetterSpinner spn2,
            @NonNull MaterialBetterSpinner spnToWallet, @NonNull TextView txtAction, @NonNull TextView txtClose,
            @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.imgPopup = imgPopup;
        this.llLoadSpecificWallet = llLoadSpecificWallet;
        this.llMain = llMain;
        this.spn1 = spn1;
        this.spn2 = spn2;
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
    public static DialogPopupPreauthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPopupPreauthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never told to attach, so it returns the layout's own root rather than
        // parent, and bind needs that root. A non-null parent still supplies layout params for it.
        // Attaching is done by hand below, which dereferences parent, so attachToParent true needs
        // a real parent.
        View root = inflater.inflate(R.layout.dialog_popup_preauth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPopupPreauthBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step writes id before searching, so a break reports only the earliest absent view:
        // with imgPopup and llLoadSpecificWallet found but llMain absent, the message ends in a
        // name of the form package:id/llMain, even if later views are also absent.
        missingId: {
            id = R.id.imgPopup;
            // findChildViewById searches below the root, not the root itself, and its result is
            // cast to the declared type here, so a view with the right id but another class fails
            // with ClassCastException instead.
            ImageView imgPopup = ViewBindings.findChildViewById(rootView, id);
            if (imgPopup == null) {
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

            id = R.id.spn1;
            MaterialBetterSpinner spn1 = ViewBindings.findChildViewById(rootView, id);
            if (spn1 == null) {
                break missingId;
            }

            id = R.id.spn2;
            MaterialBetterSpinner spn2 = ViewBindings.findChildViewById(rootView, id);
            if (spn2 == null) {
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

            // The root is cast, not looked up, so a root that is not a CardView fails here only
            // after all ten children are found.
            return new DialogPopupPreauthBinding((CardView) rootView, imgPopup, llLoadSpecificWallet, llMain, spn1,
                    spn2, spnToWallet, txtAction, txtClose, txtMessage, txtTitle);
        }
        // Turns the numeric id into its readable resource name so the message says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
