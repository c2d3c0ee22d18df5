/*
 * Binds the layout_phone_number_flag layout, whose LinearLayout root must contain two ImageView
 * descendants, imgViewDown and imgViewFlag, to public final fields. inflate creates the tree and
 * passes its root to bind. bind looks up each child by id and throws if either is absent;
 * otherwise it calls the private constructor, so every binding has both views.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class LayoutPhoneNumberFlagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgViewDown;

  @NonNull
  public final ImageView imgViewFlag;

  private LayoutPhoneNumberFlagBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgViewDown, @NonNull ImageView imgViewFlag) {
    this.rootView = rootView;
    this.imgViewDown = imgViewDown;
    this.imgViewFlag = imgViewFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneNumberFlagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneNumberFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached manually instead of passing attachToParent to the inflater. With true,
    // the inflater would return the parent, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.layout_phone_number_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneNumberFlagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Children are checked in this order, so if both are missing the exception names
      // imgViewDown.
      id = R.id.imgViewDown;
      ImageView imgViewDown = ViewBindings.findChildViewById(rootView, id);
      if (imgViewDown == null) {
        break missingId;
      }

      id = R.id.imgViewFlag;
      ImageView imgViewFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgViewFlag == null) {
        break missingId;
      }

      return new LayoutPhoneNumberFlagBinding((LinearLayout) rootView, imgViewDown, imgViewFlag);
    }
    // This line is reached only through a break. getResourceName turns the int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
