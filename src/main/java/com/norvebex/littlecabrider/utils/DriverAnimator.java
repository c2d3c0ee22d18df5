/*
 * Keeps one driver marker on a GoogleMap and moves it smoothly to each reported position.
 * setDriverMarker drops readings where latitude or longitude is exactly 0, builds a distance label
 * from trip_status, and then either creates the marker or retitles the existing one. It then hands
 * off to throttleAnimateMarker, which skips a location equal to the last one. animateMarker
 * cancels any running animation on the shared main-looper handler, turns the camera to the new
 * bearing, and steps the marker from its current position and rotation toward the target. The
 * first animation completes in about a millisecond and later ones take 3.5 seconds.
 */
package com.norvebex.littlecabrider.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.norvebex.littlecabrider.R;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class DriverAnimator {

    private final Context context;
    private final GoogleMap mMap;
    /**
     * Camera positions computed by computeCameraPosition: oldPos is the camera before turning and
     * position is the turned camera that animateMarker moves to.
     */
    private CameraPosition oldPos, position;
    private Bitmap tripIcon;
    /**
     * True until the first animation finishes, so the first placement jumps instead of gliding.
     */
    private boolean firstMarkerDriverAnimate = true;
    /**
     * Last location sent to animateMarker, compared in throttleAnimateMarker to drop repeats.
     */
    private Location preDriverLocation = new Location("");
    private Marker markerDriver;
    /**
     * One handler for all animations, so removeCallbacksAndMessages in animateMarker can cancel
     * the previous animation.
     */
    private final Handler animationHandler = new Handler(Looper.getMainLooper());

    public DriverAnimator(Context context, GoogleMap mMap) {
        this.context = context;
        this.mMap = mMap;
    }

    public void setTripIcon(Bitmap tripIcon) {
        this.tripIcon = tripIcon;
    }

    public void setMarkerDriver(Marker marker) {
        markerDriver = marker;
    }

    public Marker getMarkerDriver() {
        return markerDriver;
    }

    public void setDriverMarker(LatLng driverCurrentLocation, double bearing,
                                String address, int trip_status, String distance,
                                String vehicle_type) {
        // Validate input
        if (driverCurrentLocation == null || mMap == null ||
                driverCurrentLocation.latitude == 0 || driverCurrentLocation.longitude == 0) {
            return;
        }

        // Calculate distance and format label
        double distanceValue = AppUtils2.getDouble2(distance);
        // The label is empty for trip statuses other than 2, 3 and 4, and for status 4 when the
        // distance is not above 0.
        String distanceLabel = formatDistance(distance, trip_status, distanceValue);

        if (markerDriver == null) {
            // Create new driver marker
            MarkerOptions mkOptions = new MarkerOptions();
            AppUtils2.log("DriverAnimator", "Creating new driver marker");

            mkOptions.flat(true);
            mkOptions.anchor(0.5f, 0.5f);
            mkOptions.position(driverCurrentLocation);

            try {
                if (tripIcon != null) {
                    mkOptions.icon(BitmapDescriptorFactory.fromBitmap(tripIcon));
                } else {
                    mkOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.driver_icon));
                }
            } catch (Exception e) {
                mkOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.driver_icon));
            }

            // Set marker title
            if (address.contains("null")) {
                mkOptions.title("Driver Location");
            } else {
                mkOptions.title(address);
            }

            if (!distanceLabel.isEmpty()) {
                mkOptions.title(distanceLabel);
            }

            if (isElectricBike(vehicle_type)) {
                mkOptions.title(vehicle_type);
            }

            // Add marker to map
            markerDriver = mMap.addMarker(mkOptions);

            // Show info window for specific trip statuses
            if ((trip_status == 2 || trip_status == 4) && !isElectricBike(vehicle_type)) {
                // On creation the info window opens for statuses 2 and 4, but never for electric
                // bikes.
                markerDriver.showInfoWindow();
            }

            // Animate marker
            Location location = createLocation(driverCurrentLocation, bearing);
            throttleAnimateMarker(markerDriver, driverCurrentLocation, location, false, trip_status);

        } else {
            // Update existing marker
            if (!distanceLabel.isEmpty()) {
                markerDriver.setTitle(distanceLabel);
                // On update the window reopens only when a label exists, for statuses 2 and 3, or
                // status 4 with a positive distance.
                if (trip_status == 2 || trip_status == 3 ||
                        (trip_status == 4 && distanceValue > 0)) {
                    markerDriver.showInfoWindow();
                }
            }

            // Animate marker position update
            Location location = createLocation(driverCurrentLocation, bearing);
            throttleAnimateMarker(markerDriver, driverCurrentLocation, location, false, trip_status);
        }

        // Update camera position for specific trip statuses
        if (trip_status != 2) {
            // Status 2 leaves the camera where the user put it; every other status follows the
            // driver at AppConstants2.TRIP_MAP_ZOOM.
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(
                    driverCurrentLocation, AppConstants2.TRIP_MAP_ZOOM);
            mMap.animateCamera(update);
        }
    }

    // Creates a Location object with given coordinates and bearing
    private Location createLocation(LatLng coordinates, double bearing) {
        Location location = new Location("");
        location.setLatitude(coordinates.latitude);
        location.setLongitude(coordinates.longitude);
        location.setBearing((float) bearing);
        return location;
    }

    /**
     * Returns "" for unhandled statuses or on any exception, since the label is assigned only
     * after the text is built. For example, status 3 with "0.45" gives 450 m, which rounds to "400
     * metres away".
     */
    private String formatDistance(String distanceStr, int tripStatus, double distanceValue) {
        String distanceLabel = "";

        try {
            switch (tripStatus) {
                case 2:
                case 3:
                    // Re-parses distanceStr, so for statuses 2 and 3 the caller's distanceValue is
                    // not used.
                    distanceValue = AppUtils2.getDouble2(distanceStr);
                    if (distanceValue < 1.0) {
                        distanceStr = getRoundedMeters(distanceValue * 1000) + " metres away";
                    } else {
                        distanceStr = AppUtils2.formatBeautifulNumberDouble1Dp(
                                distanceValue) + " km away";
                    }
                    distanceLabel = distanceStr;
                    break;

                case 4: // Destination
                    if (distanceValue > 0) {
                        if (distanceValue < 1.0) {
                            distanceStr = getRoundedMeters(distanceValue * 1000) + " metres to destination";
                        } else {
                            distanceStr = AppUtils2.formatBeautifulNumberDouble1Dp(
                                    distanceValue) + " km to destination";
                        }
                        distanceLabel = distanceStr;
                    }
                    break;
            }
        } catch (Exception e) {
            AppUtils2.log("DriverAnimator", "Error formatting distance: " + e.getMessage());
        }

        return distanceLabel;
    }

    /**
     * Rounds down to the hundred below, with a floor of 50: 450 gives "400", and exactly 100 or
     * anything under it gives "50".
     */
    private String getRoundedMeters(double distance) {
        if (distance > 900) return "900";
        if (distance > 800) return "800";
        if (distance > 700) return "700";
        if (distance > 600) return "600";
        if (distance > 500) return "500";
        if (distance > 400) return "400";
        if (distance > 300) return "300";
        if (distance > 200) return "200";
        if (distance > 100) return "100";
        return "50";
    }

    /**
     * A null type becomes "" and counts as not electric; the match ignores case.
     */
    private boolean isElectricBike(String vehicle_type) {
        vehicle_type = AppUtils2.nullCheck(vehicle_type, "").toLowerCase();
        return vehicle_type.equalsIgnoreCase("ebike") ||
                vehicle_type.equalsIgnoreCase("escooter");
    }

    /**
     * Sets preDriverLocation before animating, so the same reading arriving twice animates once;
     * equality is decided by LocationUtils.areEqual.
     */
    public void throttleAnimateMarker(Marker markerDriver, LatLng latLng, Location location,
                                      boolean hideMarker, int trip_status) {
        if (mMap != null && markerDriver != null && markerDriver.getPosition() != null &&
                latLng != null && location != null) {
            if (preDriverLocation == null || !LocationUtils.areEqual(preDriverLocation, location)) {
                preDriverLocation = location;
                animateMarker(markerDriver, latLng, location, hideMarker, trip_status);
            }
        }
    }

    public void animateMarker(final Marker marker, final LatLng toPosition, final Location toMarkerLoc,
                              final boolean hideMarker, final int trip_status) {
        if (mMap != null && marker != null && marker.getPosition() != null &&
                toPosition != null && toMarkerLoc != null) {

            final Handler handler = animationHandler;
            // Cancels the previous animation's pending frames, so a new one starts from wherever
            // the marker currently is, even mid-glide.
            handler.removeCallbacksAndMessages(null);
            final long start = SystemClock.uptimeMillis();
            Projection projection = mMap.getProjection();
            // Converts the marker position to a screen point and back through the current
            // projection before using it as the start.
            final LatLng startLatLng = projection.fromScreenLocation(projection.toScreenLocation(marker.getPosition()));
            final double startRotation = marker.getRotation();

            // Rotate and position camera if needed
            computeCameraPosition(toMarkerLoc);
            if (trip_status != 2) {
                // moveCamera applies the turned bearing at once; the marker glide itself happens
                // in the runnable below.
                mMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
            }

            final Interpolator interpolator = new LinearInterpolator();

            handler.post(new Runnable() {
                @Override
                public void run() {
                    long elapsed = SystemClock.uptimeMillis() - start;
                    if (firstMarkerDriverAnimate) {
                        // first placement jumps almost at once to the target
                        float t = interpolator.getInterpolation(Math.min(1f, (float) elapsed / 1));

                        // Update marker position
                        updateMarkerPosition(marker, startLatLng, toPosition, toMarkerLoc, startRotation, t);
                        if (t >= 1.0) {
                            marker.setVisible(!hideMarker);
                            firstMarkerDriverAnimate = false;
                        } else {
                            handler.postDelayed(this, 1);
                        }
                    } else {
                        // Linear over 3500 ms with a frame every 16 ms; at 1750 ms elapsed, t is
                        // 0.5 and the marker sits halfway.
                        float t = interpolator.getInterpolation(Math.min(1f, (float) elapsed / 3500));
                        // Update marker position
                        updateMarkerPosition(marker, startLatLng, toPosition, toMarkerLoc, startRotation, t);
                        if (t < 1.0) {
                            handler.postDelayed(this, 16);
                        } else {
                            marker.setVisible(!hideMarker);
                        }
                    }
                }
            });
        }
    }

    /**
     * Keeps the current target, zoom and tilt, and replaces only the bearing with the marker's.
     */
    private void computeCameraPosition(Location toMarkerLoc) {
        // Keep the current camera, turned to the marker's bearing
        position = CameraPosition.
                builder(oldPos = mMap.getCameraPosition())
                .bearing(toMarkerLoc.getBearing())
                .build();
    }

    private void updateMarkerPosition(Marker marker, LatLng startLatLng, LatLng toPosition,
                                      Location renderedMarkerLocation, double startRotation, float t) {
        // Calculate Lat Lng
        double lng = t * toPosition.longitude + (1 - t) * startLatLng.longitude;
        // Straight blend of latitude and longitude in degrees: t 0 is the start and t 1 is the
        // target.
        double lat = t * toPosition.latitude + (1 - t) * startLatLng.latitude;
        marker.setPosition(new LatLng(lat, lng));

        // Calculate rotation
        float rotation = (float) (t * renderedMarkerLocation.getBearing() + (1 - t) * startRotation);
        if (rotation != 0) marker.setRotation(rotation); // a zero rotation leaves the current one
    }

}
