/*
 * Gives typed access to the views of layout layout_history_item_starboy. Either inflate overload
 * inflates that layout and passes the root to bind. bind looks up each required child by id in a
 * fixed order and builds an instance only after every lookup has succeeded. The first absent view
 * stops the process with a NullPointerException that names its id. Instances only hold views: the
 * private constructor stores them, and getRoot returns the root LinearLayout, which is also
 * exposed as llMain.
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
 * Every field is final and is set only in the constructor, so each one keeps pointing at the view
 * that bind found.
 */
public final class LayoutHistoryItemStarboyBinding implements ViewBinding {
  /**
   * This field is private and is reached through getRoot. It holds the same object as the public
   * llMain field.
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

  /**
   * This field is typed as the CircleImageView library class rather than ImageView. The view
   * declared under this id must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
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
   * This is the root view itself, not a child. bind takes it by casting the root, so it is
   * identical to rootView.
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
  public final TextView txtCarModel;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView txtResendInvoice;

  /**
   * The field is typed as the project's Txt class, so the layout must declare a Txt or a subclass
   * under this id. The same holds for txtTitlePickup.
   */
  @NonNull
  public final Txt txtTitleDropOff;

  @NonNull
  public final Txt txtTitlePickup;

  /**
   * The constructor is private, so instances come only from bind, after all views are found. It
   * does no checking of its own.
   */
  private LayoutHistoryItemStarboyBinding(@NonNull LinearLayout rootView,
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
      @NonNull TextView txtCarModel, @NonNull TextView txtComment, @NonNull TextView txtMore,
      @NonNull TextView txtResendInvoice, @NonNull Txt txtTitleDropOff, @NonNull Txt txtTitlePickup) {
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
    this.txtCarModel = txtCarModel;
    this.txtComment = txtComment;
    this.txtMore = txtMore;
    this.txtResendInvoice = txtResendInvoice;
    this.txtTitleDropOff = txtTitleDropOff;
    this.txtTitlePickup = txtTitlePickup;
  }

  /**
   * Implements ViewBinding and returns the LinearLayout that bind received. The narrow return type
   * spares callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is left
   * unattached. The caller must add it wherever it is needed.
   */
  @NonNull
  public static LayoutHistoryItemStarboyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistoryItemStarboyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so that the root's layout attributes produce
    // LayoutParams for that parent's type. Attaching is done by hand below, never by the inflater.
    View root = inflater.inflate(R.layout.layout_history_item_starboy, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. Adding happens before bind, so the view is already inside parent even
    // if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHistoryItemStarboyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block to the throw that follows it. The return
    // inside the block runs only after every lookup has succeeded, so no partially filled binding
    // is ever created.
    missingId: {
      id = R.id.cardViewBadge;
      // findChildViewById searches below the root. The lookups run in this order, so when several
      // views are absent, only the first in the sequence is reported. For example, if both image2
      // and txtMore are absent, the message names image2.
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

      // llMain is the root itself, so it is taken by cast instead of lookup and cannot be reported
      // missing. This line runs only after the earlier lookups pass, and it throws
      // ClassCastException if the root is not a LinearLayout.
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

      id = R.id.txtCarModel;
      TextView txtCarModel = ViewBindings.findChildViewById(rootView, id);
      if (txtCarModel == null) {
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
      // Assigning to a Txt local checks the found view's class, so a plain TextView under this id
      // fails here with ClassCastException rather than later.
      Txt txtTitleDropOff = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDropOff == null) {
        break missingId;
      }

      id = R.id.txtTitlePickup;
      Txt txtTitlePickup = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePickup == null) {
        break missingId;
      }

      // The root is cast again for rootView and is also passed as llMain, so both fields hold one
      // object. The arguments must stay in the constructor's parameter order: many of them share
      // the type TextView, and a swapped pair would still compile while binding the wrong views.
      return new LayoutHistoryItemStarboyBinding((LinearLayout) rootView, cardViewBadge,
          clearDropOff, image1, image2, image3, imageViewTripHistoryDriverImage, imgAirportTransfer,
          imgMyLocation, labelPayBy, llAirportTransfer, llMain, llNewMyLocation, rlPayment,
          textViewHistoryCurrency, textViewTripDriverRating, textViewTripHistoryAmount,
          textViewTripHistoryDate, textViewTripHistoryDriverName,
          textViewTripHistoryDropOffLocation, textViewTripHistoryPaymentMode,
          textViewTripHistoryStartLocation, txtBadge, txtBlockDriver, txtCancelTrip, txtCarModel,
          txtComment, txtMore, txtResendInvoice, txtTitleDropOff, txtTitlePickup);
    }
    // id still holds the lookup that failed. For a missing txtMore the message reads "Missing
    // required view with ID: com.norvebex.littlecabrider:id/txtMore".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so both inflate overloads also end with this exception
    // whenever the inflated layout lacks one of the required ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
