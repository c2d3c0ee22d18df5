/*
 * Starts payment for a booking, but only after checking that a payment method has been chosen. The
 * constructor captures the booking form's state holders, the selected driver, the quote state and
 * the total amount. invoke then passes all of them, together with the activity, dialog state and
 * view model, to triggerPayment. The proceed sheet is hidden only when payment actually goes
 * ahead.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarDriverInfo
import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarQuoteUiState
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarActivity
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarBookRideViewModel
import com.norvebex.littlecabrider.littleScholar.ui.composables.ScholarDialogState
import java.time.LocalDate

internal class ProceedPaymentAction(
    private val currentTotalAmount: Double,
    private val selectedPayment: MutableState<String>,
    private val dialogState: MutableState<ScholarDialogState?>,
    private val showProceedSheet: MutableState<Boolean>,
    private val activity: ScholarActivity,
    private val viewModel: ScholarBookRideViewModel,
    private val pickupAddress: MutableState<String>,
    private val pickupLatLng: MutableState<Pair<Double, Double>?>,
    private val dropoffAddress: MutableState<String>,
    private val dropoffLatLng: MutableState<Pair<Double, Double>?>,
    private val selectedDays: MutableState<Set<Int>>,
    private val startLocalDate: MutableState<LocalDate?>,
    private val endLocalDate: MutableState<LocalDate?>,
    private val pickupTime: MutableState<String>,
    private val isRoundTrip: MutableState<Boolean>,
    private val returnTime: MutableState<String>,
    private val selectedCategoryId: MutableState<String>,
    private val quoteUiState: State<ScholarQuoteUiState>,
    private val selectedDriver: State<ScholarDriverInfo?>,
    private val notes: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // When the selection is empty, the method returns here after the error dialog is
        // requested, so the proceed sheet stays open and triggerPayment is never called.
        if (selectedPayment.value.isEmpty()) {
            showErrorDialog(dialogState, "Please select a payment method.")
            return
        }

        showProceedSheet.value = false

        // The form values are passed as state holders, so triggerPayment reads whatever they hold
        // when it runs. currentTotalAmount is a plain value fixed when this action was built.
        triggerPayment(
            activity,
            dialogState,
            viewModel,
            pickupAddress,
            pickupLatLng,
            dropoffAddress,
            dropoffLatLng,
            selectedDays,
            startLocalDate,
            endLocalDate,
            pickupTime,
            isRoundTrip,
            returnTime,
            selectedCategoryId,
            quoteUiState,
            selectedDriver,
            notes,
            currentTotalAmount
        )
    }
}
