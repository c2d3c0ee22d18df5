package com.norvebex.littlecabrider.parapet

import android.app.Activity
import android.os.Looper
import com.norvebex.littlecabrider.backend.forms.ParapetForms
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetServicesViewModel
import com.norvebex.littlecabrider.testing.BackendRule
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The pricing chain of ParapetServicesViewModel: the trip estimate (GF_GETESTIMATE_V010) becomes the travel
 * cost, then an occupied unit is priced per pest (GetServiceCharge_V2) and a vacant one as a whole
 * (GetServiceCharge, the vacant shape).
 */
@RunWith(RobolectricTestRunner::class)
class ParapetServiceChargeTest {
    @get:Rule
    val backend = BackendRule()

    private val act: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val vm = ParapetServicesViewModel()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Loads the services and picks the 2-bedroom apartment with the given occupancy, as the booking screens do. */
    private fun choose(occupancy: String) {
        vm.getServices(act); idle()
        backend.awaitReply("GetServiceModules")
        val service = vm.uiState.value.data!![0]
        vm.selectService(service)
        vm.selectMerchant(service.merchants[0])
        vm.selectPropertyType(service.properties[0])
        vm.selectHousingUnit(service.properties[0].propertyDetails[0])
        vm.selectRoomNumber("2 Bedroom")
        vm.selectOccupancy(service.occupancyDetails.first { it.occupancyType == occupancy })
        vm.selectServiceLocation("Kilimani, Nairobi", -1.29 to 36.78, "Block C 4", "Nairobi")
    }

    private fun estimate(isVacant: Boolean) {
        vm.getEstimate(act, "-1.2921,36.8219", "Little Helper Pest Control", "-1.29,36.78", "Kilimani, Nairobi", isVacant); idle()
        backend.awaitReply("GF_GETESTIMATE_V010")
    }

    /** Occupied: no estimate matches the service's vehicle type, so the first one (900) is the travel cost. */
    @Test
    fun occupiedUnitIsPricedPerPestWithTheEstimateAsTravelCost() {
        choose("Occupied")
        estimate(isVacant = false)
        val sent = backend.awaitReply("GetServiceCharge_V2").json
        assertEquals(900, sent.getInt("DistanceCost"))
        assertEquals(JSONArray(listOf("Cockroaches", "Bedbugs", "Rodents")).toString(), sent.getJSONArray("Infestation").toString())
        assertEquals("2 Bedroom", sent.getString("Size"))

        assertTrue(vm.serviceChargeV2UiState.value.isSuccess)
        val charge = vm.booking.value.serviceChargeV2!!
        assertEquals(2000 + 2 * 1000 + 900, charge.baseCharge)
        assertEquals(listOf(800, 1600, 2400), charge.prices.first { it.insect == "Bedbugs" }.let { listOf(it.low, it.medium, it.high) })
        assertEquals(900, vm.booking.value.estimatedDistanceCost)
    }

    /** The estimate of the service's own vehicle type wins (case ignored), and a vacant unit is priced as a whole. */
    @Test
    fun vacantUnitIsPricedAsAWholeAtItsVehicleTypesEstimate() {
        backend.backend.forms(ParapetForms::class.java).services.getJSONObject(0).put("VehicleType", "scholarvan")
        choose("Vacant")
        estimate(isVacant = true)
        val sent = backend.awaitReply("GetServiceCharge").json
        assertEquals(1500, sent.getInt("DistanceCost"))
        assertEquals(0, sent.getJSONArray("Infestation").length())

        val summary = vm.serviceAmountSummary.value!!
        assertEquals(2000.0 + 2 * 1000 + 1500, summary.serviceCharge, 0.0)
        assertEquals(275.0, summary.commissionCharge, 0.0)
        assertEquals(5775.0, summary.totalAmount, 0.0)
        assertTrue(vm.serviceChargeV2UiState.value.isSuccess)
        assertNull(vm.booking.value.serviceChargeV2)
    }

    /** A unit the merchant does not price: the chain stops with the backend's message and nothing is stored. */
    @Test
    fun refusedChargeShowsTheBackendMessage() {
        choose("Occupied")
        vm.selectHousingUnit(vm.booking.value.selectedProperty!!.propertyDetails[0].copy(housingUnit = "Mansion"))
        estimate(isVacant = false)
        backend.awaitReply("GetServiceCharge_V2")
        assertEquals("Choose the type of unit", vm.serviceChargeV2UiState.value.error)
        assertNull(vm.booking.value.serviceChargeV2)
    }
}
