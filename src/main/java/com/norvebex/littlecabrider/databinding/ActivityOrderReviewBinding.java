/*
 * Binds the views of the activity_order_review layout to typed final fields so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, and a caller that already has an
 * inflated root can call bind directly. bind looks up each required child by ID in a fixed order,
 * remembering the ID it is trying, and builds the binding only when every lookup succeeds;
 * otherwise it throws naming the first ID that was not found. The root must be a ConstraintLayout,
 * and it is exposed both through getRoot and as the clOrderReview field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public final class ActivityOrderReviewBinding implements ViewBinding {
    /**
     * Root of the inflated layout, handed out by getRoot. bind passes the same cast view for this
     * field and for clOrderReview, so the two always refer to one instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView3;

    @NonNull
    public final ConstraintLayout clDepartmentsLogistics;

    /**
     * Not filled by an ID lookup: bind casts the root view itself into this field, so it is the
     * view returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout clOrderReview;

    @NonNull
    public final ImageView imageView17;

    @NonNull
    public final ImageView imageView18;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ProgressBar pbOrderReviewLogistics;

    /**
     * Spinner type from the betterspinner library. The lookup result is implicitly cast to this
     * type, so a view of another class under this ID fails in bind with ClassCastException instead
     * of the missing-ID exception.
     */
    @NonNull
    public final MaterialBetterSpinner spnDepartmentLogistics;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView textView16;

    @NonNull
    public final TextView textView17;

    @NonNull
    public final TextView txtCorporateLogistics;

    @NonNull
    public final TextView txtDepartmentTitleLogistics;

    @NonNull
    public final TextView txtIndividualLogistics;

    @NonNull
    public final TextView txtOrderDateTimeLogistics;

    @NonNull
    public final TextView txtOrderDescriptionLogistics;

    @NonNull
    public final TextView txtOrderDropOffLogistics;

    @NonNull
    public final TextView txtOrderPickUpLogistics;

    @NonNull
    public final TextView txtOrderStopsLogistics;

    @NonNull
    public final TextView txtOrderVehicleTypeLogistics;

    @NonNull
    public final TextView txtRequestQuotationLogistics;

    @NonNull
    public final TextView txtStopsLogistics;

    /**
     * Private, so instances come only from bind, after all 24 child lookups have returned non-null
     * views. The constructor stores references and checks nothing itself.
     */
    private ActivityOrderReviewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView3,
            @NonNull ConstraintLayout clDepartmentsLogistics, @NonNull ConstraintLayout clOrderReview,
            @NonNull ImageView imageView17, @NonNull ImageView imageView18, @NonNull ImageView imageView6,
            @NonNull ProgressBar pbOrderReviewLogistics,
            @NonNull MaterialBetterSpinner spnDepartmentLogistics, @NonNull TextView textView11,
            @NonNull TextView textView12, @NonNull TextView textView14, @NonNull TextView textView15,
            @NonNull TextView textView16, @NonNull TextView textView17, @NonNull TextView txtCorporateLogistics,
            @NonNull TextView txtDepartmentTitleLogistics, @NonNull TextView txtIndividualLogistics,
            @NonNull TextView txtOrderDateTimeLogistics, @NonNull TextView txtOrderDescriptionLogistics,
            @NonNull TextView txtOrderDropOffLogistics, @NonNull TextView txtOrderPickUpLogistics,
            @NonNull TextView txtOrderStopsLogistics, @NonNull TextView txtOrderVehicleTypeLogistics,
            @NonNull TextView txtRequestQuotationLogistics, @NonNull TextView txtStopsLogistics) {
        // Plain assignments in parameter order; rootView and clOrderReview receive the same object
        // here.
        this.rootView = rootView;
        this.cardView3 = cardView3;
        this.clDepartmentsLogistics = clDepartmentsLogistics;
        this.clOrderReview = clOrderReview;
        this.imageView17 = imageView17;
        this.imageView18 = imageView18;
        this.imageView6 = imageView6;
        this.pbOrderReviewLogistics = pbOrderReviewLogistics;
        this.spnDepartmentLogistics = spnDepartmentLogistics;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.txtCorporateLogistics = txtCorporateLogistics;
        this.txtDepartmentTitleLogistics = txtDepartmentTitleLogistics;
        this.txtIndividualLogistics = txtIndividualLogistics;
        this.txtOrderDateTimeLogistics = txtOrderDateTimeLogistics;
        this.txtOrderDescriptionLogistics = txtOrderDescriptionLogistics;
        this.txtOrderDropOffLogistics = txtOrderDropOffLogistics;
        this.txtOrderPickUpLogistics = txtOrderPickUpLogistics;
        this.txtOrderStopsLogistics = txtOrderStopsLogistics;
        this.txtOrderVehicleTypeLogistics = txtOrderVehicleTypeLogistics;
        this.txtRequestQuotationLogistics = txtRequestQuotationLogistics;
        this.txtStopsLogistics = txtStopsLogistics;
    }

    /**
     * Returns the ConstraintLayout that bind received. Nothing is inflated or looked up here, so
     * repeated calls return the same instance.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching, so the inflater has no container
     * from which to build layout params for the root.
     */
    @NonNull
    public static ActivityOrderReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. The
     * layout is inflated with attachToRoot false and added by hand because inflating with
     * attachToRoot true would return the parent rather than the layout root, and bind needs the
     * layout root. A non-null parent still lets the inflater create matching layout params.
     */
    @NonNull
    public static ActivityOrderReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_order_review, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run in a fixed order, and id is reassigned before each one. When a lookup fails, the
     * labeled break leaves id holding that view's ID for the error message. If both textView11 and
     * textView12 are missing, textView11 is checked first and is the one reported.
     */
    @NonNull
    public static ActivityOrderReviewBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup failure uses break to leave this block, skipping the return at its end and
        // landing on the exception code that follows it.
        missingId: {
            id = R.id.cardView3;
            // findChildViewById yields null when no view with this ID is found under rootView. A
            // non-null result is implicitly cast to the declared local type.
            CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
            if (cardView3 == null) {
                break missingId;
            }

            // A nested ConstraintLayout found by ID, unlike clOrderReview, which is the root
            // itself.
            id = R.id.clDepartmentsLogistics;
            ConstraintLayout clDepartmentsLogistics = ViewBindings.findChildViewById(rootView, id);
            if (clDepartmentsLogistics == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A root of another class therefore fails here
            // with ClassCastException, and id still holds clDepartmentsLogistics at this point,
            // though no message uses it.
            ConstraintLayout clOrderReview = (ConstraintLayout) rootView;

            id = R.id.imageView17;
            ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
            if (imageView17 == null) {
                break missingId;
            }

            id = R.id.imageView18;
            ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
            if (imageView18 == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            // ProgressBar lookup; like every other lookup it is required, so a layout variant
            // without this ID cannot be bound at all.
            id = R.id.pbOrderReviewLogistics;
            ProgressBar pbOrderReviewLogistics = ViewBindings.findChildViewById(rootView, id);
            if (pbOrderReviewLogistics == null) {
                break missingId;
            }

            id = R.id.spnDepartmentLogistics;
            MaterialBetterSpinner spnDepartmentLogistics = ViewBindings.findChildViewById(rootView, id);
            if (spnDepartmentLogistics == null) {
                break missingId;
            }

            id = R.id.textView11;
            TextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.textView14;
            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.textView15;
            TextView textView15 = ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }

            id = R.id.textView16;
            TextView textView16 = ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) {
                break missingId;
            }

            id = R.id.textView17;
            TextView textView17 = ViewBindings.findChildViewById(rootView, id);
            if (textView17 == null) {
                break missingId;
            }

            id = R.id.txtCorporateLogistics;
            TextView txtCorporateLogistics = ViewBindings.findChildViewById(rootView, id);
            if (txtCorporateLogistics == null) {
                break missingId;
            }

            id = R.id.txtDepartmentTitleLogistics;
            TextView txtDepartmentTitleLogistics = ViewBindings.findChildViewById(rootView, id);
            if (txtDepartmentTitleLogistics == null) {
                break missingId;
            }

            id = R.id.txtIndividualLogistics;
            TextView txtIndividualLogistics = ViewBindings.findChildViewById(rootView, id);
            if (txtIndividualLogistics == null) {
                break missingId;
            }

            id = R.id.txtOrderDateTimeLogistics;
            TextView txtOrderDateTimeLogistics = ViewBindings.findChildViewById(rootView, id);
            if (txtOrderDateTimeLogistics == null) {
                break missingId;
            }

            id = R.id.txtOrderDescriptionLogistics;
            TextView txtOrderDescriptionLogistics = ViewBindings.findChildViewById(rootView, id);
            if (txtOrderDescriptionLogistics == null) {
                break missingId;
            }

            id = R.id.txtOrderDropOffLogistics;
            TextView txtOrderDropOffLogistics = ViewBindings.findChildViewById(rootView, id);
            if (txtOrderDropOffLogistics == null) {
                break missingId;
            }

            id = R.id.txtOrderPickUpLogistics;
            TextView txtOrderPickUpLogistics = ViewBindings.findChildViewById(rootView, id);
            if (txtOrderPickUpLogistics == null) {
                break missingId;
            }

            id = R.id.txtOrderStopsLogistics;
            TextView txtOrderStopsLogistics = ViewBindings.findChildViewById(rootView, id);
            if (txtOrderStopsLogistics == null) {
                break missingId;
            }

            id = R.id.txtOrderVehicleTypeLogistics;
            TextView txtOrderVehicleTypeLogistics = ViewBindings.findChildViewById(rootView, id);
            if (txtOrderVehicleTypeLogistics == null) {
                break missingId;
            }

            id = R.id.txtRequestQuotationLogistics;
            TextView txtRequestQuotationLogistics = ViewBindings.findChildViewById(rootView, id);
            if (txtRequestQuotationLogistics == null) {
                break missingId;
            }

            // Last of the 24 child lookups; reaching the return below means none of them was null.
            id = R.id.txtStopsLogistics;
            TextView txtStopsLogistics = ViewBindings.findChildViewById(rootView, id);
            if (txtStopsLogistics == null) {
                break missingId;
            }

            // rootView is cast a second time for the root field, matching the earlier cast used
            // for clOrderReview.
            return new ActivityOrderReviewBinding((ConstraintLayout) rootView, cardView3, clDepartmentsLogistics,
                    clOrderReview, imageView17, imageView18, imageView6, pbOrderReviewLogistics, spnDepartmentLogistics,
                    textView11, textView12, textView14, textView15, textView16, textView17, txtCorporateLogistics,
                    txtDepartmentTitleLogistics, txtIndividualLogistics, txtOrderDateTimeLogistics,
                    txtOrderDescriptionLogistics, txtOrderDropOffLogistics, txtOrderPickUpLogistics,
                    txtOrderStopsLogistics, txtOrderVehicleTypeLogistics, txtRequestQuotationLogistics,
                    txtStopsLogistics);
        }
        // The message carries the full resource name, for example "Missing required view with ID:
        // com.norvebex.littlecabrider:id/cardView3" when the first lookup fails. No partial
        // binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and inflate are not made to
        // declare or catch it. A layout lacking any required ID fails on its first bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
