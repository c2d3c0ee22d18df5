/*
 * Binds the lssu layout, whose root is a RelativeLayout holding a button, an image and a Txt, into
 * final fields. inflate creates the tree and passes its root to bind. bind resolves the three ids
 * in order and returns a binding only when all are present, otherwise throwing for the first one
 * missing.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class LssuBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match the cast in bind, and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSambazaSuccess;

  @NonNull
  public final ImageView sambazaTick;

  @NonNull
  public final Txt textSuccessSambaza;

  private LssuBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonSambazaSuccess,
      @NonNull ImageView sambazaTick, @NonNull Txt textSuccessSambaza) {
    this.rootView = rootView;
    this.buttonSambazaSuccess = buttonSambazaSuccess;
    this.sambazaTick = sambazaTick;
    this.textSuccessSambaza = textSuccessSambaza;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LssuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LssuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params while this method decides
    // about addView itself. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.lssu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LssuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonSambazaSuccess;
      Button buttonSambazaSuccess = ViewBindings.findChildViewById(rootView, id);
      if (buttonSambazaSuccess == null) {
        break missingId;
      }

      // The resource id is sambaza_tick, while the field is sambazaTick. A change to the view's id
      // in the layout must be made here by that resource name.
      id = R.id.sambaza_tick;
      ImageView sambazaTick = ViewBindings.findChildViewById(rootView, id);
      if (sambazaTick == null) {
        break missingId;
      }

      id = R.id.textSuccessSambaza;
      Txt textSuccessSambaza = ViewBindings.findChildViewById(rootView, id);
      if (textSuccessSambaza == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. rootView must be a RelativeLayout,
      // or this cast throws.
      return new LssuBinding((RelativeLayout) rootView, buttonSambazaSuccess, sambazaTick,
          textSuccessSambaza);
    }
    // id still holds the last id tried, so the message names the single view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
