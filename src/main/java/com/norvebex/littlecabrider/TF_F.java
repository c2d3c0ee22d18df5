/*
 * Lets a user follow someone else's ongoing ride on a map: the trip comes from the user's other
 * trips, a typed reference or a share link, and its driver, route and fare are then kept current.
 * onCreate wires views and a picker popup, asks the server for other trips and handles any
 * incoming link; getFriendLocation turns a reference into a trip id. While resumed, a timer polls
 * every four seconds, either the encrypted status endpoint or the fleet view model. Both paths
 * fill shared string fields and tripStatus, then call checkTripStatus, setDriverMarker and
 * drawRoute, which fetches a route and fits the camera.
 */
package com.norvebex.littlecabrider;

import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.AndroidEntryPoint;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.norvebex.littlecabrider.adapters.AdapterFavourites;
import com.norvebex.littlecabrider.models.Attribute;
import com.norvebex.littlecabrider.models.FleetVehicleModel;
import com.norvebex.littlecabrider.models.LastLocation;
import com.norvebex.littlecabrider.models.ServiceResponseModel;
import com.norvebex.littlecabrider.models.fleet.trip.FleetTripModel;
import com.norvebex.littlecabrider.models.fleet.trip.RemainingWaypoint;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.shuttle.ShuttleTracking;
import com.norvebex.littlecabrider.utils.AppConstants;
import com.norvebex.littlecabrider.utils.DataParser;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.LocationUtils;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.norvebex.littlecabrider.utils.Txt;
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
import com.google.maps.android.PolyUtil;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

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
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hilt generates the Hilt_TF_F base that this activity extends so Hilt can inject into it. The
 * fields below are shared by lifecycle methods, Volley listeners, LiveData observers and the
 * timer's posted runnables, all of which run on the main thread; only ParserTask's background step
 * writes a field from another thread.
 */
@AndroidEntryPoint(AppCompatActivity.class)
public class TF_F extends Hilt_TF_F implements OnMapReadyCallback {
    /**
     * Replaced by a new adapter each time refreshRiders runs; it lists the user's other active
     * trips inside the picker popup.
     */
    AdapterFavourites adapterFavourites;
    /**
     * tripid is the trip being followed. It stays empty until getFriendLocation succeeds, and
     * every status request sends whatever it holds. viewid is the trip reference, from the manual
     * form or a share link, that getFriendLocation exchanges for tripid. The other four are
     * identity values read in getTripDetails for getCommonTags.
     */
    String mobilenumber = "", apkversion = "", City = "", Country_2 = "", tripid = "", viewid = "";
    /**
     * Trip phase code behind most branches: 1 to 4 keep the tracking panel open, 5 to 7 show the
     * trip-ended dialog, and any other value returns to the main screen. Route drawing uses 2
     * (driver to pickup) and 4 (driver to drop-off). It starts at 2, and the status poll falls
     * back to 2 whenever a status string fails to parse.
     */
    int tripStatus = 2;
    String wifiPass = "";
    /**
     * Trip distance as text. The status poll defaults it to "0" and the fleet path writes "0" when
     * the attribute is blank; it is formatted with decimalFormat before display.
     */
    String DISTANCE;
    String TRIPCHAT = "";
    /**
     * Taken from the fleet vehicle's last location; a null speed is replaced by 0.0.
     */
    Double speedKmph = 0.0;
    /**
     * Fare as received. The status poll shows it raw and also passes a truncated whole-number copy
     * to setLiveFare; the fleet path stores it already formatted by
     * AppUtils2.formatBeautifulAmountNoDp.
     */
    String LIVEFARE;
    String RATING = "";
    /**
     * TripStatus attribute of the fleet vehicle; when it is empty, processVehicleAttributes turns
     * fleet polling off and falls back to monitorRequests.
     */
    String vehicleAttributeTripsStatus = "";
    String tripAttributeTripsStatus = "";
    /**
     * ED is the driver's remaining distance in kilometres as text, taken from the status reply or
     * from the fleet's remaining metres divided by 1000, and stored as "0" when blank or negative.
     * myED is the rounded metre label setDriverMarker builds from it when the distance is under 1
     * km.
     */
    String ED = "", myED = "";
    /**
     * Set from the status reply's ET; blank values, or values containing "-", are stored as "0".
     */
    String ET = "";
    /**
     * Drop-off ETA text built from the fleet trip's drop-off time while tripStatus is 4.
     */
    String fleet_ETA = "";
    String TIME = "";
    /**
     * Fare breakdown read by the trip-ended dialog, which parses the totals as doubles and
     * truncates them; a total that is missing or not numeric stops the dialog from filling that
     * line and the lines after it.
     */
    String TIMETOTALCOST = "";
    String DISTANCETOTALCOST;
    String BASEPRICE;
    String PERMIN, PERKM;
    String BASEFARE;
    double totalDistance = 30;
    /**
     * End points of the route last requested by drawRoute: the driver's position, and either the
     * pickup (status 2) or the drop-off (status 4). setMapBoundsAndZoom reads them after the route
     * reply arrives, so they reflect the most recent drawRoute call, not necessarily the one that
     * asked for that reply.
     */
    LatLng origin, dest;
    Bitmap tripIcon = null;
    boolean isCameraZoom = false;

    //Cam Position
    CameraPosition position, oldPos;
    int counterTripDetailsLoad = 0;
    int liveFareTextWidth = 0, llTripProgressWidth = 0, llLiveFareWidth = 0;
    boolean doIRing = true;
    /**
     * Selects animateMarker's near-instant branch for a single frame; false by default and cleared
     * once that branch has run.
     */
    boolean firstMarkerDriverAnimate = false;
    /**
     * One handler carries every marker animation frame, so a new animation can drop the previous
     * one's pending frames with removeCallbacksAndMessages(null).
     */
    Handler markerHandler = new Handler();
    //Driver Info
    String TRIPID = "", DRIVERNAME = "",
            DRIVERMOBILE = "", PICTURE = "",
            MODEL = "", NUMBER = "",
            COLOR = "";
    /**
     * Pickup and drop-off as "lat,lng" strings from GetTripInfo, empty until it answers. drawRoute
     * converts them with AppUtils2.getLatLngFromString and skips drawing when the result fails
     * AppUtils2.isLocationValid.
     */
    String PickUpLL = "", DropOffLL = "";
    //UI
    TextView txtMessage, txtCurrency,
            edtNewPickUpStar, edtNewDropOffStar, txtDriverETA,
            txtLiveFareAfter, txtDriverText;
    //Ride
    TextView txtDriverName,
            txtDriverRating, txtDriverCar,
            txtTime, txtDistance;
    LinearLayout llPopupDialog, llAvailableTrips,
            llUserLocation,
            llDriverInfo,
            llCancel,
            llCall, llTF_F;
    View llBlueProgressLine;
    LinearLayout llDistanceCostDuration,
            llDriverETA, llLiveFare,
            llLoadingTripDetails;
    ViewGroup.LayoutParams newparams;
    LinearLayout.LayoutParams params;
    /**
     * Driver position and heading as text, written by both polling paths. setDriverMarker is
     * reached only when all three are non-empty and parse as doubles; the status poll clears
     * DRIVERBEARING on every reply, so a reply without DriverBearing does not move the marker.
     */
    String DRIVERLONGITUDE = "", DRIVERLATITUDE = "";
    String DRIVERBEARING = "";
    CircleImageView imgDriver;
    AVLoadingIndicatorView loadingDriverImage, loadingWifi, loadingCall, loadingShare, loadingMute, loadingCancel;
    ImageView imgWifi, imgShare, imgMute, imgCall;
    AppPreferences preference;
    EncryptedPreferences preference_enc;
    Point p;
    EditText edtValue;
    RecyclerView reclRiders;
    /**
     * Recreated on each onResume and cancelled in onPause.
     */
    Timer monitoringRequestTimer;
    /**
     * True when checkForTrip found at least one trip that is not cancelled; it decides whether the
     * popup's close button goes back to the trip list or finishes the activity.
     */
    boolean on_going_trips_available = false;
    String trip_fleet_engine = "";
    /**
     * popupDialog is the trip picker built in selectValuePopup. tripEndedDialog and progressDialog
     * are full-screen overlays for ended and cancelled trips.
     */
    Dialog popupDialog, tripEndedDialog, progressDialog, addTripIDDialog;
    TextView txtAction, txtClose, txtError;
    DecimalFormat decimalFormat;
    RelativeLayout rlDriverImage;
    /**
     * Created by setDriverMarker on the first usable position, then moved and retitled; while it
     * is null, the next position creates it.
     */
    private Marker markerDriver;
    Marker riderActualPickup, riderActualDropOff, driverPickup, riderPickup;
    /**
     * Each option object is non-null once drawRoute has placed its marker, so each end-point
     * marker is added once per activity instance.
     */
    MarkerOptions markerDest, markerPick, actualPickupMarker, actualDropOfMarker, markerFirstDriver;
    /**
     * Point list of the route currently being read in ParserTask's drawing step.
     */
    List<HashMap<String, String>> path;
    /**
     * Options for the driver marker, filled in when the marker is first created.
     */
    MarkerOptions opt = new MarkerOptions();
    GoogleFleetViewModel fleetViewModel;
    /**
     * False between onPause (or a back press) and onResume. While it is false, monitorRequests
     * sends nothing during status 4 and getPath skips the directions request on its
     * preference-selected path.
     */
    Boolean isActivityShowing = true;
    private GoogleMap mMap;
    /**
     * Chooses the polling path on each timer tick. getData sets it from encrypted preferences, and
     * processVehicleAttributes switches it off for the rest of the activity's life when the
     * vehicle has no TripStatus attribute.
     */
    boolean useFleet = false;
    /**
     * Vehicle id learned from the fleet trip reply. It is sent as AgentUniqueID to the status
     * endpoint and used to request vehicle details, so the first fleet vehicle request goes out
     * with an empty id.
     */
    String trip_agent_uniqueid = "";
    /**
     * Accumulates fleet vehicle attributes across polls; this class only adds or overwrites
     * entries, so an attribute missing from a later reply keeps its old value.
     */
    HashMap<String, String> attributeMap = new HashMap<>();
    /**
     * Last camera bounds fitted while the driver heads to the pickup.
     */
    LatLngBounds boundsDriverOnTheWay;
    boolean isRouteDrawn = false;
    //Card
    TextView txt_Trip_ID;

    /**
     * Loads identity values for the pipe-delimited requests, clears tripid and viewid, then lets
     * handleURIData pick up a share link. It must run after getViews and selectValuePopup, because
     * handleURIData touches the driver image views and closes the popup.
     */
    private void getTripDetails() {
        // AppConstants.gthi is set to a bearer value built from AppUtils2.gitokn, for requests
        // that read it.
        AppConstants.gthi = "Bearer " + AppUtils2.gitokn();
        mobilenumber = preference.getVerifiedPhoneNumber();
        apkversion = AppUtils2.getAPKVersion(TF_F.this);
        viewid = "";
        City = preference.getCurrentCity();
        Country_2 = preference.getCurrentCountry();
        tripid = "";
        // Runs last, so a share link can set viewid after it has been cleared above.
        handleURIData(getIntent());
    }


    /**
     * Call order matters. getViews must come before anything that touches views, and
     * selectValuePopup before getTripDetails, so that a share link can dismiss the popup it
     * creates. The checkForTrip reply arrives only after onCreate returns, by which time the
     * popup's views exist. The route colours are read here, before any route request can complete.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tf_f);
        preference = new AppPreferences(this);

        // Pattern "0" formats distances as whole numbers; for example 3.6 becomes "4".
        decimalFormat = new DecimalFormat("0");

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady fires later; until then mMap is null and the map-dependent methods return
        // early.
        mapFragment.getMapAsync(this);
        getData();
        getViews();
        checkForTrip();
        selectValuePopup();
        getTripDetails();
        // The loading panel stays up until a successful status reply calls
        // loadingTripDetailsFinished.
        loadingTripDetails();
        darkColor = getResources().getColor(R.color.colorPrimaryDarkest);
        pathColor = getResources().getColor(R.color.superAppTextGrey);
        loadingDriverImage();
        AppUtils2.sendFirebaseEvent(this, "ViewSafariShare");
        AppUtils2.log("activity-name", "TF_F");
        AppUtils2.cancelNotification(this);
    }

    /**
     * Shows the spinner in place of the driver photo until a Glide result or a failure swaps them
     * back.
     */
    private void loadingDriverImage() {
        loadingDriverImage.setVisibility(View.VISIBLE);
        imgDriver.setVisibility(View.GONE);
    }

