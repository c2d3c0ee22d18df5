/*
 * Binds the adapter_bank_accounts layout, a LinearLayout holding an image and four text views, to
 * typed fields. inflate creates the tree and hands its root to bind. bind resolves each child by
 * id in a fixed order and either builds the binding or throws, naming the first id not found.
 * Nothing else is stored, and the fields never change after construction.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

/**
 * @noinspection ALL
 */
public final class AdapterBankAccountsBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view that inflate produced or bind was given, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgStatement;

    @NonNull
    public final TextView txtAccountBalance;

    @NonNull
    public final TextView txtAccountName;

    @NonNull
    public final TextView txtAccountNumber;

    @NonNull
    public final TextView txtActualBalance;

    /**
     * Reached only from bind, once all five lookups have succeeded.
     */
    private AdapterBankAccountsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgStatement, @NonNull TextView txtAccountBalance,
            @NonNull TextView txtAccountName, @NonNull TextView txtAccountNumber,
            @NonNull TextView txtActualBalance) {
        this.rootView = rootView;
        this.imgStatement = imgStatement;
        this.txtAccountBalance = txtAccountBalance;
        this.txtAccountName = txtAccountName;
        this.txtAccountNumber = txtAccountNumber;
        this.txtActualBalance = txtActualBalance;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterBankAccountsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the layout's root are not turned into
        // layout parameters, and the root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterBankAccountsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the parent build layout parameters for the root
        // without adding it. The returned view is then the root itself, ready for bind.
        View root = inflater.inflate(R.layout.adapter_bank_accounts, parent, false);
        // When the flag is true, parent must be non-null or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterBankAccountsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The order of the checks decides the reported id. If imgStatement is found but
            // txtAccountName and txtActualBalance are both missing, the error names
            // txtAccountName.
            id = R.id.imgStatement;
            ImageView imgStatement = ViewBindings.findChildViewById(rootView, id);
            if (imgStatement == null) {
                break missingId;
            }

            id = R.id.txtAccountBalance;
            TextView txtAccountBalance = ViewBindings.findChildViewById(rootView, id);
            if (txtAccountBalance == null) {
                break missingId;
            }

            id = R.id.txtAccountName;
            TextView txtAccountName = ViewBindings.findChildViewById(rootView, id);
            if (txtAccountName == null) {
                break missingId;
            }

            id = R.id.txtAccountNumber;
            TextView txtAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtAccountNumber == null) {
                break missingId;
            }

            id = R.id.txtActualBalance;
            TextView txtActualBalance = ViewBindings.findChildViewById(rootView, id);
            if (txtActualBalance == null) {
                break missingId;
            }

            // The cast to LinearLayout is checked only here, after every child was found. A wrong
            // root type shows up as ClassCastException only in that case.
            return new AdapterBankAccountsBinding((LinearLayout) rootView, imgStatement,
                    txtAccountBalance, txtAccountName, txtAccountNumber, txtActualBalance);
        }
        // Turns the failing id into its resource name so the exception message identifies the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
