/*
 * Screen for booking an airport transfer, with a map, a bottom sheet that can be collapsed and an
 * amount field that shows thousands separators. onCreate sets up the views, the sheet and the
 * listeners in a fixed order. Price rows and approved-trip rows then push the chosen ride type,
 * amount and corporate trip into fields held here. getAirports builds an encoded request, and
 * callServer sets the final retry policy and queues the request only when a network is available.
 * A broadcast receiver can also report places picked from saved locations, which are only logged.
 */
package com.norvebex.littlecabrider.airporttransfer;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.NumberTextWatcherForThousand;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AirportTransfer extends AppCompatActivity implements OnMapReadyCallback {
   AppPreferences prefs;
    private GoogleMap mMap;
    Polyline polylineFinal;


    // bottom sheet
    private BottomSheetBehavior sheetBehavior;
    private LinearLayout mBottomSheetLayout;
    private ImageView header_Arrow_Image;


    boolean isActivityShowing = false;

    EditText edtAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank_template);
        prefs = new AppPreferences(this);
        // getViews must run before setData, which attaches the watcher to edtAmount. getData must
        // run before setListeners, which uses the sheet and arrow that getData finds. Reordering
        // either pair gives a NullPointerException.
        getViews();
        getData();
        setData();
        setListeners();

    }


    private void getData() {
        mBottomSheetLayout = findViewById(R.id.bottom_sheet_layout);
        // BottomSheetBehavior.from throws IllegalArgumentException unless the layout is a direct
        // child of a CoordinatorLayout with a bottom-sheet behavior.
        sheetBehavior = BottomSheetBehavior.from(mBottomSheetLayout);
        header_Arrow_Image = findViewById(R.id.bottom_sheet_arrow);

    }

    /**
     * The watcher also fires on setText from code, so amounts set by the price rows get the same
     * formatting as typed ones.
     */
    private void setData() {
        // Setup textview for amount number separator
        edtAmount.addTextChangedListener(new NumberTextWatcherForThousand(edtAmount));
    }

    private void setListeners() {
        header_Arrow_Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any state other than expanded (collapsed, hidden, dragging or settling) opens
                // the sheet fully; only a fully expanded sheet collapses.
                if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
    }



    private void getViews() {
        edtAmount = findViewById(R.id.edtAmount);
    }

    /** The transfer's ride type and price, chosen from the first price row (PricesAdapter). */
    String rideType = "";

    public void setupItem1PriceCountryAmount(String rideType, Double amount) {
        this.rideType = rideType;
        // Math.round unboxes the Double, so a null amount throws. Halves round up: 1499.5 becomes
        // 1500 and 1499.4 becomes 1499. The whole-number text then passes through the thousands
        // watcher.
        edtAmount.setText(String.valueOf(Math.round(amount)));
    }

    /** The same, from the second price row. */
    public void setupItem2PriceCountryAmount(String rideType, Double amount) {
        // Delegates, so both rows overwrite the same rideType and amount, and the row tapped last
        // wins.
        setupItem1PriceCountryAmount(rideType, amount);
    }

    /** An approved corporate trip (AdapterApprovedTrips) the transfer is booked on. */
    String corporateID = "", corporateTripID = "", reasonForTravel = "";

    /**
     * Each call replaces all three values together, storing the arguments as given.
     */
    public void setupCorporateTrip(String corporateID, String tripID, String reasonForTravel) {
        this.corporateID = corporateID;
        this.corporateTripID = tripID;
        this.reasonForTravel = reasonForTravel;
    }


    /**
     * Looks up a code in parallel arrays and returns the StrResult entry at the index where
     * StrArray matches the upper-cased search. For example, StrArray {"NBO","MBA"}, StrResult
     * {"Nairobi","Mombasa"} and search "mba" match index 1 and return "Mombasa". The first match
     * wins. A null search_string throws at toUpperCase.
     */
    public static String FindInArray(String[] StrArray, String[] StrResult, String search_string) {
        if (search_string == "") { return "";
        } else {
            search_string = search_string.toUpperCase();
            String tmp = "";
            for (int i = 0; i < StrArray.length; i++) {
                try {
                    // The comparison is exact and case-sensitive, so StrArray entries must already
                    // be upper case to ever match.
                    if (StrArray[i].equals(search_string)) {
                        tmp = StrResult[i];
                        break;
                    }

                } catch (Exception e) {
                    // A null entry, or a match past the end of StrResult, fails only that element,
                    // and the loop moves on to the next one.
                    e.printStackTrace();

                }
            }
            // Stays "" when nothing matched.
            return tmp;
        }
    }


    private void callServer(StringRequest jsonArrayRequest) {


        // Replaces any policy the caller set with a 15-second timeout, no retries and a zero
        // backoff multiplier.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                0,
                0.0f
        ));

        if (AppUtils2.isNetworkAvailable(this)) {
            // Tagging with the application context lets queued requests be cancelled together by
            // that tag.
            jsonArrayRequest.setTag(getApplicationContext());
            RequestQueueManager.getInstance(this).addToRequestQueue(jsonArrayRequest);
        } else {
            // When offline the request is never queued, so neither of its listeners runs and the
            // caller gets no callback.
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
        }
    }

    /**
     * Registers a receiver for the action "com.craft.little.code" and dispatches on the "method"
     * extra. The receiver is held only in a local variable.
     */
    private void listenCode() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.craft.little.code");

        BroadcastReceiver mReceiver;

        mReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                String message = intent.getStringExtra("message");
                String message2 = intent.getStringExtra("message2");
                String method = intent.getStringExtra("method");
                // Defaulting to an empty string keeps the equals check below from throwing when
                // the extra is absent.
                if (method == null) method = "";


                AppUtils2.log("mybroadcast-4", method + "-" + message2);


                if (method.equals("PLACESELECTEDFROMSAVED")) {
                    String data2 = intent.getStringExtra("data2");
                   // Missing coordinates read as 0 instead of failing.
                   Double lat = intent.getDoubleExtra("data3",0);
                   Double lngi = intent.getDoubleExtra("data4",0);

                    AppUtils2.log("tomorrowland", "name:"+data2+":lat:"+lat+":longi:"+lngi);

                }



            }
        };


        AppUtils2.registerReceiver(AirportTransfer.this, mReceiver, intentFilter);
    }


    @Override
    protected void onPause() {
        super.onPause();
        isActivityShowing = false;

    }

    @Override
    protected void onStop() {
        super.onStop();
        isActivityShowing = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        isActivityShowing = false;
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;


        // With fine-location permission, enables the my-location layer but hides the built-in
        // button.
        if (AppPreferences.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, getApplicationContext())) {

            mMap.setMyLocationEnabled(true);

            mMap.getUiSettings().setMyLocationButtonEnabled(false);
        } else {
            // Without the permission, enabling can throw; the exception is ignored and the map
            // stays without the location layer.
            try {
                mMap.setMyLocationEnabled(true);
            } catch (Exception e) {
            }

        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {






    }


    /**
     * Posts a GetAirports request and decodes the reply only far enough to read Status. Nothing
     * parsed is returned or stored.
     */
    public void getAirports() {


        JSONObject pList = new JSONObject();
        try {
            pList.put("FormID", "GetAirports");
            // Failures while building the payload are ignored, so the request still goes out with
            // whatever fields were added.
            AppUtils2.addCommonTags(pList, prefs);

        } catch (Exception e) {
            }

        AppUtils2.log("getAirports-call-dec", "" + pList.toString());
        // The JSON text is Base64-encoded and sent as a form parameter through getParams, not as a
        // raw body.
        String obj_call = AppUtils2.getBase64(pList.toString());
        StringRequest jsonArrayRequest = new StringRequest
                (Request.Method.POST, "https://api.rider.example/RiderService/RiderService.aspx", new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppUtils2.log("getAirports-resp-1", "" + response);
                        // Decodes in reverse order of the request: decrypt with prefs.daes,
                        // Base64-decode, then removeJSONArrayChars. The result must parse as a
                        // single JSON object.
                        String response2 = prefs.daes(response);
                        AppUtils2.log("getAirports-resp-2", "" + response2);
                        String response3 = AppUtils2.base64Decrypt(response2);
                        AppUtils2.log("getAirports-resp-3", "" + response3);


                        String response4 = AppUtils2.removeJSONArrayChars(response3);
                        AppUtils2.log("getAirports-resp-4", "" + response4);


                        response4 = AppUtils2.removeJSONArrayChars(response4);


                        try {
                            JSONObject jsonObject = new JSONObject(response4);
                            // getString throws when Status is missing, which lands in the catch
                            // that only logs.
                            String status = jsonObject.getString("Status");
                            AppUtils2.log("getAirports-status", "" + status);

                            // Message is read only for status 091, and its value is not kept.
                            if (!status.equals("000") && status.equals("091") && jsonObject.has("Message")) {
                                jsonObject.getString("Message");
                            }

                        } catch (JSONException ex) {
                            AppUtils2.log("getAirports-exception", "" + ex.getMessage());


                                }

                    }
                }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and timeout errors are only logged.
                        AppUtils2.log("getAirports-volleyerror", "" + error.getMessage());


                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it builds the POST body, so obj_call is taken from
                // the enclosing method at that point.
                return AppUtils2.getParams(AirportTransfer.this, "SIMPLE", obj_call);
            }

        };


        // callServer overwrites this with its own 15-second, no-retry policy before queuing.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1, 1));

        callServer(jsonArrayRequest);

    }



}
