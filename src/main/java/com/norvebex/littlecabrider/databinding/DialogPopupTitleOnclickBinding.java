/*
 * Gives typed, non-null references to the views of the dialog_popup_title_onclick layout, whose
 * root is a CardView. Callers can inflate the layout through either inflate method, both of which
 * end in bind, or they can pass an already inflated root straight to bind. bind looks up eight
 * child views by id in a fixed order. It then either builds the binding through the private
 * constructor or throws, naming the first id it could not find. Because of this, every binding
 * that exists holds all eight views.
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

/** View binding for {@code dialog_popup_title_onclick.xml}. */
public final class DialogPopupTitleOnclickBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imgPopup;

    @NonNull
    public final LinearLayout llLoadSpecificWallet;

    @NonNull
    public final RelativeLayout llMain;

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
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor itself stores them without checks.
     */
    private DialogPopupTitleOnclickBinding(@NonNull CardView rootView, @NonNull ImageView imgPopup,
            @NonNull LinearLayout llLoadSpecificWallet, @NonNull RelativeLayout llMain,
            @NonNull MaterialBetterSpinner spnToWallet, @NonNull TextView txtAction, @NonNull TextView txtClose,
            @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.imgPopup = imgPopup;
        this.llLoadSpecificWallet = llLoadSpecificWallet;
        this.llMain = llMain;
        this.spnToWallet = spnToWallet;
        this.txtAction = txtAction;
        this.txtClose = txtClose;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    /**
     * Returns the root typed as CardView rather than plain View, so callers can use card methods
     * without casting.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so LayoutInflater cannot turn the root's layout attributes into
     * layout parameters.
     */
    @NonNull
    public static DialogPopupTitleOnclickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used by LayoutInflater only to build layout parameters, and attachToRoot is always
     * false, so bind gets the inflated root rather than the parent; attaching is done by addView,
     * which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static DialogPopupTitleOnclickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_popup_title_onclick, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogPopupTitleOnclickBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, the throw names exactly the id that
        // failed.
        int id;
        // Lookups stop at the first null. For example, if imgPopup and llLoadSpecificWallet are
        // found but llMain is not, id still holds R.id.llMain when the break jumps past the return
        // to the throw.
        missingId: {
            id = R.id.imgPopup;
            // findChildViewById returns a generic type that is cast on assignment, so a view with
            // this id of another class throws ClassCastException here instead of reaching the null
            // check.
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

            // The cast requires the layout's root to be a CardView; any other root type throws
            // ClassCastException.
            return new DialogPopupTitleOnclickBinding((CardView) rootView, imgPopup, llLoadSpecificWallet, llMain,
                    spnToWallet, txtAction, txtClose, txtMessage, txtTitle);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
