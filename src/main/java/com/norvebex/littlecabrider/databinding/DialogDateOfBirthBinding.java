/*
 * Binds the dialog_date_of_birth layout, whose card root holds a date picker, a bottom-buttons row
 * and three text views, to typed fields. inflate creates the tree, and bind fetches each child by
 * id in order. It builds the instance only when every child is present, and otherwise throws with
 * the missing id's name.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class DialogDateOfBirthBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The binding only holds this framework DatePicker; it sets no date or listener on it.
   */
  @NonNull
  public final DatePicker datePicker1;

  @NonNull
  public final RelativeLayout llBottomButtons;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtTitle;

  private DialogDateOfBirthBinding(@NonNull CardView rootView, @NonNull DatePicker datePicker1,
      @NonNull RelativeLayout llBottomButtons, @NonNull TextView text,
      @NonNull TextView txtCancel, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.datePicker1 = datePicker1;
    this.llBottomButtons = llBottomButtons;
    this.text = text;
    this.txtCancel = txtCancel;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateOfBirthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateOfBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent guides the layout params only. The view is attached below, so bind receives the
    // inflated card itself.
    View root = inflater.inflate(R.layout.dialog_date_of_birth, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches children in field order and quits at the first miss. For example, a layout without
   * llBottomButtons reports that id and never checks text, txtCancel or txtTitle.
   */
  @NonNull
  public static DialogDateOfBirthBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.datePicker1;
      DatePicker datePicker1 = ViewBindings.findChildViewById(rootView, id);
      if (datePicker1 == null) {
        break missingId;
      }

      id = R.id.llBottomButtons;
      RelativeLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtons == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All five lookups succeeded. The root is then cast to CardView, which throws if the
      // layout's root is another class.
      return new DialogDateOfBirthBinding((CardView) rootView, datePicker1, llBottomButtons, text,
          txtCancel, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
