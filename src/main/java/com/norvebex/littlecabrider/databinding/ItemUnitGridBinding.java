/*
 * Gives typed access to the six views of the item_unit_grid layout under a RelativeLayout root.
 * The inflate overloads inflate the layout and call bind. bind finds every field among the root's
 * descendants by ID, in field-name order, and builds the holder only if all six exist. Unlike the
 * layouts whose root doubles as a field, here every field is a separate child view.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ItemUnitGridBinding implements ViewBinding {
  /**
   * Exposed through getRoot(); its type is fixed by the cast at the end of bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardDelete;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final CardView imgUnitIcon;

  @NonNull
  public final TextView txtUnitCode;

  @NonNull
  public final TextView txtUnitName;

  private ItemUnitGridBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardDelete,
      @NonNull CardView cardView, @NonNull ImageView imgDelete, @NonNull CardView imgUnitIcon,
      @NonNull TextView txtUnitCode, @NonNull TextView txtUnitName) {
    this.rootView = rootView;
    this.cardDelete = cardDelete;
    this.cardView = cardView;
    this.imgDelete = imgDelete;
    this.imgUnitIcon = imgUnitIcon;
    this.txtUnitCode = txtUnitCode;
    this.txtUnitName = txtUnitName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is deferred to the flag; with
    // attachToParent true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_unit_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitGridBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The ID is stored before searching so that a null result, after the break, can be reported
      // by name.
      id = R.id.cardDelete;
      CardView cardDelete = ViewBindings.findChildViewById(rootView, id);
      if (cardDelete == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgUnitIcon;
      // imgUnitIcon is typed as CardView, not ImageView, so the view carrying this ID in the
      // layout must be a CardView or the assignment throws ClassCastException.
      CardView imgUnitIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgUnitIcon == null) {
        break missingId;
      }

      id = R.id.txtUnitCode;
      TextView txtUnitCode = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitCode == null) {
        break missingId;
      }

      id = R.id.txtUnitName;
      TextView txtUnitName = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast throws ClassCastException if
      // the layout's top element is not a RelativeLayout.
      return new ItemUnitGridBinding((RelativeLayout) rootView, cardDelete, cardView, imgDelete,
          imgUnitIcon, txtUnitCode, txtUnitName);
    }
    // For example, a missing delete card is reported as com.norvebex.littlecabrider:id/cardDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
