package com.norvebex.littlecabrider;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.norvebex.littlecabrider.customplaces_osm_multiple.TripMultipleDestinations;
import com.norvebex.littlecabrider.utils.DriverAnimator;
import com.norvebex.littlecabrider.utils.AppLog;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;
import com.norvebex.littlecabrider.utils.TxtSemiBold;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.wang.avi.AVLoadingIndicatorView;

import dagger.hilt.android.AndroidEntryPoint;
import de.hdodenhof.circleimageview.CircleImageView;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import org.json.JSONArray;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;
import java.util.Map;
import org.json.JSONObject;
import android.graphics.Color;
import androidx.core.view.GravityCompat;
import com.norvebex.littlecabrider.utils.AppConstants;
import java.util.Locale;
import uk.co.deanwild.materialshowcaseview.IShowcaseListener;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;
import android.Manifest;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import com.norvebex.littlecabrider.chat.activities.Chat;
import com.norvebex.littlecabrider.models.FleetVehicleModel;
import com.norvebex.littlecabrider.models.ServiceResponseModel;
import com.norvebex.littlecabrider.models.fleet.trip.FleetTripModel;
import java.util.UUID;
import org.json.JSONException;
import android.content.Context;
import android.os.Vibrator;
import com.norvebex.littlecabrider.shuttle.ShuttleTracking;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.Html;
import com.norvebex.littlecabrider.chat.classes.ChatMessage;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import org.apache.commons.lang3.text.WordUtils;
import android.media.MediaPlayer;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.util.Base64;
import android.view.animation.ScaleAnimation;
import androidx.appcompat.widget.AppCompatRatingBar;
import com.norvebex.littlecabrider.utils.VolumeUtils;
import java.io.UnsupportedEncodingException;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.EditText;
import androidx.annotation.NonNull;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import com.norvebex.littlecabrider.deliveries.DeliveryActivity;
import com.norvebex.littlecabrider.restaurants.Step1_Restaurants;
import com.norvebex.littlecabrider.umi.Step1_Umi;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import com.norvebex.littlecabrider.models.Attribute;
import com.norvebex.littlecabrider.models.LastLocation;
import com.norvebex.littlecabrider.models.fleet.trip.RemainingWaypoint;
import android.view.Gravity;
import android.widget.RatingBar;
import com.norvebex.littlecabrider.utils.DataParser;
import java.util.TimerTask;

