package com.norvebex.littlecabrider._app.core.data.network.fleet;

import com.norvebex.littlecabrider._app.features.rides.models.SearchVehiclesRequest;
import com.norvebex.littlecabrider._app.features.rides.models.SearchVehiclesResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FleetService {
    /**
     * The relative path is resolved against the base URL of the Retrofit instance that creates
     * this service.
     */
    @POST("v1/providers/{providerId}/vehicles:search")
    Call<SearchVehiclesResponse> searchVehicles(@Body SearchVehiclesRequest searchVehiclesRequest);
}
