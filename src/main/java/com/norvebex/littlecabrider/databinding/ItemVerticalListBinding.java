/*
 * Binds the item_vertical_list layout, a LinearLayout root holding a title TextView and a
 * RecyclerView, to typed fields. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up both children and refuses to build a binding if either one is absent.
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

public final class ItemVerticalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView verticalListTitle;

  @NonNull
  public final RecyclerView verticalRecyclerView;

  /**
   * Private, so bind is the only way to create an instance, and it runs only after both views have
   * been found.
   */
  private ItemVerticalListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView verticalListTitle, @NonNull RecyclerView verticalRecyclerView) {
    this.rootView = rootView;
    this.verticalListTitle = verticalListTitle;
    this.verticalRecyclerView = verticalRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; attaching, when
    // requested, happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vertical_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The title is checked first, so if both views are missing the error names
      // verticalListTitle.
      id = R.id.verticalListTitle;
      TextView verticalListTitle = ViewBindings.findChildViewById(rootView, id);
      if (verticalListTitle == null) {
        break missingId;
      }

      id = R.id.verticalRecyclerView;
      RecyclerView verticalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (verticalRecyclerView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemVerticalListBinding((LinearLayout) rootView, verticalListTitle,
          verticalRecyclerView);
    }
    // For a missing list this gives a name such as
    // com.norvebex.littlecabrider:id/verticalRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
