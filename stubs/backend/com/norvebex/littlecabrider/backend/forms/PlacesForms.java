package com.norvebex.littlecabrider.backend.forms;

import com.norvebex.littlecabrider.backend.FormHandler;
import com.norvebex.littlecabrider.backend.FormSet;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the backend stand-in (test code): it stands in for the maps server's place search and
 * geocoding, which can't be had here, keyed by host and path as the app names them. The place search
 * (maps/api/place/autocomplete/json, built by places_api ApiClient.getGoogleURL) lists the
 * {@link #places} whose name holds the typed input, nearest to the given location first, as
 * "predictions" (description, place_id, structured_formatting); the geocode by place_id
 * (maps/api/geocode/json, PlaceSearchAdapter3.geocodeManually) answers that place's position in "results"
 * (address_components, geometry.location).
 */
public class PlacesForms implements FormSet {
    /** A place the search can find. */
    public static class Place {
        public final String placeId, name, street, city;
        public final double lat, lng;

        public Place(String placeId, String name, String street, String city, double lat, double lng) {
            this.placeId = placeId;
            this.name = name;
            this.street = street;
            this.city = city;
            this.lat = lat;
            this.lng = lng;
        }
    }

    /** The places kept, by place_id: around Nairobi and Mombasa, the cities whose rides the stand-in prices. */
    public final Map<String, Place> places = new LinkedHashMap<>();

    public PlacesForms() {
        add(new Place("PL-NBO-1", "The Junction Mall", "Ngong Road", "Nairobi", -1.298, 36.762));
        add(new Place("PL-NBO-2", "Sarit Centre", "Karuna Road, Westlands", "Nairobi", -1.2606, 36.8023));
        add(new Place("PL-NBO-3", "Kenyatta International Convention Centre", "Harambee Avenue", "Nairobi", -1.2889, 36.8233));
        add(new Place("PL-NBO-4", "Nairobi National Museum", "Museum Hill", "Nairobi", -1.2742, 36.8144));
        add(new Place("PL-MBA-1", "Fort Jesus", "Nkrumah Road", "Mombasa", -4.0627, 39.6795));
        add(new Place("PL-MBA-2", "Nyali Centre", "Links Road, Nyali", "Mombasa", -4.0231, 39.7145));
    }

    private void add(Place place) {
        places.put(place.placeId, place);
    }

    @Override
    public void register(Map<String, FormHandler> table) {
        table.put("maps.googleapis.com/maps/api/place/autocomplete/json", this::search);
        table.put("maps.googleapis.com/maps/api/geocode/json", this::geocode);
    }

    /** The places whose name holds the input (any case), nearest to "location" first. */
    Reply search(Received req) throws Exception {
        String input = req.params.getOrDefault("input", "").trim().toLowerCase(Locale.US);
        String[] at = req.params.getOrDefault("location", "").split(",");
        final double lat = at.length == 2 ? PaymentsForms.number(at[0]) : 0, lng = at.length == 2 ? PaymentsForms.number(at[1]) : 0;
        List<Place> found = new ArrayList<>();
        for (Place place : places.values()) {
            if (!input.isEmpty() && place.name.toLowerCase(Locale.US).contains(input)) {
                found.add(place);
            }
        }
        found.sort((a, b) -> Double.compare(RidesForms.km(lat, lng, a.lat, a.lng), RidesForms.km(lat, lng, b.lat, b.lng)));
        JSONArray predictions = new JSONArray();
        for (Place place : found) {
            String where = place.street + ", " + place.city + ", Kenya";
            predictions.put(new JSONObject().put("description", place.name + ", " + where).put("place_id", place.placeId)
                    .put("structured_formatting", new JSONObject().put("main_text", place.name).put("secondary_text", where)));
        }
        return Reply.plain(new JSONObject().put("status", found.isEmpty() ? "ZERO_RESULTS" : "OK").put("predictions", predictions).toString());
    }

    /** The position of the place with this place_id; no results for an id it doesn't keep. */
    Reply geocode(Received req) throws Exception {
        Place place = places.get(req.params.getOrDefault("place_id", ""));
        JSONArray results = new JSONArray();
        if (place != null) {
            results.put(new JSONObject().put("place_id", place.placeId)
                    .put("formatted_address", place.name + ", " + place.street + ", " + place.city + ", Kenya")
                    .put("address_components", new JSONArray()
                            .put(new JSONObject().put("long_name", place.street).put("types", new JSONArray().put("route")))
                            .put(new JSONObject().put("long_name", place.city).put("types", new JSONArray().put("locality")))
                            .put(new JSONObject().put("long_name", "Kenya").put("short_name", "KE").put("types", new JSONArray().put("country"))))
                    .put("geometry", new JSONObject().put("location", new JSONObject().put("lat", place.lat).put("lng", place.lng))));
        }
        return Reply.plain(new JSONObject().put("status", place == null ? "ZERO_RESULTS" : "OK").put("results", results).toString());
    }
}
