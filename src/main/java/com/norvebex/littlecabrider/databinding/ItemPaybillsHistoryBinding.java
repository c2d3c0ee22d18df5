/*
 * Inflates or wraps the item_paybills_history layout and exposes six child views: two
 * LinearLayouts and four text views. bind finds each by id under the root in a fixed order and
 * builds the holder only if all six exist. Otherwise it throws with the name of the first absent
 * id. None of the six is the root itself; the root is reached only through getRoot.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ItemPaybillsHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the capitalised name of its view id, so it reads like a type name but is an
   * instance field.
   */
  @NonNull
  public final LinearLayout Title;

  @NonNull
  public final LinearLayout llRefs;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtRefs;

  @NonNull
  public final TextView txtUtility;

  private ItemPaybillsHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout Title, @NonNull LinearLayout llRefs, @NonNull TextView txtAmount,
      @NonNull TextView txtDate, @NonNull TextView txtRefs, @NonNull TextView txtUtility) {
    this.rootView = rootView;
    this.Title = Title;
    this.llRefs = llRefs;
    this.txtAmount = txtAmount;
    this.txtDate = txtDate;
    this.txtRefs = txtRefs;
    this.txtUtility = txtUtility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaybillsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaybillsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters; attaching is done below, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_paybills_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaybillsHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order is Title, llRefs, txtAmount, txtDate, txtRefs, txtUtility. If both Title and
      // txtDate are missing, the message names Title, because the first null breaks out before
      // later ids are checked.
      id = R.id.Title;
      LinearLayout Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.llRefs;
      LinearLayout llRefs = ViewBindings.findChildViewById(rootView, id);
      if (llRefs == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtRefs;
      TextView txtRefs = ViewBindings.findChildViewById(rootView, id);
      if (txtRefs == null) {
        break missingId;
      }

      id = R.id.txtUtility;
      TextView txtUtility = ViewBindings.findChildViewById(rootView, id);
      if (txtUtility == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all six lookups have succeeded; a different
      // root type throws ClassCastException.
      return new ItemPaybillsHistoryBinding((LinearLayout) rootView, Title, llRefs, txtAmount,
          txtDate, txtRefs, txtUtility);
    }
    // getResourceName maps the failing id back to its declared name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
