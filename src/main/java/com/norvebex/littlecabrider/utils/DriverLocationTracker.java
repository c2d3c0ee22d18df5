/*
 * Tracks a driver on a Google Map for a rider. A GetTripInfo server call turns a trip ID into the
 * driver's agent ID. A main-thread Handler then asks a fleet ViewModel for vehicle and trip
 * details every few seconds. Vehicle updates go through processVehicleAttributes, which stores
 * position, heading and speed, creates or animates the driver marker, re-requests the route and
 * notifies listeners. Route distance and duration fields are shared by the marker title, the
 * listeners and the getters. Callers set the map and options first, need initializeFleetTracking
 * before polling does anything, and call cleanup to stop polling and drop map objects.
 */
package com.norvebex.littlecabrider.utils;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.GoogleFleetViewModel;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.extensions.MapsExtensionsKt;
import com.norvebex.littlecabrider.models.Attribute;
import com.norvebex.littlecabrider.models.FleetVehicleModel;
import com.norvebex.littlecabrider.models.LastLocation;
import com.norvebex.littlecabrider.models.Location;
import com.norvebex.littlecabrider.models.fleet.trip.FleetTripModel;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DriverLocationTracker {
    private static final String TAG = "DriverLocationTracker";
    private static final String TAG_FLEET = "DriverFleet";
    /**
     * Delay between polling ticks; each tick schedules the next one after this many milliseconds,
     * so ticks land about 0, 4000 and 8000 ms after the first post.
     */
    private static final long TRACKING_INTERVAL_MS = 4000; // 4 seconds
    /**
     * Zoom used when the marker is first created, and a floor during animation: a current zoom of
     * 15 is raised to 17, while 18 is kept.
     */
    private static final float DEFAULT_CAMERA_ZOOM = 17f;
    /**
     * Tilt used when the marker is first created, and during animation whenever the current camera
     * tilt is 0.
     */
    private static final float DEFAULT_CAMERA_TILT = 45f;
    private static final float BEARING_CHANGE_THRESHOLD = 10.0f; // degrees


    private Context context;
    private LifecycleOwner lifecycleOwner;
    private GoogleFleetViewModel fleetViewModel;
    /**
     * Set true by initializeFleetTracking and false by cleanup; the polling runnable does nothing
     * and stops rescheduling while this is false.
     */
    private boolean isTracking = false;


    /**
     * The driver's position is kept as strings and parsed into driverLocation on each update. The
     * bearing string becomes "0.0" when it is empty or the literal "null".
     */
    private String DRIVERLATITUDE = "", DRIVERLONGITUDE = "";
    private String DRIVERBEARING = "";
    /**
     * Boxed so that a missing speed from the model can be seen; null is replaced by 0.0 before
     * use.
     */
    private Double speedKmph = 0.0;
    /**
     * Replaced by a new map on each update that carries an attribute list; getDriverAttributes
     * hands out the current instance.
     */
    private HashMap<String, String> attributeMap = new HashMap<>();

    // Periodic tracking
    private android.os.Handler periodicTrackingHandler;
    /**
     * Non-null only while a polling loop is set up; stopPeriodicTracking nulls it, and run checks
     * it before rescheduling.
     */
    private Runnable periodicTrackingRunnable;
    /**
     * Both IDs are read on every tick, so updateAgentID and updateTripID change what the next tick
     * requests without restarting the loop.
     */
    private String currentAgentID = "";
    private String currentTripID = "";

    // Settings with defaults
    private boolean enablePathDrawing = false;
    private boolean enableDriverAnimation = false;
    private boolean firstMarkerDriverAnimate = false;
    /**
     * ARGB colour used for both the Directions polyline and the straight-line fallback.
     */
    private int pathColor = 0xFF4285F4;
    /**
     * Pixel padding passed to newLatLngBounds when the camera is fitted to a route.
     */
    private int padding = 100;

    // Location points for path drawing
    private LatLng pathOrigin;
    private LatLng pathDestination;
    /**
     * Last parsed driver position; null before the first valid update, after a parse failure and
     * after cleanup.
     */
    private LatLng driverLocation;

    // Google Map
    private GoogleMap googleMap;
    /**
     * Created on the first driver update while animation is enabled, then moved by
     * animateDriverMarker on later updates.
     */
    private Marker driverMarker;
    /**
     * Cached icon; built once from the custom bitmap or the driver_icon drawable and reused for
     * every marker created later.
     */
    private BitmapDescriptor driverIconDescriptor;
    private Bitmap customDriverIcon;
    /**
     * The route currently on the map; the old one is removed before a new one is added, so at most
     * one route line is shown.
     */
    private Polyline currentPolyline;

    // Track last camera bearing to avoid unnecessary updates
    private float lastCameraBearing = -1.0f;
    /**
     * Set true once the camera has been fitted to a route or centred on a new marker.
     */
    private boolean cameraBoundsInitialized = false;

    // Run Path variables
    private double routeDistanceKm = 0.0;
    private int routeDurationMinutes = 0; // ETA in minutes
    private String routeDistanceText = "";
    private String routeDurationText = "";
    /**
     * Guards drawPath: set before a Directions request is queued and cleared in both the success
     * and error callbacks.
     */
    private boolean isDrawingPath = false; // Prevent multiple simultaneous path requests

    String TAG_GETTRIPINFO="DriverLocationTracker_GetTripInfo";

    //Listeners
    private DriverLocationUpdateListener driverLocationUpdateListener;
    private TripDetailsUpdateListener tripDetailsUpdateListener;
    private PathDrawingListener pathDrawingListener;

    /**
     * Supplies the common tags that are added to the GetTripInfo request body.
     */
    AppPreferences preference;
    /**
     * Receives parsed vehicle data on each update; the route values it gets come from the most
     * recently completed route request.
     */
    public interface DriverLocationUpdateListener {
        void onDriverLocationChanged(LatLng location, double bearing, double speed, double distanceKm, int durationMinutes, String distanceText, String durationText);
        void onDriverAttributesChanged(HashMap<String, String> attributes);
    }

    /**
     * Receives the trip model exactly as the trip LiveData delivers it.
     */
    public interface TripDetailsUpdateListener {
        void onTripDetailsChanged(FleetTripModel tripDetails);
    }

    /**
     * onPathDrawn fires after a route or fallback line is added; in the code shown,
     * onPathDrawError fires only when the straight-line fallback throws.
     */
    public interface PathDrawingListener {
        void onPathDrawn(Polyline polyline, double distanceKm, int durationMinutes, String distanceText, String durationText);
        void onPathDrawError(String error);
    }

    /**
     * lifecycleOwner is cast to ViewModelStoreOwner in initializeFleetTracking, so it has to be
     * both, for example an activity or fragment.
     */
    public DriverLocationTracker(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        preference=new AppPreferences(context);
    }

    /**
     * Accepts null; every later map operation checks googleMap first. The my-location layer and
     * button are turned off in both branches. With fine location permission, the compass is also
     * hidden and the traffic layer is turned on.
     */
    public void setGoogleMap(GoogleMap map) {
        this.googleMap = map;
        if (googleMap != null) {
            googleMap.setMyLocationEnabled(false);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);

            if(AppPreferences.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION,context)){
                googleMap.setMyLocationEnabled(false);
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                googleMap.getUiSettings().setCompassEnabled(false);
                googleMap.setTrafficEnabled(true);
            }
        }
    }

    /**
     * Read by setPathPoints and on every vehicle update. Enabling it after setPathPoints means the
     * first route is drawn on the next vehicle update.
     */
    public void setEnablePathDrawing(boolean enable) {
        this.enablePathDrawing = enable;
    }

    /**
     * Without this, processVehicleAttributes never creates or moves a driver marker; listeners are
     * still notified.
     */
    public void setEnableDriverAnimation(boolean enable) {
        this.enableDriverAnimation = enable;
    }

    /**
     * Stores the fixed end points of the route. Every later vehicle update re-requests a route
     * between these same two points while path drawing is enabled.
     */
    public void setPathPoints(LatLng origin, LatLng destination) {
        this.pathOrigin = origin;
        this.pathDestination = destination;
        if (enablePathDrawing && googleMap != null && origin != null && destination != null) {
            drawPath(origin, destination);
        }
    }

    /**
     * Only markers created afterwards use the new icon; an existing marker keeps its icon. A null
     * bitmap leaves the cached descriptor unchanged.
     */
    public void setCustomDriverIcon(Bitmap icon) {
        this.customDriverIcon = icon;
        if (icon != null) {
            driverIconDescriptor = BitmapDescriptorFactory.fromBitmap(icon);
        }
    }

    public void setPathColor(int color) {
        this.pathColor = color;
    }

    /**
     * Takes effect the next time the camera is fitted to a route.
     */
    public void setCameraPadding(int padding) {
        this.padding = padding;
    }

    /**
     * Builds {"FormID":"GetTripInfo","GetTripInfo":{"TripID":...}} plus common tags, encodes it
     * and POSTs it. When the reply has a Status key, polling starts with the returned
     * DriverAgentUniqueID, whatever the Status value is. If that ID is empty, each tick logs it
     * and requests only trip details.
     */
    public final void startPeriodicTracking_UsingTripID(String tripid) {
        AppUtils2.log(TAG,"GetTripInfo:"+"tripid:"+tripid);
        JSONObject outerObject = new JSONObject();
        AppUtils2.getUniqueID();
        try {
            outerObject.put("FormID", "GetTripInfo");

            JSONObject jo_inside = new JSONObject();
            jo_inside.put("TripID", tripid);
            outerObject.put( "GetTripInfo", jo_inside);
            // If a JSONException stops these puts, it is only logged and the request is still sent
            // with whatever fields were added before the failure.
            AppUtils2.addCommonTags(outerObject, preference);
        } catch (JSONException e) {
            AppUtils2.log(TAG,"GetTripInfo:"+"Exception:"+outerObject.toString());
        }
        AppUtils2.log(TAG, "GetTripInfo:"+"Call:" + outerObject.toString());
        // Encoded once, up front, and kept final so the anonymous request can read it in
        // getParams.
        final String obj_call = AppUtils2.getBase64(outerObject.toString());
        StringRequest jsonArrayRequest = new StringRequest(Request.Method.POST, "https://api.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    // The raw reply goes through three helpers in order, each consuming the
                    // previous one's output, before it is parsed as JSON; the log lines record
                    // each stage.
                    @Override
                    public void onResponse(String response) {
                        AppUtils2.log(TAG,"GetTripInfo:"+"Response_1:" + response);
                        String fnnal=AppPreferences.daes(response);
                        AppUtils2.log(TAG,"GetTripInfo:"+"Response_2:" + fnnal);
                        String Result=AppUtils2.base64Decrypt(fnnal);
                        AppUtils2.log(TAG,"GetTripInfo:"+"Response_3:" + Result);
                        response= AppUtils2.removeJSONArrayChars(Result);
                        AppUtils2.log(TAG,"GetTripInfo:"+"Response_4:" + response);
                        try {
                            JSONObject outerObject = new JSONObject(response);
                            // A reply without Status is ignored, and no polling starts.
                            if(outerObject.has("Status")){
                                String Status = outerObject.optString("Status","");
                                String RequestSendToDriver = outerObject.optString("RequestSendToDriver", "");
                                String DriverAgentUniqueID = outerObject.optString("DriverAgentUniqueID", "");
                                AppUtils2.log(TAG,"GetTripInfo:"+"Status:"+Status);
                                AppUtils2.log(TAG,"GetTripInfo:"+"DriverEMail:"+RequestSendToDriver);
                                AppUtils2.log(TAG,"GetTripInfo:"+"DriverAgentUniqueID:"+DriverAgentUniqueID);
                                // startPeriodicTracking cancels any loop already running, so
                                // repeated GetTripInfo replies do not stack polling loops.
                                startPeriodicTracking(DriverAgentUniqueID, tripid);
                                if(Status.equals("000")){

                                }
                            }
                        } catch (Exception e) {
                            // Any parse or processing failure is only logged; polling is not
                            // started in that case.
                            AppUtils2.log(TAG,"GetTripInfo:"+"Response:"+"Exception:"+e.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Network failures after the retry policy runs out are only logged; no polling
                    // starts and nothing is retried here.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AppUtils2.log(TAG,"GetTripInfo:"+"VolleyError:"+error.getMessage());
                    }
                })
        {

            // Volley builds the form parameters from the encoded body when it sends the request.
            @Override
            protected Map<String, String> getParams() {

                Map<String,String> params = AppUtils2.getParams(context,"SIMPLE",obj_call);
                return params;
            }

        };
        // Each attempt may take 7 seconds before it times out, with Volley's default retry count
        // and backoff multiplier.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                7 * 1000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        AppUtils2.callServer(context, jsonArrayRequest, AppConstants2.TIMEOUT_HIGH);
    }

    /**
     * Initialize the tracker with GoogleFleetViewModel
     */
    public void initializeFleetTracking() {
        // Reuses an existing ViewModel. Otherwise it gets one scoped to the lifecycle owner's
        // ViewModelStore, so the cast in the constructor comment has to hold.
        if (fleetViewModel == null) {
            fleetViewModel = new ViewModelProvider((ViewModelStoreOwner) lifecycleOwner).get(GoogleFleetViewModel.class);
        }

        // Observe vehicle details
        fleetViewModel.getVehicleDetailsLiveData().observe(lifecycleOwner, serverCallResponse -> {
            // Vehicle details arrive here after requestVehicleDetails; only non-null responses
            // with a model reach processVehicleAttributes.
            AppUtils2.log(TAG_FLEET, "vehicleDetails::" + " serverCallResponse => " + serverCallResponse.getResponseObject());
            if (serverCallResponse != null && serverCallResponse.getResponseObject() != null) {
                processVehicleAttributes(serverCallResponse.getResponseObject());
            }
        });

        // Observe trip details
        fleetViewModel.getTripDetailsLiveData().observe(lifecycleOwner, serverCallResponse -> {
            // Trip details are passed straight to the listener; nothing in this class stores them.
            AppUtils2.log(TAG, "tripDetails::" + " serverCallResponse => " + serverCallResponse.getResponseObject());
            if (serverCallResponse != null && serverCallResponse.getResponseObject() != null) {
                if (tripDetailsUpdateListener != null) {
                    tripDetailsUpdateListener.onTripDetailsChanged(serverCallResponse.getResponseObject());
                }
            }
        });

        // Set after the observers are registered, so the first polling tick already has somewhere
        // to deliver results.
        isTracking = true;
        AppUtils2.log(TAG, "Fleet tracking initialized");
    }

    /**
     * Request vehicle details for a specific agent ID
     * Call this after getting agent ID from GetTripInfo
     */
    public void requestVehicleDetails(String agentID) {
        // Requests are dropped, not queued, when the ViewModel is missing.
        if (fleetViewModel == null) {
            AppUtils2.log(TAG, "FleetViewModel not initialized. Call initializeFleetTracking() first.");
            return;
        }

        // nullCheck maps null to the given default, so both null and "" are rejected here.
        if (AppUtils2.nullCheck(agentID, "").isEmpty()) {
            AppUtils2.log(TAG, "Agent ID is empty. Cannot request vehicle details.");
            return;
        }

        // The result comes back through the vehicle details LiveData observed in
        // initializeFleetTracking.
        fleetViewModel.requestVehicleDetails(agentID);
        AppUtils2.log(TAG, "Requested vehicle details for agent: " + agentID);
    }

    /**
     * Request trip details for a specific trip ID
     * Call this after getting trip ID from GetTripInfo
     */
    public void requestTripDetails(String tripID) {
        // Same guards as requestVehicleDetails; the trip result comes back through the trip
        // details LiveData.
        if (fleetViewModel == null) {
            AppUtils2.log(TAG, "FleetViewModel not initialized. Call initializeFleetTracking() first.");
            return;
        }

        if (AppUtils2.nullCheck(tripID, "").isEmpty()) {
            AppUtils2.log(TAG, "Trip ID is empty. Cannot request trip details.");
            return;
        }

        fleetViewModel.requestTripDetails(tripID);
        AppUtils2.log(TAG, "Requested trip details for trip: " + tripID);
    }

    /**
     * Start periodic tracking every 4 seconds
     * Call this after getting agent ID and trip ID from GetTripInfo
     */
    public void startPeriodicTracking(String agentID, String tripID) {
        // Store agent ID and trip ID for periodic polling
        currentAgentID = agentID != null ? agentID : "";
        // Null IDs are stored as "" so the emptiness checks inside the runnable never meet null.
        currentTripID = tripID != null ? tripID : "";

        // Stop any existing periodic tracking
        stopPeriodicTracking();

        // Initialize handler if not already done
        if (periodicTrackingHandler == null) {
            // The handler uses the main looper, so ticks run on the same thread as the LiveData
            // observers and the map calls, and the shared fields are touched from that one thread.
            periodicTrackingHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        }

        // Create periodic runnable that runs every 4 seconds
        periodicTrackingRunnable = new Runnable() {
            @Override
            public void run() {
                // When tracking is off or the ViewModel is gone, run returns without rescheduling,
                // so the loop ends on its own. If initializeFleetTracking has not been called, the
                // first tick does nothing and no further tick follows.
                if (isTracking && fleetViewModel != null) {
                    // Request vehicle details using agent ID
                    if (!AppUtils2.nullCheck(currentAgentID, "").isEmpty()) {
                        requestVehicleDetails(currentAgentID);
                    } else {
                        AppUtils2.log(TAG, "Agent ID not available for periodic tracking");
                    }

                    // Request trip details using trip ID
                    if (!AppUtils2.nullCheck(currentTripID, "").isEmpty()) {
                        requestTripDetails(currentTripID);
                    } else {
                        AppUtils2.log(TAG, "Trip ID not available for periodic tracking");
                    }

                    // Schedule next execution
                    if (periodicTrackingHandler != null && periodicTrackingRunnable != null) {
                        // Rescheduling happens at the end of each run, so the gap is the interval
                        // plus the time the run itself took.
                        periodicTrackingHandler.postDelayed(periodicTrackingRunnable, TRACKING_INTERVAL_MS);
                    }
                }
            }
        };

        // Start the periodic tracking
        if (periodicTrackingHandler != null) {
            // post runs the first tick right away instead of waiting a full interval.
            periodicTrackingHandler.post(periodicTrackingRunnable);
            AppUtils2.log(TAG, "Started periodic tracking every 6 seconds for agent: " + currentAgentID + ", trip: " + currentTripID);
        }
    }

    /**
     * Stop periodic tracking
     */
    public void stopPeriodicTracking() {
        // removeCallbacks cancels the pending tick, and nulling the runnable stops a tick already
        // in progress from rescheduling. The handler is kept so a later start can reuse it.
        if (periodicTrackingHandler != null && periodicTrackingRunnable != null) {
            periodicTrackingHandler.removeCallbacks(periodicTrackingRunnable);
            periodicTrackingRunnable = null;
            AppUtils2.log(TAG, "Stopped periodic tracking");
        }
    }

    /**
     * Update agent ID for periodic tracking (call when agent ID becomes available)
     */
    public void updateAgentID(String agentID) {
        // Takes effect on the next polling tick; null is stored as "".
        this.currentAgentID = agentID != null ? agentID : "";
        AppUtils2.log(TAG, "Updated agent ID for periodic tracking: " + currentAgentID);
    }

    /**
     * Update trip ID for periodic tracking (call when trip ID becomes available)
     */
    public void updateTripID(String tripID) {
        this.currentTripID = tripID != null ? tripID : "";
        AppUtils2.log(TAG, "Updated trip ID for periodic tracking: " + currentTripID);
    }

    /**
     * Process vehicle attributes and update location
     */
    private void processVehicleAttributes(FleetVehicleModel fleetVehicleModel) {
        // Vehicle data is used only when the model, its last location, the location and the
        // latitude are all present.
        if (!isFleetModelAttributesValid(fleetVehicleModel)) {
            AppUtils2.log(TAG, "FleetVehicleModel is invalid");
            return;
        }

        AppUtils2.log(TAG, "processVehicleAttributes");

        LastLocation lastLocation = fleetVehicleModel.getLastLocation();
        if (lastLocation != null && lastLocation.getLocation() != null) {
            // Coordinates go to strings and are parsed back: a latitude of 12.97 becomes "12.97"
            // and then 12.97. An unparseable value leaves driverLocation null for this update,
            // which skips the marker and the location callback.
            DRIVERLATITUDE = lastLocation.getLocation().getLatitude() + "";
            DRIVERLONGITUDE = lastLocation.getLocation().getLongitude() + "";
            // A null heading is turned into the string "null" by the concatenation and is replaced
            // below.
            DRIVERBEARING = lastLocation.getHeading() + "";
            speedKmph=lastLocation.getSpeedKmph();
            if(speedKmph==null){
                speedKmph=0.0d;
            }
            AppUtils2.log(TAG, "Fleet speed updated: " + speedKmph + " km/h");
            // Update driver location
            try {
                double lat = Double.parseDouble(DRIVERLATITUDE);
                double lng = Double.parseDouble(DRIVERLONGITUDE);
                driverLocation = new LatLng(lat, lng);
            } catch (Exception e) {
                AppUtils2.log(TAG, "Error parsing driver location: " + e.getMessage());
                driverLocation = null;
            }
            if(AppUtils2.nullCheck(DRIVERBEARING,"").isEmpty() || DRIVERBEARING.equals("null")){
                DRIVERBEARING="0.0";
            }
            // Get attributes
            List<Attribute> attributes = fleetVehicleModel.getAttributes();
            if (attributes != null) {
                // The map is replaced only when the model has an attribute list, so a missing list
                // keeps the previous attributes.
                attributeMap = getAttributeHashMap(attributes);
                // Notify listener about attributes change
                if (driverLocationUpdateListener != null) {
                    driverLocationUpdateListener.onDriverAttributesChanged(attributeMap);
                }
            }

            // Update driver marker on map if map is set and animation is enabled
            if (enableDriverAnimation && googleMap != null && driverLocation != null) {
                try {
                    double bearing = Double.parseDouble(DRIVERBEARING);
                    updateDriverMarker(driverLocation, bearing);
                } catch (Exception e) {
                    AppUtils2.log(TAG, "Error in driver animation: " + e.getMessage());
                    // Still update location without bearing
                    updateDriverMarker(driverLocation, 0.0);
                }
            }

            // Draw path if enabled
            if (enablePathDrawing && pathOrigin != null && pathDestination != null) {
                // drawPath is asynchronous and skips if a request is still pending, so at most one
                // Directions request is in flight at a time.
                drawPath(pathOrigin, pathDestination);
            }

            // Notify listener
            if (driverLocationUpdateListener != null && driverLocation != null) {
                try {
                    double bearing = Double.parseDouble(DRIVERBEARING);
                    driverLocationUpdateListener.onDriverLocationChanged(driverLocation, bearing, speedKmph, routeDistanceKm, routeDurationMinutes, routeDistanceText, routeDurationText);
                } catch (Exception e) {
                    AppUtils2.log(TAG, "Error parsing bearing: " + e.getMessage());
                    driverLocationUpdateListener.onDriverLocationChanged(driverLocation, 0.0, speedKmph, routeDistanceKm, routeDurationMinutes, routeDistanceText, routeDurationText);
                }
            }
        }

    }

    /**
     * Validates the FleetVehicleModel and its critical attributes
     */
    private boolean isFleetModelAttributesValid(FleetVehicleModel fleetVehicleModel) {
        // Each check logs which part is missing, so a rejected update can be traced in the logs.
        if (fleetVehicleModel == null) {
            AppUtils2.log(TAG, "fleetVehicleModel is null");
            return false;
        }

        LastLocation lastLocation = fleetVehicleModel.getLastLocation();
        if (lastLocation == null) {
            AppUtils2.log(TAG, "LastLocation is null");
            return false;
        }

        Location location = lastLocation.getLocation();
        if (location == null) {
            AppUtils2.log(TAG, "Location is null");
            return false;
        }

        if (location.getLatitude() == null) {
            AppUtils2.log(TAG, "Latitude is null");
            return false;
        }

        return true;
    }

    /**
     * Converts list of Attribute objects to HashMap for faster lookup
     */
    private HashMap<String, String> getAttributeHashMap(List<Attribute> attributes) {
        // Builds a fresh map rather than filling the field. Entries with a null key or value are
        // skipped, a duplicate key keeps the last value, and a null or empty list gives an empty
        // map.
        HashMap<String, String> attributeMap = new HashMap<>();

        if (attributes != null && !attributes.isEmpty()) {
            for (Attribute attribute : attributes) {
                if (attribute != null && attribute.getKey() != null && attribute.getValue() != null) {
                    AppUtils2.log(TAG_FLEET, ":key:" + attribute.getKey() + ":value:" + attribute.getValue());
                    attributeMap.put(attribute.getKey(), attribute.getValue());
                }
            }
        }

        return attributeMap;
    }

    public void setDriverLocationUpdateListener(DriverLocationUpdateListener listener) {
        this.driverLocationUpdateListener = listener;
    }

    public void setTripDetailsUpdateListener(TripDetailsUpdateListener listener) {
        this.tripDetailsUpdateListener = listener;
    }

    public void setPathDrawingListener(PathDrawingListener listener) {
        this.pathDrawingListener = listener;
    }

    /**
     * Get current driver location
     */
    public LatLng getDriverLocation() {
        return driverLocation;
    }

    /**
     * Get driver bearing
     */
    public double getDriverBearing() {
        // Before any update the bearing string is "", which fails to parse and yields 0.0.
        try {
            return Double.parseDouble(DRIVERBEARING);
        } catch (Exception e) {
            return 0.0;
        }
    }

    /**
     * Get driver speed in km/h
     */
    public double getDriverSpeed() {
        // Returns 0.0 when no speed has been received.
        return speedKmph != null ? speedKmph : 0.0;
    }

    /**
     * Calculate ETA based on speed and distance with 15% increase
     * @param distanceKm Distance in kilometers
     * @return ETA in minutes (with 15% increase)
     */
    public int calculateETA(double distanceKm) {
        // Uses the driver's current speed. For example, 5 km at 20 km/h gives ceil(15) = 15
        // minutes, then 15 × 1.15 = 17.25, truncated to 17.
        if (speedKmph != null && speedKmph > 0) {
            // Calculate base time in minutes
            int baseTimeMinutes = (int)Math.ceil(( distanceKm / speedKmph) * 60);
            // Increase by 15%
            int etaMinutes = (int)(baseTimeMinutes * 1.15);
            AppUtils2.log(TAG, "Calculated ETA: " + etaMinutes + " mins for " + distanceKm + " km at " + speedKmph + " km/h");
            return etaMinutes;
        } else {
            // If speed is 0 or null, use default average speed of 30 km/h
            int baseTimeMinutes = (int)Math.ceil(( distanceKm / 30.0) * 60);
            int etaMinutes = (int)(baseTimeMinutes * 1.15);
            AppUtils2.log(TAG, "Calculated ETA (avg speed): " + etaMinutes + " mins for " + distanceKm + " km");
            return etaMinutes;
        }
    }

    /**
     * Get attributes hashmap
     */
    public HashMap<String, String> getDriverAttributes() {
        // The same instance is returned each time until the next update replaces it; cleanup
        // clears the current instance in place, so a caller holding it sees it emptied.
        return attributeMap;
    }

    /**
     * Check if tracking is active
     */
    public boolean isTracking() {
        // Reflects initializeFleetTracking and cleanup only; it does not show whether a polling
        // loop is scheduled.
        return isTracking;
    }

    /**
     * Draw path on Google Map between two points
     * Uses Google Directions API to get the best route
     */
    private void drawPath(LatLng origin, LatLng destination) {
        // Queues a Directions GET for the route; drawing happens in parseAndDrawRoute when the
        // response arrives.
        if (googleMap == null) {
            AppUtils2.log(TAG, "GoogleMap is null, cannot draw path");
            return;
        }

        if (origin == null || destination == null) {
            AppUtils2.log(TAG, "Origin or destination is null");
            return;
        }

        // Prevent multiple simultaneous requests
        if (isDrawingPath) {
            AppUtils2.log(TAG, "Path drawing already in progress, skipping");
            return;
        }

        // Set before the request is queued so overlapping vehicle updates return early above.
        isDrawingPath = true;

        // Build Google Directions API URL
        String url = MapsExtensionsKt.getGoogleDirectionsUrl(origin, destination);
        AppUtils2.log(TAG, "Fetching route from Google Directions API: " + url);

        // Create StringRequest to get JSON response
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                url,
                response -> {
                    // Cleared before parsing, so a failure while drawing cannot leave the guard
                    // stuck.
                    isDrawingPath = false;
                    AppUtils2.log(TAG, "Directions API response received");
                    parseAndDrawRoute(response, origin, destination);
                },
                error -> {
                    // On a network error the previous polyline and route values stay, and the path
                    // listener is not notified.
                    isDrawingPath = false;
                    String errorMsg = "Directions API error: " + (error.getMessage() != null ? error.getMessage() : "Unknown error");
                    AppUtils2.log(TAG, errorMsg);
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // No form parameters; the whole query is carried in the URL.
                return new HashMap<>();
            }
        };

        // Set retry policy for better reliability
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                10000, // 10 seconds timeout
                com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));

        // Add to request queue
        RequestQueueManager.getInstance(context).addToRequestQueue(stringRequest);
    }

    /**
     * Parse Google Directions API response and draw route on map
     */
    private void parseAndDrawRoute(String jsonResponse, LatLng origin, LatLng destination) {
        // Reads the first route's overview polyline and first leg. A status other than OK falls
        // back to a straight line. A missing route, polyline or decoded path returns without
        // drawing, leaving the old line on the map.
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);

            // Check if API returned OK status
            String status = jsonObject.optString("status", "");
            if (!status.equals("OK")) {
                AppUtils2.log(TAG, "Directions API status: " + status);
                // Fallback to straight line
                drawStraightLinePath(origin, destination);
                return;
            }

            // Parse routes
            JSONArray routes = jsonObject.optJSONArray("routes");
            if (routes == null || routes.length() == 0) {
                AppUtils2.log(TAG, "No routes found in response");
                return;
            }

            // Get overview_polyline from first route
            JSONObject route = routes.getJSONObject(0);
            // The polyline and leg parsing that follows needs this object; without it nothing is
            // drawn.
            JSONObject overviewPolyline = route.optJSONObject("overview_polyline");
            if (overviewPolyline == null) {
                AppUtils2.log(TAG, "No overview_polyline in route");
                return;
            }

            String encodedPolyline = overviewPolyline.optString("points", "");
            if (encodedPolyline.isEmpty()) {
                AppUtils2.log(TAG, "Empty polyline points");
                return;
            }

            // Decode polyline to LatLng points
            List<LatLng> decodedPath = PolyUtil.decode(encodedPolyline);
            // PolyUtil decodes the encoded points into LatLng values for the polyline and the
            // camera bounds.
            if (decodedPath == null || decodedPath.isEmpty()) {
                AppUtils2.log(TAG, "Failed to decode polyline");
                return;
            }

            // Get distance information
            JSONArray legs = route.optJSONArray("legs");
            // Only the first leg is read, and distance and duration are each updated only when
            // their object exists.
            if (legs != null && legs.length() > 0) {
                JSONObject leg = legs.getJSONObject(0);

                // Extract distance
                JSONObject distanceObj = leg.optJSONObject("distance");
                if (distanceObj != null) {
                    routeDistanceText = distanceObj.optString("text", "");
                    int distanceMeters = distanceObj.optInt("value", 0);
                    // Meters to kilometers, for example 2345 m gives 2.345 km; a missing value
                    // gives 0.
                    routeDistanceKm = distanceMeters / 1000.0;
                }

                // Extract duration (ETA)
                JSONObject durationObj = leg.optJSONObject("duration");
                if (durationObj != null) {
                    routeDurationText = durationObj.optString("text", "");
                    int durationSeconds = durationObj.optInt("value", 0);
                    // Rounded up, for example 610 s gives 10.17 and then 11 minutes, while 0 s
                    // stays 0.
                    routeDurationMinutes = (int) Math.ceil(durationSeconds / 60.0);
                }

                AppUtils2.log(TAG, "Route info - Distance: " + routeDistanceText + " (" + routeDistanceKm + " km), " +
                        "Duration: " + routeDurationText + " (" + routeDurationMinutes + " mins)");
            }

            // Remove old polyline if exists
            if (currentPolyline != null) {
                // The old line is removed only after a new path has decoded, so a bad response
                // never leaves the map empty.
                currentPolyline.remove();
                currentPolyline = null;
            }

            // Create polyline options
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.addAll(decodedPath);
            // Four units converted to pixels for the current screen density by the helper.
            polylineOptions.width(AppUtils2.getPixels(context,4));
            polylineOptions.color(pathColor);
            // Geodesic segments follow the earth's curve between the decoded points.
            polylineOptions.geodesic(true);

            // Add polyline to map
            currentPolyline = googleMap.addPolyline(polylineOptions);

            // Update camera to show entire route
            updateCameraForRoute(decodedPath);

            // Update driver marker with ETA after route is set
            updateDriverMarkerWithETA();

            // Notify listener with all route information
            if (pathDrawingListener != null) {
                // The listener is told after the camera and the marker title are updated, so both
                // already show the new route.
                pathDrawingListener.onPathDrawn(currentPolyline, routeDistanceKm, routeDurationMinutes, routeDistanceText, routeDurationText);
            }

            AppUtils2.log(TAG, "Route drawn successfully with " + decodedPath.size() + " points");

        } catch (JSONException e) {
            // Parse failures are only logged; the route values may already be updated even though
            // no line was drawn.
            AppUtils2.log(TAG, "Error parsing Directions API response: " + e.getMessage());
        } catch (Exception e) {
            AppUtils2.log(TAG, "Unexpected error drawing route: " + e.getMessage());
        }
    }

    /**
     * Fallback: Draw straight line path if API fails
     */
    private void drawStraightLinePath(LatLng origin, LatLng destination) {
        // Distance is measured point to point from origin to destination, not along roads. ETA
        // assumes 30 km/h: 4500 m gives 4.5 km, the text "4.5 km" (in the default locale's format)
        // and ceil(9) = "9 mins".
        try {
            // Calculate approximate distance and ETA for fallback
            android.location.Location originLocation = new android.location.Location("");
            originLocation.setLatitude(origin.latitude);
            originLocation.setLongitude(origin.longitude);

            android.location.Location destLocation = new android.location.Location("");
            destLocation.setLatitude(destination.latitude);
            destLocation.setLongitude(destination.longitude);

            double distanceMeters = originLocation.distanceTo(destLocation);
            routeDistanceKm = distanceMeters / 1000.0;
            routeDistanceText = String.format("%.1f km", routeDistanceKm);
            // Calculate ETA assuming an average speed of 30 km/h
            routeDurationMinutes = (int) Math.ceil((routeDistanceKm / 30.0) * 60);
            routeDurationText = routeDurationMinutes + " mins";
            AppUtils2.log(TAG, "Fallback route info - Distance: " + routeDistanceText + ", Duration: " + routeDurationText);

            if (currentPolyline != null) {
                currentPolyline.remove();
                currentPolyline = null;
            }

            PolylineOptions polylineOptions = new PolylineOptions();
            // The line runs origin, then driver, then destination when a non-zero driver position
            // is known, and origin to destination otherwise.
            polylineOptions.add(origin);

            // Validate driver location before adding
            if (driverLocation != null && driverLocation.latitude != 0.0 && driverLocation.longitude != 0.0) {
                polylineOptions.add(driverLocation);
            }

            polylineOptions.add(destination);
            polylineOptions.width(AppUtils2.getPixels(context,4));
            polylineOptions.color(pathColor);

            currentPolyline = googleMap.addPolyline(polylineOptions);

            // Camera points follow the same origin, driver and destination order as the line.
            List<LatLng> pathPoints = new ArrayList<>();
            pathPoints.add(origin);
            if (driverLocation != null) {
                pathPoints.add(driverLocation);
            }
            pathPoints.add(destination);

            updateCameraForRoute(pathPoints);
            // Update driver marker with ETA after route is set
            updateDriverMarkerWithETA();

            if (pathDrawingListener != null) {
                pathDrawingListener.onPathDrawn(currentPolyline, routeDistanceKm, routeDurationMinutes, routeDistanceText, routeDurationText);
            }

            AppUtils2.log(TAG, "Straight line path drawn successfully");
        } catch (Exception e) {
            // Any failure here is reported through onPathDrawError with the exception message.
            AppUtils2.log(TAG, "Error drawing straight line path: " + e.getMessage());
            if (pathDrawingListener != null) {
                pathDrawingListener.onPathDrawError("Failed to draw path: " + e.getMessage());
            }
        }
    }

    /**
     * Update camera to show entire route
     */
    private void updateCameraForRoute(List<LatLng> pathPoints) {
        // Fits the camera to every path point plus a non-zero driver position, but only while it
        // has not yet been fitted or no bearing has been recorded.
        if (googleMap == null || pathPoints == null || pathPoints.isEmpty()) {
            return;
        }

        try {
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            for (LatLng point : pathPoints) {
                boundsBuilder.include(point);
            }

            // Include driver location if available
            if (driverLocation != null && driverLocation.latitude != 0.0 && driverLocation.longitude != 0.0) {
                boundsBuilder.include(driverLocation);
            }

            LatLngBounds bounds = boundsBuilder.build();

            googleMap.getCameraPosition();

            // Only update camera if bounds haven't been initialized or no bearing was set yet
            // This prevents resetting bearing when we're already following the driver
            if (!cameraBoundsInitialized || lastCameraBearing < 0) {
                // Once a marker has been created, both flags are set, so later route responses
                // leave the camera to follow the driver.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                googleMap.animateCamera(cameraUpdate);
                cameraBoundsInitialized = true;
            } else {
                AppUtils2.log(TAG, "Camera bounds already initialized, skipping update to preserve bearing: " + lastCameraBearing);
                return; // Don't update camera to preserve bearing
            }

            // Preserve bearing if it was set
            if (lastCameraBearing >= 0) {
                // Runs only when the fit above happened with a bearing already recorded. After 300
                // ms it checks the camera, and if the bearing is more than 5 degrees off the
                // recorded one, it animates back to it.
                new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
                    try {
                        CameraPosition afterUpdate = googleMap.getCameraPosition();
                        // Only restore bearing if it changed significantly (prevent interference)
                        if (Math.abs(afterUpdate.bearing - lastCameraBearing) > 5.0f) {
                            CameraPosition adjustedCamera = CameraPosition.builder(afterUpdate)
                                    .bearing(lastCameraBearing)
                                    .build();
                            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(adjustedCamera));
                            AppUtils2.log(TAG, "Restored camera bearing to: " + lastCameraBearing);
                        }
                    } catch (Exception e) {
                        AppUtils2.log(TAG, "Error restoring bearing: " + e.getMessage());
                    }
                }, 300);
            }

            AppUtils2.log(TAG, "Camera updated to show route");
        } catch (Exception e) {
            AppUtils2.log(TAG, "Error updating camera: " + e.getMessage());
        }
    }

    /**
     * Update driver marker on Google Map
     * Handles null safety and memory management
     */
    private void updateDriverMarker(LatLng location, double bearing) {
        // The first valid position creates the marker and centres the camera on it; later
        // positions update the title and animate the existing marker.
        if (googleMap == null || location == null) {
            AppUtils2.log(TAG, "GoogleMap or location is null, cannot update driver marker");
            return;
        }

        // A position of exactly 0,0 is treated as having no fix and is ignored.
        if (location.latitude == 0.0 && location.longitude == 0.0) {
            AppUtils2.log(TAG, "Invalid location (0,0), skipping marker update");
            return;
        }

        try {
            if (driverMarker == null) {
                // Create marker icon with null safety
                if (driverIconDescriptor == null) {
                    try {
                        if (customDriverIcon != null) {
                            // The descriptor is built once and cached; clearDriverMarker does not
                            // reset it, so a recreated marker reuses it.
                            driverIconDescriptor = BitmapDescriptorFactory.fromBitmap(customDriverIcon);
                        } else {
                            // Try to get default icon from resources
                            driverIconDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.driver_icon);
                        }
                    } catch (Exception e) {
                        // Fallback to default marker
                        driverIconDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.driver_icon);
                    }
                }

                MarkerOptions markerOptions = new MarkerOptions();
                // A flat marker anchored at its centre lies on the map and turns about its middle
                // when rotated.
                markerOptions.flat(true);
                markerOptions.anchor(0.5f, 0.5f);
                markerOptions.position(location);
                markerOptions.icon(driverIconDescriptor);
                // Set initial title with ETA if available
                String initialTitle = getDriverMarkerTitle();
                markerOptions.title(initialTitle);

                driverMarker = googleMap.addMarker(markerOptions);

                // Normalize bearing for rotation
                float normalizedBearing = normalizeBearing(bearing);
                // For example, a heading of -90 becomes a rotation of 270.
                driverMarker.setRotation(normalizedBearing);

                // Reset first animation flag when marker is created
                firstMarkerDriverAnimate = false;

                // Show info window if ETA is available
                if (routeDurationMinutes > 0) {
                    // The info window is opened only when there is a route duration for the title
                    // to show.
                    driverMarker.showInfoWindow();
                }

                // Initialize camera with bearing
                CameraPosition cameraPosition = CameraPosition.builder()
                        .target(location)
                        .bearing(normalizedBearing)
                        .tilt(DEFAULT_CAMERA_TILT)
                        .zoom(DEFAULT_CAMERA_ZOOM)
                        .build();
                // The first fix switches the camera to follow mode. Recording the bearing and the
                // bounds flag here stops updateCameraForRoute from refitting the view afterwards.
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                lastCameraBearing = normalizedBearing;
                cameraBoundsInitialized = true;
                AppUtils2.log(TAG, "Driver marker created at " + location + " with bearing: " + normalizedBearing + ", title: " + initialTitle);
            } else {
                // Update existing marker title with current ETA (updates after each location change)
                String updatedTitle = getDriverMarkerTitle();
                // The title is rebuilt on every update, so it reflects the last completed route
                // request.
                driverMarker.setTitle(updatedTitle);

                // Show info window if ETA is available
                if (routeDurationMinutes > 0) {
                    driverMarker.showInfoWindow();
                }

                // Create location object for animation
                android.location.Location location1 = new android.location.Location("");
                location1.setLatitude(location.latitude);
                location1.setLongitude(location.longitude);
                // The Location object carries the target bearing into animateDriverMarker.
                location1.setBearing((float) bearing);

                // Animate marker to new position
                animateDriverMarker(driverMarker, location, location1);
                AppUtils2.log(TAG, "Driver marker animated to " + location + " with title: " + updatedTitle);
            }
        } catch (OutOfMemoryError e) {
            // The update is dropped after logging, and a garbage collection is requested; the
            // marker keeps its previous state.
            AppUtils2.log(TAG, "OutOfMemoryError in updateDriverMarker");
            System.gc();
        } catch (Exception e) {
            AppUtils2.log(TAG, "Error updating driver marker: " + e.getMessage());
        }
    }

    /**
     * Update existing driver marker title with ETA information
     * Call this method after route information is available
     */
    private void updateDriverMarkerWithETA() {
        // Does nothing before a marker exists; the title is built from the route values just
        // stored.
        if (driverMarker != null) {
            String updatedTitle = getDriverMarkerTitle();
            driverMarker.setTitle(updatedTitle);
            // Show info window to display the title
            if (routeDurationMinutes > 0) {
                driverMarker.showInfoWindow();
            }
            AppUtils2.log(TAG, "Driver marker title updated: " + updatedTitle);
        }
    }

    /**
     * Generate marker title with ETA information
     * @return Title string with distance and ETA (e.g., "5 mins (2.3 km)" or "2.3 km away")
     */
    private String getDriverMarkerTitle() {
        // Examples: 11 minutes and 2.36 km give "11 mins (2.4 km)"; 1 minute alone gives "1 min
        // away"; 2.36 km alone gives "2.4 km away"; neither gives "Driver Location".
        StringBuilder title = new StringBuilder();

        if (routeDurationMinutes > 0 && routeDistanceKm > 0) {
            // Both ETA and distance available
            title.append(routeDurationMinutes);
            title.append(" min");
            if (routeDurationMinutes != 1) {
                title.append("s");
            }
            title.append(" (");
            title.append(String.format("%.1f", routeDistanceKm));
            title.append(" km)");
        } else if (routeDurationMinutes > 0) {
            // Only ETA available
            title.append(routeDurationMinutes);
            title.append(" min");
            if (routeDurationMinutes != 1) {
                title.append("s");
            }
            title.append(" away");
        } else if (routeDistanceKm > 0) {
            // Only distance available
            title.append(String.format("%.1f", routeDistanceKm));
            title.append(" km away");
        } else {
            // Default title
            title.append("Driver Location");
        }

        return title.toString();
    }

    /**
     * Handles shortest rotation path (e.g., 359° to 5° = +6°, not -354°)
     */
    private float interpolateBearing(float startBearing, float targetBearing, float fraction) {
        // Normalize both bearings to [0, 360)
        startBearing = normalizeBearing(startBearing);
        targetBearing = normalizeBearing(targetBearing);

        // Calculate the difference
        float diff = targetBearing - startBearing;

        // Handle wrap-around (shortest path)
        if (diff > 180) {
            // Differences above 180 take the shorter way round, turning the other way.
            diff = diff - 360; // Rotate counter-clockwise
        } else if (diff < -180) {
            // Differences below -180 are corrected the same way in the other direction.
            diff = diff + 360; // Rotate clockwise
        }

        // Interpolate along shortest path
        float interpolatedBearing = startBearing + (diff * fraction);

        // Normalize result
        return normalizeBearing(interpolatedBearing);
    }

    /**
     * Animate driver marker smoothly with bearing-based rotation and camera movement
     */
    private void animateDriverMarker(final Marker marker, final LatLng toPosition, final android.location.Location location) {
        // Moves the marker and the camera together over 3500 ms in frames about 16 ms apart. The
        // marker and the camera each turn along the shortest arc toward the target bearing, and
        // the final frame snaps both to the exact target.
        if (googleMap == null || marker == null || marker.getPosition() == null || toPosition == null || location == null) {
            return;
        }

        // A new main-looper handler is made for each animation; frames run on the main thread like
        // the rest of the map calls.
        final Handler handler = new Handler(Looper.getMainLooper());
        final long start = SystemClock.uptimeMillis();
        final Projection proj = googleMap.getProjection();
        // The start point is the marker's current position converted to a screen point and back
        // with the current projection.
        final LatLng startLatLng = proj.fromScreenLocation(proj.toScreenLocation(marker.getPosition()));
        // The start rotation is taken from the marker as it is now, which may be partway through
        // an earlier animation.
        final float startBearing = normalizeBearing(marker.getRotation());

        // Get current camera position to preserve bearing
        final CameraPosition currentCamera = googleMap.getCameraPosition();
        final float startCameraBearing = normalizeBearing(currentCamera.bearing);
        final float targetBearing = normalizeBearing(location.getBearing());
        // Tilt and zoom are fixed for the whole animation, so the camera keeps its framing while
        // it follows the marker.
        final float cameraTilt = currentCamera.tilt > 0 ? currentCamera.tilt : DEFAULT_CAMERA_TILT;
        final float cameraZoom = currentCamera.zoom > DEFAULT_CAMERA_ZOOM ? currentCamera.zoom : DEFAULT_CAMERA_ZOOM;

        // Smooth animation duration
        final long duration = 3500;
        // With a linear interpolator, t is just elapsed over duration, clamped to 1: 1750 ms gives
        // t = 0.5.
        final Interpolator interpolator = new LinearInterpolator();

        // Throttle camera updates to reduce lag (update every 50ms instead of 16ms)
        final long CAMERA_UPDATE_THROTTLE_MS = 50;
        // A one-element array so the inner Runnable can update it; starting at 0 makes the first
        // frame move the camera.
        final long[] lastCameraUpdateTime = {0};

        // The first frame runs as soon as the main thread is free; each later frame is posted by
        // the previous one.
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = Math.min(1.0f, interpolator.getInterpolation((float) elapsed / duration));

                // Interpolate position linearly between start and target
                double lng = t * toPosition.longitude + (1 - t) * startLatLng.longitude;
                // Latitude and longitude are blended separately: at t = 0.5 the marker is halfway
                // between the start and the target in each coordinate.
                double lat = t * toPosition.latitude + (1 - t) * startLatLng.latitude;
                LatLng newPosition = new LatLng(lat, lng);

                // Update marker position smoothly
                marker.setPosition(newPosition);

                // Interpolate bearing for smooth rotation (shortest path)
                float interpolatedBearing = interpolateBearing(startBearing, targetBearing, t);

                // Set rotation smoothly with interpolated bearing
                marker.setRotation(interpolatedBearing);

                long currentTime = SystemClock.uptimeMillis();

                // Throttle camera updates to reduce lag - only update every 50ms or at animation end
                if (currentTime - lastCameraUpdateTime[0] >= CAMERA_UPDATE_THROTTLE_MS || t >= 1.0f) {
                    // The camera bearing starts from the camera's own bearing, not the marker's,
                    // and meets the marker's at the target.
                    try {
                        // Interpolate camera bearing to match marker rotation smoothly
                        float cameraBearing = interpolateBearing(startCameraBearing, targetBearing, t);

                        // Create camera position with interpolated bearing
                        CameraPosition cameraPosition = CameraPosition.builder()
                                .target(newPosition)
                                .bearing(cameraBearing)
                                .tilt(cameraTilt)
                                .zoom(cameraZoom)
                                .build();

                        // Update camera with latest position and bearing (use moveCamera for smoother updates)
                        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                        // Save the camera bearing
                        lastCameraBearing = cameraBearing;
                        // The bearing saved here lets updateCameraForRoute know the camera is
                        // following the driver.
                        lastCameraUpdateTime[0] = currentTime;
                    } catch (Exception e) {
                        // Camera might not be ready
                        AppUtils2.log(TAG, "Error updating camera during animation: " + e.getMessage());
                    }
                }

                // About 219 frames make up 3500 ms at 16 ms each, and the camera moves at most
                // about every 50 ms of them.
                if (t < 1.0) {
                    handler.postDelayed(this, 16); // ~60fps for smooth animation
                } else {
                    // Ensure final position is exact
                    marker.setPosition(toPosition);
                    // The last frame sets the exact target, so rounding in t cannot leave the
                    // marker slightly off.
                    marker.setRotation(targetBearing);

                    // Ensure final camera position with target bearing
                    try {
                        CameraPosition finalCamera = CameraPosition.builder()
                                .target(toPosition)
                                .bearing(targetBearing)
                                .tilt(cameraTilt)
                                .zoom(cameraZoom)
                                .build();
                        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(finalCamera));

                        // Update last bearing after animation completes
                        lastCameraBearing = targetBearing;
                    } catch (Exception e) {
                        AppUtils2.log(TAG, "Error in final camera update: " + e.getMessage());
                    }

                    // The marker is made visible at the end of the animation.
                    marker.setVisible(true);
                    firstMarkerDriverAnimate = false;
                }
            }
        });
    }

    /**
     * Clear path from map
     */
    public void clearPath() {
        // Only the line is removed; route distance, duration and texts keep their values.
        if (currentPolyline != null) {
            currentPolyline.remove();
            currentPolyline = null;
        }
    }

    /**
     * Clear driver marker from map
     */
    public void clearDriverMarker() {
        // The next driver update creates a new marker and recentres the camera on it.
        if (driverMarker != null) {
            driverMarker.remove();
            driverMarker = null;
        }
    }

    /**
     * Get driver marker reference
     */
    public Marker getDriverMarker() {
        // Null when no marker has been created or after clearDriverMarker.
        return driverMarker;
    }

    /**
     * Get current polyline reference
     */
    public Polyline getCurrentPolyline() {
        // Null before a route is drawn or after clearPath.
        return currentPolyline;
    }

    /**
     * Get route distance in kilometers
     */
    public double getRouteDistanceKm() {
        // 0 until a route response or fallback has set it.
        return routeDistanceKm;
    }

    /**
     * Get route duration in minutes (ETA)
     */
    public int getRouteDurationMinutes() {
        // Rounded up from the Directions seconds, or derived from 30 km/h in the fallback.
        return routeDurationMinutes;
    }

    /**
     * Get route distance text (e.g., "5.2 km")
     */
    public String getRouteDistanceText() {
        // The text as the Directions response gives it, or "x.x km" from the fallback.
        return routeDistanceText;
    }

    /**
     * Get route duration text (e.g., "15 mins")
     */
    public String getRouteDurationText() {
        // The text as the Directions response gives it, or "n mins" from the fallback.
        return routeDurationText;
    }

    /**
     * Cleanup resources
     */
    public void cleanup() {
        // Turned off first so no tick that runs before the callbacks are removed schedules
        // another.
        isTracking = false;

        // Stop periodic tracking
        stopPeriodicTracking();

        // Listeners are dropped so no callback reaches a closed screen.
        driverLocationUpdateListener = null;
        tripDetailsUpdateListener = null;
        pathDrawingListener = null;

        // The ViewModel reference is dropped, so initializeFleetTracking has to run again before
        // polling works.
        fleetViewModel = null;
        driverLocation = null;
        // Clears the current map instance in place, which empties any copy a caller got from
        // getDriverAttributes.
        attributeMap.clear();

        // Nulled only after stopPeriodicTracking, which needs the handler to remove the pending
        // tick.
        periodicTrackingHandler = null;
        currentAgentID = "";
        currentTripID = "";

        // Map objects are removed before the map reference is dropped; setGoogleMap has to be
        // called again before anything is drawn.
        clearPath();
        clearDriverMarker();
        googleMap = null;
        driverIconDescriptor = null;
        customDriverIcon = null;
        pathOrigin = null;
        pathDestination = null;
        routeDistanceKm = 0.0;
        routeDurationMinutes = 0;
        routeDistanceText = "";
        routeDurationText = "";
        isDrawingPath = false;
        // Both camera flags return to their initial values, so a reused tracker fits the first
        // route and recentres on its first marker as a new one would.
        cameraBoundsInitialized = false;
        lastCameraBearing = -1.0f;
    }

    /**
     * Normalizes bearing to ensure it's within the valid range [0, 360)
     */
    private float normalizeBearing(double bearing) {
        // The value is cast to float first, then shifted by whole turns: -30 becomes 330 and 725
        // becomes 5.
        float normalized = (float) bearing;
        while (normalized < 0) {
            normalized += 360.0f;
        }
        while (normalized >= 360.0f) {
            normalized -= 360.0f;
        }
        return normalized;
    }

}
