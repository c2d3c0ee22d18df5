/*
 * Binds the content_airtime_purchase layout, a ConstraintLayout holding two RecyclerViews, to
 * final fields. The inflate methods inflate the layout detached and optionally attach it before
 * calling bind. bind finds both lists below the root and throws naming whichever id it reaches
 * first without a match.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ContentAirtimePurchaseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView reclAmounts;

    @NonNull
    public final RecyclerView reclProviders;

    /**
     * Private and fed only by bind. Both list parameters share the RecyclerView type, so swapping
     * them would compile but bind each field to the other list.
     */
    private ContentAirtimePurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView reclAmounts,
            @NonNull RecyclerView reclProviders) {
        this.rootView = rootView;
        this.reclAmounts = reclAmounts;
        this.reclProviders = reclProviders;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentAirtimePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentAirtimePurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the returned view is the layout's own root, which bind casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.content_airtime_purchase, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView is invoked on
        // null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentAirtimePurchaseBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.reclAmounts;
            RecyclerView reclAmounts = ViewBindings.findChildViewById(rootView, id);
            if (reclAmounts == null) {
                break missingId;
            }

            id = R.id.reclProviders;
            RecyclerView reclProviders = ViewBindings.findChildViewById(rootView, id);
            if (reclProviders == null) {
                break missingId;
            }

            // Reached only when both lists were found. A root that is not a ConstraintLayout fails
            // here with ClassCastException.
            return new ContentAirtimePurchaseBinding((ConstraintLayout) rootView, reclAmounts, reclProviders);
        }
        // If reclAmounts is missing, reclProviders is never checked, and the message names
        // reclAmounts.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
