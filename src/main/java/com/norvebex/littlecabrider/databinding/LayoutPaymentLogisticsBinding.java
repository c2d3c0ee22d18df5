/*
 * Binds the logistics payment layout. inflate builds R.layout.layout_payment_logistics under an
 * optional parent and passes its root to bind. bind looks up the eight child views by ID and hands
 * them, with the root LinearLayout, to the private constructor. The lookups run in a fixed order,
 * and the first one that finds nothing ends bind with a NullPointerException naming that ID, so
 * any returned binding has all fields set. One field is a MaterialBetterSpinner from an external
 * library; the rest are LinearLayouts and TextViews.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/**
 * Instances exist only through bind, because the constructor is private, and the fields never
 * change after that.
 */
public final class LayoutPaymentLogisticsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llPaymentModeLogistics;

    @NonNull
    public final LinearLayout llRefreshBalanceLogistics;

    @NonNull
    public final MaterialBetterSpinner materialPaymentModeLogistics;

    @NonNull
    public final TextView txtCancelPayLogistics;

    @NonNull
    public final TextView txtChoosePaymentLogistics;

    @NonNull
    public final TextView txtGrandTotalLogistics;

    @NonNull
    public final TextView txtLoadWalletLogistics;

    @NonNull
    public final TextView txtPayLogistics;

    private LayoutPaymentLogisticsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llPaymentModeLogistics, @NonNull LinearLayout llRefreshBalanceLogistics,
            @NonNull MaterialBetterSpinner materialPaymentModeLogistics, @NonNull TextView txtCancelPayLogistics,
            @NonNull TextView txtChoosePaymentLogistics, @NonNull TextView txtGrandTotalLogistics,
            @NonNull TextView txtLoadWalletLogistics, @NonNull TextView txtPayLogistics) {
        this.rootView = rootView;
        this.llPaymentModeLogistics = llPaymentModeLogistics;
        this.llRefreshBalanceLogistics = llRefreshBalanceLogistics;
        this.materialPaymentModeLogistics = materialPaymentModeLogistics;
        this.txtCancelPayLogistics = txtCancelPayLogistics;
        this.txtChoosePaymentLogistics = txtChoosePaymentLogistics;
        this.txtGrandTotalLogistics = txtGrandTotalLogistics;
        this.txtLoadWalletLogistics = txtLoadWalletLogistics;
        this.txtPayLogistics = txtPayLogistics;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPaymentLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and is not attached; the caller
        // adds getRoot() where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPaymentLogisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false because with true inflate would return the parent instead of the
        // layout root that bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.layout_payment_logistics, parent, false);
        // attachToParent true needs a non-null parent; with null, parent.addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPaymentLogisticsBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block and reports its ID below.
        int id;
        // id is updated before each lookup, so a break leaves it on the first missing view. For
        // example, if llPaymentModeLogistics and llRefreshBalanceLogistics are found but
        // materialPaymentModeLogistics is not, id holds R.id.materialPaymentModeLogistics for the
        // message below.
        missingId: {
            id = R.id.llPaymentModeLogistics;
            LinearLayout llPaymentModeLogistics = ViewBindings.findChildViewById(rootView, id);
            if (llPaymentModeLogistics == null) {
                break missingId;
            }

            id = R.id.llRefreshBalanceLogistics;
            LinearLayout llRefreshBalanceLogistics = ViewBindings.findChildViewById(rootView, id);
            if (llRefreshBalanceLogistics == null) {
                break missingId;
            }

            id = R.id.materialPaymentModeLogistics;
            // If a view of another class sits at this ID, the assignment throws ClassCastException
            // instead of the missing-view NullPointerException.
            MaterialBetterSpinner materialPaymentModeLogistics = ViewBindings.findChildViewById(rootView, id);
            if (materialPaymentModeLogistics == null) {
                break missingId;
            }

            id = R.id.txtCancelPayLogistics;
            TextView txtCancelPayLogistics = ViewBindings.findChildViewById(rootView, id);
            if (txtCancelPayLogistics == null) {
                break missingId;
            }

            id = R.id.txtChoosePaymentLogistics;
            TextView txtChoosePaymentLogistics = ViewBindings.findChildViewById(rootView, id);
            if (txtChoosePaymentLogistics == null) {
                break missingId;
            }

            id = R.id.txtGrandTotalLogistics;
            TextView txtGrandTotalLogistics = ViewBindings.findChildViewById(rootView, id);
            if (txtGrandTotalLogistics == null) {
                break missingId;
            }

            id = R.id.txtLoadWalletLogistics;
            TextView txtLoadWalletLogistics = ViewBindings.findChildViewById(rootView, id);
            if (txtLoadWalletLogistics == null) {
                break missingId;
            }

            id = R.id.txtPayLogistics;
            TextView txtPayLogistics = ViewBindings.findChildViewById(rootView, id);
            if (txtPayLogistics == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; rootView must be a LinearLayout, or
            // this cast throws ClassCastException.
            return new LayoutPaymentLogisticsBinding((LinearLayout) rootView, llPaymentModeLogistics,
                    llRefreshBalanceLogistics, materialPaymentModeLogistics, txtCancelPayLogistics,
                    txtChoosePaymentLogistics, txtGrandTotalLogistics, txtLoadWalletLogistics, txtPayLogistics);
        }
        // getResourceName turns the stored numeric ID into a readable name such as
        // <package>:id/txtPayLogistics for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
