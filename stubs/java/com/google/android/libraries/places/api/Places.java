// Stand-in for the Places SDK's entry point (com.google.android.libraries.places.api.Places), as the code calls it:
// the old API of initialize(Context, key), which the only served Places SDK no longer has. There is no Places
// service on this machine: the places it knows are the ones given to addPlace (by a test, or by the app), and
// PlacesClient.fetchPlace and the autocomplete screen answer from them.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Places {
    private static final Map<String, Place> KNOWN = new LinkedHashMap<>();
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static PlacesClient createClient(Context context) {
        return new PlacesClient();
    }

    /** Makes a place known, under its id, to fetchPlace and to the autocomplete screen. */
    public static synchronized void addPlace(Place place) {
        KNOWN.put(place.getId(), place);
    }

    public static synchronized Place findPlace(String id) {
        return KNOWN.get(id);
    }

    public static synchronized List<Place> knownPlaces() {
        return new ArrayList<>(KNOWN.values());
    }
}
