package com.norvebex.littlecabrider.shuttle;

import android.location.Location;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.extensions.MapsExtensionsKt;
import com.norvebex.littlecabrider.utils.AppConstants;
import com.norvebex.littlecabrider.utils.DriverLocationTracker;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.TxtSemiBold;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.navigation.NavigationView;
import com.wang.avi.AVLoadingIndicatorView;

import dagger.hilt.android.AndroidEntryPoint;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * This screen tracks a shuttle driver on a map. It computes the ETA and distance to the pickup
 * stop while the driver is arriving, and to the drop-off stop during the trip.
 */
@AndroidEntryPoint
public class ShuttleTracking extends Hilt_ShuttleTracking implements com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener, OnMapReadyCallback,  LocationListener {
    private GoogleMap mMap;
    AppPreferences preference;
    String pickupStopNumber = "";
    String pickupStopName = "";
    RelativeLayout rlPlates;
    View llBlueProgressLine, llGreyProgressLine2;
    ImageView imgQR;
    ImageView imgTripMessage, imgCall, imgPanic, imgShare, imgMute, imgCancel, imgWifi, imgDrawer, imgMessage;
    AVLoadingIndicatorView loadingDriverImage, loadingCall, loadingShare, loadingWifi, loadingMute, loadingCancel;

    LinearLayout llShare, llCancel, llWifi, llGPS, llQR, llLoadingTripDetails, llTripDetails;
    LinearLayout llMessage, llDriverInfo, llDriverOnTheWay, llLiveFare, llProgress, llMute, llTripProgress, llBack;

    TextView txtDriverRating, txtDriverCar, txtDriverName, txtDriverETA;
    TextView txtLiveFareBefore, txtLiveFareAfter, txtDistance, txtTime, txtTitleTime, txtTitleDistance, txtCurrentStopName, txtNextStopName, txtDropOffStopName;
    TextView txtCurrentStopLabel, txtTripMessage, txtStopTime, txtPickupStopName;

    LinearLayout llDriverStarboy, llDropOffMain, llArriving;
    ImageView imgDriverMain;
    TxtSemiBold txtMessage;
    MenuItem navLittleWallet;
    NavigationView navigationView;
    CircleImageView imgDriver;
    DrawerLayout drawer;
    Menu menu;
    SwitchCompat switchPanicButton;
    TextView txtAlight, txtBoard;
    CardView cardBoard, cardAlight;

