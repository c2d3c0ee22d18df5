package com.norvebex.littlecabrider.shuttle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.view.MenuItem;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.CAStarboy;
import com.norvebex.littlecabrider.HA;
import com.norvebex.littlecabrider.PAStarboy;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.deliveries.DeliveryActivity;
import com.norvebex.littlecabrider.extensions.MapsExtensionsKt;
import com.norvebex.littlecabrider.umi.Step1_Umi;
import com.norvebex.littlecabrider.utils.AppConstants;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.navigation.NavigationView;
import com.google.maps.android.PolyUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Map screen for a shuttle trip. It handles drawer navigation, draws the route and markers,
 * restores driver details and passes scanned QR results on.
 */
@AndroidEntryPoint
public class ShuttleTracking extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        OnMapReadyCallback, LocationListener {
    LatLng myorigin, mydest;
    DrawerLayout drawer;
    String DRIVERNAME = "", DRIVERMOBILE = "", PICTURE = "", MODEL = "", NUMBER = "", COLOR = "", RATING = "";
    Polyline polylineFinal;
    List<LatLng> latLngPath = new ArrayList<>();
    List<HashMap<String, String>> path;
    AppPreferences preference;
    /**
     * Route line colour. It starts fully transparent.
     */
    int pathColor = Color.TRANSPARENT;
    private GoogleMap mMap;
    String tripid = "";
    MarkerOptions markerPick, markerDest;
    int tripStatus = AppConstants.TripStatus.ACCEPTED.code;
    Marker riderPickup, driverPickup, riderActualPickup, riderActualDropOff;
    int padding = 0;
    MarkerOptions actualPickupMarker, actualDropOfMarker;
    boolean isCameraZoom = true;
    String DRIVERLATITUDE;
    String DRIVERLONGITUDE;

    /**
     * Set to true the first time drawRoute runs with a map. Nothing here resets it.
     */
    boolean isRouteDrawn = false;
    boolean driverDetailsRefreshed = false;

