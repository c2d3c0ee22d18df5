/*
 * Binds the bus transfer screen's layout to typed view references. An inflate call builds the view
 * tree from R.layout.activity_bustransfer and passes it to bind, which looks up fifteen child
 * views in the order the fields are declared. If every lookup succeeds, bind hands them all to the
 * private constructor. Otherwise it throws, naming the first id it could not find, so a built
 * binding never holds a null view. Callers then read the public final fields, which are set once
 * and never looked up again.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.norvebex.littlecabrider.utils.TxtSemiBold;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and
 * assigned exactly once, so the references stay fixed for the binding's lifetime.
 */
public final class ActivityBustransferBinding implements ViewBinding {
    /**
     * The top view of the inflated layout. bind casts it to RelativeLayout, so the layout's root
     * element must be that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Txt editTextFromDate;

    @NonNull
    public final Txt editTextToDate;

    @NonNull
    public final ImageView imgMain;

    @NonNull
    public final ImageView imgRefresh;

    @NonNull
    public final LinearLayout llFooter;

    @NonNull
    public final LinearLayout llMonth;

    @NonNull
    public final LinearLayout llRoutes;

    @NonNull
    public final LinearLayout llType;

    @NonNull
    public final LinearLayout llYear;

    /**
     * The three spinners are betterspinner library widgets. bind finds and stores them like any
     * other view and does no extra setup on them.
     */
    @NonNull
    public final MaterialBetterSpinner spnDay;

    @NonNull
    public final MaterialBetterSpinner spnFrom;

    @NonNull
    public final MaterialBetterSpinner spnTo;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TxtSemiBold txtSubmit;

    @NonNull
    public final ViewPager viewPagerShare;

    /**
     * Receives views that bind has already checked for null, and stores them without further
     * checks.
     */
    private ActivityBustransferBinding(@NonNull RelativeLayout rootView, @NonNull Txt editTextFromDate,
                                       @NonNull Txt editTextToDate, @NonNull ImageView imgMain,
                                       @NonNull ImageView imgRefresh, @NonNull LinearLayout llFooter,
                                       @NonNull LinearLayout llMonth, @NonNull LinearLayout llRoutes,
                                       @NonNull LinearLayout llType, @NonNull LinearLayout llYear,
                                       @NonNull MaterialBetterSpinner spnDay, @NonNull MaterialBetterSpinner spnFrom,
                                       @NonNull MaterialBetterSpinner spnTo, @NonNull Toolbar toolbar,
                                       @NonNull TxtSemiBold txtSubmit, @NonNull ViewPager viewPagerShare) {
        this.rootView = rootView;
        this.editTextFromDate = editTextFromDate;
        this.editTextToDate = editTextToDate;
        this.imgMain = imgMain;
        this.imgRefresh = imgRefresh;
        this.llFooter = llFooter;
        this.llMonth = llMonth;
        this.llRoutes = llRoutes;
        this.llType = llType;
        this.llYear = llYear;
        this.spnDay = spnDay;
        this.spnFrom = spnFrom;
        this.spnTo = spnTo;
        this.toolbar = toolbar;
        this.txtSubmit = txtSubmit;
        this.viewPagerShare = viewPagerShare;
    }

    /**
     * Returns the same instance on every call, typed as RelativeLayout rather than View so callers
     * need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the inflater has no container to build the root's layout params from,
     * and nothing is attached.
     */
    @NonNull
    public static ActivityBustransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBustransferBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. Passing parent still lets it build layout
        // params for the root from that container. Attachment is done in the next step, after
        // inflation has finished.
        View root = inflater.inflate(R.layout.activity_bustransfer, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException. bind runs after the root is added, so a missing view leaves the
        // root attached when the exception is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree inflated from this layout. Views are searched for under rootView one
     * at a time, in field order.
     */
    @NonNull
    public static ActivityBustransferBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // The return is reached only if all lookups succeed. A break skips it and falls through to
        // the throw below, with id set to the view just searched. For example, if imgMain is
        // absent, editTextFromDate and editTextToDate have already been found, id equals
        // R.id.imgMain, and imgRefresh onward are never searched.
        missingId: {
            id = R.id.editTextFromDate;
            Txt editTextFromDate = ViewBindings.findChildViewById(rootView, id);
            if (editTextFromDate == null) {
                break missingId;
            }

            id = R.id.editTextToDate;
            Txt editTextToDate = ViewBindings.findChildViewById(rootView, id);
            if (editTextToDate == null) {
                break missingId;
            }

            id = R.id.imgMain;
            ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
            if (imgMain == null) {
                break missingId;
            }

            id = R.id.imgRefresh;
            ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
            if (imgRefresh == null) {
                break missingId;
            }

            id = R.id.llFooter;
            LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
            if (llFooter == null) {
                break missingId;
            }

            id = R.id.llMonth;
            LinearLayout llMonth = ViewBindings.findChildViewById(rootView, id);
            if (llMonth == null) {
                break missingId;
            }

            id = R.id.llRoutes;
            LinearLayout llRoutes = ViewBindings.findChildViewById(rootView, id);
            if (llRoutes == null) {
                break missingId;
            }

            id = R.id.llType;
            LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
            if (llType == null) {
                break missingId;
            }

            id = R.id.llYear;
            LinearLayout llYear = ViewBindings.findChildViewById(rootView, id);
            if (llYear == null) {
                break missingId;
            }

            id = R.id.spnDay;
            MaterialBetterSpinner spnDay = ViewBindings.findChildViewById(rootView, id);
            if (spnDay == null) {
                break missingId;
            }

            id = R.id.spnFrom;
            MaterialBetterSpinner spnFrom = ViewBindings.findChildViewById(rootView, id);
            if (spnFrom == null) {
                break missingId;
            }

            id = R.id.spnTo;
            MaterialBetterSpinner spnTo = ViewBindings.findChildViewById(rootView, id);
            if (spnTo == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txtSubmit;
            TxtSemiBold txtSubmit = ViewBindings.findChildViewById(rootView, id);
            if (txtSubmit == null) {
                break missingId;
            }

            id = R.id.viewPagerShare;
            ViewPager viewPagerShare = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerShare == null) {
                break missingId;
            }

            // The cast runs only after all fifteen lookups pass. A root that is not a
            // RelativeLayout throws ClassCastException here instead of the missing-view error.
            return new ActivityBustransferBinding((RelativeLayout) rootView, editTextFromDate, editTextToDate,
                    imgMain, imgRefresh, llFooter, llMonth, llRoutes, llType, llYear, spnDay, spnFrom, spnTo, toolbar,
                    txtSubmit, viewPagerShare);
        }
        // getResourceName turns the numeric id into its full package:type/entry resource name, so
        // the message names the view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
