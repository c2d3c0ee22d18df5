/*
 * Runs the rider sign-up screen. It fills in name and email from launch extras or a Google
 * account, asks the server whether the verified phone number already has a rider profile, and
 * otherwise collects the rider's details and registers a new rider. At creation it requests rider
 * details: a success reply may carry first-time wallet offers that become a radio list and a
 * spinner the user must choose from, while a failure reply carrying a stored profile logs the
 * rider straight in. An optional referral code, typed or taken from the Play install referrer,
 * must be validated before the action button's caption changes from verify to next. JSON calls go
 * through callServer and their replies are decrypted and then base64-decoded, while pipe-delimited
 * calls post an encrypted DATA field and are read with FindInArray.
 */
package com.norvebex.littlecabrider;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norvebex.littlecabrider.utils.AdapterRiderAccounts;
import com.norvebex.littlecabrider.utils.AppConstants;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.norvebex.littlecabrider.utils.PermissionsInitiator;
import com.norvebex.littlecabrider.utils.Utils;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for the submit layout, the terms link and the Google
 * button, and onClick tells them apart by view id.
 */
public class SUA extends AppCompatActivity implements View.OnClickListener {

    /**
     * Dropdown that offers the same wallets as the radio list built in getRiderDetails. Both write
     * the same selectedWallets fields, so the one used last decides which wallet is sent with
     * registration.
     */
    MaterialBetterSpinner spnToWallet;
    TextView txtInfo, txtWalletMessage, txtWalletError;
    CardView cardLittleCoins;
    ImageView imgLittleCoin;
    LinearLayout llLoadSpecificWallet;

    private ProgressDialog progressDialog;
    private PermissionsInitiator permissionsInitiator;
    private Utils utils;
    private AppPreferences preferenceHelper;
    SweetAlertDialog sweetLoadingDialog;
    private SweetAlertDialog sweetAlertDialog;
    private SweetAlertDialog googleProgressDialog;
    private CheckBox checkBoxTerms;
    private EditText email_address, last_name;
    private MaterialEditText edt_first_name, edtReferralCode;
    private RadioGroup radioGroup;
    private ScrollView llScroll;
    private TextView textViewVerifyPhoneNext, textViewEmailError, textViewReferralCodeError,
            textViewTermsConditions;
    private LinearLayout layoutFirstNameError, layoutLastNameError, layoutEmailError,
            layoutReferralCodeError, layoutTermsConditionsError, layoutGmailSignUp, layoutCreateAccount;
    /**
     * Flipped by every tap on the terms box instead of being read from the box's checked state.
     */
    private boolean checkedTerms;
    /**
     * Gender string sent with registration. It starts as Male and only the gender radio group's
     * listener changes it.
     */
    private String GENDER = "Male";
    /**
     * Request code that onActivityResult matches before it reads a Google sign-in result from the
     * returned intent.
     */
    private static final int RC_SIGN_IN = 2;

    /**
     * True from onResume until onStop or onDestroy. Snackbars receive it, and signWithGoogle
     * checks it before showing its progress dialog.
     */
    boolean isActivityShowing = true;

    /**
     * Holds a referral code only after the server accepted it with status 000, and both rejection
     * statuses reset it to empty. Registration sends this value, not the text currently in the
     * referral field.
     */
    private String VERIFIED_REFERRAL_CODE = "";

    /**
     * Button captions loaded in setData. onClick and the referral watcher compare the button's
     * current text against them, so the caption itself records whether the next tap validates or
     * submits.
     */
    String text_next = "";
    String text_verify = "";

    /**
     * Prefix for the log keys of the pipe-delimited rider lookup.
     */
    String tag = "theSUAclass";

    RadioGroup radioWallets = null;

    /**
     * Parallel lists filled from the FirstTimeOffers array, where index n in each list describes
     * the same wallet. Radio button tags and spinner positions use that index to read all four
     * lists.
     */
    ArrayList<String> arrWalletsIDs = new ArrayList<String>();
    ArrayList<String> arrWalletsNames = new ArrayList<String>();
    ArrayList<String> arrWalletsDisplay = new ArrayList<String>();
    ArrayList<Double> arrWalletsAmounts = new ArrayList<Double>();
    /**
     * The wallet the user picked. An empty ID means no pick yet, which onClick refuses while
     * offers exist; the amount starts at zero.
     */
    String selectedWalletsIDs = "";
    String selectedWalletsNames = "";
    Double selectedWalletsAmounts = 0D;

    Activity this_context;

    /**
     * Set true as soon as one offer row has been built.
     */
    boolean walletGiftAvailable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        // Helper call made before the form loads; its effect lies in AppUtils2.
        AppUtils2.removeAllShortcuts(getApplicationContext());

        // Keeps the soft keyboard hidden when the screen opens, even though the name fields can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        // Analytics event recording that the user reached the details-input page of registration.
        Bundle params2 = new Bundle();
        params2.putString("PAGE", "INPUT_USERDETAILS");
        AppUtils2.sendFirebaseEvent(this, "cohort_registration", params2);


        preferenceHelper = new AppPreferences(this);
        utils = new Utils(this);
        permissionsInitiator = new PermissionsInitiator(this, this);

        // Views must be bound first, because the toolbar, the listeners, the intent prefill and
        // the rider-details call all use the fields that getViews sets. getRiderDetails shows a
        // loading dialog and finishes asynchronously.
        getViews();
        initToolbar();
        setListeners();
        checkTrueCallerIntents();
        getRiderDetails();


        // Asynchronous: if a referral code arrives later, it is put into the form and validated
        // without user action.
        getInstallReferrer();

        setData();

