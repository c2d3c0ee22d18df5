/*
 * Binds the item_unit_list layout, whose LinearLayout root holds thirteen separately identified
 * views: cards, an image, three inner LinearLayouts and five TextViews. inflate builds the tree
 * and passes the root to bind. bind looks up each view by ID in field-name order and builds the
 * holder only if all are present. On the first absent view it stops and throws a
 * NullPointerException naming that view's resource ID. Because every field is required, adding or
 * removing a view in the layout means changing the field list, the constructor and bind together.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ItemUnitListBinding implements ViewBinding {
  /**
   * The only field not found by ID; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so a holder always refers to the
   * same views for its whole life.
   */
  @NonNull
  public final CardView cardDelete;

  @NonNull
  public final CardView cardStatusBadge;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final CardView imgUnitIcon;

  @NonNull
  public final LinearLayout layoutLocationInfo;

  @NonNull
  public final LinearLayout layoutStatusAndActions;

  @NonNull
  public final LinearLayout layoutUnitDetails;

  @NonNull
  public final TextView txtCreditHours;

  @NonNull
  public final TextView txtLocationInfo;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtUnitCode;

  @NonNull
  public final TextView txtUnitName;

  /**
   * Private, so bind is the only way to get an instance; it passes arguments in field-declaration
   * order.
   */
  private ItemUnitListBinding(@NonNull LinearLayout rootView, @NonNull CardView cardDelete,
      @NonNull CardView cardStatusBadge, @NonNull CardView cardView, @NonNull ImageView imgDelete,
      @NonNull CardView imgUnitIcon, @NonNull LinearLayout layoutLocationInfo,
      @NonNull LinearLayout layoutStatusAndActions, @NonNull LinearLayout layoutUnitDetails,
      @NonNull TextView txtCreditHours, @NonNull TextView txtLocationInfo,
      @NonNull TextView txtStatus, @NonNull TextView txtUnitCode, @NonNull TextView txtUnitName) {
    this.rootView = rootView;
    this.cardDelete = cardDelete;
    this.cardStatusBadge = cardStatusBadge;
    this.cardView = cardView;
    this.imgDelete = imgDelete;
    this.imgUnitIcon = imgUnitIcon;
    this.layoutLocationInfo = layoutLocationInfo;
    this.layoutStatusAndActions = layoutStatusAndActions;
    this.layoutUnitDetails = layoutUnitDetails;
    this.txtCreditHours = txtCreditHours;
    this.txtLocationInfo = txtLocationInfo;
    this.txtStatus = txtStatus;
    this.txtUnitCode = txtUnitCode;
    this.txtUnitName = txtUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built from a container until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent allows layout params to be computed while attachment stays under the flag. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_unit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Every lookup follows the same three steps: record the ID, search the descendants, break on
      // null. Skipping the first step would make the error name the wrong view.
      id = R.id.cardDelete;
      CardView cardDelete = ViewBindings.findChildViewById(rootView, id);
      if (cardDelete == null) {
        break missingId;
      }

      id = R.id.cardStatusBadge;
      CardView cardStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (cardStatusBadge == null) {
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
      // imgUnitIcon is declared as a CardView, so the element with this ID must be a CardView or
      // the assignment throws ClassCastException.
      CardView imgUnitIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgUnitIcon == null) {
        break missingId;
      }

      // The three LinearLayout lookups are also required: a missing container fails the bind even
      // when every TextView inside it is found elsewhere.
      id = R.id.layoutLocationInfo;
      LinearLayout layoutLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocationInfo == null) {
        break missingId;
      }

      id = R.id.layoutStatusAndActions;
      LinearLayout layoutStatusAndActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusAndActions == null) {
        break missingId;
      }

      id = R.id.layoutUnitDetails;
      LinearLayout layoutUnitDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnitDetails == null) {
        break missingId;
      }

      id = R.id.txtCreditHours;
      TextView txtCreditHours = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditHours == null) {
        break missingId;
      }

      id = R.id.txtLocationInfo;
      TextView txtLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationInfo == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Order decides what is reported: if txtStatus and txtUnitCode are both absent, the break at
      // txtStatus comes first and only that ID is named.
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

      // Only reached when all thirteen lookups returned non-null views. A non-LinearLayout root
      // then throws ClassCastException.
      return new ItemUnitListBinding((LinearLayout) rootView, cardDelete, cardStatusBadge, cardView,
          imgDelete, imgUnitIcon, layoutLocationInfo, layoutStatusAndActions, layoutUnitDetails,
          txtCreditHours, txtLocationInfo, txtStatus, txtUnitCode, txtUnitName);
    }
    // Turns the integer ID into its package:id/entry name, for example
    // com.norvebex.littlecabrider:id/txtStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
