package com.norvebex.littlecabrider.shuttle;
import android.graphics.Bitmap;
import android.location.Location;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.extensions.CommonExtensionsKt;
import com.norvebex.littlecabrider.extensions.MapsExtensionsKt;
import com.norvebex.littlecabrider.utils.AppConstants;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.TxtSemiBold;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.navigation.NavigationView;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.text.WordUtils;

/**
 * Activity for a shuttle trip in progress. It polls the trip status, shows fare, stops and driver
 * details, and moves the driver marker on the map.
 */
public class ShuttleTracking extends Hilt_ShuttleTracking implements NavigationView.OnNavigationItemSelectedListener, OnMapReadyCallback, LocationListener {


    TextView txtDriverRating;
    TextView txtDriverETA;

    private String TAG = "Shuttle_Tracking";

    LinearLayout llBack;

    LinearLayout llMessage;

    TextView txtLiveFareBefore;

    TextView txtLiveFareAfter;

    TextView txtDistance;

    TextView txtTime;
    TxtSemiBold txtMessage;
    ImageView imgMessage;
    ImageView imgDrawer;
    LinearLayout llLoadingTripDetails;

    LinearLayout llQR;

    RelativeLayout rlPlates;

    ImageView imgPanic;

    // main trip map
    private GoogleMap mMap;

    private Marker markerDriver;

    String tripid = "";
    int tripStatus = AppConstants.TripStatus.ACCEPTED.code;
    AppPreferences preference;

    String wifiPass = "";

    String DISTANCE, TIME, LIVEFARE, PAYMENTCOSTS, PAYMENTMODE, DISTANCETOTALCOST, BASEPRICE, BASEFARE, PERMIN, PERKM, PAYMENTCODES;
    String PICKUPSTOPLL, DROPOFFSTOPLL;
    Polyline polyLineDriverOnTheWay;

    Polyline polyLineTripStarted;

    Bitmap tripIcon = null;

    boolean isCameraZoom = true;
    SweetAlertDialog sweetWarningDialog, sweetSuccessDialog;

    String DRIVERNAME = "", DRIVERMOBILE = "", PICTURE = "", MODEL = "", NUMBER = "", COLOR = "", RATING = "";

    String TIMETOTALCOST = "";
    int ineedETA = 0;
    String ET = "", ED = "";

    private BitmapDescriptor cachedDriverIcon = null;
    String start_time = "";

    Double dblDistanceToDestination = 0.0;

    String QR = "";

    String dropOffStopName = "", dropOffStopNumber = "", currentStopName = "", currentStopNumber = "",nextStopNumber="",nextStopName="";
    String pickupStopNumber = "", pickupStopName = "";

    CameraUpdate cameraUpdateMain = null;
    MarkerOptions opt = new MarkerOptions();

    String ROUTEID = "";

