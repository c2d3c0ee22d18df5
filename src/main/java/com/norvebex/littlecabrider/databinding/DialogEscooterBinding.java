/*
 * Binds the dialog_escooter layout, a card root with one linear layout and three text views, to
 * typed fields. inflate builds the tree, and bind collects the children by id in order. It creates
 * the binding only when each child is found, and otherwise throws with the missing id's resource
 * name.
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

public final class DialogEscooterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final TextView txtCallDescription;

  @NonNull
  public final TextView txtCallTitle;

  @NonNull
  public final TextView txtDismiss;

  private DialogEscooterBinding(@NonNull CardView rootView, @NonNull LinearLayout llCall,
      @NonNull TextView txtCallDescription, @NonNull TextView txtCallTitle,
      @NonNull TextView txtDismiss) {
    this.rootView = rootView;
    this.llCall = llCall;
    this.txtCallDescription = txtCallDescription;
    this.txtCallTitle = txtCallTitle;
    this.txtDismiss = txtDismiss;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEscooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEscooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params while the view stays unattached, so the inflated card is what
    // reaches bind.
    View root = inflater.inflate(R.layout.dialog_escooter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent child. For example, a missing txtCallTitle is reported and
   * txtDismiss is never searched.
   */
  @NonNull
  public static DialogEscooterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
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

      id = R.id.txtDismiss;
      TextView txtDismiss = ViewBindings.findChildViewById(rootView, id);
      if (txtDismiss == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast needs the layout's root to be a CardView, or it throws a
      // ClassCastException.
      return new DialogEscooterBinding((CardView) rootView, llCall, txtCallDescription,
          txtCallTitle, txtDismiss);
    }
    // getResourceName turns the numeric id kept by the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
