/*
 * Gives typed, non-null references to every required view of this history item layout, so the code
 * that fills an item can reach each widget without findViewById or casts. Both inflate overloads
 * inflate the layout resource and pass its root to bind. bind searches beneath that root for each
 * required ID in a fixed order and stops at the first one it cannot find. It throws with that
 * view's resource name, or builds the binding once all are present. The binding only holds
 * references, so it must be used with the hierarchy it was built from.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so bind is the only way to build an instance, and every field is
 * final and assigned once.
 */
public final class LayoutHistoryItemBeforeAlsoBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout only after all lookups succeed, so the layout's
   * top element must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewBadge;

  @NonNull
  public final CircleImageView imageViewTripHistoryDriverImage;

  @NonNull
  public final CircleImageView imageViewTripMap;

  @NonNull
  public final TextView labelPayBy;

  /**
   * Unlike the root, this is found by searching beneath the root, so the layout must give this ID
   * to a view inside the top element, not to the top element itself.
   */
  @NonNull
  public final LinearLayout llMain;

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
  public final TextView textViewTripHistoryDriverNumber;

  @NonNull
  public final TextView textViewTripHistoryDropOffLocation;

  @NonNull
  public final TextView textViewTripHistoryPaymentMode;

  @NonNull
  public final TextView textViewTripHistoryStartLocation;

  @NonNull
  public final TextView textViewTripHistoryTripID;

  @NonNull
  public final TextView txtBadge;

  @NonNull
  public final TextView txtBlockDriver;

  @NonNull
  public final TextView txtCancelTrip;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtDriven;

  @NonNull
  public final TextView txtDriverEmail;

  @NonNull
  public final TextView txtRateText;

  @NonNull
  public final TextView txtResendInvoice;

  /**
   * Only stores references; nullness is guaranteed by bind, which never calls this while a lookup
   * is still missing.
   */
  private LayoutHistoryItemBeforeAlsoBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewBadge, @NonNull CircleImageView imageViewTripHistoryDriverImage,
      @NonNull CircleImageView imageViewTripMap, @NonNull TextView labelPayBy,
      @NonNull LinearLayout llMain, @NonNull TextView textViewHistoryCurrency,
      @NonNull TextView textViewTripDriverRating, @NonNull TextView textViewTripHistoryAmount,
      @NonNull TextView textViewTripHistoryDate, @NonNull TextView textViewTripHistoryDriverName,
      @NonNull TextView textViewTripHistoryDriverNumber,
      @NonNull TextView textViewTripHistoryDropOffLocation,
      @NonNull TextView textViewTripHistoryPaymentMode,
      @NonNull TextView textViewTripHistoryStartLocation,
      @NonNull TextView textViewTripHistoryTripID, @NonNull TextView txtBadge,
      @NonNull TextView txtBlockDriver, @NonNull TextView txtCancelTrip,
      @NonNull TextView txtComment, @NonNull TextView txtDriven, @NonNull TextView txtDriverEmail,
      @NonNull TextView txtRateText, @NonNull TextView txtResendInvoice) {
    this.rootView = rootView;
    this.cardViewBadge = cardViewBadge;
    this.imageViewTripHistoryDriverImage = imageViewTripHistoryDriverImage;
    this.imageViewTripMap = imageViewTripMap;
    this.labelPayBy = labelPayBy;
    this.llMain = llMain;
    this.textViewHistoryCurrency = textViewHistoryCurrency;
    this.textViewTripDriverRating = textViewTripDriverRating;
    this.textViewTripHistoryAmount = textViewTripHistoryAmount;
    this.textViewTripHistoryDate = textViewTripHistoryDate;
    this.textViewTripHistoryDriverName = textViewTripHistoryDriverName;
    this.textViewTripHistoryDriverNumber = textViewTripHistoryDriverNumber;
    this.textViewTripHistoryDropOffLocation = textViewTripHistoryDropOffLocation;
    this.textViewTripHistoryPaymentMode = textViewTripHistoryPaymentMode;
    this.textViewTripHistoryStartLocation = textViewTripHistoryStartLocation;
    this.textViewTripHistoryTripID = textViewTripHistoryTripID;
    this.txtBadge = txtBadge;
    this.txtBlockDriver = txtBlockDriver;
    this.txtCancelTrip = txtCancelTrip;
    this.txtComment = txtComment;
    this.txtDriven = txtDriven;
    this.txtDriverEmail = txtDriverEmail;
    this.txtRateText = txtRateText;
    this.txtResendInvoice = txtResendInvoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received; when inflate was called without attaching, the caller must
    // place this view into a container itself.
    return rootView;
  }

  @NonNull
  public static LayoutHistoryItemBeforeAlsoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistoryItemBeforeAlsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true would return the parent rather than
    // this layout's root, which bind needs; the parent is still passed so layout parameters are
    // created for it.
    View root = inflater.inflate(R.layout.layout_history_item_before_also, parent, false);
    // A null parent with attachToParent true throws NullPointerException here; the root is added
    // before binding, so if bind then fails on a missing view, the root remains attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so its checks apply whether the view was just inflated or
    // supplied by the caller.
    return bind(root);
  }

  @NonNull
  public static LayoutHistoryItemBeforeAlsoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id on the ID that failed; with several views
    // missing, only the first in this order is reported.
    missingId: {
      id = R.id.cardViewBadge;
      // findChildViewById searches only beneath the given view and finds nothing if that view is
      // not a ViewGroup, so in that case this first lookup fails and the error names this ID.
      CardView cardViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBadge == null) {
        break missingId;
      }

      id = R.id.imageViewTripHistoryDriverImage;
      // The generic lookup returns whatever view carries the ID; if the layout gives it a
      // different widget class, the assignment throws ClassCastException instead of returning
      // null.
      CircleImageView imageViewTripHistoryDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTripHistoryDriverImage == null) {
        break missingId;
      }

      id = R.id.imageViewTripMap;
      CircleImageView imageViewTripMap = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTripMap == null) {
        break missingId;
      }

      id = R.id.labelPayBy;
      TextView labelPayBy = ViewBindings.findChildViewById(rootView, id);
      if (labelPayBy == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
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

      id = R.id.textViewTripHistoryDriverNumber;
      TextView textViewTripHistoryDriverNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewTripHistoryDriverNumber == null) {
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

      id = R.id.textViewTripHistoryTripID;
      TextView textViewTripHistoryTripID = ViewBindings.findChildViewById(rootView, id);
      if (textViewTripHistoryTripID == null) {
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

      id = R.id.txtDriven;
      TextView txtDriven = ViewBindings.findChildViewById(rootView, id);
      if (txtDriven == null) {
        break missingId;
      }

      id = R.id.txtDriverEmail;
      TextView txtDriverEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverEmail == null) {
        break missingId;
      }

      id = R.id.txtRateText;
      TextView txtRateText = ViewBindings.findChildViewById(rootView, id);
      if (txtRateText == null) {
        break missingId;
      }

      id = R.id.txtResendInvoice;
      TextView txtResendInvoice = ViewBindings.findChildViewById(rootView, id);
      if (txtResendInvoice == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root cast happens here, after all
      // lookups, so a root of the wrong type fails with ClassCastException only when no ID is
      // missing, and the arguments must match the constructor's order because most share a type.
      return new LayoutHistoryItemBeforeAlsoBinding((LinearLayout) rootView, cardViewBadge,
          imageViewTripHistoryDriverImage, imageViewTripMap, labelPayBy, llMain,
          textViewHistoryCurrency, textViewTripDriverRating, textViewTripHistoryAmount,
          textViewTripHistoryDate, textViewTripHistoryDriverName, textViewTripHistoryDriverNumber,
          textViewTripHistoryDropOffLocation, textViewTripHistoryPaymentMode,
          textViewTripHistoryStartLocation, textViewTripHistoryTripID, txtBadge, txtBlockDriver,
          txtCancelTrip, txtComment, txtDriven, txtDriverEmail, txtRateText, txtResendInvoice);
    }
    // Resolves the ID left in id to its full resource name, so the message names the first missing
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception at bind time makes a layout without a required view fail at once, not
    // later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
