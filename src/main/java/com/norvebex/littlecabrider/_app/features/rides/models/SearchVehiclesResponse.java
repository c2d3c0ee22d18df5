/*
 * Maps the search reply as a list of matches, each with ETA strings, distances, a trip type,
 * waypoints and a vehicle whose last location carries position, speed and accuracy values. Boxed
 * Integer and Double fields stay null when a value is absent, while the primitive coordinates in
 * Location and LatLng read 0.0. The nested VehicleType and LatLng are separate types from the
 * same-named classes in SearchVehiclesRequest, so values cannot be assigned across the two.
 */
package com.norvebex.littlecabrider._app.features.rides.models;

import java.util.List;

/**
 * Response for vehicles:search API.
 */
public class SearchVehiclesResponse {
    /**
     * May be null or empty; DriverViewModel checks both before iterating.
     */
    public List<Match> matches;

    public static class Match {
        public String vehiclePickupEta;
        public String vehicleDropoffEta;
        public String vehicleMatchType;
        public Integer vehiclePickupDistanceMeters;
        public Integer vehiclePickupStraightLineDistanceMeters;
        public Integer vehiclePickupToDropoffDistanceMeters;
        public String orderedBy;
        public String requestedOrderedBy;
        public String tripType;
        public List<Waypoint> vehicleTripsWaypoints;
        /**
         * May be null; readers fall back to "unknown" for the name.
         */
        public Vehicle vehicle;
    }

    public static class Waypoint {
        public LatLng latLng;

    }

    public static class Vehicle {
        public VehicleType vehicleType;
        public List<String> supportedTripTypes;
        public String name;
        public Integer maximumCapacity;
        public List<Attribute> attributes;
        public LastLocation lastLocation;
        public String vehicleState;
        public String waypointsVersion;
    }

    public static class VehicleType {
        public String category;

    }

    public static class Attribute {
        public String key;
        public String value;
        public String stringValue;
    }

    public static class Location {
        public double latitude;
        public double longitude;

    }

    public static class LastLocation {
        /**
         * Any link in vehicle, lastLocation and location can be null, so readers check the whole
         * chain before reading coordinates.
         */
        public Location location;
        public Double altitude;
        public Double heading;
        public Double latlngAccuracy;
        public String locationSensor;
        public String serverTime;
        public String updateTime;
        public Double speed;
        public Double speedKmph;
        public Double headingAccuracy;
        public Double altitudeAccuracy;
        public Double speedAccuracy;

    }

    /**
     * Has the same fields as SearchVehiclesRequest.LatLng but is a distinct type.
     */
    public static class LatLng {
        public double latitude;
        public double longitude;

    }
}
