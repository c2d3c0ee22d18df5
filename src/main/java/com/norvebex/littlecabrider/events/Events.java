/*
 * Shows an events screen that fetches an event list from the server, splits it into featured,
 * upcoming and nearby subsets, and lets the user narrow it by category chip or by typed or spoken
 * search text, or switch to a list of their booked tickets. The getEvents response handler fills
 * the all, upcoming, nearby and featured lists, builds the category chips and then calls
 * allEvents. Every later filter reads those lists and swaps in a new RecyclerView adapter. The
 * footer and history button toggle between the event view and getMyEventTickets. The
 * isTicketListOpen flag, set on those two paths, decides which detail screen a click opens, and
 * the Wallet array saved from the events response rides along with tickets and event clicks.
 */
package com.norvebex.littlecabrider.events;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.events.adapters.EventItemAdapter;
import com.norvebex.littlecabrider.events.adapters.EventTicketItemAdapter;
import com.norvebex.littlecabrider.events.adapters.EventTicketsAdapter;
import com.norvebex.littlecabrider.events.adapters.EventsAdapter;
import com.norvebex.littlecabrider.events.models.Event;
import com.norvebex.littlecabrider.events.models.EventCategory;
import com.norvebex.littlecabrider.events.models.EventSection;
import com.norvebex.littlecabrider.events.models.EventTicket;
import com.norvebex.littlecabrider.events.models.EventTicketSection;
import com.norvebex.littlecabrider.events.utils.EventTicketParser;
import com.norvebex.littlecabrider.movies.Step3_MovieDetails;
import com.norvebex.littlecabrider.movies.Step3_TicketDetails;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AdapterStarboyCategories;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.OptimizedTextWatcher;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own callback target for three sources: the search-box text watcher (all, filter,
 * clearFilters), taps on event cards and taps on ticket cards.
 */
public class Events extends AppCompatActivity implements OptimizedTextWatcher.ParentInterface, EventItemAdapter.OnEventClickListener, EventTicketItemAdapter.OnTicketClickListener {


    /**
     * Built once in initializeSpeechRecognizer and reused for each startListening call.
     */
    private Intent recognizerIntent;
    private SpeechRecognizer speechRecognizer;
    /**
     * Request code that onRequestPermissionsResult matches to tell the microphone permission reply
     * apart from any other.
     */
    private static final int REQUEST_RECORD_PERMISSION = 100;

    ImageView imgTalk;

    ImageView imgBack;// back icon
    AdapterStarboyCategories pci;
    /**
     * Looked up only inside refreshCategoryList, so it stays null until the first events response
     * is handled; openEventsHistory checks for null before touching it.
     */
    RecyclerView reclCategories;
    private RecyclerView recyclerView;

    EditText edtSearch;


    /**
     * Tapping it opens the history toggle. Scrolling and enableMyTicketsButton show it, and
     * disableMyTicketsButton hides it while tickets load.
     */
    LinearLayout llFooterAction;

    LinearLayout btnEventsHistory;


    private static final String JSON_FILE = "events.json";

    /**
     * Pattern filterUpcoming parses start times with: two-digit day, short month name, four-digit
     * year, then 24-hour hours and minutes. Month names are read in the device's default locale.
     */
    private static final String DATE_FMT = "dd MMM yyyy HH:mm";

    /**
     * Holds the decoded text of the latest events response after removeJSONArrayChars; Gson parses
     * this string.
     */
    String strEventsJSON = "";


    /**
     * These lists stay null until the getEvents response is parsed, and only that handler assigns
     * them; until then the search and the full list show no events.
     */
    List<Event> all = null;
    /**
     * These three are derived from all each time a response is parsed: upcoming and nearby hold at
     * most 10 events each, and featured has no limit.
     */
    List<Event> upcoming = null;
    List<Event> nearby = null;
    List<Event> featured = null;


    /**
     * Carries the title of the tapped category chip; the observer registered in
     * refreshCategoryList reacts to each new value.
     */
    private MutableLiveData<String> liveDataCategory = new MutableLiveData<>();

    /**
     * Created in getEvents, which onCreate calls. filterNearby and getMyEventTickets read it, so
     * they depend on getEvents having run first.
     */
    AppPreferences preference;

    /**
     * Starts as an empty array, so toString gives "[]" if a click happens before any response. It
     * is replaced when an events response has a "Wallet" key.
     */
    JSONArray Wallet = new JSONArray();
    private LinearLayout llNotFound;
    private TextView txtNotFoundMessage;

