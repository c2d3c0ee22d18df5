package com.norvebex.littlecabrider;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.norvebex.littlecabrider.chat.classes.ChatMessage;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.TxtSemiBold;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.wang.avi.AVLoadingIndicatorView;
import java.util.UUID;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class TF_Starboy extends Hilt_TF_Starboy implements NavigationView.OnNavigationItemSelectedListener, OnMapReadyCallback, LocationListener {

    private GoogleMap mMap;

    AppPreferences preference;

    CardView cardViewBadge;
    TextView txtBadge;

    TextView txtPinText, txtLiveFareBefore, txtCurrency, txtLiveFareAfter, txtDistance, txtTime;
    LinearLayout llDriverOnTheWay;
    LinearLayout llTripDetails, llEBikeStarted;
    TextView txtCancel;
    RelativeLayout rlStops;
    TextView txtStopsBadge;
    LinearLayout llWifi;
    LinearLayout llShare, llMute;
    TextView txtDriverName, txtDriverText, txtDriverETA;
    LinearLayout llRideInfo;
    LinearLayout llTripButtons;
    TextView txtEbikeBattery, txtEbikeTime;
    LinearLayout llMessage;
    com.norvebex.littlecabrider.utils.TxtSemiBold txtMessage;

    // ===== user
    String mobilenumber = "", apkversion = "", City = "", Country_2 = "";
    String tripid = "";
    // ===== user


    LatLng PickUpLL, DropOffLL;
    boolean doIRing = true;
    ValueEventListener vlListner;
    MarkerOptions markerDest;
    Polyline polyLineDriverOnTheWay, polyLineTripStarted;
    Marker riderPickup, driverPickup;

    String DRIVERNAME = "", DRIVERLATITUDE, DRIVERLONGITUDE;
    String BATTERYLIFE = "";

    String TIME, TIMETOTALCOST = "";
    String ET = "";
    String jsonDropOffAddresses = "";
    String LIVEFARE, DISTANCE, DISTANCETOTALCOST, PERMIN, PERKM, BaseFare, MinimumFare, TRIPCURRENCY;
    String PAYMENTMODE;
    String PAYMENTCODES, PAYMENTCOSTS;

    Location mCurrentLocation = null;
    boolean useFleet = false;

    String tag = "tripf-";
    String TRIPCHAT = "0";
    String VEHICLETYPE = "";


    ImageView imgMute;
    AVLoadingIndicatorView loadingMute;

    // ===== firebase
    DatabaseReference db_ref, trip_chats_ref;
    String driver_image = "";
    String driver_name = "";
    // ===== firebase

    int current_tripstatus;
    boolean invoiceActivityOpened;


    private void tripMessage(String message, int tripstatus) {

        if (message.length() > 1) {
            llMessage.setVisibility(View.VISIBLE);
            txtMessage.setText(Html.fromHtml(message));

            if (message.equalsIgnoreCase("Cash") || message.equalsIgnoreCase("Mpesa")) {
                llMessage.setBackgroundColor(this.getApplicationContext().getResources().getColor(R.color.colorPrimaryDark));
            } else {
                llMessage.setBackgroundColor(this.getApplicationContext().getResources().getColor(R.color.successGreen));
            }

        } else {
            llMessage.setVisibility(View.GONE);
        }
    }

    private void setLiveFare(String txt, String km, String min, String currency) {

        txtCurrency.setText(TRIPCURRENCY);

        String driveris_txt = getString(R.string.your_driver) + " <b>" + WordUtils.capitalizeFully(DRIVERNAME) + "</b>";
        txtPinText.setText(Html.fromHtml(driveris_txt));
        txtLiveFareBefore.setText(txt);
        txtLiveFareAfter.setText(txt);

        txtDistance.setText(km);
        txtTime.setText(min);
    }

    // ===== firebase
    private void deleteChats() {

        AppUtils2.log(tag + "-chats", "delete1");
        if (db_ref != null) {
            AppUtils2.log(tag + "-chats", "delete2");
            db_ref.removeValue();
        }
    }

    private void connectFirebaseDB() {

        if (AppUtils2.nullCheck(TRIPCHAT, "0").equals("1")) {

            if (db_ref == null) {

                driver_image = preference.getDriverPicture();
                driver_name = preference.getDriverName();
                db_ref = AppUtils2.getFBDatabaseReference(this, "fcQDCpI7H7HNMnUQ", AppPreferences.eaes_local(tripid), AppPreferences.daes_local("DCBrb674dKuRU4ImRJMrv9cKEDdQzMPZwK9MkdRgIlmmiNpdyBES2h3Frfm04Izs"), AppPreferences.daes_local("lSXArFmcDrwvMEsE5XgeYoqPkWmry5YC+GcwwJ8kvbCZCNIOI4WnPv9n+CEc5qzk"), AppPreferences.daes_local("6RpG9gqBKE1EZbUyDZXnXs/fMT9CM9pZ2JSnfRZYsjx1211zpeWkpUltaC9bS+Db"));
                trip_chats_ref = db_ref.child("AkXRrKhLyQJHQl77");

                vlListner = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        if (dataSnapshot.getValue() != null) {

                            if (!dataSnapshot.getValue().equals("null")) {

                                AppUtils2.log(tag + "chats-changes", "1" + dataSnapshot.toString());

                                int unread = 0;

                                int loop = 0;
                                for (DataSnapshot d : dataSnapshot.getChildren()) {

                                    ChatMessage message = d.getValue(ChatMessage.class);

                                    boolean cid_read = message.zPjl9dc88jPug8qj;
                                    String type = AppPreferences.daes_local(message.svSNDCpJGp68X0ag);
                                    loop++;
                                    AppUtils2.log(tag + "->" + loop + ":read:", cid_read + ":type:" + type + ":istrue:" + type.equalsIgnoreCase("driver"));
                                    if (!cid_read && type.equalsIgnoreCase("driver")) { // if it's driver's message and not read
                                        unread++;
                                        AppUtils2.log(tag + "chats-unread", "" + unread);
                                    }
                                }

                                txtBadge.setText("" + unread);

                                cardViewBadge.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
                                setScaleAnimation(txtBadge);
                            }
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }

                };

                if (trip_chats_ref != null) {
                    trip_chats_ref.addValueEventListener(vlListner);
                }
            }
        }

    }
    // ===== firebase


    public static String FindInArray(String[] array, String[] value, String terms) {

        if (terms == "") {
            return "";
        } else {
            terms = terms.toUpperCase();
        }

        for (int i = 0; i < array.length; i++) {
            try {
                if (array[i].equals(terms)) {

                    // return the value at the same position
                    return value[i];
                }

            } catch (Exception e) {
            }
        }
        return "";
    }

    private String getCommonTags() {

        String SendData = "";

        SendData += "UNIQUEID|" + UUID.randomUUID().toString() + "|";
        SendData += "COUNTRY|" + Country_2 + "|";
        SendData += "MOBILENUMBER|" + mobilenumber + "|";
        SendData += "APKVERSION|" + apkversion + "|";

        // ==== OS DATA
        SendData += "CODEBASE|ANDROID|";
        SendData += "CITY|" + City + "|";
        SendData += "CURRENTLL|" + preference.getLatestLL() + "|";
        SendData += "IMEI|" + preference.getIMEI(this) + "|";

        return SendData;

    }


    private boolean isElectricBike() {
        if (AppUtils2.nullCheck(VEHICLETYPE, "").equalsIgnoreCase("ebike") || AppUtils2.nullCheck(VEHICLETYPE, "").equalsIgnoreCase("escooter")) {
            return true;
        } else {
            return false;
        }
    }


    private void showPopupOnTripsStatusChange(int tripstatus) {

        if (current_tripstatus != tripstatus) {

            if (tripstatus > 2 && tripstatus < 4) {
                // driver has reached location
                showStartTripOTPPopup();
            } else if (tripstatus >= 4) {
                showFeedbackForm();
            }
        }

        current_tripstatus = tripstatus;
    }


    private void checkStops() {

        AppUtils2.log("triploc-4", "-");

        if (AppUtils2.nullCheck(jsonDropOffAddresses, "").length() > 0) {

            AppUtils2.log("triploc-4", "-1");

            try {

                AppUtils2.log("triploc-4", "-2");
                JSONArray jArray = new JSONArray(jsonDropOffAddresses);
                int array_size = jArray.length();

                if (array_size > 1) {

                    int counted_stops = 0;
                    for (int i = 0; i < array_size; i++) {

                        AppUtils2.log("triploc-4", "-3" + jArray);
                        JSONObject oneObject = jArray.getJSONObject(i);
                        if (oneObject.has("EndedOn")) {
                            AppUtils2.log("triploc-4", "-4");
                            if (!oneObject.getString("EndedOn").equals("N")) {
                                AppUtils2.log("triploc-4", "-5");
                                counted_stops++;
                            }
                        }
                    }

                    txtStopsBadge.setText(counted_stops + "/" + array_size);
                    rlStops.setVisibility(View.VISIBLE);

                } else {
                    rlStops.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                AppUtils2.log("triploc-4", "error-" + e.getMessage());
            }
        } else {
            rlStops.setVisibility(View.GONE);
        }
    }



    private void checkTripStatus(int tripstatus, String DISTANCEFINAL) {

        AppUtils2.log("checkTripStatus-status11", ":status:" + tripstatus + ":tag:" + DISTANCEFINAL);
        MarkerOptions marker;

        showPopupOnTripsStatusChange(tripstatus);



        AppUtils2.log("triploc-status", "--" + tripstatus);


        if (tripstatus == 0) {

            finish();

        } else if (tripstatus == 1) {

            // WAITING FOR DRIVER TO ACCEPT

            finish();

            StopFloatingPanicButton();
            llDriverOnTheWay.setVisibility(View.VISIBLE);


            llTripDetails.setVisibility(View.GONE);
            llWifi.setVisibility(View.GONE);
            llShare.setVisibility(View.GONE);
            llMute.setVisibility(View.GONE);

            txtCancel.setVisibility(View.VISIBLE);
            txtDriverName.setText(getString(R.string.waiting_for) + " " + WordUtils.capitalizeFully(DRIVERNAME) + " " + getString(R.string.to_accept));
            txtDriverName.setContentDescription(getString(R.string.waiting_for) + " " + WordUtils.capitalizeFully(DRIVERNAME) + " " + getString(R.string.to_accept));

            txtDriverText.setText("");
            txtDriverText.setContentDescription("");

            txtDriverETA.setText("");
            txtDriverETA.setContentDescription("");

        } else if (tripstatus == 2) {

            // DRIVER ON THE WAY TO RIDER - ARRIVING IN X MINUTES

            checkStops();

            StopFloatingPanicButton();

            llDriverOnTheWay.setVisibility(View.VISIBLE);


            llTripDetails.setVisibility(View.GONE);
            llWifi.setVisibility(View.GONE);
            llShare.setVisibility(View.GONE);
            llMute.setVisibility(View.GONE);

            txtCancel.setVisibility(View.VISIBLE);
            txtDriverName.setText(WordUtils.capitalizeFully(DRIVERNAME) + " ");
            txtDriverName.setContentDescription(WordUtils.capitalizeFully(DRIVERNAME) + " ");

            txtDriverText.setText(getString(R.string.arriving_in));
            txtDriverText.setContentDescription(getString(R.string.arriving_in));

            if (!useFleet) {
                if (ET.length() > 0 && AppUtils2.stringIsNumber_OnlyPositives(ET)) {
                    String MTXT = "" + (int) Double.parseDouble(ET) + getString(R.string.time_minutes);
                    txtDriverETA.setText(MTXT);
                    txtDriverETA.setContentDescription(MTXT);
                }
            }


            try {

                AppUtils2.log("checkTripStatus", ":status:2:start");
                if (PickUpLL != null && PickUpLL.latitude != 0 && PickUpLL.longitude != 0) {

                    LatLng driver_LL = new LatLng(Double.parseDouble(DRIVERLATITUDE), Double.parseDouble(DRIVERLONGITUDE));
                    AppUtils2.log("checkTripStatus-PickUpLL 1", "" + PickUpLL.latitude + "," + PickUpLL.longitude);
                    drawRoute(driver_LL, PickUpLL, "tripstatus2");

                } else {
                    AppUtils2.log("checkTripStatus", ":status:2:else");
                }
            } catch (Exception e) {
                AppUtils2.log("checkTripStatus-error", "" + e.getMessage());
            }



        } else if (tripstatus == 3) {

            // DRIVER HAS REACHED RIDER'S PICK UP LOCATION

            checkStops();

            if (riderPickup != null) {
                riderPickup.remove();
            }

            if (driverPickup != null) {
                driverPickup.remove();
            }

            if (PickUpLL != null && PickUpLL.latitude != 0 && PickUpLL.longitude != 0) {
                marker = new MarkerOptions();
                markerDest = marker.flat(false);
                markerDest = markerDest.position(PickUpLL);
                markerDest = markerDest.icon(BitmapDescriptorFactory.fromResource(R.mipmap.little_map_icon));
                driverPickup = mMap.addMarker(markerDest);
            }

            StopFloatingPanicButton();

            llDriverOnTheWay.setVisibility(View.VISIBLE);


            llTripDetails.setVisibility(View.GONE);
            llWifi.setVisibility(View.GONE);
            llShare.setVisibility(View.GONE);
            llMute.setVisibility(View.VISIBLE);
            txtCancel.setVisibility(View.VISIBLE);
            txtDriverName.setText(WordUtils.capitalizeFully(DRIVERNAME) + "");
            txtDriverName.setContentDescription(WordUtils.capitalizeFully(DRIVERNAME) + "");

            txtDriverText.setText(getString(R.string.your_ride_has));
            txtDriverText.setContentDescription(getString(R.string.your_ride_has));

            txtDriverETA.setText(getString(R.string.arrived));
            txtDriverETA.setContentDescription(getString(R.string.arrived));

            // ==== draw route from driver to rider's current coordinates
            try {

                if (mCurrentLocation != null && mCurrentLocation.getLatitude() != 0 && mCurrentLocation.getLongitude() != 0) {

                    AppUtils2.log("checkTripStatus-from2", "" + mCurrentLocation.getLatitude() + "," + mCurrentLocation.getLongitude());
                    LatLng currentLL = new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());

                    LatLng driverLL = new LatLng(Double.parseDouble(DRIVERLATITUDE), Double.parseDouble(DRIVERLONGITUDE));
                    AppUtils2.log("checkTripStatus-to", "" + DRIVERLATITUDE + "," + DRIVERLONGITUDE);

                    drawRoute(driverLL, currentLL, "tripstatus3");
                }
            } catch (Exception e) {
                AppUtils2.log("checkTripStatus-error", "" + e.getMessage());
            }




        } else if (tripstatus == 4) {

            // TRIP HAS STARTED

            checkStops();



            // ==== draw route from driver to drop-off
            try {

                if (DropOffLL != null && DropOffLL.latitude != 0 && DropOffLL.latitude != 0) {

                    LatLng driverLL = new LatLng(Double.parseDouble(DRIVERLATITUDE), Double.parseDouble(DRIVERLONGITUDE));
                    AppUtils2.log("checkTripStatus-from", "" + DropOffLL.latitude + "," + DropOffLL.longitude);
                    drawRoute(driverLL, DropOffLL, "tripstatus4");
                }
            } catch (Exception e) {
                AppUtils2.log("checkTripStatus-error", "" + e.getMessage());
            }




            AppUtils2.log("thisisebike", ":VEHICLETYPE:" + VEHICLETYPE);
            if (AppUtils2.StringContains(VEHICLETYPE, "ebike") || AppUtils2.StringContains(VEHICLETYPE, "ESCOOTER")) {

                AppUtils2.log("thisisebike", ":TRUE:");
                llEBikeStarted.setVisibility(View.VISIBLE);
                llRideInfo.setVisibility(View.GONE);
                llTripButtons.setVisibility(View.GONE);

                txtEbikeTime.setText(TIME + "m");
                txtEbikeBattery.setText(BATTERYLIFE + "%");

            } else {
                llEBikeStarted.setVisibility(View.GONE);
                llRideInfo.setVisibility(View.VISIBLE);
            }

            if (riderPickup != null) {
                riderPickup.remove();
            }
            if (driverPickup != null) {
                driverPickup.remove();
            }
            StartFloatingPanicButton();


            loadingTripDetailsFinished();

            llDriverOnTheWay.setVisibility(View.GONE);

            llTripDetails.setVisibility(View.VISIBLE);
            if (preference.getIsWifiAvailableInCountry()) {
                llWifi.setVisibility(View.VISIBLE);
            }

            llShare.setVisibility(View.VISIBLE);

            if (polyLineDriverOnTheWay != null) {
                polyLineDriverOnTheWay.remove();
                polyLineDriverOnTheWay = null;
            }


            if (polyLineTripStarted == null) {

                String pickup_lat = "" + preference.getPickUpLatitude();
                String pickup_long = "" + preference.getPickUpLongitude();

                String dropoff_lat = "" + preference.getDropOffLatitude();
                String dropoff_long = "" + preference.getDropOffLongitude();

                AppUtils2.log("pickuplocation", pickup_lat + "," + pickup_long);
                AppUtils2.log("dropoflocation", dropoff_lat + "," + dropoff_long);

                if (pickup_lat.length() > 1 && pickup_long.length() > 1 && dropoff_lat.length() > 1 && dropoff_long.length() > 1) {

                    LatLng pickup_LL = new LatLng(Double.parseDouble(pickup_lat), Double.parseDouble(pickup_long));
                    LatLng dropoff_LL = new LatLng(Double.parseDouble(dropoff_lat), Double.parseDouble(dropoff_long));

                    drawRoute(pickup_LL, dropoff_LL, "tripstatus4");
                }
            }




        } else if (tripstatus == 5) {

            if (invoiceActivityOpened == false) {
                invoiceActivityOpened = true;

                AppUtils2.log("doitaketonextscreen", "1:status:5");

                deleteChats();

                preference.saveDropOffLatitude("");
                preference.saveDropOffLongitude("");
                preference.savePickUpLatitude("");
                preference.savePickUpLongitude("");

                StopFloatingPanicButton();
                Intent intent = new Intent(this, IAStarboy.class);

                intent.putExtra("PAYMENTCODES", PAYMENTCODES);
                intent.putExtra("PAYMENTCOSTS", PAYMENTCOSTS);

                intent.putExtra("final_distance", DISTANCE);
                intent.putExtra("final_time", TIME);
                intent.putExtra("final_fare", LIVEFARE);

                intent.putExtra("final_perkm", PERKM);
                intent.putExtra("final_permin", PERMIN);
                intent.putExtra("final_distance_cost", DISTANCETOTALCOST);
                intent.putExtra("final_time_cost", TIMETOTALCOST);

                intent.putExtra("BaseFare", BaseFare);
                intent.putExtra("MinimumFare", MinimumFare);
                intent.putExtra("PAYMENTMODE", PAYMENTMODE);

                AppUtils2.log("doitaketonextscreen", "2:status:5");

                stopMonitoringRequest();

                startActivity(intent);
                AppUtils2.log("doitaketonextscreen", "3:status:5");

                finish();

                AppUtils2.log("doitaketonextscreen", "4:status:5");
            }

        } else if (tripstatus == 6) {

            deleteChats();

            startActivity(new Intent(this, RAStarboy.class));
            finish();


        } else if (tripstatus == 7) {

            startActivity(new Intent(this, RAStarboy.class));
            finish();

        } else {

            // ANY OTHER STATUS
            finish();
        }

    }



    private void connectWiFi(final String newSSID, final String newPass) {

        AppUtils2.log("connectWiFi", ":start:");

        wifiConnected();


        if (Build.VERSION.SDK_INT >= 23) {

            AppUtils2.log("connectWiFi", ":start:1");

            boolean permission = AppPreferences.checkPermission(android.Manifest.permission.CHANGE_WIFI_STATE, getApplicationContext());
            if (permission) { //permission available

                AppUtils2.log("connectWiFi", ":start:2a");
                WifiConfiguration conf = new WifiConfiguration();
                conf.SSID = String.format("\"%s\"", newSSID);
                conf.preSharedKey = String.format("\"%s\"", newPass);

                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                wifiManager.setWifiEnabled(true);

                int netId = wifiManager.addNetwork(conf);
                wifiManager.disconnect();
                wifiManager.enableNetwork(netId, true);
                wifiManager.reconnect();

            } else { //permission not available

                AppUtils2.log("connectWiFi", ":start:2b");
                int MY_PERMISSIONS_CHANGE_WIFI_STATE = 1;
                AppPreferences.requestPermission(android.Manifest.permission.CHANGE_WIFI_STATE, MY_PERMISSIONS_CHANGE_WIFI_STATE, this);

            }

        } else {
            AppUtils2.log("connectWiFi", ":start:3");

            WifiConfiguration conf = new WifiConfiguration();
            conf.SSID = String.format("\"%s\"", newSSID);
            conf.preSharedKey = String.format("\"%s\"", newPass);

            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiManager.setWifiEnabled(true);

            int netId = wifiManager.addNetwork(conf);
            wifiManager.disconnect();
            wifiManager.enableNetwork(netId, true);
            wifiManager.reconnect();

        }

    }



    private void loadingMute() {

        if (doIRing == true) {
            doIRing = false;
            imgMute.setImageResource(R.mipmap.volume_off_ios);
        } else {
            doIRing = true;
            imgMute.setImageResource(R.mipmap.volume_on_ios);
        }
    }

}
