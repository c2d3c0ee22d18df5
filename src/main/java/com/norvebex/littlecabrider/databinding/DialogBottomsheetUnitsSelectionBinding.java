/*
 * Wraps an inflated R.layout.dialog_bottomsheet_units_selection tree rooted at a LinearLayout and
 * exposes its eight required children as final fields. The inflate overloads inflate the layout
 * and delegate to bind. bind resolves every child by id before calling the private constructor, so
 * a missing child throws rather than leaving a null field.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class DialogBottomsheetUnitsSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearchUnits;

  /**
   * Typed as ListView, so the view under this id must be a ListView or a subclass, or bind throws
   * ClassCastException on assignment.
   */
  @NonNull
  public final ListView gridUnits;

  @NonNull
  public final ImageView imgClearSearch;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llNoUnits;

  @NonNull
  public final TextView txtCourseInfo;

  @NonNull
  public final TextView txtNoUnitsTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private DialogBottomsheetUnitsSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSearchUnits, @NonNull ListView gridUnits,
      @NonNull ImageView imgClearSearch, @NonNull ImageView imgClose,
      @NonNull LinearLayout llNoUnits, @NonNull TextView txtCourseInfo,
      @NonNull TextView txtNoUnitsTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.edtSearchUnits = edtSearchUnits;
    this.gridUnits = gridUnits;
    this.imgClearSearch = imgClearSearch;
    this.imgClose = imgClose;
    this.llNoUnits = llNoUnits;
    this.txtCourseInfo = txtCourseInfo;
    this.txtNoUnitsTitle = txtNoUnitsTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomsheetUnitsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomsheetUnitsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent; attaching,
    // when asked for, goes through addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_units_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from edtSearchUnits to txtTitle and stop at the first absent view. If only
   * imgClose is missing, the first three succeed, id stays R.id.imgClose, and llNoUnits onward are
   * never searched.
   */
  @NonNull
  public static DialogBottomsheetUnitsSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.edtSearchUnits;
      EditText edtSearchUnits = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchUnits == null) {
        break missingId;
      }

      id = R.id.gridUnits;
      ListView gridUnits = ViewBindings.findChildViewById(rootView, id);
      if (gridUnits == null) {
        break missingId;
      }

      id = R.id.imgClearSearch;
      ImageView imgClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgClearSearch == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llNoUnits;
      LinearLayout llNoUnits = ViewBindings.findChildViewById(rootView, id);
      if (llNoUnits == null) {
        break missingId;
      }

      id = R.id.txtCourseInfo;
      TextView txtCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseInfo == null) {
        break missingId;
      }

      id = R.id.txtNoUnitsTitle;
      TextView txtNoUnitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNoUnitsTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all eight
      // children were found.
      return new DialogBottomsheetUnitsSelectionBinding((LinearLayout) rootView, edtSearchUnits,
          gridUnits, imgClearSearch, imgClose, llNoUnits, txtCourseInfo, txtNoUnitsTitle, txtTitle);
    }
    // Resolves the numeric id to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
