/*
 * Binds the item_stops layout, a LinearLayout row with two images, three nested LinearLayouts and
 * name, time and type text views. Inflation goes through inflate to bind. bind looks up all eight
 * children by ID in a fixed order, stops at the first absent one, and otherwise passes them all to
 * the private constructor. The time and type views are typed as Txt, so the layout must declare
 * that class for those IDs.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class ItemStopsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final LinearLayout llIcons;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llStopName;

  @NonNull
  public final TextView txtStopName;

  @NonNull
  public final Txt txtStopTime;

  @NonNull
  public final Txt txtStopType;

  private ItemStopsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMain,
      @NonNull ImageView imgMore, @NonNull LinearLayout llIcons, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llStopName, @NonNull TextView txtStopName, @NonNull Txt txtStopTime,
      @NonNull Txt txtStopType) {
    this.rootView = rootView;
    this.imgMain = imgMain;
    this.imgMore = imgMore;
    this.llIcons = llIcons;
    this.llMain = llMain;
    this.llStopName = llStopName;
    this.txtStopName = txtStopName;
    this.txtStopTime = txtStopTime;
    this.txtStopType = txtStopType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row root itself. Attachment, if requested, is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStopsBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup, so that a break from the labelled block leaves the failing ID
    // here for the message.
    int id;
    missingId: {
      id = R.id.imgMain;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.llIcons;
      LinearLayout llIcons = ViewBindings.findChildViewById(rootView, id);
      if (llIcons == null) {
        break missingId;
      }

      id = R.id.llMain;
      // llMain is searched for among the root's children rather than taken from the root, so the
      // layout must give an inner view that ID.
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llStopName;
      LinearLayout llStopName = ViewBindings.findChildViewById(rootView, id);
      if (llStopName == null) {
        break missingId;
      }

      id = R.id.txtStopName;
      TextView txtStopName = ViewBindings.findChildViewById(rootView, id);
      if (txtStopName == null) {
        break missingId;
      }

      id = R.id.txtStopTime;
      Txt txtStopTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStopTime == null) {
        break missingId;
      }

      id = R.id.txtStopType;
      Txt txtStopType = ViewBindings.findChildViewById(rootView, id);
      if (txtStopType == null) {
        break missingId;
      }

      // All eight lookups succeeded, and only now is the root cast to LinearLayout.
      return new ItemStopsBinding((LinearLayout) rootView, imgMain, imgMore, llIcons, llMain,
          llStopName, txtStopName, txtStopTime, txtStopType);
    }
    // Example: if everything is present except llStopName, the block breaks after the llStopName
    // lookup and the message ends with id/llStopName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
