/*
 * Tap action for one vehicle card: it reports the card's index to the selection callback, then
 * scrolls the list to it.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VehicleSelectedAction(
    private val onVehicleSelected: (Int) -> Unit,
    private val index: Int,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState
) : Function0<Unit> {
    override fun invoke(): Unit {
        onVehicleSelected(index)
        // animateScrollToItem suspends, so it runs in the given scope after the callback returns.
        coroutineScope.launch {
            listState.animateScrollToItem(index)
        }
    }
}
