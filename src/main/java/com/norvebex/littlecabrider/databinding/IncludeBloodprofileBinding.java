/*
 * Gives typed access to the nineteen id'd views of the inflated include_bloodprofile layout, among
 * them four MaterialEditText fields, two RadioGroups, a MaterialBetterSpinner, a ScrollView, a
 * CardView and several LinearLayout rows and TextViews. A binding comes from inflate, which
 * inflates the layout and hands its root to bind, or from bind called directly on an inflated
 * view. bind finds each view under the root in declaration order and passes all nineteen to the
 * private constructor. The first id it cannot find stops the process with an exception naming that
 * id. Every reference is final, so a binding points at one view tree for its whole life.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public final class IncludeBloodprofileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardMyLocation;

  @NonNull
  public final TextView edtAge;

  @NonNull
  public final MaterialEditText edtEmail;

  @NonNull
  public final MaterialEditText edtFirstName;

  @NonNull
  public final MaterialEditText edtLastName;

  @NonNull
  public final MaterialEditText edtPhone;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llPickup;

  @NonNull
  public final LinearLayout llTerms;

  @NonNull
  public final RadioGroup radioGrpBlood;

  @NonNull
  public final RadioGroup radioGrpGender;

  @NonNull
  public final ScrollView scrollMain;

  @NonNull
  public final MaterialBetterSpinner spnModeOfContact;

  @NonNull
  public final TextView txtFooter;

  @NonNull
  public final TextView txtOkay;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtUserNumber;

  /**
   * Private, so instances only come from bind, which passes every view already checked non-null in
   * exactly this parameter order.
   */
  private IncludeBloodprofileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardMyLocation, @NonNull TextView edtAge, @NonNull MaterialEditText edtEmail,
      @NonNull MaterialEditText edtFirstName, @NonNull MaterialEditText edtLastName,
      @NonNull MaterialEditText edtPhone, @NonNull LinearLayout llAge,
      @NonNull LinearLayout llFooter, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llPickup, @NonNull LinearLayout llTerms,
      @NonNull RadioGroup radioGrpBlood, @NonNull RadioGroup radioGrpGender,
      @NonNull ScrollView scrollMain, @NonNull MaterialBetterSpinner spnModeOfContact,
      @NonNull TextView txtFooter, @NonNull TextView txtOkay, @NonNull TextView txtUserName,
      @NonNull TextView txtUserNumber) {
    this.rootView = rootView;
    this.cardMyLocation = cardMyLocation;
    this.edtAge = edtAge;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtPhone = edtPhone;
    this.llAge = llAge;
    this.llFooter = llFooter;
    this.llLocation = llLocation;
    this.llPickup = llPickup;
    this.llTerms = llTerms;
    this.radioGrpBlood = radioGrpBlood;
    this.radioGrpGender = radioGrpGender;
    this.scrollMain = scrollMain;
    this.spnModeOfContact = spnModeOfContact;
    this.txtFooter = txtFooter;
    this.txtOkay = txtOkay;
    this.txtUserName = txtUserName;
    this.txtUserNumber = txtUserNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBloodprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBloodprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, because with true it would return parent
    // instead of the layout root and bind would be given the wrong view.
    View root = inflater.inflate(R.layout.include_bloodprofile, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; that combination needs a non-null parent, since
      // addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBloodprofileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.cardMyLocation;
      // Lookups run in declaration order, so if both cardMyLocation and txtOkay were missing, the
      // message would name only cardMyLocation.
      CardView cardMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardMyLocation == null) {
        break missingId;
      }

      id = R.id.edtAge;
      // The generic lookup takes its type from the variable, so a view of another class under this
      // id throws ClassCastException instead of taking the missing-view path.
      TextView edtAge = ViewBindings.findChildViewById(rootView, id);
      if (edtAge == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      MaterialEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtFirstName;
      MaterialEditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edtLastName;
      MaterialEditText edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      MaterialEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.llAge;
      LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.llPickup;
      LinearLayout llPickup = ViewBindings.findChildViewById(rootView, id);
      if (llPickup == null) {
        break missingId;
      }

      id = R.id.llTerms;
      LinearLayout llTerms = ViewBindings.findChildViewById(rootView, id);
      if (llTerms == null) {
        break missingId;
      }

      id = R.id.radioGrpBlood;
      RadioGroup radioGrpBlood = ViewBindings.findChildViewById(rootView, id);
      if (radioGrpBlood == null) {
        break missingId;
      }

      id = R.id.radioGrpGender;
      RadioGroup radioGrpGender = ViewBindings.findChildViewById(rootView, id);
      if (radioGrpGender == null) {
        break missingId;
      }

      id = R.id.scrollMain;
      // Views nested inside the ScrollView are still found by the other lookups, because the
      // search reaches every descendant of the root.
      ScrollView scrollMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollMain == null) {
        break missingId;
      }

      id = R.id.spnModeOfContact;
      MaterialBetterSpinner spnModeOfContact = ViewBindings.findChildViewById(rootView, id);
      if (spnModeOfContact == null) {
        break missingId;
      }

      id = R.id.txtFooter;
      TextView txtFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter == null) {
        break missingId;
      }

      id = R.id.txtOkay;
      TextView txtOkay = ViewBindings.findChildViewById(rootView, id);
      if (txtOkay == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txtUserNumber;
      TextView txtUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtUserNumber == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null, so every @NonNull field of the
      // new binding is filled.
      return new IncludeBloodprofileBinding((ConstraintLayout) rootView, cardMyLocation, edtAge,
          edtEmail, edtFirstName, edtLastName, edtPhone, llAge, llFooter, llLocation, llPickup,
          llTerms, radioGrpBlood, radioGrpGender, scrollMain, spnModeOfContact, txtFooter, txtOkay,
          txtUserName, txtUserNumber);
    }
    // id still holds the lookup that failed; getResourceName turns it into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
