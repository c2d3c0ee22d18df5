/*
 * Runs a Paybill or Buy Goods payment in steps: the user picks a type and enters a code, an
 * optional account and an amount in a bottom sheet. The code is then checked with the
 * GETUMIMERCHANTS_V3 request, and a confirmation sheet shows the result. After that the inherited
 * PIN sheet runs, and a verified PIN triggers the ADDMERCHANTTRX payment. Values entered along the
 * way live in fields (selectedType, merchant_code, account_number, merchant_name, qrData) and in
 * the inherited grand_total and payment_mode, and each later step reads what earlier ones stored.
 * Both requests send Base64 JSON encrypted with AppPreferences.eaes and decode replies in reverse.
 * A broadcast carrying a scanned code restarts the flow at the details sheet.
 */
package com.norvebex.littlecabrider.umi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.PaymentsHelper;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MerchantPaymentActivity — Paybill / Buy Goods payments.
 * Handles: back nav, details bottom sheet, merchant validation, confirmation, PIN, payment, response.
 */
public class MerchantPaymentActivity extends PaymentsHelper {

    private ImageView btnBack;
    private LinearLayout actionMerchant;
    private LinearLayout actionPaybill;
    private LinearLayout actionScan;

    private BottomSheetDialog bsDetails;
    private BottomSheetDialog bsConfirmation;

    private BroadcastReceiver receiver;
    private AppPreferences preference;
    private SweetAlertDialog alertLoading;