        AppUtils2.log("testingserver", "https://rider.example/Rider/Rider.aspx");


    }

    /**
     * Styles the wallet spinner through the shared helper and caches the two button captions that
     * onClick and the referral watcher compare against.
     */
    private void setData() {

        ArrayList<MaterialBetterSpinner> arr_spinners = new ArrayList<>();
        arr_spinners.add(spnToWallet);

        AppUtils2.instantiateMaterialBetterSpinner(getApplicationContext(), arr_spinners);


        text_next = getResources().getString(R.string.next);
        text_verify = getResources().getString(R.string.verify_referral_code);

    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityShowing = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActivityShowing = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActivityShowing = false;
    }

    /**
     * Hides any loading dialog still on screen before creating a new one, so repeated calls leave
     * a single spinner visible; removeLoading hides whichever dialog is current.
     */
    public final void alertLoading(final String message) {
        if (sweetLoadingDialog != null) {
            if (sweetLoadingDialog.isShowing()) {
                sweetLoadingDialog.dismissWithAnimation();
            }
        }
        sweetLoadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        sweetLoadingDialog.setTitleText(message);
        sweetLoadingDialog.setContentText(null);
        sweetLoadingDialog.show();
    }

    /**
     * Does nothing when no loading dialog was ever created or the current one is already hidden.
     */
    public final void removeLoading() {
        if (sweetLoadingDialog != null) {
            if (sweetLoadingDialog.isShowing()) {
                sweetLoadingDialog.dismissWithAnimation();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutCompleteRegistration:
                // The caption decides the action. While a referral code is typed but not yet
                // accepted, the button shows the verify text and a tap validates the code instead
                // of submitting.
                if (textViewVerifyPhoneNext.getText().equals(text_verify)) {
                    validateReferral();
                } else if (textViewVerifyPhoneNext.getText().equals(text_next)) {
                    // An empty first name blocks submission and reveals its error row. The
                    // snackbar is anchored on the last-name field.
                    if (TextUtils.isEmpty(edt_first_name.getText().toString())) {
                        layoutFirstNameError.setVisibility(View.VISIBLE);
                        AppUtils2.snackbar(isActivityShowing, getApplicationContext(), last_name, "Please fill in the details above");

                    } else if (TextUtils.isEmpty(edt_first_name.getText().toString())) {
                        layoutFirstNameError.setVisibility(View.VISIBLE);
                        AppUtils2.snackbar(isActivityShowing, getApplicationContext(), last_name, "Please fill in your first name");
                    } else {

                        // When offers were loaded, a wallet must be chosen. For example, with two
                        // offers and no pick, the coin image flips, the wallet error appears and
                        // the method returns without contacting the server. With no offers the ID
                        // list stays empty and this check passes.
                        if (arrWalletsIDs.size() > 0 && selectedWalletsIDs.isEmpty()) {
                            AppUtils2.animation_flip(imgLittleCoin);
                            txtWalletError.setVisibility(View.VISIBLE);
                            AppUtils2.showToast(getApplicationContext(), "Kindly select a wallet above to receive the promo amount");
                            return;
                        }

                        // Email, last name, gender, accepted referral code and wallet choice are
                        // all read inside saveRiderDetails at this point.
                        saveRiderDetails();
                    }
                }
                break;

            // Opens the terms page through the shared link helper.
            case R.id.textViewTermsConditions:
                AppUtils2.openLink(SUA.this, "https://terms.example/tnc/");
                break;

            // Starts the Google route that can prefill name and email.
            case R.id.layoutGmailSignUp:
                signWithGoogle();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the Google request code is handled. A cancelled sign-in
        // leaves the form and googleProgressDialog unchanged.
        if (requestCode == RC_SIGN_IN && resultCode == RESULT_OK) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            getSignInResult(result);
        }
    }

    /**
     * Binds every widget field used elsewhere in the activity.
     */
    private void getViews() {

        txtWalletError = findViewById(R.id.txtWalletError);
        cardLittleCoins = findViewById(R.id.cardLittleCoins);
        imgLittleCoin = findViewById(R.id.imgLittleCoin);
        txtWalletMessage = findViewById(R.id.txtWalletMessage);
        llLoadSpecificWallet = findViewById(R.id.llLoadSpecificWallet);

        spnToWallet = findViewById(R.id.spnToWallet);

        txtInfo = findViewById(R.id.txtInfo);

        radioGroup = findViewById(R.id.radioGroupGender);
        edt_first_name = findViewById(R.id.editTextFirstName);
        llScroll = findViewById(R.id.llScroll);
        last_name = findViewById(R.id.editTextLastName);
        email_address = findViewById(R.id.editTextEmail);
        edtReferralCode = findViewById(R.id.editTextReferralCode);
        layoutGmailSignUp = findViewById(R.id.layoutGmailSignUp);
        layoutCreateAccount = findViewById(R.id.layoutCompleteRegistration);
        // The caption view is looked up inside the registration button layout, because onClick
        // decides its action from this view's text.
        textViewVerifyPhoneNext = layoutCreateAccount.findViewById(R.id.textViewVerifyPhoneNext);
        layoutFirstNameError = findViewById(R.id.layoutFirstNameError);
        layoutLastNameError = findViewById(R.id.layoutLastNameError);
        layoutEmailError = findViewById(R.id.layoutEmailError);
        layoutReferralCodeError = findViewById(R.id.layoutReferralCodeError);
        layoutTermsConditionsError = findViewById(R.id.layoutTermsConditionsError);
        textViewEmailError = findViewById(R.id.textViewEmailError);
        checkBoxTerms = findViewById(R.id.checkboxTerms);
        textViewTermsConditions = findViewById(R.id.textViewTermsConditions);
    }

    /**
     * Copies the Google account's given name, family name and email into the form, writing an
     * empty string for any value that is null or empty. It then hides the Google button, replaces
     * the info text and saves the profile photo when the account has one.
     */
    private void getSignInResult(GoogleSignInResult result) {
        try {
            if (result.isSuccess()) {
                final GoogleSignInAccount acct = result.getSignInAccount();
                if (acct.getGivenName() == null || acct.getGivenName().isEmpty()) {
                    edt_first_name.setText("");
                } else {
                    edt_first_name.setText(acct.getGivenName());
                }

                if (acct.getFamilyName() == null || acct.getFamilyName().isEmpty()) {
                    last_name.setText("");
                } else {
                    last_name.setText(acct.getFamilyName());
                }

                if (acct.getEmail() == null || acct.getEmail().isEmpty()) {
                    email_address.setText("");
                } else {
                    email_address.setText(acct.getEmail());
                }

                layoutGmailSignUp.setVisibility(View.GONE);

                txtInfo.setText("Your Details from Google have been received\nPlease complete registration below");
                if (acct.getPhotoUrl() != null) {
                    // The bitmap arrives later through the Glide target. Only then are the encoded
                    // photo and the photo URL written to preferences, so a form submitted earlier
                    // is saved without them.
                    Glide.with(getApplicationContext()).asBitmap().load(acct.getPhotoUrl()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            preferenceHelper.putEncodedPhoto(utils.encodePhoto(resource));
                            preferenceHelper.putPhotoUrl(acct.getPhotoUrl());
                        }
                    });
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs whether or not reading the account succeeded, so the Google progress dialog closes
        // after every handled result.
        googleProgressDialog.dismiss();
    }

    private void setListeners() {
        textViewTermsConditions.setOnClickListener(this);
        layoutGmailSignUp.setOnClickListener(this);
        layoutCreateAccount.setOnClickListener(this);
        // The terms caption is built as HTML so that the terms-and-conditions phrase shows
        // underlined after the acceptance sentence.
        textViewTermsConditions.setText(Html.fromHtml(getString(R.string.accept_terms_by_tapping_next) + " <u>" + getString(R.string.termandconditions) + "</u>"));
        try {
            // scroll smoothly down to the bottom of the form
            llScroll.post(new Runnable() {
                @Override
                public void run() {
                    // Posted so that it runs after layout, when child heights are known. The
                    // target is the last child's bottom plus the bottom padding, minus the visible
                    // bottom edge. For example, a child bottom of 1800, padding 0, scrollY 0 and
                    // height 1000 animate scrollY to 800 over 2000 ms.
                    ObjectAnimator animator = ObjectAnimator.ofInt(llScroll, "scrollY", llScroll.getChildAt(llScroll.getChildCount() - 1).getBottom() + llScroll.getPaddingBottom() - (llScroll.getScrollY() + llScroll.getHeight()));
                    animator.setDuration(2000);
                    animator.start();
                }
            });
        } catch (Exception ex) {

        }

        // Keeps the caption in step with the referral field. Any non-empty text turns next into
        // verify, so even editing an already accepted code requires validating again, and clearing
        // the field turns verify back into next.
        edtReferralCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    if (textViewVerifyPhoneNext.getText().equals(text_next)) {
                        textViewVerifyPhoneNext.setText(text_verify);
                    }
                } else if (s.length() == 0) {
                    if (textViewVerifyPhoneNext.getText().equals(text_verify)) {
                        textViewVerifyPhoneNext.setText(text_next);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The first keystroke in the first-name field hides its error row, so the error disappears
        // as soon as the user starts correcting it.
        edt_first_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (layoutFirstNameError.getVisibility() == View.VISIBLE) {
                    layoutFirstNameError.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same behaviour for the last-name error row.
        last_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (layoutLastNameError.getVisibility() == View.VISIBLE) {
                    layoutLastNameError.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Same behaviour for the email error row.
        email_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (layoutEmailError.getVisibility() == View.VISIBLE) {
                    layoutEmailError.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // checkedTerms flips on every tap, and a tap that makes it true also hides the terms error
        // row if it is showing.
        checkBoxTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedTerms) {
                    checkedTerms = false;
                } else {
                    if (layoutTermsConditionsError.getVisibility() == View.VISIBLE) {
                        layoutTermsConditionsError.setVisibility(View.GONE);
                    }
                    checkedTerms = true;
                }
            }
        });

        // Maps the selected radio button to the gender string sent at registration. Any other id
        // leaves GENDER unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonFemale:
                        GENDER = "Female";
                        break;
                    case R.id.radioButtonMale:
                        GENDER = "Male";
                        break;
                }
            }
        });

        // Enter in the first-name field moves focus straight to email and consumes the key event,
        // so no newline or default focus move happens.
        edt_first_name.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    edt_first_name.clearFocus();
                    email_address.requestFocus();
                    return true;
                }
                return false;
            }
        });

    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbarRegister);
        toolbar.setTitle("Sign up");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_white_24dp));
        // The back arrow opens StartingActivity and finishes this screen, so the sign-up form does
        // not stay on the back stack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SUA.this, StartingActivity.class);
                startActivity(intent);
                finish();
            }
        });
        setSupportActionBar(toolbar);
    }

    /**
     * Builds a new spinner dialog on every call and keeps only the latest one in the field, which
     * is the one dismissProgressDialog hides.
     */
    private void showProgressDialog(String message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Clears the name and email fields after a successful registration, before the activity
     * finishes.
     */
    private void resetDetails() {
        edt_first_name.setText("");
        last_name.setText("");
        email_address.setText("");
    }

    /**
     * Prefills the form from launch extras. A missing extra becomes an empty string, so all three
     * fields are always set, possibly to empty. The locals shadow the view fields of the same
     * names, which is why those views are reached through this.
     */
    private void checkTrueCallerIntents() {
        Intent intent = getIntent();
        String first_name = intent.getStringExtra("first_name");
        String last_name = intent.getStringExtra("last_name");
        String email_address = intent.getStringExtra("email_address");
        String image_url = intent.getStringExtra("image_url");

        if (first_name == null) {
            first_name = "";
        }
        if (last_name == null) {
            last_name = "";
        }
        if (email_address == null) {
            email_address = "";
        }

        if (image_url == null) {
            image_url = "";
        }

        edt_first_name.setText(first_name);
        this.last_name.setText(last_name);
        this.email_address.setText(email_address);
        if (!image_url.isEmpty()) {
            // Only the encoded photo is stored here; unlike the Google route, no photo URL is
            // saved.
            Glide.with(getApplicationContext()).asBitmap().load(image_url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    preferenceHelper.putEncodedPhoto(utils.encodePhoto(resource));
                }
            });
        }
    }

    /**
     * Shows a titled alert of the given SweetAlertDialog type and keeps a reference to it in
     * sweetAlertDialog.
     */
    private void showSweetDialog(String title, String message, int dialog_type) {

        sweetAlertDialog = new SweetAlertDialog(this, dialog_type);
        sweetAlertDialog.setTitleText(title);
        sweetAlertDialog.setContentText(message);
        sweetAlertDialog.show();
    }

    /**
     * Hides the alert kept by showSweetDialog, if it is showing.
     */
    private void dismissSweetDialog() {
        if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
            sweetAlertDialog.dismiss();
        }
    }

    /**
     * Checks the typed referral code with the server. The code and the verified phone number are
     * sent in the pipe-delimited key/value format, encrypted into the DATA form field, and the
     * reply status updates the caption and VERIFIED_REFERRAL_CODE.
     */
    private void validateReferral() {
        showProgressDialog("Validating Referral: " + edtReferralCode.getText().toString());
        StringBuilder stringBuilder_referral = new StringBuilder();

        // Each request gets a fresh random id in its UNIQUEID value.
        String uniqueid = UUID.randomUUID().toString();


        // Every key is followed by a pipe, its value and another pipe, for example
        // FORMID|VALIDATEREFERALCODE|UNIQUEID|id|. The reply uses the same pairing, and the loop
        // below splits it that way.
        stringBuilder_referral.append("FORMID|VALIDATEREFERALCODE|");
        stringBuilder_referral.append("UNIQUEID|" + uniqueid + "|");
        stringBuilder_referral.append("MOBILENUMBER|" + preferenceHelper.getVerifiedPhoneNumber() + "|");
        stringBuilder_referral.append("REFERRALCODE|" + edtReferralCode.getText().toString() + "|");
        stringBuilder_referral.append("DEVICETYPE|ANDROID|");

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The reply is decrypted with daes before any parsing.
                String dat = AppPreferences.daes(s);
                AppUtils2.log("validatereferral-response", "" + dat);
                String[] fields = dat.split("|");
                String[] items = new String[fields.length / 2];
                String[] values = new String[fields.length / 2];

                try {
                    int p1, p2;
                    // Walks the reply pair by pair: text before the first pipe becomes a key and
                    // text up to the next pipe becomes its value. For example,
                    // STATUS|000|MESSAGE|ok gives items STATUS and MESSAGE with values 000 and ok.
                    // A final value without a trailing pipe ends the loop; a key with no following
                    // pipe throws, is caught, and the pairs read so far are kept.
                    for (int i = 0; dat.length() > 0; ++i) {
                        p1 = dat.indexOf((char) 124);
                        items[i] = dat.substring(0, p1);
                        dat = dat.substring(p1 + 1);
                        p2 = dat.indexOf((char) 124);

                        if (p2 < 0) {
                            values[i] = dat;
                            dat = "";
                        } else {
                            values[i] = dat.substring(0, p2);
                            dat = dat.substring(p2 + 1);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // A missing key comes back from FindInArray as an empty string, so an unreadable
                // reply matches none of the status branches below.
                final String STATUS = FindInArray(items, values, "STATUS");
                final String MESSAGE = FindInArray(items, values, "MESSAGE");
                // Status 000 accepts the code. The server's message is shown if it is longer than
                // one character, otherwise a default text is shown; the code is remembered and the
                // caption is set to next, so the following tap submits.
                if (STATUS.equals("000")) {
                    dismissProgressDialog();
                    if (MESSAGE.length() > 1) {
                        showSweetDialog("Success!", MESSAGE, SweetAlertDialog.SUCCESS_TYPE);
                        VERIFIED_REFERRAL_CODE = edtReferralCode.getText().toString();
                        textViewVerifyPhoneNext.setText(text_next);
                    } else {
                        showSweetDialog("Success!", "Referral code is valid.", SweetAlertDialog.SUCCESS_TYPE);
                        VERIFIED_REFERRAL_CODE = edtReferralCode.getText().toString();
                        textViewVerifyPhoneNext.setText(text_next);
                    }
                } else if (STATUS.equals("091")) {
                    dismissProgressDialog();
                    edtReferralCode.setText("");
                    if (MESSAGE.length() > 1) {
                        showSweetDialog("Error!", MESSAGE + "\nReferral code is optional you can leave it blank and proceed with Registration", SweetAlertDialog.ERROR_TYPE);
                        VERIFIED_REFERRAL_CODE = "";

                    } else {
                        showSweetDialog("Error!", "Invalid referral code.\nReferral code is optional you can leave it blank and proceed with Registration", SweetAlertDialog.ERROR_TYPE);
                        VERIFIED_REFERRAL_CODE = "";

                    }
                } else if (STATUS.equals("092")) {
                    dismissProgressDialog();
                    if (MESSAGE.length() > 1) {
                        showSweetDialog("Error!", MESSAGE + "\nThis is optional you can leave it blank and proceed with Registration", SweetAlertDialog.ERROR_TYPE);
                        VERIFIED_REFERRAL_CODE = "";

                    } else {
                        showSweetDialog("Error!", "Invalid referral code.\nThis is optional you can leave it blank and proceed with Registration", SweetAlertDialog.ERROR_TYPE);
                        VERIFIED_REFERRAL_CODE = "";
                    }


                }
            }
        }, new Response.ErrorListener() {
            // A network failure only hides the progress dialog; the caption and any accepted code
            // stay as they were.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dismissProgressDialog();
            }
        }) {
            // Volley calls getParams when it builds the request body, so the builder's contents
            // are encrypted at dispatch time.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                AppUtils2.log("validatereferral-call", "" + stringBuilder_referral.toString());
                params.put("DATA", AppPreferences.eaes(stringBuilder_referral.toString()));
                return params;
            }
        };
        // Queued directly, without the network check and retry policy that callServer applies.
        RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Registers a rider through the pipe-delimited REGISTER form, built from the form fields plus
     * the stored phone, device and country values. It posts the form encrypted as DATA and, on
     * status 000, saves the typed details, sets the login flag and opens the main screen.
     */
    private void CreateAccount() {
        this_context = SUA.this;
        showProgressDialog("Almost there...");
        final StringBuilder stringBuilderRegistration = new StringBuilder();
        final String uniqueid = UUID.randomUUID().toString();

        // The full name joins first and last name with one space, so first name A with an empty
        // last name gives "A ".
        String full_name = edt_first_name.getText().toString() + " " + last_name.getText().toString();

        // In this builder each pipe comes before its key, so pieces are appended as |KEY|value.
        // The PICTURE value is left empty because the next piece starts with its own pipe.
        stringBuilderRegistration.append("FORMID|REGISTER");
        stringBuilderRegistration.append("|FULLNAME|" + full_name);
        stringBuilderRegistration.append("|UNIQUEID|" + uniqueid);
        stringBuilderRegistration.append("|EMAIL|" + email_address.getText().toString());
        stringBuilderRegistration.append("|GENDER|" + GENDER);
        stringBuilderRegistration.append("|ACCEPTTERMS|1|PICTURE|");

        AppUtils2.log("py-profilelength", "" + preferenceHelper.getEncodedPhoto());

        stringBuilderRegistration.append("|MOBILENUMBER|" + preferenceHelper.getVerifiedPhoneNumber());
        stringBuilderRegistration.append("|VERIFIED|1");
        stringBuilderRegistration.append("|REFERRALCODE|" + VERIFIED_REFERRAL_CODE);

        stringBuilderRegistration.append("|CODEBASE|android");

        stringBuilderRegistration.append("|PASSWORD|" + preferenceHelper.getVerifiedPhoneNumber());

        stringBuilderRegistration.append("|DEVICETOKEN|5.272768893042782E15|DEVICETYPE|android");
        stringBuilderRegistration.append("|DEVICENAME|" + preferenceHelper.getDeviceName() + "|");
        stringBuilderRegistration.append("DEVICEANDROIDVERSION|" + preferenceHelper.getDeviceAndroidVersion());

        stringBuilderRegistration.append("|IMEI|" + preferenceHelper.getDeviceImei());

        stringBuilderRegistration.append("|COUNTRY|" + preferenceHelper.getCountry());
        stringBuilderRegistration.append("|COUNTRYCODE|" + preferenceHelper.getCountryCode());

        // If reading the SMS provider fails, the SMSPROVIDER pair is left out and the request is
        // still sent.
        try {
            stringBuilderRegistration.append("|SMSPROVIDER|" + preferenceHelper.getRegisterSMSProvider() + "|");
        } catch (Exception ex) {
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {

                        // The reply is decrypted and split into key and value arrays with the same
                        // pair-by-pair loop as validateReferral.
                        String dat = AppPreferences.daes(s);
                        AppUtils2.log("py-response", "" + dat);
                        String[] fields = dat.split("|");
                        String[] items = new String[fields.length / 2];
                        String[] values = new String[fields.length / 2];

                        try {
                            int p1, p2;
                            for (int i = 0; dat.length() > 0; ++i) {
                                p1 = dat.indexOf((char) 124);
                                items[i] = dat.substring(0, p1);
                                dat = dat.substring(p1 + 1);
                                p2 = dat.indexOf((char) 124);

                                if (p2 < 0) {
                                    values[i] = dat;
                                    dat = "";
                                } else {
                                    values[i] = dat.substring(0, p2);
                                    dat = dat.substring(p2 + 1);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        final String STATUS = FindInArray(items, values, "STATUS");
                        final String MESSAGE = FindInArray(items, values, "MESSAGE");
                        // On 000 two analytics events are sent, the typed names and email are
                        // saved, the rider is marked logged in, the form is cleared, and the main
                        // screen chosen by AppUtils2 is opened with the showNewHomePage extra.
                        if (STATUS.equals("000")) {

                            // add-on for google analytics..
                            Bundle params2 = new Bundle();
                            params2.putString("PAGE", "REGISTERED-SUCCESS");
                            AppUtils2.sendFirebaseEvent(this_context, "cohort_registration", params2);

                            Bundle params = new Bundle();
                            params.putString("PAGE", "REGISTER");
                            AppUtils2.sendFirebaseEvent(this_context, "CompleteAppReg", params);

                            preferenceHelper.putFirstName(edt_first_name.getText().toString());
                            preferenceHelper.putLastName(last_name.getText().toString());
                            preferenceHelper.putEmailAddress(email_address.getText().toString());
                            preferenceHelper.putIsLoggedIn(true);

                            resetDetails();
                            dismissProgressDialog();

                            // Completed-registration event for the Facebook SDK. Any failure here
                            // is ignored, so navigation still happens.
                            try {
                                Bundle parameters = new Bundle();

                                AppEventsLogger logger = AppEventsLogger.newLogger(this_context);
                                parameters.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, "APP");
                                logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, parameters);

                            } catch (Exception ex) {
                            }

                            Intent i = new Intent(SUA.this, AppUtils2.chooseMainScreen(SUA.this));
                            i.putExtra("showNewHomePage", true);
                            startActivity(i);
                            finish();

                        } else if (STATUS.equals("091")) {
                            AppUtils2.snackbar(isActivityShowing, getApplicationContext(), last_name, MESSAGE);
                        }
                    }
                }, new Response.ErrorListener() {
            // A network failure is logged and the progress dialog hidden.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                AppUtils2.log("py-error", "" + volleyError.getMessage());
                dismissProgressDialog();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("DATA", AppPreferences.eaes(stringBuilderRegistration.toString()));
                AppUtils2.log("py-call", "" + stringBuilderRegistration.toString());
                return params;
            }
        };
        RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Looks up the rider by verified phone number using the pipe-delimited format. On 000 it saves
     * the returned name, email and image URL, marks the rider logged in and opens the main screen;
     * 091 only hides the loading dialog.
     */
    private void GetRiderDetails() {

        alertLoading("Please wait..");
        final StringBuilder stringBuilder_login = new StringBuilder();

        String uniqueid = UUID.randomUUID().toString();

        stringBuilder_login.append("FORMID|GETRIDERDETAILS|");
        stringBuilder_login.append("UNIQUEID|" + uniqueid + "|");
        stringBuilder_login.append("MOBILENUMBER|" + preferenceHelper.getVerifiedPhoneNumber() + "|");
        stringBuilder_login.append("PIN|PIN_PLACEHOLDER|DEVICETYPE|android|DEVICETOKEN||");
        stringBuilder_login.append("DEVICENAME|" + preferenceHelper.getDeviceName() + "|");
        stringBuilder_login.append("DEVICEANDROIDVERSION|" + preferenceHelper.getDeviceAndroidVersion() + "|");

        stringBuilder_login.append("LOGINBY|" + "manual_login" + "|");

        stringBuilder_login.append("ACCEPTTERMS|1|");

        stringBuilder_login.append("COUNTRY|" + preferenceHelper.getCountry() + "|");
        stringBuilder_login.append("COUNTRYCODE|" + preferenceHelper.getCountryCode() + "|");


        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

                String dat = AppPreferences.daes(s);
                AppUtils2.log(tag + "-response", "" + dat);
                String[] fields = dat.split("|");
                String[] items = new String[fields.length / 2];
                String[] values = new String[fields.length / 2];


                try {
                    int p1, p2;
                    for (int i = 0; dat.length() > 0; ++i) {
                        p1 = dat.indexOf((char) 124);
                        items[i] = dat.substring(0, p1);
                        dat = dat.substring(p1 + 1);
                        p2 = dat.indexOf((char) 124);

                        if (p2 < 0) {
                            values[i] = dat;
                            dat = "";
                        } else {
                            values[i] = dat.substring(0, p2);
                            dat = dat.substring(p2 + 1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                final String STATUS = FindInArray(items, values, "STATUS");
                final String FIRST_NAME = FindInArray(items, values, "FIRSTNAME");
                final String EMAIL_ID = FindInArray(items, values, "EMAILID");
                final String IMAGE_URL = FindInArray(items, values, "IMAGEURL");

                if (STATUS.equals("000")) {

                    try {
                        String[] details = new String[]{FIRST_NAME};
                        String[] details_2 = new String[]{EMAIL_ID};
                        String[] details_3 = new String[]{IMAGE_URL};

                        preferenceHelper.putisHelpViewed(true);

                        // A name with a space is split on single spaces and only the first two
                        // parts are kept. For example, "A B C" stores first name A and last name
                        // B, while "A " splits to one part, the index-one read throws, and the
                        // last name becomes empty.
                        if (details[0].contains(" ")) {
                            String[] nameParts = details[0].split(" ");
                            if (nameParts[0] != null) {
                                preferenceHelper.putFirstName(nameParts[0]);
                            } else preferenceHelper.putFirstName("");

                            try {
                                if (nameParts[1] != null) {
                                    preferenceHelper.putLastName(nameParts[1]);
                                } else preferenceHelper.putLastName("");
                            } catch (Exception ex) {
                                preferenceHelper.putLastName("");
                            }
                            preferenceHelper.putEmailAddress(details_2[0]);
                            // The image URL is stored both as a Uri and as a plain string.
                            preferenceHelper.putPhotoUrl(Uri.parse(details_3[0]));
                            preferenceHelper.putprofileimage_url(details_3[0]);
                            preferenceHelper.putIsLoggedIn(true);

                        } else {
                            preferenceHelper.putFirstName(details[0]);
                            preferenceHelper.putLastName("");
                            preferenceHelper.putEmailAddress(details_2[0]);
                            preferenceHelper.putPhotoUrl(Uri.parse(details_3[0]));
                            preferenceHelper.putprofileimage_url(details_3[0]);
                            preferenceHelper.putIsLoggedIn(true);
                        }
                        // The loading dialog is hidden only after the profile is saved, just
                        // before this screen is replaced.
                        removeLoading();
                        final Intent intent = new Intent(SUA.this, AppUtils2.chooseMainScreen(SUA.this));
                        startActivity(intent);
                        finish();
                    } catch (Exception ex) {
                    }
                } else if (STATUS.equals("091")) {
                    // Status 091 leaves the rider on the sign-up form.
                    removeLoading();
                }
            }
        }, new Response.ErrorListener() {
            // A network failure hides both kinds of loading dialog and logs the message.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                removeLoading();
                dismissProgressDialog();
                AppUtils2.log(tag + "-error", "" + volleyError.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                AppUtils2.log(tag + "-call", "" + stringBuilder_login.toString());
                params.put("DATA", AppPreferences.eaes(stringBuilder_login.toString()));
                return params;
            }
        };
        RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
    }

    private void initiateGoogleSignIn() {
    }

    /**
     * Starts Google sign-in and creates its progress dialog once. Later taps restart sign-in and
     * then return early because the dialog already exists. The dialog is shown only while the
     * activity is visible, and getSignInResult dismisses it.
     */
    private void signWithGoogle() {
        try {
            initiateGoogleSignIn();
            signIn();
            if (googleProgressDialog != null) {
                return;
            }
            googleProgressDialog = new SweetAlertDialog(SUA.this, SweetAlertDialog.PROGRESS_TYPE);
            googleProgressDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.colorPrimary));
            googleProgressDialog.setTitleText("Please wait...");
            googleProgressDialog.setCancelable(true);
            if (!isActivityShowing) {
                return;
            }
            googleProgressDialog.show();
        } catch (Exception ex) {
            AppUtils2.snackbar(isActivityShowing, getApplicationContext(), edtReferralCode, "We encountered a problem. Please add your details");
        }
    }

    private void signIn() {
    }

    /**
     * Shows a full-screen dialog that cannot be cancelled, listing one account built from the
     * given values. Cancel only closes it; Continue saves the name split as in GetRiderDetails,
     * marks the rider logged in and opens the ride screen from AppUtils2.
     */
    private void ShowExistingRiderDetails(final String phone_number, String details, String details_2) {
        final Dialog dialogAccounts = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialogAccounts.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.littleWhite)));
        dialogAccounts.setCancelable(false);
        View innerView = getLayoutInflater().inflate(R.layout.layout_rider_details, null);
        dialogAccounts.setTitle("Ride as");
        final ListView accountsListView = innerView.findViewById(R.id.listViewAvailableAccounts);
        TextView textViewCancel = innerView.findViewById(R.id.textViewCancel);
        TextView textViewContinue = innerView.findViewById(R.id.textViewContinue);
        // Wrapped in final one-element arrays that the adapter and the Continue listener below
        // both read.
        final String[] details2 = {details};
        final String[] details3 = {phone_number};
        final String[] details4 = {details_2};
        AdapterRiderAccounts adapter = new AdapterRiderAccounts(this, details2, details4, details3);
        accountsListView.setAdapter(adapter);
        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogAccounts.dismiss();
            }
        });

        textViewContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferenceHelper.putisHelpViewed(true);
                // A name with a space is split and the first two parts are stored, so "A B C"
                // gives A and B. A single part makes the index-one read throw, and the catch
                // stores an empty last name.
                if (details2[0].contains(" ")) {
                    String[] nameParts = details2[0].split(" ");
                    if (nameParts[0] != null) {
                        preferenceHelper.putFirstName(nameParts[0]);
                    } else {
                        preferenceHelper.putFirstName("");
                    }

                    try {
                        if (nameParts[1] != null) {
                            preferenceHelper.putLastName(nameParts[1]);
                        } else {
                            preferenceHelper.putLastName("");
                        }
                    } catch (Exception ex) {
                        preferenceHelper.putLastName("");
                    }

                    preferenceHelper.putEmailAddress(details3[0]);
                    preferenceHelper.putPhotoUrl(Uri.parse(details4[0]));
                    preferenceHelper.putprofileimage_url(details4[0]);
                    preferenceHelper.putIsLoggedIn(true);
                } else {
                    preferenceHelper.putFirstName(details2[0]);
                    preferenceHelper.putLastName("");
                    preferenceHelper.putEmailAddress(details3[0]);
                    preferenceHelper.putPhotoUrl(Uri.parse(details4[0]));
                    preferenceHelper.putprofileimage_url(details4[0]);
                    preferenceHelper.putIsLoggedIn(true);
                }
                final Intent intent = AppUtils2.getRideScreenIntent(SUA.this);
                startActivity(intent);
                finish();
            }
        });
        dialogAccounts.setContentView(innerView);
        dialogAccounts.setCancelable(false);
        dialogAccounts.show();
    }

    //this is the primary method that is used to fetch a value for a key from the two string arrays...
    //the keys array, the items array and the key whose value it wants to find....
    public static String FindInArray(String[] key, String[] item, String search) {
        /* fetches and returns the item with the name specified in *search.... if not found, returns an empty string */
        String Searched;
        if (search == "") return "";
        // The search key is upper-cased, so callers may pass any case, but stored keys are
        // compared exactly. For example, "status" finds a STATUS key, but a reply key written as
        // Status would never be found.
        Searched = search.toUpperCase();
        // Linear scan that returns the first match. Unfilled array slots are null, and the
        // exception from comparing them is swallowed so the scan moves on.
        for (int i = 0; i < key.length; i++)
            try {
                if (key[i].equals(Searched)) return item[i];
            } catch (Exception ex) {
            }
        // No match gives an empty string rather than null, so callers can call equals and length
        // on the result directly.
        return "";
    }

    /**
     * Handles one referrer parameter. It acts only when the text has an equals sign and mentions
     * referral_code, and takes the part after the first equals sign as the code, so
     * referral_code=ABC gives ABC.
     */
    private void processReferralCode(String referrer) {
        if (AppUtils2.nullCheck(referrer, "").isEmpty() || !referrer.contains("=") || !referrer.contains("referral_code")) {
            return;
        }

        String referral_code = referrer.split("=")[1];
        String referral_code_decoded = referral_code;
        try {
            // The code is passed through daes_local first. A non-empty result replaces it, while
            // an empty result or an exception keeps the raw text.
            referral_code_decoded = AppPreferences.daes_local(referral_code);


            if (!AppUtils2.nullCheck(referral_code_decoded, "").isEmpty()) {
                referral_code = referral_code_decoded;
            }
        } catch (Exception e2) {
        }

        // A non-empty code is put into the field, which switches the caption to verify through the
        // watcher, and is validated at once without waiting for a tap.
        if (!AppUtils2.nullCheck(referral_code, "").isEmpty()) {
            edtReferralCode.setText(referral_code);
            //validate automatically
            validateReferral();
        }

        AppUtils2.log("lreferral_" + "-referral_code", "" + referral_code);
        Bundle params = new Bundle();
        params.putString("Referral", referral_code);
        // The AutoReferralCode analytics event is sent whenever the parameter mentioned
        // referral_code, even when the extracted code was empty.
        AppUtils2.sendFirebaseEvent(SUA.this, "AutoReferralCode");

        return;
    }

    /**
     * Asks the Play install referrer service for the install referrer string and passes each
     * parameter to processReferralCode. For example, utm_source=x&referral_code=ABC leads to ABC
     * being validated. Only the OK response is acted on; unsupported or unavailable service and
     * later disconnects are ignored.
     */
    private void getInstallReferrer() {

        final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();

        referrerClient.startConnection(new InstallReferrerStateListener() {

            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    // Any failure while reading or processing the referrer is swallowed by the
                    // catch below, so sign-up goes on without a code.
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        // Connection established.
                        try {
                            ReferrerDetails response = referrerClient.getInstallReferrer();
                            String referrerUrl = response.getInstallReferrer();
                            long referrerClickTime = response.getReferrerClickTimestampSeconds();
                            long appInstallTime = response.getInstallBeginTimestampSeconds();
                            boolean instantExperienceLaunched = response.getGooglePlayInstantParam();

                            AppUtils2.log("lreferral_" + "url", "" + referrerUrl);
                            AppUtils2.log("lreferral_" + "referrerClickTime", "" + referrerClickTime);
                            AppUtils2.log("lreferral_" + "appInstallTime", "" + appInstallTime);
                            AppUtils2.log("lreferral_" + "instantExperienceLaunched", "" + instantExperienceLaunched);

                            // A referrer with several parameters is split on ampersands and each
                            // piece is checked on its own; a single parameter is passed whole.
                            if (!AppUtils2.nullCheck(referrerUrl, "").isEmpty()) {
                                if (referrerUrl.contains("&")) {
                                    //there is more than one parameters in the referral....
                                    String[] referrerParams = referrerUrl.split("&");
                                    String referrer = "";
                                    for (int f = 0; f < referrerParams.length; f++) {
                                        referrer = referrerParams[f];
                                        AppUtils2.log("lreferral_" + "-params", "" + referrer);

                                        processReferralCode(referrer);
                                    }
                                } else {
                                    processReferralCode(referrerUrl);
                                }
                            }


                        } catch (Exception e1) {
                        }

                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        // API not available on the current Play Store app.
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        // Connection couldn't be established.
                        break;
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }

    /**
     * Asks the server, through callServer, whether the verified phone already belongs to a rider,
     * and fills in the wallet offers for new riders. A success reply may build the wallet picker,
     * while the FAIL status carries an existing profile that logs the rider in and leaves this
     * screen.
     */
    private void getRiderDetails() {
        alertLoading("Please wait..");

        //formid|getriderdetails
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("FormID", "GETRIDERDETAILS");
            // Common tags added by AppUtils2 complete the request body before it is base64-encoded
            // and sent as the JSONDATA parameter.
            AppUtils2.addCommonTags(jsonRequest, preferenceHelper);
        } catch (Exception ex) {
        }

        AppUtils2.log("getRiderDets-call", "" + jsonRequest.toString());

        String obj_call = AppUtils2.getBase64(jsonRequest.toString());

        final StringRequest request = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Both kinds of loading indicator are dismissed before parsing, whatever the
                // status turns out to be.
                removeLoading();
                dismissProgressDialog();
                AppUtils2.log("getRiderDets-resp-1", "" + response);

                // The reply is turned back into JSON in three steps, in this order: daes
                // decryption, base64 decoding, then removeJSONArrayChars. The parser only ever
                // sees the result of all three.
                response = AppPreferences.daes(response);
                AppUtils2.log("getRiderDets-resp-2", "" + response);

                response = AppUtils2.base64Decrypt(response);
                AppUtils2.log("getRiderDets-resp-3", "" + response);
                response = AppUtils2.removeJSONArrayChars(response);
                AppUtils2.log("getRiderDets-resp-4", "" + response);

                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    String STATUS = jsonResponse.getString("Status");
                    // On success with FirstTimeOffers, the wallet picker is built. Success without
                    // offers leaves the form as it is, and onClick then skips the wallet check
                    // because the ID list stays empty.
                    if (STATUS.equals(AppConstants.APIStatus.SUCCESS.code)) {
                        if (jsonResponse.has("FirstTimeOffers")) {
                            if (jsonResponse.has("WelcomeText")) {
                                String welcomeText = jsonResponse.getString("WelcomeText");
                                // The welcome text is rendered as HTML inside the wallet card.
                                txtWalletMessage.setText(Html.fromHtml(welcomeText));
                            }

                            llLoadSpecificWallet.setVisibility(View.VISIBLE);
                            radioWallets = new RadioGroup(SUA.this);
                            radioWallets.setOrientation(RadioGroup.VERTICAL);

                            final JSONArray arr_wallets = jsonResponse.getJSONArray("FirstTimeOffers");
                            // The lists are replaced rather than appended to, so indices restart
                            // at 0 and match the tags of the new radio buttons.
                            arrWalletsIDs = new ArrayList<String>();
                            arrWalletsNames = new ArrayList<String>();
                            arrWalletsDisplay = new ArrayList<String>();
                            arrWalletsAmounts = new ArrayList<Double>();

                            for (int ww = 0; ww < arr_wallets.length(); ww++) {
                                JSONObject jsonWallet = arr_wallets.getJSONObject(ww);
                                String WalletID = jsonWallet.optString("WalletID", "");
                                // A missing WalletID becomes an empty string and a missing Amount
                                // becomes 0.
                                Double WalletAmount = jsonWallet.optDouble("Amount", 0D);

                                String WalletName = "", itemDesplay = "";
                                if (jsonWallet.has("WalletName")) {
                                    WalletName = jsonWallet.getString("WalletName");
                                    // The row text is the name followed by the amount in
                                    // parentheses. For example, WalletName Cash with Amount 50
                                    // gives "Cash (50.0)", since the Double prints with a decimal;
                                    // without a WalletName the row text is empty.
                                    itemDesplay = WalletName + " (" + WalletAmount + ")";
                                }

                                arrWalletsIDs.add(WalletID);
                                arrWalletsNames.add(WalletName);
                                arrWalletsAmounts.add(WalletAmount);
                                arrWalletsDisplay.add(itemDesplay);

                                RadioButton rb = new RadioButton(SUA.this);
                                // Each button carries its list index under the GroupID tag key,
                                // which the group's listener turns back into a position in the
                                // four lists.
                                rb.setTag(R.string.GroupID, ww);
                                rb.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                                rb.setText(itemDesplay);
                                radioWallets.addView(rb);
                                walletGiftAvailable = true;
                            }

                            // The spinner shows the same rows in the same order, so a tapped
                            // position i indexes the parallel lists directly.
                            ArrayAdapter<String> walletsAdapter = new ArrayAdapter<String>(SUA.this,
                                    android.R.layout.simple_spinner_dropdown_item, arrWalletsDisplay);
                            spnToWallet.setAdapter(walletsAdapter);


                            spnToWallet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    selectedWalletsIDs = arrWalletsIDs.get(i);
                                    selectedWalletsNames = arrWalletsNames.get(i);
                                    selectedWalletsAmounts = arrWalletsAmounts.get(i);
                                }
                            });

                            radioWallets.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                    // Finds the checked button by the id the group reports and
                                    // reads its tag as text. Only a non-negative number is used as
                                    // an index into the wallet lists, and a valid pick hides the
                                    // wallet error.
                                    RadioButton rb = findViewById(i);
                                    String groupId = "" + rb.getTag(R.string.GroupID);

                                    if (AppUtils2.stringIsNumber_OnlyPositives(groupId)) {
                                        int position = Integer.parseInt(groupId);

                                        selectedWalletsIDs = arrWalletsIDs.get(position);
                                        selectedWalletsNames = arrWalletsNames.get(position);
                                        selectedWalletsAmounts = arrWalletsAmounts.get(position);

                                        txtWalletError.setVisibility(View.INVISIBLE);
                                    }
                                }
                            });
                            // The new radio group is placed inside the wallet layout, then the
                            // coin card is animated.
                            llLoadSpecificWallet.addView(radioWallets);
                            AppUtils2.animation_blow(SUA.this, cardLittleCoins);
                        }
                    } else if (STATUS.equals(AppConstants.APIStatus.FAIL.code)) {
                        try {
                            String fullName = jsonResponse.optString("FullName", "");
                            fullName = fullName.trim();
                            String emailId = jsonResponse.optString("EMailID", "");
                            String profilePicture = jsonResponse.optString("ProfilePicture", "");

                            preferenceHelper.putisHelpViewed(true);

                            // Splits on single spaces and keeps two parts, so "A B C" stores A and
                            // B. Length checks guard the reads, and a name without a space is
                            // stored whole with an empty last name.
                            if (fullName.contains(" ")) {
                                String[] nameParts = fullName.split(" ");
                                if (nameParts.length > 0) {
                                    preferenceHelper.putFirstName(nameParts[0]);
                                } else {
                                    preferenceHelper.putFirstName(fullName);
                                }

                                if (nameParts.length > 1) {
                                    preferenceHelper.putLastName(nameParts[1]);
                                } else {
                                    preferenceHelper.putLastName("");
                                }

                                preferenceHelper.putEmailAddress(emailId);
                                preferenceHelper.putprofileimage_url(profilePicture);
                                preferenceHelper.putIsLoggedIn(true);

                            } else {
                                preferenceHelper.putFirstName(fullName);
                                preferenceHelper.putLastName("");
                                preferenceHelper.putEmailAddress(emailId);
                                preferenceHelper.putprofileimage_url(profilePicture);
                                preferenceHelper.putIsLoggedIn(true);
                            }

                            removeLoading();

                            final Intent intent = new Intent(SUA.this, AppUtils2.chooseMainScreen(SUA.this));
                            startActivity(intent);
                            finish();
                        } catch (Exception exx) {
                            exx.printStackTrace();
                        }
                    } else if (STATUS.equals("092")) {
                    }


                } catch (JSONException e) {
                    // A malformed reply is only logged, and the form stays on screen.
                    AppUtils2.log("getRiderDets-exception", "" + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure hides the dialogs and logs the message.
                removeLoading();
                dismissProgressDialog();
                AppUtils2.log("getRiderDets-volleyerror", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(SUA.this, "JSONDATA", obj_call);
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(7000, 1, 1));
        callServer(request);
    }

    /**
     * Registers the rider through the JSON REGISTER form. The NewCustomer object carries the full
     * name, email, gender, accepted referral code and chosen wallet, and the common tags are added
     * alongside it.
     */
    private void saveRiderDetails() {
        showProgressDialog("Almost there...");

        JSONObject aPayload = new JSONObject();
        try {
            // The full name joins first and last name with one space, so A and B give "A B".
            String newFcm = edt_first_name.getText().toString() + " " + last_name.getText().toString();
            aPayload.put("FormID", "REGISTER");

            JSONObject customerDetails = new JSONObject();
            customerDetails.put("FullName", newFcm);
            customerDetails.put("EMailID", email_address.getText().toString());
            customerDetails.put("Gender", GENDER);
            customerDetails.put("ReferalCode", VERIFIED_REFERRAL_CODE);

            // With no offers these are an empty ID, an empty name and an amount of 0.
            customerDetails.put("WalletID", selectedWalletsIDs);
            customerDetails.put("WalletName", selectedWalletsNames);
            customerDetails.put("WalletAmount", selectedWalletsAmounts);


            aPayload.put("NewCustomer", customerDetails);

            // Any failure while building the payload is printed, and whatever was built so far is
            // still sent.
            AppUtils2.addCommonTags(aPayload, preferenceHelper);

        } catch (Exception jse) {
            jse.printStackTrace();
        }

        AppUtils2.log("saveRiderDets-call", "" + aPayload.toString());

        // The payload is base64-encoded and sent as JSONDATA, the same envelope getRiderDetails
        // uses.
        String obj_call = AppUtils2.getBase64(aPayload.toString());

        final StringRequest request = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx", new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {
                // The progress dialog closes as soon as any reply arrives.
                dismissProgressDialog();
                AppUtils2.log("saveRiderDets-resp-1", "" + s);

                // The reply is decoded with the same daes, base64 and array-character steps as in
                // getRiderDetails.
                s = AppPreferences.daes(s);
                AppUtils2.log("saveRiderDets-resp-2", "" + s);

                s = AppUtils2.base64Decrypt(s);
                AppUtils2.log("saveRiderDets-resp-3", "" + s);
                s = AppUtils2.removeJSONArrayChars(s);
                AppUtils2.log("saveRiderDets-resp-4", "" + s);
                try {
                    JSONObject resp = new JSONObject(s);
                    String Status = resp.getString("Status");

                    // On 000 two analytics events are sent, the typed names and email are saved,
                    // the rider is marked logged in and the form is cleared before navigation.
                    if (Status.equals("000")) {

                        // add-on for google analytics..
                        Bundle params2 = new Bundle();
                        params2.putString("PAGE", "REGISTERED-SUCCESS");
                        AppUtils2.sendFirebaseEvent(this_context, "cohort_registration", params2);

                        Bundle params = new Bundle();
                        params.putString("PAGE", "REGISTER");
                        AppUtils2.sendFirebaseEvent(this_context, "CompleteAppReg", params);

                        preferenceHelper.putFirstName(edt_first_name.getText().toString());
                        preferenceHelper.putLastName(last_name.getText().toString());
                        preferenceHelper.putEmailAddress(email_address.getText().toString());
                        preferenceHelper.putIsLoggedIn(true);

                        resetDetails();
                        dismissProgressDialog();

                        try {
                            Bundle parameters = new Bundle();

                            AppEventsLogger logger = AppEventsLogger.newLogger(this_context);
                            parameters.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, "APP");
                            logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, parameters);

                        } catch (Exception ex) {
                        }

                        // The showNewHomePage extra goes to whichever main screen
                        // AppUtils2.chooseMainScreen returns.
                        Intent i = new Intent(SUA.this, AppUtils2.chooseMainScreen(SUA.this));
                        i.putExtra("showNewHomePage", true);
                        startActivity(i);
                        finish();

                    } else if (Status.equals("091")) {
                        String Message = resp.getString("Message");
                        AppUtils2.showToast(getApplicationContext(), Message);
                    }
                } catch (JSONException e) {
                    AppUtils2.log("saveRiderDets-exception", "" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            // A network failure is only logged.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                AppUtils2.log("saveRiderDets-volleyerror", "" + volleyError.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return AppUtils2.getParams(SUA.this, "JSONDATA", obj_call);
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(7000, 1, 1));
        callServer(request);
    }

    /**
     * Sends a request through the shared Volley queue with an 8000 ms initial timeout, up to two
     * retries and the default backoff multiplier.
     */
    private void callServer(StringRequest request){
        request.setRetryPolicy(
                new DefaultRetryPolicy(
                        8000,
                        2,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
        );

        // Without a network the request is not queued, and a No Internet Connection toast is shown
        // instead.
        if (AppUtils2.isNetworkAvailable(this)) {
            // Tagged with the application context, which lets queued requests be found or
            // cancelled by that tag.
            request.setTag(getApplicationContext());
            AppUtils2.log("ms-requestqueue", ""+RequestQueueManager.getInstance(this).getRequestQueue());
            RequestQueueManager.getInstance(this).addToRequestQueue(request);
        }else{
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
        }

    }
}
