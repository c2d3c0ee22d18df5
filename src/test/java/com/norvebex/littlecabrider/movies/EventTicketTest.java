/*
 * Runs the events flow under Robolectric against the fake backend from BackendRule: the events
 * list, an event's ticket page, the registration form dialog, the order summary, and My Tickets.
 * The helpers build on each other. openEvents stores a verified phone number and waits for the
 * GETEVENTS reply. twoRegularTickets then opens the ticket page and presses the summary button.
 * twoAttendeesAnswered fills in the form dialog that this opens. Each awaitReply names the request
 * the screen should send next, and the tests check both the JSON that was sent and the bookings
 * kept in EventsForms.
 */
package com.norvebex.littlecabrider.movies;

import static com.norvebex.littlecabrider.testing.BackendRule.layOut;
import static com.norvebex.littlecabrider.testing.BackendRule.next;
import static com.norvebex.littlecabrider.testing.BackendRule.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.adapters.AdapterEventTicketUserInfo;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.forms.EventsForms;
import com.norvebex.littlecabrider.events.Events;
import com.norvebex.littlecabrider.restaurants.Step3_MenuSummary;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.utils.AppPreferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Events: the events list -> an event's tickets -> the registration form (DynamicFormFields) -> summary -> booked -> My Tickets. */
@RunWith(RobolectricTestRunner.class)
public class EventTicketTest {
    /**
     * Stored as the verified phone number before any screen is built.
     */
    static final String RIDER = "254700000789";

