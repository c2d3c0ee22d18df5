/*
 * Holds typed references to the views of the student_attendance_register layout, whose root is a
 * ScrollView. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated root to bind. Both paths end in bind, which looks up every required child by id
 * and throws on the first one it cannot find. The constructor is private, so bind is the only
 * place an instance is made, and each field is set once there and never reassigned.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/**
 * Each public field refers to a view below the root; the root itself is reachable only through
 * getRoot.
 */
public final class StudentAttendanceRegisterBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose covariant return type hands callers a ScrollView
   * without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout airportsLayout;

  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtLasstName;

  @NonNull
  public final EditText edtStudentIDNumber;

  @NonNull
  public final ImageView imgRefreshBalance;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llPaymentMode;

  @NonNull
  public final LinearLayout llRefreshBalance;

  @NonNull
  public final LinearLayout llTrip1PickTime;

  @NonNull
  public final MaterialBetterSpinner materialPaymentMode;

  @NonNull
  public final TextView txtGrandTotal;

  @NonNull
  public final TextView txtLoadWallet;

  @NonNull
  public final TextView txtRefreshBalance;

  @NonNull
  public final TextView txtStepTitle;

  @NonNull
  public final TextView txtTrip1PickTime;

  /**
   * Only bind calls this, and only after every lookup returned a view, so none of the stored
   * references is null.
   */
  private StudentAttendanceRegisterBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout airportsLayout, @NonNull LinearLayout constraintLayout,
      @NonNull EditText edtEmail, @NonNull EditText edtFirstName, @NonNull EditText edtLasstName,
      @NonNull EditText edtStudentIDNumber, @NonNull ImageView imgRefreshBalance,
      @NonNull LinearLayout llFooter, @NonNull LinearLayout llPaymentMode,
      @NonNull LinearLayout llRefreshBalance, @NonNull LinearLayout llTrip1PickTime,
      @NonNull MaterialBetterSpinner materialPaymentMode, @NonNull TextView txtGrandTotal,
      @NonNull TextView txtLoadWallet, @NonNull TextView txtRefreshBalance,
      @NonNull TextView txtStepTitle, @NonNull TextView txtTrip1PickTime) {
    this.rootView = rootView;
    this.airportsLayout = airportsLayout;
    this.constraintLayout = constraintLayout;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLasstName = edtLasstName;
    this.edtStudentIDNumber = edtStudentIDNumber;
    this.imgRefreshBalance = imgRefreshBalance;
    this.llFooter = llFooter;
    this.llPaymentMode = llPaymentMode;
    this.llRefreshBalance = llRefreshBalance;
    this.llTrip1PickTime = llTrip1PickTime;
    this.materialPaymentMode = materialPaymentMode;
    this.txtGrandTotal = txtGrandTotal;
    this.txtLoadWallet = txtLoadWallet;
    this.txtRefreshBalance = txtRefreshBalance;
    this.txtStepTitle = txtStepTitle;
    this.txtTrip1PickTime = txtTrip1PickTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no parent layout params
   * and is left detached.
   */
  @NonNull
  public static StudentAttendanceRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentAttendanceRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with true it would return the parent
    // instead of the inflated view. Here the parent only supplies layout params, and attaching is
    // done by hand below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.student_attendance_register, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all seventeen children in the order of the fields. findChildViewById searches below
   * rootView at any depth but never matches rootView itself. The ScrollView cast on the root runs
   * only after every lookup has passed, so a missing child is reported before a root of the wrong
   * type fails with ClassCastException.
   */
  @NonNull
  public static StudentAttendanceRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the entry that failed.
      // For example, if edtEmail is absent, the first two lookups pass and id is R.id.edtEmail
      // when the exception is built.
      id = R.id.airports_layout;
      LinearLayout airportsLayout = ViewBindings.findChildViewById(rootView, id);
      if (airportsLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      LinearLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtFirstName;
      EditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edtLasstName;
      EditText edtLasstName = ViewBindings.findChildViewById(rootView, id);
      if (edtLasstName == null) {
        break missingId;
      }

      id = R.id.edtStudentIDNumber;
      EditText edtStudentIDNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtStudentIDNumber == null) {
        break missingId;
      }

      id = R.id.imgRefreshBalance;
      ImageView imgRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (imgRefreshBalance == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llPaymentMode;
      LinearLayout llPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMode == null) {
        break missingId;
      }

      id = R.id.llRefreshBalance;
      LinearLayout llRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (llRefreshBalance == null) {
        break missingId;
      }

      id = R.id.llTrip1PickTime;
      LinearLayout llTrip1PickTime = ViewBindings.findChildViewById(rootView, id);
      if (llTrip1PickTime == null) {
        break missingId;
      }

      // The generic return type makes this assignment a checked cast, so a view with this id that
      // is not a MaterialBetterSpinner fails with ClassCastException instead of taking the
      // missing-view path.
      id = R.id.materialPaymentMode;
      MaterialBetterSpinner materialPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (materialPaymentMode == null) {
        break missingId;
      }

      id = R.id.txtGrandTotal;
      TextView txtGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtGrandTotal == null) {
        break missingId;
      }

      id = R.id.txtLoadWallet;
      TextView txtLoadWallet = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadWallet == null) {
        break missingId;
      }

      id = R.id.txtRefreshBalance;
      TextView txtRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtRefreshBalance == null) {
        break missingId;
      }

      id = R.id.txtStepTitle;
      TextView txtStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStepTitle == null) {
        break missingId;
      }

      id = R.id.txtTrip1PickTime;
      TextView txtTrip1PickTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTrip1PickTime == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view; the root must be a ScrollView for
      // the cast to succeed.
      return new StudentAttendanceRegisterBinding((ScrollView) rootView, airportsLayout,
          constraintLayout, edtEmail, edtFirstName, edtLasstName, edtStudentIDNumber,
          imgRefreshBalance, llFooter, llPaymentMode, llRefreshBalance, llTrip1PickTime,
          materialPaymentMode, txtGrandTotal, txtLoadWallet, txtRefreshBalance, txtStepTitle,
          txtTrip1PickTime);
    }
    // getResourceName turns the failed integer id into its full package, type and entry name, so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as NullPointerException, so any caller that wants to handle it
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
