/*
 * Lets a rider show a QR code that a driver scans to start a trip, paid either in cash (retail) or
 * on a corporate account. onCreate reads the rider's corporates from encrypted preferences into
 * three index-aligned lists, fills the department spinner from them, and opens a retail QR sheet
 * one second later. Picking a corporate either fetches approved trip requests, when that corporate
 * uses maker-checker, or builds a corporate QR at once; every QR goes through
 * showBottomSheetDialog, which adds the rider's details and reveals the code in timed steps. While
 * the screen is resumed, a Timer asks the server about the trip every four seconds, but only while
 * the QR sheet is showing. When a trip status other than "1" comes back, polling stops, a check
 * mark replaces the QR and TF_Starboy is opened.
 */
package com.norvebex.littlecabrider;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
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
import com.norvebex.littlecabrider.adapters.AdapterApprovedTrips;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.superapp.adapters.MainHomeAdapter;
import com.norvebex.littlecabrider.umi.adapters.AdapterStandardCategories;
import com.norvebex.littlecabrider.utils.AppConstants;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State is shared across callbacks through fields: the corporate lists filled in onCreate, the
 * current bottom sheet and QR views that the polling code animates, and the Timer started in
 * onResume and cancelled in onPause, onStop and onDestroy.
 */
public class QuickPair extends AppCompatActivity {
    CardView cardPageInfo;
    LinearLayout llPageInfo, llToolbarSearch, llCorporateDepartments, llSpinnerCorporateDepartments, llNoOrders, llShimmerData, llRequest;
    TextView txtCorporate, txtIndividual, txtNoOrders, txtApprovedTicketsMessage, txtOkay, txtToolbarTitle;
    TextView txtWalletUsage;
    MaterialBetterSpinner spnDepartment;
    RecyclerView reclCorpRequests, reclCategories;
    /**
     * Declared here but not assigned anywhere in this class.
     */
    List<UniversalList> adapterCorporateRequests, adapterWalletsCategories, adapterCorporateWallets;
    /**
     * Set by setData: true only when at least one corporate with a non-empty ID that is not
     * suspended was read in onCreate.
     */
    boolean isUserCorporate = false;
    /**
     * arrayCorporateIDs, arrayCorporateNames and arrayMakerChecker grow together in onCreate, so
     * index i in each describes the same corporate, and a spinner position indexes all three.
     */
    ArrayList<String> arrayCorporateIDs = new ArrayList<>();
    ArrayList<String> arrayCorporateNames = new ArrayList<>();
    ArrayList<String> arrayRequestStatus = new ArrayList<>();
    ArrayList<Boolean> arrayMakerChecker = new ArrayList<>();
    ArrayList<String> arrayWalletTypes = new ArrayList<>();
    AdapterStandardCategories adapterCategories;
    EncryptedPreferences prefs_enc;
    AppPreferences prefs;
    EditText edtToolbarSearch;
    public boolean animateAdapter = true;
    /**
     * Set by switchToCorporate; showBottomSheetDialog reads it to choose the "Corporate" or
     * "Retail" title and the instruction text.
     */
    boolean isCorporate = false;
    int colorWhite = 0, colorBlack = 0, colorPrimary = 0, padding = 0;
    Drawable borderPrimary = null, borderPlain = null;
    Typeface font_bold, font_normal;
    ProgressBar progressRiderLimit;
    AdapterApprovedTrips adapterApprovedTrips;
    MainHomeAdapter walletCategoriesAdapter, corpRequestsAdapter;
    ImageView imgQR;
    /**
     * Always the most recently built sheet; polling checks isShowing on this reference, so an
     * older sheet that is still open does not keep polling alive.
     */
    BottomSheetDialog bottomSheetDialog;
    /**
     * Status passed to corpRequestsAdapter by filterRequests; starts at "Pending", the first entry
     * of arrayRequestStatus.
     */
    String request_status = "Pending";
    public String wallet_type = "";
    /**
     * Decides whether switching to the individual tab pops up a retail QR; set false when a rider
     * with no corporate is sent back to that tab, so no sheet appears then.
     */
    boolean showQRPopupOnScreenOpen = true;
    CardView cardImgQR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window, which shows a trip QR, out of screenshots and off
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_pair_qr);
        // Order matters: getData creates prefs_enc, which is read just below, and getViews must
        // run before setListeners and setData, which dereference the views it finds.
        getData();
        initToolbar();
        getViews();
        setListeners();

        // Expected to be a JSON array string; if parsing fails the exception is swallowed, the
        // lists stay empty and setData shows the "No Corporate Found" placeholder.
        String corporate_array = prefs_enc.getCorporateArray();
        AppUtils2.log("requestcorpvoucher", ":corporate_array:" + corporate_array);
        try {
            JSONArray jsonArray = new JSONArray(corporate_array);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String CorporateID = jsonObject.getString("CorporateID");
                String CorporateName = jsonObject.getString("CorporateName");
                boolean Suspended = jsonObject.getBoolean("Suspended");
                // Defaults to true when the key is absent, so such a corporate takes the approval
                // route through getApprovedRides; "Y" in any case and with surrounding spaces
                // gives true, any other value gives false.
                boolean MakerChecker_isBoolean = true;
                if (jsonObject.has("MakerChecker")) {
                    String MakerChecker = jsonObject.getString("MakerChecker");
                    if (MakerChecker.trim().equalsIgnoreCase("Y")) {
                        MakerChecker_isBoolean = true;
                    } else {
                        MakerChecker_isBoolean = false;
                    }
                }

                // Entries with a null or empty ID and suspended entries are skipped, and all three
                // lists are appended together, keeping them aligned. Example: entries A (active),
                // B (suspended), C (active) give lists of size two, where position 1 is C.
                if (!AppUtils2.nullCheck(CorporateID, "").isEmpty()) {
                    if (!Suspended) {
                        arrayCorporateIDs.add(CorporateID);
                        arrayCorporateNames.add(CorporateName);
                        arrayMakerChecker.add(MakerChecker_isBoolean);
                        AppUtils2.log("requestcorpvoucher", ":CorporateID:" + CorporateID + ":CorporateName:" + CorporateName);
                    }
                }
            }
            AppUtils2.log("requestcorpvoucher", ":jsonArray:" + jsonArray.length());
        } catch (Exception e) {
        }
        // Runs even when parsing failed, so the spinner always gets an adapter.
        setData();

        // The retail QR opens one second after creation, whether or not corporates were found,
        // unless the rider has left the screen by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                generateRetailQR();
            }
        }, 1000);
    }

    /**
     * Builds a cash payment with every corporate and trip field empty and no header message; used
     * one second after creation and whenever the page info panel is tapped.
     */
    private void generateRetailQR() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PaymentMode", "CASH");
            jsonObject.put("CorporateID", "");
            jsonObject.put("CorporateName", "");
            jsonObject.put("CorporateRef", "");
            jsonObject.put("CorporateTripID", "");
            jsonObject.put("PickupAddress", "");
            jsonObject.put("PickupLL", "");
            jsonObject.put("VehicleType", "");
            jsonObject.put("DropoffAddress", "");
            jsonObject.put("DropoffLL", "");
        } catch (Exception e) {
        }
        showBottomSheetDialog(jsonObject, "");
    }

    /**
     * The back arrow only finishes the activity; the search row is hidden, and any text typed into
     * it sets the public animateAdapter to false, which nothing here sets back to true.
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
        txtToolbarTitle.setText("Quick Pair");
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
     * Creates both preference stores and caches the borders, colours and Montserrat fonts that
     * switchToCorporate applies to the two tab labels; padding is 18 converted to pixels by
     * AppUtils2.getPixels.
     */
    private void getData() {
        prefs_enc = new EncryptedPreferences(getApplicationContext());
        prefs = new AppPreferences(getApplicationContext());

        borderPrimary = getApplicationContext().getResources().getDrawable(R.drawable.border_round_primary_stroke_white);
        borderPlain = getApplicationContext().getResources().getDrawable(R.drawable.border_stroke_primary);
        padding = AppUtils2.getPixels(getApplicationContext(), 18);

        colorWhite = getApplicationContext().getResources().getColor(R.color.white);
        colorBlack = getApplicationContext().getResources().getColor(R.color.black);

        font_normal = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/montserrat_regular.ttf");
        font_bold = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/montserrat_bold.ttf");
        colorPrimary = getApplicationContext().getResources().getColor(R.color.colorPrimary);
    }

    /**
     * Looks up only the activity layout's views; the QR sheet's views are looked up in
     * showBottomSheetDialog because each sheet inflates its own layout.
     */
    private void getViews() {
        txtApprovedTicketsMessage = findViewById(R.id.txtApprovedTicketsMessage);

        cardPageInfo = findViewById(R.id.cardPageInfo);
        llPageInfo = findViewById(R.id.llPageInfo);
        llCorporateDepartments = findViewById(R.id.llCorporateDepartments);
        llSpinnerCorporateDepartments = findViewById(R.id.llSpinnerCorporateDepartments);
        txtCorporate = findViewById(R.id.txtCorporate);
        txtIndividual = findViewById(R.id.txtIndividual);
        spnDepartment = findViewById(R.id.spnDepartment);
        txtOkay = findViewById(R.id.txtOkay);
        txtNoOrders = findViewById(R.id.txtNoOrders);
        reclCorpRequests = findViewById(R.id.reclCorpRequests);
        reclCategories = findViewById(R.id.reclCategories);
        llShimmerData = findViewById(R.id.llShimmerData);
        llNoOrders = findViewById(R.id.llNoOrders);
        llRequest = findViewById(R.id.llRequest);
    }

    /**
     * With corporates present, the first one is preselected: its name goes into the spinner text,
     * its ID into get_voucher_corporateid and it names the empty-requests message.
     */
    private void setData() {
        txtOkay.setText("Load QR");

        //Set the Corporate Departments
        AppUtils2.log("requestcorpvoucher", ":arrayCorporateNames:" + arrayCorporateNames);
        AppUtils2.log("requestcorpvoucher", ":arrayCorporateNames.size():" + arrayCorporateNames.size());
        ArrayAdapter<String> adapter;
        // With no corporates the spinner gets a single placeholder item, and isUserCorporate false
        // makes the item listener ignore taps on it.
        if (arrayCorporateNames.size() <= 0) {
            isUserCorporate = false;
            adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, new String[]{"No Corporate Found"});
        } else {
            isUserCorporate = true;
            get_voucher_corporateid = arrayCorporateIDs.get(0);
            spnDepartment.setText(arrayCorporateNames.get(0));
            adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, arrayCorporateNames);

            txtNoOrders.setText(Html.fromHtml("No voucher requests for<br><br><b>" + arrayCorporateNames.get(0)));
        }

        spnDepartment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The "No Corporate Found" placeholder names no corporate.
                if (!isUserCorporate) return;
                // The tapped position indexes the aligned lists, so the ID and the maker-checker
                // flag belong to the same corporate; true loads approved rides, false builds a QR
                // straight away.
                get_voucher_corporateid = arrayCorporateIDs.get(position);
                if (arrayMakerChecker.get(position)) {
                    getApprovedRides();
                } else {
                    generateCorporteNoMakerCheckerQR(position);
                }
            }
        });
        spnDepartment.setAdapter(adapter);

        //Fill with Arraylist for Request status - Approved, Pending, Rejected
        arrayRequestStatus = new ArrayList<>();
        arrayRequestStatus.add("Pending");
        arrayRequestStatus.add("Approved");
        arrayRequestStatus.add("Rejected");

        adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, arrayRequestStatus);
    }

    /**
     * position must be a valid index into the corporate lists. The request list and info panels
     * are hidden first, then a Corporate payment is built with that corporate's ID and name, the
     * reference "Quick Ride" and empty trip fields; the bold header is placed before the usual
     * instructions in the sheet.
     */
    private void generateCorporteNoMakerCheckerQR(int position) {
        reclCorpRequests.setVisibility(View.GONE);
        llPageInfo.setVisibility(View.GONE);
        txtApprovedTicketsMessage.setVisibility(View.GONE);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PaymentMode", "Corporate");
            jsonObject.put("CorporateID", arrayCorporateIDs.get(position));
            jsonObject.put("CorporateName", arrayCorporateNames.get(position));
            jsonObject.put("CorporateRef", "Quick Ride");
            jsonObject.put("CorporateTripID", "");
            jsonObject.put("PickupAddress", "");
            jsonObject.put("PickupLL", "");
            jsonObject.put("VehicleType", "");
            jsonObject.put("DropoffAddress", "");
            jsonObject.put("DropoffLL", "");
        } catch (Exception e) {
        }
        showBottomSheetDialog(jsonObject, "<b>(No Approval Required)</b><br><br>Your department does not require an approval process. ");
    }

    /**
     * The wallet selection is cleared before walletCategoriesAdapter is attached.
     */
    private void refreshWallets(RecyclerView reclWalletCategories) {
        selectedWalletID = "";
        selectedWalletName = "";

        //Set Shorted Category Array to Recyclerview
        AppUtils2.log("myadapters-setup", "22");
        // Horizontal list; setHasFixedSize tells the RecyclerView its size does not depend on the
        // adapter's contents.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        reclWalletCategories.setHasFixedSize(true);
        reclWalletCategories.setLayoutManager(layoutManager);

        reclWalletCategories.setAdapter(walletCategoriesAdapter);
    }

    /**
     * Corporate path: shows the department picker, hides the info panel and loads the first
     * corporate (index 0) by its maker-checker flag. Individual path: hides the picker, brings the
     * info panel back after two seconds if it is hidden, and may pop a retail QR. Both paths
     * restyle the two labels so the selected one gets the primary border, black bold text and the
     * other white regular text.
     */
    private void switchToCorporate(boolean isCorpSelected) {
        isCorporate = isCorpSelected;
        if (isCorpSelected) {
            llCorporateDepartments.setVisibility(View.VISIBLE);
            llPageInfo.setVisibility(View.GONE);
            AppUtils2.animation_come_down(this, llCorporateDepartments);
            // Users without a corporate have nothing to load; the caller switches back
            if (!arrayMakerChecker.isEmpty()) {
                if (arrayMakerChecker.get(0)) {
                    getApprovedRides();
                } else {
                    generateCorporteNoMakerCheckerQR(0);
                }
            }
            txtCorporate.setBackground(borderPrimary);
            txtCorporate.setTextColor(colorBlack);
            txtIndividual.setBackgroundResource(0);
            txtIndividual.setTextColor(colorWhite);

            txtCorporate.setTypeface(font_bold);
            txtIndividual.setTypeface(font_normal);
        } else {
            // isShown is false when the panel or an ancestor is hidden, so the delayed reveal only
            // happens when the panel is not already on screen.
            if (!llPageInfo.isShown()) {
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                AppUtils2.animation_blow(QuickPair.this, cardPageInfo);
                                llPageInfo.setVisibility(View.VISIBLE);
                            }
                        }, 2000);
            }

            llShimmerData.setVisibility(View.GONE);
            reclCorpRequests.setVisibility(View.GONE);

            // Same cash payload as generateRetailQR, built inline here.
            if (showQRPopupOnScreenOpen) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("PaymentMode", "CASH");
                    jsonObject.put("CorporateID", "");
                    jsonObject.put("CorporateName", "");
                    jsonObject.put("CorporateRef", "");
                    jsonObject.put("CorporateTripID", "");
                    jsonObject.put("PickupAddress", "");
                    jsonObject.put("PickupLL", "");
                    jsonObject.put("VehicleType", "");
                    jsonObject.put("DropoffAddress", "");
                    jsonObject.put("DropoffLL", "");
                } catch (Exception e) {
                }
                showBottomSheetDialog(jsonObject, "");
            }

            llCorporateDepartments.setVisibility(View.GONE);
            AppUtils2.animation_go_up(this, llCorporateDepartments);

            txtCorporate.setTypeface(font_normal);
            txtIndividual.setTypeface(font_bold);

            txtIndividual.setBackground(borderPrimary);
            txtIndividual.setTextColor(colorBlack);
            txtCorporate.setBackgroundResource(0);
            txtCorporate.setTextColor(colorWhite);
        }
    }

    /**
     * "all", in any case, is replaced by an empty string in request_status itself. Nothing is
     * filtered while corpRequestsAdapter is null.
     */
    public void filterRequests() {
        // Mutates the field, so after one "all" the status stays empty for later calls too.
        if (request_status.equalsIgnoreCase("all")) {
            request_status = "";
        }
        if (corpRequestsAdapter != null) {
            corpRequestsAdapter.filterCategory(request_status, wallet_type);
        }
    }

    /**
     * The retry policy set here, 8000 ms timeout, 2 retries and backoff multiplier 1.0, replaces
     * whatever policy the caller set just before calling, so it is the one the request is sent
     * with.
     */
    private void callServer(StringRequest stringRequest) {
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 2, 1.0f));
        if (AppUtils2.isNetworkAvailable(this)) {
            // The application context is used as the Volley tag, which lets requests be cancelled
            // from the queue by that tag.
            stringRequest.setTag(getApplicationContext());
            AppUtils2.log("ms-requestqueue", RequestQueueManager.getInstance(this).getRequestQueue() + "");
            RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
        } else {
            llShimmerData.setVisibility(View.GONE);
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
        }
    }


    /**
     * get_voucher_corporateid tracks the corporate chosen in the spinner, first set in setData and
     * updated on each selection.
     */
    public String selectedWalletName = "", selectedWalletID = "", submit_voucher_corporateid = "", get_voucher_corporateid = "";
    public TextView txtError;


    /**
     * Vertical list backed by corpRequestsAdapter, the same adapter filterRequests filters.
     */
    private void refreshCorpRequests(RecyclerView reclCorpRequests) {
        //Set the Corp Requests to recycleview
        AppUtils2.log("myadapters-setup", "22");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        reclCorpRequests.setHasFixedSize(true);
        reclCorpRequests.setLayoutManager(layoutManager);
        reclCorpRequests.setAdapter(corpRequestsAdapter);
    }

    /**
     * Tapping the info panel always builds a fresh retail QR; the individual tab re-enables the
     * popup before switching so a sheet appears.
     */
    private void setListeners() {
        llPageInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                generateRetailQR();
            }
        });
        txtIndividual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showQRPopupOnScreenOpen = true;
                switchToCorporate(false);
            }
        });
        txtCorporate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes any open sheet first so a retail QR is not left on top of the corporate
                // view.
                removeBottomSheet();
                switchToCorporate(true);
                // For a rider with no corporate the corporate view shows for 600 ms, then the
                // toast appears and the tab switches back with the popup flag off, so no retail QR
                // opens.
                if (!isUserCorporate) {
                    new android.os.Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    showQRPopupOnScreenOpen = false;
                                    AppUtils2.showToast(getApplicationContext(), "You do not belong to any corporate");
                                    switchToCorporate(false);
                                }
                            }, 600);
                }
            }
        });
    }

    /**
     * Mutates the passed object by adding a fresh random UniqueID, the verified phone number and
     * the rider's full name, so each call yields different QR content. A new dialog is built each
     * time and stored in bottomSheetDialog, which the polling task checks. Timeline:
     * "Generating.." at once; at 1500 ms the progress bar scales away; at 1900 ms the title
     * changes and the QR is drawn; at 2500 ms the dismiss row appears.
     */
    public final void showBottomSheetDialog(JSONObject jsonObject, String headerMessage) {
        String uniqueID = UUID.randomUUID().toString();
        try {
            jsonObject.put("UniqueID", uniqueID);
            jsonObject.put("MobileNumber", prefs.getVerifiedPhoneNumber());
            jsonObject.put("RiderName", prefs.getFirstName() + " " + prefs.getLastName());
        } catch (Exception e) {
        }
        AppUtils2.log("showBottomSheetDialog", ":jsonObject:" + jsonObject.toString());
        bottomSheetDialog = new BottomSheetDialog(QuickPair.this,
                R.style.NoBackgroundDialogTheme);
        bottomSheetDialog.setContentView(R.layout.bottomsheet_quickpair_qr);

        final TextView txtTitle = bottomSheetDialog.findViewById(R.id.txtTitle);
        CardView cardProceed = bottomSheetDialog.findViewById(R.id.cardProceed);
        imgQR = bottomSheetDialog.findViewById(R.id.imgQR);
        cardImgQR = bottomSheetDialog.findViewById(R.id.cardImgQR);
        LinearLayout llDismiss = bottomSheetDialog.findViewById(R.id.llDismiss);
        prgBarWaiting = bottomSheetDialog.findViewById(R.id.prgBarWaiting);
        TextView txtMessage = bottomSheetDialog.findViewById(R.id.txtMessage);
        // Html.fromHtml renders the <br> and <b> tags from both the caller's header and the
        // instruction text; the corporate wording adds the Start OTP line.
        txtMessage.setText(Html.fromHtml(headerMessage + (isCorporate ? "Show this QR to a driver to start your trip.<br>Driver will request for a Start OTP" : "Show this QR to a driver to start your trip")));

        //Initialise the View Visiblities
        llDismiss.setVisibility(View.GONE);
        txtTitle.setText("Generating..");

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils2.animation_scale_down(QuickPair.this, prgBarWaiting);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        txtTitle.setText((isCorporate ? "Corporate" : "Retail") + " trip QR ready");
                        AppUtils2.animation_blow(QuickPair.this, cardImgQR);
                        // The QR content is the payload's JSON string after
                        // AppPreferences.eaes_local, drawn at 550 by 550 into imgQR.
                        AppUtils2.encodeAsBitmap(imgQR, AppPreferences.eaes_local(jsonObject.toString()), 550, 550);
                    }
                }, 400);
            }
        }, 1500);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils2.animation_blow(QuickPair.this, llDismiss);
            }
        }, 2500);

        llDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeBottomSheet();
            }
        });

        // Back and outside taps close the sheet, which then reports not showing, so polling skips
        // its checks until a new sheet opens.
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
    }

    /**
     * Cancels without clearing the field; the polling task sees isShowing false and stops calling
     * checkForTrip.
     */
    private void removeBottomSheet() {
        if (bottomSheetDialog != null)
            bottomSheetDialog.cancel();
    }

    /**
     * The shimmer stays visible until the response or error listener hides it, or callServer
     * does when there is no network.
     */
    private void getApprovedRides() {

        //Display Server Screen
        llShimmerData.setVisibility(View.VISIBLE);
        reclCorpRequests.setVisibility(View.GONE);
        llPageInfo.setVisibility(View.GONE);
        txtApprovedTicketsMessage.setVisibility(View.GONE);

        // The request body holds FormID GETAPPROVEDRIDES plus the common tags added by
        // AppUtils2.addCommonTags; it is base64-encoded into data, which getParams sends through
        // prefs.eaes.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "GETAPPROVEDRIDES");
            AppUtils2.addCommonTags(jsonObject, prefs_enc);
        } catch (Exception e) {
        }
        AppUtils2.log("getapproved-call", "" + jsonObject.toString());
        final String data = AppUtils2.getBase64(jsonObject.toString());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://rider.example/RiderApp/RiderApp.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        llPageInfo.setVisibility(View.GONE);
                        AppUtils2.log("getapproved-resp-1", "" + response);
                        // The response is unwrapped in two steps, prefs.daes and then
                        // base64Decrypt, before being parsed as a JSON array of approved trips.
                        response = prefs.daes(response);
                        AppUtils2.log("getapproved-resp-2", "" + response);
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("getapproved-resp-3", "" + response);

                        llShimmerData.setVisibility(View.GONE);
                        reclCorpRequests.setVisibility(View.VISIBLE);
                        List<com.norvebex.littlecabrider.restaurants.utils.UniversalList> items = new ArrayList<>();
                        try {
                            JSONArray array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {
                                com.norvebex.littlecabrider.restaurants.utils.UniversalList bean = new com.norvebex.littlecabrider.restaurants.utils.UniversalList();
                                JSONObject object = array.getJSONObject(i);
                                // These keys are read with getString, which throws JSONException
                                // when one is missing; then no list is shown and the
                                // no-approved-trips message appears instead, even if earlier items
                                // parsed.
                                bean.CORPORATEID = object.getString("CorporateID").trim();
                                bean.CORPORATENAME = object.getString("Name").trim();
                                bean.TRIPID = object.getString("TripID").trim();
                                bean.PICKUPADDRESS = object.getString("PickupLocation").trim();
                                bean.DROPOFFADDRESS = object.getString("DropOffLocation").trim();
                                bean.REASONFORTRAVEL = object.getString("ReasonForTravel").trim();
                                bean.VEHICLETYPE = object.getString("VehicleType").trim();
                                bean.DROPOFFLATITUDE = object.getString("DropoffLatitude").trim();
                                bean.DROPOFFLONGITUDE = object.getString("DropoffLongitude").trim();
                                bean.RIDERIMAGE = object.getString("RiderImage").trim();
                                bean.MOBILENUMBER = object.getString("MobileNumber").trim();

                                bean.corpGiftTitle = "";
                                bean.corpGiftMessage = "";
                                bean.corpGiftImage = "";
                                // Optional keys fall back to an empty string when absent, so older
                                // responses without them still parse.
                                bean.SUPERVISORMOBILE = (object.has("SupervisorMobile") ? object.getString("SupervisorMobile").trim() : "");
                                bean.corpGiftTitle = (object.has("GiftTitle") ? object.getString("GiftTitle").trim() : "");
                                bean.corpGiftMessage = (object.has("GiftMessage") ? object.getString("GiftMessage").trim() : "");
                                bean.corpGiftImage = (object.has("GiftImage") ? object.getString("GiftImage").trim() : "");
                                bean.EXPIRY = (object.has("ExpiryDate") ? object.getString("ExpiryDate").trim() : "");
                                bean.ESTIMATE = (object.has("FareEstimate") ? object.getString("FareEstimate").trim() : "");

                                items.add(bean);
                            }
                            reclCorpRequests.setVisibility(View.VISIBLE);
                            refreshApprovedTrips(items);
                        } catch (JSONException e) {
                            AppUtils2.log("getapproved-exception", "" + e.getMessage());
                            reclCorpRequests.setVisibility(View.GONE);
                            txtApprovedTicketsMessage.setVisibility(View.VISIBLE);
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.log("getapproved-volleyerror", "" + error.getMessage());
                llShimmerData.setVisibility(View.GONE);
                reclCorpRequests.setVisibility(View.GONE);
                txtApprovedTicketsMessage.setVisibility(View.VISIBLE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                // DATA carries a pipe-separated field list with the common tags and JSONData the
                // encoded request, both passed through prefs.eaes.
                map.put("DATA", prefs.eaes("FORMID|JSONDATA|" + AppUtils2.getCommonTags(prefs, QuickPair.this)));
                map.put("JSONData", prefs.eaes(data));
                return map;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1, 1f));
        callServer(stringRequest);
    }

    /**
     * Builds a new AdapterApprovedTrips for each response, passing this activity and the parsed
     * items; the other constructor arguments are null.
     */
    private void refreshApprovedTrips(List<com.norvebex.littlecabrider.restaurants.utils.UniversalList> items) {
        //Set Shorted Category Array to Recyclerview
        AppUtils2.log("myadapters-setup", "22");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        reclCorpRequests.setHasFixedSize(true);
        reclCorpRequests.setLayoutManager(layoutManager);
        adapterApprovedTrips = new AdapterApprovedTrips(null, null, this, null, items);
        reclCorpRequests.setAdapter(adapterApprovedTrips);
    }

    /**
     * Horizontal list backed by adapterCategories.
     */
    private void refreshCategoryList() {
        //Set Shorted Category Array to Recyclerview
        AppUtils2.log("myadapters-setup", "22");
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        reclCategories.setHasFixedSize(true);
        reclCategories.setLayoutManager(layoutManager2);
        reclCategories.setAdapter(adapterCategories);
    }

    CircularProgressBar prgBarWaiting;

    Timer monitoringRequestTimer;

    /**
     * A Timer cannot be scheduled again once cancelled, so a new one is created each time. The
     * first check runs one second after start, then every four seconds: resuming at 0 s gives
     * checks at 1 s, 5 s, 9 s and so on.
     */
    private void startMonitoringRequest() {
        if (monitoringRequestTimer != null) {
            monitoringRequestTimer.cancel();
            monitoringRequestTimer = new Timer();
        } else {
            monitoringRequestTimer = new Timer();
        }
        AppUtils2.log("checkfortrip", "start");
        //Start Timer to Keep getting Updates Section
        monitoringRequestTimer.scheduleAtFixedRate(new monitoringRequestTimerClass(), 1000, 4000);
    }

    /**
     * Leaves the cancelled Timer in the field; startMonitoringRequest replaces it on the next
     * resume.
     */
    private void stopMonitoringRequest() {
        AppUtils2.log("checkfortrip", "stop");
        if (monitoringRequestTimer != null)
            monitoringRequestTimer.cancel();
    }

    /**
     * Sends FormID CHECKFORTRIP_V1 with the common tags. The response is passed through
     * prefs.daes, base64Decrypt and removeJSONArrayChars, then parsed as one object; it is acted
     * on only when Status is "000" and both TripID and TripStatus are present.
     */
    private void checkForTrip() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "CHECKFORTRIP_V1");
            AppUtils2.addCommonTags(jsonObject, prefs_enc);
        } catch (Exception e) {
        }
        AppUtils2.log("checkfortrip-call", "" + jsonObject.toString());
        final String data = AppUtils2.getBase64(jsonObject.toString());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://rider.example/RiderApp/RiderApp.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppUtils2.log("checkfortrip-response-1", "" + response);
                        response = prefs.daes(response);
                        AppUtils2.log("checkfortrip-response-2", "" + response);
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("checkfortrip-response-3", "" + response);
                        response = AppUtils2.removeJSONArrayChars(response);
                        try {
                            JSONObject resp = new JSONObject(response);
                            String Status_Code = resp.getString("Status");
                            AppUtils2.log("checkfortrip-PanicButton", "" + resp.toString());
                            if (Status_Code.equals("000")) {

                                if (resp.has("TripID") && resp.has("TripStatus")) {
                                    try {
                                        String TripID = resp.getString("TripID");
                                        // The trip ID is written to two preference entries: the
                                        // "sp_tpdgf" key and saveUniqueTripID.
                                        prefs.put_key_value("sp_tpdgf", TripID);
                                        prefs.saveUniqueTripID(TripID);

                                        if (resp.has("TripOTP")) {
                                            // Only the first element of TripOTP is read; a missing
                                            // StartTripOTP or EndTripOTP stores an empty string,
                                            // and a missing TripOTP clears the start, end and
                                            // parking fee OTPs.
                                            final JSONArray TripOTP = resp.getJSONArray("TripOTP");
                                            JSONObject tripObj = TripOTP.getJSONObject(0);
                                            if (tripObj.has("StartTripOTP")) {
                                                prefs_enc.putStartTripOTP(tripObj.getString("StartTripOTP"));
                                            } else {
                                                prefs_enc.putStartTripOTP("");
                                            }

                                            if (tripObj.has("EndTripOTP")) {
                                                prefs_enc.putEndTripOTP(tripObj.getString("EndTripOTP"));
                                            } else {
                                                prefs_enc.putEndTripOTP("");
                                            }
                                        } else {
                                            prefs_enc.putStartTripOTP("");
                                            prefs_enc.putEndTripOTP("");
                                            prefs_enc.putParkingFeeOTP("");
                                        }

                                        //Put Value Panic Button
                                        if (resp.has("PanicButton")) {
                                            if (resp.getString("PanicButton").equals("1")) {
                                                prefs.putIsPanicAvailableInCountry(true);
                                            } else {
                                                prefs.putIsPanicAvailableInCountry(false);
                                            }
                                        } else {
                                            prefs.putIsPanicAvailableInCountry(null);
                                        }

                                        String TripStatus = resp.getString("TripStatus");
                                        // TripStatus "1" keeps polling. Any other value stops the
                                        // timer and runs a chain of 600 ms steps: the QR shrinks
                                        // away, the progress bar appears at 600 ms and shrinks at
                                        // 1200 ms, the QR card returns with a green check at 1800
                                        // ms, and TF_Starboy opens at 2400 ms.
                                        if (!TripStatus.equals("1")) {
                                            stopMonitoringRequest();

                                            //Switch Animation from the QR
                                            AppUtils2.animation_scale_down(QuickPair.this, cardImgQR);
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AppUtils2.animation_blow(QuickPair.this, prgBarWaiting);
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            AppUtils2.animation_scale_down(QuickPair.this, prgBarWaiting);
                                                            new Handler().postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    AppUtils2.animation_blow(QuickPair.this, cardImgQR);
                                                                    imgQR.setImageResource(R.mipmap.icon_green_check);
                                                                    new Handler().postDelayed(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            Intent intent = null;
                                                                            // The India and no-Play-services variants of the
                                                                            // trip screen are TF_Starboy too.
                                                                            if (AppUtils2.checkPlayServices(QuickPair.this)) {
                                                                                if (prefs.getCurrentCountry().toUpperCase(Locale.getDefault()).equals(AppConstants.Country.INDIA.name)) {
                                                                                    intent = new Intent(QuickPair.this, TF_Starboy.class);
                                                                                } else {
                                                                                    intent = new Intent(QuickPair.this, TF_Starboy.class);
                                                                                }
                                                                            } else {
                                                                                intent = new Intent(QuickPair.this, TF_Starboy.class);
                                                                            }
                                                                            // CLEAR_TOP with SINGLE_TOP reuses an existing
                                                                            // TF_Starboy in the task and drops activities above
                                                                            // it; NEW_TASK is added as well.
                                                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                                                                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                            startActivity(intent);
                                                                        }
                                                                    }, 600);
                                                                }
                                                            }, 600);
                                                        }
                                                    }, 600);
                                                }
                                            }, 600);
                                        }

                                    } catch (Exception e) {
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            AppUtils2.log("checkfortrip-exception", "" + e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed poll is only logged; the timer keeps running and retries on its next
                // tick.
                AppUtils2.log("checkfortrip-volleyerror", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                map.put("DATA", prefs.eaes("FORMID|JSONDATA|" + AppUtils2.getCommonTags(prefs, QuickPair.this)));
                map.put("JSONData", prefs.eaes(data));
                return map;
            }
        };
        // Replaced by the policy callServer sets, as for every request sent through it.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1f));
        callServer(stringRequest);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityShowing = false;
        stopMonitoringRequest();
    }

    @Override
    protected void onResume() {
        // Also runs right after onCreate, so polling is active from the first showing; its checks
        // are skipped until the delayed retail sheet is open.
        super.onResume();
        isActivityShowing = true;
        startMonitoringRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActivityShowing = false;
        stopMonitoringRequest();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActivityShowing = false;
        stopMonitoringRequest();
    }

    /**
     * Set true in onResume and false in onPause, onStop and onDestroy.
     */
    boolean isActivityShowing = true;

    /**
     * TimerTask.run executes on the Timer's own background thread, so work is moved to the UI
     * thread, where the dialog and views can be read. A closed or replaced sheet pauses checks
     * without stopping the timer.
     */
    private class monitoringRequestTimerClass extends TimerTask {
        @Override
        public void run() {
            QuickPair.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                        checkForTrip();
                    } else {
                        AppUtils2.log("checkfortrip-ignore1", "ignore1");
                    }
                }
            });
        }
    }
}
