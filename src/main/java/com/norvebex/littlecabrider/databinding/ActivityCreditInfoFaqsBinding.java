/*
 * Binds the activity_credit_info_faqs layout to a back image, a RecyclerView and a text view, and
 * exposes its ConstraintLayout root a second time under the name main. inflate builds the tree and
 * calls bind. bind finds the three children by ID in order and throws a NullPointerException
 * naming the first one it cannot find.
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

public final class ActivityCreditInfoFaqsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgCreditInfoFaqsBack;

    /**
     * The same object as rootView; it is public, while rootView is reachable only through getRoot.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RecyclerView rvCreditInfoFaqs;

    @NonNull
    public final TextView textView63;

    private ActivityCreditInfoFaqsBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView imgCreditInfoFaqsBack, @NonNull ConstraintLayout main,
                                          @NonNull RecyclerView rvCreditInfoFaqs, @NonNull TextView textView63) {
        this.rootView = rootView;
        this.imgCreditInfoFaqsBack = imgCreditInfoFaqsBack;
        this.main = main;
        this.rvCreditInfoFaqs = rvCreditInfoFaqs;
        this.textView63 = textView63;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreditInfoFaqsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreditInfoFaqsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_credit_info_faqs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreditInfoFaqsBinding bind(@NonNull View rootView) {
        // Each lookup breaks out of the block on a missing view, leaving its ID in "id".
        int id;
        missingId: {
            id = R.id.imgCreditInfoFaqsBack;
            ImageView imgCreditInfoFaqsBack = ViewBindings.findChildViewById(rootView, id);
            if (imgCreditInfoFaqsBack == null) {
                break missingId;
            }

            // The root is not searched for by ID, because findChildViewById looks among the root's
            // children; main comes from casting rootView directly, and this cast throws
            // ClassCastException if the root is another layout type.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.rvCreditInfoFaqs;
            RecyclerView rvCreditInfoFaqs = ViewBindings.findChildViewById(rootView, id);
            if (rvCreditInfoFaqs == null) {
                break missingId;
            }

            id = R.id.textView63;
            TextView textView63 = ViewBindings.findChildViewById(rootView, id);
            if (textView63 == null) {
                break missingId;
            }

            // rootView and main both receive the cast root, so the two fields refer to one view.
            return new ActivityCreditInfoFaqsBinding((ConstraintLayout) rootView, imgCreditInfoFaqsBack, main,
                    rvCreditInfoFaqs, textView63);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If rvCreditInfoFaqs is absent, the back image has already been found, but bind throws
        // anyway and names rvCreditInfoFaqs; no partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
