/*
 * Drives the wallet screen and the merchant panel under it through one request shape: each call
 * builds a JSON object with a FormID and the common tags, base64-encodes it into the JSONDATA form
 * field of a Volley POST, and unwraps the reply before parsing. onCreate wires the views and loads
 * nearby merchants once, while onResume reloads wallets and payments each time the screen returns.
 * Paying runs autoSearchMerchant, then the inherited PIN sheet, whose true result on
 * LivePINEntered calls payMerchant, which reloads wallets on success. The public methods take
 * calls from the adapters, which are handed this activity, for chip taps, merchant taps and
 * popups.
 */
package com.norvebex.littlecabrider.umi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.LoadCashActivity;
import com.norvebex.littlecabrider.SendToBank;
import com.norvebex.littlecabrider.databinding.ActivityUmiStarboyBinding;
import com.norvebex.littlecabrider.databinding.LayoutUmiBinding;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.umi.adapters.Step1_AdapterNearbyMerchants;
import com.norvebex.littlecabrider.umi.adapters.Step1_AdapterWallets;
import com.norvebex.littlecabrider.umi.adapters.Step1_WalletTransactions;
import com.norvebex.littlecabrider.umi.adapters.Step2_AdapterWalletCategories;
import com.norvebex.littlecabrider.utils.AppConstants;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.PaymentsHelper;
import com.norvebex.littlecabrider.utils.RequestQueueManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The wallet home (activity_umi_starboy): the rider's wallets and their balances, the recent wallet
 * loads, and the payments made between two dates. Wallet chips show a wallet's balance, payment
 * chips narrow the payments list. Load Cash opens LoadCashActivity and Withdraw Cash SendToBank;
 * both come back here, and the screen reloads on every resume so a new balance shows. Below them,
 * the merchant payment panel (layout_umi): the merchants near the rider; tapping one, or searching a
 * merchant code, looks the merchant up, and Confirm pays it after the PIN.
 */
public class Step1_Umi extends PaymentsHelper {

    ActivityUmiStarboyBinding binding;
    /**
     * Merchant panel, inflated into the wallet layout's root in onCreate; it is null before then,
     * and the network callbacks that touch it only run after onCreate has queued their requests.
     */
    LayoutUmiBinding umi;
    AppPreferences preferenceHelper;

    public String pickupName = "", pickupLL = "";

    /**
     * Each list is replaced with a new ArrayList on every reload rather than cleared, so an
     * adapter built earlier keeps pointing at the old list until the new adapter replaces it.
     */
    List<UniversalList> wallets_list = new ArrayList<>(), recent_list = new ArrayList<>(),
            more_list = new ArrayList<>(), more_categories = new ArrayList<>(), nearby_list = new ArrayList<>();
    /**
     * Both are recreated on each reload; adapterMore stays null until the first LISTMYTRX reply
     * parses, which filterMoreCategory checks before using it.
     */
    Step1_WalletTransactions adapterRecent, adapterMore;

    /**
     * Each date picker is handed one of these and its text view; the values only trigger a reload,
     * because getTransactions reads the dates from the text views, not from here.
     */
    final MutableLiveData<String> liveFromDate = new MutableLiveData<>();
    final MutableLiveData<String> liveToDate = new MutableLiveData<>();
    /**
     * Wallet name of the chip last chosen; empty means none picked, so setWallets shows the total.
     * It outlives reloads, so a chosen wallet stays selected after onResume refetches.
     */
    String selectedWallet = "";

