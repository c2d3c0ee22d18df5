package com.norvebex.littlecabrider.backend.forms;

import com.norvebex.littlecabrider.backend.FormHandler;
import com.norvebex.littlecabrider.backend.FormSet;
import com.norvebex.littlecabrider.backend.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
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
 * rider's bookings, cancel one); and for ShuttleTracking GETSHUTTLEREQUESTSTATUS_V1 (where the
 * line's shuttle is, piped), VALIDATESHUTTLEQR (the rider scans the shuttle's QR code to board and
 * to alight) and the JSON Resume (the shuttle's driver), and the piped CANCELREQUEST and RATE (sent
 * to RIDERRATED) of a shuttle trip (RidesForms answers the others); and ShuttleActivity's
 * ShuttleBoardAlight (JSON: the rider scans the QR of the shuttle a seat is booked on to board, then
 * to alight). Routes, their stops, time lines ("Monday 07:30 AM": the next such day) and the
 * shuttles on them are kept in {@link #routes}; seats booked in {@link #bookings}.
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
        /** LineID -> the shuttle the operator put on it. */
        public final Map<String, Shuttle> shuttles = new LinkedHashMap<>();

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

    /** A shuttle on a line: its driver, the code of the QR on it, the stop it is at (-1 before it sets off). */
    public static class Shuttle {
        public final Route route;
        public final String driverName, driverMobile, model, plate, qr;
        public int at = -1;

        Shuttle(Route route, String driverName, String driverMobile, String model, String plate, String qr) {
            this.route = route;
            this.driverName = driverName;
            this.driverMobile = driverMobile;
            this.model = model;
            this.plate = plate;
            this.qr = qr;
        }

        /** The shuttle reaches this stop of its route (what its driver's app reports). */
        public Shuttle reach(String stopNumber) {
            at = route.indexOf(stopNumber);
            return this;
        }
    }

    public static class Booking {
        public final String tripId, mobile, routeId, lineId, pickupStop, dropOffStop, pickup, dropOff, pickupLL,
                dropOffLL, pickupTime;
        public String status = "BOOKED", cancelledOn = "", rating = "", comment = "";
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

    /** The operator puts a shuttle with its driver on a line. */
    public synchronized Shuttle assign(Route route, String lineId, String driverName, String driverMobile, String model,
                                       String plate) {
        Shuttle bus = new Shuttle(route, driverName, driverMobile, model, plate, "QR-" + route.id + "-" + lineId);
        route.shuttles.put(lineId, bus);
        return bus;
    }

    /** Kilometres along the route's stops from index {@code from} to {@code to} (0 once passed). */
    static double kmAlong(Route route, int from, int to) {
        double km = 0;
        for (int i = Math.max(from, 0); i < to; i++) {
            Stop a = route.stops.get(i), b = route.stops.get(i + 1);
            double lat1 = Math.toRadians(Double.parseDouble(a.lat)), lat2 = Math.toRadians(Double.parseDouble(b.lat));
            double dLng = Math.toRadians(Double.parseDouble(b.lng) - Double.parseDouble(a.lng));
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            km += 2 * 6371 * Math.asin(Math.sqrt(h));
        }
        return km;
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
                    // AdapterStops lets a stop be picked only when it is "1".
                    available.append("1;");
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
        table.put("GETSHUTTLEREQUESTSTATUS_V1", req -> {
            synchronized (this) {
                Booking b = bookings.get(req.piped("TRIPID"));
                if (b == null || b.status.equals("CANCELLED")) {
                    return Reply.piped("STATUS", "091", "MESSAGE", "The booking was cancelled");
                }
                Route route = routes.get(b.routeId);
                Shuttle bus = route.shuttles.get(b.lineId);
                if (bus == null || bus.at < 0) {
                    // The journey has not started: the driver put on the line, if any.
                    return Reply.piped("STATUS", "001", "DRIVERNAME", bus == null ? "" : bus.driverName,
                            "DRIVERMOBILE", bus == null ? "" : bus.driverMobile, "PICTURE", "",
                            "NUMBER", bus == null ? "" : bus.plate, "MODEL", bus == null ? "" : bus.model, "RATING", "");
                }
                int pickup = route.indexOf(b.pickupStop), dropOff = route.indexOf(b.dropOffStop);
                boolean boarded = b.status.equals("BOARDED");
                Stop at = route.stops.get(bus.at), next = route.stops.get(Math.min(bus.at + 1, route.stops.size() - 1));
                List<String> reply = new ArrayList<>(Arrays.asList("STATUS", "000",
                        "TRIPSTATUS", b.status.equals("COMPLETED") ? "5" : boarded ? "4" : "2", "ROUTEID", route.id,
                        "CURRENTSTOPNAME", at.name, "CURRENTSTOPNUMBER", at.number,
                        "NEXTSTOPNAME", next.name, "NEXTSTOPNUMBER", next.number,
                        "PICKUPSTOPNAME", b.pickup, "PICKUPSTOPNUMBER", b.pickupStop, "PICKUPSTOPLL", b.pickupLL,
                        "DROPOFFSTOPNAME", b.dropOff, "DROPSTOPNUMBER", b.dropOffStop, "DROPOFFSTOPLL", b.dropOffLL,
                        "LIVEFARE", String.valueOf((dropOff - pickup) * FARE_PER_STOP)));
                if ("Y".equals(req.piped("GETET"))) {
                    // To the pick-up stop until boarded, then to the drop-off; at 30 km/h.
                    double km = kmAlong(route, bus.at, boarded ? dropOff : pickup);
                    reply.addAll(Arrays.asList("ED", String.format(Locale.ENGLISH, "%.2f", km),
                            "ET", String.valueOf(Math.round(km / 30 * 60))));
                }
                return Reply.piped(reply.toArray(new String[0]));
            }
        });
        table.put("VALIDATESHUTTLEQR", req -> {
            synchronized (this) {
                Booking b = bookings.get(req.piped("TRIPID"));
                Shuttle bus = b == null ? null : routes.get(b.routeId).shuttles.get(b.lineId);
                JSONObject reply = new JSONObject().put("Status", "091");
                if (bus == null || !bus.qr.equals(req.piped("UNIQUENUMBER"))) {
                    reply.put("Message", "This is not the QR code of your shuttle");
                } else if ("B".equals(req.piped("SCANTYPE")) && !b.status.equals("BOOKED")) {
                    reply.put("Message", "You have already boarded");
                } else if ("A".equals(req.piped("SCANTYPE")) && !b.status.equals("BOARDED")) {
                    reply.put("Message", "You have not boarded this shuttle");
                } else {
                    b.status = "B".equals(req.piped("SCANTYPE")) ? "BOARDED" : "COMPLETED";
                    reply.put("Status", "000");
                }
                // JSON, encrypted only, as submit_shuttle reads it.
                return Reply.encrypted(reply.toString());
            }
        });
        // DeliveriesForms registers the piped RESUME first (the stand-in registers the sets in name
        // order); the JSON Resume of a shuttle trip is answered here, any other goes on to it.
        FormHandler pipedResume = table.get("RESUME");
        table.put("RESUME", req -> {
            Shuttle bus = null;
            synchronized (this) {
                Booking b = bookings.get(req.json.optString("TripID"));
                if (b != null) {
                    bus = routes.get(b.routeId).shuttles.get(b.lineId);
                    if (bus == null) {
                        return Reply.json(new JSONObject().put("Status", "091").put("Message", "No shuttle on this line yet"));
                    }
                }
            }
            if (bus == null) {
                return pipedResume != null ? pipedResume.answer(req)
                        : Reply.piped("STATUS", "091", "MESSAGE", "No trip under way");
            }
            return Reply.json(new JSONObject().put("Status", "000").put("DriverName", bus.driverName)
                    .put("DriverMobile", bus.driverMobile).put("DriverPIC", "").put("CarModel", bus.model)
                    .put("CarNumber", bus.plate).put("CarColor", "").put("DriverRating", ""));
        });
        // RidesForms registers these first (name order); a shuttle trip's are answered here.
        FormHandler ridesCancel = table.get("CANCELREQUEST"), ridesRate = table.get("RATE");
        table.put("CANCELREQUEST", req -> {
            synchronized (this) {
                Booking b = bookings.get(req.piped("REQUESTID"));
                if (b == null) {
                    return ridesCancel.answer(req);
                }
                if (!b.status.equals("BOOKED") && !b.status.equals("BOARDED")) {
                    return Reply.piped("STATUS", "091", "MESSAGE", "This trip can no longer be cancelled");
                }
                b.status = "CANCELLED";
                b.cancelledOn = new SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH).format(Calendar.getInstance().getTime());
                Route route = routes.get(b.routeId);
                route.seats.put(b.lineId, route.seats.get(b.lineId) + 1);
                return Reply.piped("STATUS", "000", "MESSAGE", "Trip " + b.tripId + " cancelled");
            }
        });
        table.put("RATE", req -> {
            synchronized (this) {
                Booking b = bookings.get(req.piped("TRIPID"));
                if (b == null) {
                    return ridesRate.answer(req);
                }
                Shuttle bus = routes.get(b.routeId).shuttles.get(b.lineId);
                b.rating = req.piped("RATING");
                b.comment = req.piped("COMMENT");
                return Reply.piped("STATUS", "000", "MESSAGE", "You rated " + (bus == null ? "the shuttle" : bus.driverName) + " " + b.rating);
            }
        });
        table.put("ShuttleBoardAlight", req -> {
            synchronized (this) {
                String qr = req.json.optString("DriverQR"), scan = req.json.optString("ScanType");
                Booking found = null;
                Shuttle bus = null;
                for (Booking b : bookings.values()) {
                    Shuttle s = routes.get(b.routeId).shuttles.get(b.lineId);
                    if (b.mobile.equals(req.json.optString("MobileNumber")) && s != null && s.qr.equals(qr)
                            && (b.status.equals("BOOKED") || b.status.equals("BOARDED"))) {
                        found = b;
                        bus = s;
                    }
                }
                JSONObject reply = new JSONObject().put("Status", "091");
                if (found == null) {
                    reply.put("Message", "You have no seat on the shuttle of this QR code");
                } else if ("B".equals(scan) && !found.status.equals("BOOKED")) {
                    reply.put("Message", "You have already boarded");
                } else if ("A".equals(scan) && !found.status.equals("BOARDED")) {
                    reply.put("Message", "You have not boarded this shuttle");
                } else {
                    found.status = "B".equals(scan) ? "BOARDED" : "COMPLETED";
                    reply.put("Status", "000").put("Message", ("B".equals(scan) ? "Boarded " : "Alighted from ")
                            + bus.plate + " (" + routes.get(found.routeId).name + ")");
                }
                return Reply.json(reply);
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
                    Shuttle bus = route.shuttles.get(b.lineId);
                    String at = new SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH).format(b.pickupOn.getTime());
                    trips.put(new JSONObject().put("TripID", b.tripId).put("Status", b.status)
                            .put("DriverName", bus == null ? "" : bus.driverName)
                            .put("DriverMobile", bus == null ? "" : bus.driverMobile)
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
