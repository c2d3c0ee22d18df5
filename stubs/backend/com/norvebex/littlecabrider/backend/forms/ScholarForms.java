package com.norvebex.littlecabrider.backend.forms;

import com.norvebex.littlecabrider.backend.FormHandler;
import com.norvebex.littlecabrider.backend.FormSet;
import com.norvebex.littlecabrider.backend.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Backend stand-in (test code): the Little Scholar FormIDs of littleScholar/ -- GetMyScholarTrips
 * (ScholarSchedulesViewModel), GetScholarTripDetails and CancelScholarTrip (ScholarTripDetailsViewModel).
 * Schedules are kept in {@link #schedules} (ScheduleID -> the schedule with its "Trips" array, as a test
 * or the booking puts them there); the list counts each schedule's trips by status, a cancel marks one
 * trip CANCELLED.
 */
public class ScholarForms implements FormSet {
    public final Map<String, JSONObject> schedules = new LinkedHashMap<>();

    @Override
    public void register(Map<String, FormHandler> table) {
        table.put("GetMyScholarTrips", req -> {
            String filter = req.json.optString("StatusFilter");
            JSONArray list = new JSONArray();
            for (JSONObject s : schedules.values()) {
                if (!filter.isEmpty() && !filter.equalsIgnoreCase(s.optString("ScheduleStatus"))) {
                    continue;
                }
                JSONArray trips = s.optJSONArray("Trips");
                int total = trips == null ? 0 : trips.length(), completed = 0, upcoming = 0;
                for (int i = 0; i < total; i++) {
                    String status = trips.getJSONObject(i).optString("Status");
                    if ("COMPLETED".equals(status)) completed++;
                    else if (!"CANCELLED".equals(status)) upcoming++;
                }
                JSONObject row = new JSONObject(s.toString());
                row.remove("Trips");
                list.put(row.put("TotalTrips", total).put("CompletedTrips", completed).put("UpcomingTrips", upcoming));
            }
            return Reply.json(new JSONObject().put("Status", "000").put("Message", list.length() + " schedules")
                    .put("Schedules", list));
        });
        table.put("GetScholarTripDetails", req -> {
            String id = req.json.optString("ScheduleID");
            JSONObject s = schedules.get(id);
            if (s == null) {
                return Reply.json(new JSONObject().put("Status", "091").put("Message", "Schedule " + id + " was not found"));
            }
            JSONObject schedule = new JSONObject(s.toString());
            JSONArray trips = (JSONArray) schedule.remove("Trips");
            return Reply.json(new JSONObject().put("Status", "000").put("Message", "")
                    .put("Schedule", schedule).put("Trips", trips == null ? new JSONArray() : trips));
        });
        table.put("CancelScholarTrip", req -> {
            JSONObject s = schedules.get(req.json.optString("ScheduleID"));
            String booking = req.json.optString("BookingID");
            JSONArray trips = s == null ? null : s.optJSONArray("Trips");
            int cancelled = 0;
            for (int i = 0; trips != null && i < trips.length(); i++) {
                JSONObject trip = trips.getJSONObject(i);
                if (trip.optString("BookingID").equals(booking) && !"CANCELLED".equals(trip.optString("Status"))
                        && !"COMPLETED".equals(trip.optString("Status"))) {
                    trip.put("Status", "CANCELLED");
                    cancelled++;
                }
            }
            if (cancelled == 0) {
                return Reply.json(new JSONObject().put("Status", "091")
                        .put("Message", "Trip " + booking + " can not be cancelled").put("CancelledCount", 0));
            }
            return Reply.json(new JSONObject().put("Status", "000").put("Message", "Trip cancelled")
                    .put("CancelledCount", cancelled));
        });
    }
}
