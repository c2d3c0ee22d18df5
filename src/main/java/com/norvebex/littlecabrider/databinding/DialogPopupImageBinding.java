/*
 * Binds the dialog_popup_image layout, a CardView root holding ten required descendants, and
 * exposes them as typed final fields. The inflate overloads produce the root and hand it to bind,
 * the sole caller of the private constructor, which looks up every id in turn before building the
 * object. If any lookup returns null, bind skips the rest and throws a NullPointerException naming
 * that view's resource. Callers can therefore use every field without null checks once they hold
 * an instance.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class DialogPopupImageBinding implements ViewBinding {
    /**
     * The outer CardView, obtained by casting the root passed to bind; getRoot returns it, and a
     * root of another class makes bind throw ClassCastException.
     */
    @NonNull
    private final CardView rootView;

    /**
     * A second CardView nested inside the root, found by id among its descendants, so it is never
     * the same object as getRoot().
     */
    @NonNull
    public final CardView cardImage;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgPopup;

    @NonNull
    public final LinearLayout llAction;

    /**
     * Declared as ConstraintLayout; the generic lookup is cast to that class on assignment, so the
     * layout element under llMainOne must remain one.
     */
    @NonNull
    public final ConstraintLayout llMainOne;

    @NonNull
    public final LinearLayout llTopClose;

    @NonNull
    public final TextView txtAction;

    @NonNull
    public final TextView txtClose;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtTitle;

    private DialogPopupImageBinding(@NonNull CardView rootView, @NonNull CardView cardImage,
            @NonNull ImageView imgClose, @NonNull ImageView imgPopup,
            @NonNull LinearLayout llAction, @NonNull ConstraintLayout llMainOne,
            @NonNull LinearLayout llTopClose, @NonNull TextView txtAction,
            @NonNull TextView txtClose, @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.cardImage = cardImage;
        this.imgClose = imgClose;
        this.imgPopup = imgPopup;
        this.llAction = llAction;
        this.llMainOne = llMainOne;
        this.llTopClose = llTopClose;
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
    public static DialogPopupImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the caller must add getRoot() to a window or
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPopupImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params and never attaches; addView below does
        // that and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_popup_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPopupImageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Setting id ahead of each lookup means the labeled break leaves the failing id in place
        // and stops all remaining lookups.
        missingId: {
            id = R.id.cardImage;
            CardView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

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

            id = R.id.llAction;
            LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
            if (llAction == null) {
                break missingId;
            }

            id = R.id.llMainOne;
            ConstraintLayout llMainOne = ViewBindings.findChildViewById(rootView, id);
            if (llMainOne == null) {
                break missingId;
            }

            id = R.id.llTopClose;
            LinearLayout llTopClose = ViewBindings.findChildViewById(rootView, id);
            if (llTopClose == null) {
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

            // Positional arguments with repeated types (CardView twice, ImageView twice,
            // LinearLayouts, four TextViews last) must follow the constructor's order exactly, or
            // fields would compile but point at the wrong views.
            return new DialogPopupImageBinding((CardView) rootView, cardImage, imgClose, imgPopup,
                    llAction, llMainOne, llTopClose, txtAction, txtClose, txtMessage, txtTitle);
        }
        // Runs only after a break; the leftover id becomes its resource name so the exception
        // identifies which required view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
