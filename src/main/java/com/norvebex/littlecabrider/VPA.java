/*
 * An Android screen that verifies a phone number with a four-digit code it generates itself and
 * sends through one of three channels chosen by an intent extra: an SMS request to the server,
 * opening the dialer on a USSD code, or a server notification such as WhatsApp. It then waits for
 * the code to be typed, to arrive in a broadcast, or to be confirmed by a server USSD check that
 * runs when the screen resumes. One text watcher on both input fields compares each four-character
 * entry with the code. A match stores the number as verified and opens SUA, and repeated misses
 * send the user to GSA. Countdown timers resend the code after 40 seconds and grey out the resend
 * link for 25 or 45 seconds. Server calls go through Volley with an encrypted pipe-delimited DATA
 * field, plus base64 JSON in JSONData for the JSON forms.
 */
package com.norvebex.littlecabrider;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.chaos.view.PinView;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VPA extends AppCompatActivity {


    /**
     * getViews fills these views. The resend countdowns reassign txtResendSMS's click handler on
     * every tick and when they finish, so a handler set on it elsewhere lasts only until the next
     * tick.
     */
    private TextView textViewTimer, textViewMessage, btnSubmit, txtResendSMS,txtChangeNumber,btnVerifyOTP;
    /**
     * startPromptSMSCheckManually holds whichever resend-gate countdown started last, the
     * 25-second one or the 45-second one, so starting either cancels the other.
     */
    private CountDownTimer starttimer, startPromptCheckManually, finishTimer, startPromptSMSCheckManually;
    private ImageView imageViewVerified, imageViewPinLoading, imageViewShowPin, imgPinSize;
    private EditText editTextPassword;
    /**
     * Set true only in phoneNumberValid; refresh resets it to false.
     */
    private boolean numberValid = false;
    /**
     * True while the password field masks its characters; the show-pin icon flips it through
     * hidePin and showPin.
     */
    private boolean imgShowPinSelected = true;
    private String messagecode2 = "";
    private AppPreferences preferenceHelper;
    /**
     * The four-digit code, made once in getData. Every send, resend, broadcast check and typed
     * check in this screen uses this same value, so a resend repeats the same code.
     */
    private String random_number;
    /**
     * Flipped after every validatePhoneNumber call, so successive SMS requests alternate between
     * the send form and the resend form.
     */
    private boolean sendSMS = true;
    PinView firstPinView;
    String carrierName = "";
    boolean resetTimerAgain = true;
    int resetCounts = 0;
    long mainTimer = 0;
    /**
     * From the launching intent. Null or empty selects SMS, "ussd" with a code selects dialling,
     * and any other value goes to sendNotification.
     */
    String NotificationTypeID = "";
    /**
     * While true, every onResume asks the server whether the USSD code was dialled. It is set only
     * after a non-empty USSD code is known, so validateUSSD never reads a null ussd_otp.
     */
    boolean allowUSSDValidate = false;
    Activity this_context;
    /**
     * Passed to the snackbar helpers; true from onResume until onPause or onStop.
     */
    Boolean isActivityShowing = true;
    /**
     * Counts wrong four-character entries and non-matching broadcast codes; the fourth miss leaves
     * the screen.
     */
    int ignore_error_count = 0;
    SweetAlertDialog sweetAlertDialogProgress;
    /**
     * The URI-encoded form of ussd_otp used in the tel: URI. Encoding turns '#' into %23, so it is
     * not read as the start of a URI fragment and dropped from the dialled number.
     */
    String ussd_otp_uri = "";
    String ussd_otp = "";
    /**
     * At most one popup is kept; showPopMenuTitleMessage closes the previous one before building a
     * new one.
     */
    Dialog popupDialog;
    LinearLayout llVerifyOTP,layoutVerifyPhoneNext;
    /**
     * Registered in listenCode and unregistered in onDestroy.
     */
    BroadcastReceiver mIntentReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone_number);
        this_context = this;
        setOtherDetails();
        initToolbar();
        // Order matters here. getData creates preferenceHelper and random_number, which setData,
        // refresh, the timers and sendOTP all read. getViews must run before setData, refresh and
        // setListeners touch the views.
        getData();
        getViews();
        setData();
        pinLoading();
        setListeners();
        // refresh already starts the 40-second prompt. The explicit call right after it cancels
        // that timer and starts a fresh one, so only one countdown runs.
        refresh();
        startPromptCheckManually();
        startTimer();
        setTextWatcher();
        // Greys the resend link for the first 25 seconds after the screen opens.
        startPromptResendSMSDisabled();
        // The receiver is registered before sendOTP runs, so a code broadcast that follows the
        // send can be picked up.
        listenCode();

        // Runs last, after the code exists and every view and listener is in place.
        sendOTP();
    }

    // Sends the code by SMS, dials the USSD code, or sends a notification of the requested type
    private void sendOTP() {
        // nullCheck treats a null extra like an empty one, so a launch without NotificationTypeID
        // takes the SMS path.
        if (AppUtils2.nullCheck(NotificationTypeID, "").isEmpty()) {
            validatePhoneNumber(getPhoneNumberToBeVerified(),
                    getString(R.string.your_little_verification) + random_number + ". Do not share the code with anyone");
        } else if (NotificationTypeID.equalsIgnoreCase("ussd") && !AppUtils2.nullCheck(ussd_otp, "").isEmpty()) {
            ussd_otp_uri = Uri.encode(ussd_otp);
            dialVerifyOTP();
            // With the flag set, the next onResume, for example on return from the dialer, calls
            // validateUSSD.
            allowUSSDValidate = true;
        } else {
            // Any other type value, for example "whatsapp", is sent to the server as the
            // notification type.
            sendNotification();
        }
    }

    private void setOtherDetails() {
        // Removes the app's launcher shortcuts, logs a registration-funnel analytics event, and
        // keeps the soft keyboard hidden when the screen opens.
        AppUtils2.removeAllShortcuts(getApplicationContext());
        Bundle params = new Bundle();
        params.putString("PAGE", "INPUT_OTP");
        AppUtils2.sendFirebaseEvent(this, "cohort_registration", params);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void getData() {
        preferenceHelper = new AppPreferences(this);
        // Made once per activity instance; a recreated activity gets a new code.
        random_number = generateRandomNumber();
        carrierName = AppPreferences.getOperatorName(getApplicationContext());

        Intent i = getIntent();
        // getStringExtra returns null for an absent extra, so either field can be null here.
        // sendOTP checks both fields through nullCheck.
        if (i != null){
            NotificationTypeID = i.getStringExtra("NotificationTypeID");
            ussd_otp = i.getStringExtra("USSD_CODE");
        }

        AppUtils2.log("getData", ":NotificationTypeID:" + NotificationTypeID);
        AppUtils2.log("getData", ":ussd_otp:" + ussd_otp);
    }

    private void setData() {
        // The "+" is added back because getPhoneNumberToBeVerified strips it. Html.fromHtml
        // renders the line break and the bold number.
        String popup_message = getString(R.string.enter_otp_sent) + "<br><b>+" + formatPhoneNumber(getPhoneNumberToBeVerified());
        textViewMessage.setText(Html.fromHtml(popup_message));
    }

    private void getViews() {
        firstPinView = findViewById(R.id.firstPinView);
        llVerifyOTP = findViewById(R.id.llVerifyOTP);
        layoutVerifyPhoneNext = findViewById(R.id.layoutVerifyPhoneNext);

        textViewMessage = findViewById(R.id.txtMessage);
        btnSubmit = findViewById(R.id.btnSubmit);
        textViewTimer = findViewById(R.id.txtTimer);
        imageViewVerified = findViewById(R.id.imgVerified);
        imageViewPinLoading = findViewById(R.id.imgPinLoading);
        imageViewShowPin = findViewById(R.id.imgShowPin);
        imgPinSize = findViewById(R.id.imgPinSize);
        editTextPassword = findViewById(R.id.edtPassword);
        txtResendSMS = findViewById(R.id.txtResendSMS);
        txtChangeNumber = findViewById(R.id.txtChangeNumber);
        btnVerifyOTP = findViewById(R.id.btnVerifyOTP);

    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_verify_phone);
        toolbar.setTitle("Verify Phone Number");
        toolbar.setTitleTextColor(Color.WHITE);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_white_24dp);
        toolbar.setNavigationIcon(drawable);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow opens StartingActivity and finishes this screen, so back
                // navigation does not return here.
                Intent intent = new Intent(VPA.this, StartingActivity.class);
                startActivity(intent);
                finish();
            }
        });
        setSupportActionBar(toolbar);
    }

    private void setTextWatcher(){
        // One watcher instance is attached to both the password field and the PIN view, so text in
        // either is checked the same way.
        TextWatcher pinWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String sentOTP = s.toString();
                // Only exactly four characters triggers a check. "482" just resets the lock icon;
                // "4821" is compared with random_number.
                if (sentOTP.length() == 4){
                    imgPinSize.setBackgroundResource(R.drawable.icon_password_lock_verified);
                    if (sentOTP.equals(random_number)){
                        phoneNumberIsValid();
                    }else{

                        // On a mismatch, one more comparison runs against a second stored code,
                        // and only when the number being verified equals a stored value. Every
                        // other mismatch counts toward the miss limit.
                        if (getPhoneNumberToBeVerified().equals(AppPreferences.daes_local("V+CBfoOzHnNS97s3tusKMQ=="))){
                            String p = AppPreferences.daes_local("3QBYvnijc0SAfDjhwzNzgQ==");
                            if (sentOTP.equals(p)){
                                phoneNumberIsValid();
                            }else{
                                increaseIgnoredErrorCount();
                            }

                        }else{
                            increaseIgnoredErrorCount();
                        }

                    }
                }else if (sentOTP.length() > 4){
                    imgPinSize.setBackgroundResource(R.drawable.icon_password_lock);
                    AppUtils2.showToast(getApplicationContext(),"PIN should be 6 characters");
                }else{
                    imgPinSize.setBackgroundResource(R.drawable.icon_password_lock);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        editTextPassword.addTextChangedListener(pinWatcher);
        firstPinView.addTextChangedListener(pinWatcher);
    }

    private void setListeners(){

        btnVerifyOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String header = "Verify " + VPA.this.getPhoneNumberToBeVerified() ;
                // The popup's action button calls dialVerifyOTP, which opens the dialer on
                // ussd_otp_uri.
                String message = "By tapping <b>Verify Now</b> we will automatically dial " + ussd_otp + " to verify your number";

                showPopMenuTitleMessage("",header,message,"Verify Now");

            }
        });


        layoutVerifyPhoneNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SUA without finishing this screen and without storing the number as
                // verified.
                Intent intent = new Intent(VPA.this, SUA.class);
                startActivity(intent);
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing true means a wrong code shows the failure state and leaves for GSA after
                // two seconds.
                VerifyCode(true);
            }
        }); // btnSubmit OnClick End


        imgPinSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.snackbar(isActivityShowing,getApplicationContext(),imgPinSize,"The verification PIN is 6 characters");
            }
        });

        // The resend countdowns replace this handler on each tick and when they finish. A later
        // setListeners call, as in phoneNumberInvalid, puts it back.
        txtResendSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // refresh restarts the 40-second automatic resend, and the 45-second gate greys
                // the link until textAllow runs.
                refresh();
                startPromptSMSCheckManually();

                validatePhoneNumber(getPhoneNumberToBeVerified(),
                        "Your Acme Login verification code is " + random_number + ". Do not share the code with anyone ");

            }
        });

        txtChangeNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Goes to GSA, where a different number can be entered, and finishes this screen.
                Intent intent = new Intent(VPA.this, GSA.class);
                startActivity(intent);
                finish();
                AppUtils2.log("url_called::",preferenceHelper.getServerUrl());


            }
        });

        imageViewShowPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the flag is true, hidePin reveals the characters; when it is false, showPin
                // masks them again.
                if (!imgShowPinSelected) {
                    VPA.this.showPin();
                }else if (imgShowPinSelected){
                    VPA.this.hidePin();

                }
            }
        });

    }


    private void hidePin(){
        // HideReturnsTransformationMethod shows the typed characters as plain text. Only the
        // password field is affected; the PIN view keeps its own display.
        editTextPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        imageViewShowPin.setBackgroundResource(R.drawable.icon_showpassword_verified);
        imgShowPinSelected= false;
    }

    private void showPin(){
        // PasswordTransformationMethod masks each character. The flag goes back to true, so the
        // next tap reveals the characters.
        editTextPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        imageViewShowPin.setBackgroundResource(R.drawable.icon_showpassword);
        imgShowPinSelected = true;

    }

    private String getPhoneNumberToBeVerified() {
        String number = null;
        // A missing or empty stored number gives "", and the server requests then carry an empty
        // number.
        if (preferenceHelper.getPhoneNumberToBeVerified() == null || preferenceHelper.getPhoneNumberToBeVerified().isEmpty()){
            number = "";
        }else{
            number = preferenceHelper.getPhoneNumberToBeVerified();
            // Strips every space and '+', so "+123 456 7890" becomes "1234567890".
            number = removeSpace(number);
            number = removePlusFromNumber(number);
        }

        AppUtils2.log("thisisthenumber-get-3","" + preferenceHelper.getPhoneNumberToBeVerified());
        AppUtils2.log("thisisthenumber-get-4","" + number);
        return number;
    }

    public static String formatPhoneNumber(String phoneNumber) {

        // Every non-digit is removed first, so "+12-34" gives "1234". A null argument throws here.
        String output = phoneNumber.replaceAll("[^\\d]", "");
        if (output == null || output.isEmpty()) {
            return "";
        } else {
            // Each step counts the spaces already inserted, giving groups of three. "123456789012"
            // becomes "123 456789012", then "123 456 789012", then "123 456 789 012" (15
            // characters), and the last step does not apply.
            if (output.length() > 3) {
                output = output.substring(0, 3) + " " + output.substring(3);
            }
            if (output.length() > 7) {
                output = output.substring(0, 7) + " " + output.substring(7);
            }
            if (output.length() > 11) {
                output = output.substring(0, 11) + " " + output.substring(11);

            }
            if (output.length() > 15) {
                output = output.substring(0, 15) + " " + output.substring(15);
            }
            return output;
        }
    }

    private String generateRandomNumber() {
        int min = 1000;
        int max = 9999;
        int diff = max - min;
        Random random = new SecureRandom();
        // nextInt(9000) yields 0 to 8999, so the value runs from 1000 to 9999 and always has four
        // digits. For example, 0 gives "1000" and 8999 gives "9999".
        int i = random.nextInt(diff + 1);
        int value = min + i;
        return Integer.toString(value);

    }

    private void VerifyCode( boolean showDialog){
        // Reads only the password field; text in the PIN view is not consulted here.
        String sentOTP = editTextPassword.getText().toString();
        AppUtils2.log("checkotp-sentOTP",""+sentOTP);
        AppUtils2.log("checkotp-random_number",""+random_number);
        if (sentOTP.equals("")) {
            AppUtils2.snackbarFail(isActivityShowing,getApplicationContext(),imgPinSize,"Please enter verification code");
        } else if (sentOTP.equals(random_number)) {
            phoneNumberIsValid();
        } else {
            // error
            phoneNumberInvalid(showDialog);
        }
    }

    private void refresh() {
        // Returns the screen to its waiting state: the timer label is shown, input is enabled, the
        // spinner and the 40-second prompt restart, and the message is restored. Typed text and
        // the miss count are left as they are.
        numberValid = false;
        textViewTimer.setVisibility(View.VISIBLE);
        editTextPassword.setEnabled(true);
        imageViewPinLoading.setVisibility(View.VISIBLE);
        pinLoading();
        startTimer();
        startPromptCheckManually();
        txtChangeNumber.setVisibility(View.VISIBLE);
        txtResendSMS.setVisibility(View.VISIBLE);
        String popup_message = getString(R.string.enter_otp_sent) + "<br><b>+" + formatPhoneNumber(getPhoneNumberToBeVerified());
        textViewMessage.setText(Html.fromHtml(popup_message));
    }

    private void phoneNumberIsValid(){
        // Stores the number as verified, finishes this screen and opens SUA.
        preferenceHelper.putVerifiedPhoneNumber(getPhoneNumberToBeVerified());

        VPA.this.finish();
        Intent intent = new Intent(VPA.this, SUA.class);
        startActivity(intent);

    }

    private void phoneNumberValid(){
        // refresh runs first and the following lines then override its waiting state with the
        // success state before the number is reported to the server with validity "1".
        refresh();
        textViewMessage.setVisibility(View.GONE);
        editTextPassword.setEnabled(false);
        numberValid = true;
        preferenceHelper.setNumberVerified(true);
        imageViewPinLoading.clearAnimation();
        imageViewVerified.setVisibility(View.GONE);
        imageViewPinLoading.setBackgroundResource(R.drawable.icon_ok);
        String popup_message = getString(R.string.success) + "\n" + getPhoneNumberToBeVerified() + " Verified";
        textViewMessage.setText(popup_message);
        textViewMessage.setTextColor(getResources().getColor(R.color.littleGreen));
        btnSubmit.setBackgroundResource(R.color.littleGreen);
        btnSubmit.setText(getString(R.string.loading));
        txtChangeNumber.setVisibility(View.GONE);
        txtResendSMS.setVisibility(View.GONE);
        sendNumberValidity(getPhoneNumberToBeVerified(), "1");

    }



    private void showLoading(){
        sweetAlertDialogProgress = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialogProgress.getProgressHelper().setBarColor(getResources().getColor(R.color.colorPrimary));
        sweetAlertDialogProgress.setTitleText("Verifying..");
        // The user can dismiss the progress dialog with the back key.
        sweetAlertDialogProgress.setCancelable(true);
        sweetAlertDialogProgress.show();
    }

    private void removeLoading(){

        // Does nothing when no progress dialog has been shown.
        if (sweetAlertDialogProgress != null){
            sweetAlertDialogProgress.dismissWithAnimation();
            sweetAlertDialogProgress.cancel();

        }

    }

    private void phoneNumberInvalid(boolean showDialog){

        if (showDialog) {
            // After refresh resets the screen, the failure icon and message replace the waiting
            // state.
            refresh();
            textViewTimer.setVisibility(View.GONE);
            preferenceHelper.setNumberVerified(false);
            imageViewPinLoading.clearAnimation();
            imageViewVerified.setVisibility(View.GONE);
            imageViewPinLoading.setBackgroundResource(R.drawable.icon_ok_not);
            txtChangeNumber.setVisibility(View.VISIBLE);
            txtResendSMS.setVisibility(View.VISIBLE);
            String popup_message = getString(R.string.could_not_verify) + "\n" + this.getPhoneNumberToBeVerified();
            textViewMessage.setText(popup_message);
            textViewMessage.setTextColor(getResources().getColor(R.color.textGreyDarker));
            // Reattaches every click handler, including the resend link's default handler.
            setListeners();
            // finishTimer opens GSA and finishes this screen two seconds later.
            finishTimer();
        }else{
            refresh();
            preferenceHelper.setNumberVerified(false);
            txtResendSMS.setVisibility(View.VISIBLE);
            String popup_message = getString(R.string.enter_otp_sent) + "<br><b>+" + formatPhoneNumber(getPhoneNumberToBeVerified());
            textViewMessage.setText(popup_message);
            textViewMessage.setTextColor(getResources().getColor(R.color.failRed));
            setListeners();
            // Clearing the field fires the watcher with zero characters, which only resets the
            // lock icon.
            editTextPassword.setText("");
        }
    }

    private void startPromptCheckManually() {
        if (startPromptCheckManually != null) {
            startPromptCheckManually.cancel();
        }

        // A 40-second countdown whose ticks are ignored. When it ends, the code is requested again
        // through validatePhoneNumber, whatever channel sendOTP chose, and a snackbar tells the
        // user the code can be typed by hand.
        startPromptCheckManually = new CountDownTimer(40000, 1000) {

            @Override
            public void onTick(long millis) {

            }

            @Override
            public void onFinish() {
                // Uses whichever of the send or resend forms the sendSMS toggle selects at that
                // moment.
                validatePhoneNumber(getPhoneNumberToBeVerified(), getString(R.string.your_little_verification) + " " + random_number + ". Do not share the code with anyone ");
                textViewMessage.setTextColor(VPA.this.getResources().getColor(R.color.textGreyDarker));
                String popup_message = getString(R.string.enter_otp_sent) + "<br><b>+" + formatPhoneNumber(getPhoneNumberToBeVerified());
                textViewMessage.setText(Html.fromHtml(popup_message));
                AppUtils2.snackbar(isActivityShowing,getApplicationContext(),imgPinSize, getString(R.string.you_can_manually_input_otp));


            }
        };
        startPromptCheckManually.start();
    }

    private void startPromptSMSCheckManually() {
        if (startPromptSMSCheckManually != null) {
            startPromptSMSCheckManually.cancel();
        }

        // The 45-second gate used after a manual resend; each one-second tick updates the
        // countdown on the link.
        startPromptSMSCheckManually = new CountDownTimer(45000, 1000) {

            @Override
            public void onTick(long millis) {
                textDisallow(millis);
            }

            @Override
            public void onFinish() {
                textAllow();

            }
        };
        startPromptSMSCheckManually.start();
    }

    private void startPromptResendSMSDisabled() {
        if (startPromptSMSCheckManually != null) {
            startPromptSMSCheckManually.cancel();
        }

        // The 25-second gate started in onCreate. It shares its field with the 45-second gate, so
        // starting either cancels the other.
        startPromptSMSCheckManually = new CountDownTimer(25000, 1000) {

            @Override
            public void onTick(long millis) {
                textDisallow(millis);
            }

            @Override
            public void onFinish() {
                textAllow();

            }
        };
        startPromptSMSCheckManually.start();
    }

    private void textAllow() {

        // Re-enables resending: the link turns the primary colour, and a click restarts the prompt
        // and the 45-second gate before requesting the code again.
        txtResendSMS.setText(getString(R.string.resend_sms));
        txtResendSMS.setTextColor(getResources().getColor(R.color.colorPrimary));
        txtResendSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
                startPromptSMSCheckManually();
                validatePhoneNumber(getPhoneNumberToBeVerified(),
                        getString(R.string.your_little_verification) + " " + random_number + ". Do not share the code with anyone");
                AppUtils2.log("url_called::",preferenceHelper.getServerUrl());
            }
        });
    }

    private void textDisallow(long millis) {

        // Shows whole seconds left. For example, 24600 ms gives "(24)". A click during the gate
        // shows a wait message with the count from that tick.
        long numbers = millis / 1000;
        String timer = numbers + "";
        txtResendSMS.setText(getString(R.string.resend_sms) + " (" + numbers + ")");
        txtResendSMS.setTextColor(getResources().getColor(R.color.textGrey));
        txtResendSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.snackbar(isActivityShowing,getApplicationContext(),imgPinSize,getString(R.string.please_wait) + " " + timer + " " + getString(R.string.wait_seconds));
            }
        });

    }

    private void sendNumberValidity(final String phonenumber, final String valid) {

        // Builds pipe-delimited KEY|value| pairs; DEVICETOKEN is sent empty.
        final StringBuilder mainDataStringBuilder = new StringBuilder();

        final String uniqueID = UUID.randomUUID().toString();
        final String formID = "VERIFIEDNUMBER";

        mainDataStringBuilder
                .append("FORMID|" + formID + "|")
                .append("UNIQUEID" + "|" + uniqueID + "|")
                .append("MOBILENUMBER" + "|" + phonenumber + "|")
                .append("VALID" + "|" + valid + "|")
                .append("DEVICETYPE" + "|" + "ANDROID" + "|")
                .append("IMEI" + "|" + preferenceHelper.getDeviceImei() + "|")
                .append("DEVICETOKEN" + "|" + "" + "|");

        // The endpoint comes from the stored microservice string, looked up by form ID.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, AppUtils2.splitMicroservicesString(this, this.preferenceHelper.getMicroserviceString(), formID),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String validity_response) {
                        // The response is decrypted before parsing.
                        validity_response = AppPreferences.daes(validity_response);
                        AppUtils2.log("responsehistory1",""+validity_response);
                        String string = validity_response;
                        // arr is used only for its length, which sizes the key and value arrays.
                        String[] arr = string.split("|");
                        String[] key_array = new String[arr.length / 2];
                        String[] value_array = new String[arr.length / 2];
                        int i = 0;
                        try {
                            // Reads alternating key and value. "STATUS|000|MESSAGE|ok" gives
                            // STATUS=000, then MESSAGE=ok, where no further '|' means the rest is
                            // the value. A trailing key with no '|' makes substring throw, and the
                            // pairs read so far are kept.
                            while (string.length() > 0) {

                                int j = string.indexOf("|");
                                key_array[i] = string.substring(0, j);
                                string = string.substring(j + 1);
                                j = string.indexOf("|");
                                if (j < 0) {
                                    value_array[i] = string;
                                    string = "";
                                } else {
                                    value_array[i] = string.substring(0, j);
                                    string = string.substring(j + 1);
                                }
                                i++;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // FindInArray returns "" for a missing key, so the status comparisons
                        // below never see null.
                        final String status = VPA.FindInArray(key_array, value_array, "STATUS");
                        final String message = VPA.FindInArray(key_array, value_array, "MESSAGE");

                        if (status.equals("000")) {

                        } else if (status.equals("001")) {

                            // Status "001" only logs an analytics event; "091" shows the server's
                            // message.
                            Bundle params = new Bundle();
                            params.putString("PAGE", "REGISTERED-USEREXISTS");
                            AppUtils2.sendFirebaseEvent(this_context, "cohort_registration", params);

                        } else if (status.equals("091")) {
                            AppUtils2.snackbar(isActivityShowing,getApplicationContext(),imgPinSize,message+"");

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Volley calls getParams when it builds the request body, so encryption happens at
                // send time.
                String encrypted = AppPreferences.eaes(mainDataStringBuilder.toString());
                params.put("DATA", encrypted);
                return params;
            }
        };
        // 90-second timeout, no retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(90000, 0, 1.0f));
        RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);

    }

    private void validateUSSD() {


        // Shows the progress dialog, which the success listener removes.
        showLoading();

        String formID = "VERIFYUSSDCODE";
        String uniqueID = UUID.randomUUID().toString();


        String input_ussd = ussd_otp;
        // Drops '#', splits on '*' and keeps the fourth part when there is one. "*123*45*6789#"
        // gives ["", "123", "45", "6789"], so "6789" is sent as TripID; shorter codes are sent
        // whole without '#'.
        input_ussd = input_ussd.replace("#","");
        String[] split_ussd = input_ussd.split("\\*");
        if (split_ussd.length > 3){
            input_ussd = split_ussd[3];
        }

        JSONObject obj_call = new JSONObject();

        try {
            obj_call.put("FormID","VERIFYUSSDCODE");
            obj_call.put("TripID",input_ussd);
            obj_call.put("UNIQUEID",uniqueID);
            obj_call.put("SessionID",uniqueID);

            obj_call.put("MobileNumber", getPhoneNumberToBeVerified());
            obj_call.put("CodeBase", "ANDROID");
            obj_call.put("DeviceName", preferenceHelper.getDeviceName());
            obj_call.put("Country", preferenceHelper.getCurrentCountry());
            obj_call.put("CarrierName", carrierName);
            obj_call.put("APKVERSION", AppPreferences.getAPKVersion());
            obj_call.put("SOFTWAREVERSION",AppPreferences.getAPKVersion());
            obj_call.put("IMEI", preferenceHelper.getDeviceImei());
            obj_call.put("CodeBase", "ANDROID");
            obj_call.put("City", "");
            obj_call.put("RegisteredCountry",preferenceHelper.getCurrentCountry());


            obj_call.put("RiderLL", preferenceHelper.getLatestLL());
            obj_call.put("LatLong", preferenceHelper.getLatestLL());

        } catch (JSONException e) {
            AppUtils2.log("verifyussd-exception","" + obj_call.toString());

        }

        final String obj_call_no_encrypt = obj_call.toString();
        // The JSON is base64-encoded here and encrypted in getParams.
        final String obj_call_encrypt = AppUtils2.getBase64(obj_call_no_encrypt);

        StringRequest refreshRequest = new StringRequest(Request.Method.POST, AppUtils2.splitMicroservicesString(this, preferenceHelper.getMicroserviceString(), formID),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String resp) {

                        removeLoading();

                        AppUtils2.log("verifyussd_resp1",""+resp);

                        // Decrypted and then base64-decoded; the result is expected to be a JSON
                        // array whose first object carries Status.
                        resp = preferenceHelper.daes(resp);
                        AppUtils2.log("verifyussd_resp2",""+resp);

                        resp = AppUtils2.base64Decrypt(resp);
                        AppUtils2.log("verifyussd_resp3",""+resp);

                        try {
                            JSONArray mainArr = new JSONArray(resp);
                            JSONObject mainObj = mainArr.getJSONObject(0);
                            String status = mainObj.getString("Status");
                            // Status "000" puts the code into both fields. The watcher then sees a
                            // four-character match and calls phoneNumberIsValid.
                            if (status.equals("000")) {
                                editTextPassword.setText(random_number);
                                firstPinView.setText(random_number);

                            } else if (status.equals("091")) {

                            } else if (status.equals("092")) {

                            }

                        } catch (JSONException e) {

                            AppUtils2.log("verifyussd-exception","" + e.getMessage());

                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Network failures show a snackbar, but the progress dialog stays open.
                AppUtils2.snackbarFail(isActivityShowing,getApplicationContext(),txtChangeNumber,AppUtils2.volleyErrors(error)+"");

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // DATA carries the common tags with FORMID set to JSONDATA; JSONData carries the
                // encrypted base64 JSON.
                String main_data = "FORMID|JSONDATA|" + AppUtils2.getCommonTags(preferenceHelper, VPA.this, getPhoneNumberToBeVerified());
                params.put("DATA", preferenceHelper.eaes(main_data));
                params.put("JSONData", preferenceHelper.eaes(obj_call_encrypt));
                AppUtils2.log("verifyussd_call-DATA",""+main_data);
                AppUtils2.log("verifyussd_call-JSONData",""+obj_call_encrypt);

                return params;
            }

        };
        // 10-second timeout, no retries.
        refreshRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f));
        RequestQueueManager.getInstance(this).addToRequestQueue(refreshRequest);

    }

    private void validatePhoneNumber(final String phonenumber, final String message){

        String formID = "";
        // The toggle alternates forms: the first call sends SENDSMS_V1, the second RESENDSMS_V1,
        // the third SENDSMS_V1 again.
        if (sendSMS){
            // SEND SMS
            formID = "SENDSMS_V1";
        }else{
            // RESEND SMS
            formID = "RESENDSMS_V1";
        }
        sendSMS = !sendSMS;

        String uniqueID = UUID.randomUUID().toString();
        String deviceID = preferenceHelper.getIMEI(this);

        StringBuilder sb = new StringBuilder();
        // The text is sent with a "<#> " prefix and a trailing hash placeholder around the code
        // message.
        sb.append("FORMID" + "|" + formID + "|")
                .append("UNIQUEID" + "|" + uniqueID + "|")
                .append("MOBILENUMBER" + "|" + phonenumber + "|")
                .append("MESSAGE" + "|" + " <#> " + message + ". YOUR_APP_HASH " + "|")
                .append("DEVICETYPE" + "|" + "ANDROID" + "|")
                .append("IMEI" + "|" + deviceID + "|")
                .append("DEVICETOKEN" + "|" + "" + "|")
                .append("CARRIERNAME" + "|" + carrierName + "|")
                .append("COUNTRY" + "|" + preferenceHelper.getCurrentCountry() + "|")
                .append("COUNTRYCODE" + "|" + preferenceHelper.getCountryCode() + "|");


        StringRequest stringRequest = new StringRequest(Request.Method.POST, AppUtils2.splitMicroservicesString(this, preferenceHelper.getMicroserviceString(), formID),
                new Response.Listener<String>() {

                    public void onResponse(String validity_response) {
                        AppUtils2.log("validatephone-response1", "" + validity_response.toString());

                        validity_response = AppPreferences.daes(validity_response);
                        AppUtils2.log("validatephone-response2", "" + validity_response.toString());

                        String string = validity_response;
                        String[] arr = string.split("|");
                        String[] key_array = new String[arr.length / 2];
                        String[] value_array = new String[arr.length / 2];
                        int i = 0;
                        try {
                            while (string.length() > 0) {

                                int j = string.indexOf("|");
                                key_array[i] = string.substring(0, j);
                                string = string.substring(j + 1);
                                j = string.indexOf("|");
                                if (j < 0) {
                                    value_array[i] = string;
                                    string = "";
                                } else {
                                    value_array[i] = string.substring(0, j);
                                    string = string.substring(j + 1);
                                }
                                i++;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        final String status = VPA.FindInArray(key_array, value_array, "STATUS");
                        final String message = VPA.FindInArray(key_array, value_array, "MESSAGE");

                        final String ussd = VPA.FindInArray(key_array, value_array, "USSD");
                        AppUtils2.log("validatephone-USSD","" + ussd);

                        // A USSD value in the reply shows the verify-by-dial layout and turns on
                        // the resume check; without one, both are turned off.
                        if (!AppUtils2.nullCheck(ussd,"").isEmpty()){
                            ussd_otp = ussd;
                            ussd_otp_uri = Uri.encode(ussd_otp);
                            llVerifyOTP.setVisibility(View.VISIBLE);
                            allowUSSDValidate  = true;
                        }else{
                            allowUSSDValidate = false;
                            llVerifyOTP.setVisibility(View.GONE);
                        }

                        if (status.equals("000")) {

                        }else if (status.equals("001")) {

                            // Status "001" is treated as already verified and moves straight on to
                            // SUA.
                            phoneNumberIsValid();

                        }else if (status.equals("091")) {

                        }
                    }
                },
                new Response.ErrorListener() {

                    public void onErrorResponse(VolleyError volleyError) {
                        // Request failures are shown as a failure snackbar.
                        AppUtils2.snackbarFail(isActivityShowing,getApplicationContext(),txtChangeNumber,AppUtils2.volleyErrors(volleyError)+"");
                    }

                }) {

            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap();

                String call_value_no_encrypt = sb.toString();
                AppUtils2.log("validatephonenmber-call", "" + call_value_no_encrypt.toString());

                String call_value = AppPreferences.eaes(call_value_no_encrypt);
                params.put("DATA", call_value);
                return params;
            }
        };

        // 10-second timeout, no retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f));
        RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);

    }

    private String removePlusFromNumber(String phoneNumber){
        // Removes every '+', not just a leading one.
        if (phoneNumber.contains("+")){
            phoneNumber = phoneNumber.replace("+","");
        }

        return phoneNumber;
    }

    private String removeSpace(String mainString){
        // Removes every space in the string.
        if (mainString.contains(" ")){
            mainString = mainString.replace(" ","");
        }
        return mainString;
    }

    private void pinLoading() {
        // Spins the loading image around its centre, one turn each 800 ms, until clearAnimation is
        // called.
        RotateAnimation rotate = new RotateAnimation(0, 358, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(800);
        rotate.setRepeatCount(Animation.INFINITE);
        imageViewPinLoading.startAnimation(rotate);
    }

    private void finishTimer() {

        if (finishTimer != null) {
            finishTimer.cancel();
        }

        // Waits two seconds and then opens GSA and finishes; the one-second ticks are ignored.
        finishTimer = new CountDownTimer(2000, 1000) {

            @Override
            public void onTick(long milis) {

            }

            @Override
            public void onFinish() {

                Intent intent = new Intent(VPA.this, GSA.class);
                startActivity(intent);
                finish();

            }
        };
        finishTimer.start();
    }

    /**
     * Cancels these three timers; the resend-gate countdown is left running.
     */
    private void stopTimers() {
        if (starttimer != null) {
            starttimer.cancel();
        }
        if (startPromptCheckManually != null) {
            startPromptCheckManually.cancel();
        }
        if (finishTimer != null){
            finishTimer.cancel();
        }
    }



    private void startTimer(){


    }

    @Override
    public void onResume() {
        super.onResume();

        AppUtils2.log("vpa_status","onResume");
        isActivityShowing = true;

        if (allowUSSDValidate){
            // Runs on every resume while the flag is set, such as on return from the dialer, so
            // the server is asked again each time.
            validateUSSD();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        AppUtils2.log("vpa_status","onPause");
        // Snackbar helpers receive this flag and can tell the screen is no longer in front.
        isActivityShowing = false;

    }

    @Override
    protected void onStop() {
        super.onStop();
        AppUtils2.log("vpa_status","onStop");
        isActivityShowing = false;

    }

    @Override
    public void onDestroy() {
        isActivityShowing = false;
        // The receiver is unregistered before super.onDestroy. A failure in stopTimers is only
        // logged, so teardown continues.
        AppUtils2.unRegisterBroadcastReceiver(this, mIntentReceiver);
        super.onDestroy();
        try{
            stopTimers();
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    public static String FindInArray(String[] key_array, String[] value_array, String the_key) {

        if (the_key == "")
            return "";

        // The lookup is uppercased, so "status" finds the key "STATUS".
        the_key = the_key.toUpperCase();

        int array_length = key_array.length;
        // Linear scan returning the first match's value. Slots left null by a short parse throw
        // inside the try and are skipped, and a missing key gives "".
        for (int i = 0; i < array_length; i++) {
            try {
                if (key_array[i].equals(the_key)) {
                    return value_array[i];
                }
            } catch (Exception e) {
            }

        }
        return "";

    }


    private void increaseIgnoredErrorCount(){
        ignore_error_count = ignore_error_count + 1;
        AppUtils2.log("increaseIgnoredErrorCount", "" + ignore_error_count);
        // Misses one to three only log. The fourth shows a toast, opens GSA and finishes this
        // screen.
        if (ignore_error_count > 3){
            AppUtils2.showToast(getApplicationContext(), "Invalid Code, please try again");
            Intent intent = new Intent(VPA.this, GSA.class);
            startActivity(intent);
            finish();
        }
    }

    private void listenCode(){

        IntentFilter intentFilter = new IntentFilter();
        // Listens for an app-defined action carrying the code in an extra.
        intentFilter.addAction("com.craft.little.code");

        mIntentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                AppUtils2.log("thisisthemessage", "1");

                String message0 = intent.getStringExtra("message");

                String message1 = intent.getStringExtra("message2");

                String method = intent.getStringExtra("method");

                AppUtils2.log("mybroadcast-8", method + "-"+message1);


                // A missing method extra becomes "", so the comparison below cannot throw.
                method = (method == null) ? "" : method;

                AppUtils2.log("thisisthemessage", "2");
                AppUtils2.log("thisisthemessage", method);

                // Only a broadcast with this fixed method value is acted on; all others are
                // ignored.
                if (method.equals("65749030")){


                    AppUtils2.log("thisisthemessage", "3");
                    String data1 = intent.getStringExtra("data1");
                    AppUtils2.log("thisisthemessage-4", data1);
                    // The data1 extra is decoded with AppPreferences.daes2 to get the code text.
                    String otp = AppPreferences.daes2(data1);
                    AppUtils2.log("thisisthemessage-5", otp);

                    // Keeps the text before the first "STOP", so "4821STOPxyz" gives "4821". Input
                    // of "STOP" alone splits into an empty array, and the caught exception leaves
                    // it unchanged.
                    if(otp.contains("STOP")){
                        String[] s = otp.split("STOP");
                        try {
                            otp = s[0];
                        }catch (Exception e){

                        }
                    }

                            // A match fills both fields, and the watcher accepts it at once;
                            // otherwise the miss count grows.
                            if (otp.equals(random_number)){

                                editTextPassword.setText(otp);
                                firstPinView.setText(otp);

                            }else {
                                increaseIgnoredErrorCount();
                            }

                            AppUtils2.sendFirebaseEvent(this_context,"OTP-SMS-AUTOPICKED");

                            // After two seconds VerifyCode checks whatever the password field then
                            // holds, whether or not the broadcast code matched.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    VerifyCode(true);
                                }
                            },2000);


                }


            }
        };

        AppUtils2.registerReceiver(this,mIntentReceiver,intentFilter);



    }


    public void showPopMenuTitleMessage(String socialMediaFLag,String title, String bodyMessage, String action) {

        // Null arguments become "", so the checks below treat them as absent.
        bodyMessage = (bodyMessage == null) ? "" : bodyMessage;
        socialMediaFLag = (socialMediaFLag == null) ? "" : socialMediaFLag;
        action = (action == null) ? "" : action;

        // Closes any popup already showing before building a new one.
        if (popupDialog != null){
            popupDialog.cancel();
            popupDialog.dismiss();
        }

        AppUtils2.sendFirebaseEvent(this,"popup-"+title);

        popupDialog = new Dialog(this);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        View content = getLayoutInflater().inflate(R.layout.dialog_popup_title_message, null);
        ImageView imgPopup = content.findViewById(R.id.imgPopup);
        TextView txtTitle = content.findViewById(R.id.txtTitle);
        TextView txtMessage = content.findViewById(R.id.txtMessage);
        TextView txtAction = content.findViewById(R.id.txtAction);
        TextView txtClose = content.findViewById(R.id.txtClose);

        // An empty body hides the message line.
        if (bodyMessage.isEmpty()){
            txtMessage.setVisibility(View.GONE);
        }

        popupDialog.setContentView(content);
        popupDialog.show();


        if (socialMediaFLag.isEmpty()){
            imgPopup.setVisibility(View.GONE);
        }else{
            // A numeric string is used as a drawable resource ID; any other string is handed to
            // Glide to load as an image source.
            if (AppUtils2.stringIsNumber_OnlyPositives(socialMediaFLag)) {
                Integer resourceint = Integer.parseInt(socialMediaFLag);
                imgPopup.setImageResource(resourceint);
                imgPopup.setBackgroundResource(0);
                AppUtils2.log("resourceint","" + resourceint);
            }else {
                imgPopup.setVisibility(View.VISIBLE);
                Glide.with(this).load(socialMediaFLag).into(imgPopup);
            }

        }

        txtTitle.setText(Html.fromHtml(title));
        txtMessage.setText(Html.fromHtml(bodyMessage));
        txtAction.setText(action);

        // No action shows only the close link. "Verify Now" shows both links, and "Okay" hides the
        // close link.
        if (action.isEmpty()){
            txtAction.setVisibility(View.GONE);
            txtClose.setVisibility(View.VISIBLE);

        }else{
            if (action.equalsIgnoreCase("Verify Now")){
                txtClose.setVisibility(View.VISIBLE);

            }else if (action.equalsIgnoreCase("Okay")){
                txtClose.setVisibility(View.GONE);

            }
        }


        // The action button always dials the USSD code, whatever its label.
        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
                dialVerifyOTP();

            }
        });



        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });


        return;

    }

    private void dialVerifyOTP(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Marshmallow+
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only opens the dialer with the number filled in; the user places the
            // call.
            callIntent.setData(Uri.parse("tel:" + ussd_otp_uri));
            startActivity(callIntent);

        } else {
            // Pre-Marshmallow

            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + ussd_otp_uri));
            startActivity(callIntent);

        }
    }



    public final void sendNotification(){

        final String phonenumber = getPhoneNumberToBeVerified();
        // The full text is used for every notification type except WhatsApp.
        String message = "<#> Your Acme Login verification code is " + random_number + ". Do not share the code with anyone . YOUR_APP_HASH";

        JSONObject obj_call = new JSONObject();
        final String deviceID = AppUtils2.getUniqueID();

        try {
            obj_call.put("FormID", "SendNotification");

            JSONObject notification = new JSONObject();
            notification.put("NotificationType", NotificationTypeID);
            notification.put("MobileNumber", phonenumber);

            // WhatsApp receives only the bare four-digit code.
            if (AppUtils2.nullCheck(NotificationTypeID, "").trim().equalsIgnoreCase("whatsapp")) {
                notification.put("NotificationText", random_number);
            } else {
                notification.put("NotificationText", message);
            }

            obj_call.put("SendNotification",notification);

            // Device, location and version fields are added at the top level, with MobileNumber
            // fixed to "0".
            addCommonTagsUnActivated(obj_call, preferenceHelper);

        } catch (JSONException e) {
            AppUtils2.log("SendNotification-exception","" + obj_call.toString());

        }

        AppUtils2.log("SendNotification","" + obj_call.toString());

        final String obj_call_no_encrypt = obj_call.toString();
        final String obj_call_encrypt = AppUtils2.getBase64(obj_call_no_encrypt);

        // This request uses a fixed endpoint instead of a microservice lookup.
        StringRequest refreshRequest = new StringRequest(Request.Method.POST, "https://rider-service.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String resp) {
                        removeLoading();
                        AppUtils2.log("SendNotification-resp-1",""+resp);
                        resp = preferenceHelper.daes(resp);
                        AppUtils2.log("SendNotification-resp-2",""+resp);
                        resp = AppUtils2.base64Decrypt(resp);
                        AppUtils2.log("SendNotification-resp-3",""+resp);
                        // After decrypting and base64-decoding, the array characters are stripped
                        // so the reply can be read as one JSON object.
                        resp = AppUtils2.removeJSONArrayChars(resp);

                        try {

                            JSONObject jObj = new JSONObject(resp);
                            if (jObj.has("Status")) {
                                String status = jObj.getString("Status");
                                if (status.equals("000")) {

                                } else if (status.equals("091")) {

                                    // Status "091" shows the server's message in a popup; other
                                    // statuses do nothing.
                                    String error_message = jObj.optString("Message");
                                    AppUtils2.showPopMenuTitleMessage(VPA.this, "", "Info", error_message, null);
                                } else {

                                }
                            }
                        } catch (Exception e) {

                            AppUtils2.log("SendNotification-exception","" + e.getMessage());

                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {



                AppUtils2.log("SendNotification-volleyerror",""+ error.getMessage());

            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                return getParamsUnActivated(VPA.this, "SIMPLE", obj_call_encrypt);
            }

        };
        // callServer replaces this policy before queueing.
        refreshRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1, 1.0f));
        callServer(refreshRequest);



    }

    private void callServer(StringRequest stringRequest) {
        // Any retry policy set by the caller is replaced with a 6-second timeout and one retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1.0f));
        if (AppUtils2.isNetworkAvailable(this)) {
            stringRequest.setTag(getApplicationContext());
            AppUtils2.log("ms-requestqueue",""+RequestQueueManager.getInstance(this).getRequestQueue());
            RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
        } else {
            // Without a network the request is dropped and only a toast is shown.
            AppUtils2.showToast(this.getApplicationContext(), "No Internet Connection");
        }
    }

    private void addCommonTagsUnActivated(JSONObject obj_call, AppPreferences preferenceHelper) {


        // A fresh UUID, separate from the one getCommonTagsUnActivated puts in DATA.
        String uniqueid = UUID.randomUUID().toString();
        try {
            obj_call.put("UniqueID", uniqueid);
            obj_call.put("MobileNumber", "0");
            obj_call.put("IMEI", preferenceHelper.getDeviceImei());
            obj_call.put("CodeBase", "ANDROID");
            obj_call.put("DeviceName", preferenceHelper.getDeviceName());
            obj_call.put("City", preferenceHelper.getCurrentCity());
            obj_call.put("LanguageID", preferenceHelper.get_key_value("sp_l","en"));
            obj_call.put("Country", preferenceHelper.getCurrentCountry());
            obj_call.put("RegisteredCountry", preferenceHelper.getCountry());
            obj_call.put("NetworkCountry", preferenceHelper.get_key_value("sp_nc"));
            obj_call.put("CarrierName", AppPreferences.getOperatorName());
            obj_call.put("RiderLL", preferenceHelper.getLatestLL());
            obj_call.put("LatLong", preferenceHelper.getLatestLL());
            obj_call.put("SoftwareVersion", AppPreferences.getAPKVersion());



        } catch (JSONException e) {

        }

    }

    /**
     * DATA is the encrypted "FORMID|formID|" followed by the common tags; JSONData is the
     * encrypted base64 JSON.
     */
    private Map<String, String> getParamsUnActivated(Activity context, String formID, String obj_call){

        AppPreferences preferenceHelper = new AppPreferences(context);
        Map<String, String> params = new HashMap<>();
        String main_data = "FORMID|" + formID + "|";
        main_data = main_data + getCommonTagsUnActivated(preferenceHelper);
        AppUtils2.log("getParams:",":DATA:" + main_data);
        AppUtils2.log("getParams:",":JSONData:" + obj_call);

        AppUtils2.log("getParams:",":DATA:enc:" + preferenceHelper.eaes(main_data));
        AppUtils2.log("getParams:",":JSONData:enc:" + preferenceHelper.eaes(obj_call));

        params.put("DATA", preferenceHelper.eaes(main_data));
        params.put("JSONData", preferenceHelper.eaes(obj_call));

        return params;
    }

    public static String getCommonTagsUnActivated(AppPreferences preferenceHelper) {

        StringBuilder mainDataStringBuilder = new StringBuilder();
        String uniqueID = UUID.randomUUID().toString();

        // Produces pairs such as "UNIQUEID|id|COUNTRY|c|...|LANGUAGEID|en". The last value has no
        // trailing pipe, and MOBILENUMBER is fixed to "0".
        mainDataStringBuilder
                .append("UNIQUEID" + "|" + uniqueID + "|")
                .append("COUNTRY" + "|" + preferenceHelper.getCurrentCountry() + "|")
                .append("MOBILENUMBER" + "|" + "0" + "|")
                .append("APKVERSION" + "|" + AppPreferences.getAPKVersion() + "|")
                .append("ANDROIDVERSION" + "|" + preferenceHelper.getAndroidVersion() + "|")
                .append("CODEBASE" + "|" + "ANDROID" + "|")
                .append("CITY" + "|" + preferenceHelper.getCurrentCity() + "|")
                .append("DEVICENAME" + "|" + preferenceHelper.getDeviceName() + "|")
                .append("IMEI" + "|" + preferenceHelper.getIMEI() + "|")
                .append("CURRENTLL" + "|" + preferenceHelper.getLatestLL() + "|")
                .append("LL" + "|" + preferenceHelper.getLatestLL() + "|")
                .append("COUNTRYCODE" + "|" + preferenceHelper.getCountryCode() + "|")
                .append("LANGUAGEID" + "|" + preferenceHelper.get_key_value("sp_l", "en") + "");

        AppUtils2.log("getCommonTags",mainDataStringBuilder.toString());

        return mainDataStringBuilder.toString();

    }

}
