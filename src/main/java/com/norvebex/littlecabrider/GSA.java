/*
 * Collects a rider's phone number, checks it, and passes it with a chosen OTP delivery channel to
 * VPA. onCreate sets up the views and picks a country, either from intent extras or from SIM,
 * network or locale detection. Picking a country sets the dialing prefix and fetches the delivery
 * options (notification types) for that prefix. The Confirm button first validates the number,
 * then fetches the options, asks the user to pick one, or opens a confirmation dialog. Server
 * calls post pipe-delimited tags and a body passed through AppPreferences.eaes with Volley, and
 * replies go through AppPreferences.daes.
 */
package com.norvebex.littlecabrider;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.chaos.view.PinView;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AdapterStarboyCategories;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.KTPhoneNumberFormatter;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.norvebex.littlecabrider.utils.PermissionsInitiator;
import com.norvebex.littlecabrider.utils.Utils;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley and Firebase callbacks run on the main thread and share the fields below with the click
 * handlers, so the order in which responses arrive decides what the Confirm button does next.
 */
public class GSA extends AppCompatActivity {

    private PermissionsInitiator permissionsInitiator;
    private AppPreferences preferenceHelper;
    private Utils utils;

    Activity context;

    TextView txtCountry;
    private TextView editTextCode;
    private TextView textViewMessages;
    TextInputEditText tiePhoneNumber;
    PinView firstPinView;
    LinearLayout linearLayoutCountryFlag,linearLayoutCountryNumber,llNotificationTypes;
    TextInputLayout tilPhoneNumber;
    TextView textViewNext,textViewPhoneNumberMessages1;


    /**
     * Holds the only progress dialog this activity tracks; alertLoading replaces it and
     * removeLoading closes it.
     */
    SweetAlertDialog sweetLoadingDialog;
    int tiePhoneCursorPos = 0;
    String beforeText = "";
    int initialCursorPosition = 0;
    int numOfDigitsToRightOfCursor = 0;
    /**
     * Reset to false at the start of every ValidatePhoneNumber run and set to true only when the
     * number passes and a network is available, so it reflects the most recent check.
     */
    boolean phonenumberValidated = false;
    /**
     * Passed to AppUtils2.snackbar when a request is skipped because there is no connection.
     */
    boolean isActivityShowing = false;
    /**
     * Request code compared in onActivityResult.
     */
    int RESOLVE_HINT = 12314;
    /**
     * Filled from the "Dial" field of the notification type whose ID is "ussd", then sent to VPA
     * as an extra.
     */
    String USSD_CODE = "";
    /**
     * Set by the observer on liveDataCategory; empty until a value is posted, and sent to VPA as
     * NotificationTypeID.
     */
    String notification_type = "";
    /**
     * Becomes true once any reply or error arrives for getNotificationTypes; until then, Confirm
     * fetches the types instead of opening the confirmation dialog.
     */
    boolean notificationTypesCalled = false;
    RecyclerView reclCategories;
    AdapterStarboyCategories adapterCategories;

    /**
     * Replaced by each successful notification-type reply and handed to the adapter in
     * refreshCategories.
     */
    List<UniversalList> universalLists = new ArrayList<>();

