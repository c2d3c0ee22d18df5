/*
 * Lists the comments and ratings drivers have left for this rider. On creation it caches phone,
 * APK version, city and country, then posts an encrypted MYCOMMENTS request whose tags come from
 * getCommonTags. The endpoint URL comes from the stored microservice string. The pipe-separated
 * reply is parsed into name and value arrays and read with FindInArray. A 000 status fills the
 * list through UtilitiesAdapter; other outcomes open a single warning dialog. Back presses and the
 * toolbar arrow both return to the ride screen via goBack.
 */
package com.norvebex.littlecabrider;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.models.Utility;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.norvebex.littlecabrider.utils.UtilitiesAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RiderComments extends AppCompatActivity {
    AppPreferences preferenceHelper;
    private ListView listViewUtilities;

    private ArrayList<Utility> utilityArrayList;
    SweetAlertDialog warningDialog;
    /**
     * Cached in onCreate before the request is built, because getCommonTags reads these fields
     * rather than the preferences.
     */
    String mobilenumber ="",apkversion="",City="",Country="";
    /**
     * Passed to the snackbar helper when there is no network; every lifecycle override here sets
     * it to false.
     */
    boolean isActivityShowing=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utilities);

        preferenceHelper = new AppPreferences(this);

        listViewUtilities = findViewById(R.id.listUtilities);

        utilityArrayList = new ArrayList<>();

        InitToolbar("Driver Comments");

        mobilenumber =preferenceHelper.getVerifiedPhoneNumber();
        apkversion=AppUtils2.getAPKVersion(this);
        City=preferenceHelper.getCurrentCity();
        Country = preferenceHelper.getCountry();

        // Must come after the fields above are set, since the tag string is built from them.
        getRiderComments();
    }

    private void InitToolbar(String title) {
        Toolbar toolbar =  findViewById(R.id.toolbarUtilities);
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        setSupportActionBar(toolbar);
    }


    /**
     * Sends "FORMID|MYCOMMENTS|" followed by the common tags, and turns a 000 reply's COMMENTS and
     * RATINGS into list rows.
     */
    private void getRiderComments(){
        StringBuilder sb=new StringBuilder();
        sb.append("FORMID|MYCOMMENTS|");

        sb.append(getCommonTags());
        String microservice=preferenceHelper.getMicroserviceString();
        // The URL is resolved from the stored microservice string for the MYCOMMENTS service.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,  AppUtils2.splitMicroservicesString(this,microservice,"MYCOMMENTS"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        response= AppPreferences.daes(response);
                        AppUtils2.log("mycomments-response","-"+response);
                        // Regex "|" splits between every character, so halving the count gives at
                        // least one slot per NAME|VALUE pair.
                        String[] words = response.split("|");
                        String[] field_names = new String[words.length / 2];
                        String[] tag_values = new String[words.length / 2];
                        int num = 0;
                        // the response is a flat list of NAME|VALUE| pairs
                        try {
                            // Same pair-by-pair parse as the request tags; on a malformed segment
                            // or overflow the empty catch stops parsing and keeps the pairs read
                            // so far.
                            while (response.length() > 0) {
                                int k = response.indexOf('|');
                                field_names[num] = response.substring(0, k);
                                response = response.substring(k + 1);
                                k = response.indexOf('|');
                                if (k < 0) {
                                    tag_values[num] = response;
                                    response = "";
                                } else {
                                    tag_values[num] = response.substring(0, k);
                                    response = response.substring(k + 1);
                                }
                                num += 1;
                            }
                        } catch (Exception ex) {
                        }

                        String responseStatus = FindInArray(field_names, tag_values, "STATUS");

                        if (responseStatus.equals("000")) {
                            String comments=FindInArray(field_names, tag_values, "COMMENTS");
                            String ratings=FindInArray(field_names, tag_values, "RATINGS");

                            // Both are parallel ";"-separated lists: "Good;Nice" with "5;4"
                            // becomes two rows, Good rated 5 and Nice rated 4.
                            String[] arrComments = comments.split(";");
                            String[] arrRatings = ratings.split(";");

                            // Rows are built only when the counts match. If both fields are
                            // missing, "".split(";") gives one empty entry on each side, so the
                            // counts match, no row is added and an empty adapter is set.
                            if(arrComments.length==arrRatings.length){
                                for(int i=0;i<arrComments.length;i++){
                                    // Entries of one character or less, such as the empty piece
                                    // after a trailing ";", are skipped.
                                    if(arrComments[i].length()>1) {
                                        utilityArrayList.add(
                                                new Utility(
                                                        R.mipmap.smile,
                                                        arrComments[i],
                                                        arrRatings[i]
                                                )
                                        );
                                    }
                                }
                                UtilitiesAdapter UtilitiesAdapter = new UtilitiesAdapter(
                                        RiderComments.this, utilityArrayList);
                                listViewUtilities.setAdapter(UtilitiesAdapter);

                            }
                            else{
                                // Reached when the two lists differ in length.
                                showWarningDialog("NO COMMENT!","No new comments have been found for your account");
                            }
                        }
                        else{
                            // Status 091 carries a server-written MESSAGE that is shown as is; any
                            // other non-000 status gets the fixed no-comment text.
                            if (responseStatus.equals("091")) {
                                String error="";
                                error=FindInArray(field_names, tag_values, "MESSAGE");
                                showWarningDialog("INFO","" + error);

                            } else {
                                showWarningDialog("NO COMMENT","No new comments have been found for your account!");
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // getParams runs when Volley builds the body, so the plain tag string is logged at
                // send time.
                String log="mycomments-response";
                AppUtils2.log(log,"-"+sb.toString());

                Map<String, String> params = new HashMap<>();
                params.put("DATA", AppPreferences.eaes(sb.toString()));
                // These three go unencrypted beside DATA; country and city are read again from
                // preferences, not from the cached fields.
                params.put("MODULEID", "RIDER");
                params.put("COUNTRY",preferenceHelper.getCountry());
                params.put("CITY", preferenceHelper.getCurrentCity());
                return params;
            }
        };
        callServer(stringRequest);
    }
    /**
     * Returns the value for the first pair whose name equals the upper-cased key, or an empty
     * string if none does. Null slots past the parsed pairs throw on equals; that is caught and
     * the scan continues.
     */
    public static String FindInArray(String[] names, String[] values, String name_look_for) {
        if(name_look_for=="" ) return "";
        String response = "";
        name_look_for=name_look_for.toUpperCase();
        for (int z = 0; z < (names.length); z++) {
            try {
                if (names[z].equals(name_look_for)) return values[z];
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return response;
    }
    /**
     * Queues the request on the application-wide queue only when a network is available; otherwise
     * the request is dropped and a snackbar is anchored to the list view.
     */
    private void callServer(StringRequest stringRequest) {
        if (AppUtils2.isNetworkAvailable(this)) {
            RequestQueueManager.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);
        } else {
            AppUtils2.snackbar(isActivityShowing,getApplicationContext(),listViewUtilities,"No Internet Connection");
        }
    }
    /**
     * Builds the NAME|VALUE| tags shared by requests, e.g. "UNIQUEID|<uuid>|COUNTRY|KE|..."; each
     * call uses a new UUID, and device name, last location and IMEI are read fresh from
     * preferences.
     */
    private String getCommonTags(){
        String tags="";
        String systemUniqueId = UUID.randomUUID().toString();
        tags +="UNIQUEID|"+systemUniqueId+"|";
        tags +="COUNTRY|"+  Country +"|";
        tags +="MOBILENUMBER|"+ mobilenumber +"|";
        tags +="APKVERSION|"+ apkversion +"|";
        tags +="CODEBASE|ANDROID|";
        tags +="CITY|"+ City +"|";
        tags +="DEVICENAME|"+preferenceHelper.getDeviceName()+"|";
        tags +="CURRENTLL|"+preferenceHelper.getLatestLL()+"|";
        tags +="IMEI|"+preferenceHelper.getIMEI(this)+"|";

        return tags;
    }


    @Override
    public void onBackPressed(){
        goBack();
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing ride screen on the back stack and removes
     * activities above it, instead of stacking a new one; this activity then finishes.
     */
    private void goBack() {
        Intent booked = AppUtils2.getRideScreenIntent(this);
        booked.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        booked.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(booked);
        finish();
    }

    public void showWarningDialog(String title, String message){
        // While a warning is showing, later calls are ignored, so only the first message of a
        // burst is seen.
        if(warningDialog!=null && warningDialog.isShowing()){
            //do nothing
        } else {
            warningDialog=new SweetAlertDialog(this,SweetAlertDialog.WARNING_TYPE);
            warningDialog.setTitleText(title);
            warningDialog.setContentText(message);
            warningDialog.setConfirmText("OK");
            warningDialog.setCancelText("DISMISS");
            warningDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    // OK closes the dialog and also finishes the activity; unlike goBack it starts
                    // no ride screen.
                    warningDialog.dismiss();
                    finish();
                }
            });
            warningDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener(){
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    // DISMISS only closes the dialog, leaving the list screen open.
                    warningDialog.dismiss();
                }
            });
            warningDialog.show();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        isActivityShowing = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActivityShowing = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityShowing = false;
    }




}
