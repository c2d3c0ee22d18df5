/*
 * Binds the payment-modes bottom sheet layout's views to typed final fields. Inflate loads the
 * layout and passes its root to bind, which looks up seven required children by ID in order and
 * gives them to the private constructor. No instance exists unless all seven are found, so every
 * field is non-null. The root must be a LinearLayout because bind casts it, and unlike the
 * leave-update binding it has no field other than the one getRoot returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class DialogBottomsheetPaymentmodesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardProceed;

  @NonNull
  public final CardView cardProgressBar;

  @NonNull
  public final RecyclerView reclPaymentModes;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtOkay;

  @NonNull
  public final TextView txtTitle;

  /**
   * Arguments in bind must follow this order; the four TextViews share a type, so swapping them
   * would compile but would bind the wrong widgets.
   */
  private DialogBottomsheetPaymentmodesBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardProceed, @NonNull CardView cardProgressBar,
      @NonNull RecyclerView reclPaymentModes, @NonNull TextView txtCancel,
      @NonNull TextView txtMessage, @NonNull TextView txtOkay, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardProceed = cardProceed;
    this.cardProgressBar = cardProgressBar;
    this.reclPaymentModes = reclPaymentModes;
    this.txtCancel = txtCancel;
    this.txtMessage = txtMessage;
    this.txtOkay = txtOkay;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static DialogBottomsheetPaymentmodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and then calls addView itself, so bind always gets the layout root and not
   * the parent; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static DialogBottomsheetPaymentmodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching still lets the inflater derive layout params for the root.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_paymentmodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID, checked in field order, or
   * ClassCastException when the root is not a LinearLayout.
   */
  @NonNull
  public static DialogBottomsheetPaymentmodesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // Each lookup breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // If cardProceed and cardProgressBar are present but reclPaymentModes is missing, the throw
      // below reports reclPaymentModes even if txtTitle is also absent.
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

      id = R.id.reclPaymentModes;
      RecyclerView reclPaymentModes = ViewBindings.findChildViewById(rootView, id);
      if (reclPaymentModes == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtOkay;
      TextView txtOkay = ViewBindings.findChildViewById(rootView, id);
      if (txtOkay == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a missing child is
      // reported before a wrong root type.
      return new DialogBottomsheetPaymentmodesBinding((LinearLayout) rootView, cardProceed,
          cardProgressBar, reclPaymentModes, txtCancel, txtMessage, txtOkay, txtTitle);
    }
    // id holds the lookup that failed, and getResourceName turns it into a package:id/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
