/*
 * Wraps the views of the dialog_bottomsheet_attendance_tracker layout in one object whose public
 * final fields give typed access to 30 required child views under a LinearLayout root. Callers
 * either inflate the layout through one of the two inflate overloads, which both end in bind, or
 * call bind on a view tree they already have. bind looks up every id in a fixed order and builds
 * the instance only when all are found; the first absent id aborts with a NullPointerException
 * that names it. Nothing here sets listeners, text, adapters or map state, so all behavior lives
 * in the code that holds the binding.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.google.android.gms.maps.MapView;

/**
 * Holds references only: after bind returns, each final field keeps pointing at the same view for
 * the life of the binding, and the views stay part of the tree under rootView.
 */
public final class DialogBottomsheetAttendanceTrackerBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind fills it by casting, so it is only ever a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnClockIn;

  @NonNull
  public final CardView btnClockOut;

  @NonNull
  public final CardView btnMyLocation;

  @NonNull
  public final ImageView imgClockInQR;

  @NonNull
  public final ImageView imgClockOutQR;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLocationIcon;

  @NonNull
  public final ImageView imgLocationStatus;

  @NonNull
  public final LinearLayout llRecentAttendance;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final RelativeLayout locationHeaderContainer;

  @NonNull
  public final FrameLayout locationSearchOverlay;

  /**
   * Typed as a plain View, so only base View methods such as setVisibility are available on it
   * without a cast; pulsingCircle1 and pulsingCircle2 below are the same.
   */
  @NonNull
  public final View locationStatusIndicator;

  /**
   * Only stored here; the binding forwards none of the MapView lifecycle calls such as onCreate,
   * onResume, onPause and onDestroy, which the Maps SDK expects the host to pass on.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final CardView overlayActionButton;

  @NonNull
  public final TextView overlayDetailText;

  @NonNull
  public final ImageView overlayLocationIcon;

  @NonNull
  public final TextView overlayStatusText;

  @NonNull
  public final View pulsingCircle1;

  @NonNull
  public final View pulsingCircle2;

  /**
   * This class sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerAttendanceHistory;

  @NonNull
  public final TextView txtClockInAction;

  @NonNull
  public final TextView txtClockInStatus;

  @NonNull
  public final TextView txtClockInTime;

  @NonNull
  public final TextView txtClockOutAction;

  @NonNull
  public final TextView txtClockOutStatus;

  @NonNull
  public final TextView txtClockOutTime;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUnitInfo;

  @NonNull
  public final TextView txtViewAll;

  /**
   * Private, so instances come only from bind, which checks each view for null before calling; the
   * constructor just stores the 31 references without further checks.
   */
  private DialogBottomsheetAttendanceTrackerBinding(@NonNull LinearLayout rootView,
      @NonNull CardView btnClockIn, @NonNull CardView btnClockOut, @NonNull CardView btnMyLocation,
      @NonNull ImageView imgClockInQR, @NonNull ImageView imgClockOutQR, @NonNull ImageView imgClose,
      @NonNull ImageView imgLocationIcon, @NonNull ImageView imgLocationStatus,
      @NonNull LinearLayout llRecentAttendance, @NonNull FrameLayout loadingContainer,
      @NonNull RelativeLayout locationHeaderContainer, @NonNull FrameLayout locationSearchOverlay,
      @NonNull View locationStatusIndicator, @NonNull MapView mapView,
      @NonNull CardView overlayActionButton, @NonNull TextView overlayDetailText,
      @NonNull ImageView overlayLocationIcon, @NonNull TextView overlayStatusText,
      @NonNull View pulsingCircle1, @NonNull View pulsingCircle2,
      @NonNull RecyclerView recyclerAttendanceHistory, @NonNull TextView txtClockInAction,
      @NonNull TextView txtClockInStatus, @NonNull TextView txtClockInTime,
      @NonNull TextView txtClockOutAction, @NonNull TextView txtClockOutStatus,
      @NonNull TextView txtClockOutTime, @NonNull TextView txtTitle, @NonNull TextView txtUnitInfo,
      @NonNull TextView txtViewAll) {
    this.rootView = rootView;
    // Assigned once and final, so binding a different view tree means calling bind again and
    // getting a new object.
    this.btnClockIn = btnClockIn;
    this.btnClockOut = btnClockOut;
    this.btnMyLocation = btnMyLocation;
    this.imgClockInQR = imgClockInQR;
    this.imgClockOutQR = imgClockOutQR;
    this.imgClose = imgClose;
    this.imgLocationIcon = imgLocationIcon;
    this.imgLocationStatus = imgLocationStatus;
    this.llRecentAttendance = llRecentAttendance;
    this.loadingContainer = loadingContainer;
    this.locationHeaderContainer = locationHeaderContainer;
    this.locationSearchOverlay = locationSearchOverlay;
    this.locationStatusIndicator = locationStatusIndicator;
    this.mapView = mapView;
    this.overlayActionButton = overlayActionButton;
    this.overlayDetailText = overlayDetailText;
    this.overlayLocationIcon = overlayLocationIcon;
    this.overlayStatusText = overlayStatusText;
    this.pulsingCircle1 = pulsingCircle1;
    this.pulsingCircle2 = pulsingCircle2;
    this.recyclerAttendanceHistory = recyclerAttendanceHistory;
    this.txtClockInAction = txtClockInAction;
    this.txtClockInStatus = txtClockInStatus;
    this.txtClockInTime = txtClockInTime;
    this.txtClockOutAction = txtClockOutAction;
    this.txtClockOutStatus = txtClockOutStatus;
    this.txtClockOutTime = txtClockOutTime;
    this.txtTitle = txtTitle;
    this.txtUnitInfo = txtUnitInfo;
    this.txtViewAll = txtViewAll;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use the root's
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from and are dropped; use the three-argument form when a parent exists.
   */
  @NonNull
  public static DialogBottomsheetAttendanceTrackerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is then
   * called on it directly and a null parent throws a NullPointerException.
   */
  @NonNull
  public static DialogBottomsheetAttendanceTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build LayoutParams from the parent's type while
    // returning the layout's own root rather than parent, so bind always receives the LinearLayout
    // it casts.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_attendance_tracker, parent, false);
    if (attachToParent) {
      // Attached by hand after inflation; root already carries the LayoutParams built from parent,
      // so addView keeps them.
      parent.addView(root);
    }
    // Binding runs after attaching, so a layout that lacks a required id still throws even though
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, as long as rootView is a LinearLayout
   * holding all 30 ids; a missing id throws NullPointerException and a root of another type throws
   * ClassCastException at the final cast.
   */
  @NonNull
  public static DialogBottomsheetAttendanceTrackerBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out of the block with its id.
    int id;
    // The label missingId and the later String missingId share a name without clashing, because
    // Java keeps statement labels in a separate namespace from variables.
    missingId: {
      // The order of these lookups decides which id is reported when several are absent: the first
      // one in this sequence wins.
      id = R.id.btnClockIn;
      // findChildViewById returns the declared type through an unchecked generic cast, so if an id
      // named a view of another class, this assignment would throw ClassCastException instead of
      // breaking out.
      CardView btnClockIn = ViewBindings.findChildViewById(rootView, id);
      if (btnClockIn == null) {
        break missingId;
      }

      id = R.id.btnClockOut;
      CardView btnClockOut = ViewBindings.findChildViewById(rootView, id);
      if (btnClockOut == null) {
        break missingId;
      }

      id = R.id.btnMyLocation;
      CardView btnMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLocation == null) {
        break missingId;
      }

      id = R.id.imgClockInQR;
      ImageView imgClockInQR = ViewBindings.findChildViewById(rootView, id);
      if (imgClockInQR == null) {
        break missingId;
      }

      id = R.id.imgClockOutQR;
      ImageView imgClockOutQR = ViewBindings.findChildViewById(rootView, id);
      if (imgClockOutQR == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgLocationIcon;
      ImageView imgLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLocationIcon == null) {
        break missingId;
      }

      id = R.id.imgLocationStatus;
      ImageView imgLocationStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgLocationStatus == null) {
        break missingId;
      }

      id = R.id.llRecentAttendance;
      LinearLayout llRecentAttendance = ViewBindings.findChildViewById(rootView, id);
      if (llRecentAttendance == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.locationHeaderContainer;
      RelativeLayout locationHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationHeaderContainer == null) {
        break missingId;
      }

      id = R.id.locationSearchOverlay;
      FrameLayout locationSearchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (locationSearchOverlay == null) {
        break missingId;
      }

      id = R.id.locationStatusIndicator;
      View locationStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (locationStatusIndicator == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.overlayActionButton;
      CardView overlayActionButton = ViewBindings.findChildViewById(rootView, id);
      if (overlayActionButton == null) {
        break missingId;
      }

      id = R.id.overlayDetailText;
      TextView overlayDetailText = ViewBindings.findChildViewById(rootView, id);
      if (overlayDetailText == null) {
        break missingId;
      }

      id = R.id.overlayLocationIcon;
      ImageView overlayLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (overlayLocationIcon == null) {
        break missingId;
      }

      id = R.id.overlayStatusText;
      TextView overlayStatusText = ViewBindings.findChildViewById(rootView, id);
      if (overlayStatusText == null) {
        break missingId;
      }

      id = R.id.pulsingCircle1;
      View pulsingCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (pulsingCircle1 == null) {
        break missingId;
      }

      id = R.id.pulsingCircle2;
      View pulsingCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (pulsingCircle2 == null) {
        break missingId;
      }

      id = R.id.recyclerAttendanceHistory;
      RecyclerView recyclerAttendanceHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAttendanceHistory == null) {
        break missingId;
      }

      id = R.id.txtClockInAction;
      TextView txtClockInAction = ViewBindings.findChildViewById(rootView, id);
      if (txtClockInAction == null) {
        break missingId;
      }

      id = R.id.txtClockInStatus;
      TextView txtClockInStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtClockInStatus == null) {
        break missingId;
      }

      id = R.id.txtClockInTime;
      TextView txtClockInTime = ViewBindings.findChildViewById(rootView, id);
      if (txtClockInTime == null) {
        break missingId;
      }

      id = R.id.txtClockOutAction;
      TextView txtClockOutAction = ViewBindings.findChildViewById(rootView, id);
      if (txtClockOutAction == null) {
        break missingId;
      }

      id = R.id.txtClockOutStatus;
      TextView txtClockOutStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtClockOutStatus == null) {
        break missingId;
      }

      id = R.id.txtClockOutTime;
      TextView txtClockOutTime = ViewBindings.findChildViewById(rootView, id);
      if (txtClockOutTime == null) {
        break missingId;
      }

      // Example: if only txtTitle is absent, the 27 lookups before it succeed, id becomes
      // R.id.txtTitle, the break skips the return, and the message ends in id/txtTitle.
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUnitInfo;
      TextView txtUnitInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitInfo == null) {
        break missingId;
      }

      id = R.id.txtViewAll;
      TextView txtViewAll = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAll == null) {
        break missingId;
      }

      // Reached only when all 30 lookups found a view; the cast of rootView to LinearLayout is
      // checked here, after every search.
      return new DialogBottomsheetAttendanceTrackerBinding((LinearLayout) rootView, btnClockIn,
          btnClockOut, btnMyLocation, imgClockInQR, imgClockOutQR, imgClose, imgLocationIcon,
          imgLocationStatus, llRecentAttendance, loadingContainer, locationHeaderContainer,
          locationSearchOverlay, locationStatusIndicator, mapView, overlayActionButton,
          overlayDetailText, overlayLocationIcon, overlayStatusText, pulsingCircle1, pulsingCircle2,
          recyclerAttendanceHistory, txtClockInAction, txtClockInStatus, txtClockInTime,
          txtClockOutAction, txtClockOutStatus, txtClockOutTime, txtTitle, txtUnitInfo, txtViewAll);
    }
    // id still holds the lookup that failed, since each step sets it before searching. Resolving
    // it gives a readable name, e.g. com.norvebex.littlecabrider:id/txtViewAll instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly built binding escapes, since the constructor is never reached on this path;
    // callers get only the exception with the resolved name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
