/*
 * Binds the payments_starboy_activated layout. Both inflate overloads build the tree and pass its
 * root to bind, which resolves eleven child views by ID and reuses the root as layoutVehicleItem.
 * bind returns an instance only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing ID, so callers never get a partly filled binding.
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
import com.wang.avi.AVLoadingIndicatorView;

public final class PaymentsStarboyActivatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avActivate;

  @NonNull
  public final AVLoadingIndicatorView avDeleting;

  @NonNull
  public final ImageView imgActivate;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout layoutVehicleItem;

  @NonNull
  public final LinearLayout llExpired;

  @NonNull
  public final LinearLayout llIndividualPayments;

  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final LinearLayout llVerify;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  private PaymentsStarboyActivatedBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView avActivate, @NonNull AVLoadingIndicatorView avDeleting,
      @NonNull ImageView imgActivate, @NonNull ImageView imgDelete, @NonNull ImageView imgIcon,
      @NonNull LinearLayout layoutVehicleItem, @NonNull LinearLayout llExpired,
      @NonNull LinearLayout llIndividualPayments, @NonNull LinearLayout llPayment,
      @NonNull LinearLayout llVerify, @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.avActivate = avActivate;
    this.avDeleting = avDeleting;
    this.imgActivate = imgActivate;
    this.imgDelete = imgDelete;
    this.imgIcon = imgIcon;
    this.layoutVehicleItem = layoutVehicleItem;
    this.llExpired = llExpired;
    this.llIndividualPayments = llIndividualPayments;
    this.llPayment = llPayment;
    this.llVerify = llVerify;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsStarboyActivatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsStarboyActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent without
    // attaching. With true it would return parent itself, and bind would receive parent instead of
    // this layout's root.
    View root = inflater.inflate(R.layout.payments_starboy_activated, parent, false);
    // When attachToParent is true, a null parent makes the next line throw NullPointerException,
    // so attaching callers must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsStarboyActivatedBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails the message below names that exact view.
    int id;
    // A failed lookup leaves this labeled block instead of returning, and only the complete path
    // reaches the constructor. Lookups run in field order: with both llExpired and txtTitle
    // missing, the error names llExpired.
    missingId: {
      id = R.id.avActivate;
      // findChildViewById searches beneath rootView and yields null when no view carries the ID,
      // which is what each following check tests.
      AVLoadingIndicatorView avActivate = ViewBindings.findChildViewById(rootView, id);
      if (avActivate == null) {
        break missingId;
      }

      id = R.id.avDeleting;
      AVLoadingIndicatorView avDeleting = ViewBindings.findChildViewById(rootView, id);
      if (avDeleting == null) {
        break missingId;
      }

      id = R.id.imgActivate;
      ImageView imgActivate = ViewBindings.findChildViewById(rootView, id);
      if (imgActivate == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // No lookup here, because the root doubles as layoutVehicleItem. If the root is not a
      // LinearLayout, this cast throws ClassCastException instead of the message below.
      LinearLayout layoutVehicleItem = (LinearLayout) rootView;

      id = R.id.llExpired;
      LinearLayout llExpired = ViewBindings.findChildViewById(rootView, id);
      if (llExpired == null) {
        break missingId;
      }

      id = R.id.llIndividualPayments;
      LinearLayout llIndividualPayments = ViewBindings.findChildViewById(rootView, id);
      if (llIndividualPayments == null) {
        break missingId;
      }

      id = R.id.llPayment;
      LinearLayout llPayment = ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      id = R.id.llVerify;
      LinearLayout llVerify = ViewBindings.findChildViewById(rootView, id);
      if (llVerify == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new PaymentsStarboyActivatedBinding((LinearLayout) rootView, avActivate, avDeleting,
          imgActivate, imgDelete, imgIcon, layoutVehicleItem, llExpired, llIndividualPayments,
          llPayment, llVerify, txtMessage, txtTitle);
    }
    // Converts the numeric ID that failed into its resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
