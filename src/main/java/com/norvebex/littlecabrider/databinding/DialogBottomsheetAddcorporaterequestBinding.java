/*
 * Binds the dialog_bottomsheet_addcorporaterequest layout, rooted at a ScrollView, to eleven typed
 * fields: two CardViews, two EditTexts, a LinearLayout, two MaterialBetterSpinners and four text
 * views. Either inflate overload inflates the layout and passes the root to bind, and bind may
 * also be called on a root obtained elsewhere. bind searches for every child by id in field order
 * and creates the binding only when all have been found. The first id not found stops the search
 * and is reported by resource name in a NullPointerException, so a returned binding never holds a
 * null view.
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

public final class DialogBottomsheetAddcorporaterequestBinding implements ViewBinding {
  /**
   * The root is held privately and returned through getRoot, typed as the ScrollView the layout
   * starts with.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardProceed;

  @NonNull
  public final CardView cardProgressBar;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final LinearLayout llPickup;

  /**
   * Both spinners share the same class from the betterspinner library and are told apart only by
   * their ids, R.id.spnDepartment and R.id.spnType.
   */
  @NonNull
  public final MaterialBetterSpinner spnDepartment;

  @NonNull
  public final MaterialBetterSpinner spnType;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtOkay;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private DialogBottomsheetAddcorporaterequestBinding(@NonNull ScrollView rootView,
      @NonNull CardView cardProceed, @NonNull CardView cardProgressBar,
      @NonNull EditText edtAmount, @NonNull EditText edtReason, @NonNull LinearLayout llPickup,
      @NonNull MaterialBetterSpinner spnDepartment, @NonNull MaterialBetterSpinner spnType,
      @NonNull TextView txtError, @NonNull TextView txtMessage, @NonNull TextView txtOkay,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardProceed = cardProceed;
    this.cardProgressBar = cardProgressBar;
    this.edtAmount = edtAmount;
    this.edtReason = edtReason;
    this.llPickup = llPickup;
    this.spnDepartment = spnDepartment;
    this.spnType = spnType;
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
  public static DialogBottomsheetAddcorporaterequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root that is neither attached nor sized by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomsheetAddcorporaterequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the ScrollView rather than the parent, which
    // bind needs; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_addcorporaterequest, parent, false);
    // A true flag requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomsheetAddcorporaterequestBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The id variable is reassigned before each search, so whichever lookup breaks out leaves
      // its own id behind for the message.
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

      id = R.id.edtAmount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edtReason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.llPickup;
      LinearLayout llPickup = ViewBindings.findChildViewById(rootView, id);
      if (llPickup == null) {
        break missingId;
      }

      id = R.id.spnDepartment;
      // The lookup is generic, so the assignment casts; a view of another class under this id
      // throws ClassCastException here.
      MaterialBetterSpinner spnDepartment = ViewBindings.findChildViewById(rootView, id);
      if (spnDepartment == null) {
        break missingId;
      }

      id = R.id.spnType;
      MaterialBetterSpinner spnType = ViewBindings.findChildViewById(rootView, id);
      if (spnType == null) {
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

      // Casting to ScrollView requires that the layout root really is one.
      return new DialogBottomsheetAddcorporaterequestBinding((ScrollView) rootView, cardProceed,
          cardProgressBar, edtAmount, edtReason, llPickup, spnDepartment, spnType, txtError,
          txtMessage, txtOkay, txtTitle);
    }
    // Example: if cardProceed, cardProgressBar and edtAmount are found but edtReason is not, id
    // holds R.id.edtReason and the message ends in ":id/edtReason"; spinners and text views after
    // it are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
