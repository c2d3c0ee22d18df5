/*
 * Binds the messagebar layout, a LinearLayout root with an inner LinearLayout llMessage and a Txt
 * txtMessage, into two final fields. inflate builds the tree and calls bind. bind looks up
 * llMessage and then txtMessage, and either returns the binding or throws for the first one
 * absent.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class MessagebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final Txt txtMessage;

  private MessagebarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMessage,
      @NonNull Txt txtMessage) {
    this.rootView = rootView;
    this.llMessage = llMessage;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so that this root is returned for bind while the parent still
    // provides layout params. addView follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.messagebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagebarBinding bind(@NonNull View rootView) {
    int id;
    // If llMessage is missing, id stays R.id.llMessage and txtMessage is never looked up. If only
    // txtMessage is missing, id ends at R.id.txtMessage.
    missingId: {
      id = R.id.llMessage;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      Txt txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // llMessage is found by id below the root, so it is a different view from getRoot. The cast
      // requires the root itself to be a LinearLayout.
      return new MessagebarBinding((LinearLayout) rootView, llMessage, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
