/*
 * Binds a seat item whose root is a CardView to typed fields for a linear layout and a title text.
 * bind reuses the root itself as cardViewBadge and looks up only the other two children by id. It
 * throws a NullPointerException naming the first of those two that is missing.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ItemSeatBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as the root returned by getRoot.
   */
  @NonNull
  public final CardView cardViewBadge;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView txtTitle;

  private ItemSeatBinding(@NonNull CardView rootView, @NonNull CardView cardViewBadge,
      @NonNull LinearLayout llItem, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardViewBadge = cardViewBadge;
    this.llItem = llItem;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeatBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView fails at once with
      // ClassCastException, and id stays unset until the next step.
      CardView cardViewBadge = (CardView) rootView;

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemSeatBinding((CardView) rootView, cardViewBadge, llItem, txtTitle);
    }
    // Reached only after a break, when id holds either the llItem id or the txtTitle id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
