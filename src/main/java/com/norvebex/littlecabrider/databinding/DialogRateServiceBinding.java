/*
 * Gives typed, non-null references to the views of the dialog_rate_service layout, whose root is a
 * CardView: a comment EditText, two images, three layout containers, a rating bar and three text
 * views. Both inflate methods end in bind, which looks up ten child views by id in a fixed order.
 * bind stops at the first missing view and throws with its resource name; only when all ten are
 * found does it call the private constructor. Holding a binding therefore guarantees every field
 * is set.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

import de.hdodenhof.circleimageview.CircleImageView;

/** View binding for {@code dialog_rate_service.xml}. */
public final class DialogRateServiceBinding implements ViewBinding {
    /**
     * Private; getRoot returns it as a CardView, and bind sets it from the view passed in.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final EditText edtComment;

    /**
     * A CircleImageView from the circleimageview library; like every field, it is found by the id
     * of the same name inside the root.
     */
    @NonNull
    public final CircleImageView imgIcon;

    @NonNull
    public final ImageView imgPopup;

    @NonNull
    public final LinearLayout llDeliveryDetails;

    @NonNull
    public final RelativeLayout llMain;

    @NonNull
    public final LinearLayout llPickup;

    /**
     * An AppCompatRatingBar; bind only finds it and sets nothing on it, so rating values and
     * listeners are left to callers.
     */
    @NonNull
    public final AppCompatRatingBar ratingDriverRatingBar;

    @NonNull
    public final TextView txtAction;

    @NonNull
    public final TextView txtClose;

    @NonNull
    public final TextView txtTitle;

    /**
     * Private, so bind is the only way in; it reaches this only after all ten lookups returned
     * non-null, and the constructor does no checks of its own.
     */
    private DialogRateServiceBinding(@NonNull CardView rootView, @NonNull EditText edtComment,
            @NonNull CircleImageView imgIcon, @NonNull ImageView imgPopup, @NonNull LinearLayout llDeliveryDetails,
            @NonNull RelativeLayout llMain, @NonNull LinearLayout llPickup,
            @NonNull AppCompatRatingBar ratingDriverRatingBar, @NonNull TextView txtAction, @NonNull TextView txtClose,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.edtComment = edtComment;
        this.imgIcon = imgIcon;
        this.imgPopup = imgPopup;
        this.llDeliveryDetails = llDeliveryDetails;
        this.llMain = llMain;
        this.llPickup = llPickup;
        this.ratingDriverRatingBar = ratingDriverRatingBar;
        this.txtAction = txtAction;
        this.txtClose = txtClose;
        this.txtTitle = txtTitle;
    }

    /**
     * Narrows the ViewBinding return type to CardView, so callers get the card without a cast.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Shortcut with a null parent, which means the root's layout attributes produce no layout
     * parameters.
     */
    @NonNull
    public static DialogRateServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated unattached so that bind receives its root rather than the
     * parent. When attachToParent is true, addView attaches it afterwards, and a null parent then
     * fails with NullPointerException.
     */
    @NonNull
    public static DialogRateServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_rate_service, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogRateServiceBinding bind(@NonNull View rootView) {
        // Tracks the id currently being searched; after a break it is the one reported.
        int id;
        // Any break leaves this block, skips the return and lands on the throw. For example, with
        // edtComment, imgIcon and imgPopup found but llDeliveryDetails absent, id is
        // R.id.llDeliveryDetails.
        missingId: {
            id = R.id.edtComment;
            // The generic result is cast to EditText on assignment, so a view with this id of
            // another class throws ClassCastException here rather than at the null check.
            EditText edtComment = ViewBindings.findChildViewById(rootView, id);
            if (edtComment == null) {
                break missingId;
            }

            id = R.id.imgIcon;
            CircleImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.imgPopup;
            ImageView imgPopup = ViewBindings.findChildViewById(rootView, id);
            if (imgPopup == null) {
                break missingId;
            }

            id = R.id.llDeliveryDetails;
            LinearLayout llDeliveryDetails = ViewBindings.findChildViewById(rootView, id);
            if (llDeliveryDetails == null) {
                break missingId;
            }

            id = R.id.llMain;
            RelativeLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.llPickup;
            LinearLayout llPickup = ViewBindings.findChildViewById(rootView, id);
            if (llPickup == null) {
                break missingId;
            }

            id = R.id.ratingDriverRatingBar;
            AppCompatRatingBar ratingDriverRatingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingDriverRatingBar == null) {
                break missingId;
            }

            id = R.id.txtAction;
            TextView txtAction = ViewBindings.findChildViewById(rootView, id);
            if (txtAction == null) {
                break missingId;
            }

            id = R.id.txtClose;
            TextView txtClose = ViewBindings.findChildViewById(rootView, id);
            if (txtClose == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Casting the root requires the layout's top view to be a CardView; otherwise
            // ClassCastException is thrown even though every child was found.
            return new DialogRateServiceBinding((CardView) rootView, edtComment, imgIcon, imgPopup, llDeliveryDetails,
                    llMain, llPickup, ratingDriverRatingBar, txtAction, txtClose, txtTitle);
        }
        // getResourceName turns the numeric id into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
