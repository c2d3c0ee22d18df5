/*
 * Holds typed references to the three child views of the item_service layout under its
 * LinearLayout root. inflate builds the tree and hands it to bind, and bind can also be called
 * directly on an existing tree. bind resolves every child by id before constructing anything, so
 * each public field is non-null once an instance exists.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClockIn;

  @NonNull
  public final Button btnClockOut;

  @NonNull
  public final TextView txtServiceName;

  private ItemServiceBinding(@NonNull LinearLayout rootView, @NonNull Button btnClockIn,
      @NonNull Button btnClockOut, @NonNull TextView txtServiceName) {
    this.rootView = rootView;
    this.btnClockIn = btnClockIn;
    this.btnClockOut = btnClockOut;
    this.txtServiceName = txtServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here because attachToRoot is false, so attachToParent
    // true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw after this block while id still holds the id just
    // tried; e.g. if btnClockIn is found but btnClockOut is not, the message names btnClockOut.
    missingId: {
      id = R.id.btnClockIn;
      Button btnClockIn = ViewBindings.findChildViewById(rootView, id);
      if (btnClockIn == null) {
        break missingId;
      }

      id = R.id.btnClockOut;
      Button btnClockOut = ViewBindings.findChildViewById(rootView, id);
      if (btnClockOut == null) {
        break missingId;
      }

      id = R.id.txtServiceName;
      TextView txtServiceName = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceName == null) {
        break missingId;
      }

      return new ItemServiceBinding((LinearLayout) rootView, btnClockIn, btnClockOut,
          txtServiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
