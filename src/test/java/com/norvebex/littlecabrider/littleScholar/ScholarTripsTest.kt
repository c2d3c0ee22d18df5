/*
 * Robolectric tests of the scholar trip-details view model against a fake backend held by a JUnit
 * rule. A test seeds one schedule straight into the backend's scholar forms, or leaves the store
 * empty. It then calls the view model with a bare activity, drains the main looper, and waits for
 * the backend to record the named request before reading the view model's state. The cancel test
 * depends on its order of calls: a first cancel succeeds, the cancel state is cleared, and a
 * repeat cancel of the same booking is refused.
 */
package com.norvebex.littlecabrider.littleScholar

import android.app.Activity
import android.os.Looper
import com.norvebex.littlecabrider.backend.forms.ScholarForms
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarTripDetailsViewModel
import com.norvebex.littlecabrider.testing.BackendRule
import java.time.LocalDate
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScholarTripsTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * The pickup is always the day after the run date. The single-entry driver array is what the
     * details test reads at index 0.
     */
    private fun trip(id: String, direction: String, status: String) = JSONObject()
        .put("BookingID", id).put("TripDirection", direction).put("PickupDateTime", "${LocalDate.now().plusDays(1)} 06:30")
        .put("PickupAddress", "Home").put("DropoffAddress", "Hillcrest School").put("Status", status)
        .put("Amount", 850.0).put("Currency", "KES")
        .put("DriverDetails", JSONArray().put(JSONObject().put("DriverName", "Jane").put("DriverPhone", "0711000000")))

    private fun seed() {
        // The schedule starts yesterday and ends three days on, so it covers today on any run day.
        // Its trips are stored as B1, B2, B3, the order the details test expects back.
        backend.backend.forms(ScholarForms::class.java).schedules["SC1"] = JSONObject()
            .put("ScheduleID", "SC1").put("ChildName", "Amani").put("SchoolName", "Hillcrest School")
            .put("Frequency", "WEEKDAYS").put("StartDate", "${LocalDate.now().minusDays(1)}").put("EndDate", "${LocalDate.now().plusDays(3)}")
            .put("MorningPickupTime", "06:30").put("ReturnEnabled", true).put("ScheduleStatus", "ACTIVE")
            .put("Trips", JSONArray().put(trip("B1", "MORNING", "COMPLETED")).put(trip("B2", "MORNING", "SCHEDULED"))
                .put(trip("B3", "RETURN", "SCHEDULED")))
    }

    private fun activity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Trip details, then cancelling one trip; a second cancel of it is refused with the backend's message. */
    @Test
    fun tripDetailsAndCancel() {
        seed()
        val act = activity()
        val vm = ScholarTripDetailsViewModel()
        vm.getScholarTripDetails(act, "SC1")
        // Draining the main looper runs whatever the call queued there. awaitReply then yields the
        // recorded request, whose json is what the app sent.
        shadowOf(Looper.getMainLooper()).idle()
        backend.awaitReply("GetScholarTripDetails")
        val details = vm.uiState.value
        assertEquals("Amani", details.schedule!!.childName)
        assertEquals(listOf("B1", "B2", "B3"), details.trips.map { it.bookingId })
        // Index 1 is B2, the first trip still SCHEDULED.
        assertEquals("Jane", details.trips[1].driverDetails[0].driverName)

        vm.cancelTrip(act, "SC1", "B2")
        shadowOf(Looper.getMainLooper()).idle()
        val sent = backend.awaitReply("CancelScholarTrip").json
        assertEquals("Single", sent.getString("CancelType"))
        assertEquals("B2", sent.getString("BookingID"))
        assertTrue(vm.cancelUiState.value.success)
        assertEquals(1, vm.cancelUiState.value.cancelledCount)

        // The cancel state is reset first so that the assertions below can only be met by the
        // second attempt's outcome, not by the first success.
        vm.clearCancelState()
        vm.cancelTrip(act, "SC1", "B2")
        shadowOf(Looper.getMainLooper()).idle()
        backend.awaitReply("CancelScholarTrip")
        assertFalse(vm.cancelUiState.value.success)
        // B2 was cancelled just before, so the backend refuses it, and its message becomes the
        // error.
        assertEquals("Trip B2 can not be cancelled", vm.cancelUiState.value.error)
    }

    /** A schedule the backend does not know gives its message and no details. */
    @Test
    fun unknownScheduleShowsTheBackendMessage() {
        val vm = ScholarTripDetailsViewModel()
        vm.getScholarTripDetails(activity(), "SC9")
        shadowOf(Looper.getMainLooper()).idle()
        backend.awaitReply("GetScholarTripDetails")
        assertEquals("Schedule SC9 was not found", vm.uiState.value.error)
        assertNull(vm.uiState.value.schedule)
    }
}
