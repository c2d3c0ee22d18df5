/*
 * Binds the item_wallets_list layout, a LinearLayout root with title and subtitle TextViews, to
 * typed fields. Inflation always goes through bind. bind resolves the two text views and builds
 * the binding only when both exist.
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

public final class ItemWalletsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root layout itself; rootView and predictedRow refer to the same object.
   */
  @NonNull
  public final LinearLayout predictedRow;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private and only stores references; bind has already checked both text views.
   */
  private ItemWalletsListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout predictedRow, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.predictedRow = predictedRow;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout root; attachToParent true then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_wallets_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletsListBinding bind(@NonNull View rootView) {
    // Cast before the lookup block, so a root that is not a LinearLayout throws ClassCastException
    // before any ID is checked.
    LinearLayout predictedRow = (LinearLayout) rootView;

    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // subtitle is checked before title, so if both are missing the error names subtitle.
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemWalletsListBinding((LinearLayout) rootView, predictedRow, subtitle, title);
    }
    // id holds whichever of the two IDs failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
