/*
 * Answers the pest-control forms from in-memory maps, which the constructor fills and the handlers
 * then change. register puts one lambda per form id into the table, and those lambdas share
 * `next`, so charge ids (SC…) and booking ids (PB plus 1000 plus the count) come from one counter.
 * GetServiceCharge_V2, GetServiceCharge and BookMerchantService each run refused first, so an
 * unknown service, a merchant not listed under that service, or a UnitDetails missing from
 * unitRates stops them before any price or booking. A slot is free only while no booking's
 * serviceDate equals the date, a space and the slot; GetAvailableTimings, BookMerchantService and
 * RESCHEDULEHELPERSERVICE all depend on that exact text. For example, an Apartment of "2 Bedroom"
 * with DistanceCost 300 and one pest given as {"Cockroaches":"Medium"} costs 2000 + 2 × 1000 + 300
 * + 500 × 2 = 5300, and its commission is round(5300 × 5 / 100) = 265.
 */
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
 * Backend stand-in (test code): the Little Helper (pest control) FormIDs of
 * parapet/ui/applicationsHistory/ParapetApplicationsViewModel -- GetRiderServiceHistory,
 * GetAvailableTimings, RESCHEDULEHELPERSERVICE and RATEHELPERSERVICE (a finished service rated once, 1 to 5,
 * kept on its row as isRated/RiderRating/RiderComment) -- and of parapet/parapetActivity/ParapetServicesViewModel
 * -- GetServiceModules (the {@link #services} catalogue), GetServiceCharge_V2 (base charge and the price of
 * each pest per infestation level), GetServiceCharge (the charge of one booking and its commission),
 * BookMerchantService and UpdateMerchantServicePayment. Bookings are kept in {@link #bookings}
 * (bookingID -> the history row, as a test or the booking puts them there); a day offers the slots of
 * {@link #SLOTS} less those booked on it, and a reschedule moves a booking to a free slot.
 * Charges (the stand-in's own rates): a unit costs {@link #unitRates} (by housing unit) plus
 * {@link #ROOM_RATE} a bedroom in its size, plus the travel cost the app sends (DistanceCost); each pest
 * adds its {@link #pestRates} once, twice or three times for a Low, Medium or High infestation; the
 * commission is {@link #COMMISSION_PERCENT} percent of the charge.
 */
public class ParapetForms implements FormSet {
    public static final String[] SLOTS = {"08:00 AM", "10:00 AM", "12:00 PM", "02:00 PM", "04:00 PM"};
    public static final String[] LEVELS = {"Low", "Medium", "High"};
    public static final int ROOM_RATE = 1000;
    public static final int COMMISSION_PERCENT = 5;
    public final Map<String, Integer> unitRates = new LinkedHashMap<>();
    public final Map<String, Integer> pestRates = new LinkedHashMap<>();
    public final Map<String, JSONObject> bookings = new LinkedHashMap<>();
    /** The GetServiceModules reply: the services with their properties, merchants and occupancy options. */
    public final JSONArray services = new JSONArray();
    /** ServiceChargeID -> the GetServiceCharge request it priced, with the charge. */
    public final Map<String, JSONObject> charges = new LinkedHashMap<>();
    /** Every BookMerchantService request accepted, in order. */
    public final List<JSONObject> booked = new ArrayList<>();
    private int next = 1;

    public ParapetForms() {
        try {
            unitRates.put("Apartment", 2000);
            unitRates.put("Bungalow", 3000);
            pestRates.put("Cockroaches", 500);
            pestRates.put("Bedbugs", 800);
            pestRates.put("Rodents", 700);
            JSONArray insects = new JSONArray();
            for (String pest : pestRates.keySet()) {
                insects.put(new JSONObject().put("InsectName", pest).put("InsectImageURL", ""));
            }
            JSONArray units = new JSONArray()
                    .put(new JSONObject().put("PropertyDetailsID", "PD1").put("HousingUnit", "Apartment").put("UnitDetails",
                            new JSONArray().put(new JSONObject().put("PropertySize", new JSONArray().put("Studio").put("1 Bedroom").put("2 Bedroom").put("3 Bedroom")))))
                    .put(new JSONObject().put("PropertyDetailsID", "PD2").put("HousingUnit", "Bungalow").put("UnitDetails",
                            new JSONArray().put(new JSONObject().put("PropertySize", new JSONArray().put("2 Bedroom").put("3 Bedroom").put("4 Bedroom")))));
            services.put(new JSONObject().put("ServiceID", "PC1").put("ServiceName", "Pest Control").put("ServiceURL", "Fumigation and pest control")
                    .put("VehicleType", "HELPER")
                    .put("properties", new JSONArray()
                            .put(new JSONObject().put("PropertyID", "PR1").put("PropertyType", "Residential").put("propertyDetails", units))
                            .put(new JSONObject().put("PropertyID", "PR2").put("PropertyType", "Commercial").put("propertyDetails", new JSONArray())))
                    .put("merchants", new JSONArray().put(new JSONObject().put("MerchantID", "PCM1").put("Name", "Little Helper Pest Control")
                            .put("LatLong", "-1.2921,36.8219").put("IsActive", true)))
                    .put("occupancyDetails", new JSONArray()
                            .put(new JSONObject().put("OccupancyType", "Occupied").put("OccupancyID", "OC1")
                                    .put("Infestation", new JSONArray().put(new JSONObject().put("insects", insects)))
                                    .put("InfestationLevel", new JSONObject().put("level", new JSONArray(LEVELS))))
                            .put(new JSONObject().put("OccupancyType", "Vacant").put("OccupancyID", "OC2")
                                    .put("ServiceType", new JSONObject().put("ServiceType", new JSONArray().put("Fumigation").put("Disinfection"))))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject service(String id) {
        for (int i = 0; i < services.length(); i++) {
            if (services.optJSONObject(i).optString("ServiceID").equals(id)) return services.optJSONObject(i);
        }
        return null;
    }

    /** Why the service, merchant and unit of a request cannot be priced or booked, or null. */
    private String refused(JSONObject q) {
        JSONObject s = service(q.optString("ServiceID"));
        if (s == null) return "No service " + q.optString("ServiceID");
        boolean merchant = false;
        JSONArray ms = s.optJSONArray("merchants");
        for (int i = 0; ms != null && i < ms.length(); i++) {
            merchant |= ms.optJSONObject(i).optString("MerchantID").equals(q.optString("MerchantID"));
        }
        if (!merchant) return "No merchant " + q.optString("MerchantID") + " offers " + s.optString("ServiceName");
        if (!unitRates.containsKey(q.optString("UnitDetails"))) return "Choose the type of unit";
        return null;
    }

    /** The unit's charge: its rate, a room rate per bedroom in the size ("2 Bedroom"; a studio has none), and the travel cost. */
    private int baseCharge(JSONObject q) {
        String digits = q.optString("Size").replaceAll("[^0-9]", "");
        int rooms = digits.isEmpty() ? 0 : Integer.parseInt(digits);
        return unitRates.get(q.optString("UnitDetails")) + ROOM_RATE * rooms + q.optInt("DistanceCost", 0);
    }

    /** A pest's price at a level (Low x1, Medium x2, High x3); -1 for a pest or level not offered. */
    private int pestPrice(String pest, String level) {
        Integer rate = pestRates.get(pest);
        for (int i = 0; rate != null && i < LEVELS.length; i++) {
            if (LEVELS[i].equalsIgnoreCase(level)) return rate * (i + 1);
        }
        return -1;
    }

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
        table.put("GetServiceModules", req -> Reply.json(new JSONArray(services.toString())));
        table.put("GetServiceCharge_V2", req -> {
            String why = refused(req.json);
            if (why != null) return Reply.json(new JSONObject().put("Status", "091").put("Message", why));
            JSONArray prices = new JSONArray();
            JSONArray pests = req.json.optJSONArray("Infestation");
            for (int i = 0; pests != null && i < pests.length(); i++) {
                String pest = pests.optString(i);
                if (pestRates.containsKey(pest)) {
                    prices.put(new JSONObject().put("Insect", pest).put("Low", pestPrice(pest, "Low"))
                            .put("Medium", pestPrice(pest, "Medium")).put("High", pestPrice(pest, "High")));
                }
            }
            return Reply.json(new JSONObject().put("Status", "000").put("Message", "").put("BaseCharge", baseCharge(req.json)).put("Prices", prices));
        });
        table.put("GetServiceCharge", req -> {
            String why = refused(req.json);
            int charge = why == null ? baseCharge(req.json) : 0;
            JSONArray pests = req.json.optJSONArray("Infestation");
            for (int i = 0; why == null && pests != null && i < pests.length(); i++) {
                JSONObject pest = pests.optJSONObject(i);
                String name = pest.keys().hasNext() ? pest.keys().next() : "";
                int price = pestPrice(name, pest.optString(name));
                if (price < 0) {
                    why = "Choose the infestation level of " + name;
                }
                charge += price;
            }
            if (why != null) return Reply.json(new JSONObject().put("status", "091").put("message", why));
            String id = "SC" + next++;
            int commission = Math.round(charge * COMMISSION_PERCENT / 100f);
            charges.put(id, new JSONObject(req.json.toString()).put("ServiceCharge", charge).put("CommissionCharge", commission));
            return Reply.json(new JSONObject().put("status", "000").put("message", "").put("data", new JSONObject()
                    .put("ServiceChargeID", id).put("ServiceCharge", charge).put("CommissionCharge", commission)));
        });
        table.put("BookMerchantService", req -> {
            String why = refused(req.json);
            String when = req.json.optString("ScheduleDate");
            int space = when.indexOf(' ');
            if (why == null && space > 0 && taken(when.substring(0, space), when.substring(space + 1))) {
                why = "The slot " + when + " is not available";
            }
            if (why == null && when.isEmpty()) why = "Choose the date of the service";
            if (why != null) return Reply.json(new JSONObject().put("status", "091").put("message", why).put("data", new JSONArray()));
            String id = "PB" + (1000 + next++);
            JSONObject service = service(req.json.optString("ServiceID"));
            String size = req.json.optString("UnitDetailDescription");
            bookings.put(id, new JSONObject().put("bookingID", id).put("MerchantID", req.json.optString("MerchantID"))
                    .put("serviceType", service.optString("ServiceName")).put("houseSize", (size + " " + req.json.optString("UnitDetails")).trim())
                    .put("location", req.json.optString("AddressName")).put("status", "pending").put("serviceDate", when)
                    .put("ServiceURL", service.optString("ServiceURL")).put("amount", Double.parseDouble(req.json.optString("ServiceAmount", "0")))
                    .put("propertyType", req.json.optString("UnitDetails")).put("isRated", false).put("isPaid", false));
            booked.add(new JSONObject(req.json.toString()).put("BookingID", id));
            return Reply.json(new JSONObject().put("status", "000").put("message", "Booking " + id + " received")
                    .put("data", new JSONArray().put(new JSONObject().put("BookingID", id)
                            .put("RiderMobileNumber", req.json.optString("MobileNumber")).put("CreatedOn", when))));
        });
        table.put("UpdateMerchantServicePayment", req -> {
            JSONObject b = bookings.get(req.json.optString("BookingID"));
            if (b == null) {
                return Reply.json(new JSONObject().put("status", "091").put("message", "Booking not found").put("data", new JSONArray()));
            }
            b.put("isPaid", "000".equals(req.json.optString("PaymentStatus"))).put("amount", req.json.optDouble("TotalServiceAmount", 0))
                    .put("PaymentReference", req.json.optString("PaymentReference"));
            return Reply.json(new JSONObject().put("status", "000").put("message", "Payment recorded").put("data", new JSONArray()
                    .put(new JSONObject().put("bookingID", b.getString("bookingID")).put("PaymentReference", b.getString("PaymentReference"))
                            .put("TotalServiceAmount", b.getDouble("amount")))));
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
        table.put("RATEHELPERSERVICE", req -> {
            JSONObject b = bookings.get(req.json.optString("BookID"));
            int rating = req.json.optInt("Rating");
            String why = b == null ? "Booking not found"
                    : b.optBoolean("isRated") ? "This service is already rated"
                    : rating < 1 || rating > 5 ? "Rate the service from 1 to 5" : null;
            if (why != null) return Reply.json(new JSONObject().put("status", "091").put("message", why));
            b.put("isRated", true).put("RiderRating", rating).put("RiderComment", req.json.optString("Comment"));
            return Reply.json(new JSONObject().put("status", "000").put("message", "Thank you for rating " + b.optString("agentName")));
        });
    }
}
