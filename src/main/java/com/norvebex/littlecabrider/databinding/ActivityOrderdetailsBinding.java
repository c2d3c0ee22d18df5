/*
 * Binds the views of the activity_orderdetails layout, whose root must be a RelativeLayout, to
 * typed final fields. Both inflate overloads end in bind, which also accepts a root inflated
 * elsewhere. bind finds 27 required children one by one, each time storing the ID being tried. A
 * failed lookup stops the sequence at once and turns that stored ID into the exception message.
 * Unlike a root-aliasing layout, every public field here comes from an ID lookup, and the root is
 * reachable only through getRoot.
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
import com.norvebex.littlecabrider.utils.TxtSemiBold;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public final class ActivityOrderdetailsBinding implements ViewBinding {
    /**
     * Root of the inflated layout. No public field aliases it; bind stores it only here.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText edtDeliveryDetails;

    @NonNull
    public final EditText edtPromoCode;

    @NonNull
    public final ImageView imgRefreshBalance;

    @NonNull
    public final LinearLayout llCallSupport;

    @NonNull
    public final LinearLayout llDeliveryDetails;

    @NonNull
    public final LinearLayout llFooter;

    @NonNull
    public final LinearLayout llLocation;

    @NonNull
    public final LinearLayout llPaymentMode;

    @NonNull
    public final LinearLayout llPickup;

    /**
     * Declared as RelativeLayout, so the view under this ID must be a RelativeLayout or a subclass
     * for bind's implicit cast to succeed.
     */
    @NonNull
    public final RelativeLayout llPromo;

    @NonNull
    public final LinearLayout llRefreshBalance;

    @NonNull
    public final TextView materialCurrentLocation;

    /**
     * Spinner type from the betterspinner library. A view of another class under this ID makes
     * bind throw ClassCastException rather than the missing-ID exception.
     */
    @NonNull
    public final MaterialBetterSpinner materialPaymentMode;

    /**
     * Both RecyclerView fields are plain references; no adapter or layout manager is set anywhere
     * in this binding.
     */
    @NonNull
    public final RecyclerView reclActivatedOptions;

    @NonNull
    public final RecyclerView reclOrderStages;

    /**
     * Found by ID like the rest, so this NestedScrollView is a descendant of the root, not the
     * root itself.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView txtCancel;

    @NonNull
    public final TextView txtConfirm;

    @NonNull
    public final TextView txtDeliveryFee;

    @NonNull
    public final TextView txtDeliveryStage;

    @NonNull
    public final TextView txtGrandTotal;

    @NonNull
    public final TextView txtOkay;

    @NonNull
    public final TextView txtProductTotal;

    @NonNull
    public final TextView txtPromoCode;

    @NonNull
    public final TextView txtPromoCodeValue;

    @NonNull
    public final TextView txtRefreshBalance;

    /**
     * Typed as the app's TxtSemiBold class; the view under this ID must be an instance of it or
     * bind fails on the implicit cast.
     */
    @NonNull
    public final TxtSemiBold txtRestaurantName;

    /**
     * Private, so instances are built only by bind once all 27 lookups returned non-null views.
     * The constructor only copies references.
     */
    private ActivityOrderdetailsBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtDeliveryDetails,
            @NonNull EditText edtPromoCode, @NonNull ImageView imgRefreshBalance,
            @NonNull LinearLayout llCallSupport, @NonNull LinearLayout llDeliveryDetails,
            @NonNull LinearLayout llFooter, @NonNull LinearLayout llLocation,
            @NonNull LinearLayout llPaymentMode, @NonNull LinearLayout llPickup,
            @NonNull RelativeLayout llPromo, @NonNull LinearLayout llRefreshBalance,
            @NonNull TextView materialCurrentLocation, @NonNull MaterialBetterSpinner materialPaymentMode,
            @NonNull RecyclerView reclActivatedOptions, @NonNull RecyclerView reclOrderStages,
            @NonNull NestedScrollView scrollView, @NonNull TextView txtCancel, @NonNull TextView txtConfirm,
            @NonNull TextView txtDeliveryFee, @NonNull TextView txtDeliveryStage,
            @NonNull TextView txtGrandTotal, @NonNull TextView txtOkay, @NonNull TextView txtProductTotal,
            @NonNull TextView txtPromoCode, @NonNull TextView txtPromoCodeValue,
            @NonNull TextView txtRefreshBalance, @NonNull TxtSemiBold txtRestaurantName) {
        this.rootView = rootView;
        this.edtDeliveryDetails = edtDeliveryDetails;
        this.edtPromoCode = edtPromoCode;
        this.imgRefreshBalance = imgRefreshBalance;
        this.llCallSupport = llCallSupport;
        this.llDeliveryDetails = llDeliveryDetails;
        this.llFooter = llFooter;
        this.llLocation = llLocation;
        this.llPaymentMode = llPaymentMode;
        this.llPickup = llPickup;
        this.llPromo = llPromo;
        this.llRefreshBalance = llRefreshBalance;
        this.materialCurrentLocation = materialCurrentLocation;
        this.materialPaymentMode = materialPaymentMode;
        this.reclActivatedOptions = reclActivatedOptions;
        this.reclOrderStages = reclOrderStages;
        this.scrollView = scrollView;
        this.txtCancel = txtCancel;
        this.txtConfirm = txtConfirm;
        this.txtDeliveryFee = txtDeliveryFee;
        this.txtDeliveryStage = txtDeliveryStage;
        this.txtGrandTotal = txtGrandTotal;
        this.txtOkay = txtOkay;
        this.txtProductTotal = txtProductTotal;
        this.txtPromoCode = txtPromoCode;
        this.txtPromoCodeValue = txtPromoCodeValue;
        this.txtRefreshBalance = txtRefreshBalance;
        this.txtRestaurantName = txtRestaurantName;
    }

    /**
     * Returns the RelativeLayout passed to bind, the same instance on every call; nothing is
     * inflated here.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static ActivityOrderdetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is then called on it.
     * attachToRoot is always false in the inflate call because true would make the inflater return
     * the parent instead of the layout root, and bind needs the layout root. The view is added to
     * the parent only after inflation.
     */
    @NonNull
    public static ActivityOrderdetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_orderdetails, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * id always holds the ID of the lookup in progress, so after a break it names the first view
     * that was not found. With both llFooter and txtOkay missing, llFooter is checked earlier and
     * is the one reported.
     */
    @NonNull
    public static ActivityOrderdetailsBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block bypasses the return at its end and reaches the exception
        // code after the block.
        missingId: {
            id = R.id.edtDeliveryDetails;
            // Yields null when no view with this ID exists under rootView; otherwise the view is
            // implicitly cast to EditText, throwing ClassCastException on a type mismatch.
            EditText edtDeliveryDetails = ViewBindings.findChildViewById(rootView, id);
            if (edtDeliveryDetails == null) {
                break missingId;
            }

            id = R.id.edtPromoCode;
            EditText edtPromoCode = ViewBindings.findChildViewById(rootView, id);
            if (edtPromoCode == null) {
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

            id = R.id.llDeliveryDetails;
            LinearLayout llDeliveryDetails = ViewBindings.findChildViewById(rootView, id);
            if (llDeliveryDetails == null) {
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

            // Looked up with the RelativeLayout type to match its field, whatever its name
            // suggests.
            id = R.id.llPromo;
            RelativeLayout llPromo = ViewBindings.findChildViewById(rootView, id);
            if (llPromo == null) {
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
            MaterialBetterSpinner materialPaymentMode = ViewBindings.findChildViewById(rootView, id);
            if (materialPaymentMode == null) {
                break missingId;
            }

            id = R.id.reclActivatedOptions;
            RecyclerView reclActivatedOptions = ViewBindings.findChildViewById(rootView, id);
            if (reclActivatedOptions == null) {
                break missingId;
            }

            id = R.id.reclOrderStages;
            RecyclerView reclOrderStages = ViewBindings.findChildViewById(rootView, id);
            if (reclOrderStages == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.txtCancel;
            TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
            if (txtCancel == null) {
                break missingId;
            }

            id = R.id.txtConfirm;
            TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
            if (txtConfirm == null) {
                break missingId;
            }

            id = R.id.txtDeliveryFee;
            TextView txtDeliveryFee = ViewBindings.findChildViewById(rootView, id);
            if (txtDeliveryFee == null) {
                break missingId;
            }

            id = R.id.txtDeliveryStage;
            TextView txtDeliveryStage = ViewBindings.findChildViewById(rootView, id);
            if (txtDeliveryStage == null) {
                break missingId;
            }

            id = R.id.txtGrandTotal;
            TextView txtGrandTotal = ViewBindings.findChildViewById(rootView, id);
            if (txtGrandTotal == null) {
                break missingId;
            }

            id = R.id.txtOkay;
            TextView txtOkay = ViewBindings.findChildViewById(rootView, id);
            if (txtOkay == null) {
                break missingId;
            }

            id = R.id.txtProductTotal;
            TextView txtProductTotal = ViewBindings.findChildViewById(rootView, id);
            if (txtProductTotal == null) {
                break missingId;
            }

            id = R.id.txtPromoCode;
            TextView txtPromoCode = ViewBindings.findChildViewById(rootView, id);
            if (txtPromoCode == null) {
                break missingId;
            }

            id = R.id.txtPromoCodeValue;
            TextView txtPromoCodeValue = ViewBindings.findChildViewById(rootView, id);
            if (txtPromoCodeValue == null) {
                break missingId;
            }

            id = R.id.txtRefreshBalance;
            TextView txtRefreshBalance = ViewBindings.findChildViewById(rootView, id);
            if (txtRefreshBalance == null) {
                break missingId;
            }

            // Last of the 27 lookups; passing this check means every required child was found.
            id = R.id.txtRestaurantName;
            TxtSemiBold txtRestaurantName = ViewBindings.findChildViewById(rootView, id);
            if (txtRestaurantName == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups have passed. A root that is not a
            // RelativeLayout therefore fails with ClassCastException, not the missing-ID
            // exception.
            return new ActivityOrderdetailsBinding((RelativeLayout) rootView, edtDeliveryDetails, edtPromoCode,
                    imgRefreshBalance, llCallSupport, llDeliveryDetails, llFooter, llLocation, llPaymentMode,
                    llPickup, llPromo, llRefreshBalance, materialCurrentLocation, materialPaymentMode,
                    reclActivatedOptions, reclOrderStages, scrollView, txtCancel, txtConfirm, txtDeliveryFee,
                    txtDeliveryStage, txtGrandTotal, txtOkay, txtProductTotal, txtPromoCode, txtPromoCodeValue,
                    txtRefreshBalance, txtRestaurantName);
        }
        // getResourceName yields the package-qualified name, for example
        // "com.norvebex.littlecabrider:id/edtDeliveryDetails". The method always either
        // returns a complete binding or throws.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so neither bind nor the inflate overloads declare it. Any layout
        // missing one required ID fails on its first bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
