/*
 * Gives typed, non-null references to the views of the dialog_selection_improved layout, whose
 * root is a LinearLayout. The layout holds three cards, a search field, two images, three layout
 * containers, a RecyclerView and two text views. Both inflate methods end in bind. bind looks up
 * twelve child ids in a fixed order and throws, naming the first missing one. Only when all twelve
 * are found does it build the binding through the private constructor, so each public field of an
 * existing binding is set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

/** View binding for {@code dialog_selection_improved.xml}. */
public final class DialogSelectionImprovedBinding implements ViewBinding {
    /**
     * Private; exposed typed as LinearLayout through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * cardCancel, cardClose and cardSelect are each looked up by their own id, so all three ids
     * must exist in the layout.
     */
    @NonNull
    public final CardView cardCancel;

    @NonNull
    public final CardView cardClose;

    @NonNull
    public final CardView cardSelect;

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final ImageView imgClearSearch;

    @NonNull
    public final ImageView imgClose;

    /**
     * llLoading, llNoResults and llSearchContainer are plain LinearLayouts; this class sets no
     * visibility or content on them.
     */
    @NonNull
    public final LinearLayout llLoading;

    @NonNull
    public final LinearLayout llNoResults;

    @NonNull
    public final LinearLayout llSearchContainer;

    /**
     * bind only finds this RecyclerView; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView recyclerViewItems;

    @NonNull
    public final TextView txtDialogSubtitle;

    @NonNull
    public final TextView txtDialogTitle;

    /**
     * Private; only bind constructs instances, and only after all twelve lookups returned
     * non-null.
     */
    private DialogSelectionImprovedBinding(@NonNull LinearLayout rootView, @NonNull CardView cardCancel,
            @NonNull CardView cardClose, @NonNull CardView cardSelect, @NonNull EditText edtSearch,
            @NonNull ImageView imgClearSearch, @NonNull ImageView imgClose, @NonNull LinearLayout llLoading,
            @NonNull LinearLayout llNoResults, @NonNull LinearLayout llSearchContainer,
            @NonNull RecyclerView recyclerViewItems, @NonNull TextView txtDialogSubtitle,
            @NonNull TextView txtDialogTitle) {
        this.rootView = rootView;
        this.cardCancel = cardCancel;
        this.cardClose = cardClose;
        this.cardSelect = cardSelect;
        this.edtSearch = edtSearch;
        this.imgClearSearch = imgClearSearch;
        this.imgClose = imgClose;
        this.llLoading = llLoading;
        this.llNoResults = llNoResults;
        this.llSearchContainer = llSearchContainer;
        this.recyclerViewItems = recyclerViewItems;
        this.txtDialogSubtitle = txtDialogSubtitle;
        this.txtDialogTitle = txtDialogTitle;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater builds no layout parameters for the root.
     */
    @NonNull
    public static DialogSelectionImprovedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached so bind receives the inflated root rather than the parent. When
     * attachToParent is true, addView attaches the view afterwards and requires a non-null parent.
     */
    @NonNull
    public static DialogSelectionImprovedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_selection_improved, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogSelectionImprovedBinding bind(@NonNull View rootView) {
        // Holds the id being searched; a break leaves it pointing at the id that was not found.
        int id;
        // Lookups go from cardCancel to txtDialogTitle and stop at the first null. For example, if
        // the three cards and edtSearch are found but imgClearSearch is not, id is
        // R.id.imgClearSearch and the remaining seven are never searched.
        missingId: {
            id = R.id.cardCancel;
            CardView cardCancel = ViewBindings.findChildViewById(rootView, id);
            if (cardCancel == null) {
                break missingId;
            }

            id = R.id.cardClose;
            CardView cardClose = ViewBindings.findChildViewById(rootView, id);
            if (cardClose == null) {
                break missingId;
            }

            id = R.id.cardSelect;
            CardView cardSelect = ViewBindings.findChildViewById(rootView, id);
            if (cardSelect == null) {
                break missingId;
            }

            id = R.id.edtSearch;
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.imgClearSearch;
            ImageView imgClearSearch = ViewBindings.findChildViewById(rootView, id);
            if (imgClearSearch == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.llLoading;
            LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
            if (llLoading == null) {
                break missingId;
            }

            id = R.id.llNoResults;
            LinearLayout llNoResults = ViewBindings.findChildViewById(rootView, id);
            if (llNoResults == null) {
                break missingId;
            }

            id = R.id.llSearchContainer;
            LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSearchContainer == null) {
                break missingId;
            }

            id = R.id.recyclerViewItems;
            // The generic lookup is cast to RecyclerView on assignment, so a view with this id of
            // another class throws ClassCastException instead of reaching the null check.
            RecyclerView recyclerViewItems = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewItems == null) {
                break missingId;
            }

            id = R.id.txtDialogSubtitle;
            TextView txtDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (txtDialogSubtitle == null) {
                break missingId;
            }

            id = R.id.txtDialogTitle;
            TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtDialogTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type throws ClassCastException here
            // even after every child was found.
            return new DialogSelectionImprovedBinding((LinearLayout) rootView, cardCancel, cardClose, cardSelect,
                    edtSearch, imgClearSearch, imgClose, llLoading, llNoResults, llSearchContainer, recyclerViewItems,
                    txtDialogSubtitle, txtDialogTitle);
        }
        // getResourceName turns the failing numeric id into its resource name for the exception
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
