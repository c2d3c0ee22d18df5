/*
 * Activity for searching one corporate account's codes. On creation it registers a broadcast
 * receiver, reads the corporate id and name from the launching intent, and shows a FromDB adapter
 * in the recent list. It then asks the server for codes with an empty search text. Each edit of
 * the search box restarts a 700 ms timer, so a request goes out only after typing pauses. The
 * encrypted pipe-delimited reply is split into parallel name and value arrays and handed to a
 * FromServer adapter. Broadcasts on one shared action can close the screen, delete a stored code
 * or store a favourited one.
 */
package com.norvebex.littlecabrider.customcodes;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.db.AppDataManager;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class SA_CorporateCodes extends AppCompatActivity {

    private AppPreferences preference;

    private RecyclerView reclRecentCorpCodes;
    private RecyclerView reclAllCorpCodes;

    private static final LatLngBounds BOUNDS = AppUtils2.setBounds(null);
    ProgressBar progBarMain;
    EditText edtLocation;
    ImageView imgClearPickUp;
    ImageView imgBack;

    FromServer mAdapter;
    FromDB mSavedAdapter;

    /**
     * Latest text from the search box, written by the text watcher and read when the debounce
     * timer fires; onCreate's first fetch passes "" directly instead.
     */
    String word;

    Double currentLat, currentLongi;
    /**
     * Start as "" but getData overwrites both with intent extras, so they become null when the
     * launching intent lacks them.
     */
    String corporatename = "", corporatecode = "";
    String mobilenumber, apkversion;
    String City, Country;

    ImageView powered_by_google;
    TextView txtRecentCodes;
    TextView txtAllCodes;

    Context mContext;


    Activity this_context;

    /**
     * The pending debounce timer; each keystroke cancels it and creates a new one, so at most one
     * search is waiting at a time.
     */
    Timer timer;
    /**
     * Registered in listenCode during onCreate and released in onDestroy, so it lives for the
     * activity's whole lifetime, not just while visible.
     */
    BroadcastReceiver receiver;

    /**
     * Android creates activities through this no-argument constructor, so these defaults hold only
     * until getData replaces them in onCreate.
     */
    public SA_CorporateCodes(){
        word = "";
        currentLat = currentLongi = 0.0;
    }

    /**
     * True only between onResume and onPause; passed to the snackbar helper when there is no
     * network.
     */
    boolean isActivityShowing = false;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        isActivityShowing = false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in listenCode; without it the receiver would outlive the
        // destroyed activity.
        AppUtils2.unRegisterBroadcastReceiver(this, receiver);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Order matters: the receiver is registered first; getData creates preference, which
        // getViews reads; views must exist before setData and setListeners; the initial fetch
        // needs progBarMain.
        listenCode();
        getData();
        getViews();
        setData();
        setListeners();
        getCorporateCodesFromServer("");
    }

    private void getData(){
        mContext = this;
        this_context = this;
        preference = new AppPreferences(getApplicationContext());
        currentLat = getIntent().getDoubleExtra("lat", 0.0);
        currentLongi = getIntent().getDoubleExtra("longi", 0.0);
        corporatecode = getIntent().getStringExtra("corporatecode");
        corporatename = getIntent().getStringExtra("corporatename");
        // Built before any view exists and only attached to the recent list later in setData.
        mSavedAdapter = new FromDB(this,R.layout.view_corpcodes,corporatecode);
    }

    private void setData(){
        reclAllCorpCodes.setHasFixedSize(true);
        reclAllCorpCodes.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        reclRecentCorpCodes.setHasFixedSize(true);
        reclRecentCorpCodes.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));

        edtLocation.setHint("Search in " + corporatename);

        reclRecentCorpCodes.setAdapter(mSavedAdapter);

        if(mSavedAdapter != null){
            AppUtils2.log("msavedapater",""+mSavedAdapter);
            reclRecentCorpCodes.setAdapter(mSavedAdapter);
            // The two section headers are shown only when the recent list has entries; otherwise
            // they keep whatever visibility the layout gives them.
            if(mSavedAdapter.getItemCount() > 0) {
                txtRecentCodes.setVisibility(View.VISIBLE);
                txtAllCodes.setVisibility(View.VISIBLE);
            }
        }


    }

    private void setListeners() {
        imgClearPickUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also fires onTextChanged, which schedules a fresh fetch with
                // an empty search word.
                edtLocation.setText("");
                if (mAdapter != null)
                    mAdapter.clearList();
            }
        });

        edtLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                word = s.toString();
                // Cancelling here drops the request queued by the previous keystroke.
                if(timer != null){
                    timer.cancel();
                }

                // Search only after typing has paused
                timer = new Timer();
                // Timer tasks run on a background thread, so the fetch is posted to the UI thread
                // because it touches views. Example: typing "a" then "b" within 700 ms cancels the
                // "a" task, and one request goes out with "ab".
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getCorporateCodesFromServer(word);
                            }
                        });
                    }
                }, 700);

                // The attribution image is hidden once the user edits the search text and is not
                // shown again by this code.
                powered_by_google.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    private void getViews() {
        txtRecentCodes = findViewById(R.id.txtRecentCodes);
        txtAllCodes = findViewById(R.id.txtAllCodes);
        reclRecentCorpCodes = findViewById(R.id.list_search);
        reclAllCorpCodes = findViewById(R.id.reclAllCorpCodes);
        progBarMain = findViewById(R.id.progBarMain);
        edtLocation = findViewById(R.id.edtPickUp);
        imgClearPickUp = findViewById(R.id.clearPickup);
        imgBack = findViewById(R.id.imgBack);
        powered_by_google = findViewById(R.id.powered_by_google);
        mobilenumber = preference.getVerifiedPhoneNumber();
        apkversion = AppUtils2.getAPKVersion(this);
        City = preference.getCurrentCity();
        Country = preference.getCountry();
    }

    @Override
    public void onBackPressed() {
        // toggleSoftInput flips the keyboard state: it hides the keyboard if it is showing and
        // shows it if it is hidden.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        super.onBackPressed();
    }



    /**
     * Stores one code through AppDataManager.createCorpCode; the receiver calls it with type
     * "FAVOURITE" and the corporate id as the code.
     */
    private void saveCorpCodes(String name, String desc, String code, String type){

        AppUtils2.log("corpcodes-addplace",":name:"+name+":type:"+type);


        // A null type makes equals throw, which the empty catch absorbs so the database write
        // below still runs.
        try {
            if (!type.equals("RECENT")) {
                Bundle analyticsParams = new Bundle();
                analyticsParams.putString("TYPE",type);
            }
        } catch (Exception e) {}



        AppDataManager dbMan = new AppDataManager(mContext);
        dbMan.createCorpCode(name,desc,code,type);

        AppUtils2.log("corpcodes-add", name+":type:"+type);

    }


    /**
     * Uses the same action this activity's receiver listens for, so the receiver here sees these
     * broadcasts too. Only "method" matches what the receiver reads; "data2" and "data3" are
     * different keys from its "message" and "message2".
     */
    public void sendBroadcast(String method, String message2, String message3){
        Intent intent = new Intent();
        // Lets the broadcast reach packages that are in the stopped state.
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setAction("com.craft.little.code");
        intent.putExtra("method", method);
        intent.putExtra("data2", message2);
        intent.putExtra("data3", message3);
        AppUtils2.sendBroadcast(mContext, intent);
    }

    /**
     * Same action and keys as sendBroadcast, plus a fourth extra "data4"; the two coordinates go
     * in as Double values.
     */
    public void sendBroadcast2(String method, String message2, Double message3, Double message4){
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setAction("com.craft.little.code");
        intent.putExtra("method", method);
        intent.putExtra("data2", message2);
        intent.putExtra("data3", message3);
        intent.putExtra("data4", message4);
        AppUtils2.sendBroadcast(mContext, intent);
    }

    private void listenCode(){
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("com.craft.little.code");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String message = intent.getStringExtra("message");
                String message2 = intent.getStringExtra("message2");
                String method = intent.getStringExtra("method");

                AppUtils2.log("mybroadcast-6",method+"-"+message2);
                // A missing method becomes "" so the equals checks below cannot throw and simply
                // match nothing.
                if(method == null) method = "";

                if(method.equals("ENDSA_CORPCODE")){
                    finish();
                }else if(method.equals("CODE-FROMDB-DELETE")){
                    // Only code_id is used for the delete; the name, description and corporate id
                    // are read but not passed on.
                    String code_id      = intent.getStringExtra("code_id");
                    String code_name    = intent.getStringExtra("code_name");
                    String code_desc    = intent.getStringExtra("code_desc");
                    String code_corpid  = intent.getStringExtra("code_corpid");

                    AppUtils2.log("autocomplete-works",""+code_id);
                    AppDataManager dbMan = new AppDataManager(getApplicationContext());
                    dbMan.deleteCorpCode(code_id);

                    // The receiver runs on the main thread, so this Handler posts back to it.
                    // After 500 ms a brand-new FromDB replaces the old adapter, which reloads the
                    // recent list without the deleted code.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            // Reload the saved codes after the delete
                            mSavedAdapter.clearList();
                            mSavedAdapter = new FromDB(SA_CorporateCodes.this,R.layout.view_corpcodes,corporatecode);
                            reclRecentCorpCodes.setAdapter(mSavedAdapter);
                            if(mSavedAdapter != null && mSavedAdapter.getItemCount() > 0) {
                                txtRecentCodes.setVisibility(View.VISIBLE);
                                txtAllCodes.setVisibility(View.VISIBLE);
                            }else{
                                txtRecentCodes.setVisibility(View.GONE);
                                txtAllCodes.setVisibility(View.GONE);
                            }
                        }
                    }, 500);

                }else if(method.equals("CODE-FROMSERVER-FAVOURITED")){
                    // The code is stored as a favourite, but the recent list is not rebuilt, so it
                    // appears only after the adapter is recreated.
                    String code_name    = intent.getStringExtra("code_name");
                    String code_desc    = intent.getStringExtra("code_desc");
                    String code_corpid  = intent.getStringExtra("code_corpid");
                    saveCorpCodes(code_name,code_desc,code_corpid,"FAVOURITE");
                }





            }
        };
        AppUtils2.registerReceiver(this, receiver, mIntentFilter);
    }



    /**
     * The caller has already shown the spinner, so the offline branch must hide it again; no
     * request is queued in that case.
     */
    private void callServer(StringRequest strReq){
        if(AppUtils2.isNetworkAvailable(this)){
            // Adding request to request queue
            RequestQueueManager.getInstance(this).addToRequestQueue(strReq);
        }else{
            progBarMain.setVisibility(View.GONE);
            AppUtils2.snackbar(isActivityShowing,getApplicationContext(),edtLocation,"No Internet Connection");
        }

    }

    /**
     * The parameter shadows the field word, so the response handler below sees the text this
     * request was made for. Example payload for "ab" and corporate id "C1":
     * "FORMID|COSTCENTERCODE|SEARCHTEXT|ab|CORPORATEID|C1|" followed by the common tags.
     */
    private void getCorporateCodesFromServer(String word){

        progBarMain.setVisibility(View.VISIBLE);



        StringBuilder dat = new StringBuilder();

        dat	    .append("FORMID|"+"COSTCENTERCODE"+"|")
                .append("SEARCHTEXT|"+word+"|")
                .append("CORPORATEID|"+corporatecode+"|");


        dat.append(getCommonTags());


        // The endpoint URL is chosen from the stored microservice string by the key "GETTYPES_V3".
        StringRequest strReq = new StringRequest(Request.Method.POST, AppUtils2.splitMicroservicesString(this,preference.getMicroserviceString(),"GETTYPES_V3"), new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                progBarMain.setVisibility(View.GONE);
                // The body is passed through AppPreferences.daes before parsing; the outgoing data
                // goes through AppPreferences.eaes.
                String resp 	= AppPreferences.daes(response);


                AppUtils2.log("getcodesx-resp", ""+resp);

                int i = 0;



                // split takes a regex, and "|" matches the empty string, so this yields roughly
                // one entry per character. Half that length is therefore an upper bound on the
                // number of name/value pairs.
                String [] strArray = resp.split("|");
                String [] strArrayName = new String[strArray.length/2];
                String [] strArrayValue = new String[strArray.length/2];
                try{
                    // Reads alternating name and value fields. Example "STATUS|000|MESSAGE|ok":
                    // pass one gives STATUS=000; pass two gives MESSAGE with no later pipe, so its
                    // value is "ok" and resp becomes "". A name with no following pipe makes
                    // substring throw, and the catch keeps only the pairs already read.
                    while (resp.length() > 0) {

                        //Find position of first | occurrence
                        int wor1Pos = resp.indexOf('|');
                        strArrayName[i] = resp.substring(0, wor1Pos);
                        resp = resp.substring(wor1Pos+1);

                        //Find position of second | occurrence
                        wor1Pos = resp.indexOf('|');
                        String word = "";
                        if(wor1Pos < 0){
                            word = resp;
                            resp = "";
                        }else{
                            word = resp.substring(0, wor1Pos);
                            resp = resp.substring(wor1Pos+1);
                        }
                        strArrayValue[i] = word;

                        i++;
                    }

                }catch(Exception ex){
                    AppUtils2.log("getcodesx-resp", ":Exception1:"+ex.getMessage());
                }

                // FindInArray returns "" when STATUS is missing, which falls through to the
                // generic "No Results Found" toast.
                String statuscode = FindInArray(strArrayName,strArrayValue,"STATUS");


                if (statuscode.equals("OKAY") || statuscode.equals("000")) {
                    String allCodes   = FindInArray(strArrayName,strArrayValue,"CODES");
                    String allDesc    = FindInArray(strArrayName,strArrayValue,"DESC");

                    // A new adapter replaces the previous one on every successful reply, so stale
                    // results from older searches are discarded.
                    mAdapter = new FromServer(SA_CorporateCodes.this,R.layout.view_corpcodes,allCodes,allDesc,corporatecode);
                    reclAllCorpCodes.setAdapter(mAdapter);
                    reclAllCorpCodes.invalidate();

                    // A non-empty search that returned results hides the whole recent section so
                    // only server matches show.
                    if(word != null && word.length() > 0 && mAdapter != null && mAdapter.getItemCount() > 0){
                        AppUtils2.log("getcodesx-resp", ":status:000:1");
                        txtAllCodes.setVisibility(View.GONE);
                        txtRecentCodes.setVisibility(View.GONE);
                        reclRecentCorpCodes.setVisibility(View.GONE);
                    }else{
                        // Otherwise the recent section is shown again only if it has entries; with
                        // none, visibility is left unchanged.
                        if(mSavedAdapter != null && mSavedAdapter.getItemCount() > 0) {
                            AppUtils2.log("getcodesx-resp", ":status:000:2");
                            txtAllCodes.setVisibility(View.VISIBLE);
                            txtRecentCodes.setVisibility(View.VISIBLE);
                            reclRecentCorpCodes.setVisibility(View.VISIBLE);
                        }
                    }




                }else if(statuscode.equals("091")){
                    AppUtils2.log("getcodesx-resp", ":else if:091");
                    String message    = FindInArray(strArrayName,strArrayValue,"MESSAGE");
                    AppUtils2.showToast(getApplicationContext(), message);
                }else{
                    AppUtils2.log("getcodesx-resp", ":else:other");
                    AppUtils2.showToast(getApplicationContext(), "No Results Found. Kindly consult your supervisor");
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures only hide the spinner and log; the user sees no message.
                progBarMain.setVisibility(View.GONE);
                AppUtils2.log("getcodesx-resp", ":VolleyError:"+error.getMessage());
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                AppUtils2.log("getcodesx-call", ""+dat.toString());
                params.put("DATA", AppPreferences.eaes(dat.toString()));
                return params;
            }

        };

        callServer(strReq);
    }


    /**
     * Appended to every request. A new UUID is generated on each call, and country, city, phone,
     * device name, location and IMEI are read from preferences at call time, while apkversion is
     * the value cached in getViews.
     */
    private String getCommonTags(){
        StringBuilder dat = new StringBuilder();
        dat	.append("UNIQUEID"		 	+"|"+ UUID.randomUUID().toString()+"|")
                .append("COUNTRY" 			+"|"+ preference.getCurrentCountry()+"|")
                .append("MOBILENUMBER" 		+"|"+ preference.getVerifiedPhoneNumber()+"|")
                .append("APKVERSION" 		+"|"+ apkversion+"|")
                .append("CODEBASE" 			+"|"+ "ANDROID"+"|")
                .append("CITY" 				+"|"+ preference.getCurrentCity()+"|")
                .append("DEVICENAME" 		+"|"+ preference.getDeviceName()+"|")
                .append("CURRENTLL" 		+"|"+ preference.getLatestLL()+"|")
                .append("IMEI" 				+"|"+ preference.getIMEI(this)+"|");
        return dat.toString();
    }

    /**
     * Only the tag is upper-cased, and names are compared exactly, so response names must already
     * be upper case to match. The first match wins. The arrays are usually larger than the pairs
     * parsed, so trailing slots are null; the resulting exception is caught and the loop moves on,
     * returning "" if nothing matches.
     */
    public static String FindInArray(String strArrayName[], String strArrayValue[], String TAGTOSEARCH){
        if(TAGTOSEARCH == "") return "";
        TAGTOSEARCH = TAGTOSEARCH.toUpperCase();
        for(int i3=0;i3<strArrayName.length;i3++)
        {
            try{
                if(strArrayName[i3].equals(TAGTOSEARCH))
                {
                    return strArrayValue[i3];
                }
            }catch(Exception prob){}
        }
        return "";
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on pause as well as on stop, so offline notices use the flag only while the
        // activity is in the foreground.
        isActivityShowing = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityShowing = true;
    }

}
