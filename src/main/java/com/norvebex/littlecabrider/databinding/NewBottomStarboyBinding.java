/*
 * Wraps the new_bottom_starboy layout's view tree in an object that holds ten required child views
 * as final, non-null fields. inflate builds the tree and passes its root to bind, and bind can
 * also be called on a root inflated elsewhere. bind looks the ids up in field order and constructs
 * the object only if all of them resolve. Otherwise it throws a NullPointerException naming the
 * first missing id.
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

public final class NewBottomStarboyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearDropOff;

  /**
   * Unlike the Txt fields, this one is typed TxtBold, so the view with id edtNewDropOff must be a
   * TxtBold or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final TxtBold edtNewDropOff;

  @NonNull
  public final Txt edtNewPickUp;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView imgAirportTransfer;

  @NonNull
  public final LinearLayout llAirportTransfer;

  @NonNull
  public final Txt txtTitleDropOff;

  @NonNull
  public final Txt txtTitlePickup;

  /**
   * Private constructor; bind supplies it only with views it has already checked for null.
   */
  private NewBottomStarboyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearDropOff, @NonNull TxtBold edtNewDropOff, @NonNull Txt edtNewPickUp,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView imgAirportTransfer, @NonNull LinearLayout llAirportTransfer,
      @NonNull Txt txtTitleDropOff, @NonNull Txt txtTitlePickup) {
    this.rootView = rootView;
    this.clearDropOff = clearDropOff;
    this.edtNewDropOff = edtNewDropOff;
    this.edtNewPickUp = edtNewPickUp;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imgAirportTransfer = imgAirportTransfer;
    this.llAirportTransfer = llAirportTransfer;
    this.txtTitleDropOff = txtTitleDropOff;
    this.txtTitlePickup = txtTitlePickup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBottomStarboyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it; otherwise parent
   * only lets the inflater derive the root's layout params.
   */
  @NonNull
  public static NewBottomStarboyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated layout root, which bind expects,
    // rather than parent.
    View root = inflater.inflate(R.layout.new_bottom_starboy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; a root of another type passes all ten lookups and then
   * fails at the cast in the return.
   */
  @NonNull
  public static NewBottomStarboyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // Example: with image2 absent, id holds R.id.image2 at the break, image3 and the later ids are
    // never searched, and the message names image2.
    missingId: {
      id = R.id.clearDropOff;
      ImageView clearDropOff = ViewBindings.findChildViewById(rootView, id);
      if (clearDropOff == null) {
        break missingId;
      }

      id = R.id.edtNewDropOff;
      TxtBold edtNewDropOff = ViewBindings.findChildViewById(rootView, id);
      if (edtNewDropOff == null) {
        break missingId;
      }

      id = R.id.edtNewPickUp;
      Txt edtNewPickUp = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPickUp == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.imgAirportTransfer;
      ImageView imgAirportTransfer = ViewBindings.findChildViewById(rootView, id);
      if (imgAirportTransfer == null) {
        break missingId;
      }

      id = R.id.llAirportTransfer;
      LinearLayout llAirportTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llAirportTransfer == null) {
        break missingId;
      }

      id = R.id.txtTitleDropOff;
      Txt txtTitleDropOff = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDropOff == null) {
        break missingId;
      }

      id = R.id.txtTitlePickup;
      Txt txtTitlePickup = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePickup == null) {
        break missingId;
      }

      return new NewBottomStarboyBinding((RelativeLayout) rootView, clearDropOff, edtNewDropOff,
          edtNewPickUp, image1, image2, image3, imgAirportTransfer, llAirportTransfer,
          txtTitleDropOff, txtTitlePickup);
    }
    // Resolves the int id to its resource name, of the form package:id/entry, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
