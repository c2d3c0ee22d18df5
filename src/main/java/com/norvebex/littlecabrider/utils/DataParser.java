/*
 * Turns a directions JSON response into lists of points by walking its routes, their legs and each
 * leg's steps. Every step's encoded polyline is decoded by decodePoly, and each point is stored as
 * a map with "lat" and "lng" string values. Decoding keeps running latitude and longitude totals,
 * because each encoded pair is an offset from the previous point.
 */
package com.norvebex.littlecabrider.utils;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataParser {
    /**
     * A JSONException is printed and any other exception is swallowed, including a cast failure or
     * a truncated polyline. Either way, whatever was collected before the failure is returned, so
     * a bad response gives a partial or empty list.
     */
    public List<List<HashMap<String, String>>> parse(JSONObject jObject) {
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        try {
            JSONArray jRoutes = jObject.getJSONArray("routes");
            for (int i = 0; i < jRoutes.length(); i++) {
                JSONArray jLegs = ((JSONObject) jRoutes.get(i)).getJSONArray("legs");
                List<HashMap<String, String>> path = new ArrayList<>();
                for (int j = 0; j < jLegs.length(); j++) {
                    JSONArray jSteps = ((JSONObject) jLegs.get(j)).getJSONArray("steps");
                    for (int k = 0; k < jSteps.length(); k++) {
                        String polyline = (String) ((JSONObject) ((JSONObject) jSteps.get(k)).get("polyline")).get("points");
                        List<LatLng> list = decodePoly(polyline);
                        for (int l = 0; l < list.size(); l++) {
                            HashMap<String, String> hm = new HashMap<>();
                            hm.put("lat", Double.toString(list.get(l).latitude));
                            hm.put("lng", Double.toString(list.get(l).longitude));
                            path.add(hm);
                        }
                    }
                    routes.add(path);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e2) {
        }
        return routes;
    }

    private List<LatLng> decodePoly(String encoded) {
        List<LatLng> poly = new ArrayList<>();
        int len = encoded.length();
        int b;
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < len) {
            int result = 0;
            int shift = 0;
            do {
                int index2 = index + 1;
                // After subtracting 63, each character holds five value bits plus a continuation
                // bit. The low five bits go above the chunks already read, and a value of 32 or
                // more means another chunk follows.
                b = encoded.charAt(index) - '?';
                result |= (b & 31) << shift;
                shift += 5;
                index = index2;
            } while (b >= 32);
            // The low bit marks a negative value stored as a bitwise complement: result 4 gives 2,
            // and result 3 gives 1 ^ -1 = -2.
            int dlat = (result & 1) != 0 ? (result >> 1) ^ -1 : result >> 1;
            lat += dlat;
            int result2 = 0;
            int shift2 = 0;
            do {
                int index3 = index + 1;
                b = encoded.charAt(index) - '?';
                result2 |= (b & 31) << shift2;
                shift2 += 5;
                index = index3;
            } while (b >= 32);
            int dlng = (result2 & 1) != 0 ? (result2 >> 1) ^ -1 : result2 >> 1;
            lng += dlng;
            // The totals are in hundred-thousandths of a degree, so 3850000 becomes 38.5.
            LatLng p = new LatLng((lat / 100000.0d) + 0.0d, (lng / 100000.0d) + 0.0d);
            poly.add(p);
        }
        return poly;
    }
}
