/*
 * Gives typed access to the views of the stalay layout, whose root is a LinearLayout. The inflate
 * overloads create the view tree and hand it to bind. bind looks up all fifteen child views by id
 * and builds the immutable holder, or throws a NullPointerException naming the first id it could
 * not find. Eleven of the fields use the app's Txt view type and four are LinearLayouts.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class StalayBinding implements ViewBinding {
    /**
     * Not exposed as a public field; getRoot is the only way to reach it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field names keep the exact spelling and case of the layout ids, so Endamount maps to
     * R.id.Endamount. The lookup casts to Txt, so the view with this id must be that class.
     */
    @NonNull
    public final Txt Endamount;

    @NonNull
    public final Txt Enddate;

    @NonNull
    public final Txt Enddesc;

    /**
     * The lookup searches from the root at any depth, so these LinearLayout containers and any
     * views nested inside them are found the same way.
     */
    @NonNull
    public final LinearLayout Title;

    @NonNull
    public final Txt TripId;

    @NonNull
    public final Txt closingamount;

    @NonNull
    public final Txt cramount;

    @NonNull
    public final Txt date;

    @NonNull
    public final Txt dbamount;

    @NonNull
    public final Txt description;

    @NonNull
    public final LinearLayout ends;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final LinearLayout middle;

    @NonNull
    public final Txt textHistoryRiderDestination;

    @NonNull
    public final Txt textHistoryRiderSource;

    /**
     * Private, so instances come only from bind once all fifteen references are non-null.
     */
    private StalayBinding(@NonNull LinearLayout rootView, @NonNull Txt Endamount, @NonNull Txt Enddate,
            @NonNull Txt Enddesc, @NonNull LinearLayout Title, @NonNull Txt TripId, @NonNull Txt closingamount,
            @NonNull Txt cramount, @NonNull Txt date, @NonNull Txt dbamount, @NonNull Txt description,
            @NonNull LinearLayout ends, @NonNull LinearLayout footer, @NonNull LinearLayout middle,
            @NonNull Txt textHistoryRiderDestination, @NonNull Txt textHistoryRiderSource) {
        this.rootView = rootView;
        this.Endamount = Endamount;
        this.Enddate = Enddate;
        this.Enddesc = Enddesc;
        this.Title = Title;
        this.TripId = TripId;
        this.closingamount = closingamount;
        this.cramount = cramount;
        this.date = date;
        this.dbamount = dbamount;
        this.description = description;
        this.ends = ends;
        this.footer = footer;
        this.middle = middle;
        this.textHistoryRiderDestination = textHistoryRiderDestination;
        this.textHistoryRiderSource = textHistoryRiderSource;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StalayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StalayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false and attaches by hand, so the returned root is the
        // layout root and not the parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.stalay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout. That cast happens only at the final return, after all
     * lookups. A root of another type that still has every id therefore fails there with
     * ClassCastException.
     */
    @NonNull
    public static StalayBinding bind(@NonNull View rootView) {
        // Leaving the block early reports the id of the first missing view.
        int id;
        // id is set before each search, so a break leaves it holding the id that failed. The
        // return inside the block is the only path past the throw below.
        missingId: {
            id = R.id.Endamount;
            // findChildViewById searches descendants but not the root itself, and casts its
            // result. A view with this id but another class fails with ClassCastException instead
            // of taking the break.
            Txt Endamount = ViewBindings.findChildViewById(rootView, id);
            if (Endamount == null) {
                break missingId;
            }

            id = R.id.Enddate;
            Txt Enddate = ViewBindings.findChildViewById(rootView, id);
            if (Enddate == null) {
                break missingId;
            }

            id = R.id.Enddesc;
            Txt Enddesc = ViewBindings.findChildViewById(rootView, id);
            if (Enddesc == null) {
                break missingId;
            }

            id = R.id.Title;
            LinearLayout Title = ViewBindings.findChildViewById(rootView, id);
            if (Title == null) {
                break missingId;
            }

            id = R.id.TripId;
            Txt TripId = ViewBindings.findChildViewById(rootView, id);
            if (TripId == null) {
                break missingId;
            }

            id = R.id.closingamount;
            Txt closingamount = ViewBindings.findChildViewById(rootView, id);
            if (closingamount == null) {
                break missingId;
            }

            id = R.id.cramount;
            Txt cramount = ViewBindings.findChildViewById(rootView, id);
            if (cramount == null) {
                break missingId;
            }

            id = R.id.date;
            Txt date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.dbamount;
            Txt dbamount = ViewBindings.findChildViewById(rootView, id);
            if (dbamount == null) {
                break missingId;
            }

            id = R.id.description;
            Txt description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.ends;
            LinearLayout ends = ViewBindings.findChildViewById(rootView, id);
            if (ends == null) {
                break missingId;
            }

            id = R.id.footer;
            LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.middle;
            LinearLayout middle = ViewBindings.findChildViewById(rootView, id);
            if (middle == null) {
                break missingId;
            }

            id = R.id.textHistoryRiderDestination;
            Txt textHistoryRiderDestination = ViewBindings.findChildViewById(rootView, id);
            if (textHistoryRiderDestination == null) {
                break missingId;
            }

            id = R.id.textHistoryRiderSource;
            Txt textHistoryRiderSource = ViewBindings.findChildViewById(rootView, id);
            if (textHistoryRiderSource == null) {
                break missingId;
            }

            // The only successful exit, reached only when all fifteen lookups returned non-null.
            return new StalayBinding((LinearLayout) rootView, Endamount, Enddate, Enddesc, Title, TripId,
                    closingamount, cramount, date, dbamount, description, ends, footer, middle,
                    textHistoryRiderDestination, textHistoryRiderSource);
        }
        // getResourceName turns the failed numeric id into its package:type/entry name; for
        // example, a missing footer yields a name ending in id/footer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
