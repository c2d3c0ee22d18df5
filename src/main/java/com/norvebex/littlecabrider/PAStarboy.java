/*
 * Shows the rider's payment options screen: it posts an encoded request to the rider service on
 * create and again on resume, decodes the reply, and fills two lists, one of modes already set up
 * and one of modes that can be added. The activity is passed to both list adapters, and its public
 * methods act on a single mode: they open the activation screen, confirm and delete a mode, or
 * prompt for an amount to validate. Each request body is built as JSON, Base64-encoded, then
 * passed through preference.eaes, and replies take the reverse path through daes and
 * base64Decrypt. After a validate or delete reply, and after a PAYMENTADDED broadcast, the list is
 * reloaded through a one-second throttle.
 */
package com.norvebex.littlecabrider;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.utils.AdapterActivatedPayments;
import com.norvebex.littlecabrider.utils.AdapterAllPayments;
import com.norvebex.littlecabrider.utils.AdapterPayments;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PAStarboy extends AppCompatActivity {
    public TextView txtAlert;
    /**
     * Rebuilt from AvailableModes on each status-000 load; addExpiredPayment searches it, so it
     * holds whatever the latest successful load produced.
     */
    List<AdapterPayments> resultAllPayments;
    AppPreferences preference;
    Dialog popupDialog;
    SweetAlertDialog alertLoading, sweetWarningDialog, sweetSuccessDialog;
    /**
     * Read from preferences in getData and handed to both adapters when they are created.
     */
    public String currency = "";
    /**
     * Log label for the validate and delete requests; addExternalRequest declares its own local
     * tag that hides this one.
     */
    String tag = "makadidetails";
    AdapterActivatedPayments activatedPaymentsAdapter;
    AdapterAllPayments allPaymentsAdapter;
    RecyclerView reclActivatedOptions, reclAllPaymentz;
    TextView txtMessage, txtToolbarTitle;

    /**
     * Set to false when a load starts and back to true by a five-second timer, whatever the
     * response; onResume reloads only while it is true.
     */
    boolean paymentsCallFinished = true;
    /**
     * Time in milliseconds of the last reload that throttle_GetPayments let through; starting at 0
     * lets the first throttled call pass.
     */
    long lastClickTimeGetPayments = 0;
    /**
     * Last amount typed into the verify-amount dialog, kept as raw text.
     */
    String charge_amount = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments_starboy);
        // getData must run before getPayments because the request needs preference, and getViews
        // must run before setData, which writes to txtAlert.
        getData();
        getViews();
        initToolbar();
        setListeners();
        setData();
        // Called directly rather than through the throttle; it clears paymentsCallFinished, so the
        // onResume that follows onCreate does not start a second load.
        getPayments();
        AppUtils2.sendFirebaseEvent(this, "AddPaymentsPage");
        AppUtils2.cancelNotification(this);
        // Registers the receiver for the whole activity, so PAYMENTADDED broadcasts can reload the
        // list while this screen exists.
        listenCode();
    }

    private void getData() {
        preference = new AppPreferences(getApplicationContext());
        alertLoading = AppUtils2.getAlertLoading(this, "Please Wait..");
        currency = preference.getUserCurrency();
    }

    /**
     * Wires the back arrow to close this screen and sets the toolbar title through a freshly
     * looked-up view.
     */
    private void initToolbar() {
        ImageView imgBack = findViewById(R.id.imgBack);
        TextView txtToolbarTitle = findViewById(R.id.txtToolbarTitle);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        txtToolbarTitle.setText("Payments");
    }

    private void getViews() {
        reclActivatedOptions = findViewById(R.id.reclActivatedOptions);
        reclAllPaymentz = findViewById(R.id.reclAllPaymentz);
        txtMessage = findViewById(R.id.txtMessage);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        txtAlert = findViewById(R.id.txtAlert);
    }

    /**
     * The alert text is filled in but hidden straight away, so it shows only if other code makes
     * txtAlert visible.
     */
    private void setData() {
        txtAlert.setText(Html.fromHtml("* Kindly note that a card that is <b>UN-VERIFIED</b> will <b>NOT</b> " +
                "be available for use on RideNow. Tap the specific card to verify"));
        txtAlert.setVisibility(View.GONE);
    }

    private void setListeners() {

    }

    //Get Payments, at most once per second
    public void throttle_GetPayments() {
        // Example: with the last accepted call at 10000 ms, a call at 10900 ms gives a gap of 900,
        // which is not more than 1000, so it is dropped; a call at 11001 ms passes and becomes the
        // new mark.
        long now = System.currentTimeMillis();
        if (now - lastClickTimeGetPayments > 1000) {
            lastClickTimeGetPayments = now;
            getPayments();
        }
    }
    private void getPayments() {
        // The flag is restored by the timer below, not by the response handlers, so a reply slower
        // than five seconds still lets onResume reload again.
        paymentsCallFinished = false;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                paymentsCallFinished = true;
            }
        }, 5000);

        // The loading dialog is closed in both the response and error listeners, and in callServer
        // when there is no network.
        AppUtils2.showAlertLoading(this, alertLoading);
        JSONObject jmain = new JSONObject();

        // If a put fails, the exception is only logged and the request is still sent with whatever
        // fields were added before the failure.
        try {
            jmain.put("FormID", "GETPAYMENTNAMES_V1");

            //Add Common Tags
            AppUtils2.addCommonTags(jmain, preference);
        } catch (JSONException e) {
            AppUtils2.log("getPayments-exception", "" + jmain.toString());
        }

        AppUtils2.log("getPayments", "" + jmain.toString());
        // Kept final so the anonymous request can read it in getParams when Volley builds the POST
        // body.
        final String obj_call = AppUtils2.getBase64(jmain.toString());

        StringRequest request = new StringRequest(Request.Method.POST, "https://rider.service.example/Rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Closed first so the loading dialog goes away even if decoding or parsing below
                // fails.
                AppUtils2.removeLoading(alertLoading);
                AppUtils2.log("getPayments-response-1", "" + s);
                // Undoes the request encoding in reverse order: daes first, then Base64 decoding,
                // leaving the JSON text.
                s = preference.daes(s);
                AppUtils2.log("getPayments-response-2", "" + s);
                s = AppUtils2.base64Decrypt(s);
                AppUtils2.log("getPayments-response-3", "" + s);

                try {
                    // The reply must be a JSON array whose first element carries Status; an empty
                    // array or a missing Status throws and is caught below, leaving both lists as
                    // they were.
                    JSONArray jarr = new JSONArray(s);
                    JSONObject jobj = jarr.getJSONObject(0);
                    String status = jobj.getString("Status");
                    if (status.equals("000")) {
                        String message = jobj.optString("Message", "");

                        // A missing, null-marked or whitespace-only message hides the banner
                        // instead of showing a blank line.
                        if (AppUtils2.nullCheck(message,"").trim().isEmpty()) {
                            txtMessage.setVisibility(View.GONE);
                        } else {
                            txtMessage.setVisibility(View.VISIBLE);
                            txtMessage.setText(message);
                        }

                        JSONArray paymentModes = jobj.optJSONArray("CurrentPaymentModes");
                        List<AdapterPayments> results = new ArrayList<>();
                        // Reset to 0 for each activated mode and never changed, so the available
                        // modes below also get 0 as their icon.
                        int icon = 0;
                        String title = "";

                        JSONArray availableModes = jobj.optJSONArray("AvailableModes");
                        // Replaced before parsing, so if AvailableModes is absent the field
                        // becomes an empty list while the screen keeps showing the previous
                        // adapter.
                        resultAllPayments = new ArrayList<>();

                        // With no CurrentPaymentModes key, the activated list on screen is not
                        // refreshed and keeps its old rows.
                        if (paymentModes != null) {
                            for (int i = 0; i < paymentModes.length(); i++) {
                                AdapterPayments adapterPayments = new AdapterPayments();
                                JSONObject jExtras = paymentModes.getJSONObject(i);

                                icon = 0;
                                title = jExtras.optString("PaymentName", "");
                                adapterPayments.icon = icon;
                                adapterPayments.title = title;
                                adapterPayments.PaymentType = jExtras.optString("PaymentType", "");
                                adapterPayments.Verified = jExtras.optString("Verified", "");
                                adapterPayments.ActionData = jExtras.optString("ActionData", "");
                                adapterPayments.ActionType = jExtras.optString("ActionType", "");
                                adapterPayments.WalletType = jExtras.optString("WalletID", "");
                                adapterPayments.desc = "";
                                adapterPayments.is_selected = false;
                                // Defaults to "0" and is overwritten only when the key is present;
                                // Message below follows the same pattern with an empty default.
                                adapterPayments.ExpiryFlag = "0";
                                adapterPayments.BalanceType = jExtras.optString("BalanceType", "");

                                if (jExtras.has("ExpiryFlag")) {
                                    adapterPayments.ExpiryFlag = jExtras.getString("ExpiryFlag");
                                }

                                adapterPayments.Message = "";
                                if (jExtras.has("Message")) {
                                    adapterPayments.Message = jExtras.getString("Message");
                                }
                                results.add(adapterPayments);
                            }

                            // Each refresh builds a new adapter over the new list rather than
                            // updating the old one.
                            refreshActivatedPayments(results);
                        }

                        if (availableModes != null) {
                            for (int i = 0; i < availableModes.length(); i++) {
                                JSONObject jobjPayment = availableModes.getJSONObject(i);

                                AdapterPayments adapterPayments = new AdapterPayments();
                                adapterPayments.icon = icon;
                                adapterPayments.title = jobjPayment.optString("PaymentName");
                                adapterPayments.desc = "";
                                adapterPayments.Amount = jobjPayment.optString("Amount", "");
                                adapterPayments.PaymentType = jobjPayment.optString("PaymentType", "");
                                adapterPayments.RegistrationTitle = jobjPayment.optString("RegistrationTitle", "");
                                adapterPayments.RegistrationMessage = jobjPayment.optString("RegistrationMessage", "");
                                adapterPayments.PaymentURL = jobjPayment.optString("PaymentURL", "");
                                adapterPayments.ActionType = jobjPayment.optString("ActionType", "");
                                adapterPayments.WalletType = jobjPayment.optString("WalletID", "");
                                adapterPayments.ActionData = jobjPayment.optString("ActionData", "");
                                adapterPayments.BalanceType = jobjPayment.optString("BalanceType", "");
                                // Keeps the raw Wallets array for the adapter; optJSONArray gives
                                // null when the key is missing or not an array.
                                adapterPayments.AllModes = jobjPayment.optJSONArray("Wallets");

                                // Modes with a blank PaymentName are listed under their
                                // BalanceType instead, for example a mode with no name and
                                // BalanceType "X" shows as "X".
                                if (AppUtils2.nullCheck(adapterPayments.title, "").trim().isEmpty()) {
                                    adapterPayments.title = adapterPayments.BalanceType;
                                }

                                adapterPayments.is_selected = false;
                                resultAllPayments.add(adapterPayments);
                            }
                            refreshAllPayments(resultAllPayments);
                        }

                    } else if (status.equals("091")) {
                        //ERROR
                    } else if (status.equals("092")) {
                        //ERROR
                    }
                } catch (JSONException e) {
                    // A failure inside either loop skips the refresh for that list and for any
                    // list parsed after it.
                    AppUtils2.log("getPayments-exception", "" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                AppUtils2.removeLoading(alertLoading);

                // Network and timeout failures only close the loading dialog and log; nothing is
                // shown to the user.
                AppUtils2.log("getPayments-volleyerror", "" + volleyError.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<>();
                // DATA carries the encoded tag list naming the fields and JSONData carries the
                // encoded payload; both pass through preference.eaes.
                String tags = "FORMID|JSONDATA|" + AppUtils2.getCommonTags(preference, PAStarboy.this);
                param.put("DATA", preference.eaes(tags));
                param.put("JSONData", preference.eaes(obj_call));
                return param;
            }
        };
        // A 7000 ms timeout, one retry and a backoff multiplier of 1, so Volley gives the retry
        // 7000 + 7000 = 14000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(7000, 1, 1));
        callServer(request);
    }

    /**
     * Queues the request only when a network is available; otherwise it closes the loading dialog,
     * shows a toast and drops the request.
     */
    private void callServer(StringRequest request) {
        if (AppUtils2.isNetworkAvailable(this)) {
            // Tags each request with the application context, which lets queued requests be
            // grouped by that tag.
            request.setTag(getApplicationContext());
            AppUtils2.log("ms-requestqueue", ""+RequestQueueManager.getInstance(this).getRequestQueue());
            RequestQueueManager.getInstance(this).addToRequestQueue(request);
        } else {
            AppUtils2.removeLoading(alertLoading);
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
        }
    }

    /**
     * Creates a new layout manager and adapter on every call; the activity is passed both as
     * context and as the object the adapter can call back.
     */
    private void refreshActivatedPayments(List<AdapterPayments> list) {
        AppUtils2.log("myadapters-setup", "22");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        reclActivatedOptions.setHasFixedSize(true);
        reclActivatedOptions.setLayoutManager(layoutManager);

        activatedPaymentsAdapter = new AdapterActivatedPayments(this, list, currency, this);
        reclActivatedOptions.setAdapter(activatedPaymentsAdapter);
    }

    private void refreshAllPayments(List<AdapterPayments> list) {
        AppUtils2.log("myadapters-setup", "22");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        reclAllPaymentz.setHasFixedSize(true);
        reclAllPaymentz.setLayoutManager(layoutManager);

        allPaymentsAdapter = new AdapterAllPayments(this, list, currency, this);
        reclAllPaymentz.setAdapter(allPaymentsAdapter);
    }

    /**
     * Forwards the mode's fields unchanged as intent extras to the activation screen; empty
     * strings are passed through as they are.
     */
    public void activatePayment(String Amount, String PaymentType, String PaymentName, String RegistrationTitle, String RegistrationMessage
            , String PaymentURL, String ActionType, String ActionData) {
        Intent it = new Intent(this.getApplicationContext(), PAStarboyActivate.class);
        it.putExtra("PaymentType", PaymentType);
        it.putExtra("PaymentName", PaymentName);
        it.putExtra("Amount", Amount);
        it.putExtra("ActionType", ActionType);
        it.putExtra("ActionData", ActionData);
        it.putExtra("RegistrationTitle", RegistrationTitle);
        it.putExtra("RegistrationMessage", RegistrationMessage);
        it.putExtra("PaymentURL", PaymentURL);
        startActivity(it);
    }

    /**
     * Matches the argument against each mode's PaymentType, not its title, and opens activation
     * for the first match only; with no match nothing happens.
     */
    public void addExpiredPayment(String title) {
        for (int i = 0; i < resultAllPayments.size(); i++) {
            AdapterPayments adapterPayments = resultAllPayments.get(i);
            String paymentType = adapterPayments.PaymentType;
            if (adapterPayments.PaymentType.equals(title)) {
                activatePayment(adapterPayments.Amount, paymentType, adapterPayments.title, adapterPayments.RegistrationTitle, adapterPayments.RegistrationMessage
                        , adapterPayments.PaymentURL, adapterPayments.ActionType, adapterPayments.ActionData);
                break;
            }
        }
    }

    /**
     * Sends a zero-amount external request for a wallet, with the wallet type used as both
     * WalletType and WalletID; unlike validate and delete, its reply only gets decoded and logged
     * and triggers no dialog or reload.
     */
    public final void addExternalRequest(String wallet_type, String action_type, String action_data) {
        JSONObject jmain = new JSONObject();
        JSONObject AddExternalRequests = new JSONObject();
        String tag = "addExternalRequest";
        // The same unique ID goes into the request body and the common tags, linking the two.
        String unique_id = AppUtils2.getUniqueID();

        try {
            jmain.put("FormID", "ADDEXTERNALREQUESTS");
            AddExternalRequests.put("Amount", 0);
            AddExternalRequests.put("Message", "Enter your Bank PIN to validate your account");
            AddExternalRequests.put("FormID", "VALIDATEPAYMENTAMOUNT");
            AddExternalRequests.put("UniqueID", unique_id);
            AddExternalRequests.put("WalletType", wallet_type);
            AddExternalRequests.put("WalletID", wallet_type);
            AddExternalRequests.put("ActionType", action_type);
            AddExternalRequests.put("ActionData", action_data);
            jmain.put("AddExternalRequests", AddExternalRequests);
            AppUtils2.addCommonTagsWithUniqueID(jmain, preference, unique_id);

        } catch (JSONException e) {
            AppUtils2.log(tag + "-exception", "" + jmain.toString());
        }

        AppUtils2.log(tag, "" + jmain.toString());
        final String obj_call = AppUtils2.getBase64(jmain.toString());

        StringRequest request = new StringRequest(Request.Method.POST, "https://rider.service.example/Rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                AppUtils2.log(tag + "-resp-1", "" + s);
                s = preference.daes(s);
                AppUtils2.log(tag + "-resp-2", "" + s);
                s = AppUtils2.base64Decrypt(s);
                AppUtils2.log(tag + "-resp-3", "" + s);
                // The reply is parsed as one JSON object after removeJSONArrayChars, unlike
                // getPayments, which parses an array; a missing Status key is simply ignored.
                s = AppUtils2.removeJSONArrayChars(s);

                try {
                    JSONObject jobj = new JSONObject(s);
                    if (jobj.has("Status")) {
                        String status = jobj.getString("Status");
                        if (status.equals("000")) {
                            String message = jobj.getString("Message");
                        } else if (status.equals("091")) {
                            String message = jobj.getString("Message");
                        }  else if (status.equals("092")) {
                        }
                    }
                } catch (Exception e) {
                    AppUtils2.log(tag + "-exception", "" + e.getMessage());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                AppUtils2.log(tag + "-volleyerror", "" + volleyError.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Builds the body through AppUtils2.getParams in its "SIMPLE" mode instead of the
                // DATA and JSONData map used by the other requests.
                return AppUtils2.getParams(PAStarboy.this,"SIMPLE",obj_call);
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(7000, 1, 1));
        callServer(request);
    }

    /**
     * Two-argument overload: shows a full-screen amount prompt, and on submit passes the typed
     * text to the three-argument overload, so an empty field is sent as an empty Amount.
     */
    public void validatePaymentAmount(String paymentName, String paymentType) {
        popupDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Uses the transparent colour resource as the window background of the full-screen dialog.
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transp)));
        View rootView = getLayoutInflater().inflate(R.layout.dialog_verify_amount, null);

        EditText edtAmount = rootView.findViewById(R.id.edtAmount);
        TextView txtSubmit = rootView.findViewById(R.id.txtSubmit);
        TextView txtDismiss = rootView.findViewById(R.id.txtDismiss);

        txtSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                charge_amount = edtAmount.getText().toString();
                popupDialog.dismiss();
                popupDialog.cancel();
                validatePaymentAmount(paymentName, paymentType, charge_amount);
            }
        });

        txtDismiss.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });

        popupDialog.setContentView(rootView);
        popupDialog.setCancelable(true);
        popupDialog.setCanceledOnTouchOutside(true);
        popupDialog.show();
    }

    /**
     * Closes any warning already showing before building a new one, since sweetWarningDialog is
     * shared with warningMessage.
     */
    public void confirmDeletePaymentMode(final AVLoadingIndicatorView avDeleting, final ImageView imgDelete, final String PaymentName, final String PaymentType, final String Amount) {
        if (sweetWarningDialog != null && sweetWarningDialog.isShowing()) {
            sweetWarningDialog.dismissWithAnimation();
        }

        // The prompt names the PaymentType, not the PaymentName, for example "...your activated X
        // Payment" for type X.
        String message = "Are you sure you want to delete your activated " + PaymentType + " Payment";

        sweetWarningDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetWarningDialog.setTitleText("Warning");
        sweetWarningDialog.setContentText(message);
        sweetWarningDialog.setConfirmText("Proceed");
        sweetWarningDialog.setCancelText("Dismiss");
        sweetWarningDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetWarningDialog.dismissWithAnimation();
                // The dialog is closed before the request starts; the row's loading indicator is
                // left as the caller set it.
                deletePaymentMode(PaymentName, PaymentType, Amount);
            }
        });

        sweetWarningDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // Dismissing restores the row's delete icon and hides its loading indicator,
                // undoing the caller's in-progress state.
                avDeleting.setVisibility(View.GONE);
                imgDelete.setVisibility(View.VISIBLE);
                sweetWarningDialog.dismissWithAnimation();
            }
        });
        sweetWarningDialog.show();
    }

    /**
     * Sends the amount typed by the rider with the verified phone number, nested under
     * ValidatePaymentMode; the loading dialog is shown here and closed by either listener.
     */
    public void validatePaymentAmount(String PaymentName, String PaymentType, String Amount) {
        AppUtils2.showAlertLoading(this, alertLoading);

        JSONObject jmain = new JSONObject();
        try {
            jmain.put("FormID", "VALIDATEPAYMENTAMOUNT");

            JSONObject jbody = new JSONObject();
            jbody.put("MobileNumber", preference.getVerifiedPhoneNumber());

            jbody.put("paymentName", PaymentName);
            jbody.put("paymentType", PaymentType);
            jbody.put("Amount", Amount);

            jmain.put("ValidatePaymentMode", jbody);

            //Add Common Tags
            AppUtils2.addCommonTags(jmain, preference);
        } catch (JSONException e) {
            AppUtils2.log(tag + "-exception", "" + jmain.toString());
        }

        AppUtils2.log(tag, "" + jmain.toString());
        final String obj_call = AppUtils2.getBase64(jmain.toString());

        StringRequest request = new StringRequest(Request.Method.POST, "https://rider.service.example/Rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                AppUtils2.removeLoading(alertLoading);
                AppUtils2.log(tag + "-response-1", "" + s);
                s = preference.daes(s);
                AppUtils2.log(tag + "-response-2", "" + s);
                s = AppUtils2.base64Decrypt(s);
                AppUtils2.log(tag + "-response-3", "" + s);
                s = AppUtils2.removeJSONArrayChars(s);

                // Runs before the reply is parsed, so the list reloads whatever the status and
                // even if parsing fails, unless the one-second throttle drops it.
                throttle_GetPayments();

                try {
                    JSONObject jobj = new JSONObject(s);
                    String status = jobj.getString("Status");
                    if (status.equals("000")) {
                        String message = jobj.getString("Message");
                        // A status-000 reply shows its Message in a success dialog that leaves the
                        // screen open; a "091" reply shows a warning, and other statuses show
                        // nothing.
                        successDialog(false, message);
                    } else if (status.equals("091")) {
                        String message = jobj.getString("Message");
                        warningMessage(message);
                    } else if (status.equals("092")) {
                    }
                } catch (JSONException e) {
                    AppUtils2.log(tag + "-exception", "" + e.getMessage());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                AppUtils2.removeLoading(alertLoading);

                AppUtils2.log(tag + "-volleyerror", "" + volleyError.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<>();
                String tags = "FORMID|JSONDATA|" + AppUtils2.getCommonTags(preference, PAStarboy.this);
                param.put("DATA", preference.eaes(tags));
                param.put("JSONData", preference.eaes(obj_call));
                return param;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(7000, 1, 1));
        callServer(request);

    }

    /**
     * Deletes a mode: the amount is nested in a PaymentJSON object inside ValidatePaymentMode, and
     * no loading dialog is shown for this request.
     */
    public void deletePaymentMode(String PaymentName, String PaymentType, String Amount) {

        JSONObject jmain = new JSONObject();
        try {
            jmain.put("FormID", "DELETEPAYMENTMODE");

            JSONObject jValidatePaymentMode = new JSONObject();
            jValidatePaymentMode.put("MobileNumber", preference.getVerifiedPhoneNumber());

            jValidatePaymentMode.put("paymentName", PaymentName);
            jValidatePaymentMode.put("paymentType", PaymentType);

            JSONObject jPaymentJSON = new JSONObject();
            jPaymentJSON.put("MobileNumber", preference.getVerifiedPhoneNumber());

            jPaymentJSON.put("Amount", Amount);
            jValidatePaymentMode.put("PaymentJSON", jPaymentJSON);

            jmain.put("ValidatePaymentMode", jValidatePaymentMode);

            //Add Common Tags
            AppUtils2.addCommonTags(jmain, preference);
        } catch (JSONException e) {
            AppUtils2.log(tag + "-exception", "" + jmain.toString());
        }

        AppUtils2.log(tag, "" + jmain.toString());
        final String obj_call = AppUtils2.getBase64(jmain.toString());

        StringRequest request = new StringRequest(Request.Method.POST, "https://rider.service.example/Rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                AppUtils2.log(tag + "-response-1", "" + s);
                s = preference.daes(s);
                AppUtils2.log(tag + "-response-2", "" + s);
                s = AppUtils2.base64Decrypt(s);
                AppUtils2.log(tag + "-response-3", "" + s);
                s = AppUtils2.removeJSONArrayChars(s);

                // As in validatePaymentAmount, the throttled reload runs before parsing, so a
                // failed parse still refreshes the lists.
                throttle_GetPayments();

                try {
                    JSONObject jobj = new JSONObject(s);
                    String status = jobj.getString("Status");
                    if (status.equals("000")) {
                        String message = jobj.getString("Message");
                        successDialog(false, message);
                    } else if (status.equals("091")) {
                        String message = jobj.getString("Message");
                        warningMessage(message);
                    } else if (status.equals("092")) {
                    }
                } catch (JSONException e) {
                    AppUtils2.log(tag + "-exception", "" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                AppUtils2.log(tag + "-volleyerror", "" + volleyError.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<>();
                String tags = "FORMID|JSONDATA|" + AppUtils2.getCommonTags(preference, PAStarboy.this);
                param.put("DATA", preference.eaes(tags));
                param.put("JSONData", preference.eaes(obj_call));
                return param;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(7000, 1, 1));
        callServer(request);

    }

    /**
     * Replaces any warning already showing, so at most one warning from this field is visible at a
     * time.
     */
    public final void warningMessage(String message) {
        if (sweetWarningDialog != null && sweetWarningDialog.isShowing()) {
            sweetWarningDialog.dismissWithAnimation();
        }

        // A null or empty message falls back to the generic connection text, so the dialog never
        // shows a blank body.
        if (message == null) {
            message = "We encountered an error while connecting. Please try again";
        }
        String msg = !message.isEmpty() ? message : "We encountered an error while connecting. Please try again";
        sweetWarningDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetWarningDialog.setTitleText("Warning");
        sweetWarningDialog.setContentText(msg);
        sweetWarningDialog.setConfirmText("Okay");
        sweetWarningDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetWarningDialog.dismissWithAnimation();
            }
        });

        sweetWarningDialog.show();
    }

    /**
     * When finishAct is true, tapping Okay also closes the activity; every call in this class
     * passes false.
     */
    public final void successDialog(final boolean finishAct, String message) {
        if (sweetSuccessDialog != null && sweetSuccessDialog.isShowing()) {
            sweetSuccessDialog.dismissWithAnimation();
        }

        if (message == null) {
            message = "We encountered an error while connecting. Please try again";
        }
        String msg = !message.isEmpty() ? message : "We encountered an error while connecting. Please try again";
        sweetSuccessDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetSuccessDialog.setTitleText("Success");
        sweetSuccessDialog.setContentText(msg);
        sweetSuccessDialog.setConfirmText("Okay");
        sweetSuccessDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetSuccessDialog.dismissWithAnimation();
                if (finishAct) {
                    finish();
                }
            }
        });

        sweetSuccessDialog.show();
    }


    /**
     * Created fresh on each showProgressDialog call; dismissProgressDialog needs
     * showProgressDialog to have run first, since this field starts as null.
     */
    private SweetAlertDialog sweetAlertDialogProgress;

    private void showProgressDialog(String message) {
        sweetAlertDialogProgress = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        // Colours the progress bar with the app's primary colour resource.
        sweetAlertDialogProgress.getProgressHelper().setBarColor(getApplicationContext().getResources().getColor(R.color.colorPrimary));
        sweetAlertDialogProgress.setTitleText(message);
        sweetAlertDialogProgress.setCancelable(false);
        sweetAlertDialogProgress.show();
    }

    private void dismissProgressDialog() {
        sweetAlertDialogProgress.dismiss();
    }

    /**
     * Example: right after onCreate the flag is false, so no reload happens; on a later return
     * more than five seconds after the last load started, the flag is true and the throttled
     * reload runs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (paymentsCallFinished) {
            throttle_GetPayments();
        }
    }

    /**
     * Listens for the given action and reloads the payment lists only when the method extra is
     * PAYMENTADDED; missing extras become empty strings first, so equals never sees null.
     */
    private void listenCode() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.craft.little.code");

        AppUtils2.registerReceiver(this, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String method = AppUtils2.nullCheck(intent.getStringExtra("method"), "");
                String data2 = AppUtils2.nullCheck(intent.getStringExtra("data2"), "");
                String data3 = AppUtils2.nullCheck(intent.getStringExtra("data3"), "");

                AppUtils2.log("pastarboy_broadcast", ":method:" + method + ":data2:" + data2 + ":data3:" + data3);

                if (method.equals("PAYMENTADDED")) {
                    AppUtils2.log("pastarboy_broadcast", ":method:passed:" + method + ":data2:" + data2 + ":data3:" + data3);
                    throttle_GetPayments();
                }
            }
        }, intentFilter);
    }
}
