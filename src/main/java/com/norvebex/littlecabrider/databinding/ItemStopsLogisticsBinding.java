/*
 * Binds the item_stops_logistics layout and exposes fields with the same names and types as
 * ItemStopsBinding, though the two classes share no type beyond ViewBinding. inflate creates the
 * tree and passes its root to bind. bind resolves each child by ID in order, then either
 * constructs the binding or throws, naming the first ID it could not find. The fields are final
 * and set only by the private constructor.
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

public final class ItemStopsLogisticsBinding implements ViewBinding {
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

  private ItemStopsLogisticsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMain,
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
  public static ItemStopsLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root layout params are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStopsLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so the returned view is the row root; the manual
    // attachment below needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_stops_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStopsLogisticsBinding bind(@NonNull View rootView) {
    // Holds the last ID looked up, which is the ID reported if the labelled block is exited early.
    int id;
    // Any null lookup breaks to the throw and skips the constructor; views after the failing one
    // are not searched.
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

      // The root is cast to LinearLayout after all lookups pass. llMain, found as a child, is a
      // separate view from this root.
      return new ItemStopsLogisticsBinding((LinearLayout) rootView, imgMain, imgMore, llIcons,
          llMain, llStopName, txtStopName, txtStopTime, txtStopType);
    }
    // getResourceName turns the ID into package:type/entry form; for a missing txtStopType the
    // message ends in id/txtStopType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
