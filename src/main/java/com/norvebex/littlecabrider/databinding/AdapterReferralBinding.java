/*
 * Wraps one inflated adapter_referral layout, handing out its LinearLayout root and thirteen child
 * views as final typed fields: two LinearLayouts, four ImageViews, one RelativeLayout, five
 * TextViews and one plain View. Both inflate methods end in bind, and bind can also take an
 * already inflated view. bind looks up the thirteen children in a fixed order and builds an
 * instance only when all were found, so callers may use every field without null checks. Otherwise
 * it throws with the resource name of the first absent id.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class AdapterReferralBinding implements ViewBinding {
    /**
     * Returned by getRoot; cardView is a distinct descendant even though both are LinearLayouts.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cardView;

    @NonNull
    public final ImageView imgCall;

    @NonNull
    public final ImageView imgContact;

    @NonNull
    public final ImageView imgText;

    @NonNull
    public final ImageView imgTick;

    @NonNull
    public final LinearLayout llContact;

    @NonNull
    public final RelativeLayout rlMore;

    @NonNull
    public final TextView txtActivity;

    @NonNull
    public final TextView txtAmount;

    @NonNull
    public final TextView txtCall;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final View view;

    /**
     * Private so that bind is the only caller, and by then every argument has passed its null
     * check.
     */
    private AdapterReferralBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView,
            @NonNull ImageView imgCall, @NonNull ImageView imgContact, @NonNull ImageView imgText,
            @NonNull ImageView imgTick, @NonNull LinearLayout llContact, @NonNull RelativeLayout rlMore,
            @NonNull TextView txtActivity, @NonNull TextView txtAmount, @NonNull TextView txtCall,
            @NonNull TextView txtMessage, @NonNull TextView txtName, @NonNull View view) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imgCall = imgCall;
        this.imgContact = imgContact;
        this.imgText = imgText;
        this.imgTick = imgTick;
        this.llContact = llContact;
        this.rlMore = rlMore;
        this.txtActivity = txtActivity;
        this.txtAmount = txtAmount;
        this.txtCall = txtCall;
        this.txtMessage = txtMessage;
        this.txtName = txtName;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterReferralBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's XML layout attributes produce no LayoutParams; set them
        // when adding the root elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater always gets false, because true would return the parent instead of the new
        // root. Supplying the parent still gives the root LayoutParams of the parent's type, and
        // attachToParent true then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.adapter_referral, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterReferralBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.card_view;
            // Each lookup casts to its variable's type, so a view found under this id that is not
            // a LinearLayout throws ClassCastException instead of breaking out.
            LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.imgCall;
            ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
            if (imgCall == null) {
                break missingId;
            }

            id = R.id.imgContact;
            ImageView imgContact = ViewBindings.findChildViewById(rootView, id);
            if (imgContact == null) {
                break missingId;
            }

            id = R.id.imgText;
            ImageView imgText = ViewBindings.findChildViewById(rootView, id);
            if (imgText == null) {
                break missingId;
            }

            id = R.id.imgTick;
            ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
            if (imgTick == null) {
                break missingId;
            }

            id = R.id.llContact;
            LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
            if (llContact == null) {
                break missingId;
            }

            id = R.id.rlMore;
            // rlMore must be a RelativeLayout in this layout, unlike the LinearLayout lookups
            // around it.
            RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
            if (rlMore == null) {
                break missingId;
            }

            id = R.id.txtActivity;
            TextView txtActivity = ViewBindings.findChildViewById(rootView, id);
            if (txtActivity == null) {
                break missingId;
            }

            id = R.id.txtAmount;
            TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtAmount == null) {
                break missingId;
            }

            id = R.id.txtCall;
            TextView txtCall = ViewBindings.findChildViewById(rootView, id);
            if (txtCall == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txtName;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.view;
            // Any view class passes here, so only a missing id can fail this check.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // rootView must be a LinearLayout or this cast throws ClassCastException.
            return new AdapterReferralBinding((LinearLayout) rootView, cardView, imgCall, imgContact, imgText,
                    imgTick, llContact, rlMore, txtActivity, txtAmount, txtCall, txtMessage, txtName, view);
        }
        // id holds the first id not found. With both imgTick and txtName absent, the checks stop
        // at imgTick, so only its name, such as package:id/imgTick, appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
