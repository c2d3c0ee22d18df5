/*
 * Shows a rider's trip in progress on a map and keeps it in step with the server. onCreate loads
 * the rider's identity and the stored trip id from AppPreferences and sends a RESUME request whose
 * driver details are written back to preferences. Status polling in monitorRequests sends a
 * pipe-delimited tag/value message and parses the reply into parallel tag and value arrays that
 * FindInArray reads. The reply then moves the driver marker, draws a pickup route once and acts on
 * the trip status code. The route path runs drawRoute, then FetchUrl (downloads directions JSON
 * off the UI thread), then ParserTask, into the single polyline in polyLineDriverComing. Lifecycle
 * callbacks set isActivityShowing, which gates the dialogs.
 */
package com.norvebex.littlecabrider.deliveries;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.DataParser;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONObject;

/**
 * Every server message is the DATA form field passed through AppPreferences.eaes, and every reply
 * is passed through AppPreferences.daes before parsing; both run on Volley's shared queue from
 * RequestQueueManager.
 */
public class DeliveryActivity extends FragmentActivity implements OnMapReadyCallback {
    /**
     * Filled from the ET and ED tags of each successful status reply.
     */
    String ET = "";
    String ED = "";
    String mobilenumber = "";
    String apkversion = "";
    String viewid = "";
    String City = "";
    String Country = "";
    /**
     * Colour of the route polyline; set in onCreate and read when ParserTask draws.
     */
    int darkColor = 0;
    /**
     * Trip id read from preferences in getTripDetails and sent as TRIPID in status requests and as
     * REQUESTID in cancel requests.
     */
    String tripid = "";
    AppPreferences preference;
    private GoogleMap mMap;
    /**
     * Last TRIPSTATUS from the server, starting at 2. At 3 the timer makes ring() sound and
     * vibrate; at 4 status requests send GETET|Y1.
     */
    int tripStatus = 2;
    /**
     * Edge padding in pixels for the bounds camera in drawRoute, converted from 25 units in
     * onCreate.
     */
    int padding =0;
    /**
     * Overwritten only when a reply carries a WIFIPASS longer than one character, so an empty or
     * one-character value keeps the previous one.
     */
    String wifiPass ="";
    /**
     * Fare and trip figures copied from every successful status reply; a missing tag leaves an
     * empty string.
     */
    String DISTANCE;
    String TIME;
    String BASEPRICE;
    String BASEFARE;
    String DISTANCETOTALCOST;
    String TIMETOTALCOST = "";
    String PAYMENTCODES;
    String PAYMENTCOSTS;
    String PERKM;
    String PERMIN;
    String LIVEFARE;
    double totalDistance = 30;
    /**
     * When set, used as the driver marker bitmap in place of the driver_icon drawable.
     */
    Bitmap tripIcon = null;
    /**
     * Set to true after each camera zoom to the trip zoom level.
     */
    boolean isCameraZoom = false;
    /**
     * Created on the first driver position and then reused, so later positions animate the same
     * marker.
     */
    private Marker markerDriver;
    /**
     * Camera positions used by animateMarker to turn the map to the driver's bearing while keeping
     * target, zoom and tilt.
     */
    CameraPosition position;
    CameraPosition oldPos;
    /**
     * Holds whichever dialog tripCancelled or cancelTrip built last; the cancel reply and the
     * delayed close both act on this one field.
     */
    Dialog progressDialog = null;
    int counterTripDetailsLoad = 0;
    int liveFareTextWidth = 0;
    int llTripProgressWidth = 0;
    int llLiveFareWidth = 0;
    /**
     * Toggled by loadingMute; ring() plays sound and vibration only while it is true.
     */
    boolean doIRing = true;
    /**
     * Selects the first branch of animateMarker's runnable; that branch clears it after one frame.
     */
    boolean firstMarkerDriverAnimate = false;
    /**
     * Shared by every marker animation, so clearing it stops whichever animation is running.
     */
    Handler markerHandler = new Handler();
    /**
     * Driver and trip details from the RESUME reply; callDriver dials DRIVERMOBILE.
     */
    String TRIPID = "";
    String DRIVERNAME = "";
    String DRIVERMOBILE = "";
    String PICTURE = "";
    String MODEL = "";
    String NUMBER = "";
    String COLOR = "";
    String RATING = "";
    ViewGroup.LayoutParams newparams;
    /**
     * The one route polyline on the map; it is removed before a new one is added and when the
     * status reaches 3 or 4.
     */
    Polyline polyLineDriverComing;
    Timer monitoringRequestTimer;
    /**
     * True while the activity is resumed; onPause, onStop and onDestroy set it false, onResume
     * sets it true.
     */
    boolean isActivityShowing = true;
    /**
     * Latched true by the first drawRoute call past the null-map check, so the route is requested
     * at most once per activity instance.
     */
    boolean isRouteDrawn = false;
    DecimalFormat decimalFormat;
    Point p;
    MarkerOptions markerFirstDriver;

    /**
     * Counts status requests sent with GETET|N between requests that ask for the estimate.
     */
    int ineedETA=0;


