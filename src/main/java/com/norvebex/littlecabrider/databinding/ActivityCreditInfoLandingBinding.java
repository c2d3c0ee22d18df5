/*
 * Connects one inflated layout to typed fields, so callers reach its child views without looking
 * each one up themselves. Control enters through inflate, which builds the view tree and then
 * calls bind, or through bind directly when the tree already exists. bind looks up each required
 * child by its resource ID in a fixed order. If every lookup succeeds, it passes the views to the
 * private constructor, which stores them in final fields. If any lookup fails, bind throws a
 * NullPointerException naming the first missing ID, and no binding object is created.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/**
 * A view binding class for the layout {@link R.layout#activity_credit_info_landing}.
 */
public final class ActivityCreditInfoLandingBinding implements ViewBinding {
    /**
     * Holds the top-level view that bind received, cast to ConstraintLayout. It stays private, and
     * callers reach it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field from here down holds the child view found under the R.id of the same name.
     * They are set once in the constructor and never change. They cannot be null on a built
     * object, because bind returns before construction when any lookup comes back empty.
     */
    @NonNull
    public final CheckBox cbCosumerConsent;

    @NonNull
    public final ConstraintLayout clCreditInfoFaqs;

    @NonNull
    public final ConstraintLayout clCreditInfoHistory;

    @NonNull
    public final ConstraintLayout clLoadPaymentCreditInfo;

    @NonNull
    public final ConstraintLayout clUserName;

    @NonNull
    public final ConstraintLayout constraintLayout4;

    @NonNull
    public final ConstraintLayout constraintLayout5;

    @NonNull
    public final ConstraintLayout constraintLayout8;

    /**
     * The two EditText fields are plain references. Any text in them belongs to the live views,
     * not to this binding, so reading a field gives current content only through the view's own
     * getters.
     */
    @NonNull
    public final EditText edDocumentNumber;

    @NonNull
    public final EditText edUserName;

    @NonNull
    public final ImageView imageView23;

    @NonNull
    public final ImageView imageView30;

    @NonNull
    public final ImageView imgCreditInfoHistory;

    @NonNull
    public final ImageView imgCreditInfoLandingBack;

    @NonNull
    public final ImageView imgRefreshBalanceCreditInfo;

    @NonNull
    public final NestedScrollView nestedScrollView2;

    @NonNull
    public final ProgressBar pbProductAmount;

    @NonNull
    public final RecyclerView rvCreditInfoProducts;

    /**
     * Both spinner fields come from the betterspinner library. They are found like every other
     * child: findChildViewById returns its generic type, so the check that the view really is a
     * MaterialBetterSpinner happens when the result is assigned in bind.
     */
    @NonNull
    public final MaterialBetterSpinner spDocumentType;

    @NonNull
    public final MaterialBetterSpinner spPaymentMode;

    @NonNull
    public final TextView textView25;

    @NonNull
    public final TextView textView26;

    @NonNull
    public final TextView textView27;

    @NonNull
    public final TextView textView31;

    @NonNull
    public final TextView textView49;

    @NonNull
    public final TextView textView56;

    @NonNull
    public final TextView textView62;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView txtCreditInfoFaqs;

    @NonNull
    public final TextView txtCreditInfoProductAmount;

    @NonNull
    public final TextView txtCreditInfoSubmit;

    @NonNull
    public final TextView txtLoadWalletCreditInfo;

    @NonNull
    public final TextView txtRefreshBalanceCreditInfo;

