/*
 * Binds the item_merchants_bookings layout, whose CardView root is also exposed as
 * cardRestaurants. It holds typed references to the rating bar, circular image, containers and
 * text views inside that root. The inflate overloads create the tree and hand the root to bind,
 * which looks up every child by ID in a fixed order. bind stops at the first child it cannot find
 * and reports it in a NullPointerException; otherwise it constructs the binding. Because only bind
 * calls the private constructor, every public field is non-null on any instance a caller receives.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMerchantsBookingsBinding implements ViewBinding {
  /**
   * Same object as cardRestaurants; getRoot returns it for attaching to a list or container.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up by ID. bind assigns the root itself, cast to CardView, so this field always
   * equals getRoot().
   */
  @NonNull
  public final CardView cardRestaurants;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the view with this ID must be that
   * widget, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView imgIcon;

  @NonNull
  public final ImageView imgPersons;

  @NonNull
  public final LinearLayout llChats;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llDoctor;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llPatientCount;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * The view found under this ID must be an AppCompatRatingBar instance, or the typed assignment
   * in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatRatingBar ratingBarDoctor;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtChat;

  @NonNull
  public final TextView txtClientsServed;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtOrderARide;

  @NonNull
  public final TextView txtPatientCount;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTicketName;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Takes the root as both rootView and cardRestaurants. It does no checks of its own and relies
   * on bind to pass only non-null views.
   */
  private ItemMerchantsBookingsBinding(@NonNull CardView rootView,
      @NonNull CardView cardRestaurants, @NonNull CircleImageView imgIcon,
      @NonNull ImageView imgPersons, @NonNull LinearLayout llChats, @NonNull LinearLayout llDetails,
      @NonNull LinearLayout llDoctor, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llPatientCount, @NonNull LinearLayout llRate,
      @NonNull LinearLayout llTitle, @NonNull AppCompatRatingBar ratingBarDoctor,
      @NonNull TextView txtAddress, @NonNull TextView txtAmount, @NonNull TextView txtCancel,
      @NonNull TextView txtChat, @NonNull TextView txtClientsServed, @NonNull TextView txtDate,
      @NonNull TextView txtDescription, @NonNull TextView txtOrderARide,
      @NonNull TextView txtPatientCount, @NonNull TextView txtRate, @NonNull TextView txtStatus,
      @NonNull TextView txtTicketName, @NonNull TextView txtTime, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardRestaurants = cardRestaurants;
    this.imgIcon = imgIcon;
    this.imgPersons = imgPersons;
    this.llChats = llChats;
    this.llDetails = llDetails;
    this.llDoctor = llDoctor;
    this.llItem = llItem;
    this.llPatientCount = llPatientCount;
    this.llRate = llRate;
    this.llTitle = llTitle;
    this.ratingBarDoctor = ratingBarDoctor;
    this.txtAddress = txtAddress;
    this.txtAmount = txtAmount;
    this.txtCancel = txtCancel;
    this.txtChat = txtChat;
    this.txtClientsServed = txtClientsServed;
    this.txtDate = txtDate;
    this.txtDescription = txtDescription;
    this.txtOrderARide = txtOrderARide;
    this.txtPatientCount = txtPatientCount;
    this.txtRate = txtRate;
    this.txtStatus = txtStatus;
    this.txtTicketName = txtTicketName;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantsBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without a container to produce
    // LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantsBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand afterwards. That
    // addView throws a NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_merchants_bookings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attaching, so a failed bind still leaves the new root inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree with this layout's IDs, including one inflated earlier. The root is
   * cast to CardView first, so a different root type fails before any child is looked up.
   */
  @NonNull
  public static ItemMerchantsBookingsBinding bind(@NonNull View rootView) {
    // The root view itself is cardRestaurants.
    CardView cardRestaurants = (CardView) rootView;

    // Leaves the block with the ID of the first missing view.
    int id;
    // A break leaves id at the failed lookup. For example, if llRate is absent, id is R.id.llRate
    // and the throw below names it, while imgIcon through llPatientCount were already found and
    // are discarded.
    missingId: {
      id = R.id.imgIcon;
      // Resolved among rootView's descendants. Null means no view under the card has this ID, and
      // the typed assignment assumes the found view really is a CircleImageView.
      CircleImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgPersons;
      ImageView imgPersons = ViewBindings.findChildViewById(rootView, id);
      if (imgPersons == null) {
        break missingId;
      }

      id = R.id.llChats;
      LinearLayout llChats = ViewBindings.findChildViewById(rootView, id);
      if (llChats == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.llDoctor;
      LinearLayout llDoctor = ViewBindings.findChildViewById(rootView, id);
      if (llDoctor == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.llPatientCount;
      LinearLayout llPatientCount = ViewBindings.findChildViewById(rootView, id);
      if (llPatientCount == null) {
        break missingId;
      }

      id = R.id.llRate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ratingBarDoctor;
      AppCompatRatingBar ratingBarDoctor = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarDoctor == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtChat;
      TextView txtChat = ViewBindings.findChildViewById(rootView, id);
      if (txtChat == null) {
        break missingId;
      }

      id = R.id.txtClientsServed;
      TextView txtClientsServed = ViewBindings.findChildViewById(rootView, id);
      if (txtClientsServed == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtOrderARide;
      TextView txtOrderARide = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderARide == null) {
        break missingId;
      }

      id = R.id.txtPatientCount;
      TextView txtPatientCount = ViewBindings.findChildViewById(rootView, id);
      if (txtPatientCount == null) {
        break missingId;
      }

      id = R.id.txtRate;
      TextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTicketName;
      TextView txtTicketName = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketName == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The final lookup; once it passes, every required child exists under the root.
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-four child lookups succeed. The root appears twice because
      // cardRestaurants is the root itself.
      return new ItemMerchantsBookingsBinding((CardView) rootView, cardRestaurants, imgIcon,
          imgPersons, llChats, llDetails, llDoctor, llItem, llPatientCount, llRate, llTitle,
          ratingBarDoctor, txtAddress, txtAmount, txtCancel, txtChat, txtClientsServed, txtDate,
          txtDescription, txtOrderARide, txtPatientCount, txtRate, txtStatus, txtTicketName, txtTime,
          txtTitle);
    }
    // Converts the failed ID to its full resource name, so the message names the exact view the
    // inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
