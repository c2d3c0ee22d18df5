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
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Part of the backend stand-in (test code): the rides part (trip tracking, QR pairing, rating). It keeps the trips in
 * memory. The driver's side (a trip accepted, the driver moving, the trip ended) is played by the tests through
 * {@link #acceptTrip} and the {@link Trip} it returns; the rider app's requests read and change the same trips.
 */
public class RidesForms implements FormSet {

    /** One trip as the backend keeps it. */
    public static class Trip {
        public final String tripId;
        public final String riderMobile;
        public int status = 2;
        public String agentId = "";
        public String driverName = "", driverMobile = "", driverPicture = "", driverRating = "";
        public String carModel = "", carNumber = "", carColor = "", vehicleType = "";
        public String pickupAddress = "", dropoffAddress = "";
        public double pickupLat, pickupLng, dropoffLat, dropoffLng, driverLat, driverLng, bearing;
        public String currency = "KES", paymentMode = "CASH";
        public double baseFare, minimumFare, perKm, perMin;
        /** Kilometres and minutes driven since the trip started (status 4). */
        public double distanceKm, minutes;
        public boolean chat;
        public final String startOtp, endOtp;
        public String cancelReason;
        public String rating, comment, feedbackId;
        /** The rider's answers to the trip questions (FEEDBACK_ANSWERS): question id -> the button tapped. */
        public final Map<String, String> answers = new LinkedHashMap<>();

        Trip(String tripId, String riderMobile, Random random) {
            this.tripId = tripId;
            this.riderMobile = riderMobile;
            this.startOtp = String.format(Locale.US, "%04d", random.nextInt(10000));
            this.endOtp = String.format(Locale.US, "%04d", random.nextInt(10000));
        }

        /** The driver moves to a point; after the start (status 4) the way and the time count toward the fare. */
        public void driveTo(double lat, double lng, double minutesTaken) {
            double km = km(driverLat, driverLng, lat, lng);
            if (driverLat != 0 || driverLng != 0) {
                bearing = Math.toDegrees(Math.atan2(lng - driverLng, lat - driverLat));
            }
            if (status == 4) {
                distanceKm += km;
                minutes += minutesTaken;
            }
            driverLat = lat;
            driverLng = lng;
        }

        public double distanceCost() {
            return perKm * distanceKm;
        }

        public double timeCost() {
            return perMin * minutes;
        }

        public double fare() {
            return Math.max(minimumFare, baseFare + distanceCost() + timeCost());
        }

        /** Kilometres left: to the pickup before the start, to the drop-off after it. */
        double kmLeft() {
            return status < 4 ? km(driverLat, driverLng, pickupLat, pickupLng) : km(driverLat, driverLng, dropoffLat, dropoffLng);
        }

        /** Minutes left at 30 km/h. */
        long minutesLeft() {
            return Math.round(Math.ceil(kmLeft() / 30.0 * 60.0));
        }
    }

    /** A rider's corporate trip that needs a supervisor's approval. */
    public static class CorporateRequest {
        public final String tripId, riderMobile, fullName, supervisorMobile;
        public String pickupAddress = "", dropoffAddress = "", reason = "", vehicleType = "", riderImage = "";
        public String corporateId = "", corporateName = "";
        public double estimate, dropoffLat, dropoffLng;
        /** "" while waiting, then the supervisor's command: A (approved) or R (rejected). */
        public String decision = "";

        CorporateRequest(String tripId, String riderMobile, String fullName, String supervisorMobile) {
            this.tripId = tripId;
            this.riderMobile = riderMobile;
            this.fullName = fullName;
            this.supervisorMobile = supervisorMobile;
        }
    }

    private final Map<String, Trip> trips = new LinkedHashMap<>();
    /** Corporate trip requests waiting for a supervisor, by trip id. */
    private final Map<String, CorporateRequest> corporate = new LinkedHashMap<>();
    private final List<String> blocked = new ArrayList<>();
    /** The reasons a rider can pick when rating, by id (FEEDBACKLIST lists them, RATE names the one picked). */
    public final Map<String, String> feedbackReasons = new LinkedHashMap<>();
    /** Each rider's notification settings (letters E A S I D O, then R1/R0 for ringing), by mobile number. */
    public final Map<String, String> settings = new LinkedHashMap<>();
    /** The settings a rider can choose here: e-mail, in-app, SMS, trip insurance. */
    static final String ALL_SETTINGS = "EASI";
    /** What drivers said of each rider, by mobile number: {comment, rating}. */
    public final Map<String, List<String[]>> riderComments = new LinkedHashMap<>();
    /** A saved payment card: its brand (VI, MA), alias and the small amount charged to verify it. */
    public static class Card {
        public final String type, alias;
        public final String verifyAmount;
        public boolean verified;

        public Card(String type, String alias, String verifyAmount) {
            this.type = type;
            this.alias = alias;
            this.verifyAmount = verifyAmount;
        }
    }

    /** Each rider's saved cards, by mobile number. */
    public final Map<String, List<Card>> cards = new LinkedHashMap<>();
    /** The questions asked about a trip under way: id -> {title, the answer buttons...}. */
    public final Map<String, String[]> tripQuestions = new LinkedHashMap<>();
    private final Random random = new Random();
    private int nextTrip = 1;

    public RidesForms() {
        feedbackReasons.put("1", "Driver was late");
        feedbackReasons.put("2", "Car was not clean");
        feedbackReasons.put("3", "Route was long");
        tripQuestions.put("Q1", new String[]{"Is the car clean?", "Yes", "No"});
        tripQuestions.put("Q2", new String[]{"How is the driving?", "Calm", "Too fast"});
    }

    /** The driver's side: a driver took the rider's request (or scanned the rider's QR code). */
    public synchronized Trip acceptTrip(String riderMobile) {
        Trip trip = new Trip("TRIP" + (nextTrip++), riderMobile, random);
        trips.put(trip.tripId, trip);
        return trip;
    }

    /** A rider asked for a corporate trip; the supervisor is told by push. */
    public synchronized CorporateRequest requestCorporateTrip(String riderMobile, String fullName, String supervisorMobile) {
        CorporateRequest r = new CorporateRequest("CORP" + (nextTrip++), riderMobile, fullName, supervisorMobile);
        corporate.put(r.tripId, r);
        return r;
    }

    /** The push the supervisor's phone gets for a request (its "response" field, as the app decrypts it). */
    public synchronized String supervisionPush(String tripId) {
        CorporateRequest r = corporate.get(tripId);
        return Reply.piped("STATUS", "000", "TRIPID", r.tripId, "MOBILENUMBER", r.riderMobile, "FULLNAME", r.fullName,
                "RIDERIMAGE", r.riderImage, "VEHICLETYPE", r.vehicleType, "PICKUPADDRESS", r.pickupAddress,
                "DROPOFFADDRESS", r.dropoffAddress, "REASONFORTRAVEL", r.reason, "ESTIMATE", money(r.estimate)).wire;
    }

    public synchronized Trip trip(String tripId) {
        return trips.get(tripId);
    }

    public synchronized List<String> blockedDrivers() {
        return new ArrayList<>(blocked);
    }

    /** A handler of this set; it knows the set, so a test can find the instance a stand-in made. */
    private final class Form implements FormHandler {
        private final FormHandler body;

        Form(FormHandler body) {
            this.body = body;
        }

        @Override
        public Reply answer(Received request) throws Exception {
            return body.answer(request);
        }

        RidesForms owner() {
            return RidesForms.this;
        }
    }

    /** The instance a stand-in made, found through its handler table (tests play the driver's side on it). */
    public static RidesForms of(Map<String, FormHandler> handlers) {
        return ((Form) handlers.get("GETREQUESTSTATUS")).owner();
    }

    @Override
    public void register(Map<String, FormHandler> table) {
        Map<String, FormHandler> forms = new LinkedHashMap<>();
        forms.put("GETREQUESTSTATUS_REDIS", this::requestStatus);
        forms.put("GETREQUESTSTATUS_REDIS_NEW", this::requestStatus);
        forms.put("GETREQUESTSTATUS", this::requestStatus);
        forms.put("CHECKFORTRIP_V1", this::checkForTrip);
        forms.put("CHECKFORTRIP_V2", this::checkForTrip);
        forms.put("GetTripInfo", this::tripInfo);
        forms.put("FRIENDLOCATION", this::friendLocation);
        forms.put("AddTripRating", this::addTripRating);
        forms.put("CANCELREQUEST", this::cancel);
        forms.put("RATE", this::rate);
        forms.put("FEEDBACKLIST", req -> Reply.piped("STATUS", "000", "FEEDBACKID", String.join(";", feedbackReasons.keySet()),
                "FEEDBACK", String.join(";", feedbackReasons.values())));
        forms.put("BLOCKDRIVER", this::block);
        forms.put("PANICBUTTON", req -> tripPiped(req, "TRIPID", "Help is on the way"));
        forms.put("SUPERVISECORPORATEREQUEST", this::supervise);
        forms.put("GETAPPROVEDRIDES", this::approvedRides);
        forms.put("SUPERVISECORPORATEREQUESTS_V2", req -> corporateTrips(req, true));
        forms.put("LISTCORPORATEREQUESTS_V2", req -> corporateTrips(req, false));
        forms.put("SUPERVISEALLCORPORATEREQUEST_V2", this::superviseAll);
        forms.put("WIFI", req -> tripPiped(req, "TRIPID", "WiFi details sent"));
        forms.put("SETTINGS", this::settings);
        forms.put("MYCOMMENTS", this::comments);
        forms.put("FEEDBACK_TRIPS", this::tripFeedback);
        forms.put("FEEDBACK_ANSWERS", this::tripAnswers);
        forms.put("GETCARDS", this::listCards);
        forms.put("DELETECARD", this::deleteCard);
        forms.put("VERIFYCARD", this::verifyCard);
        for (Map.Entry<String, FormHandler> e : forms.entrySet()) {
            table.put(e.getKey(), new Form(e.getValue()));
        }
    }

    /** The rider of a request: MobileNumber of the JSON form, MOBILENUMBER of the piped one. */
    private static String rider(Received req) {
        String m = req.json.optString("MobileNumber", "");
        return m.isEmpty() ? req.piped("MOBILENUMBER") : m;
    }

    /** The rider's latest trip that has not ended or been cancelled, else null. */
    private synchronized Trip current(Received req) {
        String mobile = rider(req);
        Trip found = null;
        for (Trip t : trips.values()) {
            if (t.riderMobile.equals(mobile) && t.status >= 1 && t.status <= 4) {
                found = t;
            }
        }
        return found;
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static JSONObject error(String message) throws Exception {
        return new JSONObject().put("Status", "091").put("Message", message);
    }

    private synchronized Reply requestStatus(Received req) throws Exception {
        Trip t = trips.get(req.json.optString("TripID"));
        if (t == null) {
            return Reply.json(error("Trip not found"));
        }
        JSONObject o = new JSONObject().put("Status", "000").put("Message", "")
                .put("TripStatus", t.status == 5 ? "ENDED" : String.valueOf(t.status))
                .put("AgentUniqueID", t.agentId).put("FleetEngine", "0")
                .put("Time", String.valueOf((int) t.minutes)).put("TripTime", String.valueOf((int) t.minutes)).put("TripDistance", money(t.distanceKm))
                .put("DriverLatitude", String.valueOf(t.driverLat)).put("DriverLongitude", String.valueOf(t.driverLng))
                .put("DriverBearing", String.valueOf(t.bearing))
                .put("LiveFare", money(t.fare())).put("Currency", t.currency).put("PaymentMode", t.paymentMode)
                .put("PickupAddress", t.pickupAddress).put("DropoffAddress", t.dropoffAddress)
                .put("PickupLL", t.pickupLat + "," + t.pickupLng).put("DropOffLL", t.dropoffLat + "," + t.dropoffLng)
                .put("CostPerKilometer", money(t.perKm)).put("PerMin", money(t.perMin)).put("VehicleType", t.vehicleType)
                .put("BasePrice", money(t.baseFare)).put("MinimumFare", money(t.minimumFare))
                .put("DistanceTotalCost", money(t.distanceCost())).put("TimeTotalCost", money(t.timeCost()))
                .put("PaymentCodes", t.paymentMode).put("PaymentCosts", money(t.fare()))
                .put("ED", money(t.kmLeft())).put("TripChat", t.chat ? "1" : "0")
                .put("StartTripOTP", t.status < 4 ? t.startOtp : "").put("EndTripOTP", t.status == 4 ? t.endOtp : "");
        if (!"N".equals(req.json.optString("GETET", "Y"))) {
            o.put("ET", String.valueOf(t.minutesLeft()));
        }
        return Reply.json(o);
    }

    private Reply checkForTrip(Received req) throws Exception {
        Trip t = current(req);
        if (t == null) {
            return Reply.json(error("You have no trip in progress"));
        }
        JSONObject o = new JSONObject().put("Status", "000").put("Message", "")
                .put("TripID", t.tripId).put("TripStatus", String.valueOf(t.status))
                .put("AgentUniqueID", t.agentId).put("FleetEngine", "0")
                .put("DriverName", t.driverName).put("DriverMobile", t.driverMobile).put("DriverPIC", t.driverPicture)
                .put("CarModel", t.carModel).put("CarNumber", t.carNumber).put("CarColor", t.carColor)
                .put("DriverRating", t.driverRating).put("PaymentMode", t.paymentMode)
                .put("CostPerKilometer", money(t.perKm)).put("Currency", t.currency)
                .put("TripOTP", new JSONArray().put(new JSONObject().put("StartTripOTP", t.startOtp).put("EndTripOTP", t.endOtp)));
        return Reply.json(o);
    }

    /** A shared trip link's id (the first 6 characters of the trip id, as the trip screen shares it) -> the trip and its driver. */
    private synchronized Reply friendLocation(Received req) {
        String viewId = req.piped("VIEWID");
        for (Trip t : trips.values()) {
            if (!viewId.isEmpty() && t.tripId.substring(0, Math.min(6, t.tripId.length())).equals(viewId)) {
                if (t.status < 1 || t.status > 4) {
                    return Reply.piped("STATUS", "091", "MESSAGE", "This trip has ended");
                }
                return Reply.piped("STATUS", "000", "TRIPID", t.tripId, "DRIVERNAME", t.driverName, "DRIVERMOBILE", t.driverMobile,
                        "PICTURE", t.driverPicture, "MODEL", t.carModel, "NUMBER", t.carNumber, "COLOR", t.carColor, "RATING", t.driverRating);
            }
        }
        return Reply.piped("STATUS", "091", "MESSAGE", "No trip shared as " + viewId);
    }

    private synchronized Reply tripInfo(Received req) throws Exception {
        JSONObject in = req.json.optJSONObject("GetTripInfo");
        Trip t = in == null ? null : trips.get(in.optString("TripID"));
        if (t == null) {
            return Reply.json(error("Trip not found"));
        }
        JSONObject info = new JSONObject().put("Number", t.carNumber).put("Currency", t.currency)
                .put("PaymentMode", t.paymentMode).put("VehicleType", t.vehicleType)
                .put("PickupAddress", t.pickupAddress).put("DropoffAddress", t.dropoffAddress)
                .put("PickupLatitude", String.valueOf(t.pickupLat)).put("PickupLongitude", String.valueOf(t.pickupLng))
                .put("DropoffLatitude", String.valueOf(t.dropoffLat)).put("DropoffLongitude", String.valueOf(t.dropoffLng));
        return Reply.json(new JSONObject().put("Status", "000").put("AddTripRating", t.rating == null ? "1" : "0")
                .put("TripInfo", new JSONArray().put(info)));
    }

    private synchronized Reply addTripRating(Received req) throws Exception {
        JSONObject in = req.json.optJSONObject("AddTripRating");
        Trip t = in == null ? null : trips.get(in.optString("TripID"));
        if (t == null) {
            return Reply.json(error("Trip not found"));
        }
        t.rating = in.optString("Rating");
        t.comment = in.optString("Comment");
        return Reply.json(new JSONObject().put("Status", "000").put("Message", "You rated " + t.driverName + " " + t.rating));
    }

    private synchronized Reply cancel(Received req) {
        Trip t = trips.get(req.piped("REQUESTID"));
        if (t == null || t.status > 4) {
            return Reply.piped("STATUS", "091", "MESSAGE", "This trip can no longer be cancelled");
        }
        t.status = 0;
        t.cancelReason = req.piped("REASON");
        return Reply.piped("STATUS", "000", "MESSAGE", "Trip " + t.tripId + " cancelled");
    }

    private synchronized Reply rate(Received req) {
        Trip t = trips.get(req.piped("TRIPID"));
        if (t == null) {
            return Reply.piped("STATUS", "091", "MESSAGE", "Trip not found");
        }
        t.rating = req.piped("RATING");
        t.comment = req.piped("COMMENT");
        t.feedbackId = req.piped("FEEDBACKID").trim();
        if (!t.feedbackId.isEmpty() && !feedbackReasons.containsKey(t.feedbackId)) {
            return Reply.piped("STATUS", "091", "MESSAGE", "Unknown feedback " + t.feedbackId);
        }
        return Reply.piped("STATUS", "000", "MESSAGE", "You rated " + t.driverName + " " + t.rating);
    }

    private synchronized Reply block(Received req) {
        Trip t = trips.get(req.piped("TRIPID"));
        if (t == null) {
            return Reply.piped("STATUS", "091", "MESSAGE", "Trip not found");
        }
        blocked.add(t.driverMobile);
        return Reply.piped("STATUS", "000", "MESSAGE", t.driverName + " blocked");
    }

    private synchronized Reply tripPiped(Received req, String key, String message) {
        Trip t = trips.get(req.piped(key));
        return t == null ? Reply.piped("STATUS", "091", "MESSAGE", "Trip not found")
                : Reply.piped("STATUS", "000", "MESSAGE", message);
    }

    /** The rider's corporate trips that a supervisor approved, ready to be ridden. */
    private synchronized Reply approvedRides(Received req) throws Exception {
        JSONArray rides = new JSONArray();
        for (CorporateRequest r : corporate.values()) {
            if (r.riderMobile.equals(rider(req)) && "A".equals(r.decision)) {
                rides.put(new JSONObject().put("CorporateID", r.corporateId).put("Name", r.corporateName).put("TripID", r.tripId)
                        .put("PickupLocation", r.pickupAddress).put("DropOffLocation", r.dropoffAddress)
                        .put("ReasonForTravel", r.reason).put("VehicleType", r.vehicleType)
                        .put("DropoffLatitude", String.valueOf(r.dropoffLat)).put("DropoffLongitude", String.valueOf(r.dropoffLng))
                        .put("RiderImage", r.riderImage).put("MobileNumber", r.riderMobile)
                        .put("SupervisorMobile", r.supervisorMobile).put("FareEstimate", money(r.estimate)));
            }
        }
        return Reply.json(rides);
    }

    /**
     * A corporate's trip requests as CAStarboy lists them (a JSON object, encrypted without base64): the ones the
     * supervisor (MOBILENUMBER) has to decide, or the rider's own; TYPEOFREQUEST picks waiting, APPROVED or REJECTED.
     */
    private synchronized Reply corporateTrips(Received req, boolean supervising) throws Exception {
        String type = req.piped("TYPEOFREQUEST");
        String decision = "APPROVED".equals(type) ? "A" : "REJECTED".equals(type) ? "R" : "";
        JSONArray trips = new JSONArray();
        for (CorporateRequest r : corporate.values()) {
            String who = supervising ? r.supervisorMobile : r.riderMobile;
            if (r.corporateId.equals(req.piped("CORPORATEID")) && who.equals(req.piped("MOBILENUMBER")) && r.decision.equals(decision)) {
                trips.put(new JSONObject().put("TripID", r.tripId).put("FullName", r.fullName).put("MobileNumber", r.riderMobile)
                        .put("SupervisorMobile", r.supervisorMobile).put("PickupLocation", r.pickupAddress)
                        .put("DropOffLocation", r.dropoffAddress).put("ReasonForTravel", r.reason).put("VehicleType", r.vehicleType)
                        .put("DropoffLatitude", String.valueOf(r.dropoffLat)).put("DropoffLongitude", String.valueOf(r.dropoffLng))
                        .put("RiderImage", r.riderImage).put("FareEstimate", money(r.estimate)));
            }
        }
        return Reply.encrypted(new JSONObject().put("Status", "000").put("Trips", trips).toString());
    }

    /** The supervisor approves (A) or dismisses (D) several requests at once: TRIPID is ";T1;T2". */
    private synchronized Reply superviseAll(Received req) {
        String command = req.piped("COMMANDID");
        List<CorporateRequest> decided = new ArrayList<>();
        for (String id : req.piped("TRIPID").split(";")) {
            CorporateRequest r = corporate.get(id);
            if (r != null && r.supervisorMobile.equals(req.piped("MOBILENUMBER")) && r.decision.isEmpty()) {
                decided.add(r);
            }
        }
        if (!"A".equals(command) && !"D".equals(command)) {
            return Reply.piped("STATUS", "091", "MESSAGE", "Unknown command " + command);
        }
        if (decided.isEmpty()) {
            return Reply.piped("STATUS", "091", "MESSAGE", "No requests of yours are waiting");
        }
        for (CorporateRequest r : decided) {
            r.decision = "A".equals(command) ? "A" : "R";
        }
        return Reply.piped("STATUS", "000", "MESSAGE", decided.size() + " requests " + ("A".equals(command) ? "approved" : "dismissed"));
    }

    private synchronized Reply supervise(Received req) {
        CorporateRequest r = corporate.get(req.piped("TRIPID"));
        String command = req.piped("COMMANDID");
        if (r == null) {
            return Reply.piped("STATUS", "091", "MESSAGE", "Request not found");
        }
        if (!r.supervisorMobile.equals(req.piped("MOBILENUMBER"))) {
            return Reply.piped("STATUS", "091", "MESSAGE", "You do not supervise " + r.fullName);
        }
        if (!r.decision.isEmpty()) {
            return Reply.piped("STATUS", "091", "MESSAGE", "This request was already " + ("A".equals(r.decision) ? "approved" : "rejected"));
        }
        if (!"A".equals(command) && !"R".equals(command)) {
            return Reply.piped("STATUS", "091", "MESSAGE", "Unknown command " + command);
        }
        r.decision = command;
        return Reply.piped("STATUS", "000", "MESSAGE", r.fullName + "'s trip " + ("A".equals(command) ? "approved" : "rejected"));
    }

    /** ACTION GET gives the rider's settings (e-mail and in-app on, ringing on, at first); ACTION SET keeps the ones sent. */
    private synchronized Reply settings(Received req) {
        String mobile = req.piped("MOBILENUMBER");
        if ("SET".equals(req.piped("ACTION"))) {
            String chosen = req.piped("SETTINGS");
            for (char c : chosen.replaceAll("R[01]", "").toCharArray()) {
                if ("EASIDO".indexOf(c) < 0) {
                    return Reply.piped("STATUS", "091", "MESSAGE", "Unknown setting " + c);
                }
            }
            settings.put(mobile, chosen);
            return Reply.piped("STATUS", "000", "MESSAGE", "Settings saved");
        }
        return Reply.piped("STATUS", "000", "SETTINGS", settings.getOrDefault(mobile, "EAR1"), "ALLSETTINGS", ALL_SETTINGS);
    }

    private synchronized Reply comments(Received req) {
        List<String[]> mine = riderComments.get(req.piped("MOBILENUMBER"));
        if (mine == null || mine.isEmpty()) {
            return Reply.piped("STATUS", "091", "MESSAGE", "No comments yet");
        }
        StringBuilder comments = new StringBuilder(), ratings = new StringBuilder();
        for (String[] c : mine) {
            comments.append(c[0]).append(';');
            ratings.append(c[1]).append(';');
        }
        return Reply.piped("STATUS", "000", "COMMENTS", comments.toString(), "RATINGS", ratings.toString());
    }

    private synchronized Reply tripFeedback(Received req) throws Exception {
        if (trips.get(req.json.optString("TripID")) == null) {
            return Reply.json(error("Trip not found"));
        }
        JSONArray questions = new JSONArray();
        for (Map.Entry<String, String[]> q : tripQuestions.entrySet()) {
            JSONArray buttons = new JSONArray();
            for (int i = 1; i < q.getValue().length; i++) {
                buttons.put(new JSONObject().put("ButtonText", q.getValue()[i]));
            }
            questions.put(new JSONObject().put("FeedbackID", q.getKey()).put("Title", q.getValue()[0])
                    .put("Description", "").put("Icon", "").put("Buttons", buttons));
        }
        JSONObject main = new JSONObject().put("MainTitle", "How is your trip?").put("SubTitle", "Tell us while you ride")
                .put("Feedback", questions);
        return Reply.json(new JSONObject().put("Status", "000").put("FeedbackMain", new JSONArray().put(main)));
    }

    private synchronized Reply tripAnswers(Received req) throws Exception {
        Trip t = trips.get(req.json.optString("TripID"));
        if (t == null) {
            return Reply.json(error("Trip not found"));
        }
        JSONArray given = req.json.optJSONArray("Feedback");
        for (int i = 0; given != null && i < given.length(); i++) {
            JSONObject a = given.getJSONObject(i);
            if (!tripQuestions.containsKey(a.optString("FeedbackID"))) {
                return Reply.json(error("Unknown question " + a.optString("FeedbackID")));
            }
            t.answers.put(a.optString("FeedbackID"), a.optString("ButtonText"));
        }
        return Reply.json(new JSONObject().put("Status", "000").put("Message", "Thank you for your feedback"));
    }

    private synchronized Reply listCards(Received req) {
        List<Card> mine = cards.get(req.piped("MOBILENUMBER"));
        if (mine == null || mine.isEmpty()) {
            return Reply.piped("STATUS", "091", "MESSAGE", "You have no saved cards");
        }
        StringBuilder list = new StringBuilder();
        for (Card c : mine) {
            list.append(list.length() == 0 ? "" : ",").append(c.type).append(';').append(c.alias).append(';').append(c.verified ? "1" : "0");
        }
        return Reply.piped("STATUS", "000", "CARDS", list.toString());
    }

    private synchronized Card card(Received req) {
        List<Card> mine = cards.get(req.piped("MOBILENUMBER"));
        for (int i = 0; mine != null && i < mine.size(); i++) {
            if (mine.get(i).alias.equals(req.piped("CARDALIAS"))) {
                return mine.get(i);
            }
        }
        return null;
    }

    private synchronized Reply deleteCard(Received req) {
        Card c = card(req);
        if (c == null) {
            return Reply.piped("STATUS", "091", "MESSAGE", "No card " + req.piped("CARDALIAS"));
        }
        cards.get(req.piped("MOBILENUMBER")).remove(c);
        return Reply.piped("STATUS", "000", "MESSAGE", "Card " + c.alias + " deleted");
    }

    /** The rider enters the amount charged to the card; only that amount verifies it. */
    private synchronized Reply verifyCard(Received req) {
        Card c = card(req);
        if (c == null) {
            return Reply.piped("STATUS", "091", "MESSAGE", "No card " + req.piped("CARDALIAS"));
        }
        try {
            if (Double.parseDouble(req.piped("AMOUNT").trim()) != Double.parseDouble(c.verifyAmount)) {
                return Reply.piped("STATUS", "091", "MESSAGE", "That is not the amount charged to " + c.alias);
            }
        } catch (NumberFormatException e) {
            return Reply.piped("STATUS", "091", "MESSAGE", "Enter the amount charged to your card");
        }
        c.verified = true;
        return Reply.piped("STATUS", "000", "MESSAGE", "Card " + c.alias + " verified");
    }

    /** Great-circle distance in kilometres. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
