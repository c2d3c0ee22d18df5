/*
 * Polls the status of a delivery or visit trip and shows it as a message and a set of panels.
 * getData takes the trip id, ride type and texts from each incoming Intent and puts the screen
 * back into its loading state. onResume starts a poll loop on the main-thread handler, and onPause
 * stops it. Each reply schedules the next poll 10 s later unless the status has reached 5 or more;
 * a failed request always schedules one. showTripStatus records the status and switches the panels
 * and the message to match it.
 */
package com.norvebex.littlecabrider;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.databinding.ActivityTfStarboyFoodBinding;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Follows the trip that carries an order to the rider (RIDETYPE FOODDELIVERY from
 * restaurants/Step4_MyOrderMenuDetails, VISITTEST from the home-test visit): the trip id comes in
 * TripID (else the saved sp_tpdgf), its status is polled every 10 s and shown as "on the way",
 * "arrived" (standard_arrived_message) or the delivery's end.
 */
public class TF_Starboy_Food extends AppCompatActivity {

    ActivityTfStarboyFoodBinding binding;
    AppPreferences preference;
    String tripid = "", ridetype = "", display_message = "", standard_arrived_message = "";
    /**
     * tripStatus stays 0 until the first good reply. After that it holds the last shown status,
     * which the reply handler reads to decide whether to poll again.
     */
    int tripStatus = 0;
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A reply that arrives after onPause still schedules a poll. That poll then returns at once
     * because this flag is false, which ends the chain until the next onResume.
     */
    boolean isActivityShowing = false;

