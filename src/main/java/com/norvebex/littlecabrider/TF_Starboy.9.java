package com.norvebex.littlecabrider;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.deliveries.DeliveryActivity;
import com.norvebex.littlecabrider.restaurants.Step1_Restaurants;
import com.norvebex.littlecabrider.umi.Step1_Umi;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.TxtSemiBold;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;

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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rider trip screen that joins the navigation drawer, the map camera, trip broadcasts and the
 * feedback and popup dialogs.
 */
public class TF_Starboy extends Hilt_TF_Starboy implements NavigationView.OnNavigationItemSelectedListener
        , OnMapReadyCallback, LocationListener {
    DrawerLayout drawer;
    AppPreferences preference;
    private GoogleMap mMap;

    TxtSemiBold txtMessage;
    LatLng origin;
    LatLng dest;
    String tripid = "";
    /**
     * Trip state that decides how setMapBoundsAndZoom moves the camera. It starts at 2.
     */
    int tripStatus = 2;
    int padding = 0;
    LatLngBounds boundsDriverOnTheWay;
    List<LatLng> latLngPath = new ArrayList<>();
    /**
     * actionTextFinal value that makes the popup's action button end the ride.
     */
    String action_EndEBikeRide = "1";
    Dialog popupDialog;
    /**
     * Set after the first camera move while tripStatus is 3, so later updates do not move the
     * camera again.
     */
    boolean arrivedZoomSet = false;
    LinearLayout llGetTripFeedback;

    /**
     * Builds a Directions API request in JSON form, with both points written as
     * "latitude,longitude".
     */
    private String getUrl(LatLng origin, LatLng dest) {
        // Origin of route
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;

        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;

        // Sensor enabled
        String sensor = "sensor=false";

        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + sensor+ "&key=YOUR_GOOGLE_MAPS_API_KEY";

        // Output format
        String output = "json";

        // Building the url to the web service
        String url = "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters;

        return url;
    }

    /**
     * A method to download json data from url
     */
    private String downloadUrl(String strUrl) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);

            // Creating an http connection to communcate with url
            urlConnection = (HttpURLConnection) url.openConnection();

            // Connecting to url
            urlConnection.connect();

            // Reading data from url
            iStream = urlConnection.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

            StringBuffer sb = new StringBuffer();

            String line = "";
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

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_corporate:
                // The corporate screen opens only when the stored corporate name is longer than
                // two characters. Otherwise the drawer just closes.
                if (preference.get_corporatename().length() > 2) {
                    startActivity(new Intent(this, CAStarboy.class));
                    finish();
                }
                break;

            case R.id.nav_logout:
                // Logout only shows a warning here and never logs the user out.
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitleText("Logout");
                sweetAlertDialog.setContentText("You cannot log out while on trip");
                sweetAlertDialog.setConfirmText("Ok");
                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
                sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
                sweetAlertDialog.show();
                break;

            case R.id.nav_history:
                startActivity(new Intent(this, HistoryActivity.class));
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

            case R.id.nav_littledeliveries:
                startActivity(new Intent(this, DeliveryActivity.class));
                finish();
                break;

            case R.id.nav_merchants:
                // Unlike the other destinations, this activity is not finished, so it stays on the
                // back stack under the merchants screen.
                startActivity(new Intent(this, Step1_Restaurants.class));
                break;

        }
        // The drawer closes and true is returned for every item, including ids with no case.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Set the appropriate bounds and zoom of the driver and pick latlng
     */
    private void setMapBoundsAndZoom() {
        if (origin != null && dest != null) {

            // Origin is always included, so the builder is never empty when build() runs. Path
            // points and dest only widen the box.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(origin);
            if (latLngPath != null) {
                for (int i = 0; i < latLngPath.size(); i++) {
                    builder.include(new LatLng(latLngPath.get(i).latitude, latLngPath.get(i).longitude));
                }
            }

            builder.include(dest);

            LatLngBounds bounds = builder.build();
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);

            // Statuses 2 and 3 also keep the bounds in boundsDriverOnTheWay. Any other status uses
            // the cu built above.
            switch (tripStatus) {
                case 2:
                case 3:
                    boundsDriverOnTheWay = bounds;
                    cu = CameraUpdateFactory.newLatLngBounds(boundsDriverOnTheWay, padding);
                    break;
                case 4:
                    cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                    break;
            }
            // Camera or location errors here are only logged, so a failed zoom leaves the camera
            // where it was.
            if (mMap != null) {
                try {
                    // distanceTo gives metres, so dividing by 1000 gives kilometres. For example,
                    // 450 km allows zooming out to level 4, 100 km to level 6 and 20 km to level
                    // 8, with level 18 as the closest zoom in every case.
                    float distance = AppUtils2.getLocationFromString(origin.latitude + "," + origin.longitude)
                            .distanceTo(AppUtils2.getLocationFromString(dest.latitude + "," + dest.longitude)) / 1000;
                    float finalZoomLevel = 18f;
                    float minZoom = 8f;
                    if (distance > 300) {
                        minZoom = 4f;
                        mMap.setMinZoomPreference(4f);
                        mMap.setMaxZoomPreference(finalZoomLevel);
                    } else if (distance > 60) {
                        minZoom = 6f;
                        mMap.setMinZoomPreference(6f);
                        mMap.setMaxZoomPreference(finalZoomLevel);
                    } else {
                        mMap.setMinZoomPreference(8f);
                        mMap.setMaxZoomPreference(finalZoomLevel);
                    }

                    AppUtils2.log("starboy_zooming", ":padding:" + padding + ":distance:" + distance + ":minZoom:" + minZoom + ":maxZoom:" + finalZoomLevel);
                    // While tripStatus is 3 the camera moves only on the first call. Later updates
                    // keep whatever zoom the rider chose until arrivedZoomSet is cleared.
                    if (tripStatus == 3) {
                        if (!arrivedZoomSet) {
                            mMap.animateCamera(cu);
                        }
                        arrivedZoomSet = true;
                    } else {
                        mMap.animateCamera(cu);
                    }
                } catch (Exception e) {
                    AppUtils2.log("starboy_zooming", ":Exception:" + e.getMessage());
                }
            }

        }
    }

    //listen to broadcsat
    private void listenCode() {
        IntentFilter s_intentFilter = new IntentFilter();
        s_intentFilter.addAction("com.craft.little.code");
        AppUtils2.registerReceiver(this, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String message = intent.getStringExtra("message");
                String message2 = intent.getStringExtra("message2");
                String method = intent.getStringExtra("method");
                AppUtils2.log("mybroadcast-4", "" + method + "-" + message2);
                // A null method is treated as an empty string, so broadcasts without one are
                // ignored. Only ACCEPTREQUEST is handled, and its data2 extra is passed on still
                // encrypted.
                if ((method == null ? "" : method).equals("ACCEPTREQUEST")) {
                    String datatwo = intent.getStringExtra("data2");
                    AppUtils2.log("ACCEPTREQUEST", "reached");
                    processCreateRequest(datatwo);
                }
            }
        }, s_intentFilter);
    }

    // Splits the decrypted "name|value|name|value" response into names and values and reads its status
    private void processCreateRequest(String s_Data) {
        String s_Data2 = AppPreferences.daes(s_Data);
        AppUtils2.log("changestatus", "" + s_Data2);
        String[] ValueNames = s_Data2.split("|");
        // Names and values are filled in pairs at the same index, so both arrays share one length.
        // Any slot left unfilled stays null.
        String[] strNames = new String[ValueNames.length / 2];
        String[] strValues = new String[ValueNames.length / 2];

        String s_Temp, s_Temp2 = s_Data2;
        int i_Break, i_Count = 0;

        try {
            while (s_Temp2.length() > 0) {
                // Takes everything before the next separator as a name, then everything up to the
                // following separator as its value. With no second separator the rest is the last
                // value and the loop ends. A trailing name with no separator throws here; the
                // catch keeps the pairs already read.
                i_Break = s_Temp2.indexOf((char) Integer.parseInt("124"));
                strNames[i_Count] = s_Temp2.substring(0, i_Break);
                s_Temp = s_Temp2.substring(i_Break + 1);
                i_Break = s_Temp.indexOf((char) Integer.parseInt("124"));
                if (i_Break < 0) {
                    strValues[i_Count++] = s_Temp;
                    s_Temp2 = "";
                } else {
                    strValues[i_Count++] = s_Temp.substring(0, i_Break);
                    s_Temp2 = s_Temp.substring(i_Break + 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        s_Data2 = AppPreferences.daes(s_Data2);

        String s_Resp = FindInArray(strNames, strValues, "STATUS"), s_Response = "";
        s_Response = FindInArray(strNames, strValues, "MESSAGE");
        if (s_Resp.equals("000")) {
        } else if (s_Resp.equals("091")) {
        }
    }

    public void showPopMenuTitleMessage(String AssetImageOnly, String Title, String Message, String btnFooterTitle) {
        showPopMenuTitleMessageMain(AssetImageOnly, Title, Message, btnFooterTitle, false);
    }

    /**
     * Message must not be null. An empty message shows nothing and leaves any open popup
     * untouched.
     */
    public void showPopMenuTitleMessageMain(String AssetImageOnly_HttpImageOnly, String Title, String Message, String actionTextFinal, boolean isActionTextModuleID) {
        if (Message.isEmpty()){
            return;
        }
        if (AssetImageOnly_HttpImageOnly == null) {
            AssetImageOnly_HttpImageOnly = "";
        }

        // The previous popup is closed before a new one is built, so only one is ever showing.
        if (popupDialog != null) {
            popupDialog.cancel();
            popupDialog.dismiss();
        }
        popupDialog = new Dialog(TF_Starboy.this);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        View parent = getLayoutInflater().inflate(R.layout.dialog_popup_title_message, null);

        ImageView imgParent = parent.findViewById(R.id.imgPopup);
        TextView txtTitleParent = parent.findViewById(R.id.txtTitle);
        TextView txtMessageParent = parent.findViewById(R.id.txtMessage);

        TextView txtClose = parent.findViewById(R.id.txtClose);
        TextView txtAction = parent.findViewById(R.id.txtAction);

        // An empty image hides the view. A positive number is used as a drawable resource id.
        // Anything else is handed to Glide to load.
        if (AssetImageOnly_HttpImageOnly.isEmpty()) {
            imgParent.setVisibility(View.GONE);
        } else if (AppUtils2.stringIsNumber_OnlyPositives(AssetImageOnly_HttpImageOnly)) {
            Integer integer = Integer.parseInt(AssetImageOnly_HttpImageOnly);
            imgParent.setImageResource(integer);
            imgParent.setBackgroundResource(0);
            AppUtils2.log("resourceint", "" + integer);
        } else {
            imgParent.setVisibility(View.VISIBLE);
            Glide.with(TF_Starboy.this).load(AssetImageOnly_HttpImageOnly)
                    .into(imgParent);
        }
        // Title and Message are parsed as HTML, so markup in them is rendered.
        txtTitleParent.setText(Html.fromHtml(Title));
        txtMessageParent.setText(Html.fromHtml(Message));
        // When isActionTextModuleID is set, actionTextFinal is a module id opened through
        // screenToOpen. Otherwise "0" keeps the layout's button visibility, and
        // action_EndEBikeRide turns the action button into End Ride.
        if (isActionTextModuleID) {
            txtAction.setVisibility(View.VISIBLE);
            txtClose.setVisibility(View.VISIBLE);
            txtAction.setText("Proceed");
        } else {
            if (!actionTextFinal.equals("0")) {
                txtAction.setVisibility(View.VISIBLE);
                txtClose.setVisibility(View.VISIBLE);
                if (actionTextFinal.equals(action_EndEBikeRide)) {
                    txtAction.setText("End Ride");
                }
            }
        }
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });
        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
                popupDialog.cancel();
                if (isActionTextModuleID) {
                    AppUtils2.screenToOpen(TF_Starboy.this, 0, false, false, "", actionTextFinal, "", "", "", "", "","","","","","");
                } else {
                    if (actionTextFinal.equals(action_EndEBikeRide)) {
                        talkToScooter("ENDTRIP");
                    }
                }
            }
        });

        // Showing a dialog on a finishing activity would fail, so the popup is built but not shown
        // in that case.
        if (!isFinishing()) {
            popupDialog.setContentView(parent);
            popupDialog.show();
        }
    }

    //region getTripFeedback
    String FeedbackMainTitle, FeedbackSubTitle;
    BottomSheetDialog bottomSheetDialog;

    /**
     * Asks the server for this trip's feedback form and shows it in a bottom sheet when the reply
     * contains questions.
     */
    public void getTripFeedbackQuestions() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "FEEDBACK_TRIPS");
            jsonObject.put("TripID", tripid);
            AppUtils2.addCommonTagsMainScreenLL(jsonObject, preference);
        } catch (Exception e) {
        }
        AppUtils2.log("getTripFeed-call-dec", "" + jsonObject.toString());
        String obj_call = AppUtils2.getBase64(jsonObject.toString());

        StringRequest println = new StringRequest(Request.Method.POST, "https://rider-api.example/Rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppUtils2.log("getTripFeed-resp-1", "" + response);
                response = AppPreferences.daes(response);
                AppUtils2.log("getTripFeed-resp-2", "" + response);
                response = AppUtils2.base64Decrypt(response);
                AppUtils2.log("getTripFeed-resp-3", "" + response);
                String mResponse = AppUtils2.removeJSONArrayChars(response);
                JSONObject temp = null;
                try {
                    temp = new JSONObject(mResponse);
                    String status = temp.getString("Status");
                    AppUtils2.log("getTripFeed-status", "" + status);
                    // Only status "000" changes the screen. Every other status leaves it as it is.
                    if (status.equals("000")) {
                        if (temp.has("FeedbackMain")) {
                            JSONArray jsonArray = temp.getJSONArray("FeedbackMain");
                            // Only the first FeedbackMain entry is read. An empty array throws and
                            // is logged by the catch below.
                            JSONObject jsonObject = jsonArray.getJSONObject(0);

                            FeedbackMainTitle = "";
                            if (jsonObject.has("MainTitle")) {
                                FeedbackMainTitle = jsonObject.getString("MainTitle");
                            }

                            FeedbackSubTitle = "";
                            if (jsonObject.has("SubTitle")) {
                                FeedbackSubTitle = jsonObject.getString("SubTitle");
                            }

                            AppUtils2.log("getTripFeed-FeedbackMainTitle", "" + FeedbackMainTitle);
                            AppUtils2.log("getTripFeed-FeedbackSubTitle", "" + FeedbackSubTitle);

                            if (jsonObject.has("Feedback")) {
                                llGetTripFeedback.setVisibility(View.VISIBLE);
                                JSONArray innerArray = jsonObject.getJSONArray("Feedback");
                                // Any sheet already open is removed first, so at most one feedback
                                // sheet is held at a time.
                                if (bottomSheetDialog != null) {
                                    AppUtils2.removeBottomSheetDialog(bottomSheetDialog);
                                }
                                bottomSheetDialog = AppUtils2.showBottomSheetFeedback(null, TF_Starboy.this, null,
                                        FeedbackMainTitle, FeedbackSubTitle, innerArray);
                            }
                        }
                    } else if (status.equals("091")) {

                    }
                } catch (JSONException e) {
                    AppUtils2.log("getTripFeed-exception", "" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils2.log("getTripFeed-volleyerror", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                AppUtils2.log("getTripFeed-call-enc", "" + obj_call);
                // The form body is base64-encoded first and then encrypted here. The response
                // reverses this, decrypting with daes and then base64-decoding.
                params.put("DATA", AppPreferences.eaes("FORMID|JSONDATA|" + AppUtils2.getCommonTags(preference, TF_Starboy.this)));
                params.put("JSONData", AppPreferences.eaes(obj_call));
                return params;
            }
        };
        // Volley grows the timeout by itself times the multiplier on each retry, so this allows
        // one 7000 ms try and one retry at 14000 ms before the error listener runs.
        println.setRetryPolicy(new DefaultRetryPolicy(7000, 1, 1.0F));
        callServer(println);
    }

    public JSONArray jsonArrayFeedbackAnswers;

    /**
     * Sends the answers in jsonArrayFeedbackAnswers for the current trip.
     */
    public void submitTripFeedbackQuestions() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "FEEDBACK_ANSWERS");
            jsonObject.put("TripID", tripid);
            // If jsonArrayFeedbackAnswers is null, org.json drops the "Feedback" key instead of
            // sending a null.
            jsonObject.put("Feedback", jsonArrayFeedbackAnswers);
            AppUtils2.addCommonTagsMainScreenLL(jsonObject, preference);
        } catch (Exception e) {
        }
        AppUtils2.log("setTripFeed-call-dec", "" + jsonObject.toString());
        String obj_call = AppUtils2.getBase64(jsonObject.toString());

        StringRequest println = new StringRequest(Request.Method.POST, "https://rider-api.example/Rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppUtils2.log("setTripFeed-resp-1", "" + response);
                response = AppPreferences.daes(response);
                AppUtils2.log("setTripFeed-resp-2", "" + response);
                response = AppUtils2.base64Decrypt(response);
                AppUtils2.log("setTripFeed-resp-3", "" + response);
                //--close if feedback shown
                AppUtils2.removeBottomSheetDialog(bottomSheetDialog);
                String mResponse = AppUtils2.removeJSONArrayChars(response);
                JSONObject temp = null;
                try {
                    temp = new JSONObject(mResponse);
                    String status = temp.getString("Status");
                    AppUtils2.log("setTripFeed-status", "" + status);
                    // The server message is shown whatever the status is.
                    if (temp.has("Message")) {
                        AppUtils2.showToast(getApplicationContext(), temp.getString("Message"));
                    }
                } catch (JSONException e) {
                    AppUtils2.log("setTripFeed-exception", "" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //--close if feedback shown
                AppUtils2.removeBottomSheetDialog(bottomSheetDialog);
                AppUtils2.log("setTripFeed-volleyerror", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                AppUtils2.log("setTripFeed-call-enc", "" + obj_call);
                params.put("DATA", AppPreferences.eaes("FORMID|JSONDATA|" + AppUtils2.getCommonTags(preference, TF_Starboy.this)));
                params.put("JSONData", AppPreferences.eaes(obj_call));
                return params;
            }
        };
        println.setRetryPolicy(new DefaultRetryPolicy(7000, 1, 1.0F));
        callServer(println);
    }

    //endregion
}