    /**
     * Builds the pipe-delimited status request for the current trip and posts it encrypted. The
     * reply is decrypted, parsed and applied to fields and views.
     */
    private void monitorRequests() {
        StringBuilder commonPart = new StringBuilder();
        commonPart.append("FORMID|GETSHUTTLEREQUESTSTATUS_V1|");
        commonPart.append("TRIPID|" + tripid + "|");
        // During a started trip the ETA is requested on every poll.
        if (tripStatus == AppConstants.TripStatus.STARTED.code) {
            commonPart.append("GETET|Y|");
        } else {
            if (ineedETA > 5 | ineedETA == 0) {
                commonPart.append("GETET|Y|");
                ineedETA = 0;
            } else {
                ++ineedETA;
                commonPart.append("GETET|N|");
            }
        }
        commonPart.append(AppUtils2.getSimpleCommonTags(preference, ShuttleTracking.this));

        /** Executing network request */
        String url = AppUtils2.splitMicroservicesString(ShuttleTracking.this, preference.getMicroserviceString(), "GETREQUESTSTATUS_V1");

        StringRequest updateRequestsStatus = new StringRequest(com.android.volley.Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The loading panel is cleared on both success and error, before any parsing.
                loadingTripDetailsFinished();
                String strResponse = AppPreferences.daes(s);
                AppUtils2.log("getshuttlestatus-response", "" + strResponse);
                // split() takes a regex, and a lone "|" matches the empty string, so this yields
                // one element per character rather than per field. Half the character count is an
                // upper bound on key/value pairs. For example, "STATUS|000" is 10 characters,
                // giving 5 slots with 1 used. Unused slots stay null.
                String[] arrFirst = strResponse.split("|");
                String[] strKey = new String[arrFirst.length / 2];
                String[] strVal = new String[arrFirst.length / 2];
                int i = 0;
                String str = strResponse;
                try {
                    // Walks the response as alternating key|value| segments. A last value with no
                    // trailing '|' is stored before stopping. A key with no following '|' makes
                    // substring throw; the catch keeps the pairs already read. An empty response
                    // leaves both arrays with zero length.
                    while (str.length() > 0) {
                        int pos = str.indexOf('|');
                        strKey[i] = str.substring(0, pos);
                        str = str.substring(pos + 1);
                        int pos1 = str.indexOf('|');
                        if (pos1 < 0) {
                            strVal[i++] = str;
                            break;
                        }
                        strVal[i++] = str.substring(0, pos1);
                        str = str.substring(pos1 + 1);

                    }
                } catch (Exception e) {
                    AppUtils2.log("getshuttlestatus-Exc1", "" + e.getMessage());
                }
                String STATUS = CommonExtensionsKt.findInArray(strKey, strVal, "STATUS");
                if (STATUS.equals("000")) {
                    refreshDriverDetails();
                    String TRIPSTATUS = CommonExtensionsKt.findInArray(strKey, strVal, "TRIPSTATUS");
                    DISTANCE = CommonExtensionsKt.findInArray(strKey, strVal, "DISTANCE");
                    TIME = CommonExtensionsKt.findInArray(strKey, strVal, "TIME");
                    String WIFIPASS = CommonExtensionsKt.findInArray(strKey, strVal, "WIFIPASS");
                    CommonExtensionsKt.findInArray(strKey, strVal, "DRIVERBEARING");

                    ET = CommonExtensionsKt.findInArray(strKey, strVal, "ET");
                    LIVEFARE = CommonExtensionsKt.findInArray(strKey, strVal, "LIVEFARE");
                    ED = CommonExtensionsKt.findInArray(strKey, strVal, "ED");
                    BASEPRICE = CommonExtensionsKt.findInArray(strKey, strVal, "MINIMUMFARE");
                    BASEFARE = CommonExtensionsKt.findInArray(strKey, strVal, "BASEFARE");
                    DISTANCETOTALCOST = CommonExtensionsKt.findInArray(strKey, strVal, "DISTANCETOTALCOST");
                    TIMETOTALCOST = CommonExtensionsKt.findInArray(strKey, strVal, "TIMETOTALCOST");

                    PAYMENTCODES = CommonExtensionsKt.findInArray(strKey, strVal, "PAYMENTCODES");
                    PAYMENTCOSTS = CommonExtensionsKt.findInArray(strKey, strVal, "PAYMENTCOSTS");
                    PAYMENTMODE = CommonExtensionsKt.findInArray(strKey, strVal, "PAYMENTMODE");
                    PERKM = CommonExtensionsKt.findInArray(strKey, strVal, "PERKM");
                    PERMIN = CommonExtensionsKt.findInArray(strKey, strVal, "PERMIN");
                    QR = CommonExtensionsKt.findInArray(strKey, strVal, "QR");
                    ROUTEID = CommonExtensionsKt.findInArray(strKey, strVal, "ROUTEID");
                    currentStopName = CommonExtensionsKt.findInArray(strKey, strVal, "CURRENTSTOPNAME");
                    currentStopNumber = CommonExtensionsKt.findInArray(strKey, strVal, "CURRENTSTOPNUMBER");
                    nextStopName = CommonExtensionsKt.findInArray(strKey, strVal, "NEXTSTOPNAME");
                    nextStopNumber = CommonExtensionsKt.findInArray(strKey, strVal, "NEXTSTOPNUMBER");
                    dropOffStopName = CommonExtensionsKt.findInArray(strKey, strVal, "DROPOFFSTOPNAME");
                    dropOffStopNumber = CommonExtensionsKt.findInArray(strKey, strVal, "DROPSTOPNUMBER");
                    // Some responses carry the drop-off name under DROPSTOPNAME instead, so that
                    // key is tried when the first is null or empty.
                    if (AppUtils2.nullCheck(dropOffStopName, "").isEmpty()) {
                        dropOffStopName = CommonExtensionsKt.findInArray(strKey, strVal, "DROPSTOPNAME");
                    }
                    pickupStopNumber = CommonExtensionsKt.findInArray(strKey, strVal, "PICKUPSTOPNUMBER");
                    pickupStopName = CommonExtensionsKt.findInArray(strKey, strVal, "PICKUPSTOPNAME");


                    // The password is replaced only by a value of at least two characters, so a
                    // reply without it keeps the last one received.
                    if (WIFIPASS.length() > 1) {
                        wifiPass = WIFIPASS;
                    }


                    // update trip status
                    if (TRIPSTATUS.length() > 0) {
                        AppUtils2.log("getshuttlerequest-" + TRIPSTATUS, "1");
                        // An unparsable status falls back to ACCEPTED, and checkTripStatus still
                        // runs with that value.
                        try {
                            tripStatus = Integer.parseInt(TRIPSTATUS);
                        } catch (Exception e) {
                            tripStatus = AppConstants.TripStatus.ACCEPTED.code;
                        }
                        checkTripStatus(tripStatus);
                    }

                    AppUtils2.log("driver_ed_et", ":ET:" + ET + ":ED:" + ED);

                    PICKUPSTOPLL = CommonExtensionsKt.findInArray(strKey, strVal, "PICKUPSTOPLL");
                    // Spaces are removed so the stored "lat,lng" strings contain no blanks.
                    PICKUPSTOPLL = PICKUPSTOPLL.trim().replace(" ", "");
                    DROPOFFSTOPLL = CommonExtensionsKt.findInArray(strKey, strVal, "DROPOFFSTOPLL");
                    DROPOFFSTOPLL = DROPOFFSTOPLL.trim().replace(" ", "");


                    // These checks search the raw response text, so the key name appearing
                    // anywhere, even inside a value, counts as present.
                    if (strResponse.contains("PAYMENTMODE")) {
                        // The payment-mode banner is shown only while the status code is below 4.
                        if (tripStatus < 4) {
                            tripMessage(PAYMENTMODE, 0);
                            imgMessage.setVisibility(View.VISIBLE);
                        }
                    }

                    // Runs after the payment-mode banner, so a server MESSAGE replaces its text
                    // and hides the payment icon.
                    if (strResponse.contains("MESSAGE")) {
                        String MESSAGE = CommonExtensionsKt.findInArray(strKey, strVal, "MESSAGE");
                        tripMessage(MESSAGE, 1);
                        imgMessage.setVisibility(View.GONE);
                    }
                } else if (STATUS.equals("001")) {

                    llQR.setVisibility(View.GONE);
                    llLoadingTripDetails.setVisibility(View.GONE);
                    llBack.setVisibility(View.VISIBLE);
                    imgDrawer.setVisibility(View.GONE);
                    rlPlates.setVisibility(View.GONE);
                    imgPanic.setVisibility(View.GONE);


                    DRIVERNAME = CommonExtensionsKt.findInArray(strKey, strVal, "DRIVERNAME");
                    DRIVERMOBILE = CommonExtensionsKt.findInArray(strKey, strVal, "DRIVERMOBILE");
                    PICTURE = CommonExtensionsKt.findInArray(strKey, strVal, "PICTURE");
                    NUMBER = CommonExtensionsKt.findInArray(strKey, strVal, "NUMBER");
                    MODEL = CommonExtensionsKt.findInArray(strKey, strVal, "MODEL");
                    RATING = CommonExtensionsKt.findInArray(strKey, strVal, "RATING");
                    // This view shows the plate number here, not the rating.
                    txtDriverRating.setText(NUMBER);
                    txtDriverETA.setText("Journey starts " + start_time);
                    preference.saveDriverName(WordUtils.capitalizeFully(DRIVERNAME));
                    preference.saveDriverMobileNumber(DRIVERMOBILE);
                    preference.saveDriverPicture(PICTURE);
                    preference.saveDriverCarModel(MODEL);
                    preference.saveDriverCarNumberPlate(NUMBER);
                    // COLOR is not read from this response, so the value stored is whatever the
                    // field already holds, initially "".
                    preference.saveDriverCarColor(COLOR);
                    preference.saveDriverRating(RATING);
                    setDriverDetails();


                    CommonExtensionsKt.findInArray(strKey, strVal, "DRIVERBEARING");
                    // An existing route to the pickup is kept as is. Returning here also skips
                    // removing the started-trip route below.
                    if (polyLineDriverOnTheWay != null) {
                        // route to the pickup is already drawn
                        return;
                    }




                    if (preference.getPickUpLatitude().length() > 1) {
                        preference.getPickUpLongitude().length();
                    }

                    // Back in the pre-start state, any route drawn for a started trip is cleared.
                    if (polyLineTripStarted != null) {
                        polyLineTripStarted.remove();
                        polyLineTripStarted = null;
                    }
                } else if (STATUS.equals("002")) {
                    String MESSAGE = CommonExtensionsKt.findInArray(strKey, strVal, "MESSAGE");
                    warningMessage(MESSAGE);
                } else if (STATUS.equals("091")) {
                    // A cancel while still at REQUEST just closes the screen. Later states go
                    // through cancelTrip with the driver-cancel reason.
                    if (tripStatus == AppConstants.TripStatus.REQUEST.code) {
                        finish();
                    } else {
                        cancelTrip(true, "CANCELLED BY DRIVER");
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingTripDetailsFinished();
                AppUtils2.log("getshuttlestatus-response", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                AppUtils2.log("getshuttlestatus-call", "" + commonPart.toString());
                params.put("DATA", AppPreferences.eaes(commonPart.toString()));
                return params;
            }
        };
        AppUtils2.callServer(this, updateRequestsStatus, AppConstants2.TIMEOUT_CRITICAL);
    }

    public final void warningMessage(String MESSAGE) {
        // Any dialog still showing is dismissed before the field is pointed at a new one, so at
        // most one warning stays open.
        if (sweetWarningDialog != null && sweetWarningDialog.isShowing()) {
            sweetWarningDialog.dismissWithAnimation();
        }
        String msg = "We encountered an error while connecting. Please try again";
        // Null and empty messages both fall back to the generic connection error text.
        if (MESSAGE == null) {
            MESSAGE = msg;
        }
        if (MESSAGE.isEmpty()) {
            MESSAGE = msg;
        }

        sweetWarningDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetWarningDialog.setTitleText("Warning");
        sweetWarningDialog.setContentText(MESSAGE);
        sweetWarningDialog.setConfirmText("Okay");
        sweetWarningDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            public void onClick(SweetAlertDialog sDialog) {
                sweetWarningDialog.dismissWithAnimation();
            }
        });
        sweetWarningDialog.show();

    }

