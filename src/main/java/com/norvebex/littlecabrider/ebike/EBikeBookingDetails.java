/*
 * Activity for e-bike booking details, built on the activity_bike_bookingdetails layout. Its
 * amount field is formatted with thousands separators while typing, and it can take a Google map
 * through OnMapReadyCallback. onCreate runs getViews, getData, setData and setListeners in that
 * order, and the field lookup must come before the watcher is attached. Alongside these are a
 * static lookup over two matching arrays, a Volley queueing helper, and a receiver for places
 * picked from saved locations.
 */
package com.norvebex.littlecabrider.ebike;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.norvebex.littlecabrider.utils.NumberTextWatcherForThousand;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Polyline;

public class EBikeBookingDetails extends AppCompatActivity implements OnMapReadyCallback {

    AppPreferences prefs;
    EditText edtAmount;
    boolean isActivityShowing = false;
    Polyline polylineFinal;
    private GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bike_bookingdetails);
        prefs = new AppPreferences(this);
        // getViews fills edtAmount first, because setData attaches a listener to it.
        getViews();
        getData();
        setData();
        setListeners();
    }

    private void setData() {
        // Reformats edtAmount's text on each change, using thousands grouping.
        edtAmount.addTextChangedListener(new NumberTextWatcherForThousand(edtAmount));

    }

    private void getViews() {
        edtAmount = findViewById(R.id.edtAmount);
    }

    private void getData() {
    }

    private void setListeners() {

    }

    /**
     * Returns the spinnerData2 value whose index matches the first spinnerData1 entry equal to the
     * uppercased str. For example, codes {"A","B"} with labels {"One","Two"} and "b" give "Two".
     * It returns "" when nothing matches, and exceptions at an index are printed and skipped.
     */
    public static String FindInArray(String[] spinnerData1, String[] spinnerData2, String str) {
        String value = "";
        if (str == "") {
            value = "";
        } else {
            str = str.toUpperCase();
            for (int i = 0; i < spinnerData1.length; i++) {
                try {
                    if (spinnerData1[i].equals(str)) {
                        value = spinnerData2[i];
                        break;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return value;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private void callServer(StringRequest stringRequest) {
        // Timeout 15000 ms, no retries and a zero backoff multiplier: one attempt per request.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 0));
        if (AppUtils2.isNetworkAvailable(this)) {
            // Tagged with the application context so the queue can look the request up by it;
            // offline requests are never queued.
            stringRequest.setTag(getApplicationContext());
            RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
        } else {
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
        }
    }

    /**
     * Registers a receiver for the action below. Only the PLACESELECTEDFROMSAVED method is
     * handled: the name comes from data2, and latitude and longitude come from data3 and data4,
     * defaulting to 0.
     */
    private void listenCode() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.craft.little.code");
        AppUtils2.registerReceiver(this, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String message = intent.getStringExtra("message");
                String message2 = intent.getStringExtra("message2");
                String method = intent.getStringExtra("method");
                AppUtils2.log("mybroadcast-4", method + "-" + message2);
                // Turns a null method into "" so that equals does not throw.
                method = (method == null) ? "" : method;
                if (method.equals("PLACESELECTEDFROMSAVED")) {
                    String name = intent.getStringExtra("data2");
                    Double lat = intent.getDoubleExtra("data3", 0);
                    Double longi = intent.getDoubleExtra("data4", 0);

                    AppUtils2.log("tomorrowland", "name:" + name + ":lat:" + lat + ":longi:" + longi);

                }

            }
        }, intentFilter);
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

        // With permission, the location layer is enabled and its button hidden. Otherwise the
        // enable call is tried anyway, and the SecurityException it raises without permission is
        // swallowed.
        mMap = googleMap;

        if (AppPreferences.checkPermission(ACCESS_FINE_LOCATION, getApplicationContext())) {
            mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(false);
        } else {
            try {
                mMap.setMyLocationEnabled(true);
            } catch (Exception ex) {
            }

        }

    }

}
