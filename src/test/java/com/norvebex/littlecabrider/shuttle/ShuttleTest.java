/*
 * Robolectric tests for corporate shuttle seats: booking through ShuttleActivity and
 * ShuttleSummary, tracking on ShuttleTracking, boarding and alighting by QR code, cancelling with
 * a reason and a rating, and listing, cancelling and calling from My bookings. ShuttleForms on the
 * BackendRule backend holds the routes, seats per line, bookings and assigned shuttles. Tests
 * either build these straight in ShuttleForms or reach them through the screens with summary() and
 * trackTheBookedShuttle(). Each test drives a screen, waits with awaitReply for the named request,
 * and checks what was sent or kept. The tracking controller is held in a field so @After can stop
 * its polling.
 */
package com.norvebex.littlecabrider.shuttle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.forms.ShuttleForms;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.utils.AppPreferences;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

/** shuttle/: book a corporate shuttle seat and track the trip. */
@RunWith(RobolectricTestRunner.class)
public class ShuttleTest {
    /**
     * Backend whose ShuttleForms keeps the routes, bookings and shuttles each test sets up and
     * reads.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Adds a route of corporate C2 first, so the route list can show that only C1's routes appear;
     * R23 gets three stops with coordinates and line L1 with 1 as its last argument, the seat
     * count the tests see drop to 0 on booking and return to 1 on cancelling.
     */
    private ShuttleForms.Route route() {
        backend.backend.forms(ShuttleForms.class).addRoute("C2", "R99", "Other company route");
        return backend.backend.forms(ShuttleForms.class).addRoute("C1", "R23", "Route 23A")
                .stop("1", "Town", "-1.28", "36.82").stop("2", "Westlands", "-1.26", "36.80")
                .stop("3", "Parklands", "-1.25", "36.81").line("L1", "Monday 07:30 AM", 1);
    }

