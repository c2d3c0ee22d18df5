/*
 * Robolectric tests for the post-trip rating screen RAStarboy against the fake backend in
 * BackendRule. tripThatEnded registers an accepted trip, moves it to status 6 and writes the rider
 * number, trip id and driver details into AppPreferences before any test builds the activity.
 * open() then builds RAStarboy and waits for its FEEDBACKLIST reply. Each test clicks through the
 * screen, waits for the named request to be answered, and checks the shared trip object, the
 * request log, toasts and the block switch.
 */
package com.norvebex.littlecabrider.rides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.widget.SwitchCompat;

import org.robolectric.RuntimeEnvironment;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.RAStarboy;
import com.norvebex.littlecabrider.backend.forms.RidesForms;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

/** Rating the driver after a trip (RAStarboy), as the trip screen opens it at status 6. */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private RidesForms.Trip trip;

    @Before
    public void tripThatEnded() {
        Context context = RuntimeEnvironment.getApplication();
        // The same Trip object stays with the fake backend; later tests read rating and comment
        // from it after a RATE reply, so assertions on it see what the backend recorded.
        trip = RidesForms.of(backend.backend.handlers()).acceptTrip("254700000001");
        trip.driverName = "Jane Driver";
        trip.driverMobile = "254711000002";
        trip.status = 6;
        AppPreferences prefs = new AppPreferences(context);
        prefs.putVerifiedPhoneNumber("254700000001");
        prefs.put_key_value("sp_tpdgf", trip.tripId);
        prefs.saveDriverName(trip.driverName);
        prefs.saveDriverMobileNumber(trip.driverMobile);
    }

    private RAStarboy open() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RAStarboy screen = Robolectric.buildActivity(RAStarboy.class, new Intent(context, RAStarboy.class)).setup().get();
        // Waiting for this reply means no test starts clicking until the screen's first backend
        // request has been answered.
        backend.awaitReply("FEEDBACKLIST");
        return screen;
    }

    /** Turns the block switch on and confirms both questions; returns the switch. */
    private SwitchCompat blockConfirmed(RAStarboy screen) throws Exception {
        SwitchCompat block = screen.findViewById(R.id.switchBlock);
        block.performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Runs main-looper work due within a second so that getLatestDialog returns the second
        // question rather than the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        backend.awaitReply("BLOCKDRIVER");
        return block;
    }

    @Test
    public void theBlockSwitchBlocksTheDriverOnceConfirmed() throws Exception {
        SwitchCompat block = blockConfirmed(open());

        // received lists the BLOCKDRIVER requests in order; the first must carry the stored trip
        // id in its TRIPID field.
        assertEquals(trip.tripId, backend.received("BLOCKDRIVER").get(0).piped("TRIPID"));
        // Exactly one blocked driver, the trip's driver mobile, shows the block reached the
        // backend once.
        assertEquals(Collections.singletonList(trip.driverMobile), RidesForms.of(backend.backend.handlers()).blockedDrivers());
        assertTrue(block.isChecked());
    }

    @Test
    public void aBlockTheBackendRefusesTurnsTheSwitchBackOff() throws Exception {
        // Overwrites the stored trip id with TRIP404 before opening; the backend answers that trip
        // with 'Trip not found', and the switch is expected to turn back off.
        new AppPreferences(RuntimeEnvironment.getApplication()).put_key_value("sp_tpdgf", "TRIP404");
        SwitchCompat block = blockConfirmed(open());

        assertEquals("Trip not found", ShadowToast.getTextOfLatestToast());
        assertFalse(block.isChecked());
    }

    @Test
    public void lowRatingNeedsAComment() throws Exception {
        RAStarboy screen = open();
        ((RatingBar) screen.findViewById(R.id.ratingDriverRatingBar)).setRating(2);
        screen.findViewById(R.id.layoutBottom).performClick();

        assertEquals("Please leave a comment in order for us to improve your experience next time", ShadowToast.getTextOfLatestToast());
        // No RATE request is sent at all, so the trip's rating stays null.
        assertEquals(0, backend.received("RATE").size());
        assertNull(trip.rating);
    }

    @Test
    public void aRatingTheBackendRefusesShowsItsMessage() throws Exception {
        new AppPreferences(RuntimeEnvironment.getApplication()).put_key_value("sp_tpdgf", "TRIP404");
        RAStarboy screen = open();
        ((RatingBar) screen.findViewById(R.id.ratingDriverRatingBar)).setRating(5);
        screen.findViewById(R.id.layoutBottom).performClick();
        // After the refused RATE reply, the screen shows the backend's message and must stay open
        // instead of finishing.
        backend.awaitReply("RATE");

        assertEquals("Trip not found", ShadowToast.getTextOfLatestToast());
        assertNull(trip.rating);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void ratingReachesTheTripAndOpensHome() throws Exception {
        RAStarboy screen = open();
        assertEquals("Rate Jane Driver", ((android.widget.TextView) screen.findViewById(R.id.textViewRatingDriverName)).getText().toString());

        ((RatingBar) screen.findViewById(R.id.ratingDriverRatingBar)).setRating(4);
        ((EditText) screen.findViewById(R.id.editTextComment)).setText("Took the long way");
        screen.findViewById(R.id.layoutBottom).performClick();
        backend.awaitReply("RATE");

        // The rating bar's float 4 arrives as its string form 4.0, stored with the comment text.
        assertEquals("4.0", trip.rating);
        assertEquals("Took the long way", trip.comment);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The next activity must be whichever class AppUtils2.chooseMainScreen picks for this
        // screen, compared by class name.
        assertEquals(AppUtils2.chooseMainScreen(screen).getName(), next.getComponent().getClassName());
    }
}
