package com.norvebex.littlecabrider;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.utils.AppConstants;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.EncryptedPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.wang.avi.AVLoadingIndicatorView;

import dagger.hilt.android.AndroidEntryPoint;
import de.hdodenhof.circleimageview.CircleImageView;
import java.text.DecimalFormat;

import org.apache.commons.lang3.text.WordUtils;

@AndroidEntryPoint
public class TF_Starboy extends Hilt_TF_Starboy implements NavigationView.OnNavigationItemSelectedListener, OnMapReadyCallback, LocationListener {

    boolean getPathCalled = false;
    AppPreferences preference;
    EncryptedPreferences preference_enc;
    TextView txtPinText, txtDriverName, txtDriverPlate, txtDriverRating, txtDriverCar;
    CircleImageView imgDriver, imgDriverLarge;
    ImageView imgSelectedVehicle;
    LinearLayout llReasons;
    String tripid = "";
    int tripStatus = 2;
    boolean doIRing = true;
    String DRIVERNAME = "", DRIVERMOBILE = "", PICTURE = "", MODEL = "", NUMBER = "", COLOR = "", RATING = "";
    boolean isActivityShowing = true, isRouteDrawn = false;
    String RIDETYPE = "";
    LatLngBounds.Builder builderGoogleBounds = new LatLngBounds.Builder();
    private GoogleMap mMap;
    Marker driverPickup;
    Marker riderActualPickup, riderActualDropOff;
    LatLng origin, dest;
    MarkerOptions markerPick, markerDest, actualPickupMarker, actualDropOfMarker;

    DecimalFormat decimalFormat;

