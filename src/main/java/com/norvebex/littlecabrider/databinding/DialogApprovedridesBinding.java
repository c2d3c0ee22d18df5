/*
 * Wraps the dialog_approvedrides layout, a CardView root holding a ListView and four text views,
 * in one object with a typed final field per view. Both inflate overloads build the view tree and
 * pass its root to bind, which can also be called on a root inflated elsewhere. bind resolves all
 * five children by id before constructing anything, so any returned binding has every field set,
 * and a layout lacking one of them throws instead.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class DialogApprovedridesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ListView listViewApproved;

  @NonNull
  public final TextView txtDismiss;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final Txt txtTitle;

  /**
   * Private so every instance comes through bind and its checks; it only stores the references it
   * is given.
   */
  private DialogApprovedridesBinding(@NonNull CardView rootView,
      @NonNull ListView listViewApproved, @NonNull TextView txtDismiss,
      @NonNull TextView txtMessage, @NonNull TextView txtSubTitle, @NonNull Txt txtTitle) {
    this.rootView = rootView;
    this.listViewApproved = listViewApproved;
    this.txtDismiss = txtDismiss;
    this.txtMessage = txtMessage;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApprovedridesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApprovedridesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, not the parent; a given
    // parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_approvedrides, parent, false);
    // A true flag with a null parent throws at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApprovedridesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.listViewApproved;
      ListView listViewApproved = ViewBindings.findChildViewById(rootView, id);
      if (listViewApproved == null) {
        break missingId;
      }

      id = R.id.txtDismiss;
      TextView txtDismiss = ViewBindings.findChildViewById(rootView, id);
      if (txtDismiss == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      Txt txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type raises
      // ClassCastException.
      return new DialogApprovedridesBinding((CardView) rootView, listViewApproved, txtDismiss,
          txtMessage, txtSubTitle, txtTitle);
    }
    // If listViewApproved resolves but txtDismiss does not, id still holds R.id.txtDismiss and the
    // message ends in its entry name, such as ":id/txtDismiss".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
