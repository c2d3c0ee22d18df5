/*
 * Wraps one inflated adapter_britam_products layout, handing out its RelativeLayout root and seven
 * child views as final typed fields. Both inflate methods end in bind, and bind can also take an
 * already inflated view. bind resolves every child before the private constructor runs, so an
 * instance exists only when all seven were found; otherwise it throws, naming the first absent id.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class AdapterBritamProductsBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, as ViewBinding requires.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnProceed;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imgProductImage;

    @NonNull
    public final TextView txtDescription;

    @NonNull
    public final TextView txtLearnMore;

    @NonNull
    public final TextView txtProductName;

    /**
     * Typed as plain View, so bind accepts any view class carrying this id.
     */
    @NonNull
    public final View view;

    private AdapterBritamProductsBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnProceed,
            @NonNull CardView cardView, @NonNull ImageView imgProductImage, @NonNull TextView txtDescription,
            @NonNull TextView txtLearnMore, @NonNull TextView txtProductName, @NonNull View view) {
        this.rootView = rootView;
        this.btnProceed = btnProceed;
        this.cardView = cardView;
        this.imgProductImage = imgProductImage;
        this.txtDescription = txtDescription;
        this.txtLearnMore = txtLearnMore;
        this.txtProductName = txtProductName;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterBritamProductsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes are not turned into LayoutParams, so
        // whoever adds the root later must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterBritamProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater always gets false, since true would return the parent instead of the new
        // root; passing the parent still gives the root LayoutParams of the parent's type.
        View root = inflater.inflate(R.layout.adapter_britam_products, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterBritamProductsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.btnProceed;
            // The result is cast to the variable's type, so a view with this id of another class
            // throws ClassCastException here instead of breaking out.
            TextView btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.imgProductImage;
            ImageView imgProductImage = ViewBindings.findChildViewById(rootView, id);
            if (imgProductImage == null) {
                break missingId;
            }

            id = R.id.txtDescription;
            TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            id = R.id.txtLearnMore;
            TextView txtLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (txtLearnMore == null) {
                break missingId;
            }

            id = R.id.txtProductName;
            TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
            if (txtProductName == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout or this cast throws ClassCastException.
            return new AdapterBritamProductsBinding((RelativeLayout) rootView, btnProceed, cardView, imgProductImage,
                    txtDescription, txtLearnMore, txtProductName, view);
        }
        // id still holds the missing id; getResourceName gives a name like package:id/txtLearnMore
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
