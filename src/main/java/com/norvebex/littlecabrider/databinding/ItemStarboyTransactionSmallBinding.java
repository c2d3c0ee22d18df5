/*
 * Binds the item_starboy_transaction_small layout, a row holding a title, a description, a date
 * and in and out amounts under a LinearLayout root. inflate produces the view tree and passes it
 * to bind. bind looks up each child by ID in declaration order and stores them in final fields
 * through the private constructor. A missing child stops the binding and raises an error carrying
 * that child's resource name.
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

public final class ItemStarboyTransactionSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ItemStarboyTransactionSmallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMain, @NonNull TextView txtAmountIn, @NonNull TextView txtAmountOut,
      @NonNull TextView txtDate, @NonNull TextView txtDescription, @NonNull TextView txtTitle) {
    this.rootView = rootView;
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
  public static ItemStarboyTransactionSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarboyTransactionSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the returned view is the row root. parent only
    // supplies layout params unless attachToParent asks for the root to be added, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_starboy_transaction_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarboyTransactionSmallBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; when the labelled block is left early, it names the
    // failing view for the exception message.
    int id;
    missingId: {
      id = R.id.llMain;
      // llMain is a child found by ID, so it and getRoot are distinct views.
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

      // Reached only when all six lookups returned non-null; the root is cast to LinearLayout
      // here.
      return new ItemStarboyTransactionSmallBinding((LinearLayout) rootView, llMain, txtAmountIn,
          txtAmountOut, txtDate, txtDescription, txtTitle);
    }
    // getResourceName gives the full name, so a missing txtAmountOut reports a name ending in
    // id/txtAmountOut.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
