/*
 * An Android screen that lists bill-pay merchants grouped under subcategory headings. onCreate's
 * order matters: initToolbar must bind the title view before getData sets its text, and getData
 * must create prefs and settle category_id before getPaybills reads both. getPaybills builds a
 * JSON request, Base64-encodes it and posts it through prefs.eaes; the reply is unwrapped with
 * prefs.daes and AppUtils2.base64Decrypt and parsed. The parsed parent and child lists then go to
 * refreshPaybills, which gives them to an AdapterPaybillsParent. A shimmer placeholder stays
 * visible from the request until a reply, an error or a missing network.
 */
package com.norvebex.littlecabrider;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.utils.AdapterPaybillsParent;
import com.norvebex.littlecabrider.utils.CnstsPaybillChild;
import com.norvebex.littlecabrider.utils.CnstsPaybillParent;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Paybills extends AppCompatActivity {
    /**
     * Shimmer placeholders that startAnimateLoading shows and stopAnimateLoading hides while the
     * merchant request runs.
     */
    RelativeLayout rlShimmerBanner;
    CardView llShimmerCard1, llShimmerCard2, llShimmerCard3;
    ShimmerFrameLayout shimmer_view_container;
    AppPreferences prefs;
    RecyclerView reclPaybills;
    TextView txtToolbarTitle;
    AdapterPaybillsParent parentAdapter;
    /**
     * category_id is sent to the server and picks the toolbar title; auto_open_merchant is a
     * merchant ID whose payment screen opens as soon as the list loads; getData sets both from the
     * intent.
     */
    String category_id = "",auto_open_merchant = "",
            tag  = "makadidetails";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up in the order their users need them, so the title view exists before
        // getData writes to it and prefs exists before getPaybills uses it.
        setContentView(R.layout.activity_paybills);
        getViews();
        initToolbar();
        getData();
        setListeners();
        getPaybills();
        Bundle paramsClick = new Bundle();
        paramsClick.putString("CATEGORY", category_id);
        AppUtils2.sendFirebaseEvent(this, "Paybills");
        AppUtils2.cancelNotification(this);
    }

    private void startAnimateLoading() {
        shimmer_view_container.setVisibility(View.VISIBLE);
        // The container is made visible before AppUtils2.animation_blow runs on it, and the banner
        // placeholder is shown with it.
        AppUtils2.animation_blow(this, shimmer_view_container);
        shimmer_view_container.setVisibility(View.VISIBLE);
        rlShimmerBanner.setVisibility(View.VISIBLE);
    }
    private void stopAnimateLoading() {
        // Called on success, on a Volley error and when there is no network, so the placeholder
        // never stays up after a request ends.
        shimmer_view_container.setVisibility(View.GONE);
        rlShimmerBanner.setVisibility(View.GONE);
    }
    private void getData() {
        // prefs is created here, not in onCreate, so nothing that reads prefs may run before
        // getData.
        prefs = new AppPreferences(getApplicationContext());
        Intent dataGet = getIntent();
        category_id = dataGet.getStringExtra("category_id");
        auto_open_merchant = dataGet.getStringExtra("auto_open_merchant");
        // A missing auto_open_merchant extra becomes "", so the equalsIgnoreCase check in the
        // response handler never gets null.
        if (auto_open_merchant == null) {
            auto_open_merchant = "";
        }
        // A missing or empty category_id falls back to "UTILITY"; with that value the title reads
        // "Paybills", and with any other it reads "Merchants".
        if (category_id == null) {
            category_id = "UTILITY";
        }
        if (category_id.isEmpty()) {
            category_id = "UTILITY";
        }
        txtToolbarTitle.setText(category_id.equals("UTILITY") ? "Paybills" : "Merchants");
    }

    private void initToolbar() {
        ImageView imgBack = findViewById(R.id.imgBack);
        ImageView imgMore = findViewById(R.id.imgMore);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        // Back closes this screen; the more icon opens PaybillST and is made visible for every
        // category.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent PaybillST = new Intent(Paybills.this, com.norvebex.littlecabrider.PaybillST.class);
                Paybills.this.startActivity(PaybillST);
            }
        });
        imgMore.setVisibility(View.VISIBLE);
    }
    private void getViews() {
        llShimmerCard1 = findViewById(R.id.llShimmerCard1);
        llShimmerCard2 = findViewById(R.id.llShimmerCard2);
        llShimmerCard3 = findViewById(R.id.llShimmerCard3);
        rlShimmerBanner = findViewById(R.id.rlShimmerBanner);
        shimmer_view_container = findViewById(R.id.shimmer_view_container);
        reclPaybills = findViewById(R.id.reclPaybills);
    }
    /**
     * Each call builds a new vertical layout manager and a new adapter, which takes the
     * subcategory headings, the flat merchant list, the user's currency from prefs, and this
     * activity twice.
     */
    private void refreshPaybills(List<CnstsPaybillParent> paybillsParents,
                                 List<CnstsPaybillChild> paybillsChilds) {
        AppUtils2.log("myadapters-setup", "" + 22);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(),
                RecyclerView.VERTICAL, false);
        reclPaybills.setHasFixedSize(true);
        reclPaybills.setLayoutManager(linearLayoutManager);
        parentAdapter = new AdapterPaybillsParent(Paybills.this, paybillsParents,
                paybillsChilds, prefs.getUserCurrency(), Paybills.this);
        reclPaybills.setAdapter(parentAdapter);
    }
    private void setListeners() {

    }
    private void getPaybills() {
        // The placeholder starts before the network check in callServer, which hides it again if
        // the request is not queued.
        startAnimateLoading();
        final JSONObject call = new JSONObject();
        JSONObject subCall;
        try {
            // The body is a JSON object with FormID GETMERCHANTS, the common tags from
            // AppUtils2.addCommonTags, and a GetMerchants object that carries the CategoryID.
            call.put("FormID", "GETMERCHANTS");
            AppUtils2.addCommonTags(call, prefs);
            subCall = new JSONObject();
            subCall.put("CategoryID", category_id);
            call.put("GetMerchants", subCall);
        } catch (JSONException e) {
            AppUtils2.log("getmerchants-exception", call.toString() + "");
        }
        AppUtils2.log("getmerchants", call.toString() + "");
        // Declared final so the anonymous request's getParams can read it when Volley builds the
        // POST body.
        final String obj_call = AppUtils2.getBase64(call.toString());
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://rides.example/RiderApi/RiderApi.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The placeholder is hidden before parsing, so it also goes away if the
                        // reply cannot be parsed.
                        stopAnimateLoading();
                        AppUtils2.log("getmerchants-response-1", "" + response);
                        // The body goes through prefs.daes and then AppUtils2.base64Decrypt, in that
                        // order, before it is parsed as JSON.
                        response = prefs.daes(response);
                        AppUtils2.log("getmerchants-response-2", "" + response);
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("getmerchants-response-3", "" + response);
                        try {
                            // Only the first element of the reply array is read, and its Status
                            // decides the outcome; only "000" builds the list.
                            JSONArray jarr = new JSONArray(response);
                            JSONObject jobj = jarr.getJSONObject(0);
                            String status = jobj.getString("Status");
                            if (status.equals("000")) {
                                JSONArray merchants = jobj.getJSONArray("Merchants");
                                List<CnstsPaybillChild> paybillsChilds;
                                List<CnstsPaybillParent> paybillsParents;
                                paybillsChilds = new ArrayList<>();
                                paybillsParents = new ArrayList<>();
                                ArrayList<String> categories = new ArrayList<>();
                                // The first pass collects one heading per distinct SubCategory, in
                                // order of first appearance. For SubCategory values Water, Power,
                                // Water it adds the headings Water and Power, since the second
                                // Water is already in categories.
                                for (int i = 0; i < merchants.length(); i++) {
                                    CnstsPaybillParent paybillsParent = new CnstsPaybillParent();
                                    paybillsParent.title = merchants.getJSONObject(i).getString("SubCategory");
                                    if (!categories.contains(paybillsParent.title)) {
                                        paybillsParents.add(paybillsParent);
                                    }
                                    categories.add(paybillsParent.title);
                                }
                                // The second pass makes one child per merchant, in reply order.
                                // Each getString throws if its key is missing, which drops the
                                // whole list into the catch below, so refreshPaybills is not
                                // called.
                                for (int i = 0; i < merchants.length(); i++) {
                                    CnstsPaybillChild paybillsChild = new CnstsPaybillChild();
                                    paybillsChild.Name = merchants.getJSONObject(i).getString("Name");
                                    paybillsChild.MerchantID = merchants.getJSONObject(i).getString("MerchantID");
                                    paybillsChild.Logo = merchants.getJSONObject(i).getString("Logo");
                                    paybillsChild.SubCategory = merchants.getJSONObject(i).getString("SubCategory");
                                    paybillsChild.ValidateAccount = merchants.getJSONObject(i).getString("ValidateAccount");
                                    paybillsChild.SubCategory = merchants.getJSONObject(i).getString("SubCategory");
                                    paybillsChild.MinimumAmount = merchants.getJSONObject(i).getString("MinimumAmount");
                                    paybillsChild.Balance = merchants.getJSONObject(i).getString("Balance");
                                    paybillsChild.MerchantMessage = merchants.getJSONObject(i).getString("Message");
                                    paybillsChild.MaximumAmount = merchants.getJSONObject(i).getString("MaximumAmount");
                                    paybillsChild.DynamicFields = "";
                                    // ValidationPageJSON is the only optional field; when it is
                                    // absent, DynamicFields stays an empty string.
                                    if (merchants.getJSONObject(i).has("ValidationPageJSON")) {
                                        paybillsChild.DynamicFields = merchants.getJSONObject(i).getString("ValidationPageJSON");
                                    }
                                    AppUtils2.log("dynamicFields", ":Name:" + paybillsChild.Name + ":DynamicFields:" + paybillsChild.DynamicFields);
                                    paybillsChilds.add(paybillsChild);
                                    AppUtils2.log("getmerchants ", "" + merchants.getJSONObject(i).getString("MerchantID"));
                                    // The match ignores case, and the launch happens inside the
                                    // loop, so each matching merchant starts its own
                                    // PaybillPayAmount screen before the list itself is shown.
                                    if (auto_open_merchant.equalsIgnoreCase(paybillsChild.MerchantID)) {
                                        AppUtils2.log("getmerchants", ":open:" + paybillsChild.Name + ":DynamicFields:" + paybillsChild.DynamicFields);
                                        // Passes every merchant field the payment screen reads;
                                        // Logo is sent twice, under Logo and under
                                        // MerchantIconURL.
                                        Intent PaybillPayAmount = new Intent(getApplicationContext(), PaybillPayAmount.class);
                                        PaybillPayAmount.putExtra("Name", paybillsChild.Name);
                                        PaybillPayAmount.putExtra("MerchantID", paybillsChild.MerchantID);
                                        PaybillPayAmount.putExtra("Logo", paybillsChild.Logo);
                                        PaybillPayAmount.putExtra("SubCategory", paybillsChild.SubCategory);
                                        PaybillPayAmount.putExtra("ValidateAccount", paybillsChild.ValidateAccount);
                                        PaybillPayAmount.putExtra("MinimumAmount", paybillsChild.MinimumAmount);
                                        PaybillPayAmount.putExtra("MaximumAmount", paybillsChild.MaximumAmount);
                                        PaybillPayAmount.putExtra("MerchantMessage", paybillsChild.MerchantMessage);
                                        PaybillPayAmount.putExtra("MerchantIconURL", paybillsChild.Logo);
                                        PaybillPayAmount.putExtra("DynamicFields", paybillsChild.DynamicFields);
                                        PaybillPayAmount.putExtra("Balance", paybillsChild.Balance);
                                        Paybills.this.startActivity(PaybillPayAmount);
                                    }
                                }
                                // Reached only after both passes finish without an exception, so
                                // the adapter never gets a partly built list.
                                refreshPaybills(paybillsParents, paybillsChilds);
                            } else if (status.equals("091")) {
                            } else if (status.equals("092")) {
                            }
                        } catch (JSONException jsone) {
                            AppUtils2.log("getmerchants-exception", jsone.getMessage() + "");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A Volley error only hides the placeholder and logs the message; the
                        // screen stays empty.
                        stopAnimateLoading();
                        AppUtils2.log("getmerchants-volleyerror", error.getMessage() + "");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Both form fields go through prefs.eaes: DATA carries the fixed FORMID|JSONDATA|
                // prefix plus the common tags, and JSONData carries the Base64 request body.
                params.put("DATA", prefs.eaes("FORMID|JSONDATA|" + AppUtils2.getCommonTags(prefs, Paybills.this)));
                params.put("JSONData", prefs.eaes(obj_call));
                return params;
            }
        };
        // Each attempt waits 20000 ms before timing out, with Volley's default retry count and
        // backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(stringRequest);
    }
    private void callServer(StringRequest stringRequest) {
        // Without a network, the request is never queued, the placeholder is hidden, and a toast
        // tells the user there is no internet connection.
        if (AppUtils2.isNetworkAvailable(this)) {
            // The request is tagged with the application context and queued on the shared queue
            // from RequestQueueManager.getInstance.
            stringRequest.setTag(getApplicationContext());
            AppUtils2.log("ms-requestqueue", "" + RequestQueueManager.getInstance(this).
                    getRequestQueue());
            RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
        } else {
            stopAnimateLoading();
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
        }
    }
}
