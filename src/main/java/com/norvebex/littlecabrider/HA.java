/*
 * Shows the rider's trips in two views, picked by the Past and Upcoming tabs: past trips for a
 * chosen month and year, and upcoming scheduled bookings. onCreate wires the views, spinners and
 * date pickers, then getData picks a view from the intent's category extra. Past trips go out
 * through getTrips and callServer, are decoded by preferenceHelper.daes, AppUtils2.base64Decrypt
 * and AppUtils2.removeJSONArrayChars, mapped into UniversalList rows and shown through
 * refreshHistory. Upcoming bookings go through getMyAirportBookings and refreshScheduledRides, and
 * cancelling (deleteAirportBooking) or rescheduling (updateAirportBooking) a booking reloads that
 * list afterwards. Shared state includes selected_month and selected_year, which refreshMonthYear
 * turns into month_year for requests, and isActivityShowing, which gates overlay dismissal.
 * Requests open two separate loading dialogs, progressDialog and sweetLoadingDialog, and each
 * response or error path closes whichever ones its request opened.
 */
package com.norvebex.littlecabrider;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.aigestudio.wheelpicker.WheelPicker;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.ActionBottomSheetDialog;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.norvebex.littlecabrider.utils.SP;
import com.norvebex.littlecabrider.utils.Txt;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.wang.avi.AVLoadingIndicatorView;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HA extends AppCompatActivity implements View.OnClickListener, ActionBottomSheetDialog.ItemClickListener{
    Typeface font_bold, font_normal;
    EditText edtToolbarSearch;
    TextView txtToolbarTitle;
    LinearLayout llToolbarSearch;
    ImageView imgRefresh;
    LinearLayout llNotification;
    LinearLayout llTripCategory,llDateRange,llNoHistory;
    TextView txtNoHistory;
    TextView txtPast,txtUpcoming;
    RecyclerView reclHistory;
    /**
     * Today's date, captured once in InstantiateDates. month is 0-based (Calendar.MONTH), so
     * January is 0; it seeds the pickers, the spinners and the year list in setData.
     */
    private int year, month, day;
    MaterialBetterSpinner spnYear, spnMonth, spnType;
    private TextView editTextFromDate;
    private TextView editTextToDate;
    private Calendar cal = Calendar.getInstance();
    private LinearLayout layoutHistorySearch;
    private ListView listView;

    HAd_Starboy adapterHistory;
    boolean isActivityShowing = true;
    Dialog progressDialog;
    private DatePickerDialog fromPiker, toPiker;
    private String userDate;
    String myheaders[];
    /**
     * month_year is "yyyy-MM" text built by refreshMonthYear and sent as YearMonth in every
     * past-trip request; tag prefixes this activity's log keys.
     */
    String month_year = "",tag = "ha-activity-";
    /**
     * Two-digit 1-based month derived from selected_month, for example "03" for selected_month 2;
     * sent separately as MONTH in the shuttle request.
     */
    String monthstring = "";
    String history_route_name[],history_route_pickup[],history_route_dropoff[],history_route_tripids[],history_route_driverNames[],history_route_driverimages[],history_route_driverplate[];
    String history_route_driverNumbers[],history_route_amount[],history_route_payment[],history_route_time[],history_journey_startTimes[],history_dropOffTimes[],history_route_currency[];
    /**
     * Month name plus year, for example AppUtils2.getMonthName(2) followed by ", " and the year,
     * appended to the no-trips message in getTrips.
     */
    String human_readable_month_year = "";
    private Date fromDate, toDate;
    SweetAlertDialog sweetWarningDialog,sweetLoadingDialog,sweetSuccessDialog;
    /**
     * Seven weekday entries, each open from 00:00 to 24:00, in the WeekDay/FromTime/ToTime shape
     * that setupTimeWheel parses; under that parser an entry like this yields 48 half-hour slots
     * for its day.
     */
    public String default_timings = "[{\"WeekDay\":\"1\",\"FromTime\":\"00:00\",\"ToTime\":\"24:00\"},{\"WeekDay\":\"2\",\"FromTime\":\"00:00\",\"ToTime\":\"24:00\"},{\"WeekDay\":\"3\",\"FromTime\":\"00:00\",\"ToTime\":\"24:00\"},{\"WeekDay\":\"4\",\"FromTime\":\"00:00\",\"ToTime\":\"24:00\"},{\"WeekDay\":\"5\",\"FromTime\":\"00:00\",\"ToTime\":\"24:00\"},{\"WeekDay\":\"6\",\"FromTime\":\"00:00\",\"ToTime\":\"24:00\"},{\"WeekDay\":\"7\",\"FromTime\":\"00:00\",\"ToTime\":\"24:00\"}]\n";
    /**
     * Order matches Calendar.MONTH indexes 0 to 11, so the month spinner's click position is
     * stored directly as selected_month without conversion.
     */
    String strListMonths[] = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
    /**
     * The spinner position, 0 to 3, is what gets stored in selected_type, not the text.
     */
    String strListTypes[] = {"ALL", "INDIVIDUAL", "CORPORATE", "SHUTTLE"};
    /**
     * Rebuilt in setData with years newest first; the year spinner's click position indexes this
     * list, so it must stay in the same order as the adapter built from it.
     */
    ArrayList<String> strListYears = new ArrayList<>();
    /**
     * 0-based month currently chosen by the user; refreshMonthYear adds 1 when formatting it.
     */
    private int selected_month;
    /**
     * Chosen year as text; when null, refreshMonthYear resets both selection fields to today's
     * month and year.
     */
    String selected_year;
    private AppPreferences preferenceHelper;
    /**
     * Index into strListTypes, handed to HistoryAdapter2 in LoadHistoryJson; changing it does not
     * reload anything by itself.
     */
    private int selected_type = 0;
    Txt txtNotification;
    /**
     * Debounce timer for the toolbar search; each keystroke cancels the previous instance and
     * replaces it.
     */
    Timer timer;
    /**
     * Tab colours, fonts and borders are loaded in setData and read by switchToUpcoming, so
     * setData must run before any tab switch or they stay 0 or null.
     */
    int colorWhite = 0, colorBlack = 0;
    int  colorPrimary = 0;
    Drawable borderPrimary = null,borderPlain = null;

    /**
     * Set to false as soon as the user types in the toolbar search.
     */
    public boolean animateAdapter = true;
    /**
     * True while the list shows shuttle trips from getShuttleHistory, false once a regular history
     * load starts.
     */
    public boolean isHistoryShuttle = false;
    /**
     * Last decoded key/value response from LoadHistory; processHistoryResponse parses it again
     * with each new filter instead of calling the server.
     */
    String historyResponse = null;
    /**
     * Rows built by AsyncTaskRunner, one per pdf_final_array entry; replaced by a new list on each
     * run.
     */
    List<String[]> temp = new ArrayList<String[]>();
    String pdf_name = "";
    JSONArray pdf_final_array;
    /**
     * Sent as P2PList.P2PType in getMyAirportBookings; empty unless set elsewhere.
     */
    String P2PType = "";

    /**
     * Order matters: getViews must fill the view fields before anything touches them,
     * InstantiateDates must set year before setData builds the year list, and setData must load
     * the tab resources before getData may call switchToUpcoming.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        //Keep the keyboard hidden
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Supplies the phone number, the microservice string and the daes/eaes calls used by every
        // request in this activity.
        preferenceHelper = new AppPreferences(getApplicationContext());

        getViews();
        unbreakMaterialBetterSpinner();
        initToolbar();
        setListeners();
        InstantiateDates();
        setData();
        // Starts the first network load; everything before it only prepares views and state.
        getData();
        //Cancel any relevant activity notification
        AppUtils2.cancelNotification(this);
        llTripCategory.setVisibility(View.VISIBLE);

    }
    /**
     * category defaults to "History" when the intent or the extra is missing. Only the exact text
     * "Upcoming" opens the bookings tab, and the return stops getTrips from also running, since
     * switchToUpcoming(true) makes its own request. Any other value, "upcoming" in lower case
     * included, loads past trips.
     */
    private void getData(){
        Intent mIntent = getIntent();
        String category = "History";
        if(mIntent != null){
            category = AppUtils2.nullCheck(mIntent.getStringExtra("category"),"History");
        }
        if(!AppUtils2.nullCheck(category,"").isEmpty()){
            if(category.equals("Upcoming")){
                switchToUpcoming(true);
                return;
            }
        }
        getTrips();
    }
    /**
     * Hands the three spinners to AppUtils2.instantiateMaterialBetterSpinner as one list; it must
     * run after getViews, or the list would hold nulls.
     */
    private void unbreakMaterialBetterSpinner(){
        ArrayList<MaterialBetterSpinner> items = new ArrayList<MaterialBetterSpinner>();
        items.add(spnYear);
        items.add(spnMonth);
        items.add(spnType);
        AppUtils2.instantiateMaterialBetterSpinner(getApplicationContext(),items);
    }
    /**
     * Shows ActionBottomSheetDialog under the tag "ActionBottomDialog"; this activity implements
     * its ItemClickListener, so item taps arrive at onItemClick.
     */
    public void openBottomSheet() {
        ActionBottomSheetDialog.newInstance().show(getSupportFragmentManager(), "ActionBottomDialog");
    }
    /**
     * Binds every view field used elsewhere; the tab, list and spinner handlers all assume these
     * lookups found their views in activity_history.
     */
    private void getViews() {
        llTripCategory = findViewById(R.id.llTripCategory);
        llDateRange = findViewById(R.id.llDateRange);
        llNoHistory = findViewById(R.id.llNoHistory);
        txtNoHistory = findViewById(R.id.txtNoHistory);
        txtPast = findViewById(R.id.txtPast);
        txtUpcoming = findViewById(R.id.txtUpcoming);
        reclHistory = findViewById(R.id.reclHistory);
        layoutHistorySearch = findViewById(R.id.layoutFilterHistory);
        llNotification = findViewById(R.id.llNotification);
        listView = findViewById(R.id.listViewHistory);
        spnMonth = findViewById(R.id.spnMonth);
        spnYear = findViewById(R.id.spnYear);
        spnType = findViewById(R.id.spnType);
        editTextFromDate = findViewById(R.id.editTextFromDate);
        editTextToDate = findViewById(R.id.editTextToDate);
        imgRefresh = findViewById(R.id.imgRefresh);
        txtNotification = findViewById(R.id.txtNotification);
    }

    /**
     * Builds month_year and monthstring from the selected month and year. Example: selected_month
     * 2 gives monthstring "03", so a year Y becomes "Y-03"; selected_month 10 gives "11" with no
     * padding. Both month spinner and year spinner handlers call this before getTrips, so requests
     * always use the fresh value.
     */
    private void refreshMonthYear() {
        AppUtils2.log(tag+"ha-yeardate", "year-" + year + "-month-" + month);
        // Falls back to the current month and year when no year was ever chosen, so month_year is
        // never built from null.
        if (selected_year == null) {
            selected_month = month;
            selected_year = Integer.toString(year);
        }
        // Adding 1 converts the 0-based month to calendar numbering; one-digit results get a
        // leading zero so the server always sees two digits.
        if (String.valueOf((selected_month + 1)).length() == 1) {
            monthstring = "0" + (selected_month + 1);
        } else {
            monthstring = "" + (selected_month + 1);
        }
        month_year = selected_year + "-" + monthstring;
        human_readable_month_year = AppUtils2.getMonthName(selected_month) + ", " + selected_year;
        AppUtils2.log(tag+"ha-monthyear-", "" + month_year);
    }

    /**
     * Captures today, makes it the selected period, builds month_year, then creates the two date
     * pickers that share one listener. It must run before setData, which reads year to build the
     * year list.
     */
    private void InstantiateDates() {
        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);
        selected_month = month;
        selected_year = Integer.toString(year);
        AppUtils2.log(tag+"-instantiate-selected", "selected_month-" + selected_month + "-selected_year-" + selected_year);
        AppUtils2.log(tag+"-instantiate", "month-" + month + "-year-" + year);
        refreshMonthYear();
        fromDate = new Date();
        toDate = new Date();
        // One listener serves both pickers and tells them apart by comparing the view it receives
        // with fromPiker's DatePicker. fromPiker is assigned before either dialog can be shown, so
        // the comparison is always made against a real picker.
        dateset = new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int selectedYear, int monthOfYear, int dayOfMonth) {
                String day = String.valueOf(dayOfMonth);
                // DatePicker reports months from 0, so the increment gives 1 to 12 before padding.
                // Example: a pick of day 5 in the third month becomes day "05", month "03" and
                // userDate "05-03-" followed by the year.
                monthOfYear++;
                String month = "";
                if (String.valueOf(monthOfYear).length() == 1) {
                    month = "0" + monthOfYear;
                } else {
                    month = "" + monthOfYear;
                }
                if (day.length() == 1) {
                    day = "0" + day;
                }

                userDate = day + "-" + month + "-" + selectedYear;
                // The format matches how userDate is assembled, so the parse reads back the same
                // day; Locale.ENGLISH keeps the digits independent of the device locale.
                SimpleDateFormat format1 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                AppUtils2.log(tag+"theuserdates", userDate);
                try {
                    // A ParseException is only logged, leaving the previous fromDate or toDate in
                    // place while the text field already shows the new value.
                    if (view == fromPiker.getDatePicker()) {
                        editTextFromDate.setText(userDate);
                        fromDate = format1.parse(userDate);
                        AppUtils2.log(tag+"thedates", "from:" + userDate + "=" + fromDate);
                    } else {
                        editTextToDate.setText(userDate);
                        toDate = format1.parse(userDate);
                        AppUtils2.log(tag+"thedates", "to:" + userDate + "=" + toDate);
                    }
                } catch (ParseException e) {
                    AppUtils2.log(tag+"thedates", "errror:" + e.getMessage());
                }
            }
        };

        fromPiker = new DatePickerDialog(this, dateset, year, month, day);
        // Caps both pickers at the current moment so no future day can be chosen.
        fromPiker.getDatePicker().setMaxDate(System.currentTimeMillis());

        toPiker = new DatePickerDialog(this, dateset, year, month, day);
        toPiker.getDatePicker().setMaxDate(System.currentTimeMillis());

        //Earliest selectable date: 1 Jan 2016
        long twaanu = 1451606400000L;

        // Both pickers share the same lower bound, so neither can be set before it.
        fromPiker.getDatePicker().setMinDate(twaanu);
        toPiker.getDatePicker().setMinDate(twaanu);
        // Pre-fills the spinners with the current month and year so the first getTrips matches
        // what they display.
        spnMonth.setText(AppUtils2.getMonthName(month));
        spnYear.setText("" + year);

    }
    /**
     * Wires the tabs, the refresh controls and the spinners. Month and year picks recompute
     * month_year and reload at once; the type spinner only records its position.
     */
    private void setListeners() {

        txtPast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToUpcoming(false);
            }
        });
        txtUpcoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToUpcoming(true);
            }
        });
        // Tapping the notification banner or the refresh icon both reload past trips for the
        // current month_year.
        llNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTrips();
            }
        });
        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getTrips();
            }
        });
        spnMonth.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position maps straight onto Calendar months because strListMonths holds them
                // in order.
                selected_month = position;
                AppUtils2.log(tag+"-selected-month " + position, "" + selected_month);
                refreshMonthYear();
                getTrips();
            }
        });

        spnYear.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The year text comes from strListYears at the clicked position, which stays valid
                // because the year adapter was built from that same list.
                selected_year = strListYears.get(position);
                AppUtils2.log(tag+"-selected-year" + position, "" + selected_year);
                refreshMonthYear();
                getTrips();
            }
        });


        spnType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Only stored; the next request that reads selected_type picks it up.
                selected_type = position;
            }
        });

    }
    /**
     * Builds the year list and the spinner adapters and loads the fonts, colours and borders the
     * tab switcher needs. It depends on year already being set by InstantiateDates.
     */
    private void setData(){
        strListYears = new ArrayList<>();
        //Years descending from the current year down to 2016
        for (int i = year;i>2015;i--){
            strListYears.add(Integer.toString(i));
        }
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(HA.this, android.R.layout.simple_spinner_dropdown_item, strListMonths);
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(HA.this, android.R.layout.simple_spinner_dropdown_item, strListYears);
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(HA.this, android.R.layout.simple_spinner_dropdown_item, strListTypes);

        // Fetched once here and reused on every tab switch; switchToUpcoming puts borderPrimary on
        // the active tab and clears the other tab's background.
        borderPrimary = getApplicationContext().getResources().getDrawable(R.drawable.border_round_primary_stroke_white);
        borderPlain = getApplicationContext().getResources().getDrawable(R.drawable.border_stroke_primary);
        colorWhite = getApplicationContext().getResources().getColor(R.color.white);
        colorBlack = getApplicationContext().getResources().getColor(R.color.black);
        font_normal = Typeface.createFromAsset(getApplicationContext().getAssets(),"fonts/montserrat_regular.ttf");
        font_bold = Typeface.createFromAsset(getApplicationContext().getAssets(),"fonts/montserrat_bold.ttf");
        colorPrimary = getApplicationContext().getResources().getColor(R.color.colorPrimary);


        spnMonth.setAdapter(adapter1);
        spnYear.setAdapter(adapter2);
        spnType.setAdapter(adapter3);

        // Starts hidden; only getShuttleHistory in count mode shows it, and only when it finds at
        // least one trip.
        llNotification.setVisibility(View.GONE);

    }
    /**
     * Sets up the back arrow, the title and the debounced search field that filters the current
     * history adapter.
     */
    private void initToolbar() {

        final ImageView imgBack = findViewById(R.id.imgBack);
        llToolbarSearch = findViewById(R.id.llToolbarSearch);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HA.this.finish();
            }
        });
        txtToolbarTitle.setText(getString(R.string.my_ride_history));


        edtToolbarSearch = findViewById(R.id.edtToolbarSearch);
        edtToolbarSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                AppUtils2.log("edtToolbarSearch-","afterTextChanged");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                AppUtils2.log("edtToolbarSearch-","beforeTextChanged");
            }
            @Override
            public void onTextChanged(final CharSequence s, int start, int before,
                                      int count) {
                // Any typing turns animateAdapter off, and nothing in this activity turns it back
                // on.
                animateAdapter = false;
                AppUtils2.log("edtToolbarSearch-","onTextChanged");
                // Typing before any history has been shown starts no timer at all.
                if(adapterHistory != null){
                    //Filter only after typing pauses for 500 ms
                    if(timer != null){
                        // Cancelling the prior timer means only the last keystroke in a burst
                        // triggers filterName; for example, three keys typed 200 ms apart filter
                        // once, 500 ms after the third.
                        timer.cancel();

                    }
                    timer = new Timer();
                    timer.schedule(new TimerTask() {

                        @Override
                        public void run() {
                            // TimerTask runs on the timer's own thread, so the adapter call is
                            // posted to the UI thread before it touches the RecyclerView data.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Reads the field's text when the timer fires rather than the
                                    // CharSequence captured at the keystroke, so the filter uses
                                    // the final text.
                                    String text = edtToolbarSearch.getText().toString();
                                    adapterHistory.filterName(text);
                                }
                            });
                        }
                    }, 500);

                }
            }
        });
    }

    /**
     * Required by View.OnClickListener; the id is read but no view routes clicks here, since each
     * view gets its own anonymous listener.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_history, menu);
        return true;
    }

    /**
     * The search action first reveals the filter layout; returning true marks the menu event as
     * handled, while other items fall through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_search) {
            if(layoutHistorySearch.getVisibility() == View.GONE){
                layoutHistorySearch.setVisibility(View.VISIBLE);
            }
            else if (layoutHistorySearch.getVisibility() == View.VISIBLE){
                if(editTextFromDate.getText().length()>0 && editTextToDate.getText().length()>0){
                }
            }


            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Prepares a ';'-separated field for String.split. Java's split drops trailing empty pieces,
     * so "a;b;" would give two parts, while "a;b; " gives three ("a", "b", " "), keeping the count
     * in line with the other fields. A leading ';' is removed: ";a;b" becomes "a;b", so there is
     * no empty first item.
     */
    private String formatString(String in) {
        //Check if the last chars are ;
        if (in.endsWith(";")) {
            in = in + " ";
        }
        //Check if the first chars are ;
        if (in.startsWith(";")) {
            in = in.substring(1, in.length());

        }
        return in;
    }

    /**
     * Each call makes a new layout manager and a new HAd_Starboy from the given list and attaches
     * them, replacing the old adapter. adapterHistory then points at the new adapter, which is the
     * one the toolbar search filters; an empty list still replaces the old rows.
     */
    private void refreshHistory(List<UniversalList> thelist) {
        //set new adapter

        reclHistory.setVisibility(View.VISIBLE);
        AppUtils2.log("myadapters-setup", "22");
        LinearLayoutManager mRecyclerLayout = new LinearLayoutManager(getApplicationContext(), LinearLayout.VERTICAL, false);
        reclHistory.setHasFixedSize(true);
        reclHistory.setLayoutManager(mRecyclerLayout);
        // Nested scrolling is turned off so the list scrolls smoothly inside its scrolling parent
        // instead of passing scroll events up to it.
        ViewCompat.setNestedScrollingEnabled(reclHistory, false);

        adapterHistory = new HAd_Starboy(this,thelist);
        reclHistory.setAdapter(adapterHistory);


    }

    /**
     * Requests shuttle trips for the selected month. With getCountOnly true it opens no overlay
     * and only updates the notification banner count; with false it shows the full-screen overlay
     * and marks the view as shuttle history. The body is a flat KEY|VALUE| string encrypted by
     * preferenceHelper.eaes in getParams.
     */
    public void getShuttleHistory(final boolean getCountOnly) {
        if (!getCountOnly) {
            loadingHistory();
            isHistoryShuttle = true;
        }
        StringBuilder historyParams = new StringBuilder();
        historyParams.append("FORMID|GETMYSHUTTLETRIPS|");
        historyParams.append("MOBILENUMBER|" + preferenceHelper.getVerifiedPhoneNumber() + "|");
        // The same period is sent three ways: YEARMONTH as "yyyy-MM", YEAR as the year text, and
        // MONTH as the two-digit month.
        historyParams.append("YEARMONTH|" + month_year + "|");
        historyParams.append("YEAR|" + selected_year + "|");
        historyParams.append("MONTH|" + monthstring + "|");
        historyParams.append(AppUtils2.getSimpleCommonTags(preferenceHelper, HA.this));


        AppUtils2.log("gethistory-shuttle-resp", "" + historyParams.toString());
        // The endpoint is whatever AppUtils2.splitMicroservicesString returns for the
        // "LITTLEOFFERS" key within the stored microservice string.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, AppUtils2.splitMicroservicesString(HA.this,preferenceHelper.getMicroserviceString(),"LITTLEOFFERS"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String resp) {
                        // Runs first in both modes; in count mode it closes whatever overlay
                        // progressDialog currently refers to, if the activity is showing.
                        loadingHistoryFinished();
                        AppUtils2.log("gethistory-shuttle-resp", "" + resp);
                        // The response goes through preferenceHelper.daes and then
                        // AppUtils2.removeJSONArrayChars before being read as a JSON object with Status
                        // and ShuttleTrips.
                        String resp1 = preferenceHelper.daes(resp);
                        AppUtils2.log("gethistory-shuttle-response", "" + resp1);
                        //JSON opening
                        String resp2 = AppUtils2.removeJSONArrayChars(resp1);
                        AppUtils2.log("gethistory-shuttle-response-CLEAN", "" + resp2);
                        try {
                            JSONObject jsonObject = new JSONObject(resp2);
                            String Status = jsonObject.getString("Status");
                            // getJSONArray throws when ShuttleTrips is missing, so a response
                            // without it ends in the catch and its toast, whatever the status.
                            JSONArray array = jsonObject.getJSONArray("ShuttleTrips");
                            // Runs before the status check, so the RecyclerView is refilled from
                            // ShuttleTrips whatever the status and in count mode as well.
                            processShuttleResponse(array);
                            if (Status.equals("000")) {
                                AppUtils2.log("gethistory-shuttle-status", "" + Status);
                                ArrayList<String> orderDate = new ArrayList<String>();
                                ArrayList<String> mylist = new ArrayList<String>();
                                String route_name, pickupTime, pickupAddress, dropoffAddress, carColor, carPlate, carModel, price, driverPlate, driverImage, driverName, driverPhone, paymentMethod, currency, tripID;
                                if (!getCountOnly) {
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject insideObject = array.getJSONObject(i);
                                        route_name = insideObject.getString("RouteName");
                                        pickupTime = insideObject.getString("PickupTime");
                                        pickupAddress = insideObject.getString("Pickup");
                                        dropoffAddress = insideObject.getString("DropOff");
                                        carColor = insideObject.getString("Color");
                                        carPlate = insideObject.getString("Number");
                                        carModel = insideObject.getString("Model");
                                        price = insideObject.getString("Amount");
                                        driverPlate = insideObject.getString("Number");
                                        driverImage = insideObject.getString("DriverImage");
                                        driverName = insideObject.getString("DriverName");
                                        driverPhone = insideObject.getString("DriverMobile");
                                        paymentMethod = insideObject.getString("PaymentMode");
                                        currency = insideObject.getString("CURRENCY");
                                        tripID = insideObject.getString("TripID");
                                        UniversalList myObject = new UniversalList();
                                        AppUtils2.log("gethistory-shuttle-route_name", "" + route_name);
                                    }
                                    // After a full load the ListView is made visible and the
                                    // banner hidden.
                                    listView.setVisibility(View.VISIBLE);

                                    llNotification.setVisibility(View.GONE);
                                } else {
                                    // Count mode only touches the banner, and only when there is
                                    // at least one trip; with zero the banner keeps its previous
                                    // state.
                                    int mytrips = array.length();
                                    if (mytrips > 0) {
                                        llNotification.setVisibility(View.VISIBLE);
                                        txtNotification.setText("You have " + mytrips + " Upcoming Shuttle rides");
                                    }
                                }
                            } else if (Status.equals("091")) {
                                String messg = jsonObject.getString("Message");
                                warningMessage(messg);
                            } else {
                                warningMessage("Please check your Internet Connection and try again");
                            }

                        } catch (JSONException e) {
                            AppUtils2.log("gethistory-shuttle-", "" + e.getMessage());
                            AppUtils2.showToast(getApplicationContext(), "No shuttle trips found for the selected period");

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // In count mode failures stay silent, because no overlay was opened and
                        // the user did not ask for this request.
                        if (!getCountOnly) {
                            loadingHistoryFinished();
                            warningMessage("Please check your Internet Connection and try again");
                        }
                    }
                }) {
            // Volley calls this when it builds the request body, so the encrypted DATA value is
            // made at send time from the final param string.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                AppUtils2.log("gethistory-shuttle-call", "" + historyParams.toString());
                params.put("DATA", preferenceHelper.eaes(historyParams.toString()));
                return params;
            }
        };

        // A 6000 ms socket timeout with Volley's default retry count and backoff multiplier.
        int socketTimeout = 6000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        // When offline the request is never queued; the snackbar appears only if isActivityShowing
        // is true, and the overlay is closed here because no response will arrive to close it.
        if (AppUtils2.isNetworkAvailable(HA.this)) {
            stringRequest.setTag(getApplicationContext());
            RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
        } else {
            AppUtils2.snackbar(isActivityShowing,getApplicationContext(), imgRefresh, "No Internet Connection");
            loadingHistoryFinished();
        }
    }
    /**
     * Common send path for getTrips and the booking requests. The 6000 ms policy set here replaces
     * whatever policy the caller attached, so it is the one the queued request uses.
     */
    private void callServer(StringRequest stringRequest){
        int socketTimeout = 6000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        if (AppUtils2.isNetworkAvailable(HA.this)) {
            stringRequest.setTag(getApplicationContext());
            RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
        } else {
            // Closes both loading dialogs when offline, since a caller may have opened either the
            // full-screen overlay or the sweet progress dialog, and no callback will close them.
            AppUtils2.snackbar(isActivityShowing,getApplicationContext(), imgRefresh, "No Internet Connection");
            loadingHistoryFinished();
            removeLoading();
        }
    }
    /**
     * Shows one warning dialog at a time: a dialog still showing is dismissed before the new one
     * is built. A null or empty message is replaced by the generic connection text, so the dialog
     * never has an empty body.
     */
    public final void warningMessage(String textmessage) {
        if (sweetWarningDialog != null && sweetWarningDialog.isShowing()) {
            sweetWarningDialog.dismissWithAnimation();
        }
        if (textmessage == null) {
            textmessage = "We encountered an error while connecting. Please try again";
        }
        if (textmessage.isEmpty()) {
            textmessage = "We encountered an error while connecting. Please try again";
        }
        sweetWarningDialog = new SweetAlertDialog(HA.this, SweetAlertDialog.WARNING_TYPE);
        sweetWarningDialog.setTitleText("Warning");
        sweetWarningDialog.setContentText(textmessage);
        sweetWarningDialog.setConfirmText("Okay");
        sweetWarningDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetWarningDialog.dismissWithAnimation();
            }
        });
        sweetWarningDialog.show();
    }
    /**
     * Re-parses historyResponse into key/value arrays and, on status "000", turns the
     * ';'-separated fields into one row per trip, keeps rows that match filter, and shows them via
     * refreshHistory. The filter is null-checked and lower-cased once, so matching is
     * case-insensitive without lowering it again for each row.
     */
    public void processHistoryResponse(String filter) {
        filter = AppUtils2.nullCheck(filter,"");
        filter = filter.toLowerCase();
        String str = historyResponse;
        String s = str;
        String myresponse[] = s.split("|");
        String myheaders[] = new String[myresponse.length / 2];
        String myvalues[] = new String[myresponse.length / 2];
        int j = 0;
        try {
            //Response is a flat list of KEY|VALUE| pairs
            while (s.length() > 0) {
                // Each pass takes the text before the next '|' as a header and the text before the
                // following '|' as its value. Example: "STATUS|000|TRIPID|a;b|" gives headers
                // STATUS and TRIPID with values "000" and "a;b". A final value with no closing '|'
                // takes the remainder and ends the loop.
                final int i = s.indexOf('|');
                myheaders[j] = s.substring(0, i);
                s = s.substring(i + 1);
                /* THE VALUES*/
                final int v = s.indexOf('|');
                if (v < 0) {
                    myvalues[j] = s;
                    s = "";
                } else {
                    myvalues[j] = s.substring(0, v);
                    s = s.substring(v + 1);
                }
                j++;

            }
        } catch (Exception e) {
            // A parsing exception is only printed, so lookups below still run over whatever pairs
            // were filled before it.
            e.printStackTrace();
        }

        // FindInArray returns "" for a missing key, so a response without STATUS falls through to
        // the generic error snackbar.
        String Status = FindInArray(myheaders, myvalues, "STATUS");
        if (Status .equals("000")){
            String TripID = FindInArray(myheaders, myvalues, "TRIPID");
            String Dates = FindInArray(myheaders, myvalues, "DATES");
            String PickupAddress = FindInArray(myheaders, myvalues, "PICKUPADDRESS");
            String DropOffAddress = FindInArray(myheaders, myvalues, "DROPOFFADDRESS");
            String Amount = FindInArray(myheaders, myvalues, "AMOUNT");
            String Tip = FindInArray(myheaders, myvalues, "TIP");
            String FullName = FindInArray(myheaders, myvalues, "FULLNAME");
            String MobileNumber = FindInArray(myheaders, myvalues, "MOBILENUMBER");
            String DriverImage = FindInArray(myheaders, myvalues, "DRIVERIMAGE");
            String VehicleIcon = FindInArray(myheaders, myvalues, "VEHICLEICON");
            String Mode = FindInArray(myheaders, myvalues, "MODE");
            String Rating = FindInArray(myheaders, myvalues, "RATING");
            String Currency = FindInArray(myheaders, myvalues, "CURRENCY");
            String Email = FindInArray(myheaders, myvalues, "EMAIL");
            String Blocked = FindInArray(myheaders, myvalues, "BLOCKED");
            String RideType = FindInArray(myheaders, myvalues, "RIDETYPE");

            // Every field goes through formatString before splitting so that trailing empty
            // entries survive and each field splits into the same number of parts.
            TripID = formatString(TripID);
            Dates = formatString(Dates);
            PickupAddress = formatString(PickupAddress);
            DropOffAddress = formatString(DropOffAddress);
            Amount = formatString(Amount);
            Tip = formatString(Tip);
            FullName = formatString(FullName);
            DriverImage = formatString(DriverImage);
            Rating = formatString(Rating);
            RideType = formatString(RideType);
            Currency = formatString(Currency);
            Mode = formatString(Mode);
            VehicleIcon = formatString(VehicleIcon);
            Email = formatString(Email);
            Blocked = formatString(Blocked);
            MobileNumber = formatString(MobileNumber);
            FullName = formatString(FullName);
            // An empty Amount or Tip becomes "0.00" so its split yields one value rather than a
            // single empty string.
            if (Amount.isEmpty()) {
                Amount = "0.00";
            }
            if (Tip.isEmpty()) {
                Tip = "0.00";
            }

            // Builds parallel arrays where index i in each one describes the same trip; the loop
            // below walks TRIPID's length and indexes every other array at i, so each field must
            // have at least as many ';'-separated parts as TRIPID.
            splitted_trip_ids = TripID.split(";");
            splitted_ridetype = RideType.split(";");
            splitted_dates = Dates.split(";");
            splitted_trip_total_amount = Amount.split(";");
            splitted_trip_tips = Tip.split(";");
            splitted_trip_pickup_addresses = PickupAddress.split(";");
            splitted_trip_dropoff_address = DropOffAddress.split(";");
            splitted_trip_driver_names = FullName.split(";");
            driverEmails = Email.split(";");
            driverBlocked = Blocked.split(";");
            splitted_trip_driver_numbers = MobileNumber.split(";");
            splitted_trip_driver_images = DriverImage.split(";");
            splitted_trip_payment_modes = Mode.split(";");
            splitted_trip_vehicle_icons = VehicleIcon.split(";");
            splitted_ratings = Rating.split(";");
            splitted_trip_currency = Currency.split(";");

            splitted_trip_ids = TripID.split(";");
            splitted_ridetype = RideType.split(";");
            splitted_dates = Dates.split(";");
            splitted_trip_total_amount = Amount.split(";");
            splitted_trip_tips = Tip.split(";");
            splitted_trip_pickup_addresses = PickupAddress.split(";");
            splitted_trip_dropoff_address = DropOffAddress.split(";");
            splitted_trip_driver_names = FullName.split(";");
            driverEmails = Email.split(";");
            driverBlocked = Blocked.split(";");
            splitted_trip_driver_numbers = MobileNumber.split(";");
            splitted_trip_driver_images = DriverImage.split(";");
            splitted_trip_payment_modes = Mode.split(";");
            splitted_trip_vehicle_icons = VehicleIcon.split(";");
            splitted_ratings = Rating.split(";");
            splitted_trip_currency = Currency.split(";");

            List<UniversalList> thelist = new ArrayList<>();
            UniversalList thelist2 = null;
            // Builds one UniversalList per trip id; fields this response format does not carry,
            // such as car details and route name, are set to "".
            for (int i = 0; i < splitted_trip_ids.length; i++) {
                thelist2 = new UniversalList();
                thelist2.route_name = "";
                thelist2.Pickup = splitted_trip_pickup_addresses[i];
                thelist2.DropOff = splitted_trip_dropoff_address[i];
                thelist2.CarColor = "";
                thelist2.CarPlate = "";
                thelist2.CarModel = "";
                thelist2.PickupTime = "";
                thelist2.Amounts = splitted_trip_total_amount[i];
                thelist2.DriverPlate = "";
                thelist2.DriverImages = splitted_trip_driver_images[i];
                thelist2.DriverNames = splitted_trip_driver_names[i];
                thelist2.DriverNumbers = splitted_trip_driver_numbers[i];
                thelist2.Payments = splitted_trip_payment_modes[i];
                thelist2.Currency = splitted_trip_currency[i];
                thelist2.TripID = splitted_trip_ids[i];
                thelist2.TripDate = splitted_dates[i];
                // PickupTime becomes small HTML: the time in bold, a line break, then colour,
                // model and plate. With the empty values set above it comes out as "<b></b><br> ,
                // ".
                thelist2.PickupTime = "<b>" + thelist2.PickupTime + "</b><br>" + thelist2.CarColor + " " + thelist2.CarModel + ", " + thelist2.CarPlate;

                //search filter
                AppUtils2.log("filtering",":filter:"+filter+":TripDriverName:"+thelist2.DriverNames);
                // An empty filter keeps every row. Otherwise a row is kept when the lower-cased
                // filter occurs in pickup, drop-off, driver name, driver number, payment mode or
                // trip date; for example "ABC" becomes "abc" and matches a driver named "Abc Def".
                if (filter == null || filter.isEmpty()) {
                    thelist.add(thelist2);
                } else {
                    if (thelist2.Pickup.toLowerCase().contains(filter) || thelist2.DropOff.toLowerCase().contains(filter) || thelist2.DriverNames.toLowerCase().contains(filter) || thelist2.DriverNumbers.toLowerCase().contains(filter) || thelist2.Payments.toLowerCase().contains(filter) || thelist2.TripDate.toLowerCase().contains(filter)) {
                        thelist.add(thelist2);
                    }

                }

            }

            // The overlay is closed before the adapter is replaced, so the list appears as soon as
            // it is set.
            loadingHistoryFinished();
            refreshHistory(thelist);
        }
        else if(Status.equals("091")){
            loadingHistoryFinished();
            String Messg = FindInArray(myheaders, myvalues, "MESSAGE");
            AppUtils2.snackbar(isActivityShowing,getApplicationContext(), editTextFromDate, Messg);
        }

        else{
            loadingHistoryFinished();
            AppUtils2.snackbar(isActivityShowing,getApplicationContext(), editTextFromDate, "There was an error please try again");
        }
    }
    /**
     * Loads past trips in the key/value format under FORMID GETTRIPS_JSON, with a new random UUID
     * as UNIQUEID on every call. The refresh icon spins until the response arrives. The decoded
     * response is stored in historyResponse and shown unfiltered through processHistoryResponse.
     */
    private void LoadHistory() {
        isHistoryShuttle = false;
        AppUtils2.log(tag+"ha-monthyear-X", "" + month_year);
        loadingHistory();
        imgRefresh.setAnimation(AppUtils2.animation_rotate());
        imgRefresh.startAnimation(AppUtils2.animation_rotate());
        StringBuilder historyParams = new StringBuilder();
        String mValue = UUID.randomUUID().toString();
        historyParams.append("FORMID|GETTRIPS_JSON|");
        historyParams.append("UNIQUEID|" + mValue + "|");
        historyParams.append("MOBILENUMBER|" + preferenceHelper.getVerifiedPhoneNumber() + "|");
        historyParams.append("YEARMONTH|" + month_year + "|");
        // Uses AppUtils2.getCommonTags, while getShuttleHistory uses getSimpleCommonTags, so the
        // two requests carry different common tag sets.
        historyParams.append(AppUtils2.getCommonTags(preferenceHelper, HA.this));

        StringRequest stringRequest = new StringRequest(Request.Method.POST, AppUtils2.splitMicroservicesString(HA.this,preferenceHelper.getMicroserviceString(),"GETTRIPS"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String resp) {
                        // Clears the shuttle flag again, because a shuttle load may have run while
                        // this request was in flight.
                        isHistoryShuttle = false;
                        imgRefresh.clearAnimation();


                        AppUtils2.log(tag+"-resp1", "" + resp);
                        String resp2 = preferenceHelper.daes(resp);
                        AppUtils2.log(tag+"-resp2", "" + resp2);
                        // The response passes through preferenceHelper.daes and AppUtils2.base64Decrypt.
                        // It is kept in historyResponse so that processHistoryResponse can parse
                        // it again.
                        String resp3 = AppUtils2.base64Decrypt(resp2);
                        AppUtils2.log(tag+"-resp3", "" + resp3);
                        historyResponse = resp3;
                        processHistoryResponse("");
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("DATA", preferenceHelper.eaes(historyParams.toString()));
                AppUtils2.log(tag+"gethistory-call", "" + historyParams.toString());
                return params;
            }
        };
        int socketTimeout = 6000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        // Queued straight away with no network check, unlike callServer, so an offline call leaves
        // the overlay to the request's own error path.
        RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
    }
    /**
     * Same request shape as LoadHistory, but under FORMID GETTRIPS_V2. It parses the key/value
     * response itself, stores the ';'-split fields in the activity's parallel arrays, and shows
     * them in the ListView through HistoryAdapter2 rather than in the RecyclerView.
     */
    private void LoadHistoryJson() {
        isHistoryShuttle = false;
        AppUtils2.log(tag+"ha-monthyear-X", "" + month_year);
        loadingHistory();
        imgRefresh.setAnimation(AppUtils2.animation_rotate());
        imgRefresh.startAnimation(AppUtils2.animation_rotate());
        StringBuilder historyParams = new StringBuilder();
        String mValue = UUID.randomUUID().toString();
        historyParams.append("FORMID|GETTRIPS_V2|");
        historyParams.append("UNIQUEID|" + mValue + "|");
        historyParams.append("MOBILENUMBER|" + preferenceHelper.getVerifiedPhoneNumber() + "|");
        historyParams.append("YEARMONTH|" + month_year + "|");
        historyParams.append(AppUtils2.getCommonTags(preferenceHelper, HA.this));

        StringRequest stringRequest = new StringRequest(Request.Method.POST, AppUtils2.splitMicroservicesString(HA.this,preferenceHelper.getMicroserviceString(),"GETTRIPS"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String resp) {
                        isHistoryShuttle = false;
                        imgRefresh.clearAnimation();


                        AppUtils2.log(tag+"-resp1", "" + resp);
                        String resp2 = preferenceHelper.daes(resp);
                        AppUtils2.log(tag+"-resp2", "" + resp2);
                        String resp3 = AppUtils2.base64Decrypt(resp2);
                        AppUtils2.log(tag+"-resp3", "" + resp3);

                        String s = resp3;
                        String myresponse[] = s.split("|");
                        String myheaders[] = new String[myresponse.length / 2];
                        String myvalues[] = new String[myresponse.length / 2];
                        int j = 0;
                        try {
                            //Response is a flat list of KEY|VALUE| pairs
                            while (s.length() > 0) {
                                final int i = s.indexOf('|');
                                myheaders[j] = s.substring(0, i);
                                s = s.substring(i + 1);
                                /* THE VALUES*/
                                final int v = s.indexOf('|');
                                if (v < 0) {
                                    myvalues[j] = s;
                                    s = "";
                                } else {
                                    myvalues[j] = s.substring(0, v);
                                    s = s.substring(v + 1);
                                }
                                j++;

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String Status = FindInArray(myheaders, myvalues, "STATUS");
                        if (Status .equals("000")){
                            String TripID = FindInArray(myheaders, myvalues, "TRIPID");
                            String Dates = FindInArray(myheaders, myvalues, "DATES");
                            String PickupAddress = FindInArray(myheaders, myvalues, "PICKUPADDRESS");
                            String DropOffAddress = FindInArray(myheaders, myvalues, "DROPOFFADDRESS");
                            String Amount = FindInArray(myheaders, myvalues, "AMOUNT");
                            String Tip = FindInArray(myheaders, myvalues, "TIP");
                            String FullName = FindInArray(myheaders, myvalues, "FULLNAME");
                            String MobileNumber = FindInArray(myheaders, myvalues, "MOBILENUMBER");
                            String DriverImage = FindInArray(myheaders, myvalues, "DRIVERIMAGE");
                            String VehicleIcon = FindInArray(myheaders, myvalues, "VEHICLEICON");
                            String Mode = FindInArray(myheaders, myvalues, "MODE");
                            String Rating = FindInArray(myheaders, myvalues, "RATING");
                            String Currency = FindInArray(myheaders, myvalues, "CURRENCY");
                            String Email = FindInArray(myheaders, myvalues, "EMAIL");
                            String Blocked = FindInArray(myheaders, myvalues, "BLOCKED");
                            String RideType = FindInArray(myheaders, myvalues, "RIDETYPE");

                            TripID = formatString(TripID);
                            Dates = formatString(Dates);
                            PickupAddress = formatString(PickupAddress);
                            DropOffAddress = formatString(DropOffAddress);
                            Amount = formatString(Amount);
                            Tip = formatString(Tip);
                            FullName = formatString(FullName);
                            DriverImage = formatString(DriverImage);
                            Rating = formatString(Rating);
                            RideType = formatString(RideType);
                            Currency = formatString(Currency);
                            Mode = formatString(Mode);
                            VehicleIcon = formatString(VehicleIcon);
                            Email = formatString(Email);
                            Blocked = formatString(Blocked);
                            MobileNumber = formatString(MobileNumber);
                            FullName = formatString(FullName);
                            if (Amount.isEmpty()) {
                                Amount = "0.00";
                            }
                            if (Tip.isEmpty()) {
                                Tip = "0.00";
                            }

                            splitted_trip_ids = TripID.split(";");
                            splitted_ridetype = RideType.split(";");
                            splitted_dates = Dates.split(";");
                            splitted_trip_total_amount = Amount.split(";");
                            splitted_trip_tips = Tip.split(";");
                            splitted_trip_pickup_addresses = PickupAddress.split(";");
                            splitted_trip_dropoff_address = DropOffAddress.split(";");
                            splitted_trip_driver_names = FullName.split(";");
                            driverEmails = Email.split(";");
                            driverBlocked = Blocked.split(";");
                            splitted_trip_driver_numbers = MobileNumber.split(";");
                            splitted_trip_driver_images = DriverImage.split(";");
                            splitted_trip_payment_modes = Mode.split(";");
                            splitted_trip_vehicle_icons = VehicleIcon.split(";");
                            splitted_ratings = Rating.split(";");
                            splitted_trip_currency = Currency.split(";");

                            // An empty TRIPID means no trips in the period: the ListView is hidden
                            // and only the overlay is closed.
                            if(TripID.isEmpty()){
                                layoutHistorySearch.getVisibility();
                                listView.setVisibility(View.GONE);

                                loadingHistoryFinished();
                            }
                            else{

                                // HistoryAdapter2 gets every parallel array plus selected_type, so
                                // it sees the type spinner's position as it was when this response
                                // arrived.
                                HistoryAdapter2 adapter = new HistoryAdapter2(HA.this,HA.this,splitted_trip_currency,
                                        splitted_trip_ids,splitted_dates, splitted_trip_total_amount, splitted_trip_pickup_addresses, splitted_trip_dropoff_address,
                                        splitted_trip_payment_modes, splitted_trip_driver_images, splitted_trip_vehicle_icons,
                                        splitted_trip_tips, splitted_trip_driver_names, splitted_trip_driver_numbers, splitted_ratings,
                                        driverEmails, driverBlocked, splitted_ridetype, selected_type);
                                listView.setVisibility(View.VISIBLE);
                                listView.setAdapter(adapter);

                                loadingHistoryFinished();
                            }

                        }
                        else if(Status.equals("091")){
                            loadingHistoryFinished();
                            String Messg = FindInArray(myheaders, myvalues, "MESSAGE");
                            AppUtils2.snackbar(isActivityShowing,getApplicationContext(), editTextFromDate, Messg);
                        }

                        else{
                            loadingHistoryFinished();
                            AppUtils2.snackbar(isActivityShowing,getApplicationContext(), editTextFromDate, "There was an error please try again");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("DATA", preferenceHelper.eaes(historyParams.toString()));
                AppUtils2.log(tag+"gethistory-call", "" + historyParams.toString());
                return params;
            }
        };
        int socketTimeout = 6000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
    }
    /**
     * Shows the full-screen loading overlay
     */
    private void loadingHistory() {
        // Each call creates a new Dialog and replaces progressDialog, so loadingHistoryFinished
        // only closes the latest overlay. Non-cancelable means the back key cannot dismiss it, and
        // the empty click listener on llRequest takes taps on that view so they do not fall
        // through.
        progressDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryTranscluscent)));
        View loading = getLayoutInflater().inflate(R.layout.loading_history, null);
        AVLoadingIndicatorView avLoadingIndicatorView = loading.findViewById(R.id.avi);
        LinearLayout llRequest = loading.findViewById(R.id.llRequest);
        llRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        avLoadingIndicatorView.smoothToShow();
        progressDialog.setContentView(loading);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Dismisses the overlay only while isActivityShowing is true; if a response lands while the
     * activity is paused, the overlay stays up until a later call closes it. The null check covers
     * calls made before any overlay was opened.
     */
    private void loadingHistoryFinished() {
        if (progressDialog != null) {
            if (isActivityShowing) {
                progressDialog.cancel();
                progressDialog.dismiss();
            }
        }
    }


    /**
     * Upper-cases the key and returns the value beside the first header equal to it, or "" when
     * none match. Example: headers [STATUS, TRIPID] with values ["000", "a;b"] and the key
     * "tripid" return "a;b". Exceptions for single entries, such as a null header or a value array
     * shorter than the headers, are ignored and the search goes on.
     */
    public static String FindInArray(String[] myheaders, String[] myvalues, String searchwhat) {
        // This compares references, so only an empty-string literal or an interned empty string
        // returns early; any other empty string goes on to the loop, finds no header, and still
        // gives "".
        if (searchwhat == "") {
            return "";
        }
        searchwhat = searchwhat.toUpperCase();
        String rspns = "";
        for (int i = 0; i < myheaders.length; i++) {
            try {
                if (myheaders[i].equals(searchwhat)) {
                    rspns = myvalues[i];
                    break;
                }
            } catch (Exception e) {

            }
        }
        return rspns;
    }


    /**
     * isActivityShowing drives loadingHistoryFinished and the snackbar helper, so dialogs are not
     * dismissed and snackbars are not shown while the activity is paused or destroyed.
     */
    @Override
    protected void onPause(){
        super.onPause();
        isActivityShowing = false;
    }
    @Override
    public void onResume(){
        super.onResume();
        isActivityShowing = true;
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        isActivityShowing = false;

    }

    /**
     * Names the invoice "Rides_Invoice_" plus a yyyyMMddHHmmss timestamp, so two runs in the same
     * second get the same name, then starts AsyncTaskRunner.
     */
    public void createPDFInBackground(){

        pdf_name = "Rides_Invoice_"+DateFormat.format("yyyyMMddHHmmss", new Date());
        new AsyncTaskRunner().execute("");
    }
    /**
     * Runs the invoice row building off the main thread; onPreExecute and onPostExecute show
     * toasts on the UI thread before and after doInBackground.
     */
    private class AsyncTaskRunner extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;
        @Override
        protected String doInBackground(String... params) {
            try{
                // Replaces temp on each run, then adds one row of seven empty strings per
                // pdf_final_array entry; any exception is logged and the method still returns "",
                // so onPostExecute still runs.
                temp = new ArrayList<String[]>();
                for (int i = 0; i < pdf_final_array.length(); i++) {
                    JSONObject insideObject = pdf_final_array.getJSONObject(i);
                    publishProgress("...");
                    temp.add(new String[] {"", "", "", "", "", "", ""});
                }
            }
            catch(Exception e){
                AppUtils2.log(tag+"-bckgrnd-error",""+e.getMessage());

            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            AppUtils2.showToast(getApplicationContext(),"Invoice Downloaded in your Phone Dowlnoads folder");
        }

        @Override
        protected void onPreExecute() {
            AppUtils2.showToast(getApplicationContext(),"Generating Invoice..");
        }

        @Override
        protected void onProgressUpdate(String... text) {
        }
    }
    private void downloadPDF() {
    }

    @Override
    public void onItemClick(String item) {

    }

    /**
     * Replaces any open popupDialog with a cancel dialog for BookingID. An empty reason only shows
     * a toast and keeps the dialog open; a non-empty one closes it and calls deleteAirportBooking
     * with the reason. The close button dismisses the dialog without sending anything.
     */
    public void cancelWithReason(final String BookingID) {
        if(popupDialog != null){
            popupDialog.cancel();
            popupDialog.dismiss();
        }
        popupDialog = new Dialog(HA.this);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_cancel_order, null);
        TextView header = dialogView.findViewById(R.id.txtTitle);
        TextView message = dialogView.findViewById(R.id.txtMessage);
        TextView txtDismiss = dialogView.findViewById(R.id.txtAction);
        TextView txtClose = dialogView.findViewById(R.id.txtClose);
        final EditText edtReason = dialogView.findViewById(R.id.edtReason);
        header.setText("Cancel Booking");
        txtDismiss.setText("Cancel");
        popupDialog.setContentView(dialogView);
        popupDialog.show();

        txtDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = edtReason.getText().toString();
                if(reason.isEmpty()){
                    AppUtils2.showToast(getApplicationContext(),"Please Enter a reason first");
                }
                else{
                    popupDialog.dismiss();
                    popupDialog.cancel();
                    deleteAirportBooking(BookingID,reason);
                }

            }
        });
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();

            }
        });
    }
    /**
     * true opens the Upcoming tab: the date range row is hidden and bookings are fetched. false
     * opens the Past tab: the date range row is shown and past trips reload. In both cases the
     * active tab gets borderPrimary, black bold text, and the other tab a cleared background with
     * white normal text.
     */
    private void switchToUpcoming(boolean var){
        if(var){
            llDateRange.setVisibility(View.GONE);
            getMyAirportBookings();
            txtUpcoming.setBackground(borderPrimary);
            txtUpcoming.setTextColor(colorBlack);
            txtPast.setBackgroundResource(0);txtPast.setTextColor(colorWhite);
            txtUpcoming.setTypeface(font_bold);
            txtPast.setTypeface(font_normal);
        }
        else{
            llDateRange.setVisibility(View.VISIBLE);
            getTrips();
            txtUpcoming.setTypeface(font_normal);
            txtPast.setTypeface(font_bold);
            txtPast.setBackground(borderPrimary);
            txtPast.setTextColor(colorBlack);
            txtUpcoming.setBackgroundResource(0);
            txtUpcoming.setBackgroundResource(0);
            txtUpcoming.setTextColor(colorWhite);
        }
    }

    /**
     * Fetches past trips for month_year. The body is {FormID: GETTRIPS, ReportFilters:
     * {YearMonth}} plus common tags, passed through AppUtils2.getBase64 and then preferenceHelper.eaes as
     * JSONData. DATA carries "FORMID|JSONDATA|" with the common tags.
     */
    private void getTrips(){
        // alertLoading hides the no-trips view, clears both adapters and shows the sweet progress
        // dialog; loadingHistory then adds the full-screen overlay. The response and error
        // callbacks both close the two of them.
        alertLoading("Please wait..");

        loadingHistory();
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("FormID", "GETTRIPS");
            JSONObject reportFilters = new JSONObject();
            reportFilters.put("YearMonth", month_year);
            jsonBody.put("ReportFilters", reportFilters);
            // Any exception while building the body is swallowed, so the request goes out with
            // whatever fields were set before it.
            AppUtils2.addCommonTags(jsonBody,preferenceHelper);
        } catch (Exception ee) {
        }
        AppUtils2.log("getTrips-call", "" + jsonBody.toString());
        // The JSON body is base64-encoded here, and getParams passes that text through
        // preferenceHelper.eaes as JSONData.
        final String obj_call = AppUtils2.getBase64(jsonBody.toString());
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String resp) {
                        // Both loading dialogs are closed before parsing, so a parse failure below
                        // cannot leave them showing.
                        loadingHistoryFinished();
                        removeLoading();
                        AppUtils2.log("getTrips-resp-1", "" + resp);
                        String resp1 = preferenceHelper.daes(resp);

                        AppUtils2.log("getTrips-resp-2",""+resp1);
                        String resp2 = AppUtils2.base64Decrypt(resp1);
                        AppUtils2.log("getTrips-resp-3", "" + resp2);
                        String resp3 = AppUtils2.removeJSONArrayChars(resp2);
                        try {
                            JSONObject jsonObject = new JSONObject(resp3);
                            String Status = jsonObject.getString("Status");
                            List<UniversalList> list = new ArrayList<>();
                            // Status "000" without a Trips array counts as no trips and lands in
                            // the final else, which shows the no-trips message for the period.
                            if(Status.equals("000") && jsonObject.has("Trips")){
                                JSONArray jsonArray = jsonObject.getJSONArray("Trips");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    UniversalList myObject = new UniversalList();
                                    JSONObject driverObject = jsonArray.getJSONObject(i);
                                    // DriverDetails arrives as a string, not a nested object, so
                                    // it is cleaned by removeJSONArrayChars and parsed again; when
                                    // it is missing, the driver and car fields are not set in this
                                    // method.
                                    if(driverObject.has("DriverDetails")){
                                        String my_response = driverObject.getString("DriverDetails");
                                        my_response = AppUtils2.removeJSONArrayChars(my_response);
                                        JSONObject driverDetails = new JSONObject(my_response);

                                        myObject.CarModel = "";

                                        if (driverDetails.has("Model")) {
                                            myObject.CarModel = driverDetails.getString("Model");
                                        }
                                        myObject.DriverImages = "";

                                        if (driverDetails.has("ProfilePicture")) {
                                            myObject.DriverImages = driverDetails.getString("ProfilePicture");
                                        }

                                        myObject.DriverNumbers = "";

                                        if (driverDetails.has("MobileNumber")) {
                                            myObject.DriverNumbers = driverDetails.getString("MobileNumber");
                                        }

                                        myObject.CarColor = "";

                                        if (driverDetails.has("Color")) {
                                            myObject.CarColor = driverDetails.getString("Color");
                                        }
                                        myObject.DriverNames = "";

                                        if (driverDetails.has("FullName")) {
                                            myObject.DriverNames = driverDetails.getString("FullName");
                                        }

                                        myObject.CarPlate = "";

                                        if (driverDetails.has("Number")) {
                                            myObject.CarPlate = driverDetails.getString("Number");
                                        }


                                    }
                                    // Each trip field starts as "" and is overwritten only when
                                    // its key exists, so a missing key gives an empty field rather
                                    // than an exception. The server keys map as PaymentAmount to
                                    // Amounts, CreatedOn to TripDate, StartedOn to PickupTime and
                                    // EndedOn to DropOffTime.
                                    myObject.VehicleType = "";

                                    if (driverObject.has("VehicleType")) {
                                        myObject.VehicleType = driverObject.getString("VehicleType");
                                    }

                                    myObject.Payments = "";

                                    if (driverObject.has("PaymentMode")) {
                                        myObject.Payments =driverObject.getString("PaymentMode");
                                    }

                                    myObject.Currency = "";

                                    if (driverObject.has("Currency")) {
                                        myObject.Currency =driverObject.getString("Currency");
                                    }

                                    myObject.Pickup = "";

                                    if (driverObject.has("PickupAddress")) {
                                        myObject.Pickup =driverObject.getString("PickupAddress");
                                    }

                                    myObject.DropOff = "";

                                    if (driverObject.has("DropOffAddress")) {
                                        myObject.DropOff =driverObject.getString("DropOffAddress");
                                    }

                                    myObject.Amounts = "";

                                    if (driverObject.has("PaymentAmount")) {
                                        myObject.Amounts =driverObject.getString("PaymentAmount");
                                    }

                                    myObject.TripDate = "";

                                    if (driverObject.has("CreatedOn")) {
                                        myObject.TripDate =driverObject.getString("CreatedOn");
                                    }

                                    myObject.PickupTime = "";

                                    if (driverObject.has("StartedOn")) {
                                        myObject.PickupTime =driverObject.getString("StartedOn");
                                    }

                                    myObject.DropOffTime = "";

                                    if (driverObject.has("EndedOn")) {
                                        myObject.DropOffTime =driverObject.getString("EndedOn");
                                    }

                                    myObject.TripID = "";

                                    if (driverObject.has("TripID")) {
                                        myObject.TripID =driverObject.getString("TripID");
                                    }

                                    myObject.RideType = "";

                                    if (driverObject.has("RideType")) {
                                        myObject.RideType =driverObject.getString("RideType");
                                    }

                                    myObject.DriverRating = "";

                                    if (driverObject.has("Rating")) {
                                        myObject.DriverRating =driverObject.getString("Rating");
                                    }

                                    list.add(myObject);
                                }

                                // Called even when Trips is empty, which replaces the old adapter
                                // with an empty one.
                                refreshHistory(list);




                            }
                            else if(Status.equals("091")) {
                                // Both branches show the same period message, for example the
                                // no_trips_in_period text followed by the month name, ", " and the
                                // year.
                                llNoHistory.setVisibility(View.VISIBLE);
                                txtNoHistory.setText(getString(R.string.no_trips_in_period) + human_readable_month_year);
                            }
                            else {
                                llNoHistory.setVisibility(View.VISIBLE);
                                txtNoHistory.setText(getString(R.string.no_trips_in_period) + human_readable_month_year);

                            }

                        } catch (JSONException ee) {
                            // A JSON error is only logged; the list is left as alertLoading
                            // cleared it, and no message appears.
                            AppUtils2.log("getTrips-exception", "" + ee.getMessage());

                        }

                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        loadingHistoryFinished();
                        removeLoading();
                        AppUtils2.log("getTrips-volleyerror", "" + error.getMessage());

                    }
                }
        )
        {
            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String>  params = new HashMap<>();
                // DATA carries the pipe-form header FORMID JSONDATA with the common tags, telling
                // the server that the real request is in JSONData; both values go through
                // preferenceHelper.eaes.
                String data_source_tags = "FORMID|JSONDATA|" + AppUtils2.getCommonTags(preferenceHelper, HA.this);
                params.put("DATA", preferenceHelper.eaes(data_source_tags));
                params.put("JSONData",preferenceHelper.eaes(obj_call));
                return params;
            }
        };

        // This 15000 ms policy is replaced inside callServer by its 6000 ms one before the request
        // is queued.
        int socketTimeout = 15000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);
        callServer(postRequest);

    }
    /**
     * Maps ShuttleTrips entries into UniversalList rows and shows them via refreshHistory. Its
     * keys differ from getTrips: DriverImage, DriverMobile, DriverName, Pickup, DropOff, Amount,
     * PickupTime and DropOffTime. A JSONException anywhere drops the whole batch silently, and the
     * previous list stays on screen.
     */
    private void processShuttleResponse(JSONArray jsonArray){
        try {

            List<UniversalList> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                UniversalList myObject = new UniversalList();
                JSONObject driverDetails = jsonArray.getJSONObject(i);
                myObject.CarModel = "";

                if (driverDetails.has("Model")) {
                    myObject.CarModel = driverDetails.getString("Model");
                }
                myObject.DriverImages = "";

                if (driverDetails.has("DriverImage")) {
                    myObject.DriverImages = driverDetails.getString("DriverImage");
                }

                myObject.DriverNumbers = "";

                if (driverDetails.has("DriverMobile")) {
                    myObject.DriverNumbers = driverDetails.getString("DriverMobile");
                }

                myObject.CarColor = "";

                if (driverDetails.has("Color")) {
                    myObject.CarColor = driverDetails.getString("Color");
                }
                myObject.DriverNames = "";

                if (driverDetails.has("DriverName")) {
                    myObject.DriverNames = driverDetails.getString("DriverName");
                }

                myObject.CarPlate = "";

                if (driverDetails.has("Number")) {
                    myObject.CarPlate = driverDetails.getString("Number");
                }

                // Shuttle rows default VehicleType to "Shuttle" and Currency to a fixed code,
                // where getTrips defaults both to "", so rows with those keys missing still show a
                // type and currency.
                myObject.VehicleType = "Shuttle";

                if (driverDetails.has("VehicleType")) {
                    myObject.VehicleType = driverDetails.getString("VehicleType");
                }

                myObject.Payments = "";

                if (driverDetails.has("PaymentMode")) {
                    myObject.Payments =driverDetails.getString("PaymentMode");
                }

                myObject.Currency = "KES";

                if (driverDetails.has("Currency")) {
                    myObject.Currency =driverDetails.getString("Currency");
                }

                myObject.Pickup = "";

                if (driverDetails.has("Pickup")) {
                    myObject.Pickup =driverDetails.getString("Pickup");
                }

                myObject.DropOff = "";

                if (driverDetails.has("DropOff")) {
                    myObject.DropOff =driverDetails.getString("DropOff");
                }

                myObject.Amounts = "";

                if (driverDetails.has("Amount")) {
                    myObject.Amounts =driverDetails.getString("Amount");
                }

                myObject.TripDate = "";

                if (driverDetails.has("CreatedOn")) {
                    myObject.TripDate =driverDetails.getString("CreatedOn");
                }

                myObject.PickupTime = "";

                if (driverDetails.has("PickupTime")) {
                    myObject.PickupTime =driverDetails.getString("PickupTime");
                }

                myObject.DropOffTime = "";

                if (driverDetails.has("DropOffTime")) {
                    myObject.DropOffTime =driverDetails.getString("DropOffTime");
                }

                myObject.TripID = "";

                if (driverDetails.has("TripID")) {
                    myObject.TripID =driverDetails.getString("TripID");
                }

                myObject.RideType = "";

                if (driverDetails.has("RideType")) {
                    myObject.RideType =driverDetails.getString("RideType");
                }

                myObject.DriverRating = "";

                if (driverDetails.has("Rating")) {
                    myObject.DriverRating =driverDetails.getString("Rating");
                }
                list.add(myObject);

            }

            refreshHistory(list);


        } catch (JSONException e) {
        }
    }


    /**
     * Shared by fromPiker and toPiker; assigned in InstantiateDates before either picker is built.
     */
    private DatePickerDialog.OnDateSetListener dateset;

    /**
     * Filled by processHistoryResponse and LoadHistoryJson; within one parse, index i of each
     * array belongs to the same trip.
     */
    private String[] driverEmails,driverEmails_copy, splitted_ridetype, splitted_ratings, driverBlocked,driverBlocked_copy,splitted_ridetype_copy, splitted_ratings_copy,splitted_trip_dropoff_address,splitted_trip_dropoff_address_copy,splitted_dates,splitted_dates_copy, splitted_trip_ids, splitted_trip_ids_copy, splitted_trip_total_amount, splitted_trip_total_amount_copy, splitted_trip_tips, splitted_trip_tips_copy, splitted_trip_pickup_addresses, splitted_trip_pickup_addresses_copy, splitted_trip_driver_names, splitted_trip_driver_names_copy, splitted_trip_payment_modes, splitted_trip_payment_modes_copy, splitted_trip_driver_numbers, splitted_trip_driver_numbers_copy, splitted_trip_driver_images, splitted_trip_driver_images_copy, splitted_trip_vehicle_icons, splitted_trip_vehicle_icons_copy, splitted_trip_currency, splitted_trip_currency_copy;

    /**
     * The upcoming-bookings adapter last set by refreshScheduledRides; alertLoading and
     * getMyAirportBookings clear it before a reload.
     */
    AdapterScheduledRides adapterScheduledRides;
    /**
     * The cancel-reason dialog; cancelWithReason closes any previous one before making a new one.
     */
    Dialog popupDialog;
    /**
     * Show bottom sheet date and time picker
     */
    public void showBottomSheetDatePicker(final Activity activity, String title, final TextView txt, final String DeliveryTimings, final ImageView imgToAnimate, final int todayFromHour, final MutableLiveData<String> PickUpB, Long min_time, Long max_time, final String min_time_error_message, String tag, final String unique_id){
        // Clearing both tags lets Proceed tell whether the wheels were moved in this session; a
        // null tag means the wheel's current selection has to be read directly.
        txt.setTag(R.string.tag_one,null);
        txt.setTag(R.string.tag_two,null);
        // Passed to setupTimeWheel, which falls back to its "delivery_timings" value when
        // DeliveryTimings is empty.
        final SP sharedPrefs = new SP(activity);




        AppUtils2.log("DeliveryTimes-showbottomsheet",""+DeliveryTimings);
        AppUtils2.log("DeliveryTimes-todayFromHour",""+todayFromHour);
        final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.NoBackgroundDialogTheme);
        dialog.setContentView(R.layout.dialog_bottomsheet_select_date_time);
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        final WheelPicker wheelDate = dialog.findViewById(R.id.wheelDate);
        final WheelPicker wheelTime = dialog.findViewById(R.id.wheelTime);
        final CardView cardProceed = dialog.findViewById(R.id.cardProceed);
        final TextView txtError = dialog.findViewById(R.id.txtError);
        final CardView cardProgressBar = dialog.findViewById(R.id.cardProgressBar);
        txtError.setText("");

        txtTitle.setText(title);

        // Four lists indexed by wheel position: the label shown, the date text used for the
        // server, the Calendar, and the Calendar.DAY_OF_WEEK number that setupTimeWheel matches
        // against WeekDay.
        List<String> date = new ArrayList<String>();
        List<String> server_date= new ArrayList<String>();
        List<Calendar> calendar_list= new ArrayList<Calendar>();
        List<Integer> calendar_list2= new ArrayList<Integer>();
        final Calendar cal1 = Calendar.getInstance();
        cal1.setTime(Calendar.getInstance().getTime());
        //get date...
        String mydate_new = ""+cal1.get(Calendar.DAY_OF_MONTH);
        if(mydate_new.length() == 1){
            mydate_new = "0"+mydate_new;
        }
        int thismonth_new = cal1.get(Calendar.MONTH);
        int thisyear_new = cal1.get(Calendar.YEAR);


        // The first entry reads "Today" but stores a server date of the form day, month name,
        // year, for example "05 " followed by the month name and the year.
        date.add("Today");
        server_date.add(mydate_new+" "+AppUtils2.getMonthName(thismonth_new)+" "+thisyear_new);
        calendar_list.add(cal1);
        calendar_list2.add(cal1.get(Calendar.DAY_OF_WEEK));

        // Moves one day ahead for the "Tomorrow" entry, which uses the same server date form
        // without a weekday.
        cal1.add(Calendar.DATE, 1);
        //Get tomorrow
        String mydate = ""+cal1.get(Calendar.DAY_OF_MONTH);
        if(mydate.length() == 1){
            mydate = "0"+mydate;
        }
        int thismonth = cal1.get(Calendar.MONTH);
        int thisyear = cal1.get(Calendar.YEAR);
        date.add("Tomorrow");
        server_date.add(mydate+" "+AppUtils2.getMonthName(thismonth)+" "+thisyear);
        calendar_list.add(cal1);
        calendar_list2.add(cal1.get(Calendar.DAY_OF_WEEK));


        // Seven more days after tomorrow, so the date wheel has nine entries in all.
        int daysToAdd = 7;

        for (int i=0;i<daysToAdd;i++){
            AppUtils2.log("daysToAdd",""+i);
            cal1.add(Calendar.DATE, 1);
            String mydate1 = ""+cal1.get(Calendar.DAY_OF_MONTH);
            if(mydate1.length() == 1){
                mydate1 = "0"+mydate1;
            }
            int thismonth1 = cal1.get(Calendar.MONTH);
            int thisyear1 = cal1.get(Calendar.YEAR);
            // Later entries show "weekday, dd month name", and their server form adds the year;
            // getDayOfWeek gives the short weekday from the Calendar number.
            date.add(getDayOfWeek(cal1.get(Calendar.DAY_OF_WEEK))+", "+mydate1+" "+AppUtils2.getMonthName(thismonth1));
            server_date.add(getDayOfWeek(cal1.get(Calendar.DAY_OF_WEEK))+", "+mydate1+" "+AppUtils2.getMonthName(thismonth1)+" "+thisyear1);
            calendar_list.add(cal1);
            calendar_list2.add(cal1.get(Calendar.DAY_OF_WEEK));
        }




        wheelDate.setData(date);
        // On a date pick, tag_one holds the full server date text and tag_server_data holds the
        // part after any comma, for example "Mon, 05 <month> <year>" becomes "05 <month> <year>".
        // tag_two is cleared so a new time must be picked or read, and the time wheel is rebuilt
        // for the new day.
        wheelDate.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                txtError.setText("");
                String newValue = date.get(position);
                String newValue1 = server_date.get(position);
                int myweekDay1 = calendar_list2.get(position);
                String[] str_app_data = newValue1.split(",");
                String newValue1_time = newValue1;
                if(newValue1.contains(",")){
                    newValue1_time = str_app_data[1].trim();
                }
                txt.setTag(R.string.tag_one,newValue1);
                txt.setTag(R.string.tag_two,null);
                txt.setTag(R.string.tag_server_data,newValue1_time);
                txt.setTag(R.string.tag_six,calendar_list.get(position));
                txt.setTag(R.string.tag_three,calendar_list.get(position));
                AppUtils2.log("calendar_list", ":position:"+position);
                Calendar delivery_calendar = calendar_list.get(position);
                // Handles a position of -1 by giving the time wheel only a "Select Time"
                // placeholder.
                if(position == -1){
                    List<String> my_list = new ArrayList<>();
                    my_list.add("Select Time");
                    wheelTime.setData(my_list);
                }
                else{
                    List<String> my_list = setupTimeWheel(position, todayFromHour, myweekDay1, DeliveryTimings, sharedPrefs);
                    // A list of size 1 holds only the "Select time" placeholder, meaning no open
                    // slots that day, so the error line animates and names the day.
                    if(my_list == null || my_list.size() == 1){
                        animation_blow(activity, txtError);
                        txtError.setText(Html.fromHtml("*There are no available time slots for <b>"+newValue1+"</b>"));
                    }

                    wheelTime.setData(my_list);
                }

            }
        });
        //set on item time selected listener
        wheelTime.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            // Turns a slot label into a start time. An entry containing "mins" becomes the current
            // hour to the next hour, for example "14:00-15:00" at 14h. A label with "-" keeps its
            // start with "." changed to ":", so "09.30 - 10.00" becomes "09:30". The placeholder
            // "Select time" has neither and is stored as it is.
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int i) {
                String str_app_time = data.toString();
                AppUtils2.log("str_app_time",""+str_app_time);
                //Contains Mins
                if(str_app_time.contains("mins")){
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(Calendar.getInstance().getTime());
                    str_app_time = calendar.get(Calendar.HOUR_OF_DAY)+":00"+"-"+(calendar.get(Calendar.HOUR_OF_DAY)+1)+":00";
                }
                String[] str_app_time_b = str_app_time.split("-");
                if(str_app_time.contains("-")){
                    str_app_time = str_app_time_b[0].trim().replace(".",":");
                }
                txt.setTag(R.string.tag_two,str_app_time);
            }
        });
        // Proceed swaps in a progress card for 1000 ms, then fills in any tag the user never set
        // by moving a wheel, checks the result and applies it.
        cardProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardProgressBar.setVisibility(View.VISIBLE);
                cardProceed.setVisibility(View.GONE);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        cardProgressBar.setVisibility(View.GONE);
                        cardProceed.setVisibility(View.VISIBLE);
                        // A null tag_one means the date wheel never fired its listener, so the
                        // current selection is read from server_date directly.
                        if(txt.getTag(R.string.tag_one) == null){
                            String newValue1 = server_date.get(wheelDate.getSelectedItemPosition());
                            String[] str_app_data = newValue1.split(",");
                            String newValue1_time = newValue1;
                            if(newValue1.contains(",")){
                                newValue1_time = str_app_data[1].trim();
                            }
                            txt.setTag(R.string.tag_one,newValue1);
                            txt.setTag(R.string.tag_server_data,newValue1_time);
                        }
                        // Likewise, a null tag_two means the time wheel was never moved, so its
                        // selected label goes through the same "mins" and "-" handling as the
                        // listener.
                        if(txt.getTag(R.string.tag_two) == null){
                            String str_app_time = (String) wheelTime.getData().get(wheelTime.getSelectedItemPosition());
                            AppUtils2.log("str_app_time",""+str_app_time);
                            //Contains Mins
                            if(str_app_time.contains("mins")){
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(Calendar.getInstance().getTime());
                                str_app_time = calendar.get(Calendar.HOUR_OF_DAY)+":00"+"-"+(calendar.get(Calendar.HOUR_OF_DAY)+1)+":00";
                            }
                            String[] str_app_time_b = str_app_time.split("-");
                            if(str_app_time.contains("-")){
                                str_app_time = str_app_time_b[0].trim().replace(".",":");
                            }
                            txt.setTag(R.string.tag_two,str_app_time);
                        }
                        //Set tag and time
                        String myd = txt.getTag(R.string.tag_one).toString() +" "+txt.getTag(R.string.tag_two).toString();
                        if(myd.contains(",")){
                            String[] str_app_data = myd.split(",");
                            myd = str_app_data[1].trim();
                        }

                        Date my_date2 = AppUtils2.getDateFromString("dd MMM yyyy HH:mm",myd);
                        Calendar calReturnDate = AppUtils2.getCalendarFromDate(my_date2);
                        AppUtils2.log("calReturnDate",":the_date:"+myd);
                        AppUtils2.log("calReturnDate",":calReturnDate.getTimeInMillis():"+calReturnDate.getTimeInMillis() +":min_time:"+String.valueOf(min_time));
                        // A min_time of 0 turns off the earliest-time check and goes straight to
                        // the else branch below.
                        if(min_time != 0){
                            // A time earlier than min_time only shows an info popup with the given
                            // message; the sheet stays open for another choice.
                            if(calReturnDate.getTimeInMillis() < min_time){
                                AppUtils2.showPopMenuTitleMessage(activity, "", "Info",min_time_error_message, null);
                            }
                            else{
                                String lun_selectedItemText = txt.getTag(R.string.tag_two).toString();
                                // The placeholder left unchanged by the time handling means no
                                // real slot is selected, so the user is asked to pick one.
                                if(lun_selectedItemText.equals("Select time")){
                                    AppUtils2.showToast(activity, "Please select a time above");
                                }
                                else{
                                    if(imgToAnimate != null){
                                        AppUtils2.animation_blow(activity,imgToAnimate);
                                    }
                                    // Removes the weekday prefix for the server value, for example
                                    // "Mon, 05 <month> <year>" becomes "05 <month> <year>"; the
                                    // visible text keeps the full date label followed by the time.
                                    String dateWithYear = txt.getTag(R.string.tag_one).toString();
                                    String[] str_app_data = dateWithYear.split(",");
                                    String dateLessYear = dateWithYear;
                                    if(dateWithYear.contains(",")){
                                        dateLessYear = str_app_data[1].trim();
                                    }

                                    txt.setTag(R.string.tag_one, dateWithYear);
                                    txt.setTag(R.string.tag_server_data,dateLessYear+ " "+txt.getTag(R.string.tag_two).toString());
                                    txt.setText(dateWithYear+" "+txt.getTag(R.string.tag_two).toString());


                                    AppUtils2.log("tag_server_data:set:",""+ txt.getTag(R.string.tag_one).toString());
                                    AppUtils2.log("tag_server_data:set:",""+ txt.getTag(R.string.tag_server_data).toString());
                                    // PickUpB, when given, receives the date without weekday plus
                                    // the time; updateAirportBooking then sends tag_server_data
                                    // for unique_id before the sheet closes.
                                    if(PickUpB != null){
                                        PickUpB.setValue(dateLessYear+" "+txt.getTag(R.string.tag_two).toString());
                                    }
                                    //Send the changed pick up time to the server
                                    updateAirportBooking(unique_id,txt.getTag(R.string.tag_server_data).toString());
                                    dialog.dismiss();
                                }

                            }
                        }
                        else{
                            // Same flow as the checked branch, used when there is no minimum time
                            // to enforce.
                            String lun_selectedItemText = txt.getTag(R.string.tag_two).toString();
                            if(lun_selectedItemText.equals("Select time")){
                                AppUtils2.showToast(activity, "Please select a time above");
                            }
                            else{
                                if(imgToAnimate != null){
                                    AppUtils2.animation_blow(activity,imgToAnimate);
                                }
                                String dateWithYear = txt.getTag(R.string.tag_one).toString();
                                String[] str_app_data = dateWithYear.split(",");
                                String dateLessYear = dateWithYear;
                                if(dateWithYear.contains(",")){
                                    dateLessYear = str_app_data[1].trim();
                                }

                                txt.setTag(R.string.tag_one, dateWithYear);
                                txt.setTag(R.string.tag_server_data,dateLessYear+ " "+txt.getTag(R.string.tag_two).toString());
                                txt.setText(dateWithYear+" "+txt.getTag(R.string.tag_two).toString());


                                AppUtils2.log("tag_server_data:set:",""+ txt.getTag(R.string.tag_one).toString());
                                AppUtils2.log("tag_server_data:set:",""+ txt.getTag(R.string.tag_server_data).toString());
                                if(PickUpB != null){
                                    PickUpB.setValue(dateLessYear+" "+txt.getTag(R.string.tag_two).toString());
                                }
                                //Send the changed pick up time to the server
                                updateAirportBooking(unique_id,txt.getTag(R.string.tag_server_data).toString());
                                dialog.dismiss();
                            }
                        }
                    }
                },1000);


            }
        });
        // Fills the time wheel for today on open, using the weekday of entry 0, so there are slots
        // before the date wheel is ever touched.
        List<String> my_list = setupTimeWheel(0,todayFromHour,calendar_list2.get(0), DeliveryTimings, sharedPrefs);
        wheelTime.setData(my_list);
        if(my_list == null || my_list.size() == 1){
            animation_blow(activity, txtError);
            txtError.setText(Html.fromHtml("*There are no available time slots <b>Today</b>"));
        }

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }
    /**
     * Does nothing when activity or view is null; otherwise it makes the view visible and plays
     * the blow animation over 1000 ms.
     */
    public static final void animation_blow(Activity activity,View view){
        if(activity != null && view != null){
            view.setVisibility(View.VISIBLE);
            Animation blow = AnimationUtils.loadAnimation(activity, R.anim.blow);
            blow.setDuration(1000);
            view.startAnimation(blow);
        }
    }
    /**
     * Follows Calendar.DAY_OF_WEEK numbering, 1 for Sunday up to 7 for Saturday; any other number
     * gives "".
     */
    public static String getDayOfWeek(int dayOfWeek){
        switch (dayOfWeek) {
            case 1:
                return "Sun";
            case 2:
                return "Mon";
            case 3:
                return "Tue";
            case 4:
                return "Wed";
            case 5:
                return "Thu";
            case 6:
                return "Fri";
            case 7:
                return "Sat";
        }
        return "";
    }

    /**
     * Builds the half-hour slot labels for one weekday from a JSON array of
     * WeekDay/FromTime/ToTime entries. The list always starts with the "Select time" placeholder,
     * so a size of 1 means no slots. A JSONException only logs, which also leaves just the
     * placeholder.
     */
    public static List<String> setupTimeWheel(int position, int todayFromHour, int myweekDay1, String DeliveryTimings, SP sharedPrefs){
        List<String> my_list = new ArrayList<>();
        my_list.add("Select time");
        try{
            String strDeliveryTimings = DeliveryTimings;
            // An empty or null DeliveryTimings falls back to the value sharedPrefs returns for
            // "delivery_timings".
            if(AppUtils2.nullCheck(strDeliveryTimings,"").isEmpty()){
                strDeliveryTimings = sharedPrefs.get_key_value("delivery_timings");
            }


            AppUtils2.log("DeliveryTimes-strDeliveryTimings",""+strDeliveryTimings);
            JSONArray jsonArrayTimings = new JSONArray(strDeliveryTimings);
            for(int i = 0; i<jsonArrayTimings.length(); i++)
            {
                JSONObject jsonObject = jsonArrayTimings.getJSONObject(i);
                // Entries missing any of the three keys are skipped without error.
                if(jsonObject.has("WeekDay") && jsonObject.has("FromTime") && jsonObject.has("ToTime")){
                    String dayOfWeek = jsonObject.getString("WeekDay");
                    String hoursOpenStart = jsonObject.getString("FromTime");
                    String hoursOpenEnds = jsonObject.getString("ToTime");
                    AppUtils2.log("str_time", ":FromTime:"+hoursOpenStart+":ToTime:"+hoursOpenEnds);
                    // Position 0 is today, so the start hour is moved to now: todayFromHour when
                    // positive, zero-padded under 10, for example 9 becomes "09:00"; otherwise the
                    // current hour. The minutes of FromTime are dropped in every case.
                    if(position == 0){
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(Calendar.getInstance().getTime());
                        if(todayFromHour > 0){
                            if(todayFromHour < 10){
                                hoursOpenStart = "0"+todayFromHour+":00";
                            }
                            else{
                                hoursOpenStart = todayFromHour+":00";
                            }
                        }
                        else{
                            hoursOpenStart = calendar.get(Calendar.HOUR_OF_DAY)+":00";
                        }

                    }
                    AppUtils2.log("str_time", ":FromTime:"+hoursOpenStart+":ToTime:"+hoursOpenEnds);
                    // Only entries whose WeekDay text equals the Calendar weekday number are used;
                    // if two entries share a day, both add their slots.
                    if(dayOfWeek.equals(myweekDay1+"")){
                        if(hoursOpenStart.contains(":") && hoursOpenEnds.contains(":")){
                            // Equal start and end times, for example "00:00" and "00:00", produce
                            // no slots for that entry.
                            if(!hoursOpenStart.equals(hoursOpenEnds)){
                                String[] starting = hoursOpenStart.split(":");
                                String[] ending = hoursOpenEnds.split(":");
                                int start_hours = AppUtils2.getInteger(starting[0]);
                                // The end hour itself is excluded: FromTime "08:00" and ToTime
                                // "10:00" give hours 8 and 9, producing "08.00 - 08.30", "08.30 -
                                // 09.00", "09.00 - 09.30" and "09.30 - 10.00", so the list holds
                                // five items with the placeholder.
                                int end_hours = AppUtils2.getInteger(ending[0])-1;
                                //Two half-hour slots per hour; j advances inside the loop
                                for (int j=start_hours;j<=end_hours;){
                                    String my_new_element;
                                    // The two branches differ only in zero-padding the first hour;
                                    // hours below 10 get a leading 0 in both labels.
                                    if(j < 10){
                                        String myValue0 = ""+"0"+j;
                                        my_new_element = myValue0+"."+"00"+" - "+myValue0+".30";
                                        AppUtils2.log("DeliveryTimes:Times", ":hoursOpen:"+my_new_element);
                                        my_list.add(my_new_element);
                                        //next hour
                                        j++;
                                        if(j<10){
                                            String myValue01 = ""+"0"+j;
                                            my_new_element = myValue0+".30"+" - "+myValue01+".00";
                                        }
                                        else{
                                            my_new_element = myValue0+".30"+" - "+j+".00";
                                        }

                                        AppUtils2.log("DeliveryTimes:Times", ":hoursOpen:"+my_new_element);
                                        //change 24:00 to 23:59
                                        if(my_new_element.contains("24.00")){
                                            my_new_element = my_new_element.replace("24.00", "23.59");
                                        }
                                        my_list.add(my_new_element);
                                    }
                                    else{
                                        //same hour
                                        String myValue0 = ""+j;
                                        my_new_element = myValue0+"."+"00"+" - "+myValue0+".30";
                                        AppUtils2.log("DeliveryTimes:Times", ":hoursOpen:"+my_new_element);
                                        my_list.add(my_new_element);
                                        //next hour
                                        j++;
                                        if(j<10){
                                            String myValue01 = ""+"0"+j;
                                            my_new_element = myValue0+".30"+" - "+myValue01+".00";
                                        }
                                        else{
                                            my_new_element = myValue0+".30"+" - "+j+".00";
                                        }
                                        AppUtils2.log("DeliveryTimes:Times", ":hoursOpen:"+my_new_element);
                                        //change 24:00 to 23:59
                                        if(my_new_element.contains("24.00")){
                                            my_new_element = my_new_element.replace("24.00", "23.59");
                                        }
                                        my_list.add(my_new_element);
                                    }
                                }
                            }
                        }
                    }

                }
            }
        } catch (JSONException e) {
            AppUtils2.logError("DeliveryTimes:jsonArrayTimings",":Exception:"+e.getMessage());
        }

        return my_list;
    }


    /**
     * Sends the booking's new pickup time as FormID UPDATEAIRPORTBOOKING with BookingID and
     * PickupDateTime. It opens no loading dialog itself. On a response any Message is shown as a
     * toast and the upcoming list is reloaded, even when parsing fails; on a network error only
     * the loading dialog is removed.
     */
    public void updateAirportBooking(String BookingID,String date){
            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.put("FormID", "UPDATEAIRPORTBOOKING");
                JSONObject bookingDetails = new JSONObject();
                bookingDetails.put("BookingID", BookingID);
                bookingDetails.put("PickupDateTime", date);
                jsonBody.put("BookingDetails", bookingDetails);
                AppUtils2.addCommonTags(jsonBody,preferenceHelper);
            } catch (Exception ee) {
                AppUtils2.log("updateAirportBooking", ":Exception:"+ee.getMessage());
            }
            AppUtils2.log("updateAirportBooking-call-dec", "" + jsonBody.toString());
            // The body is base64-encoded here, and AppUtils2.getParams builds the posted params
            // from it in "SIMPLE" mode.
            final String obj_call = AppUtils2.getBase64(jsonBody.toString());
            StringRequest postRequest = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                    new Response.Listener<String>()
                    {
                        @Override
                        public void onResponse(String resp) {
                            removeLoading();
                            AppUtils2.log("updateAirportBooking-resp-1", "" + resp);

                            String resp1 = preferenceHelper.daes(resp);

                            AppUtils2.log("updateAirportBooking-resp-2",""+resp1);
                            String resp2 = AppUtils2.base64Decrypt(resp1);
                            AppUtils2.log("updateAirportBooking-resp-3", "" + resp2);

                            String resp3 = AppUtils2.removeJSONArrayChars(resp2);
                            AppUtils2.log("updateAirportBooking-resp-4", "" + resp3);
                            try {
                                JSONObject jsonObject = new JSONObject(resp3);
                                if(jsonObject.has("Status")){
                                    String Status = jsonObject.getString("Status");

                                }
                                if(jsonObject.has("Message")){
                                    String Mssg = jsonObject.getString("Message");
                                    AppUtils2.showToast(getApplicationContext(),Mssg);
                                }



                            } catch (Exception ee) {
                                AppUtils2.log("updateAirportBooking-exception", "" + ee.getMessage());

                            }
                            // Runs after the try block, so the bookings list reloads whatever the
                            // response said.
                            getMyAirportBookings();
                        }
                    },
                    new Response.ErrorListener()
                    {
                        @Override
                        public void onErrorResponse(VolleyError error)
                        {
                            removeLoading();
                            AppUtils2.log("updateAirportBooking-volleyerror", "" + error.getMessage());

                        }
                    }
            )
            {
                @Override
                protected Map<String, String> getParams()
                {
                    return AppUtils2.getParams(HA.this,"SIMPLE",obj_call);

                }
            };

            // Replaced by callServer's 6000 ms policy before the request is queued.
            int socketTimeout = 7000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            postRequest.setRetryPolicy(policy);
            callServer(postRequest);



    }

    /**
     * Loads upcoming bookings and shows the ones still pending. Any status other than cancelled,
     * started, ended or rated keeps a booking in the list. The no-upcoming message appears when
     * BookingHistory is missing, nothing remains, or the status is not "000". Parse failures are
     * only logged.
     */
    public void getMyAirportBookings(){
        alertLoading("Please wait..");

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("FormID", "GetMyAirportBookings");
            JSONObject p2pList = new JSONObject();
            p2pList.put("P2PType", P2PType);
            jsonBody.put("P2PList", p2pList);
            AppUtils2.addCommonTags(jsonBody,preferenceHelper);
        } catch (Exception ee) {
            AppUtils2.log("GetMyAirportBookings", ":Exception:"+ee.getMessage());
        }
        // Clears the current rows before the request so stale bookings are not shown while it is
        // in flight.
        if(adapterScheduledRides != null){
            adapterScheduledRides.clear();
        }

        AppUtils2.log("GetSchedules-call-dec", "" + jsonBody.toString());
        final String obj_call = AppUtils2.getBase64(jsonBody.toString());
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String resp) {
                        removeLoading();
                        AppUtils2.log("GetSchedules-resp-1", "" + resp);
                        String resp1 = preferenceHelper.daes(resp);

                        AppUtils2.log("GetSchedules-resp-2",""+resp1);
                        String resp2 = AppUtils2.base64Decrypt(resp1);
                        AppUtils2.log("GetSchedules-resp-3", "" + resp2);

                        String resp3 = AppUtils2.removeJSONArrayChars(resp2);
                        AppUtils2.log("GetSchedules-resp-4", "" + resp3);
                        //Remove json array related stuff
                        String finala = AppUtils2.removeJSONArrayChars(resp3);
                        try {
                            JSONObject jsonObject = new JSONObject(finala);
                            // optString gives "" for a missing Status, which falls to the last
                            // else and shows the no-upcoming message.
                            String Status = jsonObject.optString("Status","");
                            AppUtils2.log("GetSchedules-resp-4", "" + ":Status:"+Status);
                            if(Status.equals("000")){
                                List<UniversalList> rides = new ArrayList<>();
                                List<UniversalList> categories = new ArrayList<>();
                                ArrayList<String> bookingStatus = new ArrayList<>();
                                if(jsonObject.has("BookingHistory")){
                                    JSONArray jsonArray = jsonObject.getJSONArray("BookingHistory");
                                    UniversalList thelistcat = null;

                                    // Category list seeded with an "All" entry; each new non-empty
                                    // status is added after it.
                                    thelistcat = new UniversalList();
                                    thelistcat.title = "All";
                                    thelistcat.desc = "All";
                                    thelistcat.type = "All";
                                    thelistcat.categories = "All";
                                    thelistcat.price = 0.0;
                                    thelistcat.price_special = 0.0;
                                    thelistcat.distance = "";
                                    thelistcat.address = "";
                                    thelistcat.rating = "";
                                    thelistcat.is_offline = false;
                                    categories.add(thelistcat);
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject theObject = jsonArray.getJSONObject(i);
                                        //Get Data From Server
                                        String unique_id="",DropOff="",Pickup="",PickupDateTime="",Currency="";
                                        Double Amount = 0.0;

                                        if(theObject.has("BookingID")){
                                            unique_id = theObject.getString("BookingID");
                                        }
                                        if(theObject.has("PickupAddress")){
                                            Pickup = theObject.getString("PickupAddress");
                                        }
                                        if(theObject.has("DropoffAddress")){
                                            DropOff = theObject.getString("DropoffAddress");
                                        }
                                        if(theObject.has("PickupDateTime")){
                                            PickupDateTime = theObject.getString("PickupDateTime");
                                        }
                                        if(theObject.has("Currency")){
                                            Currency = theObject.getString("Currency");
                                        }
                                        if(theObject.has("Amount")){
                                            Amount = theObject.getDouble("Amount");
                                        }
                                        // Reformats the server time to "dd MMM yyyy HH:mm";
                                        // splitting that on spaces gives day, month, year and
                                        // time, so index 3 is the time. A result with fewer than
                                        // four parts throws, and the outer catch then drops the
                                        // whole list.
                                        String pickedDate = AppUtils2.convertDateFormat(PickupDateTime,"yyyy-MM-ddTHH:mm:ss","dd MMM yyyy HH:mm");
                                        String[] arrPickedDate = pickedDate.split(" ");


                                        UniversalList thelist = new UniversalList();
                                        thelist.status = "";
                                        if(theObject.has("Status")){
                                            thelist.status = theObject.getString("Status");
                                        }

                                        thelist.unique_id = unique_id;
                                        thelist.DropOff = DropOff;
                                        thelist.Pickup = Pickup;
                                        thelist.Currency = Currency;
                                        thelist.PickupDateTime = pickedDate;
                                        thelist.PickupDate = AppUtils2.convertDateFormat(PickupDateTime,"yyyy-MM-ddTHH:mm:ss","EEE, dd MMM");
                                        thelist.PickupTime = arrPickedDate[3];
                                        thelist.Amount = Amount;
                                        thelist.pass = false;

                                        // pass is true only when DriverDetails is present; that
                                        // value is a string parsed again as JSON, and mobile and
                                        // name stay unset when their keys are missing.
                                        if(theObject.has("DriverDetails")){
                                            thelist.pass = true;

                                            String my_response = theObject.getString("DriverDetails");
                                            my_response = AppUtils2.removeJSONArrayChars(my_response);
                                            JSONObject driverDetails = new JSONObject(my_response);
                                            thelist.DriverDetails_ProfilePicture = "";

                                            if (driverDetails.has("ProfilePicture")) {
                                                thelist.DriverDetails_ProfilePicture = driverDetails.getString("ProfilePicture");
                                            }

                                            if (driverDetails.has("DriverMobile")) {
                                                thelist.DriverDetails_DriverMobile = driverDetails.getString("DriverMobile");
                                            }

                                            if (driverDetails.has("FullName")) {
                                                thelist.DriverDetails_FullName = driverDetails.getString("FullName");
                                            }
                                        }
                                        thelist.DriverDetails_VehicleType = "";

                                        if (theObject.has("VehicleType")) {
                                            thelist.DriverDetails_VehicleType = theObject.getString("VehicleType");
                                        }

                                        String catString = thelist.status;
                                        catString = catString.trim();

                                        // A status becomes a new category when it is not yet in
                                        // bookingStatus, which only records statuses of rides kept
                                        // below; WordUtils.capitalizeFully turns "PENDING" into
                                        // "Pending" for the title.
                                        if (!bookingStatus.contains(catString)) {
                                            AppUtils2.log("cats-else-notfound",""+catString);
                                            UniversalList thelistcat2 = null;
                                            thelistcat2 = new UniversalList();
                                            thelistcat2.title = WordUtils.capitalizeFully(catString);
                                            thelistcat2.type = catString;
                                            thelistcat2.desc = catString;
                                            thelistcat2.categories = catString;
                                            thelistcat2.price = 0.0;
                                            thelistcat2.price_special = 0.0;
                                            thelistcat2.distance = "";
                                            thelistcat2.address = "";
                                            thelistcat2.rating = "";
                                            thelistcat2.is_offline = false;
                                            if(!catString.isEmpty()){
                                                categories.add(thelistcat2);
                                            }



                                        }
                                        AppUtils2.log("cats-else-notfound",""+catString);
                                        AppUtils2.log("GetSchedules-ul.status",""+":ul.status:"+thelist.status);
                                        // The comparison ignores case and covers both spellings of
                                        // cancelled; a booking with an empty status is kept.
                                        if(!thelist.status.equalsIgnoreCase("CANCELLED") && !thelist.status.equalsIgnoreCase("CANCELED")
                                                && !thelist.status.equalsIgnoreCase("STARTED") && !thelist.status.equalsIgnoreCase("ENDED")
                                                && !thelist.status.equalsIgnoreCase("RATED"))
                                        {
                                            bookingStatus.add(catString);
                                            rides.add(thelist);
                                        }

                                    }



                                }
                                else{
                                    llNoHistory.setVisibility(View.VISIBLE);
                                    txtNoHistory.setText(getString(R.string.no_upcoming_trips));
                                }
                                // With no rides left the message is shown, and
                                // refreshScheduledRides still runs so the adapter is replaced by
                                // an empty one.
                                if(rides.size() == 0){
                                    llNoHistory.setVisibility(View.VISIBLE);

                                    txtNoHistory.setText(getString(R.string.no_upcoming_trips));
                                }
                                refreshScheduledRides(rides);

                            }  else if(Status.equals("091")){

                                // Uses the server's Message when present and "Please try again
                                // later" otherwise, then also shows the no-upcoming text.
                                String messg = "Please try again later";
                                if(jsonObject.has("Message")){
                                    messg = jsonObject.getString("Message");
                                }
                                if(messg != null){
                                    AppUtils2.showPopMenuTitleMessage(HA.this, "", "Info",messg,null);
                                }




                                llNoHistory.setVisibility(View.VISIBLE);
                                txtNoHistory.setText(getString(R.string.no_upcoming_trips));

                            }
                            else{
                                llNoHistory.setVisibility(View.VISIBLE);
                                txtNoHistory.setText(getString(R.string.no_upcoming_trips));
                            }

                        } catch (Exception ee) {
                            AppUtils2.log("GetSchedules-exception", "" + ee.getMessage());

                        }

                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        removeLoading();
                        AppUtils2.log("GetSchedules-volleyerror", "" + error.getMessage());

                    }
                }
        )
        {
            @Override
            protected Map<String, String> getParams()
            {
                return AppUtils2.getParams(HA.this,"SIMPLE",obj_call);

            }
        };

        int socketTimeout = 7000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);
        callServer(postRequest);

    }

    /**
     * Makes a new layout manager and AdapterScheduledRides for the given rides and attaches them,
     * replacing any history adapter in the same RecyclerView.
     */
    private void refreshScheduledRides(List<UniversalList> thelist) {
        //set new adapter

        reclHistory.setVisibility(View.VISIBLE);
        AppUtils2.log("myadapters-setup", "22");
        LinearLayoutManager mRecyclerLayout = new LinearLayoutManager(getApplicationContext(), LinearLayout.VERTICAL, false);
        reclHistory.setHasFixedSize(true);
        reclHistory.setLayoutManager(mRecyclerLayout);

        adapterScheduledRides = new AdapterScheduledRides(null,null,this,thelist);
        reclHistory.setAdapter(adapterScheduledRides);
        adapterScheduledRides.notifyDataSetChanged();

    }

    /**
     * Cancels a booking by sending FormID DeleteBooking with BookingID and CancelReason. Both the
     * response and error paths reload the upcoming list; on a response any Message is shown in an
     * info popup after the reload has started.
     */
    public void deleteAirportBooking(String BookingID,String CancelReason){
        alertLoading("Please wait..");

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("FormID", "DeleteBooking");
            JSONObject DeleteBooking = new JSONObject();
            DeleteBooking.put("CancelReason", CancelReason);
            DeleteBooking.put("BookingID", BookingID);
            jsonBody.put("DeleteBooking", DeleteBooking);
            AppUtils2.addCommonTags(jsonBody,preferenceHelper);
        } catch (Exception ee) {
            AppUtils2.log("deleteAirportBooking", ":Exception:"+ee.getMessage());
        }
        AppUtils2.log("deleteAirportBooking-call", "" + jsonBody.toString());
        final String obj_call = AppUtils2.getBase64(jsonBody.toString());
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String resp) {
                        removeLoading();
                        // getMyAirportBookings opens its own loading dialog right after
                        // removeLoading closes this one, so the reload request is queued before
                        // this response is parsed.
                        getMyAirportBookings();
                        AppUtils2.log("deleteAirportBooking-resp-1", "" + resp);
                        String resp1 = preferenceHelper.daes(resp);

                        AppUtils2.log("deleteAirportBooking-resp-2",""+resp1);
                        String resp2 = AppUtils2.base64Decrypt(resp1);
                        AppUtils2.log("deleteAirportBooking-resp-3", "" + resp2);

                        String resp3 = AppUtils2.removeJSONArrayChars(resp2);
                        AppUtils2.log("deleteAirportBooking-resp-4", "" + resp3);
                        //Remove json array related stuff
                        String finala = AppUtils2.removeJSONArrayChars(resp3);
                        try {
                            JSONObject jsonObject = new JSONObject(finala);

                            if(jsonObject.has("Message")){
                                String messg = jsonObject.getString("Message");
                                if(messg != null){
                                    AppUtils2.showPopMenuTitleMessage(HA.this, "", "Info",messg,null);
                                }
                            }



                        } catch (Exception ee) {
                            AppUtils2.log("deleteAirportBooking-exception", "" + ee.getMessage());

                        }

                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        removeLoading();
                        getMyAirportBookings();
                        AppUtils2.log("deleteAirportBooking-volleyerror", "" + error.getMessage());

                    }
                }
        )
        {
            @Override
            protected Map<String, String> getParams()
            {
                return AppUtils2.getParams(HA.this,"SIMPLE",obj_call);

            }
        };

        int socketTimeout = 7000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);
        callServer(postRequest);

    }

    /**
     * Closes any earlier progress dialog first so only one is tracked, and hides the no-trips
     * view. The dialog is shown, and both adapters cleared, only while the activity is not
     * finishing.
     */
    public final void alertLoading(String title) {
        llNoHistory.setVisibility(View.GONE);
        removeLoading();
        sweetLoadingDialog = new SweetAlertDialog(HA.this, SweetAlertDialog.PROGRESS_TYPE);
        sweetLoadingDialog.setTitleText(title);
        sweetLoadingDialog.setContentText(null);
        if (!HA.this.isFinishing()) {
            sweetLoadingDialog.show();
            if(adapterHistory != null){
                adapterHistory.clear();
            }
            if(adapterScheduledRides != null){
                adapterScheduledRides.clear();
            }
        }

    }
    /**
     * Does nothing while the activity is finishing; otherwise it cancels and dismisses the last
     * progress dialog that alertLoading created.
     */
    public final void removeLoading() {
        if (!HA.this.isFinishing()) {

            if (sweetLoadingDialog != null) {
                sweetLoadingDialog.cancel();
                sweetLoadingDialog.dismiss();
            }
        }
    }
    /**
     * Replaces any success dialog still showing; with destroy true, Okay also finishes the
     * activity. A null or empty message falls back to the generic text, and nothing is shown while
     * the activity is finishing.
     */
    public final void successDialog(boolean destroy,String textmessage) {
        if (sweetSuccessDialog != null && sweetSuccessDialog.isShowing()) {
            sweetSuccessDialog.dismissWithAnimation();
        }
        if (textmessage == null) {
            textmessage = "We encountered an error while connecting. Please try again";
        }
        if (textmessage.isEmpty()) {
            textmessage = "We encountered an error while connecting. Please try again";
        }
        sweetSuccessDialog = new SweetAlertDialog(HA.this, SweetAlertDialog.SUCCESS_TYPE);
        sweetSuccessDialog.setTitleText("Success");
        sweetSuccessDialog.setContentText(textmessage);
        sweetSuccessDialog.setConfirmText("Okay");
        sweetSuccessDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetSuccessDialog.dismissWithAnimation();
                if(destroy){
                    finish();
                }

            }
        });
        if (!HA.this.isFinishing()) {
            sweetSuccessDialog.show();
        }

    }
}
