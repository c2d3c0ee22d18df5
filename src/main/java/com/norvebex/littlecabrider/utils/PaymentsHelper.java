/*
 * Runs an in-app payment for a chosen wallet and a four-digit PIN check, as an activity whose
 * fields hold the shared state. getWallets turns a JSON wallet list into WalletsModel entries, and
 * selectPayment makes one of them the current paymentWalletModel. A validate method, through
 * showBottomSheetPayments and resendPrompt, then either dials a USSD code and registers the
 * request with addExternalRequest, or posts a form through loadCash. Once the server accepts, a
 * Timer calls checkExternalRequest every six seconds until a confirming status stops it, and that
 * result updates the views showBottomSheetPayments bound. The PIN sheet takes digits, a biometric
 * match or an SMS code, and reports through LivePINEntered, while a confirmed payment is reported
 * through LiveBooleanActivityResumed.
 */
package com.norvebex.littlecabrider.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.models.WalletsModel;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds payment state in instance fields rather than passing it between calls, so the order
 * matters: a wallet must be selected and the payment sheet shown before the server callbacks touch
 * the sheet's views. Lifecycle overrides keep isActivityShowing current, and that flag gates the
 * polling requests.
 */
public class PaymentsHelper extends AppCompatActivity {

    public ArrayAdapter<String> arr_HerWallets;
    public ArrayAdapter<String> arr_MyWallets;
    public String[] arr_wallet_ids_allowed_from;
    public String[] arr_wallet_ids_from;
    /**
     * Filled by selectPayment from the chosen wallet's ToWallet array; the same index in
     * arr_wallet_names_to holds the matching name, so a spinner position maps straight back to an
     * ID.
     */
    public String[] arr_wallet_ids_to;
    public String[] arr_wallet_names_from;
    public String[] arr_wallet_names_to;
    private CountDownTimer finishTimer;
    /**
     * The wallet every request builder reads for its IDs, action type and action data. getWallets
     * and selectPayment replace it, and validateRidePaymentIsMpesa rewrites its ActionType and
     * ActionData in place.
     */
    public WalletsModel paymentWalletModel = new WalletsModel();
    public MaterialBetterSpinner spnToWallet;
    /**
     * Set on the first ring and reset nowhere in this class, so the confirmation sound plays at
     * most once per activity instance.
     */
    boolean ringingSoundMade = false;
    /**
     * When non-null, the confirmed-payment callback in checkExternalRequest starts this activity
     * class after the confirmation delay.
     */
    public Class<?> PaymentRedirectClass = null;
    /**
     * Formats amounts to two decimals: 250 becomes "250.00" and 99.999 becomes "100.00".
     */
    private NumberFormat numberFormat = new DecimalFormat("0.00");
    /**
     * Sent as UniqueID with every external request and passed to addCommonTagsWithUniqueID.
     * updatePaymentUniqueID replaces it before each new payment sheet, so the add and check calls
     * for one payment share it.
     */
    public String payment_unique_id = AppUtils2.getUniqueID();
    public String payment_form_id = "";
    /**
     * Set to true once a payment counts as done, either on a confirmed poll or in onResume when
     * the common wallet balance covers the bill.
     */
    public MutableLiveData<Boolean> LiveBooleanActivityResumed = new MutableLiveData<>();
    /**
     * Becomes true when a PIN, biometric match or SMS code is accepted, or at once when no PIN is
     * required. It becomes false when the PIN sheet is closed or a new wallet is selected.
     */
    public MutableLiveData<Boolean> LivePINEntered = new MutableLiveData<>();
    /**
     * Set by the validate methods when they open the payment sheet. onResume reads it to finish a
     * payment from the balance, and selectPayment clears it.
     */
    public boolean allowAutoPaying = false;
    public String payment_mode = "";
    public String WalletUniqueID = "";
    public String WalletID = "";
    /**
     * Compared with bill_amount in onResume to decide whether the common wallet alone can pay.
     */
    double my_common_wallet_balance = 0;
    AppPreferences preferenceHelper;
    BiometricPrompt biometricPrompt;
    BiometricPrompt.PromptInfo promptInfo;
    public Activity activity = null;
    /**
     * Both validate methods copy their amount into grand_total and bill_amount. grand_total is
     * what the requests send and the sheet shows.
     */
    public double grand_total = 0;
    double bill_amount = 0;
    /**
     * True from onResume until onPause, onStop or onDestroy. checkExternalRequest sends nothing
     * while it is false, so polling pauses in the background even though the Timer keeps ticking.
     */
    public boolean isActivityShowing = false;
    CircularProgressBar circularProgressBar;
    SweetAlertDialog sweetLoadingDialog;
    /**
     * Refreshed from stored settings at the start of every showBottomSheetPIN. When it is false
     * and forceShowPINDialog is false, the PIN step is skipped.
     */
    boolean requestPIN = true;
    /**
     * When true, proceed and pinValidAnimation dismiss the PIN sheet after success. When false,
     * showBottomSheetPIN on a showing sheet only clears the entry and keeps it open.
     */
    public boolean removePINDialogAfterProceed = true;
    public boolean showBiometricOption = true;
    public boolean autoUseBiometricOption = true;
    public boolean showForgotPINOption = false;
    public boolean isCreatingNewPIN = false;
    public boolean forceShowPINDialog = false;
    /**
     * Controls whether the resend-SMS link is visible on the PIN sheet. listen sets it false once
     * a matching code arrives.
     */
    public boolean showSendOTP = false;
    /**
     * A null value makes the next showBottomSheetPIN inflate and bind a new dialog. A non-null
     * value lets it reuse the bound views.
     */
    public Dialog bottomSheetPIN;
    public ArrayList<WalletsModel> arrWalletsModel = new ArrayList<>();
    /**
     * Index into arrWalletsModel of the current wallet. getWallets resets it to 0 and
     * selectPayment(int) sets it.
     */
    public int selectedPaymentMode = 0;
    /**
     * When true, getWallets keeps only wallets whose SelectedWalletUniqueID is "y", in any letter
     * case.
     */
    public boolean onlyShowSelected = false;
    /**
     * Counts the wallets getWallets kept after filtering, so with onlyShowSelected it can be lower
     * than the JSON array length.
     */
    public int wallets_count = 0;
    public String SelectedMerchantID = "";
    public String SelectedMerchantName = "";
    MaterialBetterSpinner materialPaymentMode = null;
    /**
     * Receives the selected wallet's WalletUniqueID on every selectPayment(int) call.
     */
    public MutableLiveData livePaymentMode = new MutableLiveData();
    /**
     * When true, getWallets gives the spinner a placeholder adapter and wallet choice happens in
     * the bottom sheet list. When false, the spinner lists the wallet names.
     */
    boolean useBottomSheetForWallets = true;
    /**
     * Cleared by selectPayment whenever the to-wallet spinner is refilled, so an old target never
     * stays paired with a new source wallet.
     */
    public String wallet_id_to = "";
    public String wallet_name_to = "";
    /**
     * The destination sent by loadCash as ToWalletID and ToWalletName. It keeps these defaults
     * unless a caller changes them.
     */
    public String ToWalletID = "COMMON";
    public String ToWalletName = "Acme Wallet";
    String pickupLL = "";
    String category = "";
    String currency = "";
    /**
     * Starts true and becomes false in paymentFailed.
     */
    boolean payment_checks_passed = true;
    private boolean numberValid = false;


    /**
     * Returns allowAutoPaying, which can still be true from an earlier call. With autoPay true and
     * a wallet whose ActionType is DIAL or FORMID with non-empty ActionData, it renews the unique
     * ID, opens the payment sheet (which starts the payment at once) and returns true. With
     * autoPay false it only records the amounts and returns the current flag; onResume relies on
     * that.
     */
    public boolean validatePaymentIsMPesaOrBank(boolean autoPay, double grand_total) {
        preferenceHelper = new AppPreferences(getApplicationContext());
        this.grand_total = grand_total;
        this.bill_amount = grand_total;
        if (autoPay) {
            // nullCheck maps null to "", so a wallet with no action set fails here and auto-pay is
            // not enabled.
            if (!AppUtils2.nullCheck(paymentWalletModel.ActionType, "").isEmpty()) {
                if (!AppUtils2.nullCheck(paymentWalletModel.ActionData, "").isEmpty()) {
                    if(paymentWalletModel.ActionType.equals("DIAL") || paymentWalletModel.ActionType.equals("FORMID")){

                        // The ID is renewed before the sheet opens because showBottomSheetPayments
                        // calls resendPrompt immediately, and that request must carry the new ID.
                        updatePaymentUniqueID();
                        showBottomSheetPayments();
                        allowAutoPaying = true;
                    }
                }
            }
        }

        return allowAutoPaying;
    }


