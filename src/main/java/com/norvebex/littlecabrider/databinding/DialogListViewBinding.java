/*
 * Binds the list dialog layout to typed fields: a CardView root holding a RecyclerView and two
 * text views. Both inflate methods end in bind. bind finds the three children in order and throws
 * with the first absent id, so any binding it returns holds all three.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class DialogListViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView reclItems;

  @NonNull
  public final TextView txtDismiss;

  @NonNull
  public final TextView txtTitle;

  private DialogListViewBinding(@NonNull CardView rootView, @NonNull RecyclerView reclItems,
      @NonNull TextView txtDismiss, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.reclItems = reclItems;
    this.txtDismiss = txtDismiss;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so that inflate returns the card itself. Attaching happens through
   * addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static DialogListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is rewritten before every lookup, so the code after the block can report which one
    // failed. For example, a missing txtDismiss stops the search before txtTitle is tried.
    missingId: {
      id = R.id.reclItems;
      RecyclerView reclItems = ViewBindings.findChildViewById(rootView, id);
      if (reclItems == null) {
        break missingId;
      }

      id = R.id.txtDismiss;
      TextView txtDismiss = ViewBindings.findChildViewById(rootView, id);
      if (txtDismiss == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast runs only after all three children are found. A root that is not a CardView
      // throws ClassCastException here rather than reporting a missing id.
      return new DialogListViewBinding((CardView) rootView, reclItems, txtDismiss, txtTitle);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
