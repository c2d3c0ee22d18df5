package com.norvebex.littlecabrider._app.core.data.network.fleet;

import com.norvebex.littlecabrider._app.features.rides.models.SearchVehiclesRequest;
import com.norvebex.littlecabrider._app.features.rides.models.SearchVehiclesResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FleetService {
    /**
     * The relative path is resolved against the base URL of the Retrofit instance that creates
     * this service (MA's ends in v1/). The provider is the fleet engine number the trip screen
     * stores under "sp_fltengn".
     */
    @POST("providers/{providerId}/vehicles:search")
    Call<SearchVehiclesResponse> searchVehicles(@Path("providerId") String providerId, @Body SearchVehiclesRequest searchVehiclesRequest);
}
