/*
 * Binds the views of the search_edittexts_new layout to typed fields: a pickup input with its
 * clear and back icons, a my-location row and a pickup text view of the app's Txt type. inflate
 * builds the tree and hands it to bind. bind looks up each required child by id, returns a new
 * instance when all are present and throws a NullPointerException naming the first one that is
 * absent. The root LinearLayout is also exposed as llThePickup.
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

public final class SearchEdittextsNewBinding implements ViewBinding {
  /**
   * The root view, returned by getRoot and also stored in llThePickup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearPickup;

  @NonNull
  public final EditText edtPickUp;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMyLocation;

  @NonNull
  public final LinearLayout llMyLocation;

  /**
   * bind assigns the root itself here instead of a looked-up child.
   */
  @NonNull
  public final LinearLayout llThePickup;

  /**
   * The view with id txtPickup must be a Txt or a subclass; any other view class fails the
   * assignment in bind with a ClassCastException.
   */
  @NonNull
  public final Txt txtPickup;

  private SearchEdittextsNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearPickup,
      @NonNull EditText edtPickUp, @NonNull ImageView imgBack, @NonNull ImageView imgMyLocation,
      @NonNull LinearLayout llMyLocation, @NonNull LinearLayout llThePickup,
      @NonNull Txt txtPickup) {
    this.rootView = rootView;
    this.clearPickup = clearPickup;
    this.edtPickUp = edtPickUp;
    this.imgBack = imgBack;
    this.imgMyLocation = imgMyLocation;
    this.llMyLocation = llMyLocation;
    this.llThePickup = llThePickup;
    this.txtPickup = txtPickup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEdittextsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEdittextsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand if requested, so root is always the
    // layout's own root; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.search_edittexts_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEdittextsNewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.clearPickup;
      ImageView clearPickup = ViewBindings.findChildViewById(rootView, id);
      if (clearPickup == null) {
        break missingId;
      }

      id = R.id.edtPickUp;
      EditText edtPickUp = ViewBindings.findChildViewById(rootView, id);
      if (edtPickUp == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      // Casting the root throws ClassCastException if the layout root is not a LinearLayout, which
      // is a different failure from a missing id.
      LinearLayout llThePickup = (LinearLayout) rootView;

      id = R.id.txtPickup;
      Txt txtPickup = ViewBindings.findChildViewById(rootView, id);
      if (txtPickup == null) {
        break missingId;
      }

      return new SearchEdittextsNewBinding((LinearLayout) rootView, clearPickup, edtPickUp, imgBack,
          imgMyLocation, llMyLocation, llThePickup, txtPickup);
    }
    // Reached only via break; for example, if imgBack is missing, the message names R.id.imgBack
    // and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
