/*
 * Holds typed references to the views of the activity_bf layout so callers can use them without
 * repeated lookups. Either inflate overload inflates the layout and passes its root to bind. bind
 * finds each required child by ID and hands them all to the private constructor, and it can also
 * be called on a view inflated elsewhere. Every field is final and set once, so a binding stays
 * tied to one view tree. A binding is either complete or not created at all.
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
import com.norvebex.littlecabrider.utils.Txt;
import com.norvebex.littlecabrider.utils.TxtSemiBold;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityBfBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the passed view to CoordinatorLayout, so a
   * layout with another root type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avi3;

  /**
   * The same object as the root, not a child: bind gets it by casting rootView rather than by a
   * lookup, so it has no ID check.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgDrawer;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final ImageView imgTripMessage;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llDriverArrived;

  @NonNull
  public final LinearLayout llDriverOnTheWay;

  @NonNull
  public final LinearLayout llDriverStarboy;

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

  @NonNull
  public final Txt txtTitle;

  /**
   * Private, so the only caller is bind, which has already found every argument; the references
   * are stored as given.
   */
  private ActivityBfBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AVLoadingIndicatorView avi3, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView imgDrawer, @NonNull ImageView imgMessage,
      @NonNull ImageView imgTripMessage, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llDriverArrived, @NonNull LinearLayout llDriverOnTheWay,
      @NonNull LinearLayout llDriverStarboy, @NonNull LinearLayout llFooter,
      @NonNull RelativeLayout llHeader, @NonNull LinearLayout llLoadingTripDetails,
      @NonNull LinearLayout llMessage, @NonNull LinearLayout llTripDetails,
      @NonNull TxtSemiBold txtMessage, @NonNull Txt txtTitle) {
    this.rootView = rootView;
    this.avi3 = avi3;
    this.coordinatorLayout = coordinatorLayout;
    this.imgDrawer = imgDrawer;
    this.imgMessage = imgMessage;
    this.imgTripMessage = imgTripMessage;
    this.llBack = llBack;
    this.llDriverArrived = llDriverArrived;
    this.llDriverOnTheWay = llDriverOnTheWay;
    this.llDriverStarboy = llDriverStarboy;
    this.llFooter = llFooter;
    this.llHeader = llHeader;
    this.llLoadingTripDetails = llLoadingTripDetails;
    this.llMessage = llMessage;
    this.llTripDetails = llTripDetails;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parameters from a container;
   * use the three-argument form when the view will sit in a ViewGroup.
   */
  @NonNull
  public static ActivityBfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout parameters
    // from the parent without adding the view. With true, inflate would return the parent, and
    // bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_bf, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBfBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.avi3;
      AVLoadingIndicatorView avi3 = ViewBindings.findChildViewById(rootView, id);
      if (avi3 == null) {
        break missingId;
      }

      // Done by cast because ViewBindings.findChildViewById only searches the root's children,
      // never the root itself.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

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

      id = R.id.imgTripMessage;
      ImageView imgTripMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgTripMessage == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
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

      id = R.id.llDriverStarboy;
      LinearLayout llDriverStarboy = ViewBindings.findChildViewById(rootView, id);
      if (llDriverStarboy == null) {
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

      id = R.id.txtTitle;
      Txt txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityBfBinding((CoordinatorLayout) rootView, avi3, coordinatorLayout, imgDrawer,
          imgMessage, imgTripMessage, llBack, llDriverArrived, llDriverOnTheWay, llDriverStarboy,
          llFooter, llHeader, llLoadingTripDetails, llMessage, llTripDetails, txtMessage, txtTitle);
    }
    // Reached only through a break. getResourceName gives the package-qualified name, for example
    // com.norvebex.littlecabrider:id/avi3, and throws Resources.NotFoundException if the ID cannot
    // be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
