/*
 * Holds typed references to the views of the notification_settings layout, so callers can read and
 * toggle its switches without repeated lookups. Callers get an instance from one of the inflate
 * overloads, which build the view tree and pass its root to bind, or they call bind directly on a
 * tree they already have. bind looks up all seventeen child views by id in a fixed order. It
 * builds the object only when every one is present, and otherwise throws with the name of the
 * first absent id. The instance then keeps the root and each child in final fields.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

/**
 * Implements ViewBinding, so code that knows only the interface can still reach the outer
 * LinearLayout through getRoot.
 */
public final class NotificationSettingsBinding implements ViewBinding {
  /**
   * Outermost view of the layout, taken from the view passed to bind by a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBloodDonation;

  @NonNull
  public final LinearLayout llDunda;

  @NonNull
  public final LinearLayout llOSM;

  @NonNull
  public final LinearLayout llTripNotification;

  @NonNull
  public final RelativeLayout rlAllowOverlay;

  /**
   * Like every view field here, this is non-null once bind returns, so callers can read its
   * checked state or set listeners without null checks.
   */
  @NonNull
  public final SwitchCompat switchBloodDonation;

  @NonNull
  public final SwitchCompat switchDriverArrivedRinging;

  @NonNull
  public final SwitchCompat switchDunda;

  @NonNull
  public final SwitchCompat switchEmail;

  @NonNull
  public final SwitchCompat switchInApp;

  @NonNull
  public final SwitchCompat switchInsurance;

  @NonNull
  public final SwitchCompat switchOSM;

  @NonNull
  public final SwitchCompat switchSMS;

  @NonNull
  public final TextView txtAllowOverlay;

  @NonNull
  public final TextView txtBloodDonationMore;

  @NonNull
  public final TextView txtInsuranceMore;

