package com.norvebex.littlecabrider.backend.forms;

import com.norvebex.littlecabrider.backend.FormHandler;
import com.norvebex.littlecabrider.backend.FormSet;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (test code): the shared FormIDs of utils/ -- high-value trip approval
 * (HighValueApproval: GetHighValueTrips, ApproveHighValue) and SendNotification (also sent by VPA).
 * Trips waiting for approval are kept in {@link #highValueTrips} (a test or another part's ride
 * handler puts them there); approvals and sent notifications are kept as received.
 */
public class CoreForms implements FormSet {
    /** TripID -> trip details as GetHighValueTrips returns them (PickupAddress, PaymentAmount, ...). */
    public final Map<String, JSONObject> highValueTrips = new LinkedHashMap<>();
    /** TripID -> the ApproveHighValue body that settled it. */
    public final Map<String, JSONObject> approvals = new LinkedHashMap<>();
    /** SendNotification bodies, in order. */
    public final List<JSONObject> notifications = new ArrayList<>();

    @Override
    public void register(Map<String, FormHandler> table) {
        table.put("GetHighValueTrips", req -> {
            String tripId = req.json.optJSONObject("GetHighValueTrips") == null ? ""
                    : req.json.getJSONObject("GetHighValueTrips").optString("TripID");
            JSONObject trip = highValueTrips.get(tripId);
            if (trip == null || approvals.containsKey(tripId)) {
                return Reply.json(new JSONObject().put("Status", "091")
                        .put("Message", "Trip " + tripId + " has no high value approval pending"));
            }
            return Reply.json(new JSONObject().put("Status", "000").put("Message", "")
                    .put("TripInfo", new JSONArray().put(new JSONObject(trip.toString()).put("TripID", tripId))));
        });
        table.put("ApproveHighValue", req -> {
            JSONObject body = req.json.optJSONObject("ApproveHighValue");
            String tripId = body == null ? "" : body.optString("TripID");
            if (!highValueTrips.containsKey(tripId)) {
                return Reply.json(new JSONObject().put("Status", "091").put("Message", "Trip " + tripId + " was not found"));
            }
            if (approvals.containsKey(tripId)) {
                return Reply.json(new JSONObject().put("Status", "091").put("Message", "Trip " + tripId + " was already settled"));
            }
            approvals.put(tripId, body);
            return Reply.json(new JSONObject().put("Status", "000")
                    .put("Message", "Trip " + tripId + " " + body.optString("CommandID").toLowerCase() + " by " + body.optString("AuthorisedBy")));
        });
        table.put("SendNotification", req -> {
            JSONObject body = req.json.optJSONObject("SendNotification");
            if (body == null || body.optString("MobileNumber").isEmpty()) {
                return Reply.json(new JSONObject().put("Status", "091").put("Message", "No mobile number to notify"));
            }
            notifications.add(body);
            return Reply.json(new JSONObject().put("Status", "000")
                    .put("Message", body.optString("NotificationType", "SMS") + " sent to " + body.optString("MobileNumber")));
        });
    }
}
