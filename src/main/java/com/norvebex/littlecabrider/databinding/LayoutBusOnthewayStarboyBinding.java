/*
 * Wraps one inflated card layout and gives direct, typed access to its 34 named child views, so
 * callers need not look them up by id themselves. Control runs one way: either inflate overload
 * inflates the layout, optionally adds it to a parent, and hands the root to bind. bind finds each
 * child by id and builds the instance through the private constructor. The finished object holds
 * only final references, and getRoot returns the card itself. A missing child or a wrongly typed
 * view makes bind throw instead of returning a partly filled binding.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, directly or through inflate, so every public field is filled with
 * a view found under the same root card. To reach the views of another inflated copy of the
 * layout, bind that copy to a new instance; an existing instance cannot be repointed.
 */
public final class LayoutBusOnthewayStarboyBinding implements ViewBinding {
  /**
   * The card at the top of the layout; bind casts the view it is given to CardView before storing
   * it here, and getRoot hands it out.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardAlight;

  @NonNull
  public final CardView cardBoard;

  @NonNull
  public final CardView cardViewBadge;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView imgCall;

  /**
   * Typed as CircleImageView from the hdodenhof library, so the layout must declare that class for
   * this id; a plain ImageView there would fail the cast in bind.
   */
  @NonNull
  public final CircleImageView imgDriverMain;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgRating;

  @NonNull
  public final ImageView imgSelectedVehicle;

  @NonNull
  public final LinearLayout llArriving;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llDismiss;

  @NonNull
  public final LinearLayout llDriverInfo;

  @NonNull
  public final LinearLayout llDropOff;

  @NonNull
  public final LinearLayout llPickUp;

  @NonNull
  public final LinearLayout llTripCostPerKM;

  /**
   * Typed as AVLoadingIndicatorView, so the view with id loadingCall must be that library's
   * indicator for bind to succeed.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingCall;

  @NonNull
  public final RelativeLayout rlDriverImage;

  @NonNull
  public final TextView txtAlight;

  @NonNull
  public final TextView txtBoard;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtCurrentStopLabel;

  @NonNull
  public final TextView txtDriverCar;

  @NonNull
  public final TextView txtDriverETA;

  @NonNull
  public final TextView txtDriverNameLogistics;

  @NonNull
  public final TextView txtDriverPlate;

  @NonNull
  public final TextView txtDriverRating;

  @NonNull
  public final TextView txtDriverText;

  @NonNull
  public final TextView txtDropOffStopName;

  @NonNull
  public final TextView txtPickupStopName;

  @NonNull
  public final TextView txtTitleDropOff;

  @NonNull
  public final TextView txtTitlePickup;

  @NonNull
  public final TextView txtTripMessage;

  /**
   * Takes the root plus all 34 children in the exact order bind passes them. It does no checks of
   * its own and relies on bind having rejected any null view first.
   */
  private LayoutBusOnthewayStarboyBinding(@NonNull CardView rootView, @NonNull CardView cardAlight,
      @NonNull CardView cardBoard, @NonNull CardView cardViewBadge, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView imgCall,
      @NonNull CircleImageView imgDriverMain, @NonNull ImageView imgInfo,
      @NonNull ImageView imgRating, @NonNull ImageView imgSelectedVehicle,
      @NonNull LinearLayout llArriving, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llDismiss, @NonNull LinearLayout llDriverInfo,
      @NonNull LinearLayout llDropOff, @NonNull LinearLayout llPickUp,
      @NonNull LinearLayout llTripCostPerKM, @NonNull AVLoadingIndicatorView loadingCall,
      @NonNull RelativeLayout rlDriverImage, @NonNull TextView txtAlight, @NonNull TextView txtBoard,
      @NonNull TextView txtCancel, @NonNull TextView txtCurrentStopLabel,
      @NonNull TextView txtDriverCar, @NonNull TextView txtDriverETA,
      @NonNull TextView txtDriverNameLogistics, @NonNull TextView txtDriverPlate,
      @NonNull TextView txtDriverRating, @NonNull TextView txtDriverText,
      @NonNull TextView txtDropOffStopName, @NonNull TextView txtPickupStopName,
      @NonNull TextView txtTitleDropOff, @NonNull TextView txtTitlePickup,
      @NonNull TextView txtTripMessage) {
    // Each field is final and set once here, so the binding keeps pointing at these exact view
    // objects for its whole life.
    this.rootView = rootView;
    this.cardAlight = cardAlight;
    this.cardBoard = cardBoard;
    this.cardViewBadge = cardViewBadge;
    this.image1 = image1;
    this.image2 = image2;
    this.imgCall = imgCall;
    this.imgDriverMain = imgDriverMain;
    this.imgInfo = imgInfo;
    this.imgRating = imgRating;
    this.imgSelectedVehicle = imgSelectedVehicle;
    this.llArriving = llArriving;
    this.llCall = llCall;
    this.llDismiss = llDismiss;
    this.llDriverInfo = llDriverInfo;
    this.llDropOff = llDropOff;
    this.llPickUp = llPickUp;
    this.llTripCostPerKM = llTripCostPerKM;
    this.loadingCall = loadingCall;
    this.rlDriverImage = rlDriverImage;
    this.txtAlight = txtAlight;
    this.txtBoard = txtBoard;
    this.txtCancel = txtCancel;
    this.txtCurrentStopLabel = txtCurrentStopLabel;
    this.txtDriverCar = txtDriverCar;
    this.txtDriverETA = txtDriverETA;
    this.txtDriverNameLogistics = txtDriverNameLogistics;
    this.txtDriverPlate = txtDriverPlate;
    this.txtDriverRating = txtDriverRating;
    this.txtDriverText = txtDriverText;
    this.txtDropOffStopName = txtDropOffStopName;
    this.txtPickupStopName = txtPickupStopName;
    this.txtTitleDropOff = txtTitleDropOff;
    this.txtTitlePickup = txtTitlePickup;
    this.txtTripMessage = txtTripMessage;
  }

