package com.norvebex.littlecabrider.backend.forms;

import com.norvebex.littlecabrider.backend.FormHandler;
import com.norvebex.littlecabrider.backend.FormSet;
import com.norvebex.littlecabrider.backend.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Backend stand-in (test code): the Little Helper (pest control) FormIDs of
 * parapet/ui/applicationsHistory/ParapetApplicationsViewModel -- GetRiderServiceHistory,
 * GetAvailableTimings and RESCHEDULEHELPERSERVICE. Bookings are kept in {@link #bookings}
 * (bookingID -> the history row, as a test or the booking puts them there); a day offers the slots of
 * {@link #SLOTS} less those booked on it, and a reschedule moves a booking to a free slot.
 */
public class ParapetForms implements FormSet {
    public static final String[] SLOTS = {"08:00 AM", "10:00 AM", "12:00 PM", "02:00 PM", "04:00 PM"};
    public final Map<String, JSONObject> bookings = new LinkedHashMap<>();

    private boolean taken(String date, String slot) {
        for (JSONObject b : bookings.values()) {
            if ((date + " " + slot).equals(b.optString("serviceDate"))) return true;
        }
        return false;
    }

    @Override
    public void register(Map<String, FormHandler> table) {
        table.put("GetRiderServiceHistory", req -> {
            JSONArray rows = new JSONArray();
            for (JSONObject b : bookings.values()) rows.put(b);
            return Reply.json(new JSONObject().put("status", "000").put("message", rows.length() + " bookings").put("data", rows));
        });
        table.put("GetAvailableTimings", req -> {
            String date = req.json.optString("SlotDate");
            if (date.isEmpty()) {
                return Reply.json(new JSONObject().put("Status", "091").put("Message", "No date given"));
            }
            JSONArray timings = new JSONArray();
            for (String slot : SLOTS) {
                timings.put(new JSONObject().put("Date", date).put("TimeSlot", slot).put("IsAvailable", !taken(date, slot)));
            }
            return Reply.json(new JSONObject().put("Status", "000").put("Message", "").put("Timings", timings));
        });
        table.put("RESCHEDULEHELPERSERVICE", req -> {
            JSONObject b = bookings.get(req.json.optString("BookingID"));
            String when = req.json.optString("ScheduleDate");
            if (b == null) {
                return Reply.json(new JSONObject().put("status", "091").put("message", "Booking not found"));
            }
            int space = when.indexOf(' ');
            if (space < 0 || taken(when.substring(0, space), when.substring(space + 1))) {
                return Reply.json(new JSONObject().put("status", "091").put("message", "The slot " + when + " is not available"));
            }
            b.put("serviceDate", when);
            return Reply.json(new JSONObject().put("status", "000").put("message", "Service rescheduled to " + when));
        });
    }
}
