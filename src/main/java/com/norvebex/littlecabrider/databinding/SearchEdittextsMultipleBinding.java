/*
 * Binds the views of the search_edittexts_multiple layout to typed fields. These cover the pickup
 * and drop-off cards and inputs, the add-stop and instructions rows, a destinations RecyclerView
 * and a page title with back and edit icons. inflate creates the tree and passes it to bind. bind
 * resolves every required child in a fixed order and throws on the first one that is missing. The
 * root LinearLayout is exposed both through getRoot and as the public llThePickup field.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class SearchEdittextsMultipleBinding implements ViewBinding {
  /**
   * The root of the bound tree; llThePickup points to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardAddStop;

  @NonNull
  public final CardView cardDropOff;

  @NonNull
  public final CardView cardPickUp;

  @NonNull
  public final ImageView clearPickup;

  @NonNull
  public final EditText edtDropOff;

  @NonNull
  public final EditText edtPickUp;

  @NonNull
  public final ImageView imgAddStopLogistics;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClearDropOff;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgInstructions;

  @NonNull
  public final LinearLayout llAddStop;

  @NonNull
  public final LinearLayout llDropOff;

  @NonNull
  public final LinearLayout llInstructions;

  /**
   * bind fills this field with the root view, not with a child found by id, so it equals
   * getRoot().
   */
  @NonNull
  public final LinearLayout llThePickup;

  /**
   * Only the view reference is held here; setting its adapter and layout manager is left to the
   * code that uses the binding.
   */
  @NonNull
  public final RecyclerView reclDestinations;

  @NonNull
  public final TextView txtAddStop;

  @NonNull
  public final TextView txtInstructions;

  @NonNull
  public final TextView txtPageTitle;

  /**
   * Private, and called only from bind once every view has been found, so each field of an
   * instance is non-null.
   */
  private SearchEdittextsMultipleBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardAddStop, @NonNull CardView cardDropOff, @NonNull CardView cardPickUp,
      @NonNull ImageView clearPickup, @NonNull EditText edtDropOff, @NonNull EditText edtPickUp,
      @NonNull ImageView imgAddStopLogistics, @NonNull ImageView imgBack,
      @NonNull ImageView imgClearDropOff, @NonNull ImageView imgEdit,
      @NonNull ImageView imgInstructions, @NonNull LinearLayout llAddStop,
      @NonNull LinearLayout llDropOff, @NonNull LinearLayout llInstructions,
      @NonNull LinearLayout llThePickup, @NonNull RecyclerView reclDestinations,
      @NonNull TextView txtAddStop, @NonNull TextView txtInstructions,
      @NonNull TextView txtPageTitle) {
    this.rootView = rootView;
    this.cardAddStop = cardAddStop;
    this.cardDropOff = cardDropOff;
    this.cardPickUp = cardPickUp;
    this.clearPickup = clearPickup;
    this.edtDropOff = edtDropOff;
    this.edtPickUp = edtPickUp;
    this.imgAddStopLogistics = imgAddStopLogistics;
    this.imgBack = imgBack;
    this.imgClearDropOff = imgClearDropOff;
    this.imgEdit = imgEdit;
    this.imgInstructions = imgInstructions;
    this.llAddStop = llAddStop;
    this.llDropOff = llDropOff;
    this.llInstructions = llInstructions;
    this.llThePickup = llThePickup;
    this.reclDestinations = reclDestinations;
    this.txtAddStop = txtAddStop;
    this.txtInstructions = txtInstructions;
    this.txtPageTitle = txtPageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEdittextsMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so the root gets no layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEdittextsMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attach false to the inflater, even when attachToParent is true; the manual
    // addView below keeps the returned root as the layout root while parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.search_edittexts_multiple, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEdittextsMultipleBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; after a failed lookup it still holds the missing id for
    // the error message.
    int id;
    // A break from any lookup skips the return and goes straight to the throw below.
    missingId: {
      // Lookups run in this order, and the first one that fails stops the rest, so later views are
      // never searched once an earlier one is missing.
      id = R.id.cardAddStop;
      CardView cardAddStop = ViewBindings.findChildViewById(rootView, id);
      if (cardAddStop == null) {
        break missingId;
      }

      id = R.id.cardDropOff;
      CardView cardDropOff = ViewBindings.findChildViewById(rootView, id);
      if (cardDropOff == null) {
        break missingId;
      }

      id = R.id.cardPickUp;
      CardView cardPickUp = ViewBindings.findChildViewById(rootView, id);
      if (cardPickUp == null) {
        break missingId;
      }

      id = R.id.clearPickup;
      ImageView clearPickup = ViewBindings.findChildViewById(rootView, id);
      if (clearPickup == null) {
        break missingId;
      }

      // Each lookup result is assigned to a typed local, so a view with the right id but the wrong
      // class fails with a ClassCastException instead of the missing-view error.
      id = R.id.edtDropOff;
      EditText edtDropOff = ViewBindings.findChildViewById(rootView, id);
      if (edtDropOff == null) {
        break missingId;
      }

      id = R.id.edtPickUp;
      EditText edtPickUp = ViewBindings.findChildViewById(rootView, id);
      if (edtPickUp == null) {
        break missingId;
      }

      id = R.id.imgAddStopLogistics;
      ImageView imgAddStopLogistics = ViewBindings.findChildViewById(rootView, id);
      if (imgAddStopLogistics == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgClearDropOff;
      ImageView imgClearDropOff = ViewBindings.findChildViewById(rootView, id);
      if (imgClearDropOff == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgInstructions;
      ImageView imgInstructions = ViewBindings.findChildViewById(rootView, id);
      if (imgInstructions == null) {
        break missingId;
      }

      id = R.id.llAddStop;
      LinearLayout llAddStop = ViewBindings.findChildViewById(rootView, id);
      if (llAddStop == null) {
        break missingId;
      }

      id = R.id.llDropOff;
      LinearLayout llDropOff = ViewBindings.findChildViewById(rootView, id);
      if (llDropOff == null) {
        break missingId;
      }

      id = R.id.llInstructions;
      LinearLayout llInstructions = ViewBindings.findChildViewById(rootView, id);
      if (llInstructions == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a non-LinearLayout root throws
      // ClassCastException here, after the first fourteen lookups have already succeeded.
      LinearLayout llThePickup = (LinearLayout) rootView;

      id = R.id.reclDestinations;
      RecyclerView reclDestinations = ViewBindings.findChildViewById(rootView, id);
      if (reclDestinations == null) {
        break missingId;
      }

      id = R.id.txtAddStop;
      TextView txtAddStop = ViewBindings.findChildViewById(rootView, id);
      if (txtAddStop == null) {
        break missingId;
      }

      id = R.id.txtInstructions;
      TextView txtInstructions = ViewBindings.findChildViewById(rootView, id);
      if (txtInstructions == null) {
        break missingId;
      }

      id = R.id.txtPageTitle;
      TextView txtPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPageTitle == null) {
        break missingId;
      }

      return new SearchEdittextsMultipleBinding((LinearLayout) rootView, cardAddStop, cardDropOff,
          cardPickUp, clearPickup, edtDropOff, edtPickUp, imgAddStopLogistics, imgBack,
          imgClearDropOff, imgEdit, imgInstructions, llAddStop, llDropOff, llInstructions,
          llThePickup, reclDestinations, txtAddStop, txtInstructions, txtPageTitle);
    }
    // For example, if every view up to imgEdit is found but imgInstructions is not, id still holds
    // R.id.imgInstructions and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
