/*
 * Animates the list to an item, the negative offset leaving it 200 pixels in from the start.
 */
package com.norvebex.littlecabrider.charter.ui

import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollToVehicle(listState: LazyListState, index: Int) {
    listState.animateScrollToItem(index = index, scrollOffset = -200)
}
