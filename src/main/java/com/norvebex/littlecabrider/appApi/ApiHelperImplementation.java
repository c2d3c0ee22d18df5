/*
 * Implements each fleet call by reading the provider number from preferences and forwarding it to
 * ApiService as the {provider} path segment. Because provider() runs on every call, a newly stored
 * number takes effect on the next request without rebuilding this object.
 */
package com.norvebex.littlecabrider.appApi;

import android.content.Context;

import com.norvebex.littlecabrider.models.ServerCallResponse;
import com.norvebex.littlecabrider.utils.AppPreferences;

import dagger.hilt.android.qualifiers.ApplicationContext;
import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import javax.inject.Inject;

/**
 * ApiHelper over Retrofit. The provider of each call is the fleet engine number the trip screen
 * stores under "sp_fltengn".
 */
public class ApiHelperImplementation implements ApiHelper {

    private final ApiService apiService;
    private final Context context;

    @Inject
    public ApiHelperImplementation(ApiService apiService, @ApplicationContext Context context) {
        this.apiService = apiService;
        this.context = context;
    }

    /**
     * A new AppPreferences is created from the application context each time a call is made.
     */
    private String provider() {
        return new AppPreferences(context).get_key_value("sp_fltengn");
    }

    @Override
    public Single<ServerCallResponse> getTripDetails(String tripId) {
        return apiService.getTripDetails(provider(), tripId);
    }

    @Override
    public Single<ServerCallResponse> getVehicleState(String vehicleId) {
        return apiService.getVehicleState(provider(), vehicleId);
    }

    @Override
    public Single<ServerCallResponse> createFleetDrivers(String body, String driverId) {
        // Posts to the vehicles endpoint, sending driverId as the vehicleId query parameter and
        // the body string as JSON.
        return apiService.createVehicle(provider(), driverId, RequestBody.create(body, MediaType.parse("application/json")));
    }
}
