/*
 * Sets up a screen with an amount field, a collapsible bottom sheet and a map callback, along with
 * helpers for sending Volley requests, listening for app broadcasts and looking up values in
 * parallel arrays. onCreate finds the amount field, then the bottom sheet views, then attaches the
 * amount watcher, then sets the arrow listener. That order matters because each step uses views
 * found by an earlier one.
 */
package com.norvebex.littlecabrider.blank;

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

public class BlankTemplate extends AppCompatActivity implements OnMapReadyCallback{

    EditText edtAmount;


    private GoogleMap mMap;
    Polyline polylineFinal;
    AppPreferences prefs;
    
    
    private LinearLayout mBottomSheetLayout;
    private BottomSheetBehavior sheetBehavior;
    private ImageView header_Arrow_Image;

    boolean isActivityShowing =false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank_template);

        prefs = new AppPreferences(this);

        // Calling Views
        getViews();

        // Must follow getViews and precede setListeners: setData needs edtAmount, and the arrow
        // listener needs sheetBehavior and header_Arrow_Image from getData.
        getData();

        setData();

        setListeners();
    }

   

    private void getData() {
        mBottomSheetLayout = findViewById(R.id.bottom_sheet_layout);
        // BottomSheetBehavior.from throws unless this view is a CoordinatorLayout child carrying
        // the bottom sheet behavior.
        sheetBehavior = BottomSheetBehavior.from(mBottomSheetLayout);
        header_Arrow_Image = findViewById(R.id.bottom_sheet_arrow);
       

    }

    private void setData() {
        // The watcher is given the same field it listens to, so it reacts to each edit of
        // edtAmount.
        edtAmount.addTextChangedListener(new NumberTextWatcherForThousand(edtAmount));

    }

    private void setListeners() {

        // Toggles the bottom sheet between expanded and collapsed
        header_Arrow_Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Any state other than expanded, including collapsed, hidden or mid-drag, goes to
                // expanded; only an expanded sheet collapses.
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

    


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private void callServer(StringRequest sr) {
        // A 15-second timeout with zero retries and a zero backoff multiplier, so a slow server
        // fails after a single attempt.
        int socketTimeout = 15000;
        sr.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 0, 0.0f));
        if (AppUtils2.isNetworkAvailable(BlankTemplate.this)) {
            // Queued through the shared RequestQueueManager instance; with no network only a toast
            // is shown and nothing is sent.
            sr.setTag(getApplicationContext());
            RequestQueueManager.getInstance(this).
                    addToRequestQueue(sr);
        } else {
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
        }
    }
    private void listenCode() {
        // Calling this code updates this activity automatically
        IntentFilter filter = new IntentFilter();
        // The receiver reacts only to broadcasts with this action.
        filter.addAction("com.craft.little.code");
        AppUtils2.registerReceiver(BlankTemplate.this, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                intent.getStringExtra("message");
                String message2 = intent.getStringExtra("message2");

                String method_name = intent.getStringExtra("method");
                // A missing method extra becomes empty, so the equals check below cannot throw.
                if (method_name == null) {
                    method_name = "";
                }
                AppUtils2.log("mybroadcast-4",method_name +"-"+message2);
                if (method_name.equals("PLACESELECTEDFROMSAVED")) {

                    String data2 = intent.getStringExtra("data2");
                    // Missing coordinate extras default to 0.
                    Double data3 = intent.getDoubleExtra("data3", 0);
                    Double data4 = intent.getDoubleExtra("data4", 0);

                    AppUtils2.log("tomorrowland", "name:" + data2 + ":lat:" + data3 + ":longi:" + data4);
                }
            }
        }, filter);
    }



    
    


    /**
     * Returns the arr_display entry at the index where arr equals the uppercased term, so the
     * arrays are parallel and arr must hold uppercase keys: with arr {"KE","UG"} and display
     * {"Kenya","Uganda"}, term "ug" returns "Uganda". No match returns an empty string.
     */
    public static String FindInArray(String arr[], String arr_display[], String term) {

        if (term == "") {
            return "";
        }
        term = term.toUpperCase();

        String value = "";
        for (int i = 0; i < arr.length; i++) {
            try {
                if (arr[i].equals(term)) {
                    return arr_display[i];
                }
            } catch (Exception e) {
                // A null arr entry or a shorter arr_display throws above; the error is printed and
                // the search moves to the next index.
                e.printStackTrace();
            }
        }

        return value;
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
        

        // With fine location permission the my-location layer is turned on and the map's own
        // locate button is hidden; without it the call is still tried and any exception is
        // swallowed so the map keeps loading.
        if (AppPreferences.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, getApplicationContext())) {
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
