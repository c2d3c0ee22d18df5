/*
 * Tests the airport pickup form reached from the ride screen under Robolectric. A complete flight
 * form schedules an alarm that reopens the ride screen for a later request, closes the form and
 * hands the flight to the ride screen as JSON. An incomplete form marks the missing field,
 * schedules nothing and leaves the ride screen's airportTransfer empty. Before each test, the
 * rider's number, location and city are stored in AppPreferences.
 */
package com.norvebex.littlecabrider.rides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.norvebex.littlecabrider.AirportTransferActivity;
import com.norvebex.littlecabrider.HSStarboyNew;
import com.norvebex.littlecabrider.R;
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
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** An airport pickup, from the ride screen: the flight form sets the landing reminder and the ride carries the flight. */
@RunWith(RobolectricTestRunner.class)
public class AirportTransferTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void rider() {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        prefs.putVerifiedPhoneNumber("254700000001");
        prefs.putLatestLL("-1.2921,36.8219", "Kencom House");
        // The current city decides the order of the airports, with those of the rider's city
        // listed first.
        prefs.saveCurrentCity("Nairobi");
    }

    /**
     * Calls the dropdown's item listener directly with the same value as position and id, without
     * opening its popup.
     */
    private static void choose(AutoCompleteTextView spinner, int position) {
        spinner.getOnItemClickListener().onItemClick(null, spinner, position, position);
    }

    private AirportTransferActivity openFromRideScreen(HSStarboyNew ride) throws Exception {
        // Robolectric only records the intent the ride screen starts, so the form is built from it
        // here and waits for the airports list.
        ride.findViewById(R.id.llAirportPickup).performClick();
        Intent intent = shadowOf(ride).getNextStartedActivity();
        AirportTransferActivity form = Robolectric.buildActivity(AirportTransferActivity.class, intent).setup().get();
        backend.awaitReply("AIRPORTS");
        return form;
    }

    @Test
    public void aFlightSetsTheReminderAndJoinsTheRide() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HSStarboyNew ride = Robolectric.buildActivity(HSStarboyNew.class, new Intent(context, HSStarboyNew.class)).setup().get();
        AirportTransferActivity form = openFromRideScreen(ride);
        assertEquals("Kencom House", ((TextView) form.findViewById(R.id.materialCurrentLocation)).getText().toString());

        choose(form.findViewById(R.id.materialFlyingFrom), 1);   // Wilson Airport (the rider's city first)
        choose(form.findViewById(R.id.materialFlyingTo), 0);     // Moi International
        choose(form.findViewById(R.id.materialSpinnerDay), 1);   // tomorrow
        form.findViewById(R.id.materialSpinnerTime).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 9:05 is set on the picker, and LandingTime must end with it zero-padded as 09:05.
        time.updateTime(9, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((TextView) form.findViewById(R.id.edtFlightNumber)).setText("KQ601");
        form.findViewById(R.id.txtSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The reminder is the alarm's PendingIntent; its saved intent must reopen the ride screen
        // with requestLater set to "1".
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        Intent reminder = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(HSStarboyNew.class.getName(), reminder.getComponent().getClassName());
        assertEquals("1", reminder.getStringExtra("requestLater"));
        assertTrue(form.isFinishing());

        // The form passes the flight back to the ride screen as a JSON string, and the ride screen
        // shows the flight number in its reason field.
        JSONObject flight = new JSONObject(ride.airportTransfer);
        assertEquals("Wilson Airport", flight.getString("AirportFrom"));
        assertEquals("Moi International", flight.getString("AirportTo"));
        assertEquals("KQ601", flight.getString("FlightNumber"));
        assertTrue(flight.getString("LandingTime").endsWith("09:05"));
        assertTrue(((TextView) ride.findViewById(R.id.txtReasonRef)).getText().toString().contains("KQ601"));
    }

    @Test
    public void anIncompleteFormSetsNoReminder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HSStarboyNew ride = Robolectric.buildActivity(HSStarboyNew.class, new Intent(context, HSStarboyNew.class)).setup().get();
        AirportTransferActivity form = openFromRideScreen(ride);
        // Only the departure airport is chosen, so submitting must stop at the missing
        // destination.
        choose(form.findViewById(R.id.materialFlyingFrom), 0);
        form.findViewById(R.id.txtSubmit).performClick();

        assertNull(shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        assertEquals("Required", ((TextView) form.findViewById(R.id.materialFlyingTo)).getError().toString());
        assertFalse(form.isFinishing());
        // The ride screen's flight stays an empty string when the form does not submit.
        assertEquals("", ride.airportTransfer);
    }
}
