/*
 * Tracks a rider's shuttle trip on a map and drives the rider's side of it. A timer started in
 * onResume polls the trip status every 5 seconds; a STATUS 000 reply refreshes the fare, stop,
 * payment and ETA fields, and checkTripStatus then switches the panels, the board and alight
 * handlers and the follow-on screens by the numeric trip status. Alongside it, a
 * DriverLocationTracker created in onCreate reports driver positions, which feed the local ETA
 * estimate and the route endpoints handed back to the tracker. The pipe-format server calls send a
 * "LABEL|value|" string as one DATA field after AppPreferences.eaes, decode replies with
 * AppPreferences.daes and split them into key and value arrays before reading STATUS.
 * isActivityShowing, cleared in onPause, onStop and onDestroy and set again in onResume, gates
 * polling and the cancellation dialogs, and scanned QR codes come back through onActivityResult to
 * be submitted as boarding or alighting according to SCANTYPE.
 */
package com.norvebex.littlecabrider.shuttle;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.view.GravityCompat;
import androidx.core.view.WindowCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.navigation.NavigationView;
import com.google.maps.android.PolyUtil;
import com.norvebex.littlecabrider.CAStarboy;
import com.norvebex.littlecabrider.HA;
import com.norvebex.littlecabrider.IAStarboy;
import com.norvebex.littlecabrider.PAStarboy;
import com.norvebex.littlecabrider.PA2;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.RAStarboy;
import com.norvebex.littlecabrider.deliveries.DeliveryActivity;
import com.norvebex.littlecabrider.extensions.CommonExtensionsKt;
import com.norvebex.littlecabrider.extensions.MapsExtensionsKt;
import com.norvebex.littlecabrider.models.fleet.trip.FleetTripModel;
import com.norvebex.littlecabrider.ui.EdgeToEdgeHelper;
import com.norvebex.littlecabrider.umi.Step1_Umi;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.AppConstants;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.DataParser;
import com.norvebex.littlecabrider.utils.DriverLocationTracker;
import com.norvebex.littlecabrider.utils.GoogleZxingScanner;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.norvebex.littlecabrider.utils.Txt;
import com.norvebex.littlecabrider.utils.TxtSemiBold;
import com.wang.avi.AVLoadingIndicatorView;
import dagger.hilt.android.AndroidEntryPoint;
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
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This screen tracks a shuttle driver on a map. It computes the ETA and distance to the pickup
 * stop while the driver is arriving, and to the drop-off stop during the trip.
 *
 * Activity for a shuttle trip in progress. It polls the trip status, shows fare, stops and driver
 * details, and moves the driver marker on the map.
 *
 * Shuttle ride tracking screen with Wi-Fi, mute, call, share and cancel controls. Each server call
 * sends a pipe-delimited "LABEL|value|" string, encrypted with AppPreferences.eaes into a single
 * DATA form field, and decrypts the reply with AppPreferences.daes.

 * Screen that tracks a shuttle trip: it shows driver details, handles rider or driver
 * cancellation, and lets the rider call the driver. isActivityShowing gates every dialog and
 * delayed action.
 *
 * Map screen for a shuttle trip. It handles drawer navigation, draws the route and markers,
 * restores driver details and passes scanned QR results on.
 */
@AndroidEntryPoint(AppCompatActivity.class)
public class ShuttleTracking extends Hilt_ShuttleTracking implements NavigationView.OnNavigationItemSelectedListener, OnMapReadyCallback, LocationListener {



    private static final int CALL_PHONE_PERMISSION = 6;
    /**
     * Null until onMapReady assigns it and again after onDestroy clears it. createPanic's
     * getMyLocation call and drawRoute both depend on it; drawRoute returns early when it is null.
     */
    private GoogleMap mMap;

    AppPreferences preference;
    /**
     * Trip and fare strings copied from the GETSHUTTLEREQUESTSTATUS_V1 reply; they stay null until
     * the first reply with STATUS 000 arrives. PICKUPSTOPLL and DROPOFFSTOPLL hold "lat,lng" with
     * spaces removed, and the three DRIVER* values are the tracker's last position written as
     * text, parsed back with Double.parseDouble when route endpoints are chosen and when drawRoute
     * zooms to the driver.
     */
    String BASEFARE, BASEPRICE, DROPOFFSTOPLL, PICKUPSTOPLL, PERMIN, PERKM, DISTANCE, TIME, DISTANCETOTALCOST, LIVEFARE, PAYMENTMODE, PAYMENTCODES, PAYMENTCOSTS, DRIVERLATITUDE,
            DRIVERLONGITUDE, DRIVERBEARING;

    private String TAG = "Shuttle_Tracking";
    /**
     * Session values read from AppPreferences. SetProfileData fills them first and getTripDetails,
     * which runs after it in onCreate, overwrites them, so Country ends up as getCurrentCountry
     * rather than getCountry. viewid goes into the share text.
     */
    String mobilenumber = "", apkversion = "", viewid = "", City = "", Country = "";
    /**
     * Last endpoints handed to drawRoute, recorded before its markers and camera move are set up.
     */
    LatLng mydest, myorigin;
    /**
     * Points of the last route parsed by ParserTask, each a map with "lat" and "lng" strings;
     * drawRoute adds them to the camera bounds when the list is non-null.
     */
    List<HashMap<String, String>> path;
    /**
     * 0 is a fully transparent ARGB colour, so lines drawn before this is set are invisible.
     * pathColor: route line colour. It starts fully transparent.
     */
    int darkColor = 0, pathColor = 0;
    /**
     * Trip id read from preference key "sp_tpdgf". refreshDriverDetailsPipes may replace it, and
     * the status poll, cancel request, panic, WIFI and QR payloads each send its current value.
     */
    String tripid = "";
    /**
     * Numeric trip status. It starts at ACCEPTED and is replaced by TRIPSTATUS from each
     * successful poll, falling back to ACCEPTED when that text is not an integer. It is compared
     * both with AppConstants.TripStatus codes and, in checkTripStatus, with the literal values 0
     * to 7.
     */
    int tripStatus = AppConstants.TripStatus.ACCEPTED.code;
    /**
     * polyLineDriverComing is replaced by ParserTask and polylineFinal by processOSMPathResponse;
     * checkTripStatus and monitorRequests remove polyLineDriverOnTheWay and polyLineTripStarted
     * and use their non-null state to return early.
     */
    Polyline polyLineDriverComing, polyLineDriverOnTheWay,polylineFinal, polyLineTripStarted;
    /**
     * drawRoute uses each MarkerOptions field as an added-once flag: a marker is added only while
     * its options field is still null, so later calls add no duplicates.
     */
    MarkerOptions markerDest, markerPick, actualDropOfMarker, actualPickupMarker, markerFirstDriver;
    /**
     * Camera padding in pixels: 25 dp in onCreate, which is what the tracker receives, then raised
     * to 100 dp each time drawRoute runs.
     */
    int padding = 0;
    /**
     * progressDialog is shared by the cancellation dialog, the loading layout swapped into it and
     * the trip-cancelled overlay. cancelTrip refuses to open while it is showing, which keeps a
     * second poll's driver cancellation from stacking dialogs.
     */
    Dialog progressDialog, additionalInfo, mainProgress;
    /**
     * Holds the blue progress line's own LayoutParams object, so moveFarePin changes its width in
     * place and re-applies it.
     */
    ViewGroup.LayoutParams newparams;
    /**
     * Wrap-content params for the live-fare pin; moveFarePin rewrites leftMargin and topMargin on
     * every call.
     */
    LinearLayout.LayoutParams params;
    /**
     * Destination marker added by drawRoute; the status 3 and 4 branches of checkTripStatus remove
     * it from the map.
     */
    Marker driverPickup;
    /**
     * WIFI password from the status poll; replies whose WIFIPASS is empty or a single character
     * leave the previous value in place.
     */
    String wifiPass = "";
    SupportMapFragment mapFragment;
    boolean isCameraZoom = true;
    int counterTripDetailsLoad = 0;
    double totalDistance = 30;
    int liveFareTextWidth = 0, llTripProgressWidth = 0, llLiveFareWidth = 0;
    /**
     * Optional bitmap for the driver marker. When it is null, setDriverMarker falls back to the
     * driver_icon drawable and the tracker keeps its own icon.
     */
    Bitmap tripIcon = null;
    /**
     * Kept as fields so a new warning or success dialog can dismiss the one already showing, and
     * so showcallAuthorities can refuse to open a second panic dialog.
     */
    SweetAlertDialog sweetSuccessDialog, sweetWarningDialog, sweetAlertDialogPanic;
    /**
     * doIRing flips with the mute control and is cleared by ring() and by a driver cancellation.
     * is_tracking comes from the launching intent; when true, checkTripStatus blanks the board and
     * alight labels and words the trip message around tracking_rider_name.
     */
    boolean doIRing = true, is_tracking = false, firstMarkerDriverAnimate = false;
    /**
     * Shared by every animateMarker call, so a new animation can drop the frames still queued by
     * the previous one.
     */
    Handler markerHandler = new Handler();
    /**
     * Driver and vehicle fields filled by the status 001 reply, by either driver-details refresh
     * or by their fallback to saved preferences; empty until one of these runs.
     */
    String TRIPID = "", DRIVERNAME = "", DRIVERMOBILE = "", PICTURE = "", MODEL = "", NUMBER = "", COLOR = "",
            RATING = "", TIMETOTALCOST = "";
    /**
     * isActivityShowing starts true, is cleared in onPause, onStop and onDestroy and set again in
     * onResume; the polling timer and the cancellation dialogs check it before acting.
     * isRouteDrawn turns true on the first drawRoute that has a map.
     */
    boolean isActivityShowing = true, isRouteDrawn = false;
    int ineedETA = 0;
    /**
     * ET and ED have no fixed unit: the status poll writes the server's values, the tracker
     * callback writes seconds and metres, and calculateAndUpdateETA then rewrites them as minutes
     * and kilometres unless it returned early for lack of a location.
     */
    String ET = "", ED = "";
    /**
     * Read from preferences in getTripDetails; getViews sets the hidden panic switch from the same
     * preference.
     */
    boolean showPanicButton = false;
    /**
     * Agent id used for fleet queries; only refreshDriverDetailsPipes sets it, from preference key
     * "sp_drnqd".
     */
    String  trip_agent_uniqueid = "";
    /**
     * Driver marker icon, built on first marker creation and reused afterwards; nulled after an
     * OutOfMemoryError and in onDestroy so it is rebuilt or released.
     */
    private BitmapDescriptor cachedDriverIcon = null;
    /**
     * Copies of the saved agent and trip ids, read in getTripDetails and only logged.
     */
    String savedAgentID = "", savedTripID = "";
    /**
     * Journey start text from the intent, shown as "Journey starts …" when the poll returns STATUS
     * 001; null when the extra is missing.
     */
    String start_time = "";
    /**
     * Markers added by drawRoute. checkTripStatus removes riderPickup in statuses 3 and 4, and
     * onDestroy drops all four references.
     */
    Marker riderPickup, riderActualPickup, riderActualDropOff;
    /**
     * Kilometres to the destination from the first leg of a parsed directions reply, set by
     * ParserTask. While it is 0 the STARTED branches leave the driver marker title unchanged.
     */
    Double dblDistanceToDestination = 0.0;

    // Speed-based ETA calculation fields
    private long dispatchStartTime = 0;  // When driver starts heading to pickup (in millis)
    /**
     * ETA in minutes from calculateAndUpdateETA; 0 means no estimate yet, which is why every
     * display check requires it to be above 0.
     */
    private int calculatedETA = 0;  // Calculated ETA in minutes

    // Dynamic driver speed tracking
    private double driverSpeed = 0.0;  // Current speed in km/h
    private long lastLocationUpdateTime = 0;  // Last update timestamp
    /**
     * Last position reported by the tracker, written on each location callback.
     */
    private LatLng lastDriverLocation = null;  // Last driver location

    /**
     * Null until setDriverMarker makes its first camera move, so the zoom to the driver happens
     * only once.
     */
    CameraUpdate cameraUpdateMain = null;
    // this is an options for marker, which will have a particular title and location
    MarkerOptions opt = new MarkerOptions();

    /**
     * Toast text used by callDriver when DRIVERMOBILE is null or no longer than four characters.
     */
    String invalid_number = "Could not make a call to the driver. The mobile number is not valid";

    private static final double MIN_DISTANCE_CHANGE = 0.0001;
    private static final long MIN_UPDATE_INTERVAL = 6000;

    // Stop and route details
    int pickupStop = 0, dropOffStop = 0;
    /**
     * Scale animation length in milliseconds; each animation method resets FADE_DURATION from
     * CONST_FADE_DURATION before using it.
     */
    int FADE_DURATION = 200, CONST_FADE_DURATION = 200;
    /**
     * Image URL for the boarding QR, loaded into imgTripMessage by setupQR.
     */
    String QR = "";
    LatLng pickupStopLL = null;
    String strPickupStopLLxx;
    /**
     * Stop names and numbers from the status poll. The numbers are kept as text and are only
     * parsed after AppUtils2.stringIsNumber_OnlyPositives accepts them, when checkTripStatus works
     * out how many stops remain.
     */
    String dropOffStopName = "", dropOffStopNumber = "", currentStopName = "", currentStopNumber = "",
            pickupStopNumber = "", pickupStopName = "", nextStopName = "", nextStopNumber = "";
    /**
     * Set once a driver-details refresh reply is handled; refreshDriverDetails then returns
     * without calling the server, so later successful polls do not repeat the request.
     */
    boolean driverDetailsRefreshed = false;
    /**
     * Decoded route geometry from processOSMPathResponse. It becomes null when that reply cannot
     * be parsed, so drawRoute checks it before adding points to the bounds.
     */
    List<LatLng> latLngPath = new ArrayList<>();
    /**
     * Route id from the status poll, sent with QR validation.
     */
    String ROUTEID = "";
    /**
     * Scan purpose: "B" to board and "A" to alight. It is set just before the scanner opens and
     * read again when the scanned code comes back in submit_shuttle, so it must not change in
     * between.
     */
    String SCANTYPE = "B";

    // Views
    Activity this_context;
    Resources res;
    DecimalFormat decimalFormat;
    Point p;
    CameraPosition position;
    LatLng driverLocation;
    /**
     * Driver marker created on the first setDriverMarker call and moved by animateMarker on later
     * calls; nulled in onDestroy.
     */
    private Marker markerDriver;
    Menu menu;
    MenuItem navLittleWallet;
    /**
     * Polling timer. A java.util.Timer runs its task on its own thread, so the task posts back to
     * the UI thread. Started from onResume and cancelled in onDestroy.
     */
    Timer monitoringRequestTimer;
    CardView cardAlight, cardBoard;
    ImageView imgCall, imgCancel, imgDrawer, imgDriverMain, imgMessage, imgMute, imgPanic, imgQR, imgShare,
            imgTripMessage, imgWifi;
    CircleImageView imgDriver;
    LinearLayout llArriving, llBack, llCancel, llDriverInfo, llDriverOnTheWay, llDriverStarboy, llDropOffMain, llGPS,
            llLiveFare, llLoadingTripDetails, llMessage, llMute, llQR, llReasons, llShare, llTripDetails,
            llTripProgress, llWifi;
    View llBlueProgressLine, llGreyProgressLine2;
    AVLoadingIndicatorView loadingCall, loadingCancel, loadingDriverImage, loadingMute, loadingShare, loadingWifi;
    SwitchCompat switchPanicButton;
    TextView txtAlight, txtBoard, txtCurrentStopLabel, txtCurrentStopName, txtDistance, txtDriverCar, txtDriverETA,
            txtDriverName, txtDriverRating, txtDropOffStopName, txtLiveFareAfter, txtLiveFareBefore, txtNextStopName,
            txtPickupStopName, txtStopTime, txtTime, txtTitleDistance, txtTitleTime, txtTripMessage;
    TxtSemiBold txtMessage;

    /**
     * Loads the rider's session values and the active trip id from AppPreferences. It must run
     * before initializeLocationTracker, which starts tracking with tripid; onCreate keeps that
     * order. tripid and savedTripID come from the same key, so they start equal.
     */
    private void getTripDetails() {
        mobilenumber = preference.getVerifiedPhoneNumber();
        apkversion = AppUtils2.getAPKVersion(this);
        viewid = preference.getVIEWID();
        City = preference.getCurrentCity();
        Country = preference.getCurrentCountry();
        tripid = preference.get_key_value("sp_tpdgf");
        showPanicButton = preference.getshowPanicButton();
        savedAgentID = preference.get_key_value("sp_drnqd");
        savedTripID = preference.get_key_value("sp_tpdgf");
        AppUtils2.log(TAG, "viewid:" + viewid);
        AppUtils2.log(TAG, "tripid:" + tripid);
        AppUtils2.log(TAG, "savedAgentID:" + savedAgentID);
        AppUtils2.log(TAG, "savedTripID:" + savedTripID);
    }

