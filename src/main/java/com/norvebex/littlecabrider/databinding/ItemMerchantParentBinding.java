/*
 * Binds the item_merchant_parent layout, whose root LinearLayout doubles as the llPaybill field,
 * and resolves the RecyclerView and title TextView beneath it. inflate builds the tree and bind
 * checks both children. If either is absent, bind throws a NullPointerException with the first
 * missing resource name.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ItemMerchantParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPaybill;

  @NonNull
  public final RecyclerView reclChild;

  @NonNull
  public final TextView txtTitle;

  /**
   * Receives the root twice, as rootView and as llPaybill, so both fields refer to the same
   * LinearLayout.
   */
  private ItemMerchantParentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPaybill, @NonNull RecyclerView reclChild,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.llPaybill = llPaybill;
    this.reclChild = reclChild;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens through addView when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_merchant_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that is not a LinearLayout fails with a
   * ClassCastException before any ID is checked.
   */
  @NonNull
  public static ItemMerchantParentBinding bind(@NonNull View rootView) {
    // The root view itself is llPaybill.
    LinearLayout llPaybill = (LinearLayout) rootView;

    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Checked first, so when both children are absent the exception names reclChild.
      id = R.id.reclChild;
      RecyclerView reclChild = ViewBindings.findChildViewById(rootView, id);
      if (reclChild == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemMerchantParentBinding((LinearLayout) rootView, llPaybill, reclChild, txtTitle);
    }
    // Resolves the failed ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
