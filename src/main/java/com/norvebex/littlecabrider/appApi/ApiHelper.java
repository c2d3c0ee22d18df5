package com.norvebex.littlecabrider.appApi;

import com.norvebex.littlecabrider.models.ServerCallResponse;

import io.reactivex.Single;

/**
 * The fleet calls the view models make. Each reply arrives as a ServerCallResponse whose data is
 * the raw JSON text of the fleet reply (ResponseInterceptor wraps it).
 */
public interface ApiHelper {
    Single<ServerCallResponse> getTripDetails(String tripId);

    Single<ServerCallResponse> getVehicleState(String vehicleId);

    Single<ServerCallResponse> createFleetDrivers(String body, String driverId);
}
