/*
 * Holds typed references to the views of the movie seat layout. Either inflate call builds
 * R.layout.layout_movieseat and hands the root to bind. bind looks up each required child by ID,
 * wraps the toolbar child in its own MyToolbarBinding, and passes everything to the private
 * constructor. The first child that cannot be found stops the lookups and makes bind throw a
 * NullPointerException naming that ID, so a returned binding has every field set. The fields are
 * final and never change after bind returns.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Instances come only from bind, since the constructor is private; getRoot hands back the
 * LinearLayout that contains every view held in the fields below.
 */
public final class LayoutMovieseatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardViewBadge;

    @NonNull
    public final CardView cardViewChooseManually;

    @NonNull
    public final ImageView imgAdd;

    @NonNull
    public final ImageView imgMinus;

    @NonNull
    public final ImageView imgScreen;

    @NonNull
    public final LinearLayout llCenter;

    @NonNull
    public final LinearLayout llChangeSeats;

    @NonNull
    public final LinearLayout llChooseManually;

    @NonNull
    public final LinearLayout llKey;

    @NonNull
    public final LinearLayout llSeats;

    @NonNull
    public final LinearLayout llViewOrderSummary;

    @NonNull
    public final RecyclerView reclSeats;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    /**
     * A nested binding over the toolbar child rather than a view, giving access to the views of
     * that included layout; bind creates it with MyToolbarBinding.bind.
     */
    @NonNull
    public final MyToolbarBinding toolbarPayments;

    @NonNull
    public final TextView txtCenter;

    @NonNull
    public final TextView txtMovieName;

    @NonNull
    public final TextView txtScreenName;

    @NonNull
    public final TextView txtSeats;

    @NonNull
    public final TextView txtSeatsManual;

    @NonNull
    public final TextView txtSkipSeats;

    /**
     * Stores the views in the order bind found them and checks nothing itself, so the non-null
     * guarantee of every field rests on bind.
     */
    private LayoutMovieseatBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewBadge,
            @NonNull CardView cardViewChooseManually, @NonNull ImageView imgAdd, @NonNull ImageView imgMinus,
            @NonNull ImageView imgScreen, @NonNull LinearLayout llCenter, @NonNull LinearLayout llChangeSeats,
            @NonNull LinearLayout llChooseManually, @NonNull LinearLayout llKey, @NonNull LinearLayout llSeats,
            @NonNull LinearLayout llViewOrderSummary, @NonNull RecyclerView reclSeats,
            @NonNull HorizontalScrollView scrollView, @NonNull ShimmerFrameLayout shimmerViewContainer,
            @NonNull MyToolbarBinding toolbarPayments, @NonNull TextView txtCenter, @NonNull TextView txtMovieName,
            @NonNull TextView txtScreenName, @NonNull TextView txtSeats, @NonNull TextView txtSeatsManual,
            @NonNull TextView txtSkipSeats) {
        this.rootView = rootView;
        this.cardViewBadge = cardViewBadge;
        this.cardViewChooseManually = cardViewChooseManually;
        this.imgAdd = imgAdd;
        this.imgMinus = imgMinus;
        this.imgScreen = imgScreen;
        this.llCenter = llCenter;
        this.llChangeSeats = llChangeSeats;
        this.llChooseManually = llChooseManually;
        this.llKey = llKey;
        this.llSeats = llSeats;
        this.llViewOrderSummary = llViewOrderSummary;
        this.reclSeats = reclSeats;
        this.scrollView = scrollView;
        this.shimmerViewContainer = shimmerViewContainer;
        this.toolbarPayments = toolbarPayments;
        this.txtCenter = txtCenter;
        this.txtMovieName = txtMovieName;
        this.txtScreenName = txtScreenName;
        this.txtSeats = txtSeats;
        this.txtSeatsManual = txtSeatsManual;
        this.txtSkipSeats = txtSkipSeats;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMovieseatBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is attached nowhere;
        // the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMovieseatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root's layout params suit it. Attach stays false
        // because with true inflate would return the parent instead of the new root, and bind
        // would then work on the wrong view.
        View root = inflater.inflate(R.layout.layout_movieseat, parent, false);
        // attachToParent true needs a non-null parent; with null, parent.addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMovieseatBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block and reports its ID below.
        int id;
        // Each lookup first stores its ID in id and breaks out if the view is absent, so after the
        // block id names the first missing child in the order listed here. For example, if
        // cardViewBadge through imgAdd are found but imgMinus is not, id holds R.id.imgMinus when
        // the throw below runs.
        missingId: {
            id = R.id.cardViewBadge;
            // findChildViewById searches the views under rootView for this ID and returns null
            // when none matches.
            CardView cardViewBadge = ViewBindings.findChildViewById(rootView, id);
            if (cardViewBadge == null) {
                break missingId;
            }

            id = R.id.cardViewChooseManually;
            CardView cardViewChooseManually = ViewBindings.findChildViewById(rootView, id);
            if (cardViewChooseManually == null) {
                break missingId;
            }

            id = R.id.imgAdd;
            ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgAdd == null) {
                break missingId;
            }

            id = R.id.imgMinus;
            ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
            if (imgMinus == null) {
                break missingId;
            }

            id = R.id.imgScreen;
            ImageView imgScreen = ViewBindings.findChildViewById(rootView, id);
            if (imgScreen == null) {
                break missingId;
            }

            id = R.id.llCenter;
            LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
            if (llCenter == null) {
                break missingId;
            }

            id = R.id.llChangeSeats;
            LinearLayout llChangeSeats = ViewBindings.findChildViewById(rootView, id);
            if (llChangeSeats == null) {
                break missingId;
            }

            id = R.id.llChooseManually;
            LinearLayout llChooseManually = ViewBindings.findChildViewById(rootView, id);
            if (llChooseManually == null) {
                break missingId;
            }

            id = R.id.llKey;
            LinearLayout llKey = ViewBindings.findChildViewById(rootView, id);
            if (llKey == null) {
                break missingId;
            }

            id = R.id.llSeats;
            LinearLayout llSeats = ViewBindings.findChildViewById(rootView, id);
            if (llSeats == null) {
                break missingId;
            }

            id = R.id.llViewOrderSummary;
            LinearLayout llViewOrderSummary = ViewBindings.findChildViewById(rootView, id);
            if (llViewOrderSummary == null) {
                break missingId;
            }

            id = R.id.reclSeats;
            RecyclerView reclSeats = ViewBindings.findChildViewById(rootView, id);
            if (reclSeats == null) {
                break missingId;
            }

            id = R.id.scrollView;
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer == null) {
                break missingId;
            }

            id = R.id.toolbar_payments;
            // The toolbar is fetched as a plain View and then wrapped in MyToolbarBinding;
            // whatever that nested bind does with its own children happens before any later ID
            // here is checked.
            View toolbarPayments = ViewBindings.findChildViewById(rootView, id);
            if (toolbarPayments == null) {
                break missingId;
            }
            MyToolbarBinding binding_toolbarPayments = MyToolbarBinding.bind(toolbarPayments);

            id = R.id.txtCenter;
            TextView txtCenter = ViewBindings.findChildViewById(rootView, id);
            if (txtCenter == null) {
                break missingId;
            }

            id = R.id.txtMovieName;
            TextView txtMovieName = ViewBindings.findChildViewById(rootView, id);
            if (txtMovieName == null) {
                break missingId;
            }

            id = R.id.txtScreenName;
            TextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
            if (txtScreenName == null) {
                break missingId;
            }

            id = R.id.txtSeats;
            TextView txtSeats = ViewBindings.findChildViewById(rootView, id);
            if (txtSeats == null) {
                break missingId;
            }

            id = R.id.txtSeatsManual;
            TextView txtSeatsManual = ViewBindings.findChildViewById(rootView, id);
            if (txtSeatsManual == null) {
                break missingId;
            }

            id = R.id.txtSkipSeats;
            TextView txtSkipSeats = ViewBindings.findChildViewById(rootView, id);
            if (txtSkipSeats == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded; this is where the root is cast to
            // LinearLayout.
            return new LayoutMovieseatBinding((LinearLayout) rootView, cardViewBadge, cardViewChooseManually, imgAdd,
                    imgMinus, imgScreen, llCenter, llChangeSeats, llChooseManually, llKey, llSeats, llViewOrderSummary,
                    reclSeats, scrollView, shimmerViewContainer, binding_toolbarPayments, txtCenter, txtMovieName,
                    txtScreenName, txtSeats, txtSeatsManual, txtSkipSeats);
        }
        // getResourceName turns the numeric ID into its full package, type and entry name, so the
        // message reads like Missing required view with ID: <package>:id/imgMinus.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by this exception, so bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
