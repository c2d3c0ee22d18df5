/*
 * Declares a Retrofit service with one GET on the relative path "places", whose JSON response is
 * converted into a list of Place objects.
 */
package com.norvebex.littlecabrider.staryboy_multiple_stops.places_api.models.api;

import com.norvebex.littlecabrider.staryboy_multiple_stops.places_api.models.Place;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface PlacesApi {
    @GET("places")
    Call<List<Place>> getPlaces();
}
