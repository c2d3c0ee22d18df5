package com.norvebex.littlecabrider.backend.forms;

import com.norvebex.littlecabrider.backend.FormHandler;
import com.norvebex.littlecabrider.backend.FormSet;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.Reply;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the backend stand-in (test code): ride booking. It keeps the ride requests riders send
 * (a driver taking one is played by the tests on {@link RidesForms#acceptTrip}), the drivers a
 * rider can prefer, and the airports an airport transfer can start from. Club hopping (ClubHopping):
 * GetClubs lists the {@link #clubs} by area, GetClubEstimate prices a ride between two of them
 * ({@link #CLUB_BASE_FARE} plus {@link #CLUB_FARE_PER_KM} a kilometre); the ride itself is a MAKEJSONREQUEST_V1.
 * It also keeps the vehicle types with their fares of each city (GETDRIVERSAROUNDME: those of the city
 * within 50 km of the pickup).
 */
public class BookingForms implements FormSet {

    /** A driver online near riders: who can be picked as the preferred driver. */
    public static class Driver {
        public final String name, email, vehicleType;
        public final double lat, lng;
        public String image = "", rating = "5", lastServed = "", aboutMe = "";

        public Driver(String name, String email, String vehicleType, double lat, double lng) {
            this.name = name;
            this.email = email;
            this.vehicleType = vehicleType;
            this.lat = lat;
            this.lng = lng;
        }
    }

    /** The ride requests received, oldest first (the request object the app sent, with the rider's number). */
    public final List<JSONObject> requests = new ArrayList<>();
    public final List<Driver> drivers = new ArrayList<>();
    /** Airport names, by city. */
    public final List<String[]> airports = new ArrayList<>();
    /** Club-hop clubs by area: {name, "lat,lng"}; the vehicle type their rides are booked as. */
    public final Map<String, List<String[]>> clubs = new LinkedHashMap<>();
    public String clubVehicleType = "CLUBHOP";
    static final double CLUB_BASE_FARE = 200, CLUB_FARE_PER_KM = 80;

    /** Vehicle types (VehicleType, VehicleText, VehicleCapacity, BaseFare, CostPerKilometer, MinimumFare), by city centre "lat,lng". */
    public final Map<String, JSONArray> vehicleTypes = new LinkedHashMap<>();

    public BookingForms() {
        vehicleTypes.put("-1.2921,36.8219", new JSONArray().put(type("Basic", "Affordable rides", 100, 50, 250)).put(type("Comfort", "Newer cars", 150, 80, 300)));
        vehicleTypes.put("-4.0435,39.6682", new JSONArray().put(type("Basic", "Affordable rides", 90, 45, 200)));
        List<String[]> westlands = new ArrayList<>();
        westlands.add(new String[]{"Alchemist", "-1.2638,36.8025"});
        westlands.add(new String[]{"Kiza Lounge", "-1.2655,36.8040"});
        clubs.put("Westlands", westlands);
        List<String[]> kilimani = new ArrayList<>();
        kilimani.add(new String[]{"Brew Bistro", "-1.2921,36.7866"});
        clubs.put("Kilimani", kilimani);
        airports.add(new String[]{"Nairobi", "Jomo Kenyatta International"});
        airports.add(new String[]{"Nairobi", "Wilson Airport"});
        airports.add(new String[]{"Mombasa", "Moi International"});
    }

    @Override
    public void register(Map<String, FormHandler> table) {
        table.put("MAKEJSONREQUEST_V1", this::createRequest);
        table.put("CREATECORPORATEREQUEST", this::createRequest);
        table.put("PICKADRIVER", this::pickADriver);
        table.put("AIRPORTS", this::airports);
        table.put("GetClubs", this::clubs);
        table.put("GetClubEstimate", this::clubEstimate);
        table.put("GETDRIVERSAROUNDME", this::driversAroundMe);
    }

    private synchronized Reply clubs(Received req) throws Exception {
        JSONArray areas = new JSONArray();
        for (Map.Entry<String, List<String[]>> area : clubs.entrySet()) {
            JSONArray subs = new JSONArray();
            for (String[] club : area.getValue()) {
                subs.put(new JSONObject().put("SubAreaName", club[0]).put("SubAreaLL", club[1]).put("SubAreaLogo", ""));
            }
            areas.put(new JSONObject().put("AreaName", area.getKey()).put("AreaLL", area.getValue().get(0)[1]).put("SubLocations", subs));
        }
        return Reply.json(new JSONObject().put("Status", "000").put("VehicleType", clubVehicleType).put("MainLocation", areas));
    }

    /** The fare between the two clubs' positions, by the straight distance. */
    private Reply clubEstimate(Received req) throws Exception {
        JSONObject in = req.json.optJSONObject("GetEstimate");
        String[] from = in == null ? new String[0] : in.optString("PickupLL").split(",");
        String[] to = in == null ? new String[0] : in.optString("DropoffLL").split(",");
        if (from.length != 2 || to.length != 2) {
            return Reply.json(new JSONObject().put("Status", "091").put("Message", "Choose both clubs"));
        }
        if (in.optString("PickupName").equals(in.optString("DropoffName"))) {
            return Reply.json(new JSONObject().put("Status", "091").put("Message", "Choose a club other than " + in.optString("PickupName") + " to go to"));
        }
        double km = RidesForms.km(Double.parseDouble(from[0]), Double.parseDouble(from[1]), Double.parseDouble(to[0]), Double.parseDouble(to[1]));
        return Reply.json(new JSONObject().put("Status", "000").put("Currency", "KES").put("Amount", Math.round(CLUB_BASE_FARE + CLUB_FARE_PER_KM * km)));
    }

    private static JSONObject type(String name, String text, int baseFare, int perKm, int minimum) {
        try {
            return new JSONObject().put("VehicleType", name).put("VehicleText", text).put("VehicleCapacity", "4")
                    .put("BaseFare", baseFare).put("CostPerKilometer", perKm).put("MinimumFare", minimum);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The vehicle types of the city the pickup is in. */
    private synchronized Reply driversAroundMe(Received req) throws Exception {
        String[] pickup = req.json.optString("PickupLL").split(",");
        for (Map.Entry<String, JSONArray> city : vehicleTypes.entrySet()) {
            String[] centre = city.getKey().split(",");
            if (pickup.length == 2 && RidesForms.km(Double.parseDouble(pickup[0]), Double.parseDouble(pickup[1]),
                    Double.parseDouble(centre[0]), Double.parseDouble(centre[1])) <= 50) {
                return Reply.json(new JSONObject().put("Status", "000").put("VehicleTypes", city.getValue()));
            }
        }
        return Reply.json(new JSONObject().put("Status", "091").put("Message", "No vehicles are available here"));
    }

    private synchronized Reply createRequest(Received req) throws Exception {
        JSONObject in = req.json.optJSONObject("CreateRequest");
        if (in == null) {
            return Reply.json(new JSONObject().put("Status", "091").put("Message", "No request sent"));
        }
        String[] pickup = in.optString("PickupLL").split(",");
        if (pickup.length != 2 || in.optString("VehicleType").isEmpty() || in.optJSONArray("TripDropOffDetails") == null) {
            return Reply.json(new JSONObject().put("Status", "091").put("Message", "Incomplete request"));
        }
        JSONObject kept = new JSONObject(in.toString()).put("FormID", req.formId).put("MobileNumber", req.json.optString("MobileNumber"));
        requests.add(kept);
        String message = "CREATECORPORATEREQUEST".equalsIgnoreCase(req.formId)
                ? "Your request has been sent to your supervisor"
                : "1".equals(in.optString("RequestLater"))
                ? "Your " + in.optString("VehicleType") + " is booked for " + in.optString("PickupDateTime")
                : "Looking for a " + in.optString("VehicleType") + " near " + in.optString("PickupAddress");
        return Reply.json(new JSONObject().put("Status", "000").put("Message", message));
    }

    /** The drivers of the vehicle type asked for, nearest first. */
    private synchronized Reply pickADriver(Received req) {
        String[] pickup = req.piped("PICKUPLL").split(",");
        double lat = Double.parseDouble(pickup[0]), lng = Double.parseDouble(pickup[1]);
        List<Driver> found = new ArrayList<>();
        for (Driver d : drivers) {
            if (d.vehicleType.equalsIgnoreCase(req.piped("VEHICLETYPE"))) {
                found.add(d);
            }
        }
        found.sort((a, b) -> Double.compare(RidesForms.km(lat, lng, a.lat, a.lng), RidesForms.km(lat, lng, b.lat, b.lng)));
        if (found.isEmpty()) {
            return Reply.piped("STATUS", "091", "MESSAGE", "No drivers near you");
        }
        List<String> names = new ArrayList<>(), road = new ArrayList<>(), time = new ArrayList<>(), images = new ArrayList<>(),
                emails = new ArrayList<>(), ratings = new ArrayList<>(), served = new ArrayList<>(), about = new ArrayList<>();
        for (Driver d : found) {
            double km = RidesForms.km(lat, lng, d.lat, d.lng);
            names.add(d.name + " (" + d.vehicleType + ")");
            road.add(String.format(Locale.US, "%.1f km", km));
            time.add(Math.round(Math.ceil(km / 30.0 * 60.0)) + " min");
            images.add(d.image);
            emails.add(d.email);
            ratings.add(d.rating);
            served.add(d.lastServed);
            about.add(d.aboutMe);
        }
        return Reply.piped("STATUS", "000", "DRIVERNAMES", list(names), "ROADDISTANCE", list(road),
                "TIMEDISTANCE", list(time), "DRIVERIMAGE", list(images), "DRIVEREMAIL", list(emails),
                "RATING", list(ratings), "LASTSERVED", list(served), "ABOUTME", list(about));
    }

    /** A list as the app reads it: each entry after a ";" (";a;b"). */
    private static String list(List<String> values) {
        return ";" + String.join(";", values);
    }

    /** The airports of the rider's city first, then the others (";" lists). */
    private synchronized Reply airports(Received req) {
        String city = req.piped("CITY");
        List<String> mine = new ArrayList<>(), other = new ArrayList<>();
        for (String[] a : airports) {
            (a[0].equalsIgnoreCase(city) ? mine : other).add(a[1]);
        }
        return Reply.piped("STATUS", "000", "CITYAIRPORT", String.join(";", mine), "OTHERAIRPORTS", String.join(";", other), "IMAGEURL", "");
    }
}
