/*
 * Binds the R.layout.dialog_add_value tree, rooted at a CardView, to fields for an EditText, an
 * ImageView, one RelativeLayout, four LinearLayouts, a RecyclerView and seven TextViews. inflate
 * creates the tree and delegates to bind. bind checks fifteen ids in declaration order and throws
 * a NullPointerException naming the first missing one. When all are present it returns an object
 * whose getRoot is the CardView, with each reference fixed for the object's life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class DialogAddValueBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final ImageView imgPopup;

  @NonNull
  public final LinearLayout llAvailableTrips;

  @NonNull
  public final LinearLayout llDeliveryDetails;

  /**
   * The lookup result is assigned to a RelativeLayout variable. The view with this id must be that
   * type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout llPickup;

  @NonNull
  public final LinearLayout llPopupDialog;

  /**
   * bind only finds this RecyclerView. It sets no adapter or layout manager, so the caller must
   * set both.
   */
  @NonNull
  public final RecyclerView reclRiders;

  @NonNull
  public final TextView txtAction;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtListMessage;

  @NonNull
  public final TextView txtListTitle;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, after the fifteen lookups and the root cast have all succeeded.
   */
  private DialogAddValueBinding(@NonNull CardView rootView, @NonNull EditText edtReason,
      @NonNull ImageView imgPopup, @NonNull LinearLayout llAvailableTrips,
      @NonNull LinearLayout llDeliveryDetails, @NonNull RelativeLayout llMain,
      @NonNull LinearLayout llPickup, @NonNull LinearLayout llPopupDialog,
      @NonNull RecyclerView reclRiders, @NonNull TextView txtAction, @NonNull TextView txtClose,
      @NonNull TextView txtError, @NonNull TextView txtListMessage, @NonNull TextView txtListTitle,
      @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.edtReason = edtReason;
    this.imgPopup = imgPopup;
    this.llAvailableTrips = llAvailableTrips;
    this.llDeliveryDetails = llDeliveryDetails;
    this.llMain = llMain;
    this.llPickup = llPickup;
    this.llPopupDialog = llPopupDialog;
    this.reclRiders = reclRiders;
    this.txtAction = txtAction;
    this.txtClose = txtClose;
    this.txtError = txtError;
    this.txtListMessage = txtListMessage;
    this.txtListTitle = txtListTitle;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView type, so callers can use CardView methods on the root without casting.
    return rootView;
  }

  @NonNull
  public static DialogAddValueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here. Attaching is done separately below, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddValueBinding bind(@NonNull View rootView) {
    int id;
    // The first missing id ends the block. Example: if reclRiders is absent, the seven views
    // before it were found, id holds R.id.reclRiders, the exception names it, and the seven
    // TextView lookups after it are skipped.
    missingId: {
      id = R.id.edtReason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, R.id.edtReason);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.imgPopup;
      ImageView imgPopup = ViewBindings.findChildViewById(rootView, R.id.imgPopup);
      if (imgPopup == null) {
        break missingId;
      }

      id = R.id.llAvailableTrips;
      LinearLayout llAvailableTrips = ViewBindings.findChildViewById(rootView, R.id.llAvailableTrips);
      if (llAvailableTrips == null) {
        break missingId;
      }

      id = R.id.llDeliveryDetails;
      LinearLayout llDeliveryDetails = ViewBindings.findChildViewById(rootView, R.id.llDeliveryDetails);
      if (llDeliveryDetails == null) {
        break missingId;
      }

      id = R.id.llMain;
      RelativeLayout llMain = ViewBindings.findChildViewById(rootView, R.id.llMain);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llPickup;
      LinearLayout llPickup = ViewBindings.findChildViewById(rootView, R.id.llPickup);
      if (llPickup == null) {
        break missingId;
      }

      id = R.id.llPopupDialog;
      LinearLayout llPopupDialog = ViewBindings.findChildViewById(rootView, R.id.llPopupDialog);
      if (llPopupDialog == null) {
        break missingId;
      }

      id = R.id.reclRiders;
      RecyclerView reclRiders = ViewBindings.findChildViewById(rootView, R.id.reclRiders);
      if (reclRiders == null) {
        break missingId;
      }

      id = R.id.txtAction;
      TextView txtAction = ViewBindings.findChildViewById(rootView, R.id.txtAction);
      if (txtAction == null) {
        break missingId;
      }

      id = R.id.txtClose;
      TextView txtClose = ViewBindings.findChildViewById(rootView, R.id.txtClose);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, R.id.txtError);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtListMessage;
      TextView txtListMessage = ViewBindings.findChildViewById(rootView, R.id.txtListMessage);
      if (txtListMessage == null) {
        break missingId;
      }

      id = R.id.txtListTitle;
      TextView txtListTitle = ViewBindings.findChildViewById(rootView, R.id.txtListTitle);
      if (txtListTitle == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, R.id.txtMessage);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txtTitle);
      if (txtTitle == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeed. A root that is not a CardView fails here with
      // ClassCastException.
      return new DialogAddValueBinding((CardView) rootView, edtReason, imgPopup, llAvailableTrips,
          llDeliveryDetails, llMain, llPickup, llPopupDialog, reclRiders, txtAction, txtClose,
          txtError, txtListMessage, txtListTitle, txtMessage, txtTitle);
    }
    // id still holds the value set just before the failed lookup, so the resource name matches the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
