/*
 * Runs a mobile-money top-up for the amount and currency passed in the Intent, then waits until
 * the rider's balance covers that amount. onCreate reads the extras and immediately sends a
 * LoadWallet request via loadCash. onResume starts getBalance, which reposts itself every 3
 * seconds until the balance reaches passed_amount, then shows a confirmation and closes the page.
 * The resend link calls getWallets, which looks up the source and destination wallet IDs and, when
 * both are found, sends loadCash again. isActivityShowing, shared by onResume, onPause and
 * getBalance, stops the polling while the page is hidden.
 */
package com.norvebex.littlecabrider;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.RequestQueueManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentConfirmationPage extends AppCompatActivity{

    TextView txtResendSTK,txtAmount,txtBack,txtTitle;
    ImageView imgConfirmed;
    AppPreferences preferenceHelper;
    String ToWalletID = "";
    String ToWalletName = "";
    String pickupLL = "";
    String category = "";
    String currency = "";
    /**
     * Source wallet ID that loadCash sends: it comes from the "MPesaWalletID" extra and is
     * overwritten by getWallets when a matching wallet is found.
     */
    String MPesaWalletID = "";
    /**
     * Set only by getWallets, together with MPesaWalletID; getWallets uses it to decide whether
     * loadCash can run again.
     */
    String MpesaWalletID = "";
    /**
     * Last balance parsed by getBalance; it is compared against passed_amount to decide whether to
     * keep polling.
     */
    double check_status_balance = 0.00;
    double passed_amount = 0.00;
    /**
     * True between onResume and onPause; getBalance returns at once while it is false, which ends
     * the 3-second polling chain.
     */
    boolean isActivityShowing = false;

    /**
     * The order matters: getData must fill currency and passed_amount before setData shows them,
     * and getViews must bind the views before setListeners and setData use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_page);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//prevent keyboard pop-up
        isActivityShowing = true;
        getData();
        getViews();
        setListeners();
        setData();
        loadCash();
    }

    private void setData() {
        // Shows the currency extra, a space, then passed_amount as formatted by AppUtils2.
        txtAmount.setText(currency+" "+ AppUtils2.formatBeautifulNumberDouble(passed_amount));
    }
    /**
     * Asks the server for the rider's wallets with FormID GETLOADWALLET. A reply with Status "000"
     * sets the source and destination wallet IDs, and then loadCash runs again. The wallet check
     * also runs for a "091" reply, after its message has been shown. So without an earlier match,
     * the page shows a toast and closes.
     */
    private final void getWallets() {

        JSONObject default_method = new JSONObject();

        try {

            default_method.put("FormID","GETLOADWALLET");

            AppUtils2.addCommonTags(default_method,preferenceHelper);

        } catch (JSONException e) {

            // A JSONException is only logged; the request is still sent with whatever fields were
            // added before the failure.
            AppUtils2.log("getloadwallet-exception",""+default_method.toString());

        }

        AppUtils2.log("getloadwallet",""+default_method.toString());

        // The request JSON is Base64-encoded here, then encrypted with AppPreferences.eaes in
        // getParams and sent as the JSONData form field.
        String obj_call = AppUtils2.getBase64(default_method.toString());

        StringRequest payout_method_stringrequest = new StringRequest(Request.Method.POST, "https://api.rideapp.example/RiderService/RiderService.aspx",

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        AppUtils2.log("getloadwallet-resp1",""+response);

                        // The reply is undone in the reverse order of the request:
                        // AppPreferences.daes first, then AppUtils2.base64Decrypt, then
                        // removeJSONArrayChars, and only then parsed as JSON.
                        String resp2 = AppPreferences.daes(response);

                        AppUtils2.log("getloadwallet-resp2",""+resp2);

                        String resp3 = AppUtils2.base64Decrypt(resp2);

                        AppUtils2.log("getloadwallet-resp3",""+resp3);

                        String resp4 = AppUtils2.removeJSONArrayChars(resp3);

                        try {
                            JSONObject jsonObject = new JSONObject(resp4);

                            if(jsonObject.has("Status")){

                                String status = jsonObject.getString("Status");

                                if(status.equals("000")){

                                    if(jsonObject.has("Wallets")){

                                        JSONArray wallets = jsonObject.getJSONArray("Wallets");

                                        AppUtils2.log("getloadwallet-Wallets",""+wallets);

                                        for (int i = 0; i < wallets.length(); i++){

                                            JSONObject wallet = wallets.getJSONObject(i);

                                            String WalletUniqueID = AppUtils2.getJSONString(wallet,"WalletUniqueID");
                                            String WalletName = AppUtils2.getJSONString(wallet,"WalletName");

                                            // The name is matched case-insensitively, for example
                                            // "MPESA Wallet". When several wallets match, the last
                                            // one in the array wins.
                                            if(WalletName.toLowerCase().contains("mpesa")){

                                                AppUtils2.log("getloadwallet-WalletUniqueID",""+WalletUniqueID);

                                                MpesaWalletID = WalletUniqueID;

                                                MPesaWalletID = WalletUniqueID;

                                            }

                                        }

                                    }

                                    if(jsonObject.has("ToWallets")){

                                        JSONArray towallets = jsonObject.getJSONArray("ToWallets");

                                        AppUtils2.log("getloadwallet-ToWallets",""+towallets);

                                        for (int i = 0; i < towallets.length(); i++){

                                            JSONObject toWallet = towallets.getJSONObject(i);

                                            // These locals shadow the fields of the same name, so
                                            // the fields are written through
                                            // PaymentConfirmationPage.this below. The last
                                            // ToWalletID containing "common" in any case wins.
                                            String ToWalletID = AppUtils2.getJSONString(toWallet,"ToWalletID");
                                            String ToWalletName = AppUtils2.getJSONString(toWallet,"ToWalletName");

                                            if(ToWalletID.toLowerCase().contains("common")) {

                                                AppUtils2.log("getloadwallet-ToWalletID",""+ToWalletID);

                                                AppUtils2.log("getloadwallet-WalletName",""+ToWalletName);

                                                PaymentConfirmationPage.this.ToWalletID = ToWalletID;

                                                PaymentConfirmationPage.this.ToWalletName = ToWalletName;

                                            }

                                        }

                                    }

                                } else if(status.equals("091")){
                                    String Message = jsonObject.getString("Message");
                                    AppUtils2.showToast(getApplicationContext(),Message);
                                }

                                // This check runs for any reply that has a Status, not only "000".
                                // It needs both the source and destination IDs before it sends
                                // LoadWallet again; otherwise the page closes.
                                if (!AppUtils2.nullCheck(MpesaWalletID,"").isEmpty() && !AppUtils2.nullCheck(ToWalletID,"").isEmpty()){

                                    loadCash();

                                }else{

                                    AppUtils2.showToast(getApplicationContext(),"");

                                    finish();

                                }

                            }

                        } catch (Exception e) {

                            AppUtils2.log("getloadwallet-exception",""+e.getMessage());

                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                AppUtils2.log("getloadwallet-volleyerror",""+error.getMessage());

            }

        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                params.put("DATA", AppPreferences.eaes("FORMID|JSONDATA|"+ AppUtils2.getCommonTags(preferenceHelper, PaymentConfirmationPage.this)));

                AppUtils2.log("getloadwallet-obj_call",""+obj_call);

                params.put("JSONData", AppPreferences.eaes( obj_call));

                return params;

            }

        };
        // callServer sets its own policy before queuing, so this 7000 ms timeout is replaced by
        // 6000 ms.
        payout_method_stringrequest.setRetryPolicy(new DefaultRetryPolicy(7000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        callServer(payout_method_stringrequest);
    }
    /**
     * Missing string extras leave these fields null, and a missing "passed_amount" gives 0.0. With
     * 0.0, the first balance check of zero or more counts as confirmed.
     */
    private void getData() {

        preferenceHelper = new AppPreferences(getApplicationContext());

        Intent intent = getIntent();
        pickupLL = intent.getStringExtra("pickupLL");
        category = intent.getStringExtra("category");
        currency = intent.getStringExtra("currency");
        MPesaWalletID = intent.getStringExtra("MPesaWalletID");
        passed_amount = intent.getDoubleExtra("passed_amount",0.0);

    }

    /**
     * Sends a LoadWallet request from the current wallet ID to the looked-up destination, or to
     * "COMMON" / "Rider Wallet" when none was found. A failure reply shows its message; success
     * only shows up through balance polling.
     */
    private final void loadCash() {

        JSONObject recharge_request = new JSONObject();

        JSONObject load_object = new JSONObject();

        try {

            recharge_request.put("FormID","LoadWallet");

            // Uses MPesaWalletID, which comes from the Intent on the first call from onCreate and
            // from getWallets on a resend.
            load_object.put("WalletUniqueID",MPesaWalletID);

            // Sent as a JSON number taken from passed_amount, the same value getBalance waits for.
            load_object.put("Amount",passed_amount);

            load_object.put("ToWalletID",AppUtils2.nullCheck(ToWalletID,"").isEmpty() ? "COMMON" : ToWalletID);

            load_object.put("ToWalletName",AppUtils2.nullCheck(ToWalletName,"").isEmpty() ? "Rider Wallet" : ToWalletName);

            recharge_request.put("LoadWallet",load_object);

            AppUtils2.addCommonTags(recharge_request,preferenceHelper);

        } catch (JSONException e) {

            AppUtils2.log("loadwallet-exception",""+recharge_request.toString());

        }

        AppUtils2.log("loadwallet",""+recharge_request.toString());

        String obj_call = AppUtils2.getBase64(recharge_request.toString());

        StringRequest load_wallet = new StringRequest(Request.Method.POST, "https://api.rideapp.example/RiderService/RiderService.aspx",

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        AppUtils2.log("loadwallet-response-1",""+response);

                        String resp2 = AppPreferences.daes(response);

                        AppUtils2.log("loadwallet-response-2",""+resp2);

                        String resp3 = AppUtils2.base64Decrypt(resp2);

                        AppUtils2.log("loadwallet-response-3",""+resp3);

                        String resp4 = AppUtils2.removeJSONArrayChars(resp3);

                        try {

                            JSONObject jsonObject = new JSONObject(resp4);

                            if (jsonObject.has("Status")){

                                String status_ = jsonObject.getString("Status");

                                // A "000" reply is not shown to the user; confirmation only comes
                                // when getBalance sees the balance reach passed_amount.
                                if (status_.equals("000")){

                                    jsonObject.getString("Message");

                                } else {
                                    AppUtils2.showToast(getApplicationContext(),jsonObject.optString("Message","Sorry. We could not process your request."));
                                }

                            }

                        } catch (Exception e) {

                            AppUtils2.log("loadwallet-exception",""+e.getMessage());

                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                AppUtils2.log("loadwallet-volleyerror",""+error.getMessage());

            }

        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                params.put("DATA", AppPreferences.eaes("FORMID|JSONDATA|"+ AppUtils2.getCommonTags(preferenceHelper, PaymentConfirmationPage.this)));

                AppUtils2.log("loadwallet-obj_call",""+obj_call);

                params.put("JSONData", AppPreferences.eaes( obj_call));

                return params;

            }

        };

        load_wallet.setRetryPolicy(new DefaultRetryPolicy(7000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        callServer(load_wallet);


    }
    /**
     * Every request sent through here gets a 6000 ms timeout with Volley's default retry count and
     * a backoff multiplier of 1.0. Without a network connection, the request is dropped and a
     * toast is shown instead.
     */
    private void callServer(StringRequest mstringrequest) {

        mstringrequest.setRetryPolicy(new DefaultRetryPolicy(
                6000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                1.0f));

        if(AppUtils2.isNetworkAvailable(PaymentConfirmationPage.this)){
            // The application context is the request's tag, so the queue can find requests sent
            // from this page by that tag.
            mstringrequest.setTag(getApplicationContext());
            AppUtils2.log("ms-requestqueue",""+RequestQueueManager.getInstance(PaymentConfirmationPage.this).getRequestQueue());
            RequestQueueManager.getInstance(PaymentConfirmationPage.this).addToRequestQueue(mstringrequest);
        }else {
            AppUtils2.showToast(getApplicationContext(),"No Internet Connection");
        }

    }
    private void getViews() {
        txtResendSTK = findViewById(R.id.txtResendSTK);
        txtTitle = findViewById(R.id.txtTitle);
        txtBack = findViewById(R.id.txtBack);
        txtAmount = findViewById(R.id.txtAmount);
        imgConfirmed = findViewById(R.id.imgConfirmed);
    }
    /**
     * The back link only closes the page. The resend link works once: its first click calls
     * getWallets and swaps in a listener that from then on only shows a toast.
     */
    private void setListeners() {

        txtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        txtResendSTK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getWallets();

                txtResendSTK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        AppUtils2.showToast(getApplicationContext(),"Please try following the manual instructions above");


                    }
                });

            }
        });

    }

    /**
     * Method To Get Balance
     */
    private void getBalance() {

        // Each scheduled repeat checks this guard, so polling stops once onPause clears the flag.
        // onResume starts it again.
        if (!isActivityShowing) {
            return;
        }
        // Unlike the JSON requests, the balance query is a flat "TAG|VALUE|" string that is
        // encrypted whole with AppPreferences.eaes and sent as the single DATA field.
        final StringBuilder Stringbuilder_request = new StringBuilder();
        Stringbuilder_request.append("FORMID|GETBALANCE|");
        Stringbuilder_request.append("UNIQUEID|" + UUID.randomUUID().toString() + "|");
        Stringbuilder_request.append("MOBILENUMBER|" + preferenceHelper.getVerifiedPhoneNumber() + "|");
        Stringbuilder_request.append("IMEI|" + preferenceHelper.getDeviceImei() + "|");
        Stringbuilder_request.append("CODEBASE|ANDROID|");
        Stringbuilder_request.append("COUNTRY|" + preferenceHelper.getCurrentCountry() + "|");
        Stringbuilder_request.append("CITY|" + preferenceHelper.getCurrentCity() + "|");
        Stringbuilder_request.append("COUNTRYCODE|" + preferenceHelper.getCountryCode() + "|");


        StringRequest mstringrequest = new StringRequest(Request.Method.POST, "https://api.rideapp.example/RiderService/RiderService.aspx",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        String response_ = AppPreferences.daes(response);

                        String tagarray[];
                        tagarray = response_.split("|");

                        String returnString[] = new String[tagarray.length / 2];
                        String returnTags[] = new String[tagarray.length / 2];
                        // walk the "TAG|VALUE|" pairs of the response
                        String remaining = response_;
                        try {
                            int count = 0;
                            // Each pass takes a tag up to the next '|' and then a value up to the
                            // following '|' or the end. For example, "STATUS|000|BALANCE|150|"
                            // gives the tags STATUS and BALANCE with the values 000 and 150. A
                            // missing separator or too many pairs throws, and the catch keeps the
                            // pairs read so far.
                            while (remaining.length() > 0) {
                                int splitPt = remaining.indexOf('|');
                                returnTags[count] = remaining.substring(0, splitPt);
                                remaining = remaining.substring(splitPt + 1);
                                splitPt = remaining.indexOf('|');
                                if (splitPt < 0) {
                                    returnString[count] = remaining;
                                    remaining = "";
                                } else {
                                    returnString[count] = remaining.substring(0, splitPt);
                                    remaining = remaining.substring(splitPt + 1);
                                }
                                count++;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        AppUtils2.log("getbalance-response", "" +response_);

                        String status = FindInArray(returnTags, returnString, "STATUS");

                        String BALANCE = FindInArray(returnTags, returnString, "BALANCE");

                        // Statuses other than "000" and "091", and non-numeric balances, end the
                        // polling chain without any message.
                        if (status.equals("000")) {

                            // An empty or absent balance counts as 0, so polling continues while
                            // passed_amount is above zero.
                            if (BALANCE==null || BALANCE.isEmpty()){
                                BALANCE = "0";
                            }

                            if (AppUtils2.stringIsNumber_OnlyPositives(BALANCE)){

                                check_status_balance = AppUtils2.getDouble(BALANCE);

                                // For example, with passed_amount 500, a balance of 300 schedules
                                // another query in 3000 ms. A balance of 500 or more counts as
                                // confirmed, because the comparison is strictly less-than.
                                if (check_status_balance < passed_amount){

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            getBalance();

                                        }
                                    },3000);

                                }else{

                                    // Shows the tick, retitles the page, plays the AppUtils2
                                    // animation and closes the page 2000 ms later.
                                    imgConfirmed.setVisibility(View.VISIBLE);

                                    txtTitle.setText("Confirmed");

                                    AppUtils2.animation_blow(PaymentConfirmationPage.this,imgConfirmed);

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            finish();

                                        }
                                    },2000);

                                }

                            }

                        } else if (status.equals("091")) {

                            Toast.makeText(PaymentConfirmationPage.this, "Sorry. We could not process your request.", Toast.LENGTH_SHORT).show();

                        }

                    }
                },
                new com.android.volley.Response.ErrorListener() {

                    // A network error ends the polling chain; it restarts only when onResume runs
                    // again.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }

                }

        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                AppUtils2.log("getbalance-call", "" + Stringbuilder_request.toString());

                params.put("DATA", AppPreferences.eaes(Stringbuilder_request.toString()));
                return params;
            }


        };
        // Queued directly, not through callServer, so it has no network check and keeps Volley's
        // default retry policy.
        RequestQueueManager.getInstance(PaymentConfirmationPage.this).addToRequestQueue(mstringrequest);
    }
    /**
     * Returns the value paired with the first tag that equals Tag in upper case, or "" when no tag
     * matches. For example, with the tags [STATUS, BALANCE], the values [000, 150] and Tag
     * "balance", it returns "150". Values[i] must line up with Tags[i].
     */
    public static String FindInArray(String[] Tags, String[] Values, String Tag) {
        String value = "";
        if (Tag == "")
            return "";

        Tag = Tag.toUpperCase();

        for (int i = 0; i < Tags.length; i++ ) {
            // A null tag entry, left by parsing that stopped early, throws here and is skipped, so
            // the search goes on.
            try {
                if (Tags[i].equals(Tag)) {
                    value = Values[i];
                    break;
                }
            } catch (Exception e) {

            }

        }
        return (value);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting the flag before getBalance lets the first query pass its guard. Each return to
        // the page starts a new polling chain.
        isActivityShowing = true;
        getBalance();
    }

    @Override
    protected void onPause() {

        // Clearing the flag stops the next scheduled getBalance call. A query already on its way
        // can still finish and show the confirmation.
        isActivityShowing = false;
        super.onPause();
    }
}
