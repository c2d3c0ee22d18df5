/*
 * Turns the item_merchants_doctors layout into an object of typed view references, so code that
 * fills the item uses fields instead of ID lookups. Both inflate overloads inflate the layout and
 * pass its root to bind, which can also wrap a view inflated elsewhere. bind finds every listed
 * child or throws a NullPointerException naming the first one it lacks, so no field of a built
 * instance is null. The root must be a CardView, kept as the root and again as cardRestaurants.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Fields are public and final; the private constructor assigns each one once, and only bind calls
 * it.
 */
public final class ItemMerchantsDoctorsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnBookNow;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final CardView cardRestaurants;

  @NonNull
  public final CircleImageView imgIcon;

  @NonNull
  public final LinearLayout llDoctor;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final AppCompatRatingBar ratingBarDoctor;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtChat;

  @NonNull
  public final TextView txtClientsServed;

  @NonNull
  public final TextView txtClinic;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTitle;

  private ItemMerchantsDoctorsBinding(@NonNull CardView rootView, @NonNull TextView btnBookNow,
      @NonNull CardView cardRestaurants, @NonNull CircleImageView imgIcon,
      @NonNull LinearLayout llDoctor, @NonNull LinearLayout llItem,
      @NonNull AppCompatRatingBar ratingBarDoctor, @NonNull TextView txtAddress,
      @NonNull TextView txtChat, @NonNull TextView txtClientsServed, @NonNull TextView txtClinic,
      @NonNull TextView txtDescription, @NonNull TextView txtPrice, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBookNow = btnBookNow;
    this.cardRestaurants = cardRestaurants;
    this.imgIcon = imgIcon;
    this.llDoctor = llDoctor;
    this.llItem = llItem;
    this.ratingBarDoctor = ratingBarDoctor;
    this.txtAddress = txtAddress;
    this.txtChat = txtChat;
    this.txtClientsServed = txtClientsServed;
    this.txtClinic = txtClinic;
    this.txtDescription = txtDescription;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and does no attaching, so the root keeps no parent-derived LayoutParams
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ItemMerchantsDoctorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantsDoctorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item root itself, and passing the parent
    // still lets the root's layout attributes become LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.item_merchants_doctors, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order starting with btnBookNow; for a layout lacking both
   * llDoctor and txtPrice, the error names llDoctor because it is checked first.
   */
  @NonNull
  public static ItemMerchantsDoctorsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btnBookNow;
      // btnBookNow is typed as a TextView, so the view under that ID must be a TextView or a
      // subclass, or this assignment throws ClassCastException.
      TextView btnBookNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBookNow == null) {
        break missingId;
      }

      // The root is cast directly instead of being looked up, so a root that is not a CardView
      // throws ClassCastException here, after btnBookNow was found.
      CardView cardRestaurants = (CardView) rootView;

      id = R.id.imgIcon;
      // imgIcon uses the CircleImageView class from the de.hdodenhof library, so the layout must
      // declare that class or a subclass under this ID.
      CircleImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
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

      id = R.id.txtClinic;
      TextView txtClinic = ViewBindings.findChildViewById(rootView, id);
      if (txtClinic == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemMerchantsDoctorsBinding((CardView) rootView, btnBookNow, cardRestaurants,
          imgIcon, llDoctor, llItem, ratingBarDoctor, txtAddress, txtChat, txtClientsServed,
          txtClinic, txtDescription, txtPrice, txtTitle);
    }
    // The resource name in package:type/entry form makes the message readable, for example ending
    // in id/txtClinic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
