/*
 * Inflates or wraps the item_place layout and holds its LinearLayout root and three text views.
 * bind looks up the three children by id and returns a holder only when all are present, otherwise
 * it throws NullPointerException naming the missing id. Both inflate overloads delegate to bind,
 * so callers always get a fully populated holder or an exception.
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

public final class ItemPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView ratingTextView;

  private ItemPlaceBinding(@NonNull LinearLayout rootView, @NonNull TextView addressTextView,
      @NonNull TextView nameTextView, @NonNull TextView ratingTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.nameTextView = nameTextView;
    this.ratingTextView = ratingTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the returned root must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout parameters for the root, while attachment is
    // deferred to the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Worked case: if addressTextView is found but nameTextView is not, id equals
      // R.id.nameTextView at the break, the message names nameTextView, and ratingTextView is
      // never searched.
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.ratingTextView;
      TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast, even if all three children were found.
      return new ItemPlaceBinding((LinearLayout) rootView, addressTextView, nameTextView,
          ratingTextView);
    }
    // Reached only after a break; id identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
