/*
 * Inflates R.layout.item_extra_item, or wraps an existing view of it, and holds a RecyclerView and
 * two TextViews found beneath the LinearLayout root. inflate passes the root to bind, which checks
 * the three ids in order and creates the binding only when all exist. llItem is the root itself,
 * so it and getRoot return the same view.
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

public final class ItemExtraItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RecyclerView reclItems;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  /**
   * txtDesc and txtTitle share a type, so bind must pass them in this order or the fields would
   * hold each other's views.
   */
  private ItemExtraItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull RecyclerView reclItems, @NonNull TextView txtDesc, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.reclItems = reclItems;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; the parent only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_extra_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id is not set before the first statement, but every break follows an assignment, so the code
    // after the block always reads a defined id.
    missingId: {
      // The root is cast rather than searched for; a root that is not a LinearLayout fails with a
      // ClassCastException before any lookup.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.reclItems;
      // The found view is cast to RecyclerView on assignment, so another view class under this id
      // throws instead of breaking.
      RecyclerView reclItems = ViewBindings.findChildViewById(rootView, id);
      if (reclItems == null) {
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

      return new ItemExtraItemBinding((LinearLayout) rootView, llItem, reclItems, txtDesc,
          txtTitle);
    }
    // The message carries the resource name of the first missing id, checked in the order
    // reclItems, txtDesc, txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
