/*
 * Lists running movies, movie theatres, events or the user's booked tickets, each fetched from the
 * same server endpoint as a POST whose form body carries a Base64-encoded JSON request. onCreate
 * reads the intent extras into category, KeyID and KeyID2, binds the views, listeners and date
 * pickers, and then setData picks which loader to start. Each loader calls showLoading, sends its
 * request, and on reply runs the body through AppPreferences.daes and AppUtils2.base64Decrypt,
 * parses element 0 of the JSON array, and builds a new adapter for reclItems. Shared state decides
 * later behaviour: only one of adapterCinemas and adapterRunningMovies is set after a load, and
 * myTicketsShowing controls the tickets button and the back key.
 */
package com.norvebex.littlecabrider.movies;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.movies.adapters.AdapterCinemas;
import com.norvebex.littlecabrider.movies.adapters.SmallMoviesProviderAdapter;
import com.norvebex.littlecabrider.movies.adapters.UniversalMovieListAdapter;
import com.norvebex.littlecabrider.movies.adapters.UniversalMoviesCategoriesAdapter;
import com.norvebex.littlecabrider.movies.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppConstants2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screens opened from here: openCinema starts Step2_Movies with the tapped provider's extras, and
 * showMovieDetails starts whichever Activity class it is given, filled from one list item.
 * Activity state lives in the package-private and public fields below, so adapters holding this
 * activity can reach members such as animateAdapter, myTicketsShowing and category directly.
 */
public class Step1_Cinemas extends AppCompatActivity {
    SwipeRefreshLayout swipe_refresh_layout;
    LinearLayout llMyMovieTickets, llShimmerProducts;
    RecyclerView reclItems, reclCategories;
    AppPreferences preference;
    Dialog popupDialog;
    TextView txtToolbarTitle, txtTransactionsTitle;
    TextView txtTransactionFrom, txtTransactionTo;
    NestedScrollView scrollMain;
    EditText edtToolbarSearch;
    /**
     * Today's date, set in getData from Calendar.getInstance(); month is zero-based as
     * Calendar.MONTH returns it. setListeners passes these to both DatePickerDialogs, so getData
     * has to run before setListeners, which onCreate does.
     */
    private int day, month, year;
    private Calendar calendar;
    /**
     * Set only by the date listener; each bound caps the other picker so the chosen from date can
     * never pass the chosen to date.
     */
    private Date fromDate, toDate;
    private DatePickerDialog fromPiker, toPiker;
    private DatePickerDialog.OnDateSetListener dateset;
    AdapterCinemas adapterCinemas;
    /**
     * Scratch value for the date listener: it first holds yyyy-MM-dd text, then the same day
     * reformatted as dd MMM yyyy for the label.
     */
    private String userDate;
    UniversalMoviesCategoriesAdapter pci;
    /**
     * Defaults to "MOVIES" and is replaced in getData only by a non-empty "category" extra.
     * Comparing it with AppConstants2.intent_events switches getData, setData, getMyTickets,
     * getMyMovieTickets and onBackPressed between the event flow and the movie flow, and
     * showMovieDetails forwards it.
     */
    public String category = "MOVIES";
    /**
     * The list last loaded by the running-movies, events or tickets request; refreshRunningMovies
     * builds its adapter from whatever this holds at the time of the call.
     */
    List<UniversalList> listRunningMovies;
    UniversalMovieListAdapter adapterRunningMovies;
    /**
     * current_movies_wallets holds the Wallet JSON array from the running-movies reply as text and
     * starts empty. Each movie, event and provider item copies it into restaurant_payment_mode, so
     * providers loaded through getRunningMovies(true) get it because that path calls getCinemas
     * only after the wallet has been stored.
     */
    String current_movies_wallets = "", order_type = "";
    /**
     * Fallback texts for the not-found panel, filled in getData; a Message sent by the server
     * replaces them where a reply handler checks for one.
     */
    String theatre_not_found_message = "", runningmovies_not_found_message = "";
    String mytickets_not_found_message = "";
    String KeyID1x = "";
    String KeyID2 = "";
    /**
     * KeyID and KeyID2 come from the intent in getData and start empty. A running movie, event or
     * provider whose id equals either of them is preselected: it is opened after loading or
     * offered in a prompt.
     */
    String KeyID = "";

    String MovieID = "";
    String MovieProviderID = "";
    String EventID = "";
    /**
     * Display strings for the from and to labels in dd MMM yyyy form, set by setupCalendar and
     * later by the date listener.
     */
    String current_from_date = "";
    String current_to_date = "";
    String corporate_id = "";
    String corporate_name = "";
    public String AttendanceBranchID = "";
    public String AttendanceBranchName = "";
    public String AttendanceDepartmentID = "";
    public String AttendanceDepartmentName = "";

    /**
     * The item in the last list whose unique_id matched KeyID or KeyID2. Each successful parse
     * resets it to null, and it is opened after a one second delay when a match is found.
     */
    UniversalList selected_movie, selected_event = null;
    /**
     * Set once the provider prompt has been built; after that showPopMenuTitleMessage returns
     * without doing anything, so this activity instance shows at most one such prompt.
     */
    boolean restaurant_pop_up_shown = false;
    /**
     * showLoading sets this to true before every load, and the search watcher sets it to false as
     * soon as the search text changes.
     */
    public boolean animateAdapter = true;

    Dialog morePopupDialog;
    /**
     * The Currency value from the latest reply with one space appended, for example "KES" becomes
     * "KES "; with no such value the user's stored currency from preferences is used.
     */
    String currency = "";

    /**
     * True only while the tickets list is the current view. It keeps enableMyTicketsButton from
     * showing the button, and it makes the back key reload the catalogue instead of closing the
     * screen.
     */
    public boolean myTicketsShowing = false;
    /**
     * The noun used in the ticket count label, set by getMyTickets to "Ticket" for events and
     * "Seat" otherwise; a direct call to getMyMovieTickets keeps whatever value was set last.
     */
    String item = "Seat";

