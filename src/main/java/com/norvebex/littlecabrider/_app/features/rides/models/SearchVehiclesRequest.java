/*
 * Holds the search request as public mutable fields, with nested types for terminal points,
 * coordinates and vehicle categories. The static of factories build a nested object in one call.
 * Boxed Integer and list fields stay null until a caller sets them, as DriverViewModel does before
 * sending.
 */
package com.norvebex.littlecabrider._app.features.rides.models;

import java.util.List;

/**
 * Request body for vehicles:search API.
 */
public class SearchVehiclesRequest {
    public TerminalPoint pickupPoint;
    public TerminalPoint dropoffPoint;
    public Integer pickupRadiusMeters;
    public Integer count;
    public Integer minimumCapacity;
    public String orderBy;
    public List<String> tripTypes;
    public List<VehicleType> vehicleTypes;

    public static class TerminalPoint {
        public LatLng point;

        /**
         * Wraps a new LatLng in a new TerminalPoint; for example of(1.5, 2.5) gives point.latitude
         * 1.5 and point.longitude 2.5.
         */
        public static TerminalPoint of(double lat, double lng) {
            TerminalPoint tp = new TerminalPoint();
            tp.point = new LatLng(lat, lng);
            return tp;
        }
    }

    public static class LatLng {
        public double latitude;
        public double longitude;

        /**
         * Leaves both coordinates at 0.0 until they are assigned.
         */
        public LatLng() {}
        public LatLng(double lat, double lng) {
            latitude = lat;
            longitude = lng;
        }
    }

    public static class VehicleType {
        public String category;

        public VehicleType() {}
        public VehicleType(String c) {
            category = c;
        }

        /**
         * Same result as the one-argument constructor; for example of("AUTO") gives category
         * "AUTO".
         */
        public static VehicleType of(String category) {
            return new VehicleType(category);
        }
    }
}
