/*
 * Holds typed references to the views of the item_task layout, so callers read them as fields
 * instead of looking up IDs. Both inflate overloads build the layout and pass its root to bind,
 * which finds each required child and returns an immutable holder. bind can also be called
 * directly on a view inflated elsewhere. cardViewBadge is not looked up: it is the root CardView
 * itself, so it and getRoot() return the same object.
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

public final class ItemTaskBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(), which the ViewBinding interface requires.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewBadge;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView txtTaskSubmit;

  @NonNull
  public final TextView txtTaskTime;

  @NonNull
  public final TextView txtTaskTitle;

  private ItemTaskBinding(@NonNull CardView rootView, @NonNull CardView cardViewBadge,
      @NonNull ImageView imgTick, @NonNull LinearLayout llItem, @NonNull TextView txtTaskSubmit,
      @NonNull TextView txtTaskTime, @NonNull TextView txtTaskTitle) {
    this.rootView = rootView;
    this.cardViewBadge = cardViewBadge;
    this.imgTick = imgTick;
    this.llItem = llItem;
    this.txtTaskSubmit = txtTaskSubmit;
    this.txtTaskTime = txtTaskTime;
    this.txtTaskTitle = txtTaskTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot build layout params for the root, so the root's own
    // layout width and height attributes are not applied until it is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root against it, while false keeps it
    // detached; attaching is done by hand below. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // No lookup here: the cast makes the root serve as cardViewBadge. It throws
      // ClassCastException, not the missing-ID error, if the root is not a CardView.
      CardView cardViewBadge = (CardView) rootView;

      // id is set before each lookup, so after a break it holds the ID that was not found. Lookups
      // run in field-name order: with both txtTaskTime and txtTaskTitle absent, only txtTaskTime
      // is reported.
      id = R.id.imgTick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.txtTaskSubmit;
      TextView txtTaskSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskSubmit == null) {
        break missingId;
      }

      id = R.id.txtTaskTime;
      TextView txtTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskTime == null) {
        break missingId;
      }

      id = R.id.txtTaskTitle;
      TextView txtTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskTitle == null) {
        break missingId;
      }

      return new ItemTaskBinding((CardView) rootView, cardViewBadge, imgTick, llItem, txtTaskSubmit,
          txtTaskTime, txtTaskTitle);
    }
    // Turns the numeric ID into a name of the form package:id/entry, for example
    // com.norvebex.littlecabrider:id/imgTick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