    /**
     * Loads the values that getCommonTags and monitorRequests send, then starts the RESUME
     * request. It needs preference, so it must run after instantiateVariables.
     */
    private void getTripDetails() {
        mobilenumber = preference.getVerifiedPhoneNumber();
        apkversion = AppUtils2.getAPKVersion(DeliveryActivity.this);
        viewid = preference.getVIEWID();
        City = preference.getCurrentCity();
        Country = preference.getCurrentCountry();
        tripid = preference.get_key_value("sp_tpdgf");
        refreshDriverDetails();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: instantiateVariables creates preference before getTripDetails reads
        // it. The map loads asynchronously, so mMap may still be null when replies arrive.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.df);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady fills mMap later; setDriverMarker, animateMarker and drawRoute do nothing
        // while it is null.
        mapFragment.getMapAsync(this);

        getViews();
        instantiateVariables();
        getTripDetails();
        darkColor = getApplicationContext().getResources().getColor(R.color.colorPrimaryDarkest);
        padding = AppUtils2.getPixels(getApplicationContext(), 25);
    }

    /**
     * The preference store is built from the application context. The format gives one decimal
     * place, for example 12.46 becomes "12.5".
     */
    private void instantiateVariables() {
        preference = new AppPreferences(getApplicationContext());
        decimalFormat = new DecimalFormat("0.0");
        isActivityShowing = true;
    }

    private void getViews() {
        setListeners();
    }

