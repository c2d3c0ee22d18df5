/*
 * Wraps one inflated adapter_goals layout, handing out its RelativeLayout root and three child
 * views as final typed fields. Both inflate methods end in bind, which finds all three children
 * before the private constructor runs and otherwise throws with the absent view's resource name,
 * so every instance holds real views.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class AdapterGoalsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardViewGoals;

    @NonNull
    public final TextView txtGoalName;

    @NonNull
    public final TextView txtGoalTarget;

    /**
     * Only bind calls this, so no argument is null.
     */
    private AdapterGoalsBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardViewGoals,
            @NonNull TextView txtGoalName, @NonNull TextView txtGoalTarget) {
        this.rootView = rootView;
        this.cardViewGoals = cardViewGoals;
        this.txtGoalName = txtGoalName;
        this.txtGoalTarget = txtGoalTarget;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterGoalsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's XML layout attributes yield no LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterGoalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always false here, so the inflated root rather than the parent comes back;
        // attachToParent then adds it by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_goals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterGoalsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.cardViewGoals;
            // A view with this id that is not a CardView throws ClassCastException on assignment.
            CardView cardViewGoals = ViewBindings.findChildViewById(rootView, id);
            if (cardViewGoals == null) {
                break missingId;
            }

            id = R.id.txtGoalName;
            TextView txtGoalName = ViewBindings.findChildViewById(rootView, id);
            if (txtGoalName == null) {
                break missingId;
            }

            id = R.id.txtGoalTarget;
            TextView txtGoalTarget = ViewBindings.findChildViewById(rootView, id);
            if (txtGoalTarget == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a RelativeLayout.
            return new AdapterGoalsBinding((RelativeLayout) rootView, cardViewGoals, txtGoalName, txtGoalTarget);
        }
        // If cardViewGoals exists but txtGoalName does not, id still holds txtGoalName's id, and
        // that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
