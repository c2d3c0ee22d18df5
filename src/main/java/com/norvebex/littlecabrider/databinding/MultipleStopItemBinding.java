/*
 * Binds one multiple_stop_item layout, exposing an edit field, two image views, two text views and
 * an inner LinearLayout under a LinearLayout root. Both inflate paths go through bind, which
 * resolves the six children in declaration order. If one is missing, bind reports the first absent
 * one by resource name.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class MultipleStopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtStopName;

  @NonNull
  public final ImageView imgRemoveStop;

  @NonNull
  public final ImageView imgStopIcon;

  @NonNull
  public final LinearLayout llStopItem;

  @NonNull
  public final TextView tvStopName;

  @NonNull
  public final TextView txtStopTitle;

  /**
   * Private, so instances exist only after bind has checked every view.
   */
  private MultipleStopItemBinding(@NonNull LinearLayout rootView, @NonNull EditText edtStopName,
      @NonNull ImageView imgRemoveStop, @NonNull ImageView imgStopIcon,
      @NonNull LinearLayout llStopItem, @NonNull TextView tvStopName,
      @NonNull TextView txtStopTitle) {
    this.rootView = rootView;
    this.edtStopName = edtStopName;
    this.imgRemoveStop = imgRemoveStop;
    this.imgStopIcon = imgStopIcon;
    this.llStopItem = llStopItem;
    this.tvStopName = tvStopName;
    this.txtStopTitle = txtStopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleStopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleStopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only. Adding happens below, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.multiple_stop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleStopItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id, reported below.
    int id;
    // Lookups run in the order edtStopName, imgRemoveStop, imgStopIcon, llStopItem, tvStopName,
    // txtStopTitle. id tracks the current lookup, so the thrown message names the earliest absent
    // view in that order.
    missingId: {
      id = R.id.edtStopName;
      EditText edtStopName = ViewBindings.findChildViewById(rootView, id);
      if (edtStopName == null) {
        break missingId;
      }

      id = R.id.imgRemoveStop;
      ImageView imgRemoveStop = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveStop == null) {
        break missingId;
      }

      id = R.id.imgStopIcon;
      ImageView imgStopIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgStopIcon == null) {
        break missingId;
      }

      // This LinearLayout is looked up by id under the root rather than taken from the root
      // itself, as the header bindings do.
      id = R.id.llStopItem;
      LinearLayout llStopItem = ViewBindings.findChildViewById(rootView, id);
      if (llStopItem == null) {
        break missingId;
      }

      id = R.id.tvStopName;
      TextView tvStopName = ViewBindings.findChildViewById(rootView, id);
      if (tvStopName == null) {
        break missingId;
      }

      id = R.id.txtStopTitle;
      TextView txtStopTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStopTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, and any other root throws ClassCastException rather
      // than the missing-view error.
      return new MultipleStopItemBinding((LinearLayout) rootView, edtStopName, imgRemoveStop,
          imgStopIcon, llStopItem, tvStopName, txtStopTitle);
    }
    // This line is reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
