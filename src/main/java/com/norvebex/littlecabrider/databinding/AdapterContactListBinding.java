/*
 * Wraps one inflated adapter_contact_list layout, handing out its LinearLayout root and five child
 * views as final typed fields. Both inflate methods end in bind, which looks up every child before
 * the private constructor runs. An instance therefore exists only once all five were found, and a
 * layout lacking one makes bind throw with that view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class AdapterContactListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cardView;

    @NonNull
    public final ImageView imgContact;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtPhoneNumber;

    @NonNull
    public final TextView txtRefer;

    /**
     * Reached only from bind, after every argument has passed its null check.
     */
    private AdapterContactListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView,
            @NonNull ImageView imgContact, @NonNull TextView txtName, @NonNull TextView txtPhoneNumber,
            @NonNull TextView txtRefer) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imgContact = imgContact;
        this.txtName = txtName;
        this.txtPhoneNumber = txtPhoneNumber;
        this.txtRefer = txtRefer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterContactListBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent leaves the root without LayoutParams from its XML attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterContactListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false goes to the inflater so that it returns the new root, not the parent. The parent
        // is still used to build the root's LayoutParams, and attaching happens by hand, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_contact_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterContactListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.card_view;
            // card_view must be a LinearLayout in this layout; a view of another class throws
            // ClassCastException on this assignment.
            LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.imgContact;
            ImageView imgContact = ViewBindings.findChildViewById(rootView, id);
            if (imgContact == null) {
                break missingId;
            }

            id = R.id.txtName;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txtPhoneNumber;
            TextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtPhoneNumber == null) {
                break missingId;
            }

            id = R.id.txtRefer;
            TextView txtRefer = ViewBindings.findChildViewById(rootView, id);
            if (txtRefer == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout; cardView is a separate descendant, not the
            // root.
            return new AdapterContactListBinding((LinearLayout) rootView, cardView, imgContact, txtName,
                    txtPhoneNumber, txtRefer);
        }
        // Reports the last id tried, for example package:id/txtRefer when only txtRefer is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
