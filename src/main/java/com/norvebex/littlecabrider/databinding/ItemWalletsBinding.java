/*
 * Binds the item_wallets layout to typed fields: a CardView root carrying a circular image, a top
 * image, two LinearLayouts, a nested RecyclerView and several text views. Both inflate overloads
 * inflate the layout and call bind, and bind can also be used on a view inflated elsewhere. bind
 * resolves every view before it builds the binding, so no public field is ever null. If a view is
 * missing, it stops with a NullPointerException naming the first missing ID.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemWalletsBinding implements ViewBinding {
  /**
   * Same object as cardView5, since bind uses the root view for both.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The root card itself, not a descendant.
   */
  @NonNull
  public final CardView cardView5;

  /**
   * Typed as CircleImageView, an ImageView subclass from the de.hdodenhof library; if the view
   * with this ID has another class, bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView imgDriverLogistics;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llDriverDetails;

  /**
   * A nested list inside this item; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView reclSharedWallets;

  @NonNull
  public final TextView textViewTripHistoryDriverName;

  @NonNull
  public final TextView textViewTripHistoryDriverNameWallet;

  @NonNull
  public final TextView txtEditWallets;

  @NonNull
  public final TextView txtFamilyMember;

  @NonNull
  public final TextView txtMobileNumber;

  @NonNull
  public final TextView txtStatus;

  /**
   * Private and only stores references; bind guarantees that each argument is non-null.
   */
  private ItemWalletsBinding(@NonNull CardView rootView, @NonNull CardView cardView5,
      @NonNull CircleImageView imgDriverLogistics, @NonNull ImageView imgTop,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llDriverDetails,
      @NonNull RecyclerView reclSharedWallets, @NonNull TextView textViewTripHistoryDriverName,
      @NonNull TextView textViewTripHistoryDriverNameWallet, @NonNull TextView txtEditWallets,
      @NonNull TextView txtFamilyMember, @NonNull TextView txtMobileNumber,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.cardView5 = cardView5;
    this.imgDriverLogistics = imgDriverLogistics;
    this.imgTop = imgTop;
    this.llCancel = llCancel;
    this.llDriverDetails = llDriverDetails;
    this.reclSharedWallets = reclSharedWallets;
    this.textViewTripHistoryDriverName = textViewTripHistoryDriverName;
    this.textViewTripHistoryDriverNameWallet = textViewTripHistoryDriverNameWallet;
    this.txtEditWallets = txtEditWallets;
    this.txtFamilyMember = txtFamilyMember;
    this.txtMobileNumber = txtMobileNumber;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies LayoutParams, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; when attachToParent is true, the
    // manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wallets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The root doubles as cardView5, and it is cast before any lookup, so a non-CardView root
      // throws ClassCastException before any missing-view check runs.
      CardView cardView5 = (CardView) rootView;

      // imgDriverLogistics is checked first and txtStatus last; if both are missing, the message
      // names imgDriverLogistics.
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

      id = R.id.llCancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.llDriverDetails;
      LinearLayout llDriverDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDriverDetails == null) {
        break missingId;
      }

      id = R.id.reclSharedWallets;
      RecyclerView reclSharedWallets = ViewBindings.findChildViewById(rootView, id);
      if (reclSharedWallets == null) {
        break missingId;
      }

      id = R.id.textViewTripHistoryDriverName;
      TextView textViewTripHistoryDriverName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTripHistoryDriverName == null) {
        break missingId;
      }

      id = R.id.textViewTripHistoryDriverNameWallet;
      // This is a separate ID from textViewTripHistoryDriverName, and each of the two must exist
      // on its own.
      TextView textViewTripHistoryDriverNameWallet = ViewBindings.findChildViewById(rootView, id);
      if (textViewTripHistoryDriverNameWallet == null) {
        break missingId;
      }

      id = R.id.txtEditWallets;
      TextView txtEditWallets = ViewBindings.findChildViewById(rootView, id);
      if (txtEditWallets == null) {
        break missingId;
      }

      id = R.id.txtFamilyMember;
      TextView txtFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (txtFamilyMember == null) {
        break missingId;
      }

      id = R.id.txtMobileNumber;
      TextView txtMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileNumber == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The root is cast again for rootView, which gives the same object as cardView5.
      return new ItemWalletsBinding((CardView) rootView, cardView5, imgDriverLogistics, imgTop,
          llCancel, llDriverDetails, reclSharedWallets, textViewTripHistoryDriverName,
          textViewTripHistoryDriverNameWallet, txtEditWallets, txtFamilyMember, txtMobileNumber,
          txtStatus);
    }
    // id holds the last ID assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
