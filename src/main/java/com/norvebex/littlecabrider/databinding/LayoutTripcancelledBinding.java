/*
 * Binds the layout_tripcancelled view tree, whose root must be a RelativeLayout, to three required
 * child views: avi, llRequest and txtRequest. The inflate overloads create the tree and pass its
 * root to bind. bind looks up each view in that order and either returns the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.wang.avi.AVLoadingIndicatorView;

public final class LayoutTripcancelledBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final LinearLayout llRequest;

  /**
   * Typed as the app's own Txt class, so the element with this id in the layout must be a Txt or a
   * subclass of it, or the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final Txt txtRequest;

  private LayoutTripcancelledBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView avi, @NonNull LinearLayout llRequest, @NonNull Txt txtRequest) {
    this.rootView = rootView;
    this.avi = avi;
    this.llRequest = llRequest;
    this.txtRequest = txtRequest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTripcancelledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTripcancelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; with attachToParent set to true, the parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_tripcancelled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTripcancelledBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so after a break it names the absent view. With avi
    // missing, the message reports the avi id even if the other two views are also missing.
    missingId: {
      id = R.id.avi;
      AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.llRequest;
      LinearLayout llRequest = ViewBindings.findChildViewById(rootView, id);
      if (llRequest == null) {
        break missingId;
      }

      id = R.id.txtRequest;
      Txt txtRequest = ViewBindings.findChildViewById(rootView, id);
      if (txtRequest == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast fails with a ClassCastException if
      // bind was given a root that is not a RelativeLayout.
      return new LayoutTripcancelledBinding((RelativeLayout) rootView, avi, llRequest, txtRequest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
