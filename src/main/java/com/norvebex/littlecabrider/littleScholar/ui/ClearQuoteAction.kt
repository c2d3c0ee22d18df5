/*
 * A zero-argument callback that hides the proceed sheet first and then asks the view model to
 * clear its quote.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState
import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarBookRideViewModel

internal class ClearQuoteAction(
    private val viewModel: ScholarBookRideViewModel,
    private val showProceedSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showProceedSheet.value = false
        viewModel.clearQuote()
    }
}
