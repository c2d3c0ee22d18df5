/*
 * Wraps the view tree of the activity_location layout in one object whose public final fields
 * point at its named children, so callers reach each view without their own lookups. Both inflate
 * overloads build the tree from that layout and pass the root to bind, and bind can also wrap a
 * tree inflated elsewhere. bind looks up every required child by id in a fixed order. It
 * constructs the binding only when all of them are found, and otherwise throws
 * NullPointerException naming the first id it could not find. The binding only keeps references to
 * views and changes none of them.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLocationBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, the one method the ViewBinding interface requires;
     * bind fills it with the layout root cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CardView cardView5;

    @NonNull
    public final CardView cardView6;

    @NonNull
    public final ConstraintLayout clMainContent;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final TextInputEditText edTxtDescriptionLogistics;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imgAddStopLogistics;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final ProgressBar pbLocationLogistics;

    @NonNull
    public final RecyclerView rvAddLocationLogistics;

    @NonNull
    public final TextInputLayout textInputLayout2;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView txtAddStopLogistics;

    @NonNull
    public final TextView txtBackLogistics;

    @NonNull
    public final TextView txtPickUpDateTimeLogistics;

    @NonNull
    public final TextView txtProceedLogistics;

    /**
     * Held as a plain View, so any view class carrying this id in the layout satisfies the lookup
     * in bind.
     */
    @NonNull
    public final View view2;

    /**
     * Stores the references as given and checks nothing itself; it relies on bind having already
     * rejected any missing view.
     */
    private ActivityLocationBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull CardView cardView5, @NonNull CardView cardView6,
            @NonNull ConstraintLayout clMainContent, @NonNull ConstraintLayout constraintLayout3,
            @NonNull TextInputEditText edTxtDescriptionLogistics, @NonNull ImageView imageView,
            @NonNull ImageView imgAddStopLogistics, @NonNull NestedScrollView nestedScrollView,
            @NonNull ProgressBar pbLocationLogistics, @NonNull RecyclerView rvAddLocationLogistics,
            @NonNull TextInputLayout textInputLayout2, @NonNull TextView textView,
            @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull TextView txtAddStopLogistics, @NonNull TextView txtBackLogistics,
            @NonNull TextView txtPickUpDateTimeLogistics, @NonNull TextView txtProceedLogistics,
            @NonNull View view2) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.cardView5 = cardView5;
        this.cardView6 = cardView6;
        this.clMainContent = clMainContent;
        this.constraintLayout3 = constraintLayout3;
        this.edTxtDescriptionLogistics = edTxtDescriptionLogistics;
        this.imageView = imageView;
        this.imgAddStopLogistics = imgAddStopLogistics;
        this.nestedScrollView = nestedScrollView;
        this.pbLocationLogistics = pbLocationLogistics;
        this.rvAddLocationLogistics = rvAddLocationLogistics;
        this.textInputLayout2 = textInputLayout2;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.txtAddStopLogistics = txtAddStopLogistics;
        this.txtBackLogistics = txtBackLogistics;
        this.txtPickUpDateTimeLogistics = txtPickUpDateTimeLogistics;
        this.txtProceedLogistics = txtProceedLogistics;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no layout params from a container,
        // and the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, because inflating attached would return the parent
        // instead of this layout's root, which bind needs. A given parent only supplies layout
        // params here, and the attaching is done by addView below.
        View root = inflater.inflate(R.layout.activity_location, parent, false);
        // If attachToParent is true while parent is null, addView is called on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocationBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        // The order of lookups decides which id is reported. If both cardView and view2 are
        // absent, the first break leaves the block while id still holds R.id.cardView, so only
        // that one appears in the message.
        missingId: {
            id = R.id.cardView;
            // findChildViewById searches the descendants of rootView and its generic result is
            // cast to the declared type. A view of another class under this id therefore fails
            // here with ClassCastException rather than with the missing-view error.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.cardView5;
            CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
            if (cardView5 == null) {
                break missingId;
            }

            id = R.id.cardView6;
            CardView cardView6 = ViewBindings.findChildViewById(rootView, id);
            if (cardView6 == null) {
                break missingId;
            }

            id = R.id.clMainContent;
            ConstraintLayout clMainContent = ViewBindings.findChildViewById(rootView, id);
            if (clMainContent == null) {
                break missingId;
            }

            id = R.id.constraintLayout3;
            ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = R.id.edTxtDescriptionLogistics;
            TextInputEditText edTxtDescriptionLogistics = ViewBindings.findChildViewById(rootView, id);
            if (edTxtDescriptionLogistics == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imgAddStopLogistics;
            ImageView imgAddStopLogistics = ViewBindings.findChildViewById(rootView, id);
            if (imgAddStopLogistics == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.pbLocationLogistics;
            ProgressBar pbLocationLogistics = ViewBindings.findChildViewById(rootView, id);
            if (pbLocationLogistics == null) {
                break missingId;
            }

            id = R.id.rvAddLocationLogistics;
            RecyclerView rvAddLocationLogistics = ViewBindings.findChildViewById(rootView, id);
            if (rvAddLocationLogistics == null) {
                break missingId;
            }

            id = R.id.textInputLayout2;
            TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout2 == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.txtAddStopLogistics;
            TextView txtAddStopLogistics = ViewBindings.findChildViewById(rootView, id);
            if (txtAddStopLogistics == null) {
                break missingId;
            }

            id = R.id.txtBackLogistics;
            TextView txtBackLogistics = ViewBindings.findChildViewById(rootView, id);
            if (txtBackLogistics == null) {
                break missingId;
            }

            id = R.id.txtPickUpDateTimeLogistics;
            TextView txtPickUpDateTimeLogistics = ViewBindings.findChildViewById(rootView, id);
            if (txtPickUpDateTimeLogistics == null) {
                break missingId;
            }

            id = R.id.txtProceedLogistics;
            TextView txtProceedLogistics = ViewBindings.findChildViewById(rootView, id);
            if (txtProceedLogistics == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded. The root is cast only here, after
            // the lookups, so a root that is not a ConstraintLayout throws ClassCastException
            // instead of being wrapped.
            return new ActivityLocationBinding((ConstraintLayout) rootView, cardView, cardView5,
                    cardView6, clMainContent, constraintLayout3, edTxtDescriptionLogistics,
                    imageView, imgAddStopLogistics, nestedScrollView, pbLocationLogistics,
                    rvAddLocationLogistics, textInputLayout2, textView, textView2, textView3,
                    txtAddStopLogistics, txtBackLogistics, txtPickUpDateTimeLogistics,
                    txtProceedLogistics, view2);
        }
        // getResourceName expands the numeric id to its package:type/entry name. A layout lacking
        // txtProceedLogistics, for example, yields a message ending in id/txtProceedLogistics
        // rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind either returns a binding with every field set or returns
        // nothing at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
