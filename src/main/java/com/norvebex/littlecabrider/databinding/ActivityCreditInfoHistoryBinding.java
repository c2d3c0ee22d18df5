/*
 * Binds the activity_credit_info_history layout, a ConstraintLayout root with a back image, a
 * RecyclerView and a text view. Either inflate overload builds the tree from the layout resource
 * and passes its root to bind, which resolves the three children by ID in a fixed order. Only when
 * all three are found does bind cast the root and build the binding. The first null lookup instead
 * ends in a NullPointerException naming that view.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ActivityCreditInfoHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgCreditInfoHistoryBack;

    @NonNull
    public final RecyclerView rvCreditInfoHistoryProducts;

    @NonNull
    public final TextView textView44;

    private ActivityCreditInfoHistoryBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ImageView imgCreditInfoHistoryBack,
                                             @NonNull RecyclerView rvCreditInfoHistoryProducts,
                                             @NonNull TextView textView44) {
        this.rootView = rootView;
        this.imgCreditInfoHistoryBack = imgCreditInfoHistoryBack;
        this.rvCreditInfoHistoryProducts = rvCreditInfoHistoryProducts;
        this.textView44 = textView44;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreditInfoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, which leaves the inflated root unattached and without layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreditInfoHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the ConstraintLayout root
        // that bind will cast, not the parent.
        View root = inflater.inflate(R.layout.activity_credit_info_history, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, because parent is used directly
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreditInfoHistoryBinding bind(@NonNull View rootView) {
        // Each lookup breaks out of the block on a missing view, leaving its ID in "id".
        int id;
        missingId: {
            id = R.id.imgCreditInfoHistoryBack;
            ImageView imgCreditInfoHistoryBack = ViewBindings.findChildViewById(rootView, id);
            if (imgCreditInfoHistoryBack == null) {
                break missingId;
            }

            id = R.id.rvCreditInfoHistoryProducts;
            RecyclerView rvCreditInfoHistoryProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvCreditInfoHistoryProducts == null) {
                break missingId;
            }

            id = R.id.textView44;
            TextView textView44 = ViewBindings.findChildViewById(rootView, id);
            if (textView44 == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes last, so a root of the wrong type is caught only
            // after all three lookups pass.
            return new ActivityCreditInfoHistoryBinding((ConstraintLayout) rootView, imgCreditInfoHistoryBack,
                    rvCreditInfoHistoryProducts, textView44);
        }
        // Converts the numeric ID into its resource name, such as
        // "com.norvebex.littlecabrider:id/textView44", for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the resource name; for a missing imgCreditInfoHistoryBack, the
        // other two IDs are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
