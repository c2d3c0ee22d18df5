/*
 * Runs a cash-withdraw screen with a toolbar (back arrow and title) and a proceed card whose tap
 * shows a confirmation popup, then a success dialog. onCreate finds the card, builds the toolbar,
 * then attaches listeners, so getViews must run before setListeners. successDialog keeps one
 * SweetAlertDialog in a field and dismisses one still showing before building the next. The class
 * also holds helpers for Volley requests, app broadcasts, parallel-array lookup and map setup.
 */
package com.norvebex.littlecabrider.blank;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Polyline;

public class Withdraw extends AppCompatActivity implements OnMapReadyCallback{

    CardView cardProceed;


    private GoogleMap mMap;
    Polyline polylineFinal;
    AppPreferences prefs;
    TextView txtToolbarTitle;
    /**
     * Holds the latest success dialog so the next call can close it first.
     */
    SweetAlertDialog sweetSuccessDialog;

    boolean isActivityShowing =false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);

        prefs = new AppPreferences(this);

        // Calling Views
        getViews();

        initToolbar();

        getData();

        setData();

        setListeners();
    }

    private void initToolbar() {
        ImageView imgBack = findViewById(R.id.imgBack);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen and returns to the previous one on the back stack.
                finish();
            }
        });

        txtToolbarTitle.setText("Acme Withdraw Cash");

    }

    private void getData() {
    }

    private void setData() {
    }

    private void setListeners() {

     cardProceed.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             // successDialog is called right after this call returns, within the same click.
             AppUtils2.showPopMenuTitleMessage(Withdraw.this, "", "Confirm", "You are about to withdraw <b>Kes 2,000</> from your Acme Wallet", "Proceed");

             String txtMessage = "You have successfully withdrawn Kes 2,000 from your Acme Wallet";
             successDialog(txtMessage);
         }
     });

    }


    public final void successDialog(final String txtMessage) {

        // Dismisses a dialog still on screen before the field is replaced, so only one success
        // dialog is tracked at a time.
        if (sweetSuccessDialog != null) {
            if (sweetSuccessDialog.isShowing()) {
                sweetSuccessDialog.dismissWithAnimation();
            }
        }

        sweetSuccessDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetSuccessDialog.setTitleText("Success");
        sweetSuccessDialog.setContentText(txtMessage);
        sweetSuccessDialog.setConfirmText("Okay");
        sweetSuccessDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                // Tapping Okay closes the dialog held in the field with its animation.
                sweetSuccessDialog.dismissWithAnimation();
            }
        });
        sweetSuccessDialog.show();

    }

    private void getViews() {

        cardProceed = findViewById(R.id.cardProceed);
        
    }

    


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private void callServer(StringRequest sr) {
        int socketTimeout = 15000;
        // A 15-second timeout with zero retries and a zero backoff multiplier gives the server a
        // single attempt.
        sr.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 0, 0.0f));
        if (AppUtils2.isNetworkAvailable(Withdraw.this)) {
            sr.setTag(getApplicationContext());
            // Queued through the shared RequestQueueManager instance; with no network only a toast
            // is shown and nothing is sent.
            RequestQueueManager.getInstance(this).
                    addToRequestQueue(sr);
        } else {
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
        }
    }
    private void listenCode() {
        // Calling this code updates this activity automatically
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.craft.little.code");
        AppUtils2.registerReceiver(Withdraw.this, new BroadcastReceiver() {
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
                    Double data3 = intent.getDoubleExtra("data3", 0);
                    // The coordinate extras fall back to 0 when absent.
                    Double data4 = intent.getDoubleExtra("data4", 0);

                    AppUtils2.log("tomorrowland", "name:" + data2 + ":lat:" + data3 + ":longi:" + data4);
                }
            }
        }, filter);
    }



    
    


    /**
     * Returns the arr_display entry whose index holds the uppercased term in arr; term "ke" finds
     * "KE" at index 0 and returns arr_display[0]. No match gives an empty string.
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
                // Null entries or a shorter arr_display throw above; each error is printed and the
                // loop continues.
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
        

        // Without the permission the my-location call is still tried, and any exception it throws
        // is swallowed.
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