    private ImageView imgNotFound;
    /**
     * True after a tickets response arrives and false after allEvents runs; the click handlers use
     * it to choose Step3_TicketDetails over Step3_MovieDetails.
     */
    public boolean isTicketListOpen = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events_new);
        // Views must be bound before setListeners and the scroll logic attach to them, and before
        // getEvents' callback uses recyclerView.
        getViews();
        setListeners();
        getEvents();
        // The recognizer must exist before the talk icon can trigger startListening, which uses
        // both speechRecognizer and recognizerIntent.
        initializeSpeechRecognizer();
        imgTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAudioPermission();
            }
        });
// Runs after getViews because it uses recyclerView and llFooterAction.
enableTicketLogic();
    }

    /**
     * Each vertical scroll shows the footer and reschedules a runnable that shows it again 10
     * seconds later. The handler and runnable are captured once, so removeCallbacks can find and
     * drop the pending post before a new one is queued.
     */
    private void enableTicketLogic() {
        Handler handler = new Handler();
        Runnable showButtonRunnable = () -> llFooterAction.setVisibility(View.VISIBLE);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView also reports onScrolled with zero deltas after layout changes;
                // those calls are ignored so only real scrolling touches the footer.
                if (dy != 0) {
                    llFooterAction.setVisibility(View.VISIBLE);
                    handler.removeCallbacks(showButtonRunnable);
                    // 10000 ms, so only the last scroll's runnable is pending at any time.
                    handler.postDelayed(showButtonRunnable, 10000);
                }
            }
        });
    }

    private void enableMyTicketsButton() {
        llFooterAction.setVisibility(View.VISIBLE);
        // Shows the footer and plays AppUtils2.animation_blow on it; the tickets and not-found
        // paths call this when they finish.
        AppUtils2.animation_blow(this, llFooterAction);
    }

    private void disableMyTicketsButton() {
        llFooterAction.setVisibility(View.GONE);
    }


    /**
     * Wires a recognizer whose listener only acts on readiness, end of speech and final results.
     * Error, partial and buffer callbacks do nothing, so a failed attempt shows no message.
     */
    private void initializeSpeechRecognizer() {
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
                AppUtils2.showToast(getApplicationContext(), "Listening...");
            }

            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
                AppUtils2.showToast(getApplicationContext(), "Stopped Listening");
            }

            @Override
            public void onError(int error) {
            }

            @Override
            public void onResults(Bundle results) {
                // Takes the first candidate as the search text. setText fires the
                // OptimizedTextWatcher attached in setListeners, so spoken words go through the
                // same filter path as typed ones.
                ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (matches != null) {
                    String recognizedText = matches.get(0);
                    edtSearch.setText(recognizedText);
                }
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
        });

        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // Free-form model for arbitrary phrases; the calling package identifies this app to the
        // recognition service.
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
    }

    /**
     * With the microphone permission already granted, listening starts at once. Otherwise the
     * system dialog is shown and the answer arrives in onRequestPermissionsResult.
     */
    private void requestAudioPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            startListening();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_RECORD_PERMISSION) {
            // grantResults can be empty when the permission request is interrupted, so the length
            // is checked before reading index 0.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startListening();
            } else {
                AppUtils2.showToast(getApplicationContext(), "Permission Denied");
            }
        }
    }

    private void startListening() {
        speechRecognizer.startListening(recognizerIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (speechRecognizer != null) {
            // Releases the recognizer's connection to the speech service when the activity goes
            // away.
            speechRecognizer.destroy();
        }
    }

    private void getViews() {
        imgTalk = findViewById(R.id.imgTalk);// link buttons
        imgBack = findViewById(R.id.imgBack);// link buttons

        this.recyclerView = findViewById(R.id.recyclerView);
        // A vertical linear layout hosts the section adapters set later; each section decides
        // whether its items form a horizontal row or a grid.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        edtSearch = findViewById(R.id.edtSearch);// link buttons

        this.llFooterAction = findViewById(R.id.llFooterAction);
        this.btnEventsHistory = findViewById(R.id.btnEventsHistory);

        this.llNotFound = findViewById(R.id.llNotFound);
        this.imgNotFound = findViewById(R.id.imgNotFound);
        this.txtNotFoundMessage = findViewById(R.id.txtNotFoundMessage);

    }

    @Override
    public void all() {
        // Called by OptimizedTextWatcher through ParentInterface; redraws the full sectioned list.
        allEvents();
    }

    @Override
    public void filter(String filter) {
        // Called by OptimizedTextWatcher with the current search text; the events are filtered by
        // that text.
        filterEvents(filter);
    }

    private void setListeners() {
        // Passes this activity as the ParentInterface, so the watcher reports back through all,
        // filter and clearFilters.
        edtSearch.addTextChangedListener(new OptimizedTextWatcher(this));

        this.imgBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // The footer and the history button both run the same toggle, whose state lives in the
        // button's label text.
        this.llFooterAction.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openEventsHistory();
            }
        });
        this.btnEventsHistory.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openEventsHistory();
            }
        });
    }


    /**
     * Builds the chip list with "All" first and pre-selected, followed by one chip per category
     * name. The names come from a HashSet, so the order of those chips is not fixed.
     */
    private void setupCategories(Set<String> strings) {
        List<UniversalList> supers = new ArrayList<>();

        // Manually add the "All" option first
        UniversalList allItem = new UniversalList();

        allItem.title = "All";
        allItem.desc = "All";
        allItem.type = "All";
        allItem.price = 0.0;
        allItem.price_special = 0.0;
        allItem.distance = "";
        allItem.address = "";
        allItem.rating = "";
        allItem.is_offline = false;
        // Only the "All" chip sets is_selected; the category chips keep UniversalList's default.
        allItem.is_selected = true; // default selection
        supers.add(allItem);

        // Add other categories
        for (String g : strings) {
            UniversalList genre1 = new UniversalList();
            genre1.title = g;
            genre1.desc = g;
            genre1.type = g;
            genre1.price = 0.0;
            genre1.price_special = 0.0;
            genre1.distance = "";
            genre1.address = "";
            genre1.rating = "";
            genre1.is_offline = false;
            supers.add(genre1);
        }

        // Hands the chips to refreshCategoryList, which also registers the observer that applies a
        // chip choice.
        refreshCategoryList(supers);

    }

    /**
     * Collects each non-blank category name, trimmed. The set drops duplicates, so "Music" and "
     * Music " become one chip, but the match is case-sensitive and "music" and "Music" remain two
     * chips.
     */
    private Set<String> extractCategories(List<Event> src) {
        Set<String> set = new HashSet<>();

        for (Event ev : src) {
            if (ev.getCategories() != null) {
                for (EventCategory cat : ev.getCategories()) {
                    if (cat.getName() != null && !cat.getName().trim().isEmpty()) {
                        set.add(cat.getName().trim());
                    }
                }
            }
        }
        return set;
    }

    // RECYCLER UPDATE


    public void allEvents() {
        // Featured, upcoming and nearby rows appear only when non-empty, in that order. The "All
        // Events" grid is always added, with an empty list if all is still null, so the screen
        // never has zero sections.
        List<EventSection> sections = new ArrayList<>();

        if (featured != null && !featured.isEmpty()) {
            sections.add(new EventSection(
                    "HorizontalList",
                    "Featured Events",
                    "Event",
                    featured
            ));
        }

        if (upcoming != null && !upcoming.isEmpty()) {
            sections.add(new EventSection(
                    "HorizontalList",
                    "Upcoming Events",
                    "Event",
                    upcoming
            ));
        }

        if (nearby != null && !nearby.isEmpty()) {
            sections.add(new EventSection(
                    "HorizontalList",
                    "Nearby Events",
                    "Event",
                    nearby
            ));
        }

        sections.add(new EventSection(
                "Grid",
                "All Events",
                "Event",
                all != null ? all : new ArrayList<>()
        ));
        // Switching back to the event list makes later clicks open Step3_MovieDetails.
        isTicketListOpen = false;

        // A fresh adapter replaces the old one on every call rather than updating its data.
        recyclerView.setAdapter(new EventsAdapter(
                this,
                sections,
                this
        ));
    }


    /**
     * Case-insensitive substring match on category names, so a chip "Music" also matches an event
     * tagged "Live Music". The break stops an event from being added once per matching category.
     * It reads all directly; it is reached only from the chip observer, which exists only after
     * all is assigned.
     */
    private List<Event> filterByCategory(String category) {
        List<Event> out = new ArrayList<>();
        String target = category.toLowerCase(Locale.ROOT);

        for (Event ev : all) {
            if (ev.getCategories() != null) {
                for (EventCategory cat : ev.getCategories()) {
                    if (cat.getName() != null &&
                            cat.getName().toLowerCase(Locale.ROOT).contains(target)) {
                        out.add(ev);
                        break;
                    }
                }
            }
        }
        return out;
    }

    private void filterEventCategories(String category) {

        // Shows a single grid titled with the chip name. isTicketListOpen is left as it is.
        List<Event> filteredEvents = filterByCategory(category);

        List<EventSection> sections = new ArrayList<>();

        sections.add(new EventSection(
                "Grid",
                category,     // e.g., "Music", "Comedy"
                "Event",
                filteredEvents
        ));


        recyclerView.setAdapter(new EventsAdapter(
                this,
                sections,
                this
        ));
    }

    private void filterEvents(String filter) {

        // A null all becomes an empty list, so searching before the response arrives shows an
        // empty grid titled with the query.
        List<Event> filteredEvents = filterName(all != null ? all : new ArrayList<>(), filter);

        List<EventSection> sections = new ArrayList<>();

        sections.add(new EventSection(
                "Grid",
                filter,
                "Event",
                filteredEvents
        ));



        recyclerView.setAdapter(new EventsAdapter(
                this,
                sections,
                this
        ));
    }


    // Observe category selection and filter the list accordingly
    private void refreshCategoryList(List<UniversalList> genres) {
        // LET US SETUP THE CATEGORIES
        Observer<String> observerLiveDataCategory = new Observer<String>() {
            @Override
            public void onChanged(String filter) {
                // Blank or null values are ignored. "all" in any letter case restores the
                // sectioned view, and any other value filters by category.
                if (genres != null) {
                    AppUtils2.log("refreshSupervisorList:observerLiveDataCategory", ":filterName:" + filter);
                    if (!AppUtils2.nullCheck(filter, "").trim().isEmpty()) {
                        // FILTER ITEM SELECTED
                        if (filter.equalsIgnoreCase("all")) {
                            allEvents();
                        } else {
                            // FILTER
                            filterEventCategories(filter);
                        }
                    }

                }
            }
        };
        // Ties the observer to this activity's lifecycle, so values are delivered only while the
        // activity is started and the observer is dropped on destroy.
        liveDataCategory.observe(Events.this, observerLiveDataCategory);

        this.reclCategories = findViewById(R.id.reclCategories);
        // Chips scroll sideways in one row. Nested scrolling is turned off so the row does not
        // hand its scroll to a parent scroll view.
        LinearLayoutManager RecyclerViewLayoutManager2 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        this.reclCategories.setHasFixedSize(true);
        this.reclCategories.setLayoutManager(RecyclerViewLayoutManager2);
        ViewCompat.setNestedScrollingEnabled(this.reclCategories, false);


        // The adapter is given liveDataCategory, the same object the observer above listens on.
        this.pci = new AdapterStarboyCategories(getApplicationContext(), genres, liveDataCategory, R.layout.item_product_category, true);
        this.reclCategories.setAdapter(pci);
    }


    /**
     * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8. It returns
     * null when the asset cannot be opened or read.
     */
    private String loadJSONFromAsset(String assetName) {
        String json = null;
        try (InputStream is = getAssets().open(assetName)) {
            int size = is.available();
            byte[] buf = new byte[size];
            is.read(buf);
            json = new String(buf, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Returns up to 10 events whose start time is not in the past.
     */
    private List<Event> filterUpcoming(List<Event> src) {
        // The scan stops once 10 events are collected, so the result holds the first ten future
        // events in source order, not necessarily the soonest ten. An event starting exactly now
        // is kept because the test is !before(now).
        List<Event> out = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FMT, Locale.getDefault());
        Date now = new Date();

        for (Event ev : src) {
            if (out.size() == 10) {
                break;
            }
            try {
                Date eventDate = sdf.parse(ev.getStartTime());
                if (eventDate != null && !eventDate.before(now)) {
                    out.add(ev);
                }
            } catch (ParseException ignored) {
                // skip events with invalid dates
            }
        }
        return out;
    }

    /**
     * Returns up to 10 events, closest first to the user’s current location (ll preference).
     */
    private List<Event> filterNearby(List<Event> src) {
        // Sorts a copy so that the order of all, which the "All Events" grid shows, is unchanged.
        List<Event> copy = new ArrayList<>(src);

        // Get user location from preferences
        String latLng = preference.get_key_value("ll");
        // The "ll" preference is read as "lat,lng" text, for example "24.5,54.3" gives start point
        // 24.5, 54.3. Without it, the first ten events in source order are returned.
        if (latLng == null || latLng.isEmpty()) {
            // Return unsorted (or limited) list if no user location
            return copy.size() > 10 ? copy.subList(0, 10) : copy;
        }

        String[] parts = latLng.split(",");
        if (parts.length < 2) {
            return copy.size() > 10 ? copy.subList(0, 10) : copy;
        }

        try {
            // A number that fails to parse throws into the catch below; the copy is then left
            // unsorted but still capped at ten.
            final double startLat = Double.parseDouble(parts[0]);
            final double startLng = Double.parseDouble(parts[1]);

            Collections.sort(copy, new Comparator<Event>() {

                @Override
                public int compare(Event e1, Event e2) {
                    // distanceBetween writes the distance in metres into d1[0]. Comparing the two
                    // distances sorts nearest first; for example, events 800 m and 3 km away end
                    // up in that order.
                    float[] d1 = new float[1];
                    Location.distanceBetween(
                            startLat,
                            startLng,
                            e1.getLatitude(),
                            e1.getLongitude(),
                            d1
                    );

                    float[] d2 = new float[1];
                    Location.distanceBetween(
                            startLat,
                            startLng,
                            e2.getLatitude(),
                            e2.getLongitude(),
                            d2
                    );

                    return Float.compare(d1[0], d2[0]);
                }


            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Limit to first 10 results
        return copy.size() > 10 ? copy.subList(0, 10) : copy;
    }

    /**
     * Keeps every event whose getFeatured is true, in source order and with no cap.
     */
    private List<Event> filterFeatured(List<Event> src) {
        List<Event> out = new ArrayList<>();
        for (Event ev : src) {

            if (ev.getFeatured()) {
                out.add(ev);
            }
        }
        return out;
    }

    /**
     * Keyword search across the lower-cased event name and location.
     */
    private List<Event> xfilterName(List<Event> src, String word) {
        AppUtils2.log("events:", ":word:" + word);

        AppUtils2.log("events:", ":src.sezie:" + src.size());

        List<Event> out = new ArrayList<>();
        if (word == null || word.isEmpty()) {
            return src;
        }
        for (Event ev : src) {
            String nameLC = ev.getName().toLowerCase(Locale.ROOT);
            String locLC = ev.getLocation().toLowerCase(Locale.ROOT);
            if (nameLC.contains(word) || locLC.contains(word)) {
                out.add(ev);
            }
        }
        return out;
    }

    private List<Event> filterName(List<Event> src, String word) {
        // Empty or null text returns src itself. Otherwise the keyword is lower-cased and matched
        // as a substring of the name, the location or any category name, so "jazz" matches an
        // event named "Summer Jazz Night" or one tagged "Jazz".
        AppUtils2.log("events:", ":word:" + word);
        AppUtils2.log("events:", ":src.size:" + src.size());

        List<Event> out = new ArrayList<>();
        if (word == null || word.isEmpty()) return src;

        String kw = word.toLowerCase(Locale.ROOT);

        for (Event ev : src) {
            String nameLC = ev.getName().toLowerCase(Locale.ROOT);
            String locLC = ev.getLocation().toLowerCase(Locale.ROOT);
            boolean match = nameLC.contains(kw) || locLC.contains(kw);

            // also match on categories[].name
            if (!match && ev.getCategories() != null) {
                for (EventCategory cat : ev.getCategories()) {
                    if (cat.getName() != null &&
                            cat.getName().toLowerCase(Locale.ROOT).contains(kw)) {
                        match = true;
                        break;
                    }
                }
            }

            if (match) {
                out.add(ev);
            }
        }
        return out;
    }


    /**======================================================
     * SERVER CONNECTION API - EXTERNAL 
     * ======================================================
     */

// load Events

    public final void getEvents() {
        // The preference object is created here, and later code that uses preference relies on it.
        preference = new AppPreferences(getApplicationContext());
        JSONObject obj = new JSONObject();
        try {
            obj.put("FormID", "GETEVENTS");
            // The request JSON holds FormID plus the common tags from AppUtils2. It is then base64
            // encoded and sent as form fields by getParams.
            AppUtils2.addCommonTags(obj, preference);
        } catch (JSONException e) {
            AppUtils2.log("getEvents-exception", "" + obj.toString());
        }
        AppUtils2.log("getEvents", "" + obj.toString());
        final String obj_call = AppUtils2.getBase64(obj.toString());
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppUtils2.log("getEvents-resp-1", "" + response);

                // The steps must run in this order: AppPreferences.daes, then base64Decrypt, then
                // removeJSONArrayChars. Gson parses the final form.
                response = AppPreferences.daes(response);
                AppUtils2.log("getEvents-resp-2", "" + response);
                strEventsJSON = AppUtils2.base64Decrypt(response);
                AppUtils2.log("getEvents-resp-3", ":strEventsJSON:" + strEventsJSON);
                strEventsJSON = AppUtils2.removeJSONArrayChars(strEventsJSON);
                AppUtils2.log("getEvents-resp-3", ":removeJSONArrayChars:" + strEventsJSON);


                try {
                    JSONObject reader = new JSONObject(strEventsJSON);
                    AppUtils2.log("getEvents-reader", ":reader:" + reader.toString());
                    if (reader.has("Status")) {
                        reader.getString("Status");
                    }
                    // The wallet array is kept in the field for clicks and tickets, and is also
                    // stored under the "sp_evwlt" preference key. A failure in this block is only
                    // logged, and event parsing below still runs in its own try.
                    if (reader.has("Wallet")) {
                        Wallet = reader.getJSONArray("Wallet");


                        preference.put_key_value("sp_evwlt", reader.getJSONArray("Wallet").toString());
                    }
                    AppUtils2.log("getEvents-reader", ":Wallet:" + Wallet.toString());
                } catch (Exception e) {
                    AppUtils2.log("getEvents-reader", ":Exception:" + e.getMessage());

                }
                try {

                if (strEventsJSON == null) {
                    return;
                }

                Gson gson = new Gson();
                // RootWrapper maps the top-level "Events" key into a list of Event.
                RootWrapper wrapper = gson.fromJson(strEventsJSON, RootWrapper.class);

                all = wrapper.Events;
                // Each subset is derived from all, so all must be assigned first.
                upcoming = filterUpcoming(all);
                nearby = filterNearby(all);
                featured = filterFeatured(all);

                    // The chips are built before allEvents, which also sets the list adapter; any
                    // exception here is logged and leaves the previous screen in place.
                    Set<String> categories = extractCategories(all);

                    setupCategories(categories);
                allEvents();
                } catch (Exception e) {
                    AppUtils2.log("getEvents-exception", "" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(Events.this, "EXTERNALAPI", obj_call);
            }
        };
        // 10-second initial timeout, one retry and Volley's default backoff multiplier.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // AppUtils2.callServer receives the request together with AppConstants2.TIMEOUT_HIGH.
        AppUtils2.callServer(this, postRequest, AppConstants2.TIMEOUT_HIGH);


    }


    /**======================================================
     * TICKETS
     * ======================================================
     */

    public void showMovieDetails(com.norvebex.littlecabrider.movies.utils.UniversalList movie, Class<?> classActivity) {

        // Only MovieID and TicketID are put into the intent; BookedTickets is logged but not sent.
        AppUtils2.log("showMovieDetails", ":MovieID:" + movie.MovieID);
        AppUtils2.log("showMovieDetails", ":TicketID:" + movie.ticket_id);
        AppUtils2.log("showMovieDetails", ":BookedTickets:" + movie.BookedTickets);
        Intent j = new Intent(this, classActivity);
        j.putExtra("MovieID", movie.MovieID);
        j.putExtra("TicketID", movie.ticket_id);
        startActivity(j);
    }

    /**
     * Copies the ticket into intent extras under movie-style keys, so an event ID travels as
     * "MovieID". "Seats" and "Description" both receive getDescription.
     */
    public void showEventTicketDetails(EventTicket ticket, Class<?> classActivity) {

        AppUtils2.log("showEventTicketDetails", ":EventID:" + ticket.getEventId());
        AppUtils2.log("showEventTicketDetails", ":TicketID:" + ticket.getTicketId());
        AppUtils2.log("showEventTicketDetails", ":BookedTickets:" + ticket.getBookedTickets());
        Intent j = new Intent(this, classActivity);
        j.putExtra("MovieID", ticket.getEventId());
        j.putExtra("TicketID", ticket.getTicketId());
        j.putExtra("BookingID", ticket.getBookingId());
        j.putExtra("Seats", ticket.getDescription());
        j.putExtra("BookedTickets", ticket.getBookedTickets());
        j.putExtra("Tickets", ticket.getTickets());
        j.putExtra("ShowTime", ticket.getShowDate());
        j.putExtra("LocationName", ticket.getLocationName());
        j.putExtra("MovieProviderName", ticket.getMovieProviderName());
        j.putExtra("MovieProviderID", ticket.getMovieProviderId());
        j.putExtra("Latitude", ticket.getLatitude());
        j.putExtra("Longitude", ticket.getLongitude());
        j.putExtra("MovieName", ticket.getDisplayName());
        j.putExtra("MovieImageSmall", ticket.getMovieImageSmall());
        j.putExtra("MovieImageBig", ticket.getMovieImageBig());
        j.putExtra("Description", ticket.getDescription());
        j.putExtra("MovieTrailer", ticket.getMovieTrailer());
        j.putExtra("Actors", ticket.getActors());
        j.putExtra("Director", ticket.getDirector());
        j.putExtra("CensorRating", ticket.getCensorRating());
        j.putExtra("Duration", ticket.getDuration());
        j.putExtra("MovieTimeings", ticket.getMovieTimeings());

        j.putExtra("Total", ticket.getTotalPrice());

        j.putExtra("Wallet", ticket.getWallet());


        String type = "Movies ";
        // The "category" extra is AppConstants2.intent_events for event tickets and "Movies " with
        // a trailing space otherwise.
        if (ticket.isEventTicket()) {
            type = AppConstants2.intent_events;
        }
        j.putExtra("category", type);

        startActivity(j);
    }


    /**
     * The button's first child is cast to TextView, and its label doubles as state. "Events" means
     * tickets are showing, so the click returns to the event list and relabels the button "My
     * Tickets". Any other label loads tickets and relabels the button "Events".
     */
    private void openEventsHistory() {
        LinearLayout container = btnEventsHistory;
        TextView t1 = (TextView) container.getChildAt(0);
        String txt = t1.getText().toString();
        if (txt.equalsIgnoreCase("Events")) {
            t1.setText("My Tickets");
            if (reclCategories != null) {
                reclCategories.setVisibility(View.VISIBLE);
            }
            notFoundViewRemove();
            allEvents();
            enableMyTicketsButton();
        } else {
            t1.setText("Events");
            if (reclCategories != null) {
                reclCategories.setVisibility(View.GONE);
            }
            AppUtils2.log("Events", "Opening Events History");
            getMyEventTickets();
        }


    }

    /**======================================================
     * SERVER CONNECTION API - MY TICKETS / HISTORY
     * ======================================================
     */

    /**
     * API CALL - GET MY TICKETS
     */
    private void getMyEventTickets() {
        // The not-found view is cleared and the footer hidden for the length of the request. The
        // success, "091", "092", parse-error and network-error paths show the footer again.
        notFoundViewRemove();
        showLoading();
        disableMyTicketsButton();
        JSONObject obj = new JSONObject();
        try {
            // The body is FormID "MYTICKETS" with a nested "MovieTickets" object holding ModuleID
            // "EVENTS", plus the common tags.
            obj.put("FormID", "MYTICKETS");

            JSONObject info = new JSONObject();
            info.put("ModuleID", "EVENTS");
            obj.put("MovieTickets", info);

            AppUtils2.addCommonTags(obj, preference);
        } catch (JSONException e) {
            AppUtils2.log("mytickets-exception", "" + obj.toString());
        }
        AppUtils2.log("mytickets", "" + obj.toString());
        final String obj_call = AppUtils2.getBase64(obj.toString());
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                removeLoading();
                AppUtils2.log("mytickets-resp-1", "" + response);

                response = AppPreferences.daes(response);
                AppUtils2.log("mytickets-resp-2", "" + response);
                String strJSON = AppUtils2.base64Decrypt(response);
                AppUtils2.log("mytickets-resp-3", "" + strJSON);
                // Set before parsing, so later clicks open Step3_TicketDetails even if this
                // response carries an error status.
                isTicketListOpen = true;

                try {
                    String Status = "000";
                    // The reply is a JSON array with the status in its first element, and "000" is
                    // assumed when there is no Status key. An empty array makes getJSONObject(0)
                    // throw, which leads to the "Error loading tickets" message.
                    JSONArray reader = new JSONArray(strJSON);
                    JSONObject readerA = reader.getJSONObject(0);
                    if (readerA.has("Status")) {
                        Status = readerA.getString("Status");
                    }
                    if (Status.equals("000")) {

                        // The parser is given the whole decoded string again, not the reader built
                        // above.
                        List<EventTicket> rawTickets = EventTicketParser.parseEventTickets(strJSON);
                        // The events response's wallet text is copied onto each ticket, both as
                        // its wallet and as its payment mode; nothing is copied when Wallet is
                        // empty.
                        if (Wallet != null && Wallet.length() > 0) {
                            for (EventTicket ticket : rawTickets) {
                                ticket.setWallet(Wallet.toString());
                                ticket.setRestaurantPaymentMode(Wallet.toString());
                            }
                        }

                        displayMyEventTickets(rawTickets);
                    } else if (Status.equals("091")) {

                        String message = "No tickets found";
                        if (readerA.has("Message")) {
                            message = readerA.getString("Message");
                        }
                        enableMyTicketsButton();
                        notFoundViewAdd(message);
                    } else if (Status.equals("092")) {

                        String message = "No tickets found";
                        enableMyTicketsButton();
                        notFoundViewAdd(message);
                    }
                } catch (JSONException e) {
                    AppUtils2.log("mytickets-exception", "" + e.getMessage());

                    enableMyTicketsButton();
                    notFoundViewAdd("Error loading tickets");

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                removeLoading();
                AppUtils2.log("mytickets-volleyerror", "" + (volleyError != null ? volleyError.getMessage() : "Unknown error"));
                enableMyTicketsButton();
                notFoundViewAdd("Error loading tickets");

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return AppUtils2.getParams(Events.this, "EXTERNALAPI", obj_call);
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppUtils2.callServer(this, postRequest, AppConstants2.TIMEOUT_HIGH);
    }


    /**
     * Shows every ticket in one "My Tickets" grid, with this activity handling ticket taps, then
     * shows the footer again.
     */
    private void displayMyEventTickets(List<EventTicket> tickets) {
        AppUtils2.log("EventTicket", ":ticket:" + tickets.size());
        for (EventTicket g : tickets) {
            AppUtils2.log("EventTicket", ":ticket:" + g.toString());
        }
        List<EventTicketSection> sections = new ArrayList<>();

        sections.add(new EventTicketSection(
                "Grid",
                "My Tickets",
                "Ticket",
                tickets
        ));


        recyclerView.setAdapter(new EventTicketsAdapter(
                this,
                sections,
                this         // click listener
        ));
        enableMyTicketsButton();


    }

    /**
     * Hides the list and shows the message with the tickets icon. notFoundViewRemove reverses both
     * changes.
     */
    private void notFoundViewAdd(String msg) {
        if (llNotFound != null) {
            llNotFound.setVisibility(View.VISIBLE);
            txtNotFoundMessage.setText(msg);
            imgNotFound.setImageResource(R.mipmap.icon_tickets_large);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void notFoundViewRemove() {
        if (llNotFound != null) {
            llNotFound.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Click A Ticket From List.
     */
    @Override
    public void onTicketClick(EventTicket ticket) {
        AppUtils2.log("Events", "Ticket clicked: " + ticket.getDisplayName());
        // The target screen depends on isTicketListOpen: Step3_TicketDetails while tickets are
        // showing, Step3_MovieDetails otherwise.
        showEventTicketDetails(ticket, this.isTicketListOpen ? Step3_TicketDetails.class : Step3_MovieDetails.class);
    }


    /*
     * Click An Event From List.
     */
    @Override
    public void onEventClick(Event event) {
        AppUtils2.log("Events", "Event clicked: " + event.getName());
        AppUtils2.log("EventClick", "Event ID: " + event.getId());
        AppUtils2.log("EventClick", "Event Name: " + event.getName());
        AppUtils2.log("EventClick", "Event Location: " + event.getLocation());
        AppUtils2.log("EventClick", "Event Date: " + event.getDate());
        AppUtils2.log("EventClick", "Event Description: " + event.getDescription());
        AppUtils2.log("EventClick", "Event Wallet: " + Wallet.toString());
        // Uses the same screen choice as onTicketClick. The event ID is sent both as MovieID and
        // as BookingID.
        Intent intent = new Intent(this, this.isTicketListOpen ? Step3_TicketDetails.class : Step3_MovieDetails.class);
        intent.putExtra("MovieID", event.getId());
        intent.putExtra("LocationName", event.getLocation());
        intent.putExtra("category", AppConstants2.intent_events);
        intent.putExtra("MovieName", event.getName());
        intent.putExtra("MovieImageSmall", event.getImageUrl());
        intent.putExtra("BookingID", event.getId());
        // Sends the wallet text from the events response, or "[]" if none has arrived yet.
        intent.putExtra("Wallet", Wallet.toString());
        startActivity(intent);
    }

    // Wrapper class to deserialize {"Events": [ ... ] }

    private static class RootWrapper {
        /**
         * Gson fills only this field and ignores other top-level keys. If "Events" is absent the
         * list stays null.
         */
        @SerializedName("Events")
        List<Event> Events;
    }


    private void removeLoading() {

    }

    private void showLoading() {

    }

    @Override
    public void clearFilters() {

    }
}