  /**
   * Returns the card stored at construction, which is the same object bind received, already cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller must add getRoot() to a view hierarchy
   * itself.
   */
  @NonNull
  public static LayoutBusOnthewayStarboyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is then called on it
   * directly.
   */
  @NonNull
  public static LayoutBusOnthewayStarboyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root card rather than parent, so bind
    // gets the right view. Giving parent here still lets the root take its layout_ attributes as
    // parameters suited to that parent.
    View root = inflater.inflate(R.layout.layout_bus_ontheway_starboy, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating, rather than through the inflater, keeps the root card
      // in hand for bind.
      parent.addView(root);
    }
    // Any missing or wrongly typed child makes bind throw, so nothing reaches the caller's parent
    // only in the no-throw case; if attachToParent was true, the root is already added before bind
    // runs.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout, for example one from a list row or a
   * fragment. rootView must be a CardView whose descendants hold all 34 ids.
   */
  @NonNull
  public static LayoutBusOnthewayStarboyBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first one missing ends the search.
    int id;
    // id always holds the id of the last lookup tried, so after a break it names the view that was
    // not found. Falling out of the block means failure; the only success path is the return at
    // the end of the block.
    missingId: {
      id = R.id.cardAlight;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result is
      // cast to the declared type of the local, so a view of another class under this id throws
      // ClassCastException here rather than returning null.
      CardView cardAlight = ViewBindings.findChildViewById(rootView, id);
      if (cardAlight == null) {
        break missingId;
      }

      id = R.id.cardBoard;
      CardView cardBoard = ViewBindings.findChildViewById(rootView, id);
      if (cardBoard == null) {
        break missingId;
      }

      id = R.id.cardViewBadge;
      CardView cardViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBadge == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.imgCall;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      // For example, if the layout has no view with id imgDriverMain, the search stops here with
      // id set to R.id.imgDriverMain. The lookups after it are never run.
      id = R.id.imgDriverMain;
      CircleImageView imgDriverMain = ViewBindings.findChildViewById(rootView, id);
      if (imgDriverMain == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.imgRating;
      ImageView imgRating = ViewBindings.findChildViewById(rootView, id);
      if (imgRating == null) {
        break missingId;
      }

      id = R.id.imgSelectedVehicle;
      ImageView imgSelectedVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedVehicle == null) {
        break missingId;
      }

      id = R.id.llArriving;
      LinearLayout llArriving = ViewBindings.findChildViewById(rootView, id);
      if (llArriving == null) {
        break missingId;
      }

      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.llDismiss;
      LinearLayout llDismiss = ViewBindings.findChildViewById(rootView, id);
      if (llDismiss == null) {
        break missingId;
      }

      id = R.id.llDriverInfo;
      LinearLayout llDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDriverInfo == null) {
        break missingId;
      }

