/*
 * Holds typed references to the child views of the layout_driverstarted tree, together with its
 * LinearLayout root, so callers reach those views through fields. inflate builds the tree from the
 * layout resource, adds it to a parent if asked, and passes the root to bind. bind looks up each
 * child by id in a fixed order and either calls the private constructor with all of them or
 * throws, naming the first one it could not find.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class LayoutDriverstartedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class for this id, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View llBlueProgressLine2;

  @NonNull
  public final View llGreyProgressLine2;

  @NonNull
  public final LinearLayout llLiveFare;

  @NonNull
  public final LinearLayout llMoreTime;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llTripProgress;

  /**
   * The Txt fields require the views with these ids to be Txt instances; a view of another class
   * under the same id makes the assignment in bind throw ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final Txt txtDistance;

  @NonNull
  public final Txt txtLiveFareAfter;

  @NonNull
  public final Txt txtLiveFareBefore;

  @NonNull
  public final Txt txtTime;

  @NonNull
  public final Txt txtTitleDistance;

  @NonNull
  public final Txt txtTitleTime;

  private LayoutDriverstartedBinding(@NonNull LinearLayout rootView, @NonNull View llBlueProgressLine2,
      @NonNull View llGreyProgressLine2, @NonNull LinearLayout llLiveFare,
      @NonNull LinearLayout llMoreTime, @NonNull LinearLayout llProgress,
      @NonNull LinearLayout llTripProgress, @NonNull Txt txtDistance, @NonNull Txt txtLiveFareAfter,
      @NonNull Txt txtLiveFareBefore, @NonNull Txt txtTime, @NonNull Txt txtTitleDistance,
      @NonNull Txt txtTitleTime) {
    this.rootView = rootView;
    this.llBlueProgressLine2 = llBlueProgressLine2;
    this.llGreyProgressLine2 = llGreyProgressLine2;
    this.llLiveFare = llLiveFare;
    this.llMoreTime = llMoreTime;
    this.llProgress = llProgress;
    this.llTripProgress = llTripProgress;
    this.txtDistance = txtDistance;
    this.txtLiveFareAfter = txtLiveFareAfter;
    this.txtLiveFareBefore = txtLiveFareBefore;
    this.txtTime = txtTime;
    this.txtTitleDistance = txtTitleDistance;
    this.txtTitleTime = txtTitleTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, the same object on every call.
    return rootView;
  }

  @NonNull
  public static LayoutDriverstartedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDriverstartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the result is the layout root rather than parent; a non-null
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.layout_driverstarted, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDriverstartedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Lookups stop at the first null. For example, if llMoreTime and txtTime are both absent, only
    // llMoreTime is reported, because it is checked first.
    missingId: {
      id = R.id.llBlueProgressLine2;
      View llBlueProgressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (llBlueProgressLine2 == null) {
        break missingId;
      }

      id = R.id.llGreyProgressLine2;
      View llGreyProgressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (llGreyProgressLine2 == null) {
        break missingId;
      }

      id = R.id.llLiveFare;
      LinearLayout llLiveFare = ViewBindings.findChildViewById(rootView, id);
      if (llLiveFare == null) {
        break missingId;
      }

      id = R.id.llMoreTime;
      LinearLayout llMoreTime = ViewBindings.findChildViewById(rootView, id);
      if (llMoreTime == null) {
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

      id = R.id.txtDistance;
      Txt txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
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

      id = R.id.txtTitleTime;
      Txt txtTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleTime == null) {
        break missingId;
      }

      // The cast means the layout root must be a LinearLayout; otherwise it throws
      // ClassCastException after all the children were found.
      return new LayoutDriverstartedBinding((LinearLayout) rootView, llBlueProgressLine2,
          llGreyProgressLine2, llLiveFare, llMoreTime, llProgress, llTripProgress, txtDistance,
          txtLiveFareAfter, txtLiveFareBefore, txtTime, txtTitleDistance, txtTitleTime);
    }
    // Runs only after a break; it maps the saved id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
