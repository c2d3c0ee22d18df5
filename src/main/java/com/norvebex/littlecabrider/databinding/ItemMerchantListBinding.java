/*
 * Binds one item_merchant_list layout. The inflate overloads build the tree and pass its root to
 * bind, which finds each required child by ID in a fixed order. bind either returns a binding
 * whose fields are all non-null or throws a NullPointerException naming the first child it could
 * not find.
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

public final class ItemMerchantListBinding implements ViewBinding {
  /**
   * Root of the item. bind casts the supplied view to CardView, so any other root type fails with
   * a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Typed as RelativeLayout, so the view carrying this ID in the XML must be one. A different
   * widget type fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout llPaybill;

  @NonNull
  public final TextView txtAction;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so only bind creates instances, and only after checking every argument for null.
   */
  private ItemMerchantListBinding(@NonNull CardView rootView, @NonNull ImageView imgFav,
      @NonNull ImageView imgIcon, @NonNull RelativeLayout llMain, @NonNull LinearLayout llPaybill,
      @NonNull TextView txtAction, @NonNull TextView txtClose, @NonNull TextView txtMessage,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgFav = imgFav;
    this.imgIcon = imgIcon;
    this.llMain = llMain;
    this.llPaybill = llPaybill;
    this.txtAction = txtAction;
    this.txtClose = txtClose;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root receives no container LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the return value is the item root rather than the parent.
    // Attaching happens through addView only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_merchant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child throws even though the root may already
    // be inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemMerchantListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // On a break the method skips construction and reaches the throw below, with id set to the
    // missing view. Views found by earlier lookups are simply dropped.
    missingId: {
      id = R.id.imgFav;
      ImageView imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.llMain;
      RelativeLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llPaybill;
      LinearLayout llPaybill = ViewBindings.findChildViewById(rootView, id);
      if (llPaybill == null) {
        break missingId;
      }

      id = R.id.txtAction;
      TextView txtAction = ViewBindings.findChildViewById(rootView, id);
      if (txtAction == null) {
        break missingId;
      }

      id = R.id.txtClose;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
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

      // All eight lookups passed, so every argument here is non-null.
      return new ItemMerchantListBinding((CardView) rootView, imgFav, imgIcon, llMain, llPaybill,
          txtAction, txtClose, txtMessage, txtTitle);
    }
    // Converts the failed ID to its full resource name for the exception text, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
