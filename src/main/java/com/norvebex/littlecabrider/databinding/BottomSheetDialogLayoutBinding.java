/*
 * Wraps a bottom_sheet_dialog_layout tree: a LinearLayout root holding an ImageView and a
 * LinearLayout that bind locates by ID. Either inflate overload creates the tree and delegates to
 * bind. bind throws with the first absent ID, or otherwise builds the binding. Unlike the two
 * children, bottomSheetLayout is not looked up; it is the root itself.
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

/**
 * A view binding for {@link android.view.View} instances inflated from {@link R.layout
 * bottom_sheet_dialog_layout}.
 */
public final class BottomSheetDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomSheetArrow;

  @NonNull
  public final LinearLayout bottomSheetHeader;

  /**
   * The same object as rootView and as the value of getRoot, so changes made through any of these
   * references affect one view.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  private BottomSheetDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bottomSheetArrow, @NonNull LinearLayout bottomSheetHeader,
      @NonNull LinearLayout bottomSheetLayout) {
    this.rootView = rootView;
    this.bottomSheetArrow = bottomSheetArrow;
    this.bottomSheetHeader = bottomSheetHeader;
    this.bottomSheetLayout = bottomSheetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the inflated root is returned and not the parent, then attaches by hand
    // below. attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id still naming that view, so only the first
    // missing one is reported; if the arrow is missing, the header is never checked.
    missingId: {
      id = R.id.bottom_sheet_arrow;
      ImageView bottomSheetArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetArrow == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_header;
      LinearLayout bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root. The cast throws ClassCastException for
      // a root that is not a LinearLayout, before any binding is built.
      LinearLayout bottomSheetLayout = (LinearLayout) rootView;

      return new BottomSheetDialogLayoutBinding((LinearLayout) rootView, bottomSheetArrow,
          bottomSheetHeader, bottomSheetLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
