/*
 * Binds the activity_tf_starboy_food layout: twelve children found by id plus the
 * CoordinatorLayout root, which doubles as the coordinatorLayout field. inflate creates the tree
 * and delegates to bind. bind checks each child in turn and either returns a binding with every
 * field set or throws naming the first absent view. The class holds plain references only, so any
 * state or listeners on those views are managed by the code that owns the binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityTfStarboyFoodBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avi3;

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
   * Private, so bind is the only way to create an instance. That guarantees every argument passed
   * here was checked for null first.
   */
  private ActivityTfStarboyFoodBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AVLoadingIndicatorView avi3, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView imgDrawer, @NonNull CircleImageView imgDriverLarge,
      @NonNull ImageView imgMessage, @NonNull LinearLayout llDriverArrived,
      @NonNull LinearLayout llDriverOnTheWay, @NonNull LinearLayout llFooter,
      @NonNull RelativeLayout llHeader, @NonNull LinearLayout llLoadingTripDetails,
      @NonNull LinearLayout llMessage, @NonNull LinearLayout llTripDetails,
      @NonNull TxtSemiBold txtMessage) {
    this.rootView = rootView;
    this.avi3 = avi3;
    this.coordinatorLayout = coordinatorLayout;
    this.imgDrawer = imgDrawer;
    this.imgDriverLarge = imgDriverLarge;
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
  public static ActivityTfStarboyFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root gets no container-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTfStarboyFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root, which
    // bind needs. With true, inflate would return parent instead and the casts in bind would be
    // applied to the wrong view.
    View root = inflater.inflate(R.layout.activity_tf_starboy_food, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTfStarboyFoodBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed null check breaks out of this block to the error path, with id set to the view
    // being sought. Checks run in the order written, so a tree missing both imgDrawer and
    // txtMessage reports imgDrawer.
    missingId: {
      id = R.id.avi3;
      // The result is cast to AVLoadingIndicatorView on assignment, so a different view class
      // under this id raises ClassCastException instead of the missing-view error.
      AVLoadingIndicatorView avi3 = ViewBindings.findChildViewById(rootView, id);
      if (avi3 == null) {
        break missingId;
      }

      // The root is not searched for, only cast. A layout whose root is not a CoordinatorLayout
      // fails here with ClassCastException.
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

      // Only reachable once all twelve lookups returned a view. The root appears twice, as
      // rootView and as coordinatorLayout.
      return new ActivityTfStarboyFoodBinding((CoordinatorLayout) rootView, avi3, coordinatorLayout,
          imgDrawer, imgDriverLarge, imgMessage, llDriverArrived, llDriverOnTheWay, llFooter,
          llHeader, llLoadingTripDetails, llMessage, llTripDetails, txtMessage);
    }
    // getResourceName gives the qualified name, such as com.norvebex.littlecabrider:id/llFooter,
    // which makes the message readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
