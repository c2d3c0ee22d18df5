package com.norvebex.littlecabrider.shuttle;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.extensions.CommonExtensionsKt;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.GoogleZxingScanner;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.navigation.NavigationView;
import com.wang.avi.AVLoadingIndicatorView;

import dagger.hilt.android.AndroidEntryPoint;
import de.hdodenhof.circleimageview.CircleImageView;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Shuttle ride tracking screen with Wi-Fi, mute, call, share and cancel controls. Each server call
 * sends a pipe-delimited "LABEL|value|" string, encrypted with AppPreferences.eaes into a single
 * DATA form field, and decrypts the reply with AppPreferences.daes.
 */
@AndroidEntryPoint
public class ShuttleTracking extends Hilt_ShuttleTracking
        implements NavigationView.OnNavigationItemSelectedListener, OnMapReadyCallback, LocationListener {
    ImageView imgWifi;
    ImageView imgMute;
    ImageView imgCall;
    ImageView imgShare;
    ImageView imgCancel;
    LinearLayout llWifi;
    LinearLayout llMute;
    LinearLayout llTripDetails;
    LinearLayout llLoadingTripDetails;

    AVLoadingIndicatorView loadingWifi;
    AVLoadingIndicatorView loadingMute;
    AVLoadingIndicatorView loadingCall;
    AVLoadingIndicatorView loadingShare;
    AVLoadingIndicatorView loadingCancel;

    AppPreferences preference;
    Dialog progressDialog;

    /**
     * These start empty. Until they are set, the WIFI and cancel payloads carry empty values, e.g.
     * "TRIPID||".
     */
    String mobilenumber = "";
    String viewid = "";
    String tripid = "";

    /**
     * Reset to 0 each time the trip-details loading view is shown.
     */
    int counterTripDetailsLoad = 0;
    /**
     * Flipped by loadingMute and forced to false by ring(). The mute icon follows the state after
     * each tap.
     */
    boolean doIRing = true;

    boolean driverDetailsRefreshed = false;

    CircleImageView imgDriver;
    AVLoadingIndicatorView loadingDriverImage;

    /**
     * The WIFI report is posted before any permission check, so it goes out even when the app
     * cannot change Wi-Fi.
     */
    private void connectWiFi(String networkSSID, String networkPass)
    {
        wifiConnected();

        // From Android M on, CHANGE_WIFI_STATE is checked first. Without it, only a permission
        // request (code 1) is made and no connection is attempted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
           if(AppPreferences.checkPermission(android.Manifest.permission.CHANGE_WIFI_STATE,getApplicationContext())) {
              WifiConfiguration wifiConfig = new WifiConfiguration();
              // WifiConfiguration expects a plain-text SSID and passphrase wrapped in double
              // quotes, e.g. "\"ShuttleNet\"".
              wifiConfig.SSID = String.format("\"%s\"", networkSSID);
              wifiConfig.preSharedKey = String.format("\"%s\"", networkPass);
              WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
              wifiManager.setWifiEnabled(true);
              int netId = wifiManager.addNetwork(wifiConfig);
              // Disconnect first, then enableNetwork(netId, true), which disables the other saved
              // networks, then reconnect. This steers the device onto the network just added.
              wifiManager.disconnect();
              wifiManager.enableNetwork(netId, true);
              wifiManager.reconnect();
           }
           else
           {
               AppPreferences.requestPermission(android.Manifest.permission.CHANGE_WIFI_STATE,1, ShuttleTracking.this);
           }
        }
        else {
           WifiConfiguration wifiConfig = new WifiConfiguration();
           wifiConfig.SSID = String.format("\"%s\"", networkSSID);
           wifiConfig.preSharedKey = String.format("\"%s\"", networkPass);
           WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
           wifiManager.setWifiEnabled(true);
           int netId = wifiManager.addNetwork(wifiConfig);
           wifiManager.disconnect();
           wifiManager.enableNetwork(netId, true);
           wifiManager.reconnect();
        }
    }

    /**
     * Toggles the mute state. With doIRing true the icon becomes volume_off and doIRing becomes
     * false, and the reverse on the next call.
     */
    private void loadingMute()
    {
        if(doIRing) {
            imgMute.setImageResource(R.mipmap.volume_off);
            doIRing = false;
        }
        else
        {
            imgMute.setImageResource(R.mipmap.volume_on);
            doIRing = true;
        }
    }

    private void loadingMuteFinished()
    {
        imgMute.setVisibility(View.VISIBLE);
        loadingMute.setVisibility(View.GONE);
    }

    /**
     * The spinner is shown for 1.5 s, the button is restored, and only then is cancelTrip invoked.
     */
    private void loadingCancel()
    {
        imgCancel.setVisibility(View.GONE);
        loadingCancel.setVisibility(View.VISIBLE);
        Handler handler2 = new Handler();
        handler2.postDelayed(new Runnable() {
            public void run() {
                loadingCancelFinished();
                cancelTrip(false,"CANCEL TRIP");
            }
        }, 1500);
    }

    private void loadingCancelFinished()
    {
        imgCancel.setVisibility(View.VISIBLE);
        loadingCancel.setVisibility(View.GONE);
    }

    /**
     * The call to the driver starts only after the 1.5 s spinner delay.
     */
    private void loadingCall()
    {
        imgCall.setVisibility(View.GONE);
        loadingCall.setVisibility(View.VISIBLE);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                imgCall.setVisibility(View.VISIBLE);
                loadingCall.setVisibility(View.GONE);
                callDriver();
            }
        }, 1500);
    }

    /**
     * The share chooser opens at once. The 1 s handler only hides the spinner and does not wait
     * for the share to finish.
     */
    private void loadingShare()
    {
        imgShare.setVisibility(View.GONE);
        loadingShare.setVisibility(View.VISIBLE);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                loadingShareFinished();
            }
        }, 1000);

        // viewid is appended as given. An empty viewid leaves the link ending in "?id=".
        String ShareSub = "\nTake a look at my Shuttle Ride with Wayfare\nhttps://rides.example/app/route/?id=" + viewid;
        String openinvitepage = "OR view a trip on your Wayfare App with ID " + viewid;
        String finalforsharing = ShareSub + "\n" + openinvitepage;
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, finalforsharing);
        startActivity(Intent.createChooser(sharingIntent, "Safari Share"));
    }

    private void loadingShareFinished()
    {
        imgShare.setVisibility(View.VISIBLE);
        loadingShare.setVisibility(View.GONE);
    }

    /**
     * Only resets the icon to its not-connected look and shows the spinner for 4 s. It does not
     * check the connection itself.
     */
    private void loadingWifi()
    {
        wifiNotConnected();
        imgWifi.setVisibility(View.GONE);
        loadingWifi.setVisibility(View.VISIBLE);

        Handler handler2 = new Handler();
        handler2.postDelayed(new Runnable() {
            public void run() {
                loadingWifiFinished();

            }
        }, 4000);
    }

    private void loadingWifiFinished()
    {
        imgWifi.setVisibility(View.VISIBLE);
        loadingWifi.setVisibility(View.GONE);
    }

    private void wifiIsConnected()
    {
        imgWifi.setImageResource(R.mipmap.icon_wifi_on);
        llWifi.setBackgroundResource(R.drawable.shape_circle_blue);
    }

    private void wifiNotConnected()
    {
        imgWifi.setImageResource(R.mipmap.icon_wifi);
        llWifi.setBackgroundResource(R.drawable.shape_circle_white);
    }

    /**
     * The icon changes only when the supplicant state is COMPLETED. In any other state the icon
     * keeps whatever it showed before.
     */
    private void isWifiConnected()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Uses the same request code 1 as the CHANGE_WIFI_STATE request in connectWiFi.
            if(AppPreferences.checkPermission(android.Manifest.permission.ACCESS_WIFI_STATE,getApplicationContext())) {
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wInfo = wifiManager.getConnectionInfo();

                if (wInfo.getSupplicantState() == SupplicantState.COMPLETED) {

                    //then it's connected... now we just need to check if it's the right SSID
                    if(wInfo.getSSID()!=null) {
                        String connectedSSID = wInfo.getSSID().toString();

                        // getSSID may return the name wrapped in quotes. contains() matches with
                        // or without them.
                        if (connectedSSID.contains("LittleWIFI")) {
                            wifiIsConnected();
                        } else {
                            wifiNotConnected();
                        }
                    }
                }
            }
            else
            {
                AppPreferences.requestPermission(android.Manifest.permission.ACCESS_WIFI_STATE,1, ShuttleTracking.this);
            }
        } else {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Below M, any exception here is swallowed and the icon is left unchanged.
            try {
                WifiInfo wInfo = wifiManager.getConnectionInfo();

                if (wInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                    //then it's connected... now we just need to check if it's the right SSID
                    if(wInfo.getSSID()!=null) {
                        String connectedSSID = wInfo.getSSID().toString();

                        if (connectedSSID.contains("LittleWIFI")) {
                            wifiIsConnected();
                        } else {
                            wifiNotConnected();
                        }
                    }
                }
            }catch (Exception e)
            {

            }
        }
    }

    /**
     * Reports the Wi-Fi use for this trip. A fresh UUID is generated per call, so repeated taps
     * send distinct records.
     */
    private void wifiConnected() {

        StringBuilder uggg = new StringBuilder();
        final String uident = UUID.randomUUID().toString();
        StringBuilder uniquid = uggg.append("FORMID|WIFI|").append("UNIQUEID|" + uident.toString() + "|");
        StringBuilder recordid = uniquid.append("MOBILENUMBER|" + mobilenumber + "|");
        StringBuilder tripids = recordid.append("TRIPID|" + tripid + "|");
        final StringBuilder fin = tripids.append(AppUtils2.getSimpleCommonTags(preference, ShuttleTracking.this));

        StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST,
                AppUtils2.splitMicroservicesString(ShuttleTracking.this,preference.getMicroserviceString(),"WIFI"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String resp = AppPreferences.daes(response);
                AppUtils2.log("response-driverdetails", "" + resp);

                final String amfd[] = resp.split("|");
                String fLabel[] = new String[amfd.length / 2];
                String fVal[] = new String[amfd.length / 2];

                int ikl = 0;
                try {
                    // Labels and values alternate, each ended by '|', e.g. "STATUS|000|MSG|ok"
                    // gives fLabel {STATUS, MSG} and fVal {000, ok}. Any exception stops parsing
                    // and leaves the pairs read so far.
                    while (resp.length() > 0) {

                        //assumption is that the first value is the label

                        int az = resp.indexOf('|');
                        fLabel[ikl] = resp.substring(0, az);
                        resp = resp.substring(az + 1);

                        az = resp.indexOf('|');
                        // this will read the values exactly up to the |
                        if (az < 0) {
                            // The last value may lack a trailing '|'. It is taken to the end of
                            // the string and ends the loop.
                            fVal[ikl] = resp.substring(0, resp.length());
                            resp = "";
                        } else {
                            fVal[ikl] = resp.substring(0, az);
                            resp = resp.substring(az + 1);
                        }
                        ikl++;
                    }
                } catch (Exception e) {
                }

                String con_dd_status = CommonExtensionsKt.findInArray(fLabel, fVal, "STATUS");
                // Neither status code triggers any action for this request.
                if (con_dd_status.equals("000")) {
                } else if (con_dd_status.equals("091")) {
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
                // Encryption runs when Volley asks for the parameters, so the payload as built
                // above is what is sent.
                String muulty = AppPreferences.eaes(fin.toString());
                params.put("DATA", muulty);
                return params;
            }
        };
        int socketTimeout = 90000;
        // The retry count is 0, so the request is tried once, with a 90 s socket timeout.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        RequestQueueManager.getInstance(ShuttleTracking.this).addToRequestQueue(jsonObjectRequest);
    }

    private void phoneCallMade() {

        StringBuilder uggg = new StringBuilder();
        final String uident = UUID.randomUUID().toString();
        StringBuilder uniquid = uggg.append("UNIQUEID|" + uident.toString() + "|");
        StringBuilder recordid = uniquid.append("MOBILENUMBER|" + mobilenumber + "|");
        StringBuilder tripids = recordid.append("TRIPID|" + tripid + "|");
    }

    /**
     * Hides the trip details and shows the loading view. The load counter starts again from 0.
     */
    private void loadingTripDetails()
    {
        counterTripDetailsLoad = 0;
        llTripDetails.setVisibility(View.GONE);
        llLoadingTripDetails.setVisibility(View.VISIBLE);

    }

    private void loadingTripDetailsFinished()
    {
        llLoadingTripDetails.setVisibility(View.GONE);
    }

    /**
     * Returns the UTF-8 bytes in Base64. Base64.DEFAULT inserts line breaks, including a trailing
     * newline. If encoding throws, the raw text prefixed with "lcr" is returned instead.
     */
    private String getBase64(String listtext) {

        byte[] data = null;
        try {
            data = listtext.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String base64 = "";
        try {
            base64 = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            base64 = "lcr" + listtext;
        }

        return base64;
    }

    /**
     * Sets the mute state to off and reveals the mute control. The next loadingMute tap then
     * switches the icon to volume_on.
     */
    private void ring()
    {
        doIRing = false;
        llMute.setVisibility(View.VISIBLE);

    }

    /**
     * The trip id is sent under the REQUESTID label here, not TRIPID.
     */
    private void cancelTripWithReason(String reason)
    {
        StringBuilder uggg = new StringBuilder();


        StringBuilder QOBoard = uggg.append("FORMID|CANCELREQUEST|");
        StringBuilder nodeId = QOBoard.append("REASON|" + reason + "|");

        StringBuilder fttyID = nodeId.append("REQUESTID|" + tripid + "|");
        StringBuilder devTyUUID = fttyID.append(AppUtils2.getSimpleCommonTags(preference, ShuttleTracking.this));

        StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST,
                AppUtils2.splitMicroservicesString(ShuttleTracking.this,preference.getMicroserviceString(),"CANCELREQUEST"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String resp = AppPreferences.daes(response);
                AppUtils2.log("response-driverdetails", "" + resp);

                final String amfd[] = resp.split("|");
                String fLabel[] = new String[amfd.length / 2];
                String fVal[] = new String[amfd.length / 2];

                int ikl = 0;
                try {
                    while (resp.length() > 0) {

                        //assumption is that the first value is the label

                        int az = resp.indexOf('|');
                        fLabel[ikl] = resp.substring(0, az);
                        resp = resp.substring(az + 1);

                        az = resp.indexOf('|');
                        // this will read the values exactly up to the |
                        if (az < 0) {
                            fVal[ikl] = resp.substring(0, resp.length());
                            resp = "";
                        } else {
                            fVal[ikl] = resp.substring(0, az);
                            resp = resp.substring(az + 1);
                        }
                        ikl++;
                    }
                } catch (Exception e) {

                }

                String con_dd_status = CommonExtensionsKt.findInArray(fLabel,fVal,"STATUS");
                // "000" ends the trip through tripCancelled(). "091" only closes the progress
                // dialog. Any other status leaves the dialog as it is.
                if(con_dd_status.equals("000"))
                {
                    tripCancelled();
                }
                else if(con_dd_status.equals("091"))
                {
                    if (progressDialog != null) {
                        progressDialog.cancel();
                        progressDialog.dismiss();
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
                Map<String, String> params = new HashMap<String, String>();
                String muulty = AppPreferences.eaes(devTyUUID.toString());
                params.put("DATA", muulty);
                return params;
            }
        };
        int socketTimeout = 90000;
        // Unlike the WIFI post, this uses Volley's default retry count, so a timed-out cancel can
        // be sent again.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        RequestQueueManager.getInstance(ShuttleTracking.this).addToRequestQueue(jsonObjectRequest);

    }

    private void loadingDriverImage()
    {
        loadingDriverImage.setVisibility(View.VISIBLE);
        imgDriver.setVisibility(View.GONE);
    }

    /**
     * Typed input is allowed alongside scanning. Without the camera permission, only a request
     * with code 1235 is made, and the scanner is not opened.
     */
    public void scan_shuttle_qr()
    {
        if(AppPreferences.checkPermission(android.Manifest.permission.CAMERA,getApplicationContext())) {
            Intent intent = new Intent(ShuttleTracking.this, GoogleZxingScanner.class);
            intent.putExtra("allow_text_input", true);
            intent.putExtra("ScannerTitle", "Scan QR Code on the shuttle");
            startActivityForResult(intent, AppConstants2.REQUEST_CODE_QR_SHUTTLE);
        }
        else
        {
            AppPreferences.requestPermission(android.Manifest.permission.CAMERA,1235, ShuttleTracking.this);
        }
    }

    /**
     * Nothing is sent while the bar shows 0 stars. The rating string goes into COMMENT, while
     * RATING takes the bar's float value, e.g. "4.0".
     */
    private void RateDriver(AppCompatRatingBar ggggg, String rating) {

        if (ggggg.getRating() != 0) {
            StringBuilder uggg = new StringBuilder();
            final String u_Ident = UUID.randomUUID().toString();
            StringBuilder QOBoard = uggg.append("FORMID|RATE|");

            StringBuilder nodeId = QOBoard.append("UNIQUEID|" + u_Ident + "|");
            StringBuilder fttyID = nodeId.append("MOBILENUMBER|" + preference.getVerifiedPhoneNumber() + "|");

            StringBuilder devTyUUID = fttyID.append("DRIVEREMAIL||");
            StringBuilder devTy = devTyUUID.append("DRIVERMOBILENUMBER|" + preference.getDriverMobileNumber() + "|");

            StringBuilder reasonD = devTy.append("COMMENT|" + rating + "|");

            StringBuilder reasonDr = reasonD.append("WRONGCOMMENTS||");
            // FEEDBACKID carries a single space, not an empty value.
            StringBuilder RFDI = reasonDr.append("FEEDBACKID| |");

            StringBuilder rateNumb = RFDI.append("RATING|" + ggggg.getRating() + "|");
            StringBuilder guns = rateNumb.append("TRIPID|" + tripid + "|");

            // No retry policy is set here, so Volley's default timeout and retry count apply.
            StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST,
                    AppUtils2.splitMicroservicesString(ShuttleTracking.this,preference.getMicroserviceString(), "RIDERRATED"), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    String resp = AppPreferences.daes(response);
                    AppUtils2.log("responsehistory", "" + resp);

                    final String amfd[] = resp.split("|");
                    String fLabel[] = new String[amfd.length / 2];
                    String fVal[] = new String[amfd.length / 2];

                    int ikl = 0;
                    try {
                        while (resp.length() > 0) {

                            //assumption is that the first value is the label

                            int az = resp.indexOf('|');
                            fLabel[ikl] = resp.substring(0, az);
                            resp = resp.substring(az + 1);

                            az = resp.indexOf('|');
                            // this will read the values exactly up to the |
                            if (az < 0) {
                                fVal[ikl] = resp.substring(0, resp.length());
                                resp = "";
                            } else {
                                fVal[ikl] = resp.substring(0, az);
                                resp = resp.substring(az + 1);
                            }
                            ikl++;

                        }

                    } catch (Exception e) {

                        e.printStackTrace();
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
                    String muulty = AppPreferences.eaes(guns.toString());
                    params.put("DATA", muulty);
                    return params;
                }
            };
            RequestQueueManager.getInstance(ShuttleTracking.this).addToRequestQueue(jsonObjectRequest);
        }
    }

    /**
     * The 2 s delay keeps the spinner up before the driver image is revealed.
     */
    private void loadingDriverImageFinished()
    {
        Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    loadingDriverImage.setVisibility(View.GONE);
                    imgDriver.setVisibility(View.VISIBLE);
                }
            }, 2000);

    }

    /**
     * The spinner stays up 2.5 s, then the default user image replaces whatever image had been
     * loaded.
     */
    private void loadingDriverImageFinishedError()
    {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                loadingDriverImage.setVisibility(View.GONE);
                imgDriver.setVisibility(View.VISIBLE);
                imgDriver.setImageResource(R.mipmap.icon_defaultuser);
            }
        }, 2500);

    }

    /**
     * Returns early once driverDetailsRefreshed is true. This method does not set the flag itself.
     */
    private void refreshDriverDetails()
    {
        if(driverDetailsRefreshed){
            return;
        }

        refreshDriverDetailsJSON();
        loadingDriverImage();
    }
}
