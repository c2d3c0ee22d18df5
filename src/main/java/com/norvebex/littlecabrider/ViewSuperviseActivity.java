/*
 * Shows a rider's trip request that arrives as an intent extra and lets the user approve or reject
 * it. Whenever the screen resumes or gets a new intent, the "response" extra is decoded with
 * AppPreferences.daes and split into NAME|VALUE pairs. On status 000 those pairs are copied into
 * the string fields that setData pushes into the views. The approve and reject buttons store a
 * command letter in COMMANDID and post a pipe-delimited form, encoded with eaes, through the
 * shared Volley queue. The reply is parsed the same way: success shows a toast and closes the
 * screen, while status 091 or a network error shows a snackbar and restores the button labels.
 */
package com.norvebex.littlecabrider;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.RequestQueueManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ViewSuperviseActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView edtNewPickUp, edtNewDropOff,txtApprove,txtReject,txtReason,txtPhone,txtVehicle,txtName,txtEstimate;

    private TextView txtMobileNumber;
    LinearLayout llCall;
    private LinearLayout llEstimate;
    private ImageView imageView;
    private String response = "";
    private String title = "", message = "", imageUrl = "";
    AppPreferences preferenceHelper;
    /**
     * The trip fields below are written only by processResponse on status 000; until then they
     * hold empty strings, and supervise sends whatever TRIPID holds at click time.
     */
    String TRIPID="";
    String ESTIMATE="";
    String MOBILENUMBER="";
    String RIDERIMAGE="";
    String FULLNAME="";
    String VEHICLETYPE="";
    String PICKUPADDRESS="";
    String DROPOFFADDRESS="";
    String REASONFORTRAVEL="";
    /**
     * Holds "A" or "R" from the last button pressed; loadLoading and loadFinished read this field
     * to pick their label and toast text.
     */
    String COMMANDID="";
    private static final int CALL_PHONE_PERMISSION = 6;
    /**
     * True only between onResume and the next onPause or onStop, and passed to every snackbar call
     * in this class.
     */
    boolean isActivityShowing=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_supervise_view);
        // Views must be looked up before setListeners attaches to them; the intent itself is read
        // in onResume, which Android runs after onCreate.
        getViews();
        getData();
        setListeners();
    }



    private void getData() {
        preferenceHelper = new AppPreferences(getApplicationContext());
    }

    private void getViews() {
        llCall=findViewById(R.id.llCall);
        llEstimate=findViewById(R.id.llEstimate);
        imageView = findViewById(R.id.imgNotification);
        txtName = findViewById(R.id.txtName);
        txtEstimate = findViewById(R.id.txtEstimate);
        txtMobileNumber = findViewById(R.id.txtMobileNumber);
        edtNewPickUp = findViewById(R.id.edtNewPickUp);
        edtNewDropOff = findViewById(R.id.edtNewDropOff);
        txtApprove = findViewById(R.id.txtApprove);
        txtReject = findViewById(R.id.txtReject);
        txtReason = findViewById(R.id.txtReason);
        txtPhone= findViewById(R.id.txtPhone);
        txtVehicle = findViewById(R.id.txtVehicle);

    }


    private void callRider(){

        // A null number goes straight to the snackbar in the else branch instead of building a
        // dial URI.
        if(MOBILENUMBER!=null){
            if(TextUtils.isEmpty(MOBILENUMBER) && MOBILENUMBER.length()>=4){
                AppUtils2.snackbar(this.isActivityShowing, getApplicationContext(), txtVehicle, "Invalid rider number" );
                return;
            }

            // Opening the dialer needs no permission, so it opens on every API level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // A '+' is always put in front of the stored number, so a value of 12345 dials
                // tel:+12345.
                intent.setData(Uri.parse("tel:" + "+" + MOBILENUMBER));
                startActivity(intent);

            }
            else {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + "+" + MOBILENUMBER));
                startActivity(intent);
            }

        }else {
            AppUtils2.snackbar(this.isActivityShowing, getApplicationContext(), txtVehicle, "Invalid rider number" );
        }
    }

    private void setListeners() {
        txtApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is set before calling supervise because the loading and finished
                // handlers read COMMANDID rather than the argument.
                COMMANDID="A";
                supervise(COMMANDID);
            }
        });
        txtReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                COMMANDID="R";
                supervise(COMMANDID);
            }
        });
        llCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callRider();
            }
        });


    }

    private void setData() {

        txtPhone.setText(MOBILENUMBER);
        txtName.setText(FULLNAME);
        edtNewPickUp.setText(PICKUPADDRESS);
        edtNewDropOff.setText(DROPOFFADDRESS);
        txtReason.setText(REASONFORTRAVEL);

        // Guards the log and parse below against a null estimate.
        if(ESTIMATE==null){
            ESTIMATE="";
        }
        AppUtils2.log("viewsupervise-estimate",""+ESTIMATE);
        double value=0;
        // A blank or non-numeric estimate throws here and leaves value at 0, so "" hides the row
        // while "250.5" shows it with the text unchanged.
        try{
            value=Double.parseDouble(ESTIMATE);
        }catch (Exception e){}
        if(value>0){
            llEstimate.setVisibility(View.VISIBLE);
            txtEstimate.setText(""+ESTIMATE);
        }
        else {
            llEstimate.setVisibility(View.GONE);
        }

        txtVehicle.setText(VEHICLETYPE);
        try {

          // Glide loads asynchronously; a failed or empty image URL falls back to the default user
          // icon.
          Glide.with(getApplicationContext())
                    .load(RIDERIMAGE)
                    .error(R.mipmap.xxcicon_defaultuser)
                    .into(imageView);
        } catch (Exception e) {
        }

    }


    private void getIntentData(Intent intent) {
        response = intent.getStringExtra("response");
        // Extras of one character or less are ignored and the fields keep their previous values.
        if (response != null && response.length() > 1) {
            processResponse(response);
        }

    }

    @Override
    public void onClick(View v) {
        // Opens the ride screen and finishes this one, so Back does not return here.
        if (v.getId() == R.id.btnProceed) {
            startActivity(AppUtils2.getRideScreenIntent(this));
            finish();
        }
    }



    private void processResponse(String response) {
        String responseDecoded= AppPreferences.daes(response);
        AppUtils2.log("viewsupervise-pro",""+responseDecoded);
        // split takes a regex, and "|" also matches the empty string, so myArray has about one
        // entry per character; halving that still leaves a slot for each pair, since a pair needs
        // at least two characters.
        String[] myArray = responseDecoded.split("|");
        String[] fieldnames = new String[myArray.length / 2];
        String[] fieldvalues = new String[myArray.length / 2];
        // Decoded response is a pipe-delimited list of NAME|VALUE pairs
        String remaining = responseDecoded;
        try {
            int i = 0;
            // Each pass cuts a name up to the next '|' and a value up to the one after;
            // "STATUS|000|TRIPID|55" yields names STATUS, TRIPID and values 000, 55, and a last
            // value with no trailing delimiter ends the loop.
            while (remaining.length() > 0) {
                int dlmpos = remaining.indexOf('|');
                fieldnames[i] = remaining.substring(0, dlmpos);
                String remainingPart = remaining.substring(dlmpos + 1);
                int datpos = remainingPart.indexOf('|');
                if (datpos >= 0) {
                    String fieldvalue = remainingPart.substring(0, datpos);
                    remaining = remainingPart.substring(datpos + 1);
                    fieldvalues[i] =  fieldvalue;
                } else {
                    remaining = "";
                    fieldvalues[i] = remainingPart;
                }
                i = i + 1;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        AppPreferences.daes(responseDecoded);
        // Any status other than 000 or 091 leaves the fields and views as they were.
        String status = FindInArray(fieldnames,fieldvalues, "STATUS");
        if (status.equals("000")) {
            TRIPID=FindInArray(fieldnames,fieldvalues, "TRIPID");
            ESTIMATE=FindInArray(fieldnames,fieldvalues, "ESTIMATE");
            MOBILENUMBER=FindInArray(fieldnames,fieldvalues, "MOBILENUMBER");
            RIDERIMAGE=FindInArray(fieldnames,fieldvalues, "RIDERIMAGE");
            FULLNAME=FindInArray(fieldnames,fieldvalues, "FULLNAME");
            VEHICLETYPE=FindInArray(fieldnames,fieldvalues, "VEHICLETYPE");
            PICKUPADDRESS=FindInArray(fieldnames,fieldvalues, "PICKUPADDRESS");
            DROPOFFADDRESS=FindInArray(fieldnames,fieldvalues, "DROPOFFADDRESS");
            REASONFORTRAVEL=FindInArray(fieldnames,fieldvalues, "REASONFORTRAVEL");
            ESTIMATE=FindInArray(fieldnames,fieldvalues, "ESTIMATE");
            setData();
        }
        else if (status.equals("091")) {
            finish();
        }

    }


    /**
     * Upper-cases the tag and returns the value of the first matching name, or "" when nothing
     * matches; names are compared case-sensitively, so only upper-case names in the reply can
     * match.
     */
    public static String FindInArray(String[] fields, String[] vals, String TagName) {
        String TagValue = "";
        String Searchfor = "";
        if (TagName == "") {
            return "";
        }
        Searchfor = TagName.toUpperCase();
        for (int x = 0; x < fields.length; x++) {
            try {
                // Unfilled slots in fields are null and throw here; the empty catch skips them and
                // the search goes on.
                if (fields[x].equals(Searchfor)) {
                    TagValue = vals[x];
                    break;
                }
            } catch (Exception ex) {
            }
        }
        return TagValue;
    }

    private void supervise(final String commandid) {
        StringBuilder sb = new StringBuilder();
        // Body reads FORMID|SUPERVISECORPORATEREQUEST|TRIPID|<trip>|COMMANDID|A| followed by the
        // common tags, every value closed by '|', so the pairs stay aligned.
        sb.append("FORMID|SUPERVISECORPORATEREQUEST|");
        sb.append("TRIPID|"+TRIPID+"|");
        sb.append("COMMANDID|"+commandid+"|");
        sb.append(getCommonTags());
        AppUtils2.log("historystring",""+sb.toString());
        // Changes the pressed button's label until loadFinished or loadFinishedError restores it.
        loadLoading();

        final StringRequest request = new StringRequest(Request.Method.POST, "https://api.example/rider/service.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The reply is decoded and then cut up in place; response shrinks with each pair
                // until it is empty.
                response = AppPreferences.daes(response);
                AppUtils2.log("responsehistory",""+response);
                String[] myArray = response.split("|");
                String[] fieldnames = new String[myArray.length / 2];
                String[] fieldvalues = new String[myArray.length / 2];
                try {
                    int i = 0;
                    while (response.length() > 0) {
                        int dlmpos = response.indexOf('|');
                        fieldnames[i] = response.substring(0, dlmpos);
                        String remainingPart = response.substring(dlmpos + 1);
                        int datpos = remainingPart.indexOf('|');
                        if (datpos >= 0) {
                            String fieldvalue = remainingPart.substring(0, datpos);
                            response = remainingPart.substring(datpos + 1);
                            fieldvalues[i] =  fieldvalue;
                        } else {
                            response = "";
                            fieldvalues[i] = remainingPart;
                        }
                        i = i + 1;
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();

                }
                // Only 000 and 091 are handled; 091 carries the text for the snackbar in its
                // MESSAGE field.
                String status = FindInArray(fieldnames,fieldvalues, "STATUS");

                AppUtils2.log("historyractiviityesponse",""+status);

                if (status.equals("000")) {
                    loadFinished();
                }
                else if (status.equals("091")) {
                    String errorMessage=FindInArray(fieldnames,fieldvalues, "MESSAGE");
                    loadFinishedError(errorMessage);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Volley calls this for network failures and error HTTP statuses, and a fixed
                // message is shown instead of any server text.
                loadFinishedError("Request failed, please try again");
            }

        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The whole pipe-delimited body is encoded at send time and posted as the single
                // form field DATA.
                String data = AppPreferences.eaes(sb.toString());
                params.put("DATA", data);
                return params;
            }
        };


        // The request runs off the main thread, and Volley delivers both listeners back on the
        // main thread, where they update the views.
        RequestQueueManager.getInstance(getApplicationContext()).addToRequestQueue(request);

    }


    private String getCommonTags(){


        String phonenumber=preferenceHelper.getVerifiedPhoneNumber();
        String version="";
        // If the version lookup throws, APKVERSION is sent empty rather than failing the request.
        try{
            version=AppUtils2.getAPKVersion(this);
        }catch (Exception e){}
        String city=preferenceHelper.getCurrentCity();
        String countryName=preferenceHelper.getCountry();
        StringBuilder sb = new StringBuilder();
        // A new random UUID is made on every call, so each request carries a different UNIQUEID.
        sb.append("UNIQUEID|"+UUID.randomUUID().toString() +"|");
        sb.append("COUNTRY|"+countryName +"|");
        sb.append("MOBILENUMBER|"+phonenumber +"|");
        sb.append("APKVERSION|"+version +"|");
        sb.append("CODEBASE|ANDROID|");
        sb.append("CURRENTLL|"+preferenceHelper.getLatestLL() +"|");
        sb.append("CITY|"+city +"|");
        sb.append("IMEI|"+preferenceHelper.getIMEI(this) +"|");

        return sb.toString();
    }



    /**
     * Restores the labels, toasts the rider's name with the outcome and closes the screen; any
     * COMMANDID other than "A" reads as dismissed.
     */
    private void loadFinished(){

        txtApprove.setText("APPROVE");
        txtReject.setText("REJECT");
        if(COMMANDID.equals("A")){
            AppUtils2.showToast(getApplicationContext(),FULLNAME +"'s trip Approved");
        }else {
            AppUtils2.showToast(getApplicationContext(),FULLNAME +"'s trip Dismissed");
        }

        finish();
    }

    /**
     * Keeps the screen open so the user can try again; the message is shown as given, so an empty
     * MESSAGE gives an empty snackbar.
     */
    private void loadFinishedError(String message){
        txtApprove.setText("APPROVE");
        txtReject.setText("REJECT");
        AppUtils2.snackbar(this.isActivityShowing, getApplicationContext(), txtApprove,""+ message );
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared in both onPause and onStop, so the flag is false whichever runs.
        this.isActivityShowing=false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.isActivityShowing = false;
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps this intent for the getIntent call in onResume, which processes the same
        // response again.
        setIntent(intent);
        getIntentData(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.isActivityShowing = true;
        Intent intent = getIntent();
        // Views are looked up again and the current intent is re-read each time the screen comes
        // to the front, so the display follows the latest extra.
        getViews();
        getIntentData(intent);
    }

    /**
     * Only the pressed button gets a progress label, chosen from COMMANDID, which the click
     * handler set just before.
     */
    private void loadLoading(){
        if(COMMANDID.equals("A")){
            txtApprove.setText("Approving..");
        }else {
            txtReject.setText("Dismissing..");
        }
    }


}
