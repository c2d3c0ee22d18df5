package com.norvebex.littlecabrider.backend.forms;

import com.norvebex.littlecabrider.backend.FormHandler;
import com.norvebex.littlecabrider.backend.FormSet;
import com.norvebex.littlecabrider.backend.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (test code): the Little Scholar FormIDs of littleScholar/ -- GetMyScholarTrips
 * (ScholarSchedulesViewModel), GetScholarTripDetails and CancelScholarTrip (ScholarTripDetailsViewModel).
 * Schedules are kept in {@link #schedules} (ScheduleID -> the schedule with its "Trips" array, as a test
 * or the booking puts them there); the list counts each schedule's trips by status, a cancel marks one
 * trip CANCELLED. The booking: GF_GETESTIMATE_V010 (the vehicle categories priced for the route; parapet's
 * estimate reads the same reply), GetLittleScholarDrivers (from {@link #scholarDrivers}), GETAIRPORTESTIMATE
 * (the trip cost per vehicle type and the rider's wallets) and ScheduleScholarTrips (a new schedule with a
 * morning trip on each of its days between its dates, and a return trip when it returns; the trip times
 * are ISO local date-times, "2026-12-21T06:30", as the trip screen reads them).
 */
public class ScholarForms implements FormSet {
    public final Map<String, JSONObject> schedules = new LinkedHashMap<>();
    /** The drivers GetLittleScholarDrivers offers (EMailID, FullName, VehicleType, DriverSubType ...). */
    public final List<JSONObject> scholarDrivers = new ArrayList<>();
    /** The ScheduleDetails of every ScheduleScholarTrips that was accepted. */
    public final List<JSONObject> booked = new ArrayList<>();

    @Override
    public void register(Map<String, FormHandler> table) {
        table.put("GF_GETESTIMATE_V010", req -> {
            JSONArray estimate = new JSONArray();
            for (String[] v : new String[][]{{"SCHOLAR", "850", "800", "900"}, {"SCHOLARVAN", "1400", "1300", "1500"}}) {
                estimate.put(new JSONObject().put("VehicleType", v[0]).put("VehicleCategory", "SCHOLAR").put("VehicleICON", "").put("SubVehicleType", "MAIN")
                        .put("CostEstimate", "KES " + v[1]).put("LowerRange", Integer.parseInt(v[2])).put("UpperRange", Integer.parseInt(v[3]))
                        .put("Currency", "KES"));
            }
            return Reply.json(new JSONArray().put(new JSONObject().put("Status", "000").put("Estimate", estimate)));
        });
        table.put("GetLittleScholarDrivers", req -> {
            String type = req.json.optString("VehicleType");
            JSONArray drivers = new JSONArray();
            for (JSONObject d : scholarDrivers) {
                if (type.equalsIgnoreCase(d.optString("VehicleType"))) {
                    drivers.put(d);
                }
            }
            return Reply.json(new JSONObject().put("Status", "000").put("Message", drivers.length() + " drivers").put("Drivers", drivers));
        });
        table.put("GETAIRPORTESTIMATE", req -> {
            JSONArray legs = req.json.optJSONArray("GetAirportEstimate");
            if (legs == null || legs.length() == 0) {
                return Reply.json(new JSONObject().put("Status", "091").put("Message", "No route sent"));
            }
            JSONArray segments = new JSONArray().put(new JSONObject().put("VehicleType", "SCHOLAR").put("TripCost", 850.0))
                    .put(new JSONObject().put("VehicleType", "SCHOLARVAN").put("TripCost", 1400.0));
            JSONArray wallets = new JSONArray()
                    .put(new JSONObject().put("WalletID", "CASHWALLET").put("WalletUniqueID", "W-CASH").put("WalletName", "Little Wallet").put("Balance", "50000"))
                    .put(new JSONObject().put("WalletID", "MPESA").put("WalletUniqueID", "W-MPESA").put("WalletName", "M-Pesa").put("Balance", "0"));
            return Reply.json(new JSONObject().put("Status", "000").put("Message", "")
                    .put("Estimate", new JSONArray().put(new JSONObject().put("Segment", segments))).put("Wallets", wallets.toString()));
        });
        table.put("ScheduleScholarTrips", req -> {
            JSONObject d = req.json.optJSONObject("ScheduleDetails");
            if (d == null || d.optString("WalletUniqueID").isEmpty()) {
                return Reply.json(new JSONObject().put("Status", "091").put("Message", "Choose a wallet to pay from"));
            }
            String id = "SC" + (schedules.size() + 100);
            java.util.Set<Integer> days = new java.util.HashSet<>();
            if ("Weekdays".equalsIgnoreCase(d.optString("Frequency"))) {
                for (int i = 2; i <= 6; i++) days.add(i);
            } else {
                for (String x : d.optString("CustomDays").split(",")) if (!x.trim().isEmpty()) days.add(Integer.parseInt(x.trim()));
            }
            JSONObject morning = d.optJSONObject("MorningTrip") == null ? new JSONObject() : d.getJSONObject("MorningTrip");
            JSONObject back = d.optJSONObject("ReturnTrip") == null ? new JSONObject() : d.getJSONObject("ReturnTrip");
            JSONArray trips = new JSONArray();
            for (java.time.LocalDate day = java.time.LocalDate.parse(d.optString("StartDate")); !day.isAfter(java.time.LocalDate.parse(d.optString("EndDate"))); day = day.plusDays(1)) {
                if (!days.contains(day.getDayOfWeek().getValue() % 7 + 1)) continue;
                for (JSONObject leg : back.optBoolean("Enabled") ? new JSONObject[]{morning, back} : new JSONObject[]{morning}) {
                    trips.put(new JSONObject().put("BookingID", id + "-" + (trips.length() + 1)).put("TripDirection", leg == morning ? "MORNING" : "RETURN")
                            .put("PickupDateTime", day + "T" + leg.optString("PickupTime")).put("PickupAddress", leg.optString("PickupAddress"))
                            .put("DropoffAddress", leg.optString("DropoffAddress")).put("Status", "SCHEDULED")
                            .put("DriverEmail", d.optString("DriverEmail")).put("Amount", d.optDouble("Amount", 0)).put("Currency", d.optString("Currency")));
                }
            }
            int total = trips.length();
            booked.add(d);
            schedules.put(id, new JSONObject().put("ScheduleID", id).put("Frequency", d.optString("Frequency"))
                    .put("StartDate", d.optString("StartDate")).put("EndDate", d.optString("EndDate")).put("ScheduleStatus", "ACTIVE")
                    .put("PickupAddress", morning.optString("PickupAddress")).put("DropoffAddress", morning.optString("DropoffAddress"))
                    .put("SchoolName", morning.optString("DropoffAddress")).put("MorningPickupTime", morning.optString("PickupTime"))
                    .put("ReturnEnabled", back.optBoolean("Enabled")).put("ReturnPickupTime", back.optString("PickupTime"))
                    .put("VehicleType", d.optString("VehicleType")).put("Notes", d.optString("Notes"))
                    .put("Trips", trips));
            return Reply.json(new JSONObject().put("Status", "000").put("ScheduleID", id).put("TotalTrips", total)
                    .put("Message", "Schedule " + id + " created"));
        });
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
