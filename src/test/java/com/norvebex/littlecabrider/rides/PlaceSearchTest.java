/*
 * Tests the multi-stop search against three places saved in the local database, with no network
 * search involved. It covers filtering by name, building an ordered list of stops, and sending
 * them out as a broadcast on Done. It also covers replacing one stop through its own search
 * screen. A receiver registered before each test collects every broadcast with the app's action
 * into sent. That list is how the tests see what Done sent back.
 */
package com.norvebex.littlecabrider.rides;

import static com.norvebex.littlecabrider.testing.BackendRule.bound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.customplaces_osm_multiple.MultiStopSearchActivity;
import com.norvebex.littlecabrider.customplaces_osm_multiple.SearchAdapterLocation;
import com.norvebex.littlecabrider.db.AppDataManager;
import com.norvebex.littlecabrider.testing.BackendRule;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The place search of the ride screen: saved places by name, several stops sent back on Done. */
@RunWith(RobolectricTestRunner.class)
public class PlaceSearchTest {
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * Filled by the receiver registered in setup, in order of delivery. Broadcasts arrive only
     * once the main looper is idled.
     */
    private final List<Intent> sent = new ArrayList<>();

    @Before
    public void savedPlacesAndAListener() {
        Context context = RuntimeEnvironment.getApplication();
        // One place of each kind is saved: recent, favourite and work. Latitude and longitude are
        // stored as strings.
        AppDataManager places = new AppDataManager(context);
        places.createFavz("Prestige Cinema", "-1.3005", "36.7870", "RECENT", "Ngong Road", "", "");
        places.createFavz("Yaya Centre", "-1.2925", "36.7876", "FAVOURITE", "Argwings Kodhek", "", "");
        places.createFavz("Office", "-1.2990", "36.8150", "WORK", "Upper Hill", "", "");
        // Registered on the application context so it outlives each activity.
        // RECEIVER_NOT_EXPORTED limits it to broadcasts sent from within the app.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                sent.add(intent);
            }
        }, new IntentFilter("com.craft.little.code"), Context.RECEIVER_NOT_EXPORTED);
    }

    @Test
    public void twoStopsGoBackInTheOrderChosen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiStopSearchActivity.class);
        // Gives the search a current position through its extras.
        intent.putExtra("lat", -1.2921);
        intent.putExtra("longi", 36.8219);
        MultiStopSearchActivity search = Robolectric.buildActivity(MultiStopSearchActivity.class, intent).setup().get();
        RecyclerView results = search.findViewById(R.id.list_search);
        // Before anything is typed, all three saved places are listed.
        assertEquals(3, results.getAdapter().getItemCount());

        ((EditText) search.findViewById(R.id.edtDropOff)).setText("ya");
        results = search.findViewById(R.id.list_search);
        // "ya" matches only Yaya Centre. No other name or address contains those letters.
        assertEquals(1, results.getAdapter().getItemCount());
        // Tapping the row adds Yaya Centre as the first stop.
        bound(results, 0).findViewById(R.id.predictedRow).performClick();

        ((EditText) search.findViewById(R.id.edtDropOff)).setText("cinema");
        // "cinema" matches only Prestige Cinema, which becomes the second stop.
        bound(search.findViewById(R.id.list_search), 0).findViewById(R.id.predictedRow).performClick();
        assertEquals(2, search.arr_destinations.size());

        search.findViewById(R.id.txtDone).performClick();
        // Idling delivers the broadcast that Done sent to the receiver.
        shadowOf(Looper.getMainLooper()).idle();

        // The last broadcast is the one from Done.
        Intent done = sent.get(sent.size() - 1);
        assertEquals("MULTIPLEDESTINATIONS", done.getStringExtra("method"));
        JSONArray stops = new JSONArray(done.getStringExtra("data2"));
        // The stops keep the order they were picked in. DropoffLL joins the saved latitude and
        // longitude with a comma.
        assertEquals("Yaya Centre", stops.getJSONObject(0).getString("DropoffAddress"));
        assertEquals("-1.2925,36.7876", stops.getJSONObject(0).getString("DropoffLL"));
        // The second stop is sent as number 2.
        assertEquals(2, stops.getJSONObject(1).getInt("DropOffNumber"));
        assertTrue(search.isFinishing());
    }

    @Test
    public void doneWithoutAStopSendsNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiStopSearchActivity.class);
        MultiStopSearchActivity search = Robolectric.buildActivity(MultiStopSearchActivity.class, intent).setup().get();
        search.findViewById(R.id.txtDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sent.isEmpty());
        assertTrue(!search.isFinishing());
    }

    @Test
    public void aStopIsChangedToASavedPlaceFromItsOwnSearch() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiStopSearchActivity.class);
        MultiStopSearchActivity search = Robolectric.buildActivity(MultiStopSearchActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.edtDropOff)).setText("ya");
        bound(search.findViewById(R.id.list_search), 0).findViewById(R.id.predictedRow).performClick();
        // Tapping the stop's own text in the destinations list starts the single-stop search for
        // that stop.
        bound(search.findViewById(R.id.reclDestinations), 0).findViewById(R.id.txtDestination).performClick();
        Intent toStopSearch = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchAdapterLocation.class.getName(), toStopSearch.getComponent().getClassName());

        // Built from the recorded intent so that the stop's extras reach it.
        SearchAdapterLocation stopSearch = Robolectric.buildActivity(SearchAdapterLocation.class, toStopSearch).setup().get();
        ((EditText) stopSearch.findViewById(R.id.edtDropOff)).setText("office");
        RecyclerView places = stopSearch.findViewById(R.id.list_search);
        // "office" matches only the saved place named Office.
        assertEquals(1, places.getAdapter().getItemCount());
        bound(places, 0).findViewById(R.id.predictedRow).performClick();
        // Idling lets the chosen place reach the first screen before the asserts run.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(stopSearch.isFinishing());
        // The list still has one stop, which now holds Office at -1.2990, so the stop was replaced
        // and not added.
        assertEquals(1, search.arr_destinations.size());
        assertEquals("Office", search.arr_destinations.get(0).title);
        assertEquals(-1.2990, search.arr_destinations.get(0).lat, 0.00001);
    }
}
