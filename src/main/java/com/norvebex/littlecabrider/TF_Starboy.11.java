package com.norvebex.littlecabrider;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.DataParser;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.navigation.NavigationView;
import com.wang.avi.AVLoadingIndicatorView;
import dagger.hilt.android.AndroidEntryPoint;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hilt entry point that polls trip status on a timer, draws the route for the current trip status
 * on the map, loads trip details and offers a rating sheet after the trip. Network calls go
 * through callServer, and their response callbacks touch views directly. Volley delivers them on
 * the main thread.
 */
@AndroidEntryPoint
public class TF_Starboy extends AppCompatActivity  implements NavigationView.OnNavigationItemSelectedListener,
         OnMapReadyCallback, LocationListener {

    String TRIPCURRENCY;
    ImageView imgClose;
    AVLoadingIndicatorView loadingDriverImage;
    private GoogleMap mMap;
    List<HashMap<String, String>> path;
    Polyline polyLineDriverOnTheWay;
    Polyline polyLineTripStarted;
    Polyline polylineFinal;
    AppPreferences preference;
    EncryptedPreferences preference_enc;
    TextView txtCurrency;
    int darkColor = 0;
    String tripid = "";
    /**
     * Starts at 2, which ParserTask treats the same as 3 when assigning the drawn route.
     */
    int tripStatus = 2;
    boolean isActivityShowing = true;
    LatLngBounds.Builder builderGoogleBounds = new LatLngBounds.Builder();
    boolean useFleet = false;
    String VEHICLETYPE = "";
    boolean showAddTripRating = false;
    /**
     * Kilometres from the last parsed route; null until a route has been parsed.
     */
    Double dblDistanceToDestination;
    Dialog ratingBottomSheetDialog;


    private final void GetTripInfo(){

        JSONObject requestObj = new JSONObject();
        AppUtils2.getUniqueID();
        try {
            requestObj.put("FormID","GetTripInfo");
            JSONObject GetTripInfo = new JSONObject();
            GetTripInfo.put("TripID", tripid);


            requestObj.put("GetTripInfo",GetTripInfo);

            // If building the JSON throws, the request is still sent with whatever fields were
            // added before the failure.
            AppUtils2.addCommonTags(requestObj,preference);
        } catch (JSONException e) {
            AppUtils2.log("GetTripInfo-exception",""+requestObj.toString());
        }
        AppUtils2.log("GetTripInfo",""+requestObj.toString());

        // Must stay effectively final because getParams reads it when Volley builds the body, not
        // here.
        String obj_call = AppUtils2.getBase64(requestObj.toString());
        // Call Volley to make a POST call
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://api.example/mobile/Service.aspx",
                response -> {
                    AppUtils2.log("GetTripInfo-resp-1", "" + response);
                    // Each decoding step takes the previous step's output, so this order must
                    // match the server's encoding. Reordering or dropping a step makes the JSON
                    // parse below fail, and the failure is only logged.
                    response = AppPreferences.daes(response);
                    AppUtils2.log("GetTripInfo-resp-2", "" + response);
                    response = AppUtils2.base64Decrypt(response);
                    AppUtils2.log("GetTripInfo-resp-3", "" + response);
                    response = AppUtils2.removeJSONArrayChars(response);
                    AppUtils2.log("GetTripInfo-resp-4", "" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String requeststatus = "";
                        if (jsonObject.has("Status")) {
                            requeststatus = jsonObject.getString("Status");
                            AppUtils2.log("GetTripInfo", ":Status:" + requeststatus);
                        }
                        // A missing Status leaves requeststatus empty, so nothing is stored unless
                        // the server answers exactly "000".
                        if (requeststatus.equals("000")){

                            if (jsonObject.has("AddTripRating")) {
                                String rating = jsonObject.getString("AddTripRating");
                                // Only "1" or any casing of "true" turns the prompt on; every
                                // other value turns it off. This is set before TripInfo is read,
                                // so it survives a missing or empty TripInfo array.
                                showAddTripRating = "1".equals(rating) || "true".equalsIgnoreCase(rating);
                                AppUtils2.log("GetTripInfo", ":AddTripRating:" + showAddTripRating);
                            } else {
                                // Reset when the key is absent so an earlier response cannot leave
                                // the prompt switched on.
                                showAddTripRating = false;
                            }

                            // Only the first trip is used. A missing or empty array throws, and
                            // the catch below skips the remaining fields.
                            JSONObject jsonObjectTrip = jsonObject.getJSONArray("TripInfo").getJSONObject(0);

                            AppUtils2.log("GetTripInfo", ":jsonObjectTrip:" + jsonObjectTrip.toString());
                            if (jsonObjectTrip.has("Number")){
                                String CarRegistration=jsonObjectTrip.getString("Number");
                                preference.saveDriverCarNumberPlate(CarRegistration);
                            }

                            if (jsonObjectTrip.has("PickupAddress")){
                                String PickupAddress=jsonObjectTrip.getString("PickupAddress");
                                preference.putPickUpLocation(PickupAddress);
                            }
                            if (jsonObjectTrip.has("DropoffAddress")){
                                String DropoffAddress=jsonObjectTrip.getString("DropoffAddress");
                                preference.putDropOffLocation(DropoffAddress);
                            }


                            if (jsonObjectTrip.has("Currency")){
                                TRIPCURRENCY = jsonObjectTrip.getString("Currency");
                                txtCurrency.setText(TRIPCURRENCY);
                                preference.putTripCurrency(TRIPCURRENCY);
                            }

                            // All four keys must be present, or no coordinate is stored. Values
                            // default to an empty string.
                            if (jsonObjectTrip.has("PickupLatitude") && jsonObjectTrip.has("PickupLongitude") && jsonObjectTrip.has("DropoffLatitude") && jsonObjectTrip.has("DropoffLongitude")){
                                String pickupLat = jsonObjectTrip.optString("PickupLatitude", "");
                                String pickupLong = jsonObjectTrip.optString("PickupLongitude", "");
                                String dropoffLat = jsonObjectTrip.optString("DropoffLatitude", "");
                                String dropoffLong = jsonObjectTrip.optString("DropoffLongitude", "");

                                preference.savePickUpLatitude(pickupLat);
                                preference.savePickUpLongitude(pickupLong);

                                preference.savePickUpLatitude(dropoffLat);
                                preference.savePickUpLongitude(dropoffLong);
                            }
                            //PaymentMode
                                String PaymentMode = jsonObjectTrip.optString("PaymentMode", "");

                                // optString turns a JSON null into the text "null", so that text
                                // and empty values are filtered out before saving.
                                if (jsonObjectTrip.has("PaymentMode")) {
                                    if (PaymentMode != null && !"null".equals(PaymentMode))
                                        if (!PaymentMode.isEmpty())
                                            preference_enc.saveTripPaymentMode("CHECKFORTRIP", PaymentMode);
                                }
                            if (jsonObjectTrip.has("VehicleType")){
                                VEHICLETYPE = jsonObjectTrip.getString("VehicleType");
                            }

                        }

                    }catch (Exception ex) {
                        AppUtils2.log("GetTripInfo",":Exception:"+ ex.getMessage());
                    }
                }, error -> {
            AppUtils2.log("testCall-volleyerror", "" + error.getMessage());
        }) {
            @NonNull
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(TF_Starboy.this, "SIMPLE", obj_call);
            }
        };

        // Each attempt gets a 7000 ms timeout. With Volley's default multiplier of 1 and one
        // retry, the retry waits 7000 + 7000 = 14000 ms before the error callback runs.
        request.setRetryPolicy(new DefaultRetryPolicy(
                7000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        callServer(request);
    }

    private void showTripRatingBottomSheet() {
        // Create bottom sheet
        if (ratingBottomSheetDialog != null && ratingBottomSheetDialog.isShowing()) {
            ratingBottomSheetDialog.dismiss();
        }

        ratingBottomSheetDialog = new Dialog(this);
        ratingBottomSheetDialog.setContentView(R.layout.dialog_rating_comment);
        ratingBottomSheetDialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        ratingBottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ratingBottomSheetDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        ratingBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);

        // UI elements
        RatingBar ratingBar = ratingBottomSheetDialog.findViewById(R.id.ratingBar);
        final EditText edtComment = ratingBottomSheetDialog.findViewById(R.id.edtComment);
        TextView txtSubmit = ratingBottomSheetDialog.findViewById(R.id.txtSubmit);
        ImageView imgCloseButton = ratingBottomSheetDialog.findViewById(R.id.imgClose);
        TextView txtTitle = ratingBottomSheetDialog.findViewById(R.id.txtTitle);
        LinearLayout llCommentContainer = ratingBottomSheetDialog.findViewById(R.id.llCommentContainer);
        CardView cardProceed = ratingBottomSheetDialog.findViewById(R.id.cardProceed);
        CardView cardProgressBar = ratingBottomSheetDialog.findViewById(R.id.cardProgressBar);

        // Set title and comment hint
        txtTitle.setText("Rate Your Trip");
        edtComment.setHint("Add your comment (required for ratings below 4)");

        // Handle rating changes to update UI feedback
        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {
            // A rating of 0 leaves the hint as it was. This listener only changes hints and clears
            // errors; submit does the real check.
            if(rating > 0 && rating < 4) {
                edtComment.setHint("Comment is required for ratings below 4");
                edtComment.setError(null); // Clear any previous errors
            } else if(rating >= 4) {
                edtComment.setHint("Add your comment (optional)");
                edtComment.setError(null); // Clear any previous errors
            }
        });

        // Handle submit button
        cardProceed.setOnClickListener(v -> {
            float rating = ratingBar.getRating();
            String comment = edtComment.getText().toString().trim();

            // Validate required comment for ratings below 4
            if(rating < 4 && (comment.isEmpty() || comment.length() < 3)) {
                edtComment.setError("Please add a comment for ratings below 3");
                AppUtils2.snackbar(isActivityShowing, getApplicationContext(),
                    edtComment, "Comment is required for ratings below 4");
                return;
            }

            // Check if rating is provided
            if(rating == 0) {
                AppUtils2.snackbar(isActivityShowing, getApplicationContext(),
                    ratingBar, "Please provide a rating");
                return;
            }

            // Closing the sheet before sending stops a second tap from submitting again from the
            // same sheet.
            if(ratingBottomSheetDialog != null && ratingBottomSheetDialog.isShowing()) {
                ratingBottomSheetDialog.dismiss();
            }

            // The cast truncates fractional ratings, for example 4.5 is sent as "4".
            AddTripRating(String.valueOf((int)rating), comment);
        });

        // Handle close button
        imgCloseButton.setOnClickListener(v -> {
            if(ratingBottomSheetDialog != null && ratingBottomSheetDialog.isShowing()) {
                ratingBottomSheetDialog.dismiss();
            }
        });

        // Show the bottom sheet
        ratingBottomSheetDialog.setCancelable(true);
        ratingBottomSheetDialog.show();

    }

    // Submit rating to backend
    private final void AddTripRating(String rating, String comment) {
        JSONObject requestObj = new JSONObject();
        AppUtils2.getUniqueID();
        try {
            requestObj.put("FormID", "AddTripRating");
            JSONObject AddTripRating = new JSONObject();
            AddTripRating.put("TripID", tripid);
            AddTripRating.put("Rating", rating);
            // RateItems is always sent empty; only the star value and comment carry data.
            AddTripRating.put("RateItems", "");
            AddTripRating.put("Comment", comment);
            requestObj.put("AddTripRating", AddTripRating);

            AppUtils2.addCommonTags(requestObj, preference);
        } catch (JSONException e) {
            AppUtils2.log("AddTripRating-", ":JSONException1:" + requestObj.toString());
        }
        AppUtils2.log("AddTripRating", "" + requestObj.toString());

        String obj_call = AppUtils2.getBase64(requestObj.toString());
        // Call Volley to make a POST call
        StringRequest request = new StringRequest(Request.Method.POST,
            "https://api.example/mobile/Service.aspx",
            response -> {
                AppUtils2.log("AddTripRating-resp-1", "" + response);
                response = AppPreferences.daes(response);
                AppUtils2.log("GetTripInfo-resp-2", "" + response);
                response = AppUtils2.base64Decrypt(response);
                AppUtils2.log("AddTripRating-resp-3", "" + response);
                response = AppUtils2.removeJSONArrayChars(response);
                AppUtils2.log("AddTripRating-resp-3", "" + response);
                // Runs for every response that reaches this callback, before status is checked and
                // even if parsing fails. It does not run on a network error.
                showTripCodes();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String requeststatus = "";
                    if (jsonObject.has("Status")) {
                        requeststatus = jsonObject.getString("Status");
                        AppUtils2.log("AddTripRating", ":Status:" + requeststatus);
                    }
                    // Success clears the flag so the prompt is not offered again. If a Message is
                    // present, two toasts appear.
                    if (requeststatus.equals("000")) {
                        showAddTripRating = false;
                        AppUtils2.showToast(getApplicationContext(), "Thank you for your feedback!");

                        // Check if there's a message in the response
                        if (jsonObject.has("Message")) {
                            String message = jsonObject.getString("Message");
                            AppUtils2.showToast(getApplicationContext(), message);
                        }
                    } else if (requeststatus.equals("091") && jsonObject.has("Message")) {
                        String message = jsonObject.getString("Message");
                        AppUtils2.showToast(getApplicationContext(), message);
                    }
                } catch (Exception ex) {
                    AppUtils2.log("AddTripRating", ":Exception:" + ex.getMessage());
                }
            }, error -> {
            AppUtils2.log("AddTripRating-volleyerror", "" + error.getMessage());
        }) {
            @NonNull
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(TF_Starboy.this, "SIMPLE", obj_call);
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(
            7000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        callServer(request);
    }

    private void loadingDriverImage() {}

    private void rateDriver() {}

    private void searchActivity() {}



    //------------------------------------------------------------------------
    private class monitoringRequestTimerClass extends TimerTask {
        @Override
        public void run() {
            try {
                // TimerTask runs on a timer thread, so all view and network work is moved to the
                // main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // ensure the activity is still visible before polling
                            if (!isActivityShowing || isFinishing() || isDestroyed()) {
                                AppUtils2.log("starboy_timer_skip", "Activity not showing or finished, skipping poll");
                                stopMonitoringRequest();
                                return;
                            }

                            isWifiConnected();

                            ring(false);

                            AppUtils2.log("starboy_startMonitoringRequest", "--run--period:" + tripStatus);
                            // The useFleet flag picks the fleet status request instead of the
                            // regular monitoring request on every tick.
                            if (useFleet) {
                                getRequestStatusFleet();//start a new request
                            } else {
                                monitorRequests("b");
                            }

                        } catch (Exception ex) {
                            // catch any exceptions to prevent crash when activity is destroyed
                            AppUtils2.log("starboy_timer_ui_error", "Error in UI thread: " + ex.getMessage());
                        }
                    }
                });
            } catch (Exception ex) {
                // catch any exceptions from runOnUiThread
                AppUtils2.log("starboy_timer_error", "Error in timer task: " + ex.getMessage());
            }
        }
    }

