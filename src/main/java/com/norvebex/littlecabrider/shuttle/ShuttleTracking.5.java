package com.norvebex.littlecabrider.shuttle;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvebex.littlecabrider.IAStarboy;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.RAStarboy;
import com.norvebex.littlecabrider.utils.AppConstants;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.navigation.NavigationView;

import org.apache.commons.lang3.text.WordUtils;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ShuttleTracking extends Hilt_ShuttleTracking
        implements NavigationView.OnNavigationItemSelectedListener, OnMapReadyCallback, LocationListener {
    Marker driverPickup;
    LinearLayout llCancel;

    private GoogleMap mMap;
    ImageView imgDriverMain;
    TextView txtPickupStopName, txtDropOffStopName, txtCurrentStopName, txtNextStopName, txtStopTime, txtTripMessage;
    TextView txtCurrentStopLabel;
    TextView txtDriverETA;
    TextView txtDriverName;

    TextView txtBoard, txtAlight, txtDriverRating;
    LinearLayout llArriving;

    CardView cardBoard, cardAlight;

    Drawable bg_selected, bg_plain, bg_danger;

    int tripStatus = AppConstants.TripStatus.ACCEPTED.code;
    boolean isCameraZoom = true, is_tracking = false, firstMarkerDriverAnimate = false;
    private String TAG = "Shuttle_Tracking";

    Marker riderPickup;
    Polyline polyLineDriverOnTheWay;
    Polyline polyLineTripStarted;
    CameraPosition oldPos, position;
    AppPreferences preference;

    String DRIVERNAME = "", PICTURE = "", TIMETOTALCOST = "", ET = "";
    RelativeLayout rlPlates;
    private long dispatchStartTime = 0; // Track when dispatch started
    private int calculatedETA = 0; // Calculated ETA in minutes

    String BASEPRICE, BASEFARE, PAYMENTCOSTS, PAYMENTCODES, PERMIN, PERKM, DISTANCE, TIME, LIVEFARE, DISTANCETOTALCOST;

    LinearLayout llDriverOnTheWay, llDriverStarboy, llQR, llTripDetails, llDropOffMain, llDriverInfo, llWifi, llShare;

    String tracking_rider_name = "";
    Location mCurrentLocation = null;
    String dropOffStopName = "", dropOffStopNumber = "", currentStopName = "", currentStopNumber = "", pickupStopNumber = "", pickupStopName = "", nextStopName = "";
    String SCANTYPE = "B";

    /**
     * Slides the marker from its current spot toward the target and rotates it toward toLocation's
     * bearing. Any null argument, a missing map or a marker without a position makes this a no-op.
     */
    private void animateMarker(final Marker marker, final LatLng toPosition, final Location toLocation,
                               final boolean hideMarker) {
        if (mMap == null || marker == null || marker.getPosition() == null || toPosition == null
                || toLocation == null) {
            return;
        }

        final Handler handler = new Handler();
        long start = SystemClock.uptimeMillis();
        // The start point goes through the projection to screen pixels and back, so the animation
        // starts from that converted LatLng rather than from the raw marker position.
        Projection proj = mMap.getProjection();
        Point startPoint = proj.toScreenLocation(marker.getPosition());
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final double startRotation = marker.getRotation();
        oldPos = mMap.getCameraPosition();
        // The camera takes the new bearing right away with moveCamera, before the marker starts to
        // move.
        position = CameraPosition.builder(oldPos).bearing(toLocation.getBearing()).build();
        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));

        final Interpolator interpolator = new LinearInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The first animation divides elapsed time by 1 ms, so t reaches 1 after about one
                // frame and the marker lands on toLocation almost at once.
                if (firstMarkerDriverAnimate) {
                    long elapsed = SystemClock.uptimeMillis() - start;
                    float t = interpolator.getInterpolation((float) elapsed
                            / 1.0f);
                    double lng = t * toLocation.getLongitude() + (1 - t)
                            * startLatLng.longitude;
                    double lat = t * toLocation.getLatitude() + (1 - t)
                            * startLatLng.latitude;
                    marker.setPosition(new LatLng(lat, lng));
                    float rotation = (float) (t * toLocation.getBearing() + (1 - t)
                            * startRotation);
                    if (rotation != 0.0f) {
                        marker.setRotation(rotation);
                    }
                    if (t < 1.0) {
                        handler.postDelayed(this, 1);
                    } else {
                        if (hideMarker) {
                            marker.setVisible(false);
                        } else {
                            marker.setVisible(true);
                        }
                    }
                    // The flag is cleared on this first frame, so any frame posted again and every
                    // later call take the 3500 ms branch.
                    firstMarkerDriverAnimate = false;
                } else {
                    long elapsed = SystemClock.uptimeMillis() - start;
                    // This is a linear 3.5 s glide. For example, elapsed 1750 ms gives t = 0.5,
                    // which puts the marker halfway between start and target.
                    float t = interpolator.getInterpolation((float) elapsed
                            / 3500);
                    // Position follows toPosition, while rotation below still follows toLocation's
                    // bearing.
                    double lng = t * toPosition.longitude + (1 - t)
                            * startLatLng.longitude;
                    double lat = t * toPosition.latitude + (1 - t)
                            * startLatLng.latitude;
                    marker.setPosition(new LatLng(lat, lng));
                    float rotation = (float) (t * toLocation.getBearing() + (1 - t)
                            * startRotation);
                    // A blended rotation of exactly 0 is never applied, so the marker keeps its
                    // previous rotation for that frame.
                    if (rotation != 0.0f) {
                        marker.setRotation(rotation);
                    }
                    if (t < 1.0) {
                        // Post again 16ms later.
                        handler.postDelayed(this, 16);
                    } else {
                        if (hideMarker) {
                            marker.setVisible(false);
                        } else {
                            marker.setVisible(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * animateCamera is followed at once by moveCamera, so the camera ends on the target right
     * away. isCameraZoom is set only when a map exists.
     */
    private void animateCameraToMarkerWithZoom(LatLng markerPosition) {
        float zoomLevel = AppConstants2.TRIP_MAP_ZOOM;
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(markerPosition, zoomLevel);
        if (this.mMap != null) {
            this.mMap.animateCamera(update);
            this.mMap.moveCamera(update);
            isCameraZoom = true;
        }
    }

    /**
     * tripStatus here is the parameter and selects the branch below, while the arriving row reads
     * the this.tripStatus field, so the two can disagree.
     */
    private void checkTripStatus(int tripStatus) {
        AppUtils2.log("getshuttlerequest-" + tripStatus, "2");
        llQR.setVisibility(View.GONE);

        txtPickupStopName.setText(pickupStopName);
        // A drop-off name of one character or less is treated as absent, and the saved preference
        // name is shown instead.
        txtDropOffStopName.setText(dropOffStopName.length() > 1 ? dropOffStopName : preference.getDropOffStopName());


        // The API ETA takes priority. calculatedETA is shown only when ET is empty, and the
        // arriving row is hidden when neither is available.
        if (!AppUtils2.nullCheck(this.ET, "").isEmpty()) {
            llArriving.setVisibility(this.tripStatus < 4 ? View.VISIBLE : View.GONE);
            try {
                // Fractions are dropped, so "7.8" shows as "7 mins". Text that does not parse
                // falls through to the catch block and is shown raw with " mins".
                int etaMinutes = (int) Double.parseDouble(this.ET);
                txtDriverRating.setText(etaMinutes + " mins");

                // This only logs. The dispatch time never changes the ETA that is shown.
                if (this.tripStatus == AppConstants.TripStatus.ACCEPTED.code && dispatchStartTime > 0) {
                    long timePassed = getDispatchDuration();
                    AppUtils2.log(TAG, "Showing ETA: " + etaMinutes + " mins, Dispatched: " + timePassed + " mins ago");
                }
            } catch (Exception e) {
                txtDriverRating.setText(this.ET + " mins");
            }
        } else if (calculatedETA > 0) {
            // Fallback: use our calculated ETA if API doesn't provide one
            llArriving.setVisibility(this.tripStatus < 4 ? View.VISIBLE : View.GONE);
            txtDriverRating.setText(calculatedETA + " mins");
        } else {
            llArriving.setVisibility(View.GONE);
        }

        txtDriverETA.setText(currentStopName);

        if (!AppUtils2.nullCheck(PICTURE, "").isEmpty()) {
            RequestBuilder requestBuilder = Glide.with(this.getApplicationContext()).load(PICTURE).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            ((RequestBuilder) requestBuilder).into(this.imgDriverMain);
        }

        if (tripStatus == 0) {
            finish();
        } else if (tripStatus == 1) {
            // finish() does not stop this method, so the views below are still updated during this
            // pass.
            finish();
            StopFloatingPanicButton();
            llDriverOnTheWay.setVisibility(View.VISIBLE);
            llTripDetails.setVisibility(View.GONE);
            llWifi.setVisibility(View.GONE);
            llShare.setVisibility(View.GONE);
            llCancel.setVisibility(View.VISIBLE);
            txtDriverName.setText("Call " + WordUtils.capitalizeFully(this.DRIVERNAME));
            txtDriverETA.setText("");
        } else if (tripStatus == 2) {
            txtBoard.setText("BOARD");
            AppUtils2.log("getshuttlerequest-" + tripStatus, "3");

            // Start dispatch timer if not already started
            if (dispatchStartTime == 0) {
                startDispatchTimer();
            }

            StopFloatingPanicButton();
            llQR.setVisibility(View.VISIBLE);
            llDriverOnTheWay.setVisibility(View.GONE);
            llDriverStarboy.setVisibility(View.VISIBLE);
            llTripDetails.setVisibility(View.GONE);
            llWifi.setVisibility(View.GONE);
            llShare.setVisibility(View.GONE);
            llCancel.setVisibility(View.VISIBLE);
            txtDriverName.setText("Call " + WordUtils.capitalizeFully(this.DRIVERNAME) + " ");
            // Once the on-the-way polyline exists, this returns early. That skips the stop logic,
            // the button listeners and removeMainProgressBar for this update.
            if (polyLineDriverOnTheWay != null) {
                return;
            }

            if (polyLineTripStarted != null) {
                polyLineDriverOnTheWay.remove();
                polyLineDriverOnTheWay = null;
            }

            // The stop-count messages run only when txtCurrentStopLabel is null.
            if (txtCurrentStopLabel == null) {
                // Handle ETA display based on stop information availability
                if (AppUtils2.stringIsNumber_OnlyPositives(currentStopNumber) &&
                        AppUtils2.stringIsNumber_OnlyPositives(pickupStopNumber)) {
                    // We have stop numbers - use precise booking status
                    AppUtils2.log("getshuttlerequest-" + tripStatus, "4");
                    // Both numbers are known to be positive integers here. For example, pickup 7
                    // and current 5 give 2 remaining, which shows the plates row. A result of 1
                    // rings, and 0 shows the QR and rings. A negative count falls into the default
                    // branch.
                    int numberRemaining = Integer.parseInt(pickupStopNumber) - Integer.parseInt(currentStopNumber);
                    AppUtils2.log("getshuttlerequest-" + tripStatus, numberRemaining + "");

                    if (numberRemaining == 1) {
                        String remains = "Shuttle at " + currentStopName;
                        txtDriverETA.setText(remains);
                        llDriverInfo.setBackgroundDrawable(bg_plain);
                        rlPlates.setVisibility(View.GONE);
                        ring();
                    } else if (numberRemaining == 0) {
                        String remains = pickupStopName;
                        txtDriverETA.setText(remains);
                        showQR();
                        ring();
                        llDriverInfo.setBackgroundDrawable(bg_selected);
                        rlPlates.setVisibility(View.GONE);
                    } else {
                        String remains = "Shuttle at " + currentStopName;
                        txtDriverETA.setText(remains);
                        llDriverInfo.setBackgroundDrawable(bg_plain);
                        rlPlates.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Missing stop information - use calculated ETA instead
                    AppUtils2.log("getshuttlerequest-" + tripStatus, "5");

                    // Show current stop and calculated ETA
                    if (calculatedETA > 0) {
                        // Nothing is written when calculatedETA is 0, so the current stop name set
                        // earlier remains.
                        String etaInfo = currentStopName + " (ETA: " + calculatedETA + " mins)";
                        txtDriverETA.setText(etaInfo);
                    }
                }
            }


            cardAlight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils2.showToast(getApplicationContext(), "You have not yet boarded the shuttle");
                }
            });
            cardBoard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // SCANTYPE tells the scan flow which action the QR scan is for: "B" for
                    // boarding here and "A" for alighting in status 4.
                    SCANTYPE = "B";
                    scan_shuttle_qr();
                }
            });
            cardAlight.setCardBackgroundColor(getResources().getColor(R.color.superAppBackgroundGrey));
            txtAlight.setTextColor(getResources().getColor(R.color.textGreyDarker));

            // A tracking user follows someone else's bus, so the board/alight labels are blanked
            // and both cards are greyed out.
            if (is_tracking) {
                if (!AppUtils2.nullCheck(tracking_rider_name, "").isEmpty()) {
                    txtTripMessage.setVisibility(View.VISIBLE);
                    txtTripMessage.setText(Html.fromHtml("School bus is on the Way"));
                } else {
                    txtTripMessage.setVisibility(View.GONE);
                }

                if (txtCurrentStopLabel != null) {
                    txtCurrentStopLabel.setText("You are tracking");
                    txtCurrentStopName.setText(tracking_rider_name + "' Bus");
                }
                txtAlight.setText("");
                txtBoard.setText("");

                cardAlight.setCardBackgroundColor(getResources().getColor(R.color.superAppBackgroundGrey));
                txtAlight.setTextColor(getResources().getColor(R.color.textGreyDarker));
                cardBoard.setCardBackgroundColor(getResources().getColor(R.color.superAppBackgroundGrey));
                txtBoard.setTextColor(getResources().getColor(R.color.textGreyDarker));
            }
        } else if (tripStatus == 3) {
            llQR.setVisibility(View.VISIBLE);
            if (polyLineDriverOnTheWay != null) {
                polyLineDriverOnTheWay.remove();
                polyLineDriverOnTheWay = null;
            }

            if (riderPickup != null) {
                riderPickup.remove();
            }

            if (driverPickup != null) {
                driverPickup.remove();
            }

            StopFloatingPanicButton();
            llDriverOnTheWay.setVisibility(View.GONE);
            llDriverStarboy.setVisibility(View.VISIBLE);
            llTripDetails.setVisibility(View.GONE);
            llWifi.setVisibility(View.GONE);
            llShare.setVisibility(View.GONE);
            llCancel.setVisibility(View.VISIBLE);

            txtDriverName.setText("Call " + WordUtils.capitalizeFully(this.DRIVERNAME));
            cardAlight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils2.showToast(getApplicationContext(), "You have not yet boarded the shuttle");
                }
            });
            cardBoard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SCANTYPE = "B";
                    scan_shuttle_qr();
                }
            });
            cardAlight.setCardBackgroundColor(getResources().getColor(R.color.superAppBackgroundGrey));
            txtAlight.setTextColor(getResources().getColor(R.color.textGreyDarker));
            txtAlight.setText("ALIGHT");
        } else if (tripStatus == 4) {
            cardAlight.setCardBackgroundColor(getResources().getColor(R.color.littleRed));
            txtAlight.setTextColor(getResources().getColor(R.color.white));
            cardBoard.setCardBackgroundColor(getResources().getColor(R.color.superAppBackgroundGrey));
            txtBoard.setTextColor(getResources().getColor(R.color.textGreyDarker));

            txtAlight.setText("ALIGHT");
            txtBoard.setText("Boarded");

            cardBoard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!is_tracking) {
                        AppUtils2.showToast(getApplicationContext(), "You have already boarded");
                    }
                }
            });
            cardAlight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SCANTYPE = "A";
                    scan_shuttle_qr();
                }
            });
            llQR.setVisibility(View.VISIBLE);
            llCancel.setVisibility(View.GONE);
            if (riderPickup != null) {
                riderPickup.remove();
            }

            if (driverPickup != null) {
                driverPickup.remove();
            }
            txtCurrentStopName.setText(currentStopName);
            txtNextStopName.setText(nextStopName);
            if (AppUtils2.stringIsNumber_OnlyPositives(currentStopNumber) &&
                    AppUtils2.stringIsNumber_OnlyPositives(dropOffStopNumber)) {
                // For example, drop-off 9 and current 6 give "3 stops away". A result of 0 shows
                // the QR and rings, and a negative result uses the danger background.
                int numberRemaining = Integer.parseInt(dropOffStopNumber) - Integer.parseInt(currentStopNumber);
                if (numberRemaining > 0) {
                    String remains = "You are " + numberRemaining + " stops away from your destination";
                    txtStopTime.setText(remains);
                    llDropOffMain.setBackgroundDrawable(bg_plain);
                } else if (numberRemaining == 0) {
                    String remains = "You have arrived at your destination";
                    txtStopTime.setText(remains);
                    showQR();

                    ring();
                    llDropOffMain.setBackgroundDrawable(bg_selected);
                } else {
                    String remains = "You have passed your destination";
                    txtStopTime.setText(remains);
                    llDropOffMain.setBackgroundDrawable(bg_danger);
                }
            } else {
                txtStopTime.setText("");
            }
            // The floating panic button is started only in this boarded state. Every other branch
            // that touches it stops it.
            StartFloatingPanicButton();
            llDriverOnTheWay.setVisibility(View.GONE);
            llTripDetails.setVisibility(View.GONE);
            llDriverStarboy.setVisibility(View.VISIBLE);
            // The Wi-Fi row is only ever made visible here, never hidden, so it keeps whatever
            // visibility it already had when Wi-Fi is not available.
            if (preference.getIsWifiAvailableInCountry()) {
                llWifi.setVisibility(View.VISIBLE);
            }
            llShare.setVisibility(View.VISIBLE);

            if (polyLineDriverOnTheWay != null) {
                polyLineDriverOnTheWay.remove();
                polyLineDriverOnTheWay = null;
            }

            // The route is drawn once per trip. Later status-4 updates return here and skip the
            // tracking block, the final card setup and removeMainProgressBar.
            if (polyLineTripStarted != null) {
                return;
            }

            // The pickup coordinates are only logged. The route runs from the rider's current
            // location to the saved drop-off.
            String lat1 = "" + preference.getPickUpLatitude();
            String long1 = "" + preference.getPickUpLongitude();
            String lat2 = "" + preference.getDropOffLatitude();
            String long2 = "" + preference.getDropOffLongitude();

            AppUtils2.log("pickuplocation", lat1 + "," + long1);
            AppUtils2.log("dropoflocation", lat2 + "," + long2);

            // A null mCurrentLocation or unparseable drop-off coordinates end up in the empty
            // catch, and no route is drawn.
            try {
                drawRoute("4",
                        new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude()),
                        new LatLng(Double.parseDouble(lat2), Double.parseDouble(long2)));
            } catch (Exception rr) {

            }


            if (is_tracking) {
                if (!AppUtils2.nullCheck(tracking_rider_name, "").isEmpty()) {
                    txtTripMessage.setVisibility(View.VISIBLE);
                    // The names are HTML-encoded before Html.fromHtml, so markup in a name shows
                    // as text and only the bold tags take effect.
                    String ride_string = "<b>" + TextUtils.htmlEncode(tracking_rider_name) + "</b> is on the way to <b>"
                            + TextUtils.htmlEncode(dropOffStopName) + "</b>";
                    txtTripMessage.setText(Html.fromHtml(ride_string));
                } else {
                    txtTripMessage.setVisibility(View.GONE);
                }

                txtAlight.setText("");
                txtBoard.setText("Boarded");

                cardAlight.setCardBackgroundColor(getResources().getColor(R.color.superAppBackgroundGrey));
                txtAlight.setTextColor(getResources().getColor(R.color.textGreyDarker));
                cardBoard.setCardBackgroundColor(getResources().getColor(R.color.superAppBackgroundGrey));
                txtBoard.setTextColor(getResources().getColor(R.color.textGreyDarker));
                cardBoard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                cardAlight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

            // This block runs whether or not is_tracking is set, so the red ALIGHT card and the
            // scan listeners set here are what remain after this pass.
            cardAlight.setCardBackgroundColor(getResources().getColor(R.color.littleRed));
            txtAlight.setTextColor(getResources().getColor(R.color.white));
            cardBoard.setCardBackgroundColor(getResources().getColor(R.color.superAppBackgroundGrey));
            txtBoard.setTextColor(getResources().getColor(R.color.textGreyDarker));

            txtAlight.setText("ALIGHT");
            txtBoard.setText("Boarded");

            cardBoard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!is_tracking) {
                        AppUtils2.showToast(getApplicationContext(), "You have already boarded");
                    }
                }
            });
            cardAlight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SCANTYPE = "A";
                    scan_shuttle_qr();
                }
            });
        } else if (tripStatus == 5) {
            // The saved pickup and drop-off coordinates are cleared before leaving, so a later
            // status-4 route cannot reuse this trip's points.
            preference.saveDropOffLatitude("");
            preference.saveDropOffLongitude("");
            preference.savePickUpLatitude("");
            preference.savePickUpLongitude("");

            StopFloatingPanicButton();
            // The fare breakdown fields are passed as they are, and any that were never set are
            // sent as null extras.
            Intent intent = new Intent(ShuttleTracking.this, IAStarboy.class);
            intent.putExtra("PAYMENTCODES", PAYMENTCODES);
            intent.putExtra("PAYMENTCOSTS", PAYMENTCOSTS);
            intent.putExtra("final_distance", DISTANCE);
            intent.putExtra("final_time", TIME);
            intent.putExtra("final_fare", LIVEFARE);
            intent.putExtra("final_perkm", PERKM);
            intent.putExtra("final_permin", PERMIN);
            intent.putExtra("final_distance_cost", DISTANCETOTALCOST);
            intent.putExtra("final_time_cost", TIMETOTALCOST);
            intent.putExtra("final_base_price", BASEPRICE);
            intent.putExtra("final_base_fare", BASEFARE);
            startActivity(intent);
            finish();
        } else if (tripStatus == 6) {
            Intent intent = new Intent(ShuttleTracking.this, RAStarboy.class);
            startActivity(intent);
            finish();
        } else if (tripStatus == 7) {
            finish();
        } else {
            finish();
        }
        // This is reached only when no branch returned early. Branches that call finish() still
        // get here.
        removeMainProgressBar();
    }

}
