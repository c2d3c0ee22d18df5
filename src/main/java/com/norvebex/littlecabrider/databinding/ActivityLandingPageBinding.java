/*
 * Binds the activity_landing_page layout, rooted at a ConstraintLayout, to one holder with a field
 * for each of thirteen child views: four ConstraintLayouts, six ImageViews and three TextViews.
 * inflate builds the tree from the layout and passes its root to bind. bind finds every child by
 * id in a fixed order and builds the holder only when all are present. The first absent child ends
 * the search and raises a NullPointerException naming its resource, so no partly filled holder is
 * ever returned. Fields are final and set once, so a holder keeps pointing at the same views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ActivityLandingPageBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the view bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHistoryLogistics;

  @NonNull
  public final ConstraintLayout clMyBidsLogistics;

  @NonNull
  public final ConstraintLayout clRequestDeliveryLogistics;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imgLogisticsBack;

  @NonNull
  public final TextView txtHistoryLogistics;

  @NonNull
  public final TextView txtMyBidsLogistics;

  @NonNull
  public final TextView txtRequestDeliveryLogistics;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityLandingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHistoryLogistics,
      @NonNull ConstraintLayout clMyBidsLogistics,
      @NonNull ConstraintLayout clRequestDeliveryLogistics,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView12,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imageView7, @NonNull ImageView imgLogisticsBack,
      @NonNull TextView txtHistoryLogistics, @NonNull TextView txtMyBidsLogistics,
      @NonNull TextView txtRequestDeliveryLogistics) {
    this.rootView = rootView;
    this.clHistoryLogistics = clHistoryLogistics;
    this.clMyBidsLogistics = clMyBidsLogistics;
    this.clRequestDeliveryLogistics = clRequestDeliveryLogistics;
    this.constraintLayout2 = constraintLayout2;
    this.imageView12 = imageView12;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.imgLogisticsBack = imgLogisticsBack;
    this.txtHistoryLogistics = txtHistoryLogistics;
    this.txtMyBidsLogistics = txtMyBidsLogistics;
    this.txtRequestDeliveryLogistics = txtRequestDeliveryLogistics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's layout params. Attaching happens in the
    // next step, so bind still receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingPageBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The labeled block stands in for a chain of nested ifs. Any break skips the return and falls
    // through to the throw with id set to the view that failed.
    missingId: {
      id = R.id.clHistoryLogistics;
      // findChildViewById searches inside the root's children, not the root itself, so a view
      // nested at any depth below the root is found.
      ConstraintLayout clHistoryLogistics = ViewBindings.findChildViewById(rootView, id);
      if (clHistoryLogistics == null) {
        break missingId;
      }

      id = R.id.clMyBidsLogistics;
      ConstraintLayout clMyBidsLogistics = ViewBindings.findChildViewById(rootView, id);
      if (clMyBidsLogistics == null) {
        break missingId;
      }

      id = R.id.clRequestDeliveryLogistics;
      ConstraintLayout clRequestDeliveryLogistics = ViewBindings.findChildViewById(rootView, id);
      if (clRequestDeliveryLogistics == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imgLogisticsBack;
      ImageView imgLogisticsBack = ViewBindings.findChildViewById(rootView, id);
      if (imgLogisticsBack == null) {
        break missingId;
      }

      id = R.id.txtHistoryLogistics;
      TextView txtHistoryLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryLogistics == null) {
        break missingId;
      }

      id = R.id.txtMyBidsLogistics;
      TextView txtMyBidsLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtMyBidsLogistics == null) {
        break missingId;
      }

      id = R.id.txtRequestDeliveryLogistics;
      TextView txtRequestDeliveryLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestDeliveryLogistics == null) {
        break missingId;
      }

      // Here the root is cast for the first time. bind never checks its type beforehand, so a root
      // that is not a ConstraintLayout fails only at this point, with ClassCastException, after
      // all thirteen lookups succeeded.
      return new ActivityLandingPageBinding((ConstraintLayout) rootView, clHistoryLogistics,
          clMyBidsLogistics, clRequestDeliveryLogistics, constraintLayout2, imageView12, imageView3,
          imageView4, imageView5, imageView7, imgLogisticsBack, txtHistoryLogistics,
          txtMyBidsLogistics, txtRequestDeliveryLogistics);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
