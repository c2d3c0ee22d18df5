/*
 * Tracks one driver on a map, identified by the email passed in the driverEmailLogistics extra. A
 * live lookup is sent at start and repeated every 7 s by a Handler runnable while the activity is
 * resumed, with results arriving through DeliveriesViewModel's LiveData. A live fix draws a
 * rotated driver marker and fills in name, photo and rating. A failed or empty lookup triggers a
 * last-known-location request instead, whose first entry is shown with its update time, or an
 * error image and message when there is none. The map arrives asynchronously in onMapReady, and
 * marker drawing is skipped until then.
 */
package com.norvebex.littlecabrider.logistics.views;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.databinding.ActivityLogisticsMapsBinding;
import com.norvebex.littlecabrider.logistics.models.DriverLastLocationResponseModel;
import com.norvebex.littlecabrider.logistics.models.DriverLocationResponseModel;
import com.norvebex.littlecabrider.logistics.models.LocationDetail;
import com.norvebex.littlecabrider.logistics.viewmodels.DeliveriesViewModel;
import com.norvebex.littlecabrider.utils.AppConstants;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

public class LogisticsMapsActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Null until onMapReady runs. Both marker methods check it before drawing.
     */
    GoogleMap gMap;
    /**
     * At most one driver marker is kept. Each redraw removes the old one before adding a new one.
     */
    Marker marker;
    AppPreferences preference;
    DeliveriesViewModel deliveriesViewModel;
    ActivityLogisticsMapsBinding activityLogisticsMapsBinding;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so the runnable and its view-model calls run on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Serves both as the first delay and as the interval. The next run is queued right after the
     * lookup call returns, not after any response arrives.
     */
    int delay = 7000; //milliseconds
    private String driverEmail;
    SweetAlertDialog sweetAlertDialog;

    /**
     * The runnable sends one lookup and reposts itself 7 s later. recallDriverLocation clears any
     * pending post first, so only one polling chain runs at a time.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Sends the same DRIVERLOOKUP request as getDriverLocation, so each tick produces a
            // new value for the driver-location observer.
            deliveriesViewModel.showDriverLocation(null, null, activityLogisticsMapsBinding.clLogisticsMaps, LogisticsMapsActivity.this, "DRIVERLOOKUP", driverEmail);
            handler.postDelayed(this, delay);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityLogisticsMapsBinding = ActivityLogisticsMapsBinding.inflate(getLayoutInflater());
        setContentView(activityLogisticsMapsBinding.getRoot());

        deliveriesViewModel = new ViewModelProvider(this).get(DeliveriesViewModel.class);
        // The email is passed unchanged to every live and last-location request. A missing extra
        // gives null.
        driverEmail = getIntent().getStringExtra("driverEmailLogistics");
        preference = new AppPreferences(this);

        // initMap only starts loading the map, so the first lookup result can arrive before gMap
        // is set. In that case the driver panel is still filled but no marker is drawn.
        initMap();
        getDriverLocation();
        setListeners();
        setObservers();
    }

    private void setListeners() {
        activityLogisticsMapsBinding.imgTrackDriverBack.setOnClickListener(view -> {
            finish();
        });

        activityLogisticsMapsBinding.imgSwitchMapTypeLogistics.setOnClickListener(view -> {
            switchMapTypes();
        });

        activityLogisticsMapsBinding.txtGoBackDriverLastLocation.setOnClickListener(view -> {
            finish();
        });
    }

    private void setObservers() {
        // SUCCESS with an object shows the live position and hides the timestamp row. SUCCESS
        // without an object, or FAIL, falls back to a LASTLOCATION request. Because polling
        // continues, every failing tick sends another fallback request.
        deliveriesViewModel.getDriverLocationLiveData().observe(this, locationResponse -> {
            if (locationResponse.getResponseCode().equals(AppConstants.APIStatus.SUCCESS.code)) {
                DriverLocationResponseModel responseModel = locationResponse.getResponseObject();
                if (responseModel != null) {
                    displayDriverDetails(responseModel);
                    showDriverLocation(responseModel);
                    activityLogisticsMapsBinding.cvMap.setVisibility(View.VISIBLE);
                    activityLogisticsMapsBinding.rbDriverRatingLogisticsMap.setVisibility(View.VISIBLE);
                    activityLogisticsMapsBinding.txtDriverNameLogisitcsMap.setVisibility(View.VISIBLE);
                    activityLogisticsMapsBinding.imgDriverImageLogisticsMap.setVisibility(View.VISIBLE);
                    activityLogisticsMapsBinding.txtLocationUpdateTimeStampLogistics.setVisibility(View.GONE);
                } else {
                    deliveriesViewModel.showDriverPreviousLocation(null, null, activityLogisticsMapsBinding.clLogisticsMaps, LogisticsMapsActivity.this, "LASTLOCATION", driverEmail);
                }
            } else if (locationResponse.getResponseCode().equals(AppConstants.APIStatus.FAIL.code)) {
                deliveriesViewModel.showDriverPreviousLocation(null, null, activityLogisticsMapsBinding.clLogisticsMaps, LogisticsMapsActivity.this, "LASTLOCATION", driverEmail);
            }
        });

        deliveriesViewModel.getDriverLastLocationLiveData().observe(this, lastLocationResponse -> {
            // The loading dialog is dismissed before branching, so it closes whatever the outcome.
            deliveriesViewModel.dismissLoadingDialog();
            if (lastLocationResponse.getResponseCode().equals(AppConstants.APIStatus.SUCCESS.code)) {
                DriverLastLocationResponseModel responseModel = lastLocationResponse.getResponseObject();
                if (responseModel != null) {
                    List<LocationDetail> locationDetailList = responseModel.locationDetails;
                    // A null or empty list and a null response object both end in the same
                    // no-location message, error image and go-back link.
                    if (locationDetailList != null && !locationDetailList.isEmpty()) {
                        showDriverPreviousLocation(locationDetailList);
                        displayDriverPreviousDetails(locationDetailList);
                        activityLogisticsMapsBinding.cvMap.setVisibility(View.VISIBLE);
                        activityLogisticsMapsBinding.rbDriverRatingLogisticsMap.setVisibility(View.VISIBLE);
                        activityLogisticsMapsBinding.txtDriverNameLogisitcsMap.setVisibility(View.VISIBLE);
                        activityLogisticsMapsBinding.imgDriverImageLogisticsMap.setVisibility(View.VISIBLE);
                        activityLogisticsMapsBinding.txtLocationUpdateTimeStampLogistics.setVisibility(View.VISIBLE);
                    } else {
                        activityLogisticsMapsBinding.txtTryLater.setText(getResources().getString(R.string.no_location_found));
                        activityLogisticsMapsBinding.imgClientPop.setImageResource(R.drawable.error_two);
                        activityLogisticsMapsBinding.txtTryLater.setVisibility(View.VISIBLE);
                        activityLogisticsMapsBinding.imgClientPop.setVisibility(View.VISIBLE);
                        activityLogisticsMapsBinding.txtGoBackDriverLastLocation.setVisibility(View.VISIBLE);
                    }
                } else {
                    activityLogisticsMapsBinding.txtTryLater.setText(getResources().getString(R.string.no_location_found));
                    activityLogisticsMapsBinding.imgClientPop.setImageResource(R.drawable.error_two);
                    activityLogisticsMapsBinding.txtTryLater.setVisibility(View.VISIBLE);
                    activityLogisticsMapsBinding.imgClientPop.setVisibility(View.VISIBLE);
                    activityLogisticsMapsBinding.txtGoBackDriverLastLocation.setVisibility(View.VISIBLE);
                }
            } else if (lastLocationResponse.getResponseCode().equals(AppConstants.APIStatus.FAIL.code)) {
                activityLogisticsMapsBinding.txtTryLater.setText(getResources().getString(R.string.no_location_found));
                activityLogisticsMapsBinding.imgClientPop.setImageResource(R.drawable.error_two);
                activityLogisticsMapsBinding.txtTryLater.setVisibility(View.VISIBLE);
                activityLogisticsMapsBinding.imgClientPop.setVisibility(View.VISIBLE);
                activityLogisticsMapsBinding.txtGoBackDriverLastLocation.setVisibility(View.VISIBLE);
            }
        });
    }

    private void getDriverLocation() {
        // Sends one lookup immediately, then schedules the repeating runnable.
        deliveriesViewModel.showDriverLocation(null, null, activityLogisticsMapsBinding.clLogisticsMaps, this, "DRIVERLOOKUP", driverEmail);
        recallDriverLocation();
    }

    private void recallDriverLocation() {
        // Example: onCreate schedules a run at t+7000 ms, then onResume at t+50 removes it and
        // reposts it for t+7050. The first repeat therefore comes 7 s after the screen resumes.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, delay);
    }

    private void switchMapTypes() {
        // Toggles between normal and terrain only. Any other map type leaves both the map and the
        // icon tint unchanged. The tint is light white while terrain is shown and the primary
        // colour while normal is shown.
        if (gMap.getMapType() == GoogleMap.MAP_TYPE_NORMAL) {
            gMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            activityLogisticsMapsBinding.imgSwitchMapTypeLogistics.setColorFilter(ContextCompat.getColor(this, R.color.light_white), PorterDuff.Mode.MULTIPLY);
        } else if (gMap.getMapType() == GoogleMap.MAP_TYPE_TERRAIN) {
            gMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            activityLogisticsMapsBinding.imgSwitchMapTypeLogistics.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }
    }

    private void displayDriverDetails(DriverLocationResponseModel driverDetails) {
        activityLogisticsMapsBinding.txtDriverNameLogisitcsMap.setText(driverDetails.getFullName());
        // An empty picture string loads the default user icon instead of a URL.
        if (!driverDetails.getProfilePicture().isEmpty()) {
            Glide.with(this).load(driverDetails.getProfilePicture()).into(activityLogisticsMapsBinding.imgDriverImageLogisticsMap);
        } else {
            Glide.with(this).load(R.mipmap.new_icon_default_user).into(activityLogisticsMapsBinding.imgDriverImageLogisticsMap);
        }
        // The rating arrives as a string and is parsed to a float for the rating bar.
        activityLogisticsMapsBinding.rbDriverRatingLogisticsMap.setRating(Float.parseFloat(driverDetails.getRating()));
        activityLogisticsMapsBinding.txtLocationUpdateTimeStampLogistics.setVisibility(View.GONE);
    }

    private void displayDriverPreviousDetails(List<LocationDetail> locationDetailList) {
        // Only the first location entry and its first driver record are used, even when the lists
        // hold more.
        activityLogisticsMapsBinding.txtDriverNameLogisitcsMap.setText(locationDetailList.get(0).driverDetails.get(0).getFullName());
        if (locationDetailList.get(0).driverDetails.get(0).getProfilePicture() != null) {
            Glide.with(this).load(locationDetailList.get(0).driverDetails.get(0).getProfilePicture()).into(activityLogisticsMapsBinding.imgDriverImageLogisticsMap);
        } else {
            Glide.with(this).load(R.mipmap.new_icon_default_user).into(activityLogisticsMapsBinding.imgDriverImageLogisticsMap);
        }
        if (locationDetailList.get(0).driverDetails.get(0).getRating() != null) {
            activityLogisticsMapsBinding.rbDriverRatingLogisticsMap.setRating(locationDetailList.get(0).driverDetails.get(0).getRating().floatValue());
        }
        // From API 26 the time goes through AppUtils2.formatDatetime1. Older devices show the raw
        // updatedOn value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activityLogisticsMapsBinding.txtLocationUpdateTimeStampLogistics.setText("Last update : " + AppUtils2.formatDatetime1(locationDetailList.get(0).updatedOn));
        } else {
            activityLogisticsMapsBinding.txtLocationUpdateTimeStampLogistics.setText("Last update : " + locationDetailList.get(0).updatedOn);
        }
        activityLogisticsMapsBinding.txtLocationUpdateTimeStampLogistics.setVisibility(View.VISIBLE);
    }

    private void initMap() {
        // The SupportMapFragment is found by the id of the map view in the binding. getMapAsync
        // later calls onMapReady on the main thread.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(activityLogisticsMapsBinding.mapViewLogistics.getId());
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        gMap = googleMap;
        gMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        gMap.getUiSettings().setCompassEnabled(false);
    }

    private void showDriverLocation(DriverLocationResponseModel driverDetails) {
        // The old marker is removed even when gMap is still null, so a result that arrives before
        // the map is ready leaves no stale marker.
        if (marker != null) {
            marker.remove();
            marker = null;
        }

        if (gMap == null) {
            return;
        }
        LatLng latLng = new LatLng(driverDetails.getLatitude(), driverDetails.getLongitude());
        // The icon rotation and the camera bearing both use the driver's bearing, so the map turns
        // to the direction of travel at street-level zoom 16.
        marker = gMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.driver_icon)).rotation(driverDetails.getBearing().floatValue()));
        CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).bearing(driverDetails.getBearing().floatValue()).zoom(16).build();
        gMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    private void showDriverPreviousLocation(List<LocationDetail> driverDetails) {
        if (marker != null) {
            marker.remove();
            marker = null;
        }

        if (gMap == null) {
            return;
        }
        LatLng latLng = new LatLng(driverDetails.get(0).latitude, driverDetails.get(0).longitude);
        // A last-known position has no bearing here, so the icon is upright and the camera points
        // north at the same zoom 16.
        marker = gMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.driver_icon)).rotation(0));
        CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).bearing(0).zoom(16).build();
        gMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    @Override
    protected void onResume() {
        // Restarts polling each time the screen comes back. The first repeat waits the full delay
        // rather than firing at once.
        recallDriverLocation();
        super.onResume();
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(runnable); //stop handler when activity not visible
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Closes the screen without calling super. Polling stops through onPause as the activity
        // leaves.
        finish();
    }
}
