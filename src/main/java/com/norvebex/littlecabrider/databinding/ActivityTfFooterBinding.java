/*
 * Binds the views of the activity_tf_footer layout, whose root is a LinearLayout, to typed final
 * fields. The inflate overloads build the tree from that layout and pass its root to bind, which
 * searches for each required child by ID in the order the fields are declared and constructs the
 * binding only after every search succeeds. A missing child stops the sequence at the first gap
 * and raises an exception naming its resource ID. Several fields use the Txt, TxtSemiBold and
 * CircleImageView types, so the views in the layout must be of those types for bind to succeed.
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
import com.norvebex.littlecabrider.utils.TxtSemiBold;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Unlike the activity_tf_f binding, the root has no public field of its own here; getRoot is the
 * only way to reach it.
 */
public final class ActivityTfFooterBinding implements ViewBinding {
  /**
   * Set from the view handed to bind, cast to LinearLayout, so it is the inflated root itself and
   * not any parent it was attached to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCall;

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
  public final LinearLayout llDistanceCostDuration;

  @NonNull
  public final LinearLayout llDriverETA;

  @NonNull
  public final LinearLayout llDriverInfo;

  @NonNull
  public final LinearLayout llMute;

  @NonNull
  public final LinearLayout llTripCost;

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
  public final TextView txtCurrency;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final Txt txtDriverCar;

  @NonNull
  public final Txt txtDriverETA;

  @NonNull
  public final TxtSemiBold txtDriverNameLogistics;

  @NonNull
  public final Txt txtDriverRating;

  @NonNull
  public final Txt txtDriverText;

  @NonNull
  public final TextView txtLiveFareAfter;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTime;

  /**
   * Takes the root first and then the 27 found views in the same order bind looks them up;
   * swapping two arguments of the same type, such as two ImageViews, would compile but bind the
   * wrong views.
   */
  private ActivityTfFooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCall,
      @NonNull ImageView imgCancel, @NonNull CircleImageView imgDriverLogistics,
      @NonNull ImageView imgMute, @NonNull ImageView imgRating, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llDistanceCostDuration,
      @NonNull LinearLayout llDriverETA, @NonNull LinearLayout llDriverInfo,
      @NonNull LinearLayout llMute, @NonNull LinearLayout llTripCost,
      @NonNull AVLoadingIndicatorView loadingCall, @NonNull AVLoadingIndicatorView loadingCancel,
      @NonNull AVLoadingIndicatorView loadingDriverImage,
      @NonNull AVLoadingIndicatorView loadingMute, @NonNull RelativeLayout rlDriverImage,
      @NonNull TextView txtCurrency, @NonNull TextView txtDistance, @NonNull Txt txtDriverCar,
      @NonNull Txt txtDriverETA, @NonNull TxtSemiBold txtDriverNameLogistics,
      @NonNull Txt txtDriverRating, @NonNull Txt txtDriverText, @NonNull TextView txtLiveFareAfter,
      @NonNull TextView txtMessage, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.imgCancel = imgCancel;
    this.imgDriverLogistics = imgDriverLogistics;
    this.imgMute = imgMute;
    this.imgRating = imgRating;
    this.llCall = llCall;
    this.llCancel = llCancel;
    this.llDistanceCostDuration = llDistanceCostDuration;
    this.llDriverETA = llDriverETA;
    this.llDriverInfo = llDriverInfo;
    this.llMute = llMute;
    this.llTripCost = llTripCost;
    this.loadingCall = loadingCall;
    this.loadingCancel = loadingCancel;
    this.loadingDriverImage = loadingDriverImage;
    this.loadingMute = loadingMute;
    this.rlDriverImage = rlDriverImage;
    this.txtCurrency = txtCurrency;
    this.txtDistance = txtDistance;
    this.txtDriverCar = txtDriverCar;
    this.txtDriverETA = txtDriverETA;
    this.txtDriverNameLogistics = txtDriverNameLogistics;
    this.txtDriverRating = txtDriverRating;
    this.txtDriverText = txtDriverText;
    this.txtLiveFareAfter = txtLiveFareAfter;
    this.txtMessage = txtMessage;
    this.txtTime = txtTime;
  }

  /**
   * Returns the root typed as LinearLayout, narrowing the View return type that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the returned root is unattached, and
   * the caller must add getRoot() to a container to show it.
   */
  @NonNull
  public static ActivityTfFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since with true the method calls addView
   * on it.
   */
  @NonNull
  public static ActivityTfFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from that parent while
    // keeping the returned view the footer root itself, which is what bind expects to cast to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_tf_footer, parent, false);
    // Attaching happens here, before bind runs, so a lookup failure in bind still leaves the root
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTfFooterBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; it is declared outside the labeled block so the code
    // after the block can still read it.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the
    // exception below; the block can only end normally through its return.
    missingId: {
      id = R.id.imgCall;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      // The generic lookup casts its result to the declared variable type, so a view with this ID
      // that is not a CircleImageView throws ClassCastException rather than the missing-view
      // exception.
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

      id = R.id.llDistanceCostDuration;
      LinearLayout llDistanceCostDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDistanceCostDuration == null) {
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

      id = R.id.llTripCost;
      LinearLayout llTripCost = ViewBindings.findChildViewById(rootView, id);
      if (llTripCost == null) {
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

      id = R.id.txtCurrency;
      TextView txtCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrency == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      // Txt and TxtSemiBold lookups follow the same rule: the view with the ID must be of that
      // type or the assignment fails.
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
      TxtSemiBold txtDriverNameLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverNameLogistics == null) {
        break missingId;
      }

      id = R.id.txtDriverRating;
      Txt txtDriverRating = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverRating == null) {
        break missingId;
      }

      id = R.id.txtDriverText;
      Txt txtDriverText = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverText == null) {
        break missingId;
      }

      id = R.id.txtLiveFareAfter;
      TextView txtLiveFareAfter = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveFareAfter == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // Last of the 27 lookups; a layout missing both llMute and txtTime reports only llMute,
      // because the sequence stops at the first failure.
      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // All lookups have succeeded when control reaches here; the root is cast to LinearLayout, so
      // a layout whose root is another type fails with ClassCastException at this point even after
      // every child was found.
      return new ActivityTfFooterBinding((LinearLayout) rootView, imgCall, imgCancel,
          imgDriverLogistics, imgMute, imgRating, llCall, llCancel, llDistanceCostDuration,
          llDriverETA, llDriverInfo, llMute, llTripCost, loadingCall, loadingCancel,
          loadingDriverImage, loadingMute, rlDriverImage, txtCurrency, txtDistance, txtDriverCar,
          txtDriverETA, txtDriverNameLogistics, txtDriverRating, txtDriverText, txtLiveFareAfter,
          txtMessage, txtTime);
    }
    // id still holds the value of the failed step, so getResourceName reports the first missing
    // view, for example the package-qualified entry for loadingCancel if every view before it was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix and that name into the message of the NullPointerException,
    // which propagates out of bind and out of either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
