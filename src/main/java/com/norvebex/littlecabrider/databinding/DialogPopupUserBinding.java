/*
 * Gives typed, non-null references to the views of the dialog_popup_user layout, whose root is a
 * CardView. Both inflate methods end in bind. bind resolves seven child views by id and stops at
 * the first one missing, throwing with its resource name; otherwise it builds the binding through
 * the private constructor. cardRestaurants is not searched for at all but taken from the root
 * itself, so it is the same CardView that getRoot returns.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

import de.hdodenhof.circleimageview.CircleImageView;

/** View binding for {@code dialog_popup_user.xml}. */
public final class DialogPopupUserBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cardRestaurants;

    @NonNull
    public final CircleImageView imgIcon;

    @NonNull
    public final LinearLayout llDoctor;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView txtAction;

    @NonNull
    public final TextView txtClose;

    @NonNull
    public final TextView txtDescription;

    @NonNull
    public final TextView txtTitle;

    /**
     * Only bind calls this, after every lookup succeeded, and it passes the root twice: as
     * rootView and as cardRestaurants.
     */
    private DialogPopupUserBinding(@NonNull CardView rootView, @NonNull CardView cardRestaurants,
            @NonNull CircleImageView imgIcon, @NonNull LinearLayout llDoctor, @NonNull LinearLayout llItem,
            @NonNull TextView txtAction, @NonNull TextView txtClose, @NonNull TextView txtDescription,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.cardRestaurants = cardRestaurants;
        this.imgIcon = imgIcon;
        this.llDoctor = llDoctor;
        this.llItem = llItem;
        this.txtAction = txtAction;
        this.txtClose = txtClose;
        this.txtDescription = txtDescription;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the inflated root gets no layout parameters from one.
     */
    @NonNull
    public static DialogPopupUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches, so bind always receives the inflated root itself; when
     * attachToParent is true the view is added here, which needs a non-null parent.
     */
    @NonNull
    public static DialogPopupUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_popup_user, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogPopupUserBinding bind(@NonNull View rootView) {
        // Holds the id being searched, so the throw can name the one that failed.
        int id;
        missingId: {
            // Taken from the root directly because ViewBindings.findChildViewById searches only
            // the root's children, not the root. This cast throws ClassCastException at once if
            // the root is not a CardView, before any lookup runs.
            CardView cardRestaurants = (CardView) rootView;

            // The remaining lookups run in this order and stop at the first null; for example, if
            // imgIcon is present but llDoctor is missing, id is left at R.id.llDoctor.
            id = R.id.imgIcon;
            CircleImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.llDoctor;
            LinearLayout llDoctor = ViewBindings.findChildViewById(rootView, id);
            if (llDoctor == null) {
                break missingId;
            }

            id = R.id.llItem;
            LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
            if (llItem == null) {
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

            id = R.id.txtDescription;
            TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root is cast again here; since cardRestaurants came from the same cast, both
            // constructor arguments refer to one view.
            return new DialogPopupUserBinding((CardView) rootView, cardRestaurants, imgIcon, llDoctor, llItem, txtAction,
                    txtClose, txtDescription, txtTitle);
        }
        // Reached only through a break; the resource name of the failing id becomes the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
