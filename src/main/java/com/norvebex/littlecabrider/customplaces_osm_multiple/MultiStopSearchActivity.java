/*
 * Collects a pickup place or one or more drop-off stops and reports them by broadcast. Each edit
 * in either field reruns search. Search shows matching saved places from the local database at
 * once. For a non-blank term it adds a network place search biased to the rider's position, and it
 * drops replies for terms that are no longer current. Stops live in arr_destinations, which
 * PlaceSearchAdapter2 reads and changes together with isPickUpSelected through the public methods
 * here. A receiver on broadcast_action handles replies, and refreshDestinations re-registers it
 * after PlaceSearchAdapter2 drops it on a tap.
 */
package com.norvebex.littlecabrider.customplaces_osm_multiple;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.databinding.ActivitySearchMultipleBinding;
import com.norvebex.littlecabrider.databinding.SearchEdittextsMultipleBinding;
import com.norvebex.littlecabrider.db.AppDataManager;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.staryboy_multiple_stops.places_api.models.api.ApiClient;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.RequestQueueManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The place search of the ride screens: a pickup field and one or more drop-offs (stops). Typing
 * lists the rider's saved and recent places (PlaceSearchAdapter2), then the places the place search finds by that
 * name near the rider (PlaceSearchAdapter3); a stop row opens the single-place search (SearchAdapterLocation). A
 * single place chosen goes back to the caller at once (PLACESELECTEDFROMSAVED-MULTI, sent by PlaceSearchAdapter2;
 * PLACECLICKED_MULTI, sent by PlaceSearchAdapter3 once the place's position is known); with several stops, Done sends them all
 * (MULTIPLEDESTINATIONS), each {DropoffAddress, DropoffLL, DropOffNumber, ContactMobileNumber,
 * ContactName, Notes}.
 */
public class MultiStopSearchActivity extends AppCompatActivity {

    ActivitySearchMultipleBinding binding;
    SearchEdittextsMultipleBinding header;

    public String OriginatingClass = "MultiStopSearchActivity";
    /**
     * The receiver listens on this action, done() sends with it, and PlaceSearchAdapter2 sends its
     * picks with it.
     */
    public String broadcast_action = "com.craft.little.code";
    /**
     * While true, PlaceSearchAdapter2 adds a tapped drop-off to arr_destinations instead of
     * returning it at once, unless the place carries both POI fields.
     */
    public boolean allow_multiple_drop_offs = true;
    public boolean animate_saved_locations = true;
    /**
     * Tells PlaceSearchAdapter2 which field the current list answers: true returns the tapped
     * place to the caller as a pickup, false treats it as a drop-off.
     */
    public boolean isPickUpSelected = false;
    /**
     * Stops in order; in done() index i becomes DropOffNumber i+1. Rows with an empty title are
     * placeholders from addDestination.
     */
    public ArrayList<UniversalList> arr_destinations = new ArrayList<>();
    /**
     * PlaceSearchAdapter2 writes the drop-off fields only in single-drop-off mode, just before the
     * activity closes.
     */
    public double currentLat, currentLongi, dropOffLat, dropOffLongi;
    public String dropoff = "";
    /** The stop whose place the single-place search is choosing. */
    public int selected_destination = -1;

    AdapterMultipleDestinations adapterDestinations;
    BroadcastReceiver receiver;
    Dialog popupDialog;
    AppPreferences preference;
    /**
     * The latest search term; each network reply compares its own term with it to drop stale
     * answers, and DELETERECENT reruns the search with it.
     */
    String term = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preference = new AppPreferences(this);
        binding = ActivitySearchMultipleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        header = SearchEdittextsMultipleBinding.inflate(getLayoutInflater(), binding.header, true);

        Intent intent = getIntent();
        // Missing extras default to 0.0, which still goes into the search bias as "0.0,0.0".
        currentLat = intent.getDoubleExtra("lat", 0.0);
        currentLongi = intent.getDoubleExtra("longi", 0.0);
        String title = intent.getStringExtra("places_title");
        if (title != null) {
            header.txtPageTitle.setText(title);
        }
        // a caller that only wants one place hides the pickup field
        boolean allowPickup = intent.getBooleanExtra("allow_pickup", true);
        header.cardPickUp.setVisibility(allowPickup ? View.VISIBLE : View.GONE);
        OriginatingClass = AppUtils2.nullCheck(intent.getStringExtra("OriginatingClass"), OriginatingClass);

        binding.listSearch.setLayoutManager(new LinearLayoutManager(this));
        header.reclDestinations.setLayoutManager(new LinearLayoutManager(this));
        setListeners();
        registerListener();
        // An empty term lists every saved place and makes no network request.
        search("");
    }

    private void setListeners() {
        header.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endClass();
            }
        });
        header.edtPickUp.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isPickUpSelected = true;
                }
            }
        });
        header.edtDropOff.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isPickUpSelected = false;
                }
            }
        });
        // Both fields feed the same result list, so each watcher records which field was edited
        // last.
        watch(header.edtPickUp, true);
        watch(header.edtDropOff, false);
        header.llAddStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDestination();
            }
        });
        binding.txtDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
    }

    private void watch(final EditText field, final boolean pickup) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Set on every edit, not only on focus, so the flag always matches the field whose
                // text produced the list now shown.
                isPickUpSelected = pickup;
                search(s.toString());
            }
        });
    }

    /** The saved and recent places matching what was typed, then the places found by that name. */
    void search(final String term) {
        this.term = term;
        // A new adapter on each edit; it loads from the database in its constructor and shows
        // before the network reply, so saved rows never wait.
        final PlaceSearchAdapter2 savedPlaces = new PlaceSearchAdapter2(this, R.layout.item_places_starboy, term);
        binding.listSearch.setAdapter(savedPlaces);
        binding.poweredByGoogle.setVisibility(View.GONE);
        // The spinner shows only when a request follows; a term of only spaces counts as empty.
        binding.progBarMain.setVisibility(term.trim().isEmpty() ? View.GONE : View.VISIBLE);
        if (term.trim().isEmpty()) {
            return;
        }
        // The bias is "lat,longi" text; for example -1.28 and 36.82 give "-1.28,36.82".
        StringRequest request = new StringRequest(Request.Method.GET, ApiClient.getGoogleURL(term, currentLat + "," + currentLongi),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // an answer to what was typed before is dropped
                        if (term.equals(MultiStopSearchActivity.this.term)) {
                            binding.progBarMain.setVisibility(View.GONE);
                            PlaceSearchAdapter3 found = new PlaceSearchAdapter3(MultiStopSearchActivity.this, R.layout.item_places_starboy, response);
                            // The attribution shows only when the place search returned rows.
                            binding.poweredByGoogle.setVisibility(found.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                            // The same savedPlaces instance goes first, so saved rows stay above
                            // the found ones.
                            binding.listSearch.setAdapter(new ConcatAdapter(savedPlaces, found));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the saved rows stay; only the spinner for the current term is
                        // hidden.
                        if (term.equals(MultiStopSearchActivity.this.term)) {
                            binding.progBarMain.setVisibility(View.GONE);
                        }
                    }
                });
        // Earlier requests are not cancelled; the term checks in both listeners ignore their late
        // replies.
        RequestQueueManager.getInstance(this).addToRequestQueue(request);
    }

    /** A stop's place chosen in the single-place search; a saved place removed from a row; a found place chosen. */
    private void registerListener() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String method = AppUtils2.nullCheck(intent.getStringExtra("method"), "");
                // The range check ignores a reply when no stop is being chosen (-1) or when the
                // list has shrunk since. Missing coordinates become 0.0.
                if (method.equals("PFROMSAVED-MULTI") && selected_destination >= 0 && selected_destination < arr_destinations.size()) {
                    UniversalList stop = arr_destinations.get(selected_destination);
                    stop.title = AppUtils2.nullCheck(intent.getStringExtra("data2"), "");
                    stop.lat = intent.getDoubleExtra("data3", 0.0);
                    stop.longi = intent.getDoubleExtra("data4", 0.0);
                    refreshDestinations(arr_destinations, "PFROMSAVED-MULTI");
                } else if (method.equals("DELETERECENT")) {
                    // The two strings are what PlaceSearchAdapter2's delete sends (the row's
                    // txtPlaceId text and subtitle). The search is rerun so the list is rebuilt
                    // from the database.
                    new AppDataManager(MultiStopSearchActivity.this).deleteFavz(intent.getStringExtra("data2"), intent.getStringExtra("data3"));
                    search(term);
                } else if (method.equals("PLACECLICKED_MULTI")) {
                    // PlaceSearchAdapter3 sent the place found by name to the caller, pickup or drop-off: the search is done
                    endClass();
                }
            }
        };
        // Called from onCreate and again from refreshDestinations whenever receiver is null.
        AppUtils2.registerReceiver(this, receiver, new IntentFilter(broadcast_action));
    }

    /**
     * This overload takes no argument; the call inside passes the receiver, so it goes to the
     * platform method. Nulling the field makes repeat calls do nothing and lets
     * refreshDestinations detect that it must re-register.
     */
    public void unregisterReceiver() {
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Unregisters before finishing, so any broadcast sent after this call, as in done(), is not
     * caught by this activity.
     */
    public void endClass() {
        unregisterReceiver();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Covers closing by the system back action; after endClass this second call does nothing.
        unregisterReceiver();
        super.onDestroy();
    }

    public void refreshDestinations(List<UniversalList> destinations, String tag) {
        AppUtils2.log("refreshDestinations", ":tag:" + tag + ":size:" + destinations.size());
        // PlaceSearchAdapter2 drops the receiver on each tap; a stop row's own search (SearchAdapterLocation) answers through it
        if (receiver == null) {
            registerListener();
        }
        // A new adapter on each refresh; it shares the arr_destinations instance, so changes to
        // the list show only after this call.
        adapterDestinations = new AdapterMultipleDestinations(this, destinations);
        header.reclDestinations.setAdapter(adapterDestinations);
        // With no stops the plain drop-off field shows and the stop list and Done hide; one stop
        // or more reverses all three.
        header.reclDestinations.setVisibility(destinations.isEmpty() ? View.GONE : View.VISIBLE);
        header.cardDropOff.setVisibility(destinations.isEmpty() ? View.VISIBLE : View.GONE);
        binding.txtDone.setVisibility(destinations.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void removeEmptyDropOffs() {
        // Walks backwards so removals do not shift rows not yet checked; titles ["A","",""] lose
        // index 2, then index 1, leaving ["A"].
        for (int i = arr_destinations.size() - 1; i >= 0; i--) {
            if (AppUtils2.nullCheck(arr_destinations.get(i).title, "").trim().isEmpty()) {
                arr_destinations.remove(i);
            }
        }
    }

    /** A new, empty stop at the end. */
    public void addDestination() {
        // The empty title marks a placeholder that removeEmptyDropOffs drops before done() and
        // before PlaceSearchAdapter2 adds a place.
        UniversalList stop = new UniversalList();
        stop.title = "";
        arr_destinations.add(stop);
        refreshDestinations(arr_destinations, "addDestination");
    }

    public void removeDestination(int position) {
        // An out-of-range position removes nothing, but the list is still redrawn.
        if (position >= 0 && position < arr_destinations.size()) {
            arr_destinations.remove(position);
        }
        refreshDestinations(arr_destinations, "removeDestination");
    }

    /** A stop's contact and instructions under its name; hidden when it has none. */
    public void setInstructions(TextView txtInstructions, String mobilenumber, String instructions) {
        String contact = AppUtils2.nullCheck(mobilenumber, "").trim();
        String notes = AppUtils2.nullCheck(instructions, "").trim();
        // Contact "0712" and notes "gate B" give "0712 - gate B"; only one of them shows alone;
        // neither shows the prompt.
        String text = contact.isEmpty() ? notes : (notes.isEmpty() ? contact : contact + " - " + notes);
        txtInstructions.setText(text.isEmpty() ? "Add drop off instructions" : text);
    }

    /** Edits a stop's contact number and instructions. */
    public void showPopupInstructions(final int position, String title) {
        if (position < 0 || position >= arr_destinations.size()) {
            return;
        }
        final UniversalList stop = arr_destinations.get(position);
        // Only one dialog is kept; an open one is dismissed before it is replaced.
        if (popupDialog != null) {
            popupDialog.dismiss();
        }
        popupDialog = new Dialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_addinstructions, null);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        final EditText edtContact = view.findViewById(R.id.edtContact);
        final EditText edtInstructions = view.findViewById(R.id.edtInstructions);
        txtTitle.setText(title);
        edtContact.setText(stop.mobilenumber);
        edtInstructions.setText(stop.instructions);
        view.findViewById(R.id.txtAction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes into the stop object taken when the dialog opened, then redraws the list
                // to show the new text.
                stop.mobilenumber = edtContact.getText().toString().trim();
                stop.instructions = edtInstructions.getText().toString().trim();
                popupDialog.dismiss();
                refreshDestinations(arr_destinations, "instructions");
            }
        });
        view.findViewById(R.id.txtClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
            }
        });
        popupDialog.setContentView(view);
        // Showing a window on a finishing activity is skipped.
        if (!isFinishing()) {
            popupDialog.show();
        }
    }

    /** Explains a control once per install. */
    public void howToPopup(View anchor, String title, String message) {
        // One key per title, so each distinct title is explained once; the marker is stored before
        // the popup shows.
        String key = "howto_" + title;
        if (!AppUtils2.nullCheck(preference.get_key_value(key), "").isEmpty()) {
            return;
        }
        preference.put_key_value(key, "1");
        AppUtils2.showPopMenuTitleMessage(this, "", title, message, "Okay");
    }

    /** Sends the stops to the caller and closes. */
    void done() {
        // Placeholders are dropped first, so a list of only empty stops counts as empty and shows
        // the prompt.
        removeEmptyDropOffs();
        if (arr_destinations.isEmpty()) {
            AppUtils2.showPopMenuTitleMessage(this, "", "Drop Off", "Please add where you are going", null);
            return;
        }
        JSONArray stops = new JSONArray();
        try {
            for (int i = 0; i < arr_destinations.size(); i++) {
                UniversalList stop = arr_destinations.get(i);
                // DropoffLL is "lat,longi" text, DropOffNumber is 1-based (the second stop sends
                // 2), and ContactName is always empty.
                stops.put(new JSONObject().put("DropoffAddress", AppUtils2.removeIllegalCharacter(stop.title, getApplicationContext()))
                        .put("DropoffLL", stop.lat + "," + stop.longi).put("DropOffNumber", i + 1)
                        .put("ContactMobileNumber", AppUtils2.nullCheck(stop.mobilenumber, "")).put("ContactName", "")
                        .put("Notes", AppUtils2.nullCheck(stop.instructions, "")));
            }
        } catch (Exception e) {
            // On a JSON error the loop stops, and the stops built so far are still sent.
            AppUtils2.logError("MultiStopSearchActivity", ":done:" + e.getMessage());
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setAction(broadcast_action);
        intent.putExtra("method", "MULTIPLEDESTINATIONS");
        // The stops travel as JSON text in data2; OriginatingClass tells receivers which screen
        // asked.
        intent.putExtra("data2", stops.toString());
        intent.putExtra("OriginatingClass", OriginatingClass);
        // The activity stops listening before the result goes out.
        endClass();
        AppUtils2.sendBroadcast(this, intent);
    }
}
