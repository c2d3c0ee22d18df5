/*
 * Maps the views of the layout_driverloading layout to typed final fields, so code can reach them
 * without looking up ids. inflate creates the view tree, attaches it to a parent only on request,
 * and forwards the root to bind. bind finds each required child in a fixed order and builds the
 * binding only when all are present. Otherwise it throws and names the first id that is missing.
 * Compared with the other two bindings here, this layout has no cancel or status views.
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

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Objects are created only inside bind, through the private constructor, so every field refers to
 * a view that was found.
 */
public final class LayoutDriverloadingBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgDriverLogistics;

  @NonNull
  public final ImageView imgMute;

  @NonNull
  public final ImageView imgRating;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llDriverETA;

  @NonNull
  public final LinearLayout llDriverInfo;

  @NonNull
  public final LinearLayout llMute;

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

  private LayoutDriverloadingBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgDriverLogistics, @NonNull ImageView imgMute,
      @NonNull ImageView imgRating, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llDriverETA, @NonNull LinearLayout llDriverInfo,
      @NonNull LinearLayout llMute, @NonNull AVLoadingIndicatorView loadingDriverImage,
      @NonNull AVLoadingIndicatorView loadingMute, @NonNull RelativeLayout rlDriverImage,
      @NonNull Txt txtDriverCar, @NonNull Txt txtDriverETA,
      @NonNull Txt txtDriverNameLogistics, @NonNull Txt txtDriverRating) {
    // These are plain assignments with no null checks, because bind has already ensured that every
    // argument exists.
    this.rootView = rootView;
    this.imgDriverLogistics = imgDriverLogistics;
    this.imgMute = imgMute;
    this.imgRating = imgRating;
    this.llCall = llCall;
    this.llDriverETA = llDriverETA;
    this.llDriverInfo = llDriverInfo;
    this.llMute = llMute;
    this.loadingDriverImage = loadingDriverImage;
    this.loadingMute = loadingMute;
    this.rlDriverImage = rlDriverImage;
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
  public static LayoutDriverloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes out parentless and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDriverloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing attachToRoot false lets the inflater derive the root's
    // layout params from it without attaching. The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_driverloading, parent, false);
    // A true attachToParent requires a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDriverloadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so when a lookup returns null and the block is left, id
    // names the missing view. Lookups run in the listed order, and the first absent view stops the
    // rest.
    missingId: {
      id = R.id.imgDriverLogistics;
      // The lookup covers only the descendants of rootView and yields null when the id is absent.
      // Assigning the result to a typed local casts it, so a view of an unrelated class fails
      // here.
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

      // The root must itself be a LinearLayout, or this cast throws after all child lookups have
      // already succeeded.
      return new LayoutDriverloadingBinding((LinearLayout) rootView, imgDriverLogistics, imgMute,
          imgRating, llCall, llDriverETA, llDriverInfo, llMute, loadingDriverImage, loadingMute,
          rlDriverImage, txtDriverCar, txtDriverETA, txtDriverNameLogistics, txtDriverRating);
    }
    // Example: with rlDriverImage absent, id equals R.id.rlDriverImage, and the resource name
    // reads like com.norvebex.littlecabrider:id/rlDriverImage.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view becomes an exception instead of a null field, so a returned binding never
    // holds nulls.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
