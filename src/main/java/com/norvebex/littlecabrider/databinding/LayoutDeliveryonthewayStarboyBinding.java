/*
 * Binds the layout_deliveryontheway_starboy layout, whose root must be a LinearLayout, to 23
 * public final references to its child views. Callers get an instance through one of the inflate
 * methods, which build the view tree from the layout resource, or by calling bind directly on an
 * existing tree. bind looks up each child in a fixed order and either passes all of them to the
 * private constructor or throws, so a returned binding never holds a null field. Instances are
 * never changed after construction, so callers can keep one for as long as its views live.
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
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutDeliveryonthewayStarboyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final CircleImageView imgDriverLogistics;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgMute;

  @NonNull
  public final ImageView imgRating;

  @NonNull
  public final ImageView imgSelectedVehicle;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llDriverInfo;

  @NonNull
  public final LinearLayout llStartTripOTP;

  @NonNull
  public final LinearLayout llTripCostPerKM;

  @NonNull
  public final AVLoadingIndicatorView loadingCall;

  @NonNull
  public final AVLoadingIndicatorView loadingDriverImage;

  @NonNull
  public final RelativeLayout rlDriverImage;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtDriverCar;

  @NonNull
  public final TextView txtDriverETA;

  @NonNull
  public final TextView txtDriverNameLogistics;

  @NonNull
  public final TextView txtDriverPlate;

  @NonNull
  public final TextView txtDriverRating;

  @NonNull
  public final TextView txtDriverText;

  @NonNull
  public final TextView txtMyPaymentMode;

  @NonNull
  public final TextView txtPerKM;

  @NonNull
  public final TextView txtStartTripOTP;

  /**
   * Private and reached only from bind, which has already proved every argument non-null; the
   * argument order must match the call in bind exactly, because several neighbouring parameters
   * share a type and a swap would still compile.
   */
  private LayoutDeliveryonthewayStarboyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCall, @NonNull CircleImageView imgDriverLogistics,
      @NonNull ImageView imgInfo, @NonNull ImageView imgMute, @NonNull ImageView imgRating,
      @NonNull ImageView imgSelectedVehicle, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llDriverInfo, @NonNull LinearLayout llStartTripOTP,
      @NonNull LinearLayout llTripCostPerKM, @NonNull AVLoadingIndicatorView loadingCall,
      @NonNull AVLoadingIndicatorView loadingDriverImage, @NonNull RelativeLayout rlDriverImage,
      @NonNull TextView txtCancel, @NonNull TextView txtDriverCar, @NonNull TextView txtDriverETA,
      @NonNull TextView txtDriverNameLogistics, @NonNull TextView txtDriverPlate,
      @NonNull TextView txtDriverRating, @NonNull TextView txtDriverText,
      @NonNull TextView txtMyPaymentMode, @NonNull TextView txtPerKM,
      @NonNull TextView txtStartTripOTP) {
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.imgDriverLogistics = imgDriverLogistics;
    this.imgInfo = imgInfo;
    this.imgMute = imgMute;
    this.imgRating = imgRating;
    this.imgSelectedVehicle = imgSelectedVehicle;
    this.llCall = llCall;
    this.llDriverInfo = llDriverInfo;
    this.llStartTripOTP = llStartTripOTP;
    this.llTripCostPerKM = llTripCostPerKM;
    this.loadingCall = loadingCall;
    this.loadingDriverImage = loadingDriverImage;
    this.rlDriverImage = rlDriverImage;
    this.txtCancel = txtCancel;
    this.txtDriverCar = txtDriverCar;
    this.txtDriverETA = txtDriverETA;
    this.txtDriverNameLogistics = txtDriverNameLogistics;
    this.txtDriverPlate = txtDriverPlate;
    this.txtDriverRating = txtDriverRating;
    this.txtDriverText = txtDriverText;
    this.txtMyPaymentMode = txtMyPaymentMode;
    this.txtPerKM = txtPerKM;
    this.txtStartTripOTP = txtStartTripOTP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root: it passes no parent, so the root gets no layout params from a
   * container until something else adds it to one.
   */
  @NonNull
  public static LayoutDeliveryonthewayStarboyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryonthewayStarboyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so that attaching happens in one place, the addView
    // call below. The parent is still passed so the root's layout attributes are resolved against
    // it. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.layout_deliveryontheway_starboy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child throws only after the
    // view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryonthewayStarboyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Children are looked up in the order written here, so when several are absent only the first
    // in this order is named. The id variable is updated before each lookup so that, after a
    // break, it still holds the id that failed.
    missingId: {
      id = R.id.imgCall;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.imgDriverLogistics;
      // findChildViewById is generic, so the assignment casts to CircleImageView. A view with this
      // id but of another class throws ClassCastException here rather than being reported as
      // missing.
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

      id = R.id.imgSelectedVehicle;
      ImageView imgSelectedVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedVehicle == null) {
        break missingId;
      }

      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.llDriverInfo;
      LinearLayout llDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDriverInfo == null) {
        break missingId;
      }

      id = R.id.llStartTripOTP;
      LinearLayout llStartTripOTP = ViewBindings.findChildViewById(rootView, id);
      if (llStartTripOTP == null) {
        break missingId;
      }

      id = R.id.llTripCostPerKM;
      LinearLayout llTripCostPerKM = ViewBindings.findChildViewById(rootView, id);
      if (llTripCostPerKM == null) {
        break missingId;
      }

      id = R.id.loadingCall;
      // The same cast rule applies to AVLoadingIndicatorView: the id must be found and be of that
      // class, or the lookup either breaks out as missing or throws on the cast.
      AVLoadingIndicatorView loadingCall = ViewBindings.findChildViewById(rootView, id);
      if (loadingCall == null) {
        break missingId;
      }

      id = R.id.loadingDriverImage;
      AVLoadingIndicatorView loadingDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingDriverImage == null) {
        break missingId;
      }

      id = R.id.rlDriverImage;
      RelativeLayout rlDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (rlDriverImage == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtDriverCar;
      TextView txtDriverCar = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverCar == null) {
        break missingId;
      }

      id = R.id.txtDriverETA;
      TextView txtDriverETA = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverETA == null) {
        break missingId;
      }

      id = R.id.txtDriverNameLogistics;
      TextView txtDriverNameLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverNameLogistics == null) {
        break missingId;
      }

      id = R.id.txtDriverPlate;
      TextView txtDriverPlate = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverPlate == null) {
        break missingId;
      }

      id = R.id.txtDriverRating;
      TextView txtDriverRating = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverRating == null) {
        break missingId;
      }

      id = R.id.txtDriverText;
      TextView txtDriverText = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverText == null) {
        break missingId;
      }

      id = R.id.txtMyPaymentMode;
      TextView txtMyPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (txtMyPaymentMode == null) {
        break missingId;
      }

      id = R.id.txtPerKM;
      TextView txtPerKM = ViewBindings.findChildViewById(rootView, id);
      if (txtPerKM == null) {
        break missingId;
      }

      id = R.id.txtStartTripOTP;
      TextView txtStartTripOTP = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTripOTP == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The cast of rootView throws ClassCastException
      // if bind was given a root that is not a LinearLayout, even though every child was found.
      return new LayoutDeliveryonthewayStarboyBinding((LinearLayout) rootView, imgCall,
          imgDriverLogistics, imgInfo, imgMute, imgRating, imgSelectedVehicle, llCall, llDriverInfo,
          llStartTripOTP, llTripCostPerKM, loadingCall, loadingDriverImage, rlDriverImage, txtCancel,
          txtDriverCar, txtDriverETA, txtDriverNameLogistics, txtDriverPlate, txtDriverRating,
          txtDriverText, txtMyPaymentMode, txtPerKM, txtStartTripOTP);
    }
    // getResourceName turns the numeric id into its full name, such as one ending in id/txtPerKM
    // when that is the first absent child, so the message names the view instead of an opaque
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
