/*
 * Holds typed references to the views of the dialog_starboy_confirm layout: a CardView root, two
 * EditText inputs, an ImageView, a RelativeLayout and a LinearLayout container, and eight
 * TextViews. Both inflate methods end in bind, and callers can also call bind directly on a layout
 * they already inflated. bind looks up each required child by id and builds an instance only when
 * all thirteen are found. As a result, every public field of an existing instance is non-null, and
 * each is set once in the private constructor.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class DialogStarboyConfirmBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, which
   * narrows the interface's View return type to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText edtOTP;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final ImageView imgPopup;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout llPickup;

  @NonNull
  public final TextView txtAction;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtOTP;

  @NonNull
  public final TextView txtOTPMessage;

  @NonNull
  public final TextView txtReason;

  @NonNull
  public final TextView txtResendSMS;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, after each of the thirteen views has been checked
   * for null.
   */
  private DialogStarboyConfirmBinding(@NonNull CardView rootView, @NonNull EditText edtOTP,
      @NonNull EditText edtReason, @NonNull ImageView imgPopup, @NonNull RelativeLayout llMain,
      @NonNull LinearLayout llPickup, @NonNull TextView txtAction, @NonNull TextView txtClose,
      @NonNull TextView txtMessage, @NonNull TextView txtOTP, @NonNull TextView txtOTPMessage,
      @NonNull TextView txtReason, @NonNull TextView txtResendSMS, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.edtOTP = edtOTP;
    this.edtReason = edtReason;
    this.imgPopup = imgPopup;
    this.llMain = llMain;
    this.llPickup = llPickup;
    this.txtAction = txtAction;
    this.txtClose = txtClose;
    this.txtMessage = txtMessage;
    this.txtOTP = txtOTP;
    this.txtOTPMessage = txtOTPMessage;
    this.txtReason = txtReason;
    this.txtResendSMS = txtResendSMS;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStarboyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStarboyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false lets the inflater size the root's layout
    // params from parent without adding it. With true, inflate would return parent instead of the
    // root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_starboy_confirm, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because parent is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStarboyConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so when a lookup returns null the break leaves id
    // naming that view. Lookups run in field order: if both edtOTP and txtTitle are absent, the
    // error names edtOTP because it is checked first.
    missingId: {
      id = R.id.edtOTP;
      // The found view is cast to the declared type, so a view of another class under this id
      // throws ClassCastException rather than being skipped.
      EditText edtOTP = ViewBindings.findChildViewById(rootView, id);
      if (edtOTP == null) {
        break missingId;
      }

      id = R.id.edtReason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.imgPopup;
      ImageView imgPopup = ViewBindings.findChildViewById(rootView, id);
      if (imgPopup == null) {
        break missingId;
      }

      id = R.id.llMain;
      RelativeLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llPickup;
      LinearLayout llPickup = ViewBindings.findChildViewById(rootView, id);
      if (llPickup == null) {
        break missingId;
      }

      id = R.id.txtAction;
      TextView txtAction = ViewBindings.findChildViewById(rootView, id);
      if (txtAction == null) {
        break missingId;
      }

      id = R.id.txtClose;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtOTP;
      TextView txtOTP = ViewBindings.findChildViewById(rootView, id);
      if (txtOTP == null) {
        break missingId;
      }

      id = R.id.txtOTPMessage;
      TextView txtOTPMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtOTPMessage == null) {
        break missingId;
      }

      id = R.id.txtReason;
      TextView txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txtResendSMS;
      TextView txtResendSMS = ViewBindings.findChildViewById(rootView, id);
      if (txtResendSMS == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a CardView.
      return new DialogStarboyConfirmBinding((CardView) rootView, edtOTP, edtReason, imgPopup,
          llMain, llPickup, txtAction, txtClose, txtMessage, txtOTP, txtOTPMessage, txtReason,
          txtResendSMS, txtTitle);
    }
    // Turns the numeric id into its full resource name, so the message identifies the missing view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
