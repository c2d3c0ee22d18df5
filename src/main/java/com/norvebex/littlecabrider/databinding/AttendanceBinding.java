/*
 * Binds the views of R.layout.attendance to typed fields, including a RecyclerView and a Spinner.
 * The root LinearLayout is exposed twice, through getRoot() and as llAttendance. The other eight
 * views are looked up by id below the root. The inflate overloads build the tree and call bind,
 * which returns an object with every field set or throws naming the first missing id.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class AttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAttendanceLocation;

  /**
   * Same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout llAttendance;

  @NonNull
  public final LinearLayout llCorporates;

  @NonNull
  public final LinearLayout llStaticTask;

  @NonNull
  public final RecyclerView reclTaskItems;

  @NonNull
  public final Spinner spinnerCorporates;

  @NonNull
  public final TextView txtAttendanceLocation;

  @NonNull
  public final TextView txtAttendanceMessage;

  @NonNull
  public final TextView txtBranchName;

  /**
   * Private, so bind is the only caller. It receives llAttendance twice, once as the root and once
   * for this field.
   */
  private AttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAttendanceLocation, @NonNull LinearLayout llAttendance,
      @NonNull LinearLayout llCorporates, @NonNull LinearLayout llStaticTask,
      @NonNull RecyclerView reclTaskItems, @NonNull Spinner spinnerCorporates,
      @NonNull TextView txtAttendanceLocation, @NonNull TextView txtAttendanceMessage,
      @NonNull TextView txtBranchName) {
    this.rootView = rootView;
    this.imgAttendanceLocation = imgAttendanceLocation;
    this.llAttendance = llAttendance;
    this.llCorporates = llCorporates;
    this.llStaticTask = llStaticTask;
    this.reclTaskItems = reclTaskItems;
    this.spinnerCorporates = spinnerCorporates;
    this.txtAttendanceLocation = txtAttendanceLocation;
    this.txtAttendanceMessage = txtAttendanceMessage;
    this.txtBranchName = txtBranchName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; when attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block: a failed lookup leaves its identifier in id and breaks to the throw. The
    // first missing view in the order below is the one reported.
    missingId: {
      id = R.id.imgAttendanceLocation;
      ImageView imgAttendanceLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgAttendanceLocation == null) {
        break missingId;
      }

      // Taken from the root itself by a cast, because findChildViewById searches only below
      // rootView and cannot return the root. There is no null check, so this view can never be the
      // reported missing id. A root that is not a LinearLayout throws a ClassCastException here,
      // before the remaining lookups run.
      LinearLayout llAttendance = (LinearLayout) rootView;
      id = R.id.llCorporates;
      LinearLayout llCorporates = ViewBindings.findChildViewById(rootView, id);
      if (llCorporates == null) {
        break missingId;
      }

      id = R.id.llStaticTask;
      LinearLayout llStaticTask = ViewBindings.findChildViewById(rootView, id);
      if (llStaticTask == null) {
        break missingId;
      }

      id = R.id.reclTaskItems;
      // The id must belong to an androidx RecyclerView or a subclass; any other class fails with a
      // ClassCastException at this assignment.
      RecyclerView reclTaskItems = ViewBindings.findChildViewById(rootView, id);
      if (reclTaskItems == null) {
        break missingId;
      }

      id = R.id.spinnerCorporates;
      Spinner spinnerCorporates = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCorporates == null) {
        break missingId;
      }

      id = R.id.txtAttendanceLocation;
      TextView txtAttendanceLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtAttendanceLocation == null) {
        break missingId;
      }

      id = R.id.txtAttendanceMessage;
      TextView txtAttendanceMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtAttendanceMessage == null) {
        break missingId;
      }

      id = R.id.txtBranchName;
      TextView txtBranchName = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchName == null) {
        break missingId;
      }

      // llAttendance is passed as both root and field, so binding.getRoot() ==
      // binding.llAttendance holds for every instance.
      return new AttendanceBinding(llAttendance, imgAttendanceLocation, llAttendance, llCorporates,
          llStaticTask, reclTaskItems, spinnerCorporates, txtAttendanceLocation,
          txtAttendanceMessage, txtBranchName);
    }
    // Reached only by a break from one of the eight id lookups, with id set to the failed one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
