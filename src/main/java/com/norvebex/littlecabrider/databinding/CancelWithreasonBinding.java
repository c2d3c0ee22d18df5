/*
 * Binds the cancel_withreason layout to typed final fields. Its RelativeLayout root holds a text
 * field, a reasons container, a rating bar and several Txt views. The inflate methods inflate the
 * layout detached, optionally add the root to a parent, then call bind. bind looks up the eleven
 * child ids in a fixed order and throws on the first one missing, naming it in the message.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class CancelWithreasonBinding implements ViewBinding {
    /**
     * Same object that bind received, cast to RelativeLayout; a root of another type fails with
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText edtOther;

    @NonNull
    public final LinearLayout llReasons;

    @NonNull
    public final AppCompatRatingBar ratingBar;

    /**
     * Each Txt field requires a view of the app's Txt class at its id. A view of any other class
     * there fails the cast in bind.
     */
    @NonNull
    public final Txt txtAskedToCancel;

    @NonNull
    public final Txt txtDismiss;

    @NonNull
    public final Txt txtNotReady;

    @NonNull
    public final Txt txtOfflineTrip;

    @NonNull
    public final Txt txtOther;

    @NonNull
    public final Txt txtSubmit;

    @NonNull
    public final Txt txtTitle;

    @NonNull
    public final Txt txtTookLong;

    /**
     * Private, so only bind creates instances, after confirming every view is non-null.
     */
    private CancelWithreasonBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtOther,
            @NonNull LinearLayout llReasons, @NonNull AppCompatRatingBar ratingBar, @NonNull Txt txtAskedToCancel,
            @NonNull Txt txtDismiss, @NonNull Txt txtNotReady, @NonNull Txt txtOfflineTrip, @NonNull Txt txtOther,
            @NonNull Txt txtSubmit, @NonNull Txt txtTitle, @NonNull Txt txtTookLong) {
        this.rootView = rootView;
        this.edtOther = edtOther;
        this.llReasons = llReasons;
        this.ratingBar = ratingBar;
        this.txtAskedToCancel = txtAskedToCancel;
        this.txtDismiss = txtDismiss;
        this.txtNotReady = txtNotReady;
        this.txtOfflineTrip = txtOfflineTrip;
        this.txtOther = txtOther;
        this.txtSubmit = txtSubmit;
        this.txtTitle = txtTitle;
        this.txtTookLong = txtTookLong;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CancelWithreasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CancelWithreasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the call returns the layout's own root for bind to cast, rather
        // than the parent; parent, when given, still supplies layout params.
        View root = inflater.inflate(R.layout.cancel_withreason, parent, false);
        // A true attachToParent with a null parent calls addView on null and throws before bind
        // runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any root. Lookups search only the descendants of rootView, never the root itself.
     */
    @NonNull
    public static CancelWithreasonBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // A failed lookup breaks here with id still set to the missing view's id.
        missingId: {
            id = R.id.edtOther;
            EditText edtOther = ViewBindings.findChildViewById(rootView, id);
            if (edtOther == null) {
                break missingId;
            }

            id = R.id.llReasons;
            LinearLayout llReasons = ViewBindings.findChildViewById(rootView, id);
            if (llReasons == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.txtAskedToCancel;
            Txt txtAskedToCancel = ViewBindings.findChildViewById(rootView, id);
            if (txtAskedToCancel == null) {
                break missingId;
            }

            id = R.id.txtDismiss;
            Txt txtDismiss = ViewBindings.findChildViewById(rootView, id);
            if (txtDismiss == null) {
                break missingId;
            }

            id = R.id.txtNotReady;
            Txt txtNotReady = ViewBindings.findChildViewById(rootView, id);
            if (txtNotReady == null) {
                break missingId;
            }

            id = R.id.txtOfflineTrip;
            Txt txtOfflineTrip = ViewBindings.findChildViewById(rootView, id);
            if (txtOfflineTrip == null) {
                break missingId;
            }

            id = R.id.txtOther;
            Txt txtOther = ViewBindings.findChildViewById(rootView, id);
            if (txtOther == null) {
                break missingId;
            }

            id = R.id.txtSubmit;
            Txt txtSubmit = ViewBindings.findChildViewById(rootView, id);
            if (txtSubmit == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            Txt txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txtTookLong;
            Txt txtTookLong = ViewBindings.findChildViewById(rootView, id);
            if (txtTookLong == null) {
                break missingId;
            }

            // Seven consecutive Txt arguments share one type, so they must stay in constructor
            // order; a swap would compile and bind the wrong views.
            return new CancelWithreasonBinding((RelativeLayout) rootView, edtOther, llReasons, ratingBar,
                    txtAskedToCancel, txtDismiss, txtNotReady, txtOfflineTrip, txtOther, txtSubmit, txtTitle,
                    txtTookLong);
        }
        // Only the first gap is reported. If txtOther is absent while the seven ids before it were
        // found, the message names txtOther, and txtSubmit, txtTitle and txtTookLong are never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
