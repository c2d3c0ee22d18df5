/*
 * Binds the card_payment_auth layout, whose LinearLayout root holds a close image, a title and a
 * WebView, to final fields. inflate produces the root detached and optionally adds it to a parent
 * before calling bind. bind requires all three ids below the root and throws naming the first one
 * absent.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class CardPaymentAuthBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final TextView txtTitle;

    /**
     * Bound from the resource id wv_card_auth, whose spelling differs from the field name; match
     * on that id when comparing against the layout file.
     */
    @NonNull
    public final WebView wvCardAuth;

    private CardPaymentAuthBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
            @NonNull TextView txtTitle, @NonNull WebView wvCardAuth) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.txtTitle = txtTitle;
        this.wvCardAuth = wvCardAuth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardPaymentAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardPaymentAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation returns the layout root itself, which bind casts to LinearLayout; a
        // true attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.card_payment_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardPaymentAuthBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.wv_card_auth;
            WebView wvCardAuth = ViewBindings.findChildViewById(rootView, id);
            if (wvCardAuth == null) {
                break missingId;
            }

            // Reached only after imgClose, txtTitle and wvCardAuth were all found below the root.
            return new CardPaymentAuthBinding((LinearLayout) rootView, imgClose, txtTitle, wvCardAuth);
        }
        // For example, with the WebView id absent, the message names wv_card_auth, since the two
        // earlier lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
