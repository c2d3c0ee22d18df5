/*
 * Fetches a ride's live trip state in three blocking steps: it gets a bearer token from a token
 * server, reads the trip JSON with that token, then, if remaining distance or duration is missing
 * or not positive and a maps key is given, asks the Directions API for the route from the vehicle
 * to the dropoff and fills in only the missing value. Every request goes through httpGetJson,
 * which sends a GET to the URL after RequestQueueManager.rewriteUrl and throws on any non-2xx
 * status. Nested fields are read with dotted paths, and absent values fall back to -1 or NaN.
 */
package com.norvebex.littlecabrider._app.core.data.network.fleet;

import android.util.Log;

import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.RequestQueueManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FleetApi {
    /**
     * Only static methods are used, so no instances are made.
     */
    private FleetApi() {
    }

    /**
     * Filled by fetchTrip; a metric stays -1 when the trip lacked it and no Directions lookup
     * replaced it.
     */
    public static class TripSnapshot {
        public String tripId;
        public String vehicleId;
        public long remainingMeters;
        public long remainingSeconds;
    }

    /**
     * 1) GET tokenUrl -> { "message": "<access token>" }
     * 2) GET Fleet Engine trip with Authorization: Bearer <token>
     * 3) If remaining values missing, call Directions origin=vehicleLocation dest=dropoff
     */
    public static TripSnapshot fetchTrip(
            String tokenUrl,
            String fleetEngineNumber,
            String tripId,
            String mapsKey
    ) throws Exception {

        // The token comes first, so a token failure throws before any trip request is sent.
        String token = getAccessToken(tokenUrl);
        // Encoding keeps reserved characters in each id inside its own path segment.
        String encProject = uriEncode(fleetEngineNumber);
        String encTrip = uriEncode(tripId);

        // Fleet Engine URL pattern (v1)
        String tripUrl = "https://fleetengine.googleapis.com/v1/providers/" + encProject + "/trips/" + encTrip;
        AppUtils2.log(TAG,":fetchTrip:tripUrl:"+ tripUrl.toString());

        // A non-2xx reply throws an IOException carrying the status code, so no snapshot is
        // returned.
        JSONObject trip = httpGetJson(tripUrl, "Bearer " + token);
        AppUtils2.log(TAG,":fetchTrip:trip:"+ trip.toString());

        TripSnapshot out = new TripSnapshot();
        out.tripId = tripId;
        // Empty string when the trip has no vehicleId.
        out.vehicleId = trip.optString("vehicleId", "");

        // -1 when the trip does not report a remaining distance
        out.remainingMeters = optLongDeep(trip, "remainingDistanceMeters", -1);

        // Duration is read from {"seconds":123,"nanos":0}
        out.remainingSeconds = optLongDeep(trip, "remainingDuration.seconds", -1);

        // Compute via Directions if trip is missing remaining metrics
        boolean hasDistance = out.remainingMeters > 0;
        // Zero counts as missing: a trip reporting 0 meters still triggers the Directions lookup
        // when a key is present.
        boolean hasDuration = out.remainingSeconds > 0;

        // Without a non-empty key, the -1 values are returned as they are.
        if ((!hasDistance || !hasDuration) && mapsKey != null && !mapsKey.isEmpty()) {
            // NaN marks a coordinate path that is absent or not numeric.
            double vehicleLat = optDoubleDeep(trip, "vehicleLocation.latLng.latitude", Double.NaN);
            double vehicleLng = optDoubleDeep(trip, "vehicleLocation.latLng.longitude", Double.NaN);

            double dropLat = optDoubleDeep(trip, "dropoffPoint.point.latitude", Double.NaN);
            double dropLng = optDoubleDeep(trip, "dropoffPoint.point.longitude", Double.NaN);

            // All four coordinates must be present; otherwise the lookup is skipped and the -1
            // values remain.
            if (!Double.isNaN(vehicleLat) && !Double.isNaN(vehicleLng)
                    && !Double.isNaN(dropLat) && !Double.isNaN(dropLng)) {

                // Directions errors, such as no route or an HTTP failure, are not caught here and
                // propagate out of fetchTrip.
                DirectionsLeg leg = directions(vehicleLat, vehicleLng, dropLat, dropLng, mapsKey);
                // Only the missing metric is overwritten: for a trip with 4200 m and no duration,
                // 4200 is kept and only the seconds come from the leg.
                if (!hasDistance) out.remainingMeters = leg.distanceMeters();
                if (!hasDuration) out.remainingSeconds = leg.durationSeconds();
            }
        }

        return out;
    }

    // ---------- Token server ----------
    private static String getAccessToken(String tokenUrl) throws Exception {
        AppUtils2.log(TAG,":getAccessToken:url:"+ tokenUrl);
        JSONObject res = httpGetJson(tokenUrl, null);
        AppUtils2.log(TAG,":getAccessToken:response:received");
        // The token is read from the "message" key; a missing key gives "" and the throw below.
        String token = res.optString("message", "");
        AppUtils2.log(TAG,":getAccessToken:token:"+ (token.isEmpty() ? "empty" : "present"));
        if (token.isEmpty()) {
            throw new IllegalStateException("Token server did not return access_token");
        }
        return token;
    }

    // ---------- Directions ----------

    private static DirectionsLeg directions(double oLat, double oLng, double dLat, double dLng, String key)
            throws Exception {
        // Coordinates are appended with Java's double-to-string, and only the key is URI-encoded.
        String u =
                "https://maps.googleapis.com/maps/api/directions/json" +
                        "?origin=" + oLat + "," + oLng +
                        "&destination=" + dLat + "," + dLng +
                        "&key=" + uriEncode(key);

        JSONObject resp = httpGetJson(u, null);
        JSONArray routes = resp.optJSONArray("routes");
        // An absent or empty routes array becomes an IOException.
        if (routes == null || routes.length() == 0) throw new IOException("No route");

        // Only the first leg of the first route is used; with no waypoints that single leg spans
        // origin to destination.
        JSONObject leg0 = routes.getJSONObject(0)
                .getJSONArray("legs")
                .getJSONObject(0);

        // Directions reports distance.value in meters and duration.value in seconds.
        long meters = leg0.getJSONObject("distance").getLong("value");
        long seconds = leg0.getJSONObject("duration").getLong("value");
        return new DirectionsLeg(meters, seconds);
    }

    /**
     * Lines are joined without separators, which loses nothing for JSON because raw newlines are
     * only whitespace there.
     */
    private static String readAll(InputStream in) throws IOException {
        BufferedReader br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = br.readLine()) != null) sb.append(line);
        return sb.toString();
    }

    private static String uriEncode(String s) {
        return android.net.Uri.encode(s);
    }

    /**
     * Walks every part but the last as a nested object, so "remainingDuration.seconds" reads
     * getJSONObject("remainingDuration").getLong("seconds"); any missing key, non-object step or
     * non-numeric value returns def.
     */
    private static long optLongDeep(JSONObject root, String dotted, long def) {
        try {
            JSONObject cur = root;
            String[] parts = dotted.split("\\.");
            for (int i = 0; i < parts.length - 1; i++) cur = cur.getJSONObject(parts[i]);
            return cur.getLong(parts[parts.length - 1]);
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * Same walk as optLongDeep but reads a double; any failure returns def.
     */
    private static double optDoubleDeep(JSONObject root, String dotted, double def) {
        try {
            JSONObject cur = root;
            String[] parts = dotted.split("\\.");
            for (int i = 0; i < parts.length - 1; i++) cur = cur.getJSONObject(parts[i]);
            return cur.getDouble(parts[parts.length - 1]);
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * Distance and duration of the first leg of the first route.
     */
    private record DirectionsLeg(long distanceMeters, long durationSeconds) {
    }

    private static JSONObject httpGetJson(String urlStr, String authHeader) throws Exception {
        // The rewritten URL is opened, while the error message below still shows the URL as passed
        // in.
        HttpURLConnection conn = (HttpURLConnection) new URL(RequestQueueManager.rewriteUrl(urlStr)).openConnection();
        conn.setRequestMethod("GET");
        // A connect or read timeout throws, and that exception propagates to the caller.
        conn.setConnectTimeout(12_000);
        conn.setReadTimeout(15_000);
        conn.setRequestProperty("Accept", "application/json");

        if (authHeader != null) {
            conn.setRequestProperty("Authorization", authHeader);
        }

        int code = conn.getResponseCode();
        // Error statuses deliver their body on the error stream, so it is read there for the log.
        InputStream stream = (code >= 200 && code < 300)
                ? conn.getInputStream()
                : conn.getErrorStream();

        String body = readAll(stream);
        if (code < 200 || code >= 300) {
            Log.e(TAG, "HTTP " + code + " " + body);
            throw new IOException("HTTP " + code + " fetching " + urlStr);
        }
        // The body must be a JSON object; an array or an empty body throws a JSONException.
        return new JSONObject(body);
    }

    /**
     * Log tag used by every log call in this class.
     */
    public static String TAG = "FleetAPI";
}
