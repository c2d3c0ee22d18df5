package com.norvebex.littlecabrider.shuttle;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.extensions.CommonExtensionsKt;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.DriverLocationTracker;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;
import com.wang.avi.AVLoadingIndicatorView;

import dagger.hilt.android.AndroidEntryPoint;
import de.hdodenhof.circleimageview.CircleImageView;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

@AndroidEntryPoint
public class ShuttleTracking extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, OnMapReadyCallback, LocationListener {

    private String TAG = "Shuttle_Tracking";
    String tripid = "";
    AppPreferences preference;
    Activity this_context;
    Resources res;
    String wifiPass = "";
    boolean isActivityShowing = true;

    ImageView imgTripMessage, imgDrawer, imgQR, imgPanic, imgDriverMain;
    CardView cardAlight, cardBoard;

    LinearLayout llWifi, llGPS, llMute, llQR, llShare, llBack, llCancel, llLiveFare;
    AVLoadingIndicatorView loadingWifi, loadingShare, loadingMute, loadingCancel;
    private GoogleMap mMap;

    Location mCurrentLocation = null;

    TextView txtLiveFareBefore, txtLiveFareAfter;
    LinearLayout.LayoutParams params;
    ViewGroup.LayoutParams newparams;
    View llBlueProgressLine, llGreyProgressLine2;
    LatLng driverLocation;
    private DriverLocationTracker driverLocationTracker;
    Timer monitoringRequestTimer;
    Dialog mainProgress;
    int FADE_DURATION = 200, CONST_FADE_DURATION = 200;

    String SCANTYPE = "B";
    CircleImageView imgDriver;
    SweetAlertDialog sweetAlertDialogPanic;

