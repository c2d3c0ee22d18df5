/*
 * Wraps the bottomsheet_request_select_count view tree, rooted in a ScrollView, and exposes twelve
 * of its child views as typed final fields. Callers either inflate through one of the two inflate
 * overloads or pass an existing tree to bind. Both routes end in bind, which checks every required
 * id in turn and constructs the binding only when all twelve are present. A missing id makes bind
 * throw, so a returned binding never holds a null field and its references stay fixed for its
 * lifetime.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class BottomsheetRequestSelectCountBinding implements ViewBinding {
  /**
   * Typed as ScrollView to match the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardProceed;

  @NonNull
  public final CardView cardProgressBar;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtDismiss;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtMinus;

  @NonNull
  public final TextView txtOkay;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private BottomsheetRequestSelectCountBinding(@NonNull ScrollView rootView,
      @NonNull CardView cardProceed, @NonNull CardView cardProgressBar,
      @NonNull LinearLayout llActions, @NonNull TextView txtAdd, @NonNull TextView txtCount,
      @NonNull TextView txtDismiss, @NonNull TextView txtError, @NonNull TextView txtMessage,
      @NonNull TextView txtMinus, @NonNull TextView txtOkay, @NonNull TextView txtSubTitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardProceed = cardProceed;
    this.cardProgressBar = cardProgressBar;
    this.llActions = llActions;
    this.txtAdd = txtAdd;
    this.txtCount = txtCount;
    this.txtDismiss = txtDismiss;
    this.txtError = txtError;
    this.txtMessage = txtMessage;
    this.txtMinus = txtMinus;
    this.txtOkay = txtOkay;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetRequestSelectCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root's layout_
    // attributes from the XML are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetRequestSelectCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than the parent;
    // attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.bottomsheet_request_select_count, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetRequestSelectCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks follow field order and the first null ends the block, so if txtMinus and txtTitle
      // are both missing, only txtMinus is named in the error.
      id = R.id.cardProceed;
      CardView cardProceed = ViewBindings.findChildViewById(rootView, id);
      if (cardProceed == null) {
        break missingId;
      }

      id = R.id.cardProgressBar;
      CardView cardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressBar == null) {
        break missingId;
      }

      id = R.id.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.txtAdd;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtDismiss;
      TextView txtDismiss = ViewBindings.findChildViewById(rootView, id);
      if (txtDismiss == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtMinus;
      TextView txtMinus = ViewBindings.findChildViewById(rootView, id);
      if (txtMinus == null) {
        break missingId;
      }

      id = R.id.txtOkay;
      TextView txtOkay = ViewBindings.findChildViewById(rootView, id);
      if (txtOkay == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; the unchecked cast of the root happens
      // here.
      return new BottomsheetRequestSelectCountBinding((ScrollView) rootView, cardProceed,
          cardProgressBar, llActions, txtAdd, txtCount, txtDismiss, txtError, txtMessage, txtMinus,
          txtOkay, txtSubTitle, txtTitle);
    }
    // Resolves the last id tried into its resource name, for example
    // com.norvebex.littlecabrider:id/txtMinus, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
