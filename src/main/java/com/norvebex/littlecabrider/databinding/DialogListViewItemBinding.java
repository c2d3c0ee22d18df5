/*
 * Binds one item of the list dialog: a CardView root with a LinearLayout and two text views
 * inside. bind exposes the root twice, once through getRoot and once as cardViewBadge. It then
 * looks up the three children in order and throws with the resource name of the first one missing.
 * Callers get an item either from inflate, which passes the inflated card to bind, or by calling
 * bind directly on a recycled or existing root.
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

public final class DialogListViewItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, assigned in bind, so changes made through either field
   * affect one view.
   */
  @NonNull
  public final CardView cardViewBadge;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  private DialogListViewItemBinding(@NonNull CardView rootView, @NonNull CardView cardViewBadge,
      @NonNull LinearLayout llItem, @NonNull TextView txtDescription, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardViewBadge = cardViewBadge;
    this.llItem = llItem;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_list_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The badge comes from casting the root because findChildViewById searches the root's children
   * and their descendants, not the root itself. The cast runs before any lookup, so a root that is
   * not a CardView fails with ClassCastException before any missing id is checked.
   */
  @NonNull
  public static DialogListViewItemBinding bind(@NonNull View rootView) {
    // The root card doubles as the badge view.
    CardView cardViewBadge = (CardView) rootView;

    // id records each id before its lookup. If txtDescription is missing, the message names it and
    // txtTitle is never looked up.
    int id;
    missingId: {
      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The second cast of rootView repeats the earlier one and cannot fail once that one has
      // passed.
      return new DialogListViewItemBinding((CardView) rootView, cardViewBadge, llItem,
          txtDescription, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
