/*
 * Binds the views of the layout_ticket_items layout, whose root is a CardView, to typed final
 * fields. The inflate methods inflate that layout and hand the root to bind, and bind can also
 * take a root inflated elsewhere. bind looks up eight required children in a fixed order. It
 * returns a holder only if all are found; otherwise it throws a NullPointerException naming the
 * first missing id.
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

public final class LayoutTicketItemsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardBuyerInfo;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llBuyerDynamicFields;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final RecyclerView reclExtraItems;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  private LayoutTicketItemsBinding(@NonNull CardView rootView, @NonNull CardView cardBuyerInfo,
      @NonNull ImageView imgClose, @NonNull LinearLayout llBuyerDynamicFields,
      @NonNull LinearLayout llFooter, @NonNull RecyclerView reclExtraItems,
      @NonNull TextView txtDesc, @NonNull TextView txtDescription, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardBuyerInfo = cardBuyerInfo;
    this.imgClose = imgClose;
    this.llBuyerDynamicFields = llBuyerDynamicFields;
    this.llFooter = llFooter;
    this.reclExtraItems = reclExtraItems;
    this.txtDesc = txtDesc;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTicketItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there are no container layout params and no attaching; the
    // caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTicketItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes this return the CardView root rather than the
    // parent. The parent only supplies layout params, and the manual addView below requires it to
    // be non-null.
    View root = inflater.inflate(R.layout.layout_ticket_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTicketItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it holding the id that failed. For
    // example, if cardBuyerInfo is present but imgClose is missing, the chain stops at imgClose
    // and the remaining six views are never searched.
    missingId: {
      id = R.id.cardBuyerInfo;
      CardView cardBuyerInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardBuyerInfo == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llBuyerDynamicFields;
      LinearLayout llBuyerDynamicFields = ViewBindings.findChildViewById(rootView, id);
      if (llBuyerDynamicFields == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.reclExtraItems;
      // Assigned to RecyclerView, so a view with this id but of another class throws a
      // ClassCastException here instead of reaching the null check.
      RecyclerView reclExtraItems = ViewBindings.findChildViewById(rootView, id);
      if (reclExtraItems == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only now, after all eight lookups have succeeded.
      return new LayoutTicketItemsBinding((CardView) rootView, cardBuyerInfo, imgClose,
          llBuyerDynamicFields, llFooter, reclExtraItems, txtDesc, txtDescription, txtTitle);
    }
    // getResourceName gives the package:type/entry name of the missing id for the message; no
    // partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
