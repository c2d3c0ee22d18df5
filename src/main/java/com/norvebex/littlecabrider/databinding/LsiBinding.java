/*
 * Binds the lsi layout: a checkbox, a RelativeLayout, a circular image and two Txt views under a
 * LinearLayout root. Callers inflate, which always routes through bind, or pass an existing view
 * to bind directly. bind looks up the five children in a fixed order and builds the binding
 * through the private constructor only after all are found. Otherwise it throws a
 * NullPointerException naming the first missing child.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds R.layout.lsi. The root is typed as LinearLayout, and all five child views are required.
 */
public final class LsiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkboxContacts;

    @NonNull
    public final RelativeLayout contactsItemsLayout;

    @NonNull
    public final CircleImageView profileImage;

    @NonNull
    public final Txt textContactName;

    @NonNull
    public final Txt textContactNumber;

    /**
     * Private; every argument reaching it has passed a null check in bind.
     */
    private LsiBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkboxContacts,
            @NonNull RelativeLayout contactsItemsLayout, @NonNull CircleImageView profileImage,
            @NonNull Txt textContactName, @NonNull Txt textContactNumber) {
        this.rootView = rootView;
        this.checkboxContacts = checkboxContacts;
        this.contactsItemsLayout = contactsItemsLayout;
        this.profileImage = profileImage;
        this.textContactName = textContactName;
        this.textContactNumber = textContactNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LsiBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent, so the root gets no parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LsiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so root is the lsi layout's top view. When
        // attachToParent is true, the root is added after inflation, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.lsi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LsiBinding bind(@NonNull View rootView) {
        // On a missing child view, break out and report its resource name.
        int id;
        // Lookups go checkboxContacts, contactsItemsLayout, profile_image, textContactName,
        // textContactNumber; a view lacking both text children is reported as missing
        // R.id.textContactName only.
        missingId: {
            id = R.id.checkboxContacts;
            CheckBox checkboxContacts = ViewBindings.findChildViewById(rootView, id);
            if (checkboxContacts == null) {
                break missingId;
            }

            id = R.id.contactsItemsLayout;
            RelativeLayout contactsItemsLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactsItemsLayout == null) {
                break missingId;
            }

            // The id is R.id.profile_image while the field is named profileImage; only the id
            // matters for the lookup.
            id = R.id.profile_image;
            CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.textContactName;
            Txt textContactName = ViewBindings.findChildViewById(rootView, id);
            if (textContactName == null) {
                break missingId;
            }

            id = R.id.textContactNumber;
            Txt textContactNumber = ViewBindings.findChildViewById(rootView, id);
            if (textContactNumber == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws.
            return new LsiBinding((LinearLayout) rootView, checkboxContacts, contactsItemsLayout,
                    profileImage, textContactName, textContactNumber);
        }
        // Reached only through a break, with id set to the first child for which findChildViewById
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
