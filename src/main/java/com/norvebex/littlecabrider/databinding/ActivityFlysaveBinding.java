/*
 * Binds the activity_flysave layout and exposes its flight-number field, five spinners, footer and
 * pickup rows, image, pager and semi-bold text views as typed fields. inflate builds the tree and
 * hands it to bind. bind finds each child by ID in a fixed order. It either throws on the first
 * absent child or passes them all to the private constructor, which sets each final field once.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.TxtSemiBold;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public final class ActivityFlysaveBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts it to RelativeLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The library and app view types here, such as MaterialEditText, MaterialBetterSpinner and
   * TxtSemiBold, come from the typed lookups in bind. The field types must match the classes the
   * layout uses for these IDs.
   */
  @NonNull
  public final MaterialEditText edtFlightNumber;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llPickup;

  @NonNull
  public final MaterialBetterSpinner materialCurrentLocation;

  @NonNull
  public final MaterialBetterSpinner materialFlyingFrom;

  @NonNull
  public final MaterialBetterSpinner materialFlyingTo;

  @NonNull
  public final MaterialBetterSpinner materialSpinnerDay;

  @NonNull
  public final MaterialBetterSpinner materialSpinnerTime;

  @NonNull
  public final TxtSemiBold txtEstimatedTitle;

  @NonNull
  public final TxtSemiBold txtSubmit;

  @NonNull
  public final TxtSemiBold txtTitle;

  @NonNull
  public final ViewPager viewPagerShare;

  /**
   * Private and unchecked. Non-null arguments are guaranteed only because bind tests every lookup
   * before calling it.
   */
  private ActivityFlysaveBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialEditText edtFlightNumber, @NonNull ImageView imgMain,
      @NonNull LinearLayout llFooter, @NonNull LinearLayout llPickup,
      @NonNull MaterialBetterSpinner materialCurrentLocation,
      @NonNull MaterialBetterSpinner materialFlyingFrom,
      @NonNull MaterialBetterSpinner materialFlyingTo,
      @NonNull MaterialBetterSpinner materialSpinnerDay,
      @NonNull MaterialBetterSpinner materialSpinnerTime, @NonNull TxtSemiBold txtEstimatedTitle,
      @NonNull TxtSemiBold txtSubmit, @NonNull TxtSemiBold txtTitle,
      @NonNull ViewPager viewPagerShare) {
    this.rootView = rootView;
    this.edtFlightNumber = edtFlightNumber;
    this.imgMain = imgMain;
    this.llFooter = llFooter;
    this.llPickup = llPickup;
    this.materialCurrentLocation = materialCurrentLocation;
    this.materialFlyingFrom = materialFlyingFrom;
    this.materialFlyingTo = materialFlyingTo;
    this.materialSpinnerDay = materialSpinnerDay;
    this.materialSpinnerTime = materialSpinnerTime;
    this.txtEstimatedTitle = txtEstimatedTitle;
    this.txtSubmit = txtSubmit;
    this.txtTitle = txtTitle;
    this.viewPagerShare = viewPagerShare;
  }

  /**
   * Returns the RelativeLayout passed to bind, not a copy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityFlysaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlysaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the root. The root is still sized using
    // parent's layout params when parent is non-null.
    View root = inflater.inflate(R.layout.activity_flysave, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups below decides which ID is reported when several are absent: only the
   * first one found missing is named.
   */
  @NonNull
  public static ActivityFlysaveBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.edtFlightNumber;
      // The generic return is cast to MaterialEditText at this assignment. A view of another class
      // under this ID throws ClassCastException rather than reaching the missing-ID message.
      MaterialEditText edtFlightNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtFlightNumber == null) {
        // Leaves the block with id still set to R.id.edtFlightNumber, so the message names that
        // view.
        break missingId;
      }

      id = R.id.imgMain;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llPickup;
      LinearLayout llPickup = ViewBindings.findChildViewById(rootView, id);
      if (llPickup == null) {
        break missingId;
      }

      id = R.id.materialCurrentLocation;
      // Each spinner gets its own lookup and check. If materialFlyingFrom is absent, the earlier
      // materialCurrentLocation has already been found, and the later three are never looked up.
      MaterialBetterSpinner materialCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (materialCurrentLocation == null) {
        break missingId;
      }

      id = R.id.materialFlyingFrom;
      MaterialBetterSpinner materialFlyingFrom = ViewBindings.findChildViewById(rootView, id);
      if (materialFlyingFrom == null) {
        break missingId;
      }

      id = R.id.materialFlyingTo;
      MaterialBetterSpinner materialFlyingTo = ViewBindings.findChildViewById(rootView, id);
      if (materialFlyingTo == null) {
        break missingId;
      }

      id = R.id.materialSpinnerDay;
      MaterialBetterSpinner materialSpinnerDay = ViewBindings.findChildViewById(rootView, id);
      if (materialSpinnerDay == null) {
        break missingId;
      }

      id = R.id.materialSpinnerTime;
      MaterialBetterSpinner materialSpinnerTime = ViewBindings.findChildViewById(rootView, id);
      if (materialSpinnerTime == null) {
        break missingId;
      }

      id = R.id.txtEstimatedTitle;
      TxtSemiBold txtEstimatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEstimatedTitle == null) {
        break missingId;
      }

      id = R.id.txtSubmit;
      TxtSemiBold txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TxtSemiBold txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewPagerShare;
      ViewPager viewPagerShare = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerShare == null) {
        break missingId;
      }

      // Reached only after all the lookups have returned non-null values.
      return new ActivityFlysaveBinding((RelativeLayout) rootView, edtFlightNumber, imgMain, llFooter,
          llPickup, materialCurrentLocation, materialFlyingFrom, materialFlyingTo, materialSpinnerDay,
          materialSpinnerTime, txtEstimatedTitle, txtSubmit, txtTitle, viewPagerShare);
    }
    // Resolves whichever ID was assigned last before the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match the fields, instead of returning a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
