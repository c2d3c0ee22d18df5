package com.norvebex.littlecabrider.shuttle;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.extensions.CommonExtensionsKt;
import com.norvebex.littlecabrider.utils.DriverLocationTracker;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.norvebex.littlecabrider.utils.Txt;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.navigation.NavigationView;
import com.wang.avi.AVLoadingIndicatorView;

import dagger.hilt.android.AndroidEntryPoint;
import de.hdodenhof.circleimageview.CircleImageView;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.text.WordUtils;

/**
 * Screen that tracks a shuttle trip: it shows driver details, handles rider or driver
 * cancellation, and lets the rider call the driver. isActivityShowing gates every dialog and
 * delayed action.
 */
@AndroidEntryPoint public class ShuttleTracking extends Hilt_ShuttleTracking implements NavigationView.OnNavigationItemSelectedListener, OnMapReadyCallback, LocationListener {
    private String TAG = "Shuttle_Tracking";
    private GoogleMap mMap;
    private Marker markerDriver;
    AppPreferences preference;
    BroadcastReceiver receiver;
    Marker riderPickup, driverPickup, riderActualPickup, riderActualDropOff;
    LinearLayout llReasons;
    String mobilenumber = "", tripid = "";
    boolean doIRing = true;
    String TRIPID = "", DRIVERNAME = "", DRIVERMOBILE = "", PICTURE = "", MODEL = "", NUMBER = "", COLOR = "", RATING = "";

    String invalid_number = "Could not make a call to the driver. The mobile number is not valid";

