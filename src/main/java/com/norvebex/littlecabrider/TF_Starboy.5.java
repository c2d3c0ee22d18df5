package com.norvebex.littlecabrider;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.shuttle.ShuttleTracking;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class TF_Starboy extends Hilt_TF_Starboy implements OnMapReadyCallback, LocationListener,
        NavigationView.OnNavigationItemSelectedListener {

    //region "FIELDS"

    LatLng PickUpLL;

    AppPreferences preference;
    EncryptedPreferences preference_enc;
    DecimalFormat decimalFormat;

    String tripid = "";
    /**
     * ENDED from the server is stored as 5, and an unparsable status falls back to 2.
     */
    int tripStatus = 2;
    /**
     * In a Java multi-declaration only TIMETOTALCOST is given ""; the other names here start as
     * null.
     */
    String PAYMENTMODE, TIME, TRIPCURRENCY,PAYMENTCODES,PAYMENTCOSTS, DISTANCETOTALCOST, TIMETOTALCOST="";
    String BATTERYLIFE = "";

    String DRIVERLATITUDE, DRIVERLONGITUDE;
    LatLng DropOffLL;
    /**
     * When false, polling at status 4 stops.
     */
    boolean isActivityShowing = true;
    String wifiPass = "";
    boolean useFleet = false;

    String PERKM;
    String PERMIN;
    String MinimumFare;
    String BaseFare;
    int ineedETA = 0;
    String ET = "", ED = "";
    String jsonDropOffAddresses = "";

    String trip_fleet_engine = "";
    /**
     * Only VEHICLETYPE starts as ""; the other three start as null.
     */
    String trip_agent_uniqueid, DRIVERBEARING, fleet_ETA, VEHICLETYPE = "";

    TextView txtCurrency, txtMyPaymentMode, txtDistance, txtTime, txtLiveFareBefore, txtLiveFareAfter, txtShowTripCode, txtETA, txtPerKM;
    /**
     * Only TRIPCHAT starts as "0"; LIVEFARE and DISTANCE start as null.
     */
    String LIVEFARE, DISTANCE, TRIPCHAT = "0";


    ImageView imgMessage;

    RelativeLayout rlChats;

    LinearLayout llDistanceCostDuration, llTripCostPerKM, llGetTripFeedback;

    //endregion FIELDS

    //region "MY METHODS"

    private void showFeedbackForm() {
        // The trip id is stored under tp_fb_given, so the questions are fetched and the phone
        // vibrates only once per trip. Later calls just show the feedback layout again.
        if (!preference_enc.get_key_value("tp_fb_given").equalsIgnoreCase(tripid)) {
            getTripFeedbackQuestions();
            preference_enc.put_key_value("tp_fb_given", tripid);

            try {
                // A vibration failure is ignored so it cannot stop the feedback flow.
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                //noinspection deprecation
                v.vibrate(400);
            } catch (Exception ignored) { }

        } else {
            llGetTripFeedback.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null object is treated as empty, so every code then comes from preferences. A code in the
     * response replaces the stored one, and the result is written back either way.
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

            // Only the end, parking and toll codes are counted. The start code alone never shows
            // txtShowTripCode. For example, with only ParkingOTP set, OTPS is 1 and the trip code
            // is shown.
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
            preference_enc.put_key_value("sp_tllchrge", TollChargeOTP);

            setStartTripOTP();
            setEndTripOTP(OTPS);
            setParkingFeeOTP(OTPS);
            setTollChargeOTP(OTPS);
            txtShowTripCode.setVisibility(OTPS > 0 ? View.VISIBLE : View.GONE);
        } catch (JSONException ex) {
        }
    }

    /**
     * Picks the _REDIS form id for the first status call and _REDIS_NEW for every call after it.
     */
    boolean firstGetRequestCall = true;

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

        boolean getET = true;

        // At status 4 the poll is skipped while the screen is hidden. At every other status it
        // runs even in the background.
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

        String FORMID = "GETREQUESTSTATUS_REDIS";
        // The flag flips before the request is sent, so a failed first call still makes every
        // later call use the _NEW form. The flag also flips for electric bikes, even though they
        // ignore FORMID.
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
            // The same ET flag is sent under three spellings, all with the same value.
            obj.put("GETET", getET ? "Y" : "N");
            obj.put("GetET", getET ? "Y" : "N");
            obj.put("GetEt", getET ? "Y" : "N");

            // Any exception here is swallowed, and the request is still sent with whatever fields
            // were put before it.
            AppUtils2.addCommonTags(obj, preference);
        } catch (Exception ignored) { }

        AppUtils2.log("getrequeststss:" + tag + ":call:", ":tag:" + tag + ":obj:" + obj.toString());

        StringRequest req = new StringRequest(Request.Method.POST,
                AppUtils2.splitMicroservicesString(TF_Starboy.this, preference.getMicroserviceString(), "GETREQUESTSTATUS_V1"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppUtils2.log("getrequestst-resp-1", "" + response);
                        // The steps must run in this order: daes first, then base64Decrypt, then
                        // array-character stripping, and only then JSON parsing.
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
                                loadingTripDetailsFinished();

                                if (obj.has("TripStatus")) {
                                    TripSTATUS = obj.getString("TripStatus");

                                    // ENDED is mapped to 5 before parsing, because the field only
                                    // holds numbers.
                                    if (TripSTATUS.equals("ENDED"))
                                        TripSTATUS = "5";

                                    try {
                                        tripStatus = Integer.parseInt(TripSTATUS);
                                    } catch (Exception ex) {
                                        AppUtils2.log("getrequestst-error", ":Exception:" + ex.getMessage());
                                        // An unparsable TripStatus falls back to 2, the same value
                                        // the field starts with.
                                        tripStatus = 2;
                                    }
                                }


                                // AgentUniqueID and FleetEngine are kept for the next request body
                                // and also saved to preferences.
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
                                // they win when both keys come back.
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

                                // Read after PickupLL, so when both spellings are present this one
                                // wins.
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

                                if (obj.has("DriverLongitude"))
                                    DRIVERLONGITUDE = obj.getString("DriverLongitude");

                                if (obj.has("DriverLatitude"))
                                    DRIVERLATITUDE = obj.getString("DriverLatitude");

                                // The bearing is cleared on every response, so a response without
                                // DriverBearing drops the old bearing instead of keeping it.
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

                                // CurrencyID is read after Currency and overwrites it when both
                                // are present.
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

                                // PerKM is read after CostPerKilometer and overwrites it when both
                                // are present.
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

                                // Only a non-empty value that is not the literal text "null"
                                // replaces the payment mode. The trip message and its icon appear
                                // only while tripStatus is below 4.
                                String ptm = obj.optString("PaymentMode", "");
                                if (obj.has("PaymentMode")) {
                                    if (ptm != null) {
                                        if (!ptm.equals("null")) {
                                            if (!ptm.isEmpty()) {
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

                                // The stored flag has three states: "1" gives true, any other
                                // value gives false, and a missing key gives null.
                                if (obj.has("PanicButton")) {
                                    if (obj.getString("PanicButton").equals("1")) {
                                        preference.putIsPanicAvailableInCountry(true);
                                    } else {
                                        preference.putIsPanicAvailableInCountry(false);
                                    }
                                } else {
                                    preference.putIsPanicAvailableInCountry(null);
                                }

                                // ET and ED only change when their key is present, so otherwise
                                // the previous value carries over. An empty value or one
                                // containing "-" becomes "0", so a negative like "-3" is stored as
                                // "0".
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

                                // finish() does not stop this handler. The remaining fields below
                                // are still applied after the shuttle screen is started.
                                if (AppUtils2.nullCheck(VEHICLETYPE, "").equalsIgnoreCase("SHUTTLE")) {

                                    Intent in = new Intent(TF_Starboy.this, ShuttleTracking.class);
                                    startActivity(in);
                                    finish();
                                }

                                setOTPs(obj);

                                // Keeps the previous field value unless the new password has at
                                // least two characters.
                                if(wifiPass.length() > 1)
                                    TF_Starboy.this.wifiPass = wifiPass;

                                txtMyPaymentMode.setText(PAYMENTMODE);
                                txtMyPaymentMode.setContentDescription(PAYMENTMODE);

                                AppUtils2.log("starboydata", ":PERKM2:" + PERKM);
                                // The per-km row is shown only for a non-blank, non-zero PERKM.
                                // INVISIBLE keeps the row's space in the layout.
                                if (!AppUtils2.nullCheck(PERKM, "").trim().isEmpty() && AppUtils2.getDouble(PERKM) != 0) {
                                    llTripCostPerKM.setVisibility(View.VISIBLE);
                                    txtPerKM.setText(PERKM);
                                    txtPerKM.setContentDescription(PERKM);
                                } else {
                                    llTripCostPerKM.setVisibility(View.INVISIBLE);
                                }

                                if (AppUtils2.nullCheck(DISTANCE, "").length() > 0 && AppUtils2.nullCheck(LIVEFARE, "").length() > 0) {

                                    // Fare and time are truncated to whole numbers: a LiveFare of
                                    // "152.7" is shown as "152".
                                    setLiveFare(Integer.toString((int) Double.parseDouble(LIVEFARE)),
                                            decimalFormat.format(Double.parseDouble(DISTANCE)), Integer.toString((int) Double.parseDouble(TIME)), "eta");

                                    if (DISTANCE.length() > 0 && LIVEFARE.length() > 0) {

                                        setLiveFare(Integer.toString((int) Double.parseDouble(LIVEFARE)),
                                                decimalFormat.format(Double.parseDouble(DISTANCE)), Integer.toString((int) Double.parseDouble(TIME)), "eta");

                                        // A positive ED is truncated for the fare pin, so "7.9"
                                        // gives 7. Any other ED falls back to 10.
                                        if (!ED.isEmpty() && AppUtils2.stringIsNumber_OnlyPositives(ED)) {
                                            moveFarePin(Double.parseDouble(DISTANCE), (int) (Double.parseDouble(ED)));
                                        } else {
                                            moveFarePin(Double.parseDouble(DISTANCE), 10);
                                        }

                                    }
                                }

                                animateDriver();

                                //show driver message
                                if (obj.has("Message")) {
                                    String msg = obj.getString("Message");
                                    tripMessage(msg, 1);
                                    imgMessage.setVisibility(View.GONE);
                                }

                                //get dropoff details
                                if (obj.has("TripDropOffDetails"))
                                    jsonDropOffAddresses = obj.getString("TripDropOffDetails");

                                //show hide chat
                                if (obj.has("TripChat")) {
                                    TRIPCHAT = obj.getString("TripChat");
                                    rlChats.setVisibility(TRIPCHAT.equals("1") ? View.VISIBLE : View.GONE);
                                    connectFirebaseDB();
                                    showChatHelp();
                                }

                                // Whatever TripChat said, TRIPCHAT reads "1" from here on. The
                                // chat row visibility above was already set from the server's
                                // value.
                                TRIPCHAT = "1";

                                //monitor trip status
                                if (AppUtils2.nullCheck(TripSTATUS, "").length() > 0) {
                                    // checkTripStatus runs only when the response had a non-empty
                                    // TripStatus. Otherwise tripStatus keeps its earlier value and
                                    // no check runs.
                                    checkTripStatus(tripStatus, "a");
                                }

                                try {
                                    // useFleet picks the fleet ETA. Otherwise ET is turned into a
                                    // clock time by addMinutes. On failure the error is only
                                    // logged and the old text stays.
                                    if(useFleet)
                                        txtETA.setText(fleet_ETA);
                                    else
                                        txtETA.setText(AppUtils2.addMinutes(ET));

                                } catch (Exception e) {
                                    AppUtils2.log("addMinutes", ":txtETA:Exception" + e.getMessage());
                                }
                                llDistanceCostDuration.setVisibility(View.VISIBLE);

                            } else if (STATUS.equals("091")) {

                                // A driver cancel at status 1 just closes the screen. At any other
                                // status the chats are deleted, the trip is cancelled locally and
                                // the alert rings.
                                if (tripStatus == 1) {
                                    finish();
                                } else {
                                    deleteChats();
                                    cancelTrip(true, "CANCELLED BY DRIVER");
                                    ring(true);
                                }

                            }

                            // This runs for every parsed status, not only 000. It uses whatever
                            // distance, time and fare are held, and hides the row only when all
                            // three are zero or less.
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
                Map<String, String> params = new HashMap<>();

                // The request body is Base64 of the JSON first, then eaes over that. DATA carries
                // the fixed "FORMID|JSONDATA|" prefix plus the common tags, also passed through
                // eaes.
                String encodeObj = AppUtils2.getBase64(obj + "");
                AppUtils2.log("getrequestst-call-obj-enc", encodeObj);
                AppUtils2.log("getrequestst-call-eaes", preference.eaes("FORMID|JSONDATA|" + AppUtils2.getCommonTags(preference, TF_Starboy.this)));
                params.put("DATA", preference.eaes("FORMID|JSONDATA|" + AppUtils2.getCommonTags(preference, TF_Starboy.this)));
                params.put("JSONData", preference.eaes(encodeObj));
                return params;
            }
        };

        // 30-second timeout. Volley's default allows one retry, so the same POST may reach the
        // server twice.
        req.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        callServer(req);
    }

    //endregion MY METHODS

}
