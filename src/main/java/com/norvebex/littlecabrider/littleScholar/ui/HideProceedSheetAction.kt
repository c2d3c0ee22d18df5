/*
 * A no-argument callback for closing the proceed sheet; because the flag is shared Compose state,
 * any composable reading it recomposes once it turns false.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState

import com.norvebex.littlecabrider.littleScholar.scholarActivity.ScholarBookRideViewModel

/** Hide the proceed-sheet and clear quote state. */
internal class HideProceedSheetAction(
    private val viewModel: ScholarBookRideViewModel,
    private val showProceedSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showProceedSheet.value = false
        // This runs after the flag is lowered, so the sheet is hidden before the quote is cleared.
        viewModel.clearQuote()
    }
}
