/*
 * Binds the views of the layout_loyalty resource into typed final fields, so callers reach the
 * gift icon, progress bar, text and inner LinearLayout without their own lookups. Both inflate
 * overloads build the view tree and hand it to bind. bind finds each child by id in a fixed order
 * and builds the instance through the private constructor. bind can also be called directly on a
 * tree inflated elsewhere, provided its root is a LinearLayout.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class LayoutLoyaltyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final LinearLayout llLoyalty;

  @NonNull
  public final ProgressBar pbGift;

  @NonNull
  public final TextView txtGift;

  private LayoutLoyaltyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGift,
      @NonNull LinearLayout llLoyalty, @NonNull ProgressBar pbGift, @NonNull TextView txtGift) {
    this.rootView = rootView;
    this.imgGift = imgGift;
    this.llLoyalty = llLoyalty;
    this.pbGift = pbGift;
    this.txtGift = txtGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A non-null parent there only supplies layout
    // parameters, and the manual addView below attaches when asked, so bind always gets the
    // inflated root rather than the parent. If attachToParent is true and parent is null,
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoyaltyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before the lookup. A null result breaks out with that id
    // still set, so only the first absent view in this order is reported.
    missingId: {
      id = R.id.imgGift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.llLoyalty;
      LinearLayout llLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (llLoyalty == null) {
        break missingId;
      }

      id = R.id.pbGift;
      ProgressBar pbGift = ViewBindings.findChildViewById(rootView, id);
      if (pbGift == null) {
        break missingId;
      }

      id = R.id.txtGift;
      TextView txtGift = ViewBindings.findChildViewById(rootView, id);
      if (txtGift == null) {
        break missingId;
      }

      return new LayoutLoyaltyBinding((LinearLayout) rootView, imgGift, llLoyalty, pbGift, txtGift);
    }
    // Reached only by a break, with id holding the id that failed. getResourceName turns it into
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