    private void refreshDriverDetailsPipes() {
        String eventid = "RESUME";
        // A new id is made per refresh. Volley retries resend the same body, so a retry carries
        // the same UNIQUEID.
        final String transactionid = UUID.randomUUID().toString();

        String data = "";

        // The request body is pipe-delimited key|value pairs with a trailing pipe, e.g.
        // "FORMID|RESUME|UNIQUEID|<uuid>|MOBILENUMBER|<number>|".
        data += "FORMID|RESUME|";
        data += "UNIQUEID|" + transactionid + "|";
        data += "MOBILENUMBER|" + mobilenumber + "|";
        final String myData = data;

// Setup the connection call
        StringRequest sr = new StringRequest(Request.Method.POST, AppUtils2.splitMicroservicesString(ShuttleTracking.this, preference.getMicroserviceString(), eventid), new Response.Listener<String>() {
            @Override
            public void onResponse(String resp) {
                String json_response = AppPreferences.daes(resp);
                AppUtils2.log("driverdetailsrefresh-" + "response", json_response + "");

                String[] returned_Array_elements = json_response.split("|");

                String error_Array[] = new String[returned_Array_elements.length / 2];
                String data_Array[] = new String[returned_Array_elements.length / 2];

                int j = 0;
                // Any exception in the loop, such as a key with no following pipe or more pairs
                // than the arrays hold, ends parsing. Only the pairs read so far are kept.
                try {
                    // Consumes the decoded reply as alternating key and value pieces, storing keys
                    // in error_Array and values at the same index in data_Array. For example,
                    // "STATUS|000|TRIPID|T1" gives keys [STATUS, TRIPID] and values [000, T1]. A
                    // final piece with no pipe after it becomes the last value.
                    while (json_response.length() > 0) {

                        int k = json_response.indexOf('|');
                        error_Array[j] = json_response.substring(0, k);
                        json_response = json_response.substring(k + 1);

                        if (json_response.indexOf('|') >= 0) {
                            int kk = json_response.indexOf('|');
                            data_Array[j] = json_response.substring(0, kk);
                            json_response = json_response.substring(kk + 1);
                        } else {
                            data_Array[j] = json_response;
                            json_response = "";
                        }
                        ++j;

                    }
                } catch (Exception ex) {

                }

                // The STATUS value picks the branch. 000 stores and shows fresh details, 091
                // reuses the stored ones, 092 shows the image error state, and 093 does nothing.
                String response_code = CommonExtensionsKt.findInArray(error_Array, data_Array, "STATUS");

                // ResponseCode successful
                if (response_code.equals("000")) {
                    // Set only on a 000 reply; the fallback and error branches leave it unchanged.
                    driverDetailsRefreshed = true;

                    TRIPID = CommonExtensionsKt.findInArray(error_Array, data_Array, "TRIPID");
                    DRIVERNAME = CommonExtensionsKt.findInArray(error_Array, data_Array, "DRIVERNAME");
                    DRIVERMOBILE = CommonExtensionsKt.findInArray(error_Array, data_Array, "DRIVERMOBILE");
                    // PICTURE is trimmed, so a whitespace-only URL counts as empty in
                    // setDriverDetails and shows the error state.
                    PICTURE = CommonExtensionsKt.findInArray(error_Array, data_Array, "PICTURE").trim();
                    MODEL = CommonExtensionsKt.findInArray(error_Array, data_Array, "MODEL");
                    NUMBER = CommonExtensionsKt.findInArray(error_Array, data_Array, "NUMBER");
                    COLOR = CommonExtensionsKt.findInArray(error_Array, data_Array, "COLOR");
                    RATING = CommonExtensionsKt.findInArray(error_Array, data_Array, "RATING");

                    // The 091 branch reads the trip id back from this same key, so both places
                    // must keep using "sp_tpdgf".
                    preference.put_key_value("sp_tpdgf", TRIPID);
                    tripid = TRIPID;
                    preference.saveDriverName(WordUtils.capitalizeFully(DRIVERNAME));
                    preference.saveDriverMobileNumber(DRIVERMOBILE);
                    preference.saveDriverPicture(PICTURE);
                    preference.saveDriverCarModel(MODEL);
                    preference.saveDriverCarNumberPlate(NUMBER);
                    preference.saveDriverCarColor(COLOR);
                    preference.saveDriverRating(RATING);

                    setDriverDetails();

                    // Update driver location tracker if it's available
                    if (driverLocationTracker != null && driverLocationTracker.isTracking()) {
                        // Get agent ID from preferences
                        String agentId = preference.get_key_value("sp_drnqd");
                        if (!AppUtils2.nullCheck(agentId, "").isEmpty()) {
                            trip_agent_uniqueid = agentId;

                            // Get trip ID for more specific tracking
                            if (!AppUtils2.nullCheck(tripid, "").isEmpty()) {
                                driverLocationTracker.startPeriodicTracking(trip_agent_uniqueid, tripid);
                                AppUtils2.log(TAG, "Started periodic tracking with agent ID: "
                                        + trip_agent_uniqueid + ", trip ID: " + tripid);
                            } else {
                                // Just update the agent ID
                                driverLocationTracker.updateAgentID(trip_agent_uniqueid);
                                AppUtils2.log(TAG, "Updated agent ID: " + trip_agent_uniqueid);
                            }
                        } else if (!AppUtils2.nullCheck(tripid, "").isEmpty()) {
                            // Just update trip ID for trip-specific tracking
                            driverLocationTracker.updateTripID(tripid);
                            AppUtils2.log(TAG, "Updated trip ID: " + tripid);
                        }
                    }

                } else {
                    if (response_code.equals("091")) {

                        // Fall back to the stored driver details
                        TRIPID = preference.get_key_value("sp_tpdgf");
                        DRIVERNAME = preference.getDriverName();
                        DRIVERMOBILE = preference.getDriverMobileNumber();
                        PICTURE = preference.getDriverPicture().trim();
                        MODEL = preference.getDriverCarModel();
                        NUMBER = preference.getDriverCarNumberPlate();
                        COLOR = preference.getDriverCarColor();
                        RATING = preference.getDriverRating();
                        setDriverDetails();

                    } else if (response_code.equals("092")) {
                        loadingDriverImageFinishedError();
                    } else if (response_code.equals("093")) {
                    }

                }

            }
        }, new Response.ErrorListener() {
            // Network failures leave the current driver details and tracking untouched.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                AppUtils2.log("driverdetailsrefresh-" + "call", myData + "");
                Map<String, String> params = new HashMap<String, String>();
                params.put("DATA", AppPreferences.eaes(myData));
                return params;
            }
        };

        // The timeout is 90000 ms (90 s) per attempt, with Volley's default retry count and
        // backoff. With the default backoff multiplier of 1, a retry waits the same 90 s.
        sr.setRetryPolicy(new DefaultRetryPolicy(
                90000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueManager.getInstance(ShuttleTracking.this)
                .addToRequestQueue(sr);

    }

    boolean isActivityShowing = true;
    String trip_agent_uniqueid = "";
    private DriverLocationTracker driverLocationTracker;
    private BitmapDescriptor cachedDriverIcon = null;
    CircleImageView imgDriver;
    TextView txtDriverName, txtDriverCar;
    ImageView imgTripMessage;

    /**
     * setupDriver and setupQR both load into imgTripMessage, so whichever runs last decides what
     * it shows.
     */
    private void setupDriver() {
        Glide
                .with(getApplicationContext())
                .load(PICTURE)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imgTripMessage);
    }

    String QR = "";

    private void setupQR() {
        AppUtils2.log("qrcode-status", "3-" + QR);

        Glide
                .with(getApplicationContext())
                .load(QR)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imgTripMessage);
    }

