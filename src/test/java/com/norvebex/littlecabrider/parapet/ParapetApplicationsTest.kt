/*
 * Drives ParapetApplicationsViewModel directly, with no screen, against the booking forms of the
 * backend rule. Bookings are seeded as JSON. Each view-model call is followed by draining the main
 * looper, and then awaitReply waits for the named backend request; the JSON it returns holds the
 * request fields checked here. The first test runs the list, the free slots and the reschedule in
 * that order on one view model. The second checks that a refused reschedule surfaces the backend's
 * message.
 */
package com.norvebex.littlecabrider.parapet

import android.app.Activity
import android.os.Looper
import com.norvebex.littlecabrider.backend.forms.ParapetForms
import com.norvebex.littlecabrider.parapet.ui.applicationsHistory.ParapetApplicationsViewModel
import com.norvebex.littlecabrider.testing.BackendRule
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class ParapetApplicationsTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Writes a booking straight into the backend's store under its id. Only the id and service
     * date vary, so both tests share the same amount, merchant, status and agent fields.
     */
    private fun seed(id: String, serviceDate: String) {
        backend.backend.forms(ParapetForms::class.java).bookings[id] = JSONObject()
            .put("bookingID", id).put("MerchantID", "M1").put("serviceType", "Pest Control").put("houseSize", "2 Bedroom")
            .put("location", "Kilimani").put("status", "scheduled").put("serviceDate", serviceDate).put("ServiceURL", "")
            .put("amount", 4500.0).put("propertyType", "Apartment").put("isRated", false).put("isPaid", true)
            .put("agentName", "Otieno").put("agentPhone", "0722000000")
    }

    /**
     * Runs the queued main-looper tasks, so work the view model posted gets to run before
     * awaitReply is called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** History, a day's free slots, and moving a booking to one of them. */
    @Test
    fun historyAndReschedule() {
        val day = LocalDate.of(2026, 12, 21)
        seed("PB1", "2026-12-21 10:00 AM")
        seed("PB2", "2026-12-22 08:00 AM")
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        val vm = ParapetApplicationsViewModel()

        vm.getBookings(act); idle()
        backend.awaitReply("GetRiderServiceHistory")
        // The list keeps the seeded order, with PB1 before PB2.
        assertEquals(listOf("PB1", "PB2"), vm.getBookingsState.value.data!!.map { it.bookingID })
        assertEquals("Otieno", vm.getBookingsState.value.data!![0].agentName)

        vm.getAvailableServiceTimes(day, act); idle()
        assertEquals("2026-12-21", backend.awaitReply("GetAvailableTimings").json.getString("SlotDate"))
        val slots = vm.availableTimesUiState.value.data!!.timings!!
        // PB1 is seeded on this day, and of the five slots returned exactly the second is marked
        // taken.
        assertEquals(listOf(true, false, true, true, true), slots.map { it.isAvailable })

        vm.rescheduleBooking("PB2", day, "02:00 PM", act); idle()
        // The sent date joins the LocalDate's ISO form and the slot text with a space: 2026-12-21
        // plus 02:00 PM.
        assertEquals("2026-12-21 02:00 PM", backend.awaitReply("RESCHEDULEHELPERSERVICE").json.getString("ScheduleDate"))
        assertTrue(vm.rescheduleUiState.value.isSuccess)
        // The backend store itself is moved, not only the view model's state.
        assertEquals("2026-12-21 02:00 PM", backend.backend.forms(ParapetForms::class.java).bookings["PB2"]!!.getString("serviceDate"))
    }

    /** A taken slot is refused with the backend's message (read from its lower-case keys). */
    @Test
    fun rescheduleToATakenSlotShowsTheBackendMessage() {
        seed("PB1", "2026-12-21 10:00 AM")
        seed("PB2", "2026-12-22 08:00 AM")
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        val vm = ParapetApplicationsViewModel()
        // 10:00 AM on the 21st is PB1's seeded slot, so this move is refused.
        vm.rescheduleBooking("PB2", LocalDate.of(2026, 12, 21), "10:00 AM", act); idle()
        backend.awaitReply("RESCHEDULEHELPERSERVICE")
        assertFalse(vm.rescheduleUiState.value.isSuccess)
        assertEquals("The slot 2026-12-21 10:00 AM is not available", vm.rescheduleUiState.value.error)
    }
}
