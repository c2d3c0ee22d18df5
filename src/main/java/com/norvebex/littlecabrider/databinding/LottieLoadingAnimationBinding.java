/*
 * Binds the lottie_loading_animation layout, exposing its LinearLayout root and a single
 * LottieAnimationView. inflate builds the tree and calls bind, which finds the animation view and
 * constructs the binding, or throws if that view is absent.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvebex.littlecabrider.R;

public final class LottieLoadingAnimationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Non-null once constructed, because bind never creates a binding without it.
     */
    @NonNull
    public final LottieAnimationView lottieAnimation;

    private LottieLoadingAnimationBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView lottieAnimation) {
        this.rootView = rootView;
        this.lottieAnimation = lottieAnimation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieLoadingAnimationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieLoadingAnimationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that root is the layout's own top view; parent only feeds layout
        // parameters.
        View root = inflater.inflate(R.layout.lottie_loading_animation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieLoadingAnimationBinding bind(@NonNull View rootView) {
        // On a missing child view, break out and report its resource name.
        int id;
        // With a single lookup, a break always means R.id.lottieAnimation was not found, and that
        // is the name reported.
        missingId: {
            id = R.id.lottieAnimation;
            // A child with this id that is not a LottieAnimationView throws ClassCastException at
            // this assignment.
            LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimation == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new LottieLoadingAnimationBinding((LinearLayout) rootView, lottieAnimation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
