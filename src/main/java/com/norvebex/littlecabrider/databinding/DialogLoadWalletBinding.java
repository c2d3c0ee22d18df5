/*
 * Binds the load-wallet dialog layout to typed final fields: a CardView root with eleven named
 * children, including the amount EditText. inflate always inflates without attaching, then adds
 * the root to the parent itself when asked to. Both inflate overloads hand the root to bind. bind
 * looks up the children one by one in declaration order and returns a binding only when every one
 * is present. Otherwise it throws, naming the first id it failed to find. Callers read the public
 * fields directly afterwards.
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

public final class DialogLoadWalletBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its CardView type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final ImageView imgPopup;

  @NonNull
  public final LinearLayout llDeliveryDetails;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout llPickup;

  @NonNull
  public final TextView materialCurrentLocation;

  @NonNull
  public final TextView txtAction;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every child has been
   * checked.
   */
  private DialogLoadWalletBinding(@NonNull CardView rootView, @NonNull EditText edtAmount,
      @NonNull ImageView imgPopup, @NonNull LinearLayout llDeliveryDetails,
      @NonNull LinearLayout llLocation, @NonNull RelativeLayout llMain,
      @NonNull LinearLayout llPickup, @NonNull TextView materialCurrentLocation,
      @NonNull TextView txtAction, @NonNull TextView txtClose, @NonNull TextView txtMessage,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.edtAmount = edtAmount;
    this.imgPopup = imgPopup;
    this.llDeliveryDetails = llDeliveryDetails;
    this.llLocation = llLocation;
    this.llMain = llMain;
    this.llPickup = llPickup;
    this.materialCurrentLocation = materialCurrentLocation;
    this.txtAction = txtAction;
    this.txtClose = txtClose;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  /**
   * Covariant override of ViewBinding.getRoot, returning the card without a cast at the call site.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated card gets no layout params from a container here.
   */
  @NonNull
  public static DialogLoadWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflated root, not the parent, goes to bind. With attachToParent true, parent must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static DialogLoadWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_load_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null. The label break skips the constructor and falls through to the
   * exception code with id still holding the id that failed.
   */
  @NonNull
  public static DialogLoadWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This is the first lookup. A root that is not a ViewGroup has no children, so
      // findChildViewById returns null and bind fails here, reporting edtAmount.
      id = R.id.edtAmount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.imgPopup;
      ImageView imgPopup = ViewBindings.findChildViewById(rootView, id);
      if (imgPopup == null) {
        break missingId;
      }

      id = R.id.llDeliveryDetails;
      LinearLayout llDeliveryDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryDetails == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.llMain;
      // llMain is looked up as a RelativeLayout. If the view with that id is of another class, the
      // assignment fails with ClassCastException rather than taking the missing-id path.
      RelativeLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llPickup;
      LinearLayout llPickup = ViewBindings.findChildViewById(rootView, id);
      if (llPickup == null) {
        break missingId;
      }

      id = R.id.materialCurrentLocation;
      TextView materialCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (materialCurrentLocation == null) {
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

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only with all eleven children found. The root must be a CardView, or the cast
      // throws ClassCastException.
      return new DialogLoadWalletBinding((CardView) rootView, edtAmount, imgPopup,
          llDeliveryDetails, llLocation, llMain, llPickup, materialCurrentLocation, txtAction,
          txtClose, txtMessage, txtTitle);
    }
    // Resolves the failing numeric id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
