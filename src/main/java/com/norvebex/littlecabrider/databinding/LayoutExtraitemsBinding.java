/*
 * Wraps the layout_extraitems view tree, a CardView root holding a submit button, a close image, a
 * list and three text views, so callers reach those views through typed fields instead of repeated
 * lookups. Either inflate overload builds the tree and hands it to bind, which resolves every
 * child by id and constructs the binding only when all six are found.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class LayoutExtraitemsBinding implements ViewBinding {
  /**
   * Card at the top of the tree, returned by getRoot; bind casts the passed view to CardView, so a
   * root of another type fails with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView reclExtraItems;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, after every child view has been checked non-null.
   */
  private LayoutExtraitemsBinding(@NonNull CardView rootView, @NonNull Button btnSubmit,
      @NonNull ImageView imgClose, @NonNull RecyclerView reclExtraItems,
      @NonNull TextView txtClose, @NonNull TextView txtDesc, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imgClose = imgClose;
    this.reclExtraItems = reclExtraItems;
    this.txtClose = txtClose;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExtraitemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExtraitemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater derive layout params from the
    // parent; addView then attaches the root only on request, so it is added once.
    View root = inflater.inflate(R.layout.layout_extraitems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExtraitemsBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out to throw with that view's id.
    int id;
    // Lookups run in field order, so if both txtClose and txtDesc are missing, the message names
    // txtClose because the break happens at the first null.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.reclExtraItems;
      RecyclerView reclExtraItems = ViewBindings.findChildViewById(rootView, id);
      if (reclExtraItems == null) {
        break missingId;
      }

      id = R.id.txtClose;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new LayoutExtraitemsBinding((CardView) rootView, btnSubmit, imgClose, reclExtraItems,
          txtClose, txtDesc, txtTitle);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.norvebex.littlecabrider:id/txtDesc when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
