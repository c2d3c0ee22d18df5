/*
 * Binds the views of the app_bar_home_screen_new layout, whose root is a LinearLayout, into final
 * fields so callers can reach each child without their own findViewById calls. A caller either
 * inflates the layout through one of the two inflate methods, which both end in bind, or passes an
 * already inflated root to bind. bind looks up every required child by id in a fixed order and
 * stops at the first one that is absent, throwing with that id's resource name. The
 * request-details include is wrapped in its own NewBottomLayoutNewBinding rather than held as a
 * view. The object keeps no other state, and each field is set once in the private constructor.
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

import pl.droidsonroids.gif.GifImageView;

/**
 * Instances come only from bind, because the constructor is private, so every field holds a view
 * that was present when bind ran.
 */
public final class AppBarHomeScreenNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as coordinatorLayout, since bind passes the root
   * for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avi3;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it and getRoot always
   * refer to one view.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final ImageView fancyImage;

  @NonNull
  public final GifImageView gifXmas;

  @NonNull
  public final ImageView imgFragment;

  @NonNull
  public final ImageView imgMyLocationMain;

  @NonNull
  public final ImageView imgPanic;

  /**
   * A nested binding for an included layout rather than a view; its own fields hold the views
   * inside that include.
   */
  @NonNull
  public final NewBottomLayoutNewBinding layoutNewRequestDetails;

  @NonNull
  public final LinearLayout llCarType;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llFooter2;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llInfoBottom;

  @NonNull
  public final LinearLayout llMLoading;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llSchedule;

  @NonNull
  public final LinearLayout llTripTopInfo;

  @NonNull
  public final LinearLayout llVTime;

  @NonNull
  public final ImageView marker;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final RelativeLayout rlPlaces;

  @NonNull
  public final Txt txtInfoBottom;

  @NonNull
  public final Txt txtTripTopInfo;

  @NonNull
  public final Txt txtVTime;

  @NonNull
  public final Txt txtVTimeUnits;

  private AppBarHomeScreenNewBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView avi3, @NonNull LinearLayout coordinatorLayout,
      @NonNull ImageView fancyImage, @NonNull GifImageView gifXmas, @NonNull ImageView imgFragment,
      @NonNull ImageView imgMyLocationMain, @NonNull ImageView imgPanic,
      @NonNull NewBottomLayoutNewBinding layoutNewRequestDetails, @NonNull LinearLayout llCarType,
      @NonNull LinearLayout llFooter, @NonNull LinearLayout llFooter2,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llInfoBottom,
      @NonNull LinearLayout llMLoading, @NonNull LinearLayout llMessage,
      @NonNull LinearLayout llSchedule, @NonNull LinearLayout llTripTopInfo,
      @NonNull LinearLayout llVTime, @NonNull ImageView marker, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlMap, @NonNull RelativeLayout rlPlaces, @NonNull Txt txtInfoBottom,
      @NonNull Txt txtTripTopInfo, @NonNull Txt txtVTime, @NonNull Txt txtVTimeUnits) {
    this.rootView = rootView;
    this.avi3 = avi3;
    this.coordinatorLayout = coordinatorLayout;
    this.fancyImage = fancyImage;
    this.gifXmas = gifXmas;
    this.imgFragment = imgFragment;
    this.imgMyLocationMain = imgMyLocationMain;
    this.imgPanic = imgPanic;
    this.layoutNewRequestDetails = layoutNewRequestDetails;
    this.llCarType = llCarType;
    this.llFooter = llFooter;
    this.llFooter2 = llFooter2;
    this.llHeader = llHeader;
    this.llInfoBottom = llInfoBottom;
    this.llMLoading = llMLoading;
    this.llMessage = llMessage;
    this.llSchedule = llSchedule;
    this.llTripTopInfo = llTripTopInfo;
    this.llVTime = llVTime;
    this.marker = marker;
    this.rlMain = rlMain;
    this.rlMap = rlMap;
    this.rlPlaces = rlPlaces;
    this.txtInfoBottom = txtInfoBottom;
    this.txtTripTopInfo = txtTripTopInfo;
    this.txtVTime = txtVTime;
    this.txtVTimeUnits = txtVTimeUnits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent: the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AppBarHomeScreenNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false even when attachToParent is true, then adds the root by hand, so
   * bind always receives the layout's own root and not the parent that an attaching inflate would
   * return. Passing parent still lets the inflater build layout params that suit it.
   * attachToParent true needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static AppBarHomeScreenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_home_screen_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. The root must be a LinearLayout, or the
   * casts throw ClassCastException. Each lookup result is assigned to the field's declared type,
   * so a view of another class under the same id also fails with ClassCastException.
   */
  @NonNull
  public static AppBarHomeScreenNewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that was not found. Example: if llFooter and txtVTime are both absent, the search stops at
    // llFooter and only that name is reported, because lookups run in the order written.
    missingId: {
      id = R.id.avi3;
      AVLoadingIndicatorView avi3 = ViewBindings.findChildViewById(rootView, id);
      if (avi3 == null) {
        break missingId;
      }

      // The root is taken directly rather than found by id. This cast runs after the avi3 check,
      // so a missing avi3 is reported before a root of the wrong type would fail here.
      LinearLayout coordinatorLayout = (LinearLayout) rootView;

      id = R.id.fancyImage;
      ImageView fancyImage = ViewBindings.findChildViewById(rootView, id);
      if (fancyImage == null) {
        break missingId;
      }

      id = R.id.gifXmas;
      GifImageView gifXmas = ViewBindings.findChildViewById(rootView, id);
      if (gifXmas == null) {
        break missingId;
      }

      id = R.id.imgFragment;
      ImageView imgFragment = ViewBindings.findChildViewById(rootView, id);
      if (imgFragment == null) {
        break missingId;
      }

      id = R.id.imgMyLocationMain;
      ImageView imgMyLocationMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMyLocationMain == null) {
        break missingId;
      }

      id = R.id.imgPanic;
      ImageView imgPanic = ViewBindings.findChildViewById(rootView, id);
      if (imgPanic == null) {
        break missingId;
      }

      // The include is found as a plain View first, and only then bound, so a missing include is
      // reported with this id like any other view.
      id = R.id.layoutNewRequestDetails;
      View layoutNewRequestDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewRequestDetails == null) {
        break missingId;
      }
      // Any exception from NewBottomLayoutNewBinding.bind is not caught here and leaves this
      // method as it is, without reaching the missing-id report below.
      NewBottomLayoutNewBinding binding_layoutNewRequestDetails = NewBottomLayoutNewBinding.bind(layoutNewRequestDetails);

      id = R.id.llCarType;
      LinearLayout llCarType = ViewBindings.findChildViewById(rootView, id);
      if (llCarType == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llFooter2;
      LinearLayout llFooter2 = ViewBindings.findChildViewById(rootView, id);
      if (llFooter2 == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llInfoBottom;
      LinearLayout llInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (llInfoBottom == null) {
        break missingId;
      }

      id = R.id.llMLoading;
      LinearLayout llMLoading = ViewBindings.findChildViewById(rootView, id);
      if (llMLoading == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llSchedule;
      LinearLayout llSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llSchedule == null) {
        break missingId;
      }

      id = R.id.llTripTopInfo;
      LinearLayout llTripTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTripTopInfo == null) {
        break missingId;
      }

      id = R.id.llVTime;
      LinearLayout llVTime = ViewBindings.findChildViewById(rootView, id);
      if (llVTime == null) {
        break missingId;
      }

      id = R.id.marker;
      ImageView marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rlMap;
      RelativeLayout rlMap = ViewBindings.findChildViewById(rootView, id);
      if (rlMap == null) {
        break missingId;
      }

      id = R.id.rlPlaces;
      RelativeLayout rlPlaces = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaces == null) {
        break missingId;
      }

      id = R.id.txtInfoBottom;
      Txt txtInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoBottom == null) {
        break missingId;
      }

      id = R.id.txtTripTopInfo;
      Txt txtTripTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtTripTopInfo == null) {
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

      // Reached only when every lookup succeeded; the nested binding, not the raw include view, is
      // passed for layoutNewRequestDetails.
      return new AppBarHomeScreenNewBinding((LinearLayout) rootView, avi3, coordinatorLayout,
          fancyImage, gifXmas, imgFragment, imgMyLocationMain, imgPanic, binding_layoutNewRequestDetails,
          llCarType, llFooter, llFooter2, llHeader, llInfoBottom, llMLoading, llMessage, llSchedule,
          llTripTopInfo, llVTime, marker, rlMain, rlMap, rlPlaces, txtInfoBottom, txtTripTopInfo,
          txtVTime, txtVTimeUnits);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view, for example ending in id/llFooter, rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so a caller never receives a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
