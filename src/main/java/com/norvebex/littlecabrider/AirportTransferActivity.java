/*
 * Collects the details of an airport transfer: departure and arrival airports, day, landing time,
 * flight number and a pickup point. On submit it sets an exact alarm that reopens the app at that
 * moment, broadcasts the booking as JSON and as a pipe-delimited string, then closes. The
 * departure and arrival lists come from one POST request whose decoded KEY|VALUE|KEY|VALUE reply
 * is parsed, after which the spinner adapters are rebuilt. The pickup point arrives either through
 * a broadcast from the multi-stop search screen or through the Places autocomplete result in
 * onActivityResult. Listeners write shared string fields (flyingFrom, serverDate, serverTime,
 * pickupName, pickupLL) that submitInfo reads and checks.
 */
package com.norvebex.littlecabrider;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norvebex.littlecabrider.customplaces_osm_multiple.MultiStopSearchActivity;
import com.norvebex.littlecabrider.utils.AlarmTriggerReceiver;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.norvebex.littlecabrider.utils.Txt;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The date and time fields and the pickup fields are declared lower in the class, but every
 * listener writes them and submitInfo reads them, so they act as this screen's form state.
 */
public class AirportTransferActivity extends AppCompatActivity {
    private AppPreferences preferenceHelper;
    SweetAlertDialog sweetWarningDialog, sweetSuccessDialog;
    Dialog progressDialog, popupDialog;
    /**
     * Both airport arrays hold one empty item until the server reply replaces them by splitting on
     * ';'. The FlyingFrom and FlyingTo listeners index these arrays by the clicked position, so
     * each adapter must be rebuilt from the current array, as getData does.
     */
    String[] CITYAIRPORT = new String[]{""};
    String[] OTHERAIRPORTS = new String[]{""};
    String flyingFrom = "";
    String flyingTo = "";
    int stage = 1;
    String currentLocation = "";
    String flightNumber = "";
    /**
     * Guard flags for the Places autocomplete launcher in showPlacesDialog2; onActivityResult
     * clears the first one.
     */
    boolean isGooglePlayWidgetShowing1 = false, isGooglePlayWidgetShowing2 = false;
    private DatePickerDialog datePickerDialog;
    ArrayAdapter<String> arrayAdapter, arrayAdapterDays, arrayAdapterCityAirports, arrayAdapterOtherAirports,
            arrayAdapterLocation;
    /**
     * The time spinner only needs this one empty entry, because a click on it opens a time picker
     * instead of a list.
     */
    String[] SPINNERLIST = new String[]{""};
    String[] SPINNERLISTDAY = new String[]{"TODAY", "TOMORROW"};

    RecyclerView reclProviders;
    CircularProgressBar circularProgressBar;
    LinearLayout llIconThree, llIconTwo, llIconOne, llIcons;
    TextView txtTitle, txtMessage;
    MaterialEditText edtFlightNumber;
    Txt txtIconOne, txtIconTwo, txtIconThree;
    //Buttons, Images
    ImageView imgIconOne,
            imgIconTwo,
            imgIconThree;
    TextView txtParagraph;
    TextView txtEstimatedTitle;
    MaterialBetterSpinner materialCurrentLocation;
    MaterialBetterSpinner materialFlyingFrom, materialFlyingTo;
    MaterialBetterSpinner materialSpinnerDay, materialSpinnerTime;
    TextView txtSubmit;
    private LinearLayout llPickup;
    Txt txtNext, txtPrev;
    ImageView imgMain;
    String imageurl = "";


    /**
     * Order matters: views are bound before the spinner helper and adapters use them, and
     * preferenceHelper must exist before getAirports builds its tags. The airport request only
     * queues work, so getData and setData here install the placeholder adapters that the reply
     * later replaces.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flysave);
        preferenceHelper = new AppPreferences(this);
        getViews();
        unbreakMaterialBetterSpinner();
        getAirports();
        getData();
        setData();
        instantiateDates();
        setListeners();
        listenCode();
    }

    /**
     * Hands the five spinners to a shared AppUtils2 helper, so getViews must already have bound
     * them.
     */
    private void unbreakMaterialBetterSpinner() {
        ArrayList<MaterialBetterSpinner> list = new ArrayList<>();
        list.add(materialCurrentLocation);
        list.add(materialFlyingFrom);
        list.add(materialFlyingTo);
        list.add(materialSpinnerDay);
        list.add(materialSpinnerTime);
        AppUtils2.instantiateMaterialBetterSpinner(getApplicationContext(), list);
    }

