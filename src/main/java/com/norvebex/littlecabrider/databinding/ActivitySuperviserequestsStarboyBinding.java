/*
 * Binds twenty-two child views, a nested MyToolbarBinding and the root LinearLayout, held as both
 * rootView and activityHistory, for a layout that mixes platform widgets, AndroidX RecyclerView
 * and CardView, a CircleImageView and two MaterialBetterSpinner fields. Callers get an instance
 * from an inflate overload, which inflates the layout detached, optionally adds it to a parent,
 * and calls bind; or they pass an existing root to bind directly. bind checks ids in the same
 * order the fields are declared, stops at the first miss and throws with that id's resource name.
 * Only a full set of views reaches the private constructor.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySuperviserequestsStarboyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView CostLimit;

  /**
   * Same object as rootView, taken by cast in bind rather than looked up.
   */
  @NonNull
  public final LinearLayout activityHistory;

  @NonNull
  public final CardView cardSupervisor;

  @NonNull
  public final CircleImageView imgIcon;

  @NonNull
  public final Txt ivDummyEmptyView;

  @NonNull
  public final ListView listViewHistory;

  @NonNull
  public final LinearLayout llMyLimits;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llRequest;

  @NonNull
  public final LinearLayout llSupervisor;

  @NonNull
  public final LinearLayout llSupervisorFilter;

  @NonNull
  public final RecyclerView reclList;

  @NonNull
  public final RecyclerView reclSupervisors;

  @NonNull
  public final Spinner spinnerAction;

  /**
   * Typed as MaterialBetterSpinner, unlike spinnerAction's Spinner, so the layout must declare
   * that class (or a subclass) under spnActions and spnCorporates, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final MaterialBetterSpinner spnActions;

  @NonNull
  public final MaterialBetterSpinner spnCorporates;

  /**
   * Holds a MyToolbarBinding, whereas ActivitySuperviserequestsBinding holds a
   * LayoutToolbarBinding for its toolbarHistory.
   */
  @NonNull
  public final MyToolbarBinding toolbarHistory;

  @NonNull
  public final TextView txtApproveAll;

  @NonNull
  public final TextView txtCancelAll;

  @NonNull
  public final TextView txtNotification;

  @NonNull
  public final TextView txtQuery;

  @NonNull
  public final TextView txtStaffName;

  @NonNull
  public final TextView txtStaffNumber;

  @NonNull
  public final TextView txtSupervisorLabel;

  /**
   * Takes twenty-five arguments in field order, and bind passes them by position, so adding or
   * reordering a field means changing the parameter list and the call together; neighbouring
   * TextViews would swap without any error if misordered.
   */
  private ActivitySuperviserequestsStarboyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView CostLimit, @NonNull LinearLayout activityHistory,
      @NonNull CardView cardSupervisor, @NonNull CircleImageView imgIcon,
      @NonNull Txt ivDummyEmptyView, @NonNull ListView listViewHistory,
      @NonNull LinearLayout llMyLimits, @NonNull LinearLayout llNotification,
      @NonNull LinearLayout llRequest, @NonNull LinearLayout llSupervisor,
      @NonNull LinearLayout llSupervisorFilter, @NonNull RecyclerView reclList,
      @NonNull RecyclerView reclSupervisors, @NonNull Spinner spinnerAction,
      @NonNull MaterialBetterSpinner spnActions, @NonNull MaterialBetterSpinner spnCorporates,
      @NonNull MyToolbarBinding toolbarHistory, @NonNull TextView txtApproveAll,
      @NonNull TextView txtCancelAll, @NonNull TextView txtNotification,
      @NonNull TextView txtQuery, @NonNull TextView txtStaffName, @NonNull TextView txtStaffNumber,
      @NonNull TextView txtSupervisorLabel) {
    this.rootView = rootView;
    this.CostLimit = CostLimit;
    this.activityHistory = activityHistory;
    this.cardSupervisor = cardSupervisor;
    this.imgIcon = imgIcon;
    this.ivDummyEmptyView = ivDummyEmptyView;
    this.listViewHistory = listViewHistory;
    this.llMyLimits = llMyLimits;
    this.llNotification = llNotification;
    this.llRequest = llRequest;
    this.llSupervisor = llSupervisor;
    this.llSupervisorFilter = llSupervisorFilter;
    this.reclList = reclList;
    this.reclSupervisors = reclSupervisors;
    this.spinnerAction = spinnerAction;
    this.spnActions = spnActions;
    this.spnCorporates = spnCorporates;
    this.toolbarHistory = toolbarHistory;
    this.txtApproveAll = txtApproveAll;
    this.txtCancelAll = txtCancelAll;
    this.txtNotification = txtNotification;
    this.txtQuery = txtQuery;
    this.txtStaffName = txtStaffName;
    this.txtStaffNumber = txtStaffNumber;
    this.txtSupervisorLabel = txtSupervisorLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout attributes on the root that need a parent are not applied, and
   * nothing is attached.
   */
  @NonNull
  public static ActivitySuperviserequestsStarboyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperviserequestsStarboyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind needs;
    // with true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_superviserequests_starboy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view holding these ids as descendants works. A root that is not a ViewGroup makes every
   * child lookup return null, so CostLimit, the first id checked, is the one reported.
   */
  @NonNull
  public static ActivitySuperviserequestsStarboyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked before the root cast at the next step, so a root lacking CostLimit is reported as
      // a missing view even if it is not a LinearLayout; only a root that has CostLimit reaches
      // the cast and its possible ClassCastException.
      id = R.id.CostLimit;
      TextView CostLimit = ViewBindings.findChildViewById(rootView, id);
      if (CostLimit == null) {
        break missingId;
      }

      // Never null and never reported: it is the root itself, which findChildViewById does not
      // search.
      LinearLayout activityHistory = (LinearLayout) rootView;

      id = R.id.cardSupervisor;
      CardView cardSupervisor = ViewBindings.findChildViewById(rootView, id);
      if (cardSupervisor == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      CircleImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ivDummyEmptyView;
      Txt ivDummyEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (ivDummyEmptyView == null) {
        break missingId;
      }

      id = R.id.listViewHistory;
      ListView listViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (listViewHistory == null) {
        break missingId;
      }

      id = R.id.llMyLimits;
      LinearLayout llMyLimits = ViewBindings.findChildViewById(rootView, id);
      if (llMyLimits == null) {
        break missingId;
      }

      id = R.id.llNotification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.llRequest;
      LinearLayout llRequest = ViewBindings.findChildViewById(rootView, id);
      if (llRequest == null) {
        break missingId;
      }

      id = R.id.llSupervisor;
      LinearLayout llSupervisor = ViewBindings.findChildViewById(rootView, id);
      if (llSupervisor == null) {
        break missingId;
      }

      id = R.id.llSupervisorFilter;
      LinearLayout llSupervisorFilter = ViewBindings.findChildViewById(rootView, id);
      if (llSupervisorFilter == null) {
        break missingId;
      }

      id = R.id.reclList;
      RecyclerView reclList = ViewBindings.findChildViewById(rootView, id);
      if (reclList == null) {
        break missingId;
      }

      id = R.id.reclSupervisors;
      RecyclerView reclSupervisors = ViewBindings.findChildViewById(rootView, id);
      if (reclSupervisors == null) {
        break missingId;
      }

      id = R.id.spinnerAction;
      Spinner spinnerAction = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAction == null) {
        break missingId;
      }

      id = R.id.spnActions;
      MaterialBetterSpinner spnActions = ViewBindings.findChildViewById(rootView, id);
      if (spnActions == null) {
        break missingId;
      }

      id = R.id.spnCorporates;
      MaterialBetterSpinner spnCorporates = ViewBindings.findChildViewById(rootView, id);
      if (spnCorporates == null) {
        break missingId;
      }

      // Only the include's own root is checked here; MyToolbarBinding.bind then resolves the
      // toolbar's contents, and any exception it throws leaves this method directly, without
      // passing through the error path.
      id = R.id.toolbarHistory;
      View toolbarHistory = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHistory == null) {
        break missingId;
      }
      MyToolbarBinding binding_toolbarHistory = MyToolbarBinding.bind(toolbarHistory);

      id = R.id.txtApproveAll;
      TextView txtApproveAll = ViewBindings.findChildViewById(rootView, id);
      if (txtApproveAll == null) {
        break missingId;
      }

      id = R.id.txtCancelAll;
      TextView txtCancelAll = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelAll == null) {
        break missingId;
      }

      id = R.id.txtNotification;
      TextView txtNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtNotification == null) {
        break missingId;
      }

      id = R.id.txtQuery;
      TextView txtQuery = ViewBindings.findChildViewById(rootView, id);
      if (txtQuery == null) {
        break missingId;
      }

      id = R.id.txtStaffName;
      TextView txtStaffName = ViewBindings.findChildViewById(rootView, id);
      if (txtStaffName == null) {
        break missingId;
      }

      id = R.id.txtStaffNumber;
      TextView txtStaffNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtStaffNumber == null) {
        break missingId;
      }

      id = R.id.txtSupervisorLabel;
      TextView txtSupervisorLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSupervisorLabel == null) {
        break missingId;
      }

      // Every break was skipped, so all local references are non-null here; binding_toolbarHistory
      // fills the toolbarHistory slot, not the raw include view.
      return new ActivitySuperviserequestsStarboyBinding((LinearLayout) rootView, CostLimit,
          activityHistory, cardSupervisor, imgIcon, ivDummyEmptyView, listViewHistory, llMyLimits,
          llNotification, llRequest, llSupervisor, llSupervisorFilter, reclList, reclSupervisors,
          spinnerAction, spnActions, spnCorporates, binding_toolbarHistory, txtApproveAll,
          txtCancelAll, txtNotification, txtQuery, txtStaffName, txtStaffNumber, txtSupervisorLabel);
    }
    // With txtStaffName missing, for example, id still equals R.id.txtStaffName, getResourceName
    // yields a name ending in id/txtStaffName, and txtStaffNumber and txtSupervisorLabel are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, the exception makes callers fail at bind, instead of failing later at a
    // null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
