/*
 * Holds typed references to the views of a scheduled ride item whose root is a CardView. Both
 * inflate overloads build the layout and pass its root to bind. bind looks up twenty-eight
 * children by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names it. One more field, cardView5, is not looked up at all because
 * it is the root CardView itself. Every field is final and non-null once construction succeeds.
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
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemScheduledRideBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as CardView, and the same object is also stored in
   * cardView5.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardDriverDetails;

  /**
   * Same object as the root: bind assigns it by casting rather than by an id lookup, so changes
   * made through this field and through getRoot affect one view.
   */
  @NonNull
  public final CardView cardView5;

  @NonNull
  public final CardView cardViewBadge;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgChats;

  /**
   * Typed as the imported CircleImageView, so the view found under this id must be that class or a
   * subclass; otherwise the assignment in bind fails with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final CircleImageView imgDriverLogistics;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final LinearLayout llAirportFromTime;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llChats;

  @NonNull
  public final LinearLayout llDriverDetails;

  /**
   * Typed as the imported AVLoadingIndicatorView, and bind's assignment checks the found view's
   * class in the same way.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingCall;

  @NonNull
  public final RelativeLayout rlChats;

  @NonNull
  public final TextView textViewTripHistoryDriverName;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtBadge;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDescription1;

  @NonNull
  public final TextView txtDriverNameLogistics;

  @NonNull
  public final TextView txtDropoff;

  @NonNull
  public final TextView txtPickup;

  @NonNull
  public final TextView txtReschedule;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTime;

  /**
   * Declared as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which ensures all thirty arguments are non-null.
   */
  private ItemScheduledRideBinding(@NonNull CardView rootView,
      @NonNull CardView cardDriverDetails, @NonNull CardView cardView5,
      @NonNull CardView cardViewBadge, @NonNull ImageView imageView10,
      @NonNull ImageView imageView11, @NonNull ImageView imgCall, @NonNull ImageView imgChats,
      @NonNull CircleImageView imgDriverLogistics, @NonNull ImageView imgTop,
      @NonNull LinearLayout llAirportFromTime, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llChats,
      @NonNull LinearLayout llDriverDetails, @NonNull AVLoadingIndicatorView loadingCall,
      @NonNull RelativeLayout rlChats, @NonNull TextView textViewTripHistoryDriverName,
      @NonNull TextView txtAmount, @NonNull TextView txtBadge, @NonNull TextView txtCancel,
      @NonNull TextView txtDate, @NonNull TextView txtDescription1,
      @NonNull TextView txtDriverNameLogistics, @NonNull TextView txtDropoff,
      @NonNull TextView txtPickup, @NonNull TextView txtReschedule, @NonNull TextView txtStatus,
      @NonNull TextView txtTime, @NonNull View view) {
    this.rootView = rootView;
    this.cardDriverDetails = cardDriverDetails;
    this.cardView5 = cardView5;
    this.cardViewBadge = cardViewBadge;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imgCall = imgCall;
    this.imgChats = imgChats;
    this.imgDriverLogistics = imgDriverLogistics;
    this.imgTop = imgTop;
    this.llAirportFromTime = llAirportFromTime;
    this.llCall = llCall;
    this.llCancel = llCancel;
    this.llChats = llChats;
    this.llDriverDetails = llDriverDetails;
    this.loadingCall = loadingCall;
    this.rlChats = rlChats;
    this.textViewTripHistoryDriverName = textViewTripHistoryDriverName;
    this.txtAmount = txtAmount;
    this.txtBadge = txtBadge;
    this.txtCancel = txtCancel;
    this.txtDate = txtDate;
    this.txtDescription1 = txtDescription1;
    this.txtDriverNameLogistics = txtDriverNameLogistics;
    this.txtDropoff = txtDropoff;
    this.txtPickup = txtPickup;
    this.txtReschedule = txtReschedule;
    this.txtStatus = txtStatus;
    this.txtTime = txtTime;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduledRideBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduledRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the returned root is the item itself; a null parent
    // together with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.item_scheduled_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a lookup fails, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemScheduledRideBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Twenty-eight lookups follow in a fixed order, and when several views are absent only the
    // first in this order is reported; e.g. if both imgCall and txtTime are missing, the message
    // names imgCall.
    missingId: {
      id = R.id.cardDriverDetails;
      // findChildViewById skips the root and searches below it, so each of these ids must belong
      // to a descendant of the card.
      CardView cardDriverDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardDriverDetails == null) {
        break missingId;
      }

      // No id is set or checked here because the root is cast directly; a non-CardView root throws
      // ClassCastException at this point, before the remaining lookups run.
      CardView cardView5 = (CardView) rootView;

      id = R.id.cardViewBadge;
      CardView cardViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBadge == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imgCall;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.imgChats;
      ImageView imgChats = ViewBindings.findChildViewById(rootView, id);
      if (imgChats == null) {
        break missingId;
      }

      id = R.id.imgDriverLogistics;
      CircleImageView imgDriverLogistics = ViewBindings.findChildViewById(rootView, id);
      if (imgDriverLogistics == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.llAirportFromTime;
      LinearLayout llAirportFromTime = ViewBindings.findChildViewById(rootView, id);
      if (llAirportFromTime == null) {
        break missingId;
      }

      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.llCancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.llChats;
      LinearLayout llChats = ViewBindings.findChildViewById(rootView, id);
      if (llChats == null) {
        break missingId;
      }

      id = R.id.llDriverDetails;
      LinearLayout llDriverDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDriverDetails == null) {
        break missingId;
      }

      id = R.id.loadingCall;
      AVLoadingIndicatorView loadingCall = ViewBindings.findChildViewById(rootView, id);
      if (loadingCall == null) {
        break missingId;
      }

      id = R.id.rlChats;
      RelativeLayout rlChats = ViewBindings.findChildViewById(rootView, id);
      if (rlChats == null) {
        break missingId;
      }

      id = R.id.textViewTripHistoryDriverName;
      TextView textViewTripHistoryDriverName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTripHistoryDriverName == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtBadge;
      TextView txtBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtBadge == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDescription1;
      TextView txtDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription1 == null) {
        break missingId;
      }

      id = R.id.txtDriverNameLogistics;
      TextView txtDriverNameLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverNameLogistics == null) {
        break missingId;
      }

      id = R.id.txtDropoff;
      TextView txtDropoff = ViewBindings.findChildViewById(rootView, id);
      if (txtDropoff == null) {
        break missingId;
      }

      id = R.id.txtPickup;
      TextView txtPickup = ViewBindings.findChildViewById(rootView, id);
      if (txtPickup == null) {
        break missingId;
      }

      id = R.id.txtReschedule;
      TextView txtReschedule = ViewBindings.findChildViewById(rootView, id);
      if (txtReschedule == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // This last lookup is typed as View, so only the view's presence is checked, not its class.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is cast again for the root while cardView5 is passed as a separate argument, and
      // both refer to the same object.
      return new ItemScheduledRideBinding((CardView) rootView, cardDriverDetails, cardView5,
          cardViewBadge, imageView10, imageView11, imgCall, imgChats, imgDriverLogistics, imgTop,
          llAirportFromTime, llCall, llCancel, llChats, llDriverDetails, loadingCall, rlChats,
          textViewTripHistoryDriverName, txtAmount, txtBadge, txtCancel, txtDate, txtDescription1,
          txtDriverNameLogistics, txtDropoff, txtPickup, txtReschedule, txtStatus, txtTime, view);
    }
    // Only reachable by a break; getResourceName turns the failed id into its package:type/entry
    // name, e.g. one ending in id/txtTime if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
