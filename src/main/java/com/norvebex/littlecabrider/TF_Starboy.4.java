package com.norvebex.littlecabrider;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.chat.activities.Chat;
import com.norvebex.littlecabrider.models.FleetVehicleModel;
import com.norvebex.littlecabrider.models.ServiceResponseModel;
import com.norvebex.littlecabrider.models.fleet.trip.FleetTripModel;
import com.norvebex.littlecabrider.utils.AppConstants;
import com.norvebex.littlecabrider.utils.DriverAnimator;
import com.norvebex.littlecabrider.utils.G1;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.navigation.NavigationView;
import com.wang.avi.AVLoadingIndicatorView;

import dagger.hilt.android.AndroidEntryPoint;
import de.hdodenhof.circleimageview.CircleImageView;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

@AndroidEntryPoint
public class TF_Starboy extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener ,OnMapReadyCallback, LocationListener {


    private GoogleMap mMap;

    AppPreferences preference;
    EncryptedPreferences preference_enc;
    Activity this_context;

    GoogleFleetViewModel fleetViewModel;
    boolean getPathCalled;

    String tripid = "", wifiPass = "";
    int tripStatus = 2;
    Bitmap tripIcon = null;
    boolean isActivityShowing = true;
    String action_EndEBikeRide = "1";
    boolean fromDriverPathOnResumePassed = false;
    boolean arrivedZoomSet = false;
    boolean showAddTripRating = false;
    LatLngBounds boundsDriverOnTheWay;

    Timer monitoringRequestTimer;

    LatLng driverLocation;

    LinearLayout  llWifi, llGPS, llCall, llHeadlights, llStops, llShare, llPinText, llLiveFare, llTripCodes, llGetTripFeedback;
    CardView cardEndEBike;
    RelativeLayout rlChats;
    View llGreyProgressLine2, llBlueProgressLine;


    ViewGroup.LayoutParams newparams;
    LinearLayout.LayoutParams params;
    TextView txtCancel, txtShowTripCode, txtPinText;

    AVLoadingIndicatorView loadingWifi, loadingCall, loadingShare, loadingMute, loadingCancel;
    ImageView imgDrawer, imgInfo, imgPanic, imgMute;
    CircleImageView imgDriver, imgDriverLarge;
    SupportMapFragment mapFragment;

    private Marker markerDriver;
    private DriverAnimator driverAnimator;

    boolean useFleet = false;

    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        mMap = googleMap;
        // The animator is created only here, once the map exists. A marker or icon that was set
        // earlier is handed over so it is not lost.
        driverAnimator = new DriverAnimator(this, mMap);
        if(markerDriver != null)
        {driverAnimator.setMarkerDriver(markerDriver);}
        if(tripIcon != null)
        {driverAnimator.setTripIcon(tripIcon);}
        mMap.getUiSettings().setCompassEnabled(false);
        View mapView = mapFragment.getView();
        // Any failure while moving the view with id 2 or setting padding is swallowed, so the
        // permission and location steps below still run.
        try{
            // Views are looked up by the literal ids 1 and 2. The view with id 2 is searched for
            // under the parent of the view with id 1.
            if (mapView != null && mapView.findViewById(Integer.parseInt("1")) != null) {
                // Get the button view
                View locationButton = ((View) mapView.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
                // position on left top
                rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                rlp.setMargins( getPixels(20), getPixels(20), getPixels(20), getPixels(20));
            }
            int top = G1.getPixels(getApplicationContext(), 120);
            int bottom = G1.getPixels(getApplicationContext(), 30);
            // Left and bottom padding each get half of the 30 value, and right padding stays 0.
            // For example, if G1.getPixels gives 60 px, left and bottom become 30 px.
            mMap.setPadding(bottom/2,top,0,bottom/2);
        }catch(Exception e){

        }
        if (mMap != null) {
            mMap.setTrafficEnabled(false);

        }

        // My-location is enabled only when fine-location permission is held. Its built-in button
        // is hidden, and llGPS calls goToMyLocation instead.
        if(AppPreferences.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, getApplicationContext())) {
            mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(false);
        }