    /**
     * Called once at start and again after the airport reply. Each call builds new adapters over
     * the current arrays: an adapter made earlier still holds the old array, so reassigning
     * CITYAIRPORT alone would not change the list shown.
     */
    private void getData() {
        alarm = new AlarmTriggerReceiver();
        currentLocation = getIntent().getStringExtra("currentLocation");
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, SPINNERLIST);
        arrayAdapterDays = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, SPINNERLISTDAY);
        // A null intent extra becomes a single empty entry, so the adapter never holds null.
        arrayAdapterLocation = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{currentLocation == null ? "" : currentLocation});
        arrayAdapterCityAirports = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, CITYAIRPORT);
        arrayAdapterOtherAirports = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, OTHERAIRPORTS);
    }

    /**
     * Also rewrites the location text from the intent extra, so a rebuild after the airport reply
     * shows that value in the pickup field again.
     */
    private void setData() {
        materialFlyingFrom.setAdapter(arrayAdapterCityAirports);
        materialFlyingTo.setAdapter(arrayAdapterOtherAirports);
        materialSpinnerDay.setAdapter(arrayAdapterDays);
        materialSpinnerTime.setAdapter(arrayAdapter);
        materialCurrentLocation.setAdapter(arrayAdapterLocation);
        materialCurrentLocation.setText(currentLocation == null ? "" : currentLocation);
    }

    private void setListeners() {
        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitInfo();
            }
        });

        // Stores the chosen departure airport by position, which matches CITYAIRPORT only while
        // the adapter and the array are rebuilt together.
        materialFlyingFrom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                flyingFrom = CITYAIRPORT[position];
                if (!flyingFrom.isEmpty() && !flyingTo.isEmpty()) {
                }
            }
        });

        // The pickup row and the location spinner both open the same place search.
        llPickup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.log("showplacesdialog", "1");
                showPlacesDialog();
            }
        });

        materialCurrentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.log("showplacesdialog", "1");
                showPlacesDialog();

            }
        });

        // Stores the arrival airport and names it in the estimated-arrival heading, for example
        // "Expected Time Of Arrival at " followed by the chosen item.
        materialFlyingTo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                flyingTo = OTHERAIRPORTS[position];
                txtEstimatedTitle.setText("Expected Time Of Arrival at " + flyingTo);
                if (!flyingFrom.isEmpty() && !flyingTo.isEmpty()) {
                }
            }
        });

        // Position 0 is TODAY and position 1 is TOMORROW, which adds one day to the current date.
        // It fills the same three date strings as the date picker listener, so submitInfo works
        // with either source.
        materialSpinnerDay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                SimpleDateFormat Date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                Calendar cal = Calendar.getInstance();
                cal.setTime(Calendar.getInstance().getTime());

                if (position == 1) {
                    cal.add(Calendar.DATE, 1);
                }

                //get the selected day's date
                int day = cal.get(Calendar.DATE);
                int month = cal.get(Calendar.MONTH);
                int year = cal.get(Calendar.YEAR);

                // Calendar months are 0-based, hence month + 1. Day 5 of month index 2 gives sday
                // "05" and smonth "03", so serverDate2 is "<year>-03-05", serverDate is "05 Mar
                // <year>" and displayDate is "Mar 05, <year>".
                String sday = String.valueOf(day);
                String smonth = String.valueOf(month + 1);
                smonth = smonth.length() == 1 ? "0" + smonth : "" + smonth;
                sday = sday.length() == 1 ? "0" + sday : sday;
                serverDate2 = year + "-" + smonth + "-" + sday;
                serverDate = sday + " " + getMonthName(month) + " " + year;
                displayDate = getMonthName(month) + " " + sday + ", " + year;
                AppUtils2.log("calendartime-1", "" + serverDate2);
                AppUtils2.log("calendartime-1", "" + serverDate);

            }
        });

        // A click opens the time picker instead of a drop-down list, and its result sets
        // serverTime.
        materialSpinnerTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });
    }

    private void getViews() {
        materialCurrentLocation = findViewById(R.id.materialCurrentLocation);
        materialFlyingFrom = findViewById(R.id.materialFlyingFrom);
        materialFlyingTo = findViewById(R.id.materialFlyingTo);
        llPickup = findViewById(R.id.llPickup);
        materialSpinnerDay = findViewById(R.id.materialSpinnerDay);
        materialSpinnerTime = findViewById(R.id.materialSpinnerTime);
        txtSubmit = findViewById(R.id.txtSubmit);

        txtEstimatedTitle = findViewById(R.id.txtEstimatedTitle);
        edtFlightNumber = findViewById(R.id.edtFlightNumber);
    }

    /**
     * Returns the value paired with the first key equal to DesiredKey, upper-cased, or "" when no
     * key matches. Keys and Value are parallel arrays filled by the reply parser in getAirports.
     */
    public static String FindInArray(String Keys[], String Value[], String DesiredKey) {
        if (DesiredKey == "") return "";
        String KeyFound = "";
        DesiredKey = DesiredKey.toUpperCase();

        // Slots the parser never filled are null, so equals throws on them. The try catches that
        // and lets the search go on through the rest of the array.
        for (int a = 0; a < Keys.length; a++) {
            try {
                if (Keys[a].equals(DesiredKey)) {
                    KeyFound = Value[a];
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return KeyFound;
    }

    /**
     * Requests the airport lists once, at start. Success replaces both airport arrays, may show a
     * promotional image and rebuilds the adapters. The error listener does nothing, so a failed
     * request leaves the single empty placeholder entries in place.
     */
    private void getAirports() {
        final String TagServer = "LITTLEOFFERS";
        // The request body uses the same pipe-delimited KEY|VALUE layout as the reply: a
        // FORMID|AIRPORTS pair, then the common tags from AppUtils2.
        String tag_string_req = "FORMID|AIRPORTS|"
                + AppUtils2.getSimpleCommonTags(preferenceHelper, AirportTransferActivity.this);

        StringRequest strReq = new StringRequest(Request.Method.POST,
                AppUtils2.splitMicroservicesString(this, preferenceHelper.getMicroserviceString(), TagServer),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String Response) {

                        // The body is passed through AppPreferences.daes before parsing, and the
                        // raw and decoded forms are both logged.
                        AppUtils2.log("getairports-response-enc", "" + Response); //show encrypted values
                        Response = AppPreferences.daes(Response);
                        AppUtils2.log("getairports-response", "" + Response);
                        String v = Response;
                        String b;
                        String Keys[];
                        String Values[];
                        // parts only sizes the arrays. Because "|" as a regex matches the empty
                        // string, split returns one element per character, so each array gets half
                        // the reply length. For "A|1|B|2" that is 7 characters, giving 3 slots for
                        // 2 pairs.
                        String[] parts = v.split("|");
                        Keys = new String[parts.length / 2];
                        Values = new String[parts.length / 2];

                        // parse the KEY|VALUE|KEY|VALUE... response until it is used up
                        int c = 0;
                        // Each pass cuts a key up to the next '|', then a value up to the
                        // following '|' or to the end. A trailing '|' leaves v empty and ends the
                        // loop. A key with no '|' after it makes substring throw, and the catch
                        // keeps the pairs parsed so far.
                        try {
                            while (v.length() > 0) {
                                int pos = v.indexOf('|');
                                Keys[c] = v.substring(0, pos);
                                v = v.substring(pos + 1);
                                pos = v.indexOf('|');
                                if (pos < 0) {
                                    b = v;
                                    v = "";
                                } else {
                                    b = v.substring(0, pos);
                                    v = v.substring(pos + 1);
                                }
                                Values[c] = b;
                                c++;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Removes any loading dialog on every reply, before the status is checked.
                        loadingRemove();
                        String STATUS = FindInArray(Keys, Values, "STATUS");

                        // "000" is the success status. For any other status the lists stay as they
                        // were.
                        if (!STATUS.equals("000")) {
                            if (STATUS.equals("091")) {
                                FindInArray(Keys, Values, "MESSAGE");
                            }
                        } else {
                            // Values separated by ';' become the spinner items. A missing key
                            // yields "", so the list becomes one empty item.
                            CITYAIRPORT = FindInArray(Keys, Values, "CITYAIRPORT").split(";");
                            OTHERAIRPORTS = FindInArray(Keys, Values, "OTHERAIRPORTS").split(";");
                            imageurl = FindInArray(Keys, Values, "IMAGEURL");
                            // The popup only appears when the activity is in the foreground and
                            // the reply has a non-empty image URL (see showPopMenu).
                            showPopMenu(imageurl);

                            // Rebuilds the adapters so the spinners show the new arrays.
                            getData();
                            setData();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {

            // Volley calls this when building the POST body. The tag string goes through
            // AppPreferences.eaes and is sent as the single form field DATA.
            @Override
            protected Map<String, String> getParams() {
                AppUtils2.log("getairports-call", "" + tag_string_req);

                String encrypted = AppPreferences.eaes(tag_string_req);
                Map<String, String> params = new HashMap<String, String>();
                params.put("DATA", encrypted);

                return params;
            }

        };

        // Adding request to request queue
        callServer(strReq);
    }

    /**
     * Queues the request only when AppUtils2 reports a network. Otherwise it shows a snackbar and
     * the request is never sent.
     */
    private void callServer(StringRequest request) {
        if (AppUtils2.isNetworkAvailable(AirportTransferActivity.this)) {
            // Adding request to request queue
            request.setTag(getApplicationContext());
            // The request is tagged with the application context before it joins the shared queue.
            RequestQueueManager.getInstance(AirportTransferActivity.this).
                    addToRequestQueue(request);
        } else {
            AppUtils2.snackbar(isActivityShowing, getApplicationContext(), llIcons, "No Internet Connection");
        }
    }

    private DatePickerDialog.OnDateSetListener dateset;
    Calendar cal;

    /**
     * Prepares a date picker that opens on today's date. Its listener fills the same date strings
     * as the day spinner and then opens the time picker, so picking a date leads straight on to
     * picking a time.
     */
    private void instantiateDates() {
        //instantiate the datepicker dialog
        cal = Calendar.getInstance();
        int cur_date = cal.get(Calendar.DATE);
        int cur_month = cal.get(Calendar.MONTH);
        int cur_year = cal.get(Calendar.YEAR);
        dateset = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {

                // Pads the day and the 0-based month the same way as the day spinner listener:
                // month index 10, day 7 gives "11" and "07".
                String sday = String.valueOf(day);
                String smonth = String.valueOf(month + 1);
                smonth = smonth.length() == 1 ? "0" + smonth : "" + smonth;
                sday = sday.length() == 1 ? "0" + sday : sday;
                serverDate2 = year + "-" + smonth + "-" + sday;
                serverDate = sday + " " + getMonthName(month) + " " + year;
                displayDate = getMonthName(month) + " " + sday + ", " + year;
                materialSpinnerDay.setText(displayDate);

                showTimePicker();
            }
        };

        datePickerDialog = new DatePickerDialog(this, dateset, cur_year, cur_month, cur_date);
        // The minimum is one second before now, so today stays selectable while earlier days are
        // blocked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
    }

    /**
     * Shows a full-screen, non-cancelable loading overlay with the given text. It stays up until
     * loadingRemove runs, and the empty click listener keeps taps on its content from doing
     * anything.
     */
    private void loadingShow(final String message) {
        View v;
        AVLoadingIndicatorView avi;
        progressDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryTranscluscent)));
        v = getLayoutInflater().inflate(R.layout.loading_history, null);
        avi = v.findViewById(R.id.avi);
        LinearLayout llRequest = v.findViewById(R.id.llRequest);
        Txt txtRequest = v.findViewById(R.id.txtRequest);

        txtRequest.setText(message);
        llRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        avi.smoothToShow();
        progressDialog.setContentView(v);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private AlarmTriggerReceiver alarm;
    private AlarmManager alarmManager = null;
    private PendingIntent pendingIntent = null;
    public static final String ALARM_TYPE = "ALARM_TYPE";
    public static final String ALARM_DESCRIPTION = "ALARM_DESCRIPTION";
    public static final String ALARM_TYPE_ONE_TIME = "ALARM_TYPE_ONE_TIME";
    public static final String ALARM_TYPE_REPEAT = "ALARM_TYPE_REPEAT";
    SimpleDateFormat sdf;
    String serverDate = "",
            serverDate2 = "",
            displayDate = "",
            serverTime = "",
            displayTime = "";

    String pickupName = "";
    String pickupLL = "";

    /**
     * Validates the form, sets the reminder alarm, reports the booking in two formats and closes
     * the screen. Each missing field gets its own "Required" error before the single early return.
     */
    private void submitInfo() {

        // With no pickup chosen, it falls back to the location passed in the intent and the last
        // stored coordinates.
        if (pickupLL.isEmpty()) {
            pickupName = currentLocation;
            pickupLL = preferenceHelper.getLatestLL();
        }

        boolean canSubmit = true;

        if (flyingFrom.isEmpty()) {
            canSubmit = false;
            materialFlyingFrom.setError("Required");
        }

        if (flyingTo.isEmpty()) {
            canSubmit = false;
            materialFlyingTo.setError("Required");
        }

        // Only serverDate is checked, but the day spinner and the date picker always set
        // serverDate and serverDate2 together, so the alarm time below has its date part.
        if (serverDate.isEmpty()) {
            canSubmit = false;
            materialSpinnerDay.setError("Required");
        }

        if (serverTime.isEmpty()) {
            canSubmit = false;
            materialSpinnerTime.setError("Required");
        }

        if (!canSubmit) return;

        AlarmManager alarmManager =
                (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);

        Class<?> LockScreenBackgroundLoader;
        if (AppUtils2.checkPlayServices(this))
            LockScreenBackgroundLoader = HSStarboyNew.class;
        else
            LockScreenBackgroundLoader = HSStarboyNew.class;

        // The alarm opens HSStarboyNew with requestLater set to "1" and the one-time alarm type in
        // its extras.
        Intent intent = new Intent(this, LockScreenBackgroundLoader);
        intent.setFlags(PendingIntent.FLAG_UPDATE_CURRENT);
        intent.putExtra("requestLater", "1");
        intent.putExtra(ALARM_TYPE, ALARM_TYPE_ONE_TIME);
        intent.putExtra(ALARM_DESCRIPTION, "One time alarm start this activity.");

        // Request code 0 and the same target activity are used on every submit.
        pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);

        // The alarm time is built from a string such as "<year>-03-05 14:30" and converted to
        // epoch milliseconds by AppUtils2. RTC_WAKEUP with setExact fires at that wall-clock
        // moment even while the device sleeps.
        long inAppoxTime = AppUtils2.convertDateTimeToMillis(serverDate2 + " " + serverTime);
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, inAppoxTime, pendingIntent);
        Toast.makeText(getApplicationContext(), "You will receive a reminder at " + serverTime,
                Toast.LENGTH_LONG).show();

        flightNumber = edtFlightNumber.getText().toString();

        //variable string to return to the main activity
        JSONObject obj = new JSONObject();
        // The JSON form carries the flight details for the receiver. Any put failure is ignored,
        // so the object may be partly filled.
        try {
            obj.put("AirportFrom", flyingFrom);
            obj.put("AirportTo", flyingTo);
            obj.put("PromoType", "FLYSAVE");
            obj.put("FlightNumber", flightNumber);
            obj.put("LandingTime", serverDate + " " + serverTime);
        } catch (Exception ignored) {
        }

        String jsonData = obj.toString();

        // The same details in the pipe-delimited KEY|VALUE form, plus the pickup fields. A value
        // containing '|' would shift every pair after it when the string is split.
        String data =
                "PROMOTYPE|FLYSAVE|AIRPORTFROM|" + flyingFrom + "|AIRPORTTO|" + flyingTo + "|LANDINGTIME|"
                        + serverDate + " " + serverTime + "|FLIGHTNUMBER|" + flightNumber + "|PICKUP|" + pickupName
                        + "|PICKUPLL|" + pickupLL + "|";

        AppUtils2.log("airportdata", data);


        // Analytics parameters prefix each value with "", so null fields are sent as the text
        // "null" rather than dropped.
        Bundle params = new Bundle();

        params.putString("CurrentLocation", "" + pickupName);
        params.putString("CurrentLocationLL", "" + pickupLL);
        params.putString("Flyingfrom", "" + flyingFrom);
        params.putString("Flyingto", "" + flyingTo);
        params.putString("ExpectedTimeOfArrival", "" + serverDate + " " + serverTime);
        params.putString("FlightNumber", "" + flightNumber);
        AppUtils2.sendFirebaseEvent(this, "ConfirmAirportTransfers", params);
        // The broadcast uses the same action that listenCode listens for, but that receiver only
        // acts on place-selection methods, so "CRV" is ignored here. finish runs right after the
        // broadcast is sent.
        sendBroadcast("CRV", jsonData, data);
        finish();
    }

    /**
     * Cancels and dismisses the loading overlay if one was ever created. Any exception from a
     * dialog that is already gone is swallowed.
     */
    private void loadingRemove() {
        if (progressDialog != null) {
            try {
                progressDialog.cancel();
                progressDialog.dismiss();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Keeps at most one warning dialog: a visible one is dismissed before a new one replaces the
     * field. A null message shows the generic connection-error text.
     */
    public final void warningMessage(String message) {

        if (sweetWarningDialog != null) {
            if (sweetWarningDialog.isShowing()) {
                sweetWarningDialog.dismissWithAnimation();
            }
        }

        String messageBody = "We encountered an error while connecting. Please try again";
        if (message == null) {
            message = messageBody;
        }
        if (message != "") {
            messageBody = message;
        }
        ///// DANGER_TYPE, WARNING_TYPE, SUCCESS_TYPE
        sweetWarningDialog = new SweetAlertDialog(AirportTransferActivity.this, SweetAlertDialog.WARNING_TYPE);

        sweetWarningDialog
                .setTitleText("Warning");
        sweetWarningDialog.setContentText(messageBody);
        sweetWarningDialog
                .setConfirmText(getString(R.string.okay));

        sweetWarningDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetWarningDialog.dismissWithAnimation();
            }
        });

        sweetWarningDialog.show();
    }

    /**
     * Same single-dialog pattern as warningMessage, but with the success style and its own field.
     */
    public final void successDialog(String message) {

        if (sweetSuccessDialog != null) {
            if (sweetSuccessDialog.isShowing()) {
                sweetSuccessDialog.dismissWithAnimation();
            }
        }

        String messageBody = "We encountered an error while connecting. Please try again";
        if (message == null) {
            message = messageBody;
        }
        if (message != "") {
            messageBody = message;
        }
        ///// DANGER_TYPE, WARNING_TYPE, SUCCESS_TYPE
        sweetSuccessDialog = new SweetAlertDialog(AirportTransferActivity.this, SweetAlertDialog.SUCCESS_TYPE);

        sweetSuccessDialog
                .setTitleText("Success");
        sweetSuccessDialog.setContentText(messageBody);
        sweetSuccessDialog
                .setConfirmText(getString(R.string.okay));

        sweetSuccessDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetSuccessDialog.dismissWithAnimation();
            }
        });

        sweetSuccessDialog.show();
    }

    /**
     * Sends an app-wide broadcast with method, data2 and data3 extras.
     * FLAG_INCLUDE_STOPPED_PACKAGES lets it reach receivers in packages that are in the stopped
     * state.
     */
    public void sendBroadcast(String method, String message, String message2) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setAction("com.craft.little.code");
        intent.putExtra("method", method);
        intent.putExtra("data2", message);
        intent.putExtra("data3", message2);
        AppUtils2.sendBroadcast(getApplicationContext(), intent);
    }

    /**
     * Opens a 24-hour picker starting at the current time. The result is written to serverTime and
     * shown in the time spinner.
     */
    private void showTimePicker() {
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {

                String shour = Integer.toString(hourOfDay);
                String sminute = Integer.toString(minute);
                // Values are zero-padded to two digits: 9 and 5 become "09:05", shown as "09:05
                // Hrs".
                if (hourOfDay < 10) shour = "0" + shour;
                if (minute < 10) sminute = "0" + sminute;

                serverTime = shour + ":" + sminute;
                displayTime = shour + ":" + sminute + " Hrs";
                materialSpinnerTime.setText(displayTime);
            }
        }, hour, minute, true);//Yes 24 hour time
        mTimePicker.show();
    }

    /**
     * Takes a 0-based Calendar month, so 0 gives "Jan" and 11 gives "Dec". Any value outside 0 to
     * 11 returns "".
     */
    public static String getMonthName(int month) {

        month = month + 1;

        switch (month) {
            case 1:
                return "Jan";
            case 2:
                return "Feb";
            case 3:
                return "Mar";
            case 4:
                return "Apr";
            case 5:
                return "May";
            case 6:
                return "Jun";
            case 7:
                return "Jul";
            case 8:
                return "Aug";
            case 9:
                return "Sep";
            case 10:
                return "Oct";
            case 11:
                return "Nov";
            case 12:
                return "Dec";
            default:
                return "";
        }
    }

    /**
     * True only between onResume and onPause or onStop. It stops the popup, and is passed to the
     * snackbar helper, while the screen is not in the foreground.
     */
    boolean isActivityShowing = false;

    /**
     * Shows a full-screen image popup for the URL from the airport reply. It does nothing when the
     * screen is in the background, the URL is null or empty, or a popup is already showing.
     */
    private void showPopMenu(final String imageurl) {

        if (!isActivityShowing) return;

        if (imageurl == null) return;
        if (imageurl.length() == 0) return;
        if (popupDialog != null) {
            if (popupDialog.isShowing()) {
                return;
            }
        }

        popupDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transp)));
        View v = getLayoutInflater().inflate(R.layout.dialog_popup, null);
        ImageView imgPopup = v.findViewById(R.id.imgPopup);
        ImageView imgClose = v.findViewById(R.id.imgClose);
        RelativeLayout llMain = v.findViewById(R.id.llMain);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });

        // A tap on the close icon or on the background outside the image closes the popup, as does
        // touching outside the dialog.
        llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });

        popupDialog.setContentView(v);
        popupDialog.setCancelable(true);
        popupDialog.setCanceledOnTouchOutside(true);
        popupDialog.show();

        // The image skips the memory cache and uses the app logo as its error drawable.
        Glide.with(this)
                .load(imageurl)
                .skipMemoryCache(true)
                .error(R.drawable.little_logo)
                .listener(new RequestListener<Drawable>() {
                    // A failed load closes the popup, so no empty frame is left on screen.
                    // Returning false lets Glide still apply its error handling to the target.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        try {
                            popupDialog.dismiss();
                            popupDialog.cancel();
                        } catch (Exception ignored) {

                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(imgPopup);
    }


    ///////PLACES AUTOCOMPLETE///////
    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        // A null intent, for example when autocomplete is cancelled without a result, changes
        // nothing. The request and result codes are not checked.
        if (data == null) return;

        final Place place;
        place = Autocomplete.getPlaceFromIntent(data);

        AppUtils2.log("autocomplete_place", "" + place);
        // Clears the launch flag so the next showPlacesDialog2 call can open autocomplete again.
        isGooglePlayWidgetShowing1 = false;
        if (place != null) {
            pickupName = place.getName().toString();
            // The pickup is stored as "latitude,longitude", the same format submitInfo falls back
            // to and listenCode writes.
            pickupLL = place.getLatLng().latitude + "," + place.getLatLng().longitude;
            materialCurrentLocation.setText(place.getName().toString());
        }
    }

    /**
     * From Lollipop onward it opens the multi-stop search screen centred on the last stored
     * location. That screen is started without a result code, so its choice arrives only through
     * the broadcast handled in listenCode. Older versions use the Places autocomplete widget.
     */
    private void showPlacesDialog() {
        final Location currentLocation = preferenceHelper.getLatestLocation();
        AppUtils2.log("showplacesdialog", "3");
        if (AppUtils2.versionGreaterOrEqualTo(Build.VERSION_CODES.LOLLIPOP)) {
            Intent searchIntent = new Intent(this, MultiStopSearchActivity.class);
            searchIntent.putExtra("places_title", getString(R.string.search_your_location));
            searchIntent.putExtra("allow_pickup", false);
            searchIntent.putExtra("lat", currentLocation.getLatitude());
            searchIntent.putExtra("longi", currentLocation.getLongitude());
            startActivity(searchIntent);
        } else {
            showPlacesDialog2();
        }
    }

    /**
     * Opens Places autocomplete, biased to a box about 50 km around the user. The result is
     * handled in onActivityResult with request code 21.
     */
    private void showPlacesDialog2() {
        try {
            AppUtils2.log("showplacesdialog", "2");
            // While the widget is marked open, a tap only shows "Loading..". The tap that finds
            // both flags set clears the launch flag, so the tap after it opens the widget again.
            if (isGooglePlayWidgetShowing1) {
                AppUtils2.snackbar(isActivityShowing, getApplicationContext(),
                        materialFlyingFrom, "Loading..");
                if (isGooglePlayWidgetShowing2) {
                    isGooglePlayWidgetShowing1 = false;
                    isGooglePlayWidgetShowing2 = false;
                }
                isGooglePlayWidgetShowing2 = true;
                return;
            }
            // Places is initialised only on the first use in the process.
            if (!Places.isInitialized()) {
                // Define a variable to hold the Places API key.
                String apiKey = "YOUR_PLACES_API_KEY";
                Places.initialize(getApplicationContext(), apiKey);
            }
            List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);
            Location currentLocation = preferenceHelper.getLatestLocation();
            // With no stored location, a fixed coordinate is used as the centre of the bias box.
            if (currentLocation == null) {
                currentLocation = new Location("");//provider name is unecessary
                currentLocation.setLatitude(-1.3047997);
                currentLocation.setLongitude(36.7073083);
            }

            if (currentLocation != null) {
                isGooglePlayWidgetShowing1 = true;
                // 50000 / 1000 gives 50 km. The latitude delta is 50 / 110.574235, about 0.452
                // degrees. A degree of longitude shrinks with cos(latitude): at latitude -1.3048
                // it is about 110.54 km, so the longitude delta is also about 0.452 degrees.
                int MAX_DISTANCE = 50000;
                MAX_DISTANCE = MAX_DISTANCE / 1000;
                double multiplier = 110.572833;
                double distanceOfLonInKM = multiplier * Math.cos(Math.toRadians(currentLocation.getLatitude()));
                double deltaLatitude = (double) MAX_DISTANCE / 110.574235;
                double deltaLongitude = (double) MAX_DISTANCE / distanceOfLonInKM;
                double latitudeMin = currentLocation.getLatitude() - deltaLatitude;
                double longitudeMin = currentLocation.getLongitude() - deltaLongitude;
                double latitudeMax = currentLocation.getLatitude() + deltaLatitude;
                double longitudeMax = currentLocation.getLongitude() + deltaLongitude;

                RectangularBounds bounds = RectangularBounds.newInstance(
                        new LatLng(latitudeMin, longitudeMin),
                        new LatLng(latitudeMax, longitudeMax));

                Intent intent = new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, fields).setLocationBias(bounds).build(this);
                startActivityForResult(intent, 21);
            } else {
                isGooglePlayWidgetShowing1 = true;
                RectangularBounds bounds = RectangularBounds.newInstance(
                        new LatLng(-4.437209, 41.270841),
                        new LatLng(5.073988, 33.588263));
                Intent intent2 = new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, fields).setLocationBias(bounds).build(this);
                startActivityForResult(intent2, 21);
            }
        } catch (Exception e) {
            // Any failure while building or launching the autocomplete intent ends in this toast.
            AppUtils2.showToast(AirportTransferActivity.this, "Google Play Services is not available.");
        }
    }

    /**
     * Registers a receiver for the same action that sendBroadcast uses. Only place-selection
     * methods change the pickup fields.
     */
    private void listenCode() {
        // Listen for pickup places chosen in the places search screen
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.craft.little.code");
        AppUtils2.log("mybroadcast-3", "register");
        AppUtils2.registerReceiver(AirportTransferActivity.this,
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        intent.getStringExtra("message");
                        String message = intent.getStringExtra("message2");
                        String method = intent.getStringExtra("method");
                        AppUtils2.log("mybroadcast-3", method + "-" + message);

                        // A missing method becomes "", so the comparisons below cannot throw.
                        if (method == null) method = "";

                        if (method.equals("PLACESELECTEDFROMSAVED") || method.equals("PLACECLICKED_MULTI")) {

                            String currentLocation = intent.getStringExtra("data2");
                            // For a single place, data2 holds the name and data3 and data4 hold
                            // the coordinates, which AppUtils2 reads from the intent.
                            Double latitude = AppUtils2.getCoordinate(intent, "data3");
                            Double longitude = AppUtils2.getCoordinate(intent, "data4");

                            AppUtils2.log("tomorrowland", "name:" + currentLocation + ":lat:" + latitude + ":longi:" + longitude);

                            AirportTransferActivity.this.pickupName = currentLocation;
                            AirportTransferActivity.this.pickupLL = latitude + "," + longitude;
                            AirportTransferActivity.this.materialCurrentLocation.setText(currentLocation);

                        } else if (method.equals("MULTIPLEDESTINATIONS")) {
                            String destinations = intent.getStringExtra("data2");
                            try {
                                // For several destinations, the last entry of the JSON array
                                // becomes the pickup: with 3 entries, size is 2 and the third
                                // entry is used. An empty array gives -1, so getJSONObject throws
                                // and the catch only logs it.
                                int size = new JSONArray(destinations).length() - 1;
                                AppUtils2.log(":multi-dest:", ":size:" + size + ":dropoffs:" + destinations);
                                JSONArray arrayDropOffs = new JSONArray(destinations);
                                LatLng latLng = AppUtils2.getLatLngFromString(arrayDropOffs.getJSONObject(size).getString("DropoffLL"));
                                String name = arrayDropOffs.getJSONObject(size).getString("DropoffAddress");
                                Double latitude = latLng.latitude;
                                Double longitude = latLng.longitude;

                                AppUtils2.log("tomorrowland", "name:" + name + ":lat:" + latitude + ":longi:" + longitude);
                                AppUtils2.log("mybroadcast:data:", destinations);
                                AppUtils2.log("mybroadcast:name:", name);
                                AppUtils2.log("mybroadcast:lat:", "" + latitude);
                                AppUtils2.log("mybroadcast:longi:", "" + longitude);

                                // Both branches update the same three things: pickupName, pickupLL
                                // as "lat,lng" and the location text.
                                AirportTransferActivity.this.pickupName = name;
                                AirportTransferActivity.this.pickupLL = latitude + "," + longitude;
                                AirportTransferActivity.this.materialCurrentLocation.setText(name);
                            } catch (Exception e) {
                                AppUtils2.log(":multi-dest-error", "" + e.getMessage());
                            }
                        }
                    }
                }, intentFilter);
    }


    /**
     * onPause and onStop both mark the screen as not showing, so popups and snackbars stop as soon
     * as it leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isActivityShowing = false;
    }

    @Override
    protected void onStop() { // This Activity is no longer visible.
        super.onStop();
        isActivityShowing = false;
    }

    /**
     * Marks the screen as foreground again, which allows showPopMenu and the network snackbar to
     * act.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isActivityShowing = true;
    }


}
