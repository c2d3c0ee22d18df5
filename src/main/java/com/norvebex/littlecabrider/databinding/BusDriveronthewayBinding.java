/*
 * Binds the bus_driverontheway layout, whose LinearLayout root holds sixteen required child views.
 * These are three ImageViews, one CircleImageView, two LinearLayout groups, two RelativeLayout
 * containers, an AVLoadingIndicatorView, six Txt views and one TxtBold. Both inflate overloads
 * create the tree and hand its root to bind, the only caller of the private constructor. bind
 * looks the children up in declaration order, stopping at the first absent one and throwing with
 * its resource name. When all sixteen are found it stores them in final fields, so the binding
 * stays tied to that one tree.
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
import com.norvebex.littlecabrider.utils.TxtBold;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BusDriveronthewayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDestination;

  /**
   * The only CircleImageView here; its lookup casts to that library type, so a plain ImageView
   * under this id throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgDriverLogistics;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout layoutMainInfo;

  @NonNull
  public final LinearLayout llDriverInfo;

  @NonNull
  public final AVLoadingIndicatorView loadingDriverImage;

  @NonNull
  public final RelativeLayout rlPlates;

  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final Txt txtDriverCar;

  @NonNull
  public final Txt txtDriverETA;

  @NonNull
  public final Txt txtDriverEmail;

  @NonNull
  public final Txt txtDriverImage;

  /**
   * The only child typed TxtBold while the other text children are Txt, so the view under
   * R.id.txtDriverNameLogistics must be a TxtBold or a subclass of it.
   */
  @NonNull
  public final TxtBold txtDriverNameLogistics;

  @NonNull
  public final Txt txtDriverRating;

  @NonNull
  public final Txt txtStatus;

  /**
   * Private, so bind is the only way to obtain an instance and every argument has already passed
   * its null check; the constructor only stores them.
   */
  private BusDriveronthewayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDestination, @NonNull CircleImageView imgDriverLogistics,
      @NonNull ImageView imgStar, @NonNull ImageView imgStatus,
      @NonNull LinearLayout layoutMainInfo, @NonNull LinearLayout llDriverInfo,
      @NonNull AVLoadingIndicatorView loadingDriverImage, @NonNull RelativeLayout rlPlates,
      @NonNull RelativeLayout rlStatus, @NonNull Txt txtDriverCar, @NonNull Txt txtDriverETA,
      @NonNull Txt txtDriverEmail, @NonNull Txt txtDriverImage,
      @NonNull TxtBold txtDriverNameLogistics, @NonNull Txt txtDriverRating,
      @NonNull Txt txtStatus) {
    this.rootView = rootView;
    this.imgDestination = imgDestination;
    this.imgDriverLogistics = imgDriverLogistics;
    this.imgStar = imgStar;
    this.imgStatus = imgStatus;
    this.layoutMainInfo = layoutMainInfo;
    this.llDriverInfo = llDriverInfo;
    this.loadingDriverImage = loadingDriverImage;
    this.rlPlates = rlPlates;
    this.rlStatus = rlStatus;
    this.txtDriverCar = txtDriverCar;
    this.txtDriverETA = txtDriverETA;
    this.txtDriverEmail = txtDriverEmail;
    this.txtDriverImage = txtDriverImage;
    this.txtDriverNameLogistics = txtDriverNameLogistics;
    this.txtDriverRating = txtDriverRating;
    this.txtStatus = txtStatus;
  }

  /**
   * Covariant override of ViewBinding.getRoot returning the LinearLayout root, so callers can use
   * layout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusDriveronthewayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusDriveronthewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root, not the parent; the
    // parent, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.bus_driverontheway, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusDriveronthewayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Example: if imgStar is absent, imgDestination and imgDriverLogistics are found, id is left
    // at R.id.imgStar, and the thirteen later lookups are skipped.
    missingId: {
      id = R.id.imgDestination;
      ImageView imgDestination = ViewBindings.findChildViewById(rootView, id);
      if (imgDestination == null) {
        break missingId;
      }

      id = R.id.imgDriverLogistics;
      CircleImageView imgDriverLogistics = ViewBindings.findChildViewById(rootView, id);
      if (imgDriverLogistics == null) {
        break missingId;
      }

      id = R.id.imgStar;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.layoutMainInfo;
      LinearLayout layoutMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainInfo == null) {
        break missingId;
      }

      id = R.id.llDriverInfo;
      LinearLayout llDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDriverInfo == null) {
        break missingId;
      }

      id = R.id.loadingDriverImage;
      AVLoadingIndicatorView loadingDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingDriverImage == null) {
        break missingId;
      }

      id = R.id.rlPlates;
      RelativeLayout rlPlates = ViewBindings.findChildViewById(rootView, id);
      if (rlPlates == null) {
        break missingId;
      }

      id = R.id.rlStatus;
      RelativeLayout rlStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlStatus == null) {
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

      id = R.id.txtDriverEmail;
      Txt txtDriverEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverEmail == null) {
        break missingId;
      }

      id = R.id.txtDriverImage;
      Txt txtDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverImage == null) {
        break missingId;
      }

      id = R.id.txtDriverNameLogistics;
      TxtBold txtDriverNameLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverNameLogistics == null) {
        break missingId;
      }

      id = R.id.txtDriverRating;
      Txt txtDriverRating = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverRating == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      Txt txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; another root class throws
      // ClassCastException here even when all sixteen children exist.
      return new BusDriveronthewayBinding((LinearLayout) rootView, imgDestination,
          imgDriverLogistics, imgStar, imgStatus, layoutMainInfo, llDriverInfo,
          loadingDriverImage, rlPlates, rlStatus, txtDriverCar, txtDriverETA, txtDriverEmail,
          txtDriverImage, txtDriverNameLogistics, txtDriverRating, txtStatus);
    }
    // The name has the form package:id/entry, such as
    // "com.norvebex.littlecabrider:id/txtStatus".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate propagates it without any throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