    boolean fromDriverPathOnResumePassed = false;
    String vehicle_url;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 6 must match the request code passed in dialDriver. An empty grantResults (the
        // request was interrupted) counts as a denial, so the dial is retried only on an explicit
        // grant.
        if (requestCode == 6) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dialDriver();
            } else {
                AppUtils2.snackbarFail(isActivityShowing, getApplicationContext(), txtDriverName,
                        "Call Dropped. Little requires your permission to make call");
            }

        }

    }

    @Override
    public void onBackPressed() {
        if (RIDETYPE == null) {
            RIDETYPE = "";
        }
        super.onBackPressed();
        finish();
        // The main screen starts with CLEAR_TASK plus NEW_TASK, so it replaces the whole back
        // stack and Back never returns to earlier screens of this task.
        Intent intent = new Intent(this, AppUtils2.chooseMainScreen(this));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    /**
     * decimalFormat must be set before this runs. A non-empty RATING must be numeric text, because
     * Double.parseDouble throws on anything else.
     */
    private void setDriverDetails() {

        txtDriverCar.setText(WordUtils.capitalizeFully(MODEL) + " - " + WordUtils.capitalizeFully(COLOR));
        txtDriverPlate.setText(NUMBER);
        if (RATING != null && !RATING.isEmpty() && RATING.length() >= 1) {
            txtDriverRating.setText(decimalFormat.format(Double.parseDouble(RATING)));
        } else {
            txtDriverRating.setText("");
        }
        if (PICTURE != null && !PICTURE.isEmpty() && PICTURE.length() >= 1) {
            // Both driver images load only while the screen is live. Otherwise Glide would be
            // started for a screen that is going away.
            if (isActivityShowing && !isFinishing()) {
                Glide.with(getApplicationContext())
                        .load(PICTURE)
                        .signature(preference.getCacheSignature(false))
                        .error(R.mipmap.icon_ios_user)
                        .into(imgDriver);
                Glide.with(getApplicationContext())
                        .load(PICTURE)
                        .signature(preference.getCacheSignature(false))
                        .error(R.mipmap.icon_ios_user)
                        .into(imgDriverLarge);
            }
        } else {
            loadingDriverImageFinishedError();
        }
        AppUtils2.log("vehicle_url-",vehicle_url+"");
        // With a null or empty vehicle_url, imgSelectedVehicle keeps whatever it already shows.
        if (!isFinishing()&&vehicle_url!=null&&!vehicle_url.isEmpty()) {
                Glide.with(getApplicationContext())
                        .load(vehicle_url)
                        .signature(preference.getCacheSignature(false))
                        .error(R.mipmap.vehicle_basi)
                        .into(imgSelectedVehicle);
        }


        // The name is wrapped in <b> and rendered through Html.fromHtml, so only the name appears
        // bold after the localized prefix.
        String htmlString = getString(R.string.your_driver) + " <b>" + WordUtils.capitalizeFully(DRIVERNAME) + "</b>";
        // and set it
        txtPinText.setText(Html.fromHtml(htmlString));
    }

    Dialog progressDialog;

    /**
     * Shows a full-screen, non-cancellable notice, then closes the screen after 2500 ms. If the
     * screen is no longer showing, neither the notice nor finish() happens.
     */
    private void tripCancelled() {
        if (!isActivityShowing){
            return;
        }
        progressDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getApplicationContext().getResources().getColor(R.color.colorPrimaryTranscluscent)));
        View view = getLayoutInflater().inflate(R.layout.layout_tripcancelled, null);
        AVLoadingIndicatorView av = view.findViewById(R.id.avi);
        av.smoothToShow();
        progressDialog.setContentView(view);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // new Handler() binds to the calling thread's looper, so this must be called on the main
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Checked again because onDestroy may have run during the 2.5 s delay.
                if (!isActivityShowing){
                    return;
                }

                if (progressDialog != null) {
                    progressDialog.cancel();
                    progressDialog.dismiss();
                }
                finish();
            }
        }, 2500);
    }

    /**
     * driver == true means the driver ended the trip. The rider then rates and comments instead of
     * picking a reason, and doIRing is turned off. progressDialog is shared with tripCancelled and
     * the loading layout.
     */
    private void cancelTrip(Boolean driver, String title) {


        // A second trigger while a dialog from this field is on screen is ignored, so cancel
        // dialogs never stack.
        if (progressDialog != null) {
            AppUtils2.log("progressdialog", "not null");
            if (progressDialog.isShowing()) {
                AppUtils2.log("progressdialog", "showing");
                return;
            }
        }
        progressDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getApplicationContext().getResources().getColor(R.color.colorPrimaryTranscluscent)));
        View view = getLayoutInflater().inflate(R.layout.cancel_withreason, null);
        EditText edtOther = view.findViewById(R.id.edtOther);
        llReasons = view.findViewById(R.id.llReasons);
        TextView headerText = view.findViewById(R.id.txtTitle);
        TextView txtOfflineTrip = view.findViewById(R.id.txtOfflineTrip);
        AppCompatRatingBar ratingBar = view.findViewById(R.id.ratingBar);
        TextView txtNotReady = view.findViewById(R.id.txtNotReady);
        TextView txtTookLong = view.findViewById(R.id.txtTookLong);
        TextView txtAskedToCancel = view.findViewById(R.id.txtAskedToCancel);
        TextView txtOther = view.findViewById(R.id.txtOther);
        TextView txtSubmit = view.findViewById(R.id.txtSubmit);
        TextView txtDismiss = view.findViewById(R.id.txtDismiss);
        edtOther.setVisibility(View.GONE);
        ratingBar.setVisibility(View.GONE);
        txtSubmit.setVisibility(View.VISIBLE);
        headerText.setText(title);
        if (driver) {
            ratingBar.setVisibility(View.VISIBLE);
            llReasons.setVisibility(View.GONE);
            edtOther.setVisibility(View.VISIBLE);
            txtSubmit.setVisibility(View.VISIBLE);
            doIRing = false;

        }
        // Each preset reason swaps the dialog to the loading layout before sending. Reason texts
        // end with ";".
        txtNotReady.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.setContentView(R.layout.loading_canceling);
                cancelTripWithReason("I was not ready;");
            }
        });
        txtOfflineTrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.setContentView(R.layout.loading_canceling);
                cancelTripWithReason("Driver asked we do offline trip;");
            }
        });
        txtTookLong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.setContentView(R.layout.loading_canceling);
                cancelTripWithReason("Driver took too long;");
            }
        });
        txtAskedToCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.setContentView(R.layout.loading_canceling);
                cancelTripWithReason("Driver asked to cancel;");
            }
        });
        // "Other" only reveals the text box and rating. Nothing is sent until Submit.
        txtOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                edtOther.setVisibility(View.VISIBLE);
                ratingBar.setVisibility(View.VISIBLE);
                txtSubmit.setVisibility(View.VISIBLE);

            }
        });
        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String other = edtOther.getText().toString();
                if (other == null) {
                    other = "";
                }
                progressDialog.setContentView(R.layout.loading_canceling);

                // More than 3 characters of text makes a rating mandatory. With 3 or fewer, a
                // rating is sent only if the rider gave stars. Example: "late" (4 chars) with 0
                // stars shows the snackbar and returns.
                if (other.length() > 3) {
                    if (ratingBar.getRating() == 0) {
                        AppUtils2.snackbar(isActivityShowing, getApplicationContext(), ratingBar,
                                "Please rate the driver using the grey stars above");
                        return;
                    } else {
                        RateDriver(ratingBar, "Other-" + other + ";");
                    }
                } else {
                    if (ratingBar.getRating() > 0) {
                        RateDriver(ratingBar, "Other-" + other + ";");
                    }
                }

                // For a rider cancellation the typed reason is sent as the cancel reason. For a
                // driver cancellation no cancel request is made here, and tripCancelled closes the
                // screen.
                if (!driver) {
                    cancelTripWithReason("Other-" + other + ";");
                } else {

                    tripCancelled();
                }
                progressDialog.dismiss();
                progressDialog.cancel();
                if (driver) {

                    // Only a driver cancellation checks whether the stored trip id needs clearing.
                    compareDeviceCurrentTripID();
                }
            }
        });
        txtDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.dismiss();
                progressDialog.cancel();
                if (driver) {

                    compareDeviceCurrentTripID();
                    finish();
                }
            }
        });
        progressDialog.setContentView(view);
        progressDialog.setCancelable(true);

        // The dialog is fully built and wired even when the screen is gone, but it is shown only
        // while the screen is live.
        if (!isActivityShowing) {
            return;
        }
        progressDialog.show();
    }

    private void compareDeviceCurrentTripID() {
        AppUtils2.log("tripcomparison-current", ""+tripid);
        AppUtils2.log("tripcomparison-device", ""+preference.getTripIDToCompare());
        AppUtils2.log("tripcomparison-match", ""+tripid.equals(preference.getTripIDToCompare()));

        // check whether trip id of alert is the same as the trip id of currently running trip id
        // so we can decide whether to clear trip id data or not
        if (tripid.equals(preference.getTripIDToCompare())) {
            sendBroadcast("hjhjhj", "","");
        }
    }

    /**
     * The receiver reads the extras "method", "data2" and "data3". FLAG_INCLUDE_STOPPED_PACKAGES
     * lets receivers in stopped apps get it too.
     */
    public void sendBroadcast(String msg, String tripID, String tripPassword) {
        Intent broadcastIntent = new Intent();
        broadcastIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        broadcastIntent.setAction("com.craft.little.code");
        broadcastIntent.putExtra("method", msg);
        broadcastIntent.putExtra("data2", tripID);
        broadcastIntent.putExtra("data3", tripPassword);
        AppUtils2.sendBroadcast(getApplicationContext(), broadcastIntent);
    }

    /**
     * Downloads route data off the main thread. On any failure it returns "", and ParserTask still
     * runs with that empty string.
     */
    private class FetchUrl extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... url) {

            // For storing data from web service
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
            // Invokes the thread for parsing the JSON data
            ParserTask parserTask = new ParserTask();

            // Start parsing the data
            parserTask.execute(result);

        }
    }

    @Override
    public void onDestroy() {
        // Cleared first so pending delayed runnables, dialogs and route fetches see the screen as
        // gone.
        isActivityShowing = false;
        try {
            AppUtils2.log("TF_Starboy", "TripTrackingService stopped on destroy");
        } catch (Exception e) {
            AppUtils2.log("TF_Starboy", "Error stopping TripTrackingService: " + e.getMessage());
        }
        super.onDestroy();
    }

    private void callDriver() {
        // A number must be at least 4 characters before any call option is offered.
        if (DRIVERMOBILE == null || TextUtils.isEmpty(DRIVERMOBILE) || DRIVERMOBILE.length() < 4) {
            AppUtils2.snackbar(isActivityShowing, getApplicationContext(), txtDriverName, "Invalid driver number");
            return;
        }
        showCallChoiceSheet();
    }

    private void showCallChoiceSheet() {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.NoBackgroundDialogTheme);
        View view = getLayoutInflater().inflate(R.layout.dialog_bottomsheet_call_choice, null);
        dialog.setContentView(view);

        view.findViewById(R.id.imgCallChoiceClose).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.llCallPhone).setOnClickListener(v -> {
            dialog.dismiss();
            dialDriver();
        });
        view.findViewById(R.id.llCallWhatsapp).setOnClickListener(v -> {
            dialog.dismiss();
            whatsappDriver();
        });
        dialog.show();
    }

    private void dialDriver() {
        // From API 23, READ_PHONE_STATE is requested at runtime. The grant comes back through
        // onRequestPermissionsResult with code 6, which calls this again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!AppPreferences.checkPermission(Manifest.permission.READ_PHONE_STATE, getApplicationContext())) {
                AppPreferences.requestPermission(Manifest.permission.READ_PHONE_STATE, 6, this);
                return;
            }
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // A "+" is always prepended, so DRIVERMOBILE is expected to hold international digits
        // without a leading plus. ACTION_DIAL only opens the dialer and never places the call.
        intent.setData(Uri.parse("tel:+" + DRIVERMOBILE));
        startActivity(intent);
    }

    private void whatsappDriver() {
        // The wa.me link needs bare digits. Example: "+1 (555) 010" becomes "1555010".
        String phone = DRIVERMOBILE.replaceAll("[^0-9]", "");
        String url = "https://wa.me/" + phone;
        AppUtils2.openLink(this, url);
    }

    private void drawRoute(LatLng orig, LatLng dest, String who) {
        AppUtils2.log("mydrawRoute", ":tag:" + who);
        // isRouteDrawn turns true even when the draw is skipped below.
        if (!isRouteDrawn) {
            isRouteDrawn = true;
        }
        if (mMap == null || !AppUtils2.isLocationValid(orig) || !AppUtils2.isLocationValid(dest)) {
            AppUtils2.log("drawRoute", "ignore draw:mMap == null || !G1.isLocationValid(origin) || !G1.isLocationValid(dest)");
            return;
        }
        AppUtils2.log("drawRoute", ":origin:" + AppUtils2.getLatLngString(orig)
                + ":dest:" + AppUtils2.getLatLngString(dest));
        origin = orig;
        this.dest = dest;

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        //the include method will calculate the min and max bound.
        builder.include(orig);
        builder.include(dest);

        // In status 3 a destination marker is added on every call. The block below then skips its
        // own add, because markerDest is no longer null.
        if (tripStatus == 3) {
            markerDest = new MarkerOptions();
            markerDest.flat(false);
            markerDest.position(dest);
            markerDest.icon(BitmapDescriptorFactory.fromResource(R.mipmap.little_map_icon));
            driverPickup = mMap.addMarker(markerDest);
        }

        // Status 2 and 3 share the driver-on-the-way route, and status 4 uses the trip-started
        // route.
        if (tripStatus == 2 || tripStatus == 3) {
            if (markerDest == null) {
                markerDest = new MarkerOptions();
                markerDest.flat(false);
                markerDest.position(dest);
                markerDest.icon(BitmapDescriptorFactory.fromResource(R.mipmap.little_map_icon));
                driverPickup = mMap.addMarker(markerDest);
            }
            if (markerPick == null) {
                markerPick = new MarkerOptions();
                markerPick.flat(false);
                markerPick.position(orig);
                markerPick.icon(BitmapDescriptorFactory.fromResource(R.mipmap.little_map_icon));
            }

        } else if (tripStatus == 4) {
            // Each status-4 marker is added once per screen, because its options field stays
            // non-null afterwards. dest gets the drop icon and orig the regular one.
            if (actualPickupMarker == null) {
                actualPickupMarker = new MarkerOptions();
                actualPickupMarker.flat(false);
                actualPickupMarker.position(dest);
                actualPickupMarker.icon(BitmapDescriptorFactory.fromResource(R.mipmap.little_map_icon_drop));
                riderActualPickup = mMap.addMarker(actualPickupMarker);
            }
            if (actualDropOfMarker == null) {
                actualDropOfMarker = new MarkerOptions();
                actualDropOfMarker.flat(false);
                actualDropOfMarker.position(orig);
                actualDropOfMarker.icon(BitmapDescriptorFactory.fromResource(R.mipmap.little_map_icon));
                riderActualDropOff = mMap.addMarker(actualDropOfMarker);
            }
        }
        AppUtils2.log("staryboytrip:1", ":tripStatus:" + tripStatus);
        if (tripStatus == 2 || tripStatus == 3) {
            getPath(orig, dest, tripStatus);
        } else if (tripStatus == 4) {
            AppUtils2.log("staryboytrip:1", ":2:polyLineTripStarted:"+ polyLineTripStarted+":fromDriverPathOnResumePassed:"+  fromDriverPathOnResumePassed);
            // In status 4, the route is fetched again only when none is drawn yet or after a
            // resume set the flag. The flag is cleared so each resume causes one refetch.
            if (polyLineTripStarted == null || fromDriverPathOnResumePassed) {
                AppUtils2.log("staryboytrip:1", ":3:");
                fromDriverPathOnResumePassed = false;
                getPath(orig, dest, tripStatus);
            }

        }

    }

    /**
     * The route source is chosen in order: the India country setting, then a stored provider value
     * containing "google" (any case), then the open-URL path. Only the "google" branch
     * deduplicates fetches.
     */
    private void getPath(LatLng orig, LatLng dest, int tripStatus) {
        AppUtils2.log("staryboytrip", "getPath");
        if (preference.getCurrentCountry().toUpperCase().equals(AppConstants.Country.INDIA.name)) {
            AppUtils2.log("staryboytrip", "india");
            builderGoogleBounds = new LatLngBounds.Builder();
            builderGoogleBounds.include(orig);
            builderGoogleBounds.include(dest);
            String urlString = getUrl(orig, dest);
            FetchUrl FetchUrl = new FetchUrl();
            // Start downloading the route data
            FetchUrl.execute(urlString);
        } else if (preference_enc.get_key_value("sp_mpmprv")
                .trim().toLowerCase().contains("google")) {
            AppUtils2.log("staryboytrip", "google");
            builderGoogleBounds = new LatLngBounds.Builder();
            builderGoogleBounds.include(orig);
            builderGoogleBounds.include(dest);
            String url = getUrl(orig, dest);
            FetchUrl FetchUrl = new FetchUrl();
            AppUtils2.log("getPathCalled",":start:1");
            // Checked after the task object is created, so nothing executes once the screen is
            // gone.
            if (!isActivityShowing){
                AppUtils2.log("getPathCalled",":valid : !isActivityShowing");
                return;
            }

            AppUtils2.log("getPathCalled",":start:3");
            // After a first fetch, a new fetch happens only when the polyline for the current
            // status is still null. Otherwise the map is just refitted. prevPathOrigin and
            // prevPathDest record the endpoints of the last request.
            if (getPathCalled) {
                AppUtils2.log("getPathCalled",":path already called:");
                if (tripStatus == 2 || tripStatus == 3) {
                    if (polyLineDriverOnTheWay == null) {
                        AppUtils2.log("getPathCalled","path not called");
                        FetchUrl.execute(url);
                        prevPathOrigin = orig;
                        prevPathDest = dest;
                        getPathCalled = true;
                    } else {
                        setMapBoundsAndZoom();
                    }

                } else if (tripStatus == 4) {
                    if (polyLineTripStarted == null) {
                        AppUtils2.log("getPathCalled","path not called");
                        FetchUrl.execute(url);
                        prevPathOrigin = orig;
                        prevPathDest = dest;
                        getPathCalled = true;
                    } else {
                        setMapBoundsAndZoom();
                    }
                }
            } else {
                AppUtils2.log("staryboytrip", "else:openmaps");
                AppUtils2.log("getPathCalled","path not called");
                FetchUrl.execute(url);
                prevPathOrigin = orig;
                prevPathDest = dest;
                getPathCalled = true;
            }
        } else {
            AppUtils2.log("staryboytrip", "else:openmaps");
            AppUtils2.log("getPathCalled","StringDrawPath");
            String openUrl = getOpenUrl(orig, dest);
            StringDrawPath(openUrl, false, orig, dest, tripStatus);
        }
    }

    Polyline polyLineTripStarted, polyLineDriverOnTheWay;
    LatLng prevPathOrigin, prevPathDest;

    /**
     * With no network the request is dropped without notice. The application context is the tag,
     * so cancelling by tag must use that same object.
     */
    private void callServer(StringRequest stringRequest) {
        if (AppUtils2.isNetworkAvailable(TF_Starboy.this)) {
            stringRequest.setTag(getApplicationContext());
            RequestQueueManager.getInstance(TF_Starboy.this).addToRequestQueue(stringRequest);
        }

    }

}