    private void setListeners() {
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // The my-location layer needs the fine-location permission, so it is turned on only when
        // checkPermission reports it granted.
        if (AppPreferences.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, getApplicationContext()))
            mMap.setMyLocationEnabled(true);
        // Styles the map from a JSON string resource.
        googleMap.setMapStyle(new MapStyleOptions(getResources()
                .getString(R.string.style_json_general)));
    }


    /**
     * A cancelled Timer cannot take new tasks, so any existing timer is cancelled and replaced
     * before scheduling.
     */
    private void startMonitoringRequest() {
        if (monitoringRequestTimer != null) {
            monitoringRequestTimer.cancel();
            monitoringRequestTimer = new Timer();
        } else
            monitoringRequestTimer = new Timer();
        // First tick after 1 s, then one every 6 s on the Timer's own thread.
        monitoringRequestTimer.scheduleAtFixedRate(new monitoringRequestTimerClass(),
                1000, 6000);
    }

    /**
     * Cancelling stops future ticks; the field keeps the cancelled timer until
     * startMonitoringRequest replaces it.
     */
    private void stopMonitoringRequest() {
        if (monitoringRequestTimer != null)
            monitoringRequestTimer.cancel();
    }

    @Override
    public void onPause() {
        isActivityShowing = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        isActivityShowing = true;
        super.onResume();
    }


    /**
     * Asks the server for the trip's status and driver position, then updates the marker, route
     * and status from the reply.
     */
    private void monitorRequests() {
        StringBuilder data = new StringBuilder();
        data.append("FORMID|GETREQUESTSTATUS_V1|");
        data.append("TRIPID|" + tripid + "|");
        // GETET flag: status 4 always sends Y1. Otherwise a counter of 0 or above 5 sends Y and
        // resets to 0, and anything else sends N and adds one. For example, at 3 it sends N and
        // becomes 4; at 6 it sends Y and resets to 0.
        if (tripStatus == 4) {
            data.append("GETET|Y1|");
        }
        else if(ineedETA>5||ineedETA==0) {
            data.append("GETET|Y|");
            ineedETA = 0;
        }
        else {
            ineedETA++;
            data.append("GETET|N|");
        }
        // The common identity tags come last; each tag and each value is followed by '|'.
        data.append(getCommonTags());
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.ridely.example/Rider/Rider.aspx", new Response.Listener<String>() {


            @Override
            public void onResponse(final String response) {
                final String json = AppPreferences.daes(response);
                AppUtils2.log("response-decrypted", json + "");
                // tags and values are parallel arrays sized from the split count halved; slot i of
                // each holds one tag/value pair.
                String[] headers = json.split("|");
                String[] tags = new String[headers.length / 2];
                String[] values = new String[headers.length / 2];
                // Without a separator the arrays stay all null, and FindInArray returns "" for
                // every key, so STATUS matches no branch and the reply is ignored.
                if (json.contains("|")) {
                    try {
                        String webdata = json;
                        int cursor = 0;
                        int index = 0;
                        // Each pass takes the text up to the next '|' as a tag and the following
                        // segment as its value. When no '|' remains, the rest is the value and the
                        // loop ends. For example "STATUS|000|TRIPSTATUS|3" gives tags STATUS and
                        // TRIPSTATUS with values 000 and 3. An exception stops parsing but keeps
                        // the pairs already stored.
                        while (webdata.length() > 0) {
                            index = webdata.indexOf('|');
                            tags[cursor] = webdata.substring(0, index);
                            webdata = webdata.substring(index + 1);
                            index = webdata.indexOf('|');
                            if (index >= 0) {
                                values[cursor] = webdata.substring(0, index);
                                webdata = webdata.substring(index + 1);
                            } else {
                                values[cursor] = webdata;
                                webdata = "";
                            }
                            cursor++;
                        }
                    } catch (Exception ignored) {
                    }
                }
                // "000" is success and "091" means the trip was cancelled; any other status leaves
                // the screen as it is.
                String STATUS = FindInArray(tags, values, "STATUS");
                if (STATUS.equals("000")) {
                    String TRIPSTATUS = FindInArray(tags, values, "TRIPSTATUS");
                    DISTANCE = FindInArray(tags, values, "DISTANCE");
                    TIME = FindInArray(tags, values, "TIME");
                    String WIFIPASS = FindInArray(tags, values, "WIFIPASS");
                    String DRIVERLONGITUDE = FindInArray(tags, values, "DRIVERLONGITUDE");
                    String DRIVERLATITUDE = FindInArray(tags, values, "DRIVERLATITUDE");
                    String DRIVERBEARING = FindInArray(tags, values, "DRIVERBEARING");
                    ET = FindInArray(tags, values, "ET");
                    LIVEFARE = FindInArray(tags, values, "LIVEFARE");
                    ED = FindInArray(tags, values, "ED");


                    BASEPRICE = FindInArray(tags, values, "BASEPRICE");
                    BASEFARE = FindInArray(tags, values, "BASEFARE");
                    DISTANCETOTALCOST = FindInArray(tags, values, "DISTANCETOTALCOST");
                    TIMETOTALCOST = FindInArray(tags, values, "TIMETOTALCOST");
                    PAYMENTCODES = FindInArray(tags, values, "PAYMENTCODES");
                    PAYMENTCOSTS = FindInArray(tags, values, "PAYMENTCOSTS");
                    PERKM = FindInArray(tags, values, "PERKM");
                    PERMIN = FindInArray(tags, values, "PERMIN");


                    if (WIFIPASS.length() > 1) {
                        wifiPass = WIFIPASS;
                    }


                    // The driver is placed only when latitude, longitude and bearing are all
                    // present; values that fail to parse are skipped without an update.
                    if (DRIVERLONGITUDE.length() > 0 && DRIVERLATITUDE.length() > 0 && DRIVERBEARING.length() > 0) {
                        try {
                            LatLng pinPoint = new LatLng(Double.parseDouble(DRIVERLATITUDE),
                                    Double.parseDouble(DRIVERLONGITUDE));
                            setDriverMarker(pinPoint, Double.parseDouble(DRIVERBEARING), "");
                        } catch (Exception ignored) {
                        }

                        // The route from the stored pickup point to the driver is drawn only when
                        // the stored unique trip id matches this trip and both pickup coordinates
                        // are stored; drawRoute runs its request only once.
                        if(preference.getUniqueTripID().trim().equals(tripid.trim()))
                        {
                            if(preference.getPickUpLatitude().length()>1&&preference.getPickUpLongitude().length()>1)
                            {
                                try {
                                    LatLng origin = new LatLng(Double.parseDouble(preference.getPickUpLatitude()),
                                            Double.parseDouble(preference.getPickUpLongitude()));
                                    LatLng dest = new LatLng(Double.parseDouble(DRIVERLATITUDE),
                                            Double.parseDouble(DRIVERLONGITUDE));
                                    drawRoute(origin, dest);
                                } catch (Exception ignored) {
                                }
                            }
                        }

                    }

                    // An unparseable TRIPSTATUS falls back to 2 before checkTripStatus runs.
                    if (TRIPSTATUS.length() > 0) {
                        try {
                            tripStatus = Integer.parseInt(TRIPSTATUS);
                        } catch (Exception ignored) {
                            tripStatus = 2;
                        }
                        checkTripStatus(tripStatus);
                    }
                } else if (STATUS.equals("091")) {
                    tripCancelled();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {

            // Volley calls this when it builds the POST body; the whole message travels as one
            // DATA field after eaes.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> MyData = new HashMap<String, String>();

                MyData.put("DATA", AppPreferences.eaes(data.toString()));

                return MyData;
            }
        };
        // No retry policy is set here, so Volley's defaults apply, while the cancel and resume
        // requests allow 90 s.
        RequestQueueManager.getInstance(DeliveryActivity.this).addToRequestQueue(request);
    }

    /**
     * Linear search that returns the value paired with the first tag equal to the upper-cased key,
     * or "" when none matches. Tags compare case-sensitively, so only upper-case server tags are
     * found; null slots throw and are skipped by the catch.
     */
    public static String FindInArray(String[] tags, String[] values, String searchFor) {
        if (searchFor == "")
            return "";
        searchFor = searchFor.toUpperCase();
        String result = "";
        for (int loop = 0; loop < tags.length; loop++) {
            String checkMe = "";
            try {
                checkMe = tags[loop];
                if (checkMe.equals(searchFor)) {
                    result = values[loop];
                    break;
                }
            } catch (Exception ignored) {
            }
        }
        return result;
    }


    /**
     * Builds the identity tags added to each status and cancel message. A fresh random UUID is
     * made per call, so every request carries a distinct UNIQUEID, for example
     * "UNIQUEID|<uuid>|COUNTRY|<country>|...|IMEI|<imei>|".
     */
    private String getCommonTags() {
        StringBuilder data = new StringBuilder();
        String uniqueid = UUID.randomUUID().toString();
        data.append("UNIQUEID|");
        data.append(uniqueid.toString() + "|");
        data.append("COUNTRY|");
        data.append(Country + "|");
        data.append("MOBILENUMBER|");
        data.append(mobilenumber + "|");
        data.append("APKVERSION|");
        data.append(apkversion + "|");
        data.append("CODEBASE|ANDROID|");
        data.append("CITY|");
        data.append(City + "|");
        data.append("IMEI|");
        data.append(preference.getIMEI(DeliveryActivity.this) + "|");
        return data.toString();
    }

    /**
     * Shows the driver at a position. The first call creates the marker, and later calls animate
     * the existing one. Both paths then zoom the camera to the trip zoom level on that position.
     * Nothing happens until the map is ready.
     */
    private void setDriverMarker(LatLng latLng, double bearing, String title) {
        if (latLng != null && mMap != null) {
            if (markerDriver == null) {
                MarkerOptions markerOptions = new MarkerOptions();
                // A flat marker anchored at its centre lies on the map and turns about its middle
                // when animateMarker sets the rotation.
                markerOptions.flat(true);
                markerOptions.anchor(0.5f, 0.5f);
                markerOptions.position(latLng);
                try {
                    if (tripIcon != null) {
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(tripIcon));
                    } else {
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.driver_icon));
                    }
                } catch (Exception ignored) {
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.driver_icon));
                }

                // Titles containing "null" get a default title; the status reply passes "", which
                // is used as it is.
                if (title.contains("null")) {
                    markerOptions.title("Driver Location");
                } else {
                    markerOptions.title(title);
                }
                markerDriver = mMap.addMarker(markerOptions);
                // The Location only carries the target bearing (and coordinates) into
                // animateMarker.
                Location driverLocation = new Location("");
                driverLocation.setLatitude(latLng.latitude);
                driverLocation.setLongitude(latLng.longitude);
                driverLocation.setBearing((float) bearing);
                AppUtils2.log("drivermarkerpositions", "markerdriver:" + markerDriver.getPosition() + ":latlng:" + latLng + ":driverlocation:" + driverLocation);

                animateMarker(markerDriver, latLng, driverLocation, false);
                CameraUpdate cameraPosition = CameraUpdateFactory.newLatLngZoom(latLng, AppConstants2.TRIP_MAP_ZOOM);
                if (mMap != null) {
                    mMap.animateCamera(cameraPosition);
                    mMap.moveCamera(cameraPosition);
                    isCameraZoom = true;
                }
            } else {
                Location driverLocation = new Location("");
                driverLocation.setLatitude(latLng.latitude);
                driverLocation.setLongitude(latLng.longitude);
                driverLocation.setBearing((float) bearing);
                animateMarker(markerDriver, latLng, driverLocation, false);
                CameraUpdate cameraPosition = CameraUpdateFactory.newLatLngZoom(latLng, AppConstants2.TRIP_MAP_ZOOM);
                if (mMap != null) {
                    mMap.animateCamera(cameraPosition);
                    mMap.moveCamera(cameraPosition);
                    isCameraZoom = true;
                }
            }
        }
    }

    /**
     * Moves the marker from where it is to toPosition and turns it toward the location's bearing.
     * The timed branch spreads this over 3500 ms, posting a frame every 16 ms on markerHandler.
     */
    private void animateMarker(final Marker marker, final LatLng toPosition,
                               final Location location,
                               final boolean hideMarker) {
        if (mMap != null && marker != null && marker.getPosition() != null && toPosition != null && location != null) {
            final Handler handler = markerHandler;
            // Clears any animation still running so two runnables don't move the same marker at
            // once.
            handler.removeCallbacksAndMessages(null);
            final long start = SystemClock.uptimeMillis();
            Projection proj = mMap.getProjection();
            Point startPoint = proj.toScreenLocation(marker.getPosition());
            final LatLng startLatLng = proj.fromScreenLocation(startPoint);
            final float startRotation = marker.getRotation();
            final long duration = 3500;
            // The camera turns at once to the driver's bearing, keeping its target, zoom and tilt.
            oldPos = mMap.getCameraPosition();
            position = CameraPosition.builder(oldPos)
                    .bearing(location.getBearing()).build();
            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
            final Interpolator interpolator = new LinearInterpolator();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AppUtils2.log("topostion", ":locaiton:" + location + ":position:" + toPosition);
                    // This branch interpolates toward the location's coordinates on a 1 ms time
                    // scale and clears the flag after one frame, so any repost runs the timed
                    // branch.
                    if (firstMarkerDriverAnimate) {
                        long elapsed = SystemClock.uptimeMillis() - start;
                        float t = interpolator
                                .getInterpolation((float) elapsed
                                        / 1.0f);
                        double lng = t * location.getLongitude() + (1 - t) * startLatLng.longitude;
                        double lat = t * location.getLatitude() + (1 - t) * startLatLng.latitude;
                        marker.setPosition(new LatLng(lat, lng));
                        float rotation = (float) (t * location.getBearing() + (1 - t)
                                * startRotation);
                        if (rotation != 0)
                            marker.setRotation(rotation);
                        if (t < 1.0) {
                            // Post again 1ms later.
                            handler.postDelayed(this, 1);
                        } else {
                            if (hideMarker) {
                                marker.setVisible(false);
                            } else {
                                marker.setVisible(true);
                            }
                        }
                        firstMarkerDriverAnimate = false;
                    } else {
                        // t is elapsed/3500 capped at 1; after 1750 ms t is 0.5, so the marker
                        // sits halfway and its rotation is the mean of the start and target
                        // bearings.
                        long elapsed = SystemClock.uptimeMillis() - start;
                        float t = interpolator
                                .getInterpolation(Math.min(1f, (float) elapsed
                                        / duration));
                        double lng = t * toPosition.longitude + (1 - t) * startLatLng.longitude;
                        double lat = t * toPosition.latitude + (1 - t) * startLatLng.latitude;
                        marker.setPosition(new LatLng(lat, lng));
                        float rotation = (float) (t * location.getBearing() + (1 - t)
                                * startRotation);
                        // A rotation of exactly 0 is not applied, so the marker keeps its previous
                        // rotation in that frame.
                        if (rotation != 0)
                            marker.setRotation(rotation);
                        if (t < 1.0) {
                            // Post again 16ms later.
                            handler.postDelayed(this, 16);
                        } else {
                            // At the end visibility follows hideMarker; the only caller passes
                            // false, so the marker stays visible.
                            if (hideMarker) {
                                marker.setVisible(false);
                            } else {
                                marker.setVisible(true);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Zooms on a point at the trip zoom level and marks the camera as zoomed.
     */
    private void animateCameraToMarkerWithZoom(LatLng latlng) {
        CameraUpdate cameraPosition = CameraUpdateFactory.newLatLngZoom(latlng, AppConstants2.TRIP_MAP_ZOOM);
        if (mMap != null) {
            mMap.animateCamera(cameraPosition);
            mMap.moveCamera(cameraPosition);
            isCameraZoom = true;
        }
    }

    /**
     * 0 closes the screen; 3 and 4 remove the pickup route; 1, 2 and other codes change nothing.
     * The removed polyline stays in the field until ParserTask replaces it.
     */
    private void checkTripStatus(int tripStatus) {
        switch (tripStatus) {
            case 0:
                finish();
                break;
            case 1:

                break;
            case 2:

                break;
            case 3:
                if (polyLineDriverComing != null)
                    polyLineDriverComing.remove();
                break;
            case 4:
                if (polyLineDriverComing != null)
                    polyLineDriverComing.remove();
                break;
        }
    }

    /**
     * Back presses do nothing, so the screen closes through the finish() calls in checkTripStatus
     * and tripCancelled.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Timer ticks run on a background thread, so ring() is posted to the UI thread, where
     * MediaPlayer and the activity are used.
     */
    private class monitoringRequestTimerClass extends TimerTask {

        @Override
        public void run() {

            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ring();
                }
            });
        }
    }


    /**
     * Opens a share chooser with a text that carries the trip's view id; loadingShareFinished runs
     * 1 s later.
     */
    private void loadingShare() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                loadingShareFinished();
            }
        }, 1000);
        String bodytext = "\nTake a look at my ride with Ridely\nhttps://ridely.example/live/route/?id=" + viewid;
        String subjecttext = "OR view a trip on your Ridely App with ID " + viewid;
        bodytext = bodytext + "\n" + subjecttext;
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, bodytext);
        startActivity(Intent.createChooser(sharingIntent, "Safari Share"));
    }

    /**
     * Builds a pipe-delimited message with a fresh UUID, the rider's number and the trip id.
     */
    private void phoneCallMade() {
        StringBuilder data = new StringBuilder();
        String uniqueid = UUID.randomUUID().toString();
        data.append("UNIQUEID|");
        data.append(uniqueid.toString() + "|");
        data.append("MOBILENUMBER|");
        data.append(mobilenumber + "|");
        data.append("TRIPID|");
        data.append(tripid + "|");
    }

    /**
     * Returns the UTF-8 bytes in Base64 with DEFAULT flags, which add line breaks; if encoding
     * throws, it returns the input with "lcr" in front.
     */
    private String getBase64(String data) {
        byte[] sdata = null;
        try {
            sdata = data.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            data = Base64.encodeToString(sdata, Base64.DEFAULT);
        } catch (Exception e) {
            data = "lcr" + data;
        }
        return data;
    }


    private void loadingDriverImage() {
    }

    private void loadingDriverImageFinished() {

    }

    private void loadingDriverImageFinishedError() {

    }

    private void loadingCall() {
    }

    private void loadingCancel() {

    }

    private void loadingCancelFinished() {
    }

    /**
     * Toggles whether ring() sounds on timer ticks.
     */
    private void loadingMute() {
        if (doIRing)
            doIRing = false;
        else
            doIRing = true;
    }

    private void loadingMuteFinished() {
    }

    private void loadingShareFinished() {
    }


    /**
     * Each tick while ringing is on and the status is 3 plays the sparkle sound and vibrates for 1
     * s.
     */
    private void ring() {

        if (doIRing && tripStatus == 3) {
            AppUtils2.setAudioManager(DeliveryActivity.this);
            MediaPlayer mp = MediaPlayer.create(DeliveryActivity.this, R.raw.sparkle);
            mp.start();

            // From API 23 the vibration runs only when AppPreferences.checkPermission approves;
            // older devices vibrate without that check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (AppPreferences.checkPermission(Manifest.permission.ACCESS_WIFI_STATE, getApplicationContext())) {
                    // Get instance of Vibrator from current Context
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    // Vibrate for 1 seconds
                    v.vibrate(1000);
                }
            } else {
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrate for 1 seconds
                v.vibrate(1000);
            }

        }
    }

    /**
     * Sends CANCELREQUEST with the chosen reason and this trip's id as REQUESTID, followed by the
     * common tags.
     */
    private void cancelTripWithReason(final String reason) {

        StringBuilder data = new StringBuilder();
        data.append("FORMID|CANCELREQUEST|");
        data.append("REASON|" + reason + "|");
        data.append("REQUESTID|" + tripid + "|");
        data.append(getCommonTags());

        StringRequest request = new StringRequest(Request.Method.POST, "https://api.ridely.example/Rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                final String json = AppPreferences.daes(response);
                AppUtils2.log("response-driverdetails", json + "");
                String[] headers = json.split("|");
                String[] tags = new String[headers.length / 2];
                String[] values = new String[headers.length / 2];
                if (json.contains("|")) {
                    try {
                        String webdata = json;
                        int cursor = 0;
                        int index = 0;
                        while (webdata.length() > 0) {
                            index = webdata.indexOf('|');
                            tags[cursor] = webdata.substring(0, index);
                            webdata = webdata.substring(index + 1);
                            index = webdata.indexOf('|');
                            if (index >= 0) {
                                values[cursor] = webdata.substring(0, index);
                                webdata = webdata.substring(index + 1);
                            } else {
                                values[cursor] = webdata;
                                webdata = "";
                            }
                            cursor++;
                        }
                    } catch (Exception ignored) {
                    }
                }
                String STATUS = FindInArray(tags, values, "STATUS");

                // On "000" the cancelled screen shows and then closes the activity; on "091" only
                // the loading dialog closes and the trip screen stays.
                if (STATUS.equals("000")) {
                    tripCancelled();
                } else if (STATUS.equals("091")) {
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

                Map<String, String> MyData = new HashMap<String, String>();

                MyData.put("DATA", AppPreferences.eaes(data.toString()));

                return MyData;
            }
        };
        // Allows 90 s per attempt with Volley's default retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(90000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueManager.getInstance(DeliveryActivity.this).addToRequestQueue(request);
    }


    /**
     * Asks the server to resume the rider's current trip by phone number and saves the returned
     * driver and trip details.
     */
    private void refreshDriverDetails() {
        loadingDriverImage();
        StringBuilder data = new StringBuilder();
        String uniqueid = UUID.randomUUID().toString();
        data.append("FORMID|RESUME|");
        data.append("UNIQUEID|");
        data.append(uniqueid.toString() + "|");
        data.append("MOBILENUMBER|");
        data.append(mobilenumber + "|");
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.ridely.example/Rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                final String json = AppPreferences.daes(response);
                String[] headers = json.split("|");
                String[] tags = new String[headers.length / 2];
                String[] values = new String[headers.length / 2];
                if (json.contains("|")) {
                    try {
                        String webdata = json;
                        int cursor = 0;
                        int index = 0;
                        while (webdata.length() > 0) {
                            index = webdata.indexOf('|');
                            tags[cursor] = webdata.substring(0, index);
                            webdata = webdata.substring(index + 1);
                            index = webdata.indexOf('|');
                            if (index >= 0) {
                                values[cursor] = webdata.substring(0, index);
                                webdata = webdata.substring(index + 1);
                            } else {
                                values[cursor] = webdata;
                                webdata = "";
                            }
                            cursor++;
                        }
                    } catch (Exception ignored) {
                    }
                }
                String STATUS = FindInArray(tags, values, "STATUS");
                if (STATUS.equals("000")) {
                    // TRIPID is stored under the same preference key getTripDetails reads, so the
                    // next getTripDetails call uses it; the tripid field itself is not changed
                    // here.
                    TRIPID = FindInArray(tags, values, "TRIPID");
                    DRIVERNAME = FindInArray(tags, values, "DRIVERNAME");
                    DRIVERMOBILE = FindInArray(tags, values, "DRIVERMOBILE");
                    PICTURE = FindInArray(tags, values, "PICTURE").trim();
                    MODEL = FindInArray(tags, values, "MODEL");
                    NUMBER = FindInArray(tags, values, "NUMBER");
                    COLOR = FindInArray(tags, values, "COLOR");
                    RATING = FindInArray(tags, values, "RATING");

                    preference.put_key_value("sp_tpdgf",TRIPID);
                    // Names are stored in title case, for example "ALPHA BETA" becomes "Alpha
                    // Beta".
                    preference.saveDriverName(WordUtils.capitalizeFully(DRIVERNAME));
                    preference.saveDriverMobileNumber(DRIVERMOBILE);
                    preference.saveDriverPicture(PICTURE);
                    preference.saveDriverCarModel(MODEL);
                    preference.saveDriverCarNumberPlate(NUMBER);
                    preference.saveDriverCarColor(COLOR);
                    preference.saveDriverRating(RATING);
                } else if (STATUS.equals("091")) {
                    // Every status other than "000" takes the same error path.
                    loadingDriverImageFinishedError();
                } else if (STATUS.equals("092")) {
                    loadingDriverImageFinishedError();
                } else {
                    loadingDriverImageFinishedError();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("DATA", AppPreferences.eaes(data.toString()));
                return MyData;
            }
        };
        // Same 90 s timeout as the cancel request.
        request.setRetryPolicy(new DefaultRetryPolicy(90000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueManager.getInstance(DeliveryActivity.this).addToRequestQueue(request);
    }


    /**
     * Shows a full-screen trip-cancelled overlay that the user cannot dismiss, then after 2500 ms
     * closes it and finishes the activity. It shows nothing while the activity is hidden.
     */
    private void tripCancelled() {
        if (!isActivityShowing) {
            return;
        }
        progressDialog = new Dialog(DeliveryActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryTranscluscent)));
        LayoutInflater inflater = getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.layout_tripcancelled, null);
        AVLoadingIndicatorView aviBest = dialoglayout.findViewById(R.id.avi);
        aviBest.smoothToShow();
        progressDialog.setContentView(dialoglayout);
        progressDialog.setCancelable(false);
        progressDialog.show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // If the activity was hidden during the 2.5 s wait, the dialog is not closed and
                // finish() is skipped.
                if (!isActivityShowing) {
                    return;
                }
                if (progressDialog != null) {
                    progressDialog.cancel();
                    progressDialog.dismiss();
                }
                finish();
            }
        }, 2500);
    }


    /**
     * Offers four cancel reasons and a dismiss option in a full-screen dialog. A reason swaps the
     * dialog to a loading layout and sends cancelTripWithReason, whose reply closes it or finishes
     * the activity.
     */
    private void cancelTrip() {

        progressDialog = new Dialog(DeliveryActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryTranscluscent)));
        LayoutInflater inflater = getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.cancel_withreason, null);
        TextView txtNotReady = dialoglayout.findViewById(R.id.txtNotReady);
        TextView txtTookLong = dialoglayout.findViewById(R.id.txtTookLong);
        TextView txtAskedToCancel = dialoglayout.findViewById(R.id.txtAskedToCancel);
        TextView txtOther = dialoglayout.findViewById(R.id.txtOther);
        TextView txtDismiss = dialoglayout.findViewById(R.id.txtDismiss);

        txtNotReady.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.setContentView(R.layout.loading_canceling);
                // Each reason string ends with ';' as sent to the server.
                cancelTripWithReason("I was not ready;");
            }
        });
        txtTookLong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.setContentView(R.layout.loading_canceling);
                cancelTripWithReason("Driver took too long;");
            }
        });
        txtAskedToCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.setContentView(R.layout.loading_canceling);
                cancelTripWithReason("Driver asked to cancel;");
            }
        });
        txtOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.setContentView(R.layout.loading_canceling);
                cancelTripWithReason("Other;");
            }
        });
        txtDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.dismiss();
                progressDialog.cancel();
            }
        });

        progressDialog.setContentView(dialoglayout);
        // Unlike the cancelled overlay, this dialog can be closed with back.
        progressDialog.setCancelable(true);
        // The dialog is built even when hidden but shown only while the activity is visible.
        if (!isActivityShowing) {
            return;
        }
        progressDialog.show();
    }

    @Override
    public void onDestroy() {
        isActivityShowing = false;
        super.onDestroy();
    }

    @Override
    public void onStop() {
        isActivityShowing = false;
        super.onStop();
    }

    /**
     * The number is dialled with a '+' in front, so DRIVERMOBILE must carry its country code
     * without a '+'. Opening the dialer needs no permission, so it opens whether or not
     * READ_PHONE_STATE is granted.
     */
    private void callDriver() {
        if (DRIVERMOBILE != null && (!TextUtils.isEmpty(DRIVERMOBILE) || DRIVERMOBILE.length() < 4)) {
            // Both API branches open the dialer with the same intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent call = new Intent(Intent.ACTION_DIAL);
                call.setData(Uri.parse("tel:+" + DRIVERMOBILE));
                startActivity(call);
            } else {
                Intent call = new Intent(Intent.ACTION_DIAL);
                call.setData(Uri.parse("tel:+" + DRIVERMOBILE));
                startActivity(call);
            }
        }

    }


    /**
     * Requests a driving route between two points and frames the camera on them. The isRouteDrawn
     * latch makes every later call return early, even when this download fails.
     */
    private void drawRoute(LatLng origin, LatLng dest) {
        String url;
        if (mMap == null) {
            return;
        }
        if (isRouteDrawn) {
            return;
        }

        // Set before the download starts, so status replies arriving while it runs don't start a
        // second request.
        isRouteDrawn = true;

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(origin);
        builder.include(dest);
        url = getUrl(origin, dest);
        FetchUrl FetchUrl = new FetchUrl();
        AppUtils2.log("onMapClick", url.toString());
        FetchUrl.execute(url);
        LatLngBounds bounds = builder.build();
        Location mygorigin = new Location("");
        mygorigin.setLatitude(origin.latitude);
        mygorigin.setLongitude(origin.longitude);
        Location mygdest = new Location("");
        mygdest.setLatitude(dest.latitude);
        mygdest.setLongitude(dest.longitude);
        // Points more than 2000 m apart are both fitted into view with padding; closer ones zoom
        // on the origin. For example 3500 m apart fits both, and 800 m apart zooms on the pickup
        // point.
        if (mygorigin.distanceTo(mygdest) > 2000.0f) {
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
            mMap.moveCamera(cu);
            mMap.animateCamera(cu);
        } else {
            CameraUpdate cameraPosition = CameraUpdateFactory.newLatLngZoom(origin, AppConstants2.TRIP_MAP_ZOOM);
            if (mMap != null) {
                mMap.animateCamera(cameraPosition);
                mMap.moveCamera(cameraPosition);
                isCameraZoom = true;
            }
        }
    }


    /**
     * Builds a Directions API request for JSON output with the origin and destination as "lat,lng"
     * pairs and sensor=false.
     */
    private String getUrl(LatLng origin, LatLng dest) {

        // Origin of route
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;

        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;

        // Sensor parameter
        String sensor = "sensor=false";

        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + sensor;

        // Output format
        String output = "json";

        // Building the url to the web service
        return "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters;
    }

    /**
     * A method to download json data from url
     */
    private String downloadUrl(String strUrl) throws IOException {
        // The body is read line by line and joined without line breaks; on any exception the error
        // is logged and "" is returned, since data is set only after a full read.
        String data = "";
        InputStream urlConnectionStream = null;
        HttpURLConnection urlConnection = null;
        try {
            // The URL is passed through RequestQueueManager.rewriteUrl before connecting.
            URL url = new URL(RequestQueueManager.rewriteUrl(strUrl));
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            urlConnectionStream = urlConnection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(urlConnectionStream));
            StringBuffer sb = new StringBuffer();
            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            data = sb.toString();
            AppUtils2.log("downloadUrl", data.toString());
            br.close();
        } catch (Exception e) {
            AppUtils2.log("Exception", e.toString());
        } finally {
            urlConnectionStream.close();
            urlConnection.disconnect();
        }
        return data;
    }

    // Fetches data from url passed
    private class FetchUrl extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... url) {
            String data = "";
            try {
                // A failed download yields "", which ParserTask cannot parse, so no route is
                // drawn.
                data = downloadUrl(url[0]);
                AppUtils2.log("Background Task data", data.toString());
            } catch (Exception e) {
                AppUtils2.log("Background Task", e.toString());
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            ParserTask parserTask = new ParserTask();
            parserTask.execute(result);
        }
    }

    /**
     * Turns the directions JSON into routes off the UI thread. Each route is a list of maps with
     * "lat" and "lng" strings from DataParser; onPostExecute draws on the UI thread.
     */
    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

        // Parsing the data in non-ui thread
        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {

            JSONObject jObject;
            List<List<HashMap<String, String>>> routes = null;

            try {
                jObject = new JSONObject(jsonData[0]);
                DataParser parser = new DataParser();
                routes = parser.parse(jObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            // Invalid JSON or a parser failure gives null, and the existing polyline stays.
            if (result == null) {
                return;
            }
            ArrayList<LatLng> points;
            PolylineOptions polylineOptions = null;

            // Traversing through all the routes
            for (int i = 0; i < result.size(); i++) {
                points = new ArrayList<>();
                polylineOptions = new PolylineOptions();

                // Fetching i-th route
                List<HashMap<String, String>> path = result.get(i);

                // Fetching all the points in i-th route
                for (int j = 0; j < path.size(); j++) {
                    HashMap<String, String> point = path.get(j);
                    double lat = Double.parseDouble(point.get("lat"));
                    double lng = Double.parseDouble(point.get("lng"));
                    LatLng position = new LatLng(lat, lng);
                    points.add(position);
                }

                // Adding all the points in the route to LineOptions
                polylineOptions.addAll(points);
                // Line width is 4 units converted to pixels, in the dark colour set in onCreate.
                polylineOptions.width(AppUtils2.getPixels(getApplicationContext(), 4));
                polylineOptions.color(darkColor);
            }
            // Drawing the last route's polyline in the Google Map
            if (polyLineDriverComing != null)
                polyLineDriverComing.remove();

            // With an empty route list the options stay null, so the old polyline is removed and
            // nothing replaces it.
            if (polylineOptions != null)
                polyLineDriverComing = mMap.addPolyline(polylineOptions);
        }
    }

}
