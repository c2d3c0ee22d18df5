/*
 * Binds the history screen layout to typed fields: date fields, calendar and refresh icons, filter
 * containers, three spinners, a list, a recycler, several text views and a nested toolbar binding.
 * inflate builds the tree from the layout resource and passes the root to bind. bind checks each
 * required child in declaration order and throws on the first absent id. The toolbar is wrapped in
 * its own LayoutKingToolbarBinding after it is found. The root itself is exposed twice, as
 * rootView and as activityHistory.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind takes it from the root view itself and not
   * from a child lookup.
   */
  @NonNull
  public final LinearLayout activityHistory;

  /**
   * The type is Txt rather than TextView. The view found under this id must be a Txt, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Txt editTextFromDate;

  @NonNull
  public final Txt editTextToDate;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final ImageView imgCalendar2;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final ImageView ivDummyEmptyView;

  @NonNull
  public final LinearLayout layoutFilterHistory;

  @NonNull
  public final ListView listViewHistory;

  @NonNull
  public final LinearLayout llDateRange;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final LinearLayout llNoHistory;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llTripCategory;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final LinearLayout llYear;

  @NonNull
  public final RecyclerView reclHistory;

  /**
   * The three spinner fields must be MaterialBetterSpinner instances in the layout for bind to
   * succeed.
   */
  @NonNull
  public final MaterialBetterSpinner spnMonth;

  @NonNull
  public final MaterialBetterSpinner spnType;

  @NonNull
  public final MaterialBetterSpinner spnYear;

  /**
   * This field holds a nested binding, not a View. Its children are reached as
   * toolbarHistory.<field>, and the toolbar's root view through its getRoot.
   */
  @NonNull
  public final LayoutKingToolbarBinding toolbarHistory;

  @NonNull
  public final TextView txtNoHistory;

  @NonNull
  public final Txt txtNotification;

  @NonNull
  public final TextView txtPast;

  @NonNull
  public final TextView txtUpcoming;

  /**
   * The constructor is private and only bind calls it. Every argument has already been
   * null-checked there, and activityHistory is the root itself.
   */
  private ActivityHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityHistory, @NonNull Txt editTextFromDate,
      @NonNull Txt editTextToDate, @NonNull ImageView imgCalendar, @NonNull ImageView imgCalendar2,
      @NonNull ImageView imgRefresh, @NonNull ImageView ivDummyEmptyView,
      @NonNull LinearLayout layoutFilterHistory, @NonNull ListView listViewHistory,
      @NonNull LinearLayout llDateRange, @NonNull LinearLayout llMonth,
      @NonNull LinearLayout llNoHistory, @NonNull LinearLayout llNotification,
      @NonNull LinearLayout llTripCategory, @NonNull LinearLayout llType,
      @NonNull LinearLayout llYear, @NonNull RecyclerView reclHistory,
      @NonNull MaterialBetterSpinner spnMonth, @NonNull MaterialBetterSpinner spnType,
      @NonNull MaterialBetterSpinner spnYear, @NonNull LayoutKingToolbarBinding toolbarHistory,
      @NonNull TextView txtNoHistory, @NonNull Txt txtNotification, @NonNull TextView txtPast,
      @NonNull TextView txtUpcoming) {
    this.rootView = rootView;
    this.activityHistory = activityHistory;
    this.editTextFromDate = editTextFromDate;
    this.editTextToDate = editTextToDate;
    this.imgCalendar = imgCalendar;
    this.imgCalendar2 = imgCalendar2;
    this.imgRefresh = imgRefresh;
    this.ivDummyEmptyView = ivDummyEmptyView;
    this.layoutFilterHistory = layoutFilterHistory;
    this.listViewHistory = listViewHistory;
    this.llDateRange = llDateRange;
    this.llMonth = llMonth;
    this.llNoHistory = llNoHistory;
    this.llNotification = llNotification;
    this.llTripCategory = llTripCategory;
    this.llType = llType;
    this.llYear = llYear;
    this.reclHistory = reclHistory;
    this.spnMonth = spnMonth;
    this.spnType = spnType;
    this.spnYear = spnYear;
    this.toolbarHistory = toolbarHistory;
    this.txtNoHistory = txtNoHistory;
    this.txtNotification = txtNotification;
    this.txtPast = txtPast;
    this.txtUpcoming = txtUpcoming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Not attached; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root for that container without
    // adding it. Adding is done only on request, below.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent may not be null; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so a break exits with the id that failed. Lookups run
    // in the order written, so the earliest missing view in this sequence is reported even if
    // later ones are also absent.
    missingId: {
      // No lookup is needed here: this cast throws ClassCastException rather than breaking if the
      // root is not a LinearLayout.
      LinearLayout activityHistory = (LinearLayout) rootView;

      id = R.id.editTextFromDate;
      // findChildViewById is generic, so the cast to Txt happens on assignment. A view of another
      // type under this id throws ClassCastException instead of reaching the null check.
      Txt editTextFromDate = ViewBindings.findChildViewById(rootView, id);
      if (editTextFromDate == null) {
        break missingId;
      }

      id = R.id.editTextToDate;
      Txt editTextToDate = ViewBindings.findChildViewById(rootView, id);
      if (editTextToDate == null) {
        break missingId;
      }

      id = R.id.imgCalendar;
      ImageView imgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.imgCalendar2;
      ImageView imgCalendar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendar2 == null) {
        break missingId;
      }

      id = R.id.imgRefresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.ivDummyEmptyView;
      ImageView ivDummyEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (ivDummyEmptyView == null) {
        break missingId;
      }

      id = R.id.layoutFilterHistory;
      LinearLayout layoutFilterHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterHistory == null) {
        break missingId;
      }

      id = R.id.listViewHistory;
      ListView listViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (listViewHistory == null) {
        break missingId;
      }

      id = R.id.llDateRange;
      LinearLayout llDateRange = ViewBindings.findChildViewById(rootView, id);
      if (llDateRange == null) {
        break missingId;
      }

      id = R.id.llMonth;
      LinearLayout llMonth = ViewBindings.findChildViewById(rootView, id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.llNoHistory;
      LinearLayout llNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (llNoHistory == null) {
        break missingId;
      }

      id = R.id.llNotification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.llTripCategory;
      LinearLayout llTripCategory = ViewBindings.findChildViewById(rootView, id);
      if (llTripCategory == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.llYear;
      LinearLayout llYear = ViewBindings.findChildViewById(rootView, id);
      if (llYear == null) {
        break missingId;
      }

      id = R.id.reclHistory;
      RecyclerView reclHistory = ViewBindings.findChildViewById(rootView, id);
      if (reclHistory == null) {
        break missingId;
      }

      id = R.id.spnMonth;
      MaterialBetterSpinner spnMonth = ViewBindings.findChildViewById(rootView, id);
      if (spnMonth == null) {
        break missingId;
      }

      id = R.id.spnType;
      MaterialBetterSpinner spnType = ViewBindings.findChildViewById(rootView, id);
      if (spnType == null) {
        break missingId;
      }

      id = R.id.spnYear;
      MaterialBetterSpinner spnYear = ViewBindings.findChildViewById(rootView, id);
      if (spnYear == null) {
        break missingId;
      }

      id = R.id.toolbarHistory;
      // The included toolbar is found first as a plain View. Only after this null check is it
      // handed to LayoutKingToolbarBinding.bind.
      View toolbarHistory = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHistory == null) {
        break missingId;
      }
      // The nested bind runs in the middle of this sequence, so it happens before txtNoHistory and
      // the later views are checked.
      LayoutKingToolbarBinding binding_toolbarHistory = LayoutKingToolbarBinding.bind(toolbarHistory);

      id = R.id.txtNoHistory;
      TextView txtNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtNoHistory == null) {
        break missingId;
      }

      id = R.id.txtNotification;
      Txt txtNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtNotification == null) {
        break missingId;
      }

      id = R.id.txtPast;
      TextView txtPast = ViewBindings.findChildViewById(rootView, id);
      if (txtPast == null) {
        break missingId;
      }

      id = R.id.txtUpcoming;
      TextView txtUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (txtUpcoming == null) {
        break missingId;
      }

      // All twenty-four child lookups and the toolbar binding have succeeded by this point, so
      // every field of the new instance is non-null.
      return new ActivityHistoryBinding((LinearLayout) rootView, activityHistory, editTextFromDate,
          editTextToDate, imgCalendar, imgCalendar2, imgRefresh, ivDummyEmptyView,
          layoutFilterHistory, listViewHistory, llDateRange, llMonth, llNoHistory, llNotification,
          llTripCategory, llType, llYear, reclHistory, spnMonth, spnType, spnYear,
          binding_toolbarHistory, txtNoHistory, txtNotification, txtPast, txtUpcoming);
    }
    // For example, if only spnType were missing, id equals R.id.spnType here and the message ends
    // with id/spnType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
