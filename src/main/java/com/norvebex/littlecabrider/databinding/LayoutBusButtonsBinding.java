/*
 * Binds the views of the layout_bus_buttons layout to typed, non-null fields for the screen that
 * shows this row of action buttons. The layout holds image views, the linear layouts that contain
 * them, and loading indicators. Callers inflate it through inflate, which calls bind, or hand an
 * inflated root to bind directly. bind looks up all twenty-one views by id in a fixed order and
 * constructs the binding only when each one exists; the first missing id ends the lookups and its
 * resource name goes into a thrown NullPointerException. The root has to be a LinearLayout, since
 * bind casts it to that type.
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
import com.wang.avi.AVLoadingIndicatorView;

public final class LayoutBusButtonsBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight image views are the button icons; imgPanic is the only one without a matching ll
   * container or loading indicator among these fields.
   */
  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgGPS;

  @NonNull
  public final ImageView imgMute;

  @NonNull
  public final ImageView imgPanic;

  @NonNull
  public final ImageView imgQR;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgWifi;

  /**
   * The seven containers pair with the image views by suffix; there is no container for the panic
   * icon.
   */
  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llGPS;

  @NonNull
  public final LinearLayout llMute;

  @NonNull
  public final LinearLayout llQR;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llWifi;

  /**
   * Six loading indicators cover call, cancel, mute, QR, share and wifi; GPS and panic have none
   * here.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingCall;

  @NonNull
  public final AVLoadingIndicatorView loadingCancel;

  @NonNull
  public final AVLoadingIndicatorView loadingMute;

  @NonNull
  public final AVLoadingIndicatorView loadingQR;

  @NonNull
  public final AVLoadingIndicatorView loadingShare;

  @NonNull
  public final AVLoadingIndicatorView loadingWifi;

  private LayoutBusButtonsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCall,
      @NonNull ImageView imgCancel, @NonNull ImageView imgGPS, @NonNull ImageView imgMute,
      @NonNull ImageView imgPanic, @NonNull ImageView imgQR, @NonNull ImageView imgShare,
      @NonNull ImageView imgWifi, @NonNull LinearLayout llCall, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llGPS, @NonNull LinearLayout llMute, @NonNull LinearLayout llQR,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llWifi,
      @NonNull AVLoadingIndicatorView loadingCall, @NonNull AVLoadingIndicatorView loadingCancel,
      @NonNull AVLoadingIndicatorView loadingMute, @NonNull AVLoadingIndicatorView loadingQR,
      @NonNull AVLoadingIndicatorView loadingShare, @NonNull AVLoadingIndicatorView loadingWifi) {
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.imgCancel = imgCancel;
    this.imgGPS = imgGPS;
    this.imgMute = imgMute;
    this.imgPanic = imgPanic;
    this.imgQR = imgQR;
    this.imgShare = imgShare;
    this.imgWifi = imgWifi;
    this.llCall = llCall;
    this.llCancel = llCancel;
    this.llGPS = llGPS;
    this.llMute = llMute;
    this.llQR = llQR;
    this.llShare = llShare;
    this.llWifi = llWifi;
    this.loadingCall = loadingCall;
    this.loadingCancel = loadingCancel;
    this.loadingMute = loadingMute;
    this.loadingQR = loadingQR;
    this.loadingShare = loadingShare;
    this.loadingWifi = loadingWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBusButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is built detached and without parent layout
    // params; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBusButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case, because LayoutInflater returns the parent
    // when it attaches, while bind needs the layout's own root view; attaching is done afterwards
    // with addView.
    View root = inflater.inflate(R.layout.layout_bus_buttons, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBusButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only the first missing view in this order is reported, even when several are absent, so the
    // error names one id at a time.
    missingId: {
      id = R.id.imgCall;
      // Searches the views under rootView for this id; a null result breaks out of the block with
      // id still set to the failing lookup.
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgGPS;
      ImageView imgGPS = ViewBindings.findChildViewById(rootView, id);
      if (imgGPS == null) {
        break missingId;
      }

      id = R.id.imgMute;
      ImageView imgMute = ViewBindings.findChildViewById(rootView, id);
      if (imgMute == null) {
        break missingId;
      }

      id = R.id.imgPanic;
      ImageView imgPanic = ViewBindings.findChildViewById(rootView, id);
      if (imgPanic == null) {
        break missingId;
      }

      id = R.id.imgQR;
      ImageView imgQR = ViewBindings.findChildViewById(rootView, id);
      if (imgQR == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgWifi;
      ImageView imgWifi = ViewBindings.findChildViewById(rootView, id);
      if (imgWifi == null) {
        break missingId;
      }

      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.llCancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.llGPS;
      LinearLayout llGPS = ViewBindings.findChildViewById(rootView, id);
      if (llGPS == null) {
        break missingId;
      }

      id = R.id.llMute;
      LinearLayout llMute = ViewBindings.findChildViewById(rootView, id);
      if (llMute == null) {
        break missingId;
      }

      id = R.id.llQR;
      LinearLayout llQR = ViewBindings.findChildViewById(rootView, id);
      if (llQR == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llWifi;
      LinearLayout llWifi = ViewBindings.findChildViewById(rootView, id);
      if (llWifi == null) {
        break missingId;
      }

      id = R.id.loadingCall;
      AVLoadingIndicatorView loadingCall = ViewBindings.findChildViewById(rootView, id);
      if (loadingCall == null) {
        break missingId;
      }

      id = R.id.loadingCancel;
      AVLoadingIndicatorView loadingCancel = ViewBindings.findChildViewById(rootView, id);
      if (loadingCancel == null) {
        break missingId;
      }

      id = R.id.loadingMute;
      AVLoadingIndicatorView loadingMute = ViewBindings.findChildViewById(rootView, id);
      if (loadingMute == null) {
        break missingId;
      }

      id = R.id.loadingQR;
      AVLoadingIndicatorView loadingQR = ViewBindings.findChildViewById(rootView, id);
      if (loadingQR == null) {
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

      // Reached only when every lookup succeeded; the cast fails with ClassCastException if the
      // layout's root is not a LinearLayout.
      return new LayoutBusButtonsBinding((LinearLayout) rootView, imgCall, imgCancel, imgGPS,
          imgMute, imgPanic, imgQR, imgShare, imgWifi, llCall, llCancel, llGPS, llMute, llQR,
          llShare, llWifi, loadingCall, loadingCancel, loadingMute, loadingQR, loadingShare,
          loadingWifi);
    }
    // For example, if only loadingWifi is absent, all twenty earlier lookups succeed, id ends as
    // R.id.loadingWifi, and the message carries that id's full resource name with entry
    // loadingWifi.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a caller either receives a complete binding
    // or fails at bind time with the missing id named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
