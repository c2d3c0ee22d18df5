/*
 * Binds the apply_advance_layout layout, rooted in a ConstraintLayout, to one CardView, two
 * SeekBars, six TextViews and one plain View. Callers inflate it through either inflate method or
 * pass an inflated root to bind. bind checks each of the ten children by id in declaration order
 * and throws a NullPointerException naming the first absent one. When all are found, it builds a
 * holder of final references.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ApplyAdvanceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CardView, not a Button; this binding attaches no listeners to it or to any other view and
   * only holds references.
   */
  @NonNull
  public final CardView btnComfirmApplyAdvance;

  /**
   * bind neither reads nor changes the range or progress of either SeekBar; those come from the
   * layout or from code that uses this field.
   */
  @NonNull
  public final SeekBar sbSelectAmount;

  @NonNull
  public final SeekBar sbSelectReturnDate;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView txtHighestAmount;

  @NonNull
  public final TextView txtHighestReturnDay;

  @NonNull
  public final TextView txtLowestAmount;

  @NonNull
  public final TextView txtLowestReturnDay;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view6;

  private ApplyAdvanceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnComfirmApplyAdvance, @NonNull SeekBar sbSelectAmount,
      @NonNull SeekBar sbSelectReturnDate, @NonNull TextView textView20, @NonNull TextView textView21,
      @NonNull TextView txtHighestAmount, @NonNull TextView txtHighestReturnDay,
      @NonNull TextView txtLowestAmount, @NonNull TextView txtLowestReturnDay, @NonNull View view6) {
    this.rootView = rootView;
    this.btnComfirmApplyAdvance = btnComfirmApplyAdvance;
    this.sbSelectAmount = sbSelectAmount;
    this.sbSelectReturnDate = sbSelectReturnDate;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.txtHighestAmount = txtHighestAmount;
    this.txtHighestReturnDay = txtHighestReturnDay;
    this.txtLowestAmount = txtLowestAmount;
    this.txtLowestReturnDay = txtLowestReturnDay;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyAdvanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false still yields layout params that suit parent; when
   * attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static ApplyAdvanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.apply_advance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyAdvanceLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Checks follow field order. For example, with sbSelectAmount and view6 both absent, the
    // message names sbSelectAmount only.
    missingId: {
      id = R.id.btnComfirmApplyAdvance;
      CardView btnComfirmApplyAdvance = ViewBindings.findChildViewById(rootView, id);
      if (btnComfirmApplyAdvance == null) {
        break missingId;
      }

      id = R.id.sbSelectAmount;
      SeekBar sbSelectAmount = ViewBindings.findChildViewById(rootView, id);
      if (sbSelectAmount == null) {
        break missingId;
      }

      id = R.id.sbSelectReturnDate;
      SeekBar sbSelectReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (sbSelectReturnDate == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.txtHighestAmount;
      TextView txtHighestAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtHighestAmount == null) {
        break missingId;
      }

      id = R.id.txtHighestReturnDay;
      TextView txtHighestReturnDay = ViewBindings.findChildViewById(rootView, id);
      if (txtHighestReturnDay == null) {
        break missingId;
      }

      id = R.id.txtLowestAmount;
      TextView txtLowestAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtLowestAmount == null) {
        break missingId;
      }

      id = R.id.txtLowestReturnDay;
      TextView txtLowestReturnDay = ViewBindings.findChildViewById(rootView, id);
      if (txtLowestReturnDay == null) {
        break missingId;
      }

      // Even a plain View is required: a layout without view6 makes bind throw, although nothing
      // here depends on its type.
      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException, and that
      // happens only after all ten lookups have passed.
      return new ApplyAdvanceLayoutBinding((ConstraintLayout) rootView, btnComfirmApplyAdvance,
          sbSelectAmount, sbSelectReturnDate, textView20, textView21, txtHighestAmount,
          txtHighestReturnDay, txtLowestAmount, txtLowestReturnDay, view6);
    }
    // The message carries the resource name, for example ending in id/txtLowestAmount, not the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