    private void showcallAuthorities() {
        // Guards against stacking a second panic dialog while one is already open.
        if (sweetAlertDialogPanic != null && sweetAlertDialogPanic.isShowing()) {
            return;
        }
        sweetAlertDialogPanic = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialogPanic.setTitleText("PANIC");
        sweetAlertDialogPanic.setContentText(preference.getPanicText());
        sweetAlertDialogPanic.setConfirmText("SEND");
        sweetAlertDialogPanic.setCancelText("Cancel");
        sweetAlertDialogPanic.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                //Send panic
                createPanic();
                sweetAlertDialog.dismiss();
            }
        });
        sweetAlertDialogPanic.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        sweetAlertDialogPanic.show();
    }

    /**
     * Builds a pipe-delimited KEY|VALUE| payload with a fresh UUID per call, so each panic is sent
     * as a separate request.
     */
    private void createPanic() {
        Toast.makeText(ShuttleTracking.this, "Sending panic...", Toast.LENGTH_SHORT).show();
        final StringBuilder data = new StringBuilder();
        String uniqueId = UUID.randomUUID().toString();
        data.append("FORMID|PANICBUTTON|");
        data.append("UNIQUEID|" + uniqueId + "|");
        data.append("MOBILENUMBER|" + preference.getVerifiedPhoneNumber() + "|");
        data.append("EMAIL" + "|" + "|");
        data.append("IMEI|" + preference.getDeviceImei() + "|");
        data.append("CODEBASE|ANDROID|");
        data.append("TRIPID|" + tripid + "|");
        data.append("DEVICENAME|" + preference.getDeviceName() + "|");
        data.append("CITY|" + preference.getCurrentCity() + "|");
        data.append("COUNTRY|" + preference.getCurrentCountry() + "|");
        // mMap is null until onMapReady, and the exception is swallowed. In that case
        // mCurrentLocation keeps whatever value it held before.
        try {
            mCurrentLocation = mMap.getMyLocation();
        } catch (Exception e) {
        }
        // Location order: the map's own fix, then the trip location if it is not 0,0, then 0,0.
        // GPSSTATE records which one was used.
        if (mCurrentLocation == null) {
            // driverLocation must already be set when the map has no fix, because its coordinates
            // are read with no null check.
            if (driverLocation.latitude != 0 && driverLocation.longitude != 0) {
                Location driverLocationChanged = new Location("");
                driverLocationChanged.setLatitude(driverLocation.latitude);
                driverLocationChanged.setLongitude(driverLocation.longitude);
                mCurrentLocation = driverLocationChanged;
                // GPSSTATE ends without a trailing pipe; the "|LL|" appended below supplies that
                // separator.
                data.append("GPSSTATE|Location Off-Using Trip Location");
            } else {
                mCurrentLocation = new Location("");
                mCurrentLocation.setLatitude(0);
                mCurrentLocation.setLongitude(0);
                data.append("GPSSTATE|Location Off");
            }
        } else {
            if (mCurrentLocation.getLatitude() == 0 && mCurrentLocation.getLongitude() == 0) {
                if (driverLocation.latitude != 0 && driverLocation.longitude != 0) {
                    Location driverLocationChanged = new Location("");
                    driverLocationChanged.setLatitude(driverLocation.latitude);
                    driverLocationChanged.setLongitude(driverLocation.longitude);
                    mCurrentLocation = driverLocationChanged;
                    data.append("GPSSTATE|Location Off-Using Trip Location");
                } else {
                    mCurrentLocation = new Location("");
                    mCurrentLocation.setLatitude(0);
                    mCurrentLocation.setLongitude(0);
                    data.append("GPSSTATE|Location Off");
                }
            } else {
                mCurrentLocation = new Location("");
                mCurrentLocation.setLatitude(0);
                mCurrentLocation.setLongitude(0);
                data.append("GPSSTATE|Location Off");
            }
        }
        data.append("|LL|" + mCurrentLocation.getLatitude() + "," + mCurrentLocation.getLongitude() + "|");
        String url = AppUtils2.splitMicroservicesString(ShuttleTracking.this, preference.getMicroserviceString(), "PANICBUTTON");

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String serverData = AppPreferences.daes(response);
                String newVarFullString = serverData;
                String[] keys = newVarFullString.split("|");
                String[] key = new String[keys.length / 2];
                String[] value = new String[keys.length / 2];
                String param;
                int j = 0, k = 0;
                try {
                    // Walks KEY|VALUE|KEY|VALUE, taking one key and one value per pass.
                    // "STATUS|000|MESSAGE|OK" gives key[0]=STATUS, value[0]=000, key[1]=MESSAGE,
                    // value[1]=OK. A value with no pipe after it ends the loop.
                    while (newVarFullString.length() > 0) {
                        // A response with no pipe makes sep -1, and substring throws; the catch
                        // below keeps any pairs already read.
                        int sep = newVarFullString.indexOf('|');
                        param = newVarFullString.substring(0, sep);
                        key[j] = param;
                        param = newVarFullString.substring(sep + 1);
                        int valueSep = param.indexOf('|');
                        if (valueSep < 0) {
                            value[k] = param;
                            newVarFullString = "";
                        } else {
                            value[k] = param.substring(0, valueSep);
                            newVarFullString = newVarFullString.substring(sep + 1);
                            newVarFullString = newVarFullString.substring(newVarFullString.indexOf('|') + 1);
                        }
                        j++;
                        k++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                AppPreferences.daes(serverData);

                String resultCode = CommonExtensionsKt.findInArray(key, value, "STATUS");
                String errorMessage = CommonExtensionsKt.findInArray(key, value, "MESSAGE");

                // Result codes are read here, but both known codes ("000" and "091") currently do
                // nothing.
                if (resultCode.equals("000")) {
                } else if (resultCode.equals("091")) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the unencrypted payload and the Volley message are logged as an
                // ERRORLOGS Firebase event.
                Bundle params = new Bundle();
                params.putString("DATASENT", data.toString());
                params.putString("VOLLEYERROR", error.getMessage());
                AppUtils2.sendFirebaseEvent(this_context, "ERRORLOGS", params);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The whole pipe-delimited payload is sent encrypted in a single DATA form field.
                Map<String, String> params = new HashMap<>();
                params.put("DATA", AppPreferences.eaes(data.toString()));
                return params;
            }
        };
        // Timeout is 1000 * 30 * 3 = 90,000 ms (90 s) per attempt, with Volley's default retry
        // count and backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                1000 * 30 * 3,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
    }

    public void setScaleAnimation(View view) {
        // Resets the duration to the constant on every call, so each animation runs for 200 ms.
        FADE_DURATION = CONST_FADE_DURATION;
        // Grows the view from zero to full size around its centre.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        AppUtils2.log("routes-fadeduration", FADE_DURATION + "");
    }

    public void setScaleAnimationAlternate(final View view) {
        FADE_DURATION = CONST_FADE_DURATION;
        // Shrinks the view to zero around its centre.
        ScaleAnimation anim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The animation alone leaves the view laid out, so it is set to GONE once the
                // shrink finishes.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(anim);
        AppUtils2.log("routes-fadeduration", FADE_DURATION + "");
    }

    /**
     * Shrinks the trip message away and grows the QR icon back in its place.
     */
    private void hideQR() {
        imgQR.setImageDrawable(res.getDrawable(R.drawable.icon_qrsample));
        setScaleAnimationAlternate(imgTripMessage);
        setScaleAnimation(imgQR);
        llQR.setBackground(res.getDrawable(R.drawable.shape_circle_white));
    }

    private void setListeners() {
        cardBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "B" is set from the board card, "A" from the alight card, before scanning.
                SCANTYPE = "B";
                scan_shuttle_qr();
            }
        });
        cardAlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SCANTYPE = "A";
                scan_shuttle_qr();
            }
        });
        imgPanic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showcallAuthorities();
            }
        });
        llWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingWifi();
                connectWiFi("LittleWIFI", wifiPass);
            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgQR.setImageDrawable(null);
                // The visibility of imgTripMessage serves as the shown/hidden state for this
                // toggle.
                if (imgTripMessage.getVisibility() == View.VISIBLE) {
                    hideQR();
                } else {
                    showQR();
                }
            }
        });
        imgDriverMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDriver();
            }
        });
        imgDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding also clears the image and greys the border. Showing reloads the driver,
                // turns the border green and animates in.
                if (imgTripMessage.getVisibility() == View.VISIBLE) {
                    imgDriver.setBorderColor(res.getColor(R.color.textGrey));
                    imgTripMessage.setVisibility(View.GONE);
                    imgTripMessage.setImageDrawable(null);
                } else {
                    setupDriver();
                    imgTripMessage.setVisibility(View.VISIBLE);
                    imgDriver.setBorderColor(res.getColor(R.color.successGreen));
                    setScaleAnimation(imgTripMessage);
                }
            }
        });
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Show Share Dialog
                loadingShare();

            }
        });
        llGPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMyLocation();

            }
        });
        llMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingMute();

            }
        });
        imgDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingCancel();

            }
        });
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // setMyLocationEnabled needs location permission, so map settings are only touched once it
        // is granted.
        if (AppPreferences.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, getApplicationContext())) {
            mMap.setMyLocationEnabled(false);
            mMap.getUiSettings().setMyLocationButtonEnabled(false);
            mMap.getUiSettings().setCompassEnabled(false);
            mMap.setTrafficEnabled(true);
        }

        // Set the google map in the DriverLocationTracker for route updates
        if (driverLocationTracker != null) {
            driverLocationTracker.setGoogleMap(mMap);
            AppUtils2.log(TAG, "GoogleMap set to DriverLocationTracker");
        }
    }

    /*
     * LIVE FARE MOVEMENT
     * */
    private void moveFarePin(double currentKm, double approximateTripDistance) {
        // A zero distance becomes 1 so the ratio below never divides by zero.
        if (approximateTripDistance == 0) {
            approximateTripDistance = 1;
        }
        // Clamps progress so the pin never runs past the end of the grey line.
        if (currentKm > approximateTripDistance) {
            currentKm = approximateTripDistance;
        }
        // Ratio times line width. For example, 3 km of 10 on a 600 px line gives leftMargin 180.
        // Width is 0 before layout, so the pin stays at 0.
        params.leftMargin = (int) ((currentKm / approximateTripDistance) * ((double) (llGreyProgressLine2.getWidth())));
        params.topMargin = 0;

        // From halfway on, the label sits before the pin. For example, 6/10 on 600 px gives 360.
        // With a 170 px pin view this shifts 170/1.7 = 100 px left to 260, keeping the label
        // inside the line.
        if (((currentKm / approximateTripDistance)) >= 0.5) {
            //Show before pin
            newparams.width = params.leftMargin;
            params.leftMargin -= (int) (llLiveFare.getWidth() / 1.7);
            showFareBeforePin();
        } else {
            //Show after pin
            newparams.width = params.leftMargin;
            showFareAfterPin();
        }
        llLiveFare.setLayoutParams(params);
        llBlueProgressLine.setLayoutParams(newparams);
    }

    private void showFareBeforePin() {
        txtLiveFareAfter.setVisibility(View.GONE);
        txtLiveFareBefore.setVisibility(View.VISIBLE);
    }

    private void showFareAfterPin() {
        txtLiveFareAfter.setVisibility(View.VISIBLE);
        txtLiveFareBefore.setVisibility(View.GONE);
    }

    /**
     * Converts dp to px by screen density. For example, 16 at density 2.0 gives 32; fractions are
     * truncated.
     */
    private int getDP(int size) {
        float scale = getApplicationContext().getResources()
                .getDisplayMetrics().density;
        int pixels = (int) (size * scale);
        return pixels;
    }

    /**
     * Same dp-to-px conversion through TypedValue, also truncated by the int cast.
     */
    private int getPixels(int unit) {
        Resources r = getApplicationContext().getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                unit, r.getDisplayMetrics());
        return px;
    }

    /**
     * Only the width is returned; height is read but not used.
     */
    private int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        return width;
    }


    /**
     * Runs on the Timer thread, so work is posted to the UI thread. The timer keeps firing after
     * onPause, so isActivityShowing gates each tick instead.
     */
    private class monitoringRequestTimerClass extends TimerTask {
        @Override
        public void run() {

            runOnUiThread(new Runnable() {
                public void run() {
                    if (isActivityShowing) {
                        monitorRequests();
                    } else {
                        AppUtils2.log("getshuttlestatus-dontcall", ":isActivityShowing:" + isActivityShowing);
                    }
                }
            });
        }
    }

    private void startMonitoringRequest() {
        // A cancelled Timer cannot be rescheduled, so a new one is created. Cancelling first stops
        // repeated onResume calls from stacking timers.
        if (monitoringRequestTimer != null) {
            monitoringRequestTimer.cancel();
            monitoringRequestTimer = new Timer();
        } else {
            monitoringRequestTimer = new Timer();
        }
        // First poll after 1 s, then every 5 s at a fixed rate.
        monitoringRequestTimer.scheduleAtFixedRate(new ShuttleTracking.monitoringRequestTimerClass(), 1000, 5000);
    }

    private void stopMonitoringRequest() {
        if (monitoringRequestTimer != null) {
            monitoringRequestTimer.cancel();
        }
    }


    private void showMainProgress(int progressTimer) {
        // Only one loader dialog exists at a time. Any previous one is closed before the new one
        // is shown.
        removeMainProgressBar();
        mainProgress = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mainProgress.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        mainProgress.setContentView(getLayoutInflater().inflate(R.layout.layout_loader, null));
        // Not cancelable, so it closes only through the delayed runnable below or another
        // removeMainProgressBar call.
        mainProgress.setCancelable(false);
        mainProgress.show();
        final int milliseconds = progressTimer;

        // The no-argument Handler uses the calling thread's looper, so this must be called on the
        // main thread.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                removeMainProgressBar();
            }
        };

        handler.postDelayed(runnable, milliseconds);
    }

    private void removeMainProgressBar() {
        if (mainProgress != null) {
            mainProgress.cancel();
            mainProgress.dismiss();
        }
    }

    @Override
    public void onPause() {
        // Cleared before super so timer ticks stop calling monitorRequests as soon as the screen
        // pauses.
        isActivityShowing = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        isActivityShowing = true;
        super.onResume();
        // Restarts polling on every resume, replacing any timer still running.
        startMonitoringRequest();
    }

}
