/*
 * Wraps the dialog_contact_us layout, whose root is a CardView, in an object holding its ten
 * required child views as typed fields. inflate builds the tree and hands the root to bind. bind
 * resolves the children by id in order and throws on the first one that is absent.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class DialogContactUsBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. Unlike the children, it is obtained by casting the view
   * passed to bind, not by an id lookup.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final TextView txtCallDescription;

  @NonNull
  public final TextView txtCallTitle;

  @NonNull
  public final TextView txtChatDescription;

  @NonNull
  public final TextView txtChatTitle;

  @NonNull
  public final TextView txtDismiss;

  @NonNull
  public final TextView txtEmailDescription;

  @NonNull
  public final TextView txtEmailTitle;

  /**
   * Private, so instances exist only after bind has found every child. All fields are therefore
   * non-null views from the same tree.
   */
  private DialogContactUsBinding(@NonNull CardView rootView, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llChat, @NonNull LinearLayout llEmail,
      @NonNull TextView txtCallDescription, @NonNull TextView txtCallTitle,
      @NonNull TextView txtChatDescription, @NonNull TextView txtChatTitle,
      @NonNull TextView txtDismiss, @NonNull TextView txtEmailDescription,
      @NonNull TextView txtEmailTitle) {
    this.rootView = rootView;
    this.llCall = llCall;
    this.llChat = llChat;
    this.llEmail = llEmail;
    this.txtCallDescription = txtCallDescription;
    this.txtCallTitle = txtCallTitle;
    this.txtChatDescription = txtChatDescription;
    this.txtChatTitle = txtChatTitle;
    this.txtDismiss = txtDismiss;
    this.txtEmailDescription = txtEmailDescription;
    this.txtEmailTitle = txtEmailTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent provides layout params for the root. Whether it also receives the root depends on
   * attachToParent.
   */
  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's root rather than parent, so bind gets the CardView
    // it expects.
    View root = inflater.inflate(R.layout.dialog_contact_us, parent, false);
    // When attachToParent is true, a non-null parent is required, because addView is invoked on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ten ids in order, and the first absent one is the only one reported. The final cast
   * needs rootView to be a CardView, or it throws ClassCastException.
   */
  @NonNull
  public static DialogContactUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.llChat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.txtCallDescription;
      TextView txtCallDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtCallDescription == null) {
        break missingId;
      }

      id = R.id.txtCallTitle;
      TextView txtCallTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCallTitle == null) {
        break missingId;
      }

      id = R.id.txtChatDescription;
      TextView txtChatDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtChatDescription == null) {
        break missingId;
      }

      id = R.id.txtChatTitle;
      TextView txtChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtChatTitle == null) {
        break missingId;
      }

      id = R.id.txtDismiss;
      TextView txtDismiss = ViewBindings.findChildViewById(rootView, id);
      if (txtDismiss == null) {
        break missingId;
      }

      id = R.id.txtEmailDescription;
      TextView txtEmailDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailDescription == null) {
        break missingId;
      }

      id = R.id.txtEmailTitle;
      TextView txtEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast to CardView happens here, after
      // the lookups, so a wrong root type fails only once every child has been found.
      return new DialogContactUsBinding((CardView) rootView, llCall, llChat, llEmail,
          txtCallDescription, txtCallTitle, txtChatDescription, txtChatTitle, txtDismiss,
          txtEmailDescription, txtEmailTitle);
    }
    // Only a break leads here, so id names the failed lookup. Example: if llCall, llChat and
    // llEmail exist but txtCallDescription does not, the message ends with
    // package:id/txtCallDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
