package com.norvebex.littlecabrider.backend.forms;

import com.norvebex.littlecabrider.backend.FormHandler;
import com.norvebex.littlecabrider.backend.FormSet;
import com.norvebex.littlecabrider.backend.Reply;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (test code): the corporate shuttle FormIDs of shuttle/ (piped, LITTLEOFFERS):
 * SHUTTLEREQUEST (ShuttleSummary books a seat on a line between two stops of a route).
 * Routes, their stops and time lines are kept in {@link #routes}; seats booked in {@link #bookings}.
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
        public String status = "ACTIVE";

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

    /** The operator adds a route for a corporate (what the shuttle office does). */
    public synchronized Route addRoute(String corporateId, String routeId, String name) {
        Route route = new Route(routeId, name, corporateId);
        routes.put(routeId, route);
        return route;
    }

    @Override
    public void register(Map<String, FormHandler> table) {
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
                route.seats.put(lineId, left - 1);
                Booking booking = new Booking("SH" + (next++), req.piped("MOBILENUMBER"), route.id, lineId,
                        req.piped("PICKUPSTOP"), req.piped("DROPOFFSTOP"), req.piped("PICKUP"), req.piped("DROPOFF"),
                        req.piped("PICKUPLL"), req.piped("DROPOFFLL"), route.lines.get(lineId));
                bookings.put(booking.tripId, booking);
                return Reply.piped("STATUS", "000", "TRIPID", booking.tripId,
                        "MESSAGE", "Seat booked on " + route.name + ", " + booking.pickupTime);
            }
        });
    }
}
