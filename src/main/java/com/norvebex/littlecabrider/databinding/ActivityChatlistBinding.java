/*
 * Binds the chat list screen's layout under a LinearLayout root. Its views are a message EditText,
 * a back image, contacts and shortcuts RecyclerViews, loading and not-found containers, and a
 * group of text views. inflate builds the tree from R.layout.activity_chatlist and passes it to
 * bind, which searches for the thirteen children in field order. If all are found, the private
 * constructor stores them. Otherwise bind throws a NullPointerException naming the first missing
 * id. Many ids match the chat screen's binding, but they are resolved against this layout's own
 * tree.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

/**
 * Holds view references only. Nothing here fills the lists or attaches listeners, so the caller
 * sets adapters on reclContacts and reclShortcuts.
 */
public final class ActivityChatlistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtMessage;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final RelativeLayout llInputLoan;

    @NonNull
    public final LinearLayout llLoading;

    @NonNull
    public final LinearLayout llNotFound;

    @NonNull
    public final RecyclerView reclContacts;

    @NonNull
    public final RecyclerView reclShortcuts;

    /**
     * The camel-case form of the text_message_response id. bind looks it up as
     * R.id.text_message_response.
     */
    @NonNull
    public final TextView textMessageResponse;

    @NonNull
    public final TextView txtConfirm;

    @NonNull
    public final TextView txtDescription;

    @NonNull
    public final TextView txtNo;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtYes;

    /**
     * Called only by bind, with every argument already checked non-null. The values are stored
     * unchanged.
     */
    private ActivityChatlistBinding(@NonNull LinearLayout rootView, @NonNull EditText edtMessage,
                                    @NonNull ImageView imgBack, @NonNull RelativeLayout llInputLoan,
                                    @NonNull LinearLayout llLoading, @NonNull LinearLayout llNotFound,
                                    @NonNull RecyclerView reclContacts, @NonNull RecyclerView reclShortcuts,
                                    @NonNull TextView textMessageResponse, @NonNull TextView txtConfirm,
                                    @NonNull TextView txtDescription, @NonNull TextView txtNo, @NonNull TextView txtTitle,
                                    @NonNull TextView txtYes) {
        this.rootView = rootView;
        this.edtMessage = edtMessage;
        this.imgBack = imgBack;
        this.llInputLoan = llInputLoan;
        this.llLoading = llLoading;
        this.llNotFound = llNotFound;
        this.reclContacts = reclContacts;
        this.reclShortcuts = reclShortcuts;
        this.textMessageResponse = textMessageResponse;
        this.txtConfirm = txtConfirm;
        this.txtDescription = txtDescription;
        this.txtNo = txtNo;
        this.txtTitle = txtTitle;
        this.txtYes = txtYes;
    }

    /**
     * Returns the same LinearLayout root on every call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflation never attaches directly. A non-null parent only supplies layout params for the
        // root here.
        View root = inflater.inflate(R.layout.activity_chatlist, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException at addView. The
        // root is attached before bind, so it stays attached if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree inflated from this layout, as long as all thirteen ids are found beneath
     * the root.
     */
    @NonNull
    public static ActivityChatlistBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // A miss breaks out with id still set to the view just searched. For example, if
        // reclShortcuts is missing, the six views before it were found, id equals
        // R.id.reclShortcuts, and text_message_response onward are skipped.
        missingId: {
            id = R.id.edtMessage;
            EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
            if (edtMessage == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.llInputLoan;
            RelativeLayout llInputLoan = ViewBindings.findChildViewById(rootView, id);
            if (llInputLoan == null) {
                break missingId;
            }

            id = R.id.llLoading;
            LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
            if (llLoading == null) {
                break missingId;
            }

            id = R.id.llNotFound;
            LinearLayout llNotFound = ViewBindings.findChildViewById(rootView, id);
            if (llNotFound == null) {
                break missingId;
            }

            id = R.id.reclContacts;
            RecyclerView reclContacts = ViewBindings.findChildViewById(rootView, id);
            if (reclContacts == null) {
                break missingId;
            }

            id = R.id.reclShortcuts;
            RecyclerView reclShortcuts = ViewBindings.findChildViewById(rootView, id);
            if (reclShortcuts == null) {
                break missingId;
            }

            id = R.id.text_message_response;
            TextView textMessageResponse = ViewBindings.findChildViewById(rootView, id);
            if (textMessageResponse == null) {
                break missingId;
            }

            id = R.id.txtConfirm;
            TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
            if (txtConfirm == null) {
                break missingId;
            }

            id = R.id.txtDescription;
            TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            id = R.id.txtNo;
            TextView txtNo = ViewBindings.findChildViewById(rootView, id);
            if (txtNo == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txtYes;
            TextView txtYes = ViewBindings.findChildViewById(rootView, id);
            if (txtYes == null) {
                break missingId;
            }

            // Runs only once all thirteen lookups have passed. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new ActivityChatlistBinding((LinearLayout) rootView, edtMessage, imgBack, llInputLoan, llLoading,
                    llNotFound, reclContacts, reclShortcuts, textMessageResponse, txtConfirm, txtDescription, txtNo,
                    txtTitle, txtYes);
        }
        // Resolves the failing id to its full resource name, so the message names the view rather
        // than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so every field of a returned binding is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
