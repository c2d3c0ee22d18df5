/*
 * Gives typed access to the views of the quick-pair QR bottom sheet layout. The layout holds an
 * image card, three LinearLayout sections, two animated progress indicators and three text views,
 * all under a ScrollView. Creation flows from inflate to bind, which finds each of the ten
 * required IDs in order and either builds an instance whose fields are all non-null or throws for
 * the first ID that is absent. No state is kept beyond the view references set once in the private
 * constructor.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.wang.avi.AVLoadingIndicatorView;

public final class BottomsheetQuickpairQrBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This field's type comes from the AVLoadingIndicatorView library and prgBarWaiting's from the
   * circularprogressbar library, so both libraries must be on the classpath for this class to
   * load. A view of another class under either ID fails the lookup's implicit cast.
   */
  @NonNull
  public final AVLoadingIndicatorView aviAirportPickup;

  @NonNull
  public final CardView cardImgQR;

  @NonNull
  public final ImageView imgQR;

  /**
   * llAirportCancelling, llAirportPickup and llDismiss are all required. bind fails even if a
   * caller never uses one of them, so removing any of them from the layout breaks every creation
   * of this binding.
   */
  @NonNull
  public final LinearLayout llAirportCancelling;

  @NonNull
  public final LinearLayout llAirportPickup;

  @NonNull
  public final LinearLayout llDismiss;

  @NonNull
  public final CircularProgressBar prgBarWaiting;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTripCodeText;

  /**
   * The constructor is private and only stores the references. Because every field is final and
   * assigned once, a built binding can never point at a different view later.
   */
  private BottomsheetQuickpairQrBinding(@NonNull ScrollView rootView,
      @NonNull AVLoadingIndicatorView aviAirportPickup, @NonNull CardView cardImgQR,
      @NonNull ImageView imgQR, @NonNull LinearLayout llAirportCancelling,
      @NonNull LinearLayout llAirportPickup, @NonNull LinearLayout llDismiss,
      @NonNull CircularProgressBar prgBarWaiting, @NonNull TextView txtMessage,
      @NonNull TextView txtTitle, @NonNull TextView txtTripCodeText) {
    this.rootView = rootView;
    this.aviAirportPickup = aviAirportPickup;
    this.cardImgQR = cardImgQR;
    this.imgQR = imgQR;
    this.llAirportCancelling = llAirportCancelling;
    this.llAirportPickup = llAirportPickup;
    this.llDismiss = llDismiss;
    this.prgBarWaiting = prgBarWaiting;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
    this.txtTripCodeText = txtTripCodeText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetQuickpairQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater never attaches the view itself. The single addView below does it instead, so
   * the view is added to parent once, and only when attachToParent is true; parent must then be
   * non-null.
   */
  @NonNull
  public static BottomsheetQuickpairQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_quickpair_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ten IDs in field order, starting with aviAirportPickup and ending with
   * txtTripCodeText. When two views are missing, only the earlier one in this order is reported;
   * for example, if both imgQR and txtMessage are absent, the error names imgQR.
   */
  @NonNull
  public static BottomsheetQuickpairQrBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    // A break from any null check lands after this block, so the return inside it runs only when
    // all ten lookups succeeded.
    missingId: {
      id = R.id.aviAirportPickup;
      AVLoadingIndicatorView aviAirportPickup = ViewBindings.findChildViewById(rootView, id);
      if (aviAirportPickup == null) {
        break missingId;
      }

      id = R.id.cardImgQR;
      CardView cardImgQR = ViewBindings.findChildViewById(rootView, id);
      if (cardImgQR == null) {
        break missingId;
      }

      id = R.id.imgQR;
      ImageView imgQR = ViewBindings.findChildViewById(rootView, id);
      if (imgQR == null) {
        break missingId;
      }

      id = R.id.llAirportCancelling;
      LinearLayout llAirportCancelling = ViewBindings.findChildViewById(rootView, id);
      if (llAirportCancelling == null) {
        break missingId;
      }

      id = R.id.llAirportPickup;
      LinearLayout llAirportPickup = ViewBindings.findChildViewById(rootView, id);
      if (llAirportPickup == null) {
        break missingId;
      }

      id = R.id.llDismiss;
      LinearLayout llDismiss = ViewBindings.findChildViewById(rootView, id);
      if (llDismiss == null) {
        break missingId;
      }

      id = R.id.prgBarWaiting;
      CircularProgressBar prgBarWaiting = ViewBindings.findChildViewById(rootView, id);
      if (prgBarWaiting == null) {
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

      id = R.id.txtTripCodeText;
      TextView txtTripCodeText = ViewBindings.findChildViewById(rootView, id);
      if (txtTripCodeText == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ScrollView. Any other root type throws a
      // ClassCastException here, after all ten lookups have already succeeded.
      return new BottomsheetQuickpairQrBinding((ScrollView) rootView, aviAirportPickup, cardImgQR,
          imgQR, llAirportCancelling, llAirportPickup, llDismiss, prgBarWaiting, txtMessage,
          txtTitle, txtTripCodeText);
    }
    // getResourceName turns the failing ID into its package:type/entry name, and the unchecked
    // NullPointerException reaches the caller of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
