/*
 * Shows one booked home-visit Covid test: the patients, the documents, the visit stages and a
 * footer for tracking the trip, all built from intent extras and from what the server returns.
 * While the screen is in the foreground, a Timer calls getOrderDetails every ten seconds on the UI
 * thread. Each poll resets and then refills the shared TripID field. It also rebuilds the stage
 * list, but only when the latest reached step number changes. Other requests verify the phlebo
 * from a scanned or typed QR text, or cancel the booking with a reason. Every request sends a
 * Base64 JSON body to the same endpoint, and every response is passed through preference.daes and
 * AppUtils2.base64Decrypt before it is parsed.
 */
package com.norvebex.littlecabrider.covid_test.activities;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.TF_Starboy_Food;
import com.norvebex.littlecabrider.covid_test.classes.AdapterPatients;
import com.norvebex.littlecabrider.covid_test.classes.Step4_AdapterOrderStages;
import com.norvebex.littlecabrider.restaurants.Step1_Restaurants;
import com.norvebex.littlecabrider.restaurants.Step2_ProductList;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.GoogleZxingScanner;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Step4_CovidVisitDetails extends AppCompatActivity {
    int test_stage = 0;
    /**
     * Visit identifier, read from the "DeliveryTripID" intent extra. It is sent as VisitID in
     * GETVISITLOG and VERIFYAGENT, and as DeliveryTripID in DELETEDELIVERY.
     */
    public String VisitID = "";
    public String order_summarised= "";
    public String DriverEMail= "";
    String RestaurantImage = "";
    String title = "";
    String date = "";
    String address = "";
    String status = "";
    int quantity = 0;
    /**
     * Polling timer. It is replaced on every resume and cancelled on every pause, so at most one
     * schedule belongs to this activity at a time.
     */
    Timer monitoringRequestTimer;
    double price = 0.0;
    String PatientDetails = "";
    String Documents = "";

    AppPreferences preference;
    Activity this_context;
    public TextView txtDismiss;
    TextView txtToolbarTitle;
    TextView txtLocation;
    public TextView txtSubtitle;
    public TextView txtTitle;
    TextView txtImageTitle;
    RecyclerView reclPatients;
    RecyclerView reclDocuments;
    RecyclerView reclOrderStages;
    TextView txtConfirm;
    public TextView txtOkay;
    ImageView imgKingIcon;
    Step4_AdapterOrderStages orderStagesAdapter;
    AdapterPatients patientDocuments;
    AdapterPatients adapterPatients;
    LinearLayout llDocuments;
    LinearLayout llProgress;
    public CardView cardConfirm;
    LinearLayout llToolbarSearch;
    LinearLayout llToolbarMain;
    LinearLayout llCallSupport;
    /**
     * One Dialog slot shared by the info popup, the wallet popup and the cancel-reason popup.
     * Opening any of them first cancels whichever one is held here.
     */
    Dialog popupDialog;
    String currentLocation = "";
    TextView txtGrandTotal;
    LinearLayout llFooter;
    String RestaurantName = "";
    String pickupName = "";
    /**
     * Set from a Places Autocomplete result as "lat,lng" and passed to addCommonTags for the
     * visit-log and cancel requests. It stays empty until such a result arrives.
     */
    String pickupLL = "";
    public String current_call = "";
    LinearLayout llLocation;
    NestedScrollView scrollView;
    public String RestaurantPaymentModes;
    public String RiderBalanceType;
    int selectedPaymentMode = 0;
    String payment_mode = "";
    public String currency = "";
    SweetAlertDialog alertLoading;
    String RestaurantID = "";
    public String description;
    double totalCartPrice = 0.0;
    /**
     * The last non-null item list given to addOrder. A later addOrder(null) recomputes the total
     * from it.
     */
    List<UniversalList> dataList;
    String promoCode = "";
    ArrayAdapter<String> arrayAdapterPayments;
    ArrayAdapter<String> arrayAdapterLocation;
    SweetAlertDialog sweetLoadingDialog;
    SweetAlertDialog sweetWarningDialog;
    SweetAlertDialog sweetSuccessDialog;
    boolean isGooglePlayWidgetShowing1 = false;
    boolean isGooglePlayWidgetShowing2 = false;
    /**
     * Trip id taken from the newest poll. An empty value means no trip is assigned yet: the footer
     * stays hidden and the confirm card shows an info popup instead of opening tracking.
     */
    public String TripID = "";
    /**
     * Step number of the stages currently shown. getOrderDetails rebuilds the stage list only when
     * a poll yields a different value.
     */
    int main_last_step = 0;

    /**
     * The setup order matters: getViews must run before anything that touches views, and getData
     * must fill VisitID, title, quantity and price before InitToolbar and setData read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coviddetails_summary);
        this_context = this;
        getViews();
        unbreakMaterialBetterSpinner();
        getData();
        InitToolbar();
        listenCode();
        setListeners();
        setData();

        Bundle bundle = new Bundle();
        bundle.putString("RestaurantID",""+RestaurantID);
        bundle.putString("RestaurantName",""+RestaurantName);
        bundle.putString("Total",""+totalCartPrice);
        AppUtils2.sendFirebaseEvent(this,"MyOrder");

        // Fetches the visit log at once. onResume also starts the timer, whose first run comes one
        // second later.
        getOrderDetails();
        refreshPatients();
    }

    /**
     * Starts the ten-second polling that keeps the stage list and the footer current.
     */
    private void startMonitoringRequest(){
        if(monitoringRequestTimer != null){
            // A cancelled java.util.Timer cannot take new tasks, so it is replaced after
            // cancelling, not reused.
            monitoringRequestTimer.cancel();
            monitoringRequestTimer = new Timer();
        }else{
            monitoringRequestTimer = new Timer();
        }

        // First run after 1000 ms, then every 10000 ms at a fixed rate.
        monitoringRequestTimer.scheduleAtFixedRate(new monitoringRequestTimerClass(), 1000, 10000);
    }

    private void stopMonitoringRequest(){
        if(monitoringRequestTimer != null){
            monitoringRequestTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        // Polling stops while the activity is not in the foreground, so no visit-log requests go
        // out in the background.
        stopMonitoringRequest();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts polling on every return to the foreground, including the first resume after
        // onCreate.
        startMonitoringRequest();
    }

    /**
     * A TimerTask runs on the Timer's own background thread.
     */
    private class monitoringRequestTimerClass extends TimerTask{
        @Override
        public void run() {
            // Hops to the UI thread, because getOrderDetails and its response handler change
            // views.
            Step4_CovidVisitDetails.this.runOnUiThread(new Runnable() {
                public void run() {
                    getOrderDetails();
                }
            });
        }
    }


    /**
     * Registers a receiver for the "com.craft.little.code" action through
     * AppUtils2.registerReceiver.
     */
    private void listenCode() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.craft.little.code");
        BroadcastReceiver myReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String message1 = intent.getStringExtra("message");
                String message2 = intent.getStringExtra("message2");
                String method = intent.getStringExtra("method");

                // Only method and message2 are logged. message1 is read but not used.
                AppUtils2.log("mybroadcast-3",method+"-"+message2);
            }
        };
        AppUtils2.registerReceiver(this,myReceiver, intentFilter);
    }

    /**
     * Fills the summary card from the intent values read by getData and hides the dismiss text.
     */
    private void setData(){
        txtDismiss.setVisibility(View.GONE);
        String mystr1 = " Patients";
        // A quantity of 0 or 1 gets the singular label, so 1 reads "1 Patient" and 3 reads "3
        // Patients".
        if(quantity <= 1){
            mystr1 = " Patient";
        }


        txtTitle.setText(title);
        txtSubtitle.setText(quantity +""+mystr1+" at "+ AppUtils2.formatBeautifulNumberDouble(price));
        // The grand total is the unit price times the patient count. For example, price 1500.0 and
        // quantity 2 give currency followed by the formatted 3000.0.
        txtGrandTotal.setText(currency+" "+AppUtils2.formatBeautifulNumberDouble(price*quantity));

        try {
            // Posted so that it runs after layout, when the child bottoms and the view height are
            // known.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    // The value is the last child's bottom plus bottom padding minus (scrollY +
                    // height). At scrollY 0, with a bottom of 2400, padding 0 and height 1600, it
                    // is 800, the farthest scroll position. The animation takes 2 seconds.
                    int[] location = new int[]{scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() + scrollView.getPaddingBottom() - (scrollView.getScrollY() + scrollView.getHeight())};
                    ObjectAnimator.ofInt(scrollView, "scrollY",location).setDuration(2000).start();
                }
            });
            txtOkay.setText("Track");
        } catch (Exception e1) {
        }
    }

    /**
     * Reads the intent extras. Missing string extras become null, a missing quantity becomes 0 and
     * a missing price becomes 0.0, and setData shows exactly those values.
     */
    private void getData(){
        preference = new AppPreferences(getApplicationContext());
        alertLoading = AppUtils2.getAlertLoading(this,"Please Wait..");
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        date = intent.getStringExtra("date");
        address = intent.getStringExtra("Address");
        // The visit id arrives under the "DeliveryTripID" key.
        VisitID = intent.getStringExtra("DeliveryTripID");
        PatientDetails = intent.getStringExtra("PatientDetails");
        Documents = intent.getStringExtra("Documents");
        quantity = intent.getIntExtra("quantity",0);
        price = intent.getDoubleExtra("price",0.0);
        // The currency comes from stored preferences, not from the intent.
        currency = preference.getStarboyUserCurrency();

        refreshTotal();

        AppUtils2.log("step4_covid_Documents",":Documents:"+Documents);
    }

    /**
     * Sends a VERIFYAGENT request that pairs this visit with the phlebo email obtained from the QR
     * scan or from manual entry.
     */
    public final void verifyPhlebo(String phlebo_email_unencrypted) {
        // If AppPreferences.daes_local yields a non-empty string, that string is used as the
        // email. Otherwise the text is used as given. Either way it is trimmed.
        String str2 = AppPreferences.daes_local(phlebo_email_unencrypted);
        if(!AppUtils2.nullCheck(str2,"").isEmpty()){
            phlebo_email_unencrypted = str2;
        }
        phlebo_email_unencrypted = phlebo_email_unencrypted.trim();

        JSONObject mainobj = new JSONObject();
        try {
            mainobj.put("FormID", "VERIFYAGENT");
            JSONObject orgobj = new JSONObject();
            orgobj.put("VisitID", VisitID);
            orgobj.put("EMailID", phlebo_email_unencrypted);
            //2.2 Put inside main tag
            mainobj.put("VisitDetails", orgobj);

            // Adds the shared device and user tags to the same JSON object before it is encoded.
            AppUtils2.addCommonTags(mainobj,preference);
        }catch(JSONException e) {
            AppUtils2.log("verifyphlebo-exception",mainobj.toString()+"");
        }
        AppUtils2.log("verifyphlebo-str-vistid",""+mainobj.toString());
        // The whole JSON body is Base64-encoded once and captured for getParams.
        final String obj_call = AppUtils2.getBase64(mainobj.toString());
        StringRequest stringRequestsignup = new StringRequest(Request.Method.POST,"https://rider.example/api/rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppUtils2.log("verifyphlebo-resp-1",""+response);
                        // The response is passed through preference.daes and then
                        // AppUtils2.base64Decrypt. AppUtils2.removeJSONArrayChars then lets it be
                        // parsed as a single object rather than an array.
                        String str1 = preference.daes(response);
                        AppUtils2.log("verifyphlebo-resp-2",""+str1);
                        String str2 = AppUtils2.base64Decrypt(str1);
                        AppUtils2.log("verifyphlebo-resp-3",""+str2);
                        str2 = AppUtils2.removeJSONArrayChars(str2);
                        AppUtils2.log("verifyphlebo-resp-4",""+str2);
                        try {
                            JSONObject obj = new JSONObject(str2);
                            String Status = "";
                            String Message = "";

                            if (obj.has("Status")) {
                                Status = obj.getString("Status");
                            }
                            if (obj.has("Message")) {
                                Message = obj.getString("Message");
                            }

                            // Status "000" shows a Success popup and "091" shows a Fail popup,
                            // each with the server Message. Any other status shows nothing.
                            if(Status.equals("000")){
                                AppUtils2.showPopMenuTitleMessage(Step4_CovidVisitDetails.this,"","Success",Message,null);
                            }else if(Status.equals("091")){
                                AppUtils2.showPopMenuTitleMessage(Step4_CovidVisitDetails.this,"","Fail",Message,null);
                            }
                        }catch(Exception e) {
                            AppUtils2.log("verifyphlebo-exception",e.getMessage()+"");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.log("verifyphlebo-volleyerror",error.getMessage()+"");
            }
        }) {
            // Volley calls this when it builds the POST body. The encoded payload goes out under
            // the "LITTLECARE" form type.
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(Step4_CovidVisitDetails.this,"LITTLECARE",obj_call);
            }
        };
        // A 7000 ms initial timeout with Volley's default retry count and backoff multiplier.
        stringRequestsignup.setRetryPolicy(new DefaultRetryPolicy(7000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(stringRequestsignup);
    }

    /**
     * Opens the QR scanner, which also allows typed text, when the camera permission is granted.
     * Otherwise it requests the permission with code 1235, and onRequestPermissionsResult launches
     * the scanner after a grant.
     */
    public final void scan_phlebo() {
        if(AppPreferences.checkPermission(Manifest.permission.CAMERA,getApplicationContext())){
            Intent intent = new Intent(this, GoogleZxingScanner.class);
            intent.putExtra("allow_text_input",true);
            intent.putExtra("ScannerTitle","Scan the QR Code on the Phlebo's Phone<br>OR<br><br>Tap 'abc' to enter the text manually");
            startActivityForResult(intent,AppConstants2.REQUEST_CODE_QR_PHLEBO);
        }else{
            AppPreferences.requestPermission(Manifest.permission.CAMERA,1235,this);
        }
    }


    /**
     * Sets up an alternate toolbar: the search bar is hidden and the back arrow calls
     * onBackPressed.
     */
    private void setupKingToolbar() {
        ImageView imgBack = findViewById(R.id.imgBack);
        llToolbarSearch = findViewById(R.id.llToolbarSearch);
        llToolbarSearch.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Step4_CovidVisitDetails.this.onBackPressed();
            }
        });

        llToolbarMain = findViewById(R.id.llToolbarMain);
        llToolbarMain.setBackgroundColor(getResources().getColor(R.color.superAppBackgroundGrey));

        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        imgKingIcon = findViewById(R.id.imgKingIcon);
        txtLocation = findViewById(R.id.txtSubTitle);


        imgKingIcon.setVisibility(View.GONE);
        txtLocation.setVisibility(View.GONE);

        txtImageTitle = findViewById(R.id.txtImageTitle);
        txtToolbarTitle.setText("Covid Test Summary");
        txtImageTitle.setText("Covid Test Summary");

        // The image loads only when RestaurantImage is non-empty. Until the bitmap arrives, the
        // text title stays visible.
        String mystr = AppUtils2.nullCheck(RestaurantImage,"");
        if (!mystr.isEmpty()) {
            final ImageView imgIcon = findViewById(R.id.imgIcon);
            Glide.with(getApplicationContext()).asBitmap().load(RestaurantImage).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Once the bitmap is ready, the plain title is swapped for the image title and
                    // the icon.
                    txtToolbarTitle.setVisibility(View.GONE);
                    txtImageTitle.setVisibility(View.VISIBLE);
                    imgIcon.setVisibility(View.VISIBLE);
                    imgIcon.setImageBitmap(resource);
                }
            });

        }
    }

    /**
     * The title is built from VisitID. An id containing "-" is shortened to its first segment:
     * "AB12-XY" shows "Booking #AB12" with the id part in bold. Any other id is shown unchanged.
     */
    private void InitToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);

        String restaurant_title = AppUtils2.nullCheck(VisitID,"");
        if(restaurant_title.contains("-")){
            String[] temp = restaurant_title.split("-");
            restaurant_title = "Booking <b>#"+temp[0]+"</b>";
        }

        toolbar.setTitle(Html.fromHtml(restaurant_title));
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(this.getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_white_24dp));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation arrow finishes the activity instead of going through
                // onBackPressed.
                Step4_CovidVisitDetails.this.finish();
            }
        });
    }

    /**
     * Passes a new, empty spinner list to the AppUtils2 helper.
     */
    private void unbreakMaterialBetterSpinner() {
        ArrayList<MaterialBetterSpinner> spinners = new ArrayList<>();
        AppUtils2.instantiateMaterialBetterSpinner(getApplicationContext(),spinners);
    }

    /**
     * Looks up every view the other setup methods use. The layout must define each of these ids.
     */
    private void getViews() {
        llDocuments = findViewById(R.id.llDocuments);
        llProgress = findViewById(R.id.llProgress);
        reclPatients = findViewById(R.id.reclPatients);
        reclDocuments = findViewById(R.id.reclDocuments);
        txtTitle = findViewById(R.id.txtTitle);
        txtSubtitle = findViewById(R.id.txtSubtitle);
        llCallSupport = findViewById(R.id.llCallSupport);
        reclOrderStages = findViewById(R.id.reclOrderStages);
        scrollView = findViewById(R.id.scrollView);

        txtConfirm = findViewById(R.id.txtConfirm);
        txtOkay = findViewById(R.id.txtOkay);
        cardConfirm = findViewById(R.id.cardConfirm);
        txtDismiss = findViewById(R.id.txtDismiss);
        llLocation = findViewById(R.id.llLocation);
        txtGrandTotal = findViewById(R.id.txtGrandTotal);
        llFooter = findViewById(R.id.llFooter);
    }

    /**
     * Builds the horizontal patient and document lists from the JSON array strings in the intent.
     * Each section is skipped when its string is null or empty.
     */
    private void refreshPatients(){
        AppUtils2.log("step4_coviddetails_PatientDetails",":Started:");
        if(PatientDetails != null && !PatientDetails.isEmpty()) {
            ArrayList<com.norvebex.littlecabrider.restaurants.utils.UniversalList> universalLists = new ArrayList<>();
            try {
                // Any parse failure abandons the whole section silently, so no adapter is set and
                // the list stays empty.
                JSONArray jor = new JSONArray(PatientDetails);
                for (int i = 0; i < jor.length(); i++) {
                    JSONObject job = jor.getJSONObject(i);
                    String PatientName = "";
                    AppUtils2.log("step4_coviddetails_PatientDetails",":i:"+i+PatientDetails);
                    com.norvebex.littlecabrider.restaurants.utils.UniversalList universalList = new com.norvebex.littlecabrider.restaurants.utils.UniversalList();
                    // Each row gets a fresh id from AppUtils2.getUniqueID, so ids do not carry
                    // over between builds.
                    universalList.unique_id = AppUtils2.getUniqueID();
                    if (job.has("PatientName")) {
                        PatientName = job.getString("PatientName");
                    }

                    // A patient entry without PatientName shows an empty title.
                    universalList.title = PatientName;
                    universalList.categories = PatientName;

                    universalLists.add(universalList);
                }

                AppUtils2.log("refreshCategories-setup","universalLists");
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL,false);
                reclPatients.setHasFixedSize(true);
                reclPatients.setLayoutManager(linearLayoutManager);
                adapterPatients = new AdapterPatients(null,Step4_CovidVisitDetails.this,universalLists);
                reclPatients.setAdapter(adapterPatients);

            }catch (Exception ignored){
            }
        }

        if(Documents != null && !Documents.isEmpty()) {
            ArrayList<com.norvebex.littlecabrider.restaurants.utils.UniversalList> universalLists = new ArrayList<>();
            try {
                AppUtils2.log("step4_coviddetails_Documents",":i:"+Documents);
                JSONArray jor = new JSONArray(Documents);
                for (int i = 0; i < jor.length(); i++) {
                    JSONObject job = jor.getJSONObject(i);
                    String DocumentName = "";
                    String DocumentURL = "";
                    String DocumentType = "";
                    AppUtils2.log("step4_coviddetails_Documents",":i:"+i+job);
                    com.norvebex.littlecabrider.restaurants.utils.UniversalList universalList = new com.norvebex.littlecabrider.restaurants.utils.UniversalList();
                    universalList.unique_id = AppUtils2.getUniqueID();

                    if(job.has("DocumentName")){
                        DocumentName=job.getString("DocumentName");}
                    if(job.has("DocumentURL")){
                        DocumentURL=job.getString("DocumentURL");}

                    // When DocumentType is present, the icon defaults to the PDF icon, and only
                    // "IMAGE" or "VIDEO" (exact case) change it. Without DocumentType, the icon is
                    // left at the UniversalList default.
                    if(job.has("DocumentType")){
                        DocumentType=job.getString("DocumentType");
                        universalList.icon = R.mipmap.icon_pdf;
                        switch (DocumentType) {
                            case "PDF":
                                universalList.icon = R.mipmap.icon_pdf;
                                break;
                            case "IMAGE":
                                universalList.icon = R.mipmap.icon_image;
                                break;
                            case "VIDEO":
                                universalList.icon = R.mipmap.icon_video;
                                break;
                        }
                    }

                    universalList.title = DocumentName;
                    universalList.DocumentName = DocumentName;
                    universalList.DocumentURL = DocumentURL;

                    universalLists.add(universalList);
                }

                AppUtils2.log("refreshCategories-setup","universalLists");
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL,false);
                reclDocuments.setHasFixedSize(true);
                reclDocuments.setLayoutManager(linearLayoutManager);
                patientDocuments = new AdapterPatients(null,Step4_CovidVisitDetails.this,universalLists);
                reclDocuments.setAdapter(patientDocuments);

                // The documents block becomes visible only after every entry has parsed.
                llDocuments.setVisibility(View.VISIBLE);
            }catch (Exception ignored){
            }
        }

    }

    /**
     * Replaces the stage list with a new vertical adapter for the given items, then animates to
     * the bottom of the page as setData does.
     */
    private void refreshOrderStages(List<UniversalList> orderItems) {
        AppUtils2.log("myadapters-setup", "22");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL,false);
        reclOrderStages.setHasFixedSize(true);
        reclOrderStages.setLayoutManager(linearLayoutManager);
        orderStagesAdapter = new Step4_AdapterOrderStages(Step4_CovidVisitDetails.this,orderItems);
        reclOrderStages.setAdapter(orderStagesAdapter);

        try {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    int[] location = new int[]{scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() + scrollView.getPaddingBottom() - (scrollView.getScrollY() + scrollView.getHeight())};
                    ObjectAnimator.ofInt(scrollView, "scrollY",location).setDuration(2000).start();
                }
            });
        } catch (Exception e1) {
        }
    }

    /**
     * Two kinds of results arrive here: QR text from the scanner, and for every other request
     * code, a Places Autocomplete result. Cancelled results and null data are ignored.
     */
    @Override
    public void onActivityResult(int requestCode,int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if(data != null){
                AppUtils2.log("onActivityResult","1");
                if (requestCode == AppConstants2.REQUEST_CODE_QR_PHLEBO) {
                    String res_data = data.getStringExtra("qr_text");
                    AppUtils2.log("onActivityResult",":qr_text:"+res_data);
                    // The scanned or typed text goes straight to verifyPhlebo, which sends it to
                    // the server.
                    verifyPhlebo(res_data);
                }else {
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    AppUtils2.log("autocomplete_place", "" + place);
                    isGooglePlayWidgetShowing1 = false;
                    if (place != null) {
                        pickupName = place.getName().toString();
                        // The stored coordinates are written as "latitude,longitude", for example
                        // "1.5,36.8", and later requests reuse them.
                        pickupLL = place.getLatLng().latitude + "," + place.getLatLng().longitude;
                    }
                }
            }

        }
    }

    /**
     * Opens the dialer with "tel:+" followed by current_call, so "12345" becomes "tel:+12345".
     * ACTION_DIAL only fills in the number and does not place the call. A null number shows an
     * "Invalid number" toast.
     */
    private void makeCall() {
        if(current_call != null) {
            if (TextUtils.isEmpty(current_call) && (current_call.length() >= 4)) {
                AppUtils2.showToast(getApplicationContext(), "Invalid number");
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:+"+current_call));
                startActivity(callIntent);
            } else {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:+"+current_call));
                startActivity(callIntent);
            }
        }else{
            AppUtils2.showToast(getApplicationContext(), "Invalid number");
        }
    }

    /**
     * Wires the click handlers. The support row's handler has an empty body.
     */
    private void setListeners() {

        llCallSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        txtDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelWithReason();
            }
        });

        cardConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no trip yet, the user sees an info popup and the app polls right away, so
                // the footer can appear as soon as a trip exists.
                if(TripID.isEmpty()){
                    showPopMenuTitleMessage("", "Info", "Your Phlebo will on be on the way shortly", null);
                    getOrderDetails();
                }else{
                    // Before the tracking screen opens, the trip id is stored under "sp_tpdgf" and
                    // through saveUniqueTripID.
                    preference.put_key_value("sp_tpdgf",TripID);
                    preference.saveUniqueTripID(TripID);

                    Intent intent =new Intent(Step4_CovidVisitDetails.this, TF_Starboy_Food.class);
                    intent.putExtra("RIDETYPE","VISITTEST");
                    intent.putExtra("TripID",TripID);
                    intent.putExtra("display_message","Phlebo already arrived");
                    intent.putExtra("standard_arrived_message","Phlebo already arrived");
                    // CLEAR_TOP with SINGLE_TOP reuses an existing tracking activity in the stack
                    // instead of stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Recomputes the cart total and menu_Array from the given items. A null argument reuses
     * dataList, and a non-null one becomes the new dataList.
     */
    public void addOrder(List<UniversalList> orderItems) {
        if(orderItems == null){
            orderItems = dataList;
        }else{
            dataList = orderItems;
        }

        //get total price summation
        totalCartPrice = 0.0;
        menu_Array = new JSONArray();
        for(int i=0;i<orderItems.size();i++){
            UniversalList universalList = orderItems.get(i);
            // Only lines with a positive quantity count, and only those add a MenuID/Quantity
            // entry to menu_Array.
            if(universalList.quantity > 0) {
                AppUtils2.log("menu_id",universalList.unique_id+"-"+universalList.title+":qty:"+universalList.quantity+":price:"+universalList.price);

                JSONObject mainobj_temp = new JSONObject();
                try {
                    mainobj_temp.put("RestaurantID", RestaurantID);
                    mainobj_temp.put("MenuID", universalList.unique_id);
                    mainobj_temp.put("Quantity", universalList.quantity);

                    // For example, items at 250.0 x 2 and 100.0 x 0 give a total of 500.0 and a
                    // single menu_Array entry.
                    totalCartPrice += universalList.price*universalList.quantity;
                }catch(JSONException e) {
                    e.printStackTrace();
                }
                menu_Array.put(mainobj_temp);
            }
        }

        refreshTotal();
    }

    /**
     * Upper-cases str_text and returns the entry of str2 at the first index where str holds that
     * upper-cased text. It returns "" when nothing matches. For example, str {"PDF","IMAGE"}, str2
     * {"a","b"} and "image" give "b".
     */
    public static String FindInArray(String str[], String str2[],String str_text) {
        if(str_text == ""){
            return "";
        }
        String string_to_search = str_text.toUpperCase();

        // Exceptions at one index, such as str2 being shorter than str, are swallowed and the
        // search goes on.
        for(int i=0;i<str.length;i++){
            try {
                if (str[i].equals(string_to_search)) {
                    return str2[i];
                }
            }catch (Exception e){

            }
        }
        return "";
    }

    /**
     * Builds a pipe-separated list of KEY|value| pairs from the preferences, the APK version, the
     * carrier name and the location permission.
     */
    private String getCommonTags() {
        // Starts with a random UUID, so every call yields a different UNIQUEID.
        String common_tags = "UNIQUEID|" + UUID.randomUUID().toString() + "|";
        if (preference == null) {
            preference = new AppPreferences(this);
        }
        common_tags = common_tags
                + "COUNTRY|" + preference.getCurrentCountry() + "|"
                + "MOBILENUMBER|" + preference.getVerifiedPhoneNumber() + "|"
                + "APKVERSION|" + AppUtils2.getAPKVersionName(this) + "|"
                + "CODEBASE|ANDROID|"
                + "CITY|" + preference.getCurrentCity() + "|"
                + "DEVICENAME|" + preference.getDeviceName() + "|"
                + "IMEI|" + preference.getIMEI(this) + "|"
                + "CURRENTLL|" + preference.getLatestLL() + "|"
                + "CARRIERNAME|" + carrierName + "|"
                + "LOCATIONPERMISSION|" + AppPreferences.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, getApplicationContext()) + "|";
        AppUtils2.log("", "");
        return common_tags;
    }

    private void refreshTotal() {
    }


    /**
     * After the camera permission request (code 1235) is granted, opens the same scanner with the
     * same extras as scan_phlebo. A denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1235: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, GoogleZxingScanner.class);
                    intent.putExtra("allow_text_input",true);
                    intent.putExtra("ScannerTitle","Scan the QR Code on the Phlebo's Phone<br>OR<br><br>Tap 'abc' to enter the text manually");
                    startActivityForResult(intent,AppConstants2.REQUEST_CODE_QR_PHLEBO);
                }
                break;
            }
        }
    }


    private void callServer(StringRequest stringRequestsignup) {
        // When offline, the request is never queued; any loading dialog is dismissed and a toast is shown.
        if(AppUtils2.isNetworkAvailable(this)){
            // Tagging with the application context lets Volley cancel these requests as a group by
            // that tag.
            stringRequestsignup.setTag(getApplicationContext());
            AppUtils2.log("ms-requestqueue",""+RequestQueueManager.getInstance(this).getRequestQueue());
            RequestQueueManager.getInstance(this).addToRequestQueue(stringRequestsignup);
        }else{
            removeLoading();
            AppUtils2.showToast(getApplicationContext(),"No Internet Connection");
        }
    }


    /**
     * A loading dialog that is still showing is dismissed first. sweetLoadingDialog then refers
     * only to the newest one, which removeLoading dismisses.
     */
    public final void alertLoading(String message) {
        if (sweetLoadingDialog != null && sweetLoadingDialog.isShowing() ) {
            sweetLoadingDialog.dismissWithAnimation();
        }

        sweetLoadingDialog = new SweetAlertDialog(this, 5);
        sweetLoadingDialog.setTitleText(message);
        sweetLoadingDialog.setContentText(null);
        sweetLoadingDialog.show();

    }

    public final void removeLoading() {
        if (sweetLoadingDialog != null && sweetLoadingDialog.isShowing() ) {
            sweetLoadingDialog.dismissWithAnimation();
        }
    }

    /**
     * Shows a single warning dialog with an Okay button, closing any warning still on screen.
     */
    public final void warningMessage(String message) {
        if (sweetWarningDialog != null && sweetWarningDialog.isShowing() ) {
            sweetWarningDialog.dismissWithAnimation();
        }
        // A null message falls back to the generic connection-error text. The next line applies
        // the same fallback when the message is the "" literal, compared by reference.
        if(message == null){message = "We encountered an error while connecting. Please try again";}
        if(message == ""){message = "We encountered an error while connecting. Please try again";}

        sweetWarningDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetWarningDialog.setTitleText("Warning");
        sweetWarningDialog.setContentText(message);
        sweetWarningDialog.setConfirmText("Okay");
        sweetWarningDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sweetWarningDialog.dismissWithAnimation();
            }
        });
        sweetWarningDialog.show();
    }

    /**
     * Like warningMessage, but with a success style. When finish_act is true, tapping Okay also
     * closes this activity.
     */
    public final void successDialog(final boolean finish_act,String message) {
        if (sweetSuccessDialog != null && sweetSuccessDialog.isShowing() ) {
            sweetSuccessDialog.dismissWithAnimation();
        }

        if(message == null){message = "We encountered an error while connecting. Please try again";}
        if(message == ""){message = "We encountered an error while connecting. Please try again";}

        sweetSuccessDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetSuccessDialog.setTitleText("Success");
        sweetSuccessDialog.setContentText(message);
        sweetSuccessDialog.setConfirmText("Okay");
        sweetSuccessDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sweetSuccessDialog.dismissWithAnimation();
                if(finish_act){Step4_CovidVisitDetails.this.finish();}
            }
        });
        sweetSuccessDialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shows the shared title/message popup. A null Message, Image or ActionText is treated as
     * empty; Title is passed to Html.fromHtml unchanged.
     */
    public void showPopMenuTitleMessage(final String Image, final String Title, final String Message, final String ActionText){
        String Message2 = Message;
        String Image2 = Image;
        String ActionText2 = ActionText;
        if(Message2==null){Message2 = "";}
        if(Image2==null){Image2 = "";}
        if(ActionText2==null){ActionText2 = "";}

        // Closes any popup already held in popupDialog, since the field is reused.
        if( popupDialog != null ){
            popupDialog.cancel();
            popupDialog.dismiss();
        }

        AppUtils2.sendFirebaseEvent(Step4_CovidVisitDetails.this,"popup_"+Title);

        popupDialog = new Dialog(Step4_CovidVisitDetails.this);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        View view = getLayoutInflater().inflate(R.layout.dialog_popup_title_message, null);

        ImageView imgPopup = view.findViewById(R.id.imgPopup);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txtMessage = view.findViewById(R.id.txtMessage);
        final TextView txtAction = view.findViewById(R.id.txtAction);
        TextView txtClose = view.findViewById(R.id.txtClose);

        // An empty message hides the message line.
        if(Message2.isEmpty()){
            txtMessage.setVisibility(View.GONE);
        }

        //show dialog
        popupDialog.setContentView(view);
        popupDialog.show();

        // An empty image hides the image. A string of digits is treated as a drawable resource id.
        // Any other string is loaded by Glide as an image URL.
        if(Image2.isEmpty()){
            imgPopup.setVisibility(View.GONE);
        }else if(AppUtils2.stringIsNumber_OnlyPositives(Image2)){
            Integer resourceInt = Integer.parseInt(Image2);
            imgPopup.setImageResource(resourceInt);
            imgPopup.setBackgroundResource(0);
            AppUtils2.log("resourceint", ""+resourceInt);
        }else{
            //show image
            imgPopup.setVisibility(View.VISIBLE);
            Glide.with(this).load(Image2).into(imgPopup);
        }
        txtTitle.setText( Html.fromHtml(Title) );
        txtMessage.setText( Html.fromHtml(Message2) );
        txtAction.setText(ActionText2);

        // An empty action hides the action button and shows close. "Proceed" shows both buttons,
        // and "Okay" hides close.
        if(ActionText2.isEmpty()){
            txtAction.setVisibility(View.GONE);
            txtClose.setVisibility(View.VISIBLE);
        }else if(ActionText2.equalsIgnoreCase("Proceed")){
            txtClose.setVisibility(View.VISIBLE);
        }
        else if(ActionText2.equalsIgnoreCase("Okay")){
            txtClose.setVisibility(View.GONE);
        }

        // The action button closes this screen and opens Step1_Restaurants.
        txtAction.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                popupDialog.dismiss();
                popupDialog.cancel();
                Step4_CovidVisitDetails.this.finish();
                Intent intent = new Intent(getApplicationContext(), Step1_Restaurants.class);
                startActivity(intent);
            }
        });
        txtClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });
    }

    /**
     * Shows the wallet amount popup. message must be non-null, because isEmpty is called on it
     * directly.
     */
    public void loadWalletPopup(String message){
        if( popupDialog != null ){
            popupDialog.cancel();
            popupDialog.dismiss();
        }

        popupDialog = new Dialog( Step4_CovidVisitDetails.this  );
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        View view = getLayoutInflater().inflate(R.layout.dialog_load_wallet, null);

        TextView txtMessage = view.findViewById(R.id.txtMessage);
        TextView txtAction = view.findViewById(R.id.txtAction);
        final TextView txtClose = view.findViewById(R.id.txtClose);
        final EditText edtAmount = view.findViewById(R.id.edtAmount);

        if(message.isEmpty()){
            txtMessage.setVisibility(View.GONE);
        }else{
            txtMessage.setText(message);
        }

        //show dialog
        popupDialog.setContentView(view);
        popupDialog.show();

        txtAction.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // An empty amount keeps the popup open with a toast. Any other amount just closes
                // it.
                if(edtAmount.getText().toString().isEmpty()){
                    AppUtils2.showToast(getApplicationContext(),"Please Enter an amount first");
                }else{
                    popupDialog.dismiss();
                    popupDialog.cancel();
                }
            }
        });
        txtClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });
    }

    String carrierName = "";
    String charge_amount = "";


    /**
     * Menu lines rebuilt by addOrder. Each entry holds RestaurantID, MenuID and Quantity.
     */
    JSONArray menu_Array = new JSONArray();
    /**
     * Polls the server (GETVISITLOG) for this visit's stages. It refreshes TripID, the stage list
     * and footer visibility, and is called at start, from the timer and from the confirm card.
     */
    private void getOrderDetails() {
        animateRefreshingBalance();

        JSONObject mainobj_temp1 = new JSONObject();
        try {
            mainobj_temp1.put("FormID","GETVISITLOG");
            JSONObject orgobj = new JSONObject();
            orgobj.put("VisitID", VisitID);

            //2.2 Put inside main tag
            mainobj_temp1.put("VisitDetails", orgobj);
            // This variant of addCommonTags also receives pickupLL, which is empty unless a Places
            // result has arrived.
            AppUtils2.addCommonTags(mainobj_temp1,preference,pickupLL);
        }catch(JSONException e) {
            AppUtils2.log("getvisitlogs-exception",mainobj_temp1.toString()+"");
        }
        AppUtils2.log("getvisitlogs",""+mainobj_temp1.toString());
        final String obj_call = AppUtils2.getBase64(mainobj_temp1.toString());
        StringRequest stringRequestsignup = new StringRequest(Request.Method.POST,"https://rider.example/api/rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        stopAnimatingRefreshBalance();
                        AppUtils2.log("getvisitlogs-resp-1",""+response);
                        String str1 = preference.daes(response);
                        AppUtils2.log("getvisitlogs-resp-2",""+str1);
                        String str2 = AppUtils2.base64Decrypt(str1);
                        AppUtils2.log("getvisitlogs-resp-3",""+str2);
                        // Cleared before parsing, so a poll without any TripID (or one that fails
                        // to parse) leaves TripID empty.
                        TripID = "";
                        try {
                            JSONArray jorMain = new JSONArray(str2);
                            // Unlike verifyPhlebo, this reply is parsed as an array, and only its
                            // first object is read.
                            JSONObject job = jorMain.getJSONObject(0);

                            String Status = "";

                            if (job.has("Status")) {
                                Status = job.getString("Status");
                            }

                            // Stages are built only for status "000" with a VisitStages array.
                            // Missing StepTime, StepName, AgentMobile or AgentName become "", and
                            // a missing StepNumber becomes 0.
                            if (Status.equals("000") && job.has("VisitStages"))
                            {
                                llProgress.setVisibility(View.VISIBLE);
                                JSONArray jsonArray = job.getJSONArray("VisitStages");
                                List<UniversalList> orderItems = new ArrayList<>();

                                int last_step_number = 0;
                                for (int i = 0; i<jsonArray.length() ;i++) {
                                    UniversalList universalList = new UniversalList();
                                    universalList.unique_id = "";
                                    if(jsonArray.getJSONObject(i).has("StepTime")){universalList.unique_id = jsonArray.getJSONObject(i).getString("StepTime");}
                                    universalList.step_number = 0;
                                    if(jsonArray.getJSONObject(i).has("StepNumber")){
                                        universalList.step_number = jsonArray.getJSONObject(i).getInt("StepNumber");
                                        // last_step_number ends as the StepNumber of the last
                                        // stage in array order that has a non-empty StepTime. For
                                        // stages 1 and 2 with times and stage 3 without, it is 2.
                                        if(!universalList.unique_id.isEmpty()){
                                            last_step_number = universalList.step_number;
                                        }
                                    }

                                    // When several stages carry a non-empty TripID, the last one
                                    // in the array wins.
                                    if(jsonArray.getJSONObject(i).has("TripID")){
                                        if(!AppUtils2.nullCheck(jsonArray.getJSONObject(i).getString("TripID"),"").isEmpty()){
                                            TripID = jsonArray.getJSONObject(i).getString("TripID");
                                        }
                                    }


                                    universalList.title = "";
                                    if(jsonArray.getJSONObject(i).has("StepName")){universalList.title = jsonArray.getJSONObject(i).getString("StepName");}
                                    AppUtils2.log("getvisitlogs-check",":tripid:"+TripID+":title:"+universalList.title);

                                    universalList.mobilenumber = "";
                                    if(jsonArray.getJSONObject(i).has("AgentMobile")){universalList.mobilenumber = jsonArray.getJSONObject(i).getString("AgentMobile");}
                                    universalList.merchantname = "";
                                    if(jsonArray.getJSONObject(i).has("AgentName")){universalList.merchantname = jsonArray.getJSONObject(i).getString("AgentName");}

                                    orderItems.add(universalList);
                                }

                                // The list is rebuilt, and the scroll animation replayed, only on
                                // change. With 2 shown, another poll reporting 2 does nothing, and
                                // a poll reporting 3 rebuilds. If no stage has a StepTime, the
                                // result is 0, which matches the initial main_last_step, so the
                                // list is not built at all.
                                if(main_last_step != last_step_number) {
                                    refreshOrderStages(orderItems);

                                    main_last_step = last_step_number;
                                }
                            }
                            else if(Status.equals("091")){
                                // Status "091" hides both the progress block and the footer.
                                llProgress.setVisibility(View.GONE);
                                llFooter.setVisibility(View.GONE);
                            }


                            // The footer is shown exactly when a trip id was found in this poll,
                            // and then the Track button is visible too.
                            if(AppUtils2.nullCheck(TripID,"").isEmpty()){
                                llFooter.setVisibility(View.GONE);
                            }else{
                                txtOkay.setVisibility(View.VISIBLE);
                                llFooter.setVisibility(View.VISIBLE);
                            }


                        }catch(JSONException e) {
                            AppUtils2.log("getvisitlogs-exception",e.getMessage()+"");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.log("getvisitlogs-volleyerror",error.getMessage()+"");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(Step4_CovidVisitDetails.this,"LITTLECARE",obj_call);
            }
        };

        // Sent through AppUtils2.callServer with a medium timeout, not through the local
        // callServer.
        AppUtils2.callServer(this,stringRequestsignup,AppConstants2.TIMEOUT_MEDIUM);
    }


    private final void animateRefreshingBalance() {
    }

    /**
     * The request shows a loading dialog first. The success listener dismisses it; the error
     * listener dismisses it and shows a toast.
     */
    private void cancelOrderDetails(String reason) {
        alertLoading("Cancelling your order..");

        JSONObject mainobj_temp1 = new JSONObject();
        try {
            // The booking is cancelled with a DELETEDELIVERY request whose fields sit under
            // "GetRestaurantMenu", with this visit's id as DeliveryTripID.
            mainobj_temp1.put("FormID","DELETEDELIVERY");
            JSONObject orgobj = new JSONObject();
            orgobj.put("DeliveryTripID", VisitID);
            orgobj.put("Reason", reason);

            //2.2 Put inside main tag
            mainobj_temp1.put("GetRestaurantMenu", orgobj);
            AppUtils2.addCommonTags(mainobj_temp1,preference,pickupLL);
        }catch(JSONException e) {
            AppUtils2.log("makadidetails-exception",mainobj_temp1.toString()+"");
        }
        AppUtils2.log("makadidetails",""+mainobj_temp1.toString());
        final String obj_call = AppUtils2.getBase64(mainobj_temp1.toString());
        StringRequest stringRequestsignup = new StringRequest(Request.Method.POST,"https://rider.example/api/rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        removeLoading();
                        AppUtils2.log("makadidetails-response-1",""+response);
                        String str1 = preference.daes(response);
                        AppUtils2.log("makadidetails-response-2",""+str1);
                        String str2 = AppUtils2.base64Decrypt(str1);
                        AppUtils2.log("makadidetails-response-3",""+str2);
                        try {
                            JSONArray jorMain = new JSONArray(str2);
                            JSONObject job = jorMain.getJSONObject(0);
                            // A reply without Status throws JSONException. That is only logged,
                            // after the loading dialog has already been removed.
                            String Status = job.getString("Status");

                            // On success, the reason is sent as an analytics event, a toast is
                            // shown and the activity finishes.
                            if (Status.equals("000"))
                            {
                                Bundle bundle = new Bundle();
                                bundle.putString("Reason",reason);
                                AppUtils2.sendFirebaseEvent(Step4_CovidVisitDetails.this,"OrderCancelled",bundle);

                                AppUtils2.showToast(getApplicationContext(),"Successfuly cancelled");
                                finish();
                            }
                            else if(Status.equals("091")){
                                // On "091", the server's Image and Message (empty when missing)
                                // fill the info popup, and the failure is recorded as an analytics
                                // event.
                                String img_cancel = "";
                                if(job.has("Image")){
                                    img_cancel =job.getString("Image");
                                }

                                String img_message = "";
                                if(job.has("Message")){
                                    img_message =job.getString("Message");
                                }

                                Bundle bundle = new Bundle();
                                bundle.putString("Message",img_message);
                                bundle.putString("Reason",reason);
                                AppUtils2.sendFirebaseEvent(Step4_CovidVisitDetails.this,"OrderCancelledError",bundle);

                                if(img_message != null){
                                    showPopMenuTitleMessage(img_cancel,"Info",img_message,null);
                                }
                            }
                        }catch(JSONException e) {
                            AppUtils2.log("makadidetails-exception",e.getMessage()+"");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                removeLoading();
                AppUtils2.showToast(getApplicationContext(),"Could not successfully cancel your order. Please try again later");
                AppUtils2.log("makadidetails-volleyerror",error.getMessage()+"");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // This request builds its own parameters: a DATA tag string starting
                // "FORMID|FOODDELIVERY|" and the encoded body under "FoodDelivery", both passed
                // through AppPreferences.eaes.
                String data = "FORMID|FOODDELIVERY|" + AppUtils2.getCommonTags(preference, Step4_CovidVisitDetails.this);
                params.put("DATA", AppPreferences.eaes(data));
                params.put("FoodDelivery", AppPreferences.eaes(obj_call));
                AppUtils2.log("getfooddelivery-call-DATA",""+data);
                AppUtils2.log("getfooddelivery-call-FoodDelivery",""+obj_call);
                return params;
            }
        };
        stringRequestsignup.setRetryPolicy(new DefaultRetryPolicy(7000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(stringRequestsignup);
    }


    /**
     * Opens the cancel popup, which asks for a reason before cancelOrderDetails is called. It is
     * wired to txtDismiss.
     */
    public void cancelWithReason() {
        if( popupDialog != null ){
            popupDialog.cancel();
            popupDialog.dismiss();
        }

        AppUtils2.sendFirebaseEvent(Step4_CovidVisitDetails.this,"popup_loadcash");

        popupDialog = new Dialog( Step4_CovidVisitDetails.this  );
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        View view = getLayoutInflater().inflate(R.layout.dialog_cancel_order, null);

        TextView txtMessage = view.findViewById(R.id.txtMessage);
        TextView txtAction = view.findViewById(R.id.txtAction);
        final TextView txtClose = view.findViewById(R.id.txtClose);
        final EditText edtReason = view.findViewById(R.id.edtReason);

        //show dialog
        popupDialog.setContentView(view);
        popupDialog.show();

        txtAction.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // An empty reason keeps the popup open with a toast. Otherwise the popup closes
                // before the cancel request starts.
                if(edtReason.getText().toString().isEmpty()){
                    AppUtils2.showToast(getApplicationContext(),"Please Enter a reason first");
                }else{
                    popupDialog.dismiss();
                    popupDialog.cancel();

                    cancelOrderDetails(edtReason.getText().toString());
                }
            }
        });
        txtClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });
    }

    private void stopAnimatingRefreshBalance() {
    }

    /**
     * Stores RestaurantID and order_summarised in preferences under "sp_rid_sc" and "sp_f_sc",
     * then opens the product list with auto_fill_cart true and every other extra blank.
     */
    public void openRestaurantProducts() {
        preference.put_key_value("sp_rid_sc",RestaurantID);
        preference.put_key_value("sp_f_sc", order_summarised);
        Intent intent = new Intent(this, Step2_ProductList.class);
        intent.putExtra("RestaurantID", RestaurantID);
        intent.putExtra("title", RestaurantName);
        intent.putExtra("auto_fill_cart",true);
        intent.putExtra("description", "");
        intent.putExtra("delivery_fee", "");
        intent.putExtra("type", "");
        intent.putExtra("pickupName", "");
        intent.putExtra("pickupLL", "");
        intent.putExtra("RestaurantImage", "");
        intent.putExtra("category", "");
        intent.putExtra("delivery_modes", "");
        intent.putExtra("is_offline", "");

        intent.putExtra("RestaurantPaymentModes", "");
        intent.putExtra("RiderBalanceAmount", "");
        intent.putExtra("RiderBalanceType", "");

        intent.putExtra("Push_RestaurantID", "");
        intent.putExtra("Push_ProductID", "");
        intent.putExtra("Push_PromoCode", "");
        startActivity(intent);
    }
}
