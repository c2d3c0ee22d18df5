/*
 * Binds the dialog_bottomsheet_entry_points layout, a LinearLayout root holding seven required
 * views: a ChipGroup, a plain View, a HorizontalScrollView, a CardView and three TextViews. Both
 * inflate overloads end in bind, which resolves the ids in declaration order and returns the
 * binding only when every one is found; otherwise a NullPointerException names the first missing
 * id.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.google.android.material.chip.ChipGroup;

public final class DialogBottomsheetEntryPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ChipGroup from the Material library; this class adds no chips to it.
   */
  @NonNull
  public final ChipGroup chipGroupEntrances;

  /**
   * Plain View, so only base View methods apply to it without a cast.
   */
  @NonNull
  public final View dividerEntrances;

  @NonNull
  public final HorizontalScrollView scrollViewEntrances;

  @NonNull
  public final TextView txtConfirmLabel;

  /**
   * Despite the txt prefix this field is a CardView, not a TextView, so setText is not available
   * on it; txtConfirmLabel is a separate TextView field.
   */
  @NonNull
  public final CardView txtEntryPointConfirm;

  @NonNull
  public final TextView txtEntryPointPlaceName;

  @NonNull
  public final TextView txtEntryPointTitle;

  private DialogBottomsheetEntryPointsBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipGroupEntrances, @NonNull View dividerEntrances,
      @NonNull HorizontalScrollView scrollViewEntrances, @NonNull TextView txtConfirmLabel,
      @NonNull CardView txtEntryPointConfirm, @NonNull TextView txtEntryPointPlaceName,
      @NonNull TextView txtEntryPointTitle) {
    this.rootView = rootView;
    this.chipGroupEntrances = chipGroupEntrances;
    this.dividerEntrances = dividerEntrances;
    this.scrollViewEntrances = scrollViewEntrances;
    this.txtConfirmLabel = txtConfirmLabel;
    this.txtEntryPointConfirm = txtEntryPointConfirm;
    this.txtEntryPointPlaceName = txtEntryPointPlaceName;
    this.txtEntryPointTitle = txtEntryPointTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomsheetEntryPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation drops the root's layout_ attributes; the three-argument form keeps them
    // when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomsheetEntryPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false returns the layout's own root, as bind needs, with
    // LayoutParams built from parent.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_entry_points, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; otherwise this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomsheetEntryPointsBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.chipGroupEntrances;
      ChipGroup chipGroupEntrances = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupEntrances == null) {
        break missingId;
      }

      id = R.id.dividerEntrances;
      View dividerEntrances = ViewBindings.findChildViewById(rootView, id);
      if (dividerEntrances == null) {
        break missingId;
      }

      id = R.id.scrollViewEntrances;
      HorizontalScrollView scrollViewEntrances = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewEntrances == null) {
        break missingId;
      }

      id = R.id.txtConfirmLabel;
      TextView txtConfirmLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmLabel == null) {
        break missingId;
      }

      // The lookup type must match the layout: if this id named a TextView, the CardView
      // assignment would throw ClassCastException instead of breaking out.
      id = R.id.txtEntryPointConfirm;
      CardView txtEntryPointConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtEntryPointConfirm == null) {
        break missingId;
      }

      id = R.id.txtEntryPointPlaceName;
      TextView txtEntryPointPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (txtEntryPointPlaceName == null) {
        break missingId;
      }

      id = R.id.txtEntryPointTitle;
      TextView txtEntryPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEntryPointTitle == null) {
        break missingId;
      }

      // All seven lookups passed; the LinearLayout cast is the last check and throws
      // ClassCastException for any other root type.
      return new DialogBottomsheetEntryPointsBinding((LinearLayout) rootView, chipGroupEntrances,
          dividerEntrances, scrollViewEntrances, txtConfirmLabel, txtEntryPointConfirm,
          txtEntryPointPlaceName, txtEntryPointTitle);
    }
    // id was set just before the failing search, so getResourceName turns it into a
    // package:id/name string, e.g. one ending in id/chipGroupEntrances when the first lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
