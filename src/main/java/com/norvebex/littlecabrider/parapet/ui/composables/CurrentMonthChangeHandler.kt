/*
 * Callback that stores each month it receives into the shared state, so composables reading that
 * state recompose.
 */
package com.norvebex.littlecabrider.parapet.ui.composables

import androidx.compose.runtime.MutableState
import java.time.YearMonth

private class CurrentMonthChangeHandler(
    private val currentMonth: MutableState<YearMonth>,
    ) : (YearMonth) -> Unit {
    override fun invoke(month: YearMonth) {
        currentMonth.value = month
    }
}
