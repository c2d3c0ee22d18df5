/*
 * Keeps direct references to the 22 views with IDs in the st_ layout, whose root is a
 * RelativeLayout. These are seven Txt views named btnMonday through btnSunday, an ImageView, three
 * LinearLayout containers, a nested RelativeLayout, a ScrollView, a SwitchCompat, a TableRow and
 * seven more Txt views. inflate builds the tree without attaching it, optionally adds it to the
 * parent and passes it to bind, which may also wrap a view inflated elsewhere. bind resolves the
 * IDs in field order and constructs the holder only once all 22 are found, so no field is ever
 * null; a missing ID raises NullPointerException, and a view of the wrong class raises
 * ClassCastException.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class StBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout; rlDays is a separate RelativeLayout found by ID inside it, not
   * this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The seven day fields are typed Txt, so the layout elements with these IDs must be Txt or a
   * subclass, or bind fails on the assignment.
   */
  @NonNull
  public final Txt btnFriday;

  @NonNull
  public final Txt btnMonday;

  @NonNull
  public final Txt btnSaturday;

  @NonNull
  public final Txt btnSunday;

  @NonNull
  public final Txt btnThursday;

  @NonNull
  public final Txt btnTuesday;

  @NonNull
  public final Txt btnWednesday;

  @NonNull
  public final ImageView imgSmileyAmount2;

  @NonNull
  public final LinearLayout llPickUp;

  @NonNull
  public final LinearLayout llPickUpDate;

  @NonNull
  public final LinearLayout llPickUpTime;

  /**
   * A RelativeLayout found by its own ID; it must not be confused with the root returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rlDays;

  @NonNull
  public final ScrollView scrollSchedule;

  /**
   * Typed as AppCompat's SwitchCompat, so the element with ID switchRepeat must be that class or a
   * subclass; an element of an unrelated class fails in bind with ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchRepeat;

  @NonNull
  public final TableRow tablerow;

  @NonNull
  public final Txt txtInfo;

  @NonNull
  public final Txt txtLittleBalance;

  @NonNull
  public final Txt txtScheduleDate;

  @NonNull
  public final Txt txtScheduleDropOff;

  @NonNull
  public final Txt txtSchedulePickUp;

  @NonNull
  public final Txt txtScheduleTime;

  @NonNull
  public final Txt txtScheduleVehicleType;

  /**
   * Takes all 22 views in field order, and bind is the only caller. Because fourteen of the
   * parameters are Txt, an argument order in bind that drifts from this list would compile and
   * silently swap views.
   */
  private StBinding(@NonNull RelativeLayout rootView, @NonNull Txt btnFriday,
      @NonNull Txt btnMonday, @NonNull Txt btnSaturday, @NonNull Txt btnSunday,
      @NonNull Txt btnThursday, @NonNull Txt btnTuesday, @NonNull Txt btnWednesday,
      @NonNull ImageView imgSmileyAmount2, @NonNull LinearLayout llPickUp,
      @NonNull LinearLayout llPickUpDate, @NonNull LinearLayout llPickUpTime,
      @NonNull RelativeLayout rlDays, @NonNull ScrollView scrollSchedule,
      @NonNull SwitchCompat switchRepeat, @NonNull TableRow tablerow, @NonNull Txt txtInfo,
      @NonNull Txt txtLittleBalance, @NonNull Txt txtScheduleDate, @NonNull Txt txtScheduleDropOff,
      @NonNull Txt txtSchedulePickUp, @NonNull Txt txtScheduleTime,
      @NonNull Txt txtScheduleVehicleType) {
    this.rootView = rootView;
    this.btnFriday = btnFriday;
    this.btnMonday = btnMonday;
    this.btnSaturday = btnSaturday;
    this.btnSunday = btnSunday;
    this.btnThursday = btnThursday;
    this.btnTuesday = btnTuesday;
    this.btnWednesday = btnWednesday;
    this.imgSmileyAmount2 = imgSmileyAmount2;
    this.llPickUp = llPickUp;
    this.llPickUpDate = llPickUpDate;
    this.llPickUpTime = llPickUpTime;
    this.rlDays = rlDays;
    this.scrollSchedule = scrollSchedule;
    this.switchRepeat = switchRepeat;
    this.tablerow = tablerow;
    this.txtInfo = txtInfo;
    this.txtLittleBalance = txtLittleBalance;
    this.txtScheduleDate = txtScheduleDate;
    this.txtScheduleDropOff = txtScheduleDropOff;
    this.txtSchedulePickUp = txtSchedulePickUp;
    this.txtScheduleTime = txtScheduleTime;
    this.txtScheduleVehicleType = txtScheduleVehicleType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout parameters and stays unattached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only lends layout parameters; the
    // addView below attaches, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.st_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id before searching, and the first null breaks out with that ID still
    // held. For example, if txtInfo is missing, the 15 lookups before it succeed, id equals
    // R.id.txtInfo at the break, and the six later IDs are never checked.
    missingId: {
      id = R.id.btnFriday;
      Txt btnFriday = ViewBindings.findChildViewById(rootView, id);
      if (btnFriday == null) {
        break missingId;
      }

      id = R.id.btnMonday;
      Txt btnMonday = ViewBindings.findChildViewById(rootView, id);
      if (btnMonday == null) {
        break missingId;
      }

      id = R.id.btnSaturday;
      Txt btnSaturday = ViewBindings.findChildViewById(rootView, id);
      if (btnSaturday == null) {
        break missingId;
      }

      id = R.id.btnSunday;
      Txt btnSunday = ViewBindings.findChildViewById(rootView, id);
      if (btnSunday == null) {
        break missingId;
      }

      id = R.id.btnThursday;
      Txt btnThursday = ViewBindings.findChildViewById(rootView, id);
      if (btnThursday == null) {
        break missingId;
      }

      id = R.id.btnTuesday;
      Txt btnTuesday = ViewBindings.findChildViewById(rootView, id);
      if (btnTuesday == null) {
        break missingId;
      }

      id = R.id.btnWednesday;
      Txt btnWednesday = ViewBindings.findChildViewById(rootView, id);
      if (btnWednesday == null) {
        break missingId;
      }

      id = R.id.imgSmileyAmount2;
      ImageView imgSmileyAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSmileyAmount2 == null) {
        break missingId;
      }

      id = R.id.llPickUp;
      LinearLayout llPickUp = ViewBindings.findChildViewById(rootView, id);
      if (llPickUp == null) {
        break missingId;
      }

      id = R.id.llPickUpDate;
      LinearLayout llPickUpDate = ViewBindings.findChildViewById(rootView, id);
      if (llPickUpDate == null) {
        break missingId;
      }

      id = R.id.llPickUpTime;
      LinearLayout llPickUpTime = ViewBindings.findChildViewById(rootView, id);
      if (llPickUpTime == null) {
        break missingId;
      }

      id = R.id.rlDays;
      RelativeLayout rlDays = ViewBindings.findChildViewById(rootView, id);
      if (rlDays == null) {
        break missingId;
      }

      id = R.id.scrollSchedule;
      ScrollView scrollSchedule = ViewBindings.findChildViewById(rootView, id);
      if (scrollSchedule == null) {
        break missingId;
      }

      id = R.id.switchRepeat;
      SwitchCompat switchRepeat = ViewBindings.findChildViewById(rootView, id);
      if (switchRepeat == null) {
        break missingId;
      }

      id = R.id.tablerow;
      TableRow tablerow = ViewBindings.findChildViewById(rootView, id);
      if (tablerow == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      Txt txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtLittleBalance;
      Txt txtLittleBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtLittleBalance == null) {
        break missingId;
      }

      id = R.id.txtScheduleDate;
      Txt txtScheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduleDate == null) {
        break missingId;
      }

      id = R.id.txtScheduleDropOff;
      Txt txtScheduleDropOff = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduleDropOff == null) {
        break missingId;
      }

      id = R.id.txtSchedulePickUp;
      Txt txtSchedulePickUp = ViewBindings.findChildViewById(rootView, id);
      if (txtSchedulePickUp == null) {
        break missingId;
      }

      id = R.id.txtScheduleTime;
      Txt txtScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduleTime == null) {
        break missingId;
      }

      id = R.id.txtScheduleVehicleType;
      Txt txtScheduleVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduleVehicleType == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed; the cast requires the layout's top element to be
      // a RelativeLayout, and the arguments must stay in the constructor's order.
      return new StBinding((RelativeLayout) rootView, btnFriday, btnMonday, btnSaturday, btnSunday,
          btnThursday, btnTuesday, btnWednesday, imgSmileyAmount2, llPickUp, llPickUpDate,
          llPickUpTime, rlDays, scrollSchedule, switchRepeat, tablerow, txtInfo, txtLittleBalance,
          txtScheduleDate, txtScheduleDropOff, txtSchedulePickUp, txtScheduleTime,
          txtScheduleVehicleType);
    }
    // Resolves the failing int ID to its full resource name, so the message reads in the form
    // package:id/txtInfo rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
