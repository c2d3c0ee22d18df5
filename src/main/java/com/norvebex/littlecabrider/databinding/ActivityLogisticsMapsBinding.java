/*
 * Holds typed references to the children of the activity_logistics_maps layout, including a
 * fragment container, a circular image and a rating bar. inflate creates the tree from that layout
 * unattached, optionally adds it to the given parent, and passes the root to bind. bind casts the
 * root to ConstraintLayout, which also serves as clLogisticsMaps, then looks up twelve children by
 * id in a fixed order. The first child not found stops the search and is named in a
 * NullPointerException; otherwise all the references go to the private constructor.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every public field is final and set once by the constructor, which only bind calls after every
 * lookup has succeeded.
 */
public final class ActivityLogisticsMapsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as the root: bind casts rootView once and passes it for both this field and
     * rootView.
     */
    @NonNull
    public final ConstraintLayout clLogisticsMaps;

    @NonNull
    public final CardView cvMap;

    @NonNull
    public final ImageView imageView19;

    @NonNull
    public final ImageView imgClientPop;

    /**
     * Typed as the de.hdodenhof CircleImageView, so the layout must declare that class at this id.
     * A plain ImageView would fail the cast in bind.
     */
    @NonNull
    public final CircleImageView imgDriverImageLogisticsMap;

    @NonNull
    public final ImageView imgSwitchMapTypeLogistics;

    @NonNull
    public final ImageView imgTrackDriverBack;

    /**
     * Only the container view is held; any fragment hosted in it is not part of this binding.
     */
    @NonNull
    public final FragmentContainerView mapViewLogistics;

    @NonNull
    public final RatingBar rbDriverRatingLogisticsMap;

    @NonNull
    public final TextView txtDriverNameLogisitcsMap;

    @NonNull
    public final TextView txtGoBackDriverLastLocation;

    @NonNull
    public final TextView txtLocationUpdateTimeStampLogistics;

    @NonNull
    public final TextView txtTryLater;

    /**
     * Takes the root plus thirteen child references and stores them as given, with no checks of
     * its own.
     */
    private ActivityLogisticsMapsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clLogisticsMaps, @NonNull CardView cvMap,
            @NonNull ImageView imageView19, @NonNull ImageView imgClientPop,
            @NonNull CircleImageView imgDriverImageLogisticsMap,
            @NonNull ImageView imgSwitchMapTypeLogistics, @NonNull ImageView imgTrackDriverBack,
            @NonNull FragmentContainerView mapViewLogistics,
            @NonNull RatingBar rbDriverRatingLogisticsMap,
            @NonNull TextView txtDriverNameLogisitcsMap,
            @NonNull TextView txtGoBackDriverLastLocation,
            @NonNull TextView txtLocationUpdateTimeStampLogistics,
            @NonNull TextView txtTryLater) {
        this.rootView = rootView;
        this.clLogisticsMaps = clLogisticsMaps;
        this.cvMap = cvMap;
        this.imageView19 = imageView19;
        this.imgClientPop = imgClientPop;
        this.imgDriverImageLogisticsMap = imgDriverImageLogisticsMap;
        this.imgSwitchMapTypeLogistics = imgSwitchMapTypeLogistics;
        this.imgTrackDriverBack = imgTrackDriverBack;
        this.mapViewLogistics = mapViewLogistics;
        this.rbDriverRatingLogisticsMap = rbDriverRatingLogisticsMap;
        this.txtDriverNameLogisitcsMap = txtDriverNameLogisitcsMap;
        this.txtGoBackDriverLastLocation = txtGoBackDriverLastLocation;
        this.txtLocationUpdateTimeStampLogistics = txtLocationUpdateTimeStampLogistics;
        this.txtTryLater = txtTryLater;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLogisticsMapsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the XML layout params of the root have no container
        // to resolve against, and the caller attaches getRoot() later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogisticsMapsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, because inflating attached
        // would return the parent instead of the layout root that bind needs. addView does the
        // attaching instead.
        View root = inflater.inflate(R.layout.activity_logistics_maps, parent, false);
        // A true attachToParent with a null parent reaches addView on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogisticsMapsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of another class throws
            // ClassCastException before any missing child is reported.
            ConstraintLayout clLogisticsMaps = (ConstraintLayout) rootView;

            // id is assigned before each lookup, so whichever lookup breaks first leaves its own
            // id for the message. If cvMap and txtTryLater are both absent, only cvMap is named.
            id = R.id.cvMap;
            CardView cvMap = ViewBindings.findChildViewById(rootView, id);
            if (cvMap == null) {
                break missingId;
            }

            id = R.id.imageView19;
            ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
            if (imageView19 == null) {
                break missingId;
            }

            id = R.id.imgClientPop;
            ImageView imgClientPop = ViewBindings.findChildViewById(rootView, id);
            if (imgClientPop == null) {
                break missingId;
            }

            id = R.id.imgDriverImageLogisticsMap;
            // The generic lookup result is cast to CircleImageView. A view of another class under
            // this id raises ClassCastException here instead of the missing-view error.
            CircleImageView imgDriverImageLogisticsMap = ViewBindings.findChildViewById(rootView, id);
            if (imgDriverImageLogisticsMap == null) {
                break missingId;
            }

            id = R.id.imgSwitchMapTypeLogistics;
            ImageView imgSwitchMapTypeLogistics = ViewBindings.findChildViewById(rootView, id);
            if (imgSwitchMapTypeLogistics == null) {
                break missingId;
            }

            id = R.id.imgTrackDriverBack;
            ImageView imgTrackDriverBack = ViewBindings.findChildViewById(rootView, id);
            if (imgTrackDriverBack == null) {
                break missingId;
            }

            id = R.id.mapViewLogistics;
            // Found like any other view. Whether a fragment has been placed in the container is
            // not checked.
            FragmentContainerView mapViewLogistics = ViewBindings.findChildViewById(rootView, id);
            if (mapViewLogistics == null) {
                break missingId;
            }

            id = R.id.rbDriverRatingLogisticsMap;
            RatingBar rbDriverRatingLogisticsMap = ViewBindings.findChildViewById(rootView, id);
            if (rbDriverRatingLogisticsMap == null) {
                break missingId;
            }

            id = R.id.txtDriverNameLogisitcsMap;
            TextView txtDriverNameLogisitcsMap = ViewBindings.findChildViewById(rootView, id);
            if (txtDriverNameLogisitcsMap == null) {
                break missingId;
            }

            id = R.id.txtGoBackDriverLastLocation;
            TextView txtGoBackDriverLastLocation = ViewBindings.findChildViewById(rootView, id);
            if (txtGoBackDriverLastLocation == null) {
                break missingId;
            }

            id = R.id.txtLocationUpdateTimeStampLogistics;
            TextView txtLocationUpdateTimeStampLogistics = ViewBindings.findChildViewById(rootView, id);
            if (txtLocationUpdateTimeStampLogistics == null) {
                break missingId;
            }

            id = R.id.txtTryLater;
            TextView txtTryLater = ViewBindings.findChildViewById(rootView, id);
            if (txtTryLater == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; rootView fills both the root and
            // clLogisticsMaps.
            return new ActivityLogisticsMapsBinding((ConstraintLayout) rootView, clLogisticsMaps,
                    cvMap, imageView19, imgClientPop, imgDriverImageLogisticsMap,
                    imgSwitchMapTypeLogistics, imgTrackDriverBack, mapViewLogistics,
                    rbDriverRatingLogisticsMap, txtDriverNameLogisitcsMap,
                    txtGoBackDriverLastLocation, txtLocationUpdateTimeStampLogistics, txtTryLater);
        }
        // getResourceName expands the id to its package:type/entry form. A layout lacking
        // mapViewLogistics, for example, produces a message ending in id/mapViewLogistics.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
