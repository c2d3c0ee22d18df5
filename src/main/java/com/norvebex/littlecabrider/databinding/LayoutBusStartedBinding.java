/*
 * Holds typed references to the views of the layout_bus_started layout so callers can read and set
 * them without repeated lookups. Instances come only from bind, either directly on an already
 * inflated view or through the inflate overloads, which inflate the layout and then call bind.
 * bind looks up 33 child views by id in a fixed order and stops at the first one that is absent,
 * throwing with that view's resource name. Otherwise it passes all of them, plus the root cast to
 * LinearLayout, to the private constructor. The result is immutable: every field is final and set
 * once.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.norvebex.littlecabrider.utils.TxtBold;

/**
 * Each public field is a direct reference into the view tree under getRoot(), not a copy, so
 * changes made through a field show on screen once the root is attached.
 */
public final class LayoutBusStartedBinding implements ViewBinding {
  /**
   * The view bind was called with, cast to LinearLayout; every other field refers to a view found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDropOffMain;

  @NonNull
  public final ImageView imgDropOffMore;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgNextStopMain;

  @NonNull
  public final ImageView imgNextStopMore;

  /**
   * Held as a plain View, so only View methods are available on it without a cast; bind accepts
   * any view class for this id.
   */
  @NonNull
  public final View llBlueProgressLine2;

  @NonNull
  public final LinearLayout llCurrentStopName;

  @NonNull
  public final LinearLayout llDropOffIcons;

  @NonNull
  public final LinearLayout llDropOffMain;

  @NonNull
  public final LinearLayout llDropOffStopName;

  /**
   * Like llBlueProgressLine2, typed as a plain View rather than a LinearLayout.
   */
  @NonNull
  public final View llGreyProgressLine2;

  @NonNull
  public final LinearLayout llIcons;

  @NonNull
  public final LinearLayout llLiveFare;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMoreTime;

  @NonNull
  public final LinearLayout llNextStopIcons;

  @NonNull
  public final LinearLayout llNextStopName;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llTripProgress;

  /**
   * TxtBold here and for the drop-off and next-stop name fields, Txt for the other text fields;
   * bind casts each found view to exactly this class.
   */
  @NonNull
  public final TxtBold txtCurrentStopName;

  @NonNull
  public final Txt txtCurrentStopType;

  @NonNull
  public final Txt txtDistance;

  @NonNull
  public final TxtBold txtDropOffStopName;

  @NonNull
  public final Txt txtDropOffStopType;

  @NonNull
  public final Txt txtLiveFareAfter;

  @NonNull
  public final Txt txtLiveFareBefore;

  @NonNull
  public final TxtBold txtNextStopName;

  @NonNull
  public final Txt txtNextStopType;

  @NonNull
  public final Txt txtStopTime;

  @NonNull
  public final Txt txtTime;

  @NonNull
  public final Txt txtTitleDistance;

