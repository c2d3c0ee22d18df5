/*
 * Holds typed references to the views of dialog_approvedrides_starboy, a CardView root with a
 * RecyclerView and four text views. Callers get an instance from either inflate overload, which
 * inflates the layout and then delegates to bind, or from bind directly on an existing root. bind
 * looks up the five children in field order and builds the object only once all are found, so no
 * field of a returned binding is null.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.Txt;

public final class DialogApprovedridesStarboyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView reclApprovedRides;

  @NonNull
  public final TextView txtDismiss;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final Txt txtTitle;

  /**
   * Reachable only from bind, so the non-null annotations on the parameters hold for every
   * instance.
   */
  private DialogApprovedridesStarboyBinding(@NonNull CardView rootView,
      @NonNull RecyclerView reclApprovedRides, @NonNull TextView txtDismiss,
      @NonNull TextView txtMessage, @NonNull TextView txtSubTitle, @NonNull Txt txtTitle) {
    this.rootView = rootView;
    this.reclApprovedRides = reclApprovedRides;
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
  public static DialogApprovedridesStarboyBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: with no parent, layout params on the layout root have no container
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApprovedridesStarboyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root; the parent, if any, only lends
    // layout params until the optional addView below.
    View root = inflater.inflate(R.layout.dialog_approvedrides_starboy, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApprovedridesStarboyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.reclApprovedRides;
      RecyclerView reclApprovedRides = ViewBindings.findChildViewById(rootView, id);
      if (reclApprovedRides == null) {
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
      // Txt is the app's own view class; the generic lookup casts on assignment, so a view of
      // another class under this id raises ClassCastException.
      Txt txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a CardView, since getRoot and the field are typed that way and the cast
      // fails otherwise.
      return new DialogApprovedridesStarboyBinding((CardView) rootView, reclApprovedRides,
          txtDismiss, txtMessage, txtSubTitle, txtTitle);
    }
    // getResourceName turns the stored int id back into its package:type/entry form, so a missing
    // txtSubTitle is reported as ending in ":id/txtSubTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
