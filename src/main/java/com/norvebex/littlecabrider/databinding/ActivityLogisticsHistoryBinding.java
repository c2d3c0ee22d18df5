/*
 * Wraps the view tree of the activity_logistics_history layout in an object with a final field for
 * each named child. inflate builds the tree from that layout and hands the root to bind. bind
 * checks seven children by id in a fixed order and builds the binding only if all are present;
 * otherwise it throws NullPointerException naming the first missing id. The root itself doubles as
 * the clHistory field.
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

public final class ActivityLogisticsHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Points at the same object as rootView, because bind assigns the cast root to both, so
     * clHistory and getRoot() are interchangeable.
     */
    @NonNull
    public final ConstraintLayout clHistory;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imgClientPop;

    @NonNull
    public final ImageView imgHistoryBackLogistics;

    @NonNull
    public final RecyclerView rvHistoryLogistics;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView txtGoBackHistory;

    @NonNull
    public final TextView txtTryLater;

    /**
     * Stores each reference as given; bind passes rootView twice, once as the private root and
     * once as clHistory.
     */
    private ActivityLogisticsHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clHistory, @NonNull ImageView imageView2,
            @NonNull ImageView imgClientPop, @NonNull ImageView imgHistoryBackLogistics,
            @NonNull RecyclerView rvHistoryLogistics, @NonNull TextView textView5,
            @NonNull TextView txtGoBackHistory, @NonNull TextView txtTryLater) {
        this.rootView = rootView;
        this.clHistory = clHistory;
        this.imageView2 = imageView2;
        this.imgClientPop = imgClientPop;
        this.imgHistoryBackLogistics = imgHistoryBackLogistics;
        this.rvHistoryLogistics = rvHistoryLogistics;
        this.textView5 = textView5;
        this.txtGoBackHistory = txtGoBackHistory;
        this.txtTryLater = txtTryLater;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLogisticsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without container layout params, and nothing is attached,
        // so the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogisticsHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so that bind receives this layout's root and not the parent.
        // A true attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_logistics_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogisticsHistoryBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            // This cast runs before any id is checked. A root that is not a ConstraintLayout
            // therefore throws ClassCastException before a missing child could be reported.
            ConstraintLayout clHistory = (ConstraintLayout) rootView;

            id = R.id.imageView2;
            // id is set before each lookup, so a break carries the id of the view just found
            // absent. If imageView2 and txtTryLater are both missing, only imageView2 is named.
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imgClientPop;
            ImageView imgClientPop = ViewBindings.findChildViewById(rootView, id);
            if (imgClientPop == null) {
                break missingId;
            }

            id = R.id.imgHistoryBackLogistics;
            ImageView imgHistoryBackLogistics = ViewBindings.findChildViewById(rootView, id);
            if (imgHistoryBackLogistics == null) {
                break missingId;
            }

            id = R.id.rvHistoryLogistics;
            RecyclerView rvHistoryLogistics = ViewBindings.findChildViewById(rootView, id);
            if (rvHistoryLogistics == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.txtGoBackHistory;
            TextView txtGoBackHistory = ViewBindings.findChildViewById(rootView, id);
            if (txtGoBackHistory == null) {
                break missingId;
            }

            id = R.id.txtTryLater;
            TextView txtTryLater = ViewBindings.findChildViewById(rootView, id);
            if (txtTryLater == null) {
                break missingId;
            }

            // Reached only once all seven lookups have returned a view.
            return new ActivityLogisticsHistoryBinding((ConstraintLayout) rootView, clHistory,
                    imageView2, imgClientPop, imgHistoryBackLogistics, rvHistoryLogistics, textView5,
                    txtGoBackHistory, txtTryLater);
        }
        // The message carries the full resource name, for example one ending in id/txtTryLater,
        // not the numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
