/*
 * Exposes the views of the layout_driverontheway layout as typed final fields of one object, so
 * callers skip id lookups. Control runs from inflate, which builds the tree and optionally
 * attaches it to a parent, into bind. bind resolves each child id in a fixed order and, when all
 * resolve, passes them to the private constructor. If any id is absent, bind stops at the first
 * one, converts it to its resource name and throws. Of the three bindings here, only this one has
 * separate image and loading views for the call row, plus an info image and the two text fields
 * txtDriverText and txtMute.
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
 * Only bind can create an instance, because the constructor is private, and it does so only after
 * every child view has been found.
 */
public final class LayoutDriveronthewayBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to LinearLayout. getRoot returns this reference without
   * copying it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id imgCall. This layout has imgCall and loadingCall, whereas the
   * driver-arrived binding holds only llCall for the call row.
   */
  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final CircleImageView imgDriverLogistics;

  @NonNull
  public final ImageView imgInfo;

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
  public final AVLoadingIndicatorView loadingCall;

  @NonNull
  public final AVLoadingIndicatorView loadingCancel;

  @NonNull
  public final AVLoadingIndicatorView loadingDriverImage;

  @NonNull
  public final AVLoadingIndicatorView loadingMute;

  @NonNull
  public final RelativeLayout rlDriverImage;

  @NonNull
  public final Txt txtDriverCar;

  @NonNull
  public final Txt txtDriverETA;

  @NonNull
  public final Txt txtDriverNameLogistics;

  @NonNull
  public final Txt txtDriverRating;

  @NonNull
  public final Txt txtDriverText;

  /**
   * Typed as TextView, while the other text fields in this binding use Txt. The lookup in bind
   * casts to the same type, so changing one means changing the other.
   */
  @NonNull
  public final TextView txtMute;

  private LayoutDriveronthewayBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCall,
      @NonNull ImageView imgCancel, @NonNull CircleImageView imgDriverLogistics,
      @NonNull ImageView imgInfo, @NonNull ImageView imgMute, @NonNull ImageView imgRating,
      @NonNull LinearLayout llCall, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llDriverETA, @NonNull LinearLayout llDriverInfo,
      @NonNull LinearLayout llMute, @NonNull AVLoadingIndicatorView loadingCall,
      @NonNull AVLoadingIndicatorView loadingCancel,
      @NonNull AVLoadingIndicatorView loadingDriverImage,
      @NonNull AVLoadingIndicatorView loadingMute, @NonNull RelativeLayout rlDriverImage,
      @NonNull Txt txtDriverCar, @NonNull Txt txtDriverETA, @NonNull Txt txtDriverNameLogistics,
      @NonNull Txt txtDriverRating, @NonNull Txt txtDriverText, @NonNull TextView txtMute) {
    // The constructor only assigns fields, because bind has already rejected any absent view
    // before getting here.
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.imgCancel = imgCancel;
    this.imgDriverLogistics = imgDriverLogistics;
    this.imgInfo = imgInfo;
    this.imgMute = imgMute;
    this.imgRating = imgRating;
    this.llCall = llCall;
    this.llCancel = llCancel;
    this.llDriverETA = llDriverETA;
    this.llDriverInfo = llDriverInfo;
    this.llMute = llMute;
    this.loadingCall = loadingCall;
    this.loadingCancel = loadingCancel;
    this.loadingDriverImage = loadingDriverImage;
    this.loadingMute = loadingMute;
    this.rlDriverImage = rlDriverImage;
    this.txtDriverCar = txtDriverCar;
    this.txtDriverETA = txtDriverETA;
    this.txtDriverNameLogistics = txtDriverNameLogistics;
    this.txtDriverRating = txtDriverRating;
    this.txtDriverText = txtDriverText;
    this.txtMute = txtMute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDriveronthewayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no container layout params for the root. Those come only
    // when the root is later added to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDriveronthewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater make layout params for the root even though attachToRoot is
    // false. Attaching is left to the explicit addView that follows.
    View root = inflater.inflate(R.layout.layout_driverontheway, parent, false);
    // parent may be null only when attachToParent is false. Otherwise addView would be called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDriveronthewayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so leaving the block on a null result leaves id at the missing
    // view. Since the checks run top to bottom, a layout missing both imgInfo and txtMute reports
    // only imgInfo.
    missingId: {
      id = R.id.imgCall;
      // findChildViewById looks only among the descendants of rootView and returns null when
      // nothing has the id. The typed assignment casts the result, so a view of a different class
      // under this id throws a ClassCastException.
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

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

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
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

      // txtDriverText and txtMute come last in the order, so they are reported only when every
      // view above them was found.
      id = R.id.txtDriverText;
      Txt txtDriverText = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverText == null) {
        break missingId;
      }

      id = R.id.txtMute;
      TextView txtMute = ViewBindings.findChildViewById(rootView, id);
      if (txtMute == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even though every child lookup
      // succeeded.
      return new LayoutDriveronthewayBinding((LinearLayout) rootView, imgCall, imgCancel,
          imgDriverLogistics, imgInfo, imgMute, imgRating, llCall, llCancel, llDriverETA,
          llDriverInfo, llMute, loadingCall, loadingCancel, loadingDriverImage, loadingMute,
          rlDriverImage, txtDriverCar, txtDriverETA, txtDriverNameLogistics, txtDriverRating,
          txtDriverText, txtMute);
    }
    // Example: if loadingCall is absent, id holds R.id.loadingCall, and getResourceName gives a
    // string like com.norvebex.littlecabrider:id/loadingCall for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means no caller ever holds a binding with a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
