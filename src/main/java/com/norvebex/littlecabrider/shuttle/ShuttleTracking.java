package com.norvebex.littlecabrider.shuttle;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.view.WindowCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvebex.littlecabrider.ProfileSettingsActivity;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.models.fleet.trip.FleetTripModel;
import com.norvebex.littlecabrider.ui.EdgeToEdgeHelper;
import com.norvebex.littlecabrider.utils.AppConstants;
import com.norvebex.littlecabrider.utils.DriverLocationTracker;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.TxtSemiBold;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.navigation.NavigationView;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class ShuttleTracking extends Hilt_ShuttleTracking implements NavigationView.OnNavigationItemSelectedListener, OnMapReadyCallback, LocationListener {


    private static final int CALL_PHONE_PERMISSION = 6;
    private GoogleMap mMap;

    AppPreferences preference;
    String BASEFARE, BASEPRICE, DROPOFFSTOPLL, PICKUPSTOPLL, PERMIN, PERKM, DISTANCE, TIME, DISTANCETOTALCOST, LIVEFARE, PAYMENTMODE, PAYMENTCODES, PAYMENTCOSTS, DRIVERLATITUDE,
            DRIVERLONGITUDE, DRIVERBEARING;

    private String TAG = "Shuttle_Tracking";
    String mobilenumber = "", apkversion = "", viewid = "", City = "", Country = "";
    LatLng mydest, myorigin;
    List<HashMap<String, String>> path;
    int darkColor = 0, pathColor = 0;
    String tripid = "";
    int tripStatus = AppConstants.TripStatus.ACCEPTED.code;
    Polyline polyLineDriverComing, polyLineDriverOnTheWay,polylineFinal, polyLineTripStarted;
    MarkerOptions markerDest, markerPick, actualDropOfMarker, actualPickupMarker, markerFirstDriver;
    int padding = 0;
    Dialog progressDialog, additionalInfo, mainProgress;
    ViewGroup.LayoutParams newparams;
    LinearLayout.LayoutParams params;
    Marker driverPickup;
    String wifiPass = "";
    SupportMapFragment mapFragment;
    boolean isCameraZoom = true;
    int counterTripDetailsLoad = 0;
    double totalDistance = 30;
    int liveFareTextWidth = 0, llTripProgressWidth = 0, llLiveFareWidth = 0;
    Bitmap tripIcon = null;
    SweetAlertDialog sweetSuccessDialog, sweetWarningDialog, sweetAlertDialogPanic;
    boolean doIRing = true, is_tracking = false, firstMarkerDriverAnimate = false;
    String TRIPID = "", DRIVERNAME = "", DRIVERMOBILE = "", PICTURE = "", MODEL = "", NUMBER = "", COLOR = "",
            RATING = "", TIMETOTALCOST = "";
    boolean isActivityShowing = true, isRouteDrawn = false;
    int ineedETA = 0;
    String ET = "", ED = "";
    boolean showPanicButton = false;
    String  trip_agent_uniqueid = "";
    private BitmapDescriptor cachedDriverIcon = null;
    String savedAgentID = "", savedTripID = "";
    String start_time = "";
    Marker riderPickup, riderActualPickup, riderActualDropOff;
    Double dblDistanceToDestination = 0.0;

    // Speed-based ETA calculation fields
    private long dispatchStartTime = 0;  // When driver starts heading to pickup (in millis)
    private int calculatedETA = 0;  // Calculated ETA in minutes

    // Dynamic driver speed tracking
    private double driverSpeed = 0.0;  // Current speed in km/h
    private long lastLocationUpdateTime = 0;  // Last update timestamp
    private LatLng lastDriverLocation = null;  // Last driver location

    CameraUpdate cameraUpdateMain = null;
    // this is an options for marker, which will have a particular title and location
    MarkerOptions opt = new MarkerOptions();

    String invalid_number = "Could not make a call to the driver. The mobile number is not valid";

    private static final double MIN_DISTANCE_CHANGE = 0.0001;
    private static final long MIN_UPDATE_INTERVAL = 6000;

    // Stop and route details
    int pickupStop = 0, dropOffStop = 0;
    int FADE_DURATION = 200, CONST_FADE_DURATION = 200;
    String QR = "";
    LatLng pickupStopLL = null;
    String strPickupStopLLxx;
    String dropOffStopName = "", dropOffStopNumber = "", currentStopName = "", currentStopNumber = "",
            pickupStopNumber = "", pickupStopName = "", nextStopName = "", nextStopNumber = "";
    boolean driverDetailsRefreshed = false;
    List<LatLng> latLngPath = new ArrayList<>();
    String ROUTEID = "";
    String SCANTYPE = "B";

    // Views
    Activity this_context;
    Resources res;
    DecimalFormat decimalFormat;
    Point p;
    CameraPosition position;
    LatLng driverLocation;
    private Marker markerDriver;
    Menu menu;
    MenuItem navLittleWallet;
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

    private void getTripDetails() {
        mobilenumber = preference.getVerifiedPhoneNumber();
        apkversion = AppUtils2.getAPKVersion(this);
        viewid = preference.getVIEWID();
        City = preference.getCurrentCity();
        Country = preference.getCurrentCountry();
        // tripid and savedTripID are read from the same preference key, so they start out equal.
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
    private void getData() {
        bg_danger = ContextCompat.getDrawable(this, R.drawable.border_plain_selected_danger);
        bg_selected = ContextCompat.getDrawable(this, R.drawable.border_plain_selected);
        bg_plain = ContextCompat.getDrawable(this, R.drawable.border_plain_white);
        bg_warning = ContextCompat.getDrawable(this, R.drawable.border_plain_white);

        try {
            // getStringExtra gives null for an absent extra, which replaces the "" defaults.
            // is_tracking stays false when its extra is missing.
            start_time = getIntent().getStringExtra("start_time");
            tracking_rider_name = getIntent().getStringExtra("tracking_rider_name");
            is_tracking = getIntent().getBooleanExtra("is_tracking", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Location mCurrentLocation = null;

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

        // Lets the layout draw behind the system bars. The top inset is padded back after
        // setContentView, once the layout exists.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_bus_screen);
        EdgeToEdgeHelper.applyTopInsetPadding(this);
        this_context = this;
        AppUtils2.log(TAG, "onCreate bus");
        res = getApplicationContext().getResources();
        preference = new AppPreferences(getApplicationContext());
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        AppUtils2.log("activity-name", "ShuttleTracking");
        getData();
        // SetProfileData and instantiateVariables dereference navigationView and the progress and
        // fare views, so they must run after getViews.
        getViews();
        SetProfileData(navigationView);
        instantiateVariables();
        // p is created in instantiateVariables, so that call must come before this size query.
        if (AppUtils2.versionGreaterOrEqualTo(13))
            getWindowManager().getDefaultDisplay().getSize(p);
        // Sets tripid, which initializeLocationTracker needs. It also overwrites the phone,
        // version, city and country that SetProfileData set earlier.
        getTripDetails();
        loadingTripDetails();
        darkColor = getApplicationContext().getResources().getColor(R.color.colorPrimaryDarkest);
        // pathColor and padding are read by initializeLocationTracker, so both must be set before
        // it runs.
        pathColor = getApplicationContext().getResources().getColor(R.color.pathColor);
        padding = AppUtils2.getPixels(getApplicationContext(), 25);
        listenCode();
        initializeLocationTracker();
        showMainProgress(2000);
    }

    private void SetProfileData(NavigationView navigationView){
        // Set profile data
        View headerView = navigationView.getHeaderView(0);
        TextView mProfileTextViewName = headerView.findViewById(R.id.textViewProfileName);
        TextView mProfileTextViewNumber = headerView.findViewById(R.id.textViewProfileNumber);
        CircleImageView mCircleViewProfile = headerView.findViewById(R.id.imageViewProfile);

        // The full name is built from first and last name through a format string resource, so its
        // order and spacing come from that resource.
        String fullname = getString(R.string.placeholder_placeholder, preference.getFirstName(), preference.getLastName());
        mProfileTextViewName.setText(fullname);
        mProfileTextViewNumber.setText(preference.getVerifiedPhoneNumber());


        // An empty URL shows the default user icon without a request. A failed load falls back to
        // the same icon through error().
        if (!(preference.getprofileimage_url().isEmpty())) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                    .load(preference.getprofileimage_url())
                    .error(R.mipmap.icon_defaultuser);
            // Disk and memory caching are both off, so the profile image is fetched again each
            // time the header is set up.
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
                    Intent intent = new Intent(ShuttleTracking.this, ProfileSettingsActivity.class);

                    // pairs for shared element transition
                    Pair<View, String> profileImagePair = Pair.create(mCircleViewProfile, "profile");
                    Pair<View, String> nameePair = Pair.create(mProfileTextViewName, "ridername");
                    Pair<View, String> phonePair = Pair.create(mProfileTextViewNumber, "riderphone");

                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(ShuttleTracking.this, profileImagePair, nameePair, phonePair);
                    // start the next activity after clicking the CircleImageView
                    startActivity(intent, options.toBundle());
                } catch (Exception e) {
                    // If the transition launch throws, this click opens nothing. The listener is
                    // swapped for a plain one, so the next click opens settings without the
                    // shared-element animation and finishes this activity.
                    mCircleViewProfile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(ShuttleTracking.this, ProfileSettingsActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
            }
        });

        // Country here comes from getCountry. getTripDetails later replaces it with
        // getCurrentCountry.
        mobilenumber = preference.getVerifiedPhoneNumber();
        apkversion = AppUtils2.getAPKVersion(this);
        City = preference.getCurrentCity();
        Country = preference.getCountry();
    }
    private void instantiateVariables(){

        // Formats to one decimal place, e.g. 3.46 gives "3.5" and 0 gives "0.0".
        decimalFormat = new DecimalFormat(("0.0"));
        isActivityShowing = true;
        params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p = new Point();
        newparams = llBlueProgressLine.getLayoutParams();
        // These widths are read during onCreate, before the first layout pass, so they are 0 until
        // the views are measured.
        liveFareTextWidth = txtLiveFareAfter.getWidth();
        llTripProgressWidth = llTripProgress.getWidth();
        llLiveFareWidth = llLiveFare.getWidth();

        drawer = findViewById(R.id.drawer_layout);
        // Drawer menu selections are delivered to onNavigationItemSelected on this activity.
        navigationView.setNavigationItemSelectedListener(this);
    }

    // ========== UNIFIED DRIVER LOCATION TRACKER ==========
    private DriverLocationTracker driverLocationTracker;

    private void initializeLocationTracker() {
        // Initialize with Fleet
        driverLocationTracker = new DriverLocationTracker(this, this);
        driverLocationTracker.initializeFleetTracking();

        // Optional: customize settings
        driverLocationTracker.setEnablePathDrawing(true);
        driverLocationTracker.setEnableDriverAnimation(true);
        driverLocationTracker.setPathColor(pathColor);
        // padding is the result of getPixels for 25 and is used by the tracker when fitting the
        // camera.
        driverLocationTracker.setCameraPadding(padding);

        // Set custom driver icon if available
        if (tripIcon != null) {
            driverLocationTracker.setCustomDriverIcon(tripIcon);
        }

        // Set up location update listener
        driverLocationTracker.setDriverLocationUpdateListener(new DriverLocationTracker.DriverLocationUpdateListener() {
            @Override
            public void onDriverLocationChanged(LatLng driverLocation, double bearing, double speed,
                                                double totalMeters, int totalSecs,
                                                String distance, String duration) {

                // Logs the raw tracker values, with speed in km/h as the tracker reports it.
                AppUtils2.log(TAG, "onDriverLocationChanged:A: " + driverLocation.toString() + ", speed: " + speed + " km/h, distance: " + distance + ", duration: " + duration);
                // Store latest driver location
                ShuttleTracking.this.lastDriverLocation = driverLocation;

                // Update legacy fields
                DRIVERLATITUDE = String.valueOf(driverLocation.latitude);
                DRIVERLONGITUDE = String.valueOf(driverLocation.longitude);
                DRIVERBEARING = String.valueOf(bearing);
                // driverLocation and lastDriverLocation both end up pointing at the latest tracker
                // position.
                ShuttleTracking.this.driverLocation = driverLocation;

                // Update speed tracking
                driverSpeed = speed;

                // Update distance and time from the tracker
                ED = String.format("%.2f", totalMeters);
                ET = String.valueOf(totalSecs);

                // Update calculated ETA based on current tracker data
                calculateAndUpdateETA();

                // Use driverLocation directly from the tracker callback
                if (driverLocation != null && driverLocation.latitude != 0 && driverLocation.longitude != 0) {
                    // setPathPoints is posted to the UI thread whichever thread the tracker calls
                    // back on. The fields above are assigned before the post.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                try {
                                    LatLng pathEnd;
                                    LatLng pathStart;
                                    // ACCEPTED and ARRIVED route the driver to the pickup stop,
                                    // and STARTED and ENDED route to the drop-off stop. Any other
                                    // status falls through to the pickup stop.
                                    if (tripStatus == AppConstants.TripStatus.ACCEPTED.code
                                            || tripStatus == AppConstants.TripStatus.ARRIVED.code) {
                                        // Driver heading to the pickup stop
                                        pathStart = new LatLng(Double.parseDouble(DRIVERLATITUDE),
                                                Double.parseDouble(DRIVERLONGITUDE));
                                        // PICKUPSTOPLL must hold "lat,lng". If it is null or has
                                        // no comma, the exception is caught below and the path is
                                        // left as it was for this update.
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
                                AppUtils2.log(TAG, "onDriverLocationChanged:OOM: OutOfMemoryError, forcing GC");
                                System.gc();
                            }
                        }
                    });
                }
            }



            @Override
            public void onDriverAttributesChanged(HashMap<String, String> driverDetails) {
                AppUtils2.log(TAG, ":onDriverAttributesChanged:Driver attributes updated: " + driverDetails);
            }
        });

        // Set up trip details update listener for Fleet
        driverLocationTracker.setTripDetailsUpdateListener(new DriverLocationTracker.TripDetailsUpdateListener() {
            @Override
            public void onTripDetailsChanged(FleetTripModel tripDetails) {
                AppUtils2.log(TAG, ":onTripDetailsChanged: Trip details updated");
            }
        });

        // Start periodic location tracking
        driverLocationTracker.startPeriodicTracking_UsingTripID(tripid);

        AppUtils2.log(TAG, "Driver Location Tracker initialized with Fleet");
        AppUtils2.log(TAG, ":tripid:" + tripid);
        AppUtils2.log(TAG, ":trip_agent_uniqueid:" + trip_agent_uniqueid);
    }
}
