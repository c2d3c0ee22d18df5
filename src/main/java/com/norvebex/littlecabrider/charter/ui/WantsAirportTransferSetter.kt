/*
 * This stores the user's airport transfer choice in the state that ConfirmBookingAction later
 * copies into the booking's wantAirportTransfer field.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.runtime.MutableState

internal class WantsAirportTransferSetter(
    private val wantsAirportTransferState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(wantsTransfer: Boolean) {
        wantsAirportTransferState.value = wantsTransfer
    }
}
