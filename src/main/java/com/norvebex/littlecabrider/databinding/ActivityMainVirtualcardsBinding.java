/*
 * Wraps the layout with an add-card button and a RecyclerView of cards. `inflate` loads
 * `R.layout.activity_main_virtualcards` and hands the root to `bind`. `bind` finds both views by
 * ID or throws a NullPointerException naming the first one missing. The root must be a
 * LinearLayout.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ActivityMainVirtualcardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddCard;

  @NonNull
  public final RecyclerView recyclerCards;

  private ActivityMainVirtualcardsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddCard, @NonNull RecyclerView recyclerCards) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.recyclerCards = recyclerCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainVirtualcardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainVirtualcardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned for `bind`; `addView` then
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_main_virtualcards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainVirtualcardsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // `btnAddCard` is checked first, so if both views are missing the message names `btnAddCard`.
    missingId: {
      id = R.id.btnAddCard;
      Button btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.recyclerCards;
      RecyclerView recyclerCards = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCards == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityMainVirtualcardsBinding((LinearLayout) rootView, btnAddCard, recyclerCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
