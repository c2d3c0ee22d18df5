/*
 * Inflates R.layout.item_extra_fields, or wraps an existing view of it, and exposes an input field
 * and a label found beneath the LinearLayout root. inflate hands the root to bind, which builds
 * the binding only if both ids are found. llItem is the root itself, shared with getRoot.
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
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ItemExtraFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText edtText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout llItem;

  /**
   * edtText and labelText differ in type, but the root and llItem are the same view passed twice.
   */
  private ItemExtraFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText edtText, @NonNull TextView labelText,
      @NonNull LinearLayout llItem) {
    this.rootView = rootView;
    this.edtText = edtText;
    this.labelText = labelText;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root bind expects; the parent,
    // if given, supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_extra_fields, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraFieldsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break here carries the missing view's id in id to the code after the block; for example an
    // absent labelText breaks after edtText was found.
    missingId: {
      id = R.id.edtText;
      MaterialEditText edtText = ViewBindings.findChildViewById(rootView, id);
      if (edtText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Taken by casting the root rather than by a lookup beneath it; a root that is not a
      // LinearLayout throws a ClassCastException.
      LinearLayout llItem = (LinearLayout) rootView;

      return new ItemExtraFieldsBinding((LinearLayout) rootView, edtText, labelText, llItem);
    }
    // Names the missing view by its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
