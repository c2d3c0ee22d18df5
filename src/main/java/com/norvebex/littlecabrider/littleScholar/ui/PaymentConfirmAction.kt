/*
 * Gates the payment step on a chosen payment method, and otherwise forwards the booking form's
 * state holders unchanged to triggerPayment along with the total. The class keeps references to
 * MutableState and State objects rather than their values, so triggerPayment sees whatever the
 * form holds when the action runs. currentTotalAmount, by contrast, is a plain Double fixed when
 * the object is built. An empty selection ends the call after an error dialog is shown, so
 * triggerPayment is never reached.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarDriverInfo
import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarQuoteUiState
import com.norvebex.littlecabrider.littleScholar.data.uiState.ScholarStop
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarActivity
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarBookRideViewModel
import com.norvebex.littlecabrider.littleScholar.ui.composables.ScholarDialogState

import java.time.LocalDate

import kotlin.Pair

/**
 * Validates that a payment method is selected, then triggers the payment.
 */
internal class PaymentConfirmAction(
    private val currentTotalAmount: Double,
    private val selectedPayment: MutableState<String>,
    private val dialogState: MutableState<ScholarDialogState?>,
    private val activity: ScholarActivity,
    private val viewModel: ScholarBookRideViewModel,
    private val pickupAddress: MutableState<String?>,
    private val pickupLatLng: MutableState<Pair<Double, Double>?>,
    private val dropoffs: MutableState<List<ScholarStop>>,
    private val selectedDays: MutableState<Set<Int>>,
    private val startLocalDate: MutableState<LocalDate?>,
    private val endLocalDate: MutableState<LocalDate?>,
    private val pickupTime: MutableState<String>,
    private val isRoundTrip: MutableState<Boolean>,
    private val returnTime: MutableState<String>,
    private val selectedCategoryId: MutableState<String>,
    private val quoteUiState: State<ScholarQuoteUiState>,
    private val selectedDriver: State<ScholarDriverInfo?>,
    private val notes: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Only the empty string counts as unselected; a value made of spaces passes this check.
        if (selectedPayment.value.isEmpty()) {
            showErrorDialog(dialogState, "Please select a payment method.")
            // Returning here leaves all other state untouched, so the user can pick a method and
            // invoke again.
            return
        }
        // Named arguments keep the many same-typed MutableState parameters from being swapped by
        // position.
        triggerPayment(
            activity = activity,
            dialogState = dialogState,
            viewModel = viewModel,
            pickupAddress = pickupAddress,
            pickupLatLng = pickupLatLng,
            dropoffs = dropoffs,
            selectedDays = selectedDays,
            startLocalDate = startLocalDate,
            endLocalDate = endLocalDate,
            pickupTime = pickupTime,
            isRoundTrip = isRoundTrip,
            returnTime = returnTime,
            selectedCategoryId = selectedCategoryId,
            quoteUiState = quoteUiState,
            selectedDriver = selectedDriver,
            notes = notes,
            totalAmount = currentTotalAmount
        )
    }
}
