/*
 * Gson model of one geocoding result, mapping snake_case JSON keys such as formatted_address and
 * address_components onto the fields the display-address helpers read.
 */
package com.norvebex.littlecabrider.googlemaps;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoogleGeocodingResult {

    @SerializedName("formatted_address")
    public String formattedAddress;

    @SerializedName("name")
    public String name; // POI name

    @SerializedName("address_components")
    public List<GoogleAddressComponent> addressComponents;

    @SerializedName("types")
    public List<String> types;

    @SerializedName("place_id")
    public String placeId;

}