    public final void successMessage(String MESSAGE) {
        if (sweetSuccessDialog != null && sweetSuccessDialog.isShowing()) {
            sweetSuccessDialog.dismissWithAnimation();
        }
        // Null and empty messages both fall back to "Success".
        if (MESSAGE == null) {
            MESSAGE = "Success";
        }
        if (MESSAGE.isEmpty()) {
            MESSAGE = "Success";
        }
        sweetSuccessDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetSuccessDialog.setTitleText("Success");
        sweetSuccessDialog.setContentText(MESSAGE);
        sweetSuccessDialog.setConfirmText("Okay");
        sweetSuccessDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            public void onClick(SweetAlertDialog sDialog) {
                sweetSuccessDialog.dismissWithAnimation();
            }
        });
        sweetSuccessDialog.show();
    }


    /**
     * A null message changes nothing. A message of one character or less hides the banner. "Cash"
     * and "Mpesa", matched case-insensitively, get the dark primary background; any other text
     * gets the success green.
     */
    private void tripMessage(String MESSAGE, int mType) {
        if (MESSAGE != null) {
            if (MESSAGE.length() > 1) {
                // The text is rendered as HTML, so markup in server messages is applied rather
                // than shown.
                txtMessage.setText(Html.fromHtml(MESSAGE));
                if (MESSAGE.equalsIgnoreCase("Cash") || MESSAGE.equalsIgnoreCase("Mpesa")) {
                    llMessage.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.colorPrimaryDark));
                } else {
                    llMessage.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.successGreen));
                }
            } else {
                llMessage.setVisibility(View.GONE);
            }
        }
    }

    /* update trip fare */
    private void setLiveFare(String LIVEFARE, String distance, String time, String minFare) {
        // Both fare views receive the same value, prefixed with the user's currency.
        txtLiveFareBefore.setText(getString(R.string.placeholder_placeholder, preference.getUserCurrency(), LIVEFARE));
        txtLiveFareAfter.setText(getString(R.string.placeholder_placeholder, preference.getUserCurrency(), LIVEFARE));
        txtDistance.setText(getString(R.string.placeholder_placeholder, distance, getString(R.string.km)));
        txtTime.setText(getString(R.string.placeholder_placeholder, time, getString(R.string.min)));
    }

    /* update driver on marker on map */
    private void setDriverMarker(LatLng driverLatLng, double bearing, String driverTitle) {

        if ((mMap != null) && (driverLatLng != null)) {

            // A 0,0 position is treated as having no fix, and nothing is drawn.
            if ((driverLatLng.latitude == 0) && (driverLatLng.longitude == 0)) {
                // invalid latlng
                return;
            }

            try {
                if (markerDriver == null) {
                    { // custom big car icon
                        // The icon is built once and reused. If the trip bitmap is missing or
                        // fails to convert, the bundled driver icon is used.
                        if (cachedDriverIcon == null) {
                            try {
                                if (tripIcon != null) {
                                    cachedDriverIcon = BitmapDescriptorFactory.fromBitmap(tripIcon);
                                } else {
                                    cachedDriverIcon = BitmapDescriptorFactory.fromResource(R.drawable.driver_icon);
                                }
                            } catch (Exception ex) {
                                cachedDriverIcon = BitmapDescriptorFactory.fromResource(R.drawable.driver_icon);
                            }
                        }
                        // A flat marker anchored at its centre rotates around the car's middle as
                        // the bearing changes.
                        opt.flat(true);
                        opt.anchor(0.5f, 0.5f);
                        // opt is a shared field, so settings from a previous use carry over unless
                        // overwritten here.
                        opt.position(driverLatLng);
                        opt.icon(cachedDriverIcon);
                        // A title built from missing values contains "null" and is replaced with a
                        // generic label.
                        if (driverTitle.contains("null")) {
                            driverTitle = "Driver Location";
                        }

                        // While ACCEPTED, the title comes from ED. Once STARTED, it comes from the
                        // distance to the destination, but only when that distance is positive.
                        if (tripStatus == AppConstants.TripStatus.ACCEPTED.code) {
                            driverTitle = MapsExtensionsKt.getEDForMarker(tripStatus, AppUtils2.getDouble2(ED));
                        } else if (tripStatus == AppConstants.TripStatus.STARTED.code && dblDistanceToDestination > 0) {
                            driverTitle = MapsExtensionsKt.getEDForMarker(tripStatus, dblDistanceToDestination);
                        }

                        opt.title(driverTitle);

                        markerDriver = mMap.addMarker(opt);
                        // On creation the info window opens only in the ACCEPTED state; on later
                        // updates it is always reopened.
                        if (tripStatus == AppConstants.TripStatus.ACCEPTED.code) {
                            markerDriver.showInfoWindow();
                        }
                    }
                } else {
                    // After creation only the title is refreshed here; position and bearing are
                    // moved by animateMarker below.
                    if (tripStatus == AppConstants.TripStatus.ACCEPTED.code) {
                        markerDriver.setTitle(MapsExtensionsKt.getEDForMarker(tripStatus, AppUtils2.getDouble2(ED)));
                    } else if (tripStatus == AppConstants.TripStatus.STARTED.code && dblDistanceToDestination > 0) {
                        markerDriver.setTitle(MapsExtensionsKt.getEDForMarker(tripStatus, dblDistanceToDestination));
                    }
                    markerDriver.showInfoWindow();
                }

                // The Location only carries position and bearing into animateMarker; its provider
                // name is left empty.
                Location location = new Location("");
                location.setLatitude(driverLatLng.latitude);
                location.setLongitude(driverLatLng.longitude);
                location.setBearing((float) bearing);
                animateMarker(markerDriver, driverLatLng, location, false);

                // zoom to the trip map location
                if (cameraUpdateMain == null) {
                    // run only the first time
                    if (mMap != null) {
                        // The camera is zoomed only on the first fix; later updates leave the
                        // user's pan and zoom alone.
                        cameraUpdateMain = CameraUpdateFactory.newLatLngZoom(driverLatLng, AppConstants2.TRIP_MAP_ZOOM);
                        mMap.animateCamera(cameraUpdateMain);
                        isCameraZoom = true;
                    }
                }
            } catch (OutOfMemoryError oome) {
                AppUtils2.log(TAG, "OutOfMemoryError in setDriverMarker");
                // Dropping the cached icon makes the next call rebuild it.
                if (cachedDriverIcon != null) {
                    cachedDriverIcon = null;
                }
                System.gc();
            }
        }
    }
}