    /**
     * Reveals the driver photo 2 s after the call, on a new main-thread Handler. It is called when
     * Glide delivers the image and when a share link arrives.
     */
    private void loadingDriverImageFinished() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDriverImage.setVisibility(View.GONE);
                imgDriver.setVisibility(View.VISIBLE);
            }
        }, 2000);
    }

    /**
     * Same swap after 2.5 s, but it forces the default user icon. It is used for Glide failures,
     * empty picture values and failed friend-location requests; when both swaps are pending, the
     * later one decides what is shown.
     */
    private void loadingDriverImageFinishedError() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDriverImage.setVisibility(View.GONE);
                imgDriver.setVisibility(View.VISIBLE);
                imgDriver.setImageResource(R.mipmap.icon_defaultuser);
            }
        }, 2500);
    }

    /**
     * Rebuilds the popup's trip list from scratch with a vertical layout manager and a new
     * AdapterFavourites that is given the user's currency and the favourites row layout.
     */
    private void refreshRiders(List<UniversalList> lstNewRiders) {
        AppUtils2.log("myadapters-setup", "22");
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        reclRiders.setHasFixedSize(true);
        reclRiders.setLayoutManager(layoutManager);
        adapterFavourites = new AdapterFavourites(null, TF_F.this, null, lstNewRiders, preference.getUserCurrency(), R.layout.item_starboy_favourites);
        reclRiders.setAdapter(adapterFavourites);
        adapterFavourites.notifyDataSetChanged();
    }

    /**
     * Fetches fuller driver and car details for tripid after getFriendLocation succeeds. The body
     * is JSON, Base64-encoded by AppUtils2 and passed through AppPreferences.eaes, sent alongside
     * an eaes-wrapped DATA header. The reply goes through AppPreferences.daes,
     * AppUtils2.base64Decrypt and AppUtils2.removeJSONArrayChars before it is parsed.
     */
    private void refreshDriverDetailsJSON() {

        JSONObject obj = new JSONObject();
        try {
            obj.put("FormID", "Resume");
            obj.put("TripID", tripid);
            // An error while building the JSON is logged and the request is still sent with
            // whatever fields were added.
            AppUtils2.addCommonTags(obj, preference);
        } catch (Exception e) {
            AppUtils2.logError("refreshDriverDetails-error", "" + e.getMessage());
        }
        AppUtils2.log("refreshDriverDetails-call", "" + obj.toString());
        StringRequest strReq = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppUtils2.log("refreshDriverDetails-resp-1", "" + response);
                        response = AppPreferences.daes(response);
                        AppUtils2.log("refreshDriverDetails-resp-2", "" + response);
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("refreshDriverDetails-resp-3", "" + response);
                        response = AppUtils2.removeJSONArrayChars(response);
                        AppUtils2.log("refreshDriverDetails-resp-3", "" + response);
                        String Message = "";
                        JSONObject responseObject;
                        String strStatus = "";

                        try {
                            responseObject = new JSONObject(response);
                            if (responseObject.has("Status")) {
                                strStatus = responseObject.getString("Status");
                            }
                            if (responseObject.has("Message")) {
                                Message = responseObject.getString("Message");
                            }
                            // Only status "000" updates the fields, and each one is overwritten
                            // only when the reply carries it, so values already set by
                            // getFriendLocation survive a partial reply.
                            if (strStatus.equalsIgnoreCase("000")) {
                                if (responseObject.has("DriverName")) {
                                    DRIVERNAME = responseObject.getString("DriverName");
                                }
                                if (responseObject.has("DriverMobile")) {
                                    DRIVERMOBILE = responseObject.getString("DriverMobile");
                                }
                                if (responseObject.has("DriverPIC")) {
                                    PICTURE = responseObject.getString("DriverPIC");
                                }
                                if (responseObject.has("CarModel")) {
                                    MODEL = responseObject.getString("CarModel");
                                }
                                if (responseObject.has("CarNumber")) {
                                    NUMBER = responseObject.getString("CarNumber");
                                }
                                if (responseObject.has("CarColor")) {
                                    COLOR = responseObject.getString("CarColor");
                                }
                                if (responseObject.has("DriverRating")) {
                                    RATING = responseObject.getString("DriverRating");
                                }
                                // Example: CarModel "TOYOTA AXIO", CarColor "white" and CarNumber
                                // "KAA 123" give "Toyota Axio - White (KAA 123)". setLiveFare
                                // later writes the fare into this same view.
                                txtDriverCar.setText(WordUtils.capitalizeFully(MODEL) + " - " + WordUtils.capitalizeFully(COLOR) + " (" + NUMBER + ")");
                                txtMessage.setText(WordUtils.capitalize(DRIVERNAME) + " is on the way to pick your friend");
                            }
                        } catch (Exception e) {
                            AppUtils2.log("refreshDriverDetails-exceptions", "" + e.getMessage().toString());
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.log("refreshDriverDetails-error", "" + error.getMessage());
            }
        }) {

            // Volley calls this when it sends the request; obj was fully built before the request
            // was created.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> jsonRequest = new HashMap<>();
                String base64Json = obj.toString();
                base64Json = AppUtils2.getBase64(base64Json);
                // DATA carries the wrapped pipe header with the form marker and common tags;
                // JSONData carries the wrapped Base64 body.
                jsonRequest.put("DATA", AppPreferences.eaes("FORMID|JSONDATA|" + AppUtils2.getCommonTags(preference, TF_F.this)));
                jsonRequest.put("JSONData", AppPreferences.eaes(base64Json));
                return jsonRequest;
            }

        };
        // callServer replaces this 30 s policy with its own 6 s policy before queueing.
        strReq.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(strReq);
    }

    //Call Server for On-Going Trips

    private void checkForTrip() {
        // Asks for the user's other ongoing trips to fill the picker popup. Each OtherTrips entry
        // becomes a list item unless its TripStatus is exactly "CANCELLED". A missing, empty or
        // fully cancelled list switches the popup to manual entry. A reply without Status throws,
        // and the popup stays on its list view.
        JSONObject obj = new JSONObject();
        try {
            obj.put("FormID", "CHECKFORTRIP_V1");
            AppUtils2.addCommonTags(obj, preference);
        } catch (Exception e) {
        }
        AppUtils2.log("checkfortrip-call", "" + obj.toString());
        String obj_call = AppUtils2.getBase64(obj.toString());

        StringRequest strReq = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppUtils2.log("checkfortrip-response-1", "" + response);
                        response = AppPreferences.daes(response);
                        AppUtils2.log("checkfortrip-response-2", "" + response);
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("checkfortrip-response-3", "" + response);
                        response = AppUtils2.removeJSONArrayChars(response);
                        try {
                            JSONObject responseObject = new JSONObject(response);
                            String strStatus = responseObject.getString("Status");
                            List<UniversalList> lstNewRiders = new ArrayList<UniversalList>();
                            if (responseObject.has("OtherTrips")) {
                                JSONArray lstOtherTrips_JSONArray = responseObject.getJSONArray("OtherTrips");
                                if (lstOtherTrips_JSONArray.length() > 0) {
                                    for (int i = 0; i < lstOtherTrips_JSONArray.length(); i++) {
                                        JSONObject otherTripObject = lstOtherTrips_JSONArray.getJSONObject(i);
                                        // Defaults apply when a key is absent: empty id, title,
                                        // status and vehicle type, and a fixed logo string.
                                        String unique_id = "", logo = "2131755119", title = "", status = "", VehicleType = "";

                                        if (otherTripObject.has("TripID")) {
                                            unique_id = otherTripObject.getString("TripID");
                                        }
                                        if (otherTripObject.has("GuestName")) {
                                            title = otherTripObject.getString("GuestName");
                                        }
                                        if (otherTripObject.has("ProfileImage")) {
                                            logo = otherTripObject.getString("ProfileImage");
                                        }
                                        if (otherTripObject.has("TripStatus")) {
                                            status = otherTripObject.getString("TripStatus");
                                        }
                                        if (otherTripObject.has("VehicleType")) {
                                            VehicleType = otherTripObject.getString("VehicleType");
                                        }
                                        UniversalList lst = new UniversalList();
                                        lst.unique_id = unique_id;
                                        lst.logo = logo;
                                        lst.title = title;
                                        lst.VehicleType = VehicleType;
                                        // The comparison is case-sensitive, so an entry with the
                                        // status "Cancelled" would still be listed.
                                        if (!status.equals("CANCELLED")) {
                                            lstNewRiders.add(lst);
                                        }
                                    }
                                    // Stored for the popup's close button: with trips it goes back
                                    // to this list, without trips it ends the activity.
                                    on_going_trips_available = lstNewRiders.size() > 0;
                                    if (on_going_trips_available) {
                                        refreshRiders(lstNewRiders);
                                    } else {
                                        removeOnGoingTrips();
                                    }
                                } else {
                                    removeOnGoingTrips();
                                }
                            } else {
                                removeOnGoingTrips();
                            }
                        } catch (JSONException e) {
                            AppUtils2.log("checkfortrip-exception", "" + e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.log("checkfortrip-volleyerror", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> jsonRequest = new HashMap<>();
                jsonRequest.put("DATA", AppPreferences.eaes("FORMID|JSONDATA|" + AppUtils2.getCommonTags(preference, TF_F.this)));
                jsonRequest.put("JSONData", AppPreferences.eaes(obj_call));
                return jsonRequest;
            }
        };
        // callServer supersedes this with its 6 s policy.
        strReq.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(strReq);
    }

    /**
     * Switches the popup to the manual reference form and rebinds both buttons. Track refuses
     * blank input (checked through AppUtils2.nullCheck); otherwise it stores the text as viewid,
     * starts getFriendLocation and closes the popup. Close goes back to the list when trips exist,
     * otherwise it finishes the activity.
     */
    private void removeOnGoingTrips() {
        llAvailableTrips.setVisibility(View.GONE);
        llPopupDialog.setVisibility(View.VISIBLE);
        txtAction.setText("Track");
        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = edtValue.getText().toString();
                if (AppUtils2.nullCheck(text, "").isEmpty()) {
                    edtValue.setError("* Required");
                    if (txtError != null) {
                        txtError.setText("* Required");
                    }
                } else {
                    viewid = text;
                    getFriendLocation();
                    popupDialog.dismiss();
                    popupDialog.cancel();
                }
            }
        });

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (on_going_trips_available) {
                    displayOnGoingTrips();
                } else {
                    popupDialog.dismiss();
                    popupDialog.cancel();
                    finish();
                }
            }
        });
    }

    /**
     * The reverse of removeOnGoingTrips: shows the trip list, makes the action button open the
     * manual form, and makes Close finish the activity.
     */
    private void displayOnGoingTrips() {
        llAvailableTrips.setVisibility(View.VISIBLE);
        llPopupDialog.setVisibility(View.GONE);
        txtAction.setText("Add Trip Reference Manually");
        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeOnGoingTrips();
            }
        });

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
                popupDialog.cancel();
                finish();
            }
        });

    }


    /**
     * Shared enqueue path. Each request passed here gets a 6 s initial timeout with Volley's
     * default retry count and backoff, overriding any policy set earlier, and is tagged with the
     * application context. With no network the request is dropped and a toast is shown, so the
     * caller's listeners do not run.
     */
    private void callServer(StringRequest request) {
        request.setRetryPolicy(new DefaultRetryPolicy(6000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (AppUtils2.isNetworkAvailable(this)) {
            request.setTag(this.getApplicationContext());
            AppUtils2.log("ms-requestqueue", "" + RequestQueueManager.getInstance(this).getRequestQueue());
            RequestQueueManager.getInstance(this).addToRequestQueue(request);
        } else {
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
        }
    }

    /**
     * Binds views and listeners; it must run before any method that touches them. The driver-car
     * text starts empty until details or a fare arrive.
     */
    private void getViews() {
        //UI
        txtMessage = findViewById(R.id.txtMessage);
        edtNewPickUpStar = findViewById(R.id.edtNewPickUpStar);
        edtNewDropOffStar = findViewById(R.id.edtNewDropOffStar);
        llUserLocation = findViewById(R.id.llUserLocation);
        llDistanceCostDuration = findViewById(R.id.llDistanceCostDuration);
        txtDistance = findViewById(R.id.txtDistance);
        txtTime = findViewById(R.id.txtTime);
        txtCurrency = findViewById(R.id.txtCurrency);
        txtLiveFareAfter = findViewById(R.id.txtLiveFareAfter);
        llDriverETA = findViewById(R.id.llDriverETA);
        txtDriverText = findViewById(R.id.txtDriverText);
        llDistanceCostDuration.setVisibility(View.GONE);
        txt_Trip_ID = findViewById(R.id.txt_Trip_ID);
        txtDriverRating = findViewById(R.id.txtDriverRating);
        txtDriverCar = findViewById(R.id.txtDriverCar);
        txtDriverName = findViewById(R.id.txtDriverNameLogistics);
        txtDriverETA = findViewById(R.id.txtDriverETA);
        rlDriverImage = findViewById(R.id.rlDriverImage);
        llDriverInfo = findViewById(R.id.llDriverInfo);
        llLiveFare = findViewById(R.id.llLiveFare);
        llCall = findViewById(R.id.llCall);
        llTF_F = findViewById(R.id.llTF_F);
        llBlueProgressLine = findViewById(R.id.llBlueProgressLine2);
        llCancel = findViewById(R.id.llCancel);
        llLoadingTripDetails = findViewById(R.id.llLoadingTripDetails);

        imgWifi = findViewById(R.id.imgWifi);
        loadingWifi = findViewById(R.id.loadingWifi);
        loadingCall = findViewById(R.id.loadingCall);
        imgShare = findViewById(R.id.imgShare);
        imgMute = findViewById(R.id.imgMute);
        imgCall = findViewById(R.id.imgCall);

        imgDriver = findViewById(R.id.imgDriverLogistics);
        loadingShare = findViewById(R.id.loadingShare);
        loadingMute = findViewById(R.id.loadingMute);
        loadingCancel = findViewById(R.id.loadingCancel);
        loadingDriverImage = findViewById(R.id.loadingDriverImage);

        setListeners();
        txtDriverCar.setText("");
    }

    /**
     * Switches from this screen to tracking another listed trip. It stores TRIPID under the
     * preference key sp_tpdgf and as the unique trip id, then opens ShuttleTracking when the
     * service type is SHUTTLE in any case, or TF_Starboy otherwise. CLEAR_TOP with SINGLE_TOP
     * reuses an existing instance of the target, and the extras mark that screen as tracking with
     * the given name.
     */
    public void resumeTrip(String TRIPID, String ServiceType, String DRIVERNAME) {

        preference.put_key_value("sp_tpdgf", TRIPID);
        preference.saveUniqueTripID(TRIPID);

        Class<?> nextClass;
        if (ServiceType.equalsIgnoreCase("SHUTTLE")) {

            nextClass = ShuttleTracking.class;
        } else {

            preference.getCurrentCountry()
                    .toUpperCase(Locale.getDefault()).equals(AppConstants.Country.INDIA.name);
            nextClass = TF_Starboy.class;
        }

        Intent intent = new Intent(this, nextClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("is_tracking", true);
        intent.putExtra("tracking_rider_name", DRIVERNAME);
        startActivity(intent);

    }


    /**
     * Called on every poll that reports status 5 to 7, so the early return keeps a single dialog
     * on screen. Dismiss leads to the main screen.
     */
    private void showTripEnded() {

        if (tripEndedDialog != null && tripEndedDialog.isShowing()) {
            return;
        }

        tripEndedDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        tripEndedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources()
                .getColor(R.color.colorPrimaryTranscluscent)));

        View view = getLayoutInflater().inflate(R.layout.dialog_tripended, null);
        TextView txtDismiss, txtTitle, txtDriver, txtTimeCost, txtDistanceCost;
        txtDismiss = view.findViewById(R.id.txtDismiss);
        txtTitle = view.findViewById(R.id.txtTitle);
        txtTimeCost = view.findViewById(R.id.txtTimeCost);
        txtDistanceCost = view.findViewById(R.id.txtDistanceCost);
        txtDriver = view.findViewById(R.id.txtDriver);

        txtTitle.setText("TRIP ENDED");
        txtDriver.setText(DRIVERNAME);
        try {
            // Example: TIMETOTALCOST "120.9", PERMIN "5" and currency symbol C give "C120
            // (5C/min)". The distance line is built the same way from DISTANCETOTALCOST and PERKM.
            txtTimeCost.setText(preference.getUserCurrency() + (int) Double.parseDouble(TIMETOTALCOST) + " (" + PERMIN + preference.getUserCurrency() + "/min)");
            txtDistanceCost.setText(preference.getUserCurrency() + (int) Double.parseDouble(DISTANCETOTALCOST) + " (" + PERKM + preference.getUserCurrency() + "/KM)");
        } catch (Exception e) {
        }

        txtDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMain();
            }
        });

        tripEndedDialog.setContentView(view);
        tripEndedDialog.setCancelable(true);
        tripEndedDialog.show();
    }

    /**
     * Call shows a 1 s spinner before dialling. Cancel only leaves for the main screen and sends
     * nothing to the server.
     */
    private void setListeners() {

        llCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingCall();
            }
        });
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMain();
            }
        });


    }

    /**
     * When neither location permission is granted, it asks for fine location with request code 1
     * and leaves the my-location layer off; otherwise it enables the my-location dot, its button
     * and the traffic layer. The style JSON from the string resource is applied in both cases.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            int PERMISSION_ALL = 1;

            AppPreferences.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, PERMISSION_ALL, this);

        } else {
            mMap.setMyLocationEnabled(true);
            mMap.setTrafficEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(true);
        }
        googleMap.setMapStyle(new MapStyleOptions(getResources()
                .getString(R.string.style_json_general)));
    }

    /**
     * Fits the camera to two points with no padding; moveCamera jumps straight there and
     * animateCamera then targets the same bounds.
     */
    private void showmylocation(LatLng first, LatLng second) {
        if (mMap == null) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(first);
        builder.include(second);
        LatLngBounds bounds = builder.build();
        int padding = 0; // offset from edges of the map in pixels
        CameraUpdate cu2 = CameraUpdateFactory.newLatLngBounds(bounds, padding);
        mMap.moveCamera(cu2);
        mMap.animateCamera(cu2);
    }

    /**
     * Animates to the driver at AppConstants2.MAP_ZOOM; a null location is only logged.
     */
    private void goToDriverLocation(final Location driverLocation) {
        if (driverLocation != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(driverLocation.getLatitude(), driverLocation.getLongitude()), AppConstants2.MAP_ZOOM);
            if (cameraUpdate != null && mMap != null) {
                mMap.animateCamera(cameraUpdate);
            }
        } else {
            AppUtils2.log("location", "location is null...");
        }
    }

    /**
     * Starts polling: the first tick runs after 1 s, then every 4 s at a fixed rate, so ticks that
     * fall behind run back to back. Any running timer is cancelled first, so a resume does not
     * leave two timers polling.
     */
    private void startMonitoringRequest() {

        if (monitoringRequestTimer != null) {
            monitoringRequestTimer.cancel();
            // A cancelled Timer cannot take new tasks, so a fresh one is created.
            monitoringRequestTimer = new Timer();
        } else {
            monitoringRequestTimer = new Timer();
        }

        monitoringRequestTimer.scheduleAtFixedRate(new monitoringRequestTimerClass(), 1000, 4000L);
    }

    private void stopMonitoringRequest() {
        if (monitoringRequestTimer != null) {
            monitoringRequestTimer.cancel();
        }
    }

    /**
     * Stopping the timer first means no new polls start while paused; replies already in flight
     * still arrive and update the UI.
     */
    @Override
    public void onPause() {
        stopMonitoringRequest();
        super.onPause();
        isActivityShowing = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        startMonitoringRequest();
        isActivityShowing = true;
        // Makes drawRoute request the driver-to-pickup route again after every resume, even when
        // one is already drawn.
        fromDriverPathOnResumePassed = true;
    }

    /**
     * Phase-specific references to the drawn route: polyLineDriverOnTheWay for statuses 2 and 3,
     * polyLineTripStarted for status 4. A null reference tells getPath that the route for that
     * phase still needs fetching.
     */
    Polyline polyLineDriverOnTheWay, polyLineTripStarted;

    /**
     * Runs on the Timer's background thread and posts its work to the main thread, because both
     * polling paths touch views and the map.
     */
    private class monitoringRequestTimerClass extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    AppUtils2.log("starboy_startMonitoringRequest", "--run--");
                    AppUtils2.log("fleetViewModel", "useFleet:1:" + useFleet);
                    // Read on each tick, so turning useFleet off in processVehicleAttributes takes
                    // effect from the next poll.
                    if (useFleet) {
                        getRequestStatusFleet();
                    } else {
                        monitorRequests("a");
                    }

                }
            });
        }
    }


    /**
     * Exchanges viewid for a trip with the pipe-delimited FRIENDLOCATION form. On "000" it sets
     * tripid first, because GetTripInfo builds its request from tripid straight away; it then
     * fills the driver fields, loads the photo and asks refreshDriverDetailsJSON for more. On
     * "091" it closes the dialogs and shows the ended overlay. A blank viewid sends nothing. The
     * request goes straight to the queue, without callServer's network check or timeout.
     */
    private void getFriendLocation() {
        if (viewid.length() < 1)
            return;
        StringBuilder sb = new StringBuilder();
        sb.append("FORMID|FRIENDLOCATION|");
        sb.append("VIEWID|" + viewid + "|");
        sb.append(getCommonTags());
        StringRequest strReq = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                String dances = AppPreferences.daes(response);
                AppUtils2.log("applinkdata-response", "" + dances);
                String response_arrays = dances;
                // The arrays are only sized here; the loop below fills them pair by pair, and any
                // slot it does not reach stays null.
                String[] keys = response_arrays.split("|");
                String[] values = new String[keys.length / 2];
                keys = new String[keys.length / 2];
                String key;
                String value;
                int i = 0;
                // Splits the KEY|VALUE|KEY|VALUE response into keys and values
                try {
                    // Each pass takes the text up to the next '|' as a key and the field after it
                    // as the value. Example: "STATUS|000|TRIPID|77" gives STATUS→000 and
                    // TRIPID→77, and the final value without a trailing '|' ends the loop. A key
                    // with no '|' after it throws inside the try, which keeps the pairs read so
                    // far.
                    while (response_arrays.length() > 0) {
                        key = response_arrays.substring(0, response_arrays.indexOf('|'));
                        keys[i] = key;
                        response_arrays = response_arrays.substring(response_arrays.indexOf('|') + 1);
                        value = response_arrays;
                        if (response_arrays.indexOf('|') < 0) {
                            response_arrays = "";
                        } else {
                            value = response_arrays.substring(0, response_arrays.indexOf('|'));
                            response_arrays = response_arrays.substring(response_arrays.indexOf('|') + 1);
                        }
                        values[i] = value;
                        i++;
                    }
                } catch (Exception ex) {
                }


                // FindInArray returns "" for a missing key, so any status other than "000" or
                // "091" changes nothing.
                String STATUS = FindInArray(keys, values, "STATUS");

                if (STATUS.equals("000")) {

                    // tripid drives every later poll; TRIPID holds the same value alongside the
                    // other driver fields.
                    tripid = FindInArray(keys, values, "TRIPID");
                    TRIPID = FindInArray(keys, values, "TRIPID");

                    //resume trip
                    GetTripInfo();
                    DRIVERNAME = FindInArray(keys, values, "DRIVERNAME");
                    DRIVERMOBILE = FindInArray(keys, values, "DRIVERMOBILE");
                    PICTURE = FindInArray(keys, values, "PICTURE").trim();
                    MODEL = FindInArray(keys, values, "MODEL");
                    NUMBER = FindInArray(keys, values, "NUMBER");
                    COLOR = FindInArray(keys, values, "COLOR");
                    RATING = FindInArray(keys, values, "RATING");
                    // Each check ends in the same error path: an empty picture gets the default
                    // icon after 2.5 s instead of a Glide load.
                    if (PICTURE != null) {
                        if (!PICTURE.isEmpty()) {
                            if (PICTURE.length() >= 1) {
                                // Glide writes straight into imgDriver while it is hidden. The
                                // listener only schedules the swap back from the spinner, and
                                // returns false so that Glide still sets the image or failure
                                // state itself.
                                Glide
                                        .with(getApplicationContext())
                                        .load(PICTURE)
                                        .listener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                try {
                                                    loadingDriverImageFinishedError();
                                                } catch (Exception ex) {
                                                }
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                loadingDriverImageFinished();
                                                return false;
                                            }
                                        })
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                        .into(imgDriver);
                            } else {
                                loadingDriverImageFinishedError();
                            }
                        } else {
                            loadingDriverImageFinishedError();
                        }
                    } else {
                        loadingDriverImageFinishedError();
                    }

                    // Runs in addition to GetTripInfo above; the two replies arrive asynchronously
                    // and in either order.
                    refreshDriverDetailsJSON();
                } else if (STATUS.equals("091")) {
                    removeTripIDDialog();
                    tripCancelled();
                    removePopupDialog();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDriverImageFinishedError();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> jsonRequest = new HashMap<String, String>();
                AppUtils2.log("applinkdata-call", "" + sb.toString());
                jsonRequest.put("DATA", AppPreferences.eaes(sb.toString()));
                return jsonRequest;
            }

        };

        RequestQueueManager.getInstance(this).addToRequestQueue(strReq);
    }

    /**
     * Pipe-delimited VIEWTRIP form of the status poll. It parses the reply the same way as
     * getFriendLocation and applies fare, driver position and phase the way monitorRequests does.
     * With a non-empty tripid it first closes addTripIDDialog.
     */
    private void monitorRequestsx(final String tag) {
        AppUtils2.log("monitorRequests", ":tag:" + tag);
        if (tripid.length() >= 1)
            if (addTripIDDialog != null) {
                if (addTripIDDialog.isShowing()) {
                    addTripIDDialog.cancel();
                    addTripIDDialog.dismiss();
                }
            }


        StringBuilder sb = new StringBuilder();
        sb.append("FORMID|VIEWTRIP|");
        sb.append("TRIPID|" + tripid + "|");
        sb.append(getCommonTags());

        StringRequest strReq = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                String dances = AppPreferences.daes(response);
                AppUtils2.log("tf_f-response-decrypted", "" + dances);
                String response_arrays = dances;
                String[] keys = response_arrays.split("|");
                String[] values = new String[keys.length / 2];
                keys = new String[keys.length / 2];
                String key;
                String value;
                int i = 0;
                // Splits the KEY|VALUE|KEY|VALUE response into keys and values
                try {
                    while (response_arrays.length() > 0) {
                        key = response_arrays.substring(0, response_arrays.indexOf('|'));
                        keys[i] = key;
                        response_arrays = response_arrays.substring(response_arrays.indexOf('|') + 1);
                        value = response_arrays;
                        if (response_arrays.indexOf('|') < 0) {
                            response_arrays = "";
                        } else {
                            value = response_arrays.substring(0, response_arrays.indexOf('|'));
                            response_arrays = response_arrays.substring(response_arrays.indexOf('|') + 1);
                        }
                        values[i] = value;
                        i++;
                    }
                } catch (Exception ex) {
                }

                String STATUS = FindInArray(keys, values, "STATUS");
                if (STATUS.equals("000")) {
                    loadingTripDetailsFinished();
                    String strTripStatus = FindInArray(keys, values, "TRIPSTATUS");
                    DISTANCE = FindInArray(keys, values, "DISTANCE");
                    TIME = FindInArray(keys, values, "TIME");
                    String wifi = FindInArray(keys, values, "WIFIPASS");

                    DRIVERLONGITUDE = FindInArray(keys, values, "DRIVERLONGITUDE");
                    DRIVERLATITUDE = FindInArray(keys, values, "DRIVERLATITUDE");
                    DRIVERBEARING = FindInArray(keys, values, "DRIVERBEARING");

                    LIVEFARE = FindInArray(keys, values, "LIVEFARE");
                    BASEPRICE = FindInArray(keys, values, "MINIMUMFARE");
                    BASEFARE = FindInArray(keys, values, "BASEFARE");
                    DISTANCETOTALCOST = FindInArray(keys, values, "DISTANCETOTALCOST");
                    TIMETOTALCOST = FindInArray(keys, values, "TIMETOTALCOST");
                    PERKM = FindInArray(keys, values, "PERKM");
                    PERMIN = FindInArray(keys, values, "PERMIN");

                    // Stored only when longer than one character, so a one-character value keeps
                    // the previous password.
                    if (wifi.length() > 1) {
                        wifiPass = wifi;

                    }
                    int LiveFare = 0;
                    try {
                        // The fare is shown only when time, distance and fare are all non-empty; a
                        // non-numeric value throws into the catch and leaves the fare unchanged.
                        if (TIME.length() > 0 && DISTANCE.length() > 0) {
                            if (LIVEFARE.length() > 0) {
                                LiveFare = (int) Double.parseDouble(LIVEFARE);
                                String fare = Integer.toString(LiveFare);
                                String mydistance = decimalFormat.format(Double.parseDouble(DISTANCE));
                                String mytime = Integer.toString((int) Double.parseDouble(TIME));
                                setLiveFare(fare, mydistance, mytime, "eta");
                            }
                        }
                    } catch (Exception ex) {
                    }
                    if (DRIVERLONGITUDE.length() > 0 && DRIVERLATITUDE.length() > 0 && DRIVERBEARING.length() > 0) {
                        LatLng mylocation = null;
                        try {
                            mylocation = new LatLng(Double.parseDouble(DRIVERLATITUDE), Double.parseDouble(DRIVERLONGITUDE));
                            setDriverMarker(mylocation, Double.parseDouble(DRIVERBEARING), "");
                        } catch (Exception ex) {

                        }
                    }
                    if (strTripStatus.length() > 0) {
                        try {
                            tripStatus = Integer.parseInt(strTripStatus);
                        } catch (Exception ex) {
                            tripStatus = 2;
                        }
                        AppUtils2.log("thetripstatus2", "" + tripStatus);
                        checkTripStatus(tripStatus);
                        if (popupDialog != null) {
                            if (popupDialog.isShowing() && tripid != null) {
                                if (!tripid.isEmpty()) {
                                    popupDialog.dismiss();
                                }
                            }
                        }
                        drawRoute();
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

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> jsonRequest = new HashMap<>();
                jsonRequest.put("DATA", AppPreferences.eaes(sb.toString()));
                AppUtils2.log("tf_f-call", "" + sb.toString());
                return jsonRequest;
            }

        };

        RequestQueueManager.getInstance(this).addToRequestQueue(strReq);
    }

    /**
     * Main status poll for the non-fleet path, also used as the fleet path's fallback. Request and
     * reply use the same JSON, Base64 and eaes/daes layering as refreshDriverDetailsJSON, sent to
     * an endpoint picked by AppUtils2.splitMicroservicesString. tag only labels log lines.
     */
    private void monitorRequests(final String tag) {
        String strDriverPriceAppend = "";
        if (tripStatus == 4) {
            // In status 4 a hidden activity sends nothing; when it is visible, GETET is "Y" (sent
            // under three spellings), and in every other phase it is empty.
            if (!isActivityShowing) {
                AppUtils2.log(tag + "isactivityshowing", "false-failed");
                return;
            } else {
                strDriverPriceAppend = "Y";
            }
        }
        AppUtils2.log(tag + "isactivityshowing", "true-passed");
        JSONObject obj = new JSONObject();
        try {
            obj.put("FormID", "GETREQUESTSTATUS_REDIS_NEW");
            obj.put("TripID", tripid);
            obj.put("AgentUniqueID", trip_agent_uniqueid);
            obj.put("GETET", strDriverPriceAppend);
            obj.put("GetET", strDriverPriceAppend);
            obj.put("GetEt", strDriverPriceAppend);
            AppUtils2.addCommonTags(obj, preference);
        } catch (Exception e) {
        }
        AppUtils2.log("getrequeststss:" + tag + ":call:", ":tag:" + tag + ":obj:" + obj.toString());

        StringRequest strReq = new StringRequest(Request.Method.POST, AppUtils2.splitMicroservicesString(this, preference.getMicroserviceString(), "GETREQUESTSTATUS_V1"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppUtils2.log("getrequestst-resp-1", "" + response);
                        response = AppPreferences.daes(response);
                        AppUtils2.log("getrequestst-resp-2", "" + response);
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("getrequestst-resp-3", "" + response);
                        response = AppUtils2.removeJSONArrayChars(response);
                        AppUtils2.log("getrequestst:" + tag + ":response:", ":tag:" + tag + ":response:" + response);
                        JSONObject responseObject;
                        String strStatus = "";
                        String strTripStatus = "";
                        try {
                            responseObject = new JSONObject(response);
                            strStatus = responseObject.getString("Status");
                            AppUtils2.log("getrequestst-resp-status", "" + strStatus);
                            // On "000" every known field is refreshed, then the marker, the fare
                            // and the phase UI are updated from them; "091" ends tracking through
                            // the cancelled overlay.
                            if (strStatus.equals("000")) {
                                loadingTripDetailsFinished();
                                if (responseObject.has("TripStatus")) {
                                    strTripStatus = responseObject.getString("TripStatus");
                                    // "ENDED" is mapped to 5 so that checkTripStatus shows the
                                    // trip-ended dialog; any other non-numeric status falls back
                                    // to 2.
                                    if (strTripStatus.equals("ENDED")) {
                                        strTripStatus = "5";
                                    }
                                    try {
                                        tripStatus = Integer.parseInt(strTripStatus);
                                    } catch (Exception ex) {
                                        AppUtils2.log("getrequestst-error", ":Exception:" + ex.getMessage());
                                        tripStatus = 2;
                                    }
                                }
                                // TripDistance defaults to "0", but a missing Time throws
                                // JSONException and abandons the rest of this reply, including the
                                // marker and phase updates.
                                DISTANCE = responseObject.optString("TripDistance", "0");
                                TIME = responseObject.getString("Time");
                                if (responseObject.has("DriverLongitude")) {
                                    DRIVERLONGITUDE = responseObject.getString("DriverLongitude");
                                }
                                if (responseObject.has("DriverLatitude")) {
                                    DRIVERLATITUDE = responseObject.getString("DriverLatitude");
                                }
                                // Cleared first, so a reply without DriverBearing skips the marker
                                // update below instead of reusing an old heading.
                                DRIVERBEARING = "";
                                if (responseObject.has("DriverBearing")) {
                                    DRIVERBEARING = responseObject.getString("DriverBearing");
                                }
                                if (responseObject.has("LiveFare")) {
                                    LIVEFARE = responseObject.getString("LiveFare");
                                    // The raw value is shown here; setLiveFare below separately
                                    // writes a whole-number copy into the driver-car line.
                                    txtLiveFareAfter.setText(LIVEFARE);
                                }
                                if (responseObject.has("Currency")) {
                                    String strCurrency = responseObject.getString("Currency");
                                    txtCurrency.setText(strCurrency);
                                    // Saved as the trip currency in preferences as well as shown.
                                    preference.putTripCurrency(strCurrency);
                                }
                                if (responseObject.has("ET")) {
                                    ET = responseObject.getString("ET");
                                    // Blank or negative values become "0". ED feeds the distance
                                    // label on the driver marker.
                                    if (AppUtils2.nullCheck(ET, "").isEmpty() || ET.contains("-")) {
                                        ET = "0";
                                    }
                                }
                                if (responseObject.has("ED")) {
                                    ED = responseObject.getString("ED");
                                    if (AppUtils2.nullCheck(ED, "").isEmpty() || ED.contains("-")) {
                                        ED = "0";
                                    }
                                }

                                if (responseObject.has("MinimumFare")) {
                                    BASEPRICE = responseObject.getString("MinimumFare");
                                }
                                if (responseObject.has("BasePrice")) {
                                    BASEFARE = responseObject.getString("BasePrice");
                                }
                                if (responseObject.has("DistanceTotalCost")) {
                                    DISTANCETOTALCOST = responseObject.getString("DistanceTotalCost");
                                }
                                if (responseObject.has("TimeTotalCost")) {
                                    TIMETOTALCOST = responseObject.getString("TimeTotalCost");
                                }
                                if (responseObject.has("CostPerKilometer")) {
                                    PERKM = responseObject.getString("CostPerKilometer");
                                }
                                // PerKM wins over CostPerKilometer when both are present, because
                                // it is read second.
                                if (responseObject.has("PerKM")) {
                                    PERKM = responseObject.getString("PerKM");
                                }
                                AppUtils2.log("starboydata", ":PERKM:" + PERKM);
                                if (responseObject.has("PerMin")) {
                                    PERMIN = responseObject.getString("PerMin");
                                }

                                int LiveFare = 0;
                                try {
                                    if (TIME.length() > 0 && DISTANCE.length() > 0) {
                                        if (LIVEFARE.length() > 0) {
                                            // Example: LiveFare "245.7" is truncated to 245 and
                                            // TripDistance "3.6" is formatted as "4"; setLiveFare
                                            // then shows the user's currency symbol followed by
                                            // 245.
                                            LiveFare = (int) Double.parseDouble(LIVEFARE);
                                            String fare = Integer.toString(LiveFare);
                                            String mydistance = decimalFormat.format(Double.parseDouble(DISTANCE));
                                            String mytime = Integer.toString((int) Double.parseDouble(TIME));
                                            setLiveFare(fare, mydistance, mytime, "eta");
                                        }
                                    }
                                } catch (Exception ex) {
                                }
                                LatLng mylocation;
                                if (DRIVERLONGITUDE.length() > 0 && DRIVERLATITUDE.length() > 0 && DRIVERBEARING.length() > 0) {
                                    try {
                                        mylocation = new LatLng(Double.parseDouble(DRIVERLATITUDE), Double.parseDouble(DRIVERLONGITUDE));
                                        setDriverMarker(mylocation, Double.parseDouble(DRIVERBEARING), "");
                                    } catch (Exception ex) {
                                    }
                                }

                                // strTripStatus is non-empty only when TripStatus was present, so
                                // a reply without it updates the data but leaves the phase UI, the
                                // popup and the route untouched.
                                if (strTripStatus.length() > 0) {
                                    try {
                                        tripStatus = Integer.parseInt(strTripStatus);
                                    } catch (Exception ex) {
                                        tripStatus = 2;
                                    }
                                    AppUtils2.log("thetripstatus2", "" + tripStatus);
                                    checkTripStatus(tripStatus);
                                    // Once a trip is being followed, each successful poll closes
                                    // the picker popup if it is showing.
                                    if (popupDialog != null) {
                                        if (popupDialog.isShowing() && tripid != null) {
                                            if (!tripid.isEmpty()) {
                                                popupDialog.dismiss();
                                            }
                                        }
                                    }
                                    drawRoute();
                                }
                            } else if (strStatus.equals("091")) {
                                tripCancelled();
                            }
                        } catch (JSONException e) {
                            AppUtils2.log("getrequestst-exception", "" + e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> jsonRequest = new HashMap<>();
                String obj_call = AppUtils2.getBase64(obj.toString());
                AppUtils2.log("getrequestst-call-obj-enc", obj_call);
                AppUtils2.log("getrequestst-call-eaes", AppPreferences.eaes("FORMID|JSONDATA|" + AppUtils2.getCommonTags(preference, TF_F.this)));
                jsonRequest.put("DATA", AppPreferences.eaes("FORMID|JSONDATA|" + AppUtils2.getCommonTags(preference, TF_F.this)));
                jsonRequest.put("JSONData", AppPreferences.eaes(obj_call));
                return jsonRequest;
            }
        };

        // Superseded by callServer's 6 s policy.
        strReq.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(strReq);
    }

    /**
     * Shows the fare prefixed with the user's currency symbol in the driver-car line, replacing
     * the car description there.
     */
    private void setLiveFare(String liveFare, String distance, String time, String er) {

        String strSymbol = preference.getUserCurrency();
        txtDriverCar.setText(strSymbol + liveFare);
    }

    /**
     * Linear lookup of the uppercase form of key2find in keys; it returns the value at the same
     * index. It returns "" when nothing matches, so callers compare contents without null checks.
     * A null slot throws inside the loop and is skipped, and the first match wins when a key
     * repeats.
     */
    public static String FindInArray(String[] keys, String[] values,
                                     String key2find) {
        if (key2find == "")
            return "";
        key2find = key2find.toUpperCase();
        for (int i = 0; i < keys.length; i++) {
            try {
                if (keys[i].equals(key2find))
                    return values[i];
            } catch (Exception ex) {
            }
        }
        return "";
    }

    /**
     * Builds the identity pairs that each pipe-delimited request carries. Every pair ends with '|'
     * so the block can follow the form fields directly, e.g.
     * "FORMID|VIEWTRIP|TRIPID|77|UNIQUEID|…". UNIQUEID is a new random UUID per call, so each
     * request carries a distinct id.
     */
    private String getCommonTags() {
        String commontags = "";
        commontags += "UNIQUEID|" + UUID.randomUUID().toString() + "|";
        commontags += "COUNTRY|" + Country_2 + "|";
        commontags += "MOBILENUMBER|" + mobilenumber + "|";
        commontags += "APKVERSION|" + apkversion + "|";
        commontags += "CODEBASE|ANDROID|";
        commontags += "CITY|" + City + "|";
        commontags += "CURRENTLL|" + preference.getLatestLL() + "|";
        commontags += "IMEI|" + preference.getIMEI(TF_F.this) + "|";
        return commontags;
    }

    /**
     * Creates the driver marker on the first usable position, then moves and retitles it, and
     * zooms the camera to the driver except while tripStatus is 2. A zero latitude or longitude
     * skips the marker but still reaches the camera step. The title shows the distance from ED, as
     * rounded metres under 1 km and as formatted kilometres otherwise.
     */
    private void setDriverMarker(LatLng latLng, double bearing, String title) {

        if (latLng != null) {
            if (mMap != null) {
                if (latLng.latitude != 0 && latLng.longitude != 0) {
                    if (markerDriver == null) {
                        AppUtils2.log("thisED", ":markerDriver == null:");
                        // A flat marker lies on the map surface and turns with it; the centred
                        // anchor makes rotation pivot on the middle of the icon.
                        opt.flat(true);
                        opt.anchor(0.5f, 0.5f); // Anchors the marker on its center
                        opt.position(latLng);
                        try {
                            if (tripIcon != null) {
                                opt.icon(BitmapDescriptorFactory.fromBitmap(tripIcon));
                            } else {
                                opt.icon(BitmapDescriptorFactory.fromResource(R.drawable.driver_icon));
                            }
                        } catch (Exception e) {
                            opt.icon(BitmapDescriptorFactory.fromResource(R.drawable.driver_icon));
                        }

                        // Callers pass "", which does not contain "null", so the title starts
                        // empty and is replaced by the distance text below.
                        if (title.contains("null")) {
                            opt.title("Driver Location");
                        } else {
                            opt.title(title);
                        }
                        dblDistanceToDestination = AppUtils2.getDouble2(ED);
                        AppUtils2.log("thisED", ":ED:" + ED);
                        // Example: ED "0.456" gives 456 m and "400 metres away"; ED "0.05" gives
                        // "50 metres away". If converting or formatting throws, the title stays as
                        // ED followed by " m away".
                        if (tripStatus == 2 || tripStatus == 3) {
                            String text = ED + " m away";
                            try {
                                Double dblKms = AppUtils2.getDouble2(ED);
                                // Distances under 1 km are rounded down to 100 m steps
                                if (dblKms < 1) {
                                    double dblKms2 = dblKms * 1000;
                                    if (dblKms2 > 900) {
                                        myED = "900";
                                    } else if (dblKms2 > 800) {
                                        myED = "800";
                                    } else if (dblKms2 > 700) {
                                        myED = "700";
                                    } else if (dblKms2 > 600) {
                                        myED = "600";
                                    } else if (dblKms2 > 500) {
                                        myED = "500";
                                    } else if (dblKms2 > 400) {
                                        myED = "400";
                                    } else if (dblKms2 > 300) {
                                        myED = "300";
                                    } else if (dblKms2 > 200) {
                                        myED = "200";
                                    } else if (dblKms2 > 100) {
                                        myED = "100";
                                    } else {
                                        myED = "50";
                                    }

                                    text = myED + " metres away";
                                    AppUtils2.log("thisED", ":if:" + myED);
                                } else {
                                    AppUtils2.log("thisED", ":else:" + dblKms);
                                    text = AppUtils2.formatBeautifulNumberDouble1Dp(dblKms) + " km away";
                                }
                            } catch (Exception ex) {

                                AppUtils2.log("thisED", ":Exception:" + ex.getMessage());
                            }
                            opt.title(text);
                        } else if (tripStatus == 4) {
                            if (dblDistanceToDestination > 0) {
                                String text = dblDistanceToDestination + "" +
                                        " to destination";
                                try {
                                    Double dblKms = dblDistanceToDestination;
                                    if (dblKms < 1) {
                                        double dblKms2 = dblKms * 1000;
                                        if (dblKms2 > 900) {
                                            myED = "900";
                                        } else if (dblKms2 > 800) {
                                            myED = "800";
                                        } else if (dblKms2 > 700) {
                                            myED = "700";
                                        } else if (dblKms2 > 600) {
                                            myED = "600";
                                        } else if (dblKms2 > 500) {
                                            myED = "500";
                                        } else if (dblKms2 > 400) {
                                            myED = "400";
                                        } else if (dblKms2 > 300) {
                                            myED = "300";
                                        } else if (dblKms2 > 200) {
                                            myED = "200";
                                        } else if (dblKms2 > 100) {
                                            myED = "100";
                                        } else {
                                            myED = "50";
                                        }

                                        text = myED + " m to destination";
                                    } else {
                                        text = AppUtils2.formatBeautifulNumberDouble1Dp(dblKms) + " to destination";
                                    }
                                } catch (Exception ex) {
                                }
                                opt.title(text);
                            }
                        }
                        // The info window opens only for statuses 2 and 4, so in status 3 the
                        // marker has no visible label when it is created.
                        markerDriver = mMap.addMarker(opt);
                        if (tripStatus == 2 || tripStatus == 4) {
                            markerDriver.showInfoWindow();
                        }
                        //Create Location Object for bearing
                        Location driverLocation = new Location("");
                        driverLocation.setLatitude(latLng.latitude);
                        driverLocation.setLongitude(latLng.longitude);
                        driverLocation.setBearing((float) bearing);
                        AppUtils2.log("drivermarkerpositions", "markerdriver:" + markerDriver.getPosition() + ":latlng:" + latLng + ":driverlocation:" + driverLocation);
                        // Routed through throttleAnimateMarker so that an unchanged fix does not
                        // restart the animation.
                        throttleAnimateMarker(markerDriver, latLng, driverLocation, false);
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, AppConstants2.TRIP_MAP_ZOOM);
                        isCameraZoom = true;
                    } else {
                        AppUtils2.log("thisED", ":markerDriver != null:");
                        AppUtils2.log("mybad", ":text:" + tripStatus);
                        dblDistanceToDestination = AppUtils2.getDouble2(ED);
                        AppUtils2.log("thisED", ":ED:" + ED);
                        if (tripStatus == 2 || tripStatus == 3) {
                            // Same rounding as on creation, but every threshold is one metre
                            // higher, so 901 m reads "800 metres away" here and "900" on creation;
                            // a distance of exactly 0 clears the title.
                            String text = ED + " m away";
                            AppUtils2.log("thisED-", ":text1:" + text);
                            try {
                                AppUtils2.log("thisED-", ":text:ED2:" + ED);
                                Double dblKms = AppUtils2.getDouble2(ED);
                                AppUtils2.log("thisED-", ":text:dblKms:" + dblKms);
                                if (dblKms == 0) {
                                    text = "";
                                } else if (dblKms < 1) {
                                    double dblKms2 = dblKms * 1000;
                                    if (dblKms2 > 901) {
                                        myED = "900";
                                    } else if (dblKms2 > 801) {
                                        myED = "800";
                                    } else if (dblKms2 > 701) {
                                        myED = "700";
                                    } else if (dblKms2 > 601) {
                                        myED = "600";
                                    } else if (dblKms2 > 501) {
                                        myED = "500";
                                    } else if (dblKms2 > 401) {
                                        myED = "400";
                                    } else if (dblKms2 > 301) {
                                        myED = "300";
                                    } else if (dblKms2 > 201) {
                                        myED = "200";
                                    } else if (dblKms2 > 101) {
                                        myED = "100";
                                    } else {
                                        myED = "50";
                                    }
                                    text = myED + " metres away";
                                    AppUtils2.log("thisED-", ":text:" + text);
                                    AppUtils2.log("mybad", ":if:text:" + text);
                                } else {
                                    text = AppUtils2.formatBeautifulNumberDouble1Dp(dblKms) + " km away";
                                    AppUtils2.log("thisED-", ":else:text:" + text);
                                    AppUtils2.log("mybad", ":text:" + text);
                                }
                                markerDriver.setTitle(text);
                                markerDriver.showInfoWindow();
                            } catch (Exception ex) {
                                AppUtils2.log("thisED", ":Exception:" + ex.getMessage());
                                AppUtils2.log("mybad", ":Exception:" + ex.getMessage());
                            }
                            AppUtils2.log("mybad", ":text:" + text);
                        } else if (tripStatus == 4) {
                            // Example: ED "0.32" gives 320 m and "300 m to destination"; values of
                            // 1 km or more are formatted by
                            // AppUtils2.formatBeautifulNumberDouble1Dp and followed by " kms to
                            // destination".
                            if (dblDistanceToDestination > 0) {
                                String text = dblDistanceToDestination + "" +
                                        "km to destination";
                                AppUtils2.log("thisED", ":ED:" + ED);
                                try {
                                    Double dblKms = dblDistanceToDestination;
                                    AppUtils2.log("thisED", ":dblKms:" + dblKms);
                                    if (dblKms == 0) {
                                        text = "";
                                    } else if (dblKms < 1) {
                                        double dblKms2 = dblKms * 1000;
                                        if (dblKms2 > 900) {
                                            myED = "900";
                                        } else if (dblKms2 > 800) {
                                            myED = "800";
                                        } else if (dblKms2 > 700) {
                                            myED = "700";
                                        } else if (dblKms2 > 600) {
                                            myED = "600";
                                        } else if (dblKms2 > 500) {
                                            myED = "500";
                                        } else if (dblKms2 > 400) {
                                            myED = "400";
                                        } else if (dblKms2 > 300) {
                                            myED = "300";
                                        } else if (dblKms2 > 200) {
                                            myED = "200";
                                        } else if (dblKms2 > 100) {
                                            myED = "100";
                                        } else {
                                            myED = "50";
                                        }
                                        text = myED + " m to destination";
                                    } else {
                                        text = AppUtils2.formatBeautifulNumberDouble1Dp(dblKms) + " kms to destination";
                                    }


                                } catch (Exception ex) {
                                    AppUtils2.log("thisED", ":Exception:2:" + ex.getMessage());
                                }
                                opt.title(text);
                                markerDriver.setTitle(text);
                                markerDriver.showInfoWindow();
                            }
                        }

                        //Create Location Object for bearing
                        Location driverLocation = new Location("");
                        driverLocation.setLatitude(latLng.latitude);
                        driverLocation.setLongitude(latLng.longitude);
                        driverLocation.setBearing((float) bearing);

                        throttleAnimateMarker(markerDriver, latLng, driverLocation, false);
                    }

                }
                // Outside status 2 the camera follows the driver at AppConstants2.TRIP_MAP_ZOOM on
                // every update; in status 2 the route bounds set by drawRoute are left alone.
                // moveCamera right after animateCamera jumps straight to the target.
                if (mMap != null) {
                    if (tripStatus != 2) {
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, AppConstants2.TRIP_MAP_ZOOM);
                        cameraUpdateMain = cameraUpdate;
                        mMap.animateCamera(cameraUpdate);
                        mMap.moveCamera(cameraUpdateMain);
                        isCameraZoom = true;
                    }
                }

            }
        }
    }

    /**
     * Last follow-the-driver camera update issued by setDriverMarker.
     */
    CameraUpdate cameraUpdateMain = null;

    /**
     * Slides the marker from where it currently appears to startPosition over 3.5 s, interpolating
     * rotation toward the target bearing. Pending frames from any earlier animation are removed
     * first, so only one animation runs at a time.
     */
    private void animateMarker(final Marker marker, final LatLng startPosition, final Location toLocation, final boolean hideMarker) {
        if (mMap == null) {
            return;
        }
        if (marker == null) {
            return;
        }
        if (marker.getPosition() == null) {
            return;
        }
        final Handler handler = markerHandler;
        handler.removeCallbacksAndMessages(null);
        final long start = SystemClock.uptimeMillis();
        Projection proj = mMap.getProjection();
        // Round-tripping through the projection gives the marker's current map position as the
        // start point.
        Point startPoint = proj.toScreenLocation(marker.getPosition());
        LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final double startRotation = marker.getRotation();

        oldPos = mMap.getCameraPosition();

        position = CameraPosition.builder(oldPos)
                .bearing(toLocation.getBearing())
                .build();

        // The camera keeps its target, zoom and tilt and only turns to the driver's bearing, so
        // the map rotates with the vehicle.
        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
        final Interpolator interpolator = new LinearInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                AppUtils2.log("topostion", ":locaiton:" + String.valueOf(toLocation) + ":position:" + String.valueOf(startPosition));
                // Near-instant branch: dividing the elapsed time by 1 ms makes t reach 1 after the
                // first millisecond. The flag is cleared at the end of this frame, so a re-post of
                // this runnable continues in the timed branch.
                if (firstMarkerDriverAnimate) {
                    long elapsed = SystemClock.uptimeMillis() - start;
                    float t = interpolator.getInterpolation((float) elapsed
                            / 1);
                    double lng = t * toLocation.getLongitude() + (1 - t)
                            * startLatLng.longitude;
                    double lat = t * toLocation.getLatitude() + (1 - t)
                            * startLatLng.latitude;
                    marker.setPosition(new LatLng(lat, lng));

                    float rotation = (float) (t * toLocation.getBearing() + (1 - t)
                            * startRotation);
                    if (rotation != 0) {
                        marker.setRotation(rotation);
                    }
                    if (t < 1.0) {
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
                    // Example: 1750 ms after the start, t is 0.5 and the marker sits halfway
                    // between its old and new positions. A rotation that computes to exactly 0 is
                    // not applied, so the previous rotation stays. When t reaches 1, visibility
                    // follows hideMarker.
                    long elapsed = SystemClock.uptimeMillis() - start;
                    float t = interpolator.getInterpolation(Math.min(1f, (float) elapsed
                            / 3500));
                    double lng = t * startPosition.longitude + (1 - t)
                            * startLatLng.longitude;
                    double lat = t * startPosition.latitude + (1 - t)
                            * startLatLng.latitude;
                    marker.setPosition(new LatLng(lat, lng));

                    float rotation = (float) (t * toLocation.getBearing() + (1 - t)
                            * startRotation);
                    if (rotation != 0) {
                        marker.setRotation(rotation);
                    }
                    if (t < 1.0) {
                        // Post again 16ms later.
                        handler.postDelayed(this, 16);
                    } else {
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

    /**
     * Centres the camera on latLng at AppConstants2.MAP_ZOOM, with moveCamera completing the move
     * at once.
     */
    private void animateCameraToMarkerWithZoom(final LatLng latLng) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, AppConstants2.MAP_ZOOM);
        if (mMap != null) {
            mMap.animateCamera(cameraUpdate);
            mMap.moveCamera(cameraUpdate);
            isCameraZoom = true;
        }
    }

    /**
     * Maps a phase code to the screen. It runs after every successful poll, so each branch has to
     * tolerate repeats; showTripEnded guards itself against stacking dialogs, while the fallback
     * leaves for the main screen.
     */
    private void checkTripStatus(int tripStatus) {
        if (tripStatus == 1) {
            llTF_F.setVisibility(View.VISIBLE);
            llCancel.setVisibility(View.VISIBLE);
            txtDriverName.setText(WordUtils.capitalizeFully(DRIVERNAME) + " ");
            txtDriverETA.setText("");
        } else if (tripStatus > 1 && tripStatus < 5) {
            llTF_F.setVisibility(View.VISIBLE);
            llCancel.setVisibility(View.VISIBLE);
            txtDriverName.setText(WordUtils.capitalizeFully(DRIVERNAME) + " ");
            txtDriverETA.setText("");
        } else if (tripStatus == 5) {
            showTripEnded();
        } else if (tripStatus == 6) {
            showTripEnded();
        } else if (tripStatus == 7) {
            showTripEnded();
        } else {
            goToMain();
        }
    }

    /**
     * Shows a spinner on the call button for 1 s, then passes DRIVERMOBILE to
     * AppUtils2.call_phonenumber as it stands, even when it is empty.
     */
    private void loadingCall() {
        imgCall.setVisibility(View.GONE);
        loadingCall.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imgCall.setVisibility(View.VISIBLE);
                loadingCall.setVisibility(View.GONE);
                AppUtils2.call_phonenumber(TF_F.this, DRIVERMOBILE);
            }
        }, 1000);
    }


    /**
     * Resets the load counter and shows the loading panel until the first successful status reply.
     */
    private void loadingTripDetails() {
        counterTripDetailsLoad = 0;
        llLoadingTripDetails.setVisibility(View.VISIBLE);
    }

    private void loadingTripDetailsFinished() {
        llLoadingTripDetails.setVisibility(View.GONE);
    }

    /**
     * Base64.DEFAULT inserts line breaks into long output. If encoding throws, including when data
     * is null after an encoding failure, the input is returned with the prefix "lcr" instead.
     */
    private String getBase64(String inp) {
        byte[] data = null;
        try {
            data = inp.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String base64 = "";
        try {
            base64 = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            base64 = "lcr" + inp;
        }
        return base64;
    }

    /**
     * Shows a full-screen overlay that cannot be cancelled, reading "Trip has ended", then after
     * 2.5 s closes it and returns to the main screen. Each call builds a new dialog and stores it
     * in progressDialog.
     */
    private void tripCancelled() {
        progressDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryTranscluscent)));
        View view = getLayoutInflater().inflate(R.layout.layout_tripcancelled, null);
        Txt txtRequest = view.findViewById(R.id.txtRequest);
        AVLoadingIndicatorView avLoadingIndicatorView = view.findViewById(R.id.avi);
        txtRequest.setText("Trip has ended");
        avLoadingIndicatorView.smoothToShow();
        progressDialog.setContentView(view);
        progressDialog.setCancelable(false);
        progressDialog.show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.cancel();
                    progressDialog.dismiss();
                }
                goToMain();
            }
        }, 2500);
    }

    /**
     * super finishes the activity; clearing the flag afterwards stops replies that arrive during
     * shutdown from starting another directions request or a status-4 poll.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        isActivityShowing = false;
    }

    /**
     * Closes the manual trip dialog only when it is showing and tripid is longer than one
     * character.
     */
    private void removeTripIDDialog() {
        if (addTripIDDialog != null) {
            if (addTripIDDialog.isShowing() && tripid.length() > 1) {
                addTripIDDialog.cancel();
                addTripIDDialog.dismiss();
            }
        }
    }

    /**
     * Starts the main screen chosen by AppUtils2.chooseMainScreen in a fresh task, clearing every
     * activity in the current one, then finishes this one.
     */
    private void goToMain() {
        Intent intent = new Intent(getApplicationContext(), AppUtils2.chooseMainScreen(getApplicationContext()));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /*GoogleFleet*/
    private void getData() {
        // Sets up the fleet path: reads useFleet from encrypted preferences and observes the view
        // model's vehicle and trip LiveData for this activity's lifecycle. Replies requested by
        // getRequestStatusFleet arrive on the main thread and go to processVehicleAttributes and
        // processTripAttributes, which handle a null response object themselves.
        preference_enc = new EncryptedPreferences(getApplicationContext());
        useFleet = AppUtils2.useFleet(preference_enc);
        AppUtils2.log("fleetViewModel", "useFleet:0:" + useFleet);
        fleetViewModel = new ViewModelProvider(this).get(GoogleFleetViewModel.class);
        fleetViewModel.getVehicleDetailsLiveData().observe(this, new Observer<ServiceResponseModel<FleetVehicleModel>>() {
            @Override
            public void onChanged(ServiceResponseModel<FleetVehicleModel> serverCallResponse) {
                AppUtils2.log("fleetViewModel", "vehicleDetails:: serverCallResponse2 => " + serverCallResponse.getResponseObject());
                processVehicleAttributes(serverCallResponse.getResponseObject());
            }
        });
        fleetViewModel.getTripDetailsLiveData().observe(this, new Observer<ServiceResponseModel<FleetTripModel>>() {
            @Override
            public void onChanged(ServiceResponseModel<FleetTripModel> serverCallResponse) {
                AppUtils2.log("fleetViewModel", "tripDetails:: serverCallResponse2 => " + serverCallResponse.getResponseObject());
                processTripAttributes(serverCallResponse.getResponseObject());
            }
        });


    }

    /**
     * Follows a trip from a share link: when the intent data contains the share-route prefix, the
     * text after it becomes viewid and getFriendLocation is started, with the popup and the trip
     * dialog closed. Links without the prefix are ignored and the picker stays open. Exceptions
     * are only logged.
     */
    private void handleURIData(Intent intent) {
        if (intent == null) {
            return;
        }
        Uri appLinkData = intent.getData();
        AppUtils2.log("applinkdata", "" + appLinkData);
        if (appLinkData != null) {
            AppUtils2.log("applinkdata", ":appLinkData!=null:");
            try {
                String strAppLinkData;
                AppUtils2.log("applinkdata", ":dancing_api:https://share.example/app/route/?id=");
                if (appLinkData.toString().contains("https://share.example/app/route/?id=") || appLinkData.toString().contains("https://share.example/app/route/?id=")) {
                    removeTripIDDialog();
                    strAppLinkData = appLinkData.toString();
                    AppUtils2.log("applinkdata", ":strAppLinkData:" + strAppLinkData);
                    String dancing_api = strAppLinkData.replace("https://share.example/app/route/?id=", "");
                    AppUtils2.log("applinkdata", ":dancing_api:" + dancing_api);
                    dancing_api = dancing_api.replace("https://share.example/app/route/?id=", "");
                    AppUtils2.log("applinkdata", ":dancing_api_2:" + dancing_api);
                    viewid = dancing_api;
                    AppUtils2.log("applinkdata", ":viewid:" + viewid);
                    loadingDriverImageFinished();
                    getFriendLocation();
                    removePopupDialog();
                    removeTripIDDialog();
                    AppUtils2.showToast(getApplicationContext(), "Please wait as we load the driver location and trip information");
                }
            } catch (Exception ex) {
                AppUtils2.log("applinkdata", ":Exception:" + ex.getMessage());
            }
        }
    }

    /**
     * Builds the picker popup in list mode, with the action button leading to manual entry and
     * Back finishing the activity. Back presses and outside touches cannot dismiss it, so the user
     * has to pick a trip, enter a reference or leave.
     */
    private void selectValuePopup() {
        popupDialog = new Dialog(this);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));

        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        View view = getLayoutInflater().inflate(R.layout.dialog_add_value, null);

        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txtMessage = view.findViewById(R.id.txtMessage);
        edtValue = view.findViewById(R.id.edtReason);
        txtClose = view.findViewById(R.id.txtClose);
        txtAction = view.findViewById(R.id.txtAction);
        txtError = view.findViewById(R.id.txtError);

        llAvailableTrips = view.findViewById(R.id.llAvailableTrips);
        llPopupDialog = view.findViewById(R.id.llPopupDialog);
        reclRiders = view.findViewById(R.id.reclRiders);

        llAvailableTrips.setVisibility(View.VISIBLE);
        llPopupDialog.setVisibility(View.GONE);
        txtTitle.setText("Add Trip Reference");
        txtMessage.setText("Add Trip Reference");
        edtValue.setHint("Add Trip Reference");

        txtAction.setText("Add Trip Reference Manually");
        txtClose.setText("Back");
        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeOnGoingTrips();
            }
        });

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
                popupDialog.cancel();
                finish();
            }
        });

        popupDialog.setContentView(view);

        popupDialog.setCancelable(false);
        popupDialog.setCanceledOnTouchOutside(false);
        // Shown only while the activity is neither finishing nor destroyed, because a dialog
        // cannot attach to a window that is going away.
        if (!isFinishing() && !isDestroyed()) {
            popupDialog.show();
        }
    }

    /**
     * The popup is dismissed before super.onDestroy so it is not left attached to the destroyed
     * window.
     */
    @Override
    protected void onDestroy() {
        removePopupDialog();
        super.onDestroy();
    }

    private void removePopupDialog() {
        if (popupDialog != null) {
            if (popupDialog.isShowing()) {
                popupDialog.dismiss();
            }
        }
    }

    /**
     * Request code 6 dials the driver when the permission is granted and shows a toast otherwise;
     * other request codes are not handled here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 6) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppUtils2.call_phonenumber(TF_F.this, DRIVERMOBILE);
            } else {
                AppUtils2.showToast(getApplicationContext(), "Call Dropped. Ridely requires your permission to make call");
            }
        }
    }

    /**
     * One fleet poll: asks for the vehicle by trip_agent_uniqueid and for the trip by tripid. Both
     * results come back through the observers set up in getData, in either order, and the vehicle
     * id from a trip reply is used only by the next poll.
     */
    public void getRequestStatusFleet() {
        if (fleetViewModel == null) {
            getData();
        }
        AppUtils2.log("fleetViewModel", ":tripid:" + tripid + ":trip_agent_uniqueid:" + trip_agent_uniqueid);
        fleetViewModel.requestVehicleDetails(trip_agent_uniqueid);
        fleetViewModel.requestTripDetails(tripid);
    }

    /**
     * Copies each attribute into the shared attributeMap and returns that same map; a null list
     * adds nothing, and a duplicate key keeps the last value.
     */
    public HashMap<String, String> getAttributeHashMap(List<Attribute> attributeList) {
        if (attributeList != null) {
            for (Attribute attribute : attributeList) {
                String key = attribute.getKey();
                String value = attribute.getValue();
                AppUtils2.log("getAttributeHashMap", ":key:" + key + ":value:" + value);
                attributeMap.put(key, value);
            }
        }

        return attributeMap;
    }

    /**
     * True only when the vehicle, its last location, that location and its latitude are all
     * non-null; each missing level is printed to standard output.
     */
    private boolean isFleetModelAttributesValid(FleetVehicleModel fleetVehicleModel) {
        boolean result = false;
        if (fleetVehicleModel != null) {
            LastLocation lastLocation = fleetVehicleModel.getLastLocation();
            if (lastLocation != null) {
                com.norvebex.littlecabrider.models.Location location = lastLocation.getLocation();
                if (location != null) {
                    if (location.getLatitude() != null) {
                        result = true;
                    } else {
                        System.out.println("Latitude is null");
                    }
                } else {
                    System.out.println("Location is null");
                }
            } else {
                System.out.println("LastLocation is null");
            }
        } else {
            System.out.println("fleetVehicleModel is null");
        }
        return result;
    }


    /**
     * Applies one fleet vehicle reply. Position and heading become the shared driver strings, then
     * the TripStatus attribute picks the path. Missing: fleet polling is turned off and
     * monitorRequests takes over. A missing TripID, or a status of 5 or more, also calls
     * monitorRequests. Otherwise the distance, time and fare attributes are shown. Except in the
     * missing-status case, it ends by drawing the route and animating the driver.
     */
    public void processVehicleAttributes(FleetVehicleModel fleetVehicleModel) {
        AppUtils2.log("fleetViewModel", "checker:");
        boolean is_valid = isFleetModelAttributesValid(fleetVehicleModel);
        if (!is_valid) {
            return;
        }
        AppUtils2.log("fleetViewModel", "processVehicleAttributes");

        // String concatenation turns a null heading into "null", which is replaced by "0.0" below.
        DRIVERLATITUDE = "" + fleetVehicleModel.getLastLocation().getLocation().getLatitude();
        DRIVERLONGITUDE = "" + fleetVehicleModel.getLastLocation().getLocation().getLongitude();
        DRIVERBEARING = "" + fleetVehicleModel.getLastLocation().getHeading();
        speedKmph = fleetVehicleModel.getLastLocation().getSpeedKmph();
        AppUtils2.log("fleetViewModel", "checker:processVehicleAttributes:speedKmph:" + speedKmph +
                ":DRIVERLATITUDE:" + DRIVERLATITUDE +
                ":DRIVERLONGITUDE:" + DRIVERLONGITUDE +
                ":DRIVERBEARING:" + DRIVERBEARING
        );
        if (speedKmph == null) {
            speedKmph = 0.0;
        }

        List<Attribute> attributeList = fleetVehicleModel.getAttributes();
        getAttributeHashMap(attributeList);

        if (AppUtils2.nullCheck(DRIVERBEARING, "").isEmpty() || DRIVERBEARING.equals("null")) {
            DRIVERBEARING = "0.0";
        }

        if (attributeMap != null) {

            removePopupDialog();
            removeTripIDDialog();
            TRIPCHAT = "1";
            vehicleAttributeTripsStatus = attributeMap.get("TripStatus");
            // useFleet stays false from here on, so every later timer tick polls the status
            // endpoint instead.
            if (AppUtils2.nullCheck(vehicleAttributeTripsStatus, "").isEmpty()) {
                AppUtils2.log("fleetViewModel", "useFleet:2:" + useFleet);
                useFleet = false;
                AppUtils2.log("fleetViewModel", "useFleet:3:" + useFleet);
                monitorRequests("c");
                AppUtils2.log("fleetViewModel", ":checker:monitorRequests:c");
                return;
            }
            // A non-numeric status keeps the previous tripStatus.
            try {
                tripStatus = Integer.parseInt(vehicleAttributeTripsStatus);
            } catch (Exception ex) {

                AppUtils2.log("fleetViewModel", ":checker:Exception2:" + ex.getMessage());
            }

            if (AppUtils2.nullCheck(attributeMap.get("TripID"), "").isEmpty()) {
                monitorRequests("d");
            } else if (tripStatus >= 5) {
                monitorRequests("e");
            } else {
                checkTripStatus(tripStatus);

                String TripTime = attributeMap.get("TripTime");
                String TripDistance = attributeMap.get("TripDistance");
                String LiveFare = attributeMap.get("LiveFare");

                if (!AppUtils2.nullCheck(TripDistance, "").isEmpty()) {
                    this.DISTANCE = TripDistance;
                } else {
                    this.DISTANCE = "0";
                }
                txtDistance.setText(AppUtils2.formatBeautifulNumberDouble1Dp(AppUtils2.getDouble(this.DISTANCE)));

                if (!AppUtils2.nullCheck(TripTime, "").isEmpty()) {
                    this.TIME = TripTime;
                } else {
                    this.TIME = "0";
                }
                txtTime.setText(AppUtils2.formatBeautifulAmountNoDp(TIME));

                if (!AppUtils2.nullCheck(LiveFare, "").isEmpty()) {
                    this.LIVEFARE = AppUtils2.formatBeautifulAmountNoDp(LiveFare);
                } else {
                    this.LIVEFARE = "0";
                }
                txtLiveFareAfter.setText(LIVEFARE);
                // Example: distance, time and fare all "0" keep the ETA panel visible; any
                // positive value shows the distance, time and fare panel and clears the message.
                if (AppUtils2.getDouble(this.DISTANCE) <= 0 && AppUtils2.getDouble(this.TIME) <= 0 && AppUtils2.getDouble(this.LIVEFARE) <= 0) {
                    llDistanceCostDuration.setVisibility(View.GONE);
                    llDriverETA.setVisibility(View.VISIBLE);
                } else {
                    llDistanceCostDuration.setVisibility(View.VISIBLE);
                    llDriverETA.setVisibility(View.GONE);
                    txtMessage.setText("");
                }
            }

        }
        drawRoute();
        animateDriver();
    }

    /**
     * Applies one fleet trip reply: stores the vehicle id for the next vehicle request and
     * converts the remaining metres into ED kilometres, e.g. 2450 m gives "2.45". While the driver
     * heads to the pickup, the first waypoint's duration becomes the ETA text; in status 4 the
     * drop-off time becomes fleet_ETA.
     */
    public void processTripAttributes(FleetTripModel fleetTripModel) {
        AppUtils2.log("fleetViewTripModel", "processTripAttributes");

        if (fleetTripModel != null) {

            trip_agent_uniqueid = fleetTripModel.getVehicleId();
            String DropoffTime = fleetTripModel.getDropoffTime();
            String etaToFirstWaypoint = fleetTripModel.getEtaToFirstWaypoint();
            Integer RemainingDistanceMeters = fleetTripModel.getRemainingDistanceMeters();
            // A null remaining distance counts as 0, so ED becomes "0.0".
            double dblEd = RemainingDistanceMeters == null ? 0 : (double) RemainingDistanceMeters;
            AppUtils2.log("fleetViewTripModel", "processTripAttributes:vehicleId:" + trip_agent_uniqueid);
            ED = dblEd / 1000.0 + "";

            AppUtils2.log("fleetViewTripModel", "processTripAttributes:vehicleAttributeTripsStatus:" + vehicleAttributeTripsStatus);
            AppUtils2.log("fleetViewModel", "processTripAttributes:DropoffTime:" + DropoffTime +
                    ":etaToFirstWaypoint:" + etaToFirstWaypoint +
                    ":RemainingDistanceMeters:" + dblEd +
                    ":ED:" + ED);
            if (tripStatus == 2) {
                try {
                    List<RemainingWaypoint> remainingWaypointList = fleetTripModel.getRemainingWaypoints();
                    if (remainingWaypointList != null && remainingWaypointList.size() > 0) {
                        RemainingWaypoint remainingWaypoint = remainingWaypointList.get(0);
                        // The duration has its "s" removed and is read as seconds: "754s" is 12.57
                        // minutes, rounded to 13 and shown as "13 mins"; 1 gives "1 min". A value
                        // that fails to parse leaves the ETA text unchanged.
                        String strNano = remainingWaypoint.getDuration();
                        double dblSeconds = Double.parseDouble(strNano.replace("s", ""));
                        double dblMinutes = dblSeconds / 60.0;
                        long roundedMinutes = Math.round(dblMinutes);
                        AppUtils2.log("fleetViewTripModel", "processTripAttributes:roundedMinutes:" + roundedMinutes);
                        txtDriverETA.setText(roundedMinutes + ((roundedMinutes > 1) ? " mins" : " min"));
                    }
                } catch (Exception ex) {
                    AppUtils2.log("fleetViewTripModel", "processTripAttributes:Exception:" + ex.getMessage());
                }
            } else if (tripStatus == 4) {
                // fleetViewModel.getLocalTime converts DropoffTime for the trip phase.
                fleet_ETA = "ETA " + fleetViewModel.getLocalTime(DropoffTime);
            }
            AppUtils2.log("fleetViewTripModel", "processTripAttributes:RemainingDistanceMeters:" + dblEd);
            AppUtils2.log("fleetViewTripModel", "processTripAttributes:DropoffTime:" + DropoffTime);
        }
    }

    /**
     * Reset to null on each animateDriver call and set once both coordinates parse.
     */
    LatLng driverLocation = null;

    /**
     * Turns the shared driver strings into a marker update. If the bearing fails to parse, the
     * marker is not updated, but driverLocation stays set.
     */
    private void animateDriver() {
        AppUtils2.log("mydrawRoute", "--animateDriver--");
        AppUtils2.log("starboy_animateDriver", "--DRIVERLATITUDE--" + DRIVERLATITUDE);
        AppUtils2.log("starboy_animateDriver", "--DRIVERLONGITUDE--" + DRIVERLONGITUDE);
        AppUtils2.log("starboy_animateDriver", "--DRIVERBEARING--" + DRIVERBEARING);

        driverLocation = null;
        if (AppUtils2.nullCheck(DRIVERLATITUDE, "").length() > 0 && AppUtils2.nullCheck(DRIVERLONGITUDE, "").length() > 0) {
            try {
                driverLocation = new LatLng(Double.parseDouble(DRIVERLATITUDE),
                        Double.parseDouble(DRIVERLONGITUDE));
                setDriverMarker(driverLocation, Double.parseDouble(DRIVERBEARING), "");
            } catch (Exception ex) {
                AppUtils2.log("fleetViewModel", ":animateDriver:Exception:" + ex.getMessage());
            }
        } else {
            AppUtils2.log("fleetViewModel", ":animateDriver:else:");
        }
    }


    /**
     * Fetches pickup and drop-off addresses and coordinates for tripid and closes the picker
     * dialogs on success. The coordinates become the "lat,lng" strings that drawRoute uses as its
     * destination, so no route is drawn before this reply. Only the first TripInfo entry is read,
     * missing fields default to "", and the parameters come from AppUtils2.getParams in its
     * "SIMPLE" mode.
     */
    private final void GetTripInfo() {
        JSONObject obj = new JSONObject();
        String strUniqueID = AppUtils2.getUniqueID();
        try {
            obj.put("FormID", "GetTripInfo");
            JSONObject objGetTripInfo = new JSONObject();
            objGetTripInfo.put("TripID", tripid);
            obj.put("GetTripInfo", objGetTripInfo);
            AppUtils2.addCommonTags(obj, preference);
        } catch (JSONException e) {
            AppUtils2.log("GetTripInfo-exception", "" + obj.toString());
        }
        AppUtils2.log("GetTripInfo", "" + obj.toString());
        String obj_call = AppUtils2.getBase64(obj.toString());
        StringRequest strReq = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppUtils2.log("GetTripInfo-resp-1", "" + response);
                        response = AppPreferences.daes(response);
                        AppUtils2.log("GetTripInfo-resp-2", "" + response);
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("GetTripInfo-resp-3", "" + response);
                        response = AppUtils2.removeJSONArrayChars(response);
                        AppUtils2.log("GetTripInfo-resp-3", "" + response);

                        JSONObject responseObject;
                        try {
                            String strStatus = "";
                            responseObject = new JSONObject(response);
                            if (responseObject.has("Status")) {
                                strStatus = responseObject.getString("Status");
                                AppUtils2.log("GetTripInfo", ":Status:" + strStatus);
                                if (strStatus.equals("000")) {
                                    removeTripIDDialog();
                                    removePopupDialog();
                                    JSONArray jsonArrayLocation = responseObject.getJSONArray("TripInfo");
                                    JSONObject jsonObjectTrip = jsonArrayLocation.getJSONObject(0);
                                    AppUtils2.log("GetTripInfo", ":jsonObjectTrip:" + jsonObjectTrip.toString());

                                    String strPickupAddress = jsonObjectTrip.optString("PickupAddress", "");
                                    String strDropoffAddress = jsonObjectTrip.optString("DropoffAddress", "");
                                    String strCurrency = jsonObjectTrip.optString("Currency", "");
                                    String strPickupLatitude = jsonObjectTrip.optString("PickupLatitude", "");
                                    String strPickupLongitude = jsonObjectTrip.optString("PickupLongitude", "");
                                    String strDropoffLatitude = jsonObjectTrip.optString("DropoffLatitude", "");
                                    String strDropoffLongitude = jsonObjectTrip.optString("DropoffLongitude", "");

                                    // Example: latitude "-1.29" and longitude "36.82" give
                                    // "-1.29,36.82"; when both are missing the result is just ",".
                                    PickUpLL = strPickupLatitude + "," + strPickupLongitude;
                                    DropOffLL = strDropoffLatitude + "," + strDropoffLongitude;
                                    llUserLocation.setVisibility(View.VISIBLE);

                                    edtNewPickUpStar.setText(strPickupAddress);
                                    edtNewDropOffStar.setText(strDropoffAddress);
                                    txtCurrency.setText(strCurrency);
                                }
                            }

                        } catch (Exception ex) {
                            AppUtils2.log("GetTripInfo", ":Exception:" + ex.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.log("testCall-volleyerror", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(TF_F.this, "SIMPLE", obj_call);
            }
        };
        strReq.setRetryPolicy(new DefaultRetryPolicy(7000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(strReq);
    }


    /**
     * Picks the route end points from the phase: status 2 runs from the driver to the pickup,
     * status 4 from the driver to the drop-off, and any other phase returns without drawing.
     * Nothing is drawn until the map is ready and both points pass AppUtils2.isLocationValid. It
     * then places each end-point marker once and asks getPath for the route.
     */
    private void drawRoute() {
        if (!isRouteDrawn) {


            isRouteDrawn = true;
        }

        if (tripStatus == 2) {
            // The origin is rebuilt from the shared driver strings on each call, so it follows the
            // latest poll.
            origin = AppUtils2.getLatLngFromString(DRIVERLATITUDE + "," + DRIVERLONGITUDE);
            dest = AppUtils2.getLatLngFromString(PickUpLL);
            AppUtils2.log("drawRoute", "origin to dest");
        } else if (tripStatus == 4) {
            origin = AppUtils2.getLatLngFromString(DRIVERLATITUDE + "," + DRIVERLONGITUDE);
            dest = AppUtils2.getLatLngFromString(DropOffLL);
            AppUtils2.log("drawRoute", "origin to dest");
        } else {
            return;
        }
        if (mMap == null || !AppUtils2.isLocationValid(origin) || !AppUtils2.isLocationValid(dest)) {
            AppUtils2.log("drawRoute", "ignore draw:mMap == null || !AppUtils2.isLocationValid(origin) || !AppUtils2.isLocationValid(dest)");
            return;
        }
        AppUtils2.log("drawRoute", ":origin:" + AppUtils2.getLatLngString(origin) + ":dest:" + AppUtils2.getLatLngString(dest));

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(origin);
        builder.include(dest);

        if (tripStatus == 3) {

            markerDest = new MarkerOptions();

            markerDest.flat(false);
            markerDest.position(dest);
            markerDest.icon(BitmapDescriptorFactory.fromResource(R.mipmap.little_map_icon));
            driverPickup = mMap.addMarker(markerDest);
        }

        // During the approach a pickup marker is added once. During the trip, one drop-icon marker
        // is placed at the drop-off and one standard marker at the driver's position when status 4
        // was first drawn.
        if (tripStatus == 2 || tripStatus == 3) {
            if (markerDest == null) {
                markerDest = new MarkerOptions();
                markerDest.flat(false);
                markerDest.position(dest);
                markerDest.icon(BitmapDescriptorFactory.fromResource(R.mipmap.little_map_icon));
                driverPickup = mMap.addMarker(markerDest);
            }
            if (markerPick == null) {
                markerPick = new MarkerOptions();
                markerPick.flat(false);
                markerPick.position(origin);
                markerPick.icon(BitmapDescriptorFactory.fromResource(R.mipmap.little_map_icon));
            }
        } else if (tripStatus == 4) {
            if (actualPickupMarker == null) {
                actualPickupMarker = new MarkerOptions();
                actualPickupMarker.flat(false);
                actualPickupMarker.position(dest);
                actualPickupMarker.icon(BitmapDescriptorFactory.fromResource(R.mipmap.little_map_icon_drop));
                riderActualPickup = mMap.addMarker(actualPickupMarker);
            }
            if (actualDropOfMarker == null) {
                actualDropOfMarker = new MarkerOptions();
                actualDropOfMarker.flat(false);
                actualDropOfMarker.position(origin);
                actualDropOfMarker.icon(BitmapDescriptorFactory.fromResource(R.mipmap.little_map_icon));
                riderActualDropOff = mMap.addMarker(actualDropOfMarker);
            }
        }
        AppUtils2.log("drawRoute", ":tripStatus:" +
                tripStatus + ":fromDriverPathOnResumePassed:" +
                fromDriverPathOnResumePassed + ":origin:" +
                origin + ":dest:" +
                dest);
        if (tripStatus == 2 || tripStatus == 3) {
            AppUtils2.log("drawRoute", ":1b:");
            // During the approach the route is requested when none is drawn, or when a resume has
            // set fromDriverPathOnResumePassed. That flag is only cleared in status 4, so after a
            // resume every approach poll calls getPath, which applies its own limits.
            if (polyLineDriverOnTheWay == null || fromDriverPathOnResumePassed) {
                AppUtils2.log("drawRoute", ":1c:");
                getPath(origin, dest, tripStatus);
                AppUtils2.log("drawRoute", ":1d:");
            }
        } else if (tripStatus == 4) {
            AppUtils2.log("drawRoute", ":2b:" +
                    "polyLineTripStarted:" + polyLineTripStarted + ":" +
                    "fromDriverPathOnResumePassed:" + fromDriverPathOnResumePassed);
            AppUtils2.log("drawRoute", ":2c:");
            // Every trip-phase poll calls getPath; clearing the flag means a later approach-phase
            // call refetches only when no approach line exists or after another resume.
            fromDriverPathOnResumePassed = false;

            getPath(origin, dest, tripStatus);
        }
    }

    /**
     * Reads the whole response body into one string, dropping line breaks, from the URL returned
     * by RequestQueueManager.rewriteUrl. A failure while connecting or reading is logged and
     * yields an empty string; FetchUrl catches anything thrown out of this method.
     */
    private String downloadUrl(String strUrl) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(RequestQueueManager.rewriteUrl(strUrl));
            urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.connect();
            iStream = urlConnection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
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
            iStream.close();
            urlConnection.disconnect();
        }
        return data;
    }

    /**
     * Downloads directions off the main thread and hands the text to a new ParserTask, which draws
     * the route on the main thread.
     */
    private class FetchUrl extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... url) {
            String data = "";
            AppUtils2.log("myjourney", ":FetchUrl:url:" + url);
            try {
                data = downloadUrl(url[0]);
                AppUtils2.log("drawRoute", ":downloadUrl:" + url);
            } catch (Exception e) {
                AppUtils2.log("drawRoute", ":downloadUrl:Exception:1a" + url);
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            AppUtils2.log("myjourney", ":onPostExecute:");
            // An empty result still goes to ParserTask, whose JSON parsing then fails, so nothing
            // is drawn.
            new ParserTask().execute(result);
        }
    }

    /**
     * Distance to the destination in kilometres. ParserTask's background step writes it from the
     * directions reply, and setDriverMarker overwrites it from ED.
     */
    Double dblDistanceToDestination = 0.0;
    /**
     * Decoded points of the last route from StringDrawPath, used to widen the camera bounds; it
     * becomes null after a reply that failed to decode.
     */
    List<LatLng> latLngPath = new ArrayList<>();

    /**
     * Parses a directions reply with DataParser in the background and draws the last route it
     * contains.
     */
    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {
        // Parsing the data in non-ui thread
        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {
            AppUtils2.log("myjourney", ":doInBackground:");
            JSONObject jObject;
            List<List<HashMap<String, String>>> routes = null;
            try {
                jObject = new JSONObject(jsonData[0]);

                DataParser parser = new DataParser();

                // Starts parsing data
                routes = parser.parse(jObject);
                AppUtils2.log("MyParserTask", ":routes:" + routes);

                // The first leg of the first route gives the distance in metres, stored as
                // kilometres: 5320 becomes 5.32. A reply that fails to parse into routes leaves
                // routes null, and nothing is drawn.
                JSONArray jRoutes = jObject.getJSONArray("routes");
                AppUtils2.log("MyParserTask", ":jRoutes:" + jRoutes);

                JSONArray jLegs = jRoutes.getJSONObject(0).getJSONArray("legs");
                dblDistanceToDestination = jLegs.getJSONObject(0).getJSONObject("distance").getDouble("value");
                dblDistanceToDestination = dblDistanceToDestination / 1000;
                AppUtils2.log("MyParserTask", ":distance_value:" + dblDistanceToDestination);
            } catch (Exception e) {
                AppUtils2.log("myjourney", ":doInBackground:Exception:" + e.getMessage());
                AppUtils2.log("MyParserTask", ":Exception:" + e.getMessage());
            }
            return routes;
        }

        // Executes in UI thread, after the parsing process
        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            AppUtils2.log("myjourney", ":doInBackground:onPostExecute:");
            ArrayList<LatLng> points;
            PolylineOptions lineOptions = null;

            if (result == null) {
                return;
            }
            // Traversing through all the routes
            for (int i = 0; i < result.size(); i++) {
                // Each route overwrites lineOptions, so only the last one is drawn; all of its
                // points are also added to builderGoogleBounds.
                points = new ArrayList<>();
                lineOptions = new PolylineOptions();
                // Fetching i-th route
                path = result.get(i);
                for (int j = 0; j < path.size(); j++) {
                    HashMap<String, String> point = path.get(j);

                    double lat = Double.parseDouble(point.get("lat"));
                    double lng = Double.parseDouble(point.get("lng"));

                    LatLng position = new LatLng(lat, lng);

                    builderGoogleBounds.include(position);
                    points.add(position);
                }

                // Adding all the points in the route to LineOptions
                lineOptions.addAll(points);
                // The width of 4 is converted to pixels by AppUtils2.getPixels.
                lineOptions.width(AppUtils2.getPixels(getApplicationContext(), 4));
                lineOptions.color(darkColor);
            }

            // Drawing the last route's polyline in the Google Map
            if (polylineFinal != null) {
                polylineFinal.remove();
            }
            AppUtils2.log("myjourney", ":onPostExecute::1:");

            // lineOptions is null when the reply had no routes; the old line has already been
            // removed above, so the map then shows no route.
            if (lineOptions != null) {
                polylineFinal = mMap.addPolyline(lineOptions);
                // The line is filed under the phase current when the reply arrives, which may
                // differ from the phase that requested it.
                if (tripStatus == 2 || tripStatus == 3) {
                    AppUtils2.log("myjourney", ":onPostExecute::2:");
                    polyLineDriverOnTheWay = polylineFinal;
                    AppUtils2.log("drawRoute", ":tripStatus==2||tripStatus==3:");
                } else if (tripStatus == 4) {
                    AppUtils2.log("myjourney", ":onPostExecute::3:");
                    AppUtils2.log("drawRoute", ":else:");
                    polyLineTripStarted = polylineFinal;
                }
            } else {
                AppUtils2.log("drawRoute", ":lineOptions==null:");
            }
            setMapBoundsAndZoom();
        }
    }

    /**
     * Zero padding makes every bounds fit run edge to edge.
     */
    int padding = 0;
    /**
     * Set on the first status-3 camera fit, so later fits in that phase leave the camera where it
     * is.
     */
    boolean arrivedZoomSet = false;

    /**
     * Fits the camera to origin, dest and any decoded latLngPath points, and sets zoom limits from
     * the straight-line distance between them. In status 3 the fit happens once; other phases
     * refit on every call. Errors while applying the update are logged and the camera stays where
     * it was.
     */
    private void setMapBoundsAndZoom() {

        if (origin == null || dest == null) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(origin);
        if (latLngPath != null) {
            for (int i = 0; i < latLngPath.size(); i++) {
                builder.include(new LatLng(latLngPath.get(i).latitude, latLngPath.get(i).longitude));
            }
        }
        builder.include(dest);

        LatLngBounds bounds = builder.build();


        CameraUpdate cu2 = CameraUpdateFactory.newLatLngBounds(bounds, padding);
        if (tripStatus == 2 || tripStatus == 3) {
            boundsDriverOnTheWay = bounds;
            cu2 = CameraUpdateFactory.newLatLngBounds(bounds, padding);
        } else if (tripStatus == 4) {
            cu2 = CameraUpdateFactory.newLatLngBounds(bounds, padding);
        }

        if (mMap != null) {
            try {

                Location loc2 = AppUtils2.getLocationFromString(origin.latitude + "," + origin.longitude);
                Location loc1 = AppUtils2.getLocationFromString(dest.latitude + "," + dest.longitude);
                // Straight-line distance in kilometres: above 300 the minimum zoom is 4, above 60
                // it is 6, otherwise 8, with a maximum of 18 in every case; 75 km, for example,
                // gives a minimum of 6.
                float distance = loc2.distanceTo(loc1) / 1000;
                float minZoom = 8, maxZoom = 18;
                if (distance > 300) {
                    minZoom = 4;
                    mMap.setMinZoomPreference(minZoom);
                    mMap.setMaxZoomPreference(maxZoom);

                } else if (distance > 60) {
                    minZoom = 6;
                    mMap.setMinZoomPreference(minZoom);
                    mMap.setMaxZoomPreference(maxZoom);
                } else {
                    minZoom = 8;
                    mMap.setMinZoomPreference(minZoom);
                    mMap.setMaxZoomPreference(maxZoom);
                }
                AppUtils2.log("starboy_zooming", ":padding:" + padding + ":distance:" + distance + ":minZoom:" + minZoom + ":maxZoom:" + maxZoom);
                if (tripStatus == 3) {
                    if (!arrivedZoomSet) {
                        mMap.animateCamera(cu2);
                    }
                    arrivedZoomSet = true;
                } else {
                    mMap.animateCamera(cu2);
                }
            } catch (Exception ex) {

                AppUtils2.log("starboy_zooming", ":Exception:" + ex.getMessage());
            }
        }
    }

    /**
     * Builds a Directions web service request for JSON output, with both end points as "lat,lng",
     * sensor=false and the key parameter.
     */
    private String getUrl(LatLng origin, LatLng dest) {
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;

        String sensor = "sensor=false";
        String key = "key=YOUR_GOOGLE_MAPS_API_KEY";
        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + sensor + "&" + key;

        // Output format
        String output = "json";

        // Building the url to the web service
        String url = "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters;
        AppUtils2.log("getUrl", ":url:" + url);
        return url;
    }

    /**
     * Set by onResume and cleared by drawRoute in status 4; while it is set, each approach-phase
     * poll requests a route.
     */
    boolean fromDriverPathOnResumePassed = false;
    /**
     * Collects route points in ParserTask; getPath resets it to the two end points before each
     * directions request.
     */
    LatLngBounds.Builder builderGoogleBounds = new LatLngBounds.Builder();
    /**
     * The single route line on the map; each drawn reply removes it before adding its own, so
     * lines never pile up.
     */
    Polyline polylineFinal;
    /**
     * Route colours read in onCreate: darkColor for directions routes, pathColor for routes from
     * StringDrawPath.
     */
    int darkColor = 0, pathColor = 0;

    /**
     * Set by the first directions request on the preference-selected path. After that, the path
     * refetches only while the current phase has no line; otherwise it just refits the camera.
     */
    boolean getPathCalled = false;
    LatLng prevPathOrigin = null, prevPathDest = null;

    /**
     * Chooses how to fetch a route. When the current country matches
     * AppConstants.Country.INDIA.name, it fetches directions through FetchUrl on every call.
     * Otherwise, when the encrypted preference sp_mpmprv contains "google" in any case, it fetches
     * directions only while the activity is showing and, after the first request, only while the
     * current phase has no line. Any other setting requests the route from getOpenUrl through
     * StringDrawPath on every call.
     */
    private void getPath(LatLng origin, LatLng dest, int tripStatus) {
        AppUtils2.log("drawRoute", ":getPath:3b");

        if (preference.getCurrentCountry().toUpperCase(Locale.getDefault()).equals(AppConstants.Country.INDIA.name)) {
            AppUtils2.log("drawRoute", ":getPath:3c");
            builderGoogleBounds = new LatLngBounds.Builder();
            builderGoogleBounds.include(origin);
            builderGoogleBounds.include(dest);
            // Getting URL to the Google Directions API
            String url = getUrl(origin, dest);
            AppUtils2.log("drawRoute", ":getPath:3d:url" + url);
            FetchUrl FetchUrl = new FetchUrl();
            FetchUrl.execute(url);
        } else if (preference_enc.get_key_value("sp_mpmprv").trim().toLowerCase().contains("google")) {
            AppUtils2.log("drawRoute", ":getPath:4b");
            builderGoogleBounds = new LatLngBounds.Builder();
            builderGoogleBounds.include(origin);
            builderGoogleBounds.include(dest);
            // Getting URL to the Google Directions API
            String url = getUrl(origin, dest);
            AppUtils2.log("drawRoute", ":getPath:4c:url" + url);

            FetchUrl FetchUrl = new FetchUrl();
            AppUtils2.log("getPathCalled", ":start:1");
            if (isActivityShowing) {
                AppUtils2.log("getPathCalled", ":start:3");
                if (getPathCalled) {
                    AppUtils2.log("getPathCalled", ":path already called:");
                    if (tripStatus == 2 || tripStatus == 3) {

                        if (polyLineDriverOnTheWay == null) {
                            AppUtils2.log("getPathCalled", "path not called");
                            FetchUrl.execute(url);
                            prevPathOrigin = origin;
                            prevPathDest = dest;
                            getPathCalled = true;
                        } else {
                            setMapBoundsAndZoom();
                        }

                    } else if (tripStatus == 4) {

                        if (polyLineTripStarted == null) {
                            AppUtils2.log("getPathCalled", "path not called");
                            FetchUrl.execute(url);
                            prevPathOrigin = origin;
                            prevPathDest = dest;
                            getPathCalled = true;
                        } else {
                            setMapBoundsAndZoom();
                        }
                    }
                } else {

                    AppUtils2.log("getPathCalled", "path not called");
                    FetchUrl.execute(url);
                    prevPathOrigin = origin;
                    prevPathDest = dest;
                    getPathCalled = true;
                }
            } else {
                AppUtils2.log("getPathCalled", ":valid : !isActivityShowing");
            }

        } else {

            AppUtils2.log("getPathCalled", "StringDrawPath");
            String strStringDrawPath = getOpenUrl(origin, dest);
            StringDrawPath(strStringDrawPath, false, origin, dest, tripStatus);
        }
    }

    /**
     * Fetches a route with a Volley GET and draws the first entry of its "paths" array, whose
     * "points" field is an encoded polyline that PolyUtil decodes. The old line is removed before
     * drawing, even when decoding failed. The camera fit repeats setMapBoundsAndZoom's rules
     * inline; on a network error it fits only the two end points and animates in every phase.
     */
    private void StringDrawPath(String strUrl, boolean isFirstMarker,
                                LatLng origin, LatLng dest, int tripStatus) {
        AppUtils2.log("myjourney", ":StringDrawPath:1");
        StringRequest strReq = new StringRequest(Request.Method.GET, strUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                List<LatLng> listLatLng;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray value = jsonObject.getJSONArray("paths");
                    JSONObject firstPath = value.getJSONObject(0);
                    String points = firstPath.getString("points");

                    AppUtils2.log("thisarethepoints", "" + points);

                    listLatLng = PolyUtil.decode(points);
                } catch (Exception ex) {
                    AppUtils2.log("thisarethepoints-exception", "" + ex.getMessage());
                    listLatLng = null;
                }
                PolylineOptions lineOptions = new PolylineOptions();
                AppUtils2.log("myjourney", ":StringDrawPath:1:");
                if (polylineFinal != null) {
                    polylineFinal.remove();
                }
                // A failed decode stores null here, so later bounds fits use only the end points.
                latLngPath = listLatLng;
                if (listLatLng != null) {
                    lineOptions.addAll(listLatLng);
                    lineOptions.width(AppUtils2.getPixels(getApplicationContext(), 4));
                    lineOptions.color(pathColor);
                    AppUtils2.log("myjourney", ":StringDrawPath:2");
                    AppUtils2.log("myjourney", ":StringDrawPath:3");
                    polylineFinal = mMap.addPolyline(lineOptions);
                    if (tripStatus == 2 || tripStatus == 3) {
                        AppUtils2.log("myjourney", ":StringDrawPath:4");
                        polyLineDriverOnTheWay = polylineFinal;
                    } else if (tripStatus == 4) {
                        AppUtils2.log("myjourney", ":StringDrawPath:5");
                        polyLineTripStarted = polylineFinal;
                    }
                }
                if (origin == null || dest == null) {
                    return;
                }
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(origin);
                if (latLngPath != null) {
                    for (int i = 0; i < latLngPath.size(); i++) {
                        builder.include(new LatLng(latLngPath.get(i).latitude, latLngPath.get(i).longitude));
                    }
                }
                builder.include(dest);

                LatLngBounds bounds = builder.build();


                CameraUpdate cu2 = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                if (tripStatus == 2 || tripStatus == 3) {
                    boundsDriverOnTheWay = bounds;
                    cu2 = CameraUpdateFactory.newLatLngBounds(boundsDriverOnTheWay, padding);
                } else if (tripStatus == 4) {
                    cu2 = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                }

                if (mMap != null) {
                    try {
                        Location loc2 = AppUtils2.getLocationFromString(origin.latitude + "," + origin.longitude);
                        Location loc1 = AppUtils2.getLocationFromString(dest.latitude + "," + dest.longitude);
                        float distance = loc2.distanceTo(loc1) / 1000;
                        float minZoom = 8, maxZoom = 18;
                        if (distance > 300) {
                            minZoom = 4;
                            mMap.setMinZoomPreference(minZoom);
                            mMap.setMaxZoomPreference(maxZoom);

                        } else if (distance > 60) {
                            minZoom = 6;
                            mMap.setMinZoomPreference(minZoom);
                            mMap.setMaxZoomPreference(maxZoom);
                        } else {
                            minZoom = 8;
                            mMap.setMinZoomPreference(minZoom);
                            mMap.setMaxZoomPreference(maxZoom);
                        }
                        AppUtils2.log("starboy_zooming", ":padding:" + padding + ":distance:" + distance + ":minZoom:" + minZoom + ":maxZoom:" + maxZoom);
                        // In status 3 the camera is fitted once, sharing arrivedZoomSet with
                        // setMapBoundsAndZoom.
                        if (tripStatus == 3) {
                            if (!arrivedZoomSet) {
                                mMap.animateCamera(cu2);
                            }
                            arrivedZoomSet = true;
                        } else {
                            mMap.animateCamera(cu2);
                        }
                    } catch (Exception ex) {
                        AppUtils2.log("starboy_zooming", ":Exception:" + ex.getMessage());
                    }
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.log("myjourney", ":StringDrawPath:VolleyError:" + error.getMessage());
                AppUtils2.log("starboy_zooming", ":VolleyError:" + error.getMessage());

                // On a network error there is no path to include, so the fit covers only the two
                // end points.
                if (origin == null || dest == null) {
                    return;
                }
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(origin);
                builder.include(dest);

                LatLngBounds bounds = builder.build();


                CameraUpdate cu2 = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                if (tripStatus == 2 || tripStatus == 3) {
                    boundsDriverOnTheWay = bounds;
                    cu2 = CameraUpdateFactory.newLatLngBounds(boundsDriverOnTheWay, padding);
                } else if (tripStatus == 4) {
                    cu2 = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                }

                if (mMap != null) {
                    try {

                        Location loc2 = AppUtils2.getLocationFromString(origin.latitude + "," + origin.longitude);
                        Location loc1 = AppUtils2.getLocationFromString(dest.latitude + "," + dest.longitude);
                        float distance = loc2.distanceTo(loc1) / 1000;
                        float minZoom = 8, maxZoom = 18;
                        if (distance > 300) {
                            minZoom = 4;
                            mMap.setMinZoomPreference(minZoom);
                            mMap.setMaxZoomPreference(maxZoom);

                        } else if (distance > 60) {
                            minZoom = 6;
                            mMap.setMinZoomPreference(minZoom);
                            mMap.setMaxZoomPreference(maxZoom);
                        } else {
                            minZoom = 8;
                            mMap.setMinZoomPreference(minZoom);
                            mMap.setMaxZoomPreference(maxZoom);
                        }
                        AppUtils2.log("myzoompreference", ":padding:" + padding + ":distance:" + distance + ":minZoom:" + minZoom + ":maxZoom:" + maxZoom);

                        mMap.animateCamera(cu2);

                    } catch (Exception ex) {
                        AppUtils2.log("iamhere", ":Exception:" + ex.getMessage());
                    }
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return new HashMap<>();
            }
        };
        strReq.setRetryPolicy(new DefaultRetryPolicy(7000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueManager.getInstance(TF_F.this).addToRequestQueue(strReq);
    }

    /**
     * Animates only when LocationUtils.areEqual reports that the new fix differs from the last
     * animated one, so repeated identical polls do not restart the 3.5 s slide.
     */
    private void throttleAnimateMarker(final Marker marker, final LatLng startPosition,
                                       final Location toLocation, final boolean hideMarker) {
        if (mMap == null) {
            return;
        }
        if (marker == null) {
            return;
        }
        if (marker.getPosition() == null) {
            return;
        }
        if (startPosition == null || toLocation == null) {
            return;
        }

        boolean isEqual = LocationUtils.areEqual(preDriverLocation, toLocation);
        if (preDriverLocation == null) {
            AppUtils2.log("LocationUtils.areEqual", "preDriverLocation == null");
            preDriverLocation = toLocation;
            animateMarker(marker, startPosition, toLocation, hideMarker);
        } else if (isEqual) {
            AppUtils2.log("LocationUtils.areEqual", preDriverLocation.toString());
            AppUtils2.log("LocationUtils.areEqual", toLocation.toString());
            AppUtils2.log("LocationUtils.areEqual", "preDriverLocation == toLocation");
        } else {
            AppUtils2.log("LocationUtils.areEqual", preDriverLocation.toString());
            AppUtils2.log("LocationUtils.areEqual", toLocation.toString());
            AppUtils2.log("LocationUtils.areEqual", "preDriverLocation != toLocation");
            preDriverLocation = toLocation;
            animateMarker(marker, startPosition, toLocation, hideMarker);
        }
    }

    /**
     * Last fix passed to animateMarker; it starts as an empty Location and is compared against
     * each new fix.
     */
    Location preDriverLocation = new Location("");

    /**
     * Builds the route query for StringDrawPath, with origin and destination as "lat,lng" and the
     * key parameter.
     */
    private String getOpenUrl(LatLng origin, LatLng dest) {
        // Origin of route
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;
        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;
        AppUtils2.log("str_dest_url4", "" + str_dest);
        String key = "key=YOUR_MAPS_API_KEY";

        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + key;
        // Building the url to the web service
        return "https://maps.example/api/direction/full?" + parameters;
    }


}
