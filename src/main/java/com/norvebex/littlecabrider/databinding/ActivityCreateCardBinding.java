/*
 * Binds the activity_create_card layout, a LinearLayout root holding a button, an amount field,
 * two radio buttons, their radio group, a currency spinner and an included toolbar. Inflation and
 * binding follow the same path as the other bindings here, with one difference: the toolbar is
 * found as a plain View and wrapped by MyToolbarBinding.bind, so its field holds a nested binding
 * rather than a view. Any null lookup stops bind and throws a NullPointerException naming the
 * absent ID.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityCreateCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCreate;

    @NonNull
    public final TextInputEditText etAmount;

    @NonNull
    public final RadioButton rbCredit;

    @NonNull
    public final RadioButton rbDebit;

    @NonNull
    public final RadioGroup rgCardType;

    @NonNull
    public final Spinner spinnerCurrency;

    /**
     * Holds a nested binding, not a view; its root is found under the ID toolbar_payments, whose
     * spelling differs from this field's name.
     */
    @NonNull
    public final MyToolbarBinding toolbarPayments;

    private ActivityCreateCardBinding(@NonNull LinearLayout rootView, @NonNull Button btnCreate,
                                      @NonNull TextInputEditText etAmount, @NonNull RadioButton rbCredit,
                                      @NonNull RadioButton rbDebit, @NonNull RadioGroup rgCardType,
                                      @NonNull Spinner spinnerCurrency, @NonNull MyToolbarBinding toolbarPayments) {
        this.rootView = rootView;
        this.btnCreate = btnCreate;
        this.etAmount = etAmount;
        this.rbCredit = rbCredit;
        this.rbDebit = rbDebit;
        this.rgCardType = rgCardType;
        this.spinnerCurrency = spinnerCurrency;
        this.toolbarPayments = toolbarPayments;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateCardBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns this layout's own LinearLayout root,
        // which the cast in bind depends on.
        View root = inflater.inflate(R.layout.activity_create_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateCardBinding bind(@NonNull View rootView) {
        // Each lookup breaks out of the block on a missing view, leaving its ID in "id".
        int id;
        missingId: {
            id = R.id.btnCreate;
            Button btnCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreate == null) {
                break missingId;
            }

            id = R.id.etAmount;
            TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.rbCredit;
            RadioButton rbCredit = ViewBindings.findChildViewById(rootView, id);
            if (rbCredit == null) {
                break missingId;
            }

            id = R.id.rbDebit;
            RadioButton rbDebit = ViewBindings.findChildViewById(rootView, id);
            if (rbDebit == null) {
                break missingId;
            }

            id = R.id.rgCardType;
            RadioGroup rgCardType = ViewBindings.findChildViewById(rootView, id);
            if (rgCardType == null) {
                break missingId;
            }

            id = R.id.spinnerCurrency;
            Spinner spinnerCurrency = ViewBindings.findChildViewById(rootView, id);
            if (spinnerCurrency == null) {
                break missingId;
            }

            id = R.id.toolbar_payments;
            // Typed only as View, since only the wrapper built from it below is stored.
            View toolbarPayments = ViewBindings.findChildViewById(rootView, id);
            if (toolbarPayments == null) {
                break missingId;
            }
            // Runs only after the toolbar root was found non-null, so the nested bind never
            // receives null; anything it throws passes straight out of this method.
            MyToolbarBinding binding_toolbarPayments = MyToolbarBinding.bind(toolbarPayments);

            // Casts the root to LinearLayout only after all seven lookups succeed, so a missing
            // view is reported before a wrong root type would be.
            return new ActivityCreateCardBinding((LinearLayout) rootView, btnCreate, etAmount, rbCredit, rbDebit,
                    rgCardType, spinnerCurrency, binding_toolbarPayments);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // With etAmount absent, the second lookup breaks out and the message ends in id/etAmount;
        // the later five IDs are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
