/*
 * Inflates or wraps the item_paybill_parent layout and keeps its LinearLayout root, a nested
 * RecyclerView and a title text view. bind treats the root itself as llPaybill and looks up only
 * the RecyclerView and the title, throwing if either is missing. The inflate overloads always go
 * through bind, so every returned holder has all fields non-null.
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

public final class ItemPaybillParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPaybill;

  /**
   * Only the reference is kept; nothing here sets its adapter or layout manager, so callers must
   * do that before items show.
   */
  @NonNull
  public final RecyclerView reclChild;

  @NonNull
  public final TextView txtTitle;

  private ItemPaybillParentBinding(@NonNull LinearLayout rootView,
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
  public static ItemPaybillParentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaybillParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent has to be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_paybill_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaybillParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // llPaybill is the root view cast, so llPaybill and rootView are the same object.
      LinearLayout llPaybill = (LinearLayout) rootView;

      // If reclChild is missing, id already holds R.id.reclChild when the break happens, and
      // txtTitle is not searched.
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

      return new ItemPaybillParentBinding((LinearLayout) rootView, llPaybill, reclChild, txtTitle);
    }
    // The thrown message carries the resource name of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
