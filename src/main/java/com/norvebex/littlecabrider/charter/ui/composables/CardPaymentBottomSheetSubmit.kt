package com.norvebex.littlecabrider.charter.ui.composables

import androidx.compose.runtime.MutableState

/**
 * Click handler that submits the entered card details.
 *
 * @property onSubmit Lambda called with (cardHolder, rawDigits, expDate, cvv).
 */
internal class CardPaymentBottomSheetSubmit(
    private val onSubmit: (
        cardHolder: String,
        cardNumberDigits: String,
        expiryDate: String,
        cvv: String
    ) -> Unit,
    private val cardHolderName: MutableState<String>,
    private val cardNumber: MutableState<String>,
    private val expiryDate: MutableState<String>,
    private val cvv: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        // Only the card number is reduced to its digits; the other fields are passed as entered
        val holder = cardHolderName.value
        // Drops spaces and any other separators, e.g. "4111 1111 1111 1111" becomes
        // "4111111111111111"; input with no digits gives an empty string.
        val rawNumber = cardNumber.value.filter { it.isDigit() }
        val rawExpiry = expiryDate.value
        val rawCvv = cvv.value
        // Argument order must match the lambda's (holder, number, expiry, cvv) parameters.
        onSubmit(holder, rawNumber, rawExpiry, rawCvv)
    }
}
