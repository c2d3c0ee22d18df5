package com.norvebex.littlecabrider;

import android.location.Location;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.models.Attribute;
import com.norvebex.littlecabrider.models.FleetVehicleModel;
import com.norvebex.littlecabrider.models.LastLocation;
import com.norvebex.littlecabrider.models.fleet.trip.FleetTripModel;
import com.norvebex.littlecabrider.models.fleet.trip.RemainingWaypoint;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.DriverAnimator;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.navigation.NavigationView;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dagger.hilt.android.AndroidEntryPoint;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Live trip and driver tracking: trip refresh request and response,
// fleet vehicle and trip attribute handling, and driver marker animation.
@AndroidEntryPoint
public class TF_Starboy extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        OnMapReadyCallback, LocationListener {

    GoogleFleetViewModel fleetViewModel;


    String BadgeColor, BadgeText,  DISTANCE,  LIVEFARE,  TIME,  ET = "",  ED = "",  VEHICLETYPE = "";
    String DRIVERNAME = "", DRIVERMOBILE = "", PICTURE = "", MODEL = "", NUMBER = "", COLOR = "", RATING = "";
    String tripid = "";
    String TRIPCHAT = "0";
    String trip_agent_uniqueid,
            DRIVERLATITUDE,  DRIVERLONGITUDE,  DRIVERBEARING;
    HashMap<String, String> attributeMap;
    int tripStatus = 2;

    private DriverAnimator driverAnimator;
    private Marker markerDriver;

    String vehicleAttributeTripsStatus, fleet_ETA;
    boolean useFleet = false;

    TextView txtDistance, txtTime,  txtETA, txtDriverETA;

    TextView txtLiveFareBefore, txtLiveFareAfter;

    LinearLayout llDistanceCostDuration;

    private Location location;
    AppPreferences preference;
    EncryptedPreferences preference_enc;

    Double speedKmph;

    LatLng driverLocation;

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
        // The body is serialised once here and captured by getParams. Changes to obj after this
        // point are not sent.
        String obj_call = AppUtils2.getBase64(obj.toString());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://rides.example/app/Endpoint.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppUtils2.log("refreshTripDetails-response-1", "" + response);
                        // The response is unwrapped in the reverse order of the request: AES
                        // first, then base64, then the surrounding array brackets are stripped so
                        // a single object can be parsed.
                        String responseText = preference.daes(response);
                        AppUtils2.log("refreshTripDetails-response-2", "" + responseText);
                        String outCome = AppUtils2.base64Decrypt(responseText);
                        AppUtils2.log("refreshTripDetails-response-3", "" + outCome);
                        String substring = AppUtils2.removeJSONArrayChars(outCome);
                        try {
                            JSONObject object = new JSONObject(substring);
                            String outcome = object.getString("Status");

                            // Wallets are stored for every status, before the switch looks at it.
                            AppUtils2.storeOrderRideWallets(TF_Starboy.this, object);
                            AppUtils2.log("refreshTripDetails-PanicButton", "" + object.toString());
                            switch (outcome) {
                                case "000":
                                    if (object.has("TripID")) {
                                        // The driver fields are cleared before reading, so a key
                                        // missing from this response saves an empty value instead
                                        // of keeping the previous trip's data.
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

                                        // optString returns the text "null" for a JSON null, so
                                        // that literal is excluded along with empty.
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
                                        // When both keys are present, CurrencyID is written second
                                        // and wins in "trpcrncy".
                                        if (object.has("CurrencyID")) {
                                            preference.put_key_value("trpcrncy", object.optString("CurrencyID"));
                                            preference.putTripCurrency(object.optString("CurrencyID"));
                                        }
                                        // capitalizeFully lowercases each word before capitalising
                                        // its first letter, e.g. "aBC dEF" becomes "Abc Def".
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
                                            // The OTPs are only touched when TripStatus is
                                            // present. In that case any code missing from the
                                            // response is stored as "" so no code from a previous
                                            // trip remains.
                                            if (object.has("TripOTP")) {
                                                JSONArray tripOTPArray = object.getJSONArray("TripOTP");
                                                // Only the first array element is read. An empty
                                                // array throws into the catch below, which also
                                                // skips getTripDetails.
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

                                    // This runs for every "000" response, with or without a
                                    // TripID, but not when parsing above threw.
                                    getTripDetails();

                                    break;
                                // Every status other than "000" is ignored, including ones not
                                // listed.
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
                // Both parameters go through eaes. DATA names the form layout, and JSONData
                // carries the base64 body built above.
                params.put("DATA", preference.eaes("FORMID|JSONDATA|" + AppUtils2.getCommonTags(preference, TF_Starboy.this)));
                params.put("JSONData", preference.eaes(obj_call));
                return params;
            }
        };
        // Each attempt waits up to 15 seconds before Volley's default retries.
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
                // Entries are added to the shared attributeMap field and it is never cleared, so
                // keys from earlier updates stay and duplicate keys keep the last value. The
                // caller reads the field, not the return value.
                attributeMap.put(attr.getKey(), attr.getValue());
                AppUtils2.log("fleetViewModel", ":key:" + attr.getKey() + ":value:" + attr.getValue());
            }
        }

