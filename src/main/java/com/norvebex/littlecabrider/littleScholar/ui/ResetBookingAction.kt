/*
 * Resets the ride booking form to its starting values, sends the user to the "scholar_schedule"
 * route and then calls clearBookingFlow on the view model. It holds no state of its own: every
 * field is a MutableState owned by the caller, so each write goes straight into the caller's
 * Compose state and triggers recomposition there. Because it implements () -> Unit, an instance
 * can be passed anywhere a plain no-argument callback is expected.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarBookRideViewModel
import com.norvebex.littlecabrider.littleScholar.ui.composables.ScholarDialogState

import java.time.LocalDate

/**
 * The constructor needs the caller's own state holders, not copies of their values; otherwise the
 * resets would not show up in the screen that reads them.
 */
private class ResetBookingAction(
    private val navController: NavController,
    private val viewModel: ScholarBookRideViewModel,
    private val dialogState: MutableState<ScholarDialogState?>,
    private val showProceedSheet: MutableState<Boolean>,
    private val showPaymentDialog: MutableState<Boolean>,
    private val pickupAddress: MutableState<String>,
    private val dropoffAddress: MutableState<String>,
    private val pickupLatLng: MutableState<Pair<Double, Double>?>,
    private val dropoffLatLng: MutableState<Pair<Double, Double>?>,
    private val selectedDays: MutableState<Set<Int>>,
    private val startLocalDate: MutableState<LocalDate?>,
    private val endLocalDate: MutableState<LocalDate?>,
    private val isRoundTrip: MutableState<Boolean>,
    private val pickupTime: MutableState<String>,
    private val returnTime: MutableState<String>,
    private val selectedCategoryId: MutableState<String>,
    private val selectedPayment: MutableState<String>,
    private val notes: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Clearing the dialog and both sheet flags first means no overlay stays open over the
        // emptied form.
        dialogState.value = null
        showProceedSheet.value = false
        showPaymentDialog.value = false
        pickupAddress.value = ""
        dropoffAddress.value = ""
        pickupLatLng.value = null
        dropoffLatLng.value = null
        selectedDays.value = emptySet()
        startLocalDate.value = null
        endLocalDate.value = null
        // The reset default is a round trip (true), not a one-way ride.
        isRoundTrip.value = true
        pickupTime.value = ""
        returnTime.value = ""
        selectedCategoryId.value = ""
        selectedPayment.value = ""
        notes.value = ""
        // Navigation is requested before the view model's booking flow is cleared.
        navController.navigate("scholar_schedule")
        viewModel.clearBookingFlow()
    }
}
