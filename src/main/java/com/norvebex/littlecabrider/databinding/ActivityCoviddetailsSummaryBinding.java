/*
 * Connects the activity_coviddetails_summary layout to twenty-four typed, non-null view fields
 * plus its RelativeLayout root. Either inflate overload builds the view tree from the layout
 * resource and hands its root to bind. bind looks up each child by ID in a fixed order and passes
 * them all to the private constructor. A lookup that comes back null ends the search at once, and
 * bind throws a NullPointerException naming that ID, so a binding object exists only when every
 * view was found. The fields are final and set once, so a binding keeps the same view objects for
 * its whole life.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/**
 * Holds direct references to the views of one inflated layout so callers read fields rather than
 * searching the tree again; instances come only from bind, because the constructor is private.
 */
public final class ActivityCoviddetailsSummaryBinding implements ViewBinding {
    /**
     * Root of the tree; it is kept private and reached only through getRoot, which returns it
     * typed as a RelativeLayout rather than a plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText edtDeliveryDetails;

    @NonNull
    public final ImageView imgRefreshBalance;

    @NonNull
    public final LinearLayout llCallSupport;

    @NonNull
    public final LinearLayout llChangeSeats;

    @NonNull
    public final LinearLayout llDeliveryDetails;

    @NonNull
    public final LinearLayout llDocuments;

    @NonNull
    public final LinearLayout llFooter;

    @NonNull
    public final LinearLayout llLocation;

    @NonNull
    public final LinearLayout llPatients;

    @NonNull
    public final LinearLayout llPaymentMode;

    @NonNull
    public final LinearLayout llPickup;

    @NonNull
    public final LinearLayout llProgress;

    @NonNull
    public final LinearLayout llRefreshBalance;

    @NonNull
    public final TextView materialCurrentLocation;

    @NonNull
    public final MaterialBetterSpinner materialPaymentMode;

    @NonNull
    public final RecyclerView reclDocuments;

    @NonNull
    public final RecyclerView reclOrderStages;

    @NonNull
    public final RecyclerView reclPatients;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView txtDescription;

    @NonNull
    public final TextView txtGrandTotal;

    @NonNull
    public final TextView txtRefreshBalance;

    @NonNull
    public final TextView txtSubtitle;

    @NonNull
    public final TextView txtTitle;

    /**
     * Only stores its twenty-five arguments and checks nothing itself; it relies on bind to have
     * proven every view non-null and of the right class before calling it.
     */
    private ActivityCoviddetailsSummaryBinding(@NonNull RelativeLayout rootView,
                                               @NonNull EditText edtDeliveryDetails, @NonNull ImageView imgRefreshBalance,
                                               @NonNull LinearLayout llCallSupport, @NonNull LinearLayout llChangeSeats,
                                               @NonNull LinearLayout llDeliveryDetails, @NonNull LinearLayout llDocuments,
                                               @NonNull LinearLayout llFooter, @NonNull LinearLayout llLocation,
                                               @NonNull LinearLayout llPatients, @NonNull LinearLayout llPaymentMode,
                                               @NonNull LinearLayout llPickup, @NonNull LinearLayout llProgress,
                                               @NonNull LinearLayout llRefreshBalance,
                                               @NonNull TextView materialCurrentLocation,
                                               @NonNull MaterialBetterSpinner materialPaymentMode,
                                               @NonNull RecyclerView reclDocuments,
                                               @NonNull RecyclerView reclOrderStages,
                                               @NonNull RecyclerView reclPatients, @NonNull NestedScrollView scrollView,
                                               @NonNull TextView txtDescription, @NonNull TextView txtGrandTotal,
                                               @NonNull TextView txtRefreshBalance, @NonNull TextView txtSubtitle,
                                               @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.edtDeliveryDetails = edtDeliveryDetails;
        this.imgRefreshBalance = imgRefreshBalance;
        this.llCallSupport = llCallSupport;
        this.llChangeSeats = llChangeSeats;
        this.llDeliveryDetails = llDeliveryDetails;
        this.llDocuments = llDocuments;
        this.llFooter = llFooter;
        this.llLocation = llLocation;
        this.llPatients = llPatients;
        this.llPaymentMode = llPaymentMode;
        this.llPickup = llPickup;
        this.llProgress = llProgress;
        this.llRefreshBalance = llRefreshBalance;
        this.materialCurrentLocation = materialCurrentLocation;
        this.materialPaymentMode = materialPaymentMode;
        this.reclDocuments = reclDocuments;
        this.reclOrderStages = reclOrderStages;
        this.reclPatients = reclPatients;
        this.scrollView = scrollView;
        this.txtDescription = txtDescription;
        this.txtGrandTotal = txtGrandTotal;
        this.txtRefreshBalance = txtRefreshBalance;
        this.txtSubtitle = txtSubtitle;
        this.txtTitle = txtTitle;
    }

