/*
 * Drives CharterViewModel.makeBooking against the test backend that BackendRule holds, and checks
 * the UI state it leaves when the submit reply carries a failing status. The test builds a bare
 * Activity to pass as the call's context, lets the main looper run, waits for the
 * CharterSubmitApplication reply and only then reads makeBookingUiState.
 */
package com.norvebex.littlecabrider.charter

import android.app.Activity
import android.os.Looper
import com.norvebex.littlecabrider.charter.model.CharterBookingDetails
import com.norvebex.littlecabrider.charter.ui.composables.PassengerSelection
import com.norvebex.littlecabrider.testing.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CharterBookingTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Builds a complete booking from fixed values, so that only the vehicle type changes between
     * calls; the test checks none of the other fields.
     */
    private fun booking(vehicleType: String) = CharterBookingDetails(
        corporateName = null, department = null, corporateEmail = null,
        vehicleType = vehicleType, priceCategory = "RETAIL",
        pickupLat = -1.26, pickupLong = 36.80, dropOffLat = -1.32, dropOffLong = 36.71,
        vehicleName = "Van", numberOfPAX = PassengerSelection(adults = 5, children = 2, infants = 0),
        fromDateTime = "2026-12-20 08:00", toDateTime = "2026-12-22 18:00",
        pickupLocation = "Westlands", dropoffLocation = "Karen", drivePreference = "WITH_DRIVER",
        numberOfVehicles = 2, numberOfSeats = "14", airCharterType = null, additionalNotes = "School trip",
        routeDescription = "WITH_DRIVER", charterType = "CAR", wantAirportTransfer = false
    )

    /** A reply other than 000 keeps the response and reports the failed status (a sent form: CharterScreensTest). */
    @Test
    fun rejectedApplicationReportsItsStatus() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val vm = CharterViewModel()
        vm.makeBooking(activity, booking(""))
        // Runs the tasks already queued on the main looper before the test blocks on the backend
        // reply.
        shadowOf(Looper.getMainLooper()).idle()
        backend.awaitReply("CharterSubmitApplication")
        val state = vm.makeBookingUiState.value
        // The message is the reply's status appended to "Booking failed: ", and the response
        // object is kept next to it.
        assertEquals("Booking failed: 091", state.errorMessage)
        assertEquals("091", state.makeBookingResponse!!.Status)
    }
}
