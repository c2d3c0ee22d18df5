/*
 * Inflates the R.layout.item_course layout, or wraps a view already inflated from it, and keeps
 * typed references to its CardView root and nine descendant views. Both inflate overloads end in
 * bind, which searches the root for each required id in a fixed order and is the only caller of
 * the private constructor. A binding is therefore either fully filled or never created, since bind
 * throws on the first id it cannot find.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ItemCourseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardDelete;

  @NonNull
  public final CardView cardIcon;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llViewAttendance;

  @NonNull
  public final LinearLayout llViewUnits;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  /**
   * Arguments are positional and several share a type, such as the three LinearLayouts and two
   * TextViews, so a swapped pair in bind would still compile but bind the wrong views.
   */
  private ItemCourseBinding(@NonNull CardView rootView, @NonNull CardView cardDelete,
      @NonNull CardView cardIcon, @NonNull ImageView imgDelete, @NonNull ImageView imgIcon,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llViewAttendance,
      @NonNull LinearLayout llViewUnits, @NonNull TextView txtDescription,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardDelete = cardDelete;
    this.cardIcon = cardIcon;
    this.imgDelete = imgDelete;
    this.imgIcon = imgIcon;
    this.llMain = llMain;
    this.llViewAttendance = llViewAttendance;
    this.llViewUnits = llViewUnits;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; attachToRoot
    // stays false so the call returns the layout root itself rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.item_course, parent, false);
    if (attachToParent) {
      // Adding happens after inflation and before binding; attachToParent true needs a non-null
      // parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the missing view's id;
    // only a full set of hits reaches the return inside it.
    missingId: {
      id = R.id.cardDelete;
      CardView cardDelete = ViewBindings.findChildViewById(rootView, id);
      if (cardDelete == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      CardView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llViewAttendance;
      LinearLayout llViewAttendance = ViewBindings.findChildViewById(rootView, id);
      if (llViewAttendance == null) {
        break missingId;
      }

      id = R.id.llViewUnits;
      LinearLayout llViewUnits = ViewBindings.findChildViewById(rootView, id);
      if (llViewUnits == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a CardView; otherwise a ClassCastException is thrown here,
      // after all nine lookups have succeeded.
      return new ItemCourseBinding((CardView) rootView, cardDelete, cardIcon, imgDelete, imgIcon,
          llMain, llViewAttendance, llViewUnits, txtDescription, txtTitle);
    }
    // Resolves the numeric id to its resource name so the message names the first absent view in
    // lookup order; a layout lacking only txtTitle fails after the eight earlier lookups pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