  @NonNull
  public final TextView txtTripNotificationTitle;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * exists; the constructor stores references and checks nothing itself.
   */
  private NotificationSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBloodDonation, @NonNull LinearLayout llDunda,
      @NonNull LinearLayout llOSM, @NonNull LinearLayout llTripNotification,
      @NonNull RelativeLayout rlAllowOverlay, @NonNull SwitchCompat switchBloodDonation,
      @NonNull SwitchCompat switchDriverArrivedRinging, @NonNull SwitchCompat switchDunda,
      @NonNull SwitchCompat switchEmail, @NonNull SwitchCompat switchInApp,
      @NonNull SwitchCompat switchInsurance, @NonNull SwitchCompat switchOSM,
      @NonNull SwitchCompat switchSMS, @NonNull TextView txtAllowOverlay,
      @NonNull TextView txtBloodDonationMore, @NonNull TextView txtInsuranceMore,
      @NonNull TextView txtTripNotificationTitle) {
    this.rootView = rootView;
    this.llBloodDonation = llBloodDonation;
    this.llDunda = llDunda;
    this.llOSM = llOSM;
    this.llTripNotification = llTripNotification;
    this.rlAllowOverlay = rlAllowOverlay;
    this.switchBloodDonation = switchBloodDonation;
    this.switchDriverArrivedRinging = switchDriverArrivedRinging;
    this.switchDunda = switchDunda;
    this.switchEmail = switchEmail;
    this.switchInApp = switchInApp;
    this.switchInsurance = switchInsurance;
    this.switchOSM = switchOSM;
    this.switchSMS = switchSMS;
    this.txtAllowOverlay = txtAllowOverlay;
    this.txtBloodDonationMore = txtBloodDonationMore;
    this.txtInsuranceMore = txtInsuranceMore;
    this.txtTripNotificationTitle = txtTripNotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that bind received, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams, and the
    // view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build the root's LayoutParams. attachToRoot
    // is false so that attaching happens below and the returned view is the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.notification_settings, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the same root whether or not it was attached, so the lookups behave the same
    // either way.
    return bind(root);
  }

  @NonNull
  public static NotificationSettingsBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with id set to the first view that isn't found.
    int id;
    // The labelled block lets every failed lookup share one throw path below; reaching the return
    // means all seventeen views were found.
    missingId: {
      // Lookups run in this fixed order, so if both llBloodDonation and llDunda were absent, the
      // error would name only llBloodDonation.
      id = R.id.llBloodDonation;
      // findChildViewById searches the children of rootView but not rootView itself, and returns
      // null when no view has this id. A view that has the id but is of another class fails with
      // ClassCastException at this assignment.
      LinearLayout llBloodDonation = ViewBindings.findChildViewById(rootView, id);
      if (llBloodDonation == null) {
        break missingId;
      }

      id = R.id.llDunda;
      LinearLayout llDunda = ViewBindings.findChildViewById(rootView, id);
      if (llDunda == null) {
        break missingId;
      }

      id = R.id.llOSM;
      LinearLayout llOSM = ViewBindings.findChildViewById(rootView, id);
      if (llOSM == null) {
        break missingId;
      }

      id = R.id.llTripNotification;
      LinearLayout llTripNotification = ViewBindings.findChildViewById(rootView, id);
      if (llTripNotification == null) {
        break missingId;
      }

      id = R.id.rlAllowOverlay;
      RelativeLayout rlAllowOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rlAllowOverlay == null) {
        break missingId;
      }

      id = R.id.switchBloodDonation;
      SwitchCompat switchBloodDonation = ViewBindings.findChildViewById(rootView, id);
      if (switchBloodDonation == null) {
        break missingId;
      }

      id = R.id.switchDriverArrivedRinging;
      SwitchCompat switchDriverArrivedRinging = ViewBindings.findChildViewById(rootView, id);
      if (switchDriverArrivedRinging == null) {
        break missingId;
      }

      id = R.id.switchDunda;
      SwitchCompat switchDunda = ViewBindings.findChildViewById(rootView, id);
      if (switchDunda == null) {
        break missingId;
      }

      id = R.id.switchEmail;
      SwitchCompat switchEmail = ViewBindings.findChildViewById(rootView, id);
      if (switchEmail == null) {
        break missingId;
      }

      id = R.id.switchInApp;
      SwitchCompat switchInApp = ViewBindings.findChildViewById(rootView, id);
      if (switchInApp == null) {
        break missingId;
      }

      id = R.id.switchInsurance;
      SwitchCompat switchInsurance = ViewBindings.findChildViewById(rootView, id);
      if (switchInsurance == null) {
        break missingId;
      }

      id = R.id.switchOSM;
      SwitchCompat switchOSM = ViewBindings.findChildViewById(rootView, id);
      if (switchOSM == null) {
        break missingId;
      }

      id = R.id.switchSMS;
      SwitchCompat switchSMS = ViewBindings.findChildViewById(rootView, id);
      if (switchSMS == null) {
        break missingId;
      }

      id = R.id.txtAllowOverlay;
      TextView txtAllowOverlay = ViewBindings.findChildViewById(rootView, id);
      if (txtAllowOverlay == null) {
        break missingId;
      }

      id = R.id.txtBloodDonationMore;
      TextView txtBloodDonationMore = ViewBindings.findChildViewById(rootView, id);
      if (txtBloodDonationMore == null) {
        break missingId;
      }

      id = R.id.txtInsuranceMore;
      TextView txtInsuranceMore = ViewBindings.findChildViewById(rootView, id);
      if (txtInsuranceMore == null) {
        break missingId;
      }

      id = R.id.txtTripNotificationTitle;
      TextView txtTripNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTripNotificationTitle == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root that is not a
      // LinearLayout still runs all seventeen lookups before failing with ClassCastException.
      return new NotificationSettingsBinding((LinearLayout) rootView, llBloodDonation, llDunda,
          llOSM, llTripNotification, rlAllowOverlay, switchBloodDonation,
          switchDriverArrivedRinging, switchDunda, switchEmail, switchInApp, switchInsurance,
          switchOSM, switchSMS, txtAllowOverlay, txtBloodDonationMore, txtInsuranceMore,
          txtTripNotificationTitle);
    }
    // getResourceName turns the int id into its package:type/entry form, for example a name ending
    // in id/llOSM, so the message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never hold a binding with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
