/*
 * Binds the camera screen's layout under a ConstraintLayout root: a CameraX PreviewView, rotate
 * and torch images, a proceed container and a capture text view. inflate builds the tree from
 * R.layout.activity_camera, and bind resolves the five children in a fixed order. It returns a
 * binding only if every child is present. On the first missing id it throws a NullPointerException
 * naming that id, so no field of a built binding is null.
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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ActivityCameraBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PreviewView camera;

    @NonNull
    public final ImageView imgRotate;

    @NonNull
    public final LinearLayout llProceed;

    /**
     * Typed ImageView. The generic lookup in bind is assigned to this type, so a view of an
     * unrelated class at this id fails with ClassCastException during bind.
     */
    @NonNull
    public final ImageView llTorch;

    @NonNull
    public final TextView txtCapture;

    /**
     * Private, so it is reached only from bind, after all five lookups have succeeded.
     */
    private ActivityCameraBinding(@NonNull ConstraintLayout rootView, @NonNull PreviewView camera,
                                  @NonNull ImageView imgRotate, @NonNull LinearLayout llProceed,
                                  @NonNull ImageView llTorch, @NonNull TextView txtCapture) {
        this.rootView = rootView;
        this.camera = camera;
        this.imgRotate = imgRotate;
        this.llProceed = llProceed;
        this.llTorch = llTorch;
        this.txtCapture = txtCapture;
    }

    /**
     * Returns the ConstraintLayout root, the view to add to a window or container. The same
     * instance is returned on every call.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. When attachToParent is set, attaching happens
        // here before bind, so a missing view still leaves the root added to parent.
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        // parent may be null only when attachToParent is false. Otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Each break leaves id holding the view just searched. If llProceed is missing, camera and
        // imgRotate have been found, id holds R.id.llProceed, and llTorch and txtCapture are never
        // looked up.
        missingId: {
            id = R.id.camera;
            PreviewView camera = ViewBindings.findChildViewById(rootView, id);
            if (camera == null) {
                break missingId;
            }

            id = R.id.imgRotate;
            ImageView imgRotate = ViewBindings.findChildViewById(rootView, id);
            if (imgRotate == null) {
                break missingId;
            }

            id = R.id.llProceed;
            LinearLayout llProceed = ViewBindings.findChildViewById(rootView, id);
            if (llProceed == null) {
                break missingId;
            }

            id = R.id.llTorch;
            ImageView llTorch = ViewBindings.findChildViewById(rootView, id);
            if (llTorch == null) {
                break missingId;
            }

            id = R.id.txtCapture;
            TextView txtCapture = ViewBindings.findChildViewById(rootView, id);
            if (txtCapture == null) {
                break missingId;
            }

            // Reached only when all five lookups return non-null. The root must be a
            // ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityCameraBinding((ConstraintLayout) rootView, camera, imgRotate, llProceed, llTorch,
                    txtCapture);
        }
        // Resolves the failing id to its resource name, so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
