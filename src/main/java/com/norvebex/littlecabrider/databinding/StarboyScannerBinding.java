/*
 * Gives typed access to the views of the starboy_scanner layout, whose root is a FrameLayout
 * holding a DecoratedBarcodeView from the journeyapps barcode library. The inflate overloads hand
 * the new tree to bind. bind looks up each child by id, wraps the included toolbar in its own
 * MyToolbarBinding, and throws a NullPointerException naming the first id it cannot find. Two
 * field names differ from their ids: barcode_scanner and toolbar_payments become camel case.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class StarboyScannerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Bound from the id barcode_scanner. The lookup casts to DecoratedBarcodeView, so the layout
     * view with that id must be of this class.
     */
    @NonNull
    public final DecoratedBarcodeView barcodeScanner;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgCancel;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final LinearLayout llRetry;

    /**
     * Typed as ImageView, not LinearLayout; the lookup casts to ImageView, so the view with this
     * id must be one.
     */
    @NonNull
    public final ImageView llTorch;

    /**
     * Holds a nested binding, not a View. bind finds the included toolbar's view and passes it to
     * MyToolbarBinding.bind, so the toolbar's own views are reached through this object.
     */
    @NonNull
    public final MyToolbarBinding toolbarPayments;

    @NonNull
    public final TextView txtABC;

    @NonNull
    public final TextView txtScannerTitle;

    /**
     * Private, so instances come only from bind after every lookup succeeded.
     */
    private StarboyScannerBinding(@NonNull FrameLayout rootView, @NonNull DecoratedBarcodeView barcodeScanner,
            @NonNull ImageView imgBack, @NonNull ImageView imgCancel, @NonNull LinearLayout llBack,
            @NonNull LinearLayout llRetry, @NonNull ImageView llTorch, @NonNull MyToolbarBinding toolbarPayments,
            @NonNull TextView txtABC, @NonNull TextView txtScannerTitle) {
        this.rootView = rootView;
        this.barcodeScanner = barcodeScanner;
        this.imgBack = imgBack;
        this.imgCancel = imgCancel;
        this.llBack = llBack;
        this.llRetry = llRetry;
        this.llTorch = llTorch;
        this.toolbarPayments = toolbarPayments;
        this.txtABC = txtABC;
        this.txtScannerTitle = txtScannerTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StarboyScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StarboyScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false and attaches by hand, so bind receives the layout root
        // and not the parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.starboy_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StarboyScannerBinding bind(@NonNull View rootView) {
        // Leaving the block early reports the id of the first missing view.
        int id;
        // id is set before each search, so a break leaves it holding the id that failed. The
        // return inside the block is the only path past the throw.
        missingId: {
            id = R.id.barcode_scanner;
            DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
            if (barcodeScanner == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgCancel;
            ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCancel == null) {
                break missingId;
            }

            id = R.id.llBack;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.llRetry;
            LinearLayout llRetry = ViewBindings.findChildViewById(rootView, id);
            if (llRetry == null) {
                break missingId;
            }

            id = R.id.llTorch;
            ImageView llTorch = ViewBindings.findChildViewById(rootView, id);
            if (llTorch == null) {
                break missingId;
            }

            id = R.id.toolbar_payments;
            // Fetched as a plain View, because only MyToolbarBinding needs its concrete type.
            View toolbarPayments = ViewBindings.findChildViewById(rootView, id);
            if (toolbarPayments == null) {
                break missingId;
            }
            // Runs before the txtABC and txtScannerTitle lookups, so a failure inside the nested
            // bind surfaces before those two are checked.
            MyToolbarBinding binding_toolbarPayments = MyToolbarBinding.bind(toolbarPayments);

            id = R.id.txtABC;
            TextView txtABC = ViewBindings.findChildViewById(rootView, id);
            if (txtABC == null) {
                break missingId;
            }

            id = R.id.txtScannerTitle;
            TextView txtScannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtScannerTitle == null) {
                break missingId;
            }

            // The root must be a FrameLayout; this cast fails with ClassCastException otherwise.
            return new StarboyScannerBinding((FrameLayout) rootView, barcodeScanner, imgBack, imgCancel, llBack,
                    llRetry, llTorch, binding_toolbarPayments, txtABC, txtScannerTitle);
        }
        // getResourceName turns the failed id into its package:type/entry name; for example, a
        // missing toolbar yields a name ending in id/toolbar_payments.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
