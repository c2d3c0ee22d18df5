/*
 * Wraps the views of the item_starboy_transaction_big layout in one object, so callers reach them
 * through typed final fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind resolves each required child once, stores them through the
 * private constructor, and fails fast if any is absent. The root itself doubles as cardMain, so
 * getRoot and cardMain return the same CardView. Nothing is reassigned after construction.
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

public final class ItemStarboyTransactionBigBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardExportExcel;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final CardView cardProceed;

  @NonNull
  public final CardView cardProgressBar;

  @NonNull
  public final CardView cardStatus;

  @NonNull
  public final LinearLayout llSupervise;

  @NonNull
  public final TextView txtAppliedOn;

  @NonNull
  public final TextView txtMobileNumber;

  @NonNull
  public final TextView txtPages;

  @NonNull
  public final TextView txtRemarks;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  private ItemStarboyTransactionBigBinding(@NonNull CardView rootView,
      @NonNull CardView cardExportExcel, @NonNull CardView cardMain, @NonNull CardView cardProceed,
      @NonNull CardView cardProgressBar, @NonNull CardView cardStatus,
      @NonNull LinearLayout llSupervise, @NonNull TextView txtAppliedOn,
      @NonNull TextView txtMobileNumber, @NonNull TextView txtPages, @NonNull TextView txtRemarks,
      @NonNull TextView txtStatus, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardExportExcel = cardExportExcel;
    this.cardMain = cardMain;
    this.cardProceed = cardProceed;
    this.cardProgressBar = cardProgressBar;
    this.cardStatus = cardStatus;
    this.llSupervise = llSupervise;
    this.txtAppliedOn = txtAppliedOn;
    this.txtMobileNumber = txtMobileNumber;
    this.txtPages = txtPages;
    this.txtRemarks = txtRemarks;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarboyTransactionBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params are not built against any container and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarboyTransactionBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so LayoutInflater returns the layout root itself
    // rather than the parent, while parent is still used to build layout params. Attachment, when
    // requested, is done by hand next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_starboy_transaction_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarboyTransactionBigBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that when a lookup breaks out of the labelled block it still
    // holds the ID that was not found, and the error below can name it.
    int id;
    // Lookups run in a fixed order, and the first one that returns null jumps past the return to
    // the exception, so later views are not searched.
    missingId: {
      id = R.id.cardExportExcel;
      CardView cardExportExcel = ViewBindings.findChildViewById(rootView, id);
      if (cardExportExcel == null) {
        break missingId;
      }

      // cardMain is the root view itself, taken by cast and not searched for, so it cannot be
      // missing and leaves id unchanged.
      CardView cardMain = (CardView) rootView;

      id = R.id.cardProceed;
      CardView cardProceed = ViewBindings.findChildViewById(rootView, id);
      if (cardProceed == null) {
        break missingId;
      }

      id = R.id.cardProgressBar;
      CardView cardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressBar == null) {
        break missingId;
      }

      id = R.id.cardStatus;
      CardView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.llSupervise;
      LinearLayout llSupervise = ViewBindings.findChildViewById(rootView, id);
      if (llSupervise == null) {
        break missingId;
      }

      id = R.id.txtAppliedOn;
      TextView txtAppliedOn = ViewBindings.findChildViewById(rootView, id);
      if (txtAppliedOn == null) {
        break missingId;
      }

      id = R.id.txtMobileNumber;
      TextView txtMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileNumber == null) {
        break missingId;
      }

      id = R.id.txtPages;
      TextView txtPages = ViewBindings.findChildViewById(rootView, id);
      if (txtPages == null) {
        break missingId;
      }

      id = R.id.txtRemarks;
      TextView txtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (txtRemarks == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardMain.
      return new ItemStarboyTransactionBigBinding((CardView) rootView, cardExportExcel, cardMain,
          cardProceed, cardProgressBar, cardStatus, llSupervise, txtAppliedOn, txtMobileNumber,
          txtPages, txtRemarks, txtStatus, txtTitle);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form; for example, a
    // missing txtRemarks yields a message ending in id/txtRemarks.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers that handle the missing-view case must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