    /**
     * Returns the same object that was passed to bind, narrowed to RelativeLayout, which still
     * satisfies ViewBinding's View-returning getRoot through a covariant return type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no container, so the root gets no layout parameters from a parent and is left
     * unattached for the caller to place.
     */
    @NonNull
    public static ActivityCoviddetailsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the branch that adds the view
        // to a parent never runs on this path.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against an optional parent and attaches only on request; passing true for
     * attachToParent requires a non-null parent, because parent is dereferenced when the view is
     * added.
     */
    @NonNull
    public static ActivityCoviddetailsSummaryBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when attaching, so the inflater returns the layout's
        // own root rather than the parent; bind needs that root, and attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.activity_coviddetails_summary, parent, false);
        if (attachToParent) {
            // Adds the new root as the last child of parent, after it was inflated with the
            // parent's layout parameters.
            parent.addView(root);
        }
        // Binding runs after any attachment, so a missing view still throws even though the root
        // may already sit inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityCoviddetailsSummaryBinding bind(@NonNull View rootView) {
        // Each lookup breaks out of the block on a missing view, leaving its ID in "id".
        int id;
        // The labelled block gives every failure one shared exit: code after the block is reached
        // only through a break, because the block's last statement returns.
        missingId: {
            id = R.id.edtDeliveryDetails;
            // Each result is assigned to a variable of the expected widget class, so a view that
            // exists but has another class fails here with a ClassCastException instead of being
            // reported as missing.
            EditText edtDeliveryDetails = ViewBindings.findChildViewById(rootView, id);
            if (edtDeliveryDetails == null) {
                break missingId;
            }

            id = R.id.imgRefreshBalance;
            ImageView imgRefreshBalance = ViewBindings.findChildViewById(rootView, id);
            if (imgRefreshBalance == null) {
                break missingId;
            }

            id = R.id.llCallSupport;
            LinearLayout llCallSupport = ViewBindings.findChildViewById(rootView, id);
            if (llCallSupport == null) {
                break missingId;
            }

            id = R.id.llChangeSeats;
            LinearLayout llChangeSeats = ViewBindings.findChildViewById(rootView, id);
            if (llChangeSeats == null) {
                break missingId;
            }

            id = R.id.llDeliveryDetails;
            LinearLayout llDeliveryDetails = ViewBindings.findChildViewById(rootView, id);
            if (llDeliveryDetails == null) {
                break missingId;
            }

            id = R.id.llDocuments;
            LinearLayout llDocuments = ViewBindings.findChildViewById(rootView, id);
            if (llDocuments == null) {
                break missingId;
            }

            id = R.id.llFooter;
            LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
            if (llFooter == null) {
                break missingId;
            }

            id = R.id.llLocation;
            LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
            if (llLocation == null) {
                break missingId;
            }

            id = R.id.llPatients;
            LinearLayout llPatients = ViewBindings.findChildViewById(rootView, id);
            if (llPatients == null) {
                break missingId;
            }

            id = R.id.llPaymentMode;
            LinearLayout llPaymentMode = ViewBindings.findChildViewById(rootView, id);
            if (llPaymentMode == null) {
                break missingId;
            }

            id = R.id.llPickup;
            LinearLayout llPickup = ViewBindings.findChildViewById(rootView, id);
            if (llPickup == null) {
                break missingId;
            }

            id = R.id.llProgress;
            LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
            if (llProgress == null) {
                break missingId;
            }

            id = R.id.llRefreshBalance;
            LinearLayout llRefreshBalance = ViewBindings.findChildViewById(rootView, id);
            if (llRefreshBalance == null) {
                break missingId;
            }

            id = R.id.materialCurrentLocation;
            TextView materialCurrentLocation = ViewBindings.findChildViewById(rootView, id);
            if (materialCurrentLocation == null) {
                break missingId;
            }

            id = R.id.materialPaymentMode;
            // Looked up exactly like the platform widgets; the betterspinner class only decides
            // which cast the lookup result must pass.
            MaterialBetterSpinner materialPaymentMode = ViewBindings.findChildViewById(rootView, id);
            if (materialPaymentMode == null) {
                break missingId;
            }

            id = R.id.reclDocuments;
            RecyclerView reclDocuments = ViewBindings.findChildViewById(rootView, id);
            if (reclDocuments == null) {
                break missingId;
            }

            id = R.id.reclOrderStages;
            RecyclerView reclOrderStages = ViewBindings.findChildViewById(rootView, id);
            if (reclOrderStages == null) {
                break missingId;
            }

            id = R.id.reclPatients;
            RecyclerView reclPatients = ViewBindings.findChildViewById(rootView, id);
            if (reclPatients == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.txtDescription;
            TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            id = R.id.txtGrandTotal;
            TextView txtGrandTotal = ViewBindings.findChildViewById(rootView, id);
            if (txtGrandTotal == null) {
                break missingId;
            }

            id = R.id.txtRefreshBalance;
            TextView txtRefreshBalance = ViewBindings.findChildViewById(rootView, id);
            if (txtRefreshBalance == null) {
                break missingId;
            }

            id = R.id.txtSubtitle;
            TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSubtitle == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only when all twenty-four lookups succeeded; the cast assumes the layout's
            // root is a RelativeLayout and throws ClassCastException otherwise, before any binding
            // is built.
            return new ActivityCoviddetailsSummaryBinding((RelativeLayout) rootView, edtDeliveryDetails,
                    imgRefreshBalance, llCallSupport, llChangeSeats, llDeliveryDetails, llDocuments, llFooter,
                    llLocation, llPatients, llPaymentMode, llPickup, llProgress, llRefreshBalance,
                    materialCurrentLocation, materialPaymentMode, reclDocuments, reclOrderStages, reclPatients,
                    scrollView, txtDescription, txtGrandTotal, txtRefreshBalance, txtSubtitle, txtTitle);
        }
        // Turns the numeric ID into its full resource name, such as
        // "com.norvebex.littlecabrider:id/llFooter", so the message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing ID in lookup order is reported: with both reclPatients and
        // txtTitle absent, the eighteenth lookup breaks first and the message names reclPatients
        // alone.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
