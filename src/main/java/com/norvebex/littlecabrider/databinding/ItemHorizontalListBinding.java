/*
 * Binds the item_horizontal_list layout, a LinearLayout root with a title text view and a
 * RecyclerView, to typed final fields. inflate produces the row and hands it to bind, which looks
 * up both children in turn and throws naming the first one missing.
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

public final class ItemHorizontalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView horizontalListTitle;

  @NonNull
  public final RecyclerView horizontalRecyclerView;

  private ItemHorizontalListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView horizontalListTitle, @NonNull RecyclerView horizontalRecyclerView) {
    this.rootView = rootView;
    this.horizontalListTitle = horizontalListTitle;
    this.horizontalRecyclerView = horizontalRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attachment and no layout params resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the row, not the parent. A true attachToParent with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_horizontal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalListBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.horizontalListTitle;
      TextView horizontalListTitle = ViewBindings.findChildViewById(rootView, id);
      if (horizontalListTitle == null) {
        break missingId;
      }

      id = R.id.horizontalRecyclerView;
      RecyclerView horizontalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ItemHorizontalListBinding((LinearLayout) rootView, horizontalListTitle,
          horizontalRecyclerView);
    }
    // horizontalListTitle is checked first, so if both children are absent only its name ends up
    // in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
