/*
 * Retrofit GET call to the geocode endpoint; latlng and key become query parameters, and the reply
 * becomes a GoogleGeocodingResponse.
 */
package com.norvebex.littlecabrider.googlemaps;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GoogleMapsApiService {
    @GET("maps/api/geocode/json")
    Call<GoogleGeocodingResponse> getReverseGeocode(
            @Query("latlng") String latlng,
            @Query("key") String apiKey
    );
}
