/*
 * Binds the views of the search_edittexts layout to typed fields, so callers can reach the pickup
 * and drop-off inputs, their clear icons and the location rows without repeated lookups. Either
 * inflate method builds the view tree and passes it to bind. bind looks up each required child by
 * id and creates the instance only when every lookup succeeds; otherwise it throws with the name
 * of the missing id. The root LinearLayout is held twice, as rootView for getRoot and as the
 * public header field.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class SearchEdittextsBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; it is the same object as header.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearDropOff;

  @NonNull
  public final ImageView clearPickup;

  @NonNull
  public final EditText edtDropOff;

  @NonNull
  public final EditText edtPickUp;

  /**
   * bind does not search for this view by id: it assigns the root view itself here, so header and
   * getRoot() return one object.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView imgMyLocation;

  @NonNull
  public final LinearLayout llMyLocation;

  @NonNull
  public final LinearLayout llNavigation;

  @NonNull
  public final LinearLayout llThePickup;

  /**
   * Uses the app's Txt type, so the view with id txtPickup must be a Txt or a subclass of it, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Txt txtPickup;

  /**
   * Only bind calls this private constructor, and only after every lookup succeeded, so no field
   * of an instance is null.
   */
  private SearchEdittextsBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearDropOff,
      @NonNull ImageView clearPickup, @NonNull EditText edtDropOff, @NonNull EditText edtPickUp,
      @NonNull LinearLayout header, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView imgMyLocation, @NonNull LinearLayout llMyLocation,
      @NonNull LinearLayout llNavigation, @NonNull LinearLayout llThePickup,
      @NonNull Txt txtPickup) {
    this.rootView = rootView;
    this.clearDropOff = clearDropOff;
    this.clearPickup = clearPickup;
    this.edtDropOff = edtDropOff;
    this.edtPickUp = edtPickUp;
    this.header = header;
    this.image1 = image1;
    this.image2 = image2;
    this.imgMyLocation = imgMyLocation;
    this.llMyLocation = llMyLocation;
    this.llNavigation = llNavigation;
    this.llThePickup = llThePickup;
    this.txtPickup = txtPickup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEdittextsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEdittextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params suited to that container, but always with
    // attach set to false; attaching by hand below keeps root as the layout's own root rather than
    // the parent returned by an attaching inflate.
    View root = inflater.inflate(R.layout.search_edittexts, parent, false);
    if (attachToParent) {
      // parent is @Nullable, so a call with attachToParent true and a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEdittextsBinding bind(@NonNull View rootView) {
    // Holds the id being searched for; a failed lookup breaks out with id still set to that value,
    // and the code after the block reports it by name.
    int id;
    // Each break leaves this labeled block early, so the return inside is reached only when all
    // the lookups succeeded.
    missingId: {
      id = R.id.clearDropOff;
      ImageView clearDropOff = ViewBindings.findChildViewById(rootView, id);
      if (clearDropOff == null) {
        break missingId;
      }

      id = R.id.clearPickup;
      ImageView clearPickup = ViewBindings.findChildViewById(rootView, id);
      if (clearPickup == null) {
        break missingId;
      }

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

      // Casts the root itself; if the layout's root is not a LinearLayout this fails with a
      // ClassCastException instead of the missing-view error.
      LinearLayout header = (LinearLayout) rootView;

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.imgMyLocation;
      ImageView imgMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgMyLocation == null) {
        break missingId;
      }

      id = R.id.llMyLocation;
      LinearLayout llMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (llMyLocation == null) {
        break missingId;
      }

      id = R.id.llNavigation;
      LinearLayout llNavigation = ViewBindings.findChildViewById(rootView, id);
      if (llNavigation == null) {
        break missingId;
      }

      id = R.id.llThePickup;
      LinearLayout llThePickup = ViewBindings.findChildViewById(rootView, id);
      if (llThePickup == null) {
        break missingId;
      }

      id = R.id.txtPickup;
      Txt txtPickup = ViewBindings.findChildViewById(rootView, id);
      if (txtPickup == null) {
        break missingId;
      }

      return new SearchEdittextsBinding((LinearLayout) rootView, clearDropOff, clearPickup,
          edtDropOff, edtPickUp, header, image1, image2, imgMyLocation, llMyLocation, llNavigation,
          llThePickup, txtPickup);
    }
    // Reached only through a break. For example, if clearDropOff is found but clearPickup is not,
    // id holds R.id.clearPickup and the message names that resource. Lookups stop at the first
    // failure, so only one missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