    /**
     * Wires every view once; wallet and payment data load from onResume, which runs right after
     * this, while nearby merchants load only here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUmiStarboyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        preferenceHelper = new AppPreferences(this);
        AppUtils2.sendFirebaseEvent(this, "UmiWalletOpen");

        binding.toolbarPayments.txtToolbarTitle.setText("My Wallet");
        binding.toolbarPayments.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Payments of the last 30 days until the rider picks other dates.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar cal = Calendar.getInstance();
        binding.txtTransactionTo.setText(sdf.format(cal.getTime()));
        // Calendar.add rolls the month and year as needed, so 30 days back from early in a month
        // lands in the previous month; To keeps today because it was formatted first.
        cal.add(Calendar.DATE, -30);
        binding.txtTransactionFrom.setText(sdf.format(cal.getTime()));

        binding.txtTransactionFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 0 and the current time as the two millisecond bounds, with this LiveData
                // and the From view; whatever date ends up in that view is what getTransactions
                // sends.
                AppUtils2.showDatePicker(Step1_Umi.this, "From", 0, System.currentTimeMillis(), liveFromDate, binding.txtTransactionFrom);
            }
        });
        binding.txtTransactionTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.showDatePicker(Step1_Umi.this, "To", 0, System.currentTimeMillis(), liveToDate, binding.txtTransactionTo);
            }
        });
        // One observer serves both dates, so changing either refetches the whole range. Both
        // LiveData start with no value, so nothing fires until a date is picked; a value set while
        // the activity is stopped is delivered once it starts again.
        Observer<String> dateObserver = new Observer<String>() {
            @Override
            public void onChanged(String date) {
                getTransactions();
            }
        };
        liveFromDate.observe(this, dateObserver);
        liveToDate.observe(this, dateObserver);

        // Neither screen is started for a result; the new balance appears because onResume reloads
        // wallets when the rider comes back.
        binding.txtLoadCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Step1_Umi.this, LoadCashActivity.class));
            }
        });
        binding.txtWithdrawCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Step1_Umi.this, SendToBank.class));
            }
        });
        // Only toggles visibility; the list inside was already filled by getTransactions.
        binding.txtMoreTransactions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.llMoreTransactions.setVisibility(
                        binding.llMoreTransactions.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        binding.reclWallets.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.reclCategories.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.reclMoreCategories.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.listRecentTransactions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.listMoreTransactions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Passing true attaches the panel to the root view as a child, so it shares the screen
        // with the wallet layout instead of replacing it.
        umi = LayoutUmiBinding.inflate(getLayoutInflater(), binding.getRoot(), true);
        umi.reclNearbyMerchants.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        umi.txtValidateMerchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoSearchMerchant(umi.edtMerchantCode.getText().toString().trim());
            }
        });
        umi.txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the inherited PIN sheet; the payment itself is sent only when that sheet
                // posts true to LivePINEntered.
                showBottomSheetPIN("");
            }
        });
        // Inherited field, set to the same FormID payMerchant sends, before the Confirm button can
        // open the PIN sheet.
        payment_form_id = "ADDMERCHANTTRX";
        // Observed for this activity's lifecycle; a false result does nothing, so the form keeps
        // its values for another try.
        LivePINEntered.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean verified) {
                if (verified) {
                    payMerchant();
                }
            }
        });
        // Called here and not in onResume, so nearby merchants load once per activity instance.
        getNearbyMerchants();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A load or a payment made on another screen changes the balances: read them again.
        getWallets();
        getTransactions();
    }

    /** GETLOADWALLET: the wallets with their balances and the recent loads. */
    private void getWallets() {
        // The puts sit in one try, so a JSONException skips only the steps after the failing put
        // and the request is still sent with what was added.
        final JSONObject obj = new JSONObject();
        try {
            obj.put("FormID", "GETLOADWALLET");
            AppUtils2.addCommonTags(obj, preferenceHelper);
        } catch (JSONException e) {
            AppUtils2.log("umi-getloadwallet-exception", "" + e.getMessage());
        }
        // Encoded once and captured by getParams, which Volley calls when it builds the POST body.
        final String obj_call = AppUtils2.getBase64(obj.toString());

        // The reply is unwrapped in reverse of the request: daes, then base64Decrypt, then
        // removeJSONArrayChars, and only then parsed.
        StringRequest request = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        response = AppPreferences.daes(response);
                        response = AppUtils2.base64Decrypt(response);
                        response = AppUtils2.removeJSONArrayChars(response);
                        AppUtils2.log("umi-getloadwallet", response);
                        try {
                            JSONObject responseObject = new JSONObject(response);
                            // Only Status 000 counts as success; any other value shows the
                            // server's Message as a toast.
                            if (responseObject.optString("Status").equals("000")) {
                                // optString returns the array's text whether Wallets comes as an
                                // array or as a string, and the default "[]" turns a missing key
                                // into an empty list.
                                setWallets(new JSONArray(responseObject.optString("Wallets", "[]")));
                                // optJSONArray gives null when Trx is absent, which setRecent
                                // treats as no loads.
                                setRecent(responseObject.optJSONArray("Trx"));
                            } else {
                                AppUtils2.showToast(getApplicationContext(), responseObject.optString("Message"));
                            }
                        } catch (Exception e) {
                            AppUtils2.log("umi-getloadwallet-exception", "" + e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.showToast(getApplicationContext(), AppUtils2.volleyErrors(error));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(Step1_Umi.this, "JSONDATA", obj_call);
            }
        };
        // 15-second timeout and 0 retries: a timed-out request is not resent, and the error toast
        // shows instead.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueManager.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Rebuilds the wallet list and both wallet chip rows, marks the wallet whose name equals
     * selectedWallet, then sets the balance header from it or from the total.
     */
    private void setWallets(JSONArray wallets) throws JSONException {
        wallets_list = new ArrayList<>();
        double total = 0;
        for (int i = 0; i < wallets.length(); i++) {
            JSONObject w = wallets.getJSONObject(i);
            // Payment sources that hold no balance (M-Pesa, cards, coupons) are not wallets to show.
            if (!w.has("WalletBalance")) {
                continue;
            }
            UniversalList wallet = new UniversalList();
            wallet.unique_id = w.optString("WalletUniqueID");
            wallet.title = w.optString("WalletName");
            wallet.type = w.optString("WalletName");
            // getDouble turns the balance text into a number; the same value feeds the chip text,
            // the total and any later filterCategory call.
            wallet.price = AppUtils2.getDouble(w.optString("WalletBalance"));
            wallet.desc = preferenceHelper.getUserCurrency() + " " + AppUtils2.formatBeautifulNumberDouble(wallet.price);
            // Selection is matched by name, so a chosen wallet stays selected across reloads only
            // while the server returns that same name.
            wallet.is_selected = wallet.type.equals(selectedWallet);
            // Example: balances 150.50 and 49.50 give a total of 200.0, shown under Available
            // Balance when no wallet is selected.
            total += wallet.price;
            wallets_list.add(wallet);
        }

        // Both rows share wallets_list; the chips adapter gets false here, while setMore passes
        // true for the payments chip row.
        binding.reclWallets.setAdapter(new Step1_AdapterWallets(this, wallets_list, preferenceHelper.getUserCurrency(), this));
        binding.reclCategories.setAdapter(new Step2_AdapterWalletCategories(this, wallets_list, this, false));
        // The whole wallet block hides when no entry in the reply had a WalletBalance.
        binding.llWallet.setVisibility(wallets_list.isEmpty() ? View.GONE : View.VISIBLE);

        // The balance shown is the chosen wallet's, else the sum of all wallets.
        for (UniversalList wallet : wallets_list) {
            // Stops at the first selected wallet, which skips the total below; filterCategory then
            // sets selectedWallet to the same name it already had.
            if (wallet.is_selected) {
                filterCategory(wallet.type, wallet.price);
                return;
            }
        }
        binding.labelAvailabelBal.setText("Available Balance");
        binding.txtBalance.setText(preferenceHelper.getUserCurrency() + " " + AppUtils2.formatBeautifulNumberDouble(total));
    }

    /**
     * Rebuilds the recent loads; a null array yields an empty list, which hides the section title.
     */
    private void setRecent(JSONArray trx) throws JSONException {
        recent_list = new ArrayList<>();
        // The null check sits in the loop condition, so a null Trx ends the loop before length()
        // is read.
        for (int i = 0; trx != null && i < trx.length(); i++) {
            JSONObject t = trx.getJSONObject(i);
            UniversalList load = new UniversalList();
            load.time = t.optString("LoadDate");
            load.title = t.optString("PaymentSource");
            load.type = t.optString("PaymentSource");
            load.unique_id = t.optString("Reference");
            // Loads put their amount in price; payments in setMore use price_other instead and
            // leave price at 0.
            load.price = AppUtils2.getDouble(t.optString("AmountLoaded"));
            recent_list.add(load);
        }
        adapterRecent = new Step1_WalletTransactions(this, recent_list, preferenceHelper.getUserCurrency(), this);
        binding.listRecentTransactions.setAdapter(adapterRecent);
        binding.txtTransactionsTitle.setVisibility(recent_list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** LISTMYTRX: the payments made from the wallet between the two dates shown. */
    private void getTransactions() {
        // The dates are read from the text views at call time, so the 30-day defaults from
        // onCreate are sent until the rider picks others.
        final JSONObject obj = new JSONObject();
        try {
            obj.put("FormID", "LISTMYTRX");
            AppUtils2.addCommonTags(obj, preferenceHelper);
            JSONObject list = new JSONObject();
            list.put("FromDate", binding.txtTransactionFrom.getText().toString());
            list.put("ToDate", binding.txtTransactionTo.getText().toString());
            obj.put("ListMyTrx", list);
        } catch (JSONException e) {
            AppUtils2.log("umi-listmytrx-exception", "" + e.getMessage());
        }
        final String obj_call = AppUtils2.getBase64(obj.toString());

        StringRequest request = new StringRequest(Request.Method.POST, "https://api.rider.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // This reply is parsed straight as a top-level JSON array, with no
                        // removeJSONArrayChars step and no Status check.
                        response = AppUtils2.base64Decrypt(AppPreferences.daes(response));
                        AppUtils2.log("umi-listmytrx", response);
                        try {
                            setMore(new JSONArray(response));
                        } catch (Exception e) {
                            AppUtils2.log("umi-listmytrx-exception", "" + e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures only log here, with no toast, so the list simply stays as it was.
                AppUtils2.log("umi-listmytrx-error", AppUtils2.volleyErrors(error));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(Step1_Umi.this, "JSONDATA", obj_call);
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueManager.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Rebuilds the payments list and its chips: an All chip, selected first, then one chip per
     * distinct merchant name in reply order.
     */
    private void setMore(JSONArray trx) throws JSONException {
        more_list = new ArrayList<>();
        more_categories = new ArrayList<>();
        List<String> names = new ArrayList<>();
        UniversalList all = new UniversalList();
        all.type = "All";
        all.is_selected = true;
        more_categories.add(all);
        for (int i = 0; i < trx.length(); i++) {
            JSONObject t = trx.getJSONObject(i);
            UniversalList payment = new UniversalList();
            payment.time = t.optString("Date");
            payment.title = t.optString("Name");
            payment.type = t.optString("Name");
            payment.price = 0;
            payment.price_other = AppUtils2.getDouble(t.optString("Amount"));
            try {
                // Response is parsed in two steps to reach MakePayment's Reference; a missing or
                // malformed level at any step falls back to an empty reference.
                JSONObject made = new JSONObject(new JSONObject(t.optString("Response")).optString("MakePayment"));
                payment.unique_id = made.optString("Reference");
            } catch (Exception e) {
                payment.unique_id = "";
            }
            more_list.add(payment);
            // names remembers types already seen, so payments to A, B, A give the chips All, A, B.
            if (!names.contains(payment.type)) {
                names.add(payment.type);
                UniversalList category = new UniversalList();
                category.type = payment.type;
                more_categories.add(category);
            }
        }
        // A new adapter starts unfiltered, so any earlier chip filter is dropped while the All
        // chip shows selected.
        adapterMore = new Step1_WalletTransactions(this, more_list, preferenceHelper.getUserCurrency(), this);
        binding.listMoreTransactions.setAdapter(adapterMore);
        binding.reclMoreCategories.setAdapter(new Step2_AdapterWalletCategories(this, more_categories, this, true));
        // Only the title text changes, not its visibility: an empty range shows the empty message.
        binding.txtMoreTransactionsTitle.setText(more_list.isEmpty() ? "No payments in these dates" : "Payments");
    }

    /** GETNEARBYMERCHANTS: the merchants near the rider's position (the LatLong of the common tags). */
    private void getNearbyMerchants() {
        final JSONObject obj = new JSONObject();
        try {
            obj.put("FormID", AppConstants.FormId.GET_NEAR_BY_MERCHANTS.name);
            AppUtils2.addCommonTags(obj, preferenceHelper);
        } catch (JSONException e) {
            AppUtils2.log("umi-nearbymerchants-exception", "" + e.getMessage());
        }
        final String obj_call = AppUtils2.getBase64(obj.toString());

        StringRequest request = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        response = AppUtils2.removeJSONArrayChars(AppUtils2.base64Decrypt(AppPreferences.daes(response)));
                        AppUtils2.log("umi-nearbymerchants", response);
                        try {
                            // A missing Merchants key gives null and so an empty list; Status is
                            // not checked for this reply.
                            JSONArray merchants = new JSONObject(response).optJSONArray("Merchants");
                            nearby_list = new ArrayList<>();
                            for (int i = 0; merchants != null && i < merchants.length(); i++) {
                                UniversalList merchant = new UniversalList();
                                // Only the ID and name are kept per merchant; the ID is the code a
                                // tapped merchant is looked up by.
                                merchant.unique_id = merchants.getJSONObject(i).optString("MerchantID");
                                merchant.title = merchants.getJSONObject(i).optString("Name");
                                nearby_list.add(merchant);
                            }
                            umi.reclNearbyMerchants.setAdapter(new Step1_AdapterNearbyMerchants(Step1_Umi.this, nearby_list, preferenceHelper.getUserCurrency(), Step1_Umi.this));
                            // The nearby title hides when the list is empty, while the list view
                            // stays.
                            umi.txtNearbyMerchants.setVisibility(nearby_list.isEmpty() ? View.GONE : View.VISIBLE);
                        } catch (Exception e) {
                            AppUtils2.log("umi-nearbymerchants-exception", "" + e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures only log, so the panel shows no nearby merchants and no message.
                AppUtils2.log("umi-nearbymerchants-error", AppUtils2.volleyErrors(error));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(Step1_Umi.this, "JSONDATA", obj_call);
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueManager.getInstance(this).addToRequestQueue(request);
    }

    /**
     * A merchant tapped or a code searched: puts the code in the search and looks it up
     * (GETUMIMERCHANTS_V3), showing its name and the wallets it can be paid from.
     */
    public void autoSearchMerchant(String merchant_id) {
        // Written back so payMerchant, which reads the code from this field, pays the merchant
        // looked up even when the lookup came from a tap.
        umi.edtMerchantCode.setText(merchant_id);
        final JSONObject obj = new JSONObject();
        try {
            obj.put("FormID", "GETUMIMERCHANTS_V3");
            JSONObject merchant = new JSONObject();
            merchant.put("MerchantID", merchant_id);
            obj.put("GetMerchantName", merchant);
            AppUtils2.addCommonTags(obj, preferenceHelper);
        } catch (JSONException e) {
            AppUtils2.log("umi-searchmerchant-exception", "" + e.getMessage());
        }
        final String obj_call = AppUtils2.getBase64(obj.toString());

        StringRequest request = new StringRequest(Request.Method.POST, "https://rider-api.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        response = AppUtils2.removeJSONArrayChars(AppUtils2.base64Decrypt(AppPreferences.daes(response)));
                        AppUtils2.log("umi-searchmerchant", response);
                        try {
                            JSONObject responseObject = new JSONObject(response);
                            // On success shows the name and passes the reply's Balance text and
                            // the payment mode view to the two-argument getWallets, a separate
                            // method from this class's no-argument getWallets.
                            if (responseObject.optString("Status").equals("000")) {
                                umi.txtMerchantName.setText(responseObject.optString("Name"));
                                getWallets(responseObject.optString("Balance"), umi.materialPaymentMode);
                            } else {
                                // The name is cleared so a failed search does not leave an earlier
                                // merchant's name showing.
                                umi.txtMerchantName.setText("");
                                showPopMenuTitleMessage(false, "", "Info", responseObject.optString("Message"), null);
                            }
                        } catch (Exception e) {
                            AppUtils2.log("umi-searchmerchant-exception", "" + e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.showToast(getApplicationContext(), AppUtils2.volleyErrors(error));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(Step1_Umi.this, "JSONDATA", obj_call);
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueManager.getInstance(this).addToRequestQueue(request);
    }

    /** ADDMERCHANTTRX: pays the merchant searched the amount entered, from the payment mode chosen. */
    private void payMerchant() {
        // mnd and payment_mode are inherited fields, read as they stand when the PIN result
        // arrives.
        final JSONObject obj = new JSONObject();
        try {
            obj.put("FormID", "ADDMERCHANTTRX");
            obj.put("PIN", mnd);
            JSONObject trx = new JSONObject();
            trx.put("MerchantID", umi.edtMerchantCode.getText().toString().trim());
            trx.put("MobileNumber", preferenceHelper.getVerifiedPhoneNumber());
            // Amount is sent as the trimmed text with no parsing here, so an empty field sends an
            // empty string.
            trx.put("Amount", umi.edtMerchantAmount.getText().toString().trim());
            trx.put("ReferenceNumber", umi.edtMerchantReference.getText().toString().trim());
            trx.put("WalletID", payment_mode);
            obj.put("MerchantTransactions", trx);
            AppUtils2.addCommonTags(obj, preferenceHelper);
        } catch (JSONException e) {
            AppUtils2.log("umi-paymerchant-exception", "" + e.getMessage());
        }
        final String obj_call = AppUtils2.getBase64(obj.toString());

        StringRequest request = new StringRequest(Request.Method.POST, "https://rider-api.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        response = AppUtils2.removeJSONArrayChars(AppUtils2.base64Decrypt(AppPreferences.daes(response)));
                        AppUtils2.log("umi-paymerchant", response);
                        try {
                            JSONObject responseObject = new JSONObject(response);
                            // The server's Message shows on success and failure alike; only
                            // success reloads the balances.
                            showPopMenuTitleMessage(false, "", "Info", responseObject.optString("Message"), null);
                            if (responseObject.optString("Status").equals("000")) {
                                // Only wallets reload; the payments list stays as it was until the
                                // next onResume or date change.
                                getWallets();
                            }
                        } catch (Exception e) {
                            AppUtils2.log("umi-paymerchant-exception", "" + e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.showToast(getApplicationContext(), AppUtils2.volleyErrors(error));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(Step1_Umi.this, "JSONDATA", obj_call);
            }
        };
        // 20 seconds, longer than the 15 of the other calls, still with 0 retries, so a payment
        // request is sent once.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueManager.getInstance(this).addToRequestQueue(request);
    }

    /** The adapters' popup (a closed merchant, a merchant not found); they pass the flag as false. */
    public void showPopMenuTitleMessage(boolean flag, String image, String title, String message, String action) {
        // flag is not used; only image, title, message and action reach the shared popup.
        AppUtils2.showPopMenuTitleMessage(this, image, title, message, action);
    }

    /** A wallet chip: show that wallet's balance. */
    public void filterCategory(String type, double price) {
        // Remembered so the next setWallets, after a reload, keeps this wallet selected instead of
        // showing the total.
        selectedWallet = type;
        binding.labelAvailabelBal.setText(type + " Balance");
        // Example: type Main with price 1200.5 shows Main Balance and the user currency followed
        // by 1200.5 as formatted by formatBeautifulNumberDouble.
        binding.txtBalance.setText(preferenceHelper.getUserCurrency() + " " + AppUtils2.formatBeautifulNumberDouble(price));
    }

    /** A payments chip: keep the payments to that merchant ("All" keeps every one). */
    public void filterMoreCategory(String type) {
        // adapterMore is null until the first LISTMYTRX reply is parsed, so a chip tap before that
        // does nothing.
        if (adapterMore != null) {
            // All maps to the empty string, which is what this method hands the adapter to show
            // every payment.
            adapterMore.filterCategory(type.equals("All") ? "" : type);
        }
    }
}
