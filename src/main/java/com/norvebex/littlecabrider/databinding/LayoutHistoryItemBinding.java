/*
 * Holds typed references to the views of the layout_history_item layout, a LinearLayout row with
 * trip text, payment, pickup and drop-off views. The inflate overloads build the tree from
 * R.layout.layout_history_item and pass it to bind. bind looks up each required child by id in a
 * fixed order and hands the results to the private constructor. Unlike
 * LayoutHistoryItemBeforeBinding, llMain is not looked up: it is the root view itself, so getRoot
 * and llMain return one object. Any missing view makes bind throw NullPointerException with the
 * view's resource name.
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
import com.norvebex.littlecabrider.utils.Txt;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so code that only knows the interface can reach the row through getRoot,
 * while adapter-side code uses the public fields.
 */
public final class LayoutHistoryItemBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind stores the same reference in llMain, so both
   * names share one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewBadge;

  @NonNull
  public final ImageView clearDropOff;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final CircleImageView imageViewTripHistoryDriverImage;

  @NonNull
  public final ImageView imgAirportTransfer;

  @NonNull
  public final ImageView imgMyLocation;

  @NonNull
  public final TextView labelPayBy;

  @NonNull
  public final LinearLayout llAirportTransfer;

  /**
   * Not a child of rootView but the root itself, so changes to its layout or visibility apply to
   * the whole row.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llNewMyLocation;

  @NonNull
  public final RelativeLayout rlPayment;

  @NonNull
  public final TextView textViewHistoryCurrency;

  @NonNull
  public final TextView textViewTripDriverRating;

  @NonNull
  public final TextView textViewTripHistoryAmount;

  @NonNull
  public final TextView textViewTripHistoryDate;

  @NonNull
  public final TextView textViewTripHistoryDriverName;

  @NonNull
  public final TextView textViewTripHistoryDropOffLocation;

  @NonNull
  public final TextView textViewTripHistoryPaymentMode;

  @NonNull
  public final TextView textViewTripHistoryStartLocation;

  @NonNull
  public final TextView txtBadge;

  @NonNull
  public final TextView txtBlockDriver;

  @NonNull
  public final TextView txtCancelTrip;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView txtResendInvoice;

  /**
   * Typed as Txt from the app's utils package, so the view with this id in the layout must be a
   * Txt or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Txt txtTitleDropOff;

  @NonNull
  public final Txt txtTitlePickup;

  /**
   * Called only from bind after every lookup has passed, so no field of an instance is null; the
   * parameter order must match the call in bind, since many parameters share the TextView or
   * ImageView type and a swap would compile yet wire the wrong view.
   */
  private LayoutHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewBadge, @NonNull ImageView clearDropOff, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull CircleImageView imageViewTripHistoryDriverImage,
      @NonNull ImageView imgAirportTransfer, @NonNull ImageView imgMyLocation,
      @NonNull TextView labelPayBy, @NonNull LinearLayout llAirportTransfer,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llNewMyLocation,
      @NonNull RelativeLayout rlPayment, @NonNull TextView textViewHistoryCurrency,
      @NonNull TextView textViewTripDriverRating, @NonNull TextView textViewTripHistoryAmount,
      @NonNull TextView textViewTripHistoryDate, @NonNull TextView textViewTripHistoryDriverName,
      @NonNull TextView textViewTripHistoryDropOffLocation,
      @NonNull TextView textViewTripHistoryPaymentMode,
      @NonNull TextView textViewTripHistoryStartLocation, @NonNull TextView txtBadge,
      @NonNull TextView txtBlockDriver, @NonNull TextView txtCancelTrip,
      @NonNull TextView txtComment, @NonNull TextView txtMore, @NonNull TextView txtResendInvoice,
      @NonNull Txt txtTitleDropOff, @NonNull Txt txtTitlePickup) {
    this.rootView = rootView;
    this.cardViewBadge = cardViewBadge;
    this.clearDropOff = clearDropOff;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imageViewTripHistoryDriverImage = imageViewTripHistoryDriverImage;
    this.imgAirportTransfer = imgAirportTransfer;
    this.imgMyLocation = imgMyLocation;
    this.labelPayBy = labelPayBy;
    this.llAirportTransfer = llAirportTransfer;
    this.llMain = llMain;
    this.llNewMyLocation = llNewMyLocation;
    this.rlPayment = rlPayment;
    this.textViewHistoryCurrency = textViewHistoryCurrency;
    this.textViewTripDriverRating = textViewTripDriverRating;
    this.textViewTripHistoryAmount = textViewTripHistoryAmount;
    this.textViewTripHistoryDate = textViewTripHistoryDate;
    this.textViewTripHistoryDriverName = textViewTripHistoryDriverName;
    this.textViewTripHistoryDropOffLocation = textViewTripHistoryDropOffLocation;
    this.textViewTripHistoryPaymentMode = textViewTripHistoryPaymentMode;
    this.textViewTripHistoryStartLocation = textViewTripHistoryStartLocation;
    this.txtBadge = txtBadge;
    this.txtBlockDriver = txtBlockDriver;
    this.txtCancelTrip = txtCancelTrip;
    this.txtComment = txtComment;
    this.txtMore = txtMore;
    this.txtResendInvoice = txtResendInvoice;
    this.txtTitleDropOff = txtTitleDropOff;
    this.txtTitlePickup = txtTitlePickup;
  }

  /**
   * Returns the same LinearLayout that bind also stored as llMain.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root's layout attributes are not resolved against any container and
   * the tree stays unattached.
   */
  @NonNull
  public static LayoutHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params for the root;
    // attaching is done below, and attachToParent set to true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Sending the new root through bind applies the same required-view checks as binding a view
    // inflated elsewhere.
    return bind(root);
  }

  /**
   * Accepts any view tree holding every required id; the root must be a LinearLayout, since it is
   * cast twice, once for llMain and once for the constructor.
   */
  @NonNull
  public static LayoutHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Lookups follow field order and the first miss ends them, so only one id is reported: if
    // cardViewBadge and clearDropOff are found but image1 is not, id is R.id.image1 when the block
    // is left and image2 onward are never searched.
    missingId: {
      id = R.id.cardViewBadge;
      // The generic result is assigned to the declared type, so a view with this id of an
      // unrelated class throws ClassCastException rather than being reported as missing.
      CardView cardViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBadge == null) {
        break missingId;
      }

      id = R.id.clearDropOff;
      ImageView clearDropOff = ViewBindings.findChildViewById(rootView, id);
      if (clearDropOff == null) {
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

      id = R.id.imageViewTripHistoryDriverImage;
      CircleImageView imageViewTripHistoryDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTripHistoryDriverImage == null) {
        break missingId;
      }

      id = R.id.imgAirportTransfer;
      ImageView imgAirportTransfer = ViewBindings.findChildViewById(rootView, id);
      if (imgAirportTransfer == null) {
        break missingId;
      }

      id = R.id.imgMyLocation;
      ImageView imgMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgMyLocation == null) {
        break missingId;
      }

      id = R.id.labelPayBy;
      TextView labelPayBy = ViewBindings.findChildViewById(rootView, id);
      if (labelPayBy == null) {
        break missingId;
      }

      id = R.id.llAirportTransfer;
      LinearLayout llAirportTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llAirportTransfer == null) {
        break missingId;
      }

      // This cast neither sets id nor checks for null, so a root that is not a LinearLayout throws
      // ClassCastException here, after the lookups above have passed and before the ones below
      // run.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.llNewMyLocation;
      LinearLayout llNewMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (llNewMyLocation == null) {
        break missingId;
      }

      id = R.id.rlPayment;
      RelativeLayout rlPayment = ViewBindings.findChildViewById(rootView, id);
      if (rlPayment == null) {
        break missingId;
      }

      id = R.id.textViewHistoryCurrency;
      TextView textViewHistoryCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textViewHistoryCurrency == null) {
        break missingId;
      }

      id = R.id.textViewTripDriverRating;
      TextView textViewTripDriverRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewTripDriverRating == null) {
        break missingId;
      }

      id = R.id.textViewTripHistoryAmount;
      TextView textViewTripHistoryAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTripHistoryAmount == null) {
        break missingId;
      }

      id = R.id.textViewTripHistoryDate;
      TextView textViewTripHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewTripHistoryDate == null) {
        break missingId;
      }

      id = R.id.textViewTripHistoryDriverName;
      TextView textViewTripHistoryDriverName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTripHistoryDriverName == null) {
        break missingId;
      }

      id = R.id.textViewTripHistoryDropOffLocation;
      TextView textViewTripHistoryDropOffLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewTripHistoryDropOffLocation == null) {
        break missingId;
      }

      id = R.id.textViewTripHistoryPaymentMode;
      TextView textViewTripHistoryPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (textViewTripHistoryPaymentMode == null) {
        break missingId;
      }

      id = R.id.textViewTripHistoryStartLocation;
      TextView textViewTripHistoryStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewTripHistoryStartLocation == null) {
        break missingId;
      }

      id = R.id.txtBadge;
      TextView txtBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtBadge == null) {
        break missingId;
      }

      id = R.id.txtBlockDriver;
      TextView txtBlockDriver = ViewBindings.findChildViewById(rootView, id);
      if (txtBlockDriver == null) {
        break missingId;
      }

      id = R.id.txtCancelTrip;
      TextView txtCancelTrip = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelTrip == null) {
        break missingId;
      }

      id = R.id.txtComment;
      TextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txtMore;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.txtResendInvoice;
      TextView txtResendInvoice = ViewBindings.findChildViewById(rootView, id);
      if (txtResendInvoice == null) {
        break missingId;
      }

      id = R.id.txtTitleDropOff;
      // findChildViewById's generic result is cast to Txt on assignment, the same rule that
      // applies to every typed lookup in this block.
      Txt txtTitleDropOff = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDropOff == null) {
        break missingId;
      }

      id = R.id.txtTitlePickup;
      Txt txtTitlePickup = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePickup == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the root is cast again, and llMain is passed as
      // the same object, so both the root and llMain parameters receive one view.
      return new LayoutHistoryItemBinding((LinearLayout) rootView, cardViewBadge, clearDropOff,
          image1, image2, image3, imageViewTripHistoryDriverImage, imgAirportTransfer,
          imgMyLocation, labelPayBy, llAirportTransfer, llMain, llNewMyLocation, rlPayment,
          textViewHistoryCurrency, textViewTripDriverRating, textViewTripHistoryAmount,
          textViewTripHistoryDate, textViewTripHistoryDriverName, textViewTripHistoryDropOffLocation,
          textViewTripHistoryPaymentMode, textViewTripHistoryStartLocation, txtBadge, txtBlockDriver,
          txtCancelTrip, txtComment, txtMore, txtResendInvoice, txtTitleDropOff, txtTitlePickup);
    }
    // getResourceName yields the package:type/entry form of the id, which names the missing view
    // in the message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The only other exit from bind, so a caller receives either a complete binding or this
    // exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
