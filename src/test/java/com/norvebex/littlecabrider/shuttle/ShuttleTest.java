package com.norvebex.littlecabrider.shuttle;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.backend.forms.ShuttleForms;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.utils.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** shuttle/: book a corporate shuttle seat and track the trip. */
@RunWith(RobolectricTestRunner.class)
public class ShuttleTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private ShuttleForms.Route route() {
        return backend.backend.forms(ShuttleForms.class).addRoute("C1", "R23", "Route 23A")
                .stop("1", "Town", "-1.28", "36.82").stop("2", "Westlands", "-1.26", "36.80")
                .stop("3", "Parklands", "-1.25", "36.81").line("L1", "Monday 07:30", 1);
    }

    /** The intent ShuttleActivity.showSummary builds once a time slot is tapped. */
    private Intent summaryIntent(String pickupNumber, String dropOffNumber) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, ShuttleSummary.class);
        intent.putExtra("route", "Route 23A");
        intent.putExtra("from", "Town");
        intent.putExtra("to", "Parklands");
        intent.putExtra("pickUpTime", "Monday 07:30");
        intent.putExtra("dropOffTime", "Monday 07:30");
        intent.putExtra("pickupLat", "-1.28");
        intent.putExtra("pickupLong", "36.82");
        intent.putExtra("dropOffLat", "-1.25");
        intent.putExtra("dropOffLong", "36.81");
        intent.putExtra("ROUTEID", "R23");
        intent.putExtra("line_id", "L1");
        intent.putExtra("corporateId", "C1");
        intent.putExtra("pickupNumber", pickupNumber);
        intent.putExtra("dropOffNumber", dropOffNumber);
        return intent;
    }

    @Test
    public void bookingASeatSavesTheTripForTracking() throws Exception {
        ShuttleForms.Route route = route();
        new AppPreferences(RuntimeEnvironment.getApplication()).putVerifiedPhoneNumber("254700000031");
        ShuttleSummary screen = Robolectric.buildActivity(ShuttleSummary.class, summaryIntent("1", "3")).setup().get();

        screen.findViewById(R.id.txtBook).performClick();
        backend.awaitReply("SHUTTLEREQUEST");

        ShuttleForms.Booking booking = backend.backend.forms(ShuttleForms.class).bookings.values().iterator().next();
        assertEquals("254700000031", booking.mobile);
        assertEquals("-1.28,36.82", booking.pickupLL);
        assertEquals(0, (int) route.seats.get("L1"));
        assertEquals(booking.tripId, new AppPreferences(RuntimeEnvironment.getApplication()).get_key_value("sp_tpdgf"));
        assertEquals("Track shuttle", ((TextView) screen.findViewById(R.id.txtBook)).getText().toString());
    }

    @Test
    public void aSeatIsNotBookedBackwardsOrOnAFullLine() throws Exception {
        ShuttleForms.Route route = route();
        ShuttleSummary backwards = Robolectric.buildActivity(ShuttleSummary.class, summaryIntent("3", "1")).setup().get();
        backwards.findViewById(R.id.txtBook).performClick();
        backend.awaitReply("SHUTTLEREQUEST");

        route.seats.put("L1", 0);
        ShuttleSummary full = Robolectric.buildActivity(ShuttleSummary.class, summaryIntent("1", "2")).setup().get();
        full.findViewById(R.id.txtBook).performClick();
        backend.awaitReply("SHUTTLEREQUEST");

        assertEquals(0, backend.backend.forms(ShuttleForms.class).bookings.size());
        assertEquals("Book seat", ((TextView) full.findViewById(R.id.txtBook)).getText().toString());
    }
}
