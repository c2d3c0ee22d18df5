package com.norvebex.littlecabrider.utils;

/**
 * Constants the app reads: timeouts for server calls, request codes, calendar modes, map zoom
 * levels, the intent markers for event tickets and the preference file names.
 */
public class AppConstants2 {

    // Volley timeouts in milliseconds, passed to AppUtils2.callServer.
    public static final int TIMEOUT_MEDIUM = 30000;
    public static final int TIMEOUT_HIGH = 60000;
    public static final int TIMEOUT_CRITICAL = 120000;

    // OkHttp read timeout in seconds.
    public static final long NETWORK_CALL_TIMEOUT = 60;

    // Activity request codes; each differs from the others.
    public static final int REQUEST_CODE_QR = 4001;
    public static final int REQUEST_CODE_QR_PHLEBO = 4002;
    public static final int REQUEST_CODE_QR_SHUTTLE = 4003;
    public static final int REQUEST_CODE_QR_QUICKRIDE = 4004;
    public static final int GPS_ENABLED_REQUEST = 4005;

    // Modes of CalendarPicker, sent under the extra "calendar_mode".
    public static final int int_calendar_mode_one = 1;
    public static final int int_calendar_mode_multiple = 2;
    public static final int int_calendar_mode_range = 3;

    public static final float MAP_ZOOM = 15f;
    public static final float TRIP_MAP_ZOOM = 17f;

    // Category and order-type markers carried in intents to the movies/events screens.
    public static final String intent_events = "Events";
    public static final String intent_order_history = "order_history";
    public static final String intent_event_history = "event_history";

    public static final int DURATION_TYPE_DAILY = 1;

    // SharedPreferences files: the main store and the encrypted store.
    public static final String PREF_NAME = "littlecabrider_prefs";
    public static final String PREF_NAME_Y = "littlecabrider_prefs_y";
}
