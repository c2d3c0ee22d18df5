/*
 * Holds typed references to the fourteen views with IDs in the activity_goal_details layout, under
 * a RelativeLayout root. inflate builds the view tree and passes its root to bind, and bind can
 * also wrap a tree inflated elsewhere. bind resolves each ID in the order the fields are declared.
 * The first ID it cannot find aborts with a NullPointerException naming it, so a constructed
 * binding never holds a null field.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ActivityGoalDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnTopUp and btnWithdraw are plain TextViews, so bind's lookup only demands that each ID
   * resolve to a TextView or one of its subclasses.
   */
  @NonNull
  public final TextView btnTopUp;

  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final CardView cardViewGoals;

  @NonNull
  public final ImageView imgBack;

  /**
   * llDates is typed RelativeLayout despite its ll prefix; bind casts to RelativeLayout, so the
   * layout's view with this ID must be a RelativeLayout or a subclass, or a ClassCastException
   * replaces the missing-ID error.
   */
  @NonNull
  public final RelativeLayout llDates;

  @NonNull
  public final LinearLayout llOk;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCreationDate;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtStartAmount;

  @NonNull
  public final TextView txtTargetAmount;

  @NonNull
  public final TextView txtTargetDate;

  private ActivityGoalDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnTopUp,
      @NonNull TextView btnWithdraw, @NonNull CardView cardViewGoals, @NonNull ImageView imgBack,
      @NonNull RelativeLayout llDates, @NonNull LinearLayout llOk, @NonNull LinearLayout llStartDate,
      @NonNull RelativeLayout rlHeader, @NonNull TextView txtAmount,
      @NonNull TextView txtCreationDate, @NonNull TextView txtProductName,
      @NonNull TextView txtStartAmount, @NonNull TextView txtTargetAmount,
      @NonNull TextView txtTargetDate) {
    this.rootView = rootView;
    this.btnTopUp = btnTopUp;
    this.btnWithdraw = btnWithdraw;
    this.cardViewGoals = cardViewGoals;
    this.imgBack = imgBack;
    this.llDates = llDates;
    this.llOk = llOk;
    this.llStartDate = llStartDate;
    this.rlHeader = rlHeader;
    this.txtAmount = txtAmount;
    this.txtCreationDate = txtCreationDate;
    this.txtProductName = txtProductName;
    this.txtStartAmount = txtStartAmount;
    this.txtTargetAmount = txtTargetAmount;
    this.txtTargetDate = txtTargetDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a parent, and the caller
    // decides where to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind needs; parent, if
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_goal_details, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoalDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the lookup that returned null.
    int id;
    missingId: {
      id = R.id.btnTopUp;
      TextView btnTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      TextView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.cardViewGoals;
      CardView cardViewGoals = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGoals == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llDates;
      RelativeLayout llDates = ViewBindings.findChildViewById(rootView, id);
      if (llDates == null) {
        break missingId;
      }

      id = R.id.llOk;
      LinearLayout llOk = ViewBindings.findChildViewById(rootView, id);
      if (llOk == null) {
        break missingId;
      }

      id = R.id.llStartDate;
      LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llStartDate == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtCreationDate;
      TextView txtCreationDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCreationDate == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txtStartAmount;
      TextView txtStartAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtStartAmount == null) {
        break missingId;
      }

      id = R.id.txtTargetAmount;
      TextView txtTargetAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTargetAmount == null) {
        break missingId;
      }

      id = R.id.txtTargetDate;
      TextView txtTargetDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTargetDate == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new ActivityGoalDetailsBinding((RelativeLayout) rootView, btnTopUp, btnWithdraw,
          cardViewGoals, imgBack, llDates, llOk, llStartDate, rlHeader, txtAmount, txtCreationDate,
          txtProductName, txtStartAmount, txtTargetAmount, txtTargetDate);
    }
    // Example: a layout without txtTargetDate passes the first thirteen lookups and leaves id at
    // R.id.txtTargetDate, so the message ends in a resource name of the form
    // package:id/txtTargetDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
