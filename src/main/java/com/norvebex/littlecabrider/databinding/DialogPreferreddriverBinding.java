/*
 * Binds the dialog_preferreddriver layout, whose root is a RelativeLayout, to three typed fields:
 * a ListView and two text views of the project's TxtBold and TxtSemiBold types. bind looks them up
 * in order and throws, naming the first missing id. Both inflate methods finish by calling bind on
 * the inflated root.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.TxtBold;
import com.norvebex.littlecabrider.utils.TxtSemiBold;

/** View binding for {@code dialog_preferreddriver.xml}. */
public final class DialogPreferreddriverBinding implements ViewBinding {
    /**
     * Returned, typed as RelativeLayout, by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ListView listViewPickDriver;

    /**
     * Declared as TxtBold; bind's generic lookup is cast to this type on assignment, so a view
     * with this id of another class fails there with ClassCastException.
     */
    @NonNull
    public final TxtBold txtDismiss;

    @NonNull
    public final TxtSemiBold txtTitle;

    /**
     * Private; only bind creates instances, after all three lookups returned non-null.
     */
    private DialogPreferreddriverBinding(@NonNull RelativeLayout rootView, @NonNull ListView listViewPickDriver,
            @NonNull TxtBold txtDismiss, @NonNull TxtSemiBold txtTitle) {
        this.rootView = rootView;
        this.listViewPickDriver = listViewPickDriver;
        this.txtDismiss = txtDismiss;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPreferreddriverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false so that bind gets the inflated root; attaching then happens
     * through addView, which needs a non-null parent.
     */
    @NonNull
    public static DialogPreferreddriverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_preferreddriver, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogPreferreddriverBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the throw reports the id that was missing.
        int id;
        missingId: {
            id = R.id.listViewPickDriver;
            ListView listViewPickDriver = ViewBindings.findChildViewById(rootView, id);
            if (listViewPickDriver == null) {
                break missingId;
            }

            id = R.id.txtDismiss;
            TxtBold txtDismiss = ViewBindings.findChildViewById(rootView, id);
            if (txtDismiss == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TxtSemiBold txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Requires a RelativeLayout root; any other root type throws ClassCastException.
            return new DialogPreferreddriverBinding((RelativeLayout) rootView, listViewPickDriver, txtDismiss, txtTitle);
        }
        // For example, if listViewPickDriver and txtDismiss are found but txtTitle is not, id is
        // R.id.txtTitle and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