    /**
     * Full-screen dialog holding a WebView for a card authorisation page. It is null whenever
     * closed, so the next open rebuilds it.
     */
    Dialog dialogCardPaymentAuth;
    /**
     * Bound by showBottomSheetPayments. resendPrompt dereferences it without a check, so the
     * payment sheet must be built first.
     */
    TextView txtResendSTK;
    /**
     * Opens the card authorisation page at the URL that loadCash received as its success message.
     * If the dialog already shows, the call returns, so repeated responses do not stack dialogs.
     * It also changes the payment sheet title to "Processing" and hides the amount, when those
     * views exist.
     */
    public final void cardPaymentAuthDialog(String url) {
        if (dialogCardPaymentAuth == null) {
            dialogCardPaymentAuth = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        } else {
            if (dialogCardPaymentAuth.isShowing()) {
                return;
            }
        }
        // Transparent background, bottom-sheet animation and full-screen size are applied to the
        // window on every open, including when an existing closed dialog is reused.
        dialogCardPaymentAuth.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogCardPaymentAuth.getWindow().getAttributes().windowAnimations = R.style.BottomDialogTheme;
        dialogCardPaymentAuth.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View dialogLayout = getLayoutInflater().inflate(R.layout.card_payment_auth, null);

        WebView webView = dialogLayout.findViewById(R.id.wv_card_auth);
        ImageView imgClose = dialogLayout.findViewById(R.id.imgClose);

        // JavaScript, DOM storage and the database are on so the authorisation page can run its
        // scripts. File access from and to file URLs is off, so the page cannot read local files.
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Setting a plain WebViewClient makes links and redirects load inside this WebView instead
        // of handing them to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        imgClose.setOnClickListener(v -> closeCardPaymentAuthDialog());

        // The title and amount views exist only after showBottomSheetPayments, hence the null
        // checks.
        if(txtTitle!=null){
            txtTitle.setText("Processing");
        }
        if(txtAmount!=null){
            txtAmount.setVisibility(View.GONE);
        }
        dialogCardPaymentAuth.setContentView(dialogLayout);
        dialogCardPaymentAuth.setCancelable(true);
        dialogCardPaymentAuth.setCanceledOnTouchOutside(true);
        dialogCardPaymentAuth.show();
    }
    /**
     * Both dismiss and cancel are called, then the field is nulled, so cardPaymentAuthDialog and
     * the isShowing check in checkExternalRequest see it as gone.
     */
    public final void closeCardPaymentAuthDialog() {
        if (dialogCardPaymentAuth != null) {
            dialogCardPaymentAuth.dismiss();
            dialogCardPaymentAuth.cancel();
            dialogCardPaymentAuth = null;
        }
    }

    /**
     * Auto-pay entry for rides. It acts only for a wallet whose WalletID is exactly "MPESA"
     * (case-sensitive) and then forces ActionType to FORMID and ActionData to LoadWallet. Trace:
     * resendPrompt then skips the DIAL branch and calls loadCash, which posts FormID "LoadWallet".
     * Like the other validate method, it returns the flag, true after this branch.
     */
    public boolean validateRidePaymentIsMpesa(boolean autoPay, double grand_total) {
        preferenceHelper = new AppPreferences(getApplicationContext());
        this.grand_total = grand_total;
        this.bill_amount = grand_total;
        AppUtils2.log("PaymentsHelper","Wallet ID : "+paymentWalletModel.WalletID);
        AppUtils2.log("PaymentsHelper","Wallet Name : "+paymentWalletModel.WalletName);
        AppUtils2.log("PaymentsHelper","Wallet Type : "+paymentWalletModel.ActionClass);
        AppUtils2.log("PaymentsHelper","Wallet Action : "+paymentWalletModel.ActionType);
        if (autoPay) {
            if (AppUtils2.nullCheck(paymentWalletModel.WalletID, "").equals("MPESA")) {
                paymentWalletModel.ActionType = "FORMID";
                paymentWalletModel.ActionData = "LoadWallet";
                updatePaymentUniqueID();
                showBottomSheetPayments();
                allowAutoPaying = true;
            }
        }

        return allowAutoPaying;
    }



