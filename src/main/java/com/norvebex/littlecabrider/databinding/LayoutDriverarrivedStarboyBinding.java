/*
 * Gives callers direct, typed references to the views of the layout_driverarrived_starboy layout,
 * so they do not have to search by id. The two inflate methods build the view tree from that
 * layout, add it to a parent only when asked, and pass the root to bind. bind looks up each
 * required child in a fixed order and either builds the object through the private constructor or
 * throws, naming the first id it could not find. Every field is final and set once at
 * construction, and the root must be a LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so instances come only from bind, directly or through inflate, and
 * each one already has every view present.
 */
public final class LayoutDriverarrivedStarboyBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout; getRoot hands out this same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final CircleImageView imgDriverLogistics;

  @NonNull
  public final ImageView imgMute;

  @NonNull
  public final ImageView imgRating;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llDriverETA;

  @NonNull
  public final LinearLayout llDriverInfo;

  @NonNull
  public final LinearLayout llMute;

  @NonNull
  public final AVLoadingIndicatorView loadingCancel;

  @NonNull
  public final AVLoadingIndicatorView loadingDriverImage;

  @NonNull
  public final AVLoadingIndicatorView loadingMute;

  @NonNull
  public final RelativeLayout rlDriverImage;

  /**
   * Bound to the id tv_status, not to an id spelled like the field. If that id is renamed in the
   * layout, the lookup in bind has to change with it.
   */
  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final Txt txtDriverCar;

  @NonNull
  public final Txt txtDriverETA;

  @NonNull
  public final Txt txtDriverNameLogistics;

  @NonNull
  public final Txt txtDriverRating;

  private LayoutDriverarrivedStarboyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCancel, @NonNull CircleImageView imgDriverLogistics,
      @NonNull ImageView imgMute, @NonNull ImageView imgRating, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llDriverETA,
      @NonNull LinearLayout llDriverInfo, @NonNull LinearLayout llMute,
      @NonNull AVLoadingIndicatorView loadingCancel,
      @NonNull AVLoadingIndicatorView loadingDriverImage,
      @NonNull AVLoadingIndicatorView loadingMute, @NonNull RelativeLayout rlDriverImage,
      @NonNull TextView tvStatus, @NonNull Txt txtDriverCar, @NonNull Txt txtDriverETA,
      @NonNull Txt txtDriverNameLogistics, @NonNull Txt txtDriverRating) {
    // The constructor only stores references and checks nothing, because bind has already rejected
    // every missing view before calling it.
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.imgDriverLogistics = imgDriverLogistics;
    this.imgMute = imgMute;
    this.imgRating = imgRating;
    this.llCall = llCall;
    this.llCancel = llCancel;
    this.llDriverETA = llDriverETA;
    this.llDriverInfo = llDriverInfo;
    this.llMute = llMute;
    this.loadingCancel = loadingCancel;
    this.loadingDriverImage = loadingDriverImage;
    this.loadingMute = loadingMute;
    this.rlDriverImage = rlDriverImage;
    this.tvStatus = tvStatus;
    this.txtDriverCar = txtDriverCar;
    this.txtDriverETA = txtDriverETA;
    this.txtDriverNameLogistics = txtDriverNameLogistics;
    this.txtDriverRating = txtDriverRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDriverarrivedStarboyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root. The root therefore carries none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDriverarrivedStarboyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build the root's layout
    // params from it. Attaching is then done explicitly below, and only on request.
    View root = inflater.inflate(R.layout.layout_driverarrived_starboy, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding share one lookup path, so both entry points fail in the same way when
    // a view is absent.
    return bind(root);
  }

  @NonNull
  public static LayoutDriverarrivedStarboyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the view that was not
    // found. Views are checked in the listed order, and only the first missing one is reported,
    // even if several are absent.
    missingId: {
      id = R.id.imgCancel;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. The result is cast to the declared variable type, so a view of an unrelated class
      // under this id fails with a ClassCastException.
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgDriverLogistics;
      CircleImageView imgDriverLogistics = ViewBindings.findChildViewById(rootView, id);
      if (imgDriverLogistics == null) {
        break missingId;
      }

      id = R.id.imgMute;
      ImageView imgMute = ViewBindings.findChildViewById(rootView, id);
      if (imgMute == null) {
        break missingId;
      }

      id = R.id.imgRating;
      ImageView imgRating = ViewBindings.findChildViewById(rootView, id);
      if (imgRating == null) {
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

      id = R.id.llDriverETA;
      LinearLayout llDriverETA = ViewBindings.findChildViewById(rootView, id);
      if (llDriverETA == null) {
        break missingId;
      }

      id = R.id.llDriverInfo;
      LinearLayout llDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDriverInfo == null) {
        break missingId;
      }

      id = R.id.llMute;
      LinearLayout llMute = ViewBindings.findChildViewById(rootView, id);
      if (llMute == null) {
        break missingId;
      }

      id = R.id.loadingCancel;
      AVLoadingIndicatorView loadingCancel = ViewBindings.findChildViewById(rootView, id);
      if (loadingCancel == null) {
        break missingId;
      }

      id = R.id.loadingDriverImage;
      AVLoadingIndicatorView loadingDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingDriverImage == null) {
        break missingId;
      }

      id = R.id.loadingMute;
      AVLoadingIndicatorView loadingMute = ViewBindings.findChildViewById(rootView, id);
      if (loadingMute == null) {
        break missingId;
      }

      id = R.id.rlDriverImage;
      RelativeLayout rlDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (rlDriverImage == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.txtDriverCar;
      Txt txtDriverCar = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverCar == null) {
        break missingId;
      }

      id = R.id.txtDriverETA;
      Txt txtDriverETA = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverETA == null) {
        break missingId;
      }

      id = R.id.txtDriverNameLogistics;
      Txt txtDriverNameLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverNameLogistics == null) {
        break missingId;
      }

      id = R.id.txtDriverRating;
      Txt txtDriverRating = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverRating == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout. Any other root type throws here, even
      // after every child was found.
      return new LayoutDriverarrivedStarboyBinding((LinearLayout) rootView, imgCancel,
          imgDriverLogistics, imgMute, imgRating, llCall, llCancel, llDriverETA, llDriverInfo,
          llMute, loadingCancel, loadingDriverImage, loadingMute, rlDriverImage, tvStatus,
          txtDriverCar, txtDriverETA, txtDriverNameLogistics, txtDriverRating);
    }
    // Example: if llMute is absent, id still holds R.id.llMute, and getResourceName returns a
    // string like com.norvebex.littlecabrider:id/llMute for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