        return attributeMap;
    }

    /**
     * This requires the model, its last location, the location and the latitude to be present.
     * Longitude, heading and speed are not checked.
     */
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
            // Only the latitude was validated, so a null longitude or heading becomes the string
            // "null" here.
            DRIVERBEARING = "" + fleetVehicleModel.getLastLocation().getHeading();

            // Update speed from fleet data
            speedKmph = fleetVehicleModel.getLastLocation().getSpeedKmph();
            // A missing speed is treated as 0 km/h so the log and the speed UI always get a
            // number.
            if (speedKmph == null) speedKmph = 0.0; // null safety
            AppUtils2.log("fleetViewModel", "Fleet speed updated: " + speedKmph + " km/h");

            // The speed UI only follows fleet data when useFleet is set.
            if (useFleet)    updateSpeedUI(speedKmph);

            getAttributeHashMap(fleetVehicleModel.getAttributes());
            // Concatenating a null heading above yields the text "null", which is why that literal
            // is checked as well as empty.
            if (AppUtils2.nullCheck(DRIVERBEARING, "").isEmpty() || DRIVERBEARING.equals("null")) {
                DRIVERBEARING = "0.0";
            }

            if (attributeMap != null) {
                // Chat is enabled for any attribute update once the map exists, whatever the trip
                // status.
                TRIPCHAT = "1";
                vehicleAttributeTripsStatus = attributeMap.get("TripStatus");
                if (AppUtils2.nullCheck(vehicleAttributeTripsStatus, "").isEmpty()) {
                    // An empty TripStatus leaves before animateDriver, so that update never moves
                    // the driver marker even though the position fields were already overwritten
                    // above.
                    return;
                }

                try {
                    // A value that does not parse keeps the previous tripStatus, which starts at
                    // 2.
                    tripStatus = Integer.parseInt(vehicleAttributeTripsStatus);
                } catch (Exception e) {
                    // keep the previous trip status
                }


                // The TripID check comes first, so an update without a trip goes to "d" whatever
                // its status. Only with a TripID does a status of 5 or more go to "e". Anything
                // lower is treated as an ongoing trip and refreshes the UI.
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
                        // Missing distance, time and fare fall back to "0", so the summary row
                        // below is hidden only when all three are zero.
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
                        // fleet_ETA is only filled by processTripAttributes while the trip status
                        // is 4. Until then, fleet mode shows whatever it last held.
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
            // intValue() drops the fractional metres before the division, so 2345.7 m becomes
            // "2.345" km in ED. The getter must not return null here, since this line is outside
            // any try block.
            double RemainingDistanceMeters = fleetTripModel.getRemainingDistanceMeters().intValue();

            AppUtils2.log("fleetViewTripModel", "processTripAttributes:etaToFirstWaypoint:" + etaToFirstWaypoint);
            ED = "" + (RemainingDistanceMeters / 1000);
            AppUtils2.log("fleetViewTripModel", "processTripAttributes:vehicleAttributeTripsStatus:" + vehicleAttributeTripsStatus);

            // Status 2 shows the pickup ETA from the first remaining waypoint. Status 4 builds the
            // dropoff ETA instead. Other statuses update neither.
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
                // This requires fleetViewModel to be non-null. Unlike the status 2 branch, it is
                // not inside a try block.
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
        // Cleared first so a failed parse leaves no stale position behind.
        driverLocation = null;

        if (AppUtils2.nullCheck(DRIVERBEARING, "").isEmpty()) {
            DRIVERBEARING = "0.0";
        }

        if (AppUtils2.nullCheck(DRIVERLATITUDE, "").length() > 0
                && AppUtils2.nullCheck(DRIVERLONGITUDE, "").length() > 0) {
            try {
                // The bearing is parsed after the location is set, so a bad bearing throws into
                // the catch with driverLocation already assigned and the marker not moved.
                driverLocation = new LatLng(Double.parseDouble(DRIVERLATITUDE),
                        Double.parseDouble(DRIVERLONGITUDE));

                if (driverAnimator != null) {
                    driverAnimator.setDriverMarker(driverLocation, Double.parseDouble(DRIVERBEARING), "", tripStatus, ED, VEHICLETYPE);
                    // The marker handle is re-read after every update, so it always follows the
                    // animator's current marker.
                    markerDriver = driverAnimator.getMarkerDriver();
                }

                // Speed is derived from positions only for statuses 2 and 3.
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
}
