/*
 * Binds the lllcm layout, a LinearLayout root with one Txt view, to a typed field. inflate creates
 * the tree without attaching it, adds it to parent when attachToParent is true, and hands it to
 * bind. bind either finds the Txt and builds the binding, or throws a NullPointerException naming
 * the missing id.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class LllcmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Txt textViewLittleLifeMenu;

  private LllcmBinding(@NonNull LinearLayout rootView, @NonNull Txt textViewLittleLifeMenu) {
    this.rootView = rootView;
    this.textViewLittleLifeMenu = textViewLittleLifeMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LllcmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LllcmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.lllcm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LllcmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // With a single lookup, the only id this block can report is textViewLittleLifeMenu.
    missingId: {
      id = R.id.textViewLittleLifeMenu;
      Txt textViewLittleLifeMenu = ViewBindings.findChildViewById(rootView, id);
      if (textViewLittleLifeMenu == null) {
        break missingId;
      }

      // The lookup has succeeded, so only the cast of rootView to LinearLayout can still fail
      // here.
      return new LllcmBinding((LinearLayout) rootView, textViewLittleLifeMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
