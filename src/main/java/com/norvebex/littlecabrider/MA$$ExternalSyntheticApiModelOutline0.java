/*
 * Static one-line forwarders that each call a single framework method on the object passed as the
 * first argument, with the remaining arguments, and return its result unchanged. They cover
 * permission checks, requests and rationale queries on specific activities, building a
 * NotificationChannel and a KeyGenParameterSpec.Builder, scroll, shadow and justification setters
 * on views, and typed getSystemService on two services. No state is kept, and no method checks
 * Build.VERSION, so each caller must ensure the device's API level supports the framework call it
 * reaches.
 */
package com.norvebex.littlecabrider;

import android.app.NotificationChannel;
import android.security.keystore.KeyGenParameterSpec;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.norvebex.littlecabrider._app.features.rides.utils.TripTrackingService;
import com.norvebex.littlecabrider.radio.utils.RadioPlayerService;
import com.norvebex.littlecabrider.radio.views.PlayerActivity;
import com.norvebex.littlecabrider.superapp.MainHomeScreen;
import com.norvebex.littlecabrider.superapp.MainHomeScreenNew;

public final class MA$$ExternalSyntheticApiModelOutline0 {
        /**
         * Empty body, so calling it has no effect.
         */
        public static void noOp() {
        }
        /**
         * Returns the activity's own permission result, PackageManager.PERMISSION_GRANTED or
         * PERMISSION_DENIED; this Activity method needs API 23.
         */
        public static int checkSelfPermission(final HSStarboyNew activity, final String s) {
            return activity.checkSelfPermission(s);
        }
        public static int checkSelfPermission(final HSStarboyNew_Huawei activity, final String s) {
            return activity.checkSelfPermission(s);
        }
        public static int checkSelfPermission(final PlayerActivity activity, final String s) {
            return activity.checkSelfPermission(s);
        }
        /**
         * Arguments are the channel id, the user-visible name and an importance level;
         * NotificationChannel exists only from API 26.
         */
        public static NotificationChannel createNotificationChannel(final String s, final CharSequence charSequence, final int n) {
            return new NotificationChannel(s, charSequence, n);
        }
        /**
         * The string is the keystore alias and the int holds the key purposes as bit flags; the
         * builder class needs API 23.
         */
        public static KeyGenParameterSpec.Builder newKeyGenParameterSpecBuilder(final String s, final int n) {
            return new KeyGenParameterSpec.Builder(s, n);
        }
        public static void noOpAlt() {
        }
        /**
         * The int is the request code, which the activity gets back in onRequestPermissionsResult
         * to match the answer to this request.
         */
        public static void requestPermissions(final HSStarboyNew activity, final String[] array, final int n) {
            activity.requestPermissions(array, n);
        }
        public static void requestPermissions(final HSStarboyNew_Huawei activity, final String[] array, final int n) {
            activity.requestPermissions(array, n);
        }
        public static void requestPermissions(final PlayerActivity activity, final String[] array, final int n) {
            activity.requestPermissions(array, n);
        }
        public static void requestPermissions(final MainHomeScreen activity, final String[] array, final int n) {
            activity.requestPermissions(array, n);
        }
        public static void requestPermissions(final MainHomeScreenNew activity, final String[] array, final int n) {
            activity.requestPermissions(array, n);
        }
        public static boolean shouldShowRequestPermissionRationale(final HSStarboyNew activity, final String s) {
            return activity.shouldShowRequestPermissionRationale(s);
        }
        public static boolean shouldShowRequestPermissionRationale(final HSStarboyNew_Huawei activity, final String s) {
            return activity.shouldShowRequestPermissionRationale(s);
        }
        public static void setOnScrollChangeListener(final NestedScrollView nestedScrollView, final View.OnScrollChangeListener onScrollChangeListener) {
            nestedScrollView.setOnScrollChangeListener(onScrollChangeListener);
        }
        /**
         * Shadow colour setters on View exist only from API 28.
         */
        public static void setOutlineAmbientShadowColor(final CardView cardView, final int n) {
            cardView.setOutlineAmbientShadowColor(n);
        }
        public static void setOutlineSpotShadowColor(final CardView cardView, final int n) {
            cardView.setOutlineSpotShadowColor(n);
        }
        /**
         * The int is a justification-mode constant; the setter needs API 26.
         */
        public static void setJustificationMode(final AppCompatTextView appCompatTextView, final int n) {
            appCompatTextView.setJustificationMode(n);
        }
        /**
         * The raw Class parameter makes the return type Object, so callers must cast the service
         * themselves.
         */
        public static Object getSystemService(final RadioPlayerService radioPlayerService, final Class clazz) {
            return radioPlayerService.getSystemService(clazz);
        }
        public static Object getSystemService(final TripTrackingService tripTrackingService, final Class clazz) {
            return tripTrackingService.getSystemService(clazz);
        }
        public MA$$ExternalSyntheticApiModelOutline0() {
            super();
        }
}
