/*
 * Gives typed access to the add home/work dialog layout, whose root is a RelativeLayout holding a
 * loading indicator, two images, two linear layouts and four Txt views. The inflate methods create
 * the layout and pass its root to bind. bind finds all nine children by id in a fixed order and
 * passes them to the private constructor. The first child it cannot find makes bind throw with
 * that child's resource name, so a returned instance has every field filled.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.wang.avi.AVLoadingIndicatorView;

public final class AddhomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A view from the AVLoadingIndicatorView library; it is found by id like the others and has no
   * special handling in this type.
   */
  @NonNull
  public final AVLoadingIndicatorView avSubmitting;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgWork;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llWork;

  @NonNull
  public final Txt txtDismiss;

  @NonNull
  public final Txt txtSubmit;

  @NonNull
  public final Txt txtSubmitting;

  @NonNull
  public final Txt txtTitle;

  /**
   * Takes the root and the nine children in the same order bind finds them; only bind calls it.
   */
  private AddhomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView avSubmitting, @NonNull ImageView imgHome,
      @NonNull ImageView imgWork, @NonNull LinearLayout llHome, @NonNull LinearLayout llWork,
      @NonNull Txt txtDismiss, @NonNull Txt txtSubmit, @NonNull Txt txtSubmitting,
      @NonNull Txt txtTitle) {
    this.rootView = rootView;
    this.avSubmitting = avSubmitting;
    this.imgHome = imgHome;
    this.imgWork = imgWork;
    this.llHome = llHome;
    this.llWork = llWork;
    this.txtDismiss = txtDismiss;
    this.txtSubmit = txtSubmit;
    this.txtSubmitting = txtSubmitting;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddhomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddhomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params, with attach false, so the attaching step is
    // left to the branch below.
    View root = inflater.inflate(R.layout.addhome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddhomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avSubmitting;
      AVLoadingIndicatorView avSubmitting = ViewBindings.findChildViewById(rootView, id);
      if (avSubmitting == null) {
        break missingId;
      }

      id = R.id.imgHome;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.imgWork;
      ImageView imgWork = ViewBindings.findChildViewById(rootView, id);
      if (imgWork == null) {
        break missingId;
      }

      id = R.id.llHome;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.llWork;
      LinearLayout llWork = ViewBindings.findChildViewById(rootView, id);
      if (llWork == null) {
        break missingId;
      }

      id = R.id.txtDismiss;
      // The lookup's generic return takes its type from this variable, so a view with this id that
      // is not a Txt fails with a ClassCastException, not with the missing-view exception.
      Txt txtDismiss = ViewBindings.findChildViewById(rootView, id);
      if (txtDismiss == null) {
        break missingId;
      }

      id = R.id.txtSubmit;
      Txt txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      id = R.id.txtSubmitting;
      Txt txtSubmitting = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmitting == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      Txt txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Unlike the other layouts here, no field holds the root except the private one; the root is
      // reached only through getRoot.
      return new AddhomeBinding((RelativeLayout) rootView, avSubmitting, imgHome, imgWork, llHome,
          llWork, txtDismiss, txtSubmit, txtSubmitting, txtTitle);
    }
    // Reached only through a break, when id holds the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
