/*
 * Serves as the submit callback for a card payment form. It takes the holder name, card number,
 * expiry and CVV, and hides the card payment sheet. It then builds an AuthenticateCardRequest that
 * adds the user's email and the booking's quote amount. Finally it passes the request, with the
 * activity, to the view model's authenticateCard.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState
import com.norvebex.littlecabrider.charter.CharterActivity
import com.norvebex.littlecabrider.charter.model.AuthenticateCardRequest
import com.norvebex.littlecabrider.charter.model.CharterBookingDetails
import com.norvebex.littlecabrider.charter.ui.charterApplicationsScreen.CharterApplicationViewModel

class CardPaymentSubmitAction(
    private val userEmail: String,
    private val charterApplicationDetails: CharterBookingDetails,
    private val viewModel: CharterApplicationViewModel,
    private val activity: CharterActivity,
    private val showCardPaymentSheetState: MutableState<Boolean>
) : (String, String, String, String) -> Unit {
    override fun invoke(
        cardHolderName: String,
        cardNumber: String,
        expiryDate: String,
        cvv: String
    ) {
        // The sheet is closed before the request is built and sent, so it hides whatever the
        // authentication result is.
        showCardPaymentSheetState.value = false

        // First and second space-separated words of the holder name; missing parts become empty
        val (firstName, lastName) = cardHolderName.split(" ").let {
            it.getOrNull(0).orEmpty() to it.getOrNull(1).orEmpty()
        }

        // A booking whose quoteAmount is null is sent with amount 0.0.
        val authRequest = AuthenticateCardRequest(
            firstName = firstName,
            lastName = lastName,
            cardNumber = cardNumber,
            cvv = cvv,
            expiry = expiryDate,
            email = userEmail,
            amount = charterApplicationDetails.quoteAmount ?: 0.0
        )

        viewModel.authenticateCard(activity, authRequest)
    }
}
