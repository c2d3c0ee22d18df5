/*
 * Records a cancel request by storing the day index and trip index as one pair in shared Compose
 * state.
 */
package com.norvebex.littlecabrider.littleScholar.ui

import androidx.compose.runtime.MutableState

private class ScholarCancelTargetAction(
    private val cancelTarget: MutableState<Pair<Int, Int>?>
) : (Int, Int) -> Unit {
    override fun invoke(dayIndex: Int, tripIndex: Int) {
        cancelTarget.value = dayIndex to tripIndex
    }
}
