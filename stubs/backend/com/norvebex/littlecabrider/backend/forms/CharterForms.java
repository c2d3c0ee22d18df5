package com.norvebex.littlecabrider.backend.forms;

import com.norvebex.littlecabrider.backend.FormHandler;
import com.norvebex.littlecabrider.backend.FormSet;
import com.norvebex.littlecabrider.backend.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Backend stand-in (test code): the charter FormIDs of charter/ -- CharterSubmitApplication
 * (CharterViewModel.makeBooking), CharterListApplications and CharterCancelApplication
 * (CharterApplicationViewModel). Submitted applications are kept in {@link #applications} and
 * listed back with the fields the rider sent; a cancelled one is marked CANCELLED and no longer listed.
 */
public class CharterForms implements FormSet {
    /** ApplicationID -> the application as CharterListApplications returns it. */
    public final Map<String, JSONObject> applications = new LinkedHashMap<>();
    private int next = 1000;

    @Override
    public void register(Map<String, FormHandler> table) {
        table.put("CharterSubmitApplication", req -> {
            JSONObject in = req.json;
            if (in.optString("VehicleType").isEmpty() || in.optString("FromDate").isEmpty()) {
                return Reply.json(new JSONArray().put(new JSONObject().put("Status", "091")
                        .put("Message", "Vehicle type and start date are required")));
            }
            String id = "CH" + (next++);
            JSONObject app = new JSONObject()
                    .put("ApplicationID", id)
                    .put("ApplicationDate", in.optString("FromDate"))
                    .put("PriceCategory", in.optString("PriceCategory"))
                    .put("CharterType", in.optString("CharterType"))
                    .put("VehicleType", in.optString("VehicleType"))
                    .put("Status", "NEW")
                    .put("ApplicationState", "Submitted")
                    .put("FromDate", in.optString("FromDate"))
                    .put("ToDate", in.optString("ToDate"))
                    .put("NoVehicles", in.optInt("NoVehicles", 1))
                    .put("HandOverAddress", in.optString("HandOverAddress"))
                    .put("HandOverLat", in.optDouble("HandOverLat", 0))
                    .put("HandOverLon", in.optDouble("HandOverLon", 0))
                    .put("HandOverType", in.optString("HandOverType"))
                    .put("DropOffAddress", in.optString("DropOffAddress"))
                    .put("AirportTransfer", in.optBoolean("AirportTransfer"))
                    .put("PassengerDetails", in.optJSONObject("PassengerDetails") == null
                            ? new JSONObject() : in.getJSONObject("PassengerDetails"))
                    .put("VehicleDetails", in.optString("VehicleType") + " x" + in.optInt("NoVehicles", 1))
                    .put("Currency", in.optString("Currency", "KES"))
                    .put("Vehicles", new JSONArray());
            applications.put(id, app);
            return Reply.json(new JSONArray().put(new JSONObject().put("Status", "000")
                    .put("ApplicationID", id).put("VehicleType", in.optString("VehicleType"))
                    .put("Message", "Application " + id + " received")));
        });
        table.put("CharterListApplications", req -> {
            String from = req.json.optString("FromDate");
            String to = req.json.optString("ToDate");
            JSONArray list = new JSONArray();
            for (JSONObject app : applications.values()) {
                String day = app.optString("FromDate");
                day = day.length() >= 10 ? day.substring(0, 10) : day;
                if (!"CANCELLED".equals(app.optString("Status")) && day.compareTo(from) >= 0 && day.compareTo(to + "~") <= 0) {
                    list.put(app);
                }
            }
            return Reply.json(new JSONObject().put("Status", "000").put("Message", list.length() + " applications")
                    .put("Applications", list));
        });
        table.put("CharterCancelApplication", req -> {
            String id = req.json.optString("ApplicationID");
            JSONObject app = applications.get(id);
            if (app == null || "CANCELLED".equals(app.optString("Status"))) {
                return Reply.json(new JSONObject().put("Status", "091").put("Message", "Application " + id + " was not found")
                        .put("Error", "NOT_FOUND"));
            }
            app.put("Status", "CANCELLED");
            return Reply.json(new JSONObject().put("Status", "000").put("Message", "Application " + id + " cancelled"));
        });
    }
}