    /**
     * The rider of corporate C1 books on ShuttleActivity: its route (the only one listed), the first and
     * last stops tapped, then the line's time; ShuttleSummary opens.
     */
    private ShuttleSummary summary() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new AppPreferences(context).putVerifiedPhoneNumber("254700000031");
        // The corporates stored for the rider name only C1, so the route request carries C1.
        new com.norvebex.littlecabrider.utils.EncryptedPreferences(context).put_key_value("sp_spacps",
                "[{\"CorporateID\":\"C1\",\"Name\":\"Acme\",\"ParentID\":\"P1\",\"Suspended\":false}]");
        ShuttleActivity screen = Robolectric.buildActivity(ShuttleActivity.class, new Intent(context, ShuttleActivity.class)).setup().get();
        assertEquals("C1", backend.awaitReply("ALLSHUTTLEROUTE").piped("CORPORATEID"));
        RecyclerView list = screen.findViewById(R.id.listRoutes);
        assertEquals("Route 23A", ((TextView) BackendRule.row(list, 0).findViewById(R.id.txtStopName)).getText().toString());
        // One row although two routes exist: C2's route is not listed.
        assertEquals(1, list.getAdapter().getItemCount());
        // The first tap fetches the route's stops into the same list, so rows 0 and 2 then name
        // stops.
        BackendRule.row(list, 0).findViewById(R.id.llMain).performClick();
        backend.awaitReply("SHUTTLEROUTE");
        BackendRule.row(list, 0).findViewById(R.id.llMain).performClick();
        BackendRule.row(list, 2).findViewById(R.id.llMain).performClick();
        // With both stops chosen the screen asks for a fare estimate.
        backend.awaitReply("SHUTTLEESTIMATE");
        // The footer asks for the route's lines, and row 0 of the same list is then line L1.
        screen.findViewById(R.id.llFooter).performClick();
        backend.awaitReply("LISTSHUTTLEROUTE");
        BackendRule.row(list, 0).findViewById(R.id.llMain).performClick();
        return BackendRule.next(screen, ShuttleSummary.class);
    }

    @Test
    public void aSeatBookedByTappingItsStopsIsSavedForTracking() throws Exception {
        ShuttleForms.Route route = route();
        ShuttleSummary screen = summary();

        // Books the seat with the line and stops chosen on the summary.
        screen.findViewById(R.id.txtBook).performClick();
        Received sent = backend.awaitReply("SHUTTLEREQUEST");

        ShuttleForms.Booking booking = backend.backend.forms(ShuttleForms.class).bookings.values().iterator().next();
        assertEquals("254700000031", booking.mobile);
        // Stops go by their ids, 1 for Town and 3 for Parklands, and the pickup position is Town's
        // latitude and longitude joined by a comma.
        assertEquals("1", sent.piped("PICKUPSTOP"));
        assertEquals("3", sent.piped("DROPOFFSTOP"));
        assertEquals("L1", sent.piped("LINEID"));
        assertEquals("-1.28,36.82", sent.piped("PICKUPLL"));
        // The only seat on L1 is taken.
        assertEquals(0, (int) route.seats.get("L1"));
        // The booking's trip id lands under the same key the trip tests set before opening the
        // trip screen, and the same button now reads Track shuttle.
        assertEquals(booking.tripId, new AppPreferences(RuntimeEnvironment.getApplication()).get_key_value("sp_tpdgf"));
        assertEquals("Track shuttle", ((TextView) screen.findViewById(R.id.txtBook)).getText().toString());
    }

    /**
     * Set only by trackTheBookedShuttle; JUnit builds a new instance per test, so it stays null in
     * tests that never track.
     */
    private ActivityController<ShuttleTracking> tracking;

    /** The tracking screen polls on a timer until it pauses: stop it, so no poll outlives the test. */
    @After
    public void leaveTheTrackingScreen() {
        if (tracking != null) {
            tracking.pause().stop().destroy();
        }
    }

    /**
     * Casts without a check, so the id must name a TextView, or a subclass of it, on that screen.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A seat booked through the screens, jane's shuttle on its line at the first stop, and Track tapped. */
    private ShuttleForms.Shuttle trackTheBookedShuttle() throws Exception {
        ShuttleForms.Route route = route();
        ShuttleSummary summary = summary();
        summary.findViewById(R.id.txtBook).performClick();
        backend.awaitReply("SHUTTLEREQUEST");
        // After the booking, jane's shuttle is assigned to L1 and placed at stop 1, before
        // tracking starts.
        ShuttleForms.Shuttle bus = backend.backend.forms(ShuttleForms.class)
                .assign(route, "L1", "jane driver", "254711000002", "Coaster", "KDA 123A").reach("1");
        // The second tap on the same button, now Track shuttle, starts ShuttleTracking, which the
        // test builds from the started intent.
        summary.findViewById(R.id.txtBook).performClick();
        tracking = Robolectric.buildActivity(ShuttleTracking.class, shadowOf(summary).getNextStartedActivity()).setup();
        return bus;
    }

    @Test
    public void trackingTheBookedShuttleBoardingByItsQrCode() throws Exception {
        ShuttleForms.Shuttle bus = trackTheBookedShuttle();
        ShuttleForms.Booking booking = backend.backend.forms(ShuttleForms.class).bookings.values().iterator().next();
        ShuttleTracking screen = tracking.get();
        // The first status poll carries the booking's trip id, and a request named Resume follows
        // it.
        Received status = backend.awaitReply("GETSHUTTLEREQUESTSTATUS_V1");
        backend.awaitReply("Resume");

        assertEquals(booking.tripId, status.piped("TRIPID"));
        assertEquals("Town", text(screen, R.id.txtPickupStopName));
        assertEquals("BOARD", text(screen, R.id.txtBoard));
        // The driver's name follows Call with each word capitalised, and the car line starts with
        // a space.
        assertEquals("Call Jane Driver", text(screen, R.id.txtDriverNameLogistics));
        assertEquals(" Coaster (KDA 123A)", text(screen, R.id.txtDriverCar));

        // Camera permission is granted before the tap, which then starts a scan for a result; that
        // result is faked with the shuttle's QR text under qr_text.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.findViewById(R.id.cardBoard).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("qr_text", bus.qr));
        Received board = backend.awaitReply("VALIDATESHUTTLEQR");
        // Scan type B marks boarding, and the backend moves the booking to BOARDED.
        assertEquals("B", board.piped("SCANTYPE"));
        assertEquals("BOARDED", booking.status);

        // The shuttle moves to stop 2 and the next poll shows it: the destination is stop 3, so 3
        // - 2 = 1 stop remains, and the action offered turns to ALIGHT.
        bus.reach("2");
        backend.awaitReply("GETSHUTTLEREQUESTSTATUS_V1");
        assertEquals("Westlands", text(screen, R.id.txtCurrentStopName));
        assertEquals("You are 1 stops away from your destination", text(screen, R.id.txtStopTime));
        assertEquals("ALIGHT", text(screen, R.id.txtAlight));
    }

    /** The rider cancels the shuttle trip from its tracking screen, for another reason, and rates the driver. */
    @Test
    public void theTrackedShuttleTripCancelledAndRated() throws Exception {
        ShuttleForms.Booking booking = trackedBooking();

        Dialog reasons = anotherReasonTyped("Left before time");
        ((RatingBar) reasons.findViewById(R.id.ratingBar)).setRating(2);
        // A reason and a rating are both set, so submitting sends the rating first, then the
        // cancel.
        reasons.findViewById(R.id.txtSubmit).performClick();
        backend.awaitReply("RATE");
        backend.awaitReply("CANCELREQUEST");

        assertEquals("2.0", booking.rating);
        // The comment joins Other, a dash and the typed reason, ending in ';'.
        assertEquals("Other-Left before time;", booking.comment);
        assertEquals("CANCELLED", booking.status);
        // The cancelled seat goes back to L1, from 0 to 1.
        assertEquals(1, (int) backend.backend.forms(ShuttleForms.class).routes.get("R23").seats.get("L1"));
        // The screen finishes only after a delay, so 2.5 s of looper time passes first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(tracking.get().isFinishing());
    }

    /** ShuttleActivity's cards: the rider scans the QR of the shuttle a seat is booked on to board, then to alight. */
    @Test
    public void boardingAndAlightingByQrFromTheShuttleScreen() throws Exception {
        ShuttleForms.Route route = route();
        ShuttleForms forms = backend.backend.forms(ShuttleForms.class);
        // The seat and the shuttle are set up straight in ShuttleForms, with no booking screens,
        // from stop 1 to stop 3.
        ShuttleForms.Booking booking = forms.seat("254700000031", route, "L1", route.stops.get(0), route.stops.get(2));
        ShuttleForms.Shuttle bus = forms.assign(route, "L1", "jane driver", "254711000002", "Coaster", "KDA 123A").reach("1");
        Context context = RuntimeEnvironment.getApplication();
        new AppPreferences(context).putVerifiedPhoneNumber("254700000031");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShuttleActivity screen = Robolectric.buildActivity(ShuttleActivity.class, new Intent(context, ShuttleActivity.class)).setup().get();

        // The same scan runs for both cards: B for boarding moves the booking to BOARDED, A for
        // alighting to COMPLETED.
        for (int card : new int[]{R.id.cardBoard, R.id.cardAlight}) {
            screen.findViewById(card).performClick();
            ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
            shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("qr_text", bus.qr));
            Received sent = backend.awaitReply("ShuttleBoardAlight");
            assertEquals(card == R.id.cardBoard ? "B" : "A", sent.json.optString("ScanType"));
            assertEquals(card == R.id.cardBoard ? "BOARDED" : "COMPLETED", booking.status);
        }
        // The last message names the shuttle's plate and its route.
        assertEquals("Alighted from KDA 123A (Route 23A)", BackendRule.shownMessage());
    }

    @Test
    public void aSeatRefusedByTheBackendIsNotBookedAndItsMessageShows() throws Exception {
        ShuttleForms.Route route = route();
        ShuttleSummary full = summary();
        // The seat is removed only after the summary has opened, so the refusal comes from the
        // booking request itself.
        route.seats.put("L1", 0);
        full.findViewById(R.id.txtBook).performClick();
        backend.awaitReply("SHUTTLEREQUEST");

        // No booking is made, the backend's message is shown, and the button still offers Book
        // seat.
        assertEquals(0, backend.backend.forms(ShuttleForms.class).bookings.size());
        assertEquals("There are no seats left on this shuttle", BackendRule.shownMessage());
        assertEquals("Book seat", ((TextView) full.findViewById(R.id.txtBook)).getText().toString());
    }

    @Test
    public void myBookingsShowOnTheirDayAndCanBeCancelled() throws Exception {
        ShuttleForms.Route route = route();
        ShuttleForms forms = backend.backend.forms(ShuttleForms.class);
        // Booked straight in ShuttleForms, so My bookings has one entry, on the booking's pickup
        // day.
        ShuttleForms.Booking booking = forms.seat("254700000031", route, "L1", route.stops.get(0), route.stops.get(2));
        Context context = RuntimeEnvironment.getApplication();
        new AppPreferences(context).putVerifiedPhoneNumber("254700000031");
        ShuttleBookingsActivity screen = myBookings();
        RecyclerView list = onTheDayOf(screen, booking);
        assertEquals(1, list.getAdapter().getItemCount());
        // onTheDayOf has laid the list out, so row 0 exists.
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Route 23A", ((TextView) row.findViewById(R.id.txvRouteName)).getText().toString());

        // Cancel asks for a SweetAlert confirm; once confirmed, the booking is cancelled by its
        // trip id and the bookings are fetched again.
        row.findViewById(R.id.txvCancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        backend.awaitReply("CancelShuttleBooking");
        backend.awaitReply("GetShuttleBookings");

        assertEquals(booking.tripId, backend.received("CancelShuttleBooking").get(0).json.optString("RiderTripID"));
        assertEquals(1, (int) route.seats.get("L1"));
    }

    /** My bookings, as ShuttleActivity.showHistory starts it. */
    private ShuttleBookingsActivity myBookings() throws Exception {
        // setup runs the full start-up lifecycle, and the screen asks for the bookings as it
        // opens.
        ShuttleBookingsActivity screen = Robolectric.buildActivity(ShuttleBookingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShuttleBookingsActivity.class)).setup().get();
        backend.awaitReply("GetShuttleBookings");
        return screen;
    }

    /** The booking's month and day picked on the calendar of My bookings: the list of that day, laid out. */
    private RecyclerView onTheDayOf(ShuttleBookingsActivity screen, ShuttleForms.Booking booking) throws Exception {
        // Only when the booking's month differs from the current one is '>' tapped, and only once,
        // so the booking must fall this month or next.
        if (booking.pickupOn.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            clickText(screen.findViewById(R.id.eventsCalendar), ">");
            backend.awaitReply("GetShuttleBookings");
        }
        // The last bookings request names the month, counted from 1 while Calendar.MONTH counts
        // from 0: a booking in April has MONTH 3, so 4 is expected, and a sent 04 loses its
        // leading zero before comparing.
        assertEquals(String.valueOf(booking.pickupOn.get(Calendar.MONTH) + 1),
                backend.received("GetShuttleBookings").get(backend.received("GetShuttleBookings").size() - 1).json.optString("Month").replaceFirst("^0", ""));

        // Taps the day cell whose text is the booking's day of the month, so the list holds that
        // day's bookings.
        clickText(screen.findViewById(R.id.eventsCalendar), String.valueOf(booking.pickupOn.get(Calendar.DAY_OF_MONTH)));
        RecyclerView list = screen.findViewById(R.id.rcvHistory);
        // Measured and laid out at exactly 1080 by 3000 px so its rows are bound and
        // findViewByPosition can find them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return list;
    }

    /** A rider who has not granted the phone-state permission calls the driver of a booking from My bookings. */
    @Test
    public void theDriverOfABookingIsCalledWithoutThePhonePermission() throws Exception {
        ShuttleForms.Route route = route();
        ShuttleForms forms = backend.backend.forms(ShuttleForms.class);
        ShuttleForms.Booking booking = forms.seat("254700000031", route, "L1", route.stops.get(0), route.stops.get(2));
        // Assigns jane's shuttle to the booked line, so the booking has a driver to call.
        forms.assign(route, "L1", "jane driver", "254711000002", "Coaster", "KDA 123A");
        // No phone-state permission is granted before the call.
        new AppPreferences(RuntimeEnvironment.getApplication()).putVerifiedPhoneNumber("254700000031");
        ShuttleBookingsActivity screen = myBookings();

        onTheDayOf(screen, booking).getLayoutManager().findViewByPosition(0).findViewById(R.id.txvCall).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();

        // The call is a dial intent, which needs no permission to start, and the driver's number
        // gains a leading plus.
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+254711000002", dial.getDataString());
    }

    /** The rider sends a panic from the tracking screen before the shuttle's position is known. */
    @Test
    public void aPanicIsSentBeforeTheShuttlesPositionIsKnown() throws Exception {
        ShuttleForms.Booking booking = trackedBooking();

        // Panic asks for a confirm; the request then carries the booking's trip id and, with no
        // position known, the GPS state Location Off.
        tracking.get().findViewById(R.id.imgPanic).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Received panic = backend.awaitReply("PANICBUTTON");

        assertEquals(booking.tripId, panic.piped("TRIPID"));
        assertEquals("Location Off", panic.piped("GPSSTATE"));
    }

    /** Cancelling with a reason typed but no rating asks for a rating, which the rider then gives. */
    @Test
    public void aCancelWithAReasonButNoRatingCanStillBeRated() throws Exception {
        ShuttleForms.Booking booking = trackedBooking();

        Dialog reasons = anotherReasonTyped("Left before time");
        // With no rating set, submitting does not cancel: the booking stays BOOKED.
        reasons.findViewById(R.id.txtSubmit).performClick();
        assertEquals("BOOKED", booking.status);

        ((RatingBar) reasons.findViewById(R.id.ratingBar)).setRating(4);
        // Once a rating is set, the same dialog's submit sends the rating and then the cancel.
        reasons.findViewById(R.id.txtSubmit).performClick();
        backend.awaitReply("RATE");
        backend.awaitReply("CANCELREQUEST");

        assertEquals("4.0", booking.rating);
        assertEquals("CANCELLED", booking.status);
    }

    /** The booked shuttle tracked, once the tracking screen has its first status: the rider's booking. */
    private ShuttleForms.Booking trackedBooking() throws Exception {
        trackTheBookedShuttle();
        ShuttleForms.Booking booking = backend.backend.forms(ShuttleForms.class).bookings.values().iterator().next();
        // Waiting for the first status poll means the tracking screen has its data before the test
        // acts on it.
        backend.awaitReply("GETSHUTTLEREQUESTSTATUS_V1");
        return booking;
    }

    /** The tracking screen's cancel, "Other" picked and the reason typed: the reasons dialog. */
    private Dialog anotherReasonTyped(String reason) {
        tracking.get().findViewById(R.id.llCancel).performClick();
        // The reasons dialog comes after a delay, so 1.5 s of looper time passes before it is
        // fetched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Dialog reasons = ShadowDialog.getLatestDialog();
        // Other is picked and the reason typed; submitting is left to the caller.
        reasons.findViewById(R.id.txtOther).performClick();
        ((EditText) reasons.findViewById(R.id.edtOther)).setText(reason);
        return reasons;
    }

    /**
     * Walks the whole view tree depth first and clicks every enabled TextView whose text equals
     * the given text, so a text found more than once gets more than one click; disabled matches
     * are skipped.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isEnabled()) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
