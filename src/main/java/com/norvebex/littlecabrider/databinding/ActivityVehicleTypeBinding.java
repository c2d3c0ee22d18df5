/*
 * Binds the activity_vehicle_type layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up each required child by id and either returns a
 * binding that holds all of them or throws, naming the first id it could not find. The binding
 * keeps no other state, and its fields are fixed once the constructor runs and point into that one
 * inflated tree.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

/**
 * @noinspection ALL
 */
public final class ActivityVehicleTypeBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind passes the same object in for clVehicleType too, so the two fields
     * always refer to one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not found by id: bind takes it from the root view itself, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clVehicleType;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imgVehicleTypeFail;

    @NonNull
    public final ProgressBar pbVehicleTypeLogistics;

    @NonNull
    public final RecyclerView rvVehicleTypeLogistics;

    @NonNull
    public final TextView textView22;

    @NonNull
    public final TextView txtTryLaterVehicleType;

    @NonNull
    public final TextView txtVehicleTypeBackLogistics;

    @NonNull
    public final TextView txtVehicleTypeProceedLogistics;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so no field is ever
     * left null.
     */
    private ActivityVehicleTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clVehicleType, @NonNull ImageView imageView6,
            @NonNull ImageView imgVehicleTypeFail, @NonNull ProgressBar pbVehicleTypeLogistics,
            @NonNull RecyclerView rvVehicleTypeLogistics, @NonNull TextView textView22,
            @NonNull TextView txtTryLaterVehicleType,
            @NonNull TextView txtVehicleTypeBackLogistics,
            @NonNull TextView txtVehicleTypeProceedLogistics) {
        this.rootView = rootView;
        this.clVehicleType = clVehicleType;
        this.imageView6 = imageView6;
        this.imgVehicleTypeFail = imgVehicleTypeFail;
        this.pbVehicleTypeLogistics = pbVehicleTypeLogistics;
        this.rvVehicleTypeLogistics = rvVehicleTypeLogistics;
        this.textView22 = textView22;
        this.txtTryLaterVehicleType = txtTryLaterVehicleType;
        this.txtVehicleTypeBackLogistics = txtVehicleTypeBackLogistics;
        this.txtVehicleTypeProceedLogistics = txtVehicleTypeProceedLogistics;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVehicleTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that the call returns the inflated root rather than
        // the parent, which bind needs. When a parent is given it only supplies layout parameters,
        // and the root is added to it by hand just below.
        View root = inflater.inflate(R.layout.activity_vehicle_type, parent, false);
        // A true flag with a null parent fails at addView, so callers that attach must pass a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVehicleTypeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // This cast runs before any child lookup, so a root that is not a ConstraintLayout
            // fails with ClassCastException rather than the missing-view error.
            ConstraintLayout clVehicleType = (ConstraintLayout) rootView;

            // Lookups run in this order and stop at the first null. If both imageView6 and
            // textView22 were absent, id would still hold R.id.imageView6 when the block is left,
            // so only that id is reported.
            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.imgVehicleTypeFail;
            ImageView imgVehicleTypeFail = ViewBindings.findChildViewById(rootView, id);
            if (imgVehicleTypeFail == null) {
                break missingId;
            }

            id = R.id.pbVehicleTypeLogistics;
            ProgressBar pbVehicleTypeLogistics = ViewBindings.findChildViewById(rootView, id);
            if (pbVehicleTypeLogistics == null) {
                break missingId;
            }

            id = R.id.rvVehicleTypeLogistics;
            RecyclerView rvVehicleTypeLogistics = ViewBindings.findChildViewById(rootView, id);
            if (rvVehicleTypeLogistics == null) {
                break missingId;
            }

            id = R.id.textView22;
            TextView textView22 = ViewBindings.findChildViewById(rootView, id);
            if (textView22 == null) {
                break missingId;
            }

            id = R.id.txtTryLaterVehicleType;
            TextView txtTryLaterVehicleType = ViewBindings.findChildViewById(rootView, id);
            if (txtTryLaterVehicleType == null) {
                break missingId;
            }

            id = R.id.txtVehicleTypeBackLogistics;
            TextView txtVehicleTypeBackLogistics = ViewBindings.findChildViewById(rootView, id);
            if (txtVehicleTypeBackLogistics == null) {
                break missingId;
            }

            id = R.id.txtVehicleTypeProceedLogistics;
            TextView txtVehicleTypeProceedLogistics = ViewBindings.findChildViewById(rootView, id);
            if (txtVehicleTypeProceedLogistics == null) {
                break missingId;
            }

            return new ActivityVehicleTypeBinding((ConstraintLayout) rootView, clVehicleType,
                    imageView6, imgVehicleTypeFail, pbVehicleTypeLogistics, rvVehicleTypeLogistics,
                    textView22, txtTryLaterVehicleType, txtVehicleTypeBackLogistics,
                    txtVehicleTypeProceedLogistics);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the view, e.g. a name ending in id/imgVehicleTypeFail.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is raised as an exception rather than returning a partial binding, so every
        // field of a returned binding is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
