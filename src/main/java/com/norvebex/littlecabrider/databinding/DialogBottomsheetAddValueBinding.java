/*
 * Maps the dialog_bottomsheet_add_value layout, rooted at a ScrollView, onto eleven typed fields:
 * two CardViews, an EditText, three LinearLayouts, a MaterialBetterSpinner and four text views.
 * The inflate overloads inflate the layout and hand its root to bind; bind can also wrap a root
 * inflated by other means. bind checks each child by id in field order and constructs the binding
 * only after all eleven are found, so callers can use any field without null checks. A layout
 * missing any of them fails at binding time with the name of the first absent id.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public final class DialogBottomsheetAddValueBinding implements ViewBinding {
  /**
   * Typed as ScrollView, matching the layout root, so getRoot hands back that type without casting
   * by callers.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardProceed;

  @NonNull
  public final CardView cardProgressBar;

  @NonNull
  public final EditText edtValue;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llPickup;

  @NonNull
  public final LinearLayout llSpinner;

  /**
   * MaterialBetterSpinner comes from the betterspinner library; it is looked up like the platform
   * views and must have exactly that class under R.id.spn.
   */
  @NonNull
  public final MaterialBetterSpinner spn;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtOkay;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; the only caller is bind, which passes references it has already checked for null.
   */
  private DialogBottomsheetAddValueBinding(@NonNull ScrollView rootView,
      @NonNull CardView cardProceed, @NonNull CardView cardProgressBar,
      @NonNull EditText edtValue, @NonNull LinearLayout llInput, @NonNull LinearLayout llPickup,
      @NonNull LinearLayout llSpinner, @NonNull MaterialBetterSpinner spn,
      @NonNull TextView txtError, @NonNull TextView txtMessage, @NonNull TextView txtOkay,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardProceed = cardProceed;
    this.cardProgressBar = cardProgressBar;
    this.edtValue = edtValue;
    this.llInput = llInput;
    this.llPickup = llPickup;
    this.llSpinner = llSpinner;
    this.spn = spn;
    this.txtError = txtError;
    this.txtMessage = txtMessage;
    this.txtOkay = txtOkay;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomsheetAddValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomsheetAddValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the ScrollView itself rather than the parent, while
    // a given parent still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_add_value, parent, false);
    // When the flag is true the parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomsheetAddValueBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at the break id always names the view that
      // was not found; later views are never searched.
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

      id = R.id.edtValue;
      EditText edtValue = ViewBindings.findChildViewById(rootView, id);
      if (edtValue == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.llPickup;
      LinearLayout llPickup = ViewBindings.findChildViewById(rootView, id);
      if (llPickup == null) {
        break missingId;
      }

      id = R.id.llSpinner;
      LinearLayout llSpinner = ViewBindings.findChildViewById(rootView, id);
      if (llSpinner == null) {
        break missingId;
      }

      id = R.id.spn;
      // The generic lookup casts to the declared type on assignment, so a view of another class
      // with this id throws ClassCastException.
      MaterialBetterSpinner spn = ViewBindings.findChildViewById(rootView, id);
      if (spn == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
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

      // The cast requires the layout root to be a ScrollView.
      return new DialogBottomsheetAddValueBinding((ScrollView) rootView, cardProceed,
          cardProgressBar, edtValue, llInput, llPickup, llSpinner, spn, txtError, txtMessage,
          txtOkay, txtTitle);
    }
    // Example: with cardProceed through llPickup found but llSpinner absent, id equals
    // R.id.llSpinner and the exception message ends in ":id/llSpinner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
