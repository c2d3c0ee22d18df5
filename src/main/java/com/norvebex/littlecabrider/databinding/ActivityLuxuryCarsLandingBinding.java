/*
 * Binds the activity_luxury_cars_landing layout to typed fields. Inflation passes the new root to
 * bind, which looks up each required child by id and fails on the first one missing. The root
 * doubles as both getRoot's value and the main field. A binding exists only when every looked-up
 * view was found, which is why every public field can be marked non-null.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ActivityLuxuryCarsLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ImageView imgLuxuryCarsLandingBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvCarGroups;

  @NonNull
  public final TextView textView53;

  private ActivityLuxuryCarsLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout9, @NonNull ImageView imgLuxuryCarsLandingBack,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rvCarGroups,
      @NonNull TextView textView53) {
    this.rootView = rootView;
    this.constraintLayout9 = constraintLayout9;
    this.imgLuxuryCarsLandingBack = imgLuxuryCarsLandingBack;
    this.main = main;
    this.rvCarGroups = rvCarGroups;
    this.textView53 = textView53;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLuxuryCarsLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuxuryCarsLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the decision with the caller: addView runs only
    // when attachToParent is true, while the parent still supplies layout parameters to the root.
    View root = inflater.inflate(R.layout.activity_luxury_cars_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuxuryCarsLandingBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // The id variable is updated before each search, so after any break it holds exactly the id
    // that failed. If constraintLayout9 and rvCarGroups were both absent, only constraintLayout9
    // is reported, because its lookup comes first.
    missingId: {
      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.imgLuxuryCarsLandingBack;
      ImageView imgLuxuryCarsLandingBack = ViewBindings.findChildViewById(rootView, id);
      if (imgLuxuryCarsLandingBack == null) {
        break missingId;
      }

      // main is the root view itself rather than a child, so this cast replaces a lookup and
      // cannot trigger the missing-id path.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rvCarGroups;
      RecyclerView rvCarGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvCarGroups == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      return new ActivityLuxuryCarsLandingBinding((ConstraintLayout) rootView, constraintLayout9,
          imgLuxuryCarsLandingBack, main, rvCarGroups, textView53);
    }
    // This line is reached only through a break, so id always holds a real id from the lookups
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
