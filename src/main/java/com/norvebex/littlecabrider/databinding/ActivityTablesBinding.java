/*
 * Wraps the views of the activity_tables layout so callers get typed references to them instead of
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind, which finds
 * each required child by id and stops with a NullPointerException naming the first id it cannot
 * find. The root view serves as both rootView and main, so those two fields point at the same
 * ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ActivityTablesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTableSeats;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView txtTableNumber;

  @NonNull
  public final TextView txtTableStatus;

  private ActivityTablesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTableSeats, @NonNull ConstraintLayout main,
      @NonNull TextView txtTableNumber, @NonNull TextView txtTableStatus) {
    this.rootView = rootView;
    this.llTableSeats = llTableSeats;
    this.main = main;
    this.txtTableNumber = txtTableNumber;
    this.txtTableStatus = txtTableStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTablesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only when attachToParent is true, so in
    // that case parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_tables, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTablesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the id that was not found.
    missingId: {
      id = R.id.llTableSeats;
      LinearLayout llTableSeats = ViewBindings.findChildViewById(rootView, id);
      if (llTableSeats == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.txtTableNumber;
      TextView txtTableNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtTableNumber == null) {
        break missingId;
      }

      id = R.id.txtTableStatus;
      TextView txtTableStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtTableStatus == null) {
        break missingId;
      }

      return new ActivityTablesBinding((ConstraintLayout) rootView, llTableSeats, main,
          txtTableNumber, txtTableStatus);
    }
    // The numeric id is turned into its resource name for the message, so a missing txtTableStatus
    // is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
