package com.norvebex.littlecabrider.googlemaps;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One part of a geocoding result's address (street, area, city, country ...): its name and the
 * kinds of part it is. Gson leaves a field null when its key is absent.
 */
public class GoogleAddressComponent {

    @SerializedName("long_name")
    public String longName;

    @SerializedName("types")
    public List<String> types;
}
