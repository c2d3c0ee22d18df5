/*
 * Wraps the item_theme layout in a holder of typed view fields, so adapter or screen code can fill
 * them without its own ID lookups. inflate creates the view tree and hands it to bind. bind looks
 * up six descendants by ID and fails fast on the first one that is absent. llMain is not searched
 * for: it is the root LinearLayout, so writes to llMain and to getRoot() hit the same view.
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

public final class ItemThemeBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the same instance as llMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardMovies;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtRating;

  @NonNull
  public final TextView txtRuntime;

  @NonNull
  public final TextView txtTitle;

  private ItemThemeBinding(@NonNull LinearLayout rootView, @NonNull CardView cardMovies,
      @NonNull ImageView imgIcon, @NonNull LinearLayout llMain,
      @NonNull TextView txtDescription, @NonNull TextView txtRating, @NonNull TextView txtRuntime,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardMovies = cardMovies;
    this.imgIcon = imgIcon;
    this.llMain = llMain;
    this.txtDescription = txtDescription;
    this.txtRating = txtRating;
    this.txtRuntime = txtRuntime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce layout params for the root; attachment
    // is decided below. A true flag with a null parent fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Each lookup first records its ID in id, so the code after the block can name whichever
      // view was missing. Because the checks stop at the first null, a layout lacking both imgIcon
      // and txtTitle reports only imgIcon.
      id = R.id.cardMovies;
      CardView cardMovies = ViewBindings.findChildViewById(rootView, id);
      if (cardMovies == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // The root doubles as llMain without any search. No id is assigned here, so a root that is
      // not a LinearLayout raises ClassCastException instead of the missing-view message.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtRating;
      TextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      id = R.id.txtRuntime;
      TextView txtRuntime = ViewBindings.findChildViewById(rootView, id);
      if (txtRuntime == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast again for the private field, making rootView and llMain one object.
      return new ItemThemeBinding((LinearLayout) rootView, cardMovies, imgIcon, llMain,
          txtDescription, txtRating, txtRuntime, txtTitle);
    }
    // Only reached through a break, so id is always the ID of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
