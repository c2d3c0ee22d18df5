/*
 * Gives typed access to the ten required children of the activity_unit_registration layout, whose
 * root is a RelativeLayout. The inflate methods build the tree and pass its root to bind, which
 * searches for each child by ID in a fixed order and calls the private constructor only once all
 * are found. Every field is a plain view reference with no nested binding.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ActivityUnitRegistrationBinding implements ViewBinding {
  /**
   * Private root of the tree; getRoot hands it out typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgToolbarDelete;

  @NonNull
  public final LinearLayout llNoUnits;

  @NonNull
  public final LinearLayout llToolbarSearch;

  @NonNull
  public final LinearLayout llToolbarTitle;

  @NonNull
  public final RecyclerView recyclerViewUnits;

  @NonNull
  public final TextView txtCategoryTitle;

  @NonNull
  public final TextView txtToolbarTitle;

  /**
   * Reached only from bind after every argument has been found, so the fields are never null.
   */
  private ActivityUnitRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRegister, @NonNull EditText edtSearch, @NonNull ImageView imgBack,
      @NonNull ImageView imgToolbarDelete, @NonNull LinearLayout llNoUnits,
      @NonNull LinearLayout llToolbarSearch, @NonNull LinearLayout llToolbarTitle,
      @NonNull RecyclerView recyclerViewUnits, @NonNull TextView txtCategoryTitle,
      @NonNull TextView txtToolbarTitle) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.edtSearch = edtSearch;
    this.imgBack = imgBack;
    this.imgToolbarDelete = imgToolbarDelete;
    this.llNoUnits = llNoUnits;
    this.llToolbarSearch = llToolbarSearch;
    this.llToolbarTitle = llToolbarTitle;
    this.recyclerViewUnits = recyclerViewUnits;
    this.txtCategoryTitle = txtCategoryTitle;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, so no parent-supplied layout params and no
   * attaching.
   */
  @NonNull
  public static ActivityUnitRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params, and addView
    // below does the attach when asked.
    View root = inflater.inflate(R.layout.activity_unit_registration, parent, false);
    // A true attachToParent with a null parent fails on addView before any view is looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root passed in, not only one from inflate, but the root must be a RelativeLayout
   * or the final cast throws after all lookups succeed.
   */
  @NonNull
  public static ActivityUnitRegistrationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // id is always set before its lookup, so a break leaves it on the missing view; btnRegister
      // is searched first, so if both it and edtSearch are missing, only btnRegister is named.
      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgToolbarDelete;
      ImageView imgToolbarDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarDelete == null) {
        break missingId;
      }

      id = R.id.llNoUnits;
      LinearLayout llNoUnits = ViewBindings.findChildViewById(rootView, id);
      if (llNoUnits == null) {
        break missingId;
      }

      id = R.id.llToolbarSearch;
      LinearLayout llToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarSearch == null) {
        break missingId;
      }

      id = R.id.llToolbarTitle;
      LinearLayout llToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewUnits;
      RecyclerView recyclerViewUnits = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUnits == null) {
        break missingId;
      }

      id = R.id.txtCategoryTitle;
      TextView txtCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryTitle == null) {
        break missingId;
      }

      id = R.id.txtToolbarTitle;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      // Only reached when none of the ten lookups broke out of the block.
      return new ActivityUnitRegistrationBinding((RelativeLayout) rootView, btnRegister, edtSearch,
          imgBack, imgToolbarDelete, llNoUnits, llToolbarSearch, llToolbarTitle, recyclerViewUnits,
          txtCategoryTitle, txtToolbarTitle);
    }
    // The numeric ID becomes a full resource name such as
    // com.norvebex.littlecabrider:id/recyclerViewUnits, which the NullPointerException message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
