/*
 * Binds the phone number layout, whose LinearLayout root holds two included layouts: a flag part
 * and a number entry part. bind finds each of the two by ID and wraps it in its own binding class,
 * so callers reach the inner views through layoutFlag and layoutPhoneNumber. A missing include
 * makes bind throw a NullPointerException naming its ID.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class LayoutPhoneNumberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A binding over the included flag layout, not a single view; its inner views are reached
     * through this object.
     */
    @NonNull
    public final LayoutPhoneNumberFlagBinding layoutFlag;

    @NonNull
    public final LayoutPhoneNumberEntryBinding layoutPhoneNumber;

    private LayoutPhoneNumberBinding(@NonNull LinearLayout rootView, @NonNull LayoutPhoneNumberFlagBinding layoutFlag,
            @NonNull LayoutPhoneNumberEntryBinding layoutPhoneNumber) {
        this.rootView = rootView;
        this.layoutFlag = layoutFlag;
        this.layoutPhoneNumber = layoutPhoneNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_phone_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPhoneNumberBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block and reports its ID below.
        int id;
        missingId: {
            id = R.id.layout_flag;
            View layoutFlag = ViewBindings.findChildViewById(rootView, id);
            if (layoutFlag == null) {
                break missingId;
            }
            // The nested bind runs right away, so whatever it does with the flag layout's own
            // children happens before layoutPhoneNumber is looked up.
            LayoutPhoneNumberFlagBinding binding_layoutFlag = LayoutPhoneNumberFlagBinding.bind(layoutFlag);

            id = R.id.layoutPhoneNumber;
            View layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhoneNumber == null) {
                break missingId;
            }
            // The included entry view is wrapped the same way, giving typed access to the views
            // inside it.
            LayoutPhoneNumberEntryBinding binding_layoutPhoneNumber = LayoutPhoneNumberEntryBinding
                    .bind(layoutPhoneNumber);

            return new LayoutPhoneNumberBinding((LinearLayout) rootView, binding_layoutFlag, binding_layoutPhoneNumber);
        }
        // If, for example, layout_flag is absent, id still holds R.id.layout_flag, and the message
        // names it in full as <package>:id/layout_flag.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
