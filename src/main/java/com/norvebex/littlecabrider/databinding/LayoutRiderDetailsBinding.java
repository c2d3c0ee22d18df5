/*
 * Binds the rider-details layout. inflate reads the layout and passes its root to bind. bind finds
 * a LinearLayout, a ListView and two TextViews by id, in that order, and returns a binding holding
 * them, or throws naming the first one that is absent. The fields are final and set once in the
 * private constructor, so a binding stays tied to the view tree it was built from.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class LayoutRiderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ListView listViewAvailableAccounts;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewContinue;

  private LayoutRiderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBottom, @NonNull ListView listViewAvailableAccounts,
      @NonNull TextView textViewCancel, @NonNull TextView textViewContinue) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.listViewAvailableAccounts = listViewAvailableAccounts;
    this.textViewCancel = textViewCancel;
    this.textViewContinue = textViewContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRiderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the returned root is not attached to anything, and its layout attributes
    // have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRiderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind casts to LinearLayout.
    // When attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_rider_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRiderDetailsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Lookups run in declaration order and stop at the first null, leaving id set to that child's
    // id.
    missingId: {
      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.listViewAvailableAccounts;
      ListView listViewAvailableAccounts = ViewBindings.findChildViewById(rootView, id);
      if (listViewAvailableAccounts == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewContinue;
      TextView textViewContinue = ViewBindings.findChildViewById(rootView, id);
      if (textViewContinue == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the layout root to be a
      // LinearLayout, or it throws ClassCastException.
      return new LayoutRiderDetailsBinding((LinearLayout) rootView, layoutBottom,
          listViewAvailableAccounts, textViewCancel, textViewContinue);
    }
    // The message carries the full resource name. For example, if textViewCancel was the first
    // view missing, the message shows its entry even if textViewContinue is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
