/*
 * Binds the chat screen's layout under a LinearLayout root. The views are a message EditText with
 * a circular send image, a back image, two RecyclerViews, loading and not-found containers, and a
 * group of text views. inflate builds the tree from R.layout.activity_chat and passes it to bind,
 * which searches for the fourteen children in the order the fields are declared. If every child is
 * found, the private constructor stores them in final fields. Otherwise bind throws, naming the
 * first missing id, so a binding with a null view is never produced.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds view references only. Nothing here sets text, adapters or listeners, so the caller
 * configures both RecyclerViews and every click target.
 */
public final class ActivityChatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtMessage;

    @NonNull
    public final ImageView imgBack;

    /**
     * A CircleImageView from the hdodenhof library. bind finds and casts it like any other view.
     */
    @NonNull
    public final CircleImageView imgSend;

    @NonNull
    public final RelativeLayout llInputLoan;

    @NonNull
    public final LinearLayout llLoading;

    @NonNull
    public final LinearLayout llNotFound;

    @NonNull
    public final RecyclerView recl;

    @NonNull
    public final RecyclerView reclDefinedChats;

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
     * Called only by bind, with every argument already checked non-null. The values are stored as
     * given, in parameter order.
     */
    private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull EditText edtMessage,
                                @NonNull ImageView imgBack, @NonNull CircleImageView imgSend,
                                @NonNull RelativeLayout llInputLoan, @NonNull LinearLayout llLoading,
                                @NonNull LinearLayout llNotFound, @NonNull RecyclerView recl,
                                @NonNull RecyclerView reclDefinedChats, @NonNull TextView textMessageResponse,
                                @NonNull TextView txtConfirm, @NonNull TextView txtDescription, @NonNull TextView txtNo,
                                @NonNull TextView txtTitle, @NonNull TextView txtYes) {
        this.rootView = rootView;
        this.edtMessage = edtMessage;
        this.imgBack = imgBack;
        this.imgSend = imgSend;
        this.llInputLoan = llInputLoan;
        this.llLoading = llLoading;
        this.llNotFound = llNotFound;
        this.recl = recl;
        this.reclDefinedChats = reclDefinedChats;
        this.textMessageResponse = textMessageResponse;
        this.txtConfirm = txtConfirm;
        this.txtDescription = txtDescription;
        this.txtNo = txtNo;
        this.txtTitle = txtTitle;
        this.txtYes = txtYes;
    }

    /**
     * Returns the same LinearLayout root on every call, with no lookup.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The inflater never attaches. Passing parent still gives the root layout params from that
        // container, and attaching is left to the next step.
        View root = inflater.inflate(R.layout.activity_chat, parent, false);
        // Needs a non-null parent whenever attachToParent is true. The root is added before bind
        // runs, so it stays added even if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can be called on a tree inflated elsewhere, as long as all fourteen ids exist beneath the
     * root.
     */
    @NonNull
    public static ActivityChatBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // A failed lookup breaks out with id still set to that view. For example, if
        // reclDefinedChats is missing, the eight views before it were found, id equals
        // R.id.reclDefinedChats, and text_message_response through txtYes are never searched.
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

            id = R.id.imgSend;
            CircleImageView imgSend = ViewBindings.findChildViewById(rootView, id);
            if (imgSend == null) {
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

            id = R.id.recl;
            RecyclerView recl = ViewBindings.findChildViewById(rootView, id);
            if (recl == null) {
                break missingId;
            }

            id = R.id.reclDefinedChats;
            RecyclerView reclDefinedChats = ViewBindings.findChildViewById(rootView, id);
            if (reclDefinedChats == null) {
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

            // Runs only once every lookup has passed. A root that is not a LinearLayout throws
            // ClassCastException here, not the missing-view error.
            return new ActivityChatBinding((LinearLayout) rootView, edtMessage, imgBack, imgSend, llInputLoan,
                    llLoading, llNotFound, recl, reclDefinedChats, textMessageResponse, txtConfirm, txtDescription,
                    txtNo, txtTitle, txtYes);
        }
        // Turns the failing numeric id into its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returning null, so callers can rely on every field being set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
