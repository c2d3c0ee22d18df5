/*
 * Wraps the view tree of the activity_littlerescue layout in one object. The object holds a final
 * reference to each of fourteen named child views, one nested MyToolbarBinding, and the root
 * LinearLayout. Both inflate methods build the tree from the layout resource and hand it to bind.
 * bind resolves every id in a fixed order, then either returns an instance with all fields set or
 * throws naming the first id it could not find.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/**
 * A view binding for the layout activity_littlerescue.xml. Provides references
 * to views from the layout, ensuring type-safe access to UI components.
 *
 */
public final class ActivityLittlerescueBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot; it is the same object passed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardMyLocation;

    @NonNull
    public final ImageView imgAmbulanceDispatch;

    @NonNull
    public final LinearLayout llLocation;

    @NonNull
    public final LinearLayout llLocation2;

    @NonNull
    public final LinearLayout llPayments;

    @NonNull
    public final LinearLayout llPickup;

    @NonNull
    public final LinearLayout llTerms;

    @NonNull
    public final MaterialBetterSpinner materialLocation;

    @NonNull
    public final MaterialBetterSpinner materialPaymentMode;

    @NonNull
    public final ScrollView scrollMain;

    @NonNull
    public final SwitchCompat switchCorporate;

    /**
     * Holds a nested binding rather than a view; bind creates it from the view with id
     * toolbar_payments, so the id and this field name are spelled differently.
     */
    @NonNull
    public final MyToolbarBinding toolbarPayments;

    @NonNull
    public final TextView txtAmbulance;

    @NonNull
    public final TextView txtUserName;

    @NonNull
    public final TextView txtUserNumber;

    /**
     * Private so that instances come only from bind, which passes in views it has already checked
     * are non-null; each argument is stored unchanged in the final field of the same name.
     */
    private ActivityLittlerescueBinding(@NonNull LinearLayout rootView, @NonNull CardView cardMyLocation,
            @NonNull ImageView imgAmbulanceDispatch, @NonNull LinearLayout llLocation,
            @NonNull LinearLayout llLocation2, @NonNull LinearLayout llPayments, @NonNull LinearLayout llPickup,
            @NonNull LinearLayout llTerms, @NonNull MaterialBetterSpinner materialLocation,
            @NonNull MaterialBetterSpinner materialPaymentMode, @NonNull ScrollView scrollMain,
            @NonNull SwitchCompat switchCorporate, @NonNull MyToolbarBinding toolbarPayments,
            @NonNull TextView txtAmbulance, @NonNull TextView txtUserName, @NonNull TextView txtUserNumber) {
        this.rootView = rootView;
        this.cardMyLocation = cardMyLocation;
        this.imgAmbulanceDispatch = imgAmbulanceDispatch;
        this.llLocation = llLocation;
        this.llLocation2 = llLocation2;
        this.llPayments = llPayments;
        this.llPickup = llPickup;
        this.llTerms = llTerms;
        this.materialLocation = materialLocation;
        this.materialPaymentMode = materialPaymentMode;
        this.scrollMain = scrollMain;
        this.switchCorporate = switchCorporate;
        this.toolbarPayments = toolbarPayments;
        this.txtAmbulance = txtAmbulance;
        this.txtUserName = txtUserName;
        this.txtUserNumber = txtUserNumber;
    }

    /**
     * Satisfies ViewBinding by returning the LinearLayout that bind received as rootView.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLittlerescueBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a tree with no parent: null and false leave the inflated root detached,
        // with no layout params taken from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLittlerescueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root, which bind
        // needs, while the parent still supplies layout params; when attachToParent is true the
        // root is added with addView afterwards.
        View root = inflater.inflate(R.layout.activity_littlerescue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also be called on a tree inflated elsewhere, as long as its root is a LinearLayout that
     * contains all fifteen ids looked up below.
     */
    @NonNull
    public static ActivityLittlerescueBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Labeled block: each lookup sets id first, so a break leaves id holding the failing
        // resource id for the message below. Lookups run in a fixed order, so when several views
        // are missing only the first is reported; if both llPickup and txtAmbulance are absent,
        // the exception names llPickup.
        missingId: {
            id = R.id.cardMyLocation;
            CardView cardMyLocation = ViewBindings.findChildViewById(rootView, id);
            if (cardMyLocation == null) {
                break missingId;
            }

            id = R.id.imgAmbulanceDispatch;
            ImageView imgAmbulanceDispatch = ViewBindings.findChildViewById(rootView, id);
            if (imgAmbulanceDispatch == null) {
                break missingId;
            }

            id = R.id.llLocation;
            LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
            if (llLocation == null) {
                break missingId;
            }

            id = R.id.llLocation2;
            LinearLayout llLocation2 = ViewBindings.findChildViewById(rootView, id);
            if (llLocation2 == null) {
                break missingId;
            }

            id = R.id.llPayments;
            LinearLayout llPayments = ViewBindings.findChildViewById(rootView, id);
            if (llPayments == null) {
                break missingId;
            }

            id = R.id.llPickup;
            LinearLayout llPickup = ViewBindings.findChildViewById(rootView, id);
            if (llPickup == null) {
                break missingId;
            }

            id = R.id.llTerms;
            LinearLayout llTerms = ViewBindings.findChildViewById(rootView, id);
            if (llTerms == null) {
                break missingId;
            }

            id = R.id.materialLocation;
            MaterialBetterSpinner materialLocation = ViewBindings.findChildViewById(rootView, id);
            if (materialLocation == null) {
                break missingId;
            }

            id = R.id.materialPaymentMode;
            MaterialBetterSpinner materialPaymentMode = ViewBindings.findChildViewById(rootView, id);
            if (materialPaymentMode == null) {
                break missingId;
            }

            id = R.id.scrollMain;
            ScrollView scrollMain = ViewBindings.findChildViewById(rootView, id);
            if (scrollMain == null) {
                break missingId;
            }

            id = R.id.switchCorporate;
            SwitchCompat switchCorporate = ViewBindings.findChildViewById(rootView, id);
            if (switchCorporate == null) {
                break missingId;
            }

            id = R.id.toolbar_payments;
            // Fetched as a plain View and passed to MyToolbarBinding.bind only after the null
            // check, so a missing toolbar is reported here under toolbar_payments.
            View toolbarPayments = ViewBindings.findChildViewById(rootView, id);
            if (toolbarPayments == null) {
                break missingId;
            }
            MyToolbarBinding binding_toolbarPayments = MyToolbarBinding.bind(toolbarPayments);

            id = R.id.txtAmbulance;
            TextView txtAmbulance = ViewBindings.findChildViewById(rootView, id);
            if (txtAmbulance == null) {
                break missingId;
            }

            id = R.id.txtUserName;
            TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
            if (txtUserName == null) {
                break missingId;
            }

            id = R.id.txtUserNumber;
            TextView txtUserNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtUserNumber == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. The cast makes a LinearLayout root
            // a precondition; any other root type throws ClassCastException here, after every
            // child was already found.
            return new ActivityLittlerescueBinding((LinearLayout) rootView, cardMyLocation, imgAmbulanceDispatch,
                    llLocation, llLocation2, llPayments, llPickup, llTerms, materialLocation, materialPaymentMode,
                    scrollMain, switchCorporate, binding_toolbarPayments, txtAmbulance, txtUserName, txtUserNumber);
        }
        // getResourceName turns the numeric id into its package-qualified resource name, so the
        // message shows the layout id rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a caller must catch that class to handle a layout
        // that lacks one of the required ids.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