    /**
     * Type chosen in the details sheet, "MERCHANT" or "PAYBILL"; together with merchant_code it
     * decides whether the sheet reopens pre-filled.
     */
    private String selectedType = "";
    private String merchant_code = "";
    private String account_number = "";
    private String merchant_name = "";
    /**
     * Each activity instance listens on its own random action string, so the QR receiver reacts
     * only to broadcasts sent with this exact action.
     */
    private String broad_cast_code = UUID.randomUUID().toString();
    /**
     * Scanned code text sent as QRData with the payment; stays empty when the code was typed.
     */
    private String qrData = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_payment);

        preference = new AppPreferences(getApplicationContext());

        // Views must be found before listeners attach; the receiver and the PIN and resume
        // observers are set up once here, tied to this activity.
        initMainViews();
        setListeners();
        listenCode();
        setupLivePIN();
        setupLiveonResumePaymentWatcher();
    }

    private void initMainViews() {
        btnBack = findViewById(R.id.btnBack);
        actionMerchant = findViewById(R.id.actionMerchant);
        actionPaybill = findViewById(R.id.actionPaybill);
        actionScan = findViewById(R.id.actionScan);
    }

    private void setListeners() {
        btnBack.setOnClickListener(v -> finish());

        actionMerchant.setOnClickListener(v -> {
            showDetailsBottomSheet("MERCHANT", "Buy Goods / Merchant");
        });

        actionPaybill.setOnClickListener(v -> {
            showDetailsBottomSheet("PAYBILL", "Paybill");
        });

        // The scan action may be absent from the layout; when present it only shows a toast.
        if (actionScan != null) {
            actionScan.setOnClickListener(v -> {
                AppUtils2.showToast(this, "Opening Scanner...");
            });
        }
    }

    /**
     * Builds a new sheet on every call, replacing bsDetails.
     */
    private void showDetailsBottomSheet(final String type, String title) {
        bsDetails = new BottomSheetDialog(this, R.style.NoBackgroundDialogTheme);
        View view = LayoutInflater.from(this).inflate(R.layout.bs_payment_details, null);
        bsDetails.setContentView(view);

        TextView txtBsTitle = view.findViewById(R.id.txtBsTitle);
        TextView lblBsCode = view.findViewById(R.id.lblBsCode);
        EditText edtBsCode = view.findViewById(R.id.edtBsCode);
        TextView lblBsAccount = view.findViewById(R.id.lblBsAccount);
        EditText edtBsAccount = view.findViewById(R.id.edtBsAccount);
        EditText edtBsAmount = view.findViewById(R.id.edtBsAmount);
        AppCompatButton btnBsSave = view.findViewById(R.id.btnBsSave);

        txtBsTitle.setText(title);

        // Logic for Paybill vs Buy Goods
        if (type.equals("PAYBILL")) {
            lblBsCode.setText("Business Number");
            edtBsCode.setHint("Enter Business No.");
            lblBsAccount.setVisibility(View.VISIBLE);
            edtBsAccount.setVisibility(View.VISIBLE);
        } else {
            lblBsCode.setText(type.equals("MERCHANT") ? "Merchant Code" : "Till Number");
            edtBsCode.setHint(type.equals("MERCHANT") ? "Enter Merchant Code" : "Enter Till Number");
            lblBsAccount.setVisibility(View.GONE);
            edtBsAccount.setVisibility(View.GONE);
        }

        // Pre-fill if coming back
        if (!merchant_code.isEmpty() && selectedType.equals(type)) {
            edtBsCode.setText(merchant_code);
            edtBsAccount.setText(account_number);
        }
        // A positive amount from an earlier step is shown through String.valueOf of the double, so
        // 150 shows as 150.0.
        if (grand_total > 0) {
            edtBsAmount.setText(String.valueOf(grand_total));
        }

        btnBsSave.setOnClickListener(v -> {
            String code = edtBsCode.getText().toString().trim();
            String account = edtBsAccount.getText().toString().trim();
            String amount = edtBsAmount.getText().toString().trim();

            // Checks run amount, then code, then account, and each failure returns so only one
            // error shows at a time. The account is required only for Paybill; for example, an
            // amount of 0 is rejected before the code is looked at.
            if (amount.isEmpty() || AppUtils2.getDouble(amount) <= 0) {
                edtBsAmount.setError("Valid Amount Required");
                return;
            }
            if (code.isEmpty()) {
                edtBsCode.setError("Required");
                return;
            }
            if (type.equals("PAYBILL") && account.isEmpty()) {
                edtBsAccount.setError("Required");
                return;
            }

            // Save State
            selectedType = type;
            // Saved before verification because the confirmation sheet and payMerchant read these
            // fields.
            merchant_code = code;
            account_number = account;
            grand_total = AppUtils2.getDouble(amount);

            bsDetails.dismiss();
            validateMerchant(); // Step 2: Verify
        });

        bsDetails.show();
    }

    /**
     * Shows the payment from saved state; confirming leads to the PIN step.
     */
    private void showConfirmationBottomSheet() {
        bsConfirmation = new BottomSheetDialog(this, R.style.NoBackgroundDialogTheme);
        View view = LayoutInflater.from(this).inflate(R.layout.bs_payment_confirmation, null);
        bsConfirmation.setContentView(view);

        TextView txtConfirmAmount = view.findViewById(R.id.txtConfirmAmount);
        TextView txtConfirmMerchant = view.findViewById(R.id.txtConfirmMerchant);
        TextView txtConfirmCode = view.findViewById(R.id.txtConfirmCode);
        AppCompatButton btnBsConfirmPay = view.findViewById(R.id.btnBsConfirmPay);

        // grand_total is a double, so 150 shows as KES 150.0.
        txtConfirmAmount.setText("KES " + grand_total);

        // Name fallback
        if (merchant_name != null && !merchant_name.isEmpty()) {
            txtConfirmMerchant.setText(merchant_name);
        } else {
            // Fallback if validation failed or returned empty
            if (selectedType.equals("PAYBILL")) {
                txtConfirmMerchant.setText("Paybill Payment");
            } else {
                txtConfirmMerchant.setText("Buy Goods Payment");
            }
        }

        // The account is appended when non-empty; for example, code 400200 with account 1234 shows
        // 400200 (1234).
        String codeDisplay = merchant_code;
        if (!account_number.isEmpty()) {
            codeDisplay += " (" + account_number + ")";
        }
        txtConfirmCode.setText(codeDisplay);

        btnBsConfirmPay.setOnClickListener(v -> {
            // Dismissed before the PIN sheet opens so the two sheets don't stack.
            bsConfirmation.dismiss();
            showWalletSelectionOrDirectPay();
        });

        bsConfirmation.show();
    }

    private void showWalletSelectionOrDirectPay() {
        // Merchant/Paybill payments default to M-PESA and go straight to the PIN.
        payment_mode = "MPESA";
        showBottomSheetPIN("");
    }

    /**
     * Step 3: Final Payment API call (ADDMERCHANTTRX)
     */
    private void payMerchant() {
        // The loader stays up until the request answers or the network check fails.
        alertLoading("Paying...");

        JSONObject req = new JSONObject();
        try {
            req.put("FormID", "ADDMERCHANTTRX");

            JSONObject jData = new JSONObject();
            jData.put("MerchantID", merchant_code);
            jData.put("MobileNumber", preference.getVerifiedPhoneNumber());
            // Amount is sent as the string form of the double; ReferenceNumber is the saved
            // account and is empty when none was entered.
            jData.put("Amount", String.valueOf(grand_total));
            jData.put("ReferenceNumber", account_number);

            // A selected wallet overrides the default payment mode
            if (paymentWalletModel != null && !AppUtils2.nullCheck(paymentWalletModel.WalletUniqueID, "").isEmpty()) {
                payment_mode = paymentWalletModel.WalletUniqueID;
            }

            jData.put("WalletID", payment_mode);
            jData.put("QRData", qrData);

            req.put("MerchantTransactions", jData);
            // Each payment request gets a fresh unique id from AppUtils2.getUniqueID.
            AppUtils2.addCommonTagsWithUniqueID(req, preference, "", AppUtils2.getUniqueID());

        } catch (JSONException e) {
        }

        // The JSON is Base64-encoded here and then encrypted per parameter in getParams.
        String obj_call = AppUtils2.getBase64(req.toString());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://rider-api.example/Rider/Rider.aspx",
                response -> {
                    removeLoading();
                    processPaymentResponse(response);
                }, error -> {
            removeLoading();
            AppUtils2.showToast(getApplicationContext(), "Connection Error");
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // DATA names the form fields and carries the common tags, and JSONData carries the
                // payload; both pass through AppPreferences.eaes.
                params.put("DATA", AppPreferences.eaes("FORMID" + "|" + "JSONDATA" + "|" + AppUtils2.getCommonTags(preference, MerchantPaymentActivity.this)));
                params.put("JSONData", AppPreferences.eaes(obj_call));
                return params;
            }
        };

        // 20-second timeout with zero retries, so Volley never resends the payment after a
        // timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        // With no network nothing is queued; the loader is removed and the same error toast as a
        // failed request is shown.
        if (AppUtils2.isNetworkAvailable(this)) RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
        else {
            removeLoading();
            AppUtils2.showToast(getApplicationContext(), "Connection Error");
        }
    }

    private void processPaymentResponse(String response) {
        // Reverses the request encoding: decrypt with daes, then decode Base64. This gives a JSON
        // array whose first object holds Status and Message.
        String decryptedResponse = AppUtils2.base64Decrypt(AppPreferences.daes(response));
        try {
            JSONArray jRoot = new JSONArray(decryptedResponse);
            JSONObject jServer = jRoot.getJSONObject(0);
            // Status 000 means success. Any other status shows the server message, or Failed if
            // there is none, and a parse error shows a plain Failed popup.
            if (jServer.getString("Status").equals("000")) {
                AppUtils2.showPopMenuTitleMessage(this, "", "Success", jServer.optString("Message", "Success"), "Okay");
            } else {
                AppUtils2.showPopMenuTitleMessage(this, "", "Error", jServer.optString("Message", "Failed"), "Okay");
            }
        } catch (Exception e) {
            AppUtils2.showPopMenuTitleMessage(this, "", "Error", "Failed", "Okay");
        }
    }

    /**
     * Step 2: Verify Merchant/Paybill (GETUMIMERCHANTS_V3)
     */
    private void validateMerchant() {
        // Unlike payMerchant, this request sets no retry policy, so Volley's default policy
        // applies.
        alertLoading("Verifying...");

        JSONObject req = new JSONObject();
        try {
            req.put("FormID", "GETUMIMERCHANTS_V3");
            JSONObject merchantRequest = new JSONObject();
            merchantRequest.put("MerchantID", merchant_code);
            req.put("GetMerchantName", merchantRequest);
            // Uses addCommonTags without a unique id, unlike the payment request.
            AppUtils2.addCommonTags(req, preference, "");
        } catch (JSONException e) {
        }

        String obj_call = AppUtils2.getBase64(req.toString());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://rider-api.example/Rider/Rider.aspx", response -> {
            removeLoading();
            handleValidateResponse(response);
        }, error -> {
            removeLoading();
            // A failed verification still lets the user confirm and pay
            showConfirmationBottomSheet();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("DATA", AppPreferences.eaes("FORMID" + "|" + "JSONDATA" + "|" + AppUtils2.getCommonTags(preference, MerchantPaymentActivity.this)));
                params.put("JSONData", AppPreferences.eaes(obj_call));
                return params;
            }
        };

        if (AppUtils2.isNetworkAvailable(this)) RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
        else {
            removeLoading();
            // A failed verification still lets the user confirm and pay
            showConfirmationBottomSheet();
        }
    }

    private void handleValidateResponse(String response) {
        // Same decoding as processPaymentResponse.
        String decryptedResponse = AppUtils2.base64Decrypt(AppPreferences.daes(response));
        try {
            JSONArray jRoot = new JSONArray(decryptedResponse);
            JSONObject jServer = jRoot.getJSONObject(0);

            // Only status 000 sets the name; a missing Name gives an empty string, which the
            // confirmation sheet replaces with a label based on the type.
            if (jServer.getString("Status").equals("000")) {
                // Success: Name
                merchant_name = jServer.optString("Name", "");
            }
        } catch (Exception e) {
        }
        // Confirmation is shown whatever the verification result
        showConfirmationBottomSheet();
    }

    /**
     * Each resume event marks the activity as showing. If the inherited allowAutoPaying flag is
     * set, the payment runs once and the flag is cleared so later resumes don't pay again.
     */
    private void setupLiveonResumePaymentWatcher() {
        activity = this;
        LiveBooleanActivityResumed.observe(this, verified -> {
            isActivityShowing = true;
            if (allowAutoPaying) {
                payMerchant();
                allowAutoPaying = false;
            }
        });
    }

    /**
     * payment_form_id is set to the payment form before any PIN can be entered; a true PIN result
     * starts payMerchant, and false does nothing.
     */
    private void setupLivePIN() {
        payment_form_id = "ADDMERCHANTTRX";
        activity = this;
        LivePINEntered.observe(this, verified -> {
            if (verified) payMerchant();
        });
    }

    private void listenCode() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(broad_cast_code);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A non-null code becomes both the QR data and the merchant code with type
                // MERCHANT, so the reopened details sheet shows it pre-filled.
                if (intent.getAction().equals(broad_cast_code)) {
                    String code = intent.getStringExtra("qrcode");
                    if (code != null) {
                        qrData = code;
                        merchant_code = code;
                        selectedType = "MERCHANT";
                        showDetailsBottomSheet("MERCHANT", "Buy Goods / Merchant");
                    }
                }
            }
        };
        // Registered in onCreate and released in onDestroy.
        AppUtils2.registerReceiver(this, receiver, intentFilter);
    }

    /**
     * Dismisses any loader that is showing first, so only one progress dialog is up. It is skipped
     * while finishing so no dialog opens on a closing window, and it is not cancelable so it stays
     * until removeLoading.
     */
    public void alertLoading(String txt) {
        if (isFinishing()) return;
        if (alertLoading != null && alertLoading.isShowing()) alertLoading.dismissWithAnimation();
        alertLoading = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        alertLoading.setTitleText(txt);
        alertLoading.setCancelable(false);
        alertLoading.show();
    }

    public void removeLoading() {
        // Also skipped while finishing, matching alertLoading.
        if (isFinishing()) return;
        if (alertLoading != null && alertLoading.isShowing()) alertLoading.dismissWithAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException if the receiver isn't registered;
            // the catch keeps teardown from failing.
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }
}
