/*
 * Callback that records a picked date as pending; nothing is reported until the confirm action
 * reads it.
 */
package com.norvebex.littlecabrider.parapet.ui.composables

import androidx.compose.runtime.MutableState
import java.time.LocalDate

private class PendingDateChangeHandler(
    private val pendingDate: MutableState<LocalDate?>,
) : (LocalDate) -> Unit {
    override fun invoke(date: LocalDate) {
        pendingDate.value = date
    }
}
