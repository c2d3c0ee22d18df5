/*
 * Binds the dialog_popup_addcorporatereason layout, whose root is a CardView, and exposes thirteen
 * required descendants as typed final fields. Control runs from either inflate overload into bind,
 * which resolves the views one id at a time in a fixed order and only then calls the private
 * constructor. A missing view ends the lookups at once and raises a NullPointerException naming
 * that id, so no partially filled binding can exist. Several fields use classes from third-party
 * libraries or from this project, and each lookup also relies on the view under that id being of
 * the declared class.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.TxtSemiBold;
import com.wang.avi.AVLoadingIndicatorView;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public final class DialogPopupAddcorporatereasonBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AVLoadingIndicatorView avSubmitting;

    @NonNull
    public final EditText edtCorpCode;

    @NonNull
    public final EditText edtReason;

    @NonNull
    public final ImageView imgCorpCodeSearch;

    @NonNull
    public final ImageView imgPopup;

    @NonNull
    public final LinearLayout llDeliveryMode;

    /**
     * Despite its name this is a RelativeLayout located inside the CardView root, not the root
     * itself; the two are different objects.
     */
    @NonNull
    public final RelativeLayout llMain;

    @NonNull
    public final MaterialBetterSpinner spinnerCorporateReason;

    @NonNull
    public final TxtSemiBold txtAddNewCode;

    @NonNull
    public final TextView txtDismiss;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtSubmit;

    @NonNull
    public final TextView txtTitle;

    private DialogPopupAddcorporatereasonBinding(@NonNull CardView rootView,
            @NonNull AVLoadingIndicatorView avSubmitting, @NonNull EditText edtCorpCode,
            @NonNull EditText edtReason, @NonNull ImageView imgCorpCodeSearch,
            @NonNull ImageView imgPopup, @NonNull LinearLayout llDeliveryMode,
            @NonNull RelativeLayout llMain, @NonNull MaterialBetterSpinner spinnerCorporateReason,
            @NonNull TxtSemiBold txtAddNewCode, @NonNull TextView txtDismiss,
            @NonNull TextView txtMessage, @NonNull TextView txtSubmit, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.avSubmitting = avSubmitting;
        this.edtCorpCode = edtCorpCode;
        this.edtReason = edtReason;
        this.imgCorpCodeSearch = imgCorpCodeSearch;
        this.imgPopup = imgPopup;
        this.llDeliveryMode = llDeliveryMode;
        this.llMain = llMain;
        this.spinnerCorporateReason = spinnerCorporateReason;
        this.txtAddNewCode = txtAddNewCode;
        this.txtDismiss = txtDismiss;
        this.txtMessage = txtMessage;
        this.txtSubmit = txtSubmit;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPopupAddcorporatereasonBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving the caller to add getRoot()
        // wherever the dialog content belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPopupAddcorporatereasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater so attachment happens only through addView below;
        // attachToParent true with a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_popup_addcorporatereason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPopupAddcorporatereasonBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each lookup, so at any break it still names the view that was
        // not found, for the message built after the block.
        missingId: {
            id = R.id.avSubmitting;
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

            id = R.id.spinnerCorporateReason;
            MaterialBetterSpinner spinnerCorporateReason = ViewBindings.findChildViewById(rootView, id);
            if (spinnerCorporateReason == null) {
                break missingId;
            }

            id = R.id.txtAddNewCode;
            // findChildViewById is generic and returns whatever view carries the id; if that view
            // is not a TxtSemiBold, the implicit cast on assignment throws ClassCastException
            // instead of taking the missing-id path.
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

            // Arguments are positional and neighbours share types (two EditTexts, two ImageViews,
            // four TextViews at the end), so reordering here or in the constructor would still
            // compile yet bind fields to the wrong views.
            return new DialogPopupAddcorporatereasonBinding((CardView) rootView, avSubmitting,
                    edtCorpCode, edtReason, imgCorpCodeSearch, imgPopup, llDeliveryMode, llMain,
                    spinnerCorporateReason, txtAddNewCode, txtDismiss, txtMessage, txtSubmit,
                    txtTitle);
        }
        // Reached only through a break; getResourceName turns the stored int into a readable
        // resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
