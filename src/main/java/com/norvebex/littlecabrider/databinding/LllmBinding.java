/*
 * Binds the lllm layout, a LinearLayout root with one ImageView and one Txt, to typed fields. The
 * inflate overloads inflate without attaching, optionally add the root to parent, and call bind.
 * bind resolves both ids and throws a NullPointerException naming the first missing one before any
 * instance is created.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class LllmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageLittleLifeMenu;

  @NonNull
  public final Txt textViewLittleLifeMenu;

  private LllmBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageLittleLifeMenu,
      @NonNull Txt textViewLittleLifeMenu) {
    this.rootView = rootView;
    this.imageLittleLifeMenu = imageLittleLifeMenu;
    this.textViewLittleLifeMenu = textViewLittleLifeMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LllmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LllmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.lllm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LllmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // The id textViewLittleLifeMenu is also used by the lllcm binding. Each binding searches only
    // beneath its own root, so the two lookups do not see each other's views.
    missingId: {
      id = R.id.imageLittleLifeMenu;
      ImageView imageLittleLifeMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageLittleLifeMenu == null) {
        break missingId;
      }

      id = R.id.textViewLittleLifeMenu;
      Txt textViewLittleLifeMenu = ViewBindings.findChildViewById(rootView, id);
      if (textViewLittleLifeMenu == null) {
        break missingId;
      }

      // Both lookups are done, so a failure here can only be a ClassCastException from a root that
      // is not a LinearLayout.
      return new LllmBinding((LinearLayout) rootView, imageLittleLifeMenu, textViewLittleLifeMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
