/*
 * Binds popup_text_layout, whose whole tree is a single TextView, so bind needs no child lookups
 * and getRoot hands back that TextView directly.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvebex.littlecabrider.R;

public final class PopupTextLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PopupTextLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false supplies layout params only; attaching separately keeps the
    // returned root the TextView itself.
    View root = inflater.inflate(R.layout.popup_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextLayoutBinding bind(@NonNull View rootView) {
    // There are no child IDs to check, so this null test is the only failure path besides the
    // TextView cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopupTextLayoutBinding((TextView) rootView);
  }
}
