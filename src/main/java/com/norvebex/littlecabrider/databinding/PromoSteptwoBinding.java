/*
 * Holds typed references to the RelativeLayout root of the promo_steptwo layout and to ten of its
 * children: four LinearLayouts and six Txt views. Either inflate method builds the view tree and
 * hands its root to bind. bind looks up every child by ID and constructs the holder only once all
 * of them are found; a missing child ends binding with a NullPointerException that names its ID.
 * All fields are final, so callers read the public views directly after binding.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class PromoSteptwoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * the same view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llEndDate;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final Txt txtEndDay;

  @NonNull
  public final Txt txtEndMonth;

  @NonNull
  public final Txt txtEndTime;

  @NonNull
  public final Txt txtStartDay;

  @NonNull
  public final Txt txtStartMonth;

  @NonNull
  public final Txt txtStartTime;

  /**
   * Private, so instances come only from bind, which passes a view it has already checked for null
   * for every argument after the root.
   */
  private PromoSteptwoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llEndDate,
      @NonNull LinearLayout llEndTime, @NonNull LinearLayout llStartDate,
      @NonNull LinearLayout llStartTime, @NonNull Txt txtEndDay, @NonNull Txt txtEndMonth,
      @NonNull Txt txtEndTime, @NonNull Txt txtStartDay, @NonNull Txt txtStartMonth,
      @NonNull Txt txtStartTime) {
    this.rootView = rootView;
    this.llEndDate = llEndDate;
    this.llEndTime = llEndTime;
    this.llStartDate = llStartDate;
    this.llStartTime = llStartTime;
    this.txtEndDay = txtEndDay;
    this.txtEndMonth = txtEndMonth;
    this.txtEndTime = txtEndTime;
    this.txtStartDay = txtStartDay;
    this.txtStartMonth = txtStartMonth;
    this.txtStartTime = txtStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoSteptwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: with no parent, the inflater has no parent layout parameters to
    // apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoSteptwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can apply its layout parameters, while false makes
    // it return the inflated root itself rather than the parent; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.promo_steptwo, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoSteptwoBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // The id local is reassigned before each lookup, so a break out of this block leaves it
    // holding the ID that was not found. For example, if llStartDate is absent, the llEndDate and
    // llEndTime lookups succeed, the third one breaks out, and id still equals R.id.llStartDate
    // for the message below.
    missingId: {
      id = R.id.llEndDate;
      LinearLayout llEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llEndDate == null) {
        break missingId;
      }

      id = R.id.llEndTime;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.llStartDate;
      LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llStartDate == null) {
        break missingId;
      }

      id = R.id.llStartTime;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.txtEndDay;
      Txt txtEndDay = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDay == null) {
        break missingId;
      }

      id = R.id.txtEndMonth;
      Txt txtEndMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtEndMonth == null) {
        break missingId;
      }

      id = R.id.txtEndTime;
      Txt txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txtStartDay;
      Txt txtStartDay = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDay == null) {
        break missingId;
      }

      id = R.id.txtStartMonth;
      Txt txtStartMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtStartMonth == null) {
        break missingId;
      }

      id = R.id.txtStartTime;
      Txt txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout, even
      // when all ten children were found.
      return new PromoSteptwoBinding((RelativeLayout) rootView, llEndDate, llEndTime, llStartDate,
          llStartTime, txtEndDay, txtEndMonth, txtEndTime, txtStartDay, txtStartMonth, txtStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
