/*
 * Wraps the dialog_package_guidelines layout so callers reach its seven required child views
 * through typed final fields instead of repeated id lookups. Both inflate overloads end in bind,
 * and only bind calls the private constructor, so an instance exists only once every child has
 * been found. If an id is absent, bind throws before anything is built and names the first missing
 * view in lookup order. Beyond these references the object keeps no state and does no work.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class DialogPackageGuidelinesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View dividerGuidelinesTop;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final LinearLayout layoutGuidelinesFooter;

    @NonNull
    public final RelativeLayout layoutGuidelinesHeader;

    @NonNull
    public final TextView txtGuidelinesContent;

    @NonNull
    public final TextView txtGuidelinesTitle;

    @NonNull
    public final TextView txtOkay;

    private DialogPackageGuidelinesBinding(@NonNull RelativeLayout rootView,
            @NonNull View dividerGuidelinesTop, @NonNull ImageView imgClose,
            @NonNull LinearLayout layoutGuidelinesFooter,
            @NonNull RelativeLayout layoutGuidelinesHeader,
            @NonNull TextView txtGuidelinesContent, @NonNull TextView txtGuidelinesTitle,
            @NonNull TextView txtOkay) {
        this.rootView = rootView;
        this.dividerGuidelinesTop = dividerGuidelinesTop;
        this.imgClose = imgClose;
        this.layoutGuidelinesFooter = layoutGuidelinesFooter;
        this.layoutGuidelinesHeader = layoutGuidelinesHeader;
        this.txtGuidelinesContent = txtGuidelinesContent;
        this.txtGuidelinesTitle = txtGuidelinesTitle;
        this.txtOkay = txtOkay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPackageGuidelinesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPackageGuidelinesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but always false lets the inflater size the root for that parent without
        // attaching it; attaching is left to addView, so attachToParent true requires a non-null
        // parent or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_package_guidelines, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPackageGuidelinesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the id before its lookup, so breaking out of this labeled block leaves
        // id holding the first view not found and skips every later lookup.
        missingId: {
            id = R.id.dividerGuidelinesTop;
            View dividerGuidelinesTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerGuidelinesTop == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.layoutGuidelinesFooter;
            LinearLayout layoutGuidelinesFooter = ViewBindings.findChildViewById(rootView, id);
            if (layoutGuidelinesFooter == null) {
                break missingId;
            }

            id = R.id.layoutGuidelinesHeader;
            RelativeLayout layoutGuidelinesHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutGuidelinesHeader == null) {
                break missingId;
            }

            id = R.id.txtGuidelinesContent;
            TextView txtGuidelinesContent = ViewBindings.findChildViewById(rootView, id);
            if (txtGuidelinesContent == null) {
                break missingId;
            }

            id = R.id.txtGuidelinesTitle;
            TextView txtGuidelinesTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtGuidelinesTitle == null) {
                break missingId;
            }

            id = R.id.txtOkay;
            TextView txtOkay = ViewBindings.findChildViewById(rootView, id);
            if (txtOkay == null) {
                break missingId;
            }

            return new DialogPackageGuidelinesBinding((RelativeLayout) rootView,
                    dividerGuidelinesTop, imgClose, layoutGuidelinesFooter,
                    layoutGuidelinesHeader, txtGuidelinesContent, txtGuidelinesTitle, txtOkay);
        }
        // getResourceName converts the numeric id into its full resource name, so a missing
        // imgClose is reported by name rather than as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
