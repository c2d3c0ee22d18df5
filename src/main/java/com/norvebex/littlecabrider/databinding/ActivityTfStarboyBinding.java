/*
 * Binds the views of the activity_tf_starboy layout to typed final fields, so screen code avoids
 * repeated lookups. The inflate methods build the view tree and hand it to bind. bind can also be
 * called directly on a tree inflated elsewhere. bind resolves fifteen children in a fixed order
 * and then either builds the binding with all of them or throws, so a returned instance never has
 * a null field. The root must be a CoordinatorLayout, and that one object backs both getRoot and
 * the coordinatorLayout field.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.TxtSemiBold;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityTfStarboyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avi3;

  @NonNull
  public final CardView cardTripDetails;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgDrawer;

  @NonNull
  public final CircleImageView imgDriverLarge;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final LinearLayout llDriverArrived;

  @NonNull
  public final LinearLayout llDriverOnTheWay;

  @NonNull
  public final LinearLayout llEBikeStarted;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final RelativeLayout llHeader;

  @NonNull
  public final LinearLayout llLoadingTripDetails;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llTripButtons;

  @NonNull
  public final LinearLayout llTripDetails;

  @NonNull
  public final TxtSemiBold txtMessage;

  private ActivityTfStarboyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AVLoadingIndicatorView avi3, @NonNull CardView cardTripDetails,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imgDrawer,
      @NonNull CircleImageView imgDriverLarge, @NonNull ImageView imgMessage,
      @NonNull LinearLayout llDriverArrived, @NonNull LinearLayout llDriverOnTheWay,
      @NonNull LinearLayout llEBikeStarted, @NonNull LinearLayout llFooter,
      @NonNull RelativeLayout llHeader, @NonNull LinearLayout llLoadingTripDetails,
      @NonNull LinearLayout llMessage, @NonNull LinearLayout llTripButtons,
      @NonNull LinearLayout llTripDetails, @NonNull TxtSemiBold txtMessage) {
    this.rootView = rootView;
    this.avi3 = avi3;
    this.cardTripDetails = cardTripDetails;
    this.coordinatorLayout = coordinatorLayout;
    this.imgDrawer = imgDrawer;
    this.imgDriverLarge = imgDriverLarge;
    this.imgMessage = imgMessage;
    this.llDriverArrived = llDriverArrived;
    this.llDriverOnTheWay = llDriverOnTheWay;
    this.llEBikeStarted = llEBikeStarted;
    this.llFooter = llFooter;
    this.llHeader = llHeader;
    this.llLoadingTripDetails = llLoadingTripDetails;
    this.llMessage = llMessage;
    this.llTripButtons = llTripButtons;
    this.llTripDetails = llTripDetails;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTfStarboyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are derived from a container and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTfStarboyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. That way parent is used only to build layout params, and
    // inflate returns the layout's own root rather than the parent. Attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_tf_starboy, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTfStarboyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for every failed lookup. Any break skips the
    // constructor and falls to the error path with id still naming the view that was missing.
    // Because lookups run top to bottom, only the first missing view is reported.
    missingId: {
      id = R.id.avi3;
      // The generic result is cast to the field type on assignment, so a view of another class
      // carrying this id fails with ClassCastException rather than a missing-view error.
      AVLoadingIndicatorView avi3 = ViewBindings.findChildViewById(rootView, id);
      if (avi3 == null) {
        break missingId;
      }

      id = R.id.cardTripDetails;
      CardView cardTripDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardTripDetails == null) {
        break missingId;
      }

      // The root itself is the coordinatorLayout view, so it is cast instead of searched for. A
      // root of any other class fails here with ClassCastException, after the first two lookups
      // but before the rest.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.imgDrawer;
      ImageView imgDrawer = ViewBindings.findChildViewById(rootView, id);
      if (imgDrawer == null) {
        break missingId;
      }

      id = R.id.imgDriverLarge;
      CircleImageView imgDriverLarge = ViewBindings.findChildViewById(rootView, id);
      if (imgDriverLarge == null) {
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

      id = R.id.llEBikeStarted;
      LinearLayout llEBikeStarted = ViewBindings.findChildViewById(rootView, id);
      if (llEBikeStarted == null) {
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

      id = R.id.llTripButtons;
      LinearLayout llTripButtons = ViewBindings.findChildViewById(rootView, id);
      if (llTripButtons == null) {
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

      // Reached only when all fifteen lookups succeeded.
      return new ActivityTfStarboyBinding((CoordinatorLayout) rootView, avi3, cardTripDetails,
          coordinatorLayout, imgDrawer, imgDriverLarge, imgMessage, llDriverArrived,
          llDriverOnTheWay, llEBikeStarted, llFooter, llHeader, llLoadingTripDetails, llMessage,
          llTripButtons, llTripDetails, txtMessage);
    }
    // Turns the numeric id into its full resource name for the message. For example, a tree
    // without avi3 yields text ending in com.norvebex.littlecabrider:id/avi3.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception instead of a partly filled object, so callers
    // never handle null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
