package com.norvebex.littlecabrider.charter

import android.app.Activity
import android.os.Looper
import com.norvebex.littlecabrider.backend.forms.CharterForms
import com.norvebex.littlecabrider.charter.model.CharterBookingDetails
import com.norvebex.littlecabrider.charter.ui.composables.PassengerSelection
import com.norvebex.littlecabrider.testing.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

    private fun booking(vehicleType: String, from: String) = CharterBookingDetails(
        corporateName = null, department = null, corporateEmail = null,
        vehicleType = vehicleType, priceCategory = "RETAIL",
        pickupLat = -1.26, pickupLong = 36.80, dropOffLat = -1.32, dropOffLong = 36.71,
        vehicleName = "Van", numberOfPAX = PassengerSelection(adults = 5, children = 2, infants = 0),
        fromDateTime = from, toDateTime = "2026-12-22 18:00",
        pickupLocation = "Westlands", dropoffLocation = "Karen", drivePreference = "WITH_DRIVER",
        numberOfVehicles = 2, numberOfSeats = "14", airCharterType = null, additionalNotes = "School trip",
        routeDescription = "WITH_DRIVER", charterType = "CAR", wantAirportTransfer = false
    )

    /** A charter application sent by CharterViewModel.makeBooking reaches the backend and its id comes back. */
    @Test
    fun submitApplication() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val vm = CharterViewModel()
        vm.makeBooking(activity, booking("VAN", "2026-12-20 08:00"))
        shadowOf(Looper.getMainLooper()).idle()
        val sent = backend.awaitReply("CharterSubmitApplication").json
        assertEquals("VAN", sent.getString("VehicleType"))
        assertEquals(2, sent.getInt("NoVehicles"))
        assertEquals("Westlands", sent.getString("HandOverAddress"))
        assertEquals(5, sent.getJSONObject("PassengerDetails").getInt("Adults"))
        assertEquals("14", sent.getString("NoSeats"))

        val state = vm.makeBookingUiState.value
        assertEquals(false, state.isLoading)
        assertNull(state.errorMessage)
        assertEquals("000", state.makeBookingResponse!!.Status)
        val id = state.makeBookingResponse!!.ApplicationID
        assertEquals("2026-12-20 08:00", backend.backend.forms(CharterForms::class.java).applications[id]!!.getString("FromDate"))
    }

    /** A reply other than 000 keeps the response and reports the failed status. */
    @Test
    fun rejectedApplicationReportsItsStatus() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val vm = CharterViewModel()
        vm.makeBooking(activity, booking("", "2026-12-20 08:00"))
        shadowOf(Looper.getMainLooper()).idle()
        backend.awaitReply("CharterSubmitApplication")
        val state = vm.makeBookingUiState.value
        assertEquals("Booking failed: 091", state.errorMessage)
        assertEquals("091", state.makeBookingResponse!!.Status)
    }
}
