/*
 * A callable that formats the booking's quoteAmount with formatValidAmount and passes the result
 * to onSubmit, together with the corporate flag and true as the third argument.
 */
package com.norvebex.littlecabrider.charter.ui

import com.norvebex.littlecabrider.charter.model.CharterBookingDetails
import com.norvebex.littlecabrider.charter.ui.composables.formatValidAmount

internal class SubmitWithFormattedAmountAction(
    private val charterApplicationDetails: CharterBookingDetails,
    private val onSubmit: (String, Boolean, Boolean) -> Unit,
    private val isCorporate: Boolean,
) : () -> Unit {
    override fun invoke() {
        val formattedAmount = formatValidAmount(charterApplicationDetails.quoteAmount)
        onSubmit(formattedAmount, isCorporate, true)
    }
}