    /**
     * Private, so bind is the only way to create an instance. It reaches this constructor only
     * after checking all 33 children for null. The parameter order must match the argument list at
     * the call in bind, because many arguments share a type. Swapping two TextView arguments would
     * compile but bind the wrong views.
     */
    private ActivityCreditInfoLandingBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbCosumerConsent, @NonNull ConstraintLayout clCreditInfoFaqs,
            @NonNull ConstraintLayout clCreditInfoHistory,
            @NonNull ConstraintLayout clLoadPaymentCreditInfo, @NonNull ConstraintLayout clUserName,
            @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout5,
            @NonNull ConstraintLayout constraintLayout8, @NonNull EditText edDocumentNumber,
            @NonNull EditText edUserName, @NonNull ImageView imageView23,
            @NonNull ImageView imageView30, @NonNull ImageView imgCreditInfoHistory,
            @NonNull ImageView imgCreditInfoLandingBack,
            @NonNull ImageView imgRefreshBalanceCreditInfo,
            @NonNull NestedScrollView nestedScrollView2, @NonNull ProgressBar pbProductAmount,
            @NonNull RecyclerView rvCreditInfoProducts, @NonNull MaterialBetterSpinner spDocumentType,
            @NonNull MaterialBetterSpinner spPaymentMode, @NonNull TextView textView25,
            @NonNull TextView textView26, @NonNull TextView textView27, @NonNull TextView textView31,
            @NonNull TextView textView49, @NonNull TextView textView56, @NonNull TextView textView62,
            @NonNull TextView textView9, @NonNull TextView txtCreditInfoFaqs,
            @NonNull TextView txtCreditInfoProductAmount, @NonNull TextView txtCreditInfoSubmit,
            @NonNull TextView txtLoadWalletCreditInfo, @NonNull TextView txtRefreshBalanceCreditInfo) {
        this.rootView = rootView;
        this.cbCosumerConsent = cbCosumerConsent;
        this.clCreditInfoFaqs = clCreditInfoFaqs;
        this.clCreditInfoHistory = clCreditInfoHistory;
        this.clLoadPaymentCreditInfo = clLoadPaymentCreditInfo;
        this.clUserName = clUserName;
        this.constraintLayout4 = constraintLayout4;
        this.constraintLayout5 = constraintLayout5;
        this.constraintLayout8 = constraintLayout8;
        this.edDocumentNumber = edDocumentNumber;
        this.edUserName = edUserName;
        this.imageView23 = imageView23;
        this.imageView30 = imageView30;
        this.imgCreditInfoHistory = imgCreditInfoHistory;
        this.imgCreditInfoLandingBack = imgCreditInfoLandingBack;
        this.imgRefreshBalanceCreditInfo = imgRefreshBalanceCreditInfo;
        this.nestedScrollView2 = nestedScrollView2;
        this.pbProductAmount = pbProductAmount;
        this.rvCreditInfoProducts = rvCreditInfoProducts;
        this.spDocumentType = spDocumentType;
        this.spPaymentMode = spPaymentMode;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.textView27 = textView27;
        this.textView31 = textView31;
        this.textView49 = textView49;
        this.textView56 = textView56;
        this.textView62 = textView62;
        this.textView9 = textView9;
        this.txtCreditInfoFaqs = txtCreditInfoFaqs;
        this.txtCreditInfoProductAmount = txtCreditInfoProductAmount;
        this.txtCreditInfoSubmit = txtCreditInfoSubmit;
        this.txtLoadWalletCreditInfo = txtLoadWalletCreditInfo;
        this.txtRefreshBalanceCreditInfo = txtRefreshBalanceCreditInfo;
    }

    /**
     * Returns the same ConstraintLayout object on every call, namely the view bind was given, not
     * a copy or a fresh lookup.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. LayoutInflater then has no parent to build
     * layout parameters from, so the root's own layout_ attributes are not applied until the view
     * is added somewhere.
     */
    @NonNull
    public static ActivityCreditInfoLandingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is non-null, it is used to build the root's layout parameters even if
     * attachToParent is false. Callers must pass a non-null parent whenever attachToParent is
     * true.
     */
    @NonNull
    public static ActivityCreditInfoLandingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachment off, even when the caller asked to attach. With
        // attachment on, LayoutInflater returns the parent rather than the layout's own root, and
        // bind would then cast and search the wrong view.
        View root = inflater.inflate(R.layout.activity_credit_info_landing, parent, false);
        // Attaching by hand keeps the inflated root in hand for bind. If attachToParent is true
        // and parent is null, addView is called on null and throws a NullPointerException before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every binding built by inflate goes through the same lookups and failure path as one
        // built by calling bind directly.
        return bind(root);
    }

    /**
     * rootView must be the root of this layout. Children are searched below it, and the final step
     * casts it to ConstraintLayout, which throws ClassCastException for any other view type.
     */
    @NonNull
    public static ActivityCreditInfoLandingBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        // The labeled block is the only failure exit. Each break skips the return and lands after
        // the block, with id still holding the ID that failed. For example, if edDocumentNumber is
        // absent, the first eight lookups succeed and the ninth sets id to R.id.edDocumentNumber,
        // so that ID is reported.
        missingId: {
            // id is assigned before each lookup rather than after it, so that on a break it names
            // the view that was not found, not the last one that was.
            id = R.id.cbCosumerConsent;
            CheckBox cbCosumerConsent = ViewBindings.findChildViewById(rootView, id);
            if (cbCosumerConsent == null) {
                break missingId;
            }

            id = R.id.clCreditInfoFaqs;
            ConstraintLayout clCreditInfoFaqs = ViewBindings.findChildViewById(rootView, id);
            if (clCreditInfoFaqs == null) {
                break missingId;
            }

            id = R.id.clCreditInfoHistory;
            ConstraintLayout clCreditInfoHistory = ViewBindings.findChildViewById(rootView, id);
            if (clCreditInfoHistory == null) {
                break missingId;
            }

            id = R.id.clLoadPaymentCreditInfo;
            ConstraintLayout clLoadPaymentCreditInfo = ViewBindings.findChildViewById(rootView, id);
            if (clLoadPaymentCreditInfo == null) {
                break missingId;
            }

            id = R.id.clUserName;
            ConstraintLayout clUserName = ViewBindings.findChildViewById(rootView, id);
            if (clUserName == null) {
                break missingId;
            }

            id = R.id.constraintLayout4;
            ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout4 == null) {
                break missingId;
            }

            id = R.id.constraintLayout5;
            ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout5 == null) {
                break missingId;
            }

            id = R.id.constraintLayout8;
            ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout8 == null) {
                break missingId;
            }

            id = R.id.edDocumentNumber;
            EditText edDocumentNumber = ViewBindings.findChildViewById(rootView, id);
            if (edDocumentNumber == null) {
                break missingId;
            }

            // The lookup order follows the field order, so when several views are missing, only
            // the earliest one in this sequence is reported. Fixing that one may reveal the next
            // on a later run.
            id = R.id.edUserName;
            EditText edUserName = ViewBindings.findChildViewById(rootView, id);
            if (edUserName == null) {
                break missingId;
            }

            id = R.id.imageView23;
            ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
            if (imageView23 == null) {
                break missingId;
            }

            id = R.id.imageView30;
            ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
            if (imageView30 == null) {
                break missingId;
            }

            id = R.id.imgCreditInfoHistory;
            ImageView imgCreditInfoHistory = ViewBindings.findChildViewById(rootView, id);
            if (imgCreditInfoHistory == null) {
                break missingId;
            }

            id = R.id.imgCreditInfoLandingBack;
            ImageView imgCreditInfoLandingBack = ViewBindings.findChildViewById(rootView, id);
            if (imgCreditInfoLandingBack == null) {
                break missingId;
            }

            id = R.id.imgRefreshBalanceCreditInfo;
            ImageView imgRefreshBalanceCreditInfo = ViewBindings.findChildViewById(rootView, id);
            if (imgRefreshBalanceCreditInfo == null) {
                break missingId;
            }

            // The scroll container is looked up like any other child. The children found after it
            // may sit inside it, because the search covers descendants, not just direct children.
            id = R.id.nestedScrollView2;
            NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView2 == null) {
                break missingId;
            }

            id = R.id.pbProductAmount;
            ProgressBar pbProductAmount = ViewBindings.findChildViewById(rootView, id);
            if (pbProductAmount == null) {
                break missingId;
            }

            // The list view is only located here. No adapter or layout manager is set on it in
            // this class, so it shows nothing until other code configures it.
            id = R.id.rvCreditInfoProducts;
            RecyclerView rvCreditInfoProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvCreditInfoProducts == null) {
                break missingId;
            }

            id = R.id.spDocumentType;
            MaterialBetterSpinner spDocumentType = ViewBindings.findChildViewById(rootView, id);
            if (spDocumentType == null) {
                break missingId;
            }

            id = R.id.spPaymentMode;
            MaterialBetterSpinner spPaymentMode = ViewBindings.findChildViewById(rootView, id);
            if (spPaymentMode == null) {
                break missingId;
            }

            id = R.id.textView25;
            TextView textView25 = ViewBindings.findChildViewById(rootView, id);
            if (textView25 == null) {
                break missingId;
            }

            id = R.id.textView26;
            TextView textView26 = ViewBindings.findChildViewById(rootView, id);
            if (textView26 == null) {
                break missingId;
            }

            id = R.id.textView27;
            TextView textView27 = ViewBindings.findChildViewById(rootView, id);
            if (textView27 == null) {
                break missingId;
            }

            id = R.id.textView31;
            TextView textView31 = ViewBindings.findChildViewById(rootView, id);
            if (textView31 == null) {
                break missingId;
            }

            id = R.id.textView49;
            TextView textView49 = ViewBindings.findChildViewById(rootView, id);
            if (textView49 == null) {
                break missingId;
            }

            id = R.id.textView56;
            TextView textView56 = ViewBindings.findChildViewById(rootView, id);
            if (textView56 == null) {
                break missingId;
            }

            id = R.id.textView62;
            TextView textView62 = ViewBindings.findChildViewById(rootView, id);
            if (textView62 == null) {
                break missingId;
            }

            // textView9 comes after textView62 in this order, so a missing textView9 is reported
            // only after all the other numbered text views were found.
            id = R.id.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.txtCreditInfoFaqs;
            TextView txtCreditInfoFaqs = ViewBindings.findChildViewById(rootView, id);
            if (txtCreditInfoFaqs == null) {
                break missingId;
            }

            id = R.id.txtCreditInfoProductAmount;
            TextView txtCreditInfoProductAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtCreditInfoProductAmount == null) {
                break missingId;
            }

            id = R.id.txtCreditInfoSubmit;
            TextView txtCreditInfoSubmit = ViewBindings.findChildViewById(rootView, id);
            if (txtCreditInfoSubmit == null) {
                break missingId;
            }

            id = R.id.txtLoadWalletCreditInfo;
            TextView txtLoadWalletCreditInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtLoadWalletCreditInfo == null) {
                break missingId;
            }

            // This is the last of the 33 lookups. Getting past it means every required child
            // exists, and the return below is reached.
            id = R.id.txtRefreshBalanceCreditInfo;
            TextView txtRefreshBalanceCreditInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtRefreshBalanceCreditInfo == null) {
                break missingId;
            }

            // The cast of rootView happens only on the success path, so a missing child is
            // reported before a wrong root type would be. The arguments repeat the constructor's
            // parameter order exactly.
            return new ActivityCreditInfoLandingBinding((ConstraintLayout) rootView, cbCosumerConsent,
                    clCreditInfoFaqs, clCreditInfoHistory, clLoadPaymentCreditInfo, clUserName,
                    constraintLayout4, constraintLayout5, constraintLayout8, edDocumentNumber,
                    edUserName, imageView23, imageView30, imgCreditInfoHistory,
                    imgCreditInfoLandingBack, imgRefreshBalanceCreditInfo, nestedScrollView2,
                    pbProductAmount, rvCreditInfoProducts, spDocumentType, spPaymentMode, textView25,
                    textView26, textView27, textView31, textView49, textView56, textView62, textView9,
                    txtCreditInfoFaqs, txtCreditInfoProductAmount, txtCreditInfoSubmit,
                    txtLoadWalletCreditInfo, txtRefreshBalanceCreditInfo);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // resource name so the message is readable. It throws Resources.NotFoundException if the
        // ID is unknown to rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails with a NullPointerException carrying the resource name, not with a null return.
        // Callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
