package com.norvebex.littlecabrider.backend.forms;

import com.norvebex.littlecabrider.backend.FormHandler;
import com.norvebex.littlecabrider.backend.FormSet;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Backend stand-in (test code): the logistics FormIDs of logistics/ (JSON bodies, each reply a
 * one-element array as the view models read it). The request screen (LocationActivity through
 * RequestViewModel): VEHICLETYPE (the vehicle types of a category), GETVEHICLEFEATURES (a type's
 * features), BOOKAVEHICLE (the delivery request). The rider's deliveries (DeliveriesViewModel):
 * LISTBOOKEDVEHICLES (the rider's bookings and their bids), ASSIGNBID (the rider accepts a bid),
 * DRIVERLOOKUP (the driver's live position), LASTLOCATION (the last position known); and
 * GETHISTORY (HistoryViewModel: the bookings whose bid was accepted). The fleet is kept in
 * {@link #vehicleTypes}, the bookings in {@link #bookings}, the drivers' positions in
 * {@link #livePositions} / {@link #lastPositions}; partners bid through {@link #placeBid}.
 */
public class LogisticsForms implements FormSet {

    public static class VehicleType {
        public final String name, category, image;
        /** FeatureID -> FeatureName. */
        public final Map<String, String> features = new LinkedHashMap<>();

        public VehicleType(String name, String category, String image) {
            this.name = name;
            this.category = category;
            this.image = image;
        }

        public VehicleType feature(String id, String name) {
            features.put(id, name);
            return this;
        }
    }

    public static class Bid {
        public final String biddingId, partnerMobile, partnerName;
        public final int price;
        public final String driverName, driverMobile, driverEmail;
        public String picked = "N";

        Bid(String biddingId, String partnerMobile, String partnerName, int price, String driverName, String driverMobile, String driverEmail) {
            this.biddingId = biddingId;
            this.partnerMobile = partnerMobile;
            this.partnerName = partnerName;
            this.price = price;
            this.driverName = driverName;
            this.driverMobile = driverMobile;
            this.driverEmail = driverEmail;
        }
    }

    public static class Booking {
        public final String bookingId, riderMobile;
        /** The BookAVehicle object the app sent. */
        public final JSONObject request;
        public final String bookingDate;
        /** REQUEST (received), BIDDING (partners bid), SELECTED (a bid accepted), DECLINED. */
        public String status = "REQUEST";
        public final List<Bid> bids = new ArrayList<>();

        Booking(String bookingId, String riderMobile, JSONObject request, String bookingDate) {
            this.bookingId = bookingId;
            this.riderMobile = riderMobile;
            this.request = request;
            this.bookingDate = bookingDate;
        }

        /** The account the booking is billed to: the corporate sent, else the rider's own (the mobile number). */
        public String account() {
            return request.optString("CorporateID").isEmpty() ? riderMobile : request.optString("CorporateID");
        }

        public Bid acceptedBid() {
            for (Bid bid : bids) {
                if (bid.picked.equals("Y")) {
                    return bid;
                }
            }
            return null;
        }
    }

    public final List<VehicleType> vehicleTypes = new ArrayList<>();
    public final List<Booking> bookings = new ArrayList<>();
    /** Driver email -> {latitude, longitude, bearing}, while the driver is online. */
    public final Map<String, double[]> livePositions = new LinkedHashMap<>();
    /** Driver email -> {latitude, longitude}, the last position reported, and when. */
    public final Map<String, double[]> lastPositions = new LinkedHashMap<>();
    public final Map<String, String> lastUpdated = new LinkedHashMap<>();
    private int nextBooking = 7001, nextBid = 301;

    public LogisticsForms() {
        vehicleTypes.add(new VehicleType("1 Tonne Pickup", "LOGISTICS", "")
                .feature("F11", "Open").feature("F12", "Covered"));
        vehicleTypes.add(new VehicleType("3 Tonne Lorry", "LOGISTICS", "")
                .feature("F31", "Flatbed").feature("F32", "Box body").feature("F33", "Refrigerated"));
        vehicleTypes.add(new VehicleType("10 Tonne Lorry", "LOGISTICS", "")
                .feature("F101", "Flatbed").feature("F102", "Box body"));
    }

    @Override
    public void register(Map<String, FormHandler> table) {
        table.put("VEHICLETYPE", this::vehicleTypes);
        table.put("GETVEHICLEFEATURES", this::vehicleFeatures);
        table.put("BOOKAVEHICLE", this::bookAVehicle);
        table.put("LISTBOOKEDVEHICLES", this::listBookings);
        table.put("ASSIGNBID", this::assignBid);
        table.put("DRIVERLOOKUP", this::driverLookup);
        table.put("LASTLOCATION", this::lastLocation);
        table.put("GETHISTORY", this::history);
    }

    /** A rider's request (the BookAVehicle object) is kept as a booking waiting for bids. */
    public synchronized Booking addBooking(String riderMobile, JSONObject bookAVehicle) {
        Booking booking = new Booking("LG" + (nextBooking++), riderMobile, bookAVehicle, bookAVehicle.optString("BookingDate", now()));
        bookings.add(booking);
        return booking;
    }

    /** The rider takes one bid: the booking is SELECTED and goes to the rider's history. */
    public synchronized void acceptBid(Booking booking, Bid bid) {
        bid.picked = "Y";
        booking.status = "SELECTED";
    }

    /** A partner bids on a booking with one of its drivers (what the partners' side does). */
    public synchronized Bid placeBid(String bookingId, String partnerMobile, String partnerName, int price,
                                     String driverName, String driverMobile, String driverEmail) {
        Booking booking = booking(bookingId);
        if (booking == null || !(booking.status.equals("REQUEST") || booking.status.equals("BIDDING"))) {
            throw new IllegalStateException("booking " + bookingId + " takes no bids");
        }
        Bid bid = new Bid("BID" + (nextBid++), partnerMobile, partnerName, price, driverName, driverMobile, driverEmail);
        booking.bids.add(bid);
        booking.status = "BIDDING";
        return bid;
    }

    /** A driver reports a position (online until {@link #driverOffline}). */
    public synchronized void driverAt(String email, double lat, double lng, double bearing) {
        livePositions.put(email, new double[]{lat, lng, bearing});
        lastPositions.put(email, new double[]{lat, lng});
        lastUpdated.put(email, now());
    }

    public synchronized void driverOffline(String email) {
        livePositions.remove(email);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    private static Reply one(JSONObject reply) {
        return Reply.json(new JSONArray().put(reply));
    }

    private static Reply fail(String message) throws Exception {
        return one(new JSONObject().put("Status", "091").put("Message", message));
    }

    private Booking booking(String bookingId) {
        for (Booking b : bookings) {
            if (b.bookingId.equals(bookingId)) {
                return b;
            }
        }
        return null;
    }

    private VehicleType vehicleType(String name) {
        for (VehicleType v : vehicleTypes) {
            if (v.name.equalsIgnoreCase(name)) {
                return v;
            }
        }
        return null;
    }

    private synchronized Reply vehicleTypes(Received req) throws Exception {
        String category = req.json.optJSONObject("VehicleType") == null ? ""
                : req.json.optJSONObject("VehicleType").optString("Category");
        JSONArray types = new JSONArray();
        for (VehicleType v : vehicleTypes) {
            if (v.category.equalsIgnoreCase(category)) {
                types.put(new JSONObject().put("VehicleType", v.name).put("VehicleImage", v.image));
            }
        }
        if (types.length() == 0) {
            return fail("No vehicle types for " + category);
        }
        return one(new JSONObject().put("Status", "000").put("VehicleTypes", types));
    }

    private synchronized Reply vehicleFeatures(Received req) throws Exception {
        JSONObject in = req.json.optJSONObject("GetVehicleFeatures");
        VehicleType v = vehicleType(in == null ? "" : in.optString("VehicleType"));
        if (v == null) {
            return fail("Unknown vehicle type");
        }
        JSONArray names = new JSONArray();
        for (Map.Entry<String, String> f : v.features.entrySet()) {
            names.put(new JSONObject().put("FeatureID", f.getKey()).put("FeatureName", f.getValue()));
        }
        JSONArray features = new JSONArray().put(new JSONObject().put("VehicleType", v.name).put("FeatureName", names));
        return one(new JSONObject().put("Status", "000").put("VehiclesFeatures", features));
    }

    private synchronized Reply bookAVehicle(Received req) throws Exception {
        JSONObject in = req.json.optJSONObject("BookAVehicle");
        if (in == null) {
            return fail("No booking sent");
        }
        VehicleType v = vehicleType(in.optString("VehicleType"));
        if (v == null) {
            return fail("Unknown vehicle type");
        }
        if (!v.features.containsKey(in.optString("VehicleFeatureID"))) {
            return fail("This vehicle has no such feature");
        }
        if (in.optString("PickupAddress").isEmpty() || in.optString("DropoffAddress").isEmpty()
                || in.optString("PickupLatitude").isEmpty() || in.optString("DropoffLatitude").isEmpty()) {
            return fail("Please give the pick-up and the drop-off");
        }
        Booking booking = addBooking(in.optString("MobileNumber", req.json.optString("MobileNumber")), in);
        int stops = in.optJSONArray("RouteJSON") == null ? 0 : in.optJSONArray("RouteJSON").length();
        return one(new JSONObject().put("Status", "000").put("BookingID", booking.bookingId)
                .put("Message", "Your " + v.name + " request " + booking.bookingId + " from " + in.optString("PickupAddress")
                        + " to " + in.optString("DropoffAddress") + (stops > 0 ? " via " + stops + " stop(s)" : "")
                        + " has been received. Partners will bid on it."));
    }

    private JSONObject driverDetails(Bid bid) throws Exception {
        return new JSONObject().put("EMailID", bid.driverEmail).put("FullName", bid.driverName)
                .put("MobileNumber", bid.driverMobile).put("Rating", 5.0);
    }

    private synchronized Reply listBookings(Received req) throws Exception {
        JSONObject in = req.json.optJSONObject("ListBookedVehicles");
        String mobile = in == null ? req.json.optString("MobileNumber") : in.optString("MobileNumber", req.json.optString("MobileNumber"));
        String category = in == null ? "" : in.optString("category");
        JSONArray orders = new JSONArray();
        for (Booking b : bookings) {
            if (!b.riderMobile.equals(mobile)) {
                continue;
            }
            VehicleType v = vehicleType(b.request.optString("VehicleType"));
            if (v == null || !v.category.equalsIgnoreCase(category)) {
                continue;
            }
            JSONObject order = new JSONObject().put("BookingID", b.bookingId).put("VehicleType", v.name)
                    .put("VehicleImage", v.image).put("VehicleFeatureID", b.request.optString("VehicleFeatureID"))
                    .put("BookingDate", b.bookingDate).put("PickupDate", b.request.optString("PickupDate"))
                    .put("PickupAddress", b.request.optString("PickupAddress"))
                    .put("PickupLatitude", b.request.optDouble("PickupLatitude", 0.0))
                    .put("PickupLongitude", b.request.optDouble("PickupLongitude", 0.0))
                    .put("DropoffAddress", b.request.optString("DropoffAddress"))
                    .put("DropoffLatitude", b.request.optDouble("DropoffLatitude", 0.0))
                    .put("DropoffLongitude", b.request.optDouble("DropoffLongitude", 0.0))
                    .put("CorporateID", b.account()).put("Status", b.status);
            if (!b.bids.isEmpty()) {
                JSONArray bids = new JSONArray();
                for (Bid bid : b.bids) {
                    bids.put(new JSONObject().put("BiddingID", bid.biddingId).put("BidPrice", bid.price)
                            .put("PartnerMobileNumber", bid.partnerMobile).put("FullName", bid.partnerName)
                            .put("BIDPicked", bid.picked).put("DriverDetails", new JSONArray().put(driverDetails(bid))));
                }
                order.put("Bids", bids);
            }
            orders.put(order);
        }
        JSONObject reply = new JSONObject().put("Status", "000");
        // No bookings: no Orders list (the screen shows that it has none).
        if (orders.length() > 0) {
            reply.put("Orders", orders);
        }
        return one(reply);
    }

    private synchronized Reply assignBid(Received req) throws Exception {
        JSONObject in = req.json.optJSONObject("AssignBID");
        Booking booking = booking(in == null ? "" : in.optString("BookingID"));
        if (booking == null || !booking.riderMobile.equals(req.json.optString("MobileNumber"))) {
            return fail("No such booking");
        }
        if (!booking.status.equals("BIDDING")) {
            return fail("A bid has already been accepted for this booking");
        }
        Bid chosen = null;
        for (Bid bid : booking.bids) {
            if (bid.biddingId.equals(in.optString("BiddingID")) && bid.driverMobile.equals(in.optString("DriverMobileNumber"))) {
                chosen = bid;
            }
        }
        if (chosen == null) {
            return fail("No such bid");
        }
        acceptBid(booking, chosen);
        return one(new JSONObject().put("Status", "000")
                .put("Message", "You accepted " + chosen.partnerName + "'s bid of " + chosen.price + ". " + chosen.driverName + " will pick up your goods."));
    }

    private Bid bidOfDriver(String email) {
        for (Booking b : bookings) {
            Bid bid = b.acceptedBid();
            if (bid != null && bid.driverEmail.equalsIgnoreCase(email)) {
                return bid;
            }
        }
        return null;
    }

    /** One object (not an array): with Latitude/Longitude while the driver is online, without them otherwise. */
    private synchronized Reply driverLookup(Received req) throws Exception {
        JSONObject in = req.json.optJSONObject("PickADriver");
        String email = in == null ? "" : in.optString("EMailID");
        Bid bid = bidOfDriver(email);
        double[] at = livePositions.get(email);
        if (bid == null || at == null) {
            return Reply.json(new JSONObject().put("Status", "091").put("Message", "Driver not online"));
        }
        return Reply.json(new JSONObject().put("FullName", bid.driverName).put("MobileNumber", bid.driverMobile)
                .put("ProfilePicture", "").put("Rating", "5").put("Latitude", at[0]).put("Longitude", at[1])
                .put("Bearing", at[2]));
    }

    private synchronized Reply lastLocation(Received req) throws Exception {
        JSONObject in = req.json.optJSONObject("PickADriver");
        String email = in == null ? "" : in.optString("EMailID");
        Bid bid = bidOfDriver(email);
        double[] at = lastPositions.get(email);
        JSONObject reply = new JSONObject().put("Status", "000");
        if (bid != null && at != null) {
            reply.put("LocationDetails", new JSONArray().put(new JSONObject().put("Latitude", at[0]).put("Longitude", at[1])
                    .put("UpdatedOn", lastUpdated.get(email)).put("DriverDetails", new JSONArray().put(driverDetails(bid)))));
        }
        return one(reply);
    }

    private synchronized Reply history(Received req) throws Exception {
        String mobile = req.json.optString("MobileNumber");
        JSONArray history = new JSONArray();
        for (Booking b : bookings) {
            Bid bid = b.acceptedBid();
            if (!b.riderMobile.equals(mobile) || bid == null) {
                continue;
            }
            VehicleType v = vehicleType(b.request.optString("VehicleType"));
            history.put(new JSONObject().put("BookingID", b.bookingId).put("MobileNumber", b.riderMobile)
                    .put("Status", b.status).put("PickupAddress", b.request.optString("PickupAddress"))
                    .put("PickupDate", b.request.optString("PickupDate")).put("VehicleType", b.request.optString("VehicleType"))
                    .put("DropoffAddress", b.request.optString("DropoffAddress"))
                    .put("DriverDetails", new JSONArray().put(driverDetails(bid)))
                    .put("AmountPaid", new JSONArray().put(new JSONObject().put("BidPrice", bid.price)))
                    .put("VehiclesFeatures", new JSONArray().put(new JSONObject().put("FeatureName",
                            v == null ? "" : v.features.get(b.request.optString("VehicleFeatureID"))))));
        }
        JSONObject reply = new JSONObject().put("Status", "000");
        if (history.length() > 0) {
            reply.put("History", history);
        }
        return one(reply);
    }
}
