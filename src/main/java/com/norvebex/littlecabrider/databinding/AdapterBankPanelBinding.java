/*
 * Binds the adapter_bank_panel layout to typed fields: an image, two nested LinearLayouts and a
 * text view under a LinearLayout root. inflate creates the tree and passes its root to bind. bind
 * finds the children by id in order and returns the binding, or throws with the first missing id's
 * name.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

/**
 * @noinspection ALL
 */
public final class AdapterBankPanelBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. It is never the same object as llPanel or
     * llPanelMenu, because bind searches only below the root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgPanelIcon;

    @NonNull
    public final LinearLayout llPanel;

    @NonNull
    public final LinearLayout llPanelMenu;

    @NonNull
    public final TextView txtPanelName;

    private AdapterBankPanelBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgPanelIcon, @NonNull LinearLayout llPanel,
            @NonNull LinearLayout llPanelMenu, @NonNull TextView txtPanelName) {
        this.rootView = rootView;
        this.imgPanelIcon = imgPanelIcon;
        this.llPanel = llPanel;
        this.llPanelMenu = llPanelMenu;
        this.txtPanelName = txtPanelName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterBankPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterBankPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The returned view is the inflated layout, never the parent, because attachToRoot is
        // false. The parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.adapter_bank_panel, parent, false);
        // Attaching needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterBankPanelBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // findChildViewById searches below rootView but not rootView itself, so each of these
            // ids must sit on a descendant.
            id = R.id.imgPanelIcon;
            ImageView imgPanelIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgPanelIcon == null) {
                break missingId;
            }

            id = R.id.llPanel;
            LinearLayout llPanel = ViewBindings.findChildViewById(rootView, id);
            if (llPanel == null) {
                break missingId;
            }

            id = R.id.llPanelMenu;
            LinearLayout llPanelMenu = ViewBindings.findChildViewById(rootView, id);
            if (llPanelMenu == null) {
                break missingId;
            }

            // Last check. Reaching the return below means all four children were found.
            id = R.id.txtPanelName;
            TextView txtPanelName = ViewBindings.findChildViewById(rootView, id);
            if (txtPanelName == null) {
                break missingId;
            }

            return new AdapterBankPanelBinding((LinearLayout) rootView, imgPanelIcon, llPanel,
                    llPanelMenu, txtPanelName);
        }
        // Names the missing id, e.g. one ending in id/llPanelMenu when only that view is absent,
        // and throws instead of returning a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
