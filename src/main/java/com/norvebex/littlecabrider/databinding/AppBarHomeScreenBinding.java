/*
 * Binds the app_bar_home_screen_ layout, a CoordinatorLayout root, to typed final fields for its
 * toolbar, pickup and drop-off rows, request and details panels, loading indicators, image views
 * and an included sub-layout. Callers use one of the inflate overloads or call bind directly;
 * inflate only builds the view tree and hands its root to bind. bind looks up each required child
 * by id in a fixed order and wraps the included sub-layout in its own binding. It then either
 * returns a fully populated instance or throws, naming the first id it could not find. Each
 * instance refers only to the view tree it was bound from.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.wang.avi.AVLoadingIndicatorView;

public final class AppBarHomeScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avi3;

  /**
   * Same object as rootView. bind takes it from the root cast, not from a child lookup, so it can
   * never be the reported missing id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Typed as a plain View, so the layout may use any view class under this id.
   */
  @NonNull
  public final View expansionView;

  @NonNull
  public final ImageView imgDestinationIcon;

  @NonNull
  public final ImageView imgFragment;

  @NonNull
  public final ImageView imgMyLocation;

  @NonNull
  public final ImageView imgPanic;

  @NonNull
  public final ImageView imgShowRequestDetails;

  @NonNull
  public final LinearLayout llAddDestination;

  @NonNull
  public final LinearLayout llDestination;

  @NonNull
  public final LinearLayout llDropOff;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llMLoading;

  @NonNull
  public final LinearLayout llMyLocation;

  @NonNull
  public final LinearLayout llNavigation;

  @NonNull
  public final LinearLayout llPickup;

  @NonNull
  public final LinearLayout llRequest;

  @NonNull
  public final LinearLayout llRequestDetails;

  @NonNull
  public final LinearLayout llShowRequestDetails;

  @NonNull
  public final LinearLayout llVTime;

  /**
   * Holds the binding of the included sub-layout rather than a view. It is built by
   * ActivityTestBeforeBinding.bind on the view found under id llinclude, and that sub-layout's
   * children are reached through this object's fields.
   */
  @NonNull
  public final ActivityTestBeforeBinding llinclude;

  @NonNull
  public final AVLoadingIndicatorView loadingDropOff;

  @NonNull
  public final ImageView marker;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Txt txtDropOff;

  @NonNull
  public final Txt txtPickup;

  @NonNull
  public final Txt txtRequest;

  @NonNull
  public final Txt txtVTime;

  @NonNull
  public final Txt txtVTimeUnits;

  @NonNull
  public final Txt txtViewApprovedRides;

  /**
   * Argument order must match the call at the end of bind. Many parameters share a type, so
   * swapping two of them still compiles but binds the wrong view to a field.
   */
  private AppBarHomeScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AVLoadingIndicatorView avi3, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull View expansionView, @NonNull ImageView imgDestinationIcon,
      @NonNull ImageView imgFragment, @NonNull ImageView imgMyLocation,
      @NonNull ImageView imgPanic, @NonNull ImageView imgShowRequestDetails,
      @NonNull LinearLayout llAddDestination, @NonNull LinearLayout llDestination,
      @NonNull LinearLayout llDropOff, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llMLoading,
      @NonNull LinearLayout llMyLocation, @NonNull LinearLayout llNavigation,
      @NonNull LinearLayout llPickup, @NonNull LinearLayout llRequest,
      @NonNull LinearLayout llRequestDetails, @NonNull LinearLayout llShowRequestDetails,
      @NonNull LinearLayout llVTime, @NonNull ActivityTestBeforeBinding llinclude,
      @NonNull AVLoadingIndicatorView loadingDropOff, @NonNull ImageView marker,
      @NonNull Toolbar toolbar, @NonNull Txt txtDropOff, @NonNull Txt txtPickup,
      @NonNull Txt txtRequest, @NonNull Txt txtVTime, @NonNull Txt txtVTimeUnits,
      @NonNull Txt txtViewApprovedRides) {
    this.rootView = rootView;
    this.avi3 = avi3;
    this.coordinatorLayout = coordinatorLayout;
    this.expansionView = expansionView;
    this.imgDestinationIcon = imgDestinationIcon;
    this.imgFragment = imgFragment;
    this.imgMyLocation = imgMyLocation;
    this.imgPanic = imgPanic;
    this.imgShowRequestDetails = imgShowRequestDetails;
    this.llAddDestination = llAddDestination;
    this.llDestination = llDestination;
    this.llDropOff = llDropOff;
    this.llFooter = llFooter;
    this.llHeader = llHeader;
    this.llMLoading = llMLoading;
    this.llMyLocation = llMyLocation;
    this.llNavigation = llNavigation;
    this.llPickup = llPickup;
    this.llRequest = llRequest;
    this.llRequestDetails = llRequestDetails;
    this.llShowRequestDetails = llShowRequestDetails;
    this.llVTime = llVTime;
    this.llinclude = llinclude;
    this.loadingDropOff = loadingDropOff;
    this.marker = marker;
    this.toolbar = toolbar;
    this.txtDropOff = txtDropOff;
    this.txtPickup = txtPickup;
    this.txtRequest = txtRequest;
    this.txtVTime = txtVTime;
    this.txtVTimeUnits = txtVTimeUnits;
    this.txtViewApprovedRides = txtViewApprovedRides;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout's own
    // CoordinatorLayout root, which bind casts. With true, LayoutInflater would return parent
    // instead. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.app_bar_home_screen_, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarHomeScreenBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below, with its id.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first missing id. If several views are absent,
      // the message names only the earliest one.
      id = R.id.avi3;
      AVLoadingIndicatorView avi3 = ViewBindings.findChildViewById(rootView, id);
      if (avi3 == null) {
        break missingId;
      }

      // The root is the coordinator itself, so it is cast rather than searched for. A root of any
      // other type fails here with ClassCastException, before the remaining lookups run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // The resource id is expansion_view while the field is expansionView, so renaming one side
      // does not rename the other.
      id = R.id.expansion_view;
      View expansionView = ViewBindings.findChildViewById(rootView, id);
      if (expansionView == null) {
        break missingId;
      }

      id = R.id.imgDestinationIcon;
      ImageView imgDestinationIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDestinationIcon == null) {
        break missingId;
      }

      id = R.id.imgFragment;
      ImageView imgFragment = ViewBindings.findChildViewById(rootView, id);
      if (imgFragment == null) {
        break missingId;
      }

      id = R.id.imgMyLocation;
      ImageView imgMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgMyLocation == null) {
        break missingId;
      }

      id = R.id.imgPanic;
      ImageView imgPanic = ViewBindings.findChildViewById(rootView, id);
      if (imgPanic == null) {
        break missingId;
      }

      id = R.id.imgShowRequestDetails;
      ImageView imgShowRequestDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgShowRequestDetails == null) {
        break missingId;
      }

      id = R.id.llAddDestination;
      LinearLayout llAddDestination = ViewBindings.findChildViewById(rootView, id);
      if (llAddDestination == null) {
        break missingId;
      }

      id = R.id.llDestination;
      LinearLayout llDestination = ViewBindings.findChildViewById(rootView, id);
      if (llDestination == null) {
        break missingId;
      }

      id = R.id.llDropOff;
      LinearLayout llDropOff = ViewBindings.findChildViewById(rootView, id);
      if (llDropOff == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llMLoading;
      LinearLayout llMLoading = ViewBindings.findChildViewById(rootView, id);
      if (llMLoading == null) {
        break missingId;
      }

      id = R.id.llMyLocation;
      LinearLayout llMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (llMyLocation == null) {
        break missingId;
      }

      id = R.id.llNavigation;
      LinearLayout llNavigation = ViewBindings.findChildViewById(rootView, id);
      if (llNavigation == null) {
        break missingId;
      }

      id = R.id.llPickup;
      LinearLayout llPickup = ViewBindings.findChildViewById(rootView, id);
      if (llPickup == null) {
        break missingId;
      }

      id = R.id.llRequest;
      LinearLayout llRequest = ViewBindings.findChildViewById(rootView, id);
      if (llRequest == null) {
        break missingId;
      }

      id = R.id.llRequestDetails;
      LinearLayout llRequestDetails = ViewBindings.findChildViewById(rootView, id);
      if (llRequestDetails == null) {
        break missingId;
      }

      id = R.id.llShowRequestDetails;
      LinearLayout llShowRequestDetails = ViewBindings.findChildViewById(rootView, id);
      if (llShowRequestDetails == null) {
        break missingId;
      }

      id = R.id.llVTime;
      LinearLayout llVTime = ViewBindings.findChildViewById(rootView, id);
      if (llVTime == null) {
        break missingId;
      }

      // Found as a plain View because the type of the included root is set by the sub-layout; here
      // only its presence is checked.
      id = R.id.llinclude;
      View llinclude = ViewBindings.findChildViewById(rootView, id);
      if (llinclude == null) {
        break missingId;
      }
      // If the nested bind throws, the error is not caught here and propagates as it is instead of
      // becoming this method's missing-id message.
      ActivityTestBeforeBinding llincludeBinding = ActivityTestBeforeBinding.bind(llinclude);

      id = R.id.loadingDropOff;
      AVLoadingIndicatorView loadingDropOff = ViewBindings.findChildViewById(rootView, id);
      if (loadingDropOff == null) {
        break missingId;
      }

      id = R.id.marker;
      ImageView marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtDropOff;
      // Like every lookup, the found view is cast to the local's type on assignment, so the layout
      // must use Txt, or a subclass of it, for these ids.
      Txt txtDropOff = ViewBindings.findChildViewById(rootView, id);
      if (txtDropOff == null) {
        break missingId;
      }

      id = R.id.txtPickup;
      Txt txtPickup = ViewBindings.findChildViewById(rootView, id);
      if (txtPickup == null) {
        break missingId;
      }

      id = R.id.txtRequest;
      Txt txtRequest = ViewBindings.findChildViewById(rootView, id);
      if (txtRequest == null) {
        break missingId;
      }

      id = R.id.txtVTime;
      Txt txtVTime = ViewBindings.findChildViewById(rootView, id);
      if (txtVTime == null) {
        break missingId;
      }

      id = R.id.txtVTimeUnits;
      Txt txtVTimeUnits = ViewBindings.findChildViewById(rootView, id);
      if (txtVTimeUnits == null) {
        break missingId;
      }

      id = R.id.txtViewApprovedRides;
      Txt txtViewApprovedRides = ViewBindings.findChildViewById(rootView, id);
      if (txtViewApprovedRides == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The llinclude field receives llincludeBinding,
      // not the raw included view.
      return new AppBarHomeScreenBinding((CoordinatorLayout) rootView, avi3, coordinatorLayout,
          expansionView, imgDestinationIcon, imgFragment, imgMyLocation, imgPanic,
          imgShowRequestDetails, llAddDestination, llDestination, llDropOff, llFooter, llHeader,
          llMLoading, llMyLocation, llNavigation, llPickup, llRequest, llRequestDetails,
          llShowRequestDetails, llVTime, llincludeBinding, loadingDropOff, marker, toolbar,
          txtDropOff, txtPickup, txtRequest, txtVTime, txtVTimeUnits, txtViewApprovedRides);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName turns it
    // into package:type/name form, for example ending in id/txtPickup when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
