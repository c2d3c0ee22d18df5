/*
 * Wraps one inflated adapter_notification layout, handing out its ConstraintLayout root and four
 * child views as final typed fields. The root is exposed twice, through getRoot and as
 * consContainer, because bind takes the container from the root itself rather than looking it up
 * by id. Both inflate methods end in bind, which finds the other four children first and throws
 * with the absent view's resource name if one is missing.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class AdapterNotificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, not a separate child.
     */
    @NonNull
    public final ConstraintLayout consContainer;

    @NonNull
    public final AppCompatImageView imgImage;

    @NonNull
    public final AppCompatTextView txtCreatedOn;

    @NonNull
    public final AppCompatTextView txtMessage;

    @NonNull
    public final AppCompatTextView txtTitle;

    /**
     * Only bind calls this, after every looked-up view has passed its null check.
     */
    private AdapterNotificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout consContainer, @NonNull AppCompatImageView imgImage,
            @NonNull AppCompatTextView txtCreatedOn, @NonNull AppCompatTextView txtMessage,
            @NonNull AppCompatTextView txtTitle) {
        this.rootView = rootView;
        this.consContainer = consContainer;
        this.imgImage = imgImage;
        this.txtCreatedOn = txtCreatedOn;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's XML layout attributes give no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the new root rather than the parent; attaching is then done
        // by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterNotificationBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            // Taken from the root with no lookup or null check, so it is never the reported
            // missing view; a root that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout consContainer = (ConstraintLayout) rootView;

            id = R.id.imgImage;
            // An AppCompatImageView is required here; a view of another class with this id throws
            // ClassCastException on assignment.
            AppCompatImageView imgImage = ViewBindings.findChildViewById(rootView, id);
            if (imgImage == null) {
                break missingId;
            }

            id = R.id.txtCreatedOn;
            AppCompatTextView txtCreatedOn = ViewBindings.findChildViewById(rootView, id);
            if (txtCreatedOn == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            AppCompatTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new AdapterNotificationBinding((ConstraintLayout) rootView, consContainer, imgImage,
                    txtCreatedOn, txtMessage, txtTitle);
        }
        // id names the view that failed, for example package:id/txtTitle when only txtTitle is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