    /**
     * Plays the ride sound and vibrates for 1000 ms, once per instance because of
     * ringingSoundMade. Any exception, such as a missing system service, is swallowed so a
     * confirmation never fails on sound.
     */
    public void ring() {
        try {
            if (!ringingSoundMade) {
                ringingSoundMade = true;
                AppUtils2.setAudioManager(this);
                MediaPlayer mp = MediaPlayer.create(this, R.raw.rider_ring);
                mp.start();
                // On Marshmallow and later the vibration only happens when the permission check
                // passes; on older versions it always happens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (AppPreferences.checkPermission(Manifest.permission.ACCESS_WIFI_STATE, getApplicationContext())) {
                        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(1000);
                    }
                } else {
                    ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(1000);
                }
            }
        } catch (Exception ex) {
        }
    }


    /**
     * Reads a stored wallet ID from encrypted preferences. A null activity falls back to this
     * instance, so callers may pass the activity field before it is set. The result becomes
     * payment_mode after a confirmed or balance-covered payment.
     */
    public String getCommonWalletID(Activity activity) {

        if (activity == null) {
            activity = this;
        }
        EncryptedPreferences encryptedPreferences = new EncryptedPreferences(activity);
        return encryptedPreferences.get_key_value("hrytjg");
    }

    /**
     * Shows the PIN sheet with no step title and always returns false. The real answer arrives
     * later through LivePINEntered.
     */
    public boolean requestPIN() {
        showBottomSheetPIN("");
        return false;
    }

    Dialog bottomSheetPaymentView;

    /**
     * Dismissing and nulling lets showBottomSheetPayments build a fresh dialog with newly bound
     * views next time.
     */
    public final void removeBottomSheetPaymentsDialog() {
        if (bottomSheetPaymentView != null) {
            bottomSheetPaymentView.dismiss();
            bottomSheetPaymentView.cancel();
            bottomSheetPaymentView = null;
        }
    }

    public final void updatePaymentUniqueID() {
        payment_unique_id = AppUtils2.getUniqueID();
    }

    /**
     * Set by listen and unregistered by the receiver itself after the first SMS code that matches.
     */
    BroadcastReceiver receiver;
    /**
     * Schedules checkExternalRequest. startExternalCheckTimer replaces it and
     * stopExternalCheckTimer cancels it.
     */
    Timer      monitoringRequestTimer;





    /**
     * One poll for the outcome of the pending external payment. It sends the same wallet fields,
     * amount and payment_unique_id as addExternalRequest, under FormID EXTERNALREQUESTS. Status
     * 000 confirms the payment and 092 shows a failure; any other status, or a reply without
     * Status, changes nothing and the next tick polls again.
     */
    private final void checkExternalRequest() {

        if (isActivityShowing) {
            JSONObject callObj = new JSONObject();
            JSONObject object = new JSONObject();
            try {
                callObj.put("FormID", "EXTERNALREQUESTS");
                object.put("Amount", grand_total);
                object.put("FormID", payment_form_id);
                object.put("UniqueID", payment_unique_id);
                object.put("ActionType", paymentWalletModel.ActionType);
                object.put("ActionData", paymentWalletModel.ActionData);
                object.put("WalletID", paymentWalletModel.WalletID);
                object.put("WalletName", paymentWalletModel.WalletName);
                object.put("ActionMessage", paymentWalletModel.ActionMessage);
                object.put("WalletUniqueID", paymentWalletModel.WalletUniqueID);
                object.put("SelectedMerchantID", SelectedMerchantID);
                object.put("SelectedMerchantName", SelectedMerchantName);
                callObj.put("ExternalRequests", object);

                // Adds the common request fields keyed to this payment's unique ID.
                AppUtils2.addCommonTagsWithUniqueID(callObj, preferenceHelper, payment_unique_id);
            } catch (org.json.JSONException ex) {
                AppUtils2.log("checkExternalRequest-exception", "" + callObj.toString());
            }


            AppUtils2.log("checkExternalRequest", "" + callObj.toString());
            // The payload is Base64-encoded here and passed through getParams, which sends it with
            // the "SIMPLE" type.
            final String obj_call = AppUtils2.getBase64(callObj.toString());
            // Method 1 is Volley's POST. Replies pass through daes, then base64Decrypt, then
            // removeJSONArrayChars, and only then parse as JSON; the same chain appears in every
            // response handler here.
            StringRequest stringRequest = new StringRequest(1, "https://rider.example/Rider/Rider.aspx", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    AppUtils2.log("checkExternalRequest-resp-1", "" + response);
                    String dResp = preferenceHelper.daes(response);
                    AppUtils2.log("checkExternalRequest-resp-2", "" + dResp);
                    String   responseoo = AppUtils2.base64Decrypt(dResp);
                    AppUtils2.log("checkExternalRequest-resp-3", "" + responseoo);
                    String response1 = AppUtils2.removeJSONArrayChars(responseoo);
                    try {
                        JSONObject jsonResponse = new JSONObject(response1);
                        if (jsonResponse.has("Status")) {
                            String status = jsonResponse.optString("Status", "");
                            // Confirmation path. drama_timer is the delay before the sheet closes:
                            // 2000 ms normally, 3000 ms when the card page was still open, leaving
                            // the "Payment Confirmed" state on screen a little longer.
                            if (status.equals("000")) {
                                int drama_timer = 2000;
                                if (dialogCardPaymentAuth != null && dialogCardPaymentAuth.isShowing()) {
                                    drama_timer = 3000;
                                    if(txtTitle!=null){txtTitle.setText("Payment Confirmed");}
                                    if(cardPaymentPrompt!=null){cardPaymentPrompt.setVisibility(View.GONE);}
                                    closeCardPaymentAuthDialog();
                                }
                                // Polling stops before the delayed close, so no further ticks send
                                // requests while the confirmation animation runs.
                                stopExternalCheckTimer();

                                ring();
                                String message = jsonResponse.optString("Message", "");
                                // imgConfirmed and txtTitle are used without null checks, so this
                                // depends on showBottomSheetPayments having bound them.
                                imgConfirmed.setVisibility(View.VISIBLE);
                                txtTitle.setText("Confirmed");
                                AppUtils2.animation_blow(PaymentsHelper.this, imgConfirmed);
                                // After the delay, the sheet closes, payment_mode switches to the
                                // common wallet ID, observers hear true, and the redirect activity
                                // starts if one was set.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        removeBottomSheetPaymentsDialog();
                                        payment_mode = getCommonWalletID(activity);
                                        LiveBooleanActivityResumed.setValue(true);
                                        if (PaymentRedirectClass != null) {
                                            Intent intent = new Intent(getApplicationContext(), PaymentRedirectClass);
                                            startActivity(intent);
                                        }
                                    }

                                }, drama_timer);
                            } else if (status.equals("091")) {
                            } else if (status.equals("092")) {

                                // Failure path: the card page closes and paymentFailed shows the
                                // server message on the sheet.
                                closeCardPaymentAuthDialog();
                                String message = jsonResponse.optString("Message", "");

                                paymentFailed(message);

                            }
                        }
                    } catch (Exception ex) {
                        AppUtils2.log("checkExternalRequest-exception", "" + ex.getMessage());
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    AppUtils2.log("checkExternalRequest-volleyerror", "" + volleyError.getMessage());
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = AppUtils2.getParams(PaymentsHelper.this, "SIMPLE", obj_call);
                    return params;
                }
            };


            // callServer replaces this policy, so the request actually goes out with 6000 ms and
            // one retry.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    7000,
                    1,
                    1.0f));

            callServer(stringRequest);
        }

    }

    /**
     * Registers the external payment with the server under FormID ADDEXTERNALREQUESTS. Status 091
     * shows a failure at once; 000 or any other status starts the polling timer; a reply without
     * Status does nothing. resendPrompt calls it after dialling, and loadCash calls it after a
     * successful form post.
     */
    public final void addExternalRequest() {
        // Created lazily because resendPrompt can reach here before any validate method has set up
        // the preferences.
        if (preferenceHelper == null) {
            preferenceHelper = new AppPreferences(getApplicationContext());
        }
        AppUtils2.log("addExternalRequest-paymentWalletModel", ":paymentWalletModel:" + paymentWalletModel.toString());
        JSONObject callObj = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            callObj.put("FormID", "ADDEXTERNALREQUESTS");
            object.put("Amount", grand_total);
            // Here the wallet's ActionMessage is sent under the key Message, while
            // checkExternalRequest sends it as ActionMessage.
            object.put("Message", paymentWalletModel.ActionMessage);
            object.put("FormID", payment_form_id);
            object.put("UniqueID", payment_unique_id);
            object.put("ActionType", paymentWalletModel.ActionType);
            object.put("ActionData", paymentWalletModel.ActionData);
            object.put("WalletID", paymentWalletModel.WalletID);
            object.put("WalletName", paymentWalletModel.WalletName);
            object.put("WalletUniqueID", paymentWalletModel.WalletUniqueID);
            object.put("SelectedMerchantID", SelectedMerchantID);
            object.put("SelectedMerchantName", SelectedMerchantName);
            callObj.put("AddExternalRequests", object);

            AppUtils2.addCommonTagsWithUniqueID(callObj, preferenceHelper, payment_unique_id);
        } catch (org.json.JSONException ex) {
            AppUtils2.log("addExternalRequest-exception", "" + callObj.toString());
        }


        AppUtils2.log("addExternalRequest", "" + callObj.toString());
        final String obj_call = AppUtils2.getBase64(callObj.toString());
        StringRequest stringRequest = new StringRequest(1, "https://rider.example/Rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppUtils2.log("addExternalRequest-resp-1", "" + response);
                String dResp = preferenceHelper.daes(response);
                AppUtils2.log("addExternalRequest-resp-2", "" + dResp);
                String   responseoo = AppUtils2.base64Decrypt(dResp);
                AppUtils2.log("addExternalRequest-resp-3", "" + responseoo);
                String response1 = AppUtils2.removeJSONArrayChars(responseoo);
                AppUtils2.log("addExternalRequest-resp-4", "" + response1);
                try {
                    JSONObject jsonResponse = new JSONObject(response1);
                    if (jsonResponse.has("Status")) {


                        // getString throws when Status is not a string, and the catch below only
                        // logs that, so no timer starts.
                        String status = jsonResponse.getString("Status");
                        if (status.equals("000")) {

                            // startExternalCheckTimer cancels any earlier timer, so repeated
                            // resends keep a single polling schedule.
                            startExternalCheckTimer();
                        } else if (status.equals("091")) {

                            String message = jsonResponse.optString("Message", "");

                            paymentFailed(message);
                        } else {
                            startExternalCheckTimer();
                        }
                    }

                } catch (Exception ex) {
                    AppUtils2.log("addExternalRequest-exception", "" + ex.getMessage());
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                AppUtils2.log("addExternalRequest-volleyerror", "" + volleyError.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = AppUtils2.getParams(PaymentsHelper.this, "SIMPLE", obj_call);
                return params;
            }
        };


        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                7000,
                1,
                1.0f));

        callServer(stringRequest);

    }


    /**
     * Sends the payment prompt again and guards the link for 3 seconds: during that time a tap
     * only shows "Please wait..", then the text and the resend handler return. A DIAL wallet with
     * ActionData dials that USSD string and registers the request; any other wallet goes through
     * loadCash. Every resend reuses the current payment_unique_id.
     */
    public final void resendPrompt() {
        txtResendSTK.setText("Sending Payment Prompt..");
        txtResendSTK.setOnClickListener(v -> {
            AppUtils2.showToast(getApplicationContext(), "Please wait..");
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                txtResendSTK.setText("Re-Send Payment Prompt");
                txtResendSTK.setOnClickListener(v -> {
                    resendPrompt();
                });
            }
        }, 3000);

        // Trace: ActionType DIAL with ActionData set dials. ActionType FORMID, or DIAL with empty
        // ActionData, falls to loadCash.
        if(!AppUtils2.nullCheck(paymentWalletModel.ActionType,"").isEmpty()
                && !AppUtils2.nullCheck(paymentWalletModel.ActionData,"").isEmpty()
                && paymentWalletModel.ActionType.equals("DIAL")){
            AppUtils2.dialUSSD(this, paymentWalletModel.ActionData);
            addExternalRequest();
        }else{
            loadCash();
        }
    }

    /**
     * Builds the full-screen payment page, binds the view fields that checkExternalRequest,
     * paymentFailed and cardPaymentAuthDialog later update, and starts the payment by calling
     * resendPrompt before the dialog is even shown. If the sheet is already showing, it returns
     * without sending anything.
     */
    public final void showBottomSheetPayments() {

        if (bottomSheetPaymentView == null) {
            bottomSheetPaymentView = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        } else {
            if (bottomSheetPaymentView.isShowing()) {
                return;
            }
        }
        bottomSheetPaymentView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bottomSheetPaymentView.getWindow().getAttributes().windowAnimations = R.style.BottomDialogTheme;
        bottomSheetPaymentView.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View dialogLayout = getLayoutInflater().inflate(R.layout.payment_page, null);

        // These bindings must come before resendPrompt below, which reads txtResendSTK at once.
        txtResendSTK = dialogLayout.findViewById(R.id.txtResendSTK);
        txtPaymentMessage = dialogLayout.findViewById(R.id.txtPaymentMessage);
        txtTitle = dialogLayout.findViewById(R.id.txtTitle);
        txtBack = dialogLayout.findViewById(R.id.txtBack);
        txtAmount = dialogLayout.findViewById(R.id.txtAmount);
        imgConfirmed = dialogLayout.findViewById(R.id.imgConfirmed);
        imgPaymentIcon = dialogLayout.findViewById(R.id.imgPaymentIcon);
        circularProgressBar = dialogLayout.findViewById(R.id.circularProgressBar);
        cardPaymentPrompt = dialogLayout.findViewById(R.id.cardPaymentPrompt);

        AppUtils2.log("getWallets", ":selected:PaymentURL:" +paymentWalletModel.PaymentURL);
        // The wallet icon loads through Glide only when a non-empty PaymentURL exists; otherwise
        // the layout's default image stays.
        if(this.paymentWalletModel!=null){
            if(this.paymentWalletModel.PaymentURL!=null){
                if(!this.paymentWalletModel.PaymentURL.isEmpty()){
                    Glide.with(getApplicationContext()).load(this.paymentWalletModel.PaymentURL).into(imgPaymentIcon);
                }
            }
        }


        CardView layoutMpesaInstructions = dialogLayout.findViewById(R.id.layoutMpesaInstructions);
        // Example: grand_total 250 shows as the currency, a space, then "250.00". If formatting
        // throws, the helper's own number format is used instead.
        try {
            txtAmount.setText(currency + " " + numberFormat.format(grand_total));
        } catch (Exception ex) {
            txtAmount.setText(currency + " " + AppUtils2.formatBeautifulNumberDouble(grand_total));
        }



        // Back closes the sheet and stops polling. A request already in flight can still answer,
        // and its handler then works on views that are no longer shown.
        txtBack.setOnClickListener(v -> {
            removeBottomSheetPaymentsDialog();
            stopExternalCheckTimer();
        });





        // Later taps resend through the same method, which swaps this handler out for 3 seconds
        // after each tap.
        txtResendSTK.setOnClickListener(v -> {
            resendPrompt();
        });
        // Opening the sheet sends the first prompt right away, without waiting for a tap.
        resendPrompt();



        // The instructions card is shown only when showMpesaKenyaInstructions matches.
        if (showMpesaKenyaInstructions()) {
            layoutMpesaInstructions.setVisibility(View.VISIBLE);
        } else {
            layoutMpesaInstructions.setVisibility(View.GONE);
        }

        // The content is set last, so the sheet appears already filled and with its request sent.
        bottomSheetPaymentView.setContentView(dialogLayout);
        bottomSheetPaymentView.setCancelable(true);
        bottomSheetPaymentView.setCanceledOnTouchOutside(true);
        bottomSheetPaymentView.show();
    }

    /**
     * True only when the stored country, trimmed, equals KENYA in any case and the WalletID is one
     * of three spellings compared without regard to case. Example: " kenya " with "M-Pesa" gives
     * true. "Kenya" with "MPESA2" gives false. A null WalletID counts as empty and gives false.
     */
    public boolean showMpesaKenyaInstructions() {

        if (preferenceHelper == null) {
            preferenceHelper = new AppPreferences(getApplicationContext());
        }
        AppUtils2.log("showMpesaKenyaInstructions", ":Country:" + preferenceHelper.getCurrentCountry() + ":WalletID:" + paymentWalletModel.WalletID);
        return preferenceHelper.getCurrentCountry().trim().equalsIgnoreCase("KENYA") && (AppUtils2.nullCheck(paymentWalletModel.WalletID, "").equalsIgnoreCase("mpesa") || AppUtils2.nullCheck(paymentWalletModel.WalletID, "").equalsIgnoreCase("m-pesa") || AppUtils2.nullCheck(paymentWalletModel.WalletID, "").equalsIgnoreCase("m pesa"));
    }

    /**
     * Payment sheet views. They stay null until showBottomSheetPayments binds them and are rebound
     * each time a new sheet is built.
     */
    TextView txtAmount, txtTitle, txtBack, txtPaymentMessage;
    ImageView imgConfirmed, imgPaymentIcon;
    CardView cardPaymentPrompt;

    /**
     * Posts a form whose FormID is the wallet's ActionData, such as LoadWallet, carrying amount,
     * source wallet, merchant and destination wallet. Unlike the external request calls, getParams
     * passes the wallet's ActionClass as the type. On 000 it registers the external request, which
     * starts polling, and either opens the card page when the message is a URL or shows the
     * message text. Status 091 shows a failure.
     */
    private final void loadCash() {

        // The preferences helper is recreated on every call, so the response handler uses this
        // instance.
        preferenceHelper = new AppPreferences(getApplicationContext());
        JSONObject callObj = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            callObj.put("FormID", paymentWalletModel.ActionData);
            object.put("WalletID", paymentWalletModel.WalletID);
            object.put("WalletName", paymentWalletModel.WalletName);
            object.put("WalletUniqueID", paymentWalletModel.WalletUniqueID);
            object.put("SelectedMerchantID", SelectedMerchantID);
            object.put("SelectedMerchantName", SelectedMerchantName);
            object.put("Amount", grand_total);
            object.put("ToWalletID", ToWalletID);
            object.put("ToWalletName", ToWalletName);


            callObj.put("LoadWallet", object);


            AppUtils2.addCommonTagsWithUniqueID(callObj, preferenceHelper, payment_unique_id);
        } catch (org.json.JSONException ex) {
            AppUtils2.log("loadwallet-exception", "" + callObj.toString());
        }


        AppUtils2.log("loadwallet", "" + callObj.toString());
        final String obj_call = AppUtils2.getBase64(callObj.toString());
        StringRequest stringRequest = new StringRequest(1, "https://rider.example/Rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppUtils2.log("loadwallet-resp-1", "" + response);
                String dResp = preferenceHelper.daes(response);
                AppUtils2.log("loadwallet-respe-2", "" + dResp);
                String   responseoo = AppUtils2.base64Decrypt(dResp);
                AppUtils2.log("loadwallet-response-3", "" + responseoo);
                String response1 = AppUtils2.removeJSONArrayChars(responseoo);
                try {
                    JSONObject jsonResponse = new JSONObject(response1);
                    if (jsonResponse.has("Status")) {
                        String status = jsonResponse.getString("Status");
                        // addExternalRequest runs first, so polling begins even when a card page
                        // is about to open.
                        if (status.equals("000")) {
                            addExternalRequest();
                            String message = jsonResponse.optString("Message", "");
                            AppUtils2.log("loadwallet-response", ":message:" + message);
                            // A URL message opens the card authorisation page only when the wallet
                            // has an ActionClass. getWallets always sets one when WalletAction
                            // parses, so a null means the action data was never filled in.
                            if (paymentWalletModel != null && paymentWalletModel.ActionClass != null
                                    && AppUtils2.check_URL(message)) {
                                AppUtils2.log("loadwallet-response", ":message:1");
                                cardPaymentAuthDialog(message);
                            } else {
                                // A non-URL, non-empty message replaces the sheet's status text;
                                // an empty message keeps the layout's default text.
                                if (txtPaymentMessage != null) {
                                    if (!AppUtils2.nullCheck(message, "").isEmpty()) {
                                        txtPaymentMessage.setText(message);
                                        AppUtils2.log("loadwallet-response", ":message:2");
                                    }
                                }
                            }

                        } else if (status.equals("091")) {
                            String message = jsonResponse.optString("Message", "");

                            paymentFailed(message);
                        }
                    }

                } catch (Exception ex) {
                    AppUtils2.log("loadwallet-exception", "" + ex.getMessage());
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                AppUtils2.log("loadwallet-volleyerror", "" + volleyError.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = AppUtils2.getParams(PaymentsHelper.this, paymentWalletModel.ActionClass, obj_call);
                return params;
            }
        };


        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                7000,
                1,
                1.0f));

        callServer(stringRequest);

    }


    /**
     * Common send path for the wallet and external request calls. It sets a 6000 ms timeout with
     * one retry, which overrides the policy the caller set, and only enqueues when a network is
     * available; otherwise it shows a toast and the request is dropped. The application context is
     * the request tag, which Volley can use to cancel the request by tag.
     */
    private void callServer(StringRequest stringRequest) {
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                6000,
                1,
                1.0f));

        if (AppUtils2.isNetworkAvailable(this)) {
            stringRequest.setTag(getApplicationContext());
            AppUtils2.log("ms-requestqueue", "" + RequestQueueManager.getInstance(this).getRequestQueue());
            RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
        } else {
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
        }
    }

    /**
     * Returns a wallet object whose three fields are all empty strings.
     */
    public JSONObject getCommonWallet() {
        JSONObject jsonWallet = new JSONObject();
        try {
            jsonWallet.put("WalletID", "");
            jsonWallet.put("WalletName", "");
            jsonWallet.put("WalletType", "");
        } catch (Exception ex) {

        }
        return jsonWallet;
    }

    /**
     * Marks the activity visible so polling sends again. When auto-pay is pending, the validate
     * call with autoPay false only refreshes the amounts and returns the flag. Example: balance
     * 500 against a bill of 300 sets payment_mode to the common wallet ID, signals observers and
     * clears the flag; a balance of 200 leaves everything pending.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isActivityShowing = true;
        AppUtils2.log("PaymentsHelper-OnResume", ":grand_total:" + grand_total + ":bill_amount:" + bill_amount + ":my_common_wallet_balance:" + my_common_wallet_balance);
        if (activity != null) {
            if (allowAutoPaying) {
                if (validatePaymentIsMPesaOrBank(false, grand_total)) {
                    if (my_common_wallet_balance >= bill_amount) {
                        payment_mode = getCommonWalletID(activity);
                        LiveBooleanActivityResumed.setValue(true);
                        allowAutoPaying = false;
                    }
                }
            }
        }

    }

    /**
     * Polling requests stop while paused, but the Timer keeps ticking and resumes sending on
     * onResume.
     */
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

    /**
     * The timer is stopped here so its TimerTask does not keep posting to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActivityShowing = false;
        stopExternalCheckTimer();
    }

    /**
     * Looks up a value by key in two parallel arrays: it upper-cases the key, finds the first
     * equal entry in colnames and returns the value at the same index, or "" when none matches.
     * Example: names {"STATUS","MESSAGE"}, values {"000","ok"}, key "status" returns "000". An
     * error at one index, such as a null name or a shorter value array, is skipped and the search
     * goes on.
     */
    public static String FindInArray(String[] colnames, String[] colvalues, String strColName) {
        String strreturn;
        if (strColName == "") {
            return "";
        }
        strColName = strColName.toUpperCase();

        for (int i = 0; i < colnames.length; i++) {
            try {
                if (colnames[i].equals(strColName)) {
                    strreturn = colvalues[i];
                    return strreturn;
                }
            } catch (Exception ex) {

            }
        }
        return "";
    }

    /*---------------------------------PIN MENU--------------------*/

    public final void removeBottomSheetPIN() {
        // Dismisses, cancels and nulls, so the next showBottomSheetPIN inflates a fresh sheet.
        if (bottomSheetPIN != null) {
            bottomSheetPIN.dismiss();
            bottomSheetPIN.cancel();
            bottomSheetPIN = null;
        }
    }

    /**
     * Drops the reference without dismissing, which makes the next showBottomSheetPIN build and
     * show a new sheet.
     */
    public final void resetBottomSheetPIN() {
        bottomSheetPIN = null;
    }

    /**
     * Parses a JSON array string of wallets, fills arrWalletsModel and the spinner, and makes the
     * first kept wallet current. For each entry, the balance comes from WalletBalance, else
     * Balance, else 0. ToWallet defaults to an empty array. WalletAction is itself a JSON string
     * whose ActionData may hold "Class.Data".
     */
    public final void getWallets(String jsonArrayWallets, MaterialBetterSpinner materialPaymentMode) {
        // Without a spinner from the caller, a detached one is created so the setText and
        // setAdapter calls below still have a target.
        if (materialPaymentMode == null) {
            materialPaymentMode = new MaterialBetterSpinner(getApplicationContext());
        }
        this.materialPaymentMode = materialPaymentMode;

        wallets_count = 0;
        AppUtils2.log("getWallets", ":jsonArrayWallets:" + jsonArrayWallets);
        // Populate Payment Modes
        ArrayList<String> array_payments = new ArrayList<String>();
        JSONArray jsonArray;

        try {
            jsonArray = new JSONArray(jsonArrayWallets);
            // The list is replaced before parsing, so if a later entry throws, the wallets read so
            // far stay in the list.
            arrWalletsModel = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject ob = jsonArray.getJSONObject(i);
                WalletsModel walletsModel = new WalletsModel();
                walletsModel.WalletUniqueID = ob.optString("WalletUniqueID", "");
                walletsModel.WalletID = ob.optString("WalletID", "");
                walletsModel.WalletName = ob.optString("WalletName", "");
                walletsModel.WalletAction = ob.optString("WalletAction", "");
                walletsModel.PaymentURL = ob.optString("PaymentURL", "");
                walletsModel.SelectedWalletUniqueID = ob.optString("SelectedWalletUniqueID", "");
                walletsModel.WalletBalance = 0.0;
                if (ob.has("WalletBalance")) {
                    walletsModel.WalletBalance = ob.optDouble("WalletBalance", 0);
                } else if (ob.has("Balance")) {
                    walletsModel.WalletBalance = ob.optDouble("Balance", 0);
                }

                if (ob.has("ToWallet")) {

                    walletsModel.ToWallet = ob.getJSONArray("ToWallet");
                } else {
                    walletsModel.ToWallet = new JSONArray();
                }
                // A malformed WalletAction only logs; the wallet is still added, with empty action
                // fields.
                try {
                    AppUtils2.log("getWallets", ":walletsModel.WalletAction:" + walletsModel.WalletAction);
                    String walletAction = AppUtils2.removeJSONArrayChars(walletsModel.WalletAction);
                    AppUtils2.log("getWallets", ":WalletAction:" + walletAction);
                    JSONObject jsonwalletAction = new JSONObject(walletAction);
                    String econ_ActionData = jsonwalletAction.optString("ActionData", "");
                    // Example: "PAY.LoadWallet" gives ActionClass "PAY" and ActionData
                    // "LoadWallet". "LoadWallet" has no dot and gives ActionData "LoadWallet" with
                    // ActionClass "JSONDATA". With more than one dot, only the first two parts are
                    // kept.
                    if (econ_ActionData.contains(".")) {
                        String[] arrActionData = econ_ActionData.split("\\.");
                        walletsModel.ActionClass = arrActionData[0];
                        walletsModel.ActionData = arrActionData[1];
                    } else {
                        walletsModel.ActionData = econ_ActionData;
                        walletsModel.ActionClass = "JSONDATA";
                    }


                    walletsModel.ActionType = jsonwalletAction.optString("ActionType", "");
                    walletsModel.ActionMessage = jsonwalletAction.optString("ActionMessage", "");
                    AppUtils2.log("getWallets", ":walletsModel.WalletName:" + walletsModel.WalletName);

                } catch (JSONException exINn) {
                    AppUtils2.log("getWallets", ":Exception1:" + exINn.getMessage());
                }

                AppUtils2.log("getWallets", "arrWalletsModel.toString:" + arrWalletsModel.toString());
                // Names and models are added in the same order, so a dropdown position i always
                // matches arrWalletsModel index i.
                if (onlyShowSelected) {
                    if (walletsModel.SelectedWalletUniqueID.equalsIgnoreCase("y")) {
                        wallets_count++;
                        AppUtils2.log("getWallets", ":onlyShowSelected:wallets_count:" + wallets_count);

                        array_payments.add(walletsModel.WalletName);
                        arrWalletsModel.add(walletsModel);
                    }
                } else {
                    wallets_count++;
                    AppUtils2.log("getWallets", ":normal:wallets_count:" + wallets_count);
                    array_payments.add(walletsModel.WalletName);
                    arrWalletsModel.add(walletsModel);
                }

            }
            selectedPaymentMode = 0;
            // With no wallets kept, get(0) throws, the outer catch logs it, and the spinner text
            // stays as it was.
            materialPaymentMode.setText(arrWalletsModel.get(0).WalletName);

        } catch (Exception ex) {
            AppUtils2.logError("getWallets-error-1", "" + ex.getMessage());

        }

        AppUtils2.log("getWallets", "arrWalletsModel.size:" + arrWalletsModel.size());

        ArrayAdapter<String> payment_adapter = null;
        // Adapter choice. In bottom-sheet mode, or with no wallets, the spinner gets a single
        // placeholder entry. A list with wallets but no bottom sheet gets the real names.
        if (arrWalletsModel != null && arrWalletsModel.size() > 0) {
            AppUtils2.log("getWallets", "checker:1");
            if (useBottomSheetForWallets) {
                AppUtils2.log("getWallets", "checker:2");
                payment_adapter = AppUtils2.getEmptyArrayAdapter(getApplicationContext(), "Loading Wallets");
            } else {
                AppUtils2.log("getWallets", "checker:3");
                payment_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, array_payments);
            }
            AppUtils2.log("getWallets", "checker:4");
        } else if (useBottomSheetForWallets) {
            AppUtils2.log("getWallets", "checker:5");
            payment_adapter = AppUtils2.getEmptyArrayAdapter(getApplicationContext(), "Loading Wallets");
        } else {
            AppUtils2.log("getWallets", "checker:6");
            payment_adapter = AppUtils2.getEmptyArrayAdapter(getApplicationContext(), "Choose Payment Mode");
        }
        AppUtils2.log("getWallets", "checker:7");
        materialPaymentMode.setAdapter(payment_adapter);
        AppUtils2.log("getWallets", "checker:8");
        selectedPaymentMode = 0;
        // The first wallet becomes current only if index 0 exists; otherwise every selection field
        // is cleared and an empty model is used, so request builders never read a stale wallet.
        if (AppUtils2.arrayInbounds(selectedPaymentMode, arrWalletsModel)) {
            payment_mode = arrWalletsModel.get(selectedPaymentMode).WalletUniqueID;
            WalletUniqueID = arrWalletsModel.get(selectedPaymentMode).WalletUniqueID;
            WalletID = arrWalletsModel.get(selectedPaymentMode).WalletID;
            paymentWalletModel = arrWalletsModel.get(selectedPaymentMode);
        } else {
            payment_mode = "";
            WalletUniqueID = "";
            WalletID = "";
            paymentWalletModel = new WalletsModel();
        }
        AppUtils2.log("paymentMode", ":paymentWalletModel:" + paymentWalletModel.toString());

        // Tapping the spinner opens the wallet bottom sheet whatever useBottomSheetForWallets
        // holds.
        materialPaymentMode.setOnClickListener(view -> showBottomChoosePaymentMode());

        if (useBottomSheetForWallets) {
            materialPaymentMode.setOnClickListener(view -> showBottomChoosePaymentMode());
        }

        // A dropdown pick goes through selectPayment, which also resets the PIN and auto-pay
        // state.
        materialPaymentMode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectPayment(i);

            }


        });
    }

    /**
     * Selects by WalletID using an exact, case-sensitive match. Every match calls selectPayment,
     * so with duplicate IDs the last one wins. An empty or null ID, or no list, only logs.
     */
    public void selectPayment(String wallet_id) {
        if (!AppUtils2.nullCheck(wallet_id, "").isEmpty() && arrWalletsModel != null) {
            AppUtils2.log("selectPayment:wallet_id", ":wallet_id:" + wallet_id);
            for (int i = 0; i < arrWalletsModel.size(); i++) {
                String walletID = arrWalletsModel.get(i).WalletID;
                AppUtils2.log("selectPayment:wallet_id", ":walletID:" + walletID);
                if (walletID.equals(wallet_id)) {

                    selectPayment(i);
                }
            }
        } else {
            AppUtils2.log("selectPayment:wallet_id", ":wallet_id or arrWalletsModel is null or empty");
        }
    }

    /**
     * Same search as selectPayment(String) but on WalletUniqueID, so duplicates again end on the
     * last match.
     */
    public void selectPaymentByUniqueID(String unique_id) {
        if (!AppUtils2.nullCheck(unique_id, "").isEmpty() && arrWalletsModel != null) {
            AppUtils2.log("selectPayment:wallet_id", ":wallet_id:" + unique_id);
            for (int i = 0; i < arrWalletsModel.size(); i++) {
                String walletID = arrWalletsModel.get(i).WalletUniqueID;
                AppUtils2.log("selectPayment:wallet_id", "arrWalletsModel:walletID:" + walletID);
                if (walletID.equals(unique_id)) {

                    selectPayment(i);
                }
            }
        } else {
            AppUtils2.log("selectPayment:wallet_id", ":wallet_id or arrWalletsModel is null or empty");
        }
    }

    /**
     * Makes the wallet at this index current, with no bounds check, so callers must pass a valid
     * index. It updates payment_mode, the spinner text and livePaymentMode. When the wallet has
     * ToWallet entries and a destination spinner exists, it fills the destination arrays and asks
     * the user to pick again. It always ends by marking the PIN as not entered and cancelling
     * auto-pay, so an earlier approval does not carry over to the new wallet.
     */
    public void selectPayment(int selectedPaymentMode) {
        this.selectedPaymentMode = selectedPaymentMode;
        payment_mode = arrWalletsModel.get(this.selectedPaymentMode).WalletUniqueID;
        paymentWalletModel = arrWalletsModel.get(this.selectedPaymentMode);
        AppUtils2.log("paymentMode", ":paymentWalletModel:" + paymentWalletModel.toString());
        materialPaymentMode.setText(paymentWalletModel.WalletName);
        livePaymentMode.setValue(payment_mode);
        JSONArray arr = arrWalletsModel.get(this.selectedPaymentMode).ToWallet;
        if (arr != null) {
            if (arr.length() > 0) {
                if (spnToWallet != null) {
                    try {
                        // Reads the same array through paymentWalletModel, which was set to this
                        // wallet just above.
                        JSONArray wallets = this.paymentWalletModel.ToWallet;
                        arr_wallet_ids_to = new String[wallets.length()];
                        arr_wallet_names_to = new String[wallets.length()];
                        for (int i = 0; i < wallets.length(); i++) {
                            // A destination without ToWalletID or ToWalletName throws; the catch
                            // logs it, and the spinner keeps its old adapter while the arrays stay
                            // partly filled.
                            arr_wallet_ids_to[i] = wallets.getJSONObject(i).getString("ToWalletID");
                            arr_wallet_names_to[i] = wallets.getJSONObject(i).getString("ToWalletName");
                            AppUtils2.log("wallet_array:" + i, ":arr_wallet_ids_to[i]:" + arr_wallet_ids_to[i]);
                        }
                        arr_HerWallets = new ArrayAdapter<String>(this,
                                android.R.layout.simple_spinner_dropdown_item, arr_wallet_names_to);
                        wallet_id_to = "";
                        wallet_name_to = "";
                        spnToWallet.setText("Select Wallet");
                        spnToWallet.setAdapter(arr_HerWallets);
                    } catch (Exception ex) {
                        AppUtils2.log("wallet_array:Exception", "" + ex.getMessage());
                    }
                }
            }
        }
        LivePINEntered.setValue(false);
        allowAutoPaying = false;
    }

    /**
     * The wallet-choice bottom sheet. A new instance is created on each show.
     */
    BottomSheetDialog bottomChoosePaymentMode;

    /**
     * Dismisses and cancels but keeps the reference; showBottomChoosePaymentMode replaces it
     * anyway.
     */
    public void removeBottomChoosePaymentMode() {
        if (bottomChoosePaymentMode != null) {
            bottomChoosePaymentMode.dismiss();
            bottomChoosePaymentMode.cancel();
        }
    }

    /**
     * Closes any open chooser, then builds a new bottom sheet whose vertical RecyclerView lists
     * arrWalletsModel through AdapterPaymentModes with this activity passed in. setHasFixedSize is
     * set because the list's size does not change while the sheet is open.
     */
    public void showBottomChoosePaymentMode() {
        removeBottomChoosePaymentMode();
        bottomChoosePaymentMode = new BottomSheetDialog(this, R.style.NoBackgroundDialogTheme);
        bottomChoosePaymentMode.setContentView(R.layout.dialog_bottomsheet_paymentmodes);
        TextView txtTitle = bottomChoosePaymentMode.findViewById(R.id.txtTitle);
        TextView txtMessage = bottomChoosePaymentMode.findViewById(R.id.txtMessage);

        RecyclerView reclPaymentModes = bottomChoosePaymentMode.findViewById(R.id.reclPaymentModes);

        AppUtils2.log("myadapters-setup", "22");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        reclPaymentModes.setHasFixedSize(true);
        reclPaymentModes.setLayoutManager(layoutManager);

        AdapterPaymentModes adapterPaymentModes = new AdapterPaymentModes(PaymentsHelper.this, arrWalletsModel);
        reclPaymentModes.setAdapter(adapterPaymentModes);

        bottomChoosePaymentMode.setCancelable(true);
        bottomChoosePaymentMode.setCanceledOnTouchOutside(true);
        bottomChoosePaymentMode.show();
    }


    /**
     * PIN sheet views. They are bound only when showBottomSheetPIN inflates a new dialog and are
     * reused while that dialog lives.
     */
    ImageView imgClosePINMenu, imgDelete, imgFingerPrint;
    LinearLayout pinDotsLayout;
    TextView txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txt9, txt0;
    TextView txtForgotPIN, txtResendSMS;
    TextView txtP1, txtP2, txtP3, txtP4, txtProceedPIN, txtStepTitle;

    /**
     * True only when biometrics are allowed by showBiometricOption, the stored value under the
     * first key is exactly four characters and the value under the second key is "1". That
     * four-character value is what pinValidAnimation(1) later uses as the PIN.
     */
    public final boolean showBiometric() {
        EncSP encSP = new EncSP(getApplicationContext());
        boolean shown = false;
        if (showBiometricOption) {
            if (encSP.get_key_value("usphgjt123").length() == 4) {
                if (encSP.get_key_value("usphgjt").equals("1")) {
                    shown = true;
                }
            }
        }
        return shown;
    }

    /**
     * Accepts the entry only when mnd, trimmed, has exactly four characters. Example: "1234"
     * passes, closes the sheet if configured and signals true; "" shows the "Please input PIN"
     * toast instead.
     */
    public final void proceed() {
        if (AppUtils2.nullCheck(mnd, "").trim().length() == 4) {
            if (removePINDialogAfterProceed) {
                removeBottomSheetPIN();
            }
            LivePINEntered.setValue(true);
        } else {
            AppUtils2.showToast(getApplicationContext(), "Please input PIN");
        }
    }

    /**
     * Opens or resets the four-digit PIN sheet. When stored settings do not enable a PIN and
     * forceShowPINDialog is false, it signals success at once without a sheet. A first call
     * inflates and binds the views. A call while the sheet shows clears the entry, sets the title,
     * and returns early when the sheet should stay open after proceeding. Otherwise it goes on to
     * reset the entry, wire every handler and start the biometric prompt.
     */
    public final void showBottomSheetPIN(String stepTitle) {
        requestPIN = AppUtils2.pin_enabled(new EncryptedPreferences(getApplicationContext()));
        preferenceHelper = new AppPreferences(getApplicationContext());
        AppUtils2.log("PinMenu", ":1:" + stepTitle);
        if (requestPIN || forceShowPINDialog) {

            AppUtils2.log("PinMenu", ":2:" + stepTitle);
            if (bottomSheetPIN == null) {
                AppUtils2.log("PinMenu", ":3:" + stepTitle);
                bottomSheetPIN = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                bottomSheetPIN.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
                bottomSheetPIN.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View dialogLayout = getLayoutInflater().inflate(R.layout.activity_pininput, null);
                txt1 = dialogLayout.findViewById(R.id.txt1);
                txt2 = dialogLayout.findViewById(R.id.txt2);
                txt3 = dialogLayout.findViewById(R.id.txt3);
                txt4 = dialogLayout.findViewById(R.id.txt4);
                txt5 = dialogLayout.findViewById(R.id.txt5);
                txt6 = dialogLayout.findViewById(R.id.txt6);
                txt7 = dialogLayout.findViewById(R.id.txt7);
                txt8 = dialogLayout.findViewById(R.id.txt8);
                txt9 = dialogLayout.findViewById(R.id.txt9);
                txt0 = dialogLayout.findViewById(R.id.txt0);
                pinDotsLayout = dialogLayout.findViewById(R.id.llP);
                txtResendSMS = dialogLayout.findViewById(R.id.txtResendSMS);
                imgClosePINMenu = dialogLayout.findViewById(R.id.imgClosePINMenu);
                imgDelete = dialogLayout.findViewById(R.id.imgDelete);
                imgFingerPrint = dialogLayout.findViewById(R.id.imgFingerPrint);
                txtP1 = dialogLayout.findViewById(R.id.txtP1);
                txtP2 = dialogLayout.findViewById(R.id.txtP2);
                txtP3 = dialogLayout.findViewById(R.id.txtP3);
                txtP3 = dialogLayout.findViewById(R.id.txtP3);
                txtP4 = dialogLayout.findViewById(R.id.txtP4);
                txtProceedPIN = dialogLayout.findViewById(R.id.txtProceedPIN);
                txtStepTitle = dialogLayout.findViewById(R.id.txtStepTitle);
                txtForgotPIN = dialogLayout.findViewById(R.id.txtForgotPIN);
                bottomSheetPIN.setContentView(dialogLayout);
                bottomSheetPIN.setCancelable(true);
                bottomSheetPIN.setCanceledOnTouchOutside(true);
                bottomSheetPIN.show();
            } else {
                if (bottomSheetPIN.isShowing()) {
                    AppUtils2.log("PinMenu", ":4:" + stepTitle);
                    // Refreshes the optional controls on the sheet already showing, because flags
                    // may have changed since it was built.
                    imgFingerPrint.setVisibility(showBiometric() ? View.VISIBLE : View.GONE);
                    txtForgotPIN.setVisibility(showForgotPINOption ? View.VISIBLE : View.GONE);
                    mnd = "";
                    pinDigits = new int[4];
                    currentCount = 0;
                    minCount = 0;
                    maxCount = 3;
                    setupDots();
                    if (!AppUtils2.nullCheck(stepTitle, "").isEmpty()) {
                        txtStepTitle.setText(stepTitle);
                    }
                    if (!removePINDialogAfterProceed) {
                        AppUtils2.log("PinMenu", ":6:" + stepTitle);
                        return;
                    } else {
                        AppUtils2.log("PinMenu", ":5:" + stepTitle);
                    }
                }
            }

            AppUtils2.log("PinMenu", ":7:" + stepTitle);
            imgFingerPrint.setVisibility(showBiometric() ? View.VISIBLE : View.GONE);
            txtForgotPIN.setVisibility(showForgotPINOption ? View.VISIBLE : View.GONE);
            txtResendSMS.setVisibility(showSendOTP ? View.VISIBLE : View.GONE);
            if (!AppUtils2.nullCheck(stepTitle, "").isEmpty()) {
                txtStepTitle.setText(stepTitle);
            }

            // The proceed button stays hidden because setP calls proceed by itself when the fourth
            // digit is entered.
            txtProceedPIN.setVisibility(View.GONE);
            // Resending restarts the 40-second fallback check and the 45-second link countdown,
            // and sends the SMS request now.
            txtResendSMS.setOnClickListener(v -> {
                refresh();
                startPromptSMSCheckManually();
                validatePhoneNumber();
            });




            // Clears the entry: four empty slots, cursor at slot 0, limits 0 and 3, where 3 is the
            // index of the last slot.
            mnd = "";
            pinDigits = new int[4];
            currentCount = 0;
            minCount = 0;
            maxCount = 3;
            setupDots();
            txtProceedPIN.setOnClickListener(view -> proceed());
            txt0.setOnClickListener(view -> setP(0));
            txt1.setOnClickListener(view -> setP(1));
            txt2.setOnClickListener(view -> setP(2));
            txt3.setOnClickListener(view -> setP(3));
            txt4.setOnClickListener(view -> setP(4));
            txt5.setOnClickListener(view -> setP(5));
            txt6.setOnClickListener(view -> setP(6));
            txt7.setOnClickListener(view -> setP(7));
            txt8.setOnClickListener(view -> setP(8));
            txt9.setOnClickListener(view -> setP(9));
            imgDelete.setOnClickListener(view -> delP());
            // Closing is treated as a refusal, so observers get false.
            imgClosePINMenu.setOnClickListener(view -> {
                removeBottomSheetPIN();
                LivePINEntered.setValue(false);
            });
            imgFingerPrint.setOnClickListener(view -> {
                authenticateWithBiometric();
            });
            // The biometric prompt starts by itself whenever showBiometric allows it; the
            // fingerprint icon only starts it again.
            authenticateWithBiometric();
        } else {
            // With no PIN required, success is signalled and mnd keeps its previous value.
            AppUtils2.log("PinMenu", ":8:" + stepTitle);
            LivePINEntered.setValue(true);
        }
    }


    /**
     * currentCount is both the next slot to fill and the number of filled dots. minCount and
     * maxCount bound it for deleting and advancing.
     */
    int[] pinDigits = new int[4];
    int currentCount = 0;
    int minCount = 0;
    int maxCount = 3;
    /**
     * The four-digit PIN accepted by the sheet, or the value set after a biometric or SMS match.
     * Observers read it after LivePINEntered becomes true.
     */
    public String mnd = "";
    /**
     * Holds the SMS code in stored form. Every use passes it through AppPreferences.daes_local
     * first, both when sending it and when comparing an incoming code.
     */
    public String nn = "";
    private CountDownTimer startPromptSMSCheckManually;
    /**
     * Each validatePhoneNumber increments it: odd counts send SENDSMS_V1, even counts
     * RESENDSMS_V1.
     */
    public int sms_counter = 0;

    /**
     * Cancels whichever resend countdown last used the shared field, the 45-second or the
     * 25-second one.
     */
    public final void stopPromptSMSCheckManually() {
        if (startPromptSMSCheckManually != null) {
            startPromptSMSCheckManually.cancel();
        }
    }

    /**
     * Restarts the 45-second resend countdown. Each one-second tick greys the link and shows the
     * seconds left; when it finishes, the link becomes active again.
     */
    public final void startPromptSMSCheckManually() {
        if (startPromptSMSCheckManually != null) {
            startPromptSMSCheckManually.cancel();
        }
        startPromptSMSCheckManually = new CountDownTimer(45000, 1000) {
            public void onTick(long millisUntilFinished) {

                textDisallow(millisUntilFinished);
            }

            public void onFinish() {

                textAllow();
            }
        }.start();
    }

    /**
     * Set on the first matching broadcast in listen, so later broadcasts with the same code do not
     * run the success path again.
     */
    public boolean smsPinPicked = false;





    /**
     * Starts the Play services SMS Retriever so a matching SMS can be delivered to the app without
     * reading the inbox. Success and failure are only logged, and a failure leaves manual entry as
     * the fallback.
     */
    public final void startSMSListener() {
        SmsRetrieverClient client = SmsRetriever.getClient(this);

        Task<Void> task = client.startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                AppUtils2.log("smsreceiver-started", "");
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                AppUtils2.log("smsreceiver-failed", "");
            }
        });
    }

    /**
     * Shows a failed payment on the sheet: a not-OK icon with an animation, "Failed" in place of
     * the amount, the progress bar hidden and the server message as title. imgConfirmed is used
     * without a check, so the sheet must have been built.
     */
    private final void paymentFailed(String message) {
        payment_checks_passed = false;
        imgConfirmed.setVisibility(View.VISIBLE);
        imgConfirmed.setImageResource(R.drawable.icon_ok_not);
        AppUtils2.animation_blow(PaymentsHelper.this, imgConfirmed);
        if(txtAmount!=null){
            txtAmount.setText("Failed");
        }
        if(circularProgressBar!=null){
            circularProgressBar.setVisibility(View.GONE);
        }

        if(txtTitle!=null){
            txtTitle.setText(message);
            AppUtils2.animation_blow(PaymentsHelper.this, txtTitle);
        }

    }


    /**
     * Cancels any earlier schedule and creates a new Timer, because a cancelled java.util.Timer
     * cannot take new tasks. The first poll runs after 1000 ms and then every 6000 ms.
     */
    private void startExternalCheckTimer() {
        if (monitoringRequestTimer != null) {
            monitoringRequestTimer.cancel();
        }
        monitoringRequestTimer = new Timer();
        monitoringRequestTimer.scheduleAtFixedRate(new monitoringRequestTimerClass(), 1000, 6000);
    }

    /**
     * Only cancels. The field keeps the dead Timer until startExternalCheckTimer replaces it.
     */
    private void stopExternalCheckTimer() {
        if (monitoringRequestTimer != null) {
            monitoringRequestTimer.cancel();
        }
    }

    /**
     * Timer tasks run on the Timer's background thread, so the poll is posted to the UI thread,
     * where its response handler updates views.
     */
    private class monitoringRequestTimerClass extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    checkExternalRequest();
                }
            });

        }
    }







    private CountDownTimer starttimer;



    /**
     * The 40-second timer after which validatePhoneNumber runs again; restarted by refresh.
     */
    private CountDownTimer startPromptCheckManually;
    private CountDownTimer startExternalCheckTimer;



    /**
     * Starts or restarts a 40-second wait with nothing on each tick. When it ends, the SMS request
     * is sent again and a toast tells the user the code can be typed in by hand.
     */
    private final void startPromptCheckManually() {
        if (startPromptCheckManually != null) {
            startPromptCheckManually.cancel();
        }
        startPromptCheckManually = new CountDownTimer(40000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                validatePhoneNumber();
                AppUtils2.showToast(getApplicationContext(), getString(R.string.you_can_manually_input_otp));

            }
        }.start();
    }


    /**
     * Delay in milliseconds between dot steps in pinValidAnimation.
     */
    Long timer = 200L;

    /**
     * A 25-second variant of the resend countdown sharing startPromptSMSCheckManually, so starting
     * either one cancels the other.
     */
    private final void startPromptResendSMSDisabled() {
        if (startPromptSMSCheckManually != null) {
            startPromptSMSCheckManually.cancel();
        }
        startPromptSMSCheckManually = new CountDownTimer(25000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                textDisallow(millisUntilFinished);
            }

            @Override
            public void onFinish() {

                textAllow();
            }

        }.start();

    }

    /**
     * Re-enables the resend link. A tap restarts the 40-second check and the 45-second countdown
     * but does not send right away; the SMS goes out when the 40-second timer ends.
     */
    private final void textAllow() {
        txtResendSMS.setText(getString(R.string.resend_sms));

        txtResendSMS.setTextColor(getResources().getColor(R.color.colorPrimary));
        txtResendSMS.setOnClickListener(view -> {
            refresh();
            startPromptSMSCheckManually();
            AppUtils2.log("url_called::", preferenceHelper.getServerUrl());

        });
    }

    /**
     * Starts the 40-second fallback and shows the resend link.
     */
    private final void refresh() {
        numberValid = false;
        startPromptCheckManually();
        txtResendSMS.setVisibility(View.VISIBLE);
    }


    /**
     * Greys the link and shows whole seconds left. Example: 12500 ms gives 12 through integer
     * division, shown as "(12)". A tap during this time only shows a wait toast with that number.
     */
    private final void textDisallow(long millisUntilFinished) {
        long sec = millisUntilFinished / 1000;
        String timer = sec + "";
        txtResendSMS.setText(getString(R.string.resend_sms) + " (" + sec + ")");
        txtResendSMS.setTextColor(getResources().getColor(R.color.textGrey));
        txtResendSMS.setOnClickListener(view -> {
            AppUtils2.showToast(getApplicationContext(), getString(R.string.please_wait) + " " + timer + " " + getString(R.string.wait_seconds));
        });
    }

    /**
     * Does nothing unless showBiometric allows it. The prompt and its callbacks are rebuilt on
     * every call before authenticate runs.
     */
    public void authenticateWithBiometric() {
        if (showBiometric()) {

            useBiometric();
            biometricPrompt.authenticate(promptInfo);
        }
    }

    /**
     * Stores the digit at the cursor. Slots 0 to 2 advance the cursor. A digit at slot 3 fills the
     * last dot, joins all four into mnd and calls proceed. Example: taps 1, 2, 3, 4 give mnd
     * "1234". The cursor stays at 3 after that, so a fifth tap overwrites the last digit. Any
     * exception here shakes and clears the entry.
     */
    private final void setP(int digit) {
        pinDigits[currentCount] = digit;
        if (currentCount < maxCount) {
            currentCount++;
            setupDots();
        } else {

            try {
                setupDots();
                txtP4.setBackground(getResources().getDrawable(R.drawable.rounded_layout_round_primary));
                mnd = "" + pinDigits[0] + pinDigits[1] + pinDigits[2] + pinDigits[3];
                proceed();
            } catch (Exception exip) {
                reset();
            }
        }
    }

    /**
     * Moves the cursor back one slot, never below minCount. The old digit stays in the array until
     * it is overwritten.
     */
    private final void delP() {
        if (currentCount > minCount) {
            currentCount--;
        }
        setupDots();
    }

    /**
     * Greys all four dots, then fills the first currentCount of them. Example: 2 fills dots one
     * and two, and any value of 4 or more fills all four.
     */
    private final void setupDots() {
        txtP1.setBackground(getResources().getDrawable(R.drawable.rounded_layout_round_grey));
        txtP2.setBackground(getResources().getDrawable(R.drawable.rounded_layout_round_grey));
        txtP3.setBackground(getResources().getDrawable(R.drawable.rounded_layout_round_grey));
        txtP4.setBackground(getResources().getDrawable(R.drawable.rounded_layout_round_grey));
        if (currentCount >= 1) {
            txtP1.setBackground(getResources().getDrawable(R.drawable.rounded_layout_round_primary));
            if (currentCount >= 2) {
                txtP2.setBackground(getResources().getDrawable(R.drawable.rounded_layout_round_primary));
                if (currentCount >= 3) {
                    txtP3.setBackground(getResources().getDrawable(R.drawable.rounded_layout_round_primary));
                    if (currentCount >= 4) {
                        txtP4.setBackground(getResources().getDrawable(R.drawable.rounded_layout_round_primary));
                    }
                }
            }
        }
    }

    /**
     * Shakes the dots. While the animation runs all four show as filled; when it ends the digits
     * and cursor are cleared.
     */
    private final void reset() {
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        shake.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                currentCount = 5;
                setupDots();

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                pinDigits = new int[4];
                currentCount = 0;
                minCount = 0;
                maxCount = 3;
                setupDots();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        pinDotsLayout.startAnimation(shake);

    }


    /**
     * Builds the biometric prompt on Marshmallow and later. Missing or unavailable hardware passes
     * silently, and no enrolled fingerprint only shows a toast; the prompt is built in every case.
     * Success runs pinValidAnimation(1), while an error or a failed match shows a toast and keeps
     * the sheet open. Exceptions are printed and leave any earlier prompt in place.
     */
    private void useBiometric() {
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                BiometricManager biometricManager = BiometricManager.from(this);
                switch (biometricManager.canAuthenticate()) {
                    case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                    case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                        break;
                    case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                        AppUtils2.showToast(getApplicationContext(), "Your device doesn't have fingerprint saved,please check your security settings");
                        break;
                }
                Executor executor = ContextCompat.getMainExecutor(this);
                biometricPrompt = new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        AppUtils2.showToast(getApplicationContext(), "Failed to authenticate");
                    }

                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        pinValidAnimation(1);
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                        AppUtils2.showToast(getApplicationContext(), "Failed to authenticate");
                    }
                });
                // A negative button label is required here, because this prompt does not allow a
                // device-credential fallback.
                promptInfo = new BiometricPrompt.PromptInfo.Builder()
                        .setTitle(getApplicationContext().getString(R.string.app_name))
                        .setDescription("Verify")
                        .setNegativeButtonText("Cancel")
                        .build();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }


    /**
     * Shows success by filling the dots one at a time: one at once, two after 500 ms with a
     * "Success" toast, then three and four 200 ms apart. After another 200 ms, roughly 1100 ms in
     * total, mnd is set. request_id 1 takes the stored PIN, 2 takes the SMS code, and any other
     * value leaves mnd unchanged. The sheet then closes if configured and observers get true,
     * without proceed's length check.
     */
    public void pinValidAnimation(int request_id) {
        currentCount = 1;
        setupDots();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils2.showToast(getApplicationContext(), "Success");
                currentCount = 2;
                setupDots();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentCount = 3;
                        setupDots();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                currentCount = 4;
                                setupDots();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (request_id == 1) {
                                            mnd = new EncSP(getApplicationContext()).get_key_value("usphgjt123");
                                        } else if (request_id == 2) {
                                            mnd = AppPreferences.daes_local(nn);
                                        }
                                        if (removePINDialogAfterProceed) {
                                            removeBottomSheetPIN();
                                        }
                                        LivePINEntered.setValue(true);
                                    }
                                }, timer);
                            }
                        }, timer);
                    }
                }, timer);
            }
        }, 500);


    }


    /**
     * Any loading dialog still showing is dismissed first, so at most one is visible and the field
     * always holds the latest.
     */
    public final void showLoadingAlert(String message) {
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
     * Dismisses with animation only when showing; the field is kept.
     */
    public final void removeLoadingAlert() {
        if (sweetLoadingDialog != null) {
            if (sweetLoadingDialog.isShowing()) {
                sweetLoadingDialog.dismissWithAnimation();
            }
        }
    }

    /**
     * nextInt(9000) gives 0 to 8999, and adding 1000 gives 1000 to 9999, so the result is always
     * four digits.
     */
    public final String generateRandomNumber() {
        Random random = new SecureRandom();
        int randomNumber = random.nextInt(9000) + 1000;
        return Integer.toString(randomNumber);
    }


    /**
     * Sends the SMS carrying the code from nn to the verified phone number. The request is a
     * pipe-delimited KEY|VALUE| string, processed with AppPreferences.eaes and sent as DATA. The
     * reply is processed with daes and parsed back into pairs. Status 001 accepts the code without
     * user input; any other status leaves the sheet waiting for the SMS or for typed input.
     */
    public void validatePhoneNumber() {
        sms_counter++;
        preferenceHelper = new AppPreferences(getApplicationContext());

        String net_op = AppPreferences.getOperatorName(getApplicationContext());
        StringBuilder output = new StringBuilder();
        String unique_id = UUID.randomUUID().toString();
        String phone = preferenceHelper.getVerifiedPhoneNumber();
        // Example: the first call makes the counter 1 and sends SENDSMS_V1; the second makes it 2
        // and sends RESENDSMS_V1.
        String form_id = (sms_counter % 2 == 1) ? "SENDSMS_V1" : "RESENDSMS_V1";
        AppUtils2.log("validatephone-neeew", "");

        output.append("FORMID|" + form_id + "|");
        output.append("UNIQUEID|" + unique_id + "|");
        output.append("MOBILENUMBER|" + phone + "|");
        output.append("MESSAGE| <#> Your Acme Login verification code is " + AppPreferences.daes_local(nn) + ". Do not share the code with anyone. . APP_HASH_PLACEHOLDER |");
        output.append("DEVICETYPE|ANDROID|");
        output.append("IMEI|" + preferenceHelper.getIMEI(this) + "|");
        output.append("DEVICETOKEN||");
        output.append("CARRIERNAME|" + net_op + "|");
        output.append("COUNTRY|" + preferenceHelper.getCurrentCountry() + "|");
        output.append("COUNTRYCODE|" + preferenceHelper.getCountryCode() + "|");


        // The endpoint is looked up by the SENDSMS_V1 name for both sends and resends; only the
        // FORMID field tells them apart.
        String newUrl = AppUtils2.splitMicroservicesString(this,preferenceHelper.getMicroserviceString(), "SENDSMS_V1");
        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, newUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppUtils2.log("validatephone-response1", "" + response);
                String decRespo = AppPreferences.daes(response);
                AppUtils2.log("validatephone-response2", "" + decRespo);
                String[] RespFields = decRespo.split("|");
                String[] RespVals = new String[RespFields.length / 2];
                String[] RespValues = new String[RespFields.length / 2];
                String str = "";
                int counter = 0;

                // Walks the reply as alternating keys and values split on '|'. Example:
                // "STATUS|000|MESSAGE|ok" gives keys STATUS and MESSAGE with values 000 and ok. If
                // the arrays fill up or a '|' is missing, the catch keeps the pairs parsed so far.
                try {
                    str = decRespo;
                    while (str.length() > 0) {
                        RespValues[counter] = str.substring(0, str.indexOf('|'));
                        str = str.substring(str.indexOf('|') + 1);

                        if (str.indexOf('|') < 0) {
                            RespVals[counter] = str;
                            str = "";
                        } else {
                            RespVals[counter] = str.substring(0, str.indexOf('|'));
                            str = str.substring(str.indexOf('|') + 1);
                        }
                        counter++;
                    }
                } catch (Exception exc) {
                    exc.printStackTrace();
                }

                // Keys are upper-cased by FindInArray before the search, and a missing key gives
                // "".
                String status = FindInArray(RespValues,RespVals,"STATUS");
                String message = FindInArray(RespValues,RespVals,"MESSAGE");
                String ussd = FindInArray(RespValues,RespVals,"USSD");
                AppUtils2.log("validatephone-USSD", ""+ussd);

                if (status.equals("000")) {

                } else if (status.equals("001")) {
                   mnd = AppPreferences.daes_local(nn);
                    LivePINEntered.setValue(true);
                } else if (status.equals("091")) {

                }

            }
        }, new Response.ErrorListener() {
            // Errors are ignored here; the 40-second check and the resend link remain the ways to
            // try again.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The payload is built when Volley asks for the parameters, from the string
                // assembled above.
                Map<String, String> params = new HashMap<String, String>();
                String obj_call = output.toString();
                params.put("DATA", AppPreferences.eaes(obj_call));
                return params;
            }

        };

        // 10-second timeout with no retries. This request skips callServer, so it is queued even
        // without a network check.
        int socketTimeout = 10000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1.0f);
        stringRequest.setRetryPolicy(policy);
        RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Handles the answer for request code 800. When granted, the current wallet's USSD string is
     * dialled; when denied, a toast explains that calling permission is needed. Other request
     * codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 800: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission granted: dial the USSD code
                    AppUtils2.dialUSSD(this, paymentWalletModel.ActionData);
                } else {
                    AppUtils2.showToast(getApplicationContext(), "Acme requires your permisison to make call");

                }
                break;
            }
        }
    }


    /**
     * Registers a receiver for the app's internal broadcast action. When a broadcast carries the
     * expected method value, its data1 code is passed through AppPreferences.daes2 and compared
     * with the stored SMS code. The first match stops the resend flow and runs the success
     * animation with request_id 2.
     */
    public void listen() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.craft.little.code");
        AppUtils2.registerReceiver(this, receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                AppUtils2.log("thisisthemessage", "1");

                String message = intent.getStringExtra("message");
                String data1 = intent.getStringExtra("message2");
                String method = intent.getStringExtra("method");

                AppUtils2.log("mybroadcast-8", method + "-" + data1);


                // A broadcast without a method becomes "" so the equals check below cannot throw.
                if (method == null) {
                    method = "";
                }

                AppUtils2.log("pmpn", "2");
                AppUtils2.log("pmpn", method);
                if (method.equals("65749030")) {

                    AppUtils2.log("pmpn", "3");

                    String code = intent.getStringExtra("data1");

                    AppUtils2.log("pmpn-4", code);
                    code = AppPreferences.daes2(code);
                    // Only the first matching code counts, and a code that does not match leaves
                    // the receiver waiting.
                    if (!smsPinPicked) {
                        if (code.equals(AppPreferences.daes_local(nn))) {
                            AppUtils2.log("pmpn", "success");
                            smsPinPicked = true;
                            // Unregistering right after the match stops later broadcasts from
                            // reaching this receiver.
                            unregisterReceiver(receiver);
                            showSendOTP = false;
                            txtResendSMS.setVisibility(View.GONE);
                            stopPromptSMSCheckManually();
                            pinValidAnimation(2);

                        }
                    }


                }


            }
        }, intentFilter);

    }



}
