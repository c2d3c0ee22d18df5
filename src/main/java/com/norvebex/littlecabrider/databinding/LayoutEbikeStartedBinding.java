/*
 * Binds the started e-bike layout `R.layout.layout_ebike_started`: `inflate` builds the tree
 * without attaching it and adds it to `parent` only on request, then `bind` resolves eight
 * required children in order. The first id not found ends `bind` with an exception naming it, so
 * callers get either every card, image, loading indicator and text field, or no binding at all.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Instances are immutable holders; to refresh references after re-inflating, call `bind` again on
 * the new root.
 */
public final class LayoutEbikeStartedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardEndEBike;

  @NonNull
  public final ImageView imgHeadlights;

  @NonNull
  public final LinearLayout llHeadlights;

  @NonNull
  public final LinearLayout llMain;

  /**
   * A third-party loading indicator from the `com.wang.avi` library; the layout must declare this
   * exact class under this id for the lookup to match the field type.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingHeadlights;

  @NonNull
  public final TextView txtEbikeBattery;

  @NonNull
  public final TextView txtEbikeTime;

  @NonNull
  public final TextView txtOkay;

  private LayoutEbikeStartedBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardEndEBike, @NonNull ImageView imgHeadlights,
      @NonNull LinearLayout llHeadlights, @NonNull LinearLayout llMain,
      @NonNull AVLoadingIndicatorView loadingHeadlights, @NonNull TextView txtEbikeBattery,
      @NonNull TextView txtEbikeTime, @NonNull TextView txtOkay) {
    this.rootView = rootView;
    this.cardEndEBike = cardEndEBike;
    this.imgHeadlights = imgHeadlights;
    this.llHeadlights = llHeadlights;
    this.llMain = llMain;
    this.loadingHeadlights = loadingHeadlights;
    this.txtEbikeBattery = txtEbikeBattery;
    this.txtEbikeTime = txtEbikeTime;
    this.txtOkay = txtOkay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEbikeStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * `parent` may be null only when `attachToParent` is false, because `addView` is called on it
   * otherwise.
   */
  @NonNull
  public static LayoutEbikeStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` while keeping attach false lets the inflater use it for layout params
    // without adding the view twice.
    View root = inflater.inflate(R.layout.layout_ebike_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEbikeStartedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order, so with both `llHeadlights` and `txtOkay` absent the error names
    // `llHeadlights`.
    missingId: {
      id = R.id.cardEndEBike;
      CardView cardEndEBike = ViewBindings.findChildViewById(rootView, id);
      if (cardEndEBike == null) {
        break missingId;
      }

      id = R.id.imgHeadlights;
      ImageView imgHeadlights = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadlights == null) {
        break missingId;
      }

      id = R.id.llHeadlights;
      LinearLayout llHeadlights = ViewBindings.findChildViewById(rootView, id);
      if (llHeadlights == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.loadingHeadlights;
      AVLoadingIndicatorView loadingHeadlights = ViewBindings.findChildViewById(rootView, id);
      if (loadingHeadlights == null) {
        break missingId;
      }

      id = R.id.txtEbikeBattery;
      TextView txtEbikeBattery = ViewBindings.findChildViewById(rootView, id);
      if (txtEbikeBattery == null) {
        break missingId;
      }

      id = R.id.txtEbikeTime;
      TextView txtEbikeTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEbikeTime == null) {
        break missingId;
      }

      id = R.id.txtOkay;
      TextView txtOkay = ViewBindings.findChildViewById(rootView, id);
      if (txtOkay == null) {
        break missingId;
      }

      // The root is cast to `LinearLayout`; a layout whose top element is another type would fail
      // here even with all children present.
      return new LayoutEbikeStartedBinding((LinearLayout) rootView, cardEndEBike, imgHeadlights,
          llHeadlights, llMain, loadingHeadlights, txtEbikeBattery, txtEbikeTime, txtOkay);
    }
    // `id` was last set by the lookup that failed, so the resource name reported is that single
    // view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
