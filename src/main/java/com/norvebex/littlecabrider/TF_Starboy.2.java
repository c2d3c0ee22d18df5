package com.norvebex.littlecabrider;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.navigation.NavigationView;
import com.google.maps.android.PolyUtil;

import dagger.hilt.android.AndroidEntryPoint;
import de.hdodenhof.circleimageview.CircleImageView;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Map screen for a ride in progress. It draws the route for the current trip status (2 and 3 share
 * the driver-on-the-way line and bounds, 4 uses the trip-started line), fits the camera to that
 * route, and shows the start, end and toll code popups.
 */
@AndroidEntryPoint
public class TF_Starboy extends Hilt_TF_Starboy implements NavigationView.OnNavigationItemSelectedListener, OnMapReadyCallback,
        LocationListener {
    private GoogleMap mMap;
    EncryptedPreferences preference_enc;
    String mobilenumber = "", apkversion = "", City = "";
    String Country_2 = "";
    /**
     * tripStatus starts at 2. A pathColor of 0 is a fully transparent ARGB colour, so a route
     * drawn before it is set does not show.
     */
    int pathColor = 0, tripStatus = 2, padding = 0, liveFareTextWidth = 0, llTripProgressWidth = 0, llLiveFareWidth = 0;
    DecimalFormat decimalFormat;
    Polyline polylineFinal;
    AppPreferences preference;
    DrawerLayout drawer;
    View llBlueProgressLine;
    LinearLayout.LayoutParams params;
    ViewGroup.LayoutParams newparams;
    Point p;
    TextView txtLiveFareAfter;
    NavigationView navigationView;
    LatLng origin, dest, driverLocation;
    ImageView imgSelectedVehicle;
    LinearLayout llTripProgress, llLiveFare, llDistanceCostDuration;
    LatLngBounds boundsDriverOnTheWay;
    Polyline polyLineDriverOnTheWay, polyLineTripStarted;
    boolean isActivityShowing = true;
    String jsonDropOffAddresses = "";
    String driveme_bannerimage = "", driveme_bannermessage = "", RIDETYPE = "";
    boolean useFleet = false;

    private void showEndTripOTPPopup() {
        // The popup is shown only when a code is stored; an empty code shows nothing.
        if (!preference_enc.getEndTripOTP().isEmpty()) {
            showPopMenuTitleMessage("", "End Code: " + preference_enc.getEndTripOTP(), "An End Trip Code would be requested by the driver in order to successfully END your trip.<br><br>Please note that this code refreshes and changes randomly.<br><br>Kindly give to driver if he is ending at the right destination.", "0");
        }
    }

    private void showStartTripOTPPopup() {
        if (!preference_enc.getStartTripOTP().isEmpty()) {
            showPopMenuTitleMessage("", "Start Code: " + preference_enc.getStartTripOTP(), "A Start Trip Code would be requested by the driver in order to successfully start your trip. This code is available at the bottom of this screen", "0");
        }
    }

    private void showTollChargePopup() {
        if (!preference_enc.get_key_value("sp_tllchrge").isEmpty()) {
            showPopMenuTitleMessage("", "Toll Charge Code: " + preference_enc.get_key_value("sp_tllchrge"), "A Toll Charge Code would be requested by the driver in order to successfully add Toll Charges to your trip.<br><br>Kindly give the driver this code only if there is a toll charge incurred and the amount being added is correct", "0");
        }
    }

    String vehicle_url, trip_agent_uniqueid;

    private void getData() {
        Intent i = getIntent();
        driveme_bannerimage = i.getStringExtra("image");
        driveme_bannermessage = i.getStringExtra("message");
        RIDETYPE = i.getStringExtra("RIDETYPE");
        trip_agent_uniqueid = preference.get_key_value("sp_drnqd");
        useFleet = AppUtils2.useFleet(preference_enc);
        // Fleet rides hide the distance, cost and duration row.
        if (useFleet) {
            llDistanceCostDuration.setVisibility(View.GONE);
        }
        AppUtils2.log("thisisthedriveme", "driveme_bannerimage-" + driveme_bannerimage + "-driveme_bannermessage-" + driveme_bannermessage);

        // getStringExtra returns null for an absent extra, so the banner popup and the
        // steering-wheel shake need both extras to be present.
        if (driveme_bannerimage != null && driveme_bannermessage != null) {
            showPopMenuTitleMessage(driveme_bannerimage, "DriveMe", driveme_bannermessage, "0");
            Animation shake = AnimationUtils.loadAnimation(this, R.anim.steering_wheel_shake);
            imgSelectedVehicle.startAnimation(shake);
        }
    }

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
            // Both Glide caches are skipped, so a changed profile photo shows on every load. A
            // failed load falls back to the default icon.
            Glide.with(this).load(preference.getprofileimage_url()).
                    error(R.mipmap.icon_defaultuser).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(circleImageViewProfile);
        } else {
            circleImageViewProfile.setImageResource(R.mipmap.icon_defaultuser);
        }
        circleImageViewProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(TF_Starboy.this, ProfileSettingsActivity.class);
                    // The transition names "profile", "ridername" and "riderphone" must match the
                    // names given to the views on the profile screen, or those views will not
                    // animate across.
                    Pair<View, String> p1 = Pair.create((View) circleImageViewProfile, "profile");
                    Pair<View, String> p2 = Pair.create((View) textProfileName, "ridername");
                    Pair<View, String> p3 = Pair.create((View) textProfileNumber, "riderphone");
                    ActivityOptionsCompat options = ActivityOptionsCompat.
                            makeSceneTransitionAnimation(TF_Starboy.this, p1, p2, p3);
                    startActivity(intent, options.toBundle());
                } catch (Exception e) {
                    // If the shared-element transition throws, this tap opens nothing. It only
                    // swaps in a plain listener, so the next tap opens the profile screen and also
                    // finishes this activity.
                    circleImageViewProfile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(TF_Starboy.this, ProfileSettingsActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
            }
        });
        mobilenumber = preference.getVerifiedPhoneNumber();
        apkversion = AppUtils2.getAPKVersion(this);
        City = preference.getCurrentCity();
        Country_2 = preference.getCountry();
    }

    LatLngBounds.Builder builderGoogleBounds = new LatLngBounds.Builder();

    public void zoom() {
        // LatLngBounds.Builder.build() throws if no point has been included, and this call sits
        // outside the try, so builderGoogleBounds needs at least one point before zoom() runs.
        LatLngBounds googleBounds = builderGoogleBounds.build();
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(googleBounds, padding);
        AppUtils2.log("myzoom", "start:1:");
        // Every branch builds the same camera update. Statuses 2 and 3 also keep the bounds in
        // boundsDriverOnTheWay.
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
        // The camera moves only when the map is ready and both ends are known. Any exception from
        // the camera is logged and dropped, so the view stays as it was.
        if (mMap != null && origin != null && dest != null) {
            AppUtils2.log("myzoom", "start:5:");
            try {
                Location location1 = AppUtils2.getLocationFromString(origin.latitude + "," + origin.longitude);
                Location location2 = AppUtils2.getLocationFromString(dest.latitude + "," + dest.longitude);
                // Metres converted to kilometres. The minimum zoom loosens with distance: 20 km
                // gives 8, 75 km gives 6, 350 km gives 4; the maximum is always 18.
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

    private void StringDrawPath(String url, boolean keyroute, final LatLng latLngStart, final LatLng latLngEnd, final int tripStatus) {
        AppUtils2.log("iamhere", ":called:" + url);
        // The callbacks read the tripStatus argument captured when the request was built, not the
        // field, so a status change while the request is in flight does not change which polyline
        // or bounds the response updates.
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
                    // Only the first entry of "paths" is used. Any parse failure leaves path null;
                    // the old line is still removed below and latLngPath becomes null, so the
                    // bounds then cover just the start and end points.
                    path = PolyUtil.decode(points);

                } catch (Exception e) {
                    AppUtils2.log("thisarethepoints-exception", e.getMessage() + "");
                }
                PolylineOptions mPolylineOptions = new PolylineOptions();
                // Only one route line is kept on the map. polyLineDriverOnTheWay and
                // polyLineTripStarted point to this same object, so removing it removes whichever
                // of them was last drawn.
                if (polylineFinal != null) {
                    polylineFinal.remove();
                }
                latLngPath = path;
                if (path != null) {
                    mPolylineOptions.addAll(path);
                    mPolylineOptions.width(AppUtils2.getPixels(getApplicationContext(), 4));
                    mPolylineOptions.color(pathColor);
                    polylineFinal = mMap.addPolyline(mPolylineOptions);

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
                        // Every decoded point goes into the bounds, so a route that bends away
                        // from the straight start-to-end line still fits on screen.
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
                            // In status 3 the camera is moved to the route only once. Later
                            // responses still reset the zoom limits but leave the camera where it
                            // is.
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
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.log("starboy_zooming", ":VolleyError:" + error.getMessage());
                if (latLngStart != null && latLngEnd != null) {
                    // The route could not be fetched, so the bounds span only the two end points.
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


                            // Unlike the success path, this always animates, in every status;
                            // arrivedZoomSet is neither read nor set here.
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
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        // Each attempt times out after 7000 ms, with Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(7000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueManager.getInstance(this).
                addToRequestQueue(request);
    }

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

    private void instantiateVariables() {
        decimalFormat = new DecimalFormat("0.0");
        isActivityShowing = true;
        vehicle_url = preference.getTripVehicleURL();
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        p = new Point();
        newparams = llBlueProgressLine.getLayoutParams();
        // getWidth() returns 0 until the views have been laid out, so these widths are only real
        // if this runs after layout.
        liveFareTextWidth = txtLiveFareAfter.getWidth();
        llTripProgressWidth = llTripProgress.getWidth();
        llLiveFareWidth = llLiveFare.getWidth();

        drawer = findViewById(R.id.drawer_layout);

        navigationView.setNavigationItemSelectedListener(this);
        // Locked closed, the drawer cannot be opened by swipe; it opens only from code.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    List<LatLng> latLngPath = new ArrayList<>();

    Location mCurrentLocation = null;

    /**
     * The rider's own location is preferred and the driver's location is used only when that is
     * missing. locationWasNull is true only when neither is known, and any exception leaves it
     * unchanged.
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

    /**
     * Set on the first status-3 camera move, so later status-3 updates leave the camera alone.
     */
    boolean arrivedZoomSet = false;
    boolean locationWasNull = true;
}
