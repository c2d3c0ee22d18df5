/*
 * Collects nine child views, a nested LayoutToolbarBinding and the root LinearLayout, which is
 * held twice, as rootView and as activityHistory. The inflate overloads create the layout and hand
 * its root to bind. bind checks each child id in turn and throws with the name of the first one
 * missing. Only a complete set reaches the private constructor, which fills the final fields once.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.norvebex.littlecabrider.utils.TxtSemiBold;

public final class ActivitySuperviserequestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root by cast, not by lookup, so it is never
   * reported missing.
   */
  @NonNull
  public final LinearLayout activityHistory;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final Txt ivDummyEmptyView;

  @NonNull
  public final ListView listViewHistory;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final Spinner spinnerAction;

  @NonNull
  public final Spinner spinnerCorporates;

  /**
   * Holds the nested binding built from the included toolbar view, not the view itself.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarHistory;

  @NonNull
  public final Txt txtApproveAll;

  @NonNull
  public final Txt txtCancelAll;

  @NonNull
  public final TxtSemiBold txtNotification;

  /**
   * Does no checks; bind guarantees that every argument is non-null before calling it.
   */
  private ActivitySuperviserequestsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityHistory, @NonNull ImageView imgMore,
      @NonNull Txt ivDummyEmptyView, @NonNull ListView listViewHistory,
      @NonNull LinearLayout llNotification, @NonNull Spinner spinnerAction,
      @NonNull Spinner spinnerCorporates, @NonNull LayoutToolbarBinding toolbarHistory,
      @NonNull Txt txtApproveAll, @NonNull Txt txtCancelAll, @NonNull TxtSemiBold txtNotification) {
    this.rootView = rootView;
    this.activityHistory = activityHistory;
    this.imgMore = imgMore;
    this.ivDummyEmptyView = ivDummyEmptyView;
    this.listViewHistory = listViewHistory;
    this.llNotification = llNotification;
    this.spinnerAction = spinnerAction;
    this.spinnerCorporates = spinnerCorporates;
    this.toolbarHistory = toolbarHistory;
    this.txtApproveAll = txtApproveAll;
    this.txtCancelAll = txtCancelAll;
    this.txtNotification = txtNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperviserequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so bind gets the layout root; a true attachToParent with a null
   * parent fails with NullPointerException at addView.
   */
  @NonNull
  public static ActivitySuperviserequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_superviserequests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; otherwise the first cast below throws ClassCastException
   * before any id is checked.
   */
  @NonNull
  public static ActivitySuperviserequestsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup is done here because this view is the root, and findChildViewById searches only
      // the root's descendants, so it could not find it.
      LinearLayout activityHistory = (LinearLayout) rootView;

      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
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

      id = R.id.llNotification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.spinnerAction;
      Spinner spinnerAction = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAction == null) {
        break missingId;
      }

      id = R.id.spinnerCorporates;
      Spinner spinnerCorporates = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCorporates == null) {
        break missingId;
      }

      id = R.id.toolbarHistory;
      // Looked up as a plain View because only its presence is checked here; the nested bind below
      // resolves its contents.
      View toolbarHistory = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHistory == null) {
        break missingId;
      }
      // Any exception from LayoutToolbarBinding.bind propagates straight out of this call and
      // bypasses the error path at the end of this method, since it is not a break.
      LayoutToolbarBinding binding_toolbarHistory = LayoutToolbarBinding.bind(toolbarHistory);

      id = R.id.txtApproveAll;
      Txt txtApproveAll = ViewBindings.findChildViewById(rootView, id);
      if (txtApproveAll == null) {
        break missingId;
      }

      id = R.id.txtCancelAll;
      Txt txtCancelAll = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelAll == null) {
        break missingId;
      }

      id = R.id.txtNotification;
      TxtSemiBold txtNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtNotification == null) {
        break missingId;
      }

      // rootView is cast a second time here; the earlier cast into activityHistory already ensures
      // that this cast succeeds.
      return new ActivitySuperviserequestsBinding((LinearLayout) rootView, activityHistory, imgMore,
          ivDummyEmptyView, listViewHistory, llNotification, spinnerAction, spinnerCorporates,
          binding_toolbarHistory, txtApproveAll, txtCancelAll, txtNotification);
    }
    // For example, a missing spinnerCorporates leaves id at R.id.spinnerCorporates, so the message
    // ends with id/spinnerCorporates; a missing toolbarHistory include is reported the same way.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
