/*
 * Wraps the dialog_time_picker layout: a CardView root containing a TimePicker and two TextViews.
 * Either inflate overload inflates the layout and delegates to bind, which finds the three
 * children in declaration order. bind throws NullPointerException naming the first one absent, so
 * the public fields are all present on any instance. The binding holds only these final
 * references.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class DialogTimePickerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView txtDismiss;

  @NonNull
  public final TextView txtDone;

  /**
   * Private; instances are built only by bind, once the picker and both text views are found.
   */
  private DialogTimePickerBinding(@NonNull CardView rootView, @NonNull TimePicker timePicker,
      @NonNull TextView txtDismiss, @NonNull TextView txtDone) {
    this.rootView = rootView;
    this.timePicker = timePicker;
    this.txtDismiss = txtDismiss;
    this.txtDone = txtDone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, shapes the root's layout params. Attachment is done by the addView call
    // below, so the inflated root rather than parent reaches bind.
    View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each search, so a break leaves it pointing at the missing view. If
    // timePicker and txtDone are both absent, timePicker is reported because it is checked first.
    missingId: {
      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.txtDismiss;
      TextView txtDismiss = ViewBindings.findChildViewById(rootView, id);
      if (txtDismiss == null) {
        break missingId;
      }

      id = R.id.txtDone;
      TextView txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      // All three views were found. The cast requires the root element to be a CardView.
      return new DialogTimePickerBinding((CardView) rootView, timePicker, txtDismiss, txtDone);
    }
    // The exception message carries the resource name resolved from id, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
