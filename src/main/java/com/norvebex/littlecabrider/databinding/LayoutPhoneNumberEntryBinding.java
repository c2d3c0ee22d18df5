/*
 * Gives typed access to the views of the layout_phone_number_entry layout: a LinearLayout root
 * holding a TextView editTextCode and an EditText editTextPhoneNumber. A caller gets an instance
 * either from inflate, which builds the view tree and hands its root to bind, or from bind
 * directly on a tree that already exists. bind is the only caller of the private constructor, so
 * every returned binding holds all three views.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class LayoutPhoneNumberEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editTextCode;

  @NonNull
  public final EditText editTextPhoneNumber;

  private LayoutPhoneNumberEntryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editTextCode, @NonNull EditText editTextPhoneNumber) {
    this.rootView = rootView;
    this.editTextCode = editTextCode;
    this.editTextPhoneNumber = editTextPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneNumberEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneNumberEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, so the inflater uses parent only to build the root's
    // layout params. Attaching is done by hand below, which means bind always receives the
    // inflated root rather than the parent. If attachToParent is true and parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_phone_number_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneNumberEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first child that was not
    // found, and the code after this block reports it.
    missingId: {
      id = R.id.editTextCode;
      TextView editTextCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextCode == null) {
        break missingId;
      }

      id = R.id.editTextPhoneNumber;
      EditText editTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneNumber == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutPhoneNumberEntryBinding((LinearLayout) rootView, editTextCode,
          editTextPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