        goToMyLocation();
    }

    private void createPanic() {
        Toast.makeText(this, "Sending panic...", Toast.LENGTH_SHORT).show();

        // The body is a flat list of "TAG|VALUE|" pairs. Every value must end with '|' so the next
        // tag starts on a boundary.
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
            // getMyLocation can throw, for example before the map is ready. The catch leaves
            // location null so the trip-location fallback below still runs.
            location = mMap.getMyLocation();
        }
        catch (Exception e)
        {}
        if(location == null)
        {
            location = new Location("");
            // This fallback reads driverLocation without a null check, so it must be set before a
            // panic is sent while the map has no fix.
            if(driverLocation.latitude!=0 && driverLocation.longitude!=0)
            {
                location.setLatitude(driverLocation.latitude);
                location.setLongitude(driverLocation.longitude);
                // The GPSSTATE values have no trailing '|'. The LL entry below starts with '|' to
                // close that pair.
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
            if(driverLocation.latitude!=0 && driverLocation.longitude!=0)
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
            location = new Location("");
            location.setLatitude(Double.valueOf("0"));
            location.setLongitude(Double.valueOf("0"));
            post_data.append("GPSSTATE|Location Off");
        }

        // This produces, for example, "|LL|1.5,2.5|". When no position is found, 0,0 is sent.
        post_data.append("|LL|" + location.getLatitude() + "," + location.getLongitude() + "|");

        // The address comes from the stored microservice string for the PANICBUTTON service.
        // Volley calls getParams only when it sends, and post_data is not changed after this
        // point.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, G1.splitMicroservicesString(this, preference.getMicroserviceString(), "PANICBUTTON"),
            new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                String encresponse = AppPreferences.daes(response);

                G1.log("panicbutton-response", "" + encresponse);
                String SplitTags[] = encresponse.split("|");
                String[] tags = new String[SplitTags.length / 2];
                String[] values = new String[SplitTags.length / 2];
                String serverData = encresponse;
                int index = 0;
                try {
                    // Read "TAG|VALUE|" pairs one after another
                    while (serverData.length() > 0) {
                        int X = serverData.indexOf('|');
                        tags[index] = serverData.substring(0, X);
                        serverData = serverData.substring(X + 1);

                        int Y = serverData.indexOf('|');
                        if (Y < 0) {
                            values[index] = serverData;
                            serverData = "";
                        } else {
                            values[index] = serverData.substring(0, Y);
                            serverData = serverData.substring(Y + 1);
                        }
                        index++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppPreferences.daes(encresponse);
                // FindInArray sees only the tags that were filled before parsing stopped.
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
                    G1.sendFirebaseEvent(this_context, "ERRORLOGS", bundle);
                }
            }
            ) {

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    G1.log("panicbutton-call", "" + post_data.toString());
                    // The body goes out under the single form key DATA, after passing through
                    // AppPreferences.eaes.
                    params.put("DATA", AppPreferences.eaes(post_data.toString()));
                    return params;
                }
            };

        // The panic request gets a 90 000 ms (90 s) timeout, three times the 30 s used for scooter
        // calls.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
            90000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
    }

    private final void talkToScooter(String action)
    {
        // removeLoading is called only in the success listener.
        showLoading("");
        JSONObject mainObj = new JSONObject();
        try{
            mainObj.put("FormID", action);

            JSONObject nestedObj = new JSONObject();
            nestedObj.put("TripID", tripid);
            mainObj.put("IOTDevice", nestedObj);

            G1.addCommonTags(mainObj, preference);
        }
        catch (JSONException e)
        {
            // If building fails, the request is still sent with whatever keys were put before the
            // exception.
            G1.log("endScooterRide-exception", "" +mainObj.toString());
        }
        G1.log("endScooterRide-call", "" +mainObj.toString());

        String obj_call = G1.getBase64(mainObj.toString());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        removeLoading();

                        G1.log("endScooterRide-resp-1", "" + response);
                        // These decoding steps must stay in this order: AppPreferences.daes first, then
                        // base64 decoding, then stripping JSON array characters, and only then
                        // parsing.
                        String decryptedstring = AppPreferences.daes( response );
                        G1.log("endScooterRide-resp-2", "" + decryptedstring);
                        String decodedString = G1.base64Decrypt( decryptedstring );
                        G1.log("endScooterRide-resp-3", "" + decodedString);
                        decodedString = G1.removeJSONArrayChars( decodedString );
                        G1.log("endScooterRide-resp-3", "" + decodedString);

                        // This runs before the JSON is parsed, so it happens even when parsing
                        // throws.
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
                            G1.log("unlockScooter-exception", "" + e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                G1.log("unlockScooter-volleyerror", "" + error.getMessage());

            }
        }
        ) {

            @Override
            protected Map<String, String> getParams() {
                return G1.getParams(TF_Starboy.this, "IOTCLASS", obj_call);
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        );
        callServer(stringRequest);
    }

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
        llTripCodes.setVisibility( llTripCodes.isShown() ? View.GONE : View.VISIBLE );
        if (llTripCodes.isShown()) {
            llTripCodes.startAnimation(aniFade);
        }
    }

    private void setListeners() {
        // ViewModelProvider keeps the same GoogleFleetViewModel across configuration changes. The
        // observers below stop with this activity's lifecycle.
        fleetViewModel = new ViewModelProvider(this).get(GoogleFleetViewModel.class);
        fleetViewModel.getVehicleDetailsLiveData().observe(this, new Observer<ServiceResponseModel<FleetVehicleModel>>() {
            @Override
            public void onChanged(ServiceResponseModel<FleetVehicleModel> serverCallResponse2) {
                G1.log("fleetViewModel", "vehicleDetails:: serverCallResponse2 => "+String.valueOf(serverCallResponse2.getResponseObject()));
                processVehicleAttributes(serverCallResponse2.getResponseObject());
            }
        });

        fleetViewModel.getTripDetailsLiveData().observe(this, new Observer<ServiceResponseModel<FleetTripModel>>() {
            @Override
            public void onChanged(ServiceResponseModel<FleetTripModel> serverCallResponse2) {
                G1.log("fleetViewModel", "tripDetails:: serverCallResponse2 => "+String.valueOf(serverCallResponse2.getResponseObject()));
                processTripAttributes(serverCallResponse2.getResponseObject());
            }
        });

        txtShowTripCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When a rating is pending, the trip-code view cannot be opened from this button.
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

        imgDriver.setOnClickListener(new View.OnClickListener() {
            // imgDriver and imgDriverLarge both toggle imgDriverLarge, based on whether it is
            // currently shown.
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

    private void moveFarePin(double amountTransactedSoFar, double amountPaidSoFar)
    {

        G1.log("moveFarePin", ":progress:"+amountTransactedSoFar+":total:"+amountPaidSoFar);
        // The denominator is paid plus transacted. For example, 30 transacted and 70 paid give 100
        // and a ratio of 0.3.
        double total = amountPaidSoFar+amountTransactedSoFar;
        G1.log("moveFarePin", ":progress:"+amountTransactedSoFar+":total:"+total);
        // A zero total would divide by zero. With total set to 1, the ratio stays 0 when nothing
        // was transacted.
        if(total == 0)
        {
            total = 1;
        }

        // This caps the ratio at 1 so the pin never moves past the end of the line.
        if(amountTransactedSoFar > total)
        {
            amountTransactedSoFar = total;
        }
        // On a 400 px line, a ratio of 0.3 gives a margin of 120 px. The width is 0 until the line
        // has been laid out, which keeps the pin at the start.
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

    private int getDP(int pixels) {

        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        // This multiplies by display density, so 10 at density 2.0 gives 20.
        int dp = (int) (pixels*displayMetrics.density);
        return dp;
    }

    private int getPixels(int dp) {

        Resources r = getApplicationContext().getResources();
        DisplayMetrics dm = r.getDisplayMetrics();
        // Converts dp to pixels, so 20 dp at density 2.0 gives 40 px.
        int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm);
        return pixels;
    }

    /**
     * Only the width in pixels is returned.
     */
    private int getScreenWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        return width;
    }

    /**
     * Without a trip id no timer starts, and the pending-trip check runs once instead.
     */
    private void startMonitoringRequest() {
        G1.log("starboy_startMonitoringRequest", "--start--");
        if (!G1.nullCheck(tripid, "").isEmpty()) {
            int rate = 8000;
            if (useFleet) {
                // Statuses 2 to 4 poll faster: every 3 s with fleet, otherwise 5 s. All other
                // statuses poll every 5 s with fleet and 8 s without.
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
                G1.log("starboy_startMonitoringRequest", "--cancel existing timer--");
                monitoringRequestTimer.cancel();
                monitoringRequestTimer.purge(); // Clean up timer resources
                monitoringRequestTimer = null;
            }

            G1.log("starboy_startMonitoringRequest", "--create new timer--");
            monitoringRequestTimer = new Timer();
            // With a delay of 0, the first poll runs at once, then repeats every rate ms.
            monitoringRequestTimer.scheduleAtFixedRate(new monitoringRequestTimerClass(), 0, rate);
        } else {
            getPendingRequest_CheckForTrip( false);
        }
    }

    /**
     * Safe to call repeatedly. The field is nulled, and isMonitoringTimerRunning depends on that.
     */
    private void stopMonitoringRequest() {
        if (monitoringRequestTimer != null) {
            monitoringRequestTimer.cancel();
            monitoringRequestTimer.purge(); // Clean up timer resources
            monitoringRequestTimer = null;
            G1.log("starboy_stopMonitoringRequest", "Timer stopped and cleaned up");
        }
    }

    public boolean isMonitoringTimerRunning() {
        return monitoringRequestTimer != null;
    }


    @Override
    public void onPause() {
        isActivityShowing = false;
        getPathCalled = false;
        // Stop timer when activity is paused
        stopMonitoringRequest();
        super.onPause();
    }

    @Override
    public void onStop() {
        isActivityShowing = false;

        try {
            G1.log("TF_Starboy", "TripTrackingService stopped on stop");
        } catch (Exception e) {
            G1.log("TF_Starboy", "Error stopping TripTrackingService: " + e.getMessage());
        }

        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bearer header is refreshed before any request made in this method.
        AppConstants.gthi = "Bearer "+ G1.gitokn();
        arrivedZoomSet = false;
        isActivityShowing = true;
        // Clearing these lets the zoom and driver bounds be recalculated after returning to the
        // screen.
        boundsDriverOnTheWay = null;
        fromDriverPathOnResumePassed = true;
        // useFleet must be read before startMonitoringRequest, because the polling rate depends on
        // it.
        useFleet = G1.useFleet(preference_enc);

        try {
            G1.log("TF_Starboy", "TripTrackingService restarted on resume");
        } catch (Exception e) {
            G1.log("TF_Starboy", "Error restarting TripTrackingService: " + e.getMessage());
        }

        startMonitoringRequest();

        refreshTripDetails();

        monitorRequests( "f");

        getPendingRequest_CheckForTrip( false);

        GetTripInfo();
    }

}
