/*
 * Holds typed references to the views of the layout_history_item_before layout, whose root is a
 * LinearLayout holding the text, image and card views of one trip history row. Both inflate
 * overloads build the view tree from R.layout.layout_history_item_before and hand it to bind. bind
 * looks up every required child by id and passes the results to the private constructor. Because
 * the constructor is reached only after every lookup has returned non-null, each public field of a
 * built instance refers to a view in that tree. A missing view makes bind throw rather than return
 * a partial binding.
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
 * Implements ViewBinding so code that only knows the interface can still reach the row through
 * getRoot, while row-specific code reads the public final fields directly.
 */
public final class LayoutHistoryItemBeforeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; the LinearLayout type is enforced by the cast
   * in bind, not by the layout lookup.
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
   * Found by id among the children of rootView, so in this layout it is a view separate from the
   * root, unlike LayoutHistoryItemBinding, where llMain is the root itself.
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
   * Reached only from bind, so no instance can exist with a null field; the argument order here
   * must match the call in bind, since most parameters are TextView and a swap would compile yet
   * wire a field to the wrong view.
   */
  private LayoutHistoryItemBeforeBinding(@NonNull LinearLayout rootView,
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
      @NonNull TextView txtBlockDriver, @NonNull TextView txtCancelTrip, @NonNull TextView txtComment,
      @NonNull TextView txtDriven, @NonNull TextView txtDriverEmail, @NonNull TextView txtRateText,
      @NonNull TextView txtResendInvoice) {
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

  /**
   * Returns the same view object that was passed to bind, so changes made through it show up in
   * the inflated row.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes are not resolved against any container
   * and the new tree is left unattached.
   */
  @NonNull
  public static LayoutHistoryItemBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistoryItemBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params for the root;
    // attaching is left to the branch below, and when attachToParent is true a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_history_item_before, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root gives the same checks as binding a view inflated
    // elsewhere.
    return bind(root);
  }

  /**
   * Works on any view tree that contains every required id; the root must be a LinearLayout, or
   * the cast in the return statement throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static LayoutHistoryItemBeforeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Checks run in field order and stop at the first miss, so when several views are absent only
    // the first is reported: if cardViewBadge is found but imageViewTripHistoryDriverImage is not,
    // id still holds R.id.imageViewTripHistoryDriverImage when the block is left.
    missingId: {
      id = R.id.cardViewBadge;
      // findChildViewById returns a generic type that is assigned to CardView here, so a view with
      // this id of an unrelated class throws ClassCastException instead of taking the missing-view
      // path.
      CardView cardViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBadge == null) {
        break missingId;
      }

      id = R.id.imageViewTripHistoryDriverImage;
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

      // Reached only when all twenty-three lookups have succeeded; the root is cast rather than
      // looked up, so it has no id check of its own.
      return new LayoutHistoryItemBeforeBinding((LinearLayout) rootView, cardViewBadge,
          imageViewTripHistoryDriverImage, imageViewTripMap, labelPayBy, llMain,
          textViewHistoryCurrency, textViewTripDriverRating, textViewTripHistoryAmount,
          textViewTripHistoryDate, textViewTripHistoryDriverName, textViewTripHistoryDriverNumber,
          textViewTripHistoryDropOffLocation, textViewTripHistoryPaymentMode,
          textViewTripHistoryStartLocation, textViewTripHistoryTripID, txtBadge, txtBlockDriver,
          txtCancelTrip, txtComment, txtDriven, txtDriverEmail, txtRateText, txtResendInvoice);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This is the only other way out of bind, so a caller gets either a fully populated binding or
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