    /**
     * A single Runnable instance is needed so that removeCallbacks(poll) can find and cancel the
     * pending run.
     */
    final Runnable poll = new Runnable() {
        @Override
        public void run() {
            getRequestStatus();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTfStarboyFoodBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preference = new AppPreferences(getApplicationContext());
        getData(getIntent());
        binding.imgDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new trip, and getData shows the loading
        // panel again.
        setIntent(intent);
        getData(intent);
    }

    private void getData(Intent intent) {
        // The saved sp_tpdgf value is the fallback passed for a missing TripID.
        tripid = AppUtils2.nullCheck(intent.getStringExtra("TripID"), AppUtils2.nullCheck(preference.get_key_value("sp_tpdgf"), ""));
        ridetype = AppUtils2.nullCheck(intent.getStringExtra("RIDETYPE"), "FOODDELIVERY");
        // Any ride type other than FOODDELIVERY, such as VISITTEST, takes the visit wording.
        boolean food = ridetype.equals("FOODDELIVERY");
        standard_arrived_message = AppUtils2.nullCheck(intent.getStringExtra("standard_arrived_message"),
                food ? "Your order has arrived" : "Your visit has arrived");
        display_message = AppUtils2.nullCheck(intent.getStringExtra("display_message"), "");
        binding.llLoadingTripDetails.setVisibility(View.VISIBLE);
        binding.llTripDetails.setVisibility(View.GONE);
        showMessage(display_message.isEmpty() ? (food ? "Your order is being prepared" : "Your visit is being arranged") : display_message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityShowing = true;
        // Removing the callback before posting keeps a resume from starting a second loop
        // alongside a queued run.
        handler.removeCallbacks(poll);
        handler.post(poll);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityShowing = false;
        handler.removeCallbacks(poll);
    }

    private void showMessage(String message) {
        binding.llMessage.setVisibility(message.isEmpty() ? View.GONE : View.VISIBLE);
        binding.txtMessage.setText(message);
    }

    /** GETREQUESTSTATUS of the trip; the next poll follows 10 s after the reply. */
    void getRequestStatus() {
        // With no trip id, nothing is sent and nothing is rescheduled, so polling waits for the
        // next onResume.
        if (!isActivityShowing || tripid.isEmpty()) return;
        final JSONObject obj = new JSONObject();
        try {
            obj.put("FormID", "GETREQUESTSTATUS");
            obj.put("TripID", tripid);
            obj.put("RideType", ridetype);
            obj.put("GETET", "Y");
            AppUtils2.addCommonTags(obj, preference);
        } catch (JSONException ignored) {
        }
        // The JSON form is base64-encoded and sent as the JSONDATA parameter in getParams.
        final String obj_call = AppUtils2.getBase64(obj.toString());
        StringRequest request = new StringRequest(Request.Method.POST,
                AppUtils2.splitMicroservicesString(this, preference.getMicroserviceString(), "GETREQUESTSTATUS_V1"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The reply is unwrapped in three steps before parsing: daes, then the
                        // base64 decode, then removeJSONArrayChars.
                        response = AppUtils2.removeJSONArrayChars(AppUtils2.base64Decrypt(AppPreferences.daes(response)));
                        AppUtils2.log("tf_food-resp", "" + response);
                        try {
                            JSONObject resp = new JSONObject(response);
                            if (resp.optString("Status").equals("000")) {
                                // A missing TripStatus counts as 2, and "ENDED" becomes 5. Any
                                // other text goes through getInteger, so "4" gives 4.
                                String status = resp.optString("TripStatus", "2");
                                showTripStatus(status.equals("ENDED") ? 5 : AppUtils2.getInteger(status), resp.optString("ET", ""));
                            } else if (resp.has("Message")) {
                                // A failing status that carries a Message shows it but leaves
                                // tripStatus unchanged, so polling goes on.
                                showMessage(resp.getString("Message"));
                            }
                        } catch (JSONException e) {
                            AppUtils2.logError("tf_food-exception", "" + e.getMessage());
                        }
                        handler.removeCallbacks(poll);
                        // Clearing the handler first keeps at most one poll pending. Once a reply
                        // sets 5 or more, for example "ENDED", no further poll is scheduled.
                        if (tripStatus < 5) handler.postDelayed(poll, 10000);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handler.removeCallbacks(poll);
                // A failed request retries after 10 s, whatever the last status was.
                handler.postDelayed(poll, 10000);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(TF_Starboy_Food.this, "JSONDATA", obj_call);
            }
        };
        AppUtils2.callServer(this, request, 7000);
    }

    /** 2 on the way to the pickup, 3 arrived there, 4 on the way to the rider, 5 ended. */
    void showTripStatus(int status, String et) {
        // The status is stored before the views change, and the reply handler compares it with 5
        // right after this call.
        tripStatus = status;
        binding.llLoadingTripDetails.setVisibility(View.GONE);
        binding.llTripDetails.setVisibility(View.VISIBLE);
        // Statuses 2 and 4 show the on-the-way panel, and 3 shows the arrived panel. Any value
        // below 2 hides both and leaves the message as it was.
        binding.llDriverOnTheWay.setVisibility(status == 2 || status == 4 ? View.VISIBLE : View.GONE);
        binding.llDriverArrived.setVisibility(status == 3 ? View.VISIBLE : View.GONE);
        boolean food = ridetype.equals("FOODDELIVERY");
        if (status == 2) {
            // A non-empty ET is appended in minutes. For example, ET "7" gives "... (7 min)".
            showMessage((food ? "Our rider is on the way to pick your order" : "Your agent is on the way") + (et.isEmpty() ? "" : " (" + et + " min)"));
        } else if (status == 3) {
            showMessage(food ? "Our rider is picking your order" : standard_arrived_message);
        } else if (status == 4) {
            showMessage((food ? "Your order is on the way" : "Your agent is on the way") + (et.isEmpty() ? "" : " (" + et + " min)"));
        } else if (status >= 5) {
            // Food orders show standard_arrived_message only at the end, while visits show it at
            // 3. The arrived panel is forced visible here.
            showMessage(food ? standard_arrived_message : "Your visit is complete");
            binding.llDriverArrived.setVisibility(View.VISIBLE);
        }
    }
}
