package com.norvebex.littlecabrider.backend.forms;

import com.norvebex.littlecabrider.backend.FormHandler;
import com.norvebex.littlecabrider.backend.FormSet;
import com.norvebex.littlecabrider.backend.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Backend stand-in (test code): the corporate shuttle FormIDs of shuttle/ (piped, LITTLEOFFERS):
 * ALLSHUTTLEROUTE (a corporate's routes), SHUTTLEROUTE (a route's stops as ';' lists),
 * SHUTTLEESTIMATE (the fare between two stops), LISTSHUTTLEROUTE (the lines' start times; these
 * three from ShuttleActivity), SHUTTLEREQUEST (ShuttleSummary books a seat on a line between two stops of a route); and (JSON,
 * RiderApi) GetShuttleBookings / CancelShuttleBooking (ShuttleBookingsActivity: a month of the
 * rider's bookings, cancel one). Routes, their stops and time lines ("Monday 07:30 AM": the next
 * such day) are kept in {@link #routes}; seats booked in {@link #bookings}.
 */
public class ShuttleForms implements FormSet {
    public static class Stop {
        public final String number, name, lat, lng;

        Stop(String number, String name, String lat, String lng) {
            this.number = number;
            this.name = name;
            this.lat = lat;
            this.lng = lng;
        }
    }

    public static class Route {
        public final String id, name, corporateId;
        public final List<Stop> stops = new ArrayList<>();
        /** LineID -> StartTime ("Monday 07:30") and the seats left on it. */
        public final Map<String, String> lines = new LinkedHashMap<>();
        public final Map<String, Integer> seats = new LinkedHashMap<>();

        Route(String id, String name, String corporateId) {
            this.id = id;
            this.name = name;
            this.corporateId = corporateId;
        }

        public Route stop(String number, String name, String lat, String lng) {
            stops.add(new Stop(number, name, lat, lng));
            return this;
        }

        public Route line(String lineId, String startTime, int seatsLeft) {
            lines.put(lineId, startTime);
            seats.put(lineId, seatsLeft);
            return this;
        }

        int indexOf(String stopNumber) {
            for (int i = 0; i < stops.size(); i++) {
                if (stops.get(i).number.equals(stopNumber)) {
                    return i;
                }
            }
            return -1;
        }
    }

    public static class Booking {
        public final String tripId, mobile, routeId, lineId, pickupStop, dropOffStop, pickup, dropOff, pickupLL,
                dropOffLL, pickupTime;
        public String status = "BOOKED", cancelledOn = "";
        /** The day and time of the line the seat is on. */
        public Calendar pickupOn;

        Booking(String tripId, String mobile, String routeId, String lineId, String pickupStop, String dropOffStop,
                String pickup, String dropOff, String pickupLL, String dropOffLL, String pickupTime) {
            this.tripId = tripId;
            this.mobile = mobile;
            this.routeId = routeId;
            this.lineId = lineId;
            this.pickupStop = pickupStop;
            this.dropOffStop = dropOffStop;
            this.pickup = pickup;
            this.dropOff = dropOff;
            this.pickupLL = pickupLL;
            this.dropOffLL = dropOffLL;
            this.pickupTime = pickupTime;
        }
    }

    public final Map<String, Route> routes = new LinkedHashMap<>();
    public final Map<String, Booking> bookings = new LinkedHashMap<>();
    private int next = 7100;
    private static final String TIME_FORMAT = "dd MMM yyyy hh:mm a";

    /** The next day and time a line leaves ("Monday 07:30 AM"), today included when still ahead. */
    static Calendar nextDeparture(String startTime) {
        try {
            Calendar line = Calendar.getInstance();
            line.setTime(new SimpleDateFormat("EEEE hh:mm a", Locale.ENGLISH).parse(startTime));
            Calendar when = Calendar.getInstance();
            when.set(Calendar.HOUR_OF_DAY, line.get(Calendar.HOUR_OF_DAY));
            when.set(Calendar.MINUTE, line.get(Calendar.MINUTE));
            when.set(Calendar.SECOND, 0);
            while (when.get(Calendar.DAY_OF_WEEK) != line.get(Calendar.DAY_OF_WEEK) || when.before(Calendar.getInstance())) {
                when.add(Calendar.DATE, 1);
            }
            return when;
        } catch (Exception e) {
            return Calendar.getInstance();
        }
    }

    /** The operator adds a route for a corporate (what the shuttle office does). */
    public synchronized Route addRoute(String corporateId, String routeId, String name) {
        Route route = new Route(routeId, name, corporateId);
        routes.put(routeId, route);
        return route;
    }

    /** A seat on the line from one stop to another is taken for the rider. */
    public synchronized Booking seat(String mobile, Route route, String lineId, Stop from, Stop to) {
        route.seats.put(lineId, route.seats.get(lineId) - 1);
        Booking booking = new Booking("SH" + (next++), mobile, route.id, lineId, from.number, to.number, from.name,
                to.name, from.lat + "," + from.lng, to.lat + "," + to.lng, route.lines.get(lineId));
        booking.pickupOn = nextDeparture(booking.pickupTime);
        bookings.put(booking.tripId, booking);
        return booking;
    }

    /** The fare a stop travelled, per seat. */
    public static final int FARE_PER_STOP = 50;

    @Override
    public void register(Map<String, FormHandler> table) {
        table.put("ALLSHUTTLEROUTE", req -> {
            JSONArray list = new JSONArray();
            synchronized (this) {
                for (Route r : routes.values()) {
                    if (r.corporateId.equals(req.piped("CORPORATEID"))) {
                        list.put(new JSONObject().put("RouteID", r.id).put("RouteName", r.name));
                    }
                }
            }
            // JSON (no '|' in it), encrypted only, as callPipedPostMethod reads it.
            return Reply.encrypted(new JSONObject().put("Status", "000").put("Routes", list).toString());
        });
        table.put("SHUTTLEROUTE", req -> {
            synchronized (this) {
                Route r = routes.get(req.piped("ROUTEID"));
                if (r == null) {
                    return Reply.piped("STATUS", "091", "MESSAGE", "The route is not available");
                }
                StringBuilder names = new StringBuilder(), lats = new StringBuilder(), lngs = new StringBuilder(),
                        numbers = new StringBuilder(), available = new StringBuilder(), distance = new StringBuilder(),
                        time = new StringBuilder();
                for (Stop s : r.stops) {
                    names.append(s.name).append(';');
                    lats.append(s.lat).append(';');
                    lngs.append(s.lng).append(';');
                    numbers.append(s.number).append(';');
                    available.append("Y;");
                    distance.append("0;");
                    time.append(';');
                }
                return Reply.piped("STATUS", "000", "STOPNAME", names.toString(), "STOPLATITUDE", lats.toString(),
                        "STOPLONGITUDE", lngs.toString(), "STOPNUMBER", numbers.toString(), "DISTANCE",
                        distance.toString(), "TIME", time.toString(), "AVAILABLE", available.toString());
            }
        });
        table.put("SHUTTLEESTIMATE", req -> {
            synchronized (this) {
                Route r = routes.get(req.piped("ROUTEID"));
                int from = r == null ? -1 : r.indexOf(req.piped("PICKUPSTOP"));
                int to = r == null ? -1 : r.indexOf(req.piped("DROPOFFSTOP"));
                if (from < 0 || to <= from) {
                    return Reply.piped("STATUS", "091", "MESSAGE", "Choose a pick-up stop before your drop-off stop");
                }
                return Reply.piped("STATUS", "000", "COST", String.valueOf((to - from) * FARE_PER_STOP));
            }
        });
        table.put("LISTSHUTTLEROUTE", req -> {
            JSONArray times = new JSONArray();
            synchronized (this) {
                Route r = routes.get(req.piped("ROUTEID"));
                if (r != null) {
                    for (Map.Entry<String, String> line : r.lines.entrySet()) {
                        if (r.seats.get(line.getKey()) > 0) {
                            times.put(new JSONObject().put("LineID", line.getKey()).put("StartTime", line.getValue()));
                        }
                    }
                }
            }
            return Reply.encrypted(new JSONObject().put("Status", "000").put("ShuttleTimes", times).toString());
        });
        table.put("SHUTTLEREQUEST", req -> {
            synchronized (this) {
                Route route = routes.get(req.piped("ROUTEID"));
                if (route == null) {
                    return Reply.piped("STATUS", "091", "MESSAGE", "The route is not available");
                }
                int from = route.indexOf(req.piped("PICKUPSTOP"));
                int to = route.indexOf(req.piped("DROPOFFSTOP"));
                if (from < 0 || to < 0 || from >= to) {
                    return Reply.piped("STATUS", "091", "MESSAGE", "Choose a pick-up stop before your drop-off stop");
                }
                String lineId = req.piped("LINEID");
                Integer left = route.seats.get(lineId);
                if (left == null || left <= 0) {
                    return Reply.piped("STATUS", "091", "MESSAGE", "There are no seats left on this shuttle");
                }
                Booking booking = seat(req.piped("MOBILENUMBER"), route, lineId, route.stops.get(from), route.stops.get(to));
                return Reply.piped("STATUS", "000", "TRIPID", booking.tripId,
                        "MESSAGE", "Seat booked on " + route.name + ", " + booking.pickupTime);
            }
        });
        table.put("GetShuttleBookings", req -> {
            JSONArray trips = new JSONArray();
            synchronized (this) {
                for (Booking b : bookings.values()) {
                    if (!b.mobile.equals(req.json.optString("MobileNumber"))
                            || b.pickupOn.get(Calendar.YEAR) != req.json.optInt("Year")
                            || b.pickupOn.get(Calendar.MONTH) + 1 != req.json.optInt("Month")) {
                        continue;
                    }
                    Route route = routes.get(b.routeId);
                    String at = new SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH).format(b.pickupOn.getTime());
                    trips.put(new JSONObject().put("TripID", b.tripId).put("Status", b.status)
                            .put("PickupTime", at).put("DropOffTime", at).put("RouteName", route.name)
                            .put("Pickup", b.pickup).put("DropOff", b.dropOff).put("PickupLL", b.pickupLL)
                            .put("DropOffLL", b.dropOffLL).put("CorporateID", route.corporateId)
                            .put("CancelledOn", b.cancelledOn));
                }
            }
            return Reply.json(new JSONObject().put("Status", "000").put("ShuttleTrips", trips));
        });
        table.put("CancelShuttleBooking", req -> {
            synchronized (this) {
                Booking b = bookings.get(req.json.optString("RiderTripID"));
                if (b == null || !b.mobile.equals(req.json.optString("MobileNumber"))) {
                    return Reply.json(new JSONObject().put("Status", "091").put("Message", "Booking not found"));
                }
                if (!b.cancelledOn.isEmpty()) {
                    return Reply.json(new JSONObject().put("Status", "091").put("Message", "The booking is already cancelled"));
                }
                b.status = "CANCELLED";
                b.cancelledOn = new SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH).format(Calendar.getInstance().getTime());
                Route route = routes.get(b.routeId);
                route.seats.put(b.lineId, route.seats.get(b.lineId) + 1);
                return Reply.json(new JSONObject().put("Status", "000").put("Message", "Booking cancelled"));
            }
        });
    }
}
