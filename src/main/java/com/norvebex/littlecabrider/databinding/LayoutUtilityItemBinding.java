/*
 * Gives typed access to the views of the utility item layout: an icon, a Txt name label and the
 * RelativeLayout root. Either inflate overload creates the layout and passes it to bind, which
 * finds each child by id and builds the holder. A caller with an already inflated view can call
 * bind directly. The fields are final, so they keep pointing at the views found at bind time.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class LayoutUtilityItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconUtility;

  @NonNull
  public final RelativeLayout layoutUtilitiesItem;

  @NonNull
  public final Txt textViewUtilityName;

  private LayoutUtilityItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconUtility, @NonNull RelativeLayout layoutUtilitiesItem,
      @NonNull Txt textViewUtilityName) {
    this.rootView = rootView;
    this.iconUtility = iconUtility;
    this.layoutUtilitiesItem = layoutUtilitiesItem;
    this.textViewUtilityName = textViewUtilityName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUtilityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUtilityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that fit it, but attaching is left to
    // addView below. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_utility_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUtilityItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.iconUtility;
      ImageView iconUtility = ViewBindings.findChildViewById(rootView, id);
      if (iconUtility == null) {
        break missingId;
      }

      // The root itself fills this role, so it is cast rather than found by id. A root that is not
      // a RelativeLayout throws ClassCastException here, after iconUtility has already been found.
      RelativeLayout layoutUtilitiesItem = (RelativeLayout) rootView;

      id = R.id.textViewUtilityName;
      Txt textViewUtilityName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUtilityName == null) {
        break missingId;
      }

      return new LayoutUtilityItemBinding((RelativeLayout) rootView, iconUtility,
          layoutUtilitiesItem, textViewUtilityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
