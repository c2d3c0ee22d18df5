package com.norvebex.littlecabrider;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRatingBar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.norvebex.littlecabrider.utils.VolumeUtils;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.navigation.NavigationView;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Trip screen for the rider. It builds pipe-delimited, encrypted form posts to the trip services
 * and swaps icons for spinners while actions run. It extends the Hilt-generated base so it can
 * take injected dependencies.
 */
public class TF_Starboy extends Hilt_TF_Starboy
        implements NavigationView.OnNavigationItemSelectedListener, OnMapReadyCallback, LocationListener {

    String mobilenumber = "";

    AppPreferences preference;
    EncryptedPreferences preference_enc;

    String viewid = "";

    String tripid = "";

    int tripStatus = 2;

    CircleImageView imgDriver;

    Dialog progressDialog;

    String trip_agent_uniqueid;

    String trip_fleet_engine = "";

    /**
     * Both are int fields and start at 0; a duration of 0 makes the scale animations finish at
     * once.
     */
    int FADE_DURATION, CONST_FADE_DURATION;

    LinearLayout llWifi, llTripCodes, llLoadingTripDetails, llTripDetails;

    ImageView imgWifi, imgMute, imgCancel, imgShare;

    AVLoadingIndicatorView loadingCancel, avi3, loadingDriverImage, loadingShare, loadingMute, loadingWifi, loadingCall;

    int counterTripDetailsLoad = 0;

    boolean doIRing = true;

    SweetAlertDialog sweetAlertDialogProgress;

    private void loadingMuteFinished() {
        imgMute.setVisibility(View.VISIBLE);
        loadingMute.setVisibility(View.GONE);
    }

    /**
     * The cancel request is held back 1.5 s behind a spinner, and the icon is restored just before
     * cancelTrip runs.
     */
    private void loadingCancel() {
        imgCancel.setVisibility(View.GONE);
        loadingCancel.setVisibility(View.VISIBLE);
        // new Handler() binds to the calling thread's looper, so the delayed runnable runs on that
        // thread, here the UI thread.
        final Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                loadingCancelFinished();
                cancelTrip(false, "CANCEL TRIP");
            }
        };
        handler.postDelayed(r, 1500);
    }

    private void loadingCancelFinished() {
        imgCancel.setVisibility(View.VISIBLE);
        loadingCancel.setVisibility(View.GONE);
    }

    private void loadingCall() {
        callDriver();
    }

    private void loadingShare() {
        imgShare.setVisibility(View.GONE);
        loadingShare.setVisibility(View.VISIBLE);
        final Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                loadingShareFinished();
            }
        };
        handler.postDelayed(r, 1000);


        // A viewid that is empty, null or shorter than 5 characters is replaced by the first 6
        // characters of tripid.
        if (AppUtils2.nullCheck(viewid, "").isEmpty() || viewid.length() < 5) {
            viewid = AppUtils2.pickFirstToNthCharacter(tripid, 6);
        }

        String toshare = "\nTake a look at my ride with Zipride\n" + "https://zipride.example/app/route/?id=" + viewid;
        String toshare1 = "OR view a trip on your Zipride App with ID " + viewid;

        String tosharefull = toshare + "\n" + toshare1;

        // The share sheet opens at once; only the spinner waits the 1 s delay before the icon
        // comes back.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, tosharefull);
        startActivity(Intent.createChooser(intent, "Safari Share"));

    }

    private void loadingShareFinished() {
        imgShare.setVisibility(View.VISIBLE);
        loadingShare.setVisibility(View.GONE);
    }

    private void loadingWifi() {
        wifiNotConnected();
        imgWifi.setVisibility(View.GONE);
        loadingWifi.setVisibility(View.VISIBLE);
        final Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                loadingWifiFinished();
            }
        };
        handler.postDelayed(r, 4000);
    }

    private void loadingWifiFinished() {
        imgWifi.setVisibility(View.VISIBLE);
        loadingWifi.setVisibility(View.GONE);
    }

    private void wifiIsConnected() {
        imgWifi.setImageResource(R.mipmap.icon_wifi_on);
        llWifi.setBackgroundResource(R.drawable.shape_circle_blue);
    }

    private void wifiNotConnected() {
        imgWifi.setImageResource(R.mipmap.icon_wifi);
        llWifi.setBackgroundResource(R.drawable.shape_circle_white);
    }

    /**
     * The icon changes only when the supplicant state is COMPLETED. In any other state it keeps
     * whatever it showed before.
     */
    private void isWifiConnected() {

        if (Build.VERSION.SDK_INT >= 23) {


            // On API 23+ a missing permission only triggers a request with code 1; the icon is
            // left unchanged for this call.
            if (AppPreferences.checkPermission(Manifest.permission.ACCESS_WIFI_STATE, getApplicationContext())) {

                final WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

                try {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();

                    if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED && wifiInfo.getSSID() != null) {

                        // getSSID() returns the name wrapped in quotes, and contains() still
                        // matches it that way.
                        if (wifiInfo.getSSID().toString().contains("LittleWIFI")) {
                            wifiIsConnected();
                        } else {
                            wifiNotConnected();
                        }

                    }

                } catch (Exception e) {

                }

            } else {
                AppPreferences.requestPermission(Manifest.permission.ACCESS_WIFI_STATE, 1, TF_Starboy.this);
            }

        } else {
            // Below API 23 there is no try/catch, so an exception here reaches the caller.
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED && wifiInfo.getSSID() != null) {

                if (wifiInfo.getSSID().toString().contains("LittleWIFI")) {
                    wifiIsConnected();
                } else {
                    wifiNotConnected();
                }

            }

        }
    }


    private void wifiConnected() {

        StringBuilder stringBuilder = new StringBuilder();
        // Each call gets a fresh UUID as UNIQUEID, so repeated calls are never sent under the same
        // id.
        String uid = UUID.randomUUID().toString();
        stringBuilder.append("FORMID|WIFI|");
        stringBuilder.append("UNIQUEID|" + uid.toString() + "|");
        stringBuilder.append("MOBILENUMBER|" + mobilenumber + "|");
        stringBuilder.append("TRIPID|" + tripid + "|");
        stringBuilder.append(getCommonTags());

        String urlString = AppUtils2.splitMicroservicesString(TF_Starboy.this, preference.getMicroserviceString(), "WIFI");

        final StringRequest stringRequest = new StringRequest(Request.Method.POST, urlString,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        response = AppPreferences.daes(response);

                        AppUtils2.log("response-driverdetails", "" + response);

                        // the response is key|value|key|value|...
                        String[] separated = response.split("|");

                        String[] arraykey = new String[separated.length / 2];
                        String[] arrayvalue = new String[separated.length / 2];

                        int i = 0;

                        try {
                            // Each pass takes the text up to the first '|' as the key and the text
                            // up to the next '|' as its value, then continues with the rest; a
                            // final value with no trailing '|' takes the remaining text and ends
                            // the loop. A response with no '|' at all makes substring(0, -1)
                            // throw, and the catch leaves the arrays filled only up to that point.
                            while (response.length() > 0) {

                                int indexof = response.indexOf('|');
                                String key = response.substring(0, indexof);
                                arraykey[i] = key;
                                String value = response.substring(indexof + 1);
                                indexof = value.indexOf('|');
                                if (indexof < 0) {
                                    response = "";

                                } else {
                                    String value1 = value.substring(0, indexof);
                                    response = value.substring(indexof + 1);
                                    value = value1;
                                }

                                arrayvalue[i] = value;

                                i += 1;
                            }

                            //we have our key-value pair array now

                        } catch (Exception e) {
                        }

                        String status = FindInArray(arraykey, arrayvalue, "STATUS");

                        if (status.equals("000")) {
                        } else if (status.equals("091")) {
                        }

                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                //encrypt our stringbuilder
                String string_enc = AppPreferences.eaes(stringBuilder.toString());

                params.put("DATA", string_enc);
                return params;
            }
        };

        // 90 s timeout and zero retries: a timed-out WIFI request is sent once and never resent.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                90000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);

    }

    private void phoneCallMade() {

        StringBuilder stringBuilder = new StringBuilder();
        String uid = UUID.randomUUID().toString();
        stringBuilder.append("UNIQUEID|").append(uid.toString()).append("|");
        stringBuilder.append("MOBILENUMBER|").append(mobilenumber).append("|");
        stringBuilder.append("TRIPID|").append(tripid).append("|");


    }

    /**
     * Every call creates a new dialog and overwrites the field, so removeLoading() only closes the
     * most recent one. It is cancelable, so Back can also close it.
     */
    private void showLoading(String message) {
        sweetAlertDialogProgress = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);

        sweetAlertDialogProgress.getProgressHelper().setBarColor(getResources().getColor(R.color.colorPrimary));
        sweetAlertDialogProgress.setTitleText(message);
        sweetAlertDialogProgress.setCancelable(true);

        sweetAlertDialogProgress.show();
    }

    private void removeLoading() {
        if (sweetAlertDialogProgress != null) {
            sweetAlertDialogProgress.dismissWithAnimation();
            sweetAlertDialogProgress.cancel();
        }
    }

    /**
     * Resets the load counter each time the details panel is hidden behind its loader.
     */
    private void loadingTripDetails() {
        counterTripDetailsLoad = 0;
        llTripDetails.setVisibility(View.GONE);
        llLoadingTripDetails.setVisibility(View.VISIBLE);
    }

    private void loadingTripDetailsFinished() {
        llTripDetails.setVisibility(View.VISIBLE);
        llLoadingTripDetails.setVisibility(View.GONE);
    }

    /**
     * Base64.DEFAULT inserts line breaks every 76 output characters and ends with a newline. If
     * the UTF-8 bytes cannot be made, data stays null, encodeToString throws, and the result falls
     * back to "lcr" + s.
     */
    private String getBase64(String s) {

        byte[] data = null;
        try {
            data = s.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String base64 = null;
        try {
            base64 = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            base64 = "lcr" + s;
        }
        return base64;
    }

    private void ring(boolean force) {
        // play the alert sound and vibrate unless the phone is on silent
        if (doIRing && tripStatus == 3 || force) {

            // Notification settings that contain "R0" leave the device volume as it is; otherwise
            // the audio manager is adjusted before playing.
            if (preference != null && preference.getNotificationSettings().contains("R0")) {
                AppUtils2.log("thisisringing", "dont adjust volume");
            } else {
                AppUtils2.log("thisisringing", "adjust volume");
                AppUtils2.setAudioManager(this);
            }

            // The sound plays whether or not the phone is silent; only the vibration depends on
            // silent mode.
            MediaPlayer.create(this, R.raw.sparkle).start();

            if (!VolumeUtils.isPhoneOnSilentMode(getApplicationContext())) {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (AppPreferences.checkPermission(Manifest.permission.ACCESS_WIFI_STATE, getApplicationContext())) {
                        ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(1000);
                    }
                } else {
                    ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(1000);
                }
            }
        }
    }

    private void cancelTripWithReason(String reason) {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("FORMID|CANCELREQUEST|");
        // The payload is pipe-delimited, so a '|' inside reason would shift every field after it.
        stringBuilder.append("REASON|" + reason + "|");
        stringBuilder.append("REQUESTID|" + tripid + "|");
        stringBuilder.append(getCommonTags());

        String urlString = AppUtils2.splitMicroservicesString(TF_Starboy.this, preference.getMicroserviceString(), "CANCELREQUEST");

        final StringRequest stringRequest = new StringRequest(Request.Method.POST, urlString,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        response = AppPreferences.daes(response);

                        AppUtils2.log("response-driverdetails", "" + response);

                        // the response is key|value|key|value|...
                        String[] separated = response.split("|");

                        String[] arraykey = new String[separated.length / 2];
                        String[] arrayvalue = new String[separated.length / 2];

                        int i = 0;

                        try {
                            // Same key|value walk as the other handlers; if it throws, the STATUS
                            // lookup below sees only the pairs read before the failure.
                            while (response.length() > 0) {

                                int indexof = response.indexOf('|');
                                String key = response.substring(0, indexof);
                                arraykey[i] = key;
                                String value = response.substring(indexof + 1);
                                indexof = value.indexOf('|');
                                if (indexof < 0) {
                                    response = "";

                                } else {
                                    String value1 = value.substring(0, indexof);
                                    response = value.substring(indexof + 1);
                                    value = value1;
                                }

                                arrayvalue[i] = value;

                                i += 1;
                            }

                        } catch (Exception e) {
                        }

                        String status = FindInArray(arraykey, arrayvalue, "STATUS");

                        // On 000 the chats are deleted before tripCancelled() runs. Status 091
                        // closes the progress dialog only when one exists; any other status
                        // changes nothing.
                        if (status.equals("000")) {
                            deleteChats();
                            tripCancelled();
                        } else if (status.equals("091") && progressDialog != null) {
                            progressDialog.cancel();
                            progressDialog.dismiss();
                        }

                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                //encrypt our stringbuilder
                String string_enc = AppPreferences.eaes(stringBuilder.toString());

                params.put("DATA", string_enc);
                return params;
            }
        };

        // 90 s timeout with Volley's default retry count, so a request that times out can be sent
        // again.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                90000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);

    }

    private void RateDriver(AppCompatRatingBar bar, String comment) {

        // A rating of 0 means nothing was chosen, and then nothing is sent.
        if (bar.getRating() != 0.0f) {

            StringBuilder stringBuilder_rating = new StringBuilder();
            stringBuilder_rating.append("FORMID|RATE|");
            stringBuilder_rating.append("UNIQUEID|" + UUID.randomUUID().toString() + "|");
            stringBuilder_rating.append("MOBILENUMBER|" + preference.getVerifiedPhoneNumber() + "|");
            // The blank fields (DRIVEREMAIL empty, FEEDBACKID a single space) are still sent so
            // the key order the server reads stays fixed; a '|' in comment would shift the fields
            // after it.
            stringBuilder_rating.append("DRIVEREMAIL||");
            stringBuilder_rating.append("DRIVERMOBILENUMBER|" + preference.getDriverMobileNumber() + "|");
            stringBuilder_rating.append("COMMENT|" + comment + "|");
            stringBuilder_rating.append("WRONGCOMMENTS||FEEDBACKID| |");
            // The rating goes out in float form, e.g. 4 stars becomes "4.0".
            stringBuilder_rating.append("RATING|" + String.valueOf(bar.getRating()) + "|");
            stringBuilder_rating.append("TRIPID|" + tripid + "|");

            String urlString = AppUtils2.splitMicroservicesString(TF_Starboy.this, preference.getMicroserviceString(), "RIDERRATED");

            final StringRequest stringRequest = new StringRequest(Request.Method.POST, urlString,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            response = AppPreferences.daes(response);

                            AppUtils2.log("responsehistory", "" + response);

                            // the response is key|value|key|value|...
                            String[] separated = response.split("|");

                            String[] arraykey = new String[separated.length / 2];
                            String[] arrayvalue = new String[separated.length / 2];

                            int i = 0;

                            try {
                                // Same key|value walk; the parsed pairs are not read afterwards,
                                // so the response only reaches the log.
                                while (response.length() > 0) {

                                    int indexof = response.indexOf('|');
                                    String key = response.substring(0, indexof);
                                    arraykey[i] = key;
                                    String value = response.substring(indexof + 1);
                                    indexof = value.indexOf('|');
                                    if (indexof < 0) {
                                        response = "";

                                    } else {
                                        String value1 = value.substring(0, indexof);
                                        response = value.substring(indexof + 1);
                                        value = value1;
                                    }

                                    arrayvalue[i] = value;

                                    i += 1;
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    },

                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();

                    //encrypt our stringbuilder
                    String string_enc = AppPreferences.eaes(stringBuilder_rating.toString());

                    params.put("DATA", string_enc);
                    return params;
                }
            };

            // No retry policy is set here, so Volley's default timeout and retry count apply.
            RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
        }
    }

    private void getPendingRequest_CheckForTrip(boolean activateOTP) {
        avi3.setIndicator("LineSpinFadeLoaderIndicator");

        JSONObject JSONObject_CHECKFORTRIP = new JSONObject();
        try {
            JSONObject_CHECKFORTRIP.put("FormID", "CHECKFORTRIP_V2");
            //common
            AppUtils2.addCommonTags(JSONObject_CHECKFORTRIP, preference);
        } catch (Exception ignored) {

        }

        AppUtils2.log("checkfortrip-call", "" + JSONObject_CHECKFORTRIP.toString());

        String encodedstring_Call = AppUtils2.getBase64(JSONObject_CHECKFORTRIP.toString());

        final StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                "https://rider.zipride.example/RiderService/RiderService.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        AppUtils2.log("checkfortrip-response-1", "" + response);
                        //DecodeResponse
                        response = AppPreferences.daes(response);

                        AppUtils2.log("checkfortrip-response-2", "" + response);
                        //base64 decrypt responses
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("checkfortrip-response-3", "" + response);

                        //replace chars
                        response = AppUtils2.removeJSONArrayChars(response);

                        try {
                            JSONObject JSON_RESULT = new JSONObject(response);
                            String str_result_status = JSON_RESULT.getString("Status");

                            // Wallet data is stored for every reply that parses, before the status
                            // is checked, so a non-000 status still updates it.
                            AppUtils2.storeOrderRideWallets(TF_Starboy.this, JSON_RESULT);

                            AppUtils2.log("checkfortrip-PanicButton", "" + JSON_RESULT.toString());

                            if (str_result_status.equals("000")) {

                                if (JSON_RESULT.has("TripID") &&
                                        JSON_RESULT.has("TripStatus")) {

                                    // An exception in here is swallowed, so a failure partway
                                    // leaves the earlier preferences written and skips both the
                                    // OTP display and the monitoring start.
                                    try {
                                        tripid = JSON_RESULT.getString("TripID");

                                        // The trip id is kept under two stores, the raw key and
                                        // the unique-trip-id setter, and both must stay in step.
                                        preference.put_key_value("sp_tpdgf", tripid);
                                        preference.saveUniqueTripID(tripid);

                                        //AgentUniqueID
                                        if (JSON_RESULT.has("AgentUniqueID"))
                                        {
                                            trip_agent_uniqueid = JSON_RESULT.optString("AgentUniqueID","");
                                            preference.put_key_value("sp_drnqd", trip_agent_uniqueid);
                                        }

                                        //FleetEngine
                                        if (JSON_RESULT.has("FleetEngine"))
                                        {
                                            trip_fleet_engine = JSON_RESULT.optString("FleetEngine","");
                                            preference.put_key_value("sp_fltengn", trip_fleet_engine);
                                        }

                                        if (JSON_RESULT.has("TripOTP")) {


                                            // Only the first element of TripOTP is read. A code
                                            // missing from it is stored as "", so a code from an
                                            // earlier trip does not survive.
                                            JSONArray JSONArray_TripOTP = JSON_RESULT.getJSONArray("TripOTP");
                                            JSONObject JSONObject_TripOTP = JSONArray_TripOTP.getJSONObject(0);

                                            if (JSONObject_TripOTP.has("StartTripOTP")) {
                                                preference_enc.putStartTripOTP(JSONObject_TripOTP.getString("StartTripOTP"));
                                            } else {
                                                preference_enc.putStartTripOTP("");
                                            }

                                            if (JSONObject_TripOTP.has("EndTripOTP")) {
                                                preference_enc.putEndTripOTP(JSONObject_TripOTP.getString("EndTripOTP"));
                                            } else {
                                                preference_enc.putEndTripOTP("");
                                            }

                                        } else {
                                            // Without TripOTP all three codes are cleared,
                                            // including the parking-fee code, which the TripOTP
                                            // branch above leaves as it was.
                                            preference_enc.putStartTripOTP("");
                                            preference_enc.putEndTripOTP("");
                                            preference_enc.putParkingFeeOTP("");
                                        }

                                        // activateOTP chooses between revealing the trip codes
                                        // with an 800 ms scale-up and starting request monitoring;
                                        // one call never does both.
                                        if (activateOTP) {
                                            //show the OTPS
                                            Animation animScaleUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_scale_up);
                                            animScaleUp.setDuration(800);

                                            llTripCodes.setVisibility(View.VISIBLE);
                                            llTripCodes.startAnimation(animScaleUp);

                                            setOTPs(null);

                                        } else {

                                            startMonitoringRequest();
                                        }

                                    } catch (Exception ignored) {
                                    }
                                }

                            } else if (str_result_status.equals("091")) {
                                // Status 091 closes this screen.
                                TF_Starboy.this.finish();
                            } else if (str_result_status.equals("092")) {
                            }

                        } catch (JSONException e) {
                            AppUtils2.log("checkfortrip-exception", "" + e.getMessage());

                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        AppUtils2.log("checkfortrip-volleyerror", "" + volleyError.getMessage());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                // Two parameters go out: DATA carries the encrypted pipe-delimited common tags,
                // and JSONData carries the Base64 JSON body, encrypted as well.
                params.put("DATA", AppPreferences.eaes("FORMID|JSONDATA|"
                        + AppUtils2.getCommonTags(preference, TF_Starboy.this)));
                params.put("JSONData", AppPreferences.eaes(encodedstring_Call));
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(stringRequest);
    }

    /**
     * The spinner stays 2 s before the driver image shows; the error path below waits 2.5 s and
     * sets the default picture.
     */
    private void loadingDriverImageFinished() {
        final Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                loadingDriverImage.setVisibility(View.GONE);
                imgDriver.setVisibility(View.VISIBLE);
            }
        };
        handler.postDelayed(r, 2000);
    }

    private void loadingDriverImageFinishedError() {
        final Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                loadingDriverImage.setVisibility(View.GONE);
                imgDriver.setVisibility(View.VISIBLE);
                imgDriver.setImageResource(R.mipmap.icon_defaultuser);
            }
        };
        handler.postDelayed(r, 2500);

    }

    /**
     * Grows the view from zero to full size about its centre, making it visible first so the
     * animation can be seen.
     */
    public void setScaleAnimation(View view) {
        view.setVisibility(View.VISIBLE);
        FADE_DURATION = CONST_FADE_DURATION;

        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        AppUtils2.log("routes-fadeduration", "" + FADE_DURATION);
    }

    /**
     * Shrinks the view to nothing about its centre; it stays visible during the animation and
     * becomes GONE only in onAnimationEnd.
     */
    public void setScaleAnimationAlternate(final View view) {
        FADE_DURATION = CONST_FADE_DURATION;

        ScaleAnimation anim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(anim);
        AppUtils2.log("routes-fadeduration", "" + FADE_DURATION);
    }

}
