/*
 * Binds the quick-feedback bottom sheet layout's views to typed final fields. Inflate loads the
 * layout and passes its root to bind, which looks up seven required children by ID in a fixed
 * order and gives them to the private constructor. A binding is only built when every lookup
 * succeeds, so all fields are non-null. The root must be a LinearLayout, because bind casts it
 * just before construction.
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

public final class DialogBottomsheetQuickFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardProceed;

  @NonNull
  public final CardView cardProgressBar;

  @NonNull
  public final RecyclerView reclFeedBack;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtOkay;

  @NonNull
  public final TextView txtTitle;

  /**
   * Arguments in bind must follow this order; the four TextViews share a type, so a swap would
   * compile but would bind the wrong widgets.
   */
  private DialogBottomsheetQuickFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardProceed, @NonNull CardView cardProgressBar,
      @NonNull RecyclerView reclFeedBack, @NonNull TextView txtCancel,
      @NonNull TextView txtMessage, @NonNull TextView txtOkay, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardProceed = cardProceed;
    this.cardProgressBar = cardProgressBar;
    this.reclFeedBack = reclFeedBack;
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
  public static DialogBottomsheetQuickFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and then adds the root by hand, so bind always gets the layout root rather
   * than the parent; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static DialogBottomsheetQuickFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent without attaching still lets the inflater build layout params for the root
    // from that parent.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_quick_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID, or ClassCastException when the root
   * is not a LinearLayout.
   */
  @NonNull
  public static DialogBottomsheetQuickFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // Each lookup breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // The first absent view wins. With reclFeedBack missing, id stays at R.id.reclFeedBack and
      // later lookups never run.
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

      id = R.id.reclFeedBack;
      RecyclerView reclFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (reclFeedBack == null) {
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

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new DialogBottomsheetQuickFeedbackBinding((LinearLayout) rootView, cardProceed,
          cardProgressBar, reclFeedBack, txtCancel, txtMessage, txtOkay, txtTitle);
    }
    // id still holds the failed lookup, and getResourceName gives its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