      id = R.id.llDropOff;
      LinearLayout llDropOff = ViewBindings.findChildViewById(rootView, id);
      if (llDropOff == null) {
        break missingId;
      }

      id = R.id.llPickUp;
      LinearLayout llPickUp = ViewBindings.findChildViewById(rootView, id);
      if (llPickUp == null) {
        break missingId;
      }

      id = R.id.llTripCostPerKM;
      LinearLayout llTripCostPerKM = ViewBindings.findChildViewById(rootView, id);
      if (llTripCostPerKM == null) {
        break missingId;
      }

      // A failure this late still discards every view found so far, because no binding is built
      // until all lookups pass.
      id = R.id.loadingCall;
      AVLoadingIndicatorView loadingCall = ViewBindings.findChildViewById(rootView, id);
      if (loadingCall == null) {
        break missingId;
      }

      id = R.id.rlDriverImage;
      RelativeLayout rlDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (rlDriverImage == null) {
        break missingId;
      }

      id = R.id.txtAlight;
      TextView txtAlight = ViewBindings.findChildViewById(rootView, id);
      if (txtAlight == null) {
        break missingId;
      }

      id = R.id.txtBoard;
      TextView txtBoard = ViewBindings.findChildViewById(rootView, id);
      if (txtBoard == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtCurrentStopLabel;
      TextView txtCurrentStopLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentStopLabel == null) {
        break missingId;
      }

      id = R.id.txtDriverCar;
      TextView txtDriverCar = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverCar == null) {
        break missingId;
      }

      id = R.id.txtDriverETA;
      TextView txtDriverETA = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverETA == null) {
        break missingId;
      }

      id = R.id.txtDriverNameLogistics;
      TextView txtDriverNameLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverNameLogistics == null) {
        break missingId;
      }

      id = R.id.txtDriverPlate;
      TextView txtDriverPlate = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverPlate == null) {
        break missingId;
      }

      id = R.id.txtDriverRating;
      TextView txtDriverRating = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverRating == null) {
        break missingId;
      }

      id = R.id.txtDriverText;
      TextView txtDriverText = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverText == null) {
        break missingId;
      }

      id = R.id.txtDropOffStopName;
      TextView txtDropOffStopName = ViewBindings.findChildViewById(rootView, id);
      if (txtDropOffStopName == null) {
        break missingId;
      }

      id = R.id.txtPickupStopName;
      TextView txtPickupStopName = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupStopName == null) {
        break missingId;
      }

      id = R.id.txtTitleDropOff;
      TextView txtTitleDropOff = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDropOff == null) {
        break missingId;
      }

      id = R.id.txtTitlePickup;
      TextView txtTitlePickup = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePickup == null) {
        break missingId;
      }

      // Last of the 34 required lookups. Adding a new required child means a new lookup block
      // inside the labeled block, a new field, and a new constructor parameter, kept in the same
      // order.
      id = R.id.txtTripMessage;
      TextView txtTripMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtTripMessage == null) {
        break missingId;
      }

      // The arguments are matched to the constructor by position only. Swapping two values of the
      // same type, such as two TextViews, would compile and quietly bind the wrong views. The cast
      // of rootView throws if the layout's root is not a CardView.
      return new LayoutBusOnthewayStarboyBinding((CardView) rootView, cardAlight, cardBoard,
          cardViewBadge, image1, image2, imgCall, imgDriverMain, imgInfo, imgRating,
          imgSelectedVehicle, llArriving, llCall, llDismiss, llDriverInfo, llDropOff, llPickUp,
          llTripCostPerKM, loadingCall, rlDriverImage, txtAlight, txtBoard, txtCancel,
          txtCurrentStopLabel, txtDriverCar, txtDriverETA, txtDriverNameLogistics, txtDriverPlate,
          txtDriverRating, txtDriverText, txtDropOffStopName, txtPickupStopName, txtTitleDropOff,
          txtTitlePickup, txtTripMessage);
    }
    // Turns the numeric id left over from the failed lookup into its full resource name, such as
    // the package, then id/, then the entry, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message names the missing view, so a layout that
    // lacks a required id fails when bind is called, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
