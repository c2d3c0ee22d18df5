/*
 * Gson model of a reverse-geocoding JSON reply: its result list and its status string.
 */
package com.norvebex.littlecabrider.googlemaps;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoogleGeocodingResponse {
    @SerializedName("results")
    public List<GoogleGeocodingResult> results;
    @SerializedName("status")
    public String status;
}