    Drawable bg_danger,bg_selected, bg_plain, bg_warning;
    String tracking_rider_name = "";
    /**
     * Loads the card backgrounds used by checkTripStatus and the launch extras; bg_warning uses
     * the same drawable as bg_plain.
     */
    private void getData() {
        bg_danger = ContextCompat.getDrawable(this, R.drawable.border_plain_selected_danger);
        bg_selected = ContextCompat.getDrawable(this, R.drawable.border_plain_selected);
        bg_plain = ContextCompat.getDrawable(this, R.drawable.border_plain_white);
        bg_warning = ContextCompat.getDrawable(this, R.drawable.border_plain_white);

        try {
            // getStringExtra returns null for a missing extra, so start_time and
            // tracking_rider_name may be null; later uses of tracking_rider_name pass it through
            // AppUtils2.nullCheck.
            start_time = getIntent().getStringExtra("start_time");
            tracking_rider_name = getIntent().getStringExtra("tracking_rider_name");
            is_tracking = getIntent().getBooleanExtra("is_tracking", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Location mCurrentLocation = null;

    /**
     * Keeps the latest rider location. calculateAndUpdateETA returns early while it is still null,
     * and createPanic may replace it with the map's own fix.
     */
    @Override
    public void onLocationChanged(Location location) {
        AppUtils2.log(TAG, "onLocationChanged:: " + location.getLatitude() + "," + location.getLongitude());
        mCurrentLocation = location;
    }

    NavigationView navigationView;
    DrawerLayout drawer;

    CameraPosition oldPos;
    BroadcastReceiver receiver;
    LinearLayout llProgress;
    RelativeLayout rlPlates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Draws behind the system bars; EdgeToEdgeHelper then pads the top by the status bar inset
        // so content is not hidden under it.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_bus_screen);
        EdgeToEdgeHelper.applyTopInsetPadding(this);
        this_context = this;
        AppUtils2.log(TAG, "onCreate bus");
        res = getApplicationContext().getResources();
        preference = new AppPreferences(getApplicationContext());
        // The map fragment comes from the layout inflated just above, so setContentView must run
        // first.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady is delivered later on the main thread, after initializeLocationTracker below
        // has created the tracker, so the map can be handed to the tracker there.
        mapFragment.getMapAsync(this);
        AppUtils2.log("activity-name", "ShuttleTracking");
        // getData, getViews, SetProfileData and instantiateVariables run in this order because
        // each uses what the earlier ones set up: getViews needs the layout, SetProfileData needs
        // navigationView, and instantiateVariables reads view layout params and attaches the
        // drawer listener.
        getData();
        getViews();
        SetProfileData(navigationView);
        instantiateVariables();
        if (AppUtils2.versionGreaterOrEqualTo(13))
            getWindowManager().getDefaultDisplay().getSize(p);
        // getTripDetails runs after SetProfileData, so its preference reads win for the session
        // fields both of them write.
        getTripDetails();
        // Shows the loading panel in place of trip details; the first poll reply or poll error
        // hides it.
        loadingTripDetails();
        // Both colours and the padding must be read before initializeLocationTracker, which passes
        // pathColor and padding on to the tracker.
        darkColor = getApplicationContext().getResources().getColor(R.color.colorPrimaryDarkest);
        pathColor = getApplicationContext().getResources().getColor(R.color.pathColor);
        padding = AppUtils2.getPixels(getApplicationContext(), 25);
        // Registers the broadcast receiver that onDestroy unregisters.
        listenCode();
        initializeLocationTracker();
        // Covers the screen with the loader for 2000 ms; checkTripStatus may remove it sooner.
        showMainProgress(2000);
    }

    /**
     * Fills the drawer header with the rider's name, number and photo, and opens the profile
     * screen with a shared-element transition when the photo is tapped.
     */
    private void SetProfileData(NavigationView navigationView){
        // Set profile data
        View headerView = navigationView.getHeaderView(0);
        TextView mProfileTextViewName = headerView.findViewById(R.id.textViewProfileName);
        TextView mProfileTextViewNumber = headerView.findViewById(R.id.textViewProfileNumber);
        CircleImageView mCircleViewProfile = headerView.findViewById(R.id.imageViewProfile);

        String fullname = getString(R.string.placeholder_placeholder, preference.getFirstName(), preference.getLastName());
        mProfileTextViewName.setText(fullname);
        mProfileTextViewNumber.setText(preference.getVerifiedPhoneNumber());


        if (!(preference.getprofileimage_url().isEmpty())) {
            // The profile photo skips both the disk and memory caches, so each call fetches it
            // again and a changed picture shows at once; a load failure shows the default user
            // icon.
            RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                    .load(preference.getprofileimage_url())
                    .error(R.mipmap.icon_defaultuser);
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(mCircleViewProfile);
        } else {
            mCircleViewProfile.setImageResource(R.mipmap.icon_defaultuser);
        }

        mCircleViewProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Use this activity as the context instead of the view
                    Intent intent = new Intent(ShuttleTracking.this, PA2.class);

                    // pairs for shared element transition
                    Pair<View, String> profileImagePair = Pair.create(mCircleViewProfile, "profile");
                    Pair<View, String> namePair = Pair.create(mProfileTextViewName, "ridername");
                    Pair<View, String> phonePair = Pair.create(mProfileTextViewNumber, "riderphone");

                    // Builds the transition from the three pairs above; each view is matched in
                    // the next screen by its transition name string.
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(ShuttleTracking.this, profileImagePair, namePair, phonePair);
                    // start the next activity after clicking the CircleImageView
                    startActivity(intent, options.toBundle());
                } catch (Exception e) {
                    // If building the transition throws, this tap opens nothing and only swaps in
                    // a plain listener; the next tap then starts the screen without the transition
                    // and finishes this one.
                    mCircleViewProfile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(ShuttleTracking.this, PA2.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
            }
        });

        // These reads are overwritten by getTripDetails later in onCreate.
        mobilenumber = preference.getVerifiedPhoneNumber();
        apkversion = AppUtils2.getAPKVersion(this);
        City = preference.getCurrentCity();
        Country = preference.getCountry();
    }
    /**
     * Sets up formatting, layout params and the drawer. It must run after getViews because it
     * reads view layout params and sizes.
     */
    private void instantiateVariables(){

        decimalFormat = new DecimalFormat(("0.0"));
        isActivityShowing = true;
        params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p = new Point();
        // Keeps the view's own LayoutParams instance, so moveFarePin can change its width and
        // re-apply it.
        newparams = llBlueProgressLine.getLayoutParams();
        liveFareTextWidth = txtLiveFareAfter.getWidth();
        llTripProgressWidth = llTripProgress.getWidth();
        llLiveFareWidth = llLiveFare.getWidth();

        // drawer must be set before openDrawer or onNavigationItemSelected use it; the navigation
        // listener routes menu taps to this activity.
        drawer = findViewById(R.id.drawer_layout);
        navigationView.setNavigationItemSelectedListener(this);
    }

    // ========== UNIFIED DRIVER LOCATION TRACKER ==========
    private DriverLocationTracker driverLocationTracker;

