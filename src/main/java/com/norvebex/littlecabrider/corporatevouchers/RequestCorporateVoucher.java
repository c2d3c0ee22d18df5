/*
 * Shows the current user's corporate voucher requests and lets them request a new voucher or
 * approve an existing one, all through one server endpoint. The corporates come from an array kept
 * in EncryptedPreferences. The first corporate, or the one picked in spnDepartment, is loaded by
 * getVoucher, whose response drives the screen: the supervisor card, the wallet list for the
 * request sheet, the category strip, the request list and the status filter. approveVoucher
 * reloads through getVoucher on any outcome, and submitVoucher reloads through removeBottomSheet
 * once it gets a response. Every request builds a JSON body, base64-encodes it and is queued by
 * callServer; each response passes through daes, base64Decrypt and removeJSONArrayChars before it
 * is parsed.
 */
package com.norvebex.littlecabrider.corporatevouchers;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.superapp.adapters.MainHomeAdapter;
import com.norvebex.littlecabrider.umi.adapters.AdapterStandardCategories;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the screen's state in fields shared by the Volley callbacks, the spinners and the bottom
 * sheet. The Volley listeners run on the main thread, so they touch views directly, but they may
 * arrive after the user has picked another corporate.
 */
public class RequestCorporateVoucher extends AppCompatActivity {

    LinearLayout llNoOrders;
    RecyclerView reclCorpRequests;
    EditText edtToolbarSearch;
    LinearLayout llToolbarSearch ;
    TextView txtToolbarTitle;
    MaterialBetterSpinner spnDepartment ;
    MaterialBetterSpinner spnStatus ;
    EncryptedPreferences prefs_enc;
    AppPreferences prefs;
    TextView txtOkay ;
    TextView txtNoOrders ;
    /**
     * Rows for the request list. Each getVoucher response replaces this list, and
     * refreshCorpRequests hands it to a new requestsAdapter.
     */
    List<UniversalList> adapterCorporateRequests ;
    /**
     * Wallets offered in the request sheet, one per CorporateLimits entry. The list is rebuilt
     * only when a response carries CorporateLimits.
     */
    List<UniversalList> adapterCorporateWallets ;
    /**
     * Chips for the category strip: the same wallets as adapterCorporateWallets, with a synthetic
     * "All" entry first.
     */
    List<UniversalList> adapterWalletsCategories ;
    /**
     * Rebuilt on every successful list load, so filterRequests always filters the adapter that
     * holds the newest rows.
     */
    MainHomeAdapter requestsAdapter ;
    MainHomeAdapter walletsAdapter ;
    AdapterStandardCategories adapterCategories ;
    RecyclerView reclCategories ;
    LinearLayout llShimmerProducts ;
    LinearLayout llRequest;
    CardView cardSupervisor ;
    TextView txtName ;
    TextView txtNumber ;
    TextView txtInvite ;
    View viewLine ;
    TextView txtSupervisorTitle ;

    /**
     * arrayCorporateIDs and arrayCorporateNames are parallel lists. Index i in one matches index i
     * in the other, and the spinner position is used as that index.
     */
    ArrayList<String>arrayCorporateIDs = new ArrayList<>();
    ArrayList<String>arrayCorporateNames = new ArrayList<>();
    /**
     * Statuses offered in spnStatus. setData seeds it with three fixed values, and each successful
     * list response replaces it with the distinct statuses found in that response.
     */
    ArrayList<String>arrayRequestStatus = new ArrayList<>();
    ArrayList<String>arrayWalletTypes = new ArrayList<>();
    /**
     * Set by getVoucher to the corporate last requested. submitVoucher sends this ID, not the one
     * shown in the sheet's own spinner.
     */
    String selectedCorporateID = "";
    String selectedCorporateName = "";
    /**
     * Public flag cleared as soon as the toolbar search text changes; this class never sets it
     * back to true.
     */
    public boolean animateAdapter = true;
    BottomSheetDialog bottomSheetDialog;
    ProgressBar progressRiderLimit;
    /**
     * HTML shown when vouchers are not available. Server "Message" values overwrite it, so the
     * text shown by unlinkCorporateVouchers can come from the last response.
     */
    String notAvailabletext = "This feature is limited to Acme corporates with corporate wallets activated. This enables corporate staff to request for corporate services under our various categories like Food, Airtime, Health and Fuel<br><br>Tap below for more info";
    String selectedDepartment="";
    /**
     * Current status filter passed to filterRequests. An empty value, or "all" in any case,
     * becomes the empty string before it reaches the adapter.
     */
    String request_status="Pending";
    /**
     * Wallet filter passed to the adapter together with request_status. This class only reads it.
     */
    public String wallet_type="";
    /**
     * The wallet picked in the sheet. It is cleared whenever the wallet list is rebuilt or the
     * sheet closes, so a stale pick cannot be submitted.
     */
    public String selectedWalletName="";
    public String selectedWalletID="";
    /**
     * Corporate ID used when the list is reloaded after an approval or a submission. setData and
     * the department spinner set it; getVoucher does not.
     */
    public String get_voucher_corporateid="";

