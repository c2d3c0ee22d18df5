/*
 * Acts as the launch screen that decides where the user goes next. A user with a logged-in flag
 * and a stored verified phone number goes straight to the main screen chosen by AppUtils2. Anyone
 * else sees a tagline and a start button, and 500 ms later is offered Truecaller profile sharing.
 * A Truecaller failure, an unusable SDK or a 10-second fallback timer sends them to GSA, and a
 * shared number sends them to SUA. Incoming intents can cancel a notification, carry an actionId
 * or open a deep-linked screen. The Firebase messaging token is posted to the rider server, and
 * isActivityShowing gates every delayed navigation.
 */
package com.norvebex.littlecabrider;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.norvebex.littlecabrider.utils.PermissionsInitiator;
import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;
import com.truecaller.android.sdk.TruecallerSDK;
import com.truecaller.android.sdk.TruecallerSdkScope;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class StartingActivity extends AppCompatActivity {
    private FirebaseAnalytics mFirebaseAnalytics;

    private AppPreferences preferenceHelper;
    private PermissionsInitiator permissionsInitiator;
    /**
     * Request code passed to permissionsInitiator when asking for fine location.
     */
    private static final int LOCATIONPERMISSION = 5;
    /**
     * Request code that onRequestPermissionsResult reacts to.
     */
    private static final int READ_PHONE_STATE_PERMISSION = 4;

    LinearLayout layoutLogo;
    TextView textViewTagLine, textViewStartRiding;
    Activity this_context;

    /**
     * Set on the first instantiateTrueCaller call so the SDK is initialised and the profile
     * requested at most once per activity instance, even though onResume schedules the attempt
     * again.
     */
    boolean truecallerPopUpShownAlready = false;
    Intent intent;
    String actionId = "";
    String TAG = "truesdktests";
    /**
     * Cleared in onStop and onDestroy and set again in onResume, so delayed callbacks and SDK
     * callbacks do nothing while the screen is not visible.
     */
    boolean isActivityShowing = true;
    /**
     * Handlers holding the pending fallback and Truecaller runnables; stopTimers clears both.
     */
    Handler forceStartNextActivity, instantiateTrueCallerWithDelay;

    private static final String HASH_TYPE = "SHA-256";

    public static final int NUM_HASHED_BYTES = 9;

    public static final int NUM_BASE64_CHAR = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getData must run before the other steps because it creates preferenceHelper and
        // permissionsInitiator, which getLanguage, setupFirebase and checkUserLogIn all use.
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.layout_start_screen);
        getData();
        getLanguage();

        // Facebook and Firebase set-up only happens when AppUtils2 reports Play Services as
        // available.
        if (AppUtils2.checkPlayServices(this)) {
            setupFacebook();
            setupFirebase();
        }
        layoutLogo=findViewById(R.id.layoutLogo);
        textViewTagLine=findViewById(R.id.textViewTagLine);
        textViewStartRiding=findViewById(R.id.textViewStartRiding);
        getDeferredDeeplink();
        checkUserLogIn();
    }

    private void checkUserLogIn() {
        // Both conditions are needed to skip onboarding: a logged-in flag alone with a stored
        // number of "" or "0" (length at most 1) still counts as logged out.
        if (preferenceHelper.getIsLoggedIn() && preferenceHelper.getVerifiedPhoneNumber().length() > 1) {
            AppUtils2.log("ACTION_ID_splash-2", actionId);
            AppUtils2.log("superappchecks-StartingActivity-", ":StartingActivity:");
            switchToMainScreen(this.actionId);
        } else {
            // The return value is not used here; the call is made only through preferenceHelper.
            preferenceHelper.getDeviceImei();

            preferenceHelper.putDeviceAndroidVersion(getAndroidVersion());

            textViewStartRiding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(StartingActivity.this,GSA.class);
                    startActivity(intent);
                    finish();
                }
            });

            // The tagline and start button are only set up on the logged-out path, since the
            // logged-in path finishes the activity at once.
            textViewTagLine.setText(fromHtml());

            // Schedules the Truecaller attempt and the 10-second fallback to GSA, whichever
            // navigates first.
            instantiateTrueCallerWithDelay();
            forceStartNextActivity();
        }
    }

    private void switchToMainScreen(String action_id) {

        // AppUtils2.chooseMainScreen picks the target activity class; a null action_id adds no
        // extra, and any other value is passed on as the string extra "actionId".
        Intent intent = new Intent(StartingActivity.this, AppUtils2.chooseMainScreen(this));
        if (action_id != null) {
            intent.putExtra("actionId", "" + action_id);
        }
        startActivity(intent);
        finish();
    }

    private void getLanguage() {
        // Stores the default locale's language code, for example "en", under the key "sp_l"; any
        // exception leaves the stored value untouched.
        String lang = "";
        try {
            Locale locale = Locale.getDefault();
            lang = locale.getLanguage();
            preferenceHelper.put_key_value("sp_l", lang);
        } catch (Exception ex) {

        }
    }

    private void setupFacebook() {
        try {
            // Any exception during SDK initialisation is swallowed so start-up continues.
            FacebookSdk.sdkInitialize(getApplicationContext());
        } catch (Exception ex) {

        }
    }

    private void setupFirebase() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // On API 23 and above, Firebase is only set up when ACCESS_NETWORK_STATE is granted;
            // without it, analytics, topic subscriptions and token registration are all skipped.
            if (permissionsInitiator.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE)) {
                try {
                    mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                    FirebaseMessaging.getInstance().subscribeToTopic("news");
                    FirebaseMessaging.getInstance().subscribeToTopic("littledevs");
                    FirebaseMessaging.getInstance().subscribeToTopic("allusers");
                    FirebaseMessaging.getInstance().subscribeToTopic("male");
                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            // A failed token task is ignored, so the server is only contacted when
                            // a token was actually obtained.
                            if (!task.isSuccessful()) {
                                return;
                            }

                            String token = task.getResult();
                            updateToken(token);
                        }
                    });
                } catch (Exception ex) {

                }
            }
        } else {
            // Below API 23 no topics are subscribed; only analytics and token registration happen.
            try {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }

                        String token = task.getResult();
                        updateToken(token);
                    }
                });

            } catch (Exception ex) {

            }
        }
    }

    private void getData() {
        this_context = this;
        // Creates the helpers that every later step relies on, then handles the launch intent's
        // extras and URI.
        permissionsInitiator = new PermissionsInitiator(StartingActivity.this, this);
        preferenceHelper = new AppPreferences(this);
        intent = getIntent();
        if (intent != null)
            handleURIData(this.intent);

        // Removes all app shortcuts on every launch through AppUtils2.removeAllShortcuts.
        AppUtils2.removeAllShortcuts(getApplicationContext());
    }


    private void instantiateTrueCallerWithDelay() {
        instantiateTrueCallerWithDelay = new Handler();
        instantiateTrueCallerWithDelay.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked when the 500 ms delay ends, so a screen stopped in the meantime does not
                // start Truecaller.
                if (isActivityShowing) {
                    instantiateTrueCaller();
                }
            }
        }, 500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is forwarded to the Truecaller SDK so it can deliver its result to the
        // callback; a result for any other request code moves straight to GSA.
        if (requestCode == 100) {
            TruecallerSDK.getInstance().onActivityResultObtained(this, requestCode, resultCode, data);
        } else {
            startNextActivity();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later reads see the newest launch data.
        this.intent = intent;
        handleURIData(this.intent);
    }

    private void handleURIData(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            this.actionId = bundle.getString("actionId");
            // Notification handling only happens when an actionId extra is present.
            if (this.actionId != null) {
                AppUtils2.log("ACTION_ID_splash", "" + this.actionId);
                // autoCancel defaults to true and notificationId to -1, so an intent carrying
                // actionId and notificationId 7 but no autoCancel cancels notification 7, while a
                // missing id cancels nothing.
                boolean flag = bundle.getBoolean("autoCancel", true);
                int nid = bundle.getInt("notificationId", -1);
                if (flag && nid > -1) {
                    NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
                    manager.cancel(nid);
                }
            }
        }
        intent.getAction();
        Uri data = intent.getData();
        AppUtils2.log("applinkdata", "" + data);
        if (data != null) {
            try {
                // Links containing the open path have each known scheme and host prefix stripped,
                // so only the remainder after the prefix, for example "rides", is passed to
                // AppUtils2.screenToOpen; any exception is swallowed.
                if (data.toString().contains("app/main/open/")) {
                    AppUtils2.screenToOpen(this, 0, false, false, "", data.toString().replace("ridehail://ridehail.example/app/main/open/", "").replace("https://ridehail.example/app/main/open/", "").replace("http://ridehail.example/app/main/open/", "").replace("ridehail://ridehail-app.example/app/main/open/", "")
                            .replace("https://ridehail-app.example/app/main/open/", "").replace("http://ridehail-app.example/app/main/open/", "").replace("ridehail-app.example/app/main/open/", ""), "", "", "", "", "", "", "", "", "", "");
                }
            } catch (Exception ex) {

            }
        }
    }

    private void instantiateTrueCaller() {
        if (!this.truecallerPopUpShownAlready) {
            this.truecallerPopUpShownAlready = true;
            AppUtils2.log(TAG,"step-1");
            ITrueCallback sdkCallback = new ITrueCallback() {
                @Override
                public void onSuccessProfileShared(@NonNull TrueProfile trueProfile) {
                    AppUtils2.log(TAG,"step-3");
                    String phoneNumber = trueProfile.phoneNumber;
                    AppUtils2.log(TAG,":phoneNumber:"+phoneNumber);
                    // A null number is treated as empty; an empty number leaves the user on this
                    // screen until the 10-second fallback fires.
                    if (phoneNumber == null) {
                        phoneNumber = "";
                    }
                    if (!phoneNumber.isEmpty()) {
                        // Normalises the number by dropping '+' and spaces, so "+254 700" is
                        // stored as "254700" and the user is marked verified.
                        phoneNumber = phoneNumber.replace("+", "").replace(" ", "");
                        preferenceHelper.putVerifiedPhoneNumber(phoneNumber);
                        preferenceHelper.setNumberVerified(true);
                        AppUtils2.log(TAG, "Verified Successfully firstName: " + trueProfile.firstName);
                        AppUtils2.log(TAG, "Verified Successfully EMAIL: " + trueProfile.email);
                        AppUtils2.log(TAG, "Verified Successfully phoneNumber: " + phoneNumber);
                        AppUtils2.log(TAG, "Verified Successfully gender: " + trueProfile.gender);
                        AppUtils2.log(TAG, "Verified Successfully avatarUrl: " + trueProfile.avatarUrl);
                        AppUtils2.sendFirebaseEvent(this_context, "otp_truecaller_used");

                        // Opens SUA with the shared name, email and avatar as extras, then
                        // finishes this screen.
                        Intent intent = new Intent(StartingActivity.this, SUA.class);
                        intent.putExtra("first_name", trueProfile.firstName);
                        intent.putExtra("last_name", trueProfile.lastName);
                        intent.putExtra("email_address", trueProfile.email);
                        intent.putExtra("image_url", trueProfile.avatarUrl);
                        startActivity(intent);

                        finish();

                    }

                }

                @Override
                public void onFailureProfileShared(@NonNull TrueError trueError) {
                    Bundle bundle = new Bundle();
                    bundle.putString("trueError", "" + trueError.getErrorType());
                    AppUtils2.sendFirebaseEvent(this_context, "otp_truecaller_fail", bundle);
                    AppUtils2.log(TAG,"onFailureProfileShared: " + trueError.getErrorType());
                    // A failed profile share is logged as an analytics event with its error type,
                    // then the user moves on to GSA.
                    startNextActivity();

                }

                @Override
                public void onVerificationRequired(@Nullable TrueError trueError) {

                }

            };
            AppUtils2.log(TAG,"step-5");

            TruecallerSDK.init(new TruecallerSdkScope.Builder(this, sdkCallback)
                    .consentMode(128)
                    .buttonColor(getResources().getColor(R.color.colorPrimary))
                    .buttonTextColor(getResources().getColor(R.color.white))
                    .loginTextPrefix(0)
                    .loginTextSuffix(0)
                    .ctaTextPrefix(0)
                    .buttonShapeOptions(1024)
                    .footerType(64)
                    .consentTitleOption(0)
                    .build());

            // When the SDK cannot be used on this device, the user moves on to GSA immediately
            // instead of waiting for the fallback timer.
            if (TruecallerSDK.getInstance().isUsable()) {
                AppUtils2.log(TAG,"step-6");

                TruecallerSDK.getInstance().getUserProfile(this);
            } else {
                AppUtils2.log(TAG,"step-7");

                startNextActivity();
            }
        }

    }

    private void startNextActivity() {
        // Guarded by isActivityShowing so a Truecaller callback or activity result arriving after
        // onStop does not launch GSA.
        if (isActivityShowing) {
            finish();
            Intent intent = new Intent(this, GSA.class);
            startActivity(intent);
        }
    }

    private void forceStartNextActivity() {
        // The handler is reused and cleared before posting, so repeated onResume calls restart the
        // 10-second countdown instead of queueing several fallbacks.
        if (forceStartNextActivity == null) {
            forceStartNextActivity = new Handler();
        }
        forceStartNextActivity.removeCallbacksAndMessages(null);
        forceStartNextActivity.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isActivityShowing) {
                    // The login state is checked again when the timer fires, so a user who has
                    // become logged in by then is not sent to GSA.
                    if (!preferenceHelper.getIsLoggedIn() || preferenceHelper.getVerifiedPhoneNumber().length() <= 1) {
                        finish();
                        Intent intent = new Intent(StartingActivity.this, GSA.class);
                        startActivity(intent);

                    }
                }

            }
        }, 10000);
    }

    /**
     * Called from onDestroy so that neither delayed runnable fires after the activity is gone;
     * exceptions are ignored.
     */
    private void stopTimers() {
        try {
            if (forceStartNextActivity != null) {

                forceStartNextActivity.removeCallbacksAndMessages(null);
            }
            if (instantiateTrueCallerWithDelay != null) {

                instantiateTrueCallerWithDelay.removeCallbacksAndMessages(null);
            }
        } catch (Exception ex) {

        }
    }

    private void requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (!permissionsInitiator.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                permissionsInitiator.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, LOCATIONPERMISSION);
            }
        }
    }


    /**
     * For example, SDK level 33 with release "13" yields "Android SDK: 33 (13)"; checkUserLogIn
     * stores this string.
     */
    public String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        return "Android SDK: " + Build.VERSION.SDK_INT + " (" + release + ")";
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == READ_PHONE_STATE_PERMISSION) {
            // Only a granted result for the phone-state request code matters; then the device
            // identifier is read again through preferenceHelper.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                preferenceHelper.getDeviceImei();

            }
        }
    }

    private Spanned  fromHtml(){
        // Each letter of the word "little" gets its own font colour in the tagline.
        return Html.fromHtml("ride a <font color='#0d9848' >l</font><font color='#1268ad'  >i</font><font color='#d52029'   >t</font><font color='#ebb220'>t</font><font color='#0d9848' >l</font><font color='#d52029'   >e</font> better");

    }

    private void updateToken(String token) {
        // A null or empty token is ignored and no request is sent.
        if (token == null)
            return;

        if (!token.isEmpty()) {
            if (token.length() != 0) {

                StringBuilder stringBuilderRegistration = new StringBuilder();
                // A new random UUID is generated on every call, so each registration carries a
                // different UNIQUEID.
                String uniqueId = UUID.randomUUID().toString();
                stringBuilderRegistration.append("FORMID|ADDINAPP");
                stringBuilderRegistration.append("|INAPPID|" + token);
                stringBuilderRegistration.append("|UNIQUEID|" + uniqueId);
                // The payload has the form
                // "FORMID|ADDINAPP|INAPPID|<token>|UNIQUEID|<uuid>|IMEI|<imei>".
                stringBuilderRegistration.append("|IMEI|" + preferenceHelper.getDeviceImei());

                String url = "https://rider.ridehail-app.example/Rider/Rider.aspx";

                StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppUtils2.log("sa2-addinapp-call", "" + response);

                        // The response is decrypted with AppPreferences.daes before it is parsed.
                        String decrypted = AppPreferences.daes(response);

                        AppUtils2.log("sa2-addinapp-call", "" + decrypted);
                        String[] MSG_DATAS_KEYS = new String[decrypted.split("|").length / 2];
                        String[] MSG_DATAS_VALS = new String[decrypted.split("|").length / 2];

                        int index = 0;
                        String value = "";
                        try {
                            // Response is a '|' separated list of key/value pairs
                            while (decrypted.length() > 0) {
                                // Each pass takes one key and one value: "A|1|B|2" gives the keys
                                // A and B and the values 1 and 2. A final value with no trailing
                                // '|' takes the rest of the string, and a key with no following
                                // '|' throws, which is caught and ends the parse.
                                int separatorIndex = decrypted.indexOf('|');
                                MSG_DATAS_KEYS[index] = decrypted.substring(0, separatorIndex);
                                decrypted = decrypted.substring(separatorIndex + 1);
                                separatorIndex = decrypted.indexOf('|');
                                if (separatorIndex < 0) {
                                    value = decrypted;
                                    decrypted = "";
                                } else {
                                    value = decrypted.substring(0, separatorIndex);
                                    decrypted = decrypted.substring(separatorIndex + 1);
                                }
                                MSG_DATAS_VALS[index] = value;
                                index++;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        // The whole pipe-separated payload is encrypted with AppPreferences.eaes
                        // and sent as the single form field DATA.
                        params.put("DATA", AppPreferences.eaes(stringBuilderRegistration.toString()));
                        AppUtils2.log("sa2-addinapp-call", "" + stringBuilderRegistration.toString());
                        return params;
                    }
                };
                // The request goes through the queue kept by RequestQueueManager.
                RequestQueueManager.getInstance(this).addToRequestQueue(request);
            }

        }

    }

    /**
     * Looks up the value paired with a key in two parallel arrays. The key is upper-cased first,
     * so keys ["STATUS"], values ["OK"] and key "status" return "OK". The first match wins, an
     * entry that throws (for example a null key or a shorter values array) is skipped, and no
     * match returns "".
     */
    public static String FindInArray(String[] PM_KEYS, String[] PM_VALS, String PMKEY) {
        if (PMKEY == "") {
            return "";
        }
        PMKEY = PMKEY.toUpperCase();
        for (int u = 0; u < PM_KEYS.length; u++) {
            try {
                if (PM_KEYS[u].equals(PMKEY)) {
                    return PM_VALS[u];
                }
            } catch (Exception ex) {

            }
        }
        return "";
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops delayed runnables and callbacks from navigating while the screen is hidden;
        // onResume turns them on again.
        isActivityShowing = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActivityShowing = false;
        stopTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming re-arms both delayed tasks; truecallerPopUpShownAlready keeps the SDK from
        // being initialised twice.
        isActivityShowing = true;
        Log.e("StartingActivity", "onResume Called");

        instantiateTrueCallerWithDelay();
        forceStartNextActivity();
    }



    private void getDeferredDeeplink() {
        // The SDK is initialised here whether or not Play Services were found in onCreate, because
        // the deferred link fetch below depends on it.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppLinkData.fetchDeferredAppLinkData(this,
                new AppLinkData.CompletionHandler() {
                    @Override
                    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {

                    }
                });
    }
}
