/*
 * Wraps the layout_driverontheway_starboy view tree in one object that holds a typed, final
 * reference to each named child view, so callers read fields instead of looking views up. Creation
 * always runs inflate, then bind, then the private constructor. inflate builds the tree from the
 * layout resource, optionally adds it to a parent, and hands the root to bind. bind finds every
 * child by id and either builds the object or throws, naming the first view it could not find. The
 * root of the layout must be a LinearLayout, and every field is set once and never reassigned.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutDriveronthewayStarboyBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and reachable through getRoot; it is the same view
   * that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field points at a view inside rootView that bind has already checked is
   * non-null, so callers can use these fields without null checks for the life of this object.
   */
  @NonNull
  public final CardView cardViewBadge;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgChats;

  /**
   * Typed as CircleImageView, so the view with this id in the layout must be of that class; any
   * other class makes the assignment in bind throw ClassCastException instead of the missing-view
   * exception.
   */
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
  public final LinearLayout llChats;

  @NonNull
  public final LinearLayout llDriverInfo;

  @NonNull
  public final LinearLayout llMute;

  @NonNull
  public final LinearLayout llStartTripOTP;

  @NonNull
  public final LinearLayout llTripCostPerKM;

  @NonNull
  public final AVLoadingIndicatorView loadingCall;

  @NonNull
  public final AVLoadingIndicatorView loadingDriverImage;

  @NonNull
  public final RelativeLayout rlChats;

  @NonNull
  public final RelativeLayout rlDriverImage;

  @NonNull
  public final TextView txtBadge;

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
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor itself checks nothing and just stores the references.
   */
  private LayoutDriveronthewayStarboyBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewBadge, @NonNull ImageView imgCall, @NonNull ImageView imgChats,
      @NonNull CircleImageView imgDriverLogistics, @NonNull ImageView imgInfo,
      @NonNull ImageView imgMute, @NonNull ImageView imgRating,
      @NonNull ImageView imgSelectedVehicle, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llChats, @NonNull LinearLayout llDriverInfo,
      @NonNull LinearLayout llMute, @NonNull LinearLayout llStartTripOTP,
      @NonNull LinearLayout llTripCostPerKM, @NonNull AVLoadingIndicatorView loadingCall,
      @NonNull AVLoadingIndicatorView loadingDriverImage, @NonNull RelativeLayout rlChats,
      @NonNull RelativeLayout rlDriverImage, @NonNull TextView txtBadge, @NonNull TextView txtCancel,
      @NonNull TextView txtDriverCar, @NonNull TextView txtDriverETA,
      @NonNull TextView txtDriverNameLogistics, @NonNull TextView txtDriverPlate,
      @NonNull TextView txtDriverRating, @NonNull TextView txtDriverText,
      @NonNull TextView txtMyPaymentMode, @NonNull TextView txtPerKM,
      @NonNull TextView txtStartTripOTP) {
    this.rootView = rootView;
    this.cardViewBadge = cardViewBadge;
    this.imgCall = imgCall;
    this.imgChats = imgChats;
    this.imgDriverLogistics = imgDriverLogistics;
    this.imgInfo = imgInfo;
    this.imgMute = imgMute;
    this.imgRating = imgRating;
    this.imgSelectedVehicle = imgSelectedVehicle;
    this.llCall = llCall;
    this.llChats = llChats;
    this.llDriverInfo = llDriverInfo;
    this.llMute = llMute;
    this.llStartTripOTP = llStartTripOTP;
    this.llTripCostPerKM = llTripCostPerKM;
    this.loadingCall = loadingCall;
    this.loadingDriverImage = loadingDriverImage;
    this.rlChats = rlChats;
    this.rlDriverImage = rlDriverImage;
    this.txtBadge = txtBadge;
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
    // Returns the same LinearLayout on every call; this is the view a caller places on screen or
    // into a container.
    return rootView;
  }

  @NonNull
  public static LayoutDriveronthewayStarboyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the tree is inflated on its own, gets no layout params from a
    // parent and is not attached anywhere; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDriveronthewayStarboyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so the returned View is the layout's
    // own root rather than the parent; passing parent still lets the inflater create layout params
    // that suit that parent.
    View root = inflater.inflate(R.layout.layout_driverontheway_starboy, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so if a child view is missing, the exception is
    // thrown while the root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutDriveronthewayStarboyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Labeled block: a failed lookup breaks out to the code after the block, with id still holding
    // the failing id, and only a full run of successful lookups reaches the return. Lookups go in
    // a fixed alphabetical order and stop at the first miss; if both imgCall and txtBadge were
    // absent, the message would name imgCall only.
    missingId: {
      id = R.id.cardViewBadge;
      // findChildViewById searches the views below rootView, so each id must belong to a
      // descendant of the root and not to the root itself.
      CardView cardViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBadge == null) {
        break missingId;
      }

      id = R.id.imgCall;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.imgChats;
      ImageView imgChats = ViewBindings.findChildViewById(rootView, id);
      if (imgChats == null) {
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

      id = R.id.llChats;
      LinearLayout llChats = ViewBindings.findChildViewById(rootView, id);
      if (llChats == null) {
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
      AVLoadingIndicatorView loadingCall = ViewBindings.findChildViewById(rootView, id);
      if (loadingCall == null) {
        break missingId;
      }

      id = R.id.loadingDriverImage;
      AVLoadingIndicatorView loadingDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingDriverImage == null) {
        break missingId;
      }

      id = R.id.rlChats;
      RelativeLayout rlChats = ViewBindings.findChildViewById(rootView, id);
      if (rlChats == null) {
        break missingId;
      }

      id = R.id.rlDriverImage;
      RelativeLayout rlDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (rlDriverImage == null) {
        break missingId;
      }

      id = R.id.txtBadge;
      TextView txtBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtBadge == null) {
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

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here, after all the child lookups have passed.
      return new LayoutDriveronthewayStarboyBinding((LinearLayout) rootView, cardViewBadge, imgCall,
          imgChats, imgDriverLogistics, imgInfo, imgMute, imgRating, imgSelectedVehicle, llCall,
          llChats, llDriverInfo, llMute, llStartTripOTP, llTripCostPerKM, loadingCall,
          loadingDriverImage, rlChats, rlDriverImage, txtBadge, txtCancel, txtDriverCar,
          txtDriverETA, txtDriverNameLogistics, txtDriverPlate, txtDriverRating, txtDriverText,
          txtMyPaymentMode, txtPerKM, txtStartTripOTP);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so the message names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so a caller that wants to handle this
    // case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
