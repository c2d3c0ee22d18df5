/*
 * Binds the views of the dialog_bottomsheet_leave_reports layout to typed fields. inflate produces
 * the view tree and passes its root to bind, which looks up eleven required children by ID in
 * order and builds the instance only if all of them exist. A missing child stops the process with
 * a NullPointerException naming the first absent ID, so no field is null on a returned binding.
 * The root must be a LinearLayout and is exposed both through getRoot and as bottomsheetLeave.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public final class DialogBottomsheetLeaveReportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child lookup: bind assigns the cast root here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout bottomsheetLeave;

  @NonNull
  public final EditText edtToolbarSearch;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgToolbarDelete;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final LinearLayout llYear;

  @NonNull
  public final RecyclerView reclReport;

  /**
   * Neither spinner gets an adapter or listener from this class; callers configure them after
   * binding.
   */
  @NonNull
  public final MaterialBetterSpinner spnDepartment;

  @NonNull
  public final MaterialBetterSpinner spnReport;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTo;

  private DialogBottomsheetLeaveReportsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomsheetLeave, @NonNull EditText edtToolbarSearch,
      @NonNull ImageView imgClose, @NonNull ImageView imgToolbarDelete,
      @NonNull LinearLayout llMonth, @NonNull LinearLayout llYear, @NonNull RecyclerView reclReport,
      @NonNull MaterialBetterSpinner spnDepartment, @NonNull MaterialBetterSpinner spnReport,
      @NonNull TextView txtFrom, @NonNull TextView txtTitle, @NonNull TextView txtTo) {
    this.rootView = rootView;
    this.bottomsheetLeave = bottomsheetLeave;
    this.edtToolbarSearch = edtToolbarSearch;
    this.imgClose = imgClose;
    this.imgToolbarDelete = imgToolbarDelete;
    this.llMonth = llMonth;
    this.llYear = llYear;
    this.reclReport = reclReport;
    this.spnDepartment = spnDepartment;
    this.spnReport = spnReport;
    this.txtFrom = txtFrom;
    this.txtTitle = txtTitle;
    this.txtTo = txtTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomsheetLeaveReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved, and the caller attaches
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomsheetLeaveReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent by hand, so bind receives the layout's
    // root instead of the parent an attaching inflate would return; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_leave_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomsheetLeaveReportsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error path after the labeled block can name the
    // missing view.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here instead of reaching the
      // missing-ID error.
      LinearLayout bottomsheetLeave = (LinearLayout) rootView;

      id = R.id.edtToolbarSearch;
      // A view found under this ID but of another class fails the implicit cast on assignment
      // rather than reaching the null check.
      EditText edtToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtToolbarSearch == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgToolbarDelete;
      ImageView imgToolbarDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarDelete == null) {
        break missingId;
      }

      id = R.id.llMonth;
      LinearLayout llMonth = ViewBindings.findChildViewById(rootView, id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.llYear;
      LinearLayout llYear = ViewBindings.findChildViewById(rootView, id);
      if (llYear == null) {
        break missingId;
      }

      id = R.id.reclReport;
      RecyclerView reclReport = ViewBindings.findChildViewById(rootView, id);
      if (reclReport == null) {
        break missingId;
      }

      id = R.id.spnDepartment;
      MaterialBetterSpinner spnDepartment = ViewBindings.findChildViewById(rootView, id);
      if (spnDepartment == null) {
        break missingId;
      }

      id = R.id.spnReport;
      MaterialBetterSpinner spnReport = ViewBindings.findChildViewById(rootView, id);
      if (spnReport == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTo;
      TextView txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new DialogBottomsheetLeaveReportsBinding((LinearLayout) rootView, bottomsheetLeave,
          edtToolbarSearch, imgClose, imgToolbarDelete, llMonth, llYear, reclReport,
          spnDepartment, spnReport, txtFrom, txtTitle, txtTo);
    }
    // Example: with edtToolbarSearch and imgClose present but imgToolbarDelete absent, id still
    // holds R.id.imgToolbarDelete, and the message ends with its package:id/imgToolbarDelete name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
