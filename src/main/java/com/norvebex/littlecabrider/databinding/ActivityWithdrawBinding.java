/*
 * Binds the activity_withdraw layout to typed fields. inflate builds the tree and passes its root
 * to bind. bind finds by id a card, a content container, a text view and an included toolbar,
 * which it wraps as MyToolbarBinding, and throws with the first missing id's name if any is
 * absent. The private constructor sets every field once.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

/**
 * @noinspection ALL
 */
public final class ActivityWithdrawBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardProceed;

    @NonNull
    public final LinearLayout llContent;

    /**
     * A nested binding built by MyToolbarBinding.bind from the view at toolbar_payments, not a
     * View itself.
     */
    @NonNull
    public final MyToolbarBinding toolbarPayments;

    @NonNull
    public final TextView txtOkay;

    private ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull CardView cardProceed,
            @NonNull LinearLayout llContent, @NonNull MyToolbarBinding toolbarPayments,
            @NonNull TextView txtOkay) {
        this.rootView = rootView;
        this.cardProceed = cardProceed;
        this.llContent = llContent;
        this.toolbarPayments = toolbarPayments;
        this.txtOkay = txtOkay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not the parent, reaches bind. addView
        // below does the attaching, and it needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Nothing is read from the root before these lookups, so the LinearLayout cast happens
            // only at the return, after all four ids are found. A wrong root type therefore
            // surfaces only when every child exists.
            id = R.id.cardProceed;
            CardView cardProceed = ViewBindings.findChildViewById(rootView, id);
            if (cardProceed == null) {
                break missingId;
            }

            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.toolbar_payments;
            View toolbarPayments = ViewBindings.findChildViewById(rootView, id);
            if (toolbarPayments == null) {
                break missingId;
            }
            // Wrapped right away, before txtOkay is checked, so anything this call throws comes
            // first.
            MyToolbarBinding binding_toolbarPayments = MyToolbarBinding.bind(toolbarPayments);

            id = R.id.txtOkay;
            TextView txtOkay = ViewBindings.findChildViewById(rootView, id);
            if (txtOkay == null) {
                break missingId;
            }

            return new ActivityWithdrawBinding((LinearLayout) rootView, cardProceed, llContent,
                    binding_toolbarPayments, txtOkay);
        }
        // Resolves the id to its resource name for the error text. Because an exception is thrown
        // here, a partly filled binding is never returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