    /**
     * Calculate ETA and distance from current driver location to the relevant stop
     */
    private void calculateAndUpdateETA() {
        try {
            // Both checks are needed because every fallback branch below reads mCurrentLocation.
            if (driverLocation == null || mCurrentLocation == null) {
                AppUtils2.log(TAG, "Cannot calculate ETA - location not available");
                return;
            }

            Location driverLoc = new Location("");
            driverLoc.setLatitude(driverLocation.latitude);
            driverLoc.setLongitude(driverLocation.longitude);

            Location stopLoc = new Location("");
            // Pickup stop while arriving, drop-off stop while in trip, otherwise the current location
            if (tripStatus == AppConstants.TripStatus.ACCEPTED.code && !AppUtils2.nullCheck(PICKUPSTOPLL, "").isEmpty()) {
                try {
                    // The stop coordinates are expected as "lat,lng". A missing comma or a
                    // non-numeric part throws, and the catch puts the target at the current
                    // location, so the distance becomes driver-to-current-location.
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
            double distanceKm = distanceMeters / 1000.0;

            AppUtils2.log(TAG, "ETA Calculation - Distance: " + distanceKm + " km, Speed: " + driverSpeed + " km/h");

            // Calculate ETA based on speed
            if (driverSpeed > 0) {
                // ETA = (Distance in km / Speed in km/h) * 60 minutes
                int etaMinutes = (int) Math.ceil((distanceKm / driverSpeed) * 60);
                
                // Add 15% buffer
                etaMinutes = (int) (etaMinutes * 1.15);
                
                // The 15% buffer is applied after rounding up and then truncated by the int cast,
                // so short trips gain nothing from it. For example, 2 km at 40 km/h gives 3
                // minutes, and 3 × 1.15 = 3.45 becomes 3 again. The buffer adds a minute only from
                // a 7 minute base, where 7 × 1.15 = 8.05 becomes 8.
                calculatedETA = etaMinutes;
                
                AppUtils2.log(TAG, "Calculated ETA: " + etaMinutes + " minutes");

                // Update the ET variable for consistency
                ET = String.valueOf(etaMinutes);
            } else {
                // If speed is 0, estimate based on distance and average city speed (30 km/h)
                int avgSpeedKmh = 30;
                // This is the fallback when speed is zero or negative, and it uses the same
                // rounding as the speed-based branch. For example, 3 km at 30 km/h gives 6
                // minutes, and 6 × 1.15 = 6.9 truncates to 6.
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
                // updateETADisplay changes views and a map marker, so it is posted to the main
                // thread instead of being called directly.
                updateETADisplay();
            });

        } catch (Exception e) {
            AppUtils2.log(TAG, "Error calculating ETA: " + e.getMessage());
        }
    }

    /**
     * Update ETA and distance display on UI
     */
    private void updateETADisplay() {
        try {
            // Log tracking info for debugging
            logTrackingInfo();
            
            // Update based on trip status
            if (tripStatus == AppConstants.TripStatus.ACCEPTED.code) {
                // Driver arriving - show time to pickup
                if (calculatedETA > 0) {
                    // txtDriverRating is used here to show the ETA text. It is only updated when
                    // calculatedETA is positive, so a zero ETA (driver at the stop) leaves the
                    // previous text in place.
                    txtDriverRating.setText(calculatedETA + " mins");

                    if (markerDriver != null) {
                        // While arriving, the marker title is built from ED, the distance just
                        // computed. While in trip, it uses dblDistanceToDestination instead.
                        String eta = MapsExtensionsKt.getEDForMarker(tripStatus, AppUtils2.getDouble2(ED));
                        markerDriver.setTitle(eta);
                        markerDriver.showInfoWindow();
                    }

                    // Log dispatch duration
                    if (dispatchStartTime > 0) {
                        // Integer division floors the value, so 119 seconds is logged as 1 minute.
                        long dispatchMinutes = (System.currentTimeMillis() - dispatchStartTime) / 1000 / 60;
                        AppUtils2.log(TAG, "Dispatch duration: " + dispatchMinutes + " minutes");
                    }
                }
            } else if (tripStatus == AppConstants.TripStatus.STARTED.code) {
                // In trip - show time to destination
                if (calculatedETA > 0 && dblDistanceToDestination > 0) {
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
        // Calling this again restarts the count from now.
        dispatchStartTime = System.currentTimeMillis();
        AppUtils2.log(TAG, "Dispatch timer started");
    }

    /**
     * Get dispatch duration in minutes
     */
    private long getDispatchDuration() {
        // This returns 0 both when the timer was never started and during its first minute, so
        // callers cannot tell the two apart.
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
        StringBuilder text = new StringBuilder();
        
        // Once a calculation has run, ET holds the calculated minutes, not a server value. So when
        // calculatedETA is 0, this fallback prints "0 mins" rather than an empty string.
        if (calculatedETA > 0) {
            text.append(calculatedETA).append(" mins");
            
            // Add dispatch info if available
            long dispatchDuration = getDispatchDuration();
            // The dispatch note is therefore left out until a full minute has passed.
            if (dispatchDuration > 0) {
                text.append(" (dispatched ").append(dispatchDuration).append(" mins ago)");
            }
            
            // Add distance if available
            if (!AppUtils2.nullCheck(ED, "").isEmpty()) {
                try {
                    // If ED does not parse as a double, the error is logged and the distance
                    // suffix is omitted, but the minutes text is still returned.
                    double distanceKm = Double.parseDouble(ED);
                    if (distanceKm > 0) {
                        // The distance is shown to one decimal place, so an ED of "2.47" is shown
                        // as "2.5 km away".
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
        
        // The result is an empty string when there is neither a calculated ETA nor an ET value.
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
        // This returns the central angle in radians, not a distance. Multiply by the Earth's
        // radius (about 6371 km) to get kilometres. For example, 0.001 rad is about 6.37 km.
        double latDistance = Math.toRadians(end.latitude - start.latitude);
        double lonDistance = Math.toRadians(end.longitude - start.longitude);

        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                + Math.cos(Math.toRadians(start.latitude)) * Math.cos(Math.toRadians(end.latitude))
                * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);

        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        return c;
    }

    /**
     * Configure DriverLocationTracker features
     * @param enablePathDrawing true to enable path drawing, false to disable
     * @param enableAnimation true to enable driver marker animation, false to disable
     */
    public void setDriverLocationTrackerFeatures(boolean enablePathDrawing, boolean enableAnimation) {
        // This does nothing when the tracker has not been created yet.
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
        // This does nothing when the tracker is null. Otherwise it removes path polylines and then
        // resets the driver marker.
        if (driverLocationTracker != null) {
            // Clear path polylines
            driverLocationTracker.clearPath();
            // Reset driver marker to default appearance
            driverLocationTracker.clearDriverMarker();
            AppUtils2.log(TAG, "DriverLocationTracker UI cleared");
        }
    }
    private DriverLocationTracker driverLocationTracker;


    LatLng driverLocation;
    private String TAG = "Shuttle_Tracking";
    private Marker markerDriver;
    /**
     * Until the status changes, ETA calculation targets the pickup stop.
     */
    int tripStatus = AppConstants.TripStatus.ACCEPTED.code;
    String PICKUPSTOPLL;
    String DROPOFFSTOPLL;
    /**
     * ED holds kilometres formatted to two decimals, and ET holds whole minutes once a calculation
     * has run.
     */
    String ET = "", ED = "";
    String currentStopName = "", currentStopNumber = "";
    Double dblDistanceToDestination = 0.0;
    Location mCurrentLocation = null;
    
    // ETA tracking variables
    private long dispatchStartTime = 0; // Time when the dispatch timer was started
    /**
     * A value of 0 means no calculation has run yet or the stop is at zero distance. Display code
     * treats 0 as "no ETA".
     */
    private int calculatedETA = 0; // Calculated ETA in minutes
    /**
     * A value of zero or below makes the ETA use a 30 km/h average instead.
     */
    private double driverSpeed = 0; // Driver speed in km/h

    private void goToMyLocation(){
        AppUtils2.log("goToMyLocation","clicked 1");
        try {
            AppUtils2.log("goToMyLocation","clicked 2");
            if(mMap != null) {
                AppUtils2.log("goToMyLocation","location 1 found.. "+mMap.getMyLocation());
                if (mMap.getMyLocation() != null) {
                    AppUtils2.log("goToMyLocation","location 2 found.. "+mMap.getMyLocation());

                    CameraUpdateFactory.newLatLngZoom(
                            new LatLng(mMap.getMyLocation().getLatitude(), mMap.getMyLocation().getLongitude()), AppConstants2.MAP_ZOOM );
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
     * This must run after the layout is set and after preference is assigned, because the last
     * lines read preference. setListeners is called only once all the views above have been found.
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
        // The drawer menu is read from nav_view, so that view must exist in the layout.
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

        txtLiveFareBefore.setVisibility(View.GONE);


        setListeners();

        imgPanic.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.sos));
        // The panic switch is hidden, but its checked state is still kept in sync with the stored
        // preference.
        switchPanicButton.setVisibility(View.GONE);
        switchPanicButton.setChecked(preference.getshowPanicButton());

    }

    private void openDrawer() {
        // This toggles the drawer: it closes the drawer if open, otherwise it opens it from the
        // start edge.
        if (drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START);
        else
            drawer.openDrawer(GravityCompat.START);
    }

    private void StopFloatingPanicButton() {
        imgPanic.setVisibility(View.GONE);
    }

    private void StartFloatingPanicButton() {
        // The floating panic button is shown only when panic is available in the user's country.
        if (preference.getIsPanicAvailableInCountry()) imgPanic.setVisibility(View.VISIBLE);
        else imgPanic.setVisibility(View.GONE);
    }



}
