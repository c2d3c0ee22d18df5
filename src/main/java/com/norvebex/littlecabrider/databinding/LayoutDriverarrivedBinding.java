/*
 * Binds the layout_driverarrived layout to 18 child views held in public final fields, with a
 * LinearLayout root returned by getRoot. inflate creates the tree from the layout resource and
 * passes it to bind, and callers holding an existing tree can call bind directly. bind walks the
 * children in a fixed order and throws on the first one that is absent, so every field of a
 * returned binding is non-null. Some text children are typed as Txt and one as TextView, and each
 * lookup must find a view of the declared class.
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

public final class LayoutDriverarrivedBinding implements ViewBinding {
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

  /**
   * Private; bind is its only caller and passes arguments in this exact order. Several adjacent
   * parameters share a type, such as the five LinearLayouts and the four Txt views, so a
   * reordering would compile but bind the wrong views.
   */
  private LayoutDriverarrivedBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCancel,
      @NonNull CircleImageView imgDriverLogistics, @NonNull ImageView imgMute,
      @NonNull ImageView imgRating, @NonNull LinearLayout llCall, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llDriverETA, @NonNull LinearLayout llDriverInfo,
      @NonNull LinearLayout llMute, @NonNull AVLoadingIndicatorView loadingCancel,
      @NonNull AVLoadingIndicatorView loadingDriverImage,
      @NonNull AVLoadingIndicatorView loadingMute, @NonNull RelativeLayout rlDriverImage,
      @NonNull TextView tvStatus, @NonNull Txt txtDriverCar, @NonNull Txt txtDriverETA,
      @NonNull Txt txtDriverNameLogistics, @NonNull Txt txtDriverRating) {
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
  public static LayoutDriverarrivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDriverarrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout attributes resolve against it, while attaching is left to
    // the addView call below. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_driverarrived, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws after the root has already joined
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutDriverarrivedBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The break target sits just before the throw, so leaving the block early skips the return and
    // goes straight to reporting id, the one lookup that failed.
    missingId: {
      id = R.id.imgCancel;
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

      // The resource id uses the name tv_status, while the field is tvStatus, so a missing view
      // here is reported with a name ending in id/tv_status.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.txtDriverCar;
      // The generic lookup is cast to Txt on assignment. A view with this id that is not a Txt
      // throws ClassCastException instead of the missing-view exception.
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

      // Reached only when all 18 children were found. The root cast still throws
      // ClassCastException if rootView is not a LinearLayout.
      return new LayoutDriverarrivedBinding((LinearLayout) rootView, imgCancel, imgDriverLogistics,
          imgMute, imgRating, llCall, llCancel, llDriverETA, llDriverInfo, llMute, loadingCancel,
          loadingDriverImage, loadingMute, rlDriverImage, tvStatus, txtDriverCar, txtDriverETA,
          txtDriverNameLogistics, txtDriverRating);
    }
    // For example, if every child through llMute exists but loadingCancel does not, id is
    // R.id.loadingCancel and the message ends in id/loadingCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
