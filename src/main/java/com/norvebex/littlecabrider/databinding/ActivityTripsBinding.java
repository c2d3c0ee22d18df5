/*
 * Binds the trips list screen, whose root is a constraint layout holding three images, a recycler
 * view for trips and three text views. The two inflate overloads inflate this layout resource and
 * pass the root to bind. bind fetches each of the seven required children under the root in a
 * fixed order. It returns the holder only if all seven are found, and throws as soon as one is
 * not. The holder is the route callers use to reach the list, the back controls and the retry text
 * without further lookups.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ActivityTripsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, exposed under its layout id; bind sets it from the cast root
   * rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout clDeliveries;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imgClientPop;

  @NonNull
  public final ImageView imgOrdersBackLogistics;

  /**
   * The list view for trips; the holder only locates it, so setting its adapter and layout manager
   * is left to the caller.
   */
  @NonNull
  public final RecyclerView rvTripsLogistics;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView txtGoBackDeliveries;

  @NonNull
  public final TextView txtTryLater;

  private ActivityTripsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeliveries, @NonNull ImageView imageView6,
      @NonNull ImageView imgClientPop, @NonNull ImageView imgOrdersBackLogistics,
      @NonNull RecyclerView rvTripsLogistics, @NonNull TextView textView4,
      @NonNull TextView txtGoBackDeliveries, @NonNull TextView txtTryLater) {
    this.rootView = rootView;
    this.clDeliveries = clDeliveries;
    this.imageView6 = imageView6;
    this.imgClientPop = imgClientPop;
    this.imgOrdersBackLogistics = imgOrdersBackLogistics;
    this.rvTripsLogistics = rvTripsLogistics;
    this.textView4 = textView4;
    this.txtGoBackDeliveries = txtGoBackDeliveries;
    this.txtTryLater = txtTryLater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that adding to parent happens only in the branch below and only
    // when asked for. The parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripsBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in this order, and the first null ends the block with id still naming
    // that view. For example, if rvTripsLogistics is absent, imageView6, imgClientPop and
    // imgOrdersBackLogistics are found, id becomes rvTripsLogistics, the block breaks, and
    // textView4 and the later views are never searched.
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here before any child is
      // checked.
      ConstraintLayout clDeliveries = (ConstraintLayout) rootView;

      id = R.id.imageView6;
      // findChildViewById returns its result with an unchecked generic cast, so the assignment
      // here casts it to ImageView. A view that has this id but a different class would throw
      // ClassCastException, not the missing-view error.
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imgClientPop;
      ImageView imgClientPop = ViewBindings.findChildViewById(rootView, id);
      if (imgClientPop == null) {
        break missingId;
      }

      id = R.id.imgOrdersBackLogistics;
      ImageView imgOrdersBackLogistics = ViewBindings.findChildViewById(rootView, id);
      if (imgOrdersBackLogistics == null) {
        break missingId;
      }

      id = R.id.rvTripsLogistics;
      RecyclerView rvTripsLogistics = ViewBindings.findChildViewById(rootView, id);
      if (rvTripsLogistics == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.txtGoBackDeliveries;
      TextView txtGoBackDeliveries = ViewBindings.findChildViewById(rootView, id);
      if (txtGoBackDeliveries == null) {
        break missingId;
      }

      id = R.id.txtTryLater;
      TextView txtTryLater = ViewBindings.findChildViewById(rootView, id);
      if (txtTryLater == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, so rootView and
      // clDeliveries end up as the same object.
      return new ActivityTripsBinding((ConstraintLayout) rootView, clDeliveries, imageView6,
          imgClientPop, imgOrdersBackLogistics, rvTripsLogistics, textView4, txtGoBackDeliveries,
          txtTryLater);
    }
    // Turns the failed int id into its full package-qualified resource name so the exception
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