    /**
     * The order of the calls matters. getData must run first because the preferences are read
     * below. Toolbar and views must be bound before setData touches them. The corporate lists must
     * be filled before setData, which decides between the linked and unlinked screen from their
     * size.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_corporate_voucher);
        getData();
        initToolbar();
        getViews();
        setListeners();
        // The stored corporate array is parsed one entry at a time. If parsing throws, the empty
        // catch keeps whatever entries were added before the failure, so a broken array leads to
        // the "No Corporate Found" path when nothing was added.
        String corporate = prefs_enc.getCorporateArray();
        try{
            JSONArray corporates = new JSONArray(corporate);
            for (int i = 0 ; i < corporates.length(); i++) {
                JSONObject objCorporate = corporates.getJSONObject(i);
                String CorporateID = objCorporate.getString("CorporateID");
                String CorporateName = objCorporate.getString("CorporateName");

                // Entries with an empty or null CorporateID are skipped. The name is only added
                // together with the ID, which keeps both lists aligned.
                if(!AppUtils2.nullCheck(CorporateID,"").isEmpty()) {
                    arrayCorporateIDs.add(CorporateID);
                    arrayCorporateNames.add(CorporateName);
                    AppUtils2.log("requestcorpvoucher", ":CorporateID:" + CorporateID + ":CorporateName:" + CorporateName);
                }
            }
        } catch (Exception e){ }
        setData();
        AppUtils2.cancelNotification(this);
    }

    /**
     * Binds the back arrow to finish() and sets the title. The search bar is hidden, but its
     * watcher is still attached so that any text change turns off adapter animation.
     */
    private void initToolbar() {
        ImageView imgBack = findViewById(R.id.imgBack);
        llToolbarSearch = findViewById(R.id.llToolbarSearch);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txtToolbarTitle.setText("Corporate Voucher Requests");
        llToolbarSearch.setVisibility(View.GONE);
        edtToolbarSearch = findViewById(R.id.edtToolbarSearch);
        edtToolbarSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                animateAdapter = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Creates both preference wrappers. Everything that builds a request or reads the corporate
     * array depends on them.
     */
    private void getData() {
        prefs_enc = new EncryptedPreferences(getApplicationContext());
        prefs = new AppPreferences(getApplicationContext());
    }

    private void getViews() {
        spnDepartment =findViewById(R.id.spnDepartment);
        spnStatus =findViewById(R.id.spnStatus);
        txtOkay =findViewById(R.id.txtOkay);
        txtNoOrders =findViewById(R.id.txtNoOrders);
        reclCorpRequests = findViewById(R.id.reclCorpRequests);
        reclCategories = findViewById(R.id.reclCategories);
        llShimmerProducts = findViewById(R.id.llShimmerProducts);
        llNoOrders = findViewById(R.id.llNoOrders);
        llRequest = findViewById(R.id.llRequest);
        cardSupervisor = findViewById(R.id.cardSupervisor);
        txtName = findViewById(R.id.txtName);
        txtNumber = findViewById(R.id.txtNumber);
        txtInvite = findViewById(R.id.txtInvite);
        viewLine = findViewById(R.id.viewLine);
        txtSupervisorTitle = findViewById(R.id.txtSupervisorTitle);
    }

    /**
     * Puts the screen back in its linked state after a successful load. The bottom button is
     * rebound to open the request sheet, because unlinkCorporateVouchers may have pointed it at
     * the inquiry email.
     */
    private void relinkCorporateVouchers() {
        reclCorpRequests.setVisibility(View.VISIBLE);
        llRequest.setVisibility(View.VISIBLE);
        txtOkay.setText("Request Corporate Voucher");
        txtOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheetDialog();
            }
        });
    }

    /**
     * Switches the screen to the unlinked state: it hides the loading placeholder, the categories,
     * the request list and the request bar, and shows notAvailabletext. Both the empty-state panel
     * and the bottom button then start an inquiry email that carries the verified phone number.
     */
    private void unlinkCorporateVouchers() {
        // With no corporates, the department spinner gets a one-item placeholder whose click does
        // nothing.
        if(arrayCorporateNames.size() <= 0) {
            spnDepartment.setText("No Corporate Found");
            ArrayAdapter spnAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{"No Corporate Found"});
            spnDepartment.setAdapter(spnAdapter);
            spnDepartment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });
        }
        llShimmerProducts.setVisibility(View.GONE);
        llNoOrders.setVisibility(View.VISIBLE);
        reclCategories.setVisibility(View.GONE);
        llRequest.setVisibility(View.GONE);
        txtNoOrders.setText(Html.fromHtml(notAvailabletext));
        txtOkay.setText("Enroll as Corporate");
        View.OnClickListener linkClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number comes from AppPreferences and is prefixed with "+".
                AppUtils2.emailCorporateInquiry(RequestCorporateVoucher.this,"I would like to inquire/enroll for Corporate Vouchers\nMy mobile number is +" + prefs.getVerifiedPhoneNumber());
            }
        };
        reclCorpRequests.setVisibility(View.GONE);
        llNoOrders.setOnClickListener(linkClick);
        txtOkay.setOnClickListener(linkClick);
    }

    /**
     * Fills both spinners and starts the first load. With no corporates it shows the unlinked
     * state; otherwise it selects index 0 and calls getVoucher for it. For example, with names
     * ["A","B"], corporate A is loaded, and picking position 1 later reloads with
     * arrayCorporateIDs.get(1).
     */
    private void setData() {
        // Overwritten by relinkCorporateVouchers or unlinkCorporateVouchers once a response or the
        // empty-corporate branch runs.
        txtOkay.setText("Request New Voucher");

        AppUtils2.log("requestcorpvoucher", ":arrayCorporateNames:" + arrayCorporateNames);
        AppUtils2.log("requestcorpvoucher", ":arrayCorporateNames.size():" + arrayCorporateNames.size());
        ArrayAdapter spnAdapter ;
        if(arrayCorporateNames.size() <= 0) {
            unlinkCorporateVouchers();
            // This placeholder adapter replaces the one unlinkCorporateVouchers just set, so the
            // spinner ends with the same single entry either way.
            spnAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{"No Corporate Found"});
        } else {
            get_voucher_corporateid = arrayCorporateIDs.get(0);
            spnDepartment.setText(arrayCorporateNames.get(0));
            spnAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arrayCorporateNames);
            txtNoOrders.setText(Html.fromHtml("No voucher requests for<br><br><b>"+arrayCorporateNames.get(0)));
            getVoucher(get_voucher_corporateid,arrayCorporateNames.get(0));
        }

        // This listener replaces any listener set by unlinkCorporateVouchers, so the bounds check
        // below is what protects the placeholder position.
        spnDepartment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The "No Corporate Found" placeholder has no matching corporate
                if (position >= arrayCorporateIDs.size()) return;
                get_voucher_corporateid = arrayCorporateIDs.get(position);
                txtNoOrders.setText(Html.fromHtml("No voucher requests for<br><br><b>" + arrayCorporateNames.get(position)));
                selectedDepartment = arrayCorporateNames.get(position);
                getVoucher(get_voucher_corporateid,arrayCorporateNames.get(position));
            }
        });

        spnDepartment.setAdapter(spnAdapter);


        // Initial status filter values, shown until the first successful response swaps in the
        // statuses that actually occur.
        arrayRequestStatus = new ArrayList<>();
        arrayRequestStatus.add("Pending");
        arrayRequestStatus.add("Approved");
        arrayRequestStatus.add("Rejected");

        spnStatus.setText(arrayRequestStatus.get(0));
        ArrayAdapter spnAdapterStatus = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arrayRequestStatus);
        spnStatus.setAdapter(spnAdapterStatus);

        // The listener reads the arrayRequestStatus field at click time. After a response has
        // replaced that list, positions map into the new list that backs the adapter set in
        // getVoucher.
        spnStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (AppUtils2.arrayInbounds(position, arrayRequestStatus)) {
                    request_status = arrayRequestStatus.get(position);
                    AppUtils2.log("spnStatus", ":wallet_type:" + wallet_type);
                    filterRequests();
                } else {
                    AppUtils2.showToast(getApplicationContext(), "No voucher requests");
                }
            }
        });
    }

    private void setupWallets(){
        adapterCorporateWallets = new ArrayList<>();

        adapterWalletsCategories = new ArrayList<>();
        UniversalList universalAll = new UniversalList();
        universalAll.title = "All";
        universalAll.unique_id = "All";
        universalAll.logo = ""+ AppUtils2.getCorporateWalletIcon(universalAll.title);
        universalAll.dblUsage = 30.0;
        universalAll.dblUsageLimit = 100.0;
        adapterWalletsCategories.add(universalAll);

        UniversalList universalFood = new UniversalList();
        universalFood.title = "Food";
        universalFood.unique_id = "Food";
        universalFood.logo = ""+ AppUtils2.getCorporateWalletIcon(universalFood.title);
        universalFood.dblUsage = 81.0;
        universalFood.dblUsageLimit = 100.0;
        adapterCorporateWallets.add(universalFood);
        adapterWalletsCategories.add(universalFood);

        UniversalList universalAirtime = new UniversalList();
        universalAirtime.title = "Airtime";
        universalAirtime.unique_id = "Airtime";
        universalAirtime.logo = ""+ AppUtils2.getCorporateWalletIcon(universalAirtime.title);
        universalAirtime.dblUsage = 20.0;
        universalAirtime.dblUsageLimit = 100.0;
        adapterCorporateWallets.add(universalAirtime);
        adapterWalletsCategories.add(universalAirtime);

        UniversalList universalFuel = new UniversalList();
        universalFuel.title = "Fuel";
        universalFuel.unique_id = "Fuel";
        universalFuel.logo = ""+ AppUtils2.getCorporateWalletIcon(universalFuel.title);
        universalFuel.dblUsage = 60.0;
        universalFuel.dblUsageLimit = 100.0;
        adapterCorporateWallets.add(universalFuel);
        adapterWalletsCategories.add(universalFuel);

        UniversalList universalHealth = new UniversalList();
        universalHealth.title = "Health";
        universalHealth.unique_id = "Health";
        universalHealth.logo = ""+ AppUtils2.getCorporateWalletIcon(universalHealth.title);
        universalHealth.dblUsage = 90.0;
        universalHealth.dblUsageLimit = 100.0;
        adapterCorporateWallets.add(universalHealth);
        adapterWalletsCategories.add(universalHealth);

        refreshCategoryList();
    }

    /**
     * Rebinds the sheet's horizontal wallet list to adapterCorporateWallets with a new adapter.
     * The selection is cleared first, so a wallet ID from a previous adapter can never pass the
     * check in the submit handler.
     */
    private void refreshWallets(RecyclerView reclCorpWallets) {
        selectedWalletID = "";
        selectedWalletName = "";
        AppUtils2.log("myadapters-setup", "22");
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        reclCorpWallets.setHasFixedSize(true);
        reclCorpWallets.setLayoutManager(llm);
        walletsAdapter = new MainHomeAdapter(1, null, RequestCorporateVoucher.this, null, "panel_id", adapterCorporateWallets, R.layout.item_universal_wallet_type,12, false);
        reclCorpWallets.setAdapter(walletsAdapter);
    }

    /**
     * Loads the requests and wallet limits for one corporate. It records the corporate, clears the
     * current rows and shows the loading placeholder while the empty state and the categories are
     * hidden. It then posts a LISTCORPORATEVOUCHER body whose fields sit under the
     * "CreateCorporateVoucher" key. The response callback rebuilds the lists and the status filter
     * and switches the screen to the linked or unlinked state.
     */
    private final void getVoucher(String cpid,String corporate_name) {
        selectedCorporateID = cpid;
        selectedCorporateName = corporate_name;
        // Clearing the old rows here keeps requests from the previously selected corporate from
        // showing while the new load is in flight.
        if(requestsAdapter != null) requestsAdapter.clear();
        llShimmerProducts.setVisibility(View.VISIBLE); llNoOrders.setVisibility(View.GONE); reclCategories.setVisibility(View.GONE);
        JSONObject obj_post = new JSONObject();
        String obj_call;
        try { JSONObject obj_passvars = new JSONObject();
            obj_post.put("FormID", "LISTCORPORATEVOUCHER");  obj_passvars.put("CorporateID",cpid);    obj_passvars.put("MobileNumber",prefs_enc.getVerifiedPhoneNumber());
            obj_post.put("CreateCorporateVoucher", obj_passvars);   AppUtils2.addCommonTags(obj_post, prefs_enc);
        } catch (JSONException e) { AppUtils2.log("getVoucher-exception","" + obj_post.toString()); }
        // obj_call is captured by getParams below, which runs later on the Volley side, so it must
        // be assigned before the request is queued.
        AppUtils2.log("getVoucher","" + obj_post.toString());      obj_call = AppUtils2.getBase64(obj_post.toString());
        StringRequest stringRequest = (new StringRequest(Request.Method.POST, "https://api.example/service/Endpoint.aspx", new Response.Listener<String>() {
            @Override public void onResponse(String response) {
                llShimmerProducts.setVisibility(View.GONE);
                // Each step feeds the next: the raw body goes through daes, then base64Decrypt,
                // then removeJSONArrayChars, and only the final text is parsed as JSON.
                AppUtils2.log("getVoucher-resp-1", "" + response);   String str_data = EncryptedPreferences.daes(response);
                AppUtils2.log("getVoucher-resp-2", "" + str_data);   str_data = AppUtils2.base64Decrypt(str_data);
                AppUtils2.log("getVoucher-resp-3", "" + str_data);   str_data = AppUtils2.removeJSONArrayChars(str_data);
                AppUtils2.log("getVoucher-resp-4", "" + str_data);

                // Both lists are replaced rather than cleared. The old requestsAdapter and the old
                // status adapter keep their own lists until new adapters are set further down.
                adapterCorporateRequests = new ArrayList<>();   arrayRequestStatus = new ArrayList<>();
                // statuses records every status already seen, so arrayRequestStatus keeps each
                // value once, in order of first appearance. For example, Pending, Approved,
                // Pending gives [Pending, Approved].
                List<String> statuses = new ArrayList<>();
                try { JSONObject objService = new JSONObject(str_data);    String strStatus = objService.getString("Status");
                    if(strStatus.equals("000")) {
                        relinkCorporateVouchers();
                        //Supervisor
                        String supervisor_phone = objService.optString("Supervisor","");    String supervisorName = objService.optString("SupervisorName","");
                        // The supervisor card appears only when a non-empty Supervisor number is
                        // returned. The Call button dials the number captured when this response
                        // was handled.
                        if(!AppUtils2.nullCheck(supervisor_phone,"").isEmpty()) {
                            txtName.setText(supervisorName);            txtNumber.setText(supervisor_phone);
                            txtInvite.setText("    Call    ");
                            cardSupervisor.setVisibility(View.VISIBLE);
                            viewLine.setVisibility(View.GONE);
                            txtSupervisorTitle.setText(corporate_name+" Supervisor");
                            txtInvite.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AppUtils2.call_phonenumber(RequestCorporateVoucher.this,supervisor_phone);
                                }
                            });
                        } else {
                            cardSupervisor.setVisibility(View.GONE);
                        }

                        // Without CorporateLimits the screen switches to the unlinked state, using
                        // the server Message if there is one. Parsing still goes on to ListRequest
                        // below.
                        if(objService.has("CorporateLimits")) {
                            JSONArray arrayServices = objService.getJSONArray("CorporateLimits");
                            adapterCorporateWallets = new ArrayList<>();
                            adapterWalletsCategories = new ArrayList<>();
                            UniversalList universalAll = new UniversalList();
                            universalAll.title = "All";
                            universalAll.unique_id = "All";
                            universalAll.logo = ""+ AppUtils2.getCorporateWalletIcon(universalAll.title);
                            // The "All" chip has zero usage and limit; only real wallets carry
                            // amounts.
                            universalAll.dblUsage = 0.0;
                            universalAll.dblUsageLimit = 0.0;
                            adapterWalletsCategories.add(universalAll);
                            for (int i = 0; i < arrayServices.length(); i++) {
                                JSONObject arrayWallet = arrayServices.getJSONObject(i);
                                String WalletID = arrayWallet.getString("WalletID");
                                JSONArray arrayWalletLimit = arrayWallet.getJSONArray("WalletLimit");
                                // Only the first WalletLimit entry is read. An empty WalletLimit
                                // array throws a JSONException here, and the catch at the end
                                // shows the empty-state panel.
                                JSONObject objLimit = arrayWalletLimit.getJSONObject(0);//first element
                                Double CorporateLimitAmount = objLimit.getDouble("CorporateLimitAmount");
                                Double CorporateLimitUsed = objLimit.getDouble("CorporateLimitUsed");
                                Double DepartmentLimitAmount = objLimit.getDouble("DepartmentLimitAmount");
                                Double DepartmentLimitUsed = objLimit.getDouble("DepartmentLimitUsed");
                                Double StaffLimitAmount = objLimit.getDouble("StaffLimitAmount");
                                Double StaffLimitUsed = objLimit.getDouble("StaffLimitUsed");

                                UniversalList universal = new UniversalList();  universal.title = WalletID;     universal.unique_id = WalletID;
                                universal.logo = ""+ AppUtils2.getCorporateWalletIcon(universal.title);
                                // Wallet usage shown to the user is the staff figure. The
                                // corporate and department figures are read but not used here.
                                universal.dblUsage = StaffLimitUsed; universal.dblUsageLimit = StaffLimitAmount;
                                adapterCorporateWallets.add(universal);
                                adapterWalletsCategories.add(universal);
                            }
                        } else {
                            if(objService.has("Message")) {
                                 String str_message = objService.getString("Message"); notAvailabletext = str_message;
                            }
                            unlinkCorporateVouchers();
                        }

                        // ListRequest is required: if it is missing, getJSONArray throws and the
                        // catch shows the empty-state panel with the categories hidden.
                        JSONArray arrayServices = objService.getJSONArray("ListRequest");
                        for (int i = 0; i < arrayServices.length(); i++) {
                            JSONObject arrayWallet = arrayServices.getJSONObject(i);
                            String str_request_type     = arrayWallet.getString("Name");
                            String str_mobilenumber     = arrayWallet.getString("MobileNumber");
                            String str_reference        = arrayWallet.getString("ApplicationID");
                            String str_time             = arrayWallet.getString("ApplicationDate");
                            String str_category         = arrayWallet.getString("RequestType");
                            Double voucher_amount       = arrayWallet.getDouble("Amount");
                            String str_status           = arrayWallet.getString("Application");
                            String str_reason           = arrayWallet.getString("Reason");
                            UniversalList universalFood = new UniversalList();
                            // The wallet icon is chosen from RequestType, and the row title is
                            // that type followed by " Voucher worth", with the amount kept
                            // separately in amount.
                            universalFood.unique_id = str_reference;             universalFood.title = str_category+" Voucher worth"; universalFood.type= str_category; universalFood.logo = ""+ AppUtils2.getCorporateWalletIcon(str_category);
                            universalFood.time= str_time;                        universalFood.amount = voucher_amount;
                            universalFood.desc = str_request_type;               universalFood.status = str_status;
                            universalFood.other = str_reason;                    universalFood.mobilenumber = str_mobilenumber; universalFood.dblUsage = 81; universalFood.dblUsageLimit = 100;
                            adapterCorporateRequests.add(universalFood); //Requests
                            if(!statuses.contains(str_status)) {//Statuses
                                arrayRequestStatus.add(str_status);
                            }
                            statuses.add(str_status);
                        }
                        // A new request adapter is built before filtering, so filterRequests works
                        // on these rows rather than the previous corporate's.
                        refreshCorpRequests(reclCorpRequests);
                        // These six calls run in this fixed order on the deduplicated list, and
                        // the later calls act on the result of the earlier ones. The values are
                        // listed in both capitalised and upper-case spellings, and each call
                        // covers one spelling.
                        AppUtils2.moveStringToBeginningOfArray(arrayRequestStatus, "APPROVED");
                        AppUtils2.moveStringToBeginningOfArray(arrayRequestStatus, "Approved");
                        AppUtils2.moveStringToBeginningOfArray(arrayRequestStatus, "Pending");
                        AppUtils2.moveStringToBeginningOfArray(arrayRequestStatus, "PENDING");
                        AppUtils2.moveStringToBeginningOfArray(arrayRequestStatus, "Supervise");
                        AppUtils2.moveStringToBeginningOfArray(arrayRequestStatus, "SUPERVISE");
                        // With no requests the list is empty and the filter becomes "", which
                        // filterRequests passes to the adapter as it is.
                        String first_status = arrayRequestStatus.isEmpty() ? "" : arrayRequestStatus.get(0);
                        request_status = first_status;

                        spnStatus.setText(first_status);
                        filterRequests();
                        // The text is set again after filterRequests, and then the new adapter is
                        // attached with the same list, so the field shows the same first status as
                        // the filter in use.
                        spnStatus.setText(first_status); //2nd Setting
                        ArrayAdapter<String> spnAdapterStatus = new ArrayAdapter<>(RequestCorporateVoucher.this, android.R.layout.simple_spinner_dropdown_item, arrayRequestStatus);
                        spnStatus.setAdapter(spnAdapterStatus); spnStatus.setVisibility(View.VISIBLE);
                        reclCategories.setVisibility(View.VISIBLE);
                        // The category strip is rebuilt from adapterWalletsCategories. If this
                        // response had no CorporateLimits, it shows the wallets kept from an
                        // earlier load.
                        refreshCategoryList();
                    }
                    else if(strStatus.equals("091")) {    String str_message = ""; if(objService.has("Message")) { str_message = objService.getString("Message"); notAvailabletext = str_message; }
                        AppUtils2.showToast(getApplicationContext(), str_message);
                    }
                    else if(strStatus.equals("092")) {
                        if(objService.has("Message")) {
                            String str_message = objService.getString("Message"); notAvailabletext = str_message;
                        }
                        unlinkCorporateVouchers();
                    }
                } catch (JSONException e) { llNoOrders.setVisibility(View.VISIBLE);     reclCategories.setVisibility(View.GONE);
                    AppUtils2.log("getVoucher-Exception", "" + e.getMessage()); } }
        }, new Response.ErrorListener() { @Override public void onErrorResponse(VolleyError error) {
            // On a network error the empty-state panel stays hidden, as set when the load started,
            // so only the toolbar and spinners remain visible.
            llShimmerProducts.setVisibility(View.GONE);  reclCategories.setVisibility(View.GONE);
            AppUtils2.log("getVoucher-volleyerror", "" + error.getMessage()); } }) {
            // Two form fields are posted: DATA holds a fixed header with the common tags, and
            // JSONData holds the base64 body. Both are passed through AppPreferences.eaes.
            @Override protected Map<String, String> getParams() {   Map<String, String> params = new HashMap<>();   params.put("DATA", AppPreferences.eaes("FORMID|JSONDATA|" + AppUtils2.getCommonTags(prefs,RequestCorporateVoucher.this)));  params.put("JSONData", AppPreferences.eaes(obj_call));  return params; } });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 2, 1));
        callServer(stringRequest);
    }

    /**
     * Applies the status and wallet filters to the current request adapter. Nothing happens before
     * the first successful load, while requestsAdapter is still null.
     */
    public void filterRequests() {
        // "all" in any case is turned into the empty string and written back to request_status, so
        // later calls also pass "".
        if(request_status.equalsIgnoreCase("all")) request_status="";
        if(requestsAdapter != null) requestsAdapter.filterCategory(request_status,wallet_type);
    }

    /**
     * Posts an APPROVECORPORATEVOUCHER body for one request (corporate, application ID, request
     * type and the user's verified number). Whatever the server answers, and also on a network
     * error, the current corporate's list is reloaded.
     */
    public final void approveVoucher(String cpid,String request_id, String req_type) {
        JSONObject obj_post = new JSONObject(); String obj_call;
        try { JSONObject obj_passvars = new JSONObject();
            obj_post.put("FormID", "APPROVECORPORATEVOUCHER");  obj_passvars.put("CorporateID",cpid);     obj_passvars.put("ApplicationID",request_id);  obj_passvars.put("RequestType",req_type); obj_passvars.put("MobileNumber",prefs_enc.getVerifiedPhoneNumber());
            obj_post.put("CreateCorporateVoucher", obj_passvars);   AppUtils2.addCommonTags(obj_post, prefs_enc);
        } catch (JSONException e) { AppUtils2.log("approveVoucher-exception","" + obj_post.toString()); }
        AppUtils2.log("approveVoucher","" + obj_post.toString());      obj_call = AppUtils2.getBase64(obj_post.toString());
        StringRequest stringRequest = (new StringRequest(Request.Method.POST, "https://api.example/service/Endpoint.aspx", new Response.Listener<String>() {
            @Override public void onResponse(String response) {
                llShimmerProducts.setVisibility(View.GONE);
                AppUtils2.log("approveVoucher-resp-1", "" + response);   String str_data = EncryptedPreferences.daes(response);
                AppUtils2.log("approveVoucher-resp-2", "" + str_data);   str_data = AppUtils2.base64Decrypt(str_data);
                AppUtils2.log("approveVoucher-resp-3", "" + str_data);   str_data = AppUtils2.removeJSONArrayChars(str_data);
                AppUtils2.log("approveVoucher-resp-4", "" + str_data);
                // The reload starts before the response is parsed, so it runs even if the body is
                // not valid JSON.
                getVoucher(get_voucher_corporateid,selectedCorporateName);
                adapterCorporateRequests = new ArrayList<>();
                try { JSONObject objService = new JSONObject(str_data);    String strStatus = objService.getString("Status");
                    // The status code does not change anything here: any Message in the response
                    // is shown as a toast, for success and failure alike.
                    if(strStatus.equals("000")) { }
                    else if(strStatus.equals("091")) {    }
                    if(objService.has("Message")) {
                        String str_message = objService.getString("Message");
                        AppUtils2.showToast(getApplicationContext(), str_message);
                    }
                } catch (JSONException e) {
                    AppUtils2.log("approveVoucher-Exception", "" + e.getMessage()); } }
        }, new Response.ErrorListener() { @Override public void onErrorResponse(VolleyError error) {
            llShimmerProducts.setVisibility(View.GONE);
            AppUtils2.log("getVoucher-volleyerror", "" + error.getMessage());
            getVoucher(get_voucher_corporateid,selectedCorporateName);
        } }) {
            @Override protected Map<String, String> getParams() {   Map<String, String> params = new HashMap<>();   params.put("DATA", AppPreferences.eaes("FORMID|JSONDATA|" + AppUtils2.getCommonTags(prefs,RequestCorporateVoucher.this)));  params.put("JSONData", AppPreferences.eaes(obj_call));  return params; } });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 2, 1));
        callServer(stringRequest);
    }

    //Request Vouchers
    private final void submitVoucher(String cpid,String reason, String amount) {
        // Posts a CREATECORPORATEVOUCHER body with the wallet picked in the sheet, the reason and
        // the amount text exactly as typed. Any response closes the sheet through
        // removeBottomSheet, which also reloads the list; a network error is only logged.
        JSONObject obj_post = new JSONObject(); String obj_call;
        try { JSONObject obj_passvars = new JSONObject();
            obj_post.put("FormID", "CREATECORPORATEVOUCHER");  obj_passvars.put("CorporateID",cpid);      obj_passvars.put("MobileNumber",prefs_enc.getVerifiedPhoneNumber());
            // selectedWalletName and selectedWalletID must already be set; the sheet's submit
            // handler refuses to call this method while the ID is empty.
            obj_passvars.put("RequestType",selectedWalletName); obj_passvars.put("WalletID",selectedWalletID);      obj_passvars.put("Reason",reason);
            obj_passvars.put("Amount",amount);
            obj_post.put("CreateCorporateVoucher", obj_passvars);   AppUtils2.addCommonTags(obj_post, prefs_enc);
        } catch (JSONException e) { AppUtils2.log("submitVoucher-exception","" + obj_post.toString()); }
        AppUtils2.log("submitVoucher","" + obj_post.toString());      obj_call = AppUtils2.getBase64(obj_post.toString());
        StringRequest stringRequest = (new StringRequest(Request.Method.POST, "https://api.example/service/Endpoint.aspx", new Response.Listener<String>() {
            @Override public void onResponse(String response) {
                AppUtils2.log("submitVoucher-resp-1", "" + response);
                String str_data = EncryptedPreferences.daes(response);
                AppUtils2.log("submitVoucher-resp-2", "" + str_data);
                str_data = AppUtils2.base64Decrypt(str_data);
                AppUtils2.log("submitVoucher-resp-3", "" + str_data);
                str_data = AppUtils2.removeJSONArrayChars(str_data);
                AppUtils2.log("submitVoucher-resp-4", "" + str_data);
                removeBottomSheet();
            }
        }, new Response.ErrorListener() { @Override public void onErrorResponse(VolleyError error) {
            AppUtils2.log("submitVoucher-volleyerror", "" + error.getMessage()); } }) {
            @Override protected Map<String, String> getParams() {   Map<String, String> params = new HashMap<>();   params.put("DATA", AppPreferences.eaes("FORMID|JSONDATA|" + AppUtils2.getCommonTags(prefs,RequestCorporateVoucher.this)));  params.put("JSONData", AppPreferences.eaes(obj_call));  return params; } });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 2, 1));
        callServer(stringRequest);
    }
    /**
     * Every request goes through here. It sets an 8000 ms timeout with up to 2 retries and a
     * backoff multiplier of 1, and applies it last, just before queueing. If there is no network
     * the request is never queued, no callback runs, and a toast is shown instead.
     */
    private void callServer(StringRequest stringRequest) {
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 2, 1));
        if (AppUtils2.isNetworkAvailable(RequestCorporateVoucher.this)) {
            // The application context is used as the tag, so requests from this screen can be
            // found by that tag on the shared queue.
            stringRequest.setTag(getApplicationContext());
            AppUtils2.log("ms-requestqueue",""+ RequestQueueManager.getInstance(this).getRequestQueue());
            RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
        }   else { AppUtils2.showToast(getApplicationContext(),"No Internet Connection"); }
    }
    //Requests
    private void refreshCorpRequests(RecyclerView reclCorpRequests) {
        // Binds the vertical request list to a new adapter over adapterCorporateRequests. A new
        // adapter is built on every load, so requestsAdapter always points at the latest rows.
        AppUtils2.log("myadapters-setup", "22");
        LinearLayoutManager llm = new LinearLayoutManager( getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        reclCorpRequests.setHasFixedSize(true);
        reclCorpRequests.setLayoutManager(llm);
        requestsAdapter = new MainHomeAdapter(2, null, this, null, "panel_id", adapterCorporateRequests, R.layout.item_universal_wallet_vouchers,12, false);
        reclCorpRequests.setAdapter(requestsAdapter);
    }

    /**
     * Opens the request sheet from the bottom button. relinkCorporateVouchers and
     * unlinkCorporateVouchers may later replace this listener.
     */
    private void setListeners() {
        txtOkay.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                showBottomSheetDialog();
            }
        });
    }

    /**
     * txtWalletUsage, txtError and progressRiderLimit point into the newest bottom sheet. Each
     * call to showBottomSheetDialog rebinds them.
     */
    TextView txtWalletUsage;
    public TextView txtError ;
    /**
     * Shows how much of a wallet limit is used. It does nothing until a sheet has been opened.
     * Both views start hidden and are shown only for a positive limit. For example, 85 of 100
     * gives a ratio of 0.85, which is above 0.8, so the bar turns red; 50 of 100 stays in the
     * primary color; 100 of 100 shows the limit-reached text in red.
     */
    public void updateProgressBar(double current_usage, double max_usage) {
        if(txtWalletUsage != null && progressRiderLimit != null) {
            txtWalletUsage.setVisibility(View.GONE);    progressRiderLimit.setVisibility(View.GONE);
            // A negative limit sets the text to "N/A", but the text view stays hidden, and the bar
            // is emptied.
            if(max_usage < 0.0) {
                txtWalletUsage.setText("N/A");
                progressRiderLimit.setMax(0); progressRiderLimit.setProgress(0);
            }
            else if(max_usage == 0.0) {
                progressRiderLimit.setMax(0); progressRiderLimit.setProgress(0);
            }
            else { txtWalletUsage.setVisibility(View.VISIBLE);    progressRiderLimit.setVisibility(View.VISIBLE);
                txtWalletUsage.setText(prefs_enc.getDebitCurrency()+" "+AppUtils2.formatBeautifulNumberDouble(Double.valueOf(current_usage))+" "+getString(R.string.of)+" " + AppUtils2.formatBeautifulNumberDouble(Double.valueOf(max_usage))+" "+getString(R.string.approved));
                // The bar works in whole numbers, so the amounts are truncated. For example, 99.9
                // of 150.7 becomes progress 99 of max 150, while the ratio below still uses the
                // exact doubles.
                progressRiderLimit.setVisibility(View.VISIBLE); progressRiderLimit.setMax((int) max_usage); progressRiderLimit.setProgress((int) current_usage);
                double totals = current_usage / max_usage;
                AppUtils2.log("updateProgressBar:totals",":current_usage:"+current_usage+":max_usage:"+max_usage+":(current_usage/max_usage):"+totals);
                if(current_usage >= max_usage) {   AppUtils2.log("updateProgressBar","1");//change bar color
                    txtWalletUsage.setText(AppUtils2.formatBeautifulNumberDouble(Double.valueOf(max_usage))+" "+getString(R.string.limit_reached));
                    progressRiderLimit.getProgressDrawable().setColorFilter(getApplicationContext().getResources().getColor(R.color.dangerRed), PorterDuff.Mode.SRC_IN);
                }
                else if(totals > 0.8) {     AppUtils2.log("updateProgressBar","2"); progressRiderLimit.getProgressDrawable().setColorFilter(getApplicationContext().getResources().getColor(R.color.dangerRed), PorterDuff.Mode.SRC_IN);
                }
                else {  AppUtils2.log("updateProgressBar","3"); progressRiderLimit.getProgressDrawable().setColorFilter(getApplicationContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                }
            }
        }
    }

    /**
     * Builds a new request sheet on each call and points the shared usage, error and progress
     * fields at its views. The sheet's spinner and button are local and shadow the activity's
     * fields of the same name. The wallet list is filled last, which also clears any earlier
     * wallet selection.
     */
    private void showBottomSheetDialog() {
        bottomSheetDialog = new BottomSheetDialog(this, R.style.NoBackgroundDialogTheme);
        bottomSheetDialog.setContentView(R.layout.bottomsheet_request_corporate_voucher);
        CardView cardProceed = bottomSheetDialog.findViewById(R.id.cardProceed);
        CardView cardProgressBar = bottomSheetDialog.findViewById(R.id.cardProgressBar);

        RecyclerView reclCorpWallets = bottomSheetDialog.findViewById(R.id.reclCorpWallets);
        TextView txtDismiss = bottomSheetDialog.findViewById(R.id.txtDismiss);
        TextView txtOkay = bottomSheetDialog.findViewById(R.id.txtOkay);
        TextView txtDepartment = bottomSheetDialog.findViewById(R.id.txtDepartment);
        txtWalletUsage = bottomSheetDialog.findViewById(R.id.txtUsage);
        txtError = bottomSheetDialog.findViewById(R.id.txtError);
        EditText edtAmount = bottomSheetDialog.findViewById(R.id.edtAmount);
        EditText edtReason = bottomSheetDialog.findViewById(R.id.edtReason);

        LinearLayout llActions = bottomSheetDialog.findViewById(R.id.llActions);
        MaterialBetterSpinner spnDepartment = bottomSheetDialog.findViewById(R.id.spnDepartment);

        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        bottomSheetDialog.show();
        // Looked up after show(), which works here because setContentView has already inflated the
        // layout.
        progressRiderLimit = bottomSheetDialog.findViewById(R.id.progressRiderLimit);
        txtOkay.setText(getResources().getString(R.string.request)); txtDismiss.setText(getResources().getString(R.string.dismiss));
        // The sheet shows the corporate last loaded by getVoucher. Submission also uses that
        // corporate, whatever is shown in the sheet's own spinner.
        txtDepartment.setText(selectedCorporateName);
        txtDismiss.setTextColor(getResources().getColor(R.color.textGreyDark));
        txtDismiss.setVisibility(View.VISIBLE);

        ArrayAdapter spnAdapter ;
        if(arrayCorporateNames.size() <= 0) {
            spnDepartment.setText("No Corporate Found");
            spnAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{"No Corporate Found"});
        } else {
            spnDepartment.setText(arrayCorporateNames.get(0));
            spnAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arrayCorporateNames);
        }

        spnAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnDepartment.setAdapter(spnAdapter);
        // Choosing a corporate in the sheet has no effect on what is submitted.
        spnDepartment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

            }
        });

        edtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the amount clears the shared error text.
                txtError.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Checks run in a fixed order and stop at the first failure: wallet, then reason, then
        // amount present, then amount at least 1. For example, "0.5" parses to 0.5, which is below
        // 1.0, and shows "Amount cannot be 0".
        txtOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String reason = edtReason.getText().toString();
                String amount = edtAmount.getText().toString();
                double default_amount = AppUtils2.getDouble(amount);

                if(selectedWalletID == null || selectedWalletID.isEmpty()) {
                    txtError.setText("Select a wallet to load");
                    // With no wallet picked, the wallet list is rebuilt, which also clears any
                    // partial selection.
                    refreshWallets(reclCorpWallets);
                }
                else if(reason == null || reason.isEmpty()) {
                    txtError.setText("Enter a reason");
                    edtReason.setError("Required");
                }
                else if(amount == null || amount.isEmpty()) {
                    txtError.setText("Enter an amount");
                    edtAmount.setError("Required");
                }
                else if(default_amount < 1.0) {
                    txtError.setText("Amount cannot be 0");
                    edtAmount.setError("Required");
                }
                else {
                    // While the submission is in flight, the action buttons are hidden and the
                    // progress card is shown. This stops a second tap from sending a duplicate
                    // request.
                    cardProgressBar.setVisibility(View.VISIBLE);
                    llActions.setVisibility(View.GONE);
                    submitVoucher(selectedCorporateID, reason, amount);
                }
            }
        });

        txtDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeBottomSheet();
            }
        });
        refreshWallets(reclCorpWallets);
    }

    /**
     * Clears the wallet pick, closes the current sheet if one exists, and reloads the list for
     * get_voucher_corporateid. Both the dismiss button and a submission response end here.
     */
    private void removeBottomSheet() {
        selectedWalletID = "";
        selectedWalletName = "";
        if (bottomSheetDialog != null) { bottomSheetDialog.cancel(); }
        getVoucher(get_voucher_corporateid,selectedCorporateName);
    }

    /**
     * Rebinds the horizontal category strip to a new adapter over adapterWalletsCategories, whose
     * first entry is the synthetic "All" chip.
     */
    private void refreshCategoryList() {
        AppUtils2.log("myadapters-setup", "22");
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        reclCategories.setHasFixedSize(true);
        reclCategories.setLayoutManager(llm);

        adapterCategories = new AdapterStandardCategories(null,null,null, null, null, null,RequestCorporateVoucher.this,null, adapterWalletsCategories, true);
        reclCategories.setAdapter(adapterCategories);
    }
}
