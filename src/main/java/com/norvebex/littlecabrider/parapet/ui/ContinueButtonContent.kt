/*
 * Renders a padded Continue button that, when tapped, pushes the screen's chosen property, room
 * count, occupancy and service location into the view model and then asks it for an estimate. Each
 * value is read from the Compose state holders at click time, so the latest entries are used. The
 * selections are written before getEstimate is called, and the estimate's drop-off fields reuse
 * the same location values.
 */
package com.norvebex.littlecabrider.parapet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvebex.littlecabrider.parapet.composables.ParapetButton
import com.norvebex.littlecabrider.parapet.data.OccupancyDetails
import com.norvebex.littlecabrider.parapet.data.PropertyDetails
import com.norvebex.littlecabrider.parapet.data.ServiceBookingData
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetActivity
import com.norvebex.littlecabrider.parapet.parapetActivity.ParapetServicesViewModel

/**
 * The state holders are shared with the screen that creates this class, while isButtonActive is a
 * plain Boolean captured at construction, so a new instance is needed for the enabled flag to
 * change.
 */
internal class ContinueButtonContent(
    private val isButtonActive: Boolean,
    private val viewModel: ParapetServicesViewModel,
    private val occupancyOptions: List<OccupancyDetails>,
    private val activity: ParapetActivity,
    private val selectedPropertyDetailsObj: State<PropertyDetails?>,
    private val selectedApartmentSize: MutableState<String?>,
    private val isOccupied: MutableState<Boolean?>,
    private val locationDisplay: MutableState<String>,
    private val locationLatLong: MutableState<Pair<Double, Double>?>,
    private val housingDescription: MutableState<String>,
    private val county: MutableState<String>,
    private val booking: State<ServiceBookingData>
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.navigationBarsPadding(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // An unset apartment size is sent as an empty string, and a null isOccupied counts as
            // not occupied, so it picks the Vacant option and sends isVacant true. Drop-off
            // coordinates are joined as "first,second", so the pair (-1.28, 36.82) becomes
            // "-1.28,36.82"; a missing pair or missing merchant yields empty strings.
            ParapetButton(
                "Continue", enabled = isButtonActive,
                onClick = {
                    selectedPropertyDetailsObj.value?.let { viewModel.selectHousingUnit(it) }
                    viewModel.selectRoomNumber(selectedApartmentSize.value ?: "")
                    val occupied = isOccupied.value == true
                    val selectedOccupancy = if (occupied) {
                        // Matching ignores case, so "OCCUPIED" also matches; if no option matches,
                        // selectOccupancy is skipped but the estimate request still runs.
                        occupancyOptions.find { it.occupancyType.equals("Occupied", ignoreCase = true) }
                    } else {
                        occupancyOptions.find { it.occupancyType.equals("Vacant", ignoreCase = true) }
                    }
                    selectedOccupancy?.let { viewModel.selectOccupancy(it) }
                    viewModel.selectServiceLocation(
                        locationDisplay = locationDisplay.value,
                        latLong = locationLatLong.value,
                        housingDescription = housingDescription.value,
                        county = county.value
                    )
                    viewModel.getEstimate(
                        activity = activity,
                        pickupLL = booking.value.selectedMerchant?.latLong ?: "",
                        pickupAddress = booking.value.selectedMerchant?.name ?: "",
                        dropoffLL = locationLatLong.value?.let { "${it.first},${it.second}" } ?: "",
                        dropoffAddress = locationDisplay.value,
                        isVacant = !occupied
                    )
                },
                modifier = Modifier.padding(16.dp)
            )
        }
    }
}