    /**
     * Creates the DriverLocationTracker, sets its path drawing, animation, colour and padding, and
     * registers the callbacks that feed this screen. It depends on tripid, pathColor and padding
     * already being set in onCreate.
     */
    private void initializeLocationTracker() {
        // Initialize with Fleet
        driverLocationTracker = new DriverLocationTracker(this, this);
        // Fleet tracking is initialised before the options and listeners below are applied.
        driverLocationTracker.initializeFleetTracking();

        // Optional: customize settings
        driverLocationTracker.setEnablePathDrawing(true);
        driverLocationTracker.setEnableDriverAnimation(true);
        // pathColor and padding were loaded earlier in onCreate; if this method ran first both
        // would be 0, which is a fully transparent colour and no padding.
        driverLocationTracker.setPathColor(pathColor);
        driverLocationTracker.setCameraPadding(padding);

        // Set custom driver icon if available
        if (tripIcon != null) {
            // Only a non-null icon replaces the tracker's default.
            driverLocationTracker.setCustomDriverIcon(tripIcon);
        }

        // Set up location update listener
        driverLocationTracker.setDriverLocationUpdateListener(new DriverLocationTracker.DriverLocationUpdateListener() {
            // Called with each driver position the tracker obtains: the fields below are updated,
            // the ETA is recomputed, and the route endpoints are chosen again on the UI thread and
            // given back to the tracker.
            @Override
            public void onDriverLocationChanged(LatLng driverLocation, double bearing, double speed,
                                                double totalMeters, int totalSecs,
                                                String distance, String duration) {

                AppUtils2.log(TAG, "onDriverLocationChanged:A: " + driverLocation.toString() + ", speed: " + speed + " km/h, distance: " + distance + ", duration: " + duration);
                // Store latest driver location
                ShuttleTracking.this.lastDriverLocation = driverLocation;

                // Update legacy fields
                DRIVERLATITUDE = String.valueOf(driverLocation.latitude);
                // Kept as strings because the endpoint choice below and drawRoute's camera step
                // parse them back with Double.parseDouble.
                DRIVERLONGITUDE = String.valueOf(driverLocation.longitude);
                DRIVERBEARING = String.valueOf(bearing);
                // The driverLocation field is what calculateAndUpdateETA and createPanic read, so
                // it is set before the ETA call below.
                ShuttleTracking.this.driverLocation = driverLocation;

                // Update speed tracking
                driverSpeed = speed;

                // Update distance and time from the tracker
                ED = String.format("%.2f", totalMeters);
                // The tracker reports metres and seconds; calculateAndUpdateETA, called next,
                // replaces both with its own kilometres and minutes when the rider location is
                // known.
                ET = String.valueOf(totalSecs);

                // Update calculated ETA based on current tracker data
                calculateAndUpdateETA();

                // Use driverLocation directly from the tracker callback
                if (driverLocation != null && driverLocation.latitude != 0 && driverLocation.longitude != 0) {
                    // Runs the endpoint choice on the UI thread, where poll replies update
                    // tripStatus and the stop strings, so it reads them from the same thread. A
                    // position of exactly 0 on either axis is treated as not yet known and
                    // skipped.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The inner catch handles stop strings that are still null before
                                // the first poll or not in "lat,lng" form, for example "1.5" with
                                // no comma, which fails at index 1; the tracker's path is then
                                // left unchanged for this update.
                                try {
                                    LatLng pathEnd;
                                    LatLng pathStart;
                                    // ACCEPTED and ARRIVED route to the pickup stop, STARTED and
                                    // ENDED to the drop-off stop, and any other status falls back
                                    // to the pickup stop. For PICKUPSTOPLL "1.5,2.5" the end point
                                    // is latitude 1.5, longitude 2.5.
                                    if (tripStatus == AppConstants.TripStatus.ACCEPTED.code
                                            || tripStatus == AppConstants.TripStatus.ARRIVED.code) {
                                        // Driver heading to the pickup stop
                                        pathStart = new LatLng(Double.parseDouble(DRIVERLATITUDE),
                                                Double.parseDouble(DRIVERLONGITUDE));
                                        pathEnd = new LatLng(Double.parseDouble(PICKUPSTOPLL.split(",")[0]),
                                                Double.parseDouble(PICKUPSTOPLL.split(",")[1]));
                                    } else if (tripStatus == AppConstants.TripStatus.STARTED.code
                                            || tripStatus == AppConstants.TripStatus.ENDED.code) {
                                        // Trip in progress, heading to the drop-off stop
                                        pathStart = new LatLng(Double.parseDouble(DRIVERLATITUDE),
                                                Double.parseDouble(DRIVERLONGITUDE));
                                        pathEnd = new LatLng(Double.parseDouble(DROPOFFSTOPLL.split(",")[0]),
                                                Double.parseDouble(DROPOFFSTOPLL.split(",")[1]));
                                    } else {
                                        pathEnd = new LatLng(Double.parseDouble(PICKUPSTOPLL.split(",")[0]),
                                                Double.parseDouble(PICKUPSTOPLL.split(",")[1]));
                                        pathStart = new LatLng(Double.parseDouble(DRIVERLATITUDE),
                                                Double.parseDouble(DRIVERLONGITUDE));
                                    }
                                    // Set the path points in the tracker
                                    if (driverLocationTracker != null) {
                                        driverLocationTracker.setPathPoints(pathStart, pathEnd);
                                    }
                                    AppUtils2.log(TAG, "Path points updated: from=" + pathStart + ", to=" + pathEnd);
                                } catch (Exception e) {
                                    AppUtils2.log(TAG, "stringdrawpath_Exception: " + e.getMessage());
                                }
                            } catch (OutOfMemoryError oom) {
                                // An OutOfMemoryError skips this update and asks the runtime to
                                // collect garbage.
                                AppUtils2.log(TAG, "onDriverLocationChanged:OOM: OutOfMemoryError, forcing GC");
                                System.gc();
                            }
                        }
                    });
                }
            }



            @Override
            public void onDriverAttributesChanged(HashMap<String, String> driverDetails) {
                // Attribute changes are only logged; the driver text on screen comes from the
                // status poll and the refresh calls instead.
                AppUtils2.log(TAG, ":onDriverAttributesChanged:Driver attributes updated: " + driverDetails);
            }
        });

        // Set up trip details update listener for Fleet
        driverLocationTracker.setTripDetailsUpdateListener(new DriverLocationTracker.TripDetailsUpdateListener() {
            @Override
            public void onTripDetailsChanged(FleetTripModel tripDetails) {
                // Fleet trip detail updates are only logged; trip status on this screen is driven
                // by the status poll.
                AppUtils2.log(TAG, ":onTripDetailsChanged: Trip details updated");
            }
        });

        // Start periodic location tracking
        driverLocationTracker.startPeriodicTracking_UsingTripID(tripid);

        // Tracking was started with tripid only; trip_agent_uniqueid is still empty at this point
        // and is filled later by refreshDriverDetailsPipes.
        AppUtils2.log(TAG, "Driver Location Tracker initialized with Fleet");
        AppUtils2.log(TAG, ":tripid:" + tripid);
        AppUtils2.log(TAG, ":trip_agent_uniqueid:" + trip_agent_uniqueid);
    }


    /**
     * Calculate ETA and distance from current driver location to the relevant stop
     */
    private void calculateAndUpdateETA() {
        try {
            // Both positions are required. Returning here leaves ET and ED as the tracker wrote
            // them, in seconds and metres.
            if (driverLocation == null || mCurrentLocation == null) {
                AppUtils2.log(TAG, "Cannot calculate ETA - location not available");
                return;
            }

            // Location objects with an empty provider serve only as coordinate holders for
            // distanceTo.
            Location driverLoc = new Location("");
            driverLoc.setLatitude(driverLocation.latitude);
            driverLoc.setLongitude(driverLocation.longitude);

            // Only ACCEPTED targets the pickup stop and only STARTED the drop-off stop; ARRIVED,
            // ENDED and other statuses measure to the rider's own location, unlike the endpoint
            // choice in the tracker callback. A stop string that fails to parse also falls back to
            // the rider's location.
            Location stopLoc = new Location("");
            // Pickup stop while arriving, drop-off stop while in trip, otherwise the current location
            if (tripStatus == AppConstants.TripStatus.ACCEPTED.code && !AppUtils2.nullCheck(PICKUPSTOPLL, "").isEmpty()) {
                try {
                    String[] pickupLatLng = PICKUPSTOPLL.split(",");
                    stopLoc.setLatitude(Double.parseDouble(pickupLatLng[0]));
                    stopLoc.setLongitude(Double.parseDouble(pickupLatLng[1]));
                } catch (Exception e) {
                    // Use current location if pickup parsing fails
                    stopLoc.setLatitude(mCurrentLocation.getLatitude());
                    stopLoc.setLongitude(mCurrentLocation.getLongitude());
                }
            } else if (tripStatus == AppConstants.TripStatus.STARTED.code && !AppUtils2.nullCheck(DROPOFFSTOPLL, "").isEmpty()) {
                try {
                    String[] dropoffLatLng = DROPOFFSTOPLL.split(",");
                    stopLoc.setLatitude(Double.parseDouble(dropoffLatLng[0]));
                    stopLoc.setLongitude(Double.parseDouble(dropoffLatLng[1]));
                } catch (Exception e) {
                    stopLoc.setLatitude(mCurrentLocation.getLatitude());
                    stopLoc.setLongitude(mCurrentLocation.getLongitude());
                }
            } else {
                stopLoc.setLatitude(mCurrentLocation.getLatitude());
                stopLoc.setLongitude(mCurrentLocation.getLongitude());
            }

            // Calculate distance in kilometers
            float distanceMeters = driverLoc.distanceTo(stopLoc);
            // distanceTo returns metres on the WGS84 ellipsoid; dividing by 1000 gives kilometres.
            double distanceKm = distanceMeters / 1000.0;

            AppUtils2.log(TAG, "ETA Calculation - Distance: " + distanceKm + " km, Speed: " + driverSpeed + " km/h");

            // Calculate ETA based on speed
            if (driverSpeed > 0) {
                // ETA = (Distance in km / Speed in km/h) * 60 minutes
                int etaMinutes = (int) Math.ceil((distanceKm / driverSpeed) * 60);
                
                // Add 15% buffer
                etaMinutes = (int) (etaMinutes * 1.15);
                
                // Worked example: 4 km at 20 km/h gives 4 / 20 × 60 = 12 minutes, ceil keeps 12,
                // the 15% buffer makes 13.8 and the int cast truncates to 13. The cast drops any
                // buffer under a minute, so 5 minutes stays 5.
                calculatedETA = etaMinutes;
                
                AppUtils2.log(TAG, "Calculated ETA: " + etaMinutes + " minutes");

                // Update the ET variable for consistency
                ET = String.valueOf(etaMinutes);
            } else {
                // If speed is 0, estimate based on distance and average city speed (30 km/h)
                int avgSpeedKmh = 30;
                // With no reported speed the same formula uses 30 km/h: 4 km gives 8 minutes, the
                // buffer makes 9.2, and 9 is stored.
                int etaMinutes = (int) Math.ceil((distanceKm / avgSpeedKmh) * 60);
                etaMinutes = (int) (etaMinutes * 1.15);
                
                calculatedETA = etaMinutes;
                AppUtils2.log(TAG, "Calculated ETA (using average speed): " + etaMinutes + " minutes");
                ET = String.valueOf(etaMinutes);
            }

            // Store distance
            ED = String.format("%.2f", distanceKm);

            // Update the UI on the main thread
            runOnUiThread(() -> {
                // updateETADisplay touches views, so it is posted to the UI thread; this method is
                // reached from the tracker callback.
                updateETADisplay();
            });

        } catch (Exception e) {
            // Any failure is only logged, and the display keeps what it last showed.
            AppUtils2.log(TAG, "Error calculating ETA: " + e.getMessage());
        }
    }

    /**
     * Update ETA and distance display on UI
     */
    private void updateETADisplay() {
        // Shows the latest estimate. In ACCEPTED the minutes go into txtDriverRating, which this
        // screen reuses as the arrival label, and the driver marker's info window shows the
        // distance text; in STARTED only the marker title changes.
        try {
            // Log tracking info for debugging
            logTrackingInfo();
            
            // Update based on trip status
            if (tripStatus == AppConstants.TripStatus.ACCEPTED.code) {
                // Driver arriving - show time to pickup
                if (calculatedETA > 0) {
                    txtDriverRating.setText(calculatedETA + " mins");

                    if (markerDriver != null) {
                        // ED holds kilometres here when calculateAndUpdateETA produced it;
                        // getDouble2 turns the text into the number that getEDForMarker formats.
                        String eta = MapsExtensionsKt.getEDForMarker(tripStatus, AppUtils2.getDouble2(ED));
                        markerDriver.setTitle(eta);
                        markerDriver.showInfoWindow();
                    }

                    // Log dispatch duration
                    if (dispatchStartTime > 0) {
                        // Elapsed dispatch time is only logged; integer division floors it to
                        // whole minutes.
                        long dispatchMinutes = (System.currentTimeMillis() - dispatchStartTime) / 1000 / 60;
                        AppUtils2.log(TAG, "Dispatch duration: " + dispatchMinutes + " minutes");
                    }
                }
            } else if (tripStatus == AppConstants.TripStatus.STARTED.code) {
                // In trip - show time to destination
                if (calculatedETA > 0 && dblDistanceToDestination > 0) {
                    // dblDistanceToDestination is only set by ParserTask, so in STARTED the title
                    // stays as it was until a directions reply has been parsed.
                    if (markerDriver != null) {
                        String eta = MapsExtensionsKt.getEDForMarker(tripStatus, dblDistanceToDestination);
                        markerDriver.setTitle(eta);
                        markerDriver.showInfoWindow();
                    }
                }
            }
        } catch (Exception e) {
            AppUtils2.log(TAG, "Error updating ETA display: " + e.getMessage());
        }
    }

    /**
     * Start dispatch time tracking
     */
    private void startDispatchTimer() {
        // Records when the status 2 branch of checkTripStatus first runs; that branch only calls
        // this while dispatchStartTime is still 0, so later polls keep the first time.
        dispatchStartTime = System.currentTimeMillis();
        AppUtils2.log(TAG, "Dispatch timer started");
    }

    /**
     * Get dispatch duration in minutes
     */
    private long getDispatchDuration() {
        // 0 means the timer never started. Integer division floors the result: 150000 ms is 150 s
        // and reports 2 minutes.
        if (dispatchStartTime > 0) {
            long elapsed = System.currentTimeMillis() - dispatchStartTime;
            return elapsed / 1000 / 60; // Convert to minutes
        }
        return 0;
    }

    /**
     * Get formatted ETA with distance info
     */
    private String getFormattedETAText() {
        // Builds the arrival text. With calculatedETA 13, two minutes since dispatch and ED "2.50"
        // it returns "13 mins (dispatched 2 mins ago) • 2.5 km away"; with no estimate it falls
        // back to the raw ET text, and with neither it returns an empty string. A dispatch time
        // under one minute reports 0 and is left out.
        StringBuilder text = new StringBuilder();
        
        if (calculatedETA > 0) {
            text.append(calculatedETA).append(" mins");
            
            // Add dispatch info if available
            long dispatchDuration = getDispatchDuration();
            if (dispatchDuration > 0) {
                text.append(" (dispatched ").append(dispatchDuration).append(" mins ago)");
            }
            
            // Add distance if available
            if (!AppUtils2.nullCheck(ED, "").isEmpty()) {
                try {
                    // ED that is not a number is only logged, and the distance part is omitted.
                    double distanceKm = Double.parseDouble(ED);
                    if (distanceKm > 0) {
                        text.append(" • ").append(String.format("%.1f", distanceKm)).append(" km away");
                    }
                } catch (Exception e) {
                    AppUtils2.log(TAG, "Error formatting distance: " + e.getMessage());
                }
            }
        } else if (!AppUtils2.nullCheck(ET, "").isEmpty()) {
            // Fallback to server ETA
            text.append(ET).append(" mins");
        }
        
        return text.toString();
    }

    /**
     * Log driver tracking information for debugging
     */
    private void logTrackingInfo() {
        AppUtils2.log(TAG, "=== Tracking Info ===");
        AppUtils2.log(TAG, "Trip Status: " + tripStatus);
        AppUtils2.log(TAG, "Driver Location: " + (driverLocation != null ? driverLocation.toString() : "null"));
        AppUtils2.log(TAG, "Driver Speed: " + driverSpeed + " km/h");
        AppUtils2.log(TAG, "Calculated ETA: " + calculatedETA + " mins");
        AppUtils2.log(TAG, "Server ETA (ET): " + ET);
        AppUtils2.log(TAG, "Distance (ED): " + ED + " km");
        AppUtils2.log(TAG, "Dispatch Duration: " + getDispatchDuration() + " mins");
        AppUtils2.log(TAG, "Current Stop: " + currentStopName + " (#" + currentStopNumber + ")");
        AppUtils2.log(TAG, "Pickup Stop: " + pickupStopName + " (#" + pickupStopNumber + ")");
        AppUtils2.log(TAG, "==================");
    }

    /**
     * Angular distance between two LatLng points using the Haversine formula
     * @param start Starting point
     * @param end Ending point
     * @return Central angle in radians
     */
    private double calculateDistance(LatLng start, LatLng end) {
        // Returns the central angle in radians, not a length; multiply by an Earth radius to get
        // distance. Two points one degree of latitude apart give about 0.01745 rad, which at 6371
        // km is about 111 km.
        double latDistance = Math.toRadians(end.latitude - start.latitude);
        double lonDistance = Math.toRadians(end.longitude - start.longitude);

        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                + Math.cos(Math.toRadians(start.latitude)) * Math.cos(Math.toRadians(end.latitude))
                * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);

        // The atan2 form stays accurate for very small a, where nearby points would lose precision
        // with an arcsine.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        return c;
    }

    /**
     * Configure DriverLocationTracker features
     * @param enablePathDrawing true to enable path drawing, false to disable
     * @param enableAnimation true to enable driver marker animation, false to disable
     */
    public void setDriverLocationTrackerFeatures(boolean enablePathDrawing, boolean enableAnimation) {
        // Has no effect before initializeLocationTracker runs or after onDestroy nulls the
        // tracker.
        if (driverLocationTracker != null) {
            driverLocationTracker.setEnablePathDrawing(enablePathDrawing);
            driverLocationTracker.setEnableDriverAnimation(enableAnimation);
            AppUtils2.log(TAG, "DriverLocationTracker features updated: path=" + enablePathDrawing + ", animation=" + enableAnimation);
        }
    }

    /**
     * Clear any existing path polylines and reset driver marker to default state
     */
    public void clearDriverLocationTrackerUI() {
        // Does nothing when the tracker is null; otherwise the tracker clears its own path lines
        // and driver marker.
        if (driverLocationTracker != null) {
            // Clear path polylines
            driverLocationTracker.clearPath();
            // Reset driver marker to default appearance
            driverLocationTracker.clearDriverMarker();
            AppUtils2.log(TAG, "DriverLocationTracker UI cleared");
        }
    } // Driver speed in km/h

    /**
     * Centres the camera on the map's own my-location fix. GoogleMap.getMyLocation only has a fix
     * once onMapReady has enabled the my-location layer, which needs fine location permission;
     * without a fix nothing moves and only a log line is written.
     */
    private void goToMyLocation(){
        AppUtils2.log("goToMyLocation","clicked 1");
        try {
            AppUtils2.log("goToMyLocation","clicked 2");
            if(mMap != null) {
                AppUtils2.log("goToMyLocation","location 1 found.. "+mMap.getMyLocation());
                if (mMap.getMyLocation() != null) {
                    AppUtils2.log("goToMyLocation","location 2 found.. "+mMap.getMyLocation());

                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(mMap.getMyLocation().getLatitude(), mMap.getMyLocation().getLongitude()), AppConstants2.MAP_ZOOM ));
                }
                else{
                    AppUtils2.log("goToMyLocation","location is null.. "+mMap.getMyLocation());
                }
            }
            else{
                AppUtils2.log("goToMyLocation","mMap is null.. "+mMap);
            }
        } catch (Exception e){
            AppUtils2.log("goToMyLocation","clicked e"+e.getMessage());

        }
    }
    /**
     * Binds the view fields, wires the click handlers and sets the first visibility state. It must
     * run after setContentView and before anything that reads these fields.
     */
    private void getViews() {
        txtCurrentStopLabel = findViewById(R.id.txtCurrentStopLabel);
        txtTripMessage = findViewById(R.id.txtTripMessage);

        cardBoard = findViewById(R.id.cardBoard);
        cardAlight = findViewById(R.id.cardAlight);
        txtBoard = findViewById(R.id.txtBoard);
        txtAlight = findViewById(R.id.txtAlight);

        llArriving = findViewById(R.id.llArriving);

        imgDriverMain = findViewById(R.id.imgDriverMain);

        txtPickupStopName = findViewById(R.id.txtPickupStopName);
        txtStopTime = findViewById(R.id.txtStopTime);

        llDriverStarboy = findViewById(R.id.llDriverStarboy);
        llDropOffMain = findViewById(R.id.llDropOffMain);

        llGPS = findViewById(R.id.llGPS);
        txtCurrentStopName = findViewById(R.id.txtCurrentStopName);
        txtNextStopName = findViewById(R.id.txtNextStopName);
        txtDropOffStopName = findViewById(R.id.txtDropOffStopName);
        llBack = findViewById(R.id.llBack);
        rlPlates = findViewById(R.id.rlPlates);
        navigationView = findViewById(R.id.nav_view);
        menu = navigationView.getMenu();
        navLittleWallet = menu.findItem(R.id.nav_little_life);
        imgQR = findViewById(R.id.imgQR);
        imgTripMessage = findViewById(R.id.imgTripMessage);
        txtMessage = findViewById(R.id.txtMessage);

        txtDriverRating = findViewById(R.id.txtDriverRating);
        txtDriverCar = findViewById(R.id.txtDriverCar);
        txtDriverName = findViewById(R.id.txtDriverNameLogistics);
        txtDriverETA = findViewById(R.id.txtDriverETA);
        llMessage = findViewById(R.id.llMessage);
        llDriverInfo = findViewById(R.id.llDriverInfo);
        llLiveFare = findViewById(R.id.llLiveFare);
        llProgress = findViewById(R.id.llProgress);
        llTripProgress = findViewById(R.id.llTripProgress);
        llMute = findViewById(R.id.llMute);
        llQR = findViewById(R.id.llQR);
        llDriverOnTheWay = findViewById(R.id.llDriverOnTheWay);
        llBlueProgressLine = findViewById(R.id.llBlueProgressLine2);
        llGreyProgressLine2 = findViewById(R.id.llGreyProgressLine2);

        txtLiveFareBefore = findViewById(R.id.txtLiveFareBefore);
        txtLiveFareAfter = findViewById(R.id.txtLiveFareAfter);

        txtDistance = findViewById(R.id.txtDistance);
        txtTime = findViewById(R.id.txtTime);
        txtTitleDistance = findViewById(R.id.txtTitleDistance);
        txtTitleTime = findViewById(R.id.txtTitleTime);
        llWifi = findViewById(R.id.llWifi);
        llShare = findViewById(R.id.llShare);
        llCancel = findViewById(R.id.llCancel);
        llLoadingTripDetails = findViewById(R.id.llLoadingTripDetails);
        llTripDetails = findViewById(R.id.llTripDetails);




        imgWifi = findViewById(R.id.imgWifi);

        loadingWifi = findViewById(R.id.loadingWifi);
        loadingCall = findViewById(R.id.loadingCall);
        imgDrawer = findViewById(R.id.imgDrawer);

        imgPanic = findViewById(R.id.imgPanic);
        imgShare = findViewById(R.id.imgShare);
        imgMute = findViewById(R.id.imgMute);
        imgCancel = findViewById(R.id.imgCancel);
        imgCall = findViewById(R.id.imgCall);
        imgDriver = findViewById(R.id.imgDriverLogistics);
        loadingShare = findViewById(R.id.loadingShare);
        loadingMute = findViewById(R.id.loadingMute);
        loadingCancel = findViewById(R.id.loadingCancel);
        loadingDriverImage = findViewById(R.id.loadingDriverImage);
        switchPanicButton = findViewById(R.id.switchPanicButton);
        imgMessage = findViewById(R.id.imgMessage);

        // The before-pin fare label starts hidden; moveFarePin chooses which of the two labels
        // shows.
        txtLiveFareBefore.setVisibility(View.GONE);


        // setListeners dereferences the views found above, so it must come after them.
        setListeners();

        imgPanic.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.sos));
        // The panic switch stays hidden but mirrors the saved preference.
        switchPanicButton.setVisibility(View.GONE);
        switchPanicButton.setChecked(preference.getshowPanicButton());

    }

    /**
     * Toggles the navigation drawer from the start edge.
     */
    private void openDrawer() {
        if (drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START);
        else
            drawer.openDrawer(GravityCompat.START);
    }

    private void StopFloatingPanicButton() {
        imgPanic.setVisibility(View.GONE);
    }

    /**
     * Shows the floating panic button only where the saved preference says panic is available in
     * the rider's country; the status 4 branch of checkTripStatus calls this.
     */
    private void StartFloatingPanicButton() {
        if (preference.getIsPanicAvailableInCountry()) imgPanic.setVisibility(View.VISIBLE);
        else imgPanic.setVisibility(View.GONE);
    }

    private void showcallAuthorities() {
        // Returns while a panic dialog is already showing, so repeated taps open one dialog.
        if (sweetAlertDialogPanic != null && sweetAlertDialogPanic.isShowing()) {
            return;
        }
        sweetAlertDialogPanic = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialogPanic.setTitleText("PANIC");
        sweetAlertDialogPanic.setContentText(preference.getPanicText());
        sweetAlertDialogPanic.setConfirmText("SEND");
        sweetAlertDialogPanic.setCancelText("Cancel");
        sweetAlertDialogPanic.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                //Send panic
                createPanic();
                // The panic request is queued before the dialog closes.
                sweetAlertDialog.dismiss();
            }
        });
        sweetAlertDialogPanic.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        sweetAlertDialogPanic.show();
    }

    /**
     * Sends a panic report for the trip with the best position available. The order tried is the
     * map's my-location fix, then the tracker's driver position, then 0,0, and GPSSTATE records
     * which one was used.
     */
    private void createPanic() {
        Toast.makeText(ShuttleTracking.this, "Sending panic...", Toast.LENGTH_SHORT).show();
        // final because the request's getParams and error listener read it later, when Volley
        // builds the body or reports a failure.
        final StringBuilder data = new StringBuilder();
        String uniqueId = UUID.randomUUID().toString();
        data.append("FORMID|PANICBUTTON|");
        data.append("UNIQUEID|" + uniqueId + "|");
        data.append("MOBILENUMBER|" + preference.getVerifiedPhoneNumber() + "|");
        data.append("EMAIL" + "|" + "|");
        data.append("IMEI|" + preference.getDeviceImei() + "|");
        data.append("CODEBASE|ANDROID|");
        data.append("TRIPID|" + tripid + "|");
        data.append("DEVICENAME|" + preference.getDeviceName() + "|");
        data.append("CITY|" + preference.getCurrentCity() + "|");
        data.append("COUNTRY|" + preference.getCurrentCountry() + "|");
        try {
            // If mMap is still null the call throws, and the empty catch keeps the previous
            // mCurrentLocation.
            mCurrentLocation = mMap.getMyLocation();
        } catch (Exception e) {
        }
        if (mCurrentLocation == null) {
            // When the map has no fix, the trip location is used if the tracker has reported one.
            if (driverLocation != null && driverLocation.latitude != 0 && driverLocation.longitude != 0) {
                Location driverLocationChanged = new Location("");
                driverLocationChanged.setLatitude(driverLocation.latitude);
                driverLocationChanged.setLongitude(driverLocation.longitude);
                mCurrentLocation = driverLocationChanged;
                // The GPSSTATE value has no closing bar; the "|LL|" appended after the branches
                // supplies it, giving for example "GPSSTATE|Location On|LL|1.5,2.5|".
                data.append("GPSSTATE|Location Off-Using Trip Location");
            } else {
                mCurrentLocation = new Location("");
                mCurrentLocation.setLatitude(0);
                mCurrentLocation.setLongitude(0);
                data.append("GPSSTATE|Location Off");
            }
        } else {
            // A fix of exactly 0,0 is treated the same as no fix.
            if (mCurrentLocation.getLatitude() == 0 && mCurrentLocation.getLongitude() == 0) {
                if (driverLocation != null && driverLocation.latitude != 0 && driverLocation.longitude != 0) {
                    Location driverLocationChanged = new Location("");
                    driverLocationChanged.setLatitude(driverLocation.latitude);
                    driverLocationChanged.setLongitude(driverLocation.longitude);
                    mCurrentLocation = driverLocationChanged;
                    data.append("GPSSTATE|Location Off-Using Trip Location");
                } else {
                    mCurrentLocation = new Location("");
                    mCurrentLocation.setLatitude(0);
                    mCurrentLocation.setLongitude(0);
                    data.append("GPSSTATE|Location Off");
                }
            } else {
                data.append("GPSSTATE|Location On");
            }
        }
        data.append("|LL|" + mCurrentLocation.getLatitude() + "," + mCurrentLocation.getLongitude() + "|");
        // The endpoint is picked from the saved microservice string by the PANICBUTTON key.
        String url = AppUtils2.splitMicroservicesString(ShuttleTracking.this, preference.getMicroserviceString(), "PANICBUTTON");

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The reply is decoded with daes before the key/value split.
                String serverData = AppPreferences.daes(response);
                String remaining = serverData;
                // String.split("|") is a regex that matches the empty string, so it splits between
                // every character and its length equals the string length; half of that leaves
                // more than enough slots for the pairs. "STATUS|000|" has 11 characters and gets 5
                // slots for its 1 pair.
                String[] keys = remaining.split("|");
                String[] key = new String[keys.length / 2];
                String[] value = new String[keys.length / 2];
                String param;
                int j = 0, k = 0;
                try {
                    // Reads alternating key and value segments. For "STATUS|000|MESSAGE|ok" the
                    // keys become STATUS and MESSAGE and the values 000 and ok; a value with no
                    // closing bar ends the loop. A key with no bar after it makes substring throw,
                    // and the catch stops with the pairs read so far.
                    while (remaining.length() > 0) {
                        int sep = remaining.indexOf('|');
                        param = remaining.substring(0, sep);
                        key[j] = param;
                        param = remaining.substring(sep + 1);
                        int valueSep = param.indexOf('|');
                        if (valueSep < 0) {
                            value[k] = param;
                            remaining = "";
                        } else {
                            value[k] = param.substring(0, valueSep);
                            remaining = remaining.substring(sep + 1);
                            remaining = remaining.substring(remaining.indexOf('|') + 1);
                        }
                        j++;
                        k++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                AppPreferences.daes(serverData);

                // findInArray looks up the value paired with a key in the two parallel arrays.
                String resultCode = CommonExtensionsKt.findInArray(key, value, "STATUS");
                String errorMessage = CommonExtensionsKt.findInArray(key, value, "MESSAGE");

                if (resultCode.equals("000")) {
                } else if (resultCode.equals("091")) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network failure the payload as built, before eaes, and the Volley error
                // message are logged as an ERRORLOGS event.
                Bundle params = new Bundle();
                params.putString("DATASENT", data.toString());
                params.putString("VOLLEYERROR", error.getMessage());
                AppUtils2.sendFirebaseEvent(this_context, "ERRORLOGS", params);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Volley calls getParams when it builds the request body, so the payload is
                // encoded with eaes at send time and travels as the single DATA field.
                params.put("DATA", AppPreferences.eaes(data.toString()));
                return params;
            }
        };
        // 1000 × 30 × 3 = 90000 ms timeout per attempt, with Volley's default retry count and
        // backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                1000 * 30 * 3,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Grows a view from zero to full size around its centre over FADE_DURATION, 200 ms.
     */
    public void setScaleAnimation(View view) {
        FADE_DURATION = CONST_FADE_DURATION;
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        AppUtils2.log("routes-fadeduration", FADE_DURATION + "");
    }

    /**
     * Shrinks a view to nothing around its centre and only then sets it GONE, so it stays laid out
     * while the animation plays.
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
        AppUtils2.log("routes-fadeduration", FADE_DURATION + "");
    }

    /**
     * Puts back the sample QR icon, shrinks the message image away, pops the QR button back in and
     * gives it a white circle background.
     */
    private void hideQR() {
        imgQR.setImageDrawable(res.getDrawable(R.drawable.icon_qrsample));
        setScaleAnimationAlternate(imgTripMessage);
        setScaleAnimation(imgQR);
        llQR.setBackground(res.getDrawable(R.drawable.shape_circle_white));
    }

    /**
     * Installs the first click handlers. checkTripStatus and submit_shuttle later replace the
     * cardBoard and cardAlight handlers as the trip moves on, so these two apply only until one of
     * them does.
     */
    private void setListeners() {
        cardBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SCANTYPE must be set before scanning, because the scan result handler reads it
                // to decide between boarding and alighting.
                SCANTYPE = "B";
                scan_shuttle_qr();
            }
        });
        cardAlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SCANTYPE = "A";
                scan_shuttle_qr();
            }
        });
        imgPanic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showcallAuthorities();
            }
        });
        llWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner shows for 4 s while connectWiFi reports the request to the server
                // and joins the network with the password from the last poll.
                loadingWifi();
                connectWiFi("LittleWIFI", wifiPass);
            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The QR and the driver photo share imgTripMessage, so its visibility decides
                // whether this tap hides the QR or shows it.
                imgQR.setImageDrawable(null);
                if (imgTripMessage.getVisibility() == View.VISIBLE) {
                    hideQR();
                } else {
                    showQR();
                }
            }
        });
        imgDriverMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDriver();
            }
        });
        imgDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the driver photo in the shared message image: a visible image is hidden
                // and cleared with a grey border; otherwise PICTURE is loaded and shown with a
                // scale-in and a green border.
                if (imgTripMessage.getVisibility() == View.VISIBLE) {
                    imgDriver.setBorderColor(res.getColor(R.color.textGrey));
                    imgTripMessage.setVisibility(View.GONE);
                    imgTripMessage.setImageDrawable(null);
                } else {
                    setupDriver();
                    imgTripMessage.setVisibility(View.VISIBLE);
                    imgDriver.setBorderColor(res.getColor(R.color.successGreen));
                    setScaleAnimation(imgTripMessage);
                }
            }
        });
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Show Share Dialog
                loadingShare();

            }
        });
        llGPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMyLocation();

            }
        });
        llMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingMute();

            }
        });
        // The drawer icon closes the screen.
        imgDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the rider cancellation flow after a short spinner.
                loadingCancel();

            }
        });
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Set the google map in the DriverLocationTracker for route updates. It turns the
        // my-location layer off, so this comes before the layer is turned on below.
        if (driverLocationTracker != null) {
            driverLocationTracker.setGoogleMap(mMap);
            AppUtils2.log(TAG, "GoogleMap set to DriverLocationTracker");
        }

        // The my-location layer is only turned on with fine location permission; its own button is
        // hidden because llGPS recentres through goToMyLocation.
        if (AppPreferences.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, getApplicationContext())) {
            mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(false);
            mMap.getUiSettings().setCompassEnabled(false);
            mMap.setTrafficEnabled(true);
        }
    }

    /*
     * LIVE FARE MOVEMENT
     * */
    private void moveFarePin(double currentKm, double approximateTripDistance) {
        // Places the live-fare pin along the grey line in proportion to distance covered and
        // stretches the blue line up to it. A planned distance of 0 becomes 1 to avoid dividing by
        // zero, and distance past the plan is clamped so the pin stops at the end. Example: 3 km
        // of 10 on a 600 px line puts the pin at 180 px, ratio 0.3, and shows the label after the
        // pin.
        if (approximateTripDistance == 0) {
            approximateTripDistance = 1;
        }
        if (currentKm > approximateTripDistance) {
            currentKm = approximateTripDistance;
        }
        params.leftMargin = (int) ((currentKm / approximateTripDistance) * ((double) (llGreyProgressLine2.getWidth())));
        params.topMargin = 0;

        if (((currentKm / approximateTripDistance)) >= 0.5) {
            //Show before pin
            newparams.width = params.leftMargin;
            // Past halfway the pin shifts left by its width ÷ 1.7 and the label moves before it: 8
            // km of 10 on 600 px gives 480 px, and a 170 px pin moves back 100 px to 380.
            params.leftMargin -= (int) (llLiveFare.getWidth() / 1.7);
            showFareBeforePin();
        } else {
            //Show after pin
            newparams.width = params.leftMargin;
            showFareAfterPin();
        }
        // Setting the params again makes both views lay out with the new margin and width.
        llLiveFare.setLayoutParams(params);
        llBlueProgressLine.setLayoutParams(newparams);
    }

    private void showFareBeforePin() {
        txtLiveFareAfter.setVisibility(View.GONE);
        txtLiveFareBefore.setVisibility(View.VISIBLE);
    }

    private void showFareAfterPin() {
        txtLiveFareAfter.setVisibility(View.VISIBLE);
        txtLiveFareBefore.setVisibility(View.GONE);
    }

    /**
     * Converts dp to pixels by display density and truncates: 25 dp at density 2.75 gives 68.75,
     * returned as 68.
     */
    private int getDP(int size) {
        float scale = getApplicationContext().getResources()
                .getDisplayMetrics().density;
        return (int) (size * scale);
    }

    /**
     * Same conversion through TypedValue.applyDimension, also truncated by the int cast.
     */
    private int getPixels(int unit) {
        Resources r = getApplicationContext().getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                unit, r.getDisplayMetrics());
    }

    /**
     * Returns the display width in pixels from the default display's metrics.
     */
    private int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        return displayMetrics.widthPixels;
    }


    /**
     * Timer task for polling. It runs on the Timer thread and posts to the UI thread, where it
     * skips the request while the screen is not showing. The timer keeps ticking while paused, so
     * polling resumes on the next tick after onResume.
     */
    private class monitoringRequestTimerClass extends TimerTask {
        @Override
        public void run() {

            runOnUiThread(new Runnable() {
                public void run() {
                    if (isActivityShowing) {
                        monitorRequests();
                    } else {
                        AppUtils2.log("getshuttlestatus-dontcall", ":isActivityShowing:" + isActivityShowing);
                    }
                }
            });
        }
    }

    /**
     * A cancelled java.util.Timer cannot be scheduled again, so a fresh one is created each time.
     * onResume calls this on every return, and cancelling the old timer first keeps a single poll
     * loop. The first poll runs after 1 s, then every 5 s at a fixed rate.
     */
    private void startMonitoringRequest() {
        if (monitoringRequestTimer != null) {
            monitoringRequestTimer.cancel();
            monitoringRequestTimer = new Timer();
        } else {
            monitoringRequestTimer = new Timer();
        }
        monitoringRequestTimer.scheduleAtFixedRate(new ShuttleTracking.monitoringRequestTimerClass(), 1000, 5000);
    }

    /**
     * Cancels the timer; onDestroy calls this. Cancelling only stops future runs.
     */
    private void stopMonitoringRequest() {
        if (monitoringRequestTimer != null) {
            monitoringRequestTimer.cancel();
        }
    }


    /**
     * Shows a full-screen, non-cancellable loader and removes it after progressTimer milliseconds.
     * Any loader already showing is removed first, so only one is open.
     */
    private void showMainProgress(int progressTimer) {
        removeMainProgressBar();
        mainProgress = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mainProgress.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        mainProgress.setContentView(getLayoutInflater().inflate(R.layout.layout_loader, null));
        mainProgress.setCancelable(false);
        mainProgress.show();
        final int milliseconds = progressTimer;

        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                removeMainProgressBar();
            }
        };

        handler.postDelayed(runnable, milliseconds);
    }

    /**
     * Does nothing when no loader was created; otherwise cancel and dismiss close it.
     */
    private void removeMainProgressBar() {
        if (mainProgress != null) {
            mainProgress.cancel();
            mainProgress.dismiss();
        }
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause, so a timer tick or delayed task that runs after this sees
        // the screen as hidden.
        isActivityShowing = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        // Restarts polling each time the screen comes back; startMonitoringRequest replaces any
        // earlier timer.
        isActivityShowing = true;
        super.onResume();
        startMonitoringRequest();
    }

    /**
     * Requests the trip's current status. On STATUS 000 it copies the trip, fare, stop and payment
     * fields into this activity and lets checkTripStatus update the views; 001 shows the pre-trip
     * driver view, 002 a warning, and 091 treats the trip as cancelled.
     */
    private void monitorRequests() {
        StringBuilder commonPart = new StringBuilder();
        commonPart.append("FORMID|GETSHUTTLEREQUESTSTATUS_V1|");
        commonPart.append("TRIPID|" + tripid + "|");
        // STARTED trips ask for ET on every poll; other statuses decide by the ineedETA counter.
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
        // Common device and session tags are appended by AppUtils2.getSimpleCommonTags.
        commonPart.append(AppUtils2.getSimpleCommonTags(preference, ShuttleTracking.this));

        /** Executing network request */
        String url = AppUtils2.splitMicroservicesString(ShuttleTracking.this, preference.getMicroserviceString(), "GETREQUESTSTATUS_V1");

        StringRequest updateRequestsStatus = new StringRequest(com.android.volley.Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Any reply, whatever its status, hides the loading panel.
                loadingTripDetailsFinished();
                String strResponse = AppPreferences.daes(s);
                AppUtils2.log("getshuttlestatus-response", "" + strResponse);
                // As in the other parsers, splitting on "|" as a regex gives one element per
                // character, so half the length leaves enough slots for the pairs.
                String[] arrFirst = strResponse.split("|");
                String[] strKey = new String[arrFirst.length / 2];
                String[] strVal = new String[arrFirst.length / 2];
                int i = 0;
                String str = strResponse;
                try {
                    // Key/value loop: for "STATUS|000|TRIPSTATUS|4|" it stores STATUS→000 and
                    // TRIPSTATUS→4 and ends when the text is used up. A last value with no closing
                    // bar is kept and ends the loop; a key with no bar makes substring throw, and
                    // the catch keeps the pairs read so far.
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
                    // Fetches driver details the first time a poll succeeds; refreshDriverDetails
                    // returns at once after a handled reply.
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
                    // The drop-off stop name may come under DROPSTOPNAME instead, so that key is
                    // read when the first one is empty.
                    if (AppUtils2.nullCheck(dropOffStopName, "").isEmpty()) {
                        dropOffStopName = CommonExtensionsKt.findInArray(strKey, strVal, "DROPSTOPNAME");
                    }
                    pickupStopNumber = CommonExtensionsKt.findInArray(strKey, strVal, "PICKUPSTOPNUMBER");
                    pickupStopName = CommonExtensionsKt.findInArray(strKey, strVal, "PICKUPSTOPNAME");


                    // An empty or one-character WIFIPASS leaves the previous password in place.
                    if (WIFIPASS.length() > 1) {
                        wifiPass = WIFIPASS;
                    }


                    // update trip status
                    if (TRIPSTATUS.length() > 0) {
                        AppUtils2.log("getshuttlerequest-" + TRIPSTATUS, "1");
                        try {
                            // A non-numeric TRIPSTATUS falls back to ACCEPTED; checkTripStatus
                            // then redraws the panels for the new value.
                            tripStatus = Integer.parseInt(TRIPSTATUS);
                        } catch (Exception e) {
                            tripStatus = AppConstants.TripStatus.ACCEPTED.code;
                        }
                        checkTripStatus(tripStatus);
                    }

                    AppUtils2.log("driver_ed_et", ":ET:" + ET + ":ED:" + ED);

                    // The stop coordinates are read after checkTripStatus has run, so this reply's
                    // values are first used by the next tracker callback rather than by the status
                    // handling above.
                    PICKUPSTOPLL = CommonExtensionsKt.findInArray(strKey, strVal, "PICKUPSTOPLL");
                    // Spaces are removed so "1.5, 2.5" becomes "1.5,2.5" for the split(",") calls
                    // that parse it.
                    PICKUPSTOPLL = PICKUPSTOPLL.trim().replace(" ", "");
                    DROPOFFSTOPLL = CommonExtensionsKt.findInArray(strKey, strVal, "DROPOFFSTOPLL");
                    DROPOFFSTOPLL = DROPOFFSTOPLL.trim().replace(" ", "");


                    // Both checks search the whole decoded reply text. PAYMENTMODE shows the
                    // payment banner while tripStatus is below 4; MESSAGE is handled next and
                    // writes the same banner, so when both are present the message text wins and
                    // the icon is hidden.
                    if (strResponse.contains("PAYMENTMODE")) {
                        if (tripStatus < 4) {
                            tripMessage(PAYMENTMODE, 0);
                            imgMessage.setVisibility(View.VISIBLE);
                        }
                    }

                    if (strResponse.contains("MESSAGE")) {
                        String MESSAGE = CommonExtensionsKt.findInArray(strKey, strVal, "MESSAGE");
                        tripMessage(MESSAGE, 1);
                        imgMessage.setVisibility(View.GONE);
                    }
                } else if (STATUS.equals("001")) {

                    // STATUS 001 shows the pre-trip view: a back button instead of the drawer
                    // icon, no QR, plates or panic, and the driver fields from this reply.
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
                    // txtDriverRating is reused for the vehicle plate in this state and for ETA
                    // minutes in others.
                    txtDriverRating.setText(NUMBER);
                    txtDriverETA.setText("Journey starts " + start_time);
                    preference.saveDriverName(WordUtils.capitalizeFully(DRIVERNAME));
                    preference.saveDriverMobileNumber(DRIVERMOBILE);
                    preference.saveDriverPicture(PICTURE);
                    preference.saveDriverCarModel(MODEL);
                    preference.saveDriverCarNumberPlate(NUMBER);
                    // This reply carries no colour, so the saved colour is whatever COLOR already
                    // held, empty if no refresh has filled it.
                    preference.saveDriverCarColor(COLOR);
                    preference.saveDriverRating(RATING);
                    setDriverDetails();


                    CommonExtensionsKt.findInArray(strKey, strVal, "DRIVERBEARING");
                    // An existing approach line ends the handling here.
                    if (polyLineDriverOnTheWay != null) {
                        // route to the pickup is already drawn
                        return;
                    }




                    if (preference.getPickUpLatitude().length() > 1) {
                        preference.getPickUpLongitude().length();
                    }

                    // Removes the in-trip line when the driver-details view is shown.
                    if (polyLineTripStarted != null) {
                        polyLineTripStarted.remove();
                        polyLineTripStarted = null;
                    }
                } else if (STATUS.equals("002")) {
                    // STATUS 002 shows the server's message in a warning dialog, with a default
                    // text when it is empty.
                    String MESSAGE = CommonExtensionsKt.findInArray(strKey, strVal, "MESSAGE");
                    warningMessage(MESSAGE);
                } else if (STATUS.equals("091")) {
                    // STATUS 091 closes the screen while the trip is still at REQUEST; otherwise
                    // it opens the driver-cancelled dialog with a rating bar, and cancelTrip
                    // refuses to open a second one while the first is showing.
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
                // A failed poll still hides the loading panel; the next tick tries again.
                loadingTripDetailsFinished();
                AppUtils2.log("getshuttlestatus-response", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                AppUtils2.log("getshuttlestatus-call", "" + commonPart.toString());
                // The payload is logged and encoded when Volley builds the body.
                params.put("DATA", AppPreferences.eaes(commonPart.toString()));
                return params;
            }
        };
        // Sent through AppUtils2.callServer with the TIMEOUT_CRITICAL timeout.
        AppUtils2.callServer(this, updateRequestsStatus, AppConstants2.TIMEOUT_CRITICAL);
    }

    /**
     * Shows one warning dialog at a time, dismissing any previous one; a null or empty message
     * becomes a generic connection error text.
     */
    public final void warningMessage(String MESSAGE) {
        if (sweetWarningDialog != null && sweetWarningDialog.isShowing()) {
            sweetWarningDialog.dismissWithAnimation();
        }
        String msg = "We encountered an error while connecting. Please try again";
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

    /**
     * Same pattern for success dialogs, with "Success" as the default text.
     */
    public final void successMessage(String MESSAGE) {
        if (sweetSuccessDialog != null && sweetSuccessDialog.isShowing()) {
            sweetSuccessDialog.dismissWithAnimation();
        }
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
     * Writes a banner message as HTML into txtMessage. The two payment-mode names compared below
     * get the dark primary colour and anything else gets green; a message of one character or
     * empty hides the banner, and null leaves it as it was.
     */
    private void tripMessage(String MESSAGE, int mType) {
        if (MESSAGE != null) {
            if (MESSAGE.length() > 1) {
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
        // Shows the fare with the user's currency in both pin labels and the distance and time
        // with their unit strings, each through the two-part placeholder_placeholder format.
        txtLiveFareBefore.setText(getString(R.string.placeholder_placeholder, preference.getUserCurrency(), LIVEFARE));
        txtLiveFareAfter.setText(getString(R.string.placeholder_placeholder, preference.getUserCurrency(), LIVEFARE));
        txtDistance.setText(getString(R.string.placeholder_placeholder, distance, getString(R.string.km)));
        txtTime.setText(getString(R.string.placeholder_placeholder, time, getString(R.string.min)));
    }

    /* update driver on marker on map */
    private void setDriverMarker(LatLng driverLatLng, double bearing, String driverTitle) {

        // Adds the driver marker on first use, otherwise updates its title, then animates it to
        // the new position and, only the first time, zooms the camera to the driver.
        if ((mMap != null) && (driverLatLng != null)) {

            // A position of exactly 0,0 is taken as not yet known.
            if ((driverLatLng.latitude == 0) && (driverLatLng.longitude == 0)) {
                // invalid latlng
                return;
            }

            try {
                if (markerDriver == null) {
                    { // custom big car icon
                        // The icon is built once and cached; a failure building it from tripIcon
                        // falls back to the packaged driver icon.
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
                        opt.flat(true);
                        opt.anchor(0.5f, 0.5f);
                        opt.position(driverLatLng);
                        opt.icon(cachedDriverIcon);
                        // Titles containing the text "null", such as one built from a missing
                        // value, are replaced with a generic label.
                        if (driverTitle.contains("null")) {
                            driverTitle = "Driver Location";
                        }

                        // In ACCEPTED the title is the distance text from ED; in STARTED it uses
                        // dblDistanceToDestination once that is above 0.
                        if (tripStatus == AppConstants.TripStatus.ACCEPTED.code) {
                            driverTitle = MapsExtensionsKt.getEDForMarker(tripStatus, AppUtils2.getDouble2(ED));
                        } else if (tripStatus == AppConstants.TripStatus.STARTED.code && dblDistanceToDestination > 0) {
                            driverTitle = MapsExtensionsKt.getEDForMarker(tripStatus, dblDistanceToDestination);
                        }

                        opt.title(driverTitle);

                        // The info window opens straight away only in ACCEPTED.
                        markerDriver = mMap.addMarker(opt);
                        if (tripStatus == AppConstants.TripStatus.ACCEPTED.code) {
                            markerDriver.showInfoWindow();
                        }
                    }
                } else {
                    if (tripStatus == AppConstants.TripStatus.ACCEPTED.code) {
                        markerDriver.setTitle(MapsExtensionsKt.getEDForMarker(tripStatus, AppUtils2.getDouble2(ED)));
                    } else if (tripStatus == AppConstants.TripStatus.STARTED.code && dblDistanceToDestination > 0) {
                        markerDriver.setTitle(MapsExtensionsKt.getEDForMarker(tripStatus, dblDistanceToDestination));
                    }
                    markerDriver.showInfoWindow();
                }

                Location location = new Location("");
                location.setLatitude(driverLatLng.latitude);
                location.setLongitude(driverLatLng.longitude);
                location.setBearing((float) bearing);
                // The bearing travels in the Location so animateMarker can rotate the marker and
                // the camera to it.
                animateMarker(markerDriver, driverLatLng, location, false);

                // zoom to the trip map location
                if (cameraUpdateMain == null) {
                    // run only the first time
                    if (mMap != null) {
                        // cameraUpdateMain stays set after this, so later calls leave the camera
                        // where the rider puts it.
                        cameraUpdateMain = CameraUpdateFactory.newLatLngZoom(driverLatLng, AppConstants2.TRIP_MAP_ZOOM);
                        mMap.animateCamera(cameraUpdateMain);
                        isCameraZoom = true;
                    }
                }
            } catch (OutOfMemoryError oome) {
                // On OutOfMemoryError the cached icon is dropped so the next call rebuilds it, and
                // garbage collection is requested.
                AppUtils2.log(TAG, "OutOfMemoryError in setDriverMarker");
                if (cachedDriverIcon != null) {
                    cachedDriverIcon = null;
                }
                System.gc();
            }
        }
    }

    /**
     * Slides a marker from where it is drawn to a target over 3.5 s and blends its rotation toward
     * the target bearing, while the camera turns to that bearing at once. hideMarker chooses
     * whether the marker ends hidden or visible.
     */
    private void animateMarker(final Marker marker, final LatLng toPosition, final Location toLocation,
                               final boolean hideMarker) {
        if (mMap == null || marker == null || marker.getPosition() == null || toPosition == null
                || toLocation == null) {
            return;
        }

        final Handler handler = markerHandler;
        // Removing every queued callback on the shared handler stops the previous slide before
        // this one starts, so two slides do not move the same marker at once.
        handler.removeCallbacksAndMessages(null);
        long start = SystemClock.uptimeMillis();
        Projection proj = mMap.getProjection();
        Point startPoint = proj.toScreenLocation(marker.getPosition());
        // The start point is round-tripped through screen coordinates with the current projection.
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final double startRotation = marker.getRotation();
        oldPos = mMap.getCameraPosition();
        position = CameraPosition.builder(oldPos).bearing(toLocation.getBearing()).build();
        // Only the bearing changes; target, zoom and tilt come from the current camera position.
        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));

        final Interpolator interpolator = new LinearInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // This branch divides elapsed time by 1 ms, so t reaches 1 after the first
                // millisecond and the marker is placed at the target almost at once; it then
                // clears the flag so later calls take the timed branch.
                if (firstMarkerDriverAnimate) {
                    long elapsed = SystemClock.uptimeMillis() - start;
                    float t = interpolator.getInterpolation((float) elapsed
                            / 1.0f);
                    double lng = t * toLocation.getLongitude() + (1 - t)
                            * startLatLng.longitude;
                    double lat = t * toLocation.getLatitude() + (1 - t)
                            * startLatLng.latitude;
                    marker.setPosition(new LatLng(lat, lng));
                    float rotation = (float) (t * toLocation.getBearing() + (1 - t)
                            * startRotation);
                    if (rotation != 0.0f) {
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
                    long elapsed = SystemClock.uptimeMillis() - start;
                    // t runs from 0 to 1 over 3500 ms and is clamped at 1. At 1750 ms t is 0.5, so
                    // latitude and longitude sit halfway between start and target.
                    float t = interpolator.getInterpolation(Math.min(1f, (float) elapsed
                            / 3500));
                    double lng = t * toPosition.longitude + (1 - t)
                            * startLatLng.longitude;
                    double lat = t * toPosition.latitude + (1 - t)
                            * startLatLng.latitude;
                    marker.setPosition(new LatLng(lat, lng));
                    float rotation = (float) (t * toLocation.getBearing() + (1 - t)
                            * startRotation);
                    // A blended rotation of exactly 0 is not applied, leaving the previous
                    // rotation.
                    if (rotation != 0.0f) {
                        marker.setRotation(rotation);
                    }
                    // Frames are posted again every 16 ms, about 60 per second, until t reaches 1;
                    // the final frame sets visibility.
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
     * Zooms the camera to a position at the trip zoom; the moveCamera right after animateCamera
     * applies the change at once.
     */
    private void animateCameraToMarkerWithZoom(LatLng markerPosition) {
        float zoomLevel = AppConstants2.TRIP_MAP_ZOOM;
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(markerPosition, zoomLevel);
        if (this.mMap != null) {
            this.mMap.animateCamera(update);
            this.mMap.moveCamera(update);
            isCameraZoom = true;
        }
    }

    /**
     * Switches the trip panels, labels, markers and board/alight handlers for the numeric status,
     * and opens a follow-on screen or closes this one for statuses 0, 1 and 5 to 7 and any unknown
     * value. The parameter shadows the field: the ETA block reads this.tripStatus, the branches
     * read the parameter, and monitorRequests passes the same value for both.
     */
    private void checkTripStatus(int tripStatus) {
        AppUtils2.log("getshuttlerequest-" + tripStatus, "2");
        // The QR button is hidden first; only the status 2, 3 and 4 branches show it again.
        llQR.setVisibility(View.GONE);

        txtPickupStopName.setText(pickupStopName);
        // A drop-off name of one character or less falls back to the saved drop-off stop name.
        txtDropOffStopName.setText(dropOffStopName.length() > 1 ? dropOffStopName : preference.getDropOffStopName());


        // Server ET wins over the local estimate. It is parsed as a double and truncated, so "7.8"
        // shows as "7 mins", and text that does not parse is shown as it came. The arriving panel
        // shows only while the status is below 4.
        if (!AppUtils2.nullCheck(this.ET, "").isEmpty()) {
            llArriving.setVisibility(this.tripStatus < 4 ? View.VISIBLE : View.GONE);
            try {
                int etaMinutes = (int) Double.parseDouble(this.ET);
                txtDriverRating.setText(etaMinutes + " mins");

                if (this.tripStatus == AppConstants.TripStatus.ACCEPTED.code && dispatchStartTime > 0) {
                    long timePassed = getDispatchDuration();
                    AppUtils2.log(TAG, "Showing ETA: " + etaMinutes + " mins, Dispatched: " + timePassed + " mins ago");
                }
            } catch (Exception e) {
                txtDriverRating.setText(this.ET + " mins");
            }
        } else if (calculatedETA > 0) {
            // Fallback: use our calculated ETA if API doesn't provide one
            llArriving.setVisibility(this.tripStatus < 4 ? View.VISIBLE : View.GONE);
            txtDriverRating.setText(calculatedETA + " mins");
        } else {
            llArriving.setVisibility(View.GONE);
        }

        // The current stop name goes into txtDriverETA first; the status 2 branch may replace it
        // with stop progress.
        txtDriverETA.setText(currentStopName);

        // The driver photo is loaded into the main image whenever PICTURE is known.
        if (!AppUtils2.nullCheck(PICTURE, "").isEmpty()) {
            RequestBuilder requestBuilder = Glide.with(this.getApplicationContext()).load(PICTURE).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            requestBuilder.into(this.imgDriverMain);
        }

        if (tripStatus == 0) {
            finish();
        } else if (tripStatus == 1) {
            // finish() only schedules the close, so the panel changes below still run.
            finish();
            StopFloatingPanicButton();
            llDriverOnTheWay.setVisibility(View.VISIBLE);
            llTripDetails.setVisibility(View.GONE);
            llWifi.setVisibility(View.GONE);
            llShare.setVisibility(View.GONE);
            llCancel.setVisibility(View.VISIBLE);
            txtDriverName.setText("Call " + WordUtils.capitalizeFully(this.DRIVERNAME));
            txtDriverETA.setText("");
        } else if (tripStatus == 2) {
            // Status 2: the label reads BOARD, the dispatch timer starts once, and the QR button
            // and driver panel are shown.
            txtBoard.setText("BOARD");
            AppUtils2.log("getshuttlerequest-" + tripStatus, "3");

            // Start dispatch timer if not already started
            if (dispatchStartTime == 0) {
                startDispatchTimer();
            }

            StopFloatingPanicButton();
            llQR.setVisibility(View.VISIBLE);
            llDriverOnTheWay.setVisibility(View.GONE);
            llDriverStarboy.setVisibility(View.VISIBLE);
            llTripDetails.setVisibility(View.GONE);
            llWifi.setVisibility(View.GONE);
            llShare.setVisibility(View.GONE);
            llCancel.setVisibility(View.VISIBLE);
            txtDriverName.setText("Call " + WordUtils.capitalizeFully(this.DRIVERNAME) + " ");
            // If an approach line already exists, the rest of this branch, including the card
            // handlers, is skipped for this poll.
            if (polyLineDriverOnTheWay != null) {
                return;
            }

            if (polyLineTripStarted != null) {
                polyLineDriverOnTheWay.remove();
                polyLineDriverOnTheWay = null;
            }

            // This block runs only when getViews found no txtCurrentStopLabel view in the layout.
            if (txtCurrentStopLabel == null) {
                // Handle ETA display based on stop information availability
                if (AppUtils2.stringIsNumber_OnlyPositives(currentStopNumber) &&
                        AppUtils2.stringIsNumber_OnlyPositives(pickupStopNumber)) {
                    // We have stop numbers - use precise booking status
                    AppUtils2.log("getshuttlerequest-" + tripStatus, "4");
                    // Stops left before pickup. With pickup 7 and current 6 the result is 1: the
                    // shuttle's stop is shown, plates hidden and ring() runs. At 0 the rider's
                    // stop is shown with the QR and a selected background. Any other value, such
                    // as 3 or a negative, shows the shuttle's stop and the plates.
                    int numberRemaining = Integer.parseInt(pickupStopNumber) - Integer.parseInt(currentStopNumber);
                    AppUtils2.log("getshuttlerequest-" + tripStatus, numberRemaining + "");

                    if (numberRemaining == 1) {
                        String remains = "Shuttle at " + currentStopName;
                        txtDriverETA.setText(remains);
                        llDriverInfo.setBackgroundDrawable(bg_plain);
                        rlPlates.setVisibility(View.GONE);
                        ring();
                    } else if (numberRemaining == 0) {
                        String remains = pickupStopName;
                        txtDriverETA.setText(remains);
                        showQR();
                        ring();
                        llDriverInfo.setBackgroundDrawable(bg_selected);
                        rlPlates.setVisibility(View.GONE);
                    } else {
                        String remains = "Shuttle at " + currentStopName;
                        txtDriverETA.setText(remains);
                        llDriverInfo.setBackgroundDrawable(bg_plain);
                        rlPlates.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Missing stop information - use calculated ETA instead
                    AppUtils2.log("getshuttlerequest-" + tripStatus, "5");

                    // Show current stop and calculated ETA
                    if (calculatedETA > 0) {
                        // Without stop numbers the local estimate follows the current stop name,
                        // for example "Stop A (ETA: 9 mins)".
                        String etaInfo = currentStopName + " (ETA: " + calculatedETA + " mins)";
                        txtDriverETA.setText(etaInfo);
                    }
                }
            }


            // Before boarding, the alight card only shows a reminder and the board card opens the
            // scanner in boarding mode.
            cardAlight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils2.showToast(getApplicationContext(), "You have not yet boarded the shuttle");
                }
            });
            cardBoard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SCANTYPE = "B";
                    scan_shuttle_qr();
                }
            });
            cardAlight.setCardBackgroundColor(getResources().getColor(R.color.superAppBackgroundGrey));
            txtAlight.setTextColor(getResources().getColor(R.color.textGreyDarker));

            // Tracking mode: the trip message appears when the tracked rider's name is known, the
            // stop label reads "You are tracking", and both cards are greyed with blank labels.
            if (is_tracking) {
                if (!AppUtils2.nullCheck(tracking_rider_name, "").isEmpty()) {
                    txtTripMessage.setVisibility(View.VISIBLE);
                    txtTripMessage.setText(Html.fromHtml("School bus is on the Way"));
                } else {
                    txtTripMessage.setVisibility(View.GONE);
                }

                if (txtCurrentStopLabel != null) {
                    txtCurrentStopLabel.setText("You are tracking");
                    txtCurrentStopName.setText(tracking_rider_name + "' Bus");
                }
                txtAlight.setText("");
                txtBoard.setText("");

                cardAlight.setCardBackgroundColor(getResources().getColor(R.color.superAppBackgroundGrey));
                txtAlight.setTextColor(getResources().getColor(R.color.textGreyDarker));
                cardBoard.setCardBackgroundColor(getResources().getColor(R.color.superAppBackgroundGrey));
                txtBoard.setTextColor(getResources().getColor(R.color.textGreyDarker));
            }
        } else if (tripStatus == 3) {
            // Status 3: the approach line and pickup markers are removed, the QR stays available
            // and the cards keep their pre-boarding handlers, with the alight card greyed.
            llQR.setVisibility(View.VISIBLE);
            if (polyLineDriverOnTheWay != null) {
                polyLineDriverOnTheWay.remove();
                polyLineDriverOnTheWay = null;
            }

            if (riderPickup != null) {
                riderPickup.remove();
            }

            if (driverPickup != null) {
                driverPickup.remove();
            }

            StopFloatingPanicButton();
            llDriverOnTheWay.setVisibility(View.GONE);
            llDriverStarboy.setVisibility(View.VISIBLE);
            llTripDetails.setVisibility(View.GONE);
            llWifi.setVisibility(View.GONE);
            llShare.setVisibility(View.GONE);
            llCancel.setVisibility(View.VISIBLE);

            txtDriverName.setText("Call " + WordUtils.capitalizeFully(this.DRIVERNAME));
            cardAlight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils2.showToast(getApplicationContext(), "You have not yet boarded the shuttle");
                }
            });
            cardBoard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SCANTYPE = "B";
                    scan_shuttle_qr();
                }
            });
            cardAlight.setCardBackgroundColor(getResources().getColor(R.color.superAppBackgroundGrey));
            txtAlight.setTextColor(getResources().getColor(R.color.textGreyDarker));
            txtAlight.setText("ALIGHT");
        } else if (tripStatus == 4) {
            // Status 4, on board: the alight card turns red and scans in alighting mode, the board
            // card only reports that the rider has boarded, and cancel is hidden.
            cardAlight.setCardBackgroundColor(getResources().getColor(R.color.littleRed));
            txtAlight.setTextColor(getResources().getColor(R.color.white));
            cardBoard.setCardBackgroundColor(getResources().getColor(R.color.superAppBackgroundGrey));
            txtBoard.setTextColor(getResources().getColor(R.color.textGreyDarker));

            txtAlight.setText("ALIGHT");
            txtBoard.setText("Boarded");

            cardBoard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!is_tracking) {
                        AppUtils2.showToast(getApplicationContext(), "You have already boarded");
                    }
                }
            });
            cardAlight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SCANTYPE = "A";
                    scan_shuttle_qr();
                }
            });
            llQR.setVisibility(View.VISIBLE);
            llCancel.setVisibility(View.GONE);
            if (riderPickup != null) {
                riderPickup.remove();
            }

            if (driverPickup != null) {
                driverPickup.remove();
            }
            txtCurrentStopName.setText(currentStopName);
            txtNextStopName.setText(nextStopName);
            if (AppUtils2.stringIsNumber_OnlyPositives(currentStopNumber) &&
                    AppUtils2.stringIsNumber_OnlyPositives(dropOffStopNumber)) {
                // Stops left to drop-off. With drop-off 10 and current 7 the text reads "You are 3
                // stops away…"; at 0 the rider is told they have arrived, the QR shows and ring()
                // runs; below 0 the card switches to the danger background.
                int numberRemaining = Integer.parseInt(dropOffStopNumber) - Integer.parseInt(currentStopNumber);
                if (numberRemaining > 0) {
                    String remains = "You are " + numberRemaining + " stops away from your destination";
                    txtStopTime.setText(remains);
                    llDropOffMain.setBackgroundDrawable(bg_plain);
                } else if (numberRemaining == 0) {
                    String remains = "You have arrived at your destination";
                    txtStopTime.setText(remains);
                    showQR();

                    ring();
                    llDropOffMain.setBackgroundDrawable(bg_selected);
                } else {
                    String remains = "You have passed your destination";
                    txtStopTime.setText(remains);
                    llDropOffMain.setBackgroundDrawable(bg_danger);
                }
            } else {
                // Without valid stop numbers no stop text is shown.
                txtStopTime.setText("");
            }
            // The panic button appears only in this status, and only where the country preference
            // allows it.
            StartFloatingPanicButton();
            llDriverOnTheWay.setVisibility(View.GONE);
            llTripDetails.setVisibility(View.GONE);
            llDriverStarboy.setVisibility(View.VISIBLE);
            // The WIFI button appears only where the country preference allows it.
            if (preference.getIsWifiAvailableInCountry()) {
                llWifi.setVisibility(View.VISIBLE);
            }
            llShare.setVisibility(View.VISIBLE);

            if (polyLineDriverOnTheWay != null) {
                polyLineDriverOnTheWay.remove();
                polyLineDriverOnTheWay = null;
            }

            if (polyLineTripStarted != null) {
                // An existing in-trip line ends the branch here, skipping the route and the
                // handler setup below.
                return;
            }

            // The saved pickup coordinates are only logged; the route starts at the rider's own
            // location instead.
            String lat1 = "" + preference.getPickUpLatitude();
            String long1 = "" + preference.getPickUpLongitude();
            String lat2 = "" + preference.getDropOffLatitude();
            String long2 = "" + preference.getDropOffLongitude();

            AppUtils2.log("pickuplocation", lat1 + "," + long1);
            AppUtils2.log("dropoflocation", lat2 + "," + long2);

            try {
                // Draws from the rider's location to the saved drop-off. A null mCurrentLocation
                // or unparsable saved coordinates throw here and the route is skipped for this
                // poll.
                drawRoute("4",
                        new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude()),
                        new LatLng(Double.parseDouble(lat2), Double.parseDouble(long2)));
            } catch (Exception rr) {

            }


            if (is_tracking) {
                if (!AppUtils2.nullCheck(tracking_rider_name, "").isEmpty()) {
                    txtTripMessage.setVisibility(View.VISIBLE);
                    // htmlEncode escapes the names so characters such as < or & are shown as text
                    // rather than read as markup by Html.fromHtml.
                    String ride_string = "<b>" + TextUtils.htmlEncode(tracking_rider_name) + "</b> is on the way to <b>"
                            + TextUtils.htmlEncode(dropOffStopName) + "</b>";
                    txtTripMessage.setText(Html.fromHtml(ride_string));
                } else {
                    txtTripMessage.setVisibility(View.GONE);
                }

                txtAlight.setText("");
                txtBoard.setText("Boarded");

                cardAlight.setCardBackgroundColor(getResources().getColor(R.color.superAppBackgroundGrey));
                txtAlight.setTextColor(getResources().getColor(R.color.textGreyDarker));
                cardBoard.setCardBackgroundColor(getResources().getColor(R.color.superAppBackgroundGrey));
                txtBoard.setTextColor(getResources().getColor(R.color.textGreyDarker));
                cardBoard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                cardAlight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

            cardAlight.setCardBackgroundColor(getResources().getColor(R.color.littleRed));
            txtAlight.setTextColor(getResources().getColor(R.color.white));
            cardBoard.setCardBackgroundColor(getResources().getColor(R.color.superAppBackgroundGrey));
            txtBoard.setTextColor(getResources().getColor(R.color.textGreyDarker));

            txtAlight.setText("ALIGHT");
            txtBoard.setText("Boarded");

            cardBoard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!is_tracking) {
                        AppUtils2.showToast(getApplicationContext(), "You have already boarded");
                    }
                }
            });
            cardAlight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SCANTYPE = "A";
                    scan_shuttle_qr();
                }
            });
        } else if (tripStatus == 5) {
            // Status 5, trip ended: the saved pickup and drop-off coordinates are cleared,
            // IAStarboy opens with the fare breakdown from the last poll, and this screen closes.
            preference.saveDropOffLatitude("");
            preference.saveDropOffLongitude("");
            preference.savePickUpLatitude("");
            preference.savePickUpLongitude("");

            StopFloatingPanicButton();
            Intent intent = new Intent(ShuttleTracking.this, IAStarboy.class);
            intent.putExtra("PAYMENTCODES", PAYMENTCODES);
            intent.putExtra("PAYMENTCOSTS", PAYMENTCOSTS);
            intent.putExtra("final_distance", DISTANCE);
            intent.putExtra("final_time", TIME);
            intent.putExtra("final_fare", LIVEFARE);
            intent.putExtra("final_perkm", PERKM);
            intent.putExtra("final_permin", PERMIN);
            intent.putExtra("final_distance_cost", DISTANCETOTALCOST);
            intent.putExtra("final_time_cost", TIMETOTALCOST);
            intent.putExtra("MinimumFare", BASEPRICE);
            intent.putExtra("BaseFare", BASEFARE);
            startActivity(intent);
            finish();
        } else if (tripStatus == 6) {
            // Status 6 opens RAStarboy and closes this screen; 7 and any unknown status just close
            // it.
            Intent intent = new Intent(ShuttleTracking.this, RAStarboy.class);
            startActivity(intent);
            finish();
        } else if (tripStatus == 7) {
            finish();
        } else {
            finish();
        }
        // The loader is removed here unless the status 2 or 4 branch returned early;
        // showMainProgress's own timer removes it in that case.
        removeMainProgressBar();
    }

    /**
     * Reports the WIFI request to the server, then adds the network and switches to it.
     * WifiConfiguration expects quoted strings, so SSID X is stored as "\"X\"". From Android 6 the
     * CHANGE_WIFI_STATE permission is checked and requested with code 1 when missing; earlier
     * versions connect directly.
     */
    private void connectWiFi(String networkSSID, String networkPass)
    {
        wifiConnected();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
           if(AppPreferences.checkPermission(android.Manifest.permission.CHANGE_WIFI_STATE,getApplicationContext())) {
              WifiConfiguration wifiConfig = new WifiConfiguration();
              wifiConfig.SSID = String.format("\"%s\"", networkSSID);
              wifiConfig.preSharedKey = String.format("\"%s\"", networkPass);
              WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
              wifiManager.setWifiEnabled(true);
              int netId = wifiManager.addNetwork(wifiConfig);
              // Disconnects, enables the new network with disableOthers true so it is the one
              // chosen, and reconnects.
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
     * Toggles the mute icon and the doIRing flag together.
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
     * Shows the cancel spinner for 1.5 s, then restores the icon and opens the rider cancellation
     * dialog.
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
     * Shows the call spinner for 1.5 s, then restores the icon and opens the dialer.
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
     * Shows the share spinner for 1 s while the system share chooser opens with text built from
     * viewid.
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

        // viewid identifies the trip in the shared text; an empty viewid leaves the text without
        // an id.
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
     * Resets the WIFI icon to not-connected and shows its spinner for 4 s.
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
     * Marks the WIFI button connected when the supplicant state is COMPLETED and the SSID contains
     * the fixed network name; getSSID returns the name in quotes, which contains() still matches.
     * Another network resets the button, and with no completed connection it is left as it was.
     */
    private void isWifiConnected()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if(AppPreferences.checkPermission(android.Manifest.permission.ACCESS_WIFI_STATE,getApplicationContext())) {
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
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
            }
            else
            {
                AppPreferences.requestPermission(android.Manifest.permission.ACCESS_WIFI_STATE,1, ShuttleTracking.this);
            }
        } else {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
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
     * Tells the server the rider asked to join the trip WIFI. Each append returns the same
     * StringBuilder, so the chained variables all name one buffer that ends with the common tags.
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

                String con_dd_status = CommonExtensionsKt.findInArray(fLabel, fVal, "STATUS");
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
                String muulty = AppPreferences.eaes(fin.toString());
                params.put("DATA", muulty);
                return params;
            }
        };
        int socketTimeout = 90000;
        // 90 s timeout and no retries, so a timed-out report is not sent a second time.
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
     * Hides trip details, shows the loading panel and resets the load counter.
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
     * Encodes UTF-8 bytes with Base64.DEFAULT, which adds a line break every 76 characters and at
     * the end; if encoding throws, the text is returned with an "lcr" prefix instead.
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
     * Clears doIRing and shows the mute button; checkTripStatus calls it when the shuttle is at or
     * one stop from the rider's stop, or at the drop-off.
     */
    private void ring()
    {
        doIRing = false;
        llMute.setVisibility(View.VISIBLE);

    }

    /**
     * Sends a rider cancellation with its reason. A 000 reply shows the cancelled overlay and then
     * closes the screen; 091 closes the dialog and leaves the trip screen open.
     */
    private void cancelTripWithReason(String reason)
    {
        StringBuilder uggg = new StringBuilder();


        StringBuilder QOBoard = uggg.append("FORMID|CANCELREQUEST|");
        StringBuilder nodeId = QOBoard.append("REASON|" + reason + "|");

        // The trip id travels as REQUESTID here rather than TRIPID.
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
                if(con_dd_status.equals("000"))
                {
                    // tripCancelled only acts while the screen is showing.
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
        // 90 s timeout with Volley's default retries.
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
     * Opens the QR scanner with text input allowed when camera permission is granted; otherwise
     * requests it with code 1235, and onRequestPermissionsResult calls this again once it is
     * granted.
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
     * Sends a rating for the driver, only when the bar holds a non-zero rating. The float rating
     * is sent as text, so 4 stars goes as "4.0", and the comment carries the cancellation reason.
     * No retry policy is set, so Volley's default timeout applies.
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
            // FEEDBACKID is sent with a single space as its value.
            StringBuilder RFDI = reasonDr.append("FEEDBACKID| |");

            StringBuilder rateNumb = RFDI.append("RATING|" + ggggg.getRating() + "|");
            StringBuilder guns = rateNumb.append("TRIPID|" + tripid + "|");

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
     * Swaps the spinner back for the driver photo after 2 s.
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
     * After 2.5 s shows the default user icon in place of the driver photo.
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
     * Fetches driver details once; after a handled reply sets driverDetailsRefreshed, calls return
     * at once. The spinner covers the photo until setDriverDetails' image load reports back.
     */
    private void refreshDriverDetails()
    {
        if(driverDetailsRefreshed){
            return;
        }

        refreshDriverDetailsJSON();
        loadingDriverImage();
    }

    /**
     * Pipe-format driver refresh keyed RESUME. On 000 it stores the trip and driver fields, saves
     * them, redraws the driver card and points the tracker at the agent and trip; on 091 it shows
     * the saved details, and on 092 the default photo.
     */
    private void refreshDriverDetailsPipes() {
        String eventid = "RESUME";
        final String transactionid = UUID.randomUUID().toString();

        String data = "";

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
                try {
                    // Same key/value split as the poll parser; arrays sized from the per-character
                    // split leave room for every pair.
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

                String response_code = CommonExtensionsKt.findInArray(error_Array, data_Array, "STATUS");

                // ResponseCode successful
                if (response_code.equals("000")) {
                    driverDetailsRefreshed = true;

                    TRIPID = CommonExtensionsKt.findInArray(error_Array, data_Array, "TRIPID");
                    DRIVERNAME = CommonExtensionsKt.findInArray(error_Array, data_Array, "DRIVERNAME");
                    DRIVERMOBILE = CommonExtensionsKt.findInArray(error_Array, data_Array, "DRIVERMOBILE");
                    PICTURE = CommonExtensionsKt.findInArray(error_Array, data_Array, "PICTURE").trim();
                    MODEL = CommonExtensionsKt.findInArray(error_Array, data_Array, "MODEL");
                    NUMBER = CommonExtensionsKt.findInArray(error_Array, data_Array, "NUMBER");
                    COLOR = CommonExtensionsKt.findInArray(error_Array, data_Array, "COLOR");
                    RATING = CommonExtensionsKt.findInArray(error_Array, data_Array, "RATING");

                    // The trip id from this reply replaces both the saved one and the field, so
                    // later polls use it.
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
                        // Agent and trip ids together restart tracking for both; an agent id alone
                        // updates the agent; a trip id alone updates the trip. A tracker that is
                        // not tracking is left alone.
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

        // 90 s timeout with Volley's default retries.
        sr.setRetryPolicy(new DefaultRetryPolicy(
                90000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueManager.getInstance(ShuttleTracking.this)
                .addToRequestQueue(sr);

    }

    /**
     * Loads the driver photo into the shared message image.
     */
    private void setupDriver() {
        Glide
                .with(getApplicationContext())
                .load(PICTURE)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imgTripMessage);
    }

    /**
     * Loads the QR image into the same shared view.
     */
    private void setupQR() {
        AppUtils2.log("qrcode-status", "3-" + QR);

        Glide
                .with(getApplicationContext())
                .load(QR)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imgTripMessage);
    }

    /**
     * Fills the driver card. capitalizeFully lowercases all but the first letter of each word, so
     * COLOR "SILVER", MODEL "van" and NUMBER "ABC 123" show as "Silver Van (ABC 123)".
     */
    private void setDriverDetails() {
        txtDriverName.setText("Call " + WordUtils.capitalizeFully(DRIVERNAME));
        txtDriverCar.setText(WordUtils.capitalizeFully(COLOR) + " " + WordUtils.capitalizeFully(MODEL) + " (" + NUMBER + ")");

        if (RATING != null && !RATING.isEmpty()) {
            RATING.length();
        }

        // DRIVER PHOTO
        AppUtils2.log("setDriverDetails", ":PICTURE:" + PICTURE);

        // A missing picture shows the default icon after the error delay; otherwise the listener
        // ends the spinner on success or failure.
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
                            // Returning false lets Glide still apply its normal result to the
                            // view.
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
        }

    }

    /**
     * Shows a cancelled overlay for 2.5 s, then closes the screen. Nothing happens while the
     * screen is hidden, and if it becomes hidden during the wait the overlay stays and the screen
     * does not close.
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
     * Opens the cancellation dialog. With driver true it shows a rating bar and free text for a
     * driver cancellation; otherwise it offers the fixed reasons. It returns while progressDialog
     * is already showing, and builds but does not show the dialog when the screen is hidden.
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
            // A driver cancellation clears doIRing.
            doIRing = false;
        }

        txtNotReady.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each fixed reason swaps the dialog to the loading layout and sends a reason
                // string ending in ";".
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

        // Other shows the free text box and the rating bar.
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

                // A reason longer than three characters needs a rating: "late bus" with no stars
                // stops here with a hint, while "abc" with no stars cancels without a rating. A
                // rating is sent whenever it is above 0.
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

                progressDialog.setContentView(R.layout.loading_canceling);

                // A rider cancellation is sent to the server with the text; a driver cancellation
                // only shows the cancelled overlay.
                if (!driver) cancelTripWithReason("Other-" + details + ";");
                else tripCancelled();

                progressDialog.dismiss();
                progressDialog.cancel();

            }
        });

        txtDismiss.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Dismiss closes the dialog; after a driver cancellation it also closes the
                // screen.
                progressDialog.dismiss();
                progressDialog.cancel();
                if (driver) finish();
            }
        });

        progressDialog.setContentView(dialogView);
        progressDialog.setCancelable(true);

        // The dialog is only shown while the screen is visible.
        if (!isActivityShowing) return;

        progressDialog.show();
    }

    // THIS INDICATES THE ACTIVITY IS NO LONGER VISIBLE AND ALL DIALOGS SHOWING SHOULD CEASE

    @Override
    public void onDestroy() {
        // Update flag to indicate activity is no longer visible
        isActivityShowing = false;
        // Stops polling before the map and tracker are released.
        stopMonitoringRequest();
        // Unregisters the receiver registered in listenCode.
        unregisterReceiver(receiver);

        // Clean up DriverLocationTracker
        if (driverLocationTracker != null) {
            // The tracker's cleanup runs and its reference is dropped, so later calls see null.
            driverLocationTracker.cleanup();
            driverLocationTracker = null;
        }

        // Drop the cached driver icon
        if (cachedDriverIcon != null) {
            cachedDriverIcon = null;
        }

        // Clear the map and drop the reference
        if (mMap != null) {
            // Removes all markers and lines from the map before the reference is dropped.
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

        // super.onDestroy runs last, after this screen's own cleanup.
        super.onDestroy();
    }

    /**
     * Marks the screen hidden once stopped; dialogs and delayed actions check this flag.
     */
    @Override
    public void onStop() {
        // Update flag to indicate activity is not visible
        isActivityShowing = false;
        super.onStop();
    }

    /**
     * Asks the tracker for fresh vehicle and trip details with whichever of the agent and trip ids
     * it has. Nothing is requested unless the tracker exists and is tracking.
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

    /**
     * Opens the dialer with the driver's number. The number is prefixed with "+", so "15550100"
     * becomes "tel:+15550100". A null number, or one of four characters or fewer, shows a toast
     * instead.
     */
    private void callDriver() {
        AppUtils2.log("callDriver", ":1:");
        if (DRIVERMOBILE != null) {
            AppUtils2.log("callDriver", ":2:" + DRIVERMOBILE);
            if (AppUtils2.nullCheck(DRIVERMOBILE, "").length() > 4) {
                AppUtils2.log("callDriver", ":3:");
                // Opening the dialer needs no permission, so it opens whether or not
                // READ_PHONE_STATE is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    AppUtils2.log("callDriver", ":4:");
                    if (AppPreferences.checkPermission(Manifest.permission.READ_PHONE_STATE, getApplicationContext())) {
                        AppUtils2.log("callDriver", ":5:");
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + "+" + DRIVERMOBILE));
                        startActivity(callIntent);
                    } else {
                        AppUtils2.log("callDriver", ":6:");
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + "+" + DRIVERMOBILE));
                        startActivity(callIntent);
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

        // Only the camera request code 1235 is handled: a grant reopens the scanner and a denial
        // shows a snackbar.
        switch (requestCode) {
            case 1235:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)

                    // All Good.
                    scan_shuttle_qr();
                else
                    AppUtils2.snackbarFail(isActivityShowing, getApplicationContext(), txtDriverName, "Enable Camera Permission in order to scan driver QR");

                break;

        }
    }

    /**
     * JSON driver refresh. The request JSON is Base64-encoded and passed through eaes into
     * JSONData, while DATA carries "FORMID|JSONDATA|" and the common tags. The reply goes through
     * daes, AppUtils2.base64Decrypt and removeJSONArrayChars before it is parsed as JSON.
     */
    private void refreshDriverDetailsJSON() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("FormID", "Resume");
            jsonObject.put("TripID", tripid);
            AppUtils2.addCommonTags(jsonObject, preference);

        } catch (Exception ex) {
            AppUtils2.log("refreshDriverDetails-error", "" + ex.getMessage());
        }

        String url = "https://rider.example/RiderApp/RiderApp.aspx";
        AppUtils2.log("refreshDriverDetails-call", "" + jsonObject.toString());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                AppUtils2.log("refreshDriverDetails-resp-1", "" + response);

                String jsonResponse = preference.daes(response);
                AppUtils2.log("refreshDriverDetails-resp-2", "" + jsonResponse);
                jsonResponse = AppUtils2.base64Decrypt(jsonResponse);
                AppUtils2.log("refreshDriverDetails-resp-3", "" + jsonResponse);
                jsonResponse = AppUtils2.removeJSONArrayChars(jsonResponse);
                AppUtils2.log("refreshDriverDetails-resp-3", "" + jsonResponse);

                try {

                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    String statusObject = "";

                    if (jsonObject.has("Status")) {
                        statusObject = jsonObject.getString("Status");
                    }

                    String msg = "";
                    if (jsonObject.has("Message")) {
                        msg = jsonObject.getString("Message");
                    }

                    // STATUS 000 copies whichever keys are present, saves them and redraws the
                    // driver card. Either branch sets driverDetailsRefreshed, so one parsed reply
                    // stops further refreshes; a parse failure leaves it false and the next
                    // successful poll tries again.
                    if (statusObject.equalsIgnoreCase("000")) {

                        driverDetailsRefreshed = true;
                        if (jsonObject.has("DriverName")) {
                            DRIVERNAME = jsonObject.getString("DriverName");
                        }
                        if (jsonObject.has("DriverMobile")) {
                            DRIVERMOBILE = jsonObject.getString("DriverMobile");
                        }
                        if (jsonObject.has("DriverPIC")) {
                            PICTURE = jsonObject.getString("DriverPIC");
                        }
                        if (jsonObject.has("CarModel")) {
                            MODEL = jsonObject.getString("CarModel");
                        }
                        if (jsonObject.has("CarNumber")) {
                            NUMBER = jsonObject.getString("CarNumber");
                        }
                        if (jsonObject.has("CarColor")) {
                            COLOR = jsonObject.getString("CarColor");
                        }
                        if (jsonObject.has("DriverRating")) {
                            RATING = jsonObject.getString("DriverRating");
                        }
                        // The current tripid is saved back under the same key.
                        preference.put_key_value("sp_tpdgf", tripid);
                        preference.saveDriverName(WordUtils.capitalizeFully(DRIVERNAME));
                        preference.saveDriverMobileNumber(DRIVERMOBILE);
                        preference.saveDriverPicture(PICTURE);
                        preference.saveDriverCarModel(MODEL);
                        preference.saveDriverCarNumberPlate(NUMBER);
                        preference.saveDriverCarColor(COLOR);
                        preference.saveDriverRating(RATING);

                        setDriverDetails();

                    } else {

                        // This branch shows the restored values through setDriverDetails. The
                        // picture value is trimmed here but not on the success path.
                        tripid = preference.get_key_value("sp_tpdgf");
                        DRIVERNAME = preference.getDriverName();
                        DRIVERMOBILE = preference.getDriverMobileNumber();
                        PICTURE = preference.getDriverPicture().trim();
                        MODEL = preference.getDriverCarModel();
                        NUMBER = preference.getDriverCarNumberPlate();
                        COLOR = preference.getDriverCarColor();
                        RATING = preference.getDriverRating();
                        driverDetailsRefreshed = true;
                        setDriverDetails();

                    }
                } catch (Exception ex) {
                    AppUtils2.log("refreshDriverDetails-exceptions", "" + ex.getMessage().toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.log("refreshDriverDetails-error", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                String jsonString = AppUtils2.getBase64(jsonObject.toString());
                params.put("DATA", preference.eaes("FORMID|JSONDATA|" + AppUtils2.getCommonTags(preference, ShuttleTracking.this)));
                params.put("JSONData", preference.eaes(jsonString));
                return params;
            }
        };

        // 30 s timeout with one retry. callServer drops the request when no network is available,
        // and the flag stays false so the next poll retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(stringRequest);
    }

    /**
     * Fits the camera to a route between two points and adds the start and end markers once.
     * Without a map nothing happens.
     */
    private void drawRoute(String methodtolog, LatLng origin, LatLng destination) {
        // Padding rises to 100 dp here and stays at that value for later camera moves.
        padding = AppUtils2.getPixels(getApplicationContext(), 100);

        AppUtils2.log("drawRoute", ":method:" + methodtolog);
        AppUtils2.log("drawRoute", "1");
        if (mMap == null) {
            AppUtils2.log("drawRoute", "2");
            return;
        }
        if (!isRouteDrawn) {
            isRouteDrawn = true;
        }
        myorigin = origin;
        mydest = destination;

        AppUtils2.log("drawRoute", "3");

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Endpoints with a latitude or longitude of exactly 0 are not added to the bounds.
        if (!(origin == null || origin.latitude == 0 || origin.longitude == 0)) {
            builder.include(origin);
        }
        if (!(destination == null || destination.latitude == 0 || destination.longitude == 0)) {
            builder.include(destination);
        }
        // Each MarkerOptions field doubles as an added-once flag, so only the first call adds
        // these markers.
        if (markerDest == null) {
            markerDest = new MarkerOptions();
            markerDest.flat(false);
            markerDest.position(destination);
            markerDest.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_endpoint));
            driverPickup = mMap.addMarker(markerDest);
        }
        if (markerPick == null) {
            markerPick = new MarkerOptions();
            markerPick.flat(false);
            markerPick.position(origin);
            markerPick.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_startpopint));
            riderPickup = mMap.addMarker(markerPick);
        }
        // In STARTED two more markers are added once, at the same destination and origin and with
        // the same icons as the pair above.
        if (tripStatus == AppConstants.TripStatus.STARTED.code) {
            if (actualPickupMarker == null) {
                actualPickupMarker = new MarkerOptions();
                actualPickupMarker.flat(false);
                actualPickupMarker.position(destination);
                actualPickupMarker.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_endpoint));
                riderActualPickup = mMap.addMarker(actualPickupMarker);
            }
            if (actualDropOfMarker == null) {
                actualDropOfMarker = new MarkerOptions();
                actualDropOfMarker.flat(false);
                actualDropOfMarker.position(origin);
                actualDropOfMarker.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_startpopint));
                riderActualDropOff = mMap.addMarker(actualDropOfMarker);
            }
        }
        // The directions URL is built and only logged.
        String url = MapsExtensionsKt.getGoogleDirectionsUrl(origin, destination).toString();
        AppUtils2.log("onMapClick", url);

        Location loc1 = new Location("");
        loc1.setLatitude(origin.latitude); // source lat
        loc1.setLongitude(origin.longitude); // source lon

        // Path:latlngPath
        if (latLngPath != null) {
            // Points from the last decoded path and the last parsed directions route are added
            // too, so the whole line fits in view.
            for (int z = 0; z < latLngPath.size(); z++) {
                LatLng point = new LatLng(latLngPath.get(z).latitude, latLngPath.get(z).longitude);
                builder.include(point);
            }
        }
        //Path:List
        if (path != null) {
            AppUtils2.log(":path:", "size" + path.size());
            for (int i = 0; i < path.size(); i++) {
                HashMap<String, String> point = path.get(i);
                double lat = Double.parseDouble(point.get("lat"));
                double lng = Double.parseDouble(point.get("lng"));
                AppUtils2.log(":path:", "latlng" + lat + "," + lng);
                LatLng position = new LatLng(lat, lng);
                builder.include(position);
            }
        }

        // LatLngBounds.Builder.build throws IllegalStateException when no point was included, for
        // example when both endpoints have a 0 coordinate and no path is known; the caller in
        // checkTripStatus catches it.
        LatLngBounds bounds = builder.build();

        Location loc2 = new Location("");
        loc2.setLatitude(destination.latitude);
        loc2.setLongitude(destination.longitude);
        // distance in meters
        float distance = loc1.distanceTo(loc2);
        // More than 6000 m apart in STARTED: zoom 16 on the driver rather than fitting both ends.
        // ACCEPTED and STARTED otherwise fit the bounds; other statuses fit them when over 200 m
        // and zoom 16 on the origin at 200 m or less, for example 150 m.
        if (distance > 6000 && tripStatus == AppConstants.TripStatus.STARTED.code){
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(DRIVERLATITUDE), Double.parseDouble(DRIVERLONGITUDE)), 16);
            if (mMap != null) {
                mMap.animateCamera(update);
                mMap.moveCamera(update);
                isCameraZoom = true;
            }
        } else {
            if (tripStatus == AppConstants.TripStatus.ACCEPTED.code || tripStatus == AppConstants.TripStatus.STARTED.code) {

                CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                mMap.moveCamera(update);
                mMap.animateCamera(update);
            } else {
                if (distance > 200) {
                    CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                    mMap.moveCamera(update);
                    mMap.animateCamera(update);
                } else {
                    CameraUpdate update = CameraUpdateFactory.newLatLngZoom(origin, 16);
                    if (mMap != null) {
                        mMap.animateCamera(update);
                        mMap.moveCamera(update);
                        isCameraZoom = true;
                    }
                }
            }
        }
    }

    /*
    Fetches a route from the given URL and draws it on the map.
     */
    private void StringDrawPath(String url, final boolean preview) {

        // Fetches a route with a GET and hands the body to processOSMPathResponse; failures are
        // only logged. 10 s timeout with one retry.
        AppUtils2.log("drawRoute", ":url:" + url);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                processOSMPathResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.log("drawRoute", ":onErrorResponse:" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return new HashMap<>();
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Reads the encoded polyline at paths[0].points, decodes it with PolyUtil and draws it 4 dp
     * wide in pathColor, replacing the previous line. On a parse failure the old line is still
     * removed, nothing new is drawn and latLngPath becomes null.
     */
    private void processOSMPathResponse(String response) {

        AppUtils2.log("drawRoute", ":response:" + response);

        List<LatLng> geometryPoints = null;
        try {
            JSONObject jO = new JSONObject(response);
            JSONArray jRoutes = jO.getJSONArray("paths");
            JSONObject jerouteO = jRoutes.getJSONObject(0);
            String points = jerouteO.getString("points");
            AppUtils2.log("drawRoute", ":points:" + points);
            geometryPoints = PolyUtil.decode(points);

        } catch (Exception e) {
            AppUtils2.log("drawRoute", ":Exception:" + e.getMessage());
        }

        PolylineOptions lineOptions = new PolylineOptions();

        if (polylineFinal != null) {
            polylineFinal.remove();
        }

        latLngPath = geometryPoints;
        if (geometryPoints != null) {
            lineOptions.addAll(geometryPoints);
            lineOptions.width(AppUtils2.getPixels(getApplicationContext(), 4));
            lineOptions.color(pathColor);
            polylineFinal = mMap.addPolyline(lineOptions);
        }

    }

    /**
     * Tags the request with the application context and queues it only when a network is
     * available; otherwise it is dropped without any callback.
     */
    private void callServer(StringRequest stringRequest) {
        if (AppUtils2.isNetworkAvailable(this)) {
            stringRequest.setTag(this.getApplicationContext());
            RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
        }
    }

    /**
     * Blocking download for background threads: it reads the whole body line by line, joining
     * lines without separators. Any failure is logged and an empty string returned; the stream and
     * connection are closed in finally.
     */
    private String downloadUrl(String url) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            // The URL is passed through RequestQueueManager.rewriteUrl before connecting.
            URL url1 = new URL(RequestQueueManager.rewriteUrl(url));
            urlConnection = (HttpURLConnection) url1.openConnection();
            urlConnection.connect();
            iStream = urlConnection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
            StringBuffer sb = new StringBuffer();
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            data = sb.toString();
            AppUtils2.log("downloadUrl", data.toString());
            br.close();
        } catch (Exception e) {
            AppUtils2.log("Exception", e.toString());
        } finally {
            if (iStream != null) {
                iStream.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return data;
    }

    /**
     * Each drawer entry opens its screen and closes this one; the corporate entry needs a saved
     * corporate name longer than two characters, and logout only explains that logging out is
     * blocked during a trip. The drawer is closed and true returned in every case.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.nav_history:
                startActivity(new Intent(this, HA.class));
                finish();
                break;
            case R.id.nav_payments:
                startActivity(new Intent(this, PAStarboy.class));
                finish();
                break;
            case R.id.nav_little_life:
                startActivity(new Intent(this, Step1_Umi.class));
                finish();
                break;
            case R.id.nav_corporate:
                if (preference.get_corporatename().length() > 2) {
                    startActivity(new Intent(this, CAStarboy.class));
                    finish();
                }
                break;
            case R.id.nav_littledeliveries:
                startActivity(new Intent(this, DeliveryActivity.class));
                finish();
                break;
            case R.id.nav_logout:
                final SweetAlertDialog sweet_logout_alert = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                sweet_logout_alert.setTitleText("Logout");
                sweet_logout_alert.setContentText("You cannot log out while on trip");
                sweet_logout_alert.setConfirmText("Ok");
                sweet_logout_alert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweet_logout_alert.dismiss();
                    }
                });
                sweet_logout_alert.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweet_logout_alert.dismiss();
                    }
                });
                sweet_logout_alert.show();

                break;
        }

        drawer.closeDrawer(GravityCompat.START);

        return true;

    }


    /**
     * Only an OK result for the shuttle QR request that carries data is handled; the scanned text
     * goes to submit_shuttle.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        AppUtils2.log("onActivityResult", "0");
        if (resultCode == Activity.RESULT_OK) {
            AppUtils2.log("onActivityResult", "1");
            if (requestCode == AppConstants2.REQUEST_CODE_QR_SHUTTLE && data != null) {
                String qr_text = data.getStringExtra("qr_text");
                submit_shuttle(qr_text);
            }
        }

    }

    /**
     * Submits a scanned code to board or alight according to SCANTYPE. While the request runs the
     * label reads "Boarding.." or "Alighting.." and both cards only say "Please wait"; any reply
     * puts scanning handlers back on both cards until checkTripStatus sets them again.
     */
    private void submit_shuttle(String unique_code) {

        if (SCANTYPE.equals("A")){txtAlight.setText("Alighting..");
        }else{txtBoard.setText("Boarding..");}
        cardBoard.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {AppUtils2.showToast(getApplicationContext(),
                    "Please wait");}});

        cardAlight.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {AppUtils2.showToast(getApplicationContext(),
                    "Please wait");}});

        String requesturl = "";
        StringBuilder thisdata =  new StringBuilder();
        thisdata.append("FORMID|VALIDATESHUTTLEQR|");
        thisdata.append("TRIPID|"+ tripid +"|");
        thisdata.append("ROUTEID|"+ ROUTEID +"|");
        // The scanned code is sent both as EMAIL and as UNIQUENUMBER, along with the current stop
        // number.
        thisdata.append("EMAIL|"+ unique_code +"|");
        thisdata.append("UNIQUENUMBER|"+ unique_code +"|");
        thisdata.append("SCANTYPE|"+ SCANTYPE +"|");
        thisdata.append("STOPNUMBER|"+ currentStopNumber  +"|");
        thisdata.append(AppUtils2.getSimpleCommonTags(preference,this));
        AppUtils2.log("submit_shuttle-call",""+thisdata.toString());
        requesturl = AppUtils2.splitMicroservicesString(this,preference.getMicroserviceString(),
                "LITTLEOFFERS" );

        StringRequest sr = new StringRequest(Request.Method.POST,requesturl,
                new Response.Listener<String>() {@Override public void onResponse(String response) {

                        cardBoard.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View view) {SCANTYPE ="B"; scan_shuttle_qr();}});

                        cardAlight.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View view) {SCANTYPE ="A"; scan_shuttle_qr();}});


                        AppUtils2.log("submit_shuttle-resp-enc",""+response);
                        String response2 = AppPreferences.daes(response);
                        AppUtils2.log("submit_shuttle-resp-dec",""+response2);

                        // The decoded reply is cleaned with removeJSONArrayChars before it is
                        // parsed as a JSON object.
                        String response3 = AppUtils2.removeJSONArrayChars(response2);
                        AppUtils2.log("submit_shuttle-resp2",""+response3);

                        ArrayList<String> arrTemp1 = new ArrayList<>();
                        ArrayList<String> arrTempStops = new ArrayList<>();
                        try {
                        JSONObject mainjobject = new JSONObject(response3);
                        String statuscode = mainjobject.getString("Status");

                            // 000 shows the server Message, or a default saying the rider boarded
                            // or alighted; 091 shows the server Message as a warning; anything
                            // else, including unparsable text, shows a connection warning.
                            if (statuscode.equals("000")) {
                                    //Success
                                String message = "You have successfully "+(SCANTYPE.equals("B")?"boarded":"alighted");
                                if (mainjobject.has("Message")){
                                    message = mainjobject.getString("Message");}
                                successMessage(message);
                            }else if (statuscode.equals("091")){
                                    String message=  mainjobject.getString("Message");
                                    warningMessage(message);
                            }else{
                                warningMessage("Please check your Internet Connection and try again");
                            }
                        }catch(Exception ex){
                            AppUtils2.log("submit_shuttle-exception",""+ex.getMessage());
                        warningMessage("Please check your Internet Connection and try again");
                        }

                    }
                }, new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError volleyError) {
                warningMessage("Please check your Internet Connection and try again");
            }
        }) {
            @Override protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();
                AppUtils2.log("getshuttlerequest-call",""+thisdata.toString());
                MyData.put("DATA", AppPreferences.eaes(thisdata.toString())); //Add the data you'd like to send to the server.
                return MyData;
            }}; callServer(sr);
    }




    /**
     * Registers a receiver for the "com.craft.little.code" action. Only broadcasts whose method
     * extra is ACCEPTREQUEST are passed on, with their data2 extra, to processCreateRequest;
     * onDestroy unregisters the receiver.
     */
    private void listenCode(){
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.craft.little.code");
        receiver = new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                String messagebody = intent.getStringExtra("message");
                String messagebody2 = intent.getStringExtra("message2");
                String method = intent.getStringExtra("method");

                AppUtils2.log("mybroadcast-2",""+method+"-"+messagebody2);

                // A missing method extra is treated as empty so the comparison below cannot fail
                // on null.
                if (method==null){method="";}
                if (method.equals("ACCEPTREQUEST")){
                    String data2 = intent.getStringExtra("data2");
                    AppUtils2.log("ACCEPTREQUEST","reached");
                    processCreateRequest(data2);
                }

            }
        };

        AppUtils2.registerReceiver(this, receiver, filter);
    }

    /**
     * Decodes the broadcast payload with daes, splits it into key and value arrays with the same
     * loop as the poll parser, then reads STATUS and MESSAGE.
     */
    private void processCreateRequest(String thismessage){
        thismessage =   AppPreferences.daes(thismessage);


        AppUtils2.log("changestatus",""+thismessage);

        String decryptedMessage = thismessage;
        String[] incomingData = thismessage.split("|");
        String temparr[] = new String[incomingData.length/2];
        String temparr2[] = new String[incomingData.length/2];
        int counter = 0;
        // Splits "KEY|VALUE|KEY|VALUE..." into parallel key and value arrays
        try{
            while( thismessage.length() > 0 ){
                int length = thismessage.indexOf('|');
                temparr[counter] = thismessage.substring(0, length);
                thismessage = thismessage.substring(length+1);
                if( (length = thismessage.indexOf('|')) < 0 ){temparr2[counter] = thismessage; thismessage = ""; }
                else{temparr2[counter] = thismessage.substring(0, length);thismessage = thismessage.substring(length+1);}
                counter+=1;}
        }catch (Exception e){e.printStackTrace();}

        String decrypted = AppPreferences.daes(decryptedMessage);

        String statuscode = CommonExtensionsKt.findInArray(temparr,temparr2,"STATUS");
        String statusmsg = CommonExtensionsKt.findInArray(temparr,temparr2,"MESSAGE");

        if (statuscode.equals("000")){

        } else if (statuscode.equals("091")){

        }
    }

    private void processGooglePathResponse(String response) {
    }

    private void searchActivity() {
    }

    private void showQR() {
    }

    /**
     * Back does nothing on this screen; the back and drawer controls are the ways out.
     */
    @Override
    public void onBackPressed() {

    }

    // Throws any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased, so a checked
        // exception passes without a throws clause; the RuntimeException return type lets callers
        // write throw sneakyRethrow(e) to end a branch.
        throw (T) thrown;
    }


    /**
     * Parses a directions JSON reply off the UI thread with DataParser and draws the parsed route
     * on the UI thread afterwards.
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

                // Starts parsing data
                routes = parser.parse(jObject);
                JSONArray routesArray = jObject.getJSONArray("routes");
                // The first leg's distance in metres becomes kilometres: 4200 gives 4.2. Any parse
                // failure is swallowed and the method returns whatever routes already holds,
                // possibly null.
                dblDistanceToDestination = routesArray.getJSONObject(0).getJSONArray("legs").
                        getJSONObject(0).getJSONObject("distance").getDouble("value");
                dblDistanceToDestination = dblDistanceToDestination / 1000;


            } catch (Exception e) {
            }
            return routes;
        }

        // Executes in UI thread, after the parsing process
        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            // A null result leaves the current approach line in place.
            if (result == null) {
                return;
            }
            ArrayList<LatLng> points = null;
            PolylineOptions lineOptions = null;


            // One PolylineOptions is built per route but only the last is drawn, and path ends up
            // holding the last route's points for drawRoute's bounds.
            for (int i = 0; i < result.size(); i++) {
                points = new ArrayList<>();
                lineOptions = new PolylineOptions();

                // Fetching i-th route
                path = result.get(i);

                // Fetching all the points in i-th route
                for (int j = 0; j < path.size(); j++) {
                    HashMap<String, String> point = path.get(j);

                    double lat = Double.parseDouble(point.get("lat"));
                    double lng = Double.parseDouble(point.get("lng"));
                    LatLng position = new LatLng(lat, lng);
                    points.add(position);

                }

                // Adding all the points in the route to LineOptions
                lineOptions.addAll(points);
                lineOptions.width(AppUtils2.getPixels(getApplicationContext(),4));
                // These routes use darkColor rather than pathColor.
                lineOptions.color(darkColor);
            }

            // Drawing the last route's polyline in the Google Map
            if (polyLineDriverComing != null) {
                polyLineDriverComing.remove();
            }
            // The old approach line is removed first so a single line shows.
            if (lineOptions != null) {
                polyLineDriverComing = mMap.addPolyline(lineOptions);
            }

        }
    }


    /**
     * Downloads a URL on a background thread, then starts ParserTask on the result; AsyncTask runs
     * onPostExecute on the UI thread, where the new task is executed.
     */
    private class FetchUrl extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... url) {

            String data = "";

            try {
                // Fetching the data from web service
                data = downloadUrl(url[0]);
                AppUtils2.log("Background Task data", data.toString());
            } catch (Exception e) {
                AppUtils2.log("Background Task", e.toString());
            }
            // An empty string is passed on when the download fails.
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            ParserTask parserTask = new ParserTask();

            // Invokes the thread for parsing the JSON data
            parserTask.execute(result);

        }
    }
}