    /**
     * Posts a "Resume" request for tripid. On status "000" it takes every driver field present in
     * the reply, saves them, then shows them. On any other status it reloads the last saved values
     * instead. Network failures are only logged.
     */
    private void refreshDriverDetailsJSON() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("FormID", "Resume");
            jsonObject.put("TripID", tripid);
            AppUtils2.addCommonTags(jsonObject, preference);

        } catch (Exception ex) {
            AppUtils2.log("refreshDriverDetails-error", "" + ex.getMessage());
        }

        String url = "https://rider.example/RiderApp/RiderApp.aspx";
        AppUtils2.log("refreshDriverDetails-call", "" + jsonObject.toString());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                AppUtils2.log("refreshDriverDetails-resp-1", "" + response);

                // Decoding runs in a fixed order, each step feeding the next: preference.daes,
                // then base64 decoding, then removal of array characters. Only after that is the
                // text parsed as a JSON object.
                String jsonResponse = preference.daes(response);
                AppUtils2.log("refreshDriverDetails-resp-2", "" + jsonResponse);
                jsonResponse = AppUtils2.base64Decrypt(jsonResponse);
                AppUtils2.log("refreshDriverDetails-resp-3", "" + jsonResponse);
                jsonResponse = AppUtils2.removeJSONArrayChars(jsonResponse);
                AppUtils2.log("refreshDriverDetails-resp-3", "" + jsonResponse);

                try {

                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    String statusObject = "";

                    if (jsonObject.has("Status")) {
                        statusObject = jsonObject.getString("Status");
                    }

                    String msg = "";
                    if (jsonObject.has("Message")) {
                        msg = jsonObject.getString("Message");
                    }

                    // Only "000" counts as success. A reply with no "Status" leaves an empty
                    // string and so takes the fallback branch.
                    if (statusObject.equalsIgnoreCase("000")) {

                        driverDetailsRefreshed = true;
                        // A key missing from the reply keeps the field's previous value rather
                        // than clearing it.
                        if (jsonObject.has("DriverName")) {
                            DRIVERNAME = jsonObject.getString("DriverName");
                        }
                        if (jsonObject.has("DriverMobile")) {
                            DRIVERMOBILE = jsonObject.getString("DriverMobile");
                        }
                        if (jsonObject.has("DriverPIC")) {
                            PICTURE = jsonObject.getString("DriverPIC");
                        }
                        if (jsonObject.has("CarModel")) {
                            MODEL = jsonObject.getString("CarModel");
                        }
                        if (jsonObject.has("CarNumber")) {
                            NUMBER = jsonObject.getString("CarNumber");
                        }
                        if (jsonObject.has("CarColor")) {
                            COLOR = jsonObject.getString("CarColor");
                        }
                        if (jsonObject.has("DriverRating")) {
                            RATING = jsonObject.getString("DriverRating");
                        }
                        // The trip id is stored next to the driver details so the fallback branch
                        // restores a matching pair.
                        preference.put_key_value("sp_tpdgf", tripid);
                        preference.saveDriverName(WordUtils.capitalizeFully(DRIVERNAME));
                        preference.saveDriverMobileNumber(DRIVERMOBILE);
                        preference.saveDriverPicture(PICTURE);
                        preference.saveDriverCarModel(MODEL);
                        preference.saveDriverCarNumberPlate(NUMBER);
                        preference.saveDriverCarColor(COLOR);
                        preference.saveDriverRating(RATING);

                        setDriverDetails();

                    } else {

                        // This branch does not call setDriverDetails, so restored values reach
                        // only the fields. The picture value is trimmed here but not on the
                        // success path.
                        tripid = preference.get_key_value("sp_tpdgf");
                        DRIVERNAME = preference.getDriverName();
                        DRIVERMOBILE = preference.getDriverMobileNumber();
                        PICTURE = preference.getDriverPicture().trim();
                        MODEL = preference.getDriverCarModel();
                        NUMBER = preference.getDriverCarNumberPlate();
                        COLOR = preference.getDriverCarColor();
                        RATING = preference.getDriverRating();

                    }
                } catch (Exception ex) {
                    AppUtils2.log("refreshDriverDetails-exceptions", "" + ex.getMessage().toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.log("refreshDriverDetails-error", "" + error.getMessage());
            }
        }) {
            // Runs when the request is sent and reads the jsonObject built above. If a put failed,
            // the object is sent with whatever fields it already had.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                String jsonString = AppUtils2.getBase64(jsonObject.toString());
                params.put("DATA", preference.eaes("FORMID|JSONDATA|" + AppUtils2.getCommonTags(preference, ShuttleTracking.this)));
                params.put("JSONData", preference.eaes(jsonString));
                return params;
            }
        };

        // 30 s timeout with one retry, so the same POST can reach the server twice.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(stringRequest);
    }

    /**
     * Records the endpoints, adds each marker only once and moves the camera. It does not draw the
     * polyline. origin and destination must be non-null because positions and distances are read
     * from both.
     */
    private void drawRoute(String methodtolog, LatLng origin, LatLng destination) {
        // 100 dp converted to pixels, used as padding around the fitted bounds.
        padding = AppUtils2.getPixels(getApplicationContext(), 100);

        AppUtils2.log("drawRoute", ":method:" + methodtolog);
        AppUtils2.log("drawRoute", "1");
        // With no map yet nothing happens, and isRouteDrawn stays false.
        if (mMap == null) {
            AppUtils2.log("drawRoute", "2");
            return;
        }
        if (!isRouteDrawn) {
            isRouteDrawn = true;
        }
        myorigin = origin;
        mydest = destination;

        AppUtils2.log("drawRoute", "3");

        // LatLngBounds.Builder.build() throws IllegalStateException if no point was included. That
        // happens when both endpoints are left out and no path points exist.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Endpoints whose latitude is exactly 0 are not added to the bounds.
        if (!(origin == null || origin.latitude == 0 || origin.latitude == 0)) {
            builder.include(origin);
        }
        if (!(destination == null || destination.latitude == 0 || destination.latitude == 0)) {
            builder.include(destination);
        }
        // Markers are created only while their MarkerOptions are null. Later calls with new
        // positions do not move them.
        if (markerDest == null) {
            markerDest = new MarkerOptions();
            markerDest.flat(false);
            markerDest.position(destination);
            markerDest.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_endpoint));
            driverPickup = mMap.addMarker(markerDest);
        }
        if (markerPick == null) {
            markerPick = new MarkerOptions();
            markerPick.flat(false);
            markerPick.position(origin);
            markerPick.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_startpopint));
            riderPickup = mMap.addMarker(markerPick);
        }
        // On STARTED, one marker goes at the destination with the end icon and the other at the
        // origin with the start icon.
        if (tripStatus == AppConstants.TripStatus.STARTED.code) {
            if (actualPickupMarker == null) {
                actualPickupMarker = new MarkerOptions();
                actualPickupMarker.flat(false);
                actualPickupMarker.position(destination);
                actualPickupMarker.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_endpoint));
                riderActualPickup = mMap.addMarker(actualPickupMarker);
            }
            if (actualDropOfMarker == null) {
                actualDropOfMarker = new MarkerOptions();
                actualDropOfMarker.flat(false);
                actualDropOfMarker.position(origin);
                actualDropOfMarker.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_startpopint));
                riderActualDropOff = mMap.addMarker(actualDropOfMarker);
            }
        }
        // The directions URL is only built and logged here.
        String url = MapsExtensionsKt.getGoogleDirectionsUrl(origin, destination).toString();
        AppUtils2.log("onMapClick", url);

        Location loc1 = new Location("");
        loc1.setLatitude(origin.latitude); // source lat
        loc1.setLongitude(origin.longitude); // source lon

        // Path:latlngPath
        if (latLngPath != null) {
            for (int z = 0; z < latLngPath.size(); z++) {
                LatLng point = new LatLng(latLngPath.get(z).latitude, latLngPath.get(z).longitude);
                builder.include(point);
            }
        }
        //Path:List
        if (path != null) {
            AppUtils2.log(":path:", "size" + path.size());
            for (int i = 0; i < path.size(); i++) {
                HashMap<String, String> point = path.get(i);
                double lat = Double.parseDouble(point.get("lat"));
                double lng = Double.parseDouble(point.get("lng"));
                AppUtils2.log(":path:", "latlng" + lat + "," + lng);
                LatLng position = new LatLng(lat, lng);
                builder.include(position);
            }
        }

        LatLngBounds bounds = builder.build();

        Location loc2 = new Location("");
        loc2.setLatitude(destination.latitude);
        loc2.setLongitude(destination.longitude);
        // distance in meters
        float distance = loc1.distanceTo(loc2);
        // Beyond 6000 m straight-line distance on a STARTED trip, the camera zooms to level 16 on
        // the driver. DRIVERLATITUDE and DRIVERLONGITUDE must then hold numeric strings.
        if (distance > 6000 && tripStatus == AppConstants.TripStatus.STARTED.code){
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(DRIVERLATITUDE), Double.parseDouble(DRIVERLONGITUDE)), 16);
            if (mMap != null) {
                mMap.animateCamera(update);
                mMap.moveCamera(update);
                isCameraZoom = true;
            }
        } else {
            // ACCEPTED or STARTED trips within 6000 m fit the camera to the bounds.
            if (tripStatus == AppConstants.TripStatus.ACCEPTED.code || tripStatus == AppConstants.TripStatus.STARTED.code) {

                CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                mMap.moveCamera(update);
                mMap.animateCamera(update);
            } else {
                // Other statuses fit the bounds beyond 200 m. At 200 m or less they zoom to level
                // 16 on the origin.
                if (distance > 200) {
                    CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                    mMap.moveCamera(update);
                    mMap.animateCamera(update);
                } else {
                    CameraUpdate update = CameraUpdateFactory.newLatLngZoom(origin, 16);
                    if (mMap != null) {
                        mMap.animateCamera(update);
                        mMap.moveCamera(update);
                        isCameraZoom = true;
                    }
                }
            }
        }
    }

    /*
    Fetches a route from the given URL and draws it on the map.
     */
    private void StringDrawPath(String url, final boolean preview) {

        AppUtils2.log("drawRoute", ":url:" + url);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                processOSMPathResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.log("drawRoute", ":onErrorResponse:" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        // 10 s timeout with one retry. Unlike callServer, this is queued without a network check.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Expects a "paths" array whose first entry holds an encoded polyline in "points". Any parse
     * failure leaves geometryPoints null. The old line is still removed, and latLngPath is set to
     * null.
     */
    private void processOSMPathResponse(String response) {

        AppUtils2.log("drawRoute", ":response:" + response);

        List<LatLng> geometryPoints = null;
        try {
            JSONObject jO = new JSONObject(response);
            JSONArray jRoutes = jO.getJSONArray("paths");
            JSONObject jerouteO = jRoutes.getJSONObject(0);
            String points = jerouteO.getString("points");
            AppUtils2.log("drawRoute", ":points:" + points);
            geometryPoints = PolyUtil.decode(points);

        } catch (Exception e) {
            AppUtils2.log("drawRoute", ":Exception:" + e.getMessage());
        }

        PolylineOptions lineOptions = new PolylineOptions();

        // Removed before adding so that at most one route line is on the map.
        if (polylineFinal != null) {
            polylineFinal.remove();
        }

        latLngPath = geometryPoints;
        if (geometryPoints != null) {
            lineOptions.addAll(geometryPoints);
            lineOptions.width(AppUtils2.getPixels(getApplicationContext(), 4));
            // pathColor starts as Color.TRANSPARENT, so the line stays invisible unless the value
            // is changed.
            lineOptions.color(pathColor);
            polylineFinal = mMap.addPolyline(lineOptions);
        }

    }

    /**
     * With no network the request is dropped without any callback. Queued requests are tagged with
     * the application context.
     */
    private void callServer(StringRequest stringRequest) {
        if (AppUtils2.isNetworkAvailable(this)) {
            stringRequest.setTag(this.getApplicationContext());
            RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
        }
    }

    /**
     * A blocking HTTP read, so it throws NetworkOnMainThreadException if called on the main
     * thread. Lines are joined without separators. Read errors are logged and give back "" or a
     * partial body. Only the closes in finally can throw IOException.
     */
    private String downloadUrl(String url) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url1 = new URL(RequestQueueManager.rewriteUrl(url));
            urlConnection = (HttpURLConnection) url1.openConnection();
            urlConnection.connect();
            iStream = urlConnection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
            StringBuffer sb = new StringBuffer();
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            data = sb.toString();
            AppUtils2.log("downloadUrl", data.toString());
            br.close();
        } catch (Exception e) {
            AppUtils2.log("Exception", e.toString());
        } finally {
            if (iStream != null) {
                iStream.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return data;
    }

    /**
     * Each item opens its screen and finishes this one. Corporate opens only when the corporate
     * name is longer than 2 characters. Logout only shows a notice. The drawer closes and true is
     * returned in every case.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.nav_history:
                startActivity(new Intent(this, HA.class));
                finish();
                break;
            case R.id.nav_payments:
                startActivity(new Intent(this, PAStarboy.class));
                finish();
                break;
            case R.id.nav_little_life:
                startActivity(new Intent(this, Step1_Umi.class));
                finish();
                break;
            case R.id.nav_corporate:
                if (preference.get_corporatename().length() > 2) {
                    startActivity(new Intent(this, CAStarboy.class));
                    finish();
                }
                break;
            case R.id.nav_littledeliveries:
                startActivity(new Intent(this, DeliveryActivity.class));
                finish();
                break;
            case R.id.nav_logout:
                final SweetAlertDialog sweet_logout_alert = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                sweet_logout_alert.setTitleText("Logout");
                sweet_logout_alert.setContentText("You cannot log out while on trip");
                sweet_logout_alert.setConfirmText("Ok");
                sweet_logout_alert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweet_logout_alert.dismiss();
                    }
                });
                sweet_logout_alert.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweet_logout_alert.dismiss();
                    }
                });
                sweet_logout_alert.show();

                break;
        }

        drawer.closeDrawer(GravityCompat.START);

        return true;

    }


    /**
     * Only RESULT_OK with the shuttle QR request code and non-null data reaches submit_shuttle.
     * qr_text is null if the extra is absent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        AppUtils2.log("onActivityResult", "0");
        if (resultCode == Activity.RESULT_OK) {
            AppUtils2.log("onActivityResult", "1");
            if (requestCode == AppConstants2.REQUEST_CODE_QR_SHUTTLE && data != null) {
                String qr_text = data.getStringExtra("qr_text");
                submit_shuttle(qr_text);
            }
        }

    }
}
