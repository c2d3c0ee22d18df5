/*
 * Holds typed references to the three required children of a route item whose root is a CardView.
 * inflate builds the layout and delegates to bind. bind finds the image, the linear layout and the
 * stop name text in that order and fails on the first one absent. Callers therefore get either a
 * fully populated binding or an exception naming the missing id.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ItemRoutesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView txtStopName;

  private ItemRoutesBinding(@NonNull CardView rootView, @NonNull ImageView imgMain,
      @NonNull LinearLayout llMain, @NonNull TextView txtStopName) {
    this.rootView = rootView;
    this.imgMain = imgMain;
    this.llMain = llMain;
    this.txtStopName = txtStopName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; any attach happens below through addView,
    // and bind then runs on the same root.
    View root = inflater.inflate(R.layout.item_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoutesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing, and imgMain is
      // checked first.
      id = R.id.imgMain;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.txtStopName;
      TextView txtStopName = ViewBindings.findChildViewById(rootView, id);
      if (txtStopName == null) {
        break missingId;
      }

      return new ItemRoutesBinding((CardView) rootView, imgMain, llMain, txtStopName);
    }
    // Reached only through a break, so id holds the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
