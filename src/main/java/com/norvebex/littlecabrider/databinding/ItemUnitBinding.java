/*
 * Binds the item_unit layout to three typed TextView fields under a CardView root. The inflate
 * overloads create the view and delegate to bind. bind requires every child to be present and
 * stops with a NullPointerException that names the first missing ID. Every field is a descendant
 * that is found by ID; none aliases the root.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class ItemUnitBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView txtUnitCode;

  @NonNull
  public final TextView txtUnitName;

  private ItemUnitBinding(@NonNull CardView rootView, @NonNull TextView btnAction,
      @NonNull TextView txtUnitCode, @NonNull TextView txtUnitName) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.txtUnitCode = txtUnitCode;
    this.txtUnitName = txtUnitName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so layout params can be generated, but attaching is left to the flag
    // below; a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // btnAction is bound as a TextView; if the view with this ID is some other class, assigning
      // the result throws ClassCastException.
      id = R.id.btnAction;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.txtUnitCode;
      TextView txtUnitCode = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitCode == null) {
        break missingId;
      }

      id = R.id.txtUnitName;
      TextView txtUnitName = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitName == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed. A non-CardView root that
      // contains every child still fails, with ClassCastException.
      return new ItemUnitBinding((CardView) rootView, btnAction, txtUnitCode, txtUnitName);
    }
    // The ID is converted to its package:id/entry resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
