/*
 * Binds the dialog_popup_submit_toapprover layout to twenty-two child views plus its CardView
 * root, held in public final fields for dialog code to read and wire up. Creation runs inflate,
 * then bind, then the private constructor; bind may also be handed a view inflated elsewhere.
 * Every field is checked non-null before the constructor runs, so callers need no null checks on
 * them. Lookups run in one fixed order, and the first that fails ends bind with a
 * NullPointerException naming that id.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.TxtSemiBold;
import com.wang.avi.AVLoadingIndicatorView;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/**
 * Holds nothing beyond view references: no text, listener or visibility is set here, so all
 * behaviour comes from the code that reads these fields after binding.
 */
public final class DialogPopupSubmitToapproverBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Typed as the library's AVLoadingIndicatorView, so the view under this id must be that class
     * or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AVLoadingIndicatorView avSubmitting;

    @NonNull
    public final EditText edtCorpCode;

    @NonNull
    public final EditText edtReason;

    @NonNull
    public final ImageView imgCorpCodeSearch;

    @NonNull
    public final ImageView imgMultipleApproverSearch;

    @NonNull
    public final ImageView imgPopup;

    @NonNull
    public final LinearLayout llDeliveryMode;

    @NonNull
    public final RelativeLayout llMain;

    @NonNull
    public final LinearLayout llMultipleApprovers;

    @NonNull
    public final LinearLayout llReturn;

    /**
     * rdBNo, rdGrpReturnTrip and rdYes are each found on their own by id; bind does not check that
     * the two buttons sit inside that group.
     */
    @NonNull
    public final RadioButton rdBNo;

    @NonNull
    public final RadioGroup rdGrpReturnTrip;

    @NonNull
    public final RadioButton rdYes;

    @NonNull
    public final MaterialBetterSpinner spinnerCorporateReason;

    /**
     * Declared as the app's TxtSemiBold rather than TextView, so the layout must use that class,
     * or a subclass of it, under this id for bind to succeed.
     */
    @NonNull
    public final TxtSemiBold txtAddNewCode;

    @NonNull
    public final TextView txtDismiss;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtMultipleApprovers;

    @NonNull
    public final TextView txtReturn;

    @NonNull
    public final TextView txtReturnTitle;

    @NonNull
    public final TextView txtSubmit;

    @NonNull
    public final TextView txtTitle;

    /**
     * Private, so bind is the only way in and the non-null guarantee on the fields holds. The
     * argument order must match the call at the end of bind: with seven TextViews and three
     * LinearLayouts, a swap would still compile and silently bind the wrong views.
     */
    private DialogPopupSubmitToapproverBinding(@NonNull CardView rootView,
            @NonNull AVLoadingIndicatorView avSubmitting, @NonNull EditText edtCorpCode, @NonNull EditText edtReason,
            @NonNull ImageView imgCorpCodeSearch, @NonNull ImageView imgMultipleApproverSearch,
            @NonNull ImageView imgPopup, @NonNull LinearLayout llDeliveryMode, @NonNull RelativeLayout llMain,
            @NonNull LinearLayout llMultipleApprovers, @NonNull LinearLayout llReturn, @NonNull RadioButton rdBNo,
            @NonNull RadioGroup rdGrpReturnTrip, @NonNull RadioButton rdYes,
            @NonNull MaterialBetterSpinner spinnerCorporateReason, @NonNull TxtSemiBold txtAddNewCode,
            @NonNull TextView txtDismiss, @NonNull TextView txtMessage, @NonNull TextView txtMultipleApprovers,
            @NonNull TextView txtReturn, @NonNull TextView txtReturnTitle, @NonNull TextView txtSubmit,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.avSubmitting = avSubmitting;
        this.edtCorpCode = edtCorpCode;
        this.edtReason = edtReason;
        this.imgCorpCodeSearch = imgCorpCodeSearch;
        this.imgMultipleApproverSearch = imgMultipleApproverSearch;
        this.imgPopup = imgPopup;
        this.llDeliveryMode = llDeliveryMode;
        this.llMain = llMain;
        this.llMultipleApprovers = llMultipleApprovers;
        this.llReturn = llReturn;
        this.rdBNo = rdBNo;
        this.rdGrpReturnTrip = rdGrpReturnTrip;
        this.rdYes = rdYes;
        this.spinnerCorporateReason = spinnerCorporateReason;
        this.txtAddNewCode = txtAddNewCode;
        this.txtDismiss = txtDismiss;
        this.txtMessage = txtMessage;
        this.txtMultipleApprovers = txtMultipleApprovers;
        this.txtReturn = txtReturn;
        this.txtReturnTitle = txtReturnTitle;
        this.txtSubmit = txtSubmit;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPopupSubmitToapproverBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form for callers with no container: the root is not attached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPopupSubmitToapproverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always refused here so the inflater returns the layout's root rather than
        // parent, which is the view bind must search. When attachToParent is true, the root is
        // added by hand, which dereferences parent; a null parent is only workable with false.
        View root = inflater.inflate(R.layout.dialog_popup_submit_toapprover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPopupSubmitToapproverBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // All twenty-two lookups finish before any object is built, so a failed bind leaves no
        // partial binding. With this order, if txtReturn and txtSubmit are both absent, id holds
        // R.id.txtReturn at the break and only that name reaches the message.
        missingId: {
            id = R.id.avSubmitting;
            // findChildViewById looks through the root's children and their descendants, never the
            // root itself; its generic result is cast to this variable's type at the assignment.
            AVLoadingIndicatorView avSubmitting = ViewBindings.findChildViewById(rootView, id);
            if (avSubmitting == null) {
                break missingId;
            }

            id = R.id.edtCorpCode;
            EditText edtCorpCode = ViewBindings.findChildViewById(rootView, id);
            if (edtCorpCode == null) {
                break missingId;
            }

            id = R.id.edtReason;
            EditText edtReason = ViewBindings.findChildViewById(rootView, id);
            if (edtReason == null) {
                break missingId;
            }

            id = R.id.imgCorpCodeSearch;
            ImageView imgCorpCodeSearch = ViewBindings.findChildViewById(rootView, id);
            if (imgCorpCodeSearch == null) {
                break missingId;
            }

            id = R.id.imgMultipleApproverSearch;
            ImageView imgMultipleApproverSearch = ViewBindings.findChildViewById(rootView, id);
            if (imgMultipleApproverSearch == null) {
                break missingId;
            }

            id = R.id.imgPopup;
            ImageView imgPopup = ViewBindings.findChildViewById(rootView, id);
            if (imgPopup == null) {
                break missingId;
            }

            id = R.id.llDeliveryMode;
            LinearLayout llDeliveryMode = ViewBindings.findChildViewById(rootView, id);
            if (llDeliveryMode == null) {
                break missingId;
            }

            id = R.id.llMain;
            RelativeLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.llMultipleApprovers;
            LinearLayout llMultipleApprovers = ViewBindings.findChildViewById(rootView, id);
            if (llMultipleApprovers == null) {
                break missingId;
            }

            id = R.id.llReturn;
            LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
            if (llReturn == null) {
                break missingId;
            }

            id = R.id.rdBNo;
            RadioButton rdBNo = ViewBindings.findChildViewById(rootView, id);
            if (rdBNo == null) {
                break missingId;
            }

            id = R.id.rdGrpReturnTrip;
            RadioGroup rdGrpReturnTrip = ViewBindings.findChildViewById(rootView, id);
            if (rdGrpReturnTrip == null) {
                break missingId;
            }

            id = R.id.rdYes;
            RadioButton rdYes = ViewBindings.findChildViewById(rootView, id);
            if (rdYes == null) {
                break missingId;
            }

            id = R.id.spinnerCorporateReason;
            MaterialBetterSpinner spinnerCorporateReason = ViewBindings.findChildViewById(rootView, id);
            if (spinnerCorporateReason == null) {
                break missingId;
            }

            id = R.id.txtAddNewCode;
            TxtSemiBold txtAddNewCode = ViewBindings.findChildViewById(rootView, id);
            if (txtAddNewCode == null) {
                break missingId;
            }

            id = R.id.txtDismiss;
            TextView txtDismiss = ViewBindings.findChildViewById(rootView, id);
            if (txtDismiss == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txtMultipleApprovers;
            TextView txtMultipleApprovers = ViewBindings.findChildViewById(rootView, id);
            if (txtMultipleApprovers == null) {
                break missingId;
            }

            id = R.id.txtReturn;
            TextView txtReturn = ViewBindings.findChildViewById(rootView, id);
            if (txtReturn == null) {
                break missingId;
            }

            id = R.id.txtReturnTitle;
            TextView txtReturnTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtReturnTitle == null) {
                break missingId;
            }

            id = R.id.txtSubmit;
            TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
            if (txtSubmit == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root is cast to CardView only after every child is found, so a root of another
            // class fails with ClassCastException here, not with the missing-view message.
            return new DialogPopupSubmitToapproverBinding((CardView) rootView, avSubmitting, edtCorpCode, edtReason,
                    imgCorpCodeSearch, imgMultipleApproverSearch, imgPopup, llDeliveryMode, llMain,
                    llMultipleApprovers, llReturn, rdBNo, rdGrpReturnTrip, rdYes, spinnerCorporateReason,
                    txtAddNewCode, txtDismiss, txtMessage, txtMultipleApprovers, txtReturn, txtReturnTitle, txtSubmit,
                    txtTitle);
        }
        // getResourceName gives the id in package:type/name form for the message. A layout lacking
        // an id surfaces as a NullPointerException, not as a resource error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
