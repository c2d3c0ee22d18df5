/*
 * Holds typed references to the views of the activity_tf layout, whose root is a
 * CoordinatorLayout. The inflate methods produce the root and pass it to bind, which looks up 11
 * children by id in a fixed order, takes the root itself for the coordinatorLayout field, and only
 * then calls the private constructor. A missing child stops the lookups and raises a
 * NullPointerException naming the first absent id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.TxtSemiBold;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityTfBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avi3;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root rather than by
   * searching for a child, so it can never be the cause of a missing-view failure.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgDrawer;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final LinearLayout llDriverArrived;

  @NonNull
  public final LinearLayout llDriverOnTheWay;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final RelativeLayout llHeader;

  @NonNull
  public final LinearLayout llLoadingTripDetails;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llTripDetails;

  @NonNull
  public final TxtSemiBold txtMessage;

  /**
   * Called only from bind, which passes the root twice, once as rootView and once as
   * coordinatorLayout.
   */
  private ActivityTfBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AVLoadingIndicatorView avi3, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView imgDrawer, @NonNull ImageView imgMessage,
      @NonNull LinearLayout llDriverArrived, @NonNull LinearLayout llDriverOnTheWay,
      @NonNull LinearLayout llFooter, @NonNull RelativeLayout llHeader,
      @NonNull LinearLayout llLoadingTripDetails, @NonNull LinearLayout llMessage,
      @NonNull LinearLayout llTripDetails, @NonNull TxtSemiBold txtMessage) {
    this.rootView = rootView;
    this.avi3 = avi3;
    this.coordinatorLayout = coordinatorLayout;
    this.imgDrawer = imgDrawer;
    this.imgMessage = imgMessage;
    this.llDriverArrived = llDriverArrived;
    this.llDriverOnTheWay = llDriverOnTheWay;
    this.llFooter = llFooter;
    this.llHeader = llHeader;
    this.llLoadingTripDetails = llLoadingTripDetails;
    this.llMessage = llMessage;
    this.llTripDetails = llTripDetails;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own CoordinatorLayout; with true, inflate
    // would return parent and bind's casts would apply to parent. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_tf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTfBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.avi3;
      AVLoadingIndicatorView avi3 = ViewBindings.findChildViewById(rootView, id);
      if (avi3 == null) {
        break missingId;
      }

      // The root is cast here, after the avi3 lookup, so a root that is not a CoordinatorLayout
      // throws ClassCastException only once avi3 has been found; if avi3 is missing, the
      // NullPointerException for it comes first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // Remaining lookups follow field order; for example, if imgMessage and txtMessage were both
      // absent, id holds R.id.imgMessage at the break and txtMessage is never looked up.
      id = R.id.imgDrawer;
      ImageView imgDrawer = ViewBindings.findChildViewById(rootView, id);
      if (imgDrawer == null) {
        break missingId;
      }

      id = R.id.imgMessage;
      ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.llDriverArrived;
      LinearLayout llDriverArrived = ViewBindings.findChildViewById(rootView, id);
      if (llDriverArrived == null) {
        break missingId;
      }

      id = R.id.llDriverOnTheWay;
      LinearLayout llDriverOnTheWay = ViewBindings.findChildViewById(rootView, id);
      if (llDriverOnTheWay == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llHeader;
      RelativeLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llLoadingTripDetails;
      LinearLayout llLoadingTripDetails = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingTripDetails == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llTripDetails;
      LinearLayout llTripDetails = ViewBindings.findChildViewById(rootView, id);
      if (llTripDetails == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TxtSemiBold txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // This second cast of rootView yields the same object as the coordinatorLayout local, so
      // both fields of the new instance point at one view.
      return new ActivityTfBinding((CoordinatorLayout) rootView, avi3, coordinatorLayout, imgDrawer,
          imgMessage, llDriverArrived, llDriverOnTheWay, llFooter, llHeader, llLoadingTripDetails,
          llMessage, llTripDetails, txtMessage);
    }
    // Reached only after a break; getResourceName maps the stored id to its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
