/*
 * Gson target for a vehicle status response: each field is filled from the JSON key named in its
 * @SerializedName, and only getters are offered. Any key missing from the JSON leaves its field
 * null, including the lists explicitly initialised to null. @Expose only has an effect when Gson
 * is built to exclude fields lacking it.
 */
package com.norvebex.littlecabrider.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnlineStatusResponseModel {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("vehicleState")
    @Expose
    private String vehicleState;
    @SerializedName("supportedTripTypes")
    @Expose
    private List<String> supportedTripTypes = null;
    @SerializedName("currentTrips")
    @Expose
    private List<String> currentTrips = null;
    @SerializedName("lastLocation")
    @Expose
    private LastLocation lastLocation;
    @SerializedName("maximumCapacity")
    @Expose
    private Integer maximumCapacity;
    @SerializedName("attributes")
    @Expose
    private List<Attribute> attributes = null;
    @SerializedName("vehicleType")
    @Expose
    private VehicleType vehicleType;
    /**
     * Kept as text; no numeric comparison of versions happens here.
     */
    @SerializedName("waypointsVersion")
    @Expose
    private String waypointsVersion;

    public String getName() {
        return name;
    }

    public String getVehicleState() {
        return vehicleState;
    }

        public List<String> getSupportedTripTypes() {
            return supportedTripTypes;
        }

        public List<String> getCurrentTrips() {
            return currentTrips;
        }

        public LastLocation getLastLocation() {
            return lastLocation;
        }

        public Integer getMaximumCapacity() {
            return maximumCapacity;
        }

        public List<Attribute> getAttributes() {
            return attributes;
        }

        public VehicleType getVehicleType() {
            return vehicleType;
        }

    public String getWaypointsVersion() {
        return waypointsVersion;
    }
}
