/*
 * Gives typed access to the activity_staff_advance layout. inflate loads the layout and passes its
 * root to bind, which finds the apply button and the included toolbar, wraps the toolbar in its
 * own binding, and throws naming the first id it cannot find.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

/**
 * Holds the views of activity_staff_advance: the included search toolbar and the apply button.
 */
public final class ActivityStaffAdvanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApplyAdvance;

  @NonNull
  public final MyToolbarSearchBinding tlbStaffAttendance;

  private ActivityStaffAdvanceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApplyAdvance, @NonNull MyToolbarSearchBinding tlbStaffAttendance) {
    this.rootView = rootView;
    this.btnApplyAdvance = btnApplyAdvance;
    this.tlbStaffAttendance = tlbStaffAttendance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaffAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaffAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, in which
    // case parent must not be null.
    View root = inflater.inflate(R.layout.activity_staff_advance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaffAdvanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so that a break leaves it on the view that was missing.
      id = R.id.btnApplyAdvance;
      Button btnApplyAdvance = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyAdvance == null) {
        break missingId;
      }

      id = R.id.tlbStaffAttendance;
      // The toolbar is looked up as a plain View because it is an included layout with its own
      // binding.
      View tlbStaffAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tlbStaffAttendance == null) {
        break missingId;
      }
      // The included view is handed to MyToolbarSearchBinding.bind, and its children are reached
      // through that nested binding.
      MyToolbarSearchBinding binding_tlbStaffAttendance = MyToolbarSearchBinding.bind(tlbStaffAttendance);

      // Casting assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityStaffAdvanceBinding((LinearLayout) rootView, btnApplyAdvance,
          binding_tlbStaffAttendance);
    }
    // Converts the failing numeric id to its resource name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
