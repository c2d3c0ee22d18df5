/*
 * Binds R.layout.banks into three LinearLayout children looked up by id, plus the root. The root
 * is exposed both through getRoot() and as progressLayout. bind returns an instance only when all
 * three lookups succeed; otherwise it throws naming the missing id.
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

import com.norvebex.littlecabrider.R;

public final class BanksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFamily;

  @NonNull
  public final LinearLayout llKCB;

  @NonNull
  public final LinearLayout llNIC;

  /**
   * Same object as rootView, not a separate child; bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout progressLayout;

  private BanksBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFamily,
      @NonNull LinearLayout llKCB, @NonNull LinearLayout llNIC,
      @NonNull LinearLayout progressLayout) {
    this.rootView = rootView;
    this.llFamily = llFamily;
    this.llKCB = llKCB;
    this.llNIC = llNIC;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BanksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.banks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BanksBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block: lookups run as llFamily, llKCB, then llNIC. If both llKCB and llNIC are
    // missing, only llKCB is named.
    missingId: {
      id = R.id.llFamily;
      LinearLayout llFamily = ViewBindings.findChildViewById(rootView, id);
      if (llFamily == null) {
        break missingId;
      }

      id = R.id.llKCB;
      LinearLayout llKCB = ViewBindings.findChildViewById(rootView, id);
      if (llKCB == null) {
        break missingId;
      }

      id = R.id.llNIC;
      LinearLayout llNIC = ViewBindings.findChildViewById(rootView, id);
      if (llNIC == null) {
        break missingId;
      }

      // The root is cast rather than looked up, with no null check. A root that is not a
      // LinearLayout throws a ClassCastException here.
      LinearLayout progressLayout = (LinearLayout) rootView;

      // rootView is cast a second time for the root argument, so getRoot() and progressLayout
      // refer to the same object.
      return new BanksBinding((LinearLayout) rootView, llFamily, llKCB, llNIC, progressLayout);
    }
    // id holds whichever of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