  @NonNull
  public final Txt txtTitleTime;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type, so a
   * swapped argument in the call from bind still compiles; the parameter order must match that
   * call position by position.
   */
  private LayoutBusStartedBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDropOffMain,
      @NonNull ImageView imgDropOffMore, @NonNull ImageView imgMain, @NonNull ImageView imgMore,
      @NonNull ImageView imgNextStopMain, @NonNull ImageView imgNextStopMore,
      @NonNull View llBlueProgressLine2, @NonNull LinearLayout llCurrentStopName,
      @NonNull LinearLayout llDropOffIcons, @NonNull LinearLayout llDropOffMain,
      @NonNull LinearLayout llDropOffStopName, @NonNull View llGreyProgressLine2,
      @NonNull LinearLayout llIcons, @NonNull LinearLayout llLiveFare, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llMoreTime, @NonNull LinearLayout llNextStopIcons,
      @NonNull LinearLayout llNextStopName, @NonNull LinearLayout llProgress,
      @NonNull LinearLayout llTripProgress, @NonNull TxtBold txtCurrentStopName,
      @NonNull Txt txtCurrentStopType, @NonNull Txt txtDistance, @NonNull TxtBold txtDropOffStopName,
      @NonNull Txt txtDropOffStopType, @NonNull Txt txtLiveFareAfter,
      @NonNull Txt txtLiveFareBefore, @NonNull TxtBold txtNextStopName,
      @NonNull Txt txtNextStopType, @NonNull Txt txtStopTime, @NonNull Txt txtTime,
      @NonNull Txt txtTitleDistance, @NonNull Txt txtTitleTime) {
    this.rootView = rootView;
    this.imgDropOffMain = imgDropOffMain;
    this.imgDropOffMore = imgDropOffMore;
    this.imgMain = imgMain;
    this.imgMore = imgMore;
    this.imgNextStopMain = imgNextStopMain;
    this.imgNextStopMore = imgNextStopMore;
    this.llBlueProgressLine2 = llBlueProgressLine2;
    this.llCurrentStopName = llCurrentStopName;
    this.llDropOffIcons = llDropOffIcons;
    this.llDropOffMain = llDropOffMain;
    this.llDropOffStopName = llDropOffStopName;
    this.llGreyProgressLine2 = llGreyProgressLine2;
    this.llIcons = llIcons;
    this.llLiveFare = llLiveFare;
    this.llMain = llMain;
    this.llMoreTime = llMoreTime;
    this.llNextStopIcons = llNextStopIcons;
    this.llNextStopName = llNextStopName;
    this.llProgress = llProgress;
    this.llTripProgress = llTripProgress;
    this.txtCurrentStopName = txtCurrentStopName;
    this.txtCurrentStopType = txtCurrentStopType;
    this.txtDistance = txtDistance;
    this.txtDropOffStopName = txtDropOffStopName;
    this.txtDropOffStopType = txtDropOffStopType;
    this.txtLiveFareAfter = txtLiveFareAfter;
    this.txtLiveFareBefore = txtLiveFareBefore;
    this.txtNextStopName = txtNextStopName;
    this.txtNextStopType = txtNextStopType;
    this.txtStopTime = txtStopTime;
    this.txtTime = txtTime;
    this.txtTitleDistance = txtTitleDistance;
    this.txtTitleTime = txtTitleTime;
  }

  /**
   * Returns the root stored by bind, which satisfies the ViewBinding contract so generic code can
   * reach the top view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root element's layout_ attributes have no parent to resolve
   * them against and are not applied to the root.
   */
  @NonNull
  public static LayoutBusStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates layout_bus_started and binds it, optionally adding the root to parent; when
   * attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static LayoutBusStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent still lets the inflater build layout
    // parameters for the root, while the adding is done below so the root is attached only when
    // asked.
    View root = inflater.inflate(R.layout.layout_bus_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child id in the inflated layout surfaces here as the NullPointerException from
    // bind.
    return bind(root);
  }

  /**
   * Works on any view, such as one inflated elsewhere, and fails rather than returning a binding
   * with null fields.
   */
  @NonNull
  public static LayoutBusStartedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // break missingId jumps past this block to the throw; reaching the return inside means all 33
    // lookups succeeded.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      id = R.id.imgDropOffMain;
      // findChildViewById searches the views under rootView; a view found with this id but of
      // another class fails with ClassCastException on this assignment, not with the missing-view
      // message.
      ImageView imgDropOffMain = ViewBindings.findChildViewById(rootView, id);
      if (imgDropOffMain == null) {
        break missingId;
      }

      id = R.id.imgDropOffMore;
      ImageView imgDropOffMore = ViewBindings.findChildViewById(rootView, id);
      if (imgDropOffMore == null) {
        break missingId;
      }

      // Checks run in field order, so only the first gap is reported: a layout lacking both
      // imgMore and txtTime throws naming imgMore, and txtTime is reported only after imgMore is
      // restored.
      id = R.id.imgMain;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.imgNextStopMain;
      ImageView imgNextStopMain = ViewBindings.findChildViewById(rootView, id);
      if (imgNextStopMain == null) {
        break missingId;
      }

      id = R.id.imgNextStopMore;
      ImageView imgNextStopMore = ViewBindings.findChildViewById(rootView, id);
      if (imgNextStopMore == null) {
        break missingId;
      }

      id = R.id.llBlueProgressLine2;
      View llBlueProgressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (llBlueProgressLine2 == null) {
        break missingId;
      }

      id = R.id.llCurrentStopName;
      LinearLayout llCurrentStopName = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentStopName == null) {
        break missingId;
      }

      id = R.id.llDropOffIcons;
      LinearLayout llDropOffIcons = ViewBindings.findChildViewById(rootView, id);
      if (llDropOffIcons == null) {
        break missingId;
      }

      id = R.id.llDropOffMain;
      LinearLayout llDropOffMain = ViewBindings.findChildViewById(rootView, id);
      if (llDropOffMain == null) {
        break missingId;
      }

      id = R.id.llDropOffStopName;
      LinearLayout llDropOffStopName = ViewBindings.findChildViewById(rootView, id);
      if (llDropOffStopName == null) {
        break missingId;
      }

      id = R.id.llGreyProgressLine2;
      View llGreyProgressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (llGreyProgressLine2 == null) {
        break missingId;
      }

      id = R.id.llIcons;
      LinearLayout llIcons = ViewBindings.findChildViewById(rootView, id);
      if (llIcons == null) {
        break missingId;
      }

      id = R.id.llLiveFare;
      LinearLayout llLiveFare = ViewBindings.findChildViewById(rootView, id);
      if (llLiveFare == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llMoreTime;
      LinearLayout llMoreTime = ViewBindings.findChildViewById(rootView, id);
      if (llMoreTime == null) {
        break missingId;
      }

      id = R.id.llNextStopIcons;
      LinearLayout llNextStopIcons = ViewBindings.findChildViewById(rootView, id);
      if (llNextStopIcons == null) {
        break missingId;
      }

      id = R.id.llNextStopName;
      LinearLayout llNextStopName = ViewBindings.findChildViewById(rootView, id);
      if (llNextStopName == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.llTripProgress;
      LinearLayout llTripProgress = ViewBindings.findChildViewById(rootView, id);
      if (llTripProgress == null) {
        break missingId;
      }

      id = R.id.txtCurrentStopName;
      TxtBold txtCurrentStopName = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentStopName == null) {
        break missingId;
      }

      id = R.id.txtCurrentStopType;
      Txt txtCurrentStopType = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentStopType == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      Txt txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txtDropOffStopName;
      TxtBold txtDropOffStopName = ViewBindings.findChildViewById(rootView, id);
      if (txtDropOffStopName == null) {
        break missingId;
      }

      id = R.id.txtDropOffStopType;
      Txt txtDropOffStopType = ViewBindings.findChildViewById(rootView, id);
      if (txtDropOffStopType == null) {
        break missingId;
      }

      id = R.id.txtLiveFareAfter;
      Txt txtLiveFareAfter = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveFareAfter == null) {
        break missingId;
      }

      id = R.id.txtLiveFareBefore;
      Txt txtLiveFareBefore = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveFareBefore == null) {
        break missingId;
      }

      id = R.id.txtNextStopName;
      TxtBold txtNextStopName = ViewBindings.findChildViewById(rootView, id);
      if (txtNextStopName == null) {
        break missingId;
      }

      id = R.id.txtNextStopType;
      Txt txtNextStopType = ViewBindings.findChildViewById(rootView, id);
      if (txtNextStopType == null) {
        break missingId;
      }

      id = R.id.txtStopTime;
      Txt txtStopTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStopTime == null) {
        break missingId;
      }

      id = R.id.txtTime;
      Txt txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTitleDistance;
      Txt txtTitleDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDistance == null) {
        break missingId;
      }

      // Last lookup; past this point every required view is known to be present.
      id = R.id.txtTitleTime;
      Txt txtTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleTime == null) {
        break missingId;
      }

      // The cast of the root comes after all lookups, so a root that is not a LinearLayout fails
      // here with ClassCastException even when every child was found.
      return new LayoutBusStartedBinding((LinearLayout) rootView, imgDropOffMain, imgDropOffMore,
          imgMain, imgMore, imgNextStopMain, imgNextStopMore, llBlueProgressLine2,
          llCurrentStopName, llDropOffIcons, llDropOffMain, llDropOffStopName, llGreyProgressLine2,
          llIcons, llLiveFare, llMain, llMoreTime, llNextStopIcons, llNextStopName, llProgress,
          llTripProgress, txtCurrentStopName, txtCurrentStopType, txtDistance, txtDropOffStopName,
          txtDropOffStopType, txtLiveFareAfter, txtLiveFareBefore, txtNextStopName, txtNextStopType,
          txtStopTime, txtTime, txtTitleDistance, txtTitleTime);
    }
    // Turns the numeric id back into its full resource name, of the form package:id/entry, for
    // example ending in :id/txtTime when txtTime is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a caller that does not catch it, such as inflate, passes it
    // straight up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
