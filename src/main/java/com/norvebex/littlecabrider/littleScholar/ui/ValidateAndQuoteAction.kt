/*
 * Checks the ride-booking form state in a fixed order and asks the view model for a fresh quote
 * only when every check passes. Each failing field check writes one message to validationError and
 * returns, so only the first missing field is reported. The trip count is a plain Int captured at
 * construction, so an instance uses the count from when it was built, not a live value.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState
import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarStop
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarBookRideViewModel
import com.norvebex.littlecabrider.littleScholar.ui.composables.ScholarDialogState
import java.time.LocalDate

private class ValidateAndQuoteAction(
    private val scheduledDayCount: Int,
    private val viewModel: ScholarBookRideViewModel,
    private val pickupAddress: MutableState<String>,
    private val pickupLatLng: MutableState<Pair<Double, Double>?>,
    private val validationError: MutableState<String?>,
    private val dropoffs: MutableState<List<ScholarStop>>,
    private val selectedDays: MutableState<Set<Int>>,
    private val startLocalDate: MutableState<LocalDate?>,
    private val endLocalDate: MutableState<LocalDate?>,
    private val pickupTime: MutableState<String>,
    private val dialogState: MutableState<ScholarDialogState?>,
    private val selectedCategoryId: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Both the address text and its coordinates are required; either one missing fails this
        // check.
        if (pickupAddress.value.isEmpty() || pickupLatLng.value == null) {
            validationError.value = "Please select a pickup address"
            return
        }
        if (dropoffs.value.isEmpty()) {
            validationError.value = "Please select a school/dropoff address"
            return
        }
        if (selectedDays.value.isEmpty()) {
            validationError.value = "Please select at least one day for the routine"
            return
        }
        if (startLocalDate.value == null) {
            validationError.value = "Please set a routine start date"
            return
        }
        if (endLocalDate.value == null) {
            validationError.value = "Please set a routine end date"
            return
        }
        if (pickupTime.value.isEmpty()) {
            validationError.value = "Please set a pickup time"
            return
        }
        // This check runs only after all field checks pass. A count of zero is reported through an
        // error dialog rather than a field message.
        if (scheduledDayCount == 0) {
            dialogState.value = ScholarDialogState.Error(
                "No available trips",
                "No available Trips for the selected days and time. Please " +
                    "select a different date or time.",
            )
            return
        }
        // The previous quote is cleared first, and then a new one is requested for the selected
        // category id.
        viewModel.clearQuote()
        viewModel.getQuote(selectedCategoryId.value)
    }
}
