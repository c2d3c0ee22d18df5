/*
 * Collects typed references to the fourteen child views of the payment_page layout. Among them are
 * two CardViews, a CircularProgressBar, two ImageViews, two LinearLayouts and seven TextViews such
 * as txtAmount and txtResendSTK. Callers inflate the layout or pass an existing tree to bind,
 * which resolves each id in turn and builds the binding only once all fourteen are found. The
 * first absent id stops the search and is reported by name in a NullPointerException, so a partial
 * binding is never returned.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class PaymentPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardPaymentPrompt;

  /**
   * Typed as the com.mikhaellopez CircularProgressBar, not android.widget.ProgressBar, so it must
   * be driven through that library's own methods.
   */
  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final ImageView imgConfirmed;

  @NonNull
  public final ImageView imgPaymentIcon;

  @NonNull
  public final TextView labelMpesaAmount;

  @NonNull
  public final CardView layoutMpesaInstructions;

  @NonNull
  public final LinearLayout llAccountNo;

  @NonNull
  public final LinearLayout llBusinessNo;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtMpesaAccno;

  @NonNull
  public final TextView txtPaymentMessage;

  @NonNull
  public final TextView txtResendSTK;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private and called only from bind after every argument has been found, so all fields are
   * non-null from the start.
   */
  private PaymentPageBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardPaymentPrompt, @NonNull CircularProgressBar circularProgressBar,
      @NonNull ImageView imgConfirmed, @NonNull ImageView imgPaymentIcon,
      @NonNull TextView labelMpesaAmount, @NonNull CardView layoutMpesaInstructions,
      @NonNull LinearLayout llAccountNo, @NonNull LinearLayout llBusinessNo,
      @NonNull TextView txtAmount, @NonNull TextView txtBack, @NonNull TextView txtMpesaAccno,
      @NonNull TextView txtPaymentMessage, @NonNull TextView txtResendSTK,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardPaymentPrompt = cardPaymentPrompt;
    this.circularProgressBar = circularProgressBar;
    this.imgConfirmed = imgConfirmed;
    this.imgPaymentIcon = imgPaymentIcon;
    this.labelMpesaAmount = labelMpesaAmount;
    this.layoutMpesaInstructions = layoutMpesaInstructions;
    this.llAccountNo = llAccountNo;
    this.llBusinessNo = llBusinessNo;
    this.txtAmount = txtAmount;
    this.txtBack = txtBack;
    this.txtMpesaAccno = txtMpesaAccno;
    this.txtPaymentMessage = txtPaymentMessage;
    this.txtResendSTK = txtResendSTK;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, without LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; attaching is decided separately below.
    View root = inflater.inflate(R.layout.payment_page, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPageBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with id set to the first view that isn't found.
    int id;
    missingId: {
      // Lookups follow this order. If cardPaymentPrompt is present but both circularProgressBar
      // and txtTitle are missing, id holds circularProgressBar's id at the break, and the message
      // names only that view.
      id = R.id.cardPaymentPrompt;
      CardView cardPaymentPrompt = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentPrompt == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      // The lookup's generic result is checked against CircularProgressBar on assignment, so a
      // view of another class under this id throws ClassCastException rather than breaking to
      // missingId.
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.imgConfirmed;
      ImageView imgConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmed == null) {
        break missingId;
      }

      id = R.id.imgPaymentIcon;
      ImageView imgPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentIcon == null) {
        break missingId;
      }

      id = R.id.labelMpesaAmount;
      TextView labelMpesaAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelMpesaAmount == null) {
        break missingId;
      }

      id = R.id.layoutMpesaInstructions;
      CardView layoutMpesaInstructions = ViewBindings.findChildViewById(rootView, id);
      if (layoutMpesaInstructions == null) {
        break missingId;
      }

      id = R.id.llAccountNo;
      LinearLayout llAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (llAccountNo == null) {
        break missingId;
      }

      id = R.id.llBusinessNo;
      LinearLayout llBusinessNo = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessNo == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtBack;
      TextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      id = R.id.txtMpesaAccno;
      TextView txtMpesaAccno = ViewBindings.findChildViewById(rootView, id);
      if (txtMpesaAccno == null) {
        break missingId;
      }

      id = R.id.txtPaymentMessage;
      TextView txtPaymentMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMessage == null) {
        break missingId;
      }

      id = R.id.txtResendSTK;
      TextView txtResendSTK = ViewBindings.findChildViewById(rootView, id);
      if (txtResendSTK == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all fourteen lookups succeed, so a root of the
      // wrong type surfaces as ClassCastException at this point.
      return new PaymentPageBinding((LinearLayout) rootView, cardPaymentPrompt,
          circularProgressBar, imgConfirmed, imgPaymentIcon, labelMpesaAmount,
          layoutMpesaInstructions, llAccountNo, llBusinessNo, txtAmount, txtBack, txtMpesaAccno,
          txtPaymentMessage, txtResendSTK, txtTitle);
    }
    // getResourceName gives the full package:type/entry name of the failed id, for example one
    // ending in id/txtResendSTK.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind without a result, so callers either get a complete binding or
    // none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
