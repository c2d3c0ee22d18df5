package com.norvebex.littlecabrider.rides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.norvebex.littlecabrider.IAStarboy;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.TF_Starboy;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.forms.RidesForms;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.utils.AppPreferences;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tracking my ride (TF_Starboy), opened the way QuickPair opens it once a driver took the trip. */
@RunWith(RobolectricTestRunner.class)
public class TripTrackingTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private RidesForms.Trip trip;

    @Before
    public void driverTookTheTrip() {
        trip = RidesForms.of(backend.backend.handlers()).acceptTrip("254700000001");
        trip.driverName = "jane driver";
        trip.driverMobile = "254711000002";
        trip.carModel = "Axio";
        trip.carNumber = "KDA 123A";
        trip.pickupLat = -1.2921;
        trip.pickupLng = 36.8219;
        trip.dropoffLat = -1.3000;
        trip.dropoffLng = 36.8000;
        trip.baseFare = 100;
        trip.perKm = 50;
        trip.perMin = 4;
        trip.minimumFare = 200;
        trip.driveTo(-1.2800, 36.8219, 0);
        Context context = ApplicationProvider.getApplicationContext();
        AppPreferences prefs = new AppPreferences(context);
        prefs.putIsLoggedIn(true);
        prefs.putVerifiedPhoneNumber("254700000001");
        prefs.put_key_value("sp_tpdgf", trip.tripId);
        prefs.saveUniqueTripID(trip.tripId);
    }

    private TF_Starboy open() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(context, TF_Starboy.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(TF_Starboy.class, intent).setup().get();
    }

    private static String text(TF_Starboy screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void followsTheDriverToTheInvoice() throws Exception {
        TF_Starboy screen = open();
        Received first = backend.awaitReply("GETREQUESTSTATUS_REDIS");
        assertEquals(trip.tripId, first.json.getString("TripID"));
        assertEquals("Jane Driver ", text(screen, R.id.txtDriverName));
        // 1.3 km to the pickup at 30 km/h
        assertEquals("3" + screen.getString(R.string.time_minutes), text(screen, R.id.txtDriverETA));

        trip.status = 4;
        trip.driveTo(-1.2950, 36.8100, 6);
        trip.status = 5;
        backend.awaitReply("GETREQUESTSTATUS_REDIS_NEW");

        Intent invoice = shadowOf(screen).getNextStartedActivity();
        assertEquals(IAStarboy.class.getName(), invoice.getComponent().getClassName());
        assertEquals(String.format(java.util.Locale.US, "%.2f", trip.fare()), invoice.getStringExtra("final_fare"));
        assertTrue(screen.isFinishing());
    }
}