    /**
     * Gives each test its own backend; backend.backend exposes its request handlers and its form
     * stores.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Depth-first search that checks the root first and then each child in order, returning the
     * first view with the id, or null if no view below root has it. It is used to reach the grid
     * nested inside a section row.
     */
    static View find(View root, int id) {
        if (root.getId() == id) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Opens the events list as the home's EVENTS tile does (AppUtils2.screenToOpen), once GETEVENTS is answered. */
    private Events openEvents() throws Exception {
        // The application context serves both for preferences and as the intent's context.
        Context context = RuntimeEnvironment.getApplication();
        new AppPreferences(context).putVerifiedPhoneNumber(RIDER);
        // The ModuleID extra is what the home tile passes to the events screen.
        Events events = Robolectric.buildActivity(Events.class, new Intent(context, Events.class).putExtra("ModuleID", "EVENTS")).setup().get();
        // Blocks until the GETEVENTS request has been answered, so the list holds its data before
        // tests read it.
        backend.awaitReply("GETEVENTS");
        return events;
    }

    /** Opens the event's tickets, picks two Regular tickets and taps Book. */
    private Step3_MovieDetails twoRegularTickets() throws Exception {
        Events events = openEvents();
        RecyclerView sections = events.findViewById(R.id.recyclerView);
        // The sections list has to be laid out before its nested grid exists as a child view that
        // find can reach.
        layOut(sections);
        RecyclerView grid = (RecyclerView) find(sections, R.id.gridRecyclerView);
        // Tapping the first event starts its details screen; Robolectric only records the intent.
        row(grid, 0).performClick();

        // The recorded intent is taken and its activity is built by hand, so the details screen
        // gets the same extras the list gave it.
        Intent open = shadowOf(events).getNextStartedActivity();
        Step3_MovieDetails details = Robolectric.buildActivity(Step3_MovieDetails.class, open).setup().get();
        backend.awaitReply("GETEVENTDETAILS");
        View regular = row((RecyclerView) details.findViewById(R.id.reclScreens), 0);
        // Two taps on add select two tickets of the first ticket type.
        regular.findViewById(R.id.imgAdd).performClick();
        regular.findViewById(R.id.imgAdd).performClick();
        details.findViewById(R.id.llViewOrderSummary).performClick();
        return details;
    }

    /**
     * Fills the first field with a matching hint that is still empty. Calling it twice with the
     * same hint therefore fills two separate fields in order, and a call with no empty match
     * changes nothing.
     */
    private static void answer(Step3_MovieDetails details, String hint, String value) {
        for (EditText field : details.arrayEditTexts) {
            if (hint.equals(field.getHint().toString()) && field.getText().length() == 0) {
                field.setText(value);
                return;
            }
        }
    }

    /** Fills the registration form of two tickets: the buyer's email and both attendees' names. */
    private static RecyclerView twoAttendeesAnswered(Step3_MovieDetails details) {
        // The form lives in the latest dialog and is laid out so its rows are bound before answer
        // searches details.arrayEditTexts.
        RecyclerView form = ShadowDialog.getLatestDialog().findViewById(R.id.reclExtraItems);
        layOut(form);
        answer(details, "Buyer email", "me@example.com");
        answer(details, "Attendee name", "Ann");
        answer(details, "Attendee name", "Ben");
        return form;
    }

    @Test
    public void buyTwoTicketsWithTheRegistrationForm() throws Exception {
        Step3_MovieDetails details = twoRegularTickets();
        twoAttendeesAnswered(details);
        // Confirming with every required field filled lets the flow continue to the summary.
        ShadowDialog.getLatestDialog().findViewById(R.id.cardConfirm).performClick();

        Intent toSummary = shadowOf(details).getNextStartedActivity();
        Step3_MenuSummary summary = Robolectric.buildActivity(Step3_MenuSummary.class, toSummary).setup().get();
        summary.findViewById(R.id.txtConfirm).performClick();
        // awaitReply returns the received request, and its json is exactly what the app sent.
        Received booked = backend.awaitReply("BOOKEVENTTICKETS");
        JSONObject sent = booked.json.getJSONObject("EventTickets");
        assertEquals("PR1", sent.getJSONArray("Tickets").getJSONObject(0).getString("PriceID"));
        // The registration schema holds one "ticket" entry per attendee, so two entries for two
        // tickets.
        assertEquals(2, sent.getJSONObject("RegistrationSchema").getJSONArray("ticket").length());
        EventsForms events = backend.backend.forms(EventsForms.class);
        assertEquals(1, events.bookings.size());
        // The fake backend records a single booking worth 3000 for the two tickets.
        assertEquals(3000, events.bookings.get(0).amount, 0.001);

        Intent myTickets = shadowOf(summary).getNextStartedActivity();
        // After booking, the summary starts Step1_Cinemas.
        assertEquals(Step1_Cinemas.class.getName(), myTickets.getComponent().getClassName());

        // the events' My Tickets: one row per ticket, with its type, opening its QR
        Events list = openEvents();
        // The history button asks for MYTICKETS with the events module id.
        list.findViewById(R.id.btnEventsHistory).performClick();
        assertEquals("EVENTS", backend.awaitReply("MYTICKETS").json.getJSONObject("MovieTickets").getString("ModuleID"));
        RecyclerView sections = list.findViewById(R.id.recyclerView);
        layOut(sections);
        // Tapping the first My Tickets row opens that booking's ticket details.
        row((RecyclerView) find(sections, R.id.gridRecyclerView), 0).performClick();
        Step3_TicketDetails ticket = next(list, Step3_TicketDetails.class);
        RecyclerView rows = ticket.findViewById(R.id.reclTickets);
        // One row per booked ticket, so two rows.
        assertEquals(2, rows.getAdapter().getItemCount());
        View second = row(rows, 1);
        assertEquals("Regular", ((TextView) second.findViewById(R.id.txtTitle)).getText().toString());
        second.findViewById(R.id.cardRestaurants).performClick();
        // The second row's QR string is the booking id with "-2" appended: row index 1 gives the
        // ticket's 1-based position 2.
        assertEquals(events.bookings.get(0).bookingId + "-2", shadowOf(ticket).getNextStartedActivity().getStringExtra("QRString"));
    }

    @Test
    public void aMandatoryFieldLeftEmptyKeepsTheForm() throws Exception {
        Step3_MovieDetails details = twoRegularTickets();
        layOut(ShadowDialog.getLatestDialog().findViewById(R.id.reclExtraItems));
        answer(details, "Buyer email", "me@example.com");
        // Only one of the two attendee names is filled, so the second mandatory field stays empty.
        answer(details, "Attendee name", "Ann");
        ShadowDialog.getLatestDialog().findViewById(R.id.cardConfirm).performClick();

        assertEquals("Attendee name field is required", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the form kept the rider on the ticket page.
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void anEventsRowShowsItsLocation() throws Exception {
        Events events = openEvents();
        RecyclerView sections = events.findViewById(R.id.recyclerView);
        layOut(sections);
        View first = row((RecyclerView) find(sections, R.id.gridRecyclerView), 0);
        // The row's address view shows the event's venue from the GETEVENTS reply.
        assertEquals("Carnivore Grounds", ((TextView) first.findViewById(R.id.address)).getText().toString());
    }

    @Test
    public void aSearchWhenTheEventsFailedToLoadShowsNoEvents() throws Exception {
        // Replacing the handler makes GETEVENTS throw, so the events never load.
        backend.backend.handlers().put("GETEVENTS", req -> {
            throw new IllegalStateException("server error");
        });
        Events events = openEvents();
        EditText search = events.findViewById(R.id.edtSearch);
        RecyclerView sections = events.findViewById(R.id.recyclerView);
        // A search term and then clearing it are both tried, and each must leave the grid empty
        // rather than fail.
        for (String typed : new String[]{"jazz", ""}) {
            search.setText(typed);
            // Advances the main looper by 600 ms so that work posted with a delay up to that long
            // runs before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            layOut(sections);
            assertEquals(0, ((RecyclerView) find(sections, R.id.gridRecyclerView)).getAdapter().getItemCount());
        }
    }

    @Test
    public void theMicrophoneAsksToRecordAudio() throws Exception {
        Events events = openEvents();
        events.findViewById(R.id.imgTalk).performClick();
        // Exactly one permission, RECORD_AUDIO, is requested when the microphone is tapped.
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, shadowOf(events).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void theTicketPickerGivesOnlyTheTicketAnswers() throws Exception {
        Step3_MovieDetails details = twoRegularTickets();
        RecyclerView form = twoAttendeesAnswered(details);

        // pickDynamicFieldValues is handed the form's tickets array, the key names, the tag
        // "ticket" and a show id, and its "data" array is read back.
        JSONArray data = details.pickDynamicFieldValues(((AdapterEventTicketUserInfo) form.getAdapter()).ticketsArray,
                "SchemaID", "SchemaValue", "SchemaTag", "PriceID", "ticket", "SH1").getJSONArray("data");
        StringBuilder answers = new StringBuilder();
        for (int i = 0; i < data.length(); i++) {
            // Writes each entry as tag=value followed by a space; "(none)" would show an entry
            // that has no value.
            answers.append(data.getJSONObject(i).optString("SchemaTag")).append('=').append(data.getJSONObject(i).optString("SchemaValue", "(none)")).append(' ');
        }
        // Only the two attendee answers come back, in form order, so the buyer's email entry is
        // left out.
        assertEquals("ticket=Ann ticket=Ben ", answers.toString());
    }
}
