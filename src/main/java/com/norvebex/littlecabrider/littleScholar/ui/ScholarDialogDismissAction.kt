/*
 * Dismisses the current dialog by setting the shared ScholarDialogState to null, which recomposes
 * readers of that state.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState

import com.norvebex.littlecabrider.littleScholar.ui.composables.ScholarDialogState

internal class ScholarDialogDismissAction(
    private val dialogState: MutableState<ScholarDialogState?>
) : () -> Unit {
    override fun invoke() {
        dialogState.value = null
    }
}