//------------------------------------------------------------------------

    //-----------------------------------------------------------------------------
    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

        // Parsing the data in non-ui thread
        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {

            // Stays null on any failure, which makes onPostExecute return without drawing.
            List<List<HashMap<String, String>>> routes = null;

            try {
                JSONObject jObject = new JSONObject(jsonData[0]);
                DataParser parser = new DataParser();

                // Starts parsing data
                routes = parser.parse(jObject);
                AppUtils2.log("MyParserTask", ":routes:" + routes);
                JSONArray jRoutes = jObject.getJSONArray("routes");
                AppUtils2.log("MyParserTask", ":jRoutes:" + jRoutes);

                // Distance comes from the first leg of the first route and is in metres. For
                // example, 12500 becomes 12.5 km. If this fails after routes were parsed, the
                // routes are still returned and drawn, and the distance keeps its old value.
                JSONObject distance = ((JSONObject) ((JSONArray) ((JSONObject) jRoutes.get(0)).get("legs")).get(0)).getJSONObject("distance");

                dblDistanceToDestination = distance.getDouble("value");
                dblDistanceToDestination = dblDistanceToDestination / 1000;
                AppUtils2.log("MyParserTask", ":distance_value:" + dblDistanceToDestination);

            } catch (Exception e) {
                AppUtils2.log("MyParserTask", ":Exception:" + e.getMessage());
            }
            return routes;
        }

        // Executes in UI thread, after the parsing process
        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {

            if (result == null){
                return;
            }

            ArrayList<LatLng> points;
            PolylineOptions lineOptions = null;


            // Traversing through all the routes
            for (int i = 0; i < result.size(); i++) {

                // Every route's points go into the bounds, but lineOptions is rebuilt each pass,
                // so only the last route is drawn.
                points = new ArrayList<>();
                lineOptions = new PolylineOptions();

                // Fetching i-th route
                path = result.get(i);

                // Fetching all the points in i-th route
                for (int j = 0; j < path.size(); j++) {
                    HashMap<String, String> point = path.get(j);

                    // Each point must carry lat and lng as numeric strings. A missing key throws
                    // here on the UI thread, outside any catch.
                    double lat = Double.parseDouble(point.get("lat"));
                    double lng = Double.parseDouble(point.get("lng"));
                    LatLng position = new LatLng(lat, lng);

                    // The builder is a field and is never reset here, so bounds keep growing with
                    // points from earlier routes.
                    builderGoogleBounds.include(position);
                    points.add(position);
                }

                // Adding all the points in the route to LineOptions
                lineOptions.addAll(points);
                lineOptions.width(AppUtils2.getPixels(getApplicationContext(), 4));
                lineOptions.color(darkColor);
            }

            // Drawing polyline in the Google Map for the i-th route
            if (polylineFinal != null) {
                polylineFinal.remove();
            }

            if (lineOptions != null) {
                polylineFinal = mMap.addPolyline(lineOptions);

                //assign polyLineTripStarted based on trip status
                if (tripStatus==2 || tripStatus == 3) {
                    polyLineDriverOnTheWay = polylineFinal;
                } else if (tripStatus == 4) {
                    polyLineTripStarted = polylineFinal;
                }
            }

            // Runs even when nothing was drawn, for example an empty route list, so the camera
            // still follows the accumulated bounds.
            setMapBoundsAndZoom();

        }
    }

    //------------------------------------------------------------------------
    private class FetchUrl extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... url) {
            // On failure an empty string goes to ParserTask. Parsing it throws, routes stays null,
            // and nothing is drawn.
            String data = "";

            try {
                // Fetching the data from web service
                data = downloadUrl(url[0]);
                AppUtils2.log("Background Task data", data.toString());
            } catch (Exception e) {
                AppUtils2.log("Background Task", e.toString());
            }
            return data;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Parsing is chained here so it starts only after the download finishes, and it also
            // runs off the UI thread.
            ParserTask parserTask = new ParserTask();
            parserTask.execute(result);

        }
    }

}
