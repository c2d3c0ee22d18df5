/*
 * Gives typed access to a layout whose root is a LinearLayout containing one required ListView.
 * Both inflate overloads funnel into bind, which looks the list up among the root's descendants
 * and throws if it is absent, so the public field is set on every built instance.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class FragmentTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView llPersonalPromos;

  private FragmentTwoBinding(@NonNull LinearLayout rootView, @NonNull ListView llPersonalPromos) {
    this.rootView = rootView;
    this.llPersonalPromos = llPersonalPromos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps parent's layout parameters on the root without adding it; adding
    // is left to the next step and happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llPersonalPromos;
      ListView llPersonalPromos = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalPromos == null) {
        break missingId;
      }

      // A root other than LinearLayout fails this cast even after the list view was found.
      return new FragmentTwoBinding((LinearLayout) rootView, llPersonalPromos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
