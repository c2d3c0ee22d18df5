/*
 * Binds the views of the layout_available_vehicles layout to typed, non-null fields, so callers
 * reach them without their own lookups. Callers either inflate the layout through inflate, which
 * then calls bind, or pass an already inflated root straight to bind. bind looks up eleven child
 * views by id in a fixed order and builds the binding only when every lookup succeeds; otherwise
 * it throws, so no partly filled binding is ever handed out. The root must be a RelativeLayout,
 * because bind casts it to one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutAvailableVehiclesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final CircleImageView imageViewDriver;

  @NonNull
  public final ImageView imgDriverDropDown;

  @NonNull
  public final RelativeLayout layoutPreferredDriver;

  @NonNull
  public final AVLoadingIndicatorView loadingDriverImage;

  @NonNull
  public final LinearLayout txtFareEstimateItems;

  @NonNull
  public final Txt txtFareEstimateItems1;

  @NonNull
  public final Txt txtFareEstimateItems2;

  @NonNull
  public final Txt txtPreferredMessage;

  @NonNull
  public final Txt txtPreferredTitle;

  @NonNull
  public final View viewDivider;

  private LayoutAvailableVehiclesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView cardList, @NonNull CircleImageView imageViewDriver,
      @NonNull ImageView imgDriverDropDown, @NonNull RelativeLayout layoutPreferredDriver,
      @NonNull AVLoadingIndicatorView loadingDriverImage,
      @NonNull LinearLayout txtFareEstimateItems, @NonNull Txt txtFareEstimateItems1,
      @NonNull Txt txtFareEstimateItems2, @NonNull Txt txtPreferredMessage,
      @NonNull Txt txtPreferredTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cardList = cardList;
    this.imageViewDriver = imageViewDriver;
    this.imgDriverDropDown = imgDriverDropDown;
    this.layoutPreferredDriver = layoutPreferredDriver;
    this.loadingDriverImage = loadingDriverImage;
    this.txtFareEstimateItems = txtFareEstimateItems;
    this.txtFareEstimateItems1 = txtFareEstimateItems1;
    this.txtFareEstimateItems2 = txtFareEstimateItems2;
    this.txtPreferredMessage = txtPreferredMessage;
    this.txtPreferredTitle = txtPreferredTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvailableVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is left detached and gets no layout params from
    // a parent; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAvailableVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater returns the parent when
    // attaching, and bind needs the layout's own root; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.layout_available_vehicles, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAvailableVehiclesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order fixes which id is reported when several views are missing: only the first
    // one in this order is named.
    missingId: {
      id = R.id.cardList;
      // Searches the views inside rootView for the id and yields null when none matches, which
      // sends control to the throw below.
      RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.imageViewDriver;
      CircleImageView imageViewDriver = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDriver == null) {
        break missingId;
      }

      id = R.id.imgDriverDropDown;
      ImageView imgDriverDropDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDriverDropDown == null) {
        break missingId;
      }

      id = R.id.layoutPreferredDriver;
      RelativeLayout layoutPreferredDriver = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreferredDriver == null) {
        break missingId;
      }

      id = R.id.loadingDriverImage;
      AVLoadingIndicatorView loadingDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingDriverImage == null) {
        break missingId;
      }

      id = R.id.txtFareEstimateItems;
      LinearLayout txtFareEstimateItems = ViewBindings.findChildViewById(rootView, id);
      if (txtFareEstimateItems == null) {
        break missingId;
      }

      id = R.id.txtFareEstimateItems1;
      Txt txtFareEstimateItems1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFareEstimateItems1 == null) {
        break missingId;
      }

      id = R.id.txtFareEstimateItems2;
      Txt txtFareEstimateItems2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFareEstimateItems2 == null) {
        break missingId;
      }

      id = R.id.txtPreferredMessage;
      Txt txtPreferredMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtPreferredMessage == null) {
        break missingId;
      }

      id = R.id.txtPreferredTitle;
      Txt txtPreferredTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPreferredTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new LayoutAvailableVehiclesBinding((RelativeLayout) rootView, cardList,
          imageViewDriver, imgDriverDropDown, layoutPreferredDriver, loadingDriverImage,
          txtFareEstimateItems, txtFareEstimateItems1, txtFareEstimateItems2, txtPreferredMessage,
          txtPreferredTitle, viewDivider);
    }
    // For example, if cardList is found but imageViewDriver is not, id still holds
    // R.id.imageViewDriver, and the message carries its full resource name, package, type id and
    // entry imageViewDriver.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
