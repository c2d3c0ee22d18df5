/*
 * Binds the views of the activity_tf_f layout to typed final fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind, which looks up each required child by ID in a fixed order and only then calls the private
 * constructor. If any child is absent, bind throws instead of returning a partly filled object, so
 * every field of a returned instance is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Instances come only from bind, since the constructor is private, and the fields are final and
 * never reassigned after construction.
 */
public final class ActivityTfFBinding implements ViewBinding {
  /**
   * Root of the bound tree; the same object is also exposed through coordinatorLayout, because
   * bind casts the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avi3;

  @NonNull
  public final CardView cardTripDetails;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final TextView edtNewDropOffStar;

  @NonNull
  public final TextView edtNewPickUpStar;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgWifi;

  @NonNull
  public final RelativeLayout llFooter;

  @NonNull
  public final LinearLayout llLoadingTripDetails;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTFF;

  @NonNull
  public final LinearLayout llUserLocation;

  @NonNull
  public final LinearLayout llWifi;

  @NonNull
  public final AVLoadingIndicatorView loadingShare;

  @NonNull
  public final AVLoadingIndicatorView loadingWifi;

  @NonNull
  public final TextView txtTripID;

  /**
   * Stores the views exactly as bind passes them and does no checking itself, so the non-null
   * guarantee rests on bind's lookups.
   */
  private ActivityTfFBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVLoadingIndicatorView avi3, @NonNull CardView cardTripDetails,
      @NonNull ConstraintLayout coordinatorLayout, @NonNull TextView edtNewDropOffStar,
      @NonNull TextView edtNewPickUpStar, @NonNull ImageView imgShare, @NonNull ImageView imgWifi,
      @NonNull RelativeLayout llFooter, @NonNull LinearLayout llLoadingTripDetails,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llTFF,
      @NonNull LinearLayout llUserLocation, @NonNull LinearLayout llWifi,
      @NonNull AVLoadingIndicatorView loadingShare, @NonNull AVLoadingIndicatorView loadingWifi,
      @NonNull TextView txtTripID) {
    this.rootView = rootView;
    this.avi3 = avi3;
    this.cardTripDetails = cardTripDetails;
    this.coordinatorLayout = coordinatorLayout;
    this.edtNewDropOffStar = edtNewDropOffStar;
    this.edtNewPickUpStar = edtNewPickUpStar;
    this.imgShare = imgShare;
    this.imgWifi = imgWifi;
    this.llFooter = llFooter;
    this.llLoadingTripDetails = llLoadingTripDetails;
    this.llShare = llShare;
    this.llTFF = llTFF;
    this.llUserLocation = llUserLocation;
    this.llWifi = llWifi;
    this.loadingShare = loadingShare;
    this.loadingWifi = loadingWifi;
    this.txtTripID = txtTripID;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the root's own layout_
   * attributes take effect only once a caller adds it to a container.
   */
  @NonNull
  public static ActivityTfFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTfFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, while
    // the explicit addView below does the attaching, so bind always receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_tf_f, parent, false);
    // Callers passing true must also pass a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTfFBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a lookup fails and the break
    // leaves this block, id still names the first missing view. Example: if every view up to
    // llLoadingTripDetails is found but llShare is not, the break happens with id equal to
    // R.id.llShare and the message below names that ID.
    missingId: {
      id = R.id.avi3;
      AVLoadingIndicatorView avi3 = ViewBindings.findChildViewById(rootView, id);
      if (avi3 == null) {
        break missingId;
      }

      id = R.id.cardTripDetails;
      CardView cardTripDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardTripDetails == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, so this view can never be the missing
      // one; a root that is not a ConstraintLayout fails here with ClassCastException instead.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.edtNewDropOffStar;
      TextView edtNewDropOffStar = ViewBindings.findChildViewById(rootView, id);
      if (edtNewDropOffStar == null) {
        break missingId;
      }

      id = R.id.edtNewPickUpStar;
      TextView edtNewPickUpStar = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPickUpStar == null) {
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

      id = R.id.llFooter;
      RelativeLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llLoadingTripDetails;
      LinearLayout llLoadingTripDetails = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingTripDetails == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // The layout ID differs from the field name: R.id.llTF_F fills llTFF, as R.id.txt_Trip_ID
      // later fills txtTripID.
      id = R.id.llTF_F;
      LinearLayout llTFF = ViewBindings.findChildViewById(rootView, id);
      if (llTFF == null) {
        break missingId;
      }

      id = R.id.llUserLocation;
      LinearLayout llUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (llUserLocation == null) {
        break missingId;
      }

      id = R.id.llWifi;
      LinearLayout llWifi = ViewBindings.findChildViewById(rootView, id);
      if (llWifi == null) {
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

      id = R.id.txt_Trip_ID;
      TextView txtTripID = ViewBindings.findChildViewById(rootView, id);
      if (txtTripID == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the root is cast again for the
      // rootView field, so rootView and coordinatorLayout refer to the same object.
      return new ActivityTfFBinding((ConstraintLayout) rootView, avi3, cardTripDetails,
          coordinatorLayout, edtNewDropOffStar, edtNewPickUpStar, imgShare, imgWifi, llFooter,
          llLoadingTripDetails, llShare, llTFF, llUserLocation, llWifi, loadingShare, loadingWifi,
          txtTripID);
    }
    // getResourceName turns the integer ID into its package:type/entry form, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown here rather than a null being returned, so callers never receive a
    // binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
