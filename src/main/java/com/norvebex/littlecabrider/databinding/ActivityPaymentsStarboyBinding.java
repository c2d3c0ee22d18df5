/*
 * Wraps the activity_payments_starboy layout in an object holding direct references to its two
 * RecyclerViews, its two TextViews and a nested toolbar binding. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up every required child by id in a fixed
 * order and calls the private constructor only once all are found. The first id that is not found
 * stops the binding with a NullPointerException naming that resource.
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

public final class ActivityPaymentsStarboyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView reclActivatedOptions;

  @NonNull
  public final RecyclerView reclAllPaymentz;

  /**
   * Holds the binding built from the included toolbar view rather than the view itself, so callers
   * reach the toolbar's children through it.
   */
  @NonNull
  public final MyToolbarBinding toolbarPayments;

  @NonNull
  public final TextView txtAlert;

  @NonNull
  public final TextView txtMessage;

  private ActivityPaymentsStarboyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView reclActivatedOptions, @NonNull RecyclerView reclAllPaymentz,
      @NonNull MyToolbarBinding toolbarPayments, @NonNull TextView txtAlert,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.reclActivatedOptions = reclActivatedOptions;
    this.reclAllPaymentz = reclAllPaymentz;
    this.toolbarPayments = toolbarPayments;
    this.txtAlert = txtAlert;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentsStarboyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no layout params from a parent and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentsStarboyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root, which bind
    // casts. The parent is still passed so its layout params apply, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_payments_starboy, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentsStarboyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.reclActivatedOptions;
      RecyclerView reclActivatedOptions = ViewBindings.findChildViewById(rootView, id);
      if (reclActivatedOptions == null) {
        break missingId;
      }

      id = R.id.reclAllPaymentz;
      RecyclerView reclAllPaymentz = ViewBindings.findChildViewById(rootView, id);
      if (reclAllPaymentz == null) {
        break missingId;
      }

      id = R.id.toolbar_payments;
      View toolbarPayments = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayments == null) {
        break missingId;
      }
      // Wraps the included toolbar view in its own binding before the remaining lookups run.
      MyToolbarBinding binding_toolbarPayments = MyToolbarBinding.bind(toolbarPayments);

      id = R.id.txtAlert;
      TextView txtAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtAlert == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other view type fails
      // here with ClassCastException.
      return new ActivityPaymentsStarboyBinding((LinearLayout) rootView, reclActivatedOptions,
          reclAllPaymentz, binding_toolbarPayments, txtAlert, txtMessage);
    }
    // Reached only through a break, so the message names the first missing id in lookup order, not
    // every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