@AndroidEntryPoint(AppCompatActivity.class)
public class TF_Starboy extends Hilt_TF_Starboy implements NavigationView.OnNavigationItemSelectedListener,
        OnMapReadyCallback,
        LocationListener
{
    //Some Accessories
    ProgressBar progressBarSpeed;
    /**
     * Caller identity and build data for the TAG|VALUE request bodies that getCommonTags builds.
     * SetProfileData fills these first and getTripDetails overwrites them, because onCreate calls
     * them in that order.
     */
    String mobilenumber="";
    String apkversion="";
    String viewid="";
    String City="";
    /**
     * Country sent by getCommonTags. SetProfileData reads preference.getCountry(), but
     * getTripDetails then replaces it with preference.getCurrentCountry(), so after onCreate the
     * current-country value is the one that goes out.
     */
    String Country_2="";
    AppPreferences preference;
    EncryptedPreferences preference_enc;
    Activity this_context;
    int darkColor = 0;
    int pathColor = 0;
    /**
     * Active trip id, read from the preference key sp_tpdgf and replaced by the TripID that
     * CHECKFORTRIP_V2 returns. It goes into every trip request; while it is empty
     * startMonitoringRequest asks for the active trip instead of starting the timer.
     */
    String tripid = "";
    /**
     * Current trip stage, starting at 2. The code treats 1 as waiting for acceptance, 2 as driver
     * on the way, 3 as arrived at pickup, 4 as ride in progress and 5 as ended (the server's ENDED
     * is mapped to 5); 0, 6, 7 and unknown values leave the screen. monitorRequests and
     * processVehicleAttributes overwrite it, and the timer rate, zoom, marker and route code all
     * read it.
     */
    int tripStatus = 2;

    //google map and fragment
    SupportMapFragment mapFragment;
    /**
     * Null until onMapReady runs after the asynchronous getMapAsync call; drawRoute, zoom,
     * goToMyLocation and setMapBoundsAndZoom test it before use.
     */
    private GoogleMap mMap;
    /**
     * Endpoints of the most recent successful drawRoute call; zoom and setMapBoundsAndZoom fit the
     * camera around them and skip their work while either is null.
     */
    LatLng origin;
    LatLng dest;
    /**
     * Previous speed sample for calculate_driver_speed. That method's parameter has the same name
     * and shadows this field, so inside it the field is reached as this.then.
     */
    LatLng then;
    List<HashMap<String, String>> path;
    /**
     * Camera padding around fitted bounds, set in onCreate from AppUtils2.getPixels with 45; every
     * bounds-based camera update in the class uses it.
     */
    int padding = 0;
    LatLng PickUpLL;
    LatLng DropOffLL;
    /**
     * Last bounds fitted while the driver is heading to or waiting at pickup (status 2 or 3);
     * onResume clears it and each fit at those stages rebuilds it.
     */
    LatLngBounds boundsDriverOnTheWay;
    String DISTANCE;
    String DISTANCETOTALCOST;
    String TIMETOTALCOST = "";
    String TRIPCURRENCY;
    String TIME;
    Bitmap tripIcon = null;

    //Data to post
    String LIVEFARE;
    String PAYMENTMODE;
    String PAYMENTCODES;
    String PAYMENTCOSTS;
    String PERKM;
    String PERMIN;
    String DRIVERMOBILE = "";
    String DRIVERNAME = "";
    String DRIVERLATITUDE;
    String DRIVERLONGITUDE;
    String NUMBER = "";
    String COLOR = "";
    String PICTURE = "";
    String MODEL = "";
    String RATING = "";
    String BATTERYLIFE = "";
    /**
     * BaseFare, MinimumFare and the cost strings nearby are only copied from status replies and
     * forwarded unchanged as extras when status 5 opens IAStarboy; any that never arrived are
     * passed as null.
     */
    String BaseFare;
    String MinimumFare;
    String BadgeText;
    String BadgeColor;
    String VEHICLETYPE = "";
    int counterTripDetailsLoad = 0;
    int liveFareTextWidth = 0;
    int llTripProgressWidth = 0;
    int llLiveFareWidth = 0;
    /**
     * Mute switch for the arrival alert. loadingMute toggles it, cancelTrip turns it off for a
     * driver cancellation, and ring plays at status 3 only while it is true; a forced ring ignores
     * it.
     */
    boolean doIRing = true;
    /**
     * True between onCreate or onResume and the next onPause, onStop or onDestroy. It gates the
     * timer task, status-4 polling, Google route fetches, driver image loading and the cancel
     * dialogs, so work started by late callbacks is skipped while the screen is hidden.
     */
    boolean isActivityShowing = true;
    boolean isRouteDrawn = false;
    /**
     * Counter that spaces out ET requests in monitorRequests: 1 to 5 skip ET and advance, while 0
     * or anything above 5 resets to 0 and asks for ET. Started from 1 it skips five calls and asks
     * on the sixth.
     */
    int ineedETA = 0;
    /**
     * Minutes string from status replies; empty or negative values are stored as 0. It fills the
     * status-2 arrival text and, through AppUtils2.addMinutes, the ETA label when not in fleet
     * mode.
     */
    String ET = "";
    /**
     * Distance string used as the remaining part of the fare progress bar; set from status replies
     * (negative values become 0) and, in fleet mode, by processTripAttributes in kilometres. It is
     * also handed to the driver animator.
     */
    String ED = "";
    boolean showPanicButton = false;
    /**
     * Time of the last non-fleet speed sample in milliseconds; 0 means no sample yet, which makes
     * calculate_driver_speed record a baseline instead of computing a speed.
     */
    Long prev_milliseconds = 0L;

    //some UI
    Timer monitoringRequestTimer;
    /**
     * The 0.0 pattern gives one decimal place with DecimalFormat's default half-even rounding, so
     * 3.456 km shows as 3.5 and a 4.56 rating as 4.6.
     */
    DecimalFormat decimalFormat;
    DrawerLayout drawer;
    NavigationView navigationView;
    Menu menu;
    MenuItem navLittleWallet;
    /**
     * Created in instantiateVariables and then filled with the display size by onCreate; it must
     * exist before that getSize call, which is why onCreate runs instantiateVariables first.
     */
    Point p;
    /**
     * Layout params reused by moveFarePin: params places llLiveFare through its left margin, and
     * newparams, taken from llBlueProgressLine, sets the filled bar's width.
     */
    LinearLayout.LayoutParams params;
    ViewGroup.LayoutParams newparams;
    ImageView imgDrawer;
    ImageView imgShare;
    ImageView imgMessage;
    ImageView imgHeadlights;
    ImageView imgWifi;
    ImageView imgCall;
    ImageView imgMute;
    ImageView imgCancel;
    ImageView imgClose;
    ImageView imgPanic;
    ImageView imgInfo;
    ImageView imgSelectedVehicle;
    SwitchCompat switchPanicButton;
    CircleImageView imgDriver;
    CircleImageView imgDriverLarge;
    TextView txtSpeed;
    TextView txtCurrency;
    TextView txtETA;
    TextView txtDistance;
    TextView txtTime;
    TextView txtCancel;
    TextView txtDriverText;
    TextView txtBadge;
    TextView txtPinText;
    TxtSemiBold txtMessage;

    TextView txtPerKM;

    TextView txtLiveFareBefore;
    TextView txtLiveFareAfter;

    TextView txtDriverName;
    TextView txtDriverCar;
    TextView txtDriverPlate;
    TextView txtMyPaymentMode;
    TextView txtShowTripCode;
    private MaterialShowcaseSequence helpSequence;
    private static final String SHOWCASE_ID = "sequence example";

    Dialog additionalInfo;
    /**
     * Shared by cancelTrip, tripCancelled and cancelTripWithReason. cancelTrip refuses to build a
     * second dialog while this one is showing, and tripCancelled replaces it with its full-screen
     * overlay.
     */
    Dialog progressDialog;
    TextView txtStopsBadge;
    RelativeLayout rlDriverImage;
    RelativeLayout rlChats;
    RelativeLayout rlStops;
    RelativeLayout llSpeed;

    LinearLayout llTripDetails;
    LinearLayout llTripButtons;
    LinearLayout llTripCodes;
    LinearLayout llTripCostPerKM;
    LinearLayout llPinText;
    LinearLayout llStops;
    LinearLayout llGPS;
    LinearLayout llLiveFare;
    LinearLayout llTripProgress;
    LinearLayout llDriverOnTheWay;
    LinearLayout llDistanceCostDuration;
    LinearLayout llDriverInfo;
    LinearLayout llGetTripFeedback;
    LinearLayout llMessage;
    LinearLayout llShare;
    LinearLayout llHeadlights;
    LinearLayout llRideInfo;
    LinearLayout llWifi;
    LinearLayout llCall;
    LinearLayout llMute;
    LinearLayout llStartTripOTP;
    LinearLayout llEndTripOTP;
    LinearLayout llEBikeStarted;
    CardView cardEndEBike;
    CardView cardTollOTP;
    TextView txtEbikeTime;
    TextView txtEbikeBattery;
    LinearLayout llParkingFeeOTP;
    CardView cardEndTripOTP;
    CardView cardParkingOTP;
    TextView txtStartTripOTP;
    TextView txtEndTripOTP;
    TextView txtParkingFeeOTP;
    TextView txtTollChargeOTP;
    LinearLayout llTollChargeOTP;

    TextView txtDriverRating;
    LinearLayout llReasons;
    AVLoadingIndicatorView avi3;
    AVLoadingIndicatorView loadingCancel;
    AVLoadingIndicatorView loadingMute;
    AVLoadingIndicatorView loadingWifi;
    AVLoadingIndicatorView loadingHeadlights;
    AVLoadingIndicatorView loadingShare;
    AVLoadingIndicatorView loadingCall;
    AVLoadingIndicatorView loadingDriverImage;
    LinearLayout llLoadingTripDetails;
    LinearLayout llProgress;
    TextView txtDriverETA;
    TextView txtTitleDistance;
    TextView txtTitleTime;
    CardView cardViewBadge;
    Marker riderActualPickup;
    Marker riderActualDropOff;
    /**
     * polyLineTripStarted and polyLineDriverOnTheWay point to the same object as polylineFinal for
     * the stage it was drawn in; a null value is what tells drawRoute and getPath that the stage's
     * route still has to be fetched.
     */
    Polyline polyLineTripStarted;
    Polyline polyLineDriverOnTheWay;
    Polyline polyLineDriverComing;

    View llBlueProgressLine;
    View llGreyProgressLine2;
    /**
     * The route line currently on the map. Both route parsers remove it before adding the next, so
     * at most one route is visible at a time.
     */
    Polyline polylineFinal;

    MarkerOptions markerDest;
    MarkerOptions markerPick;
    MarkerOptions markerFirstDriver;
    /**
     * The one open message popup; showPopMenuTitleMessageMain cancels it before building the next,
     * so popups never stack.
     */
    Dialog popupDialog;
    SweetAlertDialog sweetAlertDialogPanic;
    SweetAlertDialog sweetAlertDialogProgress;
    //Some Map Icons
    Marker driverPickup;
    Marker riderPickup;
    private Marker markerDriver;

    /**
     * Driver position parsed by animateDriver, which nulls it before each parse. goToMyLocation
     * uses it when the device has no fix, and createPanic when the map has no position, as long as
     * both coordinates are non-zero.
     */
    LatLng driverLocation;
    private Location location;

    /**
     * Chat reference created once by connectFirebaseDB; a non-null value stops later calls from
     * attaching a second listener, and deleteChats removes the node through it.
     */
    DatabaseReference db_ref;
    DatabaseReference trip_chats_ref;
    ValueEventListener vlListner;
    /**
     * When exactly this many optional codes (end, parking, toll) are present, the visible code
     * card gets AppUtils2.setParams; with two or three codes none does.
     */
    int minimumOTPs = 1;
    String driveme_bannerimage = "";
    String driveme_bannermessage = "";
    String RIDETYPE = "";
    String trip_fleet_engine = "";
    /**
     * Collects the endpoints and every decoded point of a Google route; getPath resets it per
     * request and ParserTask adds to it. zoom builds the camera bounds from it.
     */
    LatLngBounds.Builder builderGoogleBounds = new LatLngBounds.Builder();
    boolean zoomedToPickupHappened = false;
    /**
     * Decoded points of the last route from StringDrawPath, or null when that parse failed;
     * StringDrawPath and setMapBoundsAndZoom include its points in the fitted bounds.
     */
    List<LatLng> latLngPath = new ArrayList<>();
    boolean lights_on = false;
    /**
     * Last device fix from onLocationChanged, stored without checks. goToMyLocation uses it as is,
     * while status 3 routing and status 4 speed only use it when both coordinates are non-zero.
     */
    Location mCurrentLocation = null;

    /**
     * Set after the first valid fix has centred the map, so later fixes leave the camera where the
     * route code put it.
     */
    boolean firstZoom = false;
    private static final long UPDATE_INTERVAL = 5000L;  /* 5 secs */
    private static final long FASTEST_INTERVAL = 5000L; /* 5 secs */
    private FusedLocationProviderClient fusedLocationClient;
    private LocationRequest locationRequest;

    /**
     * Password for the in-car network; a status reply updates it only when its WiFiPass value is
     * longer than one character, and the Wi-Fi button passes it to connectWiFi.
     */
    String wifiPass = "";
    /**
     * Popup action code for ending an e-bike ride. showPopMenuTitleMessageMain labels its button
     * End Ride and sends ENDTRIP for this value; the code 0 means no action button at all.
     */
    String action_EndEBikeRide = "1";
    /**
     * Built in onMapReady; until then animateDriver only updates driverLocation and no marker
     * moves.
     */
    private DriverAnimator driverAnimator;
    /**
     * Selects fleet polling through GoogleFleetViewModel instead of monitorRequests, a faster
     * timer and the fleet speed source. getData reads it, and onResume reads it again so a changed
     * setting applies on return.
     */
    boolean useFleet = false;
    /**
     * Set by onResume so the first status-4 drawRoute after returning fetches a fresh ride route
     * even though polyLineTripStarted still exists; drawRoute clears it after that fetch.
     */
    boolean fromDriverPathOnResumePassed = false;
    /**
     * At status 3 the camera animates once and this flag then blocks further moves, so later polls
     * leave the view alone until onResume resets it.
     */
    boolean arrivedZoomSet = false;
    String tag = "tripf-";
    /**
     * Chat switch from status replies; connectFirebaseDB connects only while it is 1.
     */
    String TRIPCHAT = "0";

    /**
     * Makes the first status request after creation use GETREQUESTSTATUS_REDIS and all later ones
     * the _NEW variant; nothing resets it on resume.
     */
    boolean firstGetRequestCall = true;
    /**
     * Set from GetTripInfo's AddTripRating. While true, the show-codes button opens the rating
     * sheet instead of the trip codes; a successful rating clears it.
     */
    boolean showAddTripRating = false;
    boolean coninueZooming = true;
    String driver_image = "";
    String driver_name = "";
    /**
     * Records whether goToMyLocation last found neither a device fix nor a driver position.
     */
    boolean locationWasNull = true;

    MarkerOptions opt = new MarkerOptions();
    /**
     * Distance of the first leg of the last Google route, in kilometres, set by ParserTask off the
     * main thread.
     */
    Double dblDistanceToDestination = 0.0;
    /**
     * Previous stage seen by showPopupOnTripsStatusChange. Starting at 1 means a first reply of 3
     * or 4 already counts as a change and shows its popup.
     */
    int current_tripstatus = 1;
    /**
     * Ensures status 5 hands off to IAStarboy once, even when several polls report 5 before finish
     * takes effect.
     */
    boolean invoiceActivityOpened = false;

    int pickupStop = 0;
    int dropOffStop = 0;

    int FADE_DURATION = 200;
    int CONST_FADE_DURATION = 200;
    String vehicle_url = "";
    /**
     * Set when a Google route fetch is started in the current visible period; getPath then reuses
     * existing lines, and onPause clears it so the next visit refetches.
     */
    boolean getPathCalled = false;

    LatLng prevPathOrigin = null;
    LatLng prevPathDest = null;
    /**
     * Answers sent under the Feedback key by submitTripFeedbackQuestions.
     */
    public JSONArray jsonArrayFeedbackAnswers = new JSONArray();
    String FeedbackMainTitle = "", FeedbackSubTitle = "";
    BottomSheetDialog bottomSheetDialog = null;

    /**
     * Agent id from status and trip-check replies, saved under sp_drnqd and sent back on each
     * status request; in fleet mode it identifies the vehicle to look up.
     */
    String trip_agent_uniqueid = "";

    MarkerOptions actualDropOfMarker;
    MarkerOptions actualPickupMarker;
    GoogleFleetViewModel fleetViewModel;
    /**
     * Vehicle attributes merged across fleet updates. Entries are added or overwritten but never
     * removed, so an attribute missing from a later update keeps its earlier value.
     */
    HashMap<String, String> attributeMap = new HashMap<>();
    /**
     * Heading as text; status replies clear it before reading, and fleet updates turn a null or
     * empty heading into 0.0 before animateDriver parses it.
     */
    String DRIVERBEARING = "";
    Double speedKmph = 0.0;
    String vehicleAttributeTripsStatus = "";
    String tripAttributeTripsStatus = "";
    /**
     * Text shown as the ETA in fleet mode; processTripAttributes sets it only at status 4, so
     * before that the label is written empty.
     */
    String fleet_ETA = "";
    Dialog ratingBottomSheetDialog = null;

    /**
     * Loads the cached trip and driver state that refreshTripDetails and GetTripInfo keep in
     * preferences, then repaints from it: setOTPs(null) redisplays stored trip codes, the badge
     * card is filled from BadgeText and BadgeColor, and setDriverDetails fills the driver card. It
     * runs in onCreate and after every successful CHECKFORTRIP_V2 refresh, so preferences are the
     * hand-off point between those network callbacks and this screen.
     */
    private void getTripDetails() {
        mobilenumber = preference.getVerifiedPhoneNumber();
        apkversion = AppUtils2.getAPKVersion(this);
        viewid = preference.getVIEWID();
        City = preference.getCurrentCity();
        Country_2 = preference.getCurrentCountry();


        // Read from the same plain preference key that getPendingRequest_CheckForTrip writes when
        // the server reports the active trip.
        tripid = preference.get_key_value("sp_tpdgf");
        showPanicButton = preference.getshowPanicButton();
        DRIVERNAME = preference.getDriverName();
        DRIVERMOBILE = preference.getDriverMobileNumber();
        PICTURE = preference.getDriverPicture();
        MODEL = preference.getDriverCarModel();
        NUMBER = preference.getDriverCarNumberPlate();
        COLOR = preference.getDriverCarColor();
        RATING = preference.getDriverRating();
        BadgeText = preference.get_key_value("dbt");
        BadgeColor = preference.get_key_value("dbc");
        PAYMENTMODE = preference.getTripPaymentMode();
        PERKM = preference.get_key_value("cpkm");
        TRIPCURRENCY = preference.get_key_value("trpcrncy");
        VEHICLETYPE = preference.get_key_value("sp_tpvhcjt");
        // Stop list as JSON array text; each status reply carrying TripDropOffDetails replaces it,
        // and checkStops and openMultipleDestinations read it.
        jsonDropOffAddresses = preference.get_key_value("tdopfdt");
        // With a null argument setOTPs finds no code keys, so every code falls back to the stored
        // value; this redisplays saved codes without changing them, apart from the toll code being
        // copied under sp_tllchrge.
        setOTPs(null);


        AppUtils2.log("jsonDropOffAddresses", "open-" + jsonDropOffAddresses);
        AppUtils2.log("tf_startboy_oncreate", "VEHICLETYPE-" + VEHICLETYPE);
        AppUtils2.setBadgeDetails(this, findViewById(R.id.cardViewBadge), findViewById(R.id.txtBadge), BadgeColor, BadgeText, "");
        setDriverDetails();
    }

    /**
     * Updates the speedometer from one of two sources. In fleet mode it shows speedKmph as set by
     * processVehicleAttributes and ignores the point. Otherwise it divides the straight-line
     * distance from the previous point by the elapsed time: 0.5 km covered 60 s after the last
     * sample gives 60000 / 3600000 = 0.01667 h, and 0.5 / 0.01667 = 30 km/h. animateDriver
     * supplies driver positions at statuses 2 and 3, and onLocationChanged supplies device
     * positions at status 4.
     */
    private void calculate_driver_speed(LatLng then) {
        // Check if we're using fleet speed or calculating from location
        if (useFleet) {
            // Use the speed from the driver object on the trip screen
            double currentSpeed = speedKmph != null ? speedKmph : 0.0;

            AppUtils2.log("thespeed-fleet", "Fleet speed: " + currentSpeed + " km/h");

            // 0.1 km/h separates moving from stationary; in fleet mode the counter only counts,
            // because updateSpeedUI clears the display on repeated zeros only outside fleet mode.
            if (currentSpeed > 0.1) { // Small threshold to account for GPS inaccuracy
                zero_speed_counter = 0; // Reset counter when moving
            } else {
                zero_speed_counter++; // Increment when stationary
            }

            updateSpeedUI(currentSpeed);

        } else {
            // Calculate speed between last and current point
            if (this.then != null && prev_milliseconds > 0) {
                // 1. Calculate distance in kilometers (straight-line)
                double distanceInKm = AppUtils2.distanceInMetres(then, this.then) / 1000.0;

                // 2. Elapsed time since the previous point
                long currentTime = System.currentTimeMillis(); // Current timestamp in milliseconds
                // Float hours keep fractions of a second: 2500 ms is about 0.000694 h, so 1 km in
                // that span reads as roughly 1440 km/h, which updateSpeedUI shows as 150+.
                float timeInHours = (currentTime - prev_milliseconds) / (1000.0f * 60.0f * 60.0f); // Convert ms to hours

                AppUtils2.log("thespeed-calculation", ":distanceInKm:" + distanceInKm + ":timeInHours:" + timeInHours);

                // 3. Calculate speed
                double currentSpeed = 0.0;
                // Two samples within the same millisecond give zero hours; this guard then keeps
                // currentSpeed at 0 instead of dividing by zero, and the baseline below still
                // moves to the new point.
                if (timeInHours > 0 && distanceInKm >= 0) {
                    currentSpeed = distanceInKm / timeInHours;
                    AppUtils2.log("thespeed-result", ":speed:" + currentSpeed + " km/h");

                    if (currentSpeed > 0.1) { // Small threshold to account for GPS inaccuracy
                        zero_speed_counter = 0; // Reset counter when moving
                    } else {
                        zero_speed_counter++; // Increment when stationary
                    }

                } else {
                    AppUtils2.log("thespeed-error", "Invalid time or distance calculation");
                }

                // Update timestamp
                prev_milliseconds = currentTime;
                // The new point becomes the baseline after every computed sample, so each speed
                // covers only the gap since the previous call.
                this.then = then;

                updateSpeedUI(currentSpeed);
            } else {
                // Initialize timestamp on first location update
                prev_milliseconds = System.currentTimeMillis();
                // The first sample only records time and place and shows 0, because a single point
                // cannot give a speed.
                this.then = then;
                AppUtils2.log("thespeed-init", "Initializing speed calculation");
                updateSpeedUI(0.0);
            }
        }
    }

    /**
     * Counts stationary readings. Outside fleet mode an exact-zero sample adds 1 here in
     * calculate_driver_speed and 1 more in updateSpeedUI, so starting from 0 two zero samples in a
     * row reach 4, past the limit of 3, and the display shows -. Only a reading above 0.1 km/h
     * resets it.
     */
    int zero_speed_counter = 0;
    /**
     * Renders a speed in km/h. Values are rounded, so 79.6 shows 80; above 80 the text turns red
     * and the bar uses speed_progress_bar, otherwise grey text with circular_progress_bar. From
     * 150 up the text reads 150+ and the bar is pinned at 150. Negative or NaN input fails both
     * range tests and shows 0.
     */
    private void updateSpeedUI(double currentSpeed) {
        AppUtils2.log("thespeed-ui-update", "Updating speed UI: " + currentSpeed + " km/h (useFleet: " + useFleet + ")");

        // Measurement range (0-150 for km/h)
        if (currentSpeed >= 0 && currentSpeed < 150) {
            int speed = (int) Math.round(currentSpeed);

            // Clear the display after repeated zero readings from driver location calculations
            if (currentSpeed == 0 && !useFleet) {
                // Only an exact zero counts here, so a crawl of 0.05 km/h still shows 0, while a
                // true standstill repeated past a count of 3 shows - and empties the bar.
                zero_speed_counter++;
                if (zero_speed_counter > 3) {
                    txtSpeed.setText("-");
                    progressBarSpeed.setProgress(0);
                    return;
                }
            }

            txtSpeed.setText(String.valueOf(speed));
            progressBarSpeed.setProgress(speed);
            
            // Change color based on speed
            if (currentSpeed > 80) {
                txtSpeed.setTextColor(getResources().getColor(R.color.dangerRed));
                try {
                    int drawableId = R.drawable.speed_progress_bar;
                    progressBarSpeed.setProgressDrawable(getResources().getDrawable(drawableId));
                } catch (Exception e) {
                    AppUtils2.log("thespeed-ui-error", "Error setting high speed drawable: " + e.getMessage());
                }
            } else {
                txtSpeed.setTextColor(getResources().getColor(R.color.textGreyDark));
                try {
                    int drawableId = R.drawable.circular_progress_bar;
                    progressBarSpeed.setProgressDrawable(getResources().getDrawable(drawableId));
                } catch (Exception e) {
                    AppUtils2.log("thespeed-ui-error", "Error setting normal speed drawable: " + e.getMessage());
                }
            }
        } else if (currentSpeed >= 150) {
            // Speed is 150 or higher
            txtSpeed.setText("150+");
            progressBarSpeed.setProgress(150);
            txtSpeed.setTextColor(getResources().getColor(R.color.dangerRed));
        } else {
            // Default to 0 for any other cases
            txtSpeed.setText("0");
            progressBarSpeed.setProgress(0);
        }
    }

    /**
     * JSON array text of the trip's stops, each object optionally carrying EndedOn; filled from
     * preference key tdopfdt and then from TripDropOffDetails in status replies.
     */
    String jsonDropOffAddresses = "";

    /**
     * Hands the raw stop JSON to TripMultipleDestinations as the jsonDropOffAddresses extra, so
     * the list is only as fresh as the last status reply.
     */
    private void openMultipleDestinations() {
        Intent i = new Intent(this, TripMultipleDestinations.class);
        i.putExtra("jsonDropOffAddresses", jsonDropOffAddresses);
        AppUtils2.log("jsonDropOffAddresses", "open-" + jsonDropOffAddresses);
        startActivity(i);
    }

    /**
     * Sets up in a fixed order: the map is requested first and arrives later through onMapReady;
     * views are looked up before listeners and variables need them; instantiateVariables creates p
     * before the display size is read into it; cached trip data is shown under a loading state
     * before getData and the start-code row. Polling does not start here but in onResume, which
     * follows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_screen_starboy);

        AppUtils2.log("mrcylog", "trip");
        AppUtils2.log("activity-name", "TF_Starboy");

        this_context = this;
        preference = new AppPreferences(getApplicationContext());
        preference_enc = new EncryptedPreferences(getApplicationContext());
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // getMapAsync returns at once and calls onMapReady later on the main thread, so mMap stays
        // null for the rest of onCreate.
        mapFragment.getMapAsync(this);

        getViews();
        setListeners();
        SetProfileData(navigationView);
        // Must follow getViews: it reads llBlueProgressLine's layout params and the live-fare view
        // widths and hooks the drawer menu to navigationView.
        instantiateVariables();
        if (AppUtils2.versionGreaterOrEqualTo(13)) {
            getWindowManager().getDefaultDisplay().getSize(p);
        }

        // getTripDetails ends in setDriverDetails, which formats the rating with decimalFormat, so
        // it has to run after instantiateVariables created that formatter.
        getTripDetails();
        loadingTripDetails();
        // darkColor colours routes drawn by ParserTask and pathColor those drawn by
        // StringDrawPath, so routes from the two providers look different on the map.
        darkColor = this_context.getApplicationContext().getResources().getColor(R.color.colorPrimaryDarkest);
        pathColor = this_context.getApplicationContext().getResources().getColor(R.color.superAppTextGrey);
        padding = AppUtils2.getPixels(getApplicationContext(), 45);
        // The broadcast receiver is registered before any server call is queued, so an
        // ACCEPTREQUEST broadcast sent during start-up reaches processCreateRequest.
        listenCode();
        getData();
        // Shows the start-code row from the value that setOTPs stored moments earlier inside
        // getTripDetails.
        setStartTripOTP();
        
        // connectGoogleAPI only creates the fused client and asks for a last location whose result
        // is discarded, and startLocationUpdates only logs and checks Play services; neither
        // registers a location request.
        connectGoogleAPI();
        startLocationUpdates();

        // The speed widget starts visible at every stage; updateSpeedUI fills it once the first
        // sample arrives.
        llSpeed.setVisibility(View.VISIBLE);
        
        try {
            AppUtils2.log("TF_Starboy", "TripTrackingService started successfully");
        } catch (Exception e) {
            AppUtils2.log("TF_Starboy", "Failed to start TripTrackingService: " + e.getMessage());
        }
    }

    /**
     * Calls startLocationUpdates only when fine-location permission is not granted and
     * AppUtils2.checkGPS reports false; with permission granted it does nothing.
     */
    private void checkGPSEnabled() {
        if (!AppPreferences.checkPermission(android.Manifest.permission.ACCESS_FINE_LOCATION, getApplicationContext())) {
            if (!AppUtils2.checkGPS(this)) {
                startLocationUpdates();
            }
        }
    }

    /**
     * Creates the fused client only when AppUtils2.checkPlayServices succeeds, leaving
     * fusedLocationClient null otherwise. The success listener is tied to this activity, so the
     * Tasks library drops it once the activity stops.
     */
    private void connectGoogleAPI() {
        if (AppUtils2.checkPlayServices(this)) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            // The last known location is not used here
                        }
                    });
        }
    }

    /**
     * Only runs the Play services check; no location request is removed here.
     */
    protected void stopLocationUpdates() {
        AppUtils2.checkPlayServices(this);
    }

    private void startLocationUpdates() {
        AppUtils2.log("startLocationUpdates", "1");
        AppUtils2.checkPlayServices(this);
    }

    /**
     * Shows or hides the start-code row from the code stored in preference_enc, so setOTPs must
     * save a new code before calling this. An empty code hides the row; otherwise the code is
     * shown and a tap opens its explanation popup. isEmpty is called directly, so the stored value
     * has to be non-null.
     */
    private final void setStartTripOTP() {
        String startTripOTP = preference_enc.getStartTripOTP();
        AppUtils2.log("tripotp-start", "" + startTripOTP);
        if (startTripOTP.isEmpty()) {
            llStartTripOTP.setVisibility(View.GONE);
        } else {
            llStartTripOTP.setVisibility(View.VISIBLE);
            txtStartTripOTP.setText(startTripOTP);
            llStartTripOTP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showStartTripOTPPopup();
                }
            });
        }
    }

    /**
     * Shows the end-code card from the stored code. otpCount is the number of optional codes (end,
     * parking, toll) setOTPs found; when it equals minimumOTPs, meaning this is the only one, the
     * card also gets AppUtils2.setParams. With an end code and a parking code both present,
     * otpCount is 2 and neither card gets it.
     */
    private void setEndTripOTP(int otpCount) {
        String endTripOTP = preference_enc.getEndTripOTP();
        AppUtils2.log("tripotp-end", "" + endTripOTP);
        if (endTripOTP.isEmpty()) {
            cardEndTripOTP.setVisibility(View.GONE);
        } else {
            if (otpCount == minimumOTPs) {
                AppUtils2.setParams(getApplicationContext(), cardEndTripOTP);
            }
            cardEndTripOTP.setVisibility(View.VISIBLE);
            txtEndTripOTP.setText(endTripOTP);
            cardEndTripOTP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showEndTripOTPPopup();
                }
            });
        }
    }

    /**
     * Parking-fee version of the same rule: hidden when the stored code is empty, given
     * AppUtils2.setParams when it is the only optional code, and tappable to open its explanation
     * popup.
     */
    private final void setParkingFeeOTP(int otpCount) {
        String parkingFeeOTP = preference_enc.getParkingFeeOTP();
        AppUtils2.log("tripotp-parking", "" + parkingFeeOTP);
        if (parkingFeeOTP.isEmpty()) {
            cardParkingOTP.setVisibility(View.GONE);
        } else {
            if (otpCount == minimumOTPs) {
                AppUtils2.setParams(getApplicationContext(), cardParkingOTP);
            }
            cardParkingOTP.setVisibility(View.VISIBLE);
            txtParkingFeeOTP.setText(parkingFeeOTP);
            cardParkingOTP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showParkingFeeOTPPopup();
                }
            });
        }
    }

    /**
     * Toll-charge version of the same rule. It reads the code from preference_enc key sp_tllchrge,
     * where setOTPs saves it, rather than from getTollChargeOTP, which setOTPs only uses as a
     * fallback source.
     */
    private final void setTollChargeOTP(int otpCount) {
        String tollChargeOTP = preference_enc.get_key_value("sp_tllchrge");
        AppUtils2.log("tripotp-parking", "" + tollChargeOTP);
        if (tollChargeOTP.isEmpty()) {
            cardTollOTP.setVisibility(View.GONE);
        } else {
            if (otpCount == minimumOTPs) {
                AppUtils2.setParams(getApplicationContext(), cardTollOTP);
            }
            cardTollOTP.setVisibility(View.VISIBLE);
            txtTollChargeOTP.setText(tollChargeOTP);
            cardTollOTP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTollChargePopup();
                }
            });
        }
    }

    /**
     * The body uses <br> tags because showPopMenuTitleMessageMain renders title and message
     * through Html.fromHtml; the trailing 0 means no action button. Nothing appears when no
     * parking code is stored.
     */
    private void showParkingFeeOTPPopup() {
        if (!preference_enc.getParkingFeeOTP().isEmpty()) {
            showPopMenuTitleMessage("", "Parking Code: " + preference_enc.getParkingFeeOTP(),
                    "A Parking Fee Code would be requested by the driver in order to successfully add a Parking Fee to your trip.<br><br>Kindly give the driver this code only if there is a parking fee incurred and the amount being added is correct",
                    "0");
        }
    }


    /**
     * Reads the end code from preference_enc on each tap, so the popup shows whatever the latest
     * status reply stored rather than the code present when the card was built.
     */
    private void showEndTripOTPPopup() {
        if (!preference_enc.getEndTripOTP().isEmpty()) {
            showPopMenuTitleMessage("", "End Code: " + preference_enc.getEndTripOTP(), "An End Trip Code would be requested by the driver in order to successfully END your trip.<br><br>Please note that this code refreshes and changes randomly.<br><br>Kindly give to driver if he is ending at the right destination.", "0");
        }
    }

    /**
     * showPopupOnTripsStatusChange also calls this when the stage first becomes 3, so the start
     * code pops up by itself when the driver arrives.
     */
    private void showStartTripOTPPopup() {
        if (!preference_enc.getStartTripOTP().isEmpty()) {
            showPopMenuTitleMessage("", "Start Code: " + preference_enc.getStartTripOTP(), "A Start Trip Code would be requested by the driver in order to successfully start your trip. This code is available at the bottom of this screen", "0");
        }
    }

    /**
     * Reads the toll code from the same sp_tllchrge key as setTollChargeOTP; an empty value shows
     * nothing.
     */
    private void showTollChargePopup() {
        if (!preference_enc.get_key_value("sp_tllchrge").isEmpty()) {
            showPopMenuTitleMessage("", "Toll Charge Code: " + preference_enc.get_key_value("sp_tllchrge"), "A Toll Charge Code would be requested by the driver in order to successfully add Toll Charges to your trip.<br><br>Kindly give the driver this code only if there is a toll charge incurred and the amount being added is correct", "0");
        }
    }

    /**
     * Reads launch extras and the fleet flag. Any extra may be absent, leaving its field null; the
     * banner popup and the steering-wheel shake on imgSelectedVehicle appear only when both image
     * and message were passed. In fleet mode the distance, cost and duration row starts hidden,
     * and processVehicleAttributes shows it once any of those values is above zero.
     */
    private void getData() {
        Intent i = getIntent();
        driveme_bannerimage = i.getStringExtra("image");
        driveme_bannermessage = i.getStringExtra("message");
        RIDETYPE = i.getStringExtra("RIDETYPE");
        trip_agent_uniqueid = preference.get_key_value("sp_drnqd");
        useFleet = AppUtils2.useFleet(preference_enc);
        if (useFleet) {
            llDistanceCostDuration.setVisibility(View.GONE);
        }
        AppUtils2.log("thisisthedriveme", "driveme_bannerimage-" + driveme_bannerimage + "-driveme_bannermessage-" + driveme_bannermessage);

        if (driveme_bannerimage != null && driveme_bannermessage != null) {
            showPopMenuTitleMessage(driveme_bannerimage, "DriveMe", driveme_bannermessage, "0");
            Animation shake = AnimationUtils.loadAnimation(this, R.anim.steering_wheel_shake);
            imgSelectedVehicle.startAnimation(shake);
        }
    }

    /**
     * Fills the drawer header from preferences. The profile image skips the disk and memory
     * caches, so a changed picture at the same address is fetched again. A tap opens PA2 with a
     * shared-element transition; if building or starting it throws, the listener is replaced with
     * one that opens PA2 plainly and finishes this screen, so only the next tap takes effect.
     */
    private void SetProfileData(NavigationView navigationView) {
        View headerView = navigationView.getHeaderView(0);
        TextView textProfileName = headerView.findViewById(R.id.textViewProfileName);
        TextView textProfileNumber = headerView.findViewById(R.id.textViewProfileNumber);
        TextView versionText = headerView.findViewById(R.id.txtVersion);
        final CircleImageView circleImageViewProfile = headerView.findViewById(R.id.imageViewProfile);
        versionText.setText("v " + AppUtils2.getAPKVersionName(this));
        textProfileName.setText(preference.getFirstName() + " " + preference.getLastName());
        textProfileNumber.setText(preference.getVerifiedPhoneNumber());
        if (!preference.getprofileimage_url().isEmpty()) {
            Glide.with(this).load(preference.getprofileimage_url()).
                    error(R.mipmap.icon_defaultuser).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(circleImageViewProfile);
        } else {
            circleImageViewProfile.setImageResource(R.mipmap.icon_defaultuser);
        }
        circleImageViewProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(TF_Starboy.this, PA2.class);
                    Pair<View, String> p1 = Pair.create((View) circleImageViewProfile, "profile");
                    Pair<View, String> p2 = Pair.create((View) textProfileName, "ridername");
                    Pair<View, String> p3 = Pair.create((View) textProfileNumber, "riderphone");
                    ActivityOptionsCompat options = ActivityOptionsCompat.
                            makeSceneTransitionAnimation(TF_Starboy.this, p1, p2, p3);
                    startActivity(intent, options.toBundle());
                } catch (Exception e) {
                    circleImageViewProfile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(TF_Starboy.this, PA2.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
            }
        });
        // getTripDetails sets these fields again later in onCreate, so only its values survive.
        mobilenumber = preference.getVerifiedPhoneNumber();
        apkversion = AppUtils2.getAPKVersion(this);
        City = preference.getCurrentCity();
        Country_2 = preference.getCountry();
    }

    /**
     * Fits the camera to every point collected in builderGoogleBounds; build() needs at least one
     * included point, which getPath and ParserTask supply. The minimum zoom follows the
     * straight-line distance between origin and dest: over 300 km allows zoom 4, over 60 km zoom
     * 6, otherwise 8, with 18 as the maximum, so a 100 km trip gets 6. At status 3 the camera
     * moves only once until onResume clears arrivedZoomSet.
     */
    public void zoom() {
        LatLngBounds googleBounds = builderGoogleBounds.build();
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(googleBounds, padding);
        AppUtils2.log("myzoom", "start:1:");
        // Every case builds the same camera update; the switch only records the bounds in
        // boundsDriverOnTheWay at statuses 2 and 3.
        switch (tripStatus) {
            case 2:
            case 3:
                AppUtils2.log("myzoom", "start:2:");
                boundsDriverOnTheWay = googleBounds;
                cu = CameraUpdateFactory.newLatLngBounds(googleBounds, padding);
                break;
            case 4:
                AppUtils2.log("myzoom", "start:3:");
                cu = CameraUpdateFactory.newLatLngBounds(googleBounds, padding);
                break;
        }
        AppUtils2.log("myzoom", "start:4:");
        if (mMap != null && origin != null && dest != null) {
            AppUtils2.log("myzoom", "start:5:");
            try {
                Location location1 = AppUtils2.getLocationFromString(origin.latitude + "," + origin.longitude);
                Location location2 = AppUtils2.getLocationFromString(dest.latitude + "," + dest.longitude);
                // distanceTo returns metres and is divided by 1000 here, so the 300 and 60
                // thresholds below are kilometres.
                float distance = (location1.distanceTo(location2)) / 1000;
                float maxZoom = 18;
                float minZoom = 8;
                if (distance > 300) {
                    minZoom = 4;
                } else if (distance > 60) {
                    minZoom = 6;
                } else {
                    minZoom = 8;
                }
                mMap.setMinZoomPreference(minZoom);
                mMap.setMaxZoomPreference(maxZoom);
                AppUtils2.log("myzoompreference", ":padding:" + padding + ":distance:" + distance + ":minZoom:" + minZoom + ":maxZoom:" + maxZoom);
                if (tripStatus == 3) {
                    if (!arrivedZoomSet) {
                        mMap.animateCamera(cu);
                    }
                    arrivedZoomSet = true;
                } else {
                    mMap.animateCamera(cu);
                }
            } catch (Exception e) {
                AppUtils2.log("myzoom", "start:6:Exception:" + e.getMessage());
                AppUtils2.log("iamhere", ":Exception:" + e.getMessage());
            }
        } else {
            AppUtils2.log("myzoom", "start:7:");
        }
    }

    /**
     * Fetches a route from the non-Google provider with a GET and draws it. The reply's
     * paths[0].points string is decoded by PolyUtil as an encoded polyline; if that fails, path
     * stays null, the old line is still removed and latLngPath becomes null, so no route shows.
     * The camera then fits the start, every path point and the end, using the same distance-based
     * zoom limits as zoom.
     */
    private void StringDrawPath(String url, boolean keyroute, final LatLng latLngStart, final LatLng latLngEnd, final int tripStatus) {
        AppUtils2.log("iamhere", ":called:" + url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                List<LatLng> path = null;
                try {
                    JSONObject jObject = new JSONObject(response);
                    JSONArray paths = jObject.getJSONArray("paths");
                    JSONObject eachpath = paths.getJSONObject(0);
                    String points = eachpath.getString("points");
                    AppUtils2.log("thisarethepoints", points + "");
                    path = PolyUtil.decode(points);

                } catch (Exception e) {
                    AppUtils2.log("thisarethepoints-exception", e.getMessage() + "");
                }
                PolylineOptions mPolylineOptions = new PolylineOptions();
                // The previous line is removed whichever stage drew it, so at most one route is
                // visible after this reply.
                if (polylineFinal != null) {
                    polylineFinal.remove();
                }
                // latLngPath is written even when decoding failed; setMapBoundsAndZoom later
                // includes its points in the bounds it fits.
                latLngPath = path;
                if (path != null) {
                    mPolylineOptions.addAll(path);
                    mPolylineOptions.width(AppUtils2.getPixels(getApplicationContext(), 4));
                    mPolylineOptions.color(pathColor);
                    polylineFinal = mMap.addPolyline(mPolylineOptions);

                    // The new line is also kept under the stage's own field, which drawRoute and
                    // getPath test for null to decide whether that stage still needs a fetch.
                    switch (tripStatus) {
                        case 2:
                        case 3:
                            polyLineDriverOnTheWay = polylineFinal;
                            break;
                        case 4:
                            polyLineTripStarted = polylineFinal;
                            break;
                    }

                }
                if (latLngStart != null && latLngEnd != null) {
                    LatLngBounds.Builder builderDriverOnRoute = new LatLngBounds.Builder();
                    builderDriverOnRoute.include(latLngStart);
                    if (latLngPath != null) {
                        for (int counter = 0; counter < latLngPath.size(); counter++) {
                            builderDriverOnRoute.include(new LatLng(latLngPath.get(counter).latitude,latLngPath.get(counter).longitude));
                        }
                    }
                    builderDriverOnRoute.include(latLngEnd);
                    LatLngBounds googleBounds = builderDriverOnRoute.build();
                    CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(googleBounds, padding);
                    switch (tripStatus) {
                        case 2:
                        case 3:
                            boundsDriverOnTheWay = googleBounds;
                            cu = CameraUpdateFactory.newLatLngBounds(boundsDriverOnTheWay, padding);
                            break;
                        case 4:
                            cu = CameraUpdateFactory.newLatLngBounds(googleBounds, padding);
                            break;
                    }
                    if (mMap != null) {
                        try {
                            Location location1 = AppUtils2.getLocationFromString(latLngStart.latitude + "," + latLngStart.longitude);
                            Location location2 = AppUtils2.getLocationFromString(latLngEnd.latitude + "," + latLngEnd.longitude);
                            float distance = (location1.distanceTo(location2)) / 1000;
                            float maxZoom = 18;
                            float minZoom = 8;
                            if (distance > 300) {
                                minZoom = 4;
                            } else if (distance > 60) {
                                minZoom = 6;
                            } else {
                                minZoom = 8;
                            }
                            mMap.setMinZoomPreference(minZoom);
                            mMap.setMaxZoomPreference(maxZoom);
                            AppUtils2.log("starboy_zooming", ":padding:" + padding + ":distance:" + distance + ":minZoom:" + minZoom + ":maxZoom:" + maxZoom);
                            // At status 3 the camera animates only the first time after a resume;
                            // arrivedZoomSet then keeps later replies from moving the view again.
                            if (tripStatus == 3) {
                                if (!arrivedZoomSet) {
                                    mMap.animateCamera(cu);
                                }
                                arrivedZoomSet = true;
                            } else {
                                mMap.animateCamera(cu);
                            }
                        } catch (Exception e) {
                            AppUtils2.log("starboy_zooming", ":Exception:" + e.getMessage());
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            // On a network or HTTP error no line is drawn; the camera still fits the two
            // endpoints, and unlike the success path it animates at every status, including
            // repeated calls at status 3.
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.log("starboy_zooming", ":VolleyError:" + error.getMessage());
                if (latLngStart != null && latLngEnd != null) {
                    LatLngBounds.Builder builderDriverOnRoute = new LatLngBounds.Builder();

                    builderDriverOnRoute.include(latLngStart);
                    builderDriverOnRoute.include(latLngEnd);
                    LatLngBounds googleBounds = builderDriverOnRoute.build();
                    CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(googleBounds, padding);
                    switch (tripStatus) {
                        case 2:
                        case 3:
                            boundsDriverOnTheWay = googleBounds;
                            cu = CameraUpdateFactory.newLatLngBounds(boundsDriverOnTheWay, padding);
                            break;
                        case 4:
                            cu = CameraUpdateFactory.newLatLngBounds(googleBounds, padding);
                            break;
                    }
                    if (mMap != null) {
                        try {
                            Location location1 = AppUtils2.getLocationFromString(latLngStart.latitude + "," + latLngStart.longitude);
                            Location location2 = AppUtils2.getLocationFromString(latLngEnd.latitude + "," + latLngEnd.longitude);
                            float distance = (location1.distanceTo(location2)) / 1000;
                            float maxZoom = 18;
                            float minZoom = 8;
                            if (distance > 300) {
                                minZoom = 4;
                            } else if (distance > 60) {
                                minZoom = 6;
                            } else {
                                minZoom = 8;
                            }
                            mMap.setMinZoomPreference(minZoom);
                            mMap.setMaxZoomPreference(maxZoom);


                            AppUtils2.log("myzoompreference", ":padding:" + padding + ":distance:" + distance + ":minZoom:" + minZoom + ":maxZoom:" + maxZoom);


                            mMap.animateCamera(cu);
                        } catch (Exception e) {
                            AppUtils2.log("iamhere", ":Exception:" + e.getMessage());
                        }
                    }
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return new HashMap<>();
            }
        };
        // 7-second timeout with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(7000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueManager.getInstance(this).
                addToRequestQueue(request);
    }

    /**
     * Builds the query for the non-Google route service: origin and destination as lat,lng pairs,
     * then a key parameter, joined by ampersands. For start (1.5, 2.25) and end (1.75, 2.5) the
     * query reads origin=1.5,2.25&destination=1.75,2.5 followed by the key. Coordinates use Java's
     * default double-to-string form with no rounding or encoding.
     */
    private String getOpenUrl(LatLng start, LatLng end) {
        // Origin of route
        String str_origin = "origin=" + start.latitude + "," + start.longitude;
        // Destination of route
        String str_dest = "destination=" + end.latitude + "," + end.longitude;
        // Directions service key
        String key = "key=YOUR_DIRECTIONS_API_KEY";
        String str_dest_1 = str_dest;
        AppUtils2.log("str_dest_url4", str_dest_1);
        String str_dest_2 = str_origin + "&" + str_dest_1 + "&" + key;
        str_dest_1 = "https://maps.example/api/direction/full?" + str_dest_2;
        AppUtils2.log("str_dest_url_destinations", jsonDropOffAddresses + "");
        AppUtils2.log("str_dest_url", str_dest_1);
        return str_dest_1;
    }

    /**
     * Creates the formatter, point and layout-param objects the rest of the class reuses; the
     * widths are read during onCreate, while moveFarePin reads the track width afresh each call.
     * The drawer is locked closed, so swiping cannot open it, though openDrawer's calls still can.
     */
    private void instantiateVariables() {
        decimalFormat = new DecimalFormat("0.0");
        isActivityShowing = true;
        vehicle_url = preference.getTripVehicleURL();
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        p = new Point();
        newparams = llBlueProgressLine.getLayoutParams();
        liveFareTextWidth = txtLiveFareAfter.getWidth();
        llTripProgressWidth = llTripProgress.getWidth();
        llLiveFareWidth = llLiveFare.getWidth();

        drawer = findViewById(R.id.drawer_layout);

        navigationView.setNavigationItemSelectedListener(this);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Moves the camera without animation to the device's last fix or, when there is none, to the
     * driver's last position, at AppConstants2.MAP_ZOOM, and records in locationWasNull whether
     * either was available. It does nothing before onMapReady and swallows any exception;
     * onMapReady and the GPS button call it.
     */
    private void goToMyLocation() {
        try {
            if (mMap != null) {
                if (mCurrentLocation != null) {
                    final CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(new LatLng(
                            mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude()), AppConstants2.MAP_ZOOM);
                    AppUtils2.log("llnewlocation-1a", "location is null...");
                    if (cu != null) {
                        if (mMap != null) {
                            mMap.moveCamera(cu);
                            AppUtils2.log("llnewlocation-1b", "location is null...");
                        }
                    }
                    AppUtils2.log("llnewlocation-1c", "location is null...");
                    locationWasNull = false;
                } else {
                    if (driverLocation != null) {
                        AppUtils2.log("llnewlocation-2", "location is null...");
                        final CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(new LatLng(driverLocation.latitude,
                                driverLocation.longitude), AppConstants2.MAP_ZOOM);
                        if (cu != null) {
                            if (mMap != null) {
                                mMap.moveCamera(cu);
                                AppUtils2.log("llnewlocation-2a", "location is null...");
                            }
                        }
                        locationWasNull = false;
                        AppUtils2.log("llnewlocation-2b", "location is null...");
                    } else {
                        locationWasNull = true;
                        AppUtils2.log("llnewlocation-3", "location is null...");
                    }

                }
            }
        } catch (Exception e) {

        }
    }
    //endregion

    //region get views
    private void getViews() {

        // Rebuilds the shared AppConstants.gthi value as Bearer followed by AppUtils2.gitokn();
        // onResume repeats this, so the value is refreshed each time the screen comes back.
        AppConstants.gthi = "Bearer "+AppUtils2.gitokn();

        imgClose=findViewById(R.id.imgClose);
        llMute=findViewById(R.id.llMute);
        llDistanceCostDuration=findViewById(R.id.llDistanceCostDuration);
        txtShowTripCode=findViewById(R.id.txtShowTripCode);
        llTripCodes=findViewById(R.id.llTripCodes);
        cardEndTripOTP=findViewById(R.id.cardEndTripOTP);
        cardTollOTP=findViewById(R.id.cardTollOTP);
        cardParkingOTP=findViewById(R.id.cardParkingOTP);
        llTripCodes=findViewById(R.id.llTripCodes);
        llTollChargeOTP=findViewById(R.id.llTollChargeOTP);
        txtTollChargeOTP=findViewById(R.id.txtTollChargeOTP);
        llGetTripFeedback=findViewById(R.id.llGetTripFeedback);

        llRideInfo=findViewById(R.id.llRideInfo);
        txtEbikeBattery=findViewById(R.id.txtEbikeBattery);
        txtEbikeTime=findViewById(R.id.txtEbikeTime);
        llTripButtons=findViewById(R.id.llTripButtons);
        cardEndEBike=findViewById(R.id.cardEndEBike);
        llEBikeStarted=findViewById(R.id.llEBikeStarted);
        avi3=findViewById(R.id.avi3);
        llSpeed=findViewById(R.id.llSpeed);
        txtSpeed=findViewById(R.id.txtSpeed);
        progressBarSpeed=findViewById(R.id.progressBarSpeed);
        txtStartTripOTP=findViewById(R.id.txtStartTripOTP);
        txtEndTripOTP=findViewById(R.id.txtEndTripOTP);
        txtParkingFeeOTP=findViewById(R.id.txtParkingFeeOTP);

        txtStopsBadge=findViewById(R.id.txtStopsBadge);
        rlStops=findViewById(R.id.rlStops);
        cardViewBadge=findViewById(R.id.cardViewBadge);
        txtBadge=findViewById(R.id.txtBadge);
        txtETA=findViewById(R.id.txtETA);
        llPinText=findViewById(R.id.llPinText);
        txtCurrency=findViewById(R.id.txtCurrency);
        txtPinText=findViewById(R.id.txtPinText);

        llGPS = findViewById(R.id.llGPS);
        rlChats = findViewById(R.id.rlChats);

        navigationView = findViewById(R.id.nav_view);
        menu = navigationView.getMenu();
        imgSelectedVehicle=findViewById(R.id.imgSelectedVehicle);
        txtDriverPlate=findViewById(R.id.txtDriverPlate);
        txtMyPaymentMode=findViewById(R.id.txtMyPaymentMode);
        txtPerKM=findViewById(R.id.txtPerKM);
        llTripCostPerKM=findViewById(R.id.llTripCostPerKM);

        // The nav_little_life menu item is kept as navLittleWallet; onNavigationItemSelected sends
        // that id to Step1_Umi.
        navLittleWallet=menu.findItem(R.id.nav_little_life);

        txtMessage = findViewById(R.id.txtMessage);

        txtDriverRating = findViewById(R.id.txtDriverRating);
        txtDriverCar = findViewById(R.id.txtDriverCar);
        txtDriverName = findViewById(R.id.txtDriverNameLogistics);
        txtDriverText = findViewById(R.id.txtDriverText);
        txtDriverETA = findViewById(R.id.txtDriverETA);
        rlDriverImage = findViewById(R.id.rlDriverImage);
        llMessage = findViewById(R.id.llMessage);
        llDriverInfo = findViewById(R.id.llDriverInfo);
        llLiveFare = findViewById(R.id.llLiveFare);
        llProgress = findViewById(R.id.llProgress);
        llTripProgress = findViewById(R.id.llTripProgress);

        llCall = findViewById(R.id.llCall);
        llDriverOnTheWay = findViewById(R.id.llDriverOnTheWay);
        llStartTripOTP = findViewById(R.id.llStartTripOTP);
        llEndTripOTP = findViewById(R.id.llEndTripOTP);
        llParkingFeeOTP = findViewById(R.id.llParkingFeeOTP);
        llStops = findViewById(R.id.llStops);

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
        txtCancel = findViewById(R.id.txtCancel);
        llLoadingTripDetails = findViewById(R.id.llLoadingTripDetails);
        llTripDetails = findViewById(R.id.llTripDetails);

        imgWifi = findViewById(R.id.imgWifi);
        loadingWifi = findViewById(R.id.loadingWifi);
        loadingCall = findViewById(R.id.loadingCall);
        imgDrawer = findViewById(R.id.imgDrawer);
        imgPanic = findViewById(R.id.imgPanic);
        imgInfo = findViewById(R.id.imgInfo);
        imgShare = findViewById(R.id.imgShare);
        imgMute = findViewById(R.id.imgMute);
        imgCancel = findViewById(R.id.imgCancel);
        imgCall = findViewById(R.id.imgCall);
        imgDriver = findViewById(R.id.imgDriverLogistics);
        imgDriverLarge = findViewById(R.id.imgDriverLarge);
        loadingShare = findViewById(R.id.loadingShare);
        loadingMute = findViewById(R.id.loadingMute);
        loadingCancel = findViewById(R.id.loadingCancel);
        loadingDriverImage = findViewById(R.id.loadingDriverImage);
        switchPanicButton = findViewById(R.id.switchPanicButton);
        imgMessage = findViewById(R.id.imgMessage);

        // Starting states: the before-fare label hidden, the panic icon set to the sos drawable,
        // and the panic switch hidden but checked to match the stored preference.
        txtLiveFareBefore.setVisibility(View.GONE);
        imgPanic.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.sos));
        switchPanicButton.setVisibility(View.GONE);
        switchPanicButton.setChecked(preference.getshowPanicButton());

        //headlights
        llHeadlights = findViewById(R.id.llHeadlights);
        imgHeadlights = findViewById(R.id.imgHeadlights);
        loadingHeadlights = findViewById(R.id.loadingHeadlights);

    }
    //endregion

    //region headlights
    private void toggleHeadLights() {

        // The flag and icon change at once; talkToScooter sends LIGHTON or LIGHTOFF as the FormID,
        // and its reply handling does not touch lights_on.
        lights_on = !lights_on;

        int res = lights_on ? R.mipmap.icon_flash_light_on : R.mipmap.icon_flash_light_off;

        imgHeadlights.setImageResource(res);

        //send command to scooter
        String cmd = lights_on ? "LIGHTON" : "LIGHTOFF";

        talkToScooter(cmd);
    }

    /**
     * Receives device fixes. At status 4 each non-zero fix feeds calculate_driver_speed, so during
     * the ride the speedometer follows the rider's phone, while at statuses 2 and 3 animateDriver
     * feeds it driver positions. When the current country differs from
     * AppConstants.Country.INDIA's name, the first valid fix also centres the map once at
     * AppConstants2.TRIP_MAP_ZOOM.
     */
    @Override
    public void onLocationChanged(Location location) {

        AppUtils2.log("onlocation1changed", location.getLatitude()+","+ location.getLongitude());

        // Stored before any check, so goToMyLocation sees every fix, including zero ones.
        mCurrentLocation = location;

        // on trip status 4, derive the driver's speed from the new location
        if (tripStatus == 4 && mCurrentLocation!=null &&
                mCurrentLocation.getLatitude()!=0 && mCurrentLocation.getLongitude()!=0) {

          AppUtils2.log("onlocation2changed", location.getLatitude()+","+ location.getLongitude());

            LatLng currLocation = new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
            calculate_driver_speed(currLocation);

        }

        if ((preference != null) && (!preference.getCurrentCountry().toUpperCase(Locale.getDefault()).equals(AppConstants.Country.INDIA.name))){
            AppUtils2.log("onlocation2changed", "preference not null");
            if (!firstZoom){
                if (AppUtils2.isLocationValid(mCurrentLocation )){
                    AppUtils2.log("onlocation2changed", "firstZoom true");
                    CameraUpdate center = CameraUpdateFactory.newLatLngZoom(new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude()), AppConstants2.TRIP_MAP_ZOOM);
                    mMap.moveCamera(center);
                    firstZoom=true;

                }
            }

        }
    }
    //endregion

    //region open drawer
    private void openDrawer() {
        // Toggles the start-side drawer; the lock set in instantiateVariables blocks only swipe
        // gestures, not these calls.
        if (drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START);
        else
            drawer.openDrawer(GravityCompat.START);
    }
    //endregion


    //region showcallAuthorities
    private void StopFloatingPanicButton(){
        // Hides the panic icon. checkTripStatus calls this at statuses 1, 2, 3 and 5 and
        // StartFloatingPanicButton only at 4, so the icon can appear only while the ride is in
        // progress.
        imgPanic.setVisibility(View.GONE);
    }
    private void StartFloatingPanicButton(){
        // The country flag comes from the PanicButton tag of the last status reply; only a stored
        // true shows the icon.
        if (preference.getIsPanicAvailableInCountry()){
            imgPanic.setVisibility(View.VISIBLE);
        }else {
            imgPanic.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for confirmation before a panic alert. An already-showing panic dialog makes this
     * return, so repeated taps do not stack dialogs. The text comes from
     * preference.getPanicText(), and SEND calls createPanic before dismissing.
     */
    private void showcallAuthorities() {
        if (sweetAlertDialogPanic != null && sweetAlertDialogPanic.isShowing()) {
            return;
        }
        sweetAlertDialogPanic = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialogPanic.setTitleText("PANIC");

        String texts = preference.getPanicText();
        sweetAlertDialogPanic.setContentText(texts);
        sweetAlertDialogPanic.setConfirmText("SEND");
        sweetAlertDialogPanic.setCancelText("Cancel");
        sweetAlertDialogPanic.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                createPanic();
            sDialog.dismiss();
    }


          });
        sweetAlertDialogPanic.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        });
        sweetAlertDialogPanic.show();
    }
    //endregion

    //region showchathelp
    private void showChatHelp() {


        // Runs the chat-button walkthrough at most once, then stores a flag so later status
        // replies skip it; monitorRequests calls this on every reply that carries TripChat.
        if (!preference.getisTripChatHelpViewd()) {

            helpBuild();
            helpChat();

            // start
            helpSequence.start();

            // change
            preference.putTripChatHelpViewd(true);
        }
    }

    private void helpBuild() {

        // Clears the library's single-use record for this sequence id so the library itself never
        // suppresses it; the app's own preference flag in showChatHelp decides whether it runs.
        // Items appear with a 250 ms delay.
        MaterialShowcaseView.resetSingleUse(this, "sequence example");

        // config
        ShowcaseConfig config = new ShowcaseConfig();
        config.setDelay(250);
        config.setDismissTextColor(Color.WHITE);

        // init sequence
        helpSequence = new MaterialShowcaseSequence(this, "sequence example");
        helpSequence.setConfig(config);
    }


    /**
     * Adds one step that circles rlChats; helpBuild must have created helpSequence first, which
     * showChatHelp ensures by calling the two in order.
     */
    private void helpChat() {
        helpSequence.addSequenceItem(new MaterialShowcaseView.Builder(this)
                .setTarget(rlChats)
                .setDismissText(getString(R.string.got_it))
                .setTitleText(getString(R.string.chat_driver))
                .setContentText(getString(R.string.chat_driver_message))
                .setTitleTextColor(Color.CYAN)
                .withCircleShape()
                .setListener(new IShowcaseListener() {

                    @Override
                    public void onShowcaseDisplayed(MaterialShowcaseView materialShowcaseView) {
                    }

                    @Override
                    public void onShowcaseDismissed(MaterialShowcaseView materialShowcaseView) {
                    }
                })
                .build()
        );
    }
    //endregion




    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        // Runs once the map requested in onCreate is ready. DriverAnimator is built on the map
        // here, so animateDriver can move a marker only from now on, and any marker or icon
        // already held is handed to it. The compass, traffic layer and built-in location button
        // are turned off, the blue dot is enabled only with fine-location permission (the call
        // requires it), and the camera goes to the best known position.
        mMap = googleMap;
        driverAnimator = new DriverAnimator(this, mMap);
        if(markerDriver != null)
        {driverAnimator.setMarkerDriver(markerDriver);}
        if(tripIcon != null)
        {driverAnimator.setTripIcon(tripIcon);}
        mMap.getUiSettings().setCompassEnabled(false);
        View mapView = mapFragment.getView();
        try{
            // Looks up child views of the map fragment by the ids 1 and 2 and, when the first
            // exists, aligns the second to the parent's left with 20 dp margins. An exception here
            // also skips the padding below, since both share one try.
            if (mapView != null && mapView.findViewById(Integer.parseInt("1")) != null) {
                // Get the button view
                View locationButton = ((View) mapView.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
                // position on left top
                rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                rlp.setMargins( getPixels(20), getPixels(20), getPixels(20), getPixels(20));
            }
            int top = AppUtils2.getPixels(getApplicationContext(), 120);
            int bottom = AppUtils2.getPixels(getApplicationContext(), 30);
            // Left and bottom padding each get half of the 30 value, and right padding stays 0.
            // For example, if AppUtils2.getPixels gives 60 px, left and bottom become 30 px.
            mMap.setPadding(bottom/2,top,0,bottom/2);
        }catch(Exception e){

        }
        if (mMap != null) {
            mMap.setTrafficEnabled(false);

        }

        // setMyLocationEnabled throws a SecurityException without location permission, so it is
        // only called when fine location has been granted.
        if(AppPreferences.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, getApplicationContext())) {
            mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(false);
        }

        // Before any fix or driver position exists this call does nothing, and the camera keeps
        // the map's default view.
        goToMyLocation();
    }

    /**
     * Sends a panic alert as a TAG|VALUE body. The position is the map's blue dot, else the
     * driver's last position when both coordinates are non-zero, else 0,0, and GPSSTATE records
     * which was used. GPSSTATE's value has no trailing separator because the LL tag starts with
     * one: Location On followed by |LL|1.5,2.25| yields GPSSTATE|Location On|LL|1.5,2.25|. The
     * timeout is 90 seconds with default retries.
     */
    private void createPanic() {
        Toast.makeText(this, "Sending panic...", Toast.LENGTH_SHORT).show();

        StringBuilder post_data = new StringBuilder();
        UUID uniqueKey = UUID.randomUUID();
        post_data.append("FORMID|PANICBUTTON|");
        post_data.append("UNIQUEID|" + uniqueKey.toString() + "|");
        post_data.append("MOBILENUMBER|" + preference.getVerifiedPhoneNumber() + "|");
        post_data.append("EMAIL||");
        post_data.append("IMEI|" + preference.getDeviceImei() + "|");
        post_data.append("CODEBASE|ANDROID|");
        post_data.append("TRIPID|" + tripid + "|");
        post_data.append("DEVICENAME|" + preference.getDeviceName() + "|");
        post_data.append("CITY|" + preference.getCurrentCity() + "|");
        post_data.append("COUNTRY|" + preference.getCurrentCountry() + "|");

        Location location = null;
        try {
            // getMyLocation throws when mMap is still null or the blue-dot layer is off; either
            // way location stays null and the fallback below runs.
            location = mMap.getMyLocation();
        }
        catch (Exception e)
        {}
        if(location == null)
        {
            location = new Location("");
            // This fallback uses driverLocation only when it has been set.
            if(driverLocation != null && driverLocation.latitude!=0 && driverLocation.longitude!=0)
            {
                location.setLatitude(driverLocation.latitude);
                location.setLongitude(driverLocation.longitude);
                post_data.append("GPSSTATE|Location Off-Using Trip Location");
            }
            else
            {
                location.setLatitude(Double.valueOf("0"));
                location.setLongitude(Double.valueOf("0"));
                post_data.append("GPSSTATE|Location Off");
            }

        }
        else if(location.getLatitude() == 0 && location.getLongitude() == 0)
        {
            // A fix at exactly 0,0 is handled the same as no fix at all.
            if(driverLocation != null && driverLocation.latitude!=0 && driverLocation.longitude!=0)
            {
                location = new Location("");
                location.setLatitude(driverLocation.latitude);
                location.setLongitude(driverLocation.longitude);
                post_data.append("GPSSTATE|Location Off-Using Trip Location");
            }
            else
            {
                location = new Location("");
                location.setLatitude(Double.valueOf("0"));
                location.setLongitude(Double.valueOf("0"));
                post_data.append("GPSSTATE|Location Off");
            }
        }
        else
        {
            post_data.append("GPSSTATE|Location On");
        }

        post_data.append("|LL|" + location.getLatitude() + "," + location.getLongitude() + "|");

        StringRequest stringRequest = new StringRequest(Request.Method.POST, AppUtils2.splitMicroservicesString(this, preference.getMicroserviceString(), "PANICBUTTON"),
            new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                // The reply is passed through AppPreferences.daes and then split into tags and
                // values stored at the same index, so FindInArray can pair them by position.
                String encresponse = AppPreferences.daes(response);

                AppUtils2.log("panicbutton-response", "" + encresponse);
                String SplitTags[] = encresponse.split("|");
                String[] tags = new String[SplitTags.length / 2];
                String[] values = new String[SplitTags.length / 2];
                String serverData = encresponse;
                int index = 0;
                try {
                    // Read "TAG|VALUE|" pairs one after another
                    while (serverData.length() > 0) {
                        // For STATUS|000|MESSAGE|OK| the first pass stores STATUS and 000 and
                        // leaves MESSAGE|OK|; the second stores MESSAGE and OK and empties the
                        // string. A key without a separator after it makes indexOf return -1,
                        // substring throws, and the catch keeps the pairs read so far.
                        int keyEnd = serverData.indexOf('|');
                        tags[index] = serverData.substring(0, keyEnd);
                        serverData = serverData.substring(keyEnd + 1);

                        int valueEnd = serverData.indexOf('|');
                        if (valueEnd < 0) {
                            values[index] = serverData;
                            serverData = "";
                        } else {
                            values[index] = serverData.substring(0, valueEnd);
                            serverData = serverData.substring(valueEnd + 1);
                        }
                        index++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppPreferences.daes(encresponse);
                String status = FindInArray(tags, values, "STATUS");
                FindInArray(tags, values, "MESSAGE");
                if ( !status.equals( "000" )) {
                    status.equals( "091" );
                }
                    }
                }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    Bundle bundle = new Bundle();
                    // The error event carries the request body as built, before AppPreferences.eaes is
                    // applied in getParams.
                    bundle.putString("DATASENT", post_data.toString());
                    bundle.putString("VOLLEYERROR", error.getMessage());
                    // Failures are logged as an ERRORLOGS event with the body and error, and the
                    // rider is told to try again; the request is not re-queued here.
                    AppUtils2.sendFirebaseEvent(this_context, "ERRORLOGS", bundle);
                    Toast.makeText(this_context, "Panic could not be sent. Please try again.", Toast.LENGTH_LONG).show();
                }
            }
            ) {

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    AppUtils2.log("panicbutton-call", "" + post_data.toString());
                    // The body goes out under the single form key DATA, after passing through
                    // AppPreferences.eaes.
                    params.put("DATA", AppPreferences.eaes(post_data.toString()));
                    return params;
                }
            };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
            90000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Sends an IoT command such as LIGHTON, LIGHTOFF or ENDTRIP for this trip as JSON with FormID
     * and IOTDevice.TripID plus the common tags, base64-encoded and wrapped by AppUtils2.getParams
     * under IOTCLASS. A progress dialog opens first and the success listener closes it. Any reply
     * triggers monitorRequests tagged a, so a stage change such as an ended e-bike ride shows
     * without waiting for the next tick. Timeout 30 s.
     */
    private final void talkToScooter(String action)
    {
        showLoading("");
        JSONObject mainObj = new JSONObject();
        try{
            mainObj.put("FormID", action);

            JSONObject nestedObj = new JSONObject();
            nestedObj.put("TripID", tripid);
            mainObj.put("IOTDevice", nestedObj);

            AppUtils2.addCommonTags(mainObj, preference);
        }
        catch (JSONException e)
        {
            AppUtils2.log("endScooterRide-exception", "" +mainObj.toString());
        }
        AppUtils2.log("endScooterRide-call", "" +mainObj.toString());

        // The JSON is encoded once here, outside getParams, so the body is fixed when the request
        // is built.
        String obj_call = AppUtils2.getBase64(mainObj.toString());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        removeLoading();

                        AppUtils2.log("endScooterRide-resp-1", "" + response);
                        // These decoding steps must stay in this order: AppPreferences.daes first, then
                        // base64 decoding, then stripping JSON array characters, and only then
                        // parsing.
                        String decryptedstring = AppPreferences.daes( response );
                        AppUtils2.log("endScooterRide-resp-2", "" + decryptedstring);
                        String decodedString = AppUtils2.base64Decrypt( decryptedstring );
                        AppUtils2.log("endScooterRide-resp-3", "" + decodedString);
                        decodedString = AppUtils2.removeJSONArrayChars( decodedString );
                        AppUtils2.log("endScooterRide-resp-3", "" + decodedString);

                        monitorRequests("a");

                        try{

                            JSONObject jsonObject = new JSONObject(decodedString);

                            String status = jsonObject.getString("Status");
                            String message = "";
                            if (status.equals("000")) {
                            } else if (status.equals("091")) {
                                if (jsonObject.has("Image")) {
                                    String image = jsonObject.getString("Image");
                                }
                                if (jsonObject.has("Message")) {
                                    message = jsonObject.getString("Message");
                                }
                            } else if (status.equals("092")) {
                            }
                        }
                        catch (JSONException e) {
                            AppUtils2.log("unlockScooter-exception", "" + e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.log("unlockScooter-volleyerror", "" + error.getMessage());

            }
        }
        ) {

            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(TF_Starboy.this, "IOTCLASS", obj_call);
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        );
        callServer(stringRequest);
    }

    /**
     * Toggles the trip-codes panel. Opening it also re-queries CHECKFORTRIP_V2 with activateOTP
     * true, which on success shows the panel again with its scale animation and reloads the codes
     * through setOTPs(null), so the rider sees refreshed codes shortly after the cached ones.
     */
    private void showTripCodes() {
        Animation aniFade = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_scale_up);
        aniFade.setDuration(800);
        if (llTripCodes.isShown()) {
            llTripCodes.setVisibility(View.GONE);
        } else {
            getPendingRequest_CheckForTrip( true);
            llTripCodes.setVisibility(View.VISIBLE);
            llTripCodes.startAnimation(aniFade);
        }
    }

    private void setListeners() {
        // The ViewModel is created here, before any polling, because getRequestStatusFleet does
        // nothing while it is null. Both observers are bound to this activity's lifecycle, so
        // LiveData delivers on the main thread and only while the screen is at least started; a
        // null response object is passed on, and both processing methods handle null.
        fleetViewModel = new ViewModelProvider(this).get(GoogleFleetViewModel.class);
        fleetViewModel.getVehicleDetailsLiveData().observe(this, new Observer<ServiceResponseModel<FleetVehicleModel>>() {
            @Override
            public void onChanged(ServiceResponseModel<FleetVehicleModel> serverCallResponse2) {
                AppUtils2.log("fleetViewModel", "vehicleDetails:: serverCallResponse2 => "+String.valueOf(serverCallResponse2.getResponseObject()));
                processVehicleAttributes(serverCallResponse2.getResponseObject());
            }
        });

        fleetViewModel.getTripDetailsLiveData().observe(this, new Observer<ServiceResponseModel<FleetTripModel>>() {
            @Override
            public void onChanged(ServiceResponseModel<FleetTripModel> serverCallResponse2) {
                AppUtils2.log("fleetViewModel", "tripDetails:: serverCallResponse2 => "+String.valueOf(serverCallResponse2.getResponseObject()));
                processTripAttributes(serverCallResponse2.getResponseObject());
            }
        });

        // The same button opens the rating sheet while GetTripInfo's AddTripRating flag is set;
        // after a successful rating the flag clears and it goes back to toggling the trip codes.
        txtShowTripCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(showAddTripRating)
                {
                    showTripRatingBottomSheet();
                }
                else
                {
                    showTripCodes();
                }
            }
        });

        llHeadlights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleHeadLights();
            }
        });

        llGetTripFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getTripFeedbackQuestions();
            }
        });

        // The e-bike end button only opens a confirmation popup; passing action_EndEBikeRide makes
        // that popup's action button send ENDTRIP.
        cardEndEBike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopMenuTitleMessage("", "Confirm", "Are you sure you want to end this ride?", action_EndEBikeRide);
            }
        });

        rlChats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Chat.class);
                startActivity(intent);
            }
        });

        llStops.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMultipleDestinations();
            }
        });

        imgPanic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showcallAuthorities();
            }
        });

        imgInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // loadingWifi first resets the icon to disconnected and shows a 4-second spinner;
        // connectWiFi then reports to the server and joins LittleWIFI with the password from the
        // last status reply, which is empty until one arrives.
        llWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingWifi();
                connectWiFi("LittleWIFI", wifiPass);
            }
        });

        llGPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMyLocation();
            }
        });

        // The call button, the pin text and the pin row all lead through loadingCall to
        // callDriver, which checks the number before offering a phone call or a chat.
        llCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingCall();
            }
        });

        txtPinText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingCall();
            }
        });

        llPinText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingCall();
            }
        });

        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingShare();
            }
        });

        imgMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingMute();
            }
        });

        // The top-left button acts as Back: onBackPressed finishes and restarts the main screen
        // rather than opening the drawer.
        imgDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingCancel();
            }
        });

        // Tapping either driver image toggles the large one: when shown it shrinks to nothing and
        // is hidden, when hidden it is made visible and grows from the centre.
        imgDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(imgDriverLarge.isShown())
                {
                    setScaleAnimationAlternate(imgDriverLarge);
                }
                else
                {
                    setScaleAnimation(imgDriverLarge);
                }
            }
        });

        imgDriverLarge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(imgDriverLarge.isShown())
                {
                    setScaleAnimationAlternate(imgDriverLarge);
                }
                else
                {
                    setScaleAnimation(imgDriverLarge);
                }
            }
        });
    }

    /**
     * Places the live-fare pin and blue bar along the grey track as a share of the trip.
     * monitorRequests passes the distance travelled and ED, which fleet mode fills with the
     * remaining distance, so the share is done / (done + second value): 3 km with ED 7 on a 500 px
     * track puts the pin at 500 × 3 / 10 = 150 px and makes the bar 150 px wide. A zero total
     * becomes 1, and a share above 1 is capped at the full track.
     */
    private void moveFarePin(double amountTransactedSoFar, double amountPaidSoFar)
    {

        AppUtils2.log("moveFarePin", ":progress:"+amountTransactedSoFar+":total:"+amountPaidSoFar);
        double total = amountPaidSoFar+amountTransactedSoFar;
        AppUtils2.log("moveFarePin", ":progress:"+amountTransactedSoFar+":total:"+total);
        if(total == 0)
        {
            total = 1;
        }

        if(amountTransactedSoFar > total)
        {
            amountTransactedSoFar = total;
        }
        // The track width is read at call time, after layout, so the pin follows the real
        // on-screen size.
        params.leftMargin = (int)(llGreyProgressLine2.getWidth() * (amountTransactedSoFar/total));
        params.topMargin = 0;

        if (amountTransactedSoFar/total >= 0.5
        )
        {newparams.width = params.leftMargin;}
        else
        {newparams.width = params.leftMargin;}

        llLiveFare.setLayoutParams(params);
        llBlueProgressLine.setLayoutParams(newparams);

    }

    /**
     * Multiplies by the display density and truncates: 10 at density 2.75 gives 27.5, returned as
     * 27.
     */
    private int getDP(int pixels) {

        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        return (int) (pixels*displayMetrics.density);
    }

    /**
     * Converts dp to pixels with TypedValue: 20 dp at density 3.0 gives 60 px; onMapReady uses it
     * for the location button margins.
     */
    private int getPixels(int dp) {

        Resources r = getApplicationContext().getResources();
        DisplayMetrics dm = r.getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm);
    }

    /**
     * Returns the default display's width in pixels, read from its metrics.
     */
    private int getScreenWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int height = metrics.heightPixels;
        return metrics.widthPixels;
    }

    /**
     * Starts the single polling timer for the trip, cancelling any running one first. The period
     * depends on mode and stage: fleet polls every 3 s at statuses 2–4 and 5 s otherwise,
     * non-fleet every 5 s and 8 s, so a non-fleet ride at status 4 polls every 5000 ms. The first
     * tick runs immediately, and the rate stays fixed until the next call. Without a trip id it
     * asks CHECKFORTRIP_V2 instead, whose success calls back here.
     */
    private void startMonitoringRequest() {
        AppUtils2.log("starboy_startMonitoringRequest", "--start--");
        if (!AppUtils2.nullCheck(tripid, "").isEmpty()) {
            int rate = 8000;
            if (useFleet) {
                if (tripStatus > 1 && tripStatus < 5) {
                    rate = 3000;
                } else {
                    rate = 5000;
                }
            } else {
                if (tripStatus > 1 && tripStatus < 5) {
                    rate = 5000;
                } else {
                    rate = 8000;
                }
            }

            // Cancel any existing timer before creating a new one
            if (monitoringRequestTimer != null) {
                AppUtils2.log("starboy_startMonitoringRequest", "--cancel existing timer--");
                monitoringRequestTimer.cancel();
                monitoringRequestTimer.purge(); // Clean up timer resources
                monitoringRequestTimer = null;
            }

            AppUtils2.log("starboy_startMonitoringRequest", "--create new timer--");
            monitoringRequestTimer = new Timer();
            // scheduleAtFixedRate runs the task on the Timer's own thread; the task posts all its
            // work to the UI thread.
            monitoringRequestTimer.scheduleAtFixedRate(new monitoringRequestTimerClass(), 0, rate);
        } else {
            getPendingRequest_CheckForTrip( false);
        }
    }

    /**
     * Cancels and discards the timer; with no timer it does nothing. onPause, the status-5
     * hand-off and the timer task itself (once the screen is hidden) call it.
     */
    private void stopMonitoringRequest() {
        if (monitoringRequestTimer != null) {
            monitoringRequestTimer.cancel();
            monitoringRequestTimer.purge(); // Clean up timer resources
            monitoringRequestTimer = null;
            AppUtils2.log("starboy_stopMonitoringRequest", "Timer stopped and cleaned up");
        }
    }

    /**
     * Reports whether a timer object is held; the field becomes null only through
     * startMonitoringRequest or stopMonitoringRequest.
     */
    public boolean isMonitoringTimerRunning() {
        return monitoringRequestTimer != null;
    }


    /**
     * Marks the screen hidden, stops polling and clears getPathCalled, so the next getPath after
     * returning fetches a fresh route instead of reusing the old line.
     */
    @Override
    public void onPause() {
        isActivityShowing = false;
        getPathCalled = false;
        // Stop timer when activity is paused
        stopMonitoringRequest();
        super.onPause();
    }

    /**
     * Marks the screen hidden, which makes dialog code such as tripCancelled and cancelTrip skip
     * showing while stopped; the try block only logs.
     */
    @Override
    public void onStop() {
        isActivityShowing = false;

        try {
            AppUtils2.log("TF_Starboy", "TripTrackingService stopped on stop");
        } catch (Exception e) {
            AppUtils2.log("TF_Starboy", "Error stopping TripTrackingService: " + e.getMessage());
        }

        super.onStop();
    }

    /**
     * Refreshes everything on return. Zoom and route flags are reset so the camera fits again and
     * the first status-4 drawRoute refetches its line. Polling restarts, then four requests go out
     * at once: the cached-trip refresh, an immediate status poll tagged f, the active-trip check
     * and GetTripInfo. When the active-trip check succeeds with TripID and TripStatus, it calls
     * startMonitoringRequest again, replacing the timer just started.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppConstants.gthi = "Bearer "+ AppUtils2.gitokn();
        arrivedZoomSet = false;
        isActivityShowing = true;
        boundsDriverOnTheWay = null;
        fromDriverPathOnResumePassed = true;
        useFleet = AppUtils2.useFleet(preference_enc);

        try {
            AppUtils2.log("TF_Starboy", "TripTrackingService restarted on resume");
        } catch (Exception e) {
            AppUtils2.log("TF_Starboy", "Error restarting TripTrackingService: " + e.getMessage());
        }

        startMonitoringRequest();

        refreshTripDetails();

        monitorRequests( "f");

        getPendingRequest_CheckForTrip( false);

        GetTripInfo();
    }

    //endregion FIELDS

    //region "MY METHODS"

    private void showFeedbackForm() {
        // Asks for feedback once per trip: the trip id is stored under tp_fb_given when questions
        // are first requested, and later calls for the same trip only reveal the feedback button.
        // The vibration is best-effort and failures are ignored. showPopupOnTripsStatusChange
        // calls this when the stage reaches 4 or more.
        if (!preference_enc.get_key_value("tp_fb_given").equalsIgnoreCase(tripid)) {
            getTripFeedbackQuestions();
            preference_enc.put_key_value("tp_fb_given", tripid);

            try {
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                //noinspection deprecation
                v.vibrate(400);
            } catch (Exception ignored) { }

        } else {
            llGetTripFeedback.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Merges trip codes from a reply with the stored ones and redisplays them. Each code comes
     * from obj when the key is present, else from preference_enc, and is saved back first because
     * the set* methods read saved values. Only end, parking and toll codes count toward OTPS: with
     * EndTripOTP 1234 in obj and no stored parking or toll code, OTPS is 1, the end card gets the
     * single-code layout and the show-codes button appears. A JSONException leaves the display
     * unchanged.
     */
    private void setOTPs(JSONObject obj) {
        try {
            if (obj == null)
                obj = new JSONObject();

            String STARTOTP = "", ENDOTP = "", PARKINGFEEOTP = "", TollChargeOTP = "";
            int OTPS = 0;

            if (obj.has("StartTripOTP")) {
                STARTOTP = obj.getString("StartTripOTP");
            } else {
                STARTOTP = preference_enc.getStartTripOTP();
            }

            if (obj.has("EndTripOTP")) {
                ENDOTP = obj.getString("EndTripOTP");
            } else {
                ENDOTP = preference_enc.getEndTripOTP();
            }


            if (obj.has("ParkingOTP")) {
                PARKINGFEEOTP = obj.getString("ParkingOTP");
            } else {
                PARKINGFEEOTP = preference_enc.getParkingFeeOTP();
            }

            if (obj.has("TollChargeOTP")) {
                TollChargeOTP = obj.getString("TollChargeOTP");
            } else {
                TollChargeOTP = preference_enc.getTollChargeOTP();
            }

            if (!AppUtils2.nullCheck(ENDOTP, "").isEmpty())
                OTPS++;

            if (!AppUtils2.nullCheck(PARKINGFEEOTP, "").isEmpty())
                OTPS++;

            if (!AppUtils2.nullCheck(TollChargeOTP, "").isEmpty())
                OTPS++;

            AppUtils2.log("setOTPs", ":STARTOTP:" + STARTOTP);
            AppUtils2.log("setOTPs", ":ENDOTP:" + ENDOTP);
            AppUtils2.log("setOTPs", ":PARKINGFEEOTP:" + PARKINGFEEOTP);
            AppUtils2.log("setOTPs", ":TollChargeOTP:" + TollChargeOTP);

            preference_enc.putStartTripOTP(STARTOTP);
            preference_enc.putEndTripOTP(ENDOTP);
            preference_enc.putParkingFeeOTP(PARKINGFEEOTP);
            // Saved under sp_tllchrge, the key setTollChargeOTP and showTollChargePopup read,
            // while the fallback above reads getTollChargeOTP, the store that refreshTripDetails
            // writes.
            preference_enc.put_key_value("sp_tllchrge", TollChargeOTP);

            setStartTripOTP();
            setEndTripOTP(OTPS);
            setParkingFeeOTP(OTPS);
            setTollChargeOTP(OTPS);
            // The show-codes button needs at least one optional code; a start code alone does not
            // reveal it.
            txtShowTripCode.setVisibility(OTPS > 0 ? View.VISIBLE : View.GONE);
        } catch (JSONException ex) {
        }
    }

    /**
     * Posts the trip status request to the server and updates the trip screen
     * with the details the server returns.
     * <p>
     * INPUT:<br>
     * - FormID: GETREQUESTSTATUS for electric bikes, else GETREQUESTSTATUS_REDIS on the first call
     * and GETREQUESTSTATUS_REDIS_NEW after it<br>
     * - TripID: The trip id<br>
     * - AgentUniqueID: As returned by the previous request in the tag AgentUniqueID<br>
     * - FleetEngine: As returned by the previous request in the tag FleetEngine<br>
     * - GETET, GetET, GetEt: Y when the ET is wanted, else N<br>
     * <p>
     * OUTPUT:<br>
     * - Status 000: The trip details (TripStatus, where ENDED is read as 5, distance, time, fare,
     * pickup and dropoff, driver position and bearing, payment mode, OTPs, chat) are shown<br>
     * - Status 091: The trip was cancelled by the driver<br>
     */
    private void monitorRequests(final String tag) {

        // ET is requested by default; only the counter below can switch it off for a call.
        boolean getET = true;

        // At status 4 a poll made while the screen is hidden is dropped. At other stages the call
        // goes ahead even in the background, and ineedETA decides whether ET is requested.
        if (tripStatus == 4) {
            //driver at pickup, only do checks when the app is running
            if (!isActivityShowing){
                AppUtils2.log(tag + "isactivityshowing", "false-failed");
                return;
            }
        } else {
            //while the counter runs from 1 to 5 skip et, then return et=Y
            if (ineedETA > 5 || ineedETA == 0) {
                ineedETA = 0;
            } else {
                ineedETA = ineedETA + 1;
                getET = false;
            }
        }

        AppUtils2.log(tag + "isactivityshowing", "true-passed");

        // E-bikes and e-scooters always send GETREQUESTSTATUS; everything else sends the REDIS
        // form, with the _NEW suffix after the first call.
        String FORMID = "GETREQUESTSTATUS_REDIS";
        if (firstGetRequestCall) {
            firstGetRequestCall = false;
        } else {
            FORMID += "_NEW";
        }

        final JSONObject obj = new JSONObject();
        try {
            obj.put("FormID", isElectricBike() ? "GETREQUESTSTATUS" : FORMID);
            obj.put("TripID", tripid);
            obj.put("AgentUniqueID", trip_agent_uniqueid);
            obj.put("FleetEngine", trip_fleet_engine);
            // The ET flag goes out under three key spellings carrying the same Y or N.
            obj.put("GETET", getET ? "Y" : "N");
            obj.put("GetET", getET ? "Y" : "N");
            obj.put("GetEt", getET ? "Y" : "N");

            AppUtils2.addCommonTags(obj, preference);
        } catch (Exception ignored) { }

        AppUtils2.log("getrequeststss:" + tag + ":call:", ":tag:" + tag + ":obj:" + obj.toString());

        // The endpoint is chosen from the microservice string by the GETREQUESTSTATUS_V1 key, not
        // by the FormID above.
        StringRequest req = new StringRequest(Request.Method.POST,
                AppUtils2.splitMicroservicesString(TF_Starboy.this, preference.getMicroserviceString(), "GETREQUESTSTATUS_V1"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppUtils2.log("getrequestst-resp-1", "" + response);
                        // Decoding runs AppPreferences.daes, then base64 decoding, then removal of
                        // JSON array characters; text that is not a JSON object after these steps
                        // ends in the JSONException catch and changes nothing.
                        response = preference.daes(response);
                        AppUtils2.log("getrequestst-resp-2", "" + response);
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("getrequestst-resp-3", "" + response);
                        response = AppUtils2.removeJSONArrayChars(response);
                        AppUtils2.log("getrequestst:" + tag + ":response:", ":tag:" + tag + ":response:" + response);

                        try {
                            JSONObject obj = new JSONObject(response);
                            String STATUS = obj.getString("Status");
                            String TripSTATUS = "";

                            AppUtils2.log("getrequestst-resp-status", "" + STATUS);

                            if (STATUS.equals("000")) {
                                // Any 000 reply ends the loading state, whatever the stage.
                                loadingTripDetailsFinished();

                                if (obj.has("TripStatus")) {
                                    TripSTATUS = obj.getString("TripStatus");

                                    // ENDED maps to 5, which makes checkTripStatus open IAStarboy;
                                    // any other non-numeric value resets tripStatus to 2.
                                    if (TripSTATUS.equals("ENDED"))
                                        TripSTATUS = "5";

                                    try {
                                        tripStatus = Integer.parseInt(TripSTATUS);
                                    } catch (Exception ex) {
                                        AppUtils2.log("getrequestst-error", ":Exception:" + ex.getMessage());
                                        tripStatus = 2;
                                    }
                                }


                                // Agent id and fleet engine are saved to fields and preferences
                                // because the next request sends them back, and
                                // getRequestStatusFleet uses the agent id to look up the vehicle.
                                if (obj.has("AgentUniqueID")) {
                                    trip_agent_uniqueid = obj.optString("AgentUniqueID", "");
                                    preference.put_key_value("sp_drnqd", trip_agent_uniqueid);
                                }

                                if (obj.has("FleetEngine")) {
                                    trip_fleet_engine = obj.optString("FleetEngine", "");
                                    preference.put_key_value("sp_fltengn", trip_fleet_engine);
                                }


                                AppUtils2.log("getrequestst-error", ":TripStatus:" + tripStatus);

                                if (obj.has("Time")) {
                                    TIME = obj.getString("Time");
                                    txtTime.setText(TIME);
                                }

                                if (obj.has("BatteryLife")) {
                                    BATTERYLIFE = obj.getString("BatteryLife");
                                }

                                if (obj.has("Distance")) {
                                    DISTANCE = obj.getString("Distance");
                                    txtDistance.setText(DISTANCE);
                                }

                                // TripTime and TripDistance are read after Time and Distance, so
                                // when both spellings arrive the Trip- values win.
                                if (obj.has("TripTime")) {
                                    TIME = obj.getString("TripTime");
                                    txtTime.setText(TIME);
                                }

                                if (obj.has("TripDistance")) {
                                    DISTANCE = obj.getString("TripDistance");
                                    txtDistance.setText(DISTANCE);
                                }

                                //wifi pass
                                String wifiPass = "";
                                // A local variable shadows the field here; the field takes the
                                // value further down only when it is longer than one character, so
                                // an empty WiFiPass keeps the previous password.
                                if (obj.has("WiFiPass"))
                                    wifiPass = obj.getString("WiFiPass");

                                if (obj.has("PickupAddress")) {
                                    String strPickUp = obj.getString("PickupAddress");
                                    preference.putPickUpLocation(strPickUp);
                                }

                                if (obj.has("DropoffAddress")) {
                                    String strDropOff = obj.getString("DropoffAddress");
                                    preference.putDropOffLocation(strDropOff);
                                }

                                AppUtils2.log("checkTripStatus-PickUpLL", "1");
                                if (obj.has("PickupLL")) {
                                    AppUtils2.log("checkTripStatus-PickUpLL", "2");
                                    String strPickUpLL = obj.getString("PickupLL");
                                    AppUtils2.log("checkTripStatus-PickUpLL", "2a:strPickUpLL" + strPickUpLL);
                                    if (!AppUtils2.nullCheck(strPickUpLL, "").isEmpty()) {
                                        AppUtils2.log("checkTripStatus-PickUpLL", "2b");
                                        PickUpLL = AppUtils2.getLatLngFromString(strPickUpLL);
                                    }
                                }

                                // PickUpLL is read after PickupLL, so it wins when both spellings
                                // arrive; an empty value keeps the previous point, which
                                // checkTripStatus uses as the status-2 route end.
                                if (obj.has("PickUpLL")) {
                                    AppUtils2.log("checkTripStatus-PickUpLL", "2");
                                    String strPickUpLL = obj.getString("PickUpLL");
                                    AppUtils2.log("checkTripStatus-PickUpLL", "2a:strPickUpLL" + strPickUpLL);
                                    if (!AppUtils2.nullCheck(strPickUpLL, "").isEmpty()) {
                                        AppUtils2.log("checkTripStatus-PickUpLL", "2b");
                                        PickUpLL = AppUtils2.getLatLngFromString(strPickUpLL);
                                    }
                                }

                                AppUtils2.log("checkTripStatus-PickUpLL", "3");

                                if (obj.has("DropOffLL")) {
                                    String strDropOffLL = obj.getString("DropOffLL");
                                    if (!AppUtils2.nullCheck(strDropOffLL, "").isEmpty()) {
                                        DropOffLL = AppUtils2.getLatLngFromString(strDropOffLL);
                                    }
                                }

                                // Driver coordinates stay strings; animateDriver and
                                // checkTripStatus parse them inside try blocks, so non-numeric
                                // text only skips the marker or route.
                                if (obj.has("DriverLongitude"))
                                    DRIVERLONGITUDE = obj.getString("DriverLongitude");

                                if (obj.has("DriverLatitude"))
                                    DRIVERLATITUDE = obj.getString("DriverLatitude");

                                // The bearing is cleared on every reply so an earlier bearing is
                                // not reused; animateDriver turns empty into 0.0.
                                DRIVERBEARING = "";
                                if (obj.has("DriverBearing"))
                                    DRIVERBEARING = obj.getString("DriverBearing");

                                if (obj.has("LiveFare")) {
                                    LIVEFARE = obj.getString("LiveFare");
                                    txtLiveFareBefore.setText(LIVEFARE);
                                    txtLiveFareAfter.setText(LIVEFARE);
                                }

                                if (obj.has("Currency")) {
                                    TRIPCURRENCY = obj.getString("Currency");
                                    txtCurrency.setText(TRIPCURRENCY);
                                    preference.putTripCurrency(TRIPCURRENCY);
                                }

                                // CurrencyID is read after Currency and overrides it for the label
                                // and the stored trip currency.
                                if (obj.has("CurrencyID")) {
                                    TRIPCURRENCY = obj.getString("CurrencyID");
                                    txtCurrency.setText(TRIPCURRENCY);
                                    preference.putTripCurrency(TRIPCURRENCY);
                                }

                                if (obj.has("ReceiptHTML")) {
                                    String ReceiptHTML = obj.getString("ReceiptHTML");
                                    preference_enc.put_key_value("sprcptht", ReceiptHTML);
                                }

                                if (obj.has("CostPerKilometer")) {
                                    PERKM = obj.getString("CostPerKilometer");
                                }

                                // PerKM overrides CostPerKilometer when both are present; the
                                // per-km row below shows whichever was read last.
                                if (obj.has("PerKM")) {
                                    PERKM = obj.getString("PerKM");
                                }

                                AppUtils2.log("starboydata", ":PERKM:" + PERKM);

                                if (obj.has("PerMin")) {
                                    PERMIN = obj.getString("PerMin");
                                }

                                if (obj.has("VehicleType")) {
                                    VEHICLETYPE = obj.getString("VehicleType");
                                }

                                // A payment mode is accepted only when present, not the text null
                                // and not empty. Before the ride starts (status below 4) it is
                                // shown in the message strip, and it is saved through
                                // saveTripPaymentMode tagged GETREQUESTSTATUS.
                                String paymentMode = obj.optString("PaymentMode", "");
                                if (obj.has("PaymentMode")) {
                                    if (paymentMode != null) {
                                        if (!paymentMode.equals("null")) {
                                            if (!paymentMode.isEmpty()) {
                                                PAYMENTMODE = obj.getString("PaymentMode");
                                                if (tripStatus < 4) {
                                                    tripMessage(PAYMENTMODE, 0);
                                                    imgMessage.setVisibility(View.VISIBLE);
                                                }
                                                preference_enc.saveTripPaymentMode("GETREQUESTSTATUS", PAYMENTMODE);
                                            }
                                        }
                                    }
                                }

                                // PanicButton 1 allows the panic icon, any other value forbids it,
                                // and an absent tag stores null; StartFloatingPanicButton reads
                                // this at status 4.
                                if (obj.has("PanicButton")) {
                                    if (obj.getString("PanicButton").equals("1")) {
                                        preference.putIsPanicAvailableInCountry(true);
                                    } else {
                                        preference.putIsPanicAvailableInCountry(false);
                                    }
                                } else {
                                    preference.putIsPanicAvailableInCountry(null);
                                }

                                // Empty values and values containing a minus sign become 0: ET -3
                                // is stored as 0, while ET 12.5 stays 12.5 and later goes to
                                // AppUtils2.addMinutes.
                                if (obj.has("ET")) {
                                    ET = obj.getString("ET");
                                    if (AppUtils2.nullCheck(ET, "").isEmpty() || ET.contains("-"))
                                        ET = "0";
                                }

                                if (obj.has("ED")) {
                                    ED = obj.getString("ED");
                                    if (AppUtils2.nullCheck(ED, "").isEmpty() || ED.contains("-"))
                                        ED = "0";
                                }

                                if (obj.has("MinimumFare")) {
                                    MinimumFare = obj.getString("MinimumFare");
                                }

                                if (obj.has("BasePrice")) {
                                    BaseFare = obj.getString("BasePrice");
                                }

                                if (obj.has("DistanceTotalCost"))
                                    DISTANCETOTALCOST = obj.getString("DistanceTotalCost");

                                if (obj.has("TimeTotalCost"))
                                    TIMETOTALCOST = obj.getString("TimeTotalCost");

                                if (obj.has("PaymentCodes"))
                                    PAYMENTCODES = obj.getString("PaymentCodes");

                                if (obj.has("PaymentCosts"))
                                    PAYMENTCOSTS = obj.getString("PaymentCosts");

                                // A shuttle trip opens ShuttleTracking and finishes, but the rest
                                // of this reply is still processed, checkTripStatus included.
                                if (AppUtils2.nullCheck(VEHICLETYPE, "").equalsIgnoreCase("SHUTTLE")) {

                                    Intent in = new Intent(TF_Starboy.this, ShuttleTracking.class);
                                    startActivity(in);
                                    finish();
                                }

                                // setOTPs gets the whole reply, so each code key present replaces
                                // its stored code and the others keep their stored values.
                                setOTPs(obj);

                                if(wifiPass.length() > 1)
                                    TF_Starboy.this.wifiPass = wifiPass;

                                txtMyPaymentMode.setText(PAYMENTMODE);
                                txtMyPaymentMode.setContentDescription(PAYMENTMODE);

                                AppUtils2.log("starboydata", ":PERKM2:" + PERKM);
                                // A zero or empty per-km cost makes the row INVISIBLE rather than
                                // GONE, keeping its space in the layout.
                                if (!AppUtils2.nullCheck(PERKM, "").trim().isEmpty() && AppUtils2.getDouble(PERKM) != 0) {
                                    llTripCostPerKM.setVisibility(View.VISIBLE);
                                    txtPerKM.setText(PERKM);
                                    txtPerKM.setContentDescription(PERKM);
                                } else {
                                    llTripCostPerKM.setVisibility(View.INVISIBLE);
                                }

                                // Fare and time are truncated to whole numbers and distance
                                // rounded to one decimal: LIVEFARE 245.7, DISTANCE 3.456 and TIME
                                // 12.9 show as 245, 3.5 and 12. The pin uses ED as the second
                                // amount when it is a positive number, else a fixed 10.
                                if (AppUtils2.nullCheck(DISTANCE, "").length() > 0 && AppUtils2.nullCheck(LIVEFARE, "").length() > 0) {

                                    setLiveFare(Integer.toString((int) Double.parseDouble(LIVEFARE)),
                                            decimalFormat.format(Double.parseDouble(DISTANCE)), Integer.toString((int) AppUtils2.getDouble(TIME)), "eta");

                                    if (DISTANCE.length() > 0 && LIVEFARE.length() > 0) {

                                        setLiveFare(Integer.toString((int) Double.parseDouble(LIVEFARE)),
                                                decimalFormat.format(Double.parseDouble(DISTANCE)), Integer.toString((int) AppUtils2.getDouble(TIME)), "eta");

                                        if (!ED.isEmpty() && AppUtils2.stringIsNumber_OnlyPositives(ED)) {
                                            moveFarePin(Double.parseDouble(DISTANCE), (int) (Double.parseDouble(ED)));
                                        } else {
                                            moveFarePin(Double.parseDouble(DISTANCE), 10);
                                        }

                                    }
                                }

                                // animateDriver runs on every 000 reply before checkTripStatus, so
                                // driverLocation and the marker are current when the stage's route
                                // is drawn.
                                animateDriver();

                                //show driver message
                                if (obj.has("Message")) {
                                    // A server message replaces the payment-mode text in the strip
                                    // and hides the message icon.
                                    String msg = obj.getString("Message");
                                    tripMessage(msg, 1);
                                    imgMessage.setVisibility(View.GONE);
                                }

                                //get dropoff details
                                if (obj.has("TripDropOffDetails"))
                                    jsonDropOffAddresses = obj.getString("TripDropOffDetails");

                                //show hide chat
                                if (obj.has("TripChat")) {
                                    // TripChat 1 shows the chat button; connectFirebaseDB then
                                    // connects once, and showChatHelp runs its one-time
                                    // walkthrough.
                                    TRIPCHAT = obj.getString("TripChat");
                                    rlChats.setVisibility(TRIPCHAT.equals("1") ? View.VISIBLE : View.GONE);
                                    connectFirebaseDB();
                                    showChatHelp();
                                }

                                TRIPCHAT = "1";

                                //monitor trip status
                                if (AppUtils2.nullCheck(TripSTATUS, "").length() > 0) {
                                    // checkTripStatus runs only when this reply carried
                                    // TripStatus; otherwise the stage layout stays as it was.
                                    checkTripStatus(tripStatus, "a");
                                }

                                // Fleet mode shows fleet_ETA, which processTripAttributes sets
                                // during the ride; otherwise ET goes through AppUtils2.addMinutes,
                                // and a failure there only logs.
                                try {
                                    if(useFleet)
                                        txtETA.setText(fleet_ETA);
                                    else
                                        txtETA.setText(AppUtils2.addMinutes(ET));

                                } catch (Exception e) {
                                    AppUtils2.log("addMinutes", ":txtETA:Exception" + e.getMessage());
                                }
                                llDistanceCostDuration.setVisibility(View.VISIBLE);

                            } else if (STATUS.equals("091")) {

                                // 091 means the driver cancelled. Before acceptance the screen
                                // just closes; later the chat node is deleted, the driver-cancel
                                // dialog opens with rating and comment fields, and the alert
                                // sounds even when muted because ring is forced.
                                if (tripStatus == 1) {
                                    finish();
                                } else {
                                    deleteChats();
                                    cancelTrip(true, "CANCELLED BY DRIVER");
                                    ring(true);
                                }

                            }

                            // Runs after every parsed reply, not only 000: the row hides when
                            // distance, time and fare are all zero or below and shows when any is
                            // positive.
                            if (AppUtils2.getDouble(DISTANCE) <= 0D
                                    && AppUtils2.getDouble(TIME) <= 0D
                                    && AppUtils2.getDouble(LIVEFARE) <= 0D) {
                                llDistanceCostDuration.setVisibility(View.GONE);
                            } else {
                                llDistanceCostDuration.setVisibility(View.VISIBLE);
                            }

                        } catch (JSONException ex) {
                            AppUtils2.log("getrequestst-exception", "" + ex.getMessage());
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) { }
        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // getParams runs when Volley builds the body. DATA carries FORMID|JSONDATA and the
                // common tags through preference.eaes, and JSONData carries the base64 of the JSON
                // request through preference.eaes.
                Map<String, String> params = new HashMap<>();

                String encodeObj = AppUtils2.getBase64(obj + "");
                AppUtils2.log("getrequestst-call-obj-enc", encodeObj);
                AppUtils2.log("getrequestst-call-eaes", preference.eaes("FORMID|JSONDATA|" + AppUtils2.getCommonTags(preference, TF_Starboy.this)));
                params.put("DATA", preference.eaes("FORMID|JSONDATA|" + AppUtils2.getCommonTags(preference, TF_Starboy.this)));
                params.put("JSONData", preference.eaes(encodeObj));
                return params;
            }
        };

        // 30-second timeout with default retries; errors are ignored and the next timer tick
        // simply polls again.
        req.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        callServer(req);
    }

    //endregion MY METHODS




    private void tripMessage(String message, int tripstatus) {

        // Text of one character or less hides the strip. Longer text is rendered as HTML, with the
        // dark primary background for Cash and the other fixed payment name tested (any case) and
        // green for anything else.
        if (message.length() > 1) {
            llMessage.setVisibility(View.VISIBLE);
            txtMessage.setText(Html.fromHtml(message));

            if (message.equalsIgnoreCase("Cash") || message.equalsIgnoreCase("Mpesa")) {
                llMessage.setBackgroundColor(this.getApplicationContext().getResources().getColor(R.color.colorPrimaryDark));
            } else {
                llMessage.setBackgroundColor(this.getApplicationContext().getResources().getColor(R.color.successGreen));
            }

        } else {
            llMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the fare to both fare labels and distance and time to theirs; the pin text is rebuilt
     * with the driver's name in bold, capitalised by WordUtils, so ALPHA BETA becomes Alpha Beta.
     */
    private void setLiveFare(String txt, String km, String min, String currency) {

        txtCurrency.setText(TRIPCURRENCY);

        String driveris_txt = getString(R.string.your_driver) + " <b>" + WordUtils.capitalizeFully(DRIVERNAME) + "</b>";
        txtPinText.setText(Html.fromHtml(driveris_txt));
        txtLiveFareBefore.setText(txt);
        txtLiveFareAfter.setText(txt);

        txtDistance.setText(km);
        txtTime.setText(min);
    }

    // ===== firebase
    private void deleteChats() {

        // Removes the whole trip chat node once connectFirebaseDB has connected; before that it
        // does nothing. It runs when the driver cancels, when a rider cancel succeeds, and at
        // statuses 5 and 6.
        AppUtils2.log(tag + "-chats", "delete1");
        if (db_ref != null) {
            AppUtils2.log(tag + "-chats", "delete2");
            db_ref.removeValue();
        }
    }

    /**
     * Connects to the trip's chat data once, only while TRIPCHAT is 1; db_ref being non-null
     * afterwards keeps later calls from adding a second listener. The reference comes from
     * AppUtils2.getFBDatabaseReference with the trip id passed through AppPreferences.eaes_local
     * and three fixed values through daes_local, and the listener watches a child under a fixed
     * key.
     */
    private void connectFirebaseDB() {

        if (AppUtils2.nullCheck(TRIPCHAT, "0").equals("1")) {

            if (db_ref == null) {

                driver_image = preference.getDriverPicture();
                driver_name = preference.getDriverName();
                db_ref = AppUtils2.getFBDatabaseReference(this, "fcQDCpI7H7HNMnUQ", AppPreferences.eaes_local(tripid), AppPreferences.daes_local("DCBrb674dKuRU4ImRJMrv9cKEDdQzMPZwK9MkdRgIlmmiNpdyBES2h3Frfm04Izs"), AppPreferences.daes_local("lSXArFmcDrwvMEsE5XgeYoqPkWmry5YC+GcwwJ8kvbCZCNIOI4WnPv9n+CEc5qzk"), AppPreferences.daes_local("6RpG9gqBKE1EZbUyDZXnXs/fMT9CM9pZ2JSnfRZYsjx1211zpeWkpUltaC9bS+Db"));
                trip_chats_ref = db_ref.child("AkXRrKhLyQJHQl77");

                vlListner = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        if (dataSnapshot.getValue() != null) {

                            if (!dataSnapshot.getValue().equals("null")) {

                                AppUtils2.log(tag + "chats-changes", "1" + dataSnapshot.toString());

                                int unread = 0;

                                int loop = 0;
                                // Counts unread driver messages on each change: a message counts
                                // when its read flag is false and its sender type, passed through
                                // daes_local, equals driver in any case. Three messages, two
                                // unread from the driver and one from the rider, give a badge of
                                // 2; zero hides the badge, and the badge pops in with a scale
                                // animation on every change.
                                for (DataSnapshot d : dataSnapshot.getChildren()) {

                                    ChatMessage message = d.getValue(ChatMessage.class);

                                    boolean cid_read = message.zPjl9dc88jPug8qj;
                                    String type = AppPreferences.daes_local(message.svSNDCpJGp68X0ag);
                                    loop++;
                                    AppUtils2.log(tag + "->" + loop + ":read:", cid_read + ":type:" + type + ":istrue:" + type.equalsIgnoreCase("driver"));
                                    if (!cid_read && type.equalsIgnoreCase("driver")) { // if it's driver's message and not read
                                        unread++;
                                        AppUtils2.log(tag + "chats-unread", "" + unread);
                                    }
                                }

                                txtBadge.setText("" + unread);

                                cardViewBadge.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
                                setScaleAnimation(txtBadge);
                            }
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }

                };

                if (trip_chats_ref != null) {
                    trip_chats_ref.addValueEventListener(vlListner);
                }
            }
        }

    }
    // ===== firebase


    public static String FindInArray(String[] keys, String[] values, String key) {

        // Looks up a value by tag in the parallel arrays built by the TAG|VALUE parsers. The key
        // is upper-cased, so status finds STATUS; the first match wins, null slots left by a short
        // parse are skipped through the catch, and an absent tag or an empty key gives an empty
        // string.
        if (key == "") {
            return "";
        } else {
            key = key.toUpperCase();
        }

        for (int i = 0; i < keys.length; i++) {
            try {
                if (keys[i].equals(key)) {

                    // return the value at the same position
                    return values[i];
                }

            } catch (Exception e) {
            }
        }
        return "";
    }

    /**
     * Builds the shared caller tags in TAG|VALUE| form, ending in a separator so the result can be
     * appended to any body; each call generates a new UUID for UNIQUEID.
     */
    private String getCommonTags() {

        String SendData = "";

        SendData += "UNIQUEID|" + UUID.randomUUID().toString() + "|";
        SendData += "COUNTRY|" + Country_2 + "|";
        SendData += "MOBILENUMBER|" + mobilenumber + "|";
        SendData += "APKVERSION|" + apkversion + "|";

        // ==== OS DATA
        SendData += "CODEBASE|ANDROID|";
        SendData += "CITY|" + City + "|";
        SendData += "CURRENTLL|" + preference.getLatestLL() + "|";
        SendData += "IMEI|" + preference.getIMEI(this) + "|";

        return SendData;

    }


    /**
     * Exact, case-insensitive match on ebike or escooter; it decides the FormID in
     * monitorRequests, while checkTripStatus tests the vehicle type with AppUtils2.StringContains
     * instead.
     */
    private boolean isElectricBike() {
        if (AppUtils2.nullCheck(VEHICLETYPE, "").equalsIgnoreCase("ebike") || AppUtils2.nullCheck(VEHICLETYPE, "").equalsIgnoreCase("escooter")) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Fires a popup only when the stage differs from the last one seen. Moving to 3 shows the
     * start code; moving to 4 or higher, including straight to 5, asks for feedback.
     * current_tripstatus starts at 1, so opening the screen at status 3 also shows the start code,
     * while a repeat of the same status shows nothing.
     */
    private void showPopupOnTripsStatusChange(int tripstatus) {

        if (current_tripstatus != tripstatus) {

            if (tripstatus > 2 && tripstatus < 4) {
                // driver has reached location
                showStartTripOTPPopup();
            } else if (tripstatus >= 4) {
                showFeedbackForm();
            }
        }

        current_tripstatus = tripstatus;
    }


    /**
     * Shows an ended/total badge for multi-stop trips. A stop counts as ended when EndedOn is
     * present and not N: EndedOn values x, N and N over three stops show 1/3. One stop or none, or
     * empty text, hides the badge, while unparsable JSON only logs and leaves the badge as it was.
     */
    private void checkStops() {

        AppUtils2.log("triploc-4", "-");

        if (AppUtils2.nullCheck(jsonDropOffAddresses, "").length() > 0) {

            AppUtils2.log("triploc-4", "-1");

            try {

                AppUtils2.log("triploc-4", "-2");
                JSONArray jArray = new JSONArray(jsonDropOffAddresses);
                int array_size = jArray.length();

                if (array_size > 1) {

                    int counted_stops = 0;
                    for (int i = 0; i < array_size; i++) {

                        AppUtils2.log("triploc-4", "-3" + jArray);
                        JSONObject oneObject = jArray.getJSONObject(i);
                        if (oneObject.has("EndedOn")) {
                            AppUtils2.log("triploc-4", "-4");
                            if (!oneObject.getString("EndedOn").equals("N")) {
                                AppUtils2.log("triploc-4", "-5");
                                counted_stops++;
                            }
                        }
                    }

                    txtStopsBadge.setText(counted_stops + "/" + array_size);
                    rlStops.setVisibility(View.VISIBLE);

                } else {
                    rlStops.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                AppUtils2.log("triploc-4", "error-" + e.getMessage());
            }
        } else {
            rlStops.setVisibility(View.GONE);
        }
    }



    /**
     * Lays out the screen for a stage and draws its route: 2 is driver on the way with ETA and a
     * route from the driver to PickUpLL, 3 is arrival with a pickup marker and a route from the
     * driver to the rider's phone, 4 is the ride with its controls and drop-off routes, 5 hands
     * off to IAStarboy, 6 and 7 to RAStarboy, and anything else closes. DISTANCEFINAL is only a
     * log tag naming the caller.
     */
    private void checkTripStatus(int tripstatus, String DISTANCEFINAL) {

        AppUtils2.log("checkTripStatus-status11", ":status:" + tripstatus + ":tag:" + DISTANCEFINAL);
        MarkerOptions marker;

        // Popups are decided before the stage switch, so the feedback request also fires on the
        // way into status 5.
        showPopupOnTripsStatusChange(tripstatus);



        AppUtils2.log("triploc-status", "--" + tripstatus);


        if (tripstatus == 0) {

            // Status 0 closes the screen without opening another one.
            finish();

        } else if (tripstatus == 1) {

            // WAITING FOR DRIVER TO ACCEPT

            finish();

            StopFloatingPanicButton();
            llDriverOnTheWay.setVisibility(View.VISIBLE);


            llTripDetails.setVisibility(View.GONE);
            llWifi.setVisibility(View.GONE);
            llShare.setVisibility(View.GONE);
            llMute.setVisibility(View.GONE);

            txtCancel.setVisibility(View.VISIBLE);
            txtDriverName.setText(getString(R.string.waiting_for) + " " + WordUtils.capitalizeFully(DRIVERNAME) + " " + getString(R.string.to_accept));
            txtDriverName.setContentDescription(getString(R.string.waiting_for) + " " + WordUtils.capitalizeFully(DRIVERNAME) + " " + getString(R.string.to_accept));

            txtDriverText.setText("");
            txtDriverText.setContentDescription("");

            txtDriverETA.setText("");
            txtDriverETA.setContentDescription("");

        } else if (tripstatus == 2) {

            // DRIVER ON THE WAY TO RIDER - ARRIVING IN X MINUTES

            checkStops();

            // Before the ride the panic icon is hidden, the trip details panel stays hidden and
            // only the cancel control is offered.
            StopFloatingPanicButton();

            llDriverOnTheWay.setVisibility(View.VISIBLE);


            llTripDetails.setVisibility(View.GONE);
            llWifi.setVisibility(View.GONE);
            llShare.setVisibility(View.GONE);
            llMute.setVisibility(View.GONE);

            txtCancel.setVisibility(View.VISIBLE);
            txtDriverName.setText(WordUtils.capitalizeFully(DRIVERNAME) + " ");
            txtDriverName.setContentDescription(WordUtils.capitalizeFully(DRIVERNAME) + " ");

            txtDriverText.setText(getString(R.string.arriving_in));
            txtDriverText.setContentDescription(getString(R.string.arriving_in));

            // Only outside fleet mode is the ETA written here, truncated to minutes: ET 7.8 shows
            // 7 followed by the time_minutes string. Fleet mode sets txtDriverETA in
            // processTripAttributes.
            if (!useFleet) {
                if (ET.length() > 0 && AppUtils2.stringIsNumber_OnlyPositives(ET)) {
                    String etaText = "" + (int) Double.parseDouble(ET) + getString(R.string.time_minutes);
                    txtDriverETA.setText(etaText);
                    txtDriverETA.setContentDescription(etaText);
                }
            }


            try {

                AppUtils2.log("checkTripStatus", ":status:2:start");
                // The route needs a non-zero pickup point; driver coordinates that have not
                // arrived make parseDouble throw, which the catch logs, so no route is drawn until
                // both are known.
                if (PickUpLL != null && PickUpLL.latitude != 0 && PickUpLL.longitude != 0) {

                    LatLng driver_LL = new LatLng(Double.parseDouble(DRIVERLATITUDE), Double.parseDouble(DRIVERLONGITUDE));
                    AppUtils2.log("checkTripStatus-PickUpLL 1", "" + PickUpLL.latitude + "," + PickUpLL.longitude);
                    drawRoute(driver_LL, PickUpLL, "tripstatus2");

                } else {
                    AppUtils2.log("checkTripStatus", ":status:2:else");
                }
            } catch (Exception e) {
                AppUtils2.log("checkTripStatus-error", "" + e.getMessage());
            }



        } else if (tripstatus == 3) {

            // DRIVER HAS REACHED RIDER'S PICK UP LOCATION

            checkStops();

            // Earlier pickup markers are removed before a marker with little_map_icon is placed on
            // PickUpLL.
            if (riderPickup != null) {
                riderPickup.remove();
            }

            if (driverPickup != null) {
                driverPickup.remove();
            }

            if (PickUpLL != null && PickUpLL.latitude != 0 && PickUpLL.longitude != 0) {
                marker = new MarkerOptions();
                markerDest = marker.flat(false);
                markerDest = markerDest.position(PickUpLL);
                markerDest = markerDest.icon(BitmapDescriptorFactory.fromResource(R.mipmap.little_map_icon));
                driverPickup = mMap.addMarker(markerDest);
            }

            StopFloatingPanicButton();

            llDriverOnTheWay.setVisibility(View.VISIBLE);


            llTripDetails.setVisibility(View.GONE);
            llWifi.setVisibility(View.GONE);
            llShare.setVisibility(View.GONE);
            // Mute is offered from arrival onward, since ring plays on its own only at status 3.
            llMute.setVisibility(View.VISIBLE);
            txtCancel.setVisibility(View.VISIBLE);
            txtDriverName.setText(WordUtils.capitalizeFully(DRIVERNAME) + "");
            txtDriverName.setContentDescription(WordUtils.capitalizeFully(DRIVERNAME) + "");

            txtDriverText.setText(getString(R.string.your_ride_has));
            txtDriverText.setContentDescription(getString(R.string.your_ride_has));

            txtDriverETA.setText(getString(R.string.arrived));
            txtDriverETA.setContentDescription(getString(R.string.arrived));

            // ==== draw route from driver to rider's current coordinates
            try {

                // The arrival route runs from the driver to the rider's own device position, so it
                // is drawn only after a non-zero fix has arrived.
                if (mCurrentLocation != null && mCurrentLocation.getLatitude() != 0 && mCurrentLocation.getLongitude() != 0) {

                    AppUtils2.log("checkTripStatus-from2", "" + mCurrentLocation.getLatitude() + "," + mCurrentLocation.getLongitude());
                    LatLng currentLL = new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());

                    LatLng driverLL = new LatLng(Double.parseDouble(DRIVERLATITUDE), Double.parseDouble(DRIVERLONGITUDE));
                    AppUtils2.log("checkTripStatus-to", "" + DRIVERLATITUDE + "," + DRIVERLONGITUDE);

                    drawRoute(driverLL, currentLL, "tripstatus3");
                }
            } catch (Exception e) {
                AppUtils2.log("checkTripStatus-error", "" + e.getMessage());
            }




        } else if (tripstatus == 4) {

            // TRIP HAS STARTED

            checkStops();



            // ==== draw route from driver to drop-off
            try {

                // During the ride the route runs from the driver's current position to DropOffLL.
                if (DropOffLL != null && DropOffLL.latitude != 0 && DropOffLL.longitude != 0) {

                    LatLng driverLL = new LatLng(Double.parseDouble(DRIVERLATITUDE), Double.parseDouble(DRIVERLONGITUDE));
                    AppUtils2.log("checkTripStatus-from", "" + DropOffLL.latitude + "," + DropOffLL.longitude);
                    drawRoute(driverLL, DropOffLL, "tripstatus4");
                }
            } catch (Exception e) {
                AppUtils2.log("checkTripStatus-error", "" + e.getMessage());
            }




            AppUtils2.log("thisisebike", ":VEHICLETYPE:" + VEHICLETYPE);
            // E-bikes and e-scooters swap the normal ride panel and trip buttons for the e-bike
            // panel with minutes and battery percent, so TIME 12 and BATTERYLIFE 80 read 12m and
            // 80%.
            if (AppUtils2.StringContains(VEHICLETYPE, "ebike") || AppUtils2.StringContains(VEHICLETYPE, "ESCOOTER")) {

                AppUtils2.log("thisisebike", ":TRUE:");
                llEBikeStarted.setVisibility(View.VISIBLE);
                llRideInfo.setVisibility(View.GONE);
                llTripButtons.setVisibility(View.GONE);

                txtEbikeTime.setText(TIME + "m");
                txtEbikeBattery.setText(BATTERYLIFE + "%");

            } else {
                llEBikeStarted.setVisibility(View.GONE);
                llRideInfo.setVisibility(View.VISIBLE);
            }

            if (riderPickup != null) {
                riderPickup.remove();
            }
            if (driverPickup != null) {
                driverPickup.remove();
            }
            // From here the panic icon can appear, subject to the country flag.
            StartFloatingPanicButton();


            loadingTripDetailsFinished();

            llDriverOnTheWay.setVisibility(View.GONE);

            llTripDetails.setVisibility(View.VISIBLE);
            // Wi-Fi is offered only where the country flag allows it; sharing is always offered
            // during the ride.
            if (preference.getIsWifiAvailableInCountry()) {
                llWifi.setVisibility(View.VISIBLE);
            }

            llShare.setVisibility(View.VISIBLE);

            // The driver-to-pickup line is removed and nulled, so getPath at a later stage 2 or 3
            // would fetch a new one.
            if (polyLineDriverOnTheWay != null) {
                polyLineDriverOnTheWay.remove();
                polyLineDriverOnTheWay = null;
            }


            // While no ride line exists, a second route is requested from the stored pickup to
            // drop-off coordinates; the length test skips values that are empty after string
            // conversion.
            if (polyLineTripStarted == null) {

                String pickup_lat = "" + preference.getPickUpLatitude();
                String pickup_long = "" + preference.getPickUpLongitude();

                String dropoff_lat = "" + preference.getDropOffLatitude();
                String dropoff_long = "" + preference.getDropOffLongitude();

                AppUtils2.log("pickuplocation", pickup_lat + "," + pickup_long);
                AppUtils2.log("dropoflocation", dropoff_lat + "," + dropoff_long);

                if (pickup_lat.length() > 1 && pickup_long.length() > 1 && dropoff_lat.length() > 1 && dropoff_long.length() > 1) {

                    LatLng pickup_LL = new LatLng(Double.parseDouble(pickup_lat), Double.parseDouble(pickup_long));
                    LatLng dropoff_LL = new LatLng(Double.parseDouble(dropoff_lat), Double.parseDouble(dropoff_long));

                    drawRoute(pickup_LL, dropoff_LL, "tripstatus4");
                }
            }




        } else if (tripstatus == 5) {

            // The flag makes the hand-off happen once even when several polls report 5 before
            // finish takes effect.
            if (invoiceActivityOpened == false) {
                invoiceActivityOpened = true;

                AppUtils2.log("doitaketonextscreen", "1:status:5");

                deleteChats();

                // Stored pickup and drop-off coordinates are cleared so a later trip's status-4
                // fallback route does not reuse them.
                preference.saveDropOffLatitude("");
                preference.saveDropOffLongitude("");
                preference.savePickUpLatitude("");
                preference.savePickUpLongitude("");

                StopFloatingPanicButton();
                Intent intent = new Intent(this, IAStarboy.class);

                // The fare breakdown is passed as the raw strings the last replies left, and any
                // value never received goes as null.
                intent.putExtra("PAYMENTCODES", PAYMENTCODES);
                intent.putExtra("PAYMENTCOSTS", PAYMENTCOSTS);

                intent.putExtra("final_distance", DISTANCE);
                intent.putExtra("final_time", TIME);
                intent.putExtra("final_fare", LIVEFARE);

                intent.putExtra("final_perkm", PERKM);
                intent.putExtra("final_permin", PERMIN);
                intent.putExtra("final_distance_cost", DISTANCETOTALCOST);
                intent.putExtra("final_time_cost", TIMETOTALCOST);

                intent.putExtra("BaseFare", BaseFare);
                intent.putExtra("MinimumFare", MinimumFare);
                intent.putExtra("PAYMENTMODE", PAYMENTMODE);

                AppUtils2.log("doitaketonextscreen", "2:status:5");

                // The timer stops before the next screen starts, so no further poll runs on this
                // finishing activity.
                stopMonitoringRequest();

                startActivity(intent);
                AppUtils2.log("doitaketonextscreen", "3:status:5");

                finish();

                AppUtils2.log("doitaketonextscreen", "4:status:5");
            }

        } else if (tripstatus == 6) {

            // Status 6 deletes the chat node before moving to RAStarboy; status 7 moves without
            // deleting it.
            deleteChats();

            startActivity(new Intent(this, RAStarboy.class));
            finish();


        } else if (tripstatus == 7) {

            startActivity(new Intent(this, RAStarboy.class));
            finish();

        } else {

            // ANY OTHER STATUS
            finish();
        }

    }



    /**
     * Reports the Wi-Fi request to the server through wifiConnected, then adds and joins the
     * network. From Android M it needs CHANGE_WIFI_STATE; without it the permission is requested
     * and nothing is joined, so the rider has to tap again after granting. SSID and password are
     * wrapped in double quotes as WifiConfiguration expects for text values, and the join runs
     * add, disconnect, enable with others disabled, then reconnect.
     */
    private void connectWiFi(final String newSSID, final String newPass) {

        AppUtils2.log("connectWiFi", ":start:");

        wifiConnected();


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            AppUtils2.log("connectWiFi", ":start:1");

            boolean permission = AppPreferences.checkPermission(android.Manifest.permission.CHANGE_WIFI_STATE, getApplicationContext());
            if (permission) { //permission available

                AppUtils2.log("connectWiFi", ":start:2a");
                WifiConfiguration conf = new WifiConfiguration();
                conf.SSID = String.format("\"%s\"", newSSID);
                conf.preSharedKey = String.format("\"%s\"", newPass);

                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                wifiManager.setWifiEnabled(true);

                int netId = wifiManager.addNetwork(conf);
                wifiManager.disconnect();
                wifiManager.enableNetwork(netId, true);
                wifiManager.reconnect();

            } else { //permission not available

                AppUtils2.log("connectWiFi", ":start:2b");
                int MY_PERMISSIONS_CHANGE_WIFI_STATE = 1;
                AppPreferences.requestPermission(android.Manifest.permission.CHANGE_WIFI_STATE, MY_PERMISSIONS_CHANGE_WIFI_STATE, this);

            }

        } else {
            AppUtils2.log("connectWiFi", ":start:3");

            WifiConfiguration conf = new WifiConfiguration();
            conf.SSID = String.format("\"%s\"", newSSID);
            conf.preSharedKey = String.format("\"%s\"", newPass);

            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiManager.setWifiEnabled(true);

            int netId = wifiManager.addNetwork(conf);
            wifiManager.disconnect();
            wifiManager.enableNetwork(netId, true);
            wifiManager.reconnect();

        }

    }



    /**
     * Toggles whether ring plays at status 3; forced rings such as a driver cancellation ignore
     * it, and the choice is not saved, so a new screen starts unmuted.
     */
    private void loadingMute() {

        if (doIRing == true) {
            doIRing = false;
            imgMute.setImageResource(R.mipmap.volume_off_ios);
        } else {
            doIRing = true;
            imgMute.setImageResource(R.mipmap.volume_on_ios);
        }
    }


    private void loadingMuteFinished() {
        imgMute.setVisibility(View.VISIBLE);
        loadingMute.setVisibility(View.GONE);
    }

    /**
     * Shows a spinner for 1.5 s and then opens the cancel dialog as a rider cancel; the delayed
     * call is not tied to the lifecycle, and if the screen was left meanwhile cancelTrip's
     * visibility check skips showing the dialog.
     */
    private void loadingCancel() {
        imgCancel.setVisibility(View.GONE);
        loadingCancel.setVisibility(View.VISIBLE);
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

    /**
     * Shares a trip-view link. The view id falls back to AppLog.pickFirstToNthCharacter(tripid, 6)
     * when it is empty or shorter than five characters, and the spinner hides after 1 s whatever
     * happens in the chooser.
     */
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


        if (AppUtils2.nullCheck(viewid, "").isEmpty() || viewid.length() < 5) {
            viewid = AppLog.pickFirstToNthCharacter(tripid, 6);
        }

        String toshare = "\nTake a look at my ride with Zipride\n" + "https://zipride.example/app/route/?id=" + viewid;
        String toshare1 = "OR view a trip on your Zipride App with ID " + viewid;

        String tosharefull = toshare + "\n" + toshare1;

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, tosharefull);
        startActivity(Intent.createChooser(intent, "Safari Share"));

    }

    private void loadingShareFinished() {
        imgShare.setVisibility(View.VISIBLE);
        loadingShare.setVisibility(View.GONE);
    }

    /**
     * Shows the Wi-Fi spinner for 4 s and resets the icon to not connected; the next timer tick's
     * isWifiConnected paints it blue once the phone is on LittleWIFI.
     */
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

    private void isWifiConnected() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


            if (AppPreferences.checkPermission(Manifest.permission.ACCESS_WIFI_STATE, getApplicationContext())) {

                final WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

                try {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();

                    if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED && wifiInfo.getSSID() != null) {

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

    private void loadingTripDetails() {
        counterTripDetailsLoad = 0;
        llTripDetails.setVisibility(View.GONE);
        llLoadingTripDetails.setVisibility(View.VISIBLE);
    }

    private void loadingTripDetailsFinished() {
        llTripDetails.setVisibility(View.VISIBLE);
        llLoadingTripDetails.setVisibility(View.GONE);
    }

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

            if (preference != null && preference.getNotificationSettings().contains("R0")) {
                AppUtils2.log("thisisringing", "dont adjust volume");
            } else {
                AppUtils2.log("thisisringing", "adjust volume");
                AppUtils2.setAudioManager(this);
            }

            MediaPlayer.create(this, R.raw.sparkle).start();

            if (!VolumeUtils.isPhoneOnSilentMode(getApplicationContext())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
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
                        if (progressDialog != null) {
                            progressDialog.cancel();
                            progressDialog.dismiss();
                        }
                        Toast.makeText(this_context, "Trip was not cancelled. Please try again.", Toast.LENGTH_LONG).show();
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

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                90000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);

    }

    private void RateDriver(AppCompatRatingBar bar, String comment) {

        if (bar.getRating() != 0.0f) {

            StringBuilder stringBuilder_rating = new StringBuilder();
            stringBuilder_rating.append("FORMID|RATE|");
            stringBuilder_rating.append("UNIQUEID|" + UUID.randomUUID().toString() + "|");
            stringBuilder_rating.append("MOBILENUMBER|" + preference.getVerifiedPhoneNumber() + "|");
            stringBuilder_rating.append("DRIVEREMAIL||");
            stringBuilder_rating.append("DRIVERMOBILENUMBER|" + preference.getDriverMobileNumber() + "|");
            stringBuilder_rating.append("COMMENT|" + comment + "|");
            stringBuilder_rating.append("WRONGCOMMENTS||FEEDBACKID| |");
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

                            AppUtils2.storeOrderRideWallets(TF_Starboy.this, JSON_RESULT);

                            AppUtils2.log("checkfortrip-PanicButton", "" + JSON_RESULT.toString());

                            if (str_result_status.equals("000")) {

                                if (JSON_RESULT.has("TripID") &&
                                        JSON_RESULT.has("TripStatus")) {

                                    try {
                                        tripid = JSON_RESULT.getString("TripID");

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
                                            preference_enc.putStartTripOTP("");
                                            preference_enc.putEndTripOTP("");
                                            preference_enc.putParkingFeeOTP("");
                                        }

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

    public void setScaleAnimation(View view) {
        view.setVisibility(View.VISIBLE);
        FADE_DURATION = CONST_FADE_DURATION;

        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        AppUtils2.log("routes-fadeduration", "" + FADE_DURATION);
    }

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

    @Override
    public void onBackPressed() {
        if (RIDETYPE == null) {
            RIDETYPE = "";
        }
        super.onBackPressed();
        finish();
        Intent intent = new Intent(this, AppUtils2.chooseMainScreen(this));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    private void setDriverDetails() {

        txtDriverCar.setText(WordUtils.capitalizeFully(MODEL) + " - " + WordUtils.capitalizeFully(COLOR));
        txtDriverPlate.setText(NUMBER);
        if (RATING != null && !RATING.isEmpty() && RATING.length() >= 1) {
            txtDriverRating.setText(decimalFormat.format(Double.parseDouble(RATING)));
        } else {
            txtDriverRating.setText("");
        }
        if (PICTURE != null && !PICTURE.isEmpty() && PICTURE.length() >= 1) {
            if (isActivityShowing && !isFinishing()) {
                Glide.with(getApplicationContext())
                        .load(PICTURE)
                        .signature(preference.getCacheSignature(false))
                        .error(R.mipmap.icon_ios_user)
                        .into(imgDriver);
                Glide.with(getApplicationContext())
                        .load(PICTURE)
                        .signature(preference.getCacheSignature(false))
                        .error(R.mipmap.icon_ios_user)
                        .into(imgDriverLarge);
            }
        } else {
            loadingDriverImageFinishedError();
        }
        AppUtils2.log("vehicle_url-",vehicle_url+"");
        if (!isFinishing()&&vehicle_url!=null&&!vehicle_url.isEmpty()) {
                Glide.with(getApplicationContext())
                        .load(vehicle_url)
                        .signature(preference.getCacheSignature(false))
                        .error(R.mipmap.vehicle_basi)
                        .into(imgSelectedVehicle);
        }


        String htmlString = getString(R.string.your_driver) + " <b>" + WordUtils.capitalizeFully(DRIVERNAME) + "</b>";
        // and set it
        txtPinText.setText(Html.fromHtml(htmlString));
    }

    private void tripCancelled() {
        if (!isActivityShowing){
            return;
        }
        progressDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getApplicationContext().getResources().getColor(R.color.colorPrimaryTranscluscent)));
        View view = getLayoutInflater().inflate(R.layout.layout_tripcancelled, null);
        AVLoadingIndicatorView av = view.findViewById(R.id.avi);
        av.smoothToShow();
        progressDialog.setContentView(view);
        progressDialog.setCancelable(false);
        progressDialog.show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (!isActivityShowing){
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

    private void cancelTrip(Boolean driver, String title) {


        if (progressDialog != null) {
            AppUtils2.log("progressdialog", "not null");
            if (progressDialog.isShowing()) {
                AppUtils2.log("progressdialog", "showing");
                return;
            }
        }
        progressDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getApplicationContext().getResources().getColor(R.color.colorPrimaryTranscluscent)));
        View view = getLayoutInflater().inflate(R.layout.cancel_withreason, null);
        EditText edtOther = view.findViewById(R.id.edtOther);
        llReasons = view.findViewById(R.id.llReasons);
        TextView headerText = view.findViewById(R.id.txtTitle);
        TextView txtOfflineTrip = view.findViewById(R.id.txtOfflineTrip);
        AppCompatRatingBar ratingBar = view.findViewById(R.id.ratingBar);
        TextView txtNotReady = view.findViewById(R.id.txtNotReady);
        TextView txtTookLong = view.findViewById(R.id.txtTookLong);
        TextView txtAskedToCancel = view.findViewById(R.id.txtAskedToCancel);
        TextView txtOther = view.findViewById(R.id.txtOther);
        TextView txtSubmit = view.findViewById(R.id.txtSubmit);
        TextView txtDismiss = view.findViewById(R.id.txtDismiss);
        edtOther.setVisibility(View.GONE);
        ratingBar.setVisibility(View.GONE);
        txtSubmit.setVisibility(View.VISIBLE);
        headerText.setText(title);
        if (driver) {
            ratingBar.setVisibility(View.VISIBLE);
            llReasons.setVisibility(View.GONE);
            edtOther.setVisibility(View.VISIBLE);
            txtSubmit.setVisibility(View.VISIBLE);
            doIRing = false;

        }
        txtNotReady.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.setContentView(R.layout.loading_canceling);
                cancelTripWithReason("I was not ready;");
            }
        });
        txtOfflineTrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.setContentView(R.layout.loading_canceling);
                cancelTripWithReason("Driver asked we do offline trip;");
            }
        });
        txtTookLong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.setContentView(R.layout.loading_canceling);
                cancelTripWithReason("Driver took too long;");
            }
        });
        txtAskedToCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.setContentView(R.layout.loading_canceling);
                cancelTripWithReason("Driver asked to cancel;");
            }
        });
        txtOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                edtOther.setVisibility(View.VISIBLE);
                ratingBar.setVisibility(View.VISIBLE);
                txtSubmit.setVisibility(View.VISIBLE);

            }
        });
        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String other = edtOther.getText().toString();
                if (other == null) {
                    other = "";
                }

                if (other.length() > 3) {
                    if (ratingBar.getRating() == 0) {
                        AppUtils2.snackbar(isActivityShowing, getApplicationContext(), ratingBar,
                                "Please rate the driver using the grey stars above");
                        return;
                    } else {
                        RateDriver(ratingBar, "Other-" + other + ";");
                    }
                } else {
                    if (ratingBar.getRating() > 0) {
                        RateDriver(ratingBar, "Other-" + other + ";");
                    }
                }

                progressDialog.setContentView(R.layout.loading_canceling);

                if (!driver) {
                    cancelTripWithReason("Other-" + other + ";");
                } else {

                    tripCancelled();
                }
                progressDialog.dismiss();
                progressDialog.cancel();
                if (driver) {

                    compareDeviceCurrentTripID();
                }
            }
        });
        txtDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.dismiss();
                progressDialog.cancel();
                if (driver) {

                    compareDeviceCurrentTripID();
                    finish();
                }
            }
        });
        progressDialog.setContentView(view);
        progressDialog.setCancelable(true);

        if (!isActivityShowing) {
            return;
        }
        progressDialog.show();
    }

    private void compareDeviceCurrentTripID() {
        AppUtils2.log("tripcomparison-current", ""+tripid);
        AppUtils2.log("tripcomparison-device", ""+preference.getTripIDToCompare());
        AppUtils2.log("tripcomparison-match", ""+tripid.equals(preference.getTripIDToCompare()));

        // check whether trip id of alert is the same as the trip id of currently running trip id
        // so we can decide whether to clear trip id data or not
        if (tripid.equals(preference.getTripIDToCompare())) {
            sendBroadcast("hjhjhj", "","");
        }
    }

    public void sendBroadcast(String msg, String tripID, String tripPassword) {
        Intent broadcastIntent = new Intent();
        broadcastIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        broadcastIntent.setAction("com.craft.little.code");
        broadcastIntent.putExtra("method", msg);
        broadcastIntent.putExtra("data2", tripID);
        broadcastIntent.putExtra("data3", tripPassword);
        AppUtils2.sendBroadcast(getApplicationContext(), broadcastIntent);
    }

    private class FetchUrl extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... url) {

            // For storing data from web service
            String data = "";

            try {
                // Fetching the data from web service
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
            // Invokes the thread for parsing the JSON data
            ParserTask parserTask = new ParserTask();

            // Start parsing the data
            parserTask.execute(result);

        }
    }

    @Override
    public void onDestroy() {
        isActivityShowing = false;
        try {
            AppUtils2.log("TF_Starboy", "TripTrackingService stopped on destroy");
        } catch (Exception e) {
            AppUtils2.log("TF_Starboy", "Error stopping TripTrackingService: " + e.getMessage());
        }
        super.onDestroy();
    }

    private void callDriver() {
        if (DRIVERMOBILE == null || TextUtils.isEmpty(DRIVERMOBILE) || DRIVERMOBILE.length() < 4) {
            AppUtils2.snackbar(isActivityShowing, getApplicationContext(), txtDriverName, "Invalid driver number");
            return;
        }
        showCallChoiceSheet();
    }

    private void showCallChoiceSheet() {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.NoBackgroundDialogTheme);
        View view = getLayoutInflater().inflate(R.layout.dialog_bottomsheet_call_choice, null);
        dialog.setContentView(view);

        view.findViewById(R.id.imgCallChoiceClose).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.llCallPhone).setOnClickListener(v -> {
            dialog.dismiss();
            dialDriver();
        });
        view.findViewById(R.id.llCallWhatsapp).setOnClickListener(v -> {
            dialog.dismiss();
            whatsappDriver();
        });
        dialog.show();
    }

    private void dialDriver() {
        // Opening the dialer needs no permission, so READ_PHONE_STATE is not asked for.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:+" + DRIVERMOBILE));
        startActivity(intent);
    }

    private void whatsappDriver() {
        String phone = DRIVERMOBILE.replaceAll("[^0-9]", "");
        String url = "https://wa.me/" + phone;
        AppUtils2.openLink(this, url);
    }

    private void drawRoute(LatLng orig, LatLng dest, String who) {
        AppUtils2.log("mydrawRoute", ":tag:" + who);
        if (!isRouteDrawn) {
            isRouteDrawn = true;
        }
        if (mMap == null || !AppUtils2.isLocationValid(orig) || !AppUtils2.isLocationValid(dest)) {
            AppUtils2.log("drawRoute", "ignore draw:mMap == null || !AppUtils2.isLocationValid(origin) || !AppUtils2.isLocationValid(dest)");
            return;
        }
        AppUtils2.log("drawRoute", ":origin:" + AppUtils2.getLatLngString(orig)
                + ":dest:" + AppUtils2.getLatLngString(dest));
        origin = orig;
        this.dest = dest;

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        //the include method will calculate the min and max bound.
        builder.include(orig);
        builder.include(dest);

        if (tripStatus == 3) {
            markerDest = new MarkerOptions();
            markerDest.flat(false);
            markerDest.position(dest);
            markerDest.icon(BitmapDescriptorFactory.fromResource(R.mipmap.little_map_icon));
            driverPickup = mMap.addMarker(markerDest);
        }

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
                markerPick.position(orig);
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
                actualDropOfMarker.position(orig);
                actualDropOfMarker.icon(BitmapDescriptorFactory.fromResource(R.mipmap.little_map_icon));
                riderActualDropOff = mMap.addMarker(actualDropOfMarker);
            }
        }
        AppUtils2.log("staryboytrip:1", ":tripStatus:" + tripStatus);
        if (tripStatus == 2 || tripStatus == 3) {
            getPath(orig, dest, tripStatus);
        } else if (tripStatus == 4) {
            AppUtils2.log("staryboytrip:1", ":2:polyLineTripStarted:"+ polyLineTripStarted+":fromDriverPathOnResumePassed:"+  fromDriverPathOnResumePassed);
            if (polyLineTripStarted == null || fromDriverPathOnResumePassed) {
                AppUtils2.log("staryboytrip:1", ":3:");
                fromDriverPathOnResumePassed = false;
                getPath(orig, dest, tripStatus);
            }

        }

    }

    private void getPath(LatLng orig, LatLng dest, int tripStatus) {
        AppUtils2.log("staryboytrip", "getPath");
        if (preference.getCurrentCountry().toUpperCase().equals(AppConstants.Country.INDIA.name)) {
            AppUtils2.log("staryboytrip", "india");
            builderGoogleBounds = new LatLngBounds.Builder();
            builderGoogleBounds.include(orig);
            builderGoogleBounds.include(dest);
            String urlString = getUrl(orig, dest);
            FetchUrl FetchUrl = new FetchUrl();
            // Start downloading the route data
            FetchUrl.execute(urlString);
        } else if (preference_enc.get_key_value("sp_mpmprv")
                .trim().toLowerCase().contains("google")) {
            AppUtils2.log("staryboytrip", "google");
            builderGoogleBounds = new LatLngBounds.Builder();
            builderGoogleBounds.include(orig);
            builderGoogleBounds.include(dest);
            String url = getUrl(orig, dest);
            FetchUrl FetchUrl = new FetchUrl();
            AppUtils2.log("getPathCalled",":start:1");
            if (!isActivityShowing){
                AppUtils2.log("getPathCalled",":valid : !isActivityShowing");
                return;
            }

            AppUtils2.log("getPathCalled",":start:3");
            if (getPathCalled) {
                AppUtils2.log("getPathCalled",":path already called:");
                if (tripStatus == 2 || tripStatus == 3) {
                    if (polyLineDriverOnTheWay == null) {
                        AppUtils2.log("getPathCalled","path not called");
                        FetchUrl.execute(url);
                        prevPathOrigin = orig;
                        prevPathDest = dest;
                        getPathCalled = true;
                    } else {
                        setMapBoundsAndZoom();
                    }

                } else if (tripStatus == 4) {
                    if (polyLineTripStarted == null) {
                        AppUtils2.log("getPathCalled","path not called");
                        FetchUrl.execute(url);
                        prevPathOrigin = orig;
                        prevPathDest = dest;
                        getPathCalled = true;
                    } else {
                        setMapBoundsAndZoom();
                    }
                }
            } else {
                AppUtils2.log("staryboytrip", "else:openmaps");
                AppUtils2.log("getPathCalled","path not called");
                FetchUrl.execute(url);
                prevPathOrigin = orig;
                prevPathDest = dest;
                getPathCalled = true;
            }
        } else {
            AppUtils2.log("staryboytrip", "else:openmaps");
            AppUtils2.log("getPathCalled","StringDrawPath");
            String openUrl = getOpenUrl(orig, dest);
            StringDrawPath(openUrl, false, orig, dest, tripStatus);
        }
    }

    private void callServer(StringRequest stringRequest) {
        if (AppUtils2.isNetworkAvailable(TF_Starboy.this)) {
            stringRequest.setTag(getApplicationContext());
            RequestQueueManager.getInstance(TF_Starboy.this).addToRequestQueue(stringRequest);
        }

    }


    private String getUrl(LatLng origin, LatLng dest) {
        // Origin of route
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;

        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;

        // Sensor enabled
        String sensor = "sensor=false";

        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + sensor+ "&key=YOUR_GOOGLE_MAPS_API_KEY";

        // Output format
        String output = "json";

        // Building the url to the web service
        return "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters;
    }

    /**
     * A method to download json data from url
     */
    private String downloadUrl(String strUrl) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(RequestQueueManager.rewriteUrl(strUrl));

            // Creating an http connection to communcate with url
            urlConnection = (HttpURLConnection) url.openConnection();

            // Connecting to url
            urlConnection.connect();

            // Reading data from url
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
            if (iStream != null) {
                iStream.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return data;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_corporate:
                if (preference.get_corporatename().length() > 2) {
                    startActivity(new Intent(this, CAStarboy.class));
                    finish();
                }
                break;

            case R.id.nav_logout:
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitleText("Logout");
                sweetAlertDialog.setContentText("You cannot log out while on trip");
                sweetAlertDialog.setConfirmText("Ok");
                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
                sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
                sweetAlertDialog.show();
                break;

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

            case R.id.nav_littledeliveries:
                startActivity(new Intent(this, DeliveryActivity.class));
                finish();
                break;

            case R.id.nav_merchants:
                startActivity(new Intent(this, Step1_Restaurants.class));
                break;

        }
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Set the appropriate bounds and zoom of the driver and pick latlng
     */
    private void setMapBoundsAndZoom() {
        if (origin != null && dest != null) {

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(origin);
            if (latLngPath != null) {
                for (int i = 0; i < latLngPath.size(); i++) {
                    builder.include(new LatLng(latLngPath.get(i).latitude, latLngPath.get(i).longitude));
                }
            }

            builder.include(dest);

            LatLngBounds bounds = builder.build();
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);

            switch (tripStatus) {
                case 2:
                case 3:
                    boundsDriverOnTheWay = bounds;
                    cu = CameraUpdateFactory.newLatLngBounds(boundsDriverOnTheWay, padding);
                    break;
                case 4:
                    cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                    break;
            }
            if (mMap != null) {
                try {
                    float distance = AppUtils2.getLocationFromString(origin.latitude + "," + origin.longitude)
                            .distanceTo(AppUtils2.getLocationFromString(dest.latitude + "," + dest.longitude)) / 1000;
                    float finalZoomLevel = 18f;
                    float minZoom = 8f;
                    if (distance > 300) {
                        minZoom = 4f;
                        mMap.setMinZoomPreference(4f);
                        mMap.setMaxZoomPreference(finalZoomLevel);
                    } else if (distance > 60) {
                        minZoom = 6f;
                        mMap.setMinZoomPreference(6f);
                        mMap.setMaxZoomPreference(finalZoomLevel);
                    } else {
                        mMap.setMinZoomPreference(8f);
                        mMap.setMaxZoomPreference(finalZoomLevel);
                    }

                    AppUtils2.log("starboy_zooming", ":padding:" + padding + ":distance:" + distance + ":minZoom:" + minZoom + ":maxZoom:" + finalZoomLevel);
                    if (tripStatus == 3) {
                        if (!arrivedZoomSet) {
                            mMap.animateCamera(cu);
                        }
                        arrivedZoomSet = true;
                    } else {
                        mMap.animateCamera(cu);
                    }
                } catch (Exception e) {
                    AppUtils2.log("starboy_zooming", ":Exception:" + e.getMessage());
                }
            }

        }
    }

    //listen to broadcsat
    private void listenCode() {
        IntentFilter s_intentFilter = new IntentFilter();
        s_intentFilter.addAction("com.craft.little.code");
        AppUtils2.registerReceiver(this, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String message = intent.getStringExtra("message");
                String message2 = intent.getStringExtra("message2");
                String method = intent.getStringExtra("method");
                AppUtils2.log("mybroadcast-4", "" + method + "-" + message2);
                if ((method == null ? "" : method).equals("ACCEPTREQUEST")) {
                    String datatwo = intent.getStringExtra("data2");
                    AppUtils2.log("ACCEPTREQUEST", "reached");
                    processCreateRequest(datatwo);
                }
            }
        }, s_intentFilter);
    }

    // Splits the decrypted "name|value|name|value" response into names and values and reads its status
    private void processCreateRequest(String s_Data) {
        String s_Data2 = AppPreferences.daes(s_Data);
        AppUtils2.log("changestatus", "" + s_Data2);
        String[] ValueNames = s_Data2.split("|");
        String[] strNames = new String[ValueNames.length / 2];
        String[] strValues = new String[ValueNames.length / 2];

        String s_Temp, s_Temp2 = s_Data2;
        int i_Break, i_Count = 0;

        try {
            while (s_Temp2.length() > 0) {
                i_Break = s_Temp2.indexOf((char) Integer.parseInt("124"));
                strNames[i_Count] = s_Temp2.substring(0, i_Break);
                s_Temp = s_Temp2.substring(i_Break + 1);
                i_Break = s_Temp.indexOf((char) Integer.parseInt("124"));
                if (i_Break < 0) {
                    strValues[i_Count++] = s_Temp;
                    s_Temp2 = "";
                } else {
                    strValues[i_Count++] = s_Temp.substring(0, i_Break);
                    s_Temp2 = s_Temp.substring(i_Break + 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        s_Data2 = AppPreferences.daes(s_Data2);

        String s_Resp = FindInArray(strNames, strValues, "STATUS"), s_Response = "";
        s_Response = FindInArray(strNames, strValues, "MESSAGE");
        if (s_Resp.equals("000")) {
        } else if (s_Resp.equals("091")) {
        }
    }

    public void showPopMenuTitleMessage(String AssetImageOnly, String Title, String Message, String btnFooterTitle) {
        showPopMenuTitleMessageMain(AssetImageOnly, Title, Message, btnFooterTitle, false);
    }

    public void showPopMenuTitleMessageMain(String AssetImageOnly_HttpImageOnly, String Title, String Message, String actionTextFinal, boolean isActionTextModuleID) {
        if (Message.isEmpty()){
            return;
        }
        if (AssetImageOnly_HttpImageOnly == null) {
            AssetImageOnly_HttpImageOnly = "";
        }

        if (popupDialog != null) {
            popupDialog.cancel();
            popupDialog.dismiss();
        }
        popupDialog = new Dialog(TF_Starboy.this);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        View parent = getLayoutInflater().inflate(R.layout.dialog_popup_title_message, null);

        ImageView imgParent = parent.findViewById(R.id.imgPopup);
        TextView txtTitleParent = parent.findViewById(R.id.txtTitle);
        TextView txtMessageParent = parent.findViewById(R.id.txtMessage);

        TextView txtClose = parent.findViewById(R.id.txtClose);
        TextView txtAction = parent.findViewById(R.id.txtAction);

        if (AssetImageOnly_HttpImageOnly.isEmpty()) {
            imgParent.setVisibility(View.GONE);
        } else if (AppUtils2.stringIsNumber_OnlyPositives(AssetImageOnly_HttpImageOnly)) {
            Integer integer = Integer.parseInt(AssetImageOnly_HttpImageOnly);
            imgParent.setImageResource(integer);
            imgParent.setBackgroundResource(0);
            AppUtils2.log("resourceint", "" + integer);
        } else {
            imgParent.setVisibility(View.VISIBLE);
            Glide.with(TF_Starboy.this).load(AssetImageOnly_HttpImageOnly)
                    .into(imgParent);
        }
        txtTitleParent.setText(Html.fromHtml(Title));
        txtMessageParent.setText(Html.fromHtml(Message));
        if (isActionTextModuleID) {
            txtAction.setVisibility(View.VISIBLE);
            txtClose.setVisibility(View.VISIBLE);
            txtAction.setText("Proceed");
        } else {
            if (!actionTextFinal.equals("0")) {
                txtAction.setVisibility(View.VISIBLE);
                txtClose.setVisibility(View.VISIBLE);
                if (actionTextFinal.equals(action_EndEBikeRide)) {
                    txtAction.setText("End Ride");
                }
            }
        }
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });
        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
                popupDialog.cancel();
                if (isActionTextModuleID) {
                    AppUtils2.screenToOpen(TF_Starboy.this, 0, false, false, "", actionTextFinal, "", "", "", "", "","","","","","");
                } else {
                    if (actionTextFinal.equals(action_EndEBikeRide)) {
                        talkToScooter("ENDTRIP");
                    }
                }
            }
        });

        if (!isFinishing()) {
            popupDialog.setContentView(parent);
            popupDialog.show();
        }
    }

    public void getTripFeedbackQuestions() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "FEEDBACK_TRIPS");
            jsonObject.put("TripID", tripid);
            AppUtils2.addCommonTagsMainScreenLL(jsonObject, preference);
        } catch (Exception e) {
        }
        AppUtils2.log("getTripFeed-call-dec", "" + jsonObject.toString());
        String obj_call = AppUtils2.getBase64(jsonObject.toString());

        StringRequest println = new StringRequest(Request.Method.POST, "https://rider-api.example/Rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppUtils2.log("getTripFeed-resp-1", "" + response);
                response = AppPreferences.daes(response);
                AppUtils2.log("getTripFeed-resp-2", "" + response);
                response = AppUtils2.base64Decrypt(response);
                AppUtils2.log("getTripFeed-resp-3", "" + response);
                String mResponse = AppUtils2.removeJSONArrayChars(response);
                JSONObject temp = null;
                try {
                    temp = new JSONObject(mResponse);
                    String status = temp.getString("Status");
                    AppUtils2.log("getTripFeed-status", "" + status);
                    if (status.equals("000")) {
                        if (temp.has("FeedbackMain")) {
                            JSONArray jsonArray = temp.getJSONArray("FeedbackMain");
                            JSONObject jsonObject = jsonArray.getJSONObject(0);

                            FeedbackMainTitle = "";
                            if (jsonObject.has("MainTitle")) {
                                FeedbackMainTitle = jsonObject.getString("MainTitle");
                            }

                            FeedbackSubTitle = "";
                            if (jsonObject.has("SubTitle")) {
                                FeedbackSubTitle = jsonObject.getString("SubTitle");
                            }

                            AppUtils2.log("getTripFeed-FeedbackMainTitle", "" + FeedbackMainTitle);
                            AppUtils2.log("getTripFeed-FeedbackSubTitle", "" + FeedbackSubTitle);

                            if (jsonObject.has("Feedback")) {
                                llGetTripFeedback.setVisibility(View.VISIBLE);
                                JSONArray innerArray = jsonObject.getJSONArray("Feedback");
                                if (bottomSheetDialog != null) {
                                    AppUtils2.removeBottomSheetDialog(bottomSheetDialog);
                                }
                                bottomSheetDialog = AppUtils2.showBottomSheetFeedback(null, TF_Starboy.this, null,
                                        FeedbackMainTitle, FeedbackSubTitle, innerArray);
                            }
                        }
                    } else if (status.equals("091")) {

                    }
                } catch (JSONException e) {
                    AppUtils2.log("getTripFeed-exception", "" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.log("getTripFeed-volleyerror", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                AppUtils2.log("getTripFeed-call-enc", "" + obj_call);
                params.put("DATA", AppPreferences.eaes("FORMID|JSONDATA|" + AppUtils2.getCommonTags(preference, TF_Starboy.this)));
                params.put("JSONData", AppPreferences.eaes(obj_call));
                return params;
            }
        };
        println.setRetryPolicy(new DefaultRetryPolicy(7000, 1, 1.0F));
        callServer(println);
    }

    public void submitTripFeedbackQuestions() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "FEEDBACK_ANSWERS");
            jsonObject.put("TripID", tripid);
            jsonObject.put("Feedback", jsonArrayFeedbackAnswers);
            AppUtils2.addCommonTagsMainScreenLL(jsonObject, preference);
        } catch (Exception e) {
        }
        AppUtils2.log("setTripFeed-call-dec", "" + jsonObject.toString());
        String obj_call = AppUtils2.getBase64(jsonObject.toString());

        StringRequest println = new StringRequest(Request.Method.POST, "https://rider-api.example/Rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppUtils2.log("setTripFeed-resp-1", "" + response);
                response = AppPreferences.daes(response);
                AppUtils2.log("setTripFeed-resp-2", "" + response);
                response = AppUtils2.base64Decrypt(response);
                AppUtils2.log("setTripFeed-resp-3", "" + response);
                //--close if feedback shown
                AppUtils2.removeBottomSheetDialog(bottomSheetDialog);
                String mResponse = AppUtils2.removeJSONArrayChars(response);
                JSONObject temp = null;
                try {
                    temp = new JSONObject(mResponse);
                    String status = temp.getString("Status");
                    AppUtils2.log("setTripFeed-status", "" + status);
                    if (temp.has("Message")) {
                        AppUtils2.showToast(getApplicationContext(), temp.getString("Message"));
                    }
                } catch (JSONException e) {
                    AppUtils2.log("setTripFeed-exception", "" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //--close if feedback shown
                AppUtils2.removeBottomSheetDialog(bottomSheetDialog);
                AppUtils2.log("setTripFeed-volleyerror", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                AppUtils2.log("setTripFeed-call-enc", "" + obj_call);
                params.put("DATA", AppPreferences.eaes("FORMID|JSONDATA|" + AppUtils2.getCommonTags(preference, TF_Starboy.this)));
                params.put("JSONData", AppPreferences.eaes(obj_call));
                return params;
            }
        };
        println.setRetryPolicy(new DefaultRetryPolicy(7000, 1, 1.0F));
        callServer(println);
    }

    //endregion


    private void refreshTripDetails() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("FormID", "CHECKFORTRIP_V2");
            String firebase_id = preference_enc.get_key_value("jhhfjr");
            AppUtils2.log("refreshTripDetails-firebase_id", "" + firebase_id);
            if (!AppUtils2.nullCheck(firebase_id, "").isEmpty()) {
                obj.put("InAppID", firebase_id);
            }
            AppUtils2.addCommonTags(obj, preference);
        } catch (Exception e) {

        }

        AppUtils2.log("checkfortrip-call", "" + obj.toString());
        String obj_call = AppUtils2.getBase64(obj.toString());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://rides.example/app/Endpoint.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppUtils2.log("refreshTripDetails-response-1", "" + response);
                        String responseText = preference.daes(response);
                        AppUtils2.log("refreshTripDetails-response-2", "" + responseText);
                        String outCome = AppUtils2.base64Decrypt(responseText);
                        AppUtils2.log("refreshTripDetails-response-3", "" + outCome);
                        String substring = AppUtils2.removeJSONArrayChars(outCome);
                        try {
                            JSONObject object = new JSONObject(substring);
                            String outcome = object.getString("Status");

                            AppUtils2.storeOrderRideWallets(TF_Starboy.this, object);
                            AppUtils2.log("refreshTripDetails-PanicButton", "" + object.toString());
                            switch (outcome) {
                                case "000":
                                    if (object.has("TripID")) {
                                        BadgeText = "";
                                        BadgeColor = "";
                                        DRIVERNAME = "";
                                        DRIVERMOBILE = "";
                                        PICTURE = "";
                                        MODEL = "";
                                        NUMBER = "";
                                        COLOR = "";
                                        RATING = "";
                                        if (object.has("DriverName")) {
                                            DRIVERNAME = object.getString("DriverName");
                                        }
                                        if (object.has("DriverMobile")) {
                                            DRIVERMOBILE = object.getString("DriverMobile");
                                        }

                                        if (object.has("DriverPIC")) {
                                            PICTURE = object.getString("DriverPIC");
                                        }
                                        if (object.has("CarModel")) {
                                            MODEL = object.getString("CarModel");
                                        }
                                        if (object.has("CarNumber")) {
                                            NUMBER = object.getString("CarNumber");
                                        }
                                        if (object.has("CarColor")) {
                                            COLOR = object.getString("CarColor");
                                        }
                                        if (object.has("DriverRating")) {
                                            RATING = object.getString("DriverRating");
                                        }
                                        if (object.has("BadgeText")) {
                                            BadgeText = object.getString("BadgeText");
                                        }
                                        if (object.has("BadgeColor")) {
                                            BadgeColor = object.getString("BadgeColor");
                                        }
                                        String paymentmode = object.optString("PaymentMode", "");

                                        if (object.has("PaymentMode") && paymentmode != null && !paymentmode.equals("null") && !paymentmode.isEmpty()) {
                                            preference_enc.saveTripPaymentMode("CHECKFORTRIP", paymentmode);
                                        }
                                        if (object.has("BadgeColor")) {
                                            BadgeColor = object.getString("BadgeColor");
                                        }

                                        if (object.has("CostPerKilometer")) {
                                            preference.put_key_value("cpkm", object.getString("CostPerKilometer"));
                                        }
                                        if (object.has("TripDropOffDetails")) {
                                            preference.put_key_value("tdopfdt", object.getString("TripDropOffDetails"));
                                        }

                                        if (object.has("Currency")) {
                                            preference.put_key_value("trpcrncy", object.getString("Currency"));
                                            preference.putTripCurrency(object.getString("Currency"));
                                        }
                                        if (object.has("CurrencyID")) {
                                            preference.put_key_value("trpcrncy", object.optString("CurrencyID"));
                                            preference.putTripCurrency(object.optString("CurrencyID"));
                                        }
                                        preference.saveDriverName(WordUtils.capitalizeFully(DRIVERNAME));
                                        preference.saveDriverMobileNumber(DRIVERMOBILE);
                                        preference.saveDriverPicture(PICTURE);
                                        preference.saveDriverCarModel(MODEL);
                                        preference.saveDriverCarNumberPlate(NUMBER);
                                        preference.saveDriverCarColor(COLOR);
                                        preference.saveDriverRating(RATING);
                                        preference.put_key_value("dbt", BadgeText);
                                        preference.put_key_value("dbc", BadgeColor);

                                        if (object.has("TripStatus")) {
                                            if (object.has("TripOTP")) {
                                                JSONArray tripOTPArray = object.getJSONArray("TripOTP");
                                                JSONObject tripOTPObject = tripOTPArray.getJSONObject(0);
                                                if (tripOTPObject.has("StartTripOTP")) {
                                                    preference_enc.putStartTripOTP(tripOTPObject.getString("StartTripOTP"));
                                                } else {
                                                    preference_enc.putStartTripOTP("");
                                                }
                                                if (tripOTPObject.has("EndTripOTP")) {
                                                    preference_enc.putEndTripOTP(tripOTPObject.getString("EndTripOTP"));
                                                } else {
                                                    preference_enc.putEndTripOTP("");
                                                }

                                                if (tripOTPObject.has("ParkingOTP")) {
                                                    preference_enc.putParkingFeeOTP(tripOTPObject.getString("ParkingOTP"));
                                                } else {
                                                    preference_enc.putParkingFeeOTP("");
                                                }
                                                if (tripOTPObject.has("TollChargeOTP")) {
                                                    preference_enc.putTollChargeOTP(tripOTPObject.getString("TollChargeOTP"));
                                                } else {
                                                    preference_enc.putTollChargeOTP("");
                                                }

                                            } else {
                                                preference_enc.putStartTripOTP("");
                                                preference_enc.putEndTripOTP("");
                                                preference_enc.putParkingFeeOTP("");
                                                preference_enc.putTollChargeOTP("");
                                            }
                                        }
                                    }

                                    getTripDetails();

                                    break;
                                default:
                                case "091":
                                case "001":
                                    break;
                                case "092":
                                    break;
                            }

                        } catch (JSONException e) {
                            AppUtils2.log("refreshTripDetails-exception", "" + e.getMessage());
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.log("refreshTripDetails-volleyerror", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("DATA", preference.eaes("FORMID|JSONDATA|" + AppUtils2.getCommonTags(preference, TF_Starboy.this)));
                params.put("JSONData", preference.eaes(obj_call));
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                15 * 1000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(stringRequest);
    }


    public void getRequestStatusFleet() {
        AppUtils2.log("fleetViewModel", "getRequestStatusFleet");

        if (fleetViewModel != null) {

            // Request vehicle details for current agent
            if (!AppUtils2.nullCheck(trip_agent_uniqueid, "").isEmpty()) {
                fleetViewModel.requestVehicleDetails(trip_agent_uniqueid);
                AppUtils2.log("fleetViewModel", "Requested vehicle details for agent: " + trip_agent_uniqueid);
            } else {
                AppUtils2.log("fleetViewModel", "Agent ID is empty. Cannot request vehicle details.");
            }

            // Request trip details for current trip
            if (!AppUtils2.nullCheck(tripid, "").isEmpty()) {
                fleetViewModel.requestTripDetails(tripid);
                AppUtils2.log("fleetViewModel", "Requested trip details for trip: " + tripid);
            } else {
                AppUtils2.log("fleetViewModel", "Trip ID is empty. Cannot request trip details.");
            }

        } else {
            AppUtils2.log("fleetViewModel", "FleetViewModel is null. Cannot request fleet details.");
        }
    }

    public HashMap<String, String> getAttributeHashMap(List<Attribute> attributes) {
        // Convert attributes to HashMap for easy access
        if (attributes != null) {
            for (Attribute attr : attributes) {
                attributeMap.put(attr.getKey(), attr.getValue());
                AppUtils2.log("fleetViewModel", ":key:" + attr.getKey() + ":value:" + attr.getValue());
            }
        }

        return attributeMap;
    }

    private boolean isFleetModelAttributesValid(FleetVehicleModel fleetVehicleModel) {
        boolean isValid = false;
        // Check fleetVehicleModel
        if (fleetVehicleModel != null) {
            // Check lastLocation
            LastLocation lastLocation = fleetVehicleModel.getLastLocation();
            if (lastLocation != null) {
                // Check location
                com.norvebex.littlecabrider.models.Location location = lastLocation.getLocation();
                if (location != null) {
                    // Check latitude
                    if (location.getLatitude() != null) {
                        isValid = true;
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
        return isValid;
    }

    public void processVehicleAttributes(FleetVehicleModel fleetVehicleModel) {
        if (isFleetModelAttributesValid(fleetVehicleModel)) {
            AppUtils2.log("fleetViewModel", "processVehicleAttributes");

            DRIVERLATITUDE = "" + fleetVehicleModel.getLastLocation().getLocation().getLatitude();
            DRIVERLONGITUDE = "" + fleetVehicleModel.getLastLocation().getLocation().getLongitude();
            DRIVERBEARING = "" + fleetVehicleModel.getLastLocation().getHeading();

            // Update speed from fleet data
            speedKmph = fleetVehicleModel.getLastLocation().getSpeedKmph();
            if (speedKmph == null) speedKmph = 0.0; // null safety
            AppUtils2.log("fleetViewModel", "Fleet speed updated: " + speedKmph + " km/h");

            if (useFleet)    updateSpeedUI(speedKmph);

            getAttributeHashMap(fleetVehicleModel.getAttributes());
            if (AppUtils2.nullCheck(DRIVERBEARING, "").isEmpty() || DRIVERBEARING.equals("null")) {
                DRIVERBEARING = "0.0";
            }

            if (attributeMap != null) {
                TRIPCHAT = "1";
                vehicleAttributeTripsStatus = attributeMap.get("TripStatus");
                if (AppUtils2.nullCheck(vehicleAttributeTripsStatus, "").isEmpty()) {
                    return;
                }

                try {
                    tripStatus = Integer.parseInt(vehicleAttributeTripsStatus);
                } catch (Exception e) {
                    // keep the previous trip status
                }


                if (AppUtils2.nullCheck(attributeMap.get("TripID"), "").isEmpty()) {
                    monitorRequests("d");
                } else if (tripStatus >= 5) {
                    monitorRequests("e");
                } else {
                    checkTripStatus(tripStatus, "b");

                    String TripTime = attributeMap.get("TripTime");
                    String TripDistance = attributeMap.get("TripDistance");
                    String LiveFare = attributeMap.get("LiveFare");

                    if (!AppUtils2.nullCheck(TripDistance, "").isEmpty()) {
                        DISTANCE = TripDistance;
                    } else {
                        DISTANCE = "0";
                    }

                    txtDistance.setText(AppUtils2.formatBeautifulNumberDouble1Dp(AppUtils2.getDouble(DISTANCE)));

                    if (!AppUtils2.nullCheck(TripTime, "").isEmpty()) {
                        TIME = TripTime;
                    } else {
                        TIME = "0";
                    }
                    txtTime.setText(AppUtils2.formatBeautifulAmountNoDp(TIME));


                    if (!AppUtils2.nullCheck(LiveFare, "").isEmpty()) {
                        LIVEFARE = AppUtils2.formatBeautifulAmountNoDp(LiveFare);
                    } else {
                        LIVEFARE = "0";
                    }
                    txtLiveFareBefore.setText(LIVEFARE);
                    txtLiveFareAfter.setText(LIVEFARE);

                    if (AppUtils2.getDouble(DISTANCE) > 0 || AppUtils2.getDouble(TIME) > 0 || AppUtils2.getDouble(LIVEFARE) > 0) {
                        llDistanceCostDuration.setVisibility(View.VISIBLE);

                    } else {
                        llDistanceCostDuration.setVisibility(View.GONE);
                    }


                    try {
                        if(useFleet)   txtETA.setText(fleet_ETA);
                        else   txtETA.setText(AppUtils2.addMinutes(ET));

                    } catch (Exception e) {
                        AppUtils2.log("addMinutes", "processVehicleAttributes:txtETA:Exception" + e.getMessage());
                    }
                }
            }

            animateDriver();
        }

    }

    public void processTripAttributes(FleetTripModel fleetTripModel) {
        AppUtils2.log("fleetViewTripModel", "processTripAttributes");
        if (fleetTripModel != null) {
            String DropoffTime = fleetTripModel.getDropoffTime();
            String etaToFirstWaypoint = fleetTripModel.getEtaToFirstWaypoint();
            double RemainingDistanceMeters = fleetTripModel.getRemainingDistanceMeters().intValue();

            AppUtils2.log("fleetViewTripModel", "processTripAttributes:etaToFirstWaypoint:" + etaToFirstWaypoint);
            ED = "" + (RemainingDistanceMeters / 1000);
            AppUtils2.log("fleetViewTripModel", "processTripAttributes:vehicleAttributeTripsStatus:" + vehicleAttributeTripsStatus);

            if (tripStatus == 2) {
                try {
                    List<RemainingWaypoint> remainingWaypoints = fleetTripModel.getRemainingWaypoints();
                    if (remainingWaypoints != null && remainingWaypoints.size() > 0) {
                        String duration = remainingWaypoints.get(0).getDuration();
                        // Duration comes in seconds with an "s" suffix
                        double seconds = Double.parseDouble(duration.replace("s", ""));
                        long roundedMinutes = Math.round(seconds / 60.0);
                        AppUtils2.log("fleetViewTripModel", "processTripAttributes:roundedMinutes:" + roundedMinutes);
                        txtDriverETA.setText(roundedMinutes + (roundedMinutes > 1 ? " mins" : " min"));
                        AppUtils2.log("fleetViewTripModel", "txtDriverETA:roundedMinutes:" + roundedMinutes);
                    }
                } catch (Exception e) {
                    AppUtils2.log("fleetViewTripModel", "processTripAttributes:Exception:" + e.getMessage());
                }
            } else if (tripStatus == 4) {
                fleet_ETA = "ETA " + fleetViewModel.getLocalTime(DropoffTime);
            }
            AppUtils2.log("fleetViewTripModel", "processTripAttributes:RemainingDistanceMeters:" + RemainingDistanceMeters);
            AppUtils2.log("fleetViewTripModel", "processTripAttributes:DropoffTime:" + DropoffTime);


        }

    }

    private void animateDriver() {
        AppUtils2.log("mydrawRoute", "--animateDriver--");
        AppUtils2.log("starboy_animateDriver", "--DRIVERLATITUDE--" + DRIVERLATITUDE);
        AppUtils2.log("starboy_animateDriver", "--DRIVERLONGITUDE--" + DRIVERLONGITUDE);
        AppUtils2.log("starboy_animateDriver", "--DRIVERBEARING--" + DRIVERBEARING);
        driverLocation = null;

        if (AppUtils2.nullCheck(DRIVERBEARING, "").isEmpty()) {
            DRIVERBEARING = "0.0";
        }

        if (AppUtils2.nullCheck(DRIVERLATITUDE, "").length() > 0
                && AppUtils2.nullCheck(DRIVERLONGITUDE, "").length() > 0) {
            try {
                driverLocation = new LatLng(Double.parseDouble(DRIVERLATITUDE),
                        Double.parseDouble(DRIVERLONGITUDE));

                if (driverAnimator != null) {
                    driverAnimator.setDriverMarker(driverLocation, Double.parseDouble(DRIVERBEARING), "", tripStatus, ED, VEHICLETYPE);
                    markerDriver = driverAnimator.getMarkerDriver();
                }

                if (tripStatus > 1 && tripStatus < 4) {
                    calculate_driver_speed(driverLocation);
                }
            } catch (Exception e) {
                AppUtils2.log("fleetViewModel", ":animateDriver:Exception:" + e.getMessage());
            }
        } else {
            AppUtils2.log("fleetViewModel", ":animateDriver:else:");
        }
    }



    private final void GetTripInfo(){

        JSONObject requestObj = new JSONObject();
        AppUtils2.getUniqueID();
        try {
            requestObj.put("FormID","GetTripInfo");
            JSONObject GetTripInfo = new JSONObject();
            GetTripInfo.put("TripID", tripid);


            requestObj.put("GetTripInfo",GetTripInfo);

            AppUtils2.addCommonTags(requestObj,preference);
        } catch (JSONException e) {
            AppUtils2.log("GetTripInfo-exception",""+requestObj.toString());
        }
        AppUtils2.log("GetTripInfo",""+requestObj.toString());

        String obj_call = AppUtils2.getBase64(requestObj.toString());
        // Call Volley to make a POST call
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://api.example/mobile/Service.aspx",
                response -> {
                    AppUtils2.log("GetTripInfo-resp-1", "" + response);
                    response = AppPreferences.daes(response);
                    AppUtils2.log("GetTripInfo-resp-2", "" + response);
                    response = AppUtils2.base64Decrypt(response);
                    AppUtils2.log("GetTripInfo-resp-3", "" + response);
                    response = AppUtils2.removeJSONArrayChars(response);
                    AppUtils2.log("GetTripInfo-resp-4", "" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String requeststatus = "";
                        if (jsonObject.has("Status")) {
                            requeststatus = jsonObject.getString("Status");
                            AppUtils2.log("GetTripInfo", ":Status:" + requeststatus);
                        }
                        if (requeststatus.equals("000")){

                            if (jsonObject.has("AddTripRating")) {
                                String rating = jsonObject.getString("AddTripRating");
                                showAddTripRating = "1".equals(rating) || "true".equalsIgnoreCase(rating);
                                AppUtils2.log("GetTripInfo", ":AddTripRating:" + showAddTripRating);
                            } else {
                                showAddTripRating = false;
                            }

                            JSONObject jsonObjectTrip = jsonObject.getJSONArray("TripInfo").getJSONObject(0);

                            AppUtils2.log("GetTripInfo", ":jsonObjectTrip:" + jsonObjectTrip.toString());
                            if (jsonObjectTrip.has("Number")){
                                String CarRegistration=jsonObjectTrip.getString("Number");
                                preference.saveDriverCarNumberPlate(CarRegistration);
                            }

                            if (jsonObjectTrip.has("PickupAddress")){
                                String PickupAddress=jsonObjectTrip.getString("PickupAddress");
                                preference.putPickUpLocation(PickupAddress);
                            }
                            if (jsonObjectTrip.has("DropoffAddress")){
                                String DropoffAddress=jsonObjectTrip.getString("DropoffAddress");
                                preference.putDropOffLocation(DropoffAddress);
                            }


                            if (jsonObjectTrip.has("Currency")){
                                TRIPCURRENCY = jsonObjectTrip.getString("Currency");
                                txtCurrency.setText(TRIPCURRENCY);
                                preference.putTripCurrency(TRIPCURRENCY);
                            }

                            if (jsonObjectTrip.has("PickupLatitude") && jsonObjectTrip.has("PickupLongitude") && jsonObjectTrip.has("DropoffLatitude") && jsonObjectTrip.has("DropoffLongitude")){
                                String pickupLat = jsonObjectTrip.optString("PickupLatitude", "");
                                String pickupLong = jsonObjectTrip.optString("PickupLongitude", "");
                                String dropoffLat = jsonObjectTrip.optString("DropoffLatitude", "");
                                String dropoffLong = jsonObjectTrip.optString("DropoffLongitude", "");

                                preference.savePickUpLatitude(pickupLat);
                                preference.savePickUpLongitude(pickupLong);

                                preference.saveDropOffLatitude(dropoffLat);
                                preference.saveDropOffLongitude(dropoffLong);
                            }
                            //PaymentMode
                                String PaymentMode = jsonObjectTrip.optString("PaymentMode", "");

                                if (jsonObjectTrip.has("PaymentMode")) {
                                    if (PaymentMode != null && !"null".equals(PaymentMode))
                                        if (!PaymentMode.isEmpty())
                                            preference_enc.saveTripPaymentMode("CHECKFORTRIP", PaymentMode);
                                }
                            if (jsonObjectTrip.has("VehicleType")){
                                VEHICLETYPE = jsonObjectTrip.getString("VehicleType");
                            }

                        }

                    }catch (Exception ex) {
                        AppUtils2.log("GetTripInfo",":Exception:"+ ex.getMessage());
                    }
                }, error -> {
            AppUtils2.log("testCall-volleyerror", "" + error.getMessage());
        }) {
            @NonNull
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(TF_Starboy.this, "SIMPLE", obj_call);
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(
                7000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        callServer(request);
    }

    private void showTripRatingBottomSheet() {
        // Create bottom sheet
        if (ratingBottomSheetDialog != null && ratingBottomSheetDialog.isShowing()) {
            ratingBottomSheetDialog.dismiss();
        }

        ratingBottomSheetDialog = new Dialog(this);
        ratingBottomSheetDialog.setContentView(R.layout.dialog_rating_comment);
        ratingBottomSheetDialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        ratingBottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ratingBottomSheetDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        ratingBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);

        // UI elements
        RatingBar ratingBar = ratingBottomSheetDialog.findViewById(R.id.ratingBar);
        final EditText edtComment = ratingBottomSheetDialog.findViewById(R.id.edtComment);
        TextView txtSubmit = ratingBottomSheetDialog.findViewById(R.id.txtSubmit);
        ImageView imgCloseButton = ratingBottomSheetDialog.findViewById(R.id.imgClose);
        TextView txtTitle = ratingBottomSheetDialog.findViewById(R.id.txtTitle);
        LinearLayout llCommentContainer = ratingBottomSheetDialog.findViewById(R.id.llCommentContainer);
        CardView cardProceed = ratingBottomSheetDialog.findViewById(R.id.cardProceed);
        CardView cardProgressBar = ratingBottomSheetDialog.findViewById(R.id.cardProgressBar);

        // Set title and comment hint
        txtTitle.setText("Rate Your Trip");
        edtComment.setHint("Add your comment (required for ratings below 4)");

        // Handle rating changes to update UI feedback
        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {
            if(rating > 0 && rating < 4) {
                edtComment.setHint("Comment is required for ratings below 4");
                edtComment.setError(null); // Clear any previous errors
            } else if(rating >= 4) {
                edtComment.setHint("Add your comment (optional)");
                edtComment.setError(null); // Clear any previous errors
            }
        });

        // Handle submit button
        cardProceed.setOnClickListener(v -> {
            float rating = ratingBar.getRating();
            String comment = edtComment.getText().toString().trim();

            // Validate required comment for ratings below 4
            if(rating < 4 && (comment.isEmpty() || comment.length() < 3)) {
                edtComment.setError("Please add a comment for ratings below 3");
                AppUtils2.snackbar(isActivityShowing, getApplicationContext(),
                    edtComment, "Comment is required for ratings below 4");
                return;
            }

            // Check if rating is provided
            if(rating == 0) {
                AppUtils2.snackbar(isActivityShowing, getApplicationContext(),
                    ratingBar, "Please provide a rating");
                return;
            }

            if(ratingBottomSheetDialog != null && ratingBottomSheetDialog.isShowing()) {
                ratingBottomSheetDialog.dismiss();
            }

            AddTripRating(String.valueOf((int)rating), comment);
        });

        // Handle close button
        imgCloseButton.setOnClickListener(v -> {
            if(ratingBottomSheetDialog != null && ratingBottomSheetDialog.isShowing()) {
                ratingBottomSheetDialog.dismiss();
            }
        });

        // Show the bottom sheet
        ratingBottomSheetDialog.setCancelable(true);
        ratingBottomSheetDialog.show();

    }

    // Submit rating to backend
    private final void AddTripRating(String rating, String comment) {
        JSONObject requestObj = new JSONObject();
        AppUtils2.getUniqueID();
        try {
            requestObj.put("FormID", "AddTripRating");
            JSONObject AddTripRating = new JSONObject();
            AddTripRating.put("TripID", tripid);
            AddTripRating.put("Rating", rating);
            AddTripRating.put("RateItems", "");
            AddTripRating.put("Comment", comment);
            requestObj.put("AddTripRating", AddTripRating);

            AppUtils2.addCommonTags(requestObj, preference);
        } catch (JSONException e) {
            AppUtils2.log("AddTripRating-", ":JSONException1:" + requestObj.toString());
        }
        AppUtils2.log("AddTripRating", "" + requestObj.toString());

        String obj_call = AppUtils2.getBase64(requestObj.toString());
        // Call Volley to make a POST call
        StringRequest request = new StringRequest(Request.Method.POST,
            "https://api.example/mobile/Service.aspx",
            response -> {
                AppUtils2.log("AddTripRating-resp-1", "" + response);
                response = AppPreferences.daes(response);
                AppUtils2.log("GetTripInfo-resp-2", "" + response);
                response = AppUtils2.base64Decrypt(response);
                AppUtils2.log("AddTripRating-resp-3", "" + response);
                response = AppUtils2.removeJSONArrayChars(response);
                AppUtils2.log("AddTripRating-resp-3", "" + response);
                showTripCodes();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String requeststatus = "";
                    if (jsonObject.has("Status")) {
                        requeststatus = jsonObject.getString("Status");
                        AppUtils2.log("AddTripRating", ":Status:" + requeststatus);
                    }
                    if (requeststatus.equals("000")) {
                        showAddTripRating = false;
                        AppUtils2.showToast(getApplicationContext(), "Thank you for your feedback!");

                        // Check if there's a message in the response
                        if (jsonObject.has("Message")) {
                            String message = jsonObject.getString("Message");
                            AppUtils2.showToast(getApplicationContext(), message);
                        }
                    } else if (requeststatus.equals("091") && jsonObject.has("Message")) {
                        String message = jsonObject.getString("Message");
                        AppUtils2.showToast(getApplicationContext(), message);
                    }
                } catch (Exception ex) {
                    AppUtils2.log("AddTripRating", ":Exception:" + ex.getMessage());
                }
            }, error -> {
            AppUtils2.log("AddTripRating-volleyerror", "" + error.getMessage());
        }) {
            @NonNull
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(TF_Starboy.this, "SIMPLE", obj_call);
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(
            7000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        callServer(request);
    }

    private void loadingDriverImage() {}

    private void rateDriver() {}

    private void searchActivity() {}



    //------------------------------------------------------------------------
    private class monitoringRequestTimerClass extends TimerTask {
        @Override
        public void run() {
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // ensure the activity is still visible before polling
                            if (!isActivityShowing || isFinishing() || isDestroyed()) {
                                AppUtils2.log("starboy_timer_skip", "Activity not showing or finished, skipping poll");
                                stopMonitoringRequest();
                                return;
                            }

                            isWifiConnected();

                            ring(false);

                            AppUtils2.log("starboy_startMonitoringRequest", "--run--period:" + tripStatus);
                            if (useFleet) {
                                getRequestStatusFleet();//start a new request
                            } else {
                                monitorRequests("b");
                            }

                        } catch (Exception ex) {
                            // catch any exceptions to prevent crash when activity is destroyed
                            AppUtils2.log("starboy_timer_ui_error", "Error in UI thread: " + ex.getMessage());
                        }
                    }
                });
            } catch (Exception ex) {
                // catch any exceptions from runOnUiThread
                AppUtils2.log("starboy_timer_error", "Error in timer task: " + ex.getMessage());
            }
        }
    }

