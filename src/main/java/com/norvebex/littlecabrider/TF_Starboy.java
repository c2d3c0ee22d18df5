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

@AndroidEntryPoint
public class TF_Starboy extends Hilt_TF_Starboy implements NavigationView.OnNavigationItemSelectedListener,
        OnMapReadyCallback,
        LocationListener
{
    //Some Accessories
    ProgressBar progressBarSpeed;
    String mobilenumber="";
    String apkversion="";
    String viewid="";
    String City="";
    String Country_2="";
    AppPreferences preference;
    EncryptedPreferences preference_enc;
    Activity this_context;
    int darkColor = 0;
    int pathColor = 0;
    String tripid = "";
    int tripStatus = 2;

    //google map and fragment
    SupportMapFragment mapFragment;
    private GoogleMap mMap;
    LatLng origin;
    LatLng dest;
    /**
     * Previous driver position used by the non-fleet speed calculation. It is null until the first
     * sample.
     */
    LatLng then;
    List<HashMap<String, String>> path;
    int padding = 0;
    LatLng PickUpLL;
    LatLng DropOffLL;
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
    String BaseFare;
    String MinimumFare;
    String BadgeText;
    String BadgeColor;
    String VEHICLETYPE = "";
    int counterTripDetailsLoad = 0;
    int liveFareTextWidth = 0;
    int llTripProgressWidth = 0;
    int llLiveFareWidth = 0;
    boolean doIRing = true;
    boolean isActivityShowing = true;
    boolean isRouteDrawn = false;
    int ineedETA = 0;
    String ET = "";
    String ED = "";
    boolean showPanicButton = false;
    /**
     * Zero means no speed sample has been taken yet.
     */
    Long prev_milliseconds = 0L;

    //some UI
    Timer monitoringRequestTimer;
    DecimalFormat decimalFormat;
    DrawerLayout drawer;
    NavigationView navigationView;
    Menu menu;
    MenuItem navLittleWallet;
    Point p;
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
    Polyline polyLineTripStarted;
    Polyline polyLineDriverOnTheWay;
    Polyline polyLineDriverComing;

    View llBlueProgressLine;
    View llGreyProgressLine2;
    Polyline polylineFinal;

    MarkerOptions markerDest;
    MarkerOptions markerPick;
    MarkerOptions markerFirstDriver;
    Dialog popupDialog;
    SweetAlertDialog sweetAlertDialogPanic;
    SweetAlertDialog sweetAlertDialogProgress;
    //Some Map Icons
    Marker driverPickup;
    Marker riderPickup;
    private Marker markerDriver;

    LatLng driverLocation;
    private Location location;

    DatabaseReference db_ref;
    DatabaseReference trip_chats_ref;
    ValueEventListener vlListner;
    /**
     * The OTP count at which setEndTripOTP, setParkingFeeOTP and setTollChargeOTP apply
     * AppUtils2.setParams to their card.
     */
    int minimumOTPs = 1;
    String driveme_bannerimage = "";
    String driveme_bannermessage = "";
    String RIDETYPE = "";
    String trip_fleet_engine = "";
    LatLngBounds.Builder builderGoogleBounds = new LatLngBounds.Builder();
    boolean zoomedToPickupHappened = false;
    List<LatLng> latLngPath = new ArrayList<>();
    boolean lights_on = false;
    Location mCurrentLocation = null;

    boolean firstZoom = false;
    private static final long UPDATE_INTERVAL = 5000L;  /* 5 secs */
    private static final long FASTEST_INTERVAL = 5000L; /* 5 secs */
    private FusedLocationProviderClient fusedLocationClient;
    private LocationRequest locationRequest;

    String wifiPass = "";
    String action_EndEBikeRide = "1";
    private DriverAnimator driverAnimator;
    boolean useFleet = false;
    boolean fromDriverPathOnResumePassed = false;
    boolean arrivedZoomSet = false;
    String tag = "tripf-";
    String TRIPCHAT = "0";

    boolean firstGetRequestCall = true;
    boolean showAddTripRating = false;
    boolean coninueZooming = true;
    String driver_image = "";
    String driver_name = "";
    boolean locationWasNull = true;

    MarkerOptions opt = new MarkerOptions();
    Double dblDistanceToDestination = 0.0;
    int current_tripstatus = 1;
    boolean invoiceActivityOpened = false;

    int pickupStop = 0;
    int dropOffStop = 0;

    int FADE_DURATION = 200;
    int CONST_FADE_DURATION = 200;
    String vehicle_url = "";
    boolean getPathCalled = false;

    LatLng prevPathOrigin = null;
    LatLng prevPathDest = null;
    public JSONArray jsonArrayFeedbackAnswers = new JSONArray();
    String FeedbackMainTitle = "", FeedbackSubTitle = "";
    BottomSheetDialog bottomSheetDialog = null;

    String trip_agent_uniqueid = "";

    MarkerOptions actualDropOfMarker;
    MarkerOptions actualPickupMarker;
    GoogleFleetViewModel fleetViewModel;
    HashMap<String, String> attributeMap = new HashMap<>();
    String DRIVERBEARING = "";
    Double speedKmph = 0.0;
    String vehicleAttributeTripsStatus = "";
    String tripAttributeTripsStatus = "";
    String fleet_ETA = "";
    Dialog ratingBottomSheetDialog = null;

    private void getTripDetails() {
        mobilenumber = preference.getVerifiedPhoneNumber();
        apkversion = AppUtils2.getAPKVersion(this);
        viewid = preference.getVIEWID();
        City = preference.getCurrentCity();
        Country_2 = preference.getCurrentCountry();


        // The trip id comes from stored preferences, so this screen tracks whichever trip was last
        // saved there.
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
        // The drop-off list is kept as the raw stored string and passed unchanged to
        // TripMultipleDestinations.
        jsonDropOffAddresses = preference.get_key_value("tdopfdt");
        setOTPs(null);


        AppUtils2.log("jsonDropOffAddresses", "open-" + jsonDropOffAddresses);
        AppUtils2.log("tf_startboy_oncreate", "VEHICLETYPE-" + VEHICLETYPE);
        // Badge colour and text come from the values read just above, so this must follow those
        // reads.
        AppUtils2.setBadgeDetails(this, findViewById(R.id.cardViewBadge), findViewById(R.id.txtBadge), BadgeColor, BadgeText, "");
        setDriverDetails();
    }

    /**
     * Takes the driver's newest position. The field this.then holds the previous one and the
     * parameter shadows it, so the distance call needs both names kept apart. Fleet mode ignores
     * the position and shows speedKmph instead.
     */
    private void calculate_driver_speed(LatLng then) {
        // Check if we're using fleet speed or calculating from location
        if (useFleet) {
            // Use the speed from the driver object on the trip screen
            double currentSpeed = speedKmph != null ? speedKmph : 0.0;

            AppUtils2.log("thespeed-fleet", "Fleet speed: " + currentSpeed + " km/h");

            // Readings of 0.1 km/h or less count as stationary.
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
                // Milliseconds become hours by dividing by 3,600,000. For example, 200 m covered
                // in 10,000 ms gives 0.2 km / 0.00278 h = 72 km/h.
                float timeInHours = (currentTime - prev_milliseconds) / (1000.0f * 60.0f * 60.0f); // Convert ms to hours

                AppUtils2.log("thespeed-calculation", ":distanceInKm:" + distanceInKm + ":timeInHours:" + timeInHours);

                // 3. Calculate speed
                double currentSpeed = 0.0;
                // Two samples in the same millisecond give zero hours. The speed then stays 0.0,
                // but the timestamp and position still advance below, so the next sample measures
                // from this one.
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
                this.then = then;

                updateSpeedUI(currentSpeed);
            } else {
                // Initialize timestamp on first location update
                prev_milliseconds = System.currentTimeMillis();
                this.then = then;
                AppUtils2.log("thespeed-init", "Initializing speed calculation");
                updateSpeedUI(0.0);
            }
        }
    }

    /**
     * Counts consecutive stationary readings. Any reading above 0.1 km/h resets it to 0.
     */
    int zero_speed_counter = 0;
    private void updateSpeedUI(double currentSpeed) {
        AppUtils2.log("thespeed-ui-update", "Updating speed UI: " + currentSpeed + " km/h (useFleet: " + useFleet + ")");

        // Measurement range (0-150 for km/h)
        if (currentSpeed >= 0 && currentSpeed < 150) {
            // The shown number is rounded, but the colour test below uses the unrounded value, so
            // 80.4 km/h shows "80" in red.
            int speed = (int) Math.round(currentSpeed);

            // Clear the display after repeated zero readings from driver location calculations
            if (currentSpeed == 0 && !useFleet) {
                zero_speed_counter++;
                // calculate_driver_speed also raises this counter on a zero reading. Two zero
                // readings in a row therefore take it past 3, and the display shows "-" until a
                // moving reading resets it. Fleet mode never clears the display this way.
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

    String jsonDropOffAddresses = "";

    private void openMultipleDestinations() {
        Intent i = new Intent(this, TripMultipleDestinations.class);
        i.putExtra("jsonDropOffAddresses", jsonDropOffAddresses);
        AppUtils2.log("jsonDropOffAddresses", "open-" + jsonDropOffAddresses);
        startActivity(i);
    }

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
        // The map arrives later through onMapReady, so the rest of onCreate cannot rely on mMap
        // being set.
        mapFragment.getMapAsync(this);

        getViews();
        setListeners();
        SetProfileData(navigationView);
        instantiateVariables();
        if (AppUtils2.versionGreaterOrEqualTo(13)) {
            // getSize writes into p in place, so p must already exist by this call.
            getWindowManager().getDefaultDisplay().getSize(p);
        }

        // Runs after setContentView and after both preference objects are created, because it
        // reads stored trip values and fills views found through findViewById.
        getTripDetails();
        loadingTripDetails();
        darkColor = this_context.getApplicationContext().getResources().getColor(R.color.colorPrimaryDarkest);
        pathColor = this_context.getApplicationContext().getResources().getColor(R.color.superAppTextGrey);
        padding = AppUtils2.getPixels(getApplicationContext(), 45);
        listenCode();
        getData();
        setStartTripOTP();
        
        connectGoogleAPI();
        startLocationUpdates();

        llSpeed.setVisibility(View.VISIBLE);
        
        try {
            AppUtils2.log("TF_Starboy", "TripTrackingService started successfully");
        } catch (Exception e) {
            AppUtils2.log("TF_Starboy", "Failed to start TripTrackingService: " + e.getMessage());
        }
    }

    private void checkGPSEnabled() {
        if (!AppPreferences.checkPermission(android.Manifest.permission.ACCESS_FINE_LOCATION, getApplicationContext())) {
            if (!AppUtils2.checkGPS(this)) {
                startLocationUpdates();
            }
        }
    }

    private void connectGoogleAPI() {
        if (AppUtils2.checkPlayServices(this)) {
            // Only assigned when Play services are available.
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

    protected void stopLocationUpdates() {
        AppUtils2.checkPlayServices(this);
    }

    private void startLocationUpdates() {
        AppUtils2.log("startLocationUpdates", "1");
        AppUtils2.checkPlayServices(this);
    }

    /**
     * An empty stored start code hides the row. Otherwise the code is shown and tapping it opens
     * the start-code popup.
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
     * An empty stored code hides the card. A non-empty code shows it and replaces its click
     * listener on every call.
     */
    private void setEndTripOTP(int otpCount) {
        String endTripOTP = preference_enc.getEndTripOTP();
        AppUtils2.log("tripotp-end", "" + endTripOTP);
        if (endTripOTP.isEmpty()) {
            cardEndTripOTP.setVisibility(View.GONE);
        } else {
            // Layout params are adjusted only when the caller's count equals minimumOTPs exactly.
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
     * Same rules as setEndTripOTP, using the stored parking code.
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
     * Same rules as setEndTripOTP, using the toll code read from encrypted preferences.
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

    private void showParkingFeeOTPPopup() {
        // Does nothing when no parking code is stored, so a tap after the code is cleared shows no
        // popup.
        if (!preference_enc.getParkingFeeOTP().isEmpty()) {
            showPopMenuTitleMessage("", "Parking Code: " + preference_enc.getParkingFeeOTP(),
                    "A Parking Fee Code would be requested by the driver in order to successfully add a Parking Fee to your trip.<br><br>Kindly give the driver this code only if there is a parking fee incurred and the amount being added is correct",
                    "0");
        }
    }

}
