/*
 * Gives typed access to the views of the staff_tasks_list layout, whose root is a
 * SwipeRefreshLayout. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated tree to bind. Both routes end in bind, which looks up each required
 * child by id, in field order, and builds an immutable holder. A missing child stops the lookups
 * and raises a NullPointerException naming that id, so an instance exists only when all nineteen
 * looked-up children were found. The root view itself also fills the swipeRefreshLayout field.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public final class StaffTasksListBinding implements ViewBinding {
    /**
     * Same object as the public swipeRefreshLayout field. ViewBinding code reaches it through
     * getRoot.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final CardView cardConfirm;

    @NonNull
    public final EditText edtToolbarSearch;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgToolbarDelete;

    @NonNull
    public final ImageView imgToolbarDown;

    @NonNull
    public final LinearLayout llShimmerProducts;

    @NonNull
    public final LinearLayout llToolbarSearch;

    @NonNull
    public final LinearLayout llToolbarTitle;

    @NonNull
    public final RecyclerView reclCategories;

    @NonNull
    public final RecyclerView reclLeaveTypes;

    @NonNull
    public final RecyclerView reclTasks;

    /**
     * Both spinners use MaterialBetterSpinner from an outside library, so the views with these ids
     * in the layout must be that class for the typed lookups in bind to succeed.
     */
    @NonNull
    public final MaterialBetterSpinner spinnerCorporates;

    @NonNull
    public final MaterialBetterSpinner spnLeaveList;

    /**
     * Not a separate child: bind fills it by casting the root view, so this field and getRoot
     * return the same instance.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView txtOkay;

    @NonNull
    public final TextView txtSubMenu;

    @NonNull
    public final TextView txtToolbarTitle;

    @NonNull
    public final TextView txtTransactionFrom;

    @NonNull
    public final TextView txtTransactionTo;

    @NonNull
    public final TextView txtTransactionsTitle;

    /**
     * Private, so instances come only from bind, after every reference has been checked for null.
     * The constructor only stores the references it is given.
     */
    private StaffTasksListBinding(@NonNull SwipeRefreshLayout rootView, @NonNull CardView cardConfirm,
            @NonNull EditText edtToolbarSearch, @NonNull ImageView imgBack, @NonNull ImageView imgToolbarDelete,
            @NonNull ImageView imgToolbarDown, @NonNull LinearLayout llShimmerProducts,
            @NonNull LinearLayout llToolbarSearch, @NonNull LinearLayout llToolbarTitle,
            @NonNull RecyclerView reclCategories, @NonNull RecyclerView reclLeaveTypes,
            @NonNull RecyclerView reclTasks, @NonNull MaterialBetterSpinner spinnerCorporates,
            @NonNull MaterialBetterSpinner spnLeaveList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextView txtOkay, @NonNull TextView txtSubMenu, @NonNull TextView txtToolbarTitle,
            @NonNull TextView txtTransactionFrom, @NonNull TextView txtTransactionTo,
            @NonNull TextView txtTransactionsTitle) {
        this.rootView = rootView;
        this.cardConfirm = cardConfirm;
        this.edtToolbarSearch = edtToolbarSearch;
        this.imgBack = imgBack;
        this.imgToolbarDelete = imgToolbarDelete;
        this.imgToolbarDown = imgToolbarDown;
        this.llShimmerProducts = llShimmerProducts;
        this.llToolbarSearch = llToolbarSearch;
        this.llToolbarTitle = llToolbarTitle;
        this.reclCategories = reclCategories;
        this.reclLeaveTypes = reclLeaveTypes;
        this.reclTasks = reclTasks;
        this.spinnerCorporates = spinnerCorporates;
        this.spnLeaveList = spnLeaveList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.txtOkay = txtOkay;
        this.txtSubMenu = txtSubMenu;
        this.txtToolbarTitle = txtToolbarTitle;
        this.txtTransactionFrom = txtTransactionFrom;
        this.txtTransactionTo = txtTransactionTo;
        this.txtTransactionsTitle = txtTransactionsTitle;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static StaffTasksListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StaffTasksListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false and attaches by hand afterwards. LayoutInflater.inflate
        // returns the parent rather than the layout root when it attaches, so doing it this way
        // lets bind receive the layout's own root. The parent still supplies the layout params.
        View root = inflater.inflate(R.layout.staff_tasks_list, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a SwipeRefreshLayout holding the ids below, including a
     * tree inflated elsewhere.
     */
    @NonNull
    public static StaffTasksListBinding bind(@NonNull View rootView) {
        // Leaving the block early reports the id of the first missing view.
        int id;
        // Each step sets id before searching, so after a break, id still holds the id that failed.
        // The return inside the block is the only path that skips the throw below.
        missingId: {
            id = R.id.cardConfirm;
            // findChildViewById searches the root's descendants at any depth but not the root
            // itself. Its result is cast to the declared type, so a view with this id but another
            // class fails with ClassCastException rather than the missing-view error.
            CardView cardConfirm = ViewBindings.findChildViewById(rootView, id);
            if (cardConfirm == null) {
                break missingId;
            }

            id = R.id.edtToolbarSearch;
            EditText edtToolbarSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtToolbarSearch == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgToolbarDelete;
            ImageView imgToolbarDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgToolbarDelete == null) {
                break missingId;
            }

            id = R.id.imgToolbarDown;
            ImageView imgToolbarDown = ViewBindings.findChildViewById(rootView, id);
            if (imgToolbarDown == null) {
                break missingId;
            }

            id = R.id.llShimmerProducts;
            LinearLayout llShimmerProducts = ViewBindings.findChildViewById(rootView, id);
            if (llShimmerProducts == null) {
                break missingId;
            }

            id = R.id.llToolbarSearch;
            LinearLayout llToolbarSearch = ViewBindings.findChildViewById(rootView, id);
            if (llToolbarSearch == null) {
                break missingId;
            }

            id = R.id.llToolbarTitle;
            LinearLayout llToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (llToolbarTitle == null) {
                break missingId;
            }

            id = R.id.reclCategories;
            RecyclerView reclCategories = ViewBindings.findChildViewById(rootView, id);
            if (reclCategories == null) {
                break missingId;
            }

            id = R.id.reclLeaveTypes;
            RecyclerView reclLeaveTypes = ViewBindings.findChildViewById(rootView, id);
            if (reclLeaveTypes == null) {
                break missingId;
            }

            id = R.id.reclTasks;
            RecyclerView reclTasks = ViewBindings.findChildViewById(rootView, id);
            if (reclTasks == null) {
                break missingId;
            }

            id = R.id.spinnerCorporates;
            MaterialBetterSpinner spinnerCorporates = ViewBindings.findChildViewById(rootView, id);
            if (spinnerCorporates == null) {
                break missingId;
            }

            id = R.id.spnLeaveList;
            MaterialBetterSpinner spnLeaveList = ViewBindings.findChildViewById(rootView, id);
            if (spnLeaveList == null) {
                break missingId;
            }

            // Taken from the root instead of looked up, because the SwipeRefreshLayout is the root
            // and the child search would not find it. The cast also means a root of another type
            // fails here with ClassCastException, before the later lookups run.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.txtOkay;
            TextView txtOkay = ViewBindings.findChildViewById(rootView, id);
            if (txtOkay == null) {
                break missingId;
            }

            id = R.id.txtSubMenu;
            TextView txtSubMenu = ViewBindings.findChildViewById(rootView, id);
            if (txtSubMenu == null) {
                break missingId;
            }

            id = R.id.txtToolbarTitle;
            TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtToolbarTitle == null) {
                break missingId;
            }

            id = R.id.txtTransactionFrom;
            TextView txtTransactionFrom = ViewBindings.findChildViewById(rootView, id);
            if (txtTransactionFrom == null) {
                break missingId;
            }

            id = R.id.txtTransactionTo;
            TextView txtTransactionTo = ViewBindings.findChildViewById(rootView, id);
            if (txtTransactionTo == null) {
                break missingId;
            }

            id = R.id.txtTransactionsTitle;
            TextView txtTransactionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTransactionsTitle == null) {
                break missingId;
            }

            // Casts the root a second time; it is the same object already passed as
            // swipeRefreshLayout.
            return new StaffTasksListBinding((SwipeRefreshLayout) rootView, cardConfirm, edtToolbarSearch, imgBack,
                    imgToolbarDelete, imgToolbarDown, llShimmerProducts, llToolbarSearch, llToolbarTitle,
                    reclCategories, reclLeaveTypes, reclTasks, spinnerCorporates, spnLeaveList, swipeRefreshLayout,
                    txtOkay, txtSubMenu, txtToolbarTitle, txtTransactionFrom, txtTransactionTo, txtTransactionsTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, so a missing txtOkay yields a name ending in id/txtOkay.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown rather than returned as null, so the @NonNull result of bind
        // holds. For example, the message reads "Missing required view with ID: " followed by the
        // name ending in id/txtOkay.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
