/*
 * Gives typed access to the views of the inflated include_bloodhistory layout: a ConstraintLayout
 * root holding a LinearLayout, a RecyclerView and a TextView. Either inflate overload inflates the
 * layout and passes its root to bind, or callers use bind directly on a view that is already
 * inflated. bind looks up the three ids in a fixed order and then builds the binding through the
 * private constructor. If any id is not found, it throws an exception that names that id.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class IncludeBloodhistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNoHistory;

  @NonNull
  public final RecyclerView reclOrderHistory;

  @NonNull
  public final TextView txtNoHistory;

  private IncludeBloodhistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llNoHistory, @NonNull RecyclerView reclOrderHistory,
      @NonNull TextView txtNoHistory) {
    this.rootView = rootView;
    this.llNoHistory = llNoHistory;
    this.reclOrderHistory = reclOrderHistory;
    this.txtNoHistory = txtNoHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBloodhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBloodhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it never attaches the view, though a non-null parent still
    // supplies layout params; attaching is done below so that bind always receives the layout's
    // own root rather than parent.
    View root = inflater.inflate(R.layout.include_bloodhistory, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null because addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBloodhistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.llNoHistory;
      // findChildViewById searches only the views below rootView, nested ones included, and never
      // matches rootView itself.
      LinearLayout llNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (llNoHistory == null) {
        break missingId;
      }

      id = R.id.reclOrderHistory;
      RecyclerView reclOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (reclOrderHistory == null) {
        break missingId;
      }

      id = R.id.txtNoHistory;
      TextView txtNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtNoHistory == null) {
        break missingId;
      }

      return new IncludeBloodhistoryBinding((ConstraintLayout) rootView, llNoHistory,
          reclOrderHistory, txtNoHistory);
    }
    // id still holds the failed lookup, which getResourceName turns into a full name such as
    // com.norvebex.littlecabrider:id/reclOrderHistory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
