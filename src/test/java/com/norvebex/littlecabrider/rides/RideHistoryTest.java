/*
 * Robolectric tests for the ride-history activity HA against the fake backend in BackendRule. Each
 * test first seeds that backend with the rider's trips, high-value trips or airport bookings. It
 * then opens HA as a signed-in rider and waits for the GETTRIPS reply before touching the list.
 * Row actions go through more(), which waits for a GetHighValueTrips reply, then submit() and,
 * where a second question follows, confirm(). Each await returns only after the named request is
 * answered, so later assertions on rows, dialogs and toasts see the state that reply produced.
 */
package com.norvebex.littlecabrider.rides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.norvebex.littlecabrider.HA;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.forms.CoreForms;
import com.norvebex.littlecabrider.backend.forms.StartHomeForms;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.utils.AppPreferences;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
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

    /**
     * The current month as yyyy-MM in an English locale, computed once per test instance. Trips
     * dated with this prefix count as this month, and the GETTRIPS filter is expected to carry
     * exactly this string.
     */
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
        // computeIfAbsent creates the rider's list on the first trip and appends on later ones, so
        // rows come in the order the test adds them.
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
        // This trip is dated in an earlier year, so it must not be listed; only the two trips of
        // this month are expected.
        tripTaken("TRIP1", "2020-01-09 10:00", "Karen", "Airport", "2500");

        HA screen = open();
        Received sent = backend.awaitReply("GETTRIPS");

        assertEquals(thisMonth, sent.json.getJSONObject("ReportFilters").getString("YearMonth"));
        RecyclerView list = screen.findViewById(R.id.reclHistory);
        // A RecyclerView creates no row views until it is measured and laid out; 1080 by 4000
        // gives both rows room, so findViewByPosition finds them.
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
        // The only trip lies outside this month, so the queried period is empty.
        tripTaken("TRIP1", "2020-01-09 10:00", "Karen", "Airport", "2500");

        HA screen = open();
        backend.awaitReply("GETTRIPS");

        assertEquals(View.VISIBLE, screen.findViewById(R.id.llNoHistory).getVisibility());
        String shown = ((TextView) screen.findViewById(R.id.txtNoHistory)).getText().toString();
        assertTrue(shown.startsWith(screen.getString(R.string.no_trips_in_period)));
        // substring(0, 4) of yyyy-MM is the year, so the message must end with a comma, a space
        // and the current year.
        assertTrue(shown.endsWith(", " + thisMonth.substring(0, 4)));
    }

    /** Opens a row's "more" menu; it asks whether the trip waits for a high-value approval. */
    private Dialog more(RecyclerView list, int row) throws Exception {
        BackendRule.row(list, row).findViewById(R.id.txtMore).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // The menu is returned only after this reply, because the tests expect the approve
        // option's visibility to follow the high-value trips the backend holds.
        backend.awaitReply("GetHighValueTrips");
        return menu;
    }

    private static void submit(Dialog menu, int choice) {
        // The choice must be checked before Submit is clicked, since Submit acts on the checked
        // option.
        menu.findViewById(choice).performClick();
        menu.findViewById(R.id.btnSubmit).performClick();
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    @Test
    public void theMoreMenuEmailsTheInvoiceTakesACommentAndBlocksTheDriver() throws Exception {
        tripTaken("TRIP7", thisMonth + "-03 08:15", "Westlands", "Upper Hill", "450");
        // The stored email address is the one the EMAILINVOICE request and the toast are expected
        // to use.
        new AppPreferences(RuntimeEnvironment.getApplication()).putEmailAddress("rider@mail.example");
        HA screen = open();
        backend.awaitReply("GETTRIPS");
        RecyclerView list = screen.findViewById(R.id.reclHistory);

        Dialog menu = more(list, 0);
        assertEquals(screen.getString(R.string.history_resend_invoice), ((RadioButton) menu.findViewById(R.id.rdbResendInvoice)).getText().toString());
        // No high-value trip is registered for TRIP7, so the approve option stays hidden.
        assertEquals(View.GONE, menu.findViewById(R.id.rdApproveHighValue).getVisibility());
        submit(menu, R.id.rdbResendInvoice);
        confirm();
        Received invoice = backend.awaitReply("EMAILINVOICE");
        assertEquals("rider@mail.example", invoice.piped("EMAIL"));
        assertEquals("TRIP7", invoice.piped("TRIPID"));
        assertEquals("Sending to rider@mail.example ..", ShadowToast.getTextOfLatestToast());

        // Each further action reopens the menu through more(), which again waits for
        // GetHighValueTrips.
        submit(more(list, 0), R.id.rdbAddComment);
        Dialog comment = ShadowDialog.getLatestDialog();
        ((EditText) comment.findViewById(R.id.edtComment)).setText("Smooth ride, thanks");
        comment.findViewById(R.id.txtAction).performClick();
        Received sent = backend.awaitReply("ADDCOMMENT");
        assertEquals("TRIP7", sent.piped("TRIPID"));
        assertEquals("Smooth ride, thanks", sent.piped("COMMENT"));

        submit(more(list, 0), R.id.rdbBlockDriver);
        // Blocking asks a second question, so BLOCKDRIVER is sent only after this confirm.
        confirm();
        assertEquals("B", backend.awaitReply("BLOCKDRIVER").piped("BLOCKORUNBLOCK"));
        // the history opens again with the driver's new state
        assertEquals(HA.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aHighValueTripIsApprovedFromItsMoreMenu() throws Exception {
        tripTaken("TRIP9", thisMonth + "-05 07:00", "Yaya Centre", "JKIA", "9500");
        CoreForms core = backend.backend.forms(CoreForms.class);
        // Registering TRIP9 as a high-value trip makes the approve option visible and supplies the
        // pickup shown in the trip dialog.
        core.highValueTrips.put("TRIP9", new JSONObject().put("PickupAddress", "Yaya Centre").put("PaymentAmount", "9,500"));
        HA screen = open();
        backend.awaitReply("GETTRIPS");

        Dialog menu = more(screen.findViewById(R.id.reclHistory), 0);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.rdApproveHighValue).getVisibility());
        submit(menu, R.id.rdApproveHighValue);
        // Choosing approve fetches the high-value trips a second time before the trip dialog
        // appears.
        backend.awaitReply("GetHighValueTrips");
        Dialog trip = ShadowDialog.getLatestDialog();
        assertEquals("Yaya Centre", ((TextView) trip.findViewById(R.id.txtPickUp)).getText().toString());
        trip.findViewById(R.id.cardProceed).performClick();
        // The OTP is read from the SendNotification request's text, so the test depends on no
        // fixed code.
        String sms = backend.awaitReply("SendNotification").json.getJSONObject("SendNotification").getString("NotificationText");
        Dialog approve = ShadowDialog.getLatestDialog();
        ((EditText) approve.findViewById(R.id.edtReason)).setText("Board meeting");
        ((EditText) approve.findViewById(R.id.edtOTP)).setText(sms.replaceAll(".*OTP is: (\\d+).*", "$1"));
        approve.findViewById(R.id.txtAction).performClick();
        backend.awaitReply("ApproveHighValue");
        // Approvals are stored per trip id; CommandID A and the typed reason as Comments are what
        // the request carried.
        assertEquals("A", core.approvals.get("TRIP9").getString("CommandID"));
        assertEquals("Board meeting", core.approvals.get("TRIP9").getString("Comments"));
    }

    @Test
    public void aHighValueApprovalThatFailsClosesTheLoadingAndSaysSo() throws Exception {
        tripTaken("TRIP9", thisMonth + "-05 07:00", "Yaya Centre", "JKIA", "9500");
        backend.backend.forms(CoreForms.class).highValueTrips.put("TRIP9", new JSONObject().put("PickupAddress", "Yaya Centre"));
        // Replacing the handler makes every ApproveHighValue request fail with an exception inside
        // the fake backend.
        backend.backend.handlers().put("ApproveHighValue", req -> {
            throw new IllegalStateException("server error");
        });
        HA screen = open();
        backend.awaitReply("GETTRIPS");

        submit(more(screen.findViewById(R.id.reclHistory), 0), R.id.rdApproveHighValue);
        backend.awaitReply("GetHighValueTrips");
        ShadowDialog.getLatestDialog().findViewById(R.id.cardProceed).performClick();
        String sms = backend.awaitReply("SendNotification").json.getJSONObject("SendNotification").getString("NotificationText");
        Dialog approve = ShadowDialog.getLatestDialog();
        ((EditText) approve.findViewById(R.id.edtReason)).setText("Board meeting");
        ((EditText) approve.findViewById(R.id.edtOTP)).setText(sms.replaceAll(".*OTP is: (\\d+).*", "$1"));
        approve.findViewById(R.id.txtAction).performClick();
        // Read right after the click, the latest dialog is the loading indicator, which must be
        // showing while the request is out.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        backend.awaitReply("ApproveHighValue");
        // Runs main-looper work due within a second; after that, the loading dialog must be
        // dismissed and the failure toast shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(loading.isShowing());
        assertEquals("Unable to Approve this trip. Please try again.", ShadowToast.getTextOfLatestToast());
    }

    private static void drag(WheelPicker wheel, int rows) {
        long now = SystemClock.uptimeMillis();
        // DOWN at y 10+rows and UP at y 10, both with the same timestamp, form an instant upward
        // drag of rows pixels. The test relies on drags of 1 and 3 landing on the date and time it
        // asserts later.
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 10 + rows, 0));
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 10, 0));
    }

    @Test
    public void upcomingAirportBookingsAreRescheduledAndCancelled() throws Exception {
        // Two upcoming bookings; AB1 is expected in row 0 with its 09:00 pickup and AB2 in row 1.
        List<JSONObject> bookings = backend.backend.forms(StartHomeForms.class).airportBookings
                .computeIfAbsent(RIDER, k -> new ArrayList<>());
        bookings.add(new JSONObject().put("BookingID", "AB1").put("PickupAddress", "Karen").put("DropoffAddress", "JKIA")
                .put("PickupDateTime", "2030-05-06T09:00:00").put("Currency", "KES").put("Amount", 3500).put("Status", "BOOKED"));
        bookings.add(new JSONObject().put("BookingID", "AB2").put("PickupAddress", "Kileleshwa").put("DropoffAddress", "Wilson Airport")
                .put("PickupDateTime", "2030-05-07T06:30:00").put("Currency", "KES").put("Amount", 2100).put("Status", "BOOKED"));
        HA screen = open();
        backend.awaitReply("GETTRIPS");
        // The Upcoming tab loads the bookings through GetMyAirportBookings into the same
        // RecyclerView that showed the trips.
        screen.findViewById(R.id.txtUpcoming).performClick();
        backend.awaitReply("GetMyAirportBookings");
        RecyclerView list = screen.findViewById(R.id.reclHistory);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("09:00", text(BackendRule.row(list, 0), R.id.txtTime));

        // tomorrow at 01:00 (the fourth slot of a day open from midnight)
        BackendRule.row(list, 0).findViewById(R.id.txtReschedule).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        drag(sheet.findViewById(R.id.wheelDate), 1);
        drag(sheet.findViewById(R.id.wheelTime), 3);
        sheet.findViewById(R.id.cardProceed).performClick();
        // Runs delayed work due within 1.1 seconds, so the update request has been sent before the
        // test waits for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        String day = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(tomorrow.getTime());
        // The new pickup is sent as dd MMM yyyy HH:mm in English, built here from tomorrow's date
        // plus 01:00.
        assertEquals(day + " 01:00", backend.awaitReply("UPDATEAIRPORTBOOKING").json.getJSONObject("BookingDetails").getString("PickupDateTime"));
        assertEquals("Pickup moved to " + day + " 01:00", ShadowToast.getTextOfLatestToast());
        // The bookings are fetched again after the update, so row 0 now shows 01:00.
        backend.awaitReply("GetMyAirportBookings");
        assertEquals("01:00", text(BackendRule.row(list, 0), R.id.txtTime));

        BackendRule.row(list, 1).findViewById(R.id.txtCancel).performClick();
        Dialog cancel = ShadowDialog.getLatestDialog();
        ((EditText) cancel.findViewById(R.id.edtReason)).setText("Flight moved");
        cancel.findViewById(R.id.txtAction).performClick();
        assertEquals("Flight moved", backend.awaitReply("DeleteBooking").json.getJSONObject("DeleteBooking").getString("CancelReason"));
        backend.awaitReply("GetMyAirportBookings");
        // After the cancel the list is fetched again; one row is left, and it is AB1 with its
        // Karen pickup.
        assertEquals("Booking AB2 cancelled", BackendRule.shownMessage());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Karen", text(BackendRule.row(list, 0), R.id.txtPickup));
    }
}
