/*
 * Wraps the root of R.layout.activity_new_hs, which exposes no child views, so bind only checks
 * and stores the root; inflate builds the layout and passes it to bind.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvebex.littlecabrider.R;

@SuppressWarnings("all")
public final class ActivityNewHsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityNewHsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewHsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewHsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_hs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewHsBinding bind(@NonNull View rootView) {
    // The explicit check enforces the @NonNull contract at run time, so a null root fails here
    // with the message rootView rather than later in a getRoot caller.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityNewHsBinding(rootView);
  }
}
