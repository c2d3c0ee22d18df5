package com.norvebex.littlecabrider.rides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.HA;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.forms.StartHomeForms;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.utils.AppPreferences;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The rider's ride history (HA), as the trip screen's drawer opens it. */
@RunWith(RobolectricTestRunner.class)
public class RideHistoryTest {
    private static final String RIDER = "254700000001";

    @Rule
    public BackendRule backend = new BackendRule();

    private final String thisMonth = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH).format(new Date());

    @Before
    public void signedInRider() {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        prefs.putIsLoggedIn(true);
        prefs.putVerifiedPhoneNumber(RIDER);
    }

    private void tripTaken(String tripId, String date, String pickup, String dropoff, String fare) {
        Map<String, String> trip = new LinkedHashMap<>();
        trip.put("TRIPID", tripId);
        trip.put("DATE", date);
        trip.put("PICKUP", pickup);
        trip.put("DROPOFF", dropoff);
        trip.put("PAYMENTMODE", "CASH");
        trip.put("TOTALFARE", fare);
        List<Map<String, String>> trips = backend.backend.forms(StartHomeForms.class).trips
                .computeIfAbsent(RIDER, k -> new ArrayList<>());
        trips.add(trip);
    }

    private HA open() {
        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(HA.class, new Intent(context, HA.class)).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheTripsOfThisMonth() throws Exception {
        tripTaken("TRIP7", thisMonth + "-03 08:15", "Westlands", "Upper Hill", "450");
        tripTaken("TRIP8", thisMonth + "-04 18:40", "Kilimani", "CBD", "1200");
        tripTaken("TRIP1", "2020-01-09 10:00", "Karen", "Airport", "2500");

        HA screen = open();
        Received sent = backend.awaitReply("GETTRIPS");

        assertEquals(thisMonth, sent.json.getJSONObject("ReportFilters").getString("YearMonth"));
        RecyclerView list = screen.findViewById(R.id.reclHistory);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Westlands", text(first, R.id.textViewTripHistoryStartLocation));
        assertEquals("Upper Hill", text(first, R.id.textViewTripHistoryDropOffLocation));
        assertEquals("CBD", text(list.getLayoutManager().findViewByPosition(1), R.id.textViewTripHistoryDropOffLocation));
    }

    @Test
    public void aMonthWithoutTripsSaysSo() throws Exception {
        tripTaken("TRIP1", "2020-01-09 10:00", "Karen", "Airport", "2500");

        HA screen = open();
        backend.awaitReply("GETTRIPS");

        assertEquals(View.VISIBLE, screen.findViewById(R.id.llNoHistory).getVisibility());
        String shown = ((TextView) screen.findViewById(R.id.txtNoHistory)).getText().toString();
        assertTrue(shown.startsWith(screen.getString(R.string.no_trips_in_period)));
        assertTrue(shown.endsWith(", " + thisMonth.substring(0, 4)));
    }
}
