/*
 * Wraps the bs_payment_confirmation view tree, whose root is a LinearLayout, and exposes one
 * button and three text views as final fields. The inflate overloads create the tree and call
 * bind. bind looks up all four ids in order and builds the binding only if each is found,
 * otherwise it throws with the missing id's name.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class BsPaymentConfirmationBinding implements ViewBinding {
  /**
   * Typed as LinearLayout rather than ScrollView, so bind casts the root to LinearLayout and
   * getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBsConfirmPay;

  @NonNull
  public final TextView txtConfirmAmount;

  @NonNull
  public final TextView txtConfirmCode;

  @NonNull
  public final TextView txtConfirmMerchant;

  private BsPaymentConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBsConfirmPay, @NonNull TextView txtConfirmAmount,
      @NonNull TextView txtConfirmCode, @NonNull TextView txtConfirmMerchant) {
    this.rootView = rootView;
    this.btnBsConfirmPay = btnBsConfirmPay;
    this.txtConfirmAmount = txtConfirmAmount;
    this.txtConfirmCode = txtConfirmCode;
    this.txtConfirmMerchant = txtConfirmMerchant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the root itself is returned; a true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.bs_payment_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsPaymentConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks run button first, then the three text views; the first missing one ends the block
      // and is the only id reported.
      id = R.id.btnBsConfirmPay;
      AppCompatButton btnBsConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (btnBsConfirmPay == null) {
        break missingId;
      }

      id = R.id.txtConfirmAmount;
      TextView txtConfirmAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmAmount == null) {
        break missingId;
      }

      id = R.id.txtConfirmCode;
      TextView txtConfirmCode = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmCode == null) {
        break missingId;
      }

      id = R.id.txtConfirmMerchant;
      TextView txtConfirmMerchant = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmMerchant == null) {
        break missingId;
      }

      // Reached once all four views are found; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new BsPaymentConfirmationBinding((LinearLayout) rootView, btnBsConfirmPay,
          txtConfirmAmount, txtConfirmCode, txtConfirmMerchant);
    }
    // Maps the missing id to a name such as com.norvebex.littlecabrider:id/txtConfirmCode for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
