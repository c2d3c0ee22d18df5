/*
 * Gives typed, non-null references to the views of the dialog_rating_comment layout, whose root is
 * a LinearLayout: two cards, a comment field, a close image, a container, a rating bar and three
 * text views. inflate always ends in bind. bind searches the root's children for nine ids in a
 * fixed order and throws at the first one that is missing; only a full set reaches the private
 * constructor.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

/** View binding for {@code dialog_rating_comment.xml}. */
public final class DialogRatingCommentBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * cardProceed and cardProgressBar are both CardViews looked up by separate ids, so both ids
     * must be present in the layout for bind to succeed.
     */
    @NonNull
    public final CardView cardProceed;

    @NonNull
    public final CardView cardProgressBar;

    @NonNull
    public final EditText edtComment;

    @NonNull
    public final ImageView imgClose;

    /**
     * Searched among the root's children, so this id must belong to a descendant and not to the
     * LinearLayout root itself.
     */
    @NonNull
    public final LinearLayout llCommentContainer;

    /**
     * An AppCompatRatingBar; this binding only finds it and configures nothing on it.
     */
    @NonNull
    public final AppCompatRatingBar ratingBar;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtOkay;

    @NonNull
    public final TextView txtTitle;

    /**
     * Private; bind calls it only after every lookup has returned non-null, and it does no checks
     * of its own.
     */
    private DialogRatingCommentBinding(@NonNull LinearLayout rootView, @NonNull CardView cardProceed,
            @NonNull CardView cardProgressBar, @NonNull EditText edtComment, @NonNull ImageView imgClose,
            @NonNull LinearLayout llCommentContainer, @NonNull AppCompatRatingBar ratingBar,
            @NonNull TextView txtMessage, @NonNull TextView txtOkay, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.cardProceed = cardProceed;
        this.cardProgressBar = cardProgressBar;
        this.edtComment = edtComment;
        this.imgClose = imgClose;
        this.llCommentContainer = llCommentContainer;
        this.ratingBar = ratingBar;
        this.txtMessage = txtMessage;
        this.txtOkay = txtOkay;
        this.txtTitle = txtTitle;
    }

    /**
     * Returns the root as LinearLayout, narrowing ViewBinding's View return type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attaching, so the root gets no layout parameters from a parent.
     */
    @NonNull
    public static DialogRatingCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false so that bind gets the inflated root; attaching is done by
     * addView afterwards and needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static DialogRatingCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_rating_comment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogRatingCommentBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so the exception below can name the failing id.
        int id;
        missingId: {
            // For example, if cardProceed is found but cardProgressBar is not, the break leaves id
            // at R.id.cardProgressBar and none of the later ids are searched.
            id = R.id.cardProceed;
            CardView cardProceed = ViewBindings.findChildViewById(rootView, id);
            if (cardProceed == null) {
                break missingId;
            }

            id = R.id.cardProgressBar;
            CardView cardProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (cardProgressBar == null) {
                break missingId;
            }

            id = R.id.edtComment;
            EditText edtComment = ViewBindings.findChildViewById(rootView, id);
            if (edtComment == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.llCommentContainer;
            LinearLayout llCommentContainer = ViewBindings.findChildViewById(rootView, id);
            if (llCommentContainer == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            // The generic lookup is cast on assignment, so a view with this id that is not an
            // AppCompatRatingBar throws ClassCastException here.
            AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txtOkay;
            TextView txtOkay = ViewBindings.findChildViewById(rootView, id);
            if (txtOkay == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // the lookups have passed.
            return new DialogRatingCommentBinding((LinearLayout) rootView, cardProceed, cardProgressBar, edtComment,
                    imgClose, llCommentContainer, ratingBar, txtMessage, txtOkay, txtTitle);
        }
        // Only a break reaches here; the message ends with the resource name of the id that was
        // not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
