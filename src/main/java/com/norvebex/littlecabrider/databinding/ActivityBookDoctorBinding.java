/*
 * Gives typed access to the LinearLayout root of activity_book_doctor; there are no child fields,
 * so binding means a null check and a cast.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvebex.littlecabrider.R;

public final class ActivityBookDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityBookDoctorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the view is added separately, so bind always
    // gets the layout root.
    View root = inflater.inflate(R.layout.activity_book_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookDoctorBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so the check throws NullPointerException
    // with message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than LinearLayout throws ClassCastException.
    return new ActivityBookDoctorBinding((LinearLayout) rootView);
  }
}
