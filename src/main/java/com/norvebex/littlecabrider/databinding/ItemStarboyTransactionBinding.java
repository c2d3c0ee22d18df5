/*
 * Binds the item_starboy_transaction layout, whose root is a LinearLayout, and exposes its icon,
 * amount, date and text views as final fields. Callers either inflate through one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which finds
 * each child by ID in a fixed order and either builds the binding or throws, naming the first
 * absent ID. llMain is looked up as a child here, so it is a different view from the root.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemStarboyTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView field6;

  /**
   * Typed as CircleImageView from the hdodenhof circleimageview library, so the layout's imgIcon
   * must be that class or a subclass for the generic lookup's assignment to hold.
   */
  @NonNull
  public final CircleImageView imgIcon;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView txtAmountIn;

  @NonNull
  public final TextView txtAmountOut;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  private ItemStarboyTransactionBinding(@NonNull LinearLayout rootView, @NonNull TextView field6,
      @NonNull CircleImageView imgIcon, @NonNull LinearLayout llMain,
      @NonNull TextView txtAmountIn, @NonNull TextView txtAmountOut, @NonNull TextView txtDate,
      @NonNull TextView txtDescription, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.field6 = field6;
    this.imgIcon = imgIcon;
    this.llMain = llMain;
    this.txtAmountIn = txtAmountIn;
    this.txtAmountOut = txtAmountOut;
    this.txtDate = txtDate;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarboyTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarboyTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, which keeps the return value as the row
    // root. When it is true the root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_starboy_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarboyTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id first, so a null result breaks out here with id still
    // naming the view that was absent.
    missingId: {
      id = R.id.field6;
      TextView field6 = ViewBindings.findChildViewById(rootView, id);
      if (field6 == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      CircleImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.txtAmountIn;
      TextView txtAmountIn = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountIn == null) {
        break missingId;
      }

      id = R.id.txtAmountOut;
      TextView txtAmountOut = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountOut == null) {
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

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemStarboyTransactionBinding((LinearLayout) rootView, field6, imgIcon, llMain,
          txtAmountIn, txtAmountOut, txtDate, txtDescription, txtTitle);
    }
    // Example: if txtDate is missing, the checks for field6 through txtAmountOut pass, id is left
    // as R.id.txtDate, and the message ends with id/txtDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
