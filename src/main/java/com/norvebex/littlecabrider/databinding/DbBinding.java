/*
 * Wraps the view tree of R.layout.db_ in an object that holds typed, non-null references to its
 * two buttons, its text fields, two LinearLayouts and two plain views. Both inflate overloads
 * build the tree and pass it to bind. A caller can also pass an existing tree to bind directly.
 * bind looks up each required id in a fixed order and creates the object only when every one is
 * found; otherwise it throws a NullPointerException that names the missing resource. getRoot
 * returns the top RelativeLayout, which is also exposed as layoutCardPaymentDetails.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;

public final class DbBinding implements ViewBinding {
  @NonNull
  public final Button buttonCardSave;

  @NonNull
  public final Button buttonSkipStep;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Not found by id: bind assigns the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutCardPaymentDetails;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final EditText txtCardCVV;

  @NonNull
  public final EditText txtCardExpiryDate;

  @NonNull
  public final EditText txtCardFirstName;

  @NonNull
  public final EditText txtCardHolderCountry;

  @NonNull
  public final EditText txtCardHolderSecondName;

  @NonNull
  public final EditText txtCardNickName;

  @NonNull
  public final EditText txtCity;

  @NonNull
  public final EditText txtEmail;

  @NonNull
  public final EditText txtPhonenumber;

  @NonNull
  public final EditText txtPostalAddress;

  @NonNull
  public final EditText txtPostalCode;

  @NonNull
  public final EditText txtState;

  @NonNull
  public final EditText txtStreet;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, and bind has already checked every argument against
   * null.
   */
  private DbBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonCardSave,
      @NonNull Button buttonSkipStep, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutCardPaymentDetails, @NonNull LinearLayout main,
      @NonNull EditText txtCardCVV, @NonNull EditText txtCardExpiryDate,
      @NonNull EditText txtCardFirstName, @NonNull EditText txtCardHolderCountry,
      @NonNull EditText txtCardHolderSecondName, @NonNull EditText txtCardNickName,
      @NonNull EditText txtCity, @NonNull EditText txtEmail, @NonNull EditText txtPhonenumber,
      @NonNull EditText txtPostalAddress, @NonNull EditText txtPostalCode,
      @NonNull EditText txtState, @NonNull EditText txtStreet, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.buttonCardSave = buttonCardSave;
    this.buttonSkipStep = buttonSkipStep;
    this.layoutBottom = layoutBottom;
    this.layoutCardPaymentDetails = layoutCardPaymentDetails;
    this.main = main;
    this.txtCardCVV = txtCardCVV;
    this.txtCardExpiryDate = txtCardExpiryDate;
    this.txtCardFirstName = txtCardFirstName;
    this.txtCardHolderCountry = txtCardHolderCountry;
    this.txtCardHolderSecondName = txtCardHolderSecondName;
    this.txtCardNickName = txtCardNickName;
    this.txtCity = txtCity;
    this.txtEmail = txtEmail;
    this.txtPhonenumber = txtPhonenumber;
    this.txtPostalAddress = txtPostalAddress;
    this.txtPostalCode = txtPostalCode;
    this.txtState = txtState;
    this.txtStreet = txtStreet;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Top of the bound tree. It is set once in the constructor and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static DbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // the root detached. Attaching happens on the next line, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.db_, parent, false);
    // With attachToParent true the caller must supply a non-null parent, because addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is bound the same way whether or not it was attached, so the returned object's root
    // is the view just inflated.
    return bind(root);
  }

  @NonNull
  public static DbBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it identifies exactly the view
    // that was missing.
    int id;
    // Any lookup that returns null breaks out of this block. The return at its end runs only when
    // all lookups succeed, so the code after the block runs only on failure. Example: if
    // button_skip_step is absent, id equals R.id.button_skip_step at the break, the exception
    // names it, and no lookup after it is attempted.
    missingId: {
      id = R.id.button_card_save;
      Button buttonCardSave = ViewBindings.findChildViewById(rootView, R.id.button_card_save);
      if (buttonCardSave == null) {
        break missingId;
      }

      id = R.id.button_skip_step;
      Button buttonSkipStep = ViewBindings.findChildViewById(rootView, R.id.button_skip_step);
      if (buttonSkipStep == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, R.id.layoutBottom);
      if (layoutBottom == null) {
        break missingId;
      }

      // This uses the root itself instead of a lookup. The cast throws ClassCastException if the
      // root is not a RelativeLayout; that happens after the first three lookups succeed and
      // before main is searched.
      RelativeLayout layoutCardPaymentDetails = (RelativeLayout) rootView;

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, R.id.main);
      if (main == null) {
        break missingId;
      }

      id = R.id.txtCardCVV;
      EditText txtCardCVV = ViewBindings.findChildViewById(rootView, R.id.txtCardCVV);
      if (txtCardCVV == null) {
        break missingId;
      }

      id = R.id.txtCardExpiryDate;
      EditText txtCardExpiryDate = ViewBindings.findChildViewById(rootView, R.id.txtCardExpiryDate);
      if (txtCardExpiryDate == null) {
        break missingId;
      }

      id = R.id.txtCardFirstName;
      EditText txtCardFirstName = ViewBindings.findChildViewById(rootView, R.id.txtCardFirstName);
      if (txtCardFirstName == null) {
        break missingId;
      }

      id = R.id.txtCardHolderCountry;
      EditText txtCardHolderCountry = ViewBindings.findChildViewById(rootView, R.id.txtCardHolderCountry);
      if (txtCardHolderCountry == null) {
        break missingId;
      }

      id = R.id.txtCardHolderSecondName;
      EditText txtCardHolderSecondName = ViewBindings.findChildViewById(rootView, R.id.txtCardHolderSecondName);
      if (txtCardHolderSecondName == null) {
        break missingId;
      }

      id = R.id.txtCardNickName;
      EditText txtCardNickName = ViewBindings.findChildViewById(rootView, R.id.txtCardNickName);
      if (txtCardNickName == null) {
        break missingId;
      }

      id = R.id.txtCity;
      EditText txtCity = ViewBindings.findChildViewById(rootView, R.id.txtCity);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      EditText txtEmail = ViewBindings.findChildViewById(rootView, R.id.txtEmail);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtPhonenumber;
      EditText txtPhonenumber = ViewBindings.findChildViewById(rootView, R.id.txtPhonenumber);
      if (txtPhonenumber == null) {
        break missingId;
      }

      id = R.id.txtPostalAddress;
      EditText txtPostalAddress = ViewBindings.findChildViewById(rootView, R.id.txtPostalAddress);
      if (txtPostalAddress == null) {
        break missingId;
      }

      id = R.id.txtPostalCode;
      EditText txtPostalCode = ViewBindings.findChildViewById(rootView, R.id.txtPostalCode);
      if (txtPostalCode == null) {
        break missingId;
      }

      id = R.id.txtState;
      EditText txtState = ViewBindings.findChildViewById(rootView, R.id.txtState);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txtStreet;
      EditText txtStreet = ViewBindings.findChildViewById(rootView, R.id.txtStreet);
      if (txtStreet == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      // The same root, cast again, becomes rootView, so getRoot and layoutCardPaymentDetails refer
      // to one view.
      return new DbBinding((RelativeLayout) rootView, buttonCardSave, buttonSkipStep, layoutBottom,
          layoutCardPaymentDetails, main, txtCardCVV, txtCardExpiryDate, txtCardFirstName,
          txtCardHolderCountry, txtCardHolderSecondName, txtCardNickName, txtCity, txtEmail,
          txtPhonenumber, txtPostalAddress, txtPostalCode, txtState, txtStreet, view1, view2);
    }
    // getResourceName turns the id that failed into its full package:type/entry name for the
    // message. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned: any missing required view ends binding with this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