    /**
     * The order of the setup calls matters: initToolbar binds txtToolbarTitle that every loader
     * writes to, getData sets day, month and year before setListeners builds the pickers from
     * them, and getViews must run before anything touches the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies);
        AppUtils2.log("lookForData","start");
        initToolbar();
        getData();

        //initialise your other views here
        getViews();

        //set listeners
        setListeners();

        //setup callendar
        setupCalendar();

        //allow logic to be done here
        setData();

        // Runs after setData has started a loader. The movie and event loaders hide the button
        // during their synchronous part but leave myTicketsShowing false, so this brings it back;
        // getMyTickets has already set myTicketsShowing to true, so the button stays hidden on the
        // tickets view.
        enableMyTicketsButton();
        AppUtils2.cancelNotification(this);
    }

    /**
     * Picks the first view from the intent, after the scroll listener is set up. The checks are
     * tried in order and the first match wins, so a KeyID together with a movies category wins
     * over an order_type extra.
     */
    private void setData() {
        // View.setOnScrollChangeListener exists only from API 23, so on older versions the button
        // is just shown and never hidden by scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollMain.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // pull to refresh and the tickets button are only available at the top of the list
                    if(scrollY <= 0) {
                        swipe_refresh_layout.setEnabled(true);
                        enableMyTicketsButton();
                    }else{
                        swipe_refresh_layout.setEnabled(false);
                        disableMyTicketsButton();
                    }
                }
            });
        }else{
        	enableMyTicketsButton();
        }


        // getData has already copied the extras into fields; only order_type is read here.
        Intent intent = getIntent();


        AppUtils2.log("starboy_cinemas", ":category:" + category + ":movies_categories:Movies ");
        AppUtils2.log("starboy_cinemas", ":category:" + category);
        AppUtils2.log("starboy_cinemas", ":KeyID1:" + KeyID);
        AppUtils2.log("starboy_cinemas", ":KeyID2:" + KeyID2);
        if (intent != null) {
            AppUtils2.log("starboy_cinemas", "checker:intent!=null:");
            order_type = intent.getStringExtra("order_type");
            // Example: with category matching "Movies " through StringEqualsTrimmed and KeyID
            // "12", running movies load and the provider list is fetched right after (argument
            // true). With only KeyID2 set, running movies load alone.
            if (!KeyID.isEmpty() && AppUtils2.StringEqualsTrimmed(category, "Movies ")) {
                AppUtils2.log("starboy_cinemas", "checker:getRunningMovies");
                getRunningMovies(true);
            } else if (!KeyID2.isEmpty() && AppUtils2.StringEqualsTrimmed(category, "Movies ")) {
                AppUtils2.log("starboy_cinemas", "checker:getCinemas");
                getRunningMovies(false);
            }else if (AppUtils2.nullCheck(order_type, "").equals(AppConstants2.intent_order_history)) {
                AppUtils2.log("starboy_cinemas", "checker:getMyTickets");
                getMyTickets();
            }else if (AppUtils2.nullCheck(order_type, "").equals(AppConstants2.intent_event_history)) {
                AppUtils2.log("starboy_cinemas", "checker:getMyTickets");
                getMyTickets();
            }else if (AppUtils2.nullCheck(category, "").equals(AppConstants2.intent_events)) {
                AppUtils2.log("starboy_cinemas", "checker:getEvents");
                getEvents();
            }else {
                AppUtils2.log("starboy_cinemas", "checker:else:");
                getRunningMovies(false);
            }
        } else {
            getRunningMovies(false);
        }
    }

    /**
     * Acts only on the hidden-to-visible change, so scroll callbacks that keep arriving at the top
     * do not replay the animation. isShown also requires every ancestor view to be visible.
     */
    private void enableMyTicketsButton(){
        if(!llMyMovieTickets.isShown() && !myTicketsShowing){
            llMyMovieTickets.setVisibility(View.VISIBLE);
            AppUtils2.animation_blow(this,llMyMovieTickets);
        }
    }

    /**
     * Hides the button without any checks; it comes back only through enableMyTicketsButton.
     */
    private void disableMyTicketsButton(){
        llMyMovieTickets.setVisibility(View.GONE);
    }

    /**
     * Builds the two fixed chips for the movie views, with ids "0" and "1", the first one marked
     * selected. getRunningMovies calls this before sending its request, so the chips appear while
     * the shimmer is showing.
     */
    private void setMovieCategories() {
        List<UniversalList>cats = new ArrayList<>(  );
        UniversalList ul = new UniversalList();
        ul.unique_id = "0";
        ul.title = "Running Movies";
        ul.desc = "Running Movies";
        ul.type = "Running Movies";
        ul.categories = "Running Movies";
        ul.is_offline = false;
        ul.is_selected = true;
        cats.add(ul);

        ul = new UniversalList();
        ul.unique_id = "1";
        ul.title = "Movie theatres near you";
        ul.desc = "Movie theatres near you";
        ul.type = "Movie theatres near you";
        ul.categories = "Movie theatres near you";
        ul.is_offline = false;
        cats.add(ul);
        refreshCategoryList(cats);
    }

    /**
     * Reads the intent extras and today's date into fields. It must run before setListeners and
     * setData, which use both.
     */
    private void getData() {
        Intent intent = getIntent();
        // AppPreferences is built on the application context, so it does not hold a reference to
        // this activity.
        preference = new AppPreferences(getApplicationContext());
        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);

        if (intent != null) {

            // The category field is replaced only when the extra is both present and non-empty, so
            // a blank extra keeps the "MOVIES" default.
            String category__ = intent.getStringExtra("category");
            if (category__ != null) {
                if (!category__.isEmpty()) {
                    category = intent.getStringExtra("category");
                }
            }

            String KeyID1x = AppUtils2.nullCheck(intent.getStringExtra("Push_RestaurantID"), "");
            // Both the lower-case and the capitalised extra names are accepted: "keyID2" is read
            // first and "KeyID2" is its fallback; KeyID is read the same way, and
            // "Push_RestaurantID" is used when it is still empty.
            KeyID2 = AppUtils2.nullCheck(intent.getStringExtra("keyID2"), AppUtils2.nullCheck(intent.getStringExtra("KeyID2"), ""));
            KeyID = AppUtils2.nullCheck(intent.getStringExtra("keyID"), intent.getStringExtra("KeyID"));
            if (AppUtils2.nullCheck(KeyID, "").isEmpty()) {
                KeyID = KeyID1x;
            }

            // The meaning of the two keys depends on the flow: for events KeyID2 is the event,
            // otherwise KeyID is the movie and KeyID2 the movie provider.
            if(AppUtils2.nullCheck(category,"").equals(AppConstants2.intent_events)){
                EventID = KeyID2;
            }else{
                MovieID = KeyID;
                MovieProviderID = KeyID2;
            }
        }

        AppUtils2.log("mvies_data", ":KeyID:" + KeyID);
        AppUtils2.log("mvies_data", ":KeyID2:" + KeyID2);
        theatre_not_found_message = "We unfortunately couldn't find any theatres near you at the moment";
        // capitalizeFully lower-cases every word and then capitalises its first letter, so the
        // default "MOVIES" gives "...any running Movies at the moment".
        runningmovies_not_found_message = "We unfortunately couldn't find any running "+WordUtils.capitalizeFully(category)+" at the moment";
        mytickets_not_found_message = "You do not have any previously booked tickets";


    }

    /**
     * Sets both labels to today's date in dd MMM yyyy form using English month names. Adding zero
     * days leaves the calendar unchanged, so the from and to labels start out equal.
     */
    private void setupCalendar() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        String to_date = sdf.format(calendar.getTime());
        calendar.add(Calendar.DATE, 0);
        String from_date = sdf.format(calendar.getTime());
        txtTransactionFrom.setText(from_date);
        txtTransactionTo.setText(to_date);
        current_from_date = from_date;
        current_to_date = to_date;
    }

    /**
     * Binds the views used across the class. It must run before setListeners, setupCalendar and
     * setData, which dereference these fields.
     */
    private void getViews() {
        swipe_refresh_layout = findViewById(R.id.swipe_refresh_layout);
        txtTransactionsTitle = findViewById(R.id.txtTransactionsTitle);
        reclItems = findViewById(R.id.reclItems);
        scrollMain = findViewById(R.id.nestedScrollMain);
        reclCategories = findViewById(R.id.reclCategories);

        llMyMovieTickets = findViewById(R.id.llMyMovieTickets);
        llShimmerProducts = findViewById(R.id.llShimmerProducts);
        txtTransactionFrom = findViewById(R.id.txtTransactionFrom);
        txtTransactionTo = findViewById(R.id.txtTransactionTo);

    }

    /**
     * Sets up pull to refresh, the tickets button, the two date labels and the pickers behind
     * them. The click handlers refer to fromPiker and toPiker, which are only created at the end
     * of this method; that works because a click cannot arrive before this method has returned.
     */
    private void setListeners() {

        swipe_refresh_layout.setColorScheme(R.color.littleBlue,
                R.color.littleGreen,
                R.color.littleYellow,
                R.color.littleRed);
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
            }
        });

        // Opens the tickets list; getMyTickets chooses "Seat" or "Ticket" from the current
        // category.
        llMyMovieTickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMyTickets();
            }
        });

        txtTransactionFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromPiker.show();
            }
        });
        txtTransactionTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toPiker.show();
            }
        });
        // One listener serves both pickers; it tells them apart by comparing the DatePicker it
        // receives with the one owned by fromPiker.
        dateset = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int yr, int mt, int dy) {
                String MyMonthAdd, MyDTAdd;
                MyDTAdd = String.valueOf(yr);
                MyDTAdd += "-";
                // DatePicker months are zero-based, so one is added, and single digits are
                // zero-padded: month index 2 and day 5 give "03" and "05", so the text has the
                // yyyy-MM-dd shape that desiredFormat_db expects.
                int mnth = mt + 1;
                if (String.valueOf(mnth).length() == 1) {
                    MyMonthAdd = "0" + mnth;
                } else {
                    MyMonthAdd = mnth + "";
                }
                MyDTAdd += MyMonthAdd;
                MyDTAdd += "-";
                if (String.valueOf(dy).length() == 1) {
                    MyMonthAdd = "0" + dy;
                } else {
                    MyMonthAdd = dy + "";
                }

                MyDTAdd += MyMonthAdd;
                userDate = MyDTAdd;
                // These two formats take no Locale argument, so they use the device default
                // locale; month names in the labels can therefore differ from the English ones
                // that setupCalendar writes.
                SimpleDateFormat desiredFormat_db = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat desiredFormat = new SimpleDateFormat("dd MMM yyyy");

                AppUtils2.log("theuserdates", userDate);
                try {
                    // Choosing a from date becomes the minimum date of the to picker, and choosing
                    // a to date becomes the maximum date of the from picker, so the range cannot
                    // be inverted.
                    if (datePicker == fromPiker.getDatePicker()) {
                        fromDate = desiredFormat_db.parse(userDate);
                        userDate = desiredFormat.format(fromDate);
                        current_from_date = userDate;
                        txtTransactionFrom.setText(userDate);
                        AppUtils2.log("thedates", "from:" + userDate + "=" + fromDate);
                        toPiker.getDatePicker().setMinDate(fromDate.getTime());
                    } else {
                        toDate = desiredFormat_db.parse(userDate);
                        userDate = desiredFormat.format(toDate);
                        current_to_date = userDate;
                        txtTransactionTo.setText(userDate);
                        AppUtils2.log("thedates", "to:" + userDate + "=" + toDate);
                        fromPiker.getDatePicker().setMaxDate(toDate.getTime());
                    }

                } catch (ParseException e) {
                    // On a parse failure only a log line is written; the labels, the
                    // current_*_date strings and the picker limits all stay as they were.
                    AppUtils2.log("thedates", "errror:" + e.getMessage().toString());

                }
            }

        };


        // Both pickers open on today's date and forbid future days through setMaxDate; the to
        // picker's minimum is only added after a from date has been picked.
        fromPiker = new DatePickerDialog(this, dateset, year, month, day);
        fromPiker.getDatePicker().setMaxDate(System.currentTimeMillis());
        toPiker = new DatePickerDialog(this, dateset, year, month, day);
        toPiker.getDatePicker().setMaxDate(System.currentTimeMillis());
    }


    /**
     * Clears and then drops both adapters, so the search watcher and the reply handlers see no
     * stale list, and shows the shimmer in place of reclItems. Every loader calls this before
     * sending its request.
     */
    private void showLoading() {
        animateAdapter = true;
        reclItems.setVisibility(View.GONE);
        if (adapterCinemas != null) {
            adapterCinemas.clear();
        }
        if (adapterRunningMovies != null) {
            adapterRunningMovies.clear();
        }
        adapterCinemas = null;
        adapterRunningMovies = null;
        llShimmerProducts.setVisibility(View.VISIBLE);
    }

    /**
     * The first step of every reply and error handler; it also stops a pull-to-refresh spinner
     * that may be running.
     */
    private void removeLoading() {
        llShimmerProducts.setVisibility(View.GONE);
        swipe_refresh_layout.setRefreshing(false);
        reclItems.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the movie provider list (form GETMOVIEPROVIDERS) into a vertical list and offers the
     * provider matching KeyID or KeyID2 in a prompt. getRunningMovies(true) calls it after the
     * movies are parsed, so its showLoading also drops the running-movies adapter.
     */
    public final void getCinemas() {
        showLoading();
        myTicketsShowing = false;
        txtToolbarTitle.setText("Movie Theatres");
        reclCategories.setVisibility(View.VISIBLE);
        notFoundViewRemove();
        JSONObject obj = new JSONObject();
        try {
            // The device fields are put in an inner try, so a JSONException there is swallowed:
            // the fields already added stay in the request and it is still sent.
            obj.put("FormID", "GETMOVIEPROVIDERS");
            // the device details are only added once the form id is in place
            try {
                obj.put("UniqueID", AppUtils2.getUniqueID());
                obj.put("MobileNumber", preference.getVerifiedPhoneNumber());
                obj.put("IMEI", preference.getDeviceImei());
                obj.put("CodeBase", "ANDROID");
                obj.put("DeviceName", preference.getDeviceName());
                obj.put("City", preference.getCurrentCity());
                obj.put("Country", preference.getCurrentCountry());
                obj.put("RegisteredCountry", preference.getCountry());
                obj.put("CarrierName", AppPreferences.getOperatorName());
                String last_liong = preference.getLatestLL();
                // When no last location is stored, a fixed coordinate pair is sent instead, both
                // as RiderLL and as LatLong.
                if (AppUtils2.nullCheck(last_liong, "").isEmpty()) {
                    last_liong = "-1.2570712,36.7449116";
                }
                obj.put("RiderLL", last_liong);
                obj.put("LatLong", last_liong);
                obj.put("SoftwareVersion", AppPreferences.getAPKVersion());
            } catch (JSONException e) {

            }
        } catch (JSONException e) {
            AppUtils2.log("step1movies-exception", "" + obj.toString());
        }
        AppUtils2.log("step1movies", "" + obj.toString());
        // The JSON text is Base64-encoded once here; getParams then passes it to
        // AppUtils2.getParams under the "MOVIES" module on every send.
        String obj_call = AppUtils2.getBase64(obj.toString());

        StringRequest strRequest = new StringRequest(Request.Method.POST,
                "https://rider.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String resp) {
                        removeLoading();
                        AppUtils2.log("step1movies-resp-1", "" + resp);
                        // The raw reply goes through two steps, AppPreferences.daes and then
                        // AppUtils2.base64Decrypt, before it can be parsed as a JSON array; the
                        // other loaders use the same two steps.
                        resp = AppPreferences.daes(resp);
                        AppUtils2.log("step1movies-resp-2", "" + resp);
                        resp = AppUtils2.base64Decrypt(resp);
                        AppUtils2.log("step1movies-resp-3", "" + resp);
                        try {
                            JSONArray array = new JSONArray(resp);
                            JSONObject respObj = array.getJSONObject(0);

                            // A reply with no Status key counts as success, because the default is
                            // "000".
                            String Status = "000";
                            if (respObj.has("Status")) {
                                Status = respObj.getString("Status");
                            }
                            if (Status.equals("000")) {
                                AppUtils2.log("step1movies-resp-4", "" + resp);
                                // The full decoded reply is stored in preferences under this key
                                // before the providers are parsed.
                                preference.put_key_value("hgjtlk", resp);

                                // The provider list is the whole reply array, so element 0 serves
                                // both as the status holder and as the first provider entry.
                                JSONArray json_list = new JSONArray(resp);

                                List<UniversalList> restaurants = new ArrayList<>();
                                for (int i = 0; i < json_list.length(); i++) {
                                    UniversalList ul = new UniversalList();
                                    ul.unique_id = "";
                                    ul.logo = "";
                                    if (json_list.getJSONObject(i).has("Logo")) {
                                        ul.logo = json_list.getJSONObject(i).getString("Logo");
                                    }
                                    ul.title = "";
                                    if (json_list.getJSONObject(i).has("Name")) {
                                        ul.title = json_list.getJSONObject(i).getString("Name");
                                    }
                                    ul.desc = "";
                                    ul.type = "";
                                    ul.address = "";
                                    if (json_list.getJSONObject(i).has("LocationName")) {
                                        ul.desc = json_list.getJSONObject(i).getString("LocationName");
                                        ul.type = json_list.getJSONObject(i).getString("LocationName");
                                        ul.address = json_list.getJSONObject(i).getString("LocationName");
                                    }
                                    ul.distance = "";
                                    if (json_list.getJSONObject(i).has("Distance")) {
                                        ul.distance = json_list.getJSONObject(i).getString("Distance");
                                    }
                                    ul.rating = "";
                                    if (json_list.getJSONObject(i).has("Rating")) {
                                        ul.rating = json_list.getJSONObject(i).getString("Rating");
                                    }
                                    ul.RestaurantID = "";
                                    if (json_list.getJSONObject(i).has("RestaurantID")) {
                                        ul.RestaurantID = json_list.getJSONObject(i).getString("RestaurantID");
                                    }
                                    ul.delivery_charge = 0.0;
                                    if (json_list.getJSONObject(i).has("DeliveryCharges")) {
                                        ul.delivery_charge = json_list.getJSONObject(i).getDouble("DeliveryCharges");
                                    }
                                    ul.RideCost = 0.0;
                                    if (json_list.getJSONObject(i).has("RideCost")) {
                                        ul.RideCost = json_list.getJSONObject(i).getDouble("RideCost");
                                    }
                                    ul.is_offline = false;
                                    if (json_list.getJSONObject(i).has("Offline")) {
                                        ul.is_offline = json_list.getJSONObject(i).getBoolean("Offline");
                                    }
                                    // The first assignment is overwritten at once; each provider
                                    // ends up with the wallet text saved by the last
                                    // running-movies reply, or an empty string if there was none.
                                    ul.restaurant_payment_mode = "";
                                    ul.restaurant_payment_mode = current_movies_wallets;
                                    ul.rider_balance_amount = 0.0;
                                    ul.rider_balance_type = "";
                                    // The rider balance comes from the first RiderBalance entry of
                                    // the reply and is copied onto every provider; a RiderBalance
                                    // array that is present but empty throws and falls into the
                                    // catch below.
                                    if (respObj.has("RiderBalance")) {
                                        JSONArray riders_balances = respObj.getJSONArray("RiderBalance");
                                        ul.rider_balance_type = riders_balances.getJSONObject(0).getString("BalanceType");
                                        ul.rider_balance_amount = riders_balances.getJSONObject(0).getDouble("Balance");
                                    }
                                    if (json_list.getJSONObject(i).has("MovieProviderID")) {
                                        AppUtils2.log("mvies_data", ":Push_ParentRestaurantID:" + json_list.getJSONObject(i).getString("MovieProviderID"));
                                        ul.unique_id = json_list.getJSONObject(i).getString("MovieProviderID");
                                        // offer to open the provider that the intent pointed at
                                        if ((!KeyID.isEmpty() && ul.unique_id.equals(KeyID)) || (!KeyID2.isEmpty() && ul.unique_id.equals(KeyID2))) {
                                            String title = ul.title+"";
                                            String message = "Tap Proceed to view Movies available at <b>" + ul.title + "</b>";
                                            showPopMenuTitleMessage(ul,title, message);
                                        }
                                    }
                                    restaurants.add(ul);
                                    AppUtils2.log("thecategories", "" + ul.categories);
                                }
                                // The adapter is replaced with a new one even when the list is
                                // empty.
                                refreshMovieProviderList(restaurants);

                            } else {
                                AppUtils2.log("step1movies-else", "--");

                                // A failing status shows the server's Message when present, else
                                // the default theatres text, through the shared AppUtils2 helper.
                                String final_message = theatre_not_found_message;
                                if (respObj.has("Message")) {
                                    final_message = respObj.getString("Message");
                                }
                                AppUtils2.notFoundViewAdd(Step1_Cinemas.this, 0, final_message);

                                removeLoading();
                            }
                            if (respObj.has("Offers")) {
                                JSONArray json_list = respObj.getJSONArray("Offers");
                                List<UniversalList> offers = new ArrayList<>();

                                for (int i = 0; i < json_list.length(); i++) {
                                    UniversalList ul = new UniversalList();
                                    ul.unique_id = json_list.getJSONObject(i).getString("RestaurantID");
                                    ul.logo = "";
                                    if (json_list.getJSONObject(i).has("Image")) {
                                        ul.logo = json_list.getJSONObject(i).getString("Image");
                                    }
                                    ul.prep_time = "";
                                    if (json_list.getJSONObject(i).has("AverageTime")) {
                                        ul.prep_time = json_list.getJSONObject(i).getString("AverageTime");
                                    }
                                    ul.PromoCode = "";
                                    if (json_list.getJSONObject(i).has("PromoCode")) {
                                        ul.PromoCode = json_list.getJSONObject(i).getString("PromoCode");
                                    }
                                    ul.MenuOnOffer = "";
                                    if (json_list.getJSONObject(i).has("MenuOnOffer")) {
                                        ul.MenuOnOffer = json_list.getJSONObject(i).getString("MenuOnOffer");
                                    }
                                    ul.offer_text = "";
                                    if (json_list.getJSONObject(i).has("OfferText")) {
                                        ul.offer_text = json_list.getJSONObject(i).getString("OfferText");
                                    }
                                    ul.title = "";
                                    if (json_list.getJSONObject(i).has("RestaurantName")) {
                                        ul.title = json_list.getJSONObject(i).getString("RestaurantName");
                                        ul.title = ul.title;
                                    }
                                    ul.desc = "";
                                    ul.type = "";
                                    ul.address = "";
                                    if (json_list.getJSONObject(i).has("Address")) {
                                        ul.desc = json_list.getJSONObject(i).getString("Address");
                                        ul.type = json_list.getJSONObject(i).getString("Address");
                                        ul.address = json_list.getJSONObject(i).getString("Address");
                                    }
                                    ul.distance = "";
                                    if (json_list.getJSONObject(i).has("Distance")) {
                                        ul.distance = json_list.getJSONObject(i).getString("Distance");
                                    }
                                    ul.rating = "";
                                    if (json_list.getJSONObject(i).has("Rating")) {
                                        ul.rating = json_list.getJSONObject(i).getString("Rating");
                                    }
                                    ul.delivery_charge = 0.0;
                                    if (json_list.getJSONObject(i).has("DeliveryCharges")) {
                                        ul.delivery_charge = json_list.getJSONObject(i).getDouble("DeliveryCharges");
                                    }
                                    ul.delivery_modes = "";
                                    if (json_list.getJSONObject(i).has("DeliveryModes")) {
                                        ul.delivery_modes = json_list.getJSONObject(i).getJSONArray("DeliveryModes").toString();
                                    }
                                    ul.is_offline = false;
                                    if (json_list.getJSONObject(i).has("Offline")) {
                                        ul.is_offline = json_list.getJSONObject(i).getBoolean("Offline");
                                    }
                                    ul.restaurant_payment_mode = "";
                                    if (respObj.has("Wallet")) {
                                        ul.restaurant_payment_mode = respObj.getJSONArray("Wallet").toString();
                                    }
                                    AppUtils2.log("restaurant_payment_mode", "" + ul.restaurant_payment_mode);
                                    ul.rider_balance_amount = 0.0;
                                    ul.rider_balance_type = "";
                                    if (respObj.has("RiderBalance")) {
                                        JSONArray riders_balances = respObj.getJSONArray("RiderBalance");
                                        ul.rider_balance_type = riders_balances.getJSONObject(0).getString("BalanceType");
                                        ul.rider_balance_amount = riders_balances.getJSONObject(0).getDouble("Balance");
                                    }
                                    offers.add(ul);
                                }
                            } else if (Status.equals("091")) {
                                String final_message = theatre_not_found_message;
                                if (respObj.has("Message")) {
                                    final_message = respObj.getString("Message");
                                }
                                notFoundViewAdd(0, final_message);
                            } else if (Status.equals("092")) {
                                notFoundViewAdd(0, theatre_not_found_message);
                            }

                            if (respObj.has("Popup")) {
                                JSONArray popup_list = respObj.getJSONArray("Popup");
                                JSONObject pop = popup_list.getJSONObject(0);
                                String message = "";

                                String FormID = "";
                                if (pop.has("FormID")) {
                                    FormID = pop.getString("FormID");
                                }
                                String imageurl = "";
                                if (pop.has("Image")) {
                                    imageurl = pop.getString("Image");
                                }
                                String title = "";
                                if (pop.has("Title")) {
                                    title = pop.getString("Title");
                                }
                                message = "";
                                if (pop.has("Message")) {
                                    message = pop.getString("Message");
                                }
                                if (!message.isEmpty()) {
                                }

                            }

                        } catch (JSONException ex) {
                            // Any missing required key or malformed JSON ends up here and shows
                            // the default theatres text; removeLoading has already run at the top
                            // of the handler.
                            AppUtils2.log("step1movies-exception", "" + ex.getMessage());
                            String final_message = theatre_not_found_message;
                            notFoundViewAdd(0, final_message);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors and timeouts hide the shimmer and show the default theatres text.
                removeLoading();
                AppUtils2.log("step1movies-volleyerror", "" + error.getMessage());
                String final_message = theatre_not_found_message;
                notFoundViewAdd(0, final_message);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(Step1_Cinemas.this, "MOVIES", obj_call);
            }
        };
        // Sent through AppUtils2.callServer with the TIMEOUT_HIGH constant; unlike the other
        // loaders, no retry policy is set on the request here.
        AppUtils2.callServer(Step1_Cinemas.this, strRequest,AppConstants2.TIMEOUT_HIGH);

    }
    /**
     * Loads the events list (form GETEVENTS) into the grid and builds one chip per event category.
     * A matching event opens its details screen one second after the list is shown.
     */
    public final void getEvents() {
        reclCategories.setVisibility(View.VISIBLE);
        txtToolbarTitle.setText("Events");
        myTicketsShowing = false;
        notFoundViewRemove();
        disableMyTicketsButton();
        showLoading();
        JSONObject obj = new JSONObject();
        try {
            obj.put("FormID", "GETEVENTS");
            // addCommonTags adds the shared device and user fields to the request, in place of the
            // inline list that getCinemas uses.
            AppUtils2.addCommonTags(obj,preference);
        } catch (JSONException e) {
            AppUtils2.log("getEvents-exception", "" + obj.toString());
        }

        AppUtils2.log("getEvents", "" + obj.toString());
        String obj_call = AppUtils2.getBase64(obj.toString());
        StringRequest strRequest = new StringRequest(Request.Method.POST,
                "https://rider.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String resp) {
                        removeLoading();
                        AppUtils2.log("getEvents-resp-1", "" + resp);
                        resp = AppPreferences.daes(resp);
                        AppUtils2.log("getEvents-resp-2", "" + resp);
                        resp = AppUtils2.base64Decrypt(resp);
                        AppUtils2.log("getEvents-resp-3", "" + resp);
                        try {
                            JSONArray array = new JSONArray(resp);
                            JSONObject respObj = array.getJSONObject(0);

                            String Status = "000";
                            if (respObj.has("Status")) {
                                Status = respObj.getString("Status");
                            }
                            if (respObj.has("Currency")) {
                                currency = respObj.getString("Currency") + " ";
                            }
                            // The stored currency is used only when this reply and earlier replies
                            // left currency empty, since the field keeps its value between loads.
                            if(AppUtils2.nullCheck(currency,"").isEmpty()) {
                                currency = preference.getStarboyUserCurrency();
                            }
                            if (respObj.has("Wallet")) {
                                // The event wallet list is saved in preferences under its own key;
                                // it does not change current_movies_wallets, which the event items
                                // copy below.
                                preference.put_key_value("sp_evwlt", respObj.getJSONArray("Wallet").toString());
                            }
                            AppUtils2.log("current_movies_wallets", "" + current_movies_wallets);
                            if (Status.equals("000")) {

                                // Events come from the reply's "Events" array, so a success status
                                // without that key throws and shows the not-found text.
                                JSONArray json_list = respObj.getJSONArray("Events");
                                List<UniversalList> events = new ArrayList<>();
                                List<UniversalList> categories = new ArrayList<>();
                                ArrayList<String> categoriesStrings = new ArrayList<>();
                                // The "All" chip always comes first; it is followed by one chip
                                // per new category name.
                                UniversalList ul = new UniversalList();
                                ul.title = "All";
                                ul.desc = "All";
                                ul.type = "All";
                                ul.price = 0.0;
                                ul.price_special = 0.0;
                                ul.distance = "";
                                ul.address = "";
                                ul.rating = "";
                                ul.is_offline = false;
                                categories.add(ul);
                                // Cleared before the loop so that a match from an earlier load
                                // cannot reopen.
                                selected_event = null;
                                for (int i = 0; i < json_list.length(); i++) {
                                    ul = new UniversalList();
                                    ul.unique_id = "";
                                    ul.MovieID = "";
                                    ul.restaurant_payment_mode = current_movies_wallets;
                                    if (json_list.getJSONObject(i).has("EventID")) {
                                        ul.unique_id = json_list.getJSONObject(i).getString("EventID");
                                        // The event id is stored as MovieID too, because
                                        // showMovieDetails forwards MovieID to the details screen.
                                        ul.MovieID = json_list.getJSONObject(i).getString("EventID");
                                    }
                                    AppUtils2.log("getEvents-selected", ":restaurant_payment_mode:" + ul.restaurant_payment_mode);
                                    AppUtils2.log("getEvents-selected", ":MovieID:" + ul.MovieID);
                                    ul.logo = "";
                                    if (json_list.getJSONObject(i).has("ImageUrl")) {
                                        ul.logo = json_list.getJSONObject(i).getString("ImageUrl");
                                        ul.MovieImageSmall = json_list.getJSONObject(i).getString("ImageUrl");
                                    }
                                    AppUtils2.log("getEvents-selected", ":logo:" + ul.logo);
                                    ul.title = "";
                                    if (json_list.getJSONObject(i).has("EventName")) {
                                        ul.title = json_list.getJSONObject(i).getString("EventName");
                                        ul.title = ul.title;
                                    }
                                    ul.desc = "";
                                    if (json_list.getJSONObject(i).has("StartTime")) {
                                        ul.desc = json_list.getJSONObject(i).getString("StartTime");
                                    }
                                    ul.type = "";
                                    if (json_list.getJSONObject(i).has("EventType")) {
                                        ul.type = json_list.getJSONObject(i).getString("EventType");
                                    }
                                    ul.MovieName = "";
                                    if (json_list.getJSONObject(i).has("EventName")) {
                                        ul.MovieName = json_list.getJSONObject(i).getString("EventName");
                                    }
                                    ul.Duration = 0.0;
                                    if (json_list.getJSONObject(i).has("Duration")) {
                                        ul.Duration = json_list.getJSONObject(i).getDouble("Duration");
                                    }
                                    ul.Actors = "";
                                    if (json_list.getJSONObject(i).has("Actors")) {
                                        ul.Actors = json_list.getJSONObject(i).getString("Actors");
                                    }
                                    ul.Director = "";
                                    if (json_list.getJSONObject(i).has("Director")) {
                                        ul.Director = json_list.getJSONObject(i).getString("Director");
                                    }
                                    ul.CensorRating = "";
                                    if (json_list.getJSONObject(i).has("CensorRating")) {
                                        ul.CensorRating = json_list.getJSONObject(i).getString("CensorRating");
                                    }
                                    ul.Duration = 0.0;
                                    if (json_list.getJSONObject(i).has("Duration")) {
                                        ul.Duration = json_list.getJSONObject(i).getDouble("Duration");
                                    }
                                    ul.MovieImageBig = "";
                                    if (json_list.getJSONObject(i).has("MovieImageBig")) {
                                        ul.MovieImageBig = json_list.getJSONObject(i).getString("MovieImageBig");
                                    }
                                    ul.MovieTrailer = "";
                                    if (json_list.getJSONObject(i).has("MovieTrailer")) {
                                        ul.MovieTrailer = json_list.getJSONObject(i).getString("MovieTrailer");
                                    }
                                    ul.Description = "";
                                    if (json_list.getJSONObject(i).has("Description")) {
                                        ul.Description = json_list.getJSONObject(i).getString("Description");
                                    }
                                    ul.MovieTimeings = "";
                                    if (json_list.getJSONObject(i).has("ShowTimes")) {
                                        ul.MovieTimeings = json_list.getJSONObject(i).getString("ShowTimes");
                                    }
                                    // The item goes into the list before its categories are filled
                                    // in; later changes to the same object still show up in the
                                    // list.
                                    events.add(ul);
                                    // optJSONArray yields null when the key is missing or is not
                                    // an array, so the null check below skips events with no
                                    // categories.
                                    ul.EventCategories = json_list.getJSONObject(i).optJSONArray("EventCategories");
                                    AppUtils2.log("thecategories", "" + ul.EventCategories);
                                    if( ul.EventCategories != null &&  ul.EventCategories.length() > 0){
                                        for (int j = 0; j < ul.EventCategories.length(); j++) {
                                            JSONObject eventCat = ul.EventCategories.getJSONObject(j);
                                            String EventCategoryID = eventCat.optString("EventCategoryID");
                                            String EventCategoryName = eventCat.optString("EventCategoryName");
                                            // type ends up as the last category name. type_list
                                            // gets each name put in front: "Music" then "Comedy"
                                            // give "Comedy,Music," followed by what type_list held
                                            // before.
                                            ul.type = EventCategoryName;
                                            ul.type_list = EventCategoryName + ","+ ul.type_list;
                                            AppUtils2.log("thecategories", "" + EventCategoryName);
                                            // A separate chip named after the category goes into
                                            // the chip list once for each category name not seen
                                            // before. categoriesStrings may hold repeats, which
                                            // matters only for this contains check.
                                            if (!categoriesStrings.contains(EventCategoryName)) {
                                                AppUtils2.log("thecategories-notfound", "" + EventCategoryName);
                                                UniversalList cat = new UniversalList();
                                                cat.unique_id = "";
                                                cat.title = EventCategoryName;
                                                cat.desc = EventCategoryName;
                                                cat.type = EventCategoryName;
                                                cat.price = 0.0;
                                                cat.price_special = 0.0;
                                                cat.distance = "";
                                                cat.address = "";
                                                cat.rating = "";
                                                cat.is_offline = false;
                                                categories.add(cat);
                                            }
                                            categoriesStrings.add(EventCategoryName);
                                        }
                                    }
                                    // An event is selected when its id equals KeyID or KeyID2; if
                                    // several match, the last one wins.
                                    if(KeyID.equals(ul.unique_id) || KeyID.equals(ul.unique_id) ||KeyID2.equals(ul.unique_id) ){
                                        selected_event = ul;
                                    }
                                }
                                // The event list uses the same grid adapter as running movies,
                                // while the chips are rebuilt from the categories gathered above.
                                listRunningMovies = events;
                                refreshRunningMovies();
                                refreshCategoryList(categories);
                                if(selected_event!=null){
                                    // The no-argument Handler posts to the current thread's
                                    // looper; Volley delivers replies on the main thread, so the
                                    // details screen opens from the main thread one second after
                                    // the list is set up.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            showMovieDetails(selected_event,Step3_MovieDetails.class);
                                        }
                                    }, 1000);
                                }

                            } else if (Status.equals("091")) {
                                // Status "091" shows the server's Message when present; "092"
                                // always shows the default running text.
                                String final_message = runningmovies_not_found_message;
                                if (respObj.has("Message")) {
                                    final_message = respObj.getString("Message");
                                }
                                notFoundViewAdd(0, final_message);
                            } else if (Status.equals("092")) {
                                AppUtils2.notFoundViewAdd(Step1_Cinemas.this, 0, runningmovies_not_found_message);
                            }


                        } catch (JSONException ex) {
                            AppUtils2.log("getEvents-exception", "" + ex.getMessage());

                            notFoundViewAdd(0, runningmovies_not_found_message);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Stops the refresh spinner and hides the shimmer before showing the default
                // running text.
                swipe_refresh_layout.setRefreshing(false);
                removeLoading();
                notFoundViewAdd(0, runningmovies_not_found_message);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Events are sent under the "EXTERNALAPI" module, while the movie forms use
                // "MOVIES".
                return AppUtils2.getParams(Step1_Cinemas.this, "EXTERNALAPI", obj_call);
            }
        };
        // Volley's DefaultRetryPolicy adds timeout × multiplier after every failure: the first try
        // waits 10000 ms and the one allowed retry waits 10000 + 10000 × 1.0 = 20000 ms.
        strRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        AppUtils2.callServer(Step1_Cinemas.this, strRequest,AppConstants2.TIMEOUT_HIGH);

    }

    /**
     * Builds and shows a title, message and image prompt with Proceed and Dismiss buttons for one
     * provider; Proceed opens that provider through openCinema. The restaurant_pop_up_shown check
     * limits this to a single prompt per activity instance.
     */
    public void showPopMenuTitleMessage(UniversalList ul, String title, String message) {
        String imageurl = AppUtils2.nullCheck(ul.logo, "");

        if (!restaurant_pop_up_shown) {
            // Any earlier dialog is cancelled before the field is reused, so no dialog is left
            // without a reference.
            if (popupDialog != null) {
                popupDialog.cancel();
                popupDialog.dismiss();
            }

            popupDialog = new Dialog(Step1_Cinemas.this);
            popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            LayoutInflater inflaterMaster = getLayoutInflater();
            View dialogMaster = inflaterMaster.inflate(R.layout.dialog_popup_title_message, null);

            ImageView imgPopup = dialogMaster.findViewById(R.id.imgPopup);
            TextView txtTitle = dialogMaster.findViewById(R.id.txtTitle);
            TextView txtMessage = dialogMaster.findViewById(R.id.txtMessage);
            TextView txtAction = dialogMaster.findViewById(R.id.txtAction);
            TextView txtClose = dialogMaster.findViewById(R.id.txtClose);
            // An empty message hides its text view, so the prompt shows only the title and the
            // image.
            if (message.isEmpty()) {
                txtMessage.setVisibility(View.GONE);
            }

            popupDialog.setContentView(dialogMaster);
            // The reply can arrive after the activity has started finishing; show is skipped in
            // that case, and any exception it throws is swallowed so the view setup below still
            // runs.
            try {
                if (!isFinishing()) {
                    popupDialog.show();
                }
            } catch (Exception ex) {

            }

            AppUtils2.log("imageurl", "--" + imageurl);
            if (imageurl.isEmpty()) {

                imgPopup.setVisibility(View.GONE);
            } else {
                // a numeric logo is a drawable resource id
                if (AppUtils2.stringIsNumber_OnlyPositives(imageurl)) {
                    Integer resourceint = Integer.parseInt(imageurl);
                    imgPopup.setImageResource(resourceint);
                    imgPopup.setBackgroundResource(0);
                    AppUtils2.log("resourceint", "" + resourceint);
                } else {
                    imgPopup.setVisibility(View.VISIBLE);

                    if (!isFinishing()) {
                        // Glide loads the image only while the activity is not finishing; image
                        // loading uses the activity's lifecycle.
                        Glide.with(Step1_Cinemas.this)
                                .load(imageurl)
                                .into(imgPopup);
                    }

                }
            }

            // Html.fromHtml renders the markup in title and message, so the <b> around the
            // provider name built in getCinemas appears in bold.
            txtTitle.setText(Html.fromHtml(title));
            txtMessage.setText(Html.fromHtml(message));
            txtAction.setText("Proceed");
            txtClose.setText("Dismiss");
            // The flag is set after the dialog is built, whether or not show succeeded.
            restaurant_pop_up_shown = true;
            txtClose.setVisibility(View.VISIBLE);
            txtAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupDialog.dismiss();
                    popupDialog.cancel();
                    // The provider item is captured from the parameter, so Proceed opens the same
                    // provider the prompt was built for.
                    openCinema(ul);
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
    }

    /**
     * Starts Step2_Movies for one provider. Both intent keys go along unchanged, together with the
     * payment modes text that getCinemas copied onto the item.
     */
    public void openCinema(UniversalList ul){
        Intent intent = new Intent(getApplicationContext(), Step2_Movies.class);
        intent.putExtra("MovieProviderName", ul.title);
        intent.putExtra("MovieProviderID", ul.unique_id);
        intent.putExtra("KeyID1", KeyID);
        intent.putExtra("KeyID2", KeyID2);
        intent.putExtra("MovieProviderLogo", ul.logo);
        intent.putExtra("RestaurantPaymentModes", ul.restaurant_payment_mode);
        intent.putExtra("RestaurantID", ul.RestaurantID);
        AppUtils2.log("opening-step2_ProductList", "delivery_modes:" + ul.delivery_modes);
        startActivity(intent);
    }

    /**
     * Sets a vertical LinearLayoutManager and a new AdapterCinemas each time it is called, using
     * the user currency from preferences and the item_movie_list row layout.
     */
    private void refreshMovieProviderList(List<UniversalList> restaurants) {

        AppUtils2.log("myadapters-setup", "22");
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        reclItems.setHasFixedSize(true);
        reclItems.setLayoutManager(mLayoutManager);
        adapterCinemas = null;

        adapterCinemas = new AdapterCinemas(Step1_Cinemas.this, restaurants, preference.getUserCurrency(), R.layout.item_movie_list);
        reclItems.setAdapter(adapterCinemas);

    }

    /**
     * The back arrow goes through onBackPressed, so from the tickets view it reloads the catalogue
     * instead of closing the screen.
     */
    private void initToolbar() {
        ImageView imgBack = findViewById(R.id.imgBack);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        txtToolbarTitle.setText("Movie Theatres");
        edtToolbarSearch = findViewById(R.id.edtToolbarSearch);
        // Every keystroke filters whichever list adapter is currently set; while showLoading has
        // dropped both, typing does nothing apart from clearing animateAdapter.
        edtToolbarSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int st, int b, int c) {
                animateAdapter = false;
                if (adapterCinemas != null) {
                    String text = edtToolbarSearch.getText().toString();
                    adapterCinemas.filterName(text);
                }
                if (adapterRunningMovies != null) {
                    String text = edtToolbarSearch.getText().toString();
                    adapterRunningMovies.filterName(text);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int st, int c, int a) {

            }
        });
    }

    /**
     * "All" in any letter case becomes an empty string, which is what
     * adapterCinemas.filterCategory receives for the unfiltered case.
     */
    public void filterCategory(String category){
        if(category.equalsIgnoreCase("all")){
            category = "";
        }
        adapterCinemas.filterCategory(category);
    }

    /**
     * Puts the chips in a horizontal row with a new UniversalMoviesCategoriesAdapter; the three
     * null arguments and the leading 0 are passed as they stand.
     */
    private void refreshCategoryList(List<UniversalList> categories) {
        AppUtils2.log("myadapters-setup", "22");
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(),
                RecyclerView.HORIZONTAL, false);
        reclCategories.setHasFixedSize(true);
        reclCategories.setLayoutManager(mLayoutManager);
        pci = null;

        pci = new UniversalMoviesCategoriesAdapter(0,Step1_Cinemas.this, null, null, null, categories);
        reclCategories.setAdapter(pci);
    }

    /**
     * Serves movies, events and tickets: every item field it forwards becomes an extra under a
     * fixed key, and ticket-only fields such as TicketID, BookedTickets, BookingID and Total go
     * along even for catalogue items. Duration, Latitude, Longitude and Total go as doubles.
     */
    public void showMovieDetails(UniversalList ul, Class<?> ac) {
        AppUtils2.log("showMovieDetails", ":MovieID:" + ul.MovieID);
        AppUtils2.log("showMovieDetails", ":TicketID:" + ul.ticket_id);
        AppUtils2.log("showMovieDetails", ":BookedTickets:" + ul.BookedTickets);

        Intent intent = new Intent(Step1_Cinemas.this, ac);
        intent.putExtra("MovieID", ul.MovieID);
        intent.putExtra("TicketID", ul.ticket_id);
        intent.putExtra("Seats", ul.desc);
        intent.putExtra("LocationName", ul.location_name);
        intent.putExtra("BookedTickets", ul.BookedTickets);
        intent.putExtra("category", category);

        intent.putExtra("MovieProviderID", ul.MovieProviderID);
        intent.putExtra("MovieProviderName", ul.MovieProviderName);
        intent.putExtra("Latitude", ul.lat);
        intent.putExtra("Longitude", ul.longi);

        intent.putExtra("MovieTrailer", ul.MovieTrailer);
        intent.putExtra("MovieName", ul.MovieName);
        intent.putExtra("Actors", ul.Actors);
        intent.putExtra("Director", ul.Director);
        intent.putExtra("CensorRating", ul.CensorRating);
        intent.putExtra("Duration", ul.Duration);
        intent.putExtra("MovieImageSmall", ul.MovieImageSmall);
        intent.putExtra("MovieImageBig", ul.MovieImageBig);
        intent.putExtra("Description", ul.Description);
        intent.putExtra("MovieTimeings", ul.MovieTimeings);
        intent.putExtra("Wallet", ul.restaurant_payment_mode);
        intent.putExtra("ShowTime", ul.ShowTime);
        intent.putExtra("Tickets", ul.Tickets);
        intent.putExtra("RestaurantID", ul.RestaurantID);
        intent.putExtra("Total", ul.totalCartPrice);
        intent.putExtra("BookingID", ul.BookingID);

        startActivity(intent);
    }

    /**
     * Loads running movies (form RUNNINGMOVIES_V1) into a two-column grid. With
     * call_movie_providers true it then calls getCinemas, which replaces the grid with the
     * provider list.
     */
    public final void getRunningMovies(boolean call_movie_providers) {
        reclCategories.setVisibility(View.VISIBLE);
        txtToolbarTitle.setText("Running Movies");
        myTicketsShowing = false;
        notFoundViewRemove();
        disableMyTicketsButton();
        showLoading();
        // The fixed movie chips are set before the request, so they appear while the shimmer is
        // showing.
        setMovieCategories();
        JSONObject obj = new JSONObject();
        try {
            obj.put("FormID", "RUNNINGMOVIES_V1");
            AppUtils2.addCommonTags(obj,preference);
        } catch (JSONException e) {
            AppUtils2.log("runningm-exception", "" + obj.toString());
        }

        AppUtils2.log("runningm", "" + obj.toString());
        String obj_call = AppUtils2.getBase64(obj.toString());
        StringRequest strRequest = new StringRequest(Request.Method.POST,
                "https://rider.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String resp) {
                        removeLoading();
                        AppUtils2.log("runningm-resp-1", "" + resp);
                        resp = AppPreferences.daes(resp);
                        AppUtils2.log("runningm-resp-2", "" + resp);
                        resp = AppUtils2.base64Decrypt(resp);
                        AppUtils2.log("runningm-resp-3", "" + resp);
                        try {
                            JSONArray array = new JSONArray(resp);
                            JSONObject respObj = array.getJSONObject(0);

                            String Status = "000";
                            if (respObj.has("Status")) {
                                Status = respObj.getString("Status");
                            }
                            if (respObj.has("Currency")) {
                                currency = respObj.getString("Currency") + " ";
                            }
                            if(AppUtils2.nullCheck(currency,"").isEmpty()) {
                                currency = preference.getStarboyUserCurrency();
                            }
                            if (respObj.has("Wallet")) {
                                // The wallet is stored before the loop, so every movie item and
                                // any provider list loaded later through getCinemas copies it.
                                current_movies_wallets = respObj.getJSONArray("Wallet").toString();
                            }
                            AppUtils2.log("current_movies_wallets", "" + current_movies_wallets);
                            if (Status.equals("000")) {

                                // Movies come from the reply's "MoviesRunning" array; a success
                                // status without it throws and shows the not-found text.
                                JSONArray json_list = respObj.getJSONArray("MoviesRunning");
                                List<UniversalList> movies = new ArrayList<>();
                                List<UniversalList> categories = new ArrayList<>();
                                ArrayList<String> categoriesStrings = new ArrayList<>();
                                selected_movie = null;
                                UniversalList ul = new UniversalList();
                                ul.title = "All";
                                ul.desc = "All";
                                ul.type = "All";
                                ul.price = 0.0;
                                ul.price_special = 0.0;
                                ul.distance = "";
                                ul.address = "";
                                ul.rating = "";
                                ul.is_offline = false;
                                categories.add(ul);

                                for (int i = 0; i < json_list.length(); i++) {
                                    ul = new UniversalList();
                                    ul.unique_id = "";
                                    ul.MovieID = "";
                                    ul.restaurant_payment_mode = current_movies_wallets;
                                    if (json_list.getJSONObject(i).has("MovieID")) {
                                        ul.unique_id = json_list.getJSONObject(i).getString("MovieID");
                                        ul.MovieID = json_list.getJSONObject(i).getString("MovieID");
                                    }
                                    AppUtils2.log("runningm-selected", ":restaurant_payment_mode:" + ul.restaurant_payment_mode);
                                    AppUtils2.log("runningm-selected", ":MovieID:" + ul.MovieID);
                                    ul.logo = "";
                                    if (json_list.getJSONObject(i).has("MovieImageSmall")) {
                                        ul.logo = json_list.getJSONObject(i).getString("MovieImageSmall");
                                        ul.MovieImageSmall = json_list.getJSONObject(i).getString("MovieImageSmall");
                                    }
                                    ul.title = "";
                                    if (json_list.getJSONObject(i).has("MovieName")) {
                                        ul.title = json_list.getJSONObject(i).getString("MovieName");
                                        ul.title = ul.title;
                                    }
                                    ul.desc = "";
                                    if (json_list.getJSONObject(i).has("Description")) {
                                        ul.desc = json_list.getJSONObject(i).getString("Description");
                                    }
                                    ul.type = "";
                                    // The grouping key for a movie is read from the "FoodCategory"
                                    // key of the reply.
                                    if (json_list.getJSONObject(i).has("FoodCategory")) {
                                        ul.type = json_list.getJSONObject(i).getString("FoodCategory");
                                    }
                                    ul.MovieName = "";
                                    if (json_list.getJSONObject(i).has("MovieName")) {
                                        ul.MovieName = json_list.getJSONObject(i).getString("MovieName");
                                    }
                                    ul.Duration = 0.0;
                                    if (json_list.getJSONObject(i).has("Duration")) {
                                        ul.Duration = json_list.getJSONObject(i).getDouble("Duration");
                                    }
                                    ul.Actors = "";
                                    if (json_list.getJSONObject(i).has("Actors")) {
                                        ul.Actors = json_list.getJSONObject(i).getString("Actors");
                                    }
                                    ul.Director = "";
                                    if (json_list.getJSONObject(i).has("Director")) {
                                        ul.Director = json_list.getJSONObject(i).getString("Director");
                                    }
                                    ul.CensorRating = "";
                                    if (json_list.getJSONObject(i).has("CensorRating")) {
                                        ul.CensorRating = json_list.getJSONObject(i).getString("CensorRating");
                                    }
                                    ul.Duration = 0.0;
                                    if (json_list.getJSONObject(i).has("Duration")) {
                                        ul.Duration = json_list.getJSONObject(i).getDouble("Duration");
                                    }
                                    ul.MovieImageBig = "";
                                    if (json_list.getJSONObject(i).has("MovieImageBig")) {
                                        ul.MovieImageBig = json_list.getJSONObject(i).getString("MovieImageBig");
                                    }
                                    ul.MovieTrailer = "";
                                    if (json_list.getJSONObject(i).has("MovieTrailer")) {
                                        ul.MovieTrailer = json_list.getJSONObject(i).getString("MovieTrailer");
                                    }
                                    ul.Description = "";
                                    if (json_list.getJSONObject(i).has("Description")) {
                                        ul.Description = json_list.getJSONObject(i).getString("Description");
                                    }
                                    ul.MovieTimeings = "";
                                    if (json_list.getJSONObject(i).has("ShowTimes")) {
                                        ul.MovieTimeings = json_list.getJSONObject(i).getString("ShowTimes");
                                    }
                                    movies.add(ul);
                                    AppUtils2.log("thecategories", "" + ul.type);
                                    // The first movie of each new type is itself added to the
                                    // categories list; repeats are added only to
                                    // categoriesStrings.
                                    if (!categoriesStrings.contains(ul.type)) {
                                        AppUtils2.log("thecategories-notfound", "" + ul.type);
                                        categories.add(ul);
                                    }
                                    categoriesStrings.add(ul.type);

                                    // A movie is selected when its MovieID equals KeyID or KeyID2;
                                    // with several matches the last one wins.
                                    if(KeyID.equals(ul.unique_id) || KeyID.equals(ul.unique_id) ||KeyID2.equals(ul.unique_id) ){
                                        selected_movie = ul;
                                        AppUtils2.log("starboy_cinemas", "FOUND:KeyID:" + KeyID+":ul.unique_id:"+ul.unique_id+":KeyID2:" + KeyID2);
                                    }else{
                                        AppUtils2.log("starboy_cinemas", "NOTFOUND:KeyID:" + KeyID+":ul.unique_id:"+ul.unique_id+":KeyID2:" + KeyID2);
                                    }
                                }
                                listRunningMovies = movies;
                                // getCinemas runs showLoading at once, which sets
                                // adapterRunningMovies to null, so with call_movie_providers true
                                // the delayed movie selection below is skipped and the provider
                                // prompt takes its place.
                                if(call_movie_providers){
                                    AppUtils2.log("starboy_cinemas", "get_wallets_and_call_providers:1:"+call_movie_providers);
                                    getCinemas();
                                }else {
                                    AppUtils2.log("starboy_cinemas", "get_wallets_and_call_providers:2:"+call_movie_providers);
                                    refreshRunningMovies();
                                }

                                if(adapterRunningMovies!=null) {
                                    if (selected_movie != null) {
                                        // Waits one second after the grid is built, then hands the
                                        // matched movie to the adapter's showRunningMovieCinemas.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                adapterRunningMovies.showRunningMovieCinemas(selected_movie);
                                            }
                                        }, 1000);
                                    }
                                }

                            } else if (Status.equals("091")) {
                                String final_message = runningmovies_not_found_message;
                                if (respObj.has("Message")) {
                                    final_message = respObj.getString("Message");
                                }
                                notFoundViewAdd(0, final_message);
                            } else if (Status.equals("092")) {
                                AppUtils2.notFoundViewAdd(Step1_Cinemas.this, 0, runningmovies_not_found_message);
                            }


                        } catch (JSONException ex) {
                            AppUtils2.log("runningm-exception", "" + ex.getMessage());

                            notFoundViewAdd(0, runningmovies_not_found_message);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Stops the refresh spinner and hides the shimmer, then shows the default running
                // text.
                swipe_refresh_layout.setRefreshing(false);
                removeLoading();
                notFoundViewAdd(0, runningmovies_not_found_message);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(Step1_Cinemas.this, "MOVIES", obj_call);
            }
        };
        // With Volley's DefaultRetryPolicy the first try waits 7000 ms and the one allowed retry
        // waits 7000 + 7000 × 1.0 = 14000 ms.
        strRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1, 1.0f));
        AppUtils2.callServer(Step1_Cinemas.this, strRequest,AppConstants2.TIMEOUT_HIGH);

    }

    /**
     * Chooses the count noun from category and then loads the tickets; the button, the history
     * intents and setData all come through here.
     */
    public final void getMyTickets() {
        if(AppUtils2.nullCheck(category,"").equals(AppConstants2.intent_events)) {
            item = "Ticket";
        }else{
            item = "Seat";
        }
        getMyMovieTickets();
    }

    /**
     * Switches to the tickets view: the chips are hidden and myTicketsShowing is set before
     * loading, so the tickets button stays hidden and the back key returns to the catalogue.
     */
    public final void getMyMovieTickets() {
        reclCategories.setVisibility(View.GONE);
        txtToolbarTitle.setText("My Tickets");
        myTicketsShowing = true;

        adapterCinemas = null;
        notFoundViewRemove();
        showLoading();
        disableMyTicketsButton();
        JSONObject obj = new JSONObject();
        try {
            obj.put("FormID", "MYTICKETS");
            // The ticket module travels in a nested MovieTickets object: "EVENTS" for the event
            // flow, "MOVIE" otherwise.
            JSONObject MovieTickets = new JSONObject();

            if(AppUtils2.nullCheck(category,"").equals(AppConstants2.intent_events)) {
                MovieTickets.put("ModuleID","EVENTS");
            }else{
                MovieTickets.put("ModuleID","MOVIE");
            }
            obj.put("MovieTickets", MovieTickets);
            AppUtils2.addCommonTags(obj, preference);
        } catch (JSONException ex) {
            AppUtils2.log("mytickets-exception", "" + obj.toString());
        }
        AppUtils2.log("mytickets", "" + obj.toString());
        String obj_call = AppUtils2.getBase64(obj.toString());
        StringRequest strRequest = new StringRequest(Request.Method.POST,
                "https://rider.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String resp) {
                        removeLoading();
                        AppUtils2.log("mytickets-resp-1", "" + resp);
                        resp = AppPreferences.daes(resp);
                        AppUtils2.log("mytickets-resp-2", "" + resp);
                        resp = AppUtils2.base64Decrypt(resp);
                        AppUtils2.log("mytickets-resp-3", "" + resp);
                        try {
                            JSONArray array = new JSONArray(resp);
                            JSONObject respObj = array.getJSONObject(0);

                            String Status = "000";
                            if (respObj.has("Status")) {
                                Status = respObj.getString("Status");
                            }
                            if (respObj.has("Currency")) {
                                currency = respObj.getString("Currency") + " ";
                            }
                            if (Status.equals("000")) {

                                // Tickets are the whole reply array, so element 0 is both the
                                // status holder and the first ticket.
                                JSONArray json_list = new JSONArray(resp);
                                List<UniversalList> movies = new ArrayList<>();
                                List<UniversalList> categories = new ArrayList<>();
                                ArrayList<String> categoriesStrings = new ArrayList<>();
                                UniversalList ul = new UniversalList();
                                ul.title = "All";
                                ul.desc = "All";
                                ul.type = "All";
                                ul.price = 0.0;
                                ul.price_special = 0.0;
                                ul.distance = "";
                                ul.address = "";
                                ul.rating = "";
                                ul.is_offline = false;
                                categories.add(ul);

                                for (int i = 0; i < json_list.length(); i++) {
                                    ul = new UniversalList();
                                    ul.unique_id = "";
                                    ul.MovieID = "";
                                    if (json_list.getJSONObject(i).has("MovieID")) {
                                        ul.unique_id = json_list.getJSONObject(i).getString("MovieID");
                                        ul.MovieID = json_list.getJSONObject(i).getString("MovieID");
                                    }
                                    ul.logo = "";
                                    if (json_list.getJSONObject(i).has("MovieImageSmall")) {
                                        ul.logo = json_list.getJSONObject(i).getString("MovieImageSmall");
                                        ul.MovieImageSmall = json_list.getJSONObject(i).getString("MovieImageSmall");
                                    }
                                    ul.title = "";
                                    if (json_list.getJSONObject(i).has("MovieName")) {
                                        ul.title = json_list.getJSONObject(i).getString("MovieName");
                                        ul.title = ul.title;
                                    }
                                    // optString gives an empty string when TicketID is missing,
                                    // instead of throwing as getString would.
                                    ul.ticket_id = json_list.getJSONObject(i).optString("TicketID", "");
                                    ul.desc = "";
                                    ul.ShowTime = "";
                                    JSONObject json_details = json_list.getJSONObject(i);
                                    if (json_list.getJSONObject(i).has("ShowDate")) {
                                        ul.ShowTime = json_details.getString("ShowDate");
                                    }
                                    if( json_details.has("TotalSeats")) {
                                        String TotalSeats = json_details.getString("TotalSeats");
                                        // Label example: TotalSeats "1" gives " (1 Seat)" and "3"
                                        // gives " (3 Seats)"; for events the noun is Ticket, so "
                                        // (3 Tickets)".
                                        if (AppUtils2.stringIsNumber_OnlyPositives(TotalSeats) && AppUtils2.getDouble(TotalSeats) == 1) {
                                            ul.desc = " (" + TotalSeats + " "+ item+ ")";
                                        } else {
                                            ul.desc = " (" + TotalSeats + " "+ item+ "s)";
                                        }
                                        ul.Tickets = TotalSeats;

                                        String seatsText = "";
                                        if (json_details.has("Seats")) {
                                            // For movies the seat numbers are joined: "A1" and
                                            // "A2" give "<b>2 Seats</b><br>A1, A2". For events the
                                            // raw Seats value is kept in BookedTickets and desc
                                            // keeps the count label.
                                            if(!AppUtils2.nullCheck(category,"").equals(AppConstants2.intent_events)){
                                                JSONArray Seats = json_details.getJSONArray("Seats");
                                                for (int j = 0; j < Seats.length(); j++) {
                                                    JSONObject Seat = Seats.getJSONObject(j);
                                                    if (Seat.has("SeatNumber")) {
                                                        seatsText = (seatsText.isEmpty() ? "" : seatsText + ", ") + Seat.getString("SeatNumber");
                                                    }
                                                }
                                                ul.desc = "<b>" + TotalSeats + " Seats</b><br>" + seatsText;
                                            }else{
                                                ul.BookedTickets = json_details.optString("Seats","");
                                            }
                                        }
                                        AppUtils2.log("seat_description", "" + ul.desc);
                                        // Snack lines are checked only inside the TotalSeats
                                        // branch. Two items give "2x Popcorn,1x Soda", shown alone
                                        // after "Snacks" when there is no seat text, else below
                                        // the seats. A menu entry with FoodName but no Quantity
                                        // throws, and the catch then shows the no-tickets text.
                                        if( json_list.getJSONObject(i).has("RestaurantMenu")) {
                                            JSONArray RestaurantMenu = json_list.getJSONObject(i).getJSONArray("RestaurantMenu");
                                            String sb = "";
                                            for (int j = 0; j < RestaurantMenu.length(); j++) {
                                                JSONObject menu = RestaurantMenu.getJSONObject(j);
                                                if (menu.has("FoodName")) {
                                                    sb = (sb.isEmpty() ? "" : sb + ",") + menu.getString("Quantity") + "x " + menu.getString("FoodName");
                                                }
                                            }
                                            if(seatsText.isEmpty()) {
                                                ul.desc = "<b>Snacks</b> " + sb;
                                            }else{
                                                ul.desc = "<b>" + TotalSeats + "  Seats </b> " + seatsText + " <br><br><b>Snacks</b> " +sb;
                                            }
                                            AppUtils2.log("seat_description2", "" + ul.desc);
                                        }
                                    }

                                    ul.type = "";
                                    if (json_list.getJSONObject(i).has("FoodCategory")) {
                                        ul.type = json_list.getJSONObject(i).getString("FoodCategory");
                                    }
                                    ul.BookingID = "";
                                    if (json_list.getJSONObject(i).has("BookingID")) {
                                        ul.BookingID = json_list.getJSONObject(i).getString("BookingID");
                                    }
                                    ul.MovieName = "";
                                    if (json_list.getJSONObject(i).has("MovieName")) {
                                        ul.MovieName = json_list.getJSONObject(i).getString("MovieName");
                                    }
                                    ul.MovieProviderID = "";
                                    // MovieProvider is read as text and parsed as a JSON array;
                                    // when its first entry has a Name, that name replaces the raw
                                    // text. Any parse failure is swallowed, and MovieProviderID
                                    // keeps the raw text.
                                    if (json_list.getJSONObject(i).has("MovieProvider")) {
                                        ul.MovieProviderID = json_list.getJSONObject(i).getString("MovieProvider");
                                        try {
                                            JSONArray MovieProvider = new JSONArray(ul.MovieProviderID);
                                            JSONObject MovieProvider2 = MovieProvider.getJSONObject(0);
                                            if (MovieProvider2.has("Name")) {
                                                ul.MovieProviderID = MovieProvider2.getString("Name");
                                                ul.MovieProviderName = MovieProvider2.getString("Name");
                                            }
                                            if (MovieProvider2.has("Latitude") && MovieProvider2.has("Longitude")) {
                                               ul.lat = MovieProvider2.getDouble("Latitude");
                                               ul.longi = MovieProvider2.getDouble("Longitude");
                                            }
                                            ul.location_name = MovieProvider2.optString("LocationName", "");
                                        }catch (Exception ex){

                                        }
                                    }
                                    ul.Duration = 0.0;
                                    if (json_list.getJSONObject(i).has("Duration")) {
                                        ul.Duration = json_list.getJSONObject(i).getDouble("Duration");
                                    }
                                    ul.Actors = "";
                                    if (json_list.getJSONObject(i).has("Actors")) {
                                        ul.Actors = json_list.getJSONObject(i).getString("Actors");
                                    }
                                    ul.Director = "";
                                    if (json_list.getJSONObject(i).has("Director")) {
                                        ul.Director = json_list.getJSONObject(i).getString("Director");
                                    }
                                    ul.CensorRating = "";
                                    if (json_list.getJSONObject(i).has("CensorRating")) {
                                        ul.CensorRating = json_list.getJSONObject(i).getString("CensorRating");
                                    }
                                    ul.Duration = 0.0;
                                    if (json_list.getJSONObject(i).has("Duration")) {
                                        ul.Duration = json_list.getJSONObject(i).getDouble("Duration");
                                    }
                                    ul.MovieImageBig = "";
                                    if (json_list.getJSONObject(i).has("MovieImageBig")) {
                                        ul.MovieImageBig = json_list.getJSONObject(i).getString("MovieImageBig");
                                    }
                                    ul.MovieTrailer = "";
                                    if (json_list.getJSONObject(i).has("MovieTrailer")) {
                                        ul.MovieTrailer = json_list.getJSONObject(i).getString("MovieTrailer");
                                    }
                                    ul.Description = "";
                                    if (json_list.getJSONObject(i).has("Description")) {
                                        ul.Description = json_list.getJSONObject(i).getString("Description");
                                    }
                                    // The booking amount is forwarded by showMovieDetails as the
                                    // "Total" extra.
                                    ul.totalCartPrice = 0;
                                    if (json_list.getJSONObject(i).has("Amount")) {
                                        ul.totalCartPrice = json_list.getJSONObject(i).getDouble("Amount");
                                    }
                                    ul.MovieTimeings = "";
                                    if (json_list.getJSONObject(i).has("ShowTimes")) {
                                        ul.MovieTimeings = json_list.getJSONObject(i).getString("ShowTimes");
                                    }
                                    movies.add(ul);
                                    AppUtils2.log("thecategories", "" + ul.type);
                                    if (!categoriesStrings.contains(ul.type)) {
                                        AppUtils2.log("thecategories-notfound", "" + ul.type);
                                        categories.add(ul);
                                    }
                                    categoriesStrings.add(ul.type);
                                }
                                // Tickets are shown in the same two-column grid as running movies,
                                // built from listRunningMovies.
                                listRunningMovies = movies;
                                refreshRunningMovies();
                            } else if (Status.equals("091")) {
                                // Status "091" shows the server's Message when present, else the
                                // no-tickets text.
                                String final_message = mytickets_not_found_message;
                                if (respObj.has("Message")) {
                                    final_message = respObj.getString("Message");
                                }
                                notFoundViewAdd(0, final_message);
                            } else if (Status.equals("092")) {
                            }


                        } catch (JSONException ex) {
                            AppUtils2.log("mytickets-exception", "" + ex.getMessage());
                            notFoundViewAdd(0, mytickets_not_found_message);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Stops the refresh spinner and hides the shimmer, then shows the no-tickets text.
                swipe_refresh_layout.setRefreshing(false);
                removeLoading();
                notFoundViewAdd(0, mytickets_not_found_message);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(Step1_Cinemas.this, "MOVIES", obj_call);
            }
        };

        // Same retry timing as running movies: 7000 ms, then 14000 ms for the one retry.
        strRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1, 1.0f));
        AppUtils2.callServer(Step1_Cinemas.this, strRequest,AppConstants2.TIMEOUT_HIGH);

    }

    /**
     * Shows listRunningMovies in a two-column GridLayoutManager with a new
     * UniversalMovieListAdapter and the item_movies_list_starboy row layout; movies, events and
     * tickets all use it.
     */
    private void refreshRunningMovies() {

        AppUtils2.log("myadapters-setup", "22");
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        reclItems.setHasFixedSize(true);
        reclItems.setLayoutManager(new GridLayoutManager(this, 2));
        adapterRunningMovies = null;

        adapterRunningMovies = new UniversalMovieListAdapter(Step1_Cinemas.this, null, null, null, listRunningMovies, R.layout.item_movies_list_starboy);
        reclItems.setAdapter(adapterRunningMovies);

    }

    /**
     * From the tickets view, back reloads the catalogue for the current category instead of
     * leaving: events, or running movies without the provider step. Each of those clears
     * myTicketsShowing, so the next back press closes the screen.
     */
    @Override
    public void onBackPressed() {
        AppUtils2.log("onBackPressed","1");
        if(myTicketsShowing){
            AppUtils2.log("onBackPressed","2");
            if(AppUtils2.nullCheck(category,"").equals(AppConstants2.intent_events)){
                AppUtils2.log("onBackPressed","3");
                getEvents();
            }else {
                AppUtils2.log("onBackPressed", "4");
                getRunningMovies(false);
            }
        }else {
            AppUtils2.log("onBackPressed", "5");
            super.onBackPressed();
        }
    }



    /**
     * Shows a bottom dialog that lists the given providers through SmallMoviesProviderAdapter in
     * mode 1. Its local reclItems hides the field of the same name, so the main list is not
     * touched; an earlier dialog is cancelled first.
     */
    public void morePopupDialog(List<UniversalList>first_providers ) {
        if (morePopupDialog != null) {
            morePopupDialog.cancel();
            morePopupDialog.dismiss();
        }
        morePopupDialog = new Dialog(Step1_Cinemas.this);
        morePopupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        morePopupDialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogTheme;
        LayoutInflater inflaterMaster = getLayoutInflater();
        View dialogMaster = inflaterMaster.inflate(R.layout.dialog_list_view, null);
        TextView txtTitle = dialogMaster.findViewById(R.id.txtTitle);
        RecyclerView reclItems = dialogMaster.findViewById(R.id.reclItems);
        TextView txtDismiss = dialogMaster.findViewById(R.id.txtDismiss);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        reclItems.setHasFixedSize(true);
        reclItems.setLayoutManager(mLayoutManager);
        SmallMoviesProviderAdapter adapter = new SmallMoviesProviderAdapter(1,Step1_Cinemas.this, null, null, first_providers);
        reclItems.setAdapter(adapter);

        morePopupDialog.setContentView(dialogMaster);
        morePopupDialog.show();

        txtDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                morePopupDialog.dismiss();
                morePopupDialog.cancel();
            }
        });

    }

    /**
     * A null message leaves the panel as it is, and image 0 keeps the current picture; every call
     * here passes 0.
     */
    private final void notFoundViewAdd(int image, String message) {
        if (message != null) {
            LinearLayout linear_not_found = findViewById(R.id.llNotFound);
            ImageView imgNotFound = findViewById(R.id.imgNotFound);
            TextView txtNotFoundMessage = findViewById(R.id.txtNotFoundMessage);
            linear_not_found.setVisibility(View.VISIBLE);
            txtNotFoundMessage.setText(message);
            if (image != 0) {
                imgNotFound.setImageResource(image);
            }
        }
    }

    /**
     * Each loader calls this before sending its request, so a message from an earlier load does
     * not remain over the new list.
     */
    private void notFoundViewRemove() {
        LinearLayout linear_not_found = findViewById(R.id.llNotFound);
        linear_not_found.setVisibility(View.GONE);
    }
}