//------------------------------------------------------------------------

    //-----------------------------------------------------------------------------
    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

        // Parsing the data in non-ui thread
        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {

            List<List<HashMap<String, String>>> routes = null;

            try {
                JSONObject jObject = new JSONObject(jsonData[0]);
                DataParser parser = new DataParser();

                // Starts parsing data
                routes = parser.parse(jObject);
                AppUtils2.log("MyParserTask", ":routes:" + routes);
                JSONArray jRoutes = jObject.getJSONArray("routes");
                AppUtils2.log("MyParserTask", ":jRoutes:" + jRoutes);

                JSONObject distance = ((JSONObject) ((JSONArray) ((JSONObject) jRoutes.get(0)).get("legs")).get(0)).getJSONObject("distance");

                dblDistanceToDestination = distance.getDouble("value");
                dblDistanceToDestination = dblDistanceToDestination / 1000;
                AppUtils2.log("MyParserTask", ":distance_value:" + dblDistanceToDestination);

            } catch (Exception e) {
                AppUtils2.log("MyParserTask", ":Exception:" + e.getMessage());
            }
            return routes;
        }

        // Executes in UI thread, after the parsing process
        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {

            if (result == null){
                return;
            }

            ArrayList<LatLng> points;
            PolylineOptions lineOptions = null;


            // Traversing through all the routes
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

                    builderGoogleBounds.include(position);
                    points.add(position);
                }

                // Adding all the points in the route to LineOptions
                lineOptions.addAll(points);
                lineOptions.width(AppUtils2.getPixels(getApplicationContext(), 4));
                lineOptions.color(darkColor);
            }

            // Drawing polyline in the Google Map for the i-th route
            if (polylineFinal != null) {
                polylineFinal.remove();
            }

            if (lineOptions != null) {
                polylineFinal = mMap.addPolyline(lineOptions);

                //assign polyLineTripStarted based on trip status
                if (tripStatus==2 || tripStatus == 3) {
                    polyLineDriverOnTheWay = polylineFinal;
                } else if (tripStatus == 4) {
                    polyLineTripStarted = polylineFinal;
                }
            }

            setMapBoundsAndZoom();

        }
    }

}
