/*
 * Drives a screen for paying one utility merchant. It reads the merchant's settings from the
 * launching intent, builds extra input fields from a JSON field list, and loads the user's saved
 * accounts, past payments and wallet balance from the server. When the merchant requires it, the
 * user must query the account through getAccountDetails before the amount and payment controls
 * appear. Submitting checks the inputs, asks for confirmation and opens the inherited PIN sheet;
 * two LiveData observers then turn the PIN result, or a later resume, into makePayment. Each
 * server call posts the form parameters DATA and JSONData, both passed through prefs.eaes, and
 * runs the reply through prefs.daes and AppUtils2.base64Decrypt before parsing it.
 */
package com.norvebex.littlecabrider;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.adapters.Paybills_AdapterNearbyMerchants;
import com.norvebex.littlecabrider.adapters.Step1_WalletTransactions;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.norvebex.littlecabrider.utils.PaymentsHelper;
import com.norvebex.littlecabrider.utils.TxtSemiBold;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends PaymentsHelper and reads and writes its inherited state (grand_total, allowAutoPaying,
 * payment_mode, arrWalletsModel, selectedPaymentMode, mnd, and the LivePINEntered and
 * LiveBooleanActivityResumed LiveData) to carry a payment from PIN entry to makePayment.
 */
public class PaybillPayAmount extends PaymentsHelper {
    AppPreferences prefs;
    Intent intent;
    String title;
    /**
     * Wallet selector, handed to the inherited getWallets together with the balance from a
     * successful getRecentMerchants reply.
     */
    MaterialBetterSpinner materialPaymentMode;
    RecyclerView reclRecentTransactions;
    TextView txtMessage;
    TextView txtNearbyMerchants;
    TextView txtQuery;
    LinearLayout llAccountName;
    TextView txtAccountName;
    TextView txtSubmit;
    TextView txtBalance;
    LinearLayout llAmount;
    RecyclerView reclRecentMerchants;
    /**
     * This adapter and adapterMerchantHistory are both attached to reclRecentMerchants, so
     * whichever refresh method ran last owns that list.
     */
    Paybills_AdapterNearbyMerchants adapterNearbyMerchants;
    Paybills_AdapterNearbyMerchants adapterMerchantHistory;
    Step1_WalletTransactions adapterWalletTransactions;
    LinearLayout llRecentTransactions;
    TextView txtRecentTransactions;
    TextView txtOutstandingBalanceTitle;
    TextView txtOutstandingBalanceValue;
    LinearLayout llOutstandingBalance;
    LinearLayout llPayment;
    TxtSemiBold txtLblAccountNumber;
    LinearLayout llExtraFields;
    /**
     * Holds only the most recent progress dialog: showLoading replaces it on every call, and
     * removeLoading closes whatever it points to at that moment.
     */
    SweetAlertDialog sweetAlertDialogProgress;
    /**
     * Same object as this. Inside the anonymous Volley listeners, this refers to the listener, so
     * analytics events use this field as their context.
     */
    Activity this_context;
    SweetAlertDialog sweetWarningDialog;
    SweetAlertDialog sweetSuccessDialog;
    /**
     * Shared by the confirm dialog and the rating dialog. rate() closes any dialog still held here
     * before it reuses the field.
     */
    Dialog popupDialog;
    /**
     * Number of dynamic field definitions, set by processFields. Above zero, it hides the
     * account-number input, lets validateForm pass without an account number, and makes the list
     * parsers use field values instead of AccountID.
     */
    int jsonArrayLength = 0;
    /**
     * Mirrors whether ValidateAccount is "Y"; checkMerchantValidationRequirement writes it.
     */
    boolean validateName = false;
    String Name = "";
    String MerchantID = "";
    String Logo = "";
    String SubCategory = "";
    /**
     * "Y" puts the screen into query-first mode (see checkMerchantValidationRequirement); any
     * other value shows the payment controls at once.
     */
    String ValidateAccount = "";
    String MinimumAmount = "";
    String MaximumAmount = "";
    String Balance = "";
    String MerchantMessage = "";
    String MerchantIconURL = "";
    /**
     * Raw pixel value used for dynamic field padding and the label top margin. setPadding and
     * setMargins take pixels, so it is not scaled for screen density.
     */
    int padding = 40;
    /**
     * JSON array text of field definitions from the intent; onCreate parses it and hands it to
     * processFields.
     */
    String DynamicFields = "";
    /**
     * Views whose FieldID (tag_one) and displayed text are sent as custom fields. Only type "L"
     * labels are collected here; the labels drawn above inputs are not.
     */
    ArrayList<TextView> arr_txtExtraFields = new ArrayList<>();
    /**
     * Input views for "N" and "T" fields, each tagged with FieldID (tag_one) and FieldCategory
     * (tag_two). Their order follows the field list, and the list parsers depend on that order
     * when they build titles.
     */
    ArrayList<EditText> arr_edtExtraFields = new ArrayList<>();
    MaterialEditText edtAmount;
    MaterialEditText edtAccountNumber;
    /**
     * Captured from edtAccountNumber by the validators and by selectMerchant, and sent as
     * AccountID in every request. It still comes from that input when dynamic fields have hidden
     * it.
     */
    String account_number = "";
    /**
     * Trimmed amount text from validateFormData. It is used in the confirm message, converted into
     * grand_total, and sent as Amount.
     */
    String amount = "";
    String charge_amount = "";
    /**
     * Set from PaymentReference on a successful payment and sent with the rating. It is cleared
     * first, so a reply without that key leaves an empty reference.
     */
    String trx_ref = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paybill_pay_amount);
        this_context = this;
        // getData must run first, because setData, initToolbar and getRecentMerchants read Name,
        // MerchantID and the other extras it stores.
        getData();
        // Binds every view field; each later step in onCreate dereferences them.
        getViews();
        // Reads materialPaymentMode, so it has to follow getViews.
        unbreakMaterialBetterSpinner();
        setData();
        initToolbar();
        setListeners();
        // Starts an asynchronous request. Its reply handler reads jsonArrayLength and
        // arr_edtExtraFields, so processFields below must have filled them before that reply is
        // handled.
        getRecentMerchants();
        // A null or empty DynamicFields skips field building and leaves the plain account-number
        // input in use. Malformed JSON is logged and likewise builds nothing.
        if (!AppUtils2.nullCheck(DynamicFields, "").isEmpty()) {
            try {
                AppUtils2.log("dynamicFields", ":string:2:" + DynamicFields);
                JSONArray arrFields = new JSONArray(DynamicFields);
                processFields(arrFields);
            } catch (Exception e) {
                AppUtils2.log("dynamicFields", ":Exception:" + e.getMessage());
            }
        }
        // Both observers are registered with this activity as lifecycle owner, so LiveData
        // delivers to them only while it is at least started and removes them when it is
        // destroyed.
        setupLiveonResumePaymentWatcher();
        setupLivePIN();
    }

    private void setupLivePIN() {
        // The inherited form id and activity are set before any PIN result can arrive.
        payment_form_id = "PAYUTILITIES_V1";
        activity = this;
        Observer<Boolean> observerResumed = new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable final Boolean resume) {

                // When validatePaymentIsMPesaOrBank(true, ...) returns true, the payment is not
                // sent now: allowAutoPaying hands it to the resume observer in
                // setupLiveonResumePaymentWatcher. Otherwise makePayment runs at once with the
                // wallet already chosen.
                if (resume) {
                    boolean processPayment = validatePaymentIsMPesaOrBank(true, grand_total);
                    if (processPayment) {
                        allowAutoPaying = true;
                    } else {
                        makePayment();
                    }

                }
            }
        };
        LivePINEntered.observe(this, observerResumed);
    }

    /**
     * Creates a new horizontal layout manager and adapter on every call, replacing whatever the
     * strip showed before.
     */
    private void refreshRecentMerchants(List<UniversalList> arrItems) {
        AppUtils2.log("myadapters-setup", "22");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        reclRecentMerchants.setHasFixedSize(true);
        reclRecentMerchants.setLayoutManager(mLayoutManager);
        adapterNearbyMerchants = new Paybills_AdapterNearbyMerchants(this, arrItems, prefs.getUserCurrency(), this);
        reclRecentMerchants.setAdapter(adapterNearbyMerchants);
    }

    /**
     * Same steps as refreshRecentMerchants on the same RecyclerView, but keeps the adapter in
     * adapterMerchantHistory.
     */
    private void refreshMerchantHistory(List<UniversalList> arrItems) {
        AppUtils2.log("myadapters-setup", "22");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        reclRecentMerchants.setHasFixedSize(true);
        reclRecentMerchants.setLayoutManager(mLayoutManager);
        adapterMerchantHistory = new Paybills_AdapterNearbyMerchants(this, arrItems, prefs.getUserCurrency(), this);
        reclRecentMerchants.setAdapter(adapterMerchantHistory);
    }

    private void getRecentMerchants() {
        // The progress dialog stays up until one of the two listeners calls removeLoading.
        showLoading();
        final JSONObject jsonObject = new JSONObject();
        try {
            // Request body: FormID GETMYUTILITYIDS_V2, the merchant id nested under
            // UtilityPayments, and the common tags.
            jsonObject.put("FormID", "GETMYUTILITYIDS_V2");
            final JSONObject jobj_utility_payment = new JSONObject();
            jobj_utility_payment.put("UtilityID", MerchantID);
            jsonObject.put("UtilityPayments", jobj_utility_payment);
            AppUtils2.addCommonTags(jsonObject, prefs);
        } catch (JSONException e) {
            AppUtils2.log("nearbymerchants-exception", "" + jsonObject.toString());
        }
        AppUtils2.log("nearbymerchants", "" + jsonObject.toString());
        // obj_call is computed once here and captured by getParams below, so later changes to
        // jsonObject are not sent.
        final String obj_call = AppUtils2.getBase64(jsonObject.toString());

        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The progress dialog is closed before parsing, so it goes away even when the
                // reply cannot be read.
                removeLoading();
                AppUtils2.log("nearbymerchants-response-1", "" + response);
                // The reply is unwrapped in two stages, prefs.daes and then
                // AppUtils2.base64Decrypt, the opposite order to the request's getBase64 and then
                // prefs.eaes.
                String myResp = prefs.daes(response);
                AppUtils2.log("nearbymerchants-response-2", "" + myResp);
                myResp = AppUtils2.base64Decrypt(myResp);
                AppUtils2.log("nearbymerchants-response-3", "" + myResp);
                try {
                    if (myResp != null) {
                        // The reply is a JSON array, and only its first object is read. An empty
                        // array makes getJSONObject(0) throw, and the catch below then clears the
                        // header text.
                        JSONArray jarr = new JSONArray(myResp);
                        JSONObject jobj = jarr.getJSONObject(0);
                        if (jobj.has("Status")) {
                            String Status = jobj.getString("Status");
                            // Only status "000" fills the lists and the wallet selector. Any other
                            // status, a missing Status or a null decoded reply just clears the
                            // header text.
                            if (Status.equals("000")) {
                                if (jobj.has("Accounts")) {
                                    JSONArray arrAccounts = jobj.getJSONArray("Accounts");
                                    List<UniversalList> arrItems = new ArrayList<>();
                                    // Each account starts with AccountID as both its id and its
                                    // title.
                                    for (int i = 0; i < arrAccounts.length(); i++) {
                                        UniversalList universalList = new UniversalList();
                                        universalList.unique_id = "";
                                        if (arrAccounts.getJSONObject(i).has("AccountID")) {
                                            universalList.unique_id = arrAccounts.getJSONObject(i).getString("AccountID");
                                        }
                                        universalList.title = "";
                                        if (arrAccounts.getJSONObject(i).has("AccountID")) {
                                            universalList.title = arrAccounts.getJSONObject(i).getString("AccountID");
                                        }
                                        JSONObject jobj_fields = arrAccounts.getJSONObject(i);
                                        // With dynamic fields, each field whose FieldID appears in
                                        // the account overrides the id and builds an HTML title.
                                        // Example: fields MeterNo then Name, with account
                                        // {"AccountID":"A1","MeterNo":"123","Name":"Jo"}, give the
                                        // title "<b>MeterNo</b><br>123<br><br><b>Name</b><br>Jo"
                                        // and unique_id "Jo", the last match. If only the second
                                        // field matches, the += appends to "A1", giving
                                        // "A1<br><br><b>Name</b><br>Jo".
                                        if (jsonArrayLength > 0) {
                                            for (int i1 = 0; i1 < arr_edtExtraFields.size(); i1++) {
                                                String unique_key = arr_edtExtraFields.get(i1).getTag(R.string.tag_one).toString();
                                                AppUtils2.log("new_customfields", ":id:" + unique_key + ":has:" + jobj_fields.has(unique_key));
                                                if (jobj_fields.has(unique_key)) {
                                                    universalList.unique_id = jobj_fields.getString(unique_key);
                                                    if (i1 == 0) {
                                                        universalList.title = "<b>" + unique_key + "</b><br>" + jobj_fields.getString(unique_key);
                                                    } else {
                                                        universalList.title += "<br><br><b>" + unique_key + "</b><br>" + jobj_fields.getString(unique_key);
                                                    }
                                                    AppUtils2.log("new_customfields", ":settext:" + jobj_fields.getString(unique_key));
                                                }
                                            }
                                            universalList.title = universalList.title.trim();
                                        }
                                        universalList.CustomFields = arrAccounts.getJSONObject(i);
                                        String merchant_title = universalList.title;
                                        AppUtils2.log("nearbymerchants-ul-title", "" + merchant_title);
                                        // Accounts whose title ends up empty are left out of the
                                        // strip.
                                        if (!AppUtils2.nullCheck(merchant_title, "").isEmpty()) {
                                            arrItems.add(universalList);
                                        }
                                    }
                                    // The header text and the list are set only when at least one
                                    // account remains; otherwise the header is not touched.
                                    if (arrItems.size() > 0) {
                                        txtNearbyMerchants.setText("Select a previously used account");
                                        refreshRecentMerchants(arrItems);

                                    }
                                }
                                // Runs for every "000" reply, with or without Accounts. A missing
                                // Balance passes an empty string to the inherited getWallets along
                                // with the payment-mode spinner.
                                String bal = jobj.optString("Balance", "");
                                getWallets(bal, materialPaymentMode);
                                // History rows use the same field override as accounts, but join
                                // values as "key: value" lines with single <br> and no bold. They
                                // keep every row, even one with an empty title. The section is
                                // shown only when the array has entries, but the header text is
                                // set either way.
                                if (jobj.has("PaymentHistory")) {
                                    txtRecentTransactions.setText("Previous " + Name + " Transactions");
                                    JSONArray arrAccounts = jobj.getJSONArray("PaymentHistory");
                                    List<UniversalList> arrItems = new ArrayList<>();
                                    if (arrAccounts.length() > 0) {
                                        llRecentTransactions.setVisibility(View.VISIBLE);
                                    }
                                    for (int i = 0; i < arrAccounts.length(); i++) {
                                        UniversalList universalList = new UniversalList();
                                        universalList.unique_id = "";
                                        universalList.title = "";
                                        universalList.desc = "";
                                        universalList.time = "";
                                        // Every display field gets a default first, so a row
                                        // without Reference, PaymentDate or AmountPaid still
                                        // carries empty text and 0.0. No reply key sets
                                        // price_other.
                                        universalList.price = 0.0;
                                        universalList.price_other = 0.0;
                                        if (arrAccounts.getJSONObject(i).has("AccountID")) {
                                            universalList.unique_id = arrAccounts.getJSONObject(i).getString("AccountID");
                                        }
                                        if (arrAccounts.getJSONObject(i).has("Reference")) {
                                            universalList.desc = arrAccounts.getJSONObject(i).getString("Reference");
                                        }
                                        if (arrAccounts.getJSONObject(i).has("AccountID")) {
                                            universalList.title = arrAccounts.getJSONObject(i).getString("AccountID");
                                        }
                                        if (arrAccounts.getJSONObject(i).has("PaymentDate")) {
                                            universalList.time = arrAccounts.getJSONObject(i).getString("PaymentDate");
                                        }
                                        // getDouble also accepts a numeric string such as
                                        // "250.50". A non-numeric value throws JSONException and
                                        // ends the handler in the catch below, possibly after the
                                        // accounts strip has already been set.
                                        if (arrAccounts.getJSONObject(i).has("AmountPaid")) {
                                            universalList.price = arrAccounts.getJSONObject(i).getDouble("AmountPaid");
                                        }
                                        JSONObject jobj_fields = arrAccounts.getJSONObject(i);
                                        if (jsonArrayLength > 0) {
                                            for (int i1 = 0; i1 < arr_edtExtraFields.size(); i1++) {
                                                String unique_key = arr_edtExtraFields.get(i1).getTag(R.string.tag_one).toString();
                                                AppUtils2.log("new_customfields", ":id:" + unique_key + ":has:" + jobj_fields.has(unique_key));
                                                if (jobj_fields.has(unique_key)) {
                                                    universalList.unique_id = jobj_fields.getString(unique_key);
                                                    if (i1 == 0) {
                                                        universalList.title = unique_key + ": " + jobj_fields.getString(unique_key);
                                                    } else {
                                                        universalList.title += "<br>" + unique_key + ": " + jobj_fields.getString(unique_key);
                                                    }
                                                    AppUtils2.log("new_customfields", ":settext:" + jobj_fields.getString(unique_key));
                                                }
                                            }
                                            universalList.title = universalList.title.trim();

                                            // Unlike accounts, history rows get CustomFields only
                                            // when dynamic fields exist.
                                            universalList.CustomFields = arrAccounts.getJSONObject(i);
                                        }
                                        String merchant_title = universalList.title;
                                        AppUtils2.log("nearbymerchants-ul-title", "" + merchant_title);
                                        arrItems.add(universalList);
                                    }
                                    refreshTransactions(arrItems);
                                }
                            } else {
                                txtNearbyMerchants.setText("");
                            }
                        } else {
                            txtNearbyMerchants.setText("");
                        }
                    } else {
                        txtNearbyMerchants.setText("");
                    }
                } catch (JSONException e) {
                    // Bad JSON anywhere in the reply lands here; lists bound before the failure
                    // stay on screen.
                    txtNearbyMerchants.setText("");
                    AppUtils2.log("nearbymerchants-exception", "" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors and timeouts arrive here after Volley's retries. No list is bound
                // and getWallets is not called.
                removeLoading();
                txtNearbyMerchants.setText("");
                AppUtils2.log("nearbymerchants-volleyerror", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // DATA carries a fixed pipe-joined prefix plus the common tags, and JSONData
                // carries the base64 body; both pass through prefs.eaes. Volley calls getParams
                // when it builds the request body.
                params.put("DATA", prefs.eaes("FORMID|UTILITYPAYMENTS|" + AppUtils2.getCommonTags(prefs, PaybillPayAmount.this)));
                AppUtils2.log("nearbymerchants-obj_call", "" + obj_call);
                params.put("JSONData", prefs.eaes(obj_call));
                return params;
            }

        };
        // 20-second timeout with Volley's default retry count, so this lookup may be resent on
        // timeout. makePayment and getAccountDetails use zero retries.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(postRequest);
    }

    private void setData() {
        txtBalance.setText("Wallet Balance " + Balance);
        edtAccountNumber.setHint(Name + " Account Number");
        // MerchantMessage is rendered as HTML. An empty message hides the view rather than leaving
        // a blank gap.
        if (MerchantMessage == null) MerchantMessage = "";
        if (!MerchantMessage.isEmpty()) {
            txtMessage.setText(Html.fromHtml(MerchantMessage));
        } else {
            txtMessage.setVisibility(View.GONE);
        }
        // Runs last, so the visibility of each section matches ValidateAccount before the user
        // sees the screen.
        checkMerchantValidationRequirement();
    }

    /**
     * Switches between query mode and pay mode. It also runs on every text change in a dynamic
     * input, so in "Y" mode, editing any field after a successful getAccountDetails hides the
     * amount and payment sections again and brings back the query button, which forces a new
     * lookup.
     */
    public void checkMerchantValidationRequirement() {
        if (ValidateAccount.equals("Y")) {
            validateName = true;
            llAmount.setVisibility(View.GONE);
            llAccountName.setVisibility(View.GONE);
            txtQuery.setVisibility(View.VISIBLE);
            txtSubmit.setVisibility(View.GONE);
            llPayment.setVisibility(View.GONE);
        } else {
            // This branch does not show llAccountName; only a successful getAccountDetails reveals
            // it.
            validateName = false;
            llAmount.setVisibility(View.VISIBLE);
            txtQuery.setVisibility(View.GONE);
            txtSubmit.setVisibility(View.VISIBLE);
            llPayment.setVisibility(View.VISIBLE);
        }
    }

    public void selectMerchant(String accountID, String amount) {
        // The amount is copied only if it passes AppUtils2.stringIsNumber_OnlyPositives; otherwise
        // the amount field keeps what the user typed.
        if (amount != null && !amount.isEmpty() && AppUtils2.stringIsNumber_OnlyPositives(amount)) {
            edtAmount.setText(amount);
        }
        edtAccountNumber.setText(accountID);
        account_number = edtAccountNumber.getText().toString();
        // In query mode, picking an account triggers the lookup straight away if validateForm
        // passes.
        if (ValidateAccount.equals("Y")) {
            boolean is_formatting_ok = validateForm();
            if (is_formatting_ok) {
                getAccountDetails();
            }
        }
    }

    /**
     * With dynamic fields, any account number is accepted, even an empty one, but each input
     * tagged "M" (in any case) must be non-empty. Example: two inputs tagged "M" and "O" with the
     * first one empty return false and mark only the first with "Required". With no dynamic
     * fields, only a non-empty account number is needed.
     */
    private boolean validateForm() {
        boolean is_formatting_ok = false;
        account_number = edtAccountNumber.getText().toString();

        if (jsonArrayLength > 0 || !account_number.isEmpty()) {
            is_formatting_ok = true;
            // The loop does not stop at the first failure, so every empty mandatory input is
            // flagged at once.
            for (int i = 0; i < arr_edtExtraFields.size(); i++) {
                EditText editText = arr_edtExtraFields.get(i);
                String unique_key = editText.getTag(R.string.tag_one).toString();
                String required_requirement = editText.getTag(R.string.tag_two).toString();
                String editTextValue = editText.getText().toString();
                if (required_requirement.equalsIgnoreCase("M") && editTextValue.isEmpty()) {
                    is_formatting_ok = false;
                    editText.setError("Required");
                }
            }
        } else {
            edtAccountNumber.setError("Enter Account Number");
        }
        return is_formatting_ok;
    }

    /**
     * Reads the merchant's settings from the launching intent; getStringExtra returns null for any
     * extra that is absent.
     */
    private void getData() {
        prefs = new AppPreferences(getApplicationContext());
        intent = getIntent();
        title = intent.getStringExtra("");
        Balance = intent.getStringExtra("Balance");
        Name = intent.getStringExtra("Name");
        MerchantID = intent.getStringExtra("MerchantID");
        Logo = intent.getStringExtra("Logo");
        MerchantMessage = intent.getStringExtra("MerchantMessage");
        SubCategory = intent.getStringExtra("SubCategory");
        ValidateAccount = intent.getStringExtra("ValidateAccount");
        MinimumAmount = intent.getStringExtra("MinimumAmount");
        MaximumAmount = intent.getStringExtra("MaximumAmount");
        MerchantIconURL = intent.getStringExtra("MerchantIconURL");
        DynamicFields = intent.getStringExtra("DynamicFields");
        AppUtils2.log("dynamicFields", ":string:1:" + DynamicFields);
        // Copies the merchant id and name into the inherited fields that PaymentsHelper uses.
        SelectedMerchantID = MerchantID;
        SelectedMerchantName = Name;
    }

    /**
     * Configures the label for one field. FieldID and FieldCategory go into the tags tag_one and
     * tag_two, and the text is FieldValue, falling back to FieldTitle when FieldValue is null or
     * empty. Example: FieldTitle "Meter" with FieldValue "" shows "Meter".
     */
    private TextView getLabelField(LinearLayout.LayoutParams params, TextView textView, String unique_key, String required_requirement, String title, String title_value) {
        textView.setTag(R.string.tag_one, unique_key);
        textView.setTag(R.string.tag_two, required_requirement);
        textView.setText(title_value);
        if (AppUtils2.nullCheck(title_value, "").isEmpty()) {
            textView.setText(title);
        }
        textView.setTextSize(16.0F);
        textView.setGravity(Gravity.START);
        textView.setPadding(0, padding, padding, 0);
        // setMargins writes into the caller's params object, which the paired input also receives.
        params.setMargins(10, padding, 0, 0);
        textView.setTextColor(getApplicationContext().getResources().getColor(R.color.superAppTextGrey));
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * Uses the same tagging and the same FieldValue-then-FieldTitle rule as getLabelField, but as
     * a hint, so the input starts empty.
     */
    private MaterialEditText getEditTextField(LinearLayout.LayoutParams params, MaterialEditText materialEditText, String unique_key, String required_requirement, String title, String title_value) {
        materialEditText.setTag(R.string.tag_one, unique_key);
        materialEditText.setTag(R.string.tag_two, required_requirement);
        materialEditText.setHint(title_value);
        if (AppUtils2.nullCheck(title_value, "").isEmpty()) {
            materialEditText.setHint(title);
        }
        materialEditText.setGravity(Gravity.START);
        materialEditText.setTextSize(16.0F);
        materialEditText.setPadding(0, padding, padding, padding);
        // params is the same object the label above received, so these margins (10, 5) also
        // replace that label's top margin of padding.
        params.setMargins(10, 5, 0, 0);
        materialEditText.setLayoutParams(params);
        materialEditText.setTextColor(getApplicationContext().getResources().getColor(R.color.textGreyDarker));
        materialEditText.setLayoutParams(params);
        materialEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke re-applies the merchant's mode layout; see
                // checkMerchantValidationRequirement.
                checkMerchantValidationRequirement();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return materialEditText;
    }

    /**
     * Rebuilds the dynamic form. Each definition becomes a vertical LinearLayout added to
     * llExtraFields, holding a label and, for input types, a MaterialEditText.
     */
    private void processFields(JSONArray arrFields) {
        try {
            llExtraFields.removeAllViewsInLayout();
        } catch (Exception e) {
            AppUtils2.log("dynamicFields", ":llExtraFields-Exception:" + e.getMessage());
        }
        AppUtils2.log("dynamicFields", ":arrFields.length():" + arrFields.length());
        try {
            // Fresh lists drop the views just removed, so later requests read only the new fields.
            arr_txtExtraFields = new ArrayList<>();
            arr_edtExtraFields = new ArrayList<>();
            // Set to the full definition count before the loop, so if a later entry throws,
            // jsonArrayLength stays above the number of fields actually built.
            jsonArrayLength = arrFields.length();
            // Any definition at all hides the built-in account-number input, and the dynamic
            // fields take its place.
            if (jsonArrayLength > 0) {
                txtLblAccountNumber.setVisibility(View.GONE);
                edtAccountNumber.setVisibility(View.GONE);
            }
            for (int i = 0; i < arrFields.length(); i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                params.setMargins(0, 0, 0, 0);
                JSONObject jobj_field = arrFields.getJSONObject(i);
                String unique_key = "";
                String title = "";
                String type = "";
                String title_value = "";
                String required_requirement = "";
                // Missing keys default to "". A definition without a known FieldType builds no
                // views, but its empty container is still added below.
                if (jobj_field.has("FieldID")) {
                    unique_key = jobj_field.getString("FieldID");
                }
                if (jobj_field.has("FieldTitle")) {
                    title = jobj_field.getString("FieldTitle");
                }
                if (jobj_field.has("FieldType")) {
                    type = jobj_field.getString("FieldType");
                }
                if (jobj_field.has("FieldValue")) {
                    title_value = jobj_field.getString("FieldValue");
                }
                if (jobj_field.has("FieldCategory")) {
                    required_requirement = jobj_field.getString("FieldCategory");
                }
                // "L" is display-only, yet it joins arr_txtExtraFields, so its shown text is sent
                // as a custom field. The labels drawn above "N" and "T" inputs are not collected.
                if (type.equals("L")) {
                    TextView textView = getLabelField(params, new TextView(this), unique_key, required_requirement, title, title_value);
                    arr_txtExtraFields.add(textView);
                    linearLayout.addView(textView);
                } else if (type.equals("N")) {
                    TextView textView = getLabelField(params, new TextView(this), unique_key, required_requirement, title, title_value);
                    linearLayout.addView(textView);

                    MaterialEditText materialEditText = getEditTextField(params, new MaterialEditText(this), unique_key, required_requirement, title, title_value);
                    // TYPE_CLASS_NUMBER brings up a numeric keyboard; the value is still sent as
                    // text.
                    materialEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    arr_edtExtraFields.add(materialEditText);
                    linearLayout.addView(materialEditText);
                } else if (type.equals("T")) {
                    TextView textView = getLabelField(params, new TextView(this), unique_key, required_requirement, title, title_value);
                    linearLayout.addView(textView);

                    MaterialEditText materialEditText = getEditTextField(params, new MaterialEditText(this), unique_key, required_requirement, title, title_value);
                    materialEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                    arr_edtExtraFields.add(materialEditText);
                    linearLayout.addView(materialEditText);

                }
                llExtraFields.addView(linearLayout);
            }
        } catch (Exception e) {
            // A bad definition stops the loop here; fields already added stay on screen.
            AppUtils2.logError("dynamicFields", ":processFields-Exception:" + e.getMessage());
        }
    }

    /**
     * Passes the payment-mode spinner, as a one-item list, to
     * AppUtils2.instantiateMaterialBetterSpinner.
     */
    private void unbreakMaterialBetterSpinner() {
        ArrayList<MaterialBetterSpinner> arr_spins = new ArrayList<>();
        arr_spins.add(materialPaymentMode);
        AppUtils2.instantiateMaterialBetterSpinner(getApplicationContext(), arr_spins);
    }

    /**
     * Each id must exist in activity_paybill_pay_amount; a missing one leaves its field null until
     * its first use fails.
     */
    private void getViews() {
        txtLblAccountNumber = findViewById(R.id.txtLblAccountNumber);
        llExtraFields = findViewById(R.id.llExtraFields);
        llPayment = findViewById(R.id.llPayment);
        llOutstandingBalance = findViewById(R.id.llOutstandingBalance);
        txtOutstandingBalanceTitle = findViewById(R.id.txtOutstandingBalanceTitle);
        txtOutstandingBalanceValue = findViewById(R.id.txtOutstandingBalanceValue);
        txtRecentTransactions = findViewById(R.id.txtRecentTransactions);
        llRecentTransactions = findViewById(R.id.llRecentTransactions);
        materialPaymentMode = findViewById(R.id.materialPaymentMode);
        reclRecentTransactions = findViewById(R.id.reclRecentTransactions);
        txtMessage = findViewById(R.id.txtMessage);
        txtNearbyMerchants = findViewById(R.id.txtNearbyMerchants);
        txtQuery = findViewById(R.id.txtQuery);
        llAccountName = findViewById(R.id.llAccountName);
        txtAccountName = findViewById(R.id.txtAccountName);
        edtAmount = findViewById(R.id.edtAmount);
        edtAccountNumber = findViewById(R.id.edtAccountNumber);
        txtSubmit = findViewById(R.id.txtSubmit);
        txtBalance = findViewById(R.id.txtBalance);
        llAmount = findViewById(R.id.llAmount);
        reclRecentMerchants = findViewById(R.id.reclRecentMerchants);
    }

    /**
     * Only checks that the trimmed amount is non-empty, and also refreshes account_number from the
     * input.
     */
    private boolean validateFormData() {
        boolean is_formatting_ok = true;
        amount = edtAmount.getText().toString().trim();
        account_number = edtAccountNumber.getText().toString().trim();

        if (amount.isEmpty()) {
            is_formatting_ok = false;
            edtAmount.setError("Enter Amount");
        }
        return is_formatting_ok;
    }

    /**
     * Shows past payments in a vertical list, with a new adapter on each call.
     */
    private void refreshTransactions(List<UniversalList> arrItems) {
        AppUtils2.log("myadapters-setup", "22");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        reclRecentTransactions.setHasFixedSize(true);
        reclRecentTransactions.setLayoutManager(mLayoutManager);
        adapterWalletTransactions = new Step1_WalletTransactions(this, arrItems, prefs.getUserCurrency(), this);
        reclRecentTransactions.setAdapter(adapterWalletTransactions);
    }

    private void setListeners() {
        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pay path: the amount first, then the account or dynamic fields, then the confirm
                // dialog. The second check is skipped when the amount is empty, so field errors
                // appear only after an amount is entered.
                boolean is_formatting_ok = validateFormData();
                if (is_formatting_ok) {
                    is_formatting_ok = validateForm();
                    if (is_formatting_ok) {
                        showDialogMakePayment();
                    }
                }
            }
        });
        txtQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The query path skips the amount check, because the amount section is hidden in
                // query mode.
                boolean is_formatting_ok = validateForm();
                if (is_formatting_ok) {
                    getAccountDetails();
                }
            }
        });
    }

    /**
     * The back arrow only finishes the activity, and the toolbar title is the merchant Name from
     * the intent.
     */
    private void initToolbar() {
        ImageView imgBack = findViewById(R.id.imgBack);
        TextView txtToolbarTitle = findViewById(R.id.txtToolbarTitle);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txtToolbarTitle.setText(Name);
    }

    /**
     * Queues the request on the shared RequestQueueManager queue, tagged with the application
     * context. Without a network, the request is dropped after a toast and neither listener runs.
     */
    private void callServer(StringRequest postRequest) {
        if (AppUtils2.isNetworkAvailable(this)) {
            postRequest.setTag(getApplicationContext());
            AppUtils2.log("ms-requestqueue", "" + RequestQueueManager.getInstance(this).getRequestQueue());
            RequestQueueManager.getInstance(this).addToRequestQueue(postRequest);
        } else {
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
        }
    }

    public void showDialogMakePayment() {
        popupDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transp)));

        //inflate the view to be shown
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_confirm, null);

        //init dialog UI components
        final TextView txtMessage = dialogView.findViewById(R.id.txtMessage);
        final TextView txtSubmit = dialogView.findViewById(R.id.txtSubmit);
        final TextView txtDismiss = dialogView.findViewById(R.id.txtDismiss);

        // The message is HTML. With debit currency "USD", amount "500", Name "Water" and account
        // "123", it reads Make <b>USD500</b> payment to <b>Water </b> for account <b>123. Without
        // an account number, the bold on the name runs to the end.
        String message = "Make <b>" + prefs.getDebitCurrency() + amount + "</b> payment to <b>" + Name;
        String account_number_check = AppUtils2.nullCheck(account_number, "");
        if (!account_number_check.isEmpty()) {
            message = message + " </b> for account <b>" + account_number;
        }
        txtMessage.setText(Html.fromHtml(message));
        txtSubmit.setText("Proceed");
        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();

                // selectedPaymentMode must be a valid index into arrWalletsModel, both inherited.
                // The wallet and the amount, as converted by AppUtils2.getDouble, are stored
                // before the PIN sheet opens, because the PIN observers read grand_total.
                paymentWalletModel = arrWalletsModel.get(selectedPaymentMode);
                grand_total = AppUtils2.getDouble(amount);
                showBottomSheetPIN("");
            }
        });
        txtDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });

        //display dialog
        popupDialog.setContentView(dialogView);
        // A back press or a tap outside closes the dialog without paying.
        popupDialog.setCancelable(true);
        popupDialog.setCanceledOnTouchOutside(true);
        popupDialog.show();
    }

    /**
     * Completes a payment that the PIN observer deferred. On each resume signal, while
     * allowAutoPaying is set, it rechecks with validatePaymentIsMPesaOrBank(false, ...), and if
     * that returns true, it takes the wallet id from getCommonWalletID and calls makePayment.
     */
    private void setupLiveonResumePaymentWatcher() {

        activity = this;
        Observer<Boolean> observerResumed = new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable final Boolean resume) {

                if (allowAutoPaying) {
                    boolean processPayment = validatePaymentIsMPesaOrBank(false, grand_total);
                    if (processPayment) {
                        payment_mode = getCommonWalletID(PaybillPayAmount.this);
                        PaybillPayAmount.this.makePayment();
                    }
                }
            }
        };
        LiveBooleanActivityResumed.observe(this, observerResumed);
    }

    /**
     * Reached from successDialog after a successful payment. Any open popup is closed first,
     * because popupDialog is reused for this dialog.
     */
    public void rate() {
        if (popupDialog != null) {
            popupDialog.cancel();
            popupDialog.dismiss();
        }
        AppUtils2.sendFirebaseEvent(this, "popup_loadcash");
        popupDialog = new Dialog(this);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        //inflate the view to be shown
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_rate_service, null);

        //init dialog UI components
        final CircleImageView imgIcon = dialogView.findViewById(R.id.imgIcon);
        final TextView txtAction = dialogView.findViewById(R.id.txtAction);
        final TextView txtTitle = dialogView.findViewById(R.id.txtTitle);
        final TextView txtClose = dialogView.findViewById(R.id.txtClose);
        final EditText edtComment = dialogView.findViewById(R.id.edtComment);
        final AppCompatRatingBar ratingDriverRatingBar = dialogView.findViewById(R.id.ratingDriverRatingBar);

        txtTitle.setText("Rate " + Name);
        // The icon is loaded with Glide only when MerchantIconURL is non-empty; otherwise the
        // layout's own image stays.
        if (MerchantIconURL != null && !MerchantIconURL.isEmpty()) {
            Glide.with(getApplicationContext()).load(MerchantIconURL).into(imgIcon);
        }

        //display dialog
        popupDialog.setContentView(dialogView);
        popupDialog.show();

        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
                String comment = edtComment.getText().toString();
                // getRating returns a float, so the rating is sent as text such as "4.0" or "3.5".
                String rating = ratingDriverRatingBar.getRating() + "";

                // trx_ref is the PaymentReference from the last successful makePayment, or empty
                // if that reply had none.
                upload_rating(trx_ref, comment, rating);
            }
        });
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });
    }

    /**
     * Each call creates a new progress dialog. It is cancelable, so the user can close it with
     * back while the request continues.
     */
    private void showLoading() {
        sweetAlertDialogProgress = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialogProgress.getProgressHelper().setBarColor(getResources().getColor(R.color.colorPrimary));
        sweetAlertDialogProgress.setTitleText("Please wait..");
        sweetAlertDialogProgress.setCancelable(true);
        sweetAlertDialogProgress.show();
    }

    /**
     * Closes only the dialog that showLoading stored last.
     */
    private void removeLoading() {
        if (sweetAlertDialogProgress != null) {
            sweetAlertDialogProgress.dismissWithAnimation();
            sweetAlertDialogProgress.cancel();
        }
    }

    public void upload_rating(final String trx_reference, final String feedback, final String rating) {
        showLoading();
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "UTILITYRATING");
            JSONObject jobj_trxrating = new JSONObject();
            jobj_trxrating.put("TrxReference", trx_reference);
            jobj_trxrating.put("Rating", rating);
            jobj_trxrating.put("Feedback", feedback);
            // Feedback and Comments both carry the same comment text.
            jobj_trxrating.put("Comments", feedback);
            jobj_trxrating.put("UtilityID", MerchantID);
            jobj_trxrating.put("AccountID", account_number);
            jsonObject.put("TrxRating", jobj_trxrating);
            AppUtils2.addCommonTags(jsonObject, prefs);
        } catch (JSONException e) {
        }

        AppUtils2.log("utilsrating", "" + jsonObject.toString());
        final String obj_call = AppUtils2.getBase64(jsonObject.toString());

        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                removeLoading();
                AppUtils2.log("utilsrating-response-1", "" + response);
                String myResp = prefs.daes(response);
                AppUtils2.log("utilsrating-response-2", "" + myResp);
                myResp = AppUtils2.base64Decrypt(myResp);
                AppUtils2.log("utilsrating-response-3", "" + myResp);
                // The cleaned text is parsed as a single JSONObject rather than as the array that
                // getRecentMerchants reads.
                myResp = AppUtils2.removeJSONArrayChars(myResp);
                try {
                    JSONObject jobj = new JSONObject(myResp);
                    String Status = "";
                    // A reply may wrap its fields in a MakePayment object; if so, that inner
                    // object supplies Status and Message.
                    if (jobj.has("MakePayment")) {
                        jobj = jobj.getJSONObject("MakePayment");
                        Status = jobj.getString("Status");
                    } else {
                        Status = jobj.getString("Status");
                    }
                    // "000" and "091" both toast the Message (empty if absent) and close the
                    // screen. "FAIL" keeps the screen open with a warning and logs a
                    // PAYBILL-PAYMENT-FAIL event with the payment's amount and account. "092" and
                    // any other status do nothing.
                    if (Status.equals("000")) {
                        String Message = "";
                        if (jobj.has("Message")) {
                            Message = jobj.getString("Message");
                        }
                        AppUtils2.showToast(getApplicationContext(), Message);
                        finish();
                    } else if (Status.equals("091")) {
                        String Message = "";
                        if (jobj.has("Message")) {
                            Message = jobj.getString("Message");
                        }
                        AppUtils2.showToast(getApplicationContext(), Message);
                        finish();
                    } else if (Status.equals("FAIL")) {
                        String Message = jobj.getString("Message");
                        warningMessage(Message);
                        Bundle params = new Bundle();
                        params.putString("MESSAGE", Message);
                        params.putString("AMOUNT", amount);
                        params.putString("ACCOUNTID", account_number);
                        params.putString("MERCHANTID", MerchantID);
                        AppUtils2.sendFirebaseEvent(this_context, "PAYBILL-PAYMENT-FAIL", params);
                    } else if (Status.equals("092")) {
                    }
                } catch (JSONException e) {
                    AppUtils2.log("makadidetails-exception", "" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                removeLoading();
                AppUtils2.log("utilsrating-volleyerror", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("DATA", prefs.eaes("FORMID|UTILITYPAYMENTS|" + AppUtils2.getCommonTags(prefs, PaybillPayAmount.this)));
                params.put("JSONData", prefs.eaes(obj_call));
                return params;
            }
        };
        // 7-second timeout with default retries, so a slow rating post may be sent more than once.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                7000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(postRequest);
    }

    /**
     * Reads account_number, amount, payment_mode and the dynamic fields at call time, so they must
     * still hold the confirmed values when the PIN or resume observer fires.
     */
    public void makePayment() {
        showLoading();
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "PAYUTILITIES_V1");
            // mnd comes from PaymentsHelper and goes into the body as PIN; only the logged copy
            // has it removed.
            jsonObject.put("PIN", mnd);
            JSONObject jobj_utility_payment = new JSONObject();
            jobj_utility_payment.put("UtilityID", MerchantID);
            jobj_utility_payment.put("CommandID", "PAYMENT");
            jobj_utility_payment.put("AccountID", account_number);
            jobj_utility_payment.put("Amount", amount);
            jobj_utility_payment.put("WalletID", payment_mode);
            // CustomFields starts with AccountID, then label texts, then input values. A later put
            // with the same key replaces an earlier one, so an input whose FieldID is "AccountID"
            // replaces the account number there.
            JSONObject jobj_customfields = new JSONObject();
            jobj_customfields.put("AccountID", account_number);
            for (int i = 0; i < arr_txtExtraFields.size(); i++) {
                TextView textView = arr_txtExtraFields.get(i);
                String unique_key = textView.getTag(R.string.tag_one).toString();
                String editTextValue = textView.getText().toString();
                jobj_customfields.put(unique_key, editTextValue);
            }
            for (int i = 0; i < arr_edtExtraFields.size(); i++) {
                EditText editText = arr_edtExtraFields.get(i);
                String unique_key = editText.getTag(R.string.tag_one).toString();
                String editTextValue = editText.getText().toString();
                jobj_customfields.put(unique_key, editTextValue);
                // Input values are also copied to the top level of UtilityPayments under their
                // FieldID, alongside UtilityID and Amount.
                jobj_utility_payment.put(unique_key, editTextValue);
            }
            jobj_utility_payment.put("CustomFields", jobj_customfields);
            jsonObject.put("UtilityPayments", jobj_utility_payment);
            // Passes payment_unique_id from PaymentsHelper, unlike the other requests here, which
            // use plain addCommonTags.
            AppUtils2.addCommonTagsWithUniqueID(jsonObject, prefs, payment_unique_id);
        } catch (JSONException e) {
            AppUtils2.log("payutilities-JSONException", "" + withoutPin(jsonObject));
        }
        // Logs go through withoutPin so that the PIN stays out of the log, while obj_call below
        // still encodes the full body.
        AppUtils2.log("payutilities", "" + withoutPin(jsonObject));
        final String obj_call = AppUtils2.getBase64(jsonObject.toString());

        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                removeLoading();
                AppUtils2.log("payutilities-resp-1", "" + response);
                String myResp = prefs.daes(response);
                AppUtils2.log("payutilities-resp-2", "" + myResp);
                myResp = AppUtils2.base64Decrypt(myResp);
                AppUtils2.log("payutilities-resp-3", "" + myResp);
                myResp = AppUtils2.removeJSONArrayChars(myResp);
                try {
                    JSONObject jobj = new JSONObject(myResp);
                    String Status = "";
                    if (jobj.has("MakePayment")) {
                        jobj = jobj.getJSONObject("MakePayment");
                        Status = jobj.getString("Status");
                    } else {
                        Status = jobj.getString("Status");
                    }
                    // Success here is the literal "SUCCESS", not the "000" that the other replies
                    // use.
                    if (Status.equals("SUCCESS")) {
                        String Message = "";
                        if (jobj.has("Message")) {
                            Message = jobj.getString("Message");
                        }
                        String CSReference = "";
                        if (jobj.has("CSReference")) {
                            CSReference = jobj.getString("CSReference");
                        }
                        String BankReference = "";
                        if (jobj.has("BankReference")) {
                            BankReference = jobj.getString("BankReference");
                        }
                        // Cleared before reading, so a stale reference from an earlier payment is
                        // not reused for the rating.
                        trx_ref = "";
                        if (jobj.has("PaymentReference")) {
                            trx_ref = jobj.getString("PaymentReference");
                        }
                        Bundle params = new Bundle();
                        params.putString("MESSAGE", Message);
                        params.putString("AMOUNT", amount);
                        params.putString("ACCOUNTID", account_number);
                        params.putString("MERCHANTID", MerchantID);
                        AppUtils2.sendFirebaseEvent(this_context, "PAYBILL-PAYMENT-SUCCESS", params);
                        // successDialog(true, false, ...) opens the rating dialog once the user
                        // confirms, and leaves the activity open.
                        successDialog(true, false, Message);
                    } else if (Status.equals("091")) {
                        // A missing Message throws here and ends in the catch, so no warning
                        // appears. Otherwise the Message is shown and a CODEUSED event is logged.
                        String Message = jobj.getString("Message");
                        warningMessage(Message);
                        Bundle params = new Bundle();
                        params.putString("MESSAGE", Message);
                        params.putString("AMOUNT", amount);
                        params.putString("ACCOUNTID", account_number);
                        params.putString("MERCHANTID", MerchantID);
                        AppUtils2.sendFirebaseEvent(this_context, "CODEUSED", params);
                    } else if (Status.equals("FAIL")) {
                        String Message = jobj.getString("Message");
                        warningMessage(Message);
                        Bundle params = new Bundle();
                        params.putString("MESSAGE", Message);
                        params.putString("AMOUNT", amount);
                        params.putString("ACCOUNTID", account_number);
                        params.putString("MERCHANTID", MerchantID);
                        AppUtils2.sendFirebaseEvent(this_context, "PAYBILL-PAYMENT-FAIL", params);
                    } else if (Status.equals("092")) {
                    }
                } catch (JSONException e) {
                    AppUtils2.log("payutilities-exception", "" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                removeLoading();
                AppUtils2.log("payutilities-volleyerror", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("DATA", prefs.eaes("FORMID|UTILITYPAYMENTS|" + AppUtils2.getCommonTags(prefs, PaybillPayAmount.this)));
                params.put("JSONData", prefs.eaes(obj_call));
                return params;
            }
        };
        // Zero retries, so Volley does not post a timed-out payment again. The error listener only
        // closes the progress dialog and logs.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(postRequest);
    }

    // Copy of the request without the PIN, for logging
    private static String withoutPin(JSONObject request) {
        // The round trip through toString builds a separate object, so removing PIN here leaves
        // the request that is still to be sent untouched. Any JSON failure yields an empty string.
        try {
            JSONObject copy = new JSONObject(request.toString());
            copy.remove("PIN");
            return copy.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Copies values from a JSON object into the dynamic inputs whose FieldID matches a key; inputs
     * without a matching key keep their text. Example: {"MeterNo":"123"} fills only the input
     * tagged MeterNo. Labels are not touched.
     */
    public void setAccountDetails(JSONObject jobj_data) {
        try {
            if (jobj_data != null) {
                for (int i = 0; i < arr_edtExtraFields.size(); i++) {
                    EditText editText = arr_edtExtraFields.get(i);
                    String unique_key = editText.getTag(R.string.tag_one).toString();
                    AppUtils2.log("fill_customfields", ":id:" + unique_key + ":has:" + jobj_data.has(unique_key));
                    if (jobj_data.has(unique_key)) {
                        editText.setText(jobj_data.getString(unique_key));
                        AppUtils2.log("fill_customfields", ":settext:" + jobj_data.getString(unique_key));
                    }
                }
            } else {
                AppUtils2.log("fill_customfields", ":data==null:");
            }
        } catch (Exception e) {
            AppUtils2.logError("fill_customfields", ":Exception:" + e.getMessage());
        }
    }

    /**
     * Asks the server to validate the account, and on "000" switches the screen from query mode to
     * pay mode.
     */
    public void getAccountDetails() {
        showLoading();
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "VALIDATEUTILITY_V1");
            JSONObject jobj_utility_payment = new JSONObject();
            jobj_utility_payment.put("UtilityID", MerchantID);
            jobj_utility_payment.put("CommandID", "VALIDATE");
            jobj_utility_payment.put("AccountID", account_number);
            // Amount is always "0" for this lookup; the real amount can be entered only after it
            // succeeds.
            jobj_utility_payment.put("Amount", "0");
            JSONObject jobj_customfields = new JSONObject();
            jobj_customfields.put("AccountID", account_number);
            // Custom fields are assembled exactly as in makePayment, so the server receives the
            // same keys at validation and at payment.
            for (int i = 0; i < arr_txtExtraFields.size(); i++) {
                TextView textView = arr_txtExtraFields.get(i);
                String unique_key = textView.getTag(R.string.tag_one).toString();
                String editTextValue = textView.getText().toString();
                jobj_customfields.put(unique_key, editTextValue);
            }
            for (int i = 0; i < arr_edtExtraFields.size(); i++) {
                EditText editText = arr_edtExtraFields.get(i);
                String unique_key = editText.getTag(R.string.tag_one).toString();
                String editTextValue = editText.getText().toString();
                jobj_customfields.put(unique_key, editTextValue);
                jobj_utility_payment.put(unique_key, editTextValue);
            }
            jobj_utility_payment.put("CustomFields", jobj_customfields);
            jsonObject.put("UtilityPayments", jobj_utility_payment);
            AppUtils2.addCommonTags(jsonObject, prefs);
        } catch (JSONException e) {
            AppUtils2.log("getAccountDetails-exception", "" + jsonObject.toString());
        }
        AppUtils2.log("getAccountDetails", "" + jsonObject.toString());
        final String obj_call = AppUtils2.getBase64(jsonObject.toString());

        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                removeLoading();
                AppUtils2.log("getAccountDetails-resp-1", "" + response);
                String myResp = prefs.daes(response);
                AppUtils2.log("getAccountDetails-resp-2", "" + myResp);
                myResp = AppUtils2.base64Decrypt(myResp);
                AppUtils2.log("getAccountDetails-resp-3", "" + myResp);
                myResp = AppUtils2.removeJSONArrayChars(myResp);
                try {
                    JSONObject jobj = new JSONObject(myResp);
                    // Status is required; a reply without it throws, and the failure is only
                    // logged.
                    String Status = jobj.getString("Status");
                    String Message = "";
                    if (Status.equals("000")) {
                        // Past payments are hidden once an account validates, and the account name
                        // row appears only for a non-empty AccountName.
                        llRecentTransactions.setVisibility(View.GONE);
                        String AccountID = "";
                        if (jobj.has("AccountID")) {
                            AccountID = jobj.getString("AccountID");
                        }
                        String AccountName = "";
                        if (jobj.has("AccountName")) {
                            AccountName = jobj.getString("AccountName");
                        }
                        AppUtils2.log("getAccountDetails-AccountID", "" + AccountID);
                        AppUtils2.log("getAccountDetails-AccountName", "" + AccountName);
                        if (!AppUtils2.nullCheck(AccountName, "").isEmpty()) {
                            llAccountName.setVisibility(View.VISIBLE);
                            txtAccountName.setText(AccountName);
                        }
                        txtQuery.setVisibility(View.GONE);
                        txtSubmit.setVisibility(View.VISIBLE);
                        llAmount.setVisibility(View.VISIBLE);
                        llPayment.setVisibility(View.VISIBLE);
                        // AmountDue is shown as received. The title mentions DueDate only when
                        // that key is present and non-empty; otherwise the layout's title stays.
                        if (jobj.has("AmountDue")) {
                            llOutstandingBalance.setVisibility(View.VISIBLE);
                            txtOutstandingBalanceValue.setText(jobj.getString("AmountDue"));
                            if (jobj.has("DueDate")) {
                                String DueDate = jobj.getString("DueDate");
                                if (!DueDate.isEmpty()) {
                                    txtOutstandingBalanceTitle.setText("Outstanding Balance as of " + DueDate);
                                }
                            }
                        }
                    } else if (Status.equals("091")) {
                        Message = jobj.getString("Message");
                        warningMessage(Message);
                    } else if (Status.equals("FAIL")) {
                        Message = jobj.getString("Message");
                        warningMessage(Message);
                    } else if (Status.equals("092")) {
                    }
                } catch (JSONException e) {
                    AppUtils2.log("getAccountDetails-exception", "" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                removeLoading();
                AppUtils2.log("getAccountDetails-volleyerror", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("DATA", prefs.eaes("FORMID|UTILITYPAYMENTS|" + AppUtils2.getCommonTags(prefs, PaybillPayAmount.this)));
                params.put("JSONData", prefs.eaes(obj_call));
                return params;
            }
        };
        // 60-second timeout and no retries, so a slow validation is not sent twice.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(postRequest);
    }

    /**
     * Keeps at most one warning on screen: any warning still showing is closed before the new one
     * opens.
     */
    public final void warningMessage(String message) {
        if (sweetWarningDialog != null && sweetWarningDialog.isShowing()) {
            sweetWarningDialog.dismissWithAnimation();
            sweetWarningDialog.cancel();
        }
        // A null or empty message becomes the generic connection text.
        if (message == null) message = "We encountered an error while connecting. Please try again";
        if (message.isEmpty()) message = "We encountered an error while connecting. Please try again";
        String content = message;
        sweetWarningDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetWarningDialog.setTitleText("Warning");
        sweetWarningDialog.setContentText(content);
        sweetWarningDialog.setConfirmText("Okay");
        sweetWarningDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sweetWarningDialog.dismissWithAnimation();
                sweetWarningDialog.cancel();
            }
        });
        sweetWarningDialog.show();
    }

    public final void successDialog(final boolean rate_service, final boolean finishAct, String message) {
        if (sweetSuccessDialog != null && sweetSuccessDialog.isShowing()) {
            sweetSuccessDialog.dismissWithAnimation();
        }
        if (message == null) message = "";
        if (message == "") message = "";
        String content = message;
        sweetSuccessDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetSuccessDialog.setTitleText(Name);
        sweetSuccessDialog.setContentText(content);
        sweetSuccessDialog.setConfirmText("Okay");
        sweetSuccessDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sweetSuccessDialog.dismissWithAnimation();
                sDialog.cancel();
                // On confirm, rate_service opens the rating dialog; otherwise finishAct finishes
                // the activity. With both false, the screen simply stays.
                if (rate_service) {
                    rate();
                } else {
                    if (finishAct) {
                        finish();
                    }
                }
            }
        });
        sweetSuccessDialog.show();
    }

    /**
     * Maps value through two parallel arrays: it upper-cases value, finds the first element of
     * from equal to it, and returns the element of to at the same index, or "" when nothing
     * matches. Example: from {"A","B"}, to {"x","y"} and value "b" return "y". Entries of from
     * must be upper-case to match.
     */
    public static String FindInArray(String[] from, String[] to, String value) {
        String result = "";
        String value_upper = value;
        if (value_upper == "") return result;

        value_upper = value_upper.toUpperCase();
        for (int i = 0; i < from.length; i++) {
            try {
                // An exception at one index, such as a null entry in from or a to array shorter
                // than from, is ignored and the search moves on to the next index.
                if (from[i].equals(value_upper)) {
                    result = to[i];
                    break;
                }
            } catch (Exception e) {
            }
        }
        return result;
    }
}