    boolean driverDetailsRefreshed = false;

    private void setDriverDetails() {
        // The car line joins color, model and plate. For example, "WHITE", "probox" and "ABC 123"
        // give "White Probox (ABC 123)". Only the plate keeps its original case.
        txtDriverName.setText("Call " + WordUtils.capitalizeFully(DRIVERNAME));
        txtDriverCar.setText(WordUtils.capitalizeFully(COLOR) + " " + WordUtils.capitalizeFully(MODEL) + " (" + NUMBER + ")");

        if (RATING != null && !RATING.isEmpty()) {
            RATING.length();
        }

        // DRIVER PHOTO
        AppUtils2.log("setDriverDetails", ":PICTURE:" + PICTURE);

        // An empty URL goes straight to the error state without starting a Glide request.
        if (PICTURE == null || PICTURE.isEmpty() || PICTURE.length() < 1) {
            loadingDriverImageFinishedError();
        } else {

            Glide
                    .with(getApplicationContext())
                    .load(PICTURE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            loadingDriverImageFinishedError();
                            // Returning false lets Glide still pass the failure on to the target,
                            // so its normal error handling runs as well.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            return false;
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(imgDriver);
        }

    }

    Dialog progressDialog;

    /**
     * Shows the cancelled overlay and closes the screen after 2500 ms (2.5 s). The overlay cannot
     * be dismissed by back press.
     */
    private void tripCancelled() {
        if (!isActivityShowing) return;

        progressDialog = new Dialog(ShuttleTracking.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getApplicationContext().getResources().getColor(R.color.colorPrimaryTranscluscent)));
        View dialogView = getLayoutInflater().inflate(R.layout.layout_tripcancelled, null);

        final AVLoadingIndicatorView avi = dialogView.findViewById(R.id.avi);
        avi.smoothToShow();

        progressDialog.setContentView(dialogView);
        progressDialog.setCancelable(false);
        progressDialog.show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // The activity may have stopped during the delay, so the flag is checked again
                // before touching the dialog or finishing.
                if (!isActivityShowing) return;

                if (progressDialog != null) {
                    progressDialog.cancel();
                    progressDialog.dismiss();
                }

                finish();

            }
        }, 2500);
    }

    /**
     * Shows the cancel dialog unless one is already showing, so repeated calls never stack
     * dialogs. When driver is true, the rating and free-text fields show, the preset reasons hide,
     * and ringing is turned off.
     */
    private void cancelTrip(Boolean driver, String driverInitiated) {

        if (progressDialog != null) {
            AppUtils2.log("progressdialog", "not null");
            if (progressDialog.isShowing()) {
                AppUtils2.log("progressdialog", "showing");
                return;
            }
        }

        progressDialog = new Dialog(ShuttleTracking.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getApplicationContext().getResources().getColor(R.color.colorPrimaryTranscluscent)));
        View dialogView = getLayoutInflater().inflate(R.layout.cancel_withreason, null);

        final EditText edtOther = dialogView.findViewById(R.id.edtOther);
        llReasons = dialogView.findViewById(R.id.llReasons);
        final Txt txtTitle = dialogView.findViewById(R.id.txtTitle);
        final AppCompatRatingBar ratingBar = dialogView.findViewById(R.id.ratingBar);
        TextView txtNotReady = dialogView.findViewById(R.id.txtNotReady);
        TextView txtTookLong = dialogView.findViewById(R.id.txtTookLong);
        TextView txtAskedToCancel = dialogView.findViewById(R.id.txtAskedToCancel);
        TextView txtOther = dialogView.findViewById(R.id.txtOther);
        final TextView txtSubmit = dialogView.findViewById(R.id.txtSubmit);
        TextView txtDismiss = dialogView.findViewById(R.id.txtDismiss);

        edtOther.setVisibility(View.GONE);
        ratingBar.setVisibility(View.GONE);
        txtSubmit.setVisibility(View.VISIBLE);
        txtTitle.setText(driverInitiated);

        if (driver) {
            ratingBar.setVisibility(View.VISIBLE);
            llReasons.setVisibility(View.GONE);
            edtOther.setVisibility(View.VISIBLE);
            txtSubmit.setVisibility(View.VISIBLE);
            doIRing = false;
        }

        txtNotReady.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                progressDialog.setContentView(R.layout.loading_canceling);
                cancelTripWithReason("I was not ready;");
            }
        });

        txtTookLong.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                progressDialog.setContentView(R.layout.loading_canceling);
                cancelTripWithReason("Driver took too long;");
            }
        });

        txtAskedToCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                progressDialog.setContentView(R.layout.loading_canceling);
                cancelTripWithReason("Driver asked to cancel;");
            }
        });

        txtOther.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                edtOther.setVisibility(View.VISIBLE);
                ratingBar.setVisibility(View.VISIBLE);
                txtSubmit.setVisibility(View.VISIBLE);
            }
        });

        txtSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String details = "" + edtOther.getText().toString();
                if (details == null) details = "";

                progressDialog.setContentView(R.layout.loading_canceling);

                // Free text over 3 characters requires a rating first; otherwise a snackbar asks
                // for one and submission stops. Shorter text still sends a rating if one was
                // given.
                if (details.length() > 3) {
                    if (ratingBar.getRating() != 0) {
                        RateDriver(ratingBar, "Other-" + details + ";");
                    } else {
                        AppUtils2.snackbar(isActivityShowing, getApplicationContext(), ratingBar, "Please rate the driver using the grey stars above");
                        return;
                    }
                } else if (ratingBar.getRating() > 0) {
                    RateDriver(ratingBar, "Other-" + details + ";");
                }

                // Rider-initiated cancels are sent with the reason. Driver-initiated ones already
                // happened, so only the cancelled screen is shown.
                if (!driver) cancelTripWithReason("Other-" + details + ";");
                else tripCancelled();

                progressDialog.dismiss();
                progressDialog.cancel();

            }
        });

        txtDismiss.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                progressDialog.dismiss();
                progressDialog.cancel();
                // Dismissing a driver-initiated cancel closes the screen, because the trip is
                // already over.
                if (driver) finish();
            }
        });

        progressDialog.setContentView(dialogView);
        progressDialog.setCancelable(true);

        // The dialog is built even when hidden, but it is only shown while the activity is
        // visible.
        if (!isActivityShowing) return;

        progressDialog.show();
    }

    // THIS INDICATES THE ACTIVITY IS NO LONGER VISIBLE AND ALL DIALOGS SHOWING SHOULD CEASE

    @Override
    public void onDestroy() {
        // Update flag to indicate activity is no longer visible
        isActivityShowing = false;
        // Clearing the flag first makes pending delayed runnables and dialog code return early
        // during teardown.
        unregisterReceiver(receiver);

        // Clean up DriverLocationTracker
        if (driverLocationTracker != null) {
            // The tracker is cleaned up and dropped so it stops its periodic work once the screen
            // is gone.
            driverLocationTracker.cleanup();
            driverLocationTracker = null;
        }

        // Drop the cached driver icon
        if (cachedDriverIcon != null) {
            cachedDriverIcon = null;
        }

        // Clear the map and drop the reference
        if (mMap != null) {
            mMap.clear();
            mMap = null;
        }

        // Clear marker references
        markerDriver = null;
        riderPickup = null;
        driverPickup = null;
        riderActualPickup = null;
        riderActualDropOff = null;

        // Request garbage collection
        System.gc();

        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Update flag to indicate activity is not visible
        isActivityShowing = false;
        super.onStop();
    }

    /**
     * Vehicle and trip details are requested independently. Each is skipped, with a log line, when
     * its id is empty, and nothing is sent unless the tracker is running.
     */
    public void getRequestStatusFleet() {
        AppUtils2.log(TAG, "getRequestStatusFleet");

        // Use the DriverLocationTracker for fleet status updates
        if (driverLocationTracker != null && driverLocationTracker.isTracking()) {
            // Request vehicle details update
            if (!AppUtils2.nullCheck(trip_agent_uniqueid, "").isEmpty()) {
                driverLocationTracker.requestVehicleDetails(trip_agent_uniqueid);
                AppUtils2.log(TAG, "Requested vehicle details for agent: " + trip_agent_uniqueid);
            } else {
                AppUtils2.log(TAG, "Agent ID not available for Fleet tracking");
            }

            // Request trip details update
            if (!AppUtils2.nullCheck(tripid, "").isEmpty()) {
                driverLocationTracker.requestTripDetails(tripid);
                AppUtils2.log(TAG, "Requested trip details for trip: " + tripid);
            } else {
                AppUtils2.log(TAG, "Trip ID not available for Fleet tracking");
            }
        } else {
            AppUtils2.log(TAG, "DriverLocationTracker not initialized or not tracking");
        }
    }

    private void callDriver() {
        AppUtils2.log("callDriver", ":1:");
        if (DRIVERMOBILE != null) {
            AppUtils2.log("callDriver", ":2:" + DRIVERMOBILE);
            // Numbers of 4 characters or fewer are rejected with a toast. The number is dialed
            // with a "+" prefix, so a stored number should not already start with one.
            if (AppUtils2.nullCheck(DRIVERMOBILE, "").length() > 4) {
                AppUtils2.log("callDriver", ":3:");
                // On API 23 and above, READ_PHONE_STATE must be granted at runtime before dialing.
                // Request code 6 brings the result back to callDriver.
                if (Build.VERSION.SDK_INT >= 23) {
                    AppUtils2.log("callDriver", ":4:");
                    if (AppPreferences.checkPermission(Manifest.permission.READ_PHONE_STATE, getApplicationContext())) {
                        AppUtils2.log("callDriver", ":5:");
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + "+" + DRIVERMOBILE));
                        startActivity(callIntent);
                    } else {
                        AppUtils2.log("callDriver", ":6:");
                        AppPreferences.requestPermission(Manifest.permission.READ_PHONE_STATE, 6, ShuttleTracking.this);
                    }
                } else {
                    AppUtils2.log("callDriver", ":7:");
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + "+" + DRIVERMOBILE));
                    startActivity(callIntent);
                }
            } else {
                AppUtils2.log("callDriver", ":8:");
                AppUtils2.showToast(getApplicationContext(), invalid_number);
            }
        } else {
            AppUtils2.log("callDriver", ":9:");
            AppUtils2.showToast(getApplicationContext(), invalid_number);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            // Code 6 must match the code passed in callDriver. An empty grantResults, from an
            // interrupted request, counts as a denial.
            case 6:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)

                    callDriver();

                else

                    AppUtils2.snackbarFail(isActivityShowing, getApplicationContext(), txtDriverName, "Call Dropped. Ridewell requires your permission to make call");
                break;

            // After camera permission is granted, the QR scan is started again.
            case 1235:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)

                    // All Good.
                    scan_shuttle_qr();
                else
                    AppUtils2.snackbarFail(isActivityShowing, getApplicationContext(), txtDriverName, "Enable Camera Permission in order to scan driver QR");

                break;

        }
    }
}
