/*
 * Binds the include_airporttransfer_trips_previous layout, whose root is a ConstraintLayout, to 23
 * typed fields: cards, images, linear layouts, a button, text views and text input layouts. Either
 * inflate overload inflates the layout and passes its root to bind. bind finds each required child
 * under that root and only then calls the private constructor to store them. A missing child
 * aborts the whole bind with an exception naming its ID, so a built binding never has a null
 * field.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.google.android.material.textfield.TextInputLayout;

public final class IncludeAirporttransferTripsPreviousBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a root of any other type makes bind throw ClassCastException
   * at construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imgDropOff;

  @NonNull
  public final ImageView imgPickUp;

  @NonNull
  public final LinearLayout llFrom;

  @NonNull
  public final LinearLayout llTo;

  /**
   * Unlike the other fields, this one and locationButtonSheet are looked up under the snake_case
   * IDs location_back and location_button_sheet, so searching the layout for the field name will
   * not find them.
   */
  @NonNull
  public final Button locationBack;

  @NonNull
  public final TextView locationButtonSheet;

  /**
   * The four text input layouts are looked up in the order 10, 11, 12, then 9, which decides which
   * one is reported when several are missing.
   */
  @NonNull
  public final TextInputLayout textInputLayout10;

  @NonNull
  public final TextInputLayout textInputLayout11;

  @NonNull
  public final TextInputLayout textInputLayout12;

  @NonNull
  public final TextInputLayout textInputLayout9;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtTitleDropOff;

  @NonNull
  public final TextView txtTitlePickup;

  @NonNull
  public final TextView txtTo;

  /**
   * Stores each reference without checking; many parameters share a type, so argument order must
   * stay aligned with the field list or fields silently point at the wrong views.
   */
  private IncludeAirporttransferTripsPreviousBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView3, @NonNull CardView cardView4, @NonNull ImageView image3,
      @NonNull ImageView imageView8, @NonNull ImageView imageView9, @NonNull ImageView imgDropOff,
      @NonNull ImageView imgPickUp, @NonNull LinearLayout llFrom, @NonNull LinearLayout llTo,
      @NonNull Button locationBack, @NonNull TextView locationButtonSheet,
      @NonNull TextInputLayout textInputLayout10, @NonNull TextInputLayout textInputLayout11,
      @NonNull TextInputLayout textInputLayout12, @NonNull TextInputLayout textInputLayout9,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView29,
      @NonNull TextView textView30, @NonNull TextView txtFrom, @NonNull TextView txtTitleDropOff,
      @NonNull TextView txtTitlePickup, @NonNull TextView txtTo) {
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.image3 = image3;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imgDropOff = imgDropOff;
    this.imgPickUp = imgPickUp;
    this.llFrom = llFrom;
    this.llTo = llTo;
    this.locationBack = locationBack;
    this.locationButtonSheet = locationButtonSheet;
    this.textInputLayout10 = textInputLayout10;
    this.textInputLayout11 = textInputLayout11;
    this.textInputLayout12 = textInputLayout12;
    this.textInputLayout9 = textInputLayout9;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.txtFrom = txtFrom;
    this.txtTitleDropOff = txtTitleDropOff;
    this.txtTitlePickup = txtTitlePickup;
    this.txtTo = txtTo;
  }

  /**
   * Returns the ConstraintLayout passed to bind, narrowing the ViewBinding return type so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes yield no layout params until the
   * caller adds it to a container.
   */
  @NonNull
  public static IncludeAirporttransferTripsPreviousBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when true, addView is called on it.
   */
  @NonNull
  public static IncludeAirporttransferTripsPreviousBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind expects, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.include_airporttransfer_trips_previous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  /**
   * Searches below rootView for each required ID in lookup order and fails on the first one
   * absent.
   */
  @NonNull
  public static IncludeAirporttransferTripsPreviousBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Breaking out of this block skips the return, so code after it runs only with id naming the
    // failed lookup; e.g. a missing location_back leaves id at R.id.location_back, and the message
    // shows that resource name, not locationBack.
    missingId: {
      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imgDropOff;
      ImageView imgDropOff = ViewBindings.findChildViewById(rootView, id);
      if (imgDropOff == null) {
        break missingId;
      }

      id = R.id.imgPickUp;
      ImageView imgPickUp = ViewBindings.findChildViewById(rootView, id);
      if (imgPickUp == null) {
        break missingId;
      }

      id = R.id.llFrom;
      LinearLayout llFrom = ViewBindings.findChildViewById(rootView, id);
      if (llFrom == null) {
        break missingId;
      }

      id = R.id.llTo;
      LinearLayout llTo = ViewBindings.findChildViewById(rootView, id);
      if (llTo == null) {
        break missingId;
      }

      id = R.id.location_back;
      Button locationBack = ViewBindings.findChildViewById(rootView, id);
      if (locationBack == null) {
        break missingId;
      }

      id = R.id.location_button_sheet;
      // Declared as TextView, so any TextView subclass under this ID binds; a view of an unrelated
      // type throws ClassCastException instead of being reported missing.
      TextView locationButtonSheet = ViewBindings.findChildViewById(rootView, id);
      if (locationButtonSheet == null) {
        break missingId;
      }

      id = R.id.textInputLayout10;
      TextInputLayout textInputLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout10 == null) {
        break missingId;
      }

      id = R.id.textInputLayout11;
      TextInputLayout textInputLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout11 == null) {
        break missingId;
      }

      id = R.id.textInputLayout12;
      TextInputLayout textInputLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout12 == null) {
        break missingId;
      }

      id = R.id.textInputLayout9;
      TextInputLayout textInputLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout9 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtTitleDropOff;
      TextView txtTitleDropOff = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDropOff == null) {
        break missingId;
      }

      id = R.id.txtTitlePickup;
      TextView txtTitlePickup = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePickup == null) {
        break missingId;
      }

      id = R.id.txtTo;
      TextView txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the cast fixes the root type that getRoot
      // returns.
      return new IncludeAirporttransferTripsPreviousBinding((ConstraintLayout) rootView, cardView3,
          cardView4, image3, imageView8, imageView9, imgDropOff, imgPickUp, llFrom, llTo,
          locationBack, locationButtonSheet, textInputLayout10, textInputLayout11, textInputLayout12,
          textInputLayout9, textView12, textView13, textView29, textView30, txtFrom, txtTitleDropOff,
          txtTitlePickup, txtTo);
    }
    // Resolves the numeric ID to its resource name for the message; this runs only on the failure
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning a partial binding means every caller of bind or inflate
    // receives either all views or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
