/*
 * Wraps the layout_tripbuttons view tree in an object that has one final field for each required
 * child view, so callers reach each view without doing their own id lookups. Both inflate
 * overloads build the tree from that layout and hand its root to bind. bind looks up twenty-two
 * child views in a fixed order. It either returns a fully filled binding or throws a
 * NullPointerException naming the first id it could not find. The root must be a LinearLayout,
 * because bind casts it to that type, and getRoot returns that same root for placing on a screen.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Instances come only from bind, through the private constructor, so every public field holds a
 * view that was actually found under the root.
 */
public final class LayoutTripbuttonsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to meet the ViewBinding contract; it is the same View
   * that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewBadgeStops;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgGPS;

  @NonNull
  public final ImageView imgPanic;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgStops;

  @NonNull
  public final ImageView imgWifi;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llGPS;

  @NonNull
  public final LinearLayout llGetTripFeedback;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Typed RelativeLayout despite its ll prefix, so the layout element with this id must be a
   * RelativeLayout, or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llSpeed;

  @NonNull
  public final LinearLayout llStops;

  @NonNull
  public final LinearLayout llWifi;

  @NonNull
  public final AVLoadingIndicatorView loadingCall;

  @NonNull
  public final AVLoadingIndicatorView loadingShare;

  @NonNull
  public final AVLoadingIndicatorView loadingWifi;

  @NonNull
  public final ProgressBar progressBarSpeed;

  @NonNull
  public final RelativeLayout rlStops;

  @NonNull
  public final TextView txtSpeed;

  @NonNull
  public final TextView txtStopsBadge;

  /**
   * Only stores the references; no check happens here because bind has already rejected any null.
   */
  private LayoutTripbuttonsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewBadgeStops, @NonNull TextView giftTitle,
      @NonNull ImageView imgCall, @NonNull ImageView imgGPS, @NonNull ImageView imgPanic,
      @NonNull ImageView imgShare, @NonNull ImageView imgStops, @NonNull ImageView imgWifi,
      @NonNull LinearLayout llCall, @NonNull LinearLayout llGPS,
      @NonNull LinearLayout llGetTripFeedback, @NonNull LinearLayout llShare,
      @NonNull RelativeLayout llSpeed, @NonNull LinearLayout llStops, @NonNull LinearLayout llWifi,
      @NonNull AVLoadingIndicatorView loadingCall, @NonNull AVLoadingIndicatorView loadingShare,
      @NonNull AVLoadingIndicatorView loadingWifi, @NonNull ProgressBar progressBarSpeed,
      @NonNull RelativeLayout rlStops, @NonNull TextView txtSpeed, @NonNull TextView txtStopsBadge) {
    this.rootView = rootView;
    this.cardViewBadgeStops = cardViewBadgeStops;
    this.giftTitle = giftTitle;
    this.imgCall = imgCall;
    this.imgGPS = imgGPS;
    this.imgPanic = imgPanic;
    this.imgShare = imgShare;
    this.imgStops = imgStops;
    this.imgWifi = imgWifi;
    this.llCall = llCall;
    this.llGPS = llGPS;
    this.llGetTripFeedback = llGetTripFeedback;
    this.llShare = llShare;
    this.llSpeed = llSpeed;
    this.llStops = llStops;
    this.llWifi = llWifi;
    this.loadingCall = loadingCall;
    this.loadingShare = loadingShare;
    this.loadingWifi = loadingWifi;
    this.progressBarSpeed = progressBarSpeed;
    this.rlStops = rlStops;
    this.txtSpeed = txtSpeed;
    this.txtStopsBadge = txtStopsBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTripbuttonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout attributes of the layout's root element are not
    // resolved against any container, and the result is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTripbuttonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the layout's own root rather than
    // the parent. When a parent is given, it still supplies the layout parameters for that root,
    // and attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.layout_tripbuttons, parent, false);
    // attachToParent set to true needs a non-null parent, because parent.addView is then called
    // directly; with a null parent it throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws only after the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutTripbuttonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so when any break leaves the block, id still holds
    // the id that failed. The order of the steps therefore decides which missing view is reported
    // when several are absent.
    missingId: {
      // ViewBindings.findChildViewById searches below rootView and returns null when no descendant
      // carries the id; its generic result is cast to the declared type here.
      id = R.id.cardViewBadgeStops;
      CardView cardViewBadgeStops = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBadgeStops == null) {
        break missingId;
      }

      id = R.id.giftTitle;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      // Bound to the id imgCall_, which has a trailing underscore unlike the field name; the
      // layout must keep that exact id, and llCall_ and loadingCall_ below follow the same
      // pattern.
      id = R.id.imgCall_;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.imgGPS;
      ImageView imgGPS = ViewBindings.findChildViewById(rootView, id);
      if (imgGPS == null) {
        break missingId;
      }

      id = R.id.imgPanic;
      ImageView imgPanic = ViewBindings.findChildViewById(rootView, id);
      if (imgPanic == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgStops;
      ImageView imgStops = ViewBindings.findChildViewById(rootView, id);
      if (imgStops == null) {
        break missingId;
      }

      id = R.id.imgWifi;
      ImageView imgWifi = ViewBindings.findChildViewById(rootView, id);
      if (imgWifi == null) {
        break missingId;
      }

      id = R.id.llCall_;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.llGPS;
      LinearLayout llGPS = ViewBindings.findChildViewById(rootView, id);
      if (llGPS == null) {
        break missingId;
      }

      id = R.id.llGetTripFeedback;
      LinearLayout llGetTripFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llGetTripFeedback == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llSpeed;
      RelativeLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.llStops;
      LinearLayout llStops = ViewBindings.findChildViewById(rootView, id);
      if (llStops == null) {
        break missingId;
      }

      id = R.id.llWifi;
      LinearLayout llWifi = ViewBindings.findChildViewById(rootView, id);
      if (llWifi == null) {
        break missingId;
      }

      id = R.id.loadingCall_;
      AVLoadingIndicatorView loadingCall = ViewBindings.findChildViewById(rootView, id);
      if (loadingCall == null) {
        break missingId;
      }

      id = R.id.loadingShare;
      AVLoadingIndicatorView loadingShare = ViewBindings.findChildViewById(rootView, id);
      if (loadingShare == null) {
        break missingId;
      }

      id = R.id.loadingWifi;
      AVLoadingIndicatorView loadingWifi = ViewBindings.findChildViewById(rootView, id);
      if (loadingWifi == null) {
        break missingId;
      }

      id = R.id.progressBarSpeed;
      ProgressBar progressBarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSpeed == null) {
        break missingId;
      }

      id = R.id.rlStops;
      RelativeLayout rlStops = ViewBindings.findChildViewById(rootView, id);
      if (rlStops == null) {
        break missingId;
      }

      id = R.id.txtSpeed;
      TextView txtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed == null) {
        break missingId;
      }

      id = R.id.txtStopsBadge;
      TextView txtStopsBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtStopsBadge == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the cast throws a ClassCastException if
      // the view handed to bind is not a LinearLayout.
      return new LayoutTripbuttonsBinding((LinearLayout) rootView, cardViewBadgeStops, giftTitle,
          imgCall, imgGPS, imgPanic, imgShare, imgStops, imgWifi, llCall, llGPS, llGetTripFeedback,
          llShare, llSpeed, llStops, llWifi, loadingCall, loadingShare, loadingWifi,
          progressBarSpeed, rlStops, txtSpeed, txtStopsBadge);
    }
    // Example: if cardViewBadgeStops is found but giftTitle is not, id still holds the giftTitle
    // id here. getResourceName turns that id into its full resource name, with package, type and
    // entry, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
