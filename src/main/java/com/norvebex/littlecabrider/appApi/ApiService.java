package com.norvebex.littlecabrider.appApi;

import com.norvebex.littlecabrider.models.ServerCallResponse;

import io.reactivex.Single;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Fleet Engine REST calls, relative to the base URL of RetrofitModule. The provider is the
 * fleet engine number the trip replies carry (FleetEngine).
 */
public interface ApiService {
    @GET("providers/{provider}/trips/{tripId}")
    Single<ServerCallResponse> getTripDetails(@Path("provider") String provider, @Path("tripId") String tripId);

    @GET("providers/{provider}/vehicles/{vehicleId}")
    Single<ServerCallResponse> getVehicleState(@Path("provider") String provider, @Path("vehicleId") String vehicleId);

    @POST("providers/{provider}/vehicles")
    Single<ServerCallResponse> createVehicle(@Path("provider") String provider, @Query("vehicleId") String vehicleId, @Body RequestBody body);
}
