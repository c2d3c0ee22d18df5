/*
 * Exposes every view of the sign-up layout as a typed, non-null field under a RelativeLayout root.
 * The views cover name, email and referral inputs, gender radios, a wallet spinner, a terms
 * checkbox and a toolbar include. Both inflate overloads produce a View and hand it to bind. bind
 * walks a fixed list of ids, stops at the first one that is absent, and reports it by resource
 * name. Otherwise it passes every found view to the private constructor, so a binding only exists
 * once each field has been filled. Callers read the fields directly, and the toolbar's inner views
 * go through toolbarRegister.
 */
package com.norvebex.littlecabrider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvebex.littlecabrider.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as activityRegister.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a looked-up child: bind stores the cast root here, so it and rootView always refer to one
   * view.
   */
  @NonNull
  public final RelativeLayout activityRegister;

  @NonNull
  public final CardView cardLittleCoins;

  @NonNull
  public final CheckBox checkboxTerms;

  @NonNull
  public final EditText editTextEmail;

  /**
   * Typed as the library MaterialEditText, unlike the plain EditText fields for email and last
   * name. A view at this id of another type fails the cast in bind.
   */
  @NonNull
  public final MaterialEditText editTextFirstName;

  @NonNull
  public final EditText editTextLastName;

  @NonNull
  public final MaterialEditText editTextReferralCode;

  @NonNull
  public final ImageView imgLittleCoin;

  @NonNull
  public final LinearLayout layoutCompleteRegistration;

  /**
   * Each layout...Error field pairs by name with a textView...Error field, one pair per input:
   * email, first name, last name, referral code and terms. There are no lookups between them, so
   * any logic tying them together lives in the caller.
   */
  @NonNull
  public final LinearLayout layoutEmailError;

  @NonNull
  public final LinearLayout layoutFirstNameError;

  @NonNull
  public final LinearLayout layoutGmailSignUp;

  @NonNull
  public final LinearLayout layoutLastNameError;

  @NonNull
  public final LinearLayout layoutReferralCodeError;

  @NonNull
  public final LinearLayout layoutTermsConditionsError;

  @NonNull
  public final LinearLayout llLoadSpecificWallet;

  /**
   * Despite its prefix this field is a ScrollView, and bind casts the view at R.id.llScroll to
   * that type.
   */
  @NonNull
  public final ScrollView llScroll;

  @NonNull
  public final RadioButton radioButtonFemale;

  @NonNull
  public final RadioButton radioButtonMale;

  @NonNull
  public final RadioGroup radioGroupGender;

  /**
   * Typed as the library MaterialBetterSpinner, so the view at R.id.spnToWallet must be of that
   * class or bind throws ClassCastException.
   */
  @NonNull
  public final MaterialBetterSpinner spnToWallet;

  @NonNull
  public final TextView textViewDuma1;

  @NonNull
  public final TextView textViewEmailError;

  @NonNull
  public final TextView textViewFirstNameError;

  @NonNull
  public final TextView textViewLastNameError;

  @NonNull
  public final TextView textViewPhoneNumberMessages1;

  @NonNull
  public final TextView textViewReferralCodeError;

  @NonNull
  public final TextView textViewTermsConditions;

  @NonNull
  public final TextView textViewTermsConditionsError;

  @NonNull
  public final TextView textViewVerifyPhoneNext;

  /**
   * Holds a nested binding rather than a View; the toolbar's own child views are reached through
   * this object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarRegister;

  @NonNull
  public final TextView txtWalletError;

  @NonNull
  public final TextView txtWalletMessage;

  /**
   * Private, so instances come only from bind, which supplies every argument after checking it for
   * null.
   */
  private ActivitySignUpBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityRegister, @NonNull CardView cardLittleCoins,
      @NonNull CheckBox checkboxTerms, @NonNull EditText editTextEmail,
      @NonNull MaterialEditText editTextFirstName, @NonNull EditText editTextLastName,
      @NonNull MaterialEditText editTextReferralCode, @NonNull ImageView imgLittleCoin,
      @NonNull LinearLayout layoutCompleteRegistration, @NonNull LinearLayout layoutEmailError,
      @NonNull LinearLayout layoutFirstNameError, @NonNull LinearLayout layoutGmailSignUp,
      @NonNull LinearLayout layoutLastNameError, @NonNull LinearLayout layoutReferralCodeError,
      @NonNull LinearLayout layoutTermsConditionsError, @NonNull LinearLayout llLoadSpecificWallet,
      @NonNull ScrollView llScroll, @NonNull RadioButton radioButtonFemale,
      @NonNull RadioButton radioButtonMale, @NonNull RadioGroup radioGroupGender,
      @NonNull MaterialBetterSpinner spnToWallet, @NonNull TextView textViewDuma1,
      @NonNull TextView textViewEmailError, @NonNull TextView textViewFirstNameError,
      @NonNull TextView textViewLastNameError, @NonNull TextView textViewPhoneNumberMessages1,
      @NonNull TextView textViewReferralCodeError, @NonNull TextView textViewTermsConditions,
      @NonNull TextView textViewTermsConditionsError, @NonNull TextView textViewVerifyPhoneNext,
      @NonNull LayoutToolbarBinding toolbarRegister, @NonNull TextView txtWalletError,
      @NonNull TextView txtWalletMessage) {
    this.rootView = rootView;
    this.activityRegister = activityRegister;
    this.cardLittleCoins = cardLittleCoins;
    this.checkboxTerms = checkboxTerms;
    this.editTextEmail = editTextEmail;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.editTextReferralCode = editTextReferralCode;
    this.imgLittleCoin = imgLittleCoin;
    this.layoutCompleteRegistration = layoutCompleteRegistration;
    this.layoutEmailError = layoutEmailError;
    this.layoutFirstNameError = layoutFirstNameError;
    this.layoutGmailSignUp = layoutGmailSignUp;
    this.layoutLastNameError = layoutLastNameError;
    this.layoutReferralCodeError = layoutReferralCodeError;
    this.layoutTermsConditionsError = layoutTermsConditionsError;
    this.llLoadSpecificWallet = llLoadSpecificWallet;
    this.llScroll = llScroll;
    this.radioButtonFemale = radioButtonFemale;
    this.radioButtonMale = radioButtonMale;
    this.radioGroupGender = radioGroupGender;
    this.spnToWallet = spnToWallet;
    this.textViewDuma1 = textViewDuma1;
    this.textViewEmailError = textViewEmailError;
    this.textViewFirstNameError = textViewFirstNameError;
    this.textViewLastNameError = textViewLastNameError;
    this.textViewPhoneNumberMessages1 = textViewPhoneNumberMessages1;
    this.textViewReferralCodeError = textViewReferralCodeError;
    this.textViewTermsConditions = textViewTermsConditions;
    this.textViewTermsConditionsError = textViewTermsConditionsError;
    this.textViewVerifyPhoneNext = textViewVerifyPhoneNext;
    this.toolbarRegister = toolbarRegister;
    this.txtWalletError = txtWalletError;
    this.txtWalletMessage = txtWalletMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. Attaching is done
    // separately below, and a null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id before testing its result, so breaking out of this labelled block
    // leaves the id of the first missing view for the error path.
    missingId: {
      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout activityRegister = (RelativeLayout) rootView;

      // Lookups run in this fixed order, so when several views are absent only the earliest one is
      // reported. For example, if checkboxTerms and txtWalletMessage are both absent, the message
      // names checkboxTerms.
      id = R.id.cardLittleCoins;
      CardView cardLittleCoins = ViewBindings.findChildViewById(rootView, id);
      if (cardLittleCoins == null) {
        break missingId;
      }

      id = R.id.checkboxTerms;
      CheckBox checkboxTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTerms == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextFirstName;
      // The result type is inferred from the assignment, so a view with this id that is not a
      // MaterialEditText raises ClassCastException here rather than returning null.
      MaterialEditText editTextFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = R.id.editTextLastName;
      EditText editTextLastName = ViewBindings.findChildViewById(rootView, id);
      if (editTextLastName == null) {
        break missingId;
      }

      id = R.id.editTextReferralCode;
      MaterialEditText editTextReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextReferralCode == null) {
        break missingId;
      }

      id = R.id.imgLittleCoin;
      ImageView imgLittleCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgLittleCoin == null) {
        break missingId;
      }

      id = R.id.layoutCompleteRegistration;
      LinearLayout layoutCompleteRegistration = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompleteRegistration == null) {
        break missingId;
      }

      id = R.id.layoutEmailError;
      LinearLayout layoutEmailError = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailError == null) {
        break missingId;
      }

      id = R.id.layoutFirstNameError;
      LinearLayout layoutFirstNameError = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstNameError == null) {
        break missingId;
      }

      id = R.id.layoutGmailSignUp;
      LinearLayout layoutGmailSignUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutGmailSignUp == null) {
        break missingId;
      }

      id = R.id.layoutLastNameError;
      LinearLayout layoutLastNameError = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastNameError == null) {
        break missingId;
      }

      id = R.id.layoutReferralCodeError;
      LinearLayout layoutReferralCodeError = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferralCodeError == null) {
        break missingId;
      }

      id = R.id.layoutTermsConditionsError;
      LinearLayout layoutTermsConditionsError = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermsConditionsError == null) {
        break missingId;
      }

      id = R.id.llLoadSpecificWallet;
      LinearLayout llLoadSpecificWallet = ViewBindings.findChildViewById(rootView, id);
      if (llLoadSpecificWallet == null) {
        break missingId;
      }

      id = R.id.llScroll;
      ScrollView llScroll = ViewBindings.findChildViewById(rootView, id);
      if (llScroll == null) {
        break missingId;
      }

      id = R.id.radioButtonFemale;
      // Like every lookup here, the radio buttons are searched for from the root, so where they
      // sit inside radioGroupGender does not change how they are found.
      RadioButton radioButtonFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFemale == null) {
        break missingId;
      }

      id = R.id.radioButtonMale;
      RadioButton radioButtonMale = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMale == null) {
        break missingId;
      }

      id = R.id.radioGroupGender;
      RadioGroup radioGroupGender = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupGender == null) {
        break missingId;
      }

      id = R.id.spnToWallet;
      // A wrong widget type at this id surfaces as a ClassCastException here, not as the
      // missing-view exception.
      MaterialBetterSpinner spnToWallet = ViewBindings.findChildViewById(rootView, id);
      if (spnToWallet == null) {
        break missingId;
      }

      id = R.id.textViewDuma1;
      TextView textViewDuma1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuma1 == null) {
        break missingId;
      }

      id = R.id.textViewEmailError;
      TextView textViewEmailError = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmailError == null) {
        break missingId;
      }

      id = R.id.textViewFirstNameError;
      TextView textViewFirstNameError = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstNameError == null) {
        break missingId;
      }

      id = R.id.textViewLastNameError;
      TextView textViewLastNameError = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastNameError == null) {
        break missingId;
      }

      id = R.id.textViewPhoneNumberMessages1;
      TextView textViewPhoneNumberMessages1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumberMessages1 == null) {
        break missingId;
      }

      id = R.id.textViewReferralCodeError;
      TextView textViewReferralCodeError = ViewBindings.findChildViewById(rootView, id);
      if (textViewReferralCodeError == null) {
        break missingId;
      }

      id = R.id.textViewTermsConditions;
      TextView textViewTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (textViewTermsConditions == null) {
        break missingId;
      }

      id = R.id.textViewTermsConditionsError;
      TextView textViewTermsConditionsError = ViewBindings.findChildViewById(rootView, id);
      if (textViewTermsConditionsError == null) {
        break missingId;
      }

      id = R.id.textViewVerifyPhoneNext;
      TextView textViewVerifyPhoneNext = ViewBindings.findChildViewById(rootView, id);
      if (textViewVerifyPhoneNext == null) {
        break missingId;
      }

      id = R.id.toolbarRegister;
      // The include is fetched as a plain View because only its binding is kept. Its inner views
      // are resolved by the next call.
      View toolbarRegister = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRegister == null) {
        break missingId;
      }
      // LayoutToolbarBinding.bind can throw for views missing inside the included toolbar, before
      // the lookups that follow have run.
      LayoutToolbarBinding binding_toolbarRegister = LayoutToolbarBinding.bind(toolbarRegister);

      id = R.id.txtWalletError;
      TextView txtWalletError = ViewBindings.findChildViewById(rootView, id);
      if (txtWalletError == null) {
        break missingId;
      }

      id = R.id.txtWalletMessage;
      TextView txtWalletMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtWalletMessage == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Views of the same type,
      // such as the many TextViews, would swap silently if reordered.
      return new ActivitySignUpBinding((RelativeLayout) rootView, activityRegister,
          cardLittleCoins, checkboxTerms, editTextEmail, editTextFirstName, editTextLastName,
          editTextReferralCode, imgLittleCoin, layoutCompleteRegistration, layoutEmailError,
          layoutFirstNameError, layoutGmailSignUp, layoutLastNameError, layoutReferralCodeError,
          layoutTermsConditionsError, llLoadSpecificWallet, llScroll, radioButtonFemale,
          radioButtonMale, radioGroupGender, spnToWallet, textViewDuma1, textViewEmailError,
          textViewFirstNameError, textViewLastNameError, textViewPhoneNumberMessages1,
          textViewReferralCodeError, textViewTermsConditions, textViewTermsConditionsError,
          textViewVerifyPhoneNext, binding_toolbarRegister, txtWalletError, txtWalletMessage);
    }
    // The label and this local share the name missingId, but Java keeps labels and variables
    // apart. getResourceName yields a name like "package:id/checkboxTerms" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
