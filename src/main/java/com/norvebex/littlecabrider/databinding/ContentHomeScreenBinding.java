/*
 * Wraps the content_home_screen layout, whose root is itself the only bound view. bind does no
 * child lookups and stores the root twice, as rootView and as contentHomeScreen, so both fields
 * refer to the same RelativeLayout.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvebex.littlecabrider.R;

public final class ContentHomeScreenBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the very object getRoot returns, not to a separate child view.
     */
    @NonNull
    public final RelativeLayout contentHomeScreen;

    private ContentHomeScreenBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentHomeScreen) {
        this.rootView = rootView;
        this.contentHomeScreen = contentHomeScreen;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentHomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so bind receives the layout root, not the parent; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.content_home_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentHomeScreenBinding bind(@NonNull View rootView) {
        // With no lookups there is no missing-id path, so a null root is rejected explicitly. A
        // root of another type still fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RelativeLayout contentHomeScreen = (RelativeLayout) rootView;

        return new ContentHomeScreenBinding((RelativeLayout) rootView, contentHomeScreen);
    }
}
