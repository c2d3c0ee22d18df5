/*
 * Runs a screen where a corporate account holder lists corporate trip requests and approves or
 * dismisses them. onCreate loads the saved corporate names and codes into parallel lists and fills
 * the corporate and action spinners. It then calls callServer, which turns the chosen action index
 * into a listing request (LoadHistory) or a high-value query (getHighValueTrips). Each response is
 * parsed into TripModel rows for TripSupervisionAdapter and into the parallel lists userRequests,
 * userNames and userFullCorpIDs. countFrequencies picks the mobile number with the most rows; in
 * supervision mode it offers approve-all and dismiss-all, which send that number's trip IDs to
 * approveRide and reload the list once the server answers. The requests share helpers for the
 * pipe-delimited common tags and for queueing, and a loading overlay is guarded by
 * isActivityShowing.
 */
package com.norvebex.littlecabrider;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AdapterStarboyCategories;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.norvebex.littlecabrider.utils.TripModel;
import com.wang.avi.AVLoadingIndicatorView;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CAStarboy extends AppCompatActivity implements View.OnClickListener {

    private ListView listView;
    /**
     * Empty-list placeholder; LoadHistory and getHighValueTrips hide it once a load returns at
     * least one trip, and nothing in this class shows it again.
     */
    private TextView imageView;
    LinearLayout llNotification, llSupervisorFilter;
    RecyclerView reclList, reclSupervisors;

    ImageView imgMore;
    TextView txtNotification, txtApproveAll, txtCancelAll, txtStaffName, txtStaffNumber;
    MaterialBetterSpinner spnCorporates, spnActions;
    public AppPreferences preferenceHelper;
    TripSupervisionAdapter historyListAdapter;
    /**
     * listMyCorporateNames and listMyCorporateCodes are filled in step by paymentOptions, so index
     * i in one matches index i in the other; selected_corporate indexes both. listActions supplies
     * only the initial text of the action spinner.
     */
    ArrayList<String> listMyCorporateNames, listMyCorporateCodes, listActions;
    private Calendar cal = Calendar.getInstance();
    public String mobilenumber = "";
    String apkversion = "";
    String City = "";
    String Country = "";
    String myMusic = "";

    Dialog popupDialog, progressDialog;
    SweetAlertDialog sweetSuperviseDialog, sweetLoadingDialog, sweetDialog;

    /**
     * Chooses the request in callServer: 0 supervise pending, 1 not approved, 2 approved, 3
     * rejected, 4 high-value trips. It is set from the action spinner position, or to 2 by getData
     * when the intent asks for approved rides.
     */
    int selected_action = 0;
    /**
     * isActivityShowing follows the lifecycle callbacks and gates dismissal of the loading
     * overlay. isSupervision and isApproved are set by callServer before each load and are passed
     * into every new TripSupervisionAdapter.
     */
    boolean isActivityShowing = true, isSupervision = false, isApproved = false;
    /**
     * reportType is reset to 0 when a LoadHistory response arrives and set to report_highvalue
     * (10) when a high-value response arrives, so it records which kind of list is currently
     * shown.
     */
    public int report_highvalue = 10, reportType = 0;
    String ride_type = "";

    /**
     * userRequests, userNames and userFullCorpIDs are parallel lists with one entry per loaded
     * trip: the requester's mobile number, full name and TripID. Each load replaces all three
     * together, so they always share a size and an index order.
     */
    ArrayList<String> userRequests = new ArrayList<>();
    ArrayList<String> userNames = new ArrayList<>();
    ArrayList<String> userFullCorpIDs = new ArrayList<>();
    ArrayList<String> userFullMobile = new ArrayList<>();
    /**
     * Result of countFrequencies: the mobile number that appears most often in userRequests and
     * its count. The approve-all and dismiss-all actions act on every trip from this number.
     */
    String highUserPhone = "";
    int highUserCount = 0, userPosition = 0;

    /**
     * lastCorporateID ends up holding the TripID of the last trip matched in
     * superviseUserRequests; highNumberStaffName is set by the confirm dialogs before
     * superviseUserRequests builds its loading message.
     */
    String tag = "ca", lastCorporateID = "", highNumberStaffName = "";
    int selected_corporate = 0;

    /**
     * Filled from each LoadHistory response with optDouble, which yields NaN for a missing key;
     * showCorporateLimits casts these values to int, so NaN becomes 0 and is shown as an
     * unavailable limit.
     */
    double RiderDailyLimit = 0.00, RiderLimit = 0.00, DepartmentLimit = 0.00, CorporateLimit = 0.00;
    double RiderDailyUsage = 0.00, RiderUsage = 0.00, DepartmentUsage = 0.00, CorporateUsage = 0.00;
    /**
     * Replaced by each load with every parsed trip, even when the list ends up empty.
     */
    public ArrayList<TripModel> allTripModelList = new ArrayList<>();

    /**
     * One-shot guard for getRiderDetails. It is set before the request goes out, so later calls do
     * nothing whether or not the first one succeeded.
     */
    boolean getRiderDetailsReturned = false;
    String supervisor_first_name = "", supervisor_last_name = "", supervisor_picture = "";

    private int year, month, day;
    private DatePickerDialog fromPiker, toPiker;
    private Date fromDate, toDate;
    private DatePickerDialog.OnDateSetListener dateset;
    private String userDate;
    private String[] splitted_dates;
    private String[] splitted_trip_driver_images;
    private String[] splitted_trip_driver_names;
    private String[] splitted_trip_dropoff_address;
    private String[] splitted_trip_ids;
    private String[] splitted_trip_payment_modes;
    private String[] splitted_trip_pickup_addresses;
    private String[] splitted_trip_tips;
    private String[] splitted_trip_total_amount;
    private String[] splitted_trip_vehicle_icons;
    /**
     * Filled outside this class, pairing each driver-name view with a mobile-number view.
     * processSupervisorDetails rewrites the names only when both lists have the same size.
     */
    public ArrayList<TextView> arrtextHistoryDriverNames = new ArrayList<>();
    public ArrayList<TextView> arrtxtMobileNumber = new ArrayList<>();
    public EncryptedPreferences pref_enc;

    String corporate_request = "corporate_request";

    AdapterScheduledRides adapterScheduledRides;
    AdapterStarboyCategories adapterCategories;
    /**
     * Given to the supervisor filter adapter; values set on it reach the observer registered in
     * getData, which filters the trip adapter.
     */
    private MutableLiveData<String> liveDataCategory = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_superviserequests_starboy);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The order matters. Preferences must exist before the views are used, the views before
        // the spinners and listeners, and initToolbar before anything writes txtToolbarTitle.
        // paymentOptions must fill the corporate lists before setSpinners and callServer read
        // them.
        initiateVariables();
        getViews();
        unbreakMaterialBetterSpinner();
        initToolbar();
        setListeners();
        paymentOptions();
        setSpinners();
        // getData runs before callServer so that an approved-rides intent switches selected_action
        // to 2 before the first load is sent.
        getData();
        callServer();

        List<String> listCategories = new ArrayList<>();
        listCategories.add("Food");
        listCategories.add("Airtime");
        listCategories.add("Utility");

        AppUtils2.cancelNotification(CAStarboy.this);

        // The corporate list is fetched from the server only when no corporate names are saved yet
        // (a string of length 0 or 1). The values it saves are read by paymentOptions and
        // setSpinners, which have already run, so they take effect when this screen is created
        // again.
        if (preferenceHelper.get_corporatename().length() <= 1) {
            getPendingRequest_CheckForTrip();
        }
    }

    /**
     * Builds the supervisor filter strip for the given corporate from locally stored corporate
     * details. The strip is hidden first and stays hidden unless the details have both
     * CorporateSettings and Supervisors and AllowSupervisorSelection is 1. The type argument is
     * only logged.
     */
    private void setupCorporateSupervisors(String type, String corpid) {

        llSupervisorFilter.setVisibility(View.GONE);
        AppUtils2.log("refreshSupervisorList", ":requestType:" + type + ":corpid:" + corpid);
        int allow_supervisor_select = 0;
        List<UniversalList> universalLists = new ArrayList<>();

        JSONObject jsonObject = AppUtils2.getCorporateDetails(CAStarboy.this, corpid);
        AppUtils2.log("refreshSupervisorList", ":getCorporateDetails:jsonObject:" + jsonObject);

        if (jsonObject != null && jsonObject.has("CorporateSettings") && jsonObject.has("Supervisors")) {

            JSONObject jsonCorporateSettings = jsonObject.optJSONObject("CorporateSettings");
            AppUtils2.log("refreshSupervisorList", ":jsonCorporateSettings:" + jsonCorporateSettings);
            allow_supervisor_select = jsonCorporateSettings.optInt("AllowSupervisorSelection");
            AppUtils2.log("refreshSupervisorList", ":AllowSupervisorSelection:" + allow_supervisor_select);

            if (allow_supervisor_select == 1) {

                // An "All" entry always comes first when selection is allowed;
                // refreshSupervisorList needs more than one entry, so at least one supervisor must
                // follow it before the strip gets an adapter.
                UniversalList universalList2 = new UniversalList();
                universalList2.title = "All";
                universalList2.desc = "All";
                universalList2.type = "All";
                universalList2.categories = "All";
                universalList2.price = 0.00;
                universalList2.price_special = 0.00;
                universalList2.distance = "";
                universalList2.address = "";
                universalList2.rating = "";
                universalList2.is_offline = false;
                universalLists.add(universalList2);

                try {

                    JSONArray jArraySuper = jsonObject.optJSONArray("Supervisors");
                    for (int i = 0; i < jArraySuper.length(); i++) {
                        JSONObject jsonObject1 = jArraySuper.getJSONObject(i);
                        AppUtils2.log("refreshSupervisorList", ":jsonObject1:" + i + ":" + jsonObject1);

                        String supname = jsonObject1.optString("OfficialName");
                        String supmobile = jsonObject1.optString("MobileNumber");

                        UniversalList universalList1 = new UniversalList();
                        // The title combines name and mobile and is then passed through
                        // capitalizeFully, for example "jane doe (0700)" becomes "Jane Doe
                        // (0700)". The mobile number goes into type, desc and categories.
                        universalList1.title = WordUtils.capitalizeFully(supname + " (" + supmobile + ")");
                        universalList1.type = supmobile;
                        universalList1.desc = supmobile;
                        universalList1.categories = supmobile;
                        universalList1.price = 0.00;
                        universalList1.price_special = 0.00;
                        universalList1.distance = "";
                        universalList1.address = "";
                        universalList1.rating = "";
                        universalList1.is_offline = false;
                        // Supervisors without a mobile number are left out, because the mobile is
                        // the value each entry carries.
                        if (!supmobile.isEmpty()) {
                            universalLists.add(universalList1);
                        }
                    }

                } catch (Exception e) {
                    AppUtils2.log("refreshSupervisorList", ":Exception:" + e.getMessage());
                }

                refreshSupervisorList(universalLists);
            }
        }
    }

    /**
     * Assigns txtToolbarTitle, which getData, callServer and LoadHistory later write to, so it
     * must run before any of them. The back arrow simply finishes the activity.
     */
    private void initToolbar() {
        ImageView imgBack = findViewById(R.id.imgBack);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txtToolbarTitle.setText("Corporate Requests");
    }

    /**
     * Hands both spinners to a shared setup helper; it must run after getViews, because the
     * spinner fields are null until then.
     */
    private void unbreakMaterialBetterSpinner() {
        ArrayList<MaterialBetterSpinner> listMaterials = new ArrayList<>();
        listMaterials.add(spnActions);
        listMaterials.add(spnCorporates);
        AppUtils2.instantiateMaterialBetterSpinner(getApplicationContext(), listMaterials);
    }

    TextView txtToolbarTitle;

    private void getData() {
        // A missing extra leaves ride_type null; the null check keeps the default supervise action
        // in that case.
        ride_type = getIntent().getStringExtra("ride_type");

        if (ride_type != null && ride_type.equalsIgnoreCase(getString(R.string.approved))) {
            spnActions.setText(getString(R.string.approved));
            selected_action = 2;
            txtToolbarTitle.setText(getString(R.string.approved_tickets));
        }

        // Filters the current trip adapter by each new value from liveDataCategory. Values that
        // arrive before any list has loaded are ignored, because historyListAdapter is still null.
        Observer<String> observerLiveDataCategory = new Observer<String>() {
            @Override
            public void onChanged(@Nullable final String newName) {
                if (historyListAdapter != null) {
                    AppUtils2.log("refreshSupervisorList:observerLiveDataCategory", ":newName:" + newName);
                    historyListAdapter.filter(newName);
                }
            }
        };

        // Registered with this activity as lifecycle owner, so values are delivered only while the
        // screen is at least started, and the observer is removed when the screen is destroyed.
        liveDataCategory.observe(this, observerLiveDataCategory);
    }

    private void getViews() {
        reclList = findViewById(R.id.reclList);

        llSupervisorFilter = findViewById(R.id.llSupervisorFilter);
        reclSupervisors = findViewById(R.id.reclSupervisors);

        // llMyLimits is looked up here although it is declared further down; setListeners attaches
        // the limits popup to it.
        llMyLimits = findViewById(R.id.llMyLimits);
        imgMore = findViewById(R.id.imgMore);

        listView = findViewById(R.id.listViewHistory);
        imageView = findViewById(R.id.ivDummyEmptyView);
        llNotification = findViewById(R.id.llNotification);
        txtNotification = findViewById(R.id.txtNotification);
        txtStaffName = findViewById(R.id.txtStaffName);
        txtStaffNumber = findViewById(R.id.txtStaffNumber);
        txtApproveAll = findViewById(R.id.txtApproveAll);
        txtCancelAll = findViewById(R.id.txtCancelAll);
        spnCorporates = findViewById(R.id.spnCorporates);
        spnActions = findViewById(R.id.spnActions);
    }

    /**
     * Caches the phone number, version, city and country once; getCommonTags sends these cached
     * values with every pipe-delimited request, so they are not re-read if preferences change
     * while the screen is open.
     */
    private void initiateVariables() {
        preferenceHelper = new AppPreferences(CAStarboy.this);
        pref_enc = new EncryptedPreferences(CAStarboy.this);
        mobilenumber = preferenceHelper.getVerifiedPhoneNumber();
        apkversion = AppUtils2.getAPKVersion(this);
        City = preferenceHelper.getCurrentCity();
        Country = preferenceHelper.getCurrentCountry();
    }

    /**
     * Counts how many rows each mobile number has and keeps the one with the highest count. For
     * example ["a","b","a"] gives a count of 2 for a and 1 for b, so highUserPhone becomes "a" and
     * highUserCount 2. In supervision mode a count above 1 shows the bulk-action banner.
     */
    public void countFrequencies(ArrayList<String> list) {
        highUserPhone = "";
        highUserCount = 0;
        // hashmap to store the frequency of element
        Map<String, Integer> hm = new HashMap<String, Integer>();

        for (String i : list) {
            Integer j = hm.get(i);
            hm.put(i, (j == null) ? 1 : j + 1);
        }
        // Only a strictly higher count replaces the leader, and HashMap iteration order is
        // unspecified, so when two numbers tie either one may be chosen.
        for (Map.Entry<String, Integer> val : hm.entrySet()) {
            AppUtils2.log(tag + "-users", "Element " + val.getKey() + " occurs: " + val.getValue() + " times");

            if (val.getValue() > highUserCount) {
                highUserPhone = val.getKey();
                highUserCount = val.getValue();
            }
        }

        try {
            // The banner needs at least two rows from the same number; with one row per requester,
            // or outside supervision, it stays hidden.
            if (isSupervision && highUserCount > 1) {

                llNotification.setVisibility(View.VISIBLE);
                txtApproveAll.setText(getString(R.string.approve_all));
                txtCancelAll.setText(getString(R.string.dismiss_all));
                // Re-registers the approve-all and dismiss-all listeners, replacing the "please
                // wait" listeners that unsetListeners may have left in place.
                setListeners();
                // indexOf returns the first row with the leading number, and its name is shown in
                // the banner text.
                txtNotification.setText(highUserCount + " " + getString(R.string.tickets_from) + " "
                        + userNames.get(userRequests.indexOf(highUserPhone)) + "(" + highUserPhone + ")");
            } else {
                llNotification.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends one bulk approve ("A") or dismiss (any other command, "D" from alertDismiss) for every
     * trip belonging to highUserPhone. The action controls are disabled first so that a second tap
     * cannot send a duplicate request.
     */
    private void superviseUserRequests(String command) {
        unsetListeners();

        if (command.equals("A")) {
            alertLoading(getString(R.string.approving) + " " + highNumberStaffName + "'s " + getString(R.string.requests));
            txtApproveAll.setText(getString(R.string.approving) + "..");
        } else {
            alertLoading(getString(R.string.dismissing) + " " + highNumberStaffName + "'s " + getString(R.string.requests));
            txtCancelAll.setText(getString(R.string.dismissing) + "..");
        }

        String supervisedTripIds = "";

        // Collects the matching TripIDs as a string that starts with a semicolon. With
        // userRequests [a, b, a] and TripIDs [T1, T2, T3] and highUserPhone a, the result is
        // ";T1;T3".
        for (int i = 0; i < userNames.size(); i++) {
            if (userRequests.get(i).equals(highUserPhone)) {
                lastCorporateID = userFullCorpIDs.get(i);
                String trip = userRequests.get(i) + "-" + userFullCorpIDs.get(i);
                AppUtils2.log(tag + "-Approving-" + command, "" + trip);

                supervisedTripIds = supervisedTripIds + ";" + userFullCorpIDs.get(i);
            }
        }

        approveRide(supervisedTripIds, command);
    }

    /**
     * Runs on both success and error of approveRide: it restores the button labels, reloads the
     * current list so that handled trips disappear, and lets the buttons act again.
     */
    private void supervisionDone() {
        txtApproveAll.setText(getString(R.string.approve_all));
        txtCancelAll.setText(getString(R.string.dismiss_all));
        callServer();
        setListeners();
        removeLoading();
    }

    /**
     * Swaps the action listeners for one that only shows a "please wait" toast while a bulk
     * request is in flight. The limits link keeps its listener.
     */
    private void unsetListeners() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.showToast(getApplicationContext(), getString(R.string.please_wait));
            }
        };

        imgMore.setOnClickListener(onClickListener);
        txtApproveAll.setOnClickListener(onClickListener);
        txtCancelAll.setOnClickListener(onClickListener);
    }

    /**
     * Each call replaces the single click listener each view holds, so calling it again after
     * unsetListeners restores normal behaviour without stacking listeners.
     */
    private void setListeners() {
        imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertInfo(getString(R.string.approvals), getString(R.string.aprroval_all_message));
            }
        });

        txtApproveAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the name from the first row of the leading requester when tapped, so it
                // reflects the list loaded at that moment.
                alertApprove(userNames.get(userRequests.indexOf(highUserPhone)));
            }
        });

        txtCancelAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDismiss(userNames.get(userRequests.indexOf(highUserPhone)));
            }
        });

        llMyLimits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCorporateLimits();
            }
        });
    }

    /**
     * Only one progress dialog is kept; any that is showing is dismissed before a new one replaces
     * it, so removeLoading closes the newest one.
     */
    public final void alertLoading(String msg) {
        if (sweetLoadingDialog != null && sweetLoadingDialog.isShowing()) {
            sweetLoadingDialog.dismissWithAnimation();
        }

        sweetLoadingDialog = new SweetAlertDialog(CAStarboy.this, SweetAlertDialog.PROGRESS_TYPE);
        sweetLoadingDialog.setTitleText(msg);
        sweetLoadingDialog.setContentText(null);
        sweetLoadingDialog.show();
    }

    public final void removeLoading() {
        if (sweetLoadingDialog != null && sweetLoadingDialog.isShowing()) {
            sweetLoadingDialog.dismissWithAnimation();
        }
    }

    /**
     * Same replace-then-show pattern as alertLoading, for a plain information dialog that closes
     * on OK.
     */
    public final void alertInfo(String title, String info) {
        if (sweetDialog != null && sweetDialog.isShowing()) {
            sweetDialog.dismissWithAnimation();
        }

        sweetDialog = new SweetAlertDialog(CAStarboy.this, SweetAlertDialog.NORMAL_TYPE);
        sweetDialog.setTitleText(title);
        sweetDialog.setContentText(info);
        sweetDialog.setConfirmText(getString(R.string.okay));
        sweetDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetDialog.dismissWithAnimation();
            }
        });

        sweetDialog.show();
    }

    /**
     * Asks for confirmation before approving everything from the leading requester. The name is
     * stored in highNumberStaffName before superviseUserRequests runs, because that method uses it
     * in its loading message.
     */
    public final void alertApprove(final String name) {
        if (sweetSuperviseDialog != null && sweetSuperviseDialog.isShowing()) {
            sweetSuperviseDialog.dismissWithAnimation();
        }

        sweetSuperviseDialog = new SweetAlertDialog(CAStarboy.this, SweetAlertDialog.NORMAL_TYPE);
        sweetSuperviseDialog.setTitleText(getString(R.string.approve_all));
        sweetSuperviseDialog.setContentText(getString(R.string.approve_all) + " " + name);
        sweetSuperviseDialog.setConfirmText(getString(R.string.yes));
        sweetSuperviseDialog.setCancelText(getString(R.string.no));
        sweetSuperviseDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                highNumberStaffName = name;
                superviseUserRequests("A");
                sweetSuperviseDialog.dismissWithAnimation();
            }
        });
        sweetSuperviseDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetSuperviseDialog.dismissWithAnimation();
            }
        });

        sweetSuperviseDialog.show();
    }

    /**
     * Same flow as alertApprove but sends the "D" command, so all of that requester's trips are
     * dismissed after confirmation.
     */
    public final void alertDismiss(final String name) {
        if (sweetSuperviseDialog != null && sweetSuperviseDialog.isShowing()) {
            sweetSuperviseDialog.dismissWithAnimation();
        }

        sweetSuperviseDialog = new SweetAlertDialog(CAStarboy.this, SweetAlertDialog.NORMAL_TYPE);
        sweetSuperviseDialog.setTitleText(getString(R.string.confirm));
        sweetSuperviseDialog.setContentText(getString(R.string.dismiss_all_for) + " " + name);
        sweetSuperviseDialog.setConfirmText(getString(R.string.yes));
        sweetSuperviseDialog.setCancelText(getString(R.string.no));
        sweetSuperviseDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                highNumberStaffName = name;
                superviseUserRequests("D");
                sweetSuperviseDialog.dismissWithAnimation();
            }
        });
        sweetSuperviseDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetSuperviseDialog.dismissWithAnimation();
            }
        });

        sweetSuperviseDialog.show();
    }

    /**
     * Rebuilds the corporate name and code lists from the saved semicolon-separated strings. The
     * saved strings are written newest-first with a trailing ";", and split drops the trailing
     * empty piece: a saved value of "B;A;" gives ["B","A"].
     */
    private void paymentOptions() {
        listMyCorporateNames = new ArrayList<>();
        listMyCorporateCodes = new ArrayList<>();
        listActions = new ArrayList<>();

        if (preferenceHelper.get_corporatename().length() > 1) {
            String[] names = preferenceHelper.get_corporatename().split(";");
            String[] codes = preferenceHelper.get_corporatecode().split(";");

            if (names != null && codes != null) {
                for (int x = 0; x < names.length; x++) {
                    // The length check is on the whole saved strings, not on each piece, so every
                    // piece is added once both strings are longer than two characters.
                    if (preferenceHelper.get_corporatecode().length() > 2 && preferenceHelper.get_corporatename().length() > 2) {
                        listMyCorporateNames.add(names[x]);
                        listMyCorporateCodes.add(codes[x]);
                    }
                }
            }
        }

        // These three labels set only the initial text of the action spinner; its dropdown entries
        // come from a string resource in setSpinners.
        listActions.add("Supervise");
        listActions.add("Not Approved");
        listActions.add("Approved Rides");
    }

    /**
     * Fills both dropdowns and wires each selection to a reload. The corporate dropdown splits the
     * same saved names string as paymentOptions, so its positions line up with
     * listMyCorporateNames and listMyCorporateCodes when those lists are filled.
     */
    private void setSpinners() {
        String[] names = preferenceHelper.get_corporatename().split(";");
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(CAStarboy.this, android.R.layout.simple_spinner_dropdown_item, names);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnCorporates.setAdapter(spinnerArrayAdapter);

        // The dropdown entries come from one semicolon-separated resource string, and their
        // positions map onto the selected_action cases in callServer.
        String[] actions = getString(R.string.corporate_action_items).split(";");
        ArrayAdapter<String> actionsArrayAdapter = new ArrayAdapter<String>(CAStarboy.this, android.R.layout.simple_spinner_dropdown_item, actions);
        actionsArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnActions.setAdapter(actionsArrayAdapter);

        spnCorporates.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the position is stored; callServer reads the code at that position from
                // listMyCorporateCodes.
                selected_corporate = position;
                callServer();
            }
        });

        spnActions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected_action = position;
                callServer();
            }
        });

        if (listMyCorporateNames != null && listMyCorporateNames.size() > 0) {
            spnCorporates.setText(listMyCorporateNames.get(0));
        }

        // Shows the first action label without firing the listener, leaving selected_action at its
        // current value.
        spnActions.setText(listActions.get(0));

        // Runs after the lists and spinners are ready and before onCreate's first callServer, so a
        // corporate chosen through an incoming link is the one loaded first.
        handleURIData(getIntent());
    }

    /**
     * Loads the list for the current corporate and action. The bulk banner is hidden first and
     * shown again only if the new result qualifies. It stops with a toast when selected_corporate
     * has no matching code, as happens when no corporates are saved.
     */
    private void callServer() {
        llNotification.setVisibility(View.GONE);

        String corporateid = "";

        try {
            corporateid = listMyCorporateCodes.get(selected_corporate);
        } catch (Exception e) {
            AppUtils2.showToast(getApplicationContext(), "Could not retrieve your corporate details. Please restart the application");
            return;
        }

        // The same two flags are set in every branch before the request, so the adapter built from
        // the response shows the right mode. Only actions 0 and 4 enable supervision, and only
        // action 2 marks rows as approved; a value outside 0–4 sends nothing.
        if (selected_action == 0) {
            isSupervision = true;
            isApproved = false;
            LoadHistory("SUPERVISECORPORATEREQUESTS_V2", "NOTAPPROVED", corporateid);
            txtToolbarTitle.setText(getString(R.string.supervise) + " " + getString(R.string.corporate) + " " + getString(R.string.trip));
        } else if (selected_action == 1) {
            isSupervision = false;
            isApproved = false;
            LoadHistory("LISTCORPORATEREQUESTS_V2", "NOTAPPROVED", corporateid);
        } else if (selected_action == 2) {
            isApproved = true;
            isSupervision = false;
            LoadHistory("LISTCORPORATEREQUESTS_V2", "APPROVED", corporateid);
        } else if (selected_action == 3) {
            isApproved = false;
            isSupervision = false;
            LoadHistory("LISTCORPORATEREQUESTS_V2", "REJECTED", corporateid);
        } else if (selected_action == 4) {
            isApproved = false;
            isSupervision = true;
            getHighValueTrips(corporateid);
        }
    }

    LinearLayout llMyLimits;

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Formats one limit row. A negative total reads "N/A", zero means no limit, and otherwise the
     * text shows used of total. The bar turns red at or above 80% usage: current 850 of total 1000
     * gives 0.85 and red, 500 of 1000 gives the primary colour, and 1000 of 1000 reads as limit
     * reached.
     */
    private void updateProgressBar(TextView txt, ProgressBar progressBar, int current, int total) {
        if (total < 0) {
            txt.setText("N/A");
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(0);
            progressBar.setProgress(0);
        } else if (total == 0) {
            txt.setText(getString(R.string.limit_unavailable));
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(0);
            progressBar.setProgress(0);
        } else {
            txt.setText(AppUtils2.formatBeautifulNumberDouble((double) current) + " " + getString(R.string.of) + " "
                    + AppUtils2.formatBeautifulNumberDouble((double) total) + " " + getString(R.string.used));
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(total);
            progressBar.setProgress(current);

            if (current >= total) {
                txt.setText(AppUtils2.formatBeautifulNumberDouble((double) total) + " " + getString(R.string.limit_reached));
                progressBar.getProgressDrawable().setColorFilter(this.getApplicationContext().getResources().getColor(R.color.dangerRed), PorterDuff.Mode.SRC_IN);
            } else if ((double) current / total > 0.80) {
                progressBar.getProgressDrawable().setColorFilter(this.getApplicationContext().getResources().getColor(R.color.dangerRed), PorterDuff.Mode.SRC_IN);
            } else {
                progressBar.getProgressDrawable().setColorFilter(this.getApplicationContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * Shows the usage and limits saved from the last LoadHistory response in a dialog. Values are
     * truncated to whole numbers, for example 99.9 becomes 99, and a missing limit (NaN) becomes 0
     * and is shown as unavailable.
     */
    public void showCorporateLimits() {
        AppUtils2.sendFirebaseEvent(this, "corporate_limit_show");
        popupDialog = new Dialog(this);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        View viewPopupMenu = this.getLayoutInflater().inflate(R.layout.dialog_corporate_limits, null);
        LinearLayout llViewExplanation = viewPopupMenu.findViewById(R.id.llViewExplanation);
        TextView txtExplanation = viewPopupMenu.findViewById(R.id.txtExplanation);
        TextView txtCorporateNameLimit = viewPopupMenu.findViewById(R.id.txtTitleCorp);
        if (listMyCorporateNames != null && listMyCorporateNames.size() > 0) {
            txtCorporateNameLimit.setText(listMyCorporateNames.get(selected_corporate));
        }
        TextView txtViewExplanation = viewPopupMenu.findViewById(R.id.txtViewExplanation);

        TextView txtRiderLimitText = viewPopupMenu.findViewById(R.id.txtRiderLimit);
        TextView txtRiderDailyLimitText = viewPopupMenu.findViewById(R.id.txtRiderDailyLimit);
        TextView txtDepartmentLimitText = viewPopupMenu.findViewById(R.id.txtDepartmentLimit);
        TextView txtCorporateLimitText = viewPopupMenu.findViewById(R.id.txtCorporateLimit);

        ProgressBar progressRiderLimit = viewPopupMenu.findViewById(R.id.progressRiderLimit);
        ProgressBar progressDepartmentLimit = viewPopupMenu.findViewById(R.id.progressDepartmentLimit);
        ProgressBar progressCorporateLimit = viewPopupMenu.findViewById(R.id.progressCorporateLimit);

        // The daily and overall rider rows share progressRiderLimit; the overall call comes
        // second, so that bar ends up showing the overall rider figures while each text view keeps
        // its own.
        updateProgressBar(txtRiderDailyLimitText, progressRiderLimit, (int) RiderDailyUsage,(int) RiderDailyLimit);
        updateProgressBar(txtRiderLimitText, progressRiderLimit, (int) RiderUsage,(int) RiderLimit);
        updateProgressBar(txtDepartmentLimitText, progressDepartmentLimit, (int) DepartmentUsage,(int) DepartmentLimit);
        updateProgressBar(txtCorporateLimitText, progressCorporateLimit, (int) CorporateUsage,(int) CorporateLimit);

        llViewExplanation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the explanation text and switches the link label to match its
                // visibility.
                if (txtExplanation.isShown()) {
                    txtExplanation.setVisibility(View.GONE);
                    txtViewExplanation.setText(getString(R.string.view_explanation));
                } else {
                    txtExplanation.setVisibility(View.VISIBLE);
                    txtViewExplanation.setText(getString(R.string.hide_explanation));
                }
            }
        });

        TextView txtSubmit = viewPopupMenu.findViewById(R.id.txtSubmit);
        TextView txtDismiss = viewPopupMenu.findViewById(R.id.txtDismiss);

        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        txtDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });

        popupDialog.setContentView(viewPopupMenu);
        popupDialog.setCancelable(true);
        popupDialog.setCanceledOnTouchOutside(true);
        popupDialog.show();
    }

    /**
     * Sends a corporate request with the given type, reason and amount. The payload is a JSON
     * object under CreateCorporateRequest; the form ID and common tags are added at the top level.
     */
    public void submitCorporateRequest(String corporateid, String type, String reason, Double amount) {

        AppPreferences appPreferences = new AppPreferences(this);

        JSONObject jSTATE_object = new JSONObject();

        try {
            JSONObject json = new JSONObject();
            jSTATE_object.put("FormID", "CREATECORPORATEREQUEST");

            json.put("CorporateID", corporateid);
            json.put("MobileNumber", appPreferences.getVerifiedPhoneNumber());
            json.put("RequestType", type);
            json.put("Reason", reason);
            json.put("Amount", amount);

            jSTATE_object.put("CreateCorporateRequest", json);
            AppUtils2.addCommonTagsMainScreenLL(jSTATE_object, appPreferences);
        } catch (Exception e) {
            AppUtils2.logError("getCorpReq-Exception", "" + e.getMessage());
        }

        AppUtils2.log("getCorpReq-call-dec", "" + jSTATE_object.toString());
        // The JSON is base64-encoded here and encrypted again in getParams, so the server receives
        // JSONData encrypted on top of base64, next to a DATA header that names the form as
        // JSONDATA.
        String jsonstring = AppUtils2.getBase64(jSTATE_object.toString());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppUtils2.log("getCorpReq-resp-1", "" + response);
                        // The response is unwrapped in the reverse order of the request:
                        // decryption first, then base64 decoding, then removal of array characters
                        // before the JSON parse.
                        String resp = AppPreferences.daes(response);
                        AppUtils2.log("getCorpReq-resp-2", "" + resp);
                        resp = AppUtils2.base64Decrypt(resp);
                        AppUtils2.log("getCorpReq-resp-3", "" + resp);
                        resp = AppUtils2.removeJSONArrayChars(resp);
                        JSONObject json;
                        try {
                            json = new JSONObject(resp);
                            String status = json.getString("Status");
                            AppUtils2.log("getCorpReq-status", "" + status);

                            if (status.equals("000")) {
                            } else if (status.equals("091")) {
                            }
                        } catch (JSONException e) {
                            AppUtils2.log("getCorpReq-exception", "" + e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AppUtils2.log("getCorpReq-volleyerror", "" + error.getMessage());
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                AppUtils2.log("getCorpReq-call-enc", "" + jsonstring);
                params.put("DATA", AppPreferences.eaes("FORMID|JSONDATA|" + AppUtils2.getCommonTags(appPreferences, CAStarboy.this)));
                params.put("JSONData", AppPreferences.eaes(jsonstring));
                return params;
            }
        };

        AppUtils2.callServer(this, stringRequest, AppConstants2.TIMEOUT_MEDIUM);
    }

    /**
     * Lists trips for one corporate by form ID and status type. It resets the supervisor strip and
     * the list, shows the overlay, sends a pipe-delimited request, and on success rebuilds the
     * trip rows, the parallel requester lists and the limit figures.
     */
    private void LoadHistory(String forminput, String type, String corporateid) {

        setupCorporateSupervisors(type, corporateid);

        String title = type;
        if (type.equalsIgnoreCase("NOTAPPROVED")) {
            title = getString(R.string.not_approved);
        }

        txtToolbarTitle.setText(title + " " + getString(R.string.corporate_trips));

        listView.setAdapter(null);
        loadingHistory();

        // The body is NAME|VALUE| pairs followed by the common tags, for example
        // FORMID|LISTCORPORATEREQUESTS_V2|CORPORATEID|C1|TYPEOFREQUEST|APPROVED| and then the tag
        // pairs.
        StringBuilder sb1 = new StringBuilder();
        sb1.append("FORMID" + "|" + forminput + "|");
        sb1.append("CORPORATEID" + "|" + corporateid + "|");
        sb1.append("TYPEOFREQUEST" + "|" + type + "|");
        sb1.append(getCommonTags());

        AppUtils2.log("supervise-string", "" + sb1.toString());

        // The endpoint is chosen per form ID from the saved microservice string, unlike the fixed
        // endpoint used by the JSON-based requests in this class.
        callServer(new StringRequest(Request.Method.POST, AppUtils2.splitMicroservicesString(this, preferenceHelper.getMicroserviceString(), forminput),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        reportType = 0;
                        response = AppPreferences.daes(response);
                        Log.e("TAG", "onResponse supervisor: " + response );
                        AppUtils2.appendLog2(CAStarboy.this, "supervise-response-first", response);
                        response = AppUtils2.removeJSONArrayChars(response);
                        AppUtils2.log("supervise-response", "" + response);
                        AppUtils2.appendLog2(CAStarboy.this, "supervise-response-second", response);

                        JSONObject json = null;
                        ArrayList<TripModel> tripList = new ArrayList<>();
                        // All per-load lists are replaced before parsing, so the bulk actions only
                        // ever see trips from the latest response.
                        allTripModelList = new ArrayList<>();
                        userRequests = new ArrayList<>();
                        userNames = new ArrayList<>();
                        userFullCorpIDs = new ArrayList<>();
                        try {
                            json = new JSONObject(response);
                            // Limit and usage fields are read before the trips, so they update
                            // even when the response has no Trips array.
                            RiderLimit = json.optDouble("RiderLimit");
                            RiderDailyLimit = json.optDouble("DailyLimit");
                            DepartmentLimit = json.optDouble("DepartmentLimit");
                            CorporateLimit = json.optDouble("CorporateLimit");
                            RiderUsage = json.optDouble("RiderUsage");
                            RiderDailyUsage = json.optDouble("DailyUsage");
                            DepartmentUsage = json.optDouble("DepartmentUsage");
                            CorporateUsage = json.optDouble("CorporateUsage");

                            TripModel item_model;
                            if (json.has("Trips")) {
                                JSONArray jarray = json.getJSONArray("Trips");

                                for (int x = 0; x < jarray.length(); x++) {
                                    item_model = new TripModel();

                                    JSONObject jsonObject = jarray.getJSONObject(x);
                                    // Each optional field falls back to an empty string, and
                                    // present values are trimmed, so the adapter never receives
                                    // null for these fields.
                                    String TRIPID = (jsonObject.has("TripID")) ? TRIPID = jsonObject.getString("TripID").trim() : "";
                                    item_model.TRIPID = TRIPID;
                                    String PICKUPADDRESS = "";
                                    if (jsonObject.has("PickupLocation")) {
                                        PICKUPADDRESS = jsonObject.getString("PickupLocation").trim();
                                    }
                                    item_model.PICKUPADDRESS = PICKUPADDRESS;
                                    item_model.DROPOFFADDRESS = (jsonObject.has("DropOffLocation")) ? jsonObject.getString("DropOffLocation").trim() : "";
                                    item_model.REASONFORTRAVEL = (jsonObject.has("ReasonForTravel")) ? jsonObject.getString("ReasonForTravel").trim() : "";
                                    item_model.VEHICLETYPE = (jsonObject.has("VehicleType")) ? jsonObject.getString("VehicleType").trim() : "";
                                    item_model.DROPOFFLATITUDE = (jsonObject.has("DropoffLatitude")) ? jsonObject.getString("DropoffLatitude").trim() : "";
                                    item_model.DROPOFFLONGITUDE = (jsonObject.has("DropoffLongitude")) ? jsonObject.getString("DropoffLongitude").trim() : "";
                                    item_model.ESTIMATE = (jsonObject.has("FareEstimate")) ? jsonObject.getString("FareEstimate").trim() : "";
                                    item_model.RIDERIMAGE = (jsonObject.has("RiderImage")) ? jsonObject.getString("RiderImage").trim() : "";
                                    item_model.FULLNAME = (jsonObject.has("FullName")) ? jsonObject.getString("FullName").trim() : "";
                                    item_model.MOBILENUMBER = (jsonObject.has("MobileNumber")) ? jsonObject.getString("MobileNumber").trim() : "";
                                    item_model.SUPERVISORMOBILE = (jsonObject.has("SupervisorMobile")) ? jsonObject.getString("SupervisorMobile").trim() : "";
                                    String EXPIRY = "";
                                    if (jsonObject.has("ExpiryDate")) {
                                        EXPIRY = jsonObject.getString("ExpiryDate").trim();
                                    }
                                    item_model.EXPIRY = EXPIRY;
                                    AppUtils2.log("thisistheexpiry", "" + EXPIRY);
                                    String SELECTED_SUPERVISOR = (jsonObject.has("Supervisor")) ? jsonObject.getString("Supervisor").trim() : "";
                                    item_model.SELECTED_SUPERVISOR = SELECTED_SUPERVISOR;

                                    AppUtils2.log("supervise-TripID-" + x, "" + TRIPID);

                                    // The three parallel lists get one entry per trip in the same
                                    // order, which keeps index i pointing at the same trip in
                                    // each.
                                    userRequests.add(item_model.MOBILENUMBER);
                                    userNames.add(item_model.FULLNAME);
                                    userFullCorpIDs.add(item_model.TRIPID);
                                    tripList.add(item_model);
                                    allTripModelList.add(item_model);
                                }
                            }
                        } catch (JSONException e) {
                            // Trips parsed before the failing entry stay in the lists and are
                            // still displayed below.
                            AppUtils2.log("supervise-exception", "" + e.getMessage());
                        }

                        AppUtils2.log("charTextFilter", ":allTripModelList.size.Main:" + allTripModelList.size());

                        // With no trips the previous adapter has already been cleared above, so
                        // the list stays empty and only a toast is shown; the overlay is not
                        // closed on this path.
                        if (tripList.size() > 0) {
                            historyListAdapter = new TripSupervisionAdapter(CAStarboy.this, tripList, isSupervision, isApproved);

                            imageView.setVisibility(View.GONE);

                            reclList.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            listView.setAdapter(historyListAdapter);
                            loadingHistoryFinished();
                            countFrequencies(userRequests);
                        } else {
                            AppUtils2.showToast(getApplicationContext(), "No new requests");
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadingHistoryFinished();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it builds the request body, so the overlay is closed
                // at that point rather than when the response arrives.
                loadingHistoryFinished();

                Map<String, String> params = new HashMap<String, String>();
                AppUtils2.log("supervise-call", "" + sb1.toString());
                params.put("DATA", AppPreferences.eaes(sb1.toString()));
                return params;
            }
        });
    }

    /**
     * Three seconds after being called, replaces the text of every registered driver-name view
     * with the supervisor's name. It runs only if a first name longer than one character is known
     * and both view lists have the same size.
     */
    public final void processSupervisorDetails() {
        AppUtils2.log("processSupervisorDetails", ":start:");
        Handler supervisorHandler = new Handler();
        supervisorHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils2.log("processSupervisorDetails", ":handler start:");

                // The delay gives views registered after this call time to be added before the
                // loop reads the lists.
                if (AppUtils2.nullCheck(supervisor_first_name, "").length() > 1 && arrtextHistoryDriverNames != null && arrtxtMobileNumber != null
                        && (arrtextHistoryDriverNames.size() == arrtxtMobileNumber.size())) {
                    AppUtils2.log("processSupervisorDetails", ":supervisor_first_name:" + supervisor_first_name);
                    for (int x = 0; x < arrtextHistoryDriverNames.size(); x++) {
                        AppUtils2.log("processSupervisorDetails", ":2:");
                        if (arrtextHistoryDriverNames.get(x) != null && arrtxtMobileNumber.get(x) != null) {
                            AppUtils2.log("processSupervisorDetails", ":3:");

                            // Each part is trimmed and the result trimmed again, so "Ann " and "
                            // Lee" give "Ann Lee", and an empty last name gives just "Ann".
                            String supName = (supervisor_first_name.trim() + " " + supervisor_last_name.trim()).trim();
                            arrtextHistoryDriverNames.get(x).setText("Supervisor (" + supName + ")");
                        }
                    }
                }
            }
        }, 3000);
    }


    /**
     * Fetches the supervisor's name and picture by mobile number, at most once per screen instance
     * and only for a number longer than five characters after trimming. On status 000 it stores
     * the names and schedules processSupervisorDetails.
     */
    public void getRiderDetails(String mobile) {
        if (!getRiderDetailsReturned && AppUtils2.nullCheck(mobile, "").trim().length() > 5) {
            getRiderDetailsReturned = true;
            StringBuilder sb1 = new StringBuilder();
            sb1.append("FORMID" + "|" + "GETRIDERDETAILS" + "|");
            sb1.append(AppUtils2.getCommonTags(preferenceHelper, CAStarboy.this, mobile));
            AppUtils2.log("getRiderDetails", ":call:" + sb1.toString());
            StringRequest postreq = new StringRequest(Request.Method.POST, "https://api.example/Rider/Rider.aspx", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    AppUtils2.log("getRiderDetails", ":response:enc:" + response);
                    response = AppPreferences.daes(response);
                    AppUtils2.log("getRiderDetails", ":response:dec:" + response);

                    // split takes a regular expression, and "|" alone splits between every
                    // character, so these arrays hold half as many slots as the decrypted response
                    // has characters.
                    String[] code_words = response.split("|");
                    String[] code_names = new String[code_words.length / 2];
                    String[] code_values = new String[code_words.length / 2];

                    int index = 0;
                    int index2 = 0;
                    int x = 0;

                    // Splits the NAME|VALUE|NAME|VALUE... response into parallel name and value arrays
                    try {
                        // Reads NAME|VALUE pairs one at a time. For "STATUS|000|" the name is
                        // STATUS, the value 000, and the trailing '|' leaves an empty rest that
                        // ends the loop. A value without a following '|' is taken whole and ends
                        // the loop; a name without a following '|' throws, and the pairs read so
                        // far are kept.
                        while (response.length() > 0) {
                            int newIndex = response.indexOf('|');
                            code_names[x] = response.substring(index, newIndex);
                            response = response.substring(newIndex + 1);
                            index2 = response.indexOf('|');
                            if (index2 < 0) {
                                code_values[x] = response;
                                response = "";
                                break;
                            }

                            code_values[x] = response.substring(index, index2);
                            response = response.substring(index2 + 1);

                            x++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A missing STATUS yields an empty string from FindInArray, which falls
                    // through both branches.
                    String status = FindInArray(code_names, code_values, "STATUS");

                    if (status.equals("000")) {
                        supervisor_first_name = FindInArray(code_names, code_values, "FIRSTNAME");
                        supervisor_last_name = FindInArray(code_names, code_values, "LASTNAME");
                        supervisor_picture = FindInArray(code_names, code_values, "IMAGEURL");

                        processSupervisorDetails();
                    } else if (status.equals("091")) {

                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("DATA", AppPreferences.eaes(sb1.toString()));
                    return params;
                }
            };
            RequestQueueManager.getInstance(this).addToRequestQueue(postreq);
        }
    }

    /**
     * Sends one approve or dismiss command for a semicolon-joined set of TripIDs. The handling
     * after either a reply or an error is the same supervisionDone call, which refreshes the list
     * from the server.
     */
    private void approveRide(String tripids, String command) {

        StringBuilder sb1 = new StringBuilder();
        sb1.append("FORMID" + "|" + "SUPERVISEALLCORPORATEREQUEST_V2" + "|");
        // tripids arrives with a leading semicolon, for example ";T1;T3", and is sent as it
        // stands.
        sb1.append("TRIPID" + "|" + tripids + "|");
        sb1.append("COMMANDID" + "|" + command + "|");
        sb1.append(getCommonTags());

        StringRequest postreq = new StringRequest(Request.Method.POST, "https://api.example/Rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Called before parsing, so the buttons come back and the list reloads whatever
                // the status turns out to be.
                supervisionDone();
                response = AppPreferences.daes(response);
                String decrypted = response;
                String[] code_words = response.split("|");
                String[] code_names = new String[code_words.length / 2];
                String[] code_values = new String[code_words.length / 2];

                int index = 0;
                int index2 = 0;
                int x = 0;

                // Splits the NAME|VALUE|NAME|VALUE... response into parallel name and value arrays
                try {
                    while (response.length() > 0) {
                        int newIndex = response.indexOf('|');
                        code_names[x] = response.substring(index, newIndex);
                        response = response.substring(newIndex + 1);
                        index2 = response.indexOf('|');
                        if (index2 < 0) {
                            code_values[x] = response;
                            response = "";
                            break;
                        }

                        code_values[x] = response.substring(index, index2);
                        response = response.substring(index2 + 1);

                        x++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String status = FindInArray(code_names, code_values, "STATUS");
                AppUtils2.log(corporate_request + "-response", "" + decrypted);

                if (status.equals("000")) {

                } else if (status.equals("091")) {

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                supervisionDone();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("DATA", AppPreferences.eaes(sb1.toString()));
                AppUtils2.log(corporate_request + "-call", "" + sb1.toString());
                return params;
            }
        };
        // Six-second timeout with one retry and no backoff growth; this request goes straight to
        // the queue without the network check in callServer.
        postreq.setRetryPolicy(new DefaultRetryPolicy(6000, 1,
                1.0f));
        RequestQueueManager.getInstance(getApplicationContext()).addToRequestQueue(postreq);
    }

    /**
     * Shows a full-screen overlay while a list loads. If one is already showing nothing new is
     * created, so overlays never stack and one cancel closes it.
     */
    private void loadingHistory() {
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        } else {
            progressDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(R.color.colorPrimaryTranscluscent)));
            View v = this.getLayoutInflater().inflate(R.layout.loading_supervisehistory, null);
            AVLoadingIndicatorView imgPin = v.findViewById(R.id.avi);
            LinearLayout llRequest = v.findViewById(R.id.llRequest);

            // Registering a listener makes the panel clickable, so taps on it are consumed by the
            // panel itself.
            llRequest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            imgPin.smoothToShow();
            progressDialog.setContentView(v);
            progressDialog.setCancelable(true);
            progressDialog.show();
        }
    }

    /**
     * The overlay is closed only while the screen is showing; a response that arrives while paused
     * leaves it in place.
     */
    private void loadingHistoryFinished() {
        if (progressDialog != null && isActivityShowing) {
            progressDialog.cancel();
            progressDialog.dismiss();
        }
    }

    /**
     * Returns the value paired with a name from two parallel arrays, or an empty string when the
     * name is absent. The name is upper-cased first, so "status" matches STATUS.
     */
    public static String FindInArray(String[] code_names, String[] code_values, String what) {

        if (what == "") {
            return "";
        }

        what = what.toUpperCase();

        for (int x = 0; x < code_names.length; x++) {
            // Slots past the last parsed pair are null, and equals on them throws; the empty catch
            // skips those slots and the scan continues.
            try {
                if (code_names[x].equals(what)) {
                    return code_values[x];
                }
            } catch (Exception e) {
            }
        }

        return "";
    }

    /**
     * Builds the trailing NAME|VALUE| pairs sent with pipe-delimited requests. UNIQUEID is a fresh
     * random UUID on every call, so each request carries a distinct ID even when the other fields
     * repeat.
     */
    private String getCommonTags() {
        String unique_id = "UNIQUEID" + "|" + UUID.randomUUID().toString() + "|";
        String country = "COUNTRY" + "|" + Country + "|";
        String mobile_num = "MOBILENUMBER" + "|" + mobilenumber + "|";
        String apk_version = "APKVERSION" + "|" + apkversion + "|";
        String code_base = "CODEBASE" + "|" + "ANDROID" + "|";
        String city = "CITY" + "|" + City + "|";
        String imei = "IMEI" + "|" + preferenceHelper.getIMEI(CAStarboy.this) + "|";

        return unique_id + country + mobile_num + apk_version + code_base + city + imei;
    }

    /**
     * Every request passed here gets a six-second timeout with one retry, which replaces any retry
     * policy the caller set earlier. Without a network connection the request is not queued, a
     * snackbar is shown and both loading indicators are closed.
     */
    public void callServer(StringRequest stringRequest) {
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(6000, 1,
                1.0f));

        if (AppUtils2.isNetworkAvailable(this)) {
            RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
        } else {
            AppUtils2.snackbar(isActivityShowing, getApplicationContext(), listView, "No Internet Connection");
            loadingHistoryFinished();
            removeLoading();
        }
    }

    //Handle Corporate URL
    private void handleURIData(Intent intent) {

        AppUtils2.log("handleURIData", "1");
        // Picks a corporate from an incoming link whose text contains app/corp/. The three known
        // scheme and host prefixes are removed and the rest is taken as the corporate code; a code
        // found at position 1 of listMyCorporateCodes sets selected_corporate to 1, and an unknown
        // code (index -1) leaves the selection as it was.
        Uri data = intent.getData();

        if (data != null) {
            try {
                if (data.toString().contains("app/corp/")) {
                    String applinkData = data.toString();
                    AppUtils2.log("handleURIData", ":applinkData:" + applinkData);
                    String corp_code = applinkData.replace("https://app.example/app/corp/", "").replace("http://app.example/app/corp/", "").replace("rider://app.example/app/corp/", "");

                    //corporate code
                    int selected_corp_position = listMyCorporateCodes.indexOf(corp_code);
                    AppUtils2.log("handleURIData", ":selected_corp_position:" + selected_corp_position);

                    //Corporate name
                    if (selected_corp_position >= 0) {
                        selected_corporate = selected_corp_position;
                        spnCorporates.setSelection(selected_corp_position);
                        spnCorporates.setText(listMyCorporateNames.get(selected_corp_position));
                        AppUtils2.log("handleURIData", ":corpname:" + listMyCorporateNames.get(selected_corp_position));
                    }
                }
            } catch (Exception e) {
                AppUtils2.log("handleURIData-exception", ":exception:" + e.getMessage());
            }
        }
    }


    @Override
    protected void onPause() {
        // Cleared on pause and destroy and set on resume, so late network callbacks can tell
        // whether the overlay may be touched.
        isActivityShowing = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        isActivityShowing = true;
        super.onResume();
    }

    @Override
    public void onDestroy() {
        isActivityShowing = false;
        super.onDestroy();
    }

    /**
     * Fetches the account's corporates and saves them for this screen to read next time. The JSON
     * body carries an optional stored identifier under InAppID, and the response is decrypted,
     * base64-decoded and parsed before the Corporates array is stored.
     */
    private void getPendingRequest_CheckForTrip() {
        JSONObject jSTATE_object = new JSONObject();
        try {
            jSTATE_object.put("FormID", "CHECKFORTRIP_V2");
            // The stored value is added to the request only when it is non-empty.
            String id = preferenceHelper.get_key_value("jhhfjr");
            AppUtils2.log("checkfortrip-firebase_id", "" + id);
            if (!AppUtils2.nullCheck(id, "").isEmpty()) {
                jSTATE_object.put("InAppID", id);
            }
            AppUtils2.addCommonTags(jSTATE_object, preferenceHelper);
        } catch (Exception e) {
        }

        AppUtils2.log("checkfortrip-call", "" + jSTATE_object.toString());
        String jsonstring = AppUtils2.getBase64(jSTATE_object.toString());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppUtils2.log("checkfortrip-response-1", "" + response);
                        String resp = preferenceHelper.daes(response);
                        AppUtils2.log("checkfortrip-response-2", "" + resp);
                        resp = AppUtils2.base64Decrypt(resp);
                        AppUtils2.log("checkfortrip-response-3", "" + resp);
                        resp = AppUtils2.removeJSONArrayChars(resp);
                        JSONObject json;
                        try {
                            json = new JSONObject(resp);
                            json.getString("Status");

                            if (json.has("Corporates")) {
                                JSONArray jArray = json.getJSONArray("Corporates");
                                // The raw corporates array is kept in encrypted preferences, which
                                // is where setupCorporateSupervisors later reads corporate details
                                // from.
                                pref_enc.putCorporateArray(jArray.toString());

                                String paymentmode_corporate_names = "";
                                String paymentmode_corporate_ids = "";
                                String paymentmode_corporate_suspended = "";
                                String paymentmode_corporate_maker_checker = "";

                                // Each entry is prepended with a trailing ";", so the saved order
                                // is the reverse of the server order: entries A then B give the
                                // names string "B;A;". Names, IDs and suspended flags are built
                                // the same way, so they stay aligned by position.
                                for (int x = 0; x < jArray.length(); x++) {
                                    paymentmode_corporate_maker_checker = jArray.getJSONObject(x).getString("MakerChecker");
                                    // Only the first corporate's MakerChecker flag is saved, as
                                    // true when it equals "Y" in any case.
                                    if (x == 0) {
                                        pref_enc.saveMakerChecker(paymentmode_corporate_maker_checker.equalsIgnoreCase("Y"));
                                    }
                                    paymentmode_corporate_ids = jArray.getJSONObject(x).getString("CorporateID") + ";" + paymentmode_corporate_ids;
                                    paymentmode_corporate_suspended = jArray.getJSONObject(x).getString("Suspended") + ";" + paymentmode_corporate_suspended;
                                    paymentmode_corporate_names = jArray.getJSONObject(x).getString("CorporateName") + ";" + paymentmode_corporate_names;
                                }

                                AppUtils2.log("payment_modes-paymentmode_corporate_maker_checker", "" + (paymentmode_corporate_maker_checker == null ? "N" : paymentmode_corporate_maker_checker));
                                AppUtils2.log("payment_modes-paymentmode_corporate_ids", "" + paymentmode_corporate_ids);
                                AppUtils2.log("payment_modes-paymentmode_corporate_names", "" + paymentmode_corporate_names);
                                AppUtils2.log("payment_modes-paymentmode_corporate_suspended", "" + paymentmode_corporate_suspended);

                                preferenceHelper.save_corporatename(paymentmode_corporate_names);
                                preferenceHelper.save_corporatecode(paymentmode_corporate_ids);
                                preferenceHelper.save_corporatesuspended(paymentmode_corporate_suspended);
                            }

                        } catch (JSONException e) {
                            AppUtils2.log("checkfortrip-exception", "" + e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AppUtils2.log("checkfortrip-volleyerror", "" + error.getMessage());
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("DATA", AppPreferences.eaes("FORMID|JSONDATA|" + AppUtils2.getCommonTags(preferenceHelper, CAStarboy.this)));
                params.put("JSONData", AppPreferences.eaes(jsonstring));
                return params;
            }
        };
        // This 15-second policy is replaced by the six-second policy that callServer sets on every
        // request passed to it.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1,
                1.0f));
        callServer(stringRequest);

    }

    /**
     * Shows the filter strip and attaches an adapter only when there are at least two entries,
     * meaning "All" plus one or more supervisors. With fewer the strip is visible but keeps
     * whatever adapter it had.
     */
    private void refreshSupervisorList(List<UniversalList> universalList) {
        llSupervisorFilter.setVisibility(View.VISIBLE);
        AppUtils2.log("refreshSupervisorList", "start");
        if (universalList != null) {
            AppUtils2.log("refreshSupervisorList", ":universalLists.size():" + universalList.size());
            if (universalList.size() > 1) {

                AppUtils2.log("refreshSupervisorList", "universalLists");
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
                reclSupervisors.setHasFixedSize(true);
                reclSupervisors.setLayoutManager(layoutManager);
                ViewCompat.setNestedScrollingEnabled(reclSupervisors, false);
                // The adapter receives liveDataCategory, which links a selection in this strip to
                // the trip filter observed in getData.
                adapterCategories = new AdapterStarboyCategories(getApplicationContext(), universalList, liveDataCategory, R.layout.item_product_category, true);
                reclSupervisors.setAdapter(adapterCategories);
            }
        }
    }

    /**
     * Switches the screen from the trip ListView to the RecyclerView and fills it from the given
     * list with a new AdapterScheduledRides.
     */
    private void refreshScheduledRides(List<UniversalList> universalList) {
        reclList.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        AppUtils2.log("myadapters-setup", "22");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        reclList.setHasFixedSize(true);
        reclList.setLayoutManager(layoutManager);
        adapterScheduledRides = new AdapterScheduledRides(this, null, null, universalList);
        reclList.setAdapter(adapterScheduledRides);
        adapterScheduledRides.notifyDataSetChanged();
    }

    /**
     * Loads high-value trips for a corporate (the parameter is the corporate ID) through the JSON
     * request format. On status 000 it rebuilds the trip rows and parallel lists like LoadHistory;
     * on 091 it shows the server's message.
     */
    public final void getHighValueTrips(String params) {
        alertLoading("");
        JSONObject jSTATE_object = new JSONObject();
        AppUtils2.getUniqueID();

        try {
            jSTATE_object.put("FormID", "GetHighValueTrips");

            JSONObject request_data = new JSONObject();
            request_data.put("CorporateID", params);
            jSTATE_object.put("GetHighValueTrips", request_data);
            AppUtils2.addCommonTags(jSTATE_object, preferenceHelper);
        } catch (JSONException e) {
            AppUtils2.log("getHighValueTrips-exception", "" + jSTATE_object.toString());
        }

        AppUtils2.log("getHighValueTrips", "" + jSTATE_object.toString());
        // Base64 of the JSON body; the shared getParams helper wraps it for the SIMPLE request
        // type.
        String jsonstring = AppUtils2.getBase64(jSTATE_object.toString());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Set before parsing, so reportType marks a high-value list even when the
                        // response holds no trips.
                        reportType = report_highvalue;
                        removeLoading();

                        AppUtils2.log("getHighValueTrips-resp-1", "" + response);
                        String resp = preferenceHelper.daes(response);
                        AppUtils2.log("getHighValueTrips-resp-2", "" + resp);
                        resp = AppUtils2.base64Decrypt(resp);
                        AppUtils2.log("getHighValueTrips-resp-3", "" + resp);
                        resp = AppUtils2.removeJSONArrayChars(resp);
                        JSONObject json;
                        try {
                            json = new JSONObject(resp);
                            if (json.has("Status")) {
                                String status = json.getString("Status");

                                if (status.equals("000")) {

                                    JSONObject jsonObject;
                                    ArrayList<TripModel> tripList = new ArrayList<>();
                                    allTripModelList = new ArrayList<>();
                                    userRequests = new ArrayList<>();
                                    userNames = new ArrayList<>();
                                    userFullCorpIDs = new ArrayList<>();
                                    TripModel item_model;
                                    if (json.has("Trips")) {
                                        JSONArray jarray = json.getJSONArray("Trips");
                                        for (int x = 0; x < jarray.length(); x++) {
                                            item_model = new TripModel();

                                            jsonObject = jarray.getJSONObject(x);
                                            String TRIPID = (jsonObject.has("TripID")) ? TRIPID = jsonObject.getString("TripID").trim() : "";
                                            item_model.TRIPID = TRIPID;
                                            String PICKUPADDRESS = "";
                                            if (jsonObject.has("PickupLocation")) {
                                                PICKUPADDRESS = jsonObject.getString("PickupLocation").trim();
                                            }
                                            item_model.PICKUPADDRESS = PICKUPADDRESS;
                                            item_model.DROPOFFADDRESS = (jsonObject.has("DropOffLocation")) ? jsonObject.getString("DropOffLocation").trim() : "";
                                            item_model.REASONFORTRAVEL = (jsonObject.has("ReasonForTravel")) ? jsonObject.getString("ReasonForTravel").trim() : "";
                                            item_model.VEHICLETYPE = (jsonObject.has("VehicleType")) ? jsonObject.getString("VehicleType").trim() : "";
                                            item_model.DROPOFFLATITUDE = (jsonObject.has("DropoffLatitude")) ? jsonObject.getString("DropoffLatitude").trim() : "";
                                            item_model.DROPOFFLONGITUDE = (jsonObject.has("DropoffLongitude")) ? jsonObject.getString("DropoffLongitude").trim() : "";

                                            // FareEstimate is the fallback; when a trip has an
                                            // Amount it replaces the estimate, so the adapter
                                            // shows the high-value amount.
                                            String ESTIMATE = (jsonObject.has("FareEstimate")) ? jsonObject.getString("FareEstimate").trim() : "";
                                            if (jsonObject.has("Amount")) {
                                                ESTIMATE = jsonObject.getString("Amount").trim();
                                            }
                                            item_model.ESTIMATE = ESTIMATE;

                                            item_model.RIDERIMAGE = (jsonObject.has("RiderImage")) ? jsonObject.getString("RiderImage").trim() : "";
                                            item_model.FULLNAME = (jsonObject.has("FullName")) ? jsonObject.getString("FullName").trim() : "";

                                            item_model.MOBILENUMBER = (jsonObject.has("MobileNumber")) ? jsonObject.getString("MobileNumber").trim() : "";
                                            item_model.SUPERVISORMOBILE = (jsonObject.has("SupervisorMobile")) ? jsonObject.getString("SupervisorMobile").trim() : "";

                                            String EXPIRY = "";
                                            if (jsonObject.has("ExpiryDate")) {
                                                EXPIRY = jsonObject.getString("ExpiryDate").trim();
                                            }
                                            item_model.EXPIRY = EXPIRY;
                                            AppUtils2.log("thisistheexpiry", "" + EXPIRY);
                                            String SELECTED_SUPERVISOR = (jsonObject.has("Supervisor")) ? jsonObject.getString("Supervisor").trim() : "";
                                            item_model.SELECTED_SUPERVISOR = SELECTED_SUPERVISOR;

                                            userRequests.add(item_model.MOBILENUMBER);
                                            userNames.add(item_model.FULLNAME);
                                            userFullCorpIDs.add(item_model.TRIPID);
                                            tripList.add(item_model);
                                            allTripModelList.add(item_model);
                                        }
                                    }

                                    // Same display path as LoadHistory; countFrequencies sees
                                    // isSupervision true here because callServer sets it for
                                    // action 4.
                                    if (tripList.size() > 0) {

                                        historyListAdapter = new TripSupervisionAdapter(CAStarboy.this, tripList, isSupervision, isApproved);

                                        imageView.setVisibility(View.GONE);

                                        reclList.setVisibility(View.GONE);
                                        listView.setVisibility(View.VISIBLE);
                                        listView.setAdapter(historyListAdapter);
                                        loadingHistoryFinished();
                                        countFrequencies(userRequests);
                                    } else {
                                        AppUtils2.showToast(getApplicationContext(), "No new requests");
                                    }

                                } else if (status.equals("091")) {
                                    // A 091 status leaves the previously shown list and the
                                    // parallel lists untouched and only shows the server's
                                    // message.
                                    String message = json.optString("Message");
                                    AppUtils2.showPopMenuTitleMessage(CAStarboy.this, "", "Info", message, null);
                                }
                            }
                        } catch (Exception e) {
                            AppUtils2.log("getHighValueTrips-exception", "" + e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error the spinner is closed and a retry hint shown, and the
                        // previous list stays on screen.
                        AppUtils2.log("getHighValueTrips-volleyerror", "" + error.getMessage());
                        removeLoading();
                        AppUtils2.showToast(getApplicationContext(), "Could not load trips. Please try again");
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(CAStarboy.this, "SIMPLE", jsonstring);
            }
        };
        // This seven-second policy is replaced by the six-second policy that callServer sets on
        // every request passed to it.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1,
                1.0f));
        callServer(stringRequest);
    }
}
