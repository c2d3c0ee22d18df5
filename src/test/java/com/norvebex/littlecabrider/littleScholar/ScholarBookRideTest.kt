/*
 * Books a weekday school routine in the Compose ScholarActivity. The UI is driven by its visible
 * text through ComposeScreen, while the place search and date picker are answered through
 * Robolectric shadows. Each step waits for the backend call it triggers: the fare estimate once
 * both places are set, the routine estimate, the schedule, then the trip list and trip details.
 * This ordering means later taps and checks see the updated screen.
 */
package com.norvebex.littlecabrider.littleScholar

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarActivity
import com.norvebex.littlecabrider.testing.BackendRule
import com.norvebex.littlecabrider.testing.ComposeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

@RunWith(RobolectricTestRunner::class)
class ScholarBookRideTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Taps the field, takes the search activity it started for a result, and returns a name and
     * LatLng as place_name and place_latlng. It then idles Compose so the field shows the name.
     */
    private fun pickPlace(activity: ScholarActivity, field: String, name: String, lat: Double, lng: Double) {
        ComposeScreen.tap(field)
        val search = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK,
            Intent().putExtra("place_name", name).putExtra("place_latlng", LatLng(lat, lng)))
        ComposeScreen.idle()
    }

    private fun pickDate(field: String, date: LocalDate) {
        ComposeScreen.tap(field)
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months count from zero, so one is taken off the month value.
        dialog.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ComposeScreen.idle()
    }

    /**
     * Booking a weekday routine: pickup and school, vehicle, days, dates and time; the quote is for
     * ten trips (there and back, five days) and the chosen wallet pays the schedule; the routine
     * then lists its ten trips, day by day.
     */
    @Test
    fun weekdayRoutineBookedAndPaid() {
        val activity = Robolectric.buildActivity(ScholarActivity::class.java).setup().get()
        pickPlace(activity, "Select pickup", "Home", -1.30, 36.78)
        pickPlace(activity, "Select school", "Hillcrest School", -1.32, 36.76)
        backend.awaitReply("GF_GETESTIMATE_V010")
        // The vehicle option's label carries the KES 850 fare returned by the estimate.
        ComposeScreen.tap("SCHOLAR  KES 850")
        ComposeScreen.tap("Weekdays")
        // Using the Monday after today puts all five days, Monday to start plus 4 days, in the
        // future.
        val monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY))
        pickDate("Select start date", monday)
        pickDate("Select end date", monday.plusDays(4))
        ComposeScreen.tap("Select pickup time")
        // Confirm accepts the time picker's preset time.
        ComposeScreen.tap("Confirm")
        ComposeScreen.tap("Review Routine Booking")
        assertEquals("Home", backend.awaitReply("GETAIRPORTESTIMATE").json.getJSONArray("GetAirportEstimate").getJSONObject(0).getString("PickupAddress"))
        // Five weekdays with a trip there and a trip back make 10 trips.
        assertTrue(ComposeScreen.shows("10 trips"))

        ComposeScreen.tap("Little Wallet")
        ComposeScreen.tap("Confirm Booking")
        val sent = backend.awaitReply("ScheduleScholarTrips").json.getJSONObject("ScheduleDetails")
        assertEquals("Weekdays", sent.getString("Frequency"))
        assertEquals(monday.toString(), sent.getString("StartDate"))
        assertEquals("SCHOLAR", sent.getString("VehicleType"))
        assertEquals(850.0, sent.getDouble("Amount"), 0.0)
        // The wallet tapped by its label is sent by its unique id, W-CASH.
        assertEquals("W-CASH", sent.getString("WalletUniqueID"))
        assertTrue(ComposeScreen.shows("10 trips booked"))

        ComposeScreen.tap("OK")
        backend.awaitReply("GetMyScholarTrips")
        ComposeScreen.tap("10 upcoming of 10 trips")
        backend.awaitReply("GetScholarTripDetails")
        // Each of the five days reports its two trips.
        assertEquals(5, ComposeScreen.texts().count { it.contains("2 trips scheduled") })
    }
}