    /**
     * Handed to the adapter, and observed in refreshCategories so that posted values become
     * notification_type.
     */
    private MutableLiveData<String> liveDataCategory = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getViews must run before setListeners and getSelectedCountry, because both use the phone
        // fields it looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_started);
        getData();
        initToolbar();
        getViews();
        setListeners();
        // Sets the dialing prefix, either from extras or from detection, and then requests the
        // notification types for it.
        getSelectedCountry();
        // Started on every create, whatever the country or Play services state.
        startSMSListener();
        // Firebase setup and token registration are skipped when the Play services check fails.
        if (AppUtils2.checkPlayServices(this)) {
            setupFirebase();
        }
    }

    private void getData() {
        // Sets context and the helpers that later methods read, removes app shortcuts, and logs a
        // registration analytics event for this page.
        context = this;
        preferenceHelper = new AppPreferences(this);
        permissionsInitiator = new PermissionsInitiator(this,this);
        utils= new Utils(this);
        AppUtils2.removeAllShortcuts(getApplicationContext());
        Bundle eventData = new Bundle();
        eventData.putString("PAGE","INPUT_NUMBER");
        AppUtils2.sendFirebaseEvent(this,"cohort_registration",eventData);
    }

    private void getViews() {
        tilPhoneNumber = findViewById(R.id.tilPhoneNumber);
        tiePhoneNumber =findViewById(R.id.tiePhoneNumber);
        textViewPhoneNumberMessages1 =findViewById(R.id.textViewPhoneNumberMessages1);
        linearLayoutCountryFlag =findViewById(R.id.layout_flag);
        linearLayoutCountryNumber =findViewById(R.id.layoutPhoneNumber);
        textViewNext =findViewById(R.id.textViewGetStartedNext);
        textViewMessages =findViewById(R.id.textViewPhoneNumberMessages);
        llNotificationTypes =findViewById(R.id.llNotificationTypes);
    }


    /**
     * Closes any earlier dialog first, so repeated calls leave one progress dialog on screen; the
     * new dialog is not shown once the activity is finishing.
     */
    public final void alertLoading(String title) {
        removeLoading();
        sweetLoadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        sweetLoadingDialog.setTitleText(title);
        sweetLoadingDialog.setContentText(null);
        if (!this.isFinishing()) {
            sweetLoadingDialog.show();
        }
    }

    /**
     * Nothing is closed while the activity is finishing, and a null dialog, meaning none was
     * created yet, is skipped.
     */
    public final void removeLoading() {
        if (!this.isFinishing() && sweetLoadingDialog != null) {
            sweetLoadingDialog.cancel();
            sweetLoadingDialog.dismiss();
        }
    }

    private void setListeners() {
        // Starts with an empty field showing the hint, with focus, so typing goes straight into
        // the number.
        tiePhoneNumber.setHint("000 000 000");
        tiePhoneNumber.setText("");

        tiePhoneNumber.requestFocus();

        // Tapping the flag icon opens the country picker ScAct, tagged with REQUEST_SOURCE
        // "GETSTARTED"; the flag layout below does the same.
        tilPhoneNumber.setStartIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent countryListIntent = new Intent(GSA.this, ScAct.class);
                countryListIntent.putExtra("REQUEST_SOURCE", "GETSTARTED");
                startActivity(countryListIntent);
            }
        });

        textViewNext.setText("Confirm");
        // The first tap with a valid number fetches the notification types. Later taps either ask
        // the user to pick a type or open the confirmation dialog.
        textViewNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils2.log("textViewNext.setOnClickListener",":notificationTypesCalled:"+
                        notificationTypesCalled+":notification_type:"+notification_type+":phonenumberValidated:"+phonenumberValidated);
                // Validation runs on every tap and sets phonenumberValidated; a failed check has
                // already set the field error, so nothing more happens here.
                ValidatePhoneNumber();
                AppUtils2.log("textViewNext.setOnClickListener","1a");
                if (!phonenumberValidated)
                {
                    AppUtils2.log("textViewNext.setOnClickListener","1b");
                }
                else
                {
                    // True after any reply or error from getNotificationTypes, including a failed
                    // request.
                    if (notificationTypesCalled)
                    {
                        AppUtils2.log("textViewNext.setOnClickListener","2:phonenumberValidated:"+phonenumberValidated);
                        // A non-empty list but no type picked yet: the list is rebuilt and fetched
                        // again, and the user is told to choose where the OTP goes.
                        if (adapterCategories!=null&&adapterCategories.getItemCount()>0&&AppUtils2.nullCheck(notification_type,"").isEmpty())
                        {
                            AppUtils2.log("textViewNext.setOnClickListener","2a");
                            refreshCategories();
                            getNotificationTypes();
                            AppUtils2.showPopMenuTitleMessage(GSA.this,"","Info","Please choose where to send your OTP",null);
                        }
                        else {
                            AppUtils2.log("textViewNext.setOnClickListener","2b");
                            if (phonenumberValidated)
                            {
                                AppUtils2.log("textViewNext.setOnClickListener","2c");
                                // Reached when a type is picked, or when no adapter or no items
                                // exist, in which case notification_type is still empty when
                                // handed on.
                                confirmMobileNumber();
                            }
                        }
                    }
                    else {
                        AppUtils2.log("textViewNext.setOnClickListener","3");
                        // First valid tap: only the fetch runs; the user has to tap again once the
                        // reply has arrived.
                        getNotificationTypes();
                    }
                }
            }
        });

        // Attached after the text is cleared and focus is set, so it acts on what the user types.
        KTPhoneNumberFormatter.formatPhoneNumber(tiePhoneNumber);

        linearLayoutCountryFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent countryListIntent = new Intent(GSA.this, ScAct.class);
                countryListIntent.putExtra("REQUEST_SOURCE", "GETSTARTED");
                startActivity(countryListIntent);
            }
        });

    }

    /**
     * Pads the input to 16 characters by appending the tail of the template from the input's
     * length onward; for example "712" becomes "7120 000 000 000". Inputs longer than 16
     * characters get no suffix.
     */
    private String padPhoneNumber(String input) {
        int digit = 16;
        int maxgrouping = 10;
        String prefixToBeAddedAtTheEndOfTheNumber = "0000 000 000 000";
        int length = input.length();
        if (length > digit) length = digit;
        // length is capped at 16 so the substring start never passes the template's end.
        String suffix = prefixToBeAddedAtTheEndOfTheNumber.substring(length, digit);
        input = input + suffix;
        for (int i = input.length(); i < maxgrouping; i++) {

            if (input.length() > 3) {
                input = input.substring(0, 3) + " " + input.substring(3);
            }
            if (input.length() > 7) {
                input = input.substring(0, 7) + " " + input.substring(7);
            }
            if (input.length() > 11) {
                input = input.substring(0, 11) + " " + input.substring(11);
            }

        }
        return input;
    }

    /**
     * Looks for a two-letter country code in three places and returns the first hit in lower case:
     * SIM, then CDMA or network, then locale. Returns null when none has two letters or when
     * anything throws.
     */
    private String getDeviceCountryCode() {
        String countryCode = null;

        try {
            TelephonyManager telephonyManager =
                    (TelephonyManager) this
                            .getSystemService(Context.TELEPHONY_SERVICE);

            // Query first getSimCountryIso()
            if (telephonyManager != null) {
                // A SIM country code is preferred; it is used only when it has exactly two
                // characters, so an empty value falls through.
                countryCode = telephonyManager.getSimCountryIso();
                if (countryCode != null && countryCode.length() == 2)
                    return countryCode.toLowerCase();

                // On CDMA phones the country comes from the home operator property instead of the
                // network country code.
                if (telephonyManager.getPhoneType()
                        == TelephonyManager.PHONE_TYPE_CDMA) {
                    countryCode = getCDMACountryIso();
                } else {
                    countryCode = telephonyManager.getNetworkCountryIso();
                }

                if (countryCode != null && countryCode.length() == 2)
                    return countryCode.toLowerCase();
            }

            // If network country not available (i.e. country code = null or "" (empty string))
            // try with locale.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                // The primary locale is read from the configuration; getLocales exists from API 24
                // (N), and the older locale field is used below that.
                countryCode = this.getResources().getConfiguration()
                        .getLocales().get(0).getCountry();
            } else {
                countryCode = this.getResources().getConfiguration().locale.getCountry();
            }

            if (countryCode != null && countryCode.length() == 2)
                return countryCode.toLowerCase();

            // When all fails, return null
            return null;

        } catch (Exception e) {
            // Any failure, such as a missing service or permission, yields null, and the caller
            // then leaves the prefix unchanged.
            return null;
        }
    }

    /**
     * Reads a system property through reflection and maps the first three digits of its value to
     * an upper-case two-letter code. Returns null when the value is not in the table or when
     * reflection or parsing fails.
     */
    private static String getCDMACountryIso() {
        try {
            // Try to get country code from SystemProperties private class
            Class systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", new Class[]{String.class});

            // Get home operator numeric code (MCC+MNC)
            String homeOperator = (String)
                    get.invoke(systemProperties,
                            new Object[]{"ro.cdma.home.operator.numeric"});
            // The first three digits are the Mobile Country Code
            int mcc = Integer.parseInt(
                    homeOperator.substring(0, 3));

            // Only the codes listed are recognised; any other number falls out of the switch to
            // null.
            switch (mcc) {
                case 330:
                    return "PR";
                case 310:
                case 311:
                case 312:
                case 316:
                    return "US";
                case 460:
                    return "CN";
                case 455:
                    return "MO";
                case 414:
                    return "MM";
                case 619:
                    return "SL";
                case 450:
                    return "KR";
                case 634:
                    return "SD";
                case 434:
                    return "UZ";
                case 232:
                    return "AT";
                case 204:
                    return "NL";
                case 262:
                    return "DE";
                case 247:
                    return "LV";
                case 255:
                    return "UA";
                case 283:
                    return "AM";
            }
        } catch (ClassNotFoundException ignored) {
        } catch (NoSuchMethodException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        } catch (NullPointerException ignored) {
        }
        // Reached for unlisted codes and for every exception caught above; a property that is
        // shorter than three characters or not numeric throws exceptions that these catches do not
        // cover.
        return null;
    }

    /**
     * From API 23 (M) the Firebase work runs only when ACCESS_NETWORK_STATE is granted; below that
     * it runs without the check. Any exception is ignored, so a failure leaves no token
     * registered.
     */
    private void setupFirebase() {
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (permissionsInitiator.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE)) {
                try {
                    // Obtain the Firebase Analytics instance.
                    mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

                    // Topic subscriptions are only made on the API 23 and above path; the older
                    // path below only fetches the token.
                    FirebaseMessaging.getInstance().subscribeToTopic("news");
                    FirebaseMessaging.getInstance().subscribeToTopic("littledevs");
                    FirebaseMessaging.getInstance().subscribeToTopic("allusers");
                    FirebaseMessaging.getInstance().subscribeToTopic("male");

                    FirebaseMessaging.getInstance().getToken()
                            .addOnCompleteListener(new OnCompleteListener<String>() {
                                @Override
                                public void onComplete(@NonNull Task<String> task) {
                                    if (!task.isSuccessful()) {
                                        return;
                                    }
                                    // Get new FCM registration token
                                    String token = task.getResult();
                                    // Only a successful task's token is passed on; updateToken
                                    // ignores null or empty tokens.
                                    updateToken(token);
                                }
                            });
                } catch (Exception e) {

                }
            } 
        } else {
            // Same token registration as above, minus the topic subscriptions.
            try {
                // Obtain the Firebase Analytics instance.
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(new OnCompleteListener<String>() {
                            @Override
                            public void onComplete(@NonNull Task<String> task) {
                                if (!task.isSuccessful()) {
                                    return;
                                }
                                // Get new FCM registration token
                                String token = task.getResult();
                                updateToken(token);
                            }
                        });
            } catch (Exception e) {

            }
        }
    }


    /**
     * The back arrow opens StartingActivity and finishes this screen, as onBackPressed does.
     */
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_get_started);
        toolbar.setTitle(getResources().getString(R.string.get_started));
        toolbar.setFitsSystemWindows(true);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_white_24dp));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newIntent = new Intent(GSA.this, StartingActivity.class);
                startActivity(newIntent);
                finish();
            }
        });
        setSupportActionBar(toolbar);
    }

    /**
     * Splits the prefix and field text into digits-only country code and number, then checks them
     * in several ways. A pass needs Android's phone pattern plus either libphonenumber or a fixed
     * country list, and a connection.
     */
    private void ValidatePhoneNumber() {

        // Cleared first so that a stale true from an earlier check cannot carry over when this run
        // fails.
        phonenumberValidated = false;
        String thecc = tilPhoneNumber.getPrefixText().toString().trim();
        String thenumber= tiePhoneNumber.getText().toString().trim();

        // For example, a prefix "+ 254" becomes "254" and field text "712 345 678" becomes
        // "712345678".
        String theccToValidate=thecc.replace("+","");
        theccToValidate=theccToValidate.replace(" ","");
        thenumber=thenumber.replace(" ","");

        // Numbers that are empty or longer than 17 digits after removing spaces fail straight
        // away, as does an empty prefix.
        if (thecc.length()>0&&thenumber.length()>0&&thenumber.length()<=17) {
            AppUtils2.log("gsa-validate", theccToValidate + "--" + thenumber);
            // Under prefix 91, numbers of nine digits or fewer are rejected before any other
            // check.
            if (theccToValidate.equals("91") && thenumber.length() <= 9) {
                AppUtils2.log("gsa-validate", "6");
                tilPhoneNumber.setError(getResources().getString(R.string.string_enter_valid_phone_number));
            }
            else if (isValidPhoneNumber(thenumber)) {
                AppUtils2.log("gsa-validate", "1");
                // Also stores the number to verify in preferences as a side effect, whatever the
                // outcome below.
                boolean phnl=validateUsing_libphonenumber(theccToValidate,thenumber);
                boolean phl=false;
                // Numbers starting with 708, and the country codes 255, 251, 260, 256, 91 and 1,
                // pass even when libphonenumber rejects them.
                if (thenumber.startsWith("708")||theccToValidate.equals("255")||theccToValidate.equals("251")||theccToValidate.equals("260")||theccToValidate.equals("256")||theccToValidate.equals("91")||theccToValidate.equals("1")){
                    phl=true;
                }
                if (phnl||phl)
                {
                    AppUtils2.log("gsa-validate", "2");
                    // A valid number is still marked unvalidated when there is no connection, so
                    // Confirm does nothing beyond the toast.
                    if (AppUtils2.isNetworkAvailable(GSA.this)) {
                        AppUtils2.log("gsa-validate", "3");
                        phonenumberValidated = true;
                    }
                    else {
                        AppUtils2.log("gsa-validate", "4");
                        AppUtils2.showToast(getApplicationContext(),"No Internet");
                    }
                }
                else
                {
                    AppUtils2.log("gsa-validate", "5");
                    tilPhoneNumber.setError(getResources().getString(R.string.string_enter_valid_phone_number));
                }
            }
            else {
                AppUtils2.log("gsa-validate", "6");
                tilPhoneNumber.setError(getResources().getString(R.string.string_enter_valid_phone_number));
            }
        }
        else {
            AppUtils2.log("gsa-validate", "7");
            tilPhoneNumber.setError(getResources().getString(R.string.string_enter_valid_phone_number));
        }

    }

    /**
     * Maps a country code to a display name, a spaced dialing prefix and a flag resource. Unknown
     * codes fall back to Kenya, "+ 254". Stores the name and the digits-only code, updates the
     * field, then fetches notification types for the new prefix.
     */
    private void resetCountryFlag(String CountryCode) {
        AppUtils2.log("thecountry",""+CountryCode);
        String CountryName = "";
        String CountryCodeNew = "";
        // Kenya's flag is the default, so the final else branch only sets the name and prefix.
        int FlagID = R.drawable.flag_kenya;
        drawableToBitmap(getApplicationContext().getResources().getDrawable(R.drawable.flag_kenya));

        if (CountryCode.equalsIgnoreCase("ug")) {
            CountryName = "Uganda";
            CountryCodeNew = "+ 256";
            FlagID = R.drawable.flag_uganda;
            drawableToBitmap(this.getApplicationContext().getResources().getDrawable(R.drawable.flag_uganda));
        } else if (CountryCode.equalsIgnoreCase("rw")) {
            CountryName = "Rwanda";
            CountryCodeNew = "+ 250";
            FlagID = R.drawable.flag_rwanda;
            drawableToBitmap(this.getApplicationContext().getResources().getDrawable(R.drawable.flag_rwanda));
        } else if (CountryCode.equalsIgnoreCase("NGA")) {
            CountryName = "Nigeria";
            CountryCodeNew = "+ 234";
            FlagID = R.drawable.flag_nigeria;
            drawableToBitmap(this.getApplicationContext().getResources().getDrawable(R.drawable.flag_nigeria));
        } else if (CountryCode.equalsIgnoreCase("zm")) {
            CountryName = "Zambia";
            CountryCodeNew = "+ 260";
            FlagID = R.drawable.flag_zambia;
            drawableToBitmap(this.getApplicationContext().getResources().getDrawable(R.drawable.flag_zambia));
        } else if (CountryCode.equalsIgnoreCase("tza")) {
            CountryName = "Tanzania";
            CountryCodeNew = "+ 255";
            FlagID = R.drawable.tanzania;
            drawableToBitmap(this.getApplicationContext().getResources().getDrawable(R.drawable.tanzania));
        } else if (CountryCode.equalsIgnoreCase("tz")) {
            CountryName = "Tanzania";
            CountryCodeNew = "+ 255";
            FlagID = R.drawable.tanzania;
            drawableToBitmap(this.getApplicationContext().getResources().getDrawable(R.drawable.tanzania));
        } else if (CountryCode.equalsIgnoreCase("et")) {
            CountryName = "Ethiopia";
            CountryCodeNew = "+ 251";
            FlagID = R.drawable.flag_ethiopia;
            drawableToBitmap(this.getApplicationContext().getResources().getDrawable(R.drawable.flag_ethiopia));
        } else if (CountryCode.equalsIgnoreCase("sn")) {
            CountryName = "Senegal";
            CountryCodeNew = "+ 221";
            FlagID = R.drawable.flag_senegal;
            drawableToBitmap(this.getApplicationContext().getResources().getDrawable(R.drawable.flag_senegal));
        } else if (CountryCode.equalsIgnoreCase("in")) {
            CountryName = "India";
            CountryCodeNew = "+ 91";
            FlagID = R.drawable.flag_india;
            drawableToBitmap(this.getApplicationContext().getResources().getDrawable(R.drawable.flag_india));
        } else if (CountryCode.equalsIgnoreCase("gh")) {
            CountryName = "Ghana";
            CountryCodeNew = "+ 233";
            FlagID = R.drawable.flag_ghana;
            drawableToBitmap(this.getApplicationContext().getResources().getDrawable(R.drawable.flag_ghana));
        } else {
            CountryName = "Kenya";
            CountryCodeNew = "+ 254";
        }
        preferenceHelper.putCountry(CountryName);
        // Stored without spaces or plus; for example "+ 256" becomes "256".
        preferenceHelper.putCountryCode(utils.removePlusFromNumber(utils.removeSpace(CountryCodeNew)));
        tiePhoneNumber.setSelection(tiePhoneNumber.getText().length());
        tilPhoneNumber.setStartIconDrawable(FlagID);
        // The prefix must be set before getNotificationTypes, which reads the country code from
        // this prefix text.
        tilPhoneNumber.setPrefixText(CountryCodeNew);
        getNotificationTypes();
    }


    /**
     * Returns a BitmapDrawable's own bitmap; any other drawable is drawn onto a new ARGB_8888
     * bitmap at its intrinsic size. Drawables with no intrinsic size report -1, and
     * Bitmap.createBitmap rejects that with an IllegalArgumentException.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Uses a country handed over in the intent only when all three country extras are present;
     * otherwise it detects the country from the device.
     */
    private void getSelectedCountry() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null &&
                    bundle.containsKey("selected_country_name") &&
                    bundle.containsKey("selected_country_code") &&
                    bundle.containsKey("selected_country_flag")) {
            String CountryName = bundle.getString("selected_country_name");
            String CountryCode = bundle.getString("selected_country_code");
            Bitmap selected_country_flag = (Bitmap) bundle.getParcelable("selected_country_flag");
            // Defaults to 0 when the caller sent no flag resource ID.
            int selected_flag_r_id = bundle.getInt("selected_flag_r_id",0);
            preferenceHelper.putCountry(CountryName);
            preferenceHelper.putCountryCode(utils.removePlusFromNumber(utils.removeSpace(CountryCode)));
            tilPhoneNumber.setStartIconDrawable(selected_flag_r_id);
            tilPhoneNumber.setPrefixText(CountryCode);
            tiePhoneNumber.requestFocus();
            // Fetches notification types for the country passed in, as resetCountryFlag does for a
            // detected one.
            getNotificationTypes();
        } else {
            try {
                // Any exception during detection is ignored, leaving the layout's default prefix.
                checkPhoneCountry();
            } catch (Exception ex) {};
        }
    }

    /**
     * Rejects empty text and anything that Android's built-in phone pattern does not match.
     */
    private boolean isValidPhoneNumber(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.PHONE.matcher(target).matches();
    }


    /**
     * Parses the digits-only number in the region for the given calling code, and stores the
     * number to verify in preferences. Returns true for numbers libphonenumber accepts, plus some
     * Kenyan and Ghanaian numbers it rejects.
     */
    private boolean validateUsing_libphonenumber(String countryIsoCode, String phoneNumber) {
        AppUtils2.log("thisisthenumber-before", "1");
        String formattedNumber="";

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        // countryIsoCode must be digits only; Integer.parseInt throws NumberFormatException
        // otherwise, and nothing here catches it. Unknown calling codes give libphonenumber's "ZZ"
        // region.
        String isoCode = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(countryIsoCode));

        Phonenumber.PhoneNumber phoneNumberProto = null;
        try {
            phoneNumberProto = phoneUtil.parse(phoneNumber, isoCode);
        } catch (NumberParseException e) {
            e.printStackTrace();
            return false;
        }
        AppUtils2.log("thisisthenumber-1", countryIsoCode + phoneNumber);
        AppUtils2.log("thisisthenumber-2", phoneNumberProto.toString() + "");
        AppUtils2.log("thisisthenumber-2", ":isoCode:" + isoCode);
        // First stored as the raw calling code plus number, for example "254712345678";
        // overwritten below when a formatted form is produced.
        preferenceHelper.putPhoneNumberToBeVerified(countryIsoCode + phoneNumber);
        boolean isValid = true;
        try {
            isValid= phoneUtil.isValidNumber(phoneNumberProto);
        } catch (Exception ex) {
            // An exception during the check counts as valid.
            isValid= true;
        };

        if (isValid) {
            AppUtils2.log("thisisthenumber-before", phoneNumberProto + "");
            try {
                // INTERNATIONAL format gives, for example, "+254 712 345 678"; if formatting
                // throws, the raw concatenation is stored instead.
                formattedNumber = phoneUtil.format(phoneNumberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            } catch (Exception ex) {
                formattedNumber = countryIsoCode + phoneNumber;
            };
            AppUtils2.log("thisisthenumber-new", countryIsoCode + phoneNumber);
            AppUtils2.log("thisisthenumber-after", formattedNumber + "");
            preferenceHelper.putPhoneNumberToBeVerified(formattedNumber);
            return true;
        } else {
            AppUtils2.log("thisisthenumber-1", countryIsoCode + phoneNumber);

            if (isoCode.equalsIgnoreCase("KE")) {
                AppUtils2.log("thisisthenumber-2", countryIsoCode + phoneNumber);

                //Clean phone number
                if (phoneNumber.startsWith("0")) {
                    // A leading trunk 0 is dropped before counting, so "0712345678" counts as nine
                    // digits.
                    phoneNumber = phoneNumber.substring(1, phoneNumber.length());
                }
                // The stored value is formatted from the parsed number, not from the trimmed
                // string.
                if (phoneNumber.length() == 9) {
                    AppUtils2.log("thisisthenumber-3", countryIsoCode + phoneNumber);

                    formattedNumber = phoneUtil.format(phoneNumberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                    preferenceHelper.putPhoneNumberToBeVerified(formattedNumber);
                    return true;
                } else {
                    AppUtils2.log("thisisthenumber-4", countryIsoCode + phoneNumber);

                    return false;
                }
            } else if (isoCode.equalsIgnoreCase("gh")) {
                AppUtils2.log("thisisthenumber-5", countryIsoCode + phoneNumber);

                // Ghanaian numbers of exactly nine digits pass; the stored number stays the raw
                // concatenation from above.
                return phoneNumber.length() == 9;
            } else {
                AppUtils2.log("thisisthenumber-6", "");

                return false;
            }
        }
    }

    /**
     * Applies the detected country only when it is in the listed set; otherwise the prefix is left
     * untouched and no notification types are fetched. The non-short-circuit | operators evaluate
     * every comparison, but the result is the same.
     */
    private void checkPhoneCountry() {
        String deviceCountryCode = getDeviceCountryCode();
        if (deviceCountryCode!=null&&(deviceCountryCode.equalsIgnoreCase("ke") |
                deviceCountryCode.equalsIgnoreCase("ug") |
                deviceCountryCode.equalsIgnoreCase("tza") | deviceCountryCode.equalsIgnoreCase("tz") |
                deviceCountryCode.equalsIgnoreCase("rw") | deviceCountryCode.equalsIgnoreCase("et") |
                deviceCountryCode.equalsIgnoreCase("in") | deviceCountryCode.equalsIgnoreCase("sn") | deviceCountryCode.equalsIgnoreCase("gh"))) {
            resetCountryFlag(deviceCountryCode);
        }
    }

    /**
     * Request codes matched in onRequestPermissionsResult.
     */
    private static final int READ_SMS_PERMISSION = 3;
    private static final int READ_PHONE_STATE = 5;
    private static final int ACCESS_FINE_LOCATION = 6;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The log line reads grantResults[0] before any length check.
        AppUtils2.log("onRequestPermissionsResult", ":requestCode:" + requestCode + ":grantResults:" + grantResults[0]);
        switch (requestCode) {
            case READ_SMS_PERMISSION:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Once SMS permission is granted, the number is validated again.
                    ValidatePhoneNumber();
                }
                break;
            case READ_PHONE_STATE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Once phone state permission is granted, country detection runs again.
                    checkPhoneCountry();
                }
                break;
            case ACCESS_FINE_LOCATION:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, StartingActivity.class));
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityShowing = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActivityShowing = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityShowing = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int GPS_ENABLED_REQUEST = AppConstants2.GPS_ENABLED_REQUEST;
        AppUtils2.log("gsa-requestCode", requestCode + "");
        if (requestCode == RESOLVE_HINT && resultCode == RESULT_OK) {
            Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
        }
    }

    /**
     * Starts a Play services SMS Retriever session; success and failure are only logged here.
     */
    private void startSMSListener() {
        Task<Void> ask = SmsRetriever.getClient(this).startSmsRetriever();
        ask.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                AppUtils2.log("smsreceiver-started", "");
            }
        });

        ask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                AppUtils2.log("smsreceiver-failed", "");
            }
        });
    }

    /**
     * Sends the Firebase messaging token to the server as a pipe-delimited record, for example
     * "FORMID|ADDINAPP|INAPPID|<token>|UNIQUEID|<uuid>|IMEI|<imei>". Null or empty tokens are
     * dropped, and network errors are ignored.
     */
    private void updateToken(String token) {
        if (token==null)
        {
            return;
        }
        if (token.isEmpty()||token.length()==0)
        {
            return;
        }
        String FormID = "ADDINAPP";
        StringBuilder registrationBuilder= new StringBuilder();
        String UniqueID= UUID.randomUUID().toString();
        // A fresh random UUID is generated for each call.
        registrationBuilder.append("FORMID|"+FormID);
        registrationBuilder.append("|INAPPID|"+token);
        registrationBuilder.append("|UNIQUEID|"+UniqueID);
        registrationBuilder.append("|IMEI|"+preferenceHelper.getDeviceImei());
        AppUtils2.log("addinapp",""+registrationBuilder.toString());
        StringRequest request = new StringRequest(
                Request.Method.POST,
                "https://rider.example/RiderApi/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response_enc) {

                        AppUtils2.log("addinapp",":response_enc:"+ response_enc);
                        // The raw reply goes through AppPreferences.daes before it is split into
                        // pairs.
                        String response = AppPreferences.daes(response_enc);
                        AppUtils2.log("addinapp",":response:"+ response);
                        String[] parts = response.split("|");
                        String[] ar_keys = new String[parts.length/2];
                        String[] ar_values = new String[parts.length/2];
                        // Split the decrypted response into alternating key/value pairs
                        try {
                            // Each pass takes the text up to the next '|' as a key and the text up
                            // to the following '|' as its value. For example, "A|1|B|2" gives keys
                            // A and B with values 1 and 2. A key with no '|' after it throws, and
                            // the catch below ends the loop.
                            int index = 0;
                            while (response.length() > 0) {
                                int centreIndex = response.indexOf('|');
                                String key = response.substring(0, centreIndex);
                                ar_keys[index] = key;
                                String secondHalf = response.substring(centreIndex + 1, response.length());
                                centreIndex = secondHalf.indexOf('|');
                                String value = secondHalf;
                                // With no further '|', the rest of the text is the value and the
                                // loop ends.
                                if (centreIndex < 0) {
                                    response = "";
                                } else {
                                    value = secondHalf.substring(0, centreIndex);
                                    response = secondHalf.substring(centreIndex + 1, secondHalf.length());
                                }
                                ar_values[index] = value;

                                index++;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("DATA", AppPreferences.eaes("FORMID|JSONDATA|"+AppUtils2.getCommonTags(preferenceHelper,GSA.this)));
                params.put("JSONData",  AppPreferences.eaes(registrationBuilder.toString()));
                return (Map<String, String>) params;
            }

        };

        // Added to the shared queue directly, without callServer's network check or retry policy.
        RequestQueueManager.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Shows the full number for a last check. Continue opens VPA with the chosen notification type
     * and USSD code and finishes; Edit closes the dialog and returns focus to the field.
     */
    public void confirmMobileNumber() {

        Dialog popupDialog = new Dialog(this);
        popupDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations
                = R.style.DialogTheme;
        View inflatedLayout = getLayoutInflater().inflate(R.layout.dialog_popup_confirm_number, null);
        LinearLayout llEdit= inflatedLayout.findViewById(R.id.llEdit);
        TextView txtTitle= inflatedLayout.findViewById(R.id.txtTitle);
        TextView txtAction = inflatedLayout.findViewById(R.id.txtAction);
        popupDialog.setContentView(inflatedLayout);
        popupDialog.show();
        // For example, prefix "+ 254" and field "712 345 678" show as "+254 712 345 678".
        String thenumber = tilPhoneNumber.getPrefixText().toString().replace(" ","")+" "+tiePhoneNumber.getText().toString();
        txtTitle.setText(thenumber);
        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
                Intent intent= new Intent(GSA.this,VPA.class);
                intent.putExtra("NotificationTypeID",notification_type);
                intent.putExtra("USSD_CODE",USSD_CODE);
                startActivity(intent);
                // This screen finishes after VPA starts, so going back from VPA does not come back
                // here.
                finish();
            }
        });
        llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
                // Clears the error left by earlier validation so the user can edit without the old
                // message.
                tilPhoneNumber.setError(null);
                tiePhoneNumber.requestFocus();
            }
        });
    }

    /**
     * Keeps only the digits, formats them with the default locale's grouping and prefixes "₦". For
     * example "12,500.75" gives "₦1,250,075" in an English locale, since the decimal point is
     * dropped too. Empty input gives "₦0"; more than 19 digits overflow long and Long.parseLong
     * throws.
     */
    public static String formatAmount(String raw) {

        String digits = removeNonNumeric(raw);
        long value = 0;
        if (!TextUtils.isEmpty(digits) && TextUtils.isDigitsOnly(digits)) {
            value = Long.parseLong(digits);
        }

        // Grouping separators follow the device locale, so the output differs between locales.
        String amount = NumberFormat.getNumberInstance().format(value);
        return "₦" + amount;
    }


    /**
     * Keeps every character for which Character.isDigit is true, including non-ASCII digits.
     */
    private static String removeNonNumeric(String text) {
        StringBuilder digits = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        return digits.toString();
    }

    /**
     * Walks back from the end of the text until the given number of digits has been passed, and
     * returns the index just left of them. For "1,234" with 2, it passes '4' and '3' and returns
     * 3, between '2' and '3'. If there are fewer digits than asked for, it returns 0.
     */
    private static int getNewCursorPosition(int numOfDigitsToRightOfCursor, String text) {
        char[] chars = text.toCharArray();
        int offset = 0;

        for (int i = chars.length - 1; i >= 0; i--) {
            // No more digits needed
            if (numOfDigitsToRightOfCursor == 0) {
                break;
            }
            char c = chars[i];
            if (Character.isDigit(c)) {
                numOfDigitsToRightOfCursor--;
            }
            offset++;
        }
        return text.length() - offset;
    }

    /**
     * Counts characters for which Character.isDigit is true.
     */
    private static int getNumberOfDigits(String input) {
        int digitCount = 0;
        char[] chars = input.toCharArray();
        for (char c : chars) {
            if (Character.isDigit(c)) {
                digitCount++;
            }
        }
        return digitCount;
    }

    /**
     * Asks the server which OTP delivery channels exist for the current prefix. On status "000" it
     * shows the list and records any USSD dial code; on "091" it shows the server message. Every
     * reply or error clears the loading dialog and sets notificationTypesCalled.
     */
    public final void getNotificationTypes() {
        // The empty title shows a bare spinner until the reply, the error or the offline branch of
        // callServer removes it.
        alertLoading("");
        final JSONObject jsonRequest = new JSONObject();
        String temp_request_id = AppUtils2.getUniqueID();
        try {
            jsonRequest.put("FormID", "GetNotificationTypes");
            JSONObject jobparams = new JSONObject();
            // For example, "+ 254" becomes "254"; the key below is spelled "GetNotificaitonTypes",
            // as the code has it.
            jobparams.put("CountryCode", tilPhoneNumber.getPrefixText().toString().trim().replace("+","").replace(" ",""));
            jsonRequest.put("GetNotificaitonTypes", jobparams);
            // The common tags are written with MobileNumber "0"; a JSONException skips the rest
            // and the request still goes out.
            addCommonTagsUnActivated(jsonRequest, preferenceHelper);
        } catch (JSONException ex) {
            AppUtils2.log("getNotificationTypes-exception",""+jsonRequest.toString());
        }
        AppUtils2.log("getNotificationTypes",""+jsonRequest.toString());
        // The JSON is base64-encoded here, then passed through AppPreferences.eaes in
        // getParamsUnActivated.
        final String encoded = AppUtils2.getBase64(jsonRequest.toString());

        StringRequest request = new StringRequest(
                Request.Method.POST,
                "https://rider.example/RiderApi/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response_enc) {
                        // Set before parsing, so Confirm's later taps take the notification-type
                        // branch even when the reply cannot be parsed.
                        notificationTypesCalled = true;
                        removeLoading();
                        AppUtils2.log("getNotificationTypes-resp-1",""+response_enc);
                        // Undone in the reverse order of sending: AppPreferences.daes, then base64
                        // decoding, then removeJSONArrayChars, before JSON parsing.
                        String response2 = AppPreferences.daes(response_enc);
                        AppUtils2.log("getNotificationTypes-resp-2",""+response2);
                        String Decoded = "";
                        Decoded = AppUtils2.base64Decrypt(response2);
                        AppUtils2.log("getNotificationTypes-resp-3",""+Decoded);
                        String json = AppUtils2.removeJSONArrayChars(Decoded);
                        try {
                            JSONObject jsonResponse = new JSONObject(json);
                            if (jsonResponse.has("Status")) {
                                final String status_code = jsonResponse.getString("Status");
                                // Status codes other than "000" and "091" are ignored without a
                                // message, and a reply with no Status is ignored as well.
                                if (status_code.equals("000")) {
                                    llNotificationTypes.setVisibility(View.VISIBLE);
                                    List<UniversalList> theList = new ArrayList<UniversalList>();
                                    JSONArray jsonNotificationTypes= jsonResponse.optJSONArray("NotificationTypes");
                                    AppUtils2.log("getNotificationTypes",":NotificationTypes:"+jsonNotificationTypes);
                                    // Parse notification types
                                    if (jsonNotificationTypes!=null&&jsonNotificationTypes.length()>0){
                                        AppUtils2.log("getNotificationTypes",":1:");
                                        for (int i = 0; i < jsonNotificationTypes.length(); i++) {
                                            JSONObject jsonNotificationType = jsonNotificationTypes.getJSONObject(i);
                                            AppUtils2.log("getNotificationTypes",":1:jsonNotificationType:"+jsonNotificationType.toString());
                                            // The type ID serves as the item's title, type,
                                            // description and category, so the value posted back
                                            // for a choice depends only on the adapter.
                                            String title = jsonNotificationType.optString("NotificationTypeID", "");
                                            String logo= jsonNotificationType.optString("Icon");

                                            UniversalList universalListItem = new UniversalList();
                                            universalListItem.title = title;
                                            universalListItem.type = title;
                                            universalListItem.desc = title;
                                            universalListItem.logo = logo;
                                            universalListItem.categories = title;
                                            universalListItem.price = 0;
                                            universalListItem.price_special = 0;
                                            universalListItem.distance = "";
                                            universalListItem.address = "";
                                            universalListItem.rating = "";
                                            universalListItem.is_offline = false;
                                            // Case-insensitive match; only this entry's "Dial"
                                            // field fills USSD_CODE.
                                            if (title!=null&& title.equalsIgnoreCase("ussd"))
                                            {
                                                USSD_CODE=jsonNotificationType.optString("Dial","");
                                            }
                                            theList.add(universalListItem);
                                        }
                                    }
                                    // The list is replaced even when it is empty.
                                    universalLists =theList;
                                    refreshCategories();
                                } else if (status_code.equals("091")) {
                                    String message=jsonResponse.optString("Message");
                                    AppUtils2.showPopMenuTitleMessage(GSA.this,"","Info",message,null);
                                }
                            }
                        } catch (Exception e) {
                            AppUtils2.log("getNotificationTypes-exception",""+e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        notificationTypesCalled = true;
                        removeLoading();
                        AppUtils2.log("getNotificationTypes-volleyerror",error.getMessage()+"");
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // Sent with FORMID "SIMPLE" and the base64 JSON as the body.
                return getParamsUnActivated(GSA.this, "SIMPLE", encoded);
            }
        };

        // callServer sets its own 6000 ms retry policy, and that later call is the one the request
        // keeps.
        int socketTimeout = 7000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        callServer(request);
    }


    /**
     * Builds the two POST fields: DATA is "FORMID|<FormID>|" plus the common tags, and JSONData is
     * the given body. Both are passed through AppPreferences.eaes.
     */
    private Map<String, String> getParamsUnActivated(Activity activity, String FormID, String JSONData) {
        AppPreferences preferenceHelperInstance = new AppPreferences(activity);
        Map<String, String> params = new HashMap<>();
        // For example, "FORMID|SIMPLE|UNIQUEID|<uuid>|COUNTRY|…" continues with the pairs from
        // getCommonTagsUnActivated.
        String parameters = "FORMID" + "|" + FormID + "|" + getCommonTagsUnActivated(preferenceHelperInstance);
        AppUtils2.log("getParams:", ":DATA:" + parameters);
        AppUtils2.log("getParams:", ":JSONData:" + JSONData);
        AppUtils2.log("getParams:", ":DATA:enc:" + AppPreferences.eaes(parameters));
        AppUtils2.log("getParams:", ":JSONData:enc:" + AppPreferences.eaes(JSONData));
        params.put("DATA", AppPreferences.eaes(parameters));
        params.put("JSONData", AppPreferences.eaes(JSONData));
        return params;
    }

    /**
     * Builds alternating key|value pairs describing the device and settings, with MOBILENUMBER set
     * to "0". Each pair ends in '|' except the last, LANGUAGEID, so the result joins cleanly after
     * another prefix.
     */
    public static String getCommonTagsUnActivated(AppPreferences preferenceHelperInstance) {
        StringBuilder tags = new StringBuilder();
        // A new UUID is made on each call, so no two requests share a UNIQUEID.
        String UniqueID = UUID.randomUUID().toString();
        tags.append("UNIQUEID" + "|" + UniqueID + "|");
        tags.append("COUNTRY"+"|"+preferenceHelperInstance.getCurrentCountry()+"|");
        tags.append("MOBILENUMBER"+"|"+"0"+"|");
        tags.append("APKVERSION"+"|"+AppPreferences.getAPKVersion()+"|");
        tags.append("ANDROIDVERSION"+"|"+preferenceHelperInstance.getAndroidVersion()+"|");
        tags.append("CODEBASE"+"|"+"ANDROID"+"|");
        tags.append("CITY"+"|"+preferenceHelperInstance.getCurrentCity()+"|");
        tags.append("DEVICENAME"+"|"+preferenceHelperInstance.getDeviceName()+"|");
        tags.append("IMEI"+"|"+preferenceHelperInstance.getIMEI()+"|");
        tags.append("CURRENTLL"+"|"+preferenceHelperInstance.getLatestLL()+"|");
        tags.append("LL"+"|"+preferenceHelperInstance.getLatestLL()+"|");
        tags.append("COUNTRYCODE"+"|"+preferenceHelperInstance.getCountryCode()+"|");
        // Language falls back to "en" when the "sp_l" preference has no value.
        tags.append("LANGUAGEID"+"|"+preferenceHelperInstance.get_key_value("sp_l","en"));
        AppUtils2.log("getCommonTags", tags.toString());
        return tags.toString();
    }

    /**
     * Replaces the request's retry policy with a 6000 ms timeout. Queues the request only when a
     * network is available; otherwise closes the loading dialog and shows a "No Internet
     * Connection" snackbar.
     */
    private void callServer(StringRequest request) {
        request.setRetryPolicy(new DefaultRetryPolicy(6000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (AppUtils2.isNetworkAvailable(GSA.this)) {
            // Requests are tagged with the application context so the queue can tell them apart by
            // tag.
            request.setTag(this.getApplicationContext());
            AppUtils2.log("ms-requestqueue",RequestQueueManager.getInstance(this).getRequestQueue()+"");
            RequestQueueManager.getInstance(this).addToRequestQueue(request);
        } else {
            // Without this, the spinner from alertLoading would stay up, since no Volley callback
            // runs for a request that was never queued.
            removeLoading();
            AppUtils2.snackbar(isActivityShowing, getApplicationContext(), textViewMessages, "No Internet Connection");
        }
    }

    /**
     * Adds device, location and version fields to the given JSON with MobileNumber "0"; a
     * JSONException is ignored and leaves whatever fields were already added.
     */
    private void addCommonTagsUnActivated(JSONObject request, AppPreferences preferenceHelper) {
        String temp_request_id = UUID.randomUUID().toString();
        try {
            request.put("UniqueID", temp_request_id);
            request.put("MobileNumber", "0");
            request.put("IMEI", preferenceHelper.getDeviceImei());
            request.put("CodeBase", "ANDROID");
            request.put("DeviceName", preferenceHelper.getDeviceName());
            request.put("City", preferenceHelper.getCurrentCity());
            request.put("LanguageID", preferenceHelper.get_key_value("sp_l","en"));
            request.put("Country", preferenceHelper.getCurrentCountry());
            request.put("RegisteredCountry", preferenceHelper.getCountry());
            request.put("NetworkCountry", preferenceHelper.get_key_value("sp_nc"));
            request.put("CarrierName", AppPreferences.getOperatorName());
            request.put("RiderLL", preferenceHelper.getLatestLL());
            request.put("LatLong", preferenceHelper.getLatestLL());
            request.put("SoftwareVersion", AppPreferences.getAPKVersion());
        } catch (JSONException ex) {
        };
    }

    /**
     * Returns the stored number without '+' or spaces, for example "+254 712 345 678" gives
     * "254712345678", and an empty string when nothing is stored.
     */
    private String getPhoneNumberToBeVerified() {
        String phoneverified = "";
        if (preferenceHelper.getPhoneNumberToBeVerified() == null || preferenceHelper.getPhoneNumberToBeVerified().isEmpty()) {
            phoneverified = "";
        } else {
            phoneverified = removePlusFromNumber(removeSpace(preferenceHelper.getPhoneNumberToBeVerified()));
        }
        AppUtils2.log("thisisthenumber-get-3", preferenceHelper.getPhoneNumberToBeVerified() + "");
        AppUtils2.log("thisisthenumber-get-4", phoneverified + "");
        return phoneverified;
    }


    /**
     * Both helpers return the input unchanged when the character is absent; a null argument
     * throws.
     */
    private String removePlusFromNumber(String number) {
        if (number.contains("+")) {
            number = number.replace("+", "");
        }
        return number;
    }
    private final String removeSpace(String number) {
        if (number.contains(" ")) {
            number = number.replace(" ", "");
        }
        return number;
    }

    /**
     * Builds a new adapter on the current list only when it has items, then observes the shared
     * LiveData so a posted choice becomes notification_type.
     */
    private void refreshCategories() {
        AppUtils2.log("refreshCategories","1");
        // Looked up on each call rather than in getViews, so it works whenever it is first called.
        reclCategories = findViewById(R.id.reclCategories);
        if (universalLists != null) {
            AppUtils2.log("refreshCategories","1-"+universalLists.size());
            if (universalLists.size() > 0) {
                AppUtils2.log("refreshCategories","universalLists");
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                reclCategories.setHasFixedSize(true);
                reclCategories.setLayoutManager(linearLayoutManager);
                ViewCompat.setNestedScrollingEnabled(reclCategories, false);
                // The adapter gets liveDataCategory, the same LiveData observed below, which is
                // how a choice reaches this activity.
                adapterCategories = new AdapterStarboyCategories(getApplicationContext(), universalLists, liveDataCategory, R.layout.item_notification_category,false);
                reclCategories.setAdapter(adapterCategories);
            }
        }

        // Each call registers another observer instance tied to this activity's lifecycle; each
        // one writes the same posted value into notification_type.
        final Observer<String> placeObserver = new Observer<String>() {
            @Override
            public void onChanged(@Nullable final String notification) {
                notification_type = notification;
            }
        };
        liveDataCategory.observe(this, placeObserver);
    }

    private void reloadCategoryList() {
    }

}
